package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

public class ReplyMsg1939segments extends ReplyMsgObject {
	private boolean allSegmentsValid = true;
	private String segmentName = "";
	private String segmentParent = "";
	private String reasonNotValid = "";
	private int augmented = 0;
	private String segmentInfo = "";

	/**
	 * The field order must match the sender: name, parent, augmented, info, then reason.
	 */
	public ReplyMsg1939segments(DataInputStream tempDataIn) {
		try {
			// read in the segment name
			segmentName = tempDataIn.readUTF();

			// read in the segment's parent
			segmentParent = tempDataIn.readUTF();

			// read in augmented
			augmented = tempDataIn.readInt();

			// read in segment info
			segmentInfo = tempDataIn.readUTF();

			// read in if valid or not
			reasonNotValid = tempDataIn.readUTF();
			// A reason that is only blanks still counts as valid; any other text marks the segment
			// not valid.
			if (reasonNotValid.trim().length() > 0)
				allSegmentsValid = false;
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
			allSegmentsValid = false;
		}
	} // end of Constructor

	public boolean isAllSegmentsValid() {
		return allSegmentsValid;
	} // end of method isAllSegmentsValid

	public String getSegmentName() {
		return segmentName;
	} // end of method getSegmentName

	public String getSegmentParent() {
		return segmentParent;
	} // end of method getSegmentParent

	public int getAugmented() {
		return augmented;
	} // end of method getAugmented

	public String getSegmentInfo() {
		return segmentInfo;
	} // end of method getSegmentInfo

	public String getReasonNotValid() {
		return reasonNotValid;
	} // end of method getReasonNotValid
} // end of class ReplyMsg1939segments
