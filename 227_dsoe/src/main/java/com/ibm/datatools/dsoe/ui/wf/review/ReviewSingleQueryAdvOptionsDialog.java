/*
 * Opens a modal, resizable title-area dialog showing the single-query advisor options for a given
 * context, starting on a chosen tab. createDialogArea places an
 * InvokeSingleQueryAdvisorOptionsView inside a scrolled form and gives the view a reference back
 * to this dialog. A form toolkit is tied to the dialog area's lifetime. The button bar holds one
 * Close button that closes the dialog.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeSingleQueryAdvisorOptionsView;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ReviewSingleQueryAdvOptionsDialog extends TitleAreaDialog
{
	private static final String className = ReviewSingleQueryAdvOptionsDialog.class.getName();

	IContext context = null;

	/**
	 * Index of the options tab to show first; it is passed unchanged to the options view.
	 */
	int tabSelection = 0;

	private String title = null;

	public ReviewSingleQueryAdvOptionsDialog(String title, int tabSelection, IContext context)
	{
		super(GUIUtil.getShell());

		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL
				| Window.getDefaultOrientation());
		this.title = title;
		this.context = context;
		this.tabSelection = tabSelection;
	}

	protected Control createDialogArea(Composite parent)
	{
		setTitle(this.title);
		setMessage(OSCUIMessages.REVIEW_TAB_SINGLEOPTIONS_DESC);

		// If building the form throws, the error is printed and traced, and this area is still
		// returned, so the dialog opens with whatever content was built.
		Composite area = (Composite) super.createDialogArea(parent);
		try
		{

			area.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

			final FormToolkit toolkit = new FormToolkit(area.getDisplay());
			// The toolkit is created per dialog and disposed together with the dialog area, which
			// releases the resources it holds.
			area.addDisposeListener(new DisposeListener()
			{
				public void widgetDisposed(DisposeEvent e)
				{
					toolkit.dispose();
				}
			});
			toolkit.setBackground(parent.getBackground());
			toolkit.paintBordersFor(area);

			final ScrolledForm scrolledForm = toolkit.createScrolledForm(area);

			GridLayout gl = new GridLayout();
			scrolledForm.setLayout(gl);

			scrolledForm.setExpandHorizontal(true);
			scrolledForm.setExpandVertical(true);
			GridData gridData = new GridData(GridData.FILL_BOTH);
			scrolledForm.setLayoutData(gridData);

			Composite body = scrolledForm.getBody();
			GridLayout gridLayout = new GridLayout();

			gridLayout.numColumns = 1;
			body.setLayout(gridLayout);
			toolkit.paintBordersFor(body);

			InvokeSingleQueryAdvisorOptionsView content = new InvokeSingleQueryAdvisorOptionsView();
			content.init4Dialog(this.context, this.tabSelection);
			content.createControls4Dialog(body, 8388608);

			// Gives the options view a reference to this dialog so it can act on the hosting
			// dialog.
			content.revAdOpt = this;

			scrolledForm.setContent(body);
			// The minimum size is set to the body's preferred size (SWT.DEFAULT for both hints).
			// Scroll bars then appear whenever the 700 by 700 shell is smaller than the options
			// content.
			scrolledForm.setMinSize(scrolledForm.computeSize(-1, -1));

			Dialog.applyDialogFont(area);
		} catch (Exception e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "createDialogArea", e);
		}
		return area;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		// The shell caption uses the fixed options title, while the title area shows the title
		// passed to the constructor.
		shell.setText(OSCUIMessages.REVIEW_TAB_SINGLEOPTIONS_TITLE);

		ProjectUtil.getSystemResolution();
		shell.setSize(700, 700);
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		// The button is the dialog's default. JFace's built-in button handling only closes for the
		// OK and Cancel ids, so the Close id relies on the listener below.
		Button button = createButton(parent, IDialogConstants.CLOSE_ID,
				IDialogConstants.CLOSE_LABEL, true);
		button.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				ReviewSingleQueryAdvOptionsDialog.this.close();
			}
		});
	}

}
