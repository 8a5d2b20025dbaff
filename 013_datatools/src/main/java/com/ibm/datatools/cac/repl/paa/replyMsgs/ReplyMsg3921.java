package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Subscription Reply Message
 * This is sent by the publication in response to a ReqSubscribeMsg or ReqModifyMsg message.
 *
 */
public class ReplyMsg3921 extends ReplyMsgObject {
	//Source system identifier from IMSPlex up to 8 chars
	private String srcSysID = "";

	//Collection Id representing the source side
	private int subID = 0;

	// Collection description up to 256 chars
	private String subDesc = "";

	//Subscription type. Valid values are:
	//2=IMS non-pooled
	//3=IMS pooled
	private int subType = 0;

	//PSB Name. Only for subtype=2
	private String psbName = "";

	//Maximum parallel PSBs
	private int maxParallelPSBs = 0;

	//Apply cache capacity (in MB)
	private int applyCacheSize = 0;

	//Apply cache warning value expressed as the percentage of the apply cache in use at which a warning condition will be raised.
	private short applyCacheWarning = 0;

	//Apply cache problem value expressed as the percentage of the apply cache in use at which a problem condition will be raised
	private short applyCacheProblem = 0;

	//Latency warning value in sec
	private short latencyWarning = 0;

	//Latency problem value in sec
	private short latencyProblem = 0;

	/**
	 * The header is srcSysID, subID, subDesc and subType. The rest of the layout depends on
	 * subType.
	 */
	public ReplyMsg3921(DataInputStream tempDataIn) {
		try {
			srcSysID = tempDataIn.readUTF();
			subID = tempDataIn.readInt();
			subDesc = tempDataIn.readUTF();
			subType = tempDataIn.readInt();
			// Type 2 carries a PSB name before the shared block. Type 3 has the same block without
			// it. Keep the two blocks in the same field order.
			if (subType==2) {
				psbName = tempDataIn.readUTF();
				maxParallelPSBs = tempDataIn.readInt();
				applyCacheSize = tempDataIn.readInt();
				applyCacheWarning = tempDataIn.readShort();
				applyCacheProblem = tempDataIn.readShort();
				latencyWarning = tempDataIn.readShort();
				latencyProblem = tempDataIn.readShort();
			} else if (subType==3) {
				maxParallelPSBs = tempDataIn.readInt();
				applyCacheSize = tempDataIn.readInt();
				applyCacheWarning = tempDataIn.readShort();
				applyCacheProblem = tempDataIn.readShort();
				latencyWarning = tempDataIn.readShort();
				latencyProblem = tempDataIn.readShort();
			}
		} catch (IOException e) {
			// On failure, fields read before the error keep their parsed values and the rest stay
			// at defaults.
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	}
	
	public String getSubDesc() {
		return subDesc;
	}
	
	public String getSrcSysID() {
		return srcSysID;
	}
	
	public int getSubID() {
		return subID;
	}
	
	/**
	 * Subscription type. Valid values are:
	 *	2=IMS non-pooled
	 *	3=IMS pooled
	 * @return
	 */
	public int getSubType() {
		return subType;
	}

	/**
	 * PSB Name. Only for subtype=2
	 * @return
	 */
	public String getPsbName() {
		return psbName;
	}

	/**
	 * Maximum parallel PSBs
	 * @return
	 */
	public int getMaxParallelPSBs() {
		return maxParallelPSBs;
	}

	public int getApplyCacheSize() {
		return applyCacheSize;
	}

	/**
	 * Apply cache warning value expressed as the percentage of the apply cache in use at which a warning condition will be raised.
	 */
	public short getApplyCacheWarning() {
		return applyCacheWarning;
	}

	/**
	 * Apply cache problem value expressed as the percentage of the apply cache in use at which a problem condition will be raised
	 */
	public short getApplyCacheProblem() {
		return applyCacheProblem;
	}

	/**
	 * Latency warning value in sec
	 */
	public short getLatencyWarning() {
		return latencyWarning;
	}

	/**
	 * Latency problem value in sec
	 */
	public short getLatencyProblem() {
		return latencyProblem;
	}
}
