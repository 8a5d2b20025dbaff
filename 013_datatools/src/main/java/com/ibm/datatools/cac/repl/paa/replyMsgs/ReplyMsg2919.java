package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * ReplyMsg2919 Purpose - Used to hold subscription member info values
 */

public class ReplyMsg2919 extends ReplyMsgObject {
	private int subID = 0;
	private int ROID = 0;
	private int RMID = 0;
	private int state = 0;
	private char updMethod;
	private int describeReq = 0;
	private String refreshSrt = "";
	private String refreshEnd = "";
	private String capturePoint = "";
	private int objType = 0;
	private int beforeImage = 0;

	/**
	 * The update method comes as one byte, read before the state even though the fields are
	 * declared in a different order.
	 */
	public ReplyMsg2919(DataInputStream tempDataIn) {
		try {
			// read the subID
			subID = tempDataIn.readInt();

			// read the ROID
			ROID = tempDataIn.readInt();

			// read the RMID
			RMID = tempDataIn.readInt();

			// read the update method
			updMethod = (char) tempDataIn.readByte();

			// read the state
			state = tempDataIn.readInt();

			// read the describeReq
			describeReq = tempDataIn.readInt();

			// read the refreshSrt date and time
			refreshSrt = tempDataIn.readUTF() + " " + tempDataIn.readUTF();

			// read the refreshEnd date and time
			refreshEnd = tempDataIn.readUTF() + " " + tempDataIn.readUTF();

			// read the capturePoint
			capturePoint = tempDataIn.readUTF();
			// A capture point starting with 1900 stands for none and is stored as an empty string.
			if (capturePoint.startsWith("1900")) capturePoint = "";

			// read the objType
			objType = tempDataIn.readInt();

			// The before image is read only for object types 0 and 2. For any other type it stays
			// 0 and is not present in the stream.
			if (objType == 2 || objType == 0)
				beforeImage = tempDataIn.readInt();
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	} // end of Constructor

	public int getSubID() 
	{
		return subID;
	} // end of method getSubID

	public int getROID() 
	{
		return ROID;
	} // end of method getROID

	public int getRMID() 
	{
		return RMID;
	} // end of method getRMID

	public int getState() 
	{
		return state;
	} // end of method getState

	public StateType getStateType()
	{
		return StateType.get(state);
	} // end of method getStateType
	
	public char getUpdMethod() 
	{
		return updMethod;
	} // end of method getUpdMethod

	public int getDescribeReq() 
	{
		return describeReq;
	} // end of method getDescribeReq

	public boolean isDescribeReq() 
	{
		if (describeReq == 1)
			return true;
		return false;
	} // end of method isDescribeReq

	public String getRefreshSrt() 
	{
		return refreshSrt;
	} // end of method getRefreshSrt

	public String getRefreshEnd() 
	{
		return refreshEnd;
	} // end of method getRefreshEnd

	public String getCapturePoint() 
	{
		return capturePoint;
	} // end of method getCapturePoint

	public int getObjType() 
	{
		return objType;
	} // end of method getObjType

	public int getBeforeImage() 
	{
		return beforeImage;
	} // end of method getBeforeImage

	public BeforeImageType getBeforeImageType() 
	{
		return BeforeImageType.get(beforeImage);
	} // end of method getBeforeImageType
} // end of class ReplyMsg2919
