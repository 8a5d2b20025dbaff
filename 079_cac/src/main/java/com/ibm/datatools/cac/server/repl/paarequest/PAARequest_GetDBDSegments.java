package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1939;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsgObject;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.Messages;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the segments of one DBD from the source server (1939 for a single DBD name). The listener
 * receives the segments of the DBD (ReplyMsg1939segments, in the order the server sends them)
 * under "reply", or the agent's text under "error_messages".
 */
public class PAARequest_GetDBDSegments extends PAARequest {

  public static final String NAME = "GetDBDSegments";
  public static final int MSG_GET_DBD_ATTR = 1939;

  private HashMap<String, Object> properties = new HashMap<String, Object>();

  public PAARequest_GetDBDSegments(ICommandListener listener) {
    this.listener = listener;
    properties.put("command", NAME);
  }

  /**
   * Sends the request; returns the error when it could not be sent, else an empty string.
   */
  public String executeRequest(String dbdName, OperServer sourceServer) {
    if (sourceServer == null) {
      return Messages.PAARequest_ValidateDBDs_0;
    }
    String reply = doSourceTargetInit(sourceServer, null);
    if (reply != null) {
      return reply;
    }
    AgentRequest ar = new AgentRequest(MSG_GET_DBD_ATTR);
    ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
    ar.addBodyElement(new AgentRequestBodyElement("STRING", dbdName));
    ReplyStatusMsg replyStatus = sendRequest(ar, sourceARH, sourceARD);
    if (replyStatus != null && !replyStatus.isSuccessful()) {
      return replyStatus.getStatusInfo();
    }
    return ""; //$NON-NLS-1$
  }

  @Override
  protected void nextStep(MessageExchange exchange, ReplyStatusMsg replyStatus) {
    if (replyStatus == null || !replyStatus.isSuccessful()) {
      properties.put("error_messages", replyStatus == null ? null : replyStatus.getStatusInfo());
      listener.done(false, properties);
      return;
    }
    ArrayList<Object> segments = new ArrayList<Object>();
    for (ReplyMsgObject dbd : replyStatus.getReplyMsgObjects()) {
      segments.addAll(((ReplyMsg1939) dbd).getSegments());
    }
    properties.put("reply", segments);
    listener.done(true, properties);
  }
}
