/*
 * Response model for the active_orders list, where each entry is an order_id and status pair. The
 * list is returned exactly as parsed, so it is null when the key is missing. The primitive fields
 * in each item default to 0 when their keys are absent.
 */
package com.zenvinia.mytaxidriver.old.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenvinia.mytaxidriver.old.api.json.JsonResult;

import java.util.List;

public class OrderActive extends JsonResult {

    @Expose
    @SerializedName("active_orders")
    private List<OrderActiveItem> activeOrders;

    public List<OrderActiveItem> getActiveOrders() {
        return activeOrders;
    }

    public class OrderActiveItem {
        @Expose
        @SerializedName("order_id")
        private long orderId;

        @Expose
        @SerializedName("status")
        private int status;

        public long getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }
    }
}
