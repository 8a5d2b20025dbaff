/*
 * Wraps either a single-query listener or a workload listener and forwards status events to it,
 * converting the WIAStatus into the status type that listener expects. Each constructor fills just
 * one of the two fields and leaves the other null.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;

public class NotifiableAdaptor
{
  private Notifiable singleQueryNotifiable;

  private com.ibm.datatools.dsoe.wcc.Notifiable worklaodNotifiable;

  public NotifiableAdaptor(com.ibm.datatools.dsoe.wcc.Notifiable caller)
  {
    this.worklaodNotifiable = caller;
  }

  public NotifiableAdaptor(Notifiable singleQueryNotifiable)
  {
    this.singleQueryNotifiable = singleQueryNotifiable;
  }

  /**
   * The single-query listener is checked first. If the listener passed to the constructor was
   * null, the event is dropped without any error.
   */
  public void addNotification(Object sender, WIAStatus message, Object data)
  {
    if (this.singleQueryNotifiable != null)
    {
      Notification payLoad = new Notification();
      payLoad.sender = this;
      payLoad.message = message.toSQLInfoStatus();
      payLoad.data = data;
      singleQueryNotifiable.notify(payLoad);
    }
    else if (this.worklaodNotifiable != null)
    {
      com.ibm.datatools.dsoe.wcc.Notification payLoad = new com.ibm.datatools.dsoe.wcc.Notification();
      payLoad.sender = this;
      payLoad.message = message.toEventStatusType();
      payLoad.data = data;
      worklaodNotifiable.notify(payLoad);
    }

  }
}
