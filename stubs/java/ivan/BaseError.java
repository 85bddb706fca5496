// Stand-in for the native tunnel engine's loop result (gomobile binding ivan.BaseError):
// code 0 = done/ok, 200 = the server ended the session, other codes = a failure worth logging.
package ivan;

public final class BaseError {
    private final long code;
    private final String msg;

    BaseError(long code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public long getCode() { return code; }
    public String getMsg() { return msg; }
}
