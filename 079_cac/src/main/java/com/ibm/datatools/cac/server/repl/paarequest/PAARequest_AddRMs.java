package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2905;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2907;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3917;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Adds replication mappings (one a DBD) to an existing IMS-to-IMS subscription, with the source and
 * target requests the add subscription request sends for its mappings: on the source the
 * replication objects (2905; one that exists already, CECN0017, is used), their mappings (2907),
 * their capture points and before images (2955) and the describe of the subscription (2924); on the
 * target the mappings the describe made (3919) and their objects' DBD names (3917), then their
 * apply types (3955).
 */
public class PAARequest_AddRMs extends PAARequest_UpdateRMs {

	public PAARequest_AddRMs(IProgressMonitor progMon) {
		super(progMon);
	}

	/**
	 * @return the messages of the agents' refusals; empty when every mapping was added
	 */
	public List<String> executeRequest(TempSub_I2I sub, List<TempRORM_I2I> rms, OperServer sourceServer, OperServer targetServer) {
		List<String> returnMsgs = new ArrayList<String>();
		if (!checkAndInitServers(sourceServer, targetServer, returnMsgs)) {
			return returnMsgs;
		}
		List<TempRORM_I2I> added = new ArrayList<TempRORM_I2I>(rms);
		if (!addSourceROs(added, returnMsgs) || !addSourceRMs(sub, added, returnMsgs)) {
			return returnMsgs;
		}
		// 2955 for the mappings given a capture point ("-..." stands for none given)
		List<TempRORM_I2I> capturing = new ArrayList<TempRORM_I2I>();
		for (TempRORM_I2I rm : added) {
			if (rm.getSRMcapturePoint() != null && rm.getSRMcapturePoint().length() > 0) {
				capturing.add(rm);
			}
		}
		if (!capturing.isEmpty() && !updateSourceRMs(sub, capturing, returnMsgs)) {
			return returnMsgs;
		}
		monitor.worked(25);
		AgentRequest ar = new AgentRequest(2924);
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSID()));
		ReplyStatusMsg reply = sendRequest(ar, sourceARH, sourceARD);
		if (reply.getStatus() != 0) {
			returnMsgs.add(reply.getStatusInfo());
			return returnMsgs;
		}
		monitor.worked(25);
		if (!added.isEmpty() && findTargetRMs(sub, added, returnMsgs) && !added.isEmpty()) {
			updateTargetRMs(sub, added, returnMsgs);
		}
		monitor.worked(25);
		return returnMsgs;
	}

	/** 2905: a replication object a DBD, its source object ID kept on the mapping. */
	private boolean addSourceROs(List<TempRORM_I2I> rms, List<String> returnMsgs) {
		AgentRequest ar = new AgentRequest(2905);
		ar.addBodyElement(new AgentRequestBodyElement("INT", rms.size()));
		for (TempRORM_I2I rm : rms) {
			ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
			// 2: not a SYSPLEX server or distributor
			ar.addBodyElement(new AgentRequestBodyElement("INT", 2));
			ar.addBodyElement(new AgentRequestBodyElement("STRING", rm.getDescription() != null ? rm.getDescription() : ""));
			ar.addBodyElement(new AgentRequestBodyElement("STRING", rm.getName()));
		}
		ReplyStatusMsg reply = sendRequest(ar, sourceARH, sourceARD);
		List<ReplyMsgObject> replies = reply.getReplyMsgObjects();
		if (!sameSize(rms, replies) || (reply.getStatus() != 0 && replies.isEmpty())) {
			returnMsgs.add(replies.isEmpty() ? reply.getStatusInfo() : Messages.PAARequest_AddRO_Error);
			return false;
		}
		List<TempRORM_I2I> failed = new ArrayList<TempRORM_I2I>();
		for (int i = 0; i < replies.size(); i++) {
			ReplyMsg2905 roReply = (ReplyMsg2905) replies.get(i);
			String reason = roReply.getReasonFailed();
			if (reply.getStatus() == 0 || reason.equals("") || reason.startsWith("CECN0017")) {
				rms.get(i).setSROID(roReply.getROID());
			} else {
				returnMsgs.add(reason);
				failed.add(rms.get(i));
			}
		}
		rms.removeAll(failed);
		return true;
	}

	/** 2907: the mapping of each replication object, with its before image. */
	private boolean addSourceRMs(TempSub_I2I sub, List<TempRORM_I2I> rms, List<String> returnMsgs) {
		if (rms.isEmpty()) {
			return true;
		}
		AgentRequest ar = new AgentRequest(2907);
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", rms.size()));
		for (TempRORM_I2I rm : rms) {
			ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getSROID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
			ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getSRMbeforeImage().getValue()));
		}
		ReplyStatusMsg reply = sendRequest(ar, sourceARH, sourceARD);
		List<ReplyMsgObject> replies = reply.getReplyMsgObjects();
		if (reply.getStatus() != 0 && replies.isEmpty()) {
			returnMsgs.add(reply.getStatusInfo());
			rms.clear();
			return true;
		}
		if (!sameSize(rms, replies)) {
			returnMsgs.add(Messages.PAARequest_AddRM_Error);
			return false;
		}
		List<TempRORM_I2I> failed = new ArrayList<TempRORM_I2I>();
		for (int i = 0; i < replies.size(); i++) {
			ReplyMsg2907 rmReply = (ReplyMsg2907) replies.get(i);
			if (reply.getStatus() == 0 || rmReply.getReasonFailed() == null) {
				rms.get(i).setSRMID(rmReply.getRMID());
			} else {
				returnMsgs.add(rms.get(i).getDbdName() + " - " + rmReply.getReasonFailed());
				failed.add(rms.get(i));
			}
		}
		rms.removeAll(failed);
		return true;
	}

	/**
	 * 3919 and 3917: the target mappings of the subscription and their objects' DBD names; each
	 * added mapping takes the target object and mapping of its DBD.
	 */
	private boolean findTargetRMs(TempSub_I2I sub, List<TempRORM_I2I> rms, List<String> returnMsgs) {
		AgentRequest ar = new AgentRequest(3919);
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
		ReplyStatusMsg reply = sendRequest(ar, targetARH, targetARD);
		if (reply.getStatus() == 1) {
			returnMsgs.add(reply.getStatusInfo());
			return false;
		}
		if (reply.getStatus() != 0) {
			returnMsgs.add(reply.getStatusInfo());
		}
		Map<Integer, Integer> troToTrm = new HashMap<Integer, Integer>();
		for (ReplyMsgObject o : reply.getReplyMsgObjects()) {
			troToTrm.put(((ReplyMsg3919) o).getROID(), ((ReplyMsg3919) o).getRMID());
		}
		ar = new AgentRequest(3917);
		ar.addBodyElement(new AgentRequestBodyElement("INT", troToTrm.size()));
		for (Integer troID : troToTrm.keySet()) {
			ar.addBodyElement(new AgentRequestBodyElement("INT", troID));
		}
		reply = sendRequest(ar, targetARH, targetARD);
		if (reply.getStatus() == 1) {
			returnMsgs.add(reply.getStatusInfo());
			return false;
		}
		Map<String, Integer> dbdToTro = new HashMap<String, Integer>();
		for (ReplyMsgObject o : reply.getReplyMsgObjects()) {
			dbdToTro.put(((ReplyMsg3917) o).getDbdName(), ((ReplyMsg3917) o).getROID());
		}
		List<TempRORM_I2I> missing = new ArrayList<TempRORM_I2I>();
		for (TempRORM_I2I rm : rms) {
			Integer troID = dbdToTro.get(rm.getName());
			if (troID != null && troToTrm.containsKey(troID)) {
				rm.setTROID(troID);
				rm.setTRMID(troToTrm.get(troID));
			} else {
				returnMsgs.add(rm.getName() + Messages.PAARequest_AddSubscription_16);
				missing.add(rm);
			}
		}
		rms.removeAll(missing);
		if (reply.getStatus() != 0) {
			returnMsgs.add(reply.getStatusInfo());
		}
		return true;
	}
}
