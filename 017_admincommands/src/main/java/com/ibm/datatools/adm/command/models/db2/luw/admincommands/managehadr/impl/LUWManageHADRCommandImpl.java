/*
 * Models the command that manages a HADR pair, holding one primary and one standby database object
 * as owned children on top of the generic command's features. Each setter follows the EMF
 * containment protocol: detach the old child, attach the new one, update the field through
 * basicSet, then dispatch the gathered notifications in one batch. The reflective eGet, eSet,
 * eUnset and eIsSet methods route feature IDs 4 and 5 to these two references and pass every other
 * ID to LUWGenericCommandImpl.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LUWManageHADRCommandImpl extends LUWGenericCommandImpl implements LUWManageHADRCommand {
	
	/**
	 * Owned child for feature ID 4; change it through setPrimaryDatabase or
	 * basicSetPrimaryDatabase so the child's container link and the notifications stay consistent.
	 */
	protected LUWManageHADRPrimaryDatabase primaryDatabase;

	protected LUWManageHADRStandbyDatabase standbyDatabase;

	protected LUWManageHADRCommandImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LUWManageHADRCommandPackage.Literals.LUW_MANAGE_HADR_COMMAND;
	}

	public LUWManageHADRPrimaryDatabase getPrimaryDatabase() {
		return primaryDatabase;
	}

	/**
	 * Assigns the field without touching the child's container link. When listeners exist, it
	 * appends a SET notification to msgs, or starts the chain with it if msgs is null. The caller
	 * must dispatch the returned chain. eInverseRemove calls this with null when the child is
	 * taken away from this command.
	 */
	public NotificationChain basicSetPrimaryDatabase(LUWManageHADRPrimaryDatabase newPrimaryDatabase, NotificationChain msgs) {
		LUWManageHADRPrimaryDatabase oldPrimaryDatabase = primaryDatabase;
		primaryDatabase = newPrimaryDatabase;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldPrimaryDatabase, newPrimaryDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For a different value, the old child drops this command as its container and the new child
	 * takes it, with EMF first removing it from any earlier container. Then the field changes and
	 * all queued notifications fire together. Setting the same object again changes nothing but
	 * still sends a SET notification whose old and new values are equal.
	 */
	public void setPrimaryDatabase(LUWManageHADRPrimaryDatabase newPrimaryDatabase) {
		if (newPrimaryDatabase != primaryDatabase) {
			NotificationChain msgs = null;
			if (primaryDatabase != null)
				msgs = ((InternalEObject)primaryDatabase).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newPrimaryDatabase != null)
				msgs = ((InternalEObject)newPrimaryDatabase).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetPrimaryDatabase(newPrimaryDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newPrimaryDatabase, newPrimaryDatabase));
	}

	public LUWManageHADRStandbyDatabase getStandbyDatabase() {
		return standbyDatabase;
	}

	public NotificationChain basicSetStandbyDatabase(LUWManageHADRStandbyDatabase newStandbyDatabase, NotificationChain msgs) {
		LUWManageHADRStandbyDatabase oldStandbyDatabase = standbyDatabase;
		standbyDatabase = newStandbyDatabase;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldStandbyDatabase, newStandbyDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same protocol as setPrimaryDatabase, using feature ID 5.
	 */
	public void setStandbyDatabase(LUWManageHADRStandbyDatabase newStandbyDatabase) {
		if (newStandbyDatabase != standbyDatabase) {
			NotificationChain msgs = null;
			if (standbyDatabase != null)
				msgs = ((InternalEObject)standbyDatabase).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newStandbyDatabase != null)
				msgs = ((InternalEObject)newStandbyDatabase).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetStandbyDatabase(newStandbyDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newStandbyDatabase, newStandbyDatabase));
	}

	/**
	 * Called back when a child leaves this command, for example when it is added to another
	 * container; only the field is cleared here, because the child has already updated its own
	 * side.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetPrimaryDatabase(null, msgs);
			case 5:
				return basicSetStandbyDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getPrimaryDatabase();
			case 5:
				return getStandbyDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setPrimaryDatabase((LUWManageHADRPrimaryDatabase)newValue);
				return;
			case 5:
				setStandbyDatabase((LUWManageHADRStandbyDatabase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting goes through the setters with null, so the removed child is detached and a
	 * notification is sent, not just the field cleared.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setPrimaryDatabase((LUWManageHADRPrimaryDatabase)null);
				return;
			case 5:
				setStandbyDatabase((LUWManageHADRStandbyDatabase)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A reference counts as set exactly when it is non-null, matching eUnset's null default.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return primaryDatabase != null;
			case 5:
				return standbyDatabase != null;
		}
		return super.eIsSet(featureID);
	}

} // LUWManageHADRCommandImpl
