/*
 * Reads the agent version from a server with a body-less 1013 request after the init step and
 * stores part of the returned tag on the server through set1013Version. An init failure is written
 * to the trace log and nothing is sent.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1013;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class PAARequest_GetVersion extends PAARequest {
	
	public PAARequest_GetVersion() {
		super();
		waitForReply = true;
	}
	
	public void executeRequest(OperServer server) {
		AgentRequest ar = null;
		ReplyStatusMsg replyStatusMsg = null;
		
		String initError = doSourceTargetInit(server, null);
		if (initError != null) {
			LogUtils.getInstance().writeTrace("Source initialisation failed", new RuntimeException(initError));
			return;
		}

		ar = new AgentRequest(1013);
		replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);		
		if (replyStatusMsg.getStatus() == 0) {
			ReplyMsg1013 rmo = (ReplyMsg1013)(replyStatusMsg.getReplyMsgObjects()).get(0);
			String versionTag = rmo.getVersion();
			String version = null;
			/*
			 * The version is the fourth dot-separated token of the version tag.
			 */
			try {
				StringTokenizer st = new StringTokenizer(versionTag, ".");
				st.nextToken();
				st.nextToken();
				st.nextToken();
				// For "a.b.c.d.e" the first three tokens are skipped and version is "d"; a tag
				// with fewer than four tokens is logged and version stays null, which is still
				// stored.
				version = st.nextToken();
			} catch (NoSuchElementException e) {
				LogUtils.getInstance().writeTrace("Invalid version tag", e);
			}
			
			server.set1013Version(version);
		}
		
		return;
	}
}
