/*
 * Sends get and update requests for a subscription's apply latency thresholds to the source server
 * and reports the outcome to the ICommandListener through the shared properties map. Both public
 * methods first run checkAndInitServers; setup failures and a local not-connected reply go into
 * the returned list instead. Getting sends 2961, and nextStep hands its first reply object to the
 * listener under "reply". Updating sends 2954, then on success 2924 from nextStep, and the 2924
 * reply ends the chain with done(true).
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg2961;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PAARequest_ApplyLatencyOperations extends PAARequest {
  
  /**
   * Passed to every listener.done call, holding "command", "reply" and "error_messages"; entries
   * persist across calls on the same instance.
   */
  private HashMap<String, Object> properties = new HashMap<>();
  /**
   * Set only by updateApplyLatencyThresholdSets; msgUpdateLatencyThresholds and msgStartDescribe
   * read it, so the update chain depends on that method running first.
   */
  private Subscription sub;
  public static final String GET_APPLY_LATENCY_THRESHOLDS = "get_apply_latency_thresholds";
  public static final String UPDATE_APPLY_LATENCY_THRESHOLDS = "update_apply_latency_thresholds";
  private ReplyMsg2961 msg2961;
  
  public PAARequest_ApplyLatencyOperations(ICommandListener listener) {
    this.listener = listener;
  }
  
  public PAARequest_ApplyLatencyOperations(IProgressIndicator progMon, ICommandListener listener) {
    this(listener);
    this.progress = progMon;
  }
  
  public List<String> updateApplyLatencyThresholdSets(Subscription sub) {
    // Stored before sending because the 2924 request built later in nextStep needs the same
    // subscription.
    this.sub = sub;
    OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
    OperServer targetServer = (OperServer)sub.getTargetSub().getServer();
    List<String> returnMsgs = new ArrayList<>();
    if (progress != null) {
      progress.addMessage(Messages.ACTIVE_LATENCY_THRESHOLD_STATUS_0);
    }
    // On failure one message is returned, nothing is sent and the listener is not called.
    if (!checkAndInitServers(sourceServer, targetServer, returnMsgs)) {
      return returnMsgs;
    }
    if (progress != null) {
      progress.updateProgress(Messages.ACTIVE_LATENCY_THRESHOLD_UPADTE_STATUS_25, 25);
    }
    properties.put("command", UPDATE_APPLY_LATENCY_THRESHOLDS);
    // An empty returned list means the request was queued; the result then arrives only through
    // nextStep and the listener.
    msgUpdateLatencyThresholds(returnMsgs);
    return returnMsgs;
  }
  
  public List<String> getApplyLatencyThresholdSets(Subscription sub) {
    OperServer sourceServer = (OperServer)sub.getSourceSub().getServer();
    OperServer targetServer = (OperServer)sub.getTargetSub().getServer();
    List<String> returnMsgs = new ArrayList<>();
    if (progress != null) {
      progress.addMessage(Messages.ACTIVE_LATENCY_THRESHOLD_STATUS_0);
    }
    if (!checkAndInitServers(sourceServer, targetServer, returnMsgs)) {
      return returnMsgs;
    }
    if (progress != null) {
      progress.updateProgress(Messages.ACTIVE_LATENCY_THRESHOLD_GET_STATUS_25, 26);
    }
    // Unlike the update path, the subscription is passed as an argument rather than kept in the
    // sub field.
    msgGetApplyLatencyThresholds(sub, returnMsgs);
    return returnMsgs;
  }
  
  private void msgGetApplyLatencyThresholds(Subscription sub, List<String> returnMsgs) {
    SSub ssub = sub.getSourceSub();
    properties.put("command", GET_APPLY_LATENCY_THRESHOLDS);

    AgentRequest ar = new AgentRequest(2961); // get apply latency thresholds
    ar.addBodyElement(new AgentRequestBodyElement("INT", ssub.getID()));
    ReplyStatusMsg replyStatus = sendRequest(ar, sourceARH, sourceARD);
    // A null status means queued, so only a local error such as the not-connected reply is added
    // to the list.
    if ((replyStatus == null) || (replyStatus.isSuccessful())) return;
    returnMsgs.add(replyStatus.getStatusInfo());
  }
  
  private boolean msgUpdateLatencyThresholds(List<String> returnMsgs) {
    SSub ssub = sub.getSourceSub();
    // The order of the addBodyElement calls sets the field order of the request body: subscription
    // ID, then max, reset and discrete times for the standby threshold and both query thresholds,
    // mean time, heartbeat time, and the two query threshold set names.
    AgentRequest ar = new AgentRequest(2954); // update apply latency thresholds
    ar.addBodyElement(new AgentRequestBodyElement("INT", ssub.getID()));
    LatencyThreshold standbyThreshold = ssub.getActiveStandbyLatencyThreshold();
    ar.addBodyElement(new AgentRequestBodyElement("INT", standbyThreshold.getMaxTime()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", standbyThreshold.getResetTime()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", standbyThreshold.getDiscreteTime()));
    LatencyThreshold queryThreshold1 = ssub.getActiveQueryLatencyThreshold1();
    ar.addBodyElement(new AgentRequestBodyElement("INT", queryThreshold1.getMaxTime()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", queryThreshold1.getResetTime()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", queryThreshold1.getDiscreteTime()));
    LatencyThreshold queryThreshold2 = ssub.getActiveQueryLatencyThreshold2();
    ar.addBodyElement(new AgentRequestBodyElement("INT", queryThreshold2.getMaxTime()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", queryThreshold2.getResetTime()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", queryThreshold2.getDiscreteTime()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", ssub.getMeanTime()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", ssub.getHeartBeatTime()));
    ar.addBodyElement(new AgentRequestBodyElement("STRING", queryThreshold1.getThresholdSetName()));
    ar.addBodyElement(new AgentRequestBodyElement("STRING", queryThreshold2.getThresholdSetName()));
    ReplyStatusMsg replyStatus = sendRequest(ar, sourceARH, sourceARD);
    if ((replyStatus == null) || (replyStatus.isSuccessful())) {
      return true;
    }
    returnMsgs.add(replyStatus.getStatusInfo());
    return false;
  }
  
  /**
   * Second step of the update chain; returns null when queued, so the chain goes on when the 2924
   * reply reaches nextStep.
   */
  private String msgStartDescribe() {
    AgentRequest ar = new AgentRequest(2924); // start describe
    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSourceSub().getID()));
    ReplyStatusMsg replyStatus = sendRequest(ar, sourceARH, sourceARD);
    if ((replyStatus == null) || (replyStatus.isSuccessful())) {
      return null;
    }
    return replyStatus.getStatusInfo();
  }

  @Override
  protected void nextStep(MessageExchange exchange, ReplyStatusMsg replyStatus) {
    // Chooses the step by the message type of the exchange that was answered.
    if (exchange.getMsgType() == 2961) {
      // Success needs a non-empty reply object list; only its first element is cast to
      // ReplyMsg2961 and passed on.
      if ((replyStatus != null) && (replyStatus.isSuccessful()) && (replyStatus.getReplyMsgObjects().size() > 0)) {
        msg2961 = ((ReplyMsg2961)replyStatus.getReplyMsgObjects().get(0));
        if (progress != null) {
          progress.updateProgress(Messages.ACTIVE_LATENCY_THRESHOLD_GET_STATUS_100, 26);
        }
        properties.put("reply", msg2961);
        listener.done(true, properties);
      } else {
        if (replyStatus != null) {
          properties.put("error_messages", replyStatus.getStatusInfo());
        }
        // A null status carries no text, so a generic unknown-error message is reported instead.
        if (replyStatus == null) {
          properties.put("error_messages", Messages.MESSAGE_ERROR_UNKNOWN);
        }
        listener.done(false, properties);
      }
    } else if (exchange.getMsgType() == 2954) {
      if (progress != null) {
        progress.updateProgress(Messages.ACTIVE_LATENCY_THRESHOLD_UPDATE_STATUS_75, 50);
      }
      // A null status counts as success here, unlike the 2961 branch, so the chain moves on to the
      // describe request.
      if ((replyStatus != null) && (!replyStatus.isSuccessful())) {
        properties.put("error_messages", replyStatus.getStatusInfo());
        listener.done(false, properties);
        return;
      }
      String errorMsg = msgStartDescribe();
      // When msgStartDescribe queued the request it returns null and no done call is made yet; it
      // follows with the 2924 reply.
      if (errorMsg != null) {
        properties.put("error_messages", errorMsg);
        listener.done(false, properties);
      }
    } else if (exchange.getMsgType() == 2924) {
      if ((replyStatus != null) && (!replyStatus.isSuccessful())) {
        properties.put("error_messages", replyStatus.getStatusInfo());
        listener.done(false, properties);
        return;
      }
      if (progress != null) {
        progress.updateProgress(Messages.ACTIVE_LATENCY_THRESHOLD_UPDATE_STATUS_100, 25);
      }
      // Ends the update chain successfully; the properties still hold the "command" value set at
      // the start.
      listener.done(true, properties);
    }
  }
}
