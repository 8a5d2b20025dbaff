package com.ibm.datatools.cac.server.repl.paarequest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.models.server.cacserver.impl.SSubImpl;
import com.ibm.datatools.cac.models.server.cacserver.impl.TSubImpl;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2905;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2907;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Mappings added to a running subscription, as the agent's replies to each step come in. */
class PAARequest_RMOperationsTest {

	private static TempRORM mapping(String name) {
		TempRORM rm = CACServerFactory.eINSTANCE.createTempRORM();
		rm.setRormName(name);
		rm.setDescription("");
		return rm;
	}

	/** The agent's reply to the add of replication objects (2905) for one mapping: its object ID and failure reason. */
	private static ReplyMsg2905 objectReply(int roid, String reason) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(roid);
		out.writeUTF(reason);
		return new ReplyMsg2905(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
	}

	/** The agent's reply to the add of replication mappings (2907) for one mapping: its mapping ID and failure reason. */
	private static ReplyMsg2907 mappingReply(int roid, int rmid, String reason) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(1);
		out.writeInt(roid);
		out.writeInt(rmid);
		out.writeUTF(reason);
		return new ReplyMsg2907(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
	}

	/** The agent's reply to the update of capture points (2955) for one mapping that it updated. */
	private static ReplyMsg2955 updateReply(int roid, int rmid) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(1);
		out.writeInt(roid);
		out.writeInt(rmid);
		out.writeInt(ReplyMsg2955.SUCCESS);
		out.writeUTF("");
		return new ReplyMsg2955(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
	}

	private static void reply(PAARequest_RMOperations add, int type, int status, ReplyMsgObject... objects) {
		ReplyStatusMsg reply = new ReplyStatusMsg(type, status, status == 0 ? "OK" : "SOME FAILED");
		for (ReplyMsgObject object : objects) {
			reply.addObject(object);
		}
		add.nextStep(new MessageExchange(new byte[0], add, type, false), reply);
	}

	private static Subscription subscription() {
		OperServer agent = WaitForReplyTest.scriptedServer(type -> null);
		// the subscription's two sides on the agent's server, as the server's own subscription lists hold them
		SSub source = new SSubImpl() {
			public CACServer getServer() {
				return agent;
			}
		};
		source.setSubType(2);
		TSub target = new TSubImpl() {
			public CACServer getServer() {
				return agent;
			}
		};
		Subscription sub = new Subscription();
		sub.setSourceSub(source);
		sub.setTargetSub(target);
		return sub;
	}

	/**
	 * Seven mappings go in two segments (five, then two). A refused mapping is dropped from its segment; the one after
	 * it keeps its own reply, and the next segment still starts at the sixth mapping.
	 */
	@Test
	void aRefusedMappingIsDroppedAndTheOthersKeepTheirObjects() throws IOException {
		Subscription sub = subscription();
		List<TempRORM> mappings = new ArrayList<>();
		for (int i = 1; i <= 7; i++) {
			mappings.add(mapping("DBD" + i));
		}
		PAARequest_RMOperations add = new PAARequest_RMOperations((status, props) -> { });
		List<String> messages = add.addRMs(sub, mappings);

		reply(add, 2905, 2, objectReply(11, ""), objectReply(0, "CECN0001E DBD2"), objectReply(13, ""),
				objectReply(14, ""), objectReply(15, ""));
		assertEquals(List.of(11, 0, 13, 14, 15), mappings.subList(0, 5).stream().map(TempRORM::getSROID).toList());
		// the target has updated the first segment's mappings: the second segment goes to the source
		reply(add, 3955, 0);
		reply(add, 2905, 0, objectReply(16, ""), objectReply(17, ""));

		assertEquals(List.of("CECN0001E DBD2"), messages);
		assertEquals(List.of(16, 17), List.of(mappings.get(5).getSROID(), mappings.get(6).getSROID()));
	}

	/** The capture points of the second segment's mappings are updated without those of the first segment. */
	@Test
	void theSecondSegmentUpdatesOnlyItsOwnMappings() throws IOException {
		List<TempRORM> mappings = new ArrayList<>();
		for (int i = 1; i <= 7; i++) {
			TempRORM rm = mapping("DBD" + i);
			rm.setSRMcapturePoint("");
			mappings.add(rm);
		}
		PAARequest_RMOperations add = new PAARequest_RMOperations((status, props) -> { });
		List<String> messages = add.addRMs(subscription(), mappings);

		reply(add, 2905, 0, objectReply(11, ""), objectReply(12, ""), objectReply(13, ""), objectReply(14, ""),
				objectReply(15, ""));
		reply(add, 2907, 0, mappingReply(11, 21, ""), mappingReply(12, 22, ""), mappingReply(13, 23, ""),
				mappingReply(14, 24, ""), mappingReply(15, 25, ""));
		reply(add, 3955, 0);
		reply(add, 2905, 0, objectReply(16, ""), objectReply(17, ""));
		reply(add, 2907, 0, mappingReply(16, 26, ""), mappingReply(17, 27, ""));
		reply(add, 2955, 0, updateReply(16, 26), updateReply(17, 27));

		assertEquals(List.of(), messages);
	}

	/** A mapping the agent refuses (a 2907 reply with a reason) is dropped; the ones it added (no reason) keep their IDs. */
	@Test
	void aPartlyRefusedMappingStepKeepsTheAddedMappings() throws IOException {
		List<TempRORM> mappings = List.of(mapping("DBD1"), mapping("DBD2"), mapping("DBD3"));
		PAARequest_RMOperations add = new PAARequest_RMOperations((status, props) -> { });
		List<String> messages = add.addRMs(subscription(), new ArrayList<>(mappings));

		reply(add, 2905, 0, objectReply(11, ""), objectReply(12, ""), objectReply(13, ""));
		reply(add, 2907, 2, mappingReply(11, 21, ""), mappingReply(12, 0, "CECN0002E DBD2"), mappingReply(13, 23, ""));

		assertEquals(List.of("DBD2 - CECN0002E DBD2"), messages);
		assertEquals(List.of(21, 23), List.of(mappings.get(0).getSRMID(), mappings.get(2).getSRMID()));
	}
}
