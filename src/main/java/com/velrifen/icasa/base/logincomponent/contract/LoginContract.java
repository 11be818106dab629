/*
 * Declares the login view and presenter interfaces: the presenter takes credentials plus a code
 * and an online check, and answers through the view's failure, local success, cloud success and
 * online-state callbacks.
 */
package com.velrifen.icasa.base.logincomponent.contract;

import com.velrifen.icasa.model.User;
import com.velrifen.icasa.model.local.LocalUserResult;

public interface LoginContract {

    interface View {

        void onFail(String message);

        void onSuccessLoc(LocalUserResult localUserResult);

        void onSuccessCloud(User user);

        void online(boolean state);

    }


    interface Model {

    }

    interface Presenter {

        void login(String username, String password, String code);

        void isOnline();

    }
}
