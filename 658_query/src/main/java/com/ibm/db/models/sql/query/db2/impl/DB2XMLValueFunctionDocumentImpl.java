package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionDocument;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionDocumentContent;
import java.util.Collection;
import org.eclipse.datatools.modelbase.sql.xml.query.impl.XMLValueFunctionDocumentImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>DB2XMLValueFunctionDocument</b></em>'.
 * @generated
 */
public class DB2XMLValueFunctionDocumentImpl extends XMLValueFunctionDocumentImpl implements DB2XMLValueFunctionDocument {
	protected EList db2DocumentContentList;

	/**
	 * @generated
	 */
	public DB2XMLValueFunctionDocumentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_XML_VALUE_FUNCTION_DOCUMENT;
	}

	public EList getDb2DocumentContentList() {
		if (db2DocumentContentList == null) {
			db2DocumentContentList = new EObjectContainmentEList<DB2XMLValueFunctionDocumentContent>(DB2XMLValueFunctionDocumentContent.class, this, DB2QueryPackage.DB2_XML_VALUE_FUNCTION_DOCUMENT__DB2_DOCUMENT_CONTENT_LIST);
		}
		return db2DocumentContentList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_DOCUMENT__DB2_DOCUMENT_CONTENT_LIST:
				return ((InternalEList<?>)getDb2DocumentContentList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_DOCUMENT__DB2_DOCUMENT_CONTENT_LIST:
				return getDb2DocumentContentList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_DOCUMENT__DB2_DOCUMENT_CONTENT_LIST:
				getDb2DocumentContentList().clear();
				getDb2DocumentContentList().addAll((Collection<? extends DB2XMLValueFunctionDocumentContent>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_DOCUMENT__DB2_DOCUMENT_CONTENT_LIST:
				getDb2DocumentContentList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_DOCUMENT__DB2_DOCUMENT_CONTENT_LIST:
				return db2DocumentContentList != null && !db2DocumentContentList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //DB2XMLValueFunctionDocumentImpl
