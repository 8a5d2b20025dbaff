// Stand-in for org.eclipse.wst.server.ui.internal.wizard.NewServerWizard (web tools server UI): defines a new server
// known to the workbench, by its name and the id of its server type (no server process is served here).
package org.eclipse.wst.server.ui.internal.wizard;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.server.core.ServerCore;

public class NewServerWizard extends Wizard {

	private Text name;

	private Text type;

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
				name.addModifyListener(e -> setPageComplete(name.getText().trim().length() > 0));
				setPageComplete(false);
				setControl(body);
			}
		});
	}

	public boolean performFinish() {
		String serverName = name.getText().trim();
		if (ServerCore.findServer(serverName) != null) {
			return false;
		}
		try {
			ServerCore.createServer(type.getText().trim(), serverName, null).save(true, null);
			return true;
		} catch (CoreException e) {
			((WizardPage) getPages()[0]).setErrorMessage(e.getMessage());
			return false;
		}
	}
}
