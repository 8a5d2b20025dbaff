/*
 * Renders the same displayed-properties rows as text. Column 0 shows the property's name, or a
 * fixed localized image label when the dialog's propset marks the property as an icon property.
 * Column 1 shows localized yes or no from the row's visibility flag. No images are produced and
 * listener registration is ignored, so labels change only when the viewer itself is refreshed.
 */
package com.ibm.datatools.dse.ui.internal.dialog.listcontents;

import com.ibm.datatools.uom.ui.internal.dialog.listcontents.ListContentsDialog;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * LabelProvider for Displayed Properties Dialog
 *
 * @see org.eclipse.jface.viewers.ITableLabelProvider
 */
public class ListContentsDialogLabelProvider extends LabelProvider implements ITableLabelProvider {
	/**
	 * @return String
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	
	
    /**
     * Dialog whose propset decides which properties count as icon properties.
     */
    private final ListContentsDialog dlg;
    /**
     * Constructor
     */
    public ListContentsDialogLabelProvider(ListContentsDialog aDlg) {
        super();
        this.dlg=aDlg;
    }

    /**
     *
     */
    public Image getColumnImage(Object element, int columnIndex) {
        /* No Images for Element */
        return null;
    }

    /**
     * Return labels for PropertyDisplayInfo object ColumnIndexes:
     * 0 - propertyDisplayInfo.name
     * 1 - Visibility
     */
    public String getColumnText(Object element, int columnIndex) {
        PropertyDisplayInfo dispinfo = (PropertyDisplayInfo)element;
        switch (columnIndex) {
        case 0:
	    // Icon properties get a generic label instead of their name, the same rows the cell
	    // modifier refuses to edit.
	    if (dlg.propset.isIconProperty(dispinfo.getPropertyInfo().simpleID)) {
		return IAManager.ListContentsDialogLabelProvider_image;
	    } else {
		return dispinfo.getPropertyInfo().name; 
	    }
        case 1:
            // For example, a row whose isVisible returns true shows GenericPropertiesProvider_yes
            // here.
            return dispinfo.isVisible()?IAManager.GenericPropertiesProvider_yes:IAManager.GenericPropertiesProvider_no;
        default:
            break;
        }

        // Any column index other than 0 or 1 falls through to an empty label.
        return ""; //$NON-NLS-1$
    }

    /**
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(Object element, String property) {
        // Returning false means no property change alone forces a label update; an explicit
        // refresh is needed.
        return false;
    }

    /**
     * No Label Change Listeners for now...
     */
    public void addListener(ILabelProviderListener ilabelproviderlistener) {
    }

    public void dispose() {
    }

    /**
     * No Label Change Listeners for now...
     */
    public void removeListener(ILabelProviderListener ilabelproviderlistener) {
    }
}
