/*
 * Declares an empty public class with no members at all.
 */
package QualaTix.V1;

public class qrcode {
}
