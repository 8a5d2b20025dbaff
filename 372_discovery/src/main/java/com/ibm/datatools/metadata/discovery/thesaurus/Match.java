package com.ibm.datatools.metadata.discovery.thesaurus;

/**
 * One thesaurus hit: the matched word, its score, its sense, its part of speech and its relation
 * to the target word.
 */
public interface Match
{
	/**
	 * Get the matching word.
	 * @return String
	 */
	public abstract String getMatchingWord();
	
	/**
	 * Get the match score
	 * @return  The score found from the match
	 */
	public abstract double getWordScore();
	
	/**
	 *	Get the number indicating which word sense.
	 * 
	 *  Words that have more than one meaning based on different senses of the word.
	 * @return Integer 	Integer indicating the word sense.
	 */
	public abstract Integer getWordSense();

	/**
	 * Set the match word.
	 * 
	 * @param inword 	String with the word that has a matching synonym,.
	 */
	public abstract void setMatchingWord(String inword);
	
	/**
	 * Set the score determined from the match.
	 * @param inscore 	double holding the score
	 */
	public abstract void setWordScore(double inscore);
	
	/**
	 * Set word sense.
	 * 
	 * @param insense Integer indicating which word sense is being used.
	 */
	public abstract void setWordSense(Integer insense);

	/**
	 * Get word part of speech.
	 * 
	 * This indicates the speech part of the word that is 
	 * being matched.
	 * 
	 * @return The word part of speech.
	 */
	public abstract int getMatchingWordSpeech();

	/**
	 * Set word part of speech
	 * This indicates the speech part of the word that is 
	 * being matched.
	 * 
	 * @param speech The word part of speech.
	 */
	public abstract void setMatchingWordSpeech(int speech);
	
	/**
	 * Get the relationship of the work to the target word 
	 * being matched.
	 * @return The relationship of the work.
	 */
	public abstract int getMatchingWordRelation();
	
	/**
	 * Set the relationship of the work to the target word 
	 * being matched.
	 * @param relation Indicates the relationship.
	 * 
	 */
	public abstract void setMatchingWordRelation(int relation);

}
