package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Builds the SP object tree from the RC model, keeping the current tablespace, table, index and
 * colgroup as cursors that each add method attaches to.
 */
public class SPTransformer
{
	private SPTablespace currentTablespace;

	private SPTable currentTable;

	private SPIndex currentIndex;

	private SPColgroup currentColgroup;

	private SPColumn currentColumn;

	/**
	 * This map is returned from transform itself and cleared on the next call, so a caller keeping
	 * it sees it emptied by a later transform.
	 */
	private HashMap<String, SPTablespace> tablespaces;

	private static String className = SPTransformer.class.getName();

	public SPTransformer()
	{
		tablespaces = new HashMap<String, SPTablespace>();
	}

	/**
	 * Transform the given tablespaces into <code>SPTablespace</code> objects.
	 * 
	 * @param rcTablespaces
	 * @param parameters
	 * @return the transformed tablespaces keyed by full name
	 */
	public HashMap<String, SPTablespace> transform(HashMap<String, RCTablespace> rcTablespaces,
			SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transform", null);

		// Clearing first keeps a reused transformer from mixing results of earlier calls into this
		// one.
		clear();

		for (Iterator<RCTablespace> i = rcTablespaces.values().iterator(); i.hasNext();)
		{
			RCTablespace rcTablespace = i.next();
			transformTablespace(rcTablespace, parameters);
		}
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transform", null);

		return tablespaces;
	}

	/**
	 * Clear the member variables.
	 */
	private void clear()
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "clear", null);

		currentTablespace = null;
		currentTable = null;
		currentIndex = null;
		currentColgroup = null;
		currentColumn = null;
		tablespaces.clear();

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "clear", null);
	}

	/**
	 * Transform a <code>RCTablespace</code> to a corresponding <code>SPTablespace</code>.
	 * 
	 * @param rcTablespace
	 * @param parameters
	 */
	private void transformTablespace(RCTablespace rcTablespace, SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformTablespace", rcTablespace
					.getDatabaseName()
					+ '.' + rcTablespace.getTablespaceName());

		String name = null;
		String dbname = null;
		boolean tsCreated = false;

		dbname = rcTablespace.getDatabaseName();
		name = rcTablespace.getTablespaceName();

		for (Iterator<RCTable> i = rcTablespace.getTables().values().iterator(); i.hasNext();)
		{
			RCTable rcTable = i.next();

			// first check if there are tables to collect. it is possible that no table is to be
			// collected
			if (rcTable.getCollect() || rcTable.getPartsToCollect().size() > 0
					|| rcTable.getRunstatsColumns().size() > 0
					|| rcTable.getRunstatsColgroups().size() > 0
					|| hasIndexToCollect(rcTable))
			{
				// The tablespace is created lazily on the first qualifying table, so tablespaces
				// with nothing to collect never appear in the result.
				if (!tsCreated)
				{
					addTablespace(dbname, name, parameters);
					tsCreated = true;
				}

				// transformTable relies on currentTablespace being the one just created above.
				transformTable(rcTable, parameters);
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformTablespace", rcTablespace
					.getDatabaseName()
					+ '.' + rcTablespace.getTablespaceName());
	}

	/**
	 * Checks whether any index of the table is to be collected.
	 * 
	 * @param table
	 */
	boolean hasIndexToCollect(RCTable table)
	{
		for (Iterator<RCIndex> i = table.getIndexes().values().iterator(); i.hasNext();)
			if (i.next().isCollecting())
				return true;

		return false;
	}

	/**
	 * Transform a <code>RCTable</code> to a corresponding <code>SPTable</code>.
	 * 
	 * @param rcTable
	 * @param parameters
	 */
	private void transformTable(RCTable rcTable, SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformTable", rcTable.getFullName());

		String name = null;
		String creator = null;
		boolean sample = false;
		TreeSet<Integer> parts;

		parts = rcTable.getPartsToCollect();
		creator = rcTable.getCreator();
		name = rcTable.getName();
		sample = rcTable.getSampling();
		int sampleRate = rcTable.getSampelRate();

		addTable(creator, name, sample, sampleRate, parts, rcTable.getCollect());
		for (Iterator<RCIndex> i = rcTable.getIndexes().values().iterator(); i.hasNext();)
		{
			RCIndex rcIndex = i.next();
			if (rcIndex.isCollecting())
			{
				transformIndex(rcIndex, parameters);
			}
		}
		// Single-column requests are converted as colgroups too, so they end up in the same
		// colgroup list of the table.
		for (Iterator<RCColgroup> i = rcTable.getRunstatsColumns().iterator(); i.hasNext();)
		{
			RCColgroup rcColgroup = i.next();
			transformColgroup(rcColgroup, parameters);
		}
		for (Iterator<RCColgroup> i = rcTable.getRunstatsColgroups().iterator(); i.hasNext();)
		{
			RCColgroup rcColgroup = i.next();
			transformColgroup(rcColgroup, parameters);
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformTable", rcTable.getFullName());
	}

	/**
	 * Transform a <code>RCIndex</code> to a corresponding <code>SPIndex</code>.
	 * 
	 * @param rcIndex
	 * @param parameters
	 */
	private void transformIndex(RCIndex rcIndex, SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformIndex", rcIndex.getFullName());

		String name = null;
		String creator = null;

		creator = rcIndex.getCreator();
		name = rcIndex.getName();
		addIndex(creator, name, rcIndex.getKeyCount(),
				rcIndex.getKeycard() || rcIndex.getKeyCount() > 2);

		for (Iterator<RCIndex.FrequencyPair> i = rcIndex.getFrequencyPairs().iterator(); i.hasNext();)
		{
			RCIndex.FrequencyPair frequency = i.next();

			int count = frequency.count;
			// A count of 0 means "use the default", so it is replaced by the configured frequency
			// value count.
			if (count == 0)
				count = parameters.getFrequencyValueCount();

			currentIndex.addFrequencyPair(frequency.numCols, count);
		}

		for (Iterator<RCIndex.HistogramPair> i = rcIndex.getHistogramPairs().iterator(); i.hasNext();)
		{
			RCIndex.HistogramPair histogram = i.next();

			int count = histogram.count;
			if (count == 0)
				count = parameters.getQuantileCount();

			currentIndex.addHistogramPair(histogram.numCols, count);
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformIndex", rcIndex.getFullName());
	}

	/**
	 * Transform a <code>RCColgroup</code> to a corresponding <code>SPColgroup</code>.
	 * 
	 * @param colgroup
	 * @param parameters
	 */
	private void transformColgroup(RCColgroup colgroup, SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformColgroup", colgroup.getFullName());

		int frequencyValueCount;
		int quantileCount;

		frequencyValueCount = colgroup.getCollectFreqCount();
		if (frequencyValueCount == 0)
			frequencyValueCount = parameters.getFrequencyValueCount();
		quantileCount = colgroup.getCollectQuantileCount();
		if (quantileCount == 0)
			quantileCount = parameters.getQuantileCount();

		addColgroup(colgroup.isCollectingFrequency(), frequencyValueCount, colgroup
				.isCollectingHistogram(), quantileCount);

		for (Iterator<RCColumn> i = colgroup.getColumns().iterator(); i.hasNext();)
		{
			RCColumn rcColumn = i.next();
			transformColumn(rcColumn);
		}
		// The colgroup is attached to the table only after all its columns have been added via
		// currentColgroup.
		currentTable.addColgroup(currentColgroup);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformColgroup", colgroup.getFullName());
	}

	/**
	 * Transform a <code>RCColumn</code> to a corresponding <code>SPColumn</code>.
	 * 
	 * @param rcColumn
	 */
	private void transformColumn(RCColumn rcColumn)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "transformColumn", rcColumn.getName());

		String name = rcColumn.getName();

		addColumn(name);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "transformColumn", rcColumn.getName());
	}

	/**
	 * Allocate a new <code>SPTablespace</code> and add it to the transformed tablespaces.
	 * 
	 * @param dbName the database name
	 * @param tsName the tablespace name
	 * @param paras RUNSTATS parameters supplying the sort options
	 */
	private void addTablespace(String dbName, String tsName, SAParameters paras)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addTablespace", dbName + '.' + tsName);

		currentTablespace = new SPTablespace();
		currentTablespace.setDatabaseName(dbName);
		currentTablespace.setName(tsName);
		// Sort options come from the parameters at creation; other RUNSTATS options stay null and
		// default at generation time.
		currentTablespace.setRunstatsSortnum(paras.getSortNumber());
		currentTablespace.setRunstatsSortdevt(paras.getSortDevt());

		tablespaces.put(currentTablespace.getFullName(), currentTablespace);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addTablespace", dbName + '.' + tsName);
	}

	/**
	 * Allocate a new <code>SPTable</code> and add it to the current <code>SPTablespace</code> .
	 * 
	 * @param creator the table creator
	 * @param name the table name
	 * @param parts parts to be collected
	 */
	private void addTable(String creator, String name, boolean sample, int sampleRate,
			TreeSet<Integer> parts, boolean collect)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addTable", creator + '.' + name);

		currentTable = new SPTable();
		currentTable.setCreator(creator);
		currentTable.setName(name);
		currentTable.setSample(sample);
		currentTable.setSampleRate(sampleRate);
		currentTable.setPartsToCollect(parts);
		currentTable.setCollect(collect);

		// Requires addTablespace to have run first; the table replaces any earlier table of the
		// same full name in that tablespace.
		currentTablespace.addTable(currentTable);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addTable", creator + '.' + name);
	}

	/**
	 * Add a <code>SPIndex</code> of current <code>SPTable</code> specified by creator and index
	 * name.
	 * 
	 * @param creator the index creator
	 * @param name the index name
	 */
	private void addIndex(String creator, String name, int keyCount, boolean keycard)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addIndex", creator + '.' + name);

		currentIndex = new SPIndex();
		currentIndex.setCreator(creator);
		currentIndex.setName(name);
		currentIndex.setKeyCount(keyCount);
		currentIndex.setKeycard(keycard);

		currentTable.addIndex(currentIndex);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addIndex", creator + '.' + name);
	}

	/**
	 * Allocate a new <code>SPColgroup</code> as the current colgroup.
	 */
	private void addColgroup(boolean frequency, int frequencyValueCount, boolean histogram,
			int quantileCount)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addColgroup", null);

		// Unlike the other add methods this does not attach the colgroup; transformColgroup does
		// that after adding its columns.
		currentColgroup = new SPColgroup();
		currentColgroup.setCollectFrequency(frequency, frequencyValueCount);
		currentColgroup.setCollectHistogram(histogram, quantileCount);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addColgroup", null);
	}

	/**
	 * Add a <code>SPColumn</code> to the current <code>SPColgroup</code>.
	 * 
	 * @param colName the column name
	 */
	private void addColumn(String colName)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addColumn", colName);

		currentColumn = new SPColumn();
		currentColumn.setName(colName);

		currentColgroup.addColumn(currentColumn);

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addColumn", colName);
	}
}
