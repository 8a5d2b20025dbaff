/*
 * Connects an operator to its server in two phases: a command connection through CacCmd, then a
 * request exchange with the PAA over the server's header and data streams. connect() prepares the
 * command object from the operator info and connects it. It then either starts the PAA handshake
 * or, when the server reports no PAA, checks the version and finishes at once. PAA replies arrive
 * in nextStep, which chains hello 1001 to logon 1004, then version 1013, then optionally features
 * 1010. Each path ends in listener.done with the shared properties map, and connect2PAA must set
 * sourceARH and sourceARD before any reply is handled.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.cacapi.CXException;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1010;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1013;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest1004;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequestBodyElement;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.eclipse.osgi.util.NLS;

public class PAARequest_Connect extends PAARequest {
    public static final String NAME = "Connect";

    /**
     * Supplies the address, credentials, command object and server, and is updated with version
     * and connection state as the steps run.
     */
    private OperatorInfo operatorInfo;
    /**
     * Passed to every listener.done call; it always holds "command" -> "Connect", and failure
     * paths add "error_messages".
     */
    private HashMap<String, Object> properties = new HashMap<String, Object>();

    public PAARequest_Connect(ICommandListener listener, OperatorInfo operator, IProgressIndicator progress) {
        this.listener = listener;
        this.progress = progress;
        this.operatorInfo = operator;

        startStopCommand = true;
        properties.put("command", NAME);
    }

    /**
     * A true result on the PAA path only means the handshake was started; the final outcome comes
     * later through listener.done. False covers a connect exception, no connection, an XML error
     * from checkPAA or an unsupported version.
     */
    public boolean connect() {
        CacCmd cmd = null;
        this.server = operatorInfo.getServer();
        // Clears an XML error left by an earlier attempt, so the check of server.XMLerror after
        // checkPAA reflects only this attempt.
        if (server != null && server.XMLerror) {
            server.XMLerror = false;
            server.XMLerrorCode = "";
            server.XMLerrorMsg = "";
        }
        cmd = operatorInfo.getCommand();
    
        // An existing command object is reused with every connection setting copied again, so
        // changed credentials or security take effect; a new one is stored on operatorInfo for
        // later calls.
        if (cmd == null) {
            cmd = new CacCmd(operatorInfo.getAddress(), operatorInfo.getPort(), operatorInfo.getUser(), operatorInfo.getPassword(), "OPER", false, operatorInfo.getToken(), operatorInfo.isSecureConnect());
            operatorInfo.setCommand(cmd);
        } else {
            cmd.setHost(operatorInfo.getAddress());
            cmd.setPort(operatorInfo.getPort());
            cmd.setUserId(operatorInfo.getUser());
            cmd.setPassword(operatorInfo.getPassword());
            cmd.setToken(operatorInfo.getToken());
            cmd.setSecureConnect(operatorInfo.isSecureConnect());
        }

        try
        {
            if (progress != null)
                progress.updateProgress(Messages.CONNECT_PROGRESS_CONNECTIING, 30);
            // Connect is skipped when already connected, and the version is refreshed only when
            // Connect returns true.
            if (!operatorInfo.isConnected())
            {
                if (cmd.Connect())
                {
                    operatorInfo.setVersion(cmd.getVersion(), cmd.getMajorVersion(), cmd.getMinorVersion());
                    operatorInfo.handlePassphraseReset();
                }
            }
        }
        catch (Exception e)
        {
            // Generate error messages
            String msgs = "";
            // Walks the exception chain, putting each message on its own line; an SQLException
            // follows getNextException instead of getCause. The walk stops when the next link is
            // null or points back to itself, so an SQLException with one chained exception yields
            // two lines.
            if (!(e instanceof CXException)) {
                Throwable t = e;
                while (t != null) {
                    // The line separator is read from the system properties, so the text breaks
                    // the way the running platform expects.
                    msgs += System.getProperties().getProperty("line.separator") + t.getMessage();
                    if (t instanceof SQLException && ((SQLException) t).getNextException() != t)
                        t = ((SQLException) t).getNextException();
                    else if (t.getCause() != t)
                        t = t.getCause();
                    else
                        t = null;
                }
            }
            else {
                // A CXException is turned into text by operatorInfo instead of by walking the
                // chain.
                msgs = operatorInfo.getErrorMessage((CXException)e);
            }
            String message = Messages.Connection_Failed;
            // On the chain path msgs starts as "" and is never null, so the generic
            // Connection_Failed text is used only when getErrorMessage returns null.
            if (msgs != null)
                message = msgs;
            // progress is checked for null here, like the updateProgress calls.
            if (progress != null)
                progress.reportError(message);
            return false;
        }

        // Get server instance
        server = operatorInfo.getServer();
        // Creates an OperServer for the operator when none is attached yet.
        if (server == null)
            server = new OperServer(operatorInfo);

        // If Connect returned false without throwing and the operator is still not connected, the
        // method returns false with no error reported.
        if (operatorInfo.isConnected())
        {
            if (progress != null)
                progress.updateProgress(Messages.CONNECT_PROGRESS_GETTING_SERVER_INFO, 30);
            
            // Returns true whatever connect2PAA does; a failure to open the socket is reported
            // through listener.done(false) instead.
            if (server.checkPAA()) {          
                server.initPAA(operatorInfo);
                connect2PAA();
                return true;
            }
            else {
                // An XML error set during checkPAA means the check itself failed. The code and
                // message are reported, then the operator, the manager and the model are told of
                // the disconnect, in that order.
                if (server.XMLerror) {
                    String errorText = NLS.bind(Messages.ConsoleExplorerConfiguration_1, 
                            new Object[] {
                                    server.XMLerrorCode,
                                    server.XMLerrorMsg});
                    if (progress != null)
                        progress.reportError(errorText);
                    
                    operatorInfo.disconnect(false);
                    OperatorManager.INSTANCE.disconnect(operatorInfo);
                    ModelRoot.INSTANCE.fireStatusChanged(operatorInfo, "server_disconnected");
                    return false;
                }
                else {
                    // Versions below 9 and version 9.1 are not supported
                    if (operatorInfo.getMajorVersion() < 9 ||
                            (operatorInfo.getMajorVersion() == 9 && operatorInfo.getMinorVersion() == 1)) {
                        if (progress != null)
                            progress.reportError(Messages.ConsoleExplorerConfiguration_0);

                        operatorInfo.disconnect(false);
                        OperatorManager.INSTANCE.disconnect(operatorInfo);
                        ModelRoot.INSTANCE.fireStatusChanged(operatorInfo, "server_disconnected");
                        return false;
                    }

                    operatorInfo.setVersion(cmd.getVersion());

                    // On the non-PAA path, completion is signalled here synchronously, before
                    // connect returns.
                    listener.done(true, properties);
                    return true;
                }
            }
        }
        else
            return false;
    }
    
    /**
     * Returns null when the socket opened and the hello request was sent, otherwise the error
     * status that was reported; connect ignores this value.
     */
    private ReplyStatusMsg connect2PAA(){
        ReplyStatusMsg reply = null;
        
        // Use server connection information to open Agent Request Header and Agent Request Data streams
        sourceARD = server.getServerARD();
        sourceARH = server.getServerARH();

        // A failed open yields a status with type 0 and code 1, and skips the handshake.
        if (!sourceARD.openSocketConnection())
            reply = new ReplyStatusMsg(
                    0,
                    1,
                    NLS.bind(Messages.OperServer_10, new Object []{server.getName()}));

        // If the connection succeeded then begin the request 1001 process.
        if ( reply == null) {
            // Start listening for responses.
            sourceARD.start();
            
            // Start by sending the hello request (AR 1001)
            AgentRequest ar = null;
            ar = new AgentRequest(1001);
            ar.addBodyElement(new AgentRequestBodyElement("INT", 1));
            
            // just sending the request
            sendRequest(ar, server.getServerARH(), sourceARD, false);
        }
        else {
            // Clears the PAA connect info so a later attempt starts without the failed streams.
            properties.put("error_messages", reply.getStatusInfo());
            server.clearPAAConnectInfo();
            
            listener.done(false, properties);
        }
        return reply;
    }

    // This helper method sends the next agent request header and agent request
    // data to the server
    @Override
    protected void nextStep(MessageExchange msgXChange, ReplyStatusMsg rsm) {
        // Check the response for the hello request (AR 1001)
        if (msgXChange.getMsgType() == 1001) {
            // Check to see if there was a connection issue
            if (isProblemConnecting(msgXChange, rsm)) {
                // Any failed step ends the exchange with done(false); the error text is already in
                // properties from isProblemConnecting.
                listener.done(false, properties);
                return;
            }
            else { // if no problems to connect
                // Send the logon request (AR 1004)
                AgentRequest ar = null;
                // The logon request is built from the header stream and operatorInfo, and is sent
                // only after the hello reply succeeded.
                ar = new AgentRequest1004(sourceARH, operatorInfo);
                sendRequest(ar, sourceARH, sourceARD, false);
            }
            
        }
        else if (msgXChange.getMsgType() == 1004) {
            if (isProblemConnecting(msgXChange, rsm)) {
                listener.done(false, properties);
                return;
            }
            else {
                // logon finished, ask for the server version
                sendGetVersion();
            }
        }
        else if(msgXChange.getMsgType() == 1013){
            // A failed version reply does not abort the connection; the connect still completes as
            // successful.
            if(!processGetVersion(msgXChange, rsm)){
                // continue anyway
                listener.done(true, properties);
                
                return;
                
            }
            else{
                // Features are requested only when the server supports discovery; otherwise the
                // exchange ends here with success.
                if( operatorInfo.getServer().supportsFeatureDiscovery() ){
                    sendGetFeatures();
                }
                else{
                    listener.done(true, properties);
                }
            }
        }
        else if(msgXChange.getMsgType() == 1010){
            // The result is ignored, so an unsuccessful feature reply still ends with done(true),
            // leaving the server's feature flags unchanged. Reply types other than 1001, 1004,
            // 1013 and 1010 are ignored.
            processGetFeatures(msgXChange, rsm);
            
            listener.done(true, properties);
        }
    }


    /**
     * Returns true and tears the connection down when the reply failed. The success flag is read
     * before rsm may be replaced, so an attached exception changes only the error text, not the
     * outcome.
     */
    private boolean isProblemConnecting(MessageExchange msgXChange, ReplyStatusMsg rsm) {
        boolean success = rsm.isSuccessful();
        
        // Check to see if there was a connection issue
        if (msgXChange.getException() != null) {
            if (msgXChange.getException() instanceof IOException) {
                rsm = createServerErrorReply(msgXChange);
            } else {
                rsm = createPAAErrorReply(msgXChange);
            }
        }
        
        if( ( rsm == null ) || !success ){
            // Teardown runs in this order: operator, manager, then the reader aborts so no further
            // replies are handled.
            operatorInfo.disconnect(true);
            
            OperatorManager.INSTANCE.disconnect(operatorInfo);
    
            if (sourceARD != null)
                sourceARD.abort();
            if (!success) {
                // rsm here may be the replacement built from the exception, so its text is what
                // reaches the listener.
                properties.put("error_messages", rsm.getStatusInfo());
                server.clearPAAConnectInfo();
            }
            return true;
        }
        
        return false;
    }
    
    // This helper method sends the AR 1013. This will get the server version from PAA.
    public void sendGetVersion() {
        AgentRequest ar = null;
        
        // The version request has no body elements.
        ar = new AgentRequest(1013);
        sendRequest(ar, sourceARH, sourceARD, false);
    }
    
    protected boolean processGetVersion(MessageExchange exchange, ReplyStatusMsg rsm) {
        if (rsm.isSuccessful()) {
            // get elements as needed
            ReplyMsg1013 rmo = (ReplyMsg1013)rsm.getReplyMsgObjects().get(0);
            
            // The fourth dot-separated token is kept, so "a.b.c.d.e" gives "d". With fewer than
            // four tokens the error is traced and version stays null.
            String versionTag = rmo.getVersion();
            String version = null;
            try{
                // the version is the fourth dot-separated token
                StringTokenizer st = new StringTokenizer(versionTag, ".");
                st.nextToken();
                st.nextToken();
                st.nextToken();
                version = st.nextToken();
            }
            catch(NoSuchElementException e){
                LogUtils.getInstance().writeTrace("Invalid version tag", e);
            }
            
            // Stored even when null, replacing any earlier value.
            server.set1013Version(version);
            
            return true;
        }
        return false;
    }

    
    
    // This helper method sends the AR 1010. This will get the supported
    // features from PAA.
    public void sendGetFeatures() {
        AgentRequest ar = null;
        
        ar = new AgentRequest(1010);
        ar.addBodyElement(new AgentRequestBodyElement("INT", 13));
        ar.addBodyElement(new AgentRequestBodyElement("INT", 0));
        ar.addBodyElement(new AgentRequestBodyElement("STRING", ""));
        sendRequest(ar, sourceARH, sourceARD, false);
    }
    
    protected boolean processGetFeatures(MessageExchange exchange, ReplyStatusMsg rsm) {
        // Copies the eight feature flags from the reply; an unsuccessful reply changes none of
        // them.
        if (rsm.isSuccessful()) {
            // get elements as needed
            ReplyMsg1010 rmo = (ReplyMsg1010)rsm.getReplyMsgObjects().get(0);
            
            server.setIMSSourceSupported( rmo.getIMSSourceSupported() );
            server.setIMSTargetSupported( rmo.getIMSTargetSupported() );
            server.setCDCIMSSourceSupported( rmo.getCDCIMSSourceSupported() );
            server.setVSAMSourceSupported( rmo.getVSAMSourceSupported() );
            server.setVSAMTargetSupported( rmo.getVSAMTargetSupported() );
            server.setCDCVSAMSourceSupported( rmo.getCDCVSAMSourceSupported() );
            server.setFeatureSchedEnd( rmo.getScheduledEndSupported() );
            server.setFeatureApplyExit( rmo.getApplyExitSupported() );
            
            return true;
        }
        return false;
    }
    
    
    /**
     * Code 0 marks a failed hello request and 1 any later one, and the type is negated, so a
     * failed 1004 gives -1004. This builds the text for IOExceptions.
     */
    private ReplyStatusMsg createServerErrorReply(MessageExchange msgXchange){
        int error = 1;
        if (msgXchange != null && msgXchange.getMsgType() == 1001)
            error = 0;
        
        // The request type is negated to mark the failed request.
        return new ReplyStatusMsg(
                -msgXchange.getMsgType(),
                error,
                NLS.bind(Messages.OperServer_11,
                        new Object []{operatorInfo.getName()}));
    }

    // Builds the status message for an error reported by the PAA.
    private ReplyStatusMsg createPAAErrorReply(MessageExchange msgXchange){
        
        // Same coding as createServerErrorReply, used for non-IO exceptions with its own message
        // text.
        int error = 1;
        if (msgXchange.getMsgType() == 1001)
            error = 0;
        
        // The request type is negated to mark the failed request.
        return new ReplyStatusMsg(
                -msgXchange.getMsgType(),
                error,
                NLS.bind(Messages.OperServer_12,
                        new Object []{operatorInfo.getName()}));
    }
}
