/*
 * Single-method callback that is handed an EventData result.
 */
package qVFO3sx_ralsatra;

import brareRel.EventData;

public interface ResultListener {
    void onResult(EventData event);
}
