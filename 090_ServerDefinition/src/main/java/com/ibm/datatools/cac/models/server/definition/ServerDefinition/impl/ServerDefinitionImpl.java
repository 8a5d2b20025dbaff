package com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl;

import com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Server Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionImpl#getSchemaFields <em>Schema Fields</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionImpl#getMetricColumn <em>Metric Column</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ServerDefinitionImpl extends ENamedElementImpl implements ServerDefinition {
	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSchemaFields() <em>Schema Fields</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSchemaFields()
	 * @generated
	 * @ordered
	 */
	protected EList schemaFields;

	/**
	 * The cached value of the '{@link #getMetricColumn() <em>Metric Column</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMetricColumn()
	 * @generated
	 * @ordered
	 */
	protected EList metricColumn;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ServerDefinitionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ServerDefinitionPackage.Literals.SERVER_DEFINITION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ServerDefinitionPackage.SERVER_DEFINITION__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getSchemaFields() {
		if (schemaFields == null) {
			schemaFields = new EObjectContainmentEList(SchemaField.class, this, ServerDefinitionPackage.SERVER_DEFINITION__SCHEMA_FIELDS);
		}
		return schemaFields;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getMetricColumn() {
		if (metricColumn == null) {
			metricColumn = new EObjectContainmentEList(MetricColumn.class, this, ServerDefinitionPackage.SERVER_DEFINITION__METRIC_COLUMN);
		}
		return metricColumn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ServerDefinitionPackage.SERVER_DEFINITION__SCHEMA_FIELDS:
				return ((InternalEList)getSchemaFields()).basicRemove(otherEnd, msgs);
			case ServerDefinitionPackage.SERVER_DEFINITION__METRIC_COLUMN:
				return ((InternalEList)getMetricColumn()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ServerDefinitionPackage.SERVER_DEFINITION__VERSION:
				return getVersion();
			case ServerDefinitionPackage.SERVER_DEFINITION__SCHEMA_FIELDS:
				return getSchemaFields();
			case ServerDefinitionPackage.SERVER_DEFINITION__METRIC_COLUMN:
				return getMetricColumn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ServerDefinitionPackage.SERVER_DEFINITION__VERSION:
				setVersion((String)newValue);
				return;
			case ServerDefinitionPackage.SERVER_DEFINITION__SCHEMA_FIELDS:
				getSchemaFields().clear();
				getSchemaFields().addAll((Collection<? extends SchemaField>)newValue);
				return;
			case ServerDefinitionPackage.SERVER_DEFINITION__METRIC_COLUMN:
				getMetricColumn().clear();
				getMetricColumn().addAll((Collection<? extends MetricColumn>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ServerDefinitionPackage.SERVER_DEFINITION__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case ServerDefinitionPackage.SERVER_DEFINITION__SCHEMA_FIELDS:
				getSchemaFields().clear();
				return;
			case ServerDefinitionPackage.SERVER_DEFINITION__METRIC_COLUMN:
				getMetricColumn().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ServerDefinitionPackage.SERVER_DEFINITION__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case ServerDefinitionPackage.SERVER_DEFINITION__SCHEMA_FIELDS:
				return schemaFields != null && !schemaFields.isEmpty();
			case ServerDefinitionPackage.SERVER_DEFINITION__METRIC_COLUMN:
				return metricColumn != null && !metricColumn.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //ServerDefinitionImpl
