/*
 * Maps a stats format code to NO_PADDED for "N", or to BLANK for empty or all-space text, trimming
 * first; null gives null.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class StatsFormat extends ExplainDataType
{
   public static final StatsFormat BLANK = new StatsFormat("");

   public static final StatsFormat NO_PADDED = new StatsFormat("N");

   private StatsFormat(String type)
   {
      super(type);
   }

   public static StatsFormat getType(String typeDesc)
   {

      if (typeDesc == null)
         return null;
      else if (typeDesc.trim().equals("N"))
         return NO_PADDED;
      else if (typeDesc.trim().equals(""))
         return BLANK;
      else
      {
    	  // Any other code is traced when tracing is on and wrapped in a new StatsFormat built
    	  // from the untrimmed text.
    	  if(EPLogTracer.isTraceEnabled())
    		  EPLogTracer.traceOnly(StatsFormat.class.getName(), "StatsFormat.getType()", "warning!!! new type:" + typeDesc);
         return new StatsFormat(typeDesc);
      }
   }
}
