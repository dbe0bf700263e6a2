// Stand-in for the StringFunctions library (a B4A class with obfuscated member names), written
// from this app's callers: _vvv7 = Len, _vvvv5 = Mid (1-based), _vvvvvv5 = Split on a regex,
// _vvvvvvv6 = Val.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class stringfunctions {
    private static final Pattern NUMBER = Pattern.compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)");

    public String _initialize(BA ba) {
        return "";
    }

    public long _vvv7(String text) {
        return text.length();
    }

    public String _vvvv5(String text, int start, int length) {
        return text.substring(start - 1, start - 1 + length);
    }

    public List _vvvvvv5(String text, String delimiter) {
        List l = new List();
        l.Initialize();
        for (String s : Regex.Split(delimiter, text))
            l.Add(s);
        return l;
    }

    /** The number that the text starts with, 0 when it starts with none. */
    public double _vvvvvvv6(String text) {
        Matcher m = NUMBER.matcher(text.trim());
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }
}
