// Stand-in for the B4A runtime's File keywords, written from this app's callers. Maps are saved
// as B4A's text map (one key=value line each), lists as one item a line, in UTF-8.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirDefaultExternal() {
        return BA.applicationContext.getExternalFilesDir(null).toString();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS)) {
            try {
                BA.applicationContext.getAssets().open(fileName).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper o = new OutputStreamWrapper();
        o.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return o;
    }

    private static BufferedReader reader(String dir, String fileName) throws IOException {
        InputStream in = dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : new java.io.FileInputStream(new java.io.File(dir, fileName));
        return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    private static Writer writer(String dir, String fileName) throws IOException {
        return new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
    }

    public static List ReadList(String dir, String fileName) throws IOException {
        List l = new List();
        l.Initialize();
        try (BufferedReader r = reader(dir, fileName)) {
            for (String line = r.readLine(); line != null; line = r.readLine())
                l.Add(line);
        }
        return l;
    }

    public static void WriteList(String dir, String fileName, List list) throws IOException {
        try (Writer w = writer(dir, fileName)) {
            for (int i = 0; i < list.getSize(); i++)
                w.write(BA.ObjectToString(list.Get(i)) + "\n");
        }
    }

    /**
     * B4A's ReadMap follows the Java properties file format, but this stub only splits each line
     * at its first '=' and undoes its own backslash escapes. It skips lines with no '=' or with
     * '=' first.
     */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Map m = new Map();
        m.Initialize();
        try (BufferedReader r = reader(dir, fileName)) {
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                int eq = line.indexOf('=');
                if (eq > 0)
                    m.Put(unescape(line.substring(0, eq)), unescape(line.substring(eq + 1)));
            }
        }
        return m;
    }

    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        try (Writer w = writer(dir, fileName)) {
            for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
                w.write(escape(BA.ObjectToString(e.getKey())) + "=" + escape(BA.ObjectToString(e.getValue())) + "\n");
        }
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                if (n == 'n')
                    sb.append('\n');
                else if (n == 'r')
                    sb.append('\r');
                else
                    sb.append(n);
            } else
                sb.append(c);
        }
        return sb.toString();
    }
}
