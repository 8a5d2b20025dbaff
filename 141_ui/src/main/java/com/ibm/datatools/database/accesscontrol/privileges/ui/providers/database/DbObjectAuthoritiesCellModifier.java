package com.ibm.datatools.database.accesscontrol.privileges.ui.providers.database;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database.PrivilegeOffOnGrantable;
import com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database.PrivilegesTable;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Item;

/**
 * The cells of the authorities table of a database object: a row is an authorization ID, a column
 * an action (the ID and type columns are not edited); a cell is the state of the ID's privilege of
 * that action on the object. A change grants, revokes or sets the grant option through the data
 * tools' command manager.
 */
public class DbObjectAuthoritiesCellModifier implements ICellModifier {

	private final PrivilegesTable table;
	private AccessControlUtilities utils;

	public DbObjectAuthoritiesCellModifier(PrivilegesTable table) {
		this.table = table;
	}

	public void setUtilities(AccessControlUtilities utils) {
		this.utils = utils;
	}

	public AccessControlUtilities getUtilites() {
		return utils;
	}

	/** The privileges of the object that the authorization ID received. */
	public Privilege[] getPrivilegesOnObject(AuthorizationIdentifier authorizationId, SQLObject object) {
		List<Privilege> privileges = new ArrayList<Privilege>();
		if (object != null) {
			for (Object p : object.getPrivileges()) {
				if (((Privilege) p).getGrantee() == authorizationId)
					privileges.add((Privilege) p);
			}
		}
		return privileges.toArray(new Privilege[privileges.size()]);
	}

	/** The ID's privilege of the action on the table's object, or null when it has none. */
	public Privilege getPrivilege(AuthorizationIdentifier authorizationId, String action) {
		for (Privilege privilege : getPrivilegesOnObject(authorizationId, (SQLObject) table.getObject())) {
			if (action.equals(privilege.getAction()))
				return privilege;
		}
		return null;
	}

	/** The object whose authorities the table shows. */
	public Object getObject() {
		return table.getObject();
	}

	public PrivilegeOffOnGrantable getState(AuthorizationIdentifier authorizationId, String action) {
		Privilege privilege = getPrivilege(authorizationId, action);
		if (privilege == null)
			return PrivilegeOffOnGrantable.OFF;
		return privilege.isGrantable() ? PrivilegeOffOnGrantable.GRANTABLE : PrivilegeOffOnGrantable.ON;
	}

	private static boolean isActionColumn(String property) {
		return !ResourceLoader.AUTH_ID_TEXT.equals(property) && !ResourceLoader.AUTH_TYPE_TEXT.equals(property);
	}

	public boolean canModify(Object element, String property) {
		if (!table.canModify() || !(element instanceof AuthorizationIdentifier) || !isActionColumn(property) || utils == null)
			return false;
		Privilege privilege = getPrivilege((AuthorizationIdentifier) element, property);
		return privilege != null ? utils.isEditable(privilege) : utils.isEditable(table.getObject().eClass(), property);
	}

	public Object getValue(Object element, String property) {
		if (!(element instanceof AuthorizationIdentifier) || !isActionColumn(property))
			return PrivilegeOffOnGrantable.OFF;
		return getState((AuthorizationIdentifier) element, property);
	}

	public void modify(Object element, String property, Object value) {
		Object data = element instanceof Item ? ((Item) element).getData() : element;
		if (!(data instanceof AuthorizationIdentifier) || !(value instanceof PrivilegeOffOnGrantable))
			return;
		AuthorizationIdentifier authorizationId = (AuthorizationIdentifier) data;
		if (change((SQLObject) table.getObject(), authorizationId, property, getPrivilege(authorizationId, property),
				(PrivilegeOffOnGrantable) value, utils))
			table.update(authorizationId, (String[]) null);
	}

	/**
	 * Brings the ID's privilege of the action on the object (null when it holds none) to the state
	 * through the data tools' command manager: revoked, granted, or its grant option set (the grant
	 * option only where the action has one); false when nothing changes.
	 */
	public static boolean change(SQLObject object, AuthorizationIdentifier authorizationId, String action, Privilege privilege,
			PrivilegeOffOnGrantable state, AccessControlUtilities utils) {
		if (state == PrivilegeOffOnGrantable.GRANTABLE && (utils == null || !utils.supportsGrantable(object.eClass(), action)))
			state = PrivilegeOffOnGrantable.OFF;
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.PRIV_CREATE_PRIVILEGES);
		if (state == PrivilegeOffOnGrantable.OFF) {
			if (privilege == null)
				return false;
			cmd.compose(PrivilegeUtilities.createRemovePrivilegeCommand(ResourceLoader.REMOVE_PRIVILEGES, privilege));
		} else if (privilege == null) {
			cmd.compose(PrivilegeUtilities.createGrantPrivilegeCommand(object, authorizationId, action, null,
					state == PrivilegeOffOnGrantable.GRANTABLE));
		} else if (privilege.isGrantable() != (state == PrivilegeOffOnGrantable.GRANTABLE)) {
			cmd.compose(PrivilegeUtilities.createSetGrantableCommand(Boolean.valueOf(state == PrivilegeOffOnGrantable.GRANTABLE), privilege));
		} else {
			return false;
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		return true;
	}
}
