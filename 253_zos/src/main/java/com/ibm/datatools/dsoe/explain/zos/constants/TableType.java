package com.ibm.datatools.dsoe.explain.zos.constants;

/**
 * The constructor is protected so that TabTypeInAccessPath can subclass this class.
 */
public class TableType extends ExplainDataType
{
   public static final TableType ALIAS = new TableType("A");

   public static final TableType GLOBAL_TEMP = new TableType("G");

   //Materialized query table
   public static final TableType MQT = new TableType("M");

   public static final TableType TABLE = new TableType("T");

   public static final TableType VIEW = new TableType("V");

   //for LOB
   public static final TableType AUXILIARY = new TableType("X");

   //declared global temporary table
   public static final TableType DEC_GLOBAL_TEMP = new TableType("DEC_GLOBAL_TEMP");

   //clone table
   public static final TableType CLONE = new TableType("C");

   //for XML
   public static final TableType XML = new TableType("P");

   public static final TableType HISTORY = new TableType("H");

   public static final TableType ARCHIVE = new TableType("R");

   protected TableType(String type)
   {
      super(type);
   }

   /**
    * This method returns the corresponding type based on the first character
    * of the given type description.
    *
    * @param typeDesc the type description
    * @return the corresponding type, or null if none matches
    */
   public static TableType getType(String typeDesc)
   {
      // The empty check prevents charAt(0) from throwing on "".
      if (typeDesc == null || typeDesc.equals(""))
      {
         return null;
      }

      char tChar = typeDesc.charAt(0);
      // DEC_GLOBAL_TEMP has no letter case here, so this lookup never returns it.
      switch (tChar)
      {
         case 'A':
            return ALIAS;
         case 'G':
            return GLOBAL_TEMP;
         case 'M':
            return MQT;
         case 'T':
            return TABLE;
         case 'V':
            return VIEW;
         case 'X':
            return AUXILIARY;
         case 'C':
            return CLONE;
         case 'P':
            return XML;
         case 'H':
            return HISTORY;
         case 'R':
            return ARCHIVE;
         default:
            return null;
      }
   }

}
