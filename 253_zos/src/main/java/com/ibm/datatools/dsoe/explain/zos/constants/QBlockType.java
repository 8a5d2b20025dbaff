/*
 * Maps the query block type strings of an explain row to QBlockType constants, and offers
 * isIDUType to tell data-changing blocks apart. getType tests the trimmed input against each code
 * in a fixed order, and anything unmatched is traced and returned as a freshly built instance.
 * Several constants use shortened six-letter codes, such as "INTERS" for INTERSECT and "EXCPTA"
 * for EXCEPT_ALL, so callers must pass the stored code, not the constant name.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class QBlockType extends ExplainDataType
{
   public static final QBlockType SELECT = new QBlockType("SELECT");

   public static final QBlockType INSERT = new QBlockType("INSERT");

   public static final QBlockType UPDATE = new QBlockType("UPDATE");

   public static final QBlockType DELETE = new QBlockType("DELETE");

   public static final QBlockType SELUPD = new QBlockType("SELUPD");

   public static final QBlockType DELCUR = new QBlockType("DELCUR");

   public static final QBlockType UPDCUR = new QBlockType("UPDCUR");

   public static final QBlockType CORSUB = new QBlockType("CORSUB");

   public static final QBlockType NCOSUB = new QBlockType("NCOSUB");

   public static final QBlockType TABLEX = new QBlockType("TABLEX");

   public static final QBlockType UNION = new QBlockType("UNION");

   public static final QBlockType UNIONA = new QBlockType("UNIONA");

   public static final QBlockType PRUNED = new QBlockType("PRUNED");

   public static final QBlockType CTE = new QBlockType("CTE");
   
   public static final QBlockType INTERSECT = new QBlockType("INTERS");
   
   public static final QBlockType INTERSECT_ALL = new QBlockType("INTERA");
   
   public static final QBlockType EXCEPT = new QBlockType("EXCEPT");
   
   public static final QBlockType EXCEPT_ALL = new QBlockType("EXCPTA");
   
   public static final QBlockType MERGE = new QBlockType("MERGE");
   
   public static final QBlockType TRUNCATE = new QBlockType("TRUNCA");
   
   private QBlockType(String type)
   {
      super(type);
   }

   /**
    * Null yields null; any other input yields a non-null QBlockType, either a shared constant or a
    * new instance.
    */
   public static QBlockType getType(String typeDesc)
   {
      // Unlike the other branches, CTE is matched by indexOf, so any trimmed text containing
      // "CTE", such as "XCTE1", gives CTE; it is tested after the exact codes before it, so an
      // exact match earlier in the chain still wins.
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
      else 
      {
     	 if(EPLogTracer.isTraceEnabled())
     		 EPLogTracer.traceOnly(QBlockType.class.getName(), "QBlockType.getType()", "warning!!! new type:" + typeDesc);
         // Each unmatched call builds a separate object from the untrimmed text, so two calls with
         // "FOO" return distinct instances.
         return new QBlockType(typeDesc);
      }

   }
   
   /**
    * True only when type equals INSERT, UPDATE or DELETE; SELUPD, DELCUR, UPDCUR and MERGE give
    * false. A null argument throws NullPointerException at the first equals call.
    */
   public static boolean isIDUType (QBlockType type)
   {
      boolean ret = false;
      
      if(type.equals(QBlockType.INSERT) || type.equals(QBlockType.UPDATE) || type.equals(QBlockType.DELETE))
         ret = true;
      
      return ret;
   }
}
