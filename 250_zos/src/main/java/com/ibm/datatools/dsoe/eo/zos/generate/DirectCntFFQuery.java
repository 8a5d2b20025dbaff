/*
 * Turns each candidate predicate into a COUNT(*) query text and groups the predicates by that
 * text. For one predicate, the given literal values are first put into its '?' markers, in the
 * order of its literal sequence numbers. Then each special register it names is replaced by the
 * value given for it. The result becomes the WHERE clause of a fetch-only, uncommitted-read count
 * over the predicate's related tables. Predicates whose final text is the same end up in one list
 * under one key.
 */
package com.ibm.datatools.dsoe.eo.zos.generate;

import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.literal.LiteralValue;
import com.ibm.datatools.dsoe.eo.zos.util.EOTraceLogger;
import com.ibm.datatools.dsoe.eo.zos.util.Utility;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one COUNT(*) query a predicate over the tables it reads (join predicates and EXISTS
 * predicates), with the given literal values and special register values in place.
 */
public class DirectCntFFQuery {
	private static final String CLASS_NAME = DirectCntFFQuery.class.getName();

	public static final String QTXT_DIRECTCNT_PART_1 = "SELECT COUNT(*) FROM ";
	public static final String QTXT_DIRECTCNT_PART_2 = " WHERE ";
	public static final String QTXT_DIRECTCNT_PART_3 = " FOR FETCH ONLY WITH UR";

	/** the query text of each predicate, mapped to the predicate */
	public Map<String, List<EOPredicateData>> generate(Connection conn, ArrayList<EOPredicateData> candidates,
			List<LiteralValue> literalList, Map<DB2SepcialRegister, String> specialRegMap) {
		// A LinkedHashMap keeps the queries in the order their first predicate came in the
		// candidate list.
		Map<String, List<EOPredicateData>> sqlPredicateMap = new LinkedHashMap<String, List<EOPredicateData>>();
		for (EOPredicateData pred : candidates) {
			String text = pred.getText();
			int[] literalSeqs = pred.getLiteralSeqs();
			if (literalSeqs != null) {
				// each value goes in the next marker after the values already put in
				int from = 0;
				for (int seq : literalSeqs) {
					// Sequence numbers are 1-based positions in literalList, so seq 3 takes the
					// third value.
					LiteralValue literal = literalList.get(seq - 1);
					String value = Utility.getVarReplacementValue(literal.getStrValue(), literal.getDataTypeName());
					// The search starts after the value just inserted, so a '?' inside that value
					// is not taken for a marker; if no marker is left, the value is dropped.
					int at = text.indexOf('?', from);
					if (at >= 0) {
						text = text.substring(0, at) + value + text.substring(at + 1);
						from = at + value.length();
					}
				}
			}
			for (String name : pred.getSpecialReg()) {
				DB2SepcialRegister reg = DB2SepcialRegister.valueOf(name);
				// When no value is given for the register, the one given for its compatible
				// register is used; with neither, the name stays in the text as it is.
				String value = specialRegMap.get(reg);
				if (value == null)
					value = specialRegMap.get(reg.getCompatibleObj());
				if (value == null)
					continue;
				// The value is quoted, and wrapped in the register's scalar function when it has
				// one.
				value = reg.getScarlarFunctionName() == null ? "'" + value + "'" : reg.getScarlarFunctionName() + "('" + value + "')";
				// The word boundaries keep a name that is part of a longer word from being
				// replaced, and quoteReplacement makes '$' and '\' in the value literal.
				text = text.replaceAll("\\b" + name + "\\b", java.util.regex.Matcher.quoteReplacement(value));
			}
			StringBuilder sql = new StringBuilder(QTXT_DIRECTCNT_PART_1).append(String.join(", ", pred.getRelatedTabs()))
					.append(QTXT_DIRECTCNT_PART_2).append(text).append(QTXT_DIRECTCNT_PART_3);
			if (EOTraceLogger.isTraceEnabled())
				EOTraceLogger.infoLogTrace(CLASS_NAME, "generate", sql.toString());
			// Predicates that give the same text share one query, so it is run once for all of
			// them.
			List<EOPredicateData> preds = sqlPredicateMap.get(sql.toString());
			if (preds == null) {
				preds = new ArrayList<EOPredicateData>();
				sqlPredicateMap.put(sql.toString(), preds);
			}
			preds.add(pred);
		}
		return sqlPredicateMap;
	}
}
