/*
 * Standalone entry point that opens a Visual Explain access-plan window for one SQL statement in
 * its own JVM. It takes the statement, user id and database name as arguments and reads the
 * password as a single line from standard input. The constructor then sets up attach handling, the
 * JNI policy and the common UI before handing the connection details to the launcher.
 */
package com.ibm.datatools.visualexplain.v9.luw;

import COM.ibm.db2.jdbc.app.DB2Driver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.ibm.db2.tools.common.CCEnvironment;
import com.ibm.db2.tools.common.CommonUIManager;
import com.ibm.db2.tools.shared.jdbc_ext.AdminConnection_App;
import com.ibm.db2.tools.ve.VELauncher;

public class LUWVEV9Main {
	
	public static void main(String[] args) throws IOException {
		// Exactly three arguments are required; any other count returns without reading standard
		// input or opening any window.
		if(args.length == 3)
			new LUWVEV9Main(args[0], args[1], new BufferedReader(new InputStreamReader(System.in)).readLine(), args[2]);
	}
		
    public LUWVEV9Main(String sqlStat, String userid, String password, String dbName) {
        initAll();
		execute(sqlStat, userid, password, dbName);
    }

    private static void initAll() 
    {
		// Initialization must finish before execute, because the launcher relies on the attach
		// handler and UI manager set here.
		AdminConnection_App.setAttachHandler(SimpleAttachHandler.HANDLER);
		setCCServerJniPolicy();
		CommonUIManager.initialize("");
    }

	public void execute(String sqlStat, String userid, String password, String dbName) {
		VELauncher launcher = new VELauncher(dbName, userid, password, null);
		if(launcher != null)
			launcher.showAccessPlanFrame(sqlStat, -1L);
    }
    
    private static void setCCServerJniPolicy() {
        try
		{
			if(CCEnvironment.isApplication())
			{
				try
				{
					CCEnvironment.setCCServerJni(true);
					// Loading the driver class by name runs its initialization; the instance
					// itself is not used afterwards.
					DB2Driver drv = (DB2Driver)(Class.forName("COM.ibm.db2.jdbc.app.DB2Driver").newInstance());
				}
				catch(Throwable e)
				{
					System.out.println("VELauncher error : " + e.getMessage());
				}
			}
			else
				CCEnvironment.setCCServerJni(false);
		}
		catch(Exception e)
		{
			System.out.println("TestVELauncher::setCCServerJniPolicy exception=" + e);
		}
    }
	   			
}
