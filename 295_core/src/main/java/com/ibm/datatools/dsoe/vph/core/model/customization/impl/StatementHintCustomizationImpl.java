/*
 * Collects everything needed to customize hints for one SQL statement and writes it to XML. The
 * statement text, deployment parameters, existing access plan identifier, settings and two rule
 * lists are held here. They are written as sibling elements under the parent, in a fixed order:
 * SQLStatement, DeploymentParameters, Settings, ExistingAccessPlanIdentifier, StatementLevelRules,
 * PlanLevelRules. Rules append their own elements into the wrapper given to them.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StatementHintCustomizationImpl implements
		IStatementHintCustomization {

	private String statementText = null;

	private IPropertyContainer deploymentParameters = null;

	private IPropertyContainer existingAccessPlanIdentifier = null;

	/**
	 * Initialized here and given no setter, so the Settings element is written without a null
	 * check.
	 */
	private IPropertyContainer settings = HintCustomizationModelFactory.newPropertyContainerInstance();

	private List<IStatementLevelCustomizationRule> statementLevelRules = null;

	private List<IPlanLevelCustomizationRule> planLevelRules = null;

	/**
	 * The two property containers and both rule lists start empty, so a fresh instance writes
	 * their empty wrapper elements rather than omitting them.
	 */
	public StatementHintCustomizationImpl(String sqlText) {

		this.statementText = sqlText;
		this.deploymentParameters = HintCustomizationModelFactory
				.newPropertyContainerInstance();

		this.existingAccessPlanIdentifier = HintCustomizationModelFactory
				.newPropertyContainerInstance();

		this.statementLevelRules = new ArrayList<IStatementLevelCustomizationRule>();
		this.planLevelRules = new ArrayList<IPlanLevelCustomizationRule>();

	}

	public String getStatementText() {
		return this.statementText;
	}

	public void setStatementText(String statementText) {
		this.statementText = statementText;
	}

	public IPropertyContainer getDeploymentParameters() {
		return this.deploymentParameters;
	}

	public void setDeploymentParameters(IPropertyContainer deploymentParameters) {
		this.deploymentParameters = deploymentParameters;
	}

	public IPropertyContainer getSettings() {
		return this.settings;
	}

	public IPropertyContainer getExistingAccessPlanIdentifier() {
		return this.existingAccessPlanIdentifier;
	}

	public void setExistingAccessPlanIdentifier(
			IPropertyContainer existingAccessPlanIdentifier) {
		this.existingAccessPlanIdentifier = existingAccessPlanIdentifier;
	}

	public List<IStatementLevelCustomizationRule> getStatementLevelRules() {
		return this.statementLevelRules;
	}

	public List<IPlanLevelCustomizationRule> getPlanLevelRules() {
		return this.planLevelRules;
	}

	@Override
	public void appendToXML(Document xmldoc, Element parent) {

		if (statementText != null) {
			Element stmtEle = xmldoc
					.createElement("SQLStatement");
			// Wrapping the SQL in CDATA keeps characters such as < and & in the statement text as
			// written, without entity escaping.
			Node node = xmldoc.createCDATASection(statementText);
			stmtEle.appendChild(node);

			parent.appendChild(stmtEle);
		}

		// The setters accept null, and a null container leaves out its element entirely instead of
		// writing an empty one.
		if (deploymentParameters != null) {
			Element dep_params = xmldoc
					.createElement("DeploymentParameters");
			deploymentParameters.appendToXML(xmldoc, dep_params);
			parent.appendChild(dep_params);
		}

		Element settingsEle = xmldoc.createElement("Settings");
		settings.appendToXML(xmldoc, settingsEle);
		parent.appendChild(settingsEle);

		if (existingAccessPlanIdentifier != null) {
			Element identifierParamsEle = xmldoc
					.createElement("ExistingAccessPlanIdentifier");
			existingAccessPlanIdentifier
					.appendToXML(xmldoc, identifierParamsEle);
			parent.appendChild(identifierParamsEle);
		}

		// An empty list still produces an empty StatementLevelRules element; each rule adds its
		// own StatementLevelRule child to it.
		if (statementLevelRules != null) {
			Element statementLevelRulesEle = xmldoc
					.createElement("StatementLevelRules");
			int count = this.statementLevelRules.size();
			for (int i = 0; i < count; i++) {

				IStatementLevelCustomizationRule rule = this.statementLevelRules
						.get(i);
				rule.appendToXML(xmldoc, statementLevelRulesEle);

			}

			parent.appendChild(statementLevelRulesEle);

		}

		if (planLevelRules != null) {
			Element planLevelRulesEle = xmldoc
					.createElement("PlanLevelRules");

			int count = this.planLevelRules.size();
			for (int i = 0; i < count; i++) {

				IPlanLevelCustomizationRule rule = this.planLevelRules.get(i);
				// Only table-access and join-sequence rules are written. A plan-level rule
				// implementing neither interface produces nothing. One implementing both goes
				// through the table-access branch only.
				if (rule instanceof ITableAccessRelatedCustomizationRule) {
					ITableAccessRelatedCustomizationRule rule_ = (ITableAccessRelatedCustomizationRule) rule;
					rule_.appendToXML(xmldoc, planLevelRulesEle);
				} else if (rule instanceof IJoinSequenceRelatedCustomizationRule) {
					IJoinSequenceRelatedCustomizationRule rule_ = (IJoinSequenceRelatedCustomizationRule) rule;
					rule_.appendToXML(xmldoc, planLevelRulesEle);
				}
			}

			parent.appendChild(planLevelRulesEle);
		}
	}

}
