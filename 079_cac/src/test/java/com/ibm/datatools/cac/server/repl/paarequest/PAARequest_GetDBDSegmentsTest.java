/*
 * Encodes a 1939 reply by hand, lets AgentRequestHandler parse it, and passes the result to
 * PAARequest_GetDBDSegments.nextStep, then checks the segment objects its listener gets under
 * "reply".
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1939segments;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestHandler;
import com.ibm.datatools.repl.paa.requests.RequestMessageMetadata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The segments of a DBD, from the agent's reply to the listener that draws their tree. */
class PAARequest_GetDBDSegmentsTest {

	private final List<Boolean> results = new ArrayList<>();
	private HashMap<?, ?> properties;

	/**
	 * Builds a successful reply with one DBD object: its name, two ints, the segment count, then
	 * for each segment its name, its parent text, an int and two strings. The header holds the
	 * fixed leading int, -1939 and the body's length, as in the other reply builders.
	 */
	private static byte[] reply1939(String dbd, String[][] segments) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream b = new DataOutputStream(body);
		b.writeInt(ReplyStatusMsg.DM_AGENT_SUCCESS);
		b.writeInt(1);
		b.writeUTF("OK");
		b.writeInt(1);
		b.writeUTF(dbd);
		b.writeInt(0);
		b.writeInt(4711);
		b.writeInt(segments.length);
		for (String[] s : segments) {
			b.writeUTF(s[0]);
			b.writeUTF(s[1]);
			b.writeInt(0);
			b.writeUTF("");
			b.writeUTF("");
		}
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		DataOutputStream a = new DataOutputStream(all);
		a.writeInt(0x4D534730);
		a.writeInt(-1939);
		a.writeInt(body.size());
		a.write(body.toByteArray());
		return all.toByteArray();
	}

	@Test
	void theSegmentsOfTheDbdReachTheListenerInTheServersOrder() throws IOException {
		PAARequest_GetDBDSegments request = new PAARequest_GetDBDSegments((status, props) -> {
			results.add(status);
			properties = props;
		});
		ReplyStatusMsg reply = new AgentRequestHandler(new RequestMessageMetadata())
				.receiveResponseBytes(reply1939("CUSTDBD", new String[][] { { "CUSTOMER", "0" }, { "ORDER", "CUSTOMER" } }));
		request.nextStep(new MessageExchange(new byte[0], request, 1939, false), reply);

		assertEquals(List.of(true), results);
		List<?> segments = (List<?>) properties.get("reply");
		assertEquals(2, segments.size());
		assertEquals("CUSTOMER", ((ReplyMsg1939segments) segments.get(0)).getSegmentName());
		// The list keeps the reply's order: index 0 is CUSTOMER and index 1 is ORDER, whose parent
		// is CUSTOMER.
		assertEquals("CUSTOMER", ((ReplyMsg1939segments) segments.get(1)).getSegmentParent());
	}
}
