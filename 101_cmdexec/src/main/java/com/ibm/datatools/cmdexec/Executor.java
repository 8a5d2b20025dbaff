package com.ibm.datatools.cmdexec;

import java.util.List;
import java.util.Locale;

/**
 * Interface for an executor class. An executor is essentially
 * a client which is to be used to issue Operating System commands to remote servers.
 * Custom commands may also be issued, depending on the implementation of this
 * interface. 
 *
 */
public interface Executor
{
	public final static String IBM_COPYRIGHT = "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Timeout value which indicates the command session should not time out.
	 * 
	 */
	public final static int TIMEOUT_UNLIMITED = 0;
	
	/**
	 * Default server processor partition to be used.
	 * 
	 */
	public final static int DEFAULT_SERVER_PARTITION = -1;

	/**
	 * Values indicating the OS types that may be returned from getRemoteOsType. Indicates
	 * what OS is running on the remotely connected server.
	 *
	 */
	public static enum OS_TYPE 
	{	
		/**
		 * Unknown or unsupported Operating System (or connection not valid)
		 */
		REMOTE_OS_UNKNOWN, 
		/**
		 * Windows-hosted Operating System.
		 */
		REMOTE_OS_WINDOWS, 		
		/**
		 * Windows-hosted operating system with Cygwin environment 
		 * connected through Secure Shell
		 */
		REMOTE_OS_WINDOWS_SSH_CYGWIN,			
		/**
		 * Windows-hosted operating system with MKS environment 
		 * connected through Secure Shell
		 */
		REMOTE_OS_WINDOWS_SSH_MKS,
		/**
		 * Unrecognized Windows-hosted operating system environment
		 * connected through secure shell
		 */
		REMOTE_OS_WINDOWS_SSH_UNKNOWN,
		/**
		 * Linux-hosted Operating System.
		 */
		REMOTE_OS_LINUX,
		/**
		 * Unspecified UNIX Operating System
		 */
		REMOTE_OS_UNIX
	};
	
	/**
	 * Sets all the necessary information for the executor, that it may connect to
	 * the server. After this call, the connection may be used to issue commands.
	 * 
	 * @param ipHost ip/hostname of the server
	 * @param userId user name used to connect
	 * @param credential credential used to connect
	 * 
	 * @throws RemoteExecutorAuthenticationException Provided user/credential are not valid to connect to server.
	 * @throws RemoteExecutorConnectionException Could not connect properly (e.g. problem with hostname/socket connection).
	 * 
	 */	 
	public void initializeTarget(String ipHost, String userId, byte [] credential) throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;

	/**
	 * Set the client's locale, for language on output / messages, formatting, etc.
	 * 
	 * @param clientLocale
	 */
	public void setClientLocale(Locale clientLocale);

	/**
	 * Get the current session's client locale.
	 *
	 * @return the client locale
	 */
	public Locale getClientLocale();
		
	/**
	 * This method may be used to specify the instance (by name) that this command executor should execute 
	 * its generated commands under, if the executor can dispatch to specific instances.
	 * 
	 *
	 * @param instance the instance name to set
	 */
	public void setDataServerInstanceName(String instance);

	/**
	 * Get the instance name that commands are executed under.
	 *
	 * @return the instance name
	 */
	public String getDataServerInstanceName();
		
	/**
	 * Set this flag to true if the Executor should continue on if one or more of the commands
	 * executed within begin/endSession fail, or in the case of {@link #execute(List)}, if one 
	 * of the commands in the list fail.
	 * 
	 * @param hasContinue true to continue on failure
	 */
	public void setContinueOnFailure(boolean hasContinue);
	
	/**
	 * Gets this flag value.
	 * 
	 * @return true if iteration will continue through command list if a particular command fails
	 */
	public boolean getContinueOnFailure();
	
	/**
	 * Issue a begin session, so session-related information to the remote target can
	 * be retained from each {@link #execute(RemoteCommand)} to the next.
	 * 
	 * @throws RemoteExecutorAuthenticationException Provided user/credential are not valid to connect to server.
	 * @throws RemoteExecutorConnectionException Could not connect properly (e.g. problem with hostname/socket connection). 
	 * 
	 */
	public void beginSession() throws RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;
	
	/**
	 * End the session.
	 *
	 */
	public void endSession();
	
	/**
	 * Executes a single remote command. 
	 * 
	 * @param command the remote command to execute on the remote server.
	 *
	 * @return the output of the command.
	 * 
	 * @throws RemoteExecutorConnectionException if there is a problem connecting to / using the remote session
	 * @throws RemoteExecutorInputException if invalid input (e.g. illegal command is issued) is received from user
	 * @throws RemoteExecutorAuthenticationException if the User is not authorized to access the resource
	 * 
	 * @see #execute(RemoteCommand, int, int)
	 */
	public RemoteCommandOutput execute(RemoteCommand command) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;

	/**
	 * Executes a single remote command with a timeout and a specific server partition number.
	 *  
	 * @param command the remote command to execute on the remote server.
	 * @param timeout timeout value for the command
	 * @param serverPartitionNumber the partition number to use on the remote server
	 * 
	 * @return the output of the command.
	 * 
	 * @throws RemoteExecutorInputException if invalid input (e.g. illegal command is issued) is received from user
	 * @throws RemoteExecutorConnectionException if there is a problem connecting to / using the remote session. 
	 * @throws RemoteExecutorAuthenticationException if the User is not authorized to access the resource
	 */
	public RemoteCommandOutput execute(RemoteCommand command, int timeout, int serverPartitionNumber) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;
	
	/**
	 * Executes a group of remote commands within the context of 
	 * the connection opened on {@link #beginSession()}
	 * 
	 * @param commandList a list of commands to be executed on the remote 
	 * machine that the beginSession() call connected to.
	 * 
	 * @return the output of each command issued
	 * 
	 * @throws RemoteExecutorInputException if invalid input (e.g. illegal command is issued) is received from user
	 * @throws RemoteExecutorConnectionException if there is a problem connecting to / using the remote session
	 * @throws RemoteExecutorAuthenticationException if the User is not authorized to access the resource
	 * 
	 */
	public List<RemoteCommandOutput> execute(List<RemoteCommand> commandList) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;

	/**
	 * Executes a group of remote commands within the context of 
	 * the connection opened on {@link #beginSession()}, with a timeout
	 * and a specific server partition number.
	 *  
	 * @param commandList a list of commands to be executed on the remote 
	 * machine that the beginSession() call connected to.
	 * @param timeout timeout value for the commands
	 * @param serverPartitionNumber the partition number to use on the remote server
	 * 
	 * @return the output of each command issued
	 * 
	 * @throws RemoteExecutorInputException if invalid input (e.g. illegal command is issued) is received from user
	 * @throws RemoteExecutorConnectionException if there is a problem connecting to / using the remote session
	 * @throws RemoteExecutorAuthenticationException if the User is not authorized to access the resource
	 * 
	 */
	public List<RemoteCommandOutput> execute(List<RemoteCommand> commandList, int timeout, int serverPartitionNumber) throws RemoteExecutorInputException, RemoteExecutorAuthenticationException, RemoteExecutorConnectionException;
		
	/**
	 * Get the OS type that is being used by the remote session. It will be used
	 * to aid in appropriate command generation (e.g. for the matching OS.)
	 *   
	 *   
	 * @return the OS type.
	 * 
	 */
	public OS_TYPE getRemoteOsType();

	/**
	 * Get the identifier of the current session.
	 * 
	 * @return the session identifier
	 */
	public String getSessionIdentifier();
  
}
