/*
 * Shows one image in detail, in one of three modes chosen by the imgType extra: a remote avatar, a
 * remote background, or a custom image passed as encoded bytes. The mode decides the title text
 * and right button, how the image is loaded, which footer toolbar is added, and what sharing and
 * saving do. In avatar mode the stored like mark for the image URL is loaded from LikeMarkDao, and
 * any change is written back in onPause. A custom image is saved automatically shortly after the
 * screen opens, both as a works row and to local storage.
 */
package com.brarefen.avatar.ui.mime.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.brarefen.avatar.common.App;
import com.brarefen.avatar.common.constant.enums.ImgType;
import com.brarefen.avatar.databinding.ActivityImgDetailBinding;
import com.brarefen.avatar.entitys.BaiduImg;
import com.brarefen.avatar.entitys.IconLabel;
import com.brarefen.avatar.entitys.LikeMark;
import com.brarefen.avatar.entitys.Works;
import com.brarefen.avatar.ui.dao.LikeMarkDao;
import com.brarefen.avatar.ui.dao.WorksDao;
import com.brarefen.avatar.utils.ImgUtil;
import com.brarefen.avatar.utils.ShareUtils;
import com.brarefen.avatar.widget.AvatarDetailFooter;
import com.brarefen.avatar.widget.BackGroundDetailFooter;
import com.brarefen.avatar.widget.CustomImgDetailFooter;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.utils.PermissionUtil;
import com.wywall.havenpaper.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImgDetailActivity extends AppCompatActivity {
    private ActivityImgDetailBinding binding;
    private Context context;
    private BaiduImg baiduImg;
    private LikeMarkDao likeMarkDao;
    private WorksDao worksDao;
    private LikeMark likeMark;
    /**
     * This is only set in CUSTOM_IMG mode; it is decoded from the byte extra and used for display,
     * sharing and saving.
     */
    private Bitmap bitmap;
    /**
     * Callers must always set ARG_IMG_TYPE; ARG_BAIDU_IMG is read for AVATAR and BACKGROUND, and
     * ARG_BITMAP for CUSTOM_IMG.
     */
    public static final String ARG_IMG_TYPE = "imgType";
    public static final String ARG_BAIDU_IMG = "baiduImg";
    public static final String ARG_BITMAP = "bitmap";
    private BottomDialog shareDialog;
    private List<IconLabel> iconLabels = new ArrayList<>();
    /**
     * Every mode switch in this class reads this value, so the type extra has to be present.
     */
    private ImgType imgType;
    private RequestOptions options;
    /**
     * Holds the mark value last loaded or written; onPause compares likeMark.marked against it to
     * decide whether a database write is needed. It stays null until queryIsMarked calls back.
     */
    private Boolean initMarked;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        bindEvent();
    }

    private void initData() {
        this.context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_img_detail);
        this.imgType = (ImgType) getIntent().getSerializableExtra(ARG_IMG_TYPE);
        // In CUSTOM_IMG mode baiduImg stays null, and in the other modes bitmap stays null, so
        // later code may only touch the field that belongs to the current mode.
        switch (imgType) {
            case AVATAR:
            case BACKGROUND:
                this.baiduImg = (BaiduImg) getIntent().getSerializableExtra(ARG_BAIDU_IMG);
                break;
            case CUSTOM_IMG:
                byte[] imgBytes = getIntent().getByteArrayExtra(ARG_BITMAP);
                // decodeByteArray returns null when the bytes are not a decodable image, and the
                // image view then stays empty.
                bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                break;
        }

        iconLabels.add(new IconLabel(R.mipmap.weibo, "微博"));
        iconLabels.add(new IconLabel(R.mipmap.qqkongjian, "QQ空间"));
        iconLabels.add(new IconLabel(R.mipmap.weixin, "微信好友"));
        iconLabels.add(new IconLabel(R.mipmap.pengyouquan, "朋友圈"));
        iconLabels.add(new IconLabel(R.mipmap.qq, "QQ"));
        // Both DAOs come from the app-wide database in App. The like-mark DAO is used only in
        // AVATAR mode, and the works DAO only when a custom image is saved.
        this.likeMarkDao = App.appDatabase.likeMarkDao();
        this.worksDao = App.appDatabase.worksDao();
    }

    private void initView() {
        setTitleBar();
        //当前在哪个页面 主页面还是自制头像页面，以及当前头像的类型
        if (imgType == ImgType.AVATAR) {
            // Avatars are cropped to a circle, then their corners are rounded with a 10 px radius;
            // backgrounds only get the rounded corners.
            this.options = new RequestOptions()
                    .transform(new CircleCrop(), new RoundedCorners(10));
                    Glide.with(this).load(baiduImg.hoverURL)
                            .placeholder(R.drawable.img_placeholder)
                            .apply(this.options)
                            .into(binding.avatarImg);
        } else if (imgType == ImgType.BACKGROUND) {
                    Glide.with(this).load(baiduImg.hoverURL)
                            .placeholder(R.drawable.img_placeholder)
                            .apply(new RequestOptions().transform(new RoundedCorners(10)))
                            .into(binding.avatarImg);
        } else {
            this.options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            // The custom image is already in memory, so no Glide request is made.
            binding.avatarImg.setImageBitmap(bitmap);
        }
        initFooterView();
        // Both calls run on every open, whatever the mode; the banner is placed in
        // binding.container.
        CoreManager.getInstance().showInterstitial(this);
        CoreManager.getInstance().showBanner(this, binding.container);
    }

    /**
     * 底部工具栏
     */
    private void initFooterView() {
        // CUSTOM_IMG is the last case, so it needs no break.
        CardView view = null;
        switch (imgType) {
            case AVATAR:
                // The toggle writes straight into likeMark, which stays null until queryIsMarked
                // calls back; a tap before that is not kept, and the stored mark then shows.
                // onPause compares the result with initMarked.
                AvatarDetailFooter footer = new AvatarDetailFooter(context, this, marked -> {
                    if (likeMark != null) likeMark.marked = marked;
                });
                // The query starts after the footer exists so that its callback can set the
                // footer's marked state.
                queryIsMarked(footer::setMarked);
                view = footer;
                break;
            case BACKGROUND:
                view = new BackGroundDetailFooter(context, this);
                break;
            case CUSTOM_IMG:
                view = new CustomImgDetailFooter(context, this);
        }
        binding.footer.addView(view);
    }

    /**
     * Finds the stored mark for this image URL. A null storedMark (no row, or an error whose
     * throwable is ignored) produces a new unsaved, unmarked LikeMark with a null id, which
     * onPause then inserts instead of updating. The consumer runs on the main thread.
     */
    private void queryIsMarked(Consumer<Boolean> consumer) {
        // subscribeOn puts the DAO query on the io scheduler wherever it sits in the chain, while
        // observeOn brings the callback back to the main thread.
        this.likeMarkDao.findByUrl(baiduImg.hoverURL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((storedMark, throwable) -> {
                    if (storedMark == null) {
                        likeMark = new LikeMark(baiduImg.hoverURL, baiduImg.fromPageTitleEnc, false);
                    } else {
                        likeMark = storedMark;
                    }
                    // Because initMarked mirrors the loaded value, onPause writes nothing unless
                    // the user toggles the mark.
                    initMarked = likeMark.marked;
                    consumer.accept(initMarked);
                });
    }

    private void bindEvent() {
        //titleBar返回按钮点击事件
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar bar) {

                // Remote images are shared, while a custom image leads home; setTitleBar picks the
                // matching label and icon.
                switch (imgType) {
                    case AVATAR:
                    case BACKGROUND:
                        shareImg();
                        break;
                    case CUSTOM_IMG:
                        backHome();
                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes only when the mark changed since it was loaded or last written. A non-null
        // likeMark means initMarked was set in the same callback, so unboxing it is safe.
        if (likeMark != null && likeMark.marked != initMarked) {
            // This is set before the write is scheduled, so a second pause without a new toggle
            // writes nothing. Example: the mark loads as false with no row, the user toggles it to
            // true and pauses, and a row is inserted. The user toggles back and pauses again; the
            // re-query finds that row, copies its id and updates it to false.
            initMarked = likeMark.marked;
            //这里是返回的时候执行的逻辑
            if (likeMark.id != null) {
                //更新
                new Thread(() -> this.likeMarkDao.update(likeMark)).start();
            } else {
                //先查询，如果已经存在（本页上次暂停时插入）就更新
                this.likeMarkDao.findByUrl(baiduImg.hoverURL)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe((storedMark, throwable) -> {
                            if (storedMark == null) {
                                //插入
                                new Thread(() -> this.likeMarkDao.insert(likeMark)).start();
                            } else {
                                // Copying the stored id makes this an update of the row that an
                                // earlier pause inserted, rather than a second insert for the same
                                // URL.
                                likeMark.id = storedMark.id;
                                new Thread(() -> this.likeMarkDao.update(likeMark)).start();
                            }
                        });
            }
        }
    }

    private void backHome() {
        // Starts MainActivity without finishing this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * 设置标题栏的文字以及右侧图标
     */
    private void setTitleBar() {
        String title = "";
        String rightTitle = "";
        int rightIcon = 0;
        switch (imgType) {
            case AVATAR:
            case BACKGROUND:
                title = baiduImg.fromPageTitleEnc;
                rightTitle = "分享";
                rightIcon = R.mipmap.ic_share;
                break;
            case CUSTOM_IMG:
                title = "保存";
                rightTitle = "首页";
                rightIcon = R.mipmap.ic_home;
                // Because the save is scheduled from here, opening a custom image saves it once
                // with no tap needed.
                delaySaveImg();
                break;
            default:
                break;
        }
        binding.titleBar.setTitle(title);
        binding.titleBar.setRightTitle(rightTitle);
        binding.titleBar.setRightIcon(rightIcon);
    }

    /**
     * 延迟保存图片
     */
    private void delaySaveImg() {
        // The 10 ms post runs saveImg after onCreate has finished, once initView has added the
        // footer and made its CoreManager calls.
        new Handler().postDelayed(this::saveImg, 10);
    }

    /**
     * 底部工具栏事件
     */
    public void setAsWXAvatar() {
        // Both avatar footer actions come down to saveImg, which picks the save path from imgType.
        saveImg();
    }

    public void setAsQQAvatar() {
        saveImg();
    }

    public void share() {

    }

    public void showShareDialog() {


    }

    /**
     * 关闭弹出框
     */
    private void closeShareDialog() {
        this.shareDialog.dismiss();
    }


    public void shareImg() {
        // Both storage permissions must be granted; if they are refused, a toast asks for file
        // access and nothing is shared.
        PermissionUtil.requestPermissions(this, true, true, new PermissionUtil.OnPermissionResult() {
            @Override
            public void onResult(boolean isAllow) {
                if (isAllow) {
                    switch (imgType) {
                        case AVATAR:
                        case BACKGROUND:
                            // Conversion to a file runs on the io scheduler. Sharing continues on
                            // the main thread; a failed download or conversion shows a toast.
                            Observable.just(baiduImg.hoverURL)
                                    .map(ImgUtil::convertNetworkImg)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(s -> {
                                        shareAvatarFile(s);
                                    }, throwable -> ToastUtils.showShort("分享失败"));
                            break;
                        case CUSTOM_IMG:
                            // The custom image is written to a file on the io scheduler and then
                            // shared the same way as a remote image.
                            Observable.just(bitmap)
                                    .map(ImgUtil::convertBitmap)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(s -> {
                                        shareCustomImgFile(s);
                                    }, throwable -> ToastUtils.showShort("分享失败"));
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.showShort("请授予文件访问权限");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void shareAvatarFile(File file) throws Exception {
        // The file is shared only if it exists on disk; otherwise nothing happens and no toast is
        // shown.
        if (FileUtils.isFileExists(file.getPath())) {
            ShareUtils.shareFile(context, file.getPath());
        }
    }

    private void shareCustomImgFile(File file) throws Exception {
        if (FileUtils.isFileExists(file.getPath())) {
            ShareUtils.shareFile(context, file.getPath());
        }
    }

    public void saveImg() {
        switch (imgType) {
            case AVATAR:
            case BACKGROUND:
                // The save runs inside the showBeforeAction finish callback, so it happens only
                // after CoreManager's step completes.
                CoreManager.getInstance().showBeforeAction(this, new CoreManager.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        ImgUtil.saveNetworkImg(context, baiduImg.hoverURL);
                    }
                });
                break;
            case CUSTOM_IMG:
                // The works row is inserted on a background thread right away, independent of the
                // showBeforeAction callback. Each call inserts a new row, so the automatic save
                // followed by a footer save stores the image twice.
                new Thread(() -> {
                    Works works = new Works(bitmap);
                    worksDao.insert(works);
                }).start();
                CoreManager.getInstance().showBeforeAction(this, new CoreManager.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        ImgUtil.saveLocalImg(context, bitmap);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }
}
