/*
 * Runs a two-step delete across a subscription's source and target servers, driven by reply
 * callbacks. executeRequest stores the subscription in a field and sends the source delete. When
 * that reply arrives, nextStep uses the stored subscription to send the target delete, and the
 * target reply ends the sequence at the listener. The sub field must therefore be set by
 * executeRequest before nextStep runs.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Deletes a subscription on both servers: 2903 deletes the source subscription and, on success,
 * 3903 deletes the target subscription. The listener receives done(true) once both are deleted,
 * else done(false) with the agent's status texts under "reply".
 */
public class PAARequest_DeleteSubscription extends PAARequest {

  /**
   * These message types are also what nextStep branches on, so each reply is routed by the type of
   * the exchange it answers.
   */
  public static final int MSG_DELETE_SUB = 2903;
  public static final int MSG_DELETE_SUB_TGT = 3903;

  /**
   * Only "reply" is ever put here, on failure; on a first run the done(true) call passes this map
   * with no entries.
   */
  private HashMap<String, Object> properties = new HashMap<String, Object>();
  /**
   * Kept because nextStep receives only the exchange, and it needs the target subscription ID for
   * the second request.
   */
  private Subscription sub;

  public PAARequest_DeleteSubscription(IProgressIndicator progMon, ICommandListener listener) {
    this.progress = progMon;
    this.listener = listener;
  }

  /**
   * Sends the source delete; the result only holds setup or send errors, the outcome of the
   * requests comes to the listener.
   */
  public List<String> executeRequest(Subscription sub) {
    this.sub = sub;
    List<String> returnMsgs = new ArrayList<String>();
    OperServer sourceServer = (OperServer) sub.getSourceSub().getServer();
    OperServer targetServer = (OperServer) sub.getTargetSub().getServer();
    // Both servers are checked up front even though only the source is contacted here, because the
    // target delete is sent later from nextStep without another check.
    if (!checkAndInitServers(sourceServer, targetServer, returnMsgs)) {
      return returnMsgs;
    }
    if (progress != null) {
      progress.addMessage(Messages.PAARequest_DeleteSubscription_1);
    }
    AgentRequest ar = new AgentRequest(MSG_DELETE_SUB);
    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSourceSub().getID()));
    // A failed source send is returned to the caller here; this method itself never calls the
    // listener.
    ReplyStatusMsg replyStatus = sendRequest(ar, sourceARH, sourceARD);
    if (replyStatus != null && !replyStatus.isSuccessful()) {
      returnMsgs.add(replyStatus.getStatusInfo());
    }
    return returnMsgs;
  }

  @Override
  protected void nextStep(MessageExchange exchange, ReplyStatusMsg replyStatus) {
    // A refusal of either request ends the sequence with done(false); after a source refusal the
    // target delete is never sent.
    if (replyStatus != null && !replyStatus.isSuccessful()) {
      List<String> reply = new ArrayList<String>();
      reply.add(replyStatus.getStatusInfo());
      properties.put("reply", reply);
      listener.done(false, properties);
      return;
    }
    // Example: a successful 2903 reply sends 3903 to the target, and a successful 3903 reply calls
    // done(true); a reply of any other type does nothing.
    if (exchange.getMsgType() == MSG_DELETE_SUB) {
      if (progress != null) {
        // Each step reports 50, so the two successes add up to 100.
        progress.updateProgress(Messages.PAARequest_DeleteSubscription_2, 50);
      }
      AgentRequest ar = new AgentRequest(MSG_DELETE_SUB_TGT);
      ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTargetSub().getID()));
      // A failed target send is fed back into nextStep as a refusal, so the listener still gets
      // done(false) with its text; the failure check returns before the 2903 exchange type is
      // looked at again.
      ReplyStatusMsg sendStatus = sendRequest(ar, targetARH, targetARD);
      if (sendStatus != null && !sendStatus.isSuccessful()) {
        nextStep(exchange, sendStatus);
      }
    } else if (exchange.getMsgType() == MSG_DELETE_SUB_TGT) {
      if (progress != null) {
        progress.updateProgress(Messages.PAARequest_DeleteSubscription_3, 50);
      }
      listener.done(true, properties);
    }
  }
}
