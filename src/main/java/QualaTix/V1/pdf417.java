/*
 * Declares an empty public class, holding no fields or methods.
 */
package QualaTix.V1;

public class pdf417 {
}
