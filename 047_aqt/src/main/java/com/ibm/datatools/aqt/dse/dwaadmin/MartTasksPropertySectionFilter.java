package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.VirtualDeployedMart;

import org.eclipse.jface.viewers.IFilter;

/**
 * This class filters stuff to be a DeployedMart that is owned by a accelerator that has an ATS.
 */
public class MartTasksPropertySectionFilter implements IFilter {
    /**
    * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
   *
     */
    public boolean select( final Object toTest ) {
        // Anything that is not a real DeployedMart, or whose accelerator lookup fails, is
        // rejected.
        boolean res = false;
        // Virtual marts are excluded, so they never get the tasks tab.
        if ( toTest instanceof DeployedMart && !(toTest instanceof VirtualDeployedMart) ) {
            final DeployedMart mart = (DeployedMart) toTest;
            try {
                final AbstractAccelerator acce = mart.getAccelerator();
                AcceleratorCategory cat = acce.getParent();
                res = cat.hasATS();
            } catch ( RuntimeException e ) {
                // be lenient: a failing lookup just means this DeployedMart is not selected
            }
        }
        return res;
    }
}
