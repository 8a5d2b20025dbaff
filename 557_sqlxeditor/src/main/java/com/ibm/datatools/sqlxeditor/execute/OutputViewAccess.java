package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.data.extensions.Messages;
import com.ibm.datatools.data.extensions.util.ExtensionsUtility;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariablePosition;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

import java.io.FileNotFoundException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.TableDataEditorPlugin;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.WrappedException;

/**
 * Runs SQL statements against a JDBC connection and reports the progress,
 * results, parameters and messages in the SQL results view.
 */
public class OutputViewAccess {

    /**
     * Used for the profile name in the results view and for looking up connection info. When set,
     * it takes precedence over the info carried by a ConnectionAdapter.
     */
    protected IConnectionProfile fConnProfile;

    protected Connection fJDBCConn;

    /**
     * This is the text shown to the user. A null value makes runQuery do nothing.
     */
    protected String fStmtSource = null;
    /**
     * This is the text that is actually prepared and executed. It is never left null when
     * stmtSource is non-null, and it has already been passed through tweakXQueryStatement.
     */
    protected String fStmtSourceWithVarsReplaced = null;

    /**
     * Created lazily by getOutputItem. Every message, status change and result of this instance
     * goes to this one results view entry.
     */
    protected OperationCommand fOperCmd = null;

    protected List<SQLXVariable> fVarList = new ArrayList<SQLXVariable>();

    /**
     * Compared with SQLXVariablePosition.getStatement() to pick the variable positions that belong
     * to this statement.
     */
    protected int fStmtNum;
    /**
     * Creates an <code>OutputViewAccess</code> that wraps execute calls.
     * @param stmtSource - The SQL statement to execute, as shown to the user.
     * @param stmtSourceWithVarsReplaced - The SQL statement with variables replaced; if <code>null</code>,
     *                   <code>stmtSource</code> is used.
     * @param fileName - the name of the source file.
     * @param jdbcConn - the connection to run the statement on.
     * @param varList - the variables of the script.
     * @param stmtNum - the number of the statement within the script.
     */
    public OutputViewAccess(String stmtSource, String stmtSourceWithVarsReplaced, String fileName,
            Connection jdbcConn, List<SQLXVariable> varList, int stmtNum) {

        fStmtSource = stmtSource;
        fStmtSourceWithVarsReplaced = stmtSourceWithVarsReplaced;
        // Falls back to the display text, so that text is executed as is.
        if (fStmtSourceWithVarsReplaced == null) {
          fStmtSourceWithVarsReplaced = fStmtSource;
        }
        fJDBCConn = jdbcConn;
        fVarList = varList;

        // Need to handle XQuery constructs which come in the form "xquery<cr>(" rather than
        // the non-XQuery forms "xquery (" that will also appear. Note that the space between
        // xquery and "(" can be any kind of space: blank, tab, or cr. For now, will just
        // handle the case where it's a carriage return.
        fStmtSourceWithVarsReplaced = tweakXQueryStatement(fStmtSourceWithVarsReplaced);

        fStmtNum = stmtNum;
      }

    /**
     * Runs the statement and reports everything to the results view. Returns false whenever an
     * error was shown. With a null connection or null source, nothing is run or shown.
     */
    public boolean runQuery() {
        boolean returnValue = true;
        boolean isInformix = false;

        try {
            if (fJDBCConn != null) {
                if (fStmtSource != null) {
                    OperationCommand operCmd = getOutputItem();

                    // The entry is marked with status 2 before execution. Afterwards it ends at 3
                    // on plain success, 4 when warnings were reported, or 6 on error.
                    ResultsViewAPI.getInstance().updateStatus(operCmd, 2);
                    
                    // checking for informix connection
                    ConnectionInfo connInfo = null;
                    // The profile is consulted first, and the connection's own info only when no
                    // profile is set. The info is used only to detect Informix.
                    if (fConnProfile != null) {
                        // get connectionInfo from profile
                        ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(fConnProfile);
                        if (connResult != null) {
                          connInfo = connResult.connInfo;
                        }
                    } else if (fJDBCConn instanceof ConnectionAdapter) {
                        // get connectionInfo from connection
                        connInfo = ((ConnectionAdapter) fJDBCConn).getConnectionInfo();
                    }
                    // The Informix flag only changes how an error is worded, at the catch below.
                    if (connInfo != null) {
                      DatabaseTypeAndVersion dtTypeVer = new DatabaseTypeAndVersion(connInfo);
                      if (dtTypeVer.isInformix()) {
                        isInformix = true;
                      }
                    }
                    PreparedStatement stmt = null;
                    try {
                      //Start log statement
                      showStatusMessage(Messages.RETURN_ALL_EXE_STARTING);
                      //Log statement
                      showStatusMessage(fStmtSource);
                      // SQL Callable Statement Support
                      //Check if it is callable statement
                      boolean isCallStmt = false;
                      // Trimmed so that leading whitespace does not hide CALL. For example, "
                      // call p1(?)" gives "CALL" and is prepared with prepareCall. A statement of
                      // exactly four characters is never treated as a call.
                      String tmpSource = fStmtSourceWithVarsReplaced.trim();
                      //Case 1: Simple call statement
                      if (tmpSource.length() > 4) {
                        tmpSource = tmpSource.substring(0, 4);
                        if (tmpSource.equalsIgnoreCase("CALL")) {
                          isCallStmt = true;
                        }
                      }
                      //Case 2: call statement embedded in { }
                      //No change, JDBCConnection prepareCall takes care of this
                      
                      if (isCallStmt){
                        // A CallableStatement is required for registering and later reading out
                        // parameters. A plain PreparedStatement skips both.
                        stmt = fJDBCConn.prepareCall(fStmtSourceWithVarsReplaced);        
                      }
                      else{
                        stmt = fJDBCConn.prepareStatement(fStmtSourceWithVarsReplaced);
                      }
                      
                      // set max row limit
                      Preferences preferenceStore = RDBCorePlugin.getDefault().getPluginPreferences();
                      // The row cap is applied only when the limit preference is on. Otherwise the
                      // driver default stands.
                      boolean setLimit = preferenceStore.getBoolean("OUTPUT_PREFERENCE_LIMIT_ROWS_RETRIEVED"); //$NON-NLS-1$
                      if (setLimit){
                            int integer = preferenceStore.getInt("OUTPUT_PREFERENCE_MAX_ROW_RETRIEVED");  //$NON-NLS-1$
                            stmt.setMaxRows(integer);
                      } 

                      // set default maximum length used when retrieving values for columns of type BLOB or CLOB   
                      int lobSize = preferenceStore.getInt("OUTPUT_PREFERENCE_MAX_LOB_LENGTH");  //$NON-NLS-1$
                      // Always set. Under JDBC, 0 means no limit on the bytes returned for a
                      // column value.
                      stmt.setMaxFieldSize(lobSize);

                      //Set parameter values used in prepareStatement
                      int parmPos = 0;
                      
                      // Binds every position of this statement for each variable. A variable used
                      // several times in the statement is bound at each of its positions.
                      for (int i = 0; i < fVarList.size(); i++){
                        SQLXVariable sqlxVar = fVarList.get(i);
                        //parameter name not used, use mode to determine what to do
                        int mode = sqlxVar.getMode();
                        // variables of type 1 may be output parameters (mode 4), which are registered
                        // instead of being given a value
                        if (sqlxVar.getType() == 1){
                          
                          // Type 1 variables in mode 4 get an out-parameter registration instead
                          // of a value. On a non-callable statement they get nothing at all.
                          List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
                          for (int j = 0; j < varPosList.size(); j++){
                            SQLXVariablePosition varPos = varPosList.get(j);
                            if (varPos.getStatement() == fStmtNum){
                              parmPos = varPos.getPosition();
                              if (mode != 4){
                                String parmVal = sqlxVar.getValueIN();
                                stmt.setObject(parmPos,parmVal);
                              }
                              else {
                                if (stmt instanceof CallableStatement) {
                                  int dataType = sqlxVar.getDataType();  //get the correct data type and pass it in
                                  ((CallableStatement)stmt).registerOutParameter(parmPos, dataType);
                                }
                              }
                            }
                          }
                        }
                        else {
                          List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
                          for (int j = 0; j < varPosList.size(); j++){
                            SQLXVariablePosition varPos = varPosList.get(j);
                            if (varPos.getStatement() == fStmtNum){
                              parmPos = varPos.getPosition();
                              String parmVal = sqlxVar.getValueIN();
                              stmt.setObject(parmPos,parmVal);  // always do this,for out parameter may have (null) value. 
                            }
                          }
                            
                        }
                      }
                      //Execute statement
                      try {
                        // Inner handler: a closed connection with usable connection info is
                        // reconnected. The failure is rethrown to the outer handler in every case.
                        stmt.execute();
                      }
                      catch (Exception e) {
                         //check for connection closed failure and use connectionInfo and reconnect connection
                         if (fJDBCConn.isClosed()) {
                           // Only a ConnectionAdapter carries the info needed to reconnect.
                           if (fJDBCConn instanceof ConnectionAdapter) {
                             connInfo = ((ConnectionAdapter) fJDBCConn).getConnectionInfo();
                             if (connInfo != null) {
                               // the statement is not retried; the user can run it again
                               connInfo.getConnectionProfile().connect();
                               throw e;
                             } 
                             else {
                               throw e;
                             }
                           } 
                           else {
                             throw e;
                           }
                         }
                         else {
                           //otherwise pass exception on and keep old failure pattern
                           throw e;
                         }
                      }
                      // The result set is taken before the out parameters are read.
                      ResultSet resultSet = stmt.getResultSet();

                      //Save value of output variables from prepareCall
                      parmPos = 0;
                      // Here the out-parameter index is taken from getPosition(), the same
                      // position that was bound above.
                      for (int i = 0; i < fVarList.size(); i++){
                        SQLXVariable sqlxVar = fVarList.get(i);
                        int mode = sqlxVar.getMode();
                        List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
                        for (int j = 0; j < varPosList.size(); j++){
                          SQLXVariablePosition varPos = varPosList.get(j);
                          if (varPos.getStatement() == fStmtNum){
                            parmPos = varPos.getPosition();
                            // Only modes 2 and 4 are read back, and only from callable statements.
                            if (mode == 2 
                                || mode == 4) {
                              if (stmt instanceof CallableStatement) {
                                CallableStatement callStmt = (CallableStatement)stmt;
                                Object outVal = callStmt.getObject(parmPos);
                                sqlxVar.setValueOUT(outVal);
                              }
                            }
                          }
                        }
                      }
                    //Display Parameter Values
                    setParameterValues();                     

                      // DETERMINE IF THE STATEMENT RETURNED A RESULT SET
                      if (resultSet == null) {
                        //This statement didn't return a result set, so just tell user that it succeeded.
                        showStatusMessage(Messages.RETURN_ALL_EXE_SUCCESSFUL);

                        // With no result set, the warnings come from the statement. With a result
                        // set, they come from the result set.
                        SQLWarning warningMsgs = stmt.getWarnings();
                        if (warningMsgs != null) {
                          // SQL warnings are always shown.
                          showStatusMessage(warningMsgs);
                          updateStatus(4);
                        } else {
                          updateStatus(3);
                        }
                      } 

                      // The statement returned a result set.
                      else {
                        //Add result set contents to output view
                        showStatusMessage(Messages.RETURN_ALL_EXE_SUCCESSFUL);
                        
                        // Retrieval and display limits are separate preferences, passed on
                        // together.
                        int maxRowsRetrieve = ResultsViewAPI.getInstance().getMaxRowPreference();
                        int maxRowsDisplay = ResultsViewAPI.getInstance().getMaxRowDisplayPreference();

                        ExtensionsUtility.appendResultToOutputView(
                            getOutputItem(), resultSet, maxRowsRetrieve, maxRowsDisplay);

                        // Check if result set has a warning.
                        SQLWarning warningMsgs = resultSet.getWarnings();
                        if (warningMsgs != null) {
                          // SQL warnings are always shown.
                          showStatusMessage(warningMsgs);
                          updateStatus(4);
                        } else {
                          updateStatus(3);
                        }
                      }
                    } catch (Exception e) {
                      // The text normally includes the exception class name. For Informix, only
                      // the driver message is shown.
                      String msg = e.toString();
                      if (isInformix) {
                        msg = e.getMessage();
                      }
                      showErrors(msg,6);
                      returnValue = false;
                    } finally {
                      if (stmt != null) {
                        try {
                          // frees the result set as well
                          stmt.close();
                        } catch (SQLException e) {
                          // nothing more to release
                        }
                      }
                    }
                }
            }
        } catch (NoSuchElementException e) {
            showErrors(Messages._UI_LABEL_NO_CONNECTION,6);
            returnValue = false;
        } catch (WrappedException e) {
            String msg;
            // A wrapped FileNotFoundException shows the no-connection-file label, then a blank
            // line, then the cause.
            if (e.exception() instanceof FileNotFoundException) {
                msg = new StringBuilder(String.valueOf(Messages._UI_LABEL_NO_CONNECTION_FILE)).append(
                        "\n\n").append(e.exception().toString()).toString(); //$NON-NLS-1$
            } else {
                msg = e.toString();
            }
            showErrors(msg,6);
            returnValue = false;
        } catch (Exception e) {
        	showErrors(e.toString(),6);
            returnValue = false;
        }
        return returnValue;
    }

    //Runs a list of statements against the given connection.
    public static boolean runSQLScript(Connection conn, final String profileName, final List<String> stmtList,
            OperationCommand operCmd) {
      // Always assume auto commit
        return runSQLScript(stmtList, conn, profileName, null, operCmd, true);
    }
      
    //This runs multi-statements against a jdbc connection.
    //It does the simple form of run all 
    //returns true if successful (no exception) false if failed
    public static boolean runSQLScript(
      final List<String> stmtList, 
      Connection conn, 
      String profileName,
      List<SQLXVariable> varList,
      OperationCommand operCmd,  // null means create new one
      boolean autoCommit) 
    {
      // Stays false for a null connection, a null or empty list, any warnings, or any SQL failure.
      boolean ok = false;
      if (conn != null && stmtList != null && stmtList.size() > 0) {
        OperationCommand command = operCmd;
        
          // A null command makes a new results view entry. A null profile name becomes "" for both
          // name fields.
          if (command == null) {
            String displayName = SQLXEditorResources.getString("SQLEditor.runAction.displayName"); //$NON-NLS-1$
            if (profileName == null) {
              profileName = ""; //$NON-NLS-1$
            }
            command = new OperationCommand(
              1,
              displayName,
              null,
              profileName, // database name
              profileName); // profile name
            ResultsViewAPI.getInstance().createNewInstance(command, null);
          }
        
          ResultsViewAPI.getInstance().updateStatus(command, 2);
          boolean status = true;
          boolean warnings = false; // keep track if warnings occur
          Statement stmt = null;
          boolean previousAutoCommit = autoCommit;
          try {
            // set the requested auto-commit mode and restore the previous value ONLY at the end once we know all messages are displayed
            // Need to record old value so it can be restored.
            boolean saveAutoCommit = conn.getAutoCommit();  
            previousAutoCommit = saveAutoCommit;
            // Auto-commit is touched only when the requested mode differs. Otherwise it is neither
            // changed nor restored.
            if (autoCommit != saveAutoCommit) {
              try {
                conn.setAutoCommit(autoCommit);
              }
              catch (SQLException e) {
                  //in an unco-operative jdbc driver if failure occurs on setAutoCommit,
                  //use it's previous setting if that was auto-commit
                  // but must fail if non-auto-commit was desired.
                  if (autoCommit){
                    // Reaches the SQLException handler below, which rolls back and marks the entry
                    // with status 6.
                    throw e;
                  }
                  else {
                    // The statements still run in the driver's current mode. With status false,
                    // the end of the run neither commits nor restores the old mode.
                    status = false;    
                  }
              }
            }

            Iterator<String> stmtListIter = stmtList.iterator();
            while (stmtListIter.hasNext()) {
              String source = stmtListIter.next();
              // Each statement first goes through prepareCall. If that throws, it falls back to
              // createStatement with execute(source).
              try {
                //the assumption here is that prepareCall may work on non-callable statements
                stmt = conn.prepareCall(source);
              } catch (Exception e) {
                stmt = null;
              }
              ResultsViewAPI.getInstance().appendStatusMessage(command, Messages.RETURN_ALL_EXE_STARTING);
              ResultsViewAPI.getInstance().appendStatusMessage(command, source);
              if (stmt != null && stmt instanceof CallableStatement) {
                ((CallableStatement) stmt).execute();
              } else {
                stmt = conn.createStatement();
                stmt.execute(source);
              } // end if/else stmt
              // Warnings are read from the result set when there is one, otherwise from the
              // statement.
              ResultSet resultSet = stmt.getResultSet();
              SQLWarning warningMsgs = null;
              if (resultSet != null) {
                warningMsgs = resultSet.getWarnings();
              } else {
                warningMsgs = stmt.getWarnings();             
              }
              if (warningMsgs != null) {
                showSQLWarningMessage(command, warningMsgs);
                // Any warning makes the run end at status 4 and return false, even though every
                // statement ran.
                warnings = true;
              } else {
                ResultsViewAPI.getInstance().appendStatusMessage(command, new StringBuilder(String.valueOf(
                        Messages.RETURN_ALL_EXE_SUCCESSFUL)).append("\n\n").toString()); //$NON-NLS-1$                
               }
              // Each statement is closed after use. stmt keeps the last one so that the failure
              // handler can close it.
              stmt.close();
            } // end of while loop
            // In manual-commit mode, everything is committed together only after the whole list
            // has run.
            if (!autoCommit && status) {
              conn.commit();
            }
            // The old mode is restored only after the commit, so the commit runs in the requested
            // mode.
            if (autoCommit != saveAutoCommit && status) {
              conn.setAutoCommit(saveAutoCommit);
            }
            if (warnings) {
              ResultsViewAPI.getInstance().updateStatus(command, 4);
            }
            else {
              ResultsViewAPI.getInstance().updateStatus(command, 3);
              ok = true;
            }
          } // end of try stmt
          catch (SQLException ex) {
            String message = ex.getMessage();
            ResultsViewAPI.getInstance().appendStatusMessage(command, message);
            if (stmt != null) {
              try {
                // just to free resources
                stmt.close();
              } catch (SQLException sqlex) {
                ResultsViewAPI.getInstance().appendStatusMessage(command, sqlex.getMessage());
              }
            } // end if
            try {
              conn.rollback();
            } catch (SQLException sqlex) {
              ResultsViewAPI.getInstance().appendStatusMessage(command, sqlex.getMessage());
            } // end catch SQLException
            if (autoCommit != previousAutoCommit) {
              try {
                conn.setAutoCommit(previousAutoCommit);
              } catch (SQLException sqlex) {
                ResultsViewAPI.getInstance().appendStatusMessage(command, sqlex.getMessage());
              }
            }
            ResultsViewAPI.getInstance().updateStatus(command, 6);
          } // end catch SQLException
        }// end if
      return ok;
    }

    protected void runStatement(String stmt, Connection conn, List<SQLXVariable> varList, OperationCommand operCmd) {
      
    }
    
    /**
     * Must be set before the first getOutputItem call for its name to label the results entry.
     */
    public void setConnectionProfile(IConnectionProfile connProfile) {
        fConnProfile = connProfile;
    }

    /**
     * Appends a plain message, not a status message, to this instance's entry.
     */
    public void showMessage(String message) {
        ResultsViewAPI.getInstance().appendPlainMessage(
            getOutputItem(), message);
    }

    /**
     * A null warning prints nothing. Otherwise a header line is printed, then one
     * "SQLState=<state> <message>" line for each warning in the chain.
     */
    public void showStatusMessage(SQLWarning warning) {

      if (warning != null) {

        String warningMessage = TableDataEditorPlugin.getString("_WARN_SQL_WARNINGS_FOUND"); //$NON-NLS-1$
        showStatusMessage(warningMessage);

        do {
          showStatusMessage("SQLState=" + warning.getSQLState() + " " + warning.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
          warning = warning.getNextWarning();
        } while (warning != null);
      }
    } // end of showStatusMessage

    /**
     * A static version of <code>showStatusMessage</code> that only prints out warnings that occur.
     * @param opCmd
     * @param warning
     */
    public static void showSQLWarningMessage(OperationCommand opCmd, SQLWarning warning) {

      if (warning != null) {

        String warningMessage = TableDataEditorPlugin.getString("_WARN_SQL_WARNINGS_FOUND"); //$NON-NLS-1$
        ResultsViewAPI.getInstance().appendStatusMessage(opCmd, warningMessage);

        do {
          String message = "SQLState=" + warning.getSQLState() + " " + warning.getMessage(); //$NON-NLS-1$ //$NON-NLS-2$
          ResultsViewAPI.getInstance().appendStatusMessage(opCmd, message);
          warning = warning.getNextWarning();
        } while (warning != null);
      }
    } // end of showSQLWarningMessage    
    
    public void showStatusMessage(String message) {
        OperationCommand opCmd = getOutputItem();
        ResultsViewAPI.getInstance().appendStatusMessage(opCmd, message);
    }
    
    /**
     * If the <code>OperCmd</code> is not yet created, it will be created and
     * associated with the result view.
     * 
     * @return - an operational command that can be used with
     *   <code>ResultsViewAPI.getInstance()</code>
     */
    protected OperationCommand getOutputItem() {

        // The command is created once per instance and reused afterwards.
        if (fOperCmd == null) {

            String displayName = SQLXEditorResources.getString("SQLEditor.runAction.displayName"); //$NON-NLS-1$
            String connProfileName = ""; //$NON-NLS-1$
            // When no profile is set, it is taken from the adapter's connection info and cached in
            // fConnProfile for later calls.
            if (fConnProfile == null && fJDBCConn instanceof ConnectionAdapter) {
              ConnectionInfo connInfo = ((ConnectionAdapter) fJDBCConn).getConnectionInfo();
              if (connInfo != null) {
                fConnProfile = connInfo.getConnectionProfile();
              }
            }
            // Without a profile, both name fields are "".
            if (fConnProfile != null)
                connProfileName = fConnProfile.getName();

            fOperCmd = new OperationCommand(
                1,
                displayName,
                null,
                connProfileName, // database name
                connProfileName); // profile name

            // create an new instance in the result view
            ResultsViewAPI.getInstance().createNewInstance(fOperCmd, null);
        }

        return fOperCmd;
    }

    /**
     * Same as <code>showStatusMessage</code> but will set the status and make sure
     * the command is created.
     * 
     * @param errorMsg - the user visible portion of the error.
     * @param newStatus - the new status code of the operation.
     */
    protected void showErrors(String errorMsg,int newStatus) {
        OperationCommand opCmd = getOutputItem();
        // The status is updated before the message is appended.
        ResultsViewAPI.getInstance().updateStatus(opCmd, newStatus);
        showStatusMessage(errorMsg);
    }

    /**
     * Lists each variable used in this statement once, even if it occurs at several positions.
     * Nothing is shown when none is used.
     */
    private void setParameterValues(){
      List<Parameter> parmList = new ArrayList<Parameter>();
      Iterator<SQLXVariable> varListIter = fVarList.iterator();
      while (varListIter.hasNext()) {
        SQLXVariable var = varListIter.next();
        
        List<SQLXVariablePosition> varPosList = var.getCount();
        boolean varUsedInStmt = false;
        Iterator<SQLXVariablePosition> varPosListIter = varPosList.iterator();
        // Scanning stops at the first position in this statement.
        while (varPosListIter.hasNext() && (!varUsedInStmt)) {
          SQLXVariablePosition varPos = varPosListIter.next();
          if (varPos.getStatement() == fStmtNum) {
            varUsedInStmt = true;
          }
        }
        if (varUsedInStmt) {
          String parmName = var.getName();
          int parmMode = var.getMode();
          String parmTypeName = var.getDataTypeName();
          String inValue = var.getValueIN();
          Object outValue = var.getValueOUT();
          Parameter parm = ExtensionsUtility.createParameter(
            parmName, parmMode, parmTypeName, inValue, outValue);
          parmList.add(parm);           
        }        
      }
      if (parmList.size() > 0) {
        ResultsViewAPI.getInstance().showParameters(getOutputItem(), parmList);
      }
    }
    /**
     * Only a line break directly after the first six characters is handled. "xquery\n(" becomes
     * "xquery \n(". Letter case is kept, because the upper-cased copy is used only for the test.
     * Null is returned unchanged.
     */
    public String tweakXQueryStatement(String inString) {
      // Need to handle XQuery constructs which come in the form "xquery<cr>(" rather than
      // the non-XQuery forms "xquery (" that will also appear. Note that the space between
      // xquery and "(" can be any kind of space: blank, tab, or cr. For now, will just
      // handle the case where it's a carriage return.
      String outString = inString;
      if (outString != null) {
        String xqueryString = outString.toUpperCase();
        // The length test guards charAt(6). A bare "XQUERY" is returned unchanged.
        if (xqueryString.startsWith("XQUERY") && (xqueryString.length() > 6)) { //$NON-NLS-1$
          char nextChar = xqueryString.charAt(6);
          if ((nextChar == '\r') || (nextChar == '\n')) {
            String firstPart = outString.substring(0, 6);
            String nextPart = outString.substring(6);
            outString = firstPart + " " + nextPart; //$NON-NLS-1$
          }
        }
      }
      return outString;
    }
    
    private void updateStatus(int newStatus) {
      
      OperationCommand opCmd = getOutputItem();
      ResultsViewAPI.getInstance().updateStatus(opCmd, newStatus);
    }
}
