package com.ibm.datatools.routines.dbservices.jar.makers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.jar.JarOptions;
import com.ibm.datatools.routines.dbservices.jar.JarServices;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * <p>This class defines the abstract protocol for an object that provides JAR manager services.
 * 
 * These are services used by JAR in support of its internal operations.
 */



public abstract class AbstractJarMaker implements JarMaker {


	protected ConnectionInfo myConnectionInfo;
	protected DB2Version myDB2Version;
	protected Connection myCon;
	protected DatabaseService myDBService;
	protected SQLObject	myObj;
	
	private	JarServices		jarServices;
	/**
	 * Zero means not yet read; filled lazily by getMyDelim from the first character of the
	 * identifier quote string.
	 */
	private	char			myDelim;
	/**
	 * Minus one means not yet looked up; getMyPlatf caches the platform after the first call.
	 */
	private	int				myPlatf = -1;
	private JarOptions myOptions;
    private String restoreCurrentSchema;

	
	/**
	 * <p> Constructor for AbstractJarMaker.
	 */
	protected AbstractJarMaker() {
	} 

	/**
	 * <p> Constructor for AbstractJarMaker.
	 * @param aConInfo
	 * @param anObj
	 */
	protected AbstractJarMaker(ConnectionInfo aConInfo, SQLObject anObj)  throws SQLException, Exception {
		
		myConnectionInfo = aConInfo;
		myObj = anObj;
		// myCon is always null here in a constructor, so the shared connection is always used;
		// subclasses may later replace it with setJDBCConnection or requestConnection.
		if (myCon==null)
			myCon = myConnectionInfo.getSharedConnection();
	    myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);
	    myDBService = ServiceFactory.createDatabaseService(myConnectionInfo,myCon);
	    
	}
    protected char getMyDelim() {
	    if (myCon == null) {
		    // Only the stack trace is printed; the method still goes on and reads the delimiter
		    // from the connection info.
		    new Exception( "getMyDelim() - myCon is not set").printStackTrace( System.err); //$NON-NLS-1$
	    }
	    if (myDelim == 0) {
		    myDelim = myConnectionInfo.getIdentifierQuoteString().charAt(0);
	    }
	    return myDelim;
    }
    
	protected int getMyPlatf() {
		if (myCon == null) {
			new Exception( "getMyPlatf() - myCon is not set").printStackTrace( System.err);  //$NON-NLS-1$
		}
		if (myPlatf == -1) {
			myPlatf = SQLIdentifier.getPlatform(myConnectionInfo);
		}
		return myPlatf;
	}

	
	protected JarServices getServices() {
		// A missing services object is only traced; callers then fail with a NullPointerException
		// on the returned null.
		if ((jarServices == null) && 
				(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST))) { //$NON-NLS-1$
			DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(), "getServices()", //$NON-NLS-1$
				"\n\nInternal Error - services not set.\n"); //$NON-NLS-1$
		}
		return jarServices;
	}
	
	protected JarOptions getJarOptions() {
		return myOptions;
	}

	
	
	public void setJarServices( JarServices services) {
		jarServices = services;
	}

	
	
	/*
	 * @see JarMaker  
	 */
	public void setJarOptions( JarOptions options) {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
			DbservicesPlugin.getTraceManager().entering(getClass().getName(), "setJarOptions()", new Object[] { options }); //$NON-NLS-1$
		}
		myOptions = options;
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) { //$NON-NLS-1$
			DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "setJarOptions()"); //$NON-NLS-1$
		}
	}

	
    /**
     * Set current schema to specified value and remember previous value so that it can be restored.
     * @throws SQLException
     */
    protected void setCurrentSchema() throws SQLException {
        String newCurrentSchema = myOptions.getCurrentSchema();
        this.restoreCurrentSchema = null;
        // A null or empty option leaves the schema untouched and restoreCurrentSchema does
        // nothing.
        if (newCurrentSchema != null && newCurrentSchema.length() > 0) {
            // If reading the schema fails, the error is reported and the new schema is not set.
            this.restoreCurrentSchema = myDBService.getCurrentSchema();
            myDBService.setCurrentSchema(newCurrentSchema);
        }
    }
    
    /**
     * Restore current schema to previous value
     * @throws SQLException
     */
    protected void restoreCurrentSchema() throws SQLException {
        // Only the schema saved by the last setCurrentSchema is restored.
        if (this.restoreCurrentSchema != null && this.restoreCurrentSchema.length() > 0) {
            myDBService.setCurrentSchema(this.restoreCurrentSchema);
        }
    }
    
    /**
     * This method will initiate myDB2Version if necessary
     */
    protected DB2Version getDB2Version()
    {
        if(null == this.myDB2Version)
            this.myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);         
        return this.myDB2Version;
    }

}
