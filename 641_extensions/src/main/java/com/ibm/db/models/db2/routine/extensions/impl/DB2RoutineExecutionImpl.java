package com.ibm.db.models.db2.routine.extensions.impl;

import com.ibm.db.models.db2.routine.extensions.DB2RoutineExecution;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineExtensionsPackage;
import com.ibm.db.models.db2.routine.extensions.DB2RoutineRun;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>DB2RoutineExecution</b></em>'.
 * @generated
 */
public class DB2RoutineExecutionImpl extends SQLObjectImpl implements DB2RoutineExecution {
	protected static final String STATEMENT_EDEFAULT = null;

	protected String statement = STATEMENT_EDEFAULT;

	protected SQLStatement sqlStatement;

	/**
	 * @generated
	 */
	public DB2RoutineExecutionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2RoutineExtensionsPackage.Literals.DB2_ROUTINE_EXECUTION;
	}

	public String getStatement() {
		return statement;
	}

	public void setStatement(String newStatement) {
		String oldStatement = statement;
		statement = newStatement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__STATEMENT, oldStatement, statement));
	}

	public SQLStatement getSqlStatement() {
		return sqlStatement;
	}

	public NotificationChain basicSetSqlStatement(SQLStatement newSqlStatement, NotificationChain msgs) {
		SQLStatement oldSqlStatement = sqlStatement;
		sqlStatement = newSqlStatement;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__SQL_STATEMENT, oldSqlStatement, newSqlStatement);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSqlStatement(SQLStatement newSqlStatement) {
		if (newSqlStatement != sqlStatement) {
			NotificationChain msgs = null;
			if (sqlStatement != null)
				msgs = ((InternalEObject)sqlStatement).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__SQL_STATEMENT, null, msgs);
			if (newSqlStatement != null)
				msgs = ((InternalEObject)newSqlStatement).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__SQL_STATEMENT, null, msgs);
			msgs = basicSetSqlStatement(newSqlStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__SQL_STATEMENT, newSqlStatement, newSqlStatement));
	}

	public DB2RoutineRun getPreRun() {
		if (eContainerFeatureID() != DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN) return null;
		return (DB2RoutineRun)eInternalContainer();
	}

	public NotificationChain basicSetPreRun(DB2RoutineRun newPreRun, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPreRun, DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN, msgs);
		return msgs;
	}

	public void setPreRun(DB2RoutineRun newPreRun) {
		if (newPreRun != eInternalContainer() || (eContainerFeatureID() != DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN && newPreRun != null)) {
			if (EcoreUtil.isAncestor(this, newPreRun))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPreRun != null)
				msgs = ((InternalEObject)newPreRun).eInverseAdd(this, DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION, DB2RoutineRun.class, msgs);
			msgs = basicSetPreRun(newPreRun, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN, newPreRun, newPreRun));
	}

	public DB2RoutineRun getPostRun() {
		if (eContainerFeatureID() != DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN) return null;
		return (DB2RoutineRun)eInternalContainer();
	}

	public NotificationChain basicSetPostRun(DB2RoutineRun newPostRun, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPostRun, DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN, msgs);
		return msgs;
	}

	public void setPostRun(DB2RoutineRun newPostRun) {
		if (newPostRun != eInternalContainer() || (eContainerFeatureID() != DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN && newPostRun != null)) {
			if (EcoreUtil.isAncestor(this, newPostRun))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPostRun != null)
				msgs = ((InternalEObject)newPostRun).eInverseAdd(this, DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION, DB2RoutineRun.class, msgs);
			msgs = basicSetPostRun(newPostRun, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN, newPostRun, newPostRun));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPreRun((DB2RoutineRun)otherEnd, msgs);
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPostRun((DB2RoutineRun)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__SQL_STATEMENT:
				return basicSetSqlStatement(null, msgs);
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN:
				return basicSetPreRun(null, msgs);
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN:
				return basicSetPostRun(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN:
				return eInternalContainer().eInverseRemove(this, DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__PRE_EXECUTION, DB2RoutineRun.class, msgs);
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN:
				return eInternalContainer().eInverseRemove(this, DB2RoutineExtensionsPackage.DB2_ROUTINE_RUN__POST_EXECUTION, DB2RoutineRun.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__STATEMENT:
				return getStatement();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__SQL_STATEMENT:
				return getSqlStatement();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN:
				return getPreRun();
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN:
				return getPostRun();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__STATEMENT:
				setStatement((String)newValue);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__SQL_STATEMENT:
				setSqlStatement((SQLStatement)newValue);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN:
				setPreRun((DB2RoutineRun)newValue);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN:
				setPostRun((DB2RoutineRun)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__STATEMENT:
				setStatement(STATEMENT_EDEFAULT);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__SQL_STATEMENT:
				setSqlStatement((SQLStatement)null);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN:
				setPreRun((DB2RoutineRun)null);
				return;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN:
				setPostRun((DB2RoutineRun)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__STATEMENT:
				return STATEMENT_EDEFAULT == null ? statement != null : !STATEMENT_EDEFAULT.equals(statement);
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__SQL_STATEMENT:
				return sqlStatement != null;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__PRE_RUN:
				return getPreRun() != null;
			case DB2RoutineExtensionsPackage.DB2_ROUTINE_EXECUTION__POST_RUN:
				return getPostRun() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (statement: ");
		result.append(statement);
		result.append(')');
		return result.toString();
	}

} //DB2RoutineExecutionImpl
