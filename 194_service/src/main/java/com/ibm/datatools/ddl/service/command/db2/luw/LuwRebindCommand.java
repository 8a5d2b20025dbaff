/*
 * Generates a CALL to SYSPROC.REBIND_ROUTINE_PACKAGE for a DB2 LUW package. The database version
 * is read once in the constructor. getDDL_internal looks up the first object impacted by the
 * package. It picks a type code P, T or F from that object and appends the code, the object's
 * qualified name and a resolve option, which the version also decides.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabasePackage;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

public class LuwRebindCommand extends LUWSQLChangeCommand {
    // Constant keywords used in the SQL statement
	private static final String CALL = "CALL";
	private static final String SYSPROC_REBIND_ROUTINE_PACKAGE = "SYSPROC.REBIND_ROUTINE_PACKAGE";
	private static final String ANY = "ANY";
	private static final String RESOLVE_ANY = "RESOLVE ANY";

    private final LUWDatabasePackage dbPackage  ;
    /**
     * The version is computed once at construction and is used both to decide which object types
     * get parameters and to choose the resolve option.
     */
    private final float dbVersion ;

    /**
     * @param dbPackage the package to rebind
     */
    public LuwRebindCommand(LUWDatabasePackage dbPackage) {
        super(null,dbPackage, null);
        this.dbPackage = dbPackage;
        dbVersion = ModelPrimitives.getDatabaseVersionAsFloat(this.dbPackage);
    }

    /**
     * Generate a Rebind statement for a package on DB2 LUW
     */
    @SuppressWarnings("restriction")
    @Override
    protected void getDDL_internal() {
    	appendWithSpace(CALL, SYSPROC_REBIND_ROUTINE_PACKAGE);
    	// The package must be a LUWCatalogDatabasePackage, because any other implementation makes
    	// this cast throw ClassCastException.
    	LUWCatalogDatabasePackage catPkg = (LUWCatalogDatabasePackage)dbPackage;
    	// Only the first impacted object is used. When there is none, no parameter list is
    	// appended after the procedure name.
    	ICatalogObject impactedSP = getIdentifyingImpactedObject(catPkg);
    	if (impactedSP != null){

    		// Procedures get parameters at any version, but triggers and functions get them only
    		// when the version is above 9.5. For example, a procedure at 9.5 gets option 'ANY',
    		// and a function at 10.1 gets 'RESOLVE ANY'. A trigger or function at 9.5 or below
    		// gets no parameters.
    		if (impactedSP instanceof Procedure){
    			appendParametersForRoutine((Procedure)impactedSP);
    		} else if (dbVersion > 9.5){
    			if (impactedSP instanceof Trigger) appendParametersForTrigger((Trigger)impactedSP);
    			if (impactedSP instanceof Function) appendParametersForFunction((Function)impactedSP);
    		}
    	}


    }

    /**
     * @param catPkg catalog package
     * @return the first impacted object of the package, or null if there is none
     */
    @SuppressWarnings("restriction")
    private static ICatalogObject getIdentifyingImpactedObject(LUWCatalogDatabasePackage catPkg) {
		ICatalogObject[] impactedArray = catPkg.getImpacted();
		// An empty impacted array yields null, and only element 0 is returned when there are
		// several.
		return impactedArray.length > 0 ? (ICatalogObject)impactedArray[0]:null;

	}

    /**
     * @param func
     */
    private void appendParametersForFunction(Function func) {
		// CALL SYSPROC.REBIND_ROUTINE_PACKAGE('F', 'specificname', 'RESOLVE ANY');
		appendWithSpace("(",makeCharacterConstant("F"));
		// The second argument is the function's qualified name from getQualifiedName, turned into
		// a character constant.
		append(",");
		appendWithSpace(makeCharacterConstant(getQualifiedName(func)));
		append(",");
		appendOptionParameter();
		appendWithSpace(")");
	}

	/**
     * @param tr
     */
    private void appendParametersForTrigger(Trigger tr) {
		// Same layout as the function form, with type code T and the trigger's qualified name.
		appendWithSpace("(",makeCharacterConstant("T"));
		append(",");
		appendWithSpace(makeCharacterConstant(getQualifiedName(tr)));
		append(",");
		appendOptionParameter();
		appendWithSpace(")");
	}

	/**
	 * @param rtn
	 */
	private void appendParametersForRoutine(Procedure rtn) {
		// Same layout, with type code P. This is the only form reached at versions of 9.5 or
		// below, so only procedures can get the 'ANY' option.
		appendWithSpace("(",makeCharacterConstant("P"));
		append(",");
		appendWithSpace(makeCharacterConstant(getQualifiedName(rtn)));
		append(",");
		appendOptionParameter();
		appendWithSpace(")");
	}

	/**
	 * Append the resolve option, which depends on the database version
	 */
	private void appendOptionParameter() {
			// Versions of 9.5 or below give ANY, and higher versions give RESOLVE ANY. The value
			// is written as a character constant.
			appendWithSpace(makeCharacterConstant(dbVersion <= 9.5 ? ANY : RESOLVE_ANY) );
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor) {
    	visitor.visit(this);
    }

    public static String copyright() {
    	return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
    }


}
