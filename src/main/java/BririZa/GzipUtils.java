package BririZa;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static String compress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes());
        gzip.close();
        return out.toString(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
    }

    public static String decompress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }
        GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(str.getBytes(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))));
        try (BufferedReader in = new BufferedReader(new InputStreamReader(gunzip, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")))) {
            StringBuilder result = new StringBuilder();
            char[] buffer = new char[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                result.append(buffer, 0, n);
            }
            return result.toString();
        }
    }
}
