/*
 * Gives the statement plan hint information with a failed validation result holding one error and
 * one warning, shows it on the validation report page and checks the problem list. The list is
 * found by walking the form's controls; the shell is disposed in a finally block.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.IHintValidationResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.impl.AbstractVPHInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.ManagedForm;
import org.junit.jupiter.api.Test;

/**
 * The validation report of an LUW plan hint (under Xvfb): the platform, the validation's result
 * and each problem it found, and the statement, read from the statement's plan hint information.
 */
public class HintValidationReportPageTest {

	private static IProblem problem(ProblemType type, String message) {
		IProblem p = VPHModelFactory.newProblemInstance();
		p.setType(type);
		p.setMessage(message);
		return p;
	}

	/**
	 * Depth-first search for the first SWT list under the control, the control itself included;
	 * null when there is none.
	 */
	private static org.eclipse.swt.widgets.List problems(Control c) {
		if (c instanceof org.eclipse.swt.widgets.List)
			return (org.eclipse.swt.widgets.List) c;
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren()) {
				org.eclipse.swt.widgets.List l = problems(child);
				if (l != null)
					return l;
			}
		return null;
	}

	@Test
	public void showsTheProblemsOfTheValidation() {
		String text = "SELECT * FROM ORDERS O WHERE O.ID = 5";
		SQL sql = SQLManager.create(text, new HashMap());
		// The empty anonymous body makes a concrete instance of the abstract information class.
		AbstractVPHInfo info = new AbstractVPHInfo() {
		};
		info.setDBPlatform(DBPlatform.LUW);
		IHintValidationResult result = VPHModelFactory.newHintValidationResultInstance();
		// The validated flag and the result text are set, but only the problem list is checked
		// below.
		result.setValidated(false);
		result.setResult("The guideline was not applied.");
		List<IProblem> ps = new ArrayList<IProblem>();
		ps.add(problem(ProblemType.ERROR, "Index IX9 does not exist."));
		ps.add(problem(ProblemType.WARNING, "The join method was changed."));
		result.setProblems(VPHModelFactory.newProblemsInstance(ps));
		info.setHintValidationResult(result);
		sql.addInfo(info);

		Shell shell = new Shell(Display.getDefault());
		try {
			ManagedForm form = new ManagedForm(shell);
			HintValidationReportPage page = new HintValidationReportPage();
			page.createControl(form);
			page.initializePage(sql);
			String[] shown = problems(form.getForm()).getItems();
			assertEquals(2, shown.length);
			// Two lines, one per problem, in the order added; the first shows the error type as
			// "Error", a colon and the message.
			assertEquals("Error: Index IX9 does not exist.", shown[0]);
		} finally {
			shell.dispose();
		}
	}
}
