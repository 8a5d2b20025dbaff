package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.HashMap;
import java.util.List;

/**
 * The request command gets Register Member objects from source server.
 * 
 */
public class PAARequest_GetSourceRMs extends PAARequest
{
  /** The name of the request command to be used in commands service **/
  public static final String NAME = "GetSourceRMs";
  /**
   * Shared result map handed to the listener; the "command" key is set once here, and each reply
   * is stored under its own key before done is called.
   */
  private HashMap<String, Object> allReplys = new HashMap<String, Object>();

  /**
   * Create a new PAA request that reads registered member data from source server
   * 
   * @param listener
   *          The request's command listener
   */
  public PAARequest_GetSourceRMs(ICommandListener listener)
  {
    this.listener = listener;
    allReplys.put("command", NAME);
  }

  /**
   * Executes PAA see specified command by submitting the appropriate AgentRequest to the server.
   * 
   * @param sSub
   *          The subscription for which the RMs are being obtained.
   * @param rmList 
   *          The registered members for whom we are obtaining information.
   * @return A ReplyStatusMsg with this replies status
   */
  public ReplyStatusMsg executeRequest(SSub sSub, List<SRM> rmList)
  {
    OperServer sourceServer = (OperServer) sSub.getServer();
    if (sourceServer == null)
      return new ReplyStatusMsg(0, 1, Messages.PAARequest_ValidateDBDs_0);

    String reply = doSourceTargetInit(sourceServer, null);
    if (reply != null)
      return new ReplyStatusMsg(0, 1, reply);

    // create request message
    AgentRequest ar = new AgentRequest(2919);
    // With members given, the body is subscription ID, member count, then one (object ID, member
    // ID) pair per member. With a null or empty list, the count is 0 and no pairs follow.
    if (rmList != null && rmList.size() > 0)
    {
    	ar.addBodyElement(new AgentRequestBodyElement("INT", sSub.getID()));
        ar.addBodyElement(new AgentRequestBodyElement("INT", rmList.size()));
    	for (int i = 0; i < rmList.size(); i++)
        {
    	    ar.addBodyElement(new AgentRequestBodyElement("INT", rmList.get(i).getSRO().getID()));   	    
    	    ar.addBodyElement(new AgentRequestBodyElement("INT", rmList.get(i).getID()));    	    
        }
    }
    else
    {
        ar.addBodyElement(new AgentRequestBodyElement("INT", sSub.getID()));
	    ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
    }
	
    return sendRequest(ar, sourceARH, sourceARD, false);
  }

  /**
   * Called with the reply to the request sent above. A null reply status is reported as failure,
   * the same as an unsuccessful one.
   */
  protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg)
  {
    allReplys.put("reply", replyStatusMsg);

    // self address reply status
    if (replyStatusMsg != null && replyStatusMsg.isSuccessful())
    {
      this.listener.done(true, allReplys);
    }
    else
    {
        this.listener.done(false, allReplys);
    }
  }

}
