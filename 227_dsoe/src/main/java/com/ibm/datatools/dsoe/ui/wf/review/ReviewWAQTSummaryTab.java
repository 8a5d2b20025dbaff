/*
 * Builds and fills a review tab that summarizes recommended marts from a workload AQT analysis: a
 * header with the workload benefit and total memory size, a toolbar, two buttons and a
 * single-selection table with one row per mart. createPartControl must run before update, which
 * reloads the table from the analysis info, or shows status text decoded from a reason bitmask
 * when no marts are recommended. The toolbar, the buttons and the table's context menu all lead to
 * save, which writes the selected mart's XML to a file, and to openMartTab, which opens or
 * reselects one detail tab per mart name in the enclosing CTabFolder. Fonts made to bold the
 * chosen tab are tracked in a shared set and disposed with the folder.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.waqt.WAQTConst;
import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.WorkloadAQTAnalysisInfo;
import com.ibm.datatools.dsoe.workflow.ui.model.Messages;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Holds the widgets between createPartControl and later calls to update and disposeDetailsTab, so
 * one instance serves one summary tab.
 */
public class ReviewWAQTSummaryTab {
	private WorkloadAQTAnalysisInfo aqtInfo;
	private Composite top;
	private CTabFolder reviewFolder;
	private FormToolkit toolkit;

	private Label workloadBenefitLabel;
	private Text workloadBenefitText;
	private Label memorySizeLabel;
	private Text memorySizeText;
	private Label noRecLabel;
	private Label noRecDesc;

	private ToolBar toolbar;
	private ToolItem saveToolbar;
	private ToolItem showDetailsToolbar;
	private ToolItem helpToolbar;

	private Button saveButton;
	private Button showDetailsButton;

	private MenuItem saveItem;
	private MenuItem showDetailsItem;

	/**
	 * Maps a mart name to its detail tab. Closing a tab does not remove its entry, so readers must
	 * check isDisposed. Marts with the same name share one entry.
	 */
	HashMap mart2Tab;// mart name, tab item

	/**
	 * Fonts this class created for tab labels. setTabFont disposes a tab's previous font only when
	 * it is in this set, so fonts it did not create are left alone.
	 */
	private HashSet createdFonts = new HashSet();

	private Table martTable;

	/**
	 * The order here must match the column indices 0 to 4 used in update and the five widths in
	 * createMartTable.
	 */
	private final String[] COLUMN_NAMES = { OSCUIMessages.REVIEW_TAB_WAQT_MART_NAME,
			OSCUIMessages.REVIEW_TAB_WAQT_FACT_TABLE, OSCUIMessages.REVIEW_TAB_WAQT_BENEFIT,
			OSCUIMessages.REVIEW_TAB_WAQT_STATEMENTS,
			OSCUIMessages.REVIEW_TAB_WAQT_MEMORY };

	/**
	 * The parent must be a CTabFolder: it is cast below, after the child widgets have already been
	 * built, and detail tabs are added to it. When failed is true, an empty wrapping label is
	 * placed above the header.
	 */
	public Composite createPartControl(Composite parent, FormToolkit toolkit, boolean failed) {
		mart2Tab = new HashMap();
		this.toolkit = toolkit;

		top = new Composite(parent, SWT.NONE);
		top.setBackground(parent.getBackground());
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		if (failed) {
			this.createFailedText(top);
		}

		this.createHeader(top);
		this.createToolbar(toolkit, top);
		this.createButtons(top);
		this.createMartTable(top);

		// Fonts are disposed when the folder goes away rather than when top does, because they
		// belong to the folder's tab items.
		reviewFolder = (CTabFolder) parent;
		reviewFolder.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				for (Iterator it = createdFonts.iterator(); it.hasNext();) {
					((Font) it.next()).dispose();
				}
				createdFonts.clear();
			}
		});

		return top;

	}

	/**
	 * Adds a full-width wrapping label with no text. Only its layout and background are set here.
	 */
	private void createFailedText(Composite panel) {
		Label failedLabel = toolkit.createLabel(panel, "",
				SWT.LEFT | SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		failedLabel.setLayoutData(gd);
		failedLabel.setBackground(panel.getBackground());
	}

	private void createHeader(Composite panel) {
		Composite section = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		section.setLayout(layout);
		section.setBackground(section.getParent().getBackground());
		section.setLayoutData(GUIUtil.createGrabHorizon());

		workloadBenefitLabel = new Label(section, SWT.LEFT);
		workloadBenefitLabel.setText(OSCUIMessages.REVIEW_TAB_WAQT_MART_BENEFIT);
		workloadBenefitText = new Text(section, SWT.FLAT | SWT.SINGLE);
		workloadBenefitText.setText("");
		workloadBenefitText.setEditable(false);
		GridData data = new GridData();
		data.widthHint = 125;
		workloadBenefitText.setLayoutData(data);

		memorySizeLabel = new Label(section, SWT.LEFT);
		memorySizeLabel.setText(OSCUIMessages.REVIEW_TAB_WAQT_MART_SIZE);
		memorySizeText = new Text(section, SWT.FLAT | SWT.SINGLE);
		memorySizeText.setText("");
		memorySizeText.setEditable(false);
		data = new GridData();
		data.widthHint = 125;
		memorySizeText.setLayoutData(data);

		// Copies the panel background onto each label and text so the header blends with the tab.
		for (int i = 0; i < section.getChildren().length; i++) {
			section.getChildren()[i].setBackground(section.getParent().getBackground());
		}

		// section holding the description shown when there is no recommendation
		Composite section2 = new Composite(panel, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		section2.setLayout(layout);
		section2.setBackground(section2.getParent().getBackground());
		section2.setLayoutData(GUIUtil.createGrabHorizon());

		// Stays hidden and empty until update finds zero recommended marts.
		noRecDesc = new Label(section2, SWT.WRAP);
		noRecDesc.setText("");
		noRecDesc.setVisible(false);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		noRecDesc.setLayoutData(gd);
		noRecDesc.setBackground(section2.getParent().getBackground());
	}

	private void createToolbar(FormToolkit toolkit, Composite panel) {
		Composite toolbarComp = toolkit.createComposite(panel);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);

		toolbar = new ToolBar(toolbarComp,
				SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(data);

		saveToolbar = new ToolItem(toolbar, SWT.PUSH);
		saveToolbar.setToolTipText(OSCUIMessages.REVIEW_TAB_WAQT_MART_SAVE);
		saveToolbar.setImage(ImageEntry.createImage("save.gif")); //$NON-NLS-1$
		saveToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				save();
			}
		});

		showDetailsToolbar = new ToolItem(toolbar, SWT.PUSH);
		showDetailsToolbar.setToolTipText(OSCUIMessages.REVIEW_TAB_WAQT_MART_DETAILS_TOOLTIP);
		showDetailsToolbar.setImage(ImageEntry.createImage("showQueryDetails.gif")); //$NON-NLS-1$
		// Starts disabled and is enabled by selectionChanged once a row is selected. Nothing in
		// this class disables it again, so after update clears the table it stays enabled and
		// openMartTab returns early instead.
		showDetailsToolbar.setEnabled(false);
		showDetailsToolbar.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				openMartTab();
			}

		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		helpToolbar = new ToolItem(toolbar, SWT.PUSH);
		helpToolbar.setToolTipText(Messages
				.getString("WORKLOAD_IATAB_RECOMMENDATION_TABLE_HELP_ICON"));
		helpToolbar.setImage(ImageEntry.createImage("help.gif"));
		helpToolbar.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				PlatformUI.getWorkbench().getHelpSystem()
						.displayHelp("com.ibm.datatools.dsoe.ui.rev_db2zos_wrkld_dtmrt");
			}
		});

		toolbar.setBackground(panel.getBackground());
	}

	/**
	 * These buttons are never disabled; with no row selected, save and openMartTab simply return.
	 */
	private void createButtons(Composite panel) {
		Composite section = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		section.setLayout(layout);
		section.setBackground(section.getParent().getBackground());
		section.setLayoutData(GUIUtil.createGrabHorizon());

		saveButton = new Button(section, SWT.PUSH);
		saveButton.setText(OSCUIMessages.REVIEW_TAB_WAQT_MART_SAVE);
		saveButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				save();
			}
		});

		showDetailsButton = new Button(section, SWT.PUSH);
		showDetailsButton.setText(OSCUIMessages.REVIEW_TAB_WAQT_MART_DETAILS);
		showDetailsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openMartTab();
			}
		});
	}

	private void createMartTable(Composite panel) {
		GridData data = new GridData();
		martTable = new Table(panel, SWT.FULL_SELECTION | SWT.BORDER
				| SWT.SINGLE);
		martTable.setToolTipText("");
		martTable.setHeaderVisible(true);
		Menu menu = new Menu(martTable.getShell());
		this.createTableContextMenu(menu);
		martTable.setMenu(menu);

		data = new GridData(GridData.FILL_BOTH);
		// Asks the layout for room for about four rows.
		data.heightHint = martTable.getItemHeight() * 4;
		martTable.setLayoutData(data);

		martTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectionChanged();
			}
		});

		// One pixel width per entry of COLUMN_NAMES, read by the same index in the loop below, so
		// both arrays must keep the same length.
		ColumnPixelData[] columnLayouts = { new ColumnPixelData(150),
				new ColumnPixelData(150), new ColumnPixelData(200),
				new ColumnPixelData(150), new ColumnPixelData(150) };

		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			TableColumn column = new TableColumn(martTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			column.setWidth(columnLayouts[i].width);
		}
	}

	private void createTableContextMenu(Menu menu) {
		saveItem = new MenuItem(menu, SWT.PUSH);
		saveItem.setText(OSCUIMessages.REVIEW_TAB_WAQT_MART_SAVE);
		saveItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				save();
			}
		});

		showDetailsItem = new MenuItem(menu, SWT.PUSH);
		showDetailsItem.setText(OSCUIMessages.REVIEW_TAB_WAQT_MART_DETAILS);
		showDetailsItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openMartTab();
			}
		});
	}

	/**
	 * Does nothing without a selected row. The chosen name gets ".xml" appended unless it already
	 * ends with it, compared without case: "out" becomes "out.xml", while "Report.XML" is kept as
	 * is. The existence check uses that same path, so the overwrite prompt matches the file that
	 * is written.
	 */
	private void save() {
		if (martTable.getSelection().length < 1) {
			return;
		}

		FileDialog dialog = new FileDialog(top.getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "XML Files (*.xml)" });
		dialog.setFilterExtensions(new String[] { "*.xml" });
		String name = dialog.open();

		if (name != null) {
			// The suffixed path is built here only to test existence. name itself is suffixed
			// below, before it is opened.
			File file = new File(name.toLowerCase().endsWith(".xml") ? name : name + ".xml");

			if (file.exists()) {
				// Confirm overwrite
				if (!(MessageDialog.openConfirm(GUIUtil.getShell(),
						OSCUIMessages.SQL_DIALOG_WARNING,
						OSCUIMessages.SQL_DIALOG_WARNING_MESSAGE))) {
					return;
				}
			}

			if (!name.toLowerCase().endsWith(".xml")) {
				name = name + ".xml";
			}

			try {
				// If the row's data is not a WAQTMart, nothing is written and no message is shown.
				TableItem item = martTable.getSelection()[0];
				if (item != null && item.getData() instanceof WAQTMart) {
					WAQTMart mart = (WAQTMart) item.getData();

					// A path that cannot be opened, such as a directory, throws
					// FileNotFoundException here. The stream is closed in finally even if the
					// write fails, and the error is logged and shown to the user.
					FileOutputStream fos = new FileOutputStream(name);
					try {
						// The XML string is encoded as UTF-8 bytes, whatever the platform's
						// default charset.
						fos.write(mart.getMartXML().getBytes("UTF-8"));
					} finally {
						fos.close();
					}
				}
			} catch (FileNotFoundException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, FileDialog.class.getName(), "save", "");
				}
				OSCMessageDialog.showErrorDialog(e);
			} catch (IOException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, FileDialog.class.getName(), "save", "");
				}
				OSCMessageDialog.showErrorDialog(e);
			}
		}
	}

	/**
	 * Reuses the detail tab stored under the mart's name if it is still alive. Otherwise it builds
	 * a closable tab whose control comes from ReviewWAQTMartDetailsTab and records it in mart2Tab.
	 * In both cases the tab is selected, bolded and focused.
	 */
	private void openMartTab() {
		if (martTable.getSelection().length < 1) {
			return;
		}

		TableItem item = martTable.getSelection()[0];
		if (item != null && item.getData() instanceof WAQTMart) {
			WAQTMart mart = (WAQTMart) item.getData();
			CTabItem tab = (CTabItem) mart2Tab.get(mart.getName());

			if (tab == null || tab.isDisposed()) {
				tab = new CTabItem(reviewFolder, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
				tab.setText(mart.getName() + " " + OSCUIMessages.REVIEW_TAB_WAQT_DETAILS);
				ReviewWAQTMartDetailsTab tabBuilder = new ReviewWAQTMartDetailsTab(toolkit);
				tab.setControl(tabBuilder.createPartControl(reviewFolder, mart));

				mart2Tab.put(mart.getName(), tab);
				reviewFolder.setSelection(tab);
				setSelectedTabFont(tab);
				reviewFolder.setFocus();
			} else {
				reviewFolder.setSelection(tab);
				setSelectedTabFont(tab);
				reviewFolder.setFocus();
			}
		}
	}
	
	/**
	 * FontData arrays returned by getFontData are altered and passed to setTabFont, which makes a
	 * new Font for each one. Every call therefore makes a new font for every tab in the folder,
	 * including tabs this class did not create.
	 */
	private void setSelectedTabFont(CTabItem thisTabItem) {
		// make the selected tab bold

		Font font = thisTabItem.getFont();
		FontData[] fd = font.getFontData();

		for (int i = 0; i < fd.length; i++) {
			fd[i].setStyle(SWT.BOLD);
		}

		setTabFont(thisTabItem, fd);

		//loops thru the tabs in the tabset other than the tab in focus and set those tabs to be unbold.
		for (int i = 0; i < reviewFolder.getItems().length; i++) {
			if (thisTabItem != reviewFolder.getItems()[i]) {
				CTabItem tabNotInFocus = reviewFolder.getItems()[i];
				Font tabfont = tabNotInFocus.getFont();
				FontData[] tabfd = tabfont.getFontData();

				for (int j = 0; j < tabfd.length; j++) {
					tabfd[j].setStyle(SWT.NORMAL);
				}

				setTabFont(tabNotInFocus, tabfd);
			}
		}
	}

	/**
	 * The new font is set on the tab before the old one is disposed, so the tab never holds a
	 * disposed font. An old font is disposed only if this class created it, found by its removal
	 * from createdFonts.
	 */
	private void setTabFont(CTabItem tab, FontData[] fd) {
		Font oldFont = tab.getFont();
		Font newFont = new Font(reviewFolder.getDisplay(), fd);
		tab.setFont(newFont);
		createdFonts.add(newFont);
		if (createdFonts.remove(oldFont)) {
			oldFont.dispose();
		}
	}

	/**
	 * Enables only the toolbar item. The buttons and menu items are enabled already.
	 */
	private void selectionChanged() {
		TableItem[] items = martTable.getSelection();
		if (items.length > 0) {
			showDetailsToolbar.setEnabled(true);
		}
	}

	/**
	 * Needs update to have run first, since aqtInfo is read here. It disposes tabs only for marts
	 * in the current info, so tabs opened for marts that are no longer listed remain, and map
	 * entries are not removed.
	 */
	public void disposeDetailsTab() {
		for (int i = 0; i < aqtInfo.getMartAdvisor().getMarts().size(); i++) {
			String martName = ((WAQTMart) aqtInfo.getMartAdvisor().getMarts()
					.get(i)).getName();

			CTabItem tab = (CTabItem) mart2Tab.get(martName);
			if (tab != null) {
				tab.dispose();
			}
		}
	}

	/**
	 * Rebuilds every row from the info's mart list and keeps info for disposeDetailsTab. The
	 * header memory total is the sum of the listed marts' sizes, so marts of 1.5 MB and 2.25 MB
	 * give 3.75 before formatting. The benefit instead comes from the analysis as a whole.
	 */
	public void update(WorkloadAQTAnalysisInfo info) {
		aqtInfo = info;
		double memorySize = 0;

		martTable.removeAll();

		int recommendationSize = info.getMartAdvisor().getMarts().size();

		if (recommendationSize > 0) {
			for (int i = 0; i < recommendationSize; i++) {
				TableItem item = new TableItem(martTable, SWT.NONE);
				WAQTMart mart = (WAQTMart) info.getMartAdvisor().getMarts().get(i);
				// The mart is stored on the row so save and openMartTab can get it back from the
				// selection.
				item.setData(mart);

				item.setText(0, mart.getName());
				item.setText(1, mart.getFactTable());
				item.setText(2, WAQTConst.decValueOf(String.valueOf(mart.getBenefit()), 4)
						+ "%");
				item.setText(3, String.valueOf(mart.getNumStatements()));
				item.setText(4, WAQTConst.decValueOf(
						String.valueOf(mart.getMemorySize()), 4) + " MB");
				memorySize += mart.getMemorySize();
			}
			noRecDesc.setVisible(false);
			noRecDesc.setText("");
		} else {
			// each bit of the reason code adds one status message
			StringBuffer sb = new StringBuffer();
			int reason = info.getReason();
			if ((reason & 1) > 0) {
				sb.append(OSCUIMessages.REVIEW_TAB_WAQT_STATUS_1);
				sb.append("\n");
			}
			if ((reason & 2) > 0) {
				sb.append(OSCUIMessages.REVIEW_TAB_WAQT_STATUS_2);
				sb.append("\n");
			}
			if ((reason & 4) > 0) {
				sb.append(OSCUIMessages.REVIEW_TAB_WAQT_STATUS_3);
				sb.append("\n");
			}
			if ((reason & 8) > 0) {
				sb.append(OSCUIMessages.REVIEW_TAB_WAQT_STATUS_4);
				sb.append("\n");
			}
			if ((reason & 0x10) > 0) {
				sb.append(OSCUIMessages.REVIEW_TAB_WAQT_STATUS_5);
				sb.append("\n");
			}
			noRecDesc.setVisible(true);
			noRecDesc.setText(sb.toString());
		}

		// Benefit and memory are each passed through WAQTConst.decValueOf with 4 before the unit
		// is appended. Both are refreshed even when no marts are listed, and memory then shows the
		// formatted value of 0.
		workloadBenefitText.setText(WAQTConst.decValueOf(
				String.valueOf(aqtInfo.getPerformanceImprovement()), 4) + " %");
		memorySizeText.setText(WAQTConst.decValueOf(String.valueOf(memorySize), 4) + " MB");
	}

}
