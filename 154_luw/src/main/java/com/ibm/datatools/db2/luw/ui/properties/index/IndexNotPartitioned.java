/*
 * Shows a check box for whether a DB2 index is not partitioned and writes clicks back to the index
 * through an undoable command. update copies the model's flag into the box. It then disables the
 * box for older database versions, for tables without partition expressions and for temporary
 * tables. The selection listener sends the new value only when it differs from the model.
 */
package com.ibm.datatools.db2.luw.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.iSeries.ISeriesTable;
import com.ibm.db.models.db2.iSeries.ISeriesTemporaryTable;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTemporaryTable;

import java.util.logging.Logger;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IndexNotPartitioned extends AbstractGUIElement
{
  private static final Logger logger = Logger.getLogger(IndexNotPartitioned.class.getName());
  
  private LUWIndex     index     = null;
  private Button       notPartitionedCheckBox = null;
  
  public IndexNotPartitioned(Composite composite, TabbedPropertySheetWidgetFactory factory,
      Control attachedControl)
  {
    notPartitionedCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT); //$NON-NLS-1$
    notPartitionedCheckBox.setText(ResourceLoader.IDX_LABEL_NOT_PARTITIONED);
    FormData data = new FormData();
    data.left = new FormAttachment(0, 5);
    data.top = new FormAttachment(0, 5);
    notPartitionedCheckBox.setLayoutData(data);
    
    notPartitionedCheckBox.addSelectionListener(new SelectionListener()
    {
      public void widgetSelected(SelectionEvent event)
      {
        onNotPartitionedSelected(event);
      }
      // Default selection is handled exactly like a normal click.
      public void widgetDefaultSelected(SelectionEvent event)
      {
        widgetSelected(event);
      }
    });
  }

  public void update(SQLObject obj, boolean readOnly)
  {
	  
	  // A null object leaves the previous index and the box untouched.
	  if (obj==null) return;
	  
	  index = (LUWIndex) obj;
	  m_readOnly = readOnly;
	  clearControls();
	  Database db = SQLObjectUtilities.getDatabase(obj);
	  Table table = index.getTable();
	  
	  // Without a database or a table, the enabled state is not recomputed.
	  if (db != null && table != null){
		  try {
			  String version = db.getVersion();
		      StringBuffer sb = new StringBuffer(); 
		      // Copies every character after the first, so "V9.7" yields "9.7".
		      for (int i = 1; i < version.length(); i++) {
		    	  sb.append(version.toCharArray()[i]);
		      }
		      logger.info("------- setting index partiton check box with below value ");
		      logger.info("------- index.isNotPartitioned() =" + index.isNotPartitioned());
		      // The box shows the model's value before any read-only decision, so a disabled box
		      // still displays the current setting.
		      notPartitionedCheckBox.setSelection(index.isNotPartitioned());
		      
		      // "V7R3" and "V7R2" skip the numeric check, since "7R3" and "7R2" would not parse.
		      // Otherwise "V9.5" gives 9.5 and becomes read-only, while "V9.7" and "V10.1" stay
		      // editable.
		      if (!( (version.equalsIgnoreCase("V7R3")) || (version.equalsIgnoreCase("V7R2")))) {
		    	  float verValue = Float.parseFloat(sb.toString());
		    	  if (verValue < 9.7f) {
		    		  m_readOnly = true;
		    	  }
		      }
		      
		      // An LUW table with no partition key, or with no partition expressions, cannot take
		      // the option.
		      if(table instanceof LUWTable && (((LUWTable) table).getDataPartitionKey() == null || ((LUWTable) table).getDataPartitionKey().getPartitionExpressions() == null || ((LUWTable) table).getDataPartitionKey().getPartitionExpressions().size() == 0)){
		    	  m_readOnly = true;
		      }
		      else if(table instanceof ISeriesTable && (((ISeriesTable) table).getDataPartitionKey() == null || ((ISeriesTable) table).getDataPartitionKey().getPartitionExpressions() == null || ((ISeriesTable) table).getDataPartitionKey().getPartitionExpressions().size() == 0)){
		    	  // An iSeries table without partition expressions stays editable when its hash
		    	  // partition quantity is non-zero.
		    	  if(((ISeriesTable) table).getHashPartitionQuantity() == 0){
		    		  m_readOnly = true;
		    	  }
		      }else
		      if(table instanceof LUWTemporaryTable )
		      {
		    	   m_readOnly = true;
		    	  
		      }else if (table instanceof ISeriesTemporaryTable) {
					 m_readOnly = true;
					 
				}
		      
		  } catch(Exception e) {
			// Any exception, such as from an unparsable version, returns here, so EnableControls
			// is not called.
			return;
		  }
		  EnableControls(!m_readOnly);
	  }
	  
  }

  private void onNotPartitionedSelected(SelectionEvent e)
  {
	  
    
    boolean isNotPartitioned = this.notPartitionedCheckBox.getSelection();
    // Comparing with the model avoids adding an undo entry when the box already matches it.
    if (isNotPartitioned != index.isNotPartitioned())
    {
      EStructuralFeature feature = index.eClass().getEStructuralFeature("notPartitioned");
      // The boolean is boxed because the set command takes the new value as an object.
      ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.IDX_CAPTION_MOD_NOT_PARTITIONED, index, feature, new Boolean(isNotPartitioned));
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
     
    }
  }

  @Override
  public void EnableControls(boolean enable)
  {
    notPartitionedCheckBox.setEnabled(enable);
  }
}
