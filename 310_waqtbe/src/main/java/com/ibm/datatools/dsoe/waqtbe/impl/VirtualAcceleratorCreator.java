/*
 * Static helpers for a virtual accelerator's lifecycle. A name comes from one AccelList shared by
 * all callers; creating and starting, and stopping and destroying, go through DWAUtility.
 */
package com.ibm.datatools.dsoe.waqtbe.impl;

import com.ibm.datatools.dsoe.waqt.impl.AccelList;
import com.ibm.datatools.dsoe.waqt.impl.DWAUtility;

import java.sql.Connection;
import java.sql.SQLException;

public class VirtualAcceleratorCreator {
	private static AccelList acList = new AccelList();
	
	private VirtualAcceleratorCreator(){
	}
	
	public static String getUniqueAcceleratorName(Connection conn){
		return acList.getUniqueVirtualAcceleratorName(conn);
	}
	
	public static void createAndStartAccelerator(Connection conn, String uniqueName)throws SQLException{
		
		// Start is attempted only when creation reports true. Stop and destroy below run
		// unconditionally, in that order.
		if(DWAUtility.createVirtualAccelerator(conn, uniqueName))
		   DWAUtility.startVirtualAccelerator(conn, uniqueName);
	}
	
	public static void stopAndDeleteAccelerator(Connection conn, String uniqueName)throws SQLException
	{
		DWAUtility.stopVirtualAccelerator(conn, uniqueName);
		DWAUtility.destroyVirtualAccelerator(conn, uniqueName);
	}
}
