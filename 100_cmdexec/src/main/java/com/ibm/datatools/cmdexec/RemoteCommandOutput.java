package com.ibm.datatools.cmdexec;

/**
 * This class encapsulates the command output returned from one command
 * execution.  It contains the command itself, its return code, and the 
 * the command output.
 */
public class RemoteCommandOutput {

	/**
	 * The protected no-argument constructor leaves command null, so isSuccessful, hasWarning and
	 * toString throw NullPointerException on such an instance.
	 */
	private RemoteCommand command	= null;
	private int outputRc			= 0;  
	private String stdOut			= null;
	private String stdErr			= null;
	private boolean timeoutExpired	= false;
	
	/**
	 * Creates an empty RemoteCommandOutput instance.
	 */
	protected RemoteCommandOutput() {
		super();
	}
	
	/**
	 * Creates a RemoteCommandOutput instance.
	 * 
	 * @param command	A RemoteCommand instance.
	 * @param outputRc	Return code of running the command
	 * @param stdOut	Output of the command
	 * @param stdErr	Error output of the command
	 * @param timeoutExpired	True when the command times out
	 */
	public RemoteCommandOutput(RemoteCommand command, int outputRc, String stdOut, 
								String stdErr, boolean timeoutExpired) {
		this.command = command;
		this.outputRc = outputRc;
		this.stdOut = stdOut;
		this.stdErr = stdErr;
		this.timeoutExpired = timeoutExpired;
	}
	
	
	/** returns the remote command that generated this output.
	 * 
	 * @return a remote command
	 */
	public RemoteCommand getRemoteCommand() {
		return command;
	}
	
	/**
	 * Returns the return code from command execution. 
	 * 
	 * @return an integer return code
	 */
	public int getReturnCode() {
		return outputRc;
	}
	
	/**
	 * Returns the command output.
	 * 
	 * @return a string that represents the command output
	 */
	public String getStdOut() {
		return stdOut;
	}
	
	/**
	 * Returns the error output from command execution.
	 * 
	 * @return a string that represents the error output from a command execution
	 */
	public String getStdErr() {
		return stdErr;
	}
	
	/**
	 * Returns a boolean flag indicating whether the command 
	 * execution time up.
	 * 
	 * @return true (the command execution time is up), or
	 * 		   false (the command execution time is still within the timeout period)
	 */
	public boolean isTimeoutExpired() {
		return timeoutExpired;
	}
	
	
	/**
	 * Return true if the output return code is within the command's 
	 * specified successful return code.  Otherwise, return false.
	 * 
	 * @return true - command execution return code is within the command's success return code
	 * 		   false - command execution return code is not within the command's success return code
	 */
	public boolean isSuccessful() {
		// A negative return code is never a success, whatever the limits.
		if (outputRc > command.getMaxSuccessRc() || outputRc < 0) 
			return false;
		else
			return true;
	}
	
	/**
	 * Return true if the output return code is within the command's 
	 * specified warning return code but not a successful return code.  
	 * Otherwise, return false.
	 * 
	 * @return true - command execution return code is within the command's warning return code but
	 * 					not successful return code
	 * 		   false - command execution return code is not within the command's warning return code 
	 *           or is a successful return code
	 */
	public boolean hasWarning() {
		// A warning is a code strictly above the success limit and at or below the warning limit.
		// For example, with limits 1 and 2, only code 2 is a warning. Negative codes are never
		// warnings, because they cannot exceed a limit of zero or more.
		if (outputRc > command.getMaxSuccessRc() 
				&& outputRc <= command.getMaxWarningRc())
			return true;
		else
			return false;
	}
	
    /**
     * Returns a string representation this object.
     */
    @Override
    public String toString() {
        // Output text is trimmed here for display only; the stored fields are left unchanged.
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString())
          .append(" - Command: ")  //$NON-NLS-1$	
          .append(command.getCommandString())
          .append(", RC=") //$NON-NLS-1$  
          .append(outputRc)
          .append(", StdOut=") //$NON-NLS-1$ 
          .append((stdOut != null) ? stdOut.trim() : "null")
          .append(", StdErr=") //$NON-NLS-1$ 
          .append((stdErr != null) ? stdErr.trim() : "null"); //$NON-NLS-1$ 
        return sb.toString();
    }
    
	/**
	 * @return copyright notice
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00ef\u00bf\u00bd " + //$NON-NLS-1$
			"Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government " + //$NON-NLS-1$
			"Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
			"by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
