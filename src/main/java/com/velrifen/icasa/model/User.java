/*
 * Holds a login answer: the nested profile and the token string, both read-only here. UserInfo's
 * setters let profile fields change later, while id keeps the received value.
 */
package com.velrifen.icasa.model;

/**
 * The login answer: the user's profile and the session token.
 */
public class User {
    /**
     * Null when the answer carried no profile; MineFragmentModel.from checks for this before
     * reading.
     */
    private UserInfo user;
    /**
     * Has no setter, so the token keeps the value it was built with.
     */
    private String token;

    public UserInfo getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    /**
     * The user's profile.
     */
    public static class UserInfo {
        /**
         * Has no setter, so the user id stays as deserialized.
         */
        private String id;
        private String name;
        private String email;
        private String mobile;
        private String avatarUrl;
        private String sex;
        private String birthday;
        private String height;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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
    }
}
