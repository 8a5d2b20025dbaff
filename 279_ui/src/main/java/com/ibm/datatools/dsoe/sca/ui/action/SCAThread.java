/*
 * Runs by sending a new Notification to this thread's caller.
 */
package com.ibm.datatools.dsoe.sca.ui.action;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

public class SCAThread extends OSCUserThread {
	
	public void run()
	{
		this.getCaller().notify(new Notification());
		
	}

}
