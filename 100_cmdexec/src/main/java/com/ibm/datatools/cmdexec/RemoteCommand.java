package com.ibm.datatools.cmdexec;

/**
 * This class encapsulates command definition to be passed on to the 
 * RemoteExecutor interface.  Type of commands available are:
 *     SYS_CMD:  System command, such as Bash shell, Windows command prompt.
 *     DB2_CLP_CMD:  Commands passed to the DB2 to be executed within CLP.
 *     DB2_UTILITY_CMD: Commands passed to the DB2 to be executed as DB2 utilities.
 */
public class RemoteCommand {
	
	// Command type enumeration to define the type of command (system or DB2 related)
	public enum Type {
		/**
		 * The command type selects the default return-code limits applied in the constructor.
		 */
		SYS_CMD,			// System command
		DB2_CLP_CMD,   		// DB2 CLP Command
		DB2_UTILITY_CMD		// DB2 Utility Command
	}
	
	// Command string
    private String cmdString;
    
    // Command type
    private Type cmdType;
    
    // Maximum return code to consider as success
    private int maxSuccessRc;
    
    // Maximum return code to consider as warning
    private int maxWarningRc;
    
    /**
     * For DB2_CLP_CMD by default, return code 0 or 1 counts as success and 2 counts as a warning.
     */
    private static final int DB2_CLP_MAX_SUCCESS_CD = 1;
    private static final int DB2_CLP_MAX_WARNING_CD = 2;
    /**
     * For every other type by default, only 0 counts as success and no warning range exists.
     */
    private static final int OS_CMD_MAX_SUCCESS_CD = 0;
    private static final int OS_CMD_MAX_WARNING_CD = 0;
	
	/**
	 * Creates a RemoteCommand instance.
	 * 
	 * @param cmd		Command to be executed 
	 * @param cmdType	Command type
	 * @param maxRcList	Maximum return code to consider as success and warning 
	 * 					if command type is DB2_CLP_CMD. Default to 1 and 2 respectively.
	 * 					Maximum return code to consider as success and warning 
	 * 					if command type is SYS_CMD. Default to 0
	 */
    public RemoteCommand(String cmd, Type cmdType, int... maxRcList) {
        // A null command becomes an empty string, and surrounding whitespace is trimmed.
        this.cmdString = (cmd != null) ? cmd.trim() : ""; //$NON-NLS-1$
        this.cmdType = cmdType;
        
        // One value sets only the success limit and leaves the warning limit at its type default;
        // for example, (cmd, DB2_CLP_CMD, 0) gives success 0 and warning 2. Values after the
        // second are ignored.
        if (maxRcList.length > 0) {
        	// Caller specifies the max success and/or warning return code to use
        	this.maxSuccessRc = maxRcList[0];
        	// The limits are not checked against each other, so a warning limit below the success
        	// limit yields no warning range.
        	if (maxRcList.length > 1) {
        		// Caller also specifies the max warning return code
        		this.maxWarningRc = maxRcList[1];
        	} else {
        		// No max warning return code specified, so use defaults
        		maxWarningRc =  (cmdType == Type.DB2_CLP_CMD) 
        				? DB2_CLP_MAX_WARNING_CD 
        				: OS_CMD_MAX_WARNING_CD; 
        	}
        }
        else {
        	// No max return code specified, so apply defaults
        	if (cmdType == Type.DB2_CLP_CMD) {
        		this.maxSuccessRc = DB2_CLP_MAX_SUCCESS_CD;
        		this.maxWarningRc = DB2_CLP_MAX_WARNING_CD;
        	} else {
        		this.maxSuccessRc = OS_CMD_MAX_SUCCESS_CD;
        		this.maxWarningRc = OS_CMD_MAX_WARNING_CD;
        	}
        }
    }
    
    /**
     * Returns the command string.
     * 
     * @return the cmdString
     */
    public String getCommandString() {
        return cmdString;
    }
    
    
    /**
     * Returns the command type.
     * 
     * @return the cmdType
     */
    public Type getCommandType() {
        return cmdType;
    }
    
    
    /**
     * Returns the maximum success return code
     * 
     * @return the maxSuccessRc
     */
    public int getMaxSuccessRc() {
        return maxSuccessRc;
    }
	
    /**
     * Returns the maximum warning return code
     * 
     * @return the maxWarningRc
     */
    public int getMaxWarningRc() {
        return maxWarningRc;
    }    
    
    /**
     * Returns a string representation this object.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString())
          .append(" - Command: ") 
          .append(cmdString) 
          .append(", Type="); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append(cmdType)
          .append(", successRc=") 
          .append(maxSuccessRc) 
          .append(", warningRc=") 
          .append(maxWarningRc); //$NON-NLS-1$
   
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
