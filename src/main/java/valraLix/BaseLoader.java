package valraLix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseLoader {
    protected final lannoVan_2 owner;
    protected boolean loaded = false;
    protected Candidate[] candidates;

    Candidate winner;

    BaseLoader(lannoVan_2 creator) {
        this.owner = creator;
    }

    abstract String getName();

    public void load() {
        String[] ids = this.owner.LK2Ript_ralsatra;
        List<Candidate> list = new ArrayList<>();
        for (String str : ids) {
            Candidate item = new Candidate();
            item.url = str;
            item.weight = this.owner.qDSNbL7_ralsatra(str);
            item.ad = this.owner.nBn9dsC_ralsatra(str);
            list.add(item);
        }
        // Higher weight first
        Collections.sort(list, new Comparator() {
            public int compare(Object obj, Object obj2) {
                return compareCandidates((Candidate) obj, (Candidate) obj2);
            }

            public int compareCandidates(Candidate candidate1, Candidate candidate2) {
                int result = candidate1.weight - candidate2.weight;
                if (result > 0) {
                    return -1;
                }
                if (result < 0) {
                    return 1;
                }
                return 0;
            }
        });
        this.candidates = new Candidate[ids.length];
        list.toArray(this.candidates);
    }

    protected void checkAllFinished() {
        int loadedOrFailed = 0;
        for (int i = 0; i < this.candidates.length; i++) {
            Candidate current = this.candidates[i];
            if (!(current == null || current.request == null || (current.request.qVMpOhg_ralsatra() != UBC16k5_ralsatra_2.K5FAsO9_ralsatra_2.lvFg0Y6_ralsatra && current.request.qVMpOhg_ralsatra() != UBC16k5_ralsatra_2.K5FAsO9_ralsatra_2.tvNY7uv_ralsatra))) {
                loadedOrFailed++;
            }
        }
        if (loadedOrFailed == this.candidates.length) {
            this.owner.K5FAsO9_ralsatra(this);
        }
    }

    class Candidate {
        public int rank;
        public lannoVan_2.K5FAsO9_ralsatra_2 ad;
        String url;
        UBC16k5_ralsatra_2 request;
        public int weight;
        public int order;

        Candidate() {
        }
    }
}
