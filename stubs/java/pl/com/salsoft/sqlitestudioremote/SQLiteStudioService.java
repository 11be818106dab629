package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;

/**
 * Stand-in for SQLiteStudioRemote (pl.com.salsoft.sqlitestudioremote): the debug service that lets the desktop
 * SQLiteStudio browse the app's databases; here it only keeps whether it runs and for which context (no port).
 */
public class SQLiteStudioService {
    private static final SQLiteStudioService INSTANCE = new SQLiteStudioService();
    private Context mContext;

    public static SQLiteStudioService instance() {
        return INSTANCE;
    }

    public void start(Context context) {
        mContext = context.getApplicationContext();
    }

    public void stop() {
        mContext = null;
    }

    public boolean isRunning() {
        return mContext != null;
    }
}
