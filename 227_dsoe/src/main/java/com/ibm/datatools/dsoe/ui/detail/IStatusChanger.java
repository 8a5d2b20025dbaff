/*
 * Lets pages post a status message, clear it and enable or disable the OK button.
 */
package com.ibm.datatools.dsoe.ui.detail;

public interface IStatusChanger
{
	void setStatusMsg(boolean errorOrInfo, String statusMsg);

	void resetStatusMsg();

	void setBtnOkStatus(boolean status);
}
