package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * ReplyMsg2917 Purpose - Used to hold the ROID, object type, DBMS type,
 * description and RORM name
 */

public class ReplyMsg2917 extends ReplyMsgObject 
{
	private int ROID = 0;
	private int objType = 0;
	private int DBMS = 0;
	private String desc = "";
	private String RORMName = "";
	private int logicalGroup = 0;
	private int parallelAllowed = 0;

	/**
	 * The logical group and parallel flag are present only when the DBMS type is 2. Reading them
	 * for any other type would shift every field that follows in the stream.
	 */
	public ReplyMsg2917(DataInputStream tempDataIn) 
	{
		try 
		{
			// read ROID
			ROID = tempDataIn.readInt();

			// read objType
			objType = tempDataIn.readInt();

			// read DBMS Type
			DBMS = tempDataIn.readInt();

			// read desc
			desc = tempDataIn.readUTF();

			// read RORMName
			RORMName = tempDataIn.readUTF();

			// read the following only if the DBMS type is 2
			if (DBMS == 2) 
			{
				// read logicalGroup
				logicalGroup = tempDataIn.readInt();

				// read parallelAllowed
				parallelAllowed = tempDataIn.readInt();
			} 
		} 
		catch (IOException e) 
		{
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	} // end of Constructor

	public int getROID() 
	{
		return ROID;
	} // end of method getROID

	public int getObjType() 
	{
		return objType;
	} // end of method getObjType

	public int getDBMS() 
	{
		return DBMS;
	} // end of method getDBMS

	/**
	 * DBMSType.get decides what an unknown code returns.
	 */
	public DBMSType getDBMSType()
	{
		return DBMSType.get(DBMS);
	} // end of method getDBMSType
	
	public String getDesc() 
	{
		return desc;
	} // end of method getDesc

	public String getRORMName() 
	{
		return RORMName;
	} // end of method getRORMName

	public int getLogicalGroup() 
	{
		return logicalGroup;
	} // end of method getLogicalGroup

	public boolean isParallelAllowed() 
	{
		if (parallelAllowed == 1)
			return true;
		return false;
	} // end of method isParallelAllowed
} // end of class ReplyMsg2917
