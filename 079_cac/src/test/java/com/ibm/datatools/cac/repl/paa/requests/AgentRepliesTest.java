/*
 * Feeds hand-built reply bytes to AgentRequestHandler.receiveResponseBytes and checks the
 * ReplyStatusMsg it returns: its success, its status text and the ReplyMsg3922 objects read for
 * each subscription. reply() frames a body and subscription() writes one entry; each test writes
 * the object count itself before the entries.
 */
package com.ibm.datatools.cac.repl.paa.requests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3922;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.repl.paa.requests.RequestMessageMetadata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

/** The replies of a replication agent as the request handler reads them. */
class AgentRepliesTest {

	/**
	 * Builds a whole reply: a header of the fixed leading int, the reply type and the body's byte
	 * length, then a body of status, a 1 that marks a status text as present, the text and the raw
	 * object bytes. The length is taken once the body is complete, so it always matches it.
	 */
	private static byte[] reply(int type, int status, String statusText, byte[] objects) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream b = new DataOutputStream(body);
		b.writeInt(status);
		b.writeInt(1);
		b.writeUTF(statusText);
		b.write(objects);
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		DataOutputStream a = new DataOutputStream(all);
		a.writeInt(0x4D534730);
		a.writeInt(type);
		a.writeInt(body.size());
		a.write(body.toByteArray());
		return all.toByteArray();
	}

	/**
	 * Writes one subscription entry: system ID, subscription ID, a fixed description and the type.
	 * Only types 2 and 3 carry apply settings, and only type 2 starts them with a PSB name; for
	 * other types the exit is never written, so null is allowed there.
	 */
	private static void subscription(DataOutputStream o, String sys, int id, int type, String exit) throws IOException {
		o.writeUTF(sys);
		o.writeInt(id);
		o.writeUTF("orders to target");
		o.writeInt(type);
		if (type == 2 || type == 3) {
			if (type == 2) o.writeUTF("APPLYPSB");
			o.writeInt(4);
			// The first test reads 64 back as getApplyCacheSize; 90 and 30 below come back as
			// getApplyCacheProblem and getLatencyProblem.
			o.writeInt(64);
			o.writeShort(70);
			o.writeShort(90);
			o.writeShort(10);
			o.writeShort(30);
			o.writeUTF(exit);
		}
	}

	@Test
	void targetSubscriptionsAreReadWithTheirApplySettings() throws IOException {
		ByteArrayOutputStream objects = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(objects);
		o.writeInt(2);
		subscription(o, "IMSA", 7, 2, "APLYEXIT");
		// A type 3 entry has no PSB name in the bytes, and the handler gives it an empty string.
		subscription(o, "IMSB", 8, 3, "");

		ReplyStatusMsg msg = new AgentRequestHandler(new RequestMessageMetadata())
				.receiveResponseBytes(reply(-3922, ReplyStatusMsg.DM_AGENT_SUCCESS, "OK", objects.toByteArray()));

		assertTrue(msg.isSuccessful());
		assertEquals(2, msg.getReplyMsgObjects().size());
		ReplyMsg3922 first = assertInstanceOf(ReplyMsg3922.class, msg.getReplyMsgObjects().get(0));
		assertEquals("IMSA", first.getSrcSysID());
		assertEquals(7, first.getSubID());
		assertEquals("APPLYPSB", first.getPsbName());
		assertEquals(64, first.getApplyCacheSize());
		assertEquals(90, first.getApplyCacheProblem());
		assertEquals("APLYEXIT", first.getApplyExit());
		ReplyMsg3922 second = (ReplyMsg3922) msg.getReplyMsgObjects().get(1);
		assertEquals(8, second.getSubID());
		assertEquals("", second.getPsbName());
		assertEquals(30, second.getLatencyProblem());
	}

	@Test
	void subscriptionsOfOtherTypesAreDropped() throws IOException {
		ByteArrayOutputStream objects = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(objects);
		o.writeInt(2);
		// The type 1 entry must still be read past field by field, or the IMSB entry after it
		// would be misread; one object comes back although the count says two.
		subscription(o, "DB2A", 1, 1, null);
		subscription(o, "IMSB", 8, 3, "");

		ReplyStatusMsg msg = new AgentRequestHandler(new RequestMessageMetadata())
				.receiveResponseBytes(reply(-3922, ReplyStatusMsg.DM_AGENT_SUCCESS, "OK", objects.toByteArray()));

		assertEquals(1, msg.getReplyMsgObjects().size());
		assertEquals(8, ((ReplyMsg3922) msg.getReplyMsgObjects().get(0)).getSubID());
	}

	@Test
	void aReplyWithoutStatusTextStillCarriesItsObjects() throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream b = new DataOutputStream(body);
		b.writeInt(ReplyStatusMsg.DM_AGENT_SUCCESS);
		// 0 instead of 1: no status text follows, so the object count comes next.
		b.writeInt(0);
		b.writeInt(1);
		subscription(b, "IMSB", 8, 3, "");
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		DataOutputStream a = new DataOutputStream(all);
		a.writeInt(0x4D534730);
		a.writeInt(-3922);
		a.writeInt(body.size());
		a.write(body.toByteArray());

		ReplyStatusMsg msg = new AgentRequestHandler(new RequestMessageMetadata()).receiveResponseBytes(all.toByteArray());

		assertTrue(msg.isSuccessful());
		assertEquals(1, msg.getReplyMsgObjects().size());
		assertEquals(8, ((ReplyMsg3922) msg.getReplyMsgObjects().get(0)).getSubID());
	}

	@Test
	void anErrorReplyCarriesItsStatusText() throws IOException {
		ReplyStatusMsg msg = new AgentRequestHandler(new RequestMessageMetadata())
				.receiveResponseBytes(reply(-3922, ReplyStatusMsg.DM_AGENT_ERROR, "Subscription not found", new byte[0]));

		assertFalse(msg.isSuccessful());
		assertEquals("Subscription not found", msg.getStatusInfo());
		assertTrue(msg.getReplyMsgObjects().isEmpty());
	}
}
