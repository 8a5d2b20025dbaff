/*
 * Decides whether a received-privilege compare item needs synchronizing and, if it does, builds an
 * AuthIdPrivilegeCompareItemSynchronizationCommand for it. When both sides match on action,
 * schema-qualified object name and grantable flag, it returns null so no command is produced.
 * Items of any other type skip the check and always get a command.
 */
package com.ibm.datatools.core.internal.ui.command.compare.privileges;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;
import com.ibm.datatools.internal.compare.AuthIdReceivedPrivilegeCompareItem;
import com.ibm.datatools.internal.core.util.SQLObjectUtil;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Command factory for AuthIdReceivedPrivilegeCompareItem type of compare item  
 *
 */
public class AuthIdPrivilegeSynchronizationCommandFactory implements ISynchronizationCommandFactory
{

	public ICommand createSynchronizationCommand(CompareItem item, boolean leftToRight) 
	{
		if(item instanceof AuthIdReceivedPrivilegeCompareItem)
		{
			Privilege leftPrivilege = (Privilege)item.getLeft();
			Privilege rightPrivilege = (Privilege)item.getRight();
			
			// comparePrivileges returns false when either side is null, so an item that is missing
			// a privilege on one side still gets a command.
			if(comparePrivileges(leftPrivilege, rightPrivilege))
			{
				return null;
			}
		}
		return new AuthIdPrivilegeCompareItemSynchronizationCommand(item, leftToRight);
	}
	
	
	/**
	 * Compare if two privilege objects are equal by action,
	 * qualified object name and grantable flag.
	 */
	private boolean comparePrivileges(Privilege leftPrivilege, Privilege rightPrivilege) 
	{
		if(leftPrivilege == null  || rightPrivilege == null)
		{
			return false;
		}
		
		if(!leftPrivilege.getAction().equals(rightPrivilege.getAction()))
		{
			return false;
		}
		
		if(!compareQualifiedIdentifiers(leftPrivilege,rightPrivilege))
		{
			return false;
		}
		// For example, two privileges with the same action on the same object, where the left is
		// grantable and the right is not, reach this check and return false, so a command is
		// created.
		if(leftPrivilege.isGrantable() != rightPrivilege.isGrantable())
		{
			return false;
		}
		
		return true;
	}
	

	/**
	 * Compare two object names qualifiers to be equal
	 */
	private boolean compareQualifiedIdentifiers(Privilege leftPrivilege, Privilege rightPrivilege)
	{
		// The names are compared with String.equals, so a match must be exact and case-sensitive.
		String leftQualifiedName = SQLObjectUtil.getSchemaQualifiedName(leftPrivilege.getObject());
		String rightQualifiedName = SQLObjectUtil.getSchemaQualifiedName(rightPrivilege.getObject());
		
		if(leftQualifiedName.equals(rightQualifiedName))
		{
			return true;
		}
		else
		{
			return  false;
		}
	}	
}
