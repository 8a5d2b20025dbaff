/*
 * Describes a table-owned constraint over ordered key columns. The columns can be read by
 * position, count, array or consumer. It offers a test for each constraint kind, plus operations
 * to swap two columns' positions, replace the key, or remove the constraint from its table.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IKeyConstraint extends IConstraint {
   public interface Shape extends IConstraint.Shape {
   }

   void enumerateCandidateColumnsForKey(IColumnConsumer consumer);

   void enumerateKey(IColumnConsumer consumer);

   /**
    * Overrides the inherited owner getter and declares ITable as its return type.
    */
   @Override
   ITable getOwningTable();

   IColumn getColumnFromKeyAt(int index);

   int getKeyColumnCount();

   boolean hasCompositeKey();

   boolean hasKey(IColumn[] columns);

   IColumn[] getColumns();

   boolean hasNonCompositeKey();

   boolean isForeignKeyConstraint();

   boolean isIndexConstraint();

   boolean isPrimaryKeyConstraint();

   boolean isReferenceConstraint();

   boolean isUniqueKeyConstraint();

   boolean isUniqueConstraint();

   void removeFromTable();

   void swapOrdinalPositionOfColumnsInKey(IColumn firstColumn, IColumn secondColumn);

   void replaceKeys(IColumn[] columns, boolean flag);
}
