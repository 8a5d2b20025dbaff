// Stands in for the data tools SQL builder's ExpressionBuilderDialog (sqltools.sqlbuilder.expressionbuilder): the
// dialog the expression builder wizard runs in.
package org.eclipse.datatools.sqltools.sqlbuilder.expressionbuilder;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class ExpressionBuilderDialog extends WizardDialog {

	public ExpressionBuilderDialog(Shell shell, IWizard wizard) {
		super(shell, wizard);
	}
}
