/*
 * Loads a target server's subscriptions, replication objects and each subscription's mappings as a
 * chain of requests, each sent from the handler of the previous reply. executeRequest starts the
 * chain, and nextStep branches on the reply's message type, stores the reply in allReplys and
 * sends the next request. For the mapping requests it walks subscriptionsToLoad as a queue.
 * Replies are stored whatever their status, so a refusal does not stop the chain; the listener
 * gets done(true) when the queue empties, or right after the objects reply when there are no
 * subscriptions.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg3921;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads all the target replication objects of a server, as PAARequest_LoadSourceObjects does the
 * source ones, with the target requests PAARequest_GetTargetSubscription sends: the target
 * subscriptions (3922 where the server has the apply exit feature, else 3921), the target
 * replication objects (3917), then each subscription's replication mappings (3919). The replies
 * go to the listener under load_sub_reply, load_ro_reply and load_rm_reply.
 */
public class PAARequest_LoadTargetObjects extends PAARequest
{
  public static final String NAME = "LoadTargetObjects";
  /**
   * Serves both as the store of replies and as the map handed to the listener, holding command and
   * server besides the three reply keys.
   */
  private HashMap<String, Object> allReplys = new HashMap<String, Object>();
  /**
   * Queue of subscription reply objects still waiting for a 3919 request; the head is the one
   * whose request is outstanding.
   */
  private ArrayList<ReplyMsgObject> subscriptionsToLoad = new ArrayList<ReplyMsgObject>();

  public PAARequest_LoadTargetObjects(ICommandListener listener)
  {
    this.listener = listener;
    allReplys.put("command", NAME);
  }

  public ReplyStatusMsg executeRequest(OperServer targetServer)
  {
    allReplys.put("server", targetServer);

    String reply = doSourceTargetInit(null, targetServer);
    // A setup failure comes back as a constructed status message carrying its text, and nothing
    // reaches the listener.
    if (reply != null)
      return new ReplyStatusMsg(0, 1, reply);

    AgentRequest ar = new AgentRequest(targetServer.isFeatureApplyExit() ? 3922 : 3921);
    ar.addBodyElement(new AgentRequestBodyElement("INT", 0));

    return sendRequest(ar, targetARH, targetARD, false);
  }

  protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg)
  {
    if (response.getMsgType() == 3921 || response.getMsgType() == 3922)
    {
      allReplys.put("load_sub_reply", replyStatusMsg);

      AgentRequest ar = new AgentRequest(3917);
      ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
      replyStatusMsg = sendRequest(ar, targetARH, targetARD, false);

      // A failed 3917 send is routed into the 3917 branch with its status as the reply, so the
      // mapping stage still runs and the listener is still called.
      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        nextStep(new MessageExchange(null, this, 3917, false), replyStatusMsg);
    }
    else if (response.getMsgType() == 3917)
    {
      allReplys.put("load_ro_reply", replyStatusMsg);

      ReplyStatusMsg subReply = (ReplyStatusMsg) allReplys.get("load_sub_reply");
      // With no subscription objects there is nothing to request mappings for, so the load ends
      // here.
      if (subReply == null || subReply.getReplyMsgObjects() == null || subReply.getReplyMsgObjects().isEmpty())
      {
        listener.done(true, allReplys);
        return;
      }

      subscriptionsToLoad.addAll(subReply.getReplyMsgObjects());
      // Only the head is requested; the others wait until its 3919 reply arrives.
      replyStatusMsg = sendRMRequest(((ReplyMsg3921) subscriptionsToLoad.get(0)).getSubID());

      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        nextStep(new MessageExchange(null, null, 3919, false), replyStatusMsg);
    }
    else if (response.getMsgType() == 3919)
    {
      addRMReply(replyStatusMsg);

      // Removing the head only after its reply is stored keeps load_rm_reply in subscription
      // order. Example: for subscriptions A and B, A's reply is stored, A is removed and B is
      // requested; B's reply is stored, the queue is empty, and done(true) follows.
      subscriptionsToLoad.remove(0);

      if (subscriptionsToLoad.isEmpty())
      {
        listener.done(true, allReplys);
        return;
      }

      replyStatusMsg = sendRMRequest(((ReplyMsg3921) subscriptionsToLoad.get(0)).getSubID());

      // A failed send is recorded as that subscription's reply, so the loop moves on to the next
      // subscription instead of stalling.
      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        nextStep(new MessageExchange(null, null, 3919, false), replyStatusMsg);
    }
  }

  private ReplyStatusMsg sendRMRequest(int subId)
  {
    AgentRequest ar = new AgentRequest(3919);
    ar.addBodyElement(new AgentRequestBodyElement("INT", subId));
    ar.addBodyElement(new AgentRequestBodyElement("INT", 0));

    return sendRequest(ar, targetARH, targetARD, false);
  }

  private void addRMReply(ReplyStatusMsg reply)
  {
    if (reply == null)
      return;
    // The list is created on first use, so load_rm_reply is absent when no mapping reply was
    // stored, including when every reply was null.
    ArrayList<ReplyStatusMsg> rmReplies = (ArrayList<ReplyStatusMsg>) allReplys.get("load_rm_reply");
    if (rmReplies == null)
    {
      rmReplies = new ArrayList<ReplyStatusMsg>();
      allReplys.put("load_rm_reply", rmReplies);
    }
    rmReplies.add(reply);
  }

} // PAARequest_LoadTargetObjects
