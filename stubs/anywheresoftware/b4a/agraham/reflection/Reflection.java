// Stand-in for agraham's Reflection library, written from this app's callers: calls a method
// of Target by name, with parameter types given by name ("java.lang.int" is the primitive int).
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        // Unlike the library, no primitive but int is known here.
        Class<?> c = typeOf(type);
        Object value = c == int.class ? Integer.valueOf(arg) : arg;
        return Target.getClass().getMethod(method, c).invoke(Target, value);
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = typeOf(types[i]);
        return Target.getClass().getMethod(method, classes).invoke(Target, args);
    }

    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        if (name.equals("java.lang.int"))
            return int.class;
        return Class.forName(name);
    }
}
