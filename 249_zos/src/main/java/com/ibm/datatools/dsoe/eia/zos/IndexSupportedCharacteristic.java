/*
 * Defines four fixed index characteristics as shared instances, each holding its name string, plus
 * a count of them. The private constructor means these constants are the only instances, so
 * getType returns one of them and == comparison works.
 */
package com.ibm.datatools.dsoe.eia.zos;

/**
 * The index help information
 * 
 */
public class IndexSupportedCharacteristic {

	
    /**
     * Internal type value
     */
    private String type;
    
    /**
     * Private constructor
     */
    private IndexSupportedCharacteristic(String value){
    	type = value;
    }
    
    /**
     * Equals the four constants declared below, but it is a plain assignable public static and is
     * not computed from them.
     */
    public static int NUMBER_OF_CHARACTERISTICS = 4;
    
    public static final IndexSupportedCharacteristic INDEX_ONLY = new IndexSupportedCharacteristic("INDEX_ONLY");
	public static final IndexSupportedCharacteristic ONE_FETCH = new IndexSupportedCharacteristic("ONE_FETCH");
	public static final IndexSupportedCharacteristic GB_OB_DISTINCT = new IndexSupportedCharacteristic("GB_OB_DISTINCT");
	public static final IndexSupportedCharacteristic EQUAL_UNIQUE = new IndexSupportedCharacteristic("EQUAL_UNIQUE");
    
    @Override
    public String toString() {
        return type;
    }
    
    /**
     * Trims before an exact, case-sensitive comparison, so " EQUAL_UNIQUE" gives EQUAL_UNIQUE,
     * while "equal_unique", null, or unknown text gives null.
     */
    public static IndexSupportedCharacteristic getType(String typeDesc){
    	if(typeDesc == null)
    		return null;
    	else if(typeDesc.trim().equals("INDEX_ONLY"))
    		return INDEX_ONLY;
    	else if(typeDesc.trim().equals("ONE_FETCH"))
    		return ONE_FETCH;
    	else if(typeDesc.trim().equals("GB_OB_DISTINCT"))
    		return GB_OB_DISTINCT;
    	else if(typeDesc.trim().equals("EQUAL_UNIQUE"))
    		return EQUAL_UNIQUE;
    	return null;    	
    }

}
