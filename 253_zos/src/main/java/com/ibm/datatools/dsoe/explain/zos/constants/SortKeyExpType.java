/*
 * Maps the three-letter codes "COL", "EXP" and "QRY" to the COLUMN, EXPRESSION and QUERY constants
 * after trimming.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class SortKeyExpType extends ExplainDataType
{
   public static final SortKeyExpType COLUMN = new SortKeyExpType("COL");
   
   public static final SortKeyExpType EXPRESSION = new SortKeyExpType("EXP");
   
   public static final SortKeyExpType QUERY = new SortKeyExpType("QRY");
   
  private SortKeyExpType(String type)
  {
     super(type);
  }

  /**
   * Null returns null; anything else unmatched, such as lowercase "col", is traced when tracing is
   * on and returned as a new instance built from the raw text.
   */
  public static SortKeyExpType getType(String typeDesc)
  {
     if(typeDesc == null)
        return null;
     else if(typeDesc.trim().equals("COL"))
        return COLUMN;
     else if(typeDesc.trim().equals("EXP"))
        return EXPRESSION;
     else if((typeDesc.trim()).equals("QRY"))
        return QUERY;
     else
     {
    	 if(EPLogTracer.isTraceEnabled())
    		 EPLogTracer.traceOnly(SortKeyExpType.class.getName(), "SortKeyExpType.getType()", "warning!!! new type:" + typeDesc);
        return new SortKeyExpType(typeDesc);
     }
  }
}
