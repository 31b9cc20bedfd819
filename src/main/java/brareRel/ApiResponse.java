package brareRel;

public class ApiResponse<T>{

    public ApiResponse() {
    }

    @talreLio.VelreVel_2("")
    public String message;

    @talreLio.VelreVel_2("")
    public long timestamp;

    @talreLio.VelreVel_2("")
    public T data;
}
