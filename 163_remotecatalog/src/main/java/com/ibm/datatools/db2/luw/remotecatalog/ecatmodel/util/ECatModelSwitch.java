package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.util;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the
 * call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for
 * each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage
 * @generated
 */
public class ECatModelSwitch {

  protected static ECatModelPackage modelPackage;

  /**
   * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public ECatModelSwitch() {
    if (modelPackage == null) {
      modelPackage = ECatModelPackage.eINSTANCE;
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it
   * yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  public Object doSwitch(EObject theEObject) {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it
   * yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected Object doSwitch(EClass theEClass, EObject theEObject) {
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    } else {
      List eSuperTypes = theEClass.getESuperTypes();
      return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it
   * yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   * @generated
   */
  protected Object doSwitch(int classifierID, EObject theEObject) {
    switch (classifierID) {
    case 0: {
      ECatRemoteDatabase eCatRemoteDatabase = (ECatRemoteDatabase) theEObject;
      Object result = caseECatRemoteDatabase(eCatRemoteDatabase);
      if (result == null) {
        result = caseDatabase(eCatRemoteDatabase);
      }
      if (result == null) {
        result = caseSQLObject(eCatRemoteDatabase);
      }
      if (result == null) {
        result = caseENamedElement(eCatRemoteDatabase);
      }
      if (result == null) {
        result = caseEModelElement(eCatRemoteDatabase);
      }
      if (result == null) {
        result = defaultCase(theEObject);
      }
      return result;
    }
    case 1: {
      ECatRemoteSchema eCatRemoteSchema = (ECatRemoteSchema) theEObject;
      Object result = caseECatRemoteSchema(eCatRemoteSchema);
      if (result == null) {
        result = caseSchema(eCatRemoteSchema);
      }
      if (result == null) {
        result = caseSQLObject(eCatRemoteSchema);
      }
      if (result == null) {
        result = caseENamedElement(eCatRemoteSchema);
      }
      if (result == null) {
        result = caseEModelElement(eCatRemoteSchema);
      }
      if (result == null) {
        result = defaultCase(theEObject);
      }
      return result;
    }
    case 2: {
      ECatRemoteTable eCatRemoteTable = (ECatRemoteTable) theEObject;
      Object result = caseECatRemoteTable(eCatRemoteTable);
      if (result == null) {
        result = caseBaseTable(eCatRemoteTable);
      }
      if (result == null) {
        result = caseTable(eCatRemoteTable);
      }
      if (result == null) {
        result = caseSQLObject(eCatRemoteTable);
      }
      if (result == null) {
        result = caseENamedElement(eCatRemoteTable);
      }
      if (result == null) {
        result = caseEModelElement(eCatRemoteTable);
      }
      if (result == null) {
        result = defaultCase(theEObject);
      }
      return result;
    }
    case 3: {
      ECatRemoteColumn eCatRemoteColumn = (ECatRemoteColumn) theEObject;
      Object result = caseECatRemoteColumn(eCatRemoteColumn);
      if (result == null) {
        result = caseColumn(eCatRemoteColumn);
      }
      if (result == null) {
        result = caseTypedElement(eCatRemoteColumn);
      }
      if (result == null) {
        result = caseSQLObject(eCatRemoteColumn);
      }
      if (result == null) {
        result = caseENamedElement(eCatRemoteColumn);
      }
      if (result == null) {
        result = caseEModelElement(eCatRemoteColumn);
      }
      if (result == null) {
        result = defaultCase(theEObject);
      }
      return result;
    }
    case 4: {
      ECatPrimaryKey eCatPrimaryKey = (ECatPrimaryKey) theEObject;
      Object result = caseECatPrimaryKey(eCatPrimaryKey);
      if (result == null) {
        result = casePrimaryKey(eCatPrimaryKey);
      }
      if (result == null) {
        result = caseUniqueConstraint(eCatPrimaryKey);
      }
      if (result == null) {
        result = caseReferenceConstraint(eCatPrimaryKey);
      }
      if (result == null) {
        result = caseTableConstraint(eCatPrimaryKey);
      }
      if (result == null) {
        result = caseConstraint(eCatPrimaryKey);
      }
      if (result == null) {
        result = caseSQLObject(eCatPrimaryKey);
      }
      if (result == null) {
        result = caseENamedElement(eCatPrimaryKey);
      }
      if (result == null) {
        result = caseEModelElement(eCatPrimaryKey);
      }
      if (result == null) {
        result = defaultCase(theEObject);
      }
      return result;
    }
    case 5: {
      ECatForeignKey eCatForeignKey = (ECatForeignKey) theEObject;
      Object result = caseECatForeignKey(eCatForeignKey);
      if (result == null) {
        result = caseForeignKey(eCatForeignKey);
      }
      if (result == null) {
        result = caseReferenceConstraint(eCatForeignKey);
      }
      if (result == null) {
        result = caseTableConstraint(eCatForeignKey);
      }
      if (result == null) {
        result = caseConstraint(eCatForeignKey);
      }
      if (result == null) {
        result = caseSQLObject(eCatForeignKey);
      }
      if (result == null) {
        result = caseENamedElement(eCatForeignKey);
      }
      if (result == null) {
        result = caseEModelElement(eCatForeignKey);
      }
      if (result == null) {
        result = defaultCase(theEObject);
      }
      return result;
    }
    default:
      return defaultCase(theEObject);
    }
  }

  /**
   * Returns the result of interpreting the object as an instance of '
   * <em>EC Remote Database</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result
   * will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of '
   *         <em>EC Remote Database</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseECatRemoteDatabase(ECatRemoteDatabase object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '
   * <em>EC Remote Schema</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result
   * will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>EC Remote Schema</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseECatRemoteSchema(ECatRemoteSchema object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '
   * <em>EC Remote Table</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result
   * will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>EC Remote Table</em>
   *         '.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseECatRemoteTable(ECatRemoteTable object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '
   * <em>EC Remote Column</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result
   * will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>EC Remote Column</em>
   *         '.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseECatRemoteColumn(ECatRemoteColumn object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '
   * <em>EC Primary Key</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>EC Primary Key</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseECatPrimaryKey(ECatPrimaryKey object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '
   * <em>EC Foreign Key</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result
   * will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>EC Foreign Key</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseECatForeignKey(ECatForeignKey object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '
   * <em>EModel Element</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result
   * will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>EModel Element</em>
   *         '.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @see org.eclipse.emf.ecore.util.EcoreSwitch#caseEModelElement(EModelElement)
   * @generated
   */
  public Object caseEModelElement(EModelElement object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '
   * <em>ENamed Element</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result
   * will terminate the switch. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>ENamed Element</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @see org.eclipse.emf.ecore.util.EcoreSwitch#caseENamedElement(ENamedElement)
   * @generated
   */
  public Object caseENamedElement(ENamedElement object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>SQL Object</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>SQL Object</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseSQLObject(SQLObject object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Database</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Database</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseDatabase(Database object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Schema</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Schema</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseSchema(Schema object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Table</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Table</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseTable(Table object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Base Table</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Base Table</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseBaseTable(BaseTable object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Typed Element</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Typed Element</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseTypedElement(TypedElement object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Column</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Column</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseColumn(Column object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Constraint</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Constraint</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseConstraint(Constraint object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Table Constraint</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Table Constraint</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseTableConstraint(TableConstraint object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Reference Constraint</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Reference Constraint</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseReferenceConstraint(ReferenceConstraint object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Unique Constraint</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Unique Constraint</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseUniqueConstraint(UniqueConstraint object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Primary Key</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Primary Key</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object casePrimaryKey(PrimaryKey object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of ' <em>Foreign Key</em>'.
   * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>Foreign Key</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @generated
   */
  public Object caseForeignKey(ForeignKey object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '
   * <em>EObject</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
   * terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
   * 
   * @param object
   *          the target of the switch.
   * @return the result of interpreting the object as an instance of ' <em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   * @see org.eclipse.emf.ecore.util.EcoreSwitch#defaultCase(EObject)
   * @generated
   */
  public Object defaultCase(EObject object) {
    return null;
  }

} // ECatModelSwitch
