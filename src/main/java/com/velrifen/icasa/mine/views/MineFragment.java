/*
 * Shows and edits the user's profile (avatar, name, sex, birthday, height, email) through a
 * MineFragmentViewModel shared with the host activity. Each row's click opens a dialog or picker,
 * and a confirmed value goes to the matching view model setter; the binding is refreshed whenever
 * the view model's data changes. Changing the avatar is a chain of activity results: a gallery or
 * camera result starts a crop that writes to avatarLocal, and the crop result uploads that file.
 * avatarLocal is saved and restored with the instance state so the crop result can still be found
 * if the fragment is recreated meanwhile.
 */
package com.velrifen.icasa.mine.views;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialog;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogMiddleNavigation;
import com.velrifen.icasa.commoncomponent.datepicker.DatePicker;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogEditNavigation;
import com.velrifen.icasa.databinding.FragmentMineBinding;
import com.velrifen.icasa.mine.navigations.MineFragmentNavigation;
import com.velrifen.icasa.mine.utils.SexPicker;
import com.velrifen.icasa.mine.viewmodels.MineFragmentViewModel;
import com.velrifen.icasa.utils.ImageUtils;
import com.velrifen.icasa.utils.StringUtil;
import com.velrifen.icasa.utils.TimeUtil;
import com.velrifen.icasa.utils.ToastUtils;

import java.io.File;

/**
 * 我的
 */
public class MineFragment extends Fragment implements MineFragmentNavigation {

    /**
     * Request codes let onActivityResult tell the gallery, camera and crop results apart; each
     * must stay distinct.
     */
    private static final int REQUEST_CODE_PHOTO = 101;
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_CROP = 103;

    private FragmentMineBinding binding;
    private MineFragmentViewModel viewModel;
    private ToastUtils toastUtils;

    private Uri avatarLocal;// 经过裁剪后的图片临时存储Uri

    private static final String KEY_AVATAR_LOCAL = "avatarLocal";

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toastUtils = new ToastUtils(getActivity());
        // The bundle is null on first creation; it only carries avatarLocal when the fragment is
        // being recreated.
        if (savedInstanceState != null) {
            avatarLocal = savedInstanceState.getParcelable(KEY_AVATAR_LOCAL);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // avatarLocal is still null if no crop has been started; the null is stored and restored
        // as null.
        outState.putParcelable(KEY_AVATAR_LOCAL, avatarLocal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // Scoping to getActivity() returns the same view model instance for as long as the
        // activity lives, so it outlives this fragment's view and is shared with anything else
        // using that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(MineFragmentViewModel.class);
        viewModel.initViewModel();
        viewModel.setNavigation(this);
        // Rebinding and executePendingBindings push the new values to the views right away instead
        // of on the next frame.
        viewModel.getData().observe(this, mineFragmentModel -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
        // Initial bind so the views show the current data before any change is observed.
        binding.setViewModel(viewModel);

        binding.clPortrait.setOnClickListener(v -> onEditAvatar());
        binding.clName.setOnClickListener(v -> onEditName());
        binding.clSex.setOnClickListener(v -> onEditSex());
        binding.clBirthday.setOnClickListener(v -> onEditBirthDay());
        binding.clHeight.setOnClickListener(v -> onEditHeight());
        binding.clEmail.setOnClickListener(v -> onEditEmail());
        binding.clSystemSetting.setOnClickListener(v -> onOpenSystemSettings());
    }

    /**
     * 从手机相册选择照片
     */
    private void selectAvatarFromPhoto() {
        // ACTION_PICK on the external image store returns a content Uri in the result's getData(),
        // which cropPhotoData resolves.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    /**
     * 从摄像头选择照片
     */
    private void selectAvatarFromCamera() {
        // With no EXTRA_OUTPUT given, the camera app returns only a small bitmap in the "data"
        // extra, which cropCameraData reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 构建图片来自相册选择后的裁剪截图
     *
     * @param data 相册返回的数据
     */
    private void cropPhotoData(Intent data) {
        // Turns the picked content Uri into a file path via the MediaStore DATA column; it returns
        // without cropping if the cursor is null, has no row, lacks the column, or yields an empty
        // path, and the cursor is closed in finally on every path.
        String[] proj = {MediaStore.Images.Media.DATA};
        // 获取点击的图片的路径
        Cursor cursor = getContext().getContentResolver().query(data.getData(), proj, null, null, null);
        if (cursor == null) {
            return;
        }
        String avatarFile = null;
        try {
            int column = cursor.getColumnIndex(proj[0]);
            if (cursor.moveToFirst() && column >= 0) {
                avatarFile = cursor.getString(column);
            }
        } finally {
            cursor.close();
        }
        if (!TextUtils.isEmpty(avatarFile)) {
            cropAvatar(Uri.fromFile(new File(avatarFile)));
        }
    }

    /**
     * 构建摄像头的裁剪截图
     *
     * @param cameraData 相机返回的数据
     */
    private void cropCameraData(Intent cameraData) {
        Bundle extras = cameraData.getExtras();
        // 获取相机返回的数据，并转换为图片格式
        Bitmap bitmap = (Bitmap) extras.get("data");
        if (bitmap != null) {
            // The camera bitmap is written to avatar.cache under the external storage root, and
            // the crop starts only if ImageUtils.saveImage reports success.
            String avatarLocalPath = Environment.getExternalStorageDirectory().getPath() + "/avatar.cache";
            if (ImageUtils.saveImage(bitmap, avatarLocalPath)) {
                cropAvatar(Uri.fromFile(new File(avatarLocalPath)));
            }
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri 图片资源
     */
    private void cropAvatar(Uri uri) {
        // Asks for a 1:1 crop scaled to 300×300 pixels and saved as JPEG to avatarLocal rather
        // than returned in the result intent. avatarLocal is set before the crop starts because
        // uploadAvatar reads it when REQUEST_CODE_CROP comes back, and every crop targets the same
        // avatar.jpg path.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        avatarLocal = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/avatar.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, avatarLocal);// uri地址
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 返回格式
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // Relies on avatarLocal set by cropAvatar; if the fragment is recreated while the crop
        // screen is open, this field is restored from the saved instance state.
        viewModel.uploadAvatar(new File(avatarLocal.getPath()));
    }

    /**
     * 编辑头像
     */
    public void onEditAvatar() {
        // Top button starts the camera, middle button the gallery; the bottom callback does
        // nothing.
        BottomDialog bottomDialog = new BottomDialog.Builder(getContext())
                .setTitle(R.string.portrait_select)
                .setButtonTop(R.string.txt_photograph)
                .setButtonMiddle(R.string.txt_from_phone_album)
                .build();
        bottomDialog.setNavigation(new BottomDialogMiddleNavigation() {
            @Override
            public void onClickTop() {
                selectAvatarFromCamera();
            }

            @Override
            public void onClickMiddle() {
                selectAvatarFromPhoto();
            }

            @Override
            public void onClickBottom() {

            }
        });
        bottomDialog.show(this);
    }

    /**
     * 编辑名称
     */
    public void onEditName() {
        // Prefilled with the current name; an empty entry shows a toast and leaves the name
        // unchanged.
        CommonDialog commonDialog = new CommonDialog.Builder(getContext())
                .setTitle(R.string.name)
                .setEditContent(viewModel.getData().getValue().getName())
                .setEditHint(R.string.personal_input_name)
                .build();
        commonDialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight(String name) {
                if (TextUtils.isEmpty(name)) {
                    toastUtils.showInfoWithStatus(R.string.txt_input_nonnull);
                    return;
                }
                viewModel.setName(name);
            }
        });
        commonDialog.show(this);
    }

    /**
     * 编辑手机号码
     */
    public void onEditPhone() {
        CommonDialog commonDialog = new CommonDialog.Builder(getContext())
                .setTitle(R.string.phone)
                .setEditContent(viewModel.getData().getValue().getPhone())
                .build();
        commonDialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight(String phone) {
                if (TextUtils.isEmpty(phone)) {
                    toastUtils.showInfoWithStatus(R.string.txt_input_nonnull);
                    return;
                }
                viewModel.setPhone(phone);
            }
        });
        commonDialog.show(this);
    }

    /**
     * 编辑邮箱地址
     */
    public void onEditEmail() {
        CommonDialog commonDialog = new CommonDialog.Builder(getContext())
                .setTitle(R.string.email)
                .setEditContent(viewModel.getData().getValue().getEmail())
                .setEditHint(R.string.txt_input_email)
                .build();
        commonDialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight(String email) {
                // Emptiness is checked before the format check so each case gets its own toast;
                // only a value passing StringUtil.isEmail reaches setEmail.
                if (TextUtils.isEmpty(email)) {
                    toastUtils.showInfoWithStatus(R.string.txt_input_nonnull);
                    return;
                }
                if (!StringUtil.isEmail(email)) {
                    toastUtils.showInfoWithStatus(R.string.toast_error_email);
                    return;
                }
                viewModel.setEmail(email);
            }
        });
        commonDialog.show(this);
    }

    /**
     * 编辑性别
     */
    public void onEditSex() {
        // The current sex is passed as the picker's starting value, and the chosen value goes
        // straight to setSex.
        SexPicker.showSex(getActivity(), viewModel.getData().getValue().getSex(), sex -> viewModel.setSex(sex));
    }

    /**
     * 编辑生日
     */
    public void onEditBirthDay() {
        // The picked date is formatted with the pattern yyyy-MM-dd before it reaches setBirthday,
        // so 5 March 1990 is stored as "1990-03-05".
        DatePicker.showDate(getActivity(), date -> viewModel.setBirthday(TimeUtil.getStringFromTime(date, "yyyy-MM-dd")));
    }

    /**
     * 编辑身高
     */
    public void onEditHeight() {
        // Number-only input capped at three characters, so at most 999 reaches the check below.
        CommonDialog commonDialog = new CommonDialog.Builder(getContext())
                .setTitle(R.string.personal_data_person_height)
                .setEditContent(viewModel.getData().getValue().getHeight())
                .setEditHint(R.string.input_height)
                .setEditInputType(InputType.TYPE_CLASS_NUMBER)
                .setEditMaxLength(3)
                .build();
        commonDialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight(String height) {
                // Empty input or a value above 250 is rejected with a toast; otherwise parse and
                // valueOf drop leading zeros, e.g. "070" becomes 70 and is stored as "70".
                if (TextUtils.isEmpty(height) || Integer.parseInt(height) > 250) {
                    toastUtils.showInfoWithStatus(R.string.txt_input_correct_height);
                    return;
                }
                viewModel.setHeight(String.valueOf(Integer.parseInt(height)));
            }
        });
        commonDialog.show(this);
    }

    /**
     * 打开系统设置页面
     */
    public void onOpenSystemSettings() {
        startActivity(new Intent(getActivity(), SystemSettingActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理结果
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    // 图片来自相册的时候
                    cropPhotoData(data);
                    break;
                case REQUEST_CODE_CAMERA:
                    // 图片来自相机的时候
                    cropCameraData(data);
                    break;
                case REQUEST_CODE_CROP:
                    // The crop result's intent is not read; the upload uses the file at
                    // avatarLocal that the crop was told to write.
                    uploadAvatar();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void toast(String msg) {
        // Messages the view model sends through the navigation interface appear as info toasts.
        toastUtils.showInfoWithStatus(msg);
    }
}
