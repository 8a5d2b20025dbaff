/*
 * Shows and edits which events (insert, delete, update) fire a trigger, and which columns of the
 * subject table an update trigger watches, on a tabbed property sheet. Controls are built on the
 * first update call that receives a Trigger, and the button style is chosen from whether the
 * database supports multiple triggers. Clicking an event button calls setEvent, which builds set
 * commands on the insertType, deleteType or updateType feature, runs them through the plugin
 * command manager, then calls update again to bring the widgets back in line with the model. The
 * column table is filled from triggerColumn: the add button opens a dialog whose result replaces
 * the whole list in one composite command, and the Delete key removes a single column. m_trigger
 * is shared state set by update and read by every handler, so the handlers assume update has
 * already run with a Trigger.
 */
package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.ColumnLabelProvider;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.constraint.ColCellModifier;
import com.ibm.datatools.modeler.properties.constraint.ColLabelProvider;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * The TriggerEvent is a GUIElement capable of updating the content of an EObject.
 *
 */
public class TriggerEvent extends AbstractGUIElement 
{

		private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

		/**
		 * The three event buttons are created in createTriggerControls and stay null until the
		 * first update with a Trigger; update uses a null insertButton as its "not yet built"
		 * test.
		 */
		private Button insertButton;
		private Button deleteButton;
		private Button updateButton;

		/**
		 * The control this element's group is laid out beneath; the group's top edge is attached
		 * to it.
		 */
		private Control m_attachedControl;
		private Group m_group;
		private Button m_addButton;
	    /**
	     * Supplies the column selection dialog with every column of the trigger's subject table.
	     */
	    private ColumnContentProvider m_contentProvider = new ColumnContentProvider();

		protected Table m_table;
		protected TableViewer m_tableViewer;
		
		/**
		 * These serve both as header texts and as the viewer's column property names, so their
		 * order must match KEY_COLUMN_INDEX and DATATYPE_COLUMN_INDEX.
		 */
		public static String[] COLUMN_LABELS = {ResourceLoader.COL_COLUMN_TEXT, ResourceLoader.COL_DATATYPE_TEXT};
		public final int KEY_COLUMN_INDEX = 0;
		public final int DATATYPE_COLUMN_INDEX = 1;
		/**
		 * Holds one read-only text editor per table column; addColumns fills it before
		 * InitializeKeyGrid hands the array to the viewer.
		 */
		private CellEditor[] m_editors = new CellEditor[2];
		private CLabel m_columnNames;

		/**
		 * The trigger now shown; update sets it, and sets it to null when given any other kind of
		 * object.
		 */
		Trigger m_trigger;
		Composite m_parentComposite;
		TabbedPropertySheetWidgetFactory m_factory;
		
		/**
		 * constructor 
		 * @param parentComposite
		 * @param factory
		 * @param attachedControl
		 */
		protected TriggerEvent(Composite parentComposite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
		{
			m_parentComposite = parentComposite;
			m_factory = factory;
			m_attachedControl = attachedControl;
		}

		/**
		 * 
		 * @param flags
		 */
		private void createTriggerControls(int flags){
		
			// The group sits below the attached control, spans the full height and the left 65% of
			// the parent, and holds the three event buttons in a row styled by flags (SWT.RADIO or
			// SWT.CHECK), with the add-columns button to their right, disabled until update finds
			// an editable update trigger.
			m_group = m_factory.createGroup(m_parentComposite, ResourceLoader.TRIGGER_EVENT_LABEL_TEXT);

			FormData data = new FormData();
			data.left = new FormAttachment(0,0);
			data.top = new FormAttachment(m_attachedControl, 0);
			data.bottom = new FormAttachment(100,0);
			data.right = new FormAttachment(65,0);
			m_group.setLayout(new FormLayout());
			m_group.setLayoutData(data);
			
			insertButton = m_factory.createButton(m_group, ResourceLoader.INSERT_TRIGGER_LABEL_TEXT, flags);
			data = new FormData();
			data.left = new FormAttachment(0, 10);
			data.top = new FormAttachment(0, 4);
			insertButton.setLayoutData(data);

			deleteButton = m_factory.createButton(m_group, ResourceLoader.DELETE_TRIGGER_LABEL_TEXT, flags);
			data = new FormData();
			data.left = new FormAttachment(insertButton, 5);
			data.top = new FormAttachment(insertButton, 0, SWT.CENTER);
			deleteButton.setLayoutData(data);

			updateButton = m_factory.createButton(m_group, ResourceLoader.UPDATE_TRIGGER_LABEL_TEXT, flags);
			data = new FormData();
			data.left = new FormAttachment(deleteButton, 5);
			data.top = new FormAttachment(insertButton, 0, SWT.CENTER);
			updateButton.setLayoutData(data);

			m_addButton = m_factory.createButton(m_group, ResourceLoader.TRIGGER_TRIGGEREVENT_BUTTON_TEXT, SWT.PUSH | SWT.FLAT);
			m_addButton.setSize(new Point(60, 25));
		    data = new FormData();
		    data.left = new FormAttachment(updateButton,10, SWT.RIGHT);
			data.top = new FormAttachment(updateButton, 0, SWT.CENTER);
			m_addButton.setLayoutData(data);
		    m_addButton.setEnabled(false);

		    m_addButton.addListener(SWT.Selection, new Listener(){
				@Override
				public void handleEvent(Event event) {
					onAddColumns();
				}
		    });

		    // The column label and table are attached below the add button, so this call must come
		    // after that button exists.
		    InitializeKeyGrid(m_group, m_addButton);
			// A default selection is handled like a plain selection, so both send the clicked
			// button to setEvent.
			SelectionListener selectionListener = new SelectionListener()
			{
				public void widgetSelected(SelectionEvent e)
				{
					setEvent((Button)e.getSource());
				}

				public void widgetDefaultSelected(SelectionEvent e) 
				{
					this.widgetSelected(e);
				}					
			};

			// Lays out the parent again so the newly created group and its children get sizes and
			// positions.
			m_parentComposite.layout();

			this.getInsertButton().addSelectionListener(selectionListener);
			this.getDeleteButton().addSelectionListener(selectionListener);
			this.getUpdateButton().addSelectionListener(selectionListener);
		}

		/**
		 * set columns for trigger action
		 * @param parentComposite
		 * @param attachedControl
		 */
		private void InitializeKeyGrid(Composite parentComposite, Control attachedControl){
			
		    // The label sits on the left under the add button; the table is placed to its right
		    // and stretches to the bottom and right edges of the group.
		    m_columnNames = m_factory.createCLabel(parentComposite, "");
		    m_columnNames.setText(ResourceLoader.TRIGGER_UPDATE_COLUMN_LABEL_TEXT);
		    FormData data = new FormData();
		    data.left = new FormAttachment(0, 10);
			data.top = new FormAttachment(attachedControl, 5);
		    m_columnNames.setLayoutData(data);

			m_table = m_factory.createTable(parentComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
			m_table.setHeaderVisible(true);
		    
			m_tableViewer = new TableViewer(m_table);
			// Lets the viewer find a row from its element by hash lookup, which is how the
			// remove(col) call in onKeyUp finds the row to drop.
			m_tableViewer.setUseHashlookup(true);
			m_tableViewer.setColumnProperties(COLUMN_LABELS);
			m_table.addSelectionListener(new SelectionListener()
		    {
		      public void widgetSelected(SelectionEvent event)
		      {
		      }

		      public void widgetDefaultSelected(SelectionEvent event)
		      {
		      }
		    });
			m_table.addListener(SWT.KeyUp, new Listener() {
				public void handleEvent(Event event) {
					onKeyUp(event);
				}});
		    // Creates the two columns; the TableLayout below gives them weights 50 and 40, so the
		    // name column gets 5/9 of the width and the data type column 4/9.
		    addColumns();

		    data = new FormData();
		    data.width = 50;
		    data.left = new FormAttachment(m_columnNames,5);
			data.top = new FormAttachment(attachedControl, 5);
			data.bottom = new FormAttachment(100,0);
			data.right = new FormAttachment(100,0);
		    m_table.setLayoutData(data);
		    // The table starts disabled; update enables it only for an editable update trigger.
		    m_table.setEnabled(false);
		    

			TableLayout layout = new TableLayout();
			layout.addColumnData(new ColumnWeightData(50));
			layout.addColumnData(new ColumnWeightData(40));
			m_table.setLayout(layout);
			m_tableViewer.setCellEditors(m_editors);
			m_tableViewer.setLabelProvider(new ColLabelProvider());
			m_tableViewer.setCellModifier(new ColCellModifier());
		}
		
		/**
		 * create the table columns and their cell editors
		 */
		private void addColumns(){
			
			// Both editors are read-only, so cells show their values but cannot be typed into.
			TableColumn tableColumn = new TableColumn(m_table, SWT.LEFT, KEY_COLUMN_INDEX);
			tableColumn.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);
			tableColumn.setWidth(120);
			m_editors[KEY_COLUMN_INDEX] = new TextCellEditor(m_table, SWT.READ_ONLY);

			tableColumn = new TableColumn(m_table, SWT.LEFT, DATATYPE_COLUMN_INDEX);
			tableColumn.setText(COLUMN_LABELS[DATATYPE_COLUMN_INDEX]);
			tableColumn.setWidth(120);
			m_editors[DATATYPE_COLUMN_INDEX] = new TextCellEditor(m_table,SWT.READ_ONLY);
		}

		/**
		 * remove column from trigger
		 * @param event
		 */
		private void onKeyUp(Event event){
			// The Delete key removes the selected column from the trigger's triggerColumn through
			// a command and drops its row from the viewer; when only one row is left, nothing is
			// removed. The selection then moves to the row that takes the deleted one's place, or
			// to the row before when the last row was deleted: with 3 rows and index 2 deleted,
			// index 1 is selected.
			if(event.keyCode == SWT.DEL){
				int count = m_table.getItemCount();
				if(count == 1) return;
				if( m_table.getSelectionCount() > 0){
					int selectedCol;
					int selectedItemIndex = m_table.getSelectionIndex();
					if(selectedItemIndex == count - 1)
						selectedCol = selectedItemIndex - 1;
					else
						selectedCol = selectedItemIndex;
					// Each row's data is the Column itself, because loadColumns adds Column
					// objects to the viewer.
					Column col =  (Column)(m_table.getSelection()[0].getData());
					removeFromKeyList(m_trigger, col);
					m_tableViewer.remove(col);
					m_table.setFocus();
					m_table.setSelection(selectedCol);
				}
			}
		}

		/**
		 * gui action
		 * @param objectToUpdate
		 * @param col
		 */
		void removeFromKeyList(EObject objectToUpdate, Column col){

			// The feature is looked up on m_trigger's class; if that class has no triggerColumn
			// feature, nothing is removed.
			EStructuralFeature feature = m_trigger.eClass().getEStructuralFeature("triggerColumn");
			if(feature == null)
				return;

			ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.REMOVECOLUMN_CHANGE, objectToUpdate, feature, col);
			// The change goes through the shared command manager instead of editing the model list
			// directly.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

		/**
		 * let the user select the trigger columns from the subject table's columns
		 */
		private void onAddColumns(){
			// The dialog's input is the trigger itself, which ColumnContentProvider turns into the
			// subject table's columns.
			ListSelectionDialog dlg = new ListSelectionDialog(m_addButton.getShell(),
												  m_trigger,
												  m_contentProvider, 
												  new ColumnLabelProvider(),
												  ResourceLoader.SELECT_TEXT);
			dlg.setTitle(ResourceLoader.SELECT_COLUMNS);
		    Column[] serverColumns;
		    // Pre-selects the subject table columns that are already in triggerColumn, keeping the
		    // subject table's order; columns are matched with equals in a nested loop.
		    Iterator colItor = m_trigger.getSubjectTable().getColumns().iterator();
		    List colList = new ArrayList();
		    while(colItor.hasNext()){
		    	Column col = (Column)colItor.next();
		    	Iterator colItor2 = m_trigger.getTriggerColumn().iterator();
		    	while(colItor2.hasNext()){
		    		Column aCol = (Column)colItor2.next();
		    		if(aCol.equals(col)){
		    			colList.add(col);
		    			break;
		    		}
		    	}
		    }

		    dlg.setInitialElementSelections(colList);
		    dlg.open();
		    // Cancel returns without changing the trigger; OK copies the results into an array of
		    // the same length.
		    if(dlg.getReturnCode() == Window.OK)
		    {
		      Object[] results = dlg.getResult();
		      serverColumns = new Column[results.length];
		      for (int i = 0; i < results.length; i++)
		      {
		        if (results[i] instanceof Column ) 
		        	serverColumns[i] = (Column)results[i];
		      }
		    } 
		    else return ;
		    changeColumnList(serverColumns);
		}

		/**
		 * action of the gui
		 * @param cols
		 */
		private void changeColumnList(Column[] cols){

			// Builds one composite command that first removes every current trigger column and
			// then adds each chosen column in dialog order, so a single execute applies the full
			// replacement; choosing nothing leaves triggerColumn empty.
			EStructuralFeature feature = m_trigger.eClass().getEStructuralFeature("triggerColumn");
			if(feature == null)
				return;
			
		    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(ResourceLoader.ADDCOLUMN_CHANGE);

			// The removals are only composed here and not run, so walking the live list is not
			// disturbed while it is read.
			Iterator iter = m_trigger.getTriggerColumn().iterator();
			while(iter.hasNext()){
				Column column = (Column)iter.next();
				cmd.compose(CommandFactory.INSTANCE.createRemoveCommand("", m_trigger, feature, column));
			}
		
			for(int i = 0 ; i < cols.length ; i ++)
				cmd.compose(CommandFactory.INSTANCE.createAddCommand("", m_trigger, feature,cols[i]));
			
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

		/**
		 * the update method
		 */
		public void update(SQLObject obj, boolean readOnly) 
		{
			// The controls are built on the first Trigger because the button style depends on its
			// database: SWT.RADIO when multiple triggers are supported, SWT.CHECK otherwise.
			m_readOnly = readOnly;
			boolean canEnableUpdateControls = false;
			if(obj instanceof Trigger){

				m_trigger = (Trigger)obj;
				if(insertButton == null)
				{
					int customStyle;
					Database database = SQLObjectUtilities.getDatabase(m_trigger);

				    if (PropertyUtil.querySupportsMultipleTriggers(database))
				      customStyle = SWT.RADIO;
				    else
				      customStyle = SWT.CHECK;
					createTriggerControls(customStyle);
				}

				// The button selections mirror the trigger's three event flags.
				boolean isUpdateType = m_trigger.isUpdateType();

				getInsertButton().setSelection(m_trigger.isInsertType());
				getDeleteButton().setSelection(m_trigger.isDeleteType());
				getUpdateButton().setSelection(isUpdateType);
				
				Database database = SQLObjectUtilities.getDatabase(m_trigger);
				
			    // The column controls are managed only when the database is known and its vendor
			    // is not MySQL (case ignored); otherwise canEnableUpdateControls stays false and
			    // the add button and table end up disabled.
			    if((database != null)&&(!database.getVendor().equalsIgnoreCase("MySQL")))
			    {
					manageUpdateControls(isUpdateType);
					canEnableUpdateControls = isUpdateType;
			    }
			}
			else
				m_trigger = null;

			// Final enablement: the event buttons follow readOnly alone, while the add button and
			// table need both write access and an update trigger. An editable update trigger
			// enables everything; a read-only one disables everything.
			insertButton.setEnabled(!m_readOnly);
			deleteButton.setEnabled(!m_readOnly);
			updateButton.setEnabled(!m_readOnly);
			m_addButton.setEnabled(!m_readOnly && canEnableUpdateControls);
            m_table.setEnabled(!m_readOnly && canEnableUpdateControls);
		}
		
		/**
		 * refresh gui
		 * @param isUpdateType
		 */
		protected void manageUpdateControls(boolean isUpdateType)
		{
			// Any enabling done here is overridden by the closing enable calls in update when this
			// runs from update.
			EnableUpdateControls(isUpdateType);
			if(isUpdateType){
				loadColumns();
			}
			else{
				m_table.removeAll();
			}
		}

		/**
		 * refresh columns
		 */
		private void loadColumns(){

			// The rows are rebuilt from scratch from triggerColumn on every call.
			m_table.removeAll();
		    Iterator colItor = m_trigger.getTriggerColumn().iterator();
		    while(colItor.hasNext()){
		    	Column col = (Column)colItor.next();
				m_tableViewer.add(col);
		    }
		}


		/**
		 * getElements expects its input to be a Trigger and returns all of its subject table's
		 * columns; dispose and inputChanged do nothing because no state is kept.
		 */
		public class ColumnContentProvider implements IStructuredContentProvider
		{
		  public void dispose()
		  {
		  }

		  public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		  {
		  }

		  public Object[] getElements(Object inputElement)
		  {
		    Trigger trigger = (Trigger)inputElement;
		    return trigger.getSubjectTable().getColumns().toArray();
		  }
		}

		/**
		 * set event to trigger
		 */
		protected void setEvent(Button button)
		{
			// When the vendor name contains DB2, Informix or MySql (case-sensitive substring), the
			// event buttons act as exclusive. Selecting one sets its flag and also composes clears
			// for any other selected button, unchecking those on screen; deselecting builds no
			// command, and the closing update sets the button back from the unchanged flag.
			// Example: under DB2 with insert checked, checking update gives updateType true and
			// insertType false. Other vendors simply set the clicked flag to the button state.
			EStructuralFeature feature = null;
			boolean isSelection = button.getSelection();
			String dbVendor = "";
			try{
				// If the vendor lookup fails, the error is printed and dbVendor stays empty, which
				// leads to the non-exclusive branch.
				dbVendor = SQLObjectUtilities.getDatabase(m_trigger).getVendor();
			}catch(Exception e){
				e.printStackTrace();
			}

			if (button.equals(this.getInsertButton()))
				feature = m_trigger.eClass().getEStructuralFeature("insertType");
			else if (button.equals(this.getDeleteButton()))
				feature = m_trigger.eClass().getEStructuralFeature("deleteType");
			else if (button.equals(this.getUpdateButton()))
				feature = m_trigger.eClass().getEStructuralFeature("updateType");

			ICommand cmd = null;
			if((dbVendor.indexOf("DB2") >= 0) || (dbVendor.indexOf("Informix") >= 0) || (dbVendor.indexOf("MySql") >= 0)){

				if(isSelection)
				{
					cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_EVENT_CHANGE, m_trigger, feature, isSelection);

					if(!button.equals(this.getInsertButton()) && this.getInsertButton().getSelection()){
						this.getInsertButton().setSelection(false);
						EStructuralFeature insertFeature = m_trigger.eClass().getEStructuralFeature("insertType");
						cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_EVENT_CHANGE, m_trigger, insertFeature ,false));
					}
					if(!button.equals(this.getDeleteButton()) && this.getDeleteButton().getSelection()){
						this.getDeleteButton().setSelection(false);
						EStructuralFeature deleteFeature = m_trigger.eClass().getEStructuralFeature("deleteType");
						cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_EVENT_CHANGE, m_trigger, deleteFeature ,false));
					}
					if(!button.equals(this.getUpdateButton()) && this.getUpdateButton().getSelection()){
						this.getUpdateButton().setSelection(false);
						EStructuralFeature updateFeature = m_trigger.eClass().getEStructuralFeature("updateType");
						cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_EVENT_CHANGE, m_trigger, updateFeature ,false));
					}
				}
			}
			else{
				cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TRIGGER_EVENT_CHANGE, m_trigger, feature, isSelection);
			}


			// cmd is null when an exclusive-vendor button was deselected; in that case nothing is
			// executed.
			if (cmd != null && cmd.canExecute()) 
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			
			// Reading the trigger again brings the buttons and column controls back in line with
			// the model after the change.
			update(m_trigger, m_readOnly);
		}

		
		/**
		 * gui action
		 */
		protected Button getInsertButton() { return insertButton; }

		/**
		 * gui action
		 */
		protected Button getDeleteButton() { return deleteButton; }

		/**
		 * gui action
		 */
		protected Button getUpdateButton() { return updateButton; }
		
		/**
		 * gui action
		 */
		public Control getAttachedControl() { return insertButton; }
		
		/**
		 * gui action
		 * @param enable
		 */
		public void EnableUpdateControls(boolean enable){
			// Enables only the column editing controls; the event buttons are left as they are.
			m_addButton.setEnabled(enable);
			m_table.setEnabled(enable);
		}

		/**
		 * gui action
		 */
		public void EnableControls(boolean enable){
			// Unlike EnableUpdateControls, this covers the event buttons but not the column table.
			m_addButton.setEnabled(enable);
			deleteButton.setEnabled(enable);
			updateButton.setEnabled(enable);
			insertButton.setEnabled(enable);			
		}

}
