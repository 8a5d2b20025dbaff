package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * This class defines all the query block types
 * 
 *
 */
public class TAMQueryBlockType extends TAMType{
	/**
	 * Query Block Type:select
	 */
	public static final TAMQueryBlockType SELECT = new TAMQueryBlockType("SELECT");
	
	/**
	 * Query Block Type:insert
	 */
	public static final TAMQueryBlockType INSERT= new TAMQueryBlockType("INSERT");
	
	/**
	 * Query Block Type:update
	 */
	public static final TAMQueryBlockType UPDATE = new TAMQueryBlockType("UPDATE");
	
	/**
	 * Query Block Type:delete
	 */
	public static final TAMQueryBlockType DELETE = new TAMQueryBlockType("DELETE");	
	
	/**
	 * Query Block Type:select for update
	 */
	public static final TAMQueryBlockType SELUPD = new TAMQueryBlockType("SELUPD");		
	
	/**
	 * Query Block Type:DELETE Where current of subquery
	 */
	public static final TAMQueryBlockType DELCUR = new TAMQueryBlockType("DELCUR");
	
	/**
	 * Query Block Type:update Where current of subquery 
	 */
	public static final TAMQueryBlockType UPDCUR = new TAMQueryBlockType("UPDCUR");
	
	/**
	 * Query Block Type:Correlated subquery
	 */
	public static final TAMQueryBlockType CORSUB = new TAMQueryBlockType("CORSUB");
	
	/**
	 * Query Block Type:Non-correlated subquery
	 */
	public static final TAMQueryBlockType NCOSUB = new TAMQueryBlockType("NCOSUB");
	
	/**
	 * Query Block Type:table expression
	 */
	public static final TAMQueryBlockType TABLEX = new TAMQueryBlockType("TABLEX");
	
	/**
	 * Query Block Type:union
	 */
	public static final TAMQueryBlockType UNION = new TAMQueryBlockType("UNION");

	/**
	 * Query Block Type:union all
	 */
	public static final TAMQueryBlockType UNIONA = new TAMQueryBlockType("UNIONA");
	
	/**
	 * Query Block Type:pruned
	 */
	public static final TAMQueryBlockType PRUNED = new TAMQueryBlockType("PRUNED");
	
	/**
	 * Query Block Type:common table expression
	 */
	public static final TAMQueryBlockType CTE = new TAMQueryBlockType("CTE");	

	/**
	 * Query Block Type:INTERSECT
	 */
	public static final TAMQueryBlockType INTERSECT = new TAMQueryBlockType("INTERS");

	/**
	 * Query Block Type:INTERSECT ALL
	 */
	public static final TAMQueryBlockType INTERSECT_ALL = new TAMQueryBlockType("INTERA");
	
	/**
	 * Query Block Type:EXCEPT
	 */
	public static final TAMQueryBlockType EXCEPT = new TAMQueryBlockType("EXCEPT");
	
	/**
	 * Query Block Type:EXCEPT ALL
	 */
	public static final TAMQueryBlockType EXCEPT_ALL = new TAMQueryBlockType("EXCPTA");
	
	/**
	 * Query Block Type:MERGE
	 */
	public static final TAMQueryBlockType MERGE = new TAMQueryBlockType("MERGE");

	/**
	 * Query Block Type:TRUNCATE
	 */
	public static final TAMQueryBlockType TRUNCATE = new TAMQueryBlockType("TRUNCA");
	
	/**
	 * Private constructor; only the declared constants and getType create instances.
	 */
	private TAMQueryBlockType(String type) {
		super(type);
	}

	/**
	 * This method returns a QueryBlockType based on input string parameter
	 * 
	 * @param typeDesc -query block type string
	 * @return query block type object
	 */
   public static TAMQueryBlockType getType(String typeDesc){
		// Null returns null; other codes are trimmed and mostly matched exactly.
		if(typeDesc==null)
			return null;
	   else if(typeDesc.trim().equals("SELECT"))
		   return SELECT;
	   else if(typeDesc.trim().equals("INSERT"))
		   return INSERT;
	   else if(typeDesc.trim().equals("UPDATE"))
		   return UPDATE;
	   else if(typeDesc.trim().equals("DELETE"))
		   return DELETE;
	   else if(typeDesc.trim().equals("SELUPD"))
		   return SELUPD;
	   else if(typeDesc.trim().equals("DELCUR"))
		   return DELCUR;
	   else if(typeDesc.trim().equals("UPDCUR"))
		   return UPDCUR;
	   else if(typeDesc.trim().equals("CORSUB"))
		   return CORSUB;
	   else if(typeDesc.trim().equals("NCOSUB"))
		   return NCOSUB;
 	   else if(typeDesc.trim().equals("TABLEX"))
		   return TABLEX;
 	   else if(typeDesc.trim().equals("UNION"))
		   return UNION;
 	   else if(typeDesc.trim().equals("UNIONA"))
		   return UNIONA;
 	   else if(typeDesc.trim().equals("PRUNED"))
		   return PRUNED;
 	   else if(typeDesc.trim().indexOf("CTE")>=0)
		   return CTE;
 	   else if(typeDesc.trim().equals("INTERS"))
		   return INTERSECT;
 	   else if(typeDesc.trim().equals("INTERA"))
		   return INTERSECT_ALL;
 	   else if(typeDesc.trim().equals("EXCEPT"))
		   return EXCEPT;
 	   else if(typeDesc.trim().equals("EXCPTA"))
		   return EXCEPT_ALL;
 	   else if(typeDesc.trim().equals("MERGE"))
		   return MERGE;
 	   else if(typeDesc.trim().equals("TRUNCA"))
		   return TRUNCATE;
 	   
	   // An unmatched code, including an empty one, becomes a new untrimmed instance rather than
	   // null.
	   return new TAMQueryBlockType(typeDesc);
	}
}
