/*
 * Builds and drives a tab that shows one row per advisor (SA, IA and WQA) in a five-column grid,
 * where the IA and WQA rows exist only when OSCUtil.isOSC() is false. createPartControl lays out
 * the widgets, stores each row's status label, summary label, Details button and timestamp in
 * SQLInfo2Controls, then calls update. update enables rows by what the current subsystem allows
 * and runs the shared RetriveAdvisorInfodAction, which is also run by Refresh and is appended as
 * the last link of every Run chain. setInfoLabel, setEmpty, setAllEmpty and handleError redraw
 * rows from outside results, each writing through the same SQLInfo2Controls table.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wcc.pref.OptionDialog4WIA;
import com.ibm.datatools.dsoe.ui.wcc.pref.OptionDialog4WQA;
import com.ibm.datatools.dsoe.ui.wcc.pref.OptionDialog4WSA;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;

import java.sql.Connection;
import java.sql.Timestamp;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.Section;

public class TabHandler4WorkloadAdvisors extends WorkloadViewTabHandler
{

	/**
	 * Root composite returned by createPartControl; it is also the parent of the option dialogs
	 * and the reference control for every dialog-unit-to-pixel width conversion.
	 */
	public Composite top;

	private Section summarySection;

	private Composite summaryFrame;

	/**
	 * Header check box that checks or clears every enabled run box at once; updateReanalyzeButton
	 * keeps it in step when single boxes change.
	 */
	private Button selectAll;

	private Button saCheckButton;

	private Button saOptionButton;

	private Label saStatus;

	private Label saSummaryStatus;

	private Composite saSummaryStatusComposite;

	protected Button saDetailButton;

	private Composite bottomComposite;

	private Button reanalyzeButton;

	private Button refreshButton;

	private Button iaCheckButton;

	private Button iaOptionButton;

	private Label iaStatus;

	private Label iaSummaryStatus;

	protected Button iaDetailButton;

	private Button wqaCheckButton;

	private Button wqaOptionButton;

	private Label wqaStatus;

	private Label wqaSummaryStatus;

	private Button wqaDetailButton;

	/**
	 * The timestamp fields are read only once, when each create method copies their value into
	 * column 3 of SQLInfo2Controls; later resets write ZEROTIMESTAMP into the table, not into
	 * these fields.
	 */
	private Timestamp currentSAtimestamp;

	private Timestamp currentIAtimestamp;

	private Timestamp currentWQAtimestamp;

	protected WLStatisticsAnalysisInfo wsaInfo;

	protected WorkloadIndexAnalysisInfo wiaInfo;

	protected WorkloadQueryAnalysisInfo wqaInfo;

	/**
	 * Written into column 3 of a row whenever setEmpty or setAllEmpty resets that row.
	 */
	private final Timestamp ZEROTIMESTAMP = new Timestamp(0);

	/**
	 * One row per advisor (WSA, WIA, WQA): the label that contains the status image, the label
	 * that contains the summary text, the button to lead to the detail panel, and the timestamp.
	 */
	private Object[][] SQLInfo2Controls;

	private Subsystem subsystem;

	private Connection connection;

	private Workload workload;

	/**
	 * Shared refresh action: update and the Refresh button run it, and the Run handler appends it
	 * as the last link of every chain so results are reloaded after analysis.
	 */
	private RetriveAdvisorInfodAction rAIaction;

	/**
	 * Set by handleError and cleared only when setInfoLabel receives a WorkloadIndexAnalysisInfo;
	 * while it stays set, every other setInfoLabel call re-applies the IA error text.
	 */
	private boolean errorOccur;

	private DSOEException oscException;

	@Override
	public Composite createPartControl(Composite parent, WCCEditor parentpart, ProjectModelWCC pm)
	{
		// Must be allocated before createSummaryFrame, whose create methods fill rows 0 to 2; in
		// isOSC() mode rows 1 and 2 stay null, which setEmpty and setAllEmpty test for.
		SQLInfo2Controls = new Object[3][4];

		parentTabView = parentpart;
		this.projectModel = pm;
		top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		summarySection = new Section(top, Section.TWISTIE | Section.TREE_NODE | Section.TITLE_BAR);

		summaryFrame = new Composite(summarySection, SWT.NONE);
		createSummaryFrame(summaryFrame);

		GUIUtil.createSection(summarySection, OSCUIMessages.WLADVTAB_TITLE, summaryFrame);

		// Listeners are attached only after createSummaryFrame has created every button they
		// reference.
		addlistener();

		// Created before update, because update runs it at the end of its pass.
		rAIaction = new RetriveAdvisorInfodAction(parentTabView, this);

		// First fill of the tab: enables rows for the current subsystem and loads the current
		// results.
		update();

		// set the help context
		parentTabView
			.getSite()
			.getWorkbenchWindow()
			.getWorkbench()
			.getHelpSystem()
			.setHelp(top, "com.ibm.datatools.dsoe.ui.workload_advisors");

		return top;
	}

	/**
	 * The header row and each advisor row fill the five grid columns in order: run check box,
	 * Options, status image, summary composite, Details; separators span all five.
	 */
	private void createSummaryFrame(Composite parent)
	{

		GUIUtil.createCommonContent(parent, "");

		Composite summaryComposite = new Composite(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalSpan = 3;
		data.horizontalAlignment = GridData.FILL;
		summaryComposite.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.numColumns = 5;
		layout.marginWidth = 5;
		layout.marginHeight = 5;
		layout.horizontalSpacing = 25;
		layout.verticalSpacing = 5;
		summaryComposite.setLayout(layout);

		// Starts checked, matching the row check boxes, which also start checked.
		selectAll = new Button(summaryComposite, SWT.CHECK);
		selectAll.setSelection(true);

		Label headerLabel = new Label(summaryComposite, SWT.LEFT);
		headerLabel.setText(OSCUIMessages.WLADVTAB_BAR_RUN);

		data = new GridData();
		data.horizontalAlignment = GridData.CENTER;
		headerLabel.setLayoutData(data);

		headerLabel = new Label(summaryComposite, SWT.LEFT);
		headerLabel.setText(OSCUIMessages.WLADVTAB_BAR_STATUS);

		data = new GridData();
		data.horizontalAlignment = GridData.CENTER;
		headerLabel.setLayoutData(data);

		headerLabel = new Label(summaryComposite, SWT.LEFT);
		headerLabel.setText(OSCUIMessages.WLADVTAB_BAR_SUMMARY);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.CENTER;
		headerLabel.setLayoutData(data);
		headerLabel.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));

		headerLabel = new Label(summaryComposite, SWT.LEFT);
		headerLabel.setText(OSCUIMessages.WLADVTAB_BAR_RECOMMENDATION);
		data = new GridData();
		data.horizontalAlignment = GridData.CENTER;
		headerLabel.setLayoutData(data);

		createSeparator(summaryComposite);

		createSAContent(summaryComposite);

		createSeparator(summaryComposite);

		// update, addlistener, the Run handler and updateReanalyzeButton repeat this test before
		// touching the IA and WQA widgets.
		if (!OSCUtil.isOSC()) {
			createIAContent(summaryComposite);

			createSeparator(summaryComposite);

			createWQAContent(summaryComposite);

			createSeparator(summaryComposite);
		}

		bottomComposite = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 20;
		bottomComposite.setLayout(layout);
		data = new GridData(GridData.FILL_HORIZONTAL);
		bottomComposite.setLayoutData(data);

		refreshButton = new Button(bottomComposite, SWT.PUSH);
		refreshButton.setText(OSCUIMessages.WLADVTAB_REFRESH);
		refreshButton.setToolTipText(OSCUIMessages.WLADVTAB_REFRESH_TOOLTIP);
		data = new GridData();
		int widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
		// The width is the larger of 61 dialog units and the button's natural size, so the button
		// never clips its own label; the same rule sizes every push button in this class.
		data.widthHint = Math.max(widthHint, refreshButton.computeSize(SWT.DEFAULT, SWT.DEFAULT,
			true).x);
		refreshButton.setLayoutData(data);
		refreshButton.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// Refresh only reloads results through the shared action; it starts no analysis.
				rAIaction.run();
			}

		});

		reanalyzeButton = new Button(bottomComposite, SWT.PUSH);
		reanalyzeButton.setText(OSCUIMessages.WLADVTAB_RUN);
		reanalyzeButton.setToolTipText(OSCUIMessages.ADVTAB_RUN_TOOLTIP);
		data = new GridData();
		widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
		data.widthHint = Math.max(widthHint, reanalyzeButton.computeSize(SWT.DEFAULT, SWT.DEFAULT,
			true).x);
		reanalyzeButton.setLayoutData(data);
		reanalyzeButton.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{

				WorkloadStatusChecker checker = new WorkloadStatusChecker(parentTabView
					.getCurrentWorkload(), parentTabView);

				// start to analyze

				// 0. first check the workload status
				if (!checker.checkStatus()) {
					return;
				}

				// determine type to run

				// create all the actions 
				// and make a chain here

				RunWSAAction saAction = null;
				RunWIAAction iaAction = null;
				RunWQAAction wqaAction = null;

				// SA needs its box both enabled and checked; the IA and WQA boxes are tested for
				// selection alone, since enableIA, enableWQA and the header listener clear a box
				// whenever it is disabled.
				if (saCheckButton.isEnabled() && saCheckButton.getSelection()) {
					saAction = new RunWSAAction(parentTabView, projectModel);
				}

				// IA becomes the link after SA when both are chosen.
				if (!OSCUtil.isOSC()) {
					if (iaCheckButton.getSelection()) {
						iaAction = new RunWIAAction(parentTabView, projectModel);
						if (saAction != null) {
							saAction.setNextAction(iaAction);
						}
					}
				}
				// WQA links after IA when IA was chosen, otherwise after SA. Example: SA and WQA
				// checked, IA not, gives the chain SA then WQA.
				if (!OSCUtil.isOSC()) {
					if (wqaCheckButton.getSelection()) {
						wqaAction = new RunWQAAction(parentTabView, projectModel);
						if (iaAction != null) {
							iaAction.setNextAction(wqaAction);
						} else if (saAction != null) {
							saAction.setNextAction(wqaAction);
						}
					}
				}

				// The refresh action is appended to the last link, so the example above becomes
				// SA, WQA, refresh.
				if (wqaAction != null) {
					wqaAction.setNextAction(rAIaction);
				} else if (iaAction != null) {
					iaAction.setNextAction(rAIaction);
				} else if (saAction != null) {
					saAction.setNextAction(rAIaction);
				}

				// Only the first action of the chain is run here; the others are reached only
				// through their setNextAction links. With no box checked nothing runs, not even
				// the refresh.
				if (saAction != null) {
					saAction.run();
				} else if (iaAction != null) {
					iaAction.run();
				} else if (wqaAction != null) {
					wqaAction.run();
				}
			}
		});

	}

	/**
	 * Horizontal line spanning all five columns between rows.
	 */
	private void createSeparator(Composite summaryComposite)
	{
		Label label = new Label(summaryComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 5;
		data.grabExcessHorizontalSpace = true;
		label.setLayoutData(data);
	}

	private void createWQAContent(Composite summaryComposite)
	{
		wqaCheckButton = new Button(summaryComposite, SWT.CHECK);
		wqaCheckButton.setSelection(true);

		wqaOptionButton = new Button(summaryComposite, SWT.PUSH);
		wqaOptionButton.setText(OSCUIMessages.WLADVTAB_OPTIONS);
		wqaOptionButton.setToolTipText(OSCUIMessages.WLADVTAB_OPTIONS_QA_TOOLTIP);
		// Starts disabled; enableWQA turns it on during update when the subsystem allows WQA.
		wqaOptionButton.setEnabled(false);
		wqaOptionButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

				OptionDialog4WQA dialog = new OptionDialog4WQA(top, projectModel);
				dialog.open();
			}

		});
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		int widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
		data.widthHint = Math.max(widthHint, wqaOptionButton.computeSize(SWT.DEFAULT, SWT.DEFAULT,
			true).x);
		wqaOptionButton.setLayoutData(data);

		wqaStatus = new Label(summaryComposite, SWT.CENTER);
		wqaStatus.setImage(ImageEntry.createImage("no_status.gif"));

		// Nested composite stacks the row title above its status text inside the summary column;
		// the SA and IA rows use the same structure.
		Composite mqtaSummaryComposite = new Composite(summaryComposite, SWT.NONE);
		mqtaSummaryComposite.setLayout(new GridLayout());

		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		mqtaSummaryComposite.setLayoutData(data);

		Label mqtaSummaryLabel = new Label(mqtaSummaryComposite, SWT.LEFT);
		mqtaSummaryLabel.setText(OSCUIMessages.WLADVTAB_QA);

		wqaSummaryStatus = new Label(mqtaSummaryComposite, SWT.LEFT);
		wqaSummaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
			+ OSCUIMessages.STATUS_NOT_RUN);
		data = new GridData(GridData.FILL_HORIZONTAL);
		wqaSummaryStatus.setLayoutData(data);

		wqaDetailButton = new Button(summaryComposite, SWT.PUSH);

		wqaDetailButton.setText(OSCUIMessages.WLADVTAB_DETAILS);
		wqaDetailButton.setToolTipText(OSCUIMessages.ADVTAB_DETAILS_TOOLTIP);
		wqaDetailButton.setEnabled(false);
		wqaDetailButton.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_WQASUMMARY);
			}

		});
		data = new GridData();
		widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
		data.widthHint = Math.max(widthHint, wqaDetailButton.computeSize(SWT.DEFAULT, SWT.DEFAULT,
			true).x);
		wqaDetailButton.setLayoutData(data);

		// Row 2 belongs to WQA; setInfoLabel maps WorkloadQueryAnalysisInfo to this index.
		SQLInfo2Controls[2][0] = wqaStatus;
		SQLInfo2Controls[2][1] = wqaSummaryStatus;
		SQLInfo2Controls[2][2] = wqaDetailButton;
		SQLInfo2Controls[2][3] = currentWQAtimestamp;
	}

	private void createIAContent(Composite summaryComposite)
	{
		iaCheckButton = new Button(summaryComposite, SWT.CHECK);
		iaCheckButton.setSelection(true);

		iaOptionButton = new Button(summaryComposite, SWT.PUSH);
		iaOptionButton.setText(OSCUIMessages.WLADVTAB_OPTIONS);
		iaOptionButton.setToolTipText(OSCUIMessages.WLADVTAB_OPTIONS_IA_TOOLTIP);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		int widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
		data.widthHint = Math.max(widthHint, iaOptionButton.computeSize(SWT.DEFAULT, SWT.DEFAULT,
			true).x);
		iaOptionButton.setLayoutData(data);
		iaOptionButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

				OptionDialog4WIA dialog = new OptionDialog4WIA(top, projectModel);
				dialog.open();
			}

		});

		iaStatus = new Label(summaryComposite, SWT.CENTER);
		iaStatus.setImage(ImageEntry.createImage("no_status.gif"));

		Composite iaSummaryComposite = new Composite(summaryComposite, SWT.NONE);
		iaSummaryComposite.setLayout(new GridLayout());

		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		iaSummaryComposite.setLayoutData(data);

		Label iaSummaryLabel = new Label(iaSummaryComposite, SWT.LEFT);
		iaSummaryLabel.setText(OSCUIMessages.WLADVTAB_IA);

		iaSummaryStatus = new Label(iaSummaryComposite, SWT.LEFT);
		iaSummaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
			+ OSCUIMessages.STATUS_NOT_RUN);
		data = new GridData(GridData.FILL_HORIZONTAL);
		iaSummaryStatus.setLayoutData(data);

		iaDetailButton = new Button(summaryComposite, SWT.PUSH);
		iaDetailButton.setText(OSCUIMessages.WLADVTAB_DETAILS);
		iaDetailButton.setToolTipText(OSCUIMessages.ADVTAB_DETAILS_TOOLTIP);
		// IA's Details listener is attached in addlistener, not here.
		iaDetailButton.setEnabled(false);
		data = new GridData();
		widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
		data.widthHint = Math.max(widthHint, iaDetailButton.computeSize(SWT.DEFAULT, SWT.DEFAULT,
			true).x);
		iaDetailButton.setLayoutData(data);

		// Row 1 belongs to IA; setInfoLabel maps WorkloadIndexAnalysisInfo here, and
		// setWIAMissError writes to these same labels directly.
		SQLInfo2Controls[1][0] = iaStatus;
		SQLInfo2Controls[1][1] = iaSummaryStatus;
		SQLInfo2Controls[1][2] = iaDetailButton;
		SQLInfo2Controls[1][3] = currentIAtimestamp;
	}

	private void createSAContent(Composite summaryComposite)
	{
		saCheckButton = new Button(summaryComposite, SWT.CHECK);
		saCheckButton.setSelection(true);

		saOptionButton = new Button(summaryComposite, SWT.PUSH);
		saOptionButton.setText(OSCUIMessages.WLADVTAB_OPTIONS);
		saOptionButton.setToolTipText(OSCUIMessages.WLADVTAB_OPTIONS_SA_TOOLTIP);
		saOptionButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

				OptionDialog4WSA dialog = new OptionDialog4WSA(top, projectModel);
				dialog.open();
			}

		});
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		int widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
		data.widthHint = Math.max(widthHint, saOptionButton.computeSize(SWT.DEFAULT, SWT.DEFAULT,
			true).x);
		saOptionButton.setLayoutData(data);

		saStatus = new Label(summaryComposite, SWT.CENTER);
		saStatus.setImage(ImageEntry.createImage("no_status.gif"));
		Composite saSummaryComposite = new Composite(summaryComposite, SWT.NONE);
		saSummaryComposite.setLayout(new GridLayout());

		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		saSummaryComposite.setLayoutData(data);

		Label saSummaryLabel = new Label(saSummaryComposite, SWT.LEFT);
		saSummaryLabel.setText(OSCUIMessages.WLADVTAB_SA);

		saSummaryStatus = new Label(saSummaryComposite, SWT.LEFT);
		data = new GridData(GridData.FILL_HORIZONTAL);
		saSummaryStatus.setLayoutData(data);
		saSummaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
			+ OSCUIMessages.STATUS_NOT_RUN);
		data = new GridData(GridData.FILL_HORIZONTAL);
		saSummaryStatus.setLayoutData(data);

		saSummaryStatusComposite = new Composite(saSummaryComposite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		saSummaryStatusComposite.setLayout(layout);
		data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		saSummaryStatusComposite.setLayoutData(data);

		saDetailButton = new Button(summaryComposite, SWT.PUSH);
		saDetailButton.setText(OSCUIMessages.WLADVTAB_DETAILS);
		saDetailButton.setToolTipText(OSCUIMessages.ADVTAB_DETAILS_TOOLTIP);
		saDetailButton.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_SA);
			}

		});
		data = new GridData();
		widthHint = GUIUtil.convertHorizontalDLUsToPixels(61, top);
		data.widthHint = Math.max(widthHint, saDetailButton.computeSize(SWT.DEFAULT, SWT.DEFAULT,
			true).x);
		saDetailButton.setLayoutData(data);
		// Details stays disabled until setInfoLabel sees a finished status for this row.
		saDetailButton.setEnabled(false);

		// Row 0 belongs to SA and is the only row created in isOSC() mode.
		SQLInfo2Controls[0][0] = saStatus;
		SQLInfo2Controls[0][1] = saSummaryStatus;
		SQLInfo2Controls[0][2] = saDetailButton;
		SQLInfo2Controls[0][3] = currentSAtimestamp;
	}

	private void addlistener()
	{

		// Both callbacks force the section back open, so the summary cannot be collapsed.
		summarySection.addExpansionListener(new IExpansionListener()
		{
			public void expansionStateChanging(ExpansionEvent e)
			{
				summarySection.setExpanded(true);
			}

			public void expansionStateChanged(ExpansionEvent e)
			{
				summarySection.setExpanded(true);
			}
		});

		selectAll.addSelectionListener(new SelectionListener()
		{

			public void widgetSelected(SelectionEvent e)
			{
				boolean sta = selectAll.getSelection();
				// An enabled box follows the header's new state, while a disabled box is cleared,
				// so a disabled advisor is never left selected.
				saCheckButton.setSelection(saCheckButton.isEnabled() && sta);
				if (!OSCUtil.isOSC()) {
					if (iaCheckButton.isEnabled()) {
						iaCheckButton.setSelection(sta);
					} else {
						iaCheckButton.setSelection(false);
					}
					if (wqaCheckButton.isEnabled()) {
						wqaCheckButton.setSelection(sta);
					} else {
						wqaCheckButton.setSelection(false);
					}
				}
				// Run follows the header's new state directly instead of going through
				// updateReanalyzeButton.
				reanalyzeButton.setEnabled(sta);
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}

		});

		// Each row check box recomputes both the Run button and the header state.
		saCheckButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateReanalyzeButton();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}

		});

		if (!OSCUtil.isOSC()) {
			iaCheckButton.addSelectionListener(new SelectionListener()
			{
				public void widgetSelected(SelectionEvent e)
				{
					updateReanalyzeButton();

				}

				public void widgetDefaultSelected(SelectionEvent e)
				{

				}

			});

			wqaCheckButton.addSelectionListener(new SelectionListener()
			{
				public void widgetSelected(SelectionEvent e)
				{
					updateReanalyzeButton();
				}

				public void widgetDefaultSelected(SelectionEvent e)
				{

				}

			});
		}

		reanalyzeButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}
		});

		// Wired here rather than in createIAContent, under the same isOSC() test that created the
		// button.
		if (!OSCUtil.isOSC()) {
			iaDetailButton.addSelectionListener(new SelectionListener()
			{

				public void widgetSelected(SelectionEvent e)
				{
					parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_IA);
				}

				public void widgetDefaultSelected(SelectionEvent e)
				{

				}

			});
		}
	}

	/**
	 * Reads the subsystem and workload from parentTabView on every call rather than caching them.
	 */
	public void update()
	{
		top.setFocus();
		// Falls back to the editor's model; with no model at all the widgets are left exactly as
		// they were.
		if (projectModel == null)
			projectModel = parentTabView.pModel;

		if (projectModel == null)
			return;

		// Sets Refresh and Run from workload and subsystem availability first;
		// updateReanalyzeButton at the end decides Run's final state from the check boxes.
		refreshButtons();
		// check whether the sub tools are enabled for the current subsystem
		boolean satag = (parentTabView.getCurrentSubsystem() != null && parentTabView
			.getCurrentSubsystem().isEnabled("WSA"));
		this.enableSA(satag);
		if (!OSCUtil.isOSC()) {
			boolean iaTag = (parentTabView.getCurrentSubsystem() != null && parentTabView
				.getCurrentSubsystem().isEnabled("WIA"));
			enableIA(iaTag);
		}

		if (!OSCUtil.isOSC()) {
			boolean wqaTag = (parentTabView.getCurrentSubsystem() != null && parentTabView
				.getCurrentSubsystem().isEnabled("WQA"));
			this.enableWQA(wqaTag);
		}

		// Results load before Run is recomputed from the final check box selections.
		rAIaction.run();

		updateReanalyzeButton();
	}

	/**
	 * Disabling also clears the check, so Run and the header ignore the row; enabling leaves the
	 * check untouched. enableWQA and enableSA follow the same pattern.
	 */
	private void enableIA(boolean satag)
	{
		if (!satag)
			this.iaCheckButton.setSelection(false);
		this.iaCheckButton.setEnabled(satag);
		this.iaOptionButton.setEnabled(satag);
	}

	private void enableWQA(boolean satag)
	{
		if (!satag)
			this.wqaCheckButton.setSelection(false);
		this.wqaCheckButton.setEnabled(satag);
		this.wqaOptionButton.setEnabled(satag);
	}

	private void enableSA(boolean satag)
	{
		if (!satag)
			this.saCheckButton.setSelection(false);
		this.saCheckButton.setEnabled(satag);
		this.saOptionButton.setEnabled(satag);
	}

	/**
	 * Refresh and Run stay usable only with a workload, an enabled subsystem and that subsystem
	 * reporting WCC enabled; any missing piece disables both.
	 */
	private void refreshButtons()
	{
		boolean disabled = parentTabView.getCurrentWorkload() == null
			|| parentTabView.getCurrentSubsystem() == null
			|| !parentTabView.getCurrentSubsystem().isEnabled()
			|| !parentTabView.getCurrentSubsystem().isEnabled("WCC");

		refreshButton.setEnabled(!disabled);
		reanalyzeButton.setEnabled(!disabled);

	}

	/**
	 * Drops references to results and the shared action without disposing widgets; update and the
	 * Refresh button use rAIaction, so neither may be used after this call.
	 */
	public void dispose()
	{
		this.wsaInfo = null;
		this.wiaInfo = null;
		this.wqaInfo = null;
		this.subsystem = null;
		this.connection = null;
		this.workload = null;
		rAIaction = null;
	}

	/**
	 * Passing true also drops the parent editor reference before the shared cleanup.
	 */
	public void dispose(boolean bool)
	{
		if (bool)
			parentTabView = null;
		dispose();
	}

	/**
	 * Run is enabled when any row is checked; the IA and WQA boxes count only when isOSC() is
	 * false.
	 */
	private void updateReanalyzeButton()
	{
		reanalyzeButton.setEnabled(saCheckButton.getSelection()
			|| (!OSCUtil.isOSC() && (iaCheckButton.getSelection() || wqaCheckButton
				.getSelection())));
		// The header shows checked when every enabled row is checked; disabled rows, and the
		// absent IA and WQA rows in isOSC() mode, count as satisfied. Example: SA disabled with IA
		// and WQA checked gives a checked header, and unchecking WQA clears it.
		selectAll.setSelection((!saCheckButton.isEnabled() || saCheckButton.getSelection())
			&& (OSCUtil.isOSC() || !iaCheckButton.isEnabled() || iaCheckButton.getSelection())
			&& (OSCUtil.isOSC() || !wqaCheckButton.isEnabled() || wqaCheckButton.getSelection()));
	}

	@Override
	public void refresh()
	{

	}

	/**
	 * Picks the row from the info's class (0 for WLStatisticsAnalysisInfo, 1 for
	 * WorkloadIndexAnalysisInfo, 2 for WorkloadQueryAnalysisInfo) and ignores any other info; the
	 * chosen row's widgets must already exist.
	 */
	protected void setInfoLabel(WorkloadInfo info)
	{
		int index = -1;
		if (info instanceof WLStatisticsAnalysisInfo)
			index = 0;

		if (info instanceof WorkloadIndexAnalysisInfo)
			index = 1;

		if (info instanceof WorkloadQueryAnalysisInfo)
			index = 2;
		
		if (index < 0)
			return;

		Label status = (Label) SQLInfo2Controls[index][0];
		Label summaryStatus = (Label) SQLInfo2Controls[index][1];
		Button detailButton = (Button) SQLInfo2Controls[index][2];
		// A status counts as finished when it equals FINISHED or when its text matches FINISHED's
		// text, so a distinct status object carrying the same name is accepted too.
		if (!info.getStatus().equals(EventStatusType.FINISHED)
			&& !info.getStatus().toString().equals(EventStatusType.FINISHED.toString())) {
			// if not finished
			detailButton.setEnabled(false);
			// Any unfinished status disables Details and clears the image; the text then names the
			// status, and a status outside the listed ones gets the unknown text with a dashed
			// suffix.
			status.setImage(ImageEntry.createImage("no_status.gif"));

			if (info.getStatus().equals(EventStatusType.ABEND))
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.WLADVTAB_STATUS_ABEND);
			else if (info.getStatus().equals(EventStatusType.CANCELLED))
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.WLADVTAB_STATUS_CANCELLED);
			else if (info.getStatus().equals(EventStatusType.CANCELLING))
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.WLADVTAB_STATUS_CANCELLING);
			else if (info.getStatus().equals(EventStatusType.FRESH))
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.WLADVTAB_STATUS_FRESH);
			else if (info.getStatus().equals(EventStatusType.RUNNING))
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.WLADVTAB_STATUS_RUNNING);
			else if (info.getStatus().equals(EventStatusType.SCHEDULED))
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.WLADVTAB_STATUS_SCHEDULED);
			else if (info.getStatus().equals(EventStatusType.SLEEPING))
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.WLADVTAB_STATUS_SLEEPING);
			else
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.WLADVTAB_STATUS_UNKNOWN + "--------------");
		} else {
			// if finished
			detailButton.setEnabled(true);
			// Finished rows get Details and the OK image, which setLabelForWSAInfo may still
			// replace for the SA row.
			status.setImage(ImageEntry.createImage("everything_ok.gif"));
			summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
				+ OSCUIMessages.WLADVTAB_STATUS_FINISHED);
		}
		// Only a finished SA info gets the recommendation-based image and text.
		if (info instanceof WLStatisticsAnalysisInfo
			&& (info.getStatus().equals(EventStatusType.FINISHED) || info
				.getStatus()
				.toString()
				.equals(EventStatusType.FINISHED.toString())))
			setLabelForWSAInfo(info, status, summaryStatus);
		// An IA info of any status clears the error flag; otherwise a flag set by handleError
		// re-applies the IA error text after whichever row was just drawn.
		if (info instanceof WorkloadIndexAnalysisInfo)
			errorOccur = false;
		if (errorOccur)
			setWIAMissError();
		// Repaints the image label after its image has changed.
		status.redraw();
	}

	/**
	 * Chooses image and text from the SA info's recommendations: a repair recommendation with at
	 * least one runstats command takes precedence, and any other SA result shows OK.
	 */
	private void setLabelForWSAInfo(WorkloadInfo info, Label status, Label summaryStatus)
	{
		if (info instanceof WLStatisticsAnalysisInfo) {
			WLStatisticsAnalysisInfo winfo = (WLStatisticsAnalysisInfo) info;
			if (winfo.getRepairRecommendation() != null
				&& winfo.getRepairRecommendation().getRunstatsCommands().iterator().hasNext()) { // if it need repair runstats
				status.setImage(ImageEntry.createImage("high_priority.gif"));

				// Example: 2 of 7 tables needing repair gives {2, 7}, passed to the message as the
				// arguments "2" and "7".
				int tableCounts[] = getRepairTableCount(winfo);

				OSCMessage message = new OSCMessage("99010416", new String[] {
					tableCounts[0] + "", tableCounts[1] + ""});
				// Stays empty when the message cannot be loaded, leaving only the status prefix in
				// the label.
				String msg = "";
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "setInfoLabel",
							"Failed to load message for 99010416");
					}
				}

				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS + msg);
			} else if (winfo.getConsolidateRecommendation() != null
				&& winfo.getConsolidateRecommendation().getRunstatsCommands().iterator().hasNext()) { // if it need consolidate runstats
				// Consolidation commands alone still count as OK; only repair raises the priority
				// image.
				status.setImage(ImageEntry.createImage("everything_ok.gif"));
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.STATUS_OK);
			} else { // none recommendation
				status.setImage(ImageEntry.createImage("everything_ok.gif"));
				summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
					+ OSCUIMessages.STATUS_OK);
			}
		} else { // have no stats info
			// Reached only for an info that is not a WLStatisticsAnalysisInfo.
			status.setImage(ImageEntry.createImage("no_status.gif"));
			summaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
				+ OSCUIMessages.STATUS_NOT_RUN);
		}
	}

	/**
	 * Element [0] is the repair table count,
	 * element [1] is the total table count.
	 */
	public static int[] getRepairTableCount(WLStatisticsAnalysisInfo sinfo)
	{
		// Counts every table in the explanation and, of those, the ones marked problematic (the
		// workload review's count). An empty table list gives {0, 0}.
		return com.ibm.datatools.dsoe.ui.wf.review.ReviewRecommendationLabelProvider.getRepairTableCount(sinfo);
	}

	/**
	 * Resets every created row to the not-run state; rows whose Details button is null, as rows 1
	 * and 2 are in isOSC() mode, are skipped.
	 */
	protected void setAllEmpty()
	{
		int size = SQLInfo2Controls.length;
		// The post-decrement walks the rows in the order 2, 1, 0.
		while (size-- > 0) {
			if (SQLInfo2Controls[size][2] == null)
				continue;
			((Button) SQLInfo2Controls[size][2]).setEnabled(false);
			((Label) SQLInfo2Controls[size][0]).setImage(ImageEntry.createImage("no_status.gif"));
			((Label) SQLInfo2Controls[size][1]).setText(OSCUIMessages.WLADVTAB_STATUS
				+ OSCUIMessages.STATUS_NOT_RUN);
			((Label) SQLInfo2Controls[size][0]).redraw();
			SQLInfo2Controls[size][3] = ZEROTIMESTAMP;
		}
	}

	/**
	 * Resets one row the same way as setAllEmpty; callers pass 0, 1 or 2, and an index above 2 or
	 * a row that was never created is ignored.
	 */
	protected void setEmpty(int index)
	{
		int size = SQLInfo2Controls.length;
		if (index > size - 1)
			return;
		if (SQLInfo2Controls[index][2] == null)
			return;
		((Button) SQLInfo2Controls[index][2]).setEnabled(false);
		((Label) SQLInfo2Controls[index][0]).setImage(ImageEntry.createImage("no_status.gif"));
		((Label) SQLInfo2Controls[index][1]).setText(OSCUIMessages.WLADVTAB_STATUS
			+ OSCUIMessages.STATUS_NOT_RUN);
		((Label) SQLInfo2Controls[index][0]).redraw();
		SQLInfo2Controls[index][3] = ZEROTIMESTAMP;
	}

	/**
	 * Records the failure and shows the IA error text at once; the flag keeps that text in place
	 * across later setInfoLabel calls until an IA info arrives.
	 */
	public void handleError(DSOEException oscException)
	{
		this.errorOccur = true;
		this.oscException = oscException;
		setWIAMissError();
	}

	/**
	 * Writes straight to the IA widgets rather than through SQLInfo2Controls, and leaves the IA
	 * Details button as it is.
	 */
	private void setWIAMissError()
	{
		iaStatus.setImage(ImageEntry.createImage("no_status.gif"));
		iaSummaryStatus.setText(OSCUIMessages.WLADVTAB_STATUS
			+ OSCUIMessages.WLADVTAB_STATUS_MISS_EXCEPTION);
	}
}
