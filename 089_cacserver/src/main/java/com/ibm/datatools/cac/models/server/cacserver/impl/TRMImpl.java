/*
 * Holds one TRM object: an integer ID, an apply mode that is never null, a container link to a
 * TSub, and two references to a TRO and an SRM whose other ends point back at it. Each setter
 * saves the old value, changes the field and sends a SET notification when listeners are attached.
 * The reference setters first detach from the old other end, then attach to the new one, and
 * gather every notification into one chain that is dispatched at the end. The reflective eGet,
 * eSet, eUnset and eIsSet map feature numbers 3 to 7 onto these accessors. eInverseAdd and
 * eInverseRemove are what the other ends call to update this side only.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.models.server.cacserver.TRO;
import com.ibm.datatools.cac.models.server.cacserver.TSub;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>TRM</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TRMImpl#getID
 * <em>ID</em>}</li>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TRMImpl#getApply
 * <em>Apply</em>}</li>
 * <li>
 * {@link com.ibm.datatools.cac.models.server.cacserver.impl.TRMImpl#getTSub
 * <em>TSub</em>}</li>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TRMImpl#getTRO
 * <em>TRO</em>}</li>
 * <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TRMImpl#getSRM
 * <em>SRM</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 3 = ID, 4 = apply, 5 = TSub, 6 = TRO, 7 = SRM.
 */
public class TRMImpl extends CACObjectImpl implements TRM {
	protected static final int ID_EDEFAULT = 0;
	protected int id = ID_EDEFAULT;

	/**
	 * Used in place of a null argument to setApply, and by eIsSet to decide whether apply counts
	 * as set.
	 */
	protected static final ApplyType APPLY_EDEFAULT = ApplyType.STANDARD_APPLY_LITERAL;
	protected ApplyType apply = APPLY_EDEFAULT;

	/**
	 * May hold an unresolved proxy until getTRO resolves it; basicGetTRO returns it as stored.
	 */
	protected TRO tRO;

	protected SRM sRM;

	protected TRMImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.TRM;
	}

	public int getID() {
		return id;
	}

	public void setID(int newID) {
		int oldID = id;
		id = newID;
		// The notification object is built only when adapters are listening, so plain use costs
		// nothing extra.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldID, id));
	}

	public ApplyType getApply() {
		return apply;
	}

	public void setApply(ApplyType newApply) {
		ApplyType oldApply = apply;
		// Mapping null to the default keeps apply non-null, so setApply(null) leaves eIsSet(4)
		// false.
		apply = newApply == null ? APPLY_EDEFAULT : newApply;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldApply, apply));
	}

	public TSub getTSub() {
		// A container held under a different feature is not a TSub link, so this returns null even
		// when eContainer() is non-null.
		if (eContainerFeatureID() != 5)
			return null;
		return (TSub) eContainer();
	}

	public NotificationChain basicSetTSub(TSub newTSub, NotificationChain msgs) {
		// Changes only this side's container pointer; the caller must already have updated the
		// TSub side through feature 17.
		msgs = eBasicSetContainer((InternalEObject) newTSub,
				5, msgs);
		return msgs;
	}

	public void setTSub(TSub newTSub) {
		// Acts when the container object changes, or when it is the same object but held under
		// another feature; otherwise it only sends a touch notification with equal old and new
		// values.
		if (newTSub != eInternalContainer()
				|| (eContainerFeatureID() != 5 && newTSub != null)) {
			// Putting this under one of its own descendants would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newTSub))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container first makes it drop this object through
			// eBasicRemoveFromContainerFeature.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newTSub != null)
				msgs = ((InternalEObject) newTSub).eInverseAdd(this,
						17, TSub.class, msgs);
			msgs = basicSetTSub(newTSub, msgs);
			// Listeners are told only after both ends and this field agree.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, newTSub, newTSub));
	}

	public TRO getTRO() {
		// If resolution yields a different object, the field is replaced and a RESOLVE
		// notification carries both objects.
		if (tRO != null && tRO.eIsProxy()) {
			InternalEObject oldTRO = (InternalEObject) tRO;
			tRO = (TRO) eResolveProxy(oldTRO);
			if (tRO != oldTRO) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							6, oldTRO, tRO));
			}
		}
		return tRO;
	}

	public TRO basicGetTRO() {
		return tRO;
	}

	/**
	 * Sets only this field, without touching the TRO side; the notification becomes the chain head
	 * or is appended, and the caller dispatches the chain.
	 */
	public NotificationChain basicSetTRO(TRO newTRO, NotificationChain msgs) {
		TRO oldTRO = tRO;
		tRO = newTRO;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 6, oldTRO, newTRO);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setTRO(TRO newTRO) {
		// Compared by identity; setting the same TRO again only sends a touch notification.
		if (newTRO != tRO) {
			NotificationChain msgs = null;
			// Feature 8 on TRO is its TRM list, so the old TRO stops listing this object.
			if (tRO != null)
				msgs = ((InternalEObject) tRO).eInverseRemove(this,
						8, TRO.class, msgs);
			if (newTRO != null)
				msgs = ((InternalEObject) newTRO).eInverseAdd(this,
						8, TRO.class, msgs);
			msgs = basicSetTRO(newTRO, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, newTRO, newTRO));
	}

	public SRM getSRM() {
		if (sRM != null && sRM.eIsProxy()) {
			InternalEObject oldSRM = (InternalEObject) sRM;
			sRM = (SRM) eResolveProxy(oldSRM);
			if (sRM != oldSRM) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							7, oldSRM, sRM));
			}
		}
		return sRM;
	}

	public SRM basicGetSRM() {
		return sRM;
	}

	public NotificationChain basicSetSRM(SRM newSRM, NotificationChain msgs) {
		SRM oldSRM = sRM;
		sRM = newSRM;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 7, oldSRM, newSRM);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setSRM(SRM newSRM) {
		// Same three-step pattern as setTRO, with feature 16 on the SRM side.
		if (newSRM != sRM) {
			NotificationChain msgs = null;
			if (sRM != null)
				msgs = ((InternalEObject) sRM).eInverseRemove(this,
						16, SRM.class, msgs);
			if (newSRM != null)
				msgs = ((InternalEObject) newSRM).eInverseAdd(this,
						16, SRM.class, msgs);
			msgs = basicSetSRM(newSRM, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, newSRM, newSRM));
	}

	/**
	 * When a TRO or SRM adds this object on its side, the current one is detached first so that
	 * only one holds it. Example: TRO A's list adds this TRM while tRO is B; case 6 removes this
	 * from B's list, then sets tRO to A, without calling back into A.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 5:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetTSub((TSub) otherEnd, msgs);
		case 6:
			if (tRO != null)
				msgs = ((InternalEObject) tRO).eInverseRemove(this,
						8, TRO.class, msgs);
			return basicSetTRO((TRO) otherEnd, msgs);
		case 7:
			if (sRM != null)
				msgs = ((InternalEObject) sRM).eInverseRemove(this,
						16, SRM.class, msgs);
			return basicSetSRM((SRM) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Clears only this side, because the calling end has already removed its own link.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 5:
			return basicSetTSub(null, msgs);
		case 6:
			return basicSetTRO(null, msgs);
		case 7:
			return basicSetSRM(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Tells the TSub to drop this object from its feature 17 when it is being moved out of that
	 * container.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 5:
			return eInternalContainer().eInverseRemove(this,
					17, TSub.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * With resolve false, cases 6 and 7 return the stored value, which may still be a proxy.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return new Integer(getID());
		case 4:
			return getApply();
		case 5:
			return getTSub();
		case 6:
			if (resolve)
				return getTRO();
			return basicGetTRO();
		case 7:
			if (resolve)
				return getSRM();
			return basicGetSRM();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			// A null value fails on unboxing and a wrong type fails on the cast.
			setID(((Integer) newValue).intValue());
			return;
		case 4:
			setApply((ApplyType) newValue);
			return;
		case 5:
			setTSub((TSub) newValue);
			return;
		case 6:
			setTRO((TRO) newValue);
			return;
		case 7:
			setSRM((SRM) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resetting the references to null goes through the setters, so the other ends are unlinked
	 * too.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setID(ID_EDEFAULT);
			return;
		case 4:
			setApply(APPLY_EDEFAULT);
			return;
		case 5:
			setTSub((TSub) null);
			return;
		case 6:
			setTRO((TRO) null);
			return;
		case 7:
			setSRM((SRM) null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			// An ID explicitly set to 0 still reports as unset.
			return id != ID_EDEFAULT;
		case 4:
			return apply != APPLY_EDEFAULT;
		case 5:
			return getTSub() != null;
		case 6:
			return tRO != null;
		case 7:
			return sRM != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the base form, without its field values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ID: ");
		result.append(id);
		result.append(", apply: ");
		result.append(apply);
		result.append(')');
		return result.toString();
	}

} //TRMImpl
