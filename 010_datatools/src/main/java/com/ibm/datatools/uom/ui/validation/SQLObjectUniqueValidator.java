/*
 * Base class for name-uniqueness checks. Subclasses supply the uniqueness test and the error
 * dialog. validateSQLObject stores the feature being checked, runs the test, and on failure shows
 * the dialog on the display thread before returning false.
 */
package com.ibm.datatools.uom.ui.validation;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Display;

public abstract class SQLObjectUniqueValidator {
    protected EStructuralFeature feature;
    public SQLObjectUniqueValidator()
    {
    }
    
    public abstract boolean isUniqueName(SQLObject newElement);
    public abstract void showValdationErrorDialog();
    
    /**
     * feature is assigned before isUniqueName runs, so subclasses can read it. syncExec blocks the
     * caller until the dialog code finishes.
     */
    public boolean validateSQLObject(EStructuralFeature newFeature, final SQLObject newElement)
    {
        feature = newFeature;
        if(isUniqueName(newElement))
            return true;
        else
        {
            Display.getDefault().syncExec( new Runnable ()
            {
                public void run()
                {
                    showValdationErrorDialog();
                }
            });
            return false;
        }
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
