package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The last page of the SQLJ assist wizards: the SQLJ code that Finish inserts into the editor (the connection
 * context declaration, the iterator declaration, or the SQLJ clause with its iterator), read-only.
 */
public class SQLJReviewPage extends SQLJAssistAbstractWizardPage {

	private Text review;

	public SQLJReviewPage() {
		super("review"); //$NON-NLS-1$
		setTitle(ResourceHandler.SQLJReview_title);
		setDescription(ResourceHandler.SQLJReview_description);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
		composite.setLayout(new GridLayout());
		review = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		review.setLayoutData(new GridData(GridData.FILL_BOTH));
		setControl(composite);
	}

	/**
	 * @return the SQLJ code the wizard of the page inserts
	 */
	public String getReviewText() {
		Object wizard = getWizard();
		if (wizard instanceof SQLJContextWizard)
			return ((SQLJContextWizard) wizard).getContextPage().getContextClause();
		if (wizard instanceof SQLJIteratorWizard)
			return ((SQLJIteratorWizard) wizard).getIteratorPage().getIteratorClause();
		if (wizard instanceof SQLJExecutionWizard) {
			SQLJExecutionWizard execution = (SQLJExecutionWizard) wizard;
			String iterator = execution.getIteratorClause();
			return (iterator == null ? "" : iterator + "\n") + execution.getSQLClause(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return ""; //$NON-NLS-1$
	}

	public void setVisible(boolean visible) {
		if (visible)
			review.setText(getReviewText());
		super.setVisible(visible);
	}
}
