// Stands in for the data tools' DDL generation wizard (sqltools.ddlgen.ui, not served): the DDL of the
// given model objects, made by their database definition's DDL generator (served), shown on a page that
// ticks the generator's options (qualified names, statements and objects written) and saved to the file
// the page names. Where the objects' database vendor registers pages at this bundle's
// ddlWizardPages extension point, the wizard takes them instead: the options page sets the generator's
// options, the file page names the workspace file the DDL is saved to, run on the server and opened in
// an editor (by the vendor's editor input where it gives one).
package org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards;

import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Statement;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class FEWizard extends Wizard implements IGenerateDDL {

	/** Elements pages: product (a database vendor), version (optional: any), pageFactory (an IWizardPageFactory), editorInputFactory (optional, an IEditorInputFactory). */
	public static final String PAGES_EXTENSION_POINT = "org.eclipse.datatools.connectivity.sqm.core.ui.ddlWizardPages"; //$NON-NLS-1$

	private final List objects;

	private ScriptPage page;

	private DDLGenerator generator;

	private IConfigurationElement vendorPages;

	private FESelectObjectsWizardPage selectObjectsPage;

	private FESelectFileWizardPage selectFilePage;

	private String terminator = ";"; //$NON-NLS-1$

	private boolean runDDLOnServer;

	private boolean openDDLFileForEditing;

	public FEWizard(List objects) {
		this.objects = objects;
		setWindowTitle("Generate DDL"); //$NON-NLS-1$
	}

	/** The DDL of the objects, one statement a line, each ended by the terminator (";" unless set). */
	public StringWriter generateDDL() {
		return script(statements());
	}

	private StringWriter script(String[] statements) {
		StringWriter script = new StringWriter();
		for (int i = 0; i < statements.length; i++) {
			script.write(statements[i]);
			script.write(terminator);
			script.write(System.getProperty("line.separator")); //$NON-NLS-1$
		}
		return script;
	}

	private SQLObject[] elements() {
		return (SQLObject[]) objects.toArray(new SQLObject[objects.size()]);
	}

	/** The statements of the objects by one generator, which keeps the options the pages set. */
	private String[] statements() {
		if (generator == null) {
			generator = generator(elements());
		}
		String[] statements = generator == null ? null : generator.generateDDL(elements(), new NullProgressMonitor());
		return statements == null ? new String[0] : statements;
	}

	/** The pages registered for the vendor and version of the objects' database; null if none. */
	private IConfigurationElement vendorPages() {
		EObject root = objects.isEmpty() ? null : ContainmentServiceImpl.INSTANCE.getRootElement((EObject) objects.get(0));
		if (!(root instanceof Database) || Platform.getExtensionRegistry() == null) {
			return null;
		}
		Database database = (Database) root;
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(PAGES_EXTENSION_POINT)) {
			String version = e.getAttribute("version"); //$NON-NLS-1$
			if (e.getAttribute("product").equals(database.getVendor()) //$NON-NLS-1$
					&& (version == null || version.equals(database.getVersion()))) {
				return e;
			}
		}
		return null;
	}

	/** The connection of the objects' database: its own (a catalog's), else its connected profile's (a model's, named in it). */
	private ConnectionInfo connectionInfo() {
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement((EObject) objects.get(0));
		ConnectionInfo info = root instanceof Database ? DatabaseConnectionRegistry.getInstance().getConnectionForDatabase((Database) root) : null;
		String name = info == null && root instanceof Database ? ConnectionUtil.getConnectionProfileName((Database) root) : null;
		IConnectionProfile profile = name == null ? null : ProfileManager.getInstance().getProfileByName(name);
		if (profile != null && profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
			info = (ConnectionInfo) profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo") //$NON-NLS-1$
					.getConnection().getRawConnection();
		}
		return info;
	}

	public void setTerminator(String terminator) {
		this.terminator = terminator;
	}

	public void setRunDDLOnServer(boolean run) {
		runDDLOnServer = run;
	}

	public String getRunDDLOnServer() {
		return String.valueOf(runDDLOnServer);
	}

	public void setOpenDDLFileForEditing(boolean open) {
		openDDLFileForEditing = open;
	}

	public String getOpenDDLFileForEditing() {
		return String.valueOf(openDDLFileForEditing);
	}

	private static DDLGenerator generator(SQLObject[] elements) {
		if (elements.length == 0) {
			return null;
		}
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(elements[0]);
		if (!(root instanceof Database)) {
			return null;
		}
		DatabaseDefinition definition = DatabaseDefinitionRegistryImpl.getInstance().getDefinition((Database) root);
		return definition == null ? null : definition.getDDLGenerator();
	}

	public void addPages() {
		vendorPages = vendorPages();
		if (vendorPages != null) {
			try {
				IWizardPageFactory factory = (IWizardPageFactory) vendorPages.createExecutableExtension("pageFactory"); //$NON-NLS-1$
				generator = generator(elements());
				EngineeringOption[] options = generator == null ? null : generator.getOptions(elements());
				FEConfigurationData data = new FEConfigurationData(options);
				selectObjectsPage = factory.getSelectObjectsPage("SelectObjects", data, event -> { //$NON-NLS-1$
					if (selectFilePage != null) {
						selectFilePage.clearDeltaDDL();
					}
				});
				selectFilePage = factory.getSelectFilePage("SelectFile", objects, data); //$NON-NLS-1$
				addPage(selectObjectsPage);
				addPage(selectFilePage);
				return;
			} catch (CoreException e) {
				Platform.getLog(FEWizard.class).log(e.getStatus());
			}
		}
		page = new ScriptPage();
		addPage(page);
	}

	public boolean performFinish() {
		if (selectFilePage != null) {
			return saveToWorkspace();
		}
		String file = page.file.getText().trim();
		if (file.length() == 0) {
			return true;
		}
		try (Writer out = new FileWriter(file)) {
			out.write(page.script.getText());
			return true;
		} catch (IOException e) {
			MessageDialog.openError(getShell(), getWindowTitle(), e.getMessage());
			return false;
		}
	}

	/** Saves the DDL to the file the file page names; runs it on the server and opens it as the page asks. */
	private boolean saveToWorkspace() {
		String[] statements = statements();
		String ddl = script(statements).toString();
		try {
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(selectFilePage.getResourcePath()));
			ByteArrayInputStream in = new ByteArrayInputStream(ddl.getBytes(StandardCharsets.UTF_8));
			if (file.exists()) {
				file.setContents(in, true, false, null);
			} else {
				file.create(in, true, null);
			}
			ConnectionInfo info = connectionInfo();
			if (selectFilePage.isExecuteSelected() && (info == null || info.getSharedConnection() == null)) {
				MessageDialog.openWarning(getShell(), getWindowTitle(),
						"The DDL was saved but not run on the server: no connected connection profile holds the objects' database."); //$NON-NLS-1$
			} else if (selectFilePage.isExecuteSelected()) {
				try (Statement statement = info.getSharedConnection().createStatement()) {
					for (String sql : statements) {
						statement.execute(sql);
					}
				}
			}
			if (selectFilePage.isOpenDDLSelected()) {
				IEditorInput input = new FileEditorInput(file);
				if (vendorPages.getAttribute("editorInputFactory") != null) { //$NON-NLS-1$
					input = ((IEditorInputFactory) vendorPages.createExecutableExtension("editorInputFactory")) //$NON-NLS-1$
							.getEditorInput(info, file, selectObjectsPage);
				}
				IEditorDescriptor editor = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(file.getName());
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input,
						editor != null ? editor.getId() : "org.eclipse.ui.DefaultTextEditor"); //$NON-NLS-1$
			}
			return true;
		} catch (Exception e) {
			MessageDialog.openError(getShell(), getWindowTitle(), e.getMessage());
			return false;
		}
	}

	private class ScriptPage extends WizardPage {

		private Text script;

		private Text file;

		ScriptPage() {
			super("script"); //$NON-NLS-1$
			setTitle("Generate DDL"); //$NON-NLS-1$
			setDescription("The DDL of the selected objects, made with the options ticked; it is saved to the file named below."); //$NON-NLS-1$
		}

		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			Composite boxes = new Composite(composite, SWT.NONE);
			boxes.setLayout(new GridLayout(4, false));
			boxes.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
			generator = generator(elements());
			EngineeringOption[] options = generator == null ? new EngineeringOption[0] : generator.getOptions(elements());
			for (EngineeringOption option : options) {
				if (option.getOptionType() == EngineeringOption.BOOLEAN_OPTION) {
					Button box = new Button(boxes, SWT.CHECK);
					box.setText(option.getOptionName());
					box.setToolTipText(option.getOptionDescription());
					box.setSelection(option.getBoolean());
					box.addListener(SWT.Selection, event -> {
						option.setBoolean(box.getSelection());
						script.setText(generateDDL().toString());
					});
				}
			}
			script = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY);
			script.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
			script.setText(generateDDL().toString());
			new Label(composite, SWT.NONE).setText("File:"); //$NON-NLS-1$
			file = new Text(composite, SWT.BORDER);
			file.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			setControl(composite);
		}
	}
}
