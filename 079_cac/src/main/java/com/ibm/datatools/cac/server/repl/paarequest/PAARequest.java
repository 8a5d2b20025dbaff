package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.common.TimeoutHandler;
import com.ibm.datatools.cac.messaging.DelayRequest;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.IDelayRequestListener;
import com.ibm.datatools.cac.messaging.IRequestHandler;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestDispatcher;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestHandler;
import com.ibm.datatools.repl.paa.requests.RequestMessageMetadata;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.utils.VersionUtils;

import java.io.IOException;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Common code for PAA messages
 */
public class PAARequest implements IDelayRequestListener, IRequestHandler {

  /**
   * Status codes placed in the status field of the error replies this class builds itself;
   * DM_AGENT_ERROR marks a failure that happened before or instead of an agent reply.
   */
  public static final int DM_AGENT_SUCCESS = 0;
  public static final int DM_AGENT_ERROR = 1;
  protected AgentRequestHandler sourceARH = null;
  protected AgentRequestHandler targetARH = null;
  protected RequestMessageMetadata sourceMetadata = null;
  protected RequestMessageMetadata targetMetadata = null;
  protected AgentRequestDispatcher sourceARD = null;
  protected AgentRequestDispatcher targetARD = null;
  protected MessageExchange exchange = null;
  /**
   * Recomputed on each checkAndInitServers call: true when the source, and the target if one is
   * given, both report at least version 11.1.0.
   */
  protected boolean version11OrHigher = false;
  protected boolean targetFeatureApplyExit = false;
  protected OperServer server = null;
  protected AgentRequestDispatcher dispatcher = null;
  /**
   * When set, sendRequest skips the connected check, so a request can go to a server that is not
   * connected yet.
   */
  protected boolean startStopCommand = false;
  protected IProgressIndicator progress;
  protected ICommandListener listener;
  /**
   * Set by the requests that read the agent's reply where they send it (the subscription
   * requests of the IMS-to-IMS wizards, features, version, DBD discovery): sendRequest then
   * waits for the reply, keeping the display's events going on the UI thread, and returns it
   * instead of passing it on to nextStep.
   */
  protected boolean waitForReply = false;
  private ReplyStatusMsg reply;
  private boolean replied;


  /**
   * Validate source and target server connections
   * 
   * @return null if success or error message
   * 
   */
  public String doSourceTargetInit(OperServer sourceServer, OperServer targetServer) {
    // A null server is skipped and leaves its fields as they were, so a call with only a source
    // still succeeds.
    if (sourceServer != null) {
      this.sourceMetadata   = sourceServer.getServerMetadata();
      // Missing metadata means the connection failed; the agent's own error text wins over the
      // generic message, and the target is never checked.
      if (sourceMetadata == null) {
        String response = sourceServer.getAgentError();
        if (response == null) {
          response = NLS.bind(Messages.SERVER_CONNECTION_ERROR, sourceServer.getName());
        }
        return response;
      }
      this.sourceARH      = sourceServer.getServerARH();
      this.sourceARD      = sourceServer.getServerARD();
    }
    if (targetServer != null) {
      this.targetMetadata = targetServer.getServerMetadata();
      if (targetMetadata == null) {
        String response = targetServer.getAgentError();
        if (response == null) {
          response = NLS.bind(Messages.SERVER_CONNECTION_ERROR, targetServer.getName());
        }
        return response;
      }
      this.targetARH      = targetServer.getServerARH();
      this.targetARD      = targetServer.getServerARD();
    }
    return null;
  }

  public PAARequest() {

  }


  static int SEND_B4_IMAGE_ON     = 0;
  static int SEND_B4_IMAGE_OFF    = 1;
  static byte errorMsgAll = 63;
  static byte msgFromPtr    = 0;
  static byte msgFromTop    = 1;
  static byte msgFromBottom = 2;
  
  static byte sourceByte = 0;
  static byte targetByte = 1;
  
  /**
   * Send the request to the server
   */
  public ReplyStatusMsg sendRequest(AgentRequest request, AgentRequestHandler arh, AgentRequestDispatcher ard) {
    return sendRequest(request, arh, ard, false);
  }
  
  /**
   * Returns null when the request is queued; the reply comes later through notifyCaller and
   * nextStep. A non-null result is only the local "not connected" error, or, for a request that
   * waits for its reply, the reply.
   */
  public ReplyStatusMsg sendRequest(AgentRequest request, AgentRequestHandler arh, AgentRequestDispatcher ard, boolean needConfirmation) {
    // Remembers the server of the last request sent; delayNotify, disconnectOnTimeOut and
    // handleException all report on this server.
    server = (OperServer) arh.getMetadata().getServer();
    if (!startStopCommand && !server.isConnected()) {
      return new ReplyStatusMsg(request.getId(), DM_AGENT_ERROR, Messages.OperServer_1);
    }
    byte [] transmitBytes = arh.getRequestBytes(request);
    exchange = new MessageExchange(transmitBytes, this, request.getId(), needConfirmation);
    exchange.setHandler(arh);   
    int delay = OperatorManager.INSTANCE.getTimeout();
    // The delay is queued before the exchange is dispatched, so a reply that comes back fast can
    // still find and cancel it.
    DelayRequest delayRequest = new DelayRequest(exchange, this, delay);
    OperatorManager.INSTANCE.getDelayThread().enqueue(delayRequest);
    replied = false;
    ard.enqueue(exchange);
    return waitForReply ? awaitReply(request.getId()) : null;
  }

  /**
   * Waits until the reply has come or the server is disconnected (then an error reply).
   */
  private ReplyStatusMsg awaitReply(int msgType) {
    Display display = Display.getCurrent();
    while (!replied && server.isConnected()) {
      if (display != null) {
        if (!display.readAndDispatch()) {
          display.sleep();
        }
      } else {
        synchronized (this) {
          try {
            wait(100);
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            break;
          }
        }
      }
    }
    return replied ? reply : new ReplyStatusMsg(msgType, DM_AGENT_ERROR, Messages.OperServer_1);
  }

  /**
   * Hands the reply to the waiting sender, or on to nextStep.
   */
  private void replyArrived(MessageExchange exchange, ReplyStatusMsg replyStatus) {
    if (!waitForReply) {
      nextStep(exchange, replyStatus);
      return;
    }
    synchronized (this) {
      reply = replyStatus;
      replied = true;
      notifyAll();
    }
  }

  /**
   * Disconnects the selected operator
   */
  private void disconnectServer(OperatorInfo operator, boolean isOpen) {
    operator.disconnect(isOpen);
    OperatorManager.INSTANCE.disconnect(operator);
  }

  /**
   * Checks if 2 lists have equal size; an empty list matches any size
   */
  public boolean sameSize(List a, List b) {
    // A list of size 0 matches any size, so sizes 0 and 5 pass while 3 and 5 fail.
    if (a.size() != b.size() && a.size() != 0 && b.size() != 0) {
      return false;
    }
    return true;
  }

  protected boolean checkAndInitServers(OperServer sourceSrv, OperServer targetSrv,List<String> msgs) {
    return checkAndInitServers(sourceSrv,  targetSrv, msgs, true);
  }

  /**
   * Adds one message to msgs and returns false on the first failure; with checkForNullTargetSrv
   * false, a source-only setup is allowed.
   */
  protected boolean checkAndInitServers(OperServer sourceSrv, OperServer targetSrv,List<String> msgs, boolean checkForNullTargetSrv) {
    if (sourceSrv == null) {
      msgs.add(Messages.PAARequest_ValidateDBDs_0);
      return false;
    }
    
    if (targetSrv == null && checkForNullTargetSrv) {
      msgs.add(Messages.PAARequest_ValidateDBDs_1);
      return false;
    }

    String results = doSourceTargetInit(sourceSrv, targetSrv);
    if (results != null) {
      msgs.add(results);
      return false;
    }
    /*
     * Check to see if support for the 11.1 structural changes
     */
    version11OrHigher = false;
    targetFeatureApplyExit = false;
    String sourceVer = sourceSrv.get1013Version();
    // A null or older source version leaves both flags false; without a target only the source
    // version counts.
    if (sourceVer != null && VersionUtils.isAtLeastVersion(sourceVer, 11, 1, 0)) {
      if (targetSrv != null) {
        targetFeatureApplyExit = targetSrv.isFeatureApplyExit();
        String targetVer = targetSrv.get1013Version();
        if (targetVer != null && VersionUtils.isAtLeastVersion(targetVer, 11, 1, 0)) {
          version11OrHigher = true;
        }
      } else {
        version11OrHigher = true;
      }
    }
    
    return true;
  }


  /**
   *  Called when a message has not been answered in time: reports the timeout
   *  and queues a new delay for the same exchange.
   */
  public void delayNotify(DelayRequest request) {
    // Returning without queueing a new delay ends the timeout cycle for this exchange once the
    // connection is gone.
    if (!server.isConnected()) { // if current connection is closed, delete delay
      return;
    }
    
    ModelRoot.INSTANCE.getTimeOutHandler().handleTimeout(request.getMessageExchange(), server.getName());     
    int delay = OperatorManager.INSTANCE.getTimeout();
    // The timeout repeats: each time it fires, a new delay of the current timeout is queued until
    // the reply or a disconnect stops it.
    DelayRequest newDelay = new DelayRequest(request.getMessageExchange(), this, delay);
    OperatorManager.INSTANCE.getDelayThread().enqueue(newDelay);
  }

  public void disconnectOnTimeOut() {
    if (dispatcher != null) {
      dispatcher.abort();
    }
    disconnectServer(server.getOperInfo(), true);   
  }
  
  /**
   * Processes the reply and determines what should be the next step to be taken
   * based on the current process that is running
   */
  public void notifyCaller(MessageExchange exchange) {   
    ReplyStatusMsg replyStatus = null;
    // The delay is cancelled first, so a reply that comes in time does not also raise a timeout
    // report.
    OperatorManager.INSTANCE.getDelayThread().cancelRequest(exchange); // This will cancel the request delay if within time
    if (ModelRoot.INSTANCE.getTimeOutHandler().isTimeoutMessageBoxOpen(exchange)) {
      ModelRoot.INSTANCE.getTimeOutHandler().shutDownTimeoutBox(exchange); // close the timeout message box, the reply has arrived
    }
      if (exchange.getException() != null && (exchange.getException() instanceof IOException)) { // grab the exception coming back from agent and call handlexception.

      handleException(exchange);
      return;
    } else if (exchange.getNotifyWhenSent() && exchange.getResponseBytes() == null) { // only a send notification, no response yet

      nextStep(exchange, replyStatus);
      return;
    }
    try {
      // For message type 1002 the response is not parsed and nextStep receives a null status.
      if (exchange.getMsgType() != 1002) {
        byte[] responseBytes = exchange.getResponseBytes();

        AgentRequestHandler arh = (AgentRequestHandler) exchange.getHandler();
        replyStatus = arh.receiveResponseBytes(responseBytes); // process message to see if it fails, succeeds.
      }
    } catch (IOException e) {
      handleException(exchange);
      return;
    }
    replyArrived(exchange, replyStatus);
  }
  
  /**
   * Handles an I/O failure of the exchange: informs the user, disconnects
   * the server and continues with an error reply
   */
private void handleException(MessageExchange exchange) {  
    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    TimeoutHandler timeoutHandler = OperatorManager.INSTANCE.getTimeoutHandler();
    // A server already marked as timed out gets no second dialog; the caller goes on at once with
    // an error reply.
    if (timeoutHandler. hasServerTimedout(server.getName())) { // server already timed out, just continue with an error
      replyArrived(exchange, new ReplyStatusMsg(exchange.getMsgType(), DM_AGENT_ERROR, Messages.OperServer_1));
    } else {
      timeoutHandler.handleTimeout(server.getName());
      MessageDialog wantToContinue = new MessageDialog(shell, server.getName() + ": " +Messages.OperatorManager_0, null,
          Messages.OperServer_1, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, 0);
      // The dialog has only an OK button; if it is closed another way, the server stays connected
      // and nextStep is never called.
      if (wantToContinue.open() == 0) {
        disconnectServer(server.getOperInfo(), true);
        replyArrived(exchange, new ReplyStatusMsg(exchange.getMsgType(), DM_AGENT_ERROR, Messages.OperServer_1));
      }
    } 
      
  }
  
  /**
   * Determines the next step for the exchange and its reply status.
   * Overridden by the subclasses.
   */
protected void nextStep(MessageExchange exchange, ReplyStatusMsg replyStatus) {

}

}
