package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * @generated
 */
public class LUWQuiesceCommandFactoryImpl extends EFactoryImpl implements LUWQuiesceCommandFactory
{
    /**
     * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static LUWQuiesceCommandFactory init()
    {
        try
        {
            LUWQuiesceCommandFactory theLUWQuiesceCommandFactory =
                    (LUWQuiesceCommandFactory) EPackage.Registry.INSTANCE
                            .getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce"); //$NON-NLS-1$
            if (theLUWQuiesceCommandFactory != null)
            {
                return theLUWQuiesceCommandFactory;
            }
        }
        catch (Exception exception)
        {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new LUWQuiesceCommandFactoryImpl();
    }

    /**
     * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public LUWQuiesceCommandFactoryImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public EObject create(EClass eClass)
    {
        switch (eClass.getClassifierID())
        {
        case 0:
            return createLUWQuiesceCommand();
        default:
            throw new IllegalArgumentException(
                    new StringBuilder().append("The class '").append(eClass.getName()).append("' is not a valid classifier") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            .toString());
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public Object createFromString(EDataType eDataType, String initialValue)
    {
        switch (eDataType.getClassifierID())
        {
        case 1:
            return createLUWQuiesceActionTypeFromString(eDataType, initialValue);
        default:
            throw new IllegalArgumentException(
                    new StringBuilder().append("The datatype '").append(eDataType.getName()).append("' is not a valid classifier") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            .toString());
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String convertToString(EDataType eDataType, Object instanceValue)
    {
        switch (eDataType.getClassifierID())
        {
        case 1:
            return convertLUWQuiesceActionTypeToString(eDataType, instanceValue);
        default:
            throw new IllegalArgumentException(
                    new StringBuilder().append("The datatype '").append(eDataType.getName()).append("' is not a valid classifier") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            .toString());
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public LUWQuiesceCommand createLUWQuiesceCommand()
    {
        LUWQuiesceCommandImpl luwQuiesceCommand = new LUWQuiesceCommandImpl();
        return luwQuiesceCommand;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public LUWQuiesceActionType createLUWQuiesceActionTypeFromString(EDataType eDataType, String initialValue)
    {
        LUWQuiesceActionType result = LUWQuiesceActionType.get(initialValue);
        if (result == null)
            throw new IllegalArgumentException(
                    new StringBuilder().append("The value '").append(initialValue).append("' is not a valid enumerator of '") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            .append(eDataType.getName()).append("'").toString()); //$NON-NLS-1$
        return result;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String convertLUWQuiesceActionTypeToString(EDataType eDataType, Object instanceValue)
    {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public LUWQuiesceCommandPackage getLUWQuiesceCommandPackage()
    {
        return (LUWQuiesceCommandPackage) getEPackage();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @deprecated
     * @generated
     */
    @Deprecated
    public static LUWQuiesceCommandPackage getPackage()
    {
        return LUWQuiesceCommandPackage.eINSTANCE;
    }

} //LUWQuiesceCommandFactoryImpl
