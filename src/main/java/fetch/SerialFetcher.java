/*
 * Sends a request for every task at once and takes the first success as the winner. Each success
 * is numbered in arrival order. After a win, once at most one request is still running (or none is
 * running at all), updateState turns those numbers into weights, cancels every request except the
 * winner and saves the samples once.
 */
package fetch;

import net.Job;
import net.Listener;
import net.Result;

public class SerialFetcher extends Fetcher{
    SerialFetcher(FetchManager owner){
        super(owner);
    }

    @Override
    String getName() {
        return Strings.Decoder.decode(new byte[]{}, "");
    }

    //排序号
    private int orderCounter = 0;
    //完成数
    private int finishedCount;

    Listener listener = new Listener() {
        @Override
        public void onSuccess(Job job, Result ret) {
            for(int i=0;i<tasks.length;i++){
                Task task = tasks[i];
                if(task==null)continue;
                if(task.request==null)continue;
                if(task.request==job){
                    finishedCount++;
                    // Counts successes and numbers them, so the first success gets order 1 and the
                    // next gets 2.
                    task.order = ++orderCounter;
                    //发回第一结果
                    if(!resolved){
                        resolved = true;
                        SerialFetcher.this.winner = task;
                        // Any exception from execute is swallowed so the result still reaches the
                        // manager.
                        try {
                            ((Request)job).execute();
                        }
                        catch (Exception e){}
                        owner.onFetched(SerialFetcher.this, (Request) job,ret);
                    }
                }
            }
            updateState();
        }

        @Override
        public void onError(Job job, int errorCode, String errorMessage) {
            updateState();
            checkAllFinished();
        }

        @Override
        public void onFailure(Job job, Throwable e, Result ret) {
            updateState();
            checkAllFinished();
        }
    };

    //判断任务的结束
    private boolean finished;
    private void updateState(){
        // The closing step runs only once per fetcher.
        if(finished)return;
        Task[] tasks = this.tasks;
        //统计进行中的任务数
        int count = 0;
        for(Task task :tasks){
            if(task.request.getState()== Request.State.RUNNING){
                count++;
            }
        }
        //仅剩下执行完成的一个请求依然执行中
        if((resolved&&count<=1)||count == 0){
            finished = true;
            //关闭剩余请求
            for(Task task:this.tasks){
                if(task.order!=0&&task.order!=this.tasks.length){
                    //按顺序设置权重
                    task.sample.setWeight(this.tasks.length*2-task.order-finishedCount-1);
                }

                // Winner is null when nothing succeeded, so every request is then cancelled.
                if(task!=this.winner){
                    task.request.cancel();
                }
            }
            owner.saveSamples();
        }
    }

    @Override
    public void start(){
        super.start();
        for(Task task :tasks){
            // All requests are created here in weight order, right after super.start builds the
            // tasks.
            task.request =new Request(task.url, listener);
        }
    }
}
