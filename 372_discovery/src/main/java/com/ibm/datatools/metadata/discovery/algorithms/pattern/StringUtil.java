package com.ibm.datatools.metadata.discovery.algorithms.pattern;

/**
 * String helpers of the pattern metric.
 */
public class StringUtil {

	/** The number of single character insertions, deletions and substitutions turning a into b. */
	public static int levenshteinDistance(String a, String b) {
		int[] prev = new int[b.length() + 1];
		int[] curr = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++)
			prev[j] = j;
		for (int i = 1; i <= a.length(); i++) {
			curr[0] = i;
			for (int j = 1; j <= b.length(); j++) {
				int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
				curr[j] = Math.min(Math.min(curr[j - 1] + 1, prev[j] + 1), prev[j - 1] + cost);
			}
			int[] x = prev;
			prev = curr;
			curr = x;
		}
		return prev[b.length()];
	}
}
