/*
 * Declares the requests and callbacks for account lookup, verification codes, registration and
 * password reset. A presenter receives each request and answers through the matching View success
 * or failure method. In the recovery screens, onExist leads to getCode, and the code and token
 * delivered by onSuccessCode are later passed to resetPwd.
 */
package com.velrifen.icasa.base.logincomponent.contract;

public interface RegisterContract {

    interface View {

        void onExist(String username);

        void onNotExist();

        void onFail(String message);

        void onFailCode(String message);

        void onSuccessCode(String code, String smsToken);

        void onSuccessRegister();

        void onFailRegister(String message);

        void onSuccessReset();

        void onFailReset(String message);
    }

    interface ViewReset {

    }

    interface Model {
    }

    interface Presenter {

        void existAccount(String mobile, String email, String countyCode);

        void getCode(String mobile, String email,String countyCode);

        void registerString(String mobile, String email, String password, String code);

        void resetPwd(String sms, String smsToken, String password);
    }
}
