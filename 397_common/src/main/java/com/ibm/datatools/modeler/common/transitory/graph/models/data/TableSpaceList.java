package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;

/**
 * Keeps an ordered list of table spaces on top of the inherited vector, with typed add, remove,
 * index and bulk-copy access and in-order enumeration.
 */
class TableSpaceList extends AbstractVector {

   private static final int FIRST_ELEMENT_INDICE = 0;

   TableSpaceList() {
      super();
   }

   void addElement(ITableSpace tablespace) {
      vector.addElement(tablespace);
   }

   boolean removeElement(ITableSpace tablespace) {
      return vector.removeElement(tablespace);
   }

   /**
    * Casts to the concrete TableSpace class, so an ITableSpace of any other class added through
    * addElement fails when read back.
    */
   ITableSpace elementAt(int index) {
      return (TableSpace) vector.elementAt(index);
   }

   /**
    * Reads index 0; on an empty list this fails the same way as any out-of-range index.
    */
   ITableSpace firstElement() {
      return elementAt(FIRST_ELEMENT_INDICE);
   }

   /**
    * The array is sized from size() before copyInto fills it, so it holds exactly the current
    * elements in order.
    */
   ITableSpace[] elements() {
      ITableSpace[] tablespaces = new ITableSpace[size()];
      copyInto(tablespaces);
      return tablespaces;
   }

   public void enumerate(ITableSpaceConsumer tablespaceConsumer) {
      for (int i = 0; i < vector.size(); i++) {
         tablespaceConsumer.consumeTableSpace((ITableSpace) vector.elementAt(i));
      }
   }
}
