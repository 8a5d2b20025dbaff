package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.LimitExceededException;
import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.UpdateCountHandler;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.datatools.om.controller.components.DataCountController;
import com.ibm.datatools.om.ui.Activator;
import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.lib.OMWizardContext;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * This is the abstract base class for all wizard pages. It contains common functionality like the management of the
 * object/row count labels and the limit messages.
 * 
 */
public abstract class AbstractWizardPage extends WizardPage {

	// tabs of the wizard pages
	protected SourceMigrationTab smt;
	protected DataMovementTab dmt;
	protected ErrorHandlingTab eht;
	protected TypeMappingTab tmt;

	protected Button updateCountButton = null;
	protected Label objectCountLabel = null;
	protected Label rowCountLabel = null;
	private OMOptionsInfo omOptInfo = null;
	
	/**
	 * Holds equivalent current information as <code>omOptInfo</code>
	 *  
	 */
	private OMOptions omOptions = null;
	protected static OMOptionsInfo omOptionsInfo;

	protected static final Color red = PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_RED);
	protected static final Color black = null;

	protected static final String objectExceedMsg = NLS.bind(IAManager.Object_Limit_Exceeded, Integer.valueOf(100));
	protected static final String rowExceedMsg = NLS.bind(IAManager.Row_Limit_Exceeded, Integer.valueOf(100000));

	private boolean pgHasNeverDisplyd = true;

	/**
	 * Handle the update/syncrinisation of the object/row count labels, taking the user's 'dirty' selections into account.
	 */
	private UpdateCountHandler countHandler = null;

	/**
	 * Indicate whether the 'update counts' action has been cancelled.
	 */
	private boolean isOperationCancelled = false;

	/**
	 * Indicate whether the object count has to be retrieved again.
	 */
	boolean isNeedObjectRecount = false;

	/**
	 * Indicate whether the row counts have to be retrieved again.
	 */
	boolean isNeedRowRecount = false;
	
	protected AbstractWizardPage(String pageName) {
		super(pageName);
	}
	
	
	
	public static OMOptionsInfo getOmOptionsInfo() {
		return omOptionsInfo;
	}



	public static void setOmOptionsInfo(OMOptionsInfo omOptionsInfo) {
		AbstractWizardPage.omOptionsInfo = omOptionsInfo;
	}



	/**
	 * Create the count labels and their associated update count button
	 * 
	 * @param compsite
	 */
	protected void createUpdateCountComposite(Composite compsite) {

		// Reset on every build so the first count run counts both objects and rows, whatever the
		// count handler reports.
		pgHasNeverDisplyd = true;

		// Initialize the local/redundant fields for later use.
		omOptInfo = getOmOptInfo();
		omOptions = getOmOptions();

		// Tracks the option changes that affect the counts.
		countHandler = new UpdateCountHandler();

		// The outer composite has three columns. The labels sit in a nested two-span column and
		// the button takes the third cell.
		Composite updateCountComp = buildComposite(compsite);

		Composite updateCountComp1 = new Composite(updateCountComp, SWT.NONE);
		GridLayout gridLayout3 = new GridLayout();
		updateCountComp1.setLayout(gridLayout3);
		GridData gridData3 = new GridData(SWT.END, SWT.FILL, true, false);
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.horizontalSpan = 2;
		updateCountComp1.setLayoutData(gridData3);

		// Creation order sets grid position. The object label and row label stack in the nested
		// composite, and the button is added to the outer composite between them.
		addObjectCountLbl(updateCountComp1);
		addUpdateCountBtn(updateCountComp);
		addRowCountLbl(updateCountComp1);

		// Must run after the labels, button and countHandler exist. The listeners it registers
		// dereference all of them.
		addCountListener();
	}

	/**
	 * Build composite area where to updateCount stuff will reside
	 * 
	 * @param parent
	 * @return Composite - the resulting composite
	 */
	protected Composite buildComposite(Composite parent) {
		Composite updateCountComp = new Composite(parent, SWT.NONE);
		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.numColumns = 3;
		updateCountComp.setLayout(gridLayout3);
		GridData gridData3 = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData3.horizontalSpan = 3;
		updateCountComp.setLayoutData(gridData3);
		return updateCountComp;
	}

	/**
	 * Add the button to perform the updating of the count labels
	 * 
	 * @param parent
	 */
	protected void addUpdateCountBtn(Composite parent) {
		updateCountButton = new Button(parent, SWT.NONE);
		GridData gridData3 = new GridData();
		updateCountButton.setLayoutData(gridData3);
		updateCountButton.setText(IAManager.Update_Counts);
		updateCountButton.setToolTipText(IAManager.Update_Counts_Tooltip);
		// The default behavior is no action can be performed.
		updateCountButton.setEnabled(false);

		updateCountButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// Reads isNeedObjectRecount after counting. The field holds the value set by the
				// last options change, not the local copy computed inside the progress runnable.
				countObjectsAndRows();

				// If the object counts were re-done, rebuild the DMT page's table from scratch, so that the new objects
				// found can be displayed.
				if (isNeedObjectRecount) {
					SQLObjectTree allObjs = omOptInfo.getSrcSQLObjectTree();
					if (allObjs != null) {
						List<PersistentTable> allTables = allObjs.getAll_tables();
						if (allTables != null) {
							// Rebuilds the table from the tree that countObjects stored, so newly
							// found tables appear. This does nothing if no tree has been stored
							// yet.
							dmt.populateWithObjects(allTables.toArray(
									new SQLObject[allTables.size()]));
						}
					}
				}

			}
		});
	}

	/**
	 * Add the object count label
	 * 
	 * @param parent
	 */
	protected void addObjectCountLbl(Composite parent) {
		objectCountLabel = new Label(parent, SWT.WRAP);

		GridData updateCountGD1 = new GridData();
		updateCountGD1.grabExcessHorizontalSpace = true;
		objectCountLabel.setLayoutData(updateCountGD1);

		// Placeholder text until the first real count. Both arguments are the fixed object limit
		// of 100.
		String objCountTxt = NLS.bind(IAManager.Object_Counts_Label, Integer.valueOf(100), Integer.valueOf(100));
		objectCountLabel.setText(objCountTxt);
	}

	/**
	 * Add the row count label
	 * 
	 * @param parent
	 */
	protected void addRowCountLbl(Composite parent) {
		rowCountLabel = new Label(parent, SWT.WRAP);

		GridData updateCountGD2 = new GridData();
		updateCountGD2.grabExcessHorizontalSpace = true;
		rowCountLabel.setLayoutData(updateCountGD2);

		// Placeholder text until the first real count. Both arguments are the fixed row limit of
		// 100000.
		String txtRowCount = NLS.bind(IAManager.Row_Counts_Label, Integer.valueOf(100000), Integer.valueOf(100000));
		rowCountLabel.setText(txtRowCount);
	}

	private void addCountListener() {
		SelectionAdapter optionsChangedListnr = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Object source = e.getSource();
				if (source instanceof Button) {
					Button btn = (Button) source;
					String bttnTxt = btn.getText();

					// The source is identified by its label text, case-insensitively, so renaming
					// the button text breaks this branch.
					if (IAManager.Copy_Objects_And_Data.equalsIgnoreCase(bttnTxt)) {
						// Handle the effects on the label texts.
						countHandler.switchRowCount(omOptInfo);
						handleDisplayLimitsExceeded();
						displayRowCounts();
					} else if (IAManager.Select_All_Rows.equalsIgnoreCase(bttnTxt)) {
						// Only clearing row filters is recorded here. Turning "select all rows"
						// off leaves the handler state unchanged.
						if (omOptInfo.isSelectAllRows()) {
							// Handle the effect on the label texts.
							countHandler.setUsingRowFilters(false);
						}
					}
				}

				handleOptionsChanged();
			}
		};

		ICellEditorListener rowFilterListnr = new ICellEditorListener() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.jface.viewers.ICellEditorListener#applyEditorValue()
			 */
			public void applyEditorValue() {
			}

			/**
			 * Cancel the editor
			 */
			public void cancelEditor() {
			}

			/**
			 * Editor value changed. oldValid: ignored newValid: ignored
			 */
			public void editorValueChanged(boolean oldValid, boolean newValid) {
				// Handle the effect on the label texts.
				countHandler.setUsingRowFilters(true);
				// Any edit in a row-filter cell marks filters as in use, even if the value ends up
				// unchanged.
				handleOptionsChanged();
			}
		};

		// Register the listeners on all the interested widgets
		registerListeners(optionsChangedListnr, rowFilterListnr);
	};

	/**
	 * Register the listeners on all the interested widgets. NOTE: This method must be over-ridden in all child classes.
	 * 
	 * @param optionsListnr
	 *            The listener for SQL Objects and Rows Options.
	 * @param rowFilterListnr
	 *            The listener for Row Filter.
	 */
	protected abstract void registerListeners(SelectionAdapter optionsListnr, ICellEditorListener rowFilterListnr);

	/**
	 * Handle the effects on the page when the user makes a change in the options.
	 */
	protected void handleOptionsChanged() {

		// Check for effects on each of the counts.
		isNeedObjectRecount = countHandler.isNeedObjectRecount(omOptInfo);
		// Both flags are kept in fields so the button handler can decide afterwards whether to
		// rebuild the table.
		isNeedRowRecount = countHandler.isNeedRowRecount(omOptInfo);

		// If neither have any effects, disable the action. Otherwise, enable the action.
		if (isNeedObjectRecount || isNeedRowRecount) {
			setEnabledUpdateCountButton(true);
		} else {
			setEnabledUpdateCountButton(false);
		}
		// Refreshes Next/Finish, whose state may depend on isUpdateButtonEnable.
		getWizard().getContainer().updateButtons();
	}

	private void setEnabledUpdateCountButton(boolean enabled) {
		if (updateCountButton != null) {
			updateCountButton.setEnabled(enabled);
		}
	}

	/**
	 * Retrieve object count
	 */
	protected void countObjects(IProgressMonitor monitor) {

		// Stays 0 if a limit is exceeded. A failed extraction aborts the count run instead.
		Integer objectCount = 0;
		try {
			OMUtil.handleCanceledMonitor(monitor);

			SQLObject[] srcSQLObjects = omOptInfo.getUsrSelObjects();
			SQLObjectTree tree = OMController.getInstance().getExtractDependentObjInstance()
					.extractDependentObjects(omOptInfo, srcSQLObjects, monitor, false);
			omOptInfo.setSrcSQLObjectTree(tree);
			// A null tree from extraction throws here, is logged and aborts the count run, with
			// the previously stored tree replaced.
			objectCount = tree.getAll_objects().size();
		} catch (OperationCanceledException oc) {
			// Cancellation is handled by the caller, rethrow.
			throw oc;

		} catch (LimitExceededException e) {
			// When the object limit is exceeded, the whole wizard is cancelled rather than storing
			// a partial tree.
			OMWizardContext.pressCancelButton(getWizard().getContainer());
		} catch (Exception e) {
			MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
			throw new RuntimeException(e);
		}
		// don't move this, object count may not initialized if an error occurs
		omOptions.setObjectCount(objectCount);
		// Record the details for later use.
		countHandler.setOptionsState(omOptInfo);
	}

	private void displayObjectCounts() {

		// Retrieve the object count text, and display on the label.
		if (objectCountLabel != null) {
			Integer objectCount = 0;
			objectCount = omOptInfo.getObjCount();

			// The label shows 0 before any count has been stored.
			objectCount = objectCount == null ? 0 : objectCount;
			// The second argument is the object limit of 100, matching objectExceedMsg.
			String objCountTxt = NLS.bind(IAManager.Object_Counts_Label, objectCount, Integer.valueOf(100));

			objectCountLabel.setText(objCountTxt);
		}
	}

	/**
	 * Retrieve row count. The row count should be checked on the same actions as on the object count, i.e. when the
	 * object count is <code>isNeedObjectRecount</code> is <code>true</code>. The logic is to update the row count when
	 * the object count is update. It will cause confusion if row count is not up to date with the object count.
	 */
	protected void countRows(IProgressMonitor monitor) {
		Integer dataCount = 0;

		try {
			OMUtil.handleCanceledMonitor(monitor);

			// Left at 0 when counting fails. Cancellation propagates so the caller can mark the
			// run cancelled.
			dataCount = DataCountController.getInstance().execute(omOptInfo, monitor);
		} catch (OperationCanceledException oc) {
			// Cancellation is handled by the caller, rethrow.
			throw oc;
		} catch (Exception e) {
			MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
		}
		// don't move this, row count may not initialized if an error occurs
		omOptions.setRowCount(dataCount);
		// Record the details for later use.
		countHandler.setOptionsState(omOptInfo);
	}

	private void displayRowCounts() {

		if (rowCountLabel != null) {
			/*
			 * Retrieve the rowCount actual value.
			 */
			Integer rowCount = 0;
			rowCount = omOptInfo.getRowCount();

			rowCount = rowCount == null ? 0 : rowCount;

			// Retrieve the rowCount text, and display on the label.
			String txtRowCount = NLS.bind(IAManager.Row_Counts_Label, rowCount, Integer.valueOf(100000));
			rowCountLabel.setText(txtRowCount);
		}
	}

	/**
	 * Get the options from the view.
	 * 
	 * @return The <code>OMOptionasInfo</code> representing the options on the page(s)
	 */
	public abstract OMOptionsInfo getOmOptInfo();

	/**
	 * This method returns the OMOptions object holding the same information as <code>omOptInfo</code>
	 * 
	 * @see AbstractWizardPage.getOmOptInfo()
	 */
	public abstract OMOptions getOmOptions();

	/**
	 * Count objects and rows.
	 * 
	 */
	protected final void countObjectsAndRows() {

		try {
			isOperationCancelled = false;

			// Forked and cancelable. The runnable executes off the UI thread, so it must not touch
			// widgets directly. updateDMTab posts its work via asyncExec for this reason.
			getWizard().getContainer().run(true, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

					try {
						// Progress uses 4 units scaled by 100 (400 ticks). Three ticks are
						// reported, and done() completes the rest.
						int scale = 100;
						int total = 4;

						monitor.beginTask(IAManager.Update_Counts + "...", total * scale);
						monitor.worked(1 * scale);

						// Recomputed here rather than taken from the fields, so the decision
						// reflects the handler state at the moment the run starts.
						boolean isNeedObjectRecount = countHandler.isNeedObjectRecount(omOptInfo);
						boolean isNeedRowRecount = countHandler.isNeedRowRecount(omOptInfo);
						OMUtil.handleCanceledMonitor(monitor);

						// On first display both counts run even if no option changed, so the
						// labels hold real numbers.
						if (isNeedObjectRecount || pgHasNeverDisplyd) {
							countObjects(monitor);
						}
						monitor.worked(1 * scale);

						if (isNeedRowRecount || pgHasNeverDisplyd) {
							countRows(monitor);
							// Refreshes the table only when rows were recounted.
							updateDMTab();
						}
						monitor.worked(1 * scale);

					} catch (OperationCanceledException e) {
						isOperationCancelled = true;
					} finally {
						monitor.done();
					}

				}
			});

			// Labels, colours and limit dialogs are updated only for a completed run. On cancel
			// the button stays enabled so the user can retry.
			if (!isOperationCancelled) {
				displayObjectCounts();
				displayRowCounts();
				handleDisplayLimitsExceeded();
				handleMessageLimitsExceeded();
				setEnabledUpdateCountButton(false);
			} else {
				setEnabledUpdateCountButton(true);
			}
			// show correct wizard button state after the progress monitor
			getContainer().updateButtons();

		} catch (Exception e) {
			// Any failure of the run leaves the button enabled so the count can be retried.
			setEnabledUpdateCountButton(true);
			MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
		}
	}

	protected final boolean isPgHasNeverDisplyd() {
		return pgHasNeverDisplyd;
	}
	
	protected final void setPgHasNeverDisplyd(boolean pgHasNeverDisplyd) {
		this.pgHasNeverDisplyd = pgHasNeverDisplyd;
	}


	
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		if (visible) {
			// The page is displayed, update and reflect the limits concerning
			// object and row counts.
			displayObjectCounts();
			// Shows whatever counts are stored. Nothing is recounted when the page is merely
			// shown.
			displayRowCounts();
		}
	}

	/**
	 * Check if limits are exceeded and change the color of the label text accordingly.
	 * 
	 */
	private void handleDisplayLimitsExceeded() {
		boolean isObjLimitExceeded = OMUtil.isExceedObjectLimit(omOptInfo);
		boolean isRowLimitExceeded = OMUtil.isExceedRowLimit(omOptInfo);

		if (isObjLimitExceeded) {
			setObjectCountForeground(red);
		} else {
			// black is null, which restores the label's default foreground colour.
			setObjectCountForeground(black);
		}

		if (isRowLimitExceeded) {
			setRowCountForeground(red);
		} else {
			setRowCountForeground(black);
		}
	}

	private void setRowCountForeground(Color color) {
		if (rowCountLabel != null) {
			rowCountLabel.setForeground(color);
		}
	}

	private void setObjectCountForeground(Color color) {
		if (objectCountLabel != null) {
			objectCountLabel.setForeground(color);
		}
	}

	/**
	 * Check if limits are exceeded and display the message is they are exceeded
	 * 
	 */
	private void handleMessageLimitsExceeded() {
		boolean isObjLimitExceeded = OMUtil.isExceedObjectLimit(omOptInfo);
		boolean isRowLimitExceeded = OMUtil.isExceedRowLimit(omOptInfo);

		// At most one dialog is shown. The object limit takes precedence over the row limit.
		if (isObjLimitExceeded) {
			showObjectExeededMsg();
		} else if (isRowLimitExceeded) {
			showRowExeededMsg();
		}
	}

	protected void showObjectExeededMsg() {
		OMUtil.showLimitDialog(objectExceedMsg);
	}

	protected void showRowExeededMsg() {
		OMUtil.showLimitDialog(rowExceedMsg);
	}

	public boolean isUpdateButtonEnable() {
		if (updateCountButton == null) {
			return false;
		}

		return updateCountButton.isEnabled();
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.DialogPage#performHelp()
	 */
	public void performHelp()       
	{
	  // Get the context sensitive help ID from the derived class
	  String contextID = getHelpContextID();
	  
	  PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextID);
	}
	 
	protected abstract String getHelpContextID();

	/**
	 * Update the Data Movement Tab of the count value after copying object and data.
	 */
	protected void updateDMTab() {
		SQLObjectTree allObjs = omOptInfo.getSrcSQLObjectTree();
		if (allObjs != null) {
			List<PersistentTable> allTables = allObjs.getAll_tables();
			if (allTables != null && dmt != null) {
				// Make the change run on the GUI thread
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
					
					@Override
					public void run() {
						// Only the count column is refreshed, for every table in dmt.m_allTables.
						String[] properties = new String[]{AbstractDataDisplayWidget.COL_PROPETIES[2]};//count column
						for(PersistentTable table:dmt.m_allTables){
				    		dmt.exportTableViewer.update(table, properties);
				    	}										
					}
				});
				
			}
		}
	}

}
