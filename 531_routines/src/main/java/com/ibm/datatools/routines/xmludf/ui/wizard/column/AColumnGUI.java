package com.ibm.datatools.routines.xmludf.ui.wizard.column;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * This is the GUI portion for selecting parameters for the various Create Proc
 * and UDF wizards. UDF and Sp implementation will subclass from this.
 */
public abstract class AColumnGUI implements SelectionListener
{
  // Button Ids
  public static final int ADD_BUTTON_ID      = 0;
  public static final int CHANGE_BUTTON_ID   = 1;
  public static final int REMOVE_BUTTON_ID   = 2;
  public static final int MOVEUP_BUTTON_ID   = 3;
  public static final int MOVEDOWN_BUTTON_ID = 4;

  // Identifies a buttons location in the infopop array
  public static final int INFOPOP_ARRAYLENGTH   = 5;
  public static final int INFOPOP_BTN_ADD       = 0;
  public static final int INFOPOP_BTN_CHANGE    = 1;
  public static final int INFOPOP_BTN_REMOVE    = 2;
  public static final int INFOPOP_BTN_MOVEUP    = 3;
  public static final int INFOPOP_BTN_MOVEDOWN  = 4;
  
  public static final int TOOLTIP_ARRAYLENGTH   = 5;
  public static final int TOOLTIP_BTN_ADD       = 0;
  public static final int TOOLTIP_BTN_CHANGE    = 1;
  public static final int TOOLTIP_BTN_REMOVE    = 2;
  public static final int TOOLTIP_BTN_MOVEUP    = 3;
  public static final int TOOLTIP_BTN_MOVEDOWN  = 4;
  

  protected RoutineParameterUtil vParameter;
  protected String[] infoPops; 
  protected String[] tooltips;
  
  protected ColumnGUITable partTable;

  protected Button bAdd    = null;
  protected Button bChange = null;
  protected Button bRemove = null;
  protected Button bUp     = null;
  protected Button bDown   = null;

  protected Composite parent;
  protected Composite cmpButtons;
  protected Composite paramGUI;
  protected String lang;
  protected Object theObject;
  
  protected int typeCol     = 0;
  protected int edCols      = 0;
  
  // This is used to identify if we are working with UDF's or not.
  protected boolean isUDF   = false;
  
  protected int theOS        = -1;
  protected int theStyle;
  protected int mode;
  protected int selectionRow;

  /**
   * Constructor
   * 
   * @param parent
   *          The parent Composite
   * @param style
   *          The style of each component
   * @param aObj
   *          The target object which has variables and functions
   * @param os
   *          The platform
   * @param language
   *          The server SQL language type
   * @param aMode
   *          The mode ADD or UPDATE operation.
   * @param params
   *          the Vector object which includes the parameters
   */
  public AColumnGUI(Composite parent,
                    int style,
                    Object aObj,
                    int os,
                    String language,
                    int aMode,
                    RoutineParameterUtil params){
    super();

    this.parent = parent;
    theObject = aObj;
    theOS = os;
    lang = language;
    vParameter = params;
    
    theStyle = style;
    mode = aMode;
    
    // Only a DB2UserDefinedFunction target marks this GUI as working with UDFs; any other object,
    // including null, leaves isUDF false.
    if(theObject instanceof DB2UserDefinedFunction)
      isUDF = true;
    
    // Runs before createGUI, so every button is still null; the defaults are only stored in the
    // arrays and get applied to the buttons later.
    initInfoPops();  
    initToolTips();

  }

  /**
   * An index outside 0..INFOPOP_ARRAYLENGTH-1 stores nothing and falls to the default case, so it
   * is ignored. For a valid index, the help is attached at once only if that button already
   * exists.
   */
  public void setInfoPop( int indexToButton, String popup ){
    if ( indexToButton >= 0 && indexToButton < INFOPOP_ARRAYLENGTH )
      infoPops[indexToButton] = popup;
    
    switch ( indexToButton )
    {
      case INFOPOP_BTN_ADD :
        if ( bAdd!=null )
          PlatformUI.getWorkbench().getHelpSystem().setHelp( bAdd, infoPops[0] ); 
        break;
      case INFOPOP_BTN_CHANGE :
        if ( bChange!=null )
          PlatformUI.getWorkbench().getHelpSystem().setHelp( bChange, infoPops[1] ); 
        break;
      case INFOPOP_BTN_REMOVE :
        if ( bRemove!=null )
          PlatformUI.getWorkbench().getHelpSystem().setHelp( bRemove, infoPops[2] ); 
        break;
      case INFOPOP_BTN_MOVEUP :
          if ( bUp!=null )
            PlatformUI.getWorkbench().getHelpSystem().setHelp( bUp, infoPops[3] ); 
          break;
      case INFOPOP_BTN_MOVEDOWN :
          if ( bDown!=null )
            PlatformUI.getWorkbench().getHelpSystem().setHelp( bDown, infoPops[4] ); 
          break;
      default :
          break;
    } 
  }
  
  /**
   * Fills every slot with an empty string so that later reads of infoPops never see null.
   */
  protected void initInfoPops(){
    infoPops = new String[INFOPOP_ARRAYLENGTH];

    setInfoPop( INFOPOP_BTN_ADD, "" );
    setInfoPop( INFOPOP_BTN_CHANGE, "" );
    setInfoPop( INFOPOP_BTN_REMOVE, "" );
    setInfoPop( INFOPOP_BTN_MOVEUP, "" );
    setInfoPop( INFOPOP_BTN_MOVEDOWN, "" );
    
  }
  
  
  // Id of button (see XXXX_BUTTON_ID constants), button label, if already created it will set the tooltip in SWT.
  public void setToolTip( int anId, String lb ){
    // An out-of-range id is ignored before the array is touched, so it cannot throw an index
    // exception.
    if ( anId < 0 || anId >= TOOLTIP_ARRAYLENGTH )
      return;
    
    tooltips[anId] = lb;
    
    switch ( anId )
    {
      case TOOLTIP_BTN_ADD :
        if ( bAdd!=null )
          bAdd.setToolTipText( tooltips[anId] ); 
        break;
      case TOOLTIP_BTN_CHANGE :
        if ( bChange!=null )
          bChange.setToolTipText( tooltips[anId] ); 
        break;
      case TOOLTIP_BTN_REMOVE :
        if ( bRemove!=null )
          bRemove.setToolTipText( tooltips[anId] ); 
        break;
      case TOOLTIP_BTN_MOVEUP :
          if ( bUp!=null )
            bUp.setToolTipText( tooltips[anId] ); 
          break;
      case TOOLTIP_BTN_MOVEDOWN :
          if ( bDown!=null )
            bDown.setToolTipText( tooltips[anId] ); 
          break;
      default :
          break;
    } 
  }
  
  
  /**
   * Every tooltip starts as null. On a button, a null tooltip means no tooltip is shown.
   */
  protected void initToolTips(){
    tooltips = new String[TOOLTIP_ARRAYLENGTH];

    setToolTip( TOOLTIP_BTN_ADD, null );
    setToolTip( TOOLTIP_BTN_CHANGE, null );
    setToolTip( TOOLTIP_BTN_REMOVE, null );
    setToolTip( TOOLTIP_BTN_MOVEUP, null );
    setToolTip( TOOLTIP_BTN_MOVEDOWN, null );
  }
  
  
  /**
   * partTable must already exist, so createGUI has to be called before this method. The new params
   * become the table input straight away.
   */
  public void updateParms(Object theObj,
                          int os,
                          String language,
                          RoutineParameterUtil params){

    theObject = theObj;
    theOS = os;
    lang = language;
    vParameter = params;
    
    // Redraw the table with the new input.
    partTable.setInput(vParameter);
  }

  /**
   * This method will set the buttons to the correct enabled state depending on
   * the input.
   * This is always called after the selection event, or whenever the button state
   * needs to be updated.
   */
  public void setButtonState(){

 
    // With no parameters, only Add makes sense: there is no row to change, remove or move.
    if(vParameter.size() == 0){
    	Button b = getButton(ADD_BUTTON_ID);
    	if (b != null) b.setEnabled(true);
    	
        b = getButton(CHANGE_BUTTON_ID);
        if (b != null) b.setEnabled(false);
        
        b = getButton(REMOVE_BUTTON_ID);
        if (b != null) b.setEnabled(false);

        b = getButton(MOVEUP_BUTTON_ID);
        if (b != null) b.setEnabled(false);
        
        b = getButton(MOVEDOWN_BUTTON_ID);
        if (b != null) b.setEnabled(false);

    }else{

      // A getButton result can be null if getButtonOrder left that button out, so every button
      // below is null-checked.
      int selectedRow = partTable.getTable().getSelectionIndex();
      // Default to selection
      if (selectedRow < 0) {
        // With no selection, row 0 is selected so that Change and Remove reflect a real row.
        selectedRow = 0;
        partTable.getTable().setSelection(0);
      }
      
      RoutineParameter parm = (RoutineParameter)vParameter.get(selectedRow);

      Button b = getButton(ADD_BUTTON_ID);
      if (b != null) b.setEnabled(true);
  	 	 	
      b = getButton(CHANGE_BUTTON_ID);
      // If the row holds null, Change and Remove keep whatever enabled state they already had.
      if (b != null && parm != null) b.setEnabled(parm.isChangable());

      b = getButton(REMOVE_BUTTON_ID);
      if (b != null && parm != null) b.setEnabled(parm.isRemoveable());
      
      b = getButton(MOVEUP_BUTTON_ID);
      if (b != null ) b.setEnabled(true);
      
      b = getButton(MOVEDOWN_BUTTON_ID);
      if (b != null ) b.setEnabled(true);
      
      // Turn off Up and/or Down on first/last
      if(selectedRow == 0){
        b = getButton(MOVEUP_BUTTON_ID);
        if (b != null ) b.setEnabled(false);
      }
      // A single row is both first and last, so both move buttons end up disabled.
      if(selectedRow == vParameter.size()-1){
        b = getButton(MOVEDOWN_BUTTON_ID);
        if (b != null ) b.setEnabled(false);
      }
    }
  }
  
  /**
   * No ability to change any of the params.
   */
  public void viewOnly(){
	this.disableButtons();
	// Removing the listener stops table clicks from calling setButtonState, which would enable the
	// buttons again.
	partTable.getTable().removeSelectionListener(this);
  }
  
  /**
   * Disables the buttons, regardless of whether or not their state was correct.
   */
  public void disableButtons(){
		if (bAdd != null) bAdd.setEnabled(false);
		if (bChange != null) bChange.setEnabled(false);
		if (bRemove != null) bRemove.setEnabled(false);
		if (bUp != null) bUp.setEnabled(false);
		if (bDown != null) bDown.setEnabled(false);
  }

  // ****************************************** Build the DialogArea ******
  /*
   * This is the method called externally which will actually instantiate all of
   * the GUI parts.
   */
  public void createGUI(){

    // Create control components.
    paramGUI = new Composite(parent, theStyle);
    GridLayout glParamGUI = new GridLayout();
    glParamGUI.numColumns = 2;
    paramGUI.setLayout(glParamGUI);

    // Build the table
    createTable(paramGUI);

    // Build the buttons for navigation/control
    GridLayout glCButtons = new GridLayout();
    GridData gdCButtons = new GridData();
    // The button column spans three grid rows next to the table and stays at the top.
    gdCButtons.verticalSpan = 3;
    gdCButtons.verticalAlignment = GridData.BEGINNING;
    cmpButtons = new Composite(paramGUI, SWT.NONE);
    cmpButtons.setLayout(glCButtons);
    cmpButtons.setLayoutData(gdCButtons);

    // Build the buttons for navigation/control
    createButtons();

    GridData gridData4 = new GridData();
    gridData4.horizontalAlignment = GridData.FILL;
    gridData4.heightHint = 30;
    gridData4.verticalAlignment = GridData.END;

    // Sets the final state now that all buttons exist, because each earlier call saw only some of
    // them.
    setButtonState();

  }

  /**
   * This method may be overridden by sub-classes... It will return an array of
   * integers that describes the order in wich you want the buttons to appear
   * on the button panel. Use the constants defined in AColumnGUI to identify
   * which buttons and order to describe the arrangement.
   */
  public int[] getButtonOrder(){
    // Unassigned int slots default to 0, which equals ADD_BUTTON_ID, so Add comes first. The array
    // order is the top-to-bottom order of the buttons.
    int[] result = new int[5];

    // result[ 0 ] keeps its default of ADD_BUTTON_ID
    result[ 1 ] = AColumnGUI.CHANGE_BUTTON_ID;
    result[ 2 ] = AColumnGUI.REMOVE_BUTTON_ID;
    result[ 3 ] = AColumnGUI.MOVEUP_BUTTON_ID;
    result[ 4 ] = AColumnGUI.MOVEDOWN_BUTTON_ID;

    return result;
  }

  /*
   * This method is called internally to generate the button panel. This panel
   * holds the Add, Change, Remove, Moveup, MoveDown buttons. This method
   * calls others, so subclasses should override the methods which create
   * each of the buttons on this panel.
   */
  private void createButtons(){
    // Any id in the order that matches no constant creates nothing. Leaving an id out means that
    // button stays null.
    int[] mode = getButtonOrder();
    for(int i=0; i< mode.length; i++){
      createButton(mode[i]);
    }
  }
  
  /**
   * Returns null for an unknown id, or for a button that has not been created.
   */
  public Button getButton(int id){
	if(id == AColumnGUI.ADD_BUTTON_ID){
	  return bAdd;
	} else if(id == AColumnGUI.CHANGE_BUTTON_ID){
	  return bChange;
    } else if(id == AColumnGUI.REMOVE_BUTTON_ID){
      return bRemove;
    }else if(id == AColumnGUI.MOVEUP_BUTTON_ID){
      return bUp;
    }else if(id == AColumnGUI.MOVEDOWN_BUTTON_ID){
      return bDown;
    }
    return null;
  }

  /**
   * This method is used to produce the individual buttons on this panel. The
   * order and participation should be controlled through the getButtonOrder
   * method from the subclasses (which returns an array of int). These are
   * the constants defined in the AColumnGUI.
   * @param id
   */
  public void createButton(int id){
    // Each button listens through this object, so every press goes to widgetSelected.
    if(id == AColumnGUI.ADD_BUTTON_ID){

      GridData gdBtnAdd = new GridData();
      gdBtnAdd.horizontalAlignment = GridData.FILL;
      bAdd = new Button(cmpButtons, SWT.PUSH);
      bAdd.setText(RoutinesMessages.SP_CREATE_PARAMETERS_ADD);
      bAdd.setLayoutData(gdBtnAdd);
      bAdd.addSelectionListener(this);

    }
    if(id == AColumnGUI.CHANGE_BUTTON_ID){

      GridData gridData1 = new GridData();
      gridData1.horizontalAlignment = GridData.FILL;
      bChange = new Button(cmpButtons, SWT.PUSH);
      bChange.setText(RoutinesMessages.SP_CREATE_PARAMETERS_CHANGE);
      bChange.setLayoutData(gridData1);
      bChange.addSelectionListener(this);

    }
    if(id == AColumnGUI.REMOVE_BUTTON_ID){

      GridData gridData1 = new GridData();
      gridData1.horizontalAlignment = GridData.FILL;
      bRemove = new Button(cmpButtons, SWT.PUSH);
      bRemove.setText(RoutinesMessages.SP_CREATE_PARAMETERS_REMOVE);
      bRemove.setLayoutData(gridData1);
      bRemove.addSelectionListener(this);

    }
    if(id == AColumnGUI.MOVEUP_BUTTON_ID){

      GridData gridData1 = new GridData();
      gridData1.horizontalAlignment = GridData.FILL;
      bUp = new Button(cmpButtons, SWT.PUSH);
      bUp.setText(RoutinesMessages.SP_CREATE_PARAMETERS_MOVEUP);
      bUp.setLayoutData(gridData1);
      bUp.addSelectionListener(this);

    }
    if(id == AColumnGUI.MOVEDOWN_BUTTON_ID){

      GridData gridData1 = new GridData();
      gridData1.horizontalAlignment = GridData.FILL;
      bDown = new Button(cmpButtons, SWT.PUSH);
      bDown.setText(RoutinesMessages.SP_CREATE_PARAMETERS_MOVEDOWN);
      bDown.setLayoutData(gridData1);
      bDown.addSelectionListener(this);

    }

    // After each button creation set the button state.
    setButtonState();
  }

  public void createTable(Composite cmp){

    GridData tGridData = new GridData();
    tGridData.grabExcessHorizontalSpace = true;
    tGridData.grabExcessVerticalSpace = true;
    tGridData.horizontalAlignment = GridData.FILL;
    tGridData.verticalAlignment = GridData.FILL;

    partTable = new ColumnGUITable(cmp);
    partTable.getTable().setLayoutData(tGridData);
    // This layout data replaces the GridData set in the ColumnGUITable constructor.
    partTable.getTable().addSelectionListener(this);
  }

  public Composite getParamGUI(){

    return paramGUI;

  }

  public Composite getCmpButtons(){
    return cmpButtons;
  }

  public TableViewer getTable(){
    return partTable;
  }
  
  /*
   * Manages the dynamic behavior for the button on the panel. This depends upon
   * which button was pressed.
   */
  public void widgetSelected(SelectionEvent e){

    // ******************** Selection made in the parameter table
    // ****************
    if(e.getSource().equals(partTable.getTable())){ // Parameter Table
      selectTableEvent();
    } else if(e.getSource().equals(bAdd)){ // ADD Button
      addButtonEvent();
    } else if(e.getSource().equals(bChange)){ // Change button
      changeButtonEvent();
    } else if(e.getSource().equals(bRemove)){ // Remove Button
      removeButtonEvent();
    } else if(e.getSource().equals(bUp)){ // Move Up Button
      upButtonEvent();
    } else if(e.getSource().equals(bDown)){ // Move Down Button
      downButtonEvent();
    } 

    // Runs for every source, including a plain row selection, so any selection marks the table
    // dirty and refreshes the button state.
    partTable.refresh();
    tableDirty = true;
    setButtonState();
    
  }

  public void widgetDefaultSelected(SelectionEvent e){
  }
  //****************************************************** Event Handlers *****

  protected void addButtonEvent(){
  }
  protected void changeButtonEvent(){
  }
  protected void removeButtonEvent(){
    // With no selection, row 0 is removed, the same row setButtonState falls back to.
    int selectedRow = partTable.getTable().getSelectionIndex();

    if (selectedRow < 0) selectedRow = 0;
    if (selectedRow < vParameter.size()) vParameter.remove(selectedRow);

  	partTable.refresh();
  	
  	// Removing the last row moves the selection up one. For example, with 3 rows, removing index 2
  	// leaves size 2, so index 1 is selected. When the list becomes empty the index drops to -1 and
  	// nothing is selected.
  	if (selectedRow == vParameter.size())
  		selectedRow--;
  	
  	if (selectedRow >= 0) {
  		partTable.getTable().select(selectedRow);
  		selectTableEvent();
  	}
  	
  	
  }

  protected void upButtonEvent(){
    // Move this parameter here to here-1;
    int selectedRow = partTable.getTable().getSelectionIndex();
    // Row 0, and -1 when nothing is selected, cannot move up. Those cases change nothing.
    if (selectedRow > 0){
      RoutineParameter param = (RoutineParameter)vParameter.get(partTable.getTable().getSelectionIndex());

      // Remove-then-insert at index-1 swaps this row with the one above it. For example, moving
      // row 2 up places it at 1, and the old row 1 becomes row 2.
      vParameter.remove(selectedRow);

      vParameter.add(selectedRow - 1, param);
      partTable.refresh();
    }
    
  }

  protected void selectTableEvent(){
    int selectedRow = partTable.getTable().getSelectionIndex();
    RoutineParameter parameter = (RoutineParameter) vParameter.get(selectedRow);    

    partTable.refresh();
    setButtonState();
    
    if (bChange != null && bChange.isVisible() && bChange.isEnabled()){
    }  	
  }

  protected void downButtonEvent(){
    // Move this parameter here to here+1;
    int selectedRow = partTable.getTable().getSelectionIndex();
    // The last row cannot move down.
    if (selectedRow >= 0 && selectedRow < vParameter.size()-1){
      ISelection sel = partTable.getSelection();
      RoutineParameter param = (RoutineParameter)vParameter.get(partTable.getTable().getSelectionIndex());

      vParameter.remove(selectedRow);

      vParameter.add(selectedRow + 1, param);
      // Selecting by the saved ISelection keeps the moved parameter selected at its new row, not
      // the row index it left.
      partTable.setSelection(sel);

    }
    
  }

  public boolean tableDirty = false;

  
  /**
   * Resets the column widths according to the column weights.
   */  
  public void resetColumnWidths(){
      // Widths come from the table's current pixel width. If it has not been laid out yet (width
      // 0), every column gets width 0.
      Table tbl = getTable().getTable();
      int[] weights = getTableColumnWeights();   // the table weights
      int weightsum = 0;   // the sum of table weights 
      for(int i=0;i<weights.length;i++){
          weightsum += weights[i];
      }
      
      // weights should be the same size as columns. However, just in case...
      TableColumn[] cols = tbl.getColumns();
      // Only the first min(weights, columns) columns are resized, so a length mismatch cannot
      // overrun either array.
      int count = Math.min(weights.length,cols.length);

      int tablewidth = tbl.getSize().x;
      for(int i=0;i<count;i++){
          // Integer division truncates. For example, width 400 with weights 1,2,1 (sum 4) gives
          // 100, 200 and 100. A weight sum of 0 throws an ArithmeticException.
          cols[i].setWidth(tablewidth * weights[i] / weightsum);
      }        
  }  

  protected abstract int getTableColumnCount();
  protected abstract String[] getTableHeadings();
  protected abstract int[] getTableColumnWeights();
  
  protected abstract String provideColumnText(Object element, int columnIndex);
  protected abstract Image provideColumnImage(Object element, int columnIndex);

  /*
   * ********************************* Table (viewer) Class
   * ************************************
   */
  public class ColumnGUITable extends TableViewer{
    /**
     * Table viewer whose columns, headings and weights come from the abstract methods of the
     * enclosing class.
     */
    public int MAX_COL_NUMBER    = 5;
    protected String[] headings = null;
    protected String[] headtips = null;
    protected Table table;

    public ColumnGUITable(Composite parent){

      super(new Table(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL
          | SWT.V_SCROLL));

      table = getTable();

      table.setLinesVisible(true);
      table.setHeaderVisible(true);
      
      GridData gdTable = new GridData();
      // A 1x1 hint keeps the preferred size from growing with the content, so the grab flags
      // decide the table's size.
      gdTable.widthHint = 1;
      gdTable.heightHint = 1;
      gdTable.horizontalAlignment = GridData.FILL;
      gdTable.verticalAlignment = GridData.FILL;
      gdTable.grabExcessHorizontalSpace = true;
      gdTable.grabExcessVerticalSpace = true;
      table.setLayoutData(gdTable);

      int columncount = getTableColumnCount(); // The number of columns
      String[] headings = getTableHeadings(); // The headings
      int[] columnweights = getTableColumnWeights();   // the table weights
      
      TableLayout layout = new TableLayout();
      TableColumn[] columns = new TableColumn[columncount];
      
      // getTableHeadings and getTableColumnWeights must each have at least getTableColumnCount
      // entries, or this loop throws an index exception.
      for(int i=0;i<columncount;i++){
          layout.addColumnData(new ColumnWeightData(columnweights[i], true));
          columns[i] = new TableColumn(table, SWT.NONE);
          columns[i].setText(headings[i]);
      }
      table.setLayout(layout); 

      // The headings also serve as the column property names.
      setColumnProperties(headings);

      // Give Ability to get the Labels for the Rows Appropriately
      setLabelProvider(new ColumnGUITableLabelProvider());
      // Give ability to get the contents of the table (e.g Parms)
      setContentProvider(new ColumnGUITableContentProvider());

      // The content provider casts this input to Vector, so vParameter must be a Vector.
      setInput(vParameter);
    }

    /**
     * Always returns 0.
     */
    public int getSelectedRow(){
      int row = 0;

      
      return row;
    }

    
    
  }

  /*
   * ******************************** End Table Class
   * ***********************************
   */

  /**
   * Provides the GUI with the knowledge around content
   */
  public class ColumnGUITableContentProvider implements IStructuredContentProvider{

    public ColumnGUITableContentProvider(){
      super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement){
      // Rows appear in the Vector's order, so reordering the Vector reorders the table. An input
      // that is not a Vector throws a ClassCastException.
      return ((Vector)inputElement).toArray();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose(){

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     *      java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput){

    }

  }

  /**
   * Provides the GUI with the capabilities to handle external label providing
   */
  public class ColumnGUITableLabelProvider extends LabelProvider implements
      ITableLabelProvider{

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
     *      int)
     */
    public Image getColumnImage(Object element, int columnIndex){
      // Column images are delegated to the subclass.
      return provideColumnImage(element, columnIndex);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
     *      int)
     */
    public String getColumnText(Object object, int columnIndex){
      // Column text is delegated to the subclass.
      return provideColumnText(object, columnIndex);
    }

  }
  
}
