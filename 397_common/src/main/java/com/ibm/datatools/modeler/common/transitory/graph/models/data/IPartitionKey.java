/*
 * Describes a table's partition key: an int partition mode plus ordered key columns. The columns
 * can be read by position, count, array or consumer, and the interface also offers column swapping
 * and removal from the table.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IPartitionKey extends IAbstractDataModelElement {
   public interface Shape {
      String PARTITION_MODE = "partitonMode";
   }

   /**
    * Int codes for the partition mode. ENUMERATION_LENGTH of 3 counts HASH, TABLE_REPLICATED and
    * NONE.
    */
   public interface PartitionModeEnumeration {
      int HASH = 0;
      int TABLE_REPLICATED = 1;
      int NONE = 2;
      int ENUMERATION_LENGTH = 3;
   }

   int getPartitionMode();

   void setPartitionMode(int partitionMode);

   void enumerateCandidateColumnsForKey(IColumnConsumer consumer);

   void enumerateKey(IColumnConsumer consumer);

   IColumn getColumnFromKeyAt(int index);

   int getKeyColumnCount();

   boolean hasKey(IColumn[] columns);

   IColumn[] getColumns();

   void swapOrdinalPositionOfColumnsInKey(IColumn firstColumn, IColumn secondColumn);

   ITable getOwningTable();

   void removeFromTable();
}
