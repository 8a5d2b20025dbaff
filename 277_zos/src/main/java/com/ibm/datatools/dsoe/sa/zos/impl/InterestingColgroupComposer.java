/*
 * Builds the interesting column groups (colgroups) of a query's tables from its explain
 * information and links them into per-table structures. compose first calls
 * IndexStatsInfoReader.read for every table. It then derives colgroups for each table reference
 * from join columns, local predicate columns and index key order, and merges the per-reference
 * columns and colgroups into table-level objects keyed by name. Finally, for each table, it gives
 * each colgroup its columns, adds catalog colgroups that are subsets or supersets of interesting
 * ones, and links each colgroup to the larger interesting colgroups that contain it. Each step
 * reads what the earlier steps built, so their order in compose matters.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroups;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Composes all interesting colgroups for a query and updates the query with this information.
 */
class InterestingColgroupComposer
{
    /**
     * Class name passed to every Tracer entry and exit call in this class.
     */
    private static String className = InterestingColgroupComposer.class.getName();

    /**
     * Fills the query's table references and tables in place and returns nothing. Each phase loops
     * over all table references or all tables before the next phase starts, so later phases see
     * the whole result of earlier ones.
     */
    public void compose(CSQuery query, SAParameters parameters) throws InvalidExplainInfoException
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "compose", null);

        // Runs for every table before any table reference is processed;
        // composeForLocalFilteringByIndex later walks each table's indexes and keys.
        Iterator<CSTable> tableIt = query.getTables().values().iterator();
        while (tableIt.hasNext())
        {
            CSTable table = tableIt.next();
            IndexStatsInfoReader.read(table, parameters, query.getStatclus(), query.getVersion());
        }

        // collectMore is always false here, so an index whose first key matches no predicate
        // column is skipped.
        Iterator<CSTableRef> it = query.getTableReferences().iterator();
        while (it.hasNext())
        {
            CSTableRef tableRef = it.next();
            composeInterestingColgroups(query, tableRef, parameters.isAggressiveColgroupCollect(),
                false);
        }

        // Consolidation runs only after colgroups exist for all references, so two references to
        // the same table, for example in a self-join, share one table-level column or colgroup per
        // name.
        it = query.getTableReferences().iterator();
        while (it.hasNext())
        {
            CSTableRef tableRef = it.next();
            consolidateInterestingColumns(query, tableRef);
            consolidateInterestingColgroups(query, tableRef);
        }

        // Columns must be attached before createSubsetsAndSupersets, which compares catalog
        // colgroups with the columns of interesting colgroups. connectColgroups runs last so the
        // colgroups added from the catalog also get parent links.
        Iterator<CSTable> it2 = query.getTables().values().iterator();
        while (it2.hasNext())
        {
            CSTable table = it2.next();
            connectColumnsToColgroups(table);
            createSubsetsAndSupersets(table);
            connectColgroups(table);
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "compose", null);
    }

    /**
     * Join colgroups are produced before local ones for the same reference; both are appended to
     * the reference's interesting colgroups.
     */
    private void composeInterestingColgroups(CSQuery query, CSTableRef tableRef,
        boolean aggressive, boolean collectMore)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "composeInterestingColgroups", null);

        composeJoinColgroups(query, tableRef);
        composeLocalColgroups(query, tableRef, aggressive, collectMore);

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "composeInterestingColgroups", null);
    }

    // produces join colgroup for every other table that joins with the input table
    private void composeJoinColgroups(CSQuery query, CSTableRef tableRef)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "composeJoinColgroups", null);

        // Walks every table number of the query and skips the reference's own number, so a
        // reference never forms a join colgroup with itself; each other table gets at most one
        // group of join columns.
        Iterator<Integer> it = query.getTableNos().iterator();
        while (it.hasNext())
        {
            int anotherTableRef = it.next();
            if (tableRef.getNo() == anotherTableRef)
                continue;

            // An empty set means no join predicate connects the two, and nothing is produced for
            // that pair.
            TreeSet<CSColumnRef> columns = findJoinColumns(query, tableRef, anotherTableRef);
            if (!columns.isEmpty())
                produceJoinColgroup(tableRef, columns);
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "composeJoinColgroups", null);
    }

    // find all columns from the input table which join with a specific table
    private TreeSet<CSColumnRef> findJoinColumns(CSQuery query, CSTableRef tableRef,
        int anotherTableRef)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "findJoinColumns", null);

        // columns holds the result in CSColumnRef order. colNames tracks names, so a column that
        // joins several columns of the other table is added only once, and its first reference
        // wins.
        TreeSet<CSColumnRef> columns = new TreeSet<CSColumnRef>();
        HashSet<String> colNames = new HashSet<String>();

        Iterator<CSColumnRef> it = tableRef.getJoinColumns().iterator();
        while (it.hasNext())
        {
            CSColumnRef col = it.next();
            String colName = col.getName();

            // Each join column carries the predicate it came from; only predicates whose two sides
            // are exactly this reference and anotherTableRef, in either direction, count.
            SignificantPredicate p = col.getPredicate();
            int lhsTableNo = p.getLeftTable().getTabNo();
            int rhsTableNo = p.getRightTable().getTabNo();

            // add col to columns if
            // lhs table is tableRef and rhs table is anotherTableRef, OR
            // rhs table is tableRef and lhs table is anotherTableRef
            // ... AND column has never been processed
            if ((lhsTableNo == tableRef.getNo() && rhsTableNo == anotherTableRef)
                || (rhsTableNo == tableRef.getNo() && lhsTableNo == anotherTableRef))
            {
                // sometimes a column can join multiple columns of another
                // table,
                // but we only collect such a column once
                if (!colNames.contains(colName))
                {
                    columns.add(col);
                    colNames.add(colName);
                }
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "findJoinColumns", null);

        return columns;
    }

    /**
     * Adds the colgroup of all join columns toward one table and marks it as join. When it has two
     * or more columns, each column also gets its own single-column join colgroup. Example: t1.a =
     * t2.x AND t1.b = t2.y yields {a,b}, {a} and {b} for t1, while t1.a = t2.x alone yields only
     * {a}.
     */
    private void produceJoinColgroup(CSTableRef tableRef, TreeSet<CSColumnRef> columns)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "produceJoinColgroup", null);

        CSColgroupRef colgroup = new CSColgroupRef(columns);
        tableRef.addInterestingColgroup(colgroup);
        colgroup.setJoin();

        if (colgroup.getColCount() == 1)
        {
            if (SAConst.isTraceEnabled())
                Tracer.exit(7, className, "produceJoinColgroup", "only one column");

            return;
        }

        Iterator<CSColumnRef> it = columns.iterator();
        while (it.hasNext())
        {
            CSColumnRef col = it.next();
            colgroup = new CSColgroupRef(col);
            tableRef.addInterestingColgroup(colgroup);
            colgroup.setJoin();
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "produceJoinColgroup", null);
    }

    private void composeLocalColgroups(CSQuery query, CSTableRef tableRef, boolean aggressive,
        boolean collectMore)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "composeLocalColgroups", null);

        composeOneColLocalColgroups(query, tableRef);
        composeMultiColLocalColgroups(query, tableRef, aggressive, collectMore);

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "composeLocalColgroups", null);
    }

    // produce colgroup for every local column
    private void composeOneColLocalColgroups(CSQuery query, CSTableRef tableRef)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "composeOneColLocalColgroups", null);

        // Every local column gets a single-column colgroup whatever its predicate kind; only the
        // multi-column rules below filter by kind.
        Iterator<CSColumnRef> it = tableRef.getLocalColumns().iterator();
        while (it.hasNext())
        {
            CSColumnRef col = it.next();
            CSColumnRef inCol = null;
            CSColumnRef rangeCol = null;

            CSColgroupRef colgroup = new CSColgroupRef(col);
            tableRef.addInterestingColgroup(colgroup);

            // An IN column is recorded as the IN column, otherwise a range column as the range
            // column, otherwise neither. The forJoin and forIndex flags stay false for
            // single-column groups.
            if (col.isInColumn())
                inCol = col;
            else if (col.isRangeColumn())
                rangeCol = col;
            colgroup.setLocal(inCol, rangeCol, false, false);
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "composeOneColLocalColgroups", null);
    }

    /**
     * Multi-column local colgroups are built one parent-predicate group at a time, so columns from
     * different groups are never combined into one colgroup here.
     */
    private void composeMultiColLocalColgroups(CSQuery query, CSTableRef tableRef,
        boolean aggressive, boolean collectMore)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "composeMultiColLocalColgroups", null);

        Collection<ArrayList<CSColumnRef>> colsByPredicate = divideColumnsByPredicate(tableRef
            .getLocalColumns());

        // The index rule runs for every group; the join rule is added only when the reference's
        // query block has more than one table reference.
        for (ArrayList<CSColumnRef> colsInOnePredicate : colsByPredicate)
        {
            // a single-table query block only gets colgroups for local filtering by index;
            // a multi-table query block also gets colgroups for local filtering for join
            if (isInSingleTableRefQueryBlock(tableRef))
            {
                composeForLocalFilteringByIndex(tableRef, colsInOnePredicate, aggressive,
                    collectMore);
            }
            else
            {
                composeForLocalFilteringByIndex(tableRef, colsInOnePredicate, aggressive,
                    collectMore);
                composeForLocalFilteringForJoin(tableRef, colsInOnePredicate, aggressive);
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "composeMultiColLocalColgroups", null);
    }

    /**
     * Looks at the query block containing this reference's plan and ignores plan steps without a
     * table reference. Returns false as soon as a second step with one is seen, and true when
     * there is one or none.
     */
    private boolean isInSingleTableRefQueryBlock(CSTableRef tableRef)
    {
        boolean hasOne = false;

        // check whether there are tables other than input table defined in the query block of
        // input table
        Plans plans = tableRef.getPlan().getQueryBlock().getPlans();
        PlanIterator it = plans.iterator();
        while (it.hasNext())
        {
            Plan plan = it.next();
            TableRef tabRef = plan.getTableRef();
            if (tabRef != null)
            {
                if (hasOne)
                    return false;
                hasOne = true;
            }
        }

        return true;
    }

    // rule 1, produce single colgroup based on all columns of the predicate with an accepted kind
    // rule 2 (aggressive only), for each IN column not collected by rule 1, produce colgroup w/
    // - the columns of rule 1
    // - the IN column
    private void composeForLocalFilteringForJoin(CSTableRef tableRef,
        ArrayList<CSColumnRef> colsInOnePredicate, boolean aggressive)
    {
        // Rule 1 walks columns in list order. A name is taken from its first occurrence with an
        // accepted kind, and once taken, later occurrences are skipped.
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "composeForMultiTableQueryBlock", null);

        HashSet<String> colNames = new HashSet<String>();
        TreeSet<CSColumnRef> columns = null;

        int size = colsInOnePredicate.size();

        // rule 1
        colNames.clear();
        columns = new TreeSet<CSColumnRef>();

        for (int i = 0; i < size; i++)
        {
            CSColumnRef col = colsInOnePredicate.get(i);
            int kind = col.getPredicate().getKind();

            // the same column may appear multiple times in one predicate, e.g., c=d OR c=40
            if (colNames.contains(col.getName()))
                continue;

            // only columns with an accepted predicate kind
            if (1 == kind || 6 == kind || 101 == kind || 106 == kind || 107 == kind)
            {
                colNames.add(col.getName());
                columns.add(col);
            }
        }

        // At least two columns are needed; a single accepted column is already covered by the
        // one-column local colgroups.
        if (columns.size() > 1)
            produceLocalColgroup(tableRef, columns, null, null, true, false);

        if (!aggressive)
        {
            if (SAConst.isTraceEnabled())
                Tracer.exit(7, className, "composeForMultiTableQueryBlock", null);

            return;
        }

        // rule 2
        for (int i = 0; i < size; i++)
        {
            // Rule 2 skips every name rule 1 took, so it only sees columns of other kinds.
            // Example: a and b with kind 1 plus an IN column c of another kind give {a,b} from
            // rule 1 and {a,b,c}, with c recorded as the IN column, from rule 2.
            CSColumnRef col = colsInOnePredicate.get(i);

            // the same column may appear multiple times in one predicate, e.g., c=d OR c=40
            if (colNames.contains(col.getName()))
                continue;

            if (col.isInColumn())
            {
                TreeSet<CSColumnRef> equalAndInColumns = new TreeSet<CSColumnRef>(columns);
                equalAndInColumns.add(col);
                // If rule 1 took no columns, the IN column alone has size 1 and nothing is
                // produced.
                if (equalAndInColumns.size() > 1)
                    produceLocalColgroup(tableRef, equalAndInColumns, col, null, true, false);
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "composeForMultiTableQueryBlock", null);
    }

    // for every index, produce a colgroup of the columns matching the leading index keys;
    // if aggressive, also produce a colgroup that adds the columns matching later keys
    private void composeForLocalFilteringByIndex(CSTableRef tableRef,
        ArrayList<CSColumnRef> colsInOnePredicate, boolean aggressive, boolean collectMore)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "composeForSingleTableQueryBlock", null);

        CSTable table = tableRef.getReferencedTable();
        // Each index of the referenced table is examined on its own, and one index can yield up to
        // two colgroups.
        Iterator<CSIndex> it = table.getIndexes().iterator();

        while (it.hasNext())
        {
            CSIndex index = it.next();
            TreeSet<CSColumnRef> matchingColumns = new TreeSet<CSColumnRef>();
            Iterator<CSIndex.Key> keyIt = index.getKeys().iterator();
            // The first key is handled apart so that, when no column matches it, the index is
            // skipped unless collectMore is set; an index with no keys yields nothing.
            if (keyIt.hasNext())
            {
                CSIndex.Key key = keyIt.next();

                CSColumnRef colRef = findMatchColumn(key, colsInOnePredicate, aggressive);
                if (colRef != null)
                    matchingColumns.add(colRef);
                else if (!collectMore)
                    continue;
                else
                    matchingColumns.add(colRef);
            }

            // NOTE: column count in matchingColumns must be <= column count in input index
            while (keyIt.hasNext())
            {
                // Matching continues along consecutive keys and stops at the first key with no
                // match; keyIt has then already moved past that key.
                CSIndex.Key key = keyIt.next();

                CSColumnRef colRef = findMatchColumn(key, colsInOnePredicate, aggressive);
                if (colRef != null)
                    matchingColumns.add(colRef);
                else
                    break;
            }

            // Example: index keys (A,B,C,D) and predicate columns A, B and D give matching {A,B},
            // since C stops the walk.
            if (matchingColumns.size() > 1)
                produceLocalColgroup(tableRef, matchingColumns, null, null, false, true);

            // In aggressive mode the keys after the stopping key are scanned, adding every match
            // and skipping gaps; the example above gives {A,B,D}.
            if (aggressive)
            {
                TreeSet<CSColumnRef> screeningColumns = new TreeSet<CSColumnRef>(matchingColumns);

                while (keyIt.hasNext())
                {
                    CSIndex.Key key = keyIt.next();

                    CSColumnRef colRef = findMatchColumn(key, colsInOnePredicate, aggressive);
                    if (colRef != null)
                        screeningColumns.add(colRef);
                }

                // Produced only when it adds at least one column beyond the leading-key colgroup,
                // so one index never produces the same set twice.
                if (screeningColumns.size() > 1
                    && screeningColumns.size() > matchingColumns.size())
                    produceLocalColgroup(tableRef, screeningColumns, null, null, false, true);
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "composeForSingleTableQueryBlock", null);
    }

    // return a reference in local columns with the same name as the input key and
    // with an accepted predicate kind
    private CSColumnRef findMatchColumn(CSIndex.Key key, ArrayList<CSColumnRef> colsInOnePredicate,
        boolean aggressive)
    {
        // Compares columns with the key by name in list order and returns the first one with the
        // same name and an accepted kind. A same-named column of another kind does not end the
        // search, and null means no match.
        Iterator<CSColumnRef> colRefIt = colsInOnePredicate.iterator();
        while (colRefIt.hasNext())
        {
            CSColumnRef colRef = colRefIt.next();
            if (colRef.getName().equals(key.getName()))
            {
                int kind = colRef.getPredicate().getKind();
                if (1 == kind || 6 == kind || 101 == kind || 106 == kind || 107 == kind)
                    return colRef;
            }
        }
        return null;
    }

    // divide all the local columns into groups based on their parent predicates;
    // columns without a parent predicate end up in one group
    private Collection<ArrayList<CSColumnRef>> divideColumnsByPredicate(
        ArrayList<CSColumnRef> localColumns)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "divideColumnsByPredicate", null);

        // Keyed by the parent predicate through its equals and hashCode. HashMap allows a null
        // key, which is how columns without a parent share one group. The returned groups follow
        // map order, not input order.
        HashMap<Predicate, ArrayList<CSColumnRef>> colsByPredicate = new HashMap<Predicate, ArrayList<CSColumnRef>>();
        for (CSColumnRef col : localColumns)
        {
            Predicate p = col.getPredicate().getParent();
            if (colsByPredicate.containsKey(p))
            {
                ArrayList<CSColumnRef> cols = colsByPredicate.get(p);
                cols.add(col);
            }
            else
            {
                ArrayList<CSColumnRef> newCols = new ArrayList<CSColumnRef>();
                newCols.add(col);
                colsByPredicate.put(p, newCols);
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "divideColumnsByPredicate", null);

        return colsByPredicate.values();
    }

    /**
     * Used by both multi-column local rules. It creates the colgroup from the given columns,
     * appends it to the reference, then records the IN or range column and whether the colgroup
     * serves join or index filtering.
     */
    private void produceLocalColgroup(CSTableRef tableRef, TreeSet<CSColumnRef> columns,
        CSColumnRef inColumn, CSColumnRef rangeColumn, boolean forJoin, boolean forIndex)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "produceLocalColgroup", null);

        CSColgroupRef colgroup = new CSColgroupRef(columns);
        tableRef.addInterestingColgroup(colgroup);
        colgroup.setLocal(inColumn, rangeColumn, forJoin, forIndex);

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "produceLocalColgroup", null);
    }

    /**
     * Merges the reference's interesting columns into the referenced table by name: the first
     * reference with a name creates the table-level CSColumn and later ones reuse it. Both sides
     * are linked, and connectColumnsToColgroups later relies on getReferencedColumn being set
     * here.
     */
    private void consolidateInterestingColumns(CSQuery query, CSTableRef tableRef)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "consolidateInterestingColumns", null);

        CSTable table = tableRef.getReferencedTable();
        Iterator<CSColumnRef> it = tableRef.getInterestingColumns().iterator();
        while (it.hasNext())
        {
            CSColumnRef curr = it.next();
            CSColumn column = table.getInterestingColumn(curr.getName());
            if (column == null)
            {
                column = new CSColumn(curr.getName());
                table.addInterestingColumn(column);
            }
            column.addReference(curr);
            curr.setReferencedColumn(column);
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "consolidateInterestingColumns", null);
    }

    /**
     * The same find-or-create by name for colgroups. References with equal names, from different
     * table references or from one, collapse into one table-level CSColgroup that keeps all of
     * them as references.
     */
    private void consolidateInterestingColgroups(CSQuery query, CSTableRef tableRef)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "consolidateInterestingColgroups", null);

        CSTable table = tableRef.getReferencedTable();
        Iterator<CSColgroupRef> it = tableRef.getInterestingColgroups().iterator();
        while (it.hasNext())
        {
            CSColgroupRef curr = it.next();
            CSColgroup colgroup = table.getInterestingColgroup(curr.getName());
            if (colgroup == null)
            {
                colgroup = new CSColgroup(curr.getName());
                table.addInterestingColgroup(colgroup);
            }
            colgroup.addReference(curr);
            curr.setReferencedColgroup(colgroup);
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "consolidateInterestingColgroups", null);
    }

    private void connectColumnsToColgroups(CSTable table)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "connectColumnsToColgroups", null);

        // connect interesting columns to interesting colgroups
        Iterator<CSColgroup> it = table.getInterestingColgroups().values().iterator();
        while (it.hasNext())
        {
            CSColgroup curr = it.next();
            // Columns come from the first reference only, so colgroups merged by name are treated
            // as having the same columns. This runs before createSubsetsAndSupersets because the
            // colgroups that step adds have no references.
            CSColgroupRef cgRef = (CSColgroupRef) curr.getReferences().get(0);
            Iterator<CSColumnRef> iter = cgRef.getColumns().iterator();
            while (iter.hasNext())
            {
                CSColumnRef colRef = iter.next();
                // This table-level column was linked in consolidateInterestingColumns.
                CSColumn col = colRef.getReferencedColumn();
                curr.addColumn(col);
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "connectColumnsToColgroups", null);
    }

    /**
     * Compares every ordered pair of the table's interesting colgroups, so the work grows with the
     * square of their count. Each colgroup gets every strictly larger colgroup containing it as a
     * parent, not only the nearest: with {a}, {a,b} and {a,b,c}, {a} gets two parents and {a,b}
     * gets one.
     */
    private void connectColgroups(CSTable table)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "connectColgroups", null);

        // connect interesting colgroups to interesting colgroups
        Iterator<CSColgroup> it = table.getInterestingColgroups().values().iterator();
        while (it.hasNext())
        {
            CSColgroup curr = it.next();
            Iterator<CSColgroup> iter = table.getInterestingColgroups().values().iterator();
            while (iter.hasNext())
            {
                CSColgroup other = iter.next();

                // curr is a parent of other if it has more columns and contains other
                if (curr.getColCount() > other.getColCount() && curr.contains(other))
                    other.addParent(curr);
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "connectColgroups", null);
    }

    /**
     * Adds catalog colgroups of the underlying table that have two or more columns, are not
     * already interesting, and are a strict superset or subset of an interesting colgroup. Each
     * added colgroup is named by its column names, sorted and joined with commas, and gets its
     * columns attached directly. Any of its columns that is not yet interesting is created on the
     * table.
     */
    private void createSubsetsAndSupersets(CSTable table)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "createSubsetsAndSupersets", "table : "
                + table.getFullName());

        ColGroups colGroups = table.getTable().getColGroups();
        ColGroupIterator it = colGroups.iterator();
        while (it.hasNext())
        {
            ColGroup colGroup = it.next();
            // Fetched again for each catalog colgroup, so colgroups added earlier in this loop
            // take part in later checks. Example: with {a} and {a,b} interesting, catalog (a,b,c)
            // is added because {a,b} is a subset, and a catalog (b,c) listed after it is then
            // added only because a,b,c is now a superset.
            Collection<CSColgroup> interestingColgroups = table.getInterestingColgroups().values();

            // Single-column catalog colgroups are never added.
            if (colGroup.getColumns().size() > 1)
                if (!contains(colGroup, interestingColgroups)
                    && (hasSubset(colGroup, interestingColgroups) || hasSuperset(colGroup,
                        interestingColgroups)))
                {
                    TreeSet<String> columns = new TreeSet<String>();
                    ColumnIterator colIt = colGroup.getColumns().iterator();
                    while (colIt.hasNext())
                    {
                        Column column = colIt.next();
                        String colName = column.getName();
                        columns.add(colName);
                        // Every column is made interesting first, so the second loop below can
                        // look each one up by name.
                        CSColumn csColumn = table.getInterestingColumn(colName);
                        if (csColumn == null)
                        {
                            csColumn = new CSColumn(colName);
                            table.addInterestingColumn(csColumn);
                        }
                    }

                    // Example: catalog columns C, A, B give the name "A,B,C", since the TreeSet
                    // sorts names before joining.
                    StringBuffer sb = new StringBuffer();
                    Iterator<String> nameIt = columns.iterator();
                    while (nameIt.hasNext())
                    {
                        String colName = nameIt.next();
                        sb.append(colName);
                        if (nameIt.hasNext())
                            sb.append(",");
                    }
                    String colgroupName = sb.toString();
                    // If a colgroup with this name already exists it is reused, and the columns
                    // are added to it.
                    CSColgroup colgroup = table.getInterestingColgroup(colgroupName);
                    if (colgroup == null)
                    {
                        colgroup = new CSColgroup(colgroupName);
                        table.addInterestingColgroup(colgroup);
                    }

                    nameIt = columns.iterator();
                    while (nameIt.hasNext())
                    {
                        String colName = nameIt.next();
                        CSColumn csColumn = table.getInterestingColumn(colName);
                        colgroup.addColumn(csColumn);
                    }
                }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "createSubsetsAndSupersets", "table : "
                + table.getFullName());

    }

    /**
     * True when some interesting colgroup has the same column count and contains every catalog
     * column by name, that is, the same set of names.
     */
    private boolean contains(ColGroup colGroup, Collection<CSColgroup> interestingColgroups)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "contains(ColGroup, Collection)", null);

        Iterator<CSColgroup> csColgroupIt = interestingColgroups.iterator();
        while (csColgroupIt.hasNext())
        {
            CSColgroup csColgroup = csColgroupIt.next();
            // A count mismatch rules out equality before any names are compared.
            if (csColgroup.getColCount() != colGroup.getColumns().size())
                continue;

            Columns columns = colGroup.getColumns();
            ColumnIterator colIter = columns.iterator();
            boolean contains = true;
            while (colIter.hasNext())
            {
                Column column = colIter.next();
                if (!csColgroup.contains(column.getName()))
                {
                    contains = false;
                    break;
                }
            }
            if (contains)
            {
                if (SAConst.isTraceEnabled())
                    Tracer.exit(7, className, "contains(ColGroup, Collection)", "true");
                return true;
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "contains(ColGroup, Collection)", "false");

        return false;
    }

    /**
     * True when some interesting colgroup is a strict subset of the catalog colgroup.
     */
    private boolean hasSubset(ColGroup colGroup, Collection<CSColgroup> interestingColgroups)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "hasSubset", null);

        Iterator<CSColgroup> csColgroupIt = interestingColgroups.iterator();

        while (csColgroupIt.hasNext())
        {
            CSColgroup csColgroup = csColgroupIt.next();
            if (isSubset(colGroup, csColgroup))
            {
                if (SAConst.isTraceEnabled())
                    Tracer.exit(7, className, "hasSubset", "true");
                return true;
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "hasSubset", "false");

        return false;
    }

    /**
     * True when csColgroup has fewer columns than colGroup and each of its attached columns
     * appears in colGroup by name. An equal or larger csColgroup is rejected at once.
     */
    private boolean isSubset(ColGroup colGroup, CSColgroup csColgroup)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "isSubset", null);

        if (csColgroup.getColCount() >= colGroup.getColumns().size())
        {
            if (SAConst.isTraceEnabled())
                Tracer.exit(7, className, "isSubset", "false");

            return false;
        }

        // Reads the columns attached by connectColumnsToColgroups, or directly by
        // createSubsetsAndSupersets for colgroups added from the catalog.
        Iterator<CSColumn> csColumnIt = csColgroup.getColumns().iterator();
        while (csColumnIt.hasNext())
        {
            CSColumn csColumn = csColumnIt.next();
            if (!contains(colGroup, csColumn))
            {
                if (SAConst.isTraceEnabled())
                    Tracer.exit(7, className, "isSubset", "false");

                return false;
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "isSubset", "true");

        return true;
    }

    /**
     * Linear name comparison against the catalog colgroup's columns.
     */
    private boolean contains(ColGroup colGroup, CSColumn csColumn)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "contains(ColGroup, CSColumn)", null);

        Columns columns = colGroup.getColumns();
        ColumnIterator colIter = columns.iterator();
        while (colIter.hasNext())
        {
            Column column = colIter.next();
            if (column.getName().equals(csColumn.getName()))
            {
                if (SAConst.isTraceEnabled())
                    Tracer.exit(7, className, "contains(ColGroup, CSColumn)", "true");

                return true;
            }

        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "contains(ColGroup, CSColumn)", "false");

        return false;
    }

    /**
     * True when some interesting colgroup has more columns than the catalog colgroup and contains
     * each of its column names. Equal or smaller colgroups are skipped.
     */
    private boolean hasSuperset(ColGroup colGroup, Collection<CSColgroup> interestingColgroups)
    {
        if (SAConst.isTraceEnabled())
            Tracer.entry(7, className, "hasSuperset", null);

        Iterator<CSColgroup> csColgroupIt = interestingColgroups.iterator();
        while (csColgroupIt.hasNext())
        {
            CSColgroup csColgroup = csColgroupIt.next();
            if (csColgroup.getColCount() <= colGroup.getColumns().size())
                continue;
            Columns columns = colGroup.getColumns();
            ColumnIterator colIter = columns.iterator();
            boolean contains = true;
            while (colIter.hasNext())
            {
                Column column = colIter.next();
                if (!csColgroup.contains(column.getName()))
                {
                    contains = false;
                    break;
                }
            }
            if (contains)
            {
                if (SAConst.isTraceEnabled())
                    Tracer.exit(7, className, "hasSuperset", "true");

                return true;
            }
        }

        if (SAConst.isTraceEnabled())
            Tracer.exit(7, className, "hasSuperset", "false");

        return false;
    }
}
