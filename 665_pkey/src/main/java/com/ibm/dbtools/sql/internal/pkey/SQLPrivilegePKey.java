/*
 * Keys a privilege by grantee and action beneath its target's key, so the several privileges of
 * one target stay apart. find scans the target's privileges for the first whose grantee name and
 * action match. denotesObject also checks the privilege's target against the parent key, and
 * equalsIgnoreTarget compares only grantee and action.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * Key of a privilege: the action granted to a grantee on the object of its parent key (the
 * privilege's target).
 */
public class SQLPrivilegePKey extends NamedSQLPkey {

	private final String grantee;
	private final String action;

	private SQLPrivilegePKey(PKey targetPKey, String grantee, String action) {
		// The name joins both parts with a colon, e.g. grantee PUBLIC and action SELECT give
		// "PUBLIC:SELECT".
		super(targetPKey, grantee + ":" + action, SQLAccessControlPackage.eINSTANCE.getPrivilege()); //$NON-NLS-1$
		this.grantee = grantee;
		this.action = action;
	}

	public static SQLPrivilegePKey factory(PKey targetPKey, Privilege privilege) {
		// Null when the privilege or its grantee is missing, since the grantee's name is part of
		// the key.
		return privilege != null && privilege.getGrantee() != null
				? new SQLPrivilegePKey(targetPKey, privilege.getGrantee().getName(), privilege.getAction()) : null;
	}

	/** @return whether both keys grant the same action to the same grantee, whatever the target */
	public boolean equalsIgnoreTarget(SQLPrivilegePKey other) {
		return other != null && equalNames(grantee, other.grantee) && equalNames(action, other.action);
	}

	@Override
	public EObject find(Database database) {
		EObject target = getParentPKey() != null ? getParentPKey().find(database) : null;
		if (target instanceof SQLObject) {
			for (Object o : ((SQLObject) target).getPrivileges()) {
				// The first match is returned, so of two privileges with the same grantee and
				// action, the earlier in the list wins.
				if (denotes((Privilege) o)) {
					return (EObject) o;
				}
			}
		}
		return null;
	}

	@Override
	public boolean denotesObject(SQLObject object) {
		return object instanceof Privilege && denotes((Privilege) object)
				&& (getParentPKey() == null || getParentPKey().denotesObject(((Privilege) object).getObject()));
	}

	private boolean denotes(Privilege privilege) {
		return privilege.getGrantee() != null && equalNames(grantee, privilege.getGrantee().getName())
				&& equalNames(action, privilege.getAction());
	}

	@Override
	protected String getObjectType() {
		return "PR"; //$NON-NLS-1$
	}
}
