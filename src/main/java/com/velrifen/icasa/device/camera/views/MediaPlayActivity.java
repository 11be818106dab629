/*
 * Hosts video playback in a single fragment container and chooses what to show from the TYPE
 * extra. Type 1 plays the given id live with the NVR catalog, and type 2 plays a recording. Type
 * 0, or a missing extra, looks up the device's channels and checks its remaining cloud flow. It
 * then plays a single channel live as IPC or lists several channels; with no flow left, a contact
 * dialog appears instead. Storage and microphone permissions are requested as the screen opens,
 * and every fragment is swapped into frame_content through changeFragment.
 */
package com.velrifen.icasa.device.camera.views;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogNavigation;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.device.camera.datas.CameraFlowGetData;
import com.velrifen.icasa.device.camera.infos.ChannelInfo;
import com.velrifen.icasa.device.camera.utils.GetDeviceCallBack;
import com.velrifen.icasa.device.camera.utils.LeChangeInstance;
import com.velrifen.icasa.device.camera.utils.PermissionHelper;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线视频和录像视播Activity
 */

public class MediaPlayActivity
        extends BaseDeviceActivity
        implements MediaPlayFragment.BackHandlerInterface,
        ActivityCompat.OnRequestPermissionsResultCallback
{
    // 单通道在线，点击直接播放
    public final static int             IS_VIDEO_ONLINE        = 1;
    // 录像回放
    public final static int             IS_VIDEO_REMOTE_RECORD = 2;
    // 多通道在线，点击出刷选List<String> resid
    public final static int             IS_VIDEO_DEFAULT       = 0;

    /**
     * Intent extra keys. LocalVideoActivity passes the same strings as literals, so renaming one
     * here means changing it there too.
     */
    public static final String          EXTRA_TYPE             = "TYPE";
    public static final String          EXTRA_RESID            = "RESID";
    public static final String          EXTRA_TITLE            =
            "TITLE";
    public static final String          EXTRA_CATALOG          =
            "CATALOG";
    /**
     * Catalog values for the online fragment: NVR when a type 1 intent opens a stream directly,
     * IPC for the single-channel result of a device lookup.
     */
    public static final String          CAMERA_IPC             = "IPC";
    public static final String          CAMERA_NVR             = "NVR";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_video);
        PermissionHelper.requestPermission(MediaPlayActivity.this,
                                           new String[] {
                                                   Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                   Manifest.permission.RECORD_AUDIO});
        int isVideoOnLine = getIntent().getIntExtra(EXTRA_TYPE, IS_VIDEO_DEFAULT);
        // Any nonzero type takes its title from the extras; a type other than 1 or 2 sets the
        // title but adds no fragment.
        if (isVideoOnLine != IS_VIDEO_DEFAULT)
        {
            String resid = getIntent().getStringExtra(EXTRA_RESID);
            initTopBar(getIntent().getStringExtra(EXTRA_TITLE));
            if (isVideoOnLine == IS_VIDEO_ONLINE)
            {
                startOnlineVideo(resid, CAMERA_NVR);
            }
            else if (isVideoOnLine == IS_VIDEO_REMOTE_RECORD)
            {
                startRecordVideo(resid);
            }
        }
        else
        {
            initTopBar();
            // This progress is dismissed when the device lookup succeeds, or replaced by an error
            // status when it fails.
            toastUtils.showProgress(R.string.toast_loading);
            getDeviceInfo();
        }
        
    }

    private void getCloudUsedFlow(List<ChannelInfo> list)
    {
        // The flow query uses the current family id and the first channel's device code;
        // getDeviceInfo calls this only with a non-empty list.
        CameraFlowGetData.Request.request(FamilyInfoManager.getInstance().getCurrentFamilyId(),
                                          list.get(0).getDeviceCode()
                , new CameraFlowGetData.Response<CameraFlowGetData>()
                                          {
                                              @Override
                                              protected void onSuccessRsp(CameraFlowGetData cameraFlowGetData)
                                              {
                                                  // A positive unused flow allows playback; zero or
                                                  // less ends the loading state and shows the contact
                                                  // dialog.
                                                  if (cameraFlowGetData.getUnUsedFlow() > 0)
                                                  {
                                                      if (list.size() == 1)
                                                      { // 一个设备
                                                          startOnlineVideo(list.get(0).getUuid(), CAMERA_IPC);
                                                      }
                                                      else
                                                      {   // 多个设备
                                                          startNvrList(list);
                                                      }
                                                  }
                                                  else
                                                  {
                                                      toastUtils.dismiss();
                                                      // 联系客服
                                                      notifyContactUs();
                                                  }
                                              }
                
                                              @Override
                                              protected void onFail(String errorMsg)
                                              {
                                                  // On failure no fragment is started, and the message
                                                  // is shown as an error status.
                                                  toastUtils.showErrorWithStatus(errorMsg);
                                              }
                                          });
    }
    
    /**
     * The left button does nothing beyond the dialog's own handling; the right button opens the
     * phone dialer.
     */
    private void notifyContactUs()
    {
        // 弹框提示，联系我们
        CommonDialog dialogAlert = new CommonDialog.Builder(this)
                .setTitle(R.string.contact_us)
                .setButtonRight(R.string.dial)
                .build();
        dialogAlert.setNavigation(new CommonDialogNavigation()
        {
            @Override
            public void onClickLeft()
            { // 取消
            }

            @Override
            public void onClickRight()
            {
                // 弹出拨号
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"));
                startActivity(intent); //启动意图
            }
        });
        dialogAlert.show(this);
    }

    private void getDeviceInfo()
    {
        // Looks up channels by the family admin's mobile number and the equipment's address. A
        // null or empty list ends with the progress dismissed and nothing shown.
        LeChangeInstance.getInstance().getDevice(FamilyInfoManager.getInstance().getAdminMobile()
                , equipment.getAddress(), new GetDeviceCallBack()
                                                 {
                                                     @Override
                                                     public void onSuccess(List<ChannelInfo> list)
                                                     {
                                                         toastUtils.dismiss();
                                                         if (list == null || list.size() == 0)
                                                             return;
                                                         getCloudUsedFlow(list);
                                                     }
                
                                                     @Override
                                                     public void onFailed(String msg)
                                                     {
                                                         Log.v("chin", "get lechange list error msg = " + msg);
                                                         toastUtils.showErrorWithStatus(msg);
                                                     }
                                                 });
    }
    
    private void startRecordVideo(String resid)
    {
        // Recorded playback needs only the resource id; no catalog is passed.
        MediaPlayFragment fragment = new MediaPlayBackFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_RESID, resid);
        fragment.setArguments(bundle);
        changeFragment(fragment, false);
    }
    
    private void startOnlineVideo(String resid, String catalog)
    {
        MediaPlayFragment fragment = new MediaPlayOnlineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_RESID, resid);
        bundle.putString(EXTRA_CATALOG, catalog);
        fragment.setArguments(bundle);
        changeFragment(fragment, false);
    }
    
    private void startNvrList(List<ChannelInfo> list)
    {

        // Passes the uuid of every channel, in lookup order, to the list fragment under the
        // "uuids" key.
        LechangeDeviceListFragment fragment = new LechangeDeviceListFragment();
        ArrayList<String> listUuid = new ArrayList<>();

        for (int i = 0; i < list.size(); i++)
        {
            listUuid.add(list.get(i).getUuid());
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("uuids", listUuid);
        fragment.setArguments(bundle);
        changeFragment(fragment,false);
    }

    /**
     * Replaces whatever is in frame_content; isReplace only decides whether the swap goes on the
     * back stack. Every call here passes false, so Back leaves the activity.
     * commitAllowingStateLoss lets a late asynchronous callback commit even after state was saved,
     * but that change is then not restored.
     */
    public void changeFragment(Fragment targetFragment, boolean isReplace)
    {
        if (isReplace)
        {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_content, targetFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
        else
        {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_content, targetFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void setSelectedFragment(MediaPlayFragment selectedFragment)
    {
    }
    
    public void toggleTitle(boolean visible)
    {
        // Shows or hides the activity's top bar through the base class.
        setTopBarVisible(visible);
    }
    
    
}
