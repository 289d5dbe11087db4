/*
 * Test helper that turns any listener interface into a recorder through a dynamic proxy, with
 * helpers that normalise the recorded calls and read Robolectric's log for a tag.
 */
package com.ZalneRix.restaurant;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.*;
import java.util.*;
import java.util.stream.Collectors;

// A listener of any interface that prints and keeps each call.
public class Heard implements InvocationHandler {
	public final List<String> calls = new ArrayList<>();

	public <T> T as(Class<T> type) {
		// The proxy implements only type and routes every call, toString included, to invoke.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		// args is null for methods without parameters, so onLogout records as onLogout() while
		// onInit records as onInit[true].
		calls.add(method.getName() + (args == null ? "()" : Arrays.asList(args)));
		System.out.println("heard " + calls.get(calls.size() - 1));
		// Returning null suits void methods; a method with a primitive return type would fail when
		// the null is unboxed.
		return null;
	}

	public String calls() {
		// Swaps double quotes for single ones and replaces each 36-character run of hex digits and
		// dashes, the shape of a random UUID, with ID so expectations stay stable.
		return calls.toString().replace('"', '\'').replaceAll("[0-9a-f-]{36}", "ID");
	}

	public static String log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("|"));
	}
}
