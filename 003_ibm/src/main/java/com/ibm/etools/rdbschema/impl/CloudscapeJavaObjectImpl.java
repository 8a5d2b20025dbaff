package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.CloudscapeJavaObject;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CloudscapeJavaObject</b></em>'.
 * @generated
 */
public class CloudscapeJavaObjectImpl extends RDBPredefinedTypeImpl implements CloudscapeJavaObject {
	protected static final String JAVA_CLASS_NAME_EDEFAULT = null;

	protected String javaClassName = JAVA_CLASS_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public CloudscapeJavaObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.CLOUDSCAPE_JAVA_OBJECT;
	}

	public String getJavaClassName() {
		return javaClassName;
	}

	public void setJavaClassName(String newJavaClassName) {
		String oldJavaClassName = javaClassName;
		javaClassName = newJavaClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.CLOUDSCAPE_JAVA_OBJECT__JAVA_CLASS_NAME, oldJavaClassName, javaClassName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.CLOUDSCAPE_JAVA_OBJECT__JAVA_CLASS_NAME:
				return getJavaClassName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.CLOUDSCAPE_JAVA_OBJECT__JAVA_CLASS_NAME:
				setJavaClassName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.CLOUDSCAPE_JAVA_OBJECT__JAVA_CLASS_NAME:
				setJavaClassName(JAVA_CLASS_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.CLOUDSCAPE_JAVA_OBJECT__JAVA_CLASS_NAME:
				return JAVA_CLASS_NAME_EDEFAULT == null ? javaClassName != null : !JAVA_CLASS_NAME_EDEFAULT.equals(javaClassName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (javaClassName: ");
		result.append(javaClassName);
		result.append(')');
		return result.toString();
	}

} //CloudscapeJavaObjectImpl
