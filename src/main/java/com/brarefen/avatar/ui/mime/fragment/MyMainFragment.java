/*
 * Runs the personal page: every clickable view in the layout reports to onClickCallback through
 * the binding. By view id, it opens feedback, about, privacy settings, or the user agreement and
 * privacy policy pages.
 */
package com.brarefen.avatar.ui.mime.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.brarefen.avatar.common.App;
import com.brarefen.avatar.databinding.FraMainMyBinding;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.privacy.PrivacySettingHelper;
import com.wywall.havenpaper.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        // The layout's click handlers call this binding variable, so routing all clicks through
        // onClickCallback depends on it being set.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_yinsi_setting:
                new PrivacySettingHelper(getActivity()).open();
                break;
            case R.id.ll_mine_tiaokuan:
                // The agreement and the privacy policy share one page; the type extra, an enum
                // name, picks which text it shows, and the two replay extras supply the studio and
                // app names the page uses.
                Intent tiaokuan = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                tiaokuan.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                //设置备案公司名称和app名
                tiaokuan.putExtra("replayCompanyName", "示例工作室");
                tiaokuan.putExtra("replayAppName", "Wallhaven壁纸");
                startActivity(tiaokuan);
                break;
            case R.id.ll_mine_yinsi:
                Intent yinsi = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                yinsi.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                yinsi.putExtra("replayCompanyName", "示例工作室");
                yinsi.putExtra("replayAppName", "Wallhaven壁纸");
                // Only the privacy page also receives the channel type and the app privacy value
                // from App.
                yinsi.putExtra("channelType", App.channelType);
                yinsi.putExtra("app_privacy", App.appPrivacy);
                startActivity(yinsi);
                break;
        }
    }

}
