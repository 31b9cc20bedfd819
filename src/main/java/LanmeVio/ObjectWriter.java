package LanmeVio;

import java.io.IOException;

public abstract class ObjectWriter {
    public static ObjectWriter instance;

    public abstract void write(com.appsflyer.gson.stream.K5FAsO9_ralsatra_2 jsonWriter) throws IOException;
}
