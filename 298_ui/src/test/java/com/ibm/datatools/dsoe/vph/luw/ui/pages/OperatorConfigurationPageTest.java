/*
 * Creates the operator page in a fresh shell before each test and disposes it after, then
 * initializes the page with an operator node, or none, and reads the settings it gives back. The
 * tests check that known settings come back unchanged and that an unknown or missing join method
 * becomes "JOIN".
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The operator page of the LUW plan hint dialogs (under Xvfb): the join method and table queue
 * settings of a join operator of the user defined join sequence, shown from the operator's
 * settings and given back as the operator's new settings.
 */
public class OperatorConfigurationPageTest {

	private Shell shell;

	private OperatorConfigurationPage page;

	@BeforeEach
	public void setUp() {
		shell = new Shell(Display.getDefault());
		page = new OperatorConfigurationPage();
		page.createControl(shell, 0);
	}

	@AfterEach
	public void tearDown() {
		shell.dispose();
	}

	@Test
	public void anOperatorsSettingsComeBackAsTheyWere() {
		IOperatorNode node = HintCustomizationModelFactory.newOperatorNodeInstance();
		node.getSettings().addProperty("JOIN_METHOD", "HSJOIN");
		node.getSettings().addProperty("TQ_STRATEGY", "REPARTITION");
		// Only the query block number and the node are passed; the other arguments are null.
		page.initializePage(null, null, null, "1", node);

		IPropertyContainer result = page.getPoputedModel();
		assertEquals("HSJOIN", result.findPropertyByName("JOIN_METHOD").getValue());
		assertEquals("REPARTITION", result.findPropertyByName("TQ_STRATEGY").getValue());
		// A setting the node never had is not added to the result.
		assertNull(result.findPropertyByName("TQ_TYPE"));
	}

	@Test
	public void anOperatorWithAnUnknownJoinMethodTakesTheFirstJoinMethod() {
		IOperatorNode node = HintCustomizationModelFactory.newOperatorNodeInstance();
		node.getSettings().addProperty("JOIN_METHOD", "ZZJOIN");
		page.initializePage(null, null, null, "1", node);
		// "ZZJOIN" is not one of the page's join methods, so the first, "JOIN", is taken instead.
		assertEquals("JOIN", page.getPoputedModel().findPropertyByName("JOIN_METHOD").getValue());
	}

	@Test
	public void aNewOperatorTakesTheFirstJoinMethod() {
		page.initializePage(null, null, null, "1", null);
		IPropertyContainer result = page.getPoputedModel();
		assertEquals("JOIN", result.findPropertyByName("JOIN_METHOD").getValue());
		// With no node the page still gives a join method, but no table queue strategy.
		assertNull(result.findPropertyByName("TQ_STRATEGY"));
	}
}
