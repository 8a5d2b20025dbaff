package com.ibm.datatools.uom.ui.federation;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page of the Discover Nickname wizard: the federated server (one of the database's servers) and the
 * remote schema and table the nickname stands for, the local schema that holds the nickname and its name
 * (the remote table's name until the user gives another). What the page holds when the wizard finishes
 * is read by CreateDiscoverNicknameAction through the static getters: the nickname's name, remote
 * schema and remote table in that order, and its server.
 */
public class DiscoverNicknamePage extends WizardPage implements ModifyListener
{
	private static List<String> nicknameDetails = new ArrayList<String>();
	private static LUWServer serverValue;

	private final List<LUWServer> servers = new ArrayList<LUWServer>();
	private final List<Schema> schemas = new ArrayList<Schema>();
	private final LUWServer initialServer;
	private final Schema initialSchema;

	private Combo serverCombo;
	private Combo schemaCombo;
	private Text remoteSchemaText;
	private Text remoteTableText;
	private Text nameText;
	/** whether the user typed the nickname's name himself (else it follows the remote table) */
	private boolean nameGiven;

	public DiscoverNicknamePage(LUWDatabase database, LUWServer server, Schema schema)
	{
		super("discoverNickname"); //$NON-NLS-1$
		setTitle(ResourceLoader.DISCOVER_NICKNAME_PAGE_TITLE);
		setDescription(ResourceLoader.DISCOVER_NICKNAME_PAGE_DESCRIPTION);
		if (database != null)
		{
			for (Object each : database.getServers())
			{
				this.servers.add((LUWServer) each);
			}
			for (Object each : database.getSchemas())
			{
				this.schemas.add((Schema) each);
			}
		}
		this.initialServer = server;
		this.initialSchema = schema;
	}

	public static List<String> getNicknameDetails()
	{
		return nicknameDetails;
	}

	public static LUWServer getServerValue()
	{
		return serverValue;
	}

	/** The schema chosen to hold the nickname. */
	public Schema getSchema()
	{
		int index = this.schemaCombo.getSelectionIndex();
		return index < 0 ? null : this.schemas.get(index);
	}

	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		this.serverCombo = combo(composite, ResourceLoader.DISCOVER_NICKNAME_SERVER);
		for (LUWServer server : this.servers)
		{
			this.serverCombo.add(server.getName());
		}
		this.serverCombo.select(this.servers.indexOf(this.initialServer));
		this.remoteSchemaText = text(composite, ResourceLoader.DISCOVER_NICKNAME_REMOTE_SCHEMA);
		this.remoteTableText = text(composite, ResourceLoader.DISCOVER_NICKNAME_REMOTE_TABLE);
		this.schemaCombo = combo(composite, ResourceLoader.DISCOVER_NICKNAME_SCHEMA);
		for (Schema schema : this.schemas)
		{
			this.schemaCombo.add(schema.getName());
		}
		this.schemaCombo.select(this.schemas.indexOf(this.initialSchema));
		this.nameText = text(composite, ResourceLoader.DISCOVER_NICKNAME_NAME);
		setControl(composite);
		update();
	}

	private Combo combo(Composite composite, String label)
	{
		new Label(composite, SWT.NONE).setText(label);
		Combo combo = new Combo(composite, SWT.READ_ONLY);
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		combo.addModifyListener(this);
		return combo;
	}

	private Text text(Composite composite, String label)
	{
		new Label(composite, SWT.NONE).setText(label);
		Text text = new Text(composite, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.addModifyListener(this);
		return text;
	}

	public void modifyText(ModifyEvent event)
	{
		if (event.widget == this.nameText)
		{
			this.nameGiven = this.nameText.isFocusControl() || this.nameGiven && this.nameText.getText().length() > 0;
		}
		else if (event.widget == this.remoteTableText && !this.nameGiven)
		{
			this.nameText.setText(this.remoteTableText.getText());
		}
		update();
	}

	/** Keeps what the action reads up to date; the page is complete when every value is given. */
	private void update()
	{
		if (this.nameText == null)
		{
			return;
		}
		int server = this.serverCombo.getSelectionIndex();
		serverValue = server < 0 ? null : this.servers.get(server);
		nicknameDetails = Arrays.asList(this.nameText.getText().trim(), this.remoteSchemaText.getText().trim(),
				this.remoteTableText.getText().trim());
		boolean complete = serverValue != null && getSchema() != null;
		for (String value : nicknameDetails)
		{
			complete &= value.length() > 0;
		}
		setPageComplete(complete);
	}
}
