package com.ibm.db.models.teradata.impl;

import com.ibm.db.models.teradata.TeradataIndex;
import com.ibm.db.models.teradata.TeradataIndexPartitionExpression;
import com.ibm.db.models.teradata.TeradataModelPackage;
import org.eclipse.datatools.modelbase.sql.constraints.impl.IndexImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TeradataIndex</b></em>'.
 * @generated
 */
public class TeradataIndexImpl extends IndexImpl implements TeradataIndex {
	protected TeradataIndexPartitionExpression partitionExpression;

	/**
	 * @generated
	 */
	public TeradataIndexImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TeradataModelPackage.Literals.TERADATA_INDEX;
	}

	public TeradataIndexPartitionExpression getPartitionExpression() {
		return partitionExpression;
	}

	public NotificationChain basicSetPartitionExpression(TeradataIndexPartitionExpression newPartitionExpression, NotificationChain msgs) {
		TeradataIndexPartitionExpression oldPartitionExpression = partitionExpression;
		partitionExpression = newPartitionExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TeradataModelPackage.TERADATA_INDEX__PARTITION_EXPRESSION, oldPartitionExpression, newPartitionExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartitionExpression(TeradataIndexPartitionExpression newPartitionExpression) {
		if (newPartitionExpression != partitionExpression) {
			NotificationChain msgs = null;
			if (partitionExpression != null)
				msgs = ((InternalEObject)partitionExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TeradataModelPackage.TERADATA_INDEX__PARTITION_EXPRESSION, null, msgs);
			if (newPartitionExpression != null)
				msgs = ((InternalEObject)newPartitionExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TeradataModelPackage.TERADATA_INDEX__PARTITION_EXPRESSION, null, msgs);
			msgs = basicSetPartitionExpression(newPartitionExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TeradataModelPackage.TERADATA_INDEX__PARTITION_EXPRESSION, newPartitionExpression, newPartitionExpression));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_INDEX__PARTITION_EXPRESSION:
				return basicSetPartitionExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_INDEX__PARTITION_EXPRESSION:
				return getPartitionExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_INDEX__PARTITION_EXPRESSION:
				setPartitionExpression((TeradataIndexPartitionExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_INDEX__PARTITION_EXPRESSION:
				setPartitionExpression((TeradataIndexPartitionExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_INDEX__PARTITION_EXPRESSION:
				return partitionExpression != null;
		}
		return super.eIsSet(featureID);
	}

} //TeradataIndexImpl
