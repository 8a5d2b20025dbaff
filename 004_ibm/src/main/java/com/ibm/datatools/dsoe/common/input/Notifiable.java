package com.ibm.datatools.dsoe.common.input;

/**
 * Receives the progress and the end of an asynchronous job (a processor's asyncProcess, an
 * explain, a capture): each change of its status as a Notification.
 */
public interface Notifiable
{
   void notify(Notification notification);
}
