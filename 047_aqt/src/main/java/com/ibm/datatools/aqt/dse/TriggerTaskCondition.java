/*
 * Lists six comparison conditions, each pairing a localized display label with a fixed command
 * token. getConditionLabels returns the labels in declaration order for a chooser, and getBySqlCmd
 * maps a stored token back to its constant.
 */
package com.ibm.datatools.aqt.dse;

public enum TriggerTaskCondition {
	
	GT(DSEMessages.TASKCONDITION_GT, "GT"),
	GE(DSEMessages.TASKCONDITION_GE, "GE"),
	EQ(DSEMessages.TASKCONDITION_EQ, "EQ"),
	LT(DSEMessages.TASKCONDITION_LT, "LT"),
	LE(DSEMessages.TASKCONDITION_LE, "LE"),
	NE(DSEMessages.TASKCONDITION_NE, "NE");
	
	private final String label;
	private final String sqlCmd;
	
	TriggerTaskCondition(String label, String sqlCmd){
		this.label = label;
		this.sqlCmd = sqlCmd;
	}
	
	public static String[] getConditionLabels(){
		TriggerTaskCondition[] conds = TriggerTaskCondition.values();
		String[] res = new String[conds.length];
		for(int i=0; i<conds.length; i++){
			res[i] = conds[i].getLabel();
		}
		return res;
	}
	
	public String getLabel(){
		return label;
	}
	
	public String getCommand(){
		return sqlCmd;
	}
	
	/**
	 * Linear scan with case-sensitive matching: "GE" gives GE, while "ge", an unknown token or
	 * null gives null.
	 */
	public static TriggerTaskCondition getBySqlCmd(String sqlCmd){
		TriggerTaskCondition res = null;
		for(TriggerTaskCondition cond : TriggerTaskCondition.values()){
			if(cond.sqlCmd.equals(sqlCmd))
				res = cond;
		}
		return res;
	}

}
