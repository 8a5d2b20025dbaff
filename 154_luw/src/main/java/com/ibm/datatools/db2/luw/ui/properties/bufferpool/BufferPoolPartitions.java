/*
 * Edits where an LUW buffer pool is placed, as all partitions or chosen partition groups, and its
 * per-partition size exceptions. update stores the pool, lists every partition group of the
 * database with the pool's own groups checked, then builds a map from partition number to size
 * exception. It feeds the partitions of all groups, without duplicate numbers, to a checkbox
 * viewer. Checkbox clicks and size edits become EMF commands run through the plugin's command
 * manager. The exception map is shared by the label provider, the cell modifier and the check
 * handler, and stays null until populateExceptions runs.
 */
package com.ibm.datatools.db2.luw.ui.properties.bufferpool;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.MultiSelectedTableCursor;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWBufferPoolSizeException;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.impl.LUWBufferPoolSizeExceptionImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/** 
 * Buffer pool Partition tab
 */
public class BufferPoolPartitions extends AbstractGUIElement
{
	/**
	 * Model object being edited; null until update is first called, and every handler below reads
	 * it.
	 */
	private LUWBufferPool bufferPool = null;
	private Button allPartitions        = null;
	private Group  partitionGroupBox    = null;
	private Table  partitionGroupsTable = null;
	private Group  sizeExceptionsBox    = null;
	private Table  sizeExceptionsTable  = null;
	private CheckboxTableViewer sizeExceptionTableViewer = null;
	private MultiSelectedTableCursor cursor;
	/**
	 * One editor per column of the size-exception table, filled by addColumns: index 0 holds the
	 * read-only partition number and index 1 the editable size text.
	 */
	private CellEditor m_editors[] = new CellEditor[2];
	
	/**
	 * These strings are both the column headers and the viewer's column property names, so
	 * ColCellModifier receives one of them as its property argument and compares it with element 1
	 * to allow edits in the size column only.
	 */
	private static String [] COLUMN_LABELS = { 
			                           ResourceLoader.BP_LABEL_PARTITION, 
			                           ResourceLoader.BP_LABEL_SIZE 
	                                 };
	
	/**
	 * Keyed by partition number rather than partition object, so a partition reached through a
	 * group and the same partition held by an exception resolve to one entry. Several numbers map
	 * to the same exception when it covers several partitions.
	 */
	private Map<Integer, LUWBufferPoolSizeException> exceptMap = null;
	
	/**
	 * Used only as the starting capacity of the list in getDBPartitions; more partitions than this
	 * are still collected.
	 */
	private static int LUW_PARTITION_NUM_LIMIT = 1000;
   /*********************************************************************************************
    * Constructor
    * @param parent
    * @param widgetfactory
    * @param linkedSection
    */
	public BufferPoolPartitions (Composite parent, TabbedPropertySheetWidgetFactory widgetfactory, Control linkedSection)
	{
		// Layout runs top to bottom: this checkbox at the top, the partition-group box attached 5
		// pixels below it, and the size-exception box 5 pixels below that box.
		allPartitions = widgetfactory.createButton(parent, ResourceLoader.BP_LABEL_ALL_PARTITIONS, SWT.FLAT | SWT.CHECK);
		FormData data = new FormData();
		data.left = new FormAttachment( 0, 0 );
		data.top = new FormAttachment( 0, 5 );
		allPartitions.setLayoutData(data);
		allPartitions.addSelectionListener( new SelectionListener() {			
			public void widgetSelected(SelectionEvent event) {
				onAllPartitionsSelected(event);	
			}			
			public void widgetDefaultSelected(SelectionEvent event) {
				// A default selection on the checkbox is handled exactly like a normal click.
				widgetSelected(event);				
			}
		});

		partitionGroupBox = widgetfactory.createGroup( parent, ResourceLoader.BP_LABEL_PARTITION_GROUPS );
		data = new FormData();
		data.top = new FormAttachment( allPartitions, 5 );
		data.left = new FormAttachment( 0, 0 );
		partitionGroupBox.setLayoutData( data );

		FormLayout flayout = new FormLayout();
		flayout.marginWidth = 5;
		flayout.marginHeight = 5;
		partitionGroupBox.setLayout(flayout);
		
		// SWT.CHECK gives each row a checkbox; toggling it arrives as a Selection event with
		// detail SWT.CHECK, which onPartitionGroupsTableSelected filters for.
		partitionGroupsTable = widgetfactory.createTable(partitionGroupBox, SWT.MULTI
		                                                   | SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION);
		
		data = new FormData();
		data.top = new FormAttachment( 0);
		data.left = new FormAttachment( 0);
		data.height = 100;
		partitionGroupsTable.setLayoutData(data);
		partitionGroupsTable.setLinesVisible(true);
		partitionGroupsTable.setHeaderVisible(true);		
		
	    TableColumn col = null;
	    col = new TableColumn(partitionGroupsTable, SWT.NONE);
	    col.setText(ResourceLoader.BP_LABEL_PARTITION_GROUP);
	    col.setWidth( 200 );
	       
    	partitionGroupsTable.addListener( SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onPartitionGroupsTableSelected(event);	
			}
    	});
		widgetfactory.adapt(partitionGroupBox);
		
		sizeExceptionsBox = widgetfactory.createGroup( parent, ResourceLoader.BP_LABEL_SIZE_EXCEPTIONS );
		data = new FormData();
		data.top = new FormAttachment( partitionGroupBox, 5 );
		data.left = new FormAttachment( 0 );
		sizeExceptionsBox.setLayoutData( data );
		
		flayout = new FormLayout();
		flayout.marginWidth = 5;
		flayout.marginHeight = 5;
		sizeExceptionsBox.setLayout(flayout);
		
		sizeExceptionsTable = widgetfactory.createTable( sizeExceptionsBox, SWT.MULTI
		                                                | SWT.BORDER | SWT.CHECK | SWT.FULL_SELECTION);
		data = new FormData();
		data.top = new FormAttachment( 0);
		data.left = new FormAttachment( 0);
		data.height = 100;
		sizeExceptionsTable.setLayoutData(data);
		
		sizeExceptionsTable.setLinesVisible(true);
		sizeExceptionsTable.setHeaderVisible(true);

		// Must run before setCellEditors, because addColumns is what fills m_editors; otherwise
		// the viewer would get an array of nulls.
		addColumns( sizeExceptionsTable );
		
		sizeExceptionTableViewer = new CheckboxTableViewer( sizeExceptionsTable );
		
		sizeExceptionTableViewer.setLabelProvider(new TableLabelProvider());
		sizeExceptionTableViewer.setContentProvider(new TableContentProvider());
		// These property names are what the viewer passes to canModify, getValue and modify.
		sizeExceptionTableViewer.setColumnProperties(BufferPoolPartitions.COLUMN_LABELS);
		sizeExceptionTableViewer.setCellEditors(m_editors);
		sizeExceptionTableViewer.setCellModifier( new ColCellModifier(BufferPoolPartitions.this) );			
		sizeExceptionTableViewer.addCheckStateListener(	new ICheckStateListener() {			
			public void checkStateChanged(CheckStateChangedEvent event) {
				onExceptionPartitionsTableChecked( event );
			}
		});	

		// The cursor wraps the viewer; populateExceptions positions and shows it after each
		// refresh.
		cursor = new MultiSelectedTableCursor( sizeExceptionTableViewer);			

		widgetfactory.adapt(sizeExceptionsBox);
	}

	
	private void addColumns(Table table) {
		TableColumn tableColumn = new TableColumn(table, SWT.LEFT, 0);
		tableColumn.setText(BufferPoolPartitions.COLUMN_LABELS[0]);
		tableColumn.setWidth(100);			
		this.m_editors[0] = new TextCellEditor(table, SWT.READ_ONLY);

		tableColumn = new TableColumn(table, SWT.LEFT, 1);
		tableColumn.setText(BufferPoolPartitions.COLUMN_LABELS[1]);
		tableColumn.setWidth(100);			
		this.m_editors[1] = new TextCellEditor(table, SWT.NONE);
	}	
		
   /*********************************************************************************************
    * Updates the GUI with the given object
    */
	public void update( SQLObject obj , boolean readOnly)
	{
		// The object must be an LUWBufferPool, or this cast throws ClassCastException.
		bufferPool = (LUWBufferPool)obj;
		m_readOnly = readOnly;
		clearControls();
		
		// Order matters: populatePartitionGroups sets the all-partitions checkbox that
		// updateControlEnablement reads, and EnableControls must come before
		// updateControlEnablement, or it would re-enable the group table that the checkbox state
		// disables.
		populatePartitionGroups();
		populateExceptions();		
		
		EnableControls( !m_readOnly );		
		updateControlEnablement();
		
	}

	
	public void EnableControls(boolean enable) {
		// enable all capable controls per the specified state.
		allPartitions.setEnabled(enable);
		partitionGroupsTable.setEnabled(enable);
		sizeExceptionsTable.setEnabled(enable);
	}
	
	
	/**
	 * In read-only mode nothing changes here, so the controls stay disabled as EnableControls left
	 * them.
	 */
	private void updateControlEnablement() {
		// Update the enablement of widgets based on selection and permissions.  
		if( !m_readOnly ) {
			boolean allpartn = allPartitions.getSelection();
			partitionGroupBox.setEnabled( !allpartn );
			partitionGroupsTable.setEnabled( !allpartn );
		}
		return;
	}
	
	private void populatePartitionGroups() {
		this.partitionGroupsTable.removeAll();
		
		if( this.bufferPool == null ) return;
		
		LUWDatabase database = (LUWDatabase)this.bufferPool.getDatabase();
		EList bpGroups = bufferPool.getPartitionGroup();
		// A pool with no partition groups counts as placed on all partitions, so the checkbox is
		// checked exactly when the list is empty.
		allPartitions.setSelection( bpGroups.isEmpty() );
		
		// add all partition groups in the database.
		for (Object pgrpobj : database.getGroups()) {
			LUWPartitionGroup pgrp = (LUWPartitionGroup)pgrpobj;
			// Each row keeps its group as data so the check handler can recover the model object
			// from the event item.
			TableItem item = new TableItem(partitionGroupsTable, SWT.NONE);
			item.setText( pgrp.getName() );
			item.setData( pgrp );
			item.setChecked( bpGroups.contains( pgrp));
		}
	}
	
	private void populateExceptions() {
		List<LUWDatabasePartition> dbPartitions = getDBPartitions();
		if( dbPartitions == null ) return;
 
		// A fresh map is built on each update, so no entries from a previously shown pool remain.
		this.exceptMap = new HashMap<Integer, LUWBufferPoolSizeException>();		
		for (Object exceptObj : bufferPool.getSizeException()) { 
			LUWBufferPoolSizeException except = (LUWBufferPoolSizeExceptionImpl)exceptObj;
			
			for (Object partnObj : except.getPartitions()) { 
				// If a partition number appears in two exceptions, the later one in the list
				// overwrites the earlier.
				this.exceptMap.put( ((LUWDatabasePartition)partnObj).getNumber(), except );
			}
		}
		
	    updateExceptionViewer( dbPartitions.toArray( new LUWDatabasePartition[ dbPartitions.size() ] ) );

		// With rows but no selection the cursor is just shown; with a selection it moves to the
		// first selected row at its current column. An empty table only gets a redraw.
		if( sizeExceptionsTable.getSelectionCount() == 0
		     && sizeExceptionsTable.getItemCount() > 0 ) {
			cursor.setVisible( true );
		} else if( sizeExceptionsTable.getSelectionCount() > 0 ) {
			cursor.setSelection( sizeExceptionsTable.getSelection()[0], cursor.getColumn() );
			cursor.setVisible( true );
		}
		cursor.redraw();
	}
	
	/**
	 * Returns the partitions of all the database's groups with duplicate numbers dropped, in
	 * first-seen order. Example: groups holding partitions {1,2} and {2,3} give 1, 2, 3, where 2
	 * is the instance from the first group. Never returns null; the list is empty when no pool is
	 * set. Each partition is checked against the whole list so far.
	 */
	private List<LUWDatabasePartition> getDBPartitions() {
		List<LUWDatabasePartition> dbPartitions = new ArrayList<LUWDatabasePartition>( BufferPoolPartitions.LUW_PARTITION_NUM_LIMIT );
		
		if( bufferPool == null ) return dbPartitions;
		LUWDatabasePartition addPartition = null;	
		LUWDatabase database = (LUWDatabase)this.bufferPool.getDatabase();

		// add all partitions in/with the partition groups in the database.
		for (Object pgobj : database.getGroups()) {
			LUWPartitionGroup pg = (LUWPartitionGroup)pgobj;
			EList pgPartitions = pg.getPartitions(); 
			// A group whose partition list is null is skipped rather than failing the whole scan.
			if(pgPartitions == null) continue;
			Iterator iter = pgPartitions.iterator();
		while ( iter.hasNext() ) {
				addPartition = (LUWDatabasePartition)iter.next();
				boolean exist = false;
				for ( LUWDatabasePartition dbPartObj : dbPartitions) {
					if( dbPartObj.getNumber() == addPartition.getNumber() ) {
						exist = true;
						break;
					}
				}
				
				if( !exist ) {
					dbPartitions.add( addPartition );
				}
			}
		}
	
	    return dbPartitions;		
	}
	
    /**
     * Sets the array as input, then checks each row whose partition number has a map entry, so
     * exceptMap must already be built.
     */
    private void updateExceptionViewer( LUWDatabasePartition[] partions ) {
    	if( sizeExceptionTableViewer == null ) return;
    	
    	sizeExceptionTableViewer.setInput( partions );
    	
    	for (int i=0;i<partions.length;i++ ) {
    		LUWDatabasePartition p = partions[i];
    		sizeExceptionTableViewer.setChecked( p, ( exceptMap.get(p.getNumber()) != null) );
    	}    	
    }

    /*********************************************************************************************
     * Called when the ALL_PARTITIONS button is clicked
     * @param e
     */
	private void onAllPartitionsSelected(SelectionEvent e) {
		// Enablement is refreshed first, so the group table is disabled before its groups are
		// removed; unchecking the box removes nothing and adds nothing back.
		updateControlEnablement();
		if( allPartitions.getSelection() ) {
			removeAllPartitionGroups();
		}	
	}


	/* All partitions implies that no partition groups are selected.  */
	private void removeAllPartitionGroups() {
		
		// Checks are cleared on the widgets directly; the model change comes from the remove
		// commands below.
		for( TableItem item : partitionGroupsTable.getItems() ) {
			if( item.getChecked() ) {
				item.setChecked( false );
			}
		}
		
		// The group list is copied first because each executed remove command shrinks the pool's
		// live partitionGroup list, which would break iteration over it. Each group is removed by
		// its own command.
		List<EObject> grps = new ArrayList<EObject>( bufferPool.getPartitionGroup() );
		for (EObject grpobj : grps) {
			// the buffer pool's partition groups
			EStructuralFeature feature = bufferPool.eClass().getEStructuralFeature("partitionGroup");
			ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BP_CAPTION_REM_PARTITION_GROUP, bufferPool, feature,  grpobj );
			DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
		}	
	}
	
	
	protected void onPartitionGroupsTableSelected( Event event) {
		// Only checkbox toggles matter; plain row selection is ignored.
		if( event.detail != SWT.CHECK ) return;
		
		TableItem item = (TableItem)event.item;
		LUWPartitionGroup group = (LUWPartitionGroup)event.item.getData();
		if( group == null ) return;
		
		EStructuralFeature feature = bufferPool.eClass().getEStructuralFeature("partitionGroup");
		// By the time the event arrives the item's check state has already flipped, so checked
		// means the group was just added.
		ICommand cmd = item.getChecked() ?
			CommandFactory.INSTANCE.createAddCommand(ResourceLoader.BP_CAPTION_ADD_PARTITION_GROUP, bufferPool, feature, group) :
			CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BP_CAPTION_REM_PARTITION_GROUP, bufferPool, feature, group); 
		DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
		
	}

	
	/**
	 * Unchecking removes the partition from its exception, or deletes the whole exception when it
	 * is the only partition. Checking creates a new exception holding just that partition.
	 */
	private void onExceptionPartitionsTableChecked( CheckStateChangedEvent event ) {
		LUWDatabasePartition partn = (LUWDatabasePartition)event.getElement();
		LUWBufferPoolSizeException exception = this.exceptMap.get(partn.getNumber());
		
		boolean checked = event.getChecked();
		String exceptSize = exception == null ? "" : Integer.toString(exception.getSize());		
		
		// the buffer pool's size exceptions
		EStructuralFeature sizeex_feat = bufferPool.eClass().getEStructuralFeature("sizeException");		
		
		if( !checked ) {
			if( exception == null ) return; // presumably unchecking a partition which wasn't checked to begin with
			
			List<?> epartns = exception.getPartitions();
			int partnidx = -1;
			
			// Looks up by number the partition instance held by the exception, since the viewer's
			// element may be a different object with the same number, and the remove command needs
			// the exception's own instance.
			for( int ii = 0; ii<epartns.size(); ii++ ) {
			    LUWDatabasePartition p = (LUWDatabasePartition)epartns.get(ii);
			    if( p.getNumber() == partn.getNumber() ) {
			    	partnidx = ii;  partn = p;  break;
			    }
			}
			if( partnidx < 0 ) return;
			
			// Example: an exception covering partitions 1 and 2; unchecking 2 leaves it on
			// partition 1, and unchecking 1 afterwards removes the exception from the pool.
			if( epartns.size() > 1 ) { // remove from exception.partitions only
				// the size exception's partitions
				EStructuralFeature sizeex_part_feat = exception.eClass().getEStructuralFeature("partitions");				
				ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand( ResourceLoader.BP_CAPTION_REM_SIZE_EXCEPTION_PARTITION, exception, sizeex_part_feat, partn );
				DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
				
			} else { // remove the complete exception object
				ICommand c = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.BP_CAPTION_REM_SIZE_EXCEPTION, bufferPool, sizeex_feat,  exception );
				DataToolsPlugin.getDefault().getCommandManager().execute( c );
			}
			
	    } else { // separately, adding creates an exception, adding the partition, and add the exception to the buffer pool in one composite command. 
	    	// The new exception starts at the pool's size, or at the size of an exception already
	    	// mapped to this partition. Example: a pool of size 1000 with no mapped exception
	    	// gives a new exception of size 1000.
	    	int size = this.bufferPool.getSize();
			if( !exceptSize.equals("") ) {
				try {
				    size = Integer.parseInt( exceptSize );
				} catch( NumberFormatException nfe ) {}
			}			
			
	    	exception = LUWFactory.eINSTANCE.createLUWBufferPoolSizeException();
			
			// Setting the size, adding the partition and attaching the exception to the pool are
			// composed into one command, so they run and undo as one step.
			DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.BP_CAPTION_ADD_SIZE_EXCEPTION);
			
	        // the size exception's size
	        EStructuralFeature sizeex_size_feat = exception.eClass().getEStructuralFeature("size");
			cmd.compose( CommandFactory.INSTANCE.createSetCommand(ResourceLoader.BP_CAPTION_ADD_SIZE_EXCEPTION, exception, sizeex_size_feat, new Integer( size ) ) );
			
			EStructuralFeature sizeex_part_feat = exception.eClass().getEStructuralFeature("partitions");
			cmd.compose( CommandFactory.INSTANCE.createAddCommand( ResourceLoader.BP_CAPTION_ADD_SIZE_EXCEPTION_PARTITION, exception, sizeex_part_feat, partn ));
			
			cmd.compose( CommandFactory.INSTANCE.createAddCommand(ResourceLoader.BP_CAPTION_ADD_SIZE_EXCEPTION, this.bufferPool, sizeex_feat,  exception ));

			if(cmd.canExecute())
			{
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				DataToolsChangeRecorder recorder = ChangeUtilities.getChangeRecorder(bufferPool);
				// The change summary is recorded only when the pool has a change recorder.
				if(recorder != null)
					recorder.summarize();
			}
			// The local map is updated at once, so the size column and the cell modifier see the
			// new exception before the next update call.
			this.exceptMap.put( partn.getNumber(), exception );
	    }
		
	}
	
    /********************************************************************************************
    *LABEL_PROVIDER:Table viewer label provider
    *******************************************************************************************/
    private class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

        /**
         * Column 0 shows the partition number, and column 1 the size of its mapped exception or an
         * empty string; other columns and other element types show empty text.
         */
        public String getColumnText(Object element, int columnIndex) {
            String text = ""; 
        	if( element instanceof LUWDatabasePartition ) {
        	    LUWDatabasePartition partn = (LUWDatabasePartition)element;
        	    // exceptions are looked up by partition number
        	    LUWBufferPoolSizeException except = (LUWBufferPoolSizeException)exceptMap.get(partn.getNumber());
				switch (columnIndex) {
					case 0:
						text = Integer.toString( partn.getNumber() );
						break;
					case 1:
						text = ( except == null ? "" : Integer.toString( except.getSize() )  );
						break;
					default:
						break;
				}
        	}
            return text;
        }

        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }
    } 
    
    /********************************************************************************************
     *CONTENT_PROVIDER:Table viewer content provider
     *******************************************************************************************/
    private class TableContentProvider implements IStructuredContentProvider {

        public Object[] getElements(Object inputElement) {
            // The input is the partition array from updateExceptionViewer, returned unchanged.
            return (Object[]) inputElement;
        }

        public void dispose() {
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }
    }

   /********************************************************************************************
    *CELL_MODIFIER:Cell Modifier
    *******************************************************************************************/    
    private class ColCellModifier implements ICellModifier {

		AbstractGUIElement m_element;

		public ColCellModifier(AbstractGUIElement element) {
			m_element = element;
		}

		/**
		 * Only the size column is editable, and only while the owning element allows modification.
		 */
		public boolean canModify(Object element, String property) {
			if (!m_element.canModify()) {
				return false;
			}

			if (COLUMN_LABELS[1].equals(property)) {
				return true;
			}
         
			return false;
		}

		public Object getValue(Object element, String property) {
            if( element instanceof LUWDatabasePartition ) {
        	    LUWDatabasePartition partn = (LUWDatabasePartition)element;
        	    // exceptions are looked up by partition number
        	    LUWBufferPoolSizeException except = (LUWBufferPoolSizeException)exceptMap.get(partn.getNumber());
        	    // The editor edits a string; a partition without an exception starts empty.
        	    return ( except == null ? "" : Integer.toString( except.getSize() )  );
        	}
        	return "";
		}

		public void modify(Object element, String property, Object value) {
			// Blank or non-integer text is ignored; surrounding spaces are trimmed, so "  250 "
			// becomes 250.
			if( value == null || "".equals( value.toString().trim() ) ) return;

			Integer newValue = null;
   		    try {
			    newValue = new Integer( value.toString().trim() );
		    } catch( NumberFormatException nfe ) {
		    	return;
		    }
   		    
   		    // Here the viewer passes the TableItem rather than the partition, so the partition is
   		    // read from the item's data.
   		    TableItem item = (TableItem)element;
            LUWDatabasePartition partn = (LUWDatabasePartition)item.getData();
            // Unchecked partitions have no exception, so edits to their size are dropped.
            if( !sizeExceptionTableViewer.getChecked(partn) )  return; // an exception can't be modified unless the partition is checked.             
            
            LUWBufferPoolSizeException except = (LUWBufferPoolSizeException)exceptMap.get(partn.getNumber());

			EStructuralFeature sizeex_size_feat = except.eClass().getEStructuralFeature("size");
 		    // Only the exception's size changes; it still covers the same partitions.
 		    ICommand cmd = CommandFactory.INSTANCE.createSetCommand( ResourceLoader.BP_CAPTION_SET_SIZE_EXCEPTION_SIZE, except, sizeex_size_feat, newValue );
 		    DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
		}
	}
} // class
