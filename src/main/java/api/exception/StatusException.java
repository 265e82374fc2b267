package api.exception;

import com.google.android.gms.common.internal.r_2;

public class StatusException extends Exception {
    /**
     * Rejects an empty detail message through the r_2.f check.
     */
    public StatusException(String str) {
        super(str);
        r_2.f("Detail message must not be empty", str);
    }
}
