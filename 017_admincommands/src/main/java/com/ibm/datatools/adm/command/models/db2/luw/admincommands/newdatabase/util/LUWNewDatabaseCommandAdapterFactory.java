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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/** 
 * The Adapter Factory for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 */
public class LUWNewDatabaseCommandAdapterFactory extends AdapterFactoryImpl {
	/** 
	 * The cached model package.
	 */
	protected static LUWNewDatabaseCommandPackage modelPackage;

	/** 
	 * Creates a new LUWNewDatabaseCommandAdapter factory.
	 */
	public LUWNewDatabaseCommandAdapterFactory() {
		// The field is static, so every factory shares it. It is set from the package singleton
		// the first time any factory is built. Concurrent first constructions all store the same
		// eINSTANCE value, so the unguarded check does no harm.
		if (modelPackage == null) {
			modelPackage = LUWNewDatabaseCommandPackage.eINSTANCE;
		}
	}

	/** 
	 * Returns <code>true</code> if the object is an instance of the package it represents.
	 */
	public boolean isFactoryForType(Object object) {
		// The package object itself is accepted as a type key. The match is by identity, not
		// equals.
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose EClass belongs to this package count. An object whose class comes
		// from another package returns false, even where the switch below has a case for that
		// type, as with AdminCommand. A null object fails instanceof and also returns false.
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/** 
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected LUWNewDatabaseCommandSwitch<Adapter> modelSwitch = new LUWNewDatabaseCommandSwitch<Adapter>() {
		// Each case hands back its createXXX result. Those all return null by default, so the
		// switch moves on to the next supertype case. Overriding one createXXX in a subclass
		// therefore gives adapters for that class and for every subclass whose own createXXX still
		// returns null.
		public Adapter caseLUWNewDatabaseCommand(LUWNewDatabaseCommand object) {
			return createLUWNewDatabaseCommandAdapter();
		}
		public Adapter caseLUWNewDatabaseLocale(LUWNewDatabaseLocale object) {
			return createLUWNewDatabaseLocaleAdapter();
		}
		public Adapter caseLUWNewDatabaseTableSpaceDefinition(LUWNewDatabaseTableSpaceDefinition object) {
			return createLUWNewDatabaseTableSpaceDefinitionAdapter();
		}
		public Adapter caseLUWNewDatabaseTableSpace(LUWNewDatabaseTableSpace object) {
			return createLUWNewDatabaseTableSpaceAdapter();
		}
		public Adapter caseLUWNewDatabaseSMSTableSpace(LUWNewDatabaseSMSTableSpace object) {
			return createLUWNewDatabaseSMSTableSpaceAdapter();
		}
		public Adapter caseLUWNewDatabaseAutoResizableTableSpace(LUWNewDatabaseAutoResizableTableSpace object) {
			return createLUWNewDatabaseAutoResizableTableSpaceAdapter();
		}
		public Adapter caseLUWNewDatabaseDMSTableSpace(LUWNewDatabaseDMSTableSpace object) {
			return createLUWNewDatabaseDMSTableSpaceAdapter();
		}
		public Adapter caseLUWNewDatabaseAutomaticStorageTableSpace(LUWNewDatabaseAutomaticStorageTableSpace object) {
			return createLUWNewDatabaseAutomaticStorageTableSpaceAdapter();
		}
		public Adapter caseLUWNewDatabaseCommandAttributes(LUWNewDatabaseCommandAttributes object) {
			return createLUWNewDatabaseCommandAttributesAdapter();
		}
		public Adapter caseLUWNewDatabaseCommand105FP5(LUWNewDatabaseCommand105FP5 object) {
			return createLUWNewDatabaseCommand105FP5Adapter();
		}
		public Adapter caseAdminCommand(AdminCommand object) {
			return createAdminCommandAdapter();
		}
		public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
			return createLUWGenericCommandAdapter();
		}
		public Adapter caseEModelElement(EModelElement object) {
			return createEModelElementAdapter();
		}
		public Adapter caseENamedElement(ENamedElement object) {
			return createENamedElementAdapter();
		}
		public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
			return createAdminCommandAttributesAdapter();
		}
		// This is reached only when every case for the object's class and its supertypes returned
		// null.
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/** 
	 * Creates an adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject; any other Notifier fails this cast with
		// ClassCastException. With no createXXX overridden, the result is null.
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseCommand <em>LUW New Database Command</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseCommandAdapter() {
		// Returning null here means "no adapter at this level", so the switch tries the next
		// supertype case. The order is fixed in LUWNewDatabaseCommandSwitch.doSwitch.
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseLocale <em>LUW New Database Locale</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseLocaleAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseTableSpaceDefinition <em>LUW New Database Table Space Definition</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseTableSpaceDefinitionAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseTableSpace <em>LUW New Database Table Space</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseTableSpaceAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseSMSTableSpace <em>LUW New Database SMS Table Space</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseSMSTableSpaceAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseAutoResizableTableSpace <em>LUW New Database Auto Resizable Table Space</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseAutoResizableTableSpaceAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseDMSTableSpace <em>LUW New Database DMS Table Space</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseDMSTableSpaceAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseAutomaticStorageTableSpace <em>LUW New Database Automatic Storage Table Space</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseAutomaticStorageTableSpaceAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseCommandAttributes <em>LUW New Database Command Attributes</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseCommandAttributesAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link LUWNewDatabaseCommand105FP5 <em>LUW New Database Command105 FP5</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWNewDatabaseCommand105FP5Adapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Admin Command</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createAdminCommandAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>LUW Generic Command</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createENamedElementAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes <em>Admin Command Attributes</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 */
	public Adapter createAdminCommandAttributesAdapter() {
		return null;
	}

	/** 
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 */
	public Adapter createEObjectAdapter() {
		// This is the last fallback. Null here makes createAdapter return null for the target.
		return null;
	}

}
