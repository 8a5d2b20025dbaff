/*
 * Supplies text and images for the privilege table in the add-privileges dialog. Only the
 * privilege column shows text. The grant and WITH GRANT OPTION columns are drawn as images whose
 * style depends on the shared cell modifier's canModify answer, so editable cells look like
 * checkboxes and read-only cells show a plain checkmark or nothing. Columns are identified by the
 * viewer's column property at the requested index.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects.DbObjectDialogPrivilegeWrapper;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

public class AuthAddPrivilegesDialogLabelProvider extends LabelProvider implements
ITableLabelProvider {
    TableViewer pTable = null;
    AuthPrivilegeTable aPTable;
    AccessControlUtilities utils;
    AuthAddPrivilegesDialogCellModifier cellModifier;

    /**
     * The icons are loaded once, when the class is initialized, and are shared by every instance.
     */
    public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    public static final Image CHECKED_ICON = resourceLoader.queryImage
    ("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");
    public static final Image CHECKMARK_ICON = resourceLoader.queryImage
    ("com/ibm/datatools/modeler/properties/util/icons/checkmark.gif");
    public static final Image UNCHECKED_ICON = resourceLoader.queryImage
    ("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");
    public static final Image TRANSPARENT_ICON = resourceLoader.queryImage
    ("com/ibm/datatools/modeler/properties/util/icons/trans.gif");

    public AuthAddPrivilegesDialogLabelProvider(TableViewer table,
            AccessControlUtilities utils,
            AuthPrivilegeTable aPTable,
            AuthAddPrivilegesDialogCellModifier cellModifier) {
        pTable = table;
        this.utils = utils;
        this.aPTable = aPTable;
        this.cellModifier = cellModifier;
    }

    public String getColumnText(Object element,int columnIndex) {
        String label = "";
        // Column properties must already be set on the viewer, because the property at columnIndex
        // selects what is shown; an index past the array throws.
        String property = (String)pTable.getColumnProperties()[columnIndex];
        DbObjectDialogPrivilegeWrapper row = (DbObjectDialogPrivilegeWrapper)element;
        if (property.equals(ResourceLoader.PRIV_PRIVILEGE_TEXT)) {
            label = row.getAction();
        }
        return label;
    }

    public Image getColumnImage(Object element, int columnIndex) {
        String property = (String)pTable.getColumnProperties()[columnIndex];
        DbObjectDialogPrivilegeWrapper row = (DbObjectDialogPrivilegeWrapper)element;
        // The first column never shows a state icon; the transparent image is returned before its
        // property is checked.
        if (columnIndex == 0) {
            return TRANSPARENT_ICON;
        } else {
            if (property.equals(ResourceLoader.PRIV_GRANT_TEXT)) {
                // Example: an editable, granted row gets CHECKED_ICON and an editable, ungranted
                // one UNCHECKED_ICON; a read-only granted row gets CHECKMARK_ICON and a read-only
                // ungranted one TRANSPARENT_ICON.
                if (cellModifier.canModify(element,ResourceLoader.PRIV_GRANT_TEXT)) {
                    return row.isGranted() ? CHECKED_ICON : UNCHECKED_ICON;
                } else {
                    return row.isGranted() ? CHECKMARK_ICON : TRANSPARENT_ICON;
                }
            } else if (property.equals("WITH GRANT OPTION")) {
                if (cellModifier.canModify(element,"WITH GRANT OPTION")) {
                    return row.isGrantable() ? CHECKED_ICON : UNCHECKED_ICON;
                } else {
                    return row.isGrantable() ? CHECKMARK_ICON : TRANSPARENT_ICON;
                }
            }
        }
        // Columns other than the first, the grant column and the grantable column get no image.
        return null;
    }
}
