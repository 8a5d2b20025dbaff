// Stand-in for org.eclipse.wst.server.ui.internal.wizard.NewServerWizard (web tools server UI): defines a new server
// known to the workbench, by its name, the id of its server type and the installation folder of the runtime it runs on
// (no server process is served here).
package org.eclipse.wst.server.ui.internal.wizard;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.server.core.ServerCore;
import org.eclipse.wst.server.core.internal.Runtime;

/**
 * Has one page with three free-text fields. A server name already in use makes Finish return false
 * without any message. The runtime is named after the last segment of the folder path.
 */
public class NewServerWizard extends Wizard {

	private Text name;

	private Text type;

	private Text location;

	public NewServerWizard() {
		setWindowTitle("New Server");
	}

	public void addPages() {
		addPage(new WizardPage("server", "Define a New Server", null) {
			public void createControl(Composite parent) {
				Composite body = new Composite(parent, SWT.NONE);
				body.setLayout(new GridLayout(2, false));
				new Label(body, SWT.NONE).setText("Server name:");
				name = new Text(body, SWT.BORDER);
				name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				new Label(body, SWT.NONE).setText("Server type id:");
				type = new Text(body, SWT.BORDER);
				type.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				new Label(body, SWT.NONE).setText("Runtime installation folder:");
				location = new Text(body, SWT.BORDER);
				location.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				name.addModifyListener(e -> setPageComplete(isComplete()));
				location.addModifyListener(e -> setPageComplete(isComplete()));
				setPageComplete(false);
				setControl(body);
			}
		});
	}

	private boolean isComplete() {
		return name.getText().trim().length() > 0 && location.getText().trim().length() > 0;
	}

	public boolean performFinish() {
		String serverName = name.getText().trim();
		if (ServerCore.findServer(serverName) != null) {
			return false;
		}
		try {
			Path folder = new Path(location.getText().trim());
			ServerCore.createServer(type.getText().trim(), serverName, new Runtime(folder.lastSegment(), folder)).save(true, null);
			return true;
		} catch (CoreException e) {
			((WizardPage) getPages()[0]).setErrorMessage(e.getMessage());
			return false;
		}
	}
}
