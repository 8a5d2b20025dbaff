/*
 * Asks the user, under a caller-supplied title, whether the content should include the annotation
 * or only the query. The answer is kept in the public withAnnotation field for the caller to read
 * after the dialog closes. There are two radio buttons, and the annotation option starts selected
 * to match the field's initial value of true. Each button's selection listener overwrites the
 * field.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

class AskContentDialog extends Dialog
{
	private String title;
	/**
	 * Stays true if the user never touches the radio buttons.
	 */
	public boolean withAnnotation = true;
	private Button radioQueryOnly;
	private Button radioQueryAnnotation;

	AskContentDialog(String title)
	{
		super(GUIUtil.getShell());
		this.title = title;
	}

	protected void configureShell(Shell shell)
	{
		shell.setText(title);
		super.configureShell(shell);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		// FillLayout lets the single column of radio buttons fill the area that the superclass
		// creates.
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	protected Control createComposite(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginTop = 5;
		layout.marginBottom = 5;
		layout.marginLeft = 5;
		layout.numColumns = 1;
		top.setLayout(layout);
		radioQueryAnnotation = new Button(top, SWT.RADIO);
		radioQueryAnnotation.setText(OSCUIMessages.ANNOTATION_TAB_QA_BUTTON);
		// Preselected so the screen agrees with the default value of withAnnotation.
		radioQueryAnnotation.setSelection(true);
		radioQueryAnnotation.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				withAnnotation = true;
			}
		});
		// Starts unselected, so choosing this button is the only way withAnnotation becomes false.
		radioQueryOnly = new Button(top, SWT.RADIO);
		radioQueryOnly.setText(OSCUIMessages.ANNOTATION_TAB_QUERYONLY_BUTTON);
		radioQueryOnly.setSelection(false);
		radioQueryOnly.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				withAnnotation = false;
			}
		});
		return top;
	}
}
