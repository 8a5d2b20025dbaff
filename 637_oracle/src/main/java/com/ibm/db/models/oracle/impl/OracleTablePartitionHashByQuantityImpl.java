package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTablePartitionHashByQuantity;
import com.ibm.db.models.oracle.OracleTablespace;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OracleTablePartitionHashByQuantity</b></em>'.
 * @generated
 */
public class OracleTablePartitionHashByQuantityImpl extends SQLObjectImpl implements OracleTablePartitionHashByQuantity {
	protected static final int QUANTITY_EDEFAULT = 0;

	protected int quantity = QUANTITY_EDEFAULT;

	protected EList tablespaces;

	/**
	 * @generated
	 */
	public OracleTablePartitionHashByQuantityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int newQuantity) {
		int oldQuantity = quantity;
		quantity = newQuantity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__QUANTITY, oldQuantity, quantity));
	}

	public EList getTablespaces() {
		if (tablespaces == null) {
			tablespaces = new EObjectResolvingEList<OracleTablespace>(OracleTablespace.class, this, OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__TABLESPACES);
		}
		return tablespaces;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__QUANTITY:
				return getQuantity();
			case OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__TABLESPACES:
				return getTablespaces();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__QUANTITY:
				setQuantity((Integer)newValue);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__TABLESPACES:
				getTablespaces().clear();
				getTablespaces().addAll((Collection<? extends OracleTablespace>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__QUANTITY:
				setQuantity(QUANTITY_EDEFAULT);
				return;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__TABLESPACES:
				getTablespaces().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__QUANTITY:
				return quantity != QUANTITY_EDEFAULT;
			case OracleModelPackage.ORACLE_TABLE_PARTITION_HASH_BY_QUANTITY__TABLESPACES:
				return tablespaces != null && !tablespaces.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (quantity: ");
		result.append(quantity);
		result.append(')');
		return result.toString();
	}

} //OracleTablePartitionHashByQuantityImpl
