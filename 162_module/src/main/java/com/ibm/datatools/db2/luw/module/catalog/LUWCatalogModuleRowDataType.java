/*
 * Lazily loads the fields of a DB2 module row type from the SYSCAT.ROWFIELDS catalog view the
 * first time they are read. A refresh clears a flag so that the next read queries the catalog
 * again. getFields and eIsSet both go through loadFileds, which reaches the connection through the
 * module's owning schema and database and builds one Field per result row, ordered by ORDINAL. A
 * built-in field type becomes a contained predefined type with its length, precision or scale
 * copied from the row; any other type is looked up as a user-defined type and referenced. Change
 * notification is paused while the list is rebuilt and restored afterwards.
 */
package com.ibm.datatools.db2.luw.module.catalog;

import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.db.models.db2.luw.impl.LUWModuleRowDataTypeImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWCatalogModuleRowDataType extends LUWModuleRowDataTypeImpl implements ICatalogObject {

	/**
	 * Only resets the loaded flag; the current fields stay in place until the next getFields call
	 * clears and reloads them.
	 */
	public void refresh() {
		fieldsLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}
	
	/**
	 * Delegates to the catalog database, which must itself be an ICatalogObject, or the cast
	 * fails.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((ICatalogObject)database).getConnection();
	}
	
	public Database getCatalogDatabase(){
		return getModule().getOwningSchema().getDatabase();
	}
	
	/**
	 * Ignores the refresh type; only the no-argument refresh resets the loaded state.
	 */
	public void refresh(int refreshType) {}
	
	/**
	 * Synchronized on the same monitor as loadFileds, so another thread cannot read the list while
	 * it is being cleared and refilled.
	 */
	public synchronized EList getFields() {
		if( !fieldsLoaded )
			loadFileds();
		return fields;
	}

	/**
	 * Forces the lazy load before answering, so a fields feature that was never read reports the
	 * catalog contents instead of an empty list.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);		
		// 10 is the feature id of the fields
		if( id == 10 ) {
			getFields();
		}
		return super.eIsSet(eFeature);
	}
	
	/**
	 * The flag is set before the query runs, so a failed load is not retried until refresh clears
	 * it. A re-entrant getFields call during loading returns the partly filled list.
	 */
	private synchronized void loadFileds() {
		if( fieldsLoaded )
			return;
		
		fieldsLoaded = true;
		EList fieldList = super.getFields();
		// Delivery is restored at the end even when the query throws, because the catch block sits
		// before the restore.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		fieldList.clear();
		
		try {
			DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
			DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
			Connection connection = getConnection();
			Statement s = connection.createStatement();			
			try {
			// Each identifier passes through LUWUtil.getIdentifier before it is quoted; ORDER BY
			// ORDINAL keeps the fields in their declared order.
			ResultSet r = s.executeQuery("SELECT FIELDNAME, FIELDTYPESCHEMA, FIELDTYPEMODULENAME, FIELDTYPENAME, LENGTH, SCALE, CODEPAGE FROM SYSCAT.ROWFIELDS WHERE TYPENAME = '" //$NON-NLS-1$
								+ LUWUtil.getIdentifier(getName())+ "'"
								+ " AND TYPEMODULENAME ='" + LUWUtil.getIdentifier(getModule().getName()) + "'"
								+ " AND TYPESCHEMA='" + LUWUtil.getIdentifier(getModule().getOwningSchema().getName()) + "'" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								+ " ORDER BY ORDINAL ") ; //$NON-NLS-1$
			
			while( r.next() ) {
				Field field = (Field)factory.create(SQLDataTypesPackage.eINSTANCE.getField());
				String fieldName = r.getString(FIELDNAME);
				field.setName(fieldName);
				String typeName = r.getString("FIELDTYPENAME");
				// FLOAT is mapped by byte length so that the definition lookup finds a real type
				// name: LENGTH 4 gives REAL, and any other length, such as 8, gives DOUBLE.
				if (typeName.equalsIgnoreCase("FLOAT")) { //$NON-NLS-1$
					int length = r.getInt(LENGTH);
					if (length == 4)
						typeName = "REAL"; //$NON-NLS-1$
					else
						typeName = "DOUBLE"; //$NON-NLS-1$
				}
				PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typeName);
				if( typeDefinition != null ) {
					
					// With code page 0, a definition whose primitive type value is 0 is replaced
					// by CHAR () FOR BIT DATA, and one with value 1 by VARCHAR () FOR BIT DATA.
					// Any other code page keeps the original definition.
					if (typeDefinition.getPrimitiveType().getValue()==0) {
						int codePage = r.getInt("CODEPAGE"); //$NON-NLS-1$
						if (codePage == 0)
							typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("CHAR () FOR BIT DATA"); //$NON-NLS-1$
					
					}
					else if (typeDefinition.getPrimitiveType().getValue()==1) {
						int codePage = r.getInt("CODEPAGE"); //$NON-NLS-1$
						if (codePage == 0)
							typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("VARCHAR () FOR BIT DATA"); //$NON-NLS-1$
					}

					PredefinedDataType type = databaseDefinition.getPredefinedDataType(typeDefinition);
					
					// Length and precision exclude each other: a type that supports length never
					// gets precision set here. Scale is checked separately below.
					if( typeDefinition.isLengthSupported() ) {
						int length = r.getInt(LENGTH);
						EStructuralFeature feature = type.eClass().getEStructuralFeature("length"); //$NON-NLS-1$
						type.eSet(feature, new Integer(length));
					}
					else
					if( typeDefinition.isPrecisionSupported() ) {
						// TIMESTAMP takes its fractional seconds precision from SCALE rather than
						// LENGTH.
						if (typeName.equals("TIMESTAMP")) { //$NON-NLS-1$
							int length = r.getInt("SCALE"); //$NON-NLS-1$
							EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision"); //$NON-NLS-1$
							type.eSet(feature, new Integer(length));
						}
						else {
							int length = r.getInt(LENGTH); 
							// DECFLOAT LENGTH 8 becomes precision 16; any other length, such as
							// 16, becomes 34.
							if (typeName.equals("DECFLOAT")) { //$NON-NLS-1$
								if (length == 8)
									length = 16;
								else
									length = 34;
							}
							EStructuralFeature feature = type.eClass().getEStructuralFeature("precision"); //$NON-NLS-1$
							type.eSet(feature, new Integer(length));
						}
					}
					
					if( typeDefinition.isScaleSupported() ) {
						int scale = r.getInt(SCALE);
						EStructuralFeature feature = type.eClass().getEStructuralFeature("scale"); //$NON-NLS-1$
						type.eSet(feature, new Integer(scale));
					}
					
					field.setContainedType(type);
				}
				else {
					// A type name with no predefined definition is treated as a user-defined type.
					// Its schema name is trimmed before the lookup.
					String typeSchemaName = r.getString(FIELDTYPESCHEMA).trim(); 
					String typeModuleName = r.getString("FIELDTYPEMODULENAME"); //$NON-NLS-1$
					field.setReferencedType(LUWCatalogModule.getUserDefinedType( getModule(), typeSchemaName, typeModuleName, typeName));
				}
				
				fieldList.add(field);
			}
	
			r.close();
			}
			finally {
				s.close();
			}
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
		
		eSetDeliver(deliver);	
	}	
	
	/**
	 * Set when loading starts and cleared only by refresh.
	 */
	private boolean fieldsLoaded = false;
	private static final String FIELDNAME = "FIELDNAME"; //$NON-NLS-1$
	private static final String FIELDTYPESCHEMA = "FIELDTYPESCHEMA"; //$NON-NLS-1$
	private static final String LENGTH = "LENGTH"; //$NON-NLS-1$
	private static final String SCALE = "SCALE"; //$NON-NLS-1$
}
