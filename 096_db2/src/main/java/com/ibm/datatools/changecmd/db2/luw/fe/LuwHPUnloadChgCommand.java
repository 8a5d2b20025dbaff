/*
 * Builds an unload command and runs it on the server as an operating-system command, piping the
 * control statements into db2hpu through echo. The input is either raw text in m_hpuDasCmd or a
 * LuwHPUCommand model object, and the text takes priority. getDB2Command picks the shell quoting
 * and sets the static DASCommand.SEPARATOR from the server OS. getDB2Command(OS_TYPE) adapts that
 * result for Windows SSH shells, and execute runs it through a DASManager and folds the SQL code
 * and return code into a 0, 1 or 2 result code.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwSysChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwSysChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.LuwHPUCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DASManager;
import com.ibm.dbtools.common.util.das.DASOperationException;
import com.ibm.dbtools.common.util.das.DASResult;
import com.ibm.dbtools.common.util.das.DASRuntimeException;
import com.ibm.dbtools.common.util.das.SysCommand;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.osgi.util.NLS;

public class LuwHPUnloadChgCommand extends LuwSysChangeCommand {

	protected com.ibm.db.models.db2.luw.commands.LuwHPUCommand m_hpuCmd;
	/**
	 * Raw command text; when non-null it is used instead of m_hpuCmd, and getDB2Command writes its
	 * quoted form back here.
	 */
	protected String m_hpuDasCmd;
	LUWTable m_table;
	java.util.Collection m_tableKeys;
	PKey m_tableKey;
	
	public com.ibm.db.models.db2.luw.commands.LuwCommand getCommandObject() {return m_hpuCmd;}
	public LuwHPUnloadChgCommand(com.ibm.db.models.db2.luw.commands.LuwHPUCommand p_cmd) {
		this(p_cmd, null, (java.util.Collection)new java.util.ArrayList());
	}
	/**
	 * Every other constructor delegates here. m_hpuDasCmd starts null, so the model object is used
	 * unless a text constructor sets the text afterwards.
	 */
	public LuwHPUnloadChgCommand(com.ibm.db.models.db2.luw.commands.LuwHPUCommand p_cmd, PKey pkey, java.util.Collection keys) {
		super();
		m_tableKey=pkey;
		m_hpuCmd = p_cmd;
		m_tableKeys = keys;
		
		m_hpuDasCmd = null;
		}
	public LuwHPUnloadChgCommand(String text) {
		this((com.ibm.db.models.db2.luw.commands.LuwHPUCommand)null, (com.ibm.dbtools.sql.pkey.PKey)null, (java.util.Collection)new java.util.ArrayList());
		m_hpuDasCmd = text;
		}
	public LuwHPUnloadChgCommand(String text, PKey pkey, java.util.Collection keys) {
		this((com.ibm.db.models.db2.luw.commands.LuwHPUCommand)null, pkey, keys);
		// Every '!' becomes ';'; getDB2Command applies the same replacement later, so text from
		// the one-argument constructor ends up the same.
		m_hpuDasCmd = text.replace('!',';');
	}

	public LuwHPUnloadChgCommand(String text, com.ibm.dbtools.sql.pkey.PKey key, Object object) {
		this((com.ibm.db.models.db2.luw.commands.LuwHPUCommand)null, key, (java.util.Collection)new java.util.ArrayList());
		

		// pipe the control part (after the last DB2HPU) into the command part
		int hpuCmdIx = text.toUpperCase().indexOf("DB2HPU");		
		// Example: "DB2HPU -i inst DB2HPU GLOBAL CONNECT" gives indexes 0 and 15, so dasCmd
		// becomes "echo  GLOBAL CONNECT | DB2HPU -i inst "; the +6 skips the word itself. With
		// only one DB2HPU the piped part is empty, and with none both indexes are -1 and substring
		// throws.
		int hpuCtlIx = text.toUpperCase().lastIndexOf("DB2HPU");
				
		String dasCmd = "echo " + text.substring(hpuCtlIx + 6) +
		" | " + text.substring(hpuCmdIx,hpuCtlIx); 
		m_hpuDasCmd = dasCmd;
	}

	public java.lang.String toString() {
		String cmd = m_hpuDasCmd;
		// On the model path m_hpuCmd must be non-null; its newlines become spaces so the text fits
		// on one echo line.
		if (cmd == null) {
		cmd = m_hpuCmd.getCommand();
		//replace the 'new line' characters with spaces
		cmd = cmd.replace('\n',' ');
		}
		return cmd;
	}

	public LUWTable getTable() {return m_table;}
	public SysCommand getDB2Command() {
		SysCommand cmd = new SysCommand();
		String debug="";
		String traces ="";
		String filename="";
		// Setting either system property to any value adds --debug or --traces to the db2hpu
		// options.
		if (System.getProperty("com.ibm.datatools.changecmd.db2.luw.fe.HPU_DEBUG")!=null) {
			debug = " --debug "; //$NON-NLS-1$ 
		}
		if (System.getProperty("com.ibm.datatools.changecmd.db2.luw.fe.HPU_TRACES")!=null) {
			traces = " --traces ";
		}
		if ((m_hpuDasCmd != null)) {
				//extract the file name from the OUTPUT("<something>") clause
				int outputIdx = m_hpuDasCmd.indexOf("OUTPUT");
				// OUTPUT is used only if found after position 0. The name is the text between the
				// first '(' and the first ')' after it, so OUTPUT("/tmp/t.del") yields /tmp/t.del"
				// with only the leading quote removed.
				if (outputIdx > 0) {
					String outputClause = m_hpuDasCmd.substring(outputIdx,
							m_hpuDasCmd.length());
					int openIdx = outputClause.indexOf('(');
					int closeIdx = outputClause.indexOf(')');
					filename="";
					if ((openIdx >= 0) && (closeIdx > openIdx)) {

						filename += outputClause.substring(openIdx + 1, closeIdx);
						// remove leading quote, if any
						if (filename.startsWith("\"")) {
							filename = filename.substring(1, filename.length());
						}
					}

				}

				String hpuOptions = " -i "+ConnectionService.getDB2Instance(m_connProfile) +
				" -d " + getDatabaseName() + debug + traces ;	
				// Both the quoting and the static separator change state seen outside this call:
				// the separator applies to every DASCommand, and the quoted text replaces
				// m_hpuDasCmd.
				if (m_hpuCmd != null) {
					if (m_hpuCmd.isIsUnixOS())
					{
							m_hpuDasCmd = "'" + m_hpuDasCmd + "'"; 
						DASCommand.SEPARATOR = ';';
					}
					else 
						DASCommand.SEPARATOR = ' ';
				} else {
					// An OS name without "WIN", or none (the server does not tell it), is treated as Unix.
					if (String.valueOf(ConnectionService.getDataServerOS(m_connProfile)).indexOf("WIN") == -1)
					{
							m_hpuDasCmd = "'" + m_hpuDasCmd + "'"; 
						DASCommand.SEPARATOR = ';';
					}
					else {
						if (filename != null) {
							//see if file name is full path
							if ((filename.contains("/"))) {
								m_hpuDasCmd = "'" + m_hpuDasCmd + "'"; 
								DASCommand.SEPARATOR = ';';
							} else
								DASCommand.SEPARATOR = ' ';
						}
					}
				}
				// Final form: echo <text with ! as ;> | db2hpu -f stdin -i <instance> -d
				// <database> plus any flags. Newlines become spaces and carriage returns are
				// dropped so the pipe stays on one line.
				String actualHpuString = "echo " + m_hpuDasCmd.replace('!', ';')
						+ " | " + "db2hpu -f stdin " + hpuOptions; 
				
				//remove all new-lines
				actualHpuString = actualHpuString.replaceAll("\\n", " ");
				actualHpuString = actualHpuString.replaceAll("\\r", "");

			cmd.addCommand(actualHpuString);
		} else {
			// On the model path, the message file comes from the model's file name. The statement
			// gets ';' inside single quotes on Unix, or a bare ';' otherwise.
			String msgFileName = getMessageFileName();
			String hpuCommandStr = toString();
			if (m_hpuCmd != null) {
				if (m_hpuCmd.isIsUnixOS()) {
					hpuCommandStr = "'" + hpuCommandStr + ";'"; 
					DASCommand.SEPARATOR = ';';
				}
				else {
					hpuCommandStr += ";"; 
					DASCommand.SEPARATOR = ' ';
				}
			} else {
				if (String.valueOf(ConnectionService.getDataServerOS(m_connProfile)).indexOf("WIN") == -1)
				{
					hpuCommandStr = "'" + hpuCommandStr + ";'"; 
					DASCommand.SEPARATOR = ';';
				}
				else {
					if (filename != null) {
						//see if file name is full path
						if ((filename.contains("//"))) {
							hpuCommandStr = "'" + hpuCommandStr + ";'"; 
							DASCommand.SEPARATOR = ';';
						} else {
							hpuCommandStr += ";"; 
							DASCommand.SEPARATOR = ' ';
					}
				}
			}
			}

			// Unlike the text path, this form passes -m with the quoted message file name.
			cmd.addCommand("echo "+ hpuCommandStr +
					" | "+
					"db2hpu -d " + getDatabaseName() +
					" -i " + ConnectionService.getDB2Instance(m_connProfile) +
					" -f stdin -m \"" + msgFileName + "\"" 
					+ debug + traces);
		}
		return cmd;
	}
	
	public SysCommand getDB2Command(com.ibm.datatools.cmdexec.RemoteExecutor.OS_TYPE remoteOs) {
		SysCommand cmd = getDB2Command();
		
		// For the three Windows SSH types, every "echo ", " | " and "db2hpu" in the first command
		// is rewritten, which quotes the echoed text and calls db2hpu.bat instead.
		if (remoteOs==com.ibm.datatools.cmdexec.RemoteExecutor.OS_TYPE.REMOTE_OS_WINDOWS_SSH_CYGWIN ||
				remoteOs==com.ibm.datatools.cmdexec.RemoteExecutor.OS_TYPE.REMOTE_OS_WINDOWS_SSH_MKS ||
				remoteOs==com.ibm.datatools.cmdexec.RemoteExecutor.OS_TYPE.REMOTE_OS_WINDOWS_SSH_UNKNOWN) {
			String hpuCmd = cmd.getCommand(0);
			hpuCmd = hpuCmd.replace("echo ", "echo '").replace(" | ", "' | ").replace("db2hpu", "db2hpu.bat");
			cmd.removeCommand(0);
			cmd.addCommand(hpuCmd);
		}
		
		return cmd;
	}

	
	/**
	 * Needs the model object. Examples: "t1.del" gives "t1_msg.out" and "data" gives
	 * "data_msg.out"; the cut is at the first dot, so "a.b.del" gives "a_msg.out".
	 */
	private String getMessageFileName() {
		String filename = ((LuwHPUCommand) getCommandObject()).getFilename();
		if (filename.startsWith("\""))
			filename = filename.substring(1, filename.length());
		int idx = filename.indexOf(".");
		// no extension: use the whole name
		if (idx < 0)
			idx = filename.length();
		String msgFile = filename.substring(0, idx) + "_msg.out";
		return msgFile;
	}

    public ChangeCommandResult execute(PersistenceManager p_mgr) {
        Debug.assertion("PersistenceManager cannot be null", p_mgr != null); //$NON-NLS-1$ 
	    m_DASManager = p_mgr.getDASManager();
	    return execute(m_DASManager);
    }
	/**
	 * @deprecated
	 */
	public ChangeCommandResult execute(DASManager dasManager) {
		
        Debug.assertion("DASManager cannot be null", dasManager != null); //$NON-NLS-1$ 
	    m_DASManager = dasManager;
		DASResult result = null;
		try {
			result = m_DASManager.finish(m_DASManager.executeSysCmd(getDB2Command()));

			// A null result is reported as success with an empty message.
			if (result != null) {
				// Example: SQL code 0 with return code 4 gives 1, and SQL code -1 gives 2 whatever
				// the return code.
				int rc = determineMaxReturnCode(result.getSqlCode(), 0);
				rc = determineMaxReturnCode(result.getReturnCode(), rc);
				return new ChangeCommandResultImpl(rc, 
						NLS.bind(IAManager.DB2SysChangeCommand_sysCommandResultString, 
								new Object[] {
									result.getSqlMessage(), 
									new Integer(result.getReturnCode()), 
									result.getOutputData() } ));
			}
			else {
				return new ChangeCommandResultImpl(0, ""); //$NON-NLS-1$ 
			}
		} catch (DASOperationException e) {
			if ((e.getCause() instanceof DASRuntimeException)) {
				System.out.println(((DASRuntimeException)e.getCause()).getSqlCode());
				// Only SQL code -22220 with tokens other than "0" builds the result from the
				// runtime exception; every other failure uses the operation exception.
				if ((((DASRuntimeException)e.getCause()).getSqlCode() == -22220) && (!((DASRuntimeException)e.getCause()).getTokens().equals("0")))
				{
					return new ChangeCommandResultImpl(((DASRuntimeException)e.getCause()));

				}
			}
			return new ChangeCommandResultImpl(e);
		}
	}

	public java.util.Collection getTableKeys() {
		return m_tableKeys;
	}
	
	/**
	 * Keeps the worst level seen: a negative code gives 2, a positive code lifts 0 to 1 but leaves
	 * 1 or 2 unchanged, and 0 keeps the last value.
	 */
	protected int determineMaxReturnCode(int p_code, int p_lastReturnCode) {
		int rc = p_lastReturnCode;
		if (p_code > 0) {
			if (p_lastReturnCode == 0) {
				rc = 1;
			}
		} else if (p_code < 0) {
			rc = 2;
		}

		return rc;
	}
	

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	
	}
	public void accept(LuwSysChangeCommandVisitor visitor, Object o) {
		visitor.visit(this, o);
	}
}
