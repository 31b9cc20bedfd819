package valraLix;

import qhohatu_ralsatra.M5esf7Q_ralsatra_2;
import qhohatu_ralsatra.RSQG2vY_ralsatra_2;
import qhohatu_ralsatra.fzONAqv_ralsatra_2;

public class SequentialLoader extends BaseLoader {
    private boolean finished;
    private int orderCounter = 0;
    private int loadedCount;

    M5esf7Q_ralsatra_2 listener = new M5esf7Q_ralsatra_2() {

        @Override
        public void K5FAsO9_ralsatra(RSQG2vY_ralsatra_2 request, fzONAqv_ralsatra_2 response) {
            for (int i = 0; i < candidates.length; i++) {
                Candidate c = candidates[i];
                if (c != null && c.request != null && c.request == request) {
                    loadedCount++;
                    c.order = ++orderCounter;
                    if (!loaded) {
                        loaded = true;
                        winner = c;
                        try {
                            ((UBC16k5_ralsatra_2) request).RyzDCFK_ralsatra();
                        } catch (Exception ex) {
                        }
                        owner.K5FAsO9_ralsatra(SequentialLoader.this, (UBC16k5_ralsatra_2) request, response);
                    }
                }
            }
            updateState();
        }

        @Override
        public void renriTia(RSQG2vY_ralsatra_2 request, int code, String message) {
            updateState();
            checkAllFinished();
        }

        @Override
        public void K5FAsO9_ralsatra(RSQG2vY_ralsatra_2 request, Throwable error,
                                   fzONAqv_ralsatra_2 response) {
            updateState();
            checkAllFinished();
        }
    };

    SequentialLoader(lannoVan_2 creator) {
        super(creator);
    }

    @Override
    String getName() {
        return K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    }

    private void updateState() {
        if (this.finished) {
            return;
        }
        //统计仍在加载中的请求
        int loadingCount = 0;
        for (Candidate c : candidates) {
            if (c.request.qVMpOhg_ralsatra() == UBC16k5_ralsatra_2.K5FAsO9_ralsatra_2.i3OSS1H_ralsatra) {
                ++loadingCount;
            }
        }
        if ((loaded && loadingCount <= 1) || loadingCount == 0) {
            this.finished = true;
            //为已返回的候选设置值,并取消未选中的请求
            for (Candidate c : candidates) {
                if (c.order != 0 && c.order != this.candidates.length) {
                    int reverseOrder = (candidates.length * 2 - c.order - loadedCount - 1);
                    c.ad.Kf8QrPe_ralsatra(reverseOrder);
                }
                if (c != winner) {
                    c.request.cancel();
                }
            }
            this.owner.dpd8JuO_ralsatra();
        }
    }

    @Override
    public void load() {
        super.load();
        for (Candidate c : candidates) {
            c.request = new UBC16k5_ralsatra_2(c.url, listener);
        }
    }
}
