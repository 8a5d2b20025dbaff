package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACSchema;

import java.util.Vector;

import org.eclipse.osgi.util.NLS;

/**
 * The second page of the CA-IDMS table wizard: the subschema, schema and version the table reads
 * (from the parsed reports), its dictionary and data databases and access module, its mapping
 * usage (query only, query and update, insert only, change capture) and comment; the page of the
 * modify wizard, for a new table.
 */
public class TableIDMSWizardSecondPage extends ModifyIDMSTableWizardSecondPage {

	public TableIDMSWizardSecondPage(String pageName) {
		super(pageName);
		setHelpId(TableFromSchemaWizard.HELP_ID);
	}

	protected void setSecondPageDescription() {
		setTitle(NLS.bind(Messages.TableFromWizard_0, new Object[] { "CA-IDMS" })); //$NON-NLS-1$
		setDescription(Messages.TableIDMSWizardSecondPage_19);
	}

	/**
	 * The names of the parsed schema: its subschema, name and version; the databases and access
	 * module left to fill, the usage query only.
	 */
	public void initIDMSControl(CACidmsSchema cidmsSchema) {
		clearControls();
		if (cidmsSchema != null) {
			getSubschemaNameText().setText(value(cidmsSchema.getSubschemaName()));
			getSchemaNameText().setText(value(cidmsSchema.getName()));
			getSchemaVersionText().setText(value(cidmsSchema.getVersion()));
		}
		initMappingUsageType();
		setPageComplete(getFieldHandler().validateInput());
	}

	private static String value(String s) {
		return s == null ? "" : s; //$NON-NLS-1$
	}

	protected Vector getCopybookPageHolder() {
		return ((TableFromSchemaWizard) getWizard()).getCopybookPageHolder();
	}

	protected boolean anyArrays(int i) {
		return ((TableFromSchemaWizard) getWizard()).anyArrays(i);
	}

	protected CACSchema getSelectedSchema() {
		return ((TableFromSchemaWizard) getWizard()).getFirstPage().getSelectedSchema();
	}
}
