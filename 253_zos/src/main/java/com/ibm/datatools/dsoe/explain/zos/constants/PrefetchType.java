/*
 * Maps a prefetch code read as a string to one of five shared PrefetchType constants, after
 * trimming surrounding blanks. Callers use getType; the constructor is private, so new instances
 * come only from the constants or from getType's fallback.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class PrefetchType extends ExplainDataType
{
   public static final PrefetchType SEQUENCIAL_PREFETCH = new PrefetchType("S");

   public static final PrefetchType LIST_PREFETCH = new PrefetchType("L");

   public static final PrefetchType DYNAMIC_PREFETCH = new PrefetchType("D");

   public static final PrefetchType BLANK = new PrefetchType("");
   
	public static final PrefetchType UN_SORTRID_PREFETCH = new PrefetchType("U");		
   
   private PrefetchType(String type)
   {
      super(type);
   }

   public static PrefetchType getType(String typeDesc)
   {
   
      if(typeDesc == null)
         return null;
      
      // Matching is exact and case-sensitive after trim, so " S " gives SEQUENCIAL_PREFETCH but
      // "s" falls through, and all-blank input trims to "" and gives BLANK.
      if(typeDesc.trim().equals("S"))
         return SEQUENCIAL_PREFETCH;
      else if(typeDesc.trim().equals("L"))
         return LIST_PREFETCH;
      else if(typeDesc.trim().equals("D"))
         return DYNAMIC_PREFETCH;
      else if(typeDesc.trim().equals(""))
         return BLANK;
      else if(typeDesc.trim().equals("U"))
         return UN_SORTRID_PREFETCH;
      else 
      {
    	  if(EPLogTracer.isTraceEnabled())
		  EPLogTracer.traceOnly(PrefetchType.class.getName(), "PrefetchType.getType()", "warning!!! new type:" + typeDesc);
         return new PrefetchType(typeDesc);
      }
   }
}
