package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLSearchCondition;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>SQLSearchCondition</b></em>'.
 * @generated
 */
public abstract class SQLSearchConditionImpl extends EObjectImpl implements SQLSearchCondition {
	protected static final boolean PAREN_EDEFAULT = false;

	protected boolean paren = PAREN_EDEFAULT;

	protected static final boolean NOT_PAREN_EDEFAULT = false;

	protected boolean notParen = NOT_PAREN_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLSearchConditionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_SEARCH_CONDITION;
	}

	public boolean isParen() {
		return paren;
	}

	public void setParen(boolean newParen) {
		boolean oldParen = paren;
		paren = newParen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__PAREN, oldParen, paren));
	}

	public boolean isNotParen() {
		return notParen;
	}

	public void setNotParen(boolean newNotParen) {
		boolean oldNotParen = notParen;
		notParen = newNotParen;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__NOT_PAREN, oldNotParen, notParen));
	}

	public SQLUpdateStatement getUpdateStatement() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT) return null;
		return (SQLUpdateStatement)eInternalContainer();
	}

	public NotificationChain basicSetUpdateStatement(SQLUpdateStatement newUpdateStatement, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newUpdateStatement, SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT, msgs);
		return msgs;
	}

	public void setUpdateStatement(SQLUpdateStatement newUpdateStatement) {
		if (newUpdateStatement != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT && newUpdateStatement != null)) {
			if (EcoreUtil.isAncestor(this, newUpdateStatement))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUpdateStatement != null)
				msgs = ((InternalEObject)newUpdateStatement).eInverseAdd(this, SQLQuery2Package.SQL_UPDATE_STATEMENT__WHERE_CLAUSE, SQLUpdateStatement.class, msgs);
			msgs = basicSetUpdateStatement(newUpdateStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT, newUpdateStatement, newUpdateStatement));
	}

	public SQLDeleteStatement getDeleteStatement() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT) return null;
		return (SQLDeleteStatement)eInternalContainer();
	}

	public NotificationChain basicSetDeleteStatement(SQLDeleteStatement newDeleteStatement, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDeleteStatement, SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT, msgs);
		return msgs;
	}

	public void setDeleteStatement(SQLDeleteStatement newDeleteStatement) {
		if (newDeleteStatement != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT && newDeleteStatement != null)) {
			if (EcoreUtil.isAncestor(this, newDeleteStatement))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDeleteStatement != null)
				msgs = ((InternalEObject)newDeleteStatement).eInverseAdd(this, SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE, SQLDeleteStatement.class, msgs);
			msgs = basicSetDeleteStatement(newDeleteStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT, newDeleteStatement, newDeleteStatement));
	}

	public SQLTableJoined getJoinTable() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE) return null;
		return (SQLTableJoined)eInternalContainer();
	}

	public NotificationChain basicSetJoinTable(SQLTableJoined newJoinTable, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newJoinTable, SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE, msgs);
		return msgs;
	}

	public void setJoinTable(SQLTableJoined newJoinTable) {
		if (newJoinTable != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE && newJoinTable != null)) {
			if (EcoreUtil.isAncestor(this, newJoinTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newJoinTable != null)
				msgs = ((InternalEObject)newJoinTable).eInverseAdd(this, SQLQuery2Package.SQL_TABLE_JOINED__JOIN_CONDITION, SQLTableJoined.class, msgs);
			msgs = basicSetJoinTable(newJoinTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE, newJoinTable, newJoinTable));
	}

	public SQLSearchConditionCombined getCombinedLeft() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT) return null;
		return (SQLSearchConditionCombined)eInternalContainer();
	}

	public NotificationChain basicSetCombinedLeft(SQLSearchConditionCombined newCombinedLeft, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCombinedLeft, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT, msgs);
		return msgs;
	}

	public void setCombinedLeft(SQLSearchConditionCombined newCombinedLeft) {
		if (newCombinedLeft != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT && newCombinedLeft != null)) {
			if (EcoreUtil.isAncestor(this, newCombinedLeft))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCombinedLeft != null)
				msgs = ((InternalEObject)newCombinedLeft).eInverseAdd(this, SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION, SQLSearchConditionCombined.class, msgs);
			msgs = basicSetCombinedLeft(newCombinedLeft, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT, newCombinedLeft, newCombinedLeft));
	}

	public SQLSearchConditionCombined getCombinedRight() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT) return null;
		return (SQLSearchConditionCombined)eInternalContainer();
	}

	public NotificationChain basicSetCombinedRight(SQLSearchConditionCombined newCombinedRight, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCombinedRight, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT, msgs);
		return msgs;
	}

	public void setCombinedRight(SQLSearchConditionCombined newCombinedRight) {
		if (newCombinedRight != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT && newCombinedRight != null)) {
			if (EcoreUtil.isAncestor(this, newCombinedRight))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCombinedRight != null)
				msgs = ((InternalEObject)newCombinedRight).eInverseAdd(this, SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION, SQLSearchConditionCombined.class, msgs);
			msgs = basicSetCombinedRight(newCombinedRight, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT, newCombinedRight, newCombinedRight));
	}

	public SQLQuerySelect getQuerySelectHaving() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING) return null;
		return (SQLQuerySelect)eInternalContainer();
	}

	public NotificationChain basicSetQuerySelectHaving(SQLQuerySelect newQuerySelectHaving, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newQuerySelectHaving, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING, msgs);
		return msgs;
	}

	public void setQuerySelectHaving(SQLQuerySelect newQuerySelectHaving) {
		if (newQuerySelectHaving != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING && newQuerySelectHaving != null)) {
			if (EcoreUtil.isAncestor(this, newQuerySelectHaving))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQuerySelectHaving != null)
				msgs = ((InternalEObject)newQuerySelectHaving).eInverseAdd(this, SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE, SQLQuerySelect.class, msgs);
			msgs = basicSetQuerySelectHaving(newQuerySelectHaving, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING, newQuerySelectHaving, newQuerySelectHaving));
	}

	public SQLQuerySelect getQuerySelectWhere() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE) return null;
		return (SQLQuerySelect)eInternalContainer();
	}

	public NotificationChain basicSetQuerySelectWhere(SQLQuerySelect newQuerySelectWhere, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newQuerySelectWhere, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE, msgs);
		return msgs;
	}

	public void setQuerySelectWhere(SQLQuerySelect newQuerySelectWhere) {
		if (newQuerySelectWhere != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE && newQuerySelectWhere != null)) {
			if (EcoreUtil.isAncestor(this, newQuerySelectWhere))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newQuerySelectWhere != null)
				msgs = ((InternalEObject)newQuerySelectWhere).eInverseAdd(this, SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE, SQLQuerySelect.class, msgs);
			msgs = basicSetQuerySelectWhere(newQuerySelectWhere, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE, newQuerySelectWhere, newQuerySelectWhere));
	}

	public SQLValueExpressionCaseSearchContent getSearchContent() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT) return null;
		return (SQLValueExpressionCaseSearchContent)eInternalContainer();
	}

	public NotificationChain basicSetSearchContent(SQLValueExpressionCaseSearchContent newSearchContent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSearchContent, SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT, msgs);
		return msgs;
	}

	public void setSearchContent(SQLValueExpressionCaseSearchContent newSearchContent) {
		if (newSearchContent != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT && newSearchContent != null)) {
			if (EcoreUtil.isAncestor(this, newSearchContent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSearchContent != null)
				msgs = ((InternalEObject)newSearchContent).eInverseAdd(this, SQLQuery2Package.SQL_VALUE_EXPRESSION_CASE_SEARCH_CONTENT__CONDITION, SQLValueExpressionCaseSearchContent.class, msgs);
			msgs = basicSetSearchContent(newSearchContent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT, newSearchContent, newSearchContent));
	}

	/**
	 * @generated NOT
	 */
	public String getSQL() {
		// With the default writing settings.
		return getSQL(null);
	}

	/**
	 * @generated NOT
	 */
	public String getSQL(SQLGenParms parms) {
		// The conditions write themselves (predicates, combined conditions).
		return "";
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUpdateStatement((SQLUpdateStatement)otherEnd, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDeleteStatement((SQLDeleteStatement)otherEnd, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetJoinTable((SQLTableJoined)otherEnd, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCombinedLeft((SQLSearchConditionCombined)otherEnd, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCombinedRight((SQLSearchConditionCombined)otherEnd, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetQuerySelectHaving((SQLQuerySelect)otherEnd, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetQuerySelectWhere((SQLQuerySelect)otherEnd, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSearchContent((SQLValueExpressionCaseSearchContent)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT:
				return basicSetUpdateStatement(null, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT:
				return basicSetDeleteStatement(null, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE:
				return basicSetJoinTable(null, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT:
				return basicSetCombinedLeft(null, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT:
				return basicSetCombinedRight(null, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING:
				return basicSetQuerySelectHaving(null, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE:
				return basicSetQuerySelectWhere(null, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT:
				return basicSetSearchContent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_UPDATE_STATEMENT__WHERE_CLAUSE, SQLUpdateStatement.class, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CLAUSE, SQLDeleteStatement.class, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_TABLE_JOINED__JOIN_CONDITION, SQLTableJoined.class, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__LEFT_CONDITION, SQLSearchConditionCombined.class, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_SEARCH_CONDITION_COMBINED__RIGHT_CONDITION, SQLSearchConditionCombined.class, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_QUERY_SELECT__HAVING_CLAUSE, SQLQuerySelect.class, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_QUERY_SELECT__WHERE_CLAUSE, SQLQuerySelect.class, msgs);
			case SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_VALUE_EXPRESSION_CASE_SEARCH_CONTENT__CONDITION, SQLValueExpressionCaseSearchContent.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION__PAREN:
				return isParen();
			case SQLQuery2Package.SQL_SEARCH_CONDITION__NOT_PAREN:
				return isNotParen();
			case SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT:
				return getUpdateStatement();
			case SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT:
				return getDeleteStatement();
			case SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE:
				return getJoinTable();
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT:
				return getCombinedLeft();
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT:
				return getCombinedRight();
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING:
				return getQuerySelectHaving();
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE:
				return getQuerySelectWhere();
			case SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT:
				return getSearchContent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION__PAREN:
				setParen((Boolean)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__NOT_PAREN:
				setNotParen((Boolean)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT:
				setUpdateStatement((SQLUpdateStatement)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT:
				setDeleteStatement((SQLDeleteStatement)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE:
				setJoinTable((SQLTableJoined)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT:
				setCombinedLeft((SQLSearchConditionCombined)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT:
				setCombinedRight((SQLSearchConditionCombined)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING:
				setQuerySelectHaving((SQLQuerySelect)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE:
				setQuerySelectWhere((SQLQuerySelect)newValue);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT:
				setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION__PAREN:
				setParen(PAREN_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__NOT_PAREN:
				setNotParen(NOT_PAREN_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT:
				setUpdateStatement((SQLUpdateStatement)null);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT:
				setDeleteStatement((SQLDeleteStatement)null);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE:
				setJoinTable((SQLTableJoined)null);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT:
				setCombinedLeft((SQLSearchConditionCombined)null);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT:
				setCombinedRight((SQLSearchConditionCombined)null);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING:
				setQuerySelectHaving((SQLQuerySelect)null);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE:
				setQuerySelectWhere((SQLQuerySelect)null);
				return;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT:
				setSearchContent((SQLValueExpressionCaseSearchContent)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_SEARCH_CONDITION__PAREN:
				return paren != PAREN_EDEFAULT;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__NOT_PAREN:
				return notParen != NOT_PAREN_EDEFAULT;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__UPDATE_STATEMENT:
				return getUpdateStatement() != null;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__DELETE_STATEMENT:
				return getDeleteStatement() != null;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__JOIN_TABLE:
				return getJoinTable() != null;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_LEFT:
				return getCombinedLeft() != null;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__COMBINED_RIGHT:
				return getCombinedRight() != null;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_HAVING:
				return getQuerySelectHaving() != null;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__QUERY_SELECT_WHERE:
				return getQuerySelectWhere() != null;
			case SQLQuery2Package.SQL_SEARCH_CONDITION__SEARCH_CONTENT:
				return getSearchContent() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (paren: ");
		result.append(paren);
		result.append(", notParen: ");
		result.append(notParen);
		result.append(')');
		return result.toString();
	}

} //SQLSearchConditionImpl
