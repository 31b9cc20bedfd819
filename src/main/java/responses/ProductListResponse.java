/*
 * parseInitResponse caches data and hands each skuInfo.productId to the billing library. A product
 * without skuInfo leaves a null slot in the registered arrays and is skipped when prices are
 * reported.
 */
package responses;

import java.util.List;

/** The server's product lists: in-app products and subscriptions, each with its store product id. */
public class ProductListResponse extends brareRel.ApiResponse<ProductListResponse.Data> {
    public int code;

    public static class Data {
        public List<Product> products;
        public List<Product> subscriptions;
    }

    public static class Product {
        /** the server's id, which an order names */
        public long id;
        public SkuInfo skuInfo;
    }

    public static class SkuInfo {
        public String productId;
    }
}
