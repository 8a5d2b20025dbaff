package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/*
 * ReplyMsg1939 Purpose - Used to hold the information returned regarding a
 * DBD being requested
 */

public class ReplyMsg1939 extends ReplyMsgObject {
	private String dbdName = "";
	private int parallel = 0;
	private int crcValue = 0;
	private int numSegments = 0;
	private ReplyMsg1939segments replyMsg1939segments;
	/**
	 * Holds ReplyMsg1939segments objects in stream order. The getter returns this list itself, not
	 * a copy.
	 */
	private ArrayList segments = new ArrayList();

	/**
	 * Segments follow the fixed header in the order the count gives. If a read fails, the list
	 * holds only the segments completed so far.
	 */
	public ReplyMsg1939(DataInputStream tempDataIn) {
		try {
			// read dbd name
			dbdName = tempDataIn.readUTF();

			// read parallel
			parallel = tempDataIn.readInt();

			// read crcValue
			crcValue = tempDataIn.readInt();

			// read number of segments
			numSegments = tempDataIn.readInt();

			// A count of zero or less yields an empty list. Segments are read one after another
			// from the same stream, so each one must consume exactly its own fields.
			for (int i = 0; i < numSegments; i++) {
				// read segments back
				replyMsg1939segments = new ReplyMsg1939segments(tempDataIn);
			
				// place each segment into an arraylist
				segments.add(replyMsg1939segments);
			} // end of for loop
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(),e);
		}
	} // end of Constructor

	public String getDbdName() {
		return dbdName;
	} // end of method getDbdName

	public int getParallel() {
		return parallel;
	} // end of method getParallel

	public int getCRCValue() {
		return crcValue;
	} // end of method getCRCValue

	public ArrayList getSegments() {
		return segments;
	} // end of method getSegments
} // end of class ReplyMsg1939
