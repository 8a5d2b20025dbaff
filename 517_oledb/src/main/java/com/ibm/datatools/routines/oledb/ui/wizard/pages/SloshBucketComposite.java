/*
 * An SWT composite in which the user moves column names between an "available" list and a
 * "selected" list using four arrow buttons, with optional Add and Remove buttons and a button that
 * shows sample data. Each constructor stores its options and then calls createControl, which
 * builds the widgets in a grid and runs validateComposite. Every move and every list selection
 * goes back through validateComposite, which re-enables the buttons from the current list contents
 * and then notifies observers registered through addObserver. showSampleContent depends on the
 * setters for the connection string, assist, query table, table flag and provider flag having been
 * called first. It turns the selected columns into typed column descriptions, fetches a result set
 * through the assist, shows it in a dialog, and then releases the result and the temporary
 * function.
 */
package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBCreateWizardAssist;
import com.ibm.datatools.routines.oledb.util.SloshBucketObservable;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Observer;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

public class SloshBucketComposite extends Composite {

    /**
     * The two label texts default to the message constants, and only the seven-argument
     * constructor replaces them; it does so before createControl reads them.
     */
    private String myAvailableLabel = OLEDBMessages.OLEDB_COLUMNS_PAGE_AVAILABLE; 
    private String mySelectedLabel  = OLEDBMessages.OLEDB_COLUMNS_PAGE_SELECTED;
    /**
     * Holds whatever array was last given to a constructor or to setSloshItems. Only hasColumns
     * reads it, so it decides whether the Add button gets enabled.
     */
    private String[] columnList;
    
    private List myAvailableColumnsList;
    private List mySelectedColumnsList;
    private Button myAddSloshButton;
    private Button myAddAllSloshButton;
    private Button myRemoveSloshButton;
    private Button myRemoveAllSloshButton;
    private Button myAddButton;
    private Button myRemoveButton;
    private Button mySampleContentButton;
    
    /**
     * multiSelect is read only while the lists are being built. The first two constructors leave
     * it false, so their lists use SWT.SINGLE.
     */
    private boolean multiSelect;
    /**
     * When extraButtons is false, the Add, Remove and sample buttons are never created and their
     * fields stay null, which validateComposite checks for.
     */
    private boolean extraButtons;
    /**
     * The observable is notified at the end of every validateComposite, including the call made
     * during construction, which happens before any observer can be added.
     */
    private  SloshBucketObservable myObervable; 
    
	/**
	 * showSampleContent does nothing unless connectionString and assist are both non-null, so both
	 * setters must be called first.
	 */
	protected String connectionString;
    protected OLEDBCreateWizardAssist assist; 
	protected String queryTable;
	protected boolean tableSelected;
    protected boolean providerIsDTS;
	
	public SloshBucketComposite(Composite parent, String[] list){
		super(parent, SWT.NONE);
		columnList = list;
		this.createControl(this);
	}
	
	public SloshBucketComposite(Composite parent, int style, String[] list){
		super(parent, style);
		columnList = list;
		this.createControl(this);
	}
	
	/**
	 * The fields must be assigned before createControl because the create methods read
	 * multiSelect, extraButtons and the labels.
	 */
	public SloshBucketComposite(Composite parent, int style, boolean multi_select, boolean extra, String[] list){
	  super(parent, style);
	  multiSelect = multi_select;
	  extraButtons = extra;
	  columnList = list;	  
	  this.createControl(this);
	}
	
	public SloshBucketComposite(Composite parent, int style, String available, String selected, boolean multi_select, boolean extra, String[] list){
	  super(parent, style);
	  multiSelect = multi_select;
	  extraButtons = extra;
	  myAvailableLabel = available;
	  mySelectedLabel = selected;
	  columnList = list; 
	  this.createControl(this);
	}
	
    /**
     * The observable is created first because validateComposite notifies it. The lists and arrow
     * buttons must all exist before validateComposite, which uses them without null checks. With
     * extras there are five children in a four-column grid, so the sample button wraps to the
     * first cell of a second row.
     */
    protected void createControl( Composite parent ){
        
    	 myObervable = new SloshBucketObservable();
    	
         GridLayout layout = new GridLayout();
         layout.numColumns = 4;
         this.setLayout(layout);
         
         createAvailableList(parent);
         createPanelButtons(parent);
         createdSelectedList(parent);
         if (extraButtons) {
           createExtraButtons (parent);
           createSampleContentButton (parent);
         }
         
         validateComposite();
    }

	/**
	 * Has no effect on lists that already exist, because the selection style is fixed when the
	 * constructor builds them.
	 */
	public void setMultiSelect(boolean multi) {
		this.multiSelect = multi;
	}
	
    /**
     * Returns true as soon as the selected list holds at least one item. validateComposite also
     * uses it to enable the sample button.
     */
    public boolean isPageComplete() {
      if (mySelectedColumnsList.getItemCount() != 0 ) {
        return true;
      }

      return false;
    }
	  
	/**
	 * Returns false for a null or zero-length columnList, and that false result is what enables
	 * the Add button.
	 */
	public boolean hasColumns() {
       if (columnList == null || columnList.length == 0) { 
          return false;
       }
		
	   return true;
    }
	
    public String[] getItemsInSelectedList() {
      return mySelectedColumnsList.getItems();
    }
    
    public int getSelectedItemsCount() {
      return mySelectedColumnsList.getItemCount();
    }
    
    
    /**
     * The list is created with SWT.MULTI or SWT.SINGLE depending on multiSelect, and its size
     * hints are 170 by 220.
     */
    protected void createAvailableList(Composite parent){
    	int style = multiSelect ? SWT.MULTI : SWT.SINGLE;
        Composite availComp = new Composite( parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = false;
        availComp.setLayout(layout);
        GridData compData = new GridData();
        compData.horizontalAlignment = GridData.FILL;
        compData.verticalAlignment = GridData.FILL;
        compData.grabExcessHorizontalSpace = true;
        compData.grabExcessVerticalSpace = true;
        availComp.setLayoutData(compData);
        
        Label label = new Label(availComp, SWT.LEFT);
        label.setText(myAvailableLabel);
         
        myAvailableColumnsList = new List(availComp, style | SWT.BORDER);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.widthHint = 170;
        data.heightHint = 220;
        myAvailableColumnsList.setLayoutData(data);
        // Revalidating on each selection change lets the ">" button track whether anything in the
        // available list is selected.
        myAvailableColumnsList.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
              validateComposite();
            }
        });       
	}
    
   /**
    * The empty labels act as spacers: one above the add pair and one between the add pair and the
    * remove pair.
    */
   protected void createPanelButtons(Composite parent){
       Composite buttonComposite = new Composite(parent, SWT.NONE);
       GridLayout layout = new GridLayout();
       layout.numColumns = 1;
       buttonComposite.setLayout(layout);
       GridData compData = new GridData();
       compData.verticalAlignment = GridData.BEGINNING;
       buttonComposite.setLayoutData(compData);
       
       Label label1 = new Label(buttonComposite, SWT.NONE);
       label1.setText("");
       
       myAddSloshButton = new Button(buttonComposite, SWT.PUSH);
       myAddSloshButton.setText(">");
       GridData addData = new GridData();
       addData.horizontalAlignment = GridData.FILL;
       myAddSloshButton.setLayoutData(addData);
       myAddSloshButton.addSelectionListener(new SelectionAdapter() {
           public void widgetSelected(SelectionEvent e) {
             addSelectedColumns();
           }
       });
       
       myAddAllSloshButton = new Button(buttonComposite, SWT.PUSH);
       myAddAllSloshButton.setText(">>");
       GridData addAllData = new GridData();
       addAllData.horizontalAlignment = GridData.FILL;
       myAddAllSloshButton.setLayoutData(addAllData);
       myAddAllSloshButton.addSelectionListener(new SelectionAdapter() {
           public void widgetSelected(SelectionEvent e) {
             addAllColumns();
           }
       });
       
       Label label2 = new Label(buttonComposite, SWT.NONE);
       label2.setText("");
       
       myRemoveSloshButton = new Button(buttonComposite, SWT.PUSH);
       myRemoveSloshButton.setText("<");
       GridData removeData = new GridData();
       removeData.horizontalAlignment = GridData.FILL;
       myRemoveSloshButton.setLayoutData(removeData);
       myRemoveSloshButton.addSelectionListener(new SelectionAdapter() {
           public void widgetSelected(SelectionEvent e) {
             removeSelectedColumns();
           }
       });
       
       myRemoveAllSloshButton = new Button(buttonComposite, SWT.PUSH);
       myRemoveAllSloshButton.setText("<<");
       GridData removeAllData = new GridData();
       removeAllData.horizontalAlignment = GridData.FILL;
       myRemoveAllSloshButton.setLayoutData(removeAllData);
       myRemoveAllSloshButton.addSelectionListener(new SelectionAdapter() {
           public void widgetSelected(SelectionEvent e) {
             removeAllColumns();
           }
       });	
   }
   
   /**
    * Built the same way as the available list, with the same style and size hints, so the two
    * lists line up.
    */
   protected void createdSelectedList(Composite parent) {
        int style = multiSelect ? SWT.MULTI : SWT.SINGLE;
        Composite selectedComp = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = false;
        selectedComp.setLayout(layout);
        GridData compData = new GridData();
        compData.horizontalAlignment = GridData.FILL;
        compData.verticalAlignment = GridData.FILL;
        compData.grabExcessHorizontalSpace = true;
        compData.grabExcessVerticalSpace = true;
        selectedComp.setLayoutData(compData);
        
        Label label = new Label(selectedComp, SWT.LEFT);
        label.setText(mySelectedLabel);
  		 
        mySelectedColumnsList = new List(selectedComp, style | SWT.BORDER);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        data.widthHint = 170;
        data.heightHint = 220;
        mySelectedColumnsList.setLayoutData(data);
        mySelectedColumnsList.addSelectionListener(new SelectionAdapter() {
        
            public void widgetSelected(SelectionEvent e) {
              validateComposite();  
            }
        });
    }
   
   /**
    * Replaces the contents of the selected list, not the available list, with items, stores them
    * as columnList, and revalidates. It does nothing until the selected list has been created.
    */
   public void setSloshItems (String[] items) {

     if (mySelectedColumnsList != null) {
  		columnList = items;
  		mySelectedColumnsList.removeAll ();  
  		mySelectedColumnsList.setItems (items);
  
  		validateComposite();
     }
     
   }
	
    /**
     * Does not call validateComposite, so button states stay as they are until the next
     * validation.
     */
    public void clearAvailableItems() {
 		if(myAvailableColumnsList != null){	
  		   myAvailableColumnsList.removeAll();
     }
    }

   /**
    * Observers are called with no argument after each validation, so they must read state through
    * getters such as getItemsInSelectedList.
    */
   public void addObserver(Observer observer){
	   
	   myObervable.addObserver(observer);
   }
   
   public void deleteObserver(Observer observer){
	 
	   myObervable.deleteObserver(observer);
   }
   
   public void setConnectionString(String connString) {
     connectionString = connString;
   }
   
   public void setAssist(OLEDBCreateWizardAssist assist) {
     this.assist = assist;
   }
   
   public void setQueryTable(String table) {
	   queryTable = table;
   }
   
   public void setTableSelected(boolean isTable) {
	   tableSelected = isTable;
   }
   
   public void setProviderIsDTS (boolean isDTS) {
	   providerIsDTS = isDTS;
   }
   
   /**
    * Add and Remove start disabled and get no listeners here; later, validateComposite may enable
    * Add.
    */
   protected void createExtraButtons(Composite parent) {
     Composite extraComp = new Composite (parent, SWT.NONE);
     GridLayout layout = new GridLayout ();
     layout.numColumns = 1;
     GridData compData = new GridData();
     compData.verticalAlignment = GridData.BEGINNING;
     extraComp.setLayoutData(compData);
     extraComp.setLayout (layout);
     
     Label label = new Label(extraComp, SWT.NONE);
     label.setText("");
     
     myAddButton = new Button(extraComp, SWT.PUSH);
     myAddButton.setText(OLEDBMessages.OLEDB_COLUMNS_PAGE_ADD);
     myAddButton.setEnabled (false);
     
     myRemoveButton = new Button(extraComp, SWT.PUSH);
     myRemoveButton.setText(OLEDBMessages.OLEDB_COLUMNS_PAGE_REMOVE);
     myRemoveButton.setEnabled (false);
   }
   
   /**
    * The button is added directly to the outer grid rather than to its own composite.
    */
   protected void createSampleContentButton(Composite parent) {
     mySampleContentButton = new Button (parent, SWT.PUSH);
     mySampleContentButton.setText(OLEDBMessages.OLEDB_COLUMNS_PAGE_SAMPLE);
     mySampleContentButton.addSelectionListener(new SelectionAdapter() {
       public void widgetSelected(SelectionEvent e) {
         showSampleContent();
       }
     });
   }
   
   /**
    * Example: if the available list has three items with none selected and the selected list is
    * empty, then ">" is off, ">>" is on, "<" and "<<" are off, and the sample button is off.
    */
   protected void validateComposite(){
  
     myAddSloshButton.setEnabled (myAvailableColumnsList.getSelectionCount() > 0); 
     myAddAllSloshButton.setEnabled(myAvailableColumnsList.getItemCount() > 0);
     myRemoveSloshButton.setEnabled(mySelectedColumnsList.getSelectionCount() > 0);
     myRemoveAllSloshButton.setEnabled(mySelectedColumnsList.getItemCount() > 0);     
     if (mySampleContentButton != null) {
    	 mySampleContentButton.setEnabled (isPageComplete()); 
     }
     if (myAddButton != null) {
    	 myAddButton.setEnabled (!hasColumns());
     }
     myObervable.setChanged();
     myObervable.notifyObservers();

   }
   
   /**
    * The indices, strings and first selected index must all be read before remove, because
    * removing the items clears the selection. Moved items are appended to the end of the selected
    * list and selected there.
    */
   protected void addSelectedColumns(){

	    int[] indices	   	 		  	 = myAvailableColumnsList.getSelectionIndices();
	    String[] items			 		 = myAvailableColumnsList.getSelection();
	    // If nothing is selected this is -1, and SelectProperColumn then leaves the selection
	    // alone.
	    int selectionIndex 			  = myAvailableColumnsList.getSelectionIndex();
	    myAvailableColumnsList.remove(indices);
	    for (int i = 0; i < items.length; i++){
	        mySelectedColumnsList.add(items[i]);
	    }
	    mySelectedColumnsList.setSelection(items);    
    
	    // Example: available holds A, B, C, D and B (index 1) moves. Available becomes A, C, D and
	    // index 1, which is C, gets selected. If D (index 3) moved instead, 3 is not less than the
	    // new size 3, so index 2 is selected.
	    SelectProperColumn(myAvailableColumnsList, selectionIndex);
	    validateComposite();
    
    }
   
   /**
    * The available list ends up empty, so no reselection is needed there; all moved items end up
    * selected in the selected list.
    */
   protected void addAllColumns(){
    
	    String[] items = myAvailableColumnsList.getItems();
	    for (int i = 0; i < items.length; i++){
	    	mySelectedColumnsList.add(items[i]);
	    }
	    myAvailableColumnsList.removeAll();
	    mySelectedColumnsList.setSelection(items);   
	    validateComposite();
    
   }
   
   /**
    * Mirrors addSelectedColumns in the opposite direction: items return to the end of the
    * available list, and the selected list keeps a selection near the removed position.
    */
   protected void removeSelectedColumns(){
    
	    int[] indices					 = mySelectedColumnsList.getSelectionIndices();
	    String[] items					 = mySelectedColumnsList.getSelection();  	    
	    int selectionIndex 			  = mySelectedColumnsList.getSelectionIndex();
	    mySelectedColumnsList.remove(indices);
	    for (int i = 0; i < items.length; i++){
	    	myAvailableColumnsList.add(items[i]);
	    }
	    myAvailableColumnsList.setSelection(items);
 
	    SelectProperColumn(mySelectedColumnsList, selectionIndex);
	    validateComposite();
    
   }
   
   /**
    * Mirrors addAllColumns: the selected list is emptied and every item returns to the available
    * list, selected.
    */
   protected void removeAllColumns(){
     
	    String[] items     	= mySelectedColumnsList.getItems();
	    for (int i = 0; i < items.length; i++){
	    	myAvailableColumnsList.add(items[i]);
	    }
	    mySelectedColumnsList.removeAll();
      myAvailableColumnsList.setSelection(items);
      
	    validateComposite();
    
  }

   /**
    * Nothing happens when the list is null or empty, or when the index is negative. Otherwise the
    * old index is kept, or it is clamped to the last item when it now falls past the end.
    */
   protected void SelectProperColumn(List aList, int lastSelectionRemoved) {
    
	     // set selection to proper column after moving back and forth   
	    if (aList != null && (aList.getItemCount() >= 1) && ((lastSelectionRemoved >= 0))) {
      
	       int size = aList.getItemCount();
	       if (lastSelectionRemoved >= size) {
	       	  aList.setSelection(size - 1);
	       }
	       else {  // selection in the original place
	          aList.setSelection(lastSelectionRemoved);
	       }   

	    }
   }
   
   protected void showSampleContent() {
	   if(connectionString != null && assist != null){
		   java.util.List returnTable = new ArrayList(); // table column name
		   java.util.List returnType = new ArrayList(); // colomn type      
		   int sqlKey = -1;

		   int columnCount = 0;
		   // for precision and scale
		   int precisionValue = 0;
		   int scaleValue = 0 ; 
		   int lengthValue = 0;
	
		   // The filter quotes every selected name and separates them with commas. For example, ID
		   // and NAME give 'ID','NAME', and an empty selection gives an empty string.
		   String [] selectedColumns = mySelectedColumnsList.getItems ();
		   // get the column names into a string
		   StringBuffer filter = new StringBuffer (300);
   	 
		   // all but the last column get a trailing comma
		   for (int i = 0 ; i < selectedColumns.length - 1 ; i++) {
			   filter.append ("'").append (selectedColumns [i]).append ("',");
		   }
    	 
		   if (selectedColumns.length > 0) {
			   filter.append ("'").append (selectedColumns [selectedColumns.length - 1]).append ("'");		
		   }
    	 
		   try {
			   //get the columns info 
		       java.util.List[] columnInfo = assist.getColumnsInfo (connectionString, queryTable, filter.toString());      
		       if ( columnInfo != null) {
			       // get the size of the table
			       columnCount = columnInfo[0].size ();
		       }
	            
		       // reterive the type and related info
		       for ( int i =0 ; i < columnCount; i++ )
		       {
		    	    
			       String sqlTypeString = "", temp = "";
			       boolean forBitSet=false;         

			       // The parsed result is read as [Integer type key, String type text, Boolean
			       // for-bit flag]. The empty string and false passed in here are initial values.
			       java.util.List parsedResult = OLEDBCreateWizardAssist.parseDB2Type ( (String) columnInfo[1].get(i), sqlTypeString, forBitSet );
		          
			       // store it
			       temp = (String) parsedResult.get (1);
			       forBitSet=((Boolean) parsedResult.get (2)).booleanValue ();
			       sqlKey	 = ((Integer) parsedResult.get (0)).intValue ();

			       boolean precisionRequired = false;
			       boolean lengthRequired = false;
			       boolean forBitRequired = false;
           
			       returnTable.add ((String)columnInfo [0].get (i));
			       // type keys as returned by parseDB2Type
			       switch (sqlKey) {
				       case 2:
				        // precisionValue, scaleValue and lengthValue persist across iterations,
				        // but they are read only in the iteration whose case has just assigned
				        // them.
				        precisionValue = ((Integer) columnInfo [3].get ( i )).intValue ();
				        scaleValue = ((Integer) columnInfo [4].get ( i )).intValue ();    
				        precisionRequired = true;
				        break;
				       case 6:
				       case 7:
				        forBitRequired = true;
				       case 9:
				       case 10:
				       case 11: 
				       case 13: 
				       case 17:
				        lengthRequired = true;
				        lengthValue = ((Integer) columnInfo [2].get (i )).intValue ();
				        break;     
				       case 8:
				        forBitRequired = true;
				        break;
				       default:
				        break;
  			       } // end of switch
            
			       if (precisionRequired) {
			           // Example: precision 10 and scale 2 add "(10,2)" to the parsed type text.
			           temp+="("+Integer.toString (precisionValue)+","+Integer.toString (scaleValue)+")"; 
			       }
            
			       if (lengthRequired & forBitRequired) {
			          if (forBitSet) {
			              temp += "("+Integer.toString (lengthValue) + ")" + " FOR BIT DATA";
			          }
			          else {
			              temp += "("+Integer.toString (lengthValue) + ")";
			          }
			       } 
	            
			       if (lengthRequired && !forBitRequired) {
			       	   temp += "("+Integer.toString (lengthValue) + ")";
			       }   
            
			       returnType.add (temp);
		       } // end of loop
            
		       // tableSelected chooses the table path, which also passes providerIsDTS, or the
		       // query path. Both paths return names and types in the same column order.
		       if (tableSelected) {
		    	  // The one-element array is read back after the call as the name of the temporary
		    	  // function to drop.
		    	  String [] tempFuncName = new String[1];  
		          ResultSet result = assist.getSampleContent (returnTable, returnType, providerIsDTS, connectionString, queryTable, tempFuncName);
    	  
		          OLEDBSampleContentDialog dialog = new OLEDBSampleContentDialog(this.getShell(), result);
    	          // The result set is closed and the temporary function is dropped only after open
    	          // returns.
    	          dialog.open();
    	  
    	          result.close();
    	        
    	          assist.dropTempFunction(tempFuncName[0]);
    	          
		       } else {
		    	  String [] tempFuncName = new String[1];
		          ResultSet result = assist.getSampleContentForQuery (returnTable, returnType, connectionString, queryTable, tempFuncName);
    	
		          OLEDBSampleContentDialog dialog = new OLEDBSampleContentDialog(this.getShell(), result);
    	          dialog.open();
    	  
    	          result.close();
    	          
    	          assist.dropTempFunction(tempFuncName[0]);
		       }    	 
       } catch (SQLException ex) {
    	    // Any SQLException from the column lookup, the sample query, the close or the drop is
    	    // shown as an information dialog with the exception message.
    	    MessageDialog.openInformation(this.getShell(), OLEDBMessages.OLEDB_DATA_PAGE_SAMPLE, ex.getMessage ());
        }
	   }
   } // end of show sample content
}
