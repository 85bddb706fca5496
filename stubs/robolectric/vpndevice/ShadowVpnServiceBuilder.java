// Stand-in for the tunnel device under Robolectric: a shadow of VpnService.Builder, named in
// src/test/resources/robolectric.properties (shadows=vpndevice.ShadowVpnServiceBuilder).
// Robolectric's Builder cannot make a device (addAddress/addRoute/addDnsServer need the Android-only
// InetAddress.parseNumericAddress, establish() returns null). This one records the configuration and
// establish() hands out one end of a real pipe as the tun descriptor, or null, as on Android, while
// VpnService.prepare still asks for the user's consent (ShadowVpnService.setPrepareResult).
package vpndevice;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    private static ShadowVpnServiceBuilder lastEstablished;

    @RealObject private VpnService.Builder realBuilder;
    private final List<String> addresses = new ArrayList<>(), routes = new ArrayList<>(), dnsServers = new ArrayList<>();
    private int mtu;
    private String session;
    private ParcelFileDescriptor device, peer;

    @Implementation
    protected VpnService.Builder setMtu(int mtu) {
        this.mtu = mtu;
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        addresses.add(address + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        routes.add(address + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        dnsServers.add(address);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder setSession(String session) {
        this.session = session;
        return realBuilder;
    }

    /** The device end is returned; the other end of the pipe stays here for a test to look at. */
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) return null;
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        device = pipe[0];
        peer = pipe[1];
        lastEstablished = this;
        return device;
    }

    public static ShadowVpnServiceBuilder getLastEstablished() { return lastEstablished; }

    public List<String> getAddresses() { return addresses; }

    public List<String> getRoutes() { return routes; }

    public List<String> getDnsServers() { return dnsServers; }

    public int getMtu() { return mtu; }

    public String getSession() { return session; }

    public ParcelFileDescriptor getDevice() { return device; }

    public ParcelFileDescriptor getPeer() { return peer; }

    @Resetter
    public static void reset() { lastEstablished = null; }
}
