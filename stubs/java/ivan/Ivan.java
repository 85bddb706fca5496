// Stand-in for the native tunnel engine (gomobile binding ivan.Ivan; the engine itself is outside
// code that can't be had). It keeps a session with the VPN port of the server named by the caller:
// TCP, UTF-8 lines, "AUTH <username> <password>" answered by "OK <exitIp>" or "ERR <message>", then
// "PING"/"PONG" until the socket is closed. It moves no packets: the loops only block until stop.
package ivan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The static setters only store values in volatile fields that clientReqAuth and the loops read
 * later, so username and password must be set before clientReqAuth. clientReqAuth closes any
 * earlier session, opens a new one and returns the bytes of the server's "OK" line as the token;
 * setupNet and setupNetSwitch succeed only when that token comes back with the same address. The
 * session's two latches link the loops: close() releases both, so readTun and sendKeepAlive return
 * at once. readNet releases only ended, when the server closes the socket, and heartBeat then
 * returns 200 unless stop was also released. setConnectState and stopProxy send their states to
 * the state listener.
 */
public abstract class Ivan {
    private static final int TIMEOUT_MS = 10000;
    private static final long PING_MS = 5000;

    private static volatile String serverAddr, username, password, dnsAddr, sid;
    private static volatile long connectMode, tunFd = -1;
    private static volatile boolean logOpen;
    private static volatile SocketProtector protector;
    private static volatile StateListener stateListener;
    private static volatile ServiceCallback serviceCallback;
    private static volatile Session session;

    private static final class Session {
        final String addr, exitIp;
        final byte[] token;
        final Socket socket;
        final BufferedReader in;
        final Writer out;
        final CountDownLatch stop = new CountDownLatch(1), ended = new CountDownLatch(1);

        Session(String addr, Socket socket, BufferedReader in, Writer out, String verdict) {
            this.addr = addr;
            this.socket = socket;
            this.in = in;
            this.out = out;
            this.exitIp = verdict.substring(3).trim();
            this.token = verdict.getBytes(StandardCharsets.UTF_8);
        }

        synchronized void send(String line) throws IOException {
            out.write(line + "\n");
            out.flush();
        }

        boolean stopped() {
            return stop.getCount() == 0;
        }

        void close() {
            stop.countDown();
            ended.countDown();
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static long getVersionCode() { return 1; }

    public static void initSdk() { }

    public static void protectConnections(SocketProtector p) { protector = p; }

    public static void setConnectListener(StateListener l) { stateListener = l; }

    public static void setServiceCallback(ServiceCallback c) { serviceCallback = c; }

    public static void setServerAddr(String addr) { serverAddr = addr; }

    public static void setUsername(String name) { username = name; }

    public static void setPassword(String pwd) { password = pwd; }

    public static void setDNSAddr(String addr) { dnsAddr = addr; }

    public static void setConnectMode(long mode) { connectMode = mode; }

    public static void setLogOpen(boolean open) { logOpen = open; }

    public static void setSID(String id) { sid = id; }

    /** Connects to addr ("host:port") and checks the username and password set before. */
    public static AuthResult clientReqAuth(String addr) {
        Session old = session;
        if (old != null) old.close();
        Socket socket = new Socket();
        try {
            int colon = addr.lastIndexOf(':');
            socket.connect(new InetSocketAddress(addr.substring(0, colon), Integer.parseInt(addr.substring(colon + 1))), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            out.write("AUTH " + username + " " + password + "\n");
            out.flush();
            String verdict = in.readLine();
            if (verdict == null) throw new IOException("connection closed by " + addr);
            if (!verdict.startsWith("OK ")) {
                socket.close();
                return new AuthResult(401, verdict.startsWith("ERR ") ? verdict.substring(4) : verdict, null, null, null, null);
            }
            socket.setSoTimeout(0);
            Session s = new Session(addr, socket, in, out, verdict);
            session = s;
            log("authenticated at " + addr + ", exit " + s.exitIp);
            return new AuthResult(0, "OK", socket.getLocalAddress().getHostAddress(), socket.getInetAddress().getHostAddress(),
                    s.token, s.token.clone());
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return new AuthResult(-1, e.getMessage() != null ? e.getMessage() : e.toString(), null, null, null, null);
        }
    }

    /** Returns the exit address the server reported, for the session that authBuf came from. */
    public static String setupNet(String addr, byte[] authBuf) throws Exception {
        return current(addr, authBuf).exitIp;
    }

    public static String setupNetSwitch(String addr, byte[] switchBuf) throws Exception {
        return current(addr, switchBuf).exitIp;
    }

    private static Session current(String addr, byte[] buf) throws Exception {
        Session s = session;
        if (s == null || s.stopped() || !s.addr.equals(addr) || !Arrays.equals(s.token, buf)) {
            throw new Exception("no authenticated session with " + addr);
        }
        return s;
    }

    public static void setupTun(long fd) throws Exception {
        if (fd < 0) throw new Exception("invalid tun descriptor " + fd);
        tunFd = fd;
    }

    /** 1: the tunnel is up, reported as state 2 while the session lasts; other values end it (state 0). */
    public static void setConnectState(long state) {
        Session s = session;
        if (state == 1) {
            if (s != null && !s.stopped()) report(2, 0, "connected");
            return;
        }
        if (s != null) s.close();
        report(0, 0, "");
    }

    /** Reads the server's lines until the session ends. */
    public static BaseError readNet() {
        Session s = session;
        if (s == null) return new BaseError(0, "no session");
        try {
            for (String line; (line = s.in.readLine()) != null; ) {
                ServiceCallback cb = serviceCallback;
                if ("PONG".equals(line.trim()) && cb != null) cb.keepAliveRecv();
            }
        } catch (IOException e) {
            log(e.toString());
        }
        s.ended.countDown();
        return new BaseError(0, "session ended");
    }

    /** No packets are moved: blocks until the session is stopped. */
    public static BaseError readTun() {
        Session s = session;
        if (s != null) await(s.stop, Long.MAX_VALUE);
        return new BaseError(0, "stopped");
    }

    public static BaseError sendKeepAlive() {
        Session s = session;
        if (s == null || await(s.stop, PING_MS)) return new BaseError(0, "stopped");
        try {
            s.send("PING");
            return new BaseError(0, "PING");
        } catch (IOException e) {
            return new BaseError(-1, e.toString());
        }
    }

    /** 200 once the server has closed the session. */
    public static BaseError heartBeat() {
        Session s = session;
        if (s == null) return new BaseError(0, "stopped");
        if (!await(s.ended, PING_MS) || s.stopped()) return new BaseError(0, "alive");
        return new BaseError(200, "session closed by the server");
    }

    public static void stopProxy() {
        ServiceCallback cb = serviceCallback;
        if (cb != null) cb.stopBegin();
        Session s = session;
        if (s != null) s.close();
        tunFd = -1;
        report(0, 0, "");
    }

    private static boolean await(CountDownLatch latch, long ms) {
        try {
            return latch.await(ms, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return true;
        }
    }

    private static void report(long state, long code, String msg) {
        StateListener l = stateListener;
        if (l != null) l.updateConnect(state, code, msg);
    }

    private static void log(String msg) {
        if (logOpen) System.out.println("ivan: " + msg);
    }
}
