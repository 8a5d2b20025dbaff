package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWImportLoadCommandAttributes</b></em>'.
 * @generated
 */
public class LUWImportLoadCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWImportLoadCommandAttributes {
	protected EList<LUWImportLoadXMLSchemaInformation> xmlSchemaInformation;

	/**
	 * @generated
	 */
	public LUWImportLoadCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES;
	}

	public EList<LUWImportLoadXMLSchemaInformation> getXmlSchemaInformation() {
		if (xmlSchemaInformation == null) {
			xmlSchemaInformation = new EObjectResolvingEList<LUWImportLoadXMLSchemaInformation>(LUWImportLoadXMLSchemaInformation.class, this, LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION);
		}
		return xmlSchemaInformation;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION:
				return getXmlSchemaInformation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION:
				getXmlSchemaInformation().clear();
				getXmlSchemaInformation().addAll((Collection<? extends LUWImportLoadXMLSchemaInformation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION:
				getXmlSchemaInformation().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION:
				return xmlSchemaInformation != null && !xmlSchemaInformation.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LUWImportLoadCommandAttributesImpl
