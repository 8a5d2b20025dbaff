/*
 * Synchronizes the privileges held by an SQL object by copying only the grantable flag from the
 * source privilege onto the target. getStructuralFeature names the SQL object's privileges
 * reference as the set to work on, and createSynchronizationCommandForDiff builds the command for
 * one source and target pair.
 */
package com.ibm.datatools.core.internal.ui.command.compare.privileges;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.command.compare.VirtualPropertiesDescendantCompareItemSynchronizationCommand;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This command is responsible for synchronize differences between SQLPrivilegeCompareItem items.
 * Only the grantable flag of a differing privilege is synchronized.
 * 
 */
public class SQLPrivilegeCompareItemSynchronizationCommand extends VirtualPropertiesDescendantCompareItemSynchronizationCommand implements ICommand
{
	public SQLPrivilegeCompareItemSynchronizationCommand(CompareItem compareItem, boolean leftToRight)
	{
		super(compareItem, leftToRight);
	}

	protected EReference getStructuralFeature() 
	{
		// Uses the privileges reference of an SQL object rather than the received privileges of an
		// authorization identifier.
		EReference reference = SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges();
		return reference;
	}
	
	protected ICommand createSynchronizationCommandForDiff(EObject srcObject, EObject tgtObject)
	{
		// Both objects are cast to Privilege, so any other type raises ClassCastException. The
		// SetCommand gets the source flag followed by the target's current flag, for example false
		// then true when only the target is grantable.
		ICommand cmd = new SetCommand(getLabel(), tgtObject, SQLAccessControlPackage.eINSTANCE.getPrivilege_Grantable() , 
															Boolean.valueOf(((Privilege)srcObject).isGrantable()), Boolean.valueOf(((Privilege)tgtObject).isGrantable())); 
		return cmd;
	}
}
