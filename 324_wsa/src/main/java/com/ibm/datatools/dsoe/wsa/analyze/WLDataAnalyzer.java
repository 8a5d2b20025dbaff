package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.Locale;

/**
 * Marks correlation, point skew, range skew, empty tables and underflowed predicates on a workload
 * query in place. analyze() is the entry point.
 */
public final class WLDataAnalyzer {
	private static DecimalFormat df = new DecimalFormat("##########.##########", new DecimalFormatSymbols(Locale.US));

	// trace parameters
	private static String className = WLDataAnalyzer.class.getName();

	/**
	 * Only static entry points; never instantiated.
	 */
	private WLDataAnalyzer() {
	}

	/*
	 * input: workload with statistics
	 * 
	 * process: column group correlation, point skew, range skew, tables
	 * without rows, underflowed significant predicates
	 * 
	 * output: mark
	 */
	public static void analyze(WLCSQuery query, WSAParameters parameters) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "analyze", null);
		}

		// check correlation and skew for interesting column groups (icolgroup)
		Iterator<WLCSTableRef> it = query.getTableReferences().iterator();
		while (it.hasNext()) {
			WLCSTableRef tableRef = it.next();

			// only table refs of tables and MQTs are analyzed
			if (tableRef.getTableType() != TabTypeInAccessPath.TABLE && tableRef.getTableType() != TabTypeInAccessPath.MQT) {
				continue;
			}
			analyzeCorrelationAndSkew(query, tableRef, parameters);
		}

		// mark each table if it contains no row
		Iterator<WLCSTable> tableIt = query.getTables().values().iterator();
		while (tableIt.hasNext()) {
			WLCSTable table = tableIt.next();
			// Every table is checked, whatever type its references have.
			markIfTableContainNoRow(table);
		}

		// check if significant predicates contain literals that lead to
		// underflow
		checkUnderflowedPredicates(query);
		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "analyze", null);
		}
	}

	/**
	 * check data correlation, data point skew and increased range skew for
	 * interesting colgroups of this table ref
	 */
	private static void analyzeCorrelationAndSkew(WLCSQuery query, WLCSTableRef tableRef, WSAParameters parameters) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "analyzeCorrelationAndSkew", null);
		}

		Iterator<WLCSColgroupRef> it = tableRef.getInterestingColgroups().iterator();
		while (it.hasNext()) {
			WLCSColgroupRef colgroupRef = it.next();

			// Correlation needs at least two columns.
			if (parameters.isCheckCorrelation() && colgroupRef.getColCount() > 1) {
				analyzeDataCorrelation(query, tableRef, colgroupRef, parameters);
			}

			// Point skew is not analyzed for a column that has a unique single-column index.
			if (parameters.isCheckPointSkew() && (!hasUniqueEqualQualifyingIndex(colgroupRef.getReferencedColgroup(), tableRef.getReferencedTable()))) {
				analyzePointSkew(query, tableRef, colgroupRef, parameters);
			}
			// range skew is checked for version 9 and later
			if (9 <= query.getVersion() && parameters.isCheckRangeSkew()) {
				analyzeRangeSkew(query, tableRef, colgroupRef, parameters);
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "analyzeCorrelationAndSkew", null);
		}
	}

	private static boolean hasUniqueEqualQualifyingIndex(WLCSColgroup colgroup, WLCSTable table) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "hasUniqueEqualQualifyingIndex", null);
		}
		boolean has = false;
		WLCSColumn column = colgroup.getColumn(1);
		Indexes indexes = table.getTable().getIndexes();
		IndexIterator it = indexes.iterator();
		while (it.hasNext()) {
			Index index = it.next();
			// Only the first key is compared; the colCount check requires it to be the only key.
			Column keyColumn = index.getKeys().iterator().next().getColumn();
			// Only a simple, single-column, unique index on the colgroup's first column qualifies;
			// such a column holds each value at most once.
			if (index.getExtensionType() == IndexExtensionType.SIMPLE_INDEX && index.getColCount() == 1 && keyColumn.getNo() == column.getNo() && index.isUnique()) {
				has = true;
				break;
			}
		}
		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "hasUniqueEqualQualifyingIndex", null);
		}
		return has;
	}

	/**
	 * analyze column group finding 1: multi-table join finding 2: high colcard
	 * local candidates
	 */
	private static void analyzeDataCorrelation(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef,
			WSAParameters parameters) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "analyzeDataCorrelation", null);
		}
		// find 1: multi-table join
		checkMultiTableJoin(query, tableRef, colgroupRef);

		// find 2: high colcard local
		if (parameters.isCorrRuleOfHighColCardEnabled()) {
			checkHighColcardLocal(query, tableRef, colgroupRef);
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "analyzeDataCorrelation", null);
		}
	}

	/**
	 * 1.1 multi-table join: a join colgroup in a query block that joins more
	 * than two tables
	 */
	private static void checkMultiTableJoin(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkMultiTableJoin", null);
		}

		if (!colgroupRef.isJoin()) {
			return;
		}

		// calculate number of joined table
		QueryBlock qb = tableRef.getPlan().getQueryBlock();
		int numOfJoinedTables = calculateNumberOfJoinedTables(qb);

		// multi-table join
		if (numOfJoinedTables > 2) {
			colgroupRef.setCorrelation(CorrelationReason.MULTI_TABLE_JOIN);
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "checkMultiTableJoin", null);
		}
	}

	/*
	 * counts the plans of the query block whose method is not SORT
	 */
	private static int calculateNumberOfJoinedTables(QueryBlock qb) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "calculateNumberOfJoinedTables", null);
		}

		Plans plans = qb.getPlans();
		int sum = 0;
		PlanIterator it = plans.iterator();
		while (it.hasNext()) {
			// SORT steps are not counted, so the total counts table accesses only; more than 2
			// means three or more tables.
			if (it.next().getMethod() != JoinMethod.SORT) {
				sum++;
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "calculateNumberOfJoinedTables", null);
		}
		return sum;
	}

	/**
	 * 2. high colcard local
	 * 
	 * a local colgroup without range column is a candidate if the product of
	 * the colcards of its columns is greater than the card of the table
	 */
	private static void checkHighColcardLocal(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkHighColcardLocal", null);
		}

		if (!colgroupRef.isLocal()) {
			return;
		}

		// Colgroups with a range column are not high colcard candidates.
		if (colgroupRef.getRangeColumn() != null) {
			return;
		}

		// get table card
		WLCSTable table = tableRef.getReferencedTable();

		WLCSTable.Statistics tabstats = table.getStatistics();
		if (!tabstats.wasCollected()) {
			return;
		}
		double tabcard = tabstats.getCardinality();

		// get product of colcard in column group
		WLCSColgroup colgroup = colgroupRef.getReferencedColgroup();
		double product = calculateProductOfColcards(colgroup);

		// product > 0 means all columns carried statistics
		if (product > 0.0) {
			if (product > tabcard) {
				colgroupRef.setCorrelation(CorrelationReason.HIGH_COLCARD_LOCAL);
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "checkHighColcardLocal", null);
		}
	}

	/**
	 * analyze column group for point skew candidates
	 */
	private static void analyzePointSkew(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef, WSAParameters parameters) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "analyzePointSkew", null);
		}

		// checkers are applicable to single column colgroup only
		if (colgroupRef.getColCount() > 1) {
			if (SAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "analyzePointSkew", "not a sigle column colgroup");
			}
			return;
		}

		// finding 1: colcard far less than tabcard
		if (checkColcardFarLessThanTabcard(query, tableRef, colgroupRef)) {
			if (SAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "analyzePointSkew", null);
			}
			return;
		}

		// finding 2: col is NULL
		if (checkColIsNull(query, tableRef, colgroupRef)) {
			if (SAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "analyzePointSkew", null);
			}
			return;
		}

		// finding 3: col op default value
		if (checkColOpDefaultValue(query, tableRef, colgroupRef)) {
			if (SAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "analyzePointSkew", null);
			}
			return;
		}

		// finding 4: col op blanks
		if (parameters.isBlankLiteralEnabled()) {
			if (checkColOpBlanks(query, tableRef, colgroupRef)) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exit(19, className, "analyzePointSkew", null);
				}
				return;
			}
		}

		// finding 5: frequency stats
		checkFrequencyStatistics(query, tableRef, colgroupRef);

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "analyzePointSkew", null);
		}
	}

	/**
	 * predicates of kind 1 to 5 are high confidence predicates
	 */
	private static boolean isHighConfidencePredicate(WLSignificantPredicate pred) {
		// Any kind outside 1 to 5 is low confidence.
		if (pred.getKind() != 1 && pred.getKind() != 2 && pred.getKind() != 3 && pred.getKind() != 4
				&& pred.getKind() != 5) {
			return false;
		}
		return true;
	}

	/**
	 * check if the colcard of the column is far less than the card of the
	 * table, for a high confidence predicate on the column
	 */
	private static boolean checkColcardFarLessThanTabcard(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkColcardFarLessThanTabcard", null);
		}

		WLCSTable table = tableRef.getReferencedTable();
		WLCSColgroup colgroup = colgroupRef.getReferencedColgroup();

		// Both table cardinality and uniform column stats are needed for the ratio below.
		if (table.getMissing() || colgroup.isMissingUniformStatistics()) {
			if (WSAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "checkColcardFarLessThanTabcard", "no");
			}
			return false;
		}

		double tabcard = table.getStatistics().getCardinality();
		double colcard = colgroup.getUniformStatistics().getCardinality();

		// get predicate
		WLCSColumnRef colRef = colgroupRef.getFirstColumn();
		WLSignificantPredicate pred = colRef.getPredicate();
		if (isHighConfidencePredicate(pred)) {
			// Worked example: tabcard 1,000,000 gives ln ≈ 13.8 and a limit of 1e6 / sqrt(1e6 /
			// 13.8) ≈ 3,717, so a colcard from 2 to 3,716 counts as skew. Below a tabcard of about
			// 2.72 the log is under 1, so max() keeps the divisor at least 1. A colcard of 1 is
			// never flagged.
			if (colcard > 1 && colcard < ((double) tabcard / Math.sqrt(tabcard / Math.max(1, Math.log(tabcard))))) {
				colgroupRef.setSkew(PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD);

				if (WSAConst.isTraceEnabled()) {
					Tracer.exit(19, className, "checkColcardFarLessThanTabcard", "yes");
				}

				return true;
			} else {
				if (WSAConst.isTraceEnabled()) {
					Tracer.exit(19, className, "checkColcardFarLessThanTabcard", "no");
				}
				return false;
			}
		} else {
			if (WSAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "checkColcardFarLessThanTabcard", "no");
			}
			return false;
		}
	}

	/**
	 * column is nullable and predicate is "is null" or "is not null"
	 */
	private static boolean checkColIsNull(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkColIsNull", null);
		}

		// get predicate
		WLCSColumnRef colRef = colgroupRef.getFirstColumn();
		WLSignificantPredicate pred = colRef.getPredicate();

		// column is nullable
		WLCSColumn col = colRef.getReferencedColumn();
		// Kinds 6 and 7 are the null-test predicates named above; the column must also be
		// nullable.
		if (col.isNullable() && (pred.getKind() == 6 || pred.getKind() == 7)) {
			colgroupRef.setSkew(PointSkewReason.COL_IS_NULL);

			if (WSAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "checkColIsNull", "yes");
			}

			return true;
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "checkColIsNull", "no");
		}
		return false;
	}

	/**
	 * check point skew when
	 * 
	 * 1. col is defined with default value 'a', and 2. "col = 'a'" predicate is
	 * found
	 */
	private static boolean checkColOpDefaultValue(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkColOpDefaultValue", null);
		}

		// get equal predicate
		WLCSColumnRef colRef = colgroupRef.getFirstColumn();
		WLSignificantPredicate pred = colRef.getPredicate();

		// - shoud not be negative predicate
		// - "null" default value is possible
		String[] literals = pred.getLiterals();
		if (literals != null && isHighConfidencePredicate(pred)) {
			for (int i = 0; i < literals.length; i++) {
				// get default value
				String colDefault = colRef.getReferencedColumn().getDefaultValue();

				// get literal
				if (!literals[i].equals("")) {
					String converted = convertLiteral(literals[i]);

					// compare
					if (colDefault != null && colDefault.equals(converted)) {
						colgroupRef.setSkew(PointSkewReason.COL_OP_DEFAULT_VALUE);
						colgroupRef.setDefaultValue(converted);

						if (WSAConst.isTraceEnabled()) {
							Tracer.exit(19, className, "checkColOpDefaultValue", "yes");
						}

						return true;
					} else {
						continue;
					}
				} else {
					continue;

				}
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "checkColOpDefaultValue", "no");
		}
		return false;

	}

	/**
	 * check skew for column with all blanks literal
	 * 
	 * literal must be high confidence and is a blank
	 */
	private static boolean checkColOpBlanks(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkColOpBlanks", null);
		}

		// column type should fit
		WLCSColumnRef colRef = colgroupRef.getFirstColumn();
		ColumnType colType = colRef.getReferencedColumn().getType();

		if ((colType != ColumnType.CHAR) && (colType != ColumnType.VARCHAR)) {
			if (WSAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "checkColOpBlanks", "not of CHAR or VARCHAR");
			}
			return false;
		}

		WLSignificantPredicate pred = colRef.getPredicate();
		String[] literals = pred.getLiterals();
		if (literals != null && isHighConfidencePredicate(pred)) {
			for (int i = 0; i < literals.length; i++) {
				String literal = literals[i];

				String convertedLit = convertLiteral(literal);

				// Unlike checkColOpDefaultValue, empty literals are not skipped here, so "" and
				// "''" both count as blanks.
				if (isAllWhite(convertedLit)) {
					colgroupRef.setSkew(PointSkewReason.COL_OP_BLANKS);

					if (WSAConst.isTraceEnabled()) {
						Tracer.exit(19, className, "checkColOpBlanks", "yes");
					}

					return true;
				}
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "checkColOpBlanks", "no");
		}
		return false;
	}

	private static String convertLiteral(String literal) {
		/*
		 * for default values and blank literals, those values must within quote
		 * or be numerical. here to remove quotes, and reformat numerical values
		 */

		if (!literal.equals("")) {

			// if data type is string, such as char and varchar,
			// remove the quotes
			if (literal.length() >= 2 && literal.charAt(0) == '\'' && literal.charAt(literal.length() - 1) == '\'') {
				// "'ABC'" becomes "ABC". A lone "'" is too short and is passed to formatNumeric
				// unchanged.
				literal = literal.substring(1, literal.length() - 1);
			} else {// for int, long, float, double
					// reformat the numerical value
				literal = formatNumeric(literal);
			}

		}
		return literal;
	}

	private static String formatNumeric(String lit) {
		if (isInteger(lit)) {
			// Normalises integer text so "007" and "7" compare equal.
			long l = Long.parseLong(lit);
			return String.valueOf(l);
		} else if (isFloat(lit)) {
			double d = Double.parseDouble(lit);
			// This is the fractional part of the magnitude, so "3.0" and "-3.0" both count as
			// whole numbers.
			double refraction = Math.abs(d) - (long) Math.abs(d);
			if (Double.doubleToLongBits(refraction) == Double.doubleToLongBits(0.0)) {
				// this refraction value is 0.
				return String.valueOf((long) d);
			} else {
				// Non-whole values go through df, so "2.50" becomes "2.5" with no grouping and at
				// most ten fraction digits.
				return df.format(d);
			}
		} else {
			// Unquoted text that is not numeric is returned as it stands.
			return lit;
		}
	}

	private static boolean isInteger(String lit) {
		try {
			Long.parseLong(lit);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}

	}

	private static boolean isFloat(String lit) {
		try {
			Double.parseDouble(lit);

		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	/**
	 * check the frequencies of a colgroup with single column
	 */
	private static void checkFrequencyStatistics(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkFrequencyStatistics", null);
		}

		if (colgroupRef.getColCount() > 1) {
			if (WSAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "checkFrequencyStatistics", "not single column");
			}
			return;
		}

		WLCSColgroup colgroup = colgroupRef.getReferencedColgroup();
		if (colgroup.isMissingUniformStatistics() || colgroup.isMissingFrequencyStatistics()) {
			if (WSAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "checkFrequencyStatistics", "missing UNIFORM or FREQUENCY stats");
			}

			return;
		}

		WLCSColgroup.UniformStatistics stats = colgroup.getUniformStatistics();
		WLCSColgroup.FrequencyStatistics freqstats = colgroup.getFrequencyStatistics();

		Iterator<WLCSColgroup.Frequency> it = freqstats.getFrequencies().iterator();

		while (it.hasNext()) {
			WLCSColgroup.Frequency freq = it.next();

			// Guards the division below; a zero colcard leaves the colgroup unmarked.
			if (stats.getCardinality() == 0) {
				break;
			}

			// A value is skewed when its frequency is more than 10% above the uniform share.
			// Example: colcard 200 gives a share of 0.005 and a limit of 0.0055. Later frequencies
			// set the same reason again.
			if (freq.getFrequency() > (1.1 / stats.getCardinality())) {
				colgroupRef.setSkew(PointSkewReason.FREQ_STATS);
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "checkFrequencyStatistics", null);
		}
	}

	/**
	 * analyze column group finding 5: like op and range op increase range skew
	 * problem
	 */
	private static void analyzeRangeSkew(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef, WSAParameters parameters) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "analyzeRangeSkew", null);
		}

		// only apply on single column
		if (colgroupRef.getColCount() > 1) {
			return;
		}

		// find 5.1 like op
		if (parameters.isCollectHistogramForLikeOp()) {
			checkLikeOp(query, tableRef, colgroupRef);
		}

		// find 5.2 range op
		if (parameters.isCollectHistogramForRangeOp()) {
			checkRangeOp(query, tableRef, colgroupRef);
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "analyzeRangeSkew", null);
		}
	}

	/**
	 * check if column group meets following conditions 1.1 like predicate 1.2
	 * the pattern literal does not begin with '%' or '_'
	 */
	private static void checkLikeOp(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkLikeOp", null);
		}

		// get predicate
		WLCSColumnRef colRef = colgroupRef.getFirstColumn();
		WLSignificantPredicate pred = colRef.getPredicate();

		// Kind 110 is the LIKE predicate; a leading wildcard makes the histogram useless for it.
		if (pred.getKind() == 110) {
			if (notBeginWithSymbol(pred)) {
				colgroupRef.setRangeSkew(RangeSkewReason.LIKE_PREDICATE);
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "checkLikeOp", null);
		}
	}

	private static boolean notBeginWithSymbol(WLSignificantPredicate pred) {
		// A right side that is not a literal value (a host variable or a column) cannot be
		// inspected, so it counts as not starting with a wildcard.
		if (pred.getRHS() != SideType.VALUE) {
			return true;
		} else {
			if (pred.getLiterals() == null) {
				return true;
			}
			String literal = pred.getLiterals()[0];
			// A quoted pattern starting with '%' or '_' has a leading wildcard. Only the first
			// literal is inspected.
			if (literal.charAt(0) == '\'' && (literal.charAt(1) == '%' || literal.charAt(1) == '_')) {
				return false;
			} else if ((literal.charAt(0) == 'G' || literal.charAt(0) == 'g') && literal.charAt(1) == '\'') {
				if (literal.charAt(2) == '%' || literal.charAt(2) == '_') {
					return false;
				} else {
					return true;
				}
			} else {
				return true;
			}
		}
	}

	/**
	 * check if column group meets following conditions 1.1 having a range
	 * predicate
	 */
	private static void checkRangeOp(WLCSQuery query, WLCSTableRef tableRef, WLCSColgroupRef colgroupRef) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkRangeOp", null);
		}

		// get predicate
		WLCSColumnRef colRef = colgroupRef.getFirstColumn();
		WLSignificantPredicate pred = colRef.getPredicate();

		// Kinds 5 and 105 are treated as range predicates.
		if (pred.getKind() == 5 || pred.getKind() == 105) {
			colgroupRef.setRangeSkew(RangeSkewReason.RANGE_PREDICATE);
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "checkRangeOp", null);
		}

	}

	/**
	 * check if literal or values of host-vars cause the calculated filter
	 * factor is smaller than the "best possible filter factor", i.e 1 / Colcard
	 */
	private static void checkUnderflowedPredicates(WLCSQuery query) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "checkUnderflowedPredicates", null);
		}

		WLSignificantPredicate p;
		Iterator<WLSignificantPredicate> it = query.getSignificantPredicates().iterator();

		while (it.hasNext()) {
			p = it.next();

			// only high confidence-predicates can be checked
			if (!p.isHighConfidence()) {
				continue;
			}

			Column c = p.getLeftColumn();
			TableRef tabRef = p.getLeftTable();

			// get table
			WLCSTable table = query.getTable(tabRef.getTable().getCreator() + "." + tabRef.getTable().getName());

			// get colgroup for the column
			WLCSColgroup colgroup = table.getInterestingColgroup(c.getName());

			// Predicates on columns with no interesting colgroup or no uniform stats are skipped.
			if (colgroup == null || colgroup.isMissingUniformStatistics()) {
				continue;
			}

			WLCSColgroup.UniformStatistics stats = colgroup.getUniformStatistics();
			WLCSColgroup.FrequencyStatistics freqStats = colgroup.getFrequencyStatistics();

			// there are frequency stats, the filter factor is below 1/Colcard
			// and over 75% frequencies are recorded
			if (freqStats != null && (p.getFilterFactor() * 1.001) < (1 / stats.getCardinality())
					&& freqStats.getFrequencies().size() > 0.75 * stats.getCardinality()) {
				double minimum = 1.0;

				Iterator<WLCSColgroup.Frequency> iter = freqStats.getFrequencies().iterator();

				double freqLeft = 1.0;
				// freqLeft ends as the share of rows not covered by recorded frequencies, but only
				// when the loop ends without finding a match.
				boolean found = false;
				while (iter.hasNext()) {
					WLCSColgroup.Frequency freq = iter.next();

					freqLeft -= freq.getFrequency();

					if (freq.getFrequency() < minimum) {
						minimum = freq.getFrequency();
					}

					// a recorded frequency matches the filter factor
					if (freq.getFrequency() <= (p.getFilterFactor() * 1.001)) {
						found = true;
						break;
					}
				}

				// The predicate is marked underflowed only if no recorded frequency and no
				// unrecorded remainder can explain its filter factor. Example: FF 0.001 with
				// frequencies of at least 0.005 summing to 0.99 leaves 0.01, which is above 0.001,
				// so it is underflowed with minimum 0.005.
				if (!found && !(freqLeft <= (p.getFilterFactor() * 1.001))) {
					p.setUnderflowed(minimum, colgroup);
					colgroup.setUnderflowed();
				}
				// Once frequency stats qualified, the cruder checks below are skipped for this
				// predicate.
				continue;
			}

			// if predicate filter factor << 1/Colcard
			if (p.getFilterFactor() < 1e-09 && stats.getCardinality() < 1E06) {
				p.setUnderflowed(0, colgroup);
				colgroup.setUnderflowed();
				continue;
			}

			// no frequency stats and a colcard of 1 or 2
			if ((stats.getCardinality() == 1.0 || stats.getCardinality() == 2.0) && freqStats == null) {
				if ((p.getFilterFactor() * 1.001) < (1.0 / stats.getCardinality())) {
					p.setUnderflowed(0, colgroup);
					colgroup.setUnderflowed();
				}
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "checkUnderflowedPredicates", null);
		}
	}

	/**
	 * If a table has no row in it, the table's cardinality should be 0
	 */
	private static void markIfTableContainNoRow(WLCSTable table) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "markIfTableContainNoRow", null);
		}

		// check if stats exists
		if (!table.getMissing() && !table.getConflicting()) {
			// check if card is 0
			WLCSTable.Statistics stats = table.getStatistics();

			// The cast truncates, so a fractional cardinality below 1 also counts as no rows.
			if ((long) stats.getCardinality() == 0) {
				table.setHasNoRow(true);
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "markIfTableContainNoRow", null);
		}
	}

	private static double calculateProductOfColcards(WLCSColgroup colgroup) {
		if (WSAConst.isTraceEnabled()) {
			Tracer.entry(19, className, "calculateProductOfColcards", null);
		}

		double product = 1.0;
		Iterator<WLCSColumn> it = colgroup.getColumns().iterator();

		while (it.hasNext()) {
			WLCSColumn col = it.next();
			if (!col.getStatistics().wasCollected()) {
				// Stops at the first column without stats, so the product is never partial.
				return -1.0;
			} else {
				product *= col.getStatistics().getCardinality();
			}
		}

		if (WSAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "calculateProductOfColcards", null);
		}
		return product;
	}

	private static boolean isAllWhite(String value) {
		// null, empty and blank-only values are all white

		if (value == null || value.equals("") || value.trim().equals("")) {
			return true;
		} else {
			return false;
		}
	}
}
