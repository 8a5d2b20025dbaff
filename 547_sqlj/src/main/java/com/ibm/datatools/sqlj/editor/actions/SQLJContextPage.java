/*
 * Builds the wizard page on which the user enters a SQLJ context declaration's name, access
 * modifier, optional implemented interfaces and optional data source, and turns them into one
 * "#sql ... context" statement. createControl lays out the widgets through three helper methods,
 * then attaches one listener that runs validatePage on text edits and modifier radio selections.
 * validatePage stores a message per field, updateMessages shows the first non-null one, and page
 * completeness follows whether an error is shown. createModifierControls casts getWizard() to
 * SQLJContextWizard, so the page must already belong to that wizard when its controls are built;
 * the wizard reads getContextClause on finish.
 */
package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;

import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * A wizard page for capturing the SQLJ context declaration: name, modifiers, implemented interfaces and data source.
 * 
 */
public class SQLJContextPage extends SQLJAssistAbstractWizardPage
{
	// Widgets
	protected Text			contextName;
	/**
	 * The four access buttons are radios in one shared composite, so SWT keeps at most one of them
	 * selected; staticButton is a separate check box.
	 */
	protected Button		publicButton;
	protected Button		protectedButton;
	protected Button		privateButton;
	protected Button		defaultButton;
	protected Button		staticButton;
	protected Text			userInterface;
	protected Text			datasource;

	// Messages
	protected String		contextNameMsg		= null;
	/**
	 * Each message holds the latest problem found for its field, null meaning none; updateMessages
	 * checks them in the order name, interfaces, data source.
	 */
	protected String		userInterfaceMsg	= null;
	protected String		datasourceMsg		= null;

	/**
	 * Constructor
	 * 
	 * @param pageName
	 *            the page name
	 */
	public SQLJContextPage(String pageName)
	{
		super(pageName);
		this.setTitle(ResourceHandler.SQLJConnection_title);
		this.setDescription(ResourceHandler.SQLJConnection_description);
	}

	/**
	 * Creates the wizard page controls
	 * 
	 * @param parent
	 *            the parent composite
	 */
	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		// Links the page composite to its help topic so context help shows for this page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.sqlj.sqljassist_context"); //$NON-NLS-1$

		Label originLabel = new Label(composite, SWT.NONE);
		originLabel.setText(ResourceHandler.SQLJAssist_name_label);
		// The page grid has two columns, so each label fills the first cell and its input the
		// second.
		contextName = new Text(composite, SWT.BORDER);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		contextName.setLayoutData(gd);

		// Add new label
		Label label1 = new Label(composite, SWT.NONE);
		label1.setText(ResourceHandler.SQLJAssist_modifiers_label);
		// The helper adds a nested composite, which fills the second cell beside the modifiers
		// label.
		createModifierControls(composite);

		// Separator
		Label separator1 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		// Spanning both columns makes the separator a full-width row instead of taking one cell.
		gd.horizontalSpan = 2;
		separator1.setLayoutData(gd);

		//	 Add new label
		Label label2 = new Label(composite, SWT.NONE);
		label2.setText(ResourceHandler.SQLJAssist_implements_label);
		createImplementsControls(composite);

		// Separator
		Label separator2 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		separator2.setLayoutData(gd);

		//	 Add new label
		Label label3 = new Label(composite, SWT.NONE);
		label3.setText(ResourceHandler.SQLJAssist_with_label);
		createWithControls(composite);

		// complete only if context name is provided
		setPageComplete(false);

		// revalidate when a text field changes or a modifier button gets selected
		Listener changeListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				if (e.widget instanceof Button)
				{
					// A radio change fires Selection on both the deselected and the newly selected
					// button; acting only on the selected one validates once per change.
					if (((Button) e.widget).getSelection()) validatePage();
				}
				else
				{
					validatePage();
				}
			}
		};
		// staticButton gets no listener; its state is fixed in createModifierControls and only
		// read by getContextClause.
		contextName.addListener(SWT.Modify, changeListener);
		publicButton.addListener(SWT.Selection, changeListener);
		protectedButton.addListener(SWT.Selection, changeListener);
		privateButton.addListener(SWT.Selection, changeListener);
		defaultButton.addListener(SWT.Selection, changeListener);
		userInterface.addListener(SWT.Modify, changeListener);
		datasource.addListener(SWT.Modify, changeListener);
		// JFace uses this composite as the page's top-level control.
		setControl(composite);
	}

	protected void createModifierControls(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		composite.setLayout(layout);

		publicButton = new Button(composite, SWT.RADIO);
		publicButton.setText(ResourceHandler.SQLJAssist_modifiers_public);
		protectedButton = new Button(composite, SWT.RADIO);
		protectedButton.setText(ResourceHandler.SQLJAssist_modifiers_protected);
		privateButton = new Button(composite, SWT.RADIO);
		privateButton.setText(ResourceHandler.SQLJAssist_modifiers_private);
		defaultButton = new Button(composite, SWT.RADIO);
		defaultButton.setText(ResourceHandler.SQLJAssist_modifiers_default);
		staticButton = new Button(composite, SWT.CHECK);
		staticButton.setText(ResourceHandler.SQLJAssist_modifiers_static);

		// Inside a class the context is forced to static; otherwise static is off and protected
		// and private are disabled, leaving only public and default to choose.
		if (((SQLJContextWizard) getWizard()).isInClass())
		{
			staticButton.setSelection(true);
			staticButton.setEnabled(false);
		}
		else
		{
			staticButton.setSelection(false);
			staticButton.setEnabled(false);
			protectedButton.setSelection(false);
			protectedButton.setEnabled(false);
			privateButton.setSelection(false);
			privateButton.setEnabled(false);
		}

		// Default starts selected in both cases, so getContextClause adds no access keyword until
		// the user picks another radio.
		defaultButton.setSelection(true);
	}

	protected void createImplementsControls(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		Label interfaceLabel = new Label(composite, SWT.NONE);
		interfaceLabel.setText(ResourceHandler.SQLJAssist_userInterface_label);
		userInterface = new Text(composite, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		userInterface.setLayoutData(gd);
	}

	protected void createWithControls(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		//		 Add new label
		Label dsLabel = new Label(composite, SWT.NONE);
		dsLabel.setText(ResourceHandler.SQLJAssist_dataSource_label);
		datasource = new Text(composite, SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		datasource.setLayoutData(gd);

	}

	protected void validatePage()
	{
		// Empty names, dotted names and names JavaConventions rates as ERROR give a message; a
		// WARNING result passes.
		contextNameMsg = validateJavaName(contextName.getText());

		// each comma separated interface name must be a valid Java type name
		userInterfaceMsg = null;
		if (!userInterface.getText().equals("")) //$NON-NLS-1$
		{
			// StringTokenizer skips empty tokens, so "A,,B" checks only A and B, each trimmed
			// first. Each failing token overwrites the message, so with "Runnable, 1x, 2y" the
			// error shown comes from 2y.
			StringTokenizer tokenizer = new StringTokenizer(userInterface.getText(), ","); //$NON-NLS-1$
			while (tokenizer.hasMoreTokens())
			{
				String implInterface = tokenizer.nextToken().trim();
				IStatus val = JavaConventions.validateJavaTypeName(implInterface);
				if (val.getSeverity() == IStatus.ERROR)
				{
					userInterfaceMsg = NLS.bind(ResourceHandler.SQLJAssist_error_InvalidInterfaceName, val.getMessage());
				}
			}
		}

		updateMessages();

		// getErrorMessage returns what updateMessages just set, so completeness tracks the visible
		// error.
		if (getErrorMessage() != null)
		{
			setPageComplete(false);
		}
		else
		{
			setPageComplete(true);
		}

		// Makes the container re-query isPageComplete so Next and Finish reflect the new state.
		getWizard().getContainer().updateButtons();
	}

	/**
	 * Get the SQLJ clause generated from the parameters selected or typed in on the Connection page
	 * 
	 * @return String SQLJ clause
	 */
	public String getContextClause()
	{
		StringBuffer buf = new StringBuffer();

		buf.append("#sql "); //$NON-NLS-1$

		// The else-if chain writes at most one access keyword; the default radio writes none. For
		// example, public with name Ctx, interfaces " A, B " and data source myDS yields #sql
		// public context Ctx implements A, B with (dataSource="myDS"); followed by a newline.
		if (privateButton.getSelection()) buf.append("private "); //$NON-NLS-1$
		else if (protectedButton.getSelection())
			buf.append("protected "); //$NON-NLS-1$
		else if (publicButton.getSelection()) buf.append("public "); //$NON-NLS-1$

		// static modifier may be selected as well as the others
		if (staticButton.getSelection()) buf.append("static "); //$NON-NLS-1$

		buf.append("context "); //$NON-NLS-1$

		buf.append(contextName.getText());

		// The interface text is trimmed only at its ends, so the spacing around its commas is
		// copied as typed.
		if (userInterface.getText() != null && !userInterface.getText().equals("")) //$NON-NLS-1$
		{
			buf.append(" implements ") //$NON-NLS-1$
					.append(userInterface.getText().trim());
		}

		// The data source text is trimmed and placed between quotes without further change.
		if (datasource.getText() != null && !datasource.getText().equals("")) //$NON-NLS-1$
		{
			buf.append(" with (dataSource=\"") //$NON-NLS-1$
					.append(datasource.getText().trim()).append("\")"); //$NON-NLS-1$
		}

		// end the statement
		buf.append(";\n"); //$NON-NLS-1$

		return buf.toString();
	}

	/**
	 * Indicates whether if the page is complete.
	 * 
	 * @return boolean indicating whether the page is completed
	 */
	public boolean isPageComplete()
	{
		// complete only if the context name is provided
		if (contextName.getText().equals("")) //$NON-NLS-1$
		{
			// An empty name makes the page incomplete no matter what validatePage last set;
			// otherwise the flag from validatePage decides.
			return false;
		}
		return super.isPageComplete();
	}

	/**
	 * Same checks as validateJavaName on the context name field, but a WARNING severity from
	 * JavaConventions also returns a message instead of null.
	 */
	protected String validateContextName()
	{
		String name = contextName.getText();
		if (name.length() == 0)
			return ResourceHandler.SQLJAssist_error_EnterTypeName;

		if (name.indexOf('.') != -1)
			return ResourceHandler.SQLJAssist_error_QualifiedName;

		IStatus val = JavaConventions.validateJavaTypeName(name);
		if (val.getSeverity() == IStatus.ERROR)
			return NLS.bind(ResourceHandler.SQLJAssist_error_InvalidTypeName, val.getMessage());
		if (val.getSeverity() == IStatus.WARNING)
			return NLS.bind(ResourceHandler.SQLJAssist_warning_TypeNameDiscouraged, val.getMessage());

		return null;

	}

	protected void updateMessages()
	{
		// Clearing first ensures a message from a field that is now valid does not stay on screen
		// when every message is null.
		setErrorMessage(null);
		if (contextNameMsg != null)
		{
			setErrorMessage(contextNameMsg);
		}
		else if (userInterfaceMsg != null)
		{
			setErrorMessage(userInterfaceMsg);
		}
		else if (datasourceMsg != null)
		{
			setErrorMessage(datasourceMsg);
		}
	}
}
