/*
 * Connects the generic visual plan hint UI to z/OS by answering its adaptor questions. It fixes
 * the graph order and the one join-sequence definition style, and lists the identifier properties
 * and join-method operator types the UI offers. It resolves the access-type and operator names
 * shown for plan nodes from customization settings, with the existing plan as fallback. Each page
 * getter returns a new page object per call. It also seeds the context properties with a default
 * hint identifier built from the connection.
 */
package com.ibm.datatools.dsoe.vph.zos.ui;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IFactTableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintCustomizationSummayPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintDeploymentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintDeploymentReportPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintValidationReportPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IOperatorConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.ISQLStatementViewerPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.ITableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IVPHUIAdaptor;
import com.ibm.datatools.dsoe.vph.common.ui.api.IValidationOptionsPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.OperatorTypeInfo;
import com.ibm.datatools.dsoe.vph.common.ui.api.SupportedJoinSequenceDefinitionType;
import com.ibm.datatools.dsoe.vph.common.ui.api.TableReferenceIdentifierPropertyInfo;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.zos.HintIdentifier;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.HintCustomizationSummayPage;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.HintDeploymentPage;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.HintDeploymentReportPage;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.HintValidationReportPage;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.OperatorConfigurationPage;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.SQLStatementViewerPage;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.TableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.zos.ui.pages.ValidationOptionsPage;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ZOSVPHUIAdaptor implements IVPHUIAdaptor {

	/**
	 * The join graph is shown first and the join sequence graph second.
	 */
	public GraphPresentationType[] getVPHGraphDisplayOrders() {
		GraphPresentationType[] types = new GraphPresentationType[2];
		types[0] = GraphPresentationType.JOIN_GRAPH;
		types[1] = GraphPresentationType.JOIN_SEQUENCE_GRAPH;
		return types;
	}

	public SupportedJoinSequenceDefinitionType[] getSupportedJoinSequenceDefinitionTypes() {
		SupportedJoinSequenceDefinitionType[] types = new SupportedJoinSequenceDefinitionType[1];
		types[0] = SupportedJoinSequenceDefinitionType.BUSH_OR_LEFT_DEEP_TREE_DEFINITION;
		return types;
	}

	public boolean isBasedOnExistingJoinSequence() {
		return true;
	}

	/**
	 * Joins the TABLE_CREATOR and TABLE_NAME identifier values as "creator.name", for example
	 * "ADMIN.EMP"; when there is no creator property only the table name is returned.
	 */
	public String getTableReferenceDisplayName(
			ITableReferenceNodeInExistingAccessPlan tableReference) {
		if (tableReference == null) {
			return "";
		}
		IProperty creator_prop = tableReference
				.getTableReferenceIdentifier()
				.getTableIdentiferPropertyByName(
						"TABLE_CREATOR");
		IProperty name_prop = tableReference
				.getTableReferenceIdentifier()
				.getTableIdentiferPropertyByName(
						"TABLE_NAME");
		if (creator_prop == null) {
			return name_prop.getValue();
		}

		return new StringBuilder(String.valueOf(creator_prop.getValue()))
		.append(".")
		.append(name_prop.getValue()).toString();
	}

	/**
	 * The property names given here are the ones the identifier lookups in this class read, such
	 * as TABLE_CREATOR and TABLE_NAME. The list is built fresh on each call in the order the UI
	 * should show them.
	 */
	public List<TableReferenceIdentifierPropertyInfo> getTableReferenceIdentifierPropertyInfos() {
		List<TableReferenceIdentifierPropertyInfo> infos = new ArrayList<TableReferenceIdentifierPropertyInfo>();
		TableReferenceIdentifierPropertyInfo info1 = new TableReferenceIdentifierPropertyInfo(
				"QBLOCKNO",
				Messages.QUERYNO_LABEL, Messages.QUERYNO_EXPLANATION);
		infos.add(info1);
		TableReferenceIdentifierPropertyInfo info2 = new TableReferenceIdentifierPropertyInfo(
				"TABNO", Messages.TABNO_LABEL,
				Messages.TABNO_EXPLANATION);
		infos.add(info2);
		TableReferenceIdentifierPropertyInfo info3 = new TableReferenceIdentifierPropertyInfo(
				"TABLE_CREATOR",
				Messages.TABLE_CREATOR_LABEL, Messages.TABLE_CREATOR_EXPLANATION);
		infos.add(info3);
		TableReferenceIdentifierPropertyInfo info4 = new TableReferenceIdentifierPropertyInfo(
				"TABLE_NAME",
				Messages.TABLE_NAME_LABEL, Messages.TABLE_NAME_EXPLANATION);
		infos.add(info4);
		TableReferenceIdentifierPropertyInfo info5 = new TableReferenceIdentifierPropertyInfo(
				"CORRELATION_NAME",
				Messages.TABLE_CORRELATION_LABEL,
				Messages.TABLE_CORRELATION_EXPLANATION);
		infos.add(info5);
		return infos;
	}

	/**
	 * A customized ACCESS_TYPE setting wins and is returned as stored, unless it is null or the
	 * text "NULL". Otherwise the existing plan's ACCESS_TYPE is mapped through
	 * FullHintSettingConstant.getAccessTypeName. Null arguments give "NULL".
	 */
	public String getAccessTypeNameOfTableReference(
			IHintCustomizationModel model,
			ITableReferenceNodeInExistingAccessPlan tableReference) {
		if (model == null || tableReference == null) {
			return "NULL";
		}

		IPropertyContainer props = ModelHelper
				.getTableReferenceHintCustomizationSettings(
						tableReference.getTableReferenceIdentifier(), model);
		if (props != null) {
			IProperty p = props
					.findPropertyByName("ACCESS_TYPE");
			if (p != null && p.getValue() != null
					&& !p.getValue().equals("NULL")) {
				return p.getValue();
			}
		}

		// Expects every table reference from the existing plan to carry an ACCESS_TYPE property in
		// its access-related properties.
		String oldAccessType = tableReference
				.getTableAccessRelatedProperties()
				.findPropertyByName(
						"ACCESS_TYPE")
				.getValue();

		return FullHintSettingConstant.getAccessTypeName(
				"ACCESS_TYPE",
				oldAccessType);
	}

	public IOperatorConfigurationPage getOperatorConfigurationPage() {
		return new OperatorConfigurationPage();
	}

	/**
	 * Only the operator model is read; the VPH info and core adaptor are not used. A null model
	 * gives "ANY", a model without a JOIN_METHOD setting gives "NULL", and otherwise the stored
	 * join method is returned.
	 */
	public String getOperatorName(VPHInfo vphInfo, IOperatorNode model,
			IVPHAdaptor coreAdaptor) {
		if (model == null) {
			return "ANY";
		}
		IProperty p = model
				.getSettings()
				.findPropertyByName(
						"JOIN_METHOD");
		if (p != null) {
			return p.getValue();
		}
		return "NULL";
	}

	/**
	 * The internal value "NULL" stands for no fixed join method, the same string getOperatorName
	 * returns when no JOIN_METHOD is set. The array order NLJOIN, MSJOIN, HYBRID, any is the order
	 * in which the types are offered.
	 */
	public OperatorTypeInfo[] getSupportedOperatorNodeType() {
		List<OperatorTypeInfo> types = new ArrayList<OperatorTypeInfo>();
		OperatorTypeInfo info = new OperatorTypeInfo(Messages.OPERATOR_NLJOIN_NAME, 
				"NLJOIN", Messages.OPERATOR_NLJOIN_TOOLTIP);
		types.add(info);
		info = new OperatorTypeInfo(Messages.OPERATOR_MSJOIN_NAME, "MSJOIN",
				Messages.OPERATOR_MSJOIN_TOOLTIP);
		types.add(info);
		info = new OperatorTypeInfo(Messages.OPERATOR_HYBRID_NAME, "HYBRID",
				Messages.OPERATOR_HYBRID_TOOLTIP);
		types.add(info);
		info = new OperatorTypeInfo(Messages.OPERATOR_ANY_NAME, "NULL",
				Messages.OPERATOR_ANY_TOOLTIP);
		types.add(info);
		return types.toArray(new OperatorTypeInfo[0]);
	}

	public ITableAccessConfigurationPage getTableAccessConfigurationPage() {
		return new TableAccessConfigurationPage();
	}

	public IHintCustomizationSummayPage getHintCustomizationSummayPage() {
		return new HintCustomizationSummayPage();
	}

	/**
	 * The connection is not passed to the page; a new page is created on each call.
	 */
	public IHintValidationReportPage getHintValidationReportPage(Connection conn) {
		return new HintValidationReportPage();
	}

	public IHintDeploymentPage getHintDeploymentPage() {
		return new HintDeploymentPage();
	}

	/**
	 * As with the validation report page, the connection is ignored and a new page is returned on
	 * each call.
	 */
	public IHintDeploymentReportPage getHintDeploymentReportPage(Connection conn) {
		return new HintDeploymentReportPage();
	}

	public ISQLStatementViewerPage getSQLStatementViewerPage() {
		return new SQLStatementViewerPage();
	}

	/**
	 * z/OS plan hints have no fact table (star join) page.
	 */
	public IFactTableAccessConfigurationPage getFactTableAccessConfigurationPage() {
		return null;
	}

	/**
	 * The access type shown for a table reference does not depend on the customization's node.
	 */
	public String getAccessTypeNameOfTableReference(IHintCustomizationModel model,
			ITableReferenceNodeInExistingAccessPlan tableReference, ITableReferenceNode refNode) {
		return getAccessTypeNameOfTableReference(model, tableReference);
	}

	/**
	 * Nothing stops a validation before it starts on z/OS.
	 */
	public Properties preValidationCheck(VPHInfo vphInfo, SQL inputSQL, Connection conn) {
		return null;
	}

	/**
	 * Nothing stops a deployment before it starts on z/OS.
	 */
	public Properties preDeploymentCheck(VPHInfo vphInfo, SQL inputSQL, Connection conn) {
		return null;
	}

	public IValidationOptionsPage getValidationOptionsPage() {
		return new ValidationOptionsPage();
	}

	/**
	 * Only the connection and explain properties are passed on to HintIdentifier; 1000 and
	 * "VPHTest" are passed as given. The adaptor, info and SQL arguments are not read.
	 */
	public IPropertyContainer getInitializedContextProperties(
			IVPHAdaptor adaptor, VPHInfo info, SQL sql, Connection con,
			Properties explainProperties) {
		IPropertyContainer properties = VPHModelFactory
				.newPropertyContainerInstance();

		try {
			HintIdentifier identifier = HintIdentifier
					.generateDefaultIdentifierUsedForVPH(con, 1000, "VPHTest", explainProperties);
			IProperty p = VPHModelFactory.newPropertyInstance();
			p.setName(UIConstant.APPNAME_PROP);
			p.setValue(identifier.getApplName());
			// Properties are added in the order APPNAME, PROGNAME, COLLID, VERSION, so a failure
			// partway leaves only those added before it.
			properties.addProperty(p);
			p = VPHModelFactory.newPropertyInstance();
			p.setName(UIConstant.PROGNAME_PROP);
			p.setValue(identifier.getProgName());
			properties.addProperty(p);
			p = VPHModelFactory.newPropertyInstance();
			p.setName(UIConstant.COLLID_PROP);
			p.setValue(identifier.getCollid());
			properties.addProperty(p);
			p = VPHModelFactory.newPropertyInstance();
			p.setName(UIConstant.VERSION_PROP);
			p.setValue(identifier.getVersion());
			properties.addProperty(p);
		} catch (Throwable e) {
			// Any failure is logged as a warning and the container is still returned, possibly
			// empty, so callers must handle missing identifier properties.
			Logger.getLogger(ZOSVPHUIAdaptor.class.getName()).log(Level.WARNING,
					"Failed to generate the default hint identifier", e);
		}
		return properties;
	}

}
