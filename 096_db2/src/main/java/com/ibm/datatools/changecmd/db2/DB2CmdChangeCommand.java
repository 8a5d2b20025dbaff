package com.ibm.datatools.changecmd.db2;

import com.ibm.datatools.changecmd.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.dbtools.changecmd.AbstractChangeCommand;
import com.ibm.dbtools.changecmd.Activator;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DASManager;
import com.ibm.dbtools.common.util.das.DASOperationException;
import com.ibm.dbtools.common.util.das.DASResult;
import com.ibm.dbtools.common.util.das.DASRuntimeException;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.common.util.executor.RemoteCmdResultList;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;
import com.ibm.dbtools.sql.pkey.PKey;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.osgi.util.NLS;

/**
 * The command text is whatever toString returns. It can run over DAS, over the remote executor, or
 * through ADMIN_CMD on a JDBC connection. Every path reports 0 for success, 1 for a warning and 2
 * for an error.
 */
public abstract class DB2CmdChangeCommand extends AbstractChangeCommand implements RequiresConnection 
{
	protected String m_ChangeCommandText;

	/**
	 * set by any subclass that wants to provide its own prefix for the ADMIN_CMD.
	 */
	protected String ADMIN_CMD = "call sysproc.ADMIN_CMD"; 
	protected DASManager m_DASManager;
	protected IConnectionProfile connProfile;  // used to obtain connection, if necessary

	/**
	 * If this string is set, getDASCommand() adds it as a command right after
	 * the connect statement.
	 */
	protected String m_setCurrentSchema = null;
    protected RemoteExecManager rmtExecManager;
    
    /**
     * Set through disconnectProfile. checkDisconnectRequest reads it after each run and
     * disconnects the profile unless the run returned 2.
     */
    protected boolean expectProfileDisconnect = false;
    /**
     * -1 means the partition is taken from the connection profile. If the profile also yields -1,
     * execute(RemoteExecManager) uses the overload that takes no partition.
     */
    protected int partition = -1; // -1 = Any Partition
        

    /**
	 * Constructor <code>DB2CmdChangeCommand</code> provides no statement processing datamember.
	 * It only takes a <code>PKey</code> object for constructing the
	 * <code>AbstractChangeCommand</code>
	 */
	public DB2CmdChangeCommand(PKey p_pkey) {
		super(p_pkey);
	}

	/**
	 * Constructor <code>DB2CmdChangeCommand</code> provides no statement processing datamember
	 */
	public DB2CmdChangeCommand() {
		super();
	}

	//	AbstractChangeCommand interfaces
	/**
	 * requiresAttach always returns false.
	 */
	public boolean requiresAttach() {
		return false;
	}

	/**
	 * requiresConnect always returns false.
	 */
	public boolean requiresConnect() {
		return false;
	}

	/**
	 * This indicates whether this command also needs to execute subsequently using "ADMIN_CMD".
	 */
	public boolean requiresAdminCmdSP() {
		return false;
	}

	/**
	 * Get the DB2 Command to execute on the host system.
	 * This will wrap the command in the connect statements needed by it.
	 * 
	 * @return  DASCommand that can be passed directly to the DAS jar
	 */
	public DASCommand getDASCommand()
	{
		DB2DASCommand cmd = new DB2DASCommand();
		cmd.addCommand(this.getConnectStmt());
		// The schema statement goes right after CONNECT so it applies to the new connection. A
		// null or blank value adds nothing.
		if (this.getCurrentSchemaString() != null && ! this.getCurrentSchemaString().trim().equals(""))
			cmd.addCommand(this.getCurrentSchemaString());
		// Reads connProfile, so the profile must already be set. execute(IConnectionProfile) and
		// executeAdminCmd(IConnectionProfile) set it.
		cmd.addCommand("ATTACH TO "+ConnectionService.getDB2Instance(this.connProfile));
		cmd.addCommand(this.toString());

		// CONNECT RESET is always the last command, so the session ends after the command text
		// runs.
		cmd.addCommand(this.getConnectResetStmt());

		return cmd;
	}

	/**
	 * adjustLiteralString provides the adjustment of the comment string
	 * to allow for embedded single quotes ('). This will be done in
	 * preparation for calls to SYSPROC.ADMIN_CMD()
	 */
	public String adjustLiteralString(String p_string)
	{
	    // Doubles each single quote, so "it's" becomes "it''s". An empty string returns "", and a
	    // null argument throws NullPointerException at indexOf.
	    String tempString = "";
		int c = '\'';
	    
	    int index = p_string.indexOf (c);
	    while (index >= 0) {
	        tempString += p_string.substring (0, index) + "''";  
	        p_string = p_string.substring (index + 1);
	        index = p_string.indexOf (c);
	    }
	    
	    tempString += p_string;
	    return tempString;
	}

	/**
	 * Execute the retained <code>String</code> as an ADMIN_CMD command
	 * using the supplied <code>IConnectionProfile</code>.
	 * 	 
	 * @param profile
	 *            Connection profile to use to execute this command on DB
	 * @return ChangeCommandResult containing the results of this operation
	 */
	public ChangeCommandResult executeAdminCmd(IConnectionProfile p_profile)
	{
		// Stored so that getDatabaseName, the no-connection message and checkDisconnectRequest all
		// see this profile.
		connProfile = p_profile;
		java.sql.Connection connection = ConnectionService.getConnection(connProfile);
		ChangeCommandResult result = executeAdminCmd(connection);
		checkDisconnectRequest(result.getReturnCode());
		return result;
	}
	
	/**
	 * Execute the retained <code>String</code> as an ADMIN_CMD command
	 * using the supplied <code>PersistenceManager</code>.
     * 	 
	 * @param mgr
	 *            PersistenceManager to use to execute this command on DB
	 * @return ChangeCommandResult containing the results of this operation
	 */
	public ChangeCommandResult executeAdminCmd(PersistenceManager p_mgr)
	{

		// This overload does not set connProfile, so the disconnect check acts on whatever profile
		// was stored earlier, if any.
		java.sql.Connection connection = p_mgr.getConnection();
		ChangeCommandResult result = executeAdminCmd(connection);
		checkDisconnectRequest(result.getReturnCode());
		return result;
	}
	
	/**
	 * Execute the retained <code>String</code> as an ADMIN_CMD command
	 * using the supplied <code>Connection</code>.
	 * 	 
	 * @param connection
	 *            Connection to use to execute this command on DB
	 * @return ChangeCommandResult containing the results of this operation
	 */
	public ChangeCommandResult executeAdminCmd(Connection p_connection) 
	{
		// A null connection returns status 2, naming the profile or the text "null".
		if(p_connection !=null) { 	
			ChangeCommandResult result=null;
			Statement stmt=null;
			try {
				stmt=p_connection.createStatement();
				stmt.execute(this.renderAdminSPCall());

				// Warnings are read before the result set so that both branches can use them.
				SQLWarning warning = stmt.getWarnings();
				java.sql.ResultSet rs=stmt.getResultSet();
				if (rs == null){
					String msg = IAManager.SQLChangeCommand_sqlCommandSuccessMessage;
					// The message is the warning text if a warning exists. Otherwise it is the
					// update count when that count is above 0, and otherwise the generic success
					// text.
					int status = getStatus(warning);
					if (warning != null) {
						msg = warning.getLocalizedMessage();
					} else if (stmt.getUpdateCount() > 0) {
						msg = NLS.bind(IAManager.SQLChangeCommand_SQLCommandUpdateMessage, Integer.toString(stmt.getUpdateCount()));
					}
					result=new ChangeCommandResultImpl(status, msg);
					closeStatement(stmt);
				} else {
					if (warning != null) {
						// Only this warning code switches to fetching the server message. If that
						// fetch yields null, the result set is returned as usual.
						if (warning.getErrorCode() == ADMIN_CMD_ERROR) {
							String msg = getServerMessage(p_connection, rs);
							if (msg != null) {						
								result=new ChangeCommandResultImpl(2, msg);
								closeStatement(stmt);
								return result;
							}
						}
					}
					// The Statement stays open because closing it would also close the result set
					// handed to the result.
					result=new ChangeCommandResultImpl(getStatus(warning),rs);	
				}
			} catch (SQLException e) {
				result = new ChangeCommandResultImpl(e);
				closeStatement(stmt);
			} 
			return result;
		}else {
			return new ChangeCommandResultImpl(2,NLS.bind(IAManager.DB2CmdChangeCommand_NoConnectionMessage, (connProfile != null) ? connProfile.getName() : "null")); //$NON-NLS-1$			
    	}
	}
	
	/**
	 * The warning error code that sends executeAdminCmd to getServerMessage.
	 */
	private static final int ADMIN_CMD_ERROR = 20397;

	/**
	 * Closes the statement, ignoring any error raised while closing.
	 */
	private void closeStatement(Statement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
			}
		}
	}
	/**
	 * Runs the query text found in the MSG_RETRIEVAL column and returns "SQLCODE: MSG" from its
	 * first row. It returns null if that query fails. With no row, both parts stay null and the
	 * text reads "null: null".
	 */
	public String getServerMessage(Connection connection, ResultSet resultSet) {			
		String msg=null;
		String command=null;
		Statement stmt = null;
		ResultSet result=null;
		String sqlCode=null;
		String errorMessage=null;
		
		try { 
			// Only the last row's MSG_RETRIEVAL value survives the loop.
			while (resultSet.next()) {
				command=resultSet.getString("MSG_RETRIEVAL");				
			}
		} catch (SQLException e1) {
			Activator.getDefault().getLog().log(new Status(Status.ERROR,"com.ibm.dbtools.cme.changecmd","Error Getting Command",e1));
		}
		try {	
			stmt = connection.createStatement();
			result=stmt.executeQuery(command);
			if (result.next())
			{
				sqlCode=result.getString("SQLCODE");
				errorMessage=result.getString("MSG");
			}
			msg=sqlCode + ": " + errorMessage;			
		} catch (SQLException e1) {
			Activator.getDefault().getLog().log(new Status(Status.ERROR,"com.ibm.dbtools.cme.changecmd","Error Getting Error Message",e1));
		} finally {
			// Errors while closing are ignored because msg is already set.
			try {
				if (result != null) result.close();
				if(stmt != null) stmt.close();
			} catch (SQLException e) { 
				
			}
		}
		return msg;
	}
	
	/**
	 * renderAdminSPCall is responsible for rendering the current object
	 * to a text string sutiable for passing to SYSPROC.ADMIN_CMD.  This
	 * will embed double apostrophes into any single apostrophe present in
	 * the command string.
	 * 
	 * @return String formatted for ADMIN_CMD
	 */
	public String renderAdminSPCall() 
	{
		// A subclass may replace the ADMIN_CMD prefix. With text "it's", the result is: call
		// sysproc.ADMIN_CMD ('it''s').
		StringBuffer prepAdminSPCall = new StringBuffer(ADMIN_CMD);
		
		prepAdminSPCall.append (" ('");
		prepAdminSPCall.append(adjustLiteralString(this.toString()));
		prepAdminSPCall.append ("')");
			
		return prepAdminSPCall.toString();
	}
	
	/**
	 * getStatus is responsible for interpreting the <code>SQLWarning</code>
	 * and associating it with a return status.
	 * @param p_warnings
	 * @return int (return status)
	 */		
	protected int getStatus(SQLWarning p_warnings) 
	{
		// No warning gives 0, a positive error code gives 1, and zero or a negative code gives 2.
		if(p_warnings == null) {
			return 0;		
		}
		if(p_warnings.getErrorCode()>0) {
			return 1;
		}
		return 2;
	}
	
	/**
	 * Returns null when the query returns no row or fails. SQLSTATE 42884 is not logged, and every
	 * other failure is.
	 */
	private String getDB2Instance(ConnectionInfo p_info) {
		try {
			String query = "SELECT INST_NAME FROM TABLE(SYSPROC.ENV_GET_INST_INFO()) as INST_INFO";
    		java.sql.PreparedStatement stmt = p_info.getSharedConnection().prepareStatement(query);
    		java.sql.ResultSet result = stmt.executeQuery();
    		if (!result.next()) return null;
    		String instname = result.getString(1);
    		return instname;
    	}
    	catch (SQLException e) {
    		if (!e.getSQLState().equals("42884")) // If anything other than SQLSTATE not found, log the exception (for debug)
    			Activator.getDefault().getLog().log(new Status(Status.ERROR,"com.ibm.dbtools.cme.changecmd","Error Getting Instance",e));
    	}
    	return null;		
	}

    @Override
    public ChangeCommandResult execute(IConnectionProfile p_profile) {
    	ChangeCommandResult result = null;
    	connProfile = p_profile;
		// connProfile must be set before this call because the partition lookup and getDASCommand
		// read it.
		rmtExecManager = ConnectionService.getRemoteExecManager(connProfile);
		result = execute(rmtExecManager);
		checkDisconnectRequest(result.getReturnCode());
		return result;
    }
    
	/**
	 * Execute the regimen using the supplied <code>PersistenceManager</code>.
	 * 
	 * All DAS commands were queued up using the <code>PersistenceManager</code>,
	 * so ask the same <code>PersistenceManager</code> to execute them all at once.
	 *
	 * This will wrap the command in the connect statements and execute over DAS.
	 *
	 * @param mgr
	 *            PersistenceManager to use to execute this command on DB
	 * @return ChangeCommandResult containing the results of this operation
	 */
	public ChangeCommandResult execute(PersistenceManager p_mgr) 
	{
		Debug.assertion("PersistenceManager cannot be null", p_mgr != null);
		
		//	Grab the DASManager from the PersistenceManager
		m_DASManager = p_mgr.getDASManager();
		Debug.assertion("DASManager cannot be null", m_DASManager != null);
		ChangeCommandResult result = execute(m_DASManager);
		checkDisconnectRequest(result.getReturnCode());
		return result;
	}

	/**
	 * Execute the regimen using the supplied <code>DASManager</code>.
	 *
	 * This executes the DB2DASCommand, which will execute the regimen.
	 * No destruction is implied after that should the caller wish to reuse them.
	 * 
	 * @param p_dasMgr
	 *            DASManage to use to execute this command on DB
	 * @return ChangeCommandResult containing the results of this operation
	 */
	public ChangeCommandResult execute(DASManager p_dasMgr) 
	{
		//	DASResult for the structure that provides return status
		DASResult result=null;
		
		//	Attempt the execution of this DAS Command
		try {
			// getDASCommand must keep returning a DB2DASCommand in any override, or this cast
			// throws ClassCastException.
			result = (DASResult) p_dasMgr.finish(p_dasMgr.executeDB2Cmd((DB2DASCommand)this.getDASCommand()));
			
			//	If a non-null result, return the structure - let somebody else evaluate
			//	whether they really succeeded or not
			if (result != null) 		
			{		
				// Propagate return code up from the DASResult
				int rc = determineMaxReturnCode(result.getSqlCode(), 0);
				rc = determineMaxReturnCode(result.getReturnCode(), rc);
				return new ChangeCommandResultImpl(rc,
						                           NLS.bind(IAManager.DB2CmdChangeCommand_db2CommandResultMessage, 
                                                new Object[] { result.getSqlMessage(), 
                                                               new Integer(result.getReturnCode()),
                                                               result.getOutputData()}
			                                    ));
			} 
			// A null DASResult is reported as success with an empty message.
			return new ChangeCommandResultImpl(0,new String());			
		}
		catch (DASOperationException e) {			
			// Unwraps a DASRuntimeException cause so the result carries that exception rather than
			// its wrapper.
			if (e.getCause() instanceof DASRuntimeException) {				
				return new ChangeCommandResultImpl((DASRuntimeException)e.getCause());
			}
			else {				
				return new ChangeCommandResultImpl(e);
			}
		}
	}

    /**
     * Execute the supplied commands that have been compiled for this object.
     * This will execute any objects that are described by a List<RemoteCommand>
     * 
     * @param rmtExecMgr
     *            Is the RemoteExecManager from the ConnectionProfile, obtained
     *            via {@link ConnectionService}
     * @return ChangeCommandResult containing the results of this operation
     */
    @SuppressWarnings("unchecked")
    public ChangeCommandResult execute(RemoteExecManager rmtExecMgr) {
        ChangeCommandResult result = null;
        try {
            // This local copy shadows the field, so the profile lookup never changes
            // this.partition.
            int partition = this.partition;
            if (partition == -1) {
            	partition = ConnectionService.getPartition(connProfile);
            }
            
            RemoteCmdResultList cmdResults = null;
            if (partition != -1) {
            	cmdResults = (RemoteCmdResultList) rmtExecMgr.finish(rmtExecMgr.executeCommand((List<RemoteCommand>)getRemoteCommandList(), partition));
            }
            else {
            	cmdResults = (RemoteCmdResultList) rmtExecMgr.finish(rmtExecMgr.executeCommand((List<RemoteCommand>)getRemoteCommandList()));
            }

            if (cmdResults != null) {
                StringBuffer output = new StringBuffer();
                int rc = 0;
                for (int i = 0; i < cmdResults.size(); i++) {
                    RemoteCommandOutput res = cmdResults.getResult(i);
                    output.append((res.getStdOut() != null) ? res.getStdOut(): "");
                    output.append((res.getStdErr() != null) ? res.getStdErr(): "");
                    
                    // rc never drops. A warning only raises 0 to 1, and a failure sets 2. Stdout
                    // and then stderr of every command are appended in order.
                    if (res.hasWarning() && rc == 0) {
                        rc = 1;
                    }
                    else if (!res.isSuccessful()) {
                        rc = 2;
                    }
                }
                result = new ChangeCommandResultImpl(rc, output.toString());
                return result;
            }
            result = new ChangeCommandResultImpl(0, "");
            
        }
        catch (RuntimeException e) {
            // Only RuntimeException is caught here. Checked failures must surface as runtime
            // exceptions to become a result.
            result = new ChangeCommandResultImpl(e);
        }
        return result;
    }
	

	/**
	 * Returns the higher of the current severity and the one implied by p_code: a positive code
	 * means 1 and a negative code means 2. A zero code keeps p_lastReturnCode.
	 */
	protected int determineMaxReturnCode(int p_code, int p_lastReturnCode) {
		int rc = p_lastReturnCode;
		if ((p_code > 0) && (p_lastReturnCode == 0)) {
			rc = 1;
		}
		else if (p_code < 0) {
			rc = 2;
		}
		return rc;
	}
	
	//	Getters/Setters
	public DASManager getDASManager()
	{
		return m_DASManager;
	}

	public void setDASManager(DASManager dASManager)
	{
		m_DASManager = dASManager;
	}

    public RemoteExecManager getRmtExecManager() {
        return rmtExecManager;
    }

    public void setRmtExecManager(RemoteExecManager rmtManager) {
        this.rmtExecManager = rmtManager;
    }

    /**
     * Each DAS line becomes a separate CLP command in the same order: connect, optional schema,
     * attach, command text, then reset.
     */
    public List<RemoteCommand> getRemoteCommandList() {
        List<RemoteCommand> cmds = new ArrayList<RemoteCommand>();
        
        DASCommand dasCmd = this.getDASCommand();
        
        for (int i=0; i< dasCmd.size(); i++) {
            cmds.add(new RemoteCommand(dasCmd.getCommand(i), RemoteCommand.Type.DB2_CLP_CMD, new int[0]));
        }
        return cmds;
    }
    
	/**
	 * getConnectStmt assembles the connect statement needed to complete the
	 * ADMIN_CMD call
	 *
	 * @return String  containing the CONNECT statement
	 */
	protected String getConnectStmt() 
	{
		return RemoteExecManager.getConnectStmt(this.getDatabaseName());
	}

	/**
	 * getConnectReset assembles the reset statement needed to complete the
	 * ADMIN_CMD call
	 *
	 * @return String  containing the CONNECT RESET statement
	 */
	protected String getConnectResetStmt() 
	{
		return RemoteExecManager.getConnectResetStmt();

	}

	/**
	 * getCommandObject provides the object that this change command represnts
	 * 
	 * @Note:  THIS METHOD SHOULD NOT BE INVOKED!
	 */
	public Object getCommandObject() 
	{
		// Always throws. Callers must not rely on a command object from this class.
		throw new UnsupportedOperationException();
	}

	/**
	 * getTableKeys provides a <code>Collection</code> of table primary keys
	 * associated with the target.
	 * @Note:  THIS METHOD SHOULD NOT BE INVOKED!
	 */
	public Collection getTableKeys()
	{
		// Always throws.
		throw new UnsupportedOperationException(); //not supported
	}

	public String getCurrentSchemaString() {
		return m_setCurrentSchema;
	}

	public void setCurrentSchemaString(String p_setCurrentSchemaString) {
		m_setCurrentSchema = p_setCurrentSchemaString;
	}
	
	/**
	 * Returns null while no profile is set.
	 */
	public String getDatabaseName() {
		String name = null;
		if(connProfile != null){
			name = ConnectionService.getDatabaseName(connProfile);
		}else{
			return null;
		}
		return name;
	}
	
	/**
	 * Disconnects only when a disconnect was requested, the run did not end with 2, and a profile
	 * is known.
	 */
	protected void checkDisconnectRequest(int returnCode) {
		if (expectProfileDisconnect && returnCode != 2 && connProfile != null) {
			connProfile.disconnect();
		}			
	}
	
	protected void disconnectProfile(boolean shouldDisconnect) {
		expectProfileDisconnect = shouldDisconnect;
	}

	public int getPartition() {
		return partition;
	}

	public void setPartition(int partition) {
		this.partition = partition;
	}

	// Command Text
	public String toString(){
		// All execution paths send this text. When m_ChangeCommandText is null, it falls back to
		// super.toString().
		return m_ChangeCommandText == null ? super.toString() : m_ChangeCommandText;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}	
}
