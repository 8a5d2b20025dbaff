/*
 * Drives PAARequest_DeleteSubscription's nextStep with hand-built replies of type 2903 and 3903
 * and checks what the listener from request() receives.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The replies to the delete of a subscription, as the delete request hands them to its listener. */
class PAARequest_DeleteSubscriptionTest {

	private final List<Boolean> results = new ArrayList<>();
	private HashMap<?, ?> properties;

	/**
	 * Each call builds a fresh request whose listener lambda records the result and keeps the
	 * properties map.
	 */
	private PAARequest_DeleteSubscription request() {
		return new PAARequest_DeleteSubscription(null, (status, props) -> {
			results.add(status);
			properties = props;
		});
	}

	@Test
	void aRefusedSourceDeleteEndsWithTheAgentsText() {
		PAARequest_DeleteSubscription delete = request();
		delete.nextStep(new MessageExchange(new byte[0], delete, 2903, false),
				new ReplyStatusMsg(2903, PAARequest.DM_AGENT_ERROR, "subscription is active"));
		// The refused 2903 reply ends the request with false and the agent's text in a list under
		// "reply".
		assertEquals(List.of(false), results);
		assertEquals(List.of("subscription is active"), properties.get("reply"));
	}

	@Test
	void theTargetDeleteEndsTheJob() {
		PAARequest_DeleteSubscription delete = request();
		delete.nextStep(new MessageExchange(new byte[0], delete, 3903, false),
				new ReplyStatusMsg(3903, PAARequest.DM_AGENT_SUCCESS, ""));
		// A successful 3903 reply ends with true and sets no "reply" key.
		assertEquals(List.of(true), results);
		assertFalse(properties.containsKey("reply"));
	}
}
