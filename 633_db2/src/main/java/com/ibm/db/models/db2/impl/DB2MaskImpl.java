package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>DB2Mask</b></em>'.
 * @generated
 */
public class DB2MaskImpl extends SQLObjectImpl implements DB2Mask {
	protected DB2Table subjectTable;

	protected DB2MaterializedQueryTable subjectMQT;

	protected Column subjectColumn;

	protected static final boolean ENABLE_EDEFAULT = false;

	protected boolean enable = ENABLE_EDEFAULT;

	protected QueryExpression caseExpression;

	protected static final String CORRELATION_NAME_EDEFAULT = null;

	protected String correlationName = CORRELATION_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2MaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_MASK;
	}

	public DB2Schema getSchema() {
		if (eContainerFeatureID() != DB2ModelPackage.DB2_MASK__SCHEMA) return null;
		return (DB2Schema)eInternalContainer();
	}

	public NotificationChain basicSetSchema(DB2Schema newSchema, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSchema, DB2ModelPackage.DB2_MASK__SCHEMA, msgs);
		return msgs;
	}

	public void setSchema(DB2Schema newSchema) {
		if (newSchema != eInternalContainer() || (eContainerFeatureID() != DB2ModelPackage.DB2_MASK__SCHEMA && newSchema != null)) {
			if (EcoreUtil.isAncestor(this, newSchema))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, DB2ModelPackage.DB2_SCHEMA__MASKS, DB2Schema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__SCHEMA, newSchema, newSchema));
	}

	public DB2Table getSubjectTable() {
		if (subjectTable != null && subjectTable.eIsProxy()) {
			InternalEObject oldSubjectTable = (InternalEObject)subjectTable;
			subjectTable = (DB2Table)eResolveProxy(oldSubjectTable);
			if (subjectTable != oldSubjectTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_MASK__SUBJECT_TABLE, oldSubjectTable, subjectTable));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__SUBJECT_TABLE, oldSubjectTable, newSubjectTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSubjectTable(DB2Table newSubjectTable) {
		if (newSubjectTable != subjectTable) {
			NotificationChain msgs = null;
			if (subjectTable != null)
				msgs = ((InternalEObject)subjectTable).eInverseRemove(this, DB2ModelPackage.DB2_TABLE__MASKS, DB2Table.class, msgs);
			if (newSubjectTable != null)
				msgs = ((InternalEObject)newSubjectTable).eInverseAdd(this, DB2ModelPackage.DB2_TABLE__MASKS, DB2Table.class, msgs);
			msgs = basicSetSubjectTable(newSubjectTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__SUBJECT_TABLE, newSubjectTable, newSubjectTable));
	}

	public DB2MaterializedQueryTable getSubjectMQT() {
		if (subjectMQT != null && subjectMQT.eIsProxy()) {
			InternalEObject oldSubjectMQT = (InternalEObject)subjectMQT;
			subjectMQT = (DB2MaterializedQueryTable)eResolveProxy(oldSubjectMQT);
			if (subjectMQT != oldSubjectMQT) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_MASK__SUBJECT_MQT, oldSubjectMQT, subjectMQT));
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
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__SUBJECT_MQT, oldSubjectMQT, newSubjectMQT);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSubjectMQT(DB2MaterializedQueryTable newSubjectMQT) {
		if (newSubjectMQT != subjectMQT) {
			NotificationChain msgs = null;
			if (subjectMQT != null)
				msgs = ((InternalEObject)subjectMQT).eInverseRemove(this, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS, DB2MaterializedQueryTable.class, msgs);
			if (newSubjectMQT != null)
				msgs = ((InternalEObject)newSubjectMQT).eInverseAdd(this, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS, DB2MaterializedQueryTable.class, msgs);
			msgs = basicSetSubjectMQT(newSubjectMQT, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__SUBJECT_MQT, newSubjectMQT, newSubjectMQT));
	}

	public Column getSubjectColumn() {
		if (subjectColumn != null && subjectColumn.eIsProxy()) {
			InternalEObject oldSubjectColumn = (InternalEObject)subjectColumn;
			subjectColumn = (Column)eResolveProxy(oldSubjectColumn);
			if (subjectColumn != oldSubjectColumn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_MASK__SUBJECT_COLUMN, oldSubjectColumn, subjectColumn));
			}
		}
		return subjectColumn;
	}

	public Column basicGetSubjectColumn() {
		return subjectColumn;
	}

	public void setSubjectColumn(Column newSubjectColumn) {
		Column oldSubjectColumn = subjectColumn;
		subjectColumn = newSubjectColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__SUBJECT_COLUMN, oldSubjectColumn, subjectColumn));
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean newEnable) {
		boolean oldEnable = enable;
		enable = newEnable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__ENABLE, oldEnable, enable));
	}

	public QueryExpression getCaseExpression() {
		return caseExpression;
	}

	public NotificationChain basicSetCaseExpression(QueryExpression newCaseExpression, NotificationChain msgs) {
		QueryExpression oldCaseExpression = caseExpression;
		caseExpression = newCaseExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__CASE_EXPRESSION, oldCaseExpression, newCaseExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCaseExpression(QueryExpression newCaseExpression) {
		if (newCaseExpression != caseExpression) {
			NotificationChain msgs = null;
			if (caseExpression != null)
				msgs = ((InternalEObject)caseExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_MASK__CASE_EXPRESSION, null, msgs);
			if (newCaseExpression != null)
				msgs = ((InternalEObject)newCaseExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_MASK__CASE_EXPRESSION, null, msgs);
			msgs = basicSetCaseExpression(newCaseExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__CASE_EXPRESSION, newCaseExpression, newCaseExpression));
	}

	public String getCorrelationName() {
		return correlationName;
	}

	public void setCorrelationName(String newCorrelationName) {
		String oldCorrelationName = correlationName;
		correlationName = newCorrelationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_MASK__CORRELATION_NAME, oldCorrelationName, correlationName));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MASK__SCHEMA:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSchema((DB2Schema)otherEnd, msgs);
			case DB2ModelPackage.DB2_MASK__SUBJECT_TABLE:
				if (subjectTable != null)
					msgs = ((InternalEObject)subjectTable).eInverseRemove(this, DB2ModelPackage.DB2_TABLE__MASKS, DB2Table.class, msgs);
				return basicSetSubjectTable((DB2Table)otherEnd, msgs);
			case DB2ModelPackage.DB2_MASK__SUBJECT_MQT:
				if (subjectMQT != null)
					msgs = ((InternalEObject)subjectMQT).eInverseRemove(this, DB2ModelPackage.DB2_MATERIALIZED_QUERY_TABLE__MASKS, DB2MaterializedQueryTable.class, msgs);
				return basicSetSubjectMQT((DB2MaterializedQueryTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MASK__SCHEMA:
				return basicSetSchema(null, msgs);
			case DB2ModelPackage.DB2_MASK__SUBJECT_TABLE:
				return basicSetSubjectTable(null, msgs);
			case DB2ModelPackage.DB2_MASK__SUBJECT_MQT:
				return basicSetSubjectMQT(null, msgs);
			case DB2ModelPackage.DB2_MASK__CASE_EXPRESSION:
				return basicSetCaseExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DB2ModelPackage.DB2_MASK__SCHEMA:
				return eInternalContainer().eInverseRemove(this, DB2ModelPackage.DB2_SCHEMA__MASKS, DB2Schema.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MASK__SCHEMA:
				return getSchema();
			case DB2ModelPackage.DB2_MASK__SUBJECT_TABLE:
				if (resolve) return getSubjectTable();
				return basicGetSubjectTable();
			case DB2ModelPackage.DB2_MASK__SUBJECT_MQT:
				if (resolve) return getSubjectMQT();
				return basicGetSubjectMQT();
			case DB2ModelPackage.DB2_MASK__SUBJECT_COLUMN:
				if (resolve) return getSubjectColumn();
				return basicGetSubjectColumn();
			case DB2ModelPackage.DB2_MASK__ENABLE:
				return isEnable();
			case DB2ModelPackage.DB2_MASK__CASE_EXPRESSION:
				return getCaseExpression();
			case DB2ModelPackage.DB2_MASK__CORRELATION_NAME:
				return getCorrelationName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MASK__SCHEMA:
				setSchema((DB2Schema)newValue);
				return;
			case DB2ModelPackage.DB2_MASK__SUBJECT_TABLE:
				setSubjectTable((DB2Table)newValue);
				return;
			case DB2ModelPackage.DB2_MASK__SUBJECT_MQT:
				setSubjectMQT((DB2MaterializedQueryTable)newValue);
				return;
			case DB2ModelPackage.DB2_MASK__SUBJECT_COLUMN:
				setSubjectColumn((Column)newValue);
				return;
			case DB2ModelPackage.DB2_MASK__ENABLE:
				setEnable((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_MASK__CASE_EXPRESSION:
				setCaseExpression((QueryExpression)newValue);
				return;
			case DB2ModelPackage.DB2_MASK__CORRELATION_NAME:
				setCorrelationName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MASK__SCHEMA:
				setSchema((DB2Schema)null);
				return;
			case DB2ModelPackage.DB2_MASK__SUBJECT_TABLE:
				setSubjectTable((DB2Table)null);
				return;
			case DB2ModelPackage.DB2_MASK__SUBJECT_MQT:
				setSubjectMQT((DB2MaterializedQueryTable)null);
				return;
			case DB2ModelPackage.DB2_MASK__SUBJECT_COLUMN:
				setSubjectColumn((Column)null);
				return;
			case DB2ModelPackage.DB2_MASK__ENABLE:
				setEnable(ENABLE_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_MASK__CASE_EXPRESSION:
				setCaseExpression((QueryExpression)null);
				return;
			case DB2ModelPackage.DB2_MASK__CORRELATION_NAME:
				setCorrelationName(CORRELATION_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_MASK__SCHEMA:
				return getSchema() != null;
			case DB2ModelPackage.DB2_MASK__SUBJECT_TABLE:
				return subjectTable != null;
			case DB2ModelPackage.DB2_MASK__SUBJECT_MQT:
				return subjectMQT != null;
			case DB2ModelPackage.DB2_MASK__SUBJECT_COLUMN:
				return subjectColumn != null;
			case DB2ModelPackage.DB2_MASK__ENABLE:
				return enable != ENABLE_EDEFAULT;
			case DB2ModelPackage.DB2_MASK__CASE_EXPRESSION:
				return caseExpression != null;
			case DB2ModelPackage.DB2_MASK__CORRELATION_NAME:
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

} //DB2MaskImpl
