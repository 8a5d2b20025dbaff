package com.ibm.datatools.dsoe.explain.zos.constants;

/**
 * A data types class used to manage the table types in an access path.
 * The data types are:
 * Table functions,temporary intermediate result tables,table or view,work
 * file used as intermediate table,buffers used for inserts within a SELECT,  
 * common table expression,materialized query table,recursive common table expression,
 * virtual table
 *
 */
public class TabTypeInAccessPath extends TableType
{
   //Table functions
   public static final TabTypeInAccessPath TABLE_FUNCTION = new TabTypeInAccessPath("F");

   //temporary intermediate result tables
   public static final TabTypeInAccessPath TEMP_INTERMEDIATE = new TabTypeInAccessPath("Q");

   //table or view
   public static final TabTypeInAccessPath TABLE = new TabTypeInAccessPath("T");

   //work file used as intermediate table
   public static final TabTypeInAccessPath WORK_FILE = new TabTypeInAccessPath("W");

   //buffers used for inserts within a SELECT
   public static final TabTypeInAccessPath BUFFERS_INSERT_IN_SELECT = new TabTypeInAccessPath("B");

   //common table expression
   public static final TabTypeInAccessPath CTE = new TabTypeInAccessPath("C");

   //materialized query table
   public static final TabTypeInAccessPath MQT = new TabTypeInAccessPath("M");

   //recursive common table expression
   public static final TabTypeInAccessPath RCTE = new TabTypeInAccessPath("R");

   //virtual table
   public static final TabTypeInAccessPath VIRTUAL_TABLE = new TabTypeInAccessPath("S");

   private TabTypeInAccessPath(String type)
   {
      super(type);
   }

   /**
    * Whether the table of an access path is a table or a materialized query table (not a work file,
    * table function, common table expression ...)
    */
   public static boolean isRealTableOrMQT(TabTypeInAccessPath type) {
      return TABLE.equals(type) || MQT.equals(type);
   }

   /**
    * This method returns the corresponding type based on the first character
    * of the given type description.
    *
    * @param typeDesc the type description
    * @return the corresponding type, or null if none matches
    */
   public static TabTypeInAccessPath getTypeInAP(String typeDesc)
   {
      // The empty-string check guards charAt(0) from throwing.
      if (typeDesc == null || typeDesc.equals(""))
      {
         return null;
      }

      char tChar = typeDesc.charAt(0);
      // Letters are case-sensitive, and some share TableType's codes with different meanings. For
      // example, 'C' here is CTE, while in TableType it is CLONE.
      switch (tChar)
      {
         case 'F':
            return TABLE_FUNCTION;
         case 'Q':
            return TEMP_INTERMEDIATE;
         case 'T':
            return TABLE;
         case 'W':
            return WORK_FILE;
         case 'B':
            return BUFFERS_INSERT_IN_SELECT;
         case 'C':
            return CTE;
         case 'M':
            return MQT;
         case 'R':
            return RCTE;
         case 'S':
            return VIRTUAL_TABLE;
         default:
            return null;
      }
   }

}
