/*
 * Routes a model object to a type-specific case method and returns the first non-null result that
 * method chain produces. doSwitch(EObject) takes the object's EClass; if that class belongs to the
 * load command package, its classifier ID selects a branch, otherwise the class's first supertype
 * is tried in the same way. Each branch calls the most specific case first, then the cases for the
 * types it extends, then defaultCase. Every case here returns null, so callers subclass and
 * override only the cases they handle.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryDetails;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class LUWLoadCommandSwitch<T> {
	/**
	 * Static, so it is shared by all instances and set once by whichever constructor runs first;
	 * doSwitch compares class containers against it by identity.
	 */
	protected static LUWLoadCommandPackage modelPackage;

	public LUWLoadCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWLoadCommandPackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Only classes owned by this package take the ID path. For any other class, only the first
		// supertype is followed, so later supertypes are never consulted.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			// Recursion stops either at a class of this package or at a class with no supertypes.
			// For example, a class from another package whose first supertype is LUWLoadCommand
			// ends up in case 0.
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	protected T doSwitch(int classifierID, EObject theEObject) {
		// The casts below rely on the classifier ID matching the object's actual type. IDs outside
		// 0 to 5 go straight to defaultCase.
		switch (classifierID) {
			case 0: {
				LUWLoadCommand luwLoadCommand = (LUWLoadCommand)theEObject;
				T result = caseLUWLoadCommand(luwLoadCommand);
				// Fallback order runs from most specific to most general: load command, then
				// generic command, then admin command. The first non-null result wins.
				if (result == null) result = caseLUWGenericCommand(luwLoadCommand);
				if (result == null) result = caseAdminCommand(luwLoadCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				LUWLoadRecoveryDetails luwLoadRecoveryDetails = (LUWLoadRecoveryDetails)theEObject;
				T result = caseLUWLoadRecoveryDetails(luwLoadRecoveryDetails);
				// This type has no supertype cases, so an unhandled object goes directly to
				// defaultCase.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				LUWLoadCommandAttributes luwLoadCommandAttributes = (LUWLoadCommandAttributes)theEObject;
				T result = caseLUWLoadCommandAttributes(luwLoadCommandAttributes);
				if (result == null) result = caseLUWImportLoadCommandAttributes(luwLoadCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwLoadCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				LUWLoadMethodDetails luwLoadMethodDetails = (LUWLoadMethodDetails)theEObject;
				T result = caseLUWLoadMethodDetails(luwLoadMethodDetails);
				if (result == null) result = caseLUWImportLoadMethodDetails(luwLoadMethodDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				LUWLoadCursorMethodColumnDetails luwLoadCursorMethodColumnDetails = (LUWLoadCursorMethodColumnDetails)theEObject;
				T result = caseLUWLoadCursorMethodColumnDetails(luwLoadCursorMethodColumnDetails);
				if (result == null) result = caseLUWImportLoadMethodColumnDetails(luwLoadCursorMethodColumnDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				LUWLoadPartitionOptions luwLoadPartitionOptions = (LUWLoadPartitionOptions)theEObject;
				T result = caseLUWLoadPartitionOptions(luwLoadPartitionOptions);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returning null means "not handled" and makes doSwitch try the next, more general case. An
	 * override that returns a value stops the chain.
	 */
	public T caseLUWLoadCommand(LUWLoadCommand object) {
		return null;
	}

	public T caseLUWLoadRecoveryDetails(LUWLoadRecoveryDetails object) {
		return null;
	}

	public T caseLUWLoadCommandAttributes(LUWLoadCommandAttributes object) {
		return null;
	}

	public T caseLUWLoadMethodDetails(LUWLoadMethodDetails object) {
		return null;
	}

	public T caseLUWLoadCursorMethodColumnDetails(LUWLoadCursorMethodColumnDetails object) {
		return null;
	}

	public T caseLUWLoadPartitionOptions(LUWLoadPartitionOptions object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	public T caseLUWImportLoadCommandAttributes(LUWImportLoadCommandAttributes object) {
		return null;
	}

	public T caseLUWImportLoadMethodDetails(LUWImportLoadMethodDetails object) {
		return null;
	}

	public T caseLUWImportLoadMethodColumnDetails(LUWImportLoadMethodColumnDetails object) {
		return null;
	}

	/**
	 * Reached when every applicable case returned null, or when no branch matched. Its result is
	 * returned as is, so doSwitch returns null unless this method is overridden.
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
