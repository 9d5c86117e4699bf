package com.brarefen.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.wywall.havenpaper.R;

/**
 * Privacy consent dialog. The two links only report the tap and leave the dialog open; Agree and
 * Disagree close it and report. Back and taps outside do not close it.
 */
public class PermissionsDialog extends Dialog {

    private final Callback callback;

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permissions);
        findViewById(R.id.agreement_link).setOnClickListener(v -> callback.onAgreementClick());
        findViewById(R.id.privacy_link).setOnClickListener(v -> callback.onPrivacyClick());
        findViewById(R.id.agree).setOnClickListener(v -> {
            dismiss();
            callback.onAgree();
        });
        findViewById(R.id.disagree).setOnClickListener(v -> {
            dismiss();
            callback.onDisagree();
        });
    }

    public interface Callback {
        void onAgreementClick();

        void onDisagree();

        void onPrivacyClick();

        void onAgree();
    }
}
