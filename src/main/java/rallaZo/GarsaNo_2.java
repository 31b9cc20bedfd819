package rallaZo;

import report.Constants;
import report.EventReporter;

/** The analytics delegate that reports events through report.EventReporter. */
public class GarsaNo_2 implements velriMex_2 {
    private final EventReporter reporter = new EventReporter();

    public GarsaNo_2() {
        reporter.init();
    }

    @Override
    public void K5FAsO9_ralsatra(String name, tj1qFYV_ralsatra.lannoVan_2 item, boolean force) {
        reporter.enqueue(name, item);
    }

    @Override
    public void MfyH6ae_ralsatra() {
        reporter.sendFlushMessage(Constants.FLAG_ONE);
    }

    @Override
    public void onPause() {
        MfyH6ae_ralsatra();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void IbrOfRJ_ralsatra() {
        MfyH6ae_ralsatra();
    }

    @Override
    public void pFY2ioE_ralsatra() {
    }

    @Override
    public void lannoVan(boolean enabled) {
    }
}
