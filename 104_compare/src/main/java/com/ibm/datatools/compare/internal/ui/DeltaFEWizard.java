/*
 * Turns the changes recorded for one side of a comparison into delta DDL and saves it to a
 * workspace file. addPages generates the statements before building the page, so the page
 * description, the script text and canFinish all read one array. A missing root database,
 * recorder, generator or change description gives an empty array, which keeps Finish disabled.
 * performFinish writes the script in UTF-8, creating or replacing the file, then opens it when the
 * box is checked.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.DeltaDDLGenerator;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Generates the DDL of the changes a synchronization made to one side of a comparison (the
 * changes its model's change recorder holds), with the delta DDL generator of the model's database
 * definition, shows it and saves it to a workspace file, opened afterwards if asked.
 */
public class DeltaFEWizard extends Wizard {

	private final EObject data;
	private EObject leftRoot;
	private EObject rightRoot;
	/**
	 * Starts empty so getScript and canFinish work before addPages runs.
	 */
	private String[] statements = new String[0];
	private DDLPage page;

	/** @param data an object of the changed side */
	public DeltaFEWizard(EObject data) {
		this.data = data;
		setWindowTitle(Messages.DeltaFEWizard_DELTA_DDL_GENERATION);
		setNeedsProgressMonitor(false);
	}

	public void setLeftRoot(EObject leftRoot) {
		this.leftRoot = leftRoot;
	}

	public void setRightRoot(EObject rightRoot) {
		this.rightRoot = rightRoot;
	}

	public void addPages() {
		// Must come before the page is built, because the page constructor picks its description
		// from the statements.
		statements = generate();
		page = new DDLPage();
		addPage(page);
	}

	/** @return the statements of the recorded changes, none when nothing changed */
	private String[] generate() {
		// A null data object gives no root and no recorder, so the page shows the no-change
		// description.
		EObject root = data == null ? null : ContainmentServiceImpl.INSTANCE.getRootElement(data);
		DataToolsChangeRecorder recorder = data == null ? null : ChangeUtilities.getChangeRecorder(data);
		if (!(root instanceof Database) || recorder == null) {
			return new String[0];
		}
		DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition((Database) root);
		DeltaDDLGenerator generator = definition == null ? null : definition.getDeltaDDLGenerator();
		ChangeDescription changes = recorder.getDataToolsChangeDescription();
		if (generator == null || changes == null) {
			return new String[0];
		}
		String[] result = generator.generateDeltaDDL(root, changes, new NullProgressMonitor());
		return result == null ? new String[0] : result;
	}

	/** @return the statements as a script, each ended by ";" on its own line */
	String getScript() {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < statements.length; i++) {
			// For example, "DROP TABLE T" and "CREATE TABLE T (C INT)" give two lines, each ending
			// in ";" and the platform line separator.
			buf.append(statements[i]).append(";").append(System.getProperty("line.separator")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return buf.toString();
	}

	public boolean canFinish() {
		// page is null until addPages runs, which keeps Finish disabled.
		return statements.length > 0 && page != null && page.isPageComplete();
	}

	public boolean performFinish() {
		// The trimmed text is read as a workspace path; /proj/ddl/delta.sql names delta.sql in
		// folder ddl of project proj.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(page.getFileLocation()));
		try {
			ByteArrayInputStream contents = new ByteArrayInputStream(getScript().getBytes("UTF-8")); //$NON-NLS-1$
			if (file.exists()) {
				// An existing file is overwritten with its local history kept; otherwise a new one
				// is created.
				file.setContents(contents, true, true, new NullProgressMonitor());
			} else {
				file.create(contents, true, new NullProgressMonitor());
			}
		} catch (CoreException e) {
			page.setErrorMessage(e.getMessage());
			// Returning false keeps the wizard open, with the error shown on the page.
			CompareUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, Messages.DeltaFEWizard_SAVING_DELTA_DDL_FILE, e);
			return false;
		} catch (UnsupportedEncodingException e) {
			return false;
		}
		// A failure to open the editor is only logged; the file is already saved, so finishing
		// still succeeds.
		if (page.isOpenFile()) {
			try {
				IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file);
			} catch (PartInitException e) {
				CompareUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, Messages.DeltaFEWizard_OPEN_DELTA_DDL_FILE, e);
			}
		}
		return true;
	}

	/** @return the default file: "delta.sql" beside the changed side's model file */
	private String getDefaultLocation() {
		// Picks leftRoot when data is the left root or no right root is set, and rightRoot
		// otherwise.
		EObject root = data == leftRoot || rightRoot == null ? leftRoot : rightRoot;
		EObject side = data != null && data.eResource() != null ? data : root;
		// Only a platform resource URI maps to a workspace path;
		// platform:/resource/proj/models/a.dbm gives /proj/models/delta.sql.
		if (side != null && side.eResource() != null && side.eResource().getURI().isPlatformResource()) {
			return new Path(side.eResource().getURI().toPlatformString(true)).removeLastSegments(1).append("delta.sql").toString(); //$NON-NLS-1$
		}
		// Any other location leaves the field empty and the page incomplete until a path is typed.
		return ""; //$NON-NLS-1$
	}

	/** The page showing the DDL, with the file to save it to. */
	private class DDLPage extends WizardPage {
		private Text location;
		private Button open;

		DDLPage() {
			super("deltaDDL"); //$NON-NLS-1$
			setTitle(Messages.DeltaFEWizard_GENERATING_DELTA_DDL_TITLE);
			setDescription(statements.length == 0 ? Messages.DeltaFEWizard_NO_CHANGE : Messages.DeltaFEWizard_GENERATING_DELTA_DDL);
		}

		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			Text ddl = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
			GridData data = new GridData(GridData.FILL_BOTH);
			data.horizontalSpan = 2;
			data.heightHint = 250;
			ddl.setLayoutData(data);
			ddl.setText(getScript());
			new Label(composite, SWT.NONE).setText(Messages.DeltaFEWizard_FILE_LOCATION);
			location = new Text(composite, SWT.BORDER);
			location.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			location.setText(getDefaultLocation());
			location.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Each edit recomputes completion and refreshes the Finish button, which reads
					// canFinish.
					setPageComplete(isPageComplete());
					getContainer().updateButtons();
				}
			});
			open = new Button(composite, SWT.CHECK);
			open.setText(Messages.DeltaFEWizard_OPEN_DELTA_DDL_FILE);
			open.setSelection(true);
			setControl(composite);
		}

		/** Complete when a file of an existing project is named. */
		public boolean isPageComplete() {
			// Before createControl runs there is no field, so the page is incomplete.
			if (location == null) {
				return false;
			}
			Path path = new Path(location.getText().trim());
			// A project and a file name are the fewest segments a path can have; /proj alone
			// fails, while /proj/delta.sql passes when project proj exists.
			return path.segmentCount() >= 2 && ResourcesPlugin.getWorkspace().getRoot().getProject(path.segment(0)).exists();
		}

		String getFileLocation() {
			return location.getText().trim();
		}

		boolean isOpenFile() {
			return open.getSelection();
		}
	}
}
