// Stand-in for the B4A RandomAccessFile library's AsyncStreams, written from this app's callers:
// a reader thread raises <eventname>_newdata (bytes) on the main thread, then <eventname>_terminated
// when the other side closes or <eventname>_error on a read error; writes go out in order on a
// writer thread.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncStreams {
    private volatile boolean open;
    private InputStream in;
    private OutputStream out;
    private ExecutorService writer;

    public void Initialize(final BA ba, InputStream in, OutputStream out, String eventName) {
        Close();
        this.in = in;
        this.out = out;
        open = true;
        writer = Executors.newSingleThreadExecutor();
        final String prefix = eventName.toLowerCase(BA.cul);
        final String event = prefix + "_newdata";
        final InputStream input = in;
        new Thread(new Runnable() {
            public void run() {
                byte[] buffer = new byte[8192];
                try {
                    for (int n = input.read(buffer); n > 0; n = input.read(buffer))
                        raise(ba, input, null, event, (Object) Arrays.copyOf(buffer, n));
                    raise(ba, input, null, prefix + "_terminated");
                } catch (IOException e) {
                    raise(ba, input, e, prefix + "_error");
                }
            }
        }, "AsyncStreams " + eventName).start();
    }

    /**
     * Raises the event on the main thread, with the error as LastException, unless these streams
     * were closed or replaced first.
     */
    private void raise(final BA ba, final InputStream input, final Exception error, final String event,
            final Object... params) {
        BA.handler.post(new Runnable() {
            public void run() {
                if (open && input == AsyncStreams.this.in) {
                    if (error != null)
                        ba.setLastException(error);
                    ba.raiseEvent(AsyncStreams.this, event, params);
                }
            }
        });
    }

    public boolean Write(final byte[] data) {
        final OutputStream o = out;
        writer.execute(new Runnable() {
            public void run() {
                try {
                    // A failed write is dropped silently here, where the library raises
                    // <eventname>_error.
                    o.write(data);
                    o.flush();
                } catch (IOException e) {
                    // the stream is gone
                }
            }
        });
        // This always returns true, whereas the library returns false when its write queue is
        // full.
        return true;
    }

    public void Close() {
        if (!open)
            return;
        open = false;
        final InputStream i = in;
        final OutputStream o = out;
        writer.execute(new Runnable() {
            public void run() {
                try {
                    i.close();
                    o.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        });
        writer.shutdown();
    }
}
