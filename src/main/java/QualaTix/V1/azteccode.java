/*
 * Declares an empty public class with no fields or methods.
 */
package QualaTix.V1;

public class azteccode {
}
