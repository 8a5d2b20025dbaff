/*
 * Typed wrapper around a StateGraphVertexHashMap that stores reference constraints by name. Each
 * lookup casts the stored vertex to ReferenceConstraint, and enumeration wraps the caller's
 * consumer in an adapter that makes the same cast for each vertex. Entries are built through a
 * factory passed to put, and renames go through changeKey so that an entry follows its new name.
 * There are two membership checks: one limited to existent vertices and one over every state.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class ReferenceConstraintHashMap implements IReferenceConstraintHashMapEnumerable
{       //<editor-fold defaultstate="collapsed" desc="private fields">
        private StateGraphVertexHashMap stateGraphVertexHashMap;
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="constructor">
        ReferenceConstraintHashMap()
        {       this.stateGraphVertexHashMap = new StateGraphVertexHashMap();
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="package local methods">
        ReferenceConstraint get(String referenceConstraintName)
        {       return (ReferenceConstraint)this.stateGraphVertexHashMap.get(referenceConstraintName);
        }
        
        /**
         * The value comes from the supplied factory rather than being passed in. The result is
         * cast to ReferenceConstraint, so any other vertex type would throw ClassCastException.
         */
        ReferenceConstraint put(String referenceConstraintName, IStateGraphVertexFactory referenceConstraintFactory)
        {       return (ReferenceConstraint)this.stateGraphVertexHashMap.put(referenceConstraintName, referenceConstraintFactory);
        }
        
        ReferenceConstraint remove(String referenceConstraintName)
        {       return (ReferenceConstraint)this.stateGraphVertexHashMap.remove(referenceConstraintName);
        }
        
        /**
         * Despite the plain name, this calls containsExistentKey, so a name held only by a vertex
         * in another state reports false; containsKeyWithAllStates includes those.
         */
        boolean containsKey(String referenceConstraintName)
        {       return this.stateGraphVertexHashMap.containsExistentKey(referenceConstraintName);
        }
        
        boolean containsKeyWithAllStates(String referenceConstraintName)
        {       return this.stateGraphVertexHashMap.containsKey(referenceConstraintName);
        }
        
        /**
         * Re-keys the stored entry from the original name to the new one inside the underlying
         * map.
         */
        void changeKey(String orginalReferenceConstraintName, String newReferenceConstraintName)
        {       this.stateGraphVertexHashMap.changeKey(orginalReferenceConstraintName, newReferenceConstraintName);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="interface IReferenceConstraintHashMapEnumerable implementation">
        public void enumerateExistent(IReferenceConstraintConsumer referenceConstraintConsumer)
        {       this.stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(referenceConstraintConsumer));
        }
        
        /**
         * Unlike enumerateExistent, this visits vertices in every state; the same adapter casts
         * each one to ReferenceConstraint before handing it on.
         */
        public void enumerate(IReferenceConstraintConsumer referenceConstraintConsumer)
        {       this.stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(referenceConstraintConsumer));
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="private class StateGraphVertexConsumerAdapter">
        private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
        {       private IReferenceConstraintConsumer referenceConstraintConsumer;

                private StateGraphVertexConsumerAdapter(IReferenceConstraintConsumer referenceConstraintConsumer)
                {       this.referenceConstraintConsumer = referenceConstraintConsumer;
                }

                /**
                 * Each vertex is cast here, so a non-ReferenceConstraint in the map would throw
                 * ClassCastException.
                 */
                public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
                {       referenceConstraintConsumer.consumeReferenceConstraint((ReferenceConstraint)stateGraphVertex);
                }
        }
        //</editor-fold>

}
