package com.ibm.datatools.metadata.discovery.thesaurus;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.util.ArrayList;

/*Interface for thesauri being used in discovery*/
public interface ThesaurusInterface 
{
	/**
	 * Values 1 to 4 are parts of speech, as used by getMatchingWordSpeech. Values 5 to 8 are
	 * relations, as used by getMatchingWordRelation.
	 */
	final static int _NOUN       = 1;
	final static int _VERB       = 2;		
	final static int _ADJECTIVE  = 3;
	final static int _ADVERB     = 4;
	final static int _SYNONYM    = 5;
	final static int _ANTONYM    = 6;
	final static int _SUPERCLASS = 7;
	final static int _SUBCLASS   = 8;
	
	/**
	 * Gets the matches for a word from the thesaurus.
	 * @param word
	 * @param speechIndicator
	 * @param matchthreshold
	 * @param relations
	 * @return ArrayList
	 * @throws Exception
	 */
	public abstract ArrayList getMatchesFromThesaurus(String word, Integer speechIndicator, Integer matchthreshold, boolean relations) throws Exception;
	
	/*  This will take a word and match threshold amount and return the matching
	 *  words thru the array Match. The return value is an array of class objects 
	 *  from Match, which are objects of a single match including the matching word, 
	 *  the score and the word sense if applicable
	 */
	public abstract Match[] getMatchesToWord(String word, Integer speechIndicator, Integer matchthreshold, boolean relations) throws Exception; 
	
	/**
	 * Opens the thesaurus for operation
	 *
	 */
	public abstract void openThesaurus( ) throws DiscoveryException;
	
	/**
	 * Closes the thesaurus from further operation
	 *
	 *
	 */
	public abstract void closeThesaurus( ) throws DiscoveryException;
	
	/**
	 * Loads the thesaurus for operation
	 *
	 */
	public abstract void loadThesaurus( ) throws DiscoveryException;
	
	/**
	 * Reloads the thesaurus for operation
	 */
	public abstract void reloadThesaurus( );
	
	/**
	 * Set up any paramaterisation required for the thesaurus
	 * @param parameters
	 * @throws DiscoveryException
	 */
	public abstract void setupThesaurus( String parameters ) throws DiscoveryException;
	
	/**
	 * Get the name of the thesaurus
	 * @return The thesaurus name
	 */
	public abstract String getThesaurusName( );
	
	/**
	 * Sets the name of the thesaurus
	 * @param thesaurusName
	 */
	public abstract void setThesaurusName( String thesaurusName );

	/**
	 * ThesaurusDescriptor's version of this method always returns true.
	 */
	boolean containsSynonyms();
}
