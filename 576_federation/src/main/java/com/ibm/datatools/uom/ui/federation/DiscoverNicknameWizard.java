package com.ibm.datatools.uom.ui.federation;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWServer;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.wizard.Wizard;

/**
 * Discover Nickname: one page naming a remote table of a federated server and the nickname that
 * stands for it; Finish creates the nickname in the active change plan through the action that
 * opened the wizard (its second run, flag 1, reads the page).
 */
public class DiscoverNicknameWizard extends Wizard
{
	private final CreateDiscoverNicknameAction action;
	private final DiscoverNicknamePage page;

	public DiscoverNicknameWizard(CreateDiscoverNicknameAction action, LUWDatabase database, LUWServer server, Schema schema)
	{
		this.action = action;
		this.page = new DiscoverNicknamePage(database, server, schema);
		setWindowTitle(ResourceLoader.DISCOVER_NICKNAME_MENU);
	}

	public void addPages()
	{
		addPage(this.page);
	}

	public boolean performFinish()
	{
		this.action.setParentSchema(this.page.getSchema());
		CreateDiscoverNicknameAction.flag = 1;
		try
		{
			this.action.run();
		}
		finally
		{
			CreateDiscoverNicknameAction.flag = 0;
		}
		return true;
	}
}
