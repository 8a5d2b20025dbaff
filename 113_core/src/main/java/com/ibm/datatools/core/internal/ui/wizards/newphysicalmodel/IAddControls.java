package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.widgets.Composite;

/**
 * Interface to be implemented by clients that add custom controls to the
 * new physical model wizard.
 *
 */

public interface IAddControls {
    /**
     * Adds controls into the given parent Composite.
     * 
     * @param aParent Composite to add controls into.
     */
    public void addControls(Composite aParent);
    
    /**
     * Performs the implementation's finishing work.
     * 
     * @param namedPhysicalModel - the Physical Model to process.
     * @param container - Container folder stored in.
     */
    public void processFinish(IResource namedPhysicalModel, IPath container);
}
