/*
 * Builds a tree node for one version of a V9 catalog stored procedure by copying that procedure's
 * attributes and active flag into a new instance. Unlike the package-version node, it reads no
 * package name and holds no extra options.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;
import com.ibm.db.models.db2.DB2Procedure;

public class VersionNode extends ZSeriesCatalogProcedureV9 {

	protected DB2Procedure theSP = null;
	protected String name;
	
	/**
	 * Calls makeCopy only after super() so the copied values replace the defaults from the
	 * superclass constructor.
	 */
	public VersionNode(ZSeriesCatalogProcedureV9 storedProc) {
		super();
		makeCopy(storedProc);
	}
	
    protected void makeCopy(ZSeriesCatalogProcedureV9 storedProc) {

		this.setName(storedProc.getName());
		// The active flag is copied through its setter so each version node shows whether its
		// version is the active one.
		this.setActive(storedProc.isActive());
		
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

		// The name is also stored in this class's own name field, next to the setName call at the
		// top.
		this.name = storedProc.getName();
		this.schema = storedProc.getSchema();
		this.source = storedProc.getSource();
    }
}
