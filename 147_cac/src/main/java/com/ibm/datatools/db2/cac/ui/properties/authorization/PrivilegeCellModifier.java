/*
 * Connects a PrivilegeTable's cell editors to Privilege model objects. getValue turns a privilege
 * field into what an editor expects: an index into a combo's items for Grantee, Type and
 * Privilege, a Boolean for Grantable, and a name string for Grantor. modify does the reverse. It
 * wraps each change in a set command from CommandFactory and runs it through DataToolsPlugin's
 * command manager, then asks the table to refresh the changed column. Changing the Type also sets
 * the privilege's action to the first entry of the privilege combo after the table resets it.
 */
package com.ibm.datatools.db2.cac.ui.properties.authorization;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public class PrivilegeCellModifier implements ICellModifier {

	/**
	 * Source of the combo items that indexes refer to, and target of the refresh and reset calls.
	 */
	protected PrivilegeTable columnTable = null;

	public PrivilegeCellModifier(PrivilegeTable columnTable) {
		super();
		this.columnTable = columnTable;
	}

	protected static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		Privilege col = (Privilege) element;
		
		// A privilege with no grantor shows as an empty string rather than null.
		if (property.equals(Messages.GRANTOR)) {
			AuthorizationIdentifier temp = col.getGrantor();
			if (temp != null)
				value = temp.getName();
			else
				value = "";
		} else if (property.equals(Messages.GRANTEE)) {
			// The grantee is turned into the index of the first combo item with the same name. If
			// no item matches, the name is passed to addGranteeValue and index 0 is returned.
			String grantee = col.getGrantee().getName();
			value = null;
			String[] choices = columnTable.getGranteeCombo().getItems();
			for (int i = 0; i < choices.length; i++) {
				if (grantee.equals(choices[i])) {
					value = new Integer(i);
					break;
				}
			}
			if (value == null) {
				columnTable.addGranteeValue(grantee);
				value = new Integer(0);
			}
		} else if (property.equals(Messages.TYPE)) {
			// Starts at 0, so a type name missing from the combo selects the first item; for items
			// [X, Y] and name Z the result is 0.
			value = new Integer(0);
			String type = col.getName();
			String[] choices = columnTable.getTypeCombo().getItems();
			
			for (int i = 0; i < choices.length; i++) {
				if (type.equals(choices[i])) {
					value = new Integer(i);
					break;
				}
			}

		} else if (property.equals(Messages.PRIVILEGE)) {
			// As for Type, an action missing from the combo yields index 0.
			value = new Integer(0);
			String action = col.getAction();
			String[] choices = columnTable.getPrivilegeCombo().getItems();
			
			for (int i = 0; i < choices.length; i++) {
				if (action.equals(choices[i])) {
					value = new Integer(i);
					break;
				}
			}
		} else if (property.equals(Messages.GRANTABLE)) {
			// Boxed because the checkbox editor works with Boolean values.
			value = new Boolean(col.isGrantable());
		} else if (property.equals(Messages.REVOKE)) {
		}

		// Only Revoke or an unknown property leaves value null, and the editor then receives an
		// empty string.
		if (value == null)
			return "";
		return value;
	}

	/**
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		try {
			// The viewer passes the table item, not the model element, so the privilege is read
			// from the item's data.
			TableItem item = (TableItem) element;
			Privilege col = (Privilege) item.getData();
			EStructuralFeature feature;
			ICommand cmd;
			if (property.equals(Messages.GRANTEE)) {												
				String granteeVal;
				// A negative index means text was typed rather than picked, so the combo text is
				// used. The database's authorization ID of that name becomes the grantee.
				if (((Integer) value).intValue() < 0) {
					granteeVal = columnTable.getGranteeCombo().getText();
				}
				else {
					granteeVal = columnTable.getGranteeCombo().getItems()[((Integer) value).intValue()];
				}
				// Searches the authorization IDs of the current grantee's database and sets the
				// first one whose name matches. If none matches, no command runs but the column is
				// still refreshed.
				for (Iterator it = col.getGrantee().getDatabase().getAuthorizationIds().iterator(); it.hasNext();) {
					AuthorizationIdentifier grantee = (AuthorizationIdentifier) it.next();
					if (granteeVal.equals(grantee.getName())) {
						cmd = CommandFactory.INSTANCE.createSetCommand(
								Messages.PrivilegeCellModifier_1,
								col, SQLAccessControlPackage.eINSTANCE.getPrivilege_Grantee(), grantee);
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
						break;
					}
				}
				columnTable.update(col, new String[] { property });
			} else if (property.equals(Messages.TYPE)) {
				String typeVal = "";
				// A negative index, meaning nothing was picked, stores an empty type name.
				if (((Integer) value).intValue() >= 0) {
					typeVal = columnTable.getTypeCombo().getItems()[((Integer) value).intValue()];
				}
				// The name feature is looked up by string on the privilege's own EClass.
				feature = col.eClass().getEStructuralFeature("name");
				cmd = CommandFactory.INSTANCE.createSetCommand(
						Messages.PrivilegeCellModifier_1,
						col, feature, typeVal);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				columnTable.update(col, new String[] { property });
				// Must run before reading item 0 so the new action comes from the list for the new
				// type. An empty list throws there, and the type change already executed stays in
				// place.
				columnTable.resetPrivileges();
				String privilegeVal = columnTable.getPrivilegeCombo().getItems()[0];
				feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_Action();
				cmd = CommandFactory.INSTANCE.createSetCommand(
						Messages.PrivilegeCellModifier_2,
						col, feature, privilegeVal);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);						
				columnTable.update(col, new String[] { Messages.PRIVILEGE });
			} else if (property.equals(Messages.PRIVILEGE)) {
				String privilegeVal = "";
				if (((Integer) value).intValue() >= 0) {
					privilegeVal = columnTable.getPrivilegeCombo().getItems()[((Integer) value).intValue()];
				}
				feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_Action();
				cmd = CommandFactory.INSTANCE.createSetCommand(
						Messages.PrivilegeCellModifier_3,
						col, feature, privilegeVal);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
				columnTable.update(col, new String[] { property });
			} else if (property.equals(Messages.GRANTABLE)) {
				feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_Grantable();
				cmd = CommandFactory.INSTANCE.createSetCommand(
						Messages.PrivilegeCellModifier_4,
						col, feature, (Boolean) value);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				columnTable.update(col, new String[] { property });
			} else if (property.equals(Messages.REVOKE)) {
				// Revoke changes nothing in the model; only the column is redrawn.
				columnTable.update(col, new String[] { property });
			}
		} catch (Exception ex) {
			// Any failure, such as a bad cast or an index outside the combo items, is logged and
			// the edit is dropped. Commands that already ran are not undone.
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
	}

	/**
	 * 
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// Returns false whenever the table disallows editing. Otherwise every column except
		// Grantor is editable, and a non-Privilege element fails the cast and yields false.
		boolean canModify = false;

		if (!columnTable.canModify())
			return false;
		
		try {
			Privilege privilege = (Privilege) element;			
			if (property.equals(Messages.GRANTOR))
				canModify = false;
			else
				canModify = true;
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return canModify;
	}

}
