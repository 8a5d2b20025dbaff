package com.ibm.datatools.cac.server.repl.paarequest;

import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.messaging.ModelRoot;
import com.ibm.datatools.cac.repl.paa.requests.AgentRequest;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

/**
 * Ends a PAA session for one server by sending 1005 and then 1002, then clears the stored
 * connection info.
 */
public class PAARequest_Disconnect extends PAARequest {
    private OperServer server;

    public PAARequest_Disconnect(OperServer server)
    {
        this.server = server;
        startStopCommand = true;
    }
    
    public boolean disconnectFromPAA() {
        // A check to see if a connection exists
        if (server.getServerARD() == null)
            return false;

        AgentRequest ar = null;

        // Begin by sending AR 1005.
        ar = new AgentRequest(1005);
        sendRequest(ar, server.getServerARH(), server.getServerARD(), false);
        // cancel the delaying prompt and close any open timeout box
        OperatorManager.INSTANCE.getDelayThread().cancelRequest(exchange);
        if(ModelRoot.INSTANCE.getTimeOutHandler().isTimeoutMessageBoxOpen(exchange)){
            ModelRoot.INSTANCE.getTimeOutHandler().shutDownTimeoutBox(exchange);
        }

        // Begin to disconnect from the PAA
        ar = new AgentRequest(1002);
        sendRequest(ar, server.getServerARH(), server.getServerARD(), false);
        // cancel the delaying prompt and close any open timeout box
        OperatorManager.INSTANCE.getDelayThread().cancelRequest(exchange);
        if(ModelRoot.INSTANCE.getTimeOutHandler().isTimeoutMessageBoxOpen(exchange)){
            ModelRoot.INSTANCE.getTimeOutHandler().shutDownTimeoutBox(exchange);
        }
        
        // Connection info is cleared even if the requests could not be delivered, so the server
        // always looks disconnected afterwards.
        server.clearPAAConnectInfo();
        server.refresh();

        return true;
    }

    /**
     * Replies to the disconnect requests are ignored on purpose.
     */
    @Override
    public void notifyCaller(MessageExchange response) {        
    }
}
