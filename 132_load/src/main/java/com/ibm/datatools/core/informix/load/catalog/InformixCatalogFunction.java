package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.routines.impl.UserDefinedFunctionImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InformixCatalogFunction extends UserDefinedFunctionImpl implements ICatalogObject , IDatabaseObject {
	
	/**
	 * Refresh the contents of the object from the RTE database. 
	 */
	public void refresh(){
		languageLoaded=false;
		propertiesLoaded=false;
		if (sourceLoaded){
			source=null;
			sourceLoaded=false;
		}
		privilegeLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

    /** 
     * Indicates if the object is a system object.
     * @return Always false for a function.
     */
    public boolean isSystemObject()
    {
    	return false;
    }
		

	/**
	 * Returns a JDBC connection for use with the object,
	 * obtained from the owning catalog database.
    */
    public Connection getConnection(){
    	Database database=(Database)getCatalogDatabase();
    	Connection connection = ((InformixCatalogDatabase)database).getConnection();
		return connection;
    }		

    /**
     * Returns the catalog database object owning the object.
     */
    public Database getCatalogDatabase(){
    	return (Database)getSchema().getDatabase();
    }

    
	/**
	 * Refresh at the given level; nothing is done for this object.
	 * @param level indicates how deeply to refresh the object.
	 */
	public void refresh(int level){
	}

	/**
	 * Returns the source code for the object.
	 */
	public Source getSource(){
		 if (!sourceLoaded)
	         loadSource();
	     return (Source)super.getSource();		
	}

	/**
	 * Returns the language of the function.
	 */
	public String getLanguage(){
		if (!languageLoaded)
            loadLanguage();
        return super.getLanguage();
	}
	/**
	 * Returns the parameter Style of the function. 
	 */
	public String getParameterStyle(){
		if (!propertiesLoaded)
            loadProperties();
        return super.getParameterStyle();
	}
	
	/**
	 * Indicates whether the function should be  skipped if its operands are null. 
	 */
	public boolean isNullCall(){
		if (!propertiesLoaded)
            loadProperties();
        return super.isNullCall();
	}
	
	/** 
	 * Returns the privilege used by the function. 
	 *  
	 */
	public EList getPrivileges(){
		if (! privilegeLoaded)
			loadPrivileges();
		return privileges;
	}
	
	/**
	 * Returns the parameters used by the function.
	 * @category Catalog
	 */
	public EList getParameters(){
		if (!parameterLoaded){
			loadParameters();
		}
		return parameters;
	}


    /**
     * Returns a collection of catalog objects that will be impacted because the function is used.
     *
     * @return A collection of all catalog objects that will be impacted. 
     */

    public ICatalogObject[] getImpacted() {
        Collection impacts =  getImpactedObjects();
        ICatalogObject [] objs = new ICatalogObject[impacts.size()];
        impacts.toArray(objs);
        return objs;
    }

    /**
     * Returns a collection of catalog objects from which the function obtains statistics.
     * 
     * @return An empty collection.
     */
    public Collection getStatistics() {
        Collection statsobjs = new  ArrayList();
        return statsobjs;
    }

	/**
	 * Determines if the value of the specified feature is currently set,
	 * loading the lazily loaded features first.
	 */
	public boolean eIsSet(EStructuralFeature eFeature){
		int id = eDerivedStructuralFeatureID(eFeature);
		
		switch(id){		
		case 19 :
			getSource();
			break;
		case 9:
			getLanguage();
			break;
		case 21:
			isNullCall();
			break;
		case 10:
			getParameterStyle();
			break;
		case 7:
			getPrivileges();
			break;
		case 18:
			getParameters();
			break;
		}
		/* The superclass implementation of eIsSet() returns true if a feature has */
		/* ever been set.  */

		return super.eIsSet(eFeature);
	}

	/**
	 * Loads the source code for the routine.
	 * This method should be called only from getSource().
	 */
	private synchronized void loadSource() {
        if (sourceLoaded)
        {
            return;
        }

        sourceLoaded = true;

        // get connection
        Connection jdbcCon = getConnection();
        if (jdbcCon == null)
        {
            return;
        }

        boolean isDelivery = eDeliver();
        eSetDeliver(false);
        try {
			loadSources(jdbcCon, this, procid);
		} catch (Exception e) {
        }

        eSetDeliver(isDelivery);

    }
	/**
     * Loads the source code for the given routine from the catalog.
     */
    public static void loadSources(Connection jdbcCon, Routine routine, int procid) throws SQLException
    {
    	
        Schema schema = routine.getSchema();
        Database database = ModelHelper.getDatabase(schema);
		DatabaseDefinition defn = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = defn.getDataModelElementFactory();
		String sql = "SELECT data FROM informix.sysprocbody WHERE procid =" +procid
		+" AND datakey='T'";
            // load source from record list
        Statement stmt = jdbcCon.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE, 
                    ResultSet.CONCUR_READ_ONLY, 
                    java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT);
            
        ResultSet rs = stmt.executeQuery(sql);
        String source ="";
        while (rs.next()){
        	source = source+rs.getString("data");
        }
        source = source.trim();
        if (source.endsWith(";")){
        	source= source.substring(0,source.lastIndexOf(";"));
        }
        source = source.replaceAll("",
                " ");
        Source  newsource = (Source) factory.create(SQLRoutinesPackage.eINSTANCE.getSource());
        newsource.setBody(source.trim());
        routine.setSource(newsource);	
        rs.close();
        stmt.close();    	
		
    }
    
    
    private synchronized void loadLanguage() {
        if (languageLoaded){
            return;
        }

        languageLoaded = true;
        boolean isDelivery = eDeliver();
        eSetDeliver(false);
        try {
			Connection jdbcCon = getConnection();  
			if (jdbcCon == null) {
				eSetDeliver(isDelivery);
				return;
			}
			String sql = "SELECT langname FROM informix.sysroutinelangs l, informix.sysprocedures p WHERE p.procid ="+ procid
				+" AND l.langid=p.langid" ;
			Statement stmt = jdbcCon.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE, 
                    ResultSet.CONCUR_READ_ONLY, 
                    java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT);
            
			ResultSet rs = stmt.executeQuery(sql);
		
			while (rs.next()){
				 String s = rs.getString("langname");
				 this.language = (s !=null)?s.trim():s;
            }
		
		rs.close();
		stmt.close();    
        } catch (Exception e) {
        }

        eSetDeliver(isDelivery);

    }
    private synchronized void loadProperties() {
    	if (propertiesLoaded){
            return;
        }

    	propertiesLoaded = true;
        boolean isDelivery = eDeliver();
        eSetDeliver(false);
        try {
			Connection jdbcCon = getConnection();  
			if (jdbcCon == null) {
				eSetDeliver(isDelivery);
				return;
			}
			String sql = "SELECT externalname,paramstyle,handlesnulls FROM informix.sysprocedures WHERE procid=" +this.procid;
			Statement stmt = jdbcCon.createStatement(
                    ResultSet.TYPE_SCROLL_INSENSITIVE, 
                    ResultSet.CONCUR_READ_ONLY, 
                    java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT);
            
			ResultSet rs = stmt.executeQuery(sql);

			while (rs.next()){
				this.externalName = rs.getString("externalname");
				this.parameterStyle = rs.getString("paramstyle");
				this.nullCall = rs.getBoolean("handlesnulls");
            }
			rs.close();
			stmt.close();
        } catch (Exception e) {
        }

        eSetDeliver(isDelivery);

    }
	protected void getPrivilegesWithFilter(String filter) throws SQLException {
        if (privilegeLoaded)
            return;

        EList privs = super.getPrivileges();
        boolean isDelivery = eDeliver();
        eSetDeliver(false);
        try {
			InformixCatalogProcedure.loadPrivileges(getConnection(), privs, this, filter);
		} catch (Exception e) {
        }

        eSetDeliver(isDelivery);

	}
    private synchronized void loadPrivileges() {
        if (privilegeLoaded)
            return;

        privilegeLoaded = true;
		
		
        // detach the existing privileges before reloading them

        EList privs = super.getPrivileges();
        Privilege p;
        for (Iterator iter = privs.iterator(); iter.hasNext();) {
			 p = (Privilege) iter.next();
            p.setGrantor(null);
            p.setGrantee(null); 
        }
        privs.clear();
        boolean isDelivery = eDeliver();
        eSetDeliver(false);
        try {
			InformixCatalogProcedure.loadPrivileges(getConnection(), privs, this, "");
		} catch (Exception e) {
        }

        eSetDeliver(isDelivery);

		
	}

    private synchronized void loadParameters() {
        
        if (parameterLoaded){
            return;
        }
        boolean isDelivery = eDeliver();
        eSetDeliver(false);
        try {
			InformixCatalogFunction.loadParameters(getConnection(), super.getParameters(), this,procid);			
		} catch (Exception e) {
		}
        parameterLoaded=true;
        eSetDeliver(isDelivery);
        
	}

    public static void loadParameters(Connection jdbcCon, EList parameters, UserDefinedFunction udf, int procid) throws SQLException {
		
		Database database = udf.getSchema().getDatabase();
		DatabaseDefinition defn = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		defn.getDataModelElementFactory();
		
		String dbversion = defn.getVersion();
		float releaseNumber = (float) 11.00; //default to version 11.0
		try {
			releaseNumber = new Float(dbversion).floatValue();
		} catch (NumberFormatException e) {
		}
		
		if (releaseNumber < (float) 11.0){
			return;			
		}

		try {
			String sql = "SELECT paramname, paramtype,paramlen,paramxid,paramattr FROM informix.sysproccolumns p WHERE p.procid ="+procid;
			Statement stmt = jdbcCon.createStatement(
					ResultSet.TYPE_SCROLL_INSENSITIVE, 
					ResultSet.CONCUR_READ_ONLY, 
					java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT);
			
			ResultSet rs = stmt.executeQuery(sql);

			while (rs.next()){
				
				String name = rs.getString("paramname");
				int paramtype= rs.getInt("paramtype");
				String typeName = InformixCatalogTable.getDatatypeName(paramtype & (int) 0xff);  
				int extended_id = rs.getInt("paramxid");  
				if (extended_id != 0){  
					typeName = InformixCatalogTable.getBuildInType(jdbcCon, extended_id);  
				} 

				DataType dataType = null;
				PredefinedDataTypeDefinition preDataTypeDef;
				
				preDataTypeDef = defn.getPredefinedDataTypeDefinition(typeName);

				if (preDataTypeDef == null){
					Statement stmt1 = jdbcCon.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, 
							ResultSet.CONCUR_READ_ONLY, 
							java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT); 

					sql = "SELECT B.name,B.owner, A.description  FROM OUTER informix.sysxtddesc A, informix.sysxtdtypes B " +
					"WHERE B.extended_id=" + extended_id  + " AND A.extended_id = B.extended_id";
					ResultSet rs1 = stmt1.executeQuery(sql);

					while (rs1.next())
					{
						String nxtOwner = (rs1.getString("owner")).trim();  // owner of the user defined type
						String nxtName = rs1.getString("name");     // name of the user defined type
						if (nxtName == null ) nxtName = rs1.getString("description");    // Either type name or description hold the name
						dataType=InformixCatalogProcedure.getUserDefinedType(udf, nxtOwner, nxtName);
					}
					rs1.close();
					stmt1.close();
				}
				else {
					int length = rs.getInt("paramlen");  

					dataType = (DataType) defn.getPredefinedDataType(preDataTypeDef);
					if (preDataTypeDef.isLengthSupported()) {	
						int len = (typeName.equals("CHAR") || typeName.equals("LVARCHAR")) ? length : length & 0xff;
						EStructuralFeature lengthFeature = dataType.eClass().getEStructuralFeature("length");
						dataType.eSet(lengthFeature, new Integer(len));
					} else if (preDataTypeDef.isPrecisionSupported()) {
						int precision = (length >> 8) & 0xff;
						EStructuralFeature precisionFeature = dataType.eClass().getEStructuralFeature("precision");
						dataType.eSet(precisionFeature, new Integer(precision));
					} 
					if (preDataTypeDef.isScaleSupported()) { 
						int scale = length & 0xff;
						if (scale==255){
							scale=0;
						}
						EStructuralFeature scaleFeature = dataType.eClass().getEStructuralFeature("scale");
						dataType.eSet(scaleFeature, new Integer(scale));
					}
					if (typeName.equals("DATETIME") || typeName.equals("INTERVAL")) {	
						InformixCatalogTable.setTimeQualifier((PredefinedDataType) dataType, length);
					}
				}
				int ext = rs.getShort("paramattr");
				InformixCatalogParameter parameter = new InformixCatalogParameter();
				parameter.setName(name);
				parameter.setDataType(dataType);
				if (ext==3 || ext ==5){
					udf.setReturnScalar(parameter);
				}
				else{
				    parameters.add(parameter);
				    if (ext==1){
				        parameter.setMode(ParameterMode.IN_LITERAL);
				    }
				    else if (ext==4){
				        parameter.setMode(ParameterMode.OUT_LITERAL);
				    }
				    else{
				        parameter.setMode(ParameterMode.INOUT_LITERAL);
				    }
				    	
				}
				
			}
			
				rs.close();
				  		
		    
			stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		}              
		
	}	

    protected void setProcid(int pRoutineid) {
		this.procid = pRoutineid;
		
	}
    
    private Collection getImpactedObjects() {
    	Collection impacts = new ArrayList();
    	getConnection();
    	
    	return impacts;
    				 
    }

    private boolean sourceLoaded = false;
    private boolean languageLoaded = false;
    private boolean propertiesLoaded = false;
	private boolean privilegeLoaded = false;
    private int procid;
	private boolean parameterLoaded=false;
}
