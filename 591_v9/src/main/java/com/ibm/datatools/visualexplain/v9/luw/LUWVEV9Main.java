package com.ibm.datatools.visualexplain.v9.luw;

import COM.ibm.db2.jdbc.app.DB2Driver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.ibm.db2.tools.common.CCEnvironment;
import com.ibm.db2.tools.common.CommonUIManager;
import com.ibm.db2.tools.shared.jdbc_ext.AdminConnection_App;
import com.ibm.db2.tools.ve.VELauncher;

// This is the main class used to launch the LUW Visual Explain GUI.  An SQL
// statement, user ID and alias of a catalogued database are given as input
// parameters, the password as the first line of standard input.  A new VELauncher is created with an AttachHandler
// provided by a third party.  Then, the showAccessPlanFrame method of the
// VELauncher object is called to explain the statement and launch the GUI.
//
public class LUWVEV9Main {

  public static void main(String args[]) throws IOException {

    if (args.length == 3)
      new LUWVEV9Main(args[0], args[1], new BufferedReader(new InputStreamReader(System.in)).readLine(), args[2]);
  }

  public LUWVEV9Main(String sqlStat, String userid, String pwd, String dbName){

    // Register the AttachHandler provided by a third party.
    //
    initAll();

    // Create an instance of the VELauncher.
    // Then use this instance to launch the GUI
    //
    execute(sqlStat, userid, pwd, dbName);

  }

  private static void initAll() {

    AdminConnection_App.setAttachHandler(SimpleAttachHandler.HANDLER);

    // Set policy to use jni (direct) to CCServer.
    //
    setCCServerJniPolicy();

    // Initialize CommonUI for ccc/cnn services
    CommonUIManager.initialize("");
  }

  // Launch the LUW Visual Explain GUI.
  //
  public void execute(String sqlStat, String userid, String pwd, String dbName) {

    // Create a VELauncher that uses third-party's AttachHandler.
    VELauncher launcher = new VELauncher(dbName, userid, pwd, null);

    // Launch the LUW Visual Explain GUI.
    //
    if(launcher != null) {
      // Specify UOW=-1 to indicate cross-UOW retention
      launcher.showAccessPlanFrame(sqlStat, (long) -1);
    }

  }

  // Sets the necessary system properties for third-party
  // CCServer Jni Policy
  //
  private static void setCCServerJniPolicy() {
	  
    try
    {
      if (CCEnvironment.isApplication())
      {
	    try
	    { 
		  CCEnvironment.setCCServerJni(true);
		  DB2Driver driver = (DB2Driver)Class.forName("COM.ibm.db2.jdbc.app.DB2Driver").newInstance();
	    }
		catch (Throwable t) 
		{
		  System.out.println("VELauncher error : " + t.getMessage());  //$NON-NLS-1$
		}
      }
      else
      {
        CCEnvironment.setCCServerJni(false);
      }
    }
    catch (Exception e)
    {
      System.out.println("TestVELauncher::setCCServerJniPolicy exception=" + e); //$NON-NLS-1$
    }
  }

}
