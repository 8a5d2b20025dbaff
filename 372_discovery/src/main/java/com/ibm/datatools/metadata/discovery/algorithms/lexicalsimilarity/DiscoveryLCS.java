package com.ibm.datatools.metadata.discovery.algorithms.lexicalsimilarity;

import java.util.Iterator;

/**
 * Utility for computing longest common subsequence distances between strings.
 * The primary method is lcsDistance.
 * 
 */

public class DiscoveryLCS {

	public static final double UNKNOWN_DISTANCE = -1d;

	/**
	 * Kinds of string distance measure selectable through the public
	 * distance methods
	 */

	public static final int BLOCK_MOVE_DISTANCE = 100;
	public static final int LCS_MOVE_DISTANCE = 200;

	/**
	 * An unknown type leaves the measure unset, so its distances read as zero.
	 */
	private static StringDistanceMeasure getDistanceMeasure(String str1, String str2,
			int maxDist, int type) {
		StringDistanceMeasure dm = new StringDistanceMeasure();
		switch (type) {
		case BLOCK_MOVE_DISTANCE:
			bmDistance(str1, str2, dm);
			break;
		case LCS_MOVE_DISTANCE:
			lcsDistance(str1, str2, maxDist, dm);
			break;
		}
		return dm;
	}

	// Returned stringDistance
	public static int editDistance(String str1, String str2, int maxDist,
			int type) {
		StringDistanceMeasure dm = getDistanceMeasure(str1, str2, maxDist, type);
		return dm.getEditDistance();
	}

	// Returned normalizeDistance
	public static double normalizedEditDistance(String str1, String str2, int maxDist,
			int type) {
		StringDistanceMeasure dm = getDistanceMeasure(str1, str2, maxDist, type);
		return dm.getNormalizedDistance();
	}

	// public inputs are the string to compare and the distance object that
	// returns the results
	public static void lcsDistance(String str1, String str2, int maxDist, StringDistanceMeasure dm) {

		int m = str1.length(); // number of rows
		int n = str2.length(); // number of columns
		lcsDistance(str1, m, str2, n, maxDist, dm);
	}

	/**
	 * Get the edit-distance between two strings up to a maximum distance.
	 * A negative maxDist disables the limit.
	 * 
	 * The distance calculation uses the dynamic programming approach based on
	 * Levenshtein's minimal-edit distance algorithm
	 * 
	 * If the strings are more than maxDist apart, the distance is set to the
	 * sum of both lengths.
	 * 
	 * To convert to/from edit-distance and LCS we ignore change and need to
	 * take into account the simple relationship between insertion and deletion
	 * LCS edit-distance LCS(s1,s2) = (|s1|+|s2|-editDistance) / 2 (assuming all
	 * edits are of the form: insert or delete) editDistance =
	 * |s1|+|s2|-2LCS(s1,s2) By making change = insert + delete, we assure that
	 * editDistance and LCS(|s1|,|s2|,editDistance) will be consistent even when
	 * edits include changes.
	 * 
	 * NOTE: cover returned in editDistance object for STATS only
	 * 
	 **/
	public static void lcsDistance(String str1, int m, String str2, int n, int maxDist, StringDistanceMeasure dm) {

		int[][] c; // edit distance
		int[][] lcsLen; // LCS length
		int i, j, minDist; // index for rows and columns, minimum distance for
							// row
		// short circuit check length against maxDist
		if ((maxDist >= 0) && (abs(m - n) > maxDist)) {
			dm.setValues(m, n, m + n, (double) (m + n) / m, (double) (m + n)
					/ n);
			return;
		}

		c = new int[m + 1][n + 1]; // m rows, n columns
		lcsLen = new int[m + 1][n + 1]; // m rows, n columns

		for (i = 0; i <= m; i++) { // zero length substring of s1 above each
									// insertion
			c[i][0] = i;
			lcsLen[i][0] = 0;
		}
		for (j = 0; j <= n; j++) { // zero length substring of s2 left of each
									// row
			c[0][j] = j;
			lcsLen[0][j] = 0;
		}

		for (i = 1; i <= m; i++) {
			char x = str1.charAt(i - 1); // s1[i-1] is first character through
											// last
			minDist = m + n; // set to maximum number of edits
			for (j = 1; j <= n; j++) {
				char y = str2.charAt(j - 1); // s2[j-1] is first character
												// through last
				if (x == y) {
					// A matching character keeps the diagonal cost and adds one to the
					// common-subsequence length.
					c[i][j] = c[i - 1][j - 1]; // found match, continue with
												// previous solution
					lcsLen[i][j] = lcsLen[i - 1][j - 1] + 1;
				} else {
					int a = c[i - 1][j] + 1; // increment insert (from above)
					int b = c[i][j - 1] + 1; // increment deletion (from left)
					// A substitution costs 2, the same as one delete plus one insert, so the cost
					// stays |s1|+|s2|-2*LCS. For "ab" and "ac" that is 2+2-2*1 = 2.
					int s = c[i - 1][j - 1] + 2; // increment substitution
													// (from upper-left)
					// choose minimal cost before continuing
					if (s <= a && s <= b) {
						c[i][j] = s;
						lcsLen[i][j] = lcsLen[i - 1][j - 1];
					} else if (a <= s && a <= b) {
						c[i][j] = a;
						lcsLen[i][j] = lcsLen[i - 1][j];
					} else {
						c[i][j] = b;
						lcsLen[i][j] = lcsLen[i][j - 1];
					}
				}
				// calculate minimum distance for the current row
				if (c[i][j] < minDist) {
					minDist = c[i][j];
				}
			}
			// don't go any further if we're over maximum
			if ((maxDist >= 0) && (minDist > maxDist)) {
				dm.setValues(m, n, m + n, (double) (m + n) / m, (double) (m + n)
						/ n);
				return;
			}
		}
		// The cover values are the LCS length over each string's length; they become NaN or
		// infinite when a string is empty.
		dm.setValues(m, n, c[m][n], (double) lcsLen[m][n] / m, (double) lcsLen[m][n] / n);
	} // LCSDistance

	static void bmDistance(String str1, String str2, StringDistanceMeasure dm) {

		BlockMoveList bmList = tichy(str1, str2);
		// scoring : 1 pt for each char not covered by a block move
		// array which maps char for each string.

		// first build maps from bm list
		boolean[] s1map = new boolean[str1.length()];
		boolean[] s2map = new boolean[str2.length()];
		int dist = 0;

		Iterator bml = bmList.iterator();

		while (bml.hasNext()) {
			BlockMove bm = (BlockMove) bml.next();
			// mark the block only if none of its slots is taken on either side
			int i1 = bm.p1; // left slide position
			int i2 = bm.p2; // right slide position
			// A block is taken only if every slot on both sides is still free; a block that
			// overlaps one already taken is skipped entirely, not trimmed.
			while (i1 < bm.p1 + bm.length && (!s1map[i1] && !s2map[i2])) {
				i1++;
				i2++;
			} // while i
			if (i1 == bm.p1 + bm.length) {
				for (i1 = bm.p1, i2 = bm.p2; i1 < bm.p1 + bm.length; i1++, i2++) {
					s1map[i1] = true;
					s2map[i2] = true;
				} // for i
			}

		} // while bml
		// sum the non-filled slots for each map.
		int str1Cover = str1.length();
		int str2Cover = str2.length();
		for (int i = 0; i < s1map.length; i++) {
			if (s1map[i] == false) {
				dist += 1; // 1 for unmatched letter
				str1Cover -= 1;
			}
		}
		for (int j = 0; j < s2map.length; j++) {
			if (s2map[j] == false) {
				dist += 1; // 1 for unmatched letter
				str2Cover -= 1;
			}
		}

			dm.setValues(s1map.length, s2map.length, dist, (double) str1Cover
				/ s1map.length, (double) str2Cover / s2map.length);
	}

	/**
	 * Returns a list of the block moves between each of two strings using
	 * Tichy's algorithm.
	 * 
	 * A block move encodes the information that the substring of length l,
	 * starting at index p in the old string, originates the substring in the
	 * new string starting at q.
	 * 
	 * The algorithm iterates over the new string; at any given point q, it
	 * considers strings from the old string starting at all positions p. The
	 * move for a given segment is the longest match found.
	 * 
	 * The resulting list is a set (TreeSet), which is sorted using the
	 * compareTo method defined for the BlockMove class. This sorts the moves
	 * according to size.
	 * 
	 * THE RESULTING LIST REPRESENTS ONLY THE BLOCKMOVES OF THE FIRST STRING TO
	 * THE SECOND.
	 */

	static BlockMoveList tichy(String str1, String str2) {

		BlockMoveList bmList = new BlockMoveList();

		int p, q, l; // p is position in old string, q is position in new string, l is block length
		int bestP, bestL, pCur, lCur;

		BlockMove bm;

		int m = str1.length(); // length of old string
		int n = str2.length(); // length of new string

		// process new string from left to right
		// old and new indices

		for (q = 0; q < n; q += l > 1 ? l : 1) { // increment q by 1 if no
													// block was found
			bestP = 0;
			bestL = 0;

			// scan from left to right looking for matches
			for (pCur = 0; (pCur + bestL < m) && (q + bestL < n); pCur++) {
				// see how much of the string matches
				for (lCur = 0; ((pCur + lCur < m) && (q + lCur < n) && (str1
						.charAt(pCur + lCur) == str2.charAt(q + lCur))); lCur++)
					;

				if (lCur > bestL) {
					bestL = lCur;
					bestP = pCur;
				}
			}

			l = bestL; // store the length
			p = bestP;

			// we found at least one move
			if (l > 0) {
				// make the move
				bm = new BlockMove(p, q, l);
				bmList.add(bm);
			} // strings match

		} // for each position left to right

		return bmList;
	}
	
	public static int abs(int x) {
		if (x < 0) return -x;
		return x;
	}
	public double normalizedDistance(String a, String b) {
		// A negative maxDist disables the limit, so the full graded distance is computed.
		return normalizedEditDistance(a,b,-1,LCS_MOVE_DISTANCE);
	}
}
