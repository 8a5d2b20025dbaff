/*
 * Changes the state of the RMs of a sub on a source server, either activating a list of TempRORM
 * entries or parking a list of SRM entries, through agent requests of type 2955. executeActivate
 * or executePark stores the target lists and normalises each RM's capture point and state. If any
 * RM is currently ACTIVE, it first sends a request that parks just those RMs; otherwise it sends
 * the full state-change request at once. Replies reach nextStep, which uses isActivating and
 * waitingToParkActiveRMs to tell the preliminary park reply from the final one. After the
 * preliminary reply it sends the full request, and after the final reply it reports the outcome
 * through listener.done with the replyProperties map.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2955;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PAARequest_UpdateRMState extends PAARequest
{
	/**
	 * Selects which half of nextStep handles replies; executeActivate sets it and executePark
	 * clears it.
	 */
	private boolean isActivating = false;
	/**
	 * True while the preliminary request that parks currently active RMs is outstanding, so
	 * nextStep treats the next 2955 reply as that step and then sends the full request; cleared
	 * once that reply passes its size check.
	 */
	private boolean waitingToParkActiveRMs = false;
	// If we are activating an RM, the parameters needed
	private List<TempRORM> tempRmsToPark;
	/**
	 * Activation targets, kept so activateRM can build the full request after the preliminary
	 * reply and nextStep can name failing RMs by index.
	 */
	private List<TempRORM> tempRmList;
	private TempSub tempSub;
	// If we are parking an RM, the parameters needed
	private List<SRM> rmsToPark;
	/**
	 * Park targets, kept so parkRM can build the full request later and nextStep can label
	 * failures by index.
	 */
	private List<SRM> rmList;
	private SSub sub;

	/**
	 * Shared with nextStep, so messages added during activation and during reply handling are
	 * handed to the listener together under error_messages.
	 */
	private List<String> returnMsgs = new ArrayList<String>();
	/**
	 * Payload given to listener.done: command is set in the constructor, while reply and
	 * error_messages are filled in before each done call.
	 */
	private HashMap<String,Object> replyProperties = new HashMap<String,Object>();

	public static final String NAME = "UpdateRMState";

	public PAARequest_UpdateRMState(IProgressIndicator progress, ICommandListener listener)
	{
		this.progress = progress;
		this.listener = listener;
		replyProperties.put("command", NAME);
	}

	/**
	 * Returns at once with a one-element list on a missing server, a failed init or a failed send;
	 * an empty list means the outcome will arrive through listener.done. The RMs in rmList are
	 * modified in place.
	 */
	public List<String> executeActivate(TempSub sub, List<TempRORM> rmList, OperServer sourceServer)
	{
		AgentRequest ar = null;
		isActivating = true;
		tempRmList = rmList;
		tempSub = sub;
		
		ReplyStatusMsg replyStatusMsg = null;
		
		if (sourceServer == null)
		{
			returnMsgs.add(Messages.PAARequest_ValidateDBDs_0);
			return returnMsgs;
		}
		
		if (progress != null)
			progress.addMessage(Messages.PAARequest_UpdateRMState_0);
		// A non-null result is taken as an error text and ends the call before any RM is changed.
		String reply = doSourceTargetInit(sourceServer, null);
		if (reply != null)
		{
			returnMsgs.add(reply);
			return returnMsgs;
		}
		
		if (progress != null)
			progress.updateProgress(Messages.PAARequest_UpdateRMState_1, 50);

		
		tempRmsToPark = new ArrayList<TempRORM>();
		TempRORM rorm = null;
		// The ACTIVE check runs before the state is overwritten in the same iteration, so the park
		// list reflects each RM's state as passed in. Example: an ACTIVE RM with capture point
		// "-5" is queued for parking, then gets an empty capture point, and that empty string is
		// what the park request sends for it. An RM with no capture point keeps its old state.
		for(int i = 0; i < rmList.size(); i++)
		{
			rorm = rmList.get(i);
			// RMs that are currently active have to be parked first
			if(rorm.getSRMstate() == StateType.ACTIVE_LITERAL )
			{
				tempRmsToPark.add(rorm);
			}

			// If a capture point is given, set the state to active; a blank capture point
			// or one beginning with '-' is cleared
			if(rorm.getSRMcapturePoint() != null && rorm.getSRMcapturePoint().length() != 0)
			{
				rmList.get(i).setSRMstate(StateType.ACTIVE_LITERAL);
				if (rorm.getSRMcapturePoint() != null && rorm.getSRMcapturePoint().length() > 0 && rorm.getSRMcapturePoint().charAt(0) == '-')
					rmList.get(i).setSRMcapturePoint("");
			}
			else
				rmList.get(i).setSRMcapturePoint("");
		}

		// If there are any RMs to park, send agent request to do that now
		if (tempRmsToPark.size() > 0)
		{
			// Body layout: sub id, RM count, then seven fields per RM; the fourth field is 0 here,
			// while activateRM sends 1 in that position.
			ar = new AgentRequest(2955);
			ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", tempRmsToPark.size()));
			for (int i=0; i<tempRmsToPark.size(); i++) 
			{
				ar.addBodyElement(new AgentRequestBodyElement("INT", tempRmsToPark.get(i).getSROID()));
				ar.addBodyElement(new AgentRequestBodyElement("INT", tempRmsToPark.get(i).getSRMID()));
				ar.addBodyElement(new AgentRequestBodyElement("BYTE", (byte) tempRmsToPark.get(i).getSRMupdMethod()));
				ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
				ar.addBodyElement(new AgentRequestBodyElement("STRING", tempRmsToPark.get(i).getSRMcapturePoint()));
				ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
				ar.addBodyElement(new AgentRequestBodyElement("INT", tempRmsToPark.get(i).getSRMbeforeImage().getValue()));
			}
			// Set before sending, so nextStep recognises the reply to this preliminary request.
			waitingToParkActiveRMs = true;
			replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);
		}
		else
			replyStatusMsg = activateRM();		// Activate the RMs now

		// If the request failed, don't continue
		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
		{
			// Only a failure reported directly by the send ends the call here; a null or
			// successful status leaves the outcome to nextStep.
			returnMsgs.add(replyStatusMsg.getStatusInfo());
			return returnMsgs;
		}
		
		// Otherwise, the handler for the reply will call done()...
		return returnMsgs;
	}

	/**
	 * Returns null when the request has been sent without a reported failure; otherwise returns an
	 * error string for a missing server, a failed init or a failed send. Unlike executeActivate,
	 * it takes the server from the sub and reports progress only after sending.
	 */
	public String executePark(SSub sub, List<SRM> rmList)
	{
		isActivating = false;
		this.sub = sub;
		this.rmList = rmList;

		AgentRequest ar = null;
		List<String> returnMsgs = new ArrayList<String>();
		ReplyStatusMsg replyStatusMsg = null;
		OperServer sourceServer = (OperServer) sub.getServer();
	
		if (sourceServer == null)
		{
			return Messages.PAARequest_ValidateDBDs_0;
		}

		String reply = doSourceTargetInit(sourceServer, null);
		if (reply != null)
			return reply;
		
		rmsToPark = new ArrayList<SRM>();
		SRM sRM = null;
		// As in executeActivate, queueing depends on the incoming state. RMs with a capture point
		// are then marked PARKED, and a blank or '-'-prefixed point is cleared before either
		// request is built.
		for(int i = 0; i < rmList.size(); i++)
		{
			sRM = rmList.get(i);
			// RMs that are currently active have to be parked first
			if(sRM.getState() == StateType.ACTIVE_LITERAL )
			{
				rmsToPark.add(sRM);
			}

			// If a capture point is given, set the state to parked; a blank capture point
			// or one beginning with '-' is cleared
			if(sRM.getCapturePoint() != null && sRM.getCapturePoint().length() != 0)
			{
				rmList.get(i).setState(StateType.PARKED_LITERAL);
				if (sRM.getCapturePoint() != null && sRM.getCapturePoint().length() > 0 && sRM.getCapturePoint().charAt(0) == '-')
					rmList.get(i).setCapturePoint("");
			}
			else
				rmList.get(i).setCapturePoint("");
		}

		// If there are any RMs to park, send agent request to do that now
		if (rmsToPark.size() > 0)
		{
			// Same layout as in executeActivate, with ids taken from the SRM and its SRO.
			ar = new AgentRequest(2955);
			ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", rmsToPark.size()));
			for (int i=0; i<rmsToPark.size(); i++) 
			{
				ar.addBodyElement(new AgentRequestBodyElement("INT", rmsToPark.get(i).getSRO().getID()));
				ar.addBodyElement(new AgentRequestBodyElement("INT", rmsToPark.get(i).getID()));
				ar.addBodyElement(new AgentRequestBodyElement("BYTE", (byte) rmsToPark.get(i).getUpdMethod()));
				ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
				ar.addBodyElement(new AgentRequestBodyElement("STRING", rmsToPark.get(i).getCapturePoint()));
				ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
				ar.addBodyElement(new AgentRequestBodyElement("INT", rmsToPark.get(i).getBeforeImage().getValue()));
			}
			waitingToParkActiveRMs = true;
			replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);
		}
		else
			replyStatusMsg = parkRM();		// Park the RMs now

		// If the request failed, don't continue
		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
			return replyStatusMsg.getStatusInfo();

		if (progress != null)
			progress.updateProgress(Messages.PAARequest_UpdateRMState_0, 50);
		
		return null;
	}
	
	/**
	 * In each mode a 2955 reply falls into one of two cases. If it answers the preliminary park,
	 * the full request is sent and done is not called unless that send fails. If it answers the
	 * full request, it ends the exchange. Replies of other types are ignored.
	 */
	@Override
	protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg) 
	{
		if (isActivating)
		{
			// If reply to our request to park previously active RMs, send request to activate the
			// RMs in the new state
			if (response.getMsgType() == 2955 && waitingToParkActiveRMs)
			{
				// The mismatch check is skipped when the reply carries no objects. For example,
				// two RMs queued and one reply object fails, while zero reply objects passes.
				if (!sameSize(tempRmsToPark, replyStatusMsg.getReplyMsgObjects()) && replyStatusMsg.getReplyMsgObjects().size() > 0)
				{
					returnMsgs.add(Messages.PAARequest_UpdateRM_Error);
					replyProperties.put("reply", replyStatusMsg);
					replyProperties.put("error_messages", returnMsgs);
					listener.done(false, replyProperties);
					return;
				}

				// Cleared before activateRM, so the reply to the full request takes the else-if
				// branch instead of coming back here.
				waitingToParkActiveRMs = false;		// RMs have parked, now activate them
				replyStatusMsg = activateRM();
				// If the activation request failed, don't continue
				if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
				{
					returnMsgs.add(replyStatusMsg.getStatusInfo());
					replyProperties.put("reply", replyStatusMsg);
					replyProperties.put("error_messages", returnMsgs);
					listener.done(false, replyProperties);
					return;
				}
			}
			else if (response.getMsgType() == 2955)
			{				
				if (progress != null)
					progress.updateProgress(Messages.PAARequest_UpdateRMState_6, 50);
				
				// Compared against the full activation list, since the reply now answers the
				// request built by activateRM.
				if (!sameSize(tempRmList, replyStatusMsg.getReplyMsgObjects()) && replyStatusMsg.getReplyMsgObjects().size() > 0)
				{
					returnMsgs.add(Messages.PAARequest_UpdateRM_Error);
					replyProperties.put("reply", replyStatusMsg);
					replyProperties.put("error_messages", returnMsgs);
					listener.done(false, replyProperties);
					return;
				}
				
				// A nonzero overall status collects the status text, if any, then one line for
				// each reply object whose success flag is nonzero. Reply object i is paired with
				// tempRmList entry i, so the reply must list RMs in request order.
				if (replyStatusMsg.getStatus() != 0)
				{
					if (!replyStatusMsg.getStatusInfo().isEmpty())
						returnMsgs.add(replyStatusMsg.getStatusInfo());
					
					int numROs = replyStatusMsg.getReplyMsgObjects().size();
					for (int i=0; i<numROs; i++)
					{
						if (((ReplyMsg2955) replyStatusMsg.getReplyMsgObjects().get(i)).getSuccess() != 0)
							returnMsgs.add(tempRmList.get(i).getRormName() + " -  " + ((ReplyMsg2955) replyStatusMsg.getReplyMsgObjects().get(i)).getReasonFailed());
					}
					
					replyProperties.put("reply", replyStatusMsg);
					replyProperties.put("error_messages", returnMsgs);
					listener.done(false, replyProperties);
					return;
				}
				
				replyProperties.put("reply", replyStatusMsg);
				replyProperties.put("error_messages", returnMsgs);
				listener.done(true, replyProperties);
			}
		}
		else
		{
			// If reply to our request to park previously active RMs, send request to park the
			// RMs in the new state
			if (response.getMsgType() == 2955 && waitingToParkActiveRMs)
			{
				// Same preliminary-reply handling as the activation branch, checked against
				// rmsToPark.
				if (!sameSize(rmsToPark, replyStatusMsg.getReplyMsgObjects()) && replyStatusMsg.getReplyMsgObjects().size() > 0)
				{
					returnMsgs.add(Messages.PAARequest_UpdateRM_Error);
					replyProperties.put("reply", replyStatusMsg);
					replyProperties.put("error_messages", returnMsgs);
					listener.done(false, replyProperties);
					return;
				}

				// Cleared before parkRM, so the reply to the full request takes the else-if
				// branch.
				waitingToParkActiveRMs = false;		// Active RMs have parked, now park all of them
				replyStatusMsg = parkRM();
				// If the park request failed, don't continue
				if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
				{
					returnMsgs.add(replyStatusMsg.getStatusInfo());
					replyProperties.put("reply", replyStatusMsg);
					replyProperties.put("error_messages", returnMsgs);
					listener.done(false, replyProperties);
					return;
				}
			}
			else if (response.getMsgType() == 2955)
			{				
				if (progress != null)
					progress.updateProgress(Messages.PAARequest_UpdateRMState_6, 50);
				
				if (!sameSize(rmList, replyStatusMsg.getReplyMsgObjects()) && replyStatusMsg.getReplyMsgObjects().size() > 0)
				{
					returnMsgs.add(Messages.PAARequest_UpdateRM_Error);
					replyProperties.put("reply", replyStatusMsg);
					replyProperties.put("error_messages", returnMsgs);
					listener.done(false, replyProperties);
					return;
				}
				
				// Failures here are labelled with getDbdName of the SRO at the same index of
				// rmList, not with an RM name.
				if (replyStatusMsg.getStatus() != 0)
				{
					if (!replyStatusMsg.getStatusInfo().isEmpty())
						returnMsgs.add(replyStatusMsg.getStatusInfo());
					
					int numROs = replyStatusMsg.getReplyMsgObjects().size();
					for (int i=0; i<numROs; i++)
					{
						if (((ReplyMsg2955) replyStatusMsg.getReplyMsgObjects().get(i)).getSuccess() != 0)
							returnMsgs.add(rmList.get(i).getSRO().getDbdName() + " -  " + ((ReplyMsg2955) replyStatusMsg.getReplyMsgObjects().get(i)).getReasonFailed());
					}
					
					replyProperties.put("reply", replyStatusMsg);
					replyProperties.put("error_messages", returnMsgs);
					listener.done(false, replyProperties);
					return;
				}
				
				replyProperties.put("reply", replyStatusMsg);
				replyProperties.put("error_messages", returnMsgs);
				listener.done(true, replyProperties);
			}
		}
	}
	
	/**
	 * Builds the full activation request from tempSub and tempRmList; it is sent directly by
	 * executeActivate, or from nextStep after the preliminary reply.
	 */
	private ReplyStatusMsg activateRM()
	{
		AgentRequest ar = new AgentRequest(2955);
		ar.addBodyElement(new AgentRequestBodyElement("INT", tempSub.getSID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", tempRmList.size()));
		for (int i=0; i<tempRmList.size(); i++) 
		{
			TempRORM tempRORM = tempRmList.get(i);

			ar.addBodyElement(new AgentRequestBodyElement("INT", tempRORM.getSROID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", tempRORM.getSRMID()));
			ar.addBodyElement(new AgentRequestBodyElement("BYTE", (byte) tempRORM.getSRMupdMethod()));
			// 1 here marks this request apart from the park requests, which send 0 in this
			// position.
			ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
			// Null, empty or '-'-prefixed capture points go out as an empty string, the same rule
			// the executeActivate loop applies.
			if (tempRORM.getSRMcapturePoint() == null || tempRORM.getSRMcapturePoint().length() == 0 || tempRORM.getSRMcapturePoint().charAt(0) == '-')
				ar.addBodyElement(new AgentRequestBodyElement("STRING", ""));
			else
				ar.addBodyElement(new AgentRequestBodyElement("STRING", tempRORM.getSRMcapturePoint()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
			ar.addBodyElement(new AgentRequestBodyElement("INT", tempRORM.getSRMbeforeImage().getValue()));
		}
		return sendRequest(ar, sourceARH, sourceARD);
	}
	
	/**
	 * Builds the full park request from sub and rmList; by now executePark's loop has set every
	 * null or '-'-prefixed capture point to an empty string.
	 */
	private ReplyStatusMsg parkRM()
	{
		AgentRequest ar = new AgentRequest(2955);
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", rmList.size()));
		for (int i=0; i<rmList.size(); i++) 
		{
			SRM sRM = rmList.get(i);

			ar.addBodyElement(new AgentRequestBodyElement("INT", sRM.getSRO().getID()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", sRM.getID()));
			ar.addBodyElement(new AgentRequestBodyElement("BYTE", (byte) sRM.getUpdMethod()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
			ar.addBodyElement(new AgentRequestBodyElement("STRING", sRM.getCapturePoint()));
			ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
			ar.addBodyElement(new AgentRequestBodyElement("INT", sRM.getBeforeImage().getValue()));
		}
		return sendRequest(ar, sourceARH, sourceARD);
	}
}
