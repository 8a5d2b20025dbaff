/*
 * Builds the list of model element type names that a comparison should include. It reads the
 * filter objects stored for a model type and vendor and keeps only those that are switched on.
 */
package com.ibm.datatools.compare.ui.extensions.util;

import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.filter.preference.FilterObjectPreferenceManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ComparisonFilterHelper {

    /**
     * Returns qualified type names in stored order, or an empty list when nothing is stored or
     * nothing is selected.
     */
    public static List<String> getTypeList(String modelType, String vendorName) {
        List<FilterObject> allFilterObject = null;
        List<String> typeToFilterList = new LinkedList<String>();
        allFilterObject = FilterObjectPreferenceManager.getInstance()
                .getFilterObjectList(modelType, vendorName);
        // A null list from the manager is treated as empty, so the loop runs zero times.
        if (allFilterObject == null) {
            allFilterObject = new ArrayList<FilterObject>();
        }
        String qname = null;
        FilterObject fObj = null;
        for (int i = 0; i < allFilterObject.size(); i++) {
            fObj = allFilterObject.get(i);
            if (fObj.getCurrentStatus()) {
                qname = fObj.getQualifiedName();
                typeToFilterList.add(qname);
                // User defined function types also bring in the generic Function type
                if ("org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction".equals(qname)
                        || "com.ibm.db.models.db2.DB2UserDefinedFunction".equals(qname)) {
                    // If both function types are selected, the Function name is added twice, since
                    // the list allows duplicates.
                    typeToFilterList.add("org.eclipse.datatools.modelbase.sql.routines.Function");
                }
            }
        }
        return typeToFilterList;
    }
}
