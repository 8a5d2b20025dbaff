/*
 * Lets the user edit the statistics of a set of candidate indexes inside an SWT dialog, with a
 * table of index names above a grid of numeric fields for the selected index. createDialogArea
 * builds the controls, takes a text snapshot of each index's starting statistics and hooks a
 * modify listener on every field. Selecting a row copies that UIIndex into the fields. Each edit
 * then runs handleModify, which validates every field and writes all of them into the selected
 * UIIndex object in the shared index set. The Restore button copies the snapshot back into the
 * fields, so it reaches the model through the same listeners. A value of -1 appears as the
 * estimated-stats message, which validation accepts and write-back skips. createDialogArea must
 * run before any method that touches the controls.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DB2ZOSVersion;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Acts as the host dialog's validator through validate(); the status-changer methods near the end
 * have empty bodies.
 */
public class WhatIfConfigPanel implements IStatusValidator, IStatusChanger
{
	private Shell parentShell;
	/**
	 * Set to true in the constructor, and nothing in this class changes it.
	 */
	private boolean useDefault;

	/**
	 * Optional checkbox bound to showAPG; it is created in every case but is visible only when
	 * showAPGButton is true.
	 */
	private Button cbShowAPG;

	/**
	 * if need check the unique
	 */
	private boolean checkUnique;

	/**
	 * shows if give the APG
	 */
	private boolean showAPG;

	/**
	 * set while the fields are filled from the selected index, so that these updates are not written back
	 */
	private boolean indexChanged;

	/**
	 * Fields in this block are created for every database type, and each one gets a modify
	 * listener in hookListener.
	 */
	private Text txFirstKeyCard;
	private Text txFullKeyCard;
	private Text txPctFree;
	private Text txFreePage;
	private Text txClusterRatio;
	/**
	 * Created only for a non-LUW database whose version is greater than V10 NFM; it stays null in
	 * every other case, so all uses check it for null.
	 */
	private Text txDRF;
	/**
	 * Read-only drop-down whose items are all integer strings, so handleModify can parse its text
	 * directly.
	 */
	private Combo txPageSize;

	private Text txLevel;
	private Text txLeafPages;

	/**
	 * (luw only)
	 */
	private Text txFirst2KeyCard;
	/**
	 * These LUW-only controls, like txFirst2KeyCard, are created only when dbType is DB2LUW and
	 * stay null otherwise.
	 */
	private Text txFirst3KeyCard;
	private Text txFirst4KeyCard;
	private Text txSeqPages;
	private Text txDensity;
	private Text txMinPctUsed;
	private Combo txRevScans;

	/**
	 * candidate Index
	 */
	private TableViewer tvCustomizedIndex;
	private Table tbCustomizedIndex;
	/**
	 * Names shown as table rows. Because this is a HashSet, duplicate index names collapse into
	 * one row and the row order is the set's iteration order.
	 */
	private Set<String> customIndexNameSet;
	/**
	 * Starting statistics of each index, keyed by name and captured as strings in
	 * createDialogArea; Restore reads from here.
	 */
	private HashMap<String, Properties> indexDefaultStatsMap;
	/**
	 * The caller's UIIndex objects; edits are written into these objects in place, and lookups by
	 * name scan this set.
	 */
	private Set indexSet;

	/**
	 * Receives the panel's status through setStatus in checkTableItems.
	 */
	private ICallBack parent;

	private Button bRestore;

	/**
	 * Decides which controls exist, which range rules apply in validate, and whether -1 values are
	 * shown as the estimated-stats message.
	 */
	private DatabaseType dbType;

	/**
	 * Only controls the visibility of the APG checkbox; showAPG itself still starts as true.
	 */
	private boolean showAPGButton = false;
	private String dbVer;

	/**
	 * Only stores its arguments and creates empty name and snapshot containers; no widget exists
	 * until createDialogArea runs. The set is kept by reference, so edits reach the caller's
	 * objects.
	 */
	public WhatIfConfigPanel(ICallBack parent, Shell parentShell, Set indexSet, DatabaseType dbType, String dbVer,
			boolean showAPGButton)
	{
		this.parent = parent;
		this.parentShell = parentShell;
		this.customIndexNameSet = new HashSet<String>();
		this.indexDefaultStatsMap = new HashMap<String, Properties>();
		this.indexSet = indexSet;
		this.useDefault = true;
		this.indexChanged = false;
		this.dbType = dbType;
		this.showAPGButton = showAPGButton;
		this.dbVer = dbVer;
	}

	/**
	 * Builds every control, loads the table from indexSet, hooks the listeners last and then fills
	 * the fields for the first row. All widget fields are null until this method has run.
	 */
	public void createDialogArea(Composite parent)
	{
		// Always set to true here; isCheckUnique reports it to the host.
		this.checkUnique = true;

		cbShowAPG = new Button(parent, SWT.CHECK);
		cbShowAPG.setText(OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_GENERATE_APG);
		cbShowAPG.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showAPG = cbShowAPG.getSelection();
			}
		});
		// The checkbox starts checked and showAPG starts true, so a hidden checkbox still yields
		// true from isShowAPG.
		this.cbShowAPG.setSelection(true);
		this.cbShowAPG.setVisible(showAPGButton);
		this.showAPG = true;

		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_GROUP);
		GridData data = new GridData(GridData.FILL_BOTH);
		group.setLayoutData(data);
		group.setLayout(new GridLayout());

		tvCustomizedIndex = new TableViewer(group, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		tbCustomizedIndex = tvCustomizedIndex.getTable();
		tbCustomizedIndex.setToolTipText("");
		tbCustomizedIndex.setLayoutData(GUIUtil.createGrabBoth());

		tvCustomizedIndex.setContentProvider(new ArrayContentProvider());
		tvCustomizedIndex.setLabelProvider(new LabelProvider()
		{
			public Image getImage(Object element)
			{
				// Every row uses the same icon; the label provider's default text for a String
				// element is the name itself.
				return ImageEntry.createImage("index_advisor.gif");
			}
		});

		// Fills the table names and snapshots each index's current statistics before the user can
		// edit anything. If two indexes share a name, the later one's snapshot replaces the
		// earlier one.
		Iterator iterator = indexSet.iterator();
		while (iterator.hasNext()) {
			UIIndex index = (UIIndex) iterator.next();
			customIndexNameSet.add(index.getName());
			indexDefaultStatsMap.put(index.getName(), getIndexCustomValues(index));
		}

		// ArrayContentProvider makes each row's data the name String, which
		// handleSelectIndexChange and restoreIndexValues cast back from getData().
		tvCustomizedIndex.setInput(customIndexNameSet.toArray());

		// Preselects the first row so that the final handleSelectIndexChange call has an index to
		// show. An empty set leaves nothing selected.
		tbCustomizedIndex.setSelection(0);

		final Group fieldGroup = new Group(group, SWT.NONE);
		fieldGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Four columns, so the label and input pairs sit two to a row.
		fieldGroup.setLayout(new GridLayout(4, false));

		//Here are the controls that need customized in DB2 ZOS
		//there are two parts (index stats and index system param)
		// First Key Cardinality

		GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_FIRST_KEY_CARDINALITY, SWT.LEFT);
		GridData txtData = new GridData();
		txtData.widthHint = 125;
		txFirstKeyCard = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
		txFirstKeyCard.setLayoutData(GUIUtil.createGrabHorizon(125));

		GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_CLUSTER_RATIO, SWT.LEFT);
		txClusterRatio = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
		txClusterRatio.setLayoutData(GUIUtil.createGrabHorizon(125));

		//LUW only fields
		if (dbType == DatabaseType.DB2LUW) {
			GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_FIRST_2KEY_CARDINALITY, SWT.LEFT);
			txFirst2KeyCard = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
			txFirst2KeyCard.setLayoutData(GUIUtil.createGrabHorizon(125));
			txFirst2KeyCard.setEnabled(dbType == DatabaseType.DB2LUW);

			GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_SEQPAGES, SWT.LEFT);
			txSeqPages = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
			txSeqPages.setLayoutData(GUIUtil.createGrabHorizon(125));
			txSeqPages.setEnabled(dbType == DatabaseType.DB2LUW);

			GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_FIRST_3KEY_CARDINALITY, SWT.LEFT);
			txFirst3KeyCard = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
			txFirst3KeyCard.setLayoutData(GUIUtil.createGrabHorizon(125));
			txFirst3KeyCard.setEnabled(dbType == DatabaseType.DB2LUW);

			GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_DENSITY, SWT.LEFT);
			txDensity = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
			txDensity.setLayoutData(GUIUtil.createGrabHorizon(125));
			txDensity.setEnabled(dbType == DatabaseType.DB2LUW);

			GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_FIRST_4KEY_CARDINALITY, SWT.LEFT);
			txFirst4KeyCard = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
			txFirst4KeyCard.setLayoutData(GUIUtil.createGrabHorizon(125));
			txFirst4KeyCard.setEnabled(dbType == DatabaseType.DB2LUW);
		}

		GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_PAGE_SIZE, SWT.LEFT);
		txPageSize = new Combo(fieldGroup, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		txPageSize.setLayoutData(GUIUtil.createGrabHorizon(125));
		// Offers -1, 4, 8, 16 and 32, with -1 selected by default; handleModify writes whichever
		// of these is chosen as an int page size.
		txPageSize.setItems(new String[] { String.valueOf(-1), String.valueOf(4), String.valueOf(8),
				String.valueOf(16), String.valueOf(32) });
		txPageSize.select(0);
		// In the LUW case the page size cannot be changed, but its text is still filled and
		// written back.
		if (dbType == DatabaseType.DB2LUW) {
			txPageSize.setEnabled(false);
		}

		GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_FULL_KEY_CARDINALITY, SWT.LEFT);
		txFullKeyCard = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
		txFullKeyCard.setLayoutData(GUIUtil.createGrabHorizon(125));

		GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_LEVELS, SWT.LEFT);
		txLevel = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
		txLevel.setLayoutData(GUIUtil.createGrabHorizon(125));

		GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_PCTFREE, SWT.LEFT);
		txPctFree = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
		txPctFree.setLayoutData(GUIUtil.createGrabHorizon(125));

		GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_LEAF_PAGES, SWT.LEFT);
		txLeafPages = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
		txLeafPages.setLayoutData(GUIUtil.createGrabHorizon(125));

		GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_FREEPAGE, SWT.LEFT);
		txFreePage = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
		txFreePage.setLayoutData(GUIUtil.createGrabHorizon(125));

		DB2ZOSVersion zVersion = null;

		// If the version string cannot be parsed, the error is printed and zVersion stays null.
		// The result only matters in the non-LUW branch below.
		try {
			zVersion = new DB2ZOSVersion(this.dbVer);
		} catch (Throwable e) {

			e.printStackTrace();
		}

		// The LUW case adds reverse scans and minimum percent used. Any other database type may
		// add DRF, depending on its version.
		if (dbType == DatabaseType.DB2LUW) {
			GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_REVSCAN, SWT.LEFT);

			txRevScans = new Combo(fieldGroup, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
			//TODO use I18n
			txRevScans.setLayoutData(GUIUtil.createGrabHorizon(125));
			txRevScans.setItems(dbType == DatabaseType.DB2LUW ? new String[] { "Y", "N" } : new String[] { OSCUIMessages.NOTAVAILABLE });
			txRevScans.select(0);
			txRevScans.setEnabled(dbType == DatabaseType.DB2LUW);

			GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_MINPCTUSED, SWT.LEFT);
			txMinPctUsed = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
			txMinPctUsed.setLayoutData(GUIUtil.createGrabHorizon(125));
			txMinPctUsed.setEnabled(dbType == DatabaseType.DB2LUW);
		} else if (DB2ZOSVersion.isGreaterThan(zVersion, DB2ZOSVersion.V10NFM)) //DRF field only for DB2 for z/OS versions after V10 NFM
		{
			GUIUtil.createLabel(fieldGroup, OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_DRF, SWT.LEFT);
			txDRF = GUIUtil.createText(fieldGroup, SWT.BORDER | SWT.SINGLE);
			txDRF.setLayoutData(GUIUtil.createGrabHorizon(125));
			txDRF.setEnabled(dbType == DatabaseType.DB2ZOS ? true : false);
		}

		GUIUtil.createSpacer(fieldGroup, 2);
		GUIUtil.createSpacer(fieldGroup, 3);

		bRestore = new Button(fieldGroup, SWT.PUSH);
		bRestore.setText(OSCUIMessages.IA_WHATIF_PARAMETERDIALOG_RESTORE);
		bRestore.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// Restores only the selected row from its snapshot.
				restoreIndexValues(true);
			}
		});

		// Must come after every control is created, because it dereferences them all. The fill
		// that follows runs with indexChanged set, so it does not write back.
		hookListener();

		//fill the fields for the initially selected index
		handleSelectIndexChange();

	}

	/**
	 * Reports true to the callback whenever the table has at least one row, whatever the field
	 * values are.
	 */
	protected void checkTableItems()
	{
		if (tvCustomizedIndex.getTable().getItemCount() > 0)
			parent.setStatus(true);
		else
			parent.setStatus(false);
	}

	/**
	 * Returns true until the user unchecks the APG checkbox.
	 */
	public boolean isShowAPG()
	{
		return showAPG;
	}

	/**
	 * check if do the unique check
	 */
	public boolean isCheckUnique()
	{
		return checkUnique;
	}

	/**
	 * Routes every field edit to handleModify and every row selection to handleSelectIndexChange.
	 * Both the raw table listener and the viewer listener refill the fields, so one click may
	 * refill twice; a refill only sets texts while indexChanged is true.
	 */
	private void hookListener()
	{
		//write every edit back to the selected index

		txFirstKeyCard.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				handleModify();
			}
		});

		txFullKeyCard.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				handleModify();
			}
		});

		txPctFree.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				handleModify();
			}
		});

		txFreePage.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				handleModify();
			}
		});

		txClusterRatio.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				handleModify();
			}
		});

		txPageSize.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				handleModify();
			}
		});

		txLevel.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				handleModify();
			}
		});

		txLeafPages.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				handleModify();
			}
		});
		// The LUW-only controls exist only in this case, so their listeners are added only here.
		if (dbType == DatabaseType.DB2LUW) {
			txFirst2KeyCard.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e)
				{
					handleModify();
				}
			});

			txFirst3KeyCard.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e)
				{
					handleModify();
				}
			});

			txFirst4KeyCard.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e)
				{
					handleModify();
				}
			});
			
			txSeqPages.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e)
				{
					handleModify();
				}
			});

			txDensity.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e)
				{
					handleModify();
				}
			});

			txMinPctUsed.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e)
				{
					handleModify();
				}
			});

			txRevScans.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e)
				{
					handleModify();
				}
			});
		} else {
			// txDRF may be null even for z/OS, depending on the version check in createDialogArea.
			if (txDRF != null) {
				txDRF.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e)
					{
						handleModify();
					}
				});
			}
		}

		tbCustomizedIndex.addSelectionListener(new SelectionAdapter() {

			// Double-click or Enter on a row is handled like a plain selection.
			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e)
			{
				TableItem[] selections = tbCustomizedIndex.getSelection();
				if (selections != null) {
					handleSelectIndexChange();
				}
			}
		});

		tvCustomizedIndex.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				if (selection != null) {
					handleSelectIndexChange();
				}
			}
		});
	}

	/**
	 * Copies the first selected row's UIIndex into the fields. With multi-select, only the first
	 * selected row is used. Nothing happens when no row is selected or the name matches no index.
	 */
	private void handleSelectIndexChange()
	{
		TableItem[] selections = tbCustomizedIndex.getSelection();

		if (selections != null && selections.length > 0) {
			//Set the current
			UIIndex selectNewIndex = findIndexByName((String) selections[0].getData());
			if (selectNewIndex != null) {
				// Every setText below fires handleModify. The flag stops those calls from writing
				// a half-updated mix of old and new values into the index.
				indexChanged = true;
				txFirstKeyCard.setText(selectNewIndex.getFirstKeyCard() + "");
				txFullKeyCard.setText(selectNewIndex.getFullKeyCard() + "");
				txPctFree.setText(selectNewIndex.getPctFree() + "");
				txFreePage.setText(selectNewIndex.getFreepage() + "");
				txClusterRatio.setText(selectNewIndex.getClusterRatio() + "");
				txPageSize.setText(selectNewIndex.getPageSize() + "");
				txLevel.setText(selectNewIndex.getLevel() + "");
				txLeafPages.setText(selectNewIndex.getLeafPage() + "");
				// For LUW, each statistic equal to -1 is replaced by the estimated-stats message.
				// For example, a PCTFREE of -1 shows the message rather than "-1", while 10 shows
				// "10".
				if (dbType == DatabaseType.DB2LUW) {
					if (selectNewIndex.getPctFree() == -1) {
						txPctFree.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txPctFree.setText(selectNewIndex.getPctFree() + "");
					}

					if (selectNewIndex.getFreepage() == -1) {
						txFreePage.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txFreePage.setText(selectNewIndex.getFreepage() + "");
					}

					if (selectNewIndex.getClusterRatio() == -1) {
						txClusterRatio.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txClusterRatio.setText(selectNewIndex.getClusterRatio() + "");
					}

					if (selectNewIndex.getFirstKeyCard() == -1) {
						txFirstKeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txFirstKeyCard.setText(selectNewIndex.getFirstKeyCard() + "");
					}

					if (selectNewIndex.getFirst2KeyCard() == -1) {
						txFirst2KeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txFirst2KeyCard.setText(selectNewIndex.getFirst2KeyCard() + "");
					}

					if (selectNewIndex.getFirst3KeyCard() == -1) {
						txFirst3KeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txFirst3KeyCard.setText(selectNewIndex.getFirst3KeyCard() + "");
					}

					if (selectNewIndex.getFirst4KeyCard() == -1) {
						txFirst4KeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txFirst4KeyCard.setText(selectNewIndex.getFirst4KeyCard() + "");
					}

					if (selectNewIndex.getFullKeyCard() == -1) {
						txFullKeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txFullKeyCard.setText(selectNewIndex.getFullKeyCard() + "");
					}

					if (selectNewIndex.getSequentialPages() == -1) {
						txSeqPages.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txSeqPages.setText(selectNewIndex.getSequentialPages() + "");
					}

					if (selectNewIndex.getDensity() == -1) {
						txDensity.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txDensity.setText(selectNewIndex.getDensity() + "");
					}

					if (selectNewIndex.getLevel() == -1) {
						txLevel.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txLevel.setText(selectNewIndex.getLevel() + "");
					}

					if (selectNewIndex.getLeafPage() == -1) {
						txLeafPages.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
					} else {
						txLeafPages.setText(selectNewIndex.getLeafPage() + "");
					}
					// These two are always shown as raw values, even when they are -1.
					txMinPctUsed.setText(selectNewIndex.getMinPctUsed() + "");
					txRevScans.setText(selectNewIndex.getReverseScans() + "");
				} else {
					if (txDRF != null) {
						txDRF.setText(selectNewIndex.getDRF() + "");
					}
				}
				// Re-enables write-back; later user edits are saved into the selected index.
				indexChanged = false;
			}

		}
	}

	/**
	 * get the int from text with some specail character of the candidate
	 */
	private int getIntFromText(Text text)
	{
		// Truncates through Double, so "12.9" gives 12. A blank field, the estimated-stats message
		// or unparsable text all give 0.
		int intValue = 0;
		if (!("".equals(text.getText().trim()))
				&& !OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(text.getText().trim())) {
			try {
				intValue = Double.valueOf(text.getText()).intValue();
			} catch (Exception e) {

			}
		}
		return intValue;
	}

	private double getDoubleFromText(Text text)
	{
		// Like getIntFromText but keeps the fraction. A blank field, the estimated-stats message
		// or unparsable text gives 0.0.
		double doubleValue = 0;
		if (!("".equals(text.getText().trim()))
				&& !OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(text.getText().trim())) {
			try {
				doubleValue = Double.parseDouble(text.getText());
			} catch (Exception e) {

			}
		}
		return doubleValue;
	}

	/**
	 * When individual is true, restores the selected row; when it is false, it walks every row in
	 * table order. Field texts are set from the snapshot, and each setText fires handleModify,
	 * which writes to the index of the currently selected row.
	 */
	private void restoreIndexValues(boolean individual)
	{
		UIIndex selectIndex;
		if (!individual) {
			//restore all

			TableItem[] items = tbCustomizedIndex.getItems();
			// The fields are shared, so each row in turn overwrites them, and the last row's
			// snapshot remains on screen.
			for (int i = 0; i < items.length; i++) {
				TableItem item = tbCustomizedIndex.getItem(i);
				selectIndex = findIndexByName((String) item.getData());
				Properties props = indexDefaultStatsMap.get(selectIndex.getName());

				// The eight common fields are first set to the raw snapshot text. The LUW block
				// below then replaces any -1 with the estimated-stats message.
				txFirstKeyCard.setText(props.getProperty("firstKeyCard"));
				txFullKeyCard.setText(props.getProperty("fullKeyCard"));
				txPctFree.setText(props.getProperty("pctFree"));
				txFreePage.setText(props.getProperty("freepage"));
				txClusterRatio.setText(props.getProperty("clusterRatio"));
				txPageSize.setText(props.getProperty("pageSize"));
				txLevel.setText(props.getProperty("level"));
				txLeafPages.setText(props.getProperty("leafPage"));

				if (dbType == DatabaseType.DB2LUW) {

					if (Double.parseDouble(props.getProperty("pctFree")) == -1) {
						txPctFree.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						// A direct set is needed here because handleModify skips any field showing
						// the estimated-stats message, so -1 would otherwise never reach the
						// model.
						selectIndex.setPctFree(-1);
					}

					if (Double.parseDouble(props.getProperty("freepage")) == -1) {
						txFreePage.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFreepage(-1);
					}

					if (Double.parseDouble(props.getProperty("clusterRatio")) == -1) {
						txClusterRatio.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setClusterRatio(-1);
					}

					if (Double.parseDouble(props.getProperty("firstKeyCard")) == -1) {
						txFirstKeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFirstKeyCard(-1);
					} else {
						txFirstKeyCard.setText(props.getProperty("firstKeyCard"));
					}

					if (Double.parseDouble(props.getProperty("first2KeyCard")) == -1) {
						txFirst2KeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFirst2KeyCard(-1);
					} else {
						txFirst2KeyCard.setText(props.getProperty("first2KeyCard"));
					}

					if (Double.parseDouble(props.getProperty("first3KeyCard")) == -1) {
						txFirst3KeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFirst3KeyCard(-1);
					} else {
						txFirst3KeyCard.setText(props.getProperty("first3KeyCard"));
					}

					if (Double.parseDouble(props.getProperty("first4KeyCard")) == -1) {
						txFirst4KeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFirst4KeyCard(-1);
					} else {
						txFirst4KeyCard.setText(props.getProperty("first4KeyCard"));
					}

					if (Double.parseDouble(props.getProperty("fullKeyCard")) == -1) {
						txFullKeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFullKeyCard(-1);
					} else {
						txFullKeyCard.setText(props.getProperty("fullKeyCard"));
					}

					if (Double.parseDouble(props.getProperty("sequentialPages")) == -1) {
						txSeqPages.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setSequentialPages(-1);
					} else {
						txSeqPages.setText(props.getProperty("sequentialPages"));
					}

					if (Integer.parseInt(props.getProperty("density")) == -1) {
						txDensity.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setDensity(-1);
					} else {
						txDensity.setText(props.getProperty("density"));
					}

					if (Integer.parseInt(props.getProperty("level")) == -1) {
						txLevel.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setLevel(-1);
					} else {
						txLevel.setText(props.getProperty("level"));
					}

					if (Integer.parseInt(props.getProperty("leafPage")) == -1) {
						txLeafPages.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setLeafPage(-1L);
					} else {
						txLeafPages.setText(props.getProperty("leafPage"));
					}

					txMinPctUsed.setText(props.getProperty("minpctUsed"));
					txRevScans.setText(props.getProperty("reverseScans"));
				} else {
					if (txDRF != null) {
						txDRF.setText(props.getProperty("drf"));
					}
				}
			}
		} else {
			TableItem[] selections = tbCustomizedIndex.getSelection();
			if (selections != null && selections.length > 0) {
				//Set the current
				selectIndex = findIndexByName((String) selections[0].getData());

				// The snapshot is looked up by the row's name. It is present for every row built
				// in createDialogArea.
				Properties props = indexDefaultStatsMap.get((String) selections[0].getData());

				txFirstKeyCard.setText(props.getProperty("firstKeyCard"));
				txFullKeyCard.setText(props.getProperty("fullKeyCard"));
				txPctFree.setText(props.getProperty("pctFree"));
				txFreePage.setText(props.getProperty("freepage"));
				txClusterRatio.setText(props.getProperty("clusterRatio"));
				txPageSize.setText(props.getProperty("pageSize"));
				txLevel.setText(props.getProperty("level"));
				txLeafPages.setText(props.getProperty("leafPage"));

				if (dbType == DatabaseType.DB2LUW) {

					if (Double.parseDouble(props.getProperty("pctFree")) == -1) {
						txPctFree.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setPctFree(-1);
					}

					if (Double.parseDouble(props.getProperty("freepage")) == -1) {
						txFreePage.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFreepage(-1);
					}

					if (Double.parseDouble(props.getProperty("clusterRatio")) == -1) {
						txClusterRatio.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setClusterRatio(-1);
					}

					if (Double.parseDouble(props.getProperty("firstKeyCard")) == -1) {
						txFirstKeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFirstKeyCard(-1);
					} else {
						txFirstKeyCard.setText(props.getProperty("firstKeyCard"));
					}

					if (Double.parseDouble(props.getProperty("first2KeyCard")) == -1) {
						txFirst2KeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFirst2KeyCard(-1);
					} else {
						txFirst2KeyCard.setText(props.getProperty("first2KeyCard"));
					}

					if (Double.parseDouble(props.getProperty("first3KeyCard")) == -1) {
						txFirst3KeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFirst3KeyCard(-1);
					} else {
						txFirst3KeyCard.setText(props.getProperty("first3KeyCard"));
					}

					if (Double.parseDouble(props.getProperty("first4KeyCard")) == -1) {
						txFirst4KeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFirst4KeyCard(-1);
					} else {
						txFirst4KeyCard.setText(props.getProperty("first4KeyCard"));
					}

					if (Double.parseDouble(props.getProperty("fullKeyCard")) == -1) {
						txFullKeyCard.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setFullKeyCard(-1);
					} else {
						txFullKeyCard.setText(props.getProperty("fullKeyCard"));
					}

					if (Double.parseDouble(props.getProperty("sequentialPages")) == -1) {
						txSeqPages.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setSequentialPages(-1);
					} else {
						txSeqPages.setText(props.getProperty("sequentialPages"));
					}

					if (Integer.parseInt(props.getProperty("density")) == -1) {
						txDensity.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setDensity(-1);
					} else {
						txDensity.setText(props.getProperty("density"));
					}

					if (Integer.parseInt(props.getProperty("level")) == -1) {
						txLevel.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setLevel(-1);
					} else {
						txLevel.setText(props.getProperty("level"));
					}

					if (Integer.parseInt(props.getProperty("leafPage")) == -1) {
						txLeafPages.setText(OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS);
						selectIndex.setLeafPage(-1L);
					} else {
						txLeafPages.setText(props.getProperty("leafPage"));
					}

					txMinPctUsed.setText(props.getProperty("minpctUsed"));
					txRevScans.setText(props.getProperty("reverseScans"));
				} else {
					if (txDRF != null) {
						txDRF.setText(props.getProperty("drf"));
					}
				}
			}
		}
	}

	/**
	 * get the default values of the Index definition, used when the restore button is clicked
	 */
	private Properties getIndexCustomValues(UIIndex index)
	{
		// Key names must match the strings restoreIndexValues reads exactly, for example
		// "minpctUsed" and "drf". Each value is String.valueOf of the getter, so -1 becomes "-1"
		// and parses back to -1.
		Properties props = new Properties();
		props.setProperty("firstKeyCard", String.valueOf(index.getFirstKeyCard()));
		props.setProperty("fullKeyCard", String.valueOf(index.getFullKeyCard()));
		props.setProperty("pctFree", String.valueOf(index.getPctFree()));
		props.setProperty("freepage", String.valueOf(index.getFreepage()));
		props.setProperty("clusterRatio", String.valueOf(index.getClusterRatio()));
		props.setProperty("pageSize", String.valueOf(index.getPageSize()));
		props.setProperty("level", String.valueOf(index.getLevel()));
		props.setProperty("leafPage", String.valueOf(index.getLeafPage()));

		props.setProperty("first2KeyCard", String.valueOf(index.getFirst2KeyCard()));
		props.setProperty("first3KeyCard", String.valueOf(index.getFirst3KeyCard()));
		props.setProperty("first4KeyCard", String.valueOf(index.getFirst4KeyCard()));
		props.setProperty("sequentialPages", String.valueOf(index.getSequentialPages()));
		props.setProperty("density", String.valueOf(index.getDensity()));
		props.setProperty("minpctUsed", String.valueOf(index.getMinPctUsed()));
		props.setProperty("reverseScans", String.valueOf(index.getReverseScans()));
		props.setProperty("drf", String.valueOf(index.getDRF()));
		return props;
	}

	/*save the change to the model*/
	private void handleModify()
	{

		// Each term written as !(x == null || !"".equals(...)) is true only when the control
		// exists and is blank. So this early return fires only when every listed control exists
		// and all of them are empty.
		if ("".equals(txFirstKeyCard.getText()) && "".equals(txFullKeyCard.getText())
				&& "".equals(txPctFree.getText()) && "".equals(txFreePage.getText())
				&& "".equals(txClusterRatio.getText()) && "".equals(txPageSize.getText())
				&& "".equals(txLevel.getText()) && "".equals(txLeafPages.getText())
				&& !(txFirst2KeyCard == null || !"".equals(txFirst2KeyCard.getText()))
				&& !(txFirst3KeyCard == null || !"".equals(txFirst3KeyCard.getText()))
				&& !(txFirst4KeyCard == null || !"".equals(txFirst4KeyCard.getText()))
				&& !(txMinPctUsed == null || !"".equals(txMinPctUsed.getText()))
				&& !(txSeqPages == null || !"".equals(txSeqPages.getText()))
				&& !(txDensity == null || !"".equals(txDensity.getText()))
				&& !(txRevScans == null || !"".equals(txRevScans.getText()))
				&& !(txDRF == null || !"".equals(txDRF.getText()))) {
			return;
		}

		// All fields must pass validation before any is written. For example, a PCTFREE of "100"
		// blocks saving the other fields too until it is corrected.
		if (validate()) {
			TableItem[] selections = tbCustomizedIndex.getSelection();
			// Skips the write while handleSelectIndexChange is filling the fields.
			if (selections != null && selections.length > 0 && !indexChanged) {
				//Set the current
				UIIndex selectNewIndex = findIndexByName((String) selections[0].getData());

				double firstKeyCard = getDoubleFromText(txFirstKeyCard);
				double fullKeyCard = getDoubleFromText(txFullKeyCard);
				int pctFree = getIntFromText(txPctFree);
				int freepage = getIntFromText(txFreePage);
				int clusterRatio = getIntFromText(txClusterRatio);
				// Parsed directly because the read-only combo offers only integer items.
				int pageSize = Integer.parseInt(txPageSize.getText());

				int level = getIntFromText(txLevel);
				int leafPage = getIntFromText(txLeafPages);

				// A field showing the estimated-stats message is left out, so the model keeps its
				// current value, such as -1.
				if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txFirstKeyCard.getText().trim())) {
					selectNewIndex.setFirstKeyCard(firstKeyCard);
				}

				if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txFullKeyCard.getText().trim())) {
					selectNewIndex.setFullKeyCard(fullKeyCard);
				}

				if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txPctFree.getText().trim())) {
					selectNewIndex.setPctFree(pctFree);
				}

				if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txFreePage.getText().trim())) {
					selectNewIndex.setFreepage(freepage);
				}

				if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txClusterRatio.getText().trim())) {
					selectNewIndex.setClusterRatio(clusterRatio);
				}

				if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txPageSize.getText().trim())) {
					selectNewIndex.setPageSize(pageSize);
				}

				if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txLevel.getText().trim())) {
					selectNewIndex.setLevel(level);
				}

				if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txLeafPages.getText().trim())) {
					selectNewIndex.setLeafPage(leafPage);
				}

				if (dbType == DatabaseType.DB2LUW) {
					double first2KeyCard = getDoubleFromText(txFirst2KeyCard);
					double first3KeyCard = getDoubleFromText(txFirst3KeyCard);
					double first4KeyCard = getDoubleFromText(txFirst4KeyCard);
					double sequentialPages = getDoubleFromText(txSeqPages);
					int density = getIntFromText(txDensity);
					int minpctUsed = getIntFromText(txMinPctUsed);

					String reverseScans = txRevScans.getText();

					if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txFirst2KeyCard.getText().trim())) {
						selectNewIndex.setFirst2KeyCard(first2KeyCard);
					}

					if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txFirst3KeyCard.getText().trim())) {
						selectNewIndex.setFirst3KeyCard(first3KeyCard);
					}

					if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txFirst4KeyCard.getText().trim())) {
						selectNewIndex.setFirst4KeyCard(first4KeyCard);
					}

					if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txSeqPages.getText().trim())) {
						selectNewIndex.setSequentialPages(sequentialPages);
					}

					if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txDensity.getText().trim())) {
						selectNewIndex.setDensity(density);
					}

					if (!OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(txMinPctUsed.getText().trim())) {
						selectNewIndex.setMinPctUsed(minpctUsed);
					}

					// Always written; validate has already required it to be Y or N.
					selectNewIndex.setReverseScans(reverseScans);
				} else {
					if (txDRF != null) {
						// DRF is kept as a float in the model, so the parsed double is narrowed.
						selectNewIndex.setDRF((float) getDoubleFromText(txDRF));
					}
				}

				// Runs after every successful write, so the host's status follows the table's row
				// count.
				checkTableItems();
			}

		}

	}

	/**
	 * Linear search over the live set that returns the first index whose name equals the argument.
	 * Returns null when the name is null or matches no index.
	 */
	private UIIndex findIndexByName(String indexName)
	{
		if (indexName == null) {
			return null;
		}

		Iterator iterator = indexSet.iterator();

		while (iterator.hasNext()) {
			UIIndex idx = (UIIndex) iterator.next();
			if (indexName.equals(idx.getName())) {
				return idx;
			}
		}

		return null;
	}

	/**
	 * Accepts the estimated-stats message or a string that Integer.parseInt accepts. Blank text
	 * fails, and so do "12.5" or " 5", because the untrimmed text is parsed.
	 */
	private boolean validateIntFromText(Text text)
	{
		if ("".equals(text.getText().trim())) {
			return false;
		} else if (OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(text.getText().trim())) {
			return true;
		} else {
			try {
				Integer.parseInt(text.getText());
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same rules as validateIntFromText but parsed as a double, so "12.5" passes and blank text
	 * fails.
	 */
	private boolean validateDoubleFromText(Text text)
	{
		if ("".equals(text.getText().trim())) {
			return false;
		} else if (OSCUIMessages.IA_TESTCANDIDATE_ESTIMATED_STATS.equals(text.getText().trim())) {
			return true;
		} else {
			try {
				Double.parseDouble(text.getText());
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure. The estimated-stats
	 * message passes each range check below, because getIntFromText and getDoubleFromText turn it
	 * into 0.
	 */
	public boolean validate()
	{
		if (!validateDoubleFromText(txFirstKeyCard)) {
			return false;
		} else if (!validateDoubleFromText(txFullKeyCard)) {
			return false;
		} else if (!validateIntFromText(txPctFree)) {
			return false;
		} else {
			int pctFree = getIntFromText(txPctFree);
			// Example: "100" parses but is outside the range, so it fails; "0" and "99" pass.
			if (pctFree < 0 || pctFree > 99) //0 <= PCTFREE <= 99
			{
				return false;
			} else {
				if (!validateIntFromText(txFreePage)) {
					return false;
				} else {
					int freePage = getIntFromText(txFreePage);
					if (freePage < 0 || freePage > 255) //0 <= FREEPAGE <= 255
					{
						return false;
					} else {
						if (!validateDoubleFromText(txClusterRatio)) {
							return false;
						} else {
							double clusterRatio = getDoubleFromText(txClusterRatio);
							// The upper bound for cluster ratio depends on the database type: 150
							// passes for LUW but fails for z/OS.
							if (dbType == DatabaseType.DB2LUW) { //0<=ClusterRatio<=255
								if (clusterRatio < 0 || clusterRatio > 255) {
									return false;
								}
							} else if (dbType == DatabaseType.DB2ZOS) { //0<=ClusterRatio<=100
								if (clusterRatio < 0 || clusterRatio > 100) {
									return false;
								}

							}
						}
					}
				}
			}
		}
		if (!validateIntFromText(txLevel)) {
			return false;
		} else if (!validateIntFromText(txLeafPages)) {
			return false;
		} else if (dbType == DatabaseType.DB2LUW) {
			if (!validateDoubleFromText(txFirst2KeyCard)) {
				return false;
			} else if (!validateDoubleFromText(txFirst3KeyCard)) {
				return false;
			} else if (!validateDoubleFromText(txFirst4KeyCard)) {
				return false;
			} else if (!validateDoubleFromText(txSeqPages)) {
				return false;
			} else if (!validateIntFromText(txDensity)) {
				return false;
			} else {
				int density = getIntFromText(txDensity);
				// Density may be -1 or a value from 0 to 100. Example: -1 and 55 pass, -2 and 101
				// fail.
				if (density != -1 && (density < 0 || density > 100)) { //-1, 0<=Density<=100

					return false;
				} else if (!validateIntFromText(txMinPctUsed)) {
					return false;
				} else {
					// Only the exact strings Y or N pass; these are the only items the LUW combo
					// offers.
					if (!txRevScans.getText().equals("Y") && !txRevScans.getText().equals("N")) {
						return false;
					}
				}
			}

		} else if (txDRF != null) {

			if (!validateDoubleFromText(txDRF)) {
				return false;
			}

		}

		return true;
	}

	/**
	 * This status-changer method and the two below have empty bodies; the panel reports status
	 * only through parent.setStatus.
	 */
	public void resetStatusMsg()
	{

	}

	public void setBtnOkStatus(boolean status)
	{

	}

	public void setStatusMsg(boolean status, String warningMsg)
	{

	}

	/**
	 * Nothing in this class changes the flag, so this returns true.
	 */
	public boolean isUseDefault()
	{
		return useDefault;
	}

	public void setIndexSet(Set indexSet)
	{
		// Only the source of lookups and edits is replaced. The table rows and the Restore
		// snapshot keep the names and values built in createDialogArea, so the new set's names
		// must match them for edits to land.
		this.indexSet = indexSet;
		//refresh the fields for the selected index
		handleSelectIndexChange();
	}

}
