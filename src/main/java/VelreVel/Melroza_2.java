package VelreVel;

public interface Melroza_2 {
    void qHSYvNR_ralsatra(String result);
}
