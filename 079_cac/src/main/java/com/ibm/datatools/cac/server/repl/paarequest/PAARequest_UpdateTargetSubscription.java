/*
 * Builds the target-side apply update from a TSub and its source subscription, sends it, and
 * reports the outcome to a listener. executeRequest checks both servers, then picks the message
 * type and the optional fields from the subscription type and from the base-class flags
 * targetFeatureApplyExit and version11OrHigher. It returns only send errors. nextStep later turns
 * the reply into a progress message and a single done call.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Updates the apply side of a subscription on its target server (3904, or 3905 with the apply exit
 * name where the target has that feature), in the body order of the subscription operations. The
 * listener receives "command" UpdateTargetSubscription; a refusal carries the agent's text under
 * "reply".
 */
public class PAARequest_UpdateTargetSubscription extends PAARequest {

  public static final String NAME = "UpdateTargetSubscription";

  /**
   * Always holds command; reply is added only after a refusal.
   */
  private HashMap<String, Object> properties = new HashMap<String, Object>();

  public PAARequest_UpdateTargetSubscription(IProgressIndicator progMon, ICommandListener listener) {
    this.progress = progMon;
    this.listener = listener;
    properties.put("command", NAME);
  }

  /**
   * Sends the update; the result only holds setup or send errors.
   */
  public List<String> executeRequest(TSub tSub) {
    List<String> returnMsgs = new ArrayList<String>();
    // The source server comes from the linked source subscription, and both servers are checked
    // before any request is built.
    OperServer sourceServer = (OperServer) tSub.getSSub().getServer();
    OperServer targetServer = (OperServer) tSub.getServer();
    if (!checkAndInitServers(sourceServer, targetServer, returnMsgs)) {
      return returnMsgs;
    }
    if (progress != null) {
      progress.reportProgress(Messages.PAARequest_UpdateTargetSubscription_0);
    }
    // The subscription type is taken from the source subscription, and it decides which optional
    // fields are sent.
    int subType = tSub.getSSub().getSubType();
    AgentRequest ar = new AgentRequest(targetFeatureApplyExit ? 3905 : 3904);
    ar.addBodyElement(new AgentRequestBodyElement("INT", tSub.getID()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", subType));
    // The PSB name is sent for every type when version11OrHigher is false, and otherwise only for
    // type 2. Example: for type 3 on a version 11 target it is omitted, so the parallel apply
    // value follows the type directly.
    if (!version11OrHigher || subType == 2) {
      ar.addBodyElement(new AgentRequestBodyElement("STRING", tSub.getPsbName()));
    }
    // These six fields are always sent, in this order: two INTs, then four SHORTs.
    ar.addBodyElement(new AgentRequestBodyElement("INT", tSub.getParallelApply()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", tSub.getApplyCache()));
    ar.addBodyElement(new AgentRequestBodyElement("SHORT", tSub.getApplyCacheWarning()));
    ar.addBodyElement(new AgentRequestBodyElement("SHORT", tSub.getApplyCacheProblem()));
    ar.addBodyElement(new AgentRequestBodyElement("SHORT", tSub.getLatencyWarning()));
    ar.addBodyElement(new AgentRequestBodyElement("SHORT", tSub.getLatencyProblem()));
    // The exit name is added only for type 3 and only when the message is 3905, so a 3904 request
    // never carries it.
    if (subType == 3 && targetFeatureApplyExit) {
      ar.addBodyElement(new AgentRequestBodyElement("STRING", tSub.getApplyExitName()));
    }
    ReplyStatusMsg replyStatus = sendRequest(ar, targetARH, targetARD);
    if (replyStatus != null && !replyStatus.isSuccessful()) {
      returnMsgs.add(replyStatus.getStatusInfo());
    }
    return returnMsgs;
  }

  @Override
  protected void nextStep(MessageExchange exchange, ReplyStatusMsg replyStatus) {
    // A null reply counts as success, so done(true) is called and no reply is put.
    boolean success = replyStatus == null || replyStatus.isSuccessful();
    if (progress != null) {
      progress.reportProgress(success ? Messages.PAARequest_UpdateTargetSubscription_2
          : Messages.PAARequest_UpdateTargetSubscription_1);
    }
    // Here the reply is put as a one-element list; replyStatus cannot be null at this point,
    // because null counts as success.
    if (!success) {
      List<String> reply = new ArrayList<String>();
      reply.add(replyStatus.getStatusInfo());
      properties.put("reply", reply);
    }
    listener.done(success, properties);
  }
}
