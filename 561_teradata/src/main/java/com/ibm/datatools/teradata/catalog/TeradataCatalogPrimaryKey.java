/*
 * Lazily loads a primary key's member columns by querying DBC.Indices for rows of type 'K' with
 * this key's index number, ordered by column position. The first getMembers or eIsSet on members
 * triggers the load, and refresh clears the list and resets the flag so it runs again. Members
 * here are the Column objects themselves, resolved by name or created as placeholders.
 * setIndexNumber must be called before the first load.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.teradata.util.TeradataUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.impl.PrimaryKeyImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TeradataCatalogPrimaryKey extends PrimaryKeyImpl implements ICatalogObject
{
	/**
	 * Index number matched in the IndexNumber filter; it stays 0 until setIndexNumber is called.
	 */
	private int indexNumber;
	
	@Override
	public void refresh()
	{		
		// Clearing before resetting the flag matters, because loadMembers itself does not empty
		// the list.
		if (memberLoaded)
		{
			members.clear();
			memberLoaded = false;
		}
		
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject()
	{
		return false;
	}
	
	
	@Override
	public EList getMembers()
	{
		if(!memberLoaded)
			loadMembers();
		return members;
	}
	
	@Override
	public boolean eIsSet(EStructuralFeature eFeature) 
	{
		 // Loading members before super.eIsSet means the check sees loaded members rather than an
		 // empty list.
		 int id = eDerivedStructuralFeatureID(eFeature);
		 switch(id) {
		 case 12: // members
			 getMembers();
			 break;
		 }
		return super.eIsSet(eFeature);
	}
	
	@Override
	public Connection getConnection()
	{
		Database database = getCatalogDatabase();
		// The cast requires the catalog database to be a TeradataCatalogDatabase.
		return ((TeradataCatalogDatabase)database).getConnection();
	}

	@Override
	public Database getCatalogDatabase()
	{
		// Requires the key to be attached to a base table that has a schema.
		return getBaseTable().getSchema().getDatabase();
	}
	
	/**
	 * Synchronized, and the flag is set first, so concurrent or nested callers don't run the query
	 * twice; after an SQLException the flag stays set until refresh.
	 */
	private synchronized void loadMembers()
	{
		if (memberLoaded) return;
		memberLoaded = true;
		
        EList memberList = super.getMembers();       
        
        // Notification is off while columns are added and is restored at the end.
        boolean deliver = this.eDeliver();
        this.eSetDeliver(false);
             
        try
        {
            Connection connection = getConnection();
            // Delivery is restored before this early return.
            if (connection == null)
            {
                this.eSetDeliver(deliver);
                return;
            }
                      
           // For example, index number 1 gives a filter ending in "IndexNumber =1 AND IndexType
           // ='K' ORDER by ColumnPosition", which keeps the key's column order.
           final String query = new StringBuilder("SELECT TRIM(TRAILING FROM ColumnName) AS COLNAME ")
           .append(" FROM DBC.Indices ")
           .append(" WHERE DatabaseName='")
           .append(TeradataUtil.getIdentifier(getBaseTable().getSchema().getName()))
           .append("'")
           .append(" AND TableName='")
           .append(TeradataUtil.getIdentifier(getBaseTable().getName()))
           .append("'")
           .append(" AND IndexNumber =")
           .append(getIndexNumber())
           .append(" AND IndexType ='K'")
           .append(" ORDER by ColumnPosition")
           .toString();

            Statement s = connection.createStatement();
            try
            {
            
            ResultSet r = s.executeQuery(query);
            
            while (r.next())
            {
            	String colName = r.getString("COLNAME");
            	
            	// The resolved Column is added directly, without an IndexMember wrapper.
            	memberList.add(getColumn(colName));
            }
            
            r.close();
            }
            finally
            {
                // Closing the statement in finally covers a failed query or read.
                s.close();
            }
        }
        catch (SQLException e)
        {
        }
        
        this.eSetDeliver(deliver);
	}
	

	/**
	 * Resolves through TeradataCatalogTable.getColumn first, then an exact, case-sensitive scan of
	 * the table's columns. Otherwise it makes a placeholder TeradataCatalogColumn linked to the
	 * table with a Char type of length 5.
	 */
	private Column getColumn(String columnName){
		BaseTable table = this.getBaseTable();
		
		if(table instanceof TeradataCatalogTable){
			Column c = ((TeradataCatalogTable)table).getColumn(columnName);
			if(c != null) return c;
		}

		for(Iterator it = table.getColumns().iterator();it.hasNext();){
			Column c = (Column)it.next();
			if(c.getName().equals(columnName)) return c;
		}
		Column column = new TeradataCatalogColumn();
		column.setName(columnName);
		column.setTable(table);
		
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
		dataType.setLength(5);
		column.setContainedType(dataType);
		
		return column;
	}
	
	protected void setIndexNumber(int indexNumber) {
		this.indexNumber = indexNumber;
	}
	
	protected int getIndexNumber() {
		return indexNumber;
	}
	private boolean memberLoaded = false;
}
