/*
 * Fetches one subscription's full definition from both sides in a fixed chain of six requests,
 * each built from an earlier reply. On the source it reads the subscription (2921), its RMs (2919)
 * and their distinct ROs (2917); it then uses the source system ID to read the target subscription
 * (3921), its RMs (3919) and their ROs (3917). Each reply is kept in a field for the getters, and
 * the returned list is empty unless a check fails.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class PAARequest_GetSubscription extends PAARequest {
    private ReplyStatusMsg sSubReply;
    private ReplyStatusMsg sROReply;
    private ReplyStatusMsg sRMReply;
    private ReplyStatusMsg tSubReply;
    private ReplyStatusMsg tROReply;
    private ReplyStatusMsg tRMReply;
    
    public PAARequest_GetSubscription() {
        super();
        waitForReply = true;
    }
    
    /**
     * The monitor argument is not kept; this behaves like the no-argument constructor.
     */
    public PAARequest_GetSubscription(IProgressMonitor monitor) {
        super();
        waitForReply = true;
    }
    
    public List<String> executeRequest_I2I(int subID, OperServer sourceServer, OperServer targetServer) {
    	List<String> returnMsgs = new ArrayList<String>();
        AgentRequest ar = null;
        
        // Both servers must be non-null; each missing one has its own message.
        if (sourceServer == null) {
        	returnMsgs.add(Messages.PAARequest_ValidateDBDs_0);
        	return returnMsgs;
        }
        if (targetServer == null) {
        	returnMsgs.add(Messages.PAARequest_ValidateDBDs_1);
        	return returnMsgs;
        }
        String reply = doSourceTargetInit(sourceServer, targetServer);
        if (reply != null) {
    		returnMsgs.add(reply);
    		return returnMsgs;
    	}
        
        ar = new AgentRequest(2921);
        ar.addBodyElement(new AgentRequestBodyElement("INT", subID));
        sSubReply = sendRequest(ar, sourceARH, sourceARD);
        // A message is added when the status is not 0 or no reply objects came back; in either case
        // the run stops.
        if ((sSubReply.getStatus() != 0) || (sSubReply.getReplyMsgObjects().isEmpty())) {
        	returnMsgs.add(sSubReply.getStatusInfo());
        	return returnMsgs;
        }

        ar = new AgentRequest(2919);
        // Uses the first 2921 reply object; the reply list is not empty here.
        ar.addBodyElement(new AgentRequestBodyElement("INT", ((ReplyMsg2921)sSubReply.getReplyMsgObjects().get(0)).getSubID()));
        ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
        // Only the subscription lookups are checked for status; the RM and RO replies are stored
        // as they come back, so a caller should check them through the getters.
        sRMReply = sendRequest(ar, sourceARH, sourceARD);
        
        List roList = new ArrayList();
        int roID = 0;
        int num = sRMReply.getReplyMsgObjects().size();
        // Collects each RO ID once, in first-seen order: RM replies with RO IDs 5, 7, 5 give [5,
        // 7].
        for (int i=0 ; i<num ; i++) {
            roID = ((ReplyMsg2919)sRMReply.getReplyMsgObjects().get(i)).getROID();
            if (!roList.contains(roID))
                roList.add(roID);
        }
        ar = new AgentRequest(2917);
        num = roList.size();
        // The 2917 body is the count followed by each ID, so [5, 7] is sent as 2, 5, 7.
        ar.addBodyElement(new AgentRequestBodyElement("INT", num));
        for (int i=0 ; i<num ; i++) {
            ar.addBodyElement(new AgentRequestBodyElement("INT", roList.get(i)));
        }
        sROReply = sendRequest(ar, sourceARH, sourceARD);

        ar = new AgentRequest(3921);
        ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
        // The target subscription is looked up by the source system ID of the source subscription
        // rather than by subID; the leading INT is 0.
        ar.addBodyElement(new AgentRequestBodyElement("STRING", ((ReplyMsg2921)sSubReply.getReplyMsgObjects().get(0)).getSrcSysID()));
        tSubReply = sendRequest(ar, targetARH, targetARD);
        if ((tSubReply.getStatus() != 0) || (tSubReply.getReplyMsgObjects().isEmpty())) {
        	returnMsgs.add(tSubReply.getStatusInfo());
        	// An early return leaves the later reply fields as they were, null on a fresh object.
        	return returnMsgs;
        }
        
        ar = new AgentRequest(3919);
        // Uses the first 3921 reply object; the reply list is not empty here.
        ar.addBodyElement(new AgentRequestBodyElement("INT", ((ReplyMsg3921)tSubReply.getReplyMsgObjects().get(0)).getSubID()));
        ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
        tRMReply = sendRequest(ar, targetARH, targetARD);
        
        roList = new ArrayList();
        roID = 0;
        num = tRMReply.getReplyMsgObjects().size();
        // Same RO de-duplication as on the source side, using the 3919 replies.
        for (int i=0 ; i<num ; i++) {
            roID = ((ReplyMsg3919)tRMReply.getReplyMsgObjects().get(i)).getROID();
            if (!roList.contains(roID))
                roList.add(roID);
        }
        ar = new AgentRequest(3917);
        num = roList.size();
        ar.addBodyElement(new AgentRequestBodyElement("INT", num));
        for (int i=0 ; i<num ; i++) {
            ar.addBodyElement(new AgentRequestBodyElement("INT", roList.get(i)));
        }
        tROReply = sendRequest(ar, targetARH, targetARD);
        
        // Reaching here means both subscription lookups succeeded, so the list is empty.
        return returnMsgs;
    }

    public ReplyStatusMsg getSSubReply() {
        return sSubReply;
    }
    
    public ReplyStatusMsg getSROReply() {
        return sROReply;
    }
    
    public ReplyStatusMsg getSRMReply() {
        return sRMReply;
    }
    
    public ReplyStatusMsg getTSubReply() {
        return tSubReply;
    }
    
    public ReplyStatusMsg getTROReply() {
        return tROReply;
    }
    
    public ReplyStatusMsg getTRMReply() {
        return tRMReply;
    }
}
