/*
 * Callbacks for the add-member screen: contacts, confirmation, messages and success.
 */
package com.velrifen.icasa.home.family.navigations;

public interface FamilyAddMemberNavigation {

    void onOpenContacts();

    void onConfirm();

    void toast(String msg);

    void onAddSuccess();
}
