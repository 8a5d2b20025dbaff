package com.ibm.db.models.db2.iSeries.impl;

import com.ibm.db.models.db2.iSeries.ISeriesDataPartitionKey;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.iSeries.ISeriesPartitionExpression;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ISeriesDataPartitionKey</b></em>'.
 * @generated
 */
public class ISeriesDataPartitionKeyImpl extends SQLObjectImpl implements ISeriesDataPartitionKey {
	protected EList partitionExpressions;

	/**
	 * @generated
	 */
	public ISeriesDataPartitionKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ISeriesPackage.Literals.I_SERIES_DATA_PARTITION_KEY;
	}

	public EList getPartitionExpressions() {
		if (partitionExpressions == null) {
			partitionExpressions = new EObjectContainmentEList<ISeriesPartitionExpression>(ISeriesPartitionExpression.class, this, ISeriesPackage.I_SERIES_DATA_PARTITION_KEY__PARTITION_EXPRESSIONS);
		}
		return partitionExpressions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_DATA_PARTITION_KEY__PARTITION_EXPRESSIONS:
				return ((InternalEList<?>)getPartitionExpressions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_DATA_PARTITION_KEY__PARTITION_EXPRESSIONS:
				return getPartitionExpressions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_DATA_PARTITION_KEY__PARTITION_EXPRESSIONS:
				getPartitionExpressions().clear();
				getPartitionExpressions().addAll((Collection<? extends ISeriesPartitionExpression>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_DATA_PARTITION_KEY__PARTITION_EXPRESSIONS:
				getPartitionExpressions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ISeriesPackage.I_SERIES_DATA_PARTITION_KEY__PARTITION_EXPRESSIONS:
				return partitionExpressions != null && !partitionExpressions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ISeriesDataPartitionKeyImpl
