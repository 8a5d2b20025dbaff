/*
 * Plain holder for four int positions, named schema, sense, token and word index, each 0 until its
 * setter runs; nothing here checks their ranges.
 */
package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

public class WordInfo {
	int _schemaIndex, _senseIndex, _tokenIndex,_wordIndex;
	
	public  WordInfo(){
		
	}
	public int getSchemaIndex() {
		return _schemaIndex;
	}
	public int getSenseIndex() {
		return _senseIndex;
	}
	public int getTokenIndex() {
		return _tokenIndex;
	}
	public int getWordIndex() {
		return _wordIndex;
	}
	public void setSchemaIndex(int schm) {
		this._schemaIndex = schm;
	}
	public void setSenseIndex(int senseind) {
		this._senseIndex = senseind;
	}
	public void setTokenIndex(int tokenind) {
		this._tokenIndex = tokenind;
	}
	public void setWordIndex(int wind) {
		this._wordIndex = wind;
	}

}
