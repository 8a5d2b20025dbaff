package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredTypeImplementation;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>RDBStructuredTypeImplementation</b></em>'.
 * @generated
 */
public class RDBStructuredTypeImplementationImpl extends EObjectImpl implements RDBStructuredTypeImplementation {
	protected static final String REPRESENTATION_EDEFAULT = null;

	protected String representation = REPRESENTATION_EDEFAULT;

	protected static final String JARFILE_EDEFAULT = null;

	protected String jarfile = JARFILE_EDEFAULT;

	protected static final String LANGUAGE_EDEFAULT = null;

	protected String language = LANGUAGE_EDEFAULT;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected RDBMemberType jar;

	/**
	 * @generated
	 */
	public RDBStructuredTypeImplementationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_STRUCTURED_TYPE_IMPLEMENTATION;
	}

	public String getRepresentation() {
		return representation;
	}

	public void setRepresentation(String newRepresentation) {
		String oldRepresentation = representation;
		representation = newRepresentation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__REPRESENTATION, oldRepresentation, representation));
	}

	public String getJarfile() {
		return jarfile;
	}

	public void setJarfile(String newJarfile) {
		String oldJarfile = jarfile;
		jarfile = newJarfile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JARFILE, oldJarfile, jarfile));
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String newLanguage) {
		String oldLanguage = language;
		language = newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__LANGUAGE, oldLanguage, language));
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public RDBMemberType getJar() {
		if (jar != null && jar.eIsProxy()) {
			InternalEObject oldJar = (InternalEObject)jar;
			jar = (RDBMemberType)eResolveProxy(oldJar);
			if (jar != oldJar) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JAR, oldJar, jar));
			}
		}
		return jar;
	}

	public RDBMemberType basicGetJar() {
		return jar;
	}

	public void setJar(RDBMemberType newJar) {
		RDBMemberType oldJar = jar;
		jar = newJar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JAR, oldJar, jar));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__REPRESENTATION:
				return getRepresentation();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JARFILE:
				return getJarfile();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__LANGUAGE:
				return getLanguage();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__EXTERNAL_NAME:
				return getExternalName();
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JAR:
				if (resolve) return getJar();
				return basicGetJar();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__REPRESENTATION:
				setRepresentation((String)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JARFILE:
				setJarfile((String)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__LANGUAGE:
				setLanguage((String)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JAR:
				setJar((RDBMemberType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__REPRESENTATION:
				setRepresentation(REPRESENTATION_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JARFILE:
				setJarfile(JARFILE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__LANGUAGE:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JAR:
				setJar((RDBMemberType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__REPRESENTATION:
				return REPRESENTATION_EDEFAULT == null ? representation != null : !REPRESENTATION_EDEFAULT.equals(representation);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JARFILE:
				return JARFILE_EDEFAULT == null ? jarfile != null : !JARFILE_EDEFAULT.equals(jarfile);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__LANGUAGE:
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case RDBSchemaPackage.RDB_STRUCTURED_TYPE_IMPLEMENTATION__JAR:
				return jar != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (representation: ");
		result.append(representation);
		result.append(", jarfile: ");
		result.append(jarfile);
		result.append(", language: ");
		result.append(language);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(')');
		return result.toString();
	}

} //RDBStructuredTypeImplementationImpl
