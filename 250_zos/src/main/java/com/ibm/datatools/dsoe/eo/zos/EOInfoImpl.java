/*
 * Holds the selectivity analysis of one statement: its annotated lines, the explained predicate
 * records, and the names of tables that lack a cardinality or have cardinality 0. Candidate
 * predicates are not stored; getCandidates recomputes them from the lines on each call, so they
 * follow any change to the line list. Nothing is saved or loaded. dispose empties only the line
 * and record lists.
 */
package com.ibm.datatools.dsoe.eo.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.db.PredicateRecord;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EOInfoImpl extends SQLInfoImpl implements EOInfo {
	/**
	 * Setters store the list they are given and getters return the live list, so callers share
	 * that list with this object.
	 */
	private List<EOLineValue> lineValueList = new ArrayList<EOLineValue>();
	private List<PredicateRecord> predRecords = new ArrayList<PredicateRecord>();
	private ArrayList<String> tableCardMissingList = new ArrayList<String>();
	private ArrayList<String> tableCardEqual0List = new ArrayList<String>();

	public List<EOLineValue> getLineValueList() {
		return lineValueList;
	}

	public void setLineValueList(List<EOLineValue> lineValueList) {
		this.lineValueList = lineValueList;
	}

	/** the predicates of the candidate lines, by predicate number */
	public HashMap<Integer, EOPredicateData> getCandidates() {
		// A new map is built on each call. Candidate lines without predicate data are skipped, and
		// when two candidate lines hold the same predicate number, the later line's data replaces
		// the earlier one.
		HashMap<Integer, EOPredicateData> candidates = new HashMap<Integer, EOPredicateData>();
		for (EOLineValue line : lineValueList)
			if (line.isCandidate() && line.getEoPredicateData() != null)
				candidates.put(Integer.valueOf(line.getEoPredicateData().getPredNo()), line.getEoPredicateData());
		return candidates;
	}

	/** the predicate data of the line of the given predicate number; null when no line has any */
	public EOPredicateData getPredicate(int predNo) {
		// Returns the data of the first line with a matching number, whether or not that line is a
		// candidate.
		for (EOLineValue line : lineValueList)
			if (line.getEoPredicateData() != null && line.getEoPredicateData().getPredNo() == predNo)
				return line.getEoPredicateData();
		return null;
	}

	public List<PredicateRecord> getPredRecords() {
		return predRecords;
	}

	public void setPredRecords(List<PredicateRecord> predRecords) {
		this.predRecords = predRecords;
	}

	public ArrayList<String> getTableCardMissingList() {
		return tableCardMissingList;
	}

	public void setTableCardMissingList(ArrayList<String> list) {
		this.tableCardMissingList = list;
	}

	public ArrayList<String> getTableCardEqual0List() {
		return tableCardEqual0List;
	}

	public void setTableCardEqual0List(ArrayList<String> list) {
		this.tableCardEqual0List = list;
	}

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public SQLInfoStatus getStatus() {
		return status;
	}

	public void setStatus(SQLInfoStatus status) {
		this.status = status;
	}

	public HealthStatus getHealthStatus() {
		return healthStatus;
	}

	public RecommendationPriority getPriority() {
		return priority;
	}

	public void forceCancel() {
		// This only sets the flag that isCanceling reads; nothing in this class acts on it.
		isCanceling = true;
	}

	public boolean isCanceling() {
		return isCanceling;
	}

	/** the analysis is not kept in files: it is made again from the explain */
	public String save(String id) throws DSOEException {
		return null;
	}

	public boolean load(String id) throws DSOEException {
		return false;
	}

	public boolean dispose() throws DSOEException {
		// Fresh empty lists replace the old ones, so a list handed out earlier keeps its contents.
		// The two table-card lists and the begin and end times are left unchanged.
		lineValueList = new ArrayList<EOLineValue>();
		predRecords = new ArrayList<PredicateRecord>();
		return true;
	}
}
