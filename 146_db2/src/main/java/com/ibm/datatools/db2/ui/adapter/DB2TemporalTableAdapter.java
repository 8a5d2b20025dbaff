package com.ibm.datatools.db2.ui.adapter;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.MoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.ui.adapter.util.AdapterUtil;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2PeriodType;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * One shared instance listens to temporal tables. It keeps the linked history table in step with
 * period, encoding and column-list changes.
 */
public class DB2TemporalTableAdapter implements Adapter {
	private static final String DELETE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DELETE;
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
	
	public DB2TemporalTableAdapter() {
		super();
	}

	/*
     * This method handles these cases:
     * 1).  If a SYSTEM_TIME period is added to a table with a history table, then a new
     *      history table must be built from scratch, and its corresponding changes passed
     *      through.
     * 2).  If the table encoding changes, the history table's encoding is changed to match.
     * 3).  If the Table column list is manipulated, then the columns within the matching
     *      history table must be manipulated to match.
	 */
	public void notifyChanged(Notification notification) {
		if ( notification.getFeature() != null && notification.getFeature().equals(DB2ModelPackage.eINSTANCE.getDB2Table_Periods()) ) {
			boolean isSystemTimePeriodAdded = false;
			// The cast assumes only a DB2Table sends notifications for the periods feature.
			DB2Table table = (DB2Table) notification.getNotifier();
			// under one form of call, no new period is set, but an old period retrieved
			// verify that this period, if it exists is that of a SYSTEM_TIME period
			// if it is no longer a SYSTEM_TIME period, unregister the adapters
			if( (notification.getNewValue() == null ) && (notification.getOldValue() != null) ) {
				if ( notification.getOldValue() instanceof DB2Period ) {
					DB2Period period = (DB2Period) notification.getOldValue();
					// Once the SYSTEM_TIME period is removed, the table and column adapters are
					// detached, so later edits are no longer mirrored.
					if (period.getType().equals(DB2PeriodType.SYSTEM_TIME_LITERAL)) {
						AdapterUtil.removeTemporalTableAdapter(table);
						List<DB2Column> columns = table.getColumns();
						for (DB2Column column:columns) {
							AdapterUtil.removeTemporalColumnAdapter(column);
						}
						// Remove the history table since a system time period 
						// was removed BUT history table was not removed by a user.
						if (table.getHistoryTable() !=null && table.getHistoryTable().getSchema() == null){
							// The reference is looked up by the feature name "historyTable". It is
							// cleared only when the history table has no schema; one still in a
							// schema stays linked.
							SetCommand command = new SetCommand(DELETE, table, table.eClass().getEStructuralFeature("historyTable"), null);
							DataToolsPlugin.getDefault().getCommandManager().execute(command);
						}
					}
				}
			} 

			// under a second form of call, a new period is set
			if ( notification.getNewValue() instanceof DB2Period ) {
				DB2Period period = (DB2Period) notification.getNewValue();
				if (period.getType().equals(DB2PeriodType.SYSTEM_TIME_LITERAL)) {
					isSystemTimePeriodAdded = true;
				}
			}
			
			DB2Table historyTable = table.getHistoryTable();
		
			// A new history table is built only when all three hold: a SYSTEM_TIME period was just
			// added, a history table is set, and canTableBeHistoryTable returns non-null.
			if ( isSystemTimePeriodAdded && ( historyTable != null ) && TemporalUtility.canTableBeHistoryTable(table, historyTable) != null ) {
				TemporalUtility.addNewHistoryTable(table, historyTable);
			} 
		} 	
		
		if ( notification.getFeature() != null && notification.getFeature().equals(ZSeriesPackage.eINSTANCE.getZSeriesTable_Encoding()) ) {
            // Encoding is copied whether or not the table has a SYSTEM_TIME period. The cast
            // assumes the notifier is a ZSeriesTable.
            ZSeriesTable table = (ZSeriesTable) notification.getNotifier();
            DB2Table historyTable = table.getHistoryTable();
    		IDataToolsCommand cmd;
            
    		
            if ( historyTable != null ) {
    			cmd = CommandFactory.INSTANCE.createSetCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.ENCODING_CHANGE, historyTable, (EStructuralFeature)notification.getFeature(), notification.getNewValue());
    			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);		
     		}
		}

		/*
		 * If the Table column list is manipulated, then the columns within the matching
		 * DB2 History Table must be manipulated to match.
		 */
		if ( notification.getFeature() != null && notification.getFeature().equals(SQLTablesPackage.eINSTANCE.getTable_Columns()) ) {
			/*
			 * 		If a change to the temporal table manipulates the SQLTable's Column list by adding a column:
			 * 1.  Add that column to the history table as well
			 * 2.  Register the new columns with the column adapter.
			 */
			if ((notification.getOldValue() == null) && (notification.getNewValue() != null ) && ( notification.getNotifier() instanceof DB2Table )) {
				// An add arrives with no old value. The new value is either the single added
				// DB2Column or a list of added DB2Columns.
				DB2Table table = (DB2Table) notification.getNotifier();
				List<?> addedColumns = (notification.getNewValue() instanceof List) ? (List<?>) notification.getNewValue() : Collections.singletonList(notification.getNewValue());
				List<DB2Period> periods = table.getPeriods();
				//determine whether a system time period exists
				boolean containsSystemPeriod = false;
				if( periods != null ) {
					for (DB2Period period:periods) {
						if (period.getType().equals(DB2PeriodType.SYSTEM_TIME_LITERAL)) {
							containsSystemPeriod = true;
						} 
					}
				}
				

				// Columns are mirrored only while both a history table and a SYSTEM_TIME period
				// exist. The new column also gets the column adapter so that its later edits
				// propagate.
				if ( (table.getHistoryTable() != null) && containsSystemPeriod ) {
					for (Object added : addedColumns) {
						DB2Column column = (DB2Column) added;
						AdapterUtil.registerTemporalColumnAdapter(column);
						DB2Table historyTable = table.getHistoryTable();
						// The add is skipped when the history table already has as many columns.
						// Example: if the table now has 5 columns and the history table 4, the column
						// is inserted at its own index. If the history table already has 5, nothing is
						// added.
						if ( table.getColumns().size() > historyTable.getColumns().size() ) {
							TemporalUtility.addTemporalColumnToHistoryTable(historyTable, column, table.getColumns().indexOf(column));	
						}
					}
				}
			}
			
			/*
			 * 		If a change to the temporal table manipulates the SQLTable's Column list by moving a column:
			 * 1.	Mimic the same move within the corresponding history table
			 */
			if (( notification.getOldValue() != null ) && ( notification.getNewValue() != null ) && ( notification.getNotifier() instanceof DB2Table ) && ( notification.getNewValue() instanceof DB2Column) ) {

				// For an EMF move, the old value is the former index and the new value is the
				// moved object, so both are non-null.
				DB2Table table = (DB2Table) notification.getNotifier();
				DB2Column column = (DB2Column) notification.getNewValue();
				if ( ( table.getHistoryTable() != null ) ) {
					DB2Table historyTable = table.getHistoryTable();
					DB2Column historyColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, column);
					// newPos is read from the temporal table after the move. oldPos is read from
					// the history table itself, because the notification's old index refers to the
					// temporal table's list.
					int newPos = table.getColumns().indexOf(column);
					List historyColumns = historyTable.getColumns();
					int oldPos = historyColumns.indexOf(historyColumn);
					// The move uses the same columns feature on the history table, so both lists
					// end in the same order.
					if (oldPos >= 0) {
						MoveCommand command = new MoveCommand(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.COLUMN_CHANGE, historyTable, (EStructuralFeature)notification.getFeature(), oldPos, newPos );
						DataToolsPlugin.getDefault().getCommandManager().execute(command);
					}
				}
			}
			
			/*
			 * 		If a change to the temporal table manipulates the SQLTable's Column list by removing a column:
			 * 1.	Delete the corresponding column within the history table, if one is found
			 */
			if( (notification.getOldValue() != null ) && (notification.getOldValue() instanceof DB2Column)&& (notification.getNewValue() == null) 
					&& (notification.getNotifier() instanceof DB2Table)) {
				// Only the matching history column is deleted. If no match is found, the history
				// table is left unchanged.
				DB2Table table = (DB2Table) notification.getNotifier();
				if (table.getHistoryTable() != null) {
					DB2Table historyTable = table.getHistoryTable();
					DB2Column historyColumn = TemporalUtility.findMatchingHistoryColumn(historyTable, (DB2Column)notification.getOldValue());
					ICommand cmd;
					if (historyColumn != null) {
						cmd = CommandFactory.INSTANCE.createDeleteCommand(DELETE, historyColumn);
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}
			
		}
	}
	
	/*
	 * Mandatory override, not used
	 */
	public void setTarget(Notifier target) {
	}
}
