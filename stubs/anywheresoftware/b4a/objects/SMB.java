// Stand-in for the B4A SMB library, written from this app's callers: jcifs-ng with guest access
// downloads on a background thread, and DownloadCompleted is raised on the main thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import jcifs.CIFSContext;
import jcifs.context.SingletonContext;
import jcifs.smb.SmbFile;

public class SMB {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Copies url + remoteFile to localDir/localFile, then raises <eventname>_downloadcompleted (url, remoteFile, success). */
    public void DownloadFile(final BA ba, final String url, final String remoteFile, final String localDir, final String localFile) {
        new Thread(new Runnable() {
            public void run() {
                boolean ok;
                try {
                    CIFSContext ctx = SingletonContext.getInstance().withGuestCrendentials();
                    try (SmbFile f = new SmbFile(url + remoteFile, ctx); InputStream in = f.getInputStream()) {
                        Files.copy(in, new java.io.File(localDir, localFile).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    ok = true;
                } catch (final Exception e) {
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
                        ba.raiseEvent(SMB.this, eventName + "_downloadcompleted", url, remoteFile, success);
                    }
                });
            }
        }, "SMB " + eventName).start();
    }
}
