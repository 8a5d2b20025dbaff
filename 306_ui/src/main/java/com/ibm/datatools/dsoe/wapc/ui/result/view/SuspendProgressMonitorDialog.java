/*
 * Adds a Suspend button to the standard progress dialog. When the runnable given to run is an
 * AbstractComparisonThread, pressing the button sets it suspended. The button's enabled state can
 * be set before the button exists: enableSuspendButton stores it in suspendButtonEnable, and
 * createSuspendButton applies it. The closed flag makes blocked-state updates stop once close
 * starts and clears again if close is refused. getProgressMonitor hands out one lazily built
 * monitor that forwards to the superclass monitor.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.service.AbstractComparisonThread;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IProgressMonitorWithBlocking;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SuspendProgressMonitorDialog extends ProgressMonitorDialog {

	private Button suspendButton;

	protected boolean closed = false;

	/**
	 * Holds the requested enabled state until the button is created; after that, calls go straight
	 * to the widget.
	 */
	protected boolean suspendButtonEnable = true;

	private IProgressMonitor wrapperedMonitor;

	/**
	 * Set only by run, when the runnable is an AbstractComparisonThread; otherwise it keeps its
	 * earlier value.
	 */
	private AbstractComparisonThread thread;

	public static final int SUSPEND_BUTTON_ID = 101;

	public SuspendProgressMonitorDialog() {
		super(GUIUtil.getShell());
	}

	public SuspendProgressMonitorDialog(Shell parent) {
		super(parent);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The suspend button is created before the superclass buttons, so it sits to their left.
		createSuspendButton(parent);
		super.createButtonsForButtonBar(parent);
	}

	protected void createSuspendButton(Composite parent) {
		suspendButton = createButton(parent, SUSPEND_BUTTON_ID, Messages.VIEW_DIALOG_SUSPEND_BUTTON_SUSPEND0, false);
		suspendButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				handleSuspendButtonSelected();
			}

		});
		// Uses the arrow cursor that createButtonBar makes before this runs.
		suspendButton.setCursor(arrowCursor);
		suspendButton.setEnabled(suspendButtonEnable);
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// create a layout with spacing and margins appropriate for the font
		// size.
		GridLayout layout = new GridLayout();
		// Starting at one column lets each createButton call add a column per button.
		layout.numColumns = 1; // this is incremented by createButton
		layout.makeColumnsEqualWidth = false;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		data.horizontalAlignment = GridData.END;
		data.grabExcessHorizontalSpace = true;
		composite.setLayoutData(data);
		composite.setFont(parent.getFont());

		// Made here, before the buttons are created, so createSuspendButton has a cursor to set.
		if (arrowCursor == null) {
			arrowCursor = new Cursor(parent.getDisplay(), SWT.CURSOR_ARROW);
		}

		// Add the buttons to the button bar.
		createButtonsForButtonBar(composite);
		return composite;
	}

	@Override
	protected void clearCursors() {
		// The button may be gone if the dialog is closing, so it is checked before its cursor is
		// reset.
		if (suspendButton != null && !suspendButton.isDisposed()) {
			suspendButton.setCursor(null);
		}
		super.clearCursors();
	}

	@Override
	protected void updateForSetBlocked(IStatus reason) {
		// After close has begun, updates to the blocked state are dropped.
		if (closed) {
			return;
		}

		super.updateForSetBlocked(reason);
		// A blocked operation turns the suspend button on.
		enableSuspendButton(true);
	}

	@Override
	public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable) throws InvocationTargetException, InterruptedException {

		// A run that is not forked disables the button, or records the disabled state if the
		// button is not yet built.
		if (!fork) {
			enableSuspendButton(false);
		}
		if (runnable instanceof AbstractComparisonThread) {
			thread = (AbstractComparisonThread) runnable;
		}
		super.run(fork, cancelable, runnable);
	}

	protected void enableSuspendButton(boolean enable) {
		if (suspendButton == null) {
			suspendButtonEnable = enable;
		} else {
			suspendButton.setEnabled(enable);
		}
	}

	private void handleSuspendButtonSelected() {
		if (thread != null)
			thread.setSuspended(true);
	}

	public void createWrapperedMonitor() {
		wrapperedMonitor = new IProgressMonitorWithBlocking() {

			// Taken from the superclass method directly, so it does not call this class's
			// getProgressMonitor override, which would recurse.
			IProgressMonitor superMonitor = SuspendProgressMonitorDialog.super.getProgressMonitor();

			@Override
			public void beginTask(String name, int totalWork) {
				superMonitor.beginTask(name, totalWork);
			}

			@Override
			public void done() {
				superMonitor.done();
			}

			@Override
			public void internalWorked(double work) {
				superMonitor.internalWorked(work);
			}

			@Override
			public boolean isCanceled() {
				return superMonitor.isCanceled();

			}

			@Override
			public void setCanceled(boolean value) {
				superMonitor.setCanceled(value);
			}

			@Override
			public void setTaskName(String name) {
				superMonitor.setTaskName(name);
			}

			@Override
			public void subTask(String name) {
				superMonitor.subTask(name);
			}

			@Override
			public void worked(int work) {
				superMonitor.worked(work);
			}

			@Override
			public void clearBlocked() {
				// Blocking calls are forwarded only if the underlying monitor supports them;
				// otherwise they are ignored.
				if (superMonitor instanceof IProgressMonitorWithBlocking)
					((IProgressMonitorWithBlocking) superMonitor).clearBlocked();
			}

			@Override
			public void setBlocked(IStatus reason) {
				if (superMonitor instanceof IProgressMonitorWithBlocking)
					((IProgressMonitorWithBlocking) superMonitor).setBlocked(reason);
			}

		};
	}

	@Override
	public IProgressMonitor getProgressMonitor() {
		// Built on first request and then returned on every later call.
		if (wrapperedMonitor == null) {
			createWrapperedMonitor();
		}
		return wrapperedMonitor;
	}

	@Override
	public boolean close() {
		// Set before super.close so any blocked-state update that comes during closing is ignored;
		// it is reset if close returns false.
		closed = true;
		boolean result = super.close();
		if (!result) {
			closed = false;
		}
		return result;
	}

	@Override
	protected boolean isResizable() {
		return false;
	}

}
