// Stand-in for the native tunnel engine's auth answer (gomobile binding ivan.AuthResult): what the
// server said to "AUTH <username> <password>". Code 0 = accepted, 401 = refused, -1 = no answer.
package ivan;

public final class AuthResult {
    private final long code;
    private final String msg, userIp, serverIp;
    private final byte[] authBuf, switchBuf;

    AuthResult(long code, String msg, String userIp, String serverIp, byte[] authBuf, byte[] switchBuf) {
        this.code = code;
        this.msg = msg;
        this.userIp = userIp;
        this.serverIp = serverIp;
        this.authBuf = authBuf;
        this.switchBuf = switchBuf;
    }

    public long getCode() { return code; }
    public String getMsg() { return msg; }
    public String getUserIp() { return userIp; }
    public String getServerIp() { return serverIp; }
    public byte[] getAuthBuf() { return authBuf; }
    public byte[] getSwitchBuf() { return switchBuf; }

    @Override
    public String toString() {
        return "AuthResult{code=" + code + ", msg=" + msg + ", userIp=" + userIp + ", serverIp=" + serverIp + "}";
    }
}
