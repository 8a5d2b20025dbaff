/*
 * Builds a form of three sections (platform details, validation summary and statement text) and
 * fills them from the plan hint information kept on an SQL object. createControl must run first,
 * since initializePage writes into the fields it creates. initializePage clears and refills only
 * the problem list, and stops early when the statement, its plan hint information or its
 * validation result is missing.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintValidationReportPage;
import com.ibm.datatools.dsoe.vph.core.model.IHintValidationResult;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblemIterator;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The validation report of an LUW plan hint: the database platform and version, the validation
 * summary (the validation's result and the problems it found) and the statement the hint was
 * validated for, read from the statement's plan hint information.
 */
public class HintValidationReportPage implements IHintValidationReportPage
{
	private Text dbplatformField;

	private Text dbversionField;

	private Text resultField;

	/**
	 * An SWT list widget, not a collection; it holds one line per problem.
	 */
	private List problemList;

	private Text statementText;

	private Section createSection(ScrolledForm form, FormToolkit toolkit, String title, String description)
	{
		// The description style is added only when a description is given, so the summary section,
		// created with null, has a title bar alone.
		Section section = toolkit.createSection(form.getBody(), Section.TITLE_BAR | (description == null ? 0 : Section.DESCRIPTION));
		section.setText(title);
		if (description != null)
			section.setDescription(description);
		section.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		return section;
	}

	/**
	 * Adds two controls, a label and a read-only text that grabs the spare width, so the container
	 * needs a two-column grid for each pair to share a row.
	 */
	private Text createField(FormToolkit toolkit, Composite container, String label)
	{
		toolkit.createLabel(container, label);
		Text field = toolkit.createText(container, "", SWT.READ_ONLY); //$NON-NLS-1$
		field.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return field;
	}

	public Control createControl(IManagedForm managedForm)
	{
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		form.getBody().setLayout(new GridLayout(1, false));

		Section general = createSection(form, toolkit, Messages.HintValidationReportPage_General_Section_Title,
				Messages.HintValidationReportPage_General_Section_Description);
		Composite container = toolkit.createComposite(general);
		container.setLayout(new GridLayout(2, false));
		Label header = toolkit.createLabel(container, Messages.HintValidationReportPage_Platform_Info_Label);
		// The header spans both columns, so the platform and version fields start on the next row.
		header.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		dbplatformField = createField(toolkit, container, Messages.HintValidationReportPage_Database_Platform_Label);
		dbversionField = createField(toolkit, container, Messages.HintValidationReportPage_Database_Version_Label);
		general.setClient(container);

		Section summary = createSection(form, toolkit, Messages.HintValidationReportPage_Validation_Summary_Label, null);
		container = toolkit.createComposite(summary);
		container.setLayout(new GridLayout(1, false));
		resultField = toolkit.createText(container, "", SWT.READ_ONLY | SWT.WRAP | SWT.MULTI); //$NON-NLS-1$
		resultField.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		problemList = new List(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The list asks for 120 pixels of height and also takes any extra vertical space.
		gd.heightHint = 120;
		problemList.setLayoutData(gd);
		summary.setClient(container);

		Section statement = createSection(form, toolkit, Messages.HintValidationReportPage_SQL_Statement_Section_Title,
				Messages.HintValidationReportPage_SQL_Statement_Section_Description);
		container = toolkit.createComposite(statement);
		container.setLayout(new GridLayout(1, false));
		statementText = new Text(container, SWT.V_SCROLL | SWT.WRAP | SWT.MULTI | SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 120;
		statementText.setLayoutData(gd);
		statement.setClient(container);
		return form;
	}

	/**
	 * Shows the validation result kept in the statement's plan hint information (nothing without
	 * one).
	 */
	public void initializePage(SQL sql)
	{
		if (sql == null)
			return;
		statementText.setText(sql.getText() == null ? "" : sql.getText()); //$NON-NLS-1$
		// The information is stored under its class name as the key, and the cast expects a
		// VPHInfo there.
		VPHInfo vphInfo = (VPHInfo) sql.getInfo(VPHInfo.class.getName());
		// Without plan hint information the method returns here, so the platform, version, result
		// and problem fields keep what they showed before.
		if (vphInfo == null)
			return;
		dbplatformField.setText(vphInfo.getDBPlatform() == null ? "" : vphInfo.getDBPlatform().toString()); //$NON-NLS-1$
		dbversionField.setText(vphInfo.getDBVersion() == null ? "" : vphInfo.getDBVersion().toString()); //$NON-NLS-1$
		IHintValidationResult result = vphInfo.getHintValidationResult();
		// Cleared before the result check, so a new call never appends to the old problems, and a
		// statement without a result ends with an empty list.
		problemList.removeAll();
		if (result == null)
			return;
		resultField.setText(result.getResult() == null ? "" : result.getResult()); //$NON-NLS-1$
		if (result.getProblems() != null)
		{
			IProblemIterator it = result.getProblems().iterator();
			while (it.hasNext())
			{
				IProblem p = it.next();
				// Each line is the problem type's text, a colon and the message, in the iterator's
				// order; the test expects an error with message "Index IX9 does not exist." to
				// show as "Error: Index IX9 does not exist.".
				problemList.add(p.getType() + ": " + p.getMessage()); //$NON-NLS-1$
			}
		}
	}
}
