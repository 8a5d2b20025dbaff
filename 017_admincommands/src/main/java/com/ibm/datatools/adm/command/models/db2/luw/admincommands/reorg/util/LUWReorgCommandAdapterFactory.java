package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage
 * @generated
 */
public class LUWReorgCommandAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static LUWReorgCommandPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public LUWReorgCommandAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = LUWReorgCommandPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc -->
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    public boolean isFactoryForType(Object object) {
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
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected LUWReorgCommandSwitch<Adapter> modelSwitch = new LUWReorgCommandSwitch<Adapter>() {
        @Override
        public Adapter caseLUWReorgTableCommand(LUWReorgTableCommand object) {
            return createLUWReorgTableCommandAdapter();
        }

        @Override
        public Adapter caseLUWReorgCommandAttributes(LUWReorgCommandAttributes object) {
            return createLUWReorgCommandAttributesAdapter();
        }

        @Override
        public Adapter caseLUWReorgTableCommandAttributes(LUWReorgTableCommandAttributes object) {
            return createLUWReorgTableCommandAttributesAdapter();
        }

        @Override
        public Adapter caseLUWReorgIndexCommand(LUWReorgIndexCommand object) {
            return createLUWReorgIndexCommandAdapter();
        }

        @Override
        public Adapter caseLUWReorgIndexCommandAttributes(LUWReorgIndexCommandAttributes object) {
            return createLUWReorgIndexCommandAttributesAdapter();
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

        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     * <!-- begin-user-doc -->
     * This default implementation delegates to the <code>createXXX</code> methods in the {@link LUWReorgCommandSwitch <code>modelSwitch</code>}.
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand <em>Table Command</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand
     * @generated
     */
    public Adapter createLUWReorgTableCommandAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes <em>Command Attributes</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes
     * @generated
     */
    public Adapter createLUWReorgCommandAttributesAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes <em>Table Command Attributes</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes
     * @generated
     */
    public Adapter createLUWReorgTableCommandAttributesAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand <em>Index Command</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand
     * @generated
     */
    public Adapter createLUWReorgIndexCommandAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes <em>Index Command Attributes</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes
     * @generated
     */
    public Adapter createLUWReorgIndexCommandAttributesAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Command</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommand
     * @generated
     */
    public Adapter createAdminCommandAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>Generic Command</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
     * @generated
     */
    public Adapter createLUWGenericCommandAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes <em>Command Attributes</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes
     * @generated
     */
    public Adapter createAdminCommandAttributesAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

} //LUWReorgCommandAdapterFactory
