/*
 * Builds the options page of a table reorganization task assistant and keeps a ReorgTAInput in
 * step with what the user picks. The constructor collects the selected table's index names, then
 * fillBody stacks the method, table access, options and, for partitioned input, partition groups
 * with SWT FormLayout, sets the starting enabled and selected states and writes the matching
 * default clauses into the input. Every button and combo uses this page as its selection listener,
 * and widgetSelected enables or disables dependent controls and stores clause fragments such as "
 * ALLOW READ ACCESS" or " INDEX name" in the input. Calls to setSelection in code fire no SWT
 * events, so each place that changes selections also writes the input itself.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorg.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.reorg.ReorgTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionWidget;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ReorgIntroductionPage extends AbstractGUIElement implements SelectionListener, ModifyListener{

	/**
	 * Used only in the constructor to reach the Database that contains the selected table.
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	private Database m_database;
	private Table m_table;
	private String schemaName;
	private final int spacing = 5;
	private final int groupWidth = 700;
	private Button incrementButton, rebuildButton, noUserButton, readOnlyButton, readWriteButton, indexButton;
	private Combo indexCombo;
	private Button truncateButton;
	/**
	 * Index names offered in indexCombo. Being static, the list is shared by all instances of the
	 * page; each constructor replaces it and the method buttons refill it.
	 */
	private static ArrayList<String> indexes;
	private Button largeObjectButton;
	private Button tempspaceButton;
	private Combo tempspaceCombo;
	private Button tempDataButton;
	private Combo tempDataCombo;
	private Button indexScanButton;
	private final ReorgTAInput m_input;
	/**
	 * The one tablespace name offered by both the temporary data combo and the temporary space
	 * combo.
	 */
	private static String[] tempspace = {"TEMPSPACE1"};

    /**
     * Only a Table selection sets m_table, m_database and schemaName, and the index loop below
     * reads m_table, so the selection must be a Table. The input must be a ReorgTAInput or the
     * cast throws ClassCastException. fillBody runs last because it reads both indexes and
     * m_input.
     */
    public ReorgIntroductionPage(Composite p_composite,
            TabbedPropertySheetWidgetFactory p_factory,
            Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {

        if (p_sel instanceof Table) {
            m_table = (Table) p_sel;
            m_database = (Database) containmentService.getRootElement((org.eclipse.datatools.modelbase.sql.tables.Table)p_sel);
            schemaName = m_table.getSchema().getName();
        }

        if (m_database != null) {

            	((ICatalogObject)m_database).getConnection();
        }
        // Names are added in the order of m_table.getIndex(), so the first combo entry is the
        // table's first index.
        indexes = new ArrayList<String>();
        for(int i = 0; i< m_table.getIndex().toArray().length; i++){
			Index ind= (Index) m_table.getIndex().get(i);
			indexes.add(ind.getName());
		}
		m_input = (ReorgTAInput)input;
        fillBody(p_composite);
    }
    
    public void fillBody(Composite p_composite)
	{
		
		// The toolkit is disposed when the form is, through the listener below, so its resources
		// live exactly as long as the page.
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form l_Form = toolkit.createForm(p_composite);
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		l_Form.getBody().setLayout(new FormLayout());
		
		// Set the title for the page
		l_Form.setText(IAManager.ReorgTable_PageTitle);
		toolkit.decorateFormHeading(l_Form);
		toolkit.createLabel(l_Form.getBody(), ""); //$NON-NLS-1$
	

		Label detail = toolkit.createLabel( l_Form.getBody(), IAManager.ReorgTable_PageDetail, SWT.WRAP);
		FormData detailData = new FormData();
		detailData.top = new FormAttachment(0,spacing);
		detailData.left = new FormAttachment(0,spacing);
		detail.setLayoutData(detailData);
		
		Group l_ReorgMethod = new Group(l_Form.getBody(), 20);
		FormLayout reorgMethodLayout = new FormLayout();
		FormData reorgMethodData = new FormData();
						
		l_ReorgMethod.setText(IAManager.ReorgTable_ReorgMethod_GroupTitle);
		
		//size and position the section
		reorgMethodData.width = groupWidth;
		// Each group attaches its top to the bottom of the control above it, so the groups stack
		// vertically in creation order.
		reorgMethodData.top = new FormAttachment(detail, spacing*2,SWT.BOTTOM);
		l_ReorgMethod.setLayout(reorgMethodLayout);
		l_ReorgMethod.setLayoutData(reorgMethodData);
				
		//Add the increment button to the page
		incrementButton = toolkit.createButton(l_ReorgMethod, IAManager.ReorgTable_ReorgMethod_IncrementButton, SWT.RADIO);
		FormData reorgMethodIBData = new FormData();
		reorgMethodIBData.top = new FormAttachment(0, spacing);
		
		//add the listener to this item
		incrementButton.addSelectionListener(this);
		incrementButton.setLayoutData(reorgMethodIBData);
		
		//add the rebuild button to the page
		rebuildButton = toolkit.createButton(l_ReorgMethod, IAManager.ReorgTable_ReorgMethod_RebuildButton, SWT.RADIO);
		FormData reorgMethodRBData = new FormData();
		reorgMethodRBData.top = new FormAttachment(incrementButton, spacing, SWT.BOTTOM);
		
		//add listener to the item
		rebuildButton.addSelectionListener(this);
		// Rebuild starts selected, which is why setMethod("copy") is written as the default after
		// the controls are built.
		rebuildButton.setSelection(true);
		rebuildButton.setLayoutData(reorgMethodRBData);
		
		toolkit.adapt(l_ReorgMethod);
		
		
		// Table Access**********************************************
		
		Group l_TableAccess = new Group(l_Form.getBody(), 20);
		FormLayout reorgTableAccessLayout = new FormLayout();
		FormData reorgTableAccessData = new FormData();
		l_TableAccess.setText(IAManager.ReorgTable_TableAccess_GroupTitle);
		
		//size and position the section
		reorgTableAccessData.width = groupWidth;
		reorgTableAccessData.top = new FormAttachment(l_ReorgMethod,spacing,SWT.BOTTOM);
		l_TableAccess.setLayoutData(reorgTableAccessData);
		l_TableAccess.setLayout(reorgTableAccessLayout);
				
		//Add the no user access button to the page
		noUserButton = toolkit.createButton(l_TableAccess, IAManager.ReorgTable_TableAccess_noUserButton, SWT.RADIO);
		FormData reorgTableAccessNUBData = new FormData();
		reorgTableAccessNUBData.top = new FormAttachment(0, spacing);
		
		//add the listener to this item
		noUserButton.addSelectionListener(this);
		noUserButton.setLayoutData(reorgTableAccessNUBData);
		
		//add the readOnly button to the page
		readOnlyButton = toolkit.createButton(l_TableAccess, IAManager.ReorgTable_TableAccess_readOnlyButton, SWT.RADIO);
		FormData reorgTableAccessROBData = new FormData();
		reorgTableAccessROBData.top = new FormAttachment(noUserButton, spacing, SWT.BOTTOM);
		
		//add listener to the item
		readOnlyButton.addSelectionListener(this);
		// Read-only starts selected, matching the default " ALLOW READ ACCESS" written after the
		// controls are built.
		readOnlyButton.setSelection(true);
		readOnlyButton.setLayoutData(reorgTableAccessROBData);
		
		//add the readWrite Button to the page
		readWriteButton = toolkit.createButton(l_TableAccess, IAManager.ReorgTable_TableAccess_readWriteButton, SWT.RADIO);
		FormData reorgTableAccessRWBData = new FormData();
		reorgTableAccessRWBData.top = new FormAttachment(readOnlyButton, spacing, SWT.BOTTOM);
		
		//add listener to the item
		readWriteButton.addSelectionListener(this);
		// Write access is only offered under the increment method; the increment branch of
		// widgetSelected enables it.
		readWriteButton.setEnabled(false);
		readWriteButton.setLayoutData(reorgTableAccessRWBData);
		
		toolkit.adapt(l_TableAccess);
		
		//Options **********************************************
		
		Group l_Options = new Group(l_Form.getBody(), 20);
		FormLayout reorgOptionsLayout = new FormLayout();
		FormData reorgOptionsData = new FormData();
		l_Options.setText(IAManager.ReorgTable_Options_GroupTitle);
		
		//size and position the section
		reorgOptionsData.width = groupWidth;
		reorgOptionsData.top = new FormAttachment(l_TableAccess,spacing,SWT.BOTTOM);
		l_Options.setLayoutData(reorgOptionsData);
		l_Options.setLayout(reorgOptionsLayout);
		
		//add the index checkbox
		indexButton = toolkit.createButton(l_Options, IAManager.ReorgTable_Options_IndexButton, SWT.CHECK);
		FormData reorgOptionsIBData = new FormData();
		reorgOptionsIBData.top = new FormAttachment(0,spacing);
		
		indexButton.addSelectionListener(this);
		indexButton.setLayoutData(reorgOptionsIBData);

	    // With no indexes there is nothing to cluster on, so the index option cannot be checked.
	    if(indexes.isEmpty())
	    {
	    	indexButton.setEnabled(false);
	    	
	    }
		
		//Add the combobox that contains the names of the indexes
	    	indexCombo = new Combo (l_Options, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);
	    	
	        // With at least one index, the first name is shown. The combo stays disabled until the
	        // index checkbox is checked.
	        if(!indexes.isEmpty())
			{
		
				indexCombo.setItems(indexes.toArray(new String[indexes.size()]));
				indexCombo.select(0);
			}
			
	        indexCombo.setEnabled(false);
			FormData reorgOptionsICData = new FormData();
		  	reorgOptionsICData.left = new FormAttachment(indexButton,spacing,SWT.RIGHT);
			indexCombo.addSelectionListener(this);
	    	indexCombo.setLayoutData(reorgOptionsICData);
	  
	    	// When several tables are selected, one table's index list does not apply, so the
	    	// checkbox is disabled and a blank entry is shown; an empty combo text keeps any INDEX
	    	// clause from being written.
	    	if (m_input.isMultipleSelection()) {
	    		indexButton.setEnabled(false);
	    		indexCombo.add("");
	    		indexCombo.setText("");
	    	}

	    	
	  	//add the truncate button
			truncateButton = toolkit.createButton(l_Options, IAManager.ReorgTable_Options_TruncateButton, SWT.CHECK);
			FormData reorgOptionsTBData = new FormData();
			reorgOptionsTBData.top = new FormAttachment(indexButton,spacing,SWT.BOTTOM);
			
			// Truncate is only offered under the increment method, where the increment branch
			// enables and checks it.
			truncateButton.setEnabled(false);
			truncateButton.addSelectionListener(this);
			truncateButton.setLayoutData(reorgOptionsTBData);
	
			//add the TempData Button
			tempDataButton = toolkit.createButton(l_Options, IAManager.ReorgTable_Options_TempDataButton, SWT.CHECK);
			FormData reorgOptionsTDBData = new FormData();
			reorgOptionsTDBData.top = new FormAttachment(truncateButton, spacing, SWT.BOTTOM);
			
			tempDataButton.addSelectionListener(this);
			tempDataButton.setLayoutData(reorgOptionsTDBData);
			
		
			//Add the combobox that contains the temp spaces
		    tempDataCombo = new Combo (l_Options, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);
		    
			tempDataCombo.setItems(tempspace);
			tempDataCombo.setEnabled(false);
			tempDataCombo.addSelectionListener(this);
		   	FormData reorgOptionsTDCData = new FormData();
		   	reorgOptionsTDCData.left = new FormAttachment(tempDataButton,spacing,SWT.RIGHT);
		   	reorgOptionsTDCData.top = new FormAttachment(truncateButton,spacing,SWT.BOTTOM);
		  	tempDataCombo.setLayoutData(reorgOptionsTDCData);
	
	    	//add the index scan button
	    	indexScanButton = toolkit.createButton(l_Options, IAManager.ReorgTable_Options_IndexScanButton, SWT.CHECK);
		    FormData reorgOptionsISBData = new FormData();
			reorgOptionsISBData.top = new FormAttachment(tempDataButton, spacing,SWT.BOTTOM);
	
		    // Index scan becomes available only when the index checkbox is checked while the
		    // method is "copy".
		    indexScanButton.setEnabled(false);
			indexScanButton.addSelectionListener(this);
			indexScanButton.setLayoutData(reorgOptionsISBData);
			
			//Large Object button
			largeObjectButton = toolkit.createButton(l_Options, IAManager.ReorgTable_Options_LargeObjectButton, SWT.CHECK);
			FormData reorgOptionsLOBData = new FormData();
			reorgOptionsLOBData.top = new FormAttachment(indexScanButton, spacing, SWT.BOTTOM);

			largeObjectButton.addSelectionListener(this);
			largeObjectButton.setLayoutData(reorgOptionsLOBData);
		
			//temp space button
			tempspaceButton = toolkit.createButton(l_Options, IAManager.ReorgTable_Options_TempSpaceButton, SWT.CHECK);
			FormData reorgOptionsTSBData = new FormData();
			reorgOptionsTSBData.top = new FormAttachment(largeObjectButton, spacing, SWT.BOTTOM);
			
			// The temporary space option becomes available only after the large object checkbox is
			// checked.
			tempspaceButton.setEnabled(false);
			tempspaceButton.addSelectionListener(this);
			tempspaceButton.setLayoutData(reorgOptionsTSBData);
			
		
			//Add the combobox that contains the temp spaces
		    tempspaceCombo = new Combo (l_Options, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);
		    
			tempspaceCombo.setItems(tempspace);
			tempspaceCombo.setEnabled(false);
			tempspaceCombo.addSelectionListener(this);
		   	FormData reorgOptionsTSCData = new FormData();
		   	reorgOptionsTSCData.left = new FormAttachment(tempspaceButton,spacing,SWT.RIGHT);
		   	reorgOptionsTSCData.top = new FormAttachment(largeObjectButton,spacing,SWT.BOTTOM);
		  	// Lines the right edge of this combo up with the right edge of indexCombo.
		  	reorgOptionsTSCData.right = new FormAttachment(indexCombo,0,SWT.RIGHT);
		  	tempspaceCombo.setLayoutData(reorgOptionsTSCData);
	    	
	    	toolkit.adapt(l_Options);
	    	
	    	// These defaults mirror the rebuild and read-only radios selected above, since those
	    	// setSelection calls sent no events.
	    	m_input.setMethod("copy"); //$NON-NLS-1$
			m_input.setAllow(" ALLOW READ ACCESS"); //$NON-NLS-1$
			
	    	//--database partition
	    	if (m_input.isPartitioned()) {
	    		if (!m_input.isMultipleSelection()) {
	    			Group partitionGroup = new Group(l_Form.getBody(), 20);
	    			FormData partitionGroupData = new FormData();
	    			partitionGroupData.top = new FormAttachment(l_Options, spacing, SWT.BOTTOM);
	    			partitionGroupData.width = groupWidth;
	    			partitionGroupData.left = new FormAttachment(0, 0);
	    			FormLayout partitionGroupLayout = new FormLayout();
	    			partitionGroup.setLayout(partitionGroupLayout);
	    			partitionGroup.setLayoutData(partitionGroupData);
	    			partitionGroup.setText(IAManager.TA_OPT_DBPARTITIONGROUP);

	    			//--used to select the database partitions
	    			PartitionWidget partitionWidget = new PartitionWidget(partitionGroup, toolkit, m_input);
	    			partitionWidget.setDescription(IAManager.REORG_TABLE_OPT_DBPARTITIONGROUP_DETAIL1);
	    			partitionWidget.setSelectionInstructions("");
	    			// The user may leave every partition unselected without the widget reporting
	    			// an error.
	    			partitionWidget.setIsNoneSelectedAnError(false);
	    			partitionWidget.setAllowOrder(false);
	    			partitionWidget.constructWidget();
	    			toolkit.adapt(partitionGroup);
				}
		    	
	    		//--disable some choices
				incrementButton.setEnabled(false);
				rebuildButton.setEnabled(false);
				
				//--must force allow no access only
				readOnlyButton.setSelection(false);
				readOnlyButton.setEnabled(false);
				noUserButton.setSelection(true);
				noUserButton.setEnabled(false);
				m_input.setAllow(" ALLOW NO ACCESS"); //$NON-NLS-1$
			}
	    	
	    	//--db2 sd
	    	if (m_input.isDB2SD()) {
	    		incrementButton.setEnabled(false);
	    	}
		
	}

	public void widgetDefaultSelected(SelectionEvent e) {}

	/**
	 * Works out which control fired by identity and runs every matching branch; each branch
	 * changes dependent controls and writes the input field that control drives.
	 */
	public void widgetSelected(SelectionEvent e){
		Control control   = (Control) e.widget;
	    Button button = null;  
	    Combo combo = null;
	    
	    if(control instanceof Button){
	    	button = (Button) control;
	    }
	    else if(control instanceof Combo){
	    	combo = (Combo) control;
	   }
	    
	    if(button != null){
	    	// Rebuild re-enables no access, switches access back to read-only, turns write access
	    	// and truncate off and restores the options that increment disabled.
	    	if(((Object) button).equals(rebuildButton)){
	    		
	    		//disable certain buttons based on this rebuild button selection
				noUserButton.setEnabled(true);
				readOnlyButton.setSelection(true); //set the selection to read, which is automatically pressed for rebuild reorg anyway
				readWriteButton.setEnabled(false);
				readWriteButton.setSelection(false);
					
				truncateButton.setEnabled(false);
				truncateButton.setSelection(false);
				
				
				tempDataButton.setEnabled(true);;
					
				//indexscan button is disabled here in case the index button is called
				if(!indexButton.getSelection())
					indexScanButton.setEnabled(false);
				else
					indexScanButton.setEnabled(true);
		
				largeObjectButton.setEnabled(true);
					
				// The temporary space option stays enabled only if it is already checked;
				// otherwise it waits for the large object checkbox.
				if(!tempspaceButton.getSelection())
					tempspaceButton.setEnabled(false);
				else
					tempspaceButton.setEnabled(true);
					
				// Coming back from increment, the combo may hold only clustered indexes, so it is
				// refilled with all names. Example: indexes A (clustered) and B, increment leaves
				// [A], rebuild restores [A, B] and selects A.
				if(m_input.getMethod().equals("increment")){
					indexCombo.removeAll();
					indexes.removeAll(indexes);
					for(int i = 0; i< m_table.getIndex().size(); i++){
						Index ind= (Index) m_table.getIndex().get(i);
						indexes.add(ind.getName());
					}
					indexCombo.setItems(indexes.toArray(new String[indexes.size()]));
					indexCombo.select(0);
					if(indexButton.getSelection() && !indexCombo.getText().isEmpty())
						m_input.setIndex(" INDEX " + indexCombo.getText());
				}
						
				// Written after the check above, because that check reads the method as it stood
				// before this click.
				m_input.setMethod("copy");
				m_input.setAllow(" ALLOW READ ACCESS");
				
	    	} 
	    	// Increment moves access to read/write and checks truncate, and disables the copy-only
	    	// options; their checkbox selections and stored clauses are left as they were.
	    	if(((Object) button).equals(incrementButton)){
	    		
	    		noUserButton.setEnabled(false);
	    		noUserButton.setSelection(false);
				readOnlyButton.setSelection(false);
				readWriteButton.setEnabled(true);
				readWriteButton.setSelection(true);
					
				truncateButton.setEnabled(true);
				truncateButton.setSelection(true);
					
				tempDataButton.setEnabled(false);
					
				indexScanButton.setEnabled(false);
		
				largeObjectButton.setEnabled(false);
					
				tempspaceButton.setEnabled(false);
					
				m_input.setMethod("increment");
				m_input.setAllow(" ALLOW WRITE ACCESS");
				
				// When a clustered index exists the combo is narrowed to clustered indexes only;
				// otherwise the list is left as it is.
				if(hasClusteredIndex(m_table)){
					indexCombo.removeAll();
					indexes.removeAll(indexes);
					for(int i = 0; i< m_table.getIndex().size(); i++){
						Index ind= (Index) m_table.getIndex().get(i);
						if(ind.isClustered())
							indexes.add(ind.getName());
					}
					indexCombo.setItems(indexes.toArray(new String[indexes.size()]));
					indexCombo.select(0);
					if(indexButton.getSelection() && !indexCombo.getText().isEmpty())
						m_input.setIndex(" INDEX " + indexCombo.getText());
				}
			}
	    	// SWT sends a radio group's selection event to both the button being deselected and
	    	// the newly selected one, so the deselected button clears the access clause and the
	    	// selected one writes its own.
	    	if(((Object) button).equals(noUserButton)){
	    		if(noUserButton.getSelection())
					m_input.setAllow(" ALLOW NO ACCESS");
				else
					m_input.setAllow("");
	    	}
	    	if(((Object) button).equals(readOnlyButton)){
	    		if(readOnlyButton.getSelection())
					m_input.setAllow(" ALLOW READ ACCESS");
				else
					m_input.setAllow("");
	    	}
	    	if(((Object) button).equals(readWriteButton)){
	    		if(readWriteButton.getSelection())
					m_input.setAllow(" ALLOW WRITE ACCESS");
				else
					m_input.setAllow("");
	    	}
	    	if(((Object) button).equals(indexButton)){	
	    		
	    		// Checking enables the combo and, under the copy method only, the index scan
	    		// option.
	    		if(indexButton.getSelection()){
	    			indexCombo.setEnabled(true);
		    		if(m_input.getMethod().equals("copy"))
		    			indexScanButton.setEnabled(true);
		    		// An empty combo text, as with no indexes or the blank multi-selection entry,
		    		// leaves the index clause unset.
		    		if(!indexCombo.getText().isEmpty())
		    			m_input.setIndex(" INDEX " + indexCombo.getText());
		    	}
		    	
				else{
					// Unchecking also clears and unchecks index scan, since that option depends on
					// an index.
					indexCombo.setEnabled(false); 
		    		indexScanButton.setEnabled(false);
		    		m_input.setIndex("");
		    		indexScanButton.setSelection(false);
		    		m_input.setIndexScan("");
				}
				
	    	}
	    	
	    	// The logic is inverted: an unchecked box writes " NOTRUNCATE TABLE", while a checked
	    	// box clears the clause.
	    	if(((Object) button).equals(truncateButton)){
	    		if(!truncateButton.getSelection())
					m_input.setTruncate(" NOTRUNCATE TABLE");
				else
					m_input.setTruncate("");
	    	}
	    	
	    	if(((Object) button).equals(tempDataButton)){
	    		// The clause is written from the combo's current text, so checking the box alone
	    		// records the shown tablespace without a combo event.
	    		if(tempDataButton.getSelection()){
	    			tempDataCombo.setEnabled(true);
	    			if(!tempDataCombo.getText().isEmpty())
	    				m_input.setTempData(" USE " + tempDataCombo.getText());
	    			}
	    		else{
	    			tempDataCombo.setEnabled(false);
	    			m_input.setTempData("");
	    		}
	    	}
	    	
	    	if(((Object) button).equals(indexScanButton)){
	    		if(indexScanButton.getSelection())
					m_input.setIndexScan(" INDEXSCAN");
				else
					m_input.setIndexScan("");
	    	}
	    	
	    	// The large object option gates the temporary space option. Unchecking disables that
	    	// button but leaves its selection and any temporary space clause already stored.
	    	if(((Object) button).equals(largeObjectButton)){
	    		if(largeObjectButton.getSelection()){
	    			tempspaceButton.setEnabled(true);
	    			m_input.setLobData(" LONGLOBDATA");
	    		}
	    		else{
	    			tempspaceButton.setEnabled(false);
	    			m_input.setLobData("");
	    		}
	    	}
	    	
	    	if(((Object) button).equals(tempspaceButton)){
	    		if(tempspaceButton.getSelection()){
	    			tempspaceCombo.setEnabled(true);
	    			if(!tempspaceCombo.getText().isEmpty())
	    				m_input.setTempSpace(" USE " + tempspaceCombo.getText());
	    		}
	    		else{
	    			tempspaceCombo.setEnabled(false);
	    			m_input.setTempSpace("");
	    		}
	    	}
	    	
		}
		// Each combo is only enabled while its checkbox is checked, so a combo event rewrites that
		// clause with the newly chosen text.
		if(combo != null){
			if(((Object) combo).equals(indexCombo))	   
	    		m_input.setIndex(" INDEX " + indexCombo.getText());
			if(((Object) combo).equals(tempDataCombo))	    
	    		m_input.setTempData(" USE " + tempDataCombo.getText());
			if(((Object) combo).equals(tempspaceCombo))
	    		m_input.setTempSpace(" USE " + tempspaceCombo.getText());
		}
	}

	/**
	 * Returns false for a null table or a null or empty index list; otherwise it scans the indexes
	 * and returns true at the first clustered one. The parameter shadows the field of the same
	 * name.
	 */
	private boolean hasClusteredIndex(Table m_table){
		if (m_table == null 
		|| m_table.getIndex() == null
		|| m_table.getIndex().isEmpty())
			return false;
		for (int i=0; i<m_table.getIndex().size(); i++) {
			if (((Index)m_table.getIndex().get(i)).isClustered()){
					return true;
			}
		 }
		return false;
	}

	/**
	 * Empty body; nothing here adds this page as a modify listener.
	 */
	public void modifyText(ModifyEvent e) {
	}
	
	/**
	 * Returns a fixed legal notice string and has no other effect.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor Corp. \u00a9 Copyright Example Vendor Corp. 2005, 2010. All Rights Reserved.";
	}
}
