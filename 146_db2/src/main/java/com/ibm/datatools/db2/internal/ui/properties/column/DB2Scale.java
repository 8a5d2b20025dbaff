/*
 * Edits the scale and the length semantic of a column's predefined data type from the DB2 column
 * property page, and keeps a temporal table's history column in step. Both update overloads make
 * catalog columns of column-store tables read-only before delegating to the superclass.
 * onScaleChanged reads the data type and controls from the superclass and acts on the widget that
 * fired. For scale edits it clamps the value, blocks shrinking when a catalog history column
 * exists, and applies the change to both columns through one composite command. It then refreshes
 * through update.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility0;
import com.ibm.datatools.modeler.properties.column.Scale;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DB2Scale extends Scale
{

  public DB2Scale(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
    {
        super(parent, factory, attachedControl);
    }

	
  public void update (SQLObject obj, boolean readOnly)
  {
	 // Unlike the primary-key page, any catalog column-store column becomes read-only here,
	 // whether nullable or not.
	 if (!readOnly && obj instanceof DB2Column && obj instanceof ICatalogObject)
     {
      Table table = ((DB2Column)obj).getTable();
      if (TableUtilities.isColumnStore(table))
      {
     	 readOnly = true;
      } 
     }
    super.update(obj, readOnly);
  }
  
  public void update(SQLObject obj, boolean readOnly, boolean isDefaultValue)
  {
	  if (!readOnly && obj instanceof DB2Column && obj instanceof ICatalogObject)
      {
	      Table table = ((DB2Column)obj).getTable();
	      if (TableUtilities.isColumnStore(table))
	      {
	     	 readOnly = true;
	      } 
	     }
	   super.update(obj, readOnly, isDefaultValue);
  }
  
  
  protected void onScaleChanged(Event e)
  {
	  PredefinedDataType m_pdt = super.getPredefinedDataType();
	  Text m_scaleEdit = super.getScaleEditControl();
	  CCombo m_lengthType = super.getLengthTypeControl();
	  
	  if (m_pdt == null)
		  return;
	  
	  Widget evtWidget = e.widget;
	  
	  if (evtWidget.equals(m_scaleEdit)) {
		  // Only fixed-precision and interval types carry a scale, so edits to other types are
		  // ignored.
		  if (!((m_pdt instanceof FixedPrecisionDataType) ||
		    (m_pdt instanceof IntervalDataType)))
		  {
		   return;
		  }
		  DB2Column historyColumn = null;
		  DB2Table historyTable = null;
		  
		  if (m_owner instanceof DB2Column) {
				Table  table = ((DB2Column)m_owner).getTable();
				if ((table != null) && (table instanceof DB2Table)){
					historyTable =  ((DB2Table)table).getHistoryTable();
					
					if (historyTable != null) {
						historyColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, (DB2Column)m_owner);
					}
				}
			}		  
		  
		  try 
		  {
			  try 
			  {
				  m_scaleInt = new Integer(m_scaleEdit.getText()).intValue();
				  
				  int limit = getMaxLimit();
				  
				  // The limits apply only when they are set: a maximum must be positive and a
				  // minimum non-negative. For example, 40 typed against a maximum of 31 becomes
				  // 31.
				  if ((m_scaleInt > limit )&& (limit > 0))
				  {
					  m_scaleInt = limit;
				  }
				  limit = getMinLimit();
				  
				  if (m_scaleInt < limit && limit >= 0)
				  {
					  m_scaleInt = limit;
				  }
				  //added for temporal table, avoid to shrink column
			      if (historyTable != null && historyTable instanceof ICatalogObject && (historyColumn != null && historyColumn instanceof ICatalogObject)){
			    	  try  
						{
			    		  //get current scale value
							int oldValue = m_scaleInt;
							if (PropertyUtil.isScaleSupported((DB2Column)m_owner, m_pdt) || 
									PropertyUtil.isTrailingPrecisionSupported((DB2Column)m_owner, m_pdt)){
								oldValue = PropertyUtil.getScale(m_pdt);
							}
							if (m_scaleInt < oldValue){
								MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, ResourceLoader.INVALID_COLUMN_LENGTH_REASON_TEMPORAL);
								// Refreshing from the model discards the rejected text before
								// returning, so no command runs.
								update(m_owner, m_readOnly);   
								return;
							}
						}
				    	catch(Exception exe){
				    		exe.printStackTrace();
				    	}
			      }
			      
				  m_scaleEdit.setText(String.valueOf(m_scaleInt));
				  
				  if (m_owner instanceof DB2Column) {
					  String label = ResourceLoader.SCALE_CHANGE;
					  // Both columns' changes go into one composite command so they execute
					  // together as a single operation.
					  DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
					  TemporalUtility0.setTrailingPrecisionAndScale((DB2Column)m_owner, m_pdt, m_scaleInt, cmd);
					  
					  if (historyColumn != null) {
						  TemporalUtility0.setTrailingPrecisionAndScale(historyColumn, (PredefinedDataType)historyColumn.getDataType(), m_scaleInt, cmd);
					  }
					  
					  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					  
				  } else {
					  
					  // Columns that are not DB2 columns are changed directly, with no history
					  // column involved.
					  PropertyUtil.setTrailingPrecisionAndScale(m_owner, m_pdt, m_scaleInt);
					  
				  }
				  
				  update(m_owner, m_readOnly);
				  
			  } catch (NumberFormatException e1) {
				  //throw the value away
				  update(m_owner, m_readOnly);
			  }
				  	
		  
		  } catch (Exception e1) {
				e1.printStackTrace();
				
				// Any other failure is logged and the controls are refreshed, provided there is an
				// owner to refresh from.
				if (m_owner != null)
				{
					update(m_owner, m_readOnly);
				}
		  }
	  }
	  else if (evtWidget.equals(m_lengthType)) {
		  String newTypeStr = m_lengthType.getText();
		  
		  // The length semantic is set on the edited column first, then copied to the matching
		  // history column if one exists.
		  PropertyUtil.setLengthSemantic(m_owner, m_pdt, newTypeStr);
		  
		  Table table = ((DB2Column)m_owner).getTable();
			
		  if ((table != null) && (table instanceof DB2Table)){
			  DB2Table historyTable =  ((DB2Table)table).getHistoryTable();
						
			  if (historyTable != null) {
				  DB2Column historyColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, (DB2Column)m_owner);
				  if (historyColumn != null) {
					  PropertyUtil.setLengthSemantic(historyColumn, (PredefinedDataType)historyColumn.getDataType(), newTypeStr);
				  }
			  }
		  }
	  }
	  
  }
}
