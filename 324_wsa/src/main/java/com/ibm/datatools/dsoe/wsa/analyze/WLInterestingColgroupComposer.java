package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroups;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Compose interesting colgroups from the interesting columns of a given table reference.
 */
class WLInterestingColgroupComposer
{

	private static String className = WLInterestingColgroupComposer.class.getName();

	/**
	 * Compose interesting columns and colgroups for all table references
	 * 
	 * @param query
	 * @param aggressive
	 *            false means skip multi-columns local colgroup(other than equal predicates) which
	 *            do not have HIST confidence
	 */
	public void compose(WLCSQuery query, boolean aggressive)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "compose", null);
		}
		for (WLCSTableRef tableRef : query.getTableReferences())
		{
			// Per table reference, the refs are composed first and then merged into the referenced
			// table by name. The column merge must precede the colgroup step because later steps
			// read each column ref's referenced column.
			composeInterestingColgroups(query, tableRef, aggressive);
			consolidateInterestingColumns(query, tableRef);
			consolidateInterestingColgroups(query, tableRef);
		}
		for (WLCSTable table : query.getTables().values())
		{
			// This must run before createSubsetsAndSupersets: the colgroups that step adds get no
			// references, so they would have no first reference to take columns from. They get
			// their columns directly there instead.
			connectColumnsToColgroups(table);
			createSubsetsAndSupersets(table);
			// This runs last so that parent links also cover the subset and superset colgroups
			// added just above.
			connectColgroups(table);
		}

		if (WSAConst.isTraceEnabled())
		{
			// The summary of every table's colgroups and confidence counts is built only when
			// tracing is on.
			StringBuffer sb = new StringBuffer();
			for (WLCSTable table : query.getTables().values())
			{
				sb.append(table.getFullName());
				sb.append("\n\r");
				for (WLCSColgroup cg : table.getInterestingColgroups().values())
				{
					sb.append(cg.getName());
					sb.append("/high" + cg.getHighConfRefCount());
					sb.append("/hist" + cg.getHistConfRefCount());
					sb.append("/medium" + cg.getMediumConfRefCount());
					sb.append("/ref" + cg.getReferences().size());
					sb.append("\n\r");
				}
			}
			Tracer.exit(19, className, "compose", sb.toString());
		}
	}

	/**
	 * Compose interesting colgroups from the interesting columns of a given table reference.
	 * 
	 */
	private void composeInterestingColgroups(WLCSQuery query, WLCSTableRef tableRef,
			boolean aggressive)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "composeInterestingColgroups", null);
		}

		composeJoinColgroups(query, tableRef);

		composeLocalColgroups(query, tableRef, aggressive);

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "composeInterestingColgroups", null);
		}
	}

	/**
	 * Compose join colgroups.
	 * 
	 */
	private void composeJoinColgroups(WLCSQuery query, WLCSTableRef tableRef)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "composeJoinColgroups", null);
		}

		for (Iterator<Integer> it = query.getTableNos().iterator(); it.hasNext();)
		{
			int anotherTableNo = it.next().intValue();
			int tableNo = tableRef.getNo();
			if (tableNo == anotherTableNo)
			{
				continue;
			}

			TreeSet<WLCSColumnRef> columns = findJoinColumns(query, tableRef, anotherTableNo);
			if (!columns.isEmpty())
			{
				produceJoinColgroup(tableRef, columns);
			}
		}

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "composeJoinColgroups", null);
		}
	}

	/**
	 * Find join columns which compose the join colgroup between some table and one of its join
	 * tables
	 * 
	 * @param query
	 * @param tableRef
	 * @param anotherTableNo
	 *            the opposite table of the join
	 * @return the join columns between the two tables
	 */
	private TreeSet<WLCSColumnRef> findJoinColumns(WLCSQuery query, WLCSTableRef tableRef,
			int anotherTableNo)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "findJoinColumns", null);
		}

		// The TreeSet drops duplicate column refs and keeps the set in sorted order.
		TreeSet<WLCSColumnRef> columns = new TreeSet<WLCSColumnRef>();
		for (WLCSColumnRef col : tableRef.getJoinColumns())
		{
			WLSignificantPredicate p = col.getPredicate();
			int lhsTableNo = p.getLeftTable().getTabNo();
			int rhsTableNo = p.getRightTable().getTabNo();
			int tableNo = tableRef.getNo();
			// A predicate counts in either direction, as long as it joins exactly this table
			// reference and the other one.
			if ((lhsTableNo == tableNo && rhsTableNo == anotherTableNo)
					|| (rhsTableNo == tableNo && lhsTableNo == anotherTableNo))
			{
				columns.add(col);
			}
		}

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "findJoinColumns", null);
		}
		return columns;
	}

	/**
	 * Produce join colgroups from one set of join columns
	 * 
	 * @param tableRef
	 * @param columns
	 *            the join columns set
	 */
	private void produceJoinColgroup(WLCSTableRef tableRef, TreeSet<WLCSColumnRef> columns)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "produceJoinColgroup", null);
		}

		WLCSColgroupRef colgroup = (WLCSColgroupRef) WSAElementFactory
				.generate(WLCSColgroupRef.class.getName());
		colgroup.setColumns(columns);
		tableRef.addInterestingColgroup(colgroup);
		colgroup.setJoin();

		// A single join column gives only the singleton colgroup. Otherwise one multi-column
		// colgroup is added, plus a singleton join colgroup for each of its columns.
		if (colgroup.getColCount() == 1) // only one column, singleton colgroup
		{
			if (WSAConst.isTraceEnabled())
			{
				Tracer.exit(19, className, "produceJoinColgroup", "only one column");
			}
			return;
		}

		// add one-column join colgroups
		for (Iterator<WLCSColumnRef> it = columns.iterator(); it.hasNext();)
		{
			WLCSColumnRef col = it.next();

			colgroup = (WLCSColgroupRef) WSAElementFactory.generate(WLCSColgroupRef.class.getName());
			colgroup.setColumn(col);
			tableRef.addInterestingColgroup(colgroup);
			colgroup.setJoin();
		}

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "produceJoinColgroup", null);
		}
	}

	/**
	 * Compose the one-column and multi-column local colgroups.
	 * 
	 * @param aggressive
	 *            whether colgroups with in and range columns are composed as well
	 */
	private void composeLocalColgroups(WLCSQuery query, WLCSTableRef tableRef, boolean aggressive)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "composeLocalColgroups", null);
		}

		composeOneColLocalColgroups(query, tableRef);

		composeMultiColLocalColgroups(query, tableRef, aggressive);

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "composeLocalColgroups", null);
		}
	}

	/**
	 * Generate the singleton colgroup for each local column.
	 * 
	 * @param query
	 * @param tableRef
	 */
	private void composeOneColLocalColgroups(WLCSQuery query, WLCSTableRef tableRef)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "composeOneColLocalColgroups", null);
		}
		WLCSColumnRef col;
		for (Iterator<WLCSColumnRef> it = tableRef.getLocalColumns().iterator(); it.hasNext();)
		{
			col = it.next();

			WLCSColumnRef inCol = null;
			WLCSColumnRef rangeCol = null;

			WLCSColgroupRef colgroup = (WLCSColgroupRef) WSAElementFactory
					.generate(WLCSColgroupRef.class.getName());
			colgroup.setColumn(col);
			tableRef.addInterestingColgroup(colgroup);
			// When a column is both an in column and a range column, it is recorded as an in
			// column.
			if (col.isInColumn())
			{
				inCol = col;
			}
			else if (col.isRangeColumn())
			{
				rangeCol = col;
			}
			colgroup.setLocal(inCol, rangeCol);
		}

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "composeOneColLocalColgroups", null);
		}
	}

	private void composeMultiColLocalColgroups(WLCSQuery query, WLCSTableRef tableRef,
			boolean aggressive)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "composeMultiColLocalColgroups", null);
		}

		// divide by predicate
		Collection<ArrayList<WLCSColumnRef>> colsByPredicate = divideColumnsByPredicate(tableRef
				.getLocalColumns());
		for (Iterator<ArrayList<WLCSColumnRef>> it1 = colsByPredicate.iterator(); it1.hasNext();)
		{
			ArrayList<WLCSColumnRef> colsInOnePredicate = it1.next();

			// composing equi columns (predicate kinds 1 and 6)
			TreeSet<WLCSColumnRef> columns = new TreeSet<WLCSColumnRef>();
			for (Iterator<WLCSColumnRef> it2 = colsInOnePredicate.iterator(); it2.hasNext();)
			{
				WLCSColumnRef col = it2.next();
				if (col.getPredicate().getKind() == 1
						|| col.getPredicate().getKind() == 6)
				{
					columns.add(col);
				}
			}
			if (columns.size() > 1) // more than one column, multiple-columns colgroup
			{
				/*
				 * create interesting colgroup entities
				 */
				produceLocalColgroup(tableRef, columns, null, null);
			}

			// HIST confidence
			if (query.getVersion() >= 9)
			{
				for (Iterator<WLCSColumnRef> it2 = colsInOnePredicate.iterator(); it2.hasNext();)
				{
					WLCSColumnRef col = it2.next();
					if (!col.isHistConfidence())
					{
						continue;
					}
					// Each HIST column is added on top of the equi columns, e.g. equi {A,B} plus
					// HIST column C gives {A,B,C}. With no equi columns, this yields a
					// single-column colgroup.
					TreeSet<WLCSColumnRef> histColumns = new TreeSet<WLCSColumnRef>(columns);
					histColumns.add(col);
					produceLocalColgroup(tableRef, histColumns, null, col);
				}
			}

			// equals marker predicate (predicate kind 101)
			TreeSet<WLCSColumnRef> equalColumns = new TreeSet<WLCSColumnRef>(columns);
			boolean hasEqualMarker = false;
			for (Iterator<WLCSColumnRef> it2 = colsInOnePredicate.iterator(); it2.hasNext();)
			{
				WLCSColumnRef col = it2.next();
				if (col.getPredicate().getKind() == 101)
				{
					equalColumns.add(col);
					hasEqualMarker = true;
				}
			}
			// not produce colgroup if just 1 column and equal marker predicate
			if (equalColumns.size() > 1 && hasEqualMarker)
			{
				produceLocalColgroup(tableRef, equalColumns, null, null);
			}

			// means allow non-equal and non-marker predicates
			if (aggressive)
			{
				// aggressively composing in and range columns onto the equal columns
				TreeSet<WLCSColumnRef> allColumns = new TreeSet<WLCSColumnRef>(equalColumns);
				WLCSColumnRef inCol = null;
				WLCSColumnRef rangeCol = null;
				int count = 0;
				for (Iterator<WLCSColumnRef> it2 = colsInOnePredicate.iterator(); it2.hasNext();)
				{
					WLCSColumnRef col = it2.next();
					if (col.isInColumn())
					{
						allColumns.add(col);
						// When several in or range columns are present, only the last one seen is
						// kept for setLocal.
						inCol = col;
						count++;
					}
					else if (col.isRangeColumn())
					{
						allColumns.add(col);
						rangeCol = col;
						count++;
					}
				}
				// don't create interesting candidate for colgroup with 1 range column and a HIST
				// column
				if (count > 1 || (1 == count && (rangeCol == null || !rangeCol.isHistConfidence())))
				{
					produceLocalColgroup(tableRef, allColumns, inCol, rangeCol);
				}
			}
		}

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "composeMultiColLocalColgroups", null);
		}
	}

	/**
	 * 
	 * @param localColumns
	 * @return columns mapped by predicate
	 */
	private Collection<ArrayList<WLCSColumnRef>> divideColumnsByPredicate(
			ArrayList<WLCSColumnRef> localColumns)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "divideColumnsByPredicate", null);
		}

		HashMap<Predicate, ArrayList<WLCSColumnRef>> colsByPredicate = new HashMap<Predicate, ArrayList<WLCSColumnRef>>();
		for (Iterator<WLCSColumnRef> it = localColumns.iterator(); it.hasNext();)
		{
			WLCSColumnRef col = it.next();
			// Columns are grouped by the parent of their predicate, so composition never mixes
			// columns from different parent predicates. The grouping goes through a HashMap, so
			// the order of the groups is unspecified.
			Predicate p = col.getPredicate().getParent();

			if (colsByPredicate.containsKey(p))
			{
				ArrayList<WLCSColumnRef> cols = colsByPredicate.get(p);
				cols.add(col);
			}
			else
			{
				ArrayList<WLCSColumnRef> newCols = new ArrayList<WLCSColumnRef>();
				newCols.add(col);
				colsByPredicate.put(p, newCols);
			}
		}

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "divideColumnsByPredicate", null);
		}
		return colsByPredicate.values();
	}

	/**
	 * Produce colgroup from one set of columns
	 * 
	 * @param tableRef
	 * @param columns
	 *            the columns set
	 * @param inColumn
	 * @param rangeColumn
	 */
	private void produceLocalColgroup(WLCSTableRef tableRef, TreeSet<WLCSColumnRef> columns,
			WLCSColumnRef inColumn, WLCSColumnRef rangeColumn)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "produceLocalColgroup", null);
		}

		WLCSColgroupRef colgroup = (WLCSColgroupRef) WSAElementFactory
				.generate(WLCSColgroupRef.class.getName());
		colgroup.setColumns(columns);
		tableRef.addInterestingColgroup(colgroup);
		colgroup.setLocal(inColumn, rangeColumn);

		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "produceLocalColgroup", null);
		}
	}

	/**
	 * Consolidate interesting column references of the given table ref
	 * 
	 * @param query
	 * @param tableRef
	 */
	private void consolidateInterestingColumns(WLCSQuery query, WLCSTableRef tableRef)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "consolidateInterestingColumns", null);
		}
		WLCSTable table = tableRef.getReferencedTable();
		for (WLCSColumnRef columnRef : tableRef.getInterestingColumns())
		{
			// Column refs from different references to the same table are merged by name into one
			// table column, which is created on first sight. Each ref and column are then linked
			// both ways.
			WLCSColumn column = table.getInterestingColumn(columnRef.getName());
			if (column == null)
			{
				column = (WLCSColumn) WSAElementFactory.generate(WLCSColumn.class.getName());
				column.setName(columnRef.getName());
				table.addInterestingColumn(column);
			}
			column.addReference(columnRef);
			columnRef.setReferencedColumn(column);
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "consolidateInterestingColumns", null);
		}
	}

	/**
	 * Consolidate interesting colgroup references of the given table ref
	 * 
	 * @param query
	 * @param tableRef
	 */
	private void consolidateInterestingColgroups(WLCSQuery query, WLCSTableRef tableRef)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "consolidateInterestingColgroups", null);
		}
		WLCSTable table = tableRef.getReferencedTable();
		for (WLCSColgroupRef colgroupRef : tableRef.getInterestingColgroups())
		{
			// Colgroup refs are merged by name into one table colgroup, which is created on first
			// sight, and linked both ways like the columns.
			WLCSColgroup colgroup = table.getInterestingColgroup(colgroupRef.getName());
			if (colgroup == null)
			{
				colgroup = (WLCSColgroup) WSAElementFactory.generate(WLCSColgroup.class.getName());
				colgroup.setName(colgroupRef.getName());
				table.addInterestingColgroup(colgroup);
				if (WSAConst.isTraceEnabled())
				{
					Tracer.trace(
							19,
							className,
							"consolidateInterestingColgroups",
							"create colgroup : " + colgroup.getName());
				}
			}
			colgroup.addReference(colgroupRef);
			colgroupRef.setReferencedColgroup(colgroup);
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "consolidateInterestingColgroups", null);
		}
	}

	/**
	 * For each colgroup on the table, connect to it the corresponding columns from the table's
	 * interesting columns.
	 * 
	 * @param table
	 */
	private void connectColumnsToColgroups(WLCSTable table)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "connectColumnsToColgroups", null);
		}
		for (WLCSColgroup cg : table.getInterestingColgroups().values())
		{
			// Only the first reference supplies the columns, so every reference sharing this
			// colgroup's name is taken to hold the same columns. This needs at least one
			// reference, which every colgroup made by consolidation has, and it reads each column
			// ref's referenced column, which consolidateInterestingColumns sets.
			WLCSColgroupRef cgRef = (WLCSColgroupRef) cg.getReferences().getFirst();
			for (WLCSColumnRef colRef : cgRef.getColumns())
			{
				WLCSColumn col = colRef.getReferencedColumn();
				cg.addColumn(col);
			}
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "connectColumnsToColgroups", null);
		}
	}

	/**
	 * Connect colgroups with each other.
	 * 
	 * @param table
	 */
	private void connectColgroups(WLCSTable table)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "connectColgroups", null);
		}
		for (WLCSColgroup cg1 : table.getInterestingColgroups().values())
		{
			for (WLCSColgroup cg2 : table.getInterestingColgroups().values())
			{
				// The strict count comparison keeps a colgroup from becoming its own parent. Every
				// larger containing colgroup becomes a parent, not only the smallest one.
				if (cg1.getColCount() > cg2.getColCount() && cg1.contains(cg2))
				{
					// cg1 contains cg2, cg2 is a sub-colgroup of cg1. Set cg1 to be a parent of
					// cg2
					cg2.addParent(cg1);
				}
			}
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "connectColgroups", null);
		}
	}

	/**
	 * For each column group on the table, create any subsets or supersets of the column group, and
	 * add them into the table's column group set.
	 * 
	 * @param table
	 */
	private void createSubsetsAndSupersets(WLCSTable table)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "createSubsetsAndSupersets", "table : "
					+ table.getFullName());
		}
		ColGroups colGroups = table.getTable().getColGroups();
		for (ColGroupIterator it = colGroups.iterator(); it.hasNext();)
		{
			ColGroup colGroup = it.next();
			Collection<WLCSColgroup> interestingColgroups = table.getInterestingColgroups().values();

			// A catalog colgroup is added only if it has more than one column, is not already an
			// identical interesting colgroup, and is a strict superset or strict subset of some
			// interesting colgroup.
			if (colGroup.getColumns().size() > 1
					&& contains(colGroup, interestingColgroups) == false
					&& (hasSubset(colGroup, interestingColgroups) || hasSuperset(colGroup,
							interestingColgroups)))
			{

				// Get the column list of the input column group sorted
				// by column name
				TreeSet<String> columns = new TreeSet<String>();
				for (ColumnIterator colIt = colGroup.getColumns().iterator(); colIt.hasNext();)
				{
					Column column = colIt.next();
					String colName = column.getName();
					columns.add(colName);
					// Every catalog column gets an interesting column here, so the lookup when
					// connecting below always finds one.
					WLCSColumn csColumn = table.getInterestingColumn(colName);
					if (csColumn == null)
					{
						csColumn = (WLCSColumn) WSAElementFactory.generate(WLCSColumn.class
								.getName());
						csColumn.setName(colName);
						table.addInterestingColumn(csColumn);
					}
				}

				// Compose the column list into a comma-separated column group name string
				StringBuffer sb = new StringBuffer();
				for (Iterator<String> nameIt = columns.iterator(); nameIt.hasNext();)
				{
					String colName = nameIt.next();
					sb.append(colName);
					if (nameIt.hasNext())
					{
						sb.append(",");
					}
				}
				// Names are sorted before joining, so catalog columns B and A give "A,B" in either
				// catalog order.
				String colgroupName = sb.toString();
				// If a colgroup of this name already exists, it is reused and gets its columns
				// connected again.
				WLCSColgroup colgroup = table.getInterestingColgroup(colgroupName);
				if (colgroup == null)
				{
					colgroup = (WLCSColgroup) WSAElementFactory.generate(WLCSColgroup.class
							.getName());
					colgroup.setName(colgroupName);
					table.addInterestingColgroup(colgroup);
					if (WSAConst.isTraceEnabled())
					{
						Tracer.trace(
								19,
								className,
								"createSubsetsAndSupersets",
								"create colgroup : " + colgroupName);
					}
				}

				// Connect the corresponding columns
				for (Iterator<String> nameIt = columns.iterator(); nameIt.hasNext();)
				{
					String colName = nameIt.next();
					WLCSColumn csColumn = table.getInterestingColumn(colName);
					colgroup.addColumn(csColumn);
				}
			}
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "createSubsetsAndSupersets", "table : "
					+ table.getFullName());
		}
	}

	/**
	 * Check whether the provided collection of column groups contains a column group that is
	 * identical to the given column group.
	 * 
	 * @param colGroup
	 * @param interestingColgroups
	 * @return true if collection contains column group, false otherwise.
	 */
	private boolean contains(ColGroup colGroup, Collection<WLCSColgroup> interestingColgroups)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "contains(ColGroup, Collection)", null);
		}
		for (Iterator<WLCSColgroup> csColgroupIt = interestingColgroups.iterator(); csColgroupIt
				.hasNext();)
		{

			WLCSColgroup csColgroup = csColgroupIt.next();

			// Comparing sizes first means a full membership match below implies the same column
			// set, provided column names within a colgroup are distinct.
			if (csColgroup.getColCount() != colGroup.getColumns().size())
			{
				continue;
			}

			Columns columns = colGroup.getColumns();
			ColumnIterator colIter = columns.iterator();
			boolean contains = true;
			while (colIter.hasNext())
			{
				Column column = colIter.next();
				if (csColgroup.contains(column.getName()) == false)
				{
					contains = false;
					break;
				}
			}
			if (contains)
			{
				if (WSAConst.isTraceEnabled())
				{
					Tracer.exit(19, className, "contains(ColGroup, Collection)",
							"true");
				}
				return true;
			}
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "contains(ColGroup, Collection)", "false");
		}
		return false;
	}

	/**
	 * Check if the provided collection of column groups contains a subset of the given column
	 * group.
	 * 
	 * @param colGroup
	 * @param interestingColgroups
	 * @return true if subset is present.
	 */
	private boolean hasSubset(ColGroup colGroup, Collection<WLCSColgroup> interestingColgroups)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "hasSubset", null);
		}
		for (Iterator<WLCSColgroup> csColgroupIt = interestingColgroups.iterator(); csColgroupIt
				.hasNext();)
		{
			WLCSColgroup csColgroup = csColgroupIt.next();
			// The interesting colgroup must be strictly smaller than the catalog colgroup and lie
			// wholly inside it. A hit therefore means the catalog colgroup is a superset of an
			// interesting one.
			if (isSubset(colGroup, csColgroup))
			{
				if (WSAConst.isTraceEnabled())
				{
					Tracer.exit(19, className, "hasSubset", "true");
				}
				return true;
			}
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "hasSubset", "false");
		}
		return false;
	}

	/**
	 * Check if the second provided column group is a sub (smaller) column group of the first.
	 * 
	 * @param colGroup
	 * @param csColgroup
	 * @return true if provided second column group is a subset.
	 */
	private boolean isSubset(ColGroup colGroup, WLCSColgroup csColgroup)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "isSubset", null);
		}

		// Equal counts are rejected, so an identical colgroup is never reported as a subset; that
		// case belongs to contains.
		if (csColgroup.getColCount() >= colGroup.getColumns().size())
		{
			if (WSAConst.isTraceEnabled())
			{
				Tracer.exit(19, className, "isSubset", "false");
			}
			return false;
		}
		for (Iterator<WLCSColumn> csColumnIt = csColgroup.getColumns().iterator(); csColumnIt
				.hasNext();)
		{
			WLCSColumn csColumn = csColumnIt.next();
			if (contains(colGroup, csColumn) == false)
			{
				if (WSAConst.isTraceEnabled())
				{
					Tracer.exit(19, className, "isSubset", "false");
				}
				return false;
			}
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "isSubset", "true");
		}
		return true;
	}

	/**
	 * Check if the provided column group contains the provided column.
	 * 
	 * @param colGroup
	 * @param csColumn
	 * @return true if column group contains column.
	 */
	private boolean contains(ColGroup colGroup, WLCSColumn csColumn)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "contains(ColGroup, CSColumn)", null);
		}
		Columns columns = colGroup.getColumns();
		ColumnIterator colIter = columns.iterator();
		while (colIter.hasNext())
		{
			Column column = colIter.next();
			if (column.getName().equals(csColumn.getName()))
			{
				if (WSAConst.isTraceEnabled())
				{
					Tracer.exit(19, className, "contains(ColGroup, CSColumn)", "true");
				}
				return true;
			}
		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "contains(ColGroup, CSColumn)", "false");
		}
		return false;
	}

	/**
	 * Check if the collection of column groups contains a super set of the provided column group.
	 * 
	 * @param colGroup
	 * @param interestingColgroups
	 * @return true if collection contains a super set of the provided column group.
	 */
	private boolean hasSuperset(ColGroup colGroup, Collection<WLCSColgroup> interestingColgroups)
	{
		if (WSAConst.isTraceEnabled())
		{
			Tracer.entry(19, className, "hasSuperset", null);
		}
		for (Iterator<WLCSColgroup> csColgroupIt = interestingColgroups.iterator(); csColgroupIt
				.hasNext();)
		{
			WLCSColgroup csColgroup = csColgroupIt.next();
			// Only strictly larger interesting colgroups can count, so an equal-sized match is
			// left to contains.
			if (csColgroup.getColCount() <= colGroup.getColumns().size())
			{
				continue;
			}

			Columns columns = colGroup.getColumns();
			ColumnIterator colIter = columns.iterator();
			boolean contains = true;
			while (colIter.hasNext())
			{
				Column column = colIter.next();
				if (csColgroup.contains(column.getName()) == false)
				{
					contains = false;
					break;
				}
			}
			if (contains)
			{
				if (WSAConst.isTraceEnabled())
				{
					Tracer.exit(19, className, "hasSuperset", "true");
				}
				return true;
			}

		}
		if (WSAConst.isTraceEnabled())
		{
			Tracer.exit(19, className, "hasSuperset", "false");
		}
		return false;
	}
}
