package com.ibm.datatools.appmgmt.metadata.finder;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * Matches an SQL text that ran (as captured at run time) to the closest of the SQL a call site is
 * known to run, by the words they share.
 */
public class SQLInfoUtilities {

	/** The words (identifiers, keywords, literals; upper case) of each SQL's text. */
	public static HashMap<SQLInfo, HashSet<String>> buildTokenMapFor(Collection<SQLInfo> sqlInfos) {
		HashMap<SQLInfo, HashSet<String>> map = new HashMap<SQLInfo, HashSet<String>>();
		for (SQLInfo info : sqlInfos) {
			map.put(info, tokens(info.getQueryText() != null ? info.getQueryText() : info.getSQLForDisplay()));
		}
		return map;
	}

	/**
	 * The SQL sharing the most words with the captured text, or else with one of the nested texts;
	 * matched[0] is set to the text matched. Null when there is no text or no SQL shares a word.
	 */
	public static SQLInfo findBestSQLInfo(HashMap<SQLInfo, HashSet<String>> tokenMap, String capturedText,
			Collection<String> nestedTexts, String[] matched) {
		SQLInfo best = null;
		int bestScore = 0;
		if (capturedText != null) {
			for (Map.Entry<SQLInfo, HashSet<String>> e : tokenMap.entrySet()) {
				int score = shared(e.getValue(), tokens(capturedText));
				if (score > bestScore) {
					bestScore = score;
					best = e.getKey();
					matched[0] = capturedText;
				}
			}
		}
		if (best == null && nestedTexts != null) {
			for (String text : nestedTexts) {
				HashSet<String> words = tokens(text);
				for (Map.Entry<SQLInfo, HashSet<String>> e : tokenMap.entrySet()) {
					int score = shared(e.getValue(), words);
					if (score > bestScore) {
						bestScore = score;
						best = e.getKey();
						matched[0] = text;
					}
				}
			}
		}
		return best;
	}

	private static int shared(HashSet<String> a, HashSet<String> b) {
		int n = 0;
		for (String word : b) {
			if (a.contains(word)) {
				n++;
			}
		}
		return n;
	}

	private static HashSet<String> tokens(String sql) {
		HashSet<String> words = new HashSet<String>();
		if (sql != null) {
			for (String word : sql.toUpperCase(Locale.ROOT).split("[^A-Z0-9_$#@.]+")) {
				if (word.length() > 0) {
					words.add(word);
				}
			}
		}
		return words;
	}
}
