package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Configuration Parameter Range</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterRangeImpl#isRestricted_type <em>Restricted type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterRangeImpl#getLower_limit <em>Lower limit</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterRangeImpl#getUpper_limit <em>Upper limit</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigurationParameterRangeImpl#getRestricted_values <em>Restricted values</em>}</li>
 * </ul>
 */
public class LUWConfigurationParameterRangeImpl extends EObjectImpl implements LUWConfigurationParameterRange {
	/**
	 * The default value of the '{@link #isRestricted_type() <em>Restricted type</em>}' attribute.
	 * @see #isRestricted_type()
	 */
	protected static final boolean RESTRICTED_TYPE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRestricted_type() <em>Restricted type</em>}' attribute.
	 * @see #isRestricted_type()
	 */
	protected boolean restricted_type = RESTRICTED_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLower_limit() <em>Lower limit</em>}' attribute.
	 * @see #getLower_limit()
	 */
	protected static final String LOWER_LIMIT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLower_limit() <em>Lower limit</em>}' attribute.
	 * @see #getLower_limit()
	 */
	protected String lower_limit = LOWER_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpper_limit() <em>Upper limit</em>}' attribute.
	 * @see #getUpper_limit()
	 */
	protected static final String UPPER_LIMIT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUpper_limit() <em>Upper limit</em>}' attribute.
	 * @see #getUpper_limit()
	 */
	protected String upper_limit = UPPER_LIMIT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRestricted_values() <em>Restricted values</em>}' attribute list.
	 * @see #getRestricted_values()
	 */
	protected EList<String> restricted_values;

	/**
	 * Protected: outside this package and its subclasses, the type cannot be created with new.
	 * Every attribute starts at its *_EDEFAULT value, and restricted_values starts at null.
	 */
	protected LUWConfigurationParameterRangeImpl() {
		super();
	}

	/**
	 * Ties this object to its metaclass. The feature IDs 0 to 3 used in the setters and switches
	 * below must follow that metaclass's attribute order.
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWConfigureCommandPackage.Literals.LUW_CONFIGURATION_PARAMETER_RANGE;
	}

	public boolean isRestricted_type() {
		return restricted_type;
	}

	/**
	 * Sends a notification even when the new value equals the old one, but only if
	 * eNotificationRequired() is true. The two limit setters work the same way.
	 */
	public void setRestricted_type(boolean newRestricted_type) {
		boolean oldRestricted_type = restricted_type;
		restricted_type = newRestricted_type;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldRestricted_type, restricted_type));
	}

	public String getLower_limit() {
		return lower_limit;
	}

	public void setLower_limit(String newLower_limit) {
		String oldLower_limit = lower_limit;
		lower_limit = newLower_limit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLower_limit, lower_limit));
	}

	public String getUpper_limit() {
		return upper_limit;
	}

	public void setUpper_limit(String newUpper_limit) {
		String oldUpper_limit = upper_limit;
		upper_limit = newUpper_limit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUpper_limit, upper_limit));
	}

	/**
	 * The list is created on first access, so restricted_values stays null until then. It is a
	 * unique list: a value already present is not added again. It reports its changes as feature
	 * 3.
	 */
	public EList<String> getRestricted_values() {
		if (restricted_values == null) {
			restricted_values = new EDataTypeUniqueEList<String>(String.class, this, 3);
		}
		return restricted_values;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isRestricted_type();
			case 1:
				return getLower_limit();
			case 2:
				return getUpper_limit();
			case 3:
				return getRestricted_values();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A null Boolean fails unboxing here with a NullPointerException.
				setRestricted_type((Boolean)newValue);
				return;
			case 1:
				setLower_limit((String)newValue);
				return;
			case 2:
				setUpper_limit((String)newValue);
				return;
			case 3:
				// This replaces the contents rather than merging. Old entries are removed first,
				// then the given collection is added, keeping each value once.
				getRestricted_values().clear();
				getRestricted_values().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setRestricted_type(RESTRICTED_TYPE_EDEFAULT);
				return;
			case 1:
				setLower_limit(LOWER_LIMIT_EDEFAULT);
				return;
			case 2:
				setUpper_limit(UPPER_LIMIT_EDEFAULT);
				return;
			case 3:
				// Empties the list but keeps the instance, so eIsSet(3) returns false afterwards.
				getRestricted_values().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return restricted_type != RESTRICTED_TYPE_EDEFAULT;
			case 1:
				// The default is the empty string, not null. So "" counts as unset and null counts
				// as set: after setLower_limit(null), this returns true.
				return LOWER_LIMIT_EDEFAULT == null ? lower_limit != null : !LOWER_LIMIT_EDEFAULT.equals(lower_limit);
			case 2:
				return UPPER_LIMIT_EDEFAULT == null ? upper_limit != null : !UPPER_LIMIT_EDEFAULT.equals(upper_limit);
			case 3:
				// Reads the field instead of calling the getter, so asking never creates the list.
				// A list never created and an empty list both count as unset.
				return restricted_values != null && !restricted_values.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (restricted_type: ");
		result.append(restricted_type);
		result.append(", lower_limit: ");
		result.append(lower_limit);
		result.append(", upper_limit: ");
		result.append(upper_limit);
		result.append(", restricted_values: ");
		// Prints "null" if the list was never accessed.
		result.append(restricted_values);
		result.append(')');
		return result.toString();
	}

} //LUWConfigurationParameterRangeImpl
