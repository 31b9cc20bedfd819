/*
 * Mutable pair of public string fields, a key and its value, both null until set.
 */
package brareRel;

public class KeyValue {

    public KeyValue() {

    }

    public String key;
    public String value;

}
