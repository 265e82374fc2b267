package api.exception;

import com.google.android.gms.common.internal.Preconditions;

public class StatusException extends Exception {
    /**
     * Rejects an empty detail message through the Preconditions.checkNotEmpty check.
     */
    public StatusException(String str) {
        super(str);
        Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }
}
