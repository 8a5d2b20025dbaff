/*
 * Filter page with one checkbox per access-path column listed in
 * FilterTemplate.ACCESS_PATH_FILTER_COLUMNS, where each button keeps its column id as data. update
 * ticks boxes from existing conditions, getConditions turns each ticked box into a Condition of
 * id, empty operator and "YES", and setEditable toggles every box. createFilterTable builds the
 * widgets inside a scrolled area and then fills them from view.conditions.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Access path filter page
 * 
 *
 */
public class AccessPathFilterPage extends FilterPage {
	
	/**
	 * Kept in the same order as the column array. It is filled only in createFilterTable, so
	 * update, getConditions and setEditable see an empty list before that runs.
	 */
	List<Button> checkboxs = new ArrayList<Button>();
	
	/**
	 * Constructor
	 * @param view
	 */
	public AccessPathFilterPage(View view){
		super(view, false);
		setDescription(OSCUIMessages.FILTER_ACCESS_PATH_INSTRUCTION);
		setTitle(OSCUIMessages.CATALOG_FILTER_PAGE_STEP_ACCESS_PATH);
		
		// Appended to the plugin prefix when the help context is registered on the parent.
		HELP_ID = "capwrkldwiz_accpthfilters";
	}

	/**
	 * Create the filter page
	 */
	protected void createFilterTable(Composite parent) {		
        // Together with the expand flags and setMinSize at the end, scrollbars appear only when
        // the area is smaller than its computed size.
        ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);
        sc.setLayoutData(new GridData(GridData.FILL_BOTH));
        Composite area = new Composite(sc, SWT.NONE);        
        area.setLayout(new GridLayout());        
        sc.setContent(area);
        
        
       	final Composite group = new Composite(area,SWT.NONE);
    	GridData data = new GridData(GridData.FILL_BOTH);
    	group.setLayoutData(data);
    	GridLayout layout = new GridLayout();
    	// Three columns, so checkboxes wrap three per row.
    	layout.numColumns = 3;
    	group.setLayout(layout);
   	    	
		for(int i=0; i< FilterTemplate.ACCESS_PATH_FILTER_COLUMNS.length; i++){
    		Button button = GUIUtil.createButton(group, DSOEPlugin.getResourceString(FilterTemplate.ACCESS_PATH_FILTER_COLUMNS[i]), SWT.CHECK);
    		button.setData(FilterTemplate.ACCESS_PATH_FILTER_COLUMNS[i]);
			checkboxs.add(button);
		}

    	
        GUIUtil.createSpacer(group);
        GUIUtil.createSpacer(group);   
        GUIUtil.createSpacer(group,3);
    	
    	final Composite buttons = new Composite(group,SWT.NONE);
    	data = new GridData(GridData.FILL_HORIZONTAL);
    	data.grabExcessHorizontalSpace = true;
    	// Spanning all three columns puts the select/clear buttons on a row of their own.
    	data.horizontalSpan = 3;
    	buttons.setLayoutData(data);
    	
    	layout = new GridLayout();
    	layout.numColumns = 3;
    	buttons.setLayout(layout);
    	
    	// The spacer fills the first of the three columns, so the two buttons sit in the last two.
    	GUIUtil.createSpacer(buttons);
    	
        Button selectAll = GUIUtil.createButton(buttons,OSCUIMessages.CATALOG_FILTER_PAGE_ALL_ACCESS_PLAN);
        selectAll.addSelectionListener(new SelectionAdapter(){
    		public void widgetSelected(SelectionEvent e){
    			for(int i=0; i< checkboxs.size(); i++){
    				Button button = (Button)checkboxs.get(i);
    				button.setSelection(true);    						
    			}		
    		}
    	});
        
        Button clearAll = GUIUtil.createButton(buttons,OSCUIMessages.CATALOG_FILTER_PAGE_CLEAR_ACCESS_PLAN);
        clearAll.addSelectionListener(new SelectionAdapter(){
    		public void widgetSelected(SelectionEvent e){    			
    			for(int i=0; i< checkboxs.size(); i++){
    				Button button = (Button)checkboxs.get(i);
    				button.setSelection(false);
    			}    			
    		}
    	});   

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
                new StringBuilder().append("com.ibm.datatools.dsoe.ui.").append(HELP_ID).toString());
		
		// Called after the checkboxes exist, so existing conditions can tick them.
		update(view.conditions);
		
		Dialog.applyDialogFont(parent);
			       
        // The minimum size is computed only after all widgets and selections are in place.
        sc.setMinSize(area.computeSize(SWT.DEFAULT, SWT.DEFAULT));	
	}

	/**
	 * Update the page
	 */
	 public void update(Condition[] cs)
	{
		//check booleans
        ArrayList columns = new ArrayList();
        // The columns list runs parallel to cs, so an index found in columns also indexes cs. With
        // cs = [A="x", B=""], A is ticked and B is not.
        for(int i=0; i<cs.length; i++){
        	columns.add(cs[i].getLhs());
        }
        for(int i=0; i<checkboxs.size(); i++){
        	Button button = checkboxs.get(i);
        	String id = (String)button.getData();
    		// indexOf returns the first match, so for a duplicate column id only the first
    		// condition counts.
    		int index = columns.indexOf(id);
    		
    		//enable the check box if condition exists and selected
    		if(index!=-1){
        		 // Boxes are only ticked here and never cleared, so a box that is already selected
        		 // stays selected.
        		 if(!"".equals(cs[index].getRhs()))
        			 button.setSelection(true);      			 
        	}   		
       }
	}
	 

	/**
	 * Set the filter page as editable or uneditable
	 */
	public void setEditable(boolean b)
	{
		//set check box
		for(int i=0; i<checkboxs.size(); i++){
			Button button = (Button)checkboxs.get(i);        			
			button.setEnabled(b);
		} 
	}
	
	/**
	 * Get the selected conditions from filter page
	 */
	public List getConditions()
	{
		List list = new ArrayList();
		for(int i=0; i<checkboxs.size(); i++){
			Button button = (Button)checkboxs.get(i);         						
			if(button.getSelection()){								            		
        		String id = (String)button.getData();
        		// Unticked boxes add nothing, so with no selection the result is an empty list.
        		Condition cond = new Condition(id, "", "YES");
        		list.add(cond);
        	}			
		}
		return list;		
	}
}
