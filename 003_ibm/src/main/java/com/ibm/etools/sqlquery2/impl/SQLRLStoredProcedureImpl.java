/*
 * Models a stored procedure whose only feature, ID 0, is the call statement that contains it. The
 * containment is bidirectional with the call statement's feature 3: setCallStatement, eInverseAdd
 * and eBasicRemoveFromContainer keep both sides in step. The reflective methods all delegate to
 * the typed getter and setter for feature 0.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLRLStoredProcedure;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Stored procedure contained in a call statement.
 */
public class SQLRLStoredProcedureImpl extends EObjectImpl implements SQLRLStoredProcedure {
	protected SQLRLStoredProcedureImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLRLStoredProcedure();
	}

	/**
	 * Returns the container only when this object is held through feature 0. It yields null when
	 * the procedure sits in any other container.
	 */
	public SQLCallStatement getCallStatement() {
		if (eContainerFeatureID != 0) return null;
		return (SQLCallStatement)eContainer;
	}

	public void setCallStatement(SQLCallStatement newCallStatement) {
		// A real move happens when the target differs from the current container, or when it is
		// the same object but currently reached through another feature. Otherwise only a SET
		// notification is sent, whose old and new values are identical.
		if (newCallStatement != eContainer || (eContainerFeatureID != 0 && newCallStatement != null)) {
			// Rejects a call statement that is itself contained, directly or indirectly, by this
			// object.
			if (EcoreUtil.isAncestor(this, newCallStatement))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			// Steps run in a fixed order: detach from the old container, let the new call
			// statement add this object to its feature 3, then record the container. All
			// notifications are collected into one chain and dispatched once at the end.
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCallStatement != null)
				msgs = ((InternalEObject)newCallStatement).eInverseAdd(this, 3, SQLCallStatement.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newCallStatement, 0, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newCallStatement, newCallStatement));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 0, msgs);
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
				case 0:
					return eBasicSetContainer(null, 0, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0:
					// Feature 3 is the call statement's side of this containment.
					return eContainer.eInverseRemove(this, 3, SQLCallStatement.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// A negative ID gives the container's own feature number as -1 - eContainerFeatureID.
		return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getCallStatement();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setCallStatement((SQLCallStatement)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setCallStatement((SQLCallStatement)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getCallStatement() != null;
		}
		return eDynamicIsSet(eFeature);
	}

}
