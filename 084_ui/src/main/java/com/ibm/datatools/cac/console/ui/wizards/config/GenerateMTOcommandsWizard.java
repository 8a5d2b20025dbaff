package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.server.oper.impl.IOperObject;
import com.ibm.datatools.cac.server.oper.impl.OperField;
import com.ibm.datatools.cac.server.oper.impl.OperGlobalRecord;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperListValue;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.oper.impl.OperUserRecord;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Generate MTO Commands: the commands that make a data server's configuration (its global,
 * service and user records with their fields, and the values of the services' lists), written as
 * an MTO command file (commands ending in ';') into a Classic project, from where Run MTO
 * Commands sends them to a server. The first page names the project and file, the second shows
 * the commands.
 */
public class GenerateMTOcommandsWizard extends WizardWithHelp {

	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("gen_mto_wiz.png"); //$NON-NLS-1$

	private static final String GLOBAL = "GLOBAL"; //$NON-NLS-1$

	private OperServer operServer = null;
	private GenerateMTOcommandsPage generatePage;
	private ViewMTOcommandsPage viewPage;
	private Vector mtoCommands = null;
	private boolean finished = false;

	/**
	 * The server of the selected console object (the server, its node or one of its records).
	 */
	public GenerateMTOcommandsWizard(IStructuredSelection selection) {
		setWindowTitle(Messages.GenerateMTOCommandsWizard_1);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
		Object obj = selection == null ? null : selection.getFirstElement();
		if (obj instanceof OperServer) {
			operServer = (OperServer) obj;
		} else if (obj instanceof IOperObject) {
			operServer = ((IOperObject) obj).getOperServer();
		}
	}

	public String getHelpId() {
		return "gen_mto_cmd"; //$NON-NLS-1$
	}

	public void addPages() {
		generatePage = new GenerateMTOcommandsPage();
		addPage(generatePage);
		viewPage = new ViewMTOcommandsPage();
		addPage(viewPage);
	}

	public OperServer getOperServer() {
		return operServer;
	}

	/** The commands of the server's configuration, made once. */
	public Vector getMTOCommands() {
		if (mtoCommands == null) {
			mtoCommands = generateCommands(operServer);
		}
		return mtoCommands;
	}

	/** The file the commands go to: the project folder and the file name, with ".mto" added when it has no extension. */
	public String getFullFilePath() {
		return generatePage.getProjectFolderPath() + "/" + getFileName(); //$NON-NLS-1$
	}

	private String getFileName() {
		String name = generatePage.getFileName();
		return name.indexOf('.') == -1 ? name + ".mto" : name; //$NON-NLS-1$
	}

	public boolean canFinish() {
		return generatePage.isPageComplete() && operServer != null;
	}

	public boolean performFinish() {
		if (!generatePage.getFieldHandler().validateInput()) {
			return false;
		}
		final IFile file = generatePage.getProject().getFile(getFileName());
		if (file.exists() && !generatePage.isOverwrightWithoutWarning()
				&& !MessageDialog.openQuestion(getShell(), Messages.GenerateMTOCommandsWizard_2, Messages.GenerateMTOCommandsWizard_3)) {
			return false;
		}
		finished = false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					monitor.beginTask(Messages.GenerateMTOCommandsWizard_1, 100);
					ByteArrayInputStream contents = new ByteArrayInputStream(
							toFileText(getMTOCommands()).getBytes(StandardCharsets.UTF_8));
					if (file.exists()) {
						file.setContents(contents, true, true, monitor);
					} else {
						file.create(contents, true, monitor);
					}
					finished = true;
				} catch (Exception ex) {
					generatePage.updateError(ex.getMessage());
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return finished;
	}

	/** The file's text: a command a line, each ending in ';' (how Run MTO Commands reads them). */
	static String toFileText(Vector commands) {
		StringBuilder text = new StringBuilder();
		for (Iterator it = commands.iterator(); it.hasNext();) {
			text.append(it.next()).append(';').append(System.lineSeparator());
		}
		return text.toString();
	}

	/**
	 * The commands that make the server's configuration, in the forms the console's configuration
	 * pages send: SET of each global field; ADD of each service (with its class) and user, then SET
	 * of their fields; ADD of each value of a service's lists. Fields without a value are left out.
	 */
	static Vector generateCommands(OperServer server) {
		Vector commands = new Vector();
		if (server == null) {
			return commands;
		}
		for (Iterator it = server.getConfigRecord().iterator(); it.hasNext();) {
			Object record = it.next();
			String setConfig;
			OperSchemaRecord schema;
			Iterator fields;
			if (record instanceof OperGlobalRecord) {
				OperGlobalRecord global = (OperGlobalRecord) record;
				setConfig = "SET,CONFIG,SERVICE=" + GLOBAL; //$NON-NLS-1$
				schema = server.getSchema(global.getClassType());
				fields = global.getFields().iterator();
			} else if (record instanceof OperServiceRecord) {
				OperServiceRecord service = (OperServiceRecord) record;
				commands.add("ADD,CONFIG,SERVICE=" + service.getServiceName() + ",SERVICECLASS=" + service.getClassType()); //$NON-NLS-1$ //$NON-NLS-2$
				setConfig = "SET,CONFIG,SERVICE=" + service.getServiceName(); //$NON-NLS-1$
				schema = server.getSchema(service.getClassType());
				fields = service.getFields().iterator();
			} else if (record instanceof OperUserRecord) {
				OperUserRecord user = (OperUserRecord) record;
				commands.add("ADD,CONFIG,USER=" + user.getUserName() + ",SERVICE=" + user.getServiceName()); //$NON-NLS-1$ //$NON-NLS-2$
				setConfig = "SET,CONFIG,USER=" + user.getUserName() + ",SERVICE=" + user.getServiceName(); //$NON-NLS-1$ //$NON-NLS-2$
				schema = server.getSchema(user.getClassType());
				fields = user.getFields().iterator();
			} else {
				continue;
			}
			while (fields.hasNext()) {
				Object f = fields.next();
				if (f instanceof OperField && ((OperField) f).getValue() != null && ((OperField) f).getValue().trim().length() > 0) {
					OperField field = (OperField) f;
					commands.add(setConfig + "," + field.getField() + "=" + formatFieldValue(field, schema)); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			if (record instanceof OperServiceRecord) {
				OperServiceRecord service = (OperServiceRecord) record;
				for (Iterator lists = service.getListFields().iterator(); lists.hasNext();) {
					OperListField list = (OperListField) lists.next();
					for (Iterator values = list.getListValues().iterator(); values.hasNext();) {
						OperListValue value = (OperListValue) values.next();
						if (value.getValue() != null && value.getValue().trim().length() > 0) {
							commands.add("ADD,CONFIG,SERVICELIST=" + list.getName() + ",SERVICE=" + service.getServiceName() //$NON-NLS-1$ //$NON-NLS-2$
									+ ",VALUE=" + quoted(value.getValue(), '"')); //$NON-NLS-1$
						}
					}
				}
			}
		}
		return commands;
	}

	/**
	 * A field's value as the configuration pages send it: in double quotes when it holds a single
	 * quote; character and delimiter values (not hex delimiters, 0x...) in single quotes; passwords
	 * encrypted in single quotes; others as they are.
	 */
	private static String formatFieldValue(OperField field, OperSchemaRecord schema) {
		String value = field.getValue();
		SchemaField schemaField = schema == null ? null : schema.getField(field.getName());
		DataNameType type = schemaField == null ? null : schemaField.getDataType();
		if (value.indexOf('\'') != -1) {
			return "\"" + value.trim() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		} else if (type == DataNameType.CHAR_LITERAL
				|| (type == DataNameType.DELM_LITERAL && !(value.startsWith("0x") || value.startsWith("0X")))) { //$NON-NLS-1$ //$NON-NLS-2$
			return "'" + value.trim() + "'"; //$NON-NLS-1$ //$NON-NLS-2$
		} else if (field.isPassword()) {
			return "'" + field.getEncryptedPassword() + "'"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return value;
	}

	/** A list value in the given quotes, unless it holds quotes of its own. */
	private static String quoted(String value, char quote) {
		if (value.indexOf('\'') != -1 || value.indexOf('"') != -1) {
			return value;
		}
		return quote + value.trim() + quote;
	}
}
