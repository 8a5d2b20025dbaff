/*
 * Lazily loads an index's column members and partition expression from the Teradata dictionary
 * tables DBC.Indices and DBC.IndexConstraints, on first access through the getters or through
 * eIsSet. Two flags record what has been loaded, and refresh clears the loaded data and resets
 * them so the next access queries again. Each loader takes its connection from the owning
 * TeradataCatalogDatabase and turns EMF notification off while it fills the model. setIndexNumber
 * must be called before the first load, because the index number filters both queries.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.teradata.util.TeradataUtil;
import com.ibm.db.models.teradata.TeradataIndexPartitionExpression;
import com.ibm.db.models.teradata.TeradataModelPackage;
import com.ibm.db.models.teradata.impl.TeradataIndexImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TeradataCatalogIndex extends TeradataIndexImpl implements ICatalogObject
{
	/**
	 * Index number used in the IndexNumber filter of both dictionary queries; it stays 0 until
	 * setIndexNumber is called.
	 */
	private int indexNumber;
	
	@Override
	public void refresh()
	{
		// Members are cleared before the flag is reset, so the next getMembers builds the list
		// from an empty state.
		if (memberLoaded)
		{
			members.clear();
			memberLoaded = false;
		}
		
		// Dropping the partition expression to null lets the next getPartitionExpression query for
		// it again.
		if (partitionLoaded)
		{
			setPartitionExpression(null);
			partitionLoaded = false;
		}
		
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
		// The cast assumes the catalog database is a TeradataCatalogDatabase; any other Database
		// type throws ClassCastException here.
		return ((TeradataCatalogDatabase)database).getConnection();
	}

	@Override
	public Database getCatalogDatabase()
	{
		// Walks table to schema to database, so the index must already be attached to a table that
		// has a schema.
		return getTable().getSchema().getDatabase();
	}
	
	@Override
	public EList getMembers()
	{
		if(!memberLoaded)
			loadMembers();
		return members;
	}
	
	@Override
	public boolean isSystemGenerated()
	{
		// systemGenerated is only computed as a side effect of loading members, so this getter has
		// to trigger that load first.
		if(!memberLoaded)
			loadMembers();
		return systemGenerated;
	}

	@Override
	public TeradataIndexPartitionExpression getPartitionExpression()
	{
		if(!partitionLoaded)
			loadPartition();
		return partitionExpression;
	}
	@Override
	public boolean eIsSet(EStructuralFeature eFeature) 
	{
		 // Calling the matching getter first makes a lazy feature load before super.eIsSet
		 // inspects it; without this, a caller asking whether members, systemGenerated or
		 // partitionExpression are set would see the empty, unloaded value.
		 int id = eDerivedStructuralFeatureID(eFeature);
		 switch(id) {
		 case 13: // members
			 getMembers();
			 break;
		 case 12: // systemGenerated
			 isSystemGenerated();
			 break;
		 case 6: // partitionExpression
			 getPartitionExpression();
			 break;
		 }
		return super.eIsSet(eFeature);
	}
	
	private void loadMembers()
	{
		// The flag is set before any query runs, so a nested call to getMembers during loading
		// returns the list as it stands instead of starting a second load; after an SQLException
		// the flag stays set and nothing reloads until refresh.
		if (memberLoaded) return;
		
		memberLoaded = true;
        
        // super.getMembers returns the raw stored list without going through the lazy override,
        // which would otherwise call loadMembers again.
        EList memberList = super.getMembers();       
        memberList.clear();
               
        // Notification is turned off while members are added, so listeners don't get one event per
        // member; the previous state is saved and restored afterwards.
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
                      
            IndexMember member;
            
            DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
    		DataModelElementFactory factory = (DataModelElementFactory) databaseDefinition.getDataModelElementFactory();
            
           // Rows are ordered by ColumnPosition so members keep the index's column order; for
           // example, index number 2 yields a filter ending in "IndexNumber =2 AND IndexType IN
           // ('P','S','Q') ORDER by ColumnPosition".
           String query = new StringBuilder("SELECT TRIM(TRAILING FROM ColumnName) AS COLNAME ")
           .append(" FROM DBC.Indices ")
           .append(" WHERE DatabaseName='")
           .append(TeradataUtil.getIdentifier(getTable().getSchema().getName()))
           .append("'")
           .append(" AND TableName='")
           .append(TeradataUtil.getIdentifier(getTable().getName()))
           .append("'")
           .append(" AND IndexNumber =")
           .append(getIndexNumber())
           .append(" AND IndexType IN ('P','S','Q')")
           .append(" ORDER by ColumnPosition")
           .toString();

            // The statement is closed in the finally block whether or not the query or the loop
            // throws.
            Statement s = connection.createStatement();
            try
            {
            ResultSet r = s.executeQuery(query);
            
            while (r.next())
            {
            	String colName = r.getString("COLNAME");
            	
            	// Resolves the column name to a column of the table, or to a placeholder column if
            	// no match exists.
            	Column column1 = getColumn(colName);
            		
            	member = (IndexMember)factory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
            	
            	member.setColumn(column1) ;
            	
                // The flag is only ever set to true here: it is set when index number 1 has a
                // member column with an identity specifier.
                if(column1.getIdentitySpecifier()!=null && indexNumber==1)
                {
                     setSystemGenerated(true);
                }
            	memberList.add(member);
            }
            
            r.close();
            }
            finally
            {
            s.close();
            }
        }
        catch (SQLException e)
        {
        }
        
        // Reached both after a normal load and after an SQLException, restoring the saved
        // notification state.
        this.eSetDeliver(deliver);
	}
	
	private void loadPartition()
	{
		if (partitionLoaded) return;
		
		partitionLoaded = true;
		
		// Only clustered indexes are queried; for any other index the flag stays set and the
		// partition expression stays as it was.
		if(!this.isClustered())
			return;

        boolean deliver = this.eDeliver();
        this.eSetDeliver(false);
             
        try
        {
            Connection connection = getConnection();
            if (connection == null)
            {
                this.eSetDeliver(deliver);
                return;
            }
                
            DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
    		DataModelElementFactory factory = (DataModelElementFactory) databaseDefinition.getDataModelElementFactory();
            
           String query = new StringBuilder("SELECT TRIM(TRAILING FROM ConstraintText) AS partExpression ")
           .append(" FROM DBC.IndexConstraints ")
           .append(" WHERE DatabaseName='")
           .append(TeradataUtil.getIdentifier(getTable().getSchema().getName()))
           .append("'")
           .append(" AND TableName='")
           .append(TeradataUtil.getIdentifier(getTable().getName()))
           .append("'")
           .append(" AND IndexNumber =")
           .append(getIndexNumber())
           .append(" AND ConstraintType ='Q'")
           .toString();

            Statement s = connection.createStatement();
            
            try
            {
            ResultSet r = s.executeQuery(query);
            
            // Text from all returned rows is joined in result order before it is parsed.
            String expression="";
            
            while (r.next()){
            	expression += r.getString("partExpression");
            	
            }
            
            // If no text came back, no partition expression object is created and the getter keeps
            // returning null.
            if(!expression.equals("")){
            	// Remove text prefixed [CHECK (] and suffixed [)]
            	
            	Pattern pattern = Pattern.compile("[\\s]*CHECK[\\s]\\(\\((.*)\\).*\\)", Pattern.CASE_INSENSITIVE|
            			Pattern.DOTALL);
            	// The pattern needs optional whitespace, CHECK, one whitespace character and "((",
            	// then greedily captures up to the last ")" that is followed by another closing
            	// ")" at the end; for example, "CHECK ((x) IS NOT NULL)" gives group 1 "x". Text
            	// that doesn't match is kept whole.
            	Matcher matcher = pattern.matcher(expression);
            	
            	if(matcher.matches()){
            	   expression = matcher.group(1).trim();
            	}
            	
	            // The expression object is created through the database definition's element
	            // factory, which gives it the Teradata model type.
	            TeradataIndexPartitionExpression partition = (TeradataIndexPartitionExpression) factory.create(TeradataModelPackage.eINSTANCE.getTeradataIndexPartitionExpression());
	        	partition.setValue(expression);
	        	this.setPartitionExpression(partition);
        	
            }
            
            r.close();
            }
            finally
            {
            s.close();
            }
        }
        catch (SQLException e)
        {
        }
        
        this.eSetDeliver(deliver);
	}
	
	/**
	 * Looks the name up first through TeradataCatalogTable.getColumn, then by an exact,
	 * case-sensitive scan of the table's columns. If neither finds it, it builds a placeholder
	 * TeradataCatalogColumn linked to the table, typed as Char of length 5.
	 */
	private Column getColumn(String columnName){
		Table table = this.getTable();
		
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
		// The cast assumes the definition's "Char" type is a CharacterStringDataType.
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
		dataType.setLength(5);
		column.setContainedType(dataType);
		
		return column;
	}
	/**
	 * Must be called before members or the partition are first loaded; a later change has no
	 * effect until refresh.
	 */
	protected void setIndexNumber(int indexNumber) {
		this.indexNumber = indexNumber;
	}
	
	protected int getIndexNumber() {
		return indexNumber;
	}
	
	/**
	 * Load flags read by the getters and reset by refresh; they start false, so the first access
	 * triggers the query.
	 */
	private boolean memberLoaded = false;
	private boolean partitionLoaded = false;
}
