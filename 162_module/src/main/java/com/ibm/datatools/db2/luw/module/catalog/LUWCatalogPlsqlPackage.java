/*
 * Catalog-backed PL/SQL package that fills its source, package body, module objects and privileges
 * from the database on first access. Each getter checks a loaded flag and calls a synchronized
 * loader. The loader sets the flag first, pauses change notification, works through the connection
 * of the owning schema's database, and then restores notification. eIsSet triggers the matching
 * loader, so callers that inspect feature state see catalog content. refresh clears all the flags,
 * so the next access loads again.
 */
package com.ibm.datatools.db2.luw.module.catalog;

import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.PLSQLPackageBody;
import com.ibm.db.models.db2.luw.impl.PLSQLPackageImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWCatalogPlsqlPackage extends PLSQLPackageImpl implements ICatalogObject {

	/**
	 * Three flags cover four features because source and package body share one flag and are
	 * loaded together.
	 */
	public void refresh() {
		sourceLoaded = false;
		moduleObjectsLoaded = false;
		privilegeLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}
	
	public Connection getConnection() {
		return ((ICatalogObject)getCatalogDatabase()).getConnection();
	}
	
	public Database getCatalogDatabase() {
		return getOwningSchema().getDatabase();
	}
	
	/**
	 * Shares sourceLoaded with getPackageBody, so calling either one loads both.
	 */
	public Source getSource() {
		if( !sourceLoaded ) loadSource();
		return source;
	}

	public PLSQLPackageBody getPackageBody() {
		if( !sourceLoaded ) loadSource();
		return packageBody;
	}
	
	public EList<LUWModuleObject> getModuleObjects() {
		if( !moduleObjectsLoaded )
			loadModuleObjects();
		return moduleObjects;
	}
	
	public EList getPrivileges() {
		if( !privilegeLoaded )
			loadPrivileges();
		return privileges;
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);		
		// feature ids: 22 source, 38 package body, 10 module objects, 7 privileges
		if( id == 22 ) {
			getSource();
		}
		else if( id == 38 ) {
			getPackageBody();
		}
		else if( id == 10 ) {
			getModuleObjects();
		}
		else if( id == 7 ) {
			getPrivileges();
		}
		return super.eIsSet(eFeature);
	}
	
	/**
	 * The flag is set before querying, so an exception is not retried until refresh clears it.
	 */
	private synchronized void loadSource() {
		if( sourceLoaded )
			return;
		
		sourceLoaded = true;
		
		boolean deliver = eDeliver();
		eSetDeliver(false);		
		Connection connection = getConnection();
		
		try {						
			DatabaseDefinition databaseDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
			DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
			// Selects the header and body text from SYSIBM.SYSMODULES by module schema and name,
			// each passed through LUWUtil.getIdentifier before quoting.
			String query = "SELECT SOURCEHEADER, SOURCEBODY FROM SYSIBM." + //$NON-NLS-1$
							"SYSMODULES" + //$NON-NLS-1$
							"  WHERE " + //$NON-NLS-1$
							
							"MODULESCHEMA" + "='" +LUWUtil.getIdentifier(getOwningSchema().getName()) + "'" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							" AND " +  //$NON-NLS-1$
							"MODULENAME" + " ='" + LUWUtil.getIdentifier(getName()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							
			Statement s = connection.createStatement();
			try {
			ResultSet r = s.executeQuery(query);
			
			// SOURCEHEADER becomes the package Source and SOURCEBODY the PLSQLPackageBody. If
			// several rows come back, the last one wins. If no row comes back, the previous values
			// are left unchanged.
			while (r.next()) {
				String sourceHeader = r.getString("SOURCEHEADER"); //$NON-NLS-1$
				Source source = (Source) factory.create(SQLRoutinesPackage.eINSTANCE.getSource());
	             source.setBody(sourceHeader);
	             setSource(source);
	             
	          String sourceBody = r.getString("SOURCEBODY"); //$NON-NLS-1$
	          PLSQLPackageBody plsqlPackagebody = (PLSQLPackageBody) factory.create(LUWPackage.eINSTANCE.getPLSQLPackageBody());
	          plsqlPackagebody.setBody(sourceBody);
	          setPackageBody(plsqlPackagebody);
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
	
	private synchronized void loadModuleObjects() {
		if( moduleObjectsLoaded )
			return;
		
		moduleObjectsLoaded = true;		

		// The list is cleared while delivery is still on, so listeners are told it was emptied but
		// not about the objects added afterwards.
		EList<LUWModuleObject> moduleObjList = super.getModuleObjects();
		
		moduleObjList.clear();
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		Connection connection = getConnection();	
	
		try {
			// Conditions, types, variables and routines are appended in that order. If one loader
			// throws, the ones after it are skipped and the list keeps what was added so far.
			LUWCatalogModule.loadModuleConditions(connection, moduleObjList, this);
			LUWCatalogModule.loadModuleTypes(connection, moduleObjList, this);
			LUWCatalogModule.loadModuleVariables(connection, moduleObjList, this);
			LUWCatalogModule.loadModuleRoutines(connection, moduleObjList, this);
		}
		catch (Exception e) {
			e.printStackTrace();		
		}
		
		eSetDeliver(deliver);
	}	

	
	private synchronized void loadPrivileges() {
		if( privilegeLoaded )
			return;
		
		privilegeLoaded = true;

		EList privileges = super.getPrivileges();
		// Grantor and grantee are unset on each old privilege before the list is emptied, so the
		// discarded privileges no longer point at their authorization objects.
		for (Iterator iter = privileges.iterator(); iter.hasNext();) {
			Privilege privilege = (Privilege) iter.next();
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		}
		privileges.clear();
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		//load module privileges
		try {
			// Reads this package's privileges into the cleared list; an exception is printed and
			// leaves whatever was already added.
			LUWCatalogModule.loadPrivileges(getConnection(), privileges, this, ""); //$NON-NLS-1$
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		eSetDeliver(deliver);
	}
	
	/**
	 * Each flag is set by its loader before any query and reset only by refresh.
	 */
	private boolean sourceLoaded = false;
	private boolean moduleObjectsLoaded = false;
	private boolean privilegeLoaded = false;
	

}
