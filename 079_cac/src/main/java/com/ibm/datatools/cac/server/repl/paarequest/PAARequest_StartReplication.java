package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.HashMap;

public class PAARequest_StartReplication extends PAARequest
{
  /**
   * Result map for the listener; on failure it holds only "error_messages".
   */
  private HashMap<String, Object> properties = new HashMap<String, Object>();
  /**
   * Kept so the 2925 start request can be built after the 2924 describe reply arrives.
   */
  private SSub sSub;

  /**
   * Create a new PAA request to start replication
   * 
   * @param listener
   *          The request command listener
   * @param progress
   *          The progress indicator for monitoring own progress
   */
  public PAARequest_StartReplication(ICommandListener listener, IProgressIndicator progress)
  {
    this.listener = listener;
    this.progress = progress;
  }

  /**
   * Start replication session.
   * 
   * @param sSub
   *          The subscription for which to start replication
   * @param isDescribeRequired
   *          Indicator if CREATE TABLE describes are required. If not we go directly
   *          with PAA Request 2925.
   * @return null if successful, else error message
   */
  public String executeRequest(SSub sSub, boolean isDescribeRequired)
  {
    OperServer sourceServer = (OperServer) sSub.getServer();
    AgentRequest ar = null;
    this.sSub = sSub;
    ReplyStatusMsg replyStatusMsg = null;

    if (sourceServer == null)
    {
      return Messages.PAARequest_ValidateDBDs_0;
    }

    // create source agent message handler
    String reply = doSourceTargetInit(sourceServer, null);
    if (reply != null)
    {
      return reply;
    }

    // create request message
    if (isDescribeRequired)
    {
      ar = new AgentRequest(2924);
      ar.addBodyElement(new AgentRequestBodyElement("INT", sSub.getID()));

      // send request
      replyStatusMsg = sendRequest(ar, sourceARH, sourceARD, false);

      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        return replyStatusMsg.getStatusInfo();
    }
    else
    {
      replyStatusMsg = startReplication();

      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
        return replyStatusMsg.getStatusInfo();
    }
    return null;
  }

  private ReplyStatusMsg startReplication()
  {
    AgentRequest ar = new AgentRequest(2925);
    ar.addBodyElement(new AgentRequestBodyElement("INT", sSub.getID()));
    // The fixed second argument is 1 in every start request.
    ar.addBodyElement(new AgentRequestBodyElement("INT", 1));

    // send request
    return sendRequest(ar, sourceARH, sourceARD, false);
  }

  protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg)
  {
    // A successful 2924 reply does not finish the request; listener.done is called only from the
    // 2925 reply or on a failure.
    if (response.getMsgType() == 2924)
    {
      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
      {
        properties.put("error_messages", replyStatusMsg.getStatusInfo());
        listener.done(false, properties);
        return;
      }
      // describe done, the start reply completes the request
      replyStatusMsg = startReplication();

      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
      {
        properties.put("error_messages", replyStatusMsg.getStatusInfo());
        listener.done(false, properties);
      }

    }
    else if (response.getMsgType() == 2925)
    {
      if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
      {
        properties.put("error_messages", replyStatusMsg.getStatusInfo());
        listener.done(false, properties);
        return;
      }
      listener.done(true, properties);
    }
  }
}
