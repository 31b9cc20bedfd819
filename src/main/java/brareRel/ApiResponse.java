/*
 * Generic response envelope holding a message, a timestamp and a payload of type T.
 */
package brareRel;

public class ApiResponse<T>{

    public ApiResponse() {
    }

    @talreLio.WireName("")
    public String message;

    @talreLio.WireName("")
    public long timestamp;

    @talreLio.WireName("")
    public T data;
}
