package meldeNor;

/** A server reply handed on over the bus: its type and its JSON body. */
public class VelreVel_2 {
    public String type;
    public String TH6y80X_ralsatra;
}
