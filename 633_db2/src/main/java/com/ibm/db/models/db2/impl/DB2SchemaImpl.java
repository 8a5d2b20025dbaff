package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2SchemaHadoopProperties;
import com.ibm.db.models.db2.DB2XSRObject;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWPackage;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2Schema</b></em>'.
 * @generated
 */
public class DB2SchemaImpl extends SchemaImpl implements DB2Schema {
	protected EList jars;

	protected EList packages;

	protected EList xsrObjects;

	protected EList modules;

	protected EList globalVariables;

	protected EList masks;

	protected EList permissions;

	protected DB2SchemaHadoopProperties hadoopProperties;

	/**
	 * @generated
	 */
	public DB2SchemaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_SCHEMA;
	}

	public EList getJars() {
		if (jars == null) {
			jars = new EObjectContainmentWithInverseEList<DB2Jar>(DB2Jar.class, this, DB2ModelPackage.DB2_SCHEMA__JARS, DB2ModelPackage.DB2_JAR__SCHEMA);
		}
		return jars;
	}

	public EList getPackages() {
		if (packages == null) {
			packages = new EObjectContainmentWithInverseEList<DB2Package>(DB2Package.class, this, DB2ModelPackage.DB2_SCHEMA__PACKAGES, DB2ModelPackage.DB2_PACKAGE__SCHEMA);
		}
		return packages;
	}

	public EList getXsrObjects() {
		if (xsrObjects == null) {
			xsrObjects = new EObjectContainmentWithInverseEList<DB2XSRObject>(DB2XSRObject.class, this, DB2ModelPackage.DB2_SCHEMA__XSR_OBJECTS, DB2ModelPackage.DB2_XSR_OBJECT__SCHEMA);
		}
		return xsrObjects;
	}

	public EList getModules() {
		if (modules == null) {
			modules = new EObjectContainmentWithInverseEList<LUWModule>(LUWModule.class, this, DB2ModelPackage.DB2_SCHEMA__MODULES, LUWPackage.LUW_MODULE__OWNING_SCHEMA);
		}
		return modules;
	}

	public EList getGlobalVariables() {
		if (globalVariables == null) {
			globalVariables = new EObjectContainmentWithInverseEList<LUWGlobalVariable>(LUWGlobalVariable.class, this, DB2ModelPackage.DB2_SCHEMA__GLOBAL_VARIABLES, LUWPackage.LUW_GLOBAL_VARIABLE__SCHEMA);
		}
		return globalVariables;
	}

	public EList getMasks() {
		if (masks == null) {
			masks = new EObjectContainmentWithInverseEList<DB2Mask>(DB2Mask.class, this, DB2ModelPackage.DB2_SCHEMA__MASKS, DB2ModelPackage.DB2_MASK__SCHEMA);
		}
		return masks;
	}

	public EList getPermissions() {
		if (permissions == null) {
			permissions = new EObjectContainmentWithInverseEList<DB2Permission>(DB2Permission.class, this, DB2ModelPackage.DB2_SCHEMA__PERMISSIONS, DB2ModelPackage.DB2_PERMISSION__SCHEMA);
		}
		return permissions;
	}

	public DB2SchemaHadoopProperties getHadoopProperties() {
		return hadoopProperties;
	}

	public NotificationChain basicSetHadoopProperties(DB2SchemaHadoopProperties newHadoopProperties, NotificationChain msgs) {
		DB2SchemaHadoopProperties oldHadoopProperties = hadoopProperties;
		hadoopProperties = newHadoopProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_SCHEMA__HADOOP_PROPERTIES, oldHadoopProperties, newHadoopProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setHadoopProperties(DB2SchemaHadoopProperties newHadoopProperties) {
		if (newHadoopProperties != hadoopProperties) {
			NotificationChain msgs = null;
			if (hadoopProperties != null)
				msgs = ((InternalEObject)hadoopProperties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_SCHEMA__HADOOP_PROPERTIES, null, msgs);
			if (newHadoopProperties != null)
				msgs = ((InternalEObject)newHadoopProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DB2ModelPackage.DB2_SCHEMA__HADOOP_PROPERTIES, null, msgs);
			msgs = basicSetHadoopProperties(newHadoopProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_SCHEMA__HADOOP_PROPERTIES, newHadoopProperties, newHadoopProperties));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA__JARS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getJars()).basicAdd(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__PACKAGES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPackages()).basicAdd(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__XSR_OBJECTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getXsrObjects()).basicAdd(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__MODULES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getModules()).basicAdd(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__GLOBAL_VARIABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getGlobalVariables()).basicAdd(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__MASKS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMasks()).basicAdd(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__PERMISSIONS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPermissions()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA__JARS:
				return ((InternalEList<?>)getJars()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__PACKAGES:
				return ((InternalEList<?>)getPackages()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__XSR_OBJECTS:
				return ((InternalEList<?>)getXsrObjects()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__MODULES:
				return ((InternalEList<?>)getModules()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__GLOBAL_VARIABLES:
				return ((InternalEList<?>)getGlobalVariables()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__MASKS:
				return ((InternalEList<?>)getMasks()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__PERMISSIONS:
				return ((InternalEList<?>)getPermissions()).basicRemove(otherEnd, msgs);
			case DB2ModelPackage.DB2_SCHEMA__HADOOP_PROPERTIES:
				return basicSetHadoopProperties(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA__JARS:
				return getJars();
			case DB2ModelPackage.DB2_SCHEMA__PACKAGES:
				return getPackages();
			case DB2ModelPackage.DB2_SCHEMA__XSR_OBJECTS:
				return getXsrObjects();
			case DB2ModelPackage.DB2_SCHEMA__MODULES:
				return getModules();
			case DB2ModelPackage.DB2_SCHEMA__GLOBAL_VARIABLES:
				return getGlobalVariables();
			case DB2ModelPackage.DB2_SCHEMA__MASKS:
				return getMasks();
			case DB2ModelPackage.DB2_SCHEMA__PERMISSIONS:
				return getPermissions();
			case DB2ModelPackage.DB2_SCHEMA__HADOOP_PROPERTIES:
				return getHadoopProperties();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA__JARS:
				getJars().clear();
				getJars().addAll((Collection<? extends DB2Jar>)newValue);
				return;
			case DB2ModelPackage.DB2_SCHEMA__PACKAGES:
				getPackages().clear();
				getPackages().addAll((Collection<? extends DB2Package>)newValue);
				return;
			case DB2ModelPackage.DB2_SCHEMA__XSR_OBJECTS:
				getXsrObjects().clear();
				getXsrObjects().addAll((Collection<? extends DB2XSRObject>)newValue);
				return;
			case DB2ModelPackage.DB2_SCHEMA__MODULES:
				getModules().clear();
				getModules().addAll((Collection<? extends LUWModule>)newValue);
				return;
			case DB2ModelPackage.DB2_SCHEMA__GLOBAL_VARIABLES:
				getGlobalVariables().clear();
				getGlobalVariables().addAll((Collection<? extends LUWGlobalVariable>)newValue);
				return;
			case DB2ModelPackage.DB2_SCHEMA__MASKS:
				getMasks().clear();
				getMasks().addAll((Collection<? extends DB2Mask>)newValue);
				return;
			case DB2ModelPackage.DB2_SCHEMA__PERMISSIONS:
				getPermissions().clear();
				getPermissions().addAll((Collection<? extends DB2Permission>)newValue);
				return;
			case DB2ModelPackage.DB2_SCHEMA__HADOOP_PROPERTIES:
				setHadoopProperties((DB2SchemaHadoopProperties)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA__JARS:
				getJars().clear();
				return;
			case DB2ModelPackage.DB2_SCHEMA__PACKAGES:
				getPackages().clear();
				return;
			case DB2ModelPackage.DB2_SCHEMA__XSR_OBJECTS:
				getXsrObjects().clear();
				return;
			case DB2ModelPackage.DB2_SCHEMA__MODULES:
				getModules().clear();
				return;
			case DB2ModelPackage.DB2_SCHEMA__GLOBAL_VARIABLES:
				getGlobalVariables().clear();
				return;
			case DB2ModelPackage.DB2_SCHEMA__MASKS:
				getMasks().clear();
				return;
			case DB2ModelPackage.DB2_SCHEMA__PERMISSIONS:
				getPermissions().clear();
				return;
			case DB2ModelPackage.DB2_SCHEMA__HADOOP_PROPERTIES:
				setHadoopProperties((DB2SchemaHadoopProperties)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_SCHEMA__JARS:
				return jars != null && !jars.isEmpty();
			case DB2ModelPackage.DB2_SCHEMA__PACKAGES:
				return packages != null && !packages.isEmpty();
			case DB2ModelPackage.DB2_SCHEMA__XSR_OBJECTS:
				return xsrObjects != null && !xsrObjects.isEmpty();
			case DB2ModelPackage.DB2_SCHEMA__MODULES:
				return modules != null && !modules.isEmpty();
			case DB2ModelPackage.DB2_SCHEMA__GLOBAL_VARIABLES:
				return globalVariables != null && !globalVariables.isEmpty();
			case DB2ModelPackage.DB2_SCHEMA__MASKS:
				return masks != null && !masks.isEmpty();
			case DB2ModelPackage.DB2_SCHEMA__PERMISSIONS:
				return permissions != null && !permissions.isEmpty();
			case DB2ModelPackage.DB2_SCHEMA__HADOOP_PROPERTIES:
				return hadoopProperties != null;
		}
		return super.eIsSet(featureID);
	}

} //DB2SchemaImpl
