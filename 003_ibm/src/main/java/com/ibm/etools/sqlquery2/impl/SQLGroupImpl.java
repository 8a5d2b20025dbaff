package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLGroup;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Group-by element that may be contained either by a query select (feature 0) or by a
 * grouping-sets element (feature 1), never both at once.
 */
public abstract class SQLGroupImpl extends SQLGroupBySpecificationImpl implements SQLGroup {
	/**
	 * Construct an instance of the class, deferring the supplying of any data until later.
	 */
	protected SQLGroupImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLGroup();
	}
	/**
	 * Return the object which owns me, if I am contained by an object of the correct type.
	 */
	public SQLGroupingSetsElementExpression getSetsElementExpression() {
		// Feature 1 marks containment by a grouping-sets element; any other container, including
		// the one read by getQuerySelect, yields null here.
		if (eContainerFeatureID != 1) return null;
		
		return (SQLGroupingSetsElementExpression) eContainer;
	}
	/**
	 * Set the object which contains me.
	 */
	public void setSetsElementExpression(SQLGroupingSetsElementExpression newSetsElementExpression) {
		/* Setting the same container again only sends a notification. */
		if (newSetsElementExpression != eContainer || (eContainerFeatureID != 1 && newSetsElementExpression != null)) {
			// Refuses a container that is this object or one of its descendants, since containment
			// must stay a tree.
			if (EcoreUtil.isAncestor(this, newSetsElementExpression))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			/* I need to remove myself from my current container. */
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			/* Add myself to the new container's inverse reference. */
			if (newSetsElementExpression != null) {
				// The variable named oldContainer holds the new container; it is asked to add this
				// object to its own feature 2 before this end records the container.
				InternalEObject oldContainer = (InternalEObject) newSetsElementExpression;
				// All notifications from removal, inverse add and the container change share one
				// chain so listeners see them dispatched together at the end.
				msgs = oldContainer.eInverseAdd(this, 2, SQLGroupingSetsElementExpression.class, msgs);
			}
			/* Actually change the containment for this end of the reference */
			msgs = eBasicSetContainer((InternalEObject) newSetsElementExpression, 1, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newSetsElementExpression, newSetsElementExpression));
	}
	/**
	 * Join a new container, possibly changing the reference which is used to store the container.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
		// Non-negative IDs name a declared feature; negative IDs encode an opposite-less container
		// reference as -1 - featureID and are handled by the else branch.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
				case 0 :
					// Joining a new container first detaches from the old one so the previous
					// owner drops its reference.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					msgs = eBasicSetContainer(otherEnd, 0, msgs);
					return msgs;
				case 1 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					msgs = eBasicSetContainer(otherEnd, 1, msgs);
					return msgs;
				default :
					return eDynamicInverseAdd(otherEnd, featureID, inverseClass, msgs);
			}
		}
		else {
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			msgs = eBasicSetContainer(otherEnd, featureID, msgs);
			return msgs;
		}
	}
	/**
	 * Leave the current container, possibly changing the reference which is used to store the container.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class inverseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
				case 0 :
					// Only clears this end; the container has already removed its own reference.
					return eBasicSetContainer(null, 0, msgs);
				case 1 :
					return eBasicSetContainer(null, 1, msgs);
				default :
					return eDynamicInverseRemove(otherEnd, featureID, inverseClass, msgs);
			}
		}
		else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}
	/**
	 * Leave my current container, clearing the reference to it.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// The container side must be told which of its features held this object: feature 21 on a
		// query select or feature 2 on a grouping-sets element.
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0 :
					return ((InternalEObject) eContainer).eInverseRemove(this, 21, SQLQuerySelect.class, msgs);
				case 1 :
					return ((InternalEObject) eContainer).eInverseRemove(this, 2, SQLGroupingSetsElementExpression.class, msgs);
				default :
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		else {
			// Reverses the -1 - featureID encoding, so a stored -3 goes back to feature 2 on the
			// container.
			return ((InternalEObject) eContainer).eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
		}
	}
	/**
	 * Return data stored in the EObject if it can be resolved from the given feature, otherwise use the supertype's implementation.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Feature IDs outside this class fall through to dynamic lookup.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return getQuerySelect();
			case 1 :
				return getSetsElementExpression();
		}
		return eDynamicGet(eFeature, resolve);
	}
	/**
	 * Set the value and cause a notification if it is changed.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setQuerySelect((SQLQuerySelect)newValue);
				return;
			case 1 :
				setSetsElementExpression((SQLGroupingSetsElementExpression)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}
	/**
	 * Set the value to its default and cause a notification.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setQuerySelect(null);
				return;
			case 1 :
				setSetsElementExpression(null);
				return;
		}
		eDynamicUnset(eFeature);
	}
	/**
	 * Return true if the value is not currently set to its default.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				// Unset means not contained through that feature; there is no other default.
				return getQuerySelect() != null;
			case 1 :
				return getSetsElementExpression() != null;
		}
		return eDynamicIsSet(eFeature);
	}
}
