package com.ibm.datatools.transform.xsd.ldm.ui;

import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.ui.AbstractTransformGUI;

import org.eclipse.core.resources.IFile;

/**
 * UI hook that decides whether this transformation is offered for a source selection.
 */
public class XsdToLdmTransformGUI extends AbstractTransformGUI {

    public XsdToLdmTransformGUI() {

    }

    /**
     * 
     * Determines whether this transformation is shown for the selected element
     * in the source tree; only XSD files are accepted.
     * 
     * @see com.ibm.xtools.transform.ui.AbstractTransformGUI#showInSourceTree(com.ibm.xtools.transform.core.ITransformationDescriptor, java.lang.Object)
     */
    public boolean showInSourceTree(ITransformationDescriptor transformationDescriptor, Object source) {
        
        // 1. if the selected element is instance of XSD file
        if ( source instanceof IFile ) {
            // Same extension test as the root transform's canAccept, in any letter case.
            if ("xsd".equalsIgnoreCase(((IFile) source).getFullPath().getFileExtension())) { //$NON-NLS-1$
                return true;
            }
        }
        return false;
    }
}
