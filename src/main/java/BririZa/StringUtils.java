package BririZa;

public class StringUtils {
    //
    // Return true if parameter is null, empty or only whitespace
    //
    public static boolean isNullOrEmpty(String param) {
        if(param == null ){
            return true;
        }
        if("".equals(param.trim()))
        {return true;}
        return false;
    }

}
