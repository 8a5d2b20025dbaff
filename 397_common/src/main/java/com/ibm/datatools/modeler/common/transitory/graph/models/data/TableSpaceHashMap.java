/*
 * Provides a typed view of a StateGraphVertexHashMap whose values are TableSpace vertices. Each
 * operation delegates to the underlying map and casts the result back to TableSpace. Callers store
 * factories rather than finished objects, and consumers are bridged through a small adapter class.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class TableSpaceHashMap implements ITableSpaceHashMapEnumerable {

   private StateGraphVertexHashMap stateGraphVertexHashMap;

   TableSpaceHashMap() {
      super();
      this.stateGraphVertexHashMap = new StateGraphVertexHashMap();
   }

   TableSpace get(String tableSpaceName) {
      return (TableSpace) stateGraphVertexHashMap.get(tableSpaceName);
   }

   /**
    * Stores a factory under the name; the return value is the underlying map's put result cast to
    * TableSpace.
    */
   TableSpace put(String tableSpaceName, IStateGraphVertexFactory tableSpaceFactory) {
      return (TableSpace) stateGraphVertexHashMap.put(tableSpaceName, tableSpaceFactory);
   }

   TableSpace remove(String tableSpaceName) {
      return (TableSpace) stateGraphVertexHashMap.remove(tableSpaceName);
   }

   /**
    * Delegates to containsExistentKey rather than a plain key lookup, so the answer depends on
    * which entries the underlying map counts as existent.
    */
   boolean containsKey(String tableSpaceName) {
      return stateGraphVertexHashMap.containsExistentKey(tableSpaceName);
   }

   void changeKey(String originalTableSpaceName, String newTableSpaceName) {
      stateGraphVertexHashMap.changeKey(originalTableSpaceName, newTableSpaceName);
   }

   boolean isNotEmpty() {
      return stateGraphVertexHashMap.isNotEmpty();
   }

   /**
    * Propagates modified() to each existent table space, one at a time.
    */
   void modified() {
      stateGraphVertexHashMap.enumerateExistent(new IStateGraphVertexConsumer() {
         public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex) {
            stateGraphVertex.modified();
         }
      });
   }

   /**
    * enumerateExistent and enumerate differ only in which underlying enumeration they call; both
    * wrap the consumer in the same adapter.
    */
   public void enumerateExistent(ITableSpaceConsumer tableSpaceConsumer) {
      stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(tableSpaceConsumer));
   }
   public void enumerate(final ITableSpaceConsumer tableSpaceConsumer) {
      stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(tableSpaceConsumer));
   }

   /**
    * Casts each vertex to TableSpace before handing it on, so any vertex of another type in the
    * map throws ClassCastException here.
    */
   private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer {
      private ITableSpaceConsumer tableSpaceConsumer;

      private StateGraphVertexConsumerAdapter(ITableSpaceConsumer tableSpaceConsumer) {
         super();
         this.tableSpaceConsumer = tableSpaceConsumer;
      }

      public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex) {
         tableSpaceConsumer.consumeTableSpace((TableSpace) stateGraphVertex);
      }
   }
}
