// Stand-in for EasyPermissions 2.x (support-library API; Maven Central serves only the AndroidX 3.0.0).
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/** Sends the user to the app's system settings to grant permanently denied permissions. */
public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Builder mBuilder;

    private AppSettingsDialog(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        Fragment fragment = mBuilder.mFragment;
        new AlertDialog.Builder(fragment.getContext())
                .setTitle(mBuilder.mTitle)
                .setMessage(mBuilder.mRationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", fragment.getContext().getPackageName(), null)),
                        DEFAULT_SETTINGS_REQ_CODE))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Fragment mFragment;
        private int mTitle;
        private int mRationale;

        public Builder(Fragment fragment) {
            mFragment = fragment;
        }

        public Builder setTitle(int title) {
            mTitle = title;
            return this;
        }

        public Builder setRationale(int rationale) {
            mRationale = rationale;
            return this;
        }

        /**
         * An unset title or rationale stays 0 here, where the library's build falls back to its
         * own default strings.
         */
        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
