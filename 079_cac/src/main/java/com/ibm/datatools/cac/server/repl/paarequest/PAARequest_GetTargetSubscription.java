package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3922;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The request command gets subscription descriptions from target server.
 * 
 */
public class PAARequest_GetTargetSubscription extends PAARequest
{
  /**
   * Result map passed to the listener; keys match the source variant: "server", "load_sub_reply",
   * "load_rm_reply" and "load_ro_reply".
   */
  private HashMap<String, Object> allReplys = new HashMap<String, Object>();

  /** The name of the request command to be used in commands service **/
  public static final String NAME = "GetTargetSubscription";

  /**
   * Create a new PAA request that reads subscription data from target server
   * 
   * @param listener
   *          The request's command listener
   */
  public PAARequest_GetTargetSubscription(ICommandListener listener)
  {
    this.listener = listener;
    allReplys.put("command", NAME);
  }

  /**
   * Executes PAA see specified command by submitting the appropriate AgentRequest to the server.
   * 
   * @param srcSysId
   *          The source system ID for which the subscription is being obtained.
   * @param targetServer
   *          The server to retrieve the subscription from.
   * @return A ReplyStatusMsg with this replies status
   */
  public ReplyStatusMsg executeRequest(String srcSysId, OperServer targetServer)
  {
    allReplys.put("server", targetServer);
    if (targetServer == null)
      return new ReplyStatusMsg(0, 1, Messages.PAARequest_ValidateDBDs_1);

    String reply = doSourceTargetInit(null, targetServer);
    if (reply != null)
      return new ReplyStatusMsg(0, 1, reply);

    // create request message
    AgentRequest ar;
    // Servers with the apply-exit feature are asked with 3922 instead of 3921. nextStep accepts
    // both and casts the reply to the matching message class.
    if (targetServer.isFeatureApplyExit())
      ar = new AgentRequest(3922);
    else
      ar = new AgentRequest(3921);
    ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
    ar.addBodyElement(new AgentRequestBodyElement("STRING", srcSysId));

    // send request
    return sendRequest(ar, targetARH, targetARD);
  }

  /**
   * Chained replies: 3921/3922 (subscription), then 3919 (members), then 3917 (objects). The
   * listener is called once, on the final reply or on the first failure.
   */
  protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg)
  {
    if (response.getMsgType() == 3921 || response.getMsgType() == 3922)
    {
      // return subscription
      allReplys.put("load_sub_reply", replyStatusMsg);
      if (replyStatusMsg == null || !replyStatusMsg.isSuccessful() || replyStatusMsg.getReplyMsgObjects().isEmpty())
      {
        listener.done(false, allReplys);
        return;
      }

      // send get register table request to target agent
      AgentRequest ar = new AgentRequest(3919);
      // The reply object class depends on which subscription request was sent, so the cast follows
      // the reply type.
      if (response.getMsgType() == 3921)
        ar.addBodyElement(new AgentRequestBodyElement("INT", ((ReplyMsg3921) replyStatusMsg.getReplyMsgObjects().get(0)).getSubID()));
      else
        ar.addBodyElement(new AgentRequestBodyElement("INT", ((ReplyMsg3922) replyStatusMsg.getReplyMsgObjects().get(0)).getSubID()));
      ar.addBodyElement(new AgentRequestBodyElement("INT", 0));

      // send request
      replyStatusMsg = sendRequest(ar, targetARH, targetARD);

      // A send that fails at once gets no reply, so the 3919 step is run here to report the
      // failure.
      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        nextStep(new MessageExchange(null, this, 3919, false), replyStatusMsg);
    }
    else if (response.getMsgType() == 3919)
    {
      // return registered tables
      allReplys.put("load_rm_reply", replyStatusMsg);
      if (replyStatusMsg == null || !replyStatusMsg.isSuccessful())
      {
        listener.done(false, allReplys);
        return;
      }

      // Builds a list of distinct object IDs. A list is used, so lookups are linear, but insertion
      // order is kept for the request body.
      ArrayList roList = new ArrayList();
      int roID = 0;
      int num = replyStatusMsg.getReplyMsgObjects().size();
      for (int i = 0; i < num; i++)
      {

        roID = ((ReplyMsg3919) replyStatusMsg.getReplyMsgObjects().get(i)).getROID();
        if (!roList.contains(roID))
          roList.add(roID);
      }

      // send get objects request to target agent
      AgentRequest ar = new AgentRequest(3917);
      num = roList.size();
      ar.addBodyElement(new AgentRequestBodyElement("INT", num));

      for (int i = 0; i < num; i++)
        ar.addBodyElement(new AgentRequestBodyElement("INT", roList.get(i)));

      // send request
      replyStatusMsg = sendRequest(ar, targetARH, targetARD);

      // On success, the 3917 reply arrives later and finishes the request.
      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
      {
        allReplys.put("load_ro_reply", replyStatusMsg);
        listener.done(false, allReplys);
      }
    }
    else if (response.getMsgType() == 3917)
    {
      // return subscription reply status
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
