package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.VsamDataSetType;

import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.viewers.ICheckStateListener;

/**
 * The copybook column page of one record of a CA-IDMS table mapped anew: the record page of the
 * new table wizard, its path, usage, table name and factory from the modify wizard's pages.
 */
public class ModifyIDMSTableCopybookColumnPage extends BaseIDMSCopybookColumnPage implements ICheckStateListener {

	private static final String RRNUM = "RRNUM"; //$NON-NLS-1$

	private final ModifyIDMSTableWizard myWizard;

	public ModifyIDMSTableCopybookColumnPage(String projectPath, CACidmsRecord record, CACIDMSPath path, CACIDMSTable idmsTable,
			ModifyIDMSTableWizard wizard, boolean columnsRequired) {
		super(projectPath, record, path, columnsRequired);
		setDescription(Messages.ModifyIDMSTableCopybookColumnPage_1);
		this.myWizard = wizard;
	}

	/**
	 * The names of this page's columns other than its record number enter the names taken, so
	 * that a record number column of the same name is renamed apart on the summary page.
	 */
	public void filterColumns(Hashtable columns) {
		for (Iterator it = getColumns().iterator(); it.hasNext();) {
			CACColumn column = (CACColumn) it.next();
			if (column.getLabel() == null || !column.getLabel().trim().equals(RRNUM)) {
				columns.put(column.getName(), column);
			}
		}
	}

	/** The whole path of the table, from the third page. */
	CACIDMSPath getIDMSPath() {
		return myWizard.getThirdPage().getCACIDMSPath();
	}

	int getMappingUsageType() {
		return myWizard.getSecondPage().getMappingUsageType();
	}

	VsamDataSetType getVsamDataSetType() {
		return myWizard.getThirdPage().getVsamDataSetType();
	}

	DataModelElementFactory getFactory() {
		return myWizard.getFactory();
	}

	DatabaseDefinition getDatabaseDefinition() {
		return myWizard.getDatabaseDefinition();
	}

	String getSelectedSchemaName() {
		return myWizard.getFirstPage().getSelectedSchemaName();
	}

	public String getTableName() {
		return myWizard.getThirdPage().getTableName();
	}

	public CACSchema getSchema() {
		return myWizard.getFirstPage().getSelectedSchema();
	}
}
