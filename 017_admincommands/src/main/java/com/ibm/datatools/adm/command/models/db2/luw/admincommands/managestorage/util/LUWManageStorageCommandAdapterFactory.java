/*
 * Builds EMF adapters for manage-storage model objects by routing each target through a type
 * switch to one create method per model type. The static modelPackage is set from the package
 * singleton by the first constructor call, and isFactoryForType compares against it. createAdapter
 * hands the target to modelSwitch, whose case methods each call the matching create method. All of
 * these return null here, so a subclass must override the ones it needs to get real adapters.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class LUWManageStorageCommandAdapterFactory extends AdapterFactoryImpl {
    /**
     * Shared by every instance and only assigned while still null, so later constructions reuse
     * the same package reference.
     */
    protected static LUWManageStorageCommandPackage modelPackage;

    public LUWManageStorageCommandAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = LUWManageStorageCommandPackage.eINSTANCE;
        }
    }

    /**
     * True for the package object itself or for any EObject whose class belongs to that package,
     * compared by identity; any other object, including null, gives false.
     */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject) object).eClass().getEPackage() == modelPackage) return true;
            else return false;
        } else {
            return false;
        }
    }

    /**
     * Maps each model type, including the inherited admin and generic command types, to its create
     * method; other EObjects go to defaultCase.
     */
    protected LUWManageStorageCommandSwitch<Adapter> modelSwitch = new LUWManageStorageCommandSwitch<Adapter>() {
        public Adapter caseLUWManageStorageCommand(LUWManageStorageCommand object) {
            return createLUWManageStorageCommandAdapter();
        }

        public Adapter caseLUWStoragePathDetails(LUWStoragePathDetails object) {
            return createLUWStoragePathDetailsAdapter();
        }

        public Adapter caseLUWManageStorageCommandAttributes(LUWManageStorageCommandAttributes object) {
            return createLUWManageStorageCommandAttributesAdapter();
        }

        public Adapter caseAdminCommand(AdminCommand object) {
            return createAdminCommandAdapter();
        }

        public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
            return createLUWGenericCommandAdapter();
        }

        public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
            return createAdminCommandAttributesAdapter();
        }

        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Casts the target to EObject, so a Notifier that is not an EObject fails with
     * ClassCastException before any case runs.
     */
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject) target);
    }

    public Adapter createLUWManageStorageCommandAdapter() {
        return null;
    }

    public Adapter createLUWStoragePathDetailsAdapter() {
        return null;
    }

    public Adapter createLUWManageStorageCommandAttributesAdapter() {
        return null;
    }

    public Adapter createAdminCommandAdapter() {
        return null;
    }

    public Adapter createLUWGenericCommandAdapter() {
        return null;
    }

    public Adapter createAdminCommandAttributesAdapter() {
        return null;
    }

    public Adapter createEObjectAdapter() {
        return null;
    }
}
