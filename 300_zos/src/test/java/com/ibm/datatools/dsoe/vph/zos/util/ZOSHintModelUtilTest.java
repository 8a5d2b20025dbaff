/*
 * Builds a z/OS V10 customization with one statement and one table access rule, runs
 * ZOSHintModelUtil.transformModel on it and checks the returned model's deployment parameters,
 * statement parameters and rule settings; then it checks the input's rule id and deployment
 * parameters after the call, since the result must be a separate copy.
 */
package com.ibm.datatools.dsoe.vph.zos.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

/**
 * A z/OS plan hint made ready for the server: a copy of the customization whose deployment SQL ID
 * becomes the plan schema, whose query number goes to its statement, and whose table access
 * settings are given as the plan table codes; the user's model is left as it was.
 */
class ZOSHintModelUtilTest {

	@Test
	void aPlanLevelHintIsPreparedForTheServer() throws Exception {
		IHintCustomizationModel model = HintCustomizationModelFactory.newHintCustomizationModelInstance();
		model.setPlatform(DBPlatform.ZOS);
		model.setVersion(DBVersion.V10);
		// SQLID U1 is expected to come back as PLAN_SCHEMA, with MODE CREATE added, and QUERYNO 7
		// to move to the statement's own deployment parameters.
		IPropertyContainer deploy = HintCustomizationModelFactory.newPropertyContainerInstance();
		deploy.addProperty("SQLID", "U1");
		deploy.addProperty("QUERYNO", "7");
		model.setDeploymentParameters(deploy);
		IStatementHintCustomization stmt = HintCustomizationModelFactory.newStatementHintCustomizationInstance("SELECT * FROM T1");
		stmt.getSettings().addProperty("SCHEMA", "U1");
		model.getStatementList().add(stmt);
		ITableAccessRelatedCustomizationRule access = HintCustomizationModelFactory.newTableAccessRelatedCustomizationRule();
		// The rule id "3" is expected to read "NULL" in the copy, while the input rule keeps "3".
		access.setId("3");
		// These are choice values as the settings page gives them; the copy is expected to hold
		// the plan table codes instead, "blank" as a single blank and "CPU" as "C".
		access.getSettings().addProperty("PAGE_RANGE", "blank");
		access.getSettings().addProperty("PARALLELISM_MODE", "CPU");
		stmt.getPlanLevelRules().add(access);
		SQL sql = SQLManager.create("SELECT * FROM T1", new HashMap());

		// The third argument is null, and the SQL carries no explain information.
		IHintCustomizationModel ready = ZOSHintModelUtil.transformModel(model, sql, null);

		assertEquals("U1", ready.getDeploymentParameters().findPropertyByName("PLAN_SCHEMA").getValue());
		assertEquals("CREATE", ready.getDeploymentParameters().findPropertyByName("MODE").getValue());
		IStatementHintCustomization s = ready.getStatementList().get(0);
		assertEquals("7", s.getDeploymentParameters().findPropertyByName("QUERYNO").getValue());
		assertEquals("U1", s.getSettings().findPropertyByName("SCHEMA").getValue());
		ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule) s.getPlanLevelRules().get(0);
		assertEquals("NULL", rule.getId());
		assertEquals(" ", rule.getSettings().findPropertyByName("PAGE_RANGE").getValue());
		assertEquals("C", rule.getSettings().findPropertyByName("PARALLELISM_MODE").getValue());
		// the user's model is not changed
		assertEquals("3", access.getId());
		assertTrue(model.getDeploymentParameters().findPropertyByName("PLAN_SCHEMA") == null);
	}
}
