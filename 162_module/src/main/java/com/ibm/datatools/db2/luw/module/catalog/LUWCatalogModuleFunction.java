package com.ibm.datatools.db2.luw.module.catalog;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogParameter;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogProcedure;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.impl.LUWModuleFunctionImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWCatalogModuleFunction extends LUWModuleFunctionImpl implements
		ICatalogObject {

	public void refresh() {
		if (parameterLoaded) {
			parameters.clear();
			parameterLoaded = false;
		}	
		if (loaded) {	
			extendedOptions.clear();				
			loaded = false;
		}
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}
	
	public Connection getConnection() {
		return ((ICatalogObject)getCatalogDatabase()).getConnection();
	}	
	public Database getCatalogDatabase() {
		return getModule().getOwningSchema().getDatabase();
	}

	public EList getParameters() {
		if (!parameterLoaded)
			loadParameters();
		return parameters;
	}

	public RoutineResultTable getReturnTable() {
		if (!parameterLoaded)
			loadParameters();
		return returnTable;
	}

	public Parameter getReturnScalar() {
		if (!parameterLoaded)
			loadParameters();
		return returnScalar;
	}

	public Parameter getReturnCast() {
		if (!parameterLoaded)
			loadParameters();
		return returnCast;
	}
	
	public boolean isExternalAction() {
		if (!loaded)
			load();
		return super.isExternalAction();
	}
	
	public Source getSource() {
		if (!loaded)
			load();
		return super.getSource();
	}

	public DataAccess getSqlDataAccess() {
		if (!loaded)
			load();
		return super.getSqlDataAccess();
	}
	
	public EList getExtendedOptions(){
		if (!loaded)
			load();	
		return super.extendedOptions;
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		switch (id) {
		case 2: // dependencies
			getDependencies();
			break;	
		case 18: // parameters
			getParameters();
			break;
		case 26: // return table
			getReturnTable();
			break;
		case 27: // return scalar
			getReturnScalar();
			break;
		case 28: // return cast
			getReturnCast();
			break;	
		case 41: // extended options
			getExtendedOptions();
			break;
		}
		
		return super.eIsSet(eFeature);
	}

	public byte getLUWFunctionType() {
		return luwFunctionType;
	}

	public void setLUWFunctionType(byte type) {
		luwFunctionType = type;
	}

	private synchronized void load() {
		if (loaded) {
			return;
		}
		loaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		Connection connection = getConnection();
		String query = "SELECT DETERMINISTIC, EXTERNAL_ACTION, SQL_DATA_ACCESS, FUNCTIONTYPE, TEXT, PARALLEL, DEBUG_MODE"
		+ " FROM SYSCAT.ROUTINES"
		+ " WHERE ROUTINESCHEMA='"
		+ LUWUtil.getIdentifier(getModule().getOwningSchema().getName()) + "' "
		+ " AND ROUTINEMODULENAME ='"+ LUWUtil.getIdentifier(getModule().getName()) + "' "
		+ " AND ROUTINENAME='" + LUWUtil.getIdentifier(getName()) + "'" 
		+ " AND SPECIFICNAME='"+ LUWUtil.getIdentifier(getSpecificName())+"'";
		Statement s = null;
		ResultSet r = null;
		try {
			s = connection.createStatement();
			r = s.executeQuery(query);
			while (r.next()) {
				String deterministic = r.getString("DETERMINISTIC");
				if (deterministic.equals(""))
					this.deterministic = true;
				else
					this.deterministic = false;
				String sql_data_access = r.getString("SQL_DATA_ACCESS");
				if (sql_data_access.equals(""))
					this.sqlDataAccess = DataAccess.CONTAINS_SQL_LITERAL;
				else if (sql_data_access.equals(""))
					this.sqlDataAccess = DataAccess.MODIFIES_SQL_DATA_LITERAL;
				else if (sql_data_access.equals(""))
					this.sqlDataAccess = DataAccess.NO_SQL_LITERAL;
				else
					this.sqlDataAccess = DataAccess.READS_SQL_DATA_LITERAL;
				String external_action = r.getString("EXTERNAL_ACTION");
				if (external_action.equals(""))
					this.externalAction = true;
				else
					this.externalAction = false;
				
				String functionType = r.getString("FUNCTIONTYPE");
				this.functionType = functionType;
				
				String text = r.getString("TEXT");		
				if (text != null) { 	
					text = text.replaceAll("", " ");			
				}
				DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
				setSource(source);
				source.setBody(text);
				
				// retrieve the PARALLEL property
				String parparallel = r.getString("PARALLEL");
				if ("".equals(parparallel))
					setAllowParallel(true);
				else
					setAllowParallel(false);
				
				EList extList = super.getExtendedOptions();
				DB2ExtendedOptions extOpts = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
				
				String debugMode = r.getString("DEBUG_MODE");
				if ("ALLOW".equalsIgnoreCase(debugMode))
					extOpts.setForDebug(true);
				else
					extOpts.setForDebug(false);
				
				extList.add(extOpts);
				updateImplicitSchemaFlag();
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			if (r != null) {
				try {
					r.close();
				} catch (SQLException e) {
					// ignore
				}
				r = null;
			}
			if (s != null) {
				try {
					s.close();
				} catch (SQLException e) {
					// ignore
				}
				s = null;
			}
	
		}
		eSetDeliver(deliver);
	}

	
	private synchronized void loadParameters() {
		if (parameterLoaded) 
			return;
		parameterLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadParameters(getConnection(), super.getParameters(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadPrivileges() {
		if (privilegeLoaded)
			return;
		privilegeLoaded = true;
		EList privileges = super.getPrivileges();

		for (Iterator iter = privileges.iterator(); iter.hasNext();) {
			Privilege privilege = (Privilege)iter.next();
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		}
		privileges.clear();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			LUWCatalogProcedure.loadPrivileges(getConnection(),
					privileges, this, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}

	private static void loadParameters(Connection connection, EList parameterList,
			LUWCatalogModuleFunction function) throws SQLException {
		
		LUWModule module = function.getModule();
		Database database = module.getOwningSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = databaseDefinition
				.getDataModelElementFactory();
		String query = "SELECT PARMNAME,ROWTYPE,LOCATOR,TYPESCHEMA,TYPEMODULENAME,TYPENAME,LENGTH,SCALE,"
				+ "CODEPAGE,REMARKS,TARGET_TYPESCHEMA,TARGET_TYPENAME FROM SYSCAT.ROUTINEPARMS WHERE"
				+ " ROUTINEMODULENAME ='"+ LUWUtil.getIdentifier(module.getName())+ "'"
				+ " AND ROUTINENAME='" + LUWUtil.getIdentifier(function.getName())+"'"
				+ " AND SPECIFICNAME='"+ LUWUtil.getIdentifier(function.getSpecificName())+"'"
				+ " ORDER BY ORDINAL";

		
		Statement s = connection.createStatement();
		try {
		ResultSet r = s.executeQuery(query);
		while (r.next()) {
			boolean isTableFunction = false;			
			String name = r.getString("PARMNAME");
			String rowtype = r.getString("ROWTYPE").trim();
			
			// if a parameter is created from a table function's parameter name; 
			if (rowtype.equals("") && function.getLUWFunctionType() == FunctionTypeEnumeration.TABLE_FUNCTION)
				isTableFunction = true;
			
			DataType type = null;
			String typeName = r.getString("TYPENAME");
			if (typeName.equalsIgnoreCase("FLOAT")) {
				int length = r.getInt("LENGTH");
				if (length == 4) {
					typeName ="REAL";
				} else {
					typeName = "DOUBLE";
				}
			} 
			
			PredefinedDataTypeDefinition typeDefinition = databaseDefinition
					.getPredefinedDataTypeDefinition(typeName);
			if (typeDefinition != null) {
				// represents a system type
				if (typeDefinition.getPrimitiveType().getValue() == 0) // character
				{
					int codePage = r.getInt("CODEPAGE");	
					if(codePage==0)
						typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("CHAR () FOR BIT DATA");
				}
				else if (typeDefinition.getPrimitiveType().getValue() == 1) // character varying
				{ 
					int codePage = r.getInt("CODEPAGE");	
					if(codePage==0)
						typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("VARCHAR () FOR BIT DATA");
				}
				type = databaseDefinition.getPredefinedDataType(typeDefinition);
				if (typeDefinition.isLengthSupported()) {
					int length = r.getInt("LENGTH");
					if (length == 0)
						length = 1;
					EStructuralFeature feature = type.eClass()
							.getEStructuralFeature("length");
					type.eSet(feature, new Integer(length));
				} else if (typeDefinition.isPrecisionSupported()) {
					 if (typeName.equals("TIMESTAMP")) {
						 int length = r.getInt("SCALE");	
						 EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
						 type.eSet(feature, new Integer(length));
					 } else {
						int length = r.getInt("LENGTH");
						if (typeName.equals("DECFLOAT")) {
							if (length == 8) 
								length = 16;
							else
								length = 34;
						}
						EStructuralFeature feature = type.eClass()
							.getEStructuralFeature("precision");
						type.eSet(feature, new Integer(length));
					 }
				}
				
				if (typeDefinition.isScaleSupported()) {
					int length = r.getInt("SCALE");					
					EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");
					type.eSet(feature, new Integer(length));
				}
			} else {
				String typeSchemaName = r.getString("TYPESCHEMA").trim();
				String typeModuleName = r.getString("TYPEMODULENAME").trim();
				type = LUWCatalogModule.getUserDefinedType(module, typeSchemaName, typeModuleName, typeName);
			}
			
			// table function columns and other parameters are created separately
			if (isTableFunction) {
				RoutineResultTable resultTable = function.getReturnTable();
				if (resultTable == null) {
					resultTable = (RoutineResultTable)factory.create(
							SQLRoutinesPackage.eINSTANCE.getRoutineResultTable());	
					function.setReturnTable(resultTable);
				}
				
				Column column = SQLTablesFactory.eINSTANCE.createColumn();
				column.setName(name);
				column.setDescription(r.getString("REMARKS"));
				column.setDataType(type);		
				
				resultTable.getColumns().add(column);	
			} else {
				LUWCatalogParameter parameter = new LUWCatalogParameter();
				parameter.setName(name);
				 
				if (rowtype.equals("")) {
					parameter.setMode(ParameterMode.INOUT_LITERAL);
				} else if (rowtype.equals("")) {
					parameter.setMode(ParameterMode.OUT_LITERAL);
				} else if (rowtype.equals("")) {
					parameter.setMode(ParameterMode.IN_LITERAL);
				}

				// check if the parameter is locator
				String locator = r.getString("LOCATOR");
				if (locator.equals("")) {
					parameter.setLocator(true);
				} else {
					parameter.setLocator(false);
				}

				parameter.setDescription(r.getString("REMARKS"));		
	
				parameter.setDataType(type);		

				if (rowtype.equals("")) {
					function.setReturnScalar(parameter);
				} else if (rowtype.equals("")) {
					function.setReturnCast(parameter);
				} else {			
					parameterList.add(parameter);
				}
			}
		}
		} finally {
			s.close();
		}
	}
	
	private void updateImplicitSchemaFlag() {

		boolean b = false;

		if (this != null) {
			b = isImplicitSchema();
			
			// determine if we need to override the setting
			if (!b && getLanguage().equalsIgnoreCase("SQL")) {
				Source src = getSource();
				String body = src.getBody();
				if (body != null) {
					String[] tokens = body.split(" ");
					for (int i = 0; i < tokens.length; ++i) {
						if (tokens[i].indexOf('.') > -1) {
							break; // qualified name - do nothing
						} else if (tokens[i].indexOf('(') > -1) {
							b = true; // we've found a unqualified function invocation
							break;
						}
					}
				}
			}
		}
		setImplicitSchema(b);
	}
	
	
	public interface FunctionTypeEnumeration {

		byte SCALAR_FUNCTION = 0;

		byte TABLE_FUNCTION = 1;

		byte ROW_FUNCTION = 2;

		byte COLUMN_FUNCTION = 3;

		byte ENUMERATION_LENGTH = 4;

	}
	
	private boolean parameterLoaded = false;
	private byte luwFunctionType=FunctionTypeEnumeration.SCALAR_FUNCTION;
	private boolean loaded = false;
	private boolean privilegeLoaded = false;

}
