/*
 * Collects one utility run's return code and output lines, and static helpers judge and join a
 * list of such results. The no-argument constructor marks an empty result that adds no text.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.util.LinkedList;
import java.util.List;

public class JRunStatsResult {

	public final int retCode;
	private boolean empty = false;
	private LinkedList<String> output = new LinkedList<String>();

	public JRunStatsResult(int retCode) {
		this.retCode = retCode;
	}

	public JRunStatsResult() {
		this(0);
		empty = true;
	}

	/**
	 * judge all RunStats results if success
	 */
	public static boolean isSuccess(List<JRunStatsResult> retList) {
		// The highest return code decides: 4 or below counts as success, so 0 and 4 pass and 8
		// fails. An empty list gives 0 and passes.
		int retCode = 0;
		for (JRunStatsResult ret : retList) {
			retCode = Math.max(retCode, ret.retCode);
		}
		if (retCode <= 4)
			return true;
		else
			return false;
	}

	/**
	 * build output message from all RunStats results
	 */
	public static String buildOutput(List<JRunStatsResult> retList) {
		StringBuffer sb = new StringBuffer();
		for (JRunStatsResult ret : retList) {
			sb.append(ret.toString());
		}
		return sb.toString();
	}

	public void append(String str) {
		output.add(str);
	}

	@Override
	public String toString() {
		if (empty)
			return "";
		StringBuffer sb = new StringBuffer();
		sb.append("Return Code = ").append(retCode).append("\r\n");
		for (String str : output) {
			sb.append(str).append("\r\n");
		}
		return sb.toString();
	}
}
