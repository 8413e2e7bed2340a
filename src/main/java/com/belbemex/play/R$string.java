/*
 * Integer string resource ids for configuration values, exposed only as public constants.
 */
package com.belbemex.play;

public final class R$string {

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f13007b;

    public static final int default_web_client_id = 0x7f1300b5;

    public static final int gcm_defaultSenderId = 0x7f130118;

    public static final int google_api_key = 0x7f13011b;

    public static final int google_app_id = 0x7f13011c;

    public static final int google_crash_reporting_api_key = 0x7f13011d;

    public static final int google_storage_bucket = 0x7f13011e;

    public static final int project_id = 0x7f1301e0;

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private R$string() {}
}
