/*
 * Modal dialog that searches a source server for DBDs by exact name or "prefix*" pattern, lets the
 * user move results into a selected list, and shows a chosen DBD's segment hierarchy. A search
 * runs inside a progress dialog and calls doSearch, which turns the discovery reply into DBD model
 * objects and leaves out DBDs the caller or the selected list already holds. It puts logically
 * related DBDs into groups, renumbers each group to a free display number and appends that number
 * in brackets to the display name. Adding or removing any member of a group moves the whole group,
 * and DBDsToAddMap holds the selection that getDBDs returns. Adding a DBD that disallows
 * parallelization asks the user for confirmation, and getDisableParallelWarning reports the
 * outcome; segments load on demand into the lower pane of a sash.
 */
package com.ibm.datatools.cac.repl.i2i.ui.dialogs;

import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.cac.models.ims.classicIMS.Server;
import com.ibm.datatools.cac.models.ims.classicIMS.ValidStatusType;
import com.ibm.datatools.cac.models.ims.classicIMS.impl.SegmentImpl;
import com.ibm.datatools.cac.repl.i2i.ui.ReplI2IPlugin;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.repl.i2i.ui.util.ResourceLoader;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1919;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1939segments;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyStatusMsg;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_DiscoverDBDs;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_GetDBDSegments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

@SuppressWarnings("unchecked")
public class AddDBDsDialog extends Dialog {

	private String 									title = null;;
	/**
	 * One GridData field, reassigned for each widget in createDialogArea, so each widget still
	 * gets its own instance.
	 */
	private GridData								gd = null;
	private Tree 									sourceTree = null;
	private Tree 									targetTree = null;


	Button 											searchButton = null;
	private Button									viewSegmentsButton = null;
	private Button 									addButton = null;
	private Button 									addAllButton = null;
	private Button 									removeAllButton = null;
	private Button 									removeButton = null;
	private Button									closeSegmentsSectionButton = null;
	private SashForm								sashform = null;
	private Group									mainGroup = null;
	private Group 									segmentsGroup = null;
	private Tree 									segmentsTree = null;
	private Label									label = null;
	private Label 									dbdCountLabel = null;
	/**
	 * Selected DBDs keyed by DBD name, filled by addDBDs and emptied by removeDBDs; the map
	 * getDBDs hands back.
	 */
	private Map<String, DBD> 						DBDsToAddMap = null;
	private Text									searchBox = null;	
	private List									searchResultsList = null;
	private List									selectedDBDsList = null;
	/**
	 * Maps a DBD name to its model object for the DBDs listed in the results; addDBDs and
	 * populateSegmentsTree look items up by the first word of their list text.
	 */
	private Map<String, DBD>						displayedSearchResultsMap = null;

	protected static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

	private Image									expandAllImage = null;
	private Image									collapseAllImage = null;
	private Image 									closeSectionImage = null;

	/**
	 * True while adding a DBD that disallows parallelization should still ask for confirmation;
	 * cleared when the user answers Yes, and set again in removeDBDs once every remaining selected
	 * DBD allows it.
	 */
	private boolean									showDisableParallelWarning = true;
	/**
	 * Set from the constructor's showWarning and not reassigned, so removeDBDs only turns the
	 * warning back on when it was enabled at the start.
	 */
	private boolean									subWasEligibleForParallelApply = true;
	/**
	 * Query of the most recent search; removeDBDs uses it to decide whether a removed DBD belongs
	 * back in the results list.
	 */
	private String									searchString;
	private boolean									allowParallelApply = true;
	/**
	 * Names the caller already has, which searches leave out; the constructor replaces this
	 * initial list with the caller's list.
	 */
	private java.util.List<String>					alreadyAddedDBDs = new ArrayList<String>();
	private OperServer								sourceServer = null;
	private IProgressMonitor						monitor = null;
	/**
	 * In-memory server model for the latest search: its DBD list is cleared on each search, but
	 * the logical groups added to it stay.
	 */
	private Server									imsServer = ClassicIMSFactory.eINSTANCE.createServer();
	/**
	 * Display group number to LogicalGroup. It survives across searches, so a DBD found again
	 * joins the same group object.
	 */
	private HashMap									logicalGroups = new HashMap();
	/**
	 * Names that doSearch leaves out of results. populateExistingDBDs adds to it before each
	 * search, and removeDBDs drops names so a later search lists them again.
	 */
	private HashMap									existingDBDs = new HashMap();
	/**
	 * Server logical group number to the display number chosen for it.
	 */
	private HashMap<Integer, Integer>				tempToDisplayedLGMap = new HashMap<Integer, Integer>();
	/**
	 * DBD name to the display number it first got, so a DBD keeps that number in a later search
	 * even if the server reports a different group number.
	 */
	private Map<String, Integer>					logicalDBDsSeenBefore = new HashMap<String, Integer>();
	/**
	 * Last display group number handed out; starting at 100 makes the first new group 101 unless
	 * that number is in usedLGs.
	 */
	private Integer									lastUsedDisplayLG = 100;
	/**
	 * Display group numbers already in use by the caller; convertToDisplayedLGNum skips them.
	 */
	private java.util.List<Integer>					usedLGs = new ArrayList<Integer>();
	private Label									dbdNameForSegsLabel = null;
	
	/**
	 * The two lists are stored as given, not copied. showWarning sets both the current warning
	 * flag and the eligibility flag used by removeDBDs.
	 */
	public AddDBDsDialog(Shell parentShell, java.util.List<String> curDBDList, java.util.List<Integer> lgGroupList, OperServer source, boolean showWarning) {		
		super(parentShell);
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		this.title = Messages.ADD_DBDS_DIALOG_WINDOW_TITLE;			
		this.DBDsToAddMap = new HashMap<String, DBD>();						
		this.displayedSearchResultsMap = new HashMap<String, DBD>();
		this.alreadyAddedDBDs = curDBDList;
		this.usedLGs = lgGroupList;
		this.showDisableParallelWarning = showWarning;
		this.subWasEligibleForParallelApply = showWarning;
		this.sourceServer = source;
	}

	/**
	 * Builds a vertical sash. Its upper group has five columns: a search row, then the results
	 * list, a column of buttons and the selected list. Its lower group has four columns and holds
	 * the segment tree. The lower group stays hidden until View Segments is pressed.
	 */
	protected Control createDialogArea(Composite parent) {
		getShell().setText(title);

		Composite parentComposite = new Composite(parent, SWT.NONE);						
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = convertVerticalDLUsToPixels(7);
		gridLayout.marginWidth = convertHorizontalDLUsToPixels(7);
		gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(4);
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing     = 9;

		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 600;
		data.heightHint = 600;
		parentComposite.setLayoutData(data);
		parentComposite.setLayout(gridLayout);
		
		sashform				 = new SashForm(parentComposite, SWT.VERTICAL);		
		gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing     = 9;
		data = new GridData(GridData.FILL_BOTH);
		sashform.setLayoutData(data);
		sashform.setLayout(gridLayout);
		
		mainGroup = new Group(sashform, SWT.NULL);						
		gridLayout = new GridLayout();
		gridLayout.numColumns = 5;
		gridLayout.verticalSpacing     = 9;
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		mainGroup.setLayoutData(data);
		mainGroup.setLayout(gridLayout);				
		
		label = createLabel(mainGroup, Messages.ADD_DBDS_DIALOG_ENTER_SEARCH_LABEL);
		
		searchBox = new Text(mainGroup, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		searchBox.setLayoutData(gd);
		searchBox.setTextLimit(8);
		// Upper-cases every insertion and cancels the whole insertion if it has a space, so
		// pasting "AB CD" inserts nothing.
		searchBox.addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event e) {				  
				  e.text = e.text.toUpperCase();
				  String text = e.text;
				  char[] chars = new char[text.length()];
				  text.getChars(0, chars.length, chars, 0);
				  for (int i = 0; i < chars.length; i++) {
				    if (chars[i] == ' ') {
				      e.doit = false;
				    }
				  }
				}
		 });
		
		// Return in the search box runs the search itself, and doit=false stops the traversal that
		// would otherwise press the dialog's default button.
		searchBox.addTraverseListener(new TraverseListener() {			
			public void keyTraversed(TraverseEvent e) {										
				switch (e.detail) {
				case SWT.TRAVERSE_RETURN:
					e.doit = false;
					if(searchBox.getText().length() > 0) {
						// The query is cut after its first asterisk before searching, e.g. "AB*C"
						// becomes "AB*", which is the form matchesQuery treats as a prefix.
						searchBox.setText(removeCharsAfterAsterisk(searchBox.getText()));
						searchWithProgressBar(searchBox.getText());
					}					
					break;
				default:
					break;
				}				
			}			
		});

		searchButton = new Button(mainGroup, SWT.NONE);
		searchButton.setImage(ResourceLoader.INSTANCE.queryImage("run.gif")); //$NON-NLS-1$
		searchButton.setLayoutData(new GridData());
		searchButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if(searchBox.getText().length() > 0){
				searchBox.setText(removeCharsAfterAsterisk(searchBox.getText()));
				searchWithProgressBar(searchBox.getText());
				}
			}
		});
		
		label = createLabel(mainGroup, Messages.ADD_DBDS_DIALOG_SEARCH_RESULTS_LABEL);
		// Spacer labels fill the five grid columns so the two headings sit above their lists.
		label = createLabel(mainGroup, "            "); //$NON-NLS-1$
		label = createLabel(mainGroup,""); //$NON-NLS-1$
		label = new Label(mainGroup, SWT.NONE);
		label.setText(Messages.ADD_DBDS_DIALOG_SELECTED_DBDS_LABEL);
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		label = createLabel(mainGroup,""); //$NON-NLS-1$
		
		// Spans two columns and five rows; the add and remove buttons created next stack in the
		// middle column beside it.
		searchResultsList = new List(mainGroup, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);			
		gd = new GridData(GridData.FILL_BOTH);		
		gd.horizontalSpan = 2;
		gd.verticalSpan = 5;		
		searchResultsList.setLayoutData(gd);
		// Selecting here clears the selection in the other list, so Add and Remove are never
		// enabled together. The View Segments label shows the selected item's full text, group
		// suffix included.
		searchResultsList.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e){
				String[] listItems = searchResultsList.getItems();
				int selIndex = searchResultsList.getSelectionIndex();
				if (selIndex < 0) {
					viewSegmentsButton.setText(Messages.ADD_DBDS_DIALOG_VIEW_SEGMENTS_INITIAL_LABEL);
					viewSegmentsButton.setEnabled(false);
				} else {
					viewSegmentsButton.setText(NLS.bind(Messages.ADD_DBDS_DIALOG_VIEW_SEGMENTS_CUSTOM_LABEL, listItems[selIndex]));			
					viewSegmentsButton.setEnabled(true);
				}
				selectedDBDsList.deselectAll();
				setSelectionButtonAvailability();
			}
		});		

		addButton = new Button(mainGroup, SWT.NONE);
		addButton.setText("     " + Messages.ADD_DBDS_DIALOG_ADD_BUTTON_LABEL + "      "); //$NON-NLS-1$ //$NON-NLS-2$		
		addButton.setLayoutData(new GridData());
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// After the move, the item just above the old position is selected, or the last
				// item if the list became shorter. For example, with the selection at index 3,
				// index 2 is selected next, so repeated presses walk up the list.
				int curIndex = 0;
				curIndex = searchResultsList.getSelectionIndex();				
				addDBDs(searchResultsList.getSelection());
				updateCountLabel();
				if(searchResultsList.getItemCount() > 0) {
					if(curIndex > 0) {
						curIndex--;
					}					
					if(searchResultsList.getItemCount() > curIndex){
						searchResultsList.setSelection(curIndex);						
					} else {
						searchResultsList.setSelection(searchResultsList.getItemCount() - 1);
					}
					// A selection set from code raises no Selection event, and addDBDs has just
					// disabled Add because the list had no selection, so Add is enabled again
					// here.
					addButton.setEnabled(true);
				}				
			}
		});		

		selectedDBDsList = new List(mainGroup, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd = new GridData(GridData.FILL_BOTH);		
		gd.horizontalSpan = 2;
		gd.verticalSpan = 5;		
		selectedDBDsList.setLayoutData(gd);
		// Selecting a selected DBD clears the results selection, which disables Add and View
		// Segments stays as it was.
		selectedDBDsList.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e){
				searchResultsList.deselectAll();
				setSelectionButtonAvailability();
			}
		});		
		
		addAllButton = new Button(mainGroup, SWT.NONE);
		addAllButton.setText("   " + Messages.ADD_DBDS_DIALOG_ADD_ALL_BUTTON_LABEL + "   ");		 //$NON-NLS-1$ //$NON-NLS-2$
		addAllButton.setLayoutData(new GridData());
		addAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addDBDs(searchResultsList.getItems());
				updateCountLabel();								
			}
		});

		removeButton = new Button(mainGroup, SWT.NONE);
		removeButton.setText("  " + Messages.ADD_DBDS_DIALOG_REMOVE_BUTTON_LABEL + "  ");		 //$NON-NLS-1$ //$NON-NLS-2$
		removeButton.setLayoutData(new GridData());
		removeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int curIndex = 0;
				// Same reselection rule as Add: one item up from the removed position, or the last
				// remaining item.
				curIndex = selectedDBDsList.getSelectionIndex();				
				removeDBDs(selectedDBDsList.getSelection());
				updateCountLabel();				
				if(selectedDBDsList.getItemCount() > 0) {					
					if(curIndex > 0) {
						curIndex--;
					}					
					if(selectedDBDsList.getItemCount() > curIndex){
						selectedDBDsList.setSelection(curIndex);						
					} else {
						selectedDBDsList.setSelection(selectedDBDsList.getItemCount() - 1);
					}
					removeButton.setEnabled(true);
				}
			}
		});

		removeAllButton = new Button(mainGroup, SWT.NONE);
		removeAllButton.setText(Messages.ADD_DBDS_DIALOG_REMOVE_ALL_BUTTON_LABEL);		
		removeAllButton.setLayoutData(new GridData());
		removeAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {								
				removeDBDs(selectedDBDsList.getItems());
				updateCountLabel();								
			}
		});
				
		viewSegmentsButton = new Button(mainGroup, SWT.NONE);
		viewSegmentsButton.setText(Messages.ADD_DBDS_DIALOG_VIEW_SEGMENTS_INITIAL_LABEL);				
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		viewSegmentsButton.setLayoutData(gd);
		viewSegmentsButton.setEnabled(false);
		viewSegmentsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String[] listItems = searchResultsList.getItems();
				// The first word of the item is the DBD name, without any " [n]" group suffix, and
				// it is the key of displayedSearchResultsMap.
				String selectedDBDName = listItems[searchResultsList.getSelectionIndex()].split(" ")[0];							
				populateSegmentsTree(selectedDBDName);
				TreeItem[] items = segmentsTree.getItems();
				int i, count = items.length;
				for (i = 0; i < count; i++){
					expandAll(items[i]);
				}
				dbdNameForSegsLabel.setText(selectedDBDName);
				int weightArray[] = {4, 5};
				// Clearing the maximized control shows both panes again, and weights 4:5 give the
				// segments pane slightly more height.
				sashform.setMaximizedControl(null);
				sashform.setWeights(weightArray);
			}
		});
		
		label = createLabel(mainGroup, "");		 //$NON-NLS-1$
		dbdCountLabel = new Label(mainGroup, SWT.NONE);		
		dbdCountLabel.setText(Messages.AddDBDsDialog_11);				
		GridData countLabelGD = new GridData(GridData.FILL_HORIZONTAL);
		countLabelGD.grabExcessHorizontalSpace = true;
		countLabelGD.horizontalSpan = 2;		
		dbdCountLabel.setLayoutData(countLabelGD);		
		
		segmentsGroup = new Group(sashform, SWT.NULL);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.verticalSpacing     = 9;
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		segmentsGroup.setLayoutData(data);
		segmentsGroup.setLayout(gridLayout);
		
	    expandAllImage = resourceLoader.queryImage("expandall.gif"); //$NON-NLS-1$
		Button expandAllButton = new Button(segmentsGroup, SWT.NONE);
		expandAllButton.setImage(expandAllImage);
		expandAllButton.setLayoutData(new GridData());
		expandAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TreeItem[] items = segmentsTree.getItems();
				int i, count = items.length;
				for (i = 0; i < count; i++){
					expandAll(items[i]);
				}				
			}
		});
		
	    collapseAllImage = resourceLoader.queryImage("collapseall.gif"); //$NON-NLS-1$
	    Button collapseAllButton = new Button(segmentsGroup, SWT.NONE);
		collapseAllButton.setImage(collapseAllImage);		
		collapseAllButton.setLayoutData(new GridData());
		collapseAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TreeItem[] items = segmentsTree.getItems();
				int i, count = items.length;
				for (i = 0; i < count; i++){
					collapseAll(items[i]);
				}				
			}
		});
		
		dbdNameForSegsLabel = new Label(segmentsGroup, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		dbdNameForSegsLabel.setLayoutData(gd);
		dbdNameForSegsLabel.setText(""); //$NON-NLS-1$
		
	    closeSectionImage = resourceLoader.queryImage("fail_validation.gif"); //$NON-NLS-1$
	    closeSegmentsSectionButton = new Button(segmentsGroup, SWT.NONE);
	    closeSegmentsSectionButton.setImage(closeSectionImage);
		gd = new GridData(SWT.END);
		closeSegmentsSectionButton.setLayoutData(gd);		
		closeSegmentsSectionButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Hides the segments pane by maximizing the upper group again; the tree keeps its
				// content.
				sashform.setMaximizedControl(mainGroup);								
			}
		});
		
		segmentsTree = new Tree(segmentsGroup, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		gd = new GridData(GridData.FILL_BOTH);		
		gd.horizontalSpan = 4;		
		segmentsTree.setLayoutData(gd);
		
		// The segments pane starts hidden, and all four move buttons start disabled because both
		// lists are empty.
		sashform.setMaximizedControl(mainGroup);
		setSelectionButtonAvailability();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite, "com.ibm.datatools.db2.cac.ui.infopop.add_dbds_dialog"); //$NON-NLS-1$
				
		return parentComposite;
	}
	
	/**
	 * OK starts disabled; addDBDs and removeDBDs enable it only while the selected list has at
	 * least one item.
	 */
	protected void createButtonsForButtonBar( Composite parent ) {
		super.createButtonsForButtonBar( parent );
		
		Button okButton = getButton( IDialogConstants.OK_ID );
		okButton.setText(Messages.AddDBDsDialog_13);
		okButton.setEnabled(false);
		Button cancelButton = getButton( IDialogConstants.CANCEL_ID );
		cancelButton.setText(Messages.AddDBDsDialog_14);		
	}
	
	/**
	 * Keeps everything up to and including the first asterisk, so "ABC*XY" gives "ABC*" and a
	 * query with no asterisk is returned unchanged.
	 */
	private String removeCharsAfterAsterisk(String query){
		
		char asterisk = '*';
		int position = -1;
		
		position = query.indexOf(asterisk);		
		if(position == -1){
			return query;
		} else {
			String newQuery = query.substring(0, (position + 1));			
			return newQuery;
		}
		
	}
	
	/**
	 * ProgressMonitorDialog.run with fork false runs doSearch on the UI thread, which it needs
	 * because doSearch changes widgets; cancel is false, so the search cannot be cancelled. The
	 * operation stores its monitor in the field that doSearch reports to. Exceptions from the
	 * search or the dialog are logged, not rethrown.
	 */
	private void searchWithProgressBar(String query){
		final String thisQuery = query;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {		
			protected void execute(IProgressMonitor progMon) {				
				monitor = progMon;
				try {	
					doSearch(thisQuery);
				} catch (Exception ex) {					
					ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);						
				}	finally {
					monitor.done();
				}					
			}		
		};
		
		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog( getShell() );
			dialog.run(false, false, operation);
		} catch (Exception ex) {			
			ReplI2IPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);						
		}	
	}
	
	/**
	 * Clears the results and the model's DBD list, then sends the discovery request with the raw
	 * query. On success, each reply record whose name is not in existingDBDs becomes a DBD with
	 * its valid status and parallelization flag. On failure, the reply messages are shown in an
	 * error dialog. The monitor task has 150 units: the request gets the monitor and this method
	 * reports 25 units twice.
	 */
	private void doSearch(String query) {	
		searchString = query;
		searchResultsList.removeAll();
		displayedSearchResultsMap.clear();
		imsServer.getDBDs().clear();
		java.util.List<String> replyMessages = new ArrayList<String>();
				
		monitor.beginTask(Messages.AddDBDsDialog_15, 150);
			
		PAARequest_DiscoverDBDs discoverDBDs = new PAARequest_DiscoverDBDs(monitor);
		replyMessages = discoverDBDs.executeRequest(sourceServer, query);
		if(discoverDBDs.isSuccessful()){
			// existingDBDs must be refreshed before the loop so DBDs the caller holds or the user
			// has already selected are left out.
			populateExistingDBDs();
			ReplyStatusMsg replyMsg = discoverDBDs.getReplyMsg();
			for (Iterator i = replyMsg.getReplyMsgObjects().iterator(); i.hasNext();) {
				ReplyMsg1919 obj = (ReplyMsg1919) i.next();				
				if(existingDBDs.get(obj.getDbdName()) != null) {
					continue;
				} else {
					DBD dbd = ClassicIMSFactory.eINSTANCE.createDBD();
					dbd.setName(obj.getDbdName());
					dbd.setDisplayName(obj.getDbdName());					
					if(obj.isValid()) {
						dbd.setValidStatus(ValidStatusType.VALID_LITERAL);
					} else {
						dbd.setValidStatus(ValidStatusType.INVALID_LITERAL);
					}
					dbd.setParallelization(obj.isParallelAllowed());
					imsServer.getDBDs().add(dbd);
					
					int lgNum = obj.getLogicalGroup();					
					// A group number of 0 is treated as no group; any other number is mapped to a
					// display number. The DBD then gets a suffix, e.g. "DBDA [101]", and joins
					// that group, which is created on first use.
					if(lgNum != 0) {					
						lgNum = convertToDisplayedLGNum(dbd.getName(), lgNum);	
						LogicalGroup lg = (LogicalGroup) logicalGroups.get(lgNum);
						if (lg == null) {
							lg = ClassicIMSFactory.eINSTANCE.createLogicalGroup();
							lg.setID(lgNum);
							imsServer.getLogicalGroup().add(lg);
							logicalGroups.put(lgNum, lg);
						}								
						dbd.setDisplayName(dbd.getDisplayName() + " [" + lgNum + "]");						
						lg.getDBD().add(dbd);
					} 
				}
			}		
			
			monitor.setTaskName(Messages.AddDBDsDialog_19);			
			monitor.worked(25);
			
			for (Iterator dbdIterator = imsServer.getDBDs().iterator(); dbdIterator.hasNext();) {
				DBD objDBD = (DBD) dbdIterator.next();							
				// A grouped DBD is listed only if its own name matches the query; an ungrouped one
				// is listed whenever the server returned it. Unlisted group members still belong
				// to the group, so adding any member later brings them along.
				if(objDBD.getLogicalGroup() != null) {
					if (!matchesQuery(objDBD.getName(), query)) {
						continue;
					}
				}
				displayedSearchResultsMap.put(objDBD.getName(), objDBD);
				searchResultsList.add(objDBD.getDisplayName());								
			}
			monitor.worked(25);
			sortSearchResultsList();
			setSelectionButtonAvailability();
		} else {			
			// With no reply text from a failed request, a general message is shown so the error
			// dialog is not empty.
			if(replyMessages.size() == 0) {
				replyMessages.add(Messages.AddDBDsDialog_18);
			}
			ErrorMessagesDialog dialog = new ErrorMessagesDialog(this.getShell(), replyMessages);
			dialog.open();
		}		
	}
	
	/**
	 * Without a trailing '*', only an exact name matches. With one, the characters before it must
	 * be a prefix: "AB*" matches "AB" and "ABC" but not "A", and "*" alone matches every name.
	 */
	boolean matchesQuery(String dbdName, String searchQuery) {
		if(!searchQuery.endsWith("*")){
			if(dbdName.equals(searchQuery)) {
				return true;
			} else {
				return false;
			}
		} else {
			int queryLength = searchQuery.length()-1;
			if(dbdName.length() >= queryLength) {
				for(int i=0;i < queryLength; i++) {
					if (searchQuery.charAt(i) != dbdName.charAt(i)) {
						return false;
					}
				}
				return true;
			} else {
				return false;
			}
		}		
	}
	
	// Maps a logical group number from the server to a display number that is not already in use.
	private int convertToDisplayedLGNum(String dbdName, int tempLGNum) {
		// Case one: the server number is already mapped, so its display number is reused and
		// recorded for this DBD if the DBD is new. Case two: a DBD seen before keeps its earlier
		// number. Case three: the next number above lastUsedDisplayLG that is not in usedLGs, e.g.
		// with usedLGs {101, 102} the first new group gets 103.
		if(tempToDisplayedLGMap.containsKey(tempLGNum)) {
			if(!logicalDBDsSeenBefore.containsKey(dbdName)) {
				logicalDBDsSeenBefore.put(dbdName, tempToDisplayedLGMap.get(tempLGNum));
			} 
			return tempToDisplayedLGMap.get(tempLGNum);
		} else if(logicalDBDsSeenBefore.containsKey(dbdName)) {
			return logicalDBDsSeenBefore.get(dbdName);
		} else {
			lastUsedDisplayLG++;
			while(usedLGs.contains(lastUsedDisplayLG)) {
				lastUsedDisplayLG++;
			}
			tempToDisplayedLGMap.put(tempLGNum, lastUsedDisplayLG);	
			logicalDBDsSeenBefore.put(dbdName, lastUsedDisplayLG);
			return lastUsedDisplayLG;
		}		
	}
	
	/**
	 * Adds every caller-held name and the first word of every selected item, so group suffixes
	 * such as " [101]" are dropped before names are compared with reply records.
	 */
	private void populateExistingDBDs() {		
		for(int i = 0; i < alreadyAddedDBDs.size(); i++) {
			existingDBDs.put(alreadyAddedDBDs.get(i), alreadyAddedDBDs.get(i));
		}
		for(int i = 0; i < selectedDBDsList.getItemCount(); i++) {
			existingDBDs.put(selectedDBDsList.getItem(i).split(" ")[0], selectedDBDsList.getItem(i).split(" ")[0]);
		}		
	}
	
	/**
	 * Takes list item texts. When the warning is on, it first checks whether any of them, among
	 * those in the results, disallows parallelization, and then asks the user. It then moves each
	 * item from the results to the selected list, or the whole group for a grouped DBD. Sorting,
	 * the View Segments reset and the button states run even when the user declines.
	 */
	private void addDBDs(String[] names) {
		DBD dbd;
		String curDBD;
		boolean nonParallelDBDAdded = false;
		boolean proceedWithAdd = true;
		int namesCount = names.length;
		
		if(showDisableParallelWarning) {
			for(int i = 0; i < namesCount; i++) {				
				curDBD = names[i].split(" ", 2)[0];
				// Texts no longer in the results list are skipped, which also guards the map
				// lookup below.
				if(searchResultsList.indexOf(names[i]) != -1) {
					dbd = (DBD)displayedSearchResultsMap.get(curDBD);
					if(!dbd.isParallelization()) {
						nonParallelDBDAdded = true;
						break;
					}
				}
			}	
		}
		
		if(showDisableParallelWarning && nonParallelDBDAdded) {
			String sTitle = Messages.AddDBDsDialog_24;
			String sMessage = Messages.AddDBDsDialog_25;
			String response = queryOne(sTitle, sMessage);
			// Closing the prompt gives "CANCEL" and No gives "NO"; both stop the add. Yes turns
			// the warning off for later adds.
			if (response.equals("YES")){
				proceedWithAdd = true;
				showDisableParallelWarning = false;
			} else {
				proceedWithAdd = false;				
			}	
		}
		
		if(proceedWithAdd) {
			for(int i = 0; i < namesCount; i++) {
				curDBD = names[i].split(" ", 2)[0];
				if(searchResultsList.indexOf(names[i]) != -1) {
					dbd = (DBD)displayedSearchResultsMap.get(curDBD);
					// Every member of the group is added to DBDsToAddMap and the selected list,
					// including members the current search did not list, and any listed member is
					// removed from the results.
					if(dbd.getLogicalGroup() != null) {	
						Iterator groupItr = dbd.getLogicalGroup().getDBD().iterator();
						while(groupItr.hasNext()) {
							dbd = (DBD)groupItr.next();
							String displayName = dbd.getDisplayName();
							DBDsToAddMap.put(dbd.getName(), dbd);
							if(selectedDBDsList.indexOf(displayName) == -1) {
								selectedDBDsList.add(displayName);
							}
							if(searchResultsList.indexOf(displayName) != -1) {
								searchResultsList.remove(displayName);
							}
						}					
					} else {
						// An ungrouped DBD has no suffix, so its item text equals its name and
						// serves as the map key.
						selectedDBDsList.add(names[i]);
						searchResultsList.remove(names[i]);
						DBDsToAddMap.put(names[i], dbd);
					}
				}
			}
		}
		sortSearchResultsList();
		sortSelectedDBDsList();
		viewSegmentsButton.setText(Messages.ADD_DBDS_DIALOG_VIEW_SEGMENTS_INITIAL_LABEL);
		viewSegmentsButton.setEnabled(false);
		Button okButton = getButton(IDialogConstants.OK_ID);
		okButton.setEnabled(selectedDBDsList.getItemCount() > 0);
		setSelectionButtonAvailability();
	}	
	
	@SuppressWarnings("null")
	private void removeDBDs(String[] names) {
		DBD dbd = null;
		int namesCount = names.length;
		for(int i = 0; i < namesCount; i++) {
			dbd = (DBD)DBDsToAddMap.get(names[i].split(" ", 2)[0]);
			if((dbd != null) && (dbd.getLogicalGroup() != null)) {
				Iterator groupItr;
				LogicalGroup lg = dbd.getLogicalGroup();
				groupItr = lg.getDBD().iterator();				
				while(groupItr.hasNext()) {
					dbd = (DBD)groupItr.next();
					String curDBDandGroup = (String)dbd.getDisplayName();
					if(selectedDBDsList.indexOf(curDBDandGroup) != -1) {
						selectedDBDsList.remove(curDBDandGroup);
					}
					if(searchResultsList.indexOf(curDBDandGroup) == -1) {
						if(matchesQuery(dbd.getName(), searchString)) {
							searchResultsList.add(curDBDandGroup);
							if(!displayedSearchResultsMap.containsKey(dbd.getName())) {
								displayedSearchResultsMap.put(dbd.getName(), dbd);
							}												
						}
					}
					DBDsToAddMap.remove(dbd.getName());
					if(existingDBDs.containsKey(curDBDandGroup.split(" ")[0])) {
						existingDBDs.remove(curDBDandGroup.split(" ")[0]);
					}
				}
			} else {
				if(dbd != null) {
					selectedDBDsList.remove(names[i]);
					DBDsToAddMap.remove(names[i]);
					if(existingDBDs.containsKey(names[i].split(" ")[0])) {
						existingDBDs.remove(names[i].split(" ")[0]);
					}
					if(matchesQuery(names[i], searchString)) {
						searchResultsList.add(names[i]);
						displayedSearchResultsMap.put(names[i], dbd);
					}				
				} 
			}
		}
		
		// If the dialog started with the warning on and a Yes answer turned it off, the warning is
		// restored once no remaining selected DBD disallows parallelization. An empty selection
		// also restores it, because the loop never clears keepChecking.
		if(subWasEligibleForParallelApply && !showDisableParallelWarning){
			Collection dbdList = DBDsToAddMap.values();
			Iterator dbdItr = dbdList.iterator();
			boolean keepChecking = true;
			while(dbdItr.hasNext() && keepChecking) {
				DBD curDBD = (DBD) dbdItr.next();
				if(!curDBD.isParallelization()) {
					keepChecking = false;
				}
			}
			if(keepChecking) {
				showDisableParallelWarning = true;
			}
		}
		
		sortSearchResultsList();
		sortSelectedDBDsList();
		viewSegmentsButton.setText(Messages.ADD_DBDS_DIALOG_VIEW_SEGMENTS_INITIAL_LABEL);
		viewSegmentsButton.setEnabled(false);
		Button okButton = getButton(IDialogConstants.OK_ID);
		okButton.setEnabled(selectedDBDsList.getItemCount() > 0);
		setSelectionButtonAvailability();	
	}
	
	/**
	 * Sorts by the full item text, suffix included. setItems replaces the items, which drops any
	 * selection, so callers refresh the button states afterwards.
	 */
	private void sortSearchResultsList() {
		String[] items = searchResultsList.getItems();
		Arrays.sort(items);
		searchResultsList.setItems(items);		
	}
	
	private void sortSelectedDBDsList() {
		String[] items = selectedDBDsList.getItems();
		Arrays.sort(items);
		selectedDBDsList.setItems(items);		
	}
	
	/**
	 * A DBD whose segments are loaded and that has a root is drawn at once. Otherwise a segments
	 * request is sent and its listener fills the tree later. The listener checks for disposal
	 * before and inside asyncExec, because the dialog may close while the reply is on its way and
	 * widget calls must run on the UI thread.
	 */
	private void populateSegmentsTree(String name) {	
		segmentsTree.removeAll();
		boolean segmentFound = false;
		String segsNotFound = Messages.AddDBDsDialog_30;
		TreeItem item;
		DBD curDBD = (DBD) displayedSearchResultsMap.get(name);		
		if(curDBD.isSegmentsLoaded()) {
			item = new TreeItem(segmentsTree, 0);							
			if(curDBD.getRoot() != null) {
				segmentFound = true;
				item.setText(curDBD.getRoot().getName());
				traverseSegments((SegmentImpl) curDBD.getRoot(), item);
			} 
		}		
		if(!segmentFound) {
		// The request answers later, through its listener: the segments are shown then.
		final DBD requestedDBD = curDBD;
		PAARequest_GetDBDSegments dbdSegmentsRequest = new PAARequest_GetDBDSegments(new ICommandListener() {
			public void done(final boolean status, final HashMap properties) {
				if (!segmentsTree.isDisposed()) {
					segmentsTree.getDisplay().asyncExec(new Runnable() {
						public void run() {
							if (!segmentsTree.isDisposed()) {
								showSegments(requestedDBD, status ? (ArrayList<ReplyMsg1939segments>) properties.get("reply") : null); //$NON-NLS-1$
							}
						}
					});
				}
			}
		});
		// A non-empty error string from sending the request shows the not-found message right
		// away; no listener callback is relied on for that case.
		String error = dbdSegmentsRequest.executeRequest(name, sourceServer);
		if (error != null && error.length() > 0) {
			item = new TreeItem(segmentsTree, 0);
			item.setText(segsNotFound);
		}
		}
	}

	/**
	 * The DBD's segments as the server listed them (null when it could not): its segment tree
	 * made and shown.
	 */
	private void showSegments(DBD curDBD, ArrayList<ReplyMsg1939segments> segsList) {
		String segsNotFound = Messages.AddDBDsDialog_30;
		TreeItem item;
		ReplyMsg1939segments segment = null;
		Segment rootSegment = null;
		segmentsTree.removeAll();
		// A failed request passes null here, so segmentsLoaded stays false and the next view sends
		// the request again.
		if(segsList != null){
			curDBD.setSegmentsLoaded(true);
			for(Iterator<ReplyMsg1939segments> segsItr = segsList.iterator(); segsItr.hasNext();) {
				segment = segsItr.next();				
				String segmentName = segment.getSegmentName();
				String parentName = segment.getSegmentParent();								
				// A parent of "0" or "" marks the root. Every other record is attached by finding
				// its parent by name under the latest root, so the root record must come first and
				// each parent must come before its children.
				if(parentName.equals("0") || parentName.equals("")) {
					rootSegment = ClassicIMSFactory.eINSTANCE.createSegment();
					rootSegment.setName(segmentName);
					curDBD.setRoot(rootSegment);					
				} else {
					processSegment(rootSegment, parentName, segmentName);
					}	
				}
		}
		item = new TreeItem(segmentsTree, 0);
		if(curDBD.getRoot() == null) {
			item.setText(segsNotFound);
		} else {
			item.setText(curDBD.getRoot().getName());
			traverseSegments((SegmentImpl) curDBD.getRoot(), item);
		}
	}
	
	/**
	 * Searches depth first from segmentElement for segments named parent and attaches a new child
	 * to each one reached. It does not search below a match, so a child goes only under the first
	 * matching segment on each path.
	 */
	private void processSegment(Segment segmentElement, String parent, String segmentName) {			
		if(!segmentElement.getName().equals(parent)) {
			Iterator selectionElements = segmentElement.getLeaves().iterator();			
			while (selectionElements.hasNext()) {
			Object curElement = selectionElements.next();
				if (curElement instanceof Segment) {
					processSegment(((Segment) curElement), parent, segmentName);
				}
			}
		} else {
			Segment childSegment = ClassicIMSFactory.eINSTANCE.createSegment();
			childSegment.setName(segmentName);
			childSegment.setParentSegment(segmentElement);
			segmentElement.getLeaves().add(childSegment);
		}
	}	
	
	/**
	 * Copies the model's leaves into TreeItems recursively, one child item per leaf, keeping the
	 * model's order.
	 */
	private void traverseSegments(SegmentImpl curSeg, TreeItem curTreeItem) {
		java.util.List<SegmentImpl> segsList = curSeg.getLeaves();
		for(int i=0;i<segsList.size();i++){
			TreeItem subItem = new TreeItem(curTreeItem, 0);
			subItem.setText(segsList.get(i).getName());				
			if(curSeg.getLeaves().size() > 0) {
				traverseSegments(segsList.get(i), subItem);
			}
		}		
	}
	
	/**
	 * Expands this item and then every descendant; collapseAll below works the same way with
	 * false.
	 */
	private void expandAll(TreeItem item) {
		item.setExpanded(true);
		TreeItem[] items = item.getItems();
		int i, count = items.length;
		for (i = 0; i < count; i++){
			expandAll(items[i]);
		}
	}
	
	private void collapseAll(TreeItem item) {
		item.setExpanded(false);
		TreeItem[] items = item.getItems();
		int i, count = items.length;
		for (i = 0; i < count; i++){
			collapseAll(items[i]);
		}
	}
	
	/**
	 * Returns the live map itself, not a copy, so it reflects the selection at the moment the
	 * dialog closed.
	 */
	public Map<String, DBD> getDBDs() {
		return DBDsToAddMap;
	}
	
	private Label createLabel(Composite container, String string) {									
		Label label = new Label(container, SWT.NONE);
		label.setText(string);
		label.setLayoutData(new GridData());		
		return label;		
	}

	/**
	 * False after the user accepted adding a DBD that disallows parallelization, unless removals
	 * restored the warning.
	 */
	public boolean getDisableParallelWarning() {
		return showDisableParallelWarning;
	}
	
	/**
	 * Add and Remove depend on a selection in their list; Add All and Remove All depend only on
	 * their list having items.
	 */
	private void setSelectionButtonAvailability() {
		if(searchResultsList.getSelectionCount() > 0) {
			addButton.setEnabled(true);
		} else {
			addButton.setEnabled(false);
		}
		if(selectedDBDsList.getSelectionCount() > 0) {
			removeButton.setEnabled(true);
		} else {
			removeButton.setEnabled(false);
		}
		if(searchResultsList.getItemCount() > 0) {
			addAllButton.setEnabled(true);
		} else {
			addAllButton.setEnabled(false);
		}
		if(selectedDBDsList.getItemCount() > 0) {
			removeAllButton.setEnabled(true);
		} else {
			removeAllButton.setEnabled(false);
		}
	}
	
	/**
	 * Shows the count of selected list items, which counts each group member separately.
	 */
	private void updateCountLabel() {
		dbdCountLabel.setText(Messages.AddDBDsDialog_33 + selectedDBDsList.getItemCount());
	}
	
	/**
	 * Opens a four-button question on a temporary shell, which is disposed even if open throws.
	 * The button index maps to "YES", "ALL", "NO" or "NOALL"; closing the dialog gives a negative
	 * code and so "CANCEL". The last button is the default.
	 */
	public static String queryOverwrite(String sTitle, String sMessage) {	     
	   	Shell shell = new Shell();
	   	MessageDialog dialog = new MessageDialog(shell, sTitle, null, sMessage,
	   			MessageDialog.QUESTION,  new String[] { IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.NO_TO_ALL_LABEL }, 3);
	   	try {
	   		dialog.open();
	   	} finally {
	   		shell.dispose();
	   	}
	   	String[] response = {"YES", "ALL", "NO", "NOALL"};
	   	return (dialog.getReturnCode() < 0) ? "CANCEL" : response[dialog.getReturnCode()];
	}
	
	/**
	 * Same pattern as queryOverwrite, with Yes and No only; No is the default button, so pressing
	 * Enter declines.
	 */
	public static String queryOne(String sTitle, String sMessage) {    	    
	   	Shell shell = new Shell();
	   	MessageDialog dialog = new MessageDialog(shell, sTitle, null, sMessage,
	   			MessageDialog.QUESTION,  new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1);
	   	try {
	   		dialog.open();
	   	} finally {
	   		shell.dispose();
	   	}
	   	String[] response = {"YES", "NO"};
	   	return (dialog.getReturnCode() < 0) ? "CANCEL" : response[dialog.getReturnCode()];		
	}
	
    /**
     * Returns the allowParallelApply field, which is set to true when the dialog is created and
     * not reassigned in this class.
     */
    public boolean allowParallelApply() {
    	return allowParallelApply;
    }    
	
}
