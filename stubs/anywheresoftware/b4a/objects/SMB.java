// Stand-in for the B4A SMB library, written from this app's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class SMB {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void DownloadFile(BA ba, String url, String remoteFile, String localDir, String localFile) {
        throw new UnsupportedOperationException("SMB download comes with the APK update");
    }
}
