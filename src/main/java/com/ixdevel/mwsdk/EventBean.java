/*
 * Holds an event name and value and renders them as a JSON object, for example
 * {"name":"up","value":"4"}.
 */
package com.ixdevel.mwsdk;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class EventBean {
	private final Map<String, String> values = new HashMap<>();

	public EventBean(String name, String value) {
		values.put("name", name);
		values.put("value", value);
	}

	public String toString() {
		return new JSONObject(values).toString();
	}
}
