package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * ReplyMsg1010 Purpose - This is received in response to a request
 * message to get the supported feature list
 */

public class ReplyMsg1010 extends ReplyMsgObject {
	private boolean imsSourceSupported = false;
	private boolean imsTargetSupported = false;
	private boolean cdcIMSSourceSupported = false;
	private boolean vsamSourceSupported = false;
	private boolean vsamTargetSupported = false;
	private boolean cdcVSAMSourceSupported = false;

	/**
	 * Each feature is sent as a length, an integer id and a UTF value. An IOException partway
	 * through leaves the remaining flags false, and the error is only traced.
	 */
	public ReplyMsg1010(DataInputStream in) {
		try {
			// read in the number of feature objects to follow
			int cnt = in.readInt();
			// A count of zero or less reads nothing, and every feature stays unsupported.
			for (int i = 0; i < cnt; i++) {
				// skip the length of the object
				in.readInt();

				// read in the feature id
				int feature = in.readInt();

				// read in the grouping of bytes which is the value of the feature and if it is supported or not.
				String featureStr = in.readUTF();
				// Only the exact text "1" means supported; "true", "Y" or an empty value all count
				// as not supported.
				boolean features = false;
				if (featureStr.equalsIgnoreCase("1"))
					features = true;
				
				// Unknown feature ids are read and ignored. If an id repeats, the last value read
				// wins.
				switch (feature) {
				case 1:
					imsSourceSupported = features;
					break; // IMS Source --> CDC IMS Source
				case 2:
					imsTargetSupported = features;
					break; // IMS Target --> CDC IMS (flat file)
				case 3:
					cdcIMSSourceSupported = features;
					break; // CDC IMS Source
				case 4:
					vsamSourceSupported = features;
					break; // VSAM Source --> CDC VSAM Source
				case 5:
					vsamTargetSupported = features;
					break; // VSAM Target --> CDC VSAM (flat file)
				case 6:
					cdcVSAMSourceSupported = features;
					break; // CDC VSAM Source
				} // end of switch
			} // end of for loop
		} // end of try
		catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	} // end of constructor

	// method to return if IMS Source Supported
	public boolean getIMSSourceSupported() {
		return imsSourceSupported;
	} // end of method getIMSSourceSupported

	// method to return if IMS Target Supported
	public boolean getIMSTargetSupported() {
		return imsTargetSupported;
	} // end of method getIMSTargetSupported

	// method to return if CDC IMS Source Supported
	public boolean getCDCIMSSourceSupported() {
		return cdcIMSSourceSupported;
	} // end of method getCDCIMSSourceSupported

	// method to return if VSAM Source Supported
	public boolean getVSAMSourceSupported() {
		return vsamSourceSupported;
	} // end of method getVSAMSourceSupported

	// method to return if VSAM Target Supported
	public boolean getVSAMTargetSupported() {
		return vsamTargetSupported;
	} // end of method getVSAMTargetSupported

	// method to return if CDC VSAM Source Supported
	public boolean getCDCVSAMSourceSupported() {
		return cdcVSAMSourceSupported;
	} // end of method getCDCVSAMSourceSupported
} // end of class ReplyMsg1010
