package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * This class contains the objects for a single database and subscription 
 * in the reply to request message 1919
 */

public class ReplyMsg1919 extends ReplyMsgObject{
	public static int OBJ_TYPE_DBD = 0;
	public static int NOT_VALID = 0;
	public static int VALID = 1;
	public static int UNKNOWN = 2;

	private int objType = 0;
	private String dbdName = "";
	private String dsnName = "";
	private int logicalGroup = 0;
	private int valid = 0;
	private int parallelAllowed = 0;

	public ReplyMsg1919(DataInputStream tempDataIn, int objType){
		this.objType = objType;
		if (objType == 0)
		{
			try {
				dbdName = tempDataIn.readUTF();
				logicalGroup = tempDataIn.readInt();
				valid = tempDataIn.readInt();
				parallelAllowed = tempDataIn.readInt();
			} // try
		    // report exception and continue
			catch (IOException e){
		        LogUtils.getInstance().writeTrace(e.getMessage(), e);        	
			}
		}
		else if (objType == 2)
		{
			try {
				dsnName = tempDataIn.readUTF();
			} // try
		    // report exception
			catch (IOException e){
		        LogUtils.getInstance().writeTrace(e.getMessage(), e);        	
			}
		}
	}
	
	//Returns the object type of this entry, either DBD or Literal DBDName
	public int getObjType(){
		return objType;
	}
	
	//Returns the DBD name of this entry.
	public String getDbdName(){
		return dbdName;
	}
	
	//Returns the DSN name or the unknown token passed in.  
	public String getDsnName(){
		return dsnName;
	}
	
	//Returns the logical group ID.
	public int getLogicalGroup(){
		return logicalGroup;
	}

	public boolean isInLogicalGroup(){
		return ((logicalGroup != 0) ? true : false);
	}

	//Returns the "valid to capture" value.
	public int getValid(){
		return valid;
	}
	
	//Returns true if the DBD is valid to capture.
	public boolean isValid(){
		return (valid == 1) ;
	}
	
	//Returns true if the DBD is not valid to capture.
	public boolean isInvalid(){
		return (valid == 0);
	}
		
	//Returns true if the DBD is unknown, the caller is free to decide.
	public boolean isUnknown(){
		return (valid == 2);
	}
	
	//Returns true if the DBD is compatible with capture in a parallel active capture.  
	public boolean isParallelAllowed(){
		return (parallelAllowed == 1);
	}
}
