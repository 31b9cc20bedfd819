package MelmeTia;

import android.content.ComponentCallbacks2;

import com.appsflyer.glide.load.engine.aRniypi_carrom_2;

public class ResourceLruCache extends com.appsflyer.glide.util.DXB3WvD_ralsatra_2 implements lordeZo_2 {
    private lordeZo_2.K5FAsO9_ralsatra_2 listener;
    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public void K5FAsO9_ralsatra(lordeZo_2.K5FAsO9_ralsatra_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void K5FAsO9_ralsatra(Object key, Object oldValue) {
        onItemEvicted((com.appsflyer.glide.load.D0tz3qd_ralsatra_2) key, (aRniypi_carrom_2) oldValue);
    }

    protected void onItemEvicted(com.appsflyer.glide.load.D0tz3qd_ralsatra_2 key, aRniypi_carrom_2<?> oldValue) {
        if (listener != null && oldValue != null) {
            listener.UBC16k5_ralsatra(oldValue);
        }
    }

    @Override
    protected int getSize(Object item) {
        return sizeOf((aRniypi_carrom_2) item);
    }

    protected int sizeOf(aRniypi_carrom_2<?> item) {
        if (item == null) {
            return super.getSize(null);
        }
        return item.getSize();
    }

    @Override
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            aRniypi_ralsatra(getMaxSize() / 2);
        }
    }

    @Override
    public aRniypi_carrom_2 DXB3WvD_ralsatra(com.appsflyer.glide.load.D0tz3qd_ralsatra_2 key) {
        return (aRniypi_carrom_2) super.remove(key);
    }

    @Override
    public aRniypi_carrom_2 renriTia(com.appsflyer.glide.load.D0tz3qd_ralsatra_2 key, aRniypi_carrom_2 resource) {
        return (aRniypi_carrom_2)super.put(key, resource);
    }
}
