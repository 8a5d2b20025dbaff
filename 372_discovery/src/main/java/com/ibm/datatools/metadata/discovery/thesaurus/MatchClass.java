package com.ibm.datatools.metadata.discovery.thesaurus;

/**
 * A plain holder with no checks. A new instance starts with a null word and sense and with a
 * score, speech part and relation of 0.
 */
public class MatchClass implements Match
{
	private String word;
	private double score;
	/**
	 * Integer rather than int, so null can stand for a word that has no sense number.
	 */
	private Integer sense;
	private int speech;
	private int relation;

	/**
	 * Get the matching word.
	 * @return String
	 */
	public String getMatchingWord()
	{
		return word;
	}
	
	/**
	 * Get the score.
	 * @return double
	 */
	public double getWordScore()
	{
		return score;
	}
	
	/**
	 * Get word sense.
	 * @return Integer
	 */
	public Integer getWordSense()
	{
		return sense;
	}
	
	/**
	 *	Set the word.
	 * @param inword 	String with the word that contains a synonym,.
	 */
	public void setMatchingWord(String inword)
	{
		word = inword;
	}
	
	/**
	 * Set the score.
	 * @param inscore  double holding the score
	 */
	public void setWordScore(double inscore)
	{
		score = inscore;
	}
	
	/**
	 * Set word sense.
	 * 
	 * @param insense Integer indicating which word sense is being used.
	 */
	public void setWordSense(Integer insense)
	{
		sense = insense;
	}
	
	/**
	 * Set word relatonship.
	 * @param rel The relationship of the work to the target word 
	 *                 being matched.
	 */
	public void setMatchingWordRelation(int rel)
	{
		relation = rel;
	}
	
	/**
	 * Get word the relatonship.
	 * 
	 * @return int The relationship of the work to the target word 
	 *                 being matched.
	 */
	public int getMatchingWordRelation()
	{
		return relation;
	}

	/**
	 * Set word the speech part.
	 * 
	 * @param part The speech part of the work to the target word 
	 *                 being matched.
	 */
	public void setMatchingWordSpeech(int part)
	{
		speech = part;
	}
	
	/**
	 * Get word the speech part.
	 * 
	 * 
	 * @return int The speech part of the work to the target word 
	 *                 being matched.
	 */
	public int getMatchingWordSpeech()
	{
		return speech;
	}


}
