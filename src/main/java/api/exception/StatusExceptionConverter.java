package api.exception;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class StatusExceptionConverter implements StatusExceptionMapper {
    @Override // com.google.android.gms.common.api.internal.StatusExceptionMapper
    public final Exception getException(Status status) {
        int statusCode = status.getStatusCode();
        String message = status.getStatusMessage();
        // Code 8 produces a plain StatusException; every other code produces an ApiException.
        if (statusCode == CommonStatusCodes.INTERNAL_ERROR) {
            // Falls back to CommonStatusCodes.getStatusCodeString of the code when the status has
            // no message, since the message must not be empty.
            return new StatusException(message == null ? CommonStatusCodes.getStatusCodeString(statusCode) : message);
        }
        return new ApiException(message == null ? CommonStatusCodes.getStatusCodeString(statusCode) : message);
    }
}
