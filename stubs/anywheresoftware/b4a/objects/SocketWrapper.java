// Stand-in for the B4A runtime's Socket and ServerSocket, written from this app's callers:
// real java.net sockets on background threads, whose events (Connected, NewConnection) are
// raised on the main thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

public class SocketWrapper {
    private volatile Socket socket;
    private String eventName;

    public void Initialize(String eventName) {
        Close();
        this.eventName = eventName.toLowerCase(BA.cul);
        socket = new Socket();
    }

    /** Connects on a background thread, then raises <eventname>_connected (success). */
    public void Connect(final BA ba, final String host, final int port, final int timeout) {
        final Socket s = socket;
        new Thread(new Runnable() {
            public void run() {
                boolean ok;
                try {
                    s.connect(new InetSocketAddress(host, port), timeout);
                    ok = true;
                } catch (final IOException e) {
                    ok = false;
                    BA.handler.post(new Runnable() {
                        public void run() {
                            ba.setLastException(e);
                        }
                    });
                }
                final boolean success = ok;
                BA.handler.post(new Runnable() {
                    public void run() {
                        ba.raiseEvent(SocketWrapper.this, eventName + "_connected", success);
                    }
                });
            }
        }, "Socket " + eventName).start();
    }

    public boolean getConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void Close() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public static class ServerSocketWrapper {
        private ServerSocket server;
        private BA ba;
        private String eventName;
        private volatile boolean listening;

        public void Initialize(BA ba, int port, String eventName) throws IOException {
            Close();
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(port));
        }

        /** Waits on a background thread for one connection, then raises <eventname>_newconnection. */
        public void Listen() {
            if (listening)
                return;
            listening = true;
            final ServerSocket ss = server;
            new Thread(new Runnable() {
                public void run() {
                    Socket accepted = null;
                    IOException error = null;
                    try {
                        accepted = ss.accept();
                    } catch (IOException e) {
                        error = e;
                    }
                    final Socket s = accepted;
                    final IOException e = error;
                    BA.handler.post(new Runnable() {
                        public void run() {
                            if (ss != server)
                                return;
                            listening = false;
                            if (ss.isClosed() && s == null)
                                return;
                            SocketWrapper sw = new SocketWrapper();
                            sw.socket = s;
                            if (e != null)
                                ba.setLastException(e);
                            ba.raiseEvent(ServerSocketWrapper.this, eventName + "_newconnection", s != null, sw);
                        }
                    });
                }
            }, "ServerSocket " + eventName).start();
        }

        /** The first IPv4 address of this device that is not the loopback. */
        public String GetMyIP() throws IOException {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (a instanceof Inet4Address && !a.isLoopbackAddress())
                        return a.getHostAddress();
            return "127.0.0.1";
        }

        public void Close() throws IOException {
            if (server != null)
                server.close();
            listening = false;
        }
    }
}
