package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPublication;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>CACPublication</b></em>'.
 * @generated
 */
public class CACPublicationImpl extends CACChangeCaptureImpl implements CACPublication {
	protected static final String TOPIC_EDEFAULT = null;

	protected String topic = TOPIC_EDEFAULT;

	protected static final boolean BEFORE_VALUES_EDEFAULT = false;

	protected boolean beforeValues = BEFORE_VALUES_EDEFAULT;

	protected static final boolean CHANGED_COLS_ONLY_EDEFAULT = false;

	protected boolean changedColsOnly = CHANGED_COLS_ONLY_EDEFAULT;

	/**
	 * @generated
	 */
	public CACPublicationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_PUBLICATION;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String newTopic) {
		String oldTopic = topic;
		topic = newTopic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_PUBLICATION__TOPIC, oldTopic, topic));
	}

	public boolean isBeforeValues() {
		return beforeValues;
	}

	public void setBeforeValues(boolean newBeforeValues) {
		boolean oldBeforeValues = beforeValues;
		beforeValues = newBeforeValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_PUBLICATION__BEFORE_VALUES, oldBeforeValues, beforeValues));
	}

	public boolean isChangedColsOnly() {
		return changedColsOnly;
	}

	public void setChangedColsOnly(boolean newChangedColsOnly) {
		boolean oldChangedColsOnly = changedColsOnly;
		changedColsOnly = newChangedColsOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_PUBLICATION__CHANGED_COLS_ONLY, oldChangedColsOnly, changedColsOnly));
	}

	public CACDatabase getDatabase() {
		if (eContainerFeatureID() != CACModelPackage.CAC_PUBLICATION__DATABASE) return null;
		return (CACDatabase)eInternalContainer();
	}

	public NotificationChain basicSetDatabase(CACDatabase newDatabase, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDatabase, CACModelPackage.CAC_PUBLICATION__DATABASE, msgs);
		return msgs;
	}

	public void setDatabase(CACDatabase newDatabase) {
		if (newDatabase != eInternalContainer() || (eContainerFeatureID() != CACModelPackage.CAC_PUBLICATION__DATABASE && newDatabase != null)) {
			if (EcoreUtil.isAncestor(this, newDatabase))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDatabase != null)
				msgs = ((InternalEObject)newDatabase).eInverseAdd(this, CACModelPackage.CAC_DATABASE__PUBLICATIONS, CACDatabase.class, msgs);
			msgs = basicSetDatabase(newDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_PUBLICATION__DATABASE, newDatabase, newDatabase));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_PUBLICATION__DATABASE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDatabase((CACDatabase)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_PUBLICATION__DATABASE:
				return basicSetDatabase(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACModelPackage.CAC_PUBLICATION__DATABASE:
				return eInternalContainer().eInverseRemove(this, CACModelPackage.CAC_DATABASE__PUBLICATIONS, CACDatabase.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_PUBLICATION__TOPIC:
				return getTopic();
			case CACModelPackage.CAC_PUBLICATION__BEFORE_VALUES:
				return isBeforeValues();
			case CACModelPackage.CAC_PUBLICATION__CHANGED_COLS_ONLY:
				return isChangedColsOnly();
			case CACModelPackage.CAC_PUBLICATION__DATABASE:
				return getDatabase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_PUBLICATION__TOPIC:
				setTopic((String)newValue);
				return;
			case CACModelPackage.CAC_PUBLICATION__BEFORE_VALUES:
				setBeforeValues((Boolean)newValue);
				return;
			case CACModelPackage.CAC_PUBLICATION__CHANGED_COLS_ONLY:
				setChangedColsOnly((Boolean)newValue);
				return;
			case CACModelPackage.CAC_PUBLICATION__DATABASE:
				setDatabase((CACDatabase)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_PUBLICATION__TOPIC:
				setTopic(TOPIC_EDEFAULT);
				return;
			case CACModelPackage.CAC_PUBLICATION__BEFORE_VALUES:
				setBeforeValues(BEFORE_VALUES_EDEFAULT);
				return;
			case CACModelPackage.CAC_PUBLICATION__CHANGED_COLS_ONLY:
				setChangedColsOnly(CHANGED_COLS_ONLY_EDEFAULT);
				return;
			case CACModelPackage.CAC_PUBLICATION__DATABASE:
				setDatabase((CACDatabase)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_PUBLICATION__TOPIC:
				return TOPIC_EDEFAULT == null ? topic != null : !TOPIC_EDEFAULT.equals(topic);
			case CACModelPackage.CAC_PUBLICATION__BEFORE_VALUES:
				return beforeValues != BEFORE_VALUES_EDEFAULT;
			case CACModelPackage.CAC_PUBLICATION__CHANGED_COLS_ONLY:
				return changedColsOnly != CHANGED_COLS_ONLY_EDEFAULT;
			case CACModelPackage.CAC_PUBLICATION__DATABASE:
				return getDatabase() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (topic: ");
		result.append(topic);
		result.append(", beforeValues: ");
		result.append(beforeValues);
		result.append(", changedColsOnly: ");
		result.append(changedColsOnly);
		result.append(')');
		return result.toString();
	}

} //CACPublicationImpl
