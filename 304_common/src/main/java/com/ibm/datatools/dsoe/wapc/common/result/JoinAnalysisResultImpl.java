/*
 * Holds one join analysis result: the display list of table join infos plus, for each
 * QueryBlock.Type, a join flag and a join sequence string. Both are read by indexing an array with
 * the type's ordinal, so the setters must supply arrays with an element at every ordinal that will
 * be asked for.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.JoinAnalysisResult;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinInfo;

import java.util.ArrayList;
import java.util.List;

public class JoinAnalysisResultImpl implements JoinAnalysisResult {
	private boolean[] isUsingJoin;
	private String[] joinSequenceStrings;
	private List<TableJoinInfo> tableJoinInfos;

	public JoinAnalysisResultImpl() {
		this.tableJoinInfos = new ArrayList<TableJoinInfo>();
	}
	public List<TableJoinInfo> getDisplayTables() {
		return tableJoinInfos;
	}

	public String getJoinSequenceInString(QueryBlock.Type type) {
		// Throws NullPointerException when setJoinSequenceStrings was never called, and
		// ArrayIndexOutOfBoundsException when the array is shorter than the type's ordinal plus
		// one.
		return joinSequenceStrings[type.ordinal()];
	}

	public void setJoinSequenceStrings(String[] joinSequenceStrings) {
		this.joinSequenceStrings = joinSequenceStrings;
	}

	/**
	 * Replaces the empty list made in the constructor; getDisplayTables returns this same
	 * reference.
	 */
	public void setTableJoinInfos(List<TableJoinInfo> tableJoinInfos) {
		this.tableJoinInfos = tableJoinInfos;
	}

	public boolean isUsingJoin(QueryBlock.Type type) {
		// With no flags set, a two-element all-false array is made on first read, so ordinals 0
		// and 1 read false. A larger ordinal throws ArrayIndexOutOfBoundsException.
		if (isUsingJoin == null) isUsingJoin = new boolean[2];
		return isUsingJoin[type.ordinal()];
	}

	public void setUsingJoin(boolean[] isUsingJoin) {
		this.isUsingJoin = isUsingJoin;
	}	
}
