package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBAbstractColumn;
import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>RDBAbstractColumn</b></em>'.
 * @generated
 */
public class RDBAbstractColumnImpl extends RDBMemberImpl implements RDBAbstractColumn {
	protected static final String COMMENTS_EDEFAULT = null;

	protected String comments = COMMENTS_EDEFAULT;

	/**
	 * @generated
	 */
	public RDBAbstractColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_ABSTRACT_COLUMN;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String newComments) {
		String oldComments = comments;
		comments = newComments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_COLUMN__COMMENTS, oldComments, comments));
	}

	public RDBAbstractTable getOwningTable() {
		if (eContainerFeatureID() != RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE) return null;
		return (RDBAbstractTable)eInternalContainer();
	}

	public NotificationChain basicSetOwningTable(RDBAbstractTable newOwningTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newOwningTable, RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE, msgs);
		return msgs;
	}

	public void setOwningTable(RDBAbstractTable newOwningTable) {
		if (newOwningTable != eInternalContainer() || (eContainerFeatureID() != RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE && newOwningTable != null)) {
			if (EcoreUtil.isAncestor(this, newOwningTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newOwningTable != null)
				msgs = ((InternalEObject)newOwningTable).eInverseAdd(this, RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS, RDBAbstractTable.class, msgs);
			msgs = basicSetOwningTable(newOwningTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE, newOwningTable, newOwningTable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetOwningTable((RDBAbstractTable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE:
				return basicSetOwningTable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE:
				return eInternalContainer().eInverseRemove(this, RDBSchemaPackage.RDB_ABSTRACT_TABLE__COLUMNS, RDBAbstractTable.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__COMMENTS:
				return getComments();
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE:
				return getOwningTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__COMMENTS:
				setComments((String)newValue);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE:
				setOwningTable((RDBAbstractTable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__COMMENTS:
				setComments(COMMENTS_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE:
				setOwningTable((RDBAbstractTable)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__COMMENTS:
				return COMMENTS_EDEFAULT == null ? comments != null : !COMMENTS_EDEFAULT.equals(comments);
			case RDBSchemaPackage.RDB_ABSTRACT_COLUMN__OWNING_TABLE:
				return getOwningTable() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (comments: ");
		result.append(comments);
		result.append(')');
		return result.toString();
	}

} //RDBAbstractColumnImpl
