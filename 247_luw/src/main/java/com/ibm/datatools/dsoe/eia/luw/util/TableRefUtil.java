/*
 * Reports whether the database table behind a table reference has at least one index. It follows
 * the TableRef's query table to its database table and checks that table's index list.
 */
package com.ibm.datatools.dsoe.eia.luw.util;

import com.ibm.datatools.dsoe.explain.luw.TableRef;

import org.eclipse.emf.common.util.EList;

public class TableRefUtil
{

	private static final String className = TableRefUtil.class.getName();

	public static boolean isInInJoinSeq(TableRef tabRefEp)
	{
		String methodName = "isInJoinSeq(TableRef tabRefEp)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to check whether a table reference can show in the join sequence.");
		}
		boolean retValue = false;
		// Only whether the list is empty matters. A table with one index gives the same true as a
		// table with many, and the indexes themselves are not examined.
		EList indexList = tabRefEp.getQueryTable().getDatabaseTable().getIndex();
		if (!indexList.isEmpty())
			retValue = true;
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName, new StringBuilder().append(
					"Table reference: ").append(tabRefEp.getQueryTable().getName()).append(".")
					.append(tabRefEp.getQueryTable().getName()).append(
							" is in indexable predicate? ").append(retValue).toString());
		}
		return retValue;
	}

}
