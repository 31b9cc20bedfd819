/*
 * Single-method callback that receives one string result.
 */
package VelreVel;

public interface StringCallback {
    void onResult(String result);
}
