/*
 * An Eclipse view that uses a StackLayout to switch between a placeholder label and an index
 * advisor panel, driven by message-center notifications. The constructor subscribes to
 * "UPDATE_WHAT_IF" and the clear message, and dispose unsubscribes from both. handleMessage uses
 * root, stackLayout and whatIfPanel, which createPartControl builds. An update message brings the
 * panel to the front and passes the message source to it. A clear message returns to the
 * placeholder only when it has no source or names the statement last shown. showBusy disables the
 * whole view from the display thread.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.IMessageListener;
import com.ibm.datatools.dsoe.ui.MessageCenter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.IndexAdvisorBasePanel;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

/**
 * The view that shows the what-if analysis panel for the selected statement,
 * or a placeholder label when nothing is selected.
 */
public class WhatIfAnalysisView extends ViewPart implements IMessageListener {

	public final static String ID = "com.ibm.datatools.dsoe.ui.whatif_view";

	/**
	 * Parent of both the placeholder and the panel root; stackLayout.topControl decides which one
	 * is visible.
	 */
	private Composite root;
	private IndexAdvisorBasePanel whatIfPanel;
	private StackLayout stackLayout;
	private Composite idle;
	/**
	 * Statement taken from the last non-clear message; a clear that carries a statement resets the
	 * view only when it is this same object.
	 */
	private IStatement currentStmt;

	public WhatIfAnalysisView() {
		// Registration happens at construction, before any controls exist.
		MessageCenter.getInstance().addListener("UPDATE_WHAT_IF", this);
		MessageCenter.getInstance().addListener(DSOEUIConstants.UPDATE_CLEAR, this);
	}

	public void dispose() {
		MessageCenter.getInstance().removeListener("UPDATE_WHAT_IF", this);
		MessageCenter.getInstance().removeListener(DSOEUIConstants.UPDATE_CLEAR, this);
		super.dispose();
	}

	/** 
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(Composite)
	 */
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());

		root = new Composite(parent, SWT.NONE);
		stackLayout = new StackLayout();
		root.setLayout(stackLayout);

		idle = new Composite(root, SWT.NONE);
		idle.setLayout(new FillLayout());
		Label label = new Label(idle, SWT.NONE);
		label.setText(OSCUIMessages.ADVTAB_DETAILS_NO_SELECTED);

		// Building the panel on root makes its root a second child of the stack, next to the
		// placeholder.
		whatIfPanel = new IndexAdvisorBasePanel(this);
		whatIfPanel.createPanel(root);

		// The view starts on the placeholder with no remembered statement.
		clearPanel();

		getSite().getWorkbenchWindow().getWorkbench().getHelpSystem()
				.setHelp(root, "com.ibm.datatools.dsoe.ui.whatif_options");
	}

	private void clearPanel() {
		currentStmt = null;
		stackLayout.topControl = idle;
		root.layout();
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
	}

	@Override
	public void handleMessage(String type, Object source) {

		IStatement stmt = null;
		// A Properties source yields the statement of the IContext stored under "context", and an
		// IStatement source is used as is; any other source leaves stmt null.
		if (source instanceof Properties) {
			Properties props = (Properties) source;
			stmt = ((IContext) props.get("context")).getStatement();
		} else if (source instanceof IStatement) {
			stmt = (IStatement) source;
		}

		// A clear with no source resets the view whatever it currently shows.
		if (DSOEUIConstants.UPDATE_CLEAR.equals(type) && source == null) {
			clearPanel();
			return;
		}

		if (DSOEUIConstants.UPDATE_CLEAR.equals(type)) {
			// Identity comparison: clearing statement B while statement A is shown leaves the
			// panel unchanged.
			if (stmt != null && stmt == currentStmt) {
				clearPanel();
			}
		} else if ("UPDATE_WHAT_IF".equals(type)) {
			stackLayout.topControl = whatIfPanel.getPanelRoot();
			root.layout();
			whatIfPanel.setInput(source);
			Rectangle rootRect = root.getBounds();
			// Sets the panel root to the view root's bounds plus one pixel of height, so a 400x300
			// root gives 400x301.
			whatIfPanel.getPanelRoot().setBounds(
					new Rectangle(rootRect.x, rootRect.y, rootRect.width, rootRect.height + 1));
		}
		// Clears never replace the remembered statement; only other message types do.
		if (!DSOEUIConstants.UPDATE_CLEAR.equals(type)) {
			// After an update this may store null when the source was neither Properties nor an
			// IStatement.
			currentStmt = stmt;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.IMessageListener#showBusy(boolean)
	 */
	public void showBusy(final boolean busy) {
		// asyncExec lets callers on any thread use this. The runnable rechecks disposal because
		// the view may close before it runs.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (root == null || root.isDisposed()) {
					return;
				}
				root.setEnabled(!busy);
			}
		});
	}

}
