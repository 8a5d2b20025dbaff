package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.  It provides
 * an adapter <code>createXXX</code> method for each class of the model.
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage 
 */
public class LUWImportCommandAdapterFactory extends AdapterFactoryImpl {

    /**
     * The cached model package.
     */
    protected static LUWImportCommandPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     */
    public LUWImportCommandAdapterFactory() {
        // The package is cached in a static field, so the first instance stores the eINSTANCE
        // singleton and every later instance reuses it.
        if (modelPackage == null) {
            modelPackage = LUWImportCommandPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     */
    @Override
    public boolean isFactoryForType(Object object) {
        // True for the package object itself or for any EObject whose class belongs to that
        // package; every other object, including null and plain Java objects, gives false.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject) object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected LUWImportCommandSwitch<Adapter> modelSwitch = new LUWImportCommandSwitch<Adapter>() {

        // Each case passes the object to the matching createXXX method, so a subclass changes the
        // adapter for one model class by overriding only that method.
        @Override
        public Adapter caseLUWImportCommand(LUWImportCommand object) {
            return createLUWImportCommandAdapter();
        }

        @Override
        public Adapter caseLUWImportCommandAttributes(
                LUWImportCommandAttributes object) {
            return createLUWImportCommandAttributesAdapter();
        }

        @Override
        public Adapter caseLUWImportModifiersMapEntry(
                Map.Entry<String, String> object) {
            return createLUWImportModifiersMapEntryAdapter();
        }

        @Override
        public Adapter caseAdminCommand(AdminCommand object) {
            return createAdminCommandAdapter();
        }

        @Override
        public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
            return createLUWGenericCommandAdapter();
        }

        @Override
        public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
            return createAdminCommandAttributesAdapter();
        }

        // Objects that match no case above get the EObject adapter.
        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        // The target must be an EObject; any other Notifier fails the cast before the switch runs.
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand <em>LUW Import Command</em>}'.
     */
    public Adapter createLUWImportCommandAdapter() {
        // Returns null here and in every createXXX method below, so this factory supplies no
        // adapters unless a subclass overrides them.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes <em>LUW Import Command Attributes</em>}'.
     */
    public Adapter createLUWImportCommandAttributesAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>LUW Import Modifiers Map Entry</em>}'.
     */
    public Adapter createLUWImportModifiersMapEntryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Admin Command</em>}'.
     */
    public Adapter createAdminCommandAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>LUW Generic Command</em>}'.
     */
    public Adapter createLUWGenericCommandAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes <em>Admin Command Attributes</em>}'.
     */
    public Adapter createAdminCommandAttributesAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
