package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Determinant</b></em>'.
 * @generated
 */
public class DeterminantImpl extends ReportObjectImpl implements Determinant {
	protected EList<Attribute> keyObject;

	/**
	 * @generated
	 */
	public DeterminantImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.DETERMINANT;
	}

	public EList<Attribute> getKeyObject() {
		if (keyObject == null) {
			keyObject = new EObjectResolvingEList<Attribute>(Attribute.class, this, MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT);
		}
		return keyObject;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT:
				return getKeyObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT:
				getKeyObject().clear();
				getKeyObject().addAll((Collection<? extends Attribute>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT:
				getKeyObject().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT:
				return keyObject != null && !keyObject.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DeterminantImpl
