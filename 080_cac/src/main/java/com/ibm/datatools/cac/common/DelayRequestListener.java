/*
 * Declares the callback a delay thread uses to hand an expired request back.
 */
package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.messaging.DelayRequest;

public interface DelayRequestListener {
  public void delayNotify(DelayRequest request);
}
