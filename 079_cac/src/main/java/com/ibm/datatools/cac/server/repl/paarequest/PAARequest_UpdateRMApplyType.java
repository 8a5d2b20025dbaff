/*
 * Sends one agent request that sets a new apply type on a list of remote tables of a subscription,
 * and turns the agent's reply into a success flag and message list for the command listener.
 * execute checks the subscription's server, initialises the target connection, builds request 3955
 * and sends it; its returned list holds only errors found before or during sending. nextStep then
 * pairs the reply objects with the stored table list by position.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PAARequest_UpdateRMApplyType extends PAARequest {

	/**
	 * Kept from execute so nextStep can match reply objects to tables by index and name the
	 * failing tables.
	 */
	private List<TRM> rmList;

	public PAARequest_UpdateRMApplyType(ICommandListener listener) {
		this.listener = listener;
	}
		
	/**
	 * update remote apply types for a list of tables
	 * 
	 * @param tSub a subscription
	 * @param rmList a list of remote tables
	 * @param newAType the new apply type
	 */
	public List<String> execute(TSub tSub, List<TRM> rmList, ApplyType newAType) {
		AgentRequest ar = null;
		this.rmList = rmList;
		List<String> returnMsgs = new ArrayList<String>();
		
		ReplyStatusMsg replyStatusMsg = null;
		
		// checking
		OperServer targetServer = (OperServer)tSub.getServer();
		// A subscription without a server fails at once, before any connection is set up.
		if (targetServer == null) {
			returnMsgs.add(Messages.PAARequest_ValidateDBDs_1);
			return returnMsgs;
		}
				
		// Only the target side is initialised, because the source argument is null; a non-null
		// result is error text.
		String reply = doSourceTargetInit(null, targetServer);
		if (reply != null) {
			returnMsgs.add(reply);
			return returnMsgs;
		}
		ar = new AgentRequest(3955);
		
		// Body layout: subscription ID, table count, then four INTs per table (object ID, table
		// ID, 0, apply type); for example, two tables give 2 + 8 = 10 elements.
		ar.addBodyElement(new AgentRequestBodyElement("INT", tSub.getID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", rmList.size()));
		
		for (int i = 0; i < rmList.size(); i++) {
			ar.addBodyElement(new AgentRequestBodyElement("INT", rmList.get(i).getTRO().getID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", rmList.get(i).getID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
			ar.addBodyElement(new AgentRequestBodyElement("INT", newAType.getValue()));
		}
		
		// When the send does not report a failure the list comes back empty, including when the
		// reply is null.
		replyStatusMsg = sendRequest(ar, targetARH, targetARD, false);
		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
			returnMsgs.add(Messages.PAARequest_UpdateRM_Error);	
			return returnMsgs;
		}

		return returnMsgs;
	}

	/**
	 * determine the further proceeding message flow
	 * by given response {@link MessageExchange} object
	 * @param response the response {@link MessageExchange} object
	 */
	@Override
	protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg) {
		List<String> returnMsgs = new ArrayList<String>();
        HashMap<String,Object> properties = new HashMap<String, Object>();

		if (replyStatusMsg == null) {
			returnMsgs.add(Messages.PAARequest_UpdateRM_Error);		
            properties.put("reply", returnMsgs);
			listener.done(false, properties);
			return;
		}
		
		// A size mismatch fails only when the reply has objects; an empty object list goes on to
		// the status check.
		if (!sameSize(rmList, replyStatusMsg.getReplyMsgObjects()) && replyStatusMsg.getReplyMsgObjects().size() > 0) {
			returnMsgs.add(Messages.PAARequest_UpdateRM_Error);		
            properties.put("reply", returnMsgs);
			listener.done(false, properties);
			return;			
		}
		
		// For example, with two tables where the second object has a nonzero success value, the
		// messages are the status text followed by "<DBD name> -  <reason>" for that table only.
		if (!replyStatusMsg.isSuccessful()) {
			returnMsgs.add(replyStatusMsg.getStatusInfo());		
			int numROs = replyStatusMsg.getReplyMsgObjects().size(); 
			for (int i = 0; i < numROs; i++) {
				if (((ReplyMsg3955)replyStatusMsg.getReplyMsgObjects().get(i)).getSuccess() != 0) {
					returnMsgs.add(rmList.get(i).getTRO().getDbdName() + " -  "
						+ ((ReplyMsg3955)replyStatusMsg.getReplyMsgObjects().get(i)).getReasonFailed());		
				}
			}
            properties.put("reply", returnMsgs);
			listener.done(false, properties);
			return;						
		}
		
		// On success the properties map stays empty, so it has no "reply" key.
		listener.done(true, properties);
	}
	
}
