/*
 * Extends the Java stored procedure builder so that the routine is created with CURRENT DEBUG MODE
 * set to ALLOW. After creation the register is set back to DISALLOW, even when creation fails.
 * Each register change is posted as a message and then executed on the builder's connection.
 */
package com.ibm.datatools.routines.dbservices.iseries.java.sp;

import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaSPISeriesBuilder extends JavaSPAS400Builder 
{

      public JavaSPISeriesBuilder(ConnectionInfo pCon, DB2Routine pRoutine) throws Exception
      {
         super(pCon,pRoutine) ;
      }
      
      protected void createIt() throws SQLException, Exception
      {  
 	     // buildFlag is forced true on every call, so the ALLOW branch below always runs.
 	     super.buildFlag = true;
    	 boolean debugModeAllowed = false;
  	     if(buildFlag)
  	     {
  	    	 // Allow debugging while the routine is created.
  	    	 setSpecialRegister("CURRENT DEBUG MODE","ALLOW");
  	    	 debugModeAllowed = true;
  	     }
  	     
  	     try
  	     {
  	         super.createIt(); 
  	     }
  	     finally
  	     {
  	         // DISALLOW is applied even if createIt throws, so the register does not stay ALLOW.
  	         if( debugModeAllowed )
  	        	setSpecialRegister("CURRENT DEBUG MODE","DISALLOW");
  	     }
      }
      protected void setSpecialRegister(String registerName, String newValue) throws SQLException
      {
    	  // For example, ("CURRENT DEBUG MODE", "ALLOW") gives "SET CURRENT DEBUG MODE = ALLOW",
    	  // which is posted and then executed.
    	  String command = "SET " + registerName + " = " + newValue;
    	  getServices().putMessage(5, command);
    	  JdbcUtil.execute(myCon,command);
      }      

}
