// Stand-in for org.eclipse.emf.edit.ui.action.LoadResourceAction of EMF's edit UI (not served): its dialog,
// where the user gives the URIs of resources (typed, space separated, or chosen from the file system) that are
// then loaded into the editing domain's resource set.
package org.eclipse.emf.edit.ui.action;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class LoadResourceAction {

	public static class LoadResourceDialog extends Dialog {

		protected EditingDomain domain;

		protected Text uriField;

		private final List<URI> uris = new ArrayList<URI>();

		public LoadResourceDialog(Shell parent, EditingDomain domain) {
			super(parent);
			setShellStyle(getShellStyle() | SWT.RESIZE);
			this.domain = domain;
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText("Load Resource"); //$NON-NLS-1$
		}

		protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite) super.createDialogArea(parent);
			composite.setLayout(new GridLayout(2, false));
			Label label = new Label(composite, SWT.NONE);
			label.setText("Resource URIs:"); //$NON-NLS-1$
			Button browse = new Button(composite, SWT.PUSH);
			browse.setText("Browse File System..."); //$NON-NLS-1$
			browse.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
			uriField = new Text(composite, SWT.BORDER);
			GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			data.widthHint = 400;
			uriField.setLayoutData(data);
			browse.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN | SWT.MULTI);
					if (fileDialog.open() != null) {
						StringBuilder text = new StringBuilder(uriField.getText().trim());
						for (String name : fileDialog.getFileNames()) {
							String path = new File(fileDialog.getFilterPath(), name).getAbsolutePath();
							text.append(text.length() > 0 ? " " : "").append(URI.createFileURI(path)); //$NON-NLS-1$ //$NON-NLS-2$
						}
						uriField.setText(text.toString());
					}
				}
			});
			return composite;
		}

		protected void okPressed() {
			uris.clear();
			for (StringTokenizer tokens = new StringTokenizer(uriField.getText()); tokens.hasMoreTokens();) {
				uris.add(URI.createURI(tokens.nextToken()));
			}
			if (processResources()) {
				super.okPressed();
			}
		}

		/** Loads the given resources into the domain's resource set (when there is a domain); false if one fails. */
		protected boolean processResources() {
			if (domain == null) {
				return true;
			}
			for (URI uri : uris) {
				try {
					domain.getResourceSet().getResource(uri, true);
				} catch (RuntimeException e) {
					MessageDialog.openError(getShell(), "Load Resource", e.getLocalizedMessage()); //$NON-NLS-1$
					return false;
				}
			}
			return true;
		}

		/** The URIs given when OK was pressed. */
		public List<URI> getURIs() {
			return uris;
		}
	}
}
