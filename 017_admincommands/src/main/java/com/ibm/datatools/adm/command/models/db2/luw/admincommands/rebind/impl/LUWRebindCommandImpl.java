/*
 * Stores the resolve type and reopt type options of a REBIND command and exposes them both through
 * typed accessors and through EMF's reflective calls. eGet, eSet, eUnset and eIsSet route feature
 * IDs 4 and 5 to these fields. Any other ID goes to LUWGenericCommandImpl, which handles the
 * inherited features such as annotations and partitions. Both fields begin at NOT_SPECIFIED, and
 * the setters map null back to that value, so the getters never return null. Each setter notifies
 * listeners after the field has changed.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWReoptType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWResolveType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Implementation for LUW <b>REBIND</b> command object.
 */
public abstract class LUWRebindCommandImpl extends LUWGenericCommandImpl implements LUWRebindCommand {

	
	/**
	 * Resolve type default value.
 	 */
	protected static final LUWResolveType RESOLVE_TYPE_EDEFAULT = LUWResolveType.NOT_SPECIFIED;
	
	/**
	 * Resolve type.
 	 */
	protected LUWResolveType resolveType = RESOLVE_TYPE_EDEFAULT;
	
	/**
	 * Reopt type default value.
 	 */
	protected static final LUWReoptType REOPT_TYPE_EDEFAULT = LUWReoptType.NOT_SPECIFIED;
	
	/**
	 * Reopt type.
 	 */
	protected LUWReoptType reoptType = REOPT_TYPE_EDEFAULT;

	
	/**
	 * Constructs new object with initially set values.
	 */
	protected LUWRebindCommandImpl() {
		super();
	}

	
	/**
	 * Gets static metaclass for LUW <b>REBIND</b> command object.
	 * 
	 * @return static metaclass for LUW <b>REBIND</b> command object
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWRebindCommandPackage.Literals.LUW_REBIND_COMMAND;
	}

	
	/**
	 * Gets resolve type.
	 * 
	 * @return resolve type
	 */
	public LUWResolveType getResolveType() {
		return resolveType;
	}

	/**
	 * Sets resolve type.
	 * 
	 * @param newResolveType resolve type, <code>null</code> resets it to default
	 */
	public void setResolveType(LUWResolveType newResolveType) {
		LUWResolveType oldResolveType = resolveType;
		// Passing null stores NOT_SPECIFIED rather than null, so eIsSet and toString always see a
		// real enum value.
		resolveType = newResolveType == null ? RESOLVE_TYPE_EDEFAULT : newResolveType;
		// A notification goes out even when the new value equals the old one; listeners receive
		// both values and can compare them.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWRebindCommandPackage.LUW_REBIND_COMMAND__RESOLVE_TYPE, oldResolveType, resolveType));
	}

	/**
	 * Gets reopt type.
	 * 
	 * @return reopt type
	 */
	public LUWReoptType getReoptType() {
		return reoptType;
	}

	/**
	 * Sets reoptType.
	 * 
	 * @param newReoptType reopt type, <code>null</code> resets it to default
	 */
	public void setReoptType(LUWReoptType newReoptType) {
		LUWReoptType oldReoptType = reoptType;
		// The same rule applies as for resolve type: null becomes NOT_SPECIFIED before the
		// notification is built.
		reoptType = newReoptType == null ? REOPT_TYPE_EDEFAULT : newReoptType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWRebindCommandPackage.LUW_REBIND_COMMAND__REOPT_TYPE, oldReoptType, reoptType));
	}


	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eGet(int, boolean, boolean)
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWRebindCommandPackage.LUW_REBIND_COMMAND__RESOLVE_TYPE:
				return getResolveType();
			case LUWRebindCommandPackage.LUW_REBIND_COMMAND__REOPT_TYPE:
				return getReoptType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eSet(int, java.lang.Object)
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWRebindCommandPackage.LUW_REBIND_COMMAND__RESOLVE_TYPE:
				// The casts throw ClassCastException if a value of the wrong enum type is passed
				// reflectively; null passes the cast and the setter then resets the field to its
				// default.
				setResolveType((LUWResolveType)newValue);
				return;
			case LUWRebindCommandPackage.LUW_REBIND_COMMAND__REOPT_TYPE:
				setReoptType((LUWReoptType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eUnset(int)
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWRebindCommandPackage.LUW_REBIND_COMMAND__RESOLVE_TYPE:
				// Unsetting goes through the setter, so listeners get a SET notification carrying
				// the default value, just as with a normal assignment.
				setResolveType(RESOLVE_TYPE_EDEFAULT);
				return;
			case LUWRebindCommandPackage.LUW_REBIND_COMMAND__REOPT_TYPE:
				setReoptType(REOPT_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#eIsSet(int)
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWRebindCommandPackage.LUW_REBIND_COMMAND__RESOLVE_TYPE:
				// The check compares identity with the default, so explicitly setting
				// NOT_SPECIFIED also counts as unset; a saved model then omits the value.
				return resolveType != RESOLVE_TYPE_EDEFAULT;
			case LUWRebindCommandPackage.LUW_REBIND_COMMAND__REOPT_TYPE:
				return reoptType != REOPT_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	
	/**
	 * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#toString()
	 */
	@Override
	public String toString() {
		// A proxy returns only the superclass text, because its own fields have not been loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (resolveType: ");
		// Enum values print through their toString; for reopt type that is the literal, giving for
		// example "(resolveType: …, reoptType: ONCE)".
		result.append(resolveType);
		result.append(", reoptType: ");
		result.append(reoptType);
		result.append(')');
		return result.toString();
	}

}
