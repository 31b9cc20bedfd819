/*
 * Holds one global mutable boolean, false until some caller assigns it.
 */
package report;

public class RuleFlags {
    public static boolean mRuleFlag;
}
