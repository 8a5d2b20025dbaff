/*
 * DelayThread calls this on the UI thread once a request's delay reaches zero.
 */
package com.ibm.datatools.cac.messaging;

public interface IDelayRequestListener
{
   void delayNotify(DelayRequest messageRequest);
}
