package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Schema;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2Jar</b></em>'.
 * @generated
 */
public class DB2JarImpl extends SQLObjectImpl implements DB2Jar {
	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	protected static final String FILE_NAME_EDEFAULT = null;

	protected String fileName = FILE_NAME_EDEFAULT;

	protected static final String OWNER_EDEFAULT = null;

	protected String owner = OWNER_EDEFAULT;

	protected static final String CREATED_TS_EDEFAULT = null;

	protected String createdTS = CREATED_TS_EDEFAULT;

	protected static final String ALTERED_TS_EDEFAULT = null;

	protected String alteredTS = ALTERED_TS_EDEFAULT;

	protected EList procedures;

	/**
	 * @generated
	 */
	public DB2JarImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_JAR;
	}

	public DB2Schema getSchema() {
		if (eContainerFeatureID() != DB2ModelPackage.DB2_JAR__SCHEMA) return null;
		return (DB2Schema)eInternalContainer();
	}

	public NotificationChain basicSetSchema(DB2Schema newSchema, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSchema, DB2ModelPackage.DB2_JAR__SCHEMA, msgs);
		return msgs;
	}

	public void setSchema(DB2Schema newSchema) {
		if (newSchema != eInternalContainer() || (eContainerFeatureID() != DB2ModelPackage.DB2_JAR__SCHEMA && newSchema != null)) {
			if (EcoreUtil.isAncestor(this, newSchema))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSchema != null)
				msgs = ((InternalEObject)newSchema).eInverseAdd(this, DB2ModelPackage.DB2_SCHEMA__JARS, DB2Schema.class, msgs);
			msgs = basicSetSchema(newSchema, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAR__SCHEMA, newSchema, newSchema));
	}

	public String getPath() {
		return path;
	}

	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAR__PATH, oldPath, path));
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAR__FILE_NAME, oldFileName, fileName));
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String newOwner) {
		String oldOwner = owner;
		owner = newOwner;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAR__OWNER, oldOwner, owner));
	}

	public String getCreatedTS() {
		return createdTS;
	}

	public void setCreatedTS(String newCreatedTS) {
		String oldCreatedTS = createdTS;
		createdTS = newCreatedTS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAR__CREATED_TS, oldCreatedTS, createdTS));
	}

	public String getAlteredTS() {
		return alteredTS;
	}

	public void setAlteredTS(String newAlteredTS) {
		String oldAlteredTS = alteredTS;
		alteredTS = newAlteredTS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_JAR__ALTERED_TS, oldAlteredTS, alteredTS));
	}

	public EList getProcedures() {
		if (procedures == null) {
			procedures = new EObjectWithInverseResolvingEList<DB2JavaOptions>(DB2JavaOptions.class, this, DB2ModelPackage.DB2_JAR__PROCEDURES, DB2ModelPackage.DB2_JAVA_OPTIONS__JAR);
		}
		return procedures;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAR__SCHEMA:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSchema((DB2Schema)otherEnd, msgs);
			case DB2ModelPackage.DB2_JAR__PROCEDURES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getProcedures()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAR__SCHEMA:
				return basicSetSchema(null, msgs);
			case DB2ModelPackage.DB2_JAR__PROCEDURES:
				return ((InternalEList<?>)getProcedures()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case DB2ModelPackage.DB2_JAR__SCHEMA:
				return eInternalContainer().eInverseRemove(this, DB2ModelPackage.DB2_SCHEMA__JARS, DB2Schema.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAR__SCHEMA:
				return getSchema();
			case DB2ModelPackage.DB2_JAR__PATH:
				return getPath();
			case DB2ModelPackage.DB2_JAR__FILE_NAME:
				return getFileName();
			case DB2ModelPackage.DB2_JAR__OWNER:
				return getOwner();
			case DB2ModelPackage.DB2_JAR__CREATED_TS:
				return getCreatedTS();
			case DB2ModelPackage.DB2_JAR__ALTERED_TS:
				return getAlteredTS();
			case DB2ModelPackage.DB2_JAR__PROCEDURES:
				return getProcedures();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAR__SCHEMA:
				setSchema((DB2Schema)newValue);
				return;
			case DB2ModelPackage.DB2_JAR__PATH:
				setPath((String)newValue);
				return;
			case DB2ModelPackage.DB2_JAR__FILE_NAME:
				setFileName((String)newValue);
				return;
			case DB2ModelPackage.DB2_JAR__OWNER:
				setOwner((String)newValue);
				return;
			case DB2ModelPackage.DB2_JAR__CREATED_TS:
				setCreatedTS((String)newValue);
				return;
			case DB2ModelPackage.DB2_JAR__ALTERED_TS:
				setAlteredTS((String)newValue);
				return;
			case DB2ModelPackage.DB2_JAR__PROCEDURES:
				getProcedures().clear();
				getProcedures().addAll((Collection<? extends DB2JavaOptions>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAR__SCHEMA:
				setSchema((DB2Schema)null);
				return;
			case DB2ModelPackage.DB2_JAR__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_JAR__FILE_NAME:
				setFileName(FILE_NAME_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_JAR__OWNER:
				setOwner(OWNER_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_JAR__CREATED_TS:
				setCreatedTS(CREATED_TS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_JAR__ALTERED_TS:
				setAlteredTS(ALTERED_TS_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_JAR__PROCEDURES:
				getProcedures().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_JAR__SCHEMA:
				return getSchema() != null;
			case DB2ModelPackage.DB2_JAR__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case DB2ModelPackage.DB2_JAR__FILE_NAME:
				return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
			case DB2ModelPackage.DB2_JAR__OWNER:
				return OWNER_EDEFAULT == null ? owner != null : !OWNER_EDEFAULT.equals(owner);
			case DB2ModelPackage.DB2_JAR__CREATED_TS:
				return CREATED_TS_EDEFAULT == null ? createdTS != null : !CREATED_TS_EDEFAULT.equals(createdTS);
			case DB2ModelPackage.DB2_JAR__ALTERED_TS:
				return ALTERED_TS_EDEFAULT == null ? alteredTS != null : !ALTERED_TS_EDEFAULT.equals(alteredTS);
			case DB2ModelPackage.DB2_JAR__PROCEDURES:
				return procedures != null && !procedures.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (path: ");
		result.append(path);
		result.append(", fileName: ");
		result.append(fileName);
		result.append(", owner: ");
		result.append(owner);
		result.append(", createdTS: ");
		result.append(createdTS);
		result.append(", alteredTS: ");
		result.append(alteredTS);
		result.append(')');
		return result.toString();
	}

} //DB2JarImpl
