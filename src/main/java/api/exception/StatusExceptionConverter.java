package api.exception;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.internal.t_2;

import keep.KeepMarker;

@KeepMarker
public class StatusExceptionConverter implements t_2 {
    @Override // com.google.android.gms.common.api.internal.t_2
    public final Exception a(Status status) {
        // The same field, e, serves as both the branch code and the message lookup code.
        int statusCode = status.e;
        int messageCode = status.e;
        String message = status.f;
        // Code 8 produces a plain StatusException; every other code produces an ApiException.
        if (statusCode == 8) {
            // Falls back to f_2.a of the code when the status has no message, since the message
            // must not be empty.
            return new StatusException(message == null ? f_2.a(messageCode) : message);
        }
        return new ApiException(message == null ? f_2.a(messageCode) : message);
    }
}
