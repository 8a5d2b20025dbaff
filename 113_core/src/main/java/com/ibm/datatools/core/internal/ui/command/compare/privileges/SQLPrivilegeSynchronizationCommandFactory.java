/*
 * Decides whether an SQL privilege compare item needs synchronizing. It returns null when both
 * sides match on action, grantee name and grantable flag, and otherwise builds an
 * SQLPrivilegeCompareItemSynchronizationCommand. Items of any other type skip the comparison and
 * always get a command.
 */
package com.ibm.datatools.core.internal.ui.command.compare.privileges;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;
import com.ibm.datatools.internal.compare.SQLPrivilegeCompareItem;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Command factory for SQLPrivilegeCompareItem type of compare item  
 *
 */
public class SQLPrivilegeSynchronizationCommandFactory implements ISynchronizationCommandFactory
{

	public ICommand createSynchronizationCommand(CompareItem item, boolean leftToRight) 
	{
		if(item instanceof SQLPrivilegeCompareItem)
		{
			Privilege leftPrivilege = (Privilege)item.getLeft();
			Privilege rightPrivilege = (Privilege)item.getRight();
			
			if(comparePrivileges(leftPrivilege, rightPrivilege))
			{
				return null;
			}
		}
		return new SQLPrivilegeCompareItemSynchronizationCommand(item, leftToRight);
	}
	
	
	/**
	 * Compare if two privilege objects are equal by action,
	 * grantee name and grantable flag.
	 */
	private boolean comparePrivileges(Privilege leftPrivilege, Privilege rightPrivilege) 
	{
		// A missing privilege on either side counts as a difference, so a command is built.
		if(leftPrivilege == null  || rightPrivilege == null)
		{
			return false;
		}
		
		if(!leftPrivilege.getAction().equals(rightPrivilege.getAction()))
		{
			return false;
		}
		
		// Matching uses only the grantee's name and needs an exact match, so two different grantee
		// objects with equal names count as the same grantee here.
		if(!leftPrivilege.getGrantee().getName().equals(rightPrivilege.getGrantee().getName()))
		{
			return false;
		}

		if(leftPrivilege.isGrantable() != rightPrivilege.isGrantable())
		{
			return false;
		}
		
		return true;
	}
}
