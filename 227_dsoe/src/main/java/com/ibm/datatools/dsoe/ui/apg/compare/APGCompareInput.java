package com.ibm.datatools.dsoe.ui.apg.compare;

import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input pairing a left and a right version for comparison.
 */
public class APGCompareInput implements IEditorInput
{
    public IVersion lversion;
    public IVersion rversion;
    
    /**
     * Leaves both versions null. getName and getToolTipText dereference them, so both fields must
     * be set before the input is shown.
     */
    public APGCompareInput()
    {
    }

    public APGCompareInput(IVersion lversion, IVersion rversion)
    {
        this.lversion = lversion;
        this.rversion = rversion;
    }

    /**
     * Returns true if this element exists in the workbench.
     * 
     * @return <code>true</code> if this element exists
     * @see org.eclipse.ui.IEditorInput#exists()
     */
    public boolean exists()
    {
        // Returning false, together with the null persistable, means the workbench does not keep
        // or restore this input.
        return false;
    }

    /**
     * Returns an image descriptor for this element.
     * 
     * @return the image descriptor, or <code>null</code> if this element does not have an image
     * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
     */
    public ImageDescriptor getImageDescriptor()
    {
        return null;
    }

    /**
     * Returns the name of this element appropriate for inclusion in a shortened textual
     * representation of this editor input (that is, one which is just long enough to identify the
     * element for the user). For example:
     * <p>
     * <ul>
     * <li>a saved project would be the simple project name</li>
     * <li>a file would be the leaf file name</li>
     * <li>a file in local file system would be the file name</li>
     * <li>an external file (outside the workspace) would be the absolute path in the local file
     * system</li>
     * </ul>
     * </p>
     * <p>
     * For many input type, the name and tool tip text are the same.
     * </p>
     * 
     * @return the name string; never <code>null</code>
     * @see org.eclipse.ui.IEditorInput#getName()
     */
    @Override
    public String getName()
    {
        // The title is the message for this key, filled with the full paths of both versions.
        return GUIUtil.getOSCMessage("99010505", new String[] {getDisplayName(lversion), getDisplayName(rversion)});
    }

    /**
     * Requires the version to have three ancestor levels. For example, ancestors named A, B and C
     * with a version named v1 give "A/B/C/v1".
     */
    public static String getDisplayName(IVersion version)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(version.getParent().getParent().getParent().getName());
        sb.append("/");
        sb.append(version.getParent().getParent().getName());
        sb.append("/");
        sb.append(version.getParent().getName());
        sb.append("/");
        sb.append(version.getName());
        return sb.toString();
    }

    /**
     * Returns an object that can be used to save the state of this element.
     * 
     * @return the persistable element, or <code>null</code> if this element cannot be persisted
     * @see org.eclipse.ui.IEditorInput#getPersistable()
     */
    public IPersistableElement getPersistable()
    {
        return null;
    }

    /**
     * Returns the tool tip text for this element. If the name and tool tips text for an element are
     * the same, this method can answer <code>null</code>.
     * 
     * @return the tool tip text
     * @see org.eclipse.ui.IEditorInput#getToolTipText()
     */
    public String getToolTipText()
    {
        // The tooltip is always the same text as the name.
        return getName();
    }

    public Object getAdapter(Class adapter)
    {
        // Offers no adapters for any class.
        return null;
    }
}
