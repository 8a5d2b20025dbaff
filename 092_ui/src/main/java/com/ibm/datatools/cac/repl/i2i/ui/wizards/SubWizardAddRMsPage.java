package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.AddDBDsDialog;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ModifyExistingDBDsDialog;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ModifyNewDBDsDialog;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ModifySingleExistingDBDDialog;
import com.ibm.datatools.cac.repl.i2i.ui.dialogs.ModifySingleNewDBDDialog;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.text.Collator;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class SubWizardAddRMsPage extends WizardPage {
	
	protected Table DBD_table = null;

	protected Button compareDBDsButton = null;

	private Map<String, DBD> addDBDsMap = null;

	protected List<String> addDBDList = null;
	protected List<String> newRMsList = null;
	protected List<String> existingRMsList = null;

	protected TableItem item = null;

	/*
	 * Buttons
	 */
	/** The button to add a DBD */
	private Button addButton  = null;
	/** The button to remove a DBD from the table */
	protected Button removeButton  = null;
	/** The button to edit an already existing DBD's information */
	protected Button editButton  = null;
	/** The button to undo the deletion of an existing DBD */
	protected Button undoDeletionButton  = null;
	/** Boolean indicating whether or not we are modifying and existing subscription */
	private boolean existingSubscription = false;
	
	protected int defaultApplyType = 0;
	
	protected DateTime date = null;
	protected DateTime time = null;
	

	protected int[] defaultLogPositionArray = new int[7];
	protected String defaultLogPositionString =
		"                                ";
	protected boolean useDefaultLogPosition = false;

	protected boolean showApplyWarningDialog = true;
	private boolean hasDBDsThatCantBeParallel = false;
	private String year = null;
	private String month = null;
	private String day = null;
	private String hours = null;
	private String minutes = null;
	private String seconds = null;
	private String microseconds = null;
	
	/** Stores the column width of the first column in the DBD table.  Used to refresh the table (setting
	 * this column to this width ensures that the entire table will be repainted).
	 */
	private Integer refreshColumnWidth = null;

	
	private NumberFormat min2Dig = NumberFormat.getInstance();
	private NumberFormat min4Dig = NumberFormat.getInstance();
	private NumberFormat min6Dig = NumberFormat.getInstance();
	
	/** Layout data, reused for the controls of the page. */
	private GridData gd;
	
	protected int changedColumn = 0;
	protected int nameColumn = 1;
	protected int applyTypeColumn = 2;
	protected  int logPositionColumn = 3; 


	protected TempRORM_I2I rm = null;
	protected TempSub_I2I sub = null;
	private TempLogicalGroup logGroup = null; //stores information for logically related groups of DBDs

	protected OperServer sourceServer = null;
	protected OperServer targetServer = null;
	
	/** Map to store the relationship between DBD name and RM for new DBDs */
	protected Map<String, TempRORM_I2I> nameToNewRMMap = null;
	/** Map to store the relationship between DBD name and RM for DBDs that belong to the original
	 * subscription (on open) and have not been 'marked' for deletion.
	 */
	protected Map<String, TempRORM_I2I> nameToExistingRMMap = null;
	/** Map to store the relationship between DBD name and RM for DBDs that belong to the original
	 * subscription (on open) and HAVE been 'marked' for deletion.
	 */
	protected Map<String, TempRORM_I2I> nameToDeletedRMMap = null;
	/** List of DBDs that have been detected as ineligible */
	protected List<String> ineligibleRMs = new ArrayList<String>();
	/** Stores a list of DBDs belonging to a particular logical group.  Key is the group ID.*/
	protected Map<Integer, List<String>> groupToNameMap = null;
	/** List containing names of all of the DBDs that were modified but not deleted.
	 * This is used to determine whether or not to reinstate the modification on an 'undo deletion' 
	 */
	protected List<String> modifiedRMsList = null;
	/** List containing the names of all DBDs that have been modified, then deleted. This is used
	 * to determine whether or not the asterisk indicating that a DBD has been modified should be reinstated. 
	 */
	protected List<String> modifiedAndDeletedRMsList = null;
	
	private static char plusChar = '+';
	private static char asteriskChar = '*';
	private static char xChar = 'X';

	protected TableColumn tableColumn0 = null;
	protected TableColumn tableColumn1 = null;
	protected TableColumn tableColumn2 = null;
	protected TableColumn tableColumn3 = null;
	protected TableColumn tableColumn4 = null;

	protected Color white = new Color(null, 255,255,255);
	protected Color green = new Color(null, 0,184,0);
	protected Color red = new Color(null, 255,0,0);
	protected Color black = new Color(null, 0,0,0);
	protected Color pink = new Color(null, 255,220,220);
	
	public SubWizardAddRMsPage(ISelection selection, boolean existingSubscription) {
		super("SubWizardRMs");
		this.existingSubscription = existingSubscription;
		setPageComplete(true);
		
		rm = CACServerFactory.eINSTANCE.createTempRORM_I2I();
		nameToNewRMMap = new HashMap<String, TempRORM_I2I>();
		nameToExistingRMMap = new HashMap<String, TempRORM_I2I>();
		nameToDeletedRMMap = new HashMap<String, TempRORM_I2I>();
		groupToNameMap = new HashMap<Integer, List<String>>();
		modifiedRMsList = new ArrayList<String>();
		modifiedAndDeletedRMsList = new ArrayList<String>();

		addDBDsMap = new HashMap<String, DBD>();
		newRMsList = new ArrayList<String>();
		existingRMsList = new ArrayList<String>();
		
		min2Dig.setMinimumIntegerDigits(2);
		min4Dig.setMinimumIntegerDigits(4);
		min4Dig.setGroupingUsed(false);
		min6Dig.setMinimumIntegerDigits(6);
		min6Dig.setGroupingUsed(false);
		
		// A new subscription has no column for the change marker, so every column index moves one
		// place to the left.
		if (!existingSubscription) {
			nameColumn = 0;
			applyTypeColumn = 1;   
			logPositionColumn = 2;
		}		
	}

	@Override
	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.verticalSpacing = 10;
		container.setLayout(layout);

		//Button for adding DBDs
		addButton = new Button(container, SWT.NONE);
		//padding the text with spaces on each side to make the buttons wider
		addButton.setText("   " + Messages.ADD_RMS_PAGE_ADD_BUTTON_LABEL + "   ");  
		gd = new GridData();
		addButton.setLayoutData(gd);
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addDBDs();
			}
		});
		
		//button for editing a new RM
		editButton = new Button(container, SWT.NONE);
		editButton.setText("   " + Messages.ADD_RMS_PAGE_EDIT_BUTTON_LABEL + "  ");
		//padding the name a little bit so that the button is wider
		gd = new GridData();
		editButton.setLayoutData(gd);		
		editButton.setEnabled(false);
		editButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				editRMs();
			}
		});
		
		//button for removing a DBD
		removeButton = new Button(container, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 1;
		removeButton.setLayoutData(gd);
		removeButton.setText(Messages.ADD_RMS_PAGE_REMOVE_BUTTON_LABEL);
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				remove();
			}
		});
		
		//button for undoing the deletion of a DBD
		undoDeletionButton = new Button(container, SWT.NONE);
		gd = new GridData();
		gd.horizontalSpan = 1;
		undoDeletionButton.setLayoutData(gd);
		undoDeletionButton.setText(Messages.SubWizardAddRMsPage_5);
		undoDeletionButton.setEnabled(false);
		undoDeletionButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				undoDeletion(DBD_table.getSelectionIndices());
			}
		});
		undoDeletionButton.setVisible(existingSubscription);
		
		DBD_table = new Table(container, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 4;
		DBD_table.setLayoutData(gd);
		DBD_table.setLinesVisible(true);
		DBD_table.setHeaderVisible(true);
		DBD_table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtons();
			}
		});

		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.ADD_RMS_PAGE_LOGICAL_RELATIONSHIPS_MESSAGE_LABEL);
		gd = new GridData();
		gd.horizontalSpan = 4;
		label.setLayoutData(gd);

		addTableColumns();
		
		// This width is used later to force a repaint after rows are removed.
		refreshColumnWidth = DBD_table.getColumn(0).getWidth();

		if (existingSubscription) {
			((ModifySubWizard)getWizard()).populateRMTable();
		}
		
		setControl(container);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.db2.cac.ui.infopop.add_mappings_panel"); //$NON-NLS-1$
	}
	
	private void addTableColumns() {

		//column for the 'changed' image
		if (existingSubscription) {
			tableColumn0 = new TableColumn(DBD_table, 514);
			tableColumn0.setText("");
			tableColumn0.setWidth(20);
			tableColumn0.addListener(SWT.Selection, sortListener);
		}

		//column for the DBD name
		tableColumn1 = new TableColumn(DBD_table, 514);
		tableColumn1.setText(Messages.ADD_RMS_PAGE_DBD_NAME_COLUMN_LABEL);
		tableColumn1.setWidth(92);
		tableColumn1.addListener(SWT.Selection, sortListener);
		
		//column for apply type
		tableColumn2 = new TableColumn(DBD_table, 514);
		tableColumn2.setText(Messages.ADD_RMS_PAGE_APPLY_TYPE_COLUMN_LABEL);
		tableColumn2.setWidth(96);
		tableColumn2.addListener(SWT.Selection, sortListener);
		
		//column for the log position
		tableColumn4 = new TableColumn(DBD_table, 514);
		tableColumn4.setText(Messages.ADD_RMS_PAGE_LOG_POSITION_COLUMN_LABEL + " " + Messages.SubWizardAddRMsPage_7);
		tableColumn4.setWidth(210);
		tableColumn4.addListener(SWT.Selection, sortListener);

	}

	protected int returnDefaultApplyType() {
		return getDefaultApplyType();
	}

	protected int getDefaultApplyType() {
		return 0;
	}
	
	/**
	 * Overridden method to prevent flipping to the next page unless the page is complete. 
	 * @return true if the page is complete, false otherwise.
	 */
    public boolean canFlipToNextPage() {
        return isPageComplete();
    }

	@Override
	public void dispose() {
		super.dispose();
		white.dispose();
		green.dispose();
		red.dispose();
		black.dispose();
		pink.dispose();
	}
    
    /**
     * This method indicates whether or not we want to override the logPosition value in the table
     * with the value entered in the edit boxes.
     */
	protected void handleDefaultLogPosition() {
		setDefaultLogPosition();
	}
	
	protected void setDefaultLogPosition() {

	}
	
	protected void populateTableWithExistingRMs() {

	}

	protected void setSubscription() {

	}	
	
	/**
	 * Creates the display string for a log position.
	 */
	protected String formatLogPosition(int[] logPosition) {
		
		// A year of 0 means no position is set, so blanks are returned. They are as wide as a
		// formatted value, so the column width stays the same.
		if (logPosition[0] == 0) {
			return "                           "; //room for the 27 characters in the format yyyy-MM-dd-hh.mm.ss.nnnnnn
		}
		
		year = String.format("%04d", logPosition[0]);
		month = String.format("%02d", logPosition[1]);
		day = String.format("%02d", logPosition[2]);
		hours = String.format("%02d", logPosition[3]);
		minutes = String.format("%02d", logPosition[4]);
		seconds = String.format("%02d", logPosition[5]);
		microseconds = String.format("%06d", logPosition[6]);
		return year + "-" + month + "-" + day + "-" + hours + "." + minutes + "." + seconds + "." + microseconds;
	}

	
	/**
	 * This method allows the user to add DBDs from either the source DBDs for new subscriptions, or
	 * the source or target DBDs for modified subscriptions.
	 */
	protected void addDBDs() {

		handleDefaultLogPosition();
		setServers();
		
		List<String> currentDBDs = new ArrayList<String>();
		currentDBDs.addAll(nameToNewRMMap.keySet());
		currentDBDs.addAll(nameToExistingRMMap.keySet());
		currentDBDs.addAll(ineligibleRMs);
		List<Integer> lgGroupList = new ArrayList<Integer>();
		lgGroupList.addAll(groupToNameMap.keySet());

		// The apply warning in the add dialog appears only when the subscription currently uses
		// parallel apply.
		if (sub.getTParallelApply() == 0) {
			showApplyWarningDialog = false;
		}
		else {
			showApplyWarningDialog = true;
		}
		AddDBDsDialog dialog = new AddDBDsDialog(getShell(), currentDBDs, lgGroupList, sourceServer, showApplyWarningDialog);

		if (dialog.open() == Window.OK) {
			addDBDsMap = dialog.getDBDs();
			addItemsToTable(addDBDsMap);
			//sorts the DBDs by name
			sortTable();

			//disable server selection when the user adds DBDs.
			//enabling server selection will persist until the table is
			//CLEARED - at that point only can the user switch servers.
			if (!existingSubscription && DBD_table.getItemCount() > 0) {
				disableServerSelection();
			}	
		}
	}
	
	/**
	 * This method adds the items in the dbdsToAdd map to the DBD_table.
	 * 
	 * @param dbdsToAdd - The DBDs that we need to add to the table.
	 */
	protected void addItemsToTable(Map<String, DBD> dbdsToAdd) {
		
		if (dbdsToAdd.size() > 0)
			uncheckGeneratePsbCheckbox(); //uncheck the generate PSB checkbox when DBDs are added
		
		Iterator<String> keys = dbdsToAdd.keySet().iterator();
		hasDBDsThatCantBeParallel = false;
		while (keys.hasNext()) {
			String dbdName = keys.next();
			// A name already on the page is not added again. If that name is marked as deleted,
			// adding it again undoes the deletion instead.
			if (!nameToNewRMMap.containsKey(dbdName) 
					&& !nameToExistingRMMap.containsKey(dbdName) 
					&& !nameToDeletedRMMap.containsKey(dbdName)) {
				item = new TableItem(DBD_table, SWT.NONE);

				int logicalGroup;
				if (dbdsToAdd.get(dbdName).getLogicalGroup() != null)
					logicalGroup = dbdsToAdd.get(dbdName).getLogicalGroup().getID();
				else logicalGroup = 0;
				
				//if at least one DBD in the whole set of DBDs cannot be parallelized, we put a
				//message box up at the end and set 'parallel apply' to false.
				if (dbdsToAdd.get(dbdName).isParallelization() == false)
					hasDBDsThatCantBeParallel = true;

				// A fresh RM is created for each added DBD, because the rm field is reused and
				// each map entry must hold its own object.
				rm = CACServerFactory.eINSTANCE.createTempRORM_I2I();

				if (existingSubscription) {
					item.setText(changedColumn, plusChar + ""); 
					item.setForeground(changedColumn, green);
				}
				
				if (logicalGroup == 0) { //no logical group
					item.setText(nameColumn, dbdName);
				}
				else {
					item.setText(nameColumn, dbdName + " [" + logicalGroup + "]");
				}

				// This branch is never reached, because the check above already excludes names
				// that are in the deleted map.
				if (nameToDeletedRMMap.containsKey(dbdName)) {
					nameToExistingRMMap.put(dbdName, nameToDeletedRMMap.remove(dbdName));
				}
				else {
					nameToNewRMMap.put(dbdName, rm);
				}
				
				rm.setName(dbdName); 
				rm.setDbdName(dbdName); 
				
				// Group 0 means the DBD belongs to no logical group. Only positive IDs are
				// recorded in groupToNameMap and shown as " [n]".
				if (logicalGroup > 0) {
					logGroup = CACServerFactory.eINSTANCE.createTempLogicalGroup();
					logGroup.setID(logicalGroup);
					logGroup.getTempRORM().add(rm);

					if (groupToNameMap.containsKey(logicalGroup)) {
						List<String> dbdList = groupToNameMap.get(logicalGroup);
						dbdList.add(dbdName);
						groupToNameMap.put(logicalGroup, dbdList);
					}
					else {
						List<String> dbdList = new ArrayList<String>();
						dbdList.add(dbdName);
						groupToNameMap.put(logicalGroup, dbdList);
					}

				}

				
				rm.setSParallelAllowed(dbdsToAdd.get(dbdName).isParallelization());
				
				if (returnDefaultApplyType() == 0) {
					rm.setTRMapply(ApplyType.STANDARD_APPLY_LITERAL);
					item.setText(applyTypeColumn, Messages.STANDARD);
				}
				else {
					rm.setTRMapply(ApplyType.ADDAPTIVE_APPLY_LITERAL);
					item.setText(applyTypeColumn, Messages.ADAPTIVE);
				}

				// A year of 0 means no default log position, which is stored as an empty capture
				// point. Otherwise the result has the form yyyy-MM-dd-hh.mm.ss.nnnnnn, for example
				// 2010-03-07-09.05.02.000042.
				if (defaultLogPositionArray[0] != 0) {
					rm.setSRMcapturePoint(
							min4Dig.format(defaultLogPositionArray[0]) + "-" + min2Dig.format(defaultLogPositionArray[1]) + "-" + min2Dig.format(defaultLogPositionArray[2]) + "-"
							+ min2Dig.format(defaultLogPositionArray[3]) + "." + min2Dig.format(defaultLogPositionArray[4]) + "." + min2Dig.format(defaultLogPositionArray[5]) 
							+ "." + min6Dig.format(defaultLogPositionArray[6]));
				}
				else {
					rm.setSRMcapturePoint("");
				}
				
				rm.setTempSub(sub);


				
				item.setText(logPositionColumn, defaultLogPositionString + "     "); //last column contains just the text, no 'group'
			}
			else {
				if (nameToDeletedRMMap.containsKey(dbdName))
					undoDeletion(dbdName);
			}
		}
		
		//set 'parallel apply' to false if any DBDs were added that couldn't be done parallel, and tell the user
		if (hasDBDsThatCantBeParallel && sub.getTParallelApply() != 0) {
			sub.setTParallelApply(0);
			MessageBox messageBox = new MessageBox(getShell(), SWT.OK);
			messageBox.setText(Messages.ADD_RMS_PAGE_PARALLEL_APPLY_MSGBOX_TITLE);
		    messageBox.setMessage(Messages.SubWizardAddRMsPage_33);
		    messageBox.open();
		}

	}

	/**
	 * Opens the dialog allowing modification of the selected DBDs.
	 */
	protected void editRMs() { 
		
		handleDefaultLogPosition();
		
		boolean modifyApplyType = false;
		boolean modifyBeforeImage = false;
		boolean modifyObjectCapturePoint = false;
		int[] objCapPoint = (int[])null;
		ApplyType aType = null;
		boolean existingRMselected = false;
		boolean okPressed = false;

		// Editing one member of a logical group edits the whole group, so the selection is widened
		// before deciding between the single and the multiple dialog.
		int[] newSelectionIndices = selectLogicallyRelatedItems(DBD_table.getSelectionIndices());
		DBD_table.setSelection(newSelectionIndices);

		if (DBD_table.getSelection().length == 1) {
			// A grouped row's name cell reads "NAME [n]". Splitting on the first space leaves the
			// bare DBD name, which is the key of every name map.
			String name = DBD_table.getSelection()[0].getText(nameColumn).split(" ", 2)[0]; //split off the logical group
			TempRORM_I2I rmro = nameToNewRMMap.get(name);	
			if (rmro == null) {
				rmro = nameToExistingRMMap.get(name);
				existingRMselected = true;
			}

			if (rmro != null) {
				if (!existingRMselected) {
					ModifySingleNewDBDDialog singleEditDialog = new ModifySingleNewDBDDialog(getShell(), rmro);

					if (singleEditDialog.open() == Window.OK) {
						okPressed = true; 
						
						aType = singleEditDialog.getApplyType();
						if (aType == ApplyType.STANDARD_APPLY_LITERAL) {
							modifyApplyType = true;
						}
						else if (aType == ApplyType.ADDAPTIVE_APPLY_LITERAL) {
							modifyApplyType = true;
						}
						
						modifyBeforeImage = false;
						objCapPoint = singleEditDialog.getObjectCapturePoint();
						if (objCapPoint != null) {
							modifyObjectCapturePoint = true;
						}
					}
				}
				else {
					ModifySingleExistingDBDDialog singleEditDialog = new ModifySingleExistingDBDDialog(getShell(), rmro);

					if (singleEditDialog.open() == Window.OK) {
						okPressed = true;
						
						aType = singleEditDialog.getApplyType();
						if (aType == ApplyType.STANDARD_APPLY_LITERAL) {
							modifyApplyType = true;
						}
						else if (aType == ApplyType.ADDAPTIVE_APPLY_LITERAL) {
							modifyApplyType = true;
						}
						
						modifyBeforeImage = false;
						objCapPoint = singleEditDialog.getObjectCapturePoint();
						if (objCapPoint != null) {
							modifyObjectCapturePoint = true;
						}
					}						
				}
			}
		}	
		else if (DBD_table.getSelection().length > 1) {
			
			// If any selected DBD is existing, the dialog for existing DBDs is used for the whole
			// selection.
			for (int i = 0; i < DBD_table.getSelection().length; i++) { //split off the logical group
				String name = DBD_table.getSelection()[i].getText(nameColumn).split(" ", 2)[0];
				//check if any existing RMs are selected if so, then this will set existingRMselected to true
				if (nameToExistingRMMap.containsKey(name)) {
					existingRMselected = true;
					break;
				}
			}
			
			if (!existingRMselected) {
				ModifyNewDBDsDialog multiEditDialog = new ModifyNewDBDsDialog(getShell());
				
				if (multiEditDialog.open() == Window.OK) {
					okPressed = true; 
					aType = multiEditDialog.getApplyType();
					if (aType == ApplyType.STANDARD_APPLY_LITERAL) {
						modifyApplyType = true;
					}
					else if (aType == ApplyType.ADDAPTIVE_APPLY_LITERAL) {
						modifyApplyType = true;
					}
					
					modifyBeforeImage = false;
					objCapPoint = multiEditDialog.getObjectCapturePoint();
					if (objCapPoint != null) {
						modifyObjectCapturePoint = true;
					}
				}
			}	
			else { //existing DBDs are selected
				ModifyExistingDBDsDialog multiEditDialog = new ModifyExistingDBDsDialog(getShell());

				if (multiEditDialog.open() == Window.OK) {
					okPressed = true;

					aType = multiEditDialog.getApplyType();
					if (aType == ApplyType.STANDARD_APPLY_LITERAL) {
						modifyApplyType = true;
					}
					else if (aType == ApplyType.ADDAPTIVE_APPLY_LITERAL) {
						modifyApplyType = true;
					}
					
					modifyBeforeImage = false;
					objCapPoint = multiEditDialog.getObjectCapturePoint();
					if (objCapPoint != null) {
						modifyObjectCapturePoint = true;
					}
				}
			}
		}

		if (okPressed) { //this block gets run whether single or multiple were edited
			TableItem[] items = DBD_table.getSelection();
			int count = items.length;

			for (int i=0; i < count; i++) {
				String dbdName = items[i].getText(nameColumn).split(" ", 2)[0]; //split off the logical group
				TempRORM_I2I curRO;
				
				// Rows marked for deletion may be in the widened selection, but they are skipped
				// so that deleted RMs are never changed.
				if (!nameToDeletedRMMap.containsKey(dbdName)) {
					if (nameToNewRMMap.containsKey(dbdName)) {
						curRO = nameToNewRMMap.get(dbdName);
					}
					else {
						curRO = nameToExistingRMMap.get(dbdName); 
						//only mark existing RMs as having been modified...
						if (!modifiedRMsList.contains(dbdName) && (modifyApplyType || modifyBeforeImage || modifyObjectCapturePoint)) {
							modifiedRMsList.add(dbdName);
							items[i].setText(changedColumn, asteriskChar + ""); 
						}
					}

					if (modifyApplyType) {
						if (aType == ApplyType.STANDARD_APPLY_LITERAL) { 
							curRO.setTRMapply(ApplyType.STANDARD_APPLY_LITERAL);
							items[i].setText(applyTypeColumn, Messages.STANDARD);
						}
						else {
							curRO.setTRMapply(ApplyType.ADDAPTIVE_APPLY_LITERAL); 
							items[i].setText(applyTypeColumn, Messages.ADAPTIVE);
						}
					}

					if (modifyObjectCapturePoint) {
						// The two checks differ. A first element of -1 shows a message in the log
						// position cell, while any value other than 0, including -1, is formatted
						// into the stored capture point. Only 0 clears it.
						if (objCapPoint[0] != -1) {
							items[i].setText(logPositionColumn, formatLogPosition(objCapPoint) + "     ");
						}
						else {
							items[i].setText(logPositionColumn, Messages.SubWizardAddRMsPage_39 + "     "); 
						}
						if (objCapPoint[0] != 0) {
							curRO.setSRMcapturePoint(
									min4Dig.format(objCapPoint[0]) + "-" + min2Dig.format(objCapPoint[1]) + "-" + min2Dig.format(objCapPoint[2]) + "-"
									+ min2Dig.format(objCapPoint[3]) + "." + min2Dig.format(objCapPoint[4]) + "." + min2Dig.format(objCapPoint[5]) + "." + min6Dig.format(objCapPoint[6]));
							int test = 1;
							test++;
						}
						else {
							curRO.setSRMcapturePoint("");
						}
					}
				}
			}
		}
	}

	/**
	 * This method removes logically related DBDs from the table if the DBD selected for deletion belongs to a group.
	 */
	private void remove() {
		int[] allSelections = DBD_table.getSelectionIndices();
		String[] dbdValues;
		int logicalGroup = 0;
		List<Integer> groupsToRemove = new ArrayList<Integer>();
		boolean doRemoval = false;
		int numberAlreadyRemoved = 0;
		boolean nonParallelDBDRemoved = false;
		
		//if user is attempting to delete an already deleted/marked dbd, we shouldn't remove any logically related dbds
		//so we need to remove it from the list of selected indices
		int[] selections = removeAlreadyDeletedDBDs(allSelections);
			
		//we need to see if user is trying to delete DBDs from a logical group, but not ALL of the DBDs in that logical group.
		groupsToRemove = checkForUnselectedLogicallyRelatedDBDs(selections);
		// Removing only part of a logical group needs confirmation. A "No" answer (code 1) or
		// closing the dialog cancels the whole removal, including rows that are not in any group.
		if (groupsToRemove.size() > 0) {
			if (removeLogicalGroupYesNoDialog() == 0) {
	            	doRemoval = true;
			}
			else {
	            	doRemoval = false;
			}
		}
		else {
			doRemoval = true;
		}

		if (doRemoval) {
			
			for (int i = 0; i < selections.length; i++) {
				// Items already removed in this pass shift every later row up, so each stored
				// index is reduced by the count removed so far. For example, selections {2, 5}
				// where row 2 is new: row 2 goes, and the second pass reads row 5 - 1 = 4.
				item = DBD_table.getItem(selections[i] - numberAlreadyRemoved);
				dbdValues = item.getText(nameColumn).split(" ", 2);
				String dbdName = dbdValues[0];

				if (nameToNewRMMap.containsKey(dbdName)) {
					
					//remove the RM relationship
					TempRORM_I2I tempDBD = nameToNewRMMap.get(dbdName);

					if (tempDBD.isSParallelAllowed() == false)
						nonParallelDBDRemoved = true;
					
					tempDBD.setTempSub(null);
				}
				else if (nameToExistingRMMap.containsKey(dbdName)) {
					TempRORM_I2I tempDBD = nameToExistingRMMap.get(dbdName);
					
					if (tempDBD.isSParallelAllowed() == false)
						nonParallelDBDRemoved = true;
					
					tempDBD.setTempSub(null);
				}
								
				//remove dbd name from group map
				if (dbdValues.length > 1) {
					//get the logical group of the DBD
					logicalGroup = Integer.parseInt(dbdValues[1].substring(1, dbdValues[1].length() - 1));
					//remove the dbd name from the group map
					if (groupToNameMap.get(logicalGroup) != null)
						(groupToNameMap.get(logicalGroup)).remove(dbdName);

					//if the group is empty, remove the group
					if (logicalGroup != 0 && groupToNameMap.containsKey(logicalGroup)) {
						if (groupToNameMap.get(logicalGroup).size() == 0)
							groupToNameMap.remove(logicalGroup);
					}
				}

				// This splits on every space and reads the row again before the table changes.
				// Only the first token is used, so it equals dbdName.
				String curName = DBD_table.getItem(selections[i] - numberAlreadyRemoved).getText(nameColumn).split(" ")[0];

				//If existing map -> change table item image to X... 
				if (nameToExistingRMMap.containsKey(curName)) {
					DBD_table.getItem(selections[i] - numberAlreadyRemoved).setText(changedColumn, xChar + "");
					DBD_table.getItem(selections[i] - numberAlreadyRemoved).setForeground(changedColumn, red);
					DBD_table.getItem(selections[i] - numberAlreadyRemoved).setBackground(pink);
					// Existing DBDs are never removed from the table. They are marked with X in
					// red on pink and moved to the deleted map, so the deletion can be undone
					// until the subscription is saved.
					nameToDeletedRMMap.put(dbdName, nameToExistingRMMap.remove(dbdName));
					
					// The asterisk is not cleared here, because the changed column now shows X.
					// Moving the name to modifiedAndDeletedRMsList lets undoDeletion bring the
					// asterisk back.
					if (modifiedRMsList.remove(dbdName)) { //we need to take the asterisk off
						modifiedAndDeletedRMsList.add(dbdName);
					}
				}
				else { //If new map -> remove from new map -> then remove from table				
					// New DBDs have nothing to undo, so the row is dropped and the offset for
					// later selections goes up by one.
					DBD_table.remove(selections[i] - numberAlreadyRemoved);
					numberAlreadyRemoved++;
					
					nameToNewRMMap.remove(dbdName);						
				}
					
				//force the table's columns to resize with the table (so they aren't too small to show)
				DBD_table.getColumn(0).setWidth(refreshColumnWidth.intValue());
			}
			
			//If user removed a group, we automatically remove all the other DBDs from that group
			if (groupsToRemove.size() > 0) {
				// This second pass removes the rest of any group that was partly selected. When a
				// row is removed, i and count are stepped back so the next row is not skipped.
				int count = DBD_table.getItemCount();
				for (int i = 0; i < count; i++) {
					item = DBD_table.getItem(i);
					dbdValues = item.getText(nameColumn).split(" ", 2);
					String dbdName = dbdValues[0];
				
					if (dbdValues.length > 1) {
						//get the logical group of the DBD
						logicalGroup = Integer.parseInt(dbdValues[1].substring(1, dbdValues[1].length() - 1));
						//if this DBD is one that we need to remove, remove it
						if (groupsToRemove.contains(logicalGroup)) {

							if (nameToNewRMMap.containsKey(dbdName)) {
								//remove the RM relationship
								TempRORM_I2I tempDBD = nameToNewRMMap.get(dbdName);
								if (tempDBD.isSParallelAllowed() == false)
									nonParallelDBDRemoved = true;
								tempDBD.setTempSub(null);
								//remove the DBD from the table/new map
								nameToNewRMMap.remove(dbdName);						
								DBD_table.remove(i);
								i--;
								count--;
							}
							else if (nameToExistingRMMap.containsKey(dbdName)) {
								//strike it out on the table
								DBD_table.getItem(i).setText(changedColumn, xChar + "");
								DBD_table.getItem(i).setForeground(changedColumn, red);
								DBD_table.getItem(i).setBackground(pink);
								
								//remove the RM relationship
								TempRORM_I2I tempDBD = nameToExistingRMMap.get(dbdName);
								if (tempDBD.isSParallelAllowed() == false)
									nonParallelDBDRemoved = true;
								tempDBD.setTempSub(null);
								//move the DBD to the deleted map
								nameToDeletedRMMap.put(dbdName, nameToExistingRMMap.remove(dbdName));
								if (modifiedRMsList.remove(dbdName)) { //we need to take the asterisk off
									modifiedAndDeletedRMsList.add(dbdName);
								}
							}
								
							//remove the dbd name from the group map
							if (groupToNameMap.containsKey(logicalGroup)) {
								groupToNameMap.get(logicalGroup).remove(dbdName);
								if (groupToNameMap.get(logicalGroup).size() == 0)
									groupToNameMap.remove(logicalGroup);
							}
								
							//force the table's columns to resize with the table (so they aren't too small to show)
							DBD_table.getColumn(0).setWidth(refreshColumnWidth.intValue());
						}
					}
				}
			}
			
			// Removing a DBD that could not run in parallel may leave only parallel-capable ones.
			// Parallel apply is switched back on only if every RM still on the subscription allows
			// it.
			if (nonParallelDBDRemoved == true) {
				//make sure we clear the nonparallel marker if we delete the
				//last nonparallelable DBD
				boolean allowParallelApply = true;
				List<TempRORM_I2I> rmList = sub.getTempRORMs();
				Iterator<TempRORM_I2I> rmItr = rmList.iterator();
				while (rmItr.hasNext() && allowParallelApply == true) {
						TempRORM_I2I rm = rmItr.next();
						if (rm.isSParallelAllowed() == false)
							allowParallelApply = false;
				}
				
				if (allowParallelApply == true)
					sub.setTParallelApply(1);
			}

			//re-enable the server selection if the table has been cleared.
			if (!existingSubscription && DBD_table.getItemCount() == 0) {
				enableServerSelection();
			}

			//nothing is selected any more, hence we disable the buttons
			removeButton.setEnabled(false);
			editButton.setEnabled(false);
		}
	}

	/**
	 * Removes DBDs from the list of selected indices if those DBDs are already marked as deleted.
	 * 
	 * @param selections - The list of selections, as indices.
	 * @return The list of selected indices with the already deleted DBDs removed.
	 */
	private int[] removeAlreadyDeletedDBDs(int[] selections) {
		
		ArrayList<Integer> newSelections = new ArrayList<Integer>();
		
		for (int i = 0; i < selections.length; i++) {
			String dbdName = DBD_table.getItem(selections[i]).getText(nameColumn).split(" ", 2)[0];
			if (!nameToDeletedRMMap.containsKey(dbdName))
				newSelections.add(selections[i]);
		}

		int[] returnSelections = new int[newSelections.size()];
		
		for (int i = 0; i < newSelections.size(); i++) {
			returnSelections[i] = newSelections.get(i);
		}
		
		return returnSelections;
	}
	
	/**
	 * Undoes the deletion of an item or items (marked for deletion, but not saved).
	 * 
	 * @param selections The list of selected indices for the table.
	 */
	private void undoDeletion(int[] selections) {

		boolean nonParallelDBDUndeleted = false;
		// Undoing the deletion of one group member restores the whole group.
		selections = selectLogicallyRelatedItems(selections);

		for (int i = 0; i < selections.length; i++) {
			String dbdName = DBD_table.getItem(selections[i]).getText(nameColumn).split(" ")[0];
			//look up the dbd on the deleted map...
			if (nameToDeletedRMMap.containsKey(dbdName)) {
				if (nameToDeletedRMMap.get(dbdName).isSParallelAllowed() == false)
					nonParallelDBDUndeleted = true;
				//move the RM from the deleted map to the existing map
				nameToExistingRMMap.put(dbdName, nameToDeletedRMMap.remove(dbdName));
				nameToExistingRMMap.get(dbdName).setTempSub(sub);

				//restore the normal colors
				DBD_table.getItem(selections[i]).setForeground(changedColumn, black);
				DBD_table.getItem(selections[i]).setBackground(white);
				if (modifiedAndDeletedRMsList.contains(dbdName)) {
					modifiedRMsList.add(dbdName);
					modifiedAndDeletedRMsList.remove(dbdName);
					//reinstate the asterisk representing the modification
					DBD_table.getItem(selections[i]).setText(changedColumn, asteriskChar + ""); 

				}
				else {
					DBD_table.getItem(selections[i]).setText(changedColumn, "");
				}
			}
		}
		
		// Restoring a DBD that cannot run in parallel turns parallel apply off again, which
		// mirrors the rule used when DBDs are added.
		if ((nonParallelDBDUndeleted == true) && (sub.getTParallelApply() != 0))
			sub.setTParallelApply(0);
	}
	
	/**
	 * Undoes the deletion of the table item with the given DBD name.
	 * 
	 * @param dbdName The name of the dbd that we wish to undo the deletion of.
	 */
	private void undoDeletion(String dbdName) {
		int index = -1;
		for (int i = 0; i < DBD_table.getItemCount(); i++) {
			if (DBD_table.getItem(i).getText(nameColumn).split(" ", 2)[0].equals(dbdName)){
				index = i;
				// Setting i to the item count ends the loop at the first matching row.
				i = DBD_table.getItemCount();
			}
		}
		if (index >= 0) {
			int[] itemIndex = new int[1];
			itemIndex[0] = index;
			undoDeletion(itemIndex);
		}
	}
	
	/**
	 * Checks a selection to see if it belongs to any logical groups.  If it does,
	 * all of the other DBDs in that group are also selected.  All of the indices are
	 * then converted into an integer array and returned.
	 *
	 * @param selections Indices of the selected group.
	 * @return The indices array with all of the logically related items added.
	 */
	private int[] selectLogicallyRelatedItems(int[] selections) {
		
		List<Integer> selectedGroups = new ArrayList<Integer>();
		List<Integer> newSelections = new ArrayList<Integer>();
		
		for (int i = 0; i < selections.length; i++) {
			newSelections.add(selections[i]);
			// The first loop collects the groups of the selected rows. The second loop adds every
			// other row in those groups, without adding duplicate indices.
			if (DBD_table.getItem(selections[i]).getText(nameColumn).split(" ").length > 1) {
				String groupString = (DBD_table.getItem(selections[i])).getText(nameColumn).split(" ")[1];
				groupString = groupString.substring(1, groupString.length() - 1);
				Integer curGroup = Integer.parseInt(groupString);
				if (!selectedGroups.contains(curGroup))
					selectedGroups.add(curGroup);
			}
		}
		//go through the table and see if we find any other items that belong to these groups...
		for (int i = 0; i < DBD_table.getItemCount(); i++) {
			//if the item has any group info
			if ((DBD_table.getItem(i)).getText(nameColumn).split(" ").length > 1) {
				String groupString = DBD_table.getItem(i).getText(nameColumn).split(" ")[1];
				groupString = groupString.substring(1, groupString.length() - 1);
				Integer curGroup = Integer.parseInt(groupString);				
				//selected groups contains group ids, new selections contains table indices
				if (selectedGroups.contains(curGroup) && !newSelections.contains(i))
					newSelections.add(i);
			}
		}
		
		int[] newSelectionsAr = new int[newSelections.size()];
		for (int i = 0; i < newSelections.size(); i++)
			newSelectionsAr[i] = newSelections.get(i);
		return newSelectionsAr;

	}
	
	/**
	 * Checks a list of selections to see if any of their logical groups also contain DBDs
	 * that are not selected.
	 * 
	 * @param selections The item selections we are checking.
	 * @return The logical groups of the selections if at least one of them has an unselected DBD in the table,
	 * an empty list otherwise.
	 */
	private List<Integer> checkForUnselectedLogicallyRelatedDBDs(int[] selections) {

		List<Integer> selectedGroups = new ArrayList<Integer>();
		List<Integer> selectedIndices = new ArrayList<Integer>();
		
		//collect the logical groups of the selected items
		for (int i = 0; i < selections.length; i++) {
			item = DBD_table.getItem(selections[i]);
			selectedIndices.add(selections[i]);
			String[] dbdValues = item.getText(nameColumn).split(" ", 2);
			if (dbdValues.length > 1) {
				int logicalGroupNum = Integer.parseInt(dbdValues[1].substring(1, dbdValues[1].length() - 1));
				// When no group of the selection has an unselected member, the list is cleared and
				// returned empty. This tells remove() that it can go ahead without asking.
				if (logicalGroupNum != 0 && !selectedGroups.contains(logicalGroupNum))
					selectedGroups.add(logicalGroupNum);
			}
		}
		
		//go through the table and see if we find any other items that belong to any of these groups...
		int count = DBD_table.getItemCount();
		for (int i = 0; i < count; i++) {
			if (selectedIndices.contains(i) == false) {
				item = DBD_table.getItem(i);
				String[] dbdValues = item.getText(nameColumn).split(" ", 2);
				if (dbdValues.length > 1) {
					int logicalGroupNum = Integer.parseInt(dbdValues[1].substring(1, dbdValues[1].length() - 1));
					if (selectedGroups.contains(logicalGroupNum))
						return selectedGroups; //as soon as we find a case where all of the ROs in a group aren't 
											  //selected, we know that we need to alert the user.
				}
			}
		}
		
		//if we ever get here, it means that all logical groups are entirely selected, so we need to clear
		//the selectedGroups array to get out.
		selectedGroups.clear();
		return selectedGroups;

	}

	/**
	 * This method decides whether or not to enable or disable the edit, remove and undo deletion buttons,
	 * based on what combination of items is in the selection.
	 * 
	 * Edit and remove are enabled if a new or existing DBD is selected; undo deletion is
	 * enabled if a DBD marked for deletion is selected.
	 */
	private void handleButtons() {
		boolean enableEdit = false;
		boolean enableRemove = false;
		boolean enableUndoDeletion = false;

		int[] selections = DBD_table.getSelectionIndices();
		
		for (int i = 0; i < selections.length; i++) {
			String dbdName = DBD_table.getItem(selections[i]).getText(nameColumn).split(" ")[0];
			// A selection that mixes live and deleted rows enables all three buttons.
			if (nameToExistingRMMap.containsKey(dbdName) || nameToNewRMMap.containsKey(dbdName)) {
				enableEdit = true;
				enableRemove = true;
			}
			else if (nameToDeletedRMMap.containsKey(dbdName))
				enableUndoDeletion = true;
		}
		editButton.setEnabled(enableEdit);
		removeButton.setEnabled(enableRemove);
		undoDeletionButton.setEnabled(enableUndoDeletion);
	}

	
	protected void disableServerSelection() {
		//nothing happens here.  Overridden in subclasses.
	}
	
	protected void enableServerSelection() {
		//nothing happens here.  Overridden in subclasses.
	}

	Listener sortListener = new Listener() {
		public void handleEvent(Event e) {
			sortTable((TableColumn)e.widget, false);
		}
	};

	/**
	 * Sorts the table by the DBD name column in ascending order.
	 * This method is run after DBDs are added to the table.
	 */
	public void sortTable() {
		sortTable(tableColumn1, true);
	}
	
	/**
	 * Sorts a column.  Used to allow the user to sort the table alphabetically/reverse alphabetically.
	 * 
	 * @param sortColumn The column that we would like to sort
	 * @param forceSortUp Indicates that the column is always sorted in ascending order
	 */
	private void sortTable(TableColumn sortColumn, boolean forceSortUp) {			
		TableItem[] items = DBD_table.getItems();
		Collator collator = Collator.getInstance(Locale.getDefault());

		TableColumn column = sortColumn;
		int index = 0;
		for (int i = 0; i < DBD_table.getColumnCount(); i++)
			if (DBD_table.getColumn(i).equals(column)) {
				index = i;
				break;
			}
		
		int sortDir = SWT.UP;
		if (!forceSortUp) {
			if (DBD_table.getSortColumn() == column) {
				// The value 128 is compared and assigned in the same places as SWT.UP, so it
				// stands for ascending. Clicking the current sort column flips the direction, and
				// a new column starts ascending.
				if (DBD_table.getSortDirection() == 128)
					sortDir = SWT.DOWN;
				else
					sortDir = 128;
			}
		}

		String value1 = "";
		String value2 = "";
		
		// This is an insertion sort that rebuilds rows. For each row i, the first earlier row j it
		// should precede is found, row i is disposed and recreated at j, and the items array is
		// re-read because the indices have shifted.
		for (int i = 1; i < items.length; i++) {
			value1 = items[i].getText(index);
			if (sortDir == 128) { 
				for (int j = 0; j < i; j++) {
					value2 = items[j].getText(index);
					if (collator.compare(value1, value2) < 0) {
						String[] values;
						// With an existing subscription the table has four columns, so index 4 is
						// past the last column. Without one it has three, so index 3 is past the
						// last column.
						if (existingSubscription) {
							values = new String[] {items[i].getText(0), items[i].getText(1), items[i].getText(2), items[i].getText(3), items[i].getText(4)};						
						}
						else {
							values = new String[] {items[i].getText(0), items[i].getText(1), items[i].getText(2), items[i].getText(3)};
						}
						// Disposing and recreating the item loses its colours, so the colour loop
						// after the sort repaints rows from their marker text. Any other per-item
						// state set elsewhere is lost here too.
						items[i].dispose();
						TableItem item = new TableItem(DBD_table, SWT.NONE, j);
						item.setText(values);
						items = DBD_table.getItems();
						break;
					}
				}
			} 
			else {
				for (int j = 0; j < i; j++) {
					value2 = items[j].getText(index);
					if (collator.compare(value1, value2) > 0) {
						String[] values;
						if (existingSubscription) {
							values = new String[] {items[i].getText(0), items[i].getText(1), items[i].getText(2), items[i].getText(3), items[i].getText(4)};
						}
						else {
							values = new String[] {items[i].getText(0), items[i].getText(1), items[i].getText(2), items[i].getText(3)};
						}
						items[i].dispose();
						TableItem item = new TableItem(DBD_table, SWT.NONE, j);
						item.setText(values);
						items = DBD_table.getItems();
						break;
					}
				}
			}
		}
		DBD_table.setSortColumn(column);
		DBD_table.setSortDirection(sortDir);
		
		int size = DBD_table.getItemCount();

		//restore the colors of the recreated items
		for (int i = 0; i < size; i++) {
			item = DBD_table.getItem(i);
			
			if ( ((TableItem)item).getText(changedColumn).equals(plusChar + "") ) {
				((TableItem)item).setForeground(changedColumn, green);
			}
			if ( ((TableItem)item).getText(changedColumn).equals(asteriskChar + "") ) {
				((TableItem)item).setForeground(changedColumn, black);
			}
			if (( ( ((TableItem)item).getText(changedColumn)).equals(xChar + "") )) {
				DBD_table.getItem(i).setForeground(changedColumn, red);
				DBD_table.getItem(i).setBackground(pink);
			}
		}
	}

	protected void setServers() {

	}
	
	/** 
	 * Unchecks the generate PSB checkbox upon adding a new DBD; empty here.
	 */
	protected void uncheckGeneratePsbCheckbox() {
		
	}
	
	/**
	 * Opens up a warning dialog asking the user if they really want to remove a logical group.
	 * 
	 * @return 0 if the user says yes, 1 if the user says no.
	 */
	public static int removeLogicalGroupYesNoDialog() {
    	Shell shell = new Shell();
    	MessageDialog dialog = new MessageDialog(shell, 
    			 Messages.REMOVE_LOGICAL_GROUP_DIALOG_WINDOW_TITLE, null, 
    			 Messages.REMOVE_LOGICAL_GROUP_DIALOG_DESCRIPTION + "\n" + "\n" + Messages.REMOVE_LOGICAL_GROUP_DIALOG_CONTINUE_QUESTION,
    			 MessageDialog.WARNING, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1);
        dialog.open();
        shell.dispose();
    	return dialog.getReturnCode();
	}


	
}
