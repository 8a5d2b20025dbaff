package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TColumnReference;
import com.ibm.datatools.aqt.isaomodel2.TColumnReferenceList;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TTableSpecification</b></em>'.
 * @generated
 */
public class TTableSpecificationImpl extends TTableReferenceImpl implements TTableSpecification {

	protected TColumnReferenceList distributionKey;

	protected EList<TColumnReference> organizingKey;

	protected TColumnReferenceList informationalUniqueKey;

	protected TTableSpecificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_SPECIFICATION;
	}

	public TColumnReferenceList getDistributionKey() {
		return distributionKey;
	}

	public NotificationChain basicSetDistributionKey(TColumnReferenceList newDistributionKey, NotificationChain msgs) {
		TColumnReferenceList oldDistributionKey = distributionKey;
		distributionKey = newDistributionKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldDistributionKey, newDistributionKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDistributionKey(TColumnReferenceList newDistributionKey) {
		if (newDistributionKey != distributionKey) {
			NotificationChain msgs = null;
			if (distributionKey != null)
				msgs = ((InternalEObject)distributionKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newDistributionKey != null)
				msgs = ((InternalEObject)newDistributionKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetDistributionKey(newDistributionKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newDistributionKey, newDistributionKey));
	}

	public EList<TColumnReference> getOrganizingKey() {
		if (organizingKey == null) {
			organizingKey = new EObjectContainmentEList<TColumnReference>(TColumnReference.class, this, 3);
		}
		return organizingKey;
	}

	public TColumnReferenceList getInformationalUniqueKey() {
		return informationalUniqueKey;
	}

	public NotificationChain basicSetInformationalUniqueKey(TColumnReferenceList newInformationalUniqueKey, NotificationChain msgs) {
		TColumnReferenceList oldInformationalUniqueKey = informationalUniqueKey;
		informationalUniqueKey = newInformationalUniqueKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldInformationalUniqueKey, newInformationalUniqueKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInformationalUniqueKey(TColumnReferenceList newInformationalUniqueKey) {
		if (newInformationalUniqueKey != informationalUniqueKey) {
			NotificationChain msgs = null;
			if (informationalUniqueKey != null)
				msgs = ((InternalEObject)informationalUniqueKey).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newInformationalUniqueKey != null)
				msgs = ((InternalEObject)newInformationalUniqueKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetInformationalUniqueKey(newInformationalUniqueKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newInformationalUniqueKey, newInformationalUniqueKey));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetDistributionKey(null, msgs);
			case 3:
				return ((InternalEList<?>)getOrganizingKey()).basicRemove(otherEnd, msgs);
			case 4:
				return basicSetInformationalUniqueKey(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getDistributionKey();
			case 3:
				return getOrganizingKey();
			case 4:
				return getInformationalUniqueKey();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setDistributionKey((TColumnReferenceList)newValue);
				return;
			case 3:
				getOrganizingKey().clear();
				getOrganizingKey().addAll((Collection<? extends TColumnReference>)newValue);
				return;
			case 4:
				setInformationalUniqueKey((TColumnReferenceList)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setDistributionKey((TColumnReferenceList)null);
				return;
			case 3:
				getOrganizingKey().clear();
				return;
			case 4:
				setInformationalUniqueKey((TColumnReferenceList)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return distributionKey != null;
			case 3:
				return organizingKey != null && !organizingKey.isEmpty();
			case 4:
				return informationalUniqueKey != null;
		}
		return super.eIsSet(featureID);
	}

} //TTableSpecificationImpl
