/*
 * Lists room type identifier strings and two arrays naming which types are offered when creating a
 * room and when setting a room's type. Both arrays hold the same twenty entries in the same order.
 */
package com.velrifen.icasa.constants;

public class RoomType {
    /**
     * DEFAULTROOM is in neither array, so it cannot be chosen from either list.
     */
    public static final String DEFAULTROOM = "defaultRoom";
    /**
     * The values are camel-case strings such as "livingRoom", so any comparison with them depends
     * on exact case.
     */
    public static final String LIVINGROOM = "livingRoom";
    public static final String BEDROOM = "bedRoom";
    public static final String TOILET = "toilet";
    public static final String DININGROOM = "diningRoom";
    public static final String BATHROOM = "bathRoom";
    public static final String KITCHEN = "kitchen";
    public static final String KIDROOM = "kidRoom";
    public static final String BABYROOM = "babyRoom";
    public static final String ACTIVITYROOM = "activityRoom";
    public static final String LOUNGE = "lounge";
    public static final String STUDY = "study";
    public static final String STUDIO = "studio";
    public static final String CLOAKROOM = "cloakRoom";
    public static final String MUSICROOM = "musicRoom";
    public static final String GARDEN = "garden";
    public static final String BASEMENT = "basement";
    public static final String PAINTINGROOM = "paintingRoom";
    public static final String BALCONY = "balcony";
    public static final String MOVIEHALL = "movieHall";
    public static final String BACKYARD = "backyard";
    /**
     * CUSTOM is also left out of both arrays, which end at BACKYARD.
     */
    public static final String CUSTOM = "custom";

    //新建房间房间类型
    public static final String[] ROOMTYPE_CREATE_GROUP = new String[]{LIVINGROOM, BEDROOM, TOILET, DININGROOM, BATHROOM, KITCHEN, KIDROOM, BABYROOM, ACTIVITYROOM, LOUNGE
            , STUDY, STUDIO, CLOAKROOM, MUSICROOM, GARDEN, BASEMENT, PAINTINGROOM, BALCONY, MOVIEHALL, BACKYARD};
    //设置房间类型
    public static final String[] ROOMTYPE_SET_GROUP = new String[]{LIVINGROOM, BEDROOM, TOILET, DININGROOM, BATHROOM, KITCHEN, KIDROOM, BABYROOM, ACTIVITYROOM, LOUNGE
            , STUDY, STUDIO, CLOAKROOM, MUSICROOM, GARDEN, BASEMENT, PAINTINGROOM, BALCONY, MOVIEHALL, BACKYARD};
}
