/*
 * Supplies tree labels for schema and table objects. A viewer asks getText and getImage for each
 * element on its own, with no call order needed. Text comes from the element's own name for a
 * schema or its fully qualified name for a table, and images come from the Data Tools UI image
 * service. The listener, disposal and label-property hooks do nothing, because the provider holds
 * no state, listeners or resources of its own.
 */
package com.ibm.datatools.aqt.ui.labelproviders;

import com.ibm.datatools.aqt.utilities.DatabaseSchema;
import com.ibm.datatools.aqt.utilities.DatabaseTable;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class ShowTablesinTreeWizardLabelProvider
    implements ILabelProvider
{
    @SuppressWarnings("nls")
    private static final String COPYRIGHT =
        "*************************************************************\n" +
        "Licensed Materials - Property of Sample Vendor\n" +
        "5697-DA6\n" +
        "(C) Copyright Sample Vendor 2010, 2016.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
        "Contract with Sample Vendor\n" +
        "*************************************************************";

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
     */
    @Override
    public Image getImage(
        final Object element)
    {

        Image image = null;
        // Image lookup for any element, whatever its type, is delegated to the shared Data Tools
        // UI service instance; the null assigned just before is always overwritten, so the result
        // is exactly what that service returns.
        image = IDataToolsUIServiceManager.INSTANCE.getImageService(element);
        return image;
    }



    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    @Override
    public String getText(
        final Object element)
    {
        // Schemas show their plain name while tables show their fully qualified name, so the label
        // form depends on which of the two types the element is.
        if (element instanceof DatabaseSchema)
        {
            return ((DatabaseSchema) element).getName();
        }
        if (element instanceof DatabaseTable)
        {
            return ((DatabaseTable) element).getFullyQualifiedName();
        }
        // Any element that is neither a schema nor a table gets null text.
        return null;
    }



    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    @Override
    public void addListener(
        final ILabelProviderListener listener)
    {
        // Nothing to do ...

    }



    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    @Override
    public void dispose()
    {
        // Nothing to do ...

    }



    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
     * java.lang.String)
     */
    @Override
    public boolean isLabelProperty(
        final Object element, final String property)
    {
        // Nothing to do ...
        return false;
    }



    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    @Override
    public void removeListener(
        final ILabelProviderListener listener)
    {
        // Nothing to do ...

    }
}
