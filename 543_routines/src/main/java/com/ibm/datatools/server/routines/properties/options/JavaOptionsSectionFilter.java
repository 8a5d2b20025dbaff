package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.emf.ecore.EObject;

/**
 * This filter is used to determine whether the Java button should be displayed 
 * or not.  Only applies to routines with language set to "JAVA" regardless of
 * the specific database vendor in use.  It only displays for procedures and does
 * not display for functions.
 * 
 */
public class JavaOptionsSectionFilter extends DataToolsFilter {
    /**
     * Accepts only procedures, never functions, whose language equals "JAVA" ignoring case; the
     * vendor is not checked.
     */
    public boolean select(Object toTest) {

        EObject input = getObject(toTest);
        if (input != null && input instanceof Procedure) {
            Procedure r = (Procedure) input;

            if (r.getLanguage() != null && "JAVA".equalsIgnoreCase(r.getLanguage()))
            {
            	return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
