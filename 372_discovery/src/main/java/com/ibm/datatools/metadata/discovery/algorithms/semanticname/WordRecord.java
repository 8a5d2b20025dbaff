package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import java.util.ArrayList;

/**
 * Holds a word's tokens with their expansion and synonym lists; the setters store the given
 * references, not copies.
 */
public class WordRecord {
	ArrayList[] _expandedTokens;
	ArrayList[] _synonyms;
	ArrayList _wordTokens;
    
	public ArrayList[] getExpandedWords(){
		return _expandedTokens;
	}
	
	public  ArrayList[] getSynonyms(){
		return _synonyms;
	}

	public ArrayList  getWordTokens(){
		return _wordTokens;
	}
	public void setExpandedWords(ArrayList[] exps){
		_expandedTokens = exps;
	}
	public void setSynonyms(ArrayList[] syns){
		_synonyms = syns;
	}
	public void setWordTokens(ArrayList wordtok){
		_wordTokens = wordtok;
	}

}
