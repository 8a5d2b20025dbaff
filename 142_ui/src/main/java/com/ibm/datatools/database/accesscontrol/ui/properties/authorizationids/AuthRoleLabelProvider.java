/*
 * Supplies the text and icons for each cell of a table of RoleAuthorization rows. Each column
 * index is turned into a property string through the viewer's column properties, and that string,
 * not the position, picks what the cell shows. The role and grantor columns get names as text. The
 * grant or admin option column gets a checkbox when the cell modifier allows editing, or a
 * read-only checkmark otherwise.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class AuthRoleLabelProvider extends LabelProvider implements ITableLabelProvider{

	private static final String EMPTY_STRING = "";

	TableViewer columnTable = null;
	
	Color disabledColor = null;

	TableViewer pTable = null;
	
	AuthRoleTable roleTable = null;
	
	AuthRoleCellModifier cellModifier = null;
	
	AccessControlUtilities utils = null;

	/** The resource loader for this project.  The resource loader address all resource
	  * bundle (.properties) access for this plug-in.
	  *     
	  */
	public static final ResourceLoader resourceLoader 
		= ResourceLoader.getResourceLoader();
		
	public static final Image CHECKED_ICON = 
		resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");//$NON-NLS-1$
		
	public static final Image CHECKMARK_ICON = 
		resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkmark.gif");//$NON-NLS-1$

	public static final Image UNCHECKED_ICON = 
		resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");//$NON-NLS-1$

	public static final Image TRANSPARENT_ICON = 
		resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif");//$NON-NLS-1$
		
	/**
	 * Creates the table label provider
	 * @param table Table
	 */
	public AuthRoleLabelProvider(TableViewer table, AuthRoleTable roleTable, AuthRoleCellModifier cellModifier) {
		super();
		this.pTable = table;
		this.roleTable = roleTable;
		this.cellModifier = cellModifier; 
		// The widget background system colour is taken from the viewer's display, so the table
		// control must already exist when this is constructed.
		disabledColor = pTable.getControl().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
	}
	
	void setUtilities(AccessControlUtilities utils) {
		this.utils = utils;
	}
	
	/**
	 * Get the column text for the element
	 *
	 * @param element - the element
	 * @param columnIndex - the column
	 */
	public String getColumnText(Object element, int columnIndex) {
		String label = EMPTY_STRING;
		// An index past the column properties array throws here, before the try block, so that
		// failure is not turned into an empty label.
		String property = (String)pTable.getColumnProperties()[columnIndex];
		try {
			RoleAuthorization roleAuth = (RoleAuthorization)element;
			// The two property checks are independent. A column matching neither of them keeps the
			// empty label.
			if (property.equals(ResourceLoader.ROLE_COLUMN_TEXT)) {
				label = roleAuth.getRole().getName();
			}
			// A missing grantor gives an empty cell instead of a null label.
			if (property.equals(ResourceLoader.ROLE_GRANTOR_TEXT)) {
				if (roleAuth.getGrantor() == null) {
					label = EMPTY_STRING;
				} else {
					label = roleAuth.getGrantor().getName();
				}
			}
		} catch (Exception e) {
			// Any failure in the block gives an empty cell instead of an exception, for example an
			// element that is not a RoleAuthorization or a role with no name object.
			label = EMPTY_STRING;
		}
				
		return label;
	}

	
	/**
	 * Get the column image for the element
	 *
	 * @param element - the element
	 * @param columnIndex - the column
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		String property = (String)pTable.getColumnProperties()[columnIndex];
		// The first column gets the transparent icon whatever its property is.
		if (columnIndex == 0) {
			return TRANSPARENT_ICON;
		}
		if (property.equals(AuthRoleTable.GRANT_OPTION_TEXT) || property.equals(AuthRoleTable.ADMIN_OPTION_TEXT)) {
			RoleAuthorization roleAuth = (RoleAuthorization)element;
			// If the cell is editable it shows an interactive checkbox, checked or cleared.
			// Otherwise it shows a checkmark only when set and a blank icon when not. For example,
			// a grantable row that cannot be modified gets CHECKMARK_ICON.
			if (cellModifier.canModify(element, property)) {
				return roleAuth.isGrantable() ? CHECKED_ICON: UNCHECKED_ICON;
			} else { 
				return roleAuth.isGrantable() ? CHECKMARK_ICON : TRANSPARENT_ICON;
			}
		} else {
			// Columns other than the option columns show no image.
			return null;
		}
	}
}
