package com.ibm.datatools.dsoe.eia.luw.impl;

/**
 * Class IndexSupportedCharacteristics.
 */
public class IndexSupportedCharacteristics {
	
	/**
	 * Instantiates a new index supported characteristics.
	 * 
	 * @param type
	 *            the type
	 */
	private IndexSupportedCharacteristics(String type) {

	}
	
	/** The Constant INDEX_ONLY. */
	public static final IndexSupportedCharacteristics INDEX_ONLY = new IndexSupportedCharacteristics("INDEX_ONLY");
	
	/** The Constant ONE_FETCH. */
	public static final IndexSupportedCharacteristics ONE_FETCH = new IndexSupportedCharacteristics("ONE_FETCH");
	
	/** The Constant GB_OB_DISTINCT. */
	public static final IndexSupportedCharacteristics GB_OB_DISTINCT = new IndexSupportedCharacteristics("GB_OB_DISTINCT");
	
	/** The Constant EQUAL_UNIQUE. */
	public static final IndexSupportedCharacteristics EQUAL_UNIQUE = new IndexSupportedCharacteristics("EQUAL_UNIQUE");

}
