package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;

import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 *  GeneralConstraintDeferrableFilter
 */
public class GeneralConstraintDeferrableFilter extends DataToolsFilter
{

    /**
     *  Implements the select method from Filter.
     *  It evaluates the database of the selected reference constraint and
     *  selects it only if the database vendor is known and is neither
     *  DB2 for zSeries nor DB2 LUW.
     * 
     * @param toTest
     * @return true if the object passes the filter
     */
    public boolean select(Object toTest) {
        EObject eObj = getObject(toTest);
        
        // The selected object must be a reference constraint
        if(eObj != null && SQLConstraintsPackage.eINSTANCE.getReferenceConstraint().isSuperTypeOf(eObj.eClass()))
        {
            
            ReferenceConstraint keyConstraint = (ReferenceConstraint)eObj;
            // Get the Database of the RIConstraint
            Database db = SQLObjectUtilities.getDatabase(keyConstraint);
            // A missing database or vendor hides the section. Both DB2 vendors hide it even when
            // the database definition supports deferral.
            if(db != null 
                    && db.getVendor() != null
                    && !db.getVendor().equals(PropertyUtility.DB2_ZSeries)
                    && !db.getVendor().equals(PropertyUtility.DB2LUW))
                return true; 
        }
        return false;
    }

}
