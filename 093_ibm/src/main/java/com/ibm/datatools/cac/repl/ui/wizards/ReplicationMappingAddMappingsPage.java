/*
 * Wizard page that lets the user search a subscription's source server for DBD names (subscription
 * type 2) or DSN names (type 3) and move them into a list of new mappings. A search goes from
 * performSearch through searchWithProgressBar and doSearch, which sends a request with this page
 * as the command listener; done() then receives the reply and fills the matched table, leaving out
 * names already mapped. The add and remove buttons move rows between the matched and selected
 * tables. For DBDs, the two tables share state through DBDsToAddMap, displayedSearchResultsMap,
 * the existing map and the logical-group numbering maps, so a whole logical group always moves
 * together. The wizard reads the result through getSelectedDBDs or getSelectedDSNs.
 */
package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.common.AutoResizeTableLayout;
import com.ibm.datatools.cac.common.ConfigurableProgressDialog;
import com.ibm.datatools.cac.common.DialogUtilities;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IProgressIndicator;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ProgressDialogIndicator;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.messaging.ICommandListener;
import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup;
import com.ibm.datatools.cac.models.ims.classicIMS.Server;
import com.ibm.datatools.cac.models.ims.classicIMS.ValidStatusType;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.repl.paa.replyMsgs.ReplyMsg1919;
import com.ibm.datatools.cac.repl.ui.dialogs.ViewDBDSegmentsDialog;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.SourceRM;
import com.ibm.datatools.cac.server.repl.impl.SourceRO;
import com.ibm.datatools.cac.server.repl.impl.SourceSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.paarequest.PAARequest_RMOperations;
import com.ibm.datatools.cac.utils.CDAResources;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.cac.utils.ResourceLoader;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Keeps both table models, the logical-group bookkeeping and the parallel-apply warning state for
 * one subscription, and receives search replies through done().
 */
public class ReplicationMappingAddMappingsPage extends WizardPageWithHelp implements ICommandListener {

    public static final String WIZARD_PAGE_ID = "com.ibm.datatools.cac.repl.ui.wizards.replicationMappingAddMappingsPage"; //$NON-NLS-1$

    /**
     * Help ID is picked in the constructor from the subscription type: the I2I ID for type 2 and
     * the V2V ID for any other type.
     */
    private static final String WIZARD_PAGE_HELP_ID_I2I = "add_replication_mappings_i2i";
    private static final String WIZARD_PAGE_HELP_ID_V2V = "add_replication_mappings_v2v";

    private Table matchedTable;
    private Table selectedTable;
    private Text searchText;
    private Button searchButton;
    private Button addToSelected;
    private Button removeFromSelected;
    private Button viewDBDSegmentsButton;
    private Label searchResultCountLabel;
    private Label searchResultCountLabelImg;
    private Composite searchResultCountComposite;
    
    private Subscription subscription;
    //This map maintains a list of all DBDs and their respective LGs. When the user does a remove on a certain LG, we should retrieve all DBDs in that LG to delete from table and delete from this map as well 
    private Map<String, DBD> DBDsToAddMap = null;
    /**
     * Created only for type 3 subscriptions; it holds the DSN names moved into the selected table
     * and is returned as is by getSelectedDSNs.
     */
    private List<String> dsnList = null;
    /**
     * Scratch container for the DBDs built from the latest search reply; done() clears its DBD
     * list before each rebuild.
     */
    private Server imsServer = ClassicIMSFactory.eINSTANCE.createServer();
    /**
     * Logical groups keyed by their displayed number; it is never cleared, so a group number seen
     * in an earlier search reuses the same LogicalGroup object.
     */
    private HashMap<Integer, LogicalGroup> logicalGroups = new HashMap<Integer, LogicalGroup>();
    /**
     * Used as a set (key equals value) of names to leave out of search results;
     * populateExistingDBDs fills it, and removals take names back out.
     */
    private HashMap<String, String> existing = new HashMap<String, String>();
    /**
     * Maps a group number from a search reply to the number shown to the user, so DBDs that share
     * a reply number share a displayed number.
     */
    private HashMap<Integer, Integer> tempToDisplayedLGMap = new HashMap<Integer, Integer>();
    /**
     * Remembers the displayed group number given to each DBD name, so a DBD keeps its number in
     * later searches.
     */
    private Map<String,Integer> logicalDBDsSeenBefore = new HashMap<String, Integer>();
    /**
     * Counter for displayed group numbers; it is incremented before use, so the first new group
     * gets 101 unless 101 is in usedLGs.
     */
    private Integer lastUsedDisplayLG = 100;
    /**
     * Names already mapped in this subscription, collected once by initData.
     */
    private List<String> alreadyAdded = new ArrayList<String>();
    /**
     * Names mapped by any subscription whose source and target servers have the same PAA address
     * and port as this one.
     */
    private List<String> ineligible = new ArrayList<String>();
    /**
     * Positive logical-group numbers already used by this subscription's mappings;
     * convertToDisplayedLGNum skips them.
     */
    private List<Integer> usedLGs = new ArrayList<Integer>(); 
    /**
     * While true, adding a DBD that does not allow parallelization asks the user first; answering
     * Yes clears it and removeDBDs can set it again.
     */
    private boolean showDisableParallelWarning = true;
    /**
     * Records whether the target subscription had parallel apply on when the page was built, which
     * removeDBDs needs before it turns the warning back on.
     */
    private boolean subWasEligibleForParallelApply = true; 
    /**
     * Starts empty, so before the first search matchesQuery only matches an empty name and removed
     * items do not go back into the matched table.
     */
    private String lastSearchString = ""; 
    
    private ConfigurableProgressDialog progressDialog;
    private IProgressIndicator progressIndicator;
    /**
     * DBD name (without the group suffix) to DBD for rows shown in the matched table; lookups use
     * the first space-separated token of a row's text.
     */
    private Map<String,DBD> displayedSearchResultsMap; 

    /**
     * Every subtype-dependent label, map and flag is chosen here from getSubType(); a type other
     * than 2 or 3 leaves both selection collections null.
     */
    public ReplicationMappingAddMappingsPage(Subscription sub) {
        super(WIZARD_PAGE_ID, sub.getSourceSub().getSubType() == 2 ?
                WIZARD_PAGE_HELP_ID_I2I : WIZARD_PAGE_HELP_ID_V2V); //$NON-NLS-1$

        setTitle(Messages.REPLICATION_MAPPINGS_ADD_TITLE);

        subscription = sub;

        setDescription(sub.getSourceSub().getSubType() == 2 ? 
                Messages.REPLICATION_MAPPINGS_ADD_DESCRIPTION_I2I :
                    Messages.REPLICATION_MAPPINGS_ADD_DESCRIPTION_V2V); //$NON-NLS-1$
        setImageDescriptor(CDAResources.getImageDescriptor("icons/wizard_mapping.gif")); //$NON-NLS-1$

        if(sub.getSourceSub().getSubType() == 2) {
            DBDsToAddMap = new HashMap<String,DBD>();
            displayedSearchResultsMap = new HashMap<String,DBD>(); 
            // A non-zero parallel-apply setting on the target turns the warning on and marks the
            // subscription as eligible; both flags start from this same value.
            boolean showWarning = (sub.getTargetSub().getParallelApply() != 0);
            showDisableParallelWarning = showWarning;
            subWasEligibleForParallelApply = showWarning; 
        }
        else if (sub.getSourceSub().getSubType() == 3) {
        	dsnList = new Vector<String>();
        }

        // Must run last because initData reads the subscription field set above.
        initData();
    }

    // Collects the names already mapped in this subscription and in other subscriptions between the same servers
    private void initData() {
        if (subscription.getSourceSub().getSubType() == 2) {
            List<SourceRM> sRMList = ((SourceSub)subscription.getSourceSub()).getSRMs();
            for (int i=0; i<sRMList.size(); i++) {
                SourceRM sRORM = sRMList.get(i);
                alreadyAdded.add(((SourceRO)sRORM.getSRO()).getDbdName());
                Integer logicalGroupNum = ((SourceRO)sRORM.getSRO()).getLogicalGroupNum();
                // Group numbers of 0 or less mean no group and are not recorded; contains() keeps
                // the list free of duplicates.
                if (logicalGroupNum>0 && !usedLGs.contains(logicalGroupNum))
                    usedLGs.add(logicalGroupNum);	
            }
        }
        else if (subscription.getSourceSub().getSubType() == 3) {
            List<SourceRM> sRMList = subscription.getSourceSub().getSRMs();
            for (int i=0; i<sRMList.size(); i++) {
                SourceRM sRORM = sRMList.get(i);
                alreadyAdded.add(((SourceRO)sRORM.getSRO()).getDbdName() );
            }
        }

        // Subscriptions count as sharing servers only when both the source and target PAA IP and
        // port are equal, as the loop below checks.
        final OperServer sourceServer = (OperServer)subscription.getSourceSub().getServer();
        final OperServer targetServer = (OperServer)subscription.getTargetSub().getServer();

        final List<Sub> subList = ProjectRoot.INSTANCE.getSubs();

        Iterator<Sub> subItr = subList.iterator();
        while (subItr.hasNext()) {
            final Sub curSub = subItr.next();
            // The null checks skip subscriptions with a missing side or server, so the equals
            // calls below cannot fail on them.
            if (curSub != null && curSub.getSourceSub() != null && curSub.getSourceSub().getServer() != null && 
                    curSub.getTargetSub() != null && curSub.getTargetSub().getServer() != null && 
                    curSub.getSourceSub().getServer().getPaa_ip().equals(sourceServer.getPaa_ip()) &&
                    curSub.getSourceSub().getServer().getPaa_port().equals(sourceServer.getPaa_port()) && 
                    curSub.getTargetSub().getServer().getPaa_ip().equals(targetServer.getPaa_ip()) &&
                    curSub.getTargetSub().getServer().getPaa_port().equals(targetServer.getPaa_port())) {

                List<SRM> srmList = curSub.getSourceSub().getSRMs();
                Iterator<SRM> srmItr = srmList.iterator();

                while (srmItr.hasNext()) {
                    SRM curRM = srmItr.next();
                    // The contains check keeps each DBD name once, however many matching
                    // subscriptions map it.
                    if (!ineligible.contains(curRM.getSRO().getDbdName()))
                        ineligible.add(curRM.getSRO().getDbdName());
                }
            }
        }
    }

    /**
     * Builds a three-column grid: a search row spanning all columns, then the matched table, the
     * add/remove buttons and the selected table side by side, then an optional View DBD button and
     * a result-count row spanning all columns.
     */
    public void createControl(Composite parent) {

        Composite container = new Composite(parent, SWT.NONE);
        GridLayout layout = LayoutUtilities.getDefaultPanelGridLayout();
        layout.numColumns = 3;
        container.setLayout(layout);
        setControl(container);

        // search text field with required message decorator
        Composite searchComposite = new Composite(container, SWT.NONE);
        GridLayout searchCompositeLayout = LayoutUtilities
        .getDefaultPanelGridLayout();
        searchCompositeLayout.numColumns = 3;
        searchComposite.setLayout(searchCompositeLayout);
        searchComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false,
                false, 3, 1));
        // Return traversal is cancelled on this composite (see SearchTextTraverseListener); Enter
        // in the text field runs the search through the DefaultSelection listener added below.
        searchComposite.addTraverseListener(new SearchTextTraverseListener());

        Label searchLabel = new Label(searchComposite, SWT.NONE);
        searchLabel.setText(Messages.REPLICATION_MAPPINGS_ADD_ENTER_SEARCH);

        searchText = new Text(searchComposite, SWT.BORDER);
        SearchTextValidationRule searchTextValidationRule = new SearchTextValidationRule();
        GridData searchTextGridData = new GridData(SWT.FILL, SWT.FILL, true,
                false);
        searchTextGridData.widthHint = 200;
        searchText.setLayoutData(searchTextGridData);
        // The Verify listener changes typed or pasted text to upper case before it reaches the
        // field, so queries and the type 3 pattern only ever see upper-case letters.
        searchText.addListener(SWT.Verify, new UpperCaseListener());
        searchText.addListener(SWT.DefaultSelection,
                new SearchTextSelectionListener());
        // The decorator links the field to the validation rule; performSearch calls validateInput
        // on the same field handler before searching.
        FieldHandler.createDecorator(getFieldHandler(), null, searchText,
                searchTextValidationRule);

        // Search button

        searchButton = new Button(searchComposite, SWT.NONE);
        searchButton.setText(Messages.REPLICATION_MAPPINGS_ADD_SEARCH);
        GridData searchButtonGridData = new GridData();
        searchButtonGridData.widthHint = LayoutUtilities
        .getPreferredButtonWidth(searchButton);
        searchButton.setLayoutData(searchButtonGridData);
        searchButton.addSelectionListener(new SearchSelectionListener());
        FieldHandler.adjustForRequiredIcon(searchButton);

        // Matched tables section
        Composite matchedTablesSection = new Composite(container, SWT.NONE);

        GridLayout sectionLayout = new GridLayout();
        sectionLayout.marginTop = 5;
        sectionLayout.marginLeft = 0;
        sectionLayout.marginBottom = 5;
        sectionLayout.marginRight = 0;
        sectionLayout.marginWidth = 0;
        sectionLayout.marginHeight = 0;
        sectionLayout.horizontalSpacing = 10;
        sectionLayout.verticalSpacing = 5;

        matchedTablesSection.setLayout(sectionLayout);
        GridData sectionGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        sectionGridData.heightHint = 400;
        matchedTablesSection.setLayoutData(sectionGridData);

        matchedTable = new Table(matchedTablesSection, SWT.BORDER | SWT.FULL_SELECTION
        | SWT.MULTI);
        matchedTable.setHeaderVisible(true);
        matchedTable.setLinesVisible(true);
        GridData tableLayoutData = new GridData(GridData.FILL_BOTH);
        tableLayoutData.widthHint = 250;
        matchedTable.setLayoutData(tableLayoutData);
        TableSelectionListener tableSelectionListener = new TableSelectionListener();
        matchedTable.addSelectionListener(tableSelectionListener);

        // Buttons section
        Composite actionsComposite = new Composite(container, SWT.NONE);
        actionsComposite.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, true));
        GridLayout actionsGridLayout = LayoutUtilities.getDefaultPanelGridLayout();
        actionsGridLayout.marginTop = 10;
        actionsComposite.setLayout(actionsGridLayout);

        // One handler serves both arrow buttons and tells them apart by the event source.
        AddRemoveSelectionHandler arsh = new AddRemoveSelectionHandler();

        // Add to selected button
        addToSelected = new Button(actionsComposite, SWT.NONE);
        addToSelected.addSelectionListener(arsh);
        addToSelected.setImage(CDAResources.getImage("icons/forward.gif")); //$NON-NLS-1$
        final String toolTipText = subscription.getSourceSub().getSubType() ==  2 ? Messages.REPLICATION_MAPPINGS_ADD_ADD_SELECTED_DBD_TOOLTIP : Messages.REPLICATION_MAPPINGS_ADD_ADD_SELECTED_DSN_TOOLTIP;
        addToSelected.setToolTipText(toolTipText);
        addToSelected.getAccessible().addAccessibleListener(
                new AccessibleAdapter() {
                    public void getName(AccessibleEvent e) {
                        e.result = toolTipText;
                    }
                });
        // Both arrow buttons start disabled; updateButtons and setSelectionButtonAvailability
        // enable them once their table has a selection.
        addToSelected.setEnabled(false);

        // Remove from selected button
        removeFromSelected = new Button(actionsComposite, SWT.NONE);
        removeFromSelected.addSelectionListener(arsh);
        removeFromSelected.setImage(CDAResources.getImage("icons/back.gif")); //$NON-NLS-1$
        final String removeToolTipText = subscription.getSourceSub().getSubType() ==  2 ? Messages.REPLICATION_MAPPINGS_ADD_REMOVE_SELECTED_DBD_TOOLTIP : Messages.REPLICATION_MAPPINGS_ADD_REMOVE_SELECTED_DSN_TOOLTIP;
        removeFromSelected.setToolTipText(removeToolTipText);
        removeFromSelected.getAccessible().addAccessibleListener(
                new AccessibleAdapter() {
                    public void getName(AccessibleEvent e) {
                        e.result = removeToolTipText;
                    }
                });
        removeFromSelected.setEnabled(false);

        // Selected tables section
        Composite selectedTablesSection = new Composite(container, SWT.NONE);
        selectedTablesSection.setLayout(sectionLayout);
        selectedTablesSection.setLayoutData(sectionGridData);
        selectedTable = new Table(selectedTablesSection, SWT.BORDER  | SWT.FULL_SELECTION | SWT.MULTI);
        selectedTable.setHeaderVisible(true);
        selectedTable.setLinesVisible(true);
        selectedTable.setLayoutData(tableLayoutData);
        selectedTable.addSelectionListener(tableSelectionListener);

        // Creates the columns on the two tables
        createColumns();

        // The segment viewer exists only for DBD searches; for other types the field stays null,
        // and updateButtons checks for that.
        if (subscription.getSourceSub().getSubType() == 2) {
            // View DBD Segments button
            viewDBDSegmentsButton = new Button(container, SWT.NONE);
            viewDBDSegmentsButton
            .setText(Messages.REPLICATION_MAPPINGS_ADD_VIEW_DBD);
            GridData viewDBDSegmentsButtonGridData = new GridData();
            viewDBDSegmentsButtonGridData.widthHint = LayoutUtilities
            .getPreferredButtonWidth(viewDBDSegmentsButton);
            viewDBDSegmentsButton
            .setLayoutData(viewDBDSegmentsButtonGridData);
            viewDBDSegmentsButton
            .addSelectionListener(new ViewDBDSegmentsListener());
            viewDBDSegmentsButton.setEnabled(false);
        }


        // Composite that contains the search result count message
        searchResultCountComposite = new Composite(container, SWT.NONE);
        GridLayout searchResultCountCompositeLayout = new GridLayout();
        searchResultCountCompositeLayout.numColumns = 3;
        searchResultCountComposite.setLayout(searchResultCountCompositeLayout);
        searchResultCountComposite.setLayoutData(new GridData(SWT.FILL,
                SWT.FILL, false, false, 3, 1));

        searchResultCountLabelImg = new Label(searchResultCountComposite,
                SWT.NONE);
        searchResultCountLabel = new Label(searchResultCountComposite, SWT.NONE);

        searchResultCountLabelImg.setImage(ResourceLoader.INSTANCE
                .queryImage("event_type_warning.gif")); //$NON-NLS-1$
        searchResultCountLabel
        .setText(Messages.REPLICATION_MAPPINGS_ADD_SEARCH_COUNT_WARNING);
        // Hidden until setSearchResultCountText shows it after a search, and only when the server
        // supports feature discovery.
        searchResultCountComposite.setVisible(false);
    }


    //Need to clean up query text before searching for DBDs so that it conforms to format < A-Z characters> *
    private String removeCharsAfterAsterisk(String query) {
        char asterisk = '*';
        int position = -1;
        position = query.indexOf(asterisk);
        if (position == -1)
            return query;
        String newQuery = query.substring(0, position + 1);
        return newQuery;
    }

    /**
     * Each table gets one column with weight 100, a minimum width of 25 and no user resizing; the
     * header text depends on whether DBDs or DSNs are listed.
     */
    private void createColumns() {
        TableColumn matchedColumn = new TableColumn(matchedTable, SWT.NONE);
        final String matchedColumnText = subscription.getSourceSub().getSubType() ==  2 ? Messages.REPLICATION_MAPPINGS_ADD_MATCHED_DBD : Messages.REPLICATION_MAPPINGS_ADD_MATCHED_DSN;
        matchedColumn
        .setText(matchedColumnText);
        AutoResizeTableLayout matchedTableLayout = new AutoResizeTableLayout();
        matchedTableLayout.addColumnData(new ColumnWeightData(100, 25, false));
        matchedTable.setLayout(matchedTableLayout);

        TableColumn selectedColumn = new TableColumn(selectedTable, SWT.NONE);
        final String selectedColumnText = subscription.getSourceSub().getSubType() ==  2 ? Messages.REPLICATION_MAPPINGS_ADD_SELECTED_DBD : Messages.REPLICATION_MAPPINGS_ADD_SELECTED_DSN;
        selectedColumn
        .setText(selectedColumnText);
        AutoResizeTableLayout selectedTreelayout = new AutoResizeTableLayout();
        selectedTreelayout.addColumnData(new ColumnWeightData(100, 25, false));
        selectedTable.setLayout(selectedTreelayout);
    }
    /**
     * The View DBD button needs exactly one matched row, because its listener only reads the first
     * selected row.
     */
    private void updateButtons() {
        addToSelected.setEnabled(matchedTable.getSelection().length > 0);
        removeFromSelected.setEnabled(selectedTable.getSelection().length > 0);
        if( viewDBDSegmentsButton != null )
            viewDBDSegmentsButton
            .setEnabled(matchedTable.getSelectionCount() == 1);
    }

    /**
     * Opens a progress dialog with maximum 300 and with cancel and close turned off; done() closes
     * it through closeOnSuccess, and any exception from doSearch is traced and shown in the dialog
     * as an error.
     */
    private void searchWithProgressBar(final String query) {
        String text = Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_TITLE;
        progressDialog = new ConfigurableProgressDialog(Display.getCurrent()
                .getActiveShell(), text, text);
        progressDialog.setDetailButtonAllowed(true);
        progressIndicator = new ProgressDialogIndicator(progressDialog);
        progressDialog.setMaximum(300);
        progressIndicator.taskStart();

        progressDialog.setCancelButtonAllowed(false);
        progressDialog.setCloseButtonEnabled(false);
        try{
            doSearch(query);
        }catch(Exception ex){
            LogUtils.getInstance().writeTrace(ex.getMessage(),ex);
        	progressDialog.reportError(Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_ERROR +
        			"\n" + ex.getMessage());
        }
    }

    /**
     * Clears the matched table, then sends the search request with this page as the listener; the
     * reply rows are added in done(). A non-empty list of reply messages is reported as an error
     * and ends the search before sorting.
     */
    private void doSearch(String query) {

    	//Remember the query so removed items can be matched against it later
        lastSearchString = query;
        matchedTable.removeAll();
        OperServer server = (OperServer) subscription.getSourceSub().getServer();
        
        final String monitorMessage = subscription.getSourceSub().getSubType() ==  2 ? Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_DBD_SEARCH: Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_DSN_SEARCH;
        progressIndicator.updateProgress(monitorMessage, 150);
        final PAARequest_RMOperations rmOperations = new PAARequest_RMOperations(
                progressIndicator, this);
        List<String> replyMessages = rmOperations
        .getObjects(subscription, query);
        if (replyMessages != null && !replyMessages.isEmpty()) {
            String errorMessage = DialogUtilities
            .formatErrorMessages(replyMessages);
            progressIndicator.reportError(errorMessage);
            return;
        }
        // done() sorts and refreshes the count again after it fills the table, so both places keep
        // the table in order.
        sortMatchedTable();
        setSelectionButtonAvailability();
        setSearchResultCountText();
    }
    
    /**
     * Without a trailing asterisk the name must equal the query; with one, the text before it must
     * be a prefix. "AB*" matches "AB" and "ABC" but not "A", and "*" matches any name, including
     * "".
     */
    private boolean matchesQuery(String dbdName, String searchQuery) {
        if (!searchQuery.endsWith("*")) {
        	if (dbdName.equals(searchQuery)) {
        		return true;
        	}
        	else {
        		return false;
        	}
        }
        else {
        	int queryLength = searchQuery.length() - 1;
        	if (dbdName.length() >= queryLength) {
        		for (int i=0; i<queryLength; i++) {
        			if (searchQuery.charAt(i) != dbdName.charAt(i)) {
        				return false;
        			}
        				
        		}
        		return true;
        	}
        	else {
        		return false;
        	}
        }
    	
    }

    /**
     * Sorts by rewriting the text of the existing rows in place, not by moving TableItems; only
     * the text moves, so anything else tied to a row stays at its position. Rows sort by full
     * display text, so "ABC [101]" comes before "ABD".
     */
    private void sortMatchedTable() {
        TableItem[] items = matchedTable.getItems();
        String[] sortedItemText = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            sortedItemText[i] = items[i].getText();
        }
        Arrays.sort(sortedItemText);
        for (int i = 0; i < items.length; i++) {
            items[i].setText(sortedItemText[i]);
        }
    }

    /**
     * Same in-place text sort as sortMatchedTable, applied to the selected table after every add
     * or remove.
     */
    private void sortSelectedTable() {
        TableItem[] items = selectedTable.getItems();
        String[] sortedItemText = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            sortedItemText[i] = items[i].getText();
        }
        Arrays.sort(sortedItemText);
        for (int i = 0; i < items.length; i++) {
            items[i].setText(sortedItemText[i]);
        }
    }	


    /**
     * Adds to the exclusion set and never clears it, so names removed by removeItems or removeDBDs
     * stay out only until they are taken out there.
     */
    private void populateExistingDBDs() {
        for (int i=0; i<alreadyAdded.size(); i++)
            existing.put(alreadyAdded.get(i), alreadyAdded.get(i));
        //Names already mapped by other subscriptions between the same servers are excluded as well
        Iterator<String> ineligibleItr = ineligible.iterator();
        while (ineligibleItr.hasNext()) {
            String curIneligible = ineligibleItr.next();
            existing.put(curIneligible, curIneligible);
        }

        TableItem[] items = selectedTable.getItems();
        for (int i=0; i<items.length; i++) {
            // Selected rows may carry a group suffix; taking the first space-separated token turns
            // "ABC [101]" into the bare name "ABC" used as the key.
            String existingDBDName = items[i].getText().split(" ")[0];
            existing.put(existingDBDName, existingDBDName);
        }	
    }

    //Convert temp LG # to displayed LG # and record the association of temp and displayed LG #
    private int convertToDisplayedLGNum(String dbdName, int tempLGNum) {
        if (tempToDisplayedLGMap.containsKey(tempLGNum)) {
            if (!logicalDBDsSeenBefore.containsKey(dbdName)) {
                logicalDBDsSeenBefore.put(dbdName, tempToDisplayedLGMap.get(tempLGNum));
            }
            return tempToDisplayedLGMap.get(tempLGNum);
        }
        else if (logicalDBDsSeenBefore.containsKey(dbdName))
            return logicalDBDsSeenBefore.get(dbdName);
        else {
            lastUsedDisplayLG++;
            while (usedLGs.contains(lastUsedDisplayLG)) {
                lastUsedDisplayLG++;
            }
            tempToDisplayedLGMap.put(tempLGNum, lastUsedDisplayLG);
            logicalDBDsSeenBefore.put(dbdName, lastUsedDisplayLG);
            return lastUsedDisplayLG;	
        }
    }


    /**
     * Same rule as updateButtons for the two arrow buttons, but it leaves the View DBD button
     * alone; it runs after searches and moves.
     */
    private void setSelectionButtonAvailability() {
        addToSelected
        .setEnabled(matchedTable.getSelectionCount() > 0);
        removeFromSelected.setEnabled(selectedTable.getSelectionCount() > 0);
    }

    /**
     * Returns the live map keyed by bare DBD name, or null for subscriptions that are not type 2.
     */
    public Map<String, DBD> getSelectedDBDs() {
        return DBDsToAddMap;
    }

    public List<String> getSelectedDSNs() {
    	return dsnList;
    }

    /**
     * Nothing happens when validation fails or the field is empty. The trimmed query is written
     * back into the field before searching, so the field shows exactly what was sent.
     */
    private void performSearch() {
        FieldHandler fhandler = getFieldHandler();
        if (!fhandler.validateInput(true)) {
            return;
        }
        if (searchText.getText().length() > 0) {
            //Ignore any characters after *
            searchText.setText(removeCharsAfterAsterisk(searchText.getText()));
            searchWithProgressBar(searchText.getText());
        }
    }

    /**
     * Changing e.text in a Verify event replaces the inserted text, so the field only ever gets
     * upper-case characters.
     */
    class UpperCaseListener implements Listener {
        public void handleEvent(Event e) {
            e.text = e.text.toUpperCase();
        }
    }

    private class TableSelectionListener extends SelectionAdapter {
        public void widgetSelected(SelectionEvent e) {
            updateButtons();
        }
    }

    private class SearchSelectionListener extends SelectionAdapter {
        public void widgetSelected(SelectionEvent e) {
            performSearch();
        }
    }

    /**
     * Looks up the DBD by the first token of the first selected row, so the group suffix is
     * dropped; the button is only enabled when exactly one row is selected.
     */
    private class ViewDBDSegmentsListener extends SelectionAdapter {
        public void widgetSelected(SelectionEvent e) {
            TableItem[] selection = matchedTable.getSelection();
            DBD curDBD = displayedSearchResultsMap.get(selection[0].getText().split(" ", 2)[0]);
            ViewDBDSegmentsDialog dialog = new ViewDBDSegmentsDialog(
                    getShell(), curDBD, 
                    (OperServer) subscription
                    .getSourceSub()
                    .getServer());
            dialog.open();
        }
    }

    /**
     * Row texts are copied into an array first, because addItems and removeItems delete rows from
     * the tables while they work.
     */
    private class AddRemoveSelectionHandler extends SelectionAdapter {
        public void widgetSelected(SelectionEvent e) {
            if (e.getSource().equals(removeFromSelected)) {
                TableItem[] selectedItems = selectedTable.getSelection();
                String[] names = new String[selectedItems.length];
                for (int i = 0; i < selectedItems.length; i++)
                    names[i] = selectedItems[i].getText();
                removeItems(names);
            } else {
                TableItem[] selectedItems = matchedTable.getSelection();
                String[] names = new String[selectedItems.length];
                for (int i = 0; i < selectedItems.length; i++)
                    names[i] = selectedItems[i].getText();
                addItems(names);
            }
        }
    }

    /**
     * Type 3 moves each DSN to the selected table and the DSN list; type 2 goes through addDBDs
     * for group handling and the parallel-apply check.
     */
    private void addItems(String[] names) {
        if (subscription.getSourceSub().getSubType() == 2) addDBDs(names);
        else if (subscription.getSourceSub().getSubType() == 3) {
        	for (int i=0; i<names.length; i++) {
        		addItemToTable(selectedTable, names[i]);
        		dsnList.add(names[i]);
        		removeItemFromTable(matchedTable, names[i]);
        	}
        }
    }

    /**
     * A removed DSN is taken out of the exclusion set so a new search can find it, and goes back
     * to the matched table only if it matches the last query.
     */
    private void removeItems(String[] names) {
        if (subscription.getSourceSub().getSubType() == 2) removeDBDs(names);
        else if (subscription.getSourceSub().getSubType() == 3) {
        	for (int i=0; i<names.length; i++) {
        		removeItemFromTable(selectedTable, names[i]);
        		dsnList.remove(names[i]);
        		existing.remove(names[i]);
        		if (matchesQuery(names[i], lastSearchString)) {
        			addItemToTable(matchedTable, names[i]);
        		}
        	}
        }
    }

    /**
     * Runs in two phases: it first checks whether any chosen DBD lacks parallelization and asks
     * the user, then moves the DBDs. If the answer is No nothing moves, but both tables are still
     * re-sorted.
     */
    private void addDBDs(String[] names) {

        int size = names.length;
        boolean nonParallelDBDAdded = false;
        boolean proceedWithAdd = true;
        //Ask user about parallel apply
        if (showDisableParallelWarning) {		
            for (int i = 0; i < size; i++) {	
                // Row text may be "NAME [n]"; splitting at the first space gives the bare name
                // used as the key in displayedSearchResultsMap.
                String curDBD = names[i].split(" ", 2)[0];
                DBD dbd = (DBD)displayedSearchResultsMap.get(curDBD);
                if (!dbd.isParallelization()) {
                    nonParallelDBDAdded = true;
                    break;
                }	
            }	
        }	
        if (showDisableParallelWarning && nonParallelDBDAdded) {
            MessageDialog dialog = new MessageDialog(WorkbenchUtilities.getActiveShell(),
                    Messages.REPLICATION_MAPPINGS_ADD_DISABLE_PARALLEL_APPLY, null,
                    Messages.REPLICATION_MAPPINGS_ADD_DISABLE_PARALLEL_APPLY_DESCRIPTION, 
                    MessageDialog.QUESTION,
                    new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 1);
            dialog.open();
            if (dialog.getReturnCode() == 0) {		
                proceedWithAdd = true;
                // After one Yes, later adds skip the question until removeDBDs turns the warning
                // back on.
                showDisableParallelWarning = false;
            }
            else	
                proceedWithAdd = false;
        }

        if (proceedWithAdd) {
            String curDBD;
            for (int i = 0; i < size; i++) {
                curDBD = names[i].split(" ", 2)[0];
                DBD dbd = (DBD) displayedSearchResultsMap.get(curDBD);
                // A DBD in a logical group brings every member of its group with it: each member
                // is added to DBDsToAddMap, added to the selected table if missing, and taken out
                // of the matched table if present.
                if (dbd.getLogicalGroup() != null) {
                    Iterator j = dbd.getLogicalGroup().getDBD().iterator();
                    while (j.hasNext()) {
                        dbd = (DBD)j.next();
                        String displayName = dbd.getDisplayName();
                        DBDsToAddMap.put(dbd.getName(), dbd);
                        if (!itemExistsInTable(selectedTable, displayName))
                            addItemToTable(selectedTable, displayName);
                        if (itemExistsInTable(matchedTable, displayName))
                            removeItemFromTable(matchedTable, displayName);
                        
                    }



                }
                else {					        
                    // A DBD without a group has no suffix, so its row text is also its bare name
                    // and can be used directly as the map key.
                    addItemToTable(selectedTable, names[i]);
                    removeItemFromTable(matchedTable, names[i]);
                    DBDsToAddMap.put(names[i], dbd);
                }

            }
        }
        sortMatchedTable();
        sortSelectedTable();
        setSelectionButtonAvailability();
    }

    /**
     * Removes only the first row whose whole text matches exactly; callers must pass the full
     * display text, suffix included.
     */
    private void removeItemFromTable(Table table, String itemText) {
        TableItem[] items = table.getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].getText().equals(itemText)) {
                table.remove(i);
                break;
            }
        }
    }

    /**
     * Appends without checking for duplicates; addDBDs calls itemExistsInTable first when that
     * matters.
     */
    private void addItemToTable(Table table, String itemText) {
        TableItem ti = new TableItem(table, SWT.NONE);
        ti.setText(itemText);
    }


    /**
     * Compares the whole row text, so "ABC" does not match "ABC [101]".
     */
    private boolean itemExistsInTable(Table table, String itemText) {

        for (TableItem item : table.getItems()) {
            if (item.getText().equals(itemText))
                return true;
        }
        return false;
    }


    /**
     * Moves DBDs back from the selected table. A group member pulls its whole group out, and each
     * member returns to the matched table only if its name matches the last query. Afterwards the
     * parallel-apply warning may be turned back on.
     */
    private void removeDBDs(String[] names) {

        int count1 = names.length;
        for (int i = 0; i < count1; i++) {
            // The lookup uses the bare name; a name missing from DBDsToAddMap gives null and that
            // row is skipped.
            DBD dbd = DBDsToAddMap.get(names[i].split(" ", 2)[0]);
            if (dbd != null && dbd.getLogicalGroup() != null) {
                LogicalGroup lg = dbd.getLogicalGroup();
                Iterator j = lg.getDBD().iterator();
                while (j.hasNext()) {
                    String curDBDandGroup;
                    dbd = (DBD)j.next();
                    curDBDandGroup = dbd.getDisplayName();
                    if (itemExistsInTable(selectedTable, curDBDandGroup))
                        removeItemFromTable(selectedTable, curDBDandGroup);
                    // A member already in the matched table is not added again; only members
                    // matching the last search come back and are registered for the View DBD
                    // lookup.
                    if (!itemExistsInTable(matchedTable, curDBDandGroup)) {
                    	if (matchesQuery(dbd.getName(), lastSearchString)) {
	                        addItemToTable(matchedTable, curDBDandGroup);
	                        if (!displayedSearchResultsMap.containsKey(dbd.getName()))
	                        	displayedSearchResultsMap.put(dbd.getName(), dbd);
                    	}
                    }
                    DBDsToAddMap.remove(dbd.getName());
                    // The key is the bare name, because the exclusion set never holds group
                    // suffixes.
                    if(existing.containsKey(curDBDandGroup.split(" ")[0]))
                    	existing.remove(curDBDandGroup.split(" ")[0]);
                }
            }
            else if (dbd != null) {
                removeItemFromTable(selectedTable, names[i]);
                DBDsToAddMap.remove(names[i]);
                if(existing.containsKey(names[i].split(" ")[0]))
                	existing.remove(names[i].split(" ")[0]);
                if (matchesQuery(names[i], lastSearchString)) {
	                addItemToTable(matchedTable, names[i]);
	                displayedSearchResultsMap.put(names[i], dbd);
                }	

            }
        }
        // Only when the target had parallel apply and the user had accepted disabling it: if every
        // DBD still selected allows parallelization, the warning is turned back on. An empty
        // selection also turns it back on, since the loop never clears keepChecking.
        if (subWasEligibleForParallelApply && !showDisableParallelWarning) {
            /* Need to go through all the selectedDBDs and see if any are ineligible for
             * parallel apply still
             */
            Collection<DBD> dbdList = DBDsToAddMap.values();	
            Iterator<DBD> dbdItr = dbdList.iterator();
            boolean keepChecking = true; 
            while (dbdItr.hasNext() && keepChecking) {
                DBD curDBD = dbdItr.next();
                if (!curDBD.isParallelization()) {
                    keepChecking = false;
                }
            }	

            if (keepChecking)
                showDisableParallelWarning = true;	
        }

        sortMatchedTable();
        sortSelectedTable();
        setSelectionButtonAvailability();
    }

    /**
     * Does nothing unless the server supports feature discovery. With a server limit of 500,
     * exactly 500 rows show the warning text and 499 rows show the count message with 499.
     */
    private void setSearchResultCountText() {
        OperServer sourceServer = (OperServer) subscription.getSourceSub()
        .getServer();
        if (!sourceServer.supportsFeatureDiscovery()) {
            return;
        }

        int count = matchedTable.getItemCount();
        if (count >= sourceServer.getSearchResultSize()) {
            searchResultCountLabelImg.setImage(ResourceLoader.INSTANCE
                    .queryImage("wizard_warning.gif")); //$NON-NLS-1$
            searchResultCountLabel
            .setText(Messages.REPLICATION_MAPPINGS_ADD_SEARCH_COUNT_WARNING);
        } else {
            searchResultCountLabelImg.setImage(ResourceLoader.INSTANCE
                    .queryImage("info_circle.gif")); //$NON-NLS-1$
            searchResultCountLabel.setText(NLS.bind(
                    Messages.REPLICATION_MAPPINGS_ADD_SEARCH_COUNT,
                    count));
        }
        searchResultCountComposite.setVisible(true);
        searchResultCountComposite.layout();
    }

    /**
     * Only type 3 searches are checked. The text needs one or more qualifiers ending in a dot,
     * each starting with a letter or @, $ or #, then a final qualifier, a lone asterisk or a
     * qualifier with a trailing asterisk: "ABC.DEF*" and "A.*" pass, "ABC" fails. Null means the
     * text is valid.
     */
    class SearchTextValidationRule implements IValidationRule {
        public ValidationMessage validateText(String text) {
            ValidationMessage message = null;
            if (subscription.getSourceSub().getSubType() == 3) {
                String regExp = "([A-Z@$#][\\w@$#-]*[\\.])+([\\w@$#-]+|[\\*]{1}|[\\w@$#-]+[\\*]?)";
                if (!text.matches(regExp)) {
                    message = new ValidationMessage(
                            Messages.INVALID_VSAM_SEARCH_QUERY,
                            2);
                }
            }
            return message;
        }
    }

    // Handle enter in the text field
    private class SearchTextTraverseListener implements TraverseListener {
        /**
         * Cancelling the Return traversal keeps Enter from being handled as a dialog traversal
         * here.
         */
        public void keyTraversed(TraverseEvent e) {
            // bypass traversal for ENTER key
            if (e.detail == SWT.TRAVERSE_RETURN) {
                e.doit = false;
                e.detail = SWT.TRAVERSE_NONE;
            }
        }
    }

    private class SearchTextSelectionListener implements Listener {
        public void handleEvent(Event event) {
            performSearch();
        }
    }

    /**
     * The meaning of the "reply" property depends on status: an error string on failure, and a
     * list of ReplyMsg1919 results on success.
     */
    @Override
    public void done(boolean status, HashMap properties) {
        if (status == false) {
            String replyMessage = (String) properties.get("reply");

            // An empty or missing reply text is replaced with the generic search error, so the
            // dialog always shows a message.
            if (replyMessage == null || replyMessage.isEmpty()) {
                replyMessage = Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_ERROR;
            }
            progressIndicator.reportError(replyMessage);
            return;
        }


        List<ReplyMsg1919> objectList = (List<ReplyMsg1919>) properties
        .get("reply");
        // Runs before filtering so that mapped, ineligible and already-selected names all leave
        // out matching reply rows.
        populateExistingDBDs();
        if (subscription.getSourceSub().getSubType() ==  2) {
        	displayedSearchResultsMap.clear();
        	imsServer.getDBDs().clear();
        	for (final ReplyMsg1919 obj : objectList) {
        		// The check uses the bare name, matching the keys populateExistingDBDs stores.
        		if (existing.get(obj.getDbdName()) == null) {
        			final DBD dbd = ClassicIMSFactory.eINSTANCE.createDBD();
        			dbd.setName(obj.getDbdName());
        			dbd.setDisplayName(obj.getDbdName());
        			if (obj.isValid())
        				dbd.setValidStatus(ValidStatusType.VALID_LITERAL);
        			else
        				dbd.setValidStatus(ValidStatusType.INVALID_LITERAL);
        			dbd.setParallelization(obj.isParallelAllowed());	
        			imsServer.getDBDs().add(dbd);

        			int lgNum = obj.getLogicalGroup();
        			// A reply group number of 0 means no logical group. Otherwise the number is
        			// turned into a displayed one and added to the name: DBD "ABC" first seen with
        			// reply number 5 and with 101 unused becomes "ABC [101]".
        			if (lgNum != 0) {
        				lgNum = convertToDisplayedLGNum(dbd.getName(), lgNum);
        				LogicalGroup lg = logicalGroups.get(lgNum);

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

        	progressIndicator.updateProgress(
        			Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_PROCESSING, 25);
        	
                for (Iterator i = imsServer.getDBDs().iterator(); i.hasNext();) {
                    DBD objDBD = (DBD) i.next();
                    if (objDBD.getName() != null 
                    		&& !objDBD.getName().isEmpty()
                    		&& (objDBD.getLogicalGroup() != null || matchesQuery(objDBD.getName(), lastSearchString))) {
                        displayedSearchResultsMap.put(objDBD.getName(), objDBD);
                        addItemToTable(matchedTable, objDBD.getDisplayName());
                    }
                }
            progressIndicator.updateProgress(25);
        }
        else if (subscription.getSourceSub().getSubType() ==  3) {
        	progressIndicator.updateProgress(
        			Messages.REPLICATION_MAPPINGS_ADD_PROGRESS_PROCESSING, 25);
        	// DSN rows are added by name unless the name is in the exclusion set; they carry no
        	// group suffix.
        	for (final ReplyMsg1919 obj : objectList) {
                if (existing.get(obj.getDsnName()) == null)
                	addItemToTable(matchedTable, obj.getDsnName());
        	}
            progressIndicator.updateProgress(25);
        }
        sortMatchedTable();
        setSelectionButtonAvailability();
        setSearchResultCountText();
        // Closes the progress dialog opened by searchWithProgressBar; the failure paths above
        // report an error instead of closing it.
        progressDialog.closeOnSuccess(true);
    }
}
