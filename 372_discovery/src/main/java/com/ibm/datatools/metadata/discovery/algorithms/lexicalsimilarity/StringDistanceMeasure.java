package com.ibm.datatools.metadata.discovery.algorithms.lexicalsimilarity;

/**
 * Class to store and manage distance scores. 
 * Supports edit distance as well as Tichy edit scores
 */
public class StringDistanceMeasure {

	static final double ERROR = 0.000001f;
	
	private int editDistance = 0;			//conventional edit distance
	private double normalizedDistance;	// edit distance divided by the total length of both strings
	private double sourceCover; 			// share of the source string covered
	private double targetCover; 			// share of the target string covered
	private double overallDistance;		// measure of closeness
	
	public StringDistanceMeasure(){
	}
	
	public void setValues(int strLen, int tgtLen, int totDistance, double strCover, double tgtCover) {	
		editDistance = totDistance;
		// This divides by the combined length, so two empty strings give NaN.
		normalizedDistance = (double) totDistance/(strLen+tgtLen);
		sourceCover = strCover;
		targetCover = tgtCover;
		// The weights blend 40% normalized distance with 60% of the better side's uncovered share.
		// For 0.5, 0.8 and 0.6 that is 0.4*0.5 + 0.6*0.2 = 0.32.
		overallDistance = 0.4f*normalizedDistance + 0.6f*Math.min((1d-sourceCover),(1d-targetCover));
	}
	
	public int getEditDistance(){
		return editDistance;
	}
	
	public double getSourceCover(){
		return sourceCover;
	}
	public double getTargetCover(){
		return targetCover;
	}
	public double getNormalizedDistance(){
		return normalizedDistance;
	}
	
	public double getOverallDistance() {
		return overallDistance;
	}
		
	public boolean stringCompletelyCovered() {
		// This tests that both covers lie within ERROR of 1.
		if ( (Math.abs(sourceCover - 1d) < ERROR) && (Math.abs(targetCover - 1d) < ERROR) ){
			return true;
		} else {
			return false;
		}
	}
	public String toString() {
		return(new String("distance = " + editDistance + " " +
			"(" + normalizedDistance + "), " +
			"(" + sourceCover + "," + targetCover + "," + overallDistance + ")")); 
	}
}
