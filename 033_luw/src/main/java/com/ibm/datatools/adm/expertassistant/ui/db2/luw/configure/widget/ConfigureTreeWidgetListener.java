package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.db2.luw.link.constructor.ILUWDocumentationLinkConstructor;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.dbtools.common.link.constructor.DocumentationLinkConstructorService;
import com.ibm.dbtools.common.link.constructor.IDocumentationLinkConstructor;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ConfigureTreeWidgetListener implements KeyListener, TraverseListener, MouseListener, Listener, IPropertyChangeListener, SelectionListener {
   
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

    /**
     * Milliseconds allowed between the last single-click mouse-up and a double-click for the edit
     * to open.
     */
    public static final int MOUSE_INTERVAL = 175;
    public static final String POST_EXECUTION = "POST_EXECUTION";
	/**
	 * Positions of the separator entries in the partition and member apply combos; they must match
	 * the case labels in widgetSelected.
	 */
	public static final int SEPARATOR_INDEX = 4;
	public static final int MEMBER_SEPARATOR_INDEX = 2;
	
    /*
     * The treeWidget
     */
    private final ConfigureTreeWidget treeWidget;
    private final TreeViewer viewer;
    protected LUWConfigureCommand configureCommand;
    protected LUWConfigureCommandModelHelper helper;
    
    /*
     * Captures the time of the last single-click mouse-up.  
     * If a double-click occurs within MOUSE_INTERVAL msecs of that mouse-up, then
     * an editor is opened on the clicked item's value.
     */
    private int lastup;
    
    final int IMAGE_MARGIN = 2;  //2 pixels of margin surrounding an image in a tooltip.
    private final StringBuffer curr = new StringBuffer();
	private final StringBuffer result = new StringBuffer();
	
    /**
     * Construct a new <code>ConfigureTreeWidgetListener</code> and initialize.
     * @param treeWidget - The widget that this listener will be attached to.
     * @param configureCommand - The state.
     */
    public ConfigureTreeWidgetListener(ConfigureTreeWidget treeWidget, LUWConfigureCommand configureCommand) {
        this.treeWidget = treeWidget;
        this.viewer = treeWidget.getTreeViewer();
        this.configureCommand = configureCommand;
        // The helper supplies parameterAttributesList. Every parameter shown in the tree needs an
        // entry, because the handlers dereference the lookup result without a null check.
        helper = (LUWConfigureCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand);
    }

    /**
     * Initializes tree widget listeners.  
     */
    public void setupListeners() {
        addKeyListeners();
        addTabListener();
        addMouseListener();
        addToolTipListener();
    }
    
    
	public void addToolTipListener() {
		// this will allow us to get more information when we hover over each item in the tree.
		// the listener will trigger the event to populate the tooltips.	     
		viewer.getTree().addListener(SWT.MouseHover, this);  
	}




	/**
     * Sets a double-clickListener on the Configureable value in the configure view 
     * The listener opens an editor on the double-clicked item, if the corresponding value in editable.
     */
    public void addMouseListener() 
    {
    	viewer.getTree().addMouseListener(this);
    }

    /**
     * Adds a listener to catch tabulation events on the configure view, and
     * to move the selection to the next item in the tree when tab is pressed.
     */
    public void addTabListener() 
    {
    	viewer.getTree().addTraverseListener(this);
    }
    
    /**
     * Adds keyboard listeners allowing the enter, delete, and space keys to be used to activate the editors
     * open on the specified tree.
     */
    public void addKeyListeners() {
        viewer.getTree().addKeyListener(this);
    }
    
    /**
     * Key press event handler.
     * This event triggers when any key is pressed.
     * If enter or delete is pressed on an editable parameter, an editor is opened on its value cell.
     * If space is pressed, an editor is opened on the checkbox cell, or on the next cell when shift is held.
     * 
     * @param e - key received
     */
    public void keyPressed(KeyEvent e) {
        Tree t = (Tree)e.getSource();
        TreeItem[] ti = t.getSelection();
        TreeItem item = null;
        if (ti.length>0) 
        {
            item=ti[0];
            
            //check whether or not the selection is a valid category
            if( !(item.getData() instanceof LUWConfigurationParameter) ) {
                return;
            }
            
            LUWConfigurationParameter cp = (LUWConfigurationParameter)(item.getData());
			LUWConfigurationParameterAttributes parameterAttributes = (LUWConfigurationParameterAttributes)helper.parameterAttributesList.get(cp.getName());
            // Read-only parameters are never opened for editing from the keyboard.
            if (parameterAttributes.isRead_only()){
            	return;
            }
            
            // '\r' is Enter and 127 is Delete; both open the editor on column 3, the value column.
            if (e.character == '\r' || e.character ==127) 
            {
                viewer.editElement(item.getData(),3);
            }
            else if (e.keyCode == ' ')
            {
            	// The stateMask must be exactly SHIFT. Shift held together with another modifier
            	// does not move the edit to column 5.
            	boolean hasShift = e.stateMask == SWT.SHIFT;
            	int colIndex = 4;
            	if(hasShift){
            		colIndex ++;
            	}
                viewer.editElement(item.getData(),colIndex);
            }
        }
    }

public void keyReleased(KeyEvent e) {        
}
    
	public void keyTraversed(TraverseEvent e) {
		
		
			Tree t = (Tree)e.getSource();
			TreeItem[] ti = t.getSelection();
			TreeItem item = null;
			if (ti.length>0){
			    item=ti[0];
			   
			}
			else
				return;
			if(e.detail==SWT.TRAVERSE_TAB_NEXT){
				// Cancelling the traversal keeps focus inside the tree, so Tab moves the selection
				// instead of leaving the widget.
				e.doit = false;
				TreeItem sib = getSibling(item);
				viewer.setSelection(new StructuredSelection(sib.getData()),true);
			}
		
		
	}
    
	/**
	 * Returns the sibling of the specified item. The structure of the tree is as follows:
	 * 
	 * Category
	 * 		Parameter1
	 * 		Parameter2
	 * Category
	 * 		Parameter1
	 * 		Parameter2
	 * 		Parametern
	 * ...
	 * 
	 * Explanation of how the method works:
	 *    Case 1:
	 *    	Item passed in is a Parameter is not the last of the category
	 *    		return next parameter in the category
	 *    
	 *    Case 2:
	 *    	Item passed in is a Parameter and is the last in the category
	 *    		Case a
	 *    	    	not the last category
	 *    		    	return the next category
	 *    	    Case b
	 *    	        is the last category
	 *    	            return the first category
	 * 	  
	 *    Case 3:	
	 *    	Item is a category
	 *          return first parameter of the category
	 * @param item
	 * @return 		the sibling for the item specified
	 */
    private TreeItem getSibling(TreeItem item){
    	Object o = item.getData();
    	LUWConfigurationParameter db = null;   
    	// Parameters are matched by name, ignoring case. The cast requires every child under a
    	// category to be an LUWDatabaseParameter. After the last child the walk moves on to the
    	// next category, so Tab cycles through the whole tree.
    	if(o instanceof LUWConfigurationParameter){
    		db = (LUWDatabaseParameter)o;
    		String name = db.getName();
    		TreeItem parent = item.getParentItem();
    		TreeItem[] chil = parent.getItems();
    		for(int i = 0; i < chil.length; i++){
    			LUWDatabaseParameter dbchil = (LUWDatabaseParameter)chil[i].getData();
    			String currName = dbchil.getName();
    			if(currName.equalsIgnoreCase(name)){
    				if(i+1 == chil.length){
    					return getCategorySibling(chil[0].getParentItem());
    				}
    				else{
    					return chil[i+1];
    				}
    			}
    		}
    		// should never reach this but if we do, we'll just fail gracefully.
    		return null;
    	}
    	else
    		return getChildSibling(item);
    }
    /**
     * Requires the category to have at least one child item.
     */
    private TreeItem getChildSibling(TreeItem item){
    	// if this is a category, then we just want to return
    	// the first child
    	TreeItem[] children = item.getItems();
		return children[0];
    }
    /**
     * Category items carry their heading String as data. The match ignores case, and after the
     * last category the walk wraps to the first.
     */
    private TreeItem getCategorySibling(TreeItem item){
    	String heading = (String)item.getData();
    	Tree tParent = item.getParent();
		TreeItem[] cats = tParent.getItems(); // these should all be headings
		
		for(int i = 0; i < cats.length; i++){
			String currHead = (String)cats[i].getData();
			if(heading.equalsIgnoreCase(currHead)){
				if(i+1 == cats.length){
					return cats[0];
				}
				else
					return cats[i+1];
			}
		}
		// this should never be reached but we'll just fail gracefully if something went wrong.
		return null;
    }
	public void mouseDoubleClick(MouseEvent mouseEvent) {	
	  
		Point point = new Point(mouseEvent.x, mouseEvent.y);
		 
		ViewerCell cell = viewer.getCell(point);
		Tree tree = (Tree)mouseEvent.getSource();
		TreeItem[] treeItem = tree.getSelection();
		TreeItem item = null;
		if (treeItem.length>0) 
		{
		    item=treeItem[0];
		    
		    //check whether or not the selection is a valid category
		    if( !(item.getData() instanceof LUWConfigurationParameter) ) {
		        return;
		    }

		    LUWConfigurationParameter configParameter = (LUWConfigurationParameter)(item.getData());
		    LUWConfigurationParameterAttributes parameterAttributes = (LUWConfigurationParameterAttributes)helper.parameterAttributesList.get(configParameter.getName());
		    String version = helper.getConnectionProfileUtilities().getDatabaseVersion();
		    String vendor = helper.getConnectionProfileUtilities().getDatabaseVendorFromProfile();
			if(cell != null){
				int columnIndex = cell.getColumnIndex();				 
				// Check for click on name column (column 1)
				if (columnIndex == 1) { 
					URL url = null; 
					try { 
						IDocumentationLinkConstructor documentationURLConstructor = DocumentationLinkConstructorService.INSTANCE.getDocumentationLinkConstructor(vendor, version);
						if (documentationURLConstructor instanceof ILUWDocumentationLinkConstructor) {
							url = new URL(((ILUWDocumentationLinkConstructor)documentationURLConstructor).getConfigurationParameterHelpURL(configParameter.getName()));
				        	PlatformUI.getWorkbench().getBrowserSupport().createBrowser("com.ibm.datatools.adm.expertassistant.ui.db.manuals").openURL(url);
						}
					} catch (MalformedURLException exception) { 
						Activator.getDefault().log(Status.ERROR, 0, "Unable to load InfoCenter URL due to: " + exception.getMessage(), exception);
					} catch (PartInitException exception) { 
						Activator.getDefault().log(Status.ERROR, 0, "Unable to initialize Eclipse browser due to: " + exception.getMessage(), exception);
					}
				}	
			}
			
		    // The time since the last single-click mouse-up is compared with MOUSE_INTERVAL (175
		    // ms). The edit opens only when this double-click came within that window, in addition
		    // to the check above.
		    if ((mouseEvent.time - lastup) < MOUSE_INTERVAL)
		    {
		    	if (parameterAttributes.isRead_only()){
		        	return;
		        }
		        viewer.editElement(item.getData(),3);
		    }
		}
	}
    /**
     * Cancels any active editing on a mouse down event.
     */
    public void mouseDown(MouseEvent e) {
    	// Any mouse press ends an open edit before the click is handled.
    	viewer.cancelEditing();
    }

    /**
     * Sets the lastup to the time of the last single-click mouse up event. This is necessary to open
     * an editor on an item when a user selects it twice.
     */
    public void mouseUp(MouseEvent e) {
    	// Only single-click ups are recorded, so the second up of a double-click does not reset
    	// the time that mouseDoubleClick measures against.
    	if (e.count == 1) {
			lastup=e.time;
		}
    }
    
	public void handleEvent(Event event) { 
		Tree tree = (Tree) viewer.getTree();
		TreeItem item = (TreeItem) tree.getItem(new Point(event.x, event.y));
		if(item == null)		// if we didn't hit an item.
			return;
		
		// items that are not parameters get the general tooltip.
		if( !(item.getData() instanceof LUWConfigurationParameter) ){
			tree.setToolTipText(IAManager.CONFIGURE_TREE_TOOLTIP); 
			return;
		}

		LUWConfigurationParameter cp = (LUWConfigurationParameter)(item.getData());
        // Registry parameters return without setting anything, so the tree keeps whatever tooltip
        // was set last.
        if( cp.getParameterType() == LUWConfigurationParameterType.REGISTRY )
        	return; // don't mess with the registry categories..
        LUWConfigurationParameterAttributes parameterAttributes = (LUWConfigurationParameterAttributes)helper.parameterAttributesList.get(cp.getName());
        String currToolTip = parameterAttributes.getDescription();
        // the configure metadata helper (028) composes the description with the read-only mark, the range, the hint
        // and the reference text, so it is the whole tooltip
    	// The general tooltip is used only when the built text is empty.
    	if(currToolTip == null || currToolTip.length() == 0)
    		currToolTip = IAManager.CONFIGURE_TREE_TOOLTIP;
         
        tree.setToolTipText(currToolTip);
        return; 
	}

    /**
     * Wraps the hint into lines of about 150 characters, truncating it after the second line.
     */
    private String processHint(String hint) {
    	String[] tokens = hint.split(" ");
    	this.curr.replace(0, curr.length(), "");
    	this.result.replace(0, result.length(), "");

    	int numLines = 1;
    	boolean hadToBreak = false;
    	
    	for(String s : tokens){
    		curr.append(s).append(" ");
    		// Line-length threshold in characters; a token is never split, even when it is longer
    		// than this on its own.
    		if(curr.length() >= 150){
    			// we want to go to a new line		
    			numLines++;
    			result.append(curr);
    			
    			// numLines reaches 3 on the second flush, so at most two wrapped lines are kept.
    			if(numLines >= 3){
    				// add ...
    				result.append("...");
    				result.append(System.getProperty("line.separator"));
    				result.append("(" + IAManager.CONFIGURE_TOOLTIP_REFERRAL + ")");
    				hadToBreak = true;
    				break;
    			}
    			result.append(System.getProperty("line.separator"));
    			curr.replace(0, curr.length(), ""); // reset the curr variable.
    		}
    	} 
    	
    	// We append curr when either
    	// 1. We had a hint that didn't fill a line, so result is just curr.
    	// 2. We exited the loop without truncating, so the remaining text is appended.
    	// If the hint was truncated we don't want to append to result again.
    	if(numLines == 1){
    		result.replace(0, result.length(), "");
    		result.append(curr);
    	}
    	else if(!hadToBreak){
    		result.append(curr);
    	}
		return result.toString();
	}

	/**
     * Listens to property changes on the viewer to update the gui knowing the state has been changed.
     */
	public void propertyChange(PropertyChangeEvent event)
	{
		// Only the POST_EXECUTION property is handled. The reset is posted with asyncExec so it
		// runs on the UI thread whichever thread fires the event, and it is skipped once the
		// display is disposed.
		if (event.getProperty().equals(POST_EXECUTION))
		{
			Display display = viewer.getTree().getDisplay();
			if (display.isDisposed())
			{
				return;
			}
				
				display.asyncExec(new Runnable() {
					public void run() {
						treeWidget.resetAfterAction();
					}
				});
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		//no need to do anything in this case
	}

	public void widgetSelected(SelectionEvent e) {
		if(e.widget instanceof Combo){
			Combo c = (Combo)e.widget;
			String selection = c.getText(); // we want the new text from the object, not before it was pulled down.
			// Determine which combo box was selected
			if(e.widget.equals(treeWidget.getViewCombo())){
				// we have to parse out the number, this is because we put in some extra stuff to the view.
				String[] pieces = selection.split(" ");
				treeWidget.switchView(pieces[1]);
			}
			// Member-aware configure commands require the tree widget to be a
			// ConfigureMemberTreeWidget; otherwise the casts below fail.
			if( helper.configureCommandAttributes instanceof LUW98ConfigureCommandAttributes ){
				if(e.widget.equals( ((ConfigureMemberTreeWidget)this.treeWidget).applyMemberCombo)){
					// Index MEMBER_SEPARATOR_INDEX (2) is the separator line. It is reset to index
					// 0 so the combo never shows it as the choice, and it acts as select all.
					if(c.getSelectionIndex() == MEMBER_SEPARATOR_INDEX){
						c.select(0);
					}
					switch(c.getSelectionIndex()){
						case 0:
						case 2: //the separator is treated as "Select All".
							// we want to select all.
							((ConfigureMemberTreeWidget)this.treeWidget).selectAllMembers(true);
							((ConfigureMemberTreeWidget)this.treeWidget).switchView("0");
							break;
						case 1: 
							((ConfigureMemberTreeWidget)this.treeWidget).selectCurrentMember();
							((ConfigureMemberTreeWidget)this.treeWidget).switchView("0");
							break;
						// Entries after the fixed ones are member labels such as "Member 3"; the
						// second token is both selected and used as the view.
						default:
							String[] pieces = selection.split(" ");
							((ConfigureMemberTreeWidget)this.treeWidget).selectMember(pieces[1]);
							((ConfigureMemberTreeWidget)this.treeWidget).switchView(pieces[1]);
					}
				}
			}
			else{
				if(e.widget.equals( treeWidget.getApplyCombo())){
					// Index SEPARATOR_INDEX (4) is the separator after the four fixed choices. It
					// falls back to select all in the same way as index 0.
					if(c.getSelectionIndex() == SEPARATOR_INDEX){
						c.select(0);
					}
					
					switch(c.getSelectionIndex()){
						case 0:
						case 4: //the separator is treated as "Select All".
							// we want to select all.
							treeWidget.selectAll(true);
							break;
						case 1: // current partition
							treeWidget.selectCurrentPartition();
							break;
						case 2: // catalog partition
							treeWidget.selectCatalogPartition();
							break;
						case 3: // non-catalog partitions
							treeWidget.selectNonCatalogPartitions();
							break;
						// Entries after the separator are partition labels; the second token is
						// the partition number.
						default:								
							String[] pieces = selection.split(" ");
							treeWidget.selectPartition(pieces[1]);
					}
				}	
			}
		}
	}
}
