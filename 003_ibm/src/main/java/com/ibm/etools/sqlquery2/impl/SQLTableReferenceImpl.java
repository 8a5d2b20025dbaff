/*
 * An abstract EMF model object for a table reference inside an SQL query model. It holds a name
 * attribute and a lazily created list of result-all-columns references. It can sit in one of three
 * containers: the right or left side of a SQLTableJoined, or a SQLQuerySelect. All three share the
 * single container slot of EObjectImpl and are told apart by eContainerFeatureID. Each setter
 * detaches this object from its old container, registers it with the new container through
 * eInverseAdd, and dispatches the collected notifications once; the reflective eGet, eSet, eUnset
 * and eIsSet methods route feature ids 0 to 4 to these accessors.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLResultTableAllColumns;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableReference;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SQL Table Reference</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableReferenceImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableReferenceImpl#getJoinedRight <em>Joined Right</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableReferenceImpl#getJoinedLeft <em>Joined Left</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableReferenceImpl#getQuerySelect <em>Query Select</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLTableReferenceImpl#getResultAllColumns <em>Result All Columns</em>}</li>
 * </ul>
 * <p>
 * Feature ids: 0 name, 1 joined right, 2 joined left, 3 query select, 4 result all columns.
 * </p>
 */
public abstract class SQLTableReferenceImpl extends EObjectImpl implements SQLTableReference {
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

	/**
	 * The cached value of the '{@link #getResultAllColumns() <em>Result All Columns</em>}' reference list.
	 * @see #getResultAllColumns()
	 */
	protected EList resultAllColumns = null;

	protected SQLTableReferenceImpl() {
		super();
	}

	/**
	 * Both overloads return an empty string whatever the parms, so this class adds no SQL text of
	 * its own.
	 */
	public String getSQL() {
		return "";
	}

	public String getSQL(SQLGenParms parms) {
		return "";
	}

	/**
	 * Feature ids used throughout are resolved against this class descriptor from the package
	 * singleton.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLTableReference();
	}

	/**
	 * Get the corresponding table or view name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the table or view name
	 */
	public void setName(String newName) {
		// The old value is kept so the SET notification carries both values; it is sent even when
		// the new name equals the old one.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	public SQLTableJoined getJoinedRight() {
		// The container slot is shared by three features, so a reference held by a query select
		// (feature 3) returns null here rather than a wrongly cast container.
		if (eContainerFeatureID != 1) return null;
		return (SQLTableJoined)eContainer;
	}

	public void setJoinedRight(SQLTableJoined newJoinedRight) {
		// Work is needed when the container changes, or when it is the same object but holds this
		// reference through another feature, for example as left side (2) while it is now set as
		// right side; otherwise only a SET notification with identical old and new values is sent.
		if (newJoinedRight != eContainer || (eContainerFeatureID != 1 && newJoinedRight != null)) {
			// Refuses to place this object under one of its own descendants, which would make the
			// containment tree a cycle.
			if (EcoreUtil.isAncestor(this, newJoinedRight))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old container is detached first so its list no longer holds this reference
			// before the new container takes it.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newJoinedRight != null)
				msgs = ((InternalEObject)newJoinedRight).eInverseAdd(this, 14, SQLTableJoined.class, msgs);
			// Records the container and feature id 1; with a null argument this clears the slot.
			msgs = eBasicSetContainer((InternalEObject)newJoinedRight, 1, msgs);
			// Notifications from both ends are batched in msgs and sent together only after the
			// whole update is done.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newJoinedRight, newJoinedRight));
	}

	public SQLTableJoined getJoinedLeft() {
		if (eContainerFeatureID != 2) return null;
		return (SQLTableJoined)eContainer;
	}

	public void setJoinedLeft(SQLTableJoined newJoinedLeft) {
		// Same steps as setJoinedRight, with feature id 2 here and opposite feature 15 on the
		// joined table.
		if (newJoinedLeft != eContainer || (eContainerFeatureID != 2 && newJoinedLeft != null)) {
			if (EcoreUtil.isAncestor(this, newJoinedLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newJoinedLeft != null)
				msgs = ((InternalEObject)newJoinedLeft).eInverseAdd(this, 15, SQLTableJoined.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newJoinedLeft, 2, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newJoinedLeft, newJoinedLeft));
	}

	public SQLQuerySelect getQuerySelect() {
		if (eContainerFeatureID != 3) return null;
		return (SQLQuerySelect)eContainer;
	}

	public void setQuerySelect(SQLQuerySelect newQuerySelect) {
		// Same steps as setJoinedRight, with feature id 3 here and opposite feature 23 on the
		// query select.
		if (newQuerySelect != eContainer || (eContainerFeatureID != 3 && newQuerySelect != null)) {
			if (EcoreUtil.isAncestor(this, newQuerySelect))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQuerySelect != null)
				msgs = ((InternalEObject)newQuerySelect).eInverseAdd(this, 23, SQLQuerySelect.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newQuerySelect, 3, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newQuerySelect, newQuerySelect));
	}

	public EList getResultAllColumns() {
		// The list is built on first access, owned by this object as feature 4 with opposite
		// feature 1 on each column element, so adding or removing an element also updates that
		// element's back reference.
		if (resultAllColumns == null) {
			resultAllColumns = new EObjectWithInverseResolvingEList(SQLResultTableAllColumns.class, this, 4, 1);
		}
		return resultAllColumns;
	}

	/**
	 * Called by the other end of a bidirectional link; it only updates this side and never calls
	 * back, which keeps the two ends from recursing into each other.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 1, msgs);
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 4:
					// basicAdd inserts without calling back to the element, because the element
					// already holds this reference.
					return ((InternalEList)getResultAllColumns()).basicAdd(otherEnd, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		else {
			// A negative id marks containment through a feature outside this static model; the old
			// container is still detached first.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	/**
	 * Mirrors eInverseAdd: each container feature is cleared by setting a null container, and list
	 * elements are removed with basicRemove so no callback occurs.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					return eBasicSetContainer(null, 1, msgs);
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 3:
					return eBasicSetContainer(null, 3, msgs);
				case 4:
					return ((InternalEList)getResultAllColumns()).basicRemove(otherEnd, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	/**
	 * Asks the current container to drop this reference from the opposite feature that matches how
	 * it is contained, using the same ids 14, 15 and 23 as the setters.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 1:
					return eContainer.eInverseRemove(this, 14, SQLTableJoined.class, msgs);
				case 2:
					return eContainer.eInverseRemove(this, 15, SQLTableJoined.class, msgs);
				case 3:
					return eContainer.eInverseRemove(this, 23, SQLQuerySelect.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		else {
			// For a negative container feature id, the opposite id is derived from
			// EOPPOSITE_FEATURE_BASE.
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	/**
	 * The resolve flag is ignored for ids 0 to 4; only features outside this range reach
	 * eDynamicGet with it.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getName();
			case 1:
				return getJoinedRight();
			case 2:
				return getJoinedLeft();
			case 3:
				return getQuerySelect();
			case 4:
				return getResultAllColumns();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setJoinedRight((SQLTableJoined)newValue);
				return;
			case 2:
				setJoinedLeft((SQLTableJoined)newValue);
				return;
			case 3:
				setQuerySelect((SQLQuerySelect)newValue);
				return;
			case 4:
				// Replaces the list contents with clear followed by addAll, so each step updates
				// the elements' back references; newValue must be a Collection or the cast fails.
				getResultAllColumns().clear();
				getResultAllColumns().addAll((Collection)newValue);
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
				// Unsetting a container feature detaches this object from that container through
				// the setter, notifying both ends.
				setJoinedRight((SQLTableJoined)null);
				return;
			case 2:
				setJoinedLeft((SQLTableJoined)null);
				return;
			case 3:
				setQuerySelect((SQLQuerySelect)null);
				return;
			case 4:
				getResultAllColumns().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// With a null default this reduces to name being non-null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				// Each container feature counts as set only while the container holds this
				// reference through that feature.
				return getJoinedRight() != null;
			case 2:
				return getJoinedLeft() != null;
			case 3:
				return getQuerySelect() != null;
			case 4:
				// Tests the field directly so a query does not create the lazy list.
				return resultAllColumns != null && !resultAllColumns.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// Proxies print only the base text, without the name.
		if (eIsProxy()) return super.toString();

		// Appends the name in parentheses, for example " (name: ORDERS)"; a null name appears as
		// "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //SQLTableReferenceImpl
