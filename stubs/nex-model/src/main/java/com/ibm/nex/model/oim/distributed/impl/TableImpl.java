// Stand-in for com.ibm.nex.model.oim.distributed.impl.TableImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.Table;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Table</b></em>'.
 * @generated
 */
public class TableImpl extends EObjectImpl implements Table {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final YesNoChoice REFERENCE_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice reference = REFERENCE_EDEFAULT;

	protected static final YesNoChoice DELETE_AFTER_ARCHIVE_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice deleteAfterArchive = DELETE_AFTER_ARCHIVE_EDEFAULT;

	protected static final YesNoChoice EXTRACT_UNCOMMITTED_ROWS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice extractUncommittedRows = EXTRACT_UNCOMMITTED_ROWS_EDEFAULT;

	protected static final AndOrChoice PREDICATE_OPERATOR_EDEFAULT = AndOrChoice.AND;

	protected AndOrChoice predicateOperator = PREDICATE_OPERATOR_EDEFAULT;

	protected static final char VARIABLE_DELIMITER_EDEFAULT = '\u0000';

	protected char variableDelimiter = VARIABLE_DELIMITER_EDEFAULT;

	protected static final YesNoChoice COLUMNS_MODIFIED_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice columnsModified = COLUMNS_MODIFIED_EDEFAULT;

	protected static final String WHERE_CLAUSE_EDEFAULT = null;

	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	protected static final int EXTRACT_LIMIT_EDEFAULT = 0;

	protected int extractLimit = EXTRACT_LIMIT_EDEFAULT;

	protected EList<Column> columns;

	/**
	 * @generated
	 */
	public TableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.TABLE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__NAME, oldName, name));
	}

	public YesNoChoice getReference() {
		return reference;
	}

	public void setReference(YesNoChoice newReference) {
		YesNoChoice oldReference = reference;
		reference = newReference == null ? REFERENCE_EDEFAULT : newReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__REFERENCE, oldReference, reference));
	}

	public YesNoChoice getDeleteAfterArchive() {
		return deleteAfterArchive;
	}

	public void setDeleteAfterArchive(YesNoChoice newDeleteAfterArchive) {
		YesNoChoice oldDeleteAfterArchive = deleteAfterArchive;
		deleteAfterArchive = newDeleteAfterArchive == null ? DELETE_AFTER_ARCHIVE_EDEFAULT : newDeleteAfterArchive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE, oldDeleteAfterArchive, deleteAfterArchive));
	}

	public YesNoChoice getExtractUncommittedRows() {
		return extractUncommittedRows;
	}

	public void setExtractUncommittedRows(YesNoChoice newExtractUncommittedRows) {
		YesNoChoice oldExtractUncommittedRows = extractUncommittedRows;
		extractUncommittedRows = newExtractUncommittedRows == null ? EXTRACT_UNCOMMITTED_ROWS_EDEFAULT : newExtractUncommittedRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS, oldExtractUncommittedRows, extractUncommittedRows));
	}

	public AndOrChoice getPredicateOperator() {
		return predicateOperator;
	}

	public void setPredicateOperator(AndOrChoice newPredicateOperator) {
		AndOrChoice oldPredicateOperator = predicateOperator;
		predicateOperator = newPredicateOperator == null ? PREDICATE_OPERATOR_EDEFAULT : newPredicateOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__PREDICATE_OPERATOR, oldPredicateOperator, predicateOperator));
	}

	public char getVariableDelimiter() {
		return variableDelimiter;
	}

	public void setVariableDelimiter(char newVariableDelimiter) {
		char oldVariableDelimiter = variableDelimiter;
		variableDelimiter = newVariableDelimiter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__VARIABLE_DELIMITER, oldVariableDelimiter, variableDelimiter));
	}

	public YesNoChoice getColumnsModified() {
		return columnsModified;
	}

	public void setColumnsModified(YesNoChoice newColumnsModified) {
		YesNoChoice oldColumnsModified = columnsModified;
		columnsModified = newColumnsModified == null ? COLUMNS_MODIFIED_EDEFAULT : newColumnsModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__COLUMNS_MODIFIED, oldColumnsModified, columnsModified));
	}

	public String getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__WHERE_CLAUSE, oldWhereClause, whereClause));
	}

	public int getExtractLimit() {
		return extractLimit;
	}

	public void setExtractLimit(int newExtractLimit) {
		int oldExtractLimit = extractLimit;
		extractLimit = newExtractLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE__EXTRACT_LIMIT, oldExtractLimit, extractLimit));
	}

	public EList<Column> getColumns() {
		if (columns == null) {
			columns = new EObjectContainmentEList<Column>(Column.class, this, DistributedPackage.TABLE__COLUMNS);
		}
		return columns;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DistributedPackage.TABLE__COLUMNS:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.TABLE__NAME:
				return getName();
			case DistributedPackage.TABLE__REFERENCE:
				return getReference();
			case DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE:
				return getDeleteAfterArchive();
			case DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
				return getExtractUncommittedRows();
			case DistributedPackage.TABLE__PREDICATE_OPERATOR:
				return getPredicateOperator();
			case DistributedPackage.TABLE__VARIABLE_DELIMITER:
				return getVariableDelimiter();
			case DistributedPackage.TABLE__COLUMNS_MODIFIED:
				return getColumnsModified();
			case DistributedPackage.TABLE__WHERE_CLAUSE:
				return getWhereClause();
			case DistributedPackage.TABLE__EXTRACT_LIMIT:
				return getExtractLimit();
			case DistributedPackage.TABLE__COLUMNS:
				return getColumns();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.TABLE__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.TABLE__REFERENCE:
				setReference((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE:
				setDeleteAfterArchive((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
				setExtractUncommittedRows((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE__PREDICATE_OPERATOR:
				setPredicateOperator((AndOrChoice)newValue);
				return;
			case DistributedPackage.TABLE__VARIABLE_DELIMITER:
				setVariableDelimiter((Character)newValue);
				return;
			case DistributedPackage.TABLE__COLUMNS_MODIFIED:
				setColumnsModified((YesNoChoice)newValue);
				return;
			case DistributedPackage.TABLE__WHERE_CLAUSE:
				setWhereClause((String)newValue);
				return;
			case DistributedPackage.TABLE__EXTRACT_LIMIT:
				setExtractLimit((Integer)newValue);
				return;
			case DistributedPackage.TABLE__COLUMNS:
				getColumns().clear();
				getColumns().addAll((Collection<? extends Column>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.TABLE__REFERENCE:
				setReference(REFERENCE_EDEFAULT);
				return;
			case DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE:
				setDeleteAfterArchive(DELETE_AFTER_ARCHIVE_EDEFAULT);
				return;
			case DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
				setExtractUncommittedRows(EXTRACT_UNCOMMITTED_ROWS_EDEFAULT);
				return;
			case DistributedPackage.TABLE__PREDICATE_OPERATOR:
				setPredicateOperator(PREDICATE_OPERATOR_EDEFAULT);
				return;
			case DistributedPackage.TABLE__VARIABLE_DELIMITER:
				setVariableDelimiter(VARIABLE_DELIMITER_EDEFAULT);
				return;
			case DistributedPackage.TABLE__COLUMNS_MODIFIED:
				setColumnsModified(COLUMNS_MODIFIED_EDEFAULT);
				return;
			case DistributedPackage.TABLE__WHERE_CLAUSE:
				setWhereClause(WHERE_CLAUSE_EDEFAULT);
				return;
			case DistributedPackage.TABLE__EXTRACT_LIMIT:
				setExtractLimit(EXTRACT_LIMIT_EDEFAULT);
				return;
			case DistributedPackage.TABLE__COLUMNS:
				getColumns().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.TABLE__REFERENCE:
				return reference != REFERENCE_EDEFAULT;
			case DistributedPackage.TABLE__DELETE_AFTER_ARCHIVE:
				return deleteAfterArchive != DELETE_AFTER_ARCHIVE_EDEFAULT;
			case DistributedPackage.TABLE__EXTRACT_UNCOMMITTED_ROWS:
				return extractUncommittedRows != EXTRACT_UNCOMMITTED_ROWS_EDEFAULT;
			case DistributedPackage.TABLE__PREDICATE_OPERATOR:
				return predicateOperator != PREDICATE_OPERATOR_EDEFAULT;
			case DistributedPackage.TABLE__VARIABLE_DELIMITER:
				return variableDelimiter != VARIABLE_DELIMITER_EDEFAULT;
			case DistributedPackage.TABLE__COLUMNS_MODIFIED:
				return columnsModified != COLUMNS_MODIFIED_EDEFAULT;
			case DistributedPackage.TABLE__WHERE_CLAUSE:
				return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
			case DistributedPackage.TABLE__EXTRACT_LIMIT:
				return extractLimit != EXTRACT_LIMIT_EDEFAULT;
			case DistributedPackage.TABLE__COLUMNS:
				return columns != null && !columns.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", reference: ");
		result.append(reference);
		result.append(", deleteAfterArchive: ");
		result.append(deleteAfterArchive);
		result.append(", extractUncommittedRows: ");
		result.append(extractUncommittedRows);
		result.append(", predicateOperator: ");
		result.append(predicateOperator);
		result.append(", variableDelimiter: ");
		result.append(variableDelimiter);
		result.append(", columnsModified: ");
		result.append(columnsModified);
		result.append(", whereClause: ");
		result.append(whereClause);
		result.append(", extractLimit: ");
		result.append(extractLimit);
		result.append(')');
		return result.toString();
	}

} //TableImpl
