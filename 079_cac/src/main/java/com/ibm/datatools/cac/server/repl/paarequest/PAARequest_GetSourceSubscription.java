package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The request command gets subscription descriptions from source server.
 * 
 */
public class PAARequest_GetSourceSubscription extends PAARequest
{
  /** The name of the request command to be used in commands service **/
  public static final String NAME = "GetSourceSubscription";
  /**
   * Result map passed to the listener; it gathers "server", "load_sub_reply", "load_rm_reply" and
   * "load_ro_reply" as each step answers.
   */
  private HashMap<String, Object> allReplys = new HashMap<String, Object>();

  /**
   * Create a new PAA request that reads subscription data from source server
   * 
   * @param listener
   *          The request's command listener
   */
  public PAARequest_GetSourceSubscription(ICommandListener listener)
  {
    this.listener = listener;
    allReplys.put("command", NAME);
  }

  /**
   * Executes PAA see specified command by submitting the appropriate AgentRequest to the server.
   * 
   * @param subID
   *          The ID of the subscription being obtained.
   * @param sourceServer
   *          The server to retrieve the subscription from.
   * @return A ReplyStatusMsg with this replies status
   */
  public ReplyStatusMsg executeRequest(int subID, OperServer sourceServer)
  {
    // The server is recorded even when it is null, so the map names the server that was asked for.
    allReplys.put("server", sourceServer);
    if (sourceServer == null)
      return new ReplyStatusMsg(0, 1, Messages.PAARequest_ValidateDBDs_0);

    String reply = doSourceTargetInit(sourceServer, null);
    if (reply != null)
      return new ReplyStatusMsg(0, 1, reply);

    // create request message
    AgentRequest ar = new AgentRequest(2921);
    ar.addBodyElement(new AgentRequestBodyElement("INT", subID));

    // send request
    return sendRequest(ar, sourceARH, sourceARD, false);
  }

  /**
   * Chained replies: 2921 (subscription) sends 2919 (members), whose reply sends 2917 (objects).
   * Only the 2917 reply, or an earlier failure, ends the request with listener.done.
   */
  protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg)
  {
    if (response.getMsgType() == 2921)
    {
      // return subscription
      allReplys.put("load_sub_reply", replyStatusMsg);
      if (!replyStatusMsg.isSuccessful() || replyStatusMsg.getReplyMsgObjects().isEmpty())
      {
        listener.done(false, allReplys);
        return;
      }

      // send get register table request to source agent
      AgentRequest ar = new AgentRequest(2919);
      // Only the first subscription in the reply is followed; any others are ignored.
      ar.addBodyElement(new AgentRequestBodyElement("INT", ((ReplyMsg2921) replyStatusMsg.getReplyMsgObjects().get(0)).getSubID()));
      ar.addBodyElement(new AgentRequestBodyElement("INT", 0));

      // send request
      replyStatusMsg = sendRequest(ar, sourceARH, sourceARD, false);

      // When the send fails at once, no 2919 reply will arrive, so this step is run directly to
      // finish with that failure.
      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        nextStep(new MessageExchange(null, this, 2919, false), replyStatusMsg);
    }
    else if (response.getMsgType() == 2919)
    {
      // return registered tables
      allReplys.put("load_rm_reply", replyStatusMsg);
      if (!replyStatusMsg.isSuccessful())
      {
        listener.done(false, allReplys);
        return;
      }

      // Collects each distinct object ID once, in first-seen order. For example, members with
      // object IDs 5, 7, 5 give the list [5, 7], and the body becomes 2, 5, 7.
      List roList = new ArrayList();
      int roID = 0;
      int num = replyStatusMsg.getReplyMsgObjects().size();
      for (int i = 0; i < num; i++)
      {

        roID = ((ReplyMsg2919) replyStatusMsg.getReplyMsgObjects().get(i)).getROID();
        if (!roList.contains(roID))
          roList.add(roID);
      }
      // send get source objects request to source agent
      AgentRequest ar = new AgentRequest(2917);
      num = roList.size();
      ar.addBodyElement(new AgentRequestBodyElement("INT", num));

      for (int i = 0; i < num; i++)
        ar.addBodyElement(new AgentRequestBodyElement("INT", roList.get(i)));

      // send request
      replyStatusMsg = sendRequest(ar, sourceARH, sourceARD, false);

      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
      {
        allReplys.put("load_ro_reply", replyStatusMsg);
        listener.done(false, allReplys);
      }
    }
    else if (response.getMsgType() == 2917)
    {
      // source and return subscription reply status
      allReplys.put("load_ro_reply", replyStatusMsg);

      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
      {
        listener.done(false, allReplys);
      }
      else
      {
        listener.done(true, allReplys);
      }
    }

  }

}
