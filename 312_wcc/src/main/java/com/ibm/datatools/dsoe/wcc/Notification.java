package com.ibm.datatools.dsoe.wcc;

/**
 * This class represents information which may be used to describe events related to an operation when returned as notifications.
 */
public class Notification {

	/**
	 * This member represents what happened to the OperationStatus since the last notification.
	 */
	public EventStatusType message;

	/**
	 * This member represents percent completion of the operation.
	 */
	public int progress;

	/**
	 * This member represents the data attached to the notification.
	 */
	public Object data;

	/**
	 * This member represents the sender of the notification.
	 */
	public Object sender;

}
