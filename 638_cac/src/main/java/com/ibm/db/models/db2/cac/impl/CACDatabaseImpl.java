package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACCaptureParms;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPubQueue;
import com.ibm.db.models.db2.cac.CACPublication;
import com.ibm.db.models.db2.cac.CACReplQueue;
import com.ibm.db.models.db2.cac.CACSubQueue;
import com.ibm.db.models.db2.cac.CACSubscription;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CACDatabase</b></em>'.
 * @generated
 */
public class CACDatabaseImpl extends DatabaseImpl implements CACDatabase {
	protected EList subscriptions;

	protected EList pubQs;

	protected EList publications;

	protected CACCaptureParms captureParms;

	protected EList subQs;

	protected EList replQs;

	/**
	 * @generated
	 */
	public CACDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CAC_DATABASE;
	}

	public EList getSubscriptions() {
		if (subscriptions == null) {
			subscriptions = new EObjectContainmentWithInverseEList<CACSubscription>(CACSubscription.class, this, CACModelPackage.CAC_DATABASE__SUBSCRIPTIONS, CACModelPackage.CAC_SUBSCRIPTION__DATABASE);
		}
		return subscriptions;
	}

	public EList getPubQs() {
		if (pubQs == null) {
			pubQs = new EObjectContainmentWithInverseEList<CACPubQueue>(CACPubQueue.class, this, CACModelPackage.CAC_DATABASE__PUB_QS, CACModelPackage.CAC_PUB_QUEUE__DATABASE);
		}
		return pubQs;
	}

	public EList getPublications() {
		if (publications == null) {
			publications = new EObjectContainmentWithInverseEList<CACPublication>(CACPublication.class, this, CACModelPackage.CAC_DATABASE__PUBLICATIONS, CACModelPackage.CAC_PUBLICATION__DATABASE);
		}
		return publications;
	}

	public CACCaptureParms getCaptureParms() {
		return captureParms;
	}

	public NotificationChain basicSetCaptureParms(CACCaptureParms newCaptureParms, NotificationChain msgs) {
		CACCaptureParms oldCaptureParms = captureParms;
		captureParms = newCaptureParms;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_DATABASE__CAPTURE_PARMS, oldCaptureParms, newCaptureParms);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCaptureParms(CACCaptureParms newCaptureParms) {
		if (newCaptureParms != captureParms) {
			NotificationChain msgs = null;
			if (captureParms != null)
				msgs = ((InternalEObject)captureParms).eInverseRemove(this, CACModelPackage.CAC_CAPTURE_PARMS__DATABASE, CACCaptureParms.class, msgs);
			if (newCaptureParms != null)
				msgs = ((InternalEObject)newCaptureParms).eInverseAdd(this, CACModelPackage.CAC_CAPTURE_PARMS__DATABASE, CACCaptureParms.class, msgs);
			msgs = basicSetCaptureParms(newCaptureParms, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CAC_DATABASE__CAPTURE_PARMS, newCaptureParms, newCaptureParms));
	}

	public EList getSubQs() {
		if (subQs == null) {
			subQs = new EObjectContainmentWithInverseEList<CACSubQueue>(CACSubQueue.class, this, CACModelPackage.CAC_DATABASE__SUB_QS, CACModelPackage.CAC_SUB_QUEUE__DATABASE);
		}
		return subQs;
	}

	public EList getReplQs() {
		if (replQs == null) {
			replQs = new EObjectContainmentWithInverseEList<CACReplQueue>(CACReplQueue.class, this, CACModelPackage.CAC_DATABASE__REPL_QS, CACModelPackage.CAC_REPL_QUEUE__DATABASE);
		}
		return replQs;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_DATABASE__SUBSCRIPTIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubscriptions()).basicAdd(otherEnd, msgs);
			case CACModelPackage.CAC_DATABASE__PUB_QS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPubQs()).basicAdd(otherEnd, msgs);
			case CACModelPackage.CAC_DATABASE__PUBLICATIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPublications()).basicAdd(otherEnd, msgs);
			case CACModelPackage.CAC_DATABASE__CAPTURE_PARMS:
				if (captureParms != null)
					msgs = ((InternalEObject)captureParms).eInverseRemove(this, CACModelPackage.CAC_CAPTURE_PARMS__DATABASE, CACCaptureParms.class, msgs);
				return basicSetCaptureParms((CACCaptureParms)otherEnd, msgs);
			case CACModelPackage.CAC_DATABASE__SUB_QS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubQs()).basicAdd(otherEnd, msgs);
			case CACModelPackage.CAC_DATABASE__REPL_QS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getReplQs()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CAC_DATABASE__SUBSCRIPTIONS:
				return ((InternalEList<?>)getSubscriptions()).basicRemove(otherEnd, msgs);
			case CACModelPackage.CAC_DATABASE__PUB_QS:
				return ((InternalEList<?>)getPubQs()).basicRemove(otherEnd, msgs);
			case CACModelPackage.CAC_DATABASE__PUBLICATIONS:
				return ((InternalEList<?>)getPublications()).basicRemove(otherEnd, msgs);
			case CACModelPackage.CAC_DATABASE__CAPTURE_PARMS:
				return basicSetCaptureParms(null, msgs);
			case CACModelPackage.CAC_DATABASE__SUB_QS:
				return ((InternalEList<?>)getSubQs()).basicRemove(otherEnd, msgs);
			case CACModelPackage.CAC_DATABASE__REPL_QS:
				return ((InternalEList<?>)getReplQs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CAC_DATABASE__SUBSCRIPTIONS:
				return getSubscriptions();
			case CACModelPackage.CAC_DATABASE__PUB_QS:
				return getPubQs();
			case CACModelPackage.CAC_DATABASE__PUBLICATIONS:
				return getPublications();
			case CACModelPackage.CAC_DATABASE__CAPTURE_PARMS:
				return getCaptureParms();
			case CACModelPackage.CAC_DATABASE__SUB_QS:
				return getSubQs();
			case CACModelPackage.CAC_DATABASE__REPL_QS:
				return getReplQs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CAC_DATABASE__SUBSCRIPTIONS:
				getSubscriptions().clear();
				getSubscriptions().addAll((Collection<? extends CACSubscription>)newValue);
				return;
			case CACModelPackage.CAC_DATABASE__PUB_QS:
				getPubQs().clear();
				getPubQs().addAll((Collection<? extends CACPubQueue>)newValue);
				return;
			case CACModelPackage.CAC_DATABASE__PUBLICATIONS:
				getPublications().clear();
				getPublications().addAll((Collection<? extends CACPublication>)newValue);
				return;
			case CACModelPackage.CAC_DATABASE__CAPTURE_PARMS:
				setCaptureParms((CACCaptureParms)newValue);
				return;
			case CACModelPackage.CAC_DATABASE__SUB_QS:
				getSubQs().clear();
				getSubQs().addAll((Collection<? extends CACSubQueue>)newValue);
				return;
			case CACModelPackage.CAC_DATABASE__REPL_QS:
				getReplQs().clear();
				getReplQs().addAll((Collection<? extends CACReplQueue>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_DATABASE__SUBSCRIPTIONS:
				getSubscriptions().clear();
				return;
			case CACModelPackage.CAC_DATABASE__PUB_QS:
				getPubQs().clear();
				return;
			case CACModelPackage.CAC_DATABASE__PUBLICATIONS:
				getPublications().clear();
				return;
			case CACModelPackage.CAC_DATABASE__CAPTURE_PARMS:
				setCaptureParms((CACCaptureParms)null);
				return;
			case CACModelPackage.CAC_DATABASE__SUB_QS:
				getSubQs().clear();
				return;
			case CACModelPackage.CAC_DATABASE__REPL_QS:
				getReplQs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CAC_DATABASE__SUBSCRIPTIONS:
				return subscriptions != null && !subscriptions.isEmpty();
			case CACModelPackage.CAC_DATABASE__PUB_QS:
				return pubQs != null && !pubQs.isEmpty();
			case CACModelPackage.CAC_DATABASE__PUBLICATIONS:
				return publications != null && !publications.isEmpty();
			case CACModelPackage.CAC_DATABASE__CAPTURE_PARMS:
				return captureParms != null;
			case CACModelPackage.CAC_DATABASE__SUB_QS:
				return subQs != null && !subQs.isEmpty();
			case CACModelPackage.CAC_DATABASE__REPL_QS:
				return replQs != null && !replQs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CACDatabaseImpl
