package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>DB2Permission</b></em>'.
 * @generated
 */
public class DB2PermissionImpl extends SQLObjectImpl implements DB2Permission {
	protected DB2Table subjectTable;

	protected DB2MaterializedQueryTable subjectMQT;

	protected QueryExpression searchCondition;

	protected static final boolean ENABLE_EDEFAULT = false;

	protected boolean enable = ENABLE_EDEFAULT;

	protected static final String CORRELATION_NAME_EDEFAULT = null;

	protected String correlationName = CORRELATION_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2PermissionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_PERMISSION;
	}

	public DB2Schema getSchema() {
		if (eContainerFeatureID() != DB2ModelPackage.DB2_PERMISSION__SCHEMA) return null;
		return (DB2Schema)eInternalContainer();
	}

	public NotificationChain basicSetSchema(DB2Schema newSchema, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSchema, DB2ModelPackage.DB2_PERMISSION__SCHEMA, msgs);
		return msgs;
	}

	public void setSchema(DB2Schema newSchema) {
		if (newSchema != eInternalContainer() || (eContainerFeatureID() != DB2ModelPackage.DB2_PERMISSION__SCHEMA && newSchema != null)) {
			if (EcoreUtil.isAncestor(this, newSchema))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, DB2ModelPackage.DB2_SCHEMA__PERMISSIONS, DB2Schema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PERMISSION__SCHEMA, newSchema, newSchema));
	}

	public DB2Table getSubjectTable() {
		if (subjectTable != null && subjectTable.eIsProxy()) {
			InternalEObject oldSubjectTable = (InternalEObject)subjectTable;
			subjectTable = (DB2Table)eResolveProxy(oldSubjectTable);
			if (subjectTable != oldSubjectTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE, oldSubjectTable, subjectTable));
			}
		}
		return subjectTable;
	}

	public DB2Table basicGetSubjectTable() {
		return subjectTable;
	}

	public NotificationChain basicSetSubjectTable(DB2Table newSubjectTable, NotificationChain msgs) {
		DB2Table oldSubjectTable = subjectTable;
		subjectTable = newSubjectTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE, oldSubjectTable, newSubjectTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSubjectTable(DB2Table newSubjectTable) {
		if (newSubjectTable != subjectTable) {
			NotificationChain msgs = null;
			if (subjectTable != null)
				msgs = ((InternalEObject)subjectTable).eInverseRemove(this, DB2ModelPackage.DB2_TABLE__PERMISSIONS, DB2Table.class, msgs);
			if (newSubjectTable != null)
				msgs = ((InternalEObject)newSubjectTable).eInverseAdd(this, DB2ModelPackage.DB2_TABLE__PERMISSIONS, DB2Table.class, msgs);
			msgs = basicSetSubjectTable(newSubjectTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE, newSubjectTable, newSubjectTable));
	}

	public DB2MaterializedQueryTable getSubjectMQT() {
		if (subjectMQT != null && subjectMQT.eIsProxy()) {
			InternalEObject oldSubjectMQT = (InternalEObject)subjectMQT;
			subjectMQT = (DB2MaterializedQueryTable)eResolveProxy(oldSubjectMQT);
			if (subjectMQT != oldSubjectMQT) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT, oldSubjectMQT, subjectMQT));
			}
		}
		return subjectMQT;
	}

	public DB2MaterializedQueryTable basicGetSubjectMQT() {
		return subjectMQT;
	}

	public NotificationChain basicSetSubjectMQT(DB2MaterializedQueryTable newSubjectMQT, NotificationChain msgs) {
		DB2MaterializedQueryTable oldSubjectMQT = subjectMQT;
		subjectMQT = newSubjectMQT;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT, oldSubjectMQT, newSubjectMQT);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSubjectMQT(DB2MaterializedQueryTable newSubjectMQT) {
		if (newSubjectMQT != subjectMQT) {
			NotificationChain msgs = null;
			if (subjectMQT != null)
				msgs = ((InternalEObject)subjectMQT).eInverseRemove(this, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS, DB2MaterializedQueryTable.class, msgs);
			if (newSubjectMQT != null)
				msgs = ((InternalEObject)newSubjectMQT).eInverseAdd(this, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS, DB2MaterializedQueryTable.class, msgs);
			msgs = basicSetSubjectMQT(newSubjectMQT, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT, newSubjectMQT, newSubjectMQT));
	}

	public QueryExpression getSearchCondition() {
		return searchCondition;
	}

	public NotificationChain basicSetSearchCondition(QueryExpression newSearchCondition, NotificationChain msgs) {
		QueryExpression oldSearchCondition = searchCondition;
		searchCondition = newSearchCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PERMISSION__SEARCH_CONDITION, oldSearchCondition, newSearchCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSearchCondition(QueryExpression newSearchCondition) {
		if (newSearchCondition != searchCondition) {
			NotificationChain msgs = null;
			if (searchCondition != null)
				msgs = ((InternalEObject)searchCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_PERMISSION__SEARCH_CONDITION, null, msgs);
			if (newSearchCondition != null)
				msgs = ((InternalEObject)newSearchCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_PERMISSION__SEARCH_CONDITION, null, msgs);
			msgs = basicSetSearchCondition(newSearchCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PERMISSION__SEARCH_CONDITION, newSearchCondition, newSearchCondition));
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean newEnable) {
		boolean oldEnable = enable;
		enable = newEnable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PERMISSION__ENABLE, oldEnable, enable));
	}

	public String getCorrelationName() {
		return correlationName;
	}

	public void setCorrelationName(String newCorrelationName) {
		String oldCorrelationName = correlationName;
		correlationName = newCorrelationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_PERMISSION__CORRELATION_NAME, oldCorrelationName, correlationName));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PERMISSION__SCHEMA:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSchema((DB2Schema)otherEnd, msgs);
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE:
				if (subjectTable != null)
					msgs = ((InternalEObject)subjectTable).eInverseRemove(this, DB2ModelPackage.DB2_TABLE__PERMISSIONS, DB2Table.class, msgs);
				return basicSetSubjectTable((DB2Table)otherEnd, msgs);
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT:
				if (subjectMQT != null)
					msgs = ((InternalEObject)subjectMQT).eInverseRemove(this, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__PERMISSIONS, DB2MaterializedQueryTable.class, msgs);
				return basicSetSubjectMQT((DB2MaterializedQueryTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PERMISSION__SCHEMA:
				return basicSetSchema(null, msgs);
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE:
				return basicSetSubjectTable(null, msgs);
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT:
				return basicSetSubjectMQT(null, msgs);
			case DB2ModelPackage.DB2_PERMISSION__SEARCH_CONDITION:
				return basicSetSearchCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DB2ModelPackage.DB2_PERMISSION__SCHEMA:
				return eInternalContainer().eInverseRemove(this, DB2ModelPackage.DB2_SCHEMA__PERMISSIONS, DB2Schema.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PERMISSION__SCHEMA:
				return getSchema();
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE:
				if (resolve) return getSubjectTable();
				return basicGetSubjectTable();
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT:
				if (resolve) return getSubjectMQT();
				return basicGetSubjectMQT();
			case DB2ModelPackage.DB2_PERMISSION__SEARCH_CONDITION:
				return getSearchCondition();
			case DB2ModelPackage.DB2_PERMISSION__ENABLE:
				return isEnable();
			case DB2ModelPackage.DB2_PERMISSION__CORRELATION_NAME:
				return getCorrelationName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PERMISSION__SCHEMA:
				setSchema((DB2Schema)newValue);
				return;
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE:
				setSubjectTable((DB2Table)newValue);
				return;
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT:
				setSubjectMQT((DB2MaterializedQueryTable)newValue);
				return;
			case DB2ModelPackage.DB2_PERMISSION__SEARCH_CONDITION:
				setSearchCondition((QueryExpression)newValue);
				return;
			case DB2ModelPackage.DB2_PERMISSION__ENABLE:
				setEnable((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_PERMISSION__CORRELATION_NAME:
				setCorrelationName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PERMISSION__SCHEMA:
				setSchema((DB2Schema)null);
				return;
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE:
				setSubjectTable((DB2Table)null);
				return;
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT:
				setSubjectMQT((DB2MaterializedQueryTable)null);
				return;
			case DB2ModelPackage.DB2_PERMISSION__SEARCH_CONDITION:
				setSearchCondition((QueryExpression)null);
				return;
			case DB2ModelPackage.DB2_PERMISSION__ENABLE:
				setEnable(ENABLE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_PERMISSION__CORRELATION_NAME:
				setCorrelationName(CORRELATION_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_PERMISSION__SCHEMA:
				return getSchema() != null;
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_TABLE:
				return subjectTable != null;
			case DB2ModelPackage.DB2_PERMISSION__SUBJECT_MQT:
				return subjectMQT != null;
			case DB2ModelPackage.DB2_PERMISSION__SEARCH_CONDITION:
				return searchCondition != null;
			case DB2ModelPackage.DB2_PERMISSION__ENABLE:
				return enable != ENABLE_EDEFAULT;
			case DB2ModelPackage.DB2_PERMISSION__CORRELATION_NAME:
				return CORRELATION_NAME_EDEFAULT == null ? correlationName != null : !CORRELATION_NAME_EDEFAULT.equals(correlationName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (enable: ");
		result.append(enable);
		result.append(", correlationName: ");
		result.append(correlationName);
		result.append(')');
		return result.toString();
	}

} //DB2PermissionImpl
