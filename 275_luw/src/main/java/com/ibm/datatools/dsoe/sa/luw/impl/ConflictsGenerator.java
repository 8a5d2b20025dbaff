/*
 * Finds inconsistent catalog statistics for the tables of an explained statement. Each
 * inconsistency is recorded as a Conflict on the column, column group, index or table it concerns,
 * and that object's conflicting flag is set. generate visits every table, but only when the
 * inconsistent-statistics check is enabled. For each table, checkConflicts runs frequency and
 * histogram checks per column, cardinality checks per column group, checks of each index against
 * the table, its columns and its column groups, and finally pairwise checks between indexes. The
 * methods are static and keep no state apart from tracing, so callers read the results from the CS
 * objects after generate returns.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import static com.ibm.datatools.dsoe.sa.luw.ConflictReason.*;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.Frequency;
import com.ibm.datatools.dsoe.explain.luw.Histogram;
import com.ibm.datatools.dsoe.explain.luw.list.FrequencyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.HistogramIterator;
import com.ibm.datatools.dsoe.sa.luw.ConflictReason;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * All members are static; the class is used only through generate.
 */
public class ConflictsGenerator {
    /**
     * Fully qualified class name that every Tracer entry, trace and exit call in this class
     * passes.
     */
    private static String className = ConflictsGenerator.class.getName();

    /**
     * Private, so the class cannot be instantiated.
     */
    private ConflictsGenerator() {

    }

    /**
     * Returns nothing; results are left on the CS objects reachable from csExpStmt. When the
     * parameters disable the inconsistent-statistics check, nothing besides tracing happens.
     * Otherwise each table is checked on its own, so conflicts on one table never depend on
     * another table's statistics.
     */
    public static void generate(CSExplainStatement csExpStmt, SAParameters parameters) {
        // Every trace call in this class sits behind Tracer.isEnabled, so the message strings are
        // built only when tracing is on.
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className, "generate", "Begin to generate conflicts");
        }

        // This single switch controls all of the checks below; no individual check can be turned
        // off separately.
        if (parameters.isInconsistentStatisticsCheckEnabled()) {
            for (CSTable cstable : csExpStmt.getCSTableList()) {
                checkConflicts(cstable);
            }
        }

        if (Tracer.isEnabled()) {
            Tracer.exit(7, className, "generate", "Exit after generating all the conflicts");
        }
    }

    private static void checkConflicts(CSTable cstable) {
        // Built once and reused by the entry and exit traces. String.valueOf turns a null schema
        // into the text null rather than throwing.
        String fullTableName = (new StringBuilder(String.valueOf(cstable.getSchema()))).append(".").append(cstable.getName()).toString();
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className, "checkConflicts",
                         (new StringBuilder("Begin to check conflicts for table:"))
                                                                                   .append(fullTableName).toString());
        }

        // Columns come first, then column groups, then single indexes, then index pairs; each
        // stage only adds conflicts and flags, so no stage depends on an earlier stage's results.
        for (CSColumn col : cstable.getCSColumnList()) {
            if (Tracer.isEnabled()) {
                String message = (new StringBuilder("Checking conflicts for column:")).append(col.getColname())
                                                                                       .append(" ")
                                                                                       .append("Uniform Stats Available:")
                                                                                       .append(!col.isUniformStatsMissing())
                                                                                       .append(" ")
                                                                                       .append("Frequency Stats Available:")
                                                                                       .append(col.isFreqStatsAvailable())
                                                                                       .append(" ")
                                                                                       .append("Histogram Stats Available:")
                                                                                       .append(col.isHistStatsAvailable())
                                                                                       .toString();
                Tracer.trace(7, className, "checkConflicts", message);
            }

            // Both detail checks compare against the column cardinality from the uniform stats, so
            // they run only when those stats exist. The frequency and histogram checks are
            // independent: a column with frequency stats but no histogram gets only the frequency
            // check.
            if (!col.isUniformStatsMissing()) {
                if (col.isFreqStatsAvailable()) {
                    checkColumnForFrequencyConflict(col);
                }
                if (col.isHistStatsAvailable()) {
                    checkColumnForQuantileConflict(col);
                }
            }
        }

        // Only qualifying column groups are checked. A group without uniform stats is skipped
        // here, and findSuperSetColumnGroup also never offers it as a superset of another group.
        for (CSColGroup cg : cstable.getQualifyingColgroups()) {
            if (Tracer.isEnabled()) {
                String message = new StringBuilder("Checking conflicts for column group:")
                                                                                          .append(cg.getColGroupName()).append(" ")
                                                                                          .append("Uniform Stats Available:")
                                                                                          .append(!cg.isUniformStatsMissing())
                                                                                          .toString();

                Tracer.trace(7, className, "checkConflicts", message);

            }
            if (!cg.isUniformStatsMissing()) {
                checkColumnGroupForConflict(cstable, cg);
            }
        }

        // An index with missing stats skips the single-index checks. It is still part of the
        // pairwise pass below, whose cluster-level check does not look at the missing flag.
        for (CSIndex idx : cstable.getIndexes()) {
            if (Tracer.isEnabled()) {
                String message = new StringBuilder("Checking conflicts for index:")
                                                                                   .append(idx.getName())
                                                                                   .append("(")
                                                                                   .append(idx.getKeys())
                                                                                   .append(")")
                                                                                   .append(" ")
                                                                                   .append("Uniform Stats Available:")
                                                                                   .append(!idx.isStatsMissing())
                                                                                   .toString();

                Tracer.trace(7, className, "checkConflicts", message);
            }
            if (!idx.isStatsMissing()) {
                checkIndexInConflictWithOthterTableObjects(idx, cstable);
            }
        }

        // Runs once per table, after every single index has been checked, and covers all of the
        // table's indexes.
        checkIndexesInConflictAmongThemselves(cstable);

        if (Tracer.isEnabled()) {
            Tracer.exit(7, className, "checkConflicts",
                        (new StringBuilder("Exit after checking conflicts for a table:"))
                                                                                          .append(fullTableName).toString());
        }
    }

    /**
     * Runs two tests on a column's frequency list: more frequency records than distinct values,
     * and a count total that needs more distinct values than the column has. Each failing test
     * adds its own Conflict, so a column can get two, and each sets the frequency-conflicting
     * flag.
     */
    private static void checkColumnForFrequencyConflict(CSColumn col) {
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className, "checkColumnForFrequencyConflict",
                         (new StringBuilder(
                                            "Begin to check frequency stats conflicts for column:"))
                                                                                                      .append(col.getColname()).toString());
        }

        // The cardinality is a double, so the integer counts it is compared with are widened to
        // double.
        double colcard = col.getCardinality();
        int num_colvalue = col.getFrequencies().size();

        if (Tracer.isEnabled()) {
            String message = new StringBuilder("Column cardinality=")
                                                                     .append(colcard).append(" ").append("Number of frequency records=")
                                                                     .append(num_colvalue).toString();

            Tracer.trace(7, className, "checkColumnForFrequencyConflict", message);
        }

        // Example: colcard 3 with 5 frequency records gives 5 > 3, a conflict, because five
        // separate frequent values cannot come from three distinct values.
        if (num_colvalue > colcard) {
            col.setFreqConflicting(true);
            Conflict conflict = new Conflict(NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COL_CARD,
                            new String[] { String.valueOf(colcard), col.getColname(), String.valueOf(num_colvalue) });
            col.addConflict(conflict);
        }

        // Only positive counts are summed. Because max_frequency starts at 0, a list with no
        // positive counts leaves it at 0, and the ratio test below is then skipped, so there is
        // never a division by zero.
        long sum_valcount = 0;
        long valcount;
        double max_frequency = 0;
        // Walks the same list whose size was taken above; an empty list leaves the sum and the
        // maximum at 0.
        for (FrequencyIterator colfreqIter = col.getFrequencies().iterator(); colfreqIter.hasNext();) {
            Frequency freq = colfreqIter.next();
            valcount = freq.getValCount();

            if (Tracer.isEnabled()) {
                String message = new StringBuilder("Frequency valcount="
                                                                         + valcount).toString();

                Tracer.trace(7, className, "checkColumnForFrequencyConflict", message);
            }
            if ((valcount > 0)) {
                sum_valcount += valcount;
            }
            // Negative counts can never become the maximum, because the maximum starts at 0.
            if (max_frequency < valcount) {
                max_frequency = valcount;
            }
        }

        if (Tracer.isEnabled()) {
            String message = new StringBuilder("Sum of frequency records="
                                                                          + sum_valcount).append(" ").append("Maximum frequency="
                                                                                                                 + max_frequency).toString();

            Tracer.trace(7, className, "checkColumnForFrequencyConflict", message);
        }

        // The largest count times the number of frequent values is at least their sum, so sum/max
        // is a lower bound on how many distinct values appear. That bound must not exceed the
        // cardinality. Example: counts 40, 40, 20 give 100/40 = 2.5; with colcard 2 this is a
        // conflict. Because max_frequency is a double, the division keeps the fraction.
        if (max_frequency > 0 && sum_valcount / max_frequency > colcard) {
            col.setFreqConflicting(true);
            Conflict conflict = new Conflict(
                            RATIO_OF_MAXIMUM_FREQUENCY_TO_SUM_OF_FREQUENCY_RECORDS_LESS_THAN_RECIPROCAL_OF_COL_CARD,
                            new String[] { String.valueOf(max_frequency), String.valueOf(sum_valcount), col.getColname(),
                                            String.valueOf(colcard) });
            col.addConflict(conflict);
        }

        if (Tracer.isEnabled()) {
            Tracer.exit(7, className, "checkColumnForFrequencyConflict",
                        (new StringBuilder(
                                           "Exit after checking frequency stats conflicts for column:"))
                                                                                                         .append(col.getColname()).toString());
        }
    }

    /**
     * Checks the histogram entries in two passes. The first pass checks each entry on its own
     * against the column cardinality. The second pass checks each entry against the one after it,
     * where both counts must not decrease. Every failing test adds a Conflict and sets the
     * histogram-conflicting flag; positions in the messages are 1-based.
     */
    private static void checkColumnForQuantileConflict(CSColumn col) {
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className, "checkColumnForQuantileConflict",
                         (new StringBuilder(
                                            "Begin to check quantile stats conflicts for column:"))
                                                                                                      .append(col.getColname()).toString());
        }

        double colcard = col.getCardinality();
        // Both passes reuse these variables, and the second pass reassigns them before each use.
        long valcount = 0, distcount = 0;
        // 1-based position of the current entry, used as a message argument.
        int ctr = 0;
        for (HistogramIterator colHistIter = col.getHistograms().iterator(); colHistIter.hasNext();) {
            Histogram hist = colHistIter.next();
            valcount = hist.getValCount();
            distcount = hist.getDistCount();

            if (Tracer.isEnabled()) {
                String message = new StringBuilder("Histogram valcount="
                                                                          + valcount).append(" ").append("Histogram distcount="
                                                                                                                 + distcount).toString();

                Tracer.trace(7, className, "checkColumnForQuantileConflict", message);
            }
            // Incremented before the tests, so the first entry is reported as position 1.
            ctr++;
            // A negative distinct count never passes this test. Example: a distinct count of 12
            // against colcard 10 is a conflict for that entry.
            if (distcount >= 0 && distcount > colcard) {
                col.setHistConflicting(true);
                Conflict conflict = new Conflict(QUANTILE_CARD_GREATER_THAN_COLCARD,
                                new String[] { String.valueOf(distcount), String.valueOf(ctr), col.getColname(),
                                                String.valueOf(colcard) });
                col.addConflict(conflict);
            }
            // Both counts must be positive. Example: a value count of 5 with a distinct count of 8
            // is reported, because an entry cannot hold more distinct values than values.
            if (valcount > 0 && distcount > 0 && valcount < distcount) {
                col.setHistConflicting(true);
                Conflict conflict = new Conflict(QUANTILE_VALCOUNT_LESS_THAN_DISTCOUNT,
                                new String[] { String.valueOf(valcount), col.getColname(),
                                                String.valueOf(distcount), String.valueOf(ctr) });
                col.addConflict(conflict);
            }
        }

        // Compare each quantile with the one that follows it
        int elementpos = 0;
        // elementpos counts how many entries have already served as the current entry. Each pass
        // starts a fresh iterator and skips that many entries, so the passes move forward one
        // entry at a time.
        int count = 0;
        // Ends once the skip leaves no entry, that is, after every entry has been the current
        // entry once.
        while (true) {
            HistogramIterator colHistIter = col.getHistograms().iterator();
            for (count = 0; count < elementpos; count++) {
                colHistIter.next();
            }
            // With an empty histogram list the first pass stops here at once, so no comparison is
            // made.
            if (!colHistIter.hasNext()) {
                break;
            }
            // Incremented before the read, so elementpos is the 1-based position of the current
            // entry and elementpos + 1 is the position of the next one.
            elementpos++;
            Histogram hist = colHistIter.next();
            distcount = hist.getDistCount();
            valcount = hist.getValCount();

            // The last entry has no successor, so it is not compared; the following pass ends the
            // loop.
            if (colHistIter.hasNext()) {
                Histogram histNext = colHistIter.next();
                long distcountNext = histNext.getDistCount();
                long valcountNext = histNext.getValCount();
                // Distinct counts must not decrease from one entry to the next. Example: 7 at
                // position 2 followed by 5 at position 3 is reported. A negative value on either
                // side skips the test.
                if (distcount >= 0 && distcountNext >= 0 && distcount > distcountNext) {
                    col.setHistConflicting(true);
                    Conflict conflict = new Conflict(
                                    QUANTILE_DISTCOUNT_GREATER_THAN_NEXT_QUANTILE_DISTCOUNT,
                                    new String[] { String.valueOf(distcount), String.valueOf(elementpos),
                                                    String.valueOf(distcountNext), String.valueOf(elementpos + 1),
                                                    col.getColname() });
                    col.addConflict(conflict);
                }
                // The same non-decreasing rule applies to value counts, with the same skip when
                // either value is negative.
                if (valcount >= 0 && valcountNext >= 0 && valcount > valcountNext) {
                    col.setHistConflicting(true);
                    Conflict conflict = new Conflict(
                                    QUANTILE_VALCOUNT_GREATER_THAN_NEXT_QUANTILE_VALCOUNT,
                                    new String[] { String.valueOf(valcount), String.valueOf(elementpos),
                                                    String.valueOf(valcountNext), String.valueOf(elementpos + 1),
                                                    col.getColname() });
                    col.addConflict(conflict);
                }
            }

        }

        if (Tracer.isEnabled()) {
            Tracer.exit(7, className, "checkColumnForQuantileConflict",
                        (new StringBuilder(
                                           "Exit after checking quantile stats conflicts for column:"))
                                                                                                         .append(col.getColname()).toString());
        }
    }

    /**
     * Runs two tests on one column group. Its cardinality must not exceed the product of its
     * member columns' cardinalities, and it must not exceed the cardinality of any superset group
     * found by findSuperSetColumnGroup. Either failure adds a Conflict to cg and sets its flag.
     */
    private static void checkColumnGroupForConflict(CSTable cstable, CSColGroup cg) {
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className, "checkColumnGroupForConflict",
                         (new StringBuilder(
                                            "Begin to check conflicts for column group:"))
                                                                                          .append(cg.getColGroupName()).toString());
        }

        // Starts at 1, so a member with no usable cardinality leaves the product unchanged.
        double product = 1;
        // The product test fires only if at least one member has its own uniform stats; a product
        // built only from base-table cardinalities never raises a conflict.
        boolean interestingColumnFound = false;
        // Member names are taken by splitting the group name on commas, and each name is looked up
        // exactly as it appears.
        for (String col : cg.getColGroupName().split(",")) {
            CSColumn cscol = cstable.getCSColumn(col);
            // A member without CS uniform stats falls back to the base-table column cardinality,
            // used only when it is positive. A value of 0 or less is left out rather than zeroing
            // the product.
            if (cscol == null || cscol.isUniformStatsMissing()) {
                Column baseColumn = cstable.getBaseTable().getColumn(col);
                if (baseColumn != null && baseColumn.getCardinality() > 0) {
                    product *= baseColumn.getCardinality();
                }
            } else {
                // Marks that the product includes at least one cardinality from collected stats,
                // which is required for the conflict below.
                interestingColumnFound = true;
                product *= cscol.getCardinality();
            }
        }

        if (Tracer.isEnabled()) {
            String message = new StringBuilder("Product of interesting column cardinality=")
                                                                                            .append(product).append(" ")
                                                                                            .append("Column group cardinality="
                                                                                                                        + cg.getCardinality()).toString();

            Tracer.trace(7, className, "checkColumnGroupForConflict", message);

        }
        // Example: members with cardinalities 10 and 5 give a product of 50; a group cardinality
        // of 60 is a conflict, because 60 distinct combinations cannot come from 50 possible ones.
        if (interestingColumnFound && (product < cg.getCardinality())) {
            cg.setConflicting(true);
            Conflict conflict = new Conflict(PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD,
                            new String[] { String.valueOf(cg.getCardinality()), cg.getColGroupName(),
                                            String.valueOf(product) });
            cg.addConflict(conflict);
            // Only members with their own uniform stats are flagged; members that fell back to
            // base-table cardinality are left untouched.
            for (String col : cg.getColGroupName().split(",")) {
                CSColumn cscol = cstable.getCSColumn(col);
                if (cscol != null && !cscol.isUniformStatsMissing()) {
                    cscol.setConflicting(true);
                }
            }
        }

        // Each candidate has more columns than cg and contains all of cg's columns, so its
        // cardinality must be at least cg's.
        for (CSColGroup parentcg : findSuperSetColumnGroup(cstable, cg)) {
            if (Tracer.isEnabled()) {
                String message = new StringBuilder("Parent column group=")
                                                                          .append(parentcg.getColGroupName()).append(" ")
                                                                          .append("Parent Column group cardinality="
                                                                                                                    + parentcg.getCardinality()).toString();

                Tracer.trace(7, className, "checkColumnGroupForConflict", message);

            }
            // Example: group A,B with cardinality 80 against superset A,B,C with cardinality 60 is
            // a conflict. The Conflict is stored only on the smaller group; the superset only gets
            // its flag set.
            if (!parentcg.isUniformStatsMissing() && (cg.getCardinality() > parentcg.getCardinality())) {
                cg.setConflicting(true);
                Conflict conflict = new Conflict(
                                COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD,
                                new String[] { String.valueOf(cg.getCardinality()), cg.getColGroupName(),
                                                String.valueOf(parentcg.getCardinality()),
                                                parentcg.getColGroupName() });
                cg.addConflict(conflict);
                // The superset is flagged once for each smaller group found in conflict with it,
                // which has no further effect.
                parentcg.setConflicting(true);
            }
        }

        if (Tracer.isEnabled()) {
            Tracer.exit(7, className, "checkColumnGroupForConflict",
                        (new StringBuilder(
                                           "Exit after checking conflicts for column group:"))
                                                                                             .append(cg.getColGroupName()).toString());
        }
    }

    /**
     * Returns, in the order getQualifyingColgroups gives them, the qualifying column groups with
     * uniform stats that are strict supersets of cg. Returns an empty list when there are none; it
     * never returns null.
     */
    private static LinkedList<CSColGroup> findSuperSetColumnGroup(CSTable cstable, CSColGroup cg) {
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className, "findSuperSetColumnGroup",
                         (new StringBuilder(
                                            "Begin to find superset column group for:"))
                                                                                        .append(cg.getColGroupName()).toString());
        }

        LinkedList<CSColGroup> list = new LinkedList<CSColGroup>();
        for (CSColGroup qcg : cstable.getQualifyingColgroups()) {
            // The size test drops cg itself and every group of equal or smaller size before any
            // names are compared. Groups without uniform stats are also dropped.
            if (qcg.size() <= cg.size() || qcg.isUniformStatsMissing()) {
                continue;
            }
            boolean isSuperSet = true;
            // Every column of cg must belong to qcg, and the first missing column rejects the
            // candidate. Example: cg A,B against qcg A,C,D fails on B.
            for (String cgCol : cg.getColGroupName().split(",")) {
                if (!qcg.isColumnInGroup(cgCol)) {
                    isSuperSet = false;
                    break;
                }
            }
            if (isSuperSet) {
                list.add(qcg);
            }
        }

        if (Tracer.isEnabled()) {
            Tracer.trace(7, className, "findSuperSetColumnGroup",
                         (new StringBuilder(
                                            "Found superset column group:"))
                                                                            .append(!list.isEmpty()).toString());
            Tracer.exit(7, className, "findSuperSetColumnGroup",
                        (new StringBuilder(
                                           "Exit after finding superset column group for"))
                                                                                            .append(cg.getColGroupName()).toString());
        }

        // A new list is built on each call, so the caller may change it freely.
        return list;
    }

    /**
     * Checks one index's statistics against the table's cardinality and pages, against its own
     * first-N key cardinalities, its key columns, column groups over the same columns, and its
     * page fetch pairs. Each failing test adds a separate Conflict to the index and sets its flag.
     * The table, a column or a column group also gets its flag set when the test involves it.
     */
    private static void checkIndexInConflictWithOthterTableObjects(CSIndex index, CSTable cstable) {
        // Used only in the entry and exit trace messages.
        String indexName = (new StringBuilder(String.valueOf(index.getName()))).append("(").append(index.getKeys()).append(")").toString();
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className,
                         "checkIndexInConflictWithOthterTableObjects",
                         (new StringBuilder(
                                            "Begin to check conflicts for index:")).append(indexName).toString());
        }

        // Table cardinality and pages are read even when the table is marked missing; only some of
        // the tests below check isMissing.
        double tableCardinality = cstable.getCardinality();
        double pages = cstable.getPages();
        double indexFirstKeyCardinality = index.getFirstKeyCard();
        double indexFullKeyCardinality = index.getFullKeyCard();

        if (Tracer.isEnabled()) {
            String message = new StringBuilder("Table cardinality="
                                                                   + tableCardinality).append(" ").append("Table pages="
                                                                                                              + pages).append(" ")
                                                                                                                      .append("index keys count="
                                                                                                                                                 + index.getColCount())
                                                                                                                                              .append(" ")
                                                                                                                                              .append("Unique index="
                                                                                                                                                                         + index.isUnique())
                                                                                                                                                                      .append(" ")
                                                                                                                                                                      .append("Firstkeycard="
                                                                                                                                                                                                 + indexFirstKeyCardinality)
                                                                                                                                                                                              .append(" ")
                                                                                                                                                                                              .append("First2keycard="
                                                                                                                                                                                                                         + index.getFirst2KeyCard())
                                                                                                                                                                                                                      .append(" ")
                                                                                                                                                                                                                      .append("First3keycard="
                                                                                                                                                                                                                                                 + index.getFirst3KeyCard())
                                                                                                                                                                                                                                              .append(" ")
                                                                                                                                                                                                                                              .append("First4keycard="
                                                                                                                                                                                                                                                                         + index.getFirst4KeyCard())
                                                                                                                                                                                                                                                                      .append(" ")
                                                                                                                                                                                                                                                                      .append("Fullkeycard="
                                                                                                                                                                                                                                                                                                 + indexFullKeyCardinality)
                                                                                                                                                                                                                                                                                              .toString();

            Tracer.trace(7, className,
                         "checkIndexInConflictWithOthterTableObjects", message);
        }

        // The first-key part needs table stats to be present; the full-key part does not. Example:
        // a table cardinality of 1000 with a full key cardinality of 1200 is a conflict, since an
        // index cannot have more distinct keys than the table has rows.
        if ((!cstable.isMissing() && tableCardinality < indexFirstKeyCardinality) || (tableCardinality < indexFullKeyCardinality)) {
            cstable.setConflicting(true);
            Conflict conflict = new Conflict(TABCARD_LESS_THAN_INDEX_KEYCARD,
                            new String[] { String.valueOf(tableCardinality),
                                            (new StringBuilder(String.valueOf(cstable.getSchema()))).append(".").append(cstable.getName()).toString(),
                                            String.valueOf(indexFirstKeyCardinality),
                                            String.valueOf(indexFullKeyCardinality),
                                            (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString() });
            index.setConflict(true);
            index.addConflict(conflict);
        }

        // A unique index has one key per row, so its full key cardinality must equal the table
        // cardinality. Example: 1000 rows against 998 keys is a conflict.
        if (!cstable.isMissing() && index.isUnique() && tableCardinality != indexFullKeyCardinality) {
            cstable.setConflicting(true);
            Conflict conflict = new Conflict(TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD,
                            new String[] { String.valueOf(tableCardinality),
                                            (new StringBuilder(String.valueOf(cstable.getSchema()))).append(".").append(cstable.getName()).toString(),
                                            String.valueOf(indexFullKeyCardinality),
                                            (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString() });
            index.setConflict(true);
            index.addConflict(conflict);
        }

        // Adding key columns can only keep or raise the number of distinct keys, so a full key
        // cardinality below the first key cardinality is reported. Example: first 50, full 40.
        if (indexFullKeyCardinality < indexFirstKeyCardinality) {
            Conflict conflict = new Conflict(INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD,
                            new String[] { String.valueOf(indexFirstKeyCardinality),
                                            (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString(),
                                            String.valueOf(indexFullKeyCardinality) });
            index.setConflict(true);
            index.addConflict(conflict);
        }

        // The first-2, first-3 and first-4 tests run only when the index has at least that many
        // columns, so the prefix values of a narrower index are never compared.
        if (index.getColCount() >= 2 && indexFullKeyCardinality < index.getFirst2KeyCard()) {
            Conflict conflict = new Conflict(INDEX_FULLKEYCARD_LESS_THAN_FIRST2KEYCARD,
                            new String[] { String.valueOf(index.getFirst2KeyCard()),
                                            (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString(),
                                            String.valueOf(indexFullKeyCardinality) });
            index.setConflict(true);
            index.addConflict(conflict);
        }
        if (index.getColCount() >= 3 && indexFullKeyCardinality < index.getFirst3KeyCard()) {
            Conflict conflict = new Conflict(INDEX_FULLKEYCARD_LESS_THAN_FIRST3KEYCARD,
                            new String[] { String.valueOf(index.getFirst3KeyCard()),
                                            (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString(),
                                            String.valueOf(indexFullKeyCardinality) });
            index.setConflict(true);
            index.addConflict(conflict);
        }
        if (index.getColCount() >= 4 && indexFullKeyCardinality < index.getFirst4KeyCard()) {
            Conflict conflict = new Conflict(INDEX_FULLKEYCARD_LESS_THAN_FIRST4KEYCARD,
                            new String[] { String.valueOf(index.getFirst4KeyCard()),
                                            (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString(),
                                            String.valueOf(indexFullKeyCardinality) });
            index.setConflict(true);
            index.addConflict(conflict);
        }

        // Key names come from splitting the key string on commas. Each name is looked up in the
        // table's CS columns, and names with no match are skipped.
        String[] keys = index.getKeys().split(",");
        for (int i = 0; i < keys.length; i++) {
            CSColumn cscolumn = cstable.getCSColumn(keys[i]);
            if (Tracer.isEnabled() && cscolumn != null) {
                String message = new StringBuilder("Column="
                                                         + cscolumn.getColname()).append(" ").append("Column cardinality="
                                                                                                         + cscolumn.getCardinality()).toString();

                Tracer.trace(7, className,
                             "checkIndexInConflictWithOthterTableObjects", message);

            }

            // The full key cannot have fewer distinct values than any single key column. Example:
            // a full key cardinality of 100 against a key column cardinality of 150 is reported,
            // and the column is flagged too.
            if (cscolumn != null && !cscolumn.isUniformStatsMissing() && indexFullKeyCardinality < cscolumn.getCardinality()) {
                cscolumn.setConflicting(true);
                Conflict conflict = new Conflict(INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD,
                                new String[] { String.valueOf(indexFullKeyCardinality),
                                                (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString(),
                                                String.valueOf(cscolumn.getCardinality()), cscolumn.getColname() });
                index.setConflict(true);
                index.addConflict(conflict);
            }
        }

        // In a one-column index the first key is the full key, so the two cardinalities must be
        // equal.
        if (index.getColCount() == 1 && indexFullKeyCardinality != indexFirstKeyCardinality) {
            Conflict conflict = new Conflict(SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD,
                            new String[] { String.valueOf(indexFirstKeyCardinality),
                                            (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString(),
                                            String.valueOf(indexFullKeyCardinality) });

            index.setConflict(true);
            index.addConflict(conflict);
        }
        // keys[0] is the leading key column. String.split always returns at least one element, so
        // this access cannot go out of bounds.
        CSColumn cscolumn = cstable.getCSColumn(keys[0]);

        // The leading column's own cardinality must equal the index's first key cardinality. The
        // column gets the flag, and the Conflict goes on the index.
        if (cscolumn != null && !cscolumn.isUniformStatsMissing() && indexFirstKeyCardinality != cscolumn.getCardinality()) {
            cscolumn.setConflicting(true);
            Conflict conflict = new Conflict(DIFFERENT_SINGLE_COL_CARD_FROM_INDEX_FIRSTKEY_CARD,
                            new String[] { String.valueOf(indexFirstKeyCardinality),
                                            (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString(),
                                            String.valueOf(cscolumn.getCardinality()), cscolumn.getColname() });

            index.setConflict(true);
            index.addConflict(conflict);
        }

        // Compares the index with each column group over the same columns. Such a group must have
        // as many columns as there are keys, and each of its columns must be in the index key; the
        // loop checks membership only, not order.
        for (Iterator<CSColGroup> it = cstable.getQualifyingColgroups().iterator(); it.hasNext();) {
            CSColGroup cg = it.next();
            boolean isIndexAndColgroupComparable = true;
            // Unlike the other splits in this class, the group name is trimmed first.
            String[] cgcolumns = cg.getColGroupName().trim().split(",");
            if (cgcolumns.length == keys.length) {
                for (int i = 0; i < cgcolumns.length; i++) {
                    if (!index.isColumnInkey(cgcolumns[i])) {
                        isIndexAndColgroupComparable = false;
                        break;
                    }
                }
            } else {
                isIndexAndColgroupComparable = false;
            }

            if (Tracer.isEnabled()) {
                String message = new StringBuilder(
                                                   "Column group="
                                                                   + cg.getColGroupName()).append(" ")
                                                                                           .append("Column group cardinality="
                                                                                                                             + cg.getCardinality()).append(" ")
                                                                                           .append("Column group comparable to index="
                                                                                                                                      + isIndexAndColgroupComparable)
                                                                                           .toString();

                Tracer.trace(7, className,
                             "checkIndexInConflictWithOthterTableObjects", message);

            }

            // Groups over other columns, or without uniform stats, are skipped. For a matching
            // group, the group cardinality must equal the full key cardinality.
            if (!isIndexAndColgroupComparable || cg.isUniformStatsMissing()) {
                continue;
            }
            if (indexFullKeyCardinality != cg.getCardinality()) {
                cg.setConflicting(true);
                Conflict conflict = new Conflict(
                                DIFFERENT_COLGROUP_CARD_FROM_INDEX,
                                new String[] { String.valueOf(indexFullKeyCardinality),
                                                (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString(),
                                                String.valueOf(cg.getCardinality()),
                                                cg.getColGroupName() });
                index.setConflict(true);
                index.addConflict(conflict);
            }
        }

        // Page fetch pairs are checked only for indexes with a positive cluster factor.
        if (index.getClusterFactor() > 0) {
            // Splits the trimmed string on single spaces. The check runs only when exactly 22
            // tokens result, that is 11 pairs; any other count skips it without a conflict.
            String[] pageFetchPair = index.getPageFetchPairs().trim().split(" ");
            if (pageFetchPair.length == 22) {
                // num takes the odd positions 1, 3, ..., 21, the second value of each pair.
                // Double.parseDouble throws NumberFormatException on a non-numeric token, and
                // nothing here catches it, so the exception leaves generate.
                for (int num = 1; num < 22; num += 2) {
                    Double value = Double.parseDouble(pageFetchPair[num]);
                    if (Tracer.isEnabled()) {
                        String message = new StringBuilder("Page Fetch Pair["
                                                                           + num + "]="
                                                                   + value).toString();

                        Tracer.trace(7, className,
                                     "checkIndexInConflictWithOthterTableObjects", message);
                    }

                    // Example: a pair value of 1500 with a table cardinality of 1000 is a
                    // conflict. The position reported is the token index num, not the pair number.
                    if (value > tableCardinality) {
                        cstable.setConflicting(true);
                        Conflict conflict = new Conflict(
                                        PAGE_FETCH_PAIRS_SECOND_HALF_GREATER_THAN_TABCARD,
                                        new String[] { String.valueOf(num), String.valueOf(tableCardinality),
                                                        (new StringBuilder(String.valueOf(cstable.getSchema()))).append(".").append(cstable.getName()).toString(),
                                                        String.valueOf(value),
                                                        (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString() });

                        index.setConflict(true);
                        index.addConflict(conflict);
                    }
                    // Example: a pair value of 20 with 30 table pages is a conflict. This test is
                    // separate from the one above, so one value can raise both.
                    if (value < pages) {
                        cstable.setConflicting(true);
                        Conflict conflict = new Conflict(
                                        PAGE_FETCH_PAIRS_SECOND_HALF_LESS_THAN_NPAGES,
                                        new String[] { String.valueOf(num), String.valueOf(pages),
                                                        (new StringBuilder(String.valueOf(cstable.getSchema()))).append(".").append(cstable.getName()).toString(),
                                                        String.valueOf(value),
                                                        (new StringBuilder(String.valueOf(index.getCreator()))).append(".").append(index.getName()).toString() });

                        index.setConflict(true);
                        index.addConflict(conflict);

                    }
                }

            }
        }

        if (Tracer.isEnabled()) {
            Tracer.exit(7, className,
                        "checkIndexInConflictWithOthterTableObjects",
                        (new StringBuilder(
                                           "Exit after checking conflicts for index:"))
                                                                                        .append(indexName).toString());
        }
    }

    /**
     * Runs two kinds of checks between indexes of one table: mixed cluster-statistic levels, and
     * different first-N or full key cardinalities between indexes with comparable keys. Conflicts
     * are stored on the first index of each pair, and both indexes are flagged.
     */
    private static void checkIndexesInConflictAmongThemselves(CSTable cstable) {
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className,
                         "checkIndexesInConflictAmongThemselves",
                         "Begin to check conflicts among indexes");
        }

        // A bit set where 1 marks any index with a positive cluster factor and 2 marks any index
        // that has no positive factor but a positive cluster ratio.
        int flag = 0;
        int CLUSTERFACTOR = 1;
        int CLUSTERRATIO = 2;
        LinkedList<CSIndex> clFactorList = new LinkedList<CSIndex>();
        LinkedList<CSIndex> clRatioList = new LinkedList<CSIndex>();
        for (Iterator<CSIndex> itndx = cstable.getIndexes().iterator(); itndx.hasNext();) {
            CSIndex index = itndx.next();
            if (Tracer.isEnabled()) {
                String message = new StringBuilder(
                                                   "Index="
                                                                   + index.getName()).append(" ")
                                                                                     .append("ClusterFactor="
                                                                                                             + index.getClusterFactor()).append(" ")
                                                                                     .append("ClusterRatio="
                                                                                                             + index.getClusterRatio()).toString();

                Tracer.trace(7, className,
                             "checkIndexesInConflictAmongThemselves", message);
            }
            // The cluster factor takes precedence: an index with both values positive goes only
            // into clFactorList, and one with neither goes into no list.
            if (index.getClusterFactor() > 0) {
                flag = flag | CLUSTERFACTOR;
                clFactorList.add(index);
            } else if (index.getClusterRatio() > 0) {
                flag = flag | CLUSTERRATIO;
                clRatioList.add(index);
            }
        }

        // Both bits set means both lists are non-empty. Every factor index is then paired with
        // every ratio index; for example, 2 and 3 indexes give 6 conflicts.
        if ((flag & CLUSTERFACTOR) == CLUSTERFACTOR && (flag & CLUSTERRATIO) == CLUSTERRATIO) {
            for (Iterator<CSIndex> it1 = clFactorList.iterator(); it1.hasNext();) {
                CSIndex idx1 = it1.next();
                for (Iterator<CSIndex> it2 = clRatioList.iterator(); it2.hasNext();) {
                    CSIndex idx2 = it2.next();
                    // The message carries both cluster values of each index, so the mismatch in
                    // statistics level shows for both sides.
                    Conflict conflict = new Conflict(INCONSISTENT_INDEX_STATS_LEVEL,
                                    new String[] { String.valueOf(idx1.getClusterFactor()),
                                                    String.valueOf(idx1.getClusterRatio()),
                                                    (new StringBuilder(String.valueOf(idx1.getCreator()))).append(".").append(idx1.getName()).toString(),
                                                    String.valueOf(idx2.getClusterFactor()),
                                                    String.valueOf(idx2.getClusterRatio()),
                                                    (new StringBuilder(String.valueOf(idx2.getCreator()))).append(".").append(idx2.getName()).toString() });
                    // The Conflict is stored only on the cluster-factor index, while both indexes
                    // are flagged.
                    idx1.addConflict(conflict);
                    idx1.setConflict(true);
                    idx2.setConflict(true);
                }
            }
        }

        // Copying into an array lets the nested loops visit each unordered pair once, with j
        // always greater than i.
        CSIndex[] indexArray = cstable.getIndexes().toArray(new CSIndex[cstable.getIndexes().size()]);

        for (int i = 0, len = indexArray.length; i < len; i++) {
            for (int j = i + 1; j < len; j++) {
                // keycard 0 reaches the default branch of checkFirstNKeyCard and compares full key
                // cardinalities; values 1 to 4 compare first-N cardinalities. A pair can therefore
                // get up to five conflicts.
                for (int keycard = 0; keycard < 5; keycard++) {
                    checkFirstNKeyCard(indexArray[i], indexArray[j], keycard);
                }
            }
        }

        if (Tracer.isEnabled()) {
            Tracer.exit(7, className,
                        "checkIndexesInConflictAmongThemselves",
                        "Exit after checking conflicts among indexes");
        }
    }

    /**
     * Compares one key cardinality of two indexes. COLUMN_SIZE 1 to 4 selects the first-N
     * cardinality, and any other value selects the full key cardinality. A conflict is raised only
     * when the keys are comparable, both indexes have stats, and the values differ; it is stored
     * on idx1, and both indexes are flagged.
     */
    private static void checkFirstNKeyCard(CSIndex idx1, CSIndex idx2, int COLUMN_SIZE) {
        String ix1Name = (new StringBuilder(String.valueOf(idx1.getCreator()))).append(".").append(idx1.getName()).append("(").append(idx1.getKeys()).append(")").toString();
        String ix2Name = (new StringBuilder(String.valueOf(idx2.getCreator()))).append(".").append(idx2.getName()).append("(").append(idx2.getKeys()).append(")").toString();

        if (Tracer.isEnabled()) {
            Tracer.entry(7, className, "checkFirstNKeyCard",
                         (new StringBuilder(
                                            "Begin to check keycards to determine conflicts for indexes:"))
                                                                                                            .append(ix1Name).append(" and ")
                                                                                                            .append(ix2Name).toString());
        }

        // Overwritten in every switch branch; the initial value is never used.
        boolean areIndexesComparable = true;
        ConflictReason reason;
        double ix1NKeyCard = 0;
        double ix2NKeyCard = 0;
        // Each branch sets the pair of values, the reason and the comparability together, so the
        // reason reported always matches the values compared.
        switch (COLUMN_SIZE) {
            case 1:
                ix1NKeyCard = idx1.getFirstKeyCard();
                ix2NKeyCard = idx2.getFirstKeyCard();
                reason = DIFFERENT_FIRSTKEY_CARD_FROM_INDEXES;
                areIndexesComparable = areIndexesComparable(idx1, idx2, COLUMN_SIZE);
                break;
            case 2:
                ix1NKeyCard = idx1.getFirst2KeyCard();
                ix2NKeyCard = idx2.getFirst2KeyCard();
                reason = DIFFERENT_FIRST2KEY_CARD_FROM_INDEXES;
                areIndexesComparable = areIndexesComparable(idx1, idx2, COLUMN_SIZE);
                break;
            case 3:
                ix1NKeyCard = idx1.getFirst3KeyCard();
                ix2NKeyCard = idx2.getFirst3KeyCard();
                reason = DIFFERENT_FIRST3KEY_CARD_FROM_INDEXES;
                areIndexesComparable = areIndexesComparable(idx1, idx2, COLUMN_SIZE);
                break;
            case 4:
                ix1NKeyCard = idx1.getFirst4KeyCard();
                ix2NKeyCard = idx2.getFirst4KeyCard();
                reason = DIFFERENT_FIRST4KEY_CARD_FROM_INDEXES;
                areIndexesComparable = areIndexesComparable(idx1, idx2, COLUMN_SIZE);
                break;
            // Reached when the caller passes 0. It uses the two-argument overload, which requires
            // equal column counts instead of a shared prefix.
            default:
                ix1NKeyCard = idx1.getFullKeyCard();
                ix2NKeyCard = idx2.getFullKeyCard();
                reason = DIFFERENT_FULLKEY_CARD_FROM_INDEXES;
                areIndexesComparable = areIndexesComparable(idx1, idx2);
                break;
        }

        if (areIndexesComparable) {
            // The test uses exact inequality on doubles. Example: first key cardinalities of 100
            // and 90 are reported, while 100 and 100 are not.
            if (!idx1.isStatsMissing() && !idx2.isStatsMissing() && ix1NKeyCard != ix2NKeyCard) {
                Conflict conflict = new Conflict(reason, new String[] {
                                String.valueOf(ix1NKeyCard),
                                (new StringBuilder(String.valueOf(idx1.getCreator()))).append(".").append(idx1.getName()).toString(),
                                String.valueOf(ix2NKeyCard),
                                (new StringBuilder(String.valueOf(idx2.getCreator()))).append(".").append(idx2.getName()).toString() });

                idx1.addConflict(conflict);
                idx1.setConflict(true);
                idx2.setConflict(true);
            }
        }

        if (Tracer.isEnabled()) {
            Tracer.exit(7, className, "checkFirstNKeyCard",
                        (new StringBuilder(
                                           "Exit after checking keycards to determine conflicts for indexes:"))
                                                                                                            .append(ix1Name).append(" and ")
                                                                                                            .append(ix2Name).toString());
        }
    }

    /**
     * Returns true when both indexes have at least COLUMN_SIZE key columns and each of idx1's
     * first COLUMN_SIZE keys passes idx2.isColumnInkey with COLUMN_SIZE. Example: COLUMN_SIZE 2
     * against an idx2 with one column returns false without any lookup.
     */
    private static boolean areIndexesComparable(CSIndex idx1, CSIndex idx2, int COLUMN_SIZE) {
        String ix1Name = (new StringBuilder(String.valueOf(idx1.getCreator())))
                                                                               .append(".").append(idx1.getName()).append("(")
                                                                               .append(idx1.getKeys()).append(")").toString();
        String ix2Name = (new StringBuilder(String.valueOf(idx2.getCreator())))
                                                                               .append(".").append(idx2.getName()).append("(")
                                                                               .append(idx2.getKeys()).append(")").toString();
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className, "areIndexesComparable",
                         (new StringBuilder(
                                            "Begin to check comparability of indexes:"))
                                                                                        .append(ix1Name).append(" and ").append(ix2Name).toString());
        }

        boolean areIndexesComparable = true;

        // The loop below reads keys1 up to position COLUMN_SIZE - 1, and it relies on this
        // column-count test to stay within bounds.
        if (idx1.getColCount() >= COLUMN_SIZE && idx2.getColCount() >= COLUMN_SIZE) {
            String[] keys1 = idx1.getKeys().split(",");
            for (int i = 0; i < COLUMN_SIZE; i++) {
                // The first key that fails stops the loop, and the result is then false.
                if (!idx2.isColumnInkey(keys1[i], COLUMN_SIZE)) {
                    areIndexesComparable = false;
                    break;
                }
            }
        } else {
            areIndexesComparable = false;
        }

        if (Tracer.isEnabled()) {
            Tracer.trace(7, className, "areIndexesComparable",
                         (new StringBuilder("The first"))
                                                                        .append(COLUMN_SIZE).append("Keycard of indexes ")
                                                                        .append(ix1Name).append(" and ").append(ix2Name)
                                                                        .append(" comparable=").append(areIndexesComparable).toString());
            Tracer.exit(7, className, "areIndexesComparable",
                        (new StringBuilder("Exit after checking comparability of indexes:")).append(ix1Name).append(" and ").append(ix2Name).toString());
        }

        return areIndexesComparable;
    }

    /**
     * Full-key comparability: both indexes have the same column count and every key of idx1 is in
     * idx2's key, as checked by the one-argument isColumnInkey.
     */
    private static boolean areIndexesComparable(CSIndex idx1, CSIndex idx2) {
        String ix1Name = (new StringBuilder(String.valueOf(idx1.getCreator())))
                                                                               .append(".").append(idx1.getName()).append("(")
                                                                               .append(idx1.getKeys()).append(")").toString();
        String ix2Name = (new StringBuilder(String.valueOf(idx2.getCreator())))
                                                                               .append(".").append(idx2.getName()).append("(")
                                                                               .append(idx2.getKeys()).append(")").toString();
        if (Tracer.isEnabled()) {
            Tracer.entry(7, className, "areIndexesComparable",
                         (new StringBuilder(
                                            "Begin to check comparability of indexes:"))
                                                                                        .append(ix1Name).append(" and ").append(ix2Name).toString());
        }
        boolean areIndexesComparable = true;
        // Different column counts make the indexes incomparable at once. With equal counts, each
        // of idx1's keys must be found in idx2; the loop checks membership, not order.
        if (idx1.getColCount() == idx2.getColCount()) {
            String[] keys1 = idx1.getKeys().split(",");
            for (int i = 0; i < keys1.length; i++) {
                // The first key of idx1 that is missing from idx2 ends the loop with false.
                if (!idx2.isColumnInkey(keys1[i])) {
                    areIndexesComparable = false;
                    break;
                }
            }
        } else {
            areIndexesComparable = false;
        }

        if (Tracer.isEnabled()) {
            Tracer.trace(7, className, "areIndexesComparable",
                         (new StringBuilder(
                                            "The FullKeycard of indexes ")).append(ix1Name).append(" and ")
                                                                                                           .append(ix2Name).append(" comparable=")
                                                                                                           .append(areIndexesComparable).toString());
            Tracer.exit(7, className, "areIndexesComparable",
                        (new StringBuilder("Exit after checking comparability of indexes:")).append(ix1Name).append(" and ").append(ix2Name).toString());
        }

        return areIndexesComparable;
    }
}
