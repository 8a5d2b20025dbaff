/*
 * Turns a query block context string into a QBlockContext constant by comparing the trimmed text
 * against each known name in turn. Unrecognised text is not rejected: getType traces it when
 * tracing is on and wraps it in a new, unshared instance, so any non-null input gets a non-null
 * result.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class QBlockContext extends ExplainDataType
{
   /**
    * Some names hold an inner space, as in "TOP LEVEL"; trim removes only outer blanks, so "TOP
    * LEVEL" with two spaces matches nothing.
    */
   public static final QBlockContext TOP_LEVEL = new QBlockContext("TOP LEVEL");
   public static final QBlockContext UNION = new QBlockContext("UNION");
   public static final QBlockContext UNION_ALL = new QBlockContext("UNION ALL");
   public static final QBlockContext PREDICATE = new QBlockContext("PREDICATE");
   public static final QBlockContext TABLE_EXP = new QBlockContext("TABLE EXP");

   public static final QBlockContext UNKNOWN = new QBlockContext("UNKNOWN");

   public static final QBlockContext EXCEPT = new QBlockContext("EXCEPT");
   public static final QBlockContext EXCEPT_ALL = new QBlockContext("EXCEPT ALL");

   public static final QBlockContext INTERSECT = new QBlockContext("INTERSECT");
   public static final QBlockContext INTERSECT_ALL = new QBlockContext("INTERSECT ALL");
   
   public static final QBlockContext MERGE = new QBlockContext("MERGE");
   
   private QBlockContext(String type)
   {
      super(type);
   }

   /**
    * Returns null for null input rather than throwing; each branch trims afresh, so leading or
    * trailing blanks never change which constant is chosen.
    */
   public static QBlockContext getType(String typeDesc)
   {
      if(typeDesc == null)
         return null;
      else if(typeDesc.trim().equals("TOP LEVEL"))
         return TOP_LEVEL;
      else if(typeDesc.trim().equals("UNION"))
         return UNION;
      else if(typeDesc.trim().equals("UNION ALL"))
         return UNION_ALL;
      else if(typeDesc.trim().equals("PREDICATE"))
         return PREDICATE;
      else if(typeDesc.trim().equals("TABLE EXP"))
         return TABLE_EXP;
      else if(typeDesc.trim().equals("UNKNOWN"))
         return UNKNOWN;
      else if(typeDesc.trim().equals("EXCEPT"))
         return EXCEPT;
      else if(typeDesc.trim().equals("EXCEPT ALL"))
         return EXCEPT_ALL;
      else if(typeDesc.trim().equals("INTERSECT"))
         return INTERSECT;
      else if(typeDesc.trim().equals("INTERSECTA"))
         return INTERSECT_ALL;
      else if(typeDesc.trim().equals("MERGE"))
         return MERGE;
      else
      {
     	 // The trace is guarded so the message is built only when tracing is enabled; the fallback
     	 // instance is built from the untrimmed text.
     	 if(EPLogTracer.isTraceEnabled())
     		 EPLogTracer.traceOnly(QBlockContext.class.getName(), "QBlockContext.getType()", "warning!!! new type:" + typeDesc);
         return new QBlockContext(typeDesc);
      }
   }
}
