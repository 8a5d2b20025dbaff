package com.ibm.datatools.appmgmt.profiler.finder;

/**
 * The MatchStatistics class encapsulates the correct rate of matching
 * appplication values to their runtime data points.
 */
public class MatchStatistics
{
	/**
	 * Counts are kept exactly as passed in; no range or consistency checks are made.
	 */
	private int totalDataPoints = 0;
	private int matchingDataPoints = 0;
	private int fuzzyMatchingDataPoints = 0;
	
	/**
	 * Creates a new MatchStatistics
	 * @param totalDataPoints - the total number of runtime data points associated
	 * with this application value
	 * @param matchingDataPoints - the total number of runtime data points which exactly
	 * match a operation on this value
	 * @param fuzzyMatchingDataPoints - the number of runtime data points which
	 * partially match an operation, but not exactly
	 */
	public MatchStatistics(int totalDataPoints, int matchingDataPoints, int fuzzyMatchingDataPoints)
	{
		this.totalDataPoints = totalDataPoints;
		this.matchingDataPoints = matchingDataPoints;
		this.fuzzyMatchingDataPoints = fuzzyMatchingDataPoints;
	}
	
	/**
	 * Returns the matching score.  This is the rate of overall matching
	 * to both partial and full queries.  Whether or not this score is
	 * good enough to clue the data is implementation dependent
	 * 
	 * @return the matching score for this application value
	 */
	public int getScore()
	{
		// Stays 0 when there are no data points, which avoids dividing by zero.
		int score = 0;
		
		if (totalDataPoints > 0)
		{
			// A full match is worth 100 and a fuzzy match 75, each truncated by integer division.
			// With 10 total, 6 full and 4 fuzzy, the score is 60 + 30 = 90. It reaches 100 only
			// when every point is a full match.
			int scoreFromFullMatch = (matchingDataPoints * 100) / totalDataPoints;
			int scoreFromFuzzyMatch = (fuzzyMatchingDataPoints * 75) / totalDataPoints;
			
			// The score can exceed 100 if the full and fuzzy counts together exceed the total,
			// since the inputs are not checked.
			score = scoreFromFullMatch + scoreFromFuzzyMatch;
		}		
		
		return score;
	}
	
	/**
	 * A simple getter for the total number of data points
	 * @return the total number of data points
	 */
	public int getTotalDataPoints()
	{
		return totalDataPoints;
	}

	/**
	 * A simple getter for the number of matching data points
	 * @return the number of matching data points
	 */	
	public int getMatchingDataPoints()
	{
		return matchingDataPoints;
	}	

	/**
	 * A simple getter for the number of fuzzy matching data points
	 * @return the number of fuzzy matching data points
	 */	
	public int getFuzzyMatchingDataPoints()
	{
		return fuzzyMatchingDataPoints;
	}		
}
