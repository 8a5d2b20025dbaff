/*
 * Scores how alike two sequences of token groups are, using a longest-common-subsequence dynamic
 * program whose matches are weighted rather than counted. Each Vector in the arrays holds
 * alternative strings for one position. Two positions score the best lexical similarity found
 * between any of their strings, as computed by LongestCommonSubsequence. initializeLCS must run
 * before lengthTokenizedLCS, which fills the score table c and the direction table b; printLCS
 * then walks b backwards, and fullDistanceMeasure runs both steps and normalizes the total.
 */
package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import java.util.Vector;

public class TokenizedLCS {
	private Vector[] sourceExps;
	private Vector[] targetExps;
	boolean debug=false;
	LongestCommonSubsequence lcs = new LongestCommonSubsequence();
	private int m;
	private int n;
    /**
     * c has one extra row and column of zeros for the empty prefixes; b records, for each cell,
     * which neighbour its score came from.
     */
    private double[][] c;
    private int[][] b;

	public void initializeLCS(Vector[] s1, Vector[] s2){
    	sourceExps = s1;
    	targetExps = s2;
    	m = sourceExps.length;
    	n = targetExps.length;
	    c = new double[m+1][n+1];
    	b = new int[m][n];
	}
    private void init()
    {
    	for (int i = 1; i <= m; i++) 
    		c[i][0] = 0;
    	for (int j = 0; j <= n; j++)
    		c[0][j] = 0;
		    
    }	
    double getLexicalScore(String src, String tgt){
    	if (src.length()>0 && tgt.length()>0){
    		double lcslength = lcs.fullDistanceMeasure(src,tgt);
    		return lcslength;    		
    	}
    	else return 0.0;
    }
    
    /**
     * Compares every string of one group with every string of the other and keeps the highest
     * score; an empty group gives 0, and imax and jmax are used only by the debug trace.
     */
    double getWithinTokenMatch(Vector src, Vector tgt){	
	    double overallMax=0,newmatch=0;
    int imax=0, jmax=0;
      for (int i=0;i<src.size();i++)
   	 for (int j=0;j<tgt.size();j++){
   		newmatch = getLexicalScore((String)src.elementAt(i),(String)tgt.elementAt(j));
      	    	   	if (overallMax<newmatch){
      	    	   		overallMax=newmatch;
      	    	   		imax=i;
      	    	   		jmax=j;
      	    	   	}
    }
      if(debug){
		DiscoveryPlugin.getDefault().traceAndLog("Best match is between "+(String)src.elementAt(imax)+" and "+(String)tgt.elementAt(jmax));
	  } 
	return overallMax;   	
    }
    
    public double lengthTokenizedLCS(){
    	init();
    	for (int i = 1; i <= m; i++)
    	  for (int j = 1; j <= n; j++){    		
    		  double matchScore = getWithinTokenMatch(sourceExps[i-1],targetExps[j-1]);
          	// c[i][j] becomes the largest of three values: a diagonal step plus this pair's score,
          	// the cell above, and the cell to the left. On a tie the diagonal wins, so b is 0 even
          	// when matchScore is 0.
          	c[i][j] = c[i-1][j-1]+matchScore;
          	double maxVal = Math.max(c[i][j],c[i-1][j]);
          	maxVal = Math.max(maxVal, c[i][j-1]);
          if (maxVal==c[i][j]) 
             b[i-1][j-1] = 0; //Also indicates an X-Y element match
          else if (maxVal==c[i][j-1]){
              c[i][j] = maxVal;
              b[i-1][j-1] = 1; /*Indicating a skip in sequence Y*/
          }else{
              c[i][j] = maxVal;
              b[i-1][j-1] = -1; /*Indicating a skip in sequence X*/
          }
    	} 
		return c[m][n];		
    }
    
   
    /**
     * Backtracks the same way over a given direction table, collecting the characters of x at
     * diagonal steps.
     */
    public String toString(int[][] b, char[] x, int i, int j){
        String subseq="";
        if ((i==0) || (j==0))
          return "";
        else{
            if (b[i-1][j-1]==0)
              subseq=toString(b,x,i-1,j-1)+x[i-1];
            else
              if (b[i-1][j-1]==1)
                 subseq=toString(b,x,i-1,j);
              else
                if (b[i-1][j-1]==-1)
                 subseq=toString(b,x,i,j-1);
           }
         return subseq;
    }
    /**
     * Rebuilds from b the source groups taken on diagonal steps, in order; call it only after
     * lengthTokenizedLCS, with i and j no larger than the two array lengths.
     */
    public Vector printLCS(int i, int j){
    	Vector subseq=null;
        if ((i==0) || (j==0))
          subseq=new Vector();
        else{
            if (b[i-1][j-1]==0){
              subseq=printLCS(i-1,j-1);
              subseq.addElement(sourceExps[i-1]);
            }  
            else
              if (b[i-1][j-1]==1)
                 subseq=printLCS(i-1,j);
              else
                if (b[i-1][j-1]==-1)
                 subseq=printLCS(i,j-1);
           }
         return subseq;
    }

	/**
	 * Normalizes the weighted match by the average length, e.g. two groups against two with a
	 * total of 1.5 gives 2*1.5/4 = 0.75; two empty arrays give 0/0, which is NaN.
	 */
	public double fullDistanceMeasure(Vector[] source_string, Vector[] dest_string){
    	double l1 = (double)source_string.length;
    	double l2 = (double)dest_string.length;
    			
    	this.initializeLCS(source_string, dest_string);
    	double lcom = this.lengthTokenizedLCS();
		double score2 = 2*lcom/(l1+l2);
		return score2;
	}

	static Vector fromString(String[] x){
		Vector y = new Vector();
		for (int i=0; i<x.length;i++)
			y.add(x[i]);
		return y;
	}
	/**
	 * Builds two groups on each side and runs the measure; the result is not printed.
	 */
	public static void main(String[] args) {
		String[] s1= {"customer", "cust", "custom"};
		String[] s2= {"customary"};
		String[] s3= {"Reference","ref","refential"};
		String[] s4= {"reference", "referring"};
		Vector s1v=fromString(s1);
		Vector s2v=fromString(s2);
		Vector s3v=fromString(s3);
		Vector s4v=fromString(s4);
		
		Vector[] src = new Vector[2];
		src[0]=s1v;
		src[1]=s3v;
		Vector[] tgt = new Vector[2];
		tgt[0]=s2v;
		tgt[1]=s4v;
		TokenizedLCS tokenlcs = new TokenizedLCS();
    	if (src.length>0 && tgt.length>0){
			tokenlcs.fullDistanceMeasure(src, tgt);
    	}
		
	}//main
}
