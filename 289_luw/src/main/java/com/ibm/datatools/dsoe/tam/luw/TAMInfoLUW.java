package com.ibm.datatools.dsoe.tam.luw;

import com.ibm.datatools.dsoe.tam.common.TAMDiagMessage;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;

/**
 * This interface represents the table access, index access, view, mqt 
 * fixed list information extracted for a statement
 * @see com.ibm.datatools.dsoe.tam.common.TAMInfoSummary
 */
public interface TAMInfoLUW extends TAMInfo{
	/**
	 * Returns a set of TAM diagnostic messages.
	 * @param type TAM_DIAG_MESSAGE_ERROR, TAM_DIAG_MESSAGE_WARNING or TAM_DIAG_MESSAGE_INFO
	 * @return a set of TAMDiagMessage Please note that the return can be null;
	 * @see com.ibm.datatools.dsoe.tam.common.TAMDiagMessageType
	 */
	public TAMDiagMessage[] getTAMDiagMessages(int type);
}
