/*
 * Implements the recover command attributes as an EMF object with one extra feature, the last
 * backup time, on top of the inherited attributes. The typed getter and setter hold the value. The
 * reflective eGet, eSet, eUnset and eIsSet send that feature's ID to them and pass every other ID
 * to the superclass. Whenever notification is required, the setter tells listeners with a SET
 * notification.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandPackage;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWRecoverCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWRecoverCommandAttributes 
{
	/**
	 * The default value of the '{@link #getLastBackupTime() <em>Last Backup Time</em>}' attribute.
	 */
	protected static final Date LAST_BACKUP_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastBackupTime() <em>Last Backup Time</em>}' attribute.
	 */
	protected Date lastBackupTime = LAST_BACKUP_TIME_EDEFAULT;

	/**
	 * The constructor is protected, and the recover command factory in this package creates
	 * instances through createLUWRecoverCommandAttributes.
	 */
	protected LUWRecoverCommandAttributesImpl() 
	{
		super();
	}

	@Override
	protected EClass eStaticClass() 
	{
		// Binds this object to the attributes class of the recover package, whose feature IDs the
		// switches below match.
		return LUWRecoverCommandPackage.Literals.LUW_RECOVER_COMMAND_ATTRIBUTES;
	}

	/**
	 * @return the Last Backup Time of these command attributes
	 */
	public Date getLastBackupTime() 
	{
		return lastBackupTime;
	}
	
	/**
	 * Setter for the Last Backup Time of these command attributes
	 * @param newLastBackupTime
	 */
	public void setLastBackupTime(Date newLastBackupTime) 
	{
		// The old value is kept so the notification carries both values. No equality check is
		// made, so setting the same time still notifies.
		Date oldLastBackupTime = lastBackupTime;
		lastBackupTime = newLastBackupTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWRecoverCommandPackage.LUW_RECOVER_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME, oldLastBackupTime, lastBackupTime));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID) 
		{
			case LUWRecoverCommandPackage.LUW_RECOVER_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME:
			{
				return getLastBackupTime();
			}
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) 
	{
		switch (featureID) 
		{
			case LUWRecoverCommandPackage.LUW_RECOVER_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME:
			{
				setLastBackupTime((Date)newValue);
				return;
			}
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) 
	{
		switch (featureID) 
		{
			case LUWRecoverCommandPackage.LUW_RECOVER_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME:
			{
				// Unsetting goes through the setter with the null default, so listeners still
				// receive a SET notification.
				setLastBackupTime(LAST_BACKUP_TIME_EDEFAULT);
				return;
			}
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) 
	{
		switch (featureID) 
		{
			case LUWRecoverCommandPackage.LUW_RECOVER_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME:
			{
				// Because the default is null, this returns true exactly when a non-null time is
				// held, so after eUnset it returns false.
				return LAST_BACKUP_TIME_EDEFAULT == null ? lastBackupTime != null : !LAST_BACKUP_TIME_EDEFAULT.equals(lastBackupTime);
			}
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() 
	{
		// A proxy prints only the superclass form. Otherwise the time is appended, for example "
		// (lastBackupTime: null)" when the time is unset.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lastBackupTime: ");
		result.append(lastBackupTime);
		
		result.append(')');
		return result.toString();
	}

}
