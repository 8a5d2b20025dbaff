package com.ibm.datatools.cac.messaging;

/**
 * Attached to a MessageExchange through setHandler(). It declares no methods.
 */
public interface IAgentRequestHandler
{
   // Just a marker interface
}
