/*
 * Registers two listeners for one message type on the shared message center, one of them removing
 * itself while it handles a message. It then fires two messages and checks the order of the calls
 * each listener got.
 */
package com.ibm.datatools.dsoe.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A message reaches every listener added for its type, also when one of them removes itself on the message. */
class MessageCenterTest {

	@Test
	void aListenerRemovingItselfLeavesTheNextOneNotified() {
		final String type = "MessageCenterTest.REMOVE_ON_MESSAGE";
		final MessageCenter center = MessageCenter.getInstance();
		final List<String> received = new ArrayList<String>();
		IMessageListener once = new IMessageListener() {
			public void handleMessage(String t, Object source) {
				received.add("once " + source);
				// Removing itself during the firing of m1 must not make the center skip always for
				// m1; once gets no call for m2.
				center.removeListener(t, this);
			}
		};
		IMessageListener always = new IMessageListener() {
			public void handleMessage(String t, Object source) {
				received.add("always " + source);
			}
		};
		center.addListener(type, once);
		center.addListener(type, always);
		try {
			center.fireMessage(type, "m1");
			center.fireMessage(type, "m2");
		} finally {
			// Both are removed in finally, so the shared center holds no listener of this test
			// afterwards, even when a fire throws.
			center.removeListener(type, once);
			center.removeListener(type, always);
		}
		List<String> expected = new ArrayList<String>();
		expected.add("once m1");
		expected.add("always m1");
		expected.add("always m2");
		assertEquals(expected, received);
	}
}
