package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACSchema;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;

/**
 * The first page of the wizard mapping one copybook as a CICS VSAM table and as a native VSAM
 * table: the CICS table's model and schema (those of the page it extends), the native table's
 * model and schema, the data definition and the usage and view options.
 */
public class CicsAndNativeVsamWizardFirstPage extends TableCopybookWizardFirstPage {

	private ClassicModelChoice nativeChoice;

	public CicsAndNativeVsamWizardFirstPage(ISelection selection) {
		// The combined wizard is of no single DBMS type (0, as the wizard says).
		super("CicsAndNativeVsamWizardFirstPage", selection, 0, CicsAndNativeVsamWizard.HELP_ID); //$NON-NLS-1$
		setTitle(Messages.CicsAndNativeVsamWizardFirstPage_1);
		setDescription(Messages.CicsAndNativeVsamWizardFirstPage_2);
	}

	@Override
	protected void createModelControls(Composite container) {
		super.createModelControls(container);
		nativeChoice = new ClassicModelChoice(this, () -> dialogChanged());
		nativeChoice.setProjectPath(getProjectPath());
		nativeChoice.createControls(container, Messages.CicsAndNativeVsamWizardFirstPage_3,
				Messages.CicsAndNativeVsamWizardFirstPage_4);
	}

	public CACSchema getCicsSelectedSchema() {
		return getSelectedSchema();
	}

	public String getCicsSelectedSchemaName() {
		return getSelectedSchemaName();
	}

	public CACDatabase getNativeDatabase() {
		return nativeChoice.getDatabase();
	}

	public CACSchema getNativeSelectedSchema() {
		return nativeChoice.getSelectedSchema();
	}

	public String getNativeSelectedSchemaName() {
		return nativeChoice.getSelectedSchemaName();
	}
}
