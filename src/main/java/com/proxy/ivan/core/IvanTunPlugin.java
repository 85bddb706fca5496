/*
 * Runs a VPN connection through the Ivan library. initConfig stores the config, service and
 * callback, so it must run before startProxy. startProxy runs SoTunThread, which authenticates,
 * builds and establishes the tun interface, passes its descriptor to the library, then starts four
 * loop threads: network read, tun read, keep-alive and heartbeat. The loops share the volatile
 * mRunning flag and exit once it is cleared, by stopPoxy or by the library's stopBegin callback.
 * Connect failures and stops report state 0 through mCallback.
 */
package com.proxy.ivan.core;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.proxy.ivan.AppProxyManager;
import com.proxy.ivan.IvanError;
import com.proxy.ivan.IvanService;

import ivan.AuthResult;
import ivan.BaseError;
import ivan.Ivan;
import ivan.ServiceCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class IvanTunPlugin implements IvanPlugin {
    private static final String LOG_TAG = "IvanTunPlugin";
    /**
     * Filled in as the connection proceeds: auth fills tunLocalIP, proxyIP, authBuf and switchBuf,
     * and setupNet or setupNetSwitch fills proxyLineIP.
     */
    IvanProxyCfg mProxyCfg;

    // ivan连接执行状态
    volatile boolean mRunning;

    // VPN对象，用于创建VPN网卡
    private WeakReference<IvanService> mSoService;

    // 连接服务器的线程
    private SoTunThread thread;

    // VPN网卡对象
    private ParcelFileDescriptor mTunInterface = null;

    // 启动 VPN 的状态
    private volatile boolean mRun;

    // 接收ivan的网络数据的线程
    private Thread mReadNetThread;

    // 接收ivan的虚拟网卡的线程
    private Thread mReadTunTread;

    // ivan的保活线程
    private Thread mKeepAliveThread;

    // 心跳包保活
    private Thread heartTunTread;

    // 连接状态监听
    private IvanCallback mCallback;

    /**
     * One shared instance that each connect failure overwrites, so the callback always receives
     * this same object with the latest code and message.
     */
    private IvanError ivanError;

    // 初始化各项目参数
    public IvanTunPlugin() {
        // The loop threads are created here so stopPoxy can interrupt them even before a
        // connection has started them; a later connection makes new ones, as a thread starts once.
        this.ivanError = new IvanError();
        this.mReadNetThread = new SoReadNetThread();
        this.mReadTunTread = new SoReadTunTread();
        this.mKeepAliveThread = new SoKeepAliveThread();
        this.heartTunTread = new HeartTunTread();
    }

    @Override
    public void initConfig(IvanProxyCfg cfg, IvanService ivanService, IvanCallback ivanCallback) {
        // Held weakly, so the plugin does not keep the service reachable; setupTunBuilder calls
        // get() on it.
        this.mSoService = new WeakReference<>(ivanService);
        this.mCallback = ivanCallback;
        this.mProxyCfg = cfg;
        try {
            // A failure here is only logged and setup continues.
            Ivan.setSID(mProxyCfg.sessionID);
        } catch (Exception e) {
            IvanLogUtil.print(e.getMessage());
        }
        Ivan.setServiceCallback(new ServiceCallback() {
            @Override
            public void keepAliveRecv() {

            }

            @Override
            public void stopBegin() {
                // Ends the loop threads from the library side without going through stopPoxy; mRun
                // is left unchanged.
                mRunning = false;
            }
        });
    }

    /**
     * 更新 VPN 状态
     */
    @Override
    public void updateConnectState(int state, IvanError err) {
        // Without a callback from initConfig, state changes are dropped.
        if (mCallback != null) {
            mCallback.updateState(state, err);
        }
    }

    /**
     * 启动VPN服务
     */
    @Override
    public void startProxy() {
        // Set before the thread starts, so SoTunThread's check after auth sees it; stopPoxy clears
        // it to abandon a connect in progress.
        mRun = true;
        // A Thread can start only once, so a never-started thread is reused and any other one is
        // replaced.
        if (thread != null && thread.getState() == Thread.State.NEW) {
            thread.start();
        } else {
            thread = new SoTunThread();
            thread.start();
        }
    }

    /**
     * 关闭vpn
     */
    @Override
    public void stopPoxy() {
        try {
            // Flags go false before the interrupts, so a loop that wakes rechecks mRunning and
            // exits.
            this.mRunning = false;
            this.mRun = false;
            this.thread.interrupt();
            this.mReadNetThread.interrupt();
            this.mReadTunTread.interrupt();
            this.mKeepAliveThread.interrupt();
            this.heartTunTread.interrupt();

            // When the config is marked as errored, the library stop and tun close are skipped.
            if (!mProxyCfg.isError) {
                Ivan.stopProxy();

                try {
                    this.mTunInterface.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    IvanLogUtil.print(e.getMessage());
                }
            }
        } catch (Exception e) {
            IvanLogUtil.print(e.getMessage());
        }
        // Reported even when an exception above cut the stop short.
        updateConnectState(0, null);
    }

    @Override
    public void switchPoxy() {
        // Runs on its own thread, so the caller does not wait for setupNetSwitch.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the switchBuf from the last auth; the result replaces proxyLineIP.
                    mProxyCfg.proxyLineIP = Ivan.setupNetSwitch(mProxyCfg.serverAddr, mProxyCfg.switchBuf);
                    IvanLogUtil.print("SWITCHIP:::" + mProxyCfg.proxyLineIP);
                } catch (Exception e) {
                    IvanLogUtil.print(e.getMessage());
                    updateConnectState(0, new IvanError(-1, "连接服务器失败"));
                }
            }
        }).start();
    }

    /**
     * 设置 VPN 的参数
     *
     * @return Builder 建造者
     */
    private VpnService.Builder setupTunBuilder() {
        // 创建 VPN builder
        VpnService.Builder builder = mSoService.get().newBuilder();
        builder.setMtu(mProxyCfg.tunMtu);//设置最大传输单元

        // 把所有流量导入全局路由
        builder.addAddress(mProxyCfg.tunLocalIP, 16);
        // A /0 route sends all IPv4 traffic into the tun, on an address from auth with a /16
        // prefix.
        builder.addRoute("0.0.0.0", 0);

        // Per-app allow and deny lists need API 21 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A non-empty app list turns the VPN into an allow-list of this app's own package plus
            // each listed package. A package that fails is skipped alone.
            if (AppProxyManager.Instance.proxyAppInfo.size() > 0) {
                try {
                    builder.addAllowedApplication(mSoService.get().getPackageName());
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(VpnService.class.getSimpleName(), e.getMessage());
                }

                for (AppInfo pkg : AppProxyManager.Instance.proxyAppInfo) {
                    try {
                        builder.addAllowedApplication(pkg.getPkgName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A comma-separated list, e.g. "a.b, c.d" gives "a.b" and "c.d" after trim. One try
            // wraps the whole loop, so the first failure skips the remaining entries.
            if (!TextUtils.equals(mProxyCfg.disAllowPackages, "")) {
                try {
                    for (String item : mProxyCfg.disAllowPackages.split(",")) {
                        builder.addDisallowedApplication(item.trim());
                    }
                } catch (Exception e) {
                    Log.e("EEE", e.getMessage());
                }
            }
        }

        // 设置 DNS
        builder.addDnsServer(mProxyCfg.tunDnsServer);

        // The session name is the label the system shows for this VPN.
        builder.setSession(IvanAppUtil.getAppName());

        return builder;
    }

    @Override
    public void reconnect() {

    }

    /**
     * Steps run in a fixed order, each needing the one before it: auth, tun build, setupNet,
     * setupTun, then the loop threads. The first failure reports state 0 and returns.
     */
    private class SoTunThread extends Thread {
        @Override
        public void run() {

            AuthResult authResult = Ivan.clientReqAuth(mProxyCfg.serverAddr);
            Log.e(LOG_TAG, authResult.toString());
            // If stopPoxy ran during auth, the thread quits silently before touching the tun.
            if (!mRun) {
                return;
            }

            // Codes 0 and 1 both count as success. For example, code 5 goes to the callback with
            // the server's message.
            if (authResult.getCode() != 0 && authResult.getCode() != 1) {
                ivanError.setCode((int) authResult.getCode());
                ivanError.setMsg(authResult.getMsg());

                updateConnectState(0, ivanError);
                return;
            }

            mProxyCfg.tunLocalIP = authResult.getUserIp();
            mProxyCfg.proxyIP = authResult.getServerIp();
            mProxyCfg.authBuf = authResult.getAuthBuf();
            mProxyCfg.switchBuf = authResult.getSwitchBuf();

            VpnService.Builder builder = setupTunBuilder();
            try {
                // A null result from establish is treated as a failure too.
                mTunInterface = builder.establish();
                // establish gives null when the app is not (or no longer) prepared for VPN.
                if (mTunInterface == null) throw new IOException("not prepared");
            } catch (Exception e) {
                ivanError.setCode(-1);
                ivanError.setMsg("网卡创建失败");

                updateConnectState(0, ivanError);
                return;
            }

            try {
                // Needs authBuf from auth. On failure the tun is closed, so no established
                // interface is left open.
                mProxyCfg.proxyLineIP = Ivan.setupNet(mProxyCfg.serverAddr, mProxyCfg.authBuf);

                IvanLogUtil.print("IP:::" + mProxyCfg.proxyLineIP);
            } catch (Exception e) {
                IvanLogUtil.print(e.getMessage());
                try {
                    mTunInterface.close();
                } catch (IOException ev) {
                    ev.printStackTrace();
                    IvanLogUtil.print(ev.getMessage());
                }

                ivanError.setCode(-1);
                ivanError.setMsg("连接服务器失败");

                updateConnectState(0, ivanError);
                return;
            }

            try {
                // The library gets the raw descriptor, while this class keeps the
                // ParcelFileDescriptor that stopPoxy closes.
                Ivan.setupTun(mTunInterface.getFd());
            } catch (Exception e) {
                IvanLogUtil.print(e.getMessage());
                try {
                    mTunInterface.close();
                } catch (IOException ev) {
                    ev.printStackTrace();
                    IvanLogUtil.print(ev.getMessage());
                }
                ivanError.setCode(-1);
                ivanError.setMsg("网卡设置失败");

                updateConnectState(0, ivanError);
                return;
            }

            try {
                // Must precede the starts, or each loop's while condition would be false and it
                // would exit at once.
                mRunning = true;
                Ivan.setConnectState(1);

                // The threads made in the constructor are used if never started; after a previous
                // run they are recreated.
                if (mReadNetThread == null || mReadNetThread.getState() != Thread.State.NEW) {
                    mReadNetThread = new SoReadNetThread();
                }
                mReadNetThread.start();

                if (mReadTunTread == null || mReadTunTread.getState() != Thread.State.NEW) {
                    mReadTunTread = new SoReadTunTread();
                }
                mReadTunTread.start();

                if (mKeepAliveThread == null || mKeepAliveThread.getState() != Thread.State.NEW) {
                    mKeepAliveThread = new SoKeepAliveThread();
                }
                mKeepAliveThread.start();

                if (heartTunTread == null || heartTunTread.getState() != Thread.State.NEW) {
                    heartTunTread = new HeartTunTread();
                }
                heartTunTread.start();
            } catch (Exception e) {
                IvanLogUtil.print(e.getMessage());

                // Undoes this step: loops told to stop, tun closed, library state reset, and the
                // exception message reported with code 3008.
                mRunning = false;
                try {
                    mTunInterface.close();
                } catch (IOException ev) {
                    ev.printStackTrace();
                    IvanLogUtil.print(ev.getMessage());
                }

                Ivan.setConnectState(0);
                ivanError.setCode(3008);
                ivanError.setMsg(e.getMessage());

                updateConnectState(0, ivanError);
            }

        }
    }

    // 从服务器中读取到的数据处理后写入到 VPN 网卡中
    private class SoReadNetThread extends Thread {
        @Override
        public void run() {
            IvanLogUtil.print("SoReadNetThread Start");
            // Ends when readNet returns code 0 or mRunning goes false. Other codes are logged and
            // the call retried, and exceptions are printed and the loop continues.
            while (mRunning) {
                try {

                    // 读取网络数据到VPN接口
                    BaseError res = Ivan.readNet();

                    // 停止运行或返回成功时结束循环
                    if (!mRunning || res.getCode() == 0) {
                        return;
                    }

                    IvanLogUtil.print(res.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    // 用于读取 VPN 网卡的数据写入到服务器中的线程
    private class SoReadTunTread extends Thread {
        @Override
        public void run() {
            IvanLogUtil.print("SoReadTunTread Start");
            // Same exit rules as the network reader, applied to readTun.
            while (mRunning) {
                try {
                    BaseError res = Ivan.readTun();

                    // 停止运行或返回成功时结束循环
                    if (!mRunning || res.getCode() == 0) {
                        return;
                    }

                    IvanLogUtil.print(res.getMsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ivan的保活线程
    private class SoKeepAliveThread extends Thread {
        @Override
        public void run() {
            IvanLogUtil.print("SoKeepAliveThread Start");
            // There is no sleep here between calls. A nonzero result is only logged and the loop
            // keeps running.
            while (mRunning) {
                try {
                    BaseError res = Ivan.sendKeepAlive();
                    if (!mRunning) {
                        return;
                    }

                    if (res.getCode() != 0) {
                        IvanLogUtil.print(res.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 心跳线程
    private class HeartTunTread extends Thread {
        @Override
        public void run() {
            IvanLogUtil.print("SoReadTunTread Start");
            // Code 0 calls reconnect. Code 200 calls stopPoxy, which clears mRunning, so the next
            // check ends this loop. Any other code is logged.
            while (mRunning) {
                try {
                    BaseError res = Ivan.heartBeat();
                    if (!mRunning) {
                        return;
                    }
                    if (res.getCode() == 0) {
                        reconnect();
                    } else if (res.getCode() == 200) {
                        stopPoxy();
                    } else {
                        // 打印错误信息
                        IvanLogUtil.print(res.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
