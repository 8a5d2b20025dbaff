package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionNested;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;

/**
 * Orders conditions with plain predicates ahead of combined or nested ones, then by the
 * comma-separated numeric sort keys; for example "1,-2" ranks by join first, then by referenced
 * table with the sign flipping the order.
 */
public final class ComparePredicates implements Comparator<QuerySearchCondition>
{
    private static String CLASS_NAME = ComparePredicates.class.getName();

    private List<String> sortKeys = new ArrayList<String>();

    private final static int P1_BEFORE_P2 = -1;//if first argument of compare is less than the second, return -1

    private final static int P2_BEFORE_P1 = 1; //if first argument of compare is greater than the second, return 1

    private final static int NO_SWAP = 0;

	public ComparePredicates(String keys)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "ComparePredicates(String)", keys);

		// Empty tokens are dropped, so "" or ",," gives no keys and compare keeps the input order;
		// a token that is not a number fails later in Integer.parseInt.
		StringTokenizer sToken = new StringTokenizer(keys, ",", false);

		while (sToken.hasMoreTokens())
		{
			String token = sToken.nextToken();
			sortKeys.add(token);
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceInfo(CLASS_NAME, "ComparePredicates(String)", "Sort keys passed to ComparePredicates: " + sortKeys);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "ComparePredicates(String)");
	}

	public int compare(QuerySearchCondition p1, QuerySearchCondition p2)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "compare", "Begin to compare p1: (" + p1.getSQL() + ") with p2: (" + p2.getSQL() + ")");

		//simple predicates come before combined conditions; combined conditions keep their order
		if (p1 instanceof Predicate && p2 instanceof SearchConditionCombined)
			return P1_BEFORE_P2;

		if (p1 instanceof SearchConditionCombined && p2 instanceof Predicate)
			return P2_BEFORE_P1;

		if (p1 instanceof SearchConditionCombined && p2 instanceof SearchConditionCombined)
			return NO_SWAP;

		//special case: a predicate in parentheses like ((A1=1)) has class SearchConditionNested
		if (p1 instanceof SearchConditionNested && p2 instanceof SearchConditionCombined)
			return NO_SWAP;

		if (p1 instanceof SearchConditionCombined && p2 instanceof SearchConditionNested)
			return NO_SWAP;

		if (p1 instanceof Predicate && p2 instanceof SearchConditionNested)
			return P1_BEFORE_P2;

		if (p1 instanceof SearchConditionNested && p2 instanceof Predicate)
			return P2_BEFORE_P1;

		// Only two plain predicates go on to the key loop past this point; other pairs, such as
		// two nested conditions, keep their order.
		if (!(p1 instanceof Predicate) || !(p2 instanceof Predicate))
			return NO_SWAP;

		if (sortKeys.size() == 0)
			return NO_SWAP; //no sort at all

		Iterator<String> iter = sortKeys.iterator();
		while (iter.hasNext())
		{
			int key = Integer.parseInt(iter.next());
			if (Math.abs(key) == 1)//compare: JOIN
			{
				if (AnnoTracer.isTraceEnabled())
					AnnoTracer.traceInfo(CLASS_NAME, "compare", "Begin sorting with JOIN: " + key);

				int p1Ranking = 0;
				int p2Ranking = 0;
				int result = 0;

					//get the ranking of p1 and p2
					p1Ranking = SourceWriterHelper.getPredicateRanking((Predicate) p1);
					p2Ranking = SourceWriterHelper.getPredicateRanking((Predicate) p2);
				// A higher ranking sorts first; multiplying by a negative key turns that around.
				if (p1Ranking < p2Ranking)
				{
					result = P2_BEFORE_P1;
				}
				else if (p1Ranking > p2Ranking)
				{
					result = P1_BEFORE_P2;
				}
				else
					result = NO_SWAP;

				if (AnnoTracer.isTraceEnabled())
					AnnoTracer.traceInfo(CLASS_NAME, "compare", "JOIN sorting result: " + result);

				if (result != NO_SWAP)
				{
					return key * result;
				}
			}
			else if (Math.abs(key) == 2)//compare: referenceTable
			{
				if (AnnoTracer.isTraceEnabled())
					AnnoTracer.traceInfo(CLASS_NAME, "compare", "Begin sorting with REFERENCE_TABLE: " + key);

				//get names of referenced table
				HashSet<TableExpression> p1TableRefSet = SourceWriterHelper.findTableReferencesInPredicate((Predicate) p1);
				HashSet<TableExpression> p2TableRefSet = SourceWriterHelper.findTableReferencesInPredicate((Predicate) p2);

				Set<TableExpression> tableNamesP1 = p1TableRefSet;
				Set<TableExpression> tableNamesP2 = p2TableRefSet;

				//special case: one or more predicate doesn't reference any table
				if (tableNamesP1.size() != 0 && tableNamesP2.size() != 0)
				{
					//superset relationship
					if (tableNamesP1.containsAll(tableNamesP2) && !tableNamesP2.containsAll(tableNamesP1))
					{
						return P2_BEFORE_P1;
					}
					else if (!tableNamesP1.containsAll(tableNamesP2) && tableNamesP2.containsAll(tableNamesP1))
					{
						return P1_BEFORE_P2;
					}
					//partially overlapped
					else //compare the smallest or largest string in set(p1)\set(p2) and set(p2)\set(p1)
					{
						//calculate: set(p1)\set(p2) and set(p2)\set(p1)
						Set<TableExpression> set1 = setMinus(tableNamesP1, tableNamesP2);
						Set<TableExpression> set2 = setMinus(tableNamesP2, tableNamesP1);

						StringBuffer sName1 = new StringBuffer();
						StringBuffer lName1 = new StringBuffer();
						StringBuffer sName2 = new StringBuffer();
						StringBuffer lName2 = new StringBuffer();

						//find the smallest and largest string in set(p1)\set(p2) and set(p2)\set(p1)
						getSmallandLarge(set1, sName1, lName1);
						getSmallandLarge(set2, sName2, lName2);

						int result = 0;
						// A positive key compares the largest names from the two differences, a
						// negative one the smallest; for equal sets both differences are empty, so
						// "" against "" gives 0 and the next key is tried.
						if (key > 0)
							result = lName1.toString().compareTo(lName2.toString());
						else
							result = sName1.toString().compareTo(sName2.toString());

						if (AnnoTracer.isTraceEnabled())
							AnnoTracer.traceInfo(CLASS_NAME, "compare", "REFERENCE_TABLE sorting result: " + result);

						if (result != NO_SWAP)
						{
							// The result is the raw compareTo value times the key, so its size can
							// be larger than 1.
							return key * result;
						}
					}
				}
				else if (tableNamesP1.size() == 0 && tableNamesP2.size() != 0)
				{
					return P1_BEFORE_P2;
				}
				else if (tableNamesP2.size() == 0 && tableNamesP1.size() != 0)
				{
					return P2_BEFORE_P1;
				}
			}
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "compare");
		return NO_SWAP;
	}

	/*
	 * set names of smallest and largest string of a table expression set to sName and bName respectively
	 */
	private void getSmallandLarge(Set<TableExpression> set, StringBuffer sName, StringBuffer bName)
	{
		Iterator<TableExpression> iter = set.iterator();

		if (iter.hasNext())
		{
			TableExpression t = iter.next();

			String temp = t.getName();
			if (t.getTableCorrelation() != null)
				temp = t.getTableCorrelation().getName();

			// The buffers are changed in place so the caller sees the result; assigning the
			// parameter alone would not reach the caller.
			sName = sName.replace(0, sName.length(), temp);

			bName = bName.replace(0, bName.length(), temp);
		}

		while (iter.hasNext())
		{
			TableExpression t = iter.next();
			String temp = t.getName();
			if (t.getTableCorrelation() != null)
				temp = t.getTableCorrelation().getName();

			if (sName.toString().compareTo(temp) > 0)
			{
				sName = sName.replace(0, sName.length(), temp);
			}

			if (bName.toString().compareTo(temp) < 0)
			{
				bName = bName.replace(0, bName.length(), temp);
			}
		}

	}

	/*
	 * calculate a new set by (set1 - set2)
	 */
	private Set<TableExpression> setMinus(Set<TableExpression> set1, Set<TableExpression> set2)
	{
		Set<TableExpression> result = new HashSet<TableExpression>();

		Iterator<TableExpression> iter1 = set1.iterator();
		while (iter1.hasNext())
		{
			TableExpression value = iter1.next();
			if (!set2.contains(value))
			{
				result.add(value);
			}
		}

		return result;
	}
}
