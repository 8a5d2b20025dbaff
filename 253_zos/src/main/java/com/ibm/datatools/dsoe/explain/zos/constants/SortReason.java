/*
 * Decodes a sort reason string, whose letters may name several reasons at once, into an array of
 * SortReason constants.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class SortReason extends ExplainDataType
{
   public static final SortReason GROUP_BY = new SortReason("G");
   
   public static final SortReason ORDER_BY = new SortReason("O");
   
   public static final SortReason JOIN = new SortReason("J");
   
   public static final SortReason UNIQUE = new SortReason("U");
   
  private SortReason(String type)
  {
     super(type);
  }

  public static SortReason[] getType(String typeDesc)
  {
     if(typeDesc == null)
        return null;

     // Blanks are removed everywhere, not just at the ends, and the array gets one slot per
     // remaining character. Each letter is tested once by indexOf in G, O, J, U order, so "U G"
     // gives [GROUP_BY, UNIQUE] and "GG" gives [GROUP_BY, null]; slots past the matches stay null.
     String lTypeDesc = typeDesc.trim().replaceAll(" ","");
     SortReason[] retValues = new SortReason[Math.max(lTypeDesc.length(), 1)];
     int i = 0;
     if((lTypeDesc.indexOf("G"))>=0)
        retValues[i++] = GROUP_BY;
     if((lTypeDesc.indexOf("O"))>=0)
        retValues[i++] = ORDER_BY;
     if((lTypeDesc.indexOf("J"))>=0)
        retValues[i++] = JOIN;
     if((lTypeDesc.indexOf("U"))>=0)
        retValues[i++] = UNIQUE;
     if (i>0)
        return retValues;
     else
     {
    	 if(EPLogTracer.isTraceEnabled())
    		 EPLogTracer.traceOnly(SortReason.class.getName(), "SortReason.getType()",  "warning!!! new type:" + typeDesc);
        // Blank input still gets one slot, so this store stays in bounds.
        retValues[i] = new SortReason(typeDesc);
        return retValues;
     }
  }
}
