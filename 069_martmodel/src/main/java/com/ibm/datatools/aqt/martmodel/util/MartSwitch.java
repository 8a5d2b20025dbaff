package com.ibm.datatools.aqt.martmodel.util;

import com.ibm.datatools.aqt.martmodel.CCancelTasks;
import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlResult;
import com.ibm.datatools.aqt.martmodel.CDescription;
import com.ibm.datatools.aqt.martmodel.CGetTraceData;
import com.ibm.datatools.aqt.martmodel.CImpact;
import com.ibm.datatools.aqt.martmodel.CInfo;
import com.ibm.datatools.aqt.martmodel.CObjectType;
import com.ibm.datatools.aqt.martmodel.CParameter;
import com.ibm.datatools.aqt.martmodel.CSourceVersion;
import com.ibm.datatools.aqt.martmodel.CTargetVersion;
import com.ibm.datatools.aqt.martmodel.CTaskIdentifier;
import com.ibm.datatools.aqt.martmodel.CTraceComponent;
import com.ibm.datatools.aqt.martmodel.CTraceConfig;
import com.ibm.datatools.aqt.martmodel.CTraceProfile;
import com.ibm.datatools.aqt.martmodel.CTraceProfileName;
import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.FKColumn;
import com.ibm.datatools.aqt.martmodel.FMartStatus;
import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.FTaskProgress;
import com.ibm.datatools.aqt.martmodel.GuiConfig;
import com.ibm.datatools.aqt.martmodel.LMartList;
import com.ibm.datatools.aqt.martmodel.MDiagnostics;
import com.ibm.datatools.aqt.martmodel.MMessage;
import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MSpTraceComponent;
import com.ibm.datatools.aqt.martmodel.MSpTraceConfig;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartModel;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.NonPKColumn;
import com.ibm.datatools.aqt.martmodel.PKColumn;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.SApplyType;
import com.ibm.datatools.aqt.martmodel.SFileEntry;
import com.ibm.datatools.aqt.martmodel.SFiles;
import com.ibm.datatools.aqt.martmodel.SInformation;
import com.ibm.datatools.aqt.martmodel.SMigration;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.martmodel.STransferType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.UTablePartitions;
import com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Dispatches on the model class of an object, calling the matching case method
 * and then those of its supertypes until one returns a non-null result.
 * @see com.ibm.datatools.aqt.martmodel.MartPackage
 */
public class MartSwitch<T> {
   
    /**
     * Holds the mart package singleton shared by all instances; it is filled lazily by the first
     * constructor, so it stays null until a switch is created.
     */
    protected static MartPackage modelPackage;

    /**
     * Every instance sees the same package, and later constructors leave an already set value
     * untouched.
     */
    public MartSwitch() {
        if (modelPackage == null) {
            modelPackage = MartPackage.eINSTANCE;
        }
    }

    /**
     * Entry point: the object must not be null, because its class is read before any case runs.
     * The result is whatever the first non-null case returns, or the default case result, which
     * may itself be null.
     */
    public T doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * An object whose class belongs to the mart package is dispatched by its classifier ID. Any
     * other class is retried with its first supertype only, so a class from another package that
     * inherits mart types is handled as its first supertype. Further supertypes are never tried.
     */
    protected T doSwitch(EClass theEClass, EObject theEObject) {
        // The comparison is by identity, so only classes held by the same package instance that
        // the switch captured count as mart classes.
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        }
        else {
            // A class with no supertypes at all falls straight to the default case.
            List<EClass> eSuperTypes = theEClass.getESuperTypes();
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch(eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * Dispatches on the classifier ID of the object's class within the mart package.
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        // Each case number must match the classifier ID of that class in the package. The cast in
        // each case relies on that match, so renumbering the model without updating this switch
        // would throw a ClassCastException or call the wrong case method.
        switch (classifierID) {
            // Most classes have no mart supertype, so a null from their own case goes directly to
            // the default case.
            case 0: {
                CCancelTasks cCancelTasks = (CCancelTasks)theEObject;
                T result = caseCCancelTasks(cCancelTasks);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                CControlCommand cControlCommand = (CControlCommand)theEObject;
                T result = caseCControlCommand(cControlCommand);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                CControlResult cControlResult = (CControlResult)theEObject;
                T result = caseCControlResult(cControlResult);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                CDescription cDescription = (CDescription)theEObject;
                T result = caseCDescription(cDescription);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                CGetTraceData cGetTraceData = (CGetTraceData)theEObject;
                T result = caseCGetTraceData(cGetTraceData);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5: {
                CImpact cImpact = (CImpact)theEObject;
                T result = caseCImpact(cImpact);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6: {
                CInfo cInfo = (CInfo)theEObject;
                T result = caseCInfo(cInfo);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 7: {
                CObjectType cObjectType = (CObjectType)theEObject;
                T result = caseCObjectType(cObjectType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 8: {
                Column column = (Column)theEObject;
                T result = caseColumn(column);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 9: {
                CParameter cParameter = (CParameter)theEObject;
                T result = caseCParameter(cParameter);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 10: {
                CSourceVersion cSourceVersion = (CSourceVersion)theEObject;
                T result = caseCSourceVersion(cSourceVersion);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 11: {
                CTargetVersion cTargetVersion = (CTargetVersion)theEObject;
                T result = caseCTargetVersion(cTargetVersion);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 12: {
                CTaskIdentifier cTaskIdentifier = (CTaskIdentifier)theEObject;
                T result = caseCTaskIdentifier(cTaskIdentifier);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 13: {
                CTraceComponent cTraceComponent = (CTraceComponent)theEObject;
                T result = caseCTraceComponent(cTraceComponent);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 14: {
                CTraceConfig cTraceConfig = (CTraceConfig)theEObject;
                T result = caseCTraceConfig(cTraceConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 15: {
                CTraceProfile cTraceProfile = (CTraceProfile)theEObject;
                T result = caseCTraceProfile(cTraceProfile);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 16: {
                CTraceProfileName cTraceProfileName = (CTraceProfileName)theEObject;
                T result = caseCTraceProfileName(cTraceProfileName);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 17: {
                DocumentRoot documentRoot = (DocumentRoot)theEObject;
                T result = caseDocumentRoot(documentRoot);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 18: {
                FMartStatus fMartStatus = (FMartStatus)theEObject;
                T result = caseFMartStatus(fMartStatus);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 19: {
                FMartStatus1 fMartStatus1 = (FMartStatus1)theEObject;
                T result = caseFMartStatus1(fMartStatus1);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 20: {
                FTaskProgress fTaskProgress = (FTaskProgress)theEObject;
                T result = caseFTaskProgress(fTaskProgress);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 21: {
                GuiConfig guiConfig = (GuiConfig)theEObject;
                T result = caseGuiConfig(guiConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 22: {
                LMartList lMartList = (LMartList)theEObject;
                T result = caseLMartList(lMartList);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 23: {
                Mart mart = (Mart)theEObject;
                T result = caseMart(mart);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 24: {
                MartModel martModel = (MartModel)theEObject;
                T result = caseMartModel(martModel);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 25: {
                MDiagnostics mDiagnostics = (MDiagnostics)theEObject;
                T result = caseMDiagnostics(mDiagnostics);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 26: {
                MMessage mMessage = (MMessage)theEObject;
                T result = caseMMessage(mMessage);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 27: {
                MMessageControl mMessageControl = (MMessageControl)theEObject;
                T result = caseMMessageControl(mMessageControl);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 28: {
                MMessageOutput mMessageOutput = (MMessageOutput)theEObject;
                T result = caseMMessageOutput(mMessageOutput);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 29: {
                MSpTraceComponent mSpTraceComponent = (MSpTraceComponent)theEObject;
                T result = caseMSpTraceComponent(mSpTraceComponent);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 30: {
                MSpTraceConfig mSpTraceConfig = (MSpTraceConfig)theEObject;
                T result = caseMSpTraceConfig(mSpTraceConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 31: {
                Reference reference = (Reference)theEObject;
                T result = caseReference(reference);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 32: {
                ReferenceColumnType referenceColumnType = (ReferenceColumnType)theEObject;
                T result = caseReferenceColumnType(referenceColumnType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 33: {
                SApplyType sApplyType = (SApplyType)theEObject;
                T result = caseSApplyType(sApplyType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 34: {
                SFileEntry sFileEntry = (SFileEntry)theEObject;
                T result = caseSFileEntry(sFileEntry);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 35: {
                SFiles sFiles = (SFiles)theEObject;
                T result = caseSFiles(sFiles);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 36: {
                SInformation sInformation = (SInformation)theEObject;
                T result = caseSInformation(sInformation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 37: {
                SMigration sMigration = (SMigration)theEObject;
                T result = caseSMigration(sMigration);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 38: {
                SPackage sPackage = (SPackage)theEObject;
                T result = caseSPackage(sPackage);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 39: {
                SSoftwareMaintenanceCommand sSoftwareMaintenanceCommand = (SSoftwareMaintenanceCommand)theEObject;
                T result = caseSSoftwareMaintenanceCommand(sSoftwareMaintenanceCommand);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 40: {
                STransferType sTransferType = (STransferType)theEObject;
                T result = caseSTransferType(sTransferType);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 41: {
                Table table = (Table)theEObject;
                T result = caseTable(table);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // A PK column tries its own case first and then the generic column case, so a handler
            // written only for columns still sees primary key columns.
            case 42: {
                PKColumn pkColumn = (PKColumn)theEObject;
                T result = casePKColumn(pkColumn);
                if (result == null) result = caseColumn(pkColumn);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 43: {
                NonPKColumn nonPKColumn = (NonPKColumn)theEObject;
                T result = caseNonPKColumn(nonPKColumn);
                if (result == null) result = caseColumn(nonPKColumn);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // The FK column chain runs from most to least specific: FK column, then non-PK column,
            // then column, then the default case. A non-null result at any step stops the chain,
            // so a more specific handler takes precedence over a general one.
            case 44: {
                FKColumn fkColumn = (FKColumn)theEObject;
                T result = caseFKColumn(fkColumn);
                if (result == null) result = caseNonPKColumn(fkColumn);
                if (result == null) result = caseColumn(fkColumn);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 45: {
                UTablePartitions uTablePartitions = (UTablePartitions)theEObject;
                T result = caseUTablePartitions(uTablePartitions);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 46: {
                UUpdateMartTableSpecification uUpdateMartTableSpecification = (UUpdateMartTableSpecification)theEObject;
                T result = caseUUpdateMartTableSpecification(uUpdateMartTableSpecification);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            // Unknown IDs, such as classes added to the package but not listed here, get the
            // default case and never throw.
            default: return defaultCase(theEObject);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CCancel Tasks</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCCancelTasks(CCancelTasks object) {
        // Returning null here is what lets dispatch fall through to the next case. Overrides
        // should return null for "not handled", and non-null only when the object was handled.
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Column</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseColumn(Column object) {
        // Reached directly for plain columns, and also as a fallback for PK, non-PK and FK columns
        // whose more specific case returned null.
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CParameter</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCParameter(CParameter object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CSource Version</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCSourceVersion(CSourceVersion object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CTarget Version</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCTargetVersion(CTargetVersion object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CTask Identifier</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCTaskIdentifier(CTaskIdentifier object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Reference Column Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseReferenceColumnType(ReferenceColumnType object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Document Root</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseDocumentRoot(DocumentRoot object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Gui Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseGuiConfig(GuiConfig object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Mart Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseMartModel(MartModel object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Mart</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseMart(Mart object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Reference</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseReference(Reference object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Table</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseTable(Table object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PK Column</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T casePKColumn(PKColumn object) {
        // If this returns null, the object is passed to caseColumn next.
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Non PK Column</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseNonPKColumn(NonPKColumn object) {
        // Reached directly for non-PK columns, and also as the second step for FK columns. If it
        // returns null, caseColumn follows.
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>FK Column</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseFKColumn(FKColumn object) {
        // If this returns null, caseNonPKColumn and then caseColumn are tried before the default
        // case.
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>UTable Partitions</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseUTablePartitions(UTablePartitions object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>UUpdate Mart Table Specification</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseUUpdateMartTableSpecification(UUpdateMartTableSpecification object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T defaultCase(EObject object) {
        // This is the final fallback for every path, including objects outside the package that
        // have no supertypes. Its result is returned as is, so a null here makes doSwitch return
        // null.
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CControl Command</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCControlCommand(CControlCommand object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CControl Result</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCControlResult(CControlResult object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CDescription</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCDescription(CDescription object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CGet Trace Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCGetTraceData(CGetTraceData object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CImpact</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCImpact(CImpact object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CInfo</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCInfo(CInfo object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CObject Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCObjectType(CObjectType object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CTrace Component</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCTraceComponent(CTraceComponent object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CTrace Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCTraceConfig(CTraceConfig object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CTrace Profile</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCTraceProfile(CTraceProfile object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>CTrace Profile Name</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseCTraceProfileName(CTraceProfileName object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>FMart Status</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseFMartStatus(FMartStatus object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>FMart Status1</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseFMartStatus1(FMartStatus1 object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>FTask Progress</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseFTaskProgress(FTaskProgress object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LMart List</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseLMartList(LMartList object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>MDiagnostics</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseMDiagnostics(MDiagnostics object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>MMessage</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseMMessage(MMessage object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>MMessage Control</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseMMessageControl(MMessageControl object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>MMessage Output</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseMMessageOutput(MMessageOutput object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>MSp Trace Component</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseMSpTraceComponent(MSpTraceComponent object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>MSp Trace Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseMSpTraceConfig(MSpTraceConfig object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SApply Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseSApplyType(SApplyType object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SFile Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseSFileEntry(SFileEntry object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SFiles</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseSFiles(SFiles object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SInformation</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseSInformation(SInformation object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SMigration</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseSMigration(SMigration object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SPackage</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseSPackage(SPackage object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SSoftware Maintenance Command</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseSSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand object) {
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>STransfer Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T caseSTransferType(STransferType object) {
        return null;
    }

} //MartSwitch
