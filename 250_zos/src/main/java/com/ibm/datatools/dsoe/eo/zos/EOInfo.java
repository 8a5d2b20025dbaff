package com.ibm.datatools.dsoe.eo.zos;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.db.PredicateRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The selectivity analysis of a statement: its annotated lines with the candidate predicates for
 * filter factor estimation, every explained predicate, and the tables without a cardinality or
 * with cardinality 0.
 */
public interface EOInfo extends SQLInfo {
	public List<EOLineValue> getLineValueList();

	/** the candidate predicates, by predicate number */
	public HashMap<Integer, EOPredicateData> getCandidates();

	public List<PredicateRecord> getPredRecords();

	public ArrayList<String> getTableCardMissingList();

	public ArrayList<String> getTableCardEqual0List();
}
