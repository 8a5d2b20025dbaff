package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 *
 * This class represents a table needing statistics collection. It contains its indexes, column group and
 * sampling info.
 *
 */
class SPTable {
	/**table creator*/
	private String creator;
	/**table name*/
	private String name;
	/**sampling flag*/
	private boolean sampling;
	/**sampling percent*/
	private int sampleRate = -1;
	/**whether to collect statistics*/
	private boolean collect;
	/**indexes needing statistics collection*/
	private HashMap<String, SPIndex> indexes = new HashMap<String, SPIndex>();
	/**column and column group needing statistics collection*/
	private HashMap<String, SPColgroup> colgroups = new HashMap<String, SPColgroup>();
	/**partitions needing statistics collection*/
	private TreeSet<Integer> partsToCollect = new TreeSet<Integer>();

	private LinkedList<SPColgroup> runstatsColumns = new LinkedList<SPColgroup>();
	private LinkedList<SPColgroup> runstatsColgroups = new LinkedList<SPColgroup>();
	/** Class name for logging. */
	private static String className =SPTable.class.getName();

	/**
	 * set creator
	 */
	void setCreator(String cr) {
		this.creator = cr;
	}

	/**
	 * set name
	 */
	void setName(String na) {
		this.name = na;
	}

	/**
	 * set sampling flag
	 */
	void setSample(boolean sample) {
		this.sampling = sample;
	}

	/**
	 * set sample rate
	 */
	void setSampleRate(int rate) {
		this.sampleRate = rate;
	}

	/**
	 *
	 * @param parts
	 */
	void setPartsToCollect(TreeSet<Integer> parts) {
		partsToCollect = parts;
	}

	/**
	 * set collect
	 */
	void setCollect(boolean toCollect) {
		collect = toCollect;
	}

	/**
	 *
	 * @return full name of this table: CREATOR.NAME
	 */
	String getFullName() {
		return new StringBuilder().append(creator).append(".").append(name).toString();
	}

	/**
	 * @return full name of this table with quote: ""CREATOR"."NAME""
	 */
	String getFullNameWithQuote() {
		// Characters 34 and 46 are a double quote and a dot, giving "CR"."NM".
		return new StringBuilder().append((char) 34).append(creator).append((char) 34)
				.append((char) 46).append((char) 34).append(name).append((char) 34)
				.toString();
	}
	/**
	 * @returns owner of the table
	 */
	String getCreator() {
		return creator;
	}

	/**
	 * @returns name of the table
	 */
	String getName() {
		return name;
	}

	/**
	 *
	 * @param idxFullName
	 * @returns the index with the full name, if present
	 */
	SPIndex getIndex(String idxFullName) {
		return indexes.get(idxFullName);
	}

	/**
	 * @return the partitions needing runstats
	 */
	TreeSet<Integer> getPartsToCollect() {
		return partsToCollect;
	}

	/**
	 * add an index for this table
	 */
	void addIndex(SPIndex index) {
		indexes.put(index.getFullName(), index);
	}

	/**
	 * add a column group for this table
	 */
	void addColgroup(SPColgroup colgroup) {
		colgroups.put(colgroup.getFullName(), colgroup);
	}

	/**
	 *
	 * @returns the sampling flag
	 */
	boolean isSampling() {
		return sampling;
	}

	/**
	 *
	 * @returns the sampling rate
	 */
	int getSampleRate() {
		return sampleRate;
	}

	/**
	 *
	 * @returns all the indexes for this table
	 */
	HashMap<String, SPIndex> getIndexes() {
		return indexes;
	}

	/**
	 *
	 * @returns all the column groups for this table
	 */
	HashMap<String, SPColgroup> getColgroups() {
		return colgroups;
	}

	/**
	 * @returns whether to collect statistics for this table
	 */
	boolean getCollect() {
		return this.collect;
	}

	/**
	 * Merge 2 same tables
	 */
	void merge(SPTable newTable) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "merge", null);

		if (newTable.getFullName() == null || !newTable.getFullName().equals(getFullName()))
		{
			if (SAConst.isTraceEnabled())
				Tracer.exit(7, className, "merge", "non-matching");
			return;
		}

		// Partition lists are unioned; sampling survives only if both sides sample, and then the
		// higher rate wins. Indexes and column groups of the new table are merged by full name in
		// this branch.
		if (partsToCollect.size() > 0 && newTable.getPartsToCollect().size() > 0) { // both specify partitions
			this.partsToCollect.addAll(newTable.getPartsToCollect());
			for (SPIndex newIndex : newTable.getIndexes().values()) {
				SPIndex index = indexes.get(newIndex.getFullName());
				if (index == null) { //new index
					this.addIndex(newIndex);
				} else {
					index.merge(newIndex);
				}
			}
			for (SPColgroup newColgroup : newTable.getColgroups().values()) {
				SPColgroup colgroup = colgroups.get(newColgroup.getFullName());
				if (colgroup == null) { //new column group
					this.addColgroup(newColgroup);
				} else {
					colgroup.merge(newColgroup);
				}
			}
			if (!newTable.sampling) {
				this.sampling = false;
				this.sampleRate = -1;
			} else if (this.sampling && newTable.getSampleRate() > this.sampleRate) {
				this.sampleRate = newTable.getSampleRate();
			}
		} else if (partsToCollect.size() > 0) { // the new table denotes the whole tablespace
			this.partsToCollect = new TreeSet<Integer>();
			this.sampling = newTable.sampling;
			this.sampleRate = newTable.getSampleRate();
			this.indexes = newTable.getIndexes();
			this.colgroups = newTable.getColgroups();
		} else if (newTable.getPartsToCollect().size() > 0) { // old table denotes the whole tablespace

		} else { // both denotes the whole tablespace
			// A non-sampling side disables sampling; a rate of -1 means no rate. When this table
			// does not sample, a sampling new table does not switch it on.
			if (!newTable.sampling) {
				this.sampling = false;
				this.sampleRate = -1;
			} else if (this.sampling && newTable.sampleRate > this.sampleRate) {
				this.sampleRate = newTable.getSampleRate();
			}

			Iterator<SPIndex> idxIt = newTable.getIndexes().values().iterator();
			while (idxIt.hasNext()) {
				SPIndex newIndex = idxIt.next();
				// Indexes are matched by full name; unmatched ones are adopted by reference, not
				// copied.
				SPIndex index = indexes.get(newIndex.getFullName());
				if (index == null) { //new index
					this.addIndex(newIndex);
				} else {
					index.merge(newIndex);
				}
			}

			Iterator<SPColgroup> cgIt = newTable.getColgroups().values().iterator();
			while (cgIt.hasNext()) {
				SPColgroup newColgroup = cgIt.next();
				SPColgroup colgroup = colgroups.get(newColgroup.getFullName());
				if (colgroup == null) { //new column group
					this.addColgroup(newColgroup);
				} else {
					colgroup.merge(newColgroup);
				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "merge", null);
	}

	/**
	 * generate runstats tasks for table and column, each execution plan need 2 runstats: one for
	 * column and one for column group
	 * @return -- 0: neither the table or any column or colgroup needs collection
	 * 			  1: need only 1 task, either for the table, a column or a colgroup
	 * 			  2: 2 tasks, for column and colgroup respectively
	 */
	int generateTasks(StatisticsTask task, SAParameters paras) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "generateTasks", null);

		//1 -- get the result
		boolean hasResult = false;
		StringBuffer result = new StringBuffer();
		// These lists are rebuilt on each call, so repeated calls do not accumulate duplicate
		// entries.
		runstatsColumns.clear();
		runstatsColgroups.clear();

		//2 -- generate the header part of the task for this table, as "   TABLE(owner.tablename) SAMPLE 10"
		StringBuffer header = new StringBuffer();
		header.append("         TABLE(");
		header.append(this.getFullNameWithQuote());
		header.append(")");
		// A rate of 0 or below, including the default -1, omits the sampling clause even when
		// sampling is set.
		if (this.sampling && this.sampleRate > 0) {
			if(9 < SAConst.sampleVersion)
				header.append(" TABLESAMPLE ");
			else
				header.append(" SAMPLE ");
			header.append(String.valueOf(this.sampleRate));
		}
		header.append(SAConst.LINE_SEPARATOR);

		//3 -- generate column part: " COLUMN(col1, col2), column group part: "  COLGROUP(col1, col2)"
		boolean hasColumnPart = existColumnPart();
		boolean hasColumnGroupPart = existColumnGroupPart();

		// A table with collect set but no column work counts as a result without emitting any
		// text, so the return can be 1 while nothing is appended.
		if (collect || hasColumnPart || hasColumnGroupPart) {
			hasResult = true;
			if(hasColumnPart || hasColumnGroupPart)
				result.append(header.toString());
		}

		if (hasColumnPart) //column task
			appendColumnPart(result, header.toString());
		else if(hasColumnGroupPart) {
			appendColumnPartForOneColumn(result, header.toString());
		}

		if (hasColumnGroupPart)
			appendColumnGroupPart(result, paras);

		// Output is appended to earlier tables' text in the same task rather than replacing it.
		if (task.result == null) {
			task.result = result.toString();
		} else {
			task.result = new StringBuilder().append(task.result).append(result.toString()).toString();
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "generateTasks", null);
		if (!hasResult)
			return 0;
		// Returns 2 whenever a COLGROUP part exists, even though the COLUMN part then holds a
		// single column.
		if (hasColumnGroupPart)
			return 2;
		else
			return 1;
	}

	/**
	 * generate the column part for all the columns of this table
	 *
	 * @return whether has column part
	 */
	private boolean existColumnPart() {
		Iterator<SPColgroup> it = colgroups.values().iterator();
		while (it.hasNext()) {
			SPColgroup colgroup = it.next();
			// Single columns that need frequency or histogram fall into the column-group part
			// instead, so every entry lands in exactly one of the two lists.
			if (colgroup.getColCount() == 1 //column
					&& !colgroup.isCollectingFrequency() //not collect frequency
					&& !colgroup.isCollectingHistogram()) {//not collect histogram
				runstatsColumns.add(colgroup);
			}
		}
		return !runstatsColumns.isEmpty();
	}

	/**
	 *
	 * @return whether has column group part
	 */
	private boolean existColumnGroupPart() {
		Iterator<SPColgroup> it = colgroups.values().iterator();
		while (it.hasNext()) {
			SPColgroup colgroup = it.next();
			if (colgroup.getColCount() > 1 //column group
					|| colgroup.isCollectingFrequency()
					|| colgroup.isCollectingHistogram()) {
				runstatsColgroups.add(colgroup);
			}
		}
		return !runstatsColgroups.isEmpty();
	}

	/**
	 * generate the column part for all the columns of this table
	 */
	private void appendColumnPart(StringBuffer result, String header) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "appendColumnPart", null);

		boolean first = true;
		int count = 0;
		Iterator<SPColgroup> it = runstatsColumns.iterator();

		while (it.hasNext()) {

			if (first) {
				first = false;
				result.append("         COLUMN(");
			} else {
				result.append(",");
				//newline for every 5 columns
				if (count % 5 == 0) {
					result.append(new StringBuilder().append(SAConst.LINE_SEPARATOR).append("                ").toString());
				}
			}

			SPColgroup colgroup = it.next();
			String colName = colgroup.getFullNameWithQuote();
			result.append(colName);
			count++;
		}
		result.append(new StringBuilder().append(")").append(SAConst.LINE_SEPARATOR).toString());

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "appendColumnPart", null);
	}

	private void appendColumnPartForOneColumn(StringBuffer result, String header) {

		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "appendColumnPartForOneColumn", null);

		SPColgroup colgroup = runstatsColgroups.get(0);
		SPColumn column = colgroup.getColumns().get(0);
		String colName = column.getNameWithQuote();

		result.append("         COLUMN(");
		result.append(colName);
		result.append(new StringBuilder().append(")").append(SAConst.LINE_SEPARATOR).toString());

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "appendColumnPartForOneColumn", null);
	}

	/**
	 * generate the column group part for all the colgroups of this table
	 */
	private void appendColumnGroupPart(StringBuffer result, SAParameters paras) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "appendColumnGroupPart", null);



		// Histogram groups are moved to the front. Removing at i shifts the next element into i,
		// and the loop then skips it.
		for(int i = 0;i < runstatsColgroups.size(); i++){
			SPColgroup colgroup = runstatsColgroups.get(i);
			if (colgroup.isCollectingHistogram()) {
				runstatsColgroups.remove(i);
				runstatsColgroups.addFirst(colgroup);
			}
		}

		Iterator<SPColgroup> it = runstatsColgroups.iterator();
		while (it.hasNext()) {
			SPColgroup colgroup = it.next();
			result.append("         COLGROUP(");
			result.append(colgroup.getFullNameWithQuote());
			result.append(")");
			// Frequency is written before histogram, for example COLGROUP("A","B") FREQVAL COUNT
			// 10 HISTOGRAM NUMQUANTILES 20.
			if (colgroup.isCollectingFrequency()) {
				result.append(" FREQVAL COUNT ");
				result.append(String.valueOf(colgroup.getCollectFreqCount()));
			}
			if (colgroup.isCollectingHistogram()) {
				result.append(" HISTOGRAM NUMQUANTILES ");
				result.append(colgroup.getCollectQuantileCount());
			}
			result.append(SAConst.LINE_SEPARATOR);
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "appendColumnGroupPart", null);
	}

	/**
	 * Generate tasks of RUNSTATS for the indexes to collect.
	 *
	 */
	void generateTasks2(StatisticsTask task) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "generateTasks2", null);

		StringBuffer buffer = new StringBuffer();

		boolean isFirst = true;
		Iterator<SPIndex> it = indexes.values().iterator();
		while (it.hasNext()) {
			SPIndex index = it.next();

			if (isFirst) {
				isFirst = false;
			} else {
				buffer.append(new StringBuilder().append(",").append(SAConst.LINE_SEPARATOR)
						.append("               ").toString());
			}

			String part = index.generateTask();
			buffer.append(part);
		}

		// With no indexes the task is left unchanged, and the exit trace is not written.
		if (isFirst) {
			//no content is generated for idx part
			return;
		}

		if (task.idxResult == null) {
			task.idxResult = buffer.toString();
		} else {
			// Later tables' index clauses are joined to earlier ones with a comma and an indented
			// new line.
			task.idxResult = new StringBuilder().append(task.idxResult).append(",")
					.append(SAConst.LINE_SEPARATOR).append("               ").append(buffer.toString()).toString();
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "generateTasks2", null);
	}

}
