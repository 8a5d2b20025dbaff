package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import java.util.Vector;

/**
 * Computes a similarity score between 0 and 1 based on the
 * edit distance of two token sequences or two strings.
 */

public class EditDistanceMatcher {
	final String BLANK = "-";
	final char BLANKCHAR = '-';

	public EditDistanceMatcher() {
		super();
	}
	
	/**
	 * Tokens are compared with equals and gaps cost 1, so the score is 1 minus twice the edit
	 * distance over the total token count, floored at 0; a and b must hold Strings.
	 */
	public double getMatchScore(Vector a, Vector b) {
		int M = a.size()+1, N = b.size()+1;
		int D[][] = new int[M][N];
		int one, two, three;

		for (int j=0;j<N;j++)
			D[0][j] = j;

		for (int i=1;i<M;i++) {
			D[i][0] = i;
			for (int j=1;j<N;j++) {
				one = D[i-1][j-1] + dist((String)a.elementAt(i-1),(String)b.elementAt(j-1));
				// A gap is scored by comparing against BLANK, so a real token equal to "-" would
				// count as a free insertion.
				two = D[i][j-1] + dist(BLANK,(String)b.elementAt(j-1));
				three = D[i-1][j] + dist((String)a.elementAt(i-1),BLANK);
				// On ties the diagonal step wins, then insertion; the result is the same minimum
				// either way.
				if (one <=two && one<=three)
					D[i][j] = one;
				else if (two <= one && two <= three)
					D[i][j] = two;
				else
					D[i][j] = three;
			}
		}
	
		//normalize the edit distance by the combined length
		return Math.max(0, 1 - 2.0*D[M-1][N-1]/(M+N-2));

	}

	public double getMatchScore(String a, String b) {
		int M = a.length()+1, N = b.length()+1;
		int D[][] = new int[M][N];
		int one, two, three;

		for (int j=0;j<N;j++)
			D[0][j] = j;
	
		for (int i=1;i<M;i++) {
			D[i][0] = i;
			for (int j=1;j<N;j++) {
				one = D[i-1][j-1] + distChar(a.charAt(i-1),b.charAt(j-1));
				// As with tokens, a literal '-' character in either string matches the gap for
				// free.
				two = D[i][j-1] + distChar(BLANKCHAR,b.charAt(j-1));
				three = D[i-1][j] + distChar(a.charAt(i-1),BLANKCHAR);
				if (one <=two && one<=three)
					D[i][j] = one;
				else if (two <= one && two <= three)
					D[i][j] = two;
				else
					D[i][j] = three;
			}
		}
	
		return Math.max(0, 1 - 2.0*D[M-1][N-1]/(M+N-2));
	
	}

	public int dist(String a, String b) {
		if (a.equals(b))
			return 0;
		return 1;		
	}
	
	public int distChar(char a, char b) {
		if (a==b)
			return 0;
		return 1;		
	}


}
