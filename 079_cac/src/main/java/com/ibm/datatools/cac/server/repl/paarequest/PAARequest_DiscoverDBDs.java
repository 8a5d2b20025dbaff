/*
 * Sends a 1919 request asking the source server to discover the named DBDs, reporting progress on
 * the monitor given at construction. The entry points wrap one name or many into an array and call
 * executeRequest_I2I, which runs the init step, sends the request and keeps the reply for
 * getReplyMsg. An empty returned list with isSuccessful true means status 0; otherwise the list
 * holds the error text.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class PAARequest_DiscoverDBDs extends PAARequest {
	private boolean result = false;
	private IProgressMonitor monitor = null;
	ReplyStatusMsg replyStatusMsg = null;
	
	public PAARequest_DiscoverDBDs(IProgressMonitor progMon) {
		super();
		waitForReply = true;
		monitor = progMon;
	}
	
	public List<String> executeRequest(OperServer sourceServer, String[] names) {
		// A null server fails instanceof, so it gets an empty list here instead of the null-server
		// message below.
		if (sourceServer instanceof OperServer)
			return executeRequest_I2I(sourceServer, names);
		return new ArrayList<String>();
	}
	
	public List<String> executeRequest(OperServer sourceServer, String name) {
		if (sourceServer instanceof OperServer) {
			String[] names = new String[1];
			names[0] = name;
			return executeRequest_I2I(sourceServer, names);
		}
		return new ArrayList<String>();
	}
	
	public List<String> executeRequest_I2I(OperServer sourceServer, String[] dbdNames) {
		AgentRequest ar = null;
		List<String> returnMsgs = new ArrayList<String>();
		
		if (sourceServer == null) {
			returnMsgs.add(Messages.PAARequest_ValidateDBDs_0);
			return returnMsgs;
		}
		
		monitor.setTaskName(Messages.PAARequest_DiscoverDBDs_0);
		String reply = doSourceTargetInit(sourceServer, null);
		if (reply != null) {
			returnMsgs.add(reply);
			return returnMsgs;
		}
		// Progress steps are 25, 50 and 25, adding up to 100 on a full run.
		monitor.worked(25);

		monitor.setTaskName(Messages.PAARequest_DiscoverDBDs_1);
		ar = new AgentRequest(1919);
		// Body: two INT zeros, then the name count, then one STRING per name; three names give six
		// elements.
		ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
		ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
		ar.addBodyElement(new AgentRequestBodyElement("INT", dbdNames.length));
		for (int i=0 ; i<dbdNames.length ; i++) {
			ar.addBodyElement(new AgentRequestBodyElement("STRING", dbdNames[i]));
		}
		replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);
		monitor.worked(50);
		
		if (replyStatusMsg.getStatus() == 0) {
			result = true;
		}
		else {
			returnMsgs.add(replyStatusMsg.getStatusInfo());
		}
		monitor.worked(25);
		monitor.setTaskName(Messages.PAARequest_DiscoverDBDs_2);
		return returnMsgs;
	}
	
	public Boolean isSuccessful() {
		return result;
	}
	
	public ReplyStatusMsg getReplyMsg() {
		return replyStatusMsg;
	}
}
