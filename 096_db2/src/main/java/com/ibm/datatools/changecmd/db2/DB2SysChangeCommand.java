package com.ibm.datatools.changecmd.db2;

import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.dbtools.changecmd.AbstractChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.util.das.DASManager;
import com.ibm.dbtools.common.util.das.SysCommand;
import com.ibm.dbtools.common.util.executor.RemoteCmdResultList;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Runs its toString text as a single DB2_UTILITY_CMD through the remote executor and derives a
 * 0/1/2 status from the process results and the output text.
 */
public abstract class DB2SysChangeCommand extends AbstractChangeCommand 
{
	protected String m_ChangeCommandText;
	protected DASManager m_DASManager;
	protected ConnectionInfo m_connInfo;
	protected RemoteExecManager rmtExecManager;
	protected IConnectionProfile m_connProfile;

	/**
	 * remoteOs is ignored here. An override can use it to build OS-specific commands.
	 */
	public SysCommand getDB2Command(RemoteExecutor.OS_TYPE remoteOs) {
		return getDB2Command();		
	}

	/**
	 * Get the system command to execute on the host system.
	 * 
	 * @return  SysCommand holding this command's text
	 */
	public SysCommand getDB2Command()
	{
		SysCommand cmd = new SysCommand();
		cmd.addCommand(this.toString());

		return cmd;
	}
	
	public List<RemoteCommand> getRemoteCommandList(RemoteExecutor.OS_TYPE remoteOs) {
		List<RemoteCommand> cmds = new ArrayList<RemoteCommand>();
		
		SysCommand db2Command = this.getDB2Command(remoteOs);
		for (int i=0; i< db2Command.size(); i++) {
			cmds.add(new RemoteCommand(db2Command.getCommand(i), RemoteCommand.Type.DB2_UTILITY_CMD, new int[0]));
		}
		return cmds;
	}
    @SuppressWarnings("unchecked")
    public ChangeCommandResult execute(IConnectionProfile p_profile) {  
    	// The profile is stored before the assertion, and m_connInfo is loaded from it for
    	// getConnectStmt.
    	m_connProfile = p_profile;
    	Debug.assertion("ConnectionProfile cannot be null", p_profile != null);
    	
		m_connInfo = (ConnectionInfo)ConnectionService.getConnectionInfo(p_profile.getName());
		
    	rmtExecManager = ConnectionService.getRemoteExecManager(p_profile);
    	Debug.assertion("RemoteExecManager cannot be null", rmtExecManager != null);
    	//	Result structure that provides return status
    	ChangeCommandResult result=null;

    	//	Attempt the execution of this command
    	try {			
    		// Execute the stored list of RemoteCommand objects
    		RemoteCmdResultList cmdResults = (RemoteCmdResultList) rmtExecManager.finish(rmtExecManager.executeCommand((List<RemoteCommand>)getRemoteCommandList(rmtExecManager.getRemoteOsType())));
    		//	If a non-null result, return the structure - let somebody else evaluate
    		//	whether they really succeeded or not
            if (cmdResults != null) {    			
    			StringBuffer output = new StringBuffer();
    			int rc = 0;
    			for (int i = 0; i < cmdResults.size(); i++) {
    				RemoteCommandOutput res = cmdResults.getResult(i);
    				output.append((res.getStdOut() != null) ? res.getStdOut(): "");
    				output.append((res.getStdErr() != null) ? res.getStdErr(): "");
    				
    				// The patterns are matched against all output gathered so far, so text from an
    				// earlier command still counts for later ones. Because of \p{ASCII}* and
    				// matches(), any non-ASCII character in the output stops every pattern from
    				// matching.
    				Pattern errorPattern1 = Pattern.compile("\\p{ASCII}*db2hpu\\p{ASCII}*INZ[A-Z][0-9]{3}[EF]\\p{ASCII}*");
    				Matcher errorPatternMatcher1;
    				errorPatternMatcher1 = errorPattern1.matcher(output.toString());
    				
    				Pattern errorPattern2 = Pattern.compile("\\p{ASCII}*db2hpu\\p{ASCII}*INZU366I\\p{ASCII}*");
    				Matcher errorPatternMatcher2;
    				errorPatternMatcher2 = errorPattern2.matcher(output.toString());				
    				
    				Pattern warningPattern = Pattern.compile("\\p{ASCII}*db2hpu\\p{ASCII}*INZ[A-Z][0-9]{3}W\\p{ASCII}*");
    				Matcher warningMatcher;
    				warningMatcher = warningPattern.matcher(output.toString());
    				
    				// The first branch wins. An output warning with no error pattern match sets 1,
    				// unless rc is already 2. Only otherwise do a failed run or an error pattern set 2.
    				if ((res.hasWarning() && rc == 0) || (warningMatcher.matches() && rc != 2 &&
    						!errorPatternMatcher1.matches() &&
    						!errorPatternMatcher2.matches())){
    					rc = 1;
    				}
    				else if (!res.isSuccessful() || 
    						errorPatternMatcher1.matches() ||
    						errorPatternMatcher2.matches()) {
    					rc = 2;
    				}
    			}
    			result = new ChangeCommandResultImpl(rc, output.toString());
    			return result;
            }
    		result = new ChangeCommandResultImpl(0, "");
    	} catch (RuntimeException e) {
    		result = new ChangeCommandResultImpl(e);
    	}

		return result;
	}
	
	/**
	 * Get the DASManager assicated with this command
	 *
	 * @return DASManager associated with this object
	 */
	public DASManager getDASManager() 
	{
		return m_DASManager;
	}

	/**
	 * Set the DASManager associated with this command
	 *
	 * @param dASManager to associate with this object
	 */
	public void setDASManager(DASManager dASManager) 
	{
		m_DASManager = dASManager; 
	}
	
	/**
	 * getConnectStmt assembles the connect statement
	 *
	 * @return String  containing the CONNECT statement
	 */
	protected String getConnectStmt() 
	{
		// m_connInfo is set only in execute(IConnectionProfile), so call this after that.
		return RemoteExecManager.getConnectStmt(m_connInfo.getDatabaseName());
	}

	/**
	 * getConnectReset assembles the reset statement
	 *
	 * @return String  containing the CONNECT RESET statement
	 */
	protected String getConnectResetStmt() 
	{
		return RemoteExecManager.getConnectResetStmt();
	}
	
	public String getDatabaseName() {
		String name = null;
		if(m_connProfile != null){
    		name = ConnectionService.getDatabaseName(m_connProfile);
		}else{
			return null;
		}
		return name;
	}
	
	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		m_connProfile = connectionProfile;
	}
	
	public IConnectionProfile getConnectionProfile() {
		return m_connProfile;
	}	

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
