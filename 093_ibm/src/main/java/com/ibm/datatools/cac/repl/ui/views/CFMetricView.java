/*
 * Shows query-processor and statement metrics for one connected operator server at a time, in two
 * sorted tables stacked in a vertical sash. createPartControl builds the widgets, fills serverMap
 * and the server combo with connected operators whose major version is at least 10, and registers
 * the view as an OperatorManager listener. Picking a server in the combo runs serverChanged, which
 * either warns that MAA is not active or enables the update button and calls updateTree.
 * updateTree asks the server for QP metrics and hands the server to both table viewers as input.
 * The connect, disconnect and removal callbacks keep serverMap and the combo in step, and clear
 * the tables when the selected server goes away.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.explorer.providers.ConsoleExplorerManager;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;
import com.ibm.datatools.cac.server.oper.CACOperPlugin;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.connection.OperatorManagerListener;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.ViewPart;

/**
 * A view to display CF operator metrics.
 */
public class CFMetricView extends ViewPart implements OperatorManagerListener
{
	public static final String ID_VIEW = "com.ibm.datatools.cac.repl.ui.views.CFMetricView";
	private ConsoleExplorerManager consoleExplorerManager = ConsoleExplorerManager.INSTANCE;
	/**
	 * Maps each listed server name to its OperServer. serverChanged looks up the combo text here,
	 * so the keys must stay in step with the combo items. A later server with the same name
	 * replaces the earlier one in the map.
	 */
	protected Map<String, OperServer> serverMap = new HashMap<String, OperServer>();
	
	protected ToolBarManager  toolbarManager;
	protected ToolBar        toolbar;
	protected Table			qpMetricTable;
	protected TableViewer qpMetricTableViewer;
	protected Table			stmtMetricTable;
	protected TableViewer stmtMetricTableViewer;
	private Composite parentComposite;
	IActionBars actionBars;
	IStatusLineManager statusLine;
	IProgressMonitor progressMonitor;
	
	private Button updateButton;
	
	private Combo serverCombo;
	private OperatorManager operatorManager;
	/**
	 * Server currently chosen in the combo. It is set only by serverChanged, read by updateTree
	 * and returned by getCurrentServer, and it is null when the combo text has no map entry.
	 */
	private OperServer operServer;
	
	/**
	 * Sorters for the two tables; the column-header listeners change their sort column, so both
	 * must exist before any header can be clicked.
	 */
	private GenericLabelSorter qpSorter;
	private GenericLabelSorter stmtSorter;
	
	/**
	 * Header texts of the QP table in display order; createQPMetricColumns picks width and
	 * alignment by position (0 to 2 versus 3 onward), so reordering entries changes which columns
	 * are right-aligned.
	 */
	protected String[]  QPCols = {Messages.CFMetricView_1,Messages.CFMetricView_21,Messages.CFMetricView_2,
            Messages.CFMetricView_5,Messages.CFMetricView_6,
            Messages.CFMetricView_7,Messages.CFMetricView_8,
            Messages.CFMetricView_9,Messages.CFMetricView_10,
            Messages.CFMetricView_3,Messages.CFMetricView_4};
	
	/**
	 * Header texts of the statement table; createStmtMetricColumns picks alignment and width by
	 * index (6 and 7 right-aligned, 8 widest), so column order here is tied to those index checks.
	 */
	protected String[]  StmtCols = {Messages.CFMetricView_12,Messages.CFMetricView_21,
			Messages.CFMetricView_13,Messages.CFMetricView_14,
			Messages.CFMetricView_15,Messages.CFMetricView_16,Messages.CFMetricView_17,
			Messages.CFMetricView_18,Messages.CFMetricView_19};
	
	/**
	 * Read-only text holding the local time of the last QP poll; set by updateTree and cleared
	 * when the selected server is removed.
	 */
	private Text time;
	
	/**
	 * Builds a tool row (server combo, update button, poll time) above a vertical sash that holds
	 * the QP and statement tables. It seeds the combo from the known-server tree and then starts
	 * listening for operator changes.
	 */
	public void createPartControl(Composite parent)
	{
		parentComposite = parent;
	    parentComposite.setLayout(LayoutUtilities.getDefaultViewGridLayout());

	    Composite toolPanel = new Composite(parentComposite, SWT.NONE);
	    GridLayout toolPanelGridLayout = LayoutUtilities.getViewToolPanelGridLayout();
	    // The tool panel lays its widgets out in a single row of up to seven cells.
	    toolPanelGridLayout.numColumns = 7;
	    toolPanelGridLayout.horizontalSpacing = 10;
	    toolPanel.setLayout(toolPanelGridLayout);
	    toolPanel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    
	    Label label = new Label(toolPanel, SWT.NULL);
	    label.setText(Messages.CFMetricView_20);
	    
	    serverCombo = new Combo(toolPanel, SWT.CENTER|SWT.READ_ONLY);
	    serverCombo.setLayout(new GridLayout());
	    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	    serverCombo.setLayoutData(gd);
	    serverCombo.setToolTipText(Messages.CFMetricView_22);
	    // Choosing a server reloads the tables through serverChanged; default selection is
	    // ignored.
	    serverCombo.addSelectionListener(new SelectionListener() {
	    	public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {serverChanged();}
	    });
	    updateButton = new Button(toolPanel, SWT.NULL);
	    updateButton.setImage(ResourceLoader.INSTANCE.queryImage("refresh.gif"));
	    updateButton.setText(Messages.CFMetricView_23);
	    updateButton.addSelectionListener(new SelectionAdapter() {
	        public void widgetSelected(SelectionEvent e) {updateTree();}
	      });
	    // Disabled until serverChanged finds a server with MAA active, so the button cannot reach
	    // updateTree while no server is current.
	    updateButton.setEnabled(false);
	    label = new Label(toolPanel, SWT.NULL);	// spacer
	    label.setText("    ");
	    
	    label = new Label(toolPanel, SWT.NULL);
	    label.setText(Messages.CFMetricView_0);
	    //	to match the background of a Label
	    Color background = label.getBackground();
	    
	    time = new Text(toolPanel, SWT.NONE);
	    time.setBackground(background);
	    GridData textGridData = new GridData(); 
	    textGridData.widthHint = 200; 
	    time.setLayoutData(textGridData);
	    time.setEditable(false);

	    // Create a vert sash form for the top and bottom sections
	    SashForm vSashform1 = new SashForm(parentComposite, SWT.VERTICAL);
	    GridLayout gridLayout = new GridLayout();
	    GridData data = new GridData(GridData.FILL_BOTH);
	    vSashform1.setLayoutData(data);
	    vSashform1.setLayout(gridLayout);
	    
	    //collect up the list of operators
	    IRootNode knownServer = consoleExplorerManager.getRootKnownServerNode();
		// The known-server root may be absent; the combo then starts empty and servers arrive only
		// through connected.
		if (null != knownServer) {
			int n = knownServer.getChildrenArray().length;
			for (int i = 0; i < n; ++i) {
				IOperatorNode server = (IOperatorNode) knownServer.getChildrenArray()[i];
				// Only connected operators of major version 10 or later are listed, the same test
				// connected applies; an operator reporting version 9, for example, is skipped.
				if (server.isConnected() && server.getOperatorInfo().getMajorVersion() >= 10 ) {
					OperServer operServer = server.getOperServer();
					serverMap.put(operServer.getName(),operServer);
					serverCombo.add(operServer.getName());
				}
			}
			
		}
	    
	    
	    //	Create the Panel for the qp metric table
	    
	    // Create a composite to contain the table
		Composite     metricComposite = new Composite(vSashform1, SWT.NONE);
		// Create a gridLayout with 1 column
		gridLayout = new GridLayout();
		gridLayout.marginWidth  = 0;
		gridLayout.marginHeight = 0;
		data = new GridData(GridData.FILL_BOTH);
		metricComposite.setLayoutData(data);
		metricComposite.setLayout(gridLayout);
		
		// Each table sits alone in its own composite because its column method installs a
		// TableColumnLayout on the table's parent, which sizes that parent's single table.
		qpMetricTable = new Table(metricComposite, SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);

		qpMetricTable.setHeaderVisible(true);
		qpMetricTable.setLinesVisible(true);
		TableLayout tableLayout = new TableLayout();  
		qpMetricTable.setLayout(tableLayout);
		qpMetricTable.setToolTipText(Messages.CFMetricView_24);
		qpMetricTableViewer = new TableViewer(qpMetricTable);
		// Hash lookup speeds up mapping elements to rows, which relies on the elements having
		// consistent equals and hashCode.
		qpMetricTableViewer.setUseHashlookup(true);
		createQPMetricColumns();
		qpMetricTableViewer.setContentProvider(new QPMetricContentProvider());
		// The label provider is given this view, so it can reach view state such as
		// getCurrentServer.
		QPMetricLabelProvider labelProvider = new QPMetricLabelProvider(this);
		qpMetricTableViewer.setLabelProvider(labelProvider);
		qpSorter = new GenericLabelSorter(labelProvider);
		qpMetricTableViewer.setSorter(qpSorter);
		// The table initially sorts on its first column.
		qpSorter.setColumnIndex(0,qpMetricTable);
		// With no input the table starts empty until a server is chosen.
		qpMetricTableViewer.setInput(null);
		
		//
		//	create the Stmt metric Table
		//
		
		// Create a composite to contain the table
		metricComposite = new Composite(vSashform1, SWT.NONE);
		// Create a gridLayout with 1 column
		gridLayout = new GridLayout();
		gridLayout.marginWidth  = 0;
		gridLayout.marginHeight = 0;
		data = new GridData(GridData.FILL_BOTH);
		metricComposite.setLayoutData(data);
		metricComposite.setLayout(gridLayout);
		stmtMetricTable = new Table(metricComposite, SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);

		stmtMetricTable.setHeaderVisible(true);
		stmtMetricTable.setLinesVisible(true);
		tableLayout = new TableLayout();  
		stmtMetricTable.setLayout(tableLayout);
		
        stmtMetricTableViewer = new TableViewer(stmtMetricTable);
        stmtMetricTableViewer.setUseHashlookup(true);
        stmtMetricTable.setToolTipText(Messages.CFMetricView_25);
        
        createStmtMetricColumns();
        
		stmtMetricTableViewer.setContentProvider(new StmtMetricContentProvider());
		StmtMetricLabelProvider stmtLabelProvider = new StmtMetricLabelProvider(this);
		stmtMetricTableViewer.setLabelProvider(stmtLabelProvider);
		stmtSorter = new GenericLabelSorter(stmtLabelProvider);
		stmtMetricTableViewer.setSorter(stmtSorter);
		stmtSorter.setColumnIndex(0,stmtMetricTable);
		stmtMetricTableViewer.setInput(null);
		
	    // The sash splits its height equally between the two tables.
	    vSashform1.setWeights(new int[] {50, 50});	
	    
		// create the context menu
		MenuManager menuManager = new MenuManager();
		Menu menu = menuManager.createContextMenu(qpMetricTable);
		qpMetricTable.setMenu(menu);
		getSite().registerContextMenu(menuManager, qpMetricTableViewer);
		getSite().setSelectionProvider(qpMetricTableViewer);
		
		// context sensitive help
		CDAPlugin.getHelpSystem().setHelp(parent, "");
		
		getSite().setSelectionProvider(stmtMetricTableViewer);
		
		actionBars = getViewSite().getActionBars();
		statusLine = actionBars.getStatusLineManager();
		progressMonitor = statusLine.getProgressMonitor();
		
		// Listen to operator changes
		operatorManager = CACOperPlugin.getDefault().getOperatorManager();
		// Registers for connect, disconnect and operator-info events; dispose removes this
		// listener.
		operatorManager.addListener(this);
		
		// context sensitive help
		String contextId = HelpContexts.getHelpContextId("cfed_metrics_view");
		CDAPlugin.getHelpSystem().setHelp(parent, contextId);	
	  
	}
   
    /**
     * Creates one column per QPCols entry. The first two are left-aligned with weight 14 and at
     * least 80 pixels, the third has weight 14 and at least 60, and the rest are right-aligned
     * with weight 15 and at least 15, packed to their header. Weights are shares of the width:
     * with 11 columns the total is 14+14+14+8*15 = 162, so each right-aligned column gets about
     * 15/162 of it.
     */
    public void createQPMetricColumns()
    {
    	SelectionListener headerListener = new SelectionAdapter()
        {
			public void widgetSelected(SelectionEvent e) {
			    // A header click makes that column the sort column and refreshes the viewer so the
			    // rows are re-sorted.
			    int column = qpMetricTable.indexOf((TableColumn) e.widget);
			    qpSorter.setColumnIndex(column,qpMetricTable);
			    qpMetricTableViewer.refresh();
			}
          };
          
        TableColumnLayout layout = new TableColumnLayout();
      
        int count = QPCols.length;
        TableColumn metricColumn = null;
        for (int i = 0; i < count; i++)
        {
        	
            if (i < 2)
            {
            	metricColumn = new TableColumn(qpMetricTable, SWT.NONE);
                layout.setColumnData(metricColumn, new ColumnWeightData(14, 80, true));
            }
            else if (i == 2)
            {
            	metricColumn = new TableColumn(qpMetricTable, SWT.NONE);
                layout.setColumnData(metricColumn, new ColumnWeightData(14, 60, true));
            }
            else
            {
            	metricColumn = new TableColumn(qpMetricTable, SWT.RIGHT);
                layout.setColumnData(metricColumn, new ColumnWeightData(15, 15, true));
            }
            
            metricColumn.setText(QPCols[i]);
            if (i > 2)
            {
            	metricColumn.pack();
            }
            metricColumn.setToolTipText(Messages.CFMetricView_28);
            metricColumn.addSelectionListener(headerListener);
        }
        
        Composite treeParent = qpMetricTable.getParent();
        // TableColumnLayout only takes effect when set on the table's parent, hence the dedicated
        // composite.
        treeParent.setLayout(layout);
    	
    }
    
    /**
     * Builds the statement columns the same way. Columns 6 and 7 are right-aligned, column 8 has
     * the largest weight (24, at least 120 pixels), and columns 0 to 2 have weights 10, 9 and 7
     * with at least 60 pixels. The rest have weight 15 and at least 15 pixels. The total weight is
     * 10+9+7+24+5*15 = 125, so column 8 gets 24/125 of the width. Only column 3 is packed to its
     * header.
     */
    public void createStmtMetricColumns()
    {
    	SelectionListener headerListener = new SelectionAdapter()
        {
			public void widgetSelected(SelectionEvent e) {
			    int column = stmtMetricTable.indexOf((TableColumn) e.widget);
			    stmtSorter.setColumnIndex(column,stmtMetricTable);
			    stmtMetricTableViewer.refresh();
			}
          };
          
        TableColumnLayout layout = new TableColumnLayout();
      
        int count = StmtCols.length;
        TableColumn metricColumn = null;
        for (int i = 0; i < count; i++)
        {
        	if (i == 6 || i == 7 )
        	{
        		metricColumn = new TableColumn(stmtMetricTable, SWT.RIGHT);
        	}
        	else
        	{
               metricColumn = new TableColumn(stmtMetricTable, SWT.NONE);
        	}
        	
        	if (i == 0)
        	{
        		layout.setColumnData(metricColumn, new ColumnWeightData(10, 60, true));
        	}
        	else if (i == 1)
        	{
        		layout.setColumnData(metricColumn, new ColumnWeightData(9, 60, true));
        	}
        	else if ( i == 2)
        	{
        		layout.setColumnData(metricColumn, new ColumnWeightData(7, 60, true));
        	}
        	else if (i == 8)
        	{
        		layout.setColumnData(metricColumn, new ColumnWeightData(24, 120, true));
        	}
        	else
        	{
        		layout.setColumnData(metricColumn, new ColumnWeightData(15, 15, true));
        	}
            metricColumn.setText(StmtCols[i]);
            metricColumn.setToolTipText(Messages.CFMetricView_29);
            if (i == 3)
            {
            	metricColumn.pack();
            }
            metricColumn.addSelectionListener(headerListener);
        }
        
        Composite treeParent = stmtMetricTable.getParent();
        treeParent.setLayout(layout);
    	
    }
    
    /**
     * Resolves the combo text to a server and decides whether metrics can be shown. The button is
     * disabled first, so an unknown name or a server without MAA active leaves it off; only the
     * MAA-active path enables it and loads metrics at once.
     */
    private void serverChanged()
    {
    	operServer = serverMap.get(serverCombo.getText());
    	
    	updateButton.setEnabled(false);
    	// An unknown name stops here without touching the tables.
    	if (operServer == null)
    	{
    		return;
    	}
    	if (!operServer.isMAAActive())
    	{
    		// display a dialog that there is no MAA setup for this server
    		MessageDialog  dialog = new MessageDialog(parentComposite.getShell(), Messages.CFMetricView_26, null,
    				Messages.CFMetricView_27, MessageDialog.WARNING,
    				new String[] {IDialogConstants.OK_LABEL}, 0);
			dialog.open();
    		
    	}
    	else
    	{
    		updateButton.setEnabled(true);
    		updateTree();
    	}
    }
    
    /**
     * Pulls fresh QP metrics from the current server and rebinds both viewers to it, which makes
     * them reload their rows. It needs operServer to be non-null: it is reached only from
     * serverChanged after the null check and from the update button, which only that path enables.
     */
    private void updateTree()
    {
    	// get the current metrics
    	operServer.getQPMetrics();	  // for this operator
    	// dispay the last polls time in the clients timezone
    	String GMTtime = operServer.lastQPPoll();
    	// An empty poll time leaves the previous text in place rather than blanking the field.
    	if (GMTtime.length() > 0)
    	{
    	  time.setText(ReplUtilities.getLocalTime(GMTtime));
    	}
    	// Setting the same server again still makes each viewer reload its rows from its content
    	// provider.
    	qpMetricTableViewer.setInput(operServer);
    	stmtMetricTableViewer.setInput(operServer);
    	
    }
   
    /**
     * Removes the listener added in createPartControl, so later operator events do not reach this
     * view's disposed widgets.
     */
    public void dispose() 
    {
        operatorManager.removeListener(this);  
        super.dispose();
	}
    
    /**
     * Refreshes only the QP table from its current input; the statement table is not refreshed
     * here.
     */
    public void refreshView() 
    {
    	qpMetricTableViewer.refresh();
	}

	public void setFocus() 
	{
		serverCombo.setFocus();
	}
	
	/**
	 * Keeps serverMap and the combo in step with newly connected operators. When the node search
	 * runs, it stops at the first match, so at most one entry is added per call.
	 */
	public void connected(OperatorInfo info) 
	{
		//only add if the major version is >= 10
		OperServer operServer = info.getServer();
		if (operServer == null)
		{
			// no server on the info yet; look for its node among the known servers
			IRootNode knownServer = consoleExplorerManager.getRootKnownServerNode();
			int n = knownServer.getChildrenArray().length;
			for (int i = 0; i < n; ++i) {
				IOperatorNode server = (IOperatorNode) knownServer.getChildrenArray()[i];
				if (server.isConnected() && server.getOperatorInfo().getMajorVersion() >= 10) {
					// Matches by identity, so only the node holding this exact OperatorInfo object
					// counts, not an equal copy.
					if (server.getOperatorInfo() == info)
					{
					   //Insert this new server
						operServer = server.getOperServer();
						serverMap.put(operServer.getName(),operServer);
						serverCombo.add(operServer.getName());
						break;
					}
				}
			}
			
		}
		else
		{
		  // In this branch the info's own version is tested, whereas the search branch tests the
		  // node's info.
		  if (info.getMajorVersion() >= 10 ) 
		 {
			serverMap.put( operServer.getName(),operServer);
			serverCombo.add(operServer.getName());
		 }
		}
		
	}
	
	 /**
	  * Drops a server from the map and the combo. If it is the server being shown, it empties both
	  * tables, clears the poll time and disables the update button so updateTree cannot run
	  * against it. An info without a server is ignored.
	  */
	 private void removeServer(OperatorInfo info )
	 {
		 OperServer removedServer = info.getServer();
		 if (removedServer == null)
		 {
			 return;
		 }
		 serverMap.remove(removedServer.getName());
		 // SWT's Combo.remove(String) throws when the item is absent, as it is for servers that
		 // were filtered out by version, hence the indexOf check.
		 if (serverCombo.indexOf(removedServer.getName()) >= 0)
		 {
			 serverCombo.remove(removedServer.getName());
		 }
		 // Identity comparison with the current selection; removing any other server leaves the
		 // shown metrics as they are.
		 if (removedServer == operServer)
		 {
			 qpMetricTableViewer.setInput(null);
			 stmtMetricTableViewer.setInput(null);
			 time.setText("");
			 updateButton.setEnabled(false);
		 }
		 
	 }

	/**
	 * A disconnect is handled like an info removal.
	 */
	public void disconnected(OperatorInfo info) 
	{
		removeServer(info);
	}

	public void operatorInfoCreated(OperatorInfo info) 
	{
		// ignore
		
	}

	public void operatorInfoRemoved(OperatorInfo info) 
	{
		//remove
		removeServer(info);
	}
	
	public void operatorInfoRenamed(String previousName, String newname,
			OperatorInfo info) 
	{
		// ignore
		
	}
	
	/**
	 * The current selection, which is null before any server has been chosen.
	 */
	public OperServer getCurrentServer()
	{
		return operServer;
	}

}
