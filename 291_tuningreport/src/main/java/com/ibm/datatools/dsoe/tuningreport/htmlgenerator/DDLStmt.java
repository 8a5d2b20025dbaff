/*
 * Holds one DDL statement's text with an advice number and a statement number, all set once by the
 * three-argument constructor and then only read through getters; each constructor just wraps that
 * in trace entry and exit calls.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class DDLStmt {
	
	private int adviceNum;
	private int stmtNum;
	private String ddltext;
	public static final int numOfAttr = 3;
	
    private static final String className = DDLStmt.class.getName();
	
	/**
	 * Leaves adviceNum and stmtNum at 0 and ddltext null.
	 */
	public DDLStmt(){
		if(Tracer.isEnabled())
		   Tracer.entry(29, className, "DDLStmt", ""); 
		
		if(Tracer.isEnabled())
		   Tracer.exit(29, className, "DDLStmt", ""); 
	}
	
	public DDLStmt(int adviceNum, int stmtNum, String ddltext){
		if(Tracer.isEnabled())
		   Tracer.entry(29, className, "DDLStmt","adviceNum=" + adviceNum + "; stmtNum=" + stmtNum + "; ddltext=" + ddltext); 
		
		this.adviceNum = adviceNum;
		this.stmtNum = stmtNum;
		this.ddltext = ddltext;
		
		if(Tracer.isEnabled())
		   Tracer.exit(29, className, "DDLStmt", ""); 
	}
	
	public int getAdviceNum() {
		return adviceNum;
	}
	
	public int getStmtNum() {
		return stmtNum;
	}
	
	public String getDdltext() {
		return ddltext;
	}
	
}
