/*
 * Asks a server which source and target types it supports by sending a 1010 request after the init
 * step, then copies six support flags from the first reply object onto that server. When init
 * fails or the status is not 0, the server is left unchanged and nothing is reported to the
 * caller.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1010;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;

public class PAARequest_GetFeatures extends PAARequest {
	
	public PAARequest_GetFeatures() {
		super();
		waitForReply = true;
	}
	
	public void executeRequest(OperServer server) {
		AgentRequest ar = null;
		ReplyStatusMsg replyStatusMsg = null;
		
		// If the init step returns an error, the request is not sent.
		if (doSourceTargetInit(server, null) != null) {
			return;
		}

		ar = new AgentRequest(1010);
		ar.addBodyElement(new AgentRequestBodyElement("INT", 13));
		ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", ""));
		replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);		
		if (replyStatusMsg.getStatus() == 0) {
			// Only the first reply object is read; a zero status is taken to mean at least one
			// came back.
			ReplyMsg1010 rmo = (ReplyMsg1010)(replyStatusMsg.getReplyMsgObjects()).get(0);
			server.setIMSSourceSupported(rmo.getIMSSourceSupported());
			server.setIMSTargetSupported(rmo.getIMSTargetSupported());
			server.setCDCIMSSourceSupported(rmo.getCDCIMSSourceSupported());
			server.setVSAMSourceSupported(rmo.getVSAMSourceSupported());
			server.setVSAMTargetSupported(rmo.getVSAMTargetSupported());
			server.setCDCVSAMSourceSupported(rmo.getCDCVSAMSourceSupported());
		}
		
		return;
	}
}
