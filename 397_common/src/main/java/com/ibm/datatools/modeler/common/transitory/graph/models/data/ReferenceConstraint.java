/*
 * A key constraint that links to a unique constraint or a placeholder through an
 * ExplicitRelationship, which it builds at construction and keeps for its lifetime. Renames are
 * checked against the schema and then pushed to the owning table, and removal goes through the
 * table by name. Key edits cascade: removing a column can also drop it from its entity, and
 * reordering columns in an identifying relationship also reorders the table's primary key.
 * Subclasses supply the three column queries.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

abstract class ReferenceConstraint extends KeyConstraint implements IReferenceConstraint
{       //<editor-fold defaultstate="collapsed" desc="private fields">
        private ExplicitRelationship relationship;
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="constructors">
        ReferenceConstraint(String referenceConstraintName, SQLObject sqlObject, UniqueConstraint uniqueConstraint, Column[] owningColumns)
        {       super(referenceConstraintName, sqlObject, owningColumns);
                // The relationship must exist before addGraphEdgeFrom receives it. Both
                // constructors follow this same order and differ only in the target they hand to
                // ExplicitRelationship.
                this.relationship = createRelationship(uniqueConstraint);
                addGraphEdgeFrom(relationship);
        }
        ReferenceConstraint(String referenceConstraintName, SQLObject sqlObject, PlaceHolder placeHolder, Column[] owningColumns)
        {       super(referenceConstraintName, sqlObject, owningColumns);
                this.relationship = createRelationship(placeHolder);
                addGraphEdgeFrom(relationship);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="overridden StateGraphVertex methods">
        boolean canChangeNameTo(String newName)
        {       return !((Table)owningTable).owningSchema.containsNonIndexConstraint(newName);
        }
        
        void nameChange(String originalName, String newName)
        {       owningTable.referenceConstraintNameChange(originalName, newName);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="interface IConstraint implementation">
        public void removeFromTable()
        {       getOwningTable().removeReferenceConstraint(getName());
        }
        
        public boolean isPrimaryKeyConstraint()
        {       return false;
        }
        
        public boolean isUniqueKeyConstraint()
        {       return false;
        }
        
        public boolean isIndexConstraint()
        {       return false;
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="interface IReferenceConstraint implementation">
        public final IRelationship getRelationship()
        {       return relationship;
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="overridden KeyConstraint methods">
        void removeFromKey(Column column)
        {       super.removeFromKey(column);
                // After the base removal, a column that is no longer part of any foreign key is
                // also taken out of its entity.
                if (column.isNotPartOfForeignKey())
                {       column.removeFromEntity();
                }
        }
        
        void swapOrdinalPositionOfColumnObjectsInKey(Column column, Column otherColumn)
        {       if (getRelationship().isIdentifyingRelationship())
                {       getOwningTable().getPrimaryKeyConstraint().swapOrdinalPositionOfColumnsInKey(column, otherColumn);
                }
                super.swapOrdinalPositionOfColumnObjectsInKey(column, otherColumn);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="package local methods">
        abstract boolean allOwningColumnsPartOfPrimaryKey();
        
        abstract boolean anyOwningColumnsNullable();
        
        abstract boolean allOwningColumnsAlsoUniqueConstraint();
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="private methods">
        private ExplicitRelationship createRelationship(UniqueConstraint uniqueConstraint)
        {       return new ExplicitRelationship(uniqueConstraint, this);
        }
        
        private ExplicitRelationship createRelationship(PlaceHolder placeHolder)
        {       return new ExplicitRelationship(placeHolder, this);
        }
        //</editor-fold>

}
