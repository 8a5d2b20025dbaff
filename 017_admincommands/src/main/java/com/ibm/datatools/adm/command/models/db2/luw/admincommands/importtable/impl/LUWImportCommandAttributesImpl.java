package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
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
 * An implementation of the model object '<em><b>LUWImportCommandAttributes</b></em>'.
 * @generated
 */
public class LUWImportCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWImportCommandAttributes {
	protected EList<LUWImportLoadXMLSchemaInformation> xmlSchemaInformation;

	/**
	 * @generated
	 */
	public LUWImportCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWImportCommandPackage.Literals.LUW_IMPORT_COMMAND_ATTRIBUTES;
	}

	public EList<LUWImportLoadXMLSchemaInformation> getXmlSchemaInformation() {
		if (xmlSchemaInformation == null) {
			xmlSchemaInformation = new EObjectResolvingEList<LUWImportLoadXMLSchemaInformation>(LUWImportLoadXMLSchemaInformation.class, this, LUWImportCommandPackage.LUW_IMPORT_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION);
		}
		return xmlSchemaInformation;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWImportCommandPackage.LUW_IMPORT_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION:
				return getXmlSchemaInformation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWImportCommandPackage.LUW_IMPORT_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION:
				getXmlSchemaInformation().clear();
				getXmlSchemaInformation().addAll((Collection<? extends LUWImportLoadXMLSchemaInformation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWImportCommandPackage.LUW_IMPORT_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION:
				getXmlSchemaInformation().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWImportCommandPackage.LUW_IMPORT_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION:
				return xmlSchemaInformation != null && !xmlSchemaInformation.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LUWImportCommandAttributesImpl
