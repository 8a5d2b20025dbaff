package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutoResizableTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutomaticStorageTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand105FP5;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocale;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseSMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/** 
 * The Switch for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 */
public class LUWNewDatabaseCommandSwitch<T> extends Switch<T> {
	/** 
	 * The cached model package
	 */
	protected static LUWNewDatabaseCommandPackage modelPackage;

	/** 
	 * Creates an instance of the switch.
	 */
	public LUWNewDatabaseCommandSwitch() {
		// This uses the same lazy shared setup as the adapter factory, but it is a separate static
		// field of this class.
		if (modelPackage == null) {
			modelPackage = LUWNewDatabaseCommandPackage.eINSTANCE;
		}
	}

	/** 
	 * Checks whether this is a switch for the given package.
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		// The match is by identity. When this returns false, the EMF Switch base class does not
		// use the classifier IDs below. It retries with the object's first supertype, or goes to
		// defaultCase when there is none.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/** 
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// classifierID is the object's class ID within this package. Cases 0 to 9 must agree with
		// the package's classifier IDs, because each case casts to the class it expects. Any other
		// ID, such as one for a newly added class without a case, goes to defaultCase.
		switch (classifierID) {
			case 0: {
				LUWNewDatabaseCommand luwNewDatabaseCommand = (LUWNewDatabaseCommand)theEObject;
				T result = caseLUWNewDatabaseCommand(luwNewDatabaseCommand);
				// The fallback runs from the most specific type to the most general and stops at
				// the first non-null result. A non-null caseENamedElement therefore wins over
				// caseAdminCommand for the same object.
				if (result == null) result = caseLUWGenericCommand(luwNewDatabaseCommand);
				if (result == null) result = caseENamedElement(luwNewDatabaseCommand);
				if (result == null) result = caseAdminCommand(luwNewDatabaseCommand);
				if (result == null) result = caseEModelElement(luwNewDatabaseCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				LUWNewDatabaseLocale luwNewDatabaseLocale = (LUWNewDatabaseLocale)theEObject;
				T result = caseLUWNewDatabaseLocale(luwNewDatabaseLocale);
				// Locale, table space definition and plain table space have no supertype cases
				// here, so a null goes straight to defaultCase.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				LUWNewDatabaseTableSpaceDefinition luwNewDatabaseTableSpaceDefinition = (LUWNewDatabaseTableSpaceDefinition)theEObject;
				T result = caseLUWNewDatabaseTableSpaceDefinition(luwNewDatabaseTableSpaceDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				LUWNewDatabaseTableSpace luwNewDatabaseTableSpace = (LUWNewDatabaseTableSpace)theEObject;
				T result = caseLUWNewDatabaseTableSpace(luwNewDatabaseTableSpace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				LUWNewDatabaseSMSTableSpace luwNewDatabaseSMSTableSpace = (LUWNewDatabaseSMSTableSpace)theEObject;
				T result = caseLUWNewDatabaseSMSTableSpace(luwNewDatabaseSMSTableSpace);
				// An SMS table space falls back only to the general table space case.
				if (result == null) result = caseLUWNewDatabaseTableSpace(luwNewDatabaseSMSTableSpace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				LUWNewDatabaseAutoResizableTableSpace luwNewDatabaseAutoResizableTableSpace = (LUWNewDatabaseAutoResizableTableSpace)theEObject;
				T result = caseLUWNewDatabaseAutoResizableTableSpace(luwNewDatabaseAutoResizableTableSpace);
				if (result == null) result = caseLUWNewDatabaseTableSpace(luwNewDatabaseAutoResizableTableSpace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				LUWNewDatabaseDMSTableSpace luwNewDatabaseDMSTableSpace = (LUWNewDatabaseDMSTableSpace)theEObject;
				T result = caseLUWNewDatabaseDMSTableSpace(luwNewDatabaseDMSTableSpace);
				// The auto-resizable case comes before the general table space case. An override
				// of caseLUWNewDatabaseAutoResizableTableSpace thus also handles DMS and automatic
				// storage table spaces, unless their own case returns non-null first.
				if (result == null) result = caseLUWNewDatabaseAutoResizableTableSpace(luwNewDatabaseDMSTableSpace);
				if (result == null) result = caseLUWNewDatabaseTableSpace(luwNewDatabaseDMSTableSpace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				LUWNewDatabaseAutomaticStorageTableSpace luwNewDatabaseAutomaticStorageTableSpace = (LUWNewDatabaseAutomaticStorageTableSpace)theEObject;
				T result = caseLUWNewDatabaseAutomaticStorageTableSpace(luwNewDatabaseAutomaticStorageTableSpace);
				if (result == null) result = caseLUWNewDatabaseAutoResizableTableSpace(luwNewDatabaseAutomaticStorageTableSpace);
				if (result == null) result = caseLUWNewDatabaseTableSpace(luwNewDatabaseAutomaticStorageTableSpace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				LUWNewDatabaseCommandAttributes luwNewDatabaseCommandAttributes = (LUWNewDatabaseCommandAttributes)theEObject;
				T result = caseLUWNewDatabaseCommandAttributes(luwNewDatabaseCommandAttributes);
				// Command attributes fall back to the generic AdminCommandAttributes case.
				if (result == null) result = caseAdminCommandAttributes(luwNewDatabaseCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				LUWNewDatabaseCommand105FP5 luwNewDatabaseCommand105FP5 = (LUWNewDatabaseCommand105FP5)theEObject;
				T result = caseLUWNewDatabaseCommand105FP5(luwNewDatabaseCommand105FP5);
				// LUWNewDatabaseCommand105FP5 is tried as an LUWNewDatabaseCommand next. Code that
				// overrides only caseLUWNewDatabaseCommand therefore also receives these objects.
				if (result == null) result = caseLUWNewDatabaseCommand(luwNewDatabaseCommand105FP5);
				if (result == null) result = caseLUWGenericCommand(luwNewDatabaseCommand105FP5);
				if (result == null) result = caseENamedElement(luwNewDatabaseCommand105FP5);
				if (result == null) result = caseAdminCommand(luwNewDatabaseCommand105FP5);
				if (result == null) result = caseEModelElement(luwNewDatabaseCommand105FP5);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Unknown IDs skip all typed cases.
			default: return defaultCase(theEObject);
		}
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseCommand <em>LUW New Database Command</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseCommand(LUWNewDatabaseCommand object) {
		// Null lets the chain continue to the next supertype case. Override it with a non-null
		// return to stop the chain at this type.
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseLocale <em>LUW New Database Locale</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseLocale(LUWNewDatabaseLocale object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseTableSpaceDefinition <em>LUW New Database Table Space Definition</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseTableSpaceDefinition(LUWNewDatabaseTableSpaceDefinition object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseTableSpace <em>LUW New Database Table Space</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseTableSpace(LUWNewDatabaseTableSpace object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseSMSTableSpace <em>LUW New Database SMS Table Space</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseSMSTableSpace(LUWNewDatabaseSMSTableSpace object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseAutoResizableTableSpace <em>LUW New Database Auto Resizable Table Space</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseAutoResizableTableSpace(LUWNewDatabaseAutoResizableTableSpace object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseDMSTableSpace <em>LUW New Database DMS Table Space</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseDMSTableSpace(LUWNewDatabaseDMSTableSpace object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseAutomaticStorageTableSpace <em>LUW New Database Automatic Storage Table Space</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseAutomaticStorageTableSpace(LUWNewDatabaseAutomaticStorageTableSpace object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseCommandAttributes <em>LUW New Database Command Attributes</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseCommandAttributes(LUWNewDatabaseCommandAttributes object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link LUWNewDatabaseCommand105FP5 <em>LUW New Database Command105 FP5</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWNewDatabaseCommand105FP5(LUWNewDatabaseCommand105FP5 object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Admin Command</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>LUW Generic Command</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseEModelElement(EModelElement object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseENamedElement(ENamedElement object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes <em>Admin Command Attributes</em>}'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 */
	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	/** 
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 */
	public T defaultCase(EObject object) {
		// With no case overridden, the whole switch yields null.
		return null;
	}

}
