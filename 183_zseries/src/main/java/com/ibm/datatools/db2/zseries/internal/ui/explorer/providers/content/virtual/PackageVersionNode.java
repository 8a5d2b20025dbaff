/*
 * Builds a tree node for one package version of a stored procedure by copying a catalog
 * procedure's attributes into itself. It also keeps the package's extended options and the DB2
 * package name taken from the procedure's source.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.datatools.modelbase.sql.routines.Source;

public class PackageVersionNode extends ZSeriesCatalogProcedure {

	/**
	 * theSP is not set anywhere in this class, and name is filled in by makeCopy.
	 */
	protected DB2Procedure theSP = null;
	protected String name;
	protected String db2PackageName = null;
	protected ZSeriesRoutineExtOptions packageExtOptions;
	
	/**
	 * makeCopy must run after super() so the copied values overwrite the superclass defaults; the
	 * options are stored last and are not derived from storedProc.
	 */
	public PackageVersionNode(ZSeriesCatalogProcedure storedProc, ZSeriesRoutineExtOptions packageExtOptions) {
		super();
		makeCopy(storedProc);
		this.packageExtOptions = packageExtOptions;
	}
	
    /**
     * Copies field by field rather than sharing the object, so this node is a separate procedure
     * instance; object-valued fields such as schema and source still point at the originals.
     */
    protected void makeCopy(ZSeriesCatalogProcedure storedProc) {

		this.setName(storedProc.getName());
		
		this.fenced = storedProc.getFenced();
		this.threadsafe = storedProc.getThreadsafe();
		this.dbInfo = storedProc.isDbInfo();

		this.implicitSchema = storedProc.isImplicitSchema();
		this.federated = storedProc.isFederated();

		this.parmCcsid = storedProc.getParmCcsid();
		this.specialRegister = storedProc.getSpecialRegister();
		this.changeState = storedProc.getChangeState();
		this.debugId = storedProc.getDebugId();
		this.programType = storedProc.getProgramType();

		this.origSchemaName = storedProc.getOrigSchemaName();
		this.origParmSig = storedProc.getOrigParmSig();
		this.modelResultSets = storedProc.isModelResultSets();
		this.nullInput = storedProc.isNullInput();

		this.version = storedProc.getVersion();
		this.maxResultSets = storedProc.getMaxResultSets();
		this.oldSavePoint = storedProc.isOldSavePoint();
		this.specificName = storedProc.getSpecificName();

		this.language = storedProc.getLanguage();
		this.parameterStyle = storedProc.getParameterStyle();
		this.deterministic = storedProc.isDeterministic();
		this.sqlDataAccess = storedProc.getSqlDataAccess();

		this.creationTS = storedProc.getCreationTS();
		this.lastAlteredTS = storedProc.getLastAlteredTS();
		this.authorizationID = storedProc.getAuthorizationID();
		this.security = storedProc.getSecurity();

		this.externalName = storedProc.getExternalName();
		this.description = storedProc.getDescription();
		this.label = storedProc.getLabel();

		// Keeps a local copy of the name in this class's own name field, in addition to the
		// setName call above.
		this.name = storedProc.getName();
		this.schema = storedProc.getSchema();
		this.source = storedProc.getSource();
		
		// The source must be a DB2Source or the cast throws; a null source fails here as well, so
		// the node cannot be built.
		db2PackageName = ((DB2Source) storedProc.getSource()).getDb2PackageName();
    }
    
    public String getDb2Package() {
    	return db2PackageName;
    }

    /**
     * Returns the source copied from the original procedure, the same object the package name was
     * read from.
     */
    public Source getSource() {
    	return source;
    }
    
    public ZSeriesRoutineExtOptions getPackageExtOptions() {
    	return packageExtOptions;
    }
}
