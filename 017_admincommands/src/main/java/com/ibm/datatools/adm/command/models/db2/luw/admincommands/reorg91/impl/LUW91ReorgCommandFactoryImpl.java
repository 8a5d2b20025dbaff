/*
 * Creates objects and converts enum values for the reorg91 command model, as an EMF factory. init
 * first asks the global package registry for a factory under the package namespace URI. It falls
 * back to a new instance when none is registered or the lookup throws. create, createFromString
 * and convertToString dispatch on classifier IDs: 0 is the index command class and 1 is the
 * action-type enum. Any other ID raises IllegalArgumentException naming the classifier.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexCommand;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LUW91ReorgCommandFactoryImpl extends EFactoryImpl implements LUW91ReorgCommandFactory
{
    public static LUW91ReorgCommandFactory init()
    {
        try
        {
            // If the registered factory is not of this interface, the cast throws; the catch below
            // logs that and the method falls through to a fresh instance.
            LUW91ReorgCommandFactory theLUW91ReorgCommandFactory = (LUW91ReorgCommandFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91");
            if (theLUW91ReorgCommandFactory != null)
            {
                return theLUW91ReorgCommandFactory;
            }
        }
        catch (Exception exception)
        {
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when the registry has nothing for the URI or the lookup failed; the instance
        // made here is not put into the registry by this method.
        return new LUW91ReorgCommandFactoryImpl();
    }

    public LUW91ReorgCommandFactoryImpl()
    {
        super();
    }

    @Override
	public EObject create(EClass eClass)
    {
        switch (eClass.getClassifierID())
        {
            // The index command is the only class this factory instantiates; any other class ID
            // goes to the exception.
            case 0: return createLUW91ReorgIndexCommand();
            default:
                throw new IllegalArgumentException(new StringBuilder("The class '").append(eClass.getName()).append("' is not a valid classifier").toString());
        }
    }

    @Override
	public Object createFromString(EDataType eDataType, String initialValue)
    {
        switch (eDataType.getClassifierID())
        {
            // ID 1 is the action-type enum, the only datatype this factory can parse or print.
            case 1:
                return createLUW91ReorgIndexActionTypeFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException(new StringBuilder("The datatype '").append(eDataType.getName()).append("' is not a valid classifier").toString());
        }
    }

    public String convertToString(EDataType eDataType, Object instanceValue)
    {
        switch (eDataType.getClassifierID())
        {
            case 1:
                return convertLUW91ReorgIndexActionTypeToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException(new StringBuilder("The datatype '").append(eDataType.getName()).append("' is not a valid classifier").toString());
        }
    }

    public LUW91ReorgIndexCommand createLUW91ReorgIndexCommand()
    {
        LUW91ReorgIndexCommandImpl luw91ReorgIndexCommand = new LUW91ReorgIndexCommandImpl();
        return luw91ReorgIndexCommand;
    }

    public LUW91ReorgIndexActionType createLUW91ReorgIndexActionTypeFromString(EDataType eDataType, String initialValue)
    {
        // A null result means no enumerator matched the text, including when the text itself is
        // null; it becomes an IllegalArgumentException naming both the value and the datatype.
        LUW91ReorgIndexActionType result = LUW91ReorgIndexActionType.get(initialValue);
        if (result == null) throw new IllegalArgumentException(new StringBuilder("The value '").append(initialValue).append("' is not a valid enumerator of '").append(eDataType.getName()).append("'").toString());
        return result;
    }

    public String convertLUW91ReorgIndexActionTypeToString(EDataType eDataType, Object instanceValue)
    {
        // Null is returned as null rather than rejected; any other value is written with its
        // toString.
        return instanceValue == null ? null : instanceValue.toString();
    }

    public LUW91ReorgCommandPackage getLUW91ReorgCommandPackage()
    {
        // Returns the package that EFactoryImpl holds for this factory, cast to the reorg91
        // package interface.
        return (LUW91ReorgCommandPackage)getEPackage();
    }

    /**
     * @deprecated
     */
    @Deprecated
	public static LUW91ReorgCommandPackage getPackage()
    {
        // Static shortcut that skips the factory instance and returns the package singleton
        // directly.
        return LUW91ReorgCommandPackage.eINSTANCE;
    }

} //LUW91ReorgCommandFactoryImpl
