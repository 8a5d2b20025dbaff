/*
 * Runs a script of DB2 admin statements by converting it into change commands and deploying them
 * in a background job. run picks a change list manager from the connection's database definition,
 * then from the profile's vendor and version properties, and otherwise falls back to the LUW
 * manager. getChangeList turns statementList into commands once and caches them in m_commands.
 * Along the way it merges statements that must run together: DECLARE with a following LOAD, SET
 * CLIENT with ROLLFORWARD, and RESTORE with its SET TABLESPACE statements. setChangeList can
 * supply the commands directly, and it replaces statementList with their text so both views agree.
 */
package com.ibm.datatools.changecmd.db2.luw.ui.internal.deploy;

import com.ibm.datatools.changecmd.core.ChangecmdSqlExecuteScriptJob;
import com.ibm.datatools.changecmd.core.ExecuteChangeListJob;
import com.ibm.datatools.changecmd.core.IExecuteCommandsListener;
import com.ibm.datatools.changecmd.db2.luw.LuwChangeListManager;
import com.ibm.datatools.changecmd.db2.luw.internal.i18n.IAManager;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;
import com.ibm.dbtools.changecmd.ChangeListManagerFactory;
import com.ibm.dbtools.changecmd.SQLTerminationCharacter;
import com.ibm.dbtools.changecmd.internal.ConnectionService;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class Db2LuwAdminCmdSqlExecuteScriptJob extends ChangecmdSqlExecuteScriptJob implements ExecuteChangeListJob{

	public Db2LuwAdminCmdSqlExecuteScriptJob(String name,
											  IConnectionProfile conProfile, 
											  IProgressMonitor monitor, 
											  String parentName, 
											  List<String> script, 
											  List<String> stmtWithHostVar, 
											  Connection conn,
											  boolean stopOnError)
	{
		super(name,conProfile,monitor,parentName,script,stmtWithHostVar,conn,stopOnError);
		// With undo off, run asks the deploy job to stop on the first error.
		m_undo = false;
	}
	
	/**
	 * Returns OK as soon as the deploy job is scheduled, so failures during deployment are not
	 * reflected in this status.
	 */
	public IStatus run(IProgressMonitor monitor)
    {
		ChangeListManager clm = null;
		if ((m_connInfo != null) && (m_connInfo.getDatabaseDefinition() != null))
		{
			clm = ChangeListManagerFactory.getInstance().getChangeListManager(m_connInfo.getDatabaseDefinition().getProduct(), 
																			  m_connInfo.getDatabaseDefinition().getVersion());
		}
		
		if ((clm == null) && (connectionProfile != null))
		{
			Properties p = connectionProfile.getProperties(connectionProfile.getProviderId());
			if (p != null)
			{
				clm = ChangeListManagerFactory.getInstance().getChangeListManager(p.getProperty("org.eclipse.datatools.connectivity.db.vendor"),  //$NON-NLS-1$
																				  p.getProperty("org.eclipse.datatools.connectivity.db.version")); //$NON-NLS-1$
			}
		}
		
		if (clm == null)
		{
			clm = new LuwChangeListManager();
		}
		
		// Conversion happens before m_connInfo is filled in, so the manager choice above depends
		// only on what was set before run was called.
		List<ChangeCommand> commands = getChangeList(clm);
		if (m_connInfo == null)
		{
			// On this path connectionProfile must be non-null, because its name is used for the
			// lookup.
			m_connInfo = ConnectionService.getConnectionInfo(connectionProfile.getName());
		}
		DeployChangeListJob job = new DeployChangeListJob(IAManager.ExecuteChangeListRunnable_JobName,
														  connectionProfile,
														  commands,
														  m_undo,
														  fVarList);
		job.setScriptDisplayName(groupDisplayName);
		job.setStopIfError(!m_undo);
	    for (IExecuteCommandsListener listener : m_listeners)
	    {
	    	job.addListener(listener);
	    }
	    job.schedule();
		
		return Status.OK_STATUS;
    }

	public void addExecuteListener(IExecuteCommandsListener listener)
	{
		m_listeners.add(listener);
	}
	
	public void removeExecuteListener(IExecuteCommandsListener listener)
	{
		m_listeners.remove(listener);
	}
	
	public void setChangeList(List<ChangeCommand> commands)
	{
		// Storing m_commands here means a later getChangeList returns these commands and never
		// reparses statementList.
		List<String> commandText = new ArrayList<String>(commands.size());
		for (ChangeCommand cc : commands)
		{
			commandText.add(cc.toString());
		}
		m_commands = commands;
		this.statementList = commandText;
	}
				
	public List<ChangeCommand> getChangeList(ChangeListManager clm)
	{
		// convert scripts to change commands
		if (m_commands == null)
		{
			// Built only on the first call. Later calls return the cached list even if they pass a
			// different manager.
			List<ChangeCommand> commands = new ArrayList<ChangeCommand>(statementList.size());
			boolean continueOnLoad = false;
			for (int i = 0; i < statementList.size(); i++)
			{
				// The flag marks that the next statement was already merged into the previous one,
				// so it is skipped exactly once.
				if (continueOnLoad)
				{
					continueOnLoad = false;
				}
				else
				{
					String s = (String) statementList.get(i);
					// a single-word statement is passed on without a terminator
					String[] tokens = s.split(" ");
					// Splitting on spaces finds one-word statements, which go to the manager as
					// they are, with no terminator header.
					if (tokens.length == 1)
					{
						commands.addAll(clm.getChangeList(s));
					}
					else
					{
						// join statements that belong together into one script
						String currTerminator = getStatementTerminator(s);
						if ((s.toUpperCase().trim().startsWith("DECLARE")) &&
							((i+1) < statementList.size()))
						{
							String next = (String) statementList.get(i+1);
							if (next.toUpperCase().trim().startsWith("LOAD"))
							{
								currTerminator = getStatementTerminator(s + next);
								s = s + currTerminator + next;
								continueOnLoad = true;
							}
						}
						if ((s.toUpperCase().trim().startsWith("SET CLIENT")) &&
						    ((i+1) < statementList.size()))
						{
							String next = (String) statementList.get(i+1);
							if (next.toUpperCase().trim().startsWith("ROLLFORWARD"))
							{
								currTerminator = getStatementTerminator(s + next);
								s = s + currTerminator + next;
								continueOnLoad = true;
							}
						}
						// Needs at least two more statements. skipAhead counts the statements
						// absorbed, and adding it to i makes the loop pass over them. For RESTORE,
						// SET TABLESPACE A, SET TABLESPACE B, RESTORE CONTINUE, skipAhead ends at
						// 3.
						if ((s.toUpperCase().trim().startsWith("RESTORE")) &&
							((i+2) < statementList.size()))
						{
							// append the following SET TABLESPACE statements and a closing RESTORE
							int skipAhead = 0;
							String next = (String) statementList.get(i+skipAhead+1);
							while (next.toUpperCase().trim().startsWith("SET TABLESPACE"))
							{
								s = s + currTerminator + next;
								skipAhead++;
								if ((i+skipAhead+1) >= statementList.size())
								{
									break;
								}
								next = (String) statementList.get(i+skipAhead+1);
							}
							
							if (next.toUpperCase().trim().startsWith("RESTORE"))
							{
								s = s + currTerminator + next;
								skipAhead++;
							}
							i+=skipAhead;
						}
						
						// The script starts with a line holding the text of
						// SQLTerminationCharacter for the chosen character, between line
						// separators. It then holds the statement ended by that character, so the
						// manager parses it with that terminator.
						StringBuffer statementBuffer = new StringBuffer();
						SQLTerminationCharacter sqlc = new SQLTerminationCharacter(currTerminator.charAt(0));
						statementBuffer.append(System.getProperty("line.separator")+sqlc.toString()+System.getProperty("line.separator"));
						statementBuffer.append(s+currTerminator);
						commands.addAll(clm.getChangeList(statementBuffer.toString()));
					}
				}
				
			}
			m_commands = commands;
		}
		return m_commands;
	}

	/**
	 * Returns the first entry of TERMINATORS that does not appear in s, or null if every one
	 * appears; a statement containing ";" gets "!".
	 */
	private String getStatementTerminator(String s)
	{
		String terminator = null;
		for (String currTerm : TERMINATORS)
		{
			if (s.indexOf(currTerm) == -1)
			{
				terminator = currTerm;
				break;
			}
		}
		return terminator;
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor 5724-X85 ©"+ //$NON-NLS-1$
		" Copyright Example Vendor 2005, 2010. " //$NON-NLS-1$
		+"All Rights Reserved. US Government Users " //$NON-NLS-1$
		+"Restricted Rights - Use, duplication " //$NON-NLS-1$
		+"or disclosure restricted by GSA " //$NON-NLS-1$
		+"ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

	/**
	 * Array order is the preference order used by getStatementTerminator.
	 */
	public static final String[] TERMINATORS = {";",//$NON-NLS-1$
												"!",//$NON-NLS-1$
												"$",//$NON-NLS-1$
												"~",//$NON-NLS-1$
												"@",//$NON-NLS-1$
												"_",//$NON-NLS-1$
												"%",//$NON-NLS-1$
												"\\"};//$NON-NLS-1$

	/**
	 * Null until run looks it up by profile name; m_commands stays null until commands are built
	 * or supplied.
	 */
	protected ConnectionInfo m_connInfo = null;  
	protected boolean m_undo;
	protected List<ChangeCommand> m_commands = null;
}
