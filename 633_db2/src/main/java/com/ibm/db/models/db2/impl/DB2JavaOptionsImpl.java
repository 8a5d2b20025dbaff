package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Routine;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>DB2JavaOptions</b></em>'.
 * @generated
 */
public class DB2JavaOptionsImpl extends EObjectImpl implements DB2JavaOptions {
	protected DB2Jar jar;

	protected static final String CLASS_NAME_EDEFAULT = null;

	protected String className = CLASS_NAME_EDEFAULT;

	protected static final String METHOD_NAME_EDEFAULT = null;

	protected String methodName = METHOD_NAME_EDEFAULT;

	protected static final boolean SQLJ_EDEFAULT = false;

	protected boolean sqlj = SQLJ_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2JavaOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_JAVA_OPTIONS;
	}

	public DB2Routine getProcedure() {
		if (eContainerFeatureID() != DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE) return null;
		return (DB2Routine)eInternalContainer();
	}

	public NotificationChain basicSetProcedure(DB2Routine newProcedure, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newProcedure, DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE, msgs);
		return msgs;
	}

	public void setProcedure(DB2Routine newProcedure) {
		if (newProcedure != eInternalContainer() || (eContainerFeatureID() != DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE && newProcedure != null)) {
			if (EcoreUtil.isAncestor(this, newProcedure))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newProcedure != null)
				msgs = ((InternalEObject)newProcedure).eInverseAdd(this, DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS, DB2Routine.class, msgs);
			msgs = basicSetProcedure(newProcedure, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE, newProcedure, newProcedure));
	}

	public DB2Jar getJar() {
		if (jar != null && jar.eIsProxy()) {
			InternalEObject oldJar = (InternalEObject)jar;
			jar = (DB2Jar)eResolveProxy(oldJar);
			if (jar != oldJar) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DB2ModelPackage.DB2_JAVA_OPTIONS__JAR, oldJar, jar));
			}
		}
		return jar;
	}

	public DB2Jar basicGetJar() {
		return jar;
	}

	public NotificationChain basicSetJar(DB2Jar newJar, NotificationChain msgs) {
		DB2Jar oldJar = jar;
		jar = newJar;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAVA_OPTIONS__JAR, oldJar, newJar);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setJar(DB2Jar newJar) {
		if (newJar != jar) {
			NotificationChain msgs = null;
			if (jar != null)
				msgs = ((InternalEObject)jar).eInverseRemove(this, DB2ModelPackage.DB2_JAR__PROCEDURES, DB2Jar.class, msgs);
			if (newJar != null)
				msgs = ((InternalEObject)newJar).eInverseAdd(this, DB2ModelPackage.DB2_JAR__PROCEDURES, DB2Jar.class, msgs);
			msgs = basicSetJar(newJar, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAVA_OPTIONS__JAR, newJar, newJar));
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String newClassName) {
		String oldClassName = className;
		className = newClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAVA_OPTIONS__CLASS_NAME, oldClassName, className));
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String newMethodName) {
		String oldMethodName = methodName;
		methodName = newMethodName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAVA_OPTIONS__METHOD_NAME, oldMethodName, methodName));
	}

	public boolean isSqlj() {
		return sqlj;
	}

	public void setSqlj(boolean newSqlj) {
		boolean oldSqlj = sqlj;
		sqlj = newSqlj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAVA_OPTIONS__SQLJ, oldSqlj, sqlj));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetProcedure((DB2Routine)otherEnd, msgs);
			case DB2ModelPackage.DB2_JAVA_OPTIONS__JAR:
				if (jar != null)
					msgs = ((InternalEObject)jar).eInverseRemove(this, DB2ModelPackage.DB2_JAR__PROCEDURES, DB2Jar.class, msgs);
				return basicSetJar((DB2Jar)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE:
				return basicSetProcedure(null, msgs);
			case DB2ModelPackage.DB2_JAVA_OPTIONS__JAR:
				return basicSetJar(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE:
				return eInternalContainer().eInverseRemove(this, DB2ModelPackage.DB2_ROUTINE__JAVA_OPTIONS, DB2Routine.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE:
				return getProcedure();
			case DB2ModelPackage.DB2_JAVA_OPTIONS__JAR:
				if (resolve) return getJar();
				return basicGetJar();
			case DB2ModelPackage.DB2_JAVA_OPTIONS__CLASS_NAME:
				return getClassName();
			case DB2ModelPackage.DB2_JAVA_OPTIONS__METHOD_NAME:
				return getMethodName();
			case DB2ModelPackage.DB2_JAVA_OPTIONS__SQLJ:
				return isSqlj();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE:
				setProcedure((DB2Routine)newValue);
				return;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__JAR:
				setJar((DB2Jar)newValue);
				return;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__CLASS_NAME:
				setClassName((String)newValue);
				return;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__METHOD_NAME:
				setMethodName((String)newValue);
				return;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__SQLJ:
				setSqlj((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE:
				setProcedure((DB2Routine)null);
				return;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__JAR:
				setJar((DB2Jar)null);
				return;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__CLASS_NAME:
				setClassName(CLASS_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__METHOD_NAME:
				setMethodName(METHOD_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__SQLJ:
				setSqlj(SQLJ_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAVA_OPTIONS__PROCEDURE:
				return getProcedure() != null;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__JAR:
				return jar != null;
			case DB2ModelPackage.DB2_JAVA_OPTIONS__CLASS_NAME:
				return CLASS_NAME_EDEFAULT == null ? className != null : !CLASS_NAME_EDEFAULT.equals(className);
			case DB2ModelPackage.DB2_JAVA_OPTIONS__METHOD_NAME:
				return METHOD_NAME_EDEFAULT == null ? methodName != null : !METHOD_NAME_EDEFAULT.equals(methodName);
			case DB2ModelPackage.DB2_JAVA_OPTIONS__SQLJ:
				return sqlj != SQLJ_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (className: ");
		result.append(className);
		result.append(", methodName: ");
		result.append(methodName);
		result.append(", sqlj: ");
		result.append(sqlj);
		result.append(')');
		return result.toString();
	}

} //DB2JavaOptionsImpl
