package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;

import java.util.Map;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model, checking
 * {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand}
 * objects. <!-- end-user-doc -->
 * @generated
 */
public class LUWQuiesceCommandValidator extends EObjectValidator
{
    /**
     * The cached instance of the validator. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final LUWQuiesceCommandValidator INSTANCE = new LUWQuiesceCommandValidator();

    /**
     * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of
     * diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see org.eclipse.emf.common.util.Diagnostic#getSource()
     * @see org.eclipse.emf.common.util.Diagnostic#getCode()
     * @generated
     */
    public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce"; //$NON-NLS-1$

    /**
     * The number of {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} used for
     * diagnostics originating in this package.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

    /**
     * A constant with a fixed name that can be used as the base value for additional hand written
     * constants. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public LUWQuiesceCommandValidator()
    {
        super();
    }

    /**
     * Returns the package of this validator switch. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EPackage getEPackage()
    {
        return LUWQuiesceCommandPackage.eINSTANCE;
    }

    /**
     * Calls <code>validateXXX</code> for the corresponding classifier of the model. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics,
            Map<Object, Object> context)
    {
        switch (classifierID)
        {
        case 0:
            return validateLUWQuiesceCommand((LUWQuiesceCommand) value, diagnostics, context);
        case 1:
            return validateLUWQuiesceActionType((LUWQuiesceActionType) value, diagnostics, context);
        default:
            return true;
        }
    }

    /**
     * Validates the constraints of '<em>LUW Quiesce Command</em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateLUWQuiesceCommand(LUWQuiesceCommand luwQuiesceCommand,
            DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        if (!validate_NoCircularContainment(luwQuiesceCommand, diagnostics, context))
            return false;
        boolean result = validate_EveryMultiplicityConforms(luwQuiesceCommand, diagnostics, context);
        if (result || diagnostics != null)
            result &= validate_EveryDataValueConforms(luwQuiesceCommand, diagnostics, context);
        if (result || diagnostics != null)
            result &= validate_EveryReferenceIsContained(luwQuiesceCommand, diagnostics, context);
        if (result || diagnostics != null)
            result &= validate_EveryBidirectionalReferenceIsPaired(luwQuiesceCommand, diagnostics,
                    context);
        if (result || diagnostics != null)
            result &= validate_EveryProxyResolves(luwQuiesceCommand, diagnostics, context);
        if (result || diagnostics != null)
            result &= validate_UniqueID(luwQuiesceCommand, diagnostics, context);
        if (result || diagnostics != null)
            result &= validate_EveryKeyUnique(luwQuiesceCommand, diagnostics, context);
        if (result || diagnostics != null)
            result &= validate_EveryMapEntryUnique(luwQuiesceCommand, diagnostics, context);
        if (result || diagnostics != null)
            result &= validateLUWQuiesceCommand_fieldsHaveRequiredValues(luwQuiesceCommand,
                    diagnostics, context);
        return result;
    }

    /**
     * Validates the fieldsHaveRequiredValues constraint of '<em>LUW Quiesce Command</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateLUWQuiesceCommand_fieldsHaveRequiredValues(
            LUWQuiesceCommand luwQuiesceCommand, DiagnosticChain diagnostics,
            Map<Object, Object> context)
    {
        Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(luwQuiesceCommand);

        boolean modelIsBad = false;
        // Instance-level quiesce needs an instance name and, for user/group access, the matching name.
        if (!(referencedObject instanceof Database) && !(referencedObject instanceof ConnectionProfile))
        {
            if (luwQuiesceCommand.getInstanceName().isEmpty())
                modelIsBad = true;
            else if (luwQuiesceCommand.getAccessType() == LUWQuiescedInstanceAccessType.USER
                    && luwQuiesceCommand.getUserName().length() == 0)
                modelIsBad = true;
            else if (luwQuiesceCommand.getAccessType() == LUWQuiescedInstanceAccessType.GROUP
                    && luwQuiesceCommand.getGroupName().length() == 0)
                modelIsBad = true;
        }
        if (luwQuiesceCommand.isDeferWithTimeout()&&luwQuiesceCommand.getTimeoutMinutes()<0&& 
        		luwQuiesceCommand.getActionType()==LUWQuiesceActionType.DEFER)
        {
        	modelIsBad = true;
        }
        if (!modelIsBad)
            return true;

        if (diagnostics != null)
        {
            diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0,
                    "_UI_GenericConstraint_diagnostic", //$NON-NLS-1$
                    new Object[]{ "fieldsHaveRequiredValues", getObjectLabel(luwQuiesceCommand, context) }, //$NON-NLS-1$
                    new Object[]{ luwQuiesceCommand }, context));
        }
        return false;
    }

    /**
     * Validates '<em>LUW Quiesce Action Type</em>'; every value is accepted. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean validateLUWQuiesceActionType(LUWQuiesceActionType luwQuiesceActionType,
            DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        return true;
    }

    /**
     * Returns the resource locator that will be used to fetch messages for this validator's
     * diagnostics. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ResourceLocator getResourceLocator()
    {
        return super.getResourceLocator();
    }

} // LUWQuiesceCommandValidator
