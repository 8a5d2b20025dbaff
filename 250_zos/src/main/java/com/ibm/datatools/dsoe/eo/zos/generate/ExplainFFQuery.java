/*
 * Builds one SELECT * query per table. Its WHERE clause holds one OR-group per column, made of
 * that column's candidate predicates, and the groups are joined with AND. Literal and special
 * register values are substituted into each predicate's text before it is appended. The returned
 * map pairs each query text with every predicate used for that table, in the order the predicates
 * were appended.
 */
package com.ibm.datatools.dsoe.eo.zos.generate;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.literal.LiteralValue;
import com.ibm.datatools.dsoe.eo.zos.util.EOTraceLogger;
import com.ibm.datatools.dsoe.eo.zos.util.Utility;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 
 * This class is used to construct the Explain SQLs for various predicates
 *
 *
 */
public class ExplainFFQuery
{

	private static final String CLASS_NAME = ExplainFFQuery.class.getName();

	public static final String QTXT_EXP_PART_1 = "SELECT * FROM ";

	public static final String QTXT_EXP_PART_2 = " WHERE ";

	public static final String QTXT_EXP_PART_LP = " ( ";

	public static final String QTXT_EXP_PART_RP = " ) ";

	public static final String QTXT_EXP_PART_OR = " OR ";

	public static final String QTXT_EXP_PART_AND = " AND ";

	/**
	 * Closes each OR-group, since every predicate is appended with a trailing OR; 1=0 is false, so
	 * it does not change the group's result.
	 */
	public static final String QTXT_EXP_PART_INLIST_AVOID = " 1=0";

	private DynamicSQLExecutor sqlExecutor;

	public Map<String, List<EOPredicateData>> generate(Connection conn,
			HashMap<String, HashMap<String, ArrayList<EOPredicateData>>> candiatePreds,
			List<LiteralValue> litervalList, Map<DB2SepcialRegister, String> specialRegMap)
	{
		String methodName = "generate(FFQueryGenerator ffQueryGen, SQLExecutor sqlExecutor)";
		if (EOTraceLogger.isTraceEnabled())
		{
			EOTraceLogger.entryTraceOnly(CLASS_NAME, methodName, "Start ExplainFFQuery generate");
		}

		sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

		Map<String, List<EOPredicateData>> sqlPredicateMap = new HashMap<String, List<EOPredicateData>>();

		Set<Entry<String, HashMap<String, ArrayList<EOPredicateData>>>> expEntrySet = candiatePreds
				.entrySet();
		Iterator<Entry<String, HashMap<String, ArrayList<EOPredicateData>>>> expEntryItr = expEntrySet
				.iterator();
		StringBuffer anEXPQTXT = new StringBuffer();
		while (expEntryItr.hasNext())
		{
			Entry<String, HashMap<String, ArrayList<EOPredicateData>>> anExpEntry = expEntryItr
					.next();
			String tab = anExpEntry.getKey();
			anEXPQTXT.append(QTXT_EXP_PART_1 + tab + QTXT_EXP_PART_2);
			HashMap<String, ArrayList<EOPredicateData>> colPredMap = anExpEntry.getValue();
			Set<Entry<String, ArrayList<EOPredicateData>>> colPredMapEntrySet = colPredMap
					.entrySet();
			Iterator<Entry<String, ArrayList<EOPredicateData>>> colPredMapEntryItr = colPredMapEntrySet
					.iterator();
			EOPredicateData aWLPred = null;
			// Gathers predicates across all columns of the table in the order their text is
			// appended.
			ArrayList<EOPredicateData> list = new ArrayList<EOPredicateData>();
			while (colPredMapEntryItr.hasNext())
			{
				int predCntForCol = 0;
				anEXPQTXT.append(QTXT_EXP_PART_LP);

				Entry<String, ArrayList<EOPredicateData>> aColPredMapEntry = colPredMapEntryItr
						.next();
				ArrayList<EOPredicateData> wlPredsList = aColPredMapEntry.getValue();
				for (int index = 0; index < wlPredsList.size(); index++)
				{
					aWLPred = wlPredsList.get(index);
					list.add(aWLPred);
					String wlPredTxt = aWLPred.getText();
					int[] literalSeqs = aWLPred.getLiteralSeqs();
					// Each seq is a 1-based index into litervalList. '?' markers are replaced left
					// to right, and markerPos skips past each inserted value so a '?' inside a
					// literal is not treated as a marker.
					if (literalSeqs != null && literalSeqs.length > 0)
					{
						int markerPos = 0;
						for (int i = 0; i < literalSeqs.length; i++)
						{
							String value = litervalList.get(literalSeqs[i] - 1).getStrValue();
							value = Utility.getVarReplacementValue(value, litervalList
									.get(literalSeqs[i] - 1).getDataTypeName());
							int markerIdx = wlPredTxt.indexOf('?', markerPos);
							if (markerIdx >= 0)
							{
								wlPredTxt = wlPredTxt.substring(0, markerIdx) + value
										+ wlPredTxt.substring(markerIdx + 1);
								markerPos = markerIdx + value.length();
							}
						}
					}

					if (aWLPred.hasSpecialReg())
					{
						String[] speciaRegs = aWLPred.getSpecialReg();
						for (String specialReg : speciaRegs)
						{
							DB2SepcialRegister key = DB2SepcialRegister.valueOf(specialReg);
							if (key != null)
							{
								// When no value is stored for the exact register, the compatible
								// register's value is used. A register with a scalar function name
								// is written as FUNC('value').
								String value = specialRegMap.get(key);
								if (value == null)
									value = specialRegMap.get(key.getCompatibleObj());
								String function = key.getScarlarFunctionName();
								if (function != null)
								{
									value = function + "(" + "'" + value + "')";
								}
								wlPredTxt = wlPredTxt.replaceAll(specialReg, value);
							}
						}
					}

					anEXPQTXT.append(wlPredTxt);
					anEXPQTXT.append(QTXT_EXP_PART_OR);
					predCntForCol++;
				}

				// For column predicates p1 and p2, the group reads ( p1 OR p2 OR 1=0 ) AND. A
				// column with an empty list instead has its opening " ( " removed, so no empty
				// group is left.
				if (predCntForCol > 0)
				{
					// Close the trailing "OR" with 1=0
					anEXPQTXT.append(QTXT_EXP_PART_INLIST_AVOID);
					anEXPQTXT.append(QTXT_EXP_PART_RP); // end of similar predicates
					anEXPQTXT.append(QTXT_EXP_PART_AND);
				}
				else
				{
					// no candidate predicate for this column, drop the opening parenthesis
					anEXPQTXT.delete(anEXPQTXT.length()
							- (QTXT_EXP_PART_LP.length()), anEXPQTXT.length());
				}
			}
			// remove last AND
			anEXPQTXT.delete(
					anEXPQTXT.length() - QTXT_EXP_PART_AND.length(),
					anEXPQTXT.length());

			System.out.println(anEXPQTXT.toString());

			if (EOTraceLogger.isTraceEnabled())
			{
				EOTraceLogger.infoLogTrace(CLASS_NAME, methodName, anEXPQTXT.toString());
			}
			// For a table T with columns A and B, the key is roughly SELECT * FROM T WHERE ( a1 OR
			// 1=0 ) AND ( b1 OR b2 OR 1=0 ) once the final AND has been cut.
			sqlPredicateMap.put(anEXPQTXT.toString(), list);

			// Reset the buffer for the next table
			anEXPQTXT.delete(0, anEXPQTXT.length());
		}
		if (EOTraceLogger.isTraceEnabled())
		{
			EOTraceLogger.exitTraceOnly(CLASS_NAME, methodName, "Finish ExplainFFQuery generate");
		}
		return sqlPredicateMap;
	}

}
