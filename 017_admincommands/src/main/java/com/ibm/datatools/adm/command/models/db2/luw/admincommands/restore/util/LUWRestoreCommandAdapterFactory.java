package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method
 * for each class of the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage
 */
public class LUWRestoreCommandAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     */
    protected static LUWRestoreCommandPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     */
    public LUWRestoreCommandAdapterFactory() {
        // The field is static and shared by every factory instance; each constructor stores the
        // same eINSTANCE, so it holds one value whichever instance is built first.
        if (modelPackage == null) {
            modelPackage = LUWRestoreCommandPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object. This
     * implementation returns <code>true</code> if the object is either the model's package or is an instance object of
     * the model.
     * @return whether this factory is applicable for the type of the object.
     */
    @Override
    public boolean isFactoryForType(Object object) {
        // Only this package object itself, or an object whose EClass belongs to exactly this
        // package, qualifies. Objects whose classes come from other packages return false even
        // when they extend a class of this model.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        // Notifiers that are not EObjects are never handled by this factory.
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     */
    protected LUWRestoreCommandSwitch<Adapter> modelSwitch
            = new LUWRestoreCommandSwitch<Adapter>() {
        @Override
        public Adapter caseLUWRestoreCommand(LUWRestoreCommand object) {
            return createLUWRestoreCommandAdapter();
        }

        @Override
        public Adapter caseLUWRestoreCommandAttributes(LUWRestoreCommandAttributes object) {
            return createLUWRestoreCommandAttributesAdapter();
        }

        @Override
        public Adapter caseLUWBackupImage(LUWBackupImage object) {
            return createLUWBackupImageAdapter();
        }

        @Override
        public Adapter caseLUWRestoreTargetDatabase(LUWRestoreTargetDatabase object) {
            return createLUWRestoreTargetDatabaseAdapter();
        }

        // Map entries of redirected tablespaces reach this case as EObjects that also implement
        // Map.Entry with String keys.
        @Override
        public Adapter caseLUWRedirectedTablespacesMapEntry(Map.Entry<String, LUWSetTablespaceContainersCommand> object) {
            return createLUWRedirectedTablespacesMapEntryAdapter();
        }

        @Override
        public Adapter caseLUWRestore105FP5Command(LUWRestore105FP5Command object) {
            return createLUWRestore105FP5CommandAdapter();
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
        public Adapter caseEModelElement(EModelElement object) {
            return createEModelElementAdapter();
        }

        @Override
        public Adapter caseENamedElement(ENamedElement object) {
            return createENamedElementAdapter();
        }

        // Reached last, after every model case for the object has returned null.
        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        // The target is cast to EObject, so a Notifier that is not an EObject throws
        // ClassCastException here. The result is null when no createXXX method on the object's
        // chain is overridden.
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand <em>LUW Restore Command</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case
     * when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand
     */
    public Adapter createLUWRestoreCommandAdapter() {
        // Overriding this also covers LUWRestore105FP5Command objects, whose switch case falls
        // back to LUWRestoreCommand when their own method returns null.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes <em>LUW Restore Command Attributes</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes
     */
    public Adapter createLUWRestoreCommandAttributesAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage <em>LUW Backup Image</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage
     */
    public Adapter createLUWBackupImageAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase <em>LUW Restore Target Database</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase
     */
    public Adapter createLUWRestoreTargetDatabaseAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link java.util.Map.Entry <em>LUW Redirected Tablespaces Map Entry</em>}'. This
     * default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see java.util.Map.Entry
     */
    public Adapter createLUWRedirectedTablespacesMapEntryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command <em>LUW Restore105 FP5 Command</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command
     */
    public Adapter createLUWRestore105FP5CommandAdapter() {
        // A non-null result here takes precedence over the LUWRestoreCommand, LUWGenericCommand
        // and AdminCommand adapters for the same object.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Admin Command</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommand
     */
    public Adapter createAdminCommandAdapter() {
        // Reached for LUWRestoreCommand and LUWRestore105FP5Command objects only after their more
        // specific methods returned null.
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>LUW Generic Command</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
     */
    public Adapter createLUWGenericCommandAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class
     * '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes <em>Admin Command Attributes</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes
     */
    public Adapter createAdminCommandAttributesAdapter() {
        // Reached for LUWRestoreCommandAttributes objects when
        // createLUWRestoreCommandAttributesAdapter returns null.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see org.eclipse.emf.ecore.EModelElement
     */
    public Adapter createEModelElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
     * This default implementation returns null so that we can easily ignore cases; it's useful to
     * ignore a case when inheritance will catch all the cases anyway.
     * @return the new adapter.
     * @see org.eclipse.emf.ecore.ENamedElement
     */
    public Adapter createENamedElementAdapter() {
        // Reached for LUWRestoreTargetDatabase objects, before createEModelElementAdapter is
        // tried.
        return null;
    }

    /**
     * Creates a new adapter for the default case. This default implementation returns null.
     * @return the new adapter.
     */
    public Adapter createEObjectAdapter() {
        // Last fallback for every object of this package; for LUWBackupImage and map entries it is
        // the only one after their own method.
        return null;
    }

} //LUWRestoreCommandAdapterFactory
