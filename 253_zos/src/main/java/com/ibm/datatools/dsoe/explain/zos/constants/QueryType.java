/*
 * Converts statement type strings into QueryType constants by comparing the trimmed text against
 * each known code. Unmatched non-null text is traced when tracing is on and wrapped in a new
 * instance, so only null input gives null.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class QueryType extends ExplainDataType
{
   public static final QueryType SELECT = new QueryType("SELECT");

   public static final QueryType INSERT = new QueryType("INSERT");

   public static final QueryType UPDATE = new QueryType("UPDATE");

   public static final QueryType DELETE = new QueryType("DELETE");

   public static final QueryType SELUPD = new QueryType("SELUPD");

   public static final QueryType DELCUR = new QueryType("DELCUR");

   public static final QueryType UPDCUR = new QueryType("UPDCUR");

   public static final QueryType MERGE = new QueryType("MERGE");
   
   public static final QueryType TRUNCATE = new QueryType("TRUNC");
   
   public static final QueryType PRUNED = new QueryType("PRUNED");
   
   public static final QueryType UNKNOWN = new QueryType("UNKNOWN");
      
   private QueryType(String type)
   {
      super(type);
   }


   /**
    * Each branch trims again, so input such as "  MERGE " resolves to MERGE.
    */
   public static QueryType getType(String typeDesc)
   {

      // Checks are case-sensitive: "select" is not SELECT and falls through to the new-instance
      // branch.
      if(typeDesc == null)
         return null;
      else if(typeDesc.trim().equals("SELECT"))
         return SELECT;
      else if(typeDesc.trim().equals("INSERT"))
         return INSERT;
      else if((typeDesc.trim()).equals("UPDATE"))
         return UPDATE;
      else if((typeDesc.trim()).equals("DELETE"))
         return DELETE;
      else if(typeDesc.trim().equals("SELUPD"))
         return SELUPD;
      else if(typeDesc.trim().equals("DELCUR"))
         return DELCUR;
      else if(typeDesc.trim().equals("UPDCUR"))
         return UPDCUR;
      else if(typeDesc.trim().equals("PRUNED"))
          return PRUNED;   
      else if(typeDesc.trim().equals("TRUNCA"))
    	  return TRUNCATE;
      else if(typeDesc.trim().equals("MERGE"))
    	  return MERGE;
	  else
	  {	
		  // Tracing is checked first so the warning text is built only when it will be written;
		  // the returned object is a new one, distinct from every constant, built from the
		  // untrimmed input.
		  if(EPLogTracer.isTraceEnabled())
			  EPLogTracer.traceOnly(QueryType.class.getName(), "QueryType.getType()", "warning!!! new type:" + typeDesc);
	   	  return new QueryType(typeDesc);
   	  }
   }
}
