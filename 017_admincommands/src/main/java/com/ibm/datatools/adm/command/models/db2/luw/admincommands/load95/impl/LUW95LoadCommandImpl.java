package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUW95LoadCommand</b></em>'.
 * @generated
 */
public class LUW95LoadCommandImpl extends LUWLoadCommandImpl implements LUW95LoadCommand {
	protected static final LUWImportLoadXMLParseEnum XML_PARSE_EDEFAULT = LUWImportLoadXMLParseEnum.DEFAULT;

	protected LUWImportLoadXMLParseEnum xmlParse = XML_PARSE_EDEFAULT;

	protected LUWImportLoadXMLValidationDetails xmlValidate;

	protected static final LUWLoadReplaceModeDictionaryOptionEnum REPLACE_MODE_DICTIONARY_OPTION_EDEFAULT = LUWLoadReplaceModeDictionaryOptionEnum.DEFAULT;

	protected LUWLoadReplaceModeDictionaryOptionEnum replaceModeDictionaryOption = REPLACE_MODE_DICTIONARY_OPTION_EDEFAULT;

	/**
	 * @generated
	 */
	public LUW95LoadCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUW95LoadCommandPackage.Literals.LUW95_LOAD_COMMAND;
	}

	public LUWImportLoadXMLParseEnum getXmlParse() {
		return xmlParse;
	}

	public void setXmlParse(LUWImportLoadXMLParseEnum newXmlParse) {
		LUWImportLoadXMLParseEnum oldXmlParse = xmlParse;
		xmlParse = newXmlParse == null ? XML_PARSE_EDEFAULT : newXmlParse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_PARSE, oldXmlParse, xmlParse));
	}

	public LUWImportLoadXMLValidationDetails getXmlValidate() {
		return xmlValidate;
	}

	public NotificationChain basicSetXmlValidate(LUWImportLoadXMLValidationDetails newXmlValidate, NotificationChain msgs) {
		LUWImportLoadXMLValidationDetails oldXmlValidate = xmlValidate;
		xmlValidate = newXmlValidate;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_VALIDATE, oldXmlValidate, newXmlValidate);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setXmlValidate(LUWImportLoadXMLValidationDetails newXmlValidate) {
		if (newXmlValidate != xmlValidate) {
			NotificationChain msgs = null;
			if (xmlValidate != null)
				msgs = ((InternalEObject)xmlValidate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_VALIDATE, null, msgs);
			if (newXmlValidate != null)
				msgs = ((InternalEObject)newXmlValidate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_VALIDATE, null, msgs);
			msgs = basicSetXmlValidate(newXmlValidate, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_VALIDATE, newXmlValidate, newXmlValidate));
	}

	public LUWLoadReplaceModeDictionaryOptionEnum getReplaceModeDictionaryOption() {
		return replaceModeDictionaryOption;
	}

	public void setReplaceModeDictionaryOption(LUWLoadReplaceModeDictionaryOptionEnum newReplaceModeDictionaryOption) {
		LUWLoadReplaceModeDictionaryOptionEnum oldReplaceModeDictionaryOption = replaceModeDictionaryOption;
		replaceModeDictionaryOption = newReplaceModeDictionaryOption == null ? REPLACE_MODE_DICTIONARY_OPTION_EDEFAULT : newReplaceModeDictionaryOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__REPLACE_MODE_DICTIONARY_OPTION, oldReplaceModeDictionaryOption, replaceModeDictionaryOption));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_VALIDATE:
				return basicSetXmlValidate(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_PARSE:
				return getXmlParse();
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_VALIDATE:
				return getXmlValidate();
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__REPLACE_MODE_DICTIONARY_OPTION:
				return getReplaceModeDictionaryOption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_PARSE:
				setXmlParse((LUWImportLoadXMLParseEnum)newValue);
				return;
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_VALIDATE:
				setXmlValidate((LUWImportLoadXMLValidationDetails)newValue);
				return;
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__REPLACE_MODE_DICTIONARY_OPTION:
				setReplaceModeDictionaryOption((LUWLoadReplaceModeDictionaryOptionEnum)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_PARSE:
				setXmlParse(XML_PARSE_EDEFAULT);
				return;
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_VALIDATE:
				setXmlValidate((LUWImportLoadXMLValidationDetails)null);
				return;
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__REPLACE_MODE_DICTIONARY_OPTION:
				setReplaceModeDictionaryOption(REPLACE_MODE_DICTIONARY_OPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_PARSE:
				return xmlParse != XML_PARSE_EDEFAULT;
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__XML_VALIDATE:
				return xmlValidate != null;
			case LUW95LoadCommandPackage.LUW95_LOAD_COMMAND__REPLACE_MODE_DICTIONARY_OPTION:
				return replaceModeDictionaryOption != REPLACE_MODE_DICTIONARY_OPTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (xmlParse: ");
		result.append(xmlParse);
		result.append(", replaceModeDictionaryOption: ");
		result.append(replaceModeDictionaryOption);
		result.append(')');
		return result.toString();
	}

} //LUW95LoadCommandImpl
