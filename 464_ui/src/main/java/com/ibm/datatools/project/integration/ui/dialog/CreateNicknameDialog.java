/*
 * Modal dialog that asks for a schema and a nickname for a table, prefilled from that table's
 * schema and its name plus an _NN suffix. The constructor stores the table and the initial values.
 * createDialogArea builds a wrapped description, a schema combo filled from the remote server's
 * LUW database, and a nickname field. Each edit passes through a setter that updates a validity
 * flag, and OK is enabled only while both flags hold. Callers read the results through the
 * getters.
 */
package com.ibm.datatools.project.integration.ui.dialog;

import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;
import com.ibm.db.models.db2.luw.util.DatabaseToRemoteServerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateNicknameDialog extends Dialog {

	private static final String SCHEMA_NAME = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_SCHEMA_LABEL;
	private static final String NICKNAME = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_NICKNAME_LABEL;

	private static final String HEADER_TITLE = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATENICKNAME_LABEL;
	private static final String DLG_DESCRIPTION_STR = IntegrationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_CREATENICKNAME_DESC;
	// System schemas, skipped when choosing the default selection of the list box
	private final static String DB2_SCHEMAS[] = { "SYSIBM", "SYSCAT",
			"SYSFUN", "SYSPROC", "SYSTOOLS", "NULLID" };
	
	private Combo comboSchemaName;
	private Text tNickname;
	private Text desc;

	/**
	 * These hold the last non-blank values only, because a blank entry clears the matching flag
	 * but leaves the previous text here.
	 */
	private String schemaNameText;
	private String nicknameText;

	private BaseTable thisTable;

	/**
	 * Both flags start true, so OK stays enabled until one of the fields is blanked.
	 */
	private boolean schema_ok = true;
	private boolean nn_ok = true;

	private Control createSchemaNicknameInformation(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		desc = new Text(composite, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP);
		desc.setText(DLG_DESCRIPTION_STR);
		desc.setBackground(composite.getBackground());
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.heightHint = 100;
		desc.setLayoutData(gd);
		
		// The temporary 100-pixel hint and this forced layout let the wrapped text count its lines
		// at the real width, so the hint can then be replaced by a height fitted to that text.
		composite.getShell().layout(true);
		gd.heightHint = calculateFontHeight(desc);
		desc.setLayoutData(gd);

		// Schema Name input
		Label lSchemaName = new Label(composite, SWT.NULL);
		lSchemaName.setText(SCHEMA_NAME);

		comboSchemaName = new Combo(composite,
				SWT.BORDER);
		
		comboSchemaName.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		comboSchemaName.setFocus();
		// Filling the list needs the table's schema, which is only known if the constructor's
		// lookups succeeded.
		if(null != getSchemaNameInformation())
			setSchemaList();
		comboSchemaName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// OK is enabled only while both the schema and the nickname are non-blank.
				setSchemaNameInformation(comboSchemaName.getText());
				if (!schema_ok || !nn_ok) {
					getButton(IDialogConstants.OK_ID).setEnabled(false);
				} else {
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				}
			}
		});

		// nickname input
		Label lNickname = new Label(composite, SWT.NULL);
		lNickname.setText(NICKNAME);

		tNickname = new Text(composite, SWT.SINGLE | SWT.BORDER);
		tNickname.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		tNickname.setText(getNicknameInformation());
		tNickname.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setNicknameInformation(tNickname.getText());
				if (!schema_ok || !nn_ok) {
					getButton(IDialogConstants.OK_ID).setEnabled(false);
				} else {
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				}
			}
		});

		return composite;
	}

	/**
	 * Height of the text's current lines plus one spare row. For example, 3 lines in a 15-pixel
	 * font give 4 * 15 = 60 pixels. The metrics are read before the GC is disposed.
	 */
	public static int calculateFontHeight(Text txt) {
		int numberofrows = txt.getLineCount() + 1;
		GC gc = new GC(txt.getParent());
		gc.setFont(txt.getFont());
		FontMetrics fm;
		fm = gc.getFontMetrics();
		gc.dispose();
		int fontheight = fm.getHeight();
		return (fontheight * numberofrows);

	}

	protected Control createContents(Composite parent) {
		// super.createContents builds the dialog area and then the buttons, so both the combo and
		// the OK button exist by here. An empty schema list leaves nothing valid to pick, so OK is
		// disabled and focus moves to Cancel.
		Control control = super.createContents(parent);
		if (comboSchemaName.getItemCount() == 0)
			{
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				getButton(IDialogConstants.CANCEL_ID).setFocus();
			} else {
			getButton(IDialogConstants.OK_ID).setFocus();
		}
		return control;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(HEADER_TITLE);
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.marginHeight = convertVerticalDLUsToPixels(7);
		layout.marginWidth = convertHorizontalDLUsToPixels(7);
		layout.verticalSpacing = convertVerticalDLUsToPixels(4);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		container.setLayout(layout);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL
				| GridData.GRAB_VERTICAL);
		data.widthHint = 400;
		container.setLayoutData(data);

		createSchemaNicknameInformation(container);
		return container;
	}

	public CreateNicknameDialog(Object table) {
		// Parents the dialog on the active shell of the current display, so it must be constructed
		// on the UI thread.
		super(Display.getCurrent().getActiveShell());
		setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);

		if (table instanceof PersistentTable)
			thisTable = (PersistentTable) table;

		// For a table EMP the nickname starts as EMP_NN. If table is not a PersistentTable,
		// thisTable stays null and this lookup throws. The exception is printed, and both values
		// stay unset, which later skips filling the schema list.
		try {
			setSchemaNameInformation(thisTable.getSchema().getName());
			setNicknameInformation(thisTable.getName() + "_NN");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getSchemaNameInformation() {
		return schemaNameText;
	}

	public void setSchemaNameInformation(String schema) {
		if (schema == null || schema.trim().length() == 0) {
			schema_ok = false;
		} else {
			schema_ok = true;
			schemaNameText = schema;
		}
	}

	public String getNicknameInformation() {
		return nicknameText;
	}

	public void setNicknameInformation(String nn) {
		if (nn == null || nn.trim().length() == 0) {
			nn_ok = false;
		} else {
			nn_ok = true;
			nicknameText = nn;
		}
	}

	public String getDescription() {
		String descString = "";
		// Builds server.schema.table and substitutes it for the description's first placeholder.
		// For example, server FED1, schema ADMIN and table EMP give FED1.ADMIN.EMP. A failure
		// inside the try block leaves the empty string as the result.
		String localSchemaName = thisTable.getSchema().getName();
		String serverName = null;
		if (thisTable instanceof PersistentTable) {
			serverName = DatabaseToRemoteServerHelper.getRemoteServer(
					(thisTable.getSchema()).getDatabase()).getLUWServer()
					.getName();
		}

		try {
			String tableName = thisTable.getName();
			
			StringBuffer qualifiedName = new StringBuffer();
			qualifiedName.append(serverName).append('.').append(localSchemaName).append('.').append(tableName);
			
			descString = NLS.bind(DLG_DESCRIPTION_STR,
					new String[] { qualifiedName.toString() });
			
		} catch (Exception e) {
			e.printStackTrace();
		} 

		return descString;
	}

	public void setSchemaList() {
		String localSchemaName = thisTable.getSchema().getName();
		Database db = null;
		// The choices come from the LUW database of the remote server linked to the table's
		// database, not from the table's own database.
		if (thisTable instanceof PersistentTable) {
			db = DatabaseToRemoteServerHelper.getRemoteServer(
					(thisTable.getSchema()).getDatabase()).getLUWServer()
					.getLUWDatabase();
		}
		
		ArrayList sortedSchemas = new ArrayList();
		// If the database cannot be reached, the exception is printed and the list stays empty,
		// which createContents turns into a disabled OK button.
		try {
			
			Iterator it = db.getSchemas().iterator();
			while(it.hasNext()) {
				Schema localSchema = (Schema)it.next();;
				sortedSchemas.add(localSchema.getName());
				
			}
			
			Collections.sort(sortedSchemas);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		int defaultItem = -1;
		int index = 0;
		Iterator it = sortedSchemas.iterator(); 
		while(it.hasNext()) {
			
			String schema = (String) it.next();
			
			comboSchemaName.add(schema);
			
			// defaultItem becomes the index of the first sorted schema that is not a DB2 system
			// schema. For example, NULLID, SALES, SYSCAT gives 1.
			if( defaultItem == -1 )	{
				int i = 0;
				for( ; i < DB2_SCHEMAS.length; i++ )	{
					if( DB2_SCHEMAS[i].equalsIgnoreCase(schema) )
						{break;}		
				}
				
				if( i == DB2_SCHEMAS.length )
					{defaultItem = index;}
			}
			++index;
			
		}
		
		// Set the default-selected item to local table schema name, if it is available in this list.
		if( comboSchemaName.indexOf(localSchemaName) >= 0 )
			{comboSchemaName.select( comboSchemaName.indexOf(localSchemaName) );} //Set Default value
		else
			{comboSchemaName.select( defaultItem == -1 ? 0 : defaultItem);} //Set Default value
			
		
		
		
		// The local schema is preferred over defaultItem, and index 0 is used when every schema is
		// a system schema. The chosen text is copied directly so that schemaNameText matches the
		// combo without relying on a modify event.
		schemaNameText = comboSchemaName.getText();
		return; 
	}

}
