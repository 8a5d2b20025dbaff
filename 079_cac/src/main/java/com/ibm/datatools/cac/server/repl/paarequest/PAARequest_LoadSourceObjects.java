package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The request command gets subscription descriptions and source table descriptions from source
 * server.
 * 
 */
public class PAARequest_LoadSourceObjects extends PAARequest
{
  /** The name of the request command to be used in commands service **/
  public static final String NAME = "LoadSourceObjects";
  /**
   * Holds "server", "load_sub_reply", "load_ro_reply", and under "load_rm_reply" a list with one
   * member reply per subscription.
   */
  private HashMap<String, Object> allReplys = new HashMap<String, Object>();
  /**
   * Queue of subscriptions still waiting for their member request; its head is the subscription
   * whose 2919 reply is pending.
   */
  private ArrayList<ReplyMsgObject> subscriptionsToLoad = new ArrayList<ReplyMsgObject>();

  /**
   * Create a new PAA request that reads subscription data and source table data from source server
   * 
   * @param listener
   *          The request's command listener
   */
  public PAARequest_LoadSourceObjects(ICommandListener listener)
  {
    this.listener = listener;
    allReplys.put("command", NAME);
  }

  /**
   * Executes PAA see specified command by submitting the appropriate AgentRequest to the server.
   * 
   * @param sourceServer
   *          The server to check the source objects from.
   * @return A ReplyStatusMsg with this replies status
   */
  public ReplyStatusMsg executeRequest(OperServer sourceServer)
  {
    allReplys.put("server", sourceServer);

    String reply = doSourceTargetInit(sourceServer, null);
    if (reply != null)
      return new ReplyStatusMsg(0, 1, reply);

    // create request message
    AgentRequest ar = new AgentRequest(2921);
    // A 0 argument here and for 2917 requests every subscription and object rather than one ID.
    ar.addBodyElement(new AgentRequestBodyElement("INT", 0));

    // send request
    return sendRequest(ar, sourceARH, sourceARD, false);
  }

  /**
   * Order: 2921, then 2917, then one 2919 per subscription, one at a time. Every reply is
   * collected, and the listener always gets true, even after failures.
   */
  protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg)
  {
    if (response.getMsgType() == 2921)
    {
      // return subscription
      allReplys.put("load_sub_reply", replyStatusMsg);

      // send get source objects request to source agent
      AgentRequest ar = new AgentRequest(2917);
      ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
      // send request
      replyStatusMsg = sendRequest(ar, sourceARH, sourceARD, false);

      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        nextStep(new MessageExchange(null, this, 2917, false), replyStatusMsg);
    }
    else if (response.getMsgType() == 2917)
    {
      // return source objects
      allReplys.put("load_ro_reply", replyStatusMsg);

      // With no subscriptions there are no member requests, so the request ends right after the
      // objects reply.
      ReplyStatusMsg subReply = (ReplyStatusMsg) allReplys.get("load_sub_reply");
      if (subReply == null || subReply.getReplyMsgObjects() == null || subReply.getReplyMsgObjects().isEmpty())
      {
        // return/send source and return subscription reply status
        listener.done(true, allReplys);
        return;
      }

      subscriptionsToLoad.addAll(subReply.getReplyMsgObjects());
      replyStatusMsg = sendRMRequest(((ReplyMsg2921) subscriptionsToLoad.get(0)).getSubID());

      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        nextStep(new MessageExchange(null, null, 2919, false), replyStatusMsg);
    }
    else if (response.getMsgType() == 2919)
    {
      addRMReply(replyStatusMsg);

      // The head is removed even when its reply failed, so one bad subscription does not stop the
      // rest.
      subscriptionsToLoad.remove(0);

      if (subscriptionsToLoad.isEmpty())
      {
        // return/send source and return subscription reply status
        listener.done(true, allReplys);
        return;
      }

      // send next registered table request
      replyStatusMsg = sendRMRequest(((ReplyMsg2921) subscriptionsToLoad.get(0)).getSubID());

      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        nextStep(new MessageExchange(null, null, 2919, false), replyStatusMsg);
    }
  }

  // send get register member request to source agent for sub specified
  private ReplyStatusMsg sendRMRequest(int subId)
  {
    AgentRequest ar = new AgentRequest(2919);
    ar.addBodyElement(new AgentRequestBodyElement("INT", subId));
    ar.addBodyElement(new AgentRequestBodyElement("INT", 0));

    // send request
    return sendRequest(ar, sourceARH, sourceARD, false);
  }

  // collect each non-null register member reply in the reply list
  private void addRMReply(ReplyStatusMsg reply)
  {
    if (reply == null)
      return;
    // The first member reply creates the list; later ones append to it in subscription order.
    ArrayList<ReplyStatusMsg> rmReplies = (ArrayList<ReplyStatusMsg>) allReplys.get("load_rm_reply");
    if (rmReplies == null)
    {
      rmReplies = new ArrayList<ReplyStatusMsg>();
      allReplys.put("load_rm_reply", rmReplies);
    }
    rmReplies.add(reply);
  }

} // PAARequest_LoadSourceObjects
