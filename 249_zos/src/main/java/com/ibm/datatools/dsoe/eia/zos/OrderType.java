/*
 * Defines two column ordering constants whose strings are "Ascending" and "Descending". getType
 * turns such a string back into the shared instance.
 */
package com.ibm.datatools.dsoe.eia.zos;

public class OrderType {
	
	   /**
	    * Internal type value
	    */
	   private final String type;

	   /**
	    * Private constructor
	    */
	   private OrderType(String value){
	   	type = value;
	   }


		public static final OrderType ASCENDING = new OrderType("Ascending");
		public static final OrderType DESCENDING = new OrderType("Descending");
	   
	   
	    
	    
	    @Override
	    public String toString() {
	        return type;
	    }
	    
	    /**
	     * Trims, then matches case-sensitively, so " Descending " gives DESCENDING, while
	     * "ascending" or null gives null.
	     */
	    public static OrderType getType(String typeDesc){
	    	if(typeDesc == null)
	    		return null;
	    	else if(typeDesc.trim().equals("Ascending"))
	    		return ASCENDING;
	    	else if(typeDesc.trim().equals("Descending"))
	    		return DESCENDING;
	    	
	    	return null;
	    	
	    }

}
