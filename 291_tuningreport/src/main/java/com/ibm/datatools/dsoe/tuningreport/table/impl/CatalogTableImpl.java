/*
 * Builds one table's catalog report from either a z/OS or an LUW explain table model and then
 * renders it as text. Each generatCatalogInfo overload copies the table's name parts and
 * statistics into string fields. It then builds column entries in column-number order and passes
 * that column list to every index and foreign-key entry, which is why columns must be built first.
 * printTableReport writes the sections to standard output, and traceTableReport returns the same
 * sections as one CRLF-separated string.
 */
package com.ibm.datatools.dsoe.tuningreport.table.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.DataPartition;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitionIterator;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitions;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Constraint;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Constraints;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogColumn;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogIndex;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogRI;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogTable;
import com.ibm.datatools.dsoe.tuningreport.table.TableName;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one table's report data as display strings plus child lists; the lists are created once in
 * the constructor and only appended to afterwards.
 */
public class CatalogTableImpl implements CatalogTable
{

	private static final String className = CatalogTableImpl.class.getName();

	private TableName name;

	private String type;

	private String statTime;

	private String cardinality;

	private String columnCount;

	private String numberOfPages;

	private String averageRowSize;

	/**
	 * Ordered by column number and shared with the index and RI entries when they are generated.
	 */
	private List<CatalogColumn> columnList;

	private List<CatalogIndex> indexList;

	/**
	 * Only foreign-key constraints end up here; other constraint types are skipped during
	 * generation.
	 */
	private List<CatalogRI> RIList;

	/**
	 * Starting with empty, non-null lists lets the generators and the report methods call size()
	 * and add() without null checks.
	 */
	public CatalogTableImpl()
	{
		columnList = new ArrayList<CatalogColumn>();
		indexList = new ArrayList<CatalogIndex>();
		RIList = new ArrayList<CatalogRI>();
	}

	/**
	 * Fills this object from a z/OS table; the child lists are appended to, so a second call on
	 * the same instance adds a second set of columns, indexes and RIs. catTables is passed only to
	 * the RI generation.
	 */
	public void generatCatalogInfo(Table catTable, Tables catTables)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "generatCatalogInfo", "zOS");
		}

		// Tablespace name and database come from the tablespace when it exists and are null
		// otherwise; creator and table name are always taken from the table.
		this
				.setName(new TableName(catTable.getTablespace() != null ? catTable.getTablespace()
						.getName() : null, catTable.getCreator(), catTable.getName(), catTable
						.getTablespace() != null ? catTable.getTablespace().getDatabase() : null));

		if (Tracer.isEnabled() && catTable.getTablespace() == null)
		{
			Tracer.trace(29, className, "generatCatalogInfo",
					"Not table space info in the table catalog structure");
		}

		// A missing statistics time becomes an empty string, so the report prints a blank value
		// rather than "null".
		if (catTable.getStatsTime() != null)
		{
			this.setStatTime(ReportUtils.formatDateISO(catTable.getStatsTime()));
		} else
		{
			this.setStatTime("");
		}
		// Numeric catalog values are turned into strings here and then normalized by the setters
		// through ReportUtils.decValueOf.
		this.setAverageRowSize(Double.toString(catTable.getAvgLength()));
		this.setCardinality(Double.toString(catTable.getCardinality()));
		this.setColumnCount(Integer.toString(catTable.getColCount()));
		this.setNumberOfPages(Double.toString(catTable.getNPagesf()));
		this.setTableType(catTable.getType().toString());

		List<CatalogColumn> columnReportList = getColumnList();
		Columns columnList = catTable.getColumns();
		ColumnIterator columnIT = columnList.iterator();
		// z/OS column numbers start at 1, so number n goes to slot n-1; for example, column 3 of a
		// 5-column table lands at index 2. A duplicate number overwrites the earlier entry, a
		// number above size() throws, and a slot no column fills stays null but is still added.
		CatalogColumnImpl[] colReportArray = new CatalogColumnImpl[columnList.size()];
		while (columnIT.hasNext())
		{
			Column catColumn = columnIT.next();
			CatalogColumnImpl colReport = new CatalogColumnImpl();
			colReportArray[catColumn.getNo() - 1] = colReport;
			colReport.generateColumnInfo(catColumn);
		}

		// Copying from the array rather than adding in iteration order puts columns in
		// column-number order whatever order the iterator returns them in.
		for (int i = 0; i < colReportArray.length; i++)
		{
			columnReportList.add(colReportArray[i]);
		}

		Indexes indexList = catTable.getIndexes();
		IndexIterator indexIT = indexList.iterator();

		List<CatalogIndex> idxReportList = getIndexList();

		while (indexIT.hasNext())
		{
			Index catIndex = indexIT.next();
			CatalogIndexImpl idxReport = new CatalogIndexImpl();
			idxReportList.add(idxReport);
			// Receives the completed column list, so it must run after the column loop above.
			idxReport.generateIndexInfo(catIndex, columnReportList);
		}

		Constraints constList = catTable.getConstraints();

		// A table may have no constraint list at all; in that case the RI list simply stays empty.
		if (constList != null)
		{
			List<CatalogRI> rptList = getRIList();
			ConstraintIterator constIT = constList.iterator();
			while (constIT.hasNext())
			{
				Constraint expConst = constIT.next();
				// Only foreign keys produce an RI entry; primary, unique and other constraint
				// types are skipped.
				if (!expConst.getType().equals(ConstraintType.FOREIGN_KEY))
					continue;
				CatalogRIImpl catRI = new CatalogRIImpl();
				catRI.generateRIInfo(expConst, columnReportList, catTables);
				rptList.add(catRI);
			}
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "generatCatalogInfo", "zOS");
		}
	}

	/**
	 * LUW variant of the z/OS overload with the same column, index and RI flow; the differences
	 * are how the tablespace name is found, 0-based column numbers and no database part in the
	 * name.
	 */
	public void generatCatalogInfo(com.ibm.datatools.dsoe.explain.luw.Table catTable,
			com.ibm.datatools.dsoe.explain.luw.list.Tables catTables)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "generatCatalogInfo", "LUW");
		}

		// Stays null when the table has neither a tablespace nor data partitions.
		String ts = null;
		if (catTable.getTablespace() != null)
		{
			ts = catTable.getTablespace().getName();
		} else if (catTable.getDataPartitions() != null) // range partitioned
															// table
		{
			DataPartitions dataParts = catTable.getDataPartitions();
			DataPartitionIterator partIT = dataParts.iterator();
			List<String> tsList = new ArrayList<String>();
			while (partIT.hasNext())
			{
				DataPartition dp = partIT.next();
				if (!tsList.contains(dp.getTablespace().getName()))
					tsList.add(dp.getTablespace().getName());
			}

			// If no partitions are returned, the list is empty and ts remains null.
			if (tsList.size() > 0)
			{
				for (int i = 0; i < tsList.size(); i++)
					if (i == 0)
						ts = tsList.get(i);
					else
						ts = ts + ", " + tsList.get(i);
			}
		}

		// The schema takes the creator's position, and the database part is always null for LUW.
		this.setName(new TableName(ts, catTable.getSchema(), catTable.getName(), null));

		if (catTable.getStatsTime() != null)
		{
			this.setStatTime(ReportUtils.formatDateISO(catTable.getStatsTime()));
		} else
		{
			this.setStatTime("");
		}
		// LUW reports average row size as an int, so unlike z/OS it is formatted with
		// Integer.toString.
		this.setAverageRowSize(Integer.toString(catTable.getAvgRowSize()));
		this.setCardinality(Double.toString(catTable.getCardinality()));
		this.setColumnCount(Integer.toString(catTable.getColCount()));
		this.setNumberOfPages(Double.toString(catTable.getPages()));
		this.setTableType(catTable.getType().toString());

		List<CatalogColumn> columnReportList = getColumnList();
		com.ibm.datatools.dsoe.explain.luw.list.Columns columnList = catTable.getColumns();
		com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator columnIT = columnList.iterator();
		// LUW column numbers are used directly as array indexes, so column 0 goes to slot 0; a
		// number equal to or above size() throws, and an unfilled slot stays null but is still
		// added.
		CatalogColumnImpl[] colReportArray = new CatalogColumnImpl[columnList.size()];
		while (columnIT.hasNext())
		{
			com.ibm.datatools.dsoe.explain.luw.Column catColumn = columnIT.next();
			CatalogColumnImpl colReport = new CatalogColumnImpl();
			colReportArray[catColumn.getNo()] = colReport;
			colReport.generateColumnInfo(catColumn);
		}

		for (int i = 0; i < colReportArray.length; i++)
		{
			columnReportList.add(colReportArray[i]);
		}

		com.ibm.datatools.dsoe.explain.luw.list.Indexes indexList = catTable.getIndexes();
		com.ibm.datatools.dsoe.explain.luw.list.IndexIterator indexIT = indexList.iterator();

		List<CatalogIndex> idxReportList = getIndexList();

		while (indexIT.hasNext())
		{
			com.ibm.datatools.dsoe.explain.luw.Index catIndex = indexIT.next();
			CatalogIndexImpl idxReport = new CatalogIndexImpl();
			idxReportList.add(idxReport);
			idxReport.generateIndexInfo(catIndex, columnReportList);
		}

		// The same foreign-key-only filter as the z/OS path, using the LUW constraint type
		// constants.
		com.ibm.datatools.dsoe.explain.luw.list.Constraints constList = catTable.getConstraints();

		if (constList != null)
		{
			List<CatalogRI> rptList = getRIList();
			com.ibm.datatools.dsoe.explain.luw.list.ConstraintIterator constIT = constList
					.iterator();
			while (constIT.hasNext())
			{
				com.ibm.datatools.dsoe.explain.luw.Constraint expConst = constIT.next();
				if (!expConst.getType().equals(
						com.ibm.datatools.dsoe.explain.luw.constants.ConstraintType.FOREIGN_KEY))
					continue;
				CatalogRIImpl catRI = new CatalogRIImpl();
				catRI.generateRIInfo(expConst, columnReportList, catTables);
				rptList.add(catRI);
			}
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "generatCatalogInfo", "LUW");
		}

	}

	public String getAverageRowSize()
	{
		return this.averageRowSize;
	}

	public String getCardinality()
	{
		return this.cardinality;
	}

	public String getColumnCount()
	{

		return this.columnCount;
	}

	public String getNumberOfPages()
	{
		return this.numberOfPages;
	}

	public TableName getTableName()
	{
		return this.name;
	}

	public List<CatalogColumn> getColumnList()
	{
		return this.columnList;
	}

	public List<CatalogIndex> getIndexList()
	{
		return this.indexList;
	}

	public String getTableType()
	{
		return this.type;
	}

	public String getStatTime()
	{
		return this.statTime;
	}

	public List<CatalogRI> getRIList()
	{
		return this.RIList;
	}

	public void setName(TableName name)
	{
		this.name = name;
	}

	/**
	 * Stores the result of ReportUtils.decValueOf rather than the raw string; numberOfPages and
	 * averageRowSize are stored the same way, while columnCount, type and statTime are stored as
	 * given.
	 */
	public void setCardinality(String cardinality)
	{
		this.cardinality = ReportUtils.decValueOf(cardinality, 0);
	}

	public void setColumnCount(String columnCount)
	{
		this.columnCount = columnCount;
	}

	public void setNumberOfPages(String numberOfPages)
	{
		this.numberOfPages = ReportUtils.decValueOf(numberOfPages, 0);
	}

	public void setAverageRowSize(String averageRowSize)
	{
		this.averageRowSize = ReportUtils.decValueOf(averageRowSize, 0);
	}

	public void setTableType(String type)
	{
		this.type = type;
	}

	public void setStatTime(String statTime)
	{
		this.statTime = statTime;
	}

	/**
	 * Writes the table, column, index and RI sections to standard output; child entries are
	 * indented with inden repeated twice, so "  " becomes "    ".
	 */
	public void printTableReport(String inden)
	{
		System.out.println(inden + "Table Report for " + getTableName().concat3PartName());
		System.out.println(inden + "Table type : " + getTableType());
		System.out.println(inden + "Table cardinality : " + getCardinality());
		System.out.println(inden + "Total columns : " + getColumnCount());
		System.out.println(inden + "Stats collected : " + getStatTime());
		System.out.println(inden + "Average row size : " + getAverageRowSize());
		System.out.println(inden + "Total pages for the rows : " + getNumberOfPages());
		System.out.println();

		System.out.println(inden
				+ "---------------------------------------------------");
		System.out.println(inden + "Column Report for " + getTableName().concat2PartName());
		List<CatalogColumn> columnList = getColumnList();

		String inden2 = inden + inden;

		if (columnList != null && columnList.size() > 0)
		{
			for (int i = 0; i < columnList.size(); i++)
			{
				// The cast assumes every entry is a CatalogColumnImpl, which the generators in
				// this class guarantee; an entry of another CatalogColumn type would throw
				// ClassCastException.
				CatalogColumnImpl reportCol = (CatalogColumnImpl) columnList.get(i);
				reportCol.printColumn(inden2);
			}

		} else
		{
			System.out
					.println(inden + "!!!! ATTENTION !!!! SOMETHING IS WRONG, NO COLUMN LIST");
		}

		List<CatalogIndex> idxList = getIndexList();

		// indexList is created in the constructor, so no null check is needed here, unlike the
		// column and RI checks.
		if (idxList.size() > 0)
		{
			System.out.println();
			System.out.println(inden
					+ "---------------------------------------------------");
			System.out.println(inden + "Index Report : " + idxList.size() + " indexes for "
					+ getTableName().concat2PartName());
			for (int j = 0; j < idxList.size(); j++)
			{
				CatalogIndexImpl reportIdx = (CatalogIndexImpl) idxList.get(j);
				reportIdx.printIndex(inden2);
			}
		} else
		{
			System.out.println("\n" + inden
					+ "---------------------------------------------------");
			// The no-index message uses the three-part name, whereas the index header above uses
			// the two-part name.
			System.out.println(inden + "No Index Report for "
					+ getTableName().concat3PartName());
		}

		List<CatalogRI> riList = getRIList();
		System.out.println();
		System.out.println(inden
				+ "---------------------------------------------------");
		// The RI section header and separator are printed whether or not any foreign keys exist;
		// only the body text differs.
		if (riList != null && riList.size() > 0)
		{
			System.out.println(inden + "RI FOREIGN KEY Report - Total " + riList.size()
					+ " Foreign key constraints");
			for (int x = 0; x < riList.size(); x++)
			{
				CatalogRIImpl rptRI = (CatalogRIImpl) riList.get(x);
				rptRI.printRI(inden2);
			}

		} else
		{
			System.out.println(inden + "NO RI FOREKEY defined in this table");
		}

	}

	/**
	 * Builds the same report as printTableReport in a StringBuffer instead of printing it; each
	 * line starts with "\r\n" instead of ending with a newline, and child entries contribute
	 * through their trace methods.
	 */
	public String traceTableReport(String inden)
	{

		StringBuffer buf = new StringBuffer();
		buf.append("\r\n" + inden + "Table Report for " + getTableName().concat3PartName());
		buf.append("\r\n" + inden + "Table type : " + getTableType());
		buf.append("\r\n" + inden + "Table cardinality : " + getCardinality());
		buf.append("\r\n" + inden + "Total columns : " + getColumnCount());
		buf.append("\r\n" + inden + "Stats collected : " + getStatTime());
		buf.append("\r\n" + inden + "Average row size : " + getAverageRowSize());
		buf.append("\r\n" + inden + "Total pages for the rows : " + getNumberOfPages());
		buf.append("\r\n");

		buf.append("\r\n" + inden
				+ "---------------------------------------------------");
		buf.append("\r\n" + inden + "Column Report for "
				+ getTableName().concat2PartName());
		List<CatalogColumn> columnList = getColumnList();

		String inden2 = inden + inden;

		if (columnList != null && columnList.size() > 0)
		{
			for (int i = 0; i < columnList.size(); i++)
			{
				CatalogColumnImpl reportCol = (CatalogColumnImpl) columnList.get(i);
				buf.append(reportCol.traceColumn(inden2));
			}

		} else
		{
			buf.append("\r\n" + inden
					+ "!!!! ATTENTION !!!! SOMETHING IS WRONG, NO COLUMN LIST");
		}

		List<CatalogIndex> idxList = getIndexList();

		if (idxList.size() > 0)
		{
			buf.append("\r\n");
			buf.append("\r\n" + inden
					+ "---------------------------------------------------");
			buf.append("\r\n" + inden + "Index Report : " + idxList.size() + " indexes for "
					+ getTableName().concat2PartName());
			for (int j = 0; j < idxList.size(); j++)
			{
				CatalogIndexImpl reportIdx = (CatalogIndexImpl) idxList.get(j);
				buf.append(reportIdx.traceIndex(inden2));
			}
		} else
		{
			// The no-index separator has only one leading "\r\n", while the index branch adds an
			// extra blank line before its separator.
			buf.append("\r\n"
					+ inden
					+ "---------------------------------------------------");
			buf.append("\r\n" + inden + "No Index Report for "
					+ getTableName().concat3PartName());
		}

		List<CatalogRI> riList = getRIList();
		buf.append("\r\n");
		buf.append("\r\n" + inden
				+ "---------------------------------------------------");
		if (riList != null && riList.size() > 0)
		{
			buf.append("\r\n" + inden + "RI FOREIGN KEY Report - Total " + riList.size()
					+ " Foreign key constraints");
			for (int x = 0; x < riList.size(); x++)
			{
				CatalogRIImpl rptRI = (CatalogRIImpl) riList.get(x);
				buf.append(rptRI.traceRI(inden2));
			}

		} else
		{
			buf.append("\r\n" + inden + "NO RI FOREKEY defined in this table");
		}

		// The result starts with "\r\n", so callers that append it to a trace line get it on a new
		// line.
		return buf.toString();
	}

}
