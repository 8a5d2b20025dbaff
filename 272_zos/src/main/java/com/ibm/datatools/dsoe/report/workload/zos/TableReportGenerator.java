/*
 * Builds the report record for one table from its tablespace statistics, its indexes with per-key
 * cardinalities, the plan rows that access it and its column groups. creatOneTableReport is the
 * entry point and calls the index, reference and column-group builders in turn. Index rows come
 * from createIndexColumns, which orders the keys by sequence and asks generateMcardf for each
 * prefix cardinality. The table and explain info passed to the constructor are read by every
 * helper. Any failure is wrapped in WorkloadReportException with the table's creator and name as
 * message inserts, so one bad index or plan row aborts the whole table's record.
 */
package com.ibm.datatools.dsoe.report.workload.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.report.common.utils.QueryReportWriter;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;
import com.ibm.datatools.dsoe.report.zos.common.ColGroupMcard;
import com.ibm.datatools.dsoe.report.zos.common.IndexColumnContent;
import com.ibm.datatools.dsoe.report.zos.common.IndexContent;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;
import com.ibm.datatools.dsoe.report.zos.common.TableReferenceContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

class TableReportGenerator
{
	private Table table;//original table info in queryInfo

	private ExplainInfo explainInfo; //original query plan info in queryInfo

	/**
	 * Passed as the class name to every trace call in this class.
	 */
	private String className = getClass().getName();

	TableReportGenerator(Table table, ExplainInfo explainInfo) {
		this.table = table;
		this.explainInfo = explainInfo;
	}

	/**
	 * Converts every numeric statistic to a string before building the record, so the report
	 * receives text such as "1200.0" for 1200 active pages. On any failure it throws and returns
	 * nothing.
	 */
	TableContent creatOneTableReport() throws WorkloadReportException
	{
		final String methodName = "creatOneTableReport";

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger
					.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		TableContent genOneTbTableContent = null;

		try
		{
			String dbName = table.getTablespace().getDatabase();
			String tsName = table.getTablespace().getName();

			String nactivef = Double.toString(table.getTablespace().getActivePages());// get nactivef;
			// The partition count is the size of the tablespace's partition list, not a catalog
			// value; an empty list gives "0".
			String part = Integer.toString(table.getTablespace().getPartitions().size());
			//get Segmented Table Space, get Segments of Segmented Table Space
			String segsize = Integer.toString(table.getTablespace().getSegmentPages());
			//get page Size of tablespace
			String pageSize = Integer.toString(table.getTablespace().getPageSize());
			//get Table creator and tablename
			String tbCreater = table.getCreator();
			String tbName = table.getName();

			String cardf = Double.toString(table.getCardinality());
			String npagesf = Double.toString(table.getNPagesf());

			// Failures from the helpers arrive here already as WorkloadReportException and are
			// wrapped again below with message 18020017.
			List indexes = createIndexesByInfo();

			List references = createReferencesByInfo(explainInfo);

			List colGroupsMcard = createColGroupsMcard(table);

			// Argument order must match the TableContent constructor, because all the statistics
			// are plain strings and a swap would not be caught at compile time.
			genOneTbTableContent = new TableContent(dbName, tsName, nactivef, part, segsize,
					pageSize, tbCreater, tbName, cardf, npagesf, indexes, references,
					colGroupsMcard);
		}
		catch (Throwable e)
		{
			String[] inserts = new String[2];
			inserts[0] = this.table.getCreator();
			inserts[1] = this.table.getName();
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, e);
			throw new WorkloadReportException(e, new OSCMessage("18020017", inserts));
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return genOneTbTableContent;
	}

	/**
	 * Reads the column groups of the table field. Each group's column names are joined with a
	 * trailing comma, so columns A and B give "A,B,".
	 */
	private List createColGroupsMcard(Table table)
	{
		List colGroupMcardList = new ArrayList();

		ColGroupIterator cgIt = this.table.getColGroups().iterator();
		while (cgIt.hasNext())
		{
			ColGroup currentCG = cgIt.next();
			ColumnIterator colIt = currentCG.getColumns().iterator();
			String columns = "";
			while (colIt.hasNext())
			{
				Column currentCol = colIt.next();
				columns = columns + currentCol.getName() + ",";
			}
			ColGroupMcard oneCGM = new ColGroupMcard(columns, String.valueOf(currentCG
					.getCardinality()));
			colGroupMcardList.add(oneCGM);
		}
		// This empty instance serves only as the Comparator for the sort, so ColGroupMcard must
		// implement Comparator; the resulting order is whatever its compare method defines.
		ColGroupMcard anyCGM = new ColGroupMcard("", "");
		Collections.sort(colGroupMcardList, anyCGM);
		return colGroupMcardList;
	}

	/*
	 * Get all references to a table from the query blocks
	 */
	private List createReferencesByInfo(ExplainInfo explainInfo)
			throws WorkloadReportException
			{
		final String methodName = "createReferencesByInfo";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger
					.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		List refList = new ArrayList();
		try
		{
			// Walks every plan row of every query block. A table accessed by several plan rows
			// gets one reference entry per row, each with that row's table number and qualified
			// row count.
			QueryBlockIterator qbIt = explainInfo.getQuery().getQueryBlocks().iterator();
			while (qbIt.hasNext())
			{
				QueryBlock cqb = qbIt.next();
				PlanIterator planIt = cqb.getPlans().iterator();
				while (planIt.hasNext())
				{
					Plan plan = planIt.next();
					TableRef tf = plan.getTableRef();

					// Plan rows with no table reference, such as sort-only steps, are skipped
					// rather than treated as errors.
					if (tf == null)
						continue;

					if (ReportTraceLogger.isTraceEnabled())
						ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className,
								methodName, "localTable:" + tf.getTable().getName());
					Table localTable = tf.getTable();
					// Matches on both name and creator because a name alone can repeat across
					// schemas. Objects.equals lets a null name or creator match only another null.
					if (Objects.equals(localTable.getName(), table.getName())
							&& Objects.equals(localTable.getCreator(), table.getCreator()))
					{
						TableReferenceContent trUnit = new TableReferenceContent(Integer
								.toString(tf.getTabNo()), Double.toString(tf
								.getQualifiedRows()));
						refList.add(trUnit);
					}
				}
			}
		}
		catch (Throwable e)
		{
			String[] inserts = new String[2];
			inserts[0] = this.table.getCreator();
			inserts[1] = this.table.getName();
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, e);
			throw new WorkloadReportException(e, new OSCMessage("18020018", inserts));
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return refList;
			}

	/**
	 * Builds one IndexContent per index of the table, in the index iterator's order. Each record
	 * carries the clustering flag as "Y" or "N", the unique rule's string form, leaf pages,
	 * levels, cluster ratio and the per-column rows.
	 */
	private List createIndexesByInfo() throws WorkloadReportException
	{
		final String methodName = "createIndexesByInfo";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger
					.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		List indexesCollection = new ArrayList();
		try
		{
			IndexIterator itIndex = this.table.getIndexes().iterator();

			if (ReportTraceLogger.isTraceEnabled())
				Tracer.trace(ReportTraceLogger.QR_ID, className, methodName,
						"There are " + this.table.getIndexes().size()
								+ " indexes on the Table " + this.table.getName());

			while (itIndex.hasNext())
			{
				Index outputIndex = itIndex.next();
				List indexColumns = createIndexColumns(outputIndex);
				String isClustering = null;
				if (outputIndex.getClustering())
				{
					isClustering = "Y";
				}
				else
				{
					isClustering = "N";
				}

				String clusterRatio = "";
				// -1.0 is kept as the literal text "-1.0" without scaling, so the report can tell
				// a missing ratio from a real one; scaling it would give -100.
				if (outputIndex.getClusterRatio() == -1.0)
				{
					clusterRatio = "-1.0";
				}
				else
				{
					// convert the clusterRatio form 0.95 to 95
					clusterRatio = QueryReportWriter.decValueOf(new Double(outputIndex
							.getClusterRatio()
							* 100).toString(), 1);
				}

				IndexContent indexUnit = new IndexContent(outputIndex.getName(), outputIndex
						.getCreator(), isClustering, outputIndex.getUniqueRule().toString(),
						Integer.toString(outputIndex.getLeafPages()), Integer.toString(outputIndex
								.getLevels()), clusterRatio, indexColumns);

				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className,
							methodName,
							"index.getUniqueRule" + outputIndex.getUniqueRule().toString());

				indexesCollection.add(indexUnit);
			}
		}
		catch (Throwable e)
		{
			String[] inserts = new String[2];
			inserts[0] = this.table.getCreator();
			inserts[1] = this.table.getName();
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, e);
			throw new WorkloadReportException(e, new OSCMessage("18020018", inserts));
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName,
					"There are " + indexesCollection.size() + " indexes.");

		return indexesCollection;
	}

	/**
	 * Produces one row per index key in key-iterator order, holding column name, column
	 * cardinality, the key's 1-based sequence and the MCARDF of the key prefix ending at that
	 * column.
	 */
	private List createIndexColumns(Index index) throws WorkloadReportException
	{
		final String methodName = "createIndexColumns";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger
					.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		
		List indexColumnRows = new ArrayList();
		try
		{
			// The ordered key array must exist before the loop, because generateMcardf compares
			// column groups against the leading columns by position.
			Column[] sequentialIndexColumn = geneSequentialIndexColumns(index);

			KeyIterator itKeys = index.getKeys().iterator();

			while (itKeys.hasNext())
			{
				Key currentIndexKey = itKeys.next();
				Column currentIndexColumn = currentIndexKey.getColumn();
				int indexPosition = currentIndexKey.getSequence();
				String mcardf = Double.toString(generateMcardf(index, sequentialIndexColumn,
						currentIndexColumn, indexPosition));

				IndexColumnContent indexColumnUnit = new IndexColumnContent(currentIndexColumn
						.getName(), Double.toString(currentIndexColumn.getCardinality()), Integer
						.toString(indexPosition), mcardf);
				indexColumnRows.add(indexColumnUnit);
					 
			}

		}
		catch (Throwable e)
		{
			// Adds the index name as a third insert. The caller catches this exception and wraps
			// it again with only the table's creator and name.
			String[] inserts = new String[3];
			inserts[0] = this.table.getCreator();
			inserts[1] = this.table.getName();
			inserts[2] = index.getName();
			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, e);
			throw new WorkloadReportException(e, new OSCMessage("18020001", inserts));
		}

		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName, null);
		return indexColumnRows;
	}

	/**
	 * Places each key column at slot sequence minus one, so keys returned as B(seq 2), A(seq 1)
	 * give [A, B]. A sequence outside 1..getColCount throws ArrayIndexOutOfBoundsException, which
	 * the caller wraps; slots with no key remain null.
	 */
	private Column[] geneSequentialIndexColumns(Index index)
	{
		final String methodName = "geneSequentialIndexColumns";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		Column[] sequentialIndexColumn = new Column[index.getColCount()];
		KeyIterator itKeys = index.getKeys().iterator();
		while (itKeys.hasNext())
		{
			Key currentIndexKey = itKeys.next();
			int indexPosition = currentIndexKey.getSequence();
			Column currentIndexColumn = currentIndexKey.getColumn();
			sequentialIndexColumn[indexPosition - 1] = currentIndexColumn;
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName, null);

		return sequentialIndexColumn;
	}

	/**
	 * Returns the cardinality of the first indexPosition key columns. For an index on (A,B,C),
	 * position 1 gives the first-key cardinality and position 3 the full-key cardinality. Position
	 * 2 searches the table's column groups for exactly [A,B] in that order and returns -1 when
	 * none matches. The -1 reaches the report as "-1.0".
	 */
	private double generateMcardf(Index index, Column[] sequentialIndexColumn,
			Column currentIndexColumn, int indexPosition)
	{

		final String methodName = "generateMcardf";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		// Checked before the full-key case, so a single-column index reports its first-key
		// cardinality.
		if (indexPosition == 1)
		{
			return index.getFirstKeyCard();
		}

		if (indexPosition == sequentialIndexColumn.length)
		{
			return index.getFullKeyCard();
		}

		ColGroupIterator itColGroup = this.table.getColGroups().iterator();

		while (itColGroup.hasNext())
		{
			ColGroup currentColGroup = itColGroup.next();
			if (colGroupEquals(currentColGroup, sequentialIndexColumn, indexPosition))
			{
				if (ReportTraceLogger.isTraceEnabled())
					ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className,
							methodName, null);
				return currentColGroup.getCardinality();
			}

		}

		// The joined column list is built only for the trace message and does not affect the
		// result.
		String columns = "";
		for (int i = 0; i < indexPosition; i++)
		{
			columns = columns + sequentialIndexColumn[i].getName() + ", ";
		}

			if (ReportTraceLogger.isTraceEnabled())
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID, className,
						methodName, "Table: " + this.table.getCreator() + "."
								+ this.table.getName() + "-- The Mcardf for Index "
								+ index.getName() + "(indexPosition:" + indexPosition + ") " +
								"can't be retrieved. " +
								"The currentIndexColumn is:" + currentIndexColumn.getName()
								+ " And the colums are:" + columns + ".   Maybe RUNSTATS needed.\r\n");
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName, null);
		return -1;
	}

	/**
	 * True only when the group has exactly indexPosition columns and each equals, by
	 * Column.equals, the index column at the same position. The size check comes first so the loop
	 * never reads past the prefix; a group [B,A] does not match prefix [A,B].
	 */
	private boolean colGroupEquals(ColGroup colg, Column[] sequentialIndexColumn, int indexPosition)
	{
		final String methodName = "colGroupEquals";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		if (colg.getColumns().size() != indexPosition)
			return false;

		ColumnIterator colIt = colg.getColumns().iterator();

		int i = 0;
		while (colIt.hasNext())
		{
			Column currentCol = colIt.next();
			if (!currentCol.equals(sequentialIndexColumn[i++]))
			{
				if (ReportTraceLogger.isTraceEnabled())
					Tracer.exit(ReportTraceLogger.QR_ID, className, methodName, null);
				return false;
			}
		}
		if (ReportTraceLogger.isTraceEnabled())
			Tracer.exit(ReportTraceLogger.QR_ID, className, methodName, null);
		return true;
	}
}
