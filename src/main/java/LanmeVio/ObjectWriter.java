/*
 * Abstract writer to a Gson JsonWriter; its static instance field stays null until assigned.
 */
package LanmeVio;

import java.io.IOException;

public abstract class ObjectWriter {
    public static ObjectWriter instance;

    public abstract void write(com.google.gson.stream.JsonWriter jsonWriter) throws IOException;
}
