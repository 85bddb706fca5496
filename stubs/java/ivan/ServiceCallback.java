// Stand-in for the native tunnel engine's service callback (gomobile binding ivan.ServiceCallback).
package ivan;

public interface ServiceCallback {
    void keepAliveRecv();

    void stopBegin();
}
