package com.ibm.datatools.cac.server.repl.paarequest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestDispatcher;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestHandler;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.repl.paa.requests.RequestMessageMetadata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

/** The requests of the IMS-to-IMS wizards read the agent's reply where they send it. */
class WaitForReplyTest {

	/** A target server whose agent answers every request, from its own thread, with a refusal. */
	private static OperServer refusingTarget(String refusal) {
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
			final AgentRequestHandler handler = new AgentRequestHandler(metadata);
			final AgentRequestDispatcher dispatcher = new AgentRequestDispatcher("localhost", 0, false) {
				public void enqueue(MessageExchange exchange) {
					new Thread(() -> {
						exchange.setResponseBytes(reply(exchange.getMsgType(), refusal));
						exchange.notifyCaller();
					}).start();
				}
			};
		};
		server.setName("TARGET");
		server.setUserID("OPER");
		server.setUserPassword("secret");
		metadata.initialize(server);
		return server;
	}

	private static byte[] reply(int msgType, String refusal) {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream b = new DataOutputStream(body);
			b.writeInt(8);
			b.writeInt(1);
			b.writeUTF(refusal);
			b.writeInt(0);
			ByteArrayOutputStream all = new ByteArrayOutputStream();
			DataOutputStream a = new DataOutputStream(all);
			a.writeInt(0x4D534730);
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
				.executeRequest(sub, "USER.PSBLIB(APPLY)", refusingTarget("CECD0784E PSB exists"), false);
		assertEquals(List.of("CECD0784E PSB exists"), messages);
	}
}
