package com.ibm.datatools.db2.cac.ui.properties.authorization;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides the label text and/or icon for the content associated
 * with the label (column title). Each column (column title) can have its own
 * Label Provider, but this implementation uses a single label provider for
 * all columns. The input is the Privilege object that provides the content
 * displayed on the row of the column title.
 * 
 *  
 */
public class AuthPrivilegeLabelProvider extends LabelProvider implements
        ITableLabelProvider {

    TableViewer columnTable = null;

    Color disabledColor = null;

    TableViewer pTable = null;

    public static final ResourceLoader resourceLoader = ResourceLoader
            .getResourceLoader();

    public static final Image CHECKED_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$

    public static final Image UNCHECKED_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$

    public static final Image TRANSPARENT_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif"); //$NON-NLS-1$

    public static final Image CHECKMARK_ICON = resourceLoader
            .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkmark.gif"); //$NON-NLS-1$
    
    /**
     * Creates the label provider providing labels for the specified table.
     * 
     * @param table
     *            The table in which this label provider is used.
     */
    public AuthPrivilegeLabelProvider(TableViewer table) {

        this.pTable = table;
        // The widget background colour is fetched once here; the constructor needs a viewer whose
        // control already exists.
        this.disabledColor = this.pTable.getControl().getDisplay()
                .getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
    }

    /**
     * Returns the text representation of a column's content
     * 
     * @param element
     * @param columnIndex
     * 
     * @return String
     */
    public String getColumnText(Object element, int columnIndex) {

        String label = "";  //$NON-NLS-1$
        // Columns are identified by their property text, not by index, so matching depends on the
        // viewer's column properties being set to these message strings.
        String property = (String)pTable.getColumnProperties()[columnIndex];

        // Any failure while building the label, including a bad cast or a null object, ends up as
        // an empty label instead of breaking table painting.
        try {
            Privilege privilege = (Privilege) element;
            if (property.equals(Messages.AUTH_TYPE_TEXT)) {
                ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(privilege.getObject());
                label = labelService.getDisplayType();
            } else if (property.equals(Messages.GRANTOR)) {
                final AuthorizationIdentifier temp = privilege.getGrantor();
                if (temp != null) {
                    label = temp.getName();
                }
            } else if (property.equals(Messages.PRIV_OBJECT_TEXT)) {
                Schema schema = null;
                // A database-level privilege shows the privilege name instead of an object name.
                if (privilege.getObject() instanceof Database) {
                    label = privilege.getName();
                } else {
                    // ViewTable is checked before Table, so views take the view branch; other
                    // object types leave schema null and show the bare name.
                    if (privilege.getObject() instanceof ViewTable){
                        schema = ((ViewTable)privilege.getObject()).getSchema();
                    } else if (privilege.getObject() instanceof Table){
                        schema = ((Table)privilege.getObject()).getSchema();
                    } else if (privilege.getObject() instanceof Index){
                        schema = ((Index)privilege.getObject()).getSchema();
                    } else if (privilege.getObject() instanceof Routine){
                        schema = ((Routine)privilege.getObject()).getSchema();
                    }
                    
                    
                    label = formatName(schema, privilege.getObject());
                }
            } else if (property.equals(Messages.PRIVILEGE)) {
                label = privilege.getAction(); 
            }
        } catch (Exception e) {
            label = "";
        }

        return label;
    }
    
    private String formatName(Schema schema, SQLObject obj) {
        if (schema == null){
            return obj.getName();
        } else {
            // The schema name is trimmed because it may carry trailing padding; for example schema
            // "ADMIN  " and table T give "ADMIN.T".
            return schema.getName().trim() + "." + obj.getName();
        }
    }

    /**
     * Returns the label icon
     * 
     * @param element
     * @param columnIndex
     * 
     * @return Image
     */
    public Image getColumnImage(Object element, int columnIndex) {

        String property = (String)pTable.getColumnProperties()[columnIndex];
        
        Privilege privilege = (Privilege) element;

		// The first column always gets a transparent icon, which keeps its rows aligned whatever
		// the property.
		if (columnIndex == 0){
			return TRANSPARENT_ICON;
		}
    	if (property.equals(Messages.GRANTABLE)) {
            // The transparent icon keeps column width steady when the privilege is not grantable.
            return privilege.isGrantable() ? CHECKMARK_ICON : TRANSPARENT_ICON;
        } 
        
        // Columns without an icon return null so that only text is drawn.
        return null;
    }
}
