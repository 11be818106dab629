/*
 * Loads a house's members via API FindAllMember and answers whether the logged-in user is that
 * house's admin. The admin check finds the first member whose isAdmin equals 1 and compares that
 * userId with AuthServer.USERID, so it needs the member list filled from a response first.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 家庭成员列表，管理员在前
 */
public class FamilyMemberListData {
    private List<Member> members;

    public List<Member> getMembers() {
        return members;
    }

    /**
     * 当前登录用户是否为管理员
     */
    public boolean isCurrentUserAdmin() {
        // Gives false when no user is logged in (USERID is null) or no admin is found, because
        // equals(null) is false. For example, USERID "u1" with an admin userId of "u1" gives true.
        return AuthServer.USERID != null && AuthServer.USERID.equals(getFamilyAdminUserId());
    }

    public String getFamilyAdminUserId() {
        if (members != null) {
            for (Member member : members) {
                // Only the value 1 counts as admin. With several admins the first in list order
                // wins; a null list, or no match, gives null.
                if (member.getIsAdmin() == 1) {
                    return member.getUserId();
                }
            }
        }
        return null;
    }

    public static class Request {
        public static void request(String houseId, Response response) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.FindAllMember.name(), map);
            // A null call means nothing is sent and the Response is not called from here.
            if (call != null) {
                call.enqueue(response);
            }
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String response) {
        }
    }

    public static class Member implements Serializable {
        private String userId;
        private String name;
        private String mobile;
        private int isAdmin;
        private String avatarUrl;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
