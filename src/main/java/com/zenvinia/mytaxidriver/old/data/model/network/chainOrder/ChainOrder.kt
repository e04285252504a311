/*
 * Order subclass tied to the chain_order table that adds one order version string, read from and
 * written to order_version.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.chainOrder

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.dao.annotation.Column
import com.zenvinia.mytaxidriver.old.dao.annotation.Table
import com.zenvinia.mytaxidriver.old.model.OrderWithAlertColorAndOrientir
import com.zenvinia.mytaxidriver.order.data.room.entity.Order

@Table(
        name = "chain_order"
)
/**
 * All other fields come from the Order constructor given an OrderWithAlertColorAndOrientir.
 */
class ChainOrder(order: OrderWithAlertColorAndOrientir) : Order(order) {
	/**
	 * Stays null until set, and is mapped to the order_version column with columnOrder 32.
	 */
	@SerializedName("order_version")
	@Column(columnOrder = 32, name = "order_version")
	var orderVersion: String? = null
}
