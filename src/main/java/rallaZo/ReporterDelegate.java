/*
 * Adapts the EventDelegate calls onto one EventReporter, which is created and initialised when the
 * delegate is built. Every event is queued through enqueue. Flush, pause and retry reset all send
 * the same flush message. The force flag, resume, timer restarts and enabling have no effect here.
 */
package rallaZo;

import report.Constants;
import report.EventReporter;

/** The analytics delegate that reports events through report.EventReporter. */
public class ReporterDelegate implements EventDelegate {
    private final EventReporter reporter = new EventReporter();

    public ReporterDelegate() {
        reporter.init();
    }

    @Override
    public void trackEvent(String name, tj1qFYV_ralsatra.JsonItem item, boolean force) {
        reporter.enqueue(name, item);
    }

    @Override
    public void flush() {
        reporter.sendFlushMessage(Constants.FLUSH_MESSAGE);
    }

    @Override
    public void onPause() {
        flush();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void resetRetryAndSync() {
        flush();
    }

    @Override
    public void restartTimer() {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }
}
