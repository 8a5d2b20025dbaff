/*
 * Builds a Get Control Information reply by reading fields from a DataInputStream in one pass in
 * the constructor. It reads mean time, heartbeat time and a threshold set count, then three
 * threshold blocks, each of five ints followed by a UTF name. The getters only return what the
 * constructor stored. If the count check fails or a read fails, the constructor writes a trace and
 * returns without throwing. Thresholds not yet created stay null, so callers must check for null.
 */
package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Get Control Information Message
 * This is sent by the publication in response to a Get Control Information message.
 *
 */
public class ReplyMsg2961 extends ReplyMsgObject {
	/**
	 * Expected set count; the constructor compares the count read from the stream with it before
	 * reading any threshold block.
	 */
	public static final int NUMBER_OF_THRESHOLD_SETS = 3;

	//Collection mean time (in msec) for latency calculations.
	private int meanTime = 0;

	//Heartbeat time (in sec)
	private int heartBeatTime = 0;

	//Number of latency threshold sets. Anything other than 3 is rejected.
	private int numberOfThresholdSets = 0;

	//latency threshold
	private LatencyThreshold activeStandbyLatencyThreshold = null;

	//latency threshold
	private LatencyThreshold activeQueryLatencyThreshold1 = null;

	//latency threshold
	private LatencyThreshold activeQueryLatencyThreshold2 = null;

	public ReplyMsg2961 (DataInputStream tempDataIn) {
		try {
			meanTime = tempDataIn.readInt();
			heartBeatTime = tempDataIn.readInt();
			numberOfThresholdSets = tempDataIn.readInt();
			// On a count mismatch all three thresholds stay null, while meanTime, heartBeatTime
			// and the wrong count (for example 2) stay readable through their getters.
			if (numberOfThresholdSets!=NUMBER_OF_THRESHOLD_SETS) {
				LogUtils.getInstance().writeTrace("Invalid number of threshold sets encountered in Msg2961", null);
				return;
			}
			// The blocks are read by position only, so their order and the field order inside each
			// block (max, critical, constrained, reset, discrete, name) must match the sender
			// exactly.
			activeStandbyLatencyThreshold = CACServerFactory.eINSTANCE.createLatencyThreshold();
			activeStandbyLatencyThreshold.setMaxTime(tempDataIn.readInt());
			activeStandbyLatencyThreshold.setCriticalTime(tempDataIn.readInt());
			activeStandbyLatencyThreshold.setConstrainedTime(tempDataIn.readInt());
			activeStandbyLatencyThreshold.setResetTime(tempDataIn.readInt());
			activeStandbyLatencyThreshold.setDiscreteTime(tempDataIn.readInt());
			activeStandbyLatencyThreshold.setThresholdSetName(tempDataIn.readUTF());
			activeQueryLatencyThreshold1 = CACServerFactory.eINSTANCE.createLatencyThreshold();
			activeQueryLatencyThreshold1.setMaxTime(tempDataIn.readInt());
			activeQueryLatencyThreshold1.setCriticalTime(tempDataIn.readInt());
			activeQueryLatencyThreshold1.setConstrainedTime(tempDataIn.readInt());
			activeQueryLatencyThreshold1.setResetTime(tempDataIn.readInt());
			activeQueryLatencyThreshold1.setDiscreteTime(tempDataIn.readInt());
			activeQueryLatencyThreshold1.setThresholdSetName(tempDataIn.readUTF());
			activeQueryLatencyThreshold2 = CACServerFactory.eINSTANCE.createLatencyThreshold();
			activeQueryLatencyThreshold2.setMaxTime(tempDataIn.readInt());
			activeQueryLatencyThreshold2.setCriticalTime(tempDataIn.readInt());
			activeQueryLatencyThreshold2.setConstrainedTime(tempDataIn.readInt());
			activeQueryLatencyThreshold2.setResetTime(tempDataIn.readInt());
			activeQueryLatencyThreshold2.setDiscreteTime(tempDataIn.readInt());
			activeQueryLatencyThreshold2.setThresholdSetName(tempDataIn.readUTF());

		} catch (IOException e) {
			// The exception is not rethrown; a threshold being filled when the read failed keeps
			// only the values set before the failure.
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	}

	/**
	 * Collection mean time (in msec) for latency calculations.
	 * @return
	 */
	public int getMeanTime() {
		return meanTime;
	}

	public int getHeartBeatTime() {
		return heartBeatTime;
	}

	public int getNumberOfThresholdSets() {
		return numberOfThresholdSets;
	}

	/**
	 * Null if the count check failed or the stream failed before this block was created.
	 */
	public LatencyThreshold getActiveStandbyLatencyThreshold() {
		return activeStandbyLatencyThreshold;
	}

	public LatencyThreshold getActiveQueryLatencyThreshold1() {
		return activeQueryLatencyThreshold1;
	}

	public LatencyThreshold getActiveQueryLatencyThreshold2() {
		return activeQueryLatencyThreshold2;
	}

}
