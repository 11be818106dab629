/*
 * Maps this app's data-bound layouts to their binding classes, in both directions, using fixed
 * tables. A static SparseIntArray turns each R.layout id into an internal number from 1 to 97.
 * getDataBinder switches on that number, then checks the root view's tag string. The tag decides
 * between the portrait binding and, for fourteen layouts, a landscape binding, and a tag that
 * matches neither throws. getLayoutId runs the other way: a HashMap of 111 tag strings turns a tag
 * into an R.layout id, and convertBrIdToString turns a numeric binding-variable id into its name.
 * All tables are filled in static initializers and the shown code only reads them afterwards;
 * collectDependencies returns two further mappers from other packages.
 */
package com.velrifen.icasa;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.databinding.ActivityAddDeviceBindingImpl;
import com.velrifen.icasa.databinding.ActivityAdjustLightBindingImpl;
import com.velrifen.icasa.databinding.ActivityBindWifigatewayBindingImpl;
import com.velrifen.icasa.databinding.ActivityCameraAlarmInfoBindingImpl;
import com.velrifen.icasa.databinding.ActivityCameraAlarmListBindingImpl;
import com.velrifen.icasa.databinding.ActivityCreateRoomBindingImpl;
import com.velrifen.icasa.databinding.ActivityCurtainControlBindingImpl;
import com.velrifen.icasa.databinding.ActivityCurtainControlBindingLandImpl;
import com.velrifen.icasa.databinding.ActivityDefaultDeviceBindingImpl;
import com.velrifen.icasa.databinding.ActivityDeviceSettingBindingImpl;
import com.velrifen.icasa.databinding.ActivityFamilyAddMemberBindingImpl;
import com.velrifen.icasa.databinding.ActivityFamilyAdminTransferBindingImpl;
import com.velrifen.icasa.databinding.ActivityFamilyListBindingImpl;
import com.velrifen.icasa.databinding.ActivityFamilyMemberDataBindingImpl;
import com.velrifen.icasa.databinding.ActivityFamilyMemberListBindingImpl;
import com.velrifen.icasa.databinding.ActivityFloorHeatingBindingImpl;
import com.velrifen.icasa.databinding.ActivityGasTestBindingImpl;
import com.velrifen.icasa.databinding.ActivityGasTestBindingLandImpl;
import com.velrifen.icasa.databinding.ActivityInfoFilterBindingImpl;
import com.velrifen.icasa.databinding.ActivityInfoFilterBindingLandImpl;
import com.velrifen.icasa.databinding.ActivityLightAdjustBindingImpl;
import com.velrifen.icasa.databinding.ActivityLightBindingImpl;
import com.velrifen.icasa.databinding.ActivityMainBindingImpl;
import com.velrifen.icasa.databinding.ActivityMyFamilyBindingImpl;
import com.velrifen.icasa.databinding.ActivityOzoneBindingImpl;
import com.velrifen.icasa.databinding.ActivityPressureHealthBindingImpl;
import com.velrifen.icasa.databinding.ActivityPressureHealthBindingLandImpl;
import com.velrifen.icasa.databinding.ActivityPressureMeasureBindingImpl;
import com.velrifen.icasa.databinding.ActivityPressureMeasureBindingLandImpl;
import com.velrifen.icasa.databinding.ActivityProjectorControlBindingImpl;
import com.velrifen.icasa.databinding.ActivityRoomIconBindingImpl;
import com.velrifen.icasa.databinding.ActivityRoomManagerBindingImpl;
import com.velrifen.icasa.databinding.ActivityRoomSetBindingImpl;
import com.velrifen.icasa.databinding.ActivityRoomSwitchBindingImpl;
import com.velrifen.icasa.databinding.ActivityScaleHealthBindingImpl;
import com.velrifen.icasa.databinding.ActivityScaleHealthBindingLandImpl;
import com.velrifen.icasa.databinding.ActivitySecurityAlarmBindingImpl;
import com.velrifen.icasa.databinding.ActivitySkinHealthBindingImpl;
import com.velrifen.icasa.databinding.ActivitySkinHealthBindingLandImpl;
import com.velrifen.icasa.databinding.ActivitySmartAddBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartAdjustLightBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartAdjustPannelBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartCreateBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartCurtainSwitchBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartFourBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartLightsBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartManualListBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartPanelBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartPeriodBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartSettingBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartSwitchBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartTimeBindingImpl;
import com.velrifen.icasa.databinding.ActivitySmartWeekBindingImpl;
import com.velrifen.icasa.databinding.ActivitySoundSettingBindingImpl;
import com.velrifen.icasa.databinding.ActivitySugarHealthBindingImpl;
import com.velrifen.icasa.databinding.ActivitySugarHealthBindingLandImpl;
import com.velrifen.icasa.databinding.ActivitySystemRecommendBindingImpl;
import com.velrifen.icasa.databinding.ActivitySystemSettingBindingImpl;
import com.velrifen.icasa.databinding.ActivityTimezoneBindingImpl;
import com.velrifen.icasa.databinding.DialogBottomBindingImpl;
import com.velrifen.icasa.databinding.DialogCommonBindingImpl;
import com.velrifen.icasa.databinding.DialogRoomSelectBindingImpl;
import com.velrifen.icasa.databinding.FragmentAlarmInfoBindingImpl;
import com.velrifen.icasa.databinding.FragmentAlertDialogBindingImpl;
import com.velrifen.icasa.databinding.FragmentCurtainAlertDialogBindingImpl;
import com.velrifen.icasa.databinding.FragmentDeviceBindingImpl;
import com.velrifen.icasa.databinding.FragmentEleFloorHeatingBindingImpl;
import com.velrifen.icasa.databinding.FragmentEleFloorHeatingBindingLandImpl;
import com.velrifen.icasa.databinding.FragmentHomeBindingImpl;
import com.velrifen.icasa.databinding.FragmentHomeBindingLandImpl;
import com.velrifen.icasa.databinding.FragmentInfoCenterBindingImpl;
import com.velrifen.icasa.databinding.FragmentMineBindingImpl;
import com.velrifen.icasa.databinding.FragmentSmartBindingImpl;
import com.velrifen.icasa.databinding.FragmentSmartBindingLandImpl;
import com.velrifen.icasa.databinding.FragmentSmartCategoryBindingImpl;
import com.velrifen.icasa.databinding.FragmentSmartCategoryBindingLandImpl;
import com.velrifen.icasa.databinding.FragmentSystemInfoBindingImpl;
import com.velrifen.icasa.databinding.FragmentWaterFloorHeatingBindingImpl;
import com.velrifen.icasa.databinding.FragmentWaterFloorHeatingBindingLandImpl;
import com.velrifen.icasa.databinding.ItemAlarmInfoBindingImpl;
import com.velrifen.icasa.databinding.ItemCameraAlarmBindingImpl;
import com.velrifen.icasa.databinding.ItemCountryBindingImpl;
import com.velrifen.icasa.databinding.ItemCreateRoomBindingImpl;
import com.velrifen.icasa.databinding.ItemDbDeviceBindingImpl;
import com.velrifen.icasa.databinding.ItemDeviceBindingImpl;
import com.velrifen.icasa.databinding.ItemDeviceTypeBindingImpl;
import com.velrifen.icasa.databinding.ItemFamilyAdminTransferBindingImpl;
import com.velrifen.icasa.databinding.ItemFamilyListBindingImpl;
import com.velrifen.icasa.databinding.ItemFamilyMemberListBindingImpl;
import com.velrifen.icasa.databinding.ItemGatewayBindingImpl;
import com.velrifen.icasa.databinding.ItemHomeDeviceBindingImpl;
import com.velrifen.icasa.databinding.ItemHomeFamilyBindingImpl;
import com.velrifen.icasa.databinding.ItemHomeRoomBindingImpl;
import com.velrifen.icasa.databinding.ItemInfoFilterBindingImpl;
import com.velrifen.icasa.databinding.ItemRoomIconBindingImpl;
import com.velrifen.icasa.databinding.ItemRoomManagerBindingImpl;
import com.velrifen.icasa.databinding.ItemRoomSelectBindingImpl;
import com.velrifen.icasa.databinding.ItemRoomSetBindingImpl;
import com.velrifen.icasa.databinding.ItemRoomSwitchBindingImpl;
import com.velrifen.icasa.databinding.ItemSmartAddBindingImpl;
import com.velrifen.icasa.databinding.ItemSmartAdjustPanelBindingImpl;
import com.velrifen.icasa.databinding.ItemSmartBindingImpl;
import com.velrifen.icasa.databinding.ItemSmartCreateBindingImpl;
import com.velrifen.icasa.databinding.ItemSmartManualListBindingImpl;
import com.velrifen.icasa.databinding.ItemSmartPanelBindingImpl;
import com.velrifen.icasa.databinding.ItemSmartWeekBindingImpl;
import com.velrifen.icasa.databinding.ItemSoundSettingBindingImpl;
import com.velrifen.icasa.databinding.ItemSystemInfoBindingImpl;
import com.velrifen.icasa.databinding.ItemTimezoneBindingImpl;
import com.velrifen.icasa.databinding.PopupHomeFamilyListBindingImpl;
import com.velrifen.icasa.databinding.PopupHomeFamilyListBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /**
  * Holds no instance fields, so every instance behaves the same. Each method reads one of the
  * static tables below. The internal numbers give the switch in getDataBinder small, dense labels,
  * and the tag strings pick between orientation files of one layout.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not one of this mapper's layouts". Adding a layout takes four
   * things: a fresh positive number, a put in the static block, a case in the switch, and its tag
   * or tags in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICE = 1;

  /**
   * Each number must differ from all the others, because the constants are used as case labels and
   * Java rejects two case labels with the same value. The numbers follow the alphabetical order of
   * the layout names, but nothing in the lookups depends on that order.
   */
  private static final int LAYOUT_ACTIVITYADJUSTLIGHT = 2;

  private static final int LAYOUT_ACTIVITYBINDWIFIGATEWAY = 3;

  private static final int LAYOUT_ACTIVITYCAMERAALARMINFO = 4;

  private static final int LAYOUT_ACTIVITYCAMERAALARMLIST = 5;

  private static final int LAYOUT_ACTIVITYCREATEROOM = 6;

  /**
   * A single internal number covers both the portrait and landscape files of
   * activity_curtain_control. The orientation is told apart later by the view's tag, not by this
   * constant.
   */
  private static final int LAYOUT_ACTIVITYCURTAINCONTROL = 7;

  private static final int LAYOUT_ACTIVITYDEFAULTDEVICE = 8;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 9;

  private static final int LAYOUT_ACTIVITYFAMILYADDMEMBER = 10;

  private static final int LAYOUT_ACTIVITYFAMILYADMINTRANSFER = 11;

  private static final int LAYOUT_ACTIVITYFAMILYLIST = 12;

  private static final int LAYOUT_ACTIVITYFAMILYMEMBERDATA = 13;

  private static final int LAYOUT_ACTIVITYFAMILYMEMBERLIST = 14;

  private static final int LAYOUT_ACTIVITYFLOORHEATING = 15;

  /**
   * activity_gas_test also has one number for two orientation files, like number 7 above.
   */
  private static final int LAYOUT_ACTIVITYGASTEST = 16;

  private static final int LAYOUT_ACTIVITYINFOFILTER = 17;

  private static final int LAYOUT_ACTIVITYLIGHT = 18;

  private static final int LAYOUT_ACTIVITYLIGHTADJUST = 19;

  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMYFAMILY = 21;

  private static final int LAYOUT_ACTIVITYOZONE = 22;

  private static final int LAYOUT_ACTIVITYPRESSUREHEALTH = 23;

  private static final int LAYOUT_ACTIVITYPRESSUREMEASURE = 24;

  private static final int LAYOUT_ACTIVITYPROJECTORCONTROL = 25;

  private static final int LAYOUT_ACTIVITYROOMICON = 26;

  private static final int LAYOUT_ACTIVITYROOMMANAGER = 27;

  private static final int LAYOUT_ACTIVITYROOMSET = 28;

  private static final int LAYOUT_ACTIVITYROOMSWITCH = 29;

  private static final int LAYOUT_ACTIVITYSCALEHEALTH = 30;

  private static final int LAYOUT_ACTIVITYSECURITYALARM = 31;

  private static final int LAYOUT_ACTIVITYSKINHEALTH = 32;

  private static final int LAYOUT_ACTIVITYSMARTADD = 33;

  private static final int LAYOUT_ACTIVITYSMARTADJUSTLIGHT = 34;

  private static final int LAYOUT_ACTIVITYSMARTADJUSTPANNEL = 35;

  private static final int LAYOUT_ACTIVITYSMARTCREATE = 36;

  private static final int LAYOUT_ACTIVITYSMARTCURTAINSWITCH = 37;

  private static final int LAYOUT_ACTIVITYSMARTFOUR = 38;

  private static final int LAYOUT_ACTIVITYSMARTLIGHTS = 39;

  private static final int LAYOUT_ACTIVITYSMARTMANUALLIST = 40;

  private static final int LAYOUT_ACTIVITYSMARTPANEL = 41;

  private static final int LAYOUT_ACTIVITYSMARTPERIOD = 42;

  private static final int LAYOUT_ACTIVITYSMARTSETTING = 43;

  private static final int LAYOUT_ACTIVITYSMARTSWITCH = 44;

  private static final int LAYOUT_ACTIVITYSMARTTIME = 45;

  private static final int LAYOUT_ACTIVITYSMARTWEEK = 46;

  private static final int LAYOUT_ACTIVITYSOUNDSETTING = 47;

  private static final int LAYOUT_ACTIVITYSUGARHEALTH = 48;

  private static final int LAYOUT_ACTIVITYSYSTEMRECOMMEND = 49;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 50;

  private static final int LAYOUT_ACTIVITYTIMEZONE = 51;

  /**
   * Dialog, fragment, item and popup layouts continue the same sequence as the activity layouts.
   * The prefix in a name has no effect on how the layout is looked up or which checks apply.
   */
  private static final int LAYOUT_DIALOGBOTTOM = 52;

  private static final int LAYOUT_DIALOGCOMMON = 53;

  private static final int LAYOUT_DIALOGROOMSELECT = 54;

  /**
   * Numbers 55 to 66 are fragment layouts. Five of them, 59, 60, 63, 64 and 66, accept a landscape
   * tag in the switch.
   */
  private static final int LAYOUT_FRAGMENTALARMINFO = 55;

  private static final int LAYOUT_FRAGMENTALERTDIALOG = 56;

  private static final int LAYOUT_FRAGMENTCURTAINALERTDIALOG = 57;

  private static final int LAYOUT_FRAGMENTDEVICE = 58;

  private static final int LAYOUT_FRAGMENTELEFLOORHEATING = 59;

  private static final int LAYOUT_FRAGMENTHOME = 60;

  private static final int LAYOUT_FRAGMENTINFOCENTER = 61;

  private static final int LAYOUT_FRAGMENTMINE = 62;

  private static final int LAYOUT_FRAGMENTSMART = 63;

  private static final int LAYOUT_FRAGMENTSMARTCATEGORY = 64;

  private static final int LAYOUT_FRAGMENTSYSTEMINFO = 65;

  private static final int LAYOUT_FRAGMENTWATERFLOORHEATING = 66;

  /**
   * Item layouts take numbers 67 to 96 and go through the same single-view path as screens. This
   * class treats a list-row binding no differently from a screen binding.
   */
  private static final int LAYOUT_ITEMALARMINFO = 67;

  private static final int LAYOUT_ITEMCAMERAALARM = 68;

  private static final int LAYOUT_ITEMCOUNTRY = 69;

  private static final int LAYOUT_ITEMCREATEROOM = 70;

  private static final int LAYOUT_ITEMDBDEVICE = 71;

  private static final int LAYOUT_ITEMDEVICE = 72;

  private static final int LAYOUT_ITEMDEVICETYPE = 73;

  private static final int LAYOUT_ITEMFAMILYADMINTRANSFER = 74;

  private static final int LAYOUT_ITEMFAMILYLIST = 75;

  private static final int LAYOUT_ITEMFAMILYMEMBERLIST = 76;

  private static final int LAYOUT_ITEMGATEWAY = 77;

  private static final int LAYOUT_ITEMHOMEDEVICE = 78;

  private static final int LAYOUT_ITEMHOMEFAMILY = 79;

  private static final int LAYOUT_ITEMHOMEROOM = 80;

  private static final int LAYOUT_ITEMINFOFILTER = 81;

  private static final int LAYOUT_ITEMROOMICON = 82;

  private static final int LAYOUT_ITEMROOMMANAGER = 83;

  private static final int LAYOUT_ITEMROOMSELECT = 84;

  private static final int LAYOUT_ITEMROOMSET = 85;

  private static final int LAYOUT_ITEMROOMSWITCH = 86;

  private static final int LAYOUT_ITEMSMART = 87;

  private static final int LAYOUT_ITEMSMARTADD = 88;

  private static final int LAYOUT_ITEMSMARTADJUSTPANEL = 89;

  private static final int LAYOUT_ITEMSMARTCREATE = 90;

  private static final int LAYOUT_ITEMSMARTMANUALLIST = 91;

  private static final int LAYOUT_ITEMSMARTPANEL = 92;

  private static final int LAYOUT_ITEMSMARTWEEK = 93;

  private static final int LAYOUT_ITEMSOUNDSETTING = 94;

  private static final int LAYOUT_ITEMSYSTEMINFO = 95;

  private static final int LAYOUT_ITEMTIMEZONE = 96;

  /**
   * 97 is the highest number and equals the count of layouts. It is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP, so the array holds every entry without growing.
   */
  private static final int LAYOUT_POPUPHOMEFAMILYLIST = 97;

  /**
   * Keyed by R.layout resource id and valued by internal number. It is filled once in the static
   * block below while the class initializes, and the JVM finishes that before any method here can
   * run, so readers see the full table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // Each put pairs one R.layout id with its constant. If an R.layout id has no put here, get
    // returns 0 for it and getDataBinder returns null, even when the switch has a case for that
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_adjust_light, LAYOUT_ACTIVITYADJUSTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_bind_wifigateway, LAYOUT_ACTIVITYBINDWIFIGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_camera_alarm_info, LAYOUT_ACTIVITYCAMERAALARMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_camera_alarm_list, LAYOUT_ACTIVITYCAMERAALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_create_room, LAYOUT_ACTIVITYCREATEROOM);
    // Only one entry per layout name, even for layouts with a landscape file. Both orientation
    // files share one R.layout id, as the two InnerLayoutIdLookup tags for
    // activity_curtain_control, which resolve to the same id, show.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_curtain_control, LAYOUT_ACTIVITYCURTAINCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_default_device, LAYOUT_ACTIVITYDEFAULTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_family_add_member, LAYOUT_ACTIVITYFAMILYADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_family_admin_transfer, LAYOUT_ACTIVITYFAMILYADMINTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_family_list, LAYOUT_ACTIVITYFAMILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_family_member_data, LAYOUT_ACTIVITYFAMILYMEMBERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_family_member_list, LAYOUT_ACTIVITYFAMILYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_floor_heating, LAYOUT_ACTIVITYFLOORHEATING);
    // activity_gas_test needs just this one put for its two orientation files, for the same reason
    // as activity_curtain_control.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_gas_test, LAYOUT_ACTIVITYGASTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_info_filter, LAYOUT_ACTIVITYINFOFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_light, LAYOUT_ACTIVITYLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_light_adjust, LAYOUT_ACTIVITYLIGHTADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_my_family, LAYOUT_ACTIVITYMYFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_ozone, LAYOUT_ACTIVITYOZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_pressure_health, LAYOUT_ACTIVITYPRESSUREHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_pressure_measure, LAYOUT_ACTIVITYPRESSUREMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_projector_control, LAYOUT_ACTIVITYPROJECTORCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_room_icon, LAYOUT_ACTIVITYROOMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_room_manager, LAYOUT_ACTIVITYROOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_room_set, LAYOUT_ACTIVITYROOMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_room_switch, LAYOUT_ACTIVITYROOMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_scale_health, LAYOUT_ACTIVITYSCALEHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_security_alarm, LAYOUT_ACTIVITYSECURITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_skin_health, LAYOUT_ACTIVITYSKINHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_add, LAYOUT_ACTIVITYSMARTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_adjust_light, LAYOUT_ACTIVITYSMARTADJUSTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_adjust_pannel, LAYOUT_ACTIVITYSMARTADJUSTPANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_create, LAYOUT_ACTIVITYSMARTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_curtain_switch, LAYOUT_ACTIVITYSMARTCURTAINSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_four, LAYOUT_ACTIVITYSMARTFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_lights, LAYOUT_ACTIVITYSMARTLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_manual_list, LAYOUT_ACTIVITYSMARTMANUALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_panel, LAYOUT_ACTIVITYSMARTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_period, LAYOUT_ACTIVITYSMARTPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_setting, LAYOUT_ACTIVITYSMARTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_switch, LAYOUT_ACTIVITYSMARTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_time, LAYOUT_ACTIVITYSMARTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_smart_week, LAYOUT_ACTIVITYSMARTWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_sound_setting, LAYOUT_ACTIVITYSOUNDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_sugar_health, LAYOUT_ACTIVITYSUGARHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_system_recommend, LAYOUT_ACTIVITYSYSTEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.activity_timezone, LAYOUT_ACTIVITYTIMEZONE);
    // Dialog layouts are registered exactly like activity layouts; only the id and the number
    // differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.dialog_room_select, LAYOUT_DIALOGROOMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_alarm_info, LAYOUT_FRAGMENTALARMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_alert_dialog, LAYOUT_FRAGMENTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_curtain_alert_dialog, LAYOUT_FRAGMENTCURTAINALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_ele_floor_heating, LAYOUT_FRAGMENTELEFLOORHEATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_info_center, LAYOUT_FRAGMENTINFOCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_smart, LAYOUT_FRAGMENTSMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_smart_category, LAYOUT_FRAGMENTSMARTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_system_info, LAYOUT_FRAGMENTSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.fragment_water_floor_heating, LAYOUT_FRAGMENTWATERFLOORHEATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_alarm_info, LAYOUT_ITEMALARMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_camera_alarm, LAYOUT_ITEMCAMERAALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_create_room, LAYOUT_ITEMCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_db_device, LAYOUT_ITEMDBDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_device_type, LAYOUT_ITEMDEVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_family_admin_transfer, LAYOUT_ITEMFAMILYADMINTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_family_list, LAYOUT_ITEMFAMILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_family_member_list, LAYOUT_ITEMFAMILYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_gateway, LAYOUT_ITEMGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_home_device, LAYOUT_ITEMHOMEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_home_family, LAYOUT_ITEMHOMEFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_home_room, LAYOUT_ITEMHOMEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_info_filter, LAYOUT_ITEMINFOFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_room_icon, LAYOUT_ITEMROOMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_room_manager, LAYOUT_ITEMROOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_room_select, LAYOUT_ITEMROOMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_room_set, LAYOUT_ITEMROOMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_room_switch, LAYOUT_ITEMROOMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_smart, LAYOUT_ITEMSMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_smart_add, LAYOUT_ITEMSMARTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_smart_adjust_panel, LAYOUT_ITEMSMARTADJUSTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_smart_create, LAYOUT_ITEMSMARTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_smart_manual_list, LAYOUT_ITEMSMARTMANUALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_smart_panel, LAYOUT_ITEMSMARTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_smart_week, LAYOUT_ITEMSMARTWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_sound_setting, LAYOUT_ITEMSOUNDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_system_info, LAYOUT_ITEMSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.item_timezone, LAYOUT_ITEMTIMEZONE);
    // This is the last of 97 puts. The number of puts has to stay in step with the constants,
    // because a case whose number is never put here can't be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrifen.icasa.R.layout.popup_home_family_list, LAYOUT_POPUPHOMEFAMILYLIST);
  }

  /**
   * Builds the binding for one inflated root view. Two keys must agree: layoutId picks the case
   * through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag, such as "layout/activity_main_0", picks
   * the class. For example, R.layout.fragment_home gives 60, and the tag
   * "layout-land/fragment_home_0" then yields FragmentHomeBindingLandImpl. Null comes back only
   * for a layoutId this mapper doesn't know. A known id with a missing or unmatched tag throws
   * instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that was never put in the table comes back as 0, SparseIntArray's default, and 0 skips
    // the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this mapper owns reach the tag check. So an unknown id with an untagged view
    // returns null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared against string literals in each case. Because equals is
      // called on the literal, a tag of any type can be compared; a non-String tag just fails to
      // match and ends in the case's exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag can't be matched to either orientation. It fails here with an
        // unchecked RuntimeException, not the IllegalArgumentException the cases use for a wrong
        // tag.
        throw new RuntimeException("view must have a tag");
      }
      // None of the cases falls through. Each one either returns a new binding or throws, so a
      // binding is never returned for a tag that failed its case's checks.
      switch(localizedLayoutId) {
        // Number 1, activity_add_device, has only a portrait tag. Here
        // "layout-land/activity_add_device_0", or any other string, skips the return and throws.
        case  LAYOUT_ACTIVITYADDDEVICE: {
          if ("layout/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingImpl(bindingComponent, view);
          }
          // The message quotes the tag that was received, so a mismatch between layoutId and the
          // view's file can be read from the exception alone.
          throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
        }
        // activity_adjust_light (2) and activity_light_adjust (19) are separate layouts with
        // separate tags. Each case tests only its own tag, so passing one layout's id with the
        // other's view throws.
        case  LAYOUT_ACTIVITYADJUSTLIGHT: {
          if ("layout/activity_adjust_light_0".equals(tag)) {
            return new ActivityAdjustLightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_adjust_light is invalid. Received: " + tag);
        }
        // String.equals is exact and case-sensitive. The tag has to match
        // "layout/activity_bind_wifigateway_0" character for character, including the whole
        // resource name written as it is.
        case  LAYOUT_ACTIVITYBINDWIFIGATEWAY: {
          if ("layout/activity_bind_wifigateway_0".equals(tag)) {
            return new ActivityBindWifigatewayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_wifigateway is invalid. Received: " + tag);
        }
        // Numbers 4 and 5 differ only in the last word of their layout names. A view from
        // activity_camera_alarm_list passed with number 4's id fails this check and throws.
        case  LAYOUT_ACTIVITYCAMERAALARMINFO: {
          if ("layout/activity_camera_alarm_info_0".equals(tag)) {
            return new ActivityCameraAlarmInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_alarm_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAALARMLIST: {
          if ("layout/activity_camera_alarm_list_0".equals(tag)) {
            return new ActivityCameraAlarmListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_alarm_list is invalid. Received: " + tag);
        }
        // activity_create_room (6) and item_create_room (70) have different tags and classes, so
        // the two ids can't stand in for each other.
        case  LAYOUT_ACTIVITYCREATEROOM: {
          if ("layout/activity_create_room_0".equals(tag)) {
            return new ActivityCreateRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
        }
        // This is the first case with two variants, and the landscape tag is tested first. The
        // order doesn't change the result, because the two literals can never both equal one tag.
        // "layout-land/activity_curtain_control_0" gives the Land class;
        // "layout/activity_curtain_control_0" gives the portrait class.
        case  LAYOUT_ACTIVITYCURTAINCONTROL: {
          if ("layout-land/activity_curtain_control_0".equals(tag)) {
            return new ActivityCurtainControlBindingLandImpl(bindingComponent, view);
          }
          if ("layout/activity_curtain_control_0".equals(tag)) {
            return new ActivityCurtainControlBindingImpl(bindingComponent, view);
          }
          // Reached only when neither orientation's tag matched, for example a tag from another
          // layout or a tag that is not a String.
          throw new IllegalArgumentException("The tag for activity_curtain_control is invalid. Received: " + tag);
        }
        // Each call builds a new binding object, and the mapper keeps no reference to it. Two
        // calls with the same view give two separate instances.
        case  LAYOUT_ACTIVITYDEFAULTDEVICE: {
          if ("layout/activity_default_device_0".equals(tag)) {
            return new ActivityDefaultDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_default_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETTING: {
          if ("layout/activity_device_setting_0".equals(tag)) {
            return new ActivityDeviceSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
        }
        // Numbers 10 to 14 are the family screens. Each accepts one tag and passes the same two
        // arguments to its constructor: the bindingComponent given to this method, unchanged, and
        // the root view.
        case  LAYOUT_ACTIVITYFAMILYADDMEMBER: {
          if ("layout/activity_family_add_member_0".equals(tag)) {
            return new ActivityFamilyAddMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_add_member is invalid. Received: " + tag);
        }
        // activity_family_admin_transfer (11) and item_family_admin_transfer (74) share a stem.
        // The tags differ in the prefix, so each id accepts only its own file's view.
        case  LAYOUT_ACTIVITYFAMILYADMINTRANSFER: {
          if ("layout/activity_family_admin_transfer_0".equals(tag)) {
            return new ActivityFamilyAdminTransferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_admin_transfer is invalid. Received: " + tag);
        }
        // activity_family_list (12) and item_family_list (75) differ only by prefix. Giving one's
        // id with the other's view throws here.
        case  LAYOUT_ACTIVITYFAMILYLIST: {
          if ("layout/activity_family_list_0".equals(tag)) {
            return new ActivityFamilyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYMEMBERDATA: {
          if ("layout/activity_family_member_data_0".equals(tag)) {
            return new ActivityFamilyMemberDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_member_data is invalid. Received: " + tag);
        }
        // activity_family_member_list (14) pairs with item_family_member_list (76) in the same
        // way. Only the exact "layout/activity_family_member_list_0" string is accepted.
        case  LAYOUT_ACTIVITYFAMILYMEMBERLIST: {
          if ("layout/activity_family_member_list_0".equals(tag)) {
            return new ActivityFamilyMemberListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_member_list is invalid. Received: " + tag);
        }
        // activity_floor_heating has no landscape branch, unlike fragment_ele_floor_heating (59)
        // and fragment_water_floor_heating (66). So "layout-land/activity_floor_heating_0" throws
        // here.
        case  LAYOUT_ACTIVITYFLOORHEATING: {
          if ("layout/activity_floor_heating_0".equals(tag)) {
            return new ActivityFloorHeatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_floor_heating is invalid. Received: " + tag);
        }
        // The landscape tag is tested before portrait, as in case 7. Either order gives the same
        // outcome, since at most one literal can match.
        case  LAYOUT_ACTIVITYGASTEST: {
          if ("layout-land/activity_gas_test_0".equals(tag)) {
            return new ActivityGasTestBindingLandImpl(bindingComponent, view);
          }
          if ("layout/activity_gas_test_0".equals(tag)) {
            return new ActivityGasTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_gas_test is invalid. Received: " + tag);
        }
        // Here the portrait tag is tested first. "layout-land/activity_info_filter_0" fails the
        // first equals and passes the second, which yields ActivityInfoFilterBindingLandImpl.
        // item_info_filter (81), by contrast, has one tag only.
        case  LAYOUT_ACTIVITYINFOFILTER: {
          if ("layout/activity_info_filter_0".equals(tag)) {
            return new ActivityInfoFilterBindingImpl(bindingComponent, view);
          }
          if ("layout-land/activity_info_filter_0".equals(tag)) {
            return new ActivityInfoFilterBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_filter is invalid. Received: " + tag);
        }
        // activity_light (18) has a single tag. Its name is a prefix of activity_light_adjust's,
        // but equals compares the whole string, so a prefix match doesn't count.
        case  LAYOUT_ACTIVITYLIGHT: {
          if ("layout/activity_light_0".equals(tag)) {
            return new ActivityLightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_light is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHTADJUST: {
          if ("layout/activity_light_adjust_0".equals(tag)) {
            return new ActivityLightAdjustBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_light_adjust is invalid. Received: " + tag);
        }
        // Number 20 has one portrait tag. As in every case, bindingComponent goes to the
        // constructor without being inspected here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAMILY: {
          if ("layout/activity_my_family_0".equals(tag)) {
            return new ActivityMyFamilyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOZONE: {
          if ("layout/activity_ozone_0".equals(tag)) {
            return new ActivityOzoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ozone is invalid. Received: " + tag);
        }
        // Cases 23 and 24 each accept two tags, portrait tested first. With
        // "layout/activity_pressure_health_0", the first check succeeds and the landscape class is
        // never constructed.
        case  LAYOUT_ACTIVITYPRESSUREHEALTH: {
          if ("layout/activity_pressure_health_0".equals(tag)) {
            return new ActivityPressureHealthBindingImpl(bindingComponent, view);
          }
          if ("layout-land/activity_pressure_health_0".equals(tag)) {
            return new ActivityPressureHealthBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pressure_health is invalid. Received: " + tag);
        }
        // The same two-tag pattern as case 23. Here "layout-land/activity_pressure_measure_0"
        // yields ActivityPressureMeasureBindingLandImpl.
        case  LAYOUT_ACTIVITYPRESSUREMEASURE: {
          if ("layout/activity_pressure_measure_0".equals(tag)) {
            return new ActivityPressureMeasureBindingImpl(bindingComponent, view);
          }
          if ("layout-land/activity_pressure_measure_0".equals(tag)) {
            return new ActivityPressureMeasureBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pressure_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTORCONTROL: {
          if ("layout/activity_projector_control_0".equals(tag)) {
            return new ActivityProjectorControlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_projector_control is invalid. Received: " + tag);
        }
        // Room screens 26 to 29 accept portrait tags only. Their item layouts, 82, 83, 85 and 86,
        // are separate cases with tags of their own.
        case  LAYOUT_ACTIVITYROOMICON: {
          if ("layout/activity_room_icon_0".equals(tag)) {
            return new ActivityRoomIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMMANAGER: {
          if ("layout/activity_room_manager_0".equals(tag)) {
            return new ActivityRoomManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMSET: {
          if ("layout/activity_room_set_0".equals(tag)) {
            return new ActivityRoomSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROOMSWITCH: {
          if ("layout/activity_room_switch_0".equals(tag)) {
            return new ActivityRoomSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_room_switch is invalid. Received: " + tag);
        }
        // activity_scale_health (30), activity_skin_health (32) and activity_sugar_health (48)
        // each test portrait first, then landscape. Any third string throws.
        case  LAYOUT_ACTIVITYSCALEHEALTH: {
          if ("layout/activity_scale_health_0".equals(tag)) {
            return new ActivityScaleHealthBindingImpl(bindingComponent, view);
          }
          if ("layout-land/activity_scale_health_0".equals(tag)) {
            return new ActivityScaleHealthBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scale_health is invalid. Received: " + tag);
        }
        // Number 31 has a single tag; a landscape tag for activity_security_alarm would throw
        // here.
        case  LAYOUT_ACTIVITYSECURITYALARM: {
          if ("layout/activity_security_alarm_0".equals(tag)) {
            return new ActivitySecurityAlarmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINHEALTH: {
          if ("layout/activity_skin_health_0".equals(tag)) {
            return new ActivitySkinHealthBindingImpl(bindingComponent, view);
          }
          if ("layout-land/activity_skin_health_0".equals(tag)) {
            return new ActivitySkinHealthBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_skin_health is invalid. Received: " + tag);
        }
        // Numbers 33 to 46 are the activity_smart_ layouts, and all of them take a single portrait
        // tag. Several have item counterparts with their own numbers: 33 with 88, 36 with 90, 40
        // with 91 and 41 with 92.
        case  LAYOUT_ACTIVITYSMARTADD: {
          if ("layout/activity_smart_add_0".equals(tag)) {
            return new ActivitySmartAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTADJUSTLIGHT: {
          if ("layout/activity_smart_adjust_light_0".equals(tag)) {
            return new ActivitySmartAdjustLightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_adjust_light is invalid. Received: " + tag);
        }
        // activity_smart_adjust_pannel (35) and item_smart_adjust_panel (89) are spelled
        // differently in their tags. Each case matches only its own exact string.
        case  LAYOUT_ACTIVITYSMARTADJUSTPANNEL: {
          if ("layout/activity_smart_adjust_pannel_0".equals(tag)) {
            return new ActivitySmartAdjustPannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_adjust_pannel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCREATE: {
          if ("layout/activity_smart_create_0".equals(tag)) {
            return new ActivitySmartCreateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTCURTAINSWITCH: {
          if ("layout/activity_smart_curtain_switch_0".equals(tag)) {
            return new ActivitySmartCurtainSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_curtain_switch is invalid. Received: " + tag);
        }
        // Number 38 follows the same single-tag pattern. The name is matched only as part of the
        // literal tag.
        case  LAYOUT_ACTIVITYSMARTFOUR: {
          if ("layout/activity_smart_four_0".equals(tag)) {
            return new ActivitySmartFourBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_four is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTLIGHTS: {
          if ("layout/activity_smart_lights_0".equals(tag)) {
            return new ActivitySmartLightsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_lights is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTMANUALLIST: {
          if ("layout/activity_smart_manual_list_0".equals(tag)) {
            return new ActivitySmartManualListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_manual_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTPANEL: {
          if ("layout/activity_smart_panel_0".equals(tag)) {
            return new ActivitySmartPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTPERIOD: {
          if ("layout/activity_smart_period_0".equals(tag)) {
            return new ActivitySmartPeriodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTSETTING: {
          if ("layout/activity_smart_setting_0".equals(tag)) {
            return new ActivitySmartSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTSWITCH: {
          if ("layout/activity_smart_switch_0".equals(tag)) {
            return new ActivitySmartSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTTIME: {
          if ("layout/activity_smart_time_0".equals(tag)) {
            return new ActivitySmartTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_time is invalid. Received: " + tag);
        }
        // activity_smart_week (46) and item_smart_week (93) are distinct layouts. Only the
        // "activity" tag is accepted under number 46.
        case  LAYOUT_ACTIVITYSMARTWEEK: {
          if ("layout/activity_smart_week_0".equals(tag)) {
            return new ActivitySmartWeekBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_week is invalid. Received: " + tag);
        }
        // activity_sound_setting (47) and item_sound_setting (94) are separate cases. The wrong
        // pairing throws rather than building a binding of the other class.
        case  LAYOUT_ACTIVITYSOUNDSETTING: {
          if ("layout/activity_sound_setting_0".equals(tag)) {
            return new ActivitySoundSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_setting is invalid. Received: " + tag);
        }
        // The sugar health layout has a landscape branch after the portrait one. The example
        // "layout-land/activity_sugar_health_0" gives ActivitySugarHealthBindingLandImpl.
        case  LAYOUT_ACTIVITYSUGARHEALTH: {
          if ("layout/activity_sugar_health_0".equals(tag)) {
            return new ActivitySugarHealthBindingImpl(bindingComponent, view);
          }
          if ("layout-land/activity_sugar_health_0".equals(tag)) {
            return new ActivitySugarHealthBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sugar_health is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMRECOMMEND: {
          if ("layout/activity_system_recommend_0".equals(tag)) {
            return new ActivitySystemRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if ("layout/activity_system_setting_0".equals(tag)) {
            return new ActivitySystemSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        // activity_timezone (51) and item_timezone (96) differ by prefix, so their ids aren't
        // interchangeable.
        case  LAYOUT_ACTIVITYTIMEZONE: {
          if ("layout/activity_timezone_0".equals(tag)) {
            return new ActivityTimezoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_timezone is invalid. Received: " + tag);
        }
        // Dialog layouts 52 to 54 are resolved the same way as screens: only the root view's tag
        // is checked.
        case  LAYOUT_DIALOGBOTTOM: {
          if ("layout/dialog_bottom_0".equals(tag)) {
            return new DialogBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        // dialog_room_select (54) and item_room_select (84) share a stem. Each accepts only its
        // own tag string.
        case  LAYOUT_DIALOGROOMSELECT: {
          if ("layout/dialog_room_select_0".equals(tag)) {
            return new DialogRoomSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_select is invalid. Received: " + tag);
        }
        // fragment_alarm_info (55) and item_alarm_info (67) have different tags and classes.
        // Passing 55's id with an item view throws.
        case  LAYOUT_FRAGMENTALARMINFO: {
          if ("layout/fragment_alarm_info_0".equals(tag)) {
            return new FragmentAlarmInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_info is invalid. Received: " + tag);
        }
        // Numbers 56 and 57 are single-tag cases; the curtain variant has its own number and
        // class.
        case  LAYOUT_FRAGMENTALERTDIALOG: {
          if ("layout/fragment_alert_dialog_0".equals(tag)) {
            return new FragmentAlertDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURTAINALERTDIALOG: {
          if ("layout/fragment_curtain_alert_dialog_0".equals(tag)) {
            return new FragmentCurtainAlertDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_curtain_alert_dialog is invalid. Received: " + tag);
        }
        // fragment_device (58) is separate from item_device (72), item_db_device (71) and
        // item_home_device (78). Each is matched only by its own tag.
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        // The landscape tag is tested first here, the same order as case 59's entries in
        // InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTELEFLOORHEATING: {
          if ("layout-land/fragment_ele_floor_heating_0".equals(tag)) {
            return new FragmentEleFloorHeatingBindingLandImpl(bindingComponent, view);
          }
          if ("layout/fragment_ele_floor_heating_0".equals(tag)) {
            return new FragmentEleFloorHeatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ele_floor_heating is invalid. Received: " + tag);
        }
        // Portrait is tested first. "layout/fragment_home_0" returns FragmentHomeBindingImpl
        // before the landscape literal is compared.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOCENTER: {
          if ("layout/fragment_info_center_0".equals(tag)) {
            return new FragmentInfoCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // fragment_smart (63) and fragment_smart_category (64) each accept a portrait and a
        // landscape tag. "layout/fragment_smart_0" can't match case 64, because equals compares
        // the full string.
        case  LAYOUT_FRAGMENTSMART: {
          if ("layout/fragment_smart_0".equals(tag)) {
            return new FragmentSmartBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_smart_0".equals(tag)) {
            return new FragmentSmartBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart is invalid. Received: " + tag);
        }
        // Case 64 follows the two-tag pattern of case 63, and both its tags come from the same
        // R.layout id.
        case  LAYOUT_FRAGMENTSMARTCATEGORY: {
          if ("layout/fragment_smart_category_0".equals(tag)) {
            return new FragmentSmartCategoryBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_smart_category_0".equals(tag)) {
            return new FragmentSmartCategoryBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_category is invalid. Received: " + tag);
        }
        // fragment_system_info (65) and item_system_info (95) have different tags and classes.
        case  LAYOUT_FRAGMENTSYSTEMINFO: {
          if ("layout/fragment_system_info_0".equals(tag)) {
            return new FragmentSystemInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_info is invalid. Received: " + tag);
        }
        // Portrait is tested first and landscape second. This mirrors the order of case 66's two
        // tags in InnerLayoutIdLookup, though the order has no effect on the result.
        case  LAYOUT_FRAGMENTWATERFLOORHEATING: {
          if ("layout/fragment_water_floor_heating_0".equals(tag)) {
            return new FragmentWaterFloorHeatingBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_water_floor_heating_0".equals(tag)) {
            return new FragmentWaterFloorHeatingBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_floor_heating is invalid. Received: " + tag);
        }
        // Item layouts from here on, numbers 67 to 96, each take one portrait tag.
        case  LAYOUT_ITEMALARMINFO: {
          if ("layout/item_alarm_info_0".equals(tag)) {
            return new ItemAlarmInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERAALARM: {
          if ("layout/item_camera_alarm_0".equals(tag)) {
            return new ItemCameraAlarmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEROOM: {
          if ("layout/item_create_room_0".equals(tag)) {
            return new ItemCreateRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_room is invalid. Received: " + tag);
        }
        // Number 71's class name writes the "db" segment as "Db". The check itself compares only
        // the lowercase resource name inside the tag.
        case  LAYOUT_ITEMDBDEVICE: {
          if ("layout/item_db_device_0".equals(tag)) {
            return new ItemDbDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_db_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICETYPE: {
          if ("layout/item_device_type_0".equals(tag)) {
            return new ItemDeviceTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYADMINTRANSFER: {
          if ("layout/item_family_admin_transfer_0".equals(tag)) {
            return new ItemFamilyAdminTransferBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_family_admin_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYLIST: {
          if ("layout/item_family_list_0".equals(tag)) {
            return new ItemFamilyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_family_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYMEMBERLIST: {
          if ("layout/item_family_member_list_0".equals(tag)) {
            return new ItemFamilyMemberListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_family_member_list is invalid. Received: " + tag);
        }
        // Single-tag case for number 77; there is no landscape branch.
        case  LAYOUT_ITEMGATEWAY: {
          if ("layout/item_gateway_0".equals(tag)) {
            return new ItemGatewayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gateway is invalid. Received: " + tag);
        }
        // Numbers 78 to 80 are three home item layouts, each with one tag. Mixing up their ids and
        // views throws, because each case checks its own string.
        case  LAYOUT_ITEMHOMEDEVICE: {
          if ("layout/item_home_device_0".equals(tag)) {
            return new ItemHomeDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFAMILY: {
          if ("layout/item_home_family_0".equals(tag)) {
            return new ItemHomeFamilyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEROOM: {
          if ("layout/item_home_room_0".equals(tag)) {
            return new ItemHomeRoomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_room is invalid. Received: " + tag);
        }
        // item_info_filter (81) accepts only the portrait tag, even though activity_info_filter
        // (17) has a landscape variant.
        case  LAYOUT_ITEMINFOFILTER: {
          if ("layout/item_info_filter_0".equals(tag)) {
            return new ItemInfoFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_info_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMICON: {
          if ("layout/item_room_icon_0".equals(tag)) {
            return new ItemRoomIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMANAGER: {
          if ("layout/item_room_manager_0".equals(tag)) {
            return new ItemRoomManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSELECT: {
          if ("layout/item_room_select_0".equals(tag)) {
            return new ItemRoomSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSET: {
          if ("layout/item_room_set_0".equals(tag)) {
            return new ItemRoomSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSWITCH: {
          if ("layout/item_room_switch_0".equals(tag)) {
            return new ItemRoomSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_room_switch is invalid. Received: " + tag);
        }
        // item_smart (87) is a prefix of several other item names, such as item_smart_add (88).
        // Exact matching of the full tag keeps them apart.
        case  LAYOUT_ITEMSMART: {
          if ("layout/item_smart_0".equals(tag)) {
            return new ItemSmartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTADD: {
          if ("layout/item_smart_add_0".equals(tag)) {
            return new ItemSmartAddBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTADJUSTPANEL: {
          if ("layout/item_smart_adjust_panel_0".equals(tag)) {
            return new ItemSmartAdjustPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_adjust_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTCREATE: {
          if ("layout/item_smart_create_0".equals(tag)) {
            return new ItemSmartCreateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTMANUALLIST: {
          if ("layout/item_smart_manual_list_0".equals(tag)) {
            return new ItemSmartManualListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_manual_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTPANEL: {
          if ("layout/item_smart_panel_0".equals(tag)) {
            return new ItemSmartPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTWEEK: {
          if ("layout/item_smart_week_0".equals(tag)) {
            return new ItemSmartWeekBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDSETTING: {
          if ("layout/item_sound_setting_0".equals(tag)) {
            return new ItemSoundSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sound_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMINFO: {
          if ("layout/item_system_info_0".equals(tag)) {
            return new ItemSystemInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_system_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEZONE: {
          if ("layout/item_timezone_0".equals(tag)) {
            return new ItemTimezoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timezone is invalid. Received: " + tag);
        }
        // This is the last case and the last of the fourteen layouts with a landscape variant;
        // landscape is tested first, as in cases 7, 16 and 59.
        case  LAYOUT_POPUPHOMEFAMILYLIST: {
          if ("layout-land/popup_home_family_list_0".equals(tag)) {
            return new PopupHomeFamilyListBindingLandImpl(bindingComponent, view);
          }
          if ("layout/popup_home_family_list_0".equals(tag)) {
            return new PopupHomeFamilyListBindingImpl(bindingComponent, view);
          }
          // Thrown for a popup_home_family_list id when the tag names neither of its two files.
          throw new IllegalArgumentException("The tag for popup_home_family_list is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for layoutId. A known id whose tag
    // matches nothing doesn't get here, because its case throws first.
    return null;
  }

  /**
   * Overload for several root views. It returns null for a null or empty array and for ids that
   * aren't in the lookup. For a known id it reads the tag from views[0] only and throws if that
   * tag is null. The switch that follows has no cases, so a known id with a tagged first view also
   * ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 for unknown ids, and 0 skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] onward are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control leaves the switch without returning for every layout number,
      // and no layout is built from several roots here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Both orientation tags of a layout give
   * the same id: "layout-land/fragment_smart_0" and "layout/fragment_smart_0" both give
   * R.layout.fragment_smart. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is ever put in the map, so a lookup would find nothing for null anyway. This
    // check returns the same 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The value is held as an Integer, not unboxed straight to int, so a missing key shows up as
    // null instead of a NullPointerException from unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only non-null values, and 0 stands for "no such tag".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. Ids 0 to 10 have
   * names; for example, 7 gives "viewModel". Any other id, whether negative or above 10, returns
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The name is returned as found, with no fallback string for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with two new mapper instances on each call; nothing is cached. The first
   * mapper comes from the data binding library's baseAdapters package, the second from another
   * package of the program.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below, so the list doesn't grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrifen.wiselibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class. Its static block runs the first time sKeys is used, in the first call
   * to convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 12, for the 11 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Keys run from 0 to 10 with no gaps, each with one name. Key 0 maps to "_all", and the
      // remaining keys map to variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "homeRoomModel");
      sKeys.put(2, "country");
      sKeys.put(3, "navigation");
      sKeys.put(4, "homeFamilyModel");
      sKeys.put(5, "homeDeviceModel");
      sKeys.put(6, "homeFragmentNavigations");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "model");
      sKeys.put(9, "device");
      sKeys.put(10, "selected");
    }
  }

  /**
   * A holder for the tag-to-id map, initialized on the first call to getLayoutId. It lists 111
   * tags, one for each of the 97 layouts plus a second, landscape tag for 14 of them, and its
   * capacity argument equals that count.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      // Each tag here must also appear as a literal in getDataBinder's case for the same layout.
      // If it doesn't, the two methods disagree: getLayoutId resolves the tag, but getDataBinder
      // throws for it.
      sKeys.put("layout/activity_add_device_0", com.velrifen.icasa.R.layout.activity_add_device);
      sKeys.put("layout/activity_adjust_light_0", com.velrifen.icasa.R.layout.activity_adjust_light);
      sKeys.put("layout/activity_bind_wifigateway_0", com.velrifen.icasa.R.layout.activity_bind_wifigateway);
      sKeys.put("layout/activity_camera_alarm_info_0", com.velrifen.icasa.R.layout.activity_camera_alarm_info);
      sKeys.put("layout/activity_camera_alarm_list_0", com.velrifen.icasa.R.layout.activity_camera_alarm_list);
      sKeys.put("layout/activity_create_room_0", com.velrifen.icasa.R.layout.activity_create_room);
      // Two keys, one value: the landscape and portrait tags of activity_curtain_control both map
      // to R.layout.activity_curtain_control. The orientation is lost on this path, and only
      // getDataBinder tells the two apart.
      sKeys.put("layout-land/activity_curtain_control_0", com.velrifen.icasa.R.layout.activity_curtain_control);
      sKeys.put("layout/activity_curtain_control_0", com.velrifen.icasa.R.layout.activity_curtain_control);
      sKeys.put("layout/activity_default_device_0", com.velrifen.icasa.R.layout.activity_default_device);
      sKeys.put("layout/activity_device_setting_0", com.velrifen.icasa.R.layout.activity_device_setting);
      sKeys.put("layout/activity_family_add_member_0", com.velrifen.icasa.R.layout.activity_family_add_member);
      sKeys.put("layout/activity_family_admin_transfer_0", com.velrifen.icasa.R.layout.activity_family_admin_transfer);
      sKeys.put("layout/activity_family_list_0", com.velrifen.icasa.R.layout.activity_family_list);
      sKeys.put("layout/activity_family_member_data_0", com.velrifen.icasa.R.layout.activity_family_member_data);
      sKeys.put("layout/activity_family_member_list_0", com.velrifen.icasa.R.layout.activity_family_member_list);
      sKeys.put("layout/activity_floor_heating_0", com.velrifen.icasa.R.layout.activity_floor_heating);
      // Landscape comes before portrait for activity_gas_test, in the same order as its case in
      // getDataBinder. A HashMap gives the same result whatever order the puts run in.
      sKeys.put("layout-land/activity_gas_test_0", com.velrifen.icasa.R.layout.activity_gas_test);
      sKeys.put("layout/activity_gas_test_0", com.velrifen.icasa.R.layout.activity_gas_test);
      sKeys.put("layout/activity_info_filter_0", com.velrifen.icasa.R.layout.activity_info_filter);
      // The landscape key for activity_info_filter follows its portrait key. Both resolve to one
      // id, so getLayoutId returns the same value for either.
      sKeys.put("layout-land/activity_info_filter_0", com.velrifen.icasa.R.layout.activity_info_filter);
      sKeys.put("layout/activity_light_0", com.velrifen.icasa.R.layout.activity_light);
      sKeys.put("layout/activity_light_adjust_0", com.velrifen.icasa.R.layout.activity_light_adjust);
      sKeys.put("layout/activity_main_0", com.velrifen.icasa.R.layout.activity_main);
      sKeys.put("layout/activity_my_family_0", com.velrifen.icasa.R.layout.activity_my_family);
      sKeys.put("layout/activity_ozone_0", com.velrifen.icasa.R.layout.activity_ozone);
      sKeys.put("layout/activity_pressure_health_0", com.velrifen.icasa.R.layout.activity_pressure_health);
      // The pressure pairs at this line and the next two each add a landscape key, which brings
      // the total key count above the 97 layout ids.
      sKeys.put("layout-land/activity_pressure_health_0", com.velrifen.icasa.R.layout.activity_pressure_health);
      sKeys.put("layout/activity_pressure_measure_0", com.velrifen.icasa.R.layout.activity_pressure_measure);
      sKeys.put("layout-land/activity_pressure_measure_0", com.velrifen.icasa.R.layout.activity_pressure_measure);
      sKeys.put("layout/activity_projector_control_0", com.velrifen.icasa.R.layout.activity_projector_control);
      sKeys.put("layout/activity_room_icon_0", com.velrifen.icasa.R.layout.activity_room_icon);
      sKeys.put("layout/activity_room_manager_0", com.velrifen.icasa.R.layout.activity_room_manager);
      sKeys.put("layout/activity_room_set_0", com.velrifen.icasa.R.layout.activity_room_set);
      sKeys.put("layout/activity_room_switch_0", com.velrifen.icasa.R.layout.activity_room_switch);
      sKeys.put("layout/activity_scale_health_0", com.velrifen.icasa.R.layout.activity_scale_health);
      // Health layouts 30, 32 and 48 each contribute two keys here that share one value.
      sKeys.put("layout-land/activity_scale_health_0", com.velrifen.icasa.R.layout.activity_scale_health);
      sKeys.put("layout/activity_security_alarm_0", com.velrifen.icasa.R.layout.activity_security_alarm);
      sKeys.put("layout/activity_skin_health_0", com.velrifen.icasa.R.layout.activity_skin_health);
      sKeys.put("layout-land/activity_skin_health_0", com.velrifen.icasa.R.layout.activity_skin_health);
      sKeys.put("layout/activity_smart_add_0", com.velrifen.icasa.R.layout.activity_smart_add);
      sKeys.put("layout/activity_smart_adjust_light_0", com.velrifen.icasa.R.layout.activity_smart_adjust_light);
      sKeys.put("layout/activity_smart_adjust_pannel_0", com.velrifen.icasa.R.layout.activity_smart_adjust_pannel);
      sKeys.put("layout/activity_smart_create_0", com.velrifen.icasa.R.layout.activity_smart_create);
      sKeys.put("layout/activity_smart_curtain_switch_0", com.velrifen.icasa.R.layout.activity_smart_curtain_switch);
      sKeys.put("layout/activity_smart_four_0", com.velrifen.icasa.R.layout.activity_smart_four);
      sKeys.put("layout/activity_smart_lights_0", com.velrifen.icasa.R.layout.activity_smart_lights);
      sKeys.put("layout/activity_smart_manual_list_0", com.velrifen.icasa.R.layout.activity_smart_manual_list);
      sKeys.put("layout/activity_smart_panel_0", com.velrifen.icasa.R.layout.activity_smart_panel);
      sKeys.put("layout/activity_smart_period_0", com.velrifen.icasa.R.layout.activity_smart_period);
      sKeys.put("layout/activity_smart_setting_0", com.velrifen.icasa.R.layout.activity_smart_setting);
      sKeys.put("layout/activity_smart_switch_0", com.velrifen.icasa.R.layout.activity_smart_switch);
      sKeys.put("layout/activity_smart_time_0", com.velrifen.icasa.R.layout.activity_smart_time);
      sKeys.put("layout/activity_smart_week_0", com.velrifen.icasa.R.layout.activity_smart_week);
      sKeys.put("layout/activity_sound_setting_0", com.velrifen.icasa.R.layout.activity_sound_setting);
      sKeys.put("layout/activity_sugar_health_0", com.velrifen.icasa.R.layout.activity_sugar_health);
      sKeys.put("layout-land/activity_sugar_health_0", com.velrifen.icasa.R.layout.activity_sugar_health);
      sKeys.put("layout/activity_system_recommend_0", com.velrifen.icasa.R.layout.activity_system_recommend);
      sKeys.put("layout/activity_system_setting_0", com.velrifen.icasa.R.layout.activity_system_setting);
      sKeys.put("layout/activity_timezone_0", com.velrifen.icasa.R.layout.activity_timezone);
      sKeys.put("layout/dialog_bottom_0", com.velrifen.icasa.R.layout.dialog_bottom);
      sKeys.put("layout/dialog_common_0", com.velrifen.icasa.R.layout.dialog_common);
      sKeys.put("layout/dialog_room_select_0", com.velrifen.icasa.R.layout.dialog_room_select);
      sKeys.put("layout/fragment_alarm_info_0", com.velrifen.icasa.R.layout.fragment_alarm_info);
      sKeys.put("layout/fragment_alert_dialog_0", com.velrifen.icasa.R.layout.fragment_alert_dialog);
      sKeys.put("layout/fragment_curtain_alert_dialog_0", com.velrifen.icasa.R.layout.fragment_curtain_alert_dialog);
      sKeys.put("layout/fragment_device_0", com.velrifen.icasa.R.layout.fragment_device);
      // The two keys for fragment_ele_floor_heating start the fragment pairs. Fragment numbers 59,
      // 60, 63, 64 and 66 account for five of the fourteen landscape keys.
      sKeys.put("layout-land/fragment_ele_floor_heating_0", com.velrifen.icasa.R.layout.fragment_ele_floor_heating);
      sKeys.put("layout/fragment_ele_floor_heating_0", com.velrifen.icasa.R.layout.fragment_ele_floor_heating);
      sKeys.put("layout/fragment_home_0", com.velrifen.icasa.R.layout.fragment_home);
      sKeys.put("layout-land/fragment_home_0", com.velrifen.icasa.R.layout.fragment_home);
      sKeys.put("layout/fragment_info_center_0", com.velrifen.icasa.R.layout.fragment_info_center);
      sKeys.put("layout/fragment_mine_0", com.velrifen.icasa.R.layout.fragment_mine);
      sKeys.put("layout/fragment_smart_0", com.velrifen.icasa.R.layout.fragment_smart);
      sKeys.put("layout-land/fragment_smart_0", com.velrifen.icasa.R.layout.fragment_smart);
      sKeys.put("layout/fragment_smart_category_0", com.velrifen.icasa.R.layout.fragment_smart_category);
      sKeys.put("layout-land/fragment_smart_category_0", com.velrifen.icasa.R.layout.fragment_smart_category);
      sKeys.put("layout/fragment_system_info_0", com.velrifen.icasa.R.layout.fragment_system_info);
      sKeys.put("layout/fragment_water_floor_heating_0", com.velrifen.icasa.R.layout.fragment_water_floor_heating);
      sKeys.put("layout-land/fragment_water_floor_heating_0", com.velrifen.icasa.R.layout.fragment_water_floor_heating);
      // From here to the popup entries, each layout has one key, in the same order as the item
      // constants 67 to 96.
      sKeys.put("layout/item_alarm_info_0", com.velrifen.icasa.R.layout.item_alarm_info);
      sKeys.put("layout/item_camera_alarm_0", com.velrifen.icasa.R.layout.item_camera_alarm);
      sKeys.put("layout/item_country_0", com.velrifen.icasa.R.layout.item_country);
      sKeys.put("layout/item_create_room_0", com.velrifen.icasa.R.layout.item_create_room);
      sKeys.put("layout/item_db_device_0", com.velrifen.icasa.R.layout.item_db_device);
      sKeys.put("layout/item_device_0", com.velrifen.icasa.R.layout.item_device);
      sKeys.put("layout/item_device_type_0", com.velrifen.icasa.R.layout.item_device_type);
      sKeys.put("layout/item_family_admin_transfer_0", com.velrifen.icasa.R.layout.item_family_admin_transfer);
      sKeys.put("layout/item_family_list_0", com.velrifen.icasa.R.layout.item_family_list);
      sKeys.put("layout/item_family_member_list_0", com.velrifen.icasa.R.layout.item_family_member_list);
      sKeys.put("layout/item_gateway_0", com.velrifen.icasa.R.layout.item_gateway);
      sKeys.put("layout/item_home_device_0", com.velrifen.icasa.R.layout.item_home_device);
      sKeys.put("layout/item_home_family_0", com.velrifen.icasa.R.layout.item_home_family);
      sKeys.put("layout/item_home_room_0", com.velrifen.icasa.R.layout.item_home_room);
      sKeys.put("layout/item_info_filter_0", com.velrifen.icasa.R.layout.item_info_filter);
      sKeys.put("layout/item_room_icon_0", com.velrifen.icasa.R.layout.item_room_icon);
      sKeys.put("layout/item_room_manager_0", com.velrifen.icasa.R.layout.item_room_manager);
      sKeys.put("layout/item_room_select_0", com.velrifen.icasa.R.layout.item_room_select);
      sKeys.put("layout/item_room_set_0", com.velrifen.icasa.R.layout.item_room_set);
      sKeys.put("layout/item_room_switch_0", com.velrifen.icasa.R.layout.item_room_switch);
      sKeys.put("layout/item_smart_0", com.velrifen.icasa.R.layout.item_smart);
      sKeys.put("layout/item_smart_add_0", com.velrifen.icasa.R.layout.item_smart_add);
      sKeys.put("layout/item_smart_adjust_panel_0", com.velrifen.icasa.R.layout.item_smart_adjust_panel);
      sKeys.put("layout/item_smart_create_0", com.velrifen.icasa.R.layout.item_smart_create);
      sKeys.put("layout/item_smart_manual_list_0", com.velrifen.icasa.R.layout.item_smart_manual_list);
      sKeys.put("layout/item_smart_panel_0", com.velrifen.icasa.R.layout.item_smart_panel);
      sKeys.put("layout/item_smart_week_0", com.velrifen.icasa.R.layout.item_smart_week);
      sKeys.put("layout/item_sound_setting_0", com.velrifen.icasa.R.layout.item_sound_setting);
      sKeys.put("layout/item_system_info_0", com.velrifen.icasa.R.layout.item_system_info);
      sKeys.put("layout/item_timezone_0", com.velrifen.icasa.R.layout.item_timezone);
      // This is the final pair. With it the map holds 111 keys but only 97 distinct values.
      sKeys.put("layout-land/popup_home_family_list_0", com.velrifen.icasa.R.layout.popup_home_family_list);
      sKeys.put("layout/popup_home_family_list_0", com.velrifen.icasa.R.layout.popup_home_family_list);
    }
  }
}
