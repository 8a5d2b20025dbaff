/*
 * Builds a wizard page that shows RUNSTATS commands for the tables passed in. Each command comes
 * from the table's recommendation and depends on the action chosen in a combo box (Run, Run &
 * Save, Save). refresh() rebuilds the text and refills the wizard's shared command list whenever
 * the page is shown or the action changes. The user can copy the text to the system clipboard or
 * save it to a file, from the toolbar or from a context menu. A nested thread runs a list of
 * commands on a JDBC connection and reports the outcome through the caller's notify() and an
 * optional result displayer.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.admin.JRunStats;
import com.ibm.datatools.dsoe.common.admin.JRunStatsResult;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ICallBack;
import com.ibm.datatools.dsoe.ui.detail.IRunStatsResultDisplayer;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Needs a ReviewWSARunstatsWizard4LUW as its wizard, because refresh() and the combo listener cast
 * getWizard() to that type to reach its command list, action setter and privilege flag.
 */
public class ReviewWSARunRunstatsPage extends WizardPage implements ICallBack {

	private ToolItem saveToFileToolItem;

	private ToolItem copyToClipboardToolItem;

	private Combo actionCombo;

	/**
	 * The item order sets the combo indexes that refresh() tests: 0 means Run, 1 means Run & Save,
	 * 2 means Save. Reordering these entries changes which recommendation each index produces.
	 */
	private static String[] submit_actions = {
			OSCUIMessages.WSA_LUW_WIZARD_RUN_PAGE_RUN_ACTION,
			OSCUIMessages.WSA_LUW_WIZARD_RUN_PAGE_RUNSAVE_ACTION,
			OSCUIMessages.WSA_LUW_WIZARD_RUN_PAGE_SAVE_ACTION };

	private Text runstatsText;

	/**
	 * Holds the same list object the caller passed in, not a copy. refresh() walks it in order, so
	 * the wizard's command list and the displayed text follow this order.
	 */
	List<WSATable> selectedTables;

	/**
	 * @param pageName
	 */
	protected ReviewWSARunRunstatsPage(String pageName,
			List<WSATable> existingTables) {
		super(pageName);

		super.setTitle(OSCUIMessages.WSA_LUW_WIZARD_RUN_PAGE_TITLE_TOP);
		this.setDescription(OSCUIMessages.WSA_LUW_WIZARD_RUN_PAGE_DESC);

		// The list is only stored here. It is first read when refresh() runs from setVisible.
		selectedTables = existingTables;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.wsa_runstats_second");

		// The content is wrapped in a scrolled composite. When the page shrinks below the
		// content's preferred size, scroll bars appear instead of the controls being clipped.
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent,
				SWT.V_SCROLL | SWT.H_SCROLL);

		scrolledComposite.setAlwaysShowScrollBars(false);
		scrolledComposite.setExpandHorizontal(true);

		scrolledComposite.setExpandVertical(true);

		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());

		scrolledComposite.setLayout(new GridLayout());

		// The Composite containing all the content of this page
		Composite top = new Composite(scrolledComposite, SWT.NONE);

		top.setBackground(parent.getBackground());

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		top.setLayout(layout);

		scrolledComposite.setContent(top);

		createControlsArea(top);

		// Sizing must follow createControlsArea, because computeSize measures only the children
		// that already exist.
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		top.layout();

		// The minimum size equals the preferred content size, which is the point where the scroll
		// bars start to appear.
		scrolledComposite.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// The scrolled composite, not the inner composite, is registered as the page control that
		// the wizard lays out.
		setControl(scrolledComposite);

		Dialog.applyDialogFont(parent);

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(top, "com.ibm.datatools.dsoe.ui.wsa_runstats_second");
	}

	/**
	 * The main content area
	 * 
	 * @param parent
	 */
	private void createControlsArea(Composite parent) {

		Label label = new Label(parent, SWT.LEFT);
		label.setText(OSCUIMessages.WSA_LUW_WIZARD_RUN_PAGE_ACTION_LABEL);

		Composite panelComp = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		panelComp.setLayout(layout);

		Label actionLabel = new Label(panelComp, SWT.LEFT);
		actionLabel.setText(OSCUIMessages.WSA_LUW_WIZARD_RUN_PAGE_ACTION);
		GridData data = new GridData();
		actionLabel.setLayoutData(data);

		actionCombo = new Combo(panelComp, SWT.READ_ONLY | SWT.BORDER);
		actionCombo.setItems(submit_actions);
		// Run & Save is selected by default. This page only calls the wizard's setActionSelected
		// when the user changes the selection, so the initial index is never pushed to the wizard
		// from here.
		actionCombo.select(1);
		actionCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Tells the wizard which action is chosen and rebuilds the commands at once, so
				// the text and the wizard's list stay in step with the combo.
				ReviewWSARunstatsWizard4LUW wiz = (ReviewWSARunstatsWizard4LUW) getWizard();
				wiz.setActionSelected(actionCombo.getSelectionIndex());
				refresh();
			}
		});

		createToolbar(panelComp);

		// Read-only text showing the runstats commands
		runstatsText = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData gdata = new GridData(GridData.FILL_BOTH);
		gdata.horizontalSpan = 3;
		runstatsText.setLayoutData(gdata);

		addRunStatsTextMenu(runstatsText);

	}

	private void createToolbar(Composite panel) {
		Composite toolbarComp = new Composite(panel, SWT.NONE);
		GridData data = new GridData();
		toolbarComp.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		toolbarComp.setLayout(layout);

		ToolBar toolbar = new ToolBar(toolbarComp, SWT.RIGHT | SWT.FLAT);
		toolbar.getAccessible().addAccessibleListener(
				GUIUtil.getAccessibleListener(toolbar));

		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(data);

		// A leading separator item sits in front of the two push buttons.
		new ToolItem(toolbar, SWT.SEPARATOR);

		saveToFileToolItem = new ToolItem(toolbar, SWT.PUSH);
		saveToFileToolItem
				.setToolTipText(OSCUIMessages.WSA_LUW_WIZARD_SAVE_RUNSTATS_TOOLTIP);
		saveToFileToolItem.setImage(ImageEntry.createImage("save.gif"));
		saveToFileToolItem.setDisabledImage(ImageEntry
				.createImage("save_disabled.gif"));

		saveToFileToolItem.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// save the whole runstats text to a file
				save();
			}
		});

		copyToClipboardToolItem = new ToolItem(toolbar, SWT.PUSH);
		copyToClipboardToolItem
				.setToolTipText(OSCUIMessages.WSA_LUW_WIZARD_COPY_RUNSTATS_TOOLTIP);
		copyToClipboardToolItem.setImage(ImageEntry
				.createImage("statsRecCopy2.gif"));

		copyToClipboardToolItem.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// copy the text to Clipboard
				runstatsText.getText();
				// Copies the entire text, not just the current selection.
				copy(runstatsText);
			}
		});

	}

	/**
	 * Save the runstats string to a file
	 */
	protected void save() {

		// Appends ".txt" when the chosen name lacks it. The suffix check ignores case, so "stats"
		// becomes "stats.txt" while "STATS.TXT" is kept as is. The user must confirm before an
		// existing file is overwritten. The text is written as UTF-8 bytes.
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);

		dialog.setFilterNames(new String[] { "Text Files (*.txt)" });
		dialog.setFilterExtensions(new String[] { "*.txt" });
		// open() returns null when the dialog is cancelled, in which case nothing is written.
		String name = dialog.open();
		if (name != null) {
			// The existence check runs on the name with the suffix already added, so it tests the
			// same file that will be written below.
			File file = new File(name.toLowerCase().endsWith(".txt") ? name : name + ".txt");
			if (file.exists()) {
				boolean ret = MessageDialog.openConfirm(GUIUtil.getShell(),
						OSCUIMessages.SQL_DIALOG_WARNING,
						OSCUIMessages.SQL_DIALOG_WARNING_MESSAGE);
				if (!ret) {
					return;
				}
			}
			// The suffix is added to name as well, so FileOutputStream opens the same path that
			// was checked for existence.
			if (!name.toLowerCase().endsWith(".txt")) {
				name += ".txt";
			}
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(name);
				try {
					fos.write(runstatsText.getText().getBytes("UTF-8"));
				} finally {
					// Closing in finally releases the stream even when write throws. An exception
					// from write or close then reaches the IOException handler.
					fos.close();
				}
			} catch (FileNotFoundException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, ReviewWSARunRunstatsPage.class
							.getName(), "save", "");
				}
				OSCMessageDialog.showErrorDialog(e);
			} catch (IOException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, ReviewWSARunRunstatsPage.class
							.getName(), "save", "");
				}
				OSCMessageDialog.showErrorDialog(e);
			}
		}

	}

	/**
	 * Rebuilds the runstats commands for the selected action and shows them.
	 */
	private void refresh() {

		// Rebuilds the display text and the wizard's command list from scratch. For each table,
		// the table's getShowConsolidated flag and the combo index choose one of six
		// recommendation strings. One trailing newline is removed. For example, tables giving
		// "A\n" and "B" produce the display "A;\n\nB;" and the list ["A","B"]. The list entries
		// carry no semicolon.
		String runstatsString = "";
		String displayText = "";
		String tempStr = "";

		// The text box is cleared first, so an index outside 0 to 2 leaves it empty.
		runstatsText.setText("");

		// Clearing the list before the loop stops commands from piling up each time the action
		// changes or the page is shown again.
		if (!((ReviewWSARunstatsWizard4LUW) getWizard()).getRunstatsCommands()
				.isEmpty()) {
			((ReviewWSARunstatsWizard4LUW) getWizard()).getRunstatsCommands()
					.clear();
		}

		if (actionCombo.getSelectionIndex() == 0)// Run
		{
			for (int i = 0; i < selectedTables.size(); i++) {
				runstatsString = "";
				tempStr = "";

				if (selectedTables.get(i).getShowConsolidated()) {
					tempStr = runstatsString = selectedTables.get(i)
							.getRecommendation()
							.getConsolidatedRunRecommendation();
				} else {
					tempStr = runstatsString = selectedTables.get(i)
							.getRecommendation()
							.getNonConsolidatedRunRecommendation();
				}

				if (!tempStr.isEmpty()) {
					// Only a single "\n" is removed, so "A\n\n" becomes "A\n". A string ending in
					// "\r\n" keeps its "\r".
					if (tempStr.endsWith("\n")) {

						int len = tempStr.length();
						runstatsString = tempStr.substring(0, len - 1);
					}

				}

				// The first command gets no leading blank line. Every later one is separated from
				// the one before by "\n\n".
				if (displayText.equalsIgnoreCase("")) {
					// An empty recommendation still adds an entry: the display gets a lone ";" and
					// the list gets "".
					displayText = runstatsString + ";";
				} else {
					displayText += "\n\n" + runstatsString + ";";
				}

				((ReviewWSARunstatsWizard4LUW) getWizard()).getRunstatsCommands()
						.add(runstatsString);
			}

			runstatsText.setText(displayText);

		} else if (actionCombo.getSelectionIndex() == 1)// Run & Save
		{
			for (int i = 0; i < selectedTables.size(); i++) {
				tempStr = "";
				runstatsString = "";

				if (selectedTables.get(i).getShowConsolidated())
				{
					tempStr = runstatsString = selectedTables.get(i)
							.getRecommendation()
							.getConsolidatedRunSaveRecommendation();
				} else
				{
					tempStr = runstatsString = selectedTables.get(i)
							.getRecommendation()
							.getNonConsolidatedRunSaveRecommendation();
				}

				// The same trimming and joining as the Run branch, applied to the run-and-save
				// recommendations.
				if (!tempStr.isEmpty()) {
					if (tempStr.endsWith("\n")) {
						int len = tempStr.length();
						runstatsString = tempStr.substring(0, len - 1);
					}

				}
				if (displayText.equalsIgnoreCase("")) {
					displayText = runstatsString + ";";
				} else {
					displayText += "\n\n" + runstatsString + ";";
				}

				((ReviewWSARunstatsWizard4LUW) getWizard()).getRunstatsCommands()
						.add(runstatsString);
			}

			runstatsText.setText(displayText);
		} else if (actionCombo.getSelectionIndex() == 2) // Save
		{

			for (int i = 0; i < selectedTables.size(); i++) {
				runstatsString = "";
				tempStr = "";
				if (selectedTables.get(i).getShowConsolidated())
				{
					tempStr = runstatsString = selectedTables.get(i)
							.getRecommendation()
							.getConsolidatedSaveRecommendation();
				} else
				{
					tempStr = runstatsString = selectedTables.get(i)
							.getRecommendation()
							.getNonConsolidatedSaveRecommendation();
				}

				// The same trimming and joining again, applied to the save-only recommendations.
				if (!tempStr.isEmpty()) {
					if (tempStr.endsWith("\n")) {
						int len = tempStr.length();
						runstatsString = tempStr.substring(0, len - 1);
					}
				}

				if (displayText.equalsIgnoreCase("")) {
					displayText = runstatsString + ";";
				} else {
					displayText += "\n\n" + runstatsString + ";";
				}

				((ReviewWSARunstatsWizard4LUW) getWizard()).getRunstatsCommands()
						.add(runstatsString);
			}

			runstatsText.setText(displayText);

		}

		// Disable the Action combo box if the user does not have enough privileges
		if (selectedTables
				.get(0)
				.getRecommendation()
				.getConsolidatedRunRecommendation()
				.contains("-2311"))
		{
			ReviewWSARunstatsWizard4LUW page2 = (ReviewWSARunstatsWizard4LUW) getWizard();
			if (!page2.isUserPrivilegesForRUNSTATS()) {
				actionCombo.setEnabled(false);
				setErrorMessage(OSCUIMessages.WSA_LUW_USER_PRIVILEGE_RUNSTATS_MSG);
			}

		} else {
			ReviewWSARunstatsWizard4LUW page2 = (ReviewWSARunstatsWizard4LUW) getWizard();
			if (!page2.isUserPrivilegesForRUNSTATS()) {
				actionCombo.setEnabled(false);
				setErrorMessage(OSCUIMessages.WSA_LUW_USER_PRIVILEGE_RUNSTATS_MSG);
			}

		}

	}

	/**
	 * Passes the status to setPageComplete, which controls whether the wizard allows the user to
	 * move on or finish from this page.
	 */
	public void setStatus(boolean status) {
		this.setPageComplete(status);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// refresh() runs on every visibility change, both show and hide, and before the superclass
		// call, so the text is already built when the page appears.
		refresh();
		super.setVisible(visible);
		runstatsText.setFocus();
	}

	/**
	 * Runs the given commands one at a time, in array order, on the supplied connection, away from
	 * the UI thread. The caller is notified exactly once per run: after a cancel, after a failed
	 * result, after success, or with the exception as the notification data when a DSOEException
	 * is thrown.
	 */
	public class RUNSTATSThread extends OSCUserThread {
		private Connection conn;

		private String[] cmds;

		private IRunStatsResultDisplayer resultDisplayer;

		/**
		 * @param conn
		 * @param cmds
		 * @param resultDisplayer
		 */
		public RUNSTATSThread(Connection conn, String[] cmds,
				IRunStatsResultDisplayer resultDisplayer) {
			// The thread name is fixed, so every instance carries the same name.
			this.setName("Run RUNSTATS Thread");
			this.conn = conn;
			this.cmds = cmds;
			this.resultDisplayer = resultDisplayer;
		}

		public void run() {
			try {
				// run runstats statements one by one
				LinkedList<JRunStatsResult> retList = new LinkedList<JRunStatsResult>();
				for (String stmt : cmds) {
					JRunStatsResult ret = JRunStats.execute(this.conn, stmt);
					// Cancellation is checked only after a statement finishes. The statement in
					// progress runs to completion, its result is discarded, and later statements
					// are skipped.
					if (this.isCanceled()) {
						getCaller().notify(new Notification());
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
							GUIUtil
									.traceOnly(RUNSTATSThread.class.getName(),
											"run",
											"The processing thread is cancelled.");
						}
						return;
					}
					retList.add(ret);
				}

				// check if run successfully, notify the caller the result
				if (!JRunStatsResult.isSuccess(retList)) {
					getCaller().notify(new Notification());
					// syncExec runs the dialog on the UI thread and blocks this thread until the
					// dialog has run.
					PlatformUI.getWorkbench().getDisplay().syncExec(
							new Runnable() {
								public void run() {
									MessageDialog
											.openError(
													GUIUtil.getShell(),
													OSCUIMessages.REVIEW_WSADETAILS_RUNSTATS_FAILED_TITLE,
													OSCUIMessages.REVIEW_WSADETAILS_RUNSTATS_FAILED);
								}
							});

				} else {
					getCaller().notify(new Notification());
					// The output is held in a final local so the anonymous Runnable that runs on
					// the UI thread can capture it.
					final String tempResult = JRunStatsResult
							.buildOutput(retList);
					PlatformUI.getWorkbench().getDisplay().syncExec(
							new Runnable() {
								public void run() {
									// A null displayer is allowed: the commands still run and the
									// caller is still notified, but no result is shown.
									if (resultDisplayer != null) {
										resultDisplayer.showResult(tempResult);
									}
								}
							});
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil
								.traceOnly(
										RUNSTATSThread.class.getName(),
										"run",
										"Succeeded to execute the "
												+ "RUNSTATS command, here is the returned result:\r\n"
												+ tempResult);
					}
				}
			} catch (DSOEException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, RUNSTATSThread.class.getName(),
							"run",
							"Failed to execute the RUNSTATS command.");
				}
				// The exception travels in the notification's data field, which lets the caller
				// tell this failure apart from the empty notifications sent on the other paths.
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
		}
	}

	/**
	 * Gives the text box a right-click menu whose two items do the same copy and save as the
	 * toolbar buttons.
	 */
	private void addRunStatsTextMenu(final Text text) {
		final Menu selectMenu = new Menu(text.getShell());

		final MenuItem copyMenuItem = new MenuItem(selectMenu, SWT.PUSH);
		copyMenuItem.setText(OSCUIMessages.SATAB_ACTION_COPY);
		copyMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				copy(text);
			}
		});
		copyMenuItem.setImage(ImageEntry.createImage("statsRecCopy2.gif"));

		final MenuItem saveMenuItem = new MenuItem(selectMenu, SWT.PUSH);
		saveMenuItem.setImage(ImageEntry.createImage("save.gif"));
		saveMenuItem.setText(OSCUIMessages.SATAB_ACTION_SAVE_FILE);
		saveMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// save the text to a file
				save();
			}
		});
		saveMenuItem.setImage(ImageEntry.createImage("statsRecSaveFile.gif"));

		text.setMenu(selectMenu);
	}

	/**
	 * Copies the whole runstats text to the system clipboard.
	 * 
	 * @param stats
	 */
	private void copy(Text stats) {
		// Reads the runstatsText field directly and puts its text on the AWT system clipboard. The
		// StringSelection serves as both the contents and the clipboard owner.
		String string = runstatsText.getText();
		StringSelection stringSelected = new StringSelection(string);
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(stringSelected, stringSelected);
	}

}
