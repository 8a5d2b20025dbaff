package com.ibm.datatools.cac.utils;

import java.util.StringTokenizer;

/**
 * Common methods used to work with server versions
 * 
 */
public class VersionUtils {

	/**
	 * Check the given connection target's server version to make sure it is at
	 * least the specified level.
	 * 
	 * @param version - connection target's server version
	 * @param v Required version level
	 * @param r Required release level
	 * @param m Required modification level
	 * @return true/false
	 */
	public static boolean isAtLeastVersion(String version, int v, int r, int m) {
		// The fourth level is required to be 0, so any fourth level in the version string
		// satisfies it.
		return isAtLeastVersion(version, v, r, m, 0);
	}


	/**
	 * Check the given connection target's server version to make sure it is at
	 * least the specified level. The version string is split on the letters
	 * V, R, M, T and B; parts that are not numbers count as 0.
	 * 
	 * @param version - connection target's server version
	 * @param v Required version level
	 * @param r Required release level
	 * @param m Required modification level
	 * @param z Required fourth level
	 * @return true/false
	 */
	public static boolean isAtLeastVersion(String version, int v, int r, int m, int z) {
		int[] curVersion = { 0, 0, 0, 0 };
		int[] minVersion = { v, r, m, z };

		// The letters are dropped as delimiters, so V10R2M1 gives 10, 2, 1; levels the string
		// lacks stay 0, and tokens past the fourth are ignored.
		StringTokenizer st = new StringTokenizer(version,"VRMTB",false);
		for (int i=0; i < curVersion.length && st.hasMoreTokens(); i++) {
			int n = 0;
			try {
				String s = st.nextToken();
				n = Integer.parseInt(s);
			} catch (NumberFormatException e) {
				n = 0; // ignore
			}
			curVersion[i] = n;
		}

		// Compare level by level from the most significant; the first differing level decides, so
		// a higher release wins even over a lower modification, e.g. V2R3M0 against 2,2,9 is true.
		for (int i=0; i<minVersion.length; i++) {
			if (curVersion[i] > minVersion[i]) {
				return true;
			} else if (curVersion[i] != minVersion[i]) {
				return false;
			}
		}

		// All four levels match exactly, which still counts as at least.
		return true;
	}
}
