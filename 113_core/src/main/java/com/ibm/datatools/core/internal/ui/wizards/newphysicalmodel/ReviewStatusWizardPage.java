/*
 * Shows the outcome of parsing a DDL script each time the page becomes visible. It asks the wizard
 * to reverse engineer the script, writes a header and the parser's messages into a read-only text
 * field, and marks the page complete only when parsing succeeded.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page that reverse engineers the chosen DDL script when shown (through the wizard, an
 * {@link IReverseEngineerDDL}) and shows the outcome and the parser's messages; complete only
 * when the script was parsed.
 */
public class ReviewStatusWizardPage extends WizardPage {

	/**
	 * Created by createControl; setVisible writes into it, so the page's control must exist before
	 * the page is shown.
	 */
	private Text outputText;

	public ReviewStatusWizardPage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.NewPhysicalModelWizard_ReviewStatusPage_title);
		setDescription(ResourceLoader.NewPhysicalModelWizard_ReviewStatusPage_description);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Group outputGroup = new Group(composite, SWT.NONE);
		outputGroup.setLayout(new GridLayout());
		outputGroup.setText(ResourceLoader.NewPhysicalModelWizard_ReviewStatusPage_messagesGroup);
		outputGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		outputText = new Text(outputGroup, SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY | SWT.WRAP);
		outputText.setLayoutData(new GridData(GridData.FILL_BOTH));

		setControl(composite);
		// The page starts incomplete, so the wizard cannot move past it until setVisible has
		// parsed the script successfully.
		setPageComplete(false);
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// The cast means this page works only in a wizard that implements IReverseEngineerDDL;
			// any other wizard fails with a ClassCastException when the page is shown.
			IReverseEngineerDDL wizard = (IReverseEngineerDDL) getWizard();
			// Parsing runs again every time the page becomes visible, for example after Back then
			// Next.
			boolean parsed = wizard.reverseEngineerDDL();
			String[] messages = wizard.getReverseEngineerDLLMessages();
			StringBuffer text = new StringBuffer();
			if (parsed) {
				// Example: a successful parse with two messages gives the success-with-errors
				// header followed by both messages, one per line.
				text.append(messages == null || messages.length == 0
						? ResourceLoader.NewPhysicalModelWizard_ReviewStatusPage_successMessage
						: ResourceLoader.NewPhysicalModelWizard_ReviewStatusPage_successWithErrorMessage);
			} else if (messages == null || messages.length == 0) {
				// A failure that does have messages gets no header, so the field holds only those
				// messages.
				text.append(ResourceLoader.NewPhysicalModelWizard_ReviewStatusPage_defaultFailureMessage);
			}
			if (messages != null) {
				for (int i = 0; i < messages.length; i++) {
					if (messages[i] != null) {
						// A newline goes only between entries, so the text never starts with a
						// blank line when there is no header.
						if (text.length() > 0) {
							text.append('\n');
						}
						text.append(messages[i]);
					}
				}
			}
			outputText.setText(text.toString());
			// The page's completeness follows the parse result alone, not whether any messages
			// were produced.
			setPageComplete(parsed);
		}
	}
}
