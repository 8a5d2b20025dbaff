/*
 * Maps the one-letter codes "K" and "P", after trimming, to the KEY and PAGE constants; null gives
 * null, and any other text gives a traced, newly built RangeKind.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class RangeKind extends ExplainDataType
{
   
   public static final RangeKind KEY = new RangeKind("K");
   
   public static final RangeKind PAGE = new RangeKind("P");

	
	private RangeKind(String type)
	{
	     super(type);
	}
	
   public static RangeKind getType(String typeDesc)
   {
      if (typeDesc == null)
         return null;
      else if (typeDesc.trim().equals("K"))
         return KEY;
      else if (typeDesc.trim().equals("P"))
         return PAGE;
      else
      {
    	  if(EPLogTracer.isTraceEnabled())
    		  EPLogTracer.traceOnly(RangeKind.class.getName(), "RangeKind.getType()", "warning!!! new type:" + typeDesc);
         // The new instance is built from the untrimmed text.
         return new RangeKind(typeDesc);
      }
   }
}
