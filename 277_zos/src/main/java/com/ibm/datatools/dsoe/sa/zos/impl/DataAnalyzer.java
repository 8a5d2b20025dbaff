package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Static analyzer with no instances. It marks column groups, their auxiliary column groups and
 * tables with correlation, point skew, range skew, underflow and no-row flags, based on the
 * query's predicates and catalog statistics.
 */
public final class DataAnalyzer implements CSDataSkewReason
{

	private static String className = DataAnalyzer.class.getName();

	/**
	 * Prints at most ten fractional digits and no trailing zeros, so 2.50 prints as "2.5". Numeric
	 * literals from predicates are normalized this way before they are compared with default
	 * values.
	 */
	private static DecimalFormat df = new DecimalFormat("##########.##########", new DecimalFormatSymbols(Locale.US));

	private DataAnalyzer()
	{

	}

	/**
	 * Correlation and skew are checked per table reference, and only for TABLE or MQT types. The
	 * no-row and aggressive-collection marks are set per table. The underflow check runs last,
	 * over all significant predicates.
	 */
	public static void analyze(CSQuery query, SAParameters parameters)
	{

		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "analyze", null);
		}

		//1. analyze data property
		//		1.1 for each TableRef in query
		for (Iterator<CSTableRef> it = query.getTableReferences().iterator(); it.hasNext();)
		{
			//			1.2 for each CSColgroup in Interesting CSColgroups
			CSTableRef tableRef = it.next();
			if (tableRef.getTableType() == TabTypeInAccessPath.TABLE
					|| tableRef.getTableType() == TabTypeInAccessPath.MQT)
			{
				DataAnalyzer.analyzeCorrelationAndSkew(query, tableRef, parameters);
			}

		}
		for (Iterator<CSTable> it = query.getTables().values().iterator(); it.hasNext();)
		{
			//2.1 for each CSTable in query
			CSTable table = it.next();
			// Runs for every table, even when aggressive collection is off.
			markIfTableContainNoRow(table);

			//3. if the user want to collect frequency or histogram for aggressive reopt variables
			if (parameters.getAggressiveFreqAndHisCollecting())
			{
				LinkedList<String> result = new LinkedList<String>();
				Iterator<SignificantPredicate> it1 = query.getSignificantPredicates().iterator();
				while (it1.hasNext())
				{
					SignificantPredicate sp = it1.next();

					//transformation can not completely support the pred, 
					//so we don't generate reopt var for this pred
					if(sp.canBecomeHighConfidence())
					{
						result.add(sp.getText());
					}
				}
				// Only whether the list is empty matters here. If at least one predicate can
				// become high confidence, every interesting column group of this table is marked
				// for recollection.
				String[] predicatesForReoptVar = result.toArray(new String[0]);
				if (predicatesForReoptVar.length!=0)
				{
					DataAnalyzer.analyzeforAggressiveFreqandHistCollect(query, table, parameters);
				}

			}
		}
		//end for each tables

		//3. check if there is underflowed predicted, and set it
		DataAnalyzer.checkUnderflowedPredicates(query);

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "analyze", null);
		}

	}

	/**
	 * Marks frequency statistics invalid for every interesting column group of the table.
	 * Histogram statistics are also marked invalid, but only when the query version is 9 or
	 * higher.
	 */
	private static void analyzeforAggressiveFreqandHistCollect(CSQuery query, CSTable table, SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className,
					"analyzeforAggressiveFreqandHistCollect", null);
		}

		for (Iterator<CSColgroup> csColgroupIter = table.getInterestingColgroups().values().iterator(); csColgroupIter.hasNext();)
		{
			CSColgroup csColgroup = csColgroupIter.next();
			csColgroup.setFrequencyStatisticsInvalid(true);
			if (9 <= query.getVersion())
			{
				csColgroup.setHistogramStatisticsInvalid(true);
			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className,
					"analyzeforAggressiveFreqandHistCollect", null);
		}

	}

	/**
	 * For each interesting column group, correlation is checked only for groups with more than one
	 * column. Point skew is skipped when a unique index with exactly as many keys as the group
	 * qualifies. Range skew is checked only from version 9 on.
	 */
	private static void analyzeCorrelationAndSkew(CSQuery query, CSTableRef tableRef, SAParameters parameters)
	{

		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "analyzeCorrelationAndSkew", null);
		}

		Iterator<CSColgroupRef> it = tableRef.getInterestingColgroups().iterator();
		while (it.hasNext())
		{
			CSColgroupRef colgroupRef = it.next();
			//			1.3 check if it has data correlation
			if (parameters.isCheckCorrelation() && colgroupRef.getColCount() > 1)
			{
				DataAnalyzer.analyzeDataCorrelation(query, tableRef, colgroupRef);
			}

			//			1.4 check if it has point skew
			//		1.4.1 if its qualifying an unique equal index, then no checking
			if (parameters.isCheckPointSkew() && !DataAnalyzer.hasUniqueEqualQualifyingIndex(colgroupRef.getReferencedColgroup()))
			{
				DataAnalyzer.analyzePointSkew(query, tableRef, colgroupRef, parameters);
			}
			//			1.5 check if it has range skew
			//		1.5.1 if using “LIKE” predicate that should not be convertible to a range check on a LE index

			if (9 <= query.getVersion() && parameters.isCheckRangeSkew())
			{
				DataAnalyzer.analyzeRangeSkew(query, tableRef, colgroupRef, parameters);
			}

		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "analyzeCorrelationAndSkew", null);
		}

	}

	private static void analyzeDataCorrelation(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "analyzeDataCorrelation", null);
		}

		// 1.3.1 if is referenced in predicates involving multiple tables
		DataAnalyzer.checkMultiTableJoin(query, tableRef, colgroupRef);

		// 1.3.2 if is filtered locally and used in join
		DataAnalyzer.checkLocalFilteringForJoin(query, tableRef, colgroupRef);

		// 1.3.3 if is filtered locally by indexable predicates
		DataAnalyzer.checkLocalFilteringByIndex(query, tableRef, colgroupRef);
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "analyzeDataCorrelation", null);
		}

	}

	/**
	 * Marks correlation only for join column groups whose query block has more than two plan rows
	 * that are not sorts. The same reason is copied onto every auxiliary column group.
	 */
	private static void checkMultiTableJoin(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "checkMultiTableJoin", null);
		}

		//if it's join
		if (!colgroupRef.isJoin())
		{
			return;
		}
		QueryBlock qb = tableRef.getPlan().getQueryBlock();

		//calculate the number of tables being joined, because sometimes, we 
		//do sort to replace join
		int numOfJoinedTables = calculateNumberOfJoinedTables(qb);

		if (numOfJoinedTables > 2)
		{
			colgroupRef.setCorrelation(true, CorrelationReason.MULTI_TABLE_JOIN);
			for (Iterator<CSColgroup> auxIt = colgroupRef.getReferencedColgroup().getAuxiliaries().iterator(); auxIt.hasNext();)
			{
				CSColgroup aux = auxIt.next();
				SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
				saColgroupImpl.setCorrelated(true);
				saColgroupImpl.setCorrReason(CorrelationReason.MULTI_TABLE_JOIN);
			}
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "checkMultiTableJoin", null);
		}
	}

	/**
	 * Counts plan rows whose method is not SORT, because a sort step can stand in a plan without
	 * joining another table. An empty plan list gives 0.
	 */
	private static int calculateNumberOfJoinedTables(QueryBlock qb)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "calculateNumberOfJoinedTables",
					null);
		}
		Plans plans = qb.getPlans();
		int sum = 0;
		for (PlanIterator it = plans.iterator(); it.hasNext();)
		{
			//only join method can be counted
			if (it.next().getMethod() != JoinMethod.SORT)
			{
				sum++;
			}
		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "calculateNumberOfJoinedTables",
					null);
		}

		return sum;
	}

	/**
	 * Applies only to locally filtered groups with no range column. A range column makes the
	 * method return at once.
	 */
	private static void checkLocalFilteringForJoin(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef)
	{

		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "checkLocalFilteringForJoin",
					null);
		}
		// if it is filtered locally
		if (colgroupRef.isLocal())
		{
			if (colgroupRef.getRangeColumn() != null)
			{
				return;
			}
			if (colgroupRef.isForJoin())
			{
				colgroupRef.setCorrelation(true, CorrelationReason.LOCAL_FILTERING_FOR_JOIN);
				for (Iterator<CSColgroup> auxIt = colgroupRef.getReferencedColgroup().getAuxiliaries().iterator(); auxIt.hasNext();)
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
					saColgroupImpl.setCorrelated(true);
					saColgroupImpl.setCorrReason(CorrelationReason.LOCAL_FILTERING_FOR_JOIN);
				}
			}
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className, "checkLocalFilteringForJoin",
						null);
			}
		}
	}

	/**
	 * Same gate as the join check, but it requires the group to be used for an index instead of a
	 * join.
	 */
	private static void checkLocalFilteringByIndex(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "checkLocalFilteringByIndex", null);
		}

		// if it is filtered locally
		if (colgroupRef.isLocal())
		{
			if (colgroupRef.getRangeColumn() != null)
			{
				return;
			}
			if (colgroupRef.isForIndex())
			{
				colgroupRef.setCorrelation(true, CorrelationReason.LOCAL_FILTERING_BY_INDEX);
				for (Iterator<CSColgroup> auxIt = colgroupRef.getReferencedColgroup().getAuxiliaries().iterator(); auxIt.hasNext();)
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
					saColgroupImpl.setCorrelated(true);
					saColgroupImpl.setCorrReason(CorrelationReason.LOCAL_FILTERING_BY_INDEX);
				}
			}

			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className, "checkLocalFilteringByIndex",
						null);
			}

		}
	}

	/**
	 * The checks run in a fixed order, and the first one that finds skew ends the method. So each
	 * single-column group gets at most one point-skew reason, and the frequency check runs only
	 * when no earlier rule matched.
	 */
	private static void analyzePointSkew(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef, SAParameters saParameters)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "analyzePointSkew", null);
		}

		//1.4.2 if using “=”, “IN”, or “IS NULL” Predicate
		// 1.4.2.1 if is not a single column column group
		if (colgroupRef.getColCount() > 1)
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className, "analyzePointSkew",
						"not a sigle column colgroup");
			}
			return;
		}
		// 1.4.2.2 if colcard(.) much less than card(table)
		if (DataAnalyzer.checkColcardFarLessThanTabcard(query, tableRef, colgroupRef))
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className, "analyzePointSkew", null);
			}
			return;
		}
		// 1.4.2.3 if col is null or not(col is null)
		if (DataAnalyzer.checkColIsNull(query, tableRef, colgroupRef))
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className, "analyzePointSkew", null);
			}
			return;
		}
		// 1.4.2.4 if col operators with a default value
		if (checkColOpDefaultValue(query, tableRef, colgroupRef, saParameters.getDefaultLiterals()))
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className, "analyzePointSkew", null);
			}
			return;
		}
		//		1.4.2.5 if col addresses a column of CHAR or VARCHAR data type and the column is
		//	operated by values consisting of blanks
		if (saParameters.isBlankLiteralEnabled() && DataAnalyzer.checkColOpBlanks(query, tableRef, colgroupRef))
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className, "analyzePointSkew", null);
			}
			return;
		}

		//		1.4.3 if frequency statistics indicates point skew
		DataAnalyzer.checkFrequencyStatistics(query, tableRef, colgroupRef);
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "analyzePointSkew", null);
		}

	}

	/**
	 * Returns false without marking anything when table statistics or the group's uniform
	 * statistics are missing.
	 */
	private static boolean checkColcardFarLessThanTabcard(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className,
					"checkColcardFarLessThanTabcard", null);
		}

		CSTable table = tableRef.getReferencedTable();
		CSColgroup colgroup = colgroupRef.getReferencedColgroup();

		if (table.getMissing() || colgroup.isMissingUniformStatistics())
		{
			return false;
		}
		double tabcard = (table.getStatistics()).getCardinality();
		double colcard = (colgroup.getUniformStatistics()).getCardinality();

		// should be col<condition>lit/host/param
		CSColumnRef colRef = colgroupRef.getFirstColumn();
		SignificantPredicate pred = colRef.getPredicate();

		//if colcard(.) much less than card(table)
		if (isHighConfidencePredicate(pred) && colcard > 1
				&& colcard < tabcard / Math.sqrt((tabcard / Math.max(1.0, Math.log(tabcard)))))
		{
			colgroupRef.setSkew(true, 1);
			for (Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator(); auxIt.hasNext();)
			{
				CSColgroup aux = auxIt.next();
				SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
				saColgroupImpl.setPointSkew(true);
				saColgroupImpl.setPointSkewReason(PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD);
			}
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className,
						"checkColcardFarLessThanTabcard", "yes");
			}
			return true;
		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className,
					"checkColcardFarLessThanTabcard", "no");
		}
		return false;
	}

	/**
	 * Applies only to nullable columns, and only to the first column of the group.
	 */
	private static boolean checkColIsNull(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "checkColIsNull", null);
		}

		CSColumnRef colRef = colgroupRef.getFirstColumn();
		SignificantPredicate pred = colRef.getPredicate();
		CSColumn col = colRef.getReferencedColumn();
		if (col.isNullable())
		{
			// predicate kinds 6 and 7: col is null / not(col is null)
			if (pred.getKind() == 6
					|| pred.getKind() == 7)
			{ //point skew
				colgroupRef.setSkew(true, 2);
				//we assume that it is the only column referenced in the skewed column group
				for (Iterator<CSColgroup> auxIt = colgroupRef.getReferencedColgroup().getAuxiliaries().iterator(); auxIt.hasNext();)
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
					saColgroupImpl.setPointSkew(true);
					saColgroupImpl.setPointSkewReason(PointSkewReason.COL_IS_NULL);
				}
				if (SAConst.isTraceEnabled())
				{
					Tracer.exit(7, DataAnalyzer.className, "checkColIsNull",
							"yes");
				}
				return true;
			}
		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "checkColIsNull", "no");
		}
		return false;
	}

	/**
	 * A literal matches when its normalized form is in the configured default literals or equals
	 * the column's own default value. Empty literals stand for host variables and are skipped. The
	 * first match ends the search and is stored as the group's default value.
	 */
	private static boolean checkColOpDefaultValue(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef, ArrayList<String> defaultLiterals)
	{

		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className,
					"checkColOpDefaultValue", null);
		}

		CSColumnRef colRef = colgroupRef.getFirstColumn();

		SignificantPredicate pred = colRef.getPredicate();

		String[] literals = pred.getLiterals();

		if (literals == null || !isHighConfidencePredicate(pred))
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className,
						"checkColOpDefaultValue", "no");
			}
			return false;
		}
		for (int i = 0; i < literals.length; i++)
		{

			// The column default is read again on each iteration, and it may be null.
			String colDefault = colRef.getReferencedColumn().getDefaultValue();
			if (!literals[i].equals(""))
			{//HOST
				String converted = convertLiteral(literals[i]);
				if (defaultLiterals.contains(converted) || (colDefault != null && colDefault.equals(converted)))
				{
					colgroupRef.setSkew(true, 3);
					colgroupRef.setDefaultValue(converted);
					for (Iterator<CSColgroup> auxIt = colgroupRef.getReferencedColgroup().getAuxiliaries().iterator(); auxIt.hasNext();)
					{
						CSColgroup aux = auxIt.next();
						SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
						saColgroupImpl.setPointSkew(true);
						saColgroupImpl.setPointSkewReason(PointSkewReason.COL_OP_DEFAULT_VALUE);
					}
					if (SAConst.isTraceEnabled())
					{
						Tracer.exit(7, DataAnalyzer.className,
								"checkColOpDefaultValue", "yes");
					}
					return true;
				}
			}
		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className,
					"checkColOpDefaultValue", "no");
		}
		return false;
	}

	/**
	 * Only predicate kinds 1 to 5 count as high confidence. The point-skew checks that read
	 * literals, and the colcard check, all depend on this.
	 */
	private static boolean isHighConfidencePredicate(SignificantPredicate pred)
	{
		//we only assume that point skew exists when the predicate 
		//meet exactly one of the following conditions:

		//the predicate is col = lit/host/param
		if (pred.getKind() == 1
				|| pred.getKind() == 2
				|| pred.getKind() == 3
				|| pred.getKind() == 4
				|| pred.getKind() == 5)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Only CHAR and VARCHAR columns qualify. Empty literals are host variables and are skipped.
	 */
	private static boolean checkColOpBlanks(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "checkColOpBlanks",
					null);
		}

		CSColumnRef colRef = colgroupRef.getFirstColumn();
		ColumnType colType = colRef.getReferencedColumn().getType();
		if (!(colType == ColumnType.CHAR || colType == ColumnType.VARCHAR))
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className, "checkColOpBlanks",
						"not of CHAR or VARCHAR");
			}
			return false;
		}

		SignificantPredicate pred = colRef.getPredicate();
		String[] literals = pred.getLiterals();
		if (literals == null || !isHighConfidencePredicate(pred))
		{
			if (SAConst.isTraceEnabled())
			{//no literals
				Tracer.exit(7, DataAnalyzer.className, "checkColOpBlanks", "no");
			}
			return false;
		}
		for (int i = 0; i < literals.length; i++)
		{
			if (literals[i].equals(""))
			{// HOST
				continue;
			}
			String converted = convertLiteral(literals[i]);
			// trim() also removes control characters, so a quoted literal made only of spaces,
			// such as "'   '", counts as blank.
			if (isAllWhite(converted))
			{
				colgroupRef.setSkew(true, 4);

				//we assume that it is the only column referenced in the skewed column group
				for (Iterator<CSColgroup> auxIt = colgroupRef.getReferencedColgroup().getAuxiliaries().iterator(); auxIt.hasNext();)
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
					saColgroupImpl.setPointSkew(true);
					saColgroupImpl.setPointSkewReason(PointSkewReason.COL_OP_BLANKS);
				}
				if (SAConst.isTraceEnabled())
				{
					Tracer.exit(7, DataAnalyzer.className,
							"checkColOpBlanks", "yes");
				}

				return true;
			}
		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "checkColOpBlanks", "no");
		}

		return false;
	}

	/**
	 * "'ABC'" becomes "ABC". Any unquoted text goes through formatNumeric. A lone "'" is shorter
	 * than 2 characters, so it also goes there and comes back unchanged.
	 */
	private static String convertLiteral(String literal)
	{

		if (!literal.equals(""))
		{ //not host
			if (literal.length() >= 2 && literal.charAt(0) == '\'' && literal.charAt(literal.length() - 1) == '\'')
			{ //string literal
				literal = literal.substring(1, literal.length() - 1);
			}
			else
			{ //this is neither a string literal nor a host
				
				literal = formatNumeric(literal);
			}
		}
		return literal;
	}
	
	/**
	 * "007" becomes "7", and "1.5E1" becomes "15" because its fractional part is zero. "2.50"
	 * becomes "2.5" through df. Text that parses as neither kind of number is returned as is.
	 */
	private static String formatNumeric(String lit){
		if(isInteger(lit)){
			long l = Long.parseLong(lit);
			return String.valueOf(l);
		}else if(isFloat(lit)){
			double d = Double.parseDouble(lit);
			// The fractional part of |d| is compared bit for bit with +0.0, so whole values print
			// without a decimal point.
			double refraction = StrictMath.abs(d) - (long)StrictMath.abs(d);
			if(Double.doubleToLongBits(refraction)==Double.doubleToLongBits(0.0)){
				return String.valueOf((long)d);
			}else
				return df.format(d);
	
		}
		
		return lit;
	}
	
	private static boolean isInteger(String lit){
		try{
			Long.parseLong(lit);
			return true;
		}catch(NumberFormatException nfe){
			return false;
		}
	}
	
	private static boolean isFloat(String lit){
		try{
			Double.parseDouble(lit);
			return true;
		}catch(NumberFormatException nfe){
			return false;
		}
	}
	

	/**
	 * Marks skew when a frequency is above 1.1 / colcard. For colcard = 100 the threshold is
	 * 0.011, so a value held by 1.2% of rows qualifies. Group cardinality 0 stops the loop, which
	 * avoids dividing by zero.
	 */
	private static boolean checkFrequencyStatistics(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef)
	{

		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className,
					"checkFrequencyStatistics", null);
		}
		if (colgroupRef.getColCount() > 1)
		{
			//only single column colgroup can be checked
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className,
						"checkFrequencyStatistics", "not single column");
			}
			return false;
		}
		CSColgroup colgroup = colgroupRef.getReferencedColgroup();
		if (colgroup.isMissingUniformStatistics() || colgroup.isMissingFrequencyStatistics())
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className,
						"checkFrequencyStatistics", "missing UNIFORM or FREQUENCY stats");
			}
			return false;
		}
		CSColgroup.UniformStatistics stats = colgroup.getUniformStatistics();
		CSColgroup.FrequencyStatistics freqstats = colgroup.getFrequencyStatistics();
		for (Iterator<CSColgroup.Frequency> it = freqstats.getFrequencies().iterator(); it.hasNext();)
		{
			CSColgroup.Frequency freq = it.next();
			//when retrieving from catalog, the freq will be sorted in descending order
			//we only need check if the first frq is greater than 110%/n, where n denotes 1/stats.cardinality

			if (stats.getCardinality() == 0)
			{
				break;
			}
			//Frequency can not be equal to 1/freqstats.cardinality
			//or 1/filterfactor
			//the frequency can be called point frequency
			if (freq.getFrequency() > 1.1 / stats.getCardinality())
			{
				colgroupRef.setSkew(true, 5);
				//we assume that it is the only column referenced in the skewed column group
				for (Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator(); auxIt.hasNext();)
				{
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
					saColgroupImpl.setPointSkew(true);
					saColgroupImpl.setPointSkewReason(PointSkewReason.FREQ_STATS);
				}
				if (SAConst.isTraceEnabled())
				{
					Tracer.exit(7, DataAnalyzer.className,
							"checkFrequencyStatistics", "yes");
				}
				return true;
			}//end if
		}//end for

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className,
					"checkFrequencyStatistics", "no");
		}
		return false;
	}

	/**
	 * Only single-column groups are checked. The LIKE check and the range check run independently,
	 * so both can mark the same group.
	 */
	private static void analyzeRangeSkew(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef, SAParameters parameters)
	{

		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "analyzeRangeSkew", null);
		}
		if (colgroupRef.getColCount() > 1)
		{
			return;
		}
		if (parameters.isCollectHistogramForLikeOp())
		{
			DataAnalyzer.checkLikeOp(query, tableRef, colgroupRef);
		}
		if (parameters.isCollectHistogramForRangeOp())
		{
			DataAnalyzer.checkRangeOp(query, tableRef, colgroupRef, parameters);
		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "analyzeRangeSkew", null);
		}

	}

	private static void checkLikeOp(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef)
	{

		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "checkLikeOp", null);
		}

		CSColumnRef colRef = colgroupRef.getFirstColumn();
		SignificantPredicate pred = colRef.getPredicate();
		// predicate kind 110: LIKE
		if (pred.getKind() == 110 && notBeginWithSymbol(pred))
		{
			//we assume that it is the only column referenced in the skewed column group
			colgroupRef.setRangeSkew(true, 1);
			for (Iterator<CSColgroup> auxIt = colgroupRef.getReferencedColgroup().getAuxiliaries().iterator(); auxIt.hasNext();)
			{
				CSColgroup aux = auxIt.next();
				SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
				saColgroupImpl.setRangeSkew(true);
				saColgroupImpl.setRangeSkewReason(RangeSkewReason.LIKE_PREDICATE);
			}
		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "checkLikeOp", null);
		}
	}

	/**
	 * Returns false only for a value literal that starts with a wildcard, such as "'%abc'" or
	 * "G'_x'". Host variables and missing literals count as not starting with a symbol. Only the
	 * first literal is inspected.
	 */
	private static boolean notBeginWithSymbol(SignificantPredicate pred)
	{
		if (pred.getRHS() != SideType.VALUE)
		{
			return true; //HOST
		}
		if (pred.getLiterals() == null)
		{
			return true; //e.g. literals = ? in dynamic prepared sql
		}

		//we only check predicates like col LIKE(or not like, ilike ...) [G]'xyz'
		String literal = pred.getLiterals()[0];
		if (literal.charAt(0) == '\'' && (literal.charAt(1) == '%' || literal.charAt(1) == '_'))
		{
			return false;
		}
		if (((literal.charAt(0) == 'g' || literal.charAt(0) == 'G') && literal.charAt(1) == '\'')
				&& (literal.charAt(2) == '%' || literal.charAt(2) == '_'))
		{
			return false;
		}
		return true;

	}

	private static void checkRangeOp(CSQuery query, CSTableRef tableRef, CSColgroupRef colgroupRef, SAParameters parameters)
	{

		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "checkRangeOp", null);
		}

		CSColumnRef colRef = colgroupRef.getFirstColumn();
		SignificantPredicate pred = colRef.getPredicate();
		// Kind 105 counts only when reoptimization is enabled.
		if (pred.getKind() == 5
				|| (parameters.isReoptEnabled() && pred.getKind() == 105))
		{
			//we assume that it is the only column referenced in the skewed column group
			colgroupRef.setRangeSkew(true, 2);
			for (Iterator<CSColgroup> auxIt = colgroupRef.getReferencedColgroup().getAuxiliaries().iterator(); auxIt.hasNext();)
			{
				CSColgroup aux = auxIt.next();
				SAColgroupImpl saColgroupImpl = aux.getSAColgroup();
				saColgroupImpl.setRangeSkew(true);
				saColgroupImpl.setRangeSkewReason(RangeSkewReason.RANGE_PREDICATE);
			}
		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "checkRangeOp", null);
		}
	}

	/**
	 * Runs after every table has been analyzed. For each high-confidence predicate, the auxiliary
	 * groups are first reset to not underflowed, then at most one of three rules marks the
	 * predicate, the group and all its auxiliaries as underflowed.
	 */
	private static void checkUnderflowedPredicates(CSQuery query)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className,
					"checkUnderflowedPredicates", null);
		}

		for (Iterator<SignificantPredicate> it = query.getSignificantPredicates().iterator(); it.hasNext();)
		{
			SignificantPredicate p = it.next();
			if (!p.isHighConfidence())
			{
				continue;
			}

			Column c = p.getLeftColumn();
			TableRef tabRef = p.getLeftTable();
			// Tables are looked up by "creator.name", so that key must match how query tables are
			// stored.
			CSTable table = query.getTable((tabRef.getTable()).getCreator() + "." + (tabRef.getTable()).getName());
			CSColgroup colgroup = table.getInterestingColgroup(c.getName());
			if (colgroup == null)
			{//may happen because of the incompleteness of transformation
				continue;
			}
			if (colgroup.isMissingUniformStatistics())
			{
				continue;
			}
			CSColgroup.UniformStatistics stats = colgroup.getUniformStatistics();
			CSColgroup.FrequencyStatistics freqStats = colgroup.getFrequencyStatistics();
			for (Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator(); auxIt.hasNext();)
			{ //all aux colgroups of this colgroup, initially, all the colgroups are not underflowed
				CSColgroup aux = auxIt.next();
				SAColgroupImpl saColgroup = aux.getSAColgroup();
				saColgroup.setUnderflowed(false);
			}
			// underflowed unless some frequency is not greater than the filter factor
			boolean underflowed = true;

			// First rule. The filter factor, with a 0.1% tolerance, must be below 1/colcard, and
			// there must be more frequency entries than 75% of colcard. For colcard = 50 that
			// means FF * 1.001 < 0.02 and at least 38 frequencies. The predicate is underflowed
			// only when every frequency is greater than FF * 1.001, and then the smallest
			// frequency is recorded.
			if (freqStats != null && (p.getFilterFactor() * 1.001) < 1 / (stats.getCardinality())
					&& (freqStats.getFrequencies().size() > (stats.getCardinality() * 0.75)))
			{ //frequency exists and FF corresponds to a frequency smaller than a current frequency
				//and we can believe the statistics based on the sample rate
				double minimum = 1;
				for (Iterator<CSColgroup.Frequency> iter = freqStats.getFrequencies().iterator(); iter.hasNext();)
				{
					CSColgroup.Frequency freq = iter.next();
					if (freq.getFrequency() < minimum)
					{
						minimum = freq.getFrequency();
					}
					// A frequency at or below the filter factor explains it, so the predicate is
					// not underflowed. The minimum is not needed once the loop stops here.
					if (freq.getFrequency() <= (p.getFilterFactor() * 1.001))
					{
						underflowed = false;
						break;
					}

				}
				if (underflowed)
				{

					p.setUnderflowed(minimum, colgroup);

					colgroup.setUnderflowed();

					for (Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator(); auxIt.hasNext();)
					{ //mark all aux colgroups of this colgroup as underflowed
						CSColgroup aux = auxIt.next();
						SAColgroupImpl saColgroup = aux.getSAColgroup();
						saColgroup.setUnderflowed(true);
					}
				}

			}
			else if (p.getFilterFactor() < 1E-9 && stats.getCardinality() < 1E6)
			{ // FF smaller than the smallest possible frequency

				p.setUnderflowed(0, colgroup);

				colgroup.setUnderflowed();

				for (Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator(); auxIt.hasNext();)
				{ //mark all aux colgroups of this colgroup as underflowed
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroup = aux.getSAColgroup();
					saColgroup.setUnderflowed(true);
				}
			}
			else if ((stats.getCardinality() == 1 || stats.getCardinality() == 2) && freqStats == null
					&& (p.getFilterFactor() * 1.001) < 1 / (stats.getCardinality()))
			{ // FF smaller than a lower domination score
				//when more than 3 background values exists, we should have more than one
				//freqencies, however, when there are only 1 or 2 background values,
				//we may have no frequencies, so
				//just assume the freq of background value is at "1 - domination score"
				p.setUnderflowed(0, colgroup);

				colgroup.setUnderflowed();

				for (Iterator<CSColgroup> auxIt = colgroup.getAuxiliaries().iterator(); auxIt.hasNext();)
				{ //mark all aux colgroups of this colgroup as underflowed
					CSColgroup aux = auxIt.next();
					SAColgroupImpl saColgroup = aux.getSAColgroup();
					saColgroup.setUnderflowed(true);
				}
			}

		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className,
					"checkUnderflowedPredicates", null);
		}

	}

	/**
	 * Skips tables with missing, conflicting or obsolete statistics, and leaves their no-row flags
	 * unchanged. Otherwise the table and its SA table get the same no-row flag.
	 */
	private static void markIfTableContainNoRow(CSTable table)
	{

		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "markIfTableContainNoRow",
					null);
		}
		//value CARDF is set to a double-float value
		//that is assigned when an RUNSTATS has been executed for the table space containing the table. 
		//It is set only if the space for the SYSTABLESPACE row (DBNAME.TSNAME) is non-blank.
		//If the value is between -1 and 0, the table is empty:
		if (table.getMissing())
		{ // table statistics record doesn't exist
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className,
						"markIfTableContainNoRow", null);
			}
			return;
		}
		if (table.getConflicting())
		{//multiple table statistics records exist
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className,
						"markIfTableContainNoRow", null);
			}
			return;
		}
		if (table.isObsoleteStatistics())
		{ //the statistics is obsolete, i.e., the last used RUNSTATS statement doesn't collect COLUMN or INDEX statistics
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, DataAnalyzer.className,
						"markIfTableContainNoRow", null);
			}
			return;
		}

		CSTable.Statistics stats = table.getStatistics();
		// Casting to long truncates toward zero, so any cardinality above -1 and below 1, such as
		// -0.5 or 0.9, counts as no rows.
		if ((long) stats.getCardinality() == 0)
		{
			table.setHasNoRow(true);
			table.getSATable().setNoRow(true);
		}
		else
		{
			table.setHasNoRow(false);
			table.getSATable().setNoRow(false);
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "markIfTableContainNoRow",
					null);
		}

	}

	/**
	 * True when a qualifying index is unique and has exactly as many keys as the group has
	 * columns.
	 */
	private static boolean hasUniqueEqualQualifyingIndex(CSColgroup colgroup)
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, DataAnalyzer.className, "hasUniqueEqualQualifyingIndex",
					null);
		}
		for (Iterator<CSIndex> it = colgroup.getQualifyingIndexes().iterator(); it.hasNext();)
		{
			CSIndex index = it.next();
			if (index.getKeyCount() == colgroup.getColCount() && index.isUnique())
			{
				return true;
			}
		}
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, DataAnalyzer.className, "hasUniqueEqualQualifyingIndex",
					null);
		}
		return false;
	}

	private static boolean isAllWhite(String str)
	{
		if (str == null || str.equals("") || str.trim().equals(""))
		{
			return true;
		}
		return false;
	}

}
