/*
 * Declares a single boolean check, validateEmptyString, for implementers to define.
 */
package weldevik.speedq.whatever;

public interface StringValidate {
    boolean validateEmptyString();
}
