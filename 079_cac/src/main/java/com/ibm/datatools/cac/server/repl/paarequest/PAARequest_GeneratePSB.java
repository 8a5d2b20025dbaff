package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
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
 * Generates the apply PSB of a subscription on its target server (3954: the target subscription
 * ID, the data set the PSB is written to, and whether an existing PSB is overwritten: 1 or 0).
 * The listener receives "command" GeneratePSB and the agent's reply under "reply".
 */
public class PAARequest_GeneratePSB extends PAARequest {

  public static final String NAME = "GeneratePSB";
  public static final int MSG_GEN_APPLY_PSB = 3954;

  private HashMap<String, Object> properties = new HashMap<String, Object>();

  public PAARequest_GeneratePSB(IProgressIndicator progMon, ICommandListener listener) {
    this.progress = progMon;
    this.listener = listener;
    properties.put("command", NAME);
  }

  private IProgressMonitor monitor;

  /**
   * The form of the IMS-to-IMS wizards: the reply is read where it is sent.
   */
  public PAARequest_GeneratePSB() {
    waitForReply = true;
  }

  public PAARequest_GeneratePSB(IProgressMonitor monitor) {
    this();
    this.monitor = monitor;
  }

  /**
   * Sends the request; the result only holds setup or send errors.
   */
  public List<String> executeRequest(Subscription sub, String psbLocation, OperServer targetServer, boolean overwrite) {
    List<String> returnMsgs = new ArrayList<String>();
    OperServer sourceServer = (OperServer) sub.getSourceSub().getServer();
    if (!checkAndInitServers(sourceServer, targetServer, returnMsgs)) {
      return returnMsgs;
    }
    AgentRequest ar = new AgentRequest(MSG_GEN_APPLY_PSB);
    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTargetSub().getID()));
    ar.addBodyElement(new AgentRequestBodyElement("STRING", psbLocation));
    ar.addBodyElement(new AgentRequestBodyElement("INT", overwrite ? 1 : 0));
    ReplyStatusMsg replyStatus = sendRequest(ar, targetARH, targetARD);
    if (replyStatus != null && !replyStatus.isSuccessful()) {
      returnMsgs.add(replyStatus.getStatusInfo());
    }
    return returnMsgs;
  }

  /**
   * Generates the PSB of a subscription the IMS-to-IMS wizards made (its target ID).
   * @return the agent's refusal (e.g. CECD0784E when the PSB exists), or nothing
   */
  public List<String> executeRequest(TempSub_I2I sub, String psbLocation, OperServer targetServer, boolean overwrite) {
    List<String> returnMsgs = new ArrayList<String>();
    if (targetServer == null) {
      returnMsgs.add(Messages.PAARequest_ValidateDBDs_1);
      return returnMsgs;
    }
    String reply = doSourceTargetInit(null, targetServer);
    if (reply != null) {
      returnMsgs.add(reply);
      return returnMsgs;
    }
    AgentRequest ar = new AgentRequest(MSG_GEN_APPLY_PSB);
    ar.addBodyElement(new AgentRequestBodyElement("INT", sub.getTID()));
    ar.addBodyElement(new AgentRequestBodyElement("STRING", psbLocation));
    ar.addBodyElement(new AgentRequestBodyElement("INT", overwrite ? 1 : 0));
    ReplyStatusMsg replyStatus = sendRequest(ar, targetARH, targetARD);
    if (replyStatus != null && !replyStatus.isSuccessful()) {
      returnMsgs.add(replyStatus.getStatusInfo());
    }
    if (monitor != null) {
      monitor.worked(100);
    }
    return returnMsgs;
  }

  @Override
  protected void nextStep(MessageExchange exchange, ReplyStatusMsg replyStatus) {
    properties.put("reply", replyStatus);
    listener.done(replyStatus == null || replyStatus.isSuccessful(), properties);
  }
}
