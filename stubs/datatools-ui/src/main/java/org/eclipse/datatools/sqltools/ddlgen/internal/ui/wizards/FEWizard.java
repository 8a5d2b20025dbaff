// Stands in for the data tools' DDL generation wizard (sqltools.ddlgen.ui, not served): the DDL of the
// given model objects, made by their database definition's DDL generator (served), shown on a page and
// saved to the file the page names.
package org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards;

import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class FEWizard extends Wizard {

	private final List objects;

	private ScriptPage page;

	public FEWizard(List objects) {
		this.objects = objects;
		setWindowTitle("Generate DDL"); //$NON-NLS-1$
	}

	/** The DDL of the objects, one statement a line, each ended by ";". */
	public StringWriter generateDDL() {
		StringWriter script = new StringWriter();
		SQLObject[] elements = (SQLObject[]) objects.toArray(new SQLObject[objects.size()]);
		DDLGenerator generator = generator(elements);
		if (generator != null) {
			String[] statements = generator.generateDDL(elements, new NullProgressMonitor());
			for (int i = 0; statements != null && i < statements.length; i++) {
				script.write(statements[i]);
				script.write(";"); //$NON-NLS-1$
				script.write(System.getProperty("line.separator")); //$NON-NLS-1$
			}
		}
		return script;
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
		page = new ScriptPage();
		addPage(page);
	}

	public boolean performFinish() {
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

	private class ScriptPage extends WizardPage {

		private Text script;

		private Text file;

		ScriptPage() {
			super("script"); //$NON-NLS-1$
			setTitle("Generate DDL"); //$NON-NLS-1$
			setDescription("The DDL of the selected objects; it is saved to the file named below."); //$NON-NLS-1$
		}

		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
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
