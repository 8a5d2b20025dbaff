/*
 * Creates or changes a replication subscription by chaining agent requests through the capture
 * (source) and apply (target) agents. A public entry point checks both servers and sends only the
 * first request. After that, nextStep receives each reply and sends the next request according to
 * the reply's message type. The create chain is 2902, 2924, 3921 or 3922, then 3904 or 3905. The
 * modify chain is 2904, 2924, then 3904 or 3905. The fields sub, isCreateNew and
 * targetFeatureApplyExit carry state between steps, and sub gets its SID and TID from earlier
 * replies for use in later requests.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.DelayRequest;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.IDelayRequestListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2902;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3922;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class executes PAA requests which are required for a normal subscription definition process.
 *
 */
public class PAARequest_SubscriptionOperations extends PAARequest {

	/**
	 * Subscription being created or changed; nextStep writes the SID and TID from replies into it,
	 * and later requests read those IDs back.
	 */
	private TempSub sub;
	/**
	 * Set by the public entry point; after the describe reply nextStep uses it to choose between
	 * fetching the target ID (create) and updating the target directly (modify), and to pick the
	 * final progress message.
	 */
	private boolean isCreateNew;
	/**
	 * Listener handed to the DelayRequest that is queued after the describe request; the
	 * one-argument constructor leaves it and the command listener unset.
	 */
	private IDelayRequestListener caller;

	public PAARequest_SubscriptionOperations(IProgressIndicator progMon) {
		this.progress = progMon;
	}
	public PAARequest_SubscriptionOperations(IProgressIndicator progMon, IDelayRequestListener caller, ICommandListener listener) {
		this.progress = progMon;
		this.caller = caller;
		this.listener = listener;
	}

	/**
	 * This method adds a new subscription using the source PAA
	 * 
	 * @param sub The subscription which is being added
	 * @param server1 The capture server
	 * @param server2 The apply server
	 */
	public void createSubscription(TempSub sub, OperServer server1, OperServer server2) {
		// Collects the messages from checkAndInitServers; if initialisation fails they are
		// formatted into one error report and no agent request is sent.
		List<String> returnMsgs = new ArrayList<String>();
		isCreateNew = true;
		this.sub = sub;
		if (progress != null) {
			progress.addMessage(Messages.PAARequest_AddSubscription_0);
		}
		
		// The progress indicator is checked for null here, like the calls around it.
		if (!checkAndInitServers(server1, server2, returnMsgs)) {
			String errors = DialogUtilities.formatErrorMessages(returnMsgs);
			if (progress != null) {
				progress.reportError(errors);
			}
			return;
		}
		// The create path adds progress in steps of 26 here, 26 on the 2902 reply, 13 on the 2924
		// reply, 26 on the target ID reply and 9 on the final reply, for a total of 100.
		if (progress != null) {
			progress.updateProgress(Messages.PAARequest_AddSubscription_1, 26);
		}

		// determine whether the target agent has feature: apply exit
		targetFeatureApplyExit = server2.isFeatureApplyExit();

		// The apply-exit flag must be set before this call, because msgGetSubTarget and
		// msgUpdateSubTarget later pick their message numbers and fields from it; only this first
		// request is sent here, and nextStep drives the rest of the chain.
		msgAddSub();
	}

	/**
	 * This method changes an existing subscription by reapplying its definition
	 * 
	 * @param sub The subscription in which its properties get changed
	 * @param server1 The capture server
	 * @param server2 The apply server
	 */
	public void modifySubscription(TempSub sub, OperServer server1, OperServer server2) {
		List<String> returnMsgs = new ArrayList<String>();
		isCreateNew = false;
		this.sub = sub;
		if (progress != null) {
			progress.addMessage(Messages.PAARequest_AccessSourceTarget);
		}
		
		// modifySubscription refreshes targetFeatureApplyExit from the apply server before the
		// update flow starts.
		if (!checkAndInitServers(server1, server2, returnMsgs)) {
			String errors =  DialogUtilities.formatErrorMessages(returnMsgs);
			if (progress != null) {
				progress.reportError(errors);
			}
			return;
		}
		targetFeatureApplyExit = server2.isFeatureApplyExit();
		if (progress != null) {
			// The modify path adds 25 here, 25 on the 2904 reply, 25 on the 2924 reply and 25 on
			// the final reply, for a total of 100.
			progress.updateProgress(Messages.PAARequest_UpdateSubscription_1, 25);
		}
		msgUpdateSub();
	}

	/**
	 * This method retrieves the apply sided subscription ID (TID) of an existing subscription
	 */
	private void msgGetSubTarget() {
		AgentRequest ar;

		// Targets with the apply-exit feature get 3922, others get 3921; nextStep handles both
		// replies the same way and stores the returned ID as TID.
		if (targetFeatureApplyExit) {
			ar = new AgentRequest(3922);
		} else {
			ar = new AgentRequest(3921);
		} 
		// Sent to the target agent: an INT 0 followed by the source system ID, so the apply side
		// can find the subscription that the capture side defined.
		ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub.getSSrcSysID()));
		ReplyStatusMsg replyStatusMsg = sendRequest(ar, targetARH, targetARD, false);

		// Only a reply that is present and unsuccessful is reported here; a null reply passes
		// without a report.
		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
			progress.reportError(replyStatusMsg.getStatusInfo());
			return;
		}
	}

	/**
	 * This method adds a new subscription by using the current determined parameters
	 */
	private void msgAddSub() {
		// The subscription type is appended only for agents of version 11 or higher, so older
		// agents receive eight body elements instead of nine.
		AgentRequest ar = new AgentRequest(2902);
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub.getName()));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub.getSSrcSysID()));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub.getSDescription()));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub.getSTargetURL()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSPersistency().getValue()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSCaptureCache()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub.getCaptureCacheWarning()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub.getCaptureCacheProblem()));
		if (version11OrHigher) {
			ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSubType()));		
		}
		// The first reply object carries the new capture-side subscription ID, which nextStep
		// stores as SID before starting the describe.
		ReplyStatusMsg replyStatusMsg = sendRequest(ar, sourceARH, sourceARD, false);
		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
			progress.reportError(replyStatusMsg.getStatusInfo());
			return;
		}
	}

	/**
	 * This method updates the apply sided subscription properties
	 */
	private void msgUpdateSubTarget() {
		AgentRequest ar;

		// Same feature choice as in msgGetSubTarget: 3905 when the target supports apply exits,
		// 3904 otherwise.
		if (targetFeatureApplyExit) {
			ar = new AgentRequest(3905);
		} else {
			ar = new AgentRequest(3904);
		} 
		// TID must already be known here; on the create path it comes from the 3921 or 3922 reply.
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSubType()));

		// The PSB name is sent to agents below version 11 for every type, and to newer agents only
		// for type 2; for example, type 3 on a version 11 agent omits it.
		if (!version11OrHigher || sub.getSubType() == 2) {
			ar.addBodyElement(new AgentRequestBodyElement("STRING", sub.getTPsbName()));
		}
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTParallelApply()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTApplyCache()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub.getApplyCacheWarning()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub.getApplyCacheProblem()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub.getLatencyWarning()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub.getLatencyProblem()));
		// The apply exit name goes only with type 3 on a feature-enabled target, so a 3904 request
		// never carries it.
		if (sub.getSubType() == 3 && targetFeatureApplyExit) {
			ar.addBodyElement(new AgentRequestBodyElement("STRING", sub	.getTApplyExitName()));
		}

		ReplyStatusMsg replyStatusMsg = sendRequest(ar, targetARH, targetARD, false);
		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
			progress.reportError(replyStatusMsg.getStatusInfo());
			return;
		}
	}

	/**
	 * This method starts a describe request which causes the agents to exchange capture and apply sided subscription
	 * properties and to perform a consistency validation.
	 */
	private void msgStartDescribe() {
		// Sent to the source with the SID; on the create path that SID was just set from the 2902
		// reply.
		AgentRequest ar = new AgentRequest(2924);

		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSID()));
		ReplyStatusMsg replyStatusMsg = sendRequest(ar, sourceARH, sourceARD, false);
		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
			progress.reportError(replyStatusMsg.getStatusInfo());
			return;
		}
		// The delay request for caller is queued only when the describe send did not report a
		// failure; its length is the operator timeout.
		int delay = OperatorManager.INSTANCE.getTimeout();
		DelayRequest request = new DelayRequest(null, caller, delay);
		OperatorManager.INSTANCE.getDelayThread().enqueue(request);
	}

	/**
	 * This method updates the capture sided subscription properties
	 */
	private void msgUpdateSub() {
		// Modifies an existing capture-side definition by its SID; unlike 2902, it sends no target
		// URL and no subscription type.
		AgentRequest ar = new AgentRequest(2904);
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSID()));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", ""));
		ar.addBodyElement(new AgentRequestBodyElement("STRING", sub
				.getSDescription()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub
				.getSPersistency().getValue()));
		ar.addBodyElement(new AgentRequestBodyElement("INT", sub
				.getSCaptureCache()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub
				.getCaptureCacheWarning()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT", sub
				.getCaptureCacheProblem()));

		ReplyStatusMsg replyStatusMsg = sendRequest(ar, sourceARH, sourceARD, false);
		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
			progress.reportError(replyStatusMsg.getStatusInfo());
			return;
		}
	}

	/**
	 * This method determines the further proceeding message flow by the
	 * given response message type.
	 * 
	 * @param response the response message
	 * @param replyStatusMsg the reply containing the status information and objects
	 */
	@Override
	protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg) {
		// A failed reply ends the chain: no further request is sent and the listener is not
		// notified.
		if (replyStatusMsg != null && !replyStatusMsg.isSuccessful()) {
			progress.reportError(replyStatusMsg.getStatusInfo());
			return;
		}

		if (response.getMsgType() == 2902) {
			ReplyMsg2902 rmo = (ReplyMsg2902)replyStatusMsg.getReplyMsgObjects().get(0);
			sub.setSID(rmo.getSubID());
			progress.updateProgress(Messages.PAARequest_AddSubscription_14, 26);
			msgStartDescribe();
		} else if (response.getMsgType() == 2904) {
			progress.updateProgress(Messages.PAARequest_UpdateSubscription_3, 25);
			msgStartDescribe();
		} else if (response.getMsgType() == 2924) {
			// The describe reply is where the two flows split: create fetches the target ID first,
			// while modify already has its TID.
			if (isCreateNew) {
				progress.updateProgress(13);
				msgGetSubTarget();
			} else {
				progress.updateProgress(Messages.PAARequest_UpdateSubscription_4, 25);
				msgUpdateSubTarget();
			}
		} else if (response.getMsgType() == 3921) {
			// TID is replaced only when the reply carries an object; otherwise sub keeps its
			// current TID for msgUpdateSubTarget.
			if (replyStatusMsg.getReplyMsgObjects().size() > 0) {
				ReplyMsg3921 rmo = (ReplyMsg3921)replyStatusMsg.getReplyMsgObjects().get(0);
				sub.setTID(rmo.getSubID());
			}
			progress.updateProgress(Messages.PAARequest_AddSubscription_18, 26);
			msgUpdateSubTarget();
		} else if (response.getMsgType() == 3922) {
			if (replyStatusMsg.getReplyMsgObjects().size() > 0) {
				ReplyMsg3922 rmo = (ReplyMsg3922)replyStatusMsg.getReplyMsgObjects().get(0);
				sub.setTID(rmo.getSubID());
			}
			progress.updateProgress(Messages.PAARequest_AddSubscription_18, 26);
			msgUpdateSubTarget();
		} else if (response.getMsgType() == 3904) {
			// 3904 and 3905 both end either flow with success and an empty property map; only the
			// progress message and weight differ.
			if (isCreateNew) {
				progress.updateProgress(Messages.PAARequest_AddSubscription_20, 9);
				HashMap properties = new HashMap();
				listener.done(true, properties);
			} else {
				progress.updateProgress(Messages.PAARequest_UpdateSubscription_5, 25);				
            	HashMap properties = new HashMap();
				listener.done(true, properties);
			}
        } else if (response.getMsgType() == 3905) {
			if (isCreateNew) {
				progress.updateProgress(Messages.PAARequest_AddSubscription_20, 9);
				HashMap properties = new HashMap();
				listener.done(true, properties);
			} else {
				progress.updateProgress(Messages.PAARequest_UpdateSubscription_5, 25);				
            	HashMap properties = new HashMap();
				listener.done(true, properties);
			}
        }
	}
}
