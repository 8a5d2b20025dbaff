/*
 * Lays out a routine's input parameters in an SWT table with name, type and value columns plus a
 * column of ellipsis buttons, and lets the user edit, null out, load, save and remember the values
 * before a run. The constructor's order matters. setParametersForRun picks the input list,
 * setUpInputPanel sizes the per-row arrays and builds the widgets, setRunOptions re-flags
 * function-valued parameters, and populate fills the rows from ModelTracker or from type defaults.
 * Row i of the table, entry i of myInputs and slot i of colValue, orgValue, colType, isNull and
 * orgIsNull all describe the same parameter. Edits are made in a SmartText hosted by a
 * ControlEditor over a TableCursor and are written back into colValue and isNull. setReturnValues
 * then pushes them into ModelTracker and records the run parameter list that the next dialog
 * reads.
 */
package com.ibm.datatools.routines.core.ui.dialogs.run;

import com.ibm.datatools.common.ui.controls.SmartButton;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartManager;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ParameterTypeFormatter;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIPlugin;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.ui.util.EllipsisHandler;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.Utilities;
import com.ibm.icu.text.SimpleDateFormat;

import java.io.File;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.SQLDataTypesFactoryImpl;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Subclasses can change behaviour through the overridable hooks isNullable, getValidEdit,
 * getEllipsisHandler, determineConnectionInfo, determineDatabaseDefinitionForTypes and
 * determineLanguage.
 */
public class RunSettingsVarsPanel extends Composite
{
  /**
   * Key string equal to this class's fully qualified name.
   */
  protected final static String SETTINGS_SECTION_NAME =
	  "com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingsVarsPanel";

  /**
   * Compared with "ActualCostRun" in buildObjects to choose the description text, and also handed
   * to the EllipsisHandler.
   */
  protected String action;
  /**
   * Column 0 holds the name, 1 the type, 2 the value and 3 the ellipsis button. Cursor moves and
   * edits are always forced onto this column.
   */
  protected final static int VALUE_COLUMN = 2;

  // for Oracle INT types
  protected static final String POSITIVE_TYPE_NAME = "POSITIVE"; //$NON-NLS-1$
  /**
   * These three names are the only ones for which getDefaultIntValue can return "1" instead of
   * "0".
   */
  protected static final String POSITIVEN_TYPE_NAME = "POSITIVEN"; //$NON-NLS-1$
  protected static final String BINARY_INTEGER_TYPE_NAME = "BINARY_INTEGER"; //$NON-NLS-1$
  /**
   * Filter pattern for both the load and the save file dialogs. Their suggested file name is the
   * routine name plus ".xml".
   */
  protected static final String SUPPORT_VALUES_FILE_TYPE = "*.xml"; //$NON-NLS-1$
  

  protected Label tabDesc;

  protected GridData gdDesc;

  protected GridLayout gl;

  /**
   * Has one row per entry of myInputs, in the same order, so a selection index can be used
   * directly into the parallel arrays.
   */
  protected Table tParams;

  /**
   * A single selection listener shared by every ellipsis button. Each button carries its row index
   * as an Integer in its data.
   */
  protected EllipsisHandler eHandler;

  /**
   * Null when the four-argument constructor was used, so UDF flagging and the project fallbacks
   * skip it.
   */
  protected RunOptions myRunOptions;

  protected Button bSetNull;

  protected Routine routine;

  /**
   * myInputs drives every row. previousInputs is the list ModelTracker stored for the last run of
   * this routine. usePrevRunValue is set only when both lists have the same size, because values
   * are then matched by position.
   */
  protected EList<Parameter> myInputs;
  protected EList<Parameter> previousInputs = null;
  protected boolean usePrevRunValue = false;
  
  /* containing the current values */
  protected String[] colValue;

  /* buffer for value before 'cancel' */
  protected String[] orgValue;

  /**
   * Primitive type value per row, filled by configureInput. It decides whether a row gets an
   * ellipsis button, whether it may be nulled and how editCell validates it.
   */
  protected int[] colType;

  /**
   * A true entry shows RUNDIALOG_NULLSTRING in the cell, and setReturnValues turns it into a null
   * ParameterValue.
   */
  protected boolean[] isNull;

  /**
   * Snapshot of isNull taken in configureInput, restored by reset together with orgValue.
   */
  protected boolean[] orgIsNull;

  /**
   * Created only when there is at least one input. With no inputs it stays null, which is why
   * reset checks it.
   */
  protected TableCursor cursor;

  /**
   * Hosts the temporary SmartText on top of the cursor's cell, sized to fill it.
   */
  protected ControlEditor ceditor;

  /**
   * Holds the last accessible name passed to addEllipsis.
   */
  protected String accessibleString = ""; //$NON-NLS-1$
  
  protected Button bLoadValues;
  protected Button bSaveValues;
  
  protected Button btnRememberValues;
  
  /**
   * Recreated on every load or save click, so no filter or path carries over between clicks.
   */
  private FileDialog fileDialog;

 /**
  * Assigned inside the syncExec runnable in confirmLoadParameter, because an anonymous class
  * cannot assign a local variable.
  */
 protected int dialogRC;

  /**
   * Delegates with no RunOptions. The parameter list then comes from routine.getInputParameters
   * and no parameter is flagged as a function.
   */
  public RunSettingsVarsPanel(Composite parent, int style, String action, Routine aRoutine)
  {
     
    this(parent, style, action, aRoutine, null);
  }

  /**
   * Order matters. setParametersForRun must run first because the array sizes come from myInputs.
   * setRunOptions must run before populate, which reads myRunOptions for the project.
   */
  public RunSettingsVarsPanel(Composite parent, int style, String action, Routine aRoutine, RunOptions runOptions)
  {    
    super(parent, style);
    this.action = action;
    
    routine = aRoutine;
    
    setParametersForRun(runOptions);
    setUpInputPanel();
    setRunOptions(runOptions);
    populate(routine);
    
  }

  //determines what the input parameter list is that the run dialog has to use for the routine
  private void setParametersForRun(RunOptions rOptions)
  {
    // A run-specific parameter list in the options wins over the routine's own inputs; RunUtility
    // narrows it to input parameters.
    if (rOptions != null && rOptions.getParamListForRun() != null)
    {
      myInputs = RunUtility.getInputParamaters(rOptions.getParamListForRun());
    }
    else
    {
      myInputs = routine.getInputParameters();
    }
    // Previous values are reused by position only when the counts match. For example, 3 stored and
    // 3 current inputs reuse the stored values, while 2 stored against 3 current falls back to the
    // current parameters.
    if (com.ibm.datatools.routines.core.model.ModelTracker.getRoutineRunInputParmList(routine) != null)
    {
      previousInputs = com.ibm.datatools.routines.core.model.ModelTracker.getRoutineRunInputParmList(routine);
      if (previousInputs != null && previousInputs.size() == myInputs.size())
        usePrevRunValue = true;
    }
   
  }
  
  /**
   * The arrays are allocated before any widget exists, since populate and the listeners index them
   * by row. With two grid columns, the description spans both, the table fills the left side over
   * three rows, the null, load and save buttons stack on the right, and the check box lands below.
   */
  public void setUpInputPanel()
  {
    int numInputs = myInputs.size();
    
    colValue = new String[numInputs];
    orgValue = new String[numInputs];
    colType = new int[numInputs];
    isNull = new boolean[numInputs];
    orgIsNull = new boolean[numInputs];

    gl = new GridLayout();
    gl.numColumns = 2;
    this.setLayout(gl);
    
    // Procedures and functions differ only in the explanatory text; the headings and keys are the
    // same.
    if (routine instanceof Procedure)
	    buildObjects(RoutinesCoreUIMessages.RS_IEXPLAIN_SP,
	    	RoutinesCoreUIMessages.RS_IPARAM_NAME,
	    	RoutinesCoreUIMessages.RS_IPARAM_TYPE,
	    	RoutinesCoreUIMessages.RS_IPARAM_VALUE,
	    	"INPUT_TABLE", //$NON-NLS-1$
	    	RoutinesCoreUIMessages.RS_INULLBUTN, 
	    	"NULL_BUTN" //$NON-NLS-1$
	    );
    else
	    buildObjects(RoutinesCoreUIMessages.RS_IEXPLAIN_UDF,
	    	RoutinesCoreUIMessages.RS_IPARAM_NAME,
	    	RoutinesCoreUIMessages.RS_IPARAM_TYPE,
	    	RoutinesCoreUIMessages.RS_IPARAM_VALUE,
	    	"INPUT_TABLE", //$NON-NLS-1$
	    	RoutinesCoreUIMessages.RS_INULLBUTN,
	        "NULL_BUTN" //$NON-NLS-1$
	    );
  }
  
  /**
   * Builds the description label, the parameter table with its cursor and editors, the set-null
   * button, the load and save buttons and the remember check box, wiring each listener to the
   * shared row arrays.
   */
  protected void buildObjects(String EXPLAIN, String PARAM_NAME,
  		String PARAM_TYPE, String PARAM_VALUE, String TABLE_UAKEY,
  		String NULLBUTN, String NULBUTN_UAKEY )
  {    
	
    // tab header
    this.gdDesc = new GridData();
    this.gdDesc.grabExcessHorizontalSpace = true;
    this.gdDesc.horizontalSpan = 2;
    this.gdDesc.horizontalAlignment = GridData.FILL;
    tabDesc = new Label(this, SWT.WRAP);
    // For the "ActualCostRun" action the supplied explanation is replaced by RUNSETTINGS_DLG_DESC.
    if (this.action.equals("ActualCostRun")) { //$NON-NLS-1$
    	this.tabDesc.setText(RoutinesCoreUIMessages.RUNSETTINGS_DLG_DESC);
    } else {
    	this.tabDesc.setText(EXPLAIN);
    }
    this.tabDesc.setLayoutData(this.gdDesc);

    // the table listing the parameters to enter their value
    String[] headings =
      {
        PARAM_NAME,
        PARAM_TYPE,
        PARAM_VALUE};

    GridData gd2 = new GridData(GridData.FILL_BOTH);
    // The table spans three grid rows so the buttons in the second column sit beside it.
    gd2.verticalSpan = 3;
    this.tParams = new Table(this, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
   
    this.tParams.setLinesVisible(true);
    this.tParams.setHeaderVisible(true);
    this.tParams.setLayoutData(gd2);
    TableLayout tLayout = new TableLayout();
    TableColumn[] columns = new TableColumn[headings.length];
    // The weights are 2, 2, 3 and 1, a total of 8. So the value column gets 3/8 of the width, name
    // and type 2/8 each, and the button column 1/8.
    for (int i = 0; i < headings.length; i++)
    {
      if (i != VALUE_COLUMN)
        tLayout.addColumnData(new ColumnWeightData(2, true));
      else
        tLayout.addColumnData(new ColumnWeightData(3, true));
      
      columns[i] = new TableColumn(this.tParams, SWT.NONE);
      columns[i].setText(headings[i]);
    }
    
    // last column for "..."
    TableColumn tCol;
    // The fourth, untitled column receives the ellipsis buttons that addEllipsis places with a
    // TableEditor at column 3.
    tLayout.addColumnData(new ColumnWeightData(1, true));
    tCol = new TableColumn(this.tParams, SWT.NONE);
    tCol.setText(""); //$NON-NLS-1$
    this.tParams.setLayout(tLayout); 
    
    // The cursor, the editor and all their listeners exist only when there is at least one input
    // row.
    if (myInputs.size() > 0)
    {
      cursor = new TableCursor(this.tParams, SWT.NONE);
      
      ceditor = new ControlEditor(cursor);      
      
      // The editor control is stretched to cover the whole cursor cell.
      ceditor.grabHorizontal = true;
      ceditor.grabVertical = true;

      cursor.addSelectionListener(new SelectionAdapter()
      {

        public void widgetSelected(SelectionEvent e)
        {
          // Any cursor move is pulled back to the value column, and the table selection is synced
          // to the cursor's row, so the null button and row indices refer to the same parameter.
          cursor.setSelection(cursor.getRow(), VALUE_COLUMN);
          tParams.setSelection(new TableItem[]
            { cursor.getRow()});
          updateNullButton();
          cursor.setVisible(false);
          cursor.setVisible(true);
        }

        // Default selection opens a plain SmartText with no type constraints, unlike editCell,
        // which sets validation from the parameter type.
        public void widgetDefaultSelected(SelectionEvent e)
        {
          final SmartText text = SmartFactory.createSmartText(cursor, SWT.NONE);

          TableItem row = cursor.getRow();
          int column = cursor.getColumn();   
          text.setText(row.getText(column));
          text.selectAll();
          
          text.addKeyListener(new KeyAdapter()
          {
            public void keyPressed(KeyEvent e)
            {
              
              // Close the text editor and copy the data over
              // when the user hits "ENTER"
              if (e.character == SWT.CR)
              {
                // On Enter the value is stored only if getValidEdit returns non-null, but the
                // editor is closed either way.
                String f = getValidEdit(text);
                if (f != null)
                {
                	TableItem row = cursor.getRow();
                	int column = cursor.getColumn();   
                	row.setText(column, f);
                	int i = tParams.getSelectionIndex();
                    
                    // The raw text is stored, which equals f as long as getValidEdit returns the
                    // text unchanged.
                    colValue[i] = text.getText();
                    isNull[i] = false;
                }
                
                text.dispose();
              }
              // Close the text editor when the user hits "ESC"
              if (e.character == SWT.ESC)
              {
                text.dispose();
              }
            }
          });
          
          text.addFocusListener(new FocusAdapter(){

            public void focusGained(FocusEvent e)
            {
            }

            // In this editor, losing focus discards the typing and restores the cell from
            // colValue.
            public void focusLost(FocusEvent e)
            {
              text.setText(""); //$NON-NLS-1$
              text.dispose();
              cursor.getRow().setText(VALUE_COLUMN, colValue[tParams.getSelectionIndex()]);
              cursor.setSelection(cursor.getRow(), VALUE_COLUMN);
              tParams.setSelection(new TableItem[]{cursor.getRow()});
            }
            
          });
          ceditor.setEditor(text);
          text.setFocus();
        }
      });

      // Releasing the left mouse button opens the constrained editor on the current cell.
      cursor.addMouseListener(new MouseAdapter()
      {
        public void mouseUp(MouseEvent e)
        {
          if (e.button == 1)
          { 
            editCell();
          }            
        }
      });

      // F2 edits in place. For the arrow keys, the table selection is first set to the cursor's
      // current row so that editCell reads the matching selection index.
      cursor.addKeyListener(new KeyAdapter()
      {
        public void keyPressed(KeyEvent event)
        {
          switch (event.keyCode)
          {
          case SWT.F2:
            editCell();  
            break;
          case SWT.ARROW_DOWN:
            tParams.setSelection(new TableItem[]{cursor.getRow()});
            cursor.setFocus();
            editCell();
            break;
          case SWT.ARROW_UP:
            tParams.setSelection(new TableItem[]{cursor.getRow()});
            cursor.setFocus();
            editCell();
            break;  
          }
        }
      });
    }

    
    //handler for the ellipsis buttons added in the last column of each row 
    this.eHandler = getEllipsisHandler(this);

    // button for setting field of a row to null
    GridData gd3 = new GridData();
    gd3.horizontalAlignment = GridData.FILL;
    gd3.verticalAlignment = GridData.BEGINNING;
    gd3.verticalSpan = 1;
    gd3.grabExcessVerticalSpace = false;
    // Stays disabled until updateNullButton runs from populate or from a cursor selection.
    this.bSetNull = new Button(this, SWT.PUSH);
    bSetNull.setText(NULLBUTN);
    bSetNull.setLayoutData(gd3);
    bSetNull.setEnabled(false);
    bSetNull.addListener(SWT.Selection, new Listener()
    {
      public void handleEvent(Event e)
      {
        // The table is single-selection, so this loops over at most one row. Every selected row
        // that isNullable accepts is given the null marker in the table, colValue and isNull.
        int[] index = tParams.getSelectionIndices();
        for (int i = 0; i < index.length; i++)
        {
          if (isNullable(colType[index[i]]))
		  {
            isNull[index[i]] = true;
            tParams.getItem(index[i]).setText(VALUE_COLUMN, 
            	RoutinesCoreUIMessages.RUNDIALOG_NULLSTRING);
            colValue[index[i]] = RoutinesCoreUIMessages.RUNDIALOG_NULLSTRING;
            tParams.update();
            // The cursor row is the selected row because the cursor's selection listener keeps
            // them in step.
            cursor.getRow().setText(VALUE_COLUMN, RoutinesCoreUIMessages.RUNDIALOG_NULLSTRING);
            cursor.setVisible(true);
            cursor.setFocus();
		  }
        }
        tParams.update();
      }
    });

    
    // button for loading values from file
    GridData gd4 = new GridData();
    gd4.horizontalAlignment = GridData.BEGINNING;
    gd4.verticalAlignment = GridData.END;
    gd4.grabExcessVerticalSpace = true;
    this.bLoadValues = new Button(this, SWT.PUSH);
    bLoadValues.setText(RoutinesCoreUIMessages.RUNDIALOG_LOAD_VALUES);
    bLoadValues.setLayoutData(gd4);
    // The load, save and remember controls are enabled together by updateLoadValuesButton, which
    // populate calls only when rows exist.
    bLoadValues.setEnabled(false);
    bLoadValues.addListener(SWT.Selection, new Listener()
    {
      public void handleEvent(Event e)
      {
         
        // Opens the file chooser filtered to XML, starting in RoutinesCorePlugin's current
        // directory when one is set, with the routine's name as the suggested file.
        fileDialog = new FileDialog(getShell(), SWT.OPEN);
        fileDialog.setText(RoutinesCoreUIMessages.SELECT_FILE_TITLE);
        String[] extensions = {SUPPORT_VALUES_FILE_TYPE};
        fileDialog.setFilterExtensions(extensions);
        
        String dir = RoutinesCorePlugin.getCurDir();
        if (dir != null)
        	fileDialog.setFilterPath(dir); 
        
        fileDialog.setFileName(routine.getName() + ".xml"); //$NON-NLS-1$

        String fname = fileDialog.open();
        if (fname != null)
        {
            try
            {
              HashMap<Integer, String[]> incompatible = new HashMap<Integer, String[]>();
            
              // Loads the file's values into the model for myInputs. Values that do not fit are
              // recorded in incompatible under their zero-based row index.
              RunUtility.loadImportParameters(routine, myInputs, fname, incompatible);
            
              // Zero stands for the first button (Yes) in confirmLoadParameter, so the table is
              // refreshed when nothing was incompatible or when the user agreed.
              int dialogRC = 0;
              
              // Ask for confirmation if some loaded values are incompatible
              if (!incompatible.isEmpty()) {
            	  dialogRC = confirmLoadParameter(incompatible);
              }
            		  
              if (dialogRC == 0) {
            	  // Copies the values now held in ModelTracker back into the table cells and
            	  // colValue.
            	  refreshInput(routine);
              }
	         }
             catch (Exception ex)
             {
                 // A failed load is only logged, and the table keeps its contents.
                 RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
                 return;
		     }
          }
        }
   });
    
    // button for saving values to file
    GridData gd5 = new GridData();
    gd5.horizontalAlignment = GridData.BEGINNING;
    gd5.verticalAlignment = GridData.END;
    gd5.grabExcessVerticalSpace = false;
    this.bSaveValues = new Button(this, SWT.PUSH);
    bSaveValues.setText(RoutinesCoreUIMessages.RUNDIALOG_SAVE_VALUES);
    bSaveValues.setLayoutData(gd5);
    bSaveValues.setEnabled(false);
    bSaveValues.addListener(SWT.Selection, new Listener()
    {
      public void handleEvent(Event e)
      {
        // The save flow uses the same filter, starting directory and suggested name as the load
        // flow.
        fileDialog = new FileDialog(getShell(), SWT.SAVE);
        fileDialog.setText(RoutinesCoreUIMessages.SELECT_FILE_TITLE);
        String[] extensions = {SUPPORT_VALUES_FILE_TYPE};
        fileDialog.setFilterExtensions(extensions);
        String dir = RoutinesCorePlugin.getCurDir();
        if (dir != null)
        	fileDialog.setFilterPath(dir);
        fileDialog.setFileName(routine.getName() + ".xml"); //$NON-NLS-1$

        String fname = fileDialog.open();
        if (fname != null)
        {
           
        	// If the chosen file's parent is not an existing directory, the user is asked whether
        	// to create it. Answering no, or failing to create it, returns without saving.
        	String newdir = new File(fname).getParent();     
        	File folder = new File(newdir);
        	Object msgObjs[] = new Object[] { new File(fname).getParent().trim() };

        	if ( !folder.isDirectory() ) {
        		// The intermediate dirs don't exist, create them?
				boolean okay = MessageDialog
						.openQuestion(
								RoutinesCoreUIPlugin.getDefault().getWorkbench()
										.getActiveWorkbenchWindow().getShell(),
								RoutinesCoreUIMessages.MSG_QUESTION, NLS
										.bind(
												RoutinesCoreUIMessages.MSG_WRONG_PATH,
												msgObjs));
							if ( !okay ) {
								return;
							} else {
								boolean result = false;
								// A relative path leaves result false, so the creation error is
								// shown instead of creating anything.
								if (folder.isAbsolute()) {
									// Only create the intermediate dirs if the
									// path is absolute								
									result = folder.mkdirs();
								}
								if (!result) {
									// we cannot create the directory, display an
									// error
                                    MessageDialog
                                            .openError(
                                                    getShell(),
                                                    RoutinesCoreUIMessages.MSG_ERROR,
                                                    NLS
                                                            .bind(
                                                                    RoutinesCoreUIMessages.MSG_CREATE_PATH_ERROR,
                                                                    msgObjs));
                                    return;
                                }

                            }
                        }
        		        
                    try
                    {
                        File newFile = new File(fname);
                        // An existing file is checked for stored values of this routine. Either
                        // way the user must confirm, with a message that says whether that
                        // routine's values will be replaced, and declining aborts the save.
                        if (newFile.exists())
                        {
                            boolean exist = RunUtility.checkExistingParameterValues(routine, fname);
                            Object msgFiles[] = new Object[] { new File(fname).getPath().trim(), routine.getName() } ;  
                            // The file already contains values for this
                            // routine, ask before using it
                            if (exist) {
								boolean okay = MessageDialog
										.openQuestion(
											RoutinesCoreUIPlugin
													.getDefault()
													.getWorkbench()
													.getActiveWorkbenchWindow()
													.getShell(),
											RoutinesCoreUIMessages.MSG_QUESTION,
											NLS.bind(RoutinesCoreUIMessages.MSG_FILE_ROUTINE_EXIST_QUESTION, msgFiles));
                        if (!okay) return;
                    }
                            // The file exists without values for this
                            // routine, ask before using it
                            else {
								boolean okay = MessageDialog
										.openQuestion(
											RoutinesCoreUIPlugin
													.getDefault()
													.getWorkbench()
													.getActiveWorkbenchWindow()
													.getShell(),
											RoutinesCoreUIMessages.MSG_QUESTION,
											NLS.bind(RoutinesCoreUIMessages.MSG_FILE_ROUTINE_NOT_EXIST_QUESTION, msgFiles));
								if (!okay)
									return;
							}
						}
                    
						// Passes the live colValue array. Rows nulled with the button still hold
						// the RUNDIALOG_NULLSTRING text here, because conversion to null happens
						// only in setReturnValues.
						RunUtility.saveExportParameters(routine, myInputs, getValues(), fname);
					  
                    }
                    catch (Exception ex)
                    {
                        RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
                        return;
                    }               
		    }
		}
	});
    
    // button to remember values entered by the user
    GridData gd6 = new GridData();
    gd5.horizontalAlignment = GridData.BEGINNING;
    gd5.verticalAlignment = GridData.END;
    gd5.grabExcessVerticalSpace = false;
    // The check box starts from RunUtility.isValuePersisted, and each toggle calls
    // setRememberMyValue at once rather than waiting for the dialog to close.
    this.btnRememberValues= new Button(this, SWT.CHECK);
    btnRememberValues.setText(RoutinesCoreUIMessages.RUNDIALOG_REMEMBER_VALUE);
    btnRememberValues.setLayoutData(gd6);
    btnRememberValues.setSelection(RunUtility.isValuePersisted());
    btnRememberValues.setEnabled(false);
    btnRememberValues.addListener(SWT.Selection, new Listener(){

			public void handleEvent(Event e) {
				RunUtility.setRememberMyValue(btnRememberValues.getSelection());
			}
    });
  }

  /**
   * Hook returning the listener attached to every ellipsis button.
   */
  protected EllipsisHandler getEllipsisHandler(RunSettingsVarsPanel panel)
  {
    return new EllipsisHandler(panel, action, routine);
  }

  public Table getTable()
  {
    return tParams;
  }

  public TableCursor getTableCursor()
  {
    return cursor;
  }

  /**
   * First turns every null-flagged row's value into null, then builds one ParameterValue per input
   * in list order. Each is marked as a function when myRunOptions says so, and is null-marked or
   * given its text. Each value is registered in ModelTracker, the routine's run list is replaced,
   * and the result is always true. For example, with row 1 nulled, ParameterValue(null) is stored
   * with setNull(true).
   */
  public boolean setReturnValues()
  {
	  for (int i = 0; i < myInputs.size(); i++)
	  {
	      if (isNull[i])
	      colValue[i] = null;
	  }
	  
	  if (myInputs != null) {
		  Iterator<Parameter> iter = myInputs.iterator();
		  int i = 0;
		  while (iter.hasNext()) {
			  Parameter rlParm = iter.next();
			  String s;
			  s = colValue[i];
			  ParameterValue pv = new ParameterValue(s);
			  if (this.myRunOptions != null && this.myRunOptions.isParamAnUDF(rlParm))
				  pv.setParamIsAFunction(true);
			  else
				  pv.setParamIsAFunction(false);
				
			  if (isNull[i]) { 
				  	pv.setNull(true);
			  }
			  else{
			      pv.setInString(s);
			  }
		      ModelTracker.addParmValue(rlParm, pv);
		      i++;	     
		  }    
	  }
	  
	  resetRunParameterListForRoutine();
	  return true;
  }
  
  
  /**
   * Drops ModelTracker values of parameters from the previous run list that are neither current
   * inputs nor parameters of the routine, then stores myInputs as the routine's run list, which
   * setParametersForRun reads next time.
   */
  private void resetRunParameterListForRoutine()
  {
	EList<Parameter> routineParamList = routine.getParameters();
	EList<Parameter> oldRunList = ModelTracker.getRoutineRunInputParmList(routine);
    if (oldRunList != null)
    {
       for (int i = 0; i < oldRunList.size(); i++)
       {
    	Parameter param = (Parameter)oldRunList.get(i);
    	if (!myInputs.contains(param) && !routineParamList.contains(param))
    	  ModelTracker.removeParmValue(param);
       }
    }
       
    ModelTracker.addRoutineRunInputParmList(routine, myInputs);
  }
  
  /**
   * The base version accepts every type. Both the set-null button and updateNullButton consult it.
   */
  protected boolean isNullable(int n)
  {
    return true;
  }

  /**
   * Enables the button, then disables it as soon as any selected row's type is refused by
   * isNullable.
   */
  public void updateNullButton()
  {
    bSetNull.setEnabled(true);
    
    int[] index = tParams.getSelectionIndices();
    for (int i = 0; i < index.length; i++) 
    {
      if (!isNullable(colType[index[i]]))
      {
        bSetNull.setEnabled(false);
        return;
      }
    }
  }

  public void updateLoadValuesButton()
  {
	bSaveValues.setEnabled(true);  
	bLoadValues.setEnabled(true);
	btnRememberValues.setEnabled(true);
  }

  /**
   * Returns the internal array itself, so later edits show through to the caller.
   */
  public String[] getValues()
  {
    return colValue;
  }

  /**
   * Restores the snapshot that configureInput took during populate, discarding typed, nulled and
   * loaded values. Null rows show the null marker text.
   */
  public void reset()
  {
    String s;

    for (int i = 0; i < this.myInputs.size(); i++)
    {
      colValue[i] = orgValue[i];
      isNull[i] = orgIsNull[i];
      if (isNull[i])
        s = RoutinesCoreUIMessages.RUNDIALOG_NULLSTRING;
      else
        s = colValue[i];
      tParams.getItem(i).setText(VALUE_COLUMN, s);
    }
    if(cursor != null)
	{
    	cursor.redraw();
    	cursor.setFocus();
	}
  }

  /**
   * Hook for finding the connection; populate, editCell and getDefaultIntValue all go through it.
   */
  protected ConnectionInfo determineConnectionInfo(Routine routine)
  {
    return DatabaseResolver.determineConnectionInfo(routine);
  }

  /**
   * Hook for the database definition that drives type names and validation.
   */
  protected DatabaseDefinition determineDatabaseDefinitionForTypes(IConnectionProfile profile)
  {
    return ConnectionProfileUtility.getDatabaseDefinition(profile);
  }
  
  /**
   * For each input with a ModelTracker value whose text is non-null, writes that text into
   * colValue and the cell. Rows with no value, or with null text, keep what they had, and isNull
   * is left unchanged. The cursor's row and column are saved first and restored at the end. The
   * cursor is always present here, because the only caller is the load button, which is enabled
   * only when rows exist.
   */
  protected void refreshInput(Routine routine)
  {
	  int parmCount = 0;
	  int currentColumn = cursor.getColumn();
	  TableItem currentRow = cursor.getRow();
	  cursor.setSelection(0,0);
	  Iterator<Parameter> iter = myInputs.iterator();
	  while (iter.hasNext()) { 
		  Parameter param = (Parameter) iter.next();
		  ParameterValue value = com.ibm.datatools.routines.core.model.ModelTracker.getParmValue(param);

		  if (value != null)
		  {
		      TableItem item = tParams.getItem(parmCount);
		      if (value.getInString() != null)
		      {
			    colValue[parmCount] = value.getInString();
			    item.setText(VALUE_COLUMN, value.getInString());		    
		      }
		      cursor.setVisible(true);
		      cursor.setFocus();
		      tParams.update();
		  }
	      parmCount++;
	  }
	  cursor.setSelection(0,0);
	  tParams.redraw();
	  cursor.setSelection(currentRow, currentColumn);
  }
  
  /**
   * Fills one table row per input. The value comes from the previous run, from ModelTracker or
   * from a type default. It resolves display type names, snapshots originals through
   * configureInput, adds ellipsis buttons and finally selects the first row.
   */
  protected void populate(Routine routine)
  {
    int i = 0;
    int previousListCount = 0;

    // Fresh values are loaded into ModelTracker only when previous-run values are not being
    // reused. The project comes from the options when present.
    if (!usePrevRunValue)
      RunUtility.loadRoutineParameterValues(routine, myInputs, myRunOptions != null ? myRunOptions.getProject() : null);
     
    Iterator<Parameter> iter = myInputs.iterator();
    while (iter.hasNext())
    {
      Parameter param = (Parameter) iter.next();

      // If the value has already been set then use that value
      // otherwise use default
      ParameterValue value = null;
      if (usePrevRunValue)
      {
    	  // The stored parameter at the same position supplies the value only if its data type
    	  // name matches ignoring case. For example, a stored INTEGER against a current VARCHAR
    	  // gives no value, so the default is used.
    	  Parameter savedParam = (Parameter)previousInputs.get(previousListCount);
    	  if (savedParam.getDataType().getName().equalsIgnoreCase(param.getDataType().getName()))
    	  value = com.ibm.datatools.routines.core.model.ModelTracker.getParmValue(savedParam);
      }
      else
    	  value = com.ibm.datatools.routines.core.model.ModelTracker.getParmValue(param);
		
      if (value == null)
          colValue[i] = ""; //$NON-NLS-1$
      else {
    	    String s = value.getInString();    	    
    	    colValue[i] = s;
      }
    
      // If the value is null, then set some default values
      if (value == null || !value.isNull() && colValue[i] == null)
        colValue[i] = createInitialSetting(param.getDataType());
                  
      // The connection profile is looked up through the resolver first, then the routine's
      // project, then the options' project.
      ConnectionInfo conInfo = determineConnectionInfo(routine);
      IConnectionProfile conProfile;
      if (conInfo == null)
      {
        conProfile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
        if (conProfile == null && this.myRunOptions != null)
          conProfile = ProjectHelper.getConnectionProfile(this.myRunOptions.getProject());
      }
      else
      {
        conProfile = conInfo.getConnectionProfile();
      }
      DatabaseDefinition dbDefn = this.determineDatabaseDefinitionForTypes(conProfile);
      String language = determineLanguage(routine);
      int objectType = ParameterUtil.getObjectType(routine, dbDefn, language);

      String[] row = new String[3];

      row[0] = param.getName();
      
      // determine type
      try
      {                
    	// Distinct types are shown through getUDTDisplayName and others as a qualified SQL type
    	// name. Any exception falls back to the data type's plain name.
    	if (param.getDataType() instanceof DistinctUserDefinedType)
    	  row[1] = getUDTDisplayName((DistinctUserDefinedType)param.getDataType());		        
    	else
    	  row[1] = RoutineParameterUtil.createQualifiedSqlTypeName(param, dbDefn,  language, objectType);		        
      }
      catch (Exception e)
      {
        row[1] = param.getDataType().getName();
      }

      row[2] = colValue[i];
      if (value != null && value.isNull())
        isNull[i] = true;
      else
        isNull[i] = false;
      if (isNull[i])
        row[2] = RoutinesCoreUIMessages.RUNDIALOG_NULLSTRING;
      TableItem item = new TableItem(this.tParams, SWT.NONE);
      item.setText(row);
      // Must come after item.setText, because configureInput snapshots the cell text as the row's
      // original value.
      this.configureInput(param, i, dbDefn);
      // The button's accessible name is the parameter name and type joined by a space.
      this.addEllipsis(colType[i], i, this.tParams, item, row[0]+" "+row[1]); //$NON-NLS-1$
      i++;
      previousListCount++;
    }

    // When rows exist, the first row is selected and the cursor is put on its value cell; the
    // cursor exists in exactly that case.
    if (tParams.getItemCount() > 0)
    {
      tParams.setSelection(0);
      cursor.setSelection(tParams.getItem(0), VALUE_COLUMN);
      updateNullButton();
      updateLoadValuesButton();
    }
  }
  
  /**
   * Builds the label for a distinct type. The name is qualified through getDDLTypeString when its
   * schema differs from the routine's and the name holds no dot, and the base type's DDL string is
   * appended in parentheses when its name differs from the type name. For example, MONEY over
   * DECIMAL in the routine's schema becomes "MONEY(" plus the DECIMAL DDL string plus ")".
   */
  public String getUDTDisplayName(DistinctUserDefinedType udt){
	  String udtName = udt.getName();
	  String baseName = udt.getPredefinedRepresentation().getName();
	  boolean appendBaseName = false;
	  if (baseName != null && !baseName.equalsIgnoreCase(udtName)){
	  	  appendBaseName = true;
	  }		    		
	  
	  Schema udtSchema = udt.getSchema();
	  if (udtSchema != null && this.routine.getSchema() != null &&
		  !udtSchema.getName().equalsIgnoreCase(this.routine.getSchema().getName()) &&
		  udtName.indexOf(".") == -1) //$NON-NLS-1$
	  {
			  udtName = ParameterTypeFormatter.getDDLTypeString(udt);
	  }
	  
	  if (appendBaseName){
		  String baseTypeName = ParameterTypeFormatter.getDDLTypeString(udt.getPredefinedRepresentation());							
		  return udtName + "(" + baseTypeName + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	  }
	  else{
		  return udtName;
	  }
  }
  
  /**
   * Yields "PL/SQL" when APIUtil classifies the routine that way, and the routine's declared
   * language otherwise. The result feeds the ParameterUtil queries.
   */
  protected String determineLanguage(Routine targetRoutine)
  {
    if (APIUtil.isPLSQLRoutine(targetRoutine))
    	return "PL/SQL"; //$NON-NLS-1$
    return targetRoutine.getLanguage();   
  }
  
  /**
   * Flags in myRunOptions each parameter whose stored value is marked as a function, using the
   * same positional match against the previous run as populate. It runs from setRunOptions, so it
   * sees ModelTracker as it was before populate's load.
   */
  protected void rePopulateRunOptions() {
      int previousListCount = 0;
	  Iterator <Parameter>iter = myInputs.iterator();
      while (iter.hasNext())
      {
        Parameter param = (Parameter)iter.next();
        // If the value has already been set then use that value
        // otherwise use default
        ParameterValue value = null;
        if (usePrevRunValue)
        {
      	  Parameter savedParam = (Parameter)previousInputs.get(previousListCount);
      	  if (savedParam.getDataType().getName().equalsIgnoreCase(param.getDataType().getName()))
      	  value = com.ibm.datatools.routines.core.model.ModelTracker.getParmValue(savedParam);
        }
        else
      	  value = com.ibm.datatools.routines.core.model.ModelTracker.getParmValue(param); 
        if (value != null && value.isParamAFunction() && this.myRunOptions != null){
        	this.myRunOptions.addParamProperty(param, new Boolean(true));    	
        }
        
      // The counter advances for every parameter, matched or not, to keep positional alignment
      // with previousInputs.
      previousListCount = previousListCount + 1;
     }
  }

  /**
   * Gives an ellipsis button only to rows whose type value is in the listed set. A negative row or
   * a null table adds nothing. The button stores the row as an Integer for eHandler and is placed
   * in column 3 at least 24 pixels wide.
   */
  protected void addEllipsis(int aType, int aRow, Table aTable, TableItem tabItem, String accString)
  {

    if (aRow < 0)
      return;
    if (aTable == null)
      return;
    accessibleString = accString;

    // only these primitive type values get an ellipsis button
    switch (aType)
    {
    case 0:
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 23:
    {
      SmartButton ellipsisButton = SmartFactory.createSmartButton(aTable, SWT.PUSH);
      ellipsisButton.useEllipsisImage(true);
      ellipsisButton.setSize(10, 24);
      Button button = (Button) ellipsisButton.getChild();
      button.setData(new Integer(aRow));
      button.addSelectionListener(eHandler);
      // Copied into a final local so each button's accessible listener reports its own name. Help
      // text is the panel's tooltip.
      final String buttonName = accString;
      AccessibleAdapter aa = new AccessibleAdapter()
      {
        public void getName(AccessibleEvent e)
        {
          e.result = buttonName;
        }
        public void getHelp(AccessibleEvent e)
        {
          e.result = getToolTipText();
        }
      };

      ellipsisButton.getAccessible().addAccessibleListener(aa);

      TableEditor editor = new TableEditor(aTable);
      editor.setColumn(3);
      editor.horizontalAlignment = SWT.LEFT;
      editor.minimumWidth = 24;
      editor.setEditor(ellipsisButton, tabItem, 3);  
      break;
    }
    }
  }

  /**
   * Derives the row's primitive type value and records the original cell text and null flag for
   * reset. A distinct type without a base representation is given a character string type, which
   * changes the model object itself.
   */
  protected void configureInput(Parameter aParm, int aRow, DatabaseDefinition dbDefinition)
  {

    // retrieve type
    DataType rdbType = aParm.getDataType();
    // Data types that are neither predefined nor distinct keep the value 0.
    int metaDefinedType = 0;
    if (rdbType instanceof PredefinedDataType) {
    	metaDefinedType = ((PredefinedDataType)rdbType).getPrimitiveType().getValue();
    } else if (rdbType instanceof DistinctUserDefinedType) {
    	//check that the predefined representation has been set
    	if (((DistinctUserDefinedType) rdbType).getPredefinedRepresentation() == null){
    		((DistinctUserDefinedType)rdbType).setPredefinedRepresentation(SQLDataTypesFactoryImpl.eINSTANCE.createCharacterStringDataType());
    	}
    	metaDefinedType = ((DistinctUserDefinedType) rdbType).getPredefinedRepresentation().getPrimitiveType().getValue();
    }

    // The snapshot is the displayed text, so a null row stores the null marker text as its
    // original value.
    String tmp = tParams.getItem(aRow).getText(VALUE_COLUMN);
    orgValue[aRow] = tmp;
    orgIsNull[aRow] = isNull[aRow];
    colType[aRow] = metaDefinedType;
  }

  /**
   * Picks a starting value from the primitive type value, reading a distinct type through its base
   * representation. A null type or any unlisted value starts as an empty string.
   */
  protected String createInitialSetting(DataType rdbType)
  {
    String s = ""; //$NON-NLS-1$
    int metaDefinedType = 0;

    if (rdbType != null && rdbType instanceof PredefinedDataType) {
    	metaDefinedType = ((PredefinedDataType) rdbType).getPrimitiveType().getValue();
    } else if ( rdbType != null && rdbType instanceof DistinctUserDefinedType) {
    	//check that the predefined representation has been set
    	if (((DistinctUserDefinedType) rdbType).getPredefinedRepresentation() == null){
    		((DistinctUserDefinedType)rdbType).setPredefinedRepresentation(SQLDataTypesFactoryImpl.eINSTANCE.createCharacterStringDataType());
    	}
    	metaDefinedType = ((DistinctUserDefinedType) rdbType).getPredefinedRepresentation().getPrimitiveType().getValue();
    } 
    
    // default value by primitive type value; other types start empty
    Date currentTime = new Date();
    switch (metaDefinedType)
    {
    // These are the values that typeOfPrimitive maps to decimal, float, real and double
    // validation; all start at "0.0".
    case 9:
    case 10:
    case 14:
    case 15:
    case 16: {
      s = "0.0"; //$NON-NLS-1$
      break;
    }
    case 11:
    case 13: {
      s = "0"; //$NON-NLS-1$
      break;
    }
    // A whole-number value in typeOfPrimitive whose start depends on the type name through
    // getDefaultIntValue.
    case 12: {
      s = getDefaultIntValue(rdbType.getName());
      break;
    }
    case 17: {
      s = "T"; //$NON-NLS-1$
      break;
    }
    case 18: {
      // Today's date in the pattern yyyy-MM-dd; the time case below uses HH:mm:ss.
      SimpleDateFormat  dateFormatter = new SimpleDateFormat ("yyyy-MM-dd"); //$NON-NLS-1$
      s = dateFormatter.format(currentTime);
      break;
    }
    case 19: {
      SimpleDateFormat  timeFormatter = new SimpleDateFormat ("HH:mm:ss"); //$NON-NLS-1$
      s = timeFormatter.format(currentTime);      
      break;
    }
    // The timestamp case, built by Utilities from the type name and its precision.
    case 20: {
    	String typeName = rdbType.getName();
    	int precision = ParameterUtil.getPrecision(rdbType);
    	s = Utilities.getCurrentTimestamp(typeName, precision);
        break;
    }
    }
    return s;
  }
  
  /**
   * The name comparison ignores case, so "positiven" also yields "1" when the connection passes
   * the check.
   */
  public String getDefaultIntValue(String dataTypeName)
  {
    // Without connection info the routine is not treated as Oracle. The three
    // Oracle-only names start at "1", every other case at "0".
    ConnectionInfo conInfo = determineConnectionInfo(routine);
    if (conInfo != null && DB2Version.isOracle(conInfo.getDatabaseDefinition()))
    {
	    if ( dataTypeName.equalsIgnoreCase(RunSettingsVarsPanel.POSITIVE_TYPE_NAME) ||
	    	 dataTypeName.equalsIgnoreCase(RunSettingsVarsPanel.POSITIVEN_TYPE_NAME) ||
	    	 dataTypeName.equalsIgnoreCase(RunSettingsVarsPanel.BINARY_INTEGER_TYPE_NAME)  
	        )
	    	return "1"; //$NON-NLS-1$
    }
 	return "0"; //$NON-NLS-1$
  }  
  
  /**
   * Stores a value for a row, for example one chosen through an ellipsis dialog. A non-null value
   * clears the null flag, while a null leaves it as it was. The function flag for the parameter is
   * recorded in myRunOptions. A negative row is ignored, and the cell text is not touched here.
   */
  public void setColValue(int aRow, String aValue, boolean asUDF)
  {
    if (aRow > -1)
    {
      colValue[aRow] = aValue;

      if (aValue != null) 
        isNull[aRow] = false;
      
      Parameter aParm = (Parameter)myInputs.get(aRow);
      this.myRunOptions.addParamProperty(aParm, new Boolean(asUDF));
    }
  }
  
  /**
   * Stores the options, then re-applies the function flags from stored values.
   */
  public void setRunOptions(RunOptions anOption)
  {
	  this.myRunOptions = anOption;
	  rePopulateRunOptions();
  } 
  /**
   * The base version returns the text unchanged. An override that returns null makes every caller
   * skip the write while still closing the editor.
   */
  protected String getValidEdit(SmartText text)
  {
	  String f = null;
	  f = text.getText();
	  return f;
  }
    
	/**
	 * Opens a SmartText on the selected row, resolving the database definition and language the
	 * same way populate does. Its validation type comes from colType, and length, precision and
	 * scale constraints are added where ParameterUtil requires them. Enter and focus loss commit,
	 * Esc cancels, and the up and down arrows commit and move to the neighbouring row.
	 */
	protected void editCell() {
		ConnectionInfo conInfo = determineConnectionInfo(routine);
		IConnectionProfile conProfile;
		if(conInfo == null) {
			conProfile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
			if (conProfile == null) {
				conProfile = ProjectHelper.getConnectionProfile(myRunOptions.getProject());
			}
		} else {
			conProfile = conInfo.getConnectionProfile();
		}
		DatabaseDefinition dbDef = determineDatabaseDefinitionForTypes(conProfile);
		String language = determineLanguage(routine);
		int objectType = ParameterUtil.getObjectType(routine, dbDef,
				language);

		TableItem row = cursor.getRow();
		int column = cursor.getColumn();
		int i = tParams.getSelectionIndex();

		final SmartText text = SmartFactory.createSmartText(cursor,
				SWT.FLAT);
		// The SmartText's error indicator policy is switched off.
		text.overridePolicy(SmartManager.ERROR_INDICATORS_POLICY,
				Boolean.FALSE);
		SmartConstraints c = text.getConstraints();

		 Parameter param = (Parameter)myInputs.get(i);
		
		c.setDescription(param.getName());

		DataType tmp_rdbType = param.getDataType();
		DataType thisParmType = null;
		// For predefined types, a type that needs a length is left optional, so an empty entry is
		// allowed; the others are required, with precision and scale limits where applicable.
		if (tmp_rdbType instanceof PredefinedDataType) {
			thisParmType = (PredefinedDataType) tmp_rdbType;
			int metaDefinedType = colType[i];

			c.setType(typeOfPrimitive(metaDefinedType));

			if (ParameterUtil.isLengthRequired(thisParmType, dbDef,
					language, objectType)) {
				c.setRequired(false);
			}

			else {
				// boolean values take a single character
				if (metaDefinedType == 17) {
					text.setTextLimit(1);
				} else if (ParameterUtil.isPrecisionRequired(thisParmType,
						dbDef, language, objectType)) {
					// Precision and scale are narrowed to short. For example, a type with
					// precision 7 and scale 2 gets setPrecisionScale(7, 2).
					short precision = (short) ParameterUtil
							.getPrecision(thisParmType);

					if (ParameterUtil.isScaleRequired(thisParmType,
							dbDef, language, objectType)) {
						short scale = (short) ParameterUtil
								.getScale(thisParmType);
						c.setPrecisionScale(precision, scale);
					} else {
						c.setPrecision(precision);
					}
				}
				c.setRequired(true);
			}
		} else {
			// distinct type
			thisParmType = (DistinctUserDefinedType) tmp_rdbType;

			c.setType(typeOfPrimitive(colType[i]));

			if (ParameterUtil.isLengthRequired(thisParmType, dbDef,
					language, objectType)) {
				c
						.setMinMaxLength(
								1,
								ParameterUtil
										.getLength(thisParmType));
			} else {
				if (ParameterUtil.isPrecisionRequired(thisParmType,
						dbDef, language, objectType)) {
					short precision = (short) ParameterUtil
							.getPrecision(thisParmType);

					if (ParameterUtil.isScaleRequired(thisParmType,
							dbDef, language, objectType)) {
						short scale = (short) ParameterUtil
								.getScale(thisParmType);
						c.setPrecisionScale(precision, scale);
					} else {
						c.setPrecision(precision);
					}
				}
				c.setRequired(true);
			}
		}

		// A null row opens with an empty editor instead of the null marker text.
		if (isNull[i])
			text.setText(""); //$NON-NLS-1$
		else
			text.setText(row.getText(column));

		text.selectAll();

		text.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				
				// Close the text editor and copy the data over
				// when the user hits "ENTER"
				if (e.character == SWT.CR) {
					String f = getValidEdit(text);
					if (f != null) {
						TableItem row = cursor.getRow();
						int column = cursor.getColumn();
						row.setText(column, f);
						int i = tParams.getSelectionIndex();

						colValue[i] = f;
						isNull[i] = false;
					}

					text.dispose();
				} else if (e.character == SWT.ESC) {
					text.dispose();
				} else {
					// The row index is read before the editor is disposed. The clamping keeps the
					// move in range: up on row 0 reopens the editor on row 0, and down on the last
					// of 3 rows stays on row 2.
					int rowIndex = tParams.indexOf(cursor
							.getRow());
					String f = getValidEdit(text);

					// Arrow keys keep the edit and move the editor to the neighbouring row
					if (e.keyCode == SWT.ARROW_UP) {
						if (f != null) {
							TableItem row = cursor.getRow();
							int column = cursor.getColumn();
							row.setText(column, f);
							int i = tParams.getSelectionIndex();

							colValue[i] = f;
							isNull[i] = false;
						}
						text.dispose();
						cursor.setSelection(Math.max(0, rowIndex - 1),
								VALUE_COLUMN);
						tParams
								.setSelection(new TableItem[] { cursor
										.getRow() });
						cursor.setFocus();
						// Opening editCell again puts a new constrained editor on the row just
						// reached.
						editCell();

					}
					if (e.keyCode == SWT.ARROW_DOWN) {
						if (f != null) {
							TableItem row = cursor.getRow();
							int column = cursor.getColumn();
							row.setText(column, f);
							int i = tParams.getSelectionIndex();

							colValue[i] = f;
							isNull[i] = false;
						}

						text.dispose();
						cursor
								.setSelection(Math
										.min(rowIndex
												+ 1,
												tParams
														.getItemCount()
														- 1),
										VALUE_COLUMN);
						tParams
								.setSelection(new TableItem[] { cursor
										.getRow() });
						cursor.setFocus();
						editCell();
					}
				}
			}
		});

		// Close the text editor and copy the data over
		// when focus lost
		text.addFocusListener(new FocusAdapter() {
			
			public void focusGained(FocusEvent e) {
				
			}

			// Unlike the default-selection editor, this one keeps the typed text when focus
			// leaves.
			public void focusLost(FocusEvent e) {
				
				String f = getValidEdit(text);
				if (f != null) {
					TableItem row = cursor.getRow();
					int column = cursor.getColumn();
					row.setText(column, f);
					int i = tParams.getSelectionIndex();

					colValue[i] = text.getText();
					isNull[i] = false;

				}
				text.dispose();
			}

		});
		ceditor.setEditor(text);
		text.setFocus();
	}

  /**
   * Returns a maximum character count for a primitive type value, defaulting to 254. Character
   * values use the type's length, the named long forms use 32700 or 16350, and binary strings
   * double their length for hex, so 16 bytes give 32. Value 17 gives 1 and 23 is unlimited.
   */
  protected int getMaxLength(int metaDefinedType, DataType rdbType){
	  int maxLen = 254;
	  switch (metaDefinedType)
	  {
	  case 0:
	  case 1:
	  case 3:
	  case 4:
	  {
	  maxLen = ((CharacterStringDataType) rdbType).getLength();
	  break;  
	  }
	  case 2: {
	    if ("LONG VARCHAR".equals(((PredefinedDataType)rdbType).getName()))
	      maxLen = 32700;
		else
			maxLen = ((CharacterStringDataType) rdbType).getLength(); 
		break;
	    }
	  case 5: {
	    if("LONG VARGRAPHIC".equals(((CharacterStringDataType)rdbType).getName()))
		    maxLen = 16350;
		else
			maxLen = ((CharacterStringDataType) rdbType).getLength(); 
		break;
	    }
	    case 8: {
	    	maxLen = 128;
	    	if (rdbType instanceof BinaryStringDataType){
	    		maxLen = ((BinaryStringDataType)rdbType).getLength();
	    		maxLen = maxLen << 1; //Each byte in HEx accounts to 2 characters
	    	}
	    	break;
	    }
	    case 17: {
	      maxLen = 1;
	      break;
	    }
	    case 23: {
	    	maxLen = Integer.MAX_VALUE;
	    	break;
	    }
	  }
	  
	  return maxLen;
  }
  
  /**
   * Maps a primitive type value to the SmartConstants validation kind used by editCell; any
   * unlisted value validates as a plain string.
   */
  public int typeOfPrimitive(int primitiveType)
  {

    int smartType = SmartConstants.VALUE_STRING;

    switch (primitiveType)
    {
    case 6:
    case 8: {
    	smartType = SmartConstants.VALUE_BINARY_STRING;
    	break;
    }
    case 9:
    case 10: { 
    	smartType = SmartConstants.VALUE_DECIMAL_NUMBER;
    	break;
    }    
    case 11:
    case 12:
    case 13: {
    	smartType = SmartConstants.VALUE_WHOLE_NUMBER;
    	break;
    }
	case 14: {
	    smartType = SmartConstants.VALUE_FLOAT_NUMBER;
	    break;
	}
	case 15: {
	    smartType = SmartConstants.VALUE_REAL_NUMBER;
	    break;
	}
	case 16: {
	    smartType = SmartConstants.VALUE_DOUBLE_NUMBER;
	    break;
	}
    case 17: {
      smartType = SmartConstants.VALUE_BOOLEAN;
      break;
    }
    case 18: {
      smartType = SmartConstants.VALUE_DATE;
      break;
    }
    case 19: {
      smartType = SmartConstants.VALUE_TIME;
      break;
    }
    case 20:
		smartType = SmartConstants.VALUE_TIMESTAMP;

		break;
    case 23:
      smartType = SmartConstants.VALUE_XML;
      break;
    default:
    {
      smartType = SmartConstants.VALUE_STRING;
    }
    }
    return smartType;
  }

  /**
   * Returns the same list that the table rows and arrays are built from.
   */
  public EList<Parameter> getRunInputParameterList()
  {
    return myInputs;
  }

/**
 * Lists the incompatible rows as one-based numbers, so keys 0 and 2 give "1, 3" in whatever order
 * the HashMap yields them. It asks Yes or No on the display thread and returns the pressed
 * button's index, so any nonzero result leaves the loaded values out of the table.
 */
protected int confirmLoadParameter(HashMap<Integer, String[]> incompatible) {
	  
	  StringBuffer parms = new StringBuffer();
	  for (Iterator<Integer> iterator = incompatible.keySet().iterator(); iterator.hasNext();) {
		  Integer type = (Integer) iterator.next();
		  parms.append(type.intValue() + 1).append(",").append(" "); //$NON-NLS-1$ //$NON-NLS-2$
	  }
	  
	  // Removes only the final comma. A single key "1, " still qualifies because its comma is at
	  // index 1.
	  if(parms.lastIndexOf(",") > 0){ //$NON-NLS-1$
		  parms.deleteCharAt(parms.lastIndexOf(",")); //$NON-NLS-1$
	  }
	  String message = RoutinesCoreUIMessages.RUNDIALOG_LOAD_OVERRIDE;
	  
	  final String dialogMsg = MessageFormat.format(message, parms.toString()); 
	  
	  // syncExec blocks until the dialog closes, so dialogRC is set before it is returned.
	  Display.getDefault().syncExec(new Runnable() {
		public void run() {
			  final MessageDialog dialog = new MessageDialog(
					  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
					  RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_TITLE, 
					  null,
					  dialogMsg,
					  MessageDialog.QUESTION,
					  new String [] {
				  IDialogConstants.YES_LABEL,
				  IDialogConstants.NO_LABEL},
				  0);
	        
			  dialog.open();
			  dialogRC = dialog.getReturnCode();
			} 
	  });
	  
	  return dialogRC;
      
  }
  
}
