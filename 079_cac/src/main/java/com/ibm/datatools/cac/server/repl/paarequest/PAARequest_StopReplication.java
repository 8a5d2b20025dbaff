/*
 * Stops replication for a subscription by sending a stop request to the source agent and reporting
 * the result. executeRequest takes the source server from the subscription and sets up the source
 * handlers with doSourceTargetInit. It then sends request 2926 if the server lacks the
 * scheduled-end feature, or 2927 if it has it. It returns error text at once, or null otherwise.
 * nextStep later passes the agent's reply to the listener, with any error text stored under
 * "error_messages" in the shared properties map.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.HashMap;

public class PAARequest_StopReplication extends PAARequest
{
  private HashMap<String, Object> properties = new HashMap<String, Object>();

  /**
   * Create a new PAA request to stop replication
   * 
   * @param listener
   *          The request command listener
   * @param progress
   *          The progress indicator for monitoring own progress
   */
  public PAARequest_StopReplication(ICommandListener listener, IProgressIndicator progress)
  {
    this.listener = listener;
    this.progress = progress;
  }

  /**
   * Returns null when the reply is null or successful, and otherwise the failure text. When now is
   * false, schedEndDateTime must not be null, since equals is called on it.
   */
  public String executeRequest(SSub sSub, int stopType, boolean now, String schedEndDateTime)
  {
    OperServer sourceServer = (OperServer) sSub.getServer();
    AgentRequest ar = null;
    ReplyStatusMsg replyStatusMsg = null;

    if (sourceServer == null)
    {
      return Messages.PAARequest_ValidateDBDs_0;
    }

    // create source agent message handler
    String reply = doSourceTargetInit(sourceServer, null);
    // A non-null result from doSourceTargetInit means the source handlers could not be set up, so
    // nothing is sent.
    if (reply != null)
    {
      return reply;
    }

    // run old Stop Request
    if (!sourceServer.isFeatureSchedEnd())
    {
      // create request message
      ar = new AgentRequest(2926);
      ar.addBodyElement(new AgentRequestBodyElement("INT", sSub.getID()));
      ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
      ar.addBodyElement(new AgentRequestBodyElement("INT", stopType));

      // send request
      replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);
    }
    else
    {
      // create request message
      ar = new AgentRequest(2927);
      ar.addBodyElement(new AgentRequestBodyElement("INT", sSub.getID()));
      ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
      ar.addBodyElement(new AgentRequestBodyElement("INT", stopType));

      // The mode value depends on two things: now takes priority, and otherwise an empty end time
      // gives a different mode than a supplied one.
      if (now)
      {
        ar.addBodyElement(new AgentRequestBodyElement("INT", 4));
      }
      else
      {
        if (schedEndDateTime.equals(""))
        {
          ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
        }
        else
        {
          ar.addBodyElement(new AgentRequestBodyElement("INT", 2));
        }
      }

      // The end time string is sent in every case, even when now is true.
      ar.addBodyElement(new AgentRequestBodyElement("STRING", schedEndDateTime));

      // send request
      replyStatusMsg = sendRequest(ar, sourceARH, sourceARD);
    }

    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
      return replyStatusMsg.getStatusInfo();
    else
    {
      // Only an ACTIVE subscription is moved to ON, and a null reply also reaches this branch.
      if (sSub.getPersistency() == PersistType.ACTIVE_LITERAL)
      {
        sSub.setPersistency(PersistType.ON_LITERAL);
      }

    }

    return null;
  }

  /**
   * A null reply is reported to the listener as success.
   */
  protected void nextStep(MessageExchange response, ReplyStatusMsg replyStatusMsg)
  {
    // self address reply status
    if (replyStatusMsg != null && !replyStatusMsg.isSuccessful())
    {
      properties.put("error_messages", replyStatusMsg.getStatusInfo());
      listener.done(false, properties);
    }
    else
    {
      listener.done(true, properties);
    }
  }
}
