/*
 * Adds an XML index to the selected table from the model explorer's context menu. selectionChanged
 * enables the action only for a base table that meets four conditions: its database definition
 * exists, that definition supports indexes, it passes the vendor and version test in supportsXML,
 * and the table has a column whose data type is named XML. run executes the add-index command
 * first. A second step, handed to the plugin's command manager, then makes the new index
 * non-unique on the first XML-typed column and renames it within the database's identifier length
 * limit.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddTableXMLIndexAction extends AbstractAction {

	private static final String ADD_INDEX = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_XML_INDEX;

	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_TABLEXMLINDEX;

	public void initialize() {
		/*
		 * set the action label, icon, tooltip, and callback function
		 */
		ImageDescriptor descriptor = ImageDescription.getTableIndexDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);

	}

	/**
	 * The index must exist before it can be edited, so the command is executed first and the
	 * runnable reads the created index back from cmd, which the anonymous class captures.
	 */
	public void run() {
        try {
			Table parentTable = (Table) getUniqueSelection(Table.class);
            final IDataToolsCommand cmd =
				commandFactory.createAddIndexCommand(
						ADD_INDEX,
						parentTable, true);
			execute(cmd);
			
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run()
				{
					// An empty result means no index was created, so nothing is edited and no post
					// action runs.
					if (cmd.getAffectedObjects().size() > 0) {
						Index index = (Index) cmd.getAffectedObjects().iterator().next();
						index.setUnique(false);

						// add an index member for the xml column
						Iterator it = parentTable.getColumns().iterator();
						while (it.hasNext())
						{
							Column column = (Column) it.next();
							DataType dataType = column.getDataType();
							if (dataType instanceof XMLDataType)
							{
								IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
								member.setColumn(column);
								index.getMembers().add(member);
								
								ArrayList colList = new ArrayList();
								colList.add(column);
								DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
										ModelHelper.getDatabase(parentTable.getSchema()));
								// The limit comes from the definition for the table's database, so
								// the generated name stays within the identifier length that
								// database allows for an index.
								int max = def.getMaximumIdentifierLength(index);
								// Builds a base name from the index-name preference for this table
								// and its single XML column, then makes it unique against the
								// table's existing indexes.
								String newName = commandFactory.createUniqueConstraintName(parentTable.getIndex(), 
										PreferenceUtil.getExpandedIndexString(parentTable, colList),max);
								index.setName(newName);
								break;
							}
						}

						executePostAction(index);
					}
				}
			});
			
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			}
    }

    public void selectionChanged(SelectionChangedEvent event) {
		try {

			// The action starts disabled, so a non-base table or any failed check leaves it
			// disabled. An exception is logged and skips setEnabled, which keeps the previous
			// state.
			super.selectionChanged(event);
			// default: set the action disabled
	        boolean enabled = false;
	        // get the selected object
	        Table table = (Table) getUniqueSelection(Table.class);
    	    if (table != null) {
	            Database db = SQLObjectUtilities.getDatabase(table); 
	            DatabaseDefinition dbdef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db.getVendor(), db.getVersion());
	            if (table instanceof BaseTable) {
	
	                // check if the database supports indexes and XML, and the table has an XML column
	                enabled =
	                    dbdef != null && ModelHelper.supportsIndex(dbdef) && supportsXML(dbdef) && containsXMLColumn(table);
	            }
	        }
	        setEnabled(enabled);
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
    }

    /**
     * Decides from the definition's product and version strings, with names compared ignoring
     * case. For DB2 UDB the first character is dropped and the rest parsed, so V9.5 gives 9.5 and
     * passes the 9.1 threshold. For zSeries the four listed versions are refused and any other
     * passes. For iSeries only the second character is parsed, so V7R1 gives 7. Oracle needs a
     * whole number of at least 9, SQL Server at least 2005, and other products return false.
     */
    public boolean supportsXML(DatabaseDefinition dbDef)
	{
    	boolean supportsXML = false;
    	String vendor = dbDef.getProduct();
    	String version = dbDef.getVersion();
    	
    	if (vendor.compareToIgnoreCase("DB2 UDB") == 0)
    	{
    		if (Double.parseDouble(version.substring(1, version.length())) >= 9.1)
    			supportsXML = true;
    	}
    	else if (vendor.compareToIgnoreCase("DB2 UDB zSeries") == 0)
    	{
    		if (version.compareToIgnoreCase("V7") == 0 ||
    				version.compareToIgnoreCase("V8 (Compatibility Mode)") == 0 ||
    				version.compareToIgnoreCase("V8 (New-Function Mode)") == 0 ||
    				version.compareToIgnoreCase("V9 (Compatibility Mode)") == 0)
    			supportsXML = false;
    		else
    			supportsXML = true;
    	}
    	else if (vendor.compareToIgnoreCase("DB2 UDB iSeries") == 0)
    	{
    		if ( Double.parseDouble(version.substring(1, 2)) >= 7.0)
    			supportsXML = true;
    	}
    	else if (vendor.compareToIgnoreCase("Oracle") == 0)
    	{
    		if (Integer.parseInt(version) >= 9)
    			supportsXML = true;
    	}
    	else if (vendor.compareToIgnoreCase("SQL Server") == 0)
    	{
    		if (Integer.parseInt(version) >= 2005)
    			supportsXML = true;
    	}
    	
    	return supportsXML;
	}
    
    /**
     * Matches a column whose data type name is exactly XML, case-sensitive. Columns without a type
     * or type name are skipped, and the first match returns true.
     */
    private boolean containsXMLColumn(Table table) {
    	Iterator it = table.getColumns().iterator();
    	while (it.hasNext()) {
    		Column c = (Column) it.next();
    		DataType dt = c.getDataType();
    		if (dt != null && dt.getName() != null && dt.getName().equals("XML")) { //$NON-NLS-1$
    			return true;
    		}
    	}
    	return false;
    }
    
}
