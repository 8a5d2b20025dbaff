package com.ibm.datatools.cac.cacapi;

public class CXException extends Exception {

	int err =0,type=0;
	String szWarn=null;
	String sMessage=null;
	final static char CXA_WARN='W';
	
	//Class constructor
	public CXException() {
		super();
	}
	public CXException(int errno) {
		type= 0;
		err = errno;
	}

	public CXException(int errno, String message)
	{
		type= 0;
		err = errno;
		sMessage = message;
	}
	
	public CXException(int stmttype, int errcode) {
		super();
		this.type= stmttype;
		this.err = errcode;
	}

	public CXException(String warn)
	{
		szWarn = warn;
	}
		
	public int getErrorCode() {
		return err;
	}

	public int getType()
	{
		return type;
	}

	public int getWarning()
	{
		if(szWarn==null)
			return this.err;
		//checks if character is W
		//then sqlwarn1 has been set
		if(szWarn.charAt(1)==CXA_WARN)
			err=CXErr.CXA_WARN1;
		//checks if character is W
		//then sqlwarn2 has been set
		if(szWarn.charAt(2)==CXA_WARN)
			err=CXErr.CXA_WARN2;			
		//checks if character is W
		//then sqlwarn3 has been set
		if(szWarn.charAt(3)==CXA_WARN)
			err=CXErr.CXA_WARN3;
		//checks if character is W
		//then sqlwarn4 has been set
		if(szWarn.charAt(4)==CXA_WARN)
			err=CXErr.CXA_WARN4;
		
		return err;
	}
	public String getMessage()
	{
		return sMessage;
	}
}
