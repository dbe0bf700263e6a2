/*
 * Declares an empty public class that has no fields or methods.
 */
package QualaTix.V1;

public class code39 {
}
