/*
 * Runs PAARequest_GeneratePSB, PAARequest_AddRMs and PAARequest_AddSubscription against a scripted
 * agent whose replies reply() encodes and a separate thread delivers, then checks the messages and
 * the source and target IDs each mapping ends with. The RMOperations and UpdateRMState tests also
 * use scriptedServer.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestDispatcher;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestHandler;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.Messages;
import com.ibm.datatools.repl.paa.requests.RequestMessageMetadata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.IntFunction;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

/** The requests of the IMS-to-IMS wizards read the agent's reply where they send it. */
class WaitForReplyTest {

	/**
	 * A server whose agent answers each request, from its own thread, with the reply the script gives its type (none
	 * where it gives null).
	 */
	static OperServer scriptedServer(IntFunction<byte[]> script) {
		// Shared by getServerMetadata and the handler, so both use the one object initialized
		// below.
		RequestMessageMetadata metadata = new RequestMessageMetadata();
		OperServer server = new OperServer() {
			public boolean isConnected() {
				return true;
			}
			public RequestMessageMetadata getServerMetadata() {
				return metadata;
			}
			public AgentRequestHandler getServerARH() {
				return handler;
			}
			public AgentRequestDispatcher getServerARD() {
				return dispatcher;
			}
			// These field initializers run when the anonymous server is built, so the getters
			// above never return null.
			final AgentRequestHandler handler = new AgentRequestHandler(metadata);
			final AgentRequestDispatcher dispatcher = new AgentRequestDispatcher("localhost", 0, false) {
				public void enqueue(MessageExchange exchange) {
					// A null from the script means no reply: the exchange is left and its caller
					// is never notified.
					if (script.apply(exchange.getMsgType()) == null) {
						return;
					}
					// The reply comes from another thread, so a request that waits where it sends
					// is woken by notifyCaller as with a live agent.
					new Thread(() -> {
						exchange.setResponseBytes(script.apply(exchange.getMsgType()));
						exchange.notifyCaller();
					}).start();
				}
			};
		};
		server.setName("AGENT");
		server.setUserID("OPER");
		server.setUserPassword("secret");
		// Called after the setters, so initialize is handed the server with its name and user
		// already set.
		metadata.initialize(server);
		return server;
	}

	/** A reply: its status and text, then its objects (a count and each one's fields: Integer or String). */
	private static byte[] reply(int msgType, int status, String text, Object[]... objects) {
		// The IOException is wrapped in an unchecked one so the scripts, which are IntFunction
		// lambdas, can call reply() directly.
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream b = new DataOutputStream(body);
			b.writeInt(status);
			b.writeInt(1);
			b.writeUTF(text);
			b.writeInt(objects.length);
			for (Object[] fields : objects) {
				for (Object field : fields) {
					if (field instanceof Integer) {
						b.writeInt((Integer) field);
					} else {
						b.writeUTF((String) field);
					}
				}
			}
			ByteArrayOutputStream all = new ByteArrayOutputStream();
			DataOutputStream a = new DataOutputStream(all);
			a.writeInt(0x4D534730);
			// Replies carry the request type negated, so a 2905 request is answered as -2905.
			a.writeInt(-msgType);
			a.writeInt(body.size());
			a.write(body.toByteArray());
			return all.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	void theWizardGetsTheAgentsRefusalOfThePsb() {
		TempSub_I2I sub = CACServerFactory.eINSTANCE.createTempSub_I2I();
		sub.setTID(7);
		List<String> messages = new PAARequest_GeneratePSB(new NullProgressMonitor())
				.executeRequest(sub, "USER.PSBLIB(APPLY)", scriptedServer(type -> reply(type, 8, "CECD0784E PSB exists")), false);
		assertEquals(List.of("CECD0784E PSB exists"), messages);
	}

	/** Added mappings take the target object and mapping of their own DBD, whatever order the target lists them in. */
	@Test
	void addedMappingsArePairedWithTheTargetMappingsOfTheirDbd() {
		OperServer agent = scriptedServer(type -> {
			switch (type) {
			// 2905 gives source object IDs 11 and 12 in mapping order; 2907 pairs them with
			// mappings 21 and 22 of source subscription 5.
			case 2905: return reply(type, 0, "OK", new Object[] { 11, "" }, new Object[] { 12, "" });
			case 2907: return reply(type, 0, "OK", new Object[] { 5, 11, 21, "" }, new Object[] { 5, 12, 22, "" });
			// Target subscription 6 has objects 31 and 32 with mappings 41 and 42; 3917 names DBDB
			// for object 31 and DBDA for 32, the reverse of the order the mappings are passed in.
			case 3919: return reply(type, 0, "OK", new Object[] { 6, 31, 41, 0, 0 }, new Object[] { 6, 32, 42, 0, 0 });
			case 3917: return reply(type, 0, "OK", new Object[] { 31, 0, 2, "", "DBDB" }, new Object[] { 32, 0, 2, "", "DBDA" });
			default: return reply(type, 0, "OK");
			}
		});
		TempSub_I2I sub = CACServerFactory.eINSTANCE.createTempSub_I2I();
		sub.setSID(5);
		sub.setTID(6);
		TempRORM_I2I a = mapping("DBDA");
		TempRORM_I2I b = mapping("DBDB");

		List<String> messages = new PAARequest_AddRMs(new NullProgressMonitor()).executeRequest(sub, List.of(a, b), agent, agent);

		assertEquals(List.of(), messages);
		// DBDA gets object 32 from the 3917 entry that names it, and mapping 42 from the 3919
		// entry for object 32, not the first entries listed.
		assertEquals(List.of(11, 21, 32, 42), List.of(a.getSROID(), a.getSRMID(), a.getTROID(), a.getTRMID()));
		assertEquals(List.of(12, 22, 31, 41), List.of(b.getSROID(), b.getSRMID(), b.getTROID(), b.getTRMID()));
	}

	/**
	 * A new subscription drops each mapping the agent refuses, and the mapping after a refused one is still
	 * paired with its own reply, on the source (2905) and on the target (3917).
	 */
	@Test
	void theMappingAfterARefusedOneStillJoinsTheSubscription() {
		OperServer agent = scriptedServer(type -> {
			switch (type) {
			// The middle entry, object ID 0 with a reason, refuses DBDB; DBDC still takes 13 from
			// the third entry instead of shifting up.
			case 2905: return reply(type, 2, "SOME FAILED", new Object[] { 11, "" }, new Object[] { 0, "CECN0001E DBDB" },
					new Object[] { 13, "" });
			case 2907: return reply(type, 0, "OK", new Object[] { 5, 11, 21, "" }, new Object[] { 5, 13, 23, "" });
			// a pooled (type 3) target subscription 6; the last two ints carry its four short limits
			case 3921: return reply(type, 0, "OK", new Object[] { "SYS1", 6, "", 3, 0, 0, 0, 0 });
			case 3919: return reply(type, 0, "OK", new Object[] { 6, 31, 41, 0, 0 }, new Object[] { 6, 33, 43, 0, 0 });
			// Only object 33 is listed, and it names DBDC, so DBDA finds no target object.
			case 3917: return reply(type, 0, "OK", new Object[] { 33, 0, 2, "", "DBDC" });
			default: return reply(type, 0, "OK");
			}
		});
		TempSub_I2I sub = CACServerFactory.eINSTANCE.createTempSub_I2I();
		sub.setName("SUB1");
		// SYS1 is also the source system ID in the scripted 3921 reply.
		sub.setSSrcSysID("SYS1");
		sub.setSDescription("");
		sub.setSTargetURL("");
		sub.setTPsbName("APPLY");
		TempRORM_I2I a = mapping("DBDA");
		TempRORM_I2I c = mapping("DBDC");
		sub.getTempRORMs().addAll(List.of(a, mapping("DBDB"), c));

		List<String> messages = new PAARequest_AddSubscription(new NullProgressMonitor()).executeRequest(sub, agent, agent);

		// The agent's refusal text comes first, then DBDA with the PAARequest_AddSubscription_16
		// text appended; DBDA and DBDB are both removed, leaving only c.
		assertEquals(List.of("CECN0001E DBDB", "DBDA" + Messages.PAARequest_AddSubscription_16), messages);
		assertEquals(List.of(c), sub.getTempRORMs());
		assertEquals(List.of(13, 23, 33, 43), List.of(c.getSROID(), c.getSRMID(), c.getTROID(), c.getTRMID()));
	}

	/**
	 * Sets name and DBD name to the same text, which the scripted 3917 entries carry as their last
	 * field.
	 */
	private static TempRORM_I2I mapping(String dbd) {
		TempRORM_I2I rm = CACServerFactory.eINSTANCE.createTempRORM_I2I();
		rm.setName(dbd);
		rm.setDbdName(dbd);
		return rm;
	}
}
