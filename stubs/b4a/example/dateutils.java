// Stand-in for the DateUtils code module: the app only declares fields of this type.
package b4a.example;

public class dateutils {
}
