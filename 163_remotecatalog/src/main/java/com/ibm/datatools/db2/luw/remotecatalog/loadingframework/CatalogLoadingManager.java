package com.ibm.datatools.db2.luw.remotecatalog.loadingframework;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class CatalogLoadingManager {
	/**
	 * Instances are only created here because the constructor is private; equality compares names,
	 * so two constants with the same name would be interchangeable.
	 */
	public static final DataSourceType ECAT = new DataSourceType("ECAT"); //$NON-NLS-1$
	public static final DataSourceType DB2UDB = new DataSourceType("DB2/UDB"); //$NON-NLS-1$
	public static final DataSourceType ORACLE = new DataSourceType("ORACLE"); //$NON-NLS-1$

	  // Inner type representing data source
	  public static class DataSourceType {
		  private String name;
	
	
		  private DataSourceType( String aName) {
			  this.name = aName;
		  }
	      public String getName() {
	      	return name;
	      }
	    	      
	      /**
	       * Equality and hashCode both rest on the name alone, keeping them consistent for use as
	       * map keys.
	       */
	      public boolean equals(Object obj) {
	    	  if (obj instanceof DataSourceType && ((DataSourceType)obj).getName().equals(name)) {
	    		  return true;
	    	  }
	    	  return false;
	      }
	      
	      public int hashCode() {
	    	  return name.hashCode();
	      }
	  }
		 
	

	
	public CatalogLoadingManager() {
		super();
			}

	
	/**
	 * Loads the outgoing reference referred to by the specified <code>EStructuralFeature</code> for the target object.
	 * 
	 * @param connection the connection to load from
	 * @param target the sql object reference 
	 * @param featureToLoad the <code>EStructuralFeature</code> referencing the outgoing reference to load from the specified connection 
	 * @param deepLoad indicates if the entire sub-hierachy under the specified relationship should get loaded as well
	 * @throws Throws an <code>SQLException</code> if the load operation failed
	 */
	public void load(Connection connection, SQLObject target, EStructuralFeature featureToLoad,boolean deepLoad) throws SQLException {

		// The feature is checked against the target object itself, and
		// nothing is loaded yet; only the parent database's vendor is read.
		if (!target.eIsSet(featureToLoad) && target.eGet(featureToLoad) != null) {
			Database parentDB = this.getParentDatabase(target);
			if (parentDB != null) {
				parentDB.getVendor(); // TODO : get data source type
			}
		}
	}		
	

	
 	// Load all schemas owned by the database
	public void loadSchemas(Connection connection, Database database, boolean deepLoad) throws SQLException {
		// Only the vendor is read; no schemas are loaded and the connection and deepLoad are
		// unused.
		database.getVendor(); // TODO : get data source type
	}
	
	// Load all tables owned by the schema
	public void loadTables(Connection connection, Schema schema, boolean deepLoad) throws SQLException {
		// A schema outside a Database-rooted containment tree yields null here, and then nothing
		// happens.
		Database parentDB = getParentDatabase(schema);
		if (parentDB != null) {
			parentDB.getVendor(); // TODO : get data source type
		}
	}

	  // Returns the database at the root of the containment tree of the given object, or null
	  private Database getParentDatabase(SQLObject dataObject)
	  {
	    Database result = null;
	    ContainmentService service = ContainmentServiceImpl.INSTANCE;
	    // The root is whatever the containment service reports as the top of the tree; any root
	    // that is not a Database gives null.
	    EObject root = service.getRootElement(dataObject);
	    if (root instanceof Database) {
	      result = (Database)root;
	    }
	    return result;
	  }
	

 }
