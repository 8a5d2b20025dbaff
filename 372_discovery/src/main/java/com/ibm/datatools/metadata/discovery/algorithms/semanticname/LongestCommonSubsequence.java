package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

/**
 * The lexical score of two words by their longest common subsequence, ignoring case:
 * 2 * |LCS| / (|a| + |b|), 1.0 for equal words and 0.0 for words with no letter in common.
 */
public class LongestCommonSubsequence {

	public int length(String a, String b) {
		String s = a.toLowerCase();
		String t = b.toLowerCase();
		int[] prev = new int[t.length() + 1];
		int[] curr = new int[t.length() + 1];
		for (int i = 1; i <= s.length(); i++) {
			for (int j = 1; j <= t.length(); j++) {
				if (s.charAt(i - 1) == t.charAt(j - 1))
					curr[j] = prev[j - 1] + 1;
				else
					curr[j] = Math.max(prev[j], curr[j - 1]);
			}
			int[] x = prev;
			prev = curr;
			curr = x;
		}
		return prev[t.length()];
	}

	public double fullDistanceMeasure(String a, String b) {
		if (a == null || b == null || a.length() + b.length() == 0)
			return 0.0;
		return 2.0 * length(a, b) / (a.length() + b.length());
	}
}
