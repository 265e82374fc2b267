/*
 * StatusException subtype whose detail message passes through the same non-empty check.
 */
package api.exception;

public class ApiException extends StatusException {
    public ApiException(String str) {
        super(str);
    }
}
