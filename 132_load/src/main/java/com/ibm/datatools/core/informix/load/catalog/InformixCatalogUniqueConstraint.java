package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.informix.constraints.impl.InformixUniqueConstraintImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InformixCatalogUniqueConstraint extends InformixUniqueConstraintImpl implements ICatalogObject 
{
	@Override
	public synchronized void refresh()
	{
		// Clearing only happens when members were loaded, so the next getMembers() queries the
		// catalog again.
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
	/**
	 * Returns the member columns of this constraint, loading them from the
	 * catalog database on first access.
	 * @return the list of member columns.
	 */
	@Override
	public EList getMembers()
	{
		if( !memberLoaded )
			loadMembers();		
		return members;
	}
	
	@Override
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		int id = eDerivedStructuralFeatureID(eFeature);
		switch(id)
		{
			// Feature 13 is the members list. It is loaded before the base check so that an
			// unloaded list is not reported as unset.
			case 13:
				getMembers();
		}
		return super.eIsSet(eFeature);
	}	
	
	/**
	 * get the JDBC connection for this catalog database
	 */
	@Override
	public Connection getConnection()
	{
		Database database = getCatalogDatabase();
		return ( (InformixCatalogDatabase) database ).getConnection();
	}
	
	public Database getCatalogDatabase()
	{
		return getBaseTable().getSchema().getDatabase();
	}
	
	/**
	 * load members from catalog database.
	 */
	private synchronized void loadMembers()
	{
		if( memberLoaded )
			return;
		// The flag is set before querying so that a failed or empty load is not retried on every
		// call; only refresh() clears it again.
		memberLoaded = true;
		EList memberList = super.getMembers();
		boolean deliver = eDeliver();
		// Notifications are turned off while members are added in bulk and restored afterwards.
		// The early return on a null connection still reaches the restore, because it sits in the
		// finally block.
		eSetDeliver( false );
		PreparedStatement s = null;
		Statement s1 = null;
	
		try
		{
			Connection connection = getConnection();
			if( connection == null )
				return;
			
			String query = "" +
                "SELECT T.tabid,I.part1,I.part2, I.part3, I.part4, I.part5," +
                  "I.part6, I.part7, I.part8," +
 				  "I.part9,I.part10, I.part11, I.part12, I.part13," +
 				  "I.part14, I.part15, I.part16 " +
                  "FROM informix.sysconstraints PK, informix.sysindexes I, informix.systables T " +
                  "WHERE PK.constrtype = 'U'  " + 
                  "AND PK.tabid = T.tabid " + 
                  "AND PK.idxname = I.idxname " +      
                  "AND T.owner = ?" +
                  " AND T.tabname = ?" +
                  " AND PK.constrname = ?";
 
            s = connection.prepareStatement(query, java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY,java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT);
			s.setString(1, getBaseTable().getSchema().getName());
			s.setString(2, getBaseTable().getName());
			s.setString(3, getName());
			ResultSet r = s.executeQuery();
			while (r.next()) {
				int tabid = r.getInt("tabid");
				int colno = 0;
				String queryCol = "";
				
				// part1 to part16 are read. The first part that is zero or negative ends the
				// key, since later parts are taken as unused.
				for (int i = 1 ; i<=16; i++) {			
					 colno = r.getInt("part"+i);
					if (colno <=0)
					   break;
					if (i>1)
						queryCol += " UNION ";
					
					// Each key part becomes its own SELECT carrying its position as "key", so the
					// UNION can be sorted back into constraint column order. For example, parts 3
					// and 1 give rows (colA,1) and (colB,2).
					queryCol += "SELECT C.colname,"+i+" as key"+ " FROM informix.syscolumns C" +
													" WHERE C.tabid = " + tabid +
					                               " AND C.colno =" + colno;
				}
				// If part1 is zero or less, no SELECT is added, so the statement is only this
				// ORDER BY clause and execution throws. The catch below then leaves the member
				// list empty.
				queryCol += " Order By key";
				
				s1 = connection.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,java.sql.ResultSet.CONCUR_READ_ONLY,java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT);
				ResultSet r1 = s1.executeQuery(queryCol);
				
			while(r1.next()) {
				String colName = r1.getString("colname");
				Column column = getColumn(colName);
				memberList.add(column);
			}
			r1.close();
			s1.close();
		}
			
			r.close();
			s.close();
		}
		catch( Exception e )
		{
		}		

		finally
		{
			closeStatement( s1 );
			closeStatement( s );
			eSetDeliver( deliver );		
		}
	}	
	
	/**
	 * get catalog column.
	 */	
	private Column getColumn( String columnName )
	{
		// check if the column is already created and stored in table
		BaseTable table = getBaseTable();
		if (table instanceof InformixCatalogTable) {
			Column c = ((InformixCatalogTable)table).getColumn(columnName);
			if ( c != null)
				return c;
		}

		// search the table's columns
		for (Iterator it = table.getColumns().iterator(); it.hasNext();)
		{
		
			Column c = (Column) it.next();
			if (c.getName().equals(columnName))
				return c;
		}			

		// trouble. no column, create one
		Column column = new InformixCatalogColumn();
		column.setName( columnName );
		column.setTable( table );
		
		//set default type
		Database database = table.getSchema().getDatabase();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char");
		dataType.setLength(5);
		column.setContainedType(dataType);
		return column;
	}
	
	private static void closeStatement( Statement st )
	{
		if( st == null )
			return;
		try
		{
			st.close();
		}
		catch( Exception e )
		{
		}
	}
	private boolean memberLoaded = false;
}
