/*
 * Builds one sampling count query per table to measure how often each candidate predicate holds.
 * For each table it substitutes literal and special register values into every predicate's text
 * and appends one ratio column per predicate. It then adds a row-sampling filter for large tables
 * and ends with a read-only, uncommitted-read clause. Each predicate records its column alias so
 * query results can be matched back to it.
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
 * This class is used to construct the CASE SQLs for various predicates
 *
 */
public class CASECntFFQuery
{

	private static final String CLASS_NAME = CASECntFFQuery.class.getName();

	public static final String QTXT_CASECNT_PART_1 = "SELECT";

	public static final String QTXT_CASECNT_PART_SUM_1 = " SUM(CASE WHEN ";

	public static final String QTXT_CASECNT_PART_SUM_2 = " THEN 1E0 ELSE 0E0 END)/COUNT(*) AS ";

	public static final String QTXT_CASECNT_PART_SUM_3 = "C"; // aggregation col alias in CASE SQL

	public static final String QTXT_CASECNT_PART_SUM_4 = ", ";

	public static final String QTXT_CASECNT_PART_2 = " FROM ";

	public static final String QTXT_CASECNT_PART_3 = " WHERE MOD(RID(";

	public static final String QTXT_CASECNT_PART_3_0 = "), ";

	public static final String QTXT_CASECNT_PART_3_1 = ") = 1";

	public static final String QTXT_CASECNT_PART_4 = " FOR FETCH ONLY WITH UR";

	/**
	 * Tables whose recorded cardinality exceeds this count get a MOD(RID) filter, so that roughly
	 * this many rows are read.
	 */
	public static final int TABLE_CARD_THRESHOLD = 100000;

	private DynamicSQLExecutor sqlExecutor;

	/**
	 * Builds one CASE count query per table. Each candidate predicate becomes SUM(CASE WHEN pred
	 * THEN 1E0 ELSE 0E0 END)/COUNT(*) AS Cn, a fraction. The result maps query text to the
	 * predicates in column order.
	 */
	public Map<String, List<EOPredicateData>> generate(Connection conn,
			HashMap<String, ArrayList<EOPredicateData>> caseCandidates,
			List<LiteralValue> litervalList, Map<DB2SepcialRegister, String> specialRegMap)
	{
		String methodName = "generate(FFQueryGenerator ffQueryGen, SQLExecutor sqlExecutor)";
		if (EOTraceLogger.isTraceEnabled())
		{
			EOTraceLogger.traceOnly(CLASS_NAME, methodName, "Start CASECntFFQuery generate");
		}
		Map<String, List<EOPredicateData>> sqlPredicateMap = new HashMap<String, List<EOPredicateData>>();
		Set<Entry<String, ArrayList<EOPredicateData>>> caseCandidateSet = caseCandidates
				.entrySet();
		Iterator<Entry<String, ArrayList<EOPredicateData>>> _CASECntEntryItr = caseCandidateSet
				.iterator();
		sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

		// A single buffer serves all tables; it is emptied after each table's text is stored.
		StringBuffer aCASECntQTXT = new StringBuffer();
		while (_CASECntEntryItr.hasNext())
		{
			Entry<String, ArrayList<EOPredicateData>> aCASECntEntry = _CASECntEntryItr.next();
			String tab = aCASECntEntry.getKey();
			ArrayList<EOPredicateData> wlPredsList = aCASECntEntry.getValue();
			aCASECntQTXT.append(QTXT_CASECNT_PART_1);

			Iterator<EOPredicateData> wlPredItr = wlPredsList.iterator();
			EOPredicateData aWLPred = null;

			int _CASEColSeq = 0;
			while (wlPredItr.hasNext())
			{
				aWLPred = wlPredItr.next();
				// Each entry is a 1-based index into litervalList. '?' markers are filled left to
				// right, and markerPos moves past the inserted value so a '?' inside a literal is
				// not taken as a marker. For the text "C1 = ? AND C2 > ?" and seqs {3, 1}, literal
				// 3 fills the first marker and literal 1 the second. Seqs left over once no marker
				// remains are skipped.
				int[] literalSeqs = aWLPred.getLiteralSeqs();
				String wlPredTxt = aWLPred.getText();
				if (literalSeqs != null)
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
							// When no value is stored under the exact register, the compatible
							// register's value is used. If the register names a scalar function,
							// the value is wrapped as FUNC('value').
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

				aCASECntQTXT.append("\n");
				aCASECntQTXT.append(QTXT_CASECNT_PART_SUM_1);
				aCASECntQTXT.append(wlPredTxt);
				aCASECntQTXT.append(QTXT_CASECNT_PART_SUM_2);
				// Aliases restart at C1 for each table, so C1..Cn follow the list order of that
				// table's predicates.
				String columnName = QTXT_CASECNT_PART_SUM_3 + Integer.toString(++_CASEColSeq); // aggregation col alias
				aWLPred.setColAliasInCaseSQL(columnName); // set the col alias for this predicate in the CASE SQL
				aCASECntQTXT.append(columnName);
				aCASECntQTXT.append(QTXT_CASECNT_PART_SUM_4);
			}
			// Remove the last ','
			aCASECntQTXT.delete(aCASECntQTXT.length() - QTXT_CASECNT_PART_SUM_4.length(),
					aCASECntQTXT.length());

			aCASECntQTXT.append("\n");
			aCASECntQTXT.append(QTXT_CASECNT_PART_2);
			aCASECntQTXT.append(tab);

			// Sample at most about TABLE_CARD_THRESHOLD rows from tables with large volume
			HashMap<String, Double> map = aWLPred.getTableCards();
			if (map != null)
			{
				double tableCard = map.values().iterator().next();
				if (tableCard > TABLE_CARD_THRESHOLD)
				{
					// For a cardinality of 1,050,000 the rate is ceil(10.5) = 11.0, which is
					// appended as MOD(RID(tab), 11.0) = 1 and keeps about one row in eleven.
					double rate = Math.ceil((double) tableCard / (double) TABLE_CARD_THRESHOLD);
					aCASECntQTXT.append(QTXT_CASECNT_PART_3 + tab
							+ QTXT_CASECNT_PART_3_0 + rate + QTXT_CASECNT_PART_3_1);
				}
			}

			aCASECntQTXT.append(QTXT_CASECNT_PART_4);

			System.out.println(aCASECntQTXT.toString());

			if (EOTraceLogger.isTraceEnabled())
			{
				EOTraceLogger.infoLogTrace(CLASS_NAME, methodName, aCASECntQTXT.toString());
			}
			sqlPredicateMap.put(aCASECntQTXT.toString(), wlPredsList);

			// Reset the buffer for the next table
			aCASECntQTXT.delete(0, aCASECntQTXT.length());
		}
		if (EOTraceLogger.isTraceEnabled())
		{
			EOTraceLogger.exitTraceOnly(CLASS_NAME, methodName, "Finish CASECntFFQuery generate");
		}
		return sqlPredicateMap;
	}

}
