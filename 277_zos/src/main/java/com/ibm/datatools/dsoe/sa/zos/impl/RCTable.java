/*
 * Models one table's statistics recommendation and turns it into the table-level clauses of a
 * RUNSTATS TABLESPACE statement. Indexes and colgroups are registered by full name and status
 * flags are set with setStatus. preprocessing then decides table-level collection and marks every
 * index and colgroup with a recommendation type. generateTasks uses those marks to pick colgroups
 * for the COLUMN list and the COLGROUP list, appends TABLE, COLUMN and COLGROUP text to the task's
 * result, and sets collected flags on the colgroups. generateTasks2 adds the collecting indexes to
 * the task's index text, so preprocessing has to run before either of them.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 * rc model for a joined table, include sample info, index info, column/colgroup info joined table
 * name is used as hashmap key, so it is unique in query.(unique in dbtablespace)
 *
 */
class RCTable
{
	//table creator
	private String creator;
	//table name, to generate command
	private String name;
	private boolean sampling;
	/**
	 * Stays -1 until generateTasks stores the rate it was given; getSampelRate reports this stored
	 * value.
	 */
	private int sampleRate = -1;
	/**
	 * The four status flags are set together by setStatus and read only in preprocessing.
	 */
	private boolean missing;
	private boolean conflict;
	private boolean obsolete;
	private boolean norow;
	//its indexes, key is index full name
	private HashMap<String, RCIndex> indexes = new HashMap<String, RCIndex>();
	/**
	 * Keyed by colgroup full name, so adding a second colgroup with the same full name replaces
	 * the first.
	 */
	private HashMap<String, RCColgroup> colgroups = new HashMap<String, RCColgroup>();
	private boolean collect;//table-level need to collect or not
	//colgroups need to collect by generating sub-commands
	private LinkedList<RCColgroup> runstatsColumns = new LinkedList<RCColgroup>();
	/**
	 * Colgroups that need a COLGROUP clause; generateTasks rebuilds it, consolidates it and moves
	 * histogram candidates to the front before writing.
	 */
	private LinkedList<RCColgroup> runstatsColgroups = new LinkedList<RCColgroup>();
	/**
	 * The constructor replaces this initial set with the caller's set, which may be null;
	 * generateTasksForParts in RCTablespace checks for null.
	 */
	private TreeSet<Integer> partsToCollect = new TreeSet<Integer>();
	
	private static String className = RCTable.class.getName();

	/**
	 * When true, only missing statistics turn on table-level collection, whatever the
	 * recommendation type is.
	 */
	private boolean statsTolerant = false;

	RCTable(String creatorName, String tableName, boolean sample, TreeSet<Integer> partsToCollect2)
	{
		this.creator = creatorName;
		this.name = tableName;
		this.sampling = sample;
		this.partsToCollect = partsToCollect2;
	}

	String getFullName()
	{
		return this.creator + "." + this.name;
	}

	String getFullNameWithQuote()
	{
		// For creator ADMIN and table T1 this yields "ADMIN"."T1".
		return '"' + this.creator + "\".\"" + this.name + '"';
	}

	String getCreator()
	{
		return this.creator;
	}

	String getName()
	{
		return this.name;
	}

	RCIndex getIndex(String idxFullName)
	{
		return this.indexes.get(idxFullName);
	}

	public TreeSet<Integer> getPartsToCollect()
	{
		return partsToCollect;
	}

	void addIndex(RCIndex index)
	{
		this.indexes.put(index.getFullName(), index);
	}

	void addColgroup(RCColgroup colgroup)
	{
		this.colgroups.put(colgroup.getFullName(), colgroup);
	}

	void setStatus(boolean missing, boolean conflict, boolean obsolete, boolean norow)
	{
		this.missing = missing;
		this.conflict = conflict;
		this.obsolete = obsolete;
		this.norow = norow;
	}

	//mark all indexes and colgroups
	void preprocessing(RecommendationType type)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, this.className, "preprocessing", null);

		// Reset first so that a repeated call recomputes the decision from the current flags
		// rather than keeping an earlier true.
		this.collect = false;
		//need complete
		if (this.missing)
		{
			this.collect = true;
		}
		else if (!this.statsTolerant && RecommendationType.COMPLETE == type)
		{
			this.collect = true;
		}
		else if (!this.statsTolerant && RecommendationType.REPAIR == type)
		{
			if (this.conflict || this.obsolete || this.norow)
				this.collect = true;
		}
		// This upgrade happens after the collect decision, so it only affects how children are
		// marked: with REPAIR and norow set, every index and colgroup is marked for COMPLETE even
		// when the table is stats-tolerant.
		if (this.conflict || this.norow)
			type = RecommendationType.COMPLETE;

		for (Iterator<RCIndex> it = this.indexes.values().iterator(); it.hasNext();)
		{
			RCIndex index = it.next();

			index.mark(type);
		}

		for (Iterator<RCColgroup> it = this.colgroups.values().iterator(); it.hasNext();)
		{
			RCColgroup colgroup = it.next();

			colgroup.mark(type);
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, this.className, "preprocessing", null);
	}

	//pay attention to check stats status before calling this function
	//return value: 0 means no result; 1 means result exist; 2 means colgroup clause exist
	int generateTasks(StatisticsTask task, int sampleRate, int collectFreqCount, int collectQuantileCount, SAParameters paras)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, this.className, "generateTasks", null);

		boolean hasResult = false;

		StringBuffer result = new StringBuffer();

		// Both lists are filled by appending in existColumnPart and existColumnGroupPart, so
		// without clearing them a second call would repeat clauses.
		this.runstatsColumns.clear();
		this.runstatsColgroups.clear();
		this.sampleRate = sampleRate;

		StringBuffer header = new StringBuffer();
		header.append("         TABLE(");
		header.append(getFullNameWithQuote());
		header.append(")");
		// SAConst.sampleVersion above 9 selects the TABLESAMPLE keyword, otherwise SAMPLE; with
		// rate 25 the header reads TABLE("C"."T") TABLESAMPLE 25.
		if (this.sampling)
		{
			if (9 < SAConst.sampleVersion)
				header.append(" TABLESAMPLE ");
			else
				header.append(" SAMPLE ");
			header.append(String.valueOf(sampleRate));
		}
		header.append(SAConst.LINE_SEPARATOR);

		// Order matters: existColumnPart marks its chosen single-column colgroups as
		// cardinality-collected, which keeps existColumnGroupPart from also selecting them for
		// cardinality.
		boolean hasColumnPart = existColumnPart();
		boolean hasColumnGroupPart = existColumnGroupPart();

		// A table-level collect alone gives a result code of 1 even though no header or clause
		// text is appended.
		if (this.collect || hasColumnPart || hasColumnGroupPart)
			hasResult = true;

		if (hasColumnPart || hasColumnGroupPart)
			result.append(header.toString());

		// Without a plain column list, a COLUMN clause naming the first column of the first
		// selected colgroup is still written ahead of the COLGROUP clauses.
		if (hasColumnPart)
		{
			appendColumnPart(result, header.toString());
		}
		else if (hasColumnGroupPart)
		{
			//single column colgroup
			appendColumnPartForOneColumn(result, header.toString());
		}

		if (hasColumnGroupPart)
		{
			//consolidate colgroups  
			ColgroupConsolidator.consolidate(this.runstatsColgroups);

			appendColumnGroupPart(result, collectFreqCount, collectQuantileCount, paras);
		}

		// Text is concatenated, so all tables of one tablespace accumulate in the same
		// task.result.
		if (task.result == null)
		{
			task.result = result.toString();
		}
		else
		{
			task.result = task.result + result.toString();
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, this.className, "generateTasks", null);

		if (!hasResult)
			return 0;
		else if (hasColumnGroupPart)
			return 2;
		else
			return 1;
	}

	/**
	 * Joins the generated text of every index whose isCollecting is true with commas, indenting
	 * continuation lines under the INDEX( opening the tablespace adds later.
	 */
	void generateTasks2(StatisticsTask task, int collectFreqCount, int collectQuantileCount)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, this.className, "generateTasks2", null);

		StringBuffer buffer = new StringBuffer();

		boolean first = true;
		for (Iterator<RCIndex> it = this.indexes.values().iterator(); it.hasNext();)
		{
			RCIndex index = it.next();

			if (!index.isCollecting())
				continue;

			if (first)
				first = false;
			else
			{
				buffer.append(",");
				buffer.append(SAConst.LINE_SEPARATOR);
				buffer.append("               ");
			}
			buffer.append(index.generateTask(collectFreqCount, collectQuantileCount));
		}

		// When no index is collecting, nothing is added and task.idxResult keeps its earlier
		// value, possibly null.
		if (first)
			return;

		// Index text from earlier tables is joined to this table's with the same comma and
		// indentation used between indexes.
		if (task.idxResult == null)
			task.idxResult = buffer.toString();
		else
			task.idxResult = task.idxResult + "," + SAConst.LINE_SEPARATOR + "               " + buffer.toString();

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, this.className, "generateTasks2", null);
	}

	//single-column colgroups collecting only cardinality go to the COLUMN clause
	private boolean existColumnPart()
	{
		// Also skips colgroups already covered by an index or needing frequency or histogram; each
		// chosen colgroup is flagged cardinality-collected and appended to runstatsColumns.
		for (Iterator<RCColgroup> it = this.colgroups.values().iterator(); it.hasNext();)
		{
			RCColgroup colgroup = it.next();

			if (colgroup.getColCount() != 1)
				continue;

			if (!colgroup.isCollectingCardinality())
				continue;

			if (colgroup.isCollectedByIndex())
				continue;
			if (colgroup.isCollectingFrequency())
				continue;
			if (colgroup.isCollectingHistogram())
				continue;

			//set cc flag
			colgroup.setCardinalityCollected();
			this.runstatsColumns.add(colgroup);
		}

		return !this.runstatsColumns.isEmpty();
	}

	private boolean existColumnGroupPart()
	{
		for (Iterator<RCColgroup> it = this.colgroups.values().iterator(); it.hasNext();)
		{
			RCColgroup colgroup = it.next();

			// A colgroup qualifies if it still needs cardinality or frequency and no index covers
			// it, or if it still needs a histogram that neither it nor an index histogram has
			// collected.
			if ((colgroup.isCollectingCardinality() && !colgroup.isCardinalityCollected() || colgroup.isCollectingFrequency() && !colgroup.isFrequencyCollected()) && !colgroup.isCollectedByIndex() ||
					colgroup.isCollectingHistogram() && !colgroup.isHistogramCollected() && !colgroup.isHistCollectedByIndex())
			{
				this.runstatsColgroups.add(colgroup);
			}
		}

		return !this.runstatsColgroups.isEmpty();
	}

	private void appendColumnPart(StringBuffer result, String header)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, this.className, "appendColumnPart", null);

		// first controls writing the COLUMN( opening; count is the number of columns already
		// written.
		boolean first = true;
		int count = 0;
		for (Iterator<RCColgroup> it = this.runstatsColumns.iterator(); it.hasNext();)
		{

			if (first)
			{
				first = false;
				result.append("         COLUMN(");
			}
			else
			{
				result.append(',');

				//wrap the line after every five columns
				if (count % 5 == 0)
					result.append(SAConst.LINE_SEPARATOR + "                ");
			}

			RCColgroup colgroup = it.next();
			//one column contained in this colgroup
			String colName = colgroup.getFullNameWithQuote();

			result.append(colName);
			count++;
		}

		result.append(')' + SAConst.LINE_SEPARATOR);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, this.className, "appendColumnPart", null);

	}

	/**
	 * appends a COLUMN clause with the first column of the first colgroup
	 * 
	 * @param result
	 */
	private void appendColumnPartForOneColumn(StringBuffer result, String header)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, this.className, "appendColumnPartForOneColumn", null);

		// Only called when existColumnGroupPart found at least one colgroup, so index 0 exists;
		// the cast requires the colgroup's columns to be RCColumn objects.
		RCColgroup colgroup = this.runstatsColgroups.get(0);

		RCColumn column = (RCColumn) colgroup.getColumns().get(0);
		String colName = column.getNameWithQuote();

		result.append("         COLUMN(");
		result.append(colName);

		result.append(')' + SAConst.LINE_SEPARATOR);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, this.className, "appendColumnPartForOneColumn", null);
	}

	private void appendColumnGroupPart(StringBuffer result, int collectFreqCount, int collectQuantileCount, SAParameters paras)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, this.className, "appendColumnGroupPart", null);

		// Each histogram colgroup is removed and pushed to the head, which leaves histogram
		// colgroups in reverse of their order: [A(h), B, C(h)] becomes [C, A, B].
		for (int i = 0; i < this.runstatsColgroups.size(); i++)
		{
			RCColgroup colgroup = this.runstatsColgroups.get(i);
			if (colgroup.isCollectingHistogram())
			{
				this.runstatsColgroups.remove(i);
				this.runstatsColgroups.addFirst(colgroup); // the histogram candidates are moved to the front
				if (colgroup.isHistogramCollected())
					System.out.println(colgroup.getFullName());
			}
		}

		// Writes at most one COLGROUP line per colgroup, adding the options it still needs to that
		// single clause.
		for (Iterator<RCColgroup> it = this.runstatsColgroups.iterator(); it.hasNext();)
		{
			RCColgroup colgroup = it.next();
			boolean appended;

			StringBuffer sb = new StringBuffer();
			sb.append("         COLGROUP(");
			sb.append(colgroup.getFullNameWithQuote());
			sb.append(")");
			String colgroupClause = sb.toString();
			//currently add one clause for one colgroup, and no combination for different colgroup
			appended = false;

			// The bare clause itself requests cardinality; marking the aux colgroups keeps them
			// from getting a cardinality clause of their own later in this loop.
			if (colgroup.isCollectingCardinality() && !colgroup.isCardinalityCollected())
			{
				//append string buffer to result
				result.append(colgroupClause);
				appended = true;

				//aux colgroups are marked as collected too
				for (Iterator<RCColgroup> auxIt = colgroup.getAuxs().iterator(); auxIt.hasNext();)
				{
					RCColgroup aux = auxIt.next();

					aux.setCardinalityCollected();
				}
			}

			if (colgroup.isCollectingFrequency() && !colgroup.isFrequencyCollected() && !colgroup.isCollectedByIndex())
			{
				if (!appended)
				{
					result.append(colgroupClause);
					appended = true;
				}

				result.append(" FREQVAL COUNT ");
				// A nonzero colgroup-specific count overrides the default: own count 0 and default
				// 10 gives FREQVAL COUNT 10.
				if (colgroup.getCollectFreqCount() == 0)
					result.append(String.valueOf(collectFreqCount));
				else
					result.append(String.valueOf(colgroup.getCollectFreqCount()));

				//aux colgroups are marked as collected too
				for (Iterator<RCColgroup> auxIt = colgroup.getAuxs().iterator(); auxIt.hasNext();)
				{
					RCColgroup aux = auxIt.next();

					aux.setFrequencyCollected();
				}
			}

			if (colgroup.isCollectingHistogram() && !colgroup.isHistogramCollected() && !colgroup.isHistCollectedByIndex())
			{
				if (!appended)
				{
					result.append(colgroupClause);
					appended = true;
				}

				result.append(" HISTOGRAM NUMQUANTILES ");
				// Same fallback as for frequency: the default quantile count is used only when the
				// colgroup's own count is zero.
				if (colgroup.getCollectQuantileCount() == 0)
					result.append(String.valueOf(collectQuantileCount));
				else
					result.append(colgroup.getCollectQuantileCount());

				// Only this colgroup is flagged histogram-collected; unlike cardinality and
				// frequency, aux colgroups are not marked.
				colgroup.setHistogramCollected();
			}

			// Colgroups with nothing left to collect produce no text, not even an empty line.
			if (appended)
				result.append(SAConst.LINE_SEPARATOR);
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, this.className, "appendColumnGroupPart", null);
	}

	boolean getSampling()
	{
		return this.sampling;
	}

	/**
	 * Returns the list object itself, which the next generateTasks call clears and refills.
	 */
	LinkedList<RCColgroup> getRunstatsColumns()
	{
		return this.runstatsColumns;
	}

	LinkedList<RCColgroup> getRunstatsColgroups()
	{
		return this.runstatsColgroups;
	}

	HashMap<String, RCIndex> getIndexes()
	{
		return this.indexes;
	}

	boolean getCollect()
	{
		return this.collect;
	}

	int getSampelRate()
	{
		return this.sampleRate;
	}

	/**
	 * Takes effect only if it is set before preprocessing, which is where the flag is read.
	 */
	void setStatsTolerant(boolean tolerant)
	{
		this.statsTolerant = tolerant;
	}
}
