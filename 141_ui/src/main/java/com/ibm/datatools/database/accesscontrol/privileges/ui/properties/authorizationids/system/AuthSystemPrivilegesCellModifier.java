/*
 * Edits the state column of AuthSystemPrivilegesTable. Each row element is an action string, and
 * the table's map from action to privilege tells whether the ID holds that action and whether it
 * may grant it. canModify allows no edits until setUtilities has supplied the access control
 * utilities. modify hands the change to DbObjectAuthoritiesCellModifier.change and redraws the
 * table only when that call reports a change.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids.system;

import com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database.PrivilegeOffOnGrantable;
import com.ibm.datatools.database.accesscontrol.privileges.ui.providers.database.DbObjectAuthoritiesCellModifier;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

/**
 * The cells of the system privileges table of an authorization ID: a row is an authority of its
 * database (an action of the database's privileges), the state column whether the ID holds it. A
 * change grants or revokes the authority on the database as the authorities table does.
 */
public class AuthSystemPrivilegesCellModifier implements ICellModifier {

	public final AuthSystemPrivilegesTable m_table;
	private AccessControlUtilities utils;

	public AuthSystemPrivilegesCellModifier(AuthSystemPrivilegesTable table) {
		m_table = table;
	}

	public AuthSystemPrivilegesTable getTable() {
		return m_table;
	}

	public void setUtilities(AccessControlUtilities utils) {
		this.utils = utils;
	}

	public AccessControlUtilities getUtilites() {
		return utils;
	}

	/**
	 * An action the ID holds no privilege for gives null, which getValue shows as off.
	 */
	private Privilege getPrivilege(Object element) {
		return element instanceof String ? (Privilege) m_table.getPrivilegesHash().get(element) : null;
	}

	public boolean canModify(Object element, String property) {
		Database database = m_table.getDatabase();
		// The name column is never editable, and neither is any cell while the table has no
		// database or no utilities.
		if (!m_table.canModify() || !(element instanceof String) || ResourceLoader.SYSTEM_PRIVILEGE_COLUMN.equals(property)
				|| database == null || utils == null)
			return false;
		Privilege privilege = getPrivilege(element);
		// An action the ID already holds is checked through its privilege; one it does not hold is
		// checked by the database's class and the action name.
		return privilege != null ? utils.isEditable(privilege) : utils.isEditable(database.eClass(), (String) element);
	}

	public Object getValue(Object element, String property) {
		Privilege privilege = getPrivilege(element);
		if (privilege == null)
			return PrivilegeOffOnGrantable.OFF;
		return privilege.isGrantable() ? PrivilegeOffOnGrantable.GRANTABLE : PrivilegeOffOnGrantable.ON;
	}

	public void modify(Object element, String property, Object value) {
		// The viewer passes the table item here, and the item's data is the action string;
		// canModify and getValue get the element itself.
		Object data = element instanceof Item ? ((Item) element).getData() : element;
		Database database = m_table.getDatabase();
		if (!(data instanceof String) || !(value instanceof PrivilegeOffOnGrantable) || database == null)
			return;
		// Only a reported change triggers a refresh, which reads the privileges again so getValue
		// shows the new state.
		if (DbObjectAuthoritiesCellModifier.change(database, (AuthorizationIdentifier) m_table.getObject(), (String) data,
				getPrivilege(data), (PrivilegeOffOnGrantable) value, utils))
			m_table.refresh();
	}
}
