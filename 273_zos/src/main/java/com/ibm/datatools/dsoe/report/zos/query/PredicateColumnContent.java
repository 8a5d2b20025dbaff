package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Frequency;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;

import java.util.ArrayList;
import java.util.List;

/**
 * A column that predicates refer to, in the predicate report: its name, number, cardinality,
 * second highest and lowest keys, its highest value frequency, and the predicates on it.
 */
public class PredicateColumnContent {
	private String colName;
	private String colNo;
	private String colCardf;
	private String high2Key;
	private String low2Key;
	private String maxFreq;
	private List<PredicateRefContent> predicateReferences;

	PredicateColumnContent(String colName, String colNo, String colCardf, String high2Key, String low2Key, String maxFreq,
			List<PredicateRefContent> predicateReferences) {
		this.colName = colName;
		this.colNo = colNo;
		this.colCardf = colCardf;
		this.high2Key = high2Key;
		this.low2Key = low2Key;
		this.maxFreq = maxFreq;
		this.predicateReferences = predicateReferences;
	}

	/**
	 * The column's facts from the explained catalog statistics; the highest frequency is given in
	 * percent of the rows (empty without frequency statistics).
	 */
	PredicateColumnContent(Column column) {
		this.colName = column.getName();
		this.colNo = Integer.toString(column.getNo());
		this.colCardf = Double.toString(column.getCardinality());
		this.high2Key = column.getHigh2Key() == null ? "" : column.getHigh2Key();
		this.low2Key = column.getLow2Key() == null ? "" : column.getLow2Key();
		this.maxFreq = "";
		if (column.getFrequencies() != null) {
			double max = -1;
			FrequencyIterator itr = column.getFrequencies().iterator();
			while (itr.hasNext()) {
				// the frequencies collected at one time
				FreqSameTimeIterator freqItr = itr.next().iterator();
				while (freqItr.hasNext()) {
					Frequency freq = freqItr.next();
					max = Math.max(max, freq.getFrequency());
				}
			}
			if (max >= 0)
				maxFreq = String.format("%.4f%%", max * 100);
		}
		this.predicateReferences = new ArrayList<PredicateRefContent>();
	}

	/**
	 * Adds the predicate with the column (refColumn, of refTable) on its other side.
	 */
	void addPredicateReference(TableRef refTable, Column refColumn, Predicate predicate) {
		predicateReferences.add(new PredicateRefContent(refTable, refColumn, predicate));
	}

	String getColName() {
		return colName;
	}

	String getColNo() {
		return colNo;
	}

	String getColCardf() {
		return colCardf;
	}

	String getHigh2Key() {
		return high2Key;
	}

	String getLow2Key() {
		return low2Key;
	}

	String getMaxFreq() {
		return maxFreq;
	}

	List<PredicateRefContent> getPredicateReferences() {
		return predicateReferences;
	}
}
