/*
 * Lazily loads a join index's columns, its own indexes and its defining query from the catalog the
 * first time each is read, either directly or through eIsSet. Columns and indexes are filled by
 * static helpers of TeradataCatalogTable. The query is rebuilt by passing the stored RequestText
 * from DBC.Tables to TeradataDdlParser. refresh only resets the three flags, and each synchronized
 * loader sets its flag on entry, so a load runs at most once until the next refresh, unless a
 * loader resets its flag after an SQLException.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.teradata.ddl.TeradataDdlParser;
import com.ibm.datatools.teradata.util.TeradataUtil;
import com.ibm.db.models.teradata.impl.TeradataJoinIndexImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TeradataCatalogJoinIndex extends TeradataJoinIndexImpl implements ICatalogObject
{

	@Override
	public void refresh()
	{
		// The loaded lists are not cleared here; loadIndexes empties its own list, and the other
		// two loaders hand their targets to helpers.
		columnsLoaded = false;
		indexLoaded = false;
		queryLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject()
	{
		return false;
	}

	@Override
	public Connection getConnection()
	{
		Database database = getCatalogDatabase();
		return ((TeradataCatalogDatabase)database).getConnection();
	}

	@Override
	public Database getCatalogDatabase()
	{
		return getSchema().getDatabase();
	}

	@Override
	public EList getColumns()
	{
		if(!columnsLoaded)
			loadColumns();
		return columns;
	}
	
	@Override
	public EList getIndex()
	{
		if(!indexLoaded)
			loadIndexes();
		return index;
	}
	
	@Override
	public QueryExpression getQueryExpression()
	{
		if(!queryLoaded)
			loadQueryExpression();
		return queryExpression;
	}
	
	@Override
	public boolean eIsSet(EStructuralFeature eFeature) 
	{
		 int id = eDerivedStructuralFeatureID(eFeature);
		 switch(id) {
		 case 8: // columns
			 getColumns();
			 break;
		 case 14: // index
			 getIndex();
			 break;
		 case 18: // queryExpression
				 getQueryExpression();
				 break;
		 }
		return super.eIsSet(eFeature);
	}
	
	/**
	 * The flag is set before work starts; a null connection leaves it set with nothing loaded,
	 * while an SQLException clears the partial list and resets the flag so the next getColumns
	 * tries again.
	 */
	private synchronized void loadColumns(){
		if(columnsLoaded) return;
		columnsLoaded = true;
		
		// super.getColumns gives the raw list and avoids re-entering the lazy override.
		EList columnList = super.getColumns();
		
		Connection connection = getConnection();
		if (connection == null) return;
		
		boolean deliver = this.eDeliver();
		this.eSetDeliver(false);
		
		try
		{
			TeradataCatalogTable.loadColumns(connection, columnList, this);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			columnList.clear();
			columnsLoaded = false;
		}
		this.eSetDeliver(deliver);
	}
	
	private synchronized void loadIndexes(){
		if(indexLoaded) return;
		indexLoaded = true;
		
		EList indexList = super.getIndex();
		// The current index objects are passed to TeradataCatalogTable.removeFromSchemas before
		// the list is emptied.
		TeradataCatalogTable.removeFromSchemas(indexList);
		indexList.clear();
		
		TeradataCatalogDatabase database = (TeradataCatalogDatabase)this.getCatalogDatabase();
		// indexes are not loaded one by one in batch mode or when load option bit 1 is set
		if (database.isBatchLoad() || (database.getLoadOptions() & 1) == 1) return;
		
		boolean deliver = this.eDeliver();
		this.eSetDeliver(false);
		
		try
		{
			// Failures in the helper leave whatever it added; the flag stays set.
			TeradataCatalogTable.loadIndexes(getConnection(), indexList, this);
		}
		catch (SQLException e)
		{
		}
		this.eSetDeliver(deliver);
	}

	private synchronized void loadQueryExpression(){
		if(queryLoaded) return;
		queryLoaded = true;
		
		boolean deliver = this.eDeliver();
		this.eSetDeliver(false);
		
		try
		{
			Connection connection = getConnection();
			// This return runs inside the try, so the finally block still restores notification.
			if (connection == null) return;
			
					        
     // Reads the stored definition text for a row of kind 'I' with this join index's schema and
     // name.
     String query = new StringBuilder(" SELECT RequestText ")
        .append("  FROM DBC.Tables ")
        .append(" WHERE TableKind = 'I' ")
        .append(" AND DatabaseName='")
        .append(TeradataUtil.getIdentifier(getSchema().getName()))
        .append("'")
        .append(" AND TableName='")
        .append(TeradataUtil.getIdentifier(getName()))
        .append("'")
        .toString();

     Statement s = connection.createStatement();
     String text ="";
     try {
		      
		      ResultSet r = s.executeQuery(query);
		        
		        while (r.next()){
		        	
		        	// Text from all rows is joined in order, so the parser gets the complete
		        	// definition.
		        	text += r.getString("RequestText");
		        	
		        }
		        
		        r.close();
     } finally {
		        s.close();
     }
		      
		        DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
		        
		        TeradataDdlParser teradataddlparser = new TeradataDdlParser(dbDef);
		        
		        // The parser fills this object's model from the text; if no rows came back it
		        // receives an empty string.
		        teradataddlparser.parseJoinIndex(this, text);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			// Resetting the flag lets the next getQueryExpression retry after a database error.
			queryLoaded = false;
		}
		finally
		{
			this.eSetDeliver(deliver);
		}
	}
	
	private boolean columnsLoaded;
	private boolean indexLoaded;
	private boolean queryLoaded;
	
}
