/*
 * Holds the user profile shown on the "mine" screen and pushes every local change through one
 * LiveData. The name, birthday, height and sex setters update the model, republish it, and then
 * send the whole profile to the server. An email change is first sent to the server and is written
 * to the model only when that request succeeds. An avatar upload stores the returned value and
 * then sends the profile update. On each successful update, every profile field is copied into the
 * cached login user, which is then saved as JSON. initViewModel and getData must run before any
 * setter, because the setters publish through data.
 */
package com.velrifen.icasa.mine.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.mine.datas.MineUpdateData;
import com.velrifen.icasa.mine.models.MineFragmentModel;
import com.velrifen.icasa.mine.navigations.MineFragmentNavigation;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineFragmentViewModel extends AndroidViewModel {

    private MineFragmentModel model;
    private MutableLiveData<MineFragmentModel> data;
    private MineFragmentNavigation navigation;

    public MineFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        //初始化Model
        model = MineFragmentModel.from();
    }

    public void setNavigation(MineFragmentNavigation navigation) {
        this.navigation = navigation;
    }

    /**
     * data is created lazily here. Each setter calls data.setValue, so this method must have been
     * called before them.
     */
    public MutableLiveData<MineFragmentModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            //数据变化
            data.setValue(model);
        }
        return data;
    }

    /**
     * 设置名称
     */
    public void setName(String name) {
        // A change applies only when the new name is non-empty and differs from the stored one,
        // and a null stored name counts as different. Setting "Tom" over "Tom" does nothing and
        // sends no request.
        if (!TextUtils.isEmpty(name) && (model.getName() == null || !name.equals(model.getName()))) {
            model.setName(name);
            //数据变化
            data.setValue(model);
            //更新用户信息
            updateUser();
        }
    }

    /**
     * 设置手机号
     */
    public void setPhone(String phone) {
        // The phone is only updated locally and republished. It reaches the server with the next
        // profile update that another setter triggers.
        if (!TextUtils.isEmpty(phone) && (model.getPhone() == null || !phone.equals(model.getPhone()))) {
            model.setPhone(phone);
            //数据变化
            data.setValue(model);
        }
    }

    /**
     * 设置邮箱
     */
    public void setEmail(String email) {
        // The model is left untouched here. The new email travels to the server first and is
        // stored only in the success callback of updateUser.
        if (!TextUtils.isEmpty(email) && (model.getEmail() == null || !email.equals(model.getEmail()))) {
            //更新用户信息
            updateUserEmail(email);
        }
    }

    /**
     * 设置生日
     */
    public void setBirthday(String birthday) {
        // The birthday follows the same rule: non-empty and different from the current value, or
        // the current value is null.
        if (!TextUtils.isEmpty(birthday) && (model.getBirthday() == null || !birthday.equals(model.getBirthday()))) {
            model.setBirthday(birthday);
            //数据变化
            data.setValue(model);
            //更新用户信息
            updateUser();
        }
    }

    /**
     * 设置身高
     */
    public void setHeight(String height) {
        // The height is compared as a string, so "170" and "170.0" count as a change.
        if (!TextUtils.isEmpty(height) && (model.getHeight() == null || !height.equals(model.getHeight()))) {
            model.setHeight(height);
            //数据变化
            data.setValue(model);
            //更新用户信息
            updateUser();
        }
    }

    /**
     * 设置性别
     */
    public void setSex(String sex) {
        // The sex is stored as the given string and is then sent with the full profile.
        if (!TextUtils.isEmpty(sex) && (model.getSex() == null || !sex.equals(model.getSex()))) {
            model.setSex(sex);
            //数据变化
            data.setValue(model);
            //更新用户信息
            updateUser();
        }
    }

    /**
     * 上传图像
     */
    public void uploadAvatar(File file) {
        // The upload runs only in cloud network mode with an existing file. In any other case the
        // call returns without effect.
        if (Constant.netType == NetType.CLOUD) {
            if (file != null && file.exists()) {

                // The file list and the type list are parallel, so the entry at index 0 of each
                // pairs the image with its MIME type.
                List<File> fileList = new ArrayList<>(1);
                //add file
                fileList.add(file);
                List<String> typeList = new ArrayList<>(1);
                //添加类型
                typeList.add("image/jpg");
                //发起请求
                RetrofitReq.getInstance().cloudMultiPart(ApiTable.API.ImageUpload.name(), fileList, typeList).enqueue(new ReqCallback() {
                    @Override
                    protected void onSuccessRsp(Object result) {
                    }

                    @Override
                    protected void onSuccess(String result) {
                        Log.v("chin", "Upload image success result = " + result);
                        // The server's result string becomes the avatar value. An empty result
                        // leaves the old avatar unchanged and sends no profile update.
                        if (!TextUtils.isEmpty(result)) {
                            model.setAvatar(result);
                            //数据变化
                            data.setValue(model);
                            //更新用户信息
                            updateUser();
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        // A failed upload is only logged, and the user gets no toast.
                        Log.v("chin", "Upload image failed msg = " + msg);
                    }
                });
            }
        }
    }

    /**
     * 更新用户信息
     */
    private void updateUser() {
        // A null email makes the request carry no email, and the success branch skips writing an
        // email to the model.
        updateUser(null);
    }

    /**
     * 更新用户信息
     */
    private void updateUserEmail(String email) {
        updateUser(email);
    }

    /**
     * 更新用户信息
     */
    private void updateUser(String email) {
        //请求
        MineUpdateData.Request.request(model.getName(),
                email,
                model.getPhone(),
                model.getAvatar(),
                model.getSex(),
                model.getBirthday(),
                model.getHeight(),
                new MineUpdateData.Response() {
                    // This runs after the server accepts the whole profile built from the current
                    // model fields.
                    @Override
                    protected void onSuccess(String msg) {
                        // Only an email update reaches this branch, and this is where the verified
                        // email is finally stored and shown.
                        if (!TextUtils.isEmpty(email)) {
                            //验证成功回调
                            model.setEmail(email);
                            //数据变化
                            data.setValue(model);
                        }
                        //缓存更新显示
                        Constant.LOGIN_USER.getUser().setName(model.getName());
                        //update email
                        Constant.LOGIN_USER.getUser().setEmail(model.getEmail());
                        // Every field is copied from the model, so the cached user mirrors the
                        // screen. For a non-email update, the cached email keeps the model's
                        // existing value.
                        Constant.LOGIN_USER.getUser().setMobile(model.getPhone());
                        Constant.LOGIN_USER.getUser().setAvatarUrl(model.getAvatar());
                        Constant.LOGIN_USER.getUser().setSex(model.getSex());
                        Constant.LOGIN_USER.getUser().setBirthday(model.getBirthday());
                        Constant.LOGIN_USER.getUser().setHeight(model.getHeight());

                        //保存用户信息
                        SPAuth.saveUser(new Gson().toJson(Constant.LOGIN_USER));
                    }

                    @Override
                    protected void onFail(String msg) {
                        // The navigation must have been set through setNavigation before any
                        // failure arrives.
                        navigation.toast(msg);
                    }
                });
    }
}
