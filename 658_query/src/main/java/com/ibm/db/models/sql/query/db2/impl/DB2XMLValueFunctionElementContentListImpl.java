package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2XMLBinaryEncodingType;
import com.ibm.db.models.sql.query.db2.DB2XMLValueFunctionElementContentList;
import org.eclipse.datatools.modelbase.sql.xml.query.impl.XMLValueFunctionElementContentListImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2XMLValueFunctionElementContentList</b></em>'.
 * @generated
 */
public class DB2XMLValueFunctionElementContentListImpl extends XMLValueFunctionElementContentListImpl implements DB2XMLValueFunctionElementContentList {
	protected static final DB2XMLBinaryEncodingType BINARY_ENCODING_OPTION_EDEFAULT = DB2XMLBinaryEncodingType.NONE_LITERAL;

	protected DB2XMLBinaryEncodingType binaryEncodingOption = BINARY_ENCODING_OPTION_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2XMLValueFunctionElementContentListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST;
	}

	public DB2XMLBinaryEncodingType getBinaryEncodingOption() {
		return binaryEncodingOption;
	}

	public void setBinaryEncodingOption(DB2XMLBinaryEncodingType newBinaryEncodingOption) {
		DB2XMLBinaryEncodingType oldBinaryEncodingOption = binaryEncodingOption;
		binaryEncodingOption = newBinaryEncodingOption == null ? BINARY_ENCODING_OPTION_EDEFAULT : newBinaryEncodingOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2QueryPackage.DB2_XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST__BINARY_ENCODING_OPTION, oldBinaryEncodingOption, binaryEncodingOption));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST__BINARY_ENCODING_OPTION:
				return getBinaryEncodingOption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST__BINARY_ENCODING_OPTION:
				setBinaryEncodingOption((DB2XMLBinaryEncodingType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST__BINARY_ENCODING_OPTION:
				setBinaryEncodingOption(BINARY_ENCODING_OPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_XML_VALUE_FUNCTION_ELEMENT_CONTENT_LIST__BINARY_ENCODING_OPTION:
				return binaryEncodingOption != BINARY_ENCODING_OPTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (binaryEncodingOption: ");
		result.append(binaryEncodingOption);
		result.append(')');
		return result.toString();
	}

} //DB2XMLValueFunctionElementContentListImpl
