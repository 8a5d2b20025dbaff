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

	@Test
	void theMappingAfterARefusedOneKeepsItsOwnObject() throws IOException {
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
		TempRORM a = mapping("DBDA");
		TempRORM c = mapping("DBDC");
		List<TempRORM> mappings = new ArrayList<>(List.of(a, mapping("DBDB"), c));
		PAARequest_RMOperations add = new PAARequest_RMOperations((status, props) -> { });
		List<String> messages = add.addRMs(sub, mappings);

		ReplyStatusMsg reply = new ReplyStatusMsg(2905, 2, "SOME FAILED");
		reply.addObject(objectReply(11, ""));
		reply.addObject(objectReply(0, "CECN0001E DBDB"));
		reply.addObject(objectReply(13, ""));
		add.nextStep(new MessageExchange(new byte[0], add, 2905, false), reply);

		assertEquals(List.of("CECN0001E DBDB"), messages);
		assertEquals(List.of(a, c), mappings);
		assertEquals(List.of(11, 13), List.of(a.getSROID(), c.getSROID()));
	}
}
