/*
 * Shows a status as a connection status dialog with the resources tray attached. addStatusAdapter
 * stores the adapter, which getTitle, getImage and getException later read. It then creates the
 * dialog on a new shell, sets its title and position, opens the tray and opens the dialog. One
 * tray instance, made in the constructor, is reused for every status shown, and when the workbench
 * is not running the status is only written to the plug-in log.
 */
package com.ibm.datatools.core.status.ui.dialogs;

import com.ibm.datatools.core.status.ui.Activator;
import com.ibm.datatools.core.status.ui.statushandler.ConnectionStatus;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusAdapter;

public class StatusDialogManager {

	private StatusAdapter adapter;

	private ConnectionStatusDialog dialog;
	private ConnectionStatusTray tray;

	public StatusDialogManager() {
		tray = new ConnectionStatusTray(this);
	}

	public void addStatusAdapter(StatusAdapter adapter, boolean isModal) {
		if (!PlatformUI.isWorkbenchRunning()) {
			Activator.getDefault().getLog().log(adapter.getStatus());
			return;
		}

		// The adapter must be stored before the dialog and tray are built, because the title below
		// and the tray's contents read the status through this manager.
		setSelectedStatusAdapter(adapter);
		dialog = createDialog(isModal);
		dialog.create();
		// The parent is the new shell made by getShell; disposing it together with the dialog
		// shell keeps one shell from being left behind for each status shown.
		final Shell parentShell = (Shell) dialog.getShell().getParent();
		dialog.getShell().addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				parentShell.dispose();
			}
		});
		dialog.setTitle(getTitle());

		Rectangle r;
		Display display = PlatformUI.getWorkbench().getDisplay();
		Shell activeShell = display.getActiveShell();
		// Places the dialog 100 pixels right of and below the active shell, or below its own
		// parent shell when no shell is active, at a fixed 475 by 425 size.
		if (activeShell != null) {
			r = activeShell.getBounds();
		}
		else {
			r = dialog.getShell().getParent().getBounds();
		}
		dialog.getShell().setBounds(r.x + 100, r.y + 100, 475, 425);
		// openTray is called before open(), so the tray is shown for modal and non-modal dialogs.
		dialog.openTray(tray);
		dialog.open();
	}

	private void setSelectedStatusAdapter(StatusAdapter adapter) {
		if (this.adapter != adapter) {
			this.adapter = adapter;
		}
	}

	private ConnectionStatusDialog createDialog(boolean isModal) {
		return new ConnectionStatusDialog(getShell(), this, isModal);
	}

	private String getTitle() {
		if (adapter != null) {
			IStatus status = adapter.getStatus();
			if (status instanceof ConnectionStatus) {
				ConnectionStatus connStatus = (ConnectionStatus) status;
				return connStatus.getTitle();
			}
			else {
				return status.getMessage();
			}
		}
		// A single space is the title when no adapter has been set.
		return " "; //$NON-NLS-1$
	}

	private Shell getShell() {
		Display display = PlatformUI.getWorkbench().getDisplay();
		return new Shell(display);
	}

	public Image getImage() {
		if (adapter != null) {
			IStatus status = adapter.getStatus();
			if (status != null) {
				// Only warning and info get their own icon; an error, OK or cancel severity, or a
				// missing status, all fall through to the error icon.
				if (status.getSeverity() == IStatus.WARNING) {
					return getWarningImage();
				}
				else if (status.getSeverity() == IStatus.INFO) {
					return getInfoImage();
				}
			}
		}
		return getErrorImage();
	}

	public Throwable getException() {
		if (adapter != null) {
			return adapter.getStatus().getException();
		}
		return null;
	}

	private Image getInfoImage() {
		return getSWTImage(SWT.ICON_INFORMATION);
	}

	private Image getWarningImage() {
		return getSWTImage(SWT.ICON_WARNING);
	}

	private Image getErrorImage() {
		return getSWTImage(SWT.ICON_ERROR);
	}

	private Image getSWTImage(int imageID) {
		// Needs the dialog to exist, so getImage works only after addStatusAdapter has created it.
		return dialog.getShell().getDisplay().getSystemImage(imageID);
	}
}
