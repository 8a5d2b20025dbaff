package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Iterator;
import java.util.LinkedList;

/**
 *
 * This class represents a column or a column group needing statistics collection, containing a list of columns and
 * statistics to collect for this column group.
 *
 */
class SPColgroup {

	/**
	 * Only ever false here, since no setter is shown; the grouping in SPTable does not read it.
	 */
	private boolean collectCardinality;
	/**collect frequency*/
	private boolean collectFrequency;
	/**collect histogram*/
	private boolean collectHistogram;

	/**collect frequency count*/
	private int collectFreqCount = 0;
	/**collect histogram quantile count*/
	private int collectQuantileCount = 0;
	/**column list*/
	private LinkedList<SPColumn> columns = new LinkedList<SPColumn>();
	/** Class name for logging. */
	private static String className =SPColgroup.class.getName();

	/**
	 * @return full column list, e.g. "TBNAME,DBNAME"
	 */
	String getFullName() {
		// Columns are joined in insertion order, so ("A","B") and ("B","A") give different names
		// and are treated as different groups when merging or used as map keys.
		StringBuffer sb = new StringBuffer();
		Iterator<SPColumn> it = columns.iterator();
		while (it.hasNext()) {
			SPColumn column = it.next();
			String colName = column.getName();
			sb.append(colName);
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * @return full column list, by adding quotes, e.g. "\"TBNAME\",\"DBNAME\""
	 */
	String getFullNameWithQuote() {
		// Same order and separator as getFullName, with each name wrapped in double quotes for the
		// generated statement text.
		StringBuffer sb = new StringBuffer();
		Iterator<SPColumn> it = columns.iterator();
		while (it.hasNext()) {
			SPColumn column = it.next();
			String colName = column.getNameWithQuote();
			sb.append(colName);
			if (it.hasNext()) {
				sb.append(",");
			}
		}
		return sb.toString();
	}
	/**
	 * @return column count
	 */
	int getColCount() {
		return columns.size();
	}

	/**
	 * @return column list
	 */
	LinkedList<SPColumn> getColumns() {
		// The live list is returned, so a caller adding to it changes this group's name and key.
		return columns;
	}

	/**
	 * @return whether to collect cardinality
	 */
	boolean isCollectingCardinality() {
		return collectCardinality;
	}
	/**
	 * @return whether to collect frequency
	 */
	boolean isCollectingFrequency() {
		return collectFrequency;
	}

	/**
	 * @return whether to collect histogram
	 */
	boolean isCollectingHistogram() {
		return collectHistogram;
	}

	/**
	 * @return collect frequency count
	 */
	int getCollectFreqCount() {
		return collectFreqCount;
	}

	/**
	 * @return collect histogram quantile count
	 */
	int getCollectQuantileCount() {
		return collectQuantileCount;
	}

	/**
	 * set collect frequency count
	 */
	void setCollectFreqCount(int count) {
		this.collectFreqCount = count;
	}

	/**
	 * set collect histogram quantile count
	 */
	void setCollectQuantileCount(int count) {
		this.collectQuantileCount = count;
	}

	/**
	 * add a column to this column or column group
	 */
	void addColumn(SPColumn column) {
		columns.add(column);
	}

	/**
	 * set whether to collect frequency and related fields
	 */
	void setCollectFrequency(boolean frequency, int frequencyValueCount) {
		this.collectFrequency = frequency;
		this.collectFreqCount = frequencyValueCount;
	}

	/**
	 * set whether to collect histogram and related fields
	 */
	void setCollectHistogram(boolean histogram, int quantileCount) {
		this.collectHistogram = histogram;
		this.collectQuantileCount = quantileCount;
	}

	/**
	 * Merge 2 same column group, for example, ColgroupA and ColgroupA they should have the same full name
	 *
	 * @param newColgroup
	 */
	void merge(SPColgroup newColgroup) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "merge", null);

		// getFullName never returns null, so the null test never fires; groups merge only when
		// their column lists match name for name in the same order.
		if (newColgroup.getFullName() == null || !newColgroup.getFullName().equals(getFullName()))
		{
			if (SAConst.isTraceEnabled())
				Tracer.exit(7, className, "merge", "non-matching");
			return;
		}

		// Merging only widens what is collected: a flag is switched on, never off, and a count
		// only grows, so "A" with FREQVAL COUNT 10 merged with "A" with COUNT 20 keeps 20.
		if (newColgroup.isCollectingFrequency()) {
			this.collectFrequency = true;
			// When only the new group collects frequency, its count still replaces a lower
			// existing count, including the initial 0.
			if (newColgroup.getCollectFreqCount() > this.collectFreqCount)
				this.collectFreqCount = newColgroup.getCollectFreqCount();
		}
		if (newColgroup.isCollectingHistogram()) {
			this.collectHistogram = true;
			if (newColgroup.getCollectQuantileCount() > this.collectQuantileCount)
				this.collectQuantileCount = newColgroup.getCollectQuantileCount();
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "merge", null);
	}
}
