// Stand-in for the B4A Phone library, written from this app's callers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Phone {
    public static void SendBroadcastIntent(Intent intent) {
        BA.applicationContext.sendBroadcast(intent);
    }

    public void SetScreenOrientation(BA ba, int orientation) {
        ba.currentActivity().setRequestedOrientation(orientation);
    }

    /** Runs the command and waits for it; its output goes to stdOut and stdErr when given. */
    public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = command;
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(stdErr == null).start();
        String out = read(p.getInputStream());
        String err = stdErr == null ? "" : read(p.getErrorStream());
        int code = p.waitFor();
        if (stdOut != null)
            stdOut.append(out);
        if (stdErr != null)
            stdErr.append(err);
        return code;
    }

    private static String read(InputStream in) throws Exception {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    public static class PhoneVibrate {
        public void Vibrate(BA ba, long milliseconds) {
            ((Vibrator) BA.applicationContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
        }
    }
}
