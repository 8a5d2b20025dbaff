/*
 * Lists a tablespace's containers with the database partition numbers each container belongs to,
 * and lets the user edit those numbers in place. On update, the tablespace's partition group is
 * indexed into partnMap and then one row is built per container. In a non-partitioned database, a
 * container with no partitions is first given every group partition through model commands. The
 * first selection in an editable table installs a MouseDown listener, which opens a text field
 * over the partitions cell. Committing that field parses the typed numbers against partnMap and
 * issues remove and add commands for the differences.
 */
package com.ibm.datatools.db2.luw.ui.properties.tablespace;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TableSpacePartitions extends AbstractGUIElement 
{
	/**
	 * Set by update; when it is null, populatePartitions leaves the table empty.
	 */
	private LUWTableSpace tablespace = null;
	
	private Group partitionsBox = null;
	private Table partitionsTable = null;
	/**
	 * Maps a partition number to a partition of the tablespace's partition group. It is rebuilt
	 * for each tablespace, and stays empty when the tablespace has no group with partitions.
	 */
	private Map<Integer, LUWDatabasePartition> partnMap;
	/**
	 * Created on the first selection and then kept, so the MouseDown listener is installed at most
	 * once.
	 */
	private PartitionEditListener partitionEditListener = null;

	public TableSpacePartitions(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachingControl) 
	{
		partitionsBox = factory.createGroup(composite, ResourceLoader.TBSP_LABEL_CONTAINER_PARTITIONS);
		FormData data = new FormData();
	    data.left = new FormAttachment(0, 5);
	    data.top = new FormAttachment(0, 5);
	    data.right = new FormAttachment(100, -5);
	    partitionsBox.setLayoutData(data);
	    
	    FormLayout flayout = new FormLayout();
	    flayout.marginHeight = 5;
	    flayout.marginWidth = 5;
	    partitionsBox.setLayout(flayout);
	    
	    // Column 0 holds the container name and column 1 the comma-separated partition numbers,
	    // which is the only column the editor opens on.
	    partitionsTable = factory.createTable(partitionsBox, SWT.MULTI|SWT.FULL_SELECTION|SWT.BORDER);
	    data = new FormData();
	    data.top = new FormAttachment(0);
	    data.left = new FormAttachment(0);
	    data.right = new FormAttachment(100);
	    data.height = 100;
	    partitionsTable.setLayoutData(data);
	    partitionsTable.setLinesVisible(true);
	    partitionsTable.setHeaderVisible(true);
	    TableColumn col = new TableColumn(partitionsTable, SWT.NONE);
	    col.setText(ResourceLoader.TBSP_LABEL_CONTAINER);
	    col.setWidth(300);
	    col = new TableColumn(partitionsTable, SWT.NONE);
	    col.setText(ResourceLoader.TBSP_LABEL_PARTITIONS);
	    col.setWidth(100);
	    
	    // The read-only flag is checked when the event arrives, so a later update can turn editing
	    // on or off without re-registering listeners.
	    Listener partnTableListener = new Listener()
	    {
	    	public void handleEvent(Event event) 
	    	{
	    		if(!m_readOnly)
	    			onDBPartitionsTableSelected(event);
	    	}
	    };
	    partitionsTable.addListener(SWT.Selection, partnTableListener);
	    partitionsTable.addListener(SWT.DefaultSelection, partnTableListener);
	    
	    factory.adapt(partitionsBox);
	}

	public void update (SQLObject obj,boolean m_readOnly)
	{
		tablespace = (LUWTableSpace)obj;
		// Stored on the element so that both the selection listener and the edit listener test the
		// flag from the latest update.
		this.m_readOnly = m_readOnly;
		clearControls();
		populatePartitions();
	}

	@Override
	public void EnableControls (boolean enable) 
	{
		partitionsTable.setEnabled(enable);
	}

	private void populatePartitions ()
	{
        // Existing rows are cleared even when there is no tablespace to show.
        partitionsTable.removeAll();

		if (tablespace == null) {
			return;
		}
		
		// Must run before the loop below, which reads partnMap; the map is rebuilt here for this
		// tablespace so numbers from a previous one are not used.
		popupatePartitionFromPartitionGroup();

		// A tablespace with no database counts as non-partitioned, as the partition group lookup
		// allows for that case.
		boolean isPartitionedDatabase = tablespace.getDatabase() != null && tablespace.getDatabase().isPartitioned();
		
		LUWDatabaseContainer container;

		// Each container becomes one row; its partition numbers are gathered, sorted and joined
		// with ", ".
		for (Object contobj : tablespace.getContainers()) {
			container = (LUWDatabaseContainer)contobj;
			List<Integer> partnums = new ArrayList<Integer>();

			for (Object partnobj : container.getPartitions()) {
				LUWDatabasePartition partn = (LUWDatabasePartition)partnobj;
				partnums.add(new Integer(partn.getNumber()));
			}
			
			/*
			 * In a non-partitioned database, a container not involved in any partition
			 * is added to every partition of the tablespace's partition group.
			 */
			if (partnums.isEmpty() && isPartitionedDatabase == false) {
				// the container's partitions
				EStructuralFeature feature = container.eClass().getEStructuralFeature("partitions");
				// Each add runs as a command, so filling the table can change the model. With an
				// empty partnMap nothing is added and the cell stays blank.
				for (Object partnobj : partnMap.values()) {
					LUWDatabasePartition partn = (LUWDatabasePartition)partnobj;
					ICommand cmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.TBSP_CAPTION_ADD_CONTAINER_PARTITION, 
											container, feature, partn);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					partnums.add(new Integer(partn.getNumber()));
				}
			}
			// Sorting gives a stable display: partitions 3, 0 and 2 show as "0, 2, 3".
			Collections.sort(partnums);
			
			StringBuilder partns = new StringBuilder();
			for (Integer partnum : partnums) {
				if (partns.length() > 0) {
					partns.append(", ");
				}
				partns.append (partnum.toString());
			}

			TableItem item = new TableItem(partitionsTable, SWT.NONE);
			item.setText(0, container.getName());
			item.setText(1, partns.toString());
			// The container is kept on the row so that the edit listener knows which container to
			// change.
			item.setData(container);
		}
	}
	
	private void popupatePartitionFromPartitionGroup() 
	{
		// Starts empty so that each early return leaves an empty map rather than the previous
		// tablespace's partitions.
		partnMap = new HashMap<Integer, LUWDatabasePartition>();
		List<?> dbPartitions = null;
		LUWDatabase database = tablespace.getDatabase();
		if (tablespace.getGroup() == null) {
			return;
		}
		// When the tablespace has no direct database, the group's database stands in; partitions
		// are read only if one of the two exists.
		if (database == null)
			database = tablespace.getGroup().getDatabase();
		if (database != null)
			dbPartitions = tablespace.getGroup().getPartitions();
		if (dbPartitions == null)
			return;
		partnMap = new HashMap<Integer, LUWDatabasePartition>();
		for(Object partnobj : dbPartitions) {
			LUWDatabasePartition partn = (LUWDatabasePartition)partnobj;
			// Keyed by partition number; a later partition with the same number replaces an
			// earlier one.
			partnMap.put(new Integer(partn.getNumber()), partn);
		}
	}

	/**
	 * Opens an inline text field on the partitions cell of the clicked row, and turns the
	 * committed text into add and remove commands on that row's container.
	 */
	private class PartitionEditListener implements Listener {
		private Table table;
		private TableEditor editor;
		
		public PartitionEditListener(Table table, TableEditor editor)
		{
			this.table = table;
			this.editor = editor;
		}
		
		/**
		 * Hit-tests column 1 only, scanning from the first visible row. Once a row's cell lies
		 * outside the client area the remaining rows are not visible either, so the scan stops
		 * with -1. A click in column 0 or below the last row also gives -1.
		 */
		private int getRowClicked (Event event)
		{
			Rectangle clientArea = table.getClientArea();
			Point pt = new Point(event.x, event.y);
            for (int row = table.getTopIndex(); row < table.getItemCount(); ++row) {
                TableItem item = table.getItem(row);
                Rectangle rect = item.getBounds(1);
                if (!rect.intersects(clientArea)) {
                        return -1;
                }
                if (rect.contains(pt)) {
                	return row;
                }
            }
            return -1;
		}
		
		public void handleEvent(final Event event) 
		{
			final int row = getRowClicked(event);
			// A click outside the partitions cell, or any click while read-only, opens no field.
			if (row < 0 || m_readOnly)
				return;

	        final TableItem item = table.getItem(row);
	        final Text text = new Text(table, SWT.NONE);
	        
	        Listener textListener = new Listener() 
	        {
	        	public void handleEvent (Event e)
	        	{
	        		boolean execute = false;

	        		// Only focus loss or Return commits; other traverse keys return here without
	        		// reading the text or disposing the field.
	        		switch (e.type)
	        		{
	        			case SWT.FocusOut:
	        				execute = true;
	        				break;
	        			case SWT.Traverse:
	        				if (e.detail == SWT.TRAVERSE_RETURN)
	        					execute = true;
	        				break;
	        		}
	        		if (!execute)
	        			return;
	        		
	                String newtext = text.getText();
	                // The field is disposed as soon as its text is read; the next click creates a
	                // new one.
	                text.dispose();
	                
	                List<Integer> newPartnums = validatePartitionNumbers(newtext);
	                // without a partition list, don't update anything
	                if (newPartnums == null) {
	                	event.doit = false;
	                	return;
	                }
	                
	                TableItem item = table.getItem(row);
	                LUWDatabaseContainer container = (LUWDatabaseContainer)item.getData();
	                String oldtext = item.getText(1);
	                // The old list is parsed from the cell text, not read from the model, so it
	                // holds only numbers present in partnMap. Both lists are sorted and free of
	                // duplicates, so equal size plus containsAll means the same set, and nothing
	                // is changed.
	                List<Integer> oldPartnums = validatePartitionNumbers(oldtext);
	                
	                // If the old and new lists are identical, don't change anything
	                if (newPartnums.size() == oldPartnums.size() && newPartnums.containsAll(oldPartnums))
	                	return;
	                
	                // update the text displayed in the partition column
                	StringBuilder sb = new StringBuilder();
		            // The cell shows the cleaned list. For example, typing "3,1, 1" with group
		            // partitions 1 and 3 displays "1, 3".
		            for (Integer pnum : newPartnums) {
		            	if (sb.length() > 0) {
		            		sb.append(", ");
		            	}
		            	sb.append(pnum.toString());
		            }
	                item.setText(1, sb.toString());
	                
	                // the container's partitions
	                EStructuralFeature feature = container.eClass().getEStructuralFeature("partitions");
	                
	                // Remove all database partitions from the container in which they previously were involved 
	                // but are no longer involved
	                for (Integer pnum : oldPartnums) {
	                	// Removals come first, with one command for each partition that was in the
	                	// old list but not the new one.
	                	LUWDatabasePartition partn = partnMap.get(pnum);
	                	if (partn != null && !newPartnums.contains(pnum)) {
			                ICommand cmd = CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.TBSP_CAPTION_REM_CONTAINER_PARTITION,
							                container, feature, partn);
			                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	                		
	                	}
	                }
	                
	                // Add all database partitions to the container in which they 
	                // are newly involved
	                for (Integer pnum : newPartnums) {
	                	// Then one add command for each partition new to the list, while
	                	// partitions present in both lists are left untouched.
	                	LUWDatabasePartition partn = partnMap.get(pnum);
	                	if (partn != null && !oldPartnums.contains(pnum)) {
			                ICommand cmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.TBSP_CAPTION_ADD_CONTAINER_PARTITION, 
							                container, feature, partn);
			                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	                		
	                	}
	                }
	            }
	        };
	        
	        text.addListener (SWT.FocusOut, textListener);
	        text.addListener (SWT.Traverse, textListener);
	        // The field covers column 1 of the clicked row and starts with the current text
	        // selected, so typing replaces it.
	        editor.setEditor(text, item, 1);
	        text.setText(item.getText(1));
	        text.selectAll();
	        text.setFocus();
		}
		
		/**
		 * Parses comma-separated text into sorted, distinct partition numbers that exist in
		 * partnMap, and blank text gives an empty list, which on commit removes all the
		 * container's partitions. Non-numeric tokens and unknown numbers are dropped without
		 * notice. For example, "2, x, 2, 9" with group partitions 1 and 2 yields [2].
		 */
		private List<Integer> validatePartitionNumbers(String str) 
		{
			List<Integer> partnums = new ArrayList<Integer>();
			if (str.trim().equals("")) {
				return partnums;
			}
			StringTokenizer st = new StringTokenizer(str, ",");
			// The set drops repeats such as the second 2 in "2, 2" before the numbers are sorted.
			Set<Integer> partnumSet = new HashSet<Integer>();
			while (st.hasMoreTokens()) {
				try {
					String tok = st.nextToken().trim();
					Integer partnum = new Integer(tok);
					if (partnMap.containsKey(partnum))
						partnumSet.add(partnum);
				}
				catch (NumberFormatException nfe) {
				}
			}
			partnums.addAll(partnumSet);
			Collections.sort(partnums);
			return partnums;
		}
	}

	/**
	 * The first selection adds the MouseDown listener and editor; later selections reuse them.
	 */
	private void onDBPartitionsTableSelected(Event event) {
		// A non-null listener means the editor is already installed; a second listener would
		// create a second text field on each click.
		if (partitionEditListener != null)
			return;
		
		// A single TableEditor is shared by all edits, left-aligned and stretched to the width of
		// the cell it covers.
		final TableEditor editor = new TableEditor (partitionsTable);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;

		partitionEditListener = new PartitionEditListener(partitionsTable,editor);
		partitionsTable.addListener (SWT.MouseDown, partitionEditListener);

	}
}
