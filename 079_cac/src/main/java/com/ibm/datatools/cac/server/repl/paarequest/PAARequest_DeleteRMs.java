package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Deletes replication mappings of a subscription on its source server (2908: the source
 * subscription ID, the number of mappings, then each mapping's ID) and describes the subscription
 * (2924) so that both sides take up the new mapping set. The listener receives "command"
 * DeleteRMs; the describe's reply also carries "subcommand" DeleteRMs_describe; a refusal carries
 * the agent's texts under "reply".
 */
public class PAARequest_DeleteRMs extends PAARequest {

  public static final String NAME = "DeleteRMs";
  public static final String DESCRIBE = "DeleteRMs_describe";
  public static final int MSG_DELETE_RM = 2908;
  public static final int MSG_START_DESCR = 2924;

  private HashMap<String, Object> properties = new HashMap<String, Object>();

  public PAARequest_DeleteRMs(IProgressIndicator progMon, ICommandListener listener) {
    this.progress = progMon;
    this.listener = listener;
    properties.put("command", NAME);
  }

  private IProgressMonitor monitor;

  /**
   * The form of the IMS-to-IMS subscription wizard: the replies are read where they are sent.
   */
  public PAARequest_DeleteRMs(IProgressMonitor monitor) {
    waitForReply = true;
    this.monitor = monitor;
  }

  /**
   * Deletes the mappings (their source mapping IDs) from a subscription the IMS-to-IMS wizard
   * modifies, then describes the subscription.
   * @return the agent's refusals, or nothing
   */
  public List<String> executeRequest(TempSub_I2I sub, List<TempRORM_I2I> rms, OperServer sourceServer) {
    List<String> returnMsgs = new ArrayList<String>();
    if (!checkAndInitServers(sourceServer, null, returnMsgs, false)) {
      return returnMsgs;
    }
    AgentRequest ar = new AgentRequest(MSG_DELETE_RM);
    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSID()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", rms.size()));
    for (TempRORM_I2I rm : rms) {
      ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getSRMID()));
    }
    addError(sendRequest(ar, sourceARH, sourceARD), returnMsgs);
    monitor.worked(50);
    if (returnMsgs.isEmpty()) {
      ar = new AgentRequest(MSG_START_DESCR);
      ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSID()));
      addError(sendRequest(ar, sourceARH, sourceARD), returnMsgs);
    }
    monitor.worked(50);
    return returnMsgs;
  }

  /**
   * Sends the delete of the mappings; the result only holds setup or send errors.
   */
  public List<String> executeRequest(Subscription sub, List<SRM> rms) {
    List<String> returnMsgs = new ArrayList<String>();
    if (!init(sub, returnMsgs)) {
      return returnMsgs;
    }
    if (progress != null) {
      progress.reportProgress(Messages.PAARequest_DeleteRMs_1);
    }
    AgentRequest ar = new AgentRequest(MSG_DELETE_RM);
    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSourceSub().getID()));
    ar.addBodyElement(new AgentRequestBodyElement("INT", rms.size()));
    for (SRM rm : rms) {
      ar.addBodyElement(new AgentRequestBodyElement("INT", rm.getID()));
    }
    addError(sendRequest(ar, sourceARH, sourceARD), returnMsgs);
    return returnMsgs;
  }

  /**
   * Sends the describe of the subscription to its source server.
   */
  public List<String> describeRMs(Subscription sub) {
    List<String> returnMsgs = new ArrayList<String>();
    if (!init(sub, returnMsgs)) {
      return returnMsgs;
    }
    if (progress != null) {
      progress.reportProgress(Messages.PAARequest_DeleteRMs_5);
    }
    properties.put("subcommand", DESCRIBE);
    AgentRequest ar = new AgentRequest(MSG_START_DESCR);
    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getSourceSub().getID()));
    addError(sendRequest(ar, sourceARH, sourceARD), returnMsgs);
    return returnMsgs;
  }

  private boolean init(Subscription sub, List<String> returnMsgs) {
    if (progress != null) {
      progress.reportProgress(Messages.PAARequest_DeleteRMs_0);
    }
    OperServer sourceServer = (OperServer) sub.getSourceSub().getServer();
    OperServer targetServer = (OperServer) sub.getTargetSub().getServer();
    return checkAndInitServers(sourceServer, targetServer, returnMsgs);
  }

  private static void addError(ReplyStatusMsg replyStatus, List<String> returnMsgs) {
    if (replyStatus != null && !replyStatus.isSuccessful()) {
      returnMsgs.add(replyStatus.getStatusInfo());
    }
  }

  @Override
  protected void nextStep(MessageExchange exchange, ReplyStatusMsg replyStatus) {
    if (replyStatus != null && !replyStatus.isSuccessful()) {
      List<String> reply = new ArrayList<String>();
      reply.add(replyStatus.getStatusInfo());
      properties.put("reply", reply);
      listener.done(false, properties);
      return;
    }
    if (progress != null) {
      progress.updateProgress(exchange.getMsgType() == MSG_DELETE_RM ? Messages.PAARequest_DeleteRMs_1
          : Messages.PAARequest_DeleteRMs_5, 1);
    }
    listener.done(true, properties);
  }
}
