package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.zos.PlanTableConstant;
import com.ibm.datatools.dsoe.vph.zos.ui.VPHCustomizationPropertyInfo;
import com.ibm.datatools.dsoe.vph.zos.ui.ZOSVPHUIAdaptor;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The z/OS operator page (under Xvfb), as the z/OS UI adaptor gives it to the plan hint dialogs:
 * the join method of a join operator, shown from the operator's settings and given back; every
 * method it offers is one the plan table takes.
 */
public class OperatorConfigurationPageTest {

	@Test
	public void anOperatorsJoinMethodComesBackAsItWas() {
		Shell shell = new Shell(Display.getDefault());
		try {
			OperatorConfigurationPage page = (OperatorConfigurationPage) new ZOSVPHUIAdaptor().getOperatorConfigurationPage();
			page.createControl(shell, 0);
			IOperatorNode node = HintCustomizationModelFactory.newOperatorNodeInstance();
			node.getSettings().addProperty("JOIN_METHOD", "MSJOIN");
			page.initializePage(null, null, null, "1", node);
			assertEquals("MSJOIN", page.getPoputedModel().findPropertyByName("JOIN_METHOD").getValue());

			page.initializePage(null, null, null, "1", null);
			assertEquals("NLJOIN", page.getPoputedModel().findPropertyByName("JOIN_METHOD").getValue());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void everyJoinMethodIsAPlanTableValue() {
		PlanTableConstant.IHintColumnValueConstraint constraint = PlanTableConstant.instance
				.getHintColumnValueConstraintByName("JOIN_METHOD");
		for (VPHCustomizationPropertyInfo method : OperatorConfigurationPage.getAllAvailableJoinMethods())
			assertTrue(constraint.isValid(method.getKey()), method.getKey());
	}
}
