/*
 * Calls nextStep on a GeneratePSB and a ValidateDBDs request with hand-built error replies and
 * checks the single result and the properties each hands its listener.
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

/** The replies to the generation of an apply PSB and to the reading of DBDs, as the validation page gets them. */
class PAARequest_GeneratePSBTest {

	private final List<Boolean> results = new ArrayList<>();
	private HashMap<?, ?> properties;

	private void done(boolean status, HashMap<?, ?> props) {
		results.add(status);
		properties = props;
	}

	@Test
	void anExistingPsbIsReportedWithTheAgentsReply() {
		PAARequest_GeneratePSB generate = new PAARequest_GeneratePSB(null, this::done);
		ReplyStatusMsg reply = new ReplyStatusMsg(3954, PAARequest.DM_AGENT_ERROR, "CACG123E PSB exists RC=8");
		generate.nextStep(new MessageExchange(new byte[0], generate, 3954, false), reply);
		assertEquals(List.of(false), results);
		assertEquals("GeneratePSB", properties.get("command"));
		// Unlike the delete requests, GeneratePSB puts the ReplyStatusMsg itself under "reply",
		// not a list of texts.
		assertEquals(reply, properties.get("reply"));
	}

	@Test
	void aRefusalOnTheSourceEndsTheDbdValidationBeforeTheTarget() {
		PAARequest_ValidateDBDs validate = new PAARequest_ValidateDBDs(null, this::done);
		ReplyStatusMsg reply = new ReplyStatusMsg(1939, PAARequest.DM_AGENT_ERROR, "DBD not found");
		// A new ValidateDBDs is not yet waiting for the target, so this reply is taken as the
		// source's; its failure calls done(false) at once and returns before any target request,
		// which leaves "target_server_response" unset.
		validate.nextStep(new MessageExchange(new byte[0], validate, 1939, false), reply);
		assertEquals(List.of(false), results);
		assertEquals(reply, properties.get("source_server_response"));
		assertFalse(properties.containsKey("target_server_response"));
	}
}
