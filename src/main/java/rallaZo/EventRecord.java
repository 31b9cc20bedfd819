/*
 * Holds one queued analytics event: its name, its parameters and the creation time taken from
 * AppUtils.getCurrentTime() when the object is built. TrackerDelegate gives the event a sequence
 * number on its first send and counts each send attempt. A sequence of 0 means no number has been
 * assigned yet.
 */
package rallaZo;

public class EventRecord {
    private long sequence = 0;
    private int sendCount = 0;
    private int createdTime = AppUtils.getCurrentTime();
    private String name;
    private tj1qFYV_ralsatra.JsonItem params;

    public EventRecord(String name, tj1qFYV_ralsatra.JsonItem params) {
        this.name = name;
        this.params = params;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public int getCreatedTime() {
        return createdTime;
    }

    public String getName() {
        return name;
    }

    public int getSendCount() {
        return sendCount;
    }

    public tj1qFYV_ralsatra.JsonItem getParams() {
        return params;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }
}
