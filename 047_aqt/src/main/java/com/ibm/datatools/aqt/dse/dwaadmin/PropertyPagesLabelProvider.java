/*
 * Builds the title text of a property page: a tree selection is reduced to its first element, then
 * accelerators, virtual accelerators and marts get a prefix message followed by their name, an
 * accelerator category gets a fixed label, and anything else falls back to toString.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.MartExplorerLabelProvider;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;

import org.eclipse.jface.viewers.ITreeSelection;

/**
 * Label for property page.
 */
public class PropertyPagesLabelProvider extends MartExplorerLabelProvider {

    @Override
        public String getText(Object element) {
            // Unwrapping happens first, so a tree selection whose first element is a mart gets the
            // same label as the mart itself.
            if ( element instanceof ITreeSelection) {
                ITreeSelection sel = (ITreeSelection) element;
                element = sel.getFirstElement();
            }
            // Accelerator and VirtualAccelerator are tested separately so each gets its own prefix
            // message.
            if (element instanceof Accelerator) {
                Accelerator accel = (Accelerator) element;
                return DSEMessages.SHARED_ACCELERATOR_LABEL + accel.getName();
            } else if (element instanceof VirtualAccelerator) {
                VirtualAccelerator accel = (VirtualAccelerator) element;
                return DSEMessages.SHARED_VIRTUAL_ACCELERATOR_LABEL + accel.getName();
            } else if (element instanceof DeployedMart){
                DeployedMart mart = (DeployedMart) element;
                return DSEMessages.SHARED_MART_LABEL + mart.getName();
            } else if ( element instanceof AcceleratorCategory ) {
                return DSEMessages.ACCELERATOR_CATEGORY_LABEL;
            } else {
                return element.toString();
            }

        }

}
