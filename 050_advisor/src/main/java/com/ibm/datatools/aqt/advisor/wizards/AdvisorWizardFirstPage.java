/*
 * Builds the workload-selection page: an explain-schema field with a refresh button, and two radio
 * choices, a multi-select query list or a combo of workloads whose queries are fetched when one is
 * chosen. refresh loads names for the current schema from AdvisorExplainUtility, once from the
 * constructor before any widget exists and again on each press of the refresh button. Every widget
 * change funnels into dialogChanged, which sets the error text and page completion; the wizard
 * reads getQueries and getExplainSchema on finish. In report mode the query list stays empty and
 * workload choice uses getAllQueriesForWorkload instead of getExplainedQueriesForWorkload.
 */
package com.ibm.datatools.aqt.advisor.wizards;

import com.ibm.datatools.aqt.advisor.model.util.AdvisorExplainUtility;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.statushandlers.StatusManager;

public class AdvisorWizardFirstPage extends WizardPage implements Listener {

	/**
	 * Names shown in the query list; null until refresh runs, and set to an empty array in report
	 * mode.
	 */
	String[] allQueries;

	String[] schemas;

	/**
	 * Workload names for the current schema, copied into the combo when it is created and on each
	 * refresh.
	 */
	String[] workloads;

	/**
	 * Schema typed by the user, copied from the text field only when refresh is pressed; while
	 * null, getExplainSchema returns the default message value.
	 */
	private String mExplainSchema = null;

	// we maintain selected queries even when user navigate through Workload list - this variable
	// will be set always, but used only if workload selection button is active
	String[] workloadQueries = new String[0];

	protected List queryList;

	protected Combo workloadList;

	protected Button queryButton;

	protected Button workloadButton;

	protected Text mExplainSchemaTF;

	protected Button mRefreshSchemaButton;

	protected AdvisorExplainUtility utility;

	/**
	 * True when the page was built with offlineMode false; decides whether refresh loads queries
	 * and which workload lookup the combo uses.
	 */
	protected final boolean isReportMode;

	/**
	 * Loads data at once through setInput, so a database failure aborts construction with
	 * CoreException.
	 */
	public AdvisorWizardFirstPage(String pageName, AdvisorExplainUtility utility, boolean offlineMode) throws CoreException {
		super(pageName);
		setTitle(AdvisorWizardMessages.AdvisorWizardFirstPage_WORKLOAD_SPECIFICATION);
		setMessage(AdvisorWizardMessages.AdvisorWizardFirstPage_SPECIFY_QUERY_WORKLOAD);
		this.isReportMode = !offlineMode;
		setInput(utility);
		setPageComplete(false);
	}

	/**
	 * Loads no data and leaves utility null until setInput is called; refresh and the workload
	 * combo dereference it.
	 */
	public AdvisorWizardFirstPage(String pageName, boolean offlineMode) {
		super(pageName);
		setTitle(AdvisorWizardMessages.AdvisorWizardFirstPage_WORKLOAD_SPEC);
		setMessage(AdvisorWizardMessages.AdvisorWizardFirstPage_SPECIFY_QUERY_WORKLOAD);
		this.isReportMode = !offlineMode;
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		final ScrolledComposite scroller =
				new ScrolledComposite(parent, SWT.VERTICAL | SWT.HORIZONTAL);

		// Create the desired layout for this wizard page
		Composite composite = new Composite(scroller, 8388608);
		FormLayout compositeLayout = new FormLayout();
		composite.setLayout(compositeLayout);

		Label mcQualifierLabel = new Label(composite, SWT.NONE);
		mcQualifierLabel.setText(AdvisorWizardMessages.AdvisorWizardFirstPage_EXPLAIN_SCHEMA);
		mExplainSchemaTF = new Text(composite, SWT.BORDER | SWT.SINGLE);
		mExplainSchemaTF.setText(AdvisorWizardMessages.AdvisorWizardFirstPage_DB);
		mRefreshSchemaButton = new Button(composite, SWT.PUSH);
		mRefreshSchemaButton.setText(AdvisorWizardMessages.AdvisorWizardFirstPage_REFRESH_SCHEMA);
		mRefreshSchemaButton.addListener(SWT.Selection, this);

		queryButton = new Button(composite, SWT.RADIO);
		queryButton.setText(AdvisorWizardMessages.AdvisorWizardFirstPage_SELECT_QUERIES);
		queryButton.setSelection(true);
		queryButton.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				dialogChanged();
			}
		});

		workloadButton = new Button(composite, SWT.RADIO);

		// The query list must exist before the workload radio is laid out, since that radio's form
		// data attaches to queryList; an empty loaded list disables the query radio, while a null
		// one leaves it enabled.
		createQueryList(composite, queryButton);
		if (this.allQueries != null && this.allQueries.length == 0) {
			queryButton.setEnabled(false);
		}

		workloadButton.setText(AdvisorWizardMessages.AdvisorWizardFirstPage_SELECT_WORKLOAD);
		workloadButton.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				dialogChanged();
			}
		});

		FormData workloadFocusTableData = new FormData();
		workloadFocusTableData.top = new FormAttachment(queryList, 20);
		workloadButton.setLayoutData(workloadFocusTableData);

		createWorkloadList(composite, workloadButton);

		initializeDialogUnits(composite);

		// Determine which label is longer for use in figuring out where
		// to line up the data
		int width = 0;
		Control longestLabel = null;
		// Picks the widest of the three left-column controls so the text field and both lists line
		// up just right of it; on equal widths the earlier control is kept.
		for (Control label : new Control[]{ mcQualifierLabel, queryButton, workloadButton }) {
			Point size = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			if(size.x > width){
				width = size.x;
				longestLabel = label;
			}
		}

		FormData mcQualifierLabelData = new FormData();
		mcQualifierLabelData.left = new FormAttachment(0, 10);
		mcQualifierLabelData.top = new FormAttachment(0, 10);
		mcQualifierLabel.setLayoutData(mcQualifierLabelData);

		FormData schemaTFData = new FormData();
		schemaTFData.top = new FormAttachment(mcQualifierLabel, 0, SWT.CENTER);
		schemaTFData.left = new FormAttachment(longestLabel, 10, SWT.RIGHT);
		schemaTFData.width = convertWidthInCharsToPixels(15);
		mExplainSchemaTF.setLayoutData(schemaTFData);

		FormData refreshSchemaLabelData = new FormData();
		refreshSchemaLabelData.top = new FormAttachment(mExplainSchemaTF, 0, SWT.CENTER);
		refreshSchemaLabelData.left = new FormAttachment(mExplainSchemaTF, 10, SWT.RIGHT);
		mRefreshSchemaButton.setLayoutData(refreshSchemaLabelData);

		FormData queryLabelData = new FormData();
		queryLabelData.left = new FormAttachment(0, 10);
		queryLabelData.top = new FormAttachment(mcQualifierLabel, 20, SWT.BOTTOM);
		queryButton.setLayoutData(queryLabelData);

		FormData queryListData = new FormData();
		queryListData.right = new FormAttachment(100, -10);
		queryListData.left = new FormAttachment(longestLabel, 10, SWT.RIGHT);
		queryListData.top = new FormAttachment(queryButton, 0, SWT.TOP);
		// The query list spans from its radio down to 20 pixels above the combo, so it takes
		// whatever height the combo and the bottom margin leave.
		queryListData.bottom = new FormAttachment(workloadList, -20, SWT.TOP);
		queryList.setLayoutData(queryListData);

		FormData sensitivityFocusTableData = new FormData();
		sensitivityFocusTableData.left = new FormAttachment(0, 10);
		sensitivityFocusTableData.bottom = new FormAttachment(workloadList, 0, SWT.CENTER);
		workloadButton.setLayoutData(sensitivityFocusTableData);

		FormData workloadListData = new FormData();
		workloadListData.right = new FormAttachment(100, -10);
		workloadListData.left = new FormAttachment(longestLabel, 10, SWT.RIGHT);
		workloadListData.bottom = new FormAttachment(100,  -10);
		workloadList.setLayoutData(workloadListData);

		scroller.setContent(composite);
		// The minimum size is the composite's preferred size, so a smaller dialog gets scroll bars
		// instead of a squeezed form.
		scroller.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).x,
				composite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		scroller.setExpandHorizontal(true);
		scroller.setExpandVertical(true);
		setControl(scroller);
		// Sets the first error text and completion state from the default choice: query radio on,
		// nothing selected.
		dialogChanged();
	}

	protected void createWorkloadList(Composite composite, Button workloadButton) {
		workloadList = new Combo(composite, SWT.READ_ONLY);
		if (this.workloads != null && this.workloads.length > 0) {
			workloadList.setItems(this.workloads);
		}
		FormData workloadData = new FormData();
		workloadData.right = new FormAttachment(100, -5);
		workloadData.top = new FormAttachment(queryList, 20);
		workloadData.width = 197;
		workloadList.setLayoutData(workloadData);
		workloadList.addSelectionListener(new SelectionListener() {

			// Re-fetches the chosen workload's queries on every selection and stores them in
			// workloadQueries, which getQueries returns while the workload radio is on.
			public void widgetSelected(SelectionEvent e) {
				try {
					if (isReportMode) {
						workloadQueries =
								utility.getAllQueriesForWorkload(getExplainSchema(),
										workloadList.getText());
					} else {
						workloadQueries =
								utility.getExplainedQueriesForWorkload(getExplainSchema(),
										workloadList.getText());
					}
				} catch (SQLException e1) {
					// On failure workloadQueries is cleared, and the status check
					// below still runs.
					workloadQueries = new String[0];
					ErrorHandler.logWithStatusManager(
							AdvisorWizardMessages.AdvisorWizardFirstPage_ERROR_RETRIEVING
							+ workloadList.getText(), e1);
				}
				dialogChanged();
			}

			// Pressing Enter in the combo is treated as a normal selection.
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});
		workloadList.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(
				AdvisorWizardMessages.AdvisorWizardFirstPage_SELECT_WORKLOAD));
	}

	/**
	 * Simply create a selection list from available model objects.
	 */
	protected void createQueryList(Composite composite, Button radioButton) {
		// The list should have multiple selection
		queryList = new List(composite, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		FormData data = new FormData();
		data.right = new FormAttachment(100, -5);
		data.height = 200;
		data.width = 200;
		queryList.setLayoutData(data);
		// Add the queries to the UI
		if (this.allQueries != null && this.allQueries.length > 0) {
			for (int i = 0; i < this.allQueries.length; i++) {
				queryList.add(this.allQueries[i]);
			}
		}
		queryList.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				dialogChanged();
			}
		});
		queryList.getAccessible().addAccessibleListener(
				new GenericAccessibleAdapter(
				AdvisorWizardMessages.AdvisorWizardFirstPage_SELECT_QUERIES));
	}

	/**
	 * Ensures that at least one query or workload is selected
	 */
	protected void dialogChanged() {
		// Checks run in order: query mode with nothing selected, then workload mode with no
		// workload chosen, then a chosen workload that yielded no queries, which includes a failed
		// lookup; only when none applies is the error cleared.
		if (this.queryButton.getSelection() && getQueries().length == 0) {
			updateStatus(AdvisorWizardMessages.AdvisorWizardFirstPage_SPECIFY_QUERIES);
			return;
		} else if (this.workloadButton.getSelection()) {
			if (this.workloadList.getSelectionIndex() == -1) {
				updateStatus(AdvisorWizardMessages.AdvisorWizardFirstPage_SPECIFY_WORKLOAD);
				return;
			} else if (getQueries().length == 0) {
				updateStatus(AdvisorWizardMessages.AdvisorWizardFirstPage_NO_EXPLAINED_QUERIES);
				return;
			}
		}
		updateStatus(null);
	}

	/**
	 * Update the status of the wizard
	 */
	protected void updateStatus(String message) {
		setErrorMessage(message);
		// A null message is the only state that completes the page, so the Finish button follows
		// the error text.
		setPageComplete(message == null);
	}

	/**
	 * Returns the selected queries
	 *
	 * @return the selected queries
	 */
	String[] getQueries() {
		// In query mode this is the live list selection; in workload mode it is the array fetched
		// at the last combo selection, empty before any selection or after a failed lookup.
		if (this.queryButton.getSelection()) {
			return this.queryList.getSelection();
		} else {
			return this.workloadQueries;
		}
	}

	/**
	 * Sets the explain utility and reloads the queries and workloads
	 */
	protected void setInput(AdvisorExplainUtility utility2) throws CoreException {
		this.utility = utility2;
		refresh();
	}


	/**
	 * Registered only on the refresh button; other widgets use their own anonymous listeners.
	 */
	public void handleEvent(Event event) {
		// Event handling code for refresh button...
		switch (event.type) {
		case SWT.Selection:
			if (event.widget == this.mRefreshSchemaButton) {
				// Stores the typed text, then rewrites the field with the normalized schema, so "
				// MYSCHEMA " becomes "MYSCHEMA" and a blank entry shows the default.
				this.mExplainSchema = this.mExplainSchemaTF.getText();
				this.mExplainSchemaTF.setText(getExplainSchema());
				try {
					refresh();
					dialogChanged();
				} catch (CoreException e) {
					// A failed reload is logged and shown in a blocking dialog; dialogChanged is
					// skipped, and the widgets keep their previous entries because refresh throws
					// before touching them.
					StatusManager.getManager().handle(e.getStatus(), StatusManager.LOG | StatusManager.BLOCK);
				}
			}
			break;
		}
	}

	/**
	 * Fetches first, then updates widgets; before createControl both widget fields are null, so
	 * only the arrays are set and createControl later fills the widgets from them.
	 */
	private void refresh() throws CoreException {
		try {
			if (!this.isReportMode) {
				this.allQueries = this.utility.getQueries(getExplainSchema());
			} else {
				// Report mode never offers individual queries.
				this.allQueries = new String[0];
			}
			this.workloads = this.utility.getWorkloads(getExplainSchema());
		} catch (SQLException e) {
			// The SQLException is wrapped into a CoreException status so callers handle one
			// exception type.
			throw new CoreException(
					ErrorHandler.createStatus(AdvisorWizardMessages.AdvisorWizardFirstPage_ERROR_SEARCHING, e));
		}
		// Lists are replaced whenever new data was loaded; an empty result clears the old
		// entries.
		if (this.queryList != null && this.allQueries != null) {
			this.queryList.removeAll();
			for (int i = 0; i < this.allQueries.length; i++) {
				this.queryList.add(this.allQueries[i]);
			}
			// An empty result disables the query radio; a non-empty one enables it again.
			if (this.allQueries == null || this.allQueries.length == 0) {
				queryButton.setEnabled(false);
			} else {
				queryButton.setEnabled(true);
			}
		}

		if (this.workloadList != null && this.workloads != null) {
			// setItems replaces every entry and drops the current selection, so dialogChanged then
			// asks for a workload again.
			this.workloadList.setItems(this.workloads);
			this.workloadList.redraw();
		}
	}

	public String getExplainSchema() {
		String schema = mExplainSchema;
		// Null, empty or whitespace-only input falls back to the default schema text, which is
		// also the field's initial value.
		if (schema == null || (schema = schema.trim()).length() == 0)
			schema = AdvisorWizardMessages.AdvisorWizardFirstPage_DB;
		return schema;
	}
}
