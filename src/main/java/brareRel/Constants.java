/*
 * Empty class with no fields or methods, so it declares nothing to use.
 */
package brareRel;

public class Constants {
}
