/*
 * Declares an entity owned by a schema that holds named columns and triggers. It supports adding,
 * checking, looking up and removing them by name, and walks them through consumer callbacks.
 * Exact-name lookups return a single element, while case-insensitive lookups return an array
 * because several names can match once case is ignored.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IEntity extends ISchemaOwnedObject {
   IColumn addColumn();

   IColumn addColumn(String name);

   IColumn addColumn(String name, SQLObject initialData);

   boolean containsColumn(String name);

   boolean containsColumnIgnoreCase(String name);

   void enumerateColumns(IColumnConsumer consumer);

   void enumerateColumnsWithAllState(IColumnConsumer consumer);

   IColumn getColumn(String name);

   IColumn[] getColumnIgnoreCase(String name);

   IColumn getColumn(SQLObject sqlObject);

   boolean isTable();

   boolean isView();

   /**
    * Byte codes for the constraint kinds, numbered 0 to 4. ENUMERATION_LENGTH is 5, the count of
    * the codes above it.
    */
   public interface ConstraintTypeEnumeration {
      byte CHECK_CONSTRAINT = 0;
      byte FOREIGN_KEY_CONSTRAINT = 1;
      byte INDEX_CONSTRAINT = 2;
      byte PRIMARY_KEY_CONSTRAINT = 3;
      byte UNIQUE_KEY_CONSTRAINT = 4;
      byte ENUMERATION_LENGTH = 5;
   }

   String[] queryAvailableConstraintTypeNames();

   String queryConstraintTypeName(byte constraintType);

   IColumn removeColumn(String name);

   boolean containsTrigger(String name);

   String createTriggerName();

   void enumerateTriggers(ITriggerConsumer consumer);

   ITrigger getTrigger(String name);

   ITrigger removeTrigger(String name);

   ITrigger addTriggerLike(ITrigger trigger);

   ITrigger addTrigger();

   ITrigger addTrigger(String name);

   ITrigger addTrigger(String name, SQLObject initialData);
}
