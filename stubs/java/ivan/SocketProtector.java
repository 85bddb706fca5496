// Stand-in for the native tunnel engine's socket protector (gomobile binding ivan.SocketProtector).
package ivan;

public interface SocketProtector {
    void protectSocks(long fd);

    void iNetMonitor(String type, byte[] message);
}
