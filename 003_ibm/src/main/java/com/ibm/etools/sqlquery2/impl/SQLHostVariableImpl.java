/*
 * Models a named host variable held by an SQL select query as an EMF object, whose SQL text is
 * just its name. Its two features are the name attribute and the container reference to the owning
 * SQLQuerySelect. setQuerySelect, eInverseAdd, eInverseRemove and eBasicRemoveFromContainer work
 * together so that moving the variable updates both this object's container slot and the select's
 * feature 24. The change notifications are collected in one NotificationChain and dispatched
 * together. The reflective eGet/eSet/eUnset/eIsSet methods route IDs 0 and 1 to the typed
 * accessors and pass any other feature to the dynamic EMF fallbacks.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLHostVariable;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

// Feature IDs: 0 = name, 1 = querySelect (container); 24 is the host variables feature of SQLQuerySelect.
public class SQLHostVariableImpl extends EObjectImpl implements SQLHostVariable {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	protected SQLHostVariableImpl() {
		super();
	}

	public String getSQL() {
		return getSQL(null);
	}

	/**
	 * The generation parameters do not change the output: the result is the stored name as is, so
	 * a null name gives null.
	 */
	public String getSQL(SQLGenParms sqlGenParms) {
		if (sqlGenParms == null) {
			sqlGenParms = SQLGenParmsDefault.getDefault();
		}
		return getName();
	}

	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLHostVariable();
	}

	public String getName() {
		return name;
	}

	/**
	 * The notification carries feature ID 0 with the old and new values, and it is built only when
	 * eNotificationRequired reports listeners.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	public SQLQuerySelect getQuerySelect() {
		// Returns null when the container holds this through some feature other than 1, as well as
		// when there is no container.
		if (eContainerFeatureID != 1) return null;
		return (SQLQuerySelect)eContainer;
	}

	public void setQuerySelect(SQLQuerySelect newQuerySelect) {
		// The full reparenting path runs when the target differs from the current container, or
		// when the same container holds this through another feature. Otherwise only a SET
		// notification with equal old and new values is sent.
		if (newQuerySelect != eContainer || (eContainerFeatureID != 1 && newQuerySelect != null)) {
			// Rejects a select that lies inside this variable's own containment tree, since
			// attaching to it would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newQuerySelect))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaches from the old container first, so the old select drops this before the new
			// one records it.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQuerySelect != null)
				msgs = ((InternalEObject)newQuerySelect).eInverseAdd(this, 24, SQLQuerySelect.class, msgs);
			// The container slot is set only after both ends are updated, and dispatch then sends
			// every queued notification at once.
			msgs = eBasicSetContainer((InternalEObject)newQuerySelect, 1, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newQuerySelect, newQuerySelect));
	}

	/**
	 * Called by the opposite end when it takes this object. For case 1 the old container is
	 * released first, then the container is set without calling back, because the caller already
	 * updated its own side. Negative IDs are stored as given.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 1, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					return eBasicSetContainer(null, 1, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Asks the current container to drop this from the matching feature; for feature 1 that is the
	 * select's feature 24. A negative container ID is turned into the container's own feature ID
	 * by subtracting it from EOPPOSITE_FEATURE_BASE.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 1:
					return eContainer.eInverseRemove(this, 24, SQLQuerySelect.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getName();
			case 1:
				return getQuerySelect();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setQuerySelect((SQLQuerySelect)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setQuerySelect((SQLQuerySelect)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// With a null default, the name counts as set whenever it is non-null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return getQuerySelect() != null;
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// Proxies print only the inherited form; otherwise the name is appended, for example "...
		// (name: hv1)".
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

}
