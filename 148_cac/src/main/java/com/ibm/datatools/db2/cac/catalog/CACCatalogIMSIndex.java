/*
 * Represents an IMS index read over a live catalog connection, whose key members are loaded lazily
 * from SYSIBM.SYSKEYS on first access. getMembers, and eIsSet for feature 13, call the
 * synchronized loadMembers. That method builds an IndexMember for each key row with the factory
 * from the database definition, and links it to the matching column of the owning table. refresh
 * clears loaded members and hands the object to RefreshManager, so the next access reloads.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.cac.impl.CACIMSIndexImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class CACCatalogIMSIndex extends CACIMSIndexImpl implements ICatalogObject{
	
	public void refresh() {
		if(memberLoaded){
			// Members are cleared only when they were loaded; included members are cleared by the
			// next load instead.
			members.clear();
			memberLoaded = false;
		}
		RefreshManager.getInstance().referesh(this);	
	}
		
	public boolean isSystemObject() {
		return false;
	}

	public EList getMembers() {			
		if (!memberLoaded){
			loadMembers();
		}
		
		return members;
	}
	
	public EList getIncludedMembers() {
		// The inherited getter runs first, so any setup it does on includedMembers happens before
		// the field is returned.
		super.getIncludedMembers();
		return includedMembers;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		int i = eDerivedStructuralFeatureID(eFeature);

		if (i == 13){
	  		getMembers();
		} else if (i == 16){
			// Feature ID 16 is always reported as unset, whatever it holds.
			return false;
		}
		
		return super.eIsSet(eFeature);
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((CACCatalogDatabase)database).getConnection();
	}
	
	public Database getCatalogDatabase()
	{
		// Resolves the database through the owning table's schema, while getDatabaseDefinition
		// goes through the index's own schema.
		return getTable().getSchema().getDatabase();
	}	
	
	private synchronized void loadMembers(){
		if(memberLoaded)
			return;

		EList memberList = super.getMembers();	
		EList includedMemberList = super.getIncludedMembers();
		// Both lists are cleared before the connection check. With no connection they stay empty
		// and memberLoaded stays false, so a later call tries again.
		memberList.clear();
		includedMemberList.clear();
		
		Connection connection = getConnection();
		if(connection == null){
			return;
		}

		boolean deliver = eDeliver();
		eSetDeliver(false);
		Statement s = null;
	
		try
		{	
			String query = "";
			// ORDER BY COLSEQ makes members get added in key column order.
			query = "SELECT COLNAME,ORDERING,COLSEQ FROM SYSIBM.SYSKEYS WHERE IXCREATOR='" + escapeLiteral(getSchema().getName()) + "'" + " AND IXNAME='" + escapeLiteral(getName()) + "'" + " ORDER BY COLSEQ";
			
			s = connection.createStatement();
			ResultSet r = s.executeQuery(query);
			DataModelElementFactory factory = 
				getDatabaseDefinition().getDataModelElementFactory();

			while(r.next())
			{	
				IndexMember member = (IndexMember) 
					factory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
				String colName = r.getString("COLNAME");
				member.setColumn(getColumn(colName));
				String order=r.getString("ORDERING");
				// ORDERING A gives ascending and D gives descending; any other value leaves the
				// member's increment type unset.
				if(order.equals("A"))
				{
					member.setIncrementType(IncrementType.ASC_LITERAL);
				}
				else if(order.equals("D"))
				{
					member.setIncrementType(IncrementType.DESC_LITERAL);
				}
				memberList.add(member);					
			}
			
			// Set only after every row is read. On an exception the message is printed, the list
			// may hold some members, and the flag stays false.
			memberLoaded = true;
			r.close();			
			s.close();
		}
		catch ( Exception e)
		{
			System.out.println(e.toString());
		}
		finally
		{
			if (s != null)
			{
				try { s.close(); } catch (Exception e) { System.out.println(e.toString()); }
			}
		}
		eSetDeliver(deliver);
	}
	
	/**
	 * Doubles single quotes so the value can be placed inside an SQL string literal.
	 */
	private static String escapeLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	private DatabaseDefinition getDatabaseDefinition() {		
		   Database d = this.getSchema().getDatabase();
		   return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(d);
	}

	private Column getColumn(String columnName){
		Iterator it = this.getTable().getColumns().iterator();
		while(it.hasNext()){
			Column c = (Column) it.next();
			// Both names are trimmed before comparing, so padded catalog names still match. When
			// no column matches, the member gets a null column.
			if(c.getName().trim().equals(columnName.trim())){
				return c;
			}
		}
		
		return null;
	}
	
	private boolean memberLoaded = false;
	
}
