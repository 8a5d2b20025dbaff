package com.ibm.db.models.informix.tables.impl;

import com.ibm.db.models.informix.tables.InformixTrigger;
import com.ibm.db.models.informix.tables.TablesPackage;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.impl.TriggerImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>InformixTrigger</b></em>'.
 * @generated
 */
public class InformixTriggerImpl extends TriggerImpl implements InformixTrigger {
	protected static final boolean DISABLED_EDEFAULT = false;

	protected boolean disabled = DISABLED_EDEFAULT;

	protected EList beforeActionStmt;

	protected SearchCondition beforeWhenCondition;

	protected EList foreachActionStmt;

	protected SearchCondition foreachWhenCondition;

	protected EList afterActionStmt;

	protected SearchCondition afterWhenCondition;

	/**
	 * @generated
	 */
	public InformixTriggerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablesPackage.Literals.INFORMIX_TRIGGER;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TRIGGER__DISABLED, oldDisabled, disabled));
	}

	public EList getBeforeActionStmt() {
		if (beforeActionStmt == null) {
			beforeActionStmt = new EObjectContainmentEList<SQLStatement>(SQLStatement.class, this, TablesPackage.INFORMIX_TRIGGER__BEFORE_ACTION_STMT);
		}
		return beforeActionStmt;
	}

	public SearchCondition getBeforeWhenCondition() {
		return beforeWhenCondition;
	}

	public NotificationChain basicSetBeforeWhenCondition(SearchCondition newBeforeWhenCondition, NotificationChain msgs) {
		SearchCondition oldBeforeWhenCondition = beforeWhenCondition;
		beforeWhenCondition = newBeforeWhenCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION, oldBeforeWhenCondition, newBeforeWhenCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setBeforeWhenCondition(SearchCondition newBeforeWhenCondition) {
		if (newBeforeWhenCondition != beforeWhenCondition) {
			NotificationChain msgs = null;
			if (beforeWhenCondition != null)
				msgs = ((InternalEObject)beforeWhenCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TablesPackage.INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION, null, msgs);
			if (newBeforeWhenCondition != null)
				msgs = ((InternalEObject)newBeforeWhenCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TablesPackage.INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION, null, msgs);
			msgs = basicSetBeforeWhenCondition(newBeforeWhenCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION, newBeforeWhenCondition, newBeforeWhenCondition));
	}

	public EList getForeachActionStmt() {
		if (foreachActionStmt == null) {
			foreachActionStmt = new EObjectContainmentEList<SQLStatement>(SQLStatement.class, this, TablesPackage.INFORMIX_TRIGGER__FOREACH_ACTION_STMT);
		}
		return foreachActionStmt;
	}

	public SearchCondition getForeachWhenCondition() {
		return foreachWhenCondition;
	}

	public NotificationChain basicSetForeachWhenCondition(SearchCondition newForeachWhenCondition, NotificationChain msgs) {
		SearchCondition oldForeachWhenCondition = foreachWhenCondition;
		foreachWhenCondition = newForeachWhenCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION, oldForeachWhenCondition, newForeachWhenCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setForeachWhenCondition(SearchCondition newForeachWhenCondition) {
		if (newForeachWhenCondition != foreachWhenCondition) {
			NotificationChain msgs = null;
			if (foreachWhenCondition != null)
				msgs = ((InternalEObject)foreachWhenCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TablesPackage.INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION, null, msgs);
			if (newForeachWhenCondition != null)
				msgs = ((InternalEObject)newForeachWhenCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TablesPackage.INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION, null, msgs);
			msgs = basicSetForeachWhenCondition(newForeachWhenCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION, newForeachWhenCondition, newForeachWhenCondition));
	}

	public EList getAfterActionStmt() {
		if (afterActionStmt == null) {
			afterActionStmt = new EObjectContainmentEList<SQLStatement>(SQLStatement.class, this, TablesPackage.INFORMIX_TRIGGER__AFTER_ACTION_STMT);
		}
		return afterActionStmt;
	}

	public SearchCondition getAfterWhenCondition() {
		return afterWhenCondition;
	}

	public NotificationChain basicSetAfterWhenCondition(SearchCondition newAfterWhenCondition, NotificationChain msgs) {
		SearchCondition oldAfterWhenCondition = afterWhenCondition;
		afterWhenCondition = newAfterWhenCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TRIGGER__AFTER_WHEN_CONDITION, oldAfterWhenCondition, newAfterWhenCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAfterWhenCondition(SearchCondition newAfterWhenCondition) {
		if (newAfterWhenCondition != afterWhenCondition) {
			NotificationChain msgs = null;
			if (afterWhenCondition != null)
				msgs = ((InternalEObject)afterWhenCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - TablesPackage.INFORMIX_TRIGGER__AFTER_WHEN_CONDITION, null, msgs);
			if (newAfterWhenCondition != null)
				msgs = ((InternalEObject)newAfterWhenCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - TablesPackage.INFORMIX_TRIGGER__AFTER_WHEN_CONDITION, null, msgs);
			msgs = basicSetAfterWhenCondition(newAfterWhenCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TablesPackage.INFORMIX_TRIGGER__AFTER_WHEN_CONDITION, newAfterWhenCondition, newAfterWhenCondition));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_ACTION_STMT:
				return ((InternalEList<?>)getBeforeActionStmt()).basicRemove(otherEnd, msgs);
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION:
				return basicSetBeforeWhenCondition(null, msgs);
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_ACTION_STMT:
				return ((InternalEList<?>)getForeachActionStmt()).basicRemove(otherEnd, msgs);
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION:
				return basicSetForeachWhenCondition(null, msgs);
			case TablesPackage.INFORMIX_TRIGGER__AFTER_ACTION_STMT:
				return ((InternalEList<?>)getAfterActionStmt()).basicRemove(otherEnd, msgs);
			case TablesPackage.INFORMIX_TRIGGER__AFTER_WHEN_CONDITION:
				return basicSetAfterWhenCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TRIGGER__DISABLED:
				return isDisabled();
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_ACTION_STMT:
				return getBeforeActionStmt();
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION:
				return getBeforeWhenCondition();
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_ACTION_STMT:
				return getForeachActionStmt();
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION:
				return getForeachWhenCondition();
			case TablesPackage.INFORMIX_TRIGGER__AFTER_ACTION_STMT:
				return getAfterActionStmt();
			case TablesPackage.INFORMIX_TRIGGER__AFTER_WHEN_CONDITION:
				return getAfterWhenCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TRIGGER__DISABLED:
				setDisabled((Boolean)newValue);
				return;
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_ACTION_STMT:
				getBeforeActionStmt().clear();
				getBeforeActionStmt().addAll((Collection<? extends SQLStatement>)newValue);
				return;
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION:
				setBeforeWhenCondition((SearchCondition)newValue);
				return;
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_ACTION_STMT:
				getForeachActionStmt().clear();
				getForeachActionStmt().addAll((Collection<? extends SQLStatement>)newValue);
				return;
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION:
				setForeachWhenCondition((SearchCondition)newValue);
				return;
			case TablesPackage.INFORMIX_TRIGGER__AFTER_ACTION_STMT:
				getAfterActionStmt().clear();
				getAfterActionStmt().addAll((Collection<? extends SQLStatement>)newValue);
				return;
			case TablesPackage.INFORMIX_TRIGGER__AFTER_WHEN_CONDITION:
				setAfterWhenCondition((SearchCondition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TRIGGER__DISABLED:
				setDisabled(DISABLED_EDEFAULT);
				return;
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_ACTION_STMT:
				getBeforeActionStmt().clear();
				return;
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION:
				setBeforeWhenCondition((SearchCondition)null);
				return;
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_ACTION_STMT:
				getForeachActionStmt().clear();
				return;
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION:
				setForeachWhenCondition((SearchCondition)null);
				return;
			case TablesPackage.INFORMIX_TRIGGER__AFTER_ACTION_STMT:
				getAfterActionStmt().clear();
				return;
			case TablesPackage.INFORMIX_TRIGGER__AFTER_WHEN_CONDITION:
				setAfterWhenCondition((SearchCondition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TablesPackage.INFORMIX_TRIGGER__DISABLED:
				return disabled != DISABLED_EDEFAULT;
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_ACTION_STMT:
				return beforeActionStmt != null && !beforeActionStmt.isEmpty();
			case TablesPackage.INFORMIX_TRIGGER__BEFORE_WHEN_CONDITION:
				return beforeWhenCondition != null;
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_ACTION_STMT:
				return foreachActionStmt != null && !foreachActionStmt.isEmpty();
			case TablesPackage.INFORMIX_TRIGGER__FOREACH_WHEN_CONDITION:
				return foreachWhenCondition != null;
			case TablesPackage.INFORMIX_TRIGGER__AFTER_ACTION_STMT:
				return afterActionStmt != null && !afterActionStmt.isEmpty();
			case TablesPackage.INFORMIX_TRIGGER__AFTER_WHEN_CONDITION:
				return afterWhenCondition != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (disabled: ");
		result.append(disabled);
		result.append(')');
		return result.toString();
	}

} //InformixTriggerImpl
