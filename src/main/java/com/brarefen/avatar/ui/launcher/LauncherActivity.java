/*
 * Gates app start-up on the privacy agreement and then plays the splash before routing on. On
 * create it checks the stored agreement flag: if it is missing, a consent dialog is shown; if it
 * is set, the presenter is started at once. The LauncherView callback toMain asks CoreManager to
 * prepare with the app's channel type. When that is ready, start shows the splash inside
 * binding.container, and when the splash finishes it opens LaunchActivity and closes this screen.
 * While the splash is showing, touches on the masker view are consumed.
 */
package com.brarefen.avatar.ui.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.brarefen.avatar.common.App;
import com.brarefen.avatar.databinding.ActivityLauncherBinding;
import com.brarefen.avatar.ui.mime.activity.LaunchActivity;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.PrivacyAgreementUtil;
import com.brarefen.common.widget.dialog.PermissionsDialog;
import com.wywall.havenpaper.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        // This has to follow createPresenter, because the agreed branch calls presenter.start
        // immediately.
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so taps on masker go no further while the
                // splash is on screen; returning false lets the event pass on as usual.
                if (CoreManager.getInstance().isSplashShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    private void start() {
        // Only the finish callback moves on, so LaunchActivity opens after the splash ends, and
        // finish removes this screen from the back stack.
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.OnFinishListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, LaunchActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void permissionsCheck() {
        // The flag is stored through PrivacyAgreementUtil, so after one acceptance later launches
        // skip the dialog and go straight to presenter.start.
        if (!PrivacyAgreementUtil.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.start();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Both document links open the same screen and differ in the type extra; the
                // privacy link also passes the channel type and the privacy setting from App.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "Wallhaven壁纸");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                // Declining exits the whole application; no path leads onward without agreement.
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "Wallhaven壁纸");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                // The app-wide initialisation that waits for consent runs first, then the
                // presenter starts, and the agreed flag is saved last, so if the process ends
                // before that line the dialog shows again on the next launch.
                VTBApplication.getInstance().initAfterAgreement();
                presenter.start();
                PrivacyAgreementUtil.setAgreed(LauncherActivity.this, true);
            }
        });
        // A dialog cannot be shown on an activity that is already finishing, so it is skipped in
        // that case.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void toMain() {
        // prepare receives the channel type and calls onReady when it is done; only then does
        // start show the splash.
        CoreManager.getInstance().prepare(this, App.channelType, new CoreManager.OnReadyListener() {
            @Override
            public void onReady() {
                start();
            }
        });
    }

    public void hideLoading() {
        hideLoadingDialog();
    }
}
