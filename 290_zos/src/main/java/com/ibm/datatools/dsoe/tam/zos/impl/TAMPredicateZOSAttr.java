package com.ibm.datatools.dsoe.tam.zos.impl;

import java.util.ArrayList;
import java.util.Properties;

/**
 * The attributes every z/OS predicate carries from the plan table: its query block and plan step,
 * whether it is indexable, the stages it is applied in (in the order added), and whether it is
 * applied during or after a join. Written and read as the z/OS columns of the access model's text
 * records, after the common predicate columns.
 */
class TAMPredicateZOSAttr {

	private int queryBlockID;

	private int planID;

	private boolean indexable;

	private final ArrayList<String> stages = new ArrayList<String>();

	private boolean duringJoin;

	private boolean afterJoin;

	int getQueryBlockID() {
		return queryBlockID;
	}

	void setQueryBlockID(int queryBlockID) {
		this.queryBlockID = queryBlockID;
	}

	int getPlanID() {
		return planID;
	}

	void setPlanID(int planID) {
		this.planID = planID;
	}

	boolean isIndexable() {
		return indexable;
	}

	void setIndexable() {
		indexable = true;
	}

	String[] getStage() {
		return stages.toArray(new String[stages.size()]);
	}

	void addStage(String stage) {
		stages.add(stage);
	}

	boolean isDuringJoin() {
		return duringJoin;
	}

	void setDuringJoin() {
		duringJoin = true;
	}

	boolean isAfterJoin() {
		return afterJoin;
	}

	void setAfterJoin() {
		afterJoin = true;
	}

	/** The header of the z/OS columns; its order is toTAMString's and loadData's. */
	static StringBuffer getMetaData4TAMString() {
		return new StringBuffer("\"queryBlockID\",\"planID\",\"indexable\",\"stage\",\"duringJoin\",\"afterJoin\"");
	}

	/** The z/OS columns of a record; the stages are joined by ";". */
	StringBuffer toTAMString() {
		StringBuffer sb = new StringBuffer();
		sb.append('"').append(queryBlockID).append("\",");
		sb.append('"').append(planID).append("\",");
		sb.append('"').append(indexable).append("\",");
		sb.append('"').append(String.join(";", stages)).append("\",");
		sb.append('"').append(duringJoin).append("\",");
		sb.append('"').append(afterJoin).append('"');
		return sb;
	}

	/** Reads the z/OS columns of a record by the header's names. */
	void loadData(Properties data) {
		queryBlockID = Integer.parseInt(data.getProperty("queryBlockID", "0"));
		planID = Integer.parseInt(data.getProperty("planID", "0"));
		indexable = Boolean.parseBoolean(data.getProperty("indexable"));
		stages.clear();
		String stage = data.getProperty("stage", "");
		for (String s : stage.split(";"))
			if (s.length() > 0)
				stages.add(s);
		duringJoin = Boolean.parseBoolean(data.getProperty("duringJoin"));
		afterJoin = Boolean.parseBoolean(data.getProperty("afterJoin"));
	}
}
