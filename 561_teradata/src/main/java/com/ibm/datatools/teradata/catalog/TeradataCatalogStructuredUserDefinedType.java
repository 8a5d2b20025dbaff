/*
 * Lazily loads a structured user-defined type's attributes by running "HELP TYPE <name> ATTRIBUTE"
 * and mapping each result row to a TeradataCatalogAttribute. An attribute whose type name matches
 * a predefined type in the database definition gets a contained type with its length or precision
 * and scale. Otherwise it references a user-defined type in the SYSUDTLIB schema, found by name or
 * created as a placeholder. The load flag is set only after all rows are read, so a failed load is
 * retried on the next access, and refresh clears the list to force a reload.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.StructuredUserDefinedTypeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class TeradataCatalogStructuredUserDefinedType extends StructuredUserDefinedTypeImpl implements ICatalogObject 
{
	@Override
	public void refresh() {
		// Clearing the list before resetting the flag leaves it empty before the next load.
		if(attributesLoaded){
			attributes.clear();
			attributesLoaded = false;
		}
		
		RefreshManager.getInstance().referesh(this);
	}
	public boolean isSystemObject() {
		return false;
	}

	@Override
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((TeradataCatalogDatabase)database).getConnection();
	}

	@Override
	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	@Override
	public EList getAttributes() {
		if(!attributesLoaded) loadAttributes();
		return attributes;
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) 
	{
		 // Loading attributes before super.eIsSet makes the check reflect what the catalog holds.
		 int id = eDerivedStructuralFeatureID(eFeature);
		 switch(id) {
		 case 14: // attributes
			 getAttributes();
			 break;
		 }
		return super.eIsSet(eFeature);
	}
	
	private synchronized void loadAttributes(){
		// The list is cleared on every attempt, because a failed earlier attempt may have left
		// partial attributes behind.
		if(attributesLoaded) return;
		
		EList attributeList = super.getAttributes();
		attributeList.clear();
		
		boolean deliver = this.eDeliver();
		// Notification stays off while attributes are built; it is restored after the finally
		// block.
		this.eSetDeliver(false);

		Statement s = null;
		ResultSet r = null;
		try
		{
			// The type name is put into the command exactly as returned by getName.
			String query = new StringBuilder("HELP TYPE ")
			    .append(getName())
			        	.append(" ATTRIBUTE").toString();
    
			Connection connection = getConnection();
			s = connection.createStatement();
        
			r = s.executeQuery(query);
        
			while (r.next())
			{
        	
				TeradataCatalogAttribute attribute = new TeradataCatalogAttribute();
				
				String attrName = r.getString("Attribute Name");
				attribute.setName(attrName);
				
				// The reported Type value goes through TeradataCatalogTable.getDatatypeName before
				// the definition lookup.
				String typeName = TeradataCatalogTable.getDatatypeName(r
						.getString("Type"));
				
				DatabaseDefinition databaseDefinition = getDatabaseDefinition();
				
				PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typeName);
				if(typeDefinition != null){
					PredefinedDataType type = databaseDefinition
							.getPredefinedDataType(typeDefinition);
					// Length and precision are mutually exclusive here, while scale is checked on
					// its own; a type supporting precision and scale takes "Decimal Total Digits"
					// and "Decimal Fractional Digits".
					if(typeDefinition.isLengthSupported()){
						int len = r.getInt("Max Length");
						// The value is set through reflection by feature name, so the type's
						// EClass must define "length"; "precision" and "scale" below work the same
						// way.
						EStructuralFeature feature = type.eClass().getEStructuralFeature("length");
						type.eSet(feature, new Integer(len));
					}
					else if(typeDefinition.isPrecisionSupported()){
						int precision = r.getInt("Decimal Total Digits");
						EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");
						type.eSet(feature, new Integer(precision));
					}
					if(typeDefinition.isScaleSupported()){
						int scale = r.getInt("Decimal Fractional Digits");
						EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");
						type.eSet(feature, new Integer(scale));
					}
					attribute.setContainedType(type);
				}
				else{
					// Types unknown to the definition are treated as user-defined types in
					// SYSUDTLIB, named by the "UDT Name" column.
					String userTypeName = r.getString("UDT Name");
					attribute.setReferencedType(
							getUserDefinedType(this,"SYSUDTLIB",userTypeName));
				}
				attributeList.add(attribute);
        	
			}
			// Set only after every row is read; an SQLException skips this, so the next
			// getAttributes runs the command again.
			attributesLoaded = true;
		}
		catch (SQLException e)
		{
		}
		finally
		{
			// Result set and statement are closed in separate try blocks, so a failure closing one
			// still lets the other close.
			try
			{
				if (r != null) r.close();
			}
			catch (SQLException e)
			{
			}
			try
			{
				if (s != null) s.close();
			}
			catch (SQLException e)
			{
			}
		}

		this.eSetDeliver(deliver);
	}
	
	private DatabaseDefinition getDatabaseDefinition()
	{
		return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
	}

	
	/**
	 * Resolves a schema by name through TeradataCatalogSchema.getSchema, starting from the given
	 * type's own schema.
	 */
	protected static Schema getSchema(UserDefinedType type, String schemaName){
		Schema s = (Schema)type.getSchema();
		return TeradataCatalogSchema.getSchema(s, schemaName);
	}
	
	/**
	 * Returns the first user-defined type in the schema whose name matches exactly; otherwise it
	 * creates a TeradataCatalogDistinctUserDefinedType with that name and assigns it to the
	 * schema.
	 */
	private static UserDefinedType getUserDefinedType(UserDefinedType type, String schemaName, String userDefinedTypeName){
		Schema schema = getSchema(type, schemaName);
		for(Iterator it = schema.getUserDefinedTypes().iterator();it.hasNext();){
			UserDefinedType userDefinedType = (UserDefinedType)it.next();
			if(userDefinedType.getName().equals(userDefinedTypeName)) return userDefinedType;
		}
		UserDefinedType userDefinedType = new TeradataCatalogDistinctUserDefinedType();
		userDefinedType.setName(userDefinedTypeName);
		userDefinedType.setSchema(schema);
		return userDefinedType;
	}
	/**
	 * Stays false after a failed load, which is what makes the next access retry.
	 */
	private boolean attributesLoaded = false;
}
