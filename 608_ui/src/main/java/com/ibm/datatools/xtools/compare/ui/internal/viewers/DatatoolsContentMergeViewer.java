package com.ibm.datatools.xtools.compare.ui.internal.viewers;

import com.ibm.xtools.comparemerge.emf.viewers.EmfContentMergeViewer;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Compare Pane for MSL. Part of the
 * Content merge viewer along with the structure merge viewer that will appear
 * below.
 * 
 * 
 */
public class DatatoolsContentMergeViewer extends EmfContentMergeViewer {

    /**
     * Constructor called by Eclipse framework
     * 
     * @param parent
     * @param config
     */
    public DatatoolsContentMergeViewer(Composite parent,
            CompareConfiguration config) {
        super(parent, config);
    }
    
    /**
     * Replaces the inherited structure viewer so the pane below the content view uses the
     * Datatools structure pane and its context menu.
     */
    protected Viewer createStructureMergeViewer() {
        return new DatatoolsStructureMergeViewer(getComposite(), this);
    }        
   

}
