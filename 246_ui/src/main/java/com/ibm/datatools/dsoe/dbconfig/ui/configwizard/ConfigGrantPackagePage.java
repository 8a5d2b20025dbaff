/*
 * Shows which authorization IDs hold execute privileges on the subsystem's granting-component
 * packages, lets the user edit them in a table, and applies the edits as grants and revokes. On
 * the first refresh a background UpdateUserListThread caches each bound package's auth IDs in the
 * Subsystem, and refreshUser then merges them into AuthID rows in the shared input list and pushes
 * them to the TableViewer on the UI thread. Each row's map holds, per component, a Boolean for the
 * loaded state or an Integer combo index (0 for YES, 1 for NO) once edited; a new row starts with
 * placeholder text as its name. getAuthIDList snapshots the rows, getAuthPrivileges summarizes
 * them, and updatePackagePrivileges grants index-0 entries and revokes index-1 entries in one
 * transaction per row. Table columns are built on the first setVisible, and PROPS must stay in the
 * same order as those columns because it serves as the viewer's column properties.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.DSOETableAuth;
import com.ibm.datatools.dsoe.common.admin.TableManagerUtil;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * This class responds to the page visible in the Grant Package Panel.
 */
public class ConfigGrantPackagePage extends ConfigWizardPage
{
	private static final String CLASS_NAME = ConfigGrantPackagePage.class.getName();

	/**
	 * Its input is always an AuthID array copied from input, which UserContentProvider unwraps.
	 */
	private TableViewer viewer;

	AuthID id = null;

	ArrayList userList;

	/**
	 * Reused by getAuthIDList, which clears and refills it on the UI thread on every call.
	 */
	List authidList;

	protected ConfigGrantPackagePage()
	{
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCResource.getText("CONFIG_WIZARD_GRANT_PACKAGE_PAGE_TITLE"),
				ImageEntry.createImageDescriptor("grant_package_64.gif"));
		setDescription(DBCResource.getText("CONFIG_WIZARD_GRANT_PACKAGE_PAGE_DESC"));
	}

	Table table;

	/**
	 * Read-only field that refresh fills with the subsystem's SQLID.
	 */
	Text sqlidText;

	String authid = "";

	/**
	 * Warning icon and text about the tables; refreshWarningText disposes both when the tables are
	 * found or the table status is YES.
	 */
	Label warningImage;

	Label warningLabel;

	/**
	 * updateWidget disables the add action while the user list loads, and the table's selection
	 * listener enables the remove action only while a row is selected.
	 */
	ToolItem addUser;

	ToolItem removeUser;

	/**
	 * Index 0 is the placeholder auth ID text and names the auth ID column; indexes 1..n are the
	 * granting component IDs in getGrantingComponents order, so PROPS[k + 1] pairs with component
	 * k. Being static, it is shared by every instance and rebuilt on each createContentPart.
	 */
	public static String[] PROPS;

	/**
	 * This method creates the widget in the Package Panel and displays the component name on the
	 * screen.
	 */
	@Override
	protected void createContentPart(Composite top)
	{
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASS_NAME, "createContentPart");
		final Composite top2 = top;

		// Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top2, "com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_exe");

		Composite content = new Composite(top2, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginLeft = 25;
		content.setLayout(layout);

		createLicenseLabel(content);
		// Show Progress step here
		ConfigWizard wizard = (ConfigWizard) this.getWizard();

		// Progress steps are drawn only when the wizard shows more than one page.
		if (wizard != null && wizard.visiblePages.size() > 1)
		{
			createProgressSteps(content);
			DBCUIUtil.createSpacer(content);

		}
		Composite composite = new Composite(content, SWT.NONE);
		composite.setLayoutData(DBCUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_SQLID_LABEL"));

		sqlidText = new Text(composite, 22);
		sqlidText.setEditable(false);
		sqlidText.setBackground(composite.getBackground());
		sqlidText.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_AUTHID_LABEL_TOOLTIP);
		GridData data = new GridData();
		data.widthHint = 225;
		data.horizontalAlignment = GridData.FILL;
		sqlidText.setLayoutData(data);

		DBCUIUtil.createSpacer(content);
		DBCUIUtil.createSpacer(content);

		DBCUIUtil.createLabel(content, DBCResource.getText("CONFIG_WIZARD_PRIVILEGES_LABEL"));
		DBCUIUtil.createLabel(content, DBCResource.getText("CONFIG_WIZARD_GRANT_PACKAGE_PRIVILEGES_DESC"));

		ToolBar bar = new ToolBar(content, SWT.FLAT | SWT.RIGHT | SWT.WRAP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		data.grabExcessHorizontalSpace = true;

		bar.setLayoutData(data);
		bar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(bar));

		// PROPS is built here, before createTableColumn sets it as the column properties; with
		// components {A, B} it becomes {placeholder, A, B}.
		String[] components = DBCFGUtil.getGrantingComponents(getSubsystem());
		ArrayList<String> temp = new ArrayList<String>();
		temp.add(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));

		for (int i = 0; i < components.length; i++)
		{
			temp.add(components[i]);
		}

		PROPS = (String[]) temp.toArray(new String[temp.size()]);

		addUser = new ToolItem(bar, SWT.PUSH);
		addUser.setImage(ImageEntry.createImage("addUserAction.gif"));
		addUser.setToolTipText(DBCResource.getText("CONFIG_WIZARD_GRANT_PACKAGE_ADD_USER_TOOLTIP"));

		addUser.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Scans the rows for one that still holds the placeholder name; while such a row
				// exists no second row is added and a message is shown instead.
				boolean invalidUser = false;
				boolean noGrantedAuth = false;
				if (input != null && input.size() >= 1)
				{
					int i = 0;
					AuthID userauth = null;
					while (!invalidUser && i < input.size())
					{
						userauth = (AuthID) input.get(i);
						if (userauth.getAuthID().equalsIgnoreCase(DBCResource.getText(
								"CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
						{
							invalidUser = true;
							HashMap userauthmap = (HashMap) userauth.map;
							Boolean isPkgGranted = false;
							String[] names = DBCFGUtil.getGrantingComponents(getSubsystem());
							for (int k = 0; k < names.length; k++)
							{
								// names and PROPS come from the same component order, so PROPS[k +
								// 1] is component k; any entry that is non-null and not the string
								// "false" counts as granted here.
								if ((userauthmap.get(PROPS[k + 1]) != null)
										&& (!userauthmap.get(PROPS[k + 1]).equals("false")))
								{
									isPkgGranted = true;
								}
							}
							// noGrantedAuth only picks which message is shown: it is set when the
							// placeholder row shows no granted entry and isNew is still false.
							if (!isPkgGranted && isNew == false)
								noGrantedAuth = true;

						}
						i++;
					}
				}
				if (!invalidUser)
				{
					// A new row starts with false for every component, so updatePackagePrivileges
					// neither grants nor revokes anything for it until a combo value is chosen.
					isNew = true;
					AuthID newAuthid = new AuthID(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));
					String[] names = DBCFGUtil.getGrantingComponents(getSubsystem());
					for (int k = 0; k < names.length; k++)
					{
						newAuthid.map.put(names[k], false);
					}
					input.add(newAuthid);
					// The viewer gets a fresh array copy of input each time, since
					// UserContentProvider accepts only AuthID[].
					viewer.setInput(input.toArray(new AuthID[input.size()]));
				}

				else
				{
					if (noGrantedAuth)
						MessageDialog.openInformation(DBCUIUtil.getShell(),
								DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
								DBCResource.getText("DB_AUTHID_DEFAULT_NAME_WITH_NO_AUTH"));
					else
						MessageDialog.openInformation(DBCUIUtil.getShell(),
								DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
								DBCResource.getText("DB_AUTHID_ENTER_UNIQUE_NAME"));
				}
			}
		});

		removeUser = new ToolItem(bar, SWT.PUSH);
		removeUser.setImage(ImageEntry.createImage("removeUserAction.gif"));
		removeUser.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_REMOVE_BUTTON_TOOLTIP);
		removeUser.setEnabled(false);
		removeUser.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// The table is SWT.SINGLE, so the selection holds at most one row; removeUser
				// starts its thread for the selected row before the row is dropped from input and
				// the viewer is reset.
				ISelection selection = viewer.getSelection();
				if (selection instanceof IStructuredSelection)
				{
					Iterator iterator = ((IStructuredSelection) selection).iterator();
					while (iterator.hasNext())
					{
						Object obj = iterator.next();
						removeUser();
						input.remove(obj);
						viewer.setInput(input.toArray(new AuthID[input.size()]));
					}
				}
			}
		});

		// SWT.SINGLE keeps at most one row selected, which removeUser relies on when it reads
		// getSelectionIndex.
		viewer = new TableViewer(content, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		data = new GridData();
		data.heightHint = table.getItemHeight() * 15;
		data.widthHint = 870;
		table.setLayoutData(data);
		table.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				if (table.getSelectionCount() > 0)
					removeUser.setEnabled(true);
				else
					removeUser.setEnabled(false);
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}
		});
		viewer.setLabelProvider(new UserLabelProvider());
		viewer.setContentProvider(new UserContentProvider());

		DBCUIUtil.createSpacer(content);
		Composite warningComp = new Composite(content, SWT.NONE);
		warningComp.setLayoutData(new GridData());
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		warningComp.setLayout(gl);

		warningImage = new Label(warningComp, SWT.LEFT);
		warningLabel = new Label(warningComp, SWT.LEFT);
		warningImage.setImage(ImageEntry.createImage("partial.gif"));
		warningLabel.setText(DBCConstants.USER_MANAGEMENT_PAGE_WARNING_TABLES);

		// indicatorLabel and createProgress come from the base page; UpdateUserListThread writes
		// its loading text into indicatorLabel.
		indicatorLabel = new Label(content, SWT.LEFT);
		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		indicatorLabel.setLayoutData(data);

		createProgress(content);

		/*
		 * Restore the default button whenever this page becomes the selected page
		 */
		final WizardDialog dialog = (WizardDialog) getContainer();
		final ConfigGrantPackagePage instance = this;

		dialog.addPageChangedListener(new IPageChangedListener()
		{

			public void pageChanged(PageChangedEvent event)
			{
				if (event.getSelectedPage() == instance)
					setDefaultButton();
			}

		});

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASS_NAME, "createContentPart");

	}

	protected void updateUser()
	{
		List added = new ArrayList();
		List removed = new ArrayList();
		String[] names = DBCFGUtil.getGrantingComponents(getSubsystem());
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++)
		{
			TableItem item = items[i];
		}

		for (int j = 0; j < table.getItemCount(); j++)
		{
			AuthID id = (AuthID) table.getItem(j).getData();

			for (int i = 0; i < names.length; i++)
			{
				String name = names[i];
				boolean b1 = id.map.get(name).equals(0);
				boolean b2 = id.map.get(name).equals(1);

				if (b2)
					removed.add(name);
				else if (b1)
					added.add(name);
			}
		}
	}

	/**
	 * Starts a RemoveUserThread with the subsystem, this page and the selected row's AuthID, which
	 * is null when no row is selected; the thread runs in the background, so the caller goes on to
	 * drop the row from input without waiting.
	 */
	protected void removeUser()
	{
		String[] names = DBCFGUtil.getGrantingComponents(getSubsystem());

		List pkgs = new ArrayList();
		AuthID selAuthID = null;
		if (table.getSelectionCount() > 0)
		{
			int index = table.getSelectionIndex();
			selAuthID = (AuthID) table.getItem(index).getData();

			for (int i = 0; i < names.length; i++)
			{
				if ((selAuthID.map).get(names[i]) == Boolean.TRUE)
				{
					pkgs.add(names[i]);
				}
			}
		}

		RemoveUserThread thread = new RemoveUserThread(getSubsystem(), this, selAuthID);
		thread.start();

	}

	/**
	 * Copies the data of every table row, in display order, into authidList and returns it as an
	 * array. The copy runs through syncExec because SWT widgets may only be read on the display
	 * thread, which lets background threads call this method; syncExec blocks until the copy is
	 * done, so the return sees the filled list.
	 */
	public AuthID[] getAuthIDList()
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{

			public void run()
			{
				if (authidList == null)
				{
					authidList = new ArrayList();
				}

				else
				{
					authidList.clear();
				}
				for (int i = 0; i < table.getItemCount(); i++)
				{
					AuthID id = (AuthID) table.getItem(i).getData();
					authidList.add(id);
				}
			}

		});

		return (AuthID[]) authidList.toArray(new AuthID[authidList.size()]);
	}

	/**
	 * Set by refreshUser; while it is false each refresh starts a new load, so a load that fails
	 * before reaching refreshUser is started again on the next refresh.
	 */
	private Boolean refreshed = false;

	protected void refresh()
	{
		refreshWarningText();
		sqlidText.setText(getSubsystem().getSQLID());
		sqlidText.setFocus();

		// The add action stays disabled until the thread's finally block re-enables it on the UI
		// thread.
		if (!refreshed)
		{
			updateWidget(false);
			UpdateUserListThread thread = new UpdateUserListThread(getSubsystem(), this);
			thread.start();
			// the thread refreshes the user list and enables the add action again.
		}
		super.refresh();

	}

	/**
	 * Each call runs isWccTablesExists, which issues two catalog queries on the subsystem
	 * connection.
	 */
	protected void refreshWarningText()
	{
		// the table warning stays only when the WCC tables are missing and the
		// table status is not YES
		if (!isWccTablesExists())
		{
			if (getSubsystem().getTableStatus() == StatusType.YES)
			{
				warningImage.dispose();
				warningLabel.dispose();
			}
			else
			{
				warningImage.setImage(ImageEntry.createImage("partial.gif"));
				warningLabel.setText(DBCConstants.USER_MANAGEMENT_PAGE_WARNING_TABLES);
			}
		}
		else
		{
			warningImage.dispose();
			warningLabel.dispose();
		}
	}

	public void setVisible(boolean visible)
	{
		// first is inherited from the base page; clearing it before createTableColumn keeps later
		// calls from rebuilding the columns and editors.
		if (visible && first)
		{

			// request to create table columns for the first time only
			first = false;
			createTableColumn();
		}
		super.setVisible(visible);
	}

	private void createTableColumn()
	{
		// removes original table columns
		TableColumn[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++)
		{
			columns[i].dispose();
		}

		// creates 1st column for the title of " AUTHID"
		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.USER_MANAGEMENT_PAGE_AUTHID_COLUMN);
		column.setWidth(125);

		// one column for each granting component of the current subsystem
		String[] packageList = DBCFGUtil.getGrantingComponents(getSubsystem());

		for (int i = 0; i < packageList.length; i++)
		{

			TableColumn cc = new TableColumn(table, SWT.CENTER);
			cc.setText(DBCFGUtil.getComponentName(packageList[i]));
			// The component ID stored as column data is the map key that UserLabelProvider reads
			// back through table.getColumn(i).getData().
			cc.setData(packageList[i]);
		}

		// One editor per column: text for the auth ID column, and for each component a read-only
		// combo offering grantPrivileges.INSTANCES, whose value is the selected index, 0 for YES
		// and 1 for NO.
		final CellEditor[] editors = new CellEditor[table.getColumnCount()];
		editors[0] = new TextCellEditor(table);
		for (int i = 1; i < table.getColumnCount(); i++)
		{

			editors[i] = new ComboBoxCellEditor(table, grantPrivileges.INSTANCES, SWT.READ_ONLY);
		}

		// When editing starts on a row whose name ends with the placeholder, the editor is
		// cleared; when focus leaves with a blank name, the placeholder is written back to the
		// editor, the AuthID and the table item, so a row never keeps an empty name.
		editors[0].getControl().addFocusListener(new FocusListener()
		{

			public void focusGained(FocusEvent event)
			{
				if (table != null)
				{
					TableItem[] tabItemsSelected = table.getSelection();
					if (tabItemsSelected != null && tabItemsSelected.length > 0)
					{
						for (int idx = 0, length = tabItemsSelected.length; idx < length; idx++)
						{
							TableItem tabItem = tabItemsSelected[idx];
							if (tabItem.getData() != null)
							{
								if (tabItem.getData() instanceof AuthID)
								{
									AuthID idSelected = (AuthID) tabItem.getData();
									if (idSelected.getAuthID().endsWith(
											DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
									{
										editors[0].setValue("");
									}
								}
							}
						}
					}
				}
			}

			public void focusLost(FocusEvent event)
			{
				if (table != null)
				{
					TableItem[] tabItemsSelected = table.getSelection();
					if (tabItemsSelected != null && tabItemsSelected.length > 0)
					{
						for (int idx = 0, length = tabItemsSelected.length; idx < length; idx++)
						{
							TableItem tabItem = tabItemsSelected[idx];
							if (tabItem.getData() != null && tabItem.getData() instanceof AuthID)
							{
								AuthID idSelected = (AuthID) tabItem.getData();

								if (idSelected.getAuthID().trim().length() == 0)
								{
									String tips = DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID");
									editors[0].setValue(tips);
									idSelected.setAuthID(tips);
									tabItem.setText(tips);
								}
							}
						}
					}
				}
			}
		});

		// PROPS must match the columns one to one; both come from getGrantingComponents with the
		// auth ID first, giving 1 + n entries for n components.
		viewer.setColumnProperties(PROPS);
		viewer.setCellModifier(new UserCellModifier(viewer));
		viewer.setCellEditors(editors);

		TableColumn[] tableColumns = table.getColumns();

		// Component columns get width 100 and are then packed, which resizes each to its content;
		// the auth ID column keeps its width of 125.
		for (int c = 0; c < tableColumns.length; c++)
		{
			if (c != 0)
			{
				tableColumns[c].setWidth(100);
				tableColumns[c].pack();
			}
		}

		DBCUIUtil.enableKeyboardEdit(viewer);
	}

	/**
	 * 
	 * Subsystem thread to update the list users.
	 * 
	 * 
	 */
	private class UpdateUserListThread extends SubsystemThread
	{

		/**
		 * subsystem and page are SubsystemThread fields set here before start; run works on
		 * subsystem directly and reaches the table through the enclosing page.
		 */
		public UpdateUserListThread(Subsystem subsystem, ConfigGrantPackagePage page)
		{
			this.setName("Update User List Thread");
			this.subsystem = subsystem;
			this.page = page;
		}

		/**
		 * For each granting component, a bound package has its auth IDs listed over the subsystem
		 * connection and cached with setPkgAuthIds, while an unbound one is only traced;
		 * refreshUser then builds the rows from that cache.
		 */
		public void run()
		{
			showProgressBar(DBCConstants.WORKLOADUSERTAB_PROGRESS_DESC);
			String[] names = DBCFGUtil.getGrantingComponents(subsystem);
			try
			{
				for (int i = 0; i < names.length; i++)
				{
					if (!subsystem.isPkgBound(names[i]))
					{
						if (DBCUIUtil.isTraceEnabled())
						{
							DBCUIUtil.traceOnly(UpdateUserListThread.class.getName(), "run", new StringBuilder(String.valueOf(names[i]))
									.append("  is not bound.").toString());
						}

					}
					else
					{
						Collection col = PackageManager.listAvailableAuthIDs(subsystem.getConnection(),
								names[i]);
						subsystem.setPkgAuthIds(names[i], col);
					}
				}

				refreshUser();

				stopProgressBar();
			}
			catch (DSOEException e)
			{
				// A canceled thread returns without an error dialog; the finally block still runs,
				// so the add action is re-enabled whether the load succeeds, fails or is canceled.
				if (this.isCanceled())
					return;

				error(e, DBCResource.getText("GRANTPKG_PAGE_TITLE"));

			}
			finally
			{
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
				{
					public void run()
					{
						updateWidget(true);
					}
				});
			}

		}

		/**
		 * bar here is the enclosing page's progress bar field, not the toolbar local to
		 * createContentPart; both helpers go through syncExec because this code runs off the UI
		 * thread.
		 */
		protected void showProgressBar(final String name)
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly("UpdateUserListThread", "showProgressBar", new StringBuilder("Show progress bar: ")
						.append(name).toString());

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{
				public void run()
				{

					ConfigGrantPackagePage.this.bar.setVisible(true);

					ConfigGrantPackagePage.this.indicatorLabel.setText(name);

				}
			});
		}

		protected void stopProgressBar()
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly("UpdateUserListThread", "stopProgressBar", "");

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{
				public void run()
				{
					ConfigGrantPackagePage.this.indicatorLabel.setText("");
					ConfigGrantPackagePage.this.bar.setVisible(false);

				}
			});

		}
	}

	/**
	 * Orders rows by auth ID ignoring case; direction is a multiplier, 1 for ascending and -1 for
	 * descending, and also applies to the fallback comparison for elements that are not AuthID.
	 */
	private class UserTableViewerSorter extends ViewerSorter
	{
		private int direction = 1;

		public UserTableViewerSorter()
		{

		}

		public void setDirection(int direction)
		{
			this.direction = direction;
		}

		public int getDirection()
		{
			return this.direction;
		}

		public int compare(Viewer viewer, Object e1, Object e2)
		{
			if (e1 instanceof AuthID && e2 instanceof AuthID)
			{
				AuthID wl1 = (AuthID) e1;
				AuthID wl2 = (AuthID) e2;
				return wl1.authid.compareToIgnoreCase(wl2.authid) * direction;
			}

			return super.compare(viewer, e1, e2) * direction;
		}
	}

	/** the users shown in the table. */
	List<AuthID> input = new ArrayList<AuthID>();

	/**
	 * Set true when the add action inserts a placeholder row; the add action reads it to choose
	 * its message.
	 */
	public boolean isNew = false;

	// rebuilds the user list from the auth IDs of each granting component
	public void refreshUser()
	{
		// Marks the load as done before building rows, so refresh starts no further load. The
		// HashSet merges every component's cached auth IDs, so a user listed for several packages
		// yields one row; set order is unspecified, so row order can differ between loads.
		refreshed = true;
		String[] names = DBCFGUtil.getGrantingComponents(getSubsystem());

		Set set = new HashSet();
		for (int i = 0; i < names.length; i++)
		{
			Collection col = getSubsystem().getPkgAuthIds(names[i]);
			set.addAll(col);
		}
		String[] users = (String[]) set.toArray(new String[set.size()]);

		// build a list of users to be displayed.
		// this list is the combination what have
		// what privileges of what packages.

		if (input.size() > 0)
			input.clear();

		// Each user gets a Boolean per component from isAuthorized and is kept only if at least
		// one is true; for example, a user cached only for WSA but lacking authority on the WSA
		// table gets false for WSA and is left out.
		for (int i = 0; i < users.length;)
		{
			AuthID id = new AuthID(users[i]);

			boolean b = false;
			for (int k = 0; k < names.length; k++)
			{
				Boolean bb = isAuthorized(id.authid, names[k]);
				if (bb)
				{
					b = true;
				}
				id.map.put(names[k], bb);
			}

			if (b)
				input.add(id);

			i++;
		}

		// This method runs on UpdateUserListThread, so the viewer and column updates are sent to
		// the UI thread; every column after the first is packed to fit its content.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				viewer.setInput((AuthID[]) (input.toArray(new AuthID[input.size()])));
				TableColumn[] column = table.getColumns();
				for (int i = 1; i < column.length; i++)
				{
					column[i].pack();
				}

			}
		});

	}

	/**
	 * b is membership in the subsystem's cached auth ID list for pkg. For WSA, WIA, SA and SCA_SP
	 * the user must also hold authority on that component's table, read by a DSOETableAuth through
	 * preserve on the connection; for WAPC the table check alone decides; for WCC, b, the table
	 * check and either existing WCC tables or a YES table status must all hold; any other
	 * component returns b.
	 */
	private Boolean isAuthorized(String authid, String pkg)
	{
		boolean b = getSubsystem().getPkgAuthIds(pkg).contains(authid);
		if ("WAPC".equals(pkg))
		{
			DSOETableAuth wapcTabAuth = new DSOETableAuth("DB2OSC", "AOC_WAPC_SESSIONS");
			wapcTabAuth.preserve(getSubsystem().getConnection());
			return wapcTabAuth.isAuthorized(authid);
		}
		else if ("WSA".equals(pkg))
		{
			DSOETableAuth wsaTabAuth = new DSOETableAuth("DB2OSC", "DSN_WSA_SESSIONS");
			wsaTabAuth.preserve(getSubsystem().getConnection());
			if (wsaTabAuth.isAuthorized(authid) && b)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else if ("WIA".equals(pkg))
		{
			DSOETableAuth wiaTabAuth = new DSOETableAuth("DB2OE", "DSN_WIA_SESSION");
			wiaTabAuth.preserve(getSubsystem().getConnection());
			if (wiaTabAuth.isAuthorized(authid) && b)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else if ("SA".equals(pkg))
		{
			DSOETableAuth saTabAuth = new DSOETableAuth("DB2OSC", "DSN_SA_PROFILES");
			saTabAuth.preserve(getSubsystem().getConnection());
			if (saTabAuth.isAuthorized(authid) && b)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else if ("SCA_SP".equals(pkg))
		{
			DSOETableAuth scaTabAuth = new DSOETableAuth("DB2OSC", "AOC_STATS_HIST");
			scaTabAuth.preserve(getSubsystem().getConnection());
			if (scaTabAuth.isAuthorized(authid) && b)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else if ("WCC".equalsIgnoreCase(pkg))
		{
			DSOETableAuth wccTabAuth = new DSOETableAuth("DB2OSC", "DSN_WCC_WORKLOADS");
			wccTabAuth.preserve(getSubsystem().getConnection());

			Boolean b1 = isWccTablesExists() || (getSubsystem().getTableStatus() == StatusType.YES);

			if (Boolean.valueOf(b) && Boolean.valueOf(b1) && wccTabAuth.isAuthorized(authid))
				return true;
			else
				return false;

		}
		else
		{
			return b;
		}
	}

	/**
	 * Row model: authid is the displayed name, and map is keyed by component ID with a Boolean
	 * from refreshUser, Boolean false for a row added by the user, or an Integer combo index after
	 * an edit.
	 */
	public class AuthID
	{
		String authid;

		HashMap map = new HashMap();

		public AuthID(String id)
		{
			authid = id;
		}

		public void setAuthID(String name)
		{
			authid = name;
		}

		public String getAuthID()
		{
			return authid;
		}
	}

	private class UserLabelProvider extends LabelProvider implements ITableLabelProvider
	{

		/**
		 * The image appears only for the Boolean.TRUE object, compared by identity, so a loaded
		 * grant shows connected.gif while an edited Integer value shows no image.
		 */
		public Image getColumnImage(Object element, int columnIndex)
		{
			if (columnIndex == 0)
			{
				return null;
			}
			if (element instanceof AuthID)
			{
				AuthID id = (AuthID) element;
				if (id.map.get(table.getColumn(columnIndex).getData()) == Boolean.TRUE)
				{
					return ImageEntry.createImage("connected.gif");
				}
			}
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			if (columnIndex == 0)
			{
				if (element instanceof AuthID)
				{
					AuthID id = (AuthID) element;
					return id.authid;
				}
			}
			else

			{
				if (element instanceof AuthID)
				{
					AuthID id = (AuthID) element;

					// Text appears only for edited Integer values: 1 gives NO and 0 gives YES,
					// matching the INSTANCES order; Boolean values get empty text.
					if (id.map.get(table.getColumn(columnIndex).getData()).equals(1))
					{
						return grantPrivileges.INSTANCES[1];
					}
					else if (id.map.get(table.getColumn(columnIndex).getData()).equals(0))
					{
						return grantPrivileges.INSTANCES[0];
					}
				}
			}
			return "";
		}

	}

	private class UserContentProvider implements IStructuredContentProvider
	{

		/**
		 * Only an AuthID[] input is unwrapped; any other input yields an empty table.
		 */
		public Object[] getElements(Object inputElement)
		{

			if (inputElement instanceof AuthID[])
			{
				return (AuthID[]) inputElement;
			}
			else
			{
				return new Object[0];
			}
		}

		public void dispose()
		{

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{

		}

	}

	/**
	 * check tables DB2OSC.DSN_WCC_STMT_VIEW & DB2OSC.DSN_WCC_CAP_TMP_RS, if exists, return true,
	 * false otherwise.
	 */

	private Boolean isWccTablesExists()
	{

		// Each query returns a row with 1 when its DB2OSC table is listed in SYSIBM.SYSTABLES, and
		// foundTable[i] records query i. Any exception is traced and logged and that table then
		// counts as missing, so a failing query or a null connection gives false.
		Boolean[] foundTable = new Boolean[2];
		foundTable[0] = false;
		foundTable[1] = false;
		String[] sql = {
				"SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'DB2OSC' AND NAME = 'DSN_WCC_STMT_VIEW'",
				"SELECT 1 FROM SYSIBM.SYSTABLES WHERE CREATOR = 'DB2OSC' AND NAME = 'DSN_WCC_CAP_TMP_RS'" };

		if (getSubsystem().getConnection() != null && sql.length != 0)
		{
			for (int i = 0; i < sql.length; i++)
			{
				DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(getSubsystem().getConnection());

				executor.setSQLStatement(sql[i]);

				try
				{
					ResultSet rs = executor.executeQuery();
					if (rs != null && rs.next() && rs.getInt(1) >= 1)
					{
						foundTable[i] = true;
					}
					if (rs != null)
					{
						rs.close();
					}
				}
				catch (ConnectionFailException e)
				{
					if (Tracer.isEnabled())
						Tracer.trace(0, "UserPage", "isWCCTabelsExists()", "Query execution failed = "
								+ e.getMessage());
					DBCUIPlugin.writeLog(e);
				}
				catch (OSCSQLException e)
				{
					if (Tracer.isEnabled())
						Tracer.trace(0, "UserPage", "isWCCTabelsExists()", "Query execution failed = "
								+ e.getMessage());
					DBCUIPlugin.writeLog(e);
				}
				catch (Exception e)
				{
					if (Tracer.isEnabled())
						Tracer.trace(0, "UserPage", "isWCCTabelsExists()", "Query execution failed = "
								+ e.getMessage());
					DBCUIPlugin.writeLog(e);
				}
			}
		}
		if (foundTable[0] && foundTable[1])
			return true;
		else
			return false;

	}

	/**
	 * INSTANCES fixes the combo indices the page relies on: index 0 is YES and means grant, index
	 * 1 is NO and means revoke. NONE is not one of the choices.
	 */
	static class grantPrivileges
	{
		public static final String NONE = "";
		public static final String YES = DBCResource.getText("STATUS_TYPE_YES");
		public static final String NO = DBCResource.getText("STATUS_TYPE_NO");

		public final static String[] INSTANCES =
			{ grantPrivileges.YES, grantPrivileges.NO };
	}

	class UserCellModifier implements ICellModifier
	{

		private Viewer viewer;

		public UserCellModifier(Viewer viewer)
		{
			super();
			this.viewer = viewer;
		}

		/**
		 * The auth ID column is editable only while the row still carries the placeholder, so
		 * loaded rows keep their names; component columns are always editable.
		 */
		public boolean canModify(Object element, String property)
		{

			AuthID p = (AuthID) element;
			if (property.equals(PROPS[0]))
			{
				if (p.authid.equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
				{
					return true;
				}
				else
					return false;
			}
			else
				return true;
		}

		public Object getValue(Object element, String property)
		{
			AuthID p = (AuthID) element;
			if (property.equals(PROPS[0]))
			{
				return p.authid;
			}
			else
			{
				String[] packageList = DBCFGUtil.getGrantingComponents(getSubsystem());
				for (int i = 0; i < packageList.length; i++)
				{
					if (property.equals(packageList[i]))
					{
						Integer zero = 0;

						// Returns the combo index: 1 (NO) unless the value is "Y", the cached
						// Integer 0, or Boolean true, which map to 0 (YES); an unchanged row
						// therefore shows the privilege it holds.
						if (!(p.map.get(packageList[i]).equals("Y")) && (p.map.get(packageList[i]) != zero)
								&& (p.map.get(packageList[i]) != Boolean.TRUE))
						{
							return 1;
						}
						else
							return 0;
					}
				}
			}

			return null;
		}

		/**
		 * The viewer passes the TableItem, whose data gives the AuthID being edited.
		 */
		public void modify(Object element, String property, Object value)
		{
			if (element instanceof Item)
			{
				element = ((Item) element).getData();
				AuthID p = (AuthID) element;

				if (!property.equals(PROPS[0]))
				{
					String[] packageList = DBCFGUtil.getGrantingComponents(getSubsystem());
					for (int i = 0; i < packageList.length; i++)
					{
						if (property.equals(packageList[i]))
						{
							// value is the Integer combo index. Choosing 0 (YES) also stores 0
							// under each component returned by getDependency, so granting one
							// component grants those it depends on; choosing NO changes only this
							// column.
							p.map.put(packageList[i], value);

							// choosing the first option also applies it to the
							// components this one depends on
							if (((Integer) value).intValue() == 0)
							{
								String[] parents = DBCFGUtil.getDependency(property);
								for (int j = 0; j < parents.length; j++)
								{
									p.map.put(parents[j], value);
								}
							}
							viewer.refresh();
						}
					}
				}
				else
				{
					boolean duplicateAuthid = false;
					boolean invalidAuthid = false;
					if (input != null && input.size() > 0 && p != null)
					{
						// Example: with rows ALICE and the placeholder, typing alice marks a
						// duplicate and resets the row to the placeholder, while typing the
						// placeholder text itself marks it invalid and leaves the name unchanged.
						for (int i = 0; i < input.size(); i++)
						{
							// Both the duplicate check and the placeholder check ignore case.
							if (!duplicateAuthid
									&& !((String) value)
											.equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
								duplicateAuthid = (((AuthID) input.get(i)).getAuthID().equalsIgnoreCase((String) value));
							if (!invalidAuthid
									&& ((String) value)
											.equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
								invalidAuthid = true;
						}

					}
					if (duplicateAuthid)
					{
						MessageDialog.openInformation(DBCUIUtil.getShell(),
								DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"), DBCResource.getMessage(
										"DB_AUTHID_DUPLICATE_FOUND", new String[]
											{ (String) value }));
						p.setAuthID(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));
						viewer.refresh();
					}
					else if (invalidAuthid)
					{
						MessageDialog.openInformation(DBCUIUtil.getShell(),
								DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"),
								DBCResource.getText("DB_AUTHID_ENTER_NON_DEFAULT_NAME"));
					}
					else
					{
						p.setAuthID((String) value);
						viewer.refresh();
					}

				}

				viewer.refresh();

				if (Tracer.isEnabled())
				{
					if (input != null)
					{
						for (int x = 0; x < input.size(); x++)

							Tracer.trace(0, "ConfigGrantPackagePage", "modify", "auth ID list[" + x
									+ "] = " + ((AuthID) (input.get(x))).getAuthID());
					}
				}
			}
			else if (element == null)
			{
				// With no element, a placeholder AuthID is built; an edit of the auth ID column
				// also stores an empty auth ID collection in the subsystem under the placeholder
				// key, and a component edit is recorded in that object's map.
				AuthID p = new AuthID(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));

				if (property.equals(PROPS[0]))
				{
					p.setAuthID(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"));
					getSubsystem().setPkgAuthIds(
							DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID"),
							new ArrayList());
				}
				String[] packageList = DBCFGUtil.getGrantingComponents(getSubsystem());
				for (int i = 0; i < packageList.length; i++)
				{
					if (property.equals(packageList[i]))
					{
						p.map.put(packageList[i], value);
						viewer.refresh();
					}
				}
				viewer.refresh();
			}
		}
	}

	/**
	 * To grant the specified privileges to authids and revoke privileges from the revoked authids.
	 * 
	 * @throws DSOEException
	 */
	public void updatePackagePrivileges(Subsystem subsystem, AuthID[] ids) throws DSOEException
	{
		// Rows still named with the placeholder are skipped. For other rows, Integer 0 entries go
		// to added and Integer 1 entries go to removed, while Boolean entries are left alone; for
		// example, a map {WCC=0, WSA=1, SA=true} grants WCC, revokes WSA and does nothing for SA.
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(CLASS_NAME, "run");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(CLASS_NAME, "run", "Disable all the control in the page, show progress bar");

		boolean setAutoCommit = false;

		String[] names = DBCFGUtil.getGrantingComponents(getSubsystem());

		for (int j = 0; j < ids.length; j++)
		{

			List added = new ArrayList();
			List removed = new ArrayList();
			AuthID id = ids[j];

			if (!id.getAuthID().equalsIgnoreCase(DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_REVOKE_AUTHID")))
			{
				for (int i = 0; i < names.length; i++)
				{
					String name = names[i];
					boolean b1 = id.map.get(name).equals(0);
					boolean b2 = id.map.get(name).equals(1);

					if (b2)
						removed.add(name);
					else if (b1)
						added.add(name);
				}

				try
				{
					try
					{
						// Auto-commit is turned off so a row's grants and revokes commit together;
						// setAutoCommit records that it was on so resetAutoCommit can restore it,
						// and once set it stays true for the later rows.
						if (subsystem.getConnection().getAutoCommit())
						{
							subsystem.getConnection().setAutoCommit(false);
							setAutoCommit = true;
						}
					}
					catch (SQLException e1)
					{
					}

					for (int i = 0; i < added.size(); i++)
					{
						if (subsystem.isPkgBound((String) added.get(i)))
						{
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(CLASS_NAME, "run", new StringBuilder(
										"Begin to grant package ").append(added.get(i)).toString());
							// Grants use the upper-cased auth ID; for an unbound package nothing
							// is granted and an information dialog is shown on the UI thread
							// instead.
							PackageManager.grant(subsystem.getConnection(), (String) added.get(i),
									id.authid.toUpperCase());

							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(CLASS_NAME, "run", new StringBuilder(
										"Succeeded to grant package ").append(added.get(i)).toString());
						}
						else
						{
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
										new StringBuilder("Package ").append(added.get(i)).append(" is not bound.")
												.toString());
							final String notBoundMsg = DBCResource.getMessage("99010139", new String[]
								{ DBCFGUtil.getComponentName((String) added.get(i)) });
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
							{
								public void run()
								{
									MessageDialog.openInformation(DBCUIUtil.getShell(),
											DBCResource.getText("GRANTPKG_PAGE_TITLE"), notBoundMsg);
								}
							});
						}

						// these components also need privileges on their tables
						String group = (String) added.get(i);
						// For these six components the table privileges are granted as well,
						// whether or not the package is bound.
						if (group.equalsIgnoreCase("WCC") || group.equalsIgnoreCase("WIA")
								|| group.equalsIgnoreCase("WSA") || group.equalsIgnoreCase("SCA_SP")
								|| group.equalsIgnoreCase("SA") || group.equalsIgnoreCase("WAPC"))
						{
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
										new StringBuilder("Begin to grant table ").append(added.get(i)).toString());
							TableManagerUtil.grant(subsystem.getConnection(), (String) added.get(i),
									id.authid.toUpperCase());
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(CLASS_NAME, "run", new StringBuilder(
										"Succeeded to grant table ").append(added.get(i)).toString());
						}
					}

					for (int i = 0; i < removed.size(); i++)
					{
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
									new StringBuilder(
											"Begin to revoke executive privilege on package ").append(
											removed.get(i)).append(" from ").append(id.authid).toString());
						// The auth ID is wrapped in double quotes, making it a delimited
						// identifier whose case is kept; the component's table privileges are
						// revoked right after.
						PackageManager.revoke(subsystem.getConnection(), (String) removed.get(i),
								"\"" + id.authid + "\"");

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
									new StringBuilder("Succeeded to revoke executive privilege on package ").append(
											removed.get(i)).append(" from ").append(id.authid).toString());

						// revoke the table privileges as well
						TableManagerUtil.revoke(subsystem.getConnection(), (String) removed.get(i), id.authid);

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(CLASS_NAME, "run", new StringBuilder(
									"Succeeded to revoke INSERT, UPDATE, DELETE, SELECT privileges on ").append(
									(String) removed.get(i)).append(" tables from ").append(id.authid).toString());
					}

					// [1] Commit
					try
					{
						// Each row is committed on its own, so when a later row fails only that
						// row's pending work is rolled back and earlier rows stay applied.
						subsystem.getConnection().commit();
					}
					catch (SQLException e)
					{
					}

					// [1.1] Reset auto commit to default
					resetAutoCommit(subsystem, setAutoCommit);

					// [2] update the auth id list of each changed package
					for (int i = 0; i < added.size(); i++)
					{
						// The cached auth ID lists are re-read after the commit for every changed
						// component, for grants only when the package is bound, so later rebuilds
						// of the rows see the new privileges.
						if (subsystem.isPkgBound((String) added.get(i)))

							subsystem.setPkgAuthIds((String) added.get(i), PackageManager
									.listAvailableAuthIDs(subsystem.getConnection(), (String) added.get(i)));
					}
					for (int i = 0; i < removed.size(); i++)
					{
						subsystem.setPkgAuthIds((String) removed.get(i), PackageManager
								.listAvailableAuthIDs(subsystem.getConnection(), (String) removed.get(i)));
					}
				}
				catch (DSOEException e)
				{
					// On a DSOEException the row is rolled back, the error is mapped with user
					// action message 17020153 and the auth ID description token, and rethrown,
					// which ends processing of the remaining rows.
					rollback(subsystem, setAutoCommit);

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run", "Failed to grant/revoke package");

					Properties tokens = DBCFGExceptionMapper.addUserActionMessage("17020153");
					tokens.put("DESCRIPTION_TOKEN_0",
							DBCFGExceptionConstants.DESCRIPTION_AUTH_ID);
					DSOEException e1 = DBCFGExceptionMapper.mapException(e, tokens);
					throw e1;
				}
			}
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(CLASS_NAME, "run");
	}

	/**
	 * reset auto commit to default .
	 */
	private void resetAutoCommit(Subsystem subsystem, boolean reset)
	{
		// Runs only when this page turned auto-commit off; an SQLException while resetting is
		// ignored.
		if (reset)
		{
			try
			{
				subsystem.getConnection().setAutoCommit(true);
			}
			catch (SQLException e1)
			{
			}
		}
	}

	// rolls back the pending changes and resets auto commit
	private void rollback(Subsystem subsystem, boolean reset)
	{
		// An SQLException from the rollback is ignored so that auto-commit is still reset.
		try
		{
			subsystem.getConnection().rollback();
		}
		catch (SQLException e)
		{
		}
		// [1.1] Reset auto commit to default
		resetAutoCommit(subsystem, reset);
	}

	/*
	 * Collects the auth IDs with privileges to grant ("add") and to revoke
	 * ("remove"), each as a comma separated list.
	 */
	public Map<String, String> getAuthPrivileges()
	{
		// Component names come from PROPS[1..], so this relies on PROPS matching the current
		// subsystem. Example: rows U1 {WCC=0} and U2 {WCC=1, WSA=0} give add "U1, U2" and remove
		// "U2". After the first row both keys are present, possibly holding empty strings; with no
		// rows the map stays empty.
		AuthID[] ids = getAuthIDList();
		Map<String, String> map = new HashMap<String, String>();

		for (int j = 0; j < ids.length; j++)
		{

			ArrayList grant = new ArrayList();
			ArrayList revoke = new ArrayList();
			AuthID id = ids[j];

			for (int i = 1; i < PROPS.length; i++)
			{
				String name = PROPS[i];
				boolean b1 = id.map.get(name).equals(0);
				boolean b2 = id.map.get(name).equals(1);

				if (b2)
					revoke.add(name);
				else if (b1)
					grant.add(name);
			}

			String addedUsers = map.get("add") != null ? map.get("add") : "";
			String removeUsers = map.get("remove") != null ? map.get("remove") : "";
			if (grant.size() > 0)
			{
				if (map.isEmpty() || map.get("add") == null || map.get("add").equals(""))
				{
					addedUsers = id.authid;
				}
				else
				{
					addedUsers = new StringBuilder((String) map.get("add")).append(", ").append(id.authid).toString();
				}
			}
			if (revoke.size() > 0)
			{
				if (map.isEmpty() || map.get("remove") == null || map.get("remove").equals(""))
				{
					removeUsers = id.authid;
				}
				else
				{
					removeUsers = new StringBuilder((String) map.get("remove")).append(", ").append(id.authid)
							.toString();
				}
			}

			map.put("add", addedUsers);
			map.put("remove", removeUsers);

		}

		return map;
	}

	/**
	 * Enables or disables the add user action.
	 */
	private void updateWidget(boolean b)
	{
		addUser.setEnabled(b);

	}
}
