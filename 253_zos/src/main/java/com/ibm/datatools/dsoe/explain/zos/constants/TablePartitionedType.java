/*
 * Defines four fixed TablePartitionedType constants; with a private constructor and no lookup
 * method, these four are the only instances, and no string decoding happens here.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

public class TablePartitionedType extends ExplainDataType
{
   public static final TablePartitionedType BY_TABLE = new TablePartitionedType("BY_TABLE");
   
   public static final TablePartitionedType BY_INDEX = new TablePartitionedType("BY_INDEX");
   
   public static final TablePartitionedType BY_GROWTH = new TablePartitionedType("BY_GROWTH");

   public static final TablePartitionedType BY_RANGE = new TablePartitionedType("BY_RANGE");
   
   private TablePartitionedType(String type)
   {
      super(type);
   }
}
