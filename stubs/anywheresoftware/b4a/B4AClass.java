// Stand-in for the B4A runtime's class-module base, written from this app's callers.
package anywheresoftware.b4a;

public interface B4AClass {
    public abstract static class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getActivityBA() {
            return ba;
        }
    }
}
