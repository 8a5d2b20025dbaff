package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is
 * returned, which is the result of the switch. <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage
 * @generated
 */
public class LUWGenericCommandSwitch<T> extends Switch<T>
{
    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected static LUWGenericCommandPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public LUWGenericCommandSwitch()
    {
        if(modelPackage == null)
        {
            modelPackage = LUWGenericCommandPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @parameter ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    protected boolean isSwitchFor(EPackage ePackage)
    {
        if(ePackage == LUWGenericCommandSwitch.modelPackage)
        {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @SuppressWarnings("unchecked")
    protected T doSwitch(int classifierID, EObject theEObject)
    {
        switch(classifierID)
        {
        case 0:
        {
            LUWGenericCommand luwGenericCommand = (LUWGenericCommand) theEObject;
            T result = caseLUWGenericCommand(luwGenericCommand);
            if(result == null)
            {
                result = caseAdminCommand(luwGenericCommand);
            }
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 1:
        {
            LUWImportLoadCommandAttributes luwImportLoadCommandAttributes = (LUWImportLoadCommandAttributes) theEObject;
            T result = caseLUWImportLoadCommandAttributes(luwImportLoadCommandAttributes);
            if(result == null)
            {
                result = caseAdminCommandAttributes(luwImportLoadCommandAttributes);
            }
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 2:
        {
            LUWImportLoadXMLSchemaInformation luwImportLoadXMLSchemaInformation = (LUWImportLoadXMLSchemaInformation) theEObject;
            T result = caseLUWImportLoadXMLSchemaInformation(luwImportLoadXMLSchemaInformation);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 3:
        {
            LUWImportLoadCommonFeatures luwImportLoadCommonFeatures = (LUWImportLoadCommonFeatures) theEObject;
            T result = caseLUWImportLoadCommonFeatures(luwImportLoadCommonFeatures);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 4:
        {
            Map.Entry<String, String> luwImportLoadModifiersMapEntry = (Map.Entry<String, String>) theEObject;
            T result = caseLUWImportLoadModifiersMapEntry(luwImportLoadModifiersMapEntry);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 5:
        {
            LUWImportLoadMethodDetails luwImportLoadMethodDetails = (LUWImportLoadMethodDetails) theEObject;
            T result = caseLUWImportLoadMethodDetails(luwImportLoadMethodDetails);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 6:
        {
            LUWImportLoadDelMethodColumnDetails luwImportLoadDelMethodColumnDetails = (LUWImportLoadDelMethodColumnDetails) theEObject;
            T result = caseLUWImportLoadDelMethodColumnDetails(luwImportLoadDelMethodColumnDetails);
            if(result == null)
            {
                result = caseLUWImportLoadMethodColumnDetails(luwImportLoadDelMethodColumnDetails);
            }
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 7:
        {
            LUWImportLoadAscMethodColumnDetails luwImportLoadAscMethodColumnDetails = (LUWImportLoadAscMethodColumnDetails) theEObject;
            T result = caseLUWImportLoadAscMethodColumnDetails(luwImportLoadAscMethodColumnDetails);
            if(result == null)
            {
                result = caseLUWImportLoadMethodColumnDetails(luwImportLoadAscMethodColumnDetails);
            }
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 8:
        {
            LUWImportLoadIxfMethodColumnDetails luwImportLoadIxfMethodColumnDetails = (LUWImportLoadIxfMethodColumnDetails) theEObject;
            T result = caseLUWImportLoadIxfMethodColumnDetails(luwImportLoadIxfMethodColumnDetails);
            if(result == null)
            {
                result = caseLUWImportLoadMethodColumnDetails(luwImportLoadIxfMethodColumnDetails);
            }
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 9:
        {
            LUWImportLoadMethodColumnDetails luwImportLoadMethodColumnDetails = (LUWImportLoadMethodColumnDetails) theEObject;
            T result = caseLUWImportLoadMethodColumnDetails(luwImportLoadMethodColumnDetails);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 10:
        {
            LUWImportLoadMethodLColumnNumbers luwImportLoadMethodLColumnNumbers = (LUWImportLoadMethodLColumnNumbers) theEObject;
            T result = caseLUWImportLoadMethodLColumnNumbers(luwImportLoadMethodLColumnNumbers);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 11:
        {
            LUWImportLoadXMLValidationDetails luwImportLoadXMLValidationDetails = (LUWImportLoadXMLValidationDetails) theEObject;
            T result = caseLUWImportLoadXMLValidationDetails(luwImportLoadXMLValidationDetails);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 12:
        {
            LUWImportLoadXMLValidationXDSDetails luwImportLoadXMLValidationXDSDetails = (LUWImportLoadXMLValidationXDSDetails) theEObject;
            T result = caseLUWImportLoadXMLValidationXDSDetails(luwImportLoadXMLValidationXDSDetails);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 13:
        {
            Map.Entry<String, String> luwImportLoadXMLValidationSchemasMapEntry = (Map.Entry<String, String>) theEObject;
            T result = caseLUWImportLoadXMLValidationSchemasMapEntry(luwImportLoadXMLValidationSchemasMapEntry);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 14:
        {
            LUWDatabaseManagedTablespaceContainer luwDatabaseManagedTablespaceContainer = (LUWDatabaseManagedTablespaceContainer) theEObject;
            T result = caseLUWDatabaseManagedTablespaceContainer(luwDatabaseManagedTablespaceContainer);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 15:
        {
            LUWLoadCopyOptions luwLoadCopyOptions = (LUWLoadCopyOptions) theEObject;
            T result = caseLUWLoadCopyOptions(luwLoadCopyOptions);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 16:
        {
            LUWNativeEncryptOptions luwNativeEncryptOptions = (LUWNativeEncryptOptions) theEObject;
            T result = caseLUWNativeEncryptOptions(luwNativeEncryptOptions);
            if(result == null)
            {
                result = defaultCase(theEObject);
            }
            return result;
        }
        default:
            return this.defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Generic Command</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Generic Command</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWGenericCommand(LUWGenericCommand object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load Command Attributes</em>'.
     *
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load Command Attributes</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadCommandAttributes(LUWImportLoadCommandAttributes object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load Method Details</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load Method Details</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadMethodDetails(LUWImportLoadMethodDetails object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load Del Method Column
     * Details</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load Del Method Column
     *         Details</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadDelMethodColumnDetails(LUWImportLoadDelMethodColumnDetails object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load Asc Method Column
     * Details</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load Asc Method Column
     *         Details</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadAscMethodColumnDetails(LUWImportLoadAscMethodColumnDetails object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load Ixf Method Column
     * Details</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load Ixf Method Column
     *         Details</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadIxfMethodColumnDetails(LUWImportLoadIxfMethodColumnDetails object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load Method Column Details</em>'.
     *
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load Method Column Details</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadMethodColumnDetails(LUWImportLoadMethodColumnDetails object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load Method LColumn Numbers</em>'.
     *
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load Method LColumn
     *         Numbers</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadMethodLColumnNumbers(LUWImportLoadMethodLColumnNumbers object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load XML Validation Details</em>'.
     *
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load XML Validation Details</em>'
     *         .
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadXMLValidationDetails(LUWImportLoadXMLValidationDetails object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load XML Validation XDS
     * Details</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load XML Validation XDS
     *         Details</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadXMLValidationXDSDetails(LUWImportLoadXMLValidationXDSDetails object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load XML Schema
     * Information</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load XML Schema
     *         Information</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadXMLSchemaInformation(LUWImportLoadXMLSchemaInformation object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load Common Features</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load Common Features</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadCommonFeatures(LUWImportLoadCommonFeatures object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load Modifiers Map Entry</em>'.
     *
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load Modifiers Map Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadModifiersMapEntry(Map.Entry<String, String> object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Database Managed Tablespace
     * Container</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Database Managed Tablespace
     *         Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWDatabaseManagedTablespaceContainer(LUWDatabaseManagedTablespaceContainer object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Import Load XML Validation Schemas Map
     * Entry</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate
     * the switch. <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Import Load XML Validation Schemas Map
     *         Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWImportLoadXMLValidationSchemasMapEntry(Map.Entry<String, String> object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Load Copy Options</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Load Copy Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWLoadCopyOptions(LUWLoadCopyOptions object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Native Encrypt Options</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Native Encrypt Options</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWNativeEncryptOptions(LUWNativeEncryptOptions object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Admin Command</em>'. <!-- begin-user-doc -->
     * This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Admin Command</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAdminCommand(AdminCommand object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Admin Command Attributes</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Admin Command Attributes</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAdminCommandAttributes(AdminCommandAttributes object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This
     * implementation returns null; returning a non-null result will terminate the switch, but this is the last case
     * anyway. <!-- end-user-doc -->
     * @parameter object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T defaultCase(EObject object)
    {
        return null;
    }

} //LUWGenericCommandSwitch
