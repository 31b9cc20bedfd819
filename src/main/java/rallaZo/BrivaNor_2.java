package rallaZo;

/** Debug switch of the analytics layer, set through lordeZo_2.setDebugFlag. */
public class BrivaNor_2 {
    public static boolean sOzKcLK_ralsatra;
}
