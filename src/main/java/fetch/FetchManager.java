/*
 * Chooses, for each call to fetch, how a list of URLs is raced, and keeps a stored per-URL history
 * of weights that decides the order of those races. The first fetch uses SerialFetcher, as does
 * any fetch more than five minutes after the last reset; other fetches use StaggeredFetcher. Each
 * fetcher sorts the URLs by totalWeight, takes a fresh Sample per URL from addSample, later sets
 * weights on those samples and calls saveSamples. Results come back through onFetched or onFailed,
 * which pass them to the Callback only when the caller is still the active fetcher.
 */
package fetch;

import androidx.collection.ArrayMap;

import com.appsflyer.SdkContext;
import com.appsflyer.Logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.Result;
import rallaZo.AppUtils;

/**
 * 这个类专门控制数据的请求
 * 分为Serial和Staggered两种
 * Serial一次请求所有url
 * 取第一条返回的结果
 * Staggered按递增的间隔逐个发送
 * 第一条返回则停止所有发送
 */
public class FetchManager {

    /**
     * After this window, fetch goes back to SerialFetcher and starts a new window from the current
     * time.
     */
    private static final long RESET_INTERVAL_MS = 5 * 60 * 1000L;
    /**
     * Cap per URL: addSample drops the oldest sample once a list passes ten entries, so
     * totalWeight sums at most the last ten runs.
     */
    private static final int MAX_SAMPLES = 10;

    /**
     * Set in the constructor and again each time fetch resets to a serial run.
     */
    private long lastReset = 0;
    private static FetchManager instance;

    //单例化
    public static FetchManager getInstance() {
        // Created on first call; later calls return the same instance with its firstRun, lastReset
        // and active fetcher.
        if ( instance == null ) {
            instance = new FetchManager();
        }
        return instance;
    }

    public void init() {
    }

    private static String TAG = "";
    // the stored weights are written and read back under this one key
    private static final String SAMPLES_KEY = Strings.Decoder.decode(new byte[]{}, "");

    static {
        // TAG is assigned here and used only as the log tag in onFetched.
        TAG = Strings.Decoder.decode(new byte[]{}, "");
    }

    protected FetchManager(){
        // Samples are static, so storage is read only while the map is still empty, e.g. for the
        // first instance.
        lastReset = System.currentTimeMillis();
        if (samples.isEmpty()) {
            loadSamples();
        }
    }

    //是否第一次请求
    private boolean firstRun = true;
    private Callback callback;
    private Fetcher activeFetcher;
    public static class Sample{
        public int weight;
        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
    // one set of weights, shared by the links that race their URLs (one FetchManager each)
    private static final Map<String, List<Sample>> samples = new ArrayMap<String, List<Sample>>();

    //总权重
    public int totalWeight(String url){
        // Returns 0 for a URL with no history and skips null entries, so a list of weights 3, 0
        // and 2 gives 5.
        if(!samples.containsKey(url))return 0;
        List<Sample> l = samples.get(url);
        if(l==null)return 0;
        int weightSum = 0;
        for(Sample s :l){
            if(s==null)continue;
            weightSum += s.weight;
        }
        return weightSum;
    }

    private void loadSamples() {
        // The whole map is stored as one JSON object under SAMPLES_KEY, each URL mapping to an
        // array of weights, oldest first.
        String samplesJson = AppUtils.getByKey(SdkContext.getContext(), SAMPLES_KEY, "");

        try {
            // If the stored text is not a JSON object this throws, the exception is printed and no
            // entries are added.
            JSONObject obj = new JSONObject(samplesJson);
            Iterator<String> iterators = obj.keys();
            while ( iterators.hasNext() ) {
                String url = iterators.next();
                List<Sample> list = new LinkedList<Sample>();
                // The list goes into the map before its array is read, so a URL whose value is not
                // an array still gets an empty history.
                samples.put(url, list);

                JSONArray arr = obj.optJSONArray(url);
                if ( arr == null ) continue;
                for ( int i = 0 ; i < arr.length() ; i++ ) {
                    FetchManager.Sample s = new FetchManager.Sample();
                    // Elements that are not numbers load as weight 0.
                    s.weight = arr.optInt(i, 0);
                    list.add(s);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void saveSamples() {

        try {
            JSONObject obj = new JSONObject();
            // Writes every URL's full list, including weights that fetchers set through the Sample
            // references addSample returned.
            for (Map.Entry<String, List<FetchManager.Sample>> entry : samples.entrySet()) {
                String url = entry.getKey();
                JSONArray arr = new JSONArray();
                for (FetchManager.Sample s : entry.getValue()) {
                    arr.put(s.weight);
                }
                obj.put(url, arr);
            }
            AppUtils.putAndCommitKey(SdkContext.getContext(), SAMPLES_KEY, obj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //添加训练数据
    Sample addSample(String url){
        // New samples start at weight 0. A fetcher keeps this object and may overwrite its weight,
        // so a run that sets nothing counts as 0.
        Sample s = new Sample();

        List<Sample> l;
        if(!samples.containsKey(url)){
            l = new LinkedList<Sample>();
            samples.put(url,l);
        }
        else{
            l = samples.get(url);
        }
        l.add(s);
        // Keeps the list at MAX_SAMPLES by dropping the head entry; e.g. the eleventh add removes
        // the first.
        if(l.size()>MAX_SAMPLES){
            l.remove(0);
        }
        return s;
    }

    public interface Callback{
        void onSuccess(Request req, Result result);
        void onAllFailed();
    }

    /**
     * Read by Fetcher.start, so it must be assigned before the fetcher starts.
     */
    String[] urls;
    public void fetch(String[] urls,Callback cb){
        callback = cb;
        this.urls = urls;
        // Each call replaces the active fetcher, and onFetched and onFailed then ignore results
        // from the previous one.
        if ( firstRun ) {
            firstRun = false;
            activeFetcher = new SerialFetcher(this);
        } else {
            // Example: a fetch six minutes after the last reset runs serially and starts a new
            // window; a fetch two minutes after runs staggered.
            if ( System.currentTimeMillis() - lastReset > RESET_INTERVAL_MS ) {
                activeFetcher = new SerialFetcher(this);
                lastReset = System.currentTimeMillis();
            } else {
                activeFetcher = new StaggeredFetcher(this);
            }
        }
        activeFetcher.start();
    }


    public void onFetched(Fetcher caller,Request req, Result result){
        // Ignores reports from a fetcher that a later fetch call has replaced.
        if ( activeFetcher != caller ){
            return;
        }
        Logger.d(TAG,caller.getName()+Strings.Decoder.decode(new byte[]{}, "")+caller.winner.url);


        if(callback!=null)
            callback.onSuccess(req,result);


    }

    public void onFailed(Fetcher caller){
        // Same guard as onFetched; checkAllFinished calls this only after every task's request has
        // ended without a win.
        if ( activeFetcher != caller ){
            return;
        }

        if ( callback != null ){
            callback.onAllFailed();
        }
    }
}
