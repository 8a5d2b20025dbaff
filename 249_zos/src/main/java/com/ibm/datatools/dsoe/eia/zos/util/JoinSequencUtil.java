package com.ibm.datatools.dsoe.eia.zos.util;

import com.ibm.datatools.dsoe.parse.zos.TabRef;

import java.util.HashMap;

/**
 * Util to help retrieve the join sequence.
 */
public class JoinSequencUtil {
	private static final String className = JoinSequencUtil.class.getName();

	/**
	 * Get the maximum join sequence number of the given table references.
	 * 
	 * @param qBlockNo
	 * @param tabRefs
	 * @param tabRefLocInJoinSeq
	 * @return
	 */
	public static int getJoinSeqNo(int qBlockNo, TabRef[] tabRefs, HashMap<String,String> tabRefLocInJoinSeq){
		String methodName = "getJoinSeqNo(int qBlockNo, TabRef[] tabRefs, HashMap<String,String> tabRefLocInJoinSeq)";
		// -1 is returned for missing inputs and also when no table is in the sequence.
		if (tabRefs==null || tabRefLocInJoinSeq == null) {
			return -1;
		}

		int retValue = -1;
		for (int i=0; i<tabRefs.length; i++) {
			// The key has the form "qBlockNo.TNO", e.g. "2.3", and the value is a decimal
			// position.
			String tempStr = tabRefLocInJoinSeq.get(qBlockNo + "." + tabRefs[i].getTNO());
			if (tempStr == null) {
				if (EIALogTracer.isTraceEnabled()){
					EIALogTracer.traceOnly(className, methodName, "ERROR: " + qBlockNo + "." + tabRefs[i].getTNO() + "NOT in the join sequence.");
				}
				// A missing table makes the result -1, whatever the order of the tables.
				return -1;
			} else{
				// A non-numeric value throws NumberFormatException.
				if (Integer.parseInt(tempStr) > retValue) {
					retValue = Integer.parseInt(tempStr);
				}
			} 
		}
		return retValue;
	}
}
