package com.ibm.datatools.dsoe.ui.detail;

/**
 * Told by an index or statistics part that the user changed what it holds, so the page or panel
 * that owns the part updates its state (its actions, its page completion).
 */
public interface ICallBack
{
	void setStatus(boolean status);
}
