package com.ibm.datatools.db2.routines.deploy.filesystem;

import com.ibm.datatools.db2.iseries.catalog.ISeriesCatalogSchema;
import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.db.models.db2.impl.DB2DatabaseImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This is an instance of Database that loads its schemas from the catalog on first access.
 * If refresh is called, then the cached schemas are cleared and loaded again when next requested.
 * 
 */
public class ISeriesCatalogDatabaseDeploy extends DB2DatabaseImpl implements ICatalogObject
{

    private Connection connection;
    
    protected ConnectionInfo conInfo; 

   public ISeriesCatalogDatabaseDeploy(Connection connection, ConnectionInfo conInfo)
  {
  	
    super();
    if (connection == null)
    {
      System.err.println("null connection");
      throw new RuntimeException();
    }
    
    this.connection = connection;
    this.conInfo = conInfo;
  }

  public synchronized void refresh()
  {
    // Only a loaded list is cleared. The next getSchemas then queries the catalog again.
    if (schemasLoaded)
    {
    	schemasLoaded = false;
   		schemas.clear();
    };
    RefreshManager.getInstance().referesh(this);
  }

  public boolean isSystemObject()
  {
    return false;
  }

  public Connection getConnection()
  {
    return this.connection;
  }

  public Database getCatalogDatabase()
  {
    return this;
  }

  public EList getSchemas()
  {
    if (!schemasLoaded)
      loadSchemas();
    return schemas;
  }

 public boolean eIsSet(EStructuralFeature eFeature)
 {
   // Loading the schemas before the check lets eIsSet report on the catalog contents rather than
   // on an empty, not yet loaded list.
   int id = eDerivedStructuralFeatureID(eFeature);

   // 10: the schemas feature
   if (id == 10)
   {
     getSchemas();
   }
   return super.eIsSet(eFeature);
 }

  /**
   * The flag is checked again inside the synchronized method, so two threads that both saw it
   * unset do not add the schemas twice.
   */
  private synchronized void loadSchemas()
  {

    if (schemasLoaded)
      return;

	if (DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {						
		DeployPlugin.getTraceManager().entering(this.getClass().getName(),"loadSchemas");
	}
	
    EList schemaList = super.getSchemas();
    // EMF notifications are paused while the schemas are added, so listeners get no event for each
    // schema. The earlier setting is restored afterwards, even when the query fails.
    boolean deliver = eDeliver();
    eSetDeliver(false);

    Statement s = null;
    ResultSet r = null;
    try
    {
        // A filter for this database's own name comes first. The general schema filter is used
        // only when there is none. This class's filters always return null, so the query is then
        // unfiltered.
        ConnectionFilter filter = conInfo.getFilter(getName() + "::" + "DatatoolsSchemaFilterPredicate");
        if (filter == null) {
            filter = conInfo.getFilter("DatatoolsSchemaFilterPredicate");
        }
        
        
		String query = getSchemaQuery();

        if (filter != null) {
        	query += " WHERE " + getSchemaColumn() + " " + filter.getPredicate();       	
        }
        
        s = connection.createStatement();
        r = s.executeQuery(query);
        
        
        while (r.next())
        {
          String schemaName = r.getString(1).trim();
          Schema schema = createSchema();
          schema.setName(schemaName);
          schemaList.add(schema);
        }
        
        // The flag is set only on success. After an error it stays false, so the next call tries
        // again, and any rows already added are removed from the list.
        schemasLoaded = true;
    }
    catch (Exception e)
    {
      System.out.println(e.toString());
      schemaList.clear();
    }
    finally
    {
      try { if (r != null) r.close(); } catch (Exception e) { }
      try { if (s != null) s.close(); } catch (Exception e) { }
    }

    eSetDeliver(deliver);

	if (DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {						
		DeployPlugin.getTraceManager().exiting(this.getClass().getName(),"loadSchemas");
	}
	
  }

  /** The catalog query of the schema names; the LUW and Cloudscape source databases read their own catalog. */
  protected String getSchemaQuery()
  {
    return "SELECT DISTINCT TABLE_SCHEMA FROM QSYS2.SYSTABLES";
  }

  /** The column of the schema names that the schema filter predicate applies to. */
  protected String getSchemaColumn()
  {
    return "TABLE_SCHEMA";
  }

  protected Schema createSchema()
  {
    return new ISeriesCatalogSchema();
  }

  private boolean schemasLoaded = false;
  
}
