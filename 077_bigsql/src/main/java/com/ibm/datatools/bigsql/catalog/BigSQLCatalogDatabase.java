/*
 * Catalog database for a Big SQL connection that loads its schemas itself from SYSCAT.SCHEMATA,
 * creating BigSQLCatalogSchema objects or reusing ones already cached. Wrappers, bufferpools,
 * tablespaces, storage groups and groups are always new empty lists, while privileges and
 * authorization IDs come from the DB2 LUW parent. getSchemas sets the static LUWOverwriteStatus
 * flags around the load, so the sibling flag is on only while schemas may be loading.
 */
package com.ibm.datatools.bigsql.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.refresh.CatalogObjectEvent;
import com.ibm.datatools.core.refresh.IEventRefreshableCatalogObject;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWOverwriteStatus;
import com.ibm.datatools.internal.core.util.CatalogLoadNotifier;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.datatools.internal.core.util.PersistentResultSet;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class BigSQLCatalogDatabase extends LUWCatalogDatabase {
	public BigSQLCatalogDatabase(Connection connection)
	{	
		super( connection );
	}

	public EList getSchemas()
	{
		try{
			// Both flags are static and shared by every user of the class; the finally leaves
			// IS_OVERWRITE true and IS_SIBLING_OVERWRITE false whether the load succeeds, throws
			// or is skipped.
			LUWOverwriteStatus.IS_OVERWRITE = true;
			LUWOverwriteStatus.IS_SIBLING_OVERWRITE=true;
		    if(!schemasLoaded) {
		        loadSchemas();
		    }
		}
		catch(Exception e){
		}finally{
			LUWOverwriteStatus.IS_OVERWRITE = true;
			LUWOverwriteStatus.IS_SIBLING_OVERWRITE=false;
		}
		return schemas;
	}

	public EList getPrivileges()
	{	
	    return super.getPrivileges();
	}
	
	public EList getAuthorizationIds()
	{
	    return super.getAuthorizationIds();
	}

	public EList getWrappers() {
		return new BasicEList();
	}

	public EList getBufferpools() {
		return new BasicEList();
	}

	public EList getTablespaces() {
		return new BasicEList();
	}

	public EList getStorageGroups() {
		return new BasicEList();
	}

	public EList getGroups() {
		return new BasicEList();
	}
	
	/**
	 * Being synchronized, and checking both flags, stops a second or re-entrant call from loading
	 * again once a load has started or finished.
	 */
	private synchronized void loadSchemas() {
        if (!schemasLoaded && !schemasLoading) {
            schemasLoading = true;
            registerFilterListener();
            EList schemaList = super.getSchemas();
            // The current list and the old schema cache are kept before both are cleared, so
            // existing schema objects can still be found by name and reused.
            Object[] oldList = schemaList.toArray();
            schemaList.clear();
            Map oldCachedSchemas = this.cachedSchema;
            iniCachedSchema();
            // Notifications are turned off while the list is rebuilt and restored to their earlier
            // setting in the finally, so each clear and add is not announced.
            boolean deliver = eDeliver();
            eSetDeliver(false);
            String query = "SELECT SCHEMANAME, REMARKS" + " FROM SYSCAT.SCHEMATA"; //$NON-NLS-1$
		    String filterstr = getSchemaFilter(this);
		    // A filter text F gives "SELECT SCHEMANAME, REMARKS FROM SYSCAT.SCHEMATA WHERE F ORDER
		    // BY SCHEMANAME".
		    if (filterstr != null)
		        query += " WHERE " + filterstr; //$NON-NLS-1$
		    query += " ORDER BY SCHEMANAME"; //$NON-NLS-1$
		    ResultSet r = new PersistentResultSet(this, "DB: loadSchemas", connection, query); //$NON-NLS-1$
            try {
                while (r.next()) {
                    // The name is trimmed before lookup, so a catalog value with trailing blanks
                    // still matches a cached schema of the trimmed name.
                    String _schemaName = r.getString("SCHEMANAME").trim(); //$NON-NLS-1$
                    String _remarks = r.getString("REMARKS"); //$NON-NLS-1$				  
                    
                    Schema schema;
                    EClass metaclass = DB2ModelPackage.eINSTANCE.getDB2Schema();
                    Object element = findSchema(oldCachedSchemas, oldList, _schemaName, metaclass);

                    // A reused schema keeps its identity and gets an ELEMENT_REUSE event; either
                    // way its remarks are overwritten and it is added to the list and cache.
                    if (element != null) {
                        schema = (Schema)element;
                        
                        //Assure catalog object will be reuse.
                        IEventRefreshableCatalogObject catalogObject = ((IEventRefreshableCatalogObject)(schema));
                        catalogObject.refresh(new CatalogObjectEvent(catalogObject, CatalogObjectEvent.EVENT_TYPE.ELEMENT_REUSE));
                        
                    } else {
                    	schema = new BigSQLCatalogSchema();
                        schema.setName(_schemaName);
                    }
                    schema.setDescription(_remarks);
                    schemaList.add(schema);
                    cacheSchema(schema);
                    CatalogLoadNotifier.notifyLoadObject(this, schema);
                }
            } catch (Exception e) {
                // A failure mid-read logs a warning and reports the failed load, but schemas read
                // so far stay, and the finally still marks the load done, so it is not attempted
                // again.
                DataToolsPlugin.log(e, IStatus.WARNING);
                CatalogLoadNotifier.notifyLoadFailed(this);
            } finally {
                CatalogLoadUtil.safeClose(r);
                schemasLoaded = true;
                schemasLoading = false;
                CatalogLoadNotifier.notifyLoadComplete(this);     
                eSetDeliver(deliver);
            }
        }  
    }
}
