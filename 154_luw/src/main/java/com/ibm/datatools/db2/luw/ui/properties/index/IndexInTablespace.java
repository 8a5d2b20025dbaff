/*
 * Lets the user pick the tablespace of a DB2 LUW index from a read-only combo. The combo lists an
 * empty default entry first, then the database's tablespaces sorted by name. update stores the
 * index, decides from the database version and the index's table whether editing is allowed,
 * refills the combo and shows the current tablespace. A selection maps the combo position back
 * into the sorted list and sets the index's tablespace through an undoable command. The combo
 * entries and the tablespaces list must stay in step for that mapping to hold.
 */
package com.ibm.datatools.db2.luw.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IndexInTablespace extends AbstractGUIElement
{
  /**
   * Empty entry at combo position 0, standing for no tablespace.
   */
  private static final String DEFAULT_TABLESPACE = "";  //$NON-NLS-1$

  private LUWIndex     index     = null;
  private CCombo       tablespaceCombo = null;
  /**
   * Sorted copy of the database's tablespaces; element i is shown at combo position i + 1.
   */
  private List<LUWTableSpace> tablespaces = null;
  
  public IndexInTablespace(Composite composite, TabbedPropertySheetWidgetFactory factory,
      Control attachedControl)
  {
    tablespaceCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
    FormData data = new FormData();
    data.left = new FormAttachment(0, 110);                    
    data.right = new FormAttachment(100, -5);            
    data.top = new FormAttachment(0, 5);
    tablespaceCombo.setLayoutData(data);
    
    CLabel Label = factory.createCLabel(composite, ResourceLoader.IDX_LABEL_TABLESPACE); 
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(tablespaceCombo, -5);
    data.top = new FormAttachment(0, 5);
    Label.setLayoutData(data);
    
    Listener listnr = new Listener()
    {
      public void handleEvent(Event event)
      {   
        onTablespaceChanged(event);
      }
    };
    tablespaceCombo.addListener (SWT.Selection, listnr);
    tablespaceCombo.addListener (SWT.DefaultSelection, listnr);

  }

  public void update(SQLObject obj, boolean readOnly)
  {
    index = (LUWIndex) obj;
    m_readOnly = readOnly;

    clearControls();

    if (index != null){
    	//read only if version is less than 9.1
    	try {
			// The first character of the version is dropped before parsing, so "V9.7" becomes 9.7
			// and stays editable while "V8.2" becomes 8.2 and is read-only. A null anywhere in
			// this chain, or an unparsable version, lands in the catch and also makes the control
			// read-only.
			String version = index.getSchema().getDatabase().getVersion().substring(1);
			if(Float.parseFloat(version)<9.1){
		    	m_readOnly=true;
			}
		} catch (Exception e) {
			m_readOnly=true;
		}

    	//read only for tables without a data partition key, for partitioned indexes and for temporary tables
    	if (!m_readOnly && !(index.getTable() instanceof LUWTemporaryTable)){
	    	LUWDataPartitionKey dpKey = ((LUWStorageTable)index.getTable()).getDataPartitionKey();
			if (dpKey==null || !index.isNotPartitioned()){
				m_readOnly=true;
	  		}  	
    	}else if(index.getTable() instanceof LUWTemporaryTable){
    		m_readOnly=true;
    	}
    	
      populateTablespace();
      
      LUWTableSpace tablespace = index.getTablespace();
      // Shows the name of the index's current tablespace, or the empty default when it has none.
      tablespaceCombo.setText(tablespace != null ? tablespace.getName() : DEFAULT_TABLESPACE);  
    }
    // Also runs when index is null, so the cleared combo is then enabled or disabled by the
    // readOnly argument alone.
    EnableControls(!m_readOnly);
  }

  public void EnableControls(boolean enable)
  {
    tablespaceCombo.setEnabled(enable);
  }
  
  private Schema getIndexSchema()
  {
    Schema schema = null;
    if (index != null && index.getTable() != null)
    {
      schema = index.getTable().getSchema();
    }
    return schema;
  }
  
  private void populateTablespace()
  {
    tablespaceCombo.removeAll();
    
    Schema schema = getIndexSchema();
    // Without a table or schema the combo stays empty and tablespaces keeps its previous contents.
    if (schema == null)
      return;
    
    Database db = SQLObjectUtilities.getDatabase(schema);
    tablespaces = new ArrayList<LUWTableSpace>(((LUWDatabase)db).getTablespaces());  
    // Names are compared ignoring case, so tablespaces named "b" and "A" are listed as "A", "b".
    Collections.sort(tablespaces, new Comparator<LUWTableSpace>() {
      public int compare(LUWTableSpace ts1, LUWTableSpace ts2) 
      {             
        return ts1.getName().compareToIgnoreCase(ts2.getName());
      }
    });
    tablespaceCombo.add(DEFAULT_TABLESPACE);
    for (LUWTableSpace tbspace : tablespaces)
      tablespaceCombo.add(tbspace.getName());
  }
  
  private void onTablespaceChanged(Event event)
  {
	  
    // This local index shadows the field, which is why the field is reached through this.index
    // below.
    int index = tablespaceCombo.getSelectionIndex();
    // An out-of-range position falls back to 0, which clears the tablespace. With the combo
    // holding "", "A", "b", position 2 picks tablespaces.get(1), which is "b".
    if (index < 0 || index > tablespaces.size())
      index = 0;
    
    // entry 0 is the default (empty) tablespace
    LUWTableSpace tbspace = (index == 0) ? null : tablespaces.get(index-1);
    
    EStructuralFeature feature = this.index.eClass().getEStructuralFeature("tablespace");
    // A command is issued on every selection event, even when the chosen tablespace equals the
    // current one.
    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.IDX_CAPTION_MOD_TABLESPACE, this.index, feature, tbspace);
    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    
  }

  @Override
  public Control getAttachedControl()
  {
    return tablespaceCombo;
  }
}
