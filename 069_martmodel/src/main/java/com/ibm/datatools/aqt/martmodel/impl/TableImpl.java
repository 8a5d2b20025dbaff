package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.IsDimensionTable;
import com.ibm.datatools.aqt.martmodel.IsFactTable;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import com.ibm.datatools.aqt.martmodel.FactTableStatus;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * An implementation of the model object '<em><b>Table</b></em>'.
 * @generated
 */
public class TableImpl extends EObjectImpl implements Table {

	protected EList<Column> column;

	protected static final String CONSISTENCY_TOKEN_EDEFAULT = null;

	protected String consistencyToken = CONSISTENCY_TOKEN_EDEFAULT;

	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final IsDimensionTable IS_DIMENSION_TABLE_EDEFAULT = IsDimensionTable.get("undefined");

	protected IsDimensionTable isDimensionTable = IS_DIMENSION_TABLE_EDEFAULT;

	protected boolean isDimensionTableESet;

	protected static final IsFactTable IS_FACT_TABLE_EDEFAULT = IsFactTable.get("undefined");

	protected IsFactTable isFactTable = IS_FACT_TABLE_EDEFAULT;

	protected boolean isFactTableESet;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String SCHEMA_EDEFAULT = null;

	protected String schema = SCHEMA_EDEFAULT;

	protected EList<Reference> referencesParent;

	protected EList<Reference> referencesDependent;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected TableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MartPackage.Literals.TABLE;
	}

	public EList<Column> getColumn() {
		if (column == null) {
			column = new EObjectContainmentEList<Column>(Column.class, this, 0);
		}
		return column;
	}

	public String getConsistencyToken() {
		return consistencyToken;
	}

	public void setConsistencyToken(String newConsistencyToken) {
		String oldConsistencyToken = consistencyToken;
		consistencyToken = newConsistencyToken;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldConsistencyToken, consistencyToken));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldId, id));
	}

	public IsDimensionTable getIsDimensionTable() {
		return isDimensionTable;
	}

	public void setIsDimensionTable(IsDimensionTable newIsDimensionTable) {
		IsDimensionTable oldIsDimensionTable = isDimensionTable;
		isDimensionTable = newIsDimensionTable == null ? IS_DIMENSION_TABLE_EDEFAULT : newIsDimensionTable;
		boolean oldIsDimensionTableESet = isDimensionTableESet;
		isDimensionTableESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldIsDimensionTable, isDimensionTable, !oldIsDimensionTableESet));
	}

	public void unsetIsDimensionTable() {
		IsDimensionTable oldIsDimensionTable = isDimensionTable;
		boolean oldIsDimensionTableESet = isDimensionTableESet;
		isDimensionTable = IS_DIMENSION_TABLE_EDEFAULT;
		isDimensionTableESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldIsDimensionTable, IS_DIMENSION_TABLE_EDEFAULT, oldIsDimensionTableESet));
	}

	public boolean isSetIsDimensionTable() {
		return isDimensionTableESet;
	}

	public IsFactTable getIsFactTable() {
		return isFactTable;
	}

	public void setIsFactTable(IsFactTable newIsFactTable) {
		IsFactTable oldIsFactTable = isFactTable;
		isFactTable = newIsFactTable == null ? IS_FACT_TABLE_EDEFAULT : newIsFactTable;
		boolean oldIsFactTableESet = isFactTableESet;
		isFactTableESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIsFactTable, isFactTable, !oldIsFactTableESet));
	}

	public void unsetIsFactTable() {
		IsFactTable oldIsFactTable = isFactTable;
		boolean oldIsFactTableESet = isFactTableESet;
		isFactTable = IS_FACT_TABLE_EDEFAULT;
		isFactTableESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldIsFactTable, IS_FACT_TABLE_EDEFAULT, oldIsFactTableESet));
	}

	public boolean isSetIsFactTable() {
		return isFactTableESet;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldName, name));
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String newSchema) {
		String oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSchema, schema));
	}

	public EList<Reference> getReferencesParent() {
		if (referencesParent == null) {
			referencesParent = new EObjectWithInverseResolvingEList<Reference>(Reference.class, this, 7, 9);
		}
		return referencesParent;
	}

	public EList<Reference> getReferencesDependent() {
		if (referencesDependent == null) {
			referencesDependent = new EObjectWithInverseResolvingEList<Reference>(Reference.class, this, 8, 4);
		}
		return referencesDependent;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldComment, comment));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getReferencesParent()).basicAdd(otherEnd, msgs);
			case 8:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getReferencesDependent()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getColumn()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>)getReferencesParent()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList<?>)getReferencesDependent()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getColumn();
			case 1:
				return getConsistencyToken();
			case 2:
				return getId();
			case 3:
				return getIsDimensionTable();
			case 4:
				return getIsFactTable();
			case 5:
				return getName();
			case 6:
				return getSchema();
			case 7:
				return getReferencesParent();
			case 8:
				return getReferencesDependent();
			case 9:
				return getComment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getColumn().clear();
				getColumn().addAll((Collection<? extends Column>)newValue);
				return;
			case 1:
				setConsistencyToken((String)newValue);
				return;
			case 2:
				setId((String)newValue);
				return;
			case 3:
				setIsDimensionTable((IsDimensionTable)newValue);
				return;
			case 4:
				setIsFactTable((IsFactTable)newValue);
				return;
			case 5:
				setName((String)newValue);
				return;
			case 6:
				setSchema((String)newValue);
				return;
			case 7:
				getReferencesParent().clear();
				getReferencesParent().addAll((Collection<? extends Reference>)newValue);
				return;
			case 8:
				getReferencesDependent().clear();
				getReferencesDependent().addAll((Collection<? extends Reference>)newValue);
				return;
			case 9:
				setComment((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getColumn().clear();
				return;
			case 1:
				setConsistencyToken(CONSISTENCY_TOKEN_EDEFAULT);
				return;
			case 2:
				setId(ID_EDEFAULT);
				return;
			case 3:
				unsetIsDimensionTable();
				return;
			case 4:
				unsetIsFactTable();
				return;
			case 5:
				setName(NAME_EDEFAULT);
				return;
			case 6:
				setSchema(SCHEMA_EDEFAULT);
				return;
			case 7:
				getReferencesParent().clear();
				return;
			case 8:
				getReferencesDependent().clear();
				return;
			case 9:
				setComment(COMMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return column != null && !column.isEmpty();
			case 1:
				return CONSISTENCY_TOKEN_EDEFAULT == null ? consistencyToken != null : !CONSISTENCY_TOKEN_EDEFAULT.equals(consistencyToken);
			case 2:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 3:
				return isSetIsDimensionTable();
			case 4:
				return isSetIsFactTable();
			case 5:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 6:
				return SCHEMA_EDEFAULT == null ? schema != null : !SCHEMA_EDEFAULT.equals(schema);
			case 7:
				return referencesParent != null && !referencesParent.isEmpty();
			case 8:
				return referencesDependent != null && !referencesDependent.isEmpty();
			case 9:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The table's size as last estimated, its row count (not part of the model).
	 */
	protected TableSizeInfo estimatedSize;

	protected double rowCount;

	public TableSizeInfo getEstimatedSize() {
		return estimatedSize;
	}

	public void setEstimatedSize(TableSizeInfo value) {
		estimatedSize = value;
	}

	public double getRowCount() {
		return rowCount;
	}

	public void setRowCount(double value) {
		rowCount = value;
	}

	/**
	 * A user's status is the isFactTable attribute (TRUE or FALSE); when it is UNDEFINED or not set,
	 * the system decides: a table that no reference has as its parent is a fact table.
	 */
	public FactTableStatus getFactTableStatus() {
		if (isSetIsFactTable() && getIsFactTable() != IsFactTable.UNDEFINED) {
			return new FactTableStatus(true, getIsFactTable() == IsFactTable.TRUE);
		}
		return new FactTableStatus(false, getReferencesParent().isEmpty());
	}

	/**
	 * Sets a user's status (TRUE or FALSE) or hands the decision to the system (UNDEFINED), through
	 * a command on the editing domain's command stack.
	 */
	public void setFactTableStatus(TransactionalEditingDomain domain, FactTableStatus factTableStatus) {
		IsFactTable value = factTableStatus.isSystemStatus() ? IsFactTable.UNDEFINED
				: (factTableStatus.isFactTable() ? IsFactTable.TRUE : IsFactTable.FALSE);
		domain.getCommandStack().execute(SetCommand.create(domain, this, MartPackage.Literals.TABLE__IS_FACT_TABLE, value));
	}

} //TableImpl
