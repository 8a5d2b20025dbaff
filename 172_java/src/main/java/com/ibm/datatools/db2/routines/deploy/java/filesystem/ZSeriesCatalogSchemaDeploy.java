/*
 * Builds a schema model whose routine list is read lazily from SYSIBM.SYSROUTINES. getRoutines
 * calls the synchronized loadRoutines once. That method builds a new list, disables EMF
 * notification and runs the static loader with the connection of the owning database. The static
 * loader filters by schema name and by optional procedure and function name predicates. It maps
 * each row to a ZSeriesCatalogProcedureDeploy or ZSeriesCatalogUserDefinedFunction, reusing and
 * refreshing a matching old routine when one exists, and copies the specific name, language,
 * parameter style, external name and remarks onto it.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogUserDefinedFunction;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;

public class ZSeriesCatalogSchemaDeploy 
	extends ZSeriesCatalogSchema {

	/**
	 * Static and overwritten by each constructor call; the static loader falls back to it only for
	 * schemas that carry no ConnectionInfo of their own.
	 */
	protected static ConnectionInfo conInfo;

	private ConnectionInfo schemaConInfo;
	
	public ZSeriesCatalogSchemaDeploy(ConnectionInfo cinfo) {
		schemaConInfo = cinfo;
		conInfo = cinfo; 
	} 


public Connection getConnection(){
	Database db = getDatabase();
	// The owning database must be a ZSeriesCatalogDatabaseDeploy, or this cast fails.
	return ((ZSeriesCatalogDatabaseDeploy) db).getConnection();
}  

private boolean routinesLoaded = false;

public EList getRoutines() {
	if (!routinesLoaded){
		loadRoutines();
	}
	return routines;
}


private synchronized void loadRoutines() {
	if (routinesLoaded) {
		return;
	}

	if (DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER) ){			
		DeployPlugin.getTraceManager().entering(this.getClass().getName(),
										"loadRoutines()");
	}
	
	// Because the list is new, the static loader finds no old routines to reuse on this path and
	// creates every routine afresh.
	routines = new EObjectWithInverseResolvingEList(Routine.class,
					this,
					17, 20);

	boolean old = eDeliver();
	eSetDeliver( false );
	Connection con = getConnection();

	try
	{
		loadRoutines( con, routines, this );	
		// Set only on success; a failure is printed, the flag stays false, and the next
		// getRoutines tries again.
		routinesLoaded = true;
	}
	catch (Exception e)
	{
		System.out.println(e.toString());
	}
	eSetDeliver( old );

	if (DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER) ){			
		DeployPlugin.getTraceManager().exiting(this.getClass().getName(),
										"loadRoutines()");
	}	
}

public static void loadRoutines(Connection con, EList routineList, Schema cschema) throws SQLException {
	Object[] oldList = routineList.toArray();
	routineList.clear(); // will fill with reused objects when this loop is done
  	  
	//Add filters...
	ConnectionInfo info = (cschema instanceof ZSeriesCatalogSchemaDeploy && ((ZSeriesCatalogSchemaDeploy) cschema).schemaConInfo != null)
		? ((ZSeriesCatalogSchemaDeploy) cschema).schemaConInfo : conInfo;
	ConnectionFilter spFilter = null;
	// Schema-specific filter keys, such as "MYSCHEMA::DatatoolsSPFilterPredicate", are tried
	// before the global keys.
	spFilter = info.getFilter(cschema.getName() + "::" + "DatatoolsSPFilterPredicate");
	if (spFilter==null) spFilter = info.getFilter("DatatoolsSPFilterPredicate");
	ConnectionFilter udfFilter  = null;
	udfFilter = info.getFilter(cschema.getName() + "::" + "DatatoolsUDFFilterPredicate");
	if (udfFilter==null) udfFilter = info.getFilter("DatatoolsUDFFilterPredicate");
	
	String fstring = "";
	boolean filter = spFilter!=null || udfFilter!=null;
	// fstring is never empty after the first branch, so the OR before the function clause is
	// always added. With only a procedure predicate P the result is " AND (NAME P AND
	// ROUTINETYPE='P'  OR ROUTINETYPE='F' ) ". Since AND binds tighter than OR, each NAME
	// predicate applies only to its own routine type.
	if (filter){
		if (spFilter!=null)
			fstring += "NAME " + spFilter.getPredicate() +" AND ROUTINETYPE='P' ";
		else
			fstring += "ROUTINETYPE='P' ";
		if (udfFilter!=null){
			if (fstring.length()>0)
				fstring += " OR ";
			fstring += "NAME " + udfFilter.getPredicate() +" AND ROUTINETYPE='F' ";
		} else
			fstring += " OR ROUTINETYPE='F' ";
		fstring = " AND (" +fstring;
		fstring += ") ";
	}
	
	// The schema is bound as a parameter, and rows with ORIGIN 'S' are excluded.
	String query = "SELECT NAME, ROUTINETYPE, SPECIFICNAME, ORIGIN, FUNCTION_TYPE, LANGUAGE, PARAMETER_STYLE, EXTERNAL_NAME, REMARKS FROM SYSIBM.SYSROUTINES WHERE SCHEMA=? AND ORIGIN <> 'S' ";
	if (filter)
		query += fstring;
	
	String routineName = null;
	String specificRoutineName = null;
	String routineType = null;
	String function_type = null;
	String language = null;
	String parameterStyle = null;
	String externName = null;
	String remarks = null;
	EClass metaclass;

	PreparedStatement stmt = con.prepareStatement(query);	
	ResultSet rs;
	// If binding or executing fails, the statement is closed before the exception propagates.
	try {
		stmt.setString(1, cschema.getName());
		rs = stmt.executeQuery();
	} catch (SQLException e) {
		stmt.close();
		throw e;
	}
	try{
		while (rs.next())
		{
			routineName = rs.getString("NAME");
			routineType = rs.getString("ROUTINETYPE");
			function_type = rs.getString("FUNCTION_TYPE");

			metaclass = null;
			// For any other routine type the metaclass stays null. No existing object matches, and
			// the creation branch below skips the row.
			if (routineType.equals("P"))
				metaclass = SQLRoutinesPackage.eINSTANCE.getProcedure();
			else if (routineType.equals("F"))
				metaclass = SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction();
	        
	        Object o = findElement(oldList, routineName, metaclass);
	        Routine routine = null;
	        
	        if (o != null){
	        	routine = (Routine)o;
	        	//Refresh...
	        	((ICatalogObject)routine).refresh();
	        } else {
		        if (routineType.equals("F"))
		        {
		        	routine = new ZSeriesCatalogUserDefinedFunction();
		        }
		        else if (routineType.equals("P"))
		        {
		        	// Procedures receive the schema's connection info and the live connection;
		        	// functions get neither.
		        	routine = new ZSeriesCatalogProcedureDeploy(info, con );
		        } else
		        	continue;
		        
		        routine.setName(routineName);
	        }
	        
			// These attributes are set on reused routines as well as new ones, so a reload picks
			// up catalog changes.
			specificRoutineName = rs.getString("SPECIFICNAME");
			routine.setSpecificName(specificRoutineName);
			
			language = rs.getString("LANGUAGE");
			parameterStyle = rs.getString("PARAMETER_STYLE");
			externName = rs.getString("EXTERNAL_NAME");
			remarks = rs.getString("REMARKS");
			
			language=language.trim();
						
			routine.setLanguage(language);
			// Catalog codes map as follows: D gives DB2SQL, G gives GENERAL, N gives GENERAL CALL
			// WITH NULLS and J gives JAVA. Any other code leaves the parameter style as it was.
			if(parameterStyle.equals("D")){
				routine.setParameterStyle("DB2SQL");
			} else if(parameterStyle.equals("G")){
				routine.setParameterStyle("GENERAL");
			} else if(parameterStyle.equals("N")){
				routine.setParameterStyle("GENERAL CALL WITH NULLS");
			} else if(parameterStyle.equals("J")){
				routine.setParameterStyle("JAVA");
			}
			// An empty external name is not set on the routine.
			if(!externName.equals("")) {
				routine.setExternalName(externName);	
			}
			routine.setDescription(remarks);			
			
	        
	        //Add to the list...
	        routineList.add(routine);
		}
	}catch (Exception e){
		System.out.println(e.toString());
	}
	// The result set and statement are closed here; if the query itself fails, the statement is
	// closed before the exception is rethrown.
	rs.close();
	
	stmt.close();
}


	// Finds an existing object with the given name and exact metaclass
	private static Object findElement(Object[] list, String name, EClass metaclass)
	{
	        Object o = null;
	        // Returns the first object with the same name and the identical metaclass, or null
	        // when none matches.
	        for (int i = 0; i< list.length; i++)
	        {
	        	SQLObject pobject = (SQLObject) list[i];
	        	if (pobject.getName().equals(name) && pobject.eClass() == metaclass){
	                o = list[i];
	                break;
	        	}
			}
	        return o;
	}

}
