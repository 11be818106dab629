/*
 * Builds a flat snapshot of the logged-in user's profile for the Mine screen. from() reads
 * Constant.LOGIN_USER once and copies each field, mapping mobile to phone and avatarUrl to avatar.
 * The setters afterwards change only this model and never the user held in Constant.
 */
package com.velrifen.icasa.mine.models;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.model.User;

/**
 * 我的页面：当前登录用户的资料（名称、手机、邮箱、生日、身高、性别、头像）
 */
public class MineFragmentModel {
    private String name;
    private String phone;
    private String email;
    private String birthday;
    private String height;
    private String sex;
    private String avatar;

    /**
     * 取自登录用户，未登录时为空
     */
    public static MineFragmentModel from() {
        // A new model is built on every call, so a screen must call from() again to see a later
        // login or profile change.
        MineFragmentModel model = new MineFragmentModel();
        // Both the login answer and its profile must be present. If either is null, the model
        // comes back with every field null rather than empty, so views must handle null.
        if (Constant.LOGIN_USER != null && Constant.LOGIN_USER.getUser() != null) {
            User.UserInfo user = Constant.LOGIN_USER.getUser();
            model.name = user.getName();
            model.phone = user.getMobile();
            model.email = user.getEmail();
            model.birthday = user.getBirthday();
            model.height = user.getHeight();
            model.sex = user.getSex();
            model.avatar = user.getAvatarUrl();
        }
        return model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
