/*
 * Builds a query monitoring panel: a row of view controls (scope, top-N count and sort order) with
 * an Apply button, optional query action buttons, and a filtered table of queries below. Pressing
 * Apply clears the table, builds a query selection from the combo texts and hands it to a
 * monitoring job through the refresh composite. Rows arrive through resultsAvailable, which
 * refills the table on the UI thread and reselects the last single-selected query. Selecting a row
 * enables or disables the shared actions, which both the buttons and the table's context menu use.
 * What is created depends on the accelerator's stored procedure interface version.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.aqt.acceleditor.actions.CancelQueryAction;
import com.ibm.datatools.aqt.acceleditor.actions.ReRunQueryAction;
import com.ibm.datatools.aqt.acceleditor.actions.ShowDb2exfmtAction;
import com.ibm.datatools.aqt.acceleditor.actions.ShowPlanAction;
import com.ibm.datatools.aqt.acceleditor.actions.ShowSQLAction;
import com.ibm.datatools.aqt.acceleditor.jobs.SQLMonitoringJob;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.QOrder;
import com.ibm.datatools.aqt.isaomodel2.QQueryList;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelection;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionFilter;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionResult;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
import com.ibm.datatools.aqt.isaomodel2.QScope;
import com.ibm.datatools.aqt.isaomodel2.QState;
import com.ibm.datatools.aqt.ui.widgets.ActionButtonFactory;
import com.ibm.datatools.aqt.ui.widgets.PopupMenuButtonFactory;
import com.ibm.datatools.aqt.ui.widgets.RefreshComposite;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.icu.text.NumberFormat;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class SQLMonitoringComposite extends Composite implements ISQLMonitoringResultsListener {

	/**
	 * Shared integer formatter used to build the localized numbers in the TopType labels when that
	 * enum is first loaded.
	 */
	protected static NumberFormat numberFormat = NumberFormat.getIntegerInstance();

	
	private final AbstractAccelerator accelerator;
	private final IConnectionProfile profile;

	protected ShowSQLAction showSQLAction; 
	protected ShowPlanAction showPlanAction; 
	protected ShowDb2exfmtAction showDb2exfmtAction; 
	protected ReRunQueryAction reRunQueryAction;
	protected CancelQueryAction cancelQueryAction;

	
	protected SQLMonitoringFilteredTableViewerComposite queriesTableViewerFiltered;

	protected Combo showScopeButton;
	protected Combo showTopButton;
	protected Combo showByButton;
	protected Button applyButton;
	protected Button showSQLButton;
	protected Button reRunQueryButton;
	protected Button showPlanButton;
	protected Button cancelButton;

	protected Composite toolbarComposite;
	private Composite toolbarAndApplyComposite;
	/**
	 * Natural width of the controls row when laid out on one line, measured once at creation; the
	 * resize listener compares the parent width against it.
	 */
	private int widthOneLineToolbarAndApplyComposite;

	/**
	 * Size of the last query list received, passed on when the filtered-count display is updated.
	 */
	private int numberOfTotalElements = 0;

	protected RefreshComposite refreshComposite;
	
	/**
	 * Last query that was the only selected row; it is not cleared when the selection empties, so
	 * focusOnQuery can restore it after each reload.
	 */
	protected QQueryShortInformation focusQuery = null;
	
 private static final String COPYRIGHT = 
   "*************************************************************\n" +
   "Licensed Materials - Property of Example Corp\n" +
   "5697-DA7\n" +
   "(C) Copyright Example Corp. 2010, 2017.\n" +
   "US Government Users Restricted Rights -\n" +
   "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
   "Contract with Example Corp\n" +
   "*************************************************************";

	public SQLMonitoringComposite(Composite parent,
			int style, AbstractAccelerator accelerator,
			IConnectionProfile profile, RefreshComposite refreshComposite) {
		super(parent, style);

		this.accelerator = accelerator;
		this.profile = profile;
		this.refreshComposite = refreshComposite;
		setBackground(parent.getBackground());
		setBackgroundMode(SWT.INHERIT_DEFAULT);
		setFont(parent.getFont());
		
		// The controls row is pinned to the top edge, and the table fills the rest: left, right
		// and bottom at the edges, top 5 pixels below the controls row.
		FormLayout formLayout = new FormLayout();
		formLayout.marginWidth = 5;
		formLayout.marginHeight = 10;
		setLayout(formLayout);
		
		//query monitoring section
		toolbarAndApplyComposite = createToolbarAndApplyComposite(this);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		formData.top = new FormAttachment(0, 0);
		toolbarAndApplyComposite.setLayoutData(formData);
		
		queriesTableViewerFiltered = new SQLMonitoringFilteredTableViewerComposite(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
		formData = new FormData();
		formData.right = new FormAttachment(100, 0);
		formData.left = new FormAttachment(0, 0);
		formData.bottom = new FormAttachment(100, 0);
		formData.top = new FormAttachment(toolbarAndApplyComposite, 5, SWT.BOTTOM);
		queriesTableViewerFiltered.setLayoutData(formData);

		// Must run after both children exist, because the listeners reference the table viewer,
		// the combos and the Apply button.
		addListeners();
		
		/* create context menu for the queries table*/
		StoredProcVersion storedProcVersion = accelerator.getStoredProcInterfaceVersion();
		
		//Only create if the interface is in Netezza mode or supports query details or query plans
		if(	!storedProcVersion.isNetezza() 
				&& ! storedProcVersion.hasQueryDetails()
				&& !storedProcVersion.hasQueryPlan() ) 
			return;
		
		// Remove-all-when-shown makes the menu rebuild on every opening, so it lists only the
		// actions that are enabled for the current selection.
		final MenuManager menuMgr = new MenuManager();
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				// The menu may be created when only one of the three interface features is
				// present, but the actions exist only when the toolbar was built (query details
				// and query plan both supported); without them the menu stays empty.
				if (showSQLAction == null) {
					return;
				}
				if (showSQLAction.isEnabled()) {
					menuMgr.add(showSQLAction);
				}
				if (showPlanAction.isEnabled()) {
					menuMgr.add(showPlanAction);
				}				
				if (showDb2exfmtAction != null && showDb2exfmtAction.isEnabled()) {
					menuMgr.add(showDb2exfmtAction);
				}				
				// A separator is added only when re-run follows at least one of the show actions,
				// so the menu never starts with a separator.
				if (reRunQueryAction.isEnabled() && (showSQLAction.isEnabled() || showPlanAction.isEnabled())) {
					menuMgr.add(new Separator());
				}				
				if (reRunQueryAction.isEnabled()) {
					menuMgr.add(reRunQueryAction);
				}
				if (cancelQueryAction.isEnabled()) {
					menuMgr.add(cancelQueryAction);
				}
			}
		});
		// The context menu is attached to the table control itself, so it opens on right-click
		// over the rows.
		Menu menu = menuMgr.createContextMenu(
				queriesTableViewerFiltered.getTableViewer().getControl()); 
		queriesTableViewerFiltered.getTableViewer().getControl().setMenu(menu);
		
	}

	private Composite createToolbarAndApplyComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 9;
		composite.setLayout(layout);
		
		// The action toolbar needs both query details and query plans; otherwise only the view and
		// Apply controls are created.
		if (accelerator.getStoredProcInterfaceVersion().
				hasQueryDetails() && accelerator.getStoredProcInterfaceVersion().hasQueryPlan()) {
			createToolbarComposite(composite).setLayoutData(
					new GridData(SWT.LEFT, SWT.CENTER, false, false));
			createApplyComposite(composite).setLayoutData(
					new GridData(SWT.RIGHT, SWT.CENTER, true, false));
			// Measured with no hints, this is the width both composites need side by side.
			widthOneLineToolbarAndApplyComposite = composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		} else {
			createApplyComposite(composite).setLayoutData(
					new GridData(SWT.RIGHT, SWT.CENTER, true, false));
			// With a width hint of 0 the measured width comes from the hint rather than the
			// children, so the resize listener keeps two columns unless the parent is narrower
			// than about 10 pixels.
			widthOneLineToolbarAndApplyComposite = composite.computeSize(0, SWT.DEFAULT).x;
		}

		return composite;
	}
		
	private Composite createToolbarComposite(Composite parent) {
		StoredProcVersion sp = accelerator.getStoredProcInterfaceVersion();
		Composite composite = new Composite(parent, SWT.NONE);
		// One extra column holds the plan drop-down button, which is only created when
		// getQueryDetails2 is supported.
		GridLayout layout = new GridLayout(sp.hasGetQueryDetails2() ? 5 : 4, false);
		// Five columns hold show SQL, show plan, the dropdown, re-run and cancel; without the
		// dropdown there are four.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 2;
		composite.setLayout(layout);				

		//Show SQL button
		showSQLAction = new ShowSQLAction(Messages.SQLMonitoringComposite_ShowSQLButton, accelerator, profile);
		// Actions start disabled; the table selection listener enables them once a suitable row is
		// selected.
		showSQLAction.setEnabled(false);
		showSQLButton = ActionButtonFactory.createAccessibleButton(composite, showSQLAction, Messages.SQLMonitoringComposite_ShowSQLButtonAccessibleText);

		//Show Plan button
		showPlanAction = new ShowPlanAction(Messages.SQLMonitoringComposite_ShowPlanButton, accelerator, profile);
		showPlanAction.setEnabled(false);
		showPlanButton = ActionButtonFactory.createAccessibleButton(composite, showPlanAction, Messages.SQLMonitoringComposite_ShowPlanButtonAccessibleText);
			
		//Show plan dropdown button
		if( sp.hasGetQueryDetails2() ){

			//Show exfmt plan button
			showDb2exfmtAction = new ShowDb2exfmtAction(Messages.SQLMonitoringComposite_ShowExplainDetailsddd, accelerator, profile);
			showDb2exfmtAction.setEnabled(false);

			//Create dropdown button
			Button beActionButton = PopupMenuButtonFactory.createExtensionButton(composite, SWT.NONE,
					new IAction[]{showPlanAction, showDb2exfmtAction});
			
			GridData beButtonLayout = new GridData(SWT.BEGINNING, SWT.FILL, false, false);
			// Negative indent pulls the dropdown against the show plan button: with spacing 2 the
			// indent is -4, so the two look like one split button.
			beButtonLayout.horizontalIndent = - layout.horizontalSpacing - 2;
			beActionButton.setLayoutData(beButtonLayout);

		}
		
		//Re-run query button
		reRunQueryAction = new ReRunQueryAction(Messages.SQLMonitoringComposite_ReRunQueryButton, accelerator, profile);
		reRunQueryAction.setEnabled(false);
		reRunQueryButton = ActionButtonFactory.createAccessibleButton(composite, reRunQueryAction, Messages.SQLMonitoringComposite_ReRunQueryButtonAccessibleText);
		GridData data = new GridData();
		// A 9-pixel indent separates re-run from the show buttons, matching the spacing between
		// the two top-level composites.
		data.horizontalIndent = 9;
		reRunQueryButton.setLayoutData(data);
		
		//Cancel query button
		cancelQueryAction = new CancelQueryAction(Messages.SQLMonitoringComposite_CancelButton, accelerator,
				new Runnable() {
					@Override
					public void run() {
						callAccelGetQueriesSP();
					}
				});
		cancelQueryAction.setEnabled(false);
		ISharedImages platformImages = PlatformUI.getWorkbench().getSharedImages();
		cancelQueryAction.setImageDescriptor(platformImages.getImageDescriptor(ISharedImages.IMG_ELCL_STOP));
		cancelButton = ActionButtonFactory.createAccessibleButton(composite, cancelQueryAction, Messages.SQLMonitoringComposite_CancelTooltip);
		data = new GridData();
		data.horizontalIndent = 9;
		cancelButton.setLayoutData(data);

		return composite;
	}


	
	
	private Composite createApplyComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Six columns hold the view label, scope combo, show label, top combo, sort combo and
		// Apply button, in that order.
		GridLayout layout = new GridLayout(6, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		composite.setLayout(layout);

		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.SQLMonitoringComposite_ViewLabel);
		label.setLayoutData(new GridData());

		showScopeButton = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
		// Entries come from ScopeTypeWrapper display names in QScope order; createQuerySelection
		// maps the selected text back to a QScope.
		for (QScope qscope : QScope.values()) {
			showScopeButton.add(ScopeTypeWrapper.getNameByScopeType(qscope));
		}
		//Set initial/default value for Scope filter
		showScopeButton.select(0);
		GridData data = new GridData();
		data.horizontalIndent = 5;
		data.widthHint = 130;
		showScopeButton.setLayoutData(data);

		Label label3 = new Label(composite, SWT.NONE);
		label3.setText(Messages.SQLMonitoringComposite_ShowLabel);
		data = new GridData();
		data.horizontalIndent = 5;
		label3.setLayoutData(data);

		showTopButton = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
		for (TopType topType : TopType.values()) {
			showTopButton.add(topType.getName());
		}
		//Set initial/default value for Top filter
		showTopButton.select(6);
		data = new GridData();
		data.widthHint = 90;
		data.horizontalIndent = 5;
		showTopButton.setLayoutData(data);

		showByButton = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
		for (QOrder orderType : QOrder.values()) {
			showByButton.add(OrderTypeWrapper.getNameByOrderType(orderType));
		}
		//Set initial/default value for Sort by filter
		showByButton.select(0);
		// Sorting only applies to a top-N request, so the sort combo starts disabled to match the
		// initial ALL choice.
		showByButton.setEnabled(false);
		data = new GridData();
		data.widthHint = 110;
		data.horizontalIndent = 3;
		showByButton.setLayoutData(data);


		applyButton = new Button(composite, SWT.PUSH);
		applyButton.setText(Messages.SQLMonitoringComposite_ApplyButton);
		applyButton.setToolTipText(Messages.SQLMonitoringComposite_ApplyButton);
		applyButton.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(Messages.SQLMonitoringComposite_ApplyButtonAccessibleText));
		data = new GridData();
		data.horizontalIndent = 5;
		applyButton.setLayoutData(data);

		return composite;
	}

	/**
	 * Only changes the height stored in the table's FormData; it has no effect unless the layout
	 * data is a FormData and is applied on the next layout pass.
	 */
	public void setTableHeight(int height) {
		if (queriesTableViewerFiltered.getLayoutData() instanceof FormData) {
			FormData queriesTableViewerFormData = (FormData)queriesTableViewerFiltered.getLayoutData();
			queriesTableViewerFormData.height = height;
		}
	}

	private void addListeners() {
		
		//In order to show the toolbarComposite and the toolbarAppliyComposite 
		//on one or two lines depending on the visibility of the 2 composites together
		addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				// Switches between one and two columns around the one-line width plus a 10-pixel
				// margin; for example, a one-line width of 700 puts the rows on two lines below
				// 710 pixels. The new column count is used on the next layout of the row.
				if (toolbarAndApplyComposite.getParent().getSize().x < widthOneLineToolbarAndApplyComposite + 10) {
					((GridLayout)toolbarAndApplyComposite.getLayout()).numColumns = 1;
				} else {
					((GridLayout)toolbarAndApplyComposite.getLayout()).numColumns = 2;
				}
			}
		});
		
		queriesTableViewerFiltered.getTableViewer().addSelectionChangedListener(
				new ISelectionChangedListener() {
		
					public void selectionChanged(SelectionChangedEvent event) {
						IStructuredSelection selection = (IStructuredSelection) 
						queriesTableViewerFiltered.getTableViewer().getSelection();
						boolean selOneDone = false;
						
						// Only a single selected row can count as done; any other selection size
						// leaves selOneDone false.
						if (selection.size() == 1) {
							QQueryShortInformation queryInfo = (QQueryShortInformation)selection.getFirstElement();
							selOneDone = queryInfo.getExecution().getState().equals(QState.DONE);
						}

						// From interface version V2PTF3 on, show SQL and re-run are allowed for
						// queries in any state, not only finished ones.
						boolean hasModifiedGetSubmittedInteractiveQueries = 
							accelerator.getStoredProcInterfaceVersion().compareTo(StoredProcVersion.V2PTF3) >= 0;

						// Show SQL button
						if( showSQLAction != null && accelerator.getStoredProcInterfaceVersion().hasQueryDetails()){
							showSQLAction.selectionChanged(selection);
							// Example: one running query on a version below V2PTF3 disables show
							// SQL; the same row on V2PTF3 or later enables it.
							showSQLAction.setEnabled(selection.size() == 1 ? (selOneDone || hasModifiedGetSubmittedInteractiveQueries) : false);
						}
						
						// Show Plan button
						if( showPlanAction != null && accelerator.getStoredProcInterfaceVersion().hasQueryPlan()){
							showPlanAction.selectionChanged(selection);
							
							// Show plan and the exfmt action share one rule, so both become
							// enabled or disabled together.
							boolean showPlanButtonEnabled = shouldShowPlanButtonBeEnabled(selection);
							showPlanAction.setEnabled(showPlanButtonEnabled);
							
							// Show exfmt plan button							
							if( showDb2exfmtAction != null ){
								showDb2exfmtAction.selectionChanged(selection);
								showDb2exfmtAction.setEnabled(showPlanButtonEnabled);
							}
							
							// Re-Run query button
							reRunQueryAction.selectionChanged(selection);
							reRunQueryAction.setEnabled(selection.size() == 1 ? (selOneDone || hasModifiedGetSubmittedInteractiveQueries) : false);

							// Cancel button
							cancelQueryAction.selectionChanged(selection);
						}
						
						// Remembers the row so a later reload can select it again.
						if (selection.size() == 1) {
							focusQuery = (QQueryShortInformation)selection.getFirstElement();
						}
					}
				});
		
		// handle double-click on SQL Statements (query monitoring tab)
		if (accelerator.getStoredProcInterfaceVersion().isNetezza()) {
			// The double-click handler is registered only when isNetezza reports true, and it
			// checks that flag again itself.
			queriesTableViewerFiltered.getTableViewer().addDoubleClickListener(new SQLStatementsTableViewerDoubleClickListener());
		}

		//When the top button is changed, the Sort by button need to be enabled if there is value other than ALL
		showTopButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The sort combo is enabled whenever a top-N entry is chosen, since ordering only
				// matters when the row count is limited.
				showByButton.setEnabled(!showTopButton.getText().equals(TopType.ALL.getName()));
				
			}
		}); 
		
		applyButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				callAccelGetQueriesSP();				
			}
		}); 
				
		// Each modify event from the filtered table refreshes the count shown against the total of
		// the last loaded list.
		queriesTableViewerFiltered.addListener(SWT.Modify, new Listener() {	
			@Override
			public void handleEvent(Event event) {
				updateNumberOfFilteredSQLQueries();
			}
		});

	}


	/**
	 * Clears the table first so stale rows are gone while the job runs, and sets the sort
	 * indicator to match the requested order, or null when ALL is selected because no order is
	 * requested then. The table is refilled in resultsAvailable, the listener method this class
	 * implements.
	 */
	protected void callAccelGetQueriesSP(){

		queriesTableViewerFiltered.clearQueryShortInformations();
		queriesTableViewerFiltered.getTableViewer().refresh();
	
		QOrder orderType = null;
		if(!showTopButton.getText().equals(TopType.ALL.getName()) ){
			orderType = OrderTypeWrapper.getOrderTypeByName(showByButton.getText());
		}
		queriesTableViewerFiltered.setSortingComparatorAndIndicatorAfterApply(orderType);

		QQuerySelection qSelection = createQuerySelection();
		// The query selection is set on the job before refreshNow, so the job runs with the
		// current combo settings.
		SQLMonitoringJob job = SQLMonitoringJob.getInstance(accelerator, profile);
		job.setQuerySelection(qSelection);
		refreshComposite.refreshNow(false, job);
		
	}


	/**
	 * Builds the request from the current combo texts. The scope filter is always set; a result
	 * section with a row limit and order is added only for a top-N choice. Example: "Top 10" by
	 * elapsed time gives maxRows 10 and order ELAPSED_TIME, while ALL sends no result section, so
	 * no limit or order is requested.
	 */
	public QQuerySelection createQuerySelection() {
		
		IsaoModelFactory fact =  IsaoModelFactory.eINSTANCE;
		QQuerySelection qSelection = fact.createQQuerySelection();
		qSelection.setVersion( accelerator.getStoredProcInterfaceVersion().QUERY_SELECTION_VER ); 
		QQuerySelectionFilter qFilter = fact.createQQuerySelectionFilter();
		QScope qScope = ScopeTypeWrapper.getScopeTypeByName(showScopeButton.getText()); 
		qFilter.setScope( qScope );
		qSelection.setFilter(qFilter);
		
		if(!showTopButton.getText().equals(TopType.ALL.getName()) ){
			QQuerySelectionResult qResult = fact.createQQuerySelectionResult();
			// The combo text is looked up in TopType, so the display labels must stay unique and
			// unchanged between filling the combo and reading it.
			qResult.setMaxRows( TopType.getTopTypeByName(showTopButton.getText()).getNumber());
			qResult.setOrder( OrderTypeWrapper.getOrderTypeByName(showByButton.getText()));
			qSelection.setResult( qResult );
		}

		return qSelection;
	}


	/**
	 * A null list is ignored, leaving the table empty after Apply has cleared it.
	 */
	@Override
	public void resultsAvailable(final QQueryList queryList) {
		if( queryList == null ) return;
		
		// SWT widgets may only be touched on the UI thread; syncExec blocks the caller until the
		// table has been refilled and the remembered query reselected.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				queriesTableViewerFiltered.setQueryShortInformations(queryList.getQuery());
				queriesTableViewerFiltered.getTableViewer().refresh();
				focusOnQuery();
			}
		});

		 // Stores the unfiltered count for updateNumberOfFilteredSQLQueries; it is set after the
		 // table update has run.
		 numberOfTotalElements = queryList.getQuery().size();

	}
	
	/**
	 * Applies focus on a specific query. Relies on object equality rather than identity.
	 */
	protected void focusOnQuery() {
		// After a reload the objects are new, so the remembered query is matched field by field:
		// SQL text, user, submit timestamp, state, elapsed and execution time, result bytes and
		// rows. The first matching row is selected.
		if( focusQuery == null ) return;

		for (TableItem item : queriesTableViewerFiltered.getTableViewer().getTable().getItems()) {
			QQueryShortInformation val = (QQueryShortInformation) item.getData();
			if (    val.getSql().equals(focusQuery.getSql())
				 && val.getUser().equals(focusQuery.getUser())
				 && val.getExecution().getSubmitTimestamp().equals(focusQuery.getExecution().getSubmitTimestamp())
				 && val.getExecution().getState().equals(focusQuery.getExecution().getState())
				 && val.getExecution().getElapsedTimeSec() == focusQuery.getExecution().getElapsedTimeSec()
				 && val.getExecution().getExecutionTimeSec() == focusQuery.getExecution().getExecutionTimeSec()
				 && val.getExecution().getResultBytes().equals(focusQuery.getExecution().getResultBytes())
				 && val.getExecution().getResultRows().equals(focusQuery.getExecution().getResultRows())
				) {
				queriesTableViewerFiltered.getTableViewer().setSelection(new StructuredSelection(val));
				break;
			}
		}
	}

	public void updateNumberOfFilteredSQLQueries() {
		queriesTableViewerFiltered.updateNumberOfFilteredSQLQueries(numberOfTotalElements);
	}

	/**
	 * Plan availability depends on the interface version. Below V4_ESP only finished (DONE)
	 * queries qualify; from V4_ESP on, queued, running, fetching, done, aborted and canceled
	 * queries qualify. Example: a RUNNING query enables the plan on V4_ESP but not on earlier
	 * versions. Any selection other than exactly one row disables it.
	 */
	private boolean shouldShowPlanButtonBeEnabled(IStructuredSelection selection) {
		
		if( selection.size() != 1 )
			return false;
		
		QQueryShortInformation qroQQueryShortInfo = ((QQueryShortInformation)selection.getFirstElement());
		QState queryState = qroQQueryShortInfo.getExecution().getState();
		StoredProcVersion sp = accelerator.getStoredProcInterfaceVersion();
		
		if( sp.compareTo(StoredProcVersion.V4_ESP) < 0 ){
			
			//only for finished queries the plan is available
			return queryState.equals(QState.DONE);
			
		}else{
			
			//v4 - queued and running queries can have a plan generated
			return (   queryState.equals(QState.QUEUED)
					|| queryState.equals(QState.RUNNING)
					|| queryState.equals(QState.FETCHING)
					|| queryState.equals(QState.DONE)
					|| queryState.equals(QState.ABORTED)
					|| queryState.equals(QState.CANCELED)
				   );
		}
	}

	
	/**
	 * Double-clicking a single query row runs show SQL directly, or explains in a message box why
	 * it cannot.
	 */
	protected final class SQLStatementsTableViewerDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(DoubleClickEvent event) {
			if (!accelerator.getStoredProcInterfaceVersion().isNetezza()) return;
			if (showSQLAction == null) return;
			if (!(event.getSelection() instanceof IStructuredSelection)) return;
			IStructuredSelection selection = (IStructuredSelection)event.getSelection();
			if (selection.size() != 1) return;
			if (!(selection.getFirstElement() instanceof QQueryShortInformation)) return;
			QQueryShortInformation query = (QQueryShortInformation)selection.getFirstElement();
			boolean selOneDone = query.getExecution().getState().equals(QState.DONE);
			// Unlike the selection listener, which uses V2PTF3, this handler uses V3 as the
			// threshold for showing the SQL of queries that are not done.
			boolean stp_version_gt_or_eq_3 =
			accelerator.getStoredProcInterfaceVersion().compareTo(StoredProcVersion.V3) >= 0;

			// Show SQL button
			showSQLAction.selectionChanged(selection);
			//show active queries SQL only for stp v >= 3
			showSQLAction.setEnabled(selection.size() == 1 ? (selOneDone || stp_version_gt_or_eq_3) : false);

			// A disabled action here means the query is not done and the interface is below V3, so
			// the user gets a message instead of no response.
			if (!showSQLAction.isEnabled()) {
				// Disabled, i.e. the query is active and stp v < 3
				Shell parentShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				MessageBox messageBox = new MessageBox(parentShell);
				messageBox.setText(Messages.SQLMonitoringComposite_ShowSQLAction_NotPossibleDialogTitle);
				messageBox.setMessage(Messages.SQLMonitoringComposite_ShowSQLAction_NotPossibleDialogMsg);
				messageBox.open();
				return;
			}
			showSQLAction.run();
		}
	}
	
	/**
	 * Pairs each query scope with its combo label; the lookup methods convert in both directions
	 * by scanning the constants and return null when nothing matches. HISTORY maps to
	 * QScope.COMPLETED.
	 */
	private static enum ScopeTypeWrapper {
		ALL(QScope.ALL, Messages.SQLMonitoringComposite_ScopeTypeWrapper_All),
		ACTIVE(QScope.ACTIVE, Messages.SQLMonitoringComposite_ScopeTypeWrapper_Active),
		HISTORY(QScope.COMPLETED, Messages.SQLMonitoringComposite_ScopeTypeWrapper_History);

		private QScope scopeType;
		private String name;


		private ScopeTypeWrapper(QScope scopeType, String name) {
			this.scopeType = scopeType;
			this.name = name;
		}

		public QScope getScopeType() {
			return scopeType;
		}

		public String getName() {
			return name;
		}

		public static String getNameByScopeType(QScope scopeType) {
			for (ScopeTypeWrapper type : values()) {
				if (type.getScopeType().equals(scopeType)) return type.getName();
			}
			return null;
		}

		public static QScope getScopeTypeByName(String name) {
			for (ScopeTypeWrapper type : values()) {
				if (type.getName().equals(name)) return type.getScopeType();
			}
			return null;
		}
	}
	

	
	/**
	 * Pairs each sort order the request supports with its combo label; both lookups scan the
	 * constants and return null when nothing matches, which createQuerySelection would pass on as
	 * the order.
	 */
	private static enum OrderTypeWrapper{
		STARTTIME(QOrder.SUBMIT_TIMESTAMP, Messages.SQLMonitoringComposite_OrderTypeWrapper_ByStartTime),
		ELAPSEDTIME(QOrder.ELAPSED_TIME, Messages.SQLMonitoringComposite_OrderTypeWrapper_ByElapsedTime),
		EXECUTIONTIME(QOrder.EXECUTION_TIME, Messages.SQLMonitoringComposite_OrderTypeWrapper_ByExecutionTime),
		QUEUEWAITTIME(QOrder.QUEUE_TIME, Messages.SQLMonitoringComposite_OrderTypeWrapper_ByQueueWaitTime),
		RESULTSIZE(QOrder.RESULT_BYTES, Messages.SQLMonitoringComposite_OrderTypeWrapper_ByResultSize),
		ROWSRETURNED(QOrder.RESULT_ROWS, Messages.SQLMonitoringComposite_OrderTypeWrapper_ByRowsReturned);
		private QOrder orderType;
		private String name;

		private OrderTypeWrapper(QOrder orderType, String name)  {
			this.orderType  = orderType;
			this.name     = name;
		}
		public QOrder getOrderType() {return orderType;}
		public String getName() {return name;}
		public static String getNameByOrderType(QOrder ot){
			for(OrderTypeWrapper w: values() ){
				if( w.getOrderType().equals(ot)) return w.getName();
			}
			return null;
		}
		public static QOrder getOrderTypeByName(String name){
			for(OrderTypeWrapper w: values() ){
				if( w.getName().equals(name)) return w.getOrderType();
			}
			return null;
		}
	}

	/**
	 * Row limits offered in the top combo. Each label inserts a locale-formatted number into the
	 * top-N message, so the lookup must compare against the same formatted text. ALL carries
	 * Integer.MAX_VALUE, but that number is never sent because createQuerySelection adds no row
	 * limit for ALL.
	 */
	private static enum TopType{
		TOP5(NLS.bind(Messages.SQLMonitoringComposite_TopType_TopN, numberFormat.format(5L)), 5),
		TOP10(NLS.bind(Messages.SQLMonitoringComposite_TopType_TopN, numberFormat.format(10L)), 10),
		TOP20(NLS.bind(Messages.SQLMonitoringComposite_TopType_TopN, numberFormat.format(20L)), 20),
		TOP50(NLS.bind(Messages.SQLMonitoringComposite_TopType_TopN, numberFormat.format(50L)), 50),
		TOP100(NLS.bind(Messages.SQLMonitoringComposite_TopType_TopN, numberFormat.format(100L)), 100),
		TOP500(NLS.bind(Messages.SQLMonitoringComposite_TopType_TopN, numberFormat.format(500L)), 500),
		ALL(Messages.SQLMonitoringComposite_TopType_All, Integer.MAX_VALUE);

		private String name;
		private int number;

		private TopType(String name, int number)  {
			this.name   = name;
			this.number = number;
		}
		public String getName() {return name;}
		public int getNumber() {return number;}
		/**
		 * Returns the constant whose label equals the given text, or null when none does.
		 */
		public static TopType getTopTypeByName(String name){
			for(TopType w: values() ){
				if( w.getName().equals(name)) return w;
			}
			return null;
		}
	}

}
