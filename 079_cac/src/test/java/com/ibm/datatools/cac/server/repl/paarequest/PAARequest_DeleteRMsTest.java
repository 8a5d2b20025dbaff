/*
 * Calls nextStep directly with hand-built ReplyStatusMsg objects, so no agent or bytes are
 * involved; the MessageExchange only carries the request and the message type. done() stands in
 * for the listener.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The replies to the delete of replication mappings and to the target subscription's update, as their listeners get them. */
class PAARequest_DeleteRMsTest {

	private final List<Boolean> results = new ArrayList<>();
	private HashMap<?, ?> properties;

	/**
	 * Has the listener's done(boolean, HashMap) shape so it can be passed as this::done; results
	 * grows once per call, while properties keeps only the latest map.
	 */
	private void done(boolean status, HashMap<?, ?> props) {
		results.add(status);
		properties = props;
	}

	@Test
	void anAcceptedDeleteAsksForTheDescribe() {
		PAARequest_DeleteRMs delete = new PAARequest_DeleteRMs(null, this::done);
		delete.nextStep(new MessageExchange(new byte[0], delete, 2908, false),
				new ReplyStatusMsg(2908, PAARequest.DM_AGENT_SUCCESS, ""));
		assertEquals(List.of(true), results);
		assertEquals("DeleteRMs", properties.get("command"));
		// A successful delete reports just its command, with no subcommand key.
		assertNull(properties.get("subcommand"));
	}

	@Test
	void aRefusedDeleteEndsWithTheAgentsText() {
		PAARequest_DeleteRMs delete = new PAARequest_DeleteRMs(null, this::done);
		delete.nextStep(new MessageExchange(new byte[0], delete, 2908, false),
				new ReplyStatusMsg(2908, PAARequest.DM_AGENT_ERROR, "mapping is active"));
		assertEquals(List.of(false), results);
		// On refusal the "reply" entry is a list holding the agent's status text.
		assertEquals(List.of("mapping is active"), properties.get("reply"));
	}

	@Test
	void aRefusedTargetUpdateIsReportedUnderItsCommand() {
		PAARequest_UpdateTargetSubscription update = new PAARequest_UpdateTargetSubscription(null, this::done);
		update.nextStep(new MessageExchange(new byte[0], update, 3904, false),
				new ReplyStatusMsg(3904, PAARequest.DM_AGENT_ERROR, "apply is running"));
		// The update request reports its refusal in the same shape, under its own command name.
		assertEquals(List.of(false), results);
		assertEquals("UpdateTargetSubscription", properties.get("command"));
		assertEquals(List.of("apply is running"), properties.get("reply"));
	}
}
