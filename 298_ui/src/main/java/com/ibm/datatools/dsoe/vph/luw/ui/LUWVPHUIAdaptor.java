/*
 * Serves as the LUW implementation of the hint-customization UI adaptor, handing the shared UI
 * framework fixed LUW choices: graph display order, one join-sequence definition type, three
 * table-identifier properties and four join operator types, plus a fresh page object for each
 * wizard step. Access-type names are resolved in layers. The three-argument overload prefers the
 * node's own ACCESS_TYPE setting, then checks for a star-join rule in the first statement's
 * plan-level rules, and then falls back to the two-argument overload, which reads the model's
 * stored settings for the table. That overload defaults to "ACCESS" when nothing concrete is set.
 */
package com.ibm.datatools.dsoe.vph.luw.ui;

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
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.FactTableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.HintCustomizationSummayPage;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.HintDeploymentPage;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.HintDeploymentReportPage;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.HintValidationReportPage;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.OperatorConfigurationPage;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.SQLStatementViewerPage;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.TableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.luw.ui.pages.ValidationOptionsPage;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LUWVPHUIAdaptor implements IVPHUIAdaptor {

	public LUWVPHUIAdaptor() {

	}

	/**
	 * A new array is built on each call, so callers may change it freely. The join graph is listed
	 * before the join sequence graph.
	 */
	public GraphPresentationType[] getVPHGraphDisplayOrders() {
		GraphPresentationType[] types = new GraphPresentationType[2];
		types[0] = GraphPresentationType.JOIN_GRAPH;
		types[1] = GraphPresentationType.JOIN_SEQUENCE_GRAPH;
		return types;
	}

	/**
	 * LUW offers exactly one way to define a join sequence, the bush or left-deep tree form.
	 */
	public SupportedJoinSequenceDefinitionType[] getSupportedJoinSequenceDefinitionTypes() {
		SupportedJoinSequenceDefinitionType[] types = new SupportedJoinSequenceDefinitionType[1];
		types[0] = SupportedJoinSequenceDefinitionType.BUSH_OR_LEFT_DEEP_TREE_DEFINITION;
		return types;
	}

	/**
	 * Always false, so customization here never starts from the join sequence of the existing
	 * access plan.
	 */
	public boolean isBasedOnExistingJoinSequence() {
		return false;
	}

	public String getTableReferenceDisplayName(ITableReferenceNodeInExistingAccessPlan tableReference) {
		return ModelHelper.getTableReferenceDisplayName(tableReference);
	}

	/**
	 * The list order TABID, TABLE_CREATOR, TABLE_NAME is the order the framework receives. Each
	 * entry pairs a property key with its localized label and explanation.
	 */
	public List<TableReferenceIdentifierPropertyInfo> getTableReferenceIdentifierPropertyInfos() {
		List<TableReferenceIdentifierPropertyInfo> infos = new ArrayList<TableReferenceIdentifierPropertyInfo>();
		TableReferenceIdentifierPropertyInfo info5 = new TableReferenceIdentifierPropertyInfo("TABID", Messages.OPTIMIZED_NAME_LABEL,
				Messages.OPTIMIZED_NAME_EXPLANATION);
		infos.add(info5);
		TableReferenceIdentifierPropertyInfo info3 = new TableReferenceIdentifierPropertyInfo("TABLE_CREATOR", Messages.TABLE_CREATOR_LABEL,
				Messages.TABLE_CREATOR_EXPLANATION);
		infos.add(info3);
		TableReferenceIdentifierPropertyInfo info4 = new TableReferenceIdentifierPropertyInfo("TABLE_NAME", Messages.TABLE_NAME_LABEL,
				Messages.TABLE_NAME_EXPLANATION);
		infos.add(info4);
		return infos;
	}

	/**
	 * Two defaults differ here. A null model or table reference yields Constants.NULL_VALUE, but
	 * missing settings, a missing ACCESS_TYPE property, a null value or the value "NULL" all yield
	 * "ACCESS". For example, a stored value "IXSCAN" is returned as is, while a stored "NULL"
	 * becomes "ACCESS".
	 */
	public String getAccessTypeNameOfTableReference(IHintCustomizationModel model, ITableReferenceNodeInExistingAccessPlan tableReference) {
		if (model == null || tableReference == null)
			return Constants.NULL_VALUE;
		IPropertyContainer props = ModelHelper.getTableReferenceHintCustomizationSettings(tableReference.getTableReferenceIdentifier(), model);
		if (props == null)
			return "ACCESS";

		IProperty p = props.findPropertyByName(Constants.ACCESS_TYPE_KEY);
		if (p != null && p.getValue() != null && !p.getValue().equals(Constants.NULL_VALUE))
			return p.getValue();
		else
			return "ACCESS";

	}

	/**
	 * Each page getter builds a new page instance on every call, so no page state is shared
	 * between callers.
	 */
	public IHintCustomizationSummayPage getHintCustomizationSummayPage() {
		return new HintCustomizationSummayPage();
	}

	public IHintDeploymentPage getHintDeploymentPage() {
		return new HintDeploymentPage();
	}

	public IHintDeploymentReportPage getHintDeploymentReportPage(Connection connection) {
		return new HintDeploymentReportPage();
	}

	public IHintValidationReportPage getHintValidationReportPage(Connection connection) {
		return new HintValidationReportPage();
	}

	public IPropertyContainer getInitializedContextProperties(IVPHAdaptor adaptor, VPHInfo vphInfo, SQL sql, Connection con, Properties explainProperties) {
		return null;
	}

	public IOperatorConfigurationPage getOperatorConfigurationPage() {
		return new OperatorConfigurationPage();
	}

	/**
	 * A null model or a missing JOIN_METHOD property gives "JOIN", the same value that
	 * getSupportedOperatorNodeType uses for its generic join entry. If the property exists, its
	 * value is returned unchanged, even if that value is null.
	 */
	public String getOperatorName(VPHInfo vphInfo, IOperatorNode model, IVPHAdaptor coreAdaptor) {
		if (model == null) {
			return "JOIN";
		}
		IProperty p = model.getSettings().findPropertyByName("JOIN_METHOD");
		if (p != null) {
			return p.getValue();
		}
		return "JOIN";
	}

	/**
	 * OperatorTypeInfo takes the display name first and the internal value second. The values
	 * NLJOIN, MSJOIN and HSJOIN come first, and the generic "JOIN" option is listed last.
	 */
	public OperatorTypeInfo[] getSupportedOperatorNodeType() {
		List<OperatorTypeInfo> types = new ArrayList<OperatorTypeInfo>();
		OperatorTypeInfo info = new OperatorTypeInfo(Messages.OPERATOR_NLJOIN_NAME, "NLJOIN", Messages.OPERATOR_NLJOIN_TOOLTIP);
		types.add(info);

		info = new OperatorTypeInfo(Messages.OPERATOR_MSJOIN_NAME, "MSJOIN", Messages.OPERATOR_MSJOIN_TOOLTIP);
		types.add(info);

		info = new OperatorTypeInfo(Messages.OPERATOR_HSJOIN_NAME, "HSJOIN", Messages.OPERATOR_HSJOIN_TOOLTIP);
		types.add(info);

		info = new OperatorTypeInfo(Messages.OPERATOR_ANY_NAME, "JOIN", Messages.OPERATOR_ANY_TOOLTIP);
		types.add(info);

		return types.toArray(new OperatorTypeInfo[0]);
	}

	public ITableAccessConfigurationPage getTableAccessConfigurationPage() {
		return new TableAccessConfigurationPage();
	}

	public IValidationOptionsPage getValidationOptionsPage() {
		return new ValidationOptionsPage();
	}

	public ISQLStatementViewerPage getSQLStatementViewerPage() {
		return new SQLStatementViewerPage();
	}

	/**
	 * A rule counts as star join only when ACCESS_TYPE is exactly "IXAND" and STARJOIN is exactly
	 * "TRUE". The comparison is case-sensitive, so STARJOIN "true" with IXAND gives false, and any
	 * other access type gives false whatever STARJOIN holds.
	 */
	private boolean isStarJoinRule(ITableAccessRelatedCustomizationRule rule) {
		if (rule == null) {
			return false;
		}

		boolean confirm = false;

		IProperty p = rule.getSettings().findPropertyByName(Constants.ACCESS_TYPE_KEY);

		if (p != null) {
			if ("IXAND".equals(p.getValue())) {
				IProperty p1 = rule.getSettings().findPropertyByName("STARJOIN");
				if (p1 != null && "TRUE".equals(p1.getValue())) {
					confirm = true;
				}
			}
		}

		return confirm;
	}

	/**
	 * Only the first statement in the model's statement list is searched, and it is cast to
	 * IStatementHintCustomization. The loop returns true at the first star-join table-access rule
	 * whose table reference the identifier reports as the same. An empty statement list gives
	 * false.
	 */
	private boolean existStartJoinRule(IHintCustomizationModel model, ITableReferenceIdentifier identifier) {
		if (identifier == null || model == null) {
			return false;
		}

		if (model.getStatementList().size() > 0) {
			IStatementHintCustomization stmt = (IStatementHintCustomization) model.getStatementList().get(0);
			List<IPlanLevelCustomizationRule> rules = stmt.getPlanLevelRules();
			for (IPlanLevelCustomizationRule rule : rules) {
				if (rule instanceof ITableAccessRelatedCustomizationRule) {
					ITableAccessRelatedCustomizationRule rule_ = (ITableAccessRelatedCustomizationRule) rule;
					if (isStarJoinRule(rule_)) {
						if (identifier.isSame(rule_.getTableReference())) {
							return true;
						}
					}
				}
			}

			return false;

		}

		return false;
	}

	public IFactTableAccessConfigurationPage getFactTableAccessConfigurationPage() {
		return new FactTableAccessConfigurationPage();
	}

	/**
	 * Resolution order: a concrete ACCESS_TYPE on the node wins. Otherwise a star-join rule for
	 * this table gives the localized any-access display name, Messages.PROP_ANY_NAME, not a key.
	 * Otherwise the two-argument overload decides. The star-join check is reached whether the node
	 * is null, has no properties, or has only a null or "NULL" access type. tableReference is
	 * dereferenced directly here, so it must be non-null, unlike in the two-argument overload.
	 */
	public String getAccessTypeNameOfTableReference(IHintCustomizationModel model, ITableReferenceNodeInExistingAccessPlan tableReference, ITableReferenceNode node) {

		if (node == null || node.getSettings().getPropertyCount() == 0) {

			if (existStartJoinRule(model, tableReference.getTableReferenceIdentifier())) {
				return Messages.PROP_ANY_NAME;
			} else {
				return getAccessTypeNameOfTableReference(model, tableReference);
			}
		} else {
			IPropertyContainer props = node.getSettings();

			IProperty p = props.findPropertyByName(Constants.ACCESS_TYPE_KEY);
			if (p != null && p.getValue() != null && !p.getValue().equals(Constants.NULL_VALUE))
				return p.getValue();
			else {
				if (existStartJoinRule(model, tableReference.getTableReferenceIdentifier())) {
					return Messages.PROP_ANY_NAME;
				} else {
					return getAccessTypeNameOfTableReference(model, tableReference);
				}
			}
		}
	}

	/**
	 * Returns a new, empty Properties on each call, so no pre-validation entries are ever
	 * reported; preDeploymentCheck below behaves the same way.
	 */
	public Properties preValidationCheck(VPHInfo vphInfo, SQL sql, Connection con) {
		return new Properties();
	}

	public Properties preDeploymentCheck(VPHInfo vphInfo, SQL sql, Connection con) {
		return new Properties();
	}
}
