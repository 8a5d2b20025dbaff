/*
 * Specializes the status part for a view, using a four-column grid where each of the SQLID,
 * package, table and statistics profile rows gets an action button in the fourth column.
 * createContent builds only these four rows, and the overridden refresh updates only them plus the
 * enabled state of an optional refresh button. The connection and explain rows from StatusPart are
 * never built or written here.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolItem;

/**
 * The class creates a status part in a view.
 * 
 *
 */
public class StatusPartInView extends StatusPart
{

	/**
	 * The refresh button
	 */
	public Button refreshStatus;

	/**
	 * The refresh menu
	 */
	public Menu refreshMenu;

	/**
	 * The refresh menu item of serverRefresh
	 */
	public MenuItem serverRefresh;

	/**
	 * Cache refresh menu
	 */
	public MenuItem cacheRefresh;

	/**
	 * refresh tool item
	 */
	public ToolItem refreshToolItem;

	/**
	 * Boolean to represent whether it refresh from cache
	 */
	public Boolean cache = false;

	/**
	 * constructor
	 * 
	 * @param parent - The parent composite
	 */
	public StatusPartInView(Composite parent)
	{
		// The super constructor runs createContent and refresh before the cache field initializer
		// runs.
		super(parent);
	}

	public StatusPartInView(Composite parent, Subsystem subsystem)
	{
		super(parent, subsystem);
	}

	@Override
	public void createContent()
	{
		// Zero margin width lets the content line up with the parent's edges.
		content = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		content.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		content.setLayout(layout);

		DBCUIUtil.createSpacer(content);

		statusComposite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		// The four columns are caption, image or spacer, value, and button.
		layout.numColumns = 4;
		statusComposite.setLayout(layout);
		// This line runs after setLayout, but it changes the same GridLayout object the composite
		// holds, so the spacing applies on the next layout.
		layout.horizontalSpacing = 20;
		data = new GridData(GridData.FILL_BOTH);
		statusComposite.setLayoutData(data);
		// The connection and explain rows are not created, so refresh here must not call
		// setConnectedStatus or setExplainStatus.
		createSQLIDComposite(statusComposite);
		createBindComposite(statusComposite);
		createTableComposite(statusComposite);
		createStatsProfileTableComposite(statusComposite);
	}

	/**
	 * Refresh composite; currently creates nothing
	 * @param composite
	 */
	public void createRefreshComposite(Composite composite)
	{
	}

	@Override
	protected void refresh()
	{
		// This runs first. It checks refreshStatus for null, so it does nothing until a refresh
		// button is assigned.
		enableDisableRefreshBtn();
		if (subsystem == null) {
			setSQLIDStatus(null);
			setPkgStatus(StatusType.UNKNOWN);
			setTableStatus(StatusType.UNKNOWN);
			setStatsProfileTablesStatus(StatusType.UNKNOWN);
		} else {
			// This reads getDefaultSQLID, whereas the base refresh shows getSQLID.
			setSQLIDStatus(subsystem.getDefaultSQLID());
			setPkgStatus(subsystem.getPkgStatus());
			setTableStatus(subsystem.getTableStatus());
			setStatsProfileTablesStatus(subsystem.getStatsProfileTableStatus());
		}
		statusComposite.layout();
	}

	/**
	 * Enable or disable the refresh status button
	 */
	public void enableDisableRefreshBtn()
	{
		if (refreshStatus != null) {
			// The refresh button is disabled for tutorial subsystems as well as for a null or
			// disconnected one.
			if (subsystem == null || !subsystem.isConnected() || subsystem.isTutorial()) {
				refreshStatus.setEnabled(false);
			} else {
				refreshStatus.setEnabled(true);
			}
		}
	}

	@Override
	protected void createSQLIDComposite(Composite composite)
	{
		// The super call adds three widgets, so the button becomes the fourth cell and the row
		// stays aligned with the four-column grid.
		super.createSQLIDComposite(composite);
		sqlIDButton = DBCUIUtil.createButton(composite, DBCConstants.SUBSYSTEM_CHANGE_SQLID_BUTTON);
	}

	@Override
	protected void createBindComposite(Composite composite)
	{
		super.createBindComposite(composite);
		pkgButton = DBCUIUtil.createButton(composite, DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON);
	}

	@Override
	protected void createConnectComposite(Composite composite)
	{
		super.createConnectComposite(composite);
		// This adds the connect button after the caption, image and label; createContent in this
		// class does not call this method.
		connectButton = DBCUIUtil.createButton(composite,
				DBCConstants.SUBSYSTEM_STATUS_CONNECT_BUTTON);
	}

	@Override
	protected void createTableComposite(Composite composite)
	{
		super.createTableComposite(composite);
		tableButton = DBCUIUtil.createButton(composite,
				DBCConstants.SUBSYSTEM_STATUS_CREATE_TABLE_BUTTON);
	}

	@Override
	protected void createStatsProfileTableComposite(Composite composite)
	{
		super.createStatsProfileTableComposite(composite);
		statsProfileTableButton = DBCUIUtil.createButton(composite,
				DBCConstants.SUBSYSTEM_STATUS_STATSPROFILE_CREATE_TABLE_BUTTON);
	}
}
