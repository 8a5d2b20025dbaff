package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSubscription;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>CACSubscription</b></em>'.
 * @generated
 */
public class CACSubscriptionImpl extends CACChangeCaptureImpl implements CACSubscription {
	/**
	 * @generated
	 */
	public CACSubscriptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_SUBSCRIPTION;
	}

	public CACDatabase getDatabase() {
		if (eContainerFeatureID() != CACModelPackage.CAC_SUBSCRIPTION__DATABASE) return null;
		return (CACDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(CACDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, CACModelPackage.CAC_SUBSCRIPTION__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(CACDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != CACModelPackage.CAC_SUBSCRIPTION__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, CACModelPackage.CAC_DATABASE__SUBSCRIPTIONS, CACDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_SUBSCRIPTION__DATABASE, newDatabase, newDatabase));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_SUBSCRIPTION__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((CACDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_SUBSCRIPTION__DATABASE:
				return basicSetDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACModelPackage.CAC_SUBSCRIPTION__DATABASE:
				return eInternalContainer().eInverseRemove(this, CACModelPackage.CAC_DATABASE__SUBSCRIPTIONS, CACDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_SUBSCRIPTION__DATABASE:
				return getDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_SUBSCRIPTION__DATABASE:
				setDatabase((CACDatabase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_SUBSCRIPTION__DATABASE:
				setDatabase((CACDatabase)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_SUBSCRIPTION__DATABASE:
				return getDatabase() != null;
		}
		return super.eIsSet(featureID);
	}

} //CACSubscriptionImpl
