/*
 * Ordered list of relationships backed by the inherited vector, with typed accessors and two
 * walks: enumerate visits every element by index, and enumerateExistent reuses that walk with a
 * filtering consumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;

class RelationshipList extends AbstractVector
{       //<editor-fold defaultstate="collapsed" desc="static fields">
        private static final int FIRST_ELEMENT_INDICE = 0;
        //</editor-fold>
        
        void addElement(AbstractRelationship relationship)
        {       this.vector.addElement(relationship);
        }
        
        AbstractRelationship elementAt(int index)
        {       return (AbstractRelationship)this.vector.elementAt(index);
        }

        /**
         * Delegates to elementAt with index 0, so it carries the same cast to
         * AbstractRelationship.
         */
        AbstractRelationship firstElement()
        {       return elementAt(FIRST_ELEMENT_INDICE);
        }
        
        /**
         * The anonymous consumer forwards a relationship only when isExistent is true, so both
         * walks share one loop and one traversal order.
         */
        public void enumerateExistent(final IRelationshipConsumer relationshipConsumer)
        {       enumerate(new IRelationshipConsumer()
                {       public void consumeRelationship(IRelationship relationship)
                        {       if (relationship.isExistent())
                                {       relationshipConsumer.consumeRelationship(relationship);
                                }
                        }
                });
        }
        
        public void enumerate(IRelationshipConsumer relationshipConsumer)
        {       for (int i = 0; i < this.vector.size(); i++)
                {       relationshipConsumer.consumeRelationship((AbstractRelationship)this.vector.elementAt(i));
                }
        }

}
