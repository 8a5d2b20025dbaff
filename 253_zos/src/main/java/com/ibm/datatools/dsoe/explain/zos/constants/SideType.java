/*
 * Maps the strings describing one side of a predicate to SideType constants by exact,
 * case-sensitive comparison of the trimmed text. Some constants accept more than one spelling, so
 * several inputs share a result; unmatched text is traced and returned as a new instance.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class SideType extends ExplainDataType
{
   public static final SideType COLUMN = new SideType("COLUMN");

   public static final SideType VALUE = new SideType("VALUE");

   public static final SideType COLEXP = new SideType("COLEXP");

   public static final SideType NONCOLEXP = new SideType("NONCOLEXP");
   
   public static final SideType CORSUB = new SideType("CORSUB");
   
   public static final SideType NONCORSUB = new SideType("NONCORSUB");
   
   public static final SideType SUBQUERY = new SideType("SUBQUERY");
   
   public static final SideType EXPRESSION = new SideType("EXPRESSION");

   public static final SideType BLANK = new SideType("BLANK");
   
   public static final SideType NULL = new SideType("NULL");
   
   /**
    * Private, so apart from the constants, instances come only from getType's fallback.
    */
   private SideType(String type)
   {
      super(type);
   }

   /**
    * "NONCOL" and "NONCOLEXP" both give NONCOLEXP, and blank or all-space input gives BLANK
    * because trim reduces it to "".
    */
   public static SideType getType(String typeDesc)
   {
      if(typeDesc == null)
         return null;
      else if(typeDesc.trim().equals("VALUE"))
         return VALUE;
      else if(typeDesc.trim().equals("COLEXP"))
         return COLEXP;
      else if((typeDesc.trim()).equals("NONCOLEXP"))
         return NONCOLEXP;
      else if((typeDesc.trim()).equals("NONCOL"))
          return NONCOLEXP;
      else if(typeDesc.trim().equals("CORSUB"))
         return CORSUB;
      else if(typeDesc.trim().equals("NONCORSUB"))
         return NONCORSUB;
      else if((typeDesc.trim()).equals("SUBQUERY"))
         return SUBQUERY;
      else if((typeDesc.trim()).equals("EXPRESSION"))
         return EXPRESSION;
      else if((typeDesc.trim()).equals("NULL") || ((typeDesc.trim()).equals("LL")))
          return NULL;
      else if(typeDesc.trim().equals(""))
          return BLANK;
      else
      {
    	  // BLANK is the last known branch, so any text reaching here is non-empty after trimming.
    	  if(EPLogTracer.isTraceEnabled())
    		  EPLogTracer.traceOnly(SideType.class.getName(), "SideType.getType()", "warning!!! new type:" + typeDesc);
         return new SideType(typeDesc);
      }
   }
}
