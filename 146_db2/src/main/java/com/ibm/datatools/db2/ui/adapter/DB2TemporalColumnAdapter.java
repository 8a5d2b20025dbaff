package com.ibm.datatools.db2.ui.adapter;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * One shared instance listens to the columns of a temporal table. It copies selected changes onto
 * the matching history-table column through the command manager.
 */
public class DB2TemporalColumnAdapter implements Adapter {

	
	/*
	 * Mandatory override, not used
	 */
	public Notifier getTarget() {
		return null;
	}
	
	/*
	 * Mandatory override, not used
	 */
	public boolean isAdapterForType(Object type) {
		return false;
	}
	

	/*
	 * Overriden so that whenever a notification is received from the table column, it will then
	 * notify the appropriate Columns within the history table (if it exists) and execute the appropriate
	 * commands to perform the changes.
	 */
	public void notifyChanged(Notification notification) {
		System.currentTimeMillis();
		int index;
		IDataToolsCommand cmd;
		
		if ( notification.getFeature() != null ){
			if ( notification.getNotifier() instanceof DB2Column ) {
				DB2Column column = (DB2Column) notification.getNotifier();
	
			
				/*must check for change to column datatype here*/
				
				
				if (notification.getFeature().equals(column.eClass().getEStructuralFeature(1)) || //Column DataType
						notification.getFeature().equals(SQLTablesPackage.eINSTANCE.getColumn_Nullable()) || //Column Nullability
						notification.getFeature().equals(ZSeriesPackage.eINSTANCE.getZSeriesColumn_FieldProcName()) || //field proc name
						notification.getFeature().equals(ZSeriesPackage.eINSTANCE.getZSeriesColumn_FieldProcParameters()) || //field proc params
						notification.getFeature().equals(ZSeriesPackage.eINSTANCE.getZSeriesColumn_Hidden())) { //hidden property
					// Only these features are mirrored. The cast assumes the changed column
					// belongs to a DB2Table.
					DB2Table temporalTable = (DB2Table) column.getTable();
					if ( temporalTable.getHistoryTable() != null ) {
						DB2Table historyTable = temporalTable.getHistoryTable();
						DB2Column historyColumn = null;
						historyColumn = TemporalUtility.findMatchingHistoryColumn(temporalTable.getHistoryTable(), column);
	
						//if element not found, maybe this is a name collision
						if ( historyColumn == null ) { 
							// Positional fallback: this assumes the history columns keep the
							// temporal table's order. The size check keeps get() within range when
							// the history table has fewer columns.
							index = temporalTable.getColumns().indexOf(column); 
							
							//entered columns are place were name collisions may have occured
							//if the oldName matched the history table's column name, we know we
							//found the problem column, so set its name correctly
							if (( index < historyTable.getColumns().size() ) && 
									( ((DB2Column)historyTable.getColumns().get(index)).getName().equals(notification.getOldValue()))) {
								historyColumn = (DB2Column) historyTable.getColumns().get(index);
							}
						}
						if ( historyColumn != null ) {
							// The history column is set with the same feature and new value, so
							// both columns end up with the identical change.
							cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.COLUMN_CHANGE, historyColumn, (EStructuralFeature)notification.getFeature(), notification.getNewValue());
							DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
						}
					}
				}
				
	            // if the feature is the containedType of the column
	            if ( notification.getFeature() == SQLSchemaPackage.eINSTANCE.getTypedElement_ContainedType() || 
	                 notification.getFeature() == SQLSchemaPackage.eINSTANCE.getTypedElement_ReferencedType() ) {
	            	//if the notifier is a column
	            	DataType datatypeTemporalColumn = (DataType)notification.getNewValue();
	            	// A null new type is not propagated, so the history column keeps its current
	            	// type.
	            	if(datatypeTemporalColumn != null){
		            	if ( notification.getNotifier() instanceof DB2Column ) {
		            		//find history table if it exists
		            		DB2Column temporalColumn = (DB2Column)notification.getNotifier();
		            		DB2Table temporalTable = (DB2Table)temporalColumn.getTable();
		            		if ( temporalTable.getHistoryTable() != null ) {
		            			DB2Table historyTable = temporalTable.getHistoryTable();
		            			DB2Column historyColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, temporalColumn);
		            			if ( historyColumn != null ) {
		            			
		            			//clone the datatype
		            			DataType datatype = (DataType)CloneUtil.cloneSingleObject(datatypeTemporalColumn);
		            			
		            			//assign the cloned datatype to the history column
		            			cmd = CommandFactory.INSTANCE.createAddDataTypeCommand(ResourceLoader.DATATYPE_CHANGE, historyColumn, datatype);
		    					// The type was cloned because a contained EMF object can have only
		    					// one container. Assigning the same instance would detach it from
		    					// the temporal column.
		    					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		            			}
		            		}
		            	}
	            	}
	            }
			}
		}
	}
	
	/*
	 * Mandatory override, not used
	 */
	public void setTarget(Notifier newTarget) {
	}


}
