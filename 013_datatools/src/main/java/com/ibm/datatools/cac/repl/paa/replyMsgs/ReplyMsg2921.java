package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Collection Description Message
 * This is sent by the IBM InfoSphere Data Replication for IMS Change Data Capture event publisher in response
 * to an Open Collection Q&A message
 *
 */
public class ReplyMsg2921 extends ReplyMsgObject {
	//Collection name up to 128 chars
	private String subName = "";
	//Collection description up to 256 chars
	private String subDesc = "";
	//Source system identifier from IMSPlex up to 8 chars
	private String srcSysID = "";
	//The PLEX ID of an IMS plex system which is trying to join as an active-active participant. This only applies to
	//start/stop latency messages
	private String pendingSrcSysID = "";
	//Description of the system trying to join as an active-active participant
	private String pendingSrcSysDescr = "";
	//Target URL assigned to the collection.
	private String tgtURL = "";
	//CAPTURE persistence setting
	//0 = singleton
	//1 = persistence
	private int persistFlag = 0;
	//Subscription ID
	private int subID = 0;
	//The capture cache capacity (in MB)
	private int capCacheSize = 0;
	// The capture warning value expressed as the percentage of the capture cache in use at which a warning condition
	//will be raised
	private short capCacheWarning = 0;
	//The capture cache problem value expressed as the percentage of the capture cache in use at which a problem
	//will be raised that should result in the publication terminating the connection
	private short capCacheProblem = 0;
	//Subscription type
	private int subType = 0;

	/**
	 * Fields are read in wire order, so the sequence of reads must match the sender's layout
	 * exactly. Moving one read shifts every later field.
	 */
	public ReplyMsg2921(DataInputStream tempDataIn) throws IOException {
		try {
			// readUTF expects a two-byte length prefix followed by modified UTF-8. An empty string
			// arrives as a length of zero.
			subName = tempDataIn.readUTF();
			subDesc = tempDataIn.readUTF();
			srcSysID = tempDataIn.readUTF();
			pendingSrcSysID = tempDataIn.readUTF();
			pendingSrcSysDescr = tempDataIn.readUTF();
			tgtURL = tempDataIn.readUTF();
			// subID is declared before capCacheSize, but on the wire it comes after both cache
			// thresholds. Keep the read order, not the declaration order.
			persistFlag = tempDataIn.readInt();
			capCacheSize = tempDataIn.readInt();
			capCacheWarning = tempDataIn.readShort();
			capCacheProblem = tempDataIn.readShort();
			subID = tempDataIn.readInt();
			subType = tempDataIn.readInt();
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
			throw e;
		}
	}

	public String getSubName() {
		return subName;
	}

	public String getSubDesc() {
		return subDesc;
	}

	public String getSrcSysID() {
		return srcSysID;
	}

	public String getPendingSrcSysID() {
		return pendingSrcSysID;
	}

	public String getPendingSrcSysDescr() {
		return pendingSrcSysDescr;
	}

	public String getTgtURL() {
		return tgtURL;
	}

	public int getPersistFlag() {
		return persistFlag;
	}
	
	public PersistType getPersistType () {
		// The mapping from the raw flag to PersistType is left to PersistType.get. The field
		// comment gives 0 as singleton and 1 as persistence.
		return PersistType.get(persistFlag);
	}

	public int getCapCacheSize() {
		return capCacheSize;
	}

	public int getSubID() {
		return subID;
	}

	public int getSubType() {
		return subType;
	}

	/**
	 * Returns the capture warning value expressed as the percentage of the capture cache in use at which a warning condition
	 * will be raised
	 * @return
	 */
	public short getCapCacheWarning() {
		return capCacheWarning;
	}

	/**
	 * Returns the capture problem value expressed as the percentage of the capture cache in use at which a problem
	 * will be raised that will result in the publication terminating the connection
	 * @return
	 */
	public short getCapCacheProblem() {
		return capCacheProblem;
	}

}
