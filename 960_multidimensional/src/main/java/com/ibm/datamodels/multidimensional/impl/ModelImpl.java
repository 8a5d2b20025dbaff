package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Namespace;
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
 * An implementation of the model object '<em><b>Model</b></em>'.
 * @generated
 */
public class ModelImpl extends ModelObjectImpl implements Model {
	protected Namespace namespace;

	protected EList<DataSource> dataSource;

	/**
	 * @generated
	 */
	public ModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.MODEL;
	}

	public Namespace getNamespace() {
		return namespace;
	}

	public NotificationChain basicSetNamespace(Namespace newNamespace, NotificationChain msgs) {
		Namespace oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__NAMESPACE, oldNamespace, newNamespace);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setNamespace(Namespace newNamespace) {
		if (newNamespace != namespace) {
			NotificationChain msgs = null;
			if (namespace != null)
				msgs = ((InternalEObject)namespace).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.MODEL__NAMESPACE, null, msgs);
			if (newNamespace != null)
				msgs = ((InternalEObject)newNamespace).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.MODEL__NAMESPACE, null, msgs);
			msgs = basicSetNamespace(newNamespace, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.MODEL__NAMESPACE, newNamespace, newNamespace));
	}

	public EList<DataSource> getDataSource() {
		if (dataSource == null) {
			dataSource = new EObjectContainmentEList<DataSource>(DataSource.class, this, MultidimensionalModelPackage.MODEL__DATA_SOURCE);
		}
		return dataSource;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				return basicSetNamespace(null, msgs);
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				return ((InternalEList<?>)getDataSource()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				return getNamespace();
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				return getDataSource();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				setNamespace((Namespace)newValue);
				return;
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				getDataSource().clear();
				getDataSource().addAll((Collection<? extends DataSource>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				setNamespace((Namespace)null);
				return;
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				getDataSource().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.MODEL__NAMESPACE:
				return namespace != null;
			case MultidimensionalModelPackage.MODEL__DATA_SOURCE:
				return dataSource != null && !dataSource.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ModelImpl
