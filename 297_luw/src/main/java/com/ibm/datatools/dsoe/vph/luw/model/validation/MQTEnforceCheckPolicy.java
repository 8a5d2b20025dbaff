/*
 * Gathers the settings of every MQTENFORCE rule, global ones first and then each statement's. It
 * fetches the database's MQT list once over the connection and reports one WARNING problem for
 * each named MQT missing from that list. The returned list is never null.
 */
package com.ibm.datatools.dsoe.vph.luw.model.validation;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IGlobalLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.luw.LUWVPHAdaptor;
import com.ibm.datatools.dsoe.vph.luw.Messages;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): checks that each materialized query table an MQTENFORCE rule (global
 * or of the statement) names by its NAME is a materialized query table of the database, as the
 * MQT choosers list them (schema.name). A rule row giving only a TYPE names no table and passes.
 */
public class MQTEnforceCheckPolicy implements IModelValidationPolicy {

	public List<IProblem> getProblems(VPHInfo info, Connection con) throws DSOEException {
		List<IProblem> problems = new ArrayList<IProblem>();
		IHintCustomizationModel model = info == null ? null : info.getHintCustomizationModel();
		// Without a model or a connection nothing is checked and an empty list is returned.
		if (model == null || con == null) {
			return problems;
		}
		List<IPropertyContainer> settings = new ArrayList<IPropertyContainer>();
		for (IGlobalLevelCustomizationRule rule : model.getGlobalLevelRules()) {
			if ("MQTENFORCE".equals(rule.getType())) {
				settings.add(rule.getSettings());
			}
		}
		for (IStatementHintCustomization statement : model.getStatementList()) {
			for (IStatementLevelCustomizationRule rule : statement.getStatementLevelRules()) {
				if ("MQTENFORCE".equals(rule.getType())) {
					settings.add(rule.getSettings());
				}
			}
		}
		// With no MQTENFORCE rule the database is not queried at all.
		if (settings.isEmpty()) {
			return problems;
		}
		List<String> mqts = new LUWVPHAdaptor().getAllMQTs(con);
		for (IPropertyContainer setting : settings) {
			// A setting may hold several MQT entries, each with its own property set whose NAME is
			// read.
			for (IProperty mqt : setting.findPropertyListByName("MQT")) {
				IProperty name = mqt.getPropertySet().findPropertyByName("NAME");
				// A missing or blank NAME is skipped. Otherwise the trimmed value must equal a
				// list entry exactly, so " S.M " matches S.M but s.m does not.
				if (name == null || name.getValue() == null || name.getValue().trim().isEmpty()
						|| mqts.contains(name.getValue().trim())) {
					continue;
				}
				IProblem problem = VPHModelFactory.newProblemInstance();
				// The warning points at no single rule, so its rule id is empty.
				problem.setRuleId("");
				// The message shows the name untrimmed, as written in the rule.
				problem.setMessage(Messages.getMessage(Messages.INVALID_MQT_ENFORCE,
						new Object[] { name.getValue() }));
				problem.setType(ProblemType.WARNING);
				problems.add(problem);
			}
		}
		return problems;
	}
}
