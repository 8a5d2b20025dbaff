/*
 * Package-private holder for one DB2 command result: IFI and group codes, excess bytes, return
 * code, message and output lines.
 */
package com.ibm.datatools.dsoe.wtaa.util;

import java.util.ArrayList;

class adminCommandDb2ReturnObj {
	public String command;
	public int commandsExecuted;
	public int ifiReturnCode;
	public int ifiReasonCode;
	public int excessBytes;
	public int groupIFIReasonCode;
	public int groupExcessBytes;
	public int returnCode;
	public String message;
	public ArrayList<String> cmdOutput;
}
