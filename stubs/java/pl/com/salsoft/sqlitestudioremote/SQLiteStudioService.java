package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;

/**
 * Stand-in for SQLiteStudioRemote (pl.com.salsoft.sqlitestudioremote): the debug service that lets the desktop
 * SQLiteStudio browse the app's databases; here it opens no port.
 */
public class SQLiteStudioService {
    private static final SQLiteStudioService INSTANCE = new SQLiteStudioService();

    public static SQLiteStudioService instance() {
        return INSTANCE;
    }

    public void start(Context context) {
    }

    /**
     * Empty like start, where the library's stop shuts down its listener.
     */
    public void stop() {
    }
}
