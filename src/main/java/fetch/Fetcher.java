/*
 * Shared base for the two race strategies. start turns the manager's current URLs into Tasks, each
 * holding its URL, the summed past weight and a new Sample, and orders them heaviest first.
 * Subclasses create the Requests and set resolved and winner on the first success. They call
 * checkAllFinished on errors so the manager learns when every request has failed.
 */
package fetch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 抽象调度者类
 */
public abstract class Fetcher{
    /**
     * 子类实现确定哪个Request胜利的规则判断
     */
    Fetcher.Task winner;

    /**
     * 任务
     */
    protected Task[] tasks;

    /**
     * 是否已经取得胜利者
     */
    protected boolean resolved = false;

    /**
     * Supplies the URLs and samples and receives the outcome.
     */
    protected final FetchManager owner;

    Fetcher(FetchManager owner){
        this.owner = owner;
    }

    public void start(){
        String[] urls = owner.urls;
        List<Task> list = new ArrayList<Task>();
        for(String u:urls){
            Task t = new Fetcher.Task();
            t.url = u;
            // The weight is summed before addSample appends this run's sample, so the new
            // zero-weight entry does not affect ordering.
            t.weightSum = owner.totalWeight(u);
            t.sample = owner.addSample(u);
            list.add(t);
        }

        //根据总权重排序 总权重越大越先发送
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o, Object t1) {
                // Sorts descending by weightSum, so sums 5, 0, 8 become 8, 5, 0; Collections.sort
                // is stable, so equal sums keep the input order.
                return compareTasks((Fetcher.Task) o, (Fetcher.Task) t1);
            }

            public int compareTasks(Fetcher.Task o, Fetcher.Task t1) {
                int diff = o.weightSum - t1.weightSum;
                if(diff>0){
                    return -1;
                }
                else if(diff<0){
                    return 1;
                }
                return 0;
            }
        });
        this.tasks = new Fetcher.Task[urls.length];
        list.toArray(this.tasks);

    }

    protected void checkAllFinished() {
        //如果所有任务都已结束 则回调通知失败
        if (resolved) {
            // Does nothing once a winner exists.
            return;
        }
        int c = 0;
        for(int i=0;i<tasks.length;i++){
            Task task = tasks[i];
            if(task==null)continue;
            // Tasks without a request, such as staggered tasks not yet sent, are not counted.
            // Failure is reported only after every task has a request that has succeeded or
            // failed.
            if(task.request==null)continue;
            if(task.request.getState()== Request.State.SUCCEEDED||task.request.getState()== Request.State.FAILED){
                c++;
            }
        }
        // Example: with three tasks, the third FAILED request brings c to 3 and reports failure.
        if(c==tasks.length){
            owner.onFailed(this);
        }
    }

    abstract String getName();

    class Task{
        //交错发送的序号
        public int slot;
        //发送顺序
        public int order;
        //请求
        Request request;
        //权重样本
        public FetchManager.Sample sample;
        //权重
        public int weightSum;
        //网址
        String url;
    }

}
