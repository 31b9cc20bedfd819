/*
 * Sends the tasks one by one in weight order, with growing gaps scheduled on the main thread's
 * Handler. The first success stops further sending and cancels and clears the other sent tasks. It
 * then rewards the winner's sample according to how late its slot was, saves the samples and
 * reports to the manager.
 */
package fetch;

import android.os.Handler;
import android.os.Looper;

import net.Job;
import net.Listener;
import net.Result;

/**
 * 交错发送
 */
public class StaggeredFetcher extends Fetcher {

    private Handler mHandler;

    StaggeredFetcher(FetchManager owner){
        super(owner);
        // Uses the main Looper, so the delayed sends run on the main thread.
        mHandler = new Handler( Looper.getMainLooper());
    }

    @Override
    String getName() {
        return Strings.Decoder.decode(new byte[]{}, "");
    }

    Listener listener = new Listener(){
        @Override
        public void onSuccess(Job job, Result ret) {
            //第一个Request返回结果
            if(!resolved){
                resolved = true;
                // Removes the pending send so no further tasks are started.
                mHandler.removeCallbacks(mRunnable);
                //重置权重值
                for(int i=0;i<tasks.length;i++){
                    Task task = tasks[i];
                    if(task==null)continue;
                    if(task.request==null)continue;
                    if(task.request!=job){
                        task.request.cancel();
                        // Clearing the slot makes later checks skip the task; tasks never sent
                        // already have no request and are left as they are.
                        tasks[i] = null;
                    }
                    else{
                        StaggeredFetcher.this.winner = task;
                        if(task.slot!=0){
                            // Later slots earn more: a winner in slot 2 gets 2*3-1=5, while a
                            // winner in slot 0 keeps 0.
                            task.sample.setWeight(task.slot*3-1);
                        }
                    }
                }
                owner.saveSamples();
                // Exceptions from execute are ignored so onFetched still runs.
                try {
                    if(job instanceof Request)
                        ((Request)job).execute();
                }
                catch (Exception e){

                }
                owner.onFetched(StaggeredFetcher.this, (Request) job,ret);
            }
        }

        @Override
        public void onError(Job job, int errorCode, String errorMessage) {
            //判断是否所有任务都已经执行完成
            checkAllFinished();
        }

        @Override
        public void onFailure(Job job, Throwable e, Result ret) {
            //判断是否所有任务都已经执行完成
            checkAllFinished();
        }
    };


    private int nextIndex = 0;
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops once every task has been sent.
            if(nextIndex>tasks.length-1)return;
            Task task = tasks[nextIndex];
            task.slot = nextIndex;
            task.request = new Request(task.url, listener);
            if(nextIndex<tasks.length-1){
                nextIndex++;
                // The delay grows with the index: task 0 goes at start, task 1 two seconds later,
                // task 2 three seconds after that, and task 3 four after that. Nothing is posted
                // after the last task.
                mHandler.postDelayed(mRunnable,1000L*(nextIndex+1));
            }
        }
    };

    @Override
    public void start(){
        super.start();
        // Sends the first task now, on the caller's thread, without waiting for the Handler.
        mRunnable.run();
    }

}
