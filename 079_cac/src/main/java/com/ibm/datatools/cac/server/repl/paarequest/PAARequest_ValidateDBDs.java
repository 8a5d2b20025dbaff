package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the attributes and segments of the named DBDs from the source server, then from the target
 * server (1939: the number of DBDs, then each name), so that both sides can be compared. The
 * listener receives "command" ValidateDBDs with the replies as "source_server_response" and
 * "target_server_response" (ReplyMsg1939 objects); a refusal on the source ends the run.
 */
public class PAARequest_ValidateDBDs extends PAARequest {

  public static final String NAME = "ValidateDBDs";
  public static final int MSG_GET_DBD_ATTR = 1939;

  private HashMap<String, Object> properties = new HashMap<String, Object>();
  private List<String> dbdNames;
  private boolean waitingForTargetResponse = false;

  public PAARequest_ValidateDBDs(IProgressIndicator progMon, ICommandListener listener) {
    this.progress = progMon;
    this.listener = listener;
    properties.put("command", NAME);
  }

  private ReplyStatusMsg sourceValidationReply;
  private ReplyStatusMsg targetValidationReply;

  /**
   * The form of the IMS-to-IMS wizards: the replies are read where they are sent.
   */
  public PAARequest_ValidateDBDs() {
    waitForReply = true;
  }

  /**
   * Reads the DBDs on the source, then on the target, whose pages compare them; the replies are
   * kept for getSourceValidationReply and getTargetValidationReply.
   */
  public List<String> executeRequest_I2I(List<String> dbdNames, OperServer sourceServer, OperServer targetServer) {
    this.dbdNames = dbdNames;
    List<String> returnMsgs = new ArrayList<String>();
    if (!checkAndInitServers(sourceServer, targetServer, returnMsgs)) {
      return returnMsgs;
    }
    sourceValidationReply = sendRequest(request(), sourceARH, sourceARD);
    if (!sourceValidationReply.isSuccessful()) {
      returnMsgs.add(sourceValidationReply.getStatusInfo());
    }
    targetValidationReply = sendRequest(request(), targetARH, targetARD);
    if (!targetValidationReply.isSuccessful()) {
      returnMsgs.add(targetValidationReply.getStatusInfo());
    }
    return returnMsgs;
  }

  public ReplyStatusMsg getSourceValidationReply() {
    return sourceValidationReply;
  }

  public ReplyStatusMsg getTargetValidationReply() {
    return targetValidationReply;
  }

  /**
   * Sends the source request; the result only holds setup or send errors.
   */
  public List<String> execute(List<String> dbdNames, OperServer sourceServer, OperServer targetServer) {
    this.dbdNames = dbdNames;
    List<String> returnMsgs = new ArrayList<String>();
    if (!checkAndInitServers(sourceServer, targetServer, returnMsgs)) {
      return returnMsgs;
    }
    waitingForTargetResponse = false;
    ReplyStatusMsg replyStatus = sendRequest(request(), sourceARH, sourceARD);
    if (replyStatus != null && !replyStatus.isSuccessful()) {
      returnMsgs.add(replyStatus.getStatusInfo());
    }
    return returnMsgs;
  }

  private AgentRequest request() {
    AgentRequest ar = new AgentRequest(MSG_GET_DBD_ATTR);
    ar.addBodyElement(new AgentRequestBodyElement("INT", dbdNames.size()));
    for (String name : dbdNames) {
      ar.addBodyElement(new AgentRequestBodyElement("STRING", name));
    }
    return ar;
  }

  @Override
  protected void nextStep(MessageExchange exchange, ReplyStatusMsg replyStatus) {
    boolean success = replyStatus == null || replyStatus.isSuccessful();
    if (!waitingForTargetResponse) {
      properties.put("source_server_response", replyStatus);
      if (!success) {
        listener.done(false, properties);
        return;
      }
      waitingForTargetResponse = true;
      ReplyStatusMsg sendStatus = sendRequest(request(), targetARH, targetARD);
      if (sendStatus != null && !sendStatus.isSuccessful()) {
        properties.put("target_server_response", sendStatus);
        listener.done(false, properties);
      }
    } else {
      properties.put("target_server_response", replyStatus);
      listener.done(success, properties);
    }
  }
}
