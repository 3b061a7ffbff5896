package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.ResultCallback;

/**
 * In-app purchase (InnerBuyManager implements it; InnerBuyTimingProxy hands each call to it): the purchase
 * state and its expiry, the products, codes, purchase records, orders and their payment, an order's status.
 */
public interface FunctionInnerBuy {
    // the user's purchase: its code and expiry time
    void checkPurchase(ResultCallback<PurchaseState> successCallback);

    void fetchProductList(String discountCode, ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void verifyCode(String code, ResultCallback<String> successCallback, ErrorCallback errorCallback);

    void setUserId(String userId);

    String getUserId();

    void fetchPurchaseRecords(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    // makes the order and pays it (payType: the payment channel)
    void startPurchase(Activity activity, int payType, ProductOrder order, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    void startPurchaseOnTop(ProductOrder order, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    void createOrder(ProductOrder order, ResultCallback<OrderResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String account, ResultCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    void fetchAllProducts(ResultCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    /** The kind of product list asked for. */
    @interface CommodityType {
    }

    /** The user's purchase: its code and when it expires (0: none). */
    class PurchaseState {
        private long expireTime;
        private String code;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /** The product to order: its id, price and remark. */
    class ProductOrder {
        private String productId;
        private int price;
        private String remark;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /** A paid order. */
    class OrderResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** An order's status as the server answers it (read with fastjson). */
    class OrderStatus {
    }
}
