package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * ReplyMsg1941 Purpose - Used to hold the information returned regarding a
 * based VSAM dsn being requested
 */

public class ReplyMsg1941 extends ReplyMsgObject 
{
	private String dsnName = "";
	private int dsnType;
	private int maxRecordLength;
	private short keyLength;
	private short keyOffset;
	private int parallel;
	private int crcValue;
	private int augmented;
	private String logStreamId;

	/**
	 * The sender must write these fields in exactly this order. A failed read leaves the later
	 * fields at zero, or logStreamId null, rather than the empty values the no-argument
	 * constructor gives.
	 */
	public ReplyMsg1941(DataInputStream tempDataIn) 
	{
		try 
		{
			// read fileDSN name
			dsnName = tempDataIn.readUTF();

			// read dsnType
			dsnType = tempDataIn.readInt();

			// read maxRecordLength
			maxRecordLength = tempDataIn.readInt();

			// read keyLength
			keyLength = tempDataIn.readShort();

			// read keyOffset
			keyOffset = tempDataIn.readShort();

			// read parallel
			parallel = tempDataIn.readInt();

			// read crcValue
			crcValue = tempDataIn.readInt();

			// read augmented
			augmented = tempDataIn.readInt();

			// read logStreamID
			logStreamId = tempDataIn.readUTF();
		} // end of try
		catch (IOException e) 
		{
			LogUtils.getInstance().writeTrace(e.getMessage(),e);
		} // end of catch
	} // end of Constructor

	/**
	 * Builds an empty placeholder with zeroed numbers and empty strings, without touching any
	 * stream.
	 */
	public ReplyMsg1941() 
	{
		// reset values
		dsnName = "";
		dsnType = 0;
		maxRecordLength = 0;
		keyLength = 0;
		keyOffset = 0;
		parallel = 0;
		crcValue = 0;
		augmented = 0;
		logStreamId = "";
	} // end of no arguments Constructor

	public String getDsnName() 
	{
		return dsnName;
	} // end of method getDsnName

	public int getDsnType() 
	{
		return dsnType;
	} // end of method getDsnType

	public int getMaxRecordLength() 
	{
		return maxRecordLength;
	} // end of method getMaxRecordLength

	public short getKeyLength() 
	{
		return keyLength;
	} // end of method getKeyLength

	public short getKeyOffset() 
	{
		return keyOffset;
	} // end of method getKeyOffset

	public int getParallel() 
	{
		return parallel;
	} // end of method getParallel

	public int getCRCValue() 
	{
		return crcValue;
	} // end of method getCRCValue

	public int getAugmented() 
	{
		return augmented;
	} // end of method getAugmented

	public String getLogStreamId() 
	{
		return logStreamId;
	} // end of method getLogStreamId
} // end of class ReplyMsg1941
