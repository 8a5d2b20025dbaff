/*
 * Extends the common statement contract with access to the statement's diagnostic messages.
 */
package com.ibm.datatools.dsoe.tam.luw;

import com.ibm.datatools.dsoe.tam.common.TAMDiagMessage;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;

public interface TAMStatementLUW extends TAMStatement{



	public abstract TAMDiagMessage[] getTAMDiagnosticMsgs();
	
}
