package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * The virtual property "Privileges" of an SQL object: the privileges granted on it, each shown as
 * an {@link SQLPrivilegeCompareItem}.
 */
public class SQLPrivilegesItemDescriptor extends VirtualPropertyItemDescriptor {

	public SQLPrivilegesItemDescriptor() {
		super(Messages.PRIVILEGES, SQLSchemaPackage.eINSTANCE.getSQLObject(),
				new EReference[] { SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges() });
	}

	public CompareItem createDescendantItem(EObject left, EObject right, EObject ancestor) {
		return new SQLPrivilegeCompareItem(DESCENDANT, left, right, ancestor);
	}
}
