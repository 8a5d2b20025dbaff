package com.ibm.datatools.db2.luw.module.catalog;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogParameter;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.db2.catalog.JavaProcedureInfo;
import com.ibm.datatools.db2.catalog.JavaProcedureProviderRegistry;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.impl.LUWModuleProcedureImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWCatalogModuleProcedure extends LUWModuleProcedureImpl implements ICatalogObject {

	@Override
	public void refresh() {
		if( this.parameterLoaded ) {
			this.parameters.clear();
			this.parameterLoaded = false;
		}
		if( this.sourceLoaded ) {
			this.source = null;
			this.sourceLoaded = false;
		}
		if( this.loaded ) {
			this.extendedOptions.clear();
			this.loaded = false;
		}
		RefreshManager.getInstance().referesh( this );
	}
	
	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ICatalogObject)this.getCatalogDatabase()).getConnection();
	}
	
	public Database getCatalogDatabase() {
		return this.getModule().getOwningSchema().getDatabase();
	}

	@Override
	public boolean isDeterministic() {
		if( !this.loaded )
			this.load();
		return super.isDeterministic();
	}
	 
	@Override
	public String getParameterStyle() {
		if( !this.loaded )
			this.load();
		return super.getParameterStyle();
	}
	

	@Override
	public String getFenced() {
		if( !this.loaded )
			this.load();
		return super.getFenced();
	}

	
	
	@Override
	public int getMaxResultSets() {
		if( !this.loaded )
			this.load();
		return super.getMaxResultSets();
	}

	@Override
	public Source getSource() {
		if( !this.sourceLoaded )
			this.loadSource();
		return super.getSource();
	}
	private boolean loaded = false;
	private boolean parameterLoaded = false;
	private boolean sourceLoaded = false;

	
	
	public String getThreadsafe() {
		if( !this.loaded )
			this.load();
		return this.threadsafe;
	}
	

	@Override
	public String getExternalName() {
		if( !this.sourceLoaded )
			this.loadSource();
		return super.getExternalName();
	}

	

	@Override
	public EList getParameters() {
		if( !this.parameterLoaded )
			this.loadParameters();
		return this.parameters;
	}


	@Override
	public EList getExtendedOptions() {
		if( !this.loaded )
			this.load();
		return super.extendedOptions;
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {

		// feature ids: 10 parameter style, 11 deterministic, 24 fenced, 21 max result sets,
		// 19 source, 18 parameters, 25 threadsafe, 36 extended options
		int id = eDerivedStructuralFeatureID(eFeature);
		if( id == 10 )
			this.getParameterStyle();
		else if( id == 11 )
			this.isDeterministic();
		else if( id == 24 )
			this.getFenced();
		else if( id == 21 )
			this.getMaxResultSets();
		else if( id == 19 )
			this.getSource();
		else if( id == 18 )
			this.getParameters();
		else if( id == 25 )
			this.getThreadsafe();
		else if( id == 36 )
			this.getExtendedOptions();
		return super.eIsSet(eFeature);
	}

	
	
	/* ===========================================================
	 * Load
	 * Loads the routine attributes from SYSCAT.ROUTINES
	 * ===========================================================
	 */
	private synchronized void load() {
		if( this.loaded )
			return;
		this.loaded = true;
		boolean deliver = this.eDeliver();
		this.eSetDeliver( false );
		Connection connection = this.getConnection();
		String query = "SELECT DEFINER,DETERMINISTIC, FENCED, LANGUAGE, IMPLEMENTATION, PARAMETER_STYLE, SQL_DATA_ACCESS," +
						"RESULT_SETS, THREADSAFE, FEDERATED, DEBUG_MODE FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA='" + 
						LUWUtil.getIdentifier(this.getModule().getOwningSchema().getName()) + "'" +
						" AND ROUTINEMODULENAME='" + LUWUtil.getIdentifier(this.getModule().getName()) + "'" +
						" AND ROUTINENAME='" + LUWUtil.getIdentifier(this.getName()) + "'" + 
						" AND SPECIFICNAME='" + LUWUtil.getIdentifier(this.getSpecificName()) + "'";
		try {
			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery( query );
			while( r.next()) {
				String deterministic = r.getString( "DETERMINISTIC");
				if( deterministic.equals("") ) {
					this.setDeterministic( true );
				} else {
					this.setDeterministic( false );
				}
				
				String sql_data_access = r.getString( "SQL_DATA_ACCESS");
				if( sql_data_access.equals("") ) {
					this.sqlDataAccess = DataAccess.CONTAINS_SQL_LITERAL;
				} else if( sql_data_access.equals("")) {
					this.sqlDataAccess = DataAccess.MODIFIES_SQL_DATA_LITERAL;
				} else if( sql_data_access.equals("")) {
					this.sqlDataAccess = DataAccess.NO_SQL_LITERAL;
				} else {
					this.sqlDataAccess = DataAccess.READS_SQL_DATA_LITERAL;
				}
				
				String paramStyle = r.getString("PARAMETER_STYLE");
				if( paramStyle.equals("") ) {
					this.setParameterStyle( "" );
				} else if( paramStyle.equals("") ) {
					this.setParameterStyle( "" );
				} else if( paramStyle.equals("GENERAL") ) {
					this.setParameterStyle( "GENERAL" );				
				} else if( paramStyle.equals("")) {
					this.setParameterStyle ( "GENERAL WITH NULLS");
				} else if( paramStyle.equals("JAVA" ) ) {
					this.setParameterStyle( "JAVA" );
				} else {
					this.setParameterStyle( "SQL" );
				}
				this.parameterStyle = paramStyle.trim();
				String fenced = r.getString("FENCED");
				if( fenced.equals("")) {
					this.fenced = "FENCED";
				} else {
					this.fenced = "NOT FENCED";
				}

				
				String threadsafe = r.getString( "THREADSAFE");
				if( threadsafe.equals("") ) {
					this.threadsafe = "THREADSAFE";
				} else {
					this.threadsafe = "NOT THREADSAFE";
				}
				String federated = r.getString( "FEDERATED");
				if( federated.equals("") ) {
					this.federated = true;
				} else {
					this.federated = false;
				}
				
				int resultSets = r.getInt( "RESULT_SETS");
				this.maxResultSets = resultSets;
				String externalName = r.getString("IMPLEMENTATION" ); 
				
				if( !("JAVA".equals(this.getLanguage())) && !("SQL".equals(this.getLanguage()))) {
					this.setExternalName( externalName );
				}
				
				//initial extended data to DB2ExtendedOptions
				EList extList = super.getExtendedOptions();
				DB2ExtendedOptions extOpts = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
				
				//init debug_mode value to DB2ExtendedOptions
				String debugMode = r.getString("DEBUG_MODE");
				if("ALLOW".equalsIgnoreCase(debugMode)) {
					extOpts.setForDebug(true);
				}
				else {
					extOpts.setForDebug(false);
				}
				
				extList.add(extOpts);
			}
			r.close();
			}
			finally {
				s.close();
			}
		} catch (Exception e ) {
			e.printStackTrace();
		}
		this.eSetDeliver( deliver );
	}

	/* ===========================================================
	 * Load Source
	 * 
	 * For JAVA routines the source comes from the Java procedure provider,
	 * for SQL routines it is read from the TEXT column
	 * 
	 * ===========================================================
	 */
	private synchronized void loadSource() {
		if( this.sourceLoaded )
			return;
		this.sourceLoaded = true;
		boolean deliver = this.eDeliver();
		this.eSetDeliver( false );
		// Load JAVA Routines
		try {
			String lang = this.getLanguage();
			if ( "JAVA".equals(lang) ) {
				JavaProcedureInfo javaProcedureInfo = this.getJavaProcedureInfo();
				Source s = null;
				if( javaProcedureInfo != null ) {
					s = javaProcedureInfo.getSource();
					this.setExternalName( javaProcedureInfo.getExternalName() );
				} else {
					s = DB2ModelFactory.eINSTANCE.createDB2Source();
				}
				this.setSource( s );

				EList extList = super.getExtendedOptions();
				DB2ExtendedOptions extOpts = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
				if( javaProcedureInfo != null ) {
					extOpts.setColid(javaProcedureInfo.getCollectionName());
				}
				extList.add(extOpts);
			} else if ( "SQL".equals(lang)) {
				// Load SQL Routines
				Connection connection = this.getConnection();
				Statement s = connection.createStatement();
				try {
				ResultSet r = s.executeQuery("SELECT TEXT FROM SYSCAT.ROUTINES " +
						" WHERE ROUTINESCHEMA='" + LUWUtil.getIdentifier(this.getModule().getOwningSchema().getName()) + "'" +
						" AND ROUTINEMODULENAME = '" + LUWUtil.getIdentifier(this.getModule().getName()) + "'" +
						" AND ROUTINENAME='" + LUWUtil.getIdentifier(this.getName() ) + "'" +
						" AND SPECIFICNAME='" + LUWUtil.getIdentifier(this.getSpecificName() ) + "'");
				String text="";
				while( r.next() ) {
					String expression =  r.getString("TEXT");
					if( expression != null) {
						text = text + expression.trim() + " ";
					}
				}
				
				text = text.replaceAll("", " ");
				DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
				source.setBody(text);
				source.setDb2PackageName( this.getDB2Package() );
				this.setSource( source );
				r.close();
				}
				finally {
					s.close();
				}
				
				EList extList = super.getExtendedOptions();
				DB2ExtendedOptions extOpts = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
				extList.add(extOpts);
			}
			
			this.updateImplicitSchemaFlag();			
		} catch (Exception e ) {
			e.printStackTrace();
		}
		
		this.eSetDeliver( deliver );
		
	}
	
	
	/* ===========================================================
	 * Load Parameters
	 * Load parameters for this module procedure
	 * ===========================================================
	 */
	private synchronized void loadParameters() {
		if( this.parameterLoaded )
			return;
		this.parameterLoaded = true;
		boolean deliver = this.eDeliver();
		this.eSetDeliver( false );
		try {
			//use the method as common utility
			loadParameters( this.getConnection(), super.getParameters(), this );
		} catch (Exception e ) {
			e.printStackTrace();
		}
		this.eSetDeliver( deliver );
	}
	
	public static void loadParameters( Connection connection, EList parameterList, Routine routine ) throws SQLException {
		LUWModule module = ((LUWModuleObject)routine).getModule();
		Database database = module.getOwningSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( database );
		String query = "SELECT PARMNAME,ROWTYPE,LOCATOR,TYPESCHEMA,TYPEMODULENAME," +
				"TYPENAME,LENGTH,SCALE,CODEPAGE,REMARKS,TARGET_TYPESCHEMA,TARGET_TYPENAME " +
				"FROM SYSCAT.ROUTINEPARMS WHERE ROUTINEMODULENAME='" + 
				LUWUtil.getIdentifier(module.getName()) + "'" +
				" AND ROUTINENAME='" + LUWUtil.getIdentifier(routine.getName()) + "'" +
				" AND SPECIFICNAME='" + LUWUtil.getIdentifier(routine.getSpecificName()) + "'" +
				" ORDER BY ORDINAL";
		

			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery( query );
			while( r.next() ) {
				LUWCatalogParameter parameter = new LUWCatalogParameter();
				
				//Set Necessary attributes common to all types
				String name = r.getString("PARMNAME");
				parameter.setName(name );
				String rowtype = r.getString("ROWTYPE").trim();
				if( rowtype.equals("") ) {
					parameter.setMode( ParameterMode.INOUT_LITERAL );
				} else if( rowtype.equals("") ) {
					parameter.setMode( ParameterMode.OUT_LITERAL );
				} else 	if( rowtype.equals("")){
					parameter.setMode( ParameterMode.IN_LITERAL );
				}
				String locator =  r.getString("LOCATOR");
				if( locator.equals("") ) {
					parameter.setLocator( true );
				} else {
					parameter.setLocator( false );
				}
				String typeName = r.getString("TYPENAME");
				if (typeName.equalsIgnoreCase("FLOAT")) {
					//support FLOAT datatype
					int length = r.getInt("LENGTH");
			        if (length == 4) {
			        	typeName = "REAL";
			          } else {
			        	  typeName = "DOUBLE";
			          }
				}
		        PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typeName );
		        if(typeDefinition != null) {
		          // primitive type 0 is fixed-length character, 1 is varying character
		          if(typeDefinition.getPrimitiveType().getValue() == 0) {
		            int codePage = r.getInt("CODEPAGE");
		            if(codePage == 0)
		              typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("CHAR () FOR BIT DATA");
		          } else if(typeDefinition.getPrimitiveType().getValue() == 1) {
		            int codePage = r.getInt("CODEPAGE");
		            if(codePage == 0) {
		              if(typeName.equals("LONG VARCHAR"))
		                typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("LONG VARCHAR FOR BIT DATA");
		              else
		                typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition("VARCHAR () FOR BIT DATA");
		            }
		          }
		          PredefinedDataType type = databaseDefinition.getPredefinedDataType(typeDefinition);
		          if(typeDefinition.isLengthSupported()) {
		            int length = r.getInt("LENGTH");
		            EStructuralFeature feature = type.eClass().getEStructuralFeature("length");
		            type.eSet(feature, new Integer(length));
		          }
		          else if(typeDefinition.isPrecisionSupported()) {
		            if(typeName.equals("TIMESTAMP")) {
		              int length = r.getInt("SCALE");
		              EStructuralFeature feature = type.eClass().getEStructuralFeature("fractionalSecondsPrecision");
		              type.eSet(feature, new Integer(length));
		            }
		            else {
		              int length = r.getInt("LENGTH");
		              // DECFLOAT length in bytes maps to precision 16 or 34
		              if (typeName.equals("DECFLOAT"))
		              {
		            	  if (length == 8)
		            	      length = 16;
		            	  else
		            		  length = 34;
		              }
		              EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");
		              type.eSet(feature, new Integer(length));
		            }
		          }
		          if(typeDefinition.isScaleSupported()) {
		            int length = r.getInt("SCALE");
		            EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");
		            type.eSet(feature, new Integer(length));
		          }			
		          parameter.setContainedType( type );
		        } else {
		        	String typeSchemaName = r.getString("TYPESCHEMA").trim();
		        	String typeModuleName = r.getString("TYPEMODULENAME");
		        	parameter.setReferencedType( LUWCatalogModule.getUserDefinedType(module,typeSchemaName, typeModuleName, typeName ));
		        }
				parameter.setDescription( r.getString( "REMARKS"));
				parameterList.add( parameter );
			}
			r.close();
			}
			finally {
				s.close();
			}
	}
	
	
	/* ===========================================================
	 * Helper Methods
	 * ===========================================================
	 */
	private void updateImplicitSchemaFlag()
	{
		boolean b = false;
		if (this != null)
		{
			b = this.isImplicitSchema();
			if (b == false && getLanguage().equalsIgnoreCase("SQL"))
			{
				Source src = this.getSource();
				String body = src.getBody();
				if (body != null)
				{
					String[] tokens = body.split(" ");  //$NON-NLS-1$
					for (int i=0; i<tokens.length; i++)
					{
						if (tokens[i].indexOf('.')>-1) break;
						if (tokens[i].indexOf('(') > -1)
						{
							b = true;
							break;
						}
					}
				}
			}
		}
		this.setImplicitSchema(b);
	}
	
	/**
	 * 
	 * @return Return the JavaProcedureInfo object for the JavaProcedureInfoProvider the routine belongs to
	 */
	private synchronized JavaProcedureInfo getJavaProcedureInfo() {
		
		Database database = this.getModule().getOwningSchema().getDatabase();
		DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition( database );
		JavaProcedureInfo myJavaProcedureInfo = JavaProcedureProviderRegistry.INSTANCE.getProvider(databaseDefinition).getProviderInstance( this, this.getConnection() );
		
		
		return myJavaProcedureInfo;
	}
	
	private synchronized String getDB2Package () {
		String packageName = "";

		String query ="SELECT BNAME FROM SYSCAT.ROUTINEDEP B " +
				" WHERE BTYPE='K' AND ROUTINESCHEMA ='" + LUWUtil.getIdentifier(this.getModule().getOwningSchema().getName() ) + "'" +
				" AND ROUTINEMODULENAME ='" + LUWUtil.getIdentifier(this.getModule().getName() ) + "'" +
				" AND SPECIFICNAME='" + LUWUtil.getIdentifier(this.getSpecificName() ) + "'";
		try {
			Statement s = this.getConnection().createStatement();
			try {
			ResultSet r = s.executeQuery( query ); 
			while( r.next() ) {
				packageName = r.getString("BNAME");
			}
			
			r.close();
			}
			finally {
				s.close();
			}
		} catch (Exception e ) {
		} 
		return packageName;
	}

	
}
