/*
 * Maps the sort key data type text from explain output to SortKeyDataType constants. Some inputs
 * are spelled differently from the constant names: "FIXED(31)" gives INTEGER, "FIXED(15)" gives
 * SMALLINT, and both "PACKED FIELD" and "PACKED FLD" give PACKED_FIELD. Matching uses the trimmed
 * input, and unmatched text is traced and returned as a new instance.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class SortKeyDataType extends ExplainDataType
{
   public static final SortKeyDataType HEXADECIMAL = new SortKeyDataType("HEXADECIMAL");
   
   public static final SortKeyDataType CHARACTER = new SortKeyDataType("CHARACTER");
   
   public static final SortKeyDataType PACKED_FIELD = new SortKeyDataType("PACKED FIELD");
   
   public static final SortKeyDataType INTEGER = new SortKeyDataType("INTEGER");
   
   public static final SortKeyDataType SMALLINT = new SortKeyDataType("SMALLINT");
   
   public static final SortKeyDataType DATE = new SortKeyDataType("DATE");
   
   public static final SortKeyDataType TIME = new SortKeyDataType("TIME");
   
   public static final SortKeyDataType VARCHAR = new SortKeyDataType("VARCHAR");
   
   public static final SortKeyDataType FLOAT = new SortKeyDataType("FLOAT");
   
   public static final SortKeyDataType TIMESTAMP = new SortKeyDataType("TIMESTAMP");
   
   public static final SortKeyDataType UNKNOWN = new SortKeyDataType("UNKNOWN");
   
  /**
   * Private constructor: the eleven constants plus getType's fallback are the only sources of
   * instances.
   */
  private SortKeyDataType(String type)
  {
     super(type);
  }

  /**
   * Only the full text "UNKNOWN DATA TYPE" gives UNKNOWN; the bare word "UNKNOWN" matches no
   * branch and falls through to a new instance.
   */
  public static SortKeyDataType getType(String typeDesc)
  {
     if(typeDesc == null)
        return null;
     else if(typeDesc.trim().equals("HEXADECIMAL"))
        return HEXADECIMAL;
     else if(typeDesc.trim().equals("CHARACTER"))
        return CHARACTER;
     else if(typeDesc.trim().equals("PACKED FIELD"))
        return PACKED_FIELD;
     else if((typeDesc.trim()).equals("FIXED(31)"))
        return INTEGER;
     else if((typeDesc.trim()).equals("FIXED(15)"))
        return SMALLINT;
     else if(typeDesc.trim().equals("DATE"))
        return DATE;
     else if(typeDesc.trim().equals("TIME"))
        return TIME;
     else if((typeDesc.trim()).equals("VARCHAR"))
        return VARCHAR;
     else if((typeDesc.trim()).equals("PACKED FLD"))
        return PACKED_FIELD;
     else if(typeDesc.trim().equals("FLOAT"))
        return FLOAT;
     else if(typeDesc.trim().equals("TIMESTAMP"))
        return TIMESTAMP;
     else if(typeDesc.trim().equals("UNKNOWN DATA TYPE"))
         return UNKNOWN;
     else
     {
    	 // The new object is built from the untrimmed input, so " XYZ " and "XYZ" produce objects
    	 // from different strings.
    	 if(EPLogTracer.isTraceEnabled())
    		 EPLogTracer.traceOnly(SortKeyDataType.class.getName(), "SortKeyDataType.getType()", "warning!!! new type:" + typeDesc);
        return new SortKeyDataType(typeDesc);
     }
  }
}
