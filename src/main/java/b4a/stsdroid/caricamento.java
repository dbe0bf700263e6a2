/*
 * Declares an empty public class, without any fields or methods.
 */
package b4a.stsdroid;

public class caricamento {
}
