/*
 * Builds a wizard page where the user lists monitor sources. Each source is either dynamic
 * statements chosen by authid and IP address, or embedded statements chosen by plan, collection
 * and package, and each is tagged with the selected data-sharing group members. createContentPart
 * builds the widgets, wires the listeners, sets which widgets are enabled and then loads any
 * scopes already held by the wizard's settings. The radio buttons drive update, text edits drive
 * updateAddButton, and add and remove edit the table. The page is complete whenever the table
 * holds at least one row.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.DataSharingMember;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class MonitorSourcePage extends MonitorWizardPage {

	private Text authidText;
	private Text ipText;
	private Text planText;
	private Text collidText;
	private Text packageText;
	private Button addButton;
	private Button removeButton;
	/**
	 * One row per source: columns 0 and 1 hold authid and IP, columns 2 to 4 hold plan, collid and
	 * package, and column 5 holds the group members. A row added by add fills only one of the two
	 * groups and leaves the other empty.
	 */
	Table table;
	private Button dynamicButton;
	private Button staticButton;
	private DataMemberPart dataMemberPart;

	protected MonitorSourcePage()
	{
		// The same message serves as both page name and title.
		super(OSCUIMessages.MONITOR_SOURCE_PAGE_TITLE, OSCUIMessages.MONITOR_SOURCE_PAGE_TITLE, ImageEntry.createImageDescriptor("monitor_wizard.gif"));
		setDescription(OSCUIMessages.MONITOR_SOURCE_PAGE_DESC);
	}

	protected void createContentPart(Composite top)
	{
		ScrolledComposite scrolledComposite = new ScrolledComposite(top, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());

		// to support high contrast, add a minimum height for scrolled composite
		Display display = PlatformUI.getWorkbench().getDisplay();
		if (display.getHighContrast())
			scrolledComposite.setMinHeight(150);

		// Content is sized explicitly at the end of createContentPart, because the scrolled
		// composite only scrolls a child that has been given a size.
		Composite content = new Composite(scrolledComposite, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		content.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		layout.numColumns = 2;
		content.setLayout(layout);

		Group group = new Group(content, SWT.NONE);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 10;
		group.setLayout(layout);
		group.setLayoutData(GUIUtil.createGrabHorizon());

		dynamicButton = GUIUtil.createButton(group, OSCUIMessages.MONITOR_SOURCE_PAGE_DYNAMIC_STATEMENTS, OSCUIMessages.MONITOR_SOURCE_PAGE_DYNAMIC_STATEMENTS_TOOLTIP, SWT.RADIO);

		// The spacer fills the second grid column, so the authid label starts a new row under the
		// radio button.
		GUIUtil.createSpacer(group);

		new Label(group, SWT.RIGHT).setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_AUTHID_LABEL);
		authidText = new Text(group, SWT.BORDER);
		authidText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_AUTHID_LABEL_TOOLTIP);
		authidText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(group, SWT.RIGHT).setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_IP_ADDRESS_LABEL);
		ipText = new Text(group, SWT.BORDER);
		ipText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_IP_ADDRESS_LABEL_TOOLTIP);
		ipText.setLayoutData(GUIUtil.createGrabHorizon());

		staticButton = GUIUtil.createButton(group, OSCUIMessages.MONITOR_SOURCE_PAGE_EMBEDDED_STATEMENTS, OSCUIMessages.MONITOR_SOURCE_PAGE_EMBEDDED_STATEMENTS_TOOLTIP, SWT.RADIO);
		// Static is the default mode, so update() later enables only the plan, collid and package
		// fields.
		staticButton.setSelection(true);
		data = new GridData();
		data.horizontalSpan = 2;
		staticButton.setLayoutData(data);

		new Label(group, SWT.RIGHT).setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_PLAN_NAME_LABEL);
		planText = new Text(group, SWT.BORDER);
		planText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_PLAN_NAME_LABEL_TOOLTIP);
		planText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(group, SWT.RIGHT).setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_COLLID_LABEL);
		collidText = new Text(group, SWT.BORDER);
		collidText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_COLLID_LABEL_TOOLTIP);
		collidText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(group, SWT.RIGHT).setText("   " + OSCUIMessages.MONITOR_SOURCE_PAGE_PACKAGE_NAME_LABEL);
		packageText = new Text(group, SWT.BORDER);
		packageText.setToolTipText(OSCUIMessages.MONITOR_SOURCE_PAGE_PACKAGE_NAME_LABEL_TOOLTIP);
		packageText.setLayoutData(GUIUtil.createGrabHorizon());

		addButton = new Button(content, SWT.PUSH);
		addButton.setText(OSCUIMessages.MONITOR_SOURCE_PAGE_ADD_BUTTON);
		GridData addBtnGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		addBtnGridData.verticalAlignment = GridData.BEGINNING;
		addBtnGridData.widthHint = 80;
		addButton.setLayoutData(addBtnGridData);

		Composite composite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		composite.setLayoutData(GUIUtil.createGrabHorizon());

		// The member part uses the wizard's subsystem; its receiver is made to span both columns
		// of its composite.
		dataMemberPart = new DataMemberPart(composite, getSubsystem(), 1);
		((GridData) dataMemberPart.getReceiver().getLayoutData()).horizontalSpan = 2;

		composite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_CENTER);
		data.verticalSpan = 2;
		composite.setLayoutData(data);

		// Empty labels fill grid cells so that the source list label and the table land in the
		// first column, with the remove button beside the table.
		new Label(content, SWT.NONE);

		Label sourceListLabel = new Label(content, SWT.LEFT);
		sourceListLabel.setText(OSCUIMessages.MONITOR_SOURCE_PAGE_SOURCE_LIST_LABEL);

		new Label(content, SWT.NONE);

		table = new Table(content, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		table.setToolTipText("");
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Column order must match the indices read by find and the arrays written by add and init.
		String[] columns = new String[]
		{ OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_AUTHID, OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_IP_ADDRESS, OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_PLAN_NAME, OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_COLLID, OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_PACKAGE_NAME, OSCUIMessages.MONITOR_SOURCE_PAGE_TABLE_COLUMN_GROUP_MEMBER };

		for (int i = 0; i < columns.length; i++)
		{
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
			column.setWidth(100);
		}

		data = GUIUtil.createGrabBoth();
		// Sets the table's preferred height to about six rows.
		data.heightHint = table.getItemHeight() * 6;
		table.setLayoutData(data);

		removeButton = new Button(content, SWT.PUSH);
		removeButton.setText(OSCUIMessages.MONITOR_SOURCE_PAGE_REMOVE_BUTTON);
		GridData rmBtnGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		rmBtnGridData.verticalAlignment = GridData.BEGINNING;
		removeButton.setLayoutData(rmBtnGridData);

		// Listeners must exist before update() and init() change widget state. update() sets field
		// enablement for the default mode, then init() loads existing rows and decides page
		// completion.
		this.addListeners();
		this.update();
		this.init();

		content.layout();
		content.setSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setContent(content);

		// Attaches the context-help id for this page to the top composite.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.ui.create_monitor_source");

	}

	/**
	 * Rebuilds rows from the wizard's MonitorSettings scopes, writing five texts per row and
	 * leaving the group member column unset. With null settings the table stays empty and the page
	 * is incomplete.
	 */
	private void init()
	{
		MonitorWizard wizard = (MonitorWizard) this.getWizard();
		MonitorSettings monitorSettings = wizard.ms;
		if (monitorSettings != null)
		{
			List scopes = monitorSettings.scopes;
			for (int i = 0; i < scopes.size(); i++)
			{
				Scope scope = (Scope) scopes.get(i);
				TableItem item = new TableItem(table, SWT.NONE);
				item.setText(new String[]
				{ scope.authid, scope.ip, scope.plan, scope.collid, scope.pkg });
			}
		}

		this.setPageComplete(table.getItemCount() > 0);
	}

	/**
	 * Radio changes re-run update, any text edit re-checks the add button, and table selection
	 * re-checks the remove button.
	 */
	private void addListeners()
	{
		SelectionListener selectionListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				MonitorSourcePage.this.update();
			}
		};
		dynamicButton.addSelectionListener(selectionListener);
		staticButton.addSelectionListener(selectionListener);

		ModifyListener modifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				MonitorSourcePage.this.updateAddButton();
			}
		};
		authidText.addModifyListener(modifyListener);
		ipText.addModifyListener(modifyListener);

		planText.addModifyListener(modifyListener);
		collidText.addModifyListener(modifyListener);
		packageText.addModifyListener(modifyListener);

		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				MonitorSourcePage.this.updateRemoveButton();
			}
		});

		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				MonitorSourcePage.this.add();
			}
		});

		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				MonitorSourcePage.this.remove();
			}
		});
	}

	/**
	 * Joins the selected member names with commas: members A and B give "A,B". The trailing comma
	 * is dropped, and with no members the text is empty.
	 */
	@SuppressWarnings({ "rawtypes" })
	private void add()
	{
		boolean dynamic = dynamicButton.getSelection();

		StringBuilder groupMember = new StringBuilder();
		Iterator iterator = dataMemberPart.getMembers().iterator();
		while (iterator.hasNext())
		{
			DataSharingMember dataSharingMember = (DataSharingMember) iterator.next();
			groupMember.append(dataSharingMember.getGroupMemberName()).append(",");
		}
		if (groupMember.length() > 0)
			groupMember.deleteCharAt(groupMember.length() - 1);
		MonitorSettings.getGroupMemberString(dataMemberPart.getMembers());

		TableItem item = new TableItem(table, SWT.NONE);
		// Only the active mode's fields are stored, trimmed and upper-cased; the other mode's
		// columns are left empty.
		if (dynamic)
		{
			item.setText(new String[]
			{ authidText.getText().trim().toUpperCase(), ipText.getText().trim().toUpperCase(), "", "", "", groupMember.toString() });
		}
		else
		{
			item.setText(new String[]
			{ "", "", planText.getText().trim().toUpperCase(), collidText.getText().trim().toUpperCase(), packageText.getText().trim().toUpperCase(), groupMember.toString() });
		}
		// Keeps the member objects on the row alongside their joined names.
		item.setData(dataMemberPart.getMembers());
		// Re-checking now disables Add, since the current input matches the new row and find
		// reports it as a duplicate.
		this.updateAddButton();
		this.updateRemoveButton();

		this.setPageComplete(true);
	}

	/**
	 * Deletes the selected row; the remove button is enabled only while a row is selected.
	 * Completion is recomputed because the last row may have gone.
	 */
	private void remove()
	{
		table.remove(table.getSelectionIndex());
		this.updateAddButton();
		this.updateRemoveButton();

		this.setPageComplete(table.getItemCount() > 0);
	}

	/**
	 * Matches columns 0 and 1 ignoring case, so input "abc" finds the stored upper-cased "ABC".
	 */
	private boolean find(String authid, String ip)
	{
		for (int i = 0; i < table.getItemCount(); i++)
		{
			TableItem item = table.getItem(i);
			if (item.getText(0).equalsIgnoreCase(authid) && item.getText(1).equalsIgnoreCase(ip))
				return true;
		}
		return false;
	}

	/**
	 * Matches columns 2 to 4 ignoring case. A plan-only row is stored with empty collid and
	 * package, so find(plan, "", "") matches it.
	 */
	private boolean find(String name, String collid, String pkg)
	{
		for (int i = 0; i < table.getItemCount(); i++)
		{
			TableItem item = table.getItem(i);
			if (item.getText(2).equalsIgnoreCase(name) && item.getText(3).equalsIgnoreCase(collid) && item.getText(4).equalsIgnoreCase(pkg))
				return true;
		}
		return false;
	}

	/**
	 * Add is enabled only for complete input that is not already in the table. Dynamic mode needs
	 * both authid and IP. Static mode needs either a plan alone or all three of plan, collid and
	 * package: plan "P1", collid "C1", package "" leaves Add disabled.
	 */
	private void updateAddButton()
	{
		boolean dynamic = dynamicButton.getSelection();

		boolean flag = false;

		if (dynamic)
		{
			String authid = authidText.getText().trim();
			String ip = ipText.getText().trim();
			flag = (!"".equals(authid)) && (!"".equals(ip)) && !find(authid, ip);
		}
		else
		{// static
			String plan = planText.getText().trim();
			String collid = collidText.getText().trim();
			String pkg = packageText.getText().trim();
			flag = (!"".equals(plan) && "".equals(collid) && "".equals(pkg) && !find(plan, "", "")) || (!"".equals(plan) && !"".equals(collid) && !"".equals(pkg) && !find(plan, collid, pkg));
		}
		addButton.setEnabled(flag);
	}

	private void updateRemoveButton()
	{
		removeButton.setEnabled(table.getSelectionCount() > 0);
	}

	/**
	 * Enables the authid and IP fields in dynamic mode and the plan, collid and package fields
	 * otherwise, then refreshes both buttons.
	 */
	private void update()
	{
		boolean flag = dynamicButton.getSelection();
		authidText.setEnabled(flag);
		ipText.setEnabled(flag);

		planText.setEnabled(!flag);
		collidText.setEnabled(!flag);
		packageText.setEnabled(!flag);

		this.updateAddButton();
		this.updateRemoveButton();
	}
}
