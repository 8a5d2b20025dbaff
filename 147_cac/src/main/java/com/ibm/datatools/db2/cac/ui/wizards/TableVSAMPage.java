package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.DBMSType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.osgi.util.NLS;

/**
 * Wizard page for a table mapped over a native VSAM data set: its data set (DS or DD name) and
 * record exit, as for a sequential file.
 */
public class TableVSAMPage extends TableSeqPage {

	public TableVSAMPage(int type, String helpId) {
		this("TableVSAMPage", type, helpId); //$NON-NLS-1$
	}

	protected TableVSAMPage(String pageName, int type, String helpId) {
		super(pageName, type, helpId);
		setTitle(NLS.bind(Messages.TableFromWizard_0, new Object[] { Messages.TableVSAMPage_0 }));
		setDescription(Messages.TableVSAMPage_1);
	}

	/**
	 * Create the native VSAM table and add it to the schema.
	 */
	@Override
	public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd,
			DataModelElementFactory factory, CACDatabase database, CACSchema schema) {
		CACNativeVSAMTable table = (CACNativeVSAMTable) factory.create(CACModelPackage.eINSTANCE.getCACNativeVSAMTable());
		table.setName(getTableName());
		table.setDbmsType(DBMSType.VSAM_LITERAL);
		setDataCapture(table);
		setMappingUsage(table);
		table.setNameType(getNameType());
		table.setDataSetName(getDataSetName());
		table.setRecordExitName(getRecordExitName());
		if (getRecordExitMaxLen() >= 0) {
			table.setRecordExitMaxLen(getRecordExitMaxLen());
		}
		table.setDescription(getComment());
		table.setFileReference(firstPage.getFileReference());

		cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table)); //$NON-NLS-1$
		setTable(table);
		return cmd;
	}
}
