/*
 * Defines four fixed index characteristics as shared instances, each holding its name string. The
 * private constructor means these constants are the only instances, so getType returns one of them
 * and == comparison works.
 */
package com.ibm.datatools.dsoe.eia.zos;

/**
 * The index help information
 * 
 */
public class IndexSupportedCharacter {

	
    /**
     * Internal type value
     */
    private String type;
    
    /**
     * Private constructor
     */
    private IndexSupportedCharacter(String value){
    	type = value;
    }
    
    public static final IndexSupportedCharacter INDEX_ONLY = new IndexSupportedCharacter("INDEX_ONLY");
	public static final IndexSupportedCharacter ONE_FETCH = new IndexSupportedCharacter("ONE_FETCH");
	public static final IndexSupportedCharacter GB_OB_DISTINCT = new IndexSupportedCharacter("GB_OB_DISTINCT");
	public static final IndexSupportedCharacter EQUAL_UNIQUE = new IndexSupportedCharacter("EQUAL_UNIQUE");
    
    @Override
    public String toString() {
        return type;
    }
    
    /**
     * Trims before an exact, case-sensitive comparison, so " ONE_FETCH " gives ONE_FETCH, while
     * "one_fetch", null, or any other text gives null.
     */
    public static IndexSupportedCharacter getType(String typeDesc){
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
