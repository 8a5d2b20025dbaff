package com.ibm.datatools.das.db2.luw;

import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.cmdexec.RemoteExecutor;
import com.ibm.datatools.cmdexec.RemoteExecutorAuthenticationException;
import com.ibm.datatools.cmdexec.RemoteExecutorConnectionException;
import com.ibm.datatools.cmdexec.RemoteExecutorInputException;
import com.ibm.datatools.cmdexec.RemoteExecutorRuntimeException;
import com.ibm.datatools.das.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.rxa.db2.luw.Activator;
import com.ibm.db2.das.core.DasDB2Cmd;
import com.ibm.db2.das.core.DasException;
import com.ibm.db2.das.core.DasIllegalArgumentException;
import com.ibm.db2.das.core.DasIllegalStateException;
import com.ibm.db2.das.core.DasPing;
import com.ibm.db2.das.core.DasSysCmd;
import com.ibm.db2.das.core.Sqlca;
import com.ibm.db2.das.core.SuccessRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.osgi.util.NLS;

/**
 * DASRemoteExecutor 
 * 
 * DASRemoteExecutor enables running a command / set of commands on a remote system
 * using the DB2 Administration Server Core Utilities - DasDB2Cmd, DasSysCmd and DasPing.
 * 
 */
public class DASRemoteExecutor implements RemoteExecutor {
	/**
	 * DasDB2Cmd object to be used to execute the DB2 CLP commands
	 */
	private DasDB2Cmd db2DasService = null;
	/**
	 * DasSysCmd object to be used to execute system level commands
	 */
	private DasSysCmd sysDasService = null;
	/**
	 * DasPing object to be used to perform connectivity checks
	 */
	private DasPing dasPing = null;
	/**
	 * Delimter to separate commands in DasDB2Cmd
	 */
	private static char SEPARATOR = ';';
	/**
	 * Flag to indicate if execution is to continue on failure 
	 */
	private boolean continueOnFailure = false;
	/**
	 * DB2 Instance to be used to run the commands
	 */
	private String dataServerInstanceName = null;
	/**
	 * Internal buffer to be used to construct the commands to run on the remote system
	 */
	private StringBuffer utilBuffer = new StringBuffer();
	/**
	 * Default error message if no call is made to initializeTarget 
	 */
	private static final String NO_INIT_ERROR_MSG = IAManager.DASRemoteExecutor_NoInitErrorMsg;
	/**
	 * Class name to be used for tracing purposes
	 */
	private static final String CLASS_TRACE_NAME = DASRemoteExecutor.class.getName();
	/**
	 * execute Method name to be used for tracing purposes
	 */
	private static final String EXECUTE_METHOD_TRACE_NAME = "execute";
	/**
	 * initializeTarget Method name to be used for tracing purposes
	 */
	private static final String INITTARGET_METHOD_TRACE_NAME = "initializeTarget";
	/**
	 * getRemoteOsType Method name to be used for tracing purposes
	 */
	private static final String GETREMOTEOSTYPE_METHOD_TRACE_NAME = "getRemoteOsType";
	/**
	 * Trace message to log exceptions
	 */
	private static final String COUGHT_EXCEPTION_TRACE_MSG = "Cought exception: {0}";
	
	/**
	 * Platform codes compared against the value returned by DasPing.getDasOSType() in
	 * getRemoteOsType. Only some of them are mapped to an OS_TYPE; the rest leave the result at
	 * REMOTE_OS_UNKNOWN.
	 */
	public static final short SQLZ_PLATFORM_UNKNOWN = 0;
	public static final short SQLZ_PLATFORM_OS2 = 1;
	public static final short SQLZ_PLATFORM_DOS = 2;
	public static final short SQLZ_PLATFORM_WINDOWS = 3;
	public static final short SQLZ_PLATFORM_AIX = 4;
	public static final short SQLZ_PLATFORM_NT = 5;
	public static final short SQLZ_PLATFORM_HP = 6;
	public static final short SQLZ_PLATFORM_SUN = 7;
	public static final short SQLZ_PLATFORM_MVS_DRDA = 8;
	public static final short SQLZ_PLATFORM_AS400_DRDA = 9;
	public static final short SQLZ_PLATFORM_VM_DRDA = 10;
	public static final short SQLZ_PLATFORM_VSE_DRDA = 11;
	public static final short SQLZ_PLATFORM_UNKNOWN_DRDA = 12;
	public static final short SQLZ_PLATFORM_SNI = 13;
	public static final short SQLZ_PLATFORM_MAC = 14;
	public static final short SQLZ_PLATFORM_WINDOWS95 = 15;
	public static final short SQLZ_PLATFORM_SCO = 16;
	public static final short SQLZ_PLATFORM_SGI = 17;
	public static final short SQLZ_PLATFORM_LINUX = 18;
	public static final short SQLZ_PLATFORM_DYNIX = 19;
	public static final short SQLZ_PLATFORM_AIX64 = 20;
	public static final short SQLZ_PLATFORM_SUN64 = 21;
	public static final short SQLZ_PLATFORM_HP64 = 22;
	public static final short SQLZ_PLATFORM_NT64 = 23;
	public static final short SQLZ_PLATFORM_LINUX390 = 24;
	public static final short SQLZ_PLATFORM_LINUXZ64 = 25;
	public static final short SQLZ_PLATFORM_LINUXIA64 = 26;
	public static final short SQLZ_PLATFORM_LINUXPPC = 27;
	public static final short SQLZ_PLATFORM_LINUXPPC64 = 28;
	public static final short SQLZ_PLATFORM_OS390 = 29;
	public static final short SQLZ_PLATFORM_LINUXX8664 = 30;
	public static final short SQLZ_PLATFORM_HPIA = 31;
	public static final short SQLZ_PLATFORM_HPIA64 = 32;
	public static final short SQLZ_PLATFORM_SUNX86 = 33;
	public static final short SQLZ_PLATFORM_SUNX8664 = 34;
	/**
	 * Creates a new DasRemoteExecutor.
	 * 
	 */
	public DASRemoteExecutor() {
		// currently, do nothing...
	}
	
	/**
	 * Establish a session on the remote host.
	 * Currently there's no session management done with DasCoreUtils - so just return
	 * 
	 * @throws RemoteExecutorAuthenticationException
	 *             RXA session management authentication exception
	 * @throws RemoteExecutorConnectionException
	 *             RXA session management connection exception
	 */
	public void beginSession() throws RemoteExecutorAuthenticationException,
			RemoteExecutorConnectionException {
		// Nothing to be done here...
	}
	/**
	 * Close out the session on the remote host.
	 * Currently there's no session management done with DasCoreUtils - so just return
	 */
	public void endSession() {
		//Nothing to be done here...
	}
	
	/**
	 * Execute the specified RemoteCommand on the remote host, with unlimited timeout
	 * 
	 * @see RemoteExecutor#execute(RemoteCommand, int, int)
	 * @param command: The command to be executed
	 * @return RemoteCommandOutput: The result of the command execution
	 * @throws RemoteExecutorInputException:
	 *             Invalid input was detected while parsing control commands.
	 * @throws RemoteExecutorAuthenticationException:
	 *             Authentication error or Access not Authorized exception.
	 * @throws RemoteExecutorConnectionException:
	 *             Connection Error
	 */
	public RemoteCommandOutput execute(RemoteCommand command)
																	 throws RemoteExecutorInputException,
																	 RemoteExecutorAuthenticationException,
																	 RemoteExecutorConnectionException {
		return execute(command, -1, 0);
	}
	
	/**
	 * Execute the specified RemoteCommand and partition on the remote host
	 * 
	 * @see RemoteExecutor#execute(RemoteCommand, int, int)
	 * @param command: The command to be executed
	 * @param serverPartition: The partition of the server on which the command will execute
	 * @param timeout: The number of seconds to wait for the execution of the command
	 * @return RemoteCommandOutput
	 * @throws RemoteExecutorInputException:
	 *             Invalid input was detected while parsing control commands.
	 * @throws RemoteExecutorAuthenticationException:
	 *             Authentication error or Access not Authorized exception.
	 * @throws RemoteExecutorConnectionException:
	 *             Connection Error
	 */
	public RemoteCommandOutput execute(RemoteCommand command, int serverPartition,
														      int timeout) throws RemoteExecutorInputException,
														      RemoteExecutorAuthenticationException,
														      RemoteExecutorConnectionException {
	    RemoteCommandOutput output =  null;
	    Sqlca dasSqlca = null;
		Activator.traceEntry(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, new Object[] {
			      command, new Integer(serverPartition), new Integer(timeout)});
		// Check to see if we have a valid DasDB2Cmd object - if not, return an error 
		//		Verify that DasDB2Cmd has been initialized
		if (db2DasService == null || sysDasService == null) {
			RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(NO_INIT_ERROR_MSG);
			Activator.traceThrowing(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME,ex);
			throw ex;
		}
		// If the client wants to execute the command on a different server partition, we
		//    will manipulate the DasDB2Cmd object here.
		if (-1 != serverPartition) {
			db2DasService.setDB2Partition(serverPartition);
			sysDasService.setDB2Partition(serverPartition);
		}
	
		// clean the internal string buffer
		utilBuffer.setLength(0);
		
		// Append the command to the script buffer
		utilBuffer.append(command.getCommandString());
		// Append the default command separator, if needed, for DB2 CLP commands
		if (command.getCommandType() == RemoteCommand.Type.DB2_CLP_CMD) {
			// Adds the separator only when the command does not already end in it, so a script
			// never ends with an empty ";;" statement. An empty command string would make
			// charAt(-1) throw StringIndexOutOfBoundsException here.
			if (command.getCommandString().charAt(command.getCommandString().length()-1) != SEPARATOR) {
				utilBuffer.append(SEPARATOR);
			}
			utilBuffer.append("\n"); //$NON-NLS-1$
		}
		
		// To ignore all return codes up through Integer.MAX for db2 commands, the command is
		//    recreated with a new maxWarningRc.  This is not done for System commands.
		if (command.getMaxWarningRc() != Integer.MAX_VALUE && command.getCommandType() == RemoteCommand.Type.DB2_CLP_CMD) {
			// The CLP command is rebuilt with a warning range of 0 to Integer.MAX_VALUE, so every
			// return code up to that limit is reported as a warning. System commands keep their
			// own range.
			command = new RemoteCommand(command.getCommandString(), command.getCommandType(),
									    new int[] {0, Integer.MAX_VALUE});
		}
		
		// Run the command!
		try {
			if (command.getCommandType() == RemoteCommand.Type.DB2_CLP_CMD) {
				db2DasService.setNewScript(utilBuffer.toString());
				db2DasService.run();
				dasSqlca = db2DasService.getDasSqlca();
				// A non-zero SQLCODE means DAS itself failed, not the command. The SQLCODE then
				// takes the place of the return code, and the output becomes a formatted error
				// message.
				if (dasSqlca.getSqlCode() == 0) {
					output = new RemoteCommandOutput(command, 
												     db2DasService.getCommandReturnCode(),
												     db2DasService.getOutputData(),
					   					 			 null, false);
				} else {
					String errorMessage = NLS.bind(IAManager.DASRemoteExecutor_DASErrorMessage,
							new Object[] { new Integer(dasSqlca.getSqlCode()),
									       db2DasService.getOutputData()
					                 });
					output = new RemoteCommandOutput(command, 
												     dasSqlca.getSqlCode(),
												     errorMessage,
												     null,
												     false);
				} // non-zero sqlcode retrieved from DAS 
			} // DB2 CLP Command
			else {
				// System commands are sent through DasSysCmd with both extra arguments null. No
				// separator is appended for them; only the original command string is in the
				// buffer.
				sysDasService.setNewScript(utilBuffer.toString(), null, null);
				sysDasService.run();
				dasSqlca = sysDasService.getDasSqlca();
				if (dasSqlca.getSqlCode() == 0) {
					output = new RemoteCommandOutput(command, 
												 sysDasService.getCommandReturnCode(),
												 sysDasService.getOutputData(),
												 null, false);
				} else {
					String errorMessage = NLS.bind(IAManager.DASRemoteExecutor_DASErrorMessage,
							new Object[] { new Integer(dasSqlca.getSqlCode()),
					                  		sysDasService.getOutputData()
					                 });
					
					output = new RemoteCommandOutput(command, 
												 dasSqlca.getSqlCode(),
												 errorMessage,
												 null,
												 false);
				} // non-zero sqlcode retrieved from DAS
			} // System Command
		} // try 
		catch (DasIllegalStateException e) {
			// Only DasIllegalStateException is wrapped here, as an unchecked
			// RemoteExecutorRuntimeException. The declared checked exceptions are never thrown by
			// this method.
			RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(e);
			Activator.traceThrowing(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, ex);
			throw ex;
		}
		Activator.traceExit(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, output);
		return output;
}
	
	/**
	 * Execute a list of RemoteCommands on the remote host.
	 * 
	 * @see RemoteExecutor#execute(List, int, int)
	 * @param commands: The commands to be executed
	 * @return List<RemoteCommandOutput>: The result of commands execution
	 * @throws RemoteExecutorInputException:
	 *             Invalid input was detected while parsing control commands.
	 * @throws RemoteExecutorAuthenticationException:
	 *             Authentication error or Access not Authorized exception.
	 * @throws RemoteExecutorConnectionException:
	 *             Connection Error
	 */
	public List<RemoteCommandOutput> execute(List<RemoteCommand> commands)
																				   throws RemoteExecutorInputException,
																				   RemoteExecutorAuthenticationException,
																				   RemoteExecutorConnectionException {
		return execute(commands, -1, 0);
	}
	
	/**
	 * Executes a group of RemoteCommands on the remote host.
	 * 
	 * Note: Currently, the output from running the entire script is returned as one single entry in the ArrayList
	 * 
	 * @see RemoteExecutor#execute(List, int, int)
	 * @param commands: List of commands to be executed
	 * @param serverPartition: partition of the server on which the command will be executed
	 * @param timeout: number of seconds to wait for the execution of the command
	 * @return List<RemoteCommandOutput>: The results of the commands' execution on the remote server
	 * @throws RemoteExecutorInputException:
	 *             Invalid input was detected while parsing control commands.
	 * @throws RemoteExecutorAuthenticationException:
	 *             Authentication error or Access not Authorized exception.
	 * @throws RemoteExecutorConnectionException:
	 *             Connection Error
	 */
	public List<RemoteCommandOutput> execute(List<RemoteCommand> commands, int serverPartition, 
											 int timeout) throws RemoteExecutorInputException, 
											 RemoteExecutorAuthenticationException,
											 RemoteExecutorConnectionException {
		
		// Create the List to be returned
		List<RemoteCommandOutput> outList = new ArrayList<RemoteCommandOutput>();
		
		Activator.traceEntry(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, new Object[] { 
				commands, new Integer(serverPartition), new Integer(timeout)});
		// Parse the list of RemoteCommands
		utilBuffer.setLength(0);
		
		// The type of the first command is used for the whole script
		boolean isClpCommand = false;
		// The type of the first command decides the type of the whole script. An empty list throws
		// IndexOutOfBoundsException here, and mixed types are all run as that first type.
		if (commands.get(0).getCommandType() == RemoteCommand.Type.DB2_CLP_CMD) {
			isClpCommand = true;
		}
		
		//		Built a single script to send to DAS 
		for (RemoteCommand cmd : commands) {
			utilBuffer.append(cmd.getCommandString());
			if (isClpCommand && !cmd.getCommandString().endsWith(String.valueOf(SEPARATOR))) {
				// A CLP command gets a separator only when it does not already end with ';'.
				utilBuffer.append(SEPARATOR);
			}
			utilBuffer.append("\n"); //$NON-NLS-1$
		}
		if (isClpCommand) {
			// The last newline is dropped so the script ends with the separator; the
			// single-command execute below then adds only a newline.
			utilBuffer.setLength(utilBuffer.length() - 1);
		}
		
		//		Create the single command to be executed
		RemoteCommand script = new RemoteCommand(utilBuffer.toString(), commands.get(0).getCommandType(),
												 new int[0]);
		//		Execute the command list
		RemoteCommandOutput scriptOut = execute(script, serverPartition, timeout);
		// The whole batch produces exactly one output entry, not one per command.
		outList.add(scriptOut);
		Activator.traceExit(CLASS_TRACE_NAME, EXECUTE_METHOD_TRACE_NAME, outList);
        return outList;
	}
	
	/**
	 * Client Locale accessor
	 * 
	 * @return Locale : Not supported yet
	 */
	public Locale getClientLocale() {
		//		Localized output is not supported, so no client locale is returned
		return null;
	}
	
	/**
	 * Accessor for flag to see if continuation on failure is required.
	 * 
	 * @return boolean : flag indicating whether or not execution is to continue on failure
	 */
	public boolean getContinueOnFailure() {
		return continueOnFailure;
	}
	
	/**
	 * Accessor for DB2 instance name
	 * 
	 * @return String: DB2 Instance name
	 */
	public String getDataServerInstanceName() {
		return dataServerInstanceName;
	}
	
	/**
	 * Initialize target to authenticate if client is allowed to use target
	 * 
	 * @param hostName :
	 *            The host on which to open the connection.
	 * @param userId :
	 *            The user id for connection
	 * @param password :
	 *            The password for connection
	 * @throws RemoteExecutorAuthenticationException
	 *             DB is not up, or wrong user id
	 * @throws RemoteExecutorConnectionException
	 *             Target machine not reachable
	 */
	public void initializeTarget(String hostName, String userId, byte[] password)
																								  throws RemoteExecutorAuthenticationException,
																								  RemoteExecutorConnectionException {
		Activator.traceEntry(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, new Object[] {
													     hostName, userId, password != null ? "********" : null});
		try {
			// The two success relations are passed to DasDB2Cmd as the set of codes that count as
			// success. DasSysCmd gets no such set.
			SuccessRelation[] successCodeSet = { new SuccessRelation(0, (byte) 0x3d), 
											     new SuccessRelation(0, (byte) 0x3e) };
			// The password bytes are decoded with the platform default charset.
			String passwordString = password != null ? new String(password) : null;
			
			// Every call builds new service objects and replaces the ones from any earlier call.
			// The current continue-on-failure flag and instance name are pushed into the new
			// objects so that earlier setter calls still take effect.
			db2DasService = new DasDB2Cmd(hostName, (byte) 0, userId, passwordString);
			db2DasService.setDomain("");
			db2DasService.setWorkingDirectory(".");
			db2DasService.setOutputRequired(true);
			db2DasService.setSuccessCodeSet(successCodeSet);
			
			db2DasService.setTerminationChar(SEPARATOR);
			db2DasService.setContinueOnFail(continueOnFailure);	

			sysDasService = new DasSysCmd(hostName, (byte) 0, userId, passwordString);
			sysDasService.setDomain("");
			sysDasService.setWorkingDirectory(".");
			sysDasService.setOutputRequired(true);
			sysDasService.setTerminationChar(SEPARATOR);
			
			// dasPing is created only here. getRemoteOsType called before initializeTarget would
			// dereference null.
			dasPing = new DasPing(hostName, (byte) 0);
			
			//		If the DB2 instance name has been set, let's push that into the DasDB2Cmd object
			if (dataServerInstanceName != null) {
				db2DasService.setInstanceName(dataServerInstanceName);
				sysDasService.setInstanceName(dataServerInstanceName);
			}
		}
		catch (DasIllegalArgumentException e) {
			RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(e);
			Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, ex);
			throw ex;
		}
		catch (DasException e) {
			RemoteExecutorRuntimeException ex = new RemoteExecutorRuntimeException(e);
			Activator.traceThrowing(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, ex);
			throw ex;
		}
		Activator.traceExit(CLASS_TRACE_NAME, INITTARGET_METHOD_TRACE_NAME, null);
	}
	
	/**
	 * Client Locale mutator...not currently supported, so this method is a no-op
	 */
	public void setClientLocale(Locale locale) {
		//		Not supported yet, so this method is a no-op
	}
	
	/**
	 * Mutator for the flag to determine if execution is to continue in the event of a failure
	 * 
	 * @param continueOnFail: Flag indicating if execution is to continue on failure
	 */
	public void setContinueOnFailure(boolean continueOnFail) {
		continueOnFailure = continueOnFail;
		// The flag is also stored in the field, so a later initializeTarget picks it up. Only the
		// DB2 command object uses it.
		if (db2DasService != null) {
			db2DasService.setContinueOnFail(continueOnFail);
		}
	}
	
	/**
	 * Mutator for DB2 instance name to be used when executing the DB2 CLP scripts
	 * 
	 * @param instanceName: DB2 Instance name
	 */
	public void setDataServerInstanceName(String instanceName) {
		// A null name is ignored, so an instance name, once set, cannot be cleared.
		if (instanceName != null) {
			dataServerInstanceName = instanceName;
			// Both service objects are created together in initializeTarget, so checking only
			// db2DasService is enough to reach sysDasService.
			if (db2DasService != null) {
				db2DasService.setInstanceName(dataServerInstanceName);	
				sysDasService.setInstanceName(dataServerInstanceName);
			}  
			Activator.traceData(CLASS_TRACE_NAME, "setDataServerInstanceName", 
								"Setting instance name to: ", new Object[] { dataServerInstanceName});
		}
	}
	/**
	 * Copyright declaration
	 * 
	 * @return IBM Copyright
	 */
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
	/**
	 * Retrieves the operating system type that the remote executor is able to
	 * establish a connection with.  A return value of REMOTE_OS_UNKNOWN is used to
	 * indicate that a connection could not be established successfully.
	 * 
	 * @return OS_TYPE : the target remote system's operating system type
	 */
	public OS_TYPE getRemoteOsType() {
		OS_TYPE remoteOs = OS_TYPE.REMOTE_OS_UNKNOWN;
		Activator.traceEntry(CLASS_TRACE_NAME, GETREMOTEOSTYPE_METHOD_TRACE_NAME, new Object[] {});
		try {
			
			// Ping the DAS to find out the remote operating system type
			dasPing.run();
			// Codes with no case here, such as DRDA, z/OS and the Linux codes for zSeries, also
			// fall through to REMOTE_OS_UNKNOWN.
			switch(dasPing.getDasOSType()) {
			
				case SQLZ_PLATFORM_WINDOWS:
				case SQLZ_PLATFORM_NT:
				case SQLZ_PLATFORM_NT64:
					remoteOs = OS_TYPE.REMOTE_OS_WINDOWS;
					break;
				case SQLZ_PLATFORM_LINUX:
				case SQLZ_PLATFORM_LINUXIA64:
				case SQLZ_PLATFORM_LINUXPPC:
				case SQLZ_PLATFORM_LINUXPPC64:
				case SQLZ_PLATFORM_LINUXX8664:
					remoteOs = OS_TYPE.REMOTE_OS_LINUX;
					break;
				case SQLZ_PLATFORM_AIX:
				case SQLZ_PLATFORM_AIX64:
				case SQLZ_PLATFORM_HP:
				case SQLZ_PLATFORM_HP64:
				case SQLZ_PLATFORM_HPIA:
				case SQLZ_PLATFORM_HPIA64:
				case SQLZ_PLATFORM_SUN:
				case SQLZ_PLATFORM_SUN64:
				case SQLZ_PLATFORM_SUNX86:
				case SQLZ_PLATFORM_SUNX8664:
					remoteOs = OS_TYPE.REMOTE_OS_UNIX;
					break;
				case SQLZ_PLATFORM_UNKNOWN:
					// do nothing here
					break;
			}
		} // try 
		catch (DasIllegalStateException e) {
			// Log the exception but do not re-throw, since UNKNOWN is returned on
			//   a failure here. 
			Activator.traceData(CLASS_TRACE_NAME, GETREMOTEOSTYPE_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, 
					new Object[] { e});			
		}
		Activator.traceExit(CLASS_TRACE_NAME, GETREMOTEOSTYPE_METHOD_TRACE_NAME, remoteOs);
		return remoteOs;
	}
}
