/*
 * Holds a registry parameter's partition id and aggregate strings on top of the inherited
 * configuration parameter state. Both are exposed through typed getters and setters and through
 * the reflective feature-ID switches eGet, eSet, eUnset and eIsSet, which all route to the same
 * fields. Each setter stores the new value and then sends a SET notification with the old and new
 * values, but only when a listener needs it. The reflective methods handle only these two feature
 * IDs and pass every other ID to the superclass, so inherited features keep working.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Registry Parameter</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWRegistryParameterImpl#getPartitionId <em>Partition Id</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWRegistryParameterImpl#getAggregate <em>Aggregate</em>}</li>
 * </ul>
 * </p>
 */
public class LUWRegistryParameterImpl extends LUWConfigurationParameterImpl implements LUWRegistryParameter {
	/**
	 * The default value of the '{@link #getPartitionId() <em>Partition Id</em>}' attribute.
	 * @see #getPartitionId()
	 */
	protected static final String PARTITION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPartitionId() <em>Partition Id</em>}' attribute.
	 * @see #getPartitionId()
	 */
	protected String partitionId = PARTITION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getAggregate() <em>Aggregate</em>}' attribute.
	 * @see #getAggregate()
	 */
	protected static final String AGGREGATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAggregate() <em>Aggregate</em>}' attribute.
	 * @see #getAggregate()
	 */
	protected String aggregate = AGGREGATE_EDEFAULT;

	/**
	 * Protected, so instances come from subclasses or code in this package; both attributes start
	 * at their null defaults from the field initializers.
	 */
	protected LUWRegistryParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to the registry parameter metaclass, which reflective lookups use to
		// resolve feature IDs such as the two handled below.
		return LUWConfigureCommandPackage.Literals.LUW_REGISTRY_PARAMETER;
	}

	public String getPartitionId() {
		return partitionId;
	}

	public void setPartitionId(String newPartitionId) {
		// The old value is captured before the assignment so the notification can report both
		// values; when nothing is listening, no notification object is built.
		String oldPartitionId = partitionId;
		partitionId = newPartitionId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__PARTITION_ID, oldPartitionId, partitionId));
		}
	}

	public String getAggregate() {
		return aggregate;
	}

	public void setAggregate(String newAggregate) {
		// Same pattern as setPartitionId: assign first, then notify only if required, so the field
		// is updated even with no listeners.
		String oldAggregate = aggregate;
		aggregate = newAggregate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__AGGREGATE, oldAggregate, aggregate));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// For example, the aggregate feature ID returns getAggregate(), while an inherited feature
		// ID is not matched here and falls through to the superclass.
		switch (featureID) {
			case LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__PARTITION_ID:
				return getPartitionId();
			case LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__AGGREGATE:
				return getAggregate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__PARTITION_ID:
				// The cast throws ClassCastException if a non-String value is passed for this
				// feature; null is accepted and stored as is.
				setPartitionId((String)newValue);
				return;
			case LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__AGGREGATE:
				setAggregate((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__PARTITION_ID:
				// Unsetting writes the null default back through the setter, so listeners still
				// get a SET notification from the old value to null.
				setPartitionId(PARTITION_ID_EDEFAULT);
				return;
			case LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__AGGREGATE:
				setAggregate(AGGREGATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__PARTITION_ID:
				// Because the default is null, this reduces to a null check: any non-null value
				// counts as set, and eUnset returns the feature to not set.
				return PARTITION_ID_EDEFAULT == null ? partitionId != null : !PARTITION_ID_EDEFAULT.equals(partitionId);
			case LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER__AGGREGATE:
				return AGGREGATE_EDEFAULT == null ? aggregate != null : !AGGREGATE_EDEFAULT.equals(aggregate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies skip the attribute list and show only the superclass text.
		if (eIsProxy()) return super.toString();

		// With partitionId "0" and aggregate unset, the superclass text is followed by "
		// (partitionId: 0, aggregate: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partitionId: ");
		result.append(partitionId);
		result.append(", aggregate: ");
		result.append(aggregate);
		result.append(')');
		return result.toString();
	}

} //LUWRegistryParameterImpl
