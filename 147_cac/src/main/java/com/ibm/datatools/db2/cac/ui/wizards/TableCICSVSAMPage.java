/*
 * Adds the CICS access settings to a sequential-file table page and builds a CACCICSVSAMTable from
 * them. createStorageControls fills one two-column group through createField, whose fields pass
 * every edit to the inherited dialogChanged. performFinish then combines the inherited name, data
 * set, record exit, usage and comment values with the six trimmed CICS fields, and composes an add
 * of the table into the caller's command.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.DBMSType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for a table mapped over a VSAM file that CICS owns: the data set and record exit,
 * and how the server reaches the file through CICS (CICS and local application IDs, log mode,
 * transaction, remote network name, file control table name).
 */
public class TableCICSVSAMPage extends TableSeqPage {

	private Text localApplidText;
	private Text cicsApplidText;
	private Text logModeText;
	private Text transidText;
	private Text netNameText;
	private Text fctNameText;

	public TableCICSVSAMPage(int type, String helpId) {
		super("TableCICSVSAMPage", type, helpId); //$NON-NLS-1$
		// The title is the TableFromWizard_0 pattern with this page's table kind bound as its only
		// argument.
		setTitle(NLS.bind(Messages.TableFromWizard_0, new Object[] { Messages.TableCICSVSAMPage_0 }));
		setDescription(Messages.TableCICSVSAMPage_1);
	}

	@Override
	protected void createStorageControls(Composite container) {
		// This method does not call the superclass version, so this group is all it adds to the
		// container.
		Group group = new Group(container, SWT.NONE);
		group.setText(Messages.TableCICSVSAMPage_18);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginRight += 16;
		group.setLayout(gl);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// The group spans two columns of the container's grid, and its own grid puts each label
		// and its field on one row.
		gd.horizontalSpan = 2;
		group.setLayoutData(gd);

		// The application IDs, log mode and file control table name are required names of up to
		// 8 characters, the transaction 4; the remote network name may be left empty.
		localApplidText = createField(group, Messages.TableCICSVSAMPage_19, 8, true);
		cicsApplidText = createField(group, Messages.TableCICSVSAMPage_20, 8, true);
		logModeText = createField(group, Messages.TableCICSVSAMPage_21, 8, true);
		transidText = createField(group, Messages.TableCICSVSAMPage_22, 4, true);
		netNameText = createField(group, Messages.TableCICSVSAMPage_23, 8, false);
		fctNameText = createField(group, Messages.CICS_FCT, 8, true);
	}

	/**
	 * Each call adds one label and one single-line field. The limit caps typed characters, so a
	 * transaction longer than 4 characters cannot be entered. Only required fields get the field
	 * handler's required decorator, keyed by the label.
	 */
	private Text createField(Group group, String label, int limit, boolean required) {
		new Label(group, SWT.NONE).setText(label);
		final Text text = new Text(group, SWT.BORDER | SWT.SINGLE);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setTextLimit(limit);
		if (required) {
			FieldHandler.createRequiredDecorator(getFieldHandler(), label, text);
		}
		// Every edit passes the changed field to the inherited dialogChanged; the field is final
		// so that the listener can refer to it.
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged(text);
			}
		});
		return text;
	}

	/**
	 * Create the CICS VSAM table and add it to the schema.
	 */
	@Override
	public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd,
			DataModelElementFactory factory, CACDatabase database, CACSchema schema) {
		CACCICSVSAMTable table = (CACCICSVSAMTable) factory.create(CACModelPackage.eINSTANCE.getCACCICSVSAMTable());
		table.setName(getTableName());
		table.setDbmsType(DBMSType.CICS_VSAM_LITERAL);
		setDataCapture(table);
		setMappingUsage(table);
		table.setNameType(getNameType());
		table.setDataSetName(getDataSetName());
		table.setRecordExitName(getRecordExitName());
		// A negative maximum length leaves the model's own value untouched instead of being
		// stored.
		if (getRecordExitMaxLen() >= 0) {
			table.setRecordExitMaxLen(getRecordExitMaxLen());
		}
		// Values are trimmed, so surrounding blanks are never stored, and an empty remote network
		// name is stored as an empty string.
		table.setLocalApplid(localApplidText.getText().trim());
		table.setCicsApplid(cicsApplidText.getText().trim());
		table.setLogMode(logModeText.getText().trim());
		table.setCicsTransid(transidText.getText().trim());
		table.setRemoteNetwork(netNameText.getText().trim());
		table.setCicsFCTName(fctNameText.getText().trim());
		table.setDescription(getComment());
		// firstPage's getFileReference gives an empty string when no data definition passed
		// validation.
		table.setFileReference(firstPage.getFileReference());

		// The table joins the schema's tables only when the caller executes the composed command;
		// until then nothing in the model changes.
		cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table)); //$NON-NLS-1$
		setTable(table);
		return cmd;
	}
}
