/*
 * Label provider for the privileges table of a database object, where each row is a Privilege.
 * Text columns show the grantor, grantee, grantee type and action. The grant-option column is
 * drawn as an image whose style depends on whether the shared DbObjectPrivilegesCellModifier
 * allows editing it. The AccessControlUtilities instance comes through setUtilities and is needed
 * to recognize the PUBLIC grantee.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Database Explorer Db Object table label provider
 *
 */
public class DbObjectPrivilegesLabelProvider extends LabelProvider
												implements ITableLabelProvider{

		Color disabledColor = null;
		TableViewer pTable = null;
        DbObjectPrivilegesTable privTable = null;
        /**
         * Set through setUtilities. Until then, the grantee-type column throws into the catch
         * below and shows an empty label.
         */
        AccessControlUtilities utils;
		DbObjectPrivilegesCellModifier cellModifier;
		
		/** Common resource loader */
		public static final ResourceLoader resourceLoader =
				ResourceLoader.getResourceLoader();

		// Create res images

		public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");

		public static final Image CHECKMARK_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkmark.gif");

		public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");
		
		public static final Image TRANSPARENT_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif");

		public DbObjectPrivilegesLabelProvider(TableViewer table,DbObjectPrivilegesTable dbPrivTable, DbObjectPrivilegesCellModifier cellModifier){
			pTable = table;
            privTable = dbPrivTable;
			this.cellModifier = cellModifier;
			disabledColor = pTable.getControl().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
		}
	
		public String getColumnText(Object element, int columnIndex) {
			
			String label = "";

			// Column properties map the index to a property name, so column order is set by the
			// viewer, not by this class.
			String property = (String)pTable.getColumnProperties()[columnIndex];

			try{
                Privilege privilege = (Privilege) element;

                if (property.equals(ResourceLoader.PRIV_GRANTOR_TEXT)) {
                    AuthorizationIdentifier temp = privilege.getGrantor();
                    // A privilege without a grantor shows an empty grantor cell.
                    if (temp != null){
                    	label = temp.getName();
                    }
				}
				else if (property.equals(ResourceLoader.PRIV_GRANTEE_TEXT)) {
					label = privilege.getGrantee().getName();
				}
                else if (property.equals(ResourceLoader.PRIV_GRANTEE_TYPE_TEXT)){
                	AuthorizationIdentifier temp = privilege.getGrantee();
                    // The PUBLIC name check runs first, so a PUBLIC grantee shows (PUBLIC)
                    // whatever its model type. A grantee that is not PUBLIC and not a User, Group
                    // or Role gets an empty label.
                    if (utils.isPublicAuthId(temp.getName()))
                        label = "(PUBLIC)";
                	else if(temp instanceof User)
                		label = ResourceLoader.AUTH_ID_TYPE_USER_TEXT;
                	else if(temp instanceof Group)
                		label = ResourceLoader.AUTH_ID_TYPE_GROUP_TEXT;
                	else if(temp instanceof Role)
                    	label = ResourceLoader.AUTH_ID_TYPE_ROLE_TEXT;
            	}
                else if (property.equals(ResourceLoader.PRIV_PRIVILEGE_TEXT)) {
					label = privilege.getAction();
				}
			}
			catch(Exception e){
                // Any runtime failure, such as a missing grantee or an element that is not a
                // Privilege, blanks the cell instead of propagating out of the viewer.
                label = "";
			}
			
			return label;
		}
	
		public Image getColumnImage(Object element, int columnIndex) {

			String property = (String)pTable.getColumnProperties()[columnIndex];
			
			// Unlike the one in getColumnText, this cast is not guarded, so elements must be
			// Privilege objects.
			Privilege privilege = (Privilege) element;
			
			// returns a blank icon in order to give the table proper heading spacing;
			if(columnIndex == 0){
				return TRANSPARENT_ICON;		
			}

			if(property.equals("WITH GRANT OPTION")){

				// Example: a grantable privilege shows CHECKED_ICON when the cell modifier allows
				// editing and CHECKMARK_ICON when it does not. A non-grantable one shows
				// UNCHECKED_ICON or the transparent icon.
				if(cellModifier.canModify(element, property)){	
					return privilege.isGrantable() ? CHECKED_ICON : UNCHECKED_ICON;
				}
				else{
					return privilege.isGrantable() ? CHECKMARK_ICON : TRANSPARENT_ICON;
				}

			}
			// Columns other than the first and the grant-option column have no image.
			return null;
		}
        
        void setUtilities(AccessControlUtilities utils){
            this.utils = utils;
        }
}
