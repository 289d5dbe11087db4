/*
 * Receives whether a named special event ran on the channel.
 */
package com.ixdevel.mwsdk;

public interface ISpecialListener {
	void onResult(String event, boolean done);
}
