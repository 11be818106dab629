package com.velrifen.icasa;

/**
 * Custom permission names, each prefixed with the package com.velrifen.icasa.
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.velrifen.icasa.permission.JPUSH_MESSAGE";
        public static final String PROCESS_PUSH_MSG = "com.velrifen.icasa.permission.PROCESS_PUSH_MSG";
    }
}
