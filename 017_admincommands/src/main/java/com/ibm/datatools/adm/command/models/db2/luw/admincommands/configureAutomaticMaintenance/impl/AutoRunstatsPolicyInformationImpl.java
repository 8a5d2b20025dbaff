/*
 * Holds the two attributes of an automatic runstats policy as an EMF object: a create-policy flag
 * that defaults to false and a filter condition string that defaults to null. Setters store the
 * new value and, when listeners are attached, send a SET notification with the feature ID (0 or 1)
 * and the old and new values. The reflective eGet, eSet, eUnset and eIsSet methods dispatch on
 * those same two IDs and hand any other ID to the superclass.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Auto Runstats Policy Information</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoRunstatsPolicyInformationImpl#isCreatePolicy <em>Create Policy</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoRunstatsPolicyInformationImpl#getFilterCondition <em>Filter Condition</em>}</li>
 * </ul>
 */
public class AutoRunstatsPolicyInformationImpl extends EObjectImpl implements AutoRunstatsPolicyInformation {
	/**
	 * The default value of the '{@link #isCreatePolicy() <em>Create Policy</em>}' attribute.
	 * @see #isCreatePolicy()
	 */
	protected static final boolean CREATE_POLICY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCreatePolicy() <em>Create Policy</em>}' attribute.
	 * @see #isCreatePolicy()
	 */
	protected boolean createPolicy = CREATE_POLICY_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterCondition() <em>Filter Condition</em>}' attribute.
	 * @see #getFilterCondition()
	 */
	protected static final String FILTER_CONDITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFilterCondition() <em>Filter Condition</em>}' attribute.
	 * @see #getFilterCondition()
	 */
	protected String filterCondition = FILTER_CONDITION_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can construct instances directly.
	 */
	protected AutoRunstatsPolicyInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective access resolves features through this EClass, so the IDs 0 and 1 used in this
		// class must match its feature order.
		return LUWConfigureAutomaticMaintenanceCommandPackage.Literals.AUTO_RUNSTATS_POLICY_INFORMATION;
	}

	public boolean isCreatePolicy() {
		return createPolicy;
	}

	public void setCreatePolicy(boolean newCreatePolicy) {
		boolean oldCreatePolicy = createPolicy;
		createPolicy = newCreatePolicy;
		// The old value is captured before assignment so listeners receive both values; the
		// notification object is created only when eNotificationRequired reports listeners.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCreatePolicy, createPolicy));
	}

	public String getFilterCondition() {
		return filterCondition;
	}

	public void setFilterCondition(String newFilterCondition) {
		String oldFilterCondition = filterCondition;
		// Null is stored as given; since it equals the default, eIsSet then reports the feature as
		// not set.
		filterCondition = newFilterCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFilterCondition, filterCondition));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isCreatePolicy();
			case 1:
				return getFilterCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The cast unboxes, so a null newValue throws NullPointerException and a
				// non-Boolean value throws ClassCastException.
				setCreatePolicy((Boolean)newValue);
				return;
			case 1:
				setFilterCondition((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setCreatePolicy(CREATE_POLICY_EDEFAULT);
				return;
			case 1:
				// Resetting goes through the setter, so listeners also get a SET notification back
				// to null.
				setFilterCondition(FILTER_CONDITION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Set means differing from the default: after setCreatePolicy(false) this returns
				// false even though the value was assigned explicitly.
				return createPolicy != CREATE_POLICY_EDEFAULT;
			case 1:
				// With a null default, any non-null string counts as set.
				return FILTER_CONDITION_EDEFAULT == null ? filterCondition != null : !FILTER_CONDITION_EDEFAULT.equals(filterCondition);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute values.
		if (eIsProxy()) return super.toString();

		// For example, after setCreatePolicy(true) with no filter, the text ends with "
		// (createPolicy: true, filterCondition: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (createPolicy: ");
		result.append(createPolicy);
		result.append(", filterCondition: ");
		result.append(filterCondition);
		result.append(')');
		return result.toString();
	}

} //AutoRunstatsPolicyInformationImpl
