/*
 * Immutable order request: the game's own order id, product name, quantity, price and a free
 * extension string. Each pay route prefixes orderID with CH_ or SEA_ before handing it to
 * QuickSDK, so the id QuickSDK sees differs from the game's.
 */
package com.ixdevel.mwsdk;

public class PayParams {
	public final String orderID;
	public final String productName;
	public final int buyNum;
	public final double price;
	public final String extension;

	public PayParams(String orderID, String productName, int buyNum, double price, String extension) {
		this.orderID = orderID;
		this.productName = productName;
		this.buyNum = buyNum;
		this.price = price;
		this.extension = extension;
	}

	public String toString() {
		return String.format("orderID:%s, productName:%s, buyNum:%s, price:%s, extension:%s",
				orderID, productName, buyNum, price, extension);
	}
}
