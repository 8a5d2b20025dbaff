package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLQueryStatement;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class SQLOrderByExpressionImpl extends EObjectImpl implements
		SQLOrderByExpression {
	/**
	 * The default value of the '{@link #isDescending() <em>Descending</em>}' attribute.
	 * 
	 * @see #isDescending()
	 */
	protected static final boolean DESCENDING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDescending() <em>Descending</em>}' attribute.
	 * 
	 * @see #isDescending()
	 */
	protected boolean descending = DESCENDING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * 
	 * @see #getExpression()
	 */
	protected SQLValueExpression expression = null;

	public String getSQL() {
		return getSQL(null);
	}

	public String getSQL(SQLGenParms sqlGenParms) {
		if (sqlGenParms == null) {
			sqlGenParms = SQLGenParmsDefault.getDefault();
		}
		StringBuffer sqlText = new StringBuffer();

		SQLValueExpression sqlExpr = this.getExpression();
		// The expression must be set; a null expression fails here before any text is built.
		String expr = sqlExpr.getSQL(sqlGenParms);
		// SQLDS output replaces any non-column expression with its 1-based position in the select
		// list, e.g. the third select item gives "3 ASC". Column expressions are written as their
		// own SQL text for every database type.
		if ((!(sqlExpr instanceof SQLValueExpressionColumn))
				&& (sqlGenParms.getDatabaseType().startsWith(
						"SQLDS"))) { //$NON-NLS-1$
			// for SQLDS, a non-column expression is written as the
			// position of the matching select column
			int query_column_number = 0;
			// The position stays 0 when this object is not contained by a statement, or when that
			// statement's query is not a select.
			SQLQueryStatement stmt = this.getQueryStatement();
			if (stmt != null) {
				SQLQuery query = stmt.getQueryExtended().getQuery();
				if (query instanceof SQLQuerySelect) {
					Iterator it = ((List) ((SQLQuerySelect) query).getSelectClause())
							.iterator();
					boolean found_column = false;
					// The counter rises for every select item, including ones that are not result
					// columns, so the number written matches the item's place in the whole select
					// list.
					while (it.hasNext() && !found_column) {
						query_column_number++;
						SQLResult column = (SQLResult) it.next();
						if (column instanceof SQLResultColumn) {
							String column_expr = ((SQLResultColumn) column)
									.getExpression().getSQL(sqlGenParms);
							// Matching compares generated SQL text with the same parameters, so
							// two expressions that differ only in spelling do not match.
							if (expr.equals(column_expr)) {
								found_column = true;
							}
						}
					}
					// no matching select column: position 0
					if (!found_column) {
						query_column_number = 0;
					}
				}
			}
			sqlText.append(query_column_number);
		} else {
			sqlText.append(expr);
		}

		// Direction is always written out explicitly, so the default false yields " ASC" rather
		// than nothing.
		if (this.isDescending()) {
			sqlText.append(" DESC"); //$NON-NLS-1$
		} else {
			sqlText.append(" ASC"); //$NON-NLS-1$
		}

		return sqlText.toString();
	}

	protected SQLOrderByExpressionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLOrderByExpression();
	}

	/**
	 * Returns the value of the '<em><b>Descending</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Descending</em>' attribute.
	 * @see #setDescending(boolean)
	 */
	public boolean isDescending() {
		return descending;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLOrderByExpression#isDescending <em>Descending</em>}' attribute.
	 * 
	 * @param newDescending
	 *            the new value of the '<em>Descending</em>' attribute.
	 * @see #isDescending()
	 */
	public void setDescending(boolean newDescending) {
		boolean oldDescending = descending;
		descending = newDescending;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldDescending, descending));
	}

	/**
	 * Returns the value of the '<em><b>SQL Query Statement</b></em>' container reference.
	 * 
	 * @return the value of the '<em>SQL Query Statement</em>' container reference.
	 * @see #setQueryStatement(SQLQueryStatement)
	 */
	public SQLQueryStatement getQueryStatement() {
		// Only containment through feature 1 counts as the query statement; any other container
		// reads as null.
		if (eContainerFeatureID != 1)
			return null;
		return (SQLQueryStatement) eContainer;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLOrderByExpression#getQueryStatement <em>SQL Query
	 * Statement</em>}' container reference.
	 * 
	 * @param newQueryStatement
	 *            the new value of the '<em>SQL Query Statement</em>' container reference.
	 * @see #getQueryStatement()
	 */
	public void setQueryStatement(SQLQueryStatement newQueryStatement) {
		// Skips the relink only when the same statement already holds this object through feature
		// 1; otherwise the old container is detached first and the new one is linked through its
		// feature 3.
		if (newQueryStatement != eContainer
				|| (eContainerFeatureID != 1 && newQueryStatement != null)) {
			// Placing this object inside one of its own descendants would form a containment
			// cycle, so that is rejected before anything changes.
			if (EcoreUtil.isAncestor(this, newQueryStatement))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQueryStatement != null) {
				InternalEObject other = (InternalEObject) newQueryStatement;
				Class cls = SQLQueryStatement.class;
				msgs = other
						.eInverseAdd(
								this,
								3,
								cls, msgs);
			}
			msgs = eBasicSetContainer((InternalEObject) newQueryStatement, 1, msgs);
			// Notifications from removal, inverse add and the container change are collected and
			// sent together once every link is consistent.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1,
					newQueryStatement, newQueryStatement));
	}

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' reference.
	 * 
	 * @return the value of the '<em>Expression</em>' reference.
	 * @see #setExpression(SQLValueExpression)
	 */
	public SQLValueExpression getExpression() {
		return expression;
	}

	/**
	 * Sets the field without touching the opposite end; callers that already updated the other
	 * side use this to avoid recursion.
	 */
	public NotificationChain basicSetExpression(SQLValueExpression newExpression, NotificationChain msgs) {
		SQLValueExpression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Sets the value of the '{@link com.ibm.etools.sqlquery2.SQLOrderByExpression#getExpression <em>Expression</em>}' reference.
	 * 
	 * @param newExpression
	 *            the new value of the '<em>Expression</em>' reference.
	 * @see #getExpression()
	 */
	public void setExpression(SQLValueExpression newExpression) {
		// Keeps both ends in step: the old expression drops its back reference (its feature 5)
		// before the new one gains it, and only then is the field changed.
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, 5, com.ibm.etools.sqlquery2.SQLValueExpression.class, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, 5, com.ibm.etools.sqlquery2.SQLValueExpression.class, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newExpression, newExpression));
	}

	/**
	 * Called by the other end of a bidirectional link. A new container first detaches this object
	 * from its current one, because an object has at most one container.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1: // query statement
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 1, msgs);
				case 2: // expression
					// The expression reference holds a single value, so an existing expression is
					// unlinked before the new one replaces it.
					if (expression != null)
						msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
					return basicSetExpression((SQLValueExpression)otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative feature ID denotes containment through a feature not declared on this class.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1: // query statement
					return eBasicSetContainer(null, 1, msgs);
				case 2: // expression
					return basicSetExpression(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * For feature 1 the statement removes this object from its feature 3; other container IDs go
	 * to the dynamic or opposite-feature handling.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 1: // query statement
					InternalEObject eContainer = (InternalEObject) this.eContainer;
					Class cls = SQLQueryStatement.class;
					return eContainer.eInverseRemove(this, 3, cls, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // descending
				return isDescending() ? Boolean.TRUE : Boolean.FALSE;
			case 1: // query statement
				return getQueryStatement();
			case 2: // expression
				return getExpression();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // descending
				setDescending(((Boolean) newValue).booleanValue());
				return;
			case 1: // query statement
				setQueryStatement((SQLQueryStatement) newValue);
				return;
			case 2: // expression
				setExpression((SQLValueExpression) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // descending
				setDescending(DESCENDING_EDEFAULT);
				return;
			case 1: // query statement
				setQueryStatement((SQLQueryStatement) null);
				return;
			case 2: // expression
				setExpression((SQLValueExpression) null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // descending
				// Descending counts as set only when it differs from the default false, so setting
				// it to false explicitly still reads as unset.
				return descending != DESCENDING_EDEFAULT;
			case 1: // query statement
				return getQueryStatement() != null;
			case 2: // expression
				return expression != null;
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (descending: "); //$NON-NLS-1$
		result.append(descending);
		result.append(')');
		return result.toString();
	}

}
