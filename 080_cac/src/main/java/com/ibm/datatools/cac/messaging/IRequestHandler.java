package com.ibm.datatools.cac.messaging;

/**
 * Two methods that the request handler needs to implement
 *
 */
public interface IRequestHandler
{
   /**
    * notifyCaller receives the finished exchange. disconnectOnTimeOut is invoked when the user
    * aborts or closes the timeout dialog.
    */
   void notifyCaller(MessageExchange infoExchange);
   void disconnectOnTimeOut();
}
