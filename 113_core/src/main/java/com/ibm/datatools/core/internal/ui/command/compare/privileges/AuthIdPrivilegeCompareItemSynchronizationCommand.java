/*
 * Synchronizes a privilege that an authorization identifier has received by copying only the
 * grantable flag from the source privilege onto the target privilege. getStructuralFeature names
 * the reference that holds the privileges to work on, and createSynchronizationCommandForDiff
 * builds the command for one source and target pair.
 */
package com.ibm.datatools.core.internal.ui.command.compare.privileges;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.command.compare.VirtualPropertiesDescendantCompareItemSynchronizationCommand;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This command is responsible for synchronize differences between AuthIdReceivedPrivilegeCompareItem items.
 * Only the grantable flag of a differing privilege is synchronized.
 * 
 */
public class AuthIdPrivilegeCompareItemSynchronizationCommand extends VirtualPropertiesDescendantCompareItemSynchronizationCommand implements ICommand
{
	public AuthIdPrivilegeCompareItemSynchronizationCommand(CompareItem compareItem, boolean leftToRight)
	{
		super(compareItem, leftToRight);
	}

	/**
	 * Points at the received-privilege reference of an authorization identifier, so the
	 * descendants handled here are the privileges that identifier has been granted.
	 */
	protected EReference getStructuralFeature() 
	{
		EReference reference = SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_ReceivedPrivilege();
		return reference;
	}
	
	protected ICommand createSynchronizationCommandForDiff(EObject srcObject, EObject tgtObject)
	{
		// Both objects are cast to Privilege, so any other type raises ClassCastException. The
		// SetCommand gets the source flag followed by the target's current flag, for example true
		// then false when only the source is grantable.
		ICommand cmd = new SetCommand(getLabel(), tgtObject, SQLAccessControlPackage.eINSTANCE.getPrivilege_Grantable() , 
											Boolean.valueOf(((Privilege)srcObject).isGrantable()), Boolean.valueOf(((Privilege)tgtObject).isGrantable())); 
															
		return cmd;
	}

	
}
