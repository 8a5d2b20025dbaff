/*
 * A unique constraint that reports itself as the primary key: it passes its name, SQL object and
 * owning columns straight to UniqueConstraint and overrides only the two kind queries.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class PrimaryKeyConstraint extends UniqueConstraint implements IPrimaryKeyConstraint
{       //<editor-fold defaultstate="collapsed" desc="static fields">
        static final String NAME = "Primary Key Constraint";
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="constructor">
        PrimaryKeyConstraint(String primaryKeyConstraintName, SQLObject sqlObject, Column[] owningColumns)
        {       super(primaryKeyConstraintName, sqlObject, owningColumns);
        }
        //</editor-fold>
        
        //<editor-fold defaultstate="collapsed" desc="IPrimaryKeyConstraint interface implementation">
        public boolean isPrimaryKeyConstraint()
        {       return true;
        }
        
        /**
         * Returns false even though the class extends UniqueConstraint, so callers asking for
         * unique-key constraints leave primary keys out.
         */
        public boolean isUniqueKeyConstraint()
        {       return false;
        }
        //</editor-fold>

}
