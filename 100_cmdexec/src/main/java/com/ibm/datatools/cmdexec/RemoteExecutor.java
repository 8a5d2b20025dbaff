package com.ibm.datatools.cmdexec;

import java.util.List;
import java.util.Locale;

/**
 * This interface represents a target for remote database server commands or 
 * system commands.  The target can be a system or a database the client wishes 
 * to connect to for exeuting remote  commands.  The interface provides 
 * functionality to set up connections for the target and execute commands on 
 * the target.
 */

public interface RemoteExecutor {
	
    /**
     * @see com.ibm.datatools.cmdexec.Copyright
     */
	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85 \u00ef\u00bf\u00bd Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
 
    // A constant to use to denote no timeout expiration.
    static final int TIMEOUT_UNLIMITED = 0;
    
    // A constant to signify to use the default partition of the database server.
    static final int DEFAULT_SERVER_PARTITION = -1;
    
    /**
     * This describes the remote shell the commands run in, so callers can build OS commands in the
     * right syntax. The Windows SSH values name the subsystem that serves SSH on a Windows host.
     */
    public enum OS_TYPE {
    	REMOTE_OS_UNKNOWN,
    	REMOTE_OS_WINDOWS,
    	REMOTE_OS_WINDOWS_SSH_CYGWIN,
    	REMOTE_OS_WINDOWS_SSH_MKS,
    	REMOTE_OS_WINDOWS_SSH_UNKNOWN,
    	REMOTE_OS_LINUX,
    	REMOTE_OS_UNIX
    }

    /**
	 * Initialize a connection target to the given host and user ID.
	 * 
	 * If Connector information is to be used for authentication, credentials can be
	 * passed in to this routine.  If not, then authentication credentials must be
	 * plugged in later (particularly for creating a SSH connection
	 * using public key).  
	 * 
	 * OS type of the target is denoted as one of the following: REMOTE_OS_UNKNOWN,
     * REMOTE_OS_WINDOWS, REMOTE_OS_WINDOWS_SSH_CYGWIN, REMOTE_OS_WINDOWS_SSH_MKS,
     * REMOTE_OS_WINDOWS_SSH_UNKNOWN, REMOTE_OS_LINUX, or REMOTE_OS_UNIX. Of these, 
     * REMOTE_OS_LINUX and REMOTE_OS_UNIX are used on only those systems that are
     * of Linux or Unix type or we are connecting with SSH protocol. The other 
     * options specify various flavors of Windows-like operating systems 
     * and are used only if we are making connecting to these targets with 
     * direct OS command (without SSH).  For targets that support SSH 
     * connection, command is to be executed via an SSH subsystem that runs on 
     * Windows either Cygwin, MKS, or an unknown kind of subsystem,  
     * REMOTE_OS_WINDOWS_SSH_CYGWIN, REMOTE_OS_WINDOWS_SSH_MKS, or 
     * REMOTE_OS_WINDOWS_SSH_UNKNOWN option will be supplied to be able to
     * construct correct OS commands when client uses the commands to execute
     * on the target system. 
     * 
	 * @param host - destination host
	 * @param userId - user ID to use for authentication
	 * @param authCredentials - a blob containing the authentication credentials
     * 
     * @throws RemoteExecutorAuthenticationException - Fail to authenticate
     * @throws RemoteExecutorConnectionException - Fail to connect
	 */
	void initializeTarget(String host, String userId, byte[] authCredentials ) throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;

	/**
	 * Set the locale of the client.
	 * 
	 * @param	locale	client locale
	 */
	void setClientLocale (Locale locale);

	/**
	 * Get the locale of the client.
	 * 
	 * @return	Client locale (null if no value has been set)
	 */
	Locale getClientLocale ();

	/**
	 * Set the name of the data server instance to be operated on.
	 * 
	 * @param	instanceName	Name of the instance to be operated on.
	 */
	void setDataServerInstanceName (String instanceName);

	/**
	 * Get the name of the data server instance.
	 * 
	 * @return	Name of the instance operated on (null if no value has been set)
	 */
	String getDataServerInstanceName ();

	/**
	 * Set the behavior to continue to the next command in the command list 
	 * if the current command execution has failed.  If false, then abort
	 * the command execution if the current command has failed.
	 * 
	 * @param continueOnFailure	true=continue on failure, false=abort on failure
	 */
	void setContinueOnFailure(boolean continueOnFailure);

	/**
	 * Return the current continue on failure setting
	 * 
	 * @return	True if the flag is set, and false otherwise
	 */
	boolean getContinueOnFailure();

	/**
	 *  Perform any default start communication setup
     * 
     * @throws RemoteExecutorAuthenticationException - Fail to authenticate
     * @throws RemoteExecutorConnectionException - Fail to connect
	 */
	void beginSession() throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;

	/**
	 *  Perform any default processing to close sockets or files
	 */
	void endSession();

	/**
	 * Execute a command and return the command output including 
	 * return code, standard out and standard error as a string.
     * 
     * @param cmd - the command to be executed
     *
     * @return command output
     * 
	 * @throws RemoteExecutorInputException	- Indicates that the remote command input is invalid
	 * @throws RemoteExecutorAuthenticationException - Fail to authenticate
	 * @throws RemoteExecutorConnectionException - Fail to send command for execution
	 */
	RemoteCommandOutput execute(RemoteCommand cmd) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;
	
	/**
	 * Execute a command and return the command output including 
	 * return code, standard out and standard error as a string.
     * 
     * @param cmd - the command to be executed
     *
     * @return command output
     * 
	 * @throws RemoteExecutorInputException	- Indicates that the remote command input is invalid
	 * @throws RemoteExecutorAuthenticationException - Fail to authenticate
	 * @throws RemoteExecutorConnectionException - Fail to send command for execution
	 */
	RemoteCommandOutput execute(RemoteCommand cmd, int maxSuccessRc, int maxWarningRc) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;
	
	/**
	 * Execute a list of commands and return a list with the command output for each command.
     * 
     * @param cmds - List of command to be executed
     * @return result - List of RemoteCommandOutputs
     * 
	 * @throws RemoteExecutorInputException	- Indicates that the remote command input is invalid
	 * @throws RemoteExecutorAuthenticationException - Fail to authenticate
	 * @throws RemoteExecutorConnectionException - Fail to send command for execution
	 */
	List<RemoteCommandOutput> execute(List<RemoteCommand> cmds) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;
	
	/**
	 * Execute a list of commands and return a list with the command output for each command.
     * 
     * @param cmds - List of command to be executed
     * @return result - List of RemoteCommandOutputs
     *
     * @throws RemoteExecutorInputException	- Indicates that the remote command input is invalid
	 * @throws RemoteExecutorAuthenticationException - Fail to authenticate
	 * @throws RemoteExecutorConnectionException - Fail to send command for execution
	 */
	List<RemoteCommandOutput> execute(List<RemoteCommand> cmds, int maxSuccessRc, int maxWarningRc) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;

	/**
	 * Get the type of the remote operating system that is connected/being executed
	 * by making the connection to the remote operating system
	 *     
     * @return - type of the remote operating system
	 */
	OS_TYPE getRemoteOsType();
}
