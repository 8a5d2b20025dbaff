package com.ibm.datatools.database.accesscontrol.privileges.ui.providers.database;

import com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database.PrivilegeOffOnGrantable;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ImagePath;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * A column of an authorities table: the authorization ID's name or type, or (any other column, an
 * action) the state of its privilege of that action: a single box where the privilege can't be
 * held with the grant option, a double box (none, one or both checked) where it can. The tool tip
 * names the action, the state and the grantor.
 */
public class AuthorityPrivilegeCellLabelProvider extends PrivilegeCellLabelProvider {

	public static final String NEWLINE = "\n"; //$NON-NLS-1$

	public static final Image DOUBLE_CHECKED_ICON = ResourceLoader.getResourceLoader().queryImage(ImagePath.DOUBLE_CHECKED_ICON);
	public static final Image DOUBLE_UNCHECKED_ICON = ResourceLoader.getResourceLoader().queryImage(ImagePath.DOUBLE_UNCHECKED_ICON);
	public static final Image DOUBLE_SINGLECHECKED_ICON = ResourceLoader.getResourceLoader().queryImage(ImagePath.DOUBLE_SINGLECHECKED_ICON);

	/** The column: an action, or the ID or type column. */
	protected String privilegeName;
	protected ICellModifier cellModifier;
	/** The grantor of the privilege last read by getState. */
	protected AuthorizationIdentifier grantor;
	/** The privilege last read by getState. */
	protected Privilege privilege;

	public AuthorityPrivilegeCellLabelProvider(String privilegeName, ICellModifier cellModifier) {
		this.privilegeName = privilegeName;
		setCellModifier(cellModifier);
	}

	public void setCellModifier(ICellModifier cellModifier) {
		this.cellModifier = cellModifier;
	}

	protected boolean isActionColumn() {
		return !ResourceLoader.AUTH_ID_TEXT.equals(privilegeName) && !ResourceLoader.AUTH_TYPE_TEXT.equals(privilegeName);
	}

	public String getTextFromCell(ViewerCell cell) {
		return getText(cell.getElement());
	}

	public String getText(Object element) {
		if (!(element instanceof AuthorizationIdentifier))
			return BLANK;
		AuthorizationIdentifier authorizationId = (AuthorizationIdentifier) element;
		if (ResourceLoader.AUTH_ID_TEXT.equals(privilegeName))
			return authorizationId.getName();
		if (ResourceLoader.AUTH_TYPE_TEXT.equals(privilegeName)) {
			if (authorizationId instanceof Role)
				return ResourceLoader.AUTH_ID_TYPE_ROLE_TEXT;
			return authorizationId instanceof Group ? ResourceLoader.AUTH_ID_TYPE_GROUP_TEXT : ResourceLoader.AUTH_ID_TYPE_USER_TEXT;
		}
		return BLANK;
	}

	public Image getImageFromCell(ViewerCell cell) {
		return getImage(cell.getElement());
	}

	public Image getImage(Object element) {
		if (!isActionColumn() || element == null)
			return null;
		PrivilegeOffOnGrantable state = getState(element);
		if (!isGrantableSupported()) {
			return state == PrivilegeOffOnGrantable.OFF ? UNCHECKED_ICON : CHECKED_ICON;
		}
		if (state == PrivilegeOffOnGrantable.GRANTABLE)
			return DOUBLE_CHECKED_ICON;
		return state == PrivilegeOffOnGrantable.ON ? DOUBLE_SINGLECHECKED_ICON : DOUBLE_UNCHECKED_ICON;
	}

	public String getToolTipText(Object element) {
		if (!isActionColumn())
			return getText(element);
		PrivilegeOffOnGrantable state = getState(element);
		String text = privilegeName + COLON_SPACE + (state == PrivilegeOffOnGrantable.GRANTABLE ? ResourceLoader.PRIV_GRANTABLE_TEXT
				: state == PrivilegeOffOnGrantable.ON ? ResourceLoader.TRUE : ResourceLoader.FALSE);
		if (grantor != null && grantor.getName() != null)
			text = text + NEWLINE + ResourceLoader.PRIV_GRANTOR_TEXT + COLON_SPACE + grantor.getName();
		return text;
	}

	/** The state of the row's privilege of this column's action; it also records the privilege and its grantor. */
	protected PrivilegeOffOnGrantable getState(Object element) {
		privilege = null;
		grantor = null;
		if (cellModifier instanceof DbObjectAuthoritiesCellModifier && element instanceof AuthorizationIdentifier) {
			privilege = ((DbObjectAuthoritiesCellModifier) cellModifier).getPrivilege((AuthorizationIdentifier) element, privilegeName);
		}
		if (privilege == null)
			return PrivilegeOffOnGrantable.OFF;
		grantor = privilege.getGrantor();
		return privilege.isGrantable() ? PrivilegeOffOnGrantable.GRANTABLE : PrivilegeOffOnGrantable.ON;
	}

	/** Whether the column's action can be held with the grant option on the table's object. */
	protected boolean isGrantableSupported() {
		AccessControlUtilities utilities = utils;
		if (utilities == null && cellModifier instanceof DbObjectAuthoritiesCellModifier)
			utilities = ((DbObjectAuthoritiesCellModifier) cellModifier).getUtilites();
		if (utilities == null)
			return false;
		if (privilege != null)
			return utilities.supportsGrantable(privilege);
		if (cellModifier instanceof DbObjectAuthoritiesCellModifier) {
			Object object = ((DbObjectAuthoritiesCellModifier) cellModifier).getObject();
			return object instanceof SQLObject && utilities.supportsGrantable(((SQLObject) object).eClass(), privilegeName);
		}
		return false;
	}
}
