/*
 * Builds a properties page that shows a routine's parameters in an editable six-column SWT table,
 * with a toolbar to add, delete and move parameters. The constructor creates the toolbar and
 * table, addColumns fills m_editors with one cell editor per column, and the content provider
 * reads the rows straight from the Routine given to setInput. update(SQLObject, boolean) must run
 * to bind a routine and refill the datatype, encoding and subtype combos before editing makes
 * sense. The toolbar handlers change the model only by running commands through the plugin's
 * command manager, then reselect a row and call onColumnTableItemSelectionChanged to resync the
 * buttons and the cursor. SPLabelProvider and SPCellModifier receive this page and read the combo
 * lists back through getChoices.
 */
package com.ibm.datatools.db2.zseries.ui.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextCellEditorWrapper;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Uses resourceLoader, m_readOnly, canModify and getDBDefinition without declaring them, so they
 * come from AbstractGUIElement.
 */
public class SPPage extends AbstractGUIElement 
{
      /**
       * Row order matches the routine's parameter list, since the content provider returns
       * getParameters() in order and no sorter is set; the delete and move handlers depend on this
       * when they turn a selection index into a model position.
       */
      private Table m_table;
      private TableViewer m_tableViewer;
      /**
       * Tracks the focused cell as a (row, column) pair; the handlers move its row but mostly keep
       * its column.
       */
      private CommonTableCursor m_cursor;
      /**
       * Set by update and null until then; onNewSelected does nothing while it is null.
       */
      private Routine m_routine;

      /**
       * Column indexes must match positions in COLUMN_LABELS and m_editors, because addColumns
       * picks each editor by comparing the loop index to these values.
       */
      public final int NAME_COLUMN = 0;
      public final int TYPE_COLUMN = 1;
      public final int ENCODING_COLUMN = 2;
      public final int SUBTYPE_COLUMN = 3;
      public final int MODE_COLUMN = 4;
      public final int LOCATOR_COLUMN = 5;

      /**
       * Combo editors are kept so their item lists can be replaced later; addColumns creates them,
       * so they are null only before it runs.
       */
      private ComboBoxCellEditor m_datatypeEditor = null;
      private ComboBoxCellEditor m_encodingEditor = null;
      private ComboBoxCellEditor m_subtypeEditor = null;
      private ComboBoxCellEditor m_modeEditor = null;
      private ComboBoxCellEditor m_locatorEditor = null;
      
      /**
       * One slot per column, indexed by the column constants, handed to the viewer through
       * setCellEditors.
       */
      private CellEditor[] m_editors = new CellEditor[6];

      private Image m_newColumnImage = null;
      private Image m_deleteColumnImage = null;
      private Image m_upMoveColumnImage = null;
      private Image m_downMoveColumnImage = null;

      private ToolItem m_newColumnToolItem = null;
      private ToolItem m_deleteColumnToolItem = null;
      private ToolItem m_upMoveToolItem = null;
      private ToolItem m_downMoveToolItem = null;

      /**
       * Holds a row index, not a column: the row to reselect after a command has changed the
       * parameter list.
       */
      private int m_selectedCol = 0;
      
      /**
       * The empty option comes first in getSubtypes, so the subtype combo offers a blank entry.
       */
      public static final String NONE_SUBTYPE_OPTION = "";
      public static final String SBCS_SUBTYPE_OPTION = "SBCS Data";	// DO NOT NLS
      public static final String MIXED_SUBTYPE_OPTION = "Mixed Data";	// DO NOT NLS
      
      /**
       * The empty option comes first in getEncodings, so the encoding combo offers a blank entry.
       */
      public static final String NONE_ENCODING_OPTION = "";
      public static final String ASCII_ENCODING_OPTION = "ASCII";		// DO NOT NLS
      public static final String EBCDIC_ENCODING_OPTION = "EBCDIC";		// DO NOT NLS
      public static final String UNICODE_ENCODING_OPTION = "UNICODE";	// DO NOT NLS

      /**
       * These labels serve both as header texts and as the viewer's column property names;
       * getChoices compares its property argument to the same constants, so a label change here
       * also changes the keys it matches.
       */
      public static String [] COLUMN_LABELS = 
      {
    	  ResourceLoader.COL_NAME_TEXT, 
    	  ResourceLoader.COL_DATATYPE_TEXT, 
    	  com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_ENCODING, 
    	  com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_SUBTYPE, 
    	  ResourceLoader.COL_MODE_TEXT, 
    	  ResourceLoader.COL_LOCATOR_TEXT
      };


      /**
       * The factory argument is never used; the layout is a single grid column, so the toolbar
       * added first sits above the table.
       */
      public SPPage(Composite parent, TabbedPropertySheetWidgetFactory factory) 
      {    	  
    	  // This page is not using the factory
          GridLayout compositeLayout = new GridLayout(1, false);
          parent.setLayout(compositeLayout);
          
          m_selectedCol = 0;

          // SPGEN_FINDTOOLS
          ToolBar toolbar = new ToolBar(parent, SWT.FLAT);                        // the BitmapTool depends on this rendering of the ToolBar without the 3D effect...
          // Matching the parent's background keeps the flat toolbar from standing out against the
          // page.
          toolbar.setBackground(parent.getBackground());   
          AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);

          // SPGEN_ADDTOOL
          m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
          m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
          m_newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
          m_newColumnToolItem.setImage(m_newColumnImage);
          // callbacks
          m_newColumnToolItem.addSelectionListener(new SelectionListener()
          {
                public void widgetSelected(SelectionEvent event)
                {
                      onNewSelected(event);
                }
                public void widgetDefaultSelected(SelectionEvent event) { }
          });

          m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
          // Delete, up and down start disabled and are enabled only by
          // onColumnTableItemSelectionChanged once a row is selected.
          m_deleteColumnToolItem.setEnabled(false);
          m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
          m_deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
          m_deleteColumnToolItem.setImage(m_deleteColumnImage);
          m_deleteColumnToolItem.addSelectionListener(new SelectionListener()
          {
                public void widgetSelected(SelectionEvent event)
                {
                      onDeleteSelected(event);
                }
                public void widgetDefaultSelected(SelectionEvent event) { }
          });

          m_upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
          m_upMoveToolItem.setEnabled(false);
          m_upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
          m_upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
          m_upMoveToolItem.setImage(m_upMoveColumnImage);
          m_upMoveToolItem.addSelectionListener(new SelectionListener()
          {
                public void widgetSelected(SelectionEvent event)
                {
                      onUpMoveSelected(event);
                }
                public void widgetDefaultSelected(SelectionEvent event) { }
          });

          m_downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
          m_downMoveToolItem.setEnabled(false);
          m_downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
          m_downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
          m_downMoveToolItem.setImage(m_downMoveColumnImage);
          m_downMoveToolItem.addSelectionListener(new SelectionListener()
          {
                public void widgetSelected(SelectionEvent event)
                {
                      onDownMoveSelected(event);
                }
                public void widgetDefaultSelected(SelectionEvent event) { }
          });

          // SPGEN_ADDTABLEVIEWER
          int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION;
          // SINGLE selection is assumed by the handlers, which read only getSelectionIndex or
          // getSelection()[0].
          m_table = new Table(parent, style);

          m_table.setHeaderVisible(true);  
          m_table.setLayoutData(new GridData(GridData.FILL_BOTH));                  
          m_tableViewer = new TableViewer(m_table);
          
          // Hash lookup lets the viewer find the item for a Parameter element quickly, as
          // update(Object, String[]) needs.
          m_tableViewer.setUseHashlookup(true);
          // With these property names, the property string passed to the cell modifier for a cell
          // is that column's label.
          m_tableViewer.setColumnProperties(COLUMN_LABELS);
          m_table.addSelectionListener(new SelectionListener()  
          {
             public void widgetSelected(SelectionEvent event) 
             {
                   onColumnTableItemSelectionChanged(event);
             }
             public void widgetDefaultSelected(SelectionEvent event) { }
          });

          // SPGEN_ADDCOLUMNS
          addColumns();

          // Replaces the layout data set just after the table was created; the small width and
          // height hints keep the table's preferred size low, and FILL_BOTH then stretches it to
          // the space the parent gives.
          GridData gd = new GridData(GridData.FILL_BOTH);
          gd.widthHint = 50;
          gd.heightHint = 50;
          m_table.setLayoutData(gd);
         
          // addColumns must already have run, since it is what fills m_editors; before that every
          // slot is null.
          m_tableViewer.setCellEditors(m_editors);
          m_tableViewer.setLabelProvider(new SPLabelProvider(this)); 
          m_tableViewer.setCellModifier(new SPCellModifier(this)); 
          // The content provider casts its input to Routine, and update sets the input only when
          // the routine is not null.
          m_tableViewer.setContentProvider(new IStructuredContentProvider()  
          {
        	  public Object[] getElements(Object inputElement) 
        	  { 
        		  return (( Routine ) inputElement).getParameters().toArray();
        	  }
        	  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { }
        	  public void dispose() { }
          });
          
          // The cursor is made last, after the viewer has its editors, label provider and content.
          m_cursor = new CommonTableCursor(m_tableViewer);
          
      }

      // SPGEN_ADDCOLUMNS
      private void addColumns()
      {
    	  // Existing columns are reused by index; in the constructor the table has none, so every
    	  // column is created here.
    	  TableColumn[] columns = m_table.getColumns();
    	  
          for ( int i = 0; i < COLUMN_LABELS.length; i++ ) 
          {
                String str = COLUMN_LABELS[i];
                
                // A null label gets no column and no editor, leaving its m_editors slot null.
                if ( str != null ) 
                {
                      TableColumn column = null;
                      if ( i < columns.length )
                    	  column = columns[i];
                      else
                    	  column = new TableColumn(m_table,SWT.NONE);

                      column.setText(str);

                      if ( i == NAME_COLUMN ) 
                      {
                    	  m_editors[i] = new TextCellEditorWrapper(m_table);
                      } 
                      else if ( i == TYPE_COLUMN )
                      {
                    	  // The datatype combo starts empty and is not READ_ONLY, so a name not in
                    	  // the list can be typed; update fills it from getDatatypes.
                    	  m_editors[i] = m_datatypeEditor = new ComboBoxCellEditor(m_table,new String[]{},SWT.DROP_DOWN);
                      }
                      else if ( i == ENCODING_COLUMN )
                      {
                    	  // Encoding and subtype are READ_ONLY, so only the listed options can be
                    	  // picked.
                    	  m_editors[i] = m_encodingEditor = new ComboBoxCellEditor(m_table,new String[]{}, SWT.DROP_DOWN | SWT.READ_ONLY);
                      }
                      else if ( i == SUBTYPE_COLUMN )
                      {
                    	  m_editors[i] = m_subtypeEditor =  new ComboBoxCellEditor(m_table,new String[]{}, SWT.DROP_DOWN | SWT.READ_ONLY);
                      }
                      else if ( i == MODE_COLUMN )
                      {
                    	  // Starts with the first three ParameterMode values in declared order via
                    	  // toString; resetModeComboValues later replaces them with the sorted
                    	  // names from getModes.
                    	  m_editors[i] = m_modeEditor = new ComboBoxCellEditor(m_table,
                    			  new String[] { ParameterMode.VALUES.get(0).toString(),
                    			                 ParameterMode.VALUES.get(1).toString(),
                    			                 ParameterMode.VALUES.get(2).toString() },
                    			  SWT.DROP_DOWN);
                      } 
                      else if ( i == LOCATOR_COLUMN )
                      {
                    	  // Locator is a plain true/false choice using the resource strings.
                    	  m_editors[i] = m_locatorEditor = new ComboBoxCellEditor(m_table, 
                    			  new String[] {ResourceLoader.COL_TRUE_STRING, 
                    			                ResourceLoader.COL_FALSE_STRING}, 
                    			                SWT.DROP_DOWN);
                      }

                }
          }

          // Weights are 40 for the name column and 20 for each of the five others, 140 in total,
          // so name gets about 40/140 of the width; only the name column is set as not resizable.
          ColumnLayoutData c1Layout = new ColumnWeightData(40, false);
          ColumnLayoutData c2Layout = new ColumnWeightData(20, true);
          ColumnLayoutData c3Layout = new ColumnWeightData(20, true);
          ColumnLayoutData c4Layout = new ColumnWeightData(20, true);
          ColumnLayoutData c5Layout = new ColumnWeightData(20, true);
          ColumnLayoutData c6Layout = new ColumnWeightData(20, true);
          
          TableLayout layout = new TableLayout();
          // Column data is added in the same order as the columns, since TableLayout matches them
          // by position.
          layout.addColumnData(c1Layout);
          layout.addColumnData(c2Layout);
          layout.addColumnData(c3Layout);
          layout.addColumnData(c4Layout);
          layout.addColumnData(c5Layout);
          layout.addColumnData(c6Layout);
          m_table.setLayout(layout);
      }
      
      /**
       * Each reset rebuilds its combo from the matching getter, dropping any items added through
       * the add methods.
       */
      public void resetDatatypeComboValues()
      {
        m_datatypeEditor.setItems(getDatatypes()); 
      	return;
      }
      
      public void resetSubtypeComboValues()
      {
        m_subtypeEditor.setItems(getSubtypes()); 
      	return;
      }
      
      public void resetEncodingComboValues()
      {
        m_encodingEditor.setItems(getEncodings()); 
      	return;
      }
      
      public void resetModeComboValues()
      {
        m_modeEditor.setItems(getModes()); 
      	return;
      }
      
      /**
       * Prepends the new item: items [A, B] plus X become [X, A, B]. A name already in the list is
       * added again. If anything throws, the trace is printed and the combo keeps its old items.
       */
      public void addDatatype( String datatype )
      {
    	try
    	{
    	    String [] currentItems = m_datatypeEditor.getItems();
    		int currentItemsCount = currentItems.length;
    		String [] newItems = new String [currentItems.length + 1];
    		newItems[0] = datatype;
    		
    		for(int index = 0; index < currentItemsCount; index++)
    		    newItems[index+1] = currentItems[index];
    		    
    	    m_datatypeEditor.setItems(newItems); 
    	}
    	catch( Exception e)
    	{
    		e.printStackTrace();
    	}
    	return;
      }
      
      /**
       * Same prepend as addDatatype, for the encoding combo.
       */
      public void addEncoding( String encoding )
      {
    	try
    	{
    	    String [] currentItems = m_encodingEditor.getItems();
    		int currentItemsCount = currentItems.length;
    		String [] newItems = new String [currentItems.length + 1];
    		newItems[0] = encoding;
    		
    		for(int index = 0; index < currentItemsCount; index++)
    		    newItems[index+1] = currentItems[index];
    		    
    	    m_encodingEditor.setItems(newItems); 
    	}
    	catch( Exception e)
    	{
    		e.printStackTrace();
    	}
    	return;
      }
      
      /**
       * Same prepend as addDatatype, for the subtype combo.
       */
      public void addSubtype( String subtype )
      {
    	try
    	{
    	    String [] currentItems = m_subtypeEditor.getItems();
    		int currentItemsCount = currentItems.length;
    		String [] newItems = new String [currentItems.length + 1];
    		newItems[0] = subtype;
    		
    		for(int index = 0; index < currentItemsCount; index++)
    		    newItems[index+1] = currentItems[index];
    		    
    	    m_subtypeEditor.setItems(newItems); 
    	}
    	catch( Exception e)
    	{
    		e.printStackTrace();
    	}
    	return;
      }
      
      /**
       * Same prepend as addDatatype, for the mode combo.
       */
      public void addMode( String mode )
      {
    	try
    	{
    	    String [] currentItems = m_modeEditor.getItems();
    		int currentItemsCount = currentItems.length;
    		String [] newItems = new String [currentItems.length + 1];
    		newItems[0] = mode;
    		
    		for(int index = 0; index < currentItemsCount; index++)
    		    newItems[index+1] = currentItems[index];
    		    
    	    m_modeEditor.setItems(newItems); 
    	}
    	catch( Exception e)
    	{
    		e.printStackTrace();
    	}
    	return;
      }
      
      /**
       * ComboBoxCellEditor builds a CCombo as its control, so this cast holds for each combo
       * editor made in addColumns.
       */
      public CCombo getDatatypeCombo()
      {
    	  return (CCombo)m_datatypeEditor.getControl();
      }
      
      public CCombo getSubtypeCombo()
      {
    	  return (CCombo)m_subtypeEditor.getControl();
      }
      
      public CCombo getEncodingCombo()
      {
    	  return (CCombo)m_encodingEditor.getControl();
      }
      
      /**
       * Returns the current items of the editor whose column label equals the property; an unknown
       * property, or an editor still null, yields an empty array. Only the locator branch skips
       * the null check, since addColumns creates that editor in the constructor.
       */
      public String [] getChoices( String property )
      {
    	  String [] choices = new String[0];
    	  
    	  if(property.equals(ResourceLoader.COL_DATATYPE_TEXT))
    	  {
    		  if(m_datatypeEditor != null)
    		  {
        	    choices = m_datatypeEditor.getItems();
    		  }
    	  }
    	  else if(property.equals(com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_ENCODING))
    	  {
    		  if(m_encodingEditor != null)
    		  {
        	    choices = m_encodingEditor.getItems();
    		  }
    	  }
    	  else if(property.equals(com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_SUBTYPE))
    	  {
    		  if(m_subtypeEditor != null)
    		  {
        	    choices = m_subtypeEditor.getItems();
    		  }
    	  }
    	  else if(property.equals(ResourceLoader.COL_MODE_TEXT))
    	  {
    		  if(m_modeEditor != null)
    		  {
        	    choices = m_modeEditor.getItems();
    		  }
    	  }
    	  else if(property.equals(ResourceLoader.COL_LOCATOR_TEXT))
    	  {
    		  choices = m_locatorEditor.getItems();
    	  }
    	  		
    	  return choices;
      }

      /**
       * With a row selected, delete is enabled, down only when the row is not the last and up only
       * when it is not the first; for example with 3 rows and row 2 selected, down is disabled and
       * up enabled. With no selection all three are disabled, and in read-only mode nothing is
       * changed.
       */
      public void onColumnTableItemSelectionChanged(SelectionEvent event) 
      {
          if ( !canModify() ) {
                return;
          }
          
          if ( m_table.getSelectionCount() > 0 )     
          {
                m_deleteColumnToolItem.setEnabled(true);

                if ( m_table.getSelectionIndex() < (m_table.getItemCount() - 1) ) 
                {
                    m_downMoveToolItem.setEnabled(true);
                } 
                else 
                {
                    m_downMoveToolItem.setEnabled(false);
                }

                if ( m_table.getSelectionIndex() > 0 ) 
                {
                    m_upMoveToolItem.setEnabled(true);
                }
                else 
                {
                    m_upMoveToolItem.setEnabled(false);
                }
                
                // An event is null when the call comes from one of this class's other handlers, so
                // those calls keep the cursor's current column.
                if(event != null && event.getSource().equals(m_newColumnToolItem))
                {
                	// After an add, the cursor lands on the new row's name column, where
                	// onNewSelected opens the editor.
                	m_cursor.setSelection(m_table.getSelectionIndex(),NAME_COLUMN);
                }
                else
                {
                	m_cursor.setSelection(m_table.getSelectionIndex(),m_cursor.getColumn());
                }
          }
          else
          {
        	   m_deleteColumnToolItem.setEnabled(false); 
               m_upMoveToolItem.setEnabled(false); 
               m_downMoveToolItem.setEnabled(false);
          }
      }


      /**
       * A routine that PropertyUtility says to disable forces read-only whatever the caller
       * passed. m_readOnly and m_routine are stored before the disposed check, so they stay
       * current even when the table is gone.
       */
      public void update(SQLObject obj, boolean readOnly )
      {
        if ( PropertyUtility.shouldDisableRoutineProperty((Routine)obj) )
             readOnly = true;        
        m_readOnly = readOnly;         
        m_routine = (Routine)obj;  
        
    	if ( m_table.isDisposed() )
    		return;
        
        if ( m_routine != null )
        {
              m_tableViewer.setInput(m_routine);
        }

        // Editable: enable add, reload the combos and recompute the other buttons from the current
        // selection; read-only: disable all four buttons.
        if ( canModify() ) 
        {
        	m_newColumnToolItem.setEnabled(true);
        	m_tableViewer.getCellEditors();

        	// Datatypes depend on the routine's database, so the list is rebuilt on each update.
        	m_datatypeEditor.setItems(getDatatypes());
        	m_encodingEditor.setItems(getEncodings());
        	m_subtypeEditor.setItems(getSubtypes());
        	onColumnTableItemSelectionChanged(null);
        }
        else {
            EnableButtons(false);
        }
      }

      public void update(Object obj, String[] properties) 
      {
          // Refreshes only the labels of one element for the given properties, without re-reading
          // the whole parameter list.
          m_tableViewer.update(obj,properties);
      }

      // This is NOT a garbage nor an unused method...
      
      private String[] getEncodings() 
      {
          return new String[]{NONE_ENCODING_OPTION, ASCII_ENCODING_OPTION, EBCDIC_ENCODING_OPTION, UNICODE_ENCODING_OPTION};
      }
      
      // This is NOT a garbage nor an unused method...
      
      private String[] getSubtypes() 
      {
          return new String[]{NONE_SUBTYPE_OPTION, SBCS_SUBTYPE_OPTION, MIXED_SUBTYPE_OPTION};
      }

      /**
       * Collects the first name of each predefined type from the database's definition, then each
       * user-defined type's name, prefixed with its schema when that schema has a non-empty name:
       * type MONEY in schema PAY becomes "PAY.MONEY". With no routine or no database the result is
       * empty. The final sort is plain string order, so predefined and user-defined names mix.
       */
      private String[] getDatatypes() 
      {
          Vector datatypesNamesTemp = new Vector();
          
          if (m_routine != null)
          {
                if (SQLObjectUtilities.getDatabase(m_routine) != null)
                {
                      Iterator datatypeIterator = getDBDefinition(SQLObjectUtilities.getDatabase(m_routine)).getPredefinedDataTypes();
                      while (datatypeIterator.hasNext()) 
                      {
                            Object type = datatypeIterator.next();
                            if (type instanceof PredefinedDataTypeDefinition) 
                            {
                                  PredefinedDataTypeDefinition pdf = (PredefinedDataTypeDefinition) type;
                                  datatypesNamesTemp.add(pdf.getName().get(0));
                            }
                      }
                      Iterator userDefinedItor = SQLObjectUtilities.getDatabase(m_routine).getUserDefinedTypes().iterator();
                      while (userDefinedItor.hasNext())
                      {
                            Object type = userDefinedItor.next();
                            UserDefinedType udt = (UserDefinedType) type;
                            String udtName = udt.getName();
                            if (udt.getSchema() != null && !udt.getSchema().getName().equals(""))
                            {
                                  udtName = udt.getSchema().getName() + "." + udtName;
                            }
                            datatypesNamesTemp.add(udtName);
                      }
                }
          }
          String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
          datatypesNamesTemp.copyInto(datatypeNamesArray);
          Arrays.sort(datatypeNamesArray);
          return datatypeNamesArray;
      }
      
      /**
       * Returns the names of all ParameterMode values in alphabetical order, e.g. IN, INOUT, OUT,
       * unlike the declared order the constructor uses.
       */
      private String[] getModes() 
      {
          Vector modeNamesTemp = new Vector();
          
          for(Iterator itor = ParameterMode.VALUES.listIterator(); itor.hasNext();)
          {
        	  Object mode = itor.next();
              modeNamesTemp.add(((ParameterMode)mode).getName());
          }

          String[] modeNamesArray = new String[modeNamesTemp.size()];
          modeNamesTemp.copyInto(modeNamesArray);
          Arrays.sort(modeNamesArray);
          return modeNamesArray;
      }
      
      //SPGEN_HELPERS
      protected Routine GetProcedure() 
      {
            return m_routine;
      }

      /**
       * Any open cell edit is committed first, so it is not lost when the list changes. The new
       * parameter comes from the command's affected objects, which are selected and whose first
       * element gets the name editor. Passing the event on, whose source is the add tool item,
       * moves the cursor to the name column.
       */
      public void onNewSelected(SelectionEvent event) 
      {
          if (m_routine != null) 
          {
                saveEditorValue();

                // Records the row count before the add.
                m_selectedCol = m_table.getItemCount();

                // Issue insert command to add the new item to the list
                IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddParameterCommand(ResourceLoader.ADDDATATYPE_CHANGE, m_routine);
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                m_table.setFocus();
                m_tableViewer.setSelection(new StructuredSelection(cmd.getAffectedObjects()));
                m_tableViewer.editElement(cmd.getAffectedObjects().iterator().next(),NAME_COLUMN);
                onColumnTableItemSelectionChanged(event);
          }
      }

      /**
       * Editing is cancelled, not saved. The row to reselect is the one before when the last row
       * is deleted, else the same index, which then holds the next row: with 3 rows, deleting row
       * 2 reselects 1 and deleting row 0 reselects 0. Deleting the only row gives -1, but the item
       * count is then 0, so no selection is set. Any exception is printed and the page is left as
       * it was at that point.
       */
      public void onDeleteSelected(SelectionEvent event) 
      {
          try
          {
                m_tableViewer.cancelEditing();
                // Issue delete command to remove the selected item from the list

                int count = m_table.getItemCount();

                if (m_table.getSelectionCount() > 0) {

                      int selectedItemIndex = m_table.getSelectionIndex();

                      if ( selectedItemIndex == (count - 1)) {
                            m_selectedCol = selectedItemIndex - 1;
                      }
                      else {
                            m_selectedCol = selectedItemIndex;
                      }

                      Parameter attr = (Parameter) m_table.getSelection()[0].getData();

                      ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand( ResourceLoader.REMOVECOLUMN_CHANGE, attr);
                      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                      m_table.setFocus();
                      if ( m_table.getItemCount() > 0 )
                      {
                    	  m_table.setSelection(m_selectedCol);
                    	  m_cursor.setSelection(m_selectedCol,m_cursor.getColumn());
                      }
                      // The cursor is redrawn in every case, even when no rows are left.
                      m_cursor.redraw();
                      onColumnTableItemSelectionChanged(null);
                }
          }
          catch(Exception e)
          {
                e.printStackTrace();
          }
      }

      /**
       * Editing is cancelled first. The outer check rules out the last row, and the inner one
       * rules out no selection, whose index of -1 passes the outer check. The command moves row i
       * to i + 1, and the selection follows: row 1 of 4 becomes row 2.
       */
      public void onDownMoveSelected(SelectionEvent event) 
      {
          m_tableViewer.cancelEditing();
          // Issue move command to move the item down in the list
          if (m_table.getSelectionIndex() < (m_table.getItemCount() - 1)) {

                int newSelectionIndex = m_table.getSelectionIndex();

                if (m_table.getSelectionCount() > 0)
                {
                      // feature 18 is the routine's parameter list
                      EStructuralFeature feature = m_routine.eClass().getEStructuralFeature(18);
                      ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand( ResourceLoader.MOVEDOWN_CHANGE, m_routine, feature, newSelectionIndex);
                      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                      m_selectedCol = newSelectionIndex + 1;
                      m_table.setSelection(m_selectedCol);
                      m_table.setFocus();
                      onColumnTableItemSelectionChanged(null);
                }
          }
      }

      /**
       * Editing is cancelled first. The outer check rules out the first row and no selection,
       * index -1; the command moves row i to i - 1, and the selection follows: row 2 becomes row
       * 1.
       */
      public void onUpMoveSelected(SelectionEvent event) 
      {
          m_tableViewer.cancelEditing();
          // Issue move command to move the item up in the list
          if (m_table.getSelectionIndex() > 0) {

                int newSelectionIndex = m_table.getSelectionIndex();

                if (m_table.getSelectionCount() > 0) 
                {
                      // feature 18 is the routine's parameter list
                      EStructuralFeature feature = m_routine.eClass().getEStructuralFeature(18);
                      ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand( ResourceLoader.MOVEUP_CHANGE, m_routine, feature, newSelectionIndex);
                      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                      m_selectedCol = newSelectionIndex - 1;                      
                      m_table.setSelection(m_selectedCol);
                      m_table.setFocus();
                      onColumnTableItemSelectionChanged(null);
                }
          }
      }
      /**
       * Returns a list of Column names
       */
      public List getColumnNames() 
      {
          // Arrays.asList gives a fixed-size list backed by COLUMN_LABELS, so a set on it writes
          // into that shared static array.
          return Arrays.asList(COLUMN_LABELS);
      }

      public Table getTable() 
      {
          return m_table;
      }
     
      /**
       * Sets all four tool items together; update calls it with false for read-only pages.
       */
      private void EnableButtons(boolean modify) 
      {
          m_newColumnToolItem.setEnabled(modify);
          m_deleteColumnToolItem.setEnabled(modify);
          m_upMoveToolItem.setEnabled(modify);
          m_downMoveToolItem.setEnabled(modify);
      }

      /**
       * True only when the entry's key equals the item's first column text and its value equals
       * the second column text, compared with compareTo.
       */
      protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest) 
      {
          if (src.getTypedKey().compareTo(dest.getText()) == 0 && src.getTypedValue().compareTo(dest.getText(1)) == 0)
                return true;
          else 
                return false;
      }

      /**
       * If there currenty is an active cell editor, cause it to perform a save on its value 
       * 
       */
      protected void saveEditorValue() 
      {
          // Only an active editor is touched; the text editor first fires its apply so its value
          // goes through the cell modifier, while the combo editors are only deactivated and this
          // method applies no value for them.
          if ( m_tableViewer.isCellEditorActive() )
          {
                CellEditor[] editors = m_tableViewer.getCellEditors();
                for ( int i = 0; i < editors.length; i++ ) 
                {
                      CellEditor editor = editors[i];
                      if ( editor.isActivated() ) 
                      {
                            if ( editor instanceof TextCellEditorWrapper ) 
                            {
                            	((TextCellEditorWrapper)editor).fireApplyEditorValue();
                            }
                            editor.deactivate();
                      }
                }
          }
      }
}
