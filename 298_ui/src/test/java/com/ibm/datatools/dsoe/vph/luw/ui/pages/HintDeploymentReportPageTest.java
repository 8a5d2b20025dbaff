/*
 * Builds an SQL statement carrying plan hint information with a customization model and a
 * deployment result of one error and two warnings, shows it on the deployment report page and
 * checks the problem tree. The shell is disposed in a finally block so a failed assertion does not
 * leave it open.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.impl.AbstractVPHInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.ManagedForm;
import org.junit.jupiter.api.Test;

/**
 * The deployment report of an LUW plan hint (under Xvfb): the diagnostics of the deployment, its
 * errors and warnings each under their node, read from the statement's plan hint information.
 */
public class HintDeploymentReportPageTest {

	/**
	 * Makes a problem of the given type and message through the model factory.
	 */
	private static IProblem problem(ProblemType type, String message) {
		IProblem p = VPHModelFactory.newProblemInstance();
		p.setType(type);
		p.setMessage(message);
		return p;
	}

	/**
	 * Depth-first search for the first Tree under the control, the control itself included; null
	 * when there is none.
	 */
	private static Tree tree(Control c) {
		if (c instanceof Tree)
			return (Tree) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				Tree t = tree(child);
				if (t != null)
					return t;
			}
		return null;
	}

	@Test
	public void showsTheDiagnosticsOfTheDeployment() {
		SQL sql = SQLManager.create("SELECT * FROM ORDERS O WHERE O.ID = 5", new HashMap());
		// The empty anonymous body makes a concrete instance of the abstract information class.
		AbstractVPHInfo info = new AbstractVPHInfo() {
		};
		info.setDBPlatform(DBPlatform.LUW);
		IHintCustomizationModel model = HintCustomizationModelFactory.newHintCustomizationModelInstance();
		// The deployment parameter here and the script property below are set but not checked by
		// the assertions.
		model.getDeploymentParameters().addProperty("SCHEMA", "OPT");
		info.setHintCustomizationModel(model);
		IHintDeploymentResult result = VPHModelFactory.newHintDeploymentResultInstance();
		List<IProblem> ps = new ArrayList<IProblem>();
		ps.add(problem(ProblemType.ERROR, "The profile table does not exist."));
		ps.add(problem(ProblemType.WARNING, "The guideline replaces an older one."));
		ps.add(problem(ProblemType.WARNING, "The schema is not the current schema."));
		result.setProblems(VPHModelFactory.newProblemsInstance(ps));
		result.addProperty("SCRIPT", "INSERT INTO OPT.OPT_PROFILE VALUES ('OPT', 'P1', ?)");
		info.setHintDeploymentResult(result);
		// The information is attached to the statement before initializePage runs.
		sql.addInfo(info);

		Shell shell = new Shell(Display.getDefault());
		try {
			ManagedForm form = new ManagedForm(shell);
			HintDeploymentReportPage page = new HintDeploymentReportPage();
			page.createControl(form);
			page.initializePage(sql);
			Tree tree = tree(form.getForm());
			assertNotNull(tree);
			TreeItem diagnostics = tree.getItem(0);
			// The diagnostics node must hold exactly two children, the errors node and then the
			// warnings node.
			assertEquals(2, diagnostics.getItemCount());
			TreeItem errors = diagnostics.getItem(0), warnings = diagnostics.getItem(1);
			assertEquals(1, errors.getItemCount());
			assertEquals("The profile table does not exist.", errors.getItem(0).getText());
			assertEquals(2, warnings.getItemCount());
			// The warnings keep the order they were added in, so the second is the schema warning.
			assertEquals("The schema is not the current schema.", warnings.getItem(1).getText());
		} finally {
			shell.dispose();
		}
	}
}
