package com.ibm.datatools.plsql.core.model;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.plsql.core.PLSQLConstants;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class PLSQLModelUtil {
	
	/**
	 * Make a copy of a package, or copy its attributes into an existing package if one is given.
	 * @param aPkg package to copy from
	 * @param existingPackage package to copy into, or null to create a new copy
	 * @return the copied package
	 */
	public static OraclePackage getCopy(OraclePackage aPkg, OraclePackage existingPackage)
	{
		OraclePackage newPkg;

		// Without a target this makes a deep EMF copy including contained objects. With a target,
		// only attributes that are set are copied, and references are left as they were.
		if (existingPackage == null)
		{
			newPkg = (OraclePackage)EcoreUtil.copy(aPkg);
		}
		else
		{
			newPkg = existingPackage;
			copyAttributes(aPkg, newPkg);
		}
		
		return newPkg;
	}
	
	/**
	 * Make a copy of a PLSQLPackage as an Oracle package.
	 * 
	 * @param plsqlPackage package to copy, may be null
	 * @return the Oracle package copy, or null if the given package is null
	 */
	public static OraclePackage getOraclePackageCopy(PLSQLPackage plsqlPackage) 
	{
		OraclePackage copy = null;
		if (plsqlPackage != null) {
			copy = OracleModelFactory.eINSTANCE.createOraclePackage();
			copy.setName(plsqlPackage.getName());
			copy.setAuthorizationID(plsqlPackage.getAuthorizationID());
			copy.setCreationTS(plsqlPackage.getCreationTS());
			copy.setDescription(plsqlPackage.getDescription());
			copy.setDeterministic(plsqlPackage.isDeterministic());
			copy.setExternalName(plsqlPackage.getExternalName());
			copy.setLabel(plsqlPackage.getLabel());
			copy.setLanguage(PLSQLConstants.LANGUAGE_NAME_PLSQL);
			// The schema is copied instead of shared, because setting a containment reference on
			// the copy would detach it from the original package.
			if (plsqlPackage.getSchema() != null) {
				// make a copy of the schema
				copy.setSchema((Schema)EcoreUtil.copy(plsqlPackage.getSchema()));
			} else if (plsqlPackage.getOwningSchema() != null){
				// make a copy of the owning schema and use its name as the authorization ID
				copy.setSchema((Schema)EcoreUtil.copy(plsqlPackage.getOwningSchema()));
				// With only an owning schema, the authorization ID is overwritten with that
				// schema's name.
				copy.setAuthorizationID(copy.getSchema().getName());
			}
			
			// copy the packagebody from old model
			OraclePackageBody opb = OracleModelFactory.eINSTANCE.createOraclePackageBody();
			// Assumes the source package has a body; a package without one ends this method with a
			// NullPointerException.
			opb.setBody(plsqlPackage.getPackageBody().getBody());
			opb.setDescription(plsqlPackage.getPackageBody().getDescription());
			opb.setLabel(plsqlPackage.getPackageBody().getLabel());
			opb.setName(plsqlPackage.getPackageBody().getName());
			opb.setPackage(copy);
			copy.setPackageBody(opb);
	
		}
		return copy;	
	}
	 
	/**
	 * Copy all attributes from one EObject to another, assuming objects are of
	 * the same type
	 * @param src EObject to copy from
	 * @param dest EObject to copy into
	 */
	protected static void copyAttributes(EObject src, EObject dest) {
		List attrList = src.eClass().getEAllAttributes();
		if (attrList != null) {
			Iterator attrIter = attrList.iterator();
			while (attrIter.hasNext()) {
				EAttribute refAttr = (EAttribute)attrIter.next();
				// Unset attributes are skipped, so defaults in dest are not overwritten by src's
				// defaults.
				if (src.eIsSet(refAttr)) {
					dest.eSet(refAttr, src.eGet(refAttr));
				}
			}
		}
	}
	
	/**
	 * Given a list of Routines, find a Routine within the given project that has the same name as the 
	 * supplied Routine.
	 * @param routineList - list of Routines found in given project
	 * @param routine - Routine to search for
	 * @return Routine that is equal by name (but may be different object) or null if not found
	 */
	public static Routine findRoutine(List routineList, Routine routine){
		
		IProject project = ProjectHelper.getProject(routine);
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		
		Routine r = findRoutine(routineList, routine, profile);
		return r;
	}

	/**
	 * Find another routine with the same fully qualified name (schema name and routine name) as the
	 * given routine, using the given connection profile. A match is only returned if the given routine
	 * is of type OraclePackage.
	 * @param routineList list of Routines to search
	 * @param routine Routine to search for
	 * @param profile connection profile used to format and compare the names
	 * @return the Routine found or null if not found
	 */
	public static Routine findRoutine(List routineList, Routine routine, IConnectionProfile profile){
		
		Routine r = null;
		boolean same = false;
		
		DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		char delim = SQLIdentifier.getDelimiter(dbdef);
	
		// compare fully qualified names
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
		String routineFullName, compareRoutineFullName;
		// A package with an implicit schema, or a routine with no schema, is compared by its name
		// alone. For example, "PKG1" does not match "SCHEMA1.PKG1".
		if ((routine instanceof OraclePackage && ((OraclePackage)routine).isImplicitSchema()) || routine.getSchema() == null) {
			routineFullName = SQLIdentifier.toSQLFormat(routine.getName(), dbdef);
		} else {
			sb.append(SQLIdentifier.toSQLFormat(routine.getSchema().getName(), dbdef));
			sb.append('.');
			sb.append(SQLIdentifier.toSQLFormat(routine.getName(), dbdef));
			routineFullName = sb.toString();
		}
		
		Iterator iter = routineList.iterator();
		while(iter.hasNext()){
			r = (Routine)iter.next();
			sb.setLength(0);
			if ((r instanceof OraclePackage && ((OraclePackage)r).isImplicitSchema()) || r.getSchema() == null) {
				compareRoutineFullName = SQLIdentifier.toSQLFormat(r.getName(), dbdef);
			} else {
				sb.append(SQLIdentifier.toSQLFormat(r.getSchema().getName(), dbdef));
				sb.append('.');
				sb.append(SQLIdentifier.toSQLFormat(r.getName(), dbdef));
				compareRoutineFullName = sb.toString();
			}
			
			// The routine itself is excluded by identity, so only a different object with an equal
			// name counts as a match.
			if (SQLIdentifier.equals(routineFullName, compareRoutineFullName, delim) && r != routine) {
				// a match only counts if the searched routine is a package
				if(routine instanceof OraclePackage) {
					same = true;
					break;
				}
			}
			// Cleared so that r holds a value after the loop only when a match broke out of it.
			r = null;
		}
		ReuseStringBuffer.freeBuffer(sb);

		return same ? r : null;
	}
}
