package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the jar of a Cloudscape Java routine being dropped (its schema and name: Cloudscape
 * keeps a Java routine's class in an installed jar, removed with the routine). The schema starts as
 * the routine's; a jar id written before the class in the routine's external name
 * ("schema.jar:class.method") fills both. The values typed are kept when the dialog closes.
 */
public class DisplayCloudscapeJarNameDialog extends Dialog {

	private final Routine routine;
	private Text schemaText;
	private Text nameText;
	private String jarSchema = ""; //$NON-NLS-1$
	private String jarName = ""; //$NON-NLS-1$

	public DisplayCloudscapeJarNameDialog(Shell shell, Routine routine, ConnectionInfo conInfo) {
		super(shell);
		this.routine = routine;
		if (routine.getSchema() != null) {
			jarSchema = routine.getSchema().getName();
		}
		String external = routine.getExternalName();
		int colon = external == null ? -1 : external.indexOf(':');
		if (colon > 0) {
			String jarId = external.substring(0, colon).trim();
			int dot = jarId.lastIndexOf('.');
			if (dot > 0) {
				jarSchema = jarId.substring(0, dot);
			}
			jarName = jarId.substring(dot + 1);
		}
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(ServerRoutinesMessages.CLOUDSCAPE_JAR_DIALOG_TITLE);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		((GridLayout) area.getLayout()).numColumns = 2;
		Label message = new Label(area, SWT.WRAP);
		message.setText(org.eclipse.osgi.util.NLS.bind(ServerRoutinesMessages.CLOUDSCAPE_JAR_DIALOG_MESSAGE, routine.getName()));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		message.setLayoutData(data);
		new Label(area, SWT.NONE).setText(ServerRoutinesMessages.CLOUDSCAPE_JAR_SCHEMA_LABEL);
		schemaText = new Text(area, SWT.BORDER);
		schemaText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		schemaText.setText(jarSchema);
		new Label(area, SWT.NONE).setText(ServerRoutinesMessages.CLOUDSCAPE_JAR_NAME_LABEL);
		nameText = new Text(area, SWT.BORDER);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nameText.setText(jarName);
		return area;
	}

	protected void buttonPressed(int buttonId) {
		if (buttonId == IDialogConstants.OK_ID) {
			jarSchema = schemaText.getText().trim();
			jarName = nameText.getText().trim();
		}
		super.buttonPressed(buttonId);
	}

	public String getJarSchema() {
		return jarSchema;
	}

	public String getJarName() {
		return jarName;
	}
}
