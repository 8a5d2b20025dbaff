package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Target subscription reply message: sent by the target server's agent for a target subscription.
 * Its body is the subscription reply 3921's (source system, subscription, description, type, PSB,
 * parallel PSBs, apply cache and latency thresholds) followed by the name of the apply exit.
 */
public class ReplyMsg3922 extends ReplyMsg3921 {

	//Apply exit name, up to 8 chars
	private String applyExit = "";

	public ReplyMsg3922(DataInputStream tempDataIn) {
		super(tempDataIn);
		if (getSubType() == 2 || getSubType() == 3) {
			try {
				applyExit = tempDataIn.readUTF();
			} catch (IOException e) {
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
		}
	}

	public String getApplyExit() {
		return applyExit;
	}
}
