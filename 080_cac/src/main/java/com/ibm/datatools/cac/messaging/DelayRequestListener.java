/*
 * Declares a callback that receives a DelayRequest through delayNotify.
 */
package com.ibm.datatools.cac.messaging;

public interface DelayRequestListener
{
   void delayNotify(DelayRequest messageRequest);
}
