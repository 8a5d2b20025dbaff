/*
 * Lets the privilege table edit only the "WITH GRANT OPTION" column. getValue reads the
 * privilege's grantable flag as a Boolean. modify runs a set-grantable command through the
 * plugin's command manager and then refreshes the row. canModify first requires the table to be
 * editable and the privilege not to be system-granted, then defers to the AccessControlUtilities
 * supplied by setUtilities. Any exception in modify or canModify is printed. In modify that means
 * the row refresh is skipped, and in canModify it means the answer is false.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class AuthPrivilegeCellModifier implements ICellModifier {

	protected AuthPrivilegeTable pTable = null;
	protected AccessControlUtilities utils;

	public AuthPrivilegeCellModifier(AuthPrivilegeTable columnTable) {
		super();
		pTable = columnTable;
	}

	protected static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(Object, String)
	 */
	public Object getValue(Object element, String property) {
		// Every other property gives null.
		Object value = null;
		Privilege priv = (Privilege) element;

		if (property.equals("WITH GRANT OPTION")) { //$NON-NLS-1$
			value = (priv.isGrantable() ? Boolean.TRUE : Boolean.FALSE);
		}
		return value;
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(Object, String, Object)
	 */
	public void modify(Object element, String property, Object value) {
		try {
			String[] properties = new String[1];
			properties[0] = property;
			// Unlike getValue and canModify, modify is handed the TableItem, so the privilege is
			// taken from its data.
			TableItem item = (TableItem) element;
			Privilege priv = (Privilege) item.getData();
            boolean uiGrantable;

			if (property.equals("WITH GRANT OPTION")) { //$NON-NLS-1$
				 uiGrantable = ((Boolean) value).booleanValue();
                // A command is created only when the value actually changes, so re-selecting the
                // same state executes nothing.
                if (priv.isGrantable() != uiGrantable){
                    Boolean boolVal = new Boolean(uiGrantable);
                    IDataToolsCommand cmd = PrivilegeUtilities.createSetGrantableCommand(boolVal, priv);
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
			}
			// The row is refreshed for the edited property even when no command ran.
			pTable.update(priv, properties);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean canModify(Object element, String property) {

		// A read-only table or a null element gives false with no further checks.
		if (pTable.canModify() && element != null) {
			Privilege priv = (Privilege) element;

			// privileges granted by the system can't be edited
			if (AccessControlUtilities.isSystemGrantedPrivilege(priv)) {
				return false;
			}
			try {
				// Only the grant-option column can be edited, and only if the utilities object
				// allows it for this privilege.
				if(property.equals("WITH GRANT OPTION")) //$NON-NLS-1$
					return (utils.isGrantableEditable(priv));
				else
					return false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	void setUtilities(AccessControlUtilities utils) {
		this.utils = utils;
	}
}
