/*
 * Dialog for customizing the workload statement table: the sort columns and their order, plus the
 * displayed columns and a statement limit on DB2 z/OS only. The constructor takes the current
 * settings and the owning panel. createDialogArea decides which parts to build from panel.dbType.
 * okPressed reads the widgets into sortCondition, sortColumns, displayCols and stmtNumLimit, which
 * the caller reads through the getters once the dialog closes. The form of the sort conditions is
 * decided by a separate dbType field set with setDBType.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.SortPageUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.CustomizeColumnPart;
import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;
import com.ibm.datatools.dsoe.wcc.ReportCondition;
import com.ibm.datatools.dsoe.wcc.ReportType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class CustomizeDialog extends TitleAreaDialog {
	private static String CLASS_NAME = CustomizeDialog.class.getName();

	private static final String HELP_ID = "custwrkldstmttbl";

	private static final String HELP_ID_DB2_LUW = "mng_db2luw_custcols";

	private SortPageUtil sort;

	private CustomizeColumnPart display;

	private String[] displayCols;

	private String[] allDisplayCols;

	private SortColumn[] sortCols;

	private String[] allSortColumns;

	private int stmtNumLimit;

	private WorkloadStatementTablePanel panel;

	/**
	 * Untyped list holding ReportCondition objects (for z/OS, or when dbType is unset) or
	 * Condition objects otherwise; it is null until OK is pressed.
	 */
	private ArrayList sortCondition;

	private SortColumn[] sortColumns;

	private Text limitText;

	/**
	 * Set only through setDBType; okPressed treats null the same as DB2ZOS.
	 */
	private DatabaseType dbType = null;

	public ArrayList getSortCondition() {
		return sortCondition;
	}

	public SortColumn[] getSortColumns() {
		return sortColumns;
	}

	protected CustomizeDialog(Shell parentShell, String[] displayColumns, String[] allDisplayColumns, SortColumn[] sortColumns,
			String[] allSortColumns, int stmtNumLimit, WorkloadStatementTablePanel panel) {
		super(parentShell);
		this.allDisplayCols = allDisplayColumns;
		this.displayCols = displayColumns;
		this.sortCols = sortColumns;
		this.allSortColumns = allSortColumns;
		this.stmtNumLimit = stmtNumLimit;
		this.panel = panel;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.CUSTOMIZE_WORKLOAD_DIALOG_TITLE);
	}

	@Override
	protected void setShellStyle(int newShellStyle) {
		// Adds resize and maximize to whatever style the caller requests.
		super.setShellStyle(newShellStyle | SWT.RESIZE | SWT.MAX);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(OSCUIMessages.CUSTOMIZE_WORKLOAD_DIALOG_TITLE);
		setMessage(OSCUIMessages.SORT_PAGE_DESC, IMessageProvider.INFORMATION);

		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(1, true));
		// The column chooser exists only for z/OS; otherwise display stays null and okPressed
		// keeps the constructor's displayCols.
		if (DatabaseType.DB2ZOS.equals(panel.dbType)) {
			Group displayGroup = new Group(container, SWT.NONE);
			displayGroup.setText(OSCUIMessages.CUSTOMIZE_WORKLOAD_DIALOG_DISPALY);
			display = new CustomizeColumnPart(displayGroup, OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_AVAILABLE_LABEL,
					OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_DISPLAY_LABEL);
			display.createCustomizeColumnPart();
			display.init(allDisplayCols, displayCols);
		}

		Group sortGroup = new Group(container, SWT.NONE);
		sortGroup.setText(OSCUIMessages.CUSTOMIZE_WORKLOAD_DIALOG_SORT);
		sort = new SortPageUtil(sortGroup);
		sort.createContent();
		sort.init(this.allSortColumns, sortCols);

		Composite compLimit = new Composite(container, SWT.NONE);
		compLimit.setLayoutData(GUIUtil.createGrabHorizon());
		compLimit.setLayout(new GridLayout(2, false));
		// The limit field exists only for z/OS; otherwise limitText stays null and the
		// constructor's stmtNumLimit is returned unchanged.
		if (DatabaseType.DB2ZOS.equals(panel.dbType)) {
			Label label = new Label(compLimit, SWT.NONE);
			label.setText(OSCUIMessages.FILTER_PAGE_MAXROW_LABEL);
			limitText = new Text(compLimit, SWT.RIGHT | SWT.BORDER);
			GridData data = new GridData();
			data.widthHint = 50;
			limitText.setLayoutData(data);
			limitText.setText(String.valueOf(stmtNumLimit));
			// The listener is added after the initial setText, so it fires only on user edits, by
			// which time the OK button exists.
			limitText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					Text t = (Text) e.getSource();
					checkLimitText(t);
				}
			});
		}

		// add help service
		if (DatabaseType.DB2LUW.equals(panel.dbType)) {
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID_DB2_LUW);
		}
		else {
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);
		}
		return container;
	}

	public void setDBType(DatabaseType type) {
		this.dbType = type;
	}

	@Override
	protected void okPressed() {
		if (this.display != null) {
			displayCols = display.customizeList.getItems();
		}
		TableItem[] sortCols = this.sort.sortTable.getItems();
		sortCondition = new ArrayList();
		List sortList = new ArrayList();
		for (int i = 0; i < sortCols.length; i++) {
			// Each sort table row's data is read as its Boolean ascending flag.
			boolean asc = (Boolean) sortCols[i].getData();
			SortColumn sortColumn = new SortColumn(sortCols[i].getText(), asc);
			sortList.add(sortColumn);
			// Example for z/OS: an ascending column whose name gives a ReportType becomes
			// ReportCondition(rt, " ", "ASC"). For other types, a descending column X in the
			// second row becomes Condition("1", "DESC", "X"), so the row index records the sort
			// priority.
			if (this.dbType == null || DatabaseType.DB2ZOS.equals(this.dbType)) {
				ReportType rt = ReportType.valueOf(sortColumn.name);
				if (rt != null) {
					if (sortColumn.asc)
						sortCondition.add(new ReportCondition(rt, " ", "ASC"));
					else
						sortCondition.add(new ReportCondition(rt, " ", "DESC"));
				}
			}
			else {
				if (sortColumn.asc)
					sortCondition.add(new Condition(String.valueOf(i), "ASC", sortColumn.name));
				else
					sortCondition.add(new Condition(String.valueOf(i), "DESC", sortColumn.name));
			}

		}
		// Display columns are saved through the panel only for z/OS, matching where the chooser is
		// built.
		if (DatabaseType.DB2ZOS.equals(panel.dbType)) {
			panel.setAndSaveDisplayColumns(displayCols);
		}
		SortColumn[] sort = new SortColumn[sortList.size()];
		sortList.toArray(sort);
		this.sortColumns = sort;
		if (limitText != null)
			this.stmtNumLimit = Integer.parseInt(limitText.getText().trim());
		super.okPressed();
	}

	public int getStmtNumLimit() {
		return this.stmtNumLimit;
	}

	public String[] getDisplayCols() {
		return this.displayCols;
	}

	private void checkLimitText(Text t) {
		String text = t.getText();
		String msg = "";
		OSCMessage message = new OSCMessage("99010110",
				new String[] { OSCUIMessages.FILTER_PAGE_MAXROW_LABEL });
		try {
			msg = ResourceReader.getResource(message);
		}
		catch (ResourceReaderException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, getClass().getName(), "ModifyListener",
						"Failed to load message for 99010108");
		}
		// OK is enabled or disabled directly on each edit, rather than through a page-complete
		// flag.
		Button okBtn = getButton(IDialogConstants.OK_ID);
		try {
			int value = Integer.parseInt(text.trim());
			if (value <= 0) {
				setErrorMessage(msg);
				okBtn.setEnabled(false);
				return;
			}
			setErrorMessage(null);
			okBtn.setEnabled(true);
		}
		catch (NumberFormatException e) {
			setErrorMessage(msg);
			okBtn.setEnabled(false);
		}
	}
}
