package com.ibm.datatools.dsoe.wcc;

/**
 * This class represents all classes which may receive notifications of progress or changes in status from <code>OperationStatus</code>.
 */
public interface Notifiable {

	/**
	 * The method is called when a status change occurs.
	 * 
	 * @param notification
	 *            Notification generated from the OperationStatus
	 * @see OperationStatus
	 */
	public void notify(Notification notification);

}
