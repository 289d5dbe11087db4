// QuickSDK stand-in.
package com.quicksdk.entity;

import java.util.LinkedHashMap;

public class OrderInfo extends LinkedHashMap<String, Object> {
	public void setCpOrderID(String cpOrderID) {
		put("cpOrderID", cpOrderID);
	}

	public void setGoodsName(String goodsName) {
		put("goodsName", goodsName);
	}

	public void setCount(int count) {
		put("count", count);
	}

	public void setAmount(double amount) {
		put("amount", amount);
	}

	public void setExtrasParams(String extrasParams) {
		put("extrasParams", extrasParams);
	}
}
