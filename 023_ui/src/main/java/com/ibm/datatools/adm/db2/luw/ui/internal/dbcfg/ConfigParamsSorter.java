package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

//List Sorter class
public class ConfigParamsSorter extends ViewerSorter {

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }


    /**
     false for ascending, true for descending sorting order.
     */
    private boolean reverseSort;

    /**
     Sorting criteria: 0 = name, 1 = value, 2 = deferred value.
    */
    private int criteria;
    

    /**
     Constructor

     @param col Column to be sorted(0-2).
     @param reverse True for descending sorting order
    */
    public ConfigParamsSorter(int col, boolean reverse) {
        // The column and direction are fixed at construction, so changing the sort means creating
        // a new sorter.
        this.reverseSort = reverse;
        criteria = col;
    }


    /**
     Method declared on ViewerSorter.

     @param viewer Viewer to be sorted
     @param e1 List entry 1
     @param e2 List entry 2

     @return negative if entry 1 is less, 0 if equal, positive if entry 1 is greater.
    */
    public int compare(Viewer viewer, Object e1, Object e2) {
        ConfigParameter param1 = null;
        ConfigParameter param2 = null;
        // Swapping the two entries here reverses every criterion at once, so the compare methods
        // below never need to know the sort direction.
        if (reverseSort == false) {
            param1 = (ConfigParameter)e1;
            param2 = (ConfigParameter)e2;
        }
        else {
            param1 = (ConfigParameter)e2;
            param2 = (ConfigParameter)e1;
        }


        // Any column outside 0 to 2 makes every pair compare equal, so the viewer keeps the input
        // order.
        switch (criteria) {
            case 0:
                return compareNames(param1, param2);

            case 1:
                return compareValues(param1, param2);
            case 2:
                return compareDeferredValues(param1, param2);
           // The default branch returns 0 rather than failing, so an out-of-range column is
           // silently accepted.
           default:
                return 0;
        }
    }


    //compare Name Strings
    public int compareNames(ConfigParameter param1, ConfigParameter param2) {
        // The inherited comparator orders the names; a null entry or a null name fails here before
        // any comparison runs.
        return getComparator().compare(param1.getName(),
                                       param2.getName());
    }

    //Compare Value Strings
    public int compareValues(ConfigParameter param1, ConfigParameter param2) {
        return getComparator().compare(param1.getValue(),
                                       param2.getValue());
    }

    //Compare Deferred Value Strings
    public int compareDeferredValues(ConfigParameter param1, ConfigParameter param2) {
        return getComparator().compare(param1.getDeferredValue(),
                                       param2.getDeferredValue());
    }

    //get Criteria
    public int getCriteria() {
        return criteria;
    }
}
