/*
 * Same shape as the reference-constraint map, but for relationships: a StateGraphVertexHashMap
 * keyed by relationship name. Its get, put and remove cast their results to AbstractRelationship,
 * and put builds the entry through a factory. Enumeration wraps the caller's relationship consumer
 * in an adapter that casts each vertex. Unlike the constraint map, it offers only the
 * existent-only membership check.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class RelationshipHashMap implements IRelationshipHashMapEnumerable
{       //<editor-fold defaultstate="collapsed" desc="private fields">
        private StateGraphVertexHashMap stateGraphVertexHashMap;
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="constructor">
        RelationshipHashMap()
        {       this.stateGraphVertexHashMap = new StateGraphVertexHashMap();
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="package local methods">
        AbstractRelationship get(String relationshipName)
        {       return (AbstractRelationship)this.stateGraphVertexHashMap.get(relationshipName);
        }
        
        /**
         * put receives a factory rather than the relationship itself; whatever comes back is cast
         * to AbstractRelationship.
         */
        AbstractRelationship put(String relationshipName, IStateGraphVertexFactory relationshipFactory)
        {       return (AbstractRelationship)this.stateGraphVertexHashMap.put(relationshipName, relationshipFactory);
        }
        
        AbstractRelationship remove(String relationshipName)
        {       return (AbstractRelationship)this.stateGraphVertexHashMap.remove(relationshipName);
        }
        
        /**
         * Re-keys the stored relationship under its new name, so later get and remove calls find
         * it there.
         */
        void changeKey(String orginalRelationshipName, String newRelationshipName)
        {       this.stateGraphVertexHashMap.changeKey(orginalRelationshipName, newRelationshipName);
        }
        
        /**
         * Checks only existent vertices through containsExistentKey; a name held by a vertex in
         * another state still reports false.
         */
        boolean containsKey(String relationshipName)
        {       return this.stateGraphVertexHashMap.containsExistentKey(relationshipName);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="interface IRelationshipHashMapEnumerable implementation">
        public void enumerateExistent(IRelationshipConsumer relationshipConsumer)
        {       this.stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(relationshipConsumer));
        }
        
        /**
         * Visits vertices in every state, whereas enumerateExistent limits the walk to existent
         * ones.
         */
        public void enumerate(IRelationshipConsumer relationshipConsumer)
        {       this.stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(relationshipConsumer));
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="private class StateGraphVertexConsumerAdapter">
        private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
        {       private IRelationshipConsumer relationshipConsumer;

                private StateGraphVertexConsumerAdapter(IRelationshipConsumer relationshipConsumer)
                {       this.relationshipConsumer = relationshipConsumer;
                }

                /**
                 * Each vertex is cast to AbstractRelationship before it reaches the consumer; any
                 * other type would throw ClassCastException.
                 */
                public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
                {       relationshipConsumer.consumeRelationship((AbstractRelationship)stateGraphVertex);
                }
        }
        //</editor-fold>

}
