/*
 * Sends an I2I subscription's edited settings to its source and target servers as three agent
 * requests and collects any failure text. The inherited source/target initialisation must run
 * first, because it sets the handles that sendRequest uses. Two requests then go to the source and
 * one to the target. A non-zero reply status adds its info text but does not stop the later
 * requests. An optional progress monitor advances after each stage.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.Messages;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class PAARequest_UpdateSubscription extends PAARequest {

	/**
	 * Used only when useMonitor is true, which only the second constructor sets.
	 */
	private IProgressMonitor monitor = null;
	private boolean useMonitor = false;

	public PAARequest_UpdateSubscription(){
		waitForReply = true;
		this.useMonitor = false;
	}
	
	/**
	 * useMonitor becomes true whatever progMon is, so progMon must be non-null or the first
	 * monitor call throws a NullPointerException.
	 */
	public PAARequest_UpdateSubscription(IProgressMonitor progMon){
		waitForReply = true;
		this.useMonitor = true;
		this.monitor = progMon;
	}

	/**
	 * Any object other than a TempSub_I2I gets an empty list, and no request is sent.
	 */
	public List<String> executeRequest(CACObject obj, OperServer source, OperServer target){
		if (obj instanceof TempSub_I2I)
			return executeRequest_I2I((TempSub_I2I)obj, source, target);
		return new ArrayList<String>();
	}

	public List<String> executeRequest_I2I(TempSub_I2I sub, OperServer sourceServer, OperServer targetServer){
		List<String> returnMsgs = new ArrayList<String>();
		AgentRequest ar = null;
		ReplyStatusMsg replyStatusMsg = null;

		// Each null check returns a single message before any request is sent.
		if (sourceServer == null){
			returnMsgs.add(Messages.PAARequest_ValidateDBDs_0);
			return returnMsgs;
		}

		if (targetServer == null){
			returnMsgs.add(Messages.PAARequest_ValidateDBDs_1);
			return returnMsgs;
		}
		
		if(this.useMonitor)
			this.monitor.setTaskName(Messages.PAARequest_AccessSourceTarget);
		// A non-null reply means initialisation failed; it is returned alone and no agent request
		// goes out.
		String reply = super.doSourceTargetInit(sourceServer, targetServer);
		if (reply != null){
			returnMsgs.add(reply);
			return returnMsgs;
		}
		if(this.useMonitor){
			this.monitor.worked(20);
			this.monitor.setTaskName(Messages.PAARequest_UpdateSubscription_1);
		}

		// Request 2904 carries the source ID, an empty string, the description, the persistency
		// value, the capture cache and its two thresholds, each tagged with its type.
		ar = new AgentRequest(2904);
		ar.addBodyElement(new AgentRequestBodyElement("INT",sub.getSID()));
		ar.addBodyElement(new AgentRequestBodyElement("STRING",""));
		ar.addBodyElement(new AgentRequestBodyElement("STRING",sub.getSDescription()));
		ar.addBodyElement(new AgentRequestBodyElement("INT",sub.getSPersistency().getValue()));
		ar.addBodyElement(new AgentRequestBodyElement("INT",sub.getSCaptureCache()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT",sub.getCaptureCacheWarning()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT",sub.getCaptureCacheProblem()));
		replyStatusMsg = super.sendRequest(ar,sourceARH, sourceARD);
		// Failures do not abort, so the list can end up holding up to three status messages.
		if(replyStatusMsg.getStatus() != 0)
			returnMsgs.add(replyStatusMsg.getStatusInfo());

		if(this.useMonitor){
			this.monitor.worked(20);
			this.monitor.setTaskName(Messages.PAARequest_UpdateSubscription_3);
		}

		ar = new AgentRequest(2924);
		ar.addBodyElement(new AgentRequestBodyElement("INT",sub.getSID()));
		replyStatusMsg = super.sendRequest(ar,sourceARH, sourceARD);
		if(replyStatusMsg.getStatus() != 0)
			returnMsgs.add(replyStatusMsg.getStatusInfo());
		
		if(this.useMonitor){
			this.monitor.worked(20);
			this.monitor.setTaskName(Messages.PAARequest_UpdateSubscription_4);
		}

		// This request goes to the target handles; its second element is the fixed value 2.
		ar = new AgentRequest(3904);
		ar.addBodyElement(new AgentRequestBodyElement("INT",sub.getTID()));
		ar.addBodyElement(new AgentRequestBodyElement("INT",2));
		ar.addBodyElement(new AgentRequestBodyElement("STRING",sub.getTPsbName()));
		ar.addBodyElement(new AgentRequestBodyElement("INT",sub.getTParallelApply()));
		ar.addBodyElement(new AgentRequestBodyElement("INT",sub.getTApplyCache()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT",sub.getApplyCacheWarning()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT",sub.getApplyCacheProblem()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT",sub.getLatencyWarning()));
		ar.addBodyElement(new AgentRequestBodyElement("SHORT",sub.getLatencyProblem()));
		replyStatusMsg = super.sendRequest(ar,targetARH, targetARD);
		if(replyStatusMsg.getStatus() != 0)
			returnMsgs.add(replyStatusMsg.getStatusInfo());
		
		// Four worked(20) calls add 80 units in total.
		if(this.useMonitor){
			this.monitor.worked(20);
			this.monitor.setTaskName(Messages.PAARequest_UpdateSubscription_5);
		}

		// An empty list means all three replies had status 0.
		return returnMsgs;
	}
}
