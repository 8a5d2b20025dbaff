package com.ibm.datatools.dsoe.common.input;

/**
 * One change of an asynchronous job's status: the status (an SQLInfoStatus such as COMPLETED,
 * FAILED or CANCELLED), the progress, the job's result or exception, and the job that sent it.
 */
public class Notification
{
   public SQLInfoStatus message;

   public int progress;

   public Object data;

   public Object sender;

   /** The outcome of a UI job that connects or runs in the background (OK, CANCEL or an error). */
   public org.eclipse.core.runtime.IStatus status;
}
