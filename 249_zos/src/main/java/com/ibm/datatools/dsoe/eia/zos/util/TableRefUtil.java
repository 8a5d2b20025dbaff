package com.ibm.datatools.dsoe.eia.zos.util;

import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;

import java.util.ArrayList;

public class TableRefUtil {
	private static final String className = TableRefUtil.class.getName();

	/**
	 * Determines if the table reference is a table or an MQT.
	 * 
	 * @param tabRefEp
	 * @return true if in and false if not
	 */
	public static boolean isInInJoinSeq(TableRef tabRefEp) {
		final String methodName = "isInJoinSeq(TableRef tabRefEp)";
		boolean retValue = false;

		// Only TABLE and MQT access path types return true; every other type returns false.
		if (TabTypeInAccessPath.TABLE.equals(tabRefEp.getTableType())
				|| TabTypeInAccessPath.MQT.equals(tabRefEp.getTableType())) {
			retValue = true;
		}

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName,
					"Table reference: " + tabRefEp.getTable().getName() + "."
							+ tabRefEp.getTable().getName() + " is in indexable predicate? "
							+ retValue);
		}
		return retValue;
	}

	/**
	 * Gets real table references. Nested CTE and Workfile references are resolved recursively.
	 * 
	 * @param tabRefPs
	 *            - the given table reference, expected to be a CTE or Workfile reference
	 * @return the real table references, with all CTE and Workfile references removed.
	 * */
	public static TabRef[] getRealTableRefs(TabRef tabRefPs) {
		return getRealTableRefs(tabRefPs, new ArrayList());
	}

	private static TabRef[] getRealTableRefs(TabRef tabRefPs, ArrayList visiting) {
		final String methodName = "getRealTableRefs(TabRef tabRefPs)";

		ArrayList tabRefs = new ArrayList(5);
		// The input itself is seeded first so that the cycle check matches it. It is removed again
		// at the end if it is a CTE or workfile.
		tabRefs.add(tabRefPs);
		visiting.add(tabRefPs);

		if (FMTableType.CTE.equals(tabRefPs.getType())) {
			// CTE push back to corresponding TabRef information in parse result
			Subquery subQuery = ((CommonTableExpr) tabRefPs).getTopSubquery();
			ArrayList subQueries = new ArrayList();
			TableRefUtil.getBasicQueries(subQuery, subQueries);
			SubqueryBasic subQueryBasic;
			for (int i = 0; i < subQueries.size(); i++) {
				subQueryBasic = (SubqueryBasic) subQueries.get(i);
				TabRefIterator tabRefIterPs = subQueryBasic.getFromClause().getTabRefs().iterator();
				while (tabRefIterPs.hasNext()) {
					TabRef lTabRefPs = (TabRef) tabRefIterPs.next();
					if (FMTableType.WORKFILE.equals(lTabRefPs.getType())
							|| FMTableType.CTE.equals(lTabRefPs.getType())) {
						// References already collected are skipped. This stops endless recursion
						// when a CTE or workfile refers back to itself, for example in a recursive
						// CTE.
						if (tabRefs.contains(lTabRefPs) || visiting.contains(lTabRefPs)) {
							// Refer to itself! Not valid input.
							continue;
						} else {
							// Recursively find leaf TabRef.
							TabRef[] tempTabRefs = TableRefUtil.getRealTableRefs(lTabRefPs, visiting);
							for (int j = 0; j < tempTabRefs.length; j++)
								tabRefs.add(tempTabRefs[j]);
						}
					} else {
						tabRefs.add(lTabRefPs);
					}
				}
			}
		} else if (FMTableType.WORKFILE.equals(tabRefPs.getType())) {
			// Workfile: resolve its corresponding table references.
			TabRefIterator tabRefIterPs = ((WorkFile) tabRefPs).getCorrespondingTabRefs().iterator();

			while (tabRefIterPs.hasNext()) {
				TabRef lTabRefPs = (TabRef) tabRefIterPs.next();
				if (FMTableType.WORKFILE.equals(lTabRefPs.getType())
						|| FMTableType.CTE.equals(lTabRefPs.getType())) {
					// Same cycle guard as in the CTE branch; without it a self-referencing
					// workfile would recurse without end.
					if (tabRefs.contains(lTabRefPs) || visiting.contains(lTabRefPs)) {
						// Refer to itself! Not valid input.
						continue;
					} else {
						// Recursively find leaf TabRef.
						TabRef[] tempTabRefs = TableRefUtil.getRealTableRefs(lTabRefPs, visiting);
						for (int j = 0; j < tempTabRefs.length; j++)
							tabRefs.add(tempTabRefs[j]);
					}
				} else {
					tabRefs.add(lTabRefPs);
				}
			}
		}

		// remove all CTE and Workfile TabRefs and only leave table TabRefs.
		for (int i = 0; i < tabRefs.size(); i++) {
			TabRef lTabRefPs = (TabRef) tabRefs.get(i);
			if (FMTableType.WORKFILE.equals(lTabRefPs.getType())
					|| FMTableType.CTE.equals(lTabRefPs.getType())) {
				tabRefs.remove(i);
				i--;
			}
		}

		if (EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, "CTE or Workfile " + tabRefPs.getName()
					+ ", real table count: " + tabRefs.size());
		}

		visiting.remove(tabRefPs);

		// Other table types pass through unchanged, so a plain table reference returns an array
		// holding only itself.
		return (TabRef[]) tabRefs.toArray(new TabRef[tabRefs.size()]);
	}

	/**
	 * Set operations are flattened to their basic subqueries, in child order. A non-basic subquery
	 * with no children adds nothing.
	 */
	private static void getBasicQueries(Subquery subQuery, ArrayList subQueries) {
		if (subQuery instanceof SubqueryBasic) {
			subQueries.add(subQuery);
			return;
		} else if (subQuery.getChildSubqueries().size() > 0) {
			SubqueryIterator subQueryIter = subQuery.getChildSubqueries().iterator();
			while (subQueryIter.hasNext()) {
				Subquery lSubQuery = (Subquery) subQueryIter.next();
				getBasicQueries(lSubQuery, subQueries);
			}
			return;
		} else {
			return;
		}
	}
}
