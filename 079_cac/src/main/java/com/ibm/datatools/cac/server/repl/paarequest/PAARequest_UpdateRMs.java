package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Updates replication mappings of an IMS-to-IMS subscription as the subscription wizard and the
 * mappings dialog edit them: their capture point and before image on the source (2955, as the add
 * subscription request sends them), their apply type on the target (3955). The mappings carry the
 * IDs of their source and target replication objects and mappings; the subscription its source and
 * target IDs. The agent's replies are read where they are sent.
 */
public class PAARequest_UpdateRMs extends PAARequest {

	protected IProgressMonitor monitor;

	public PAARequest_UpdateRMs(IProgressMonitor progMon) {
		waitForReply = true;
		monitor = progMon;
	}

	/**
	 * @return the messages of the agents' refusals; empty when every mapping was updated
	 */
	public List<String> executeRequest(TempSub_I2I sub, List<TempRORM_I2I> rms, OperServer sourceServer, OperServer targetServer) {
		List<String> returnMsgs = new ArrayList<String>();
		if (!checkAndInitServers(sourceServer, targetServer, returnMsgs)) {
			return returnMsgs;
		}
		if (updateSourceRMs(sub, rms, returnMsgs)) {
			monitor.worked(50);
			updateTargetRMs(sub, rms, returnMsgs);
		}
		monitor.worked(50);
		return returnMsgs;
	}

	/**
	 * 2955: capture point (empty for none) and before image of each mapping on the source.
	 * @return false when the reply can't be matched to the mappings
	 */
	protected boolean updateSourceRMs(TempSub_I2I sub, List<TempRORM_I2I> rms, List<String> returnMsgs) {
		AgentRequest ar = new AgentRequest(2955);
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", rms.size()));
		for (TempRORM_I2I rm : rms) {
			String capturePoint = rm.getSRMcapturePoint();
			ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getSROID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getSRMID()));
			ar.addBodyElement(new AgentRequestBodyElement("BYTE", (byte) rm.getSRMupdMethod()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
			ar.addBodyElement(new AgentRequestBodyElement("STRING", capturePoint == null || capturePoint.startsWith("-") ? "" : capturePoint));
			ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
			ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getSRMbeforeImage().getValue()));
		}
		ReplyStatusMsg reply = sendRequest(ar, sourceARH, sourceARD);
		List<ReplyMsgObject> replies = reply.getReplyMsgObjects();
		if (!sameSize(rms, replies)) {
			returnMsgs.add(Messages.PAARequest_UpdateRM_Error);
			return false;
		}
		if (reply.getStatus() != 0) {
			if (replies.isEmpty()) {
				returnMsgs.add(reply.getStatusInfo());
			}
			for (int i = 0; i < replies.size(); i++) {
				ReplyMsg2955 rmReply = (ReplyMsg2955) replies.get(i);
				if (!rmReply.isSuccessful()) {
					returnMsgs.add(rms.get(i).getDbdName() + " - " + rmReply.getReasonFailed());
				}
			}
		}
		return true;
	}

	/**
	 * 3955: apply type of each mapping on the target (0 standard, 1 adaptive).
	 */
	protected void updateTargetRMs(TempSub_I2I sub, List<TempRORM_I2I> rms, List<String> returnMsgs) {
		AgentRequest ar = new AgentRequest(3955);
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", rms.size()));
		for (TempRORM_I2I rm : rms) {
			ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getTROID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getTRMID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
			ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL ? 0 : 1));
		}
		ReplyStatusMsg reply = sendRequest(ar, targetARH, targetARD);
		if (reply.getStatus() != 0) {
			List<ReplyMsgObject> replies = reply.getReplyMsgObjects();
			if (replies.isEmpty()) {
				returnMsgs.add(reply.getStatusInfo());
			}
			for (int i = 0; i < replies.size() && i < rms.size(); i++) {
				ReplyMsg3955 rmReply = (ReplyMsg3955) replies.get(i);
				if (rmReply.getSuccess() != 0) {
					returnMsgs.add(rms.get(i).getDbdName() + " - " + rmReply.getReasonFailed());
				}
			}
		}
	}
}
