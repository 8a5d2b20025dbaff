package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;
import com.ibm.db.models.oracle.OracleModelPackage;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OracleIndexJoinCondition</b></em>'.
 * @generated
 */
public class OracleIndexJoinConditionImpl extends SQLObjectImpl implements OracleIndexJoinCondition {
	protected EList joinColumns;

	/**
	 * @generated
	 */
	public OracleIndexJoinConditionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_INDEX_JOIN_CONDITION;
	}

	public EList getJoinColumns() {
		if (joinColumns == null) {
			joinColumns = new EObjectResolvingEList<Column>(Column.class, this, OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__JOIN_COLUMNS);
		}
		return joinColumns;
	}

	public OracleIndex getIndex() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX) return null;
		return (OracleIndex)eInternalContainer();
	}

	public NotificationChain basicSetIndex(OracleIndex newIndex, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newIndex, OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX, msgs);
		return msgs;
	}

	public void setIndex(OracleIndex newIndex) {
		if (newIndex != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX && newIndex != null)) {
			if (EcoreUtil.isAncestor(this, newIndex))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newIndex != null)
				msgs = ((InternalEObject)newIndex).eInverseAdd(this, OracleModelPackage.ORACLE_INDEX__JOIN_CONDITIONS, OracleIndex.class, msgs);
			msgs = basicSetIndex(newIndex, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX, newIndex, newIndex));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetIndex((OracleIndex)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX:
				return basicSetIndex(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_INDEX__JOIN_CONDITIONS, OracleIndex.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__JOIN_COLUMNS:
				return getJoinColumns();
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX:
				return getIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__JOIN_COLUMNS:
				getJoinColumns().clear();
				getJoinColumns().addAll((Collection<? extends Column>)newValue);
				return;
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX:
				setIndex((OracleIndex)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__JOIN_COLUMNS:
				getJoinColumns().clear();
				return;
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX:
				setIndex((OracleIndex)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__JOIN_COLUMNS:
				return joinColumns != null && !joinColumns.isEmpty();
			case OracleModelPackage.ORACLE_INDEX_JOIN_CONDITION__INDEX:
				return getIndex() != null;
		}
		return super.eIsSet(featureID);
	}

} //OracleIndexJoinConditionImpl
