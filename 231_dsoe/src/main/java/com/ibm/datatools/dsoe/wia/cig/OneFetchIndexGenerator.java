/*
 * For each table reference with exactly one aggregate-function column, builds a one-fetch
 * candidate index. Its keys are the local equal and IN predicate columns in TreeSet order,
 * followed by the aggregate column. A reference is rejected when any other column reference is not
 * of type PREDICATE. It is also rejected when it has a range predicate on a column other than the
 * aggregated one. If the leading columns alone already need trimming, the reference is skipped
 * rather than trimmed, so buildIndex is called with trim false.
 */
package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.db.ColumnRefType;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeSet;

/**
 * Generates one-fetch candidate indexes for table references with a single aggregate function column:
 * the columns of local equal and IN predicates lead, followed by the aggregate column.
 */
class OneFetchIndexGenerator extends AbstractIndexGenerator {

	OneFetchIndexGenerator(RuntimeContext context, CIGDataPool dataPool) {
		super(context, dataPool);
		CLASS_NAME = OneFetchIndexGenerator.class.getName();
	}

	@Override
	void generate(int statementID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, WIAInternalException {
		String METHOD_NAME = "generate";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
		}

		for (WIATableRefData tbRef : dataPool.getTableRefs(statementID)) {
			// fail is reset for each table reference, so one rejection never carries over to the
			// next.
			boolean fail = false;
			// A null result means either no aggregate column or more than one.
			CIGIndexKey aggrCol = findAggregateFuctionCol(tbRef.getColRefDatas());
			// Find an aggregate function column in the table reference
			if (aggrCol != null) {
				Set<CIGIndexKey> equalCols = new TreeSet<CIGIndexKey>();
				for (WIAColumnRefData col : tbRef.getColRefDatas()) {
					// aggregate column
					if (col == aggrCol.getColumnRef())
						continue;
					// Every non-PREDICATE reference sets fail, including
					// PREDICATE_LOCAL_IN_NONCORR_SUBQ. PREDICATE references of types other than
					// equal, IN or range are ignored.
					if (col.getType() == ColumnRefType.PREDICATE) {
						WIAPredicateType pType = col.getPredicateData().getType();
						if (pType == WIAPredicateType.LOCAL_EQUAL) {
							equalCols.add(new CIGIndexKey(col));
						} else if (pType == WIAPredicateType.LOCAL_IN) {
							equalCols.add(new CIGIndexKey(col));
						} else if (pType == WIAPredicateType.LOCAL_RANGE) {
							// For the range predicate, only the column in the function is involved in the index
							if (aggrCol.getColNo() != col.getColumnData().getColumnNo()) {
								// For example, an aggregate on column 3 with a range predicate on
								// column 5 rejects the reference. A range predicate on column 3 is
								// allowed and adds no key.
								fail = true;
							}
						}
					} else {
						fail = true;
					}
				}
				if (!fail) {
					LinkedList<CIGIndexKey> allCols = new LinkedList<CIGIndexKey>(equalCols);
					// The key constraint is checked before the aggregate column is appended.
					if (needTrim(allCols)) {
						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, "generate", "skip index generation for table reference no." + tbRef.getTabRefNo() + " in query block no."
									+ tbRef.getQBlockNo() + " because of key constraint");
						continue;
					}
					// The aggregate column always ends the key list.
					allCols.add(aggrCol);
					buildIndex(allCols, tbRef, WIAIndexRecommendReason.ONE_FETCH_INDEX, false);
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		}
	}

	private CIGIndexKey findAggregateFuctionCol(WIAColumnRefData[] colRefs) throws WIAInternalException {
		WIAColumnRefData aggrCol = null;
		for (WIAColumnRefData col : colRefs) {
			if (col.getType() == ColumnRefType.AGGREGATE_FUNCTION) {
				// More than one aggregate function column: no one-fetch index
				if (aggrCol != null) {
					// A second aggregate column returns null at once, the same result as having
					// none.
					return null;
				} else
					aggrCol = col;
			}
		}
		return aggrCol == null ? null : new CIGIndexKey(aggrCol);
	}
}
