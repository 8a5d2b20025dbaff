package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportWSFModifierEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWExportCommand</b></em>'.
 * @generated
 */
public class LUWExportCommandImpl extends LUWGenericCommandImpl implements LUWExportCommand {
	protected static final String FILE_PATH_EDEFAULT = "";

	protected String filePath = FILE_PATH_EDEFAULT;

	protected static final LUWExportFileFormatEnum FILE_FORMAT_EDEFAULT = LUWExportFileFormatEnum.DEL;

	protected LUWExportFileFormatEnum fileFormat = FILE_FORMAT_EDEFAULT;

	protected static final String SELECT_STATEMENT_EDEFAULT = null;

	protected String selectStatement = SELECT_STATEMENT_EDEFAULT;

	protected EList<String> lobPaths;

	protected EList<String> lobFiles;

	protected EList<String> xmlPaths;

	protected EList<String> xmlFiles;

	protected EMap<String, String> modifiersGeneric;

	protected static final LUWExportWSFModifierEnum WSF_MODIFIER_EDEFAULT = LUWExportWSFModifierEnum.DEFAULT;

	protected LUWExportWSFModifierEnum wsfModifier = WSF_MODIFIER_EDEFAULT;

	protected static final boolean XML_SAVE_SCHEMA_EDEFAULT = false;

	protected boolean xmlSaveSchema = XML_SAVE_SCHEMA_EDEFAULT;

	protected LUWExportMethodDetails methodNDetails;

	protected EMap<String, String> modifiersDEL;

	/**
	 * @generated
	 */
	public LUWExportCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWExportCommandPackage.Literals.LUW_EXPORT_COMMAND;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String newFilePath) {
		String oldFilePath = filePath;
		filePath = newFilePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_PATH, oldFilePath, filePath));
	}

	public LUWExportFileFormatEnum getFileFormat() {
		return fileFormat;
	}

	public void setFileFormat(LUWExportFileFormatEnum newFileFormat) {
		LUWExportFileFormatEnum oldFileFormat = fileFormat;
		fileFormat = newFileFormat == null ? FILE_FORMAT_EDEFAULT : newFileFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_FORMAT, oldFileFormat, fileFormat));
	}

	public String getSelectStatement() {
		return selectStatement;
	}

	public void setSelectStatement(String newSelectStatement) {
		String oldSelectStatement = selectStatement;
		selectStatement = newSelectStatement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWExportCommandPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT, oldSelectStatement, selectStatement));
	}

	public EList<String> getLobPaths() {
		if (lobPaths == null) {
			lobPaths = new EDataTypeUniqueEList<String>(String.class, this, LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_PATHS);
		}
		return lobPaths;
	}

	public EList<String> getLobFiles() {
		if (lobFiles == null) {
			lobFiles = new EDataTypeUniqueEList<String>(String.class, this, LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_FILES);
		}
		return lobFiles;
	}

	public EList<String> getXmlPaths() {
		if (xmlPaths == null) {
			xmlPaths = new EDataTypeUniqueEList<String>(String.class, this, LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_PATHS);
		}
		return xmlPaths;
	}

	public EList<String> getXmlFiles() {
		if (xmlFiles == null) {
			xmlFiles = new EDataTypeUniqueEList<String>(String.class, this, LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_FILES);
		}
		return xmlFiles;
	}

	public EMap<String, String> getModifiersGeneric() {
		if (modifiersGeneric == null) {
			modifiersGeneric = new EcoreEMap<String, String>(LUWExportCommandPackage.Literals.LUW_EXPORT_MODIFIERS_MAP_ENTRY, LUWExportModifiersMapEntryImpl.class, this, LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_GENERIC);
		}
		return modifiersGeneric;
	}

	public LUWExportWSFModifierEnum getWsfModifier() {
		return wsfModifier;
	}

	public void setWsfModifier(LUWExportWSFModifierEnum newWsfModifier) {
		LUWExportWSFModifierEnum oldWsfModifier = wsfModifier;
		wsfModifier = newWsfModifier == null ? WSF_MODIFIER_EDEFAULT : newWsfModifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWExportCommandPackage.LUW_EXPORT_COMMAND__WSF_MODIFIER, oldWsfModifier, wsfModifier));
	}

	public boolean isXmlSaveSchema() {
		return xmlSaveSchema;
	}

	public void setXmlSaveSchema(boolean newXmlSaveSchema) {
		boolean oldXmlSaveSchema = xmlSaveSchema;
		xmlSaveSchema = newXmlSaveSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_SAVE_SCHEMA, oldXmlSaveSchema, xmlSaveSchema));
	}

	public LUWExportMethodDetails getMethodNDetails() {
		return methodNDetails;
	}

	public NotificationChain basicSetMethodNDetails(LUWExportMethodDetails newMethodNDetails, NotificationChain msgs) {
		LUWExportMethodDetails oldMethodNDetails = methodNDetails;
		methodNDetails = newMethodNDetails;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWExportCommandPackage.LUW_EXPORT_COMMAND__METHOD_N_DETAILS, oldMethodNDetails, newMethodNDetails);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setMethodNDetails(LUWExportMethodDetails newMethodNDetails) {
		if (newMethodNDetails != methodNDetails) {
			NotificationChain msgs = null;
			if (methodNDetails != null)
				msgs = ((InternalEObject)methodNDetails).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LUWExportCommandPackage.LUW_EXPORT_COMMAND__METHOD_N_DETAILS, null, msgs);
			if (newMethodNDetails != null)
				msgs = ((InternalEObject)newMethodNDetails).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LUWExportCommandPackage.LUW_EXPORT_COMMAND__METHOD_N_DETAILS, null, msgs);
			msgs = basicSetMethodNDetails(newMethodNDetails, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWExportCommandPackage.LUW_EXPORT_COMMAND__METHOD_N_DETAILS, newMethodNDetails, newMethodNDetails));
	}

	public EMap<String, String> getModifiersDEL() {
		if (modifiersDEL == null) {
			modifiersDEL = new EcoreEMap<String, String>(LUWExportCommandPackage.Literals.LUW_EXPORT_MODIFIERS_MAP_ENTRY, LUWExportModifiersMapEntryImpl.class, this, LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_DEL);
		}
		return modifiersDEL;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_GENERIC:
				return ((InternalEList<?>)getModifiersGeneric()).basicRemove(otherEnd, msgs);
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__METHOD_N_DETAILS:
				return basicSetMethodNDetails(null, msgs);
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_DEL:
				return ((InternalEList<?>)getModifiersDEL()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_PATH:
				return getFilePath();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_FORMAT:
				return getFileFormat();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT:
				return getSelectStatement();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_PATHS:
				return getLobPaths();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_FILES:
				return getLobFiles();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_PATHS:
				return getXmlPaths();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_FILES:
				return getXmlFiles();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_GENERIC:
				if (coreType) return getModifiersGeneric();
				else return getModifiersGeneric().map();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__WSF_MODIFIER:
				return getWsfModifier();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_SAVE_SCHEMA:
				return isXmlSaveSchema();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__METHOD_N_DETAILS:
				return getMethodNDetails();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_DEL:
				if (coreType) return getModifiersDEL();
				else return getModifiersDEL().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_PATH:
				setFilePath((String)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_FORMAT:
				setFileFormat((LUWExportFileFormatEnum)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT:
				setSelectStatement((String)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_PATHS:
				getLobPaths().clear();
				getLobPaths().addAll((Collection<? extends String>)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_FILES:
				getLobFiles().clear();
				getLobFiles().addAll((Collection<? extends String>)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_PATHS:
				getXmlPaths().clear();
				getXmlPaths().addAll((Collection<? extends String>)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_FILES:
				getXmlFiles().clear();
				getXmlFiles().addAll((Collection<? extends String>)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_GENERIC:
				((EStructuralFeature.Setting)getModifiersGeneric()).set(newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__WSF_MODIFIER:
				setWsfModifier((LUWExportWSFModifierEnum)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_SAVE_SCHEMA:
				setXmlSaveSchema((Boolean)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__METHOD_N_DETAILS:
				setMethodNDetails((LUWExportMethodDetails)newValue);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_DEL:
				((EStructuralFeature.Setting)getModifiersDEL()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_PATH:
				setFilePath(FILE_PATH_EDEFAULT);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_FORMAT:
				setFileFormat(FILE_FORMAT_EDEFAULT);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT:
				setSelectStatement(SELECT_STATEMENT_EDEFAULT);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_PATHS:
				getLobPaths().clear();
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_FILES:
				getLobFiles().clear();
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_PATHS:
				getXmlPaths().clear();
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_FILES:
				getXmlFiles().clear();
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_GENERIC:
				getModifiersGeneric().clear();
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__WSF_MODIFIER:
				setWsfModifier(WSF_MODIFIER_EDEFAULT);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_SAVE_SCHEMA:
				setXmlSaveSchema(XML_SAVE_SCHEMA_EDEFAULT);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__METHOD_N_DETAILS:
				setMethodNDetails((LUWExportMethodDetails)null);
				return;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_DEL:
				getModifiersDEL().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_PATH:
				return FILE_PATH_EDEFAULT == null ? filePath != null : !FILE_PATH_EDEFAULT.equals(filePath);
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__FILE_FORMAT:
				return fileFormat != FILE_FORMAT_EDEFAULT;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__SELECT_STATEMENT:
				return SELECT_STATEMENT_EDEFAULT == null ? selectStatement != null : !SELECT_STATEMENT_EDEFAULT.equals(selectStatement);
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_PATHS:
				return lobPaths != null && !lobPaths.isEmpty();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__LOB_FILES:
				return lobFiles != null && !lobFiles.isEmpty();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_PATHS:
				return xmlPaths != null && !xmlPaths.isEmpty();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_FILES:
				return xmlFiles != null && !xmlFiles.isEmpty();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_GENERIC:
				return modifiersGeneric != null && !modifiersGeneric.isEmpty();
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__WSF_MODIFIER:
				return wsfModifier != WSF_MODIFIER_EDEFAULT;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__XML_SAVE_SCHEMA:
				return xmlSaveSchema != XML_SAVE_SCHEMA_EDEFAULT;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__METHOD_N_DETAILS:
				return methodNDetails != null;
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND__MODIFIERS_DEL:
				return modifiersDEL != null && !modifiersDEL.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (filePath: ");
		result.append(filePath);
		result.append(", fileFormat: ");
		result.append(fileFormat);
		result.append(", selectStatement: ");
		result.append(selectStatement);
		result.append(", lobPaths: ");
		result.append(lobPaths);
		result.append(", lobFiles: ");
		result.append(lobFiles);
		result.append(", xmlPaths: ");
		result.append(xmlPaths);
		result.append(", xmlFiles: ");
		result.append(xmlFiles);
		result.append(", wsfModifier: ");
		result.append(wsfModifier);
		result.append(", xmlSaveSchema: ");
		result.append(xmlSaveSchema);
		result.append(')');
		return result.toString();
	}

} //LUWExportCommandImpl
