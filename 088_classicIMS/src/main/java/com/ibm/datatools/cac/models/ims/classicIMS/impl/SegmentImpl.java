/*
 * Models a segment in a containment tree. A segment is held either directly by a DBD, under
 * container feature 5, or by a parent segment, under container feature 7. It owns child segments
 * in its leaves list, feature 6, whose inverse end is each child's parent feature 7. Three plain
 * attributes (augmented, reason not valid, compare string) live in fields and raise SET
 * notifications when observers are attached. A segment has one container at a time, so setting the
 * DBD or the parent detaches it from its previous owner. The inverse-add, inverse-remove and
 * remove-from-container hooks keep both ends of each link matched, and the reflective
 * eGet/eSet/eUnset/eIsSet switch on feature IDs 2 to 7 and defer any other ID to the superclass.
 */
package com.ibm.datatools.cac.models.ims.classicIMS.impl;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSPackage;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Segment</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.ims.classicIMS.impl.SegmentImpl#getAugmented <em>Augmented</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.ims.classicIMS.impl.SegmentImpl#getReasonNotValid <em>Reason Not Valid</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.ims.classicIMS.impl.SegmentImpl#getCompareString <em>Compare String</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.ims.classicIMS.impl.SegmentImpl#getDBD <em>DBD</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.ims.classicIMS.impl.SegmentImpl#getLeaves <em>Leaves</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.ims.classicIMS.impl.SegmentImpl#getParentSegment <em>Parent Segment</em>}</li>
 * </ul>
 * </p>
 */
public class SegmentImpl extends ENamedElementImpl implements Segment {
	/**
	 * The default value of the '{@link #getAugmented() <em>Augmented</em>}' attribute.
	 * @see #getAugmented()
	 */
	protected static final int AUGMENTED_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getAugmented() <em>Augmented</em>}' attribute.
	 * @see #getAugmented()
	 */
	protected int augmented = AUGMENTED_EDEFAULT;

	/**
	 * The default value of the '{@link #getReasonNotValid() <em>Reason Not Valid</em>}' attribute.
	 * @see #getReasonNotValid()
	 */
	protected static final String REASON_NOT_VALID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReasonNotValid() <em>Reason Not Valid</em>}' attribute.
	 * @see #getReasonNotValid()
	 */
	protected String reasonNotValid = REASON_NOT_VALID_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompareString() <em>Compare String</em>}' attribute.
	 * @see #getCompareString()
	 */
	protected static final String COMPARE_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCompareString() <em>Compare String</em>}' attribute.
	 * @see #getCompareString()
	 */
	protected String compareString = COMPARE_STRING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLeaves() <em>Leaves</em>}' containment reference list.
	 * @see #getLeaves()
	 */
	protected EList leaves;

	protected SegmentImpl() {
		super();
	}

	/**
	 * The reflective API resolves feature IDs 2 to 7 against the class returned here.
	 */
	protected EClass eStaticClass() {
		return ClassicIMSPackage.Literals.SEGMENT;
	}

	public int getAugmented() {
		return augmented;
	}

	/**
	 * The old value is captured before the overwrite so the notification carries both values; the
	 * notification is only built when eNotificationRequired reports listeners.
	 */
	public void setAugmented(int newAugmented) {
		int oldAugmented = augmented;
		augmented = newAugmented;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldAugmented, augmented));
	}

	public String getReasonNotValid() {
		return reasonNotValid;
	}

	public void setReasonNotValid(String newReasonNotValid) {
		String oldReasonNotValid = reasonNotValid;
		reasonNotValid = newReasonNotValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldReasonNotValid, reasonNotValid));
	}

	public String getCompareString() {
		return compareString;
	}

	public void setCompareString(String newCompareString) {
		String oldCompareString = compareString;
		compareString = newCompareString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCompareString, compareString));
	}

	public DBD getDBD() {
		// The container feature ID tells which kind of owner holds this segment. When a parent
		// segment holds it (ID 7), this returns null instead of casting a Segment to DBD.
		if (eContainerFeatureID() != 5) return null;
		return (DBD)eContainer();
	}

	/**
	 * Only records the container and feature ID 5, without touching the DBD's side. setDBD calls
	 * it after the DBD has added this segment, and the inverse hooks call it when the DBD drives
	 * the change.
	 */
	public NotificationChain basicSetDBD(DBD newDBD, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDBD, 5, msgs);
		return msgs;
	}

	public void setDBD(DBD newDBD) {
		// The work is done when the new DBD differs from the current container, or is the same
		// object reached through another feature. For example, a segment under parent P given
		// setDBD(null) still enters here and is detached from P. Otherwise only a SET notification
		// with equal old and new values is sent.
		if (newDBD != eInternalContainer() || (eContainerFeatureID() != 5 && newDBD != null)) {
			// Rejects a DBD that this segment already contains, directly or indirectly, since the
			// assignment would make a containment cycle.
			if (EcoreUtil.isAncestor(this, newDBD))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first makes the old owner drop this segment from its list, and the
			// resulting notifications are queued in msgs.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDBD != null)
				msgs = ((InternalEObject)newDBD).eInverseAdd(this, 8, DBD.class, msgs);
			msgs = basicSetDBD(newDBD, msgs);
			// Notifications from both sides are dispatched together, only after the old owner, the
			// new DBD and this segment are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newDBD, newDBD));
	}

	/**
	 * The list is created on first use. Adding a segment to it sets that segment's parent feature
	 * (7) to this one and moves it out of any previous container.
	 */
	public EList getLeaves() {
		if (leaves == null) {
			leaves = new EObjectContainmentWithInverseEList(Segment.class, this, 6, 7);
		}
		return leaves;
	}

	/**
	 * Mirrors getDBD: null unless the container feature is the parent feature 7.
	 */
	public Segment getParentSegment() {
		if (eContainerFeatureID() != 7) return null;
		return (Segment)eContainer();
	}

	public NotificationChain basicSetParentSegment(Segment newParentSegment, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentSegment, 7, msgs);
		return msgs;
	}

	/**
	 * Same steps as setDBD, but the new parent receives this segment in its leaves list, feature
	 * 6.
	 */
	public void setParentSegment(Segment newParentSegment) {
		if (newParentSegment != eInternalContainer() || (eContainerFeatureID() != 7 && newParentSegment != null)) {
			if (EcoreUtil.isAncestor(this, newParentSegment))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentSegment != null)
				msgs = ((InternalEObject)newParentSegment).eInverseAdd(this, 6, Segment.class, msgs);
			msgs = basicSetParentSegment(newParentSegment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newParentSegment, newParentSegment));
	}

	/**
	 * Runs when the other end has added this segment. For the container features 5 and 7, any
	 * current container is removed first, because a segment has only one. For leaves, basicAdd
	 * inserts the segment without updating the inverse again.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDBD((DBD)otherEnd, msgs);
			case 6:
				return ((InternalEList)getLeaves()).basicAdd(otherEnd, msgs);
			case 7:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentSegment((Segment)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Runs when the other end drops this segment: the container is cleared, or the child is
	 * removed from leaves, without calling back to the other end.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetDBD(null, msgs);
			case 6:
				return ((InternalEList)getLeaves()).basicRemove(otherEnd, msgs);
			case 7:
				return basicSetParentSegment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Picks the owner's inverse feature from how this segment is held: feature 8 on a DBD, or the
	 * leaves list (6) on a parent segment.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 5:
				return eInternalContainer().eInverseRemove(this, 8, DBD.class, msgs);
			case 7:
				return eInternalContainer().eInverseRemove(this, 6, Segment.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				// eGet returns Object, so the int is boxed.
				return new Integer(getAugmented());
			case 3:
				return getReasonNotValid();
			case 4:
				return getCompareString();
			case 5:
				return getDBD();
			case 6:
				return getLeaves();
			case 7:
				return getParentSegment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				// newValue must be a non-null Integer, since it is cast and unboxed.
				setAugmented(((Integer)newValue).intValue());
				return;
			case 3:
				setReasonNotValid((String)newValue);
				return;
			case 4:
				setCompareString((String)newValue);
				return;
			case 5:
				setDBD((DBD)newValue);
				return;
			case 6:
				// Clearing detaches every current child, which resets its parent; addAll then
				// moves each new child here from any previous container.
				getLeaves().clear();
				getLeaves().addAll((Collection)newValue);
				return;
			case 7:
				setParentSegment((Segment)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				// Restores the declared defaults: -1 for augmented, and null for both strings.
				setAugmented(AUGMENTED_EDEFAULT);
				return;
			case 3:
				setReasonNotValid(REASON_NOT_VALID_EDEFAULT);
				return;
			case 4:
				setCompareString(COMPARE_STRING_EDEFAULT);
				return;
			case 5:
				setDBD((DBD)null);
				return;
			case 6:
				getLeaves().clear();
				return;
			case 7:
				setParentSegment((Segment)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// Augmented counts as set only when it differs from -1, so explicitly storing -1
				// reads as unset.
				return augmented != AUGMENTED_EDEFAULT;
			case 3:
				// With a null default, this reduces to a non-null check on the field.
				return REASON_NOT_VALID_EDEFAULT == null ? reasonNotValid != null : !REASON_NOT_VALID_EDEFAULT.equals(reasonNotValid);
			case 4:
				return COMPARE_STRING_EDEFAULT == null ? compareString != null : !COMPARE_STRING_EDEFAULT.equals(compareString);
			case 5:
				// A segment held under a parent segment reports its DBD as unset.
				return getDBD() != null;
			case 6:
				// Reads the field directly so that querying does not create the list; a missing
				// list and an empty list both count as unset.
				return leaves != null && !leaves.isEmpty();
			case 7:
				return getParentSegment() != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the inherited description.
		if (eIsProxy()) return super.toString();

		// A fresh segment appends " (augmented: -1, reasonNotValid: null, compareString: null)" to
		// the inherited text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (augmented: ");
		result.append(augmented);
		result.append(", reasonNotValid: ");
		result.append(reasonNotValid);
		result.append(", compareString: ");
		result.append(compareString);
		result.append(')');
		return result.toString();
	}

} //SegmentImpl
