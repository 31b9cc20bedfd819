package GarmeTra;

import K5FAsO9_ralsatra.K5FAsO9_ralsatra_2;

import rallaZo.lannoVan_2;

import fzONAqv_ralsatra.CynoBex_2;
import fzONAqv_ralsatra.IxsaTix_2;
import fzONAqv_ralsatra.EvdeRel_2;
import fzONAqv_ralsatra.Melroza_2;
import fzONAqv_ralsatra.fzONAqv_ralsatra_2;
import fzONAqv_ralsatra.ralsaLor_2;
import fzONAqv_ralsatra.telleVio_2;

import java.io.IOException;

public class HttpHelper {

    public static String fetchBody(String url) {
        String rs = null;
        try {
            EvdeRel_2 client = new EvdeRel_2();
            ralsaLor_2 request = new ralsaLor_2.K5FAsO9_ralsatra_2().obriRel(url).dR6M0xC_ralsatra();
            try (fzONAqv_ralsatra_2 response = client.VelreVel(request).eHSYREv_ralsatra()) {
                rs = response.KnduscR_ralsatra().string();
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.logEvent(lannoVan_2.getContext(),
                        K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + url
                                + K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    public static void enqueue(String url, Melroza_2 callback) {
        try {
            EvdeRel_2 client = new EvdeRel_2();
            ralsaLor_2 request = new ralsaLor_2.K5FAsO9_ralsatra_2()
                    .obriRel(url)
                    .dR6M0xC_ralsatra();

            client.VelreVel(request).K5FAsO9_ralsatra(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String post(String url, String json) {
        String rs = null;
        try {
            EvdeRel_2 client = new EvdeRel_2();
            CynoBex_2 jsonMediaType = CynoBex_2.tDL9GiT_ralsatra(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            IxsaTix_2 body = IxsaTix_2.K5FAsO9_ralsatra(jsonMediaType, json);
            ralsaLor_2 request = new ralsaLor_2.K5FAsO9_ralsatra_2()
                    .obriRel(url)
                    .VelreVel(body)
                    .dR6M0xC_ralsatra();
            try {
                fzONAqv_ralsatra_2 response = client.VelreVel(request).eHSYREv_ralsatra();
                if (!response.isSuccessful()) {
                    EventTracker.logEvent(lannoVan_2.getContext(),
                            K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + url);
                    throw new IOException(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + response);
                }
                rs = response.KnduscR_ralsatra().string();
            } catch (Exception e) {
                e.printStackTrace();
                EventTracker.logEvent(lannoVan_2.getContext(),
                        K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + url
                                + K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    // Posts an empty form body asynchronously.
    public static void postAsync(String url, Melroza_2 callback) {
        try {
            K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
            EvdeRel_2 client = new EvdeRel_2();
            CynoBex_2.tDL9GiT_ralsatra(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            telleVio_2 body = new telleVio_2.K5FAsO9_ralsatra_2().JdsB0wh_ralsatra();
            ralsaLor_2 request = new ralsaLor_2.K5FAsO9_ralsatra_2()
                    .obriRel(url)
                    .VelreVel(body)
                    .dR6M0xC_ralsatra();
            try {
                client.VelreVel(request).K5FAsO9_ralsatra(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
