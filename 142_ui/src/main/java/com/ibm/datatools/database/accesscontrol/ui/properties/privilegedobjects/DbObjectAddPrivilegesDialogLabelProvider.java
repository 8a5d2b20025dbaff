/*
 * Label provider for the add-privileges dialog table. The privilege column shows the wrapper's
 * action text, while the grant and grant-option columns are drawn as images. The image depends on
 * the shared cell modifier: editable cells show a checked or cleared checkbox, and read-only cells
 * show a checkmark or nothing.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;

/**
 * Database Explorer Db Object Add Privileges Expert dialog label provider
 *
 */
public class DbObjectAddPrivilegesDialogLabelProvider extends LabelProvider
												implements ITableLabelProvider{

		/**
		 * Viewer whose column properties map a column index to the property name tested below.
		 */
		TableViewer pTable = null;
		DbObjectPrivilegesTable dPTable;
		DbObjectAddPrivilegesDialogCellModifier cellModifier;

		/** Common resource loader */
		public static final ResourceLoader resourceLoader =
			ResourceLoader.getResourceLoader();

		// Create res images

		public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");

		/**
		 * Like the other icons, this one is loaded once when the class initializes and is shared
		 * by every instance.
		 */
		public static final Image CHECKMARK_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkmark.gif");

		public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");

		public static final Image TRANSPARENT_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif");

		public DbObjectAddPrivilegesDialogLabelProvider(TableViewer table, DbObjectPrivilegesTable dPTable, DbObjectAddPrivilegesDialogCellModifier cellModifier){
			pTable = table;
			this.dPTable = dPTable;
			this.cellModifier = cellModifier;
		}
	
		public String getColumnText(Object element, int columnIndex) {
			
			// Every column except the privilege column gets an empty string.
			String label = "";

			String property = (String)pTable.getColumnProperties()[columnIndex];

			 DbObjectDialogPrivilegeWrapper row =  (DbObjectDialogPrivilegeWrapper)element;
			 
			 if(property.equals(ResourceLoader.PRIV_PRIVILEGE_TEXT)){
				 label = row.getAction();
			 }
			 return label;
		}
	
		public Image getColumnImage(Object element, int columnIndex) {

			String property = (String)pTable.getColumnProperties()[columnIndex];

			DbObjectDialogPrivilegeWrapper row =  (DbObjectDialogPrivilegeWrapper)element;
			
			// returns a blank icon in order to give the table proper heading spacing;
			if(columnIndex == 0){
				return TRANSPARENT_ICON;		
			}

			if(property.equals(ResourceLoader.PRIV_GRANT_TEXT)){

				// Example: a granted row whose cell is editable shows CHECKED_ICON. The same row
				// read-only shows CHECKMARK_ICON, and an ungranted read-only row shows the
				// transparent icon.
				if(cellModifier.canModify(element, property)){
					return row.isGranted() ? CHECKED_ICON : UNCHECKED_ICON;
				}
				else{
					return row.isGranted() ? CHECKMARK_ICON : TRANSPARENT_ICON;
				}
			}

			if(property.equals("WITH GRANT OPTION")){

				if(cellModifier.canModify(element, property)){	
					return row.isGrantable() ? CHECKED_ICON : UNCHECKED_ICON;
				}
				else{
					return row.isGrantable() ? CHECKMARK_ICON : TRANSPARENT_ICON;
				}

			}
			// Columns from index 1 on that are neither the grant nor the grant-option column have
			// no image.
			return null;
		}
}
