/*
 * Builds a resizable, maximizable dialog of 900 by 600 pixels that holds a tab folder with the
 * formatted query of the statement under review. It reads the workflow context from the project
 * context it is given. On LUW a single FormattedQueryTab4LUW tab is filled and fully expanded.
 * Otherwise two FormattedQueryTab4ZOS tabs show the pre-transformation and after-transformation
 * stages, each under its own description line. All tabs share one FormToolkit, which is made with
 * the dialog area and disposed in close().
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The formatted query of the single-query review opened in a window of its own, larger than the
 * view: the LUW statement's formatted query, or the z/OS statement's original and transformed
 * query, read from the review's workflow context.
 */
public class FormattedQueryDialog extends Dialog {

	private final String title;

	private final boolean isLUW;

	private final IContext context;

	private FormToolkit toolkit;

	public FormattedQueryDialog(String title, boolean isLUW, IContext context) {
		// Display.getCurrent() is non-null only on the UI thread, so the dialog must be
		// constructed there to find its parent shell.
		super(Display.getCurrent().getActiveShell());
		// RESIZE and MAX are added to the inherited style so that a long query can be given more
		// room than the initial size.
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
		this.title = title;
		this.isLUW = isLUW;
		this.context = context;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	protected Point getInitialSize() {
		return new Point(900, 600);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		// The toolkit is kept in a field so that close() can dispose it; every tab below draws its
		// widgets from it.
		toolkit = new FormToolkit(parent.getDisplay());
		CTabFolder folder = new CTabFolder(area, SWT.TOP | SWT.BORDER);
		folder.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The tabs are driven by the workflow context rather than by the project context held in
		// the field.
		com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext = context.getWorkflowContext();
		if (isLUW) {
			FormattedQueryTab4LUW tab = new FormattedQueryTab4LUW(workflowContext);
			addTab(folder, OSCUIMessages.ANNOTATION_AFTER_PARSE, tab.createPartControl(folder, toolkit));
			// The content is loaded only after the tab's control exists and has been placed in its
			// tab item.
			tab.update(workflowContext);
			tab.expandAll(true);
		} else {
			FormattedQueryTab4ZOS original = new FormattedQueryTab4ZOS(workflowContext, QueryStage.PRETRANS);
			addTab(folder, OSCUIMessages.QATAB_ORIGINAL_TITLE, original.createPartControl(folder, toolkit));
			// desclabel is created inside createPartControl, so its text can be set only after
			// that call.
			original.desclabel.setText(OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_ORIGTAB_DESC);
			original.update(workflowContext);
			FormattedQueryTab4ZOS transformed = new FormattedQueryTab4ZOS(workflowContext, QueryStage.AFTERTRANS);
			addTab(folder, OSCUIMessages.QATAB_TRANSFORMED_TITLE, transformed.createPartControl(folder, toolkit));
			transformed.desclabel.setText(OSCUIMessages.ReviewSingleQueryFormattedQueryView_REVIEW_SINGLE_FORMATTED_QUERY_TRANSTAB_DESC);
			transformed.update(workflowContext);
		}
		// Index 0 is the formatted query on LUW and the original query on z/OS.
		folder.setSelection(0);
		return area;
	}

	private static void addTab(CTabFolder folder, String text, Control control) {
		CTabItem item = new CTabItem(folder, SWT.NONE);
		item.setText(text);
		item.setControl(control);
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// The only button uses OK_ID with the Close label, so pressing it closes the dialog with
		// the OK code; there is no cancel button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	public boolean close() {
		// The toolkit is still null if the dialog closes before createDialogArea has run.
		if (toolkit != null)
			toolkit.dispose();
		return super.close();
	}
}
