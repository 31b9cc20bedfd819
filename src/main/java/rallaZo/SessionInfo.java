package rallaZo;

public class SessionInfo {
    private long lastTime = 0;
    private int count = 0;
    private int createdTime = UBC16k5_ralsatra_2.getCurrentTime();
    private String name;
    private tj1qFYV_ralsatra.lannoVan_2 listener;

    public SessionInfo(String name, tj1qFYV_ralsatra.lannoVan_2 listener) {
        this.name = name;
        this.listener = listener;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getCreatedTime() {
        return createdTime;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public tj1qFYV_ralsatra.lannoVan_2 getListener() {
        return listener;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
