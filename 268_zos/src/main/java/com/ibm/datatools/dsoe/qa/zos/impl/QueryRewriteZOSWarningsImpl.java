/*
 * Keeps query rewrite warnings in insertion order in a LinkedList and exposes them through
 * QueryRewriteZOSWarningIterator. Three add overloads append a single warning, every warning of
 * another collection, or every element of an array. Each overload returns false for a null
 * argument.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.util.LinkedList;
import java.util.ListIterator;

public class QueryRewriteZOSWarningsImpl implements QueryRewriteZOSWarnings {
	private LinkedList warningList = new LinkedList();
	private static final String CLASS_NAME = QueryRewriteZOSWarningsImpl.class
			.getName();

	public int size() {
		return warningList.size();
	}

	public QueryRewriteZOSWarningIterator iterator() {
		// The iterator walks the live list, so adding warnings while iterating makes the
		// underlying ListIterator throw ConcurrentModificationException on its next call to next.
		ListIterator listItr = warningList.listIterator();
		QueryRewriteZOSWarningIteratorImpl warningItr = new QueryRewriteZOSWarningIteratorImpl(
				listItr);
		return warningItr;
	}

	public boolean add(QueryRewriteZOSWarning warning) {
		final String METHOD_NAME = "add(QueryRewriteWarning)";
		if (warning == null)
			return false;
		boolean suc = warningList.add(warning);
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"A warning is appended to the list with return value "
							+ suc + ", the size of the list now becomes "
							+ warningList.size());
		}
		return suc;
	}

	public boolean add(QueryRewriteZOSWarnings warnings) {
		final String METHOD_NAME = "add(QueryRewriteWarnings)";

		if (warnings == null)
			return false;
		QueryRewriteZOSWarningIterator itr = warnings.iterator();
		// Returns the result of the last append, which LinkedList.add reports as true. An empty
		// source collection leaves it false even though nothing failed.
		boolean suc = false;
		while (itr.hasNext()) {
			QueryRewriteZOSWarning nextWarning = itr.next();
			suc = warningList.add(nextWarning);

			if (QRTraceLogger.isTraceEnabled()) {

				QRTraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"A warning is appended to the list with return value: "
										+ suc);
			}
		}

		QRTraceLogger
				.traceInfo(
						CLASS_NAME,
						METHOD_NAME,
						"A collection containing "
								+ warnings.size()
								+ " warnings are appended to the list, the size of the list now becomes "
								+ warningList.size());

		return suc;
	}

	public boolean add(QueryRewriteZOSWarning[] warnings) {
		final String METHOD_NAME = "add(QueryRewriteWarnings)";
		if (warnings == null)
			return false;
		int len = warnings.length;
		boolean suc = false;
		// Array elements are appended as they are, null entries included. The return value again
		// reflects only the last append, and is false for an empty array.
		for (int i = 0; i < len; i++) {
			QueryRewriteZOSWarning nextWarning = warnings[i];
			suc = warningList.add(nextWarning);

			if (QRTraceLogger.isTraceEnabled()) {

				QRTraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"A warning is appended to the list with return value: "
										+ suc);
			}
		}

		QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
				"An array containing " + len
						+ " warnings are appended to the list, "
						+ "the size of the list now becomes "
						+ warningList.size());

		return suc;
	}
}
