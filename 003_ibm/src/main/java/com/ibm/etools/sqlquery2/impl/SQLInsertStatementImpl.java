/*
 * Models an SQL INSERT statement as an EMF object and renders it as text. getSQL first marks the
 * parms with statement type "I". It then writes the target table, the optional column list and the
 * rows of values, handing the same SQLGenParms to each piece so it renders itself. The insert
 * query and the target table are bidirectional references, kept in sync through the setX/basicSetX
 * pairs and eInverseAdd/eInverseRemove. Rows and columns are containment lists that are created on
 * first access. The reflective eGet/eSet/eUnset/eIsSet methods map feature IDs 0 to 5 onto these
 * accessors, and name and root use the accessors inherited from SQLStatementImpl.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLRoot;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import java.util.Collection;
import java.util.ListIterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

// Feature IDs: 0 = name, 1 = root (container), 2 = insertQuery, 3 = insertRows, 4 = intoColumns, 5 = intoTable.
public class SQLInsertStatementImpl extends SQLStatementImpl implements SQLInsertStatement {
	/**
	 * The cached value of the '{@link #getInsertQuery() <em>Insert Query</em>}' reference.
	 * @see #getInsertQuery()
	 */
	protected SQLQueryExtended insertQuery = null;

	/**
	 * The cached value of the '{@link #getInsertRows() <em>Insert Rows</em>}' containment reference list.
	 * @see #getInsertRows()
	 */
	protected EList insertRows = null;

	/**
	 * The cached value of the '{@link #getIntoColumns() <em>Into Columns</em>}' containment reference list.
	 * @see #getIntoColumns()
	 */
	protected EList intoColumns = null;

	/**
	 * The cached value of the '{@link #getIntoTable() <em>Into Table</em>}' reference.
	 * @see #getIntoTable()
	 */
	protected SQLTable intoTable = null;

	/**
	 * This is true if the Into Table reference has been set.
	 */
	protected boolean intoTableESet = false;

	protected SQLInsertStatementImpl() {
		super();
	}

	public String getSQL() {
		return getSQL(null);
	}

	public String getSQL(SQLGenParms sqlGenParms) {
		// Null parms are replaced by SQLGenParmsDefault.getDefault(), because the parms are both
		// written to and passed to every piece that is rendered.
		if (sqlGenParms == null) {
			sqlGenParms = SQLGenParmsDefault.getDefault();
		}

		// The type is set before any piece renders, and it stays on the parms object the caller
		// passed in.
		sqlGenParms.setStatementType("I");

		StringBuffer sqlStringBuffer = new StringBuffer();

		ListIterator subIterator;

		sqlStringBuffer.append("INSERT ");
		// INTO appears only when there is a table; for example, table T with columns A and B gives
		// "INSERT INTO T (A, B)" when those pieces render as their names.
		if (getIntoTable() != null) {
			sqlStringBuffer.append("INTO ");
			sqlStringBuffer.append(getIntoTable().getSQL(sqlGenParms));
		}
		if (getIntoColumns().size() > 0) {
			subIterator = getIntoColumns().listIterator();

			sqlStringBuffer.append(" (");
			while (subIterator.hasNext()) {
				SQLValueExpressionColumn ve = (SQLValueExpressionColumn) subIterator.next();
				sqlStringBuffer.append(ve.getSQL(sqlGenParms));
				// A separator is written only between items, so the last column has no trailing
				// comma.
				if (subIterator.hasNext()) {
					sqlStringBuffer.append(", ");
				}
			}
			sqlStringBuffer.append(")");
		}
		if (getInsertRows().size() > 0) {
			subIterator = getInsertRows().listIterator();
			// VALUES starts on a new line with the parms' indent, and rows are comma-separated;
			// for example, two rows give "VALUES r1, r2", where r1 and r2 are each row's own text.
			sqlStringBuffer.append(sqlGenParms.getNewLine().concat(sqlGenParms.getIndent()));
			sqlStringBuffer.append("VALUES ");
			while (subIterator.hasNext()) {
				SQLValuesRow row = (SQLValuesRow) subIterator.next();
				sqlStringBuffer.append(row.getSQL(sqlGenParms));
				if (subIterator.hasNext()) {
					sqlStringBuffer.append(", ");
				}
			}
		}
		return sqlStringBuffer.toString();
	}

	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLInsertStatement();
	}

	public SQLQueryExtended getInsertQuery() {
		return insertQuery;
	}

	/**
	 * Sets the field without touching the other end and queues a SET notification for feature 2,
	 * either onto msgs or as a new chain; the caller must dispatch it.
	 */
	public NotificationChain basicSetInsertQuery(SQLQueryExtended newInsertQuery, NotificationChain msgs) {
		SQLQueryExtended oldInsertQuery = insertQuery;
		insertQuery = newInsertQuery;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldInsertQuery, newInsertQuery);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setInsertQuery(SQLQueryExtended newInsertQuery) {
		// On a change, the old query is told to drop this and the new one to add it through its
		// feature 0, then the field is set and every notification is sent together. Setting the
		// same value sends only a SET notification.
		if (newInsertQuery != insertQuery) {
			NotificationChain msgs = null;
			if (insertQuery != null)
				msgs = ((InternalEObject) insertQuery).eInverseRemove(this, 0, SQLQueryExtended.class, msgs);
			if (newInsertQuery != null)
				msgs = ((InternalEObject) newInsertQuery).eInverseAdd(this, 0, SQLQueryExtended.class, msgs);
			msgs = basicSetInsertQuery(newInsertQuery, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newInsertQuery, newInsertQuery));
	}

	public EList getInsertRows() {
		if (insertRows == null) {
			// Created on first access. The rows are owned by this statement, and each row's
			// feature 0 points back here.
			insertRows = new EObjectContainmentWithInverseEList(SQLValuesRow.class, this, 3, 0);
		}
		return insertRows;
	}

	public EList getIntoColumns() {
		if (intoColumns == null) {
			// The columns keep a back-reference to this statement through their feature 35.
			intoColumns = new EObjectContainmentWithInverseEList(SQLValueExpressionColumn.class, this, 4, 35);
		}
		return intoColumns;
	}

	public SQLTable getIntoTable() {
		return intoTable;
	}

	/**
	 * Unlike basicSetInsertQuery, this also marks the table as explicitly set. The notification's
	 * last argument is true when the table was unset before, so listeners can tell a first set
	 * apart.
	 */
	public NotificationChain basicSetIntoTable(SQLTable newIntoTable, NotificationChain msgs) {
		SQLTable oldIntoTable = intoTable;
		intoTable = newIntoTable;
		boolean oldIntoTableESet = intoTableESet;
		intoTableESet = true;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldIntoTable, newIntoTable, !oldIntoTableESet);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setIntoTable(SQLTable newIntoTable) {
		// A same-value set still marks the feature as set, so calling set(null) on an unset table
		// makes isSetIntoTable true.
		if (newIntoTable != intoTable) {
			NotificationChain msgs = null;
			if (intoTable != null)
				msgs = ((InternalEObject) intoTable).eInverseRemove(this, 8, SQLTable.class, msgs);
			if (newIntoTable != null)
				msgs = ((InternalEObject) newIntoTable).eInverseAdd(this, 8, SQLTable.class, msgs);
			msgs = basicSetIntoTable(newIntoTable, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			boolean oldIntoTableESet = intoTableESet;
			intoTableESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, 5, newIntoTable, newIntoTable, !oldIntoTableESet));
		}
	}

	/**
	 * Clears the table and the set flag. The UNSET notification reports a change in set state only
	 * if the table had been set.
	 */
	public NotificationChain basicUnsetIntoTable(NotificationChain msgs) {
		SQLTable oldIntoTable = intoTable;
		intoTable = null;
		boolean oldIntoTableESet = intoTableESet;
		intoTableESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.UNSET, 5, oldIntoTable, null, oldIntoTableESet);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void unsetIntoTable() {
		// When no table is held, only the flag is cleared, so unset after set(null) returns
		// isSetIntoTable to false.
		if (intoTable != null) {
			NotificationChain msgs = null;
			msgs = ((InternalEObject) intoTable).eInverseRemove(this, 8, SQLTable.class, msgs);
			msgs = basicUnsetIntoTable(msgs);
			if (msgs != null)
				msgs.dispatch();
		} else {
			boolean oldIntoTableESet = intoTableESet;
			intoTableESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET, 5, null, null, oldIntoTableESet));
		}
	}

	public boolean isSetIntoTable() {
		return intoTableESet;
	}

	/**
	 * Called by the other end of a bidirectional link. For the single-valued features 2 and 5, the
	 * old target is detached first using -3 and -6, which are EOPPOSITE_FEATURE_BASE minus this
	 * object's own feature ID. The lists use basicAdd, which adds without calling back to the
	 * sender.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1 :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 1, msgs);
				case 2 :
					if (insertQuery != null)
						msgs = ((InternalEObject) insertQuery).eInverseRemove(this, -3, null, msgs);
					return basicSetInsertQuery((SQLQueryExtended) otherEnd, msgs);
				case 3 :
					return ((InternalEList) getInsertRows()).basicAdd(otherEnd, msgs);
				case 4 :
					return ((InternalEList) getIntoColumns()).basicAdd(otherEnd, msgs);
				case 5 :
					if (intoTable != null)
						msgs = ((InternalEObject) intoTable).eInverseRemove(this, -6, null, msgs);
					return basicSetIntoTable((SQLTable) otherEnd, msgs);
				default :
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Mirrors eInverseAdd: the other end has already dropped this, so only local state changes.
	 * Feature 5 goes through basicUnsetIntoTable, so its set flag is cleared as well.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1 :
					return eBasicSetContainer(null, 1, msgs);
				case 2 :
					return basicSetInsertQuery(null, msgs);
				case 3 :
					return ((InternalEList) getInsertRows()).basicRemove(otherEnd, msgs);
				case 4 :
					return ((InternalEList) getIntoColumns()).basicRemove(otherEnd, msgs);
				case 5 :
					return basicUnsetIntoTable(msgs);
				default :
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 1 :
					// For feature 1 the container is the SQLRoot, which is asked to remove this
					// through its feature 0.
					return eContainer.eInverseRemove(this, 0, SQLRoot.class, msgs);
				default :
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return getName();
			case 1 :
				return getRoot();
			case 2 :
				return getInsertQuery();
			case 3 :
				return getInsertRows();
			case 4 :
				return getIntoColumns();
			case 5 :
				return getIntoTable();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setName((String) newValue);
				return;
			case 1 :
				setRoot((SQLRoot) newValue);
				return;
			case 2 :
				setInsertQuery((SQLQueryExtended) newValue);
				return;
			case 3 :
				// A list feature is replaced as a whole: it is cleared, then filled with the given
				// collection in its order.
				getInsertRows().clear();
				getInsertRows().addAll((Collection) newValue);
				return;
			case 4 :
				getIntoColumns().clear();
				getIntoColumns().addAll((Collection) newValue);
				return;
			case 5 :
				setIntoTable((SQLTable) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				setName(NAME_EDEFAULT);
				return;
			case 1 :
				setRoot((SQLRoot) null);
				return;
			case 2 :
				setInsertQuery((SQLQueryExtended) null);
				return;
			case 3 :
				getInsertRows().clear();
				return;
			case 4 :
				getIntoColumns().clear();
				return;
			case 5 :
				// Unsetting the table goes through unsetIntoTable, so the set flag is cleared
				// along with the reference.
				unsetIntoTable();
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1 :
				return getRoot() != null;
			case 2 :
				// The insert query counts as set when it is non-null. A list counts as set only
				// once it exists and is non-empty. The table uses its explicit flag, so a table
				// set to null still reports as set.
				return insertQuery != null;
			case 3 :
				return insertRows != null && !insertRows.isEmpty();
			case 4 :
				return intoColumns != null && !intoColumns.isEmpty();
			case 5 :
				return isSetIntoTable();
		}
		return eDynamicIsSet(eFeature);
	}

}
