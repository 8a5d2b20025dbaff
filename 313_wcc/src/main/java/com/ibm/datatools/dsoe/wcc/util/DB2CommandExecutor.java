package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DB2CommandExecutor helps to execute a specific DB2 command and collect
 * revelant information for an automation task:
 * 
 *   1. RC, IFI Return Code
 *   2. RS, IFI Reason Code
 *   3. EB, IFI Excess Bytes
 *   4. MSG, IFI messages returned by DSNACCMD/ADMIN_COMMAND_DB2 Stored Procedure
 */
public class DB2CommandExecutor {
    
    /**
     * Executing a DB2 command.
     * It throws out an exception if the command returned with an error and 
     * this error could be a false-positive one.
     * 
     * @param con The database connection.
     * @param command The text of the command.
     * @return The return code of the command.
     * @throws DataAccessException Database access error.
     * @throws DB2CommandExecutionException A message should be provided to the user
     * on an exception and this message is kept in DB2CommandExecutionException.
     */
    public int execute(Connection con, String command) throws DB2CommandExecutionException, DataAccessException {    
        String methodName = "execute(Connection con, String command)";
        
        if(WCCConst.isTraceEnabled() == true)
            WCCConst.entryTraceOnly(className, methodName, "starts to execute " + command);
        
        int returnCode = 0;
        
        // reset message list for new usage
        messages.clear();
        rc = new Integer(0);
        // ADMIN_COMMAND_DB2 is used only when the alias has a property entry whose
        // ADMIN_COMMAND_DB2_ENABLED value equals "Y". Otherwise the call falls back to DSNACCMD.
        boolean ADMIN_COMMAND_DB2 = false;

        String alias = WCCConst.getDBAlias(con);
        HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
        if(conProperties != null && conProperties.get("ADMIN_COMMAND_DB2_ENABLED") != null && conProperties.get("ADMIN_COMMAND_DB2_ENABLED").equals("Y")){
            ADMIN_COMMAND_DB2 = true;
        }
        
        if(conProperties != null && (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())){
            WCCConst.infoLogTrace(className, methodName, conProperties.toString());
        }
        
        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
        try {
            if (ADMIN_COMMAND_DB2)
                executeADMIN_COMMAND_DB2(command, executor);
            else
                executeDSNACCMD(command, executor);
        } finally {
            // The executor is released even when the call throws. rc is copied only when non-null,
            // because ADMIN_COMMAND_DB2 can set it to null from its OUT parameter.
            SQLExecutorFactory.releaseSQLExecutor(executor);
            if(rc != null)
                returnCode = rc;
        }        
                    
        if(WCCConst.isTraceEnabled() == true)
            WCCConst.exitTraceOnly(className, methodName, "succeeds to execute " + command + " RC " + returnCode);
 
        return returnCode;
    }
    
    /**
     * Parse SYSPROC.DSNACCMD returned result sets: IFI Return Code, Reason Code and Excess Bytes.
     * 
     * @param command The text of the command.
     * @param executor SQL executor.
     * @throws DB2CommandExecutionException Error on executing a DB2 command.
     * @throws DataAccessException Provided OSC messages.
     */
    private void executeDSNACCMD(String command, DynamicSQLExecutor executor) throws DataAccessException, DB2CommandExecutionException {
        String methodName = "executeDSNACCMD(String command, DynamicSQLExecutor executor)";
        
        if(WCCConst.isTraceEnabled() == true)
            WCCConst.entryTraceOnly(className, methodName, "succeeds to execute " + command);
        
        ResultSet rs = null;
        boolean hasErrorMessage = false;
        
        executor.setSQLStatement("CALL SYSPROC.DSNACCMD(?, ?, ?, ?, ?, ?, ?, ?)");
        // Set the IN parameters
        ParaType[] inParaType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR };
        Object[] inParaData = new Object[] { command, new Integer(command.length()), "NO" };
        // set the OUT parameters
        ParaType[] outParaType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR };
        // Five OUT values; slots 1 to 4 are read below as return code, reason code, excess bytes
        // and message text.
        Object[] outParaData = new Object[5];
        
        try {
            rs = executor.executeStoredProc(inParaType, inParaData, outParaType, outParaData);
            
            // get return code
            IFIReturnCode = (Integer)outParaData[1];
            // get reason code
            IFIReasonCode = (Integer)outParaData[2];
            // get excess bytes
            IFIExcessBytes = (Integer)outParaData[3];
            // get message text         
            IFIMessageText = (String)outParaData[4];            

            // get messages
            if(rs != null) {
                while (rs.next()) {
                    // Each result row contributes its second column, trimmed, as one message line.
                    messages.add(rs.getString(2).trim());
                }
            }
                
            // Return RC with value 12 when a message text is returned.
            if (IFIMessageText != null) {
                hasErrorMessage = true;
                rc = new Integer(12);
            }
                
            // A non-zero IFI return code or a missing result set makes the method append a message
            // before the error check. It appends the message text if present, or a placeholder if
            // nothing was collected. The check reads the message list, so this order matters.
            if (IFIReturnCode.intValue() != 0 || rs == null) {
                if (hasErrorMessage)
                    messages.add(IFIMessageText);
                else if (messages.isEmpty()) 
                    messages.add("No results returned.");
                
                // On a real error the IFI return code becomes the exception's return code.
                // Otherwise the method returns normally.
                if (isIFIErrorDSNACCMD())
                    throw new DB2CommandExecutionException(null, new OSCMessage(DB2CommandExecutor.FAIL_EXECUTE_DB2_COMMAND, new String[] {command, IFIReturnCode.toString()}), IFIReturnCode.intValue());
            }
                
            if(rs != null)
                rs.close();
        }catch(ConnectionFailException cfe){
            if(WCCConst.isTraceEnabled() == true)
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        }catch(OSCSQLException ose){
            if(WCCConst.isTraceEnabled() == true)
               WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to execute " + command + " because of JDBC error");
            
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        }catch(SQLException sqle){
            if(WCCConst.isTraceEnabled() == true)
           WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to execute " + command + " because of JDBC error");
            
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        }
        
        if(WCCConst.isTraceEnabled() == true)
            WCCConst.exitTraceOnly(className, methodName, "succeeds to execute " + command);
    }
    
    /**
     * Parse SYSPROC.ADMIN_COMMAND_DB2 returned result sets: IFI Return Code, Reason Code, Excess Bytes, SQL Return Code and Message Text.
     * 
     * @param command The text of the command.
     * @param executor SQL executor.
     * @throws DB2CommandExecutionException Error on executing a DB2 command.
     * @throws DataAccessException Provided OSC messages.
     */
    private void executeADMIN_COMMAND_DB2(String command, DynamicSQLExecutor executor) throws DB2CommandExecutionException, DataAccessException {
        String methodName = "executeADMIN_COMMAND_DB2()";
        
        if(WCCConst.isTraceEnabled() == true)

         WCCConst.entryTraceOnly(className, methodName, "succeeds to execute " + command);
        
        ResultSet rs = null;
        boolean hasErrorMessage = false;
        
        executor.setSQLStatement("CALL SYSPROC.ADMIN_COMMAND_DB2(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        
        // Set the IN parameters
        ParaType[] inParaType = new ParaType[] { ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
        Object[] inParaData = new Object[] { command, new Integer(command.length()), "NO", null };
        
        // set the OUT parameters
        ParaType[] outParaType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER 
                        , ParaType.INTEGER, ParaType.VARCHAR };       
        // Eight OUT values; slots 1, 2, 3, 6 and 7 are read below.
        Object[] outParaData = new Object[8];
        
        try {
            rs = executor.executeStoredProc(inParaType, inParaData, outParaType, outParaData);
            
            // get return code
            IFIReturnCode = (Integer)outParaData[1];
            // get reason code
            IFIReasonCode = (Integer)outParaData[2];
            // get excess bytes
            IFIExcessBytes = (Integer)outParaData[3];         
            // get sqlrc
            rc = (Integer)outParaData[6];           
            // get message text             
            IFIMessageText = (String)outParaData[7];            

            // get messages
            if (rs != null) {
                while (rs.next()) {
                    messages.add(rs.getString(2).trim());
                }
            }
                
            // Unlike the DSNACCMD path, message text here does not set rc to 12.
            if (IFIMessageText != null) 
                hasErrorMessage = true;
                
            if (IFIReturnCode.intValue() != 0 || rs == null) {
                if (hasErrorMessage)
                    messages.add(IFIMessageText);
                else if (messages.isEmpty()) 
                    messages.add("No results returned.");
                
                if (isIFIErrorDSNACCMD())
                    throw new DB2CommandExecutionException(null, new OSCMessage(DB2CommandExecutor.FAIL_EXECUTE_DB2_COMMAND, new String[] {command, IFIReturnCode.toString()}), IFIReturnCode.intValue());
            }
                
            if(rs != null)
                rs.close();
        }catch(ConnectionFailException cfe){
            if(WCCConst.isTraceEnabled() == true)
         WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        }catch(OSCSQLException ose){
            if(WCCConst.isTraceEnabled() == true)

         WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to execute " + command + " because of JDBC error");
            
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        }catch(SQLException sqle){
            if(WCCConst.isTraceEnabled() == true)

         WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to execute " + command + " because of JDBC error");
            
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        }        

        if(WCCConst.isTraceEnabled() == true)
            WCCConst.exitTraceOnly(className, methodName, "succeeds to execute " + command);
        
    }
    
    /**
     * Decides whether a non-zero IFI return code is a real failure. It reads IFIReasonCode and
     * IFIExcessBytes, so it must run only after a procedure call has set them. A reason code of
     * COMMAND_DID_NOT_COMPLETE with excess bytes above 0 adds a limit note instead of failing.
     */
    private boolean isIFIErrorDSNACCMD() {
        boolean isError = true;
        
        if (IFIReasonCode.intValue() == COMMAND_DID_NOT_COMPLETE && IFIExcessBytes.intValue() > 0) {
            String message = "MESSAGE LIMIT EXCEEDED. DISPLAY IS TERMINATED.";
            messages.add(message);
            isError = false;
        }
        else {
            int size = messages.size();
            // At least two messages are needed. With, say, 5 messages, index 3 is checked, the one
            // before the last.
            if ( size > 1 ) {
                String str = (String)messages.get(size-2);
                if (str.startsWith("DSNT311I"))
                    isError = false;
            }
        }
        
        return isError;
    }
    
    /**
     * Collecting all relevant messages.
     * 
     * @return A message list.
     */
    public List getMessages() {
        return messages;
    }
    
    /**
     * Messages and the IFI fields are per-instance state overwritten by each execute call.
     * getMessages therefore reflects only the latest command.
     */
    private List messages = new ArrayList();
    
    // Status of the commands    
    private Integer IFIReturnCode = null;
    private Integer IFIReasonCode = null;
    private Integer IFIExcessBytes = null;
    private String  IFIMessageText = null;        
    /**
     * Starts at 0, so execute returns 0 when no call has set rc.
     */
    private Integer rc = new Integer(0);
    
    private static final int COMMAND_DID_NOT_COMPLETE = 0x00E60820;
    private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.DB2CommandExecutor";
    
    // message id for a DB2 command that failed to execute
    public static final String FAIL_EXECUTE_DB2_COMMAND="17020201";
}
