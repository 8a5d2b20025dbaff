package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDecomposition;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2XMLSchema</b></em>'.
 * @generated
 */
public class DB2XMLSchemaImpl extends DB2XSRObjectImpl implements DB2XMLSchema {
	protected EList xmlSchemaDocs;

	protected static final DB2XMLSchemaDecomposition DECOMPOSITION_EDEFAULT = DB2XMLSchemaDecomposition.NOT_ENABLED_LITERAL;

	protected DB2XMLSchemaDecomposition decomposition = DECOMPOSITION_EDEFAULT;

	protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2XMLSchemaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_XML_SCHEMA;
	}

	public EList getXmlSchemaDocs() {
		if (xmlSchemaDocs == null) {
			xmlSchemaDocs = new EObjectContainmentWithInverseEList<DB2XMLSchemaDocument>(DB2XMLSchemaDocument.class, this, DB2ModelPackage.DB2_XML_SCHEMA__XML_SCHEMA_DOCS, DB2ModelPackage.DB2_XML_SCHEMA_DOCUMENT__XML_SCHEMA);
		}
		return xmlSchemaDocs;
	}

	public DB2XMLSchemaDecomposition getDecomposition() {
		return decomposition;
	}

	public void setDecomposition(DB2XMLSchemaDecomposition newDecomposition) {
		DB2XMLSchemaDecomposition oldDecomposition = decomposition;
		decomposition = newDecomposition == null ? DECOMPOSITION_EDEFAULT : newDecomposition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_XML_SCHEMA__DECOMPOSITION, oldDecomposition, decomposition));
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_XML_SCHEMA__STATUS, oldStatus, status));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA__XML_SCHEMA_DOCS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getXmlSchemaDocs()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA__XML_SCHEMA_DOCS:
				return ((InternalEList<?>)getXmlSchemaDocs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA__XML_SCHEMA_DOCS:
				return getXmlSchemaDocs();
			case DB2ModelPackage.DB2_XML_SCHEMA__DECOMPOSITION:
				return getDecomposition();
			case DB2ModelPackage.DB2_XML_SCHEMA__STATUS:
				return getStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA__XML_SCHEMA_DOCS:
				getXmlSchemaDocs().clear();
				getXmlSchemaDocs().addAll((Collection<? extends DB2XMLSchemaDocument>)newValue);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA__DECOMPOSITION:
				setDecomposition((DB2XMLSchemaDecomposition)newValue);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA__STATUS:
				setStatus((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA__XML_SCHEMA_DOCS:
				getXmlSchemaDocs().clear();
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA__DECOMPOSITION:
				setDecomposition(DECOMPOSITION_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_XML_SCHEMA__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_XML_SCHEMA__XML_SCHEMA_DOCS:
				return xmlSchemaDocs != null && !xmlSchemaDocs.isEmpty();
			case DB2ModelPackage.DB2_XML_SCHEMA__DECOMPOSITION:
				return decomposition != DECOMPOSITION_EDEFAULT;
			case DB2ModelPackage.DB2_XML_SCHEMA__STATUS:
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (decomposition: ");
		result.append(decomposition);
		result.append(", status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}

} //DB2XMLSchemaImpl
