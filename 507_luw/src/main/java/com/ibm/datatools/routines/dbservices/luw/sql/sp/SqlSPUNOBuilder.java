package com.ibm.datatools.routines.dbservices.luw.sql.sp;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BasicSQLSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.util.BuildOptions;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Builds an SQL stored procedure on DB2, with optional debug compile mode for test builds.
 */
public class SqlSPUNOBuilder extends BasicSQLSPBuilder
    implements Builder
{
  //super class: BasicSQLSPBuilder

  /**---------------------------------------------------------
   * Compile options
  ----------------------------------------------------------*/
  //only for DB2
  public static final int RELEASE_MODE = 0;
  public static final int DEBUG_MODE = 1;
  
  /**
   * Guards resetCompileMode so the release reset runs at most once per builder, even though run
   * calls it both after createIt and in finally.
   */
  protected boolean compileModeReset = false;

  //constructor
  public SqlSPUNOBuilder(ConnectionInfo theInfo, Routine theRtn)
    throws Exception
  {
    super(theInfo, theRtn);
  }

  /**
   * Builds the routine.
   */
  public void run()
  {
    try
    {
      // The build sequence is ordered: autocommit is off and the schema is set before the
      // existence check, the drop and the create run under them.
      buildStarted();
      //disable auto commit.
      setAutoCommitToFalse();
      //need to set the current schema for this build.
      setCurrentSchema();
      
      checkItExistingInServer();
      
      //drop the old one
      dropIt();
      
      //for a test build, set the routine to debug mode
      setCompileMode();
      
      // Compile mode must be set before the create so the new routine is compiled in debug mode.
      createIt();
      
      //reset compile mode to release.
      resetCompileMode();

      buildCompleted();
    }
    catch (Exception e)
    {
      //only unexpected exceptions are logged.
      if (! (e instanceof SQLException)
       && ! (e instanceof ExistingServerObjectException)
       && ! (e instanceof BuildException))
      {
        e.printStackTrace();
        DbservicesPlugin.getPlugin().writeLog(4, 0,
                                              e.getMessage(), e);        
      }

      // Empty or null messages are not posted, but buildFailed is always called.
      if (e.getMessage() != null && e.getMessage().length() != 0)
      {
        getServices().putMessage(5, e.getMessage());
      }
      buildFailed(e);
    }
    finally
    {
      try
      {
        // Runs on both success and failure so the session's compile mode, schema and autocommit
        // are put back; on success the reset is skipped because the flag is already set.
        try
        {
          resetCompileMode();
        }
        finally
        {
          restoreCurrentSchema();
          restoreAutoCommit();
        }
      }
      catch (SQLException e)
      {
        
        DbservicesPlugin.getPlugin().writeLog(4, 0,
                                              e.getMessage(), e);     
      }
    }
  }

  /**
   * Sets the routine options for the server version, then creates the routine.
   */
  protected void createIt()
    throws SQLException, Exception
  {
    // Servers at 8.2 or later take routine options; older ones take pre-options.
    if (getDB2Version().isAtLeast(8,2))
      setRoutineOptions();
    else
      setRoutinePreOptions();
    
    super.createIt();
  }
  
  /**
   * Sets precompile options for routine. These are DB2 only options.
   * @throws Exception
   */
  protected void setRoutineOptions() throws Exception
  {
    DB2Routine rt = (DB2Routine) buildObject;
    List addOps = rt.getExtendedOptions();
    // Assumes the routine has at least one extended options entry; an empty list throws here.
    DB2ExtendedOptions dbOpt = (DB2ExtendedOptions) addOps.get(0);
    String ops = dbOpt.getPreCompileOpts();
    // An empty options string is still passed on here, unlike in setRoutinePreOptions.
    if (ops != null)
    {
      BuildOptions.setRoutineOptions(myCon, ops);
    }  
  }

  /**
   * Sets precompile options for routine. These are DB2 only options.
   */
  protected void setRoutinePreOptions() throws Exception
  {
    DB2Routine rt = (DB2Routine) buildObject;
    String ops = ((DB2ExtendedOptions) rt.getExtendedOptions().get(0)).
                 getPreCompileOpts();
    if (ops != null && ops.length() > 0)
      BuildOptions.setRoutinePreOpts(myCon, ops);
  }

  /**
   * Returns the create statement.
   */
  protected String genCreateDDL()
  {
    return myCreateString;
  }
  
  /**---------------------------------------------------------
   * Sets the compile mode for the routine, only soley for DB2
  ----------------------------------------------------------*/
  protected void setCompileMode() throws SQLException
  {
    //if it is test build, set to debug mode.
    if (buildFlag)
      setCompileMode(DEBUG_MODE);
  }
  
  /**---------------------------------------------------------
   * Resets the compile mode for the routine, only soley for DB2
  ----------------------------------------------------------*/
  protected void resetCompileMode() throws SQLException
  {
    //if it is test build, reset to release mode.
    if (buildFlag && ! compileModeReset)
    {
      setCompileMode(RELEASE_MODE);
      compileModeReset = true;
    }  
  }

  /**---------------------------------------------------------
   * Sets the compile mode for the routine, only soley for DB2
   * @param mode int
  ----------------------------------------------------------*/
  protected void setCompileMode(int mode)throws SQLException
  {
    // Autocommit is turned off before the call, and the statement is always closed.
    CallableStatement cst = null;
    try
    {
      myCon.setAutoCommit(false);
      String sql = null;
      // The procedure called depends on the server version: 8.2 and later use the SYSPROC
      // procedure.
      if (getDB2Version().isAtLeast(8,2))
        sql = "Call SYSPROC.PSMD_SET_COMPILEMODE(?)";
      else
        sql = "Call db2udp!compile_for_debug(?)";
      cst = myCon.prepareCall(sql);
      cst.setInt(1, mode);
      cst.execute();
    }
    finally
    {
      if (cst != null)
        cst.close();
    }
  }//end set compile mode
}
