package com.ibm.datatools.cac.models.server.cacserver.util;

import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Component;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.DisplayData;
import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
import com.ibm.datatools.cac.models.server.cacserver.Events;
import com.ibm.datatools.cac.models.server.cacserver.GlobalRecord;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetrics;
import com.ibm.datatools.cac.models.server.cacserver.ListField;
import com.ibm.datatools.cac.models.server.cacserver.ListValue;
import com.ibm.datatools.cac.models.server.cacserver.MetricCollection;
import com.ibm.datatools.cac.models.server.cacserver.MetricData;
import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.models.server.cacserver.MetricInstance;
import com.ibm.datatools.cac.models.server.cacserver.MetricSection;
import com.ibm.datatools.cac.models.server.cacserver.MetricSet;
import com.ibm.datatools.cac.models.server.cacserver.OperatorCommand;
import com.ibm.datatools.cac.models.server.cacserver.Product;
import com.ibm.datatools.cac.models.server.cacserver.ProductGroup;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.Role;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SRO;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.SSub_CDC;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.models.server.cacserver.Service;
import com.ibm.datatools.cac.models.server.cacserver.ServiceRecord;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.models.server.cacserver.TRO;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.Task;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetric;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.UserRecord;
import com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.cac.models.server.cacserver.CACServerPackage
 * @generated
 */
public class CACServerAdapterFactory extends AdapterFactoryImpl {
  
  /**
   * The cached model package.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected static CACServerPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public CACServerAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = CACServerPackage.eINSTANCE;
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
      if (((EObject)object).eClass().getEPackage() == modelPackage) {
        return true;
      }
      else
        return false;
    }
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected CACServerSwitch modelSwitch =
      new CACServerSwitch() {
        public Object caseCACServer(CACServer object) {
          return createCACServerAdapter();
        }

        public Object caseTask(Task object) {
          return createTaskAdapter();
        }

        public Object caseCACObject(CACObject object) {
          return createCACObjectAdapter();
        }

        public Object caseConfigRecord(ConfigRecord object) {
          return createConfigRecordAdapter();
        }

        public Object caseServiceRecord(ServiceRecord object) {
          return createServiceRecordAdapter();
        }

        public Object caseGlobalRecord(GlobalRecord object) {
          return createGlobalRecordAdapter();
        }

        public Object caseUserRecord(UserRecord object) {
          return createUserRecordAdapter();
        }

        public Object caseConfigField(ConfigField object) {
          return createConfigFieldAdapter();
        }

        public Object caseConfigSchema(ConfigSchema object) {
          return createConfigSchemaAdapter();
        }

        public Object caseSchemaField(SchemaField object) {
          return createSchemaFieldAdapter();
        }

        public Object caseOperatorCommand(OperatorCommand object) {
          return createOperatorCommandAdapter();
        }

        public Object caseListField(ListField object) {
          return createListFieldAdapter();
        }

        public Object caseListValue(ListValue object) {
          return createListValueAdapter();
        }

        public Object caseService(Service object) {
          return createServiceAdapter();
        }

        public Object caseSSub(SSub object) {
          return createSSubAdapter();
        }

        public Object caseSRO(SRO object) {
          return createSROAdapter();
        }

        public Object caseSSub_CDC(SSub_CDC object) {
          return createSSub_CDCAdapter();
        }

        public Object caseTSub(TSub object) {
          return createTSubAdapter();
        }

        public Object caseSRM(SRM object) {
          return createSRMAdapter();
        }

        public Object caseTRM(TRM object) {
          return createTRMAdapter();
        }

        public Object caseTRO(TRO object) {
          return createTROAdapter();
        }

        public Object caseTempSub(TempSub object) {
          return createTempSubAdapter();
        }

        public Object caseTempRORM(TempRORM object) {
          return createTempRORMAdapter();
        }

        public Object caseSLogicalGroup(SLogicalGroup object) {
          return createSLogicalGroupAdapter();
        }

        public Object caseSub(Sub object) {
          return createSubAdapter();
        }

        public Object caseTempLogicalGroup(TempLogicalGroup object) {
          return createTempLogicalGroupAdapter();
        }

        public Object caseReplProject(ReplProject object) {
          return createReplProjectAdapter();
        }

        public Object caseEvents(Events object) {
          return createEventsAdapter();
        }

        public Object caseMetricSet(MetricSet object) {
          return createMetricSetAdapter();
        }

        public Object caseMetricElement(MetricElement object) {
          return createMetricElementAdapter();
        }

        public Object caseMetricInstance(MetricInstance object) {
          return createMetricInstanceAdapter();
        }

        public Object caseMetricData(MetricData object) {
          return createMetricDataAdapter();
        }

        public Object caseMetricCollection(MetricCollection object) {
          return createMetricCollectionAdapter();
        }

        public Object caseMetricSection(MetricSection object) {
          return createMetricSectionAdapter();
        }

        public Object caseProduct(Product object) {
          return createProductAdapter();
        }

        public Object caseRole(Role object) {
          return createRoleAdapter();
        }

        public Object caseComponent(Component object) {
          return createComponentAdapter();
        }

        public Object caseProductGroup(ProductGroup object) {
          return createProductGroupAdapter();
        }

        public Object caseTSubMetrics(TSubMetrics object) {
          return createTSubMetricsAdapter();
        }

        public Object caseSSubMetrics(SSubMetrics object) {
          return createSSubMetricsAdapter();
        }

        public Object caseTSubMetricLocations(TSubMetricLocations object) {
          return createTSubMetricLocationsAdapter();
        }

        public Object caseSSubMetricLocations(SSubMetricLocations object) {
          return createSSubMetricLocationsAdapter();
        }

        public Object caseUserQPMetricLocations(UserQPMetricLocations object) {
          return createUserQPMetricLocationsAdapter();
        }

        public Object caseUserQPMetric(UserQPMetric object) {
          return createUserQPMetricAdapter();
        }

        public Object caseUserStmtMetric(UserStmtMetric object) {
          return createUserStmtMetricAdapter();
        }

        public Object caseDisplaySection(DisplaySection object) {
          return createDisplaySectionAdapter();
        }

        public Object caseDisplaySectionInstance(DisplaySectionInstance object) {
          return createDisplaySectionInstanceAdapter();
        }

        public Object caseDisplayInstances(DisplayInstances object) {
          return createDisplayInstancesAdapter();
        }

        public Object caseDisplayData(DisplayData object) {
          return createDisplayDataAdapter();
        }

        public Object caseLatencyThreshold(LatencyThreshold object) {
          return createLatencyThresholdAdapter();
        }

        public Object caseLatencyThresholdMetricLocations(LatencyThresholdMetricLocations object) {
          return createLatencyThresholdMetricLocationsAdapter();
        }

        public Object caseLatencyThresholdMetrics(LatencyThresholdMetrics object) {
          return createLatencyThresholdMetricsAdapter();
        }

        public Object caseEModelElement(EModelElement object) {
          return createEModelElementAdapter();
        }

        public Object caseENamedElement(ENamedElement object) {
          return createENamedElementAdapter();
        }

        public Object defaultCase(EObject object) {
          return createEObjectAdapter();
        }
      };

  /**
   * Creates an adapter for the <code>target</code>.
   * <!-- begin-user-doc -->
   * This default implementation returns null.
   * <!-- end-user-doc -->
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
  public Adapter createAdapter(Notifier target) {
    return (Adapter)modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.CACServer <em>CAC Server</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.CACServer
   * @generated
   */
  public Adapter createCACServerAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.Task <em>Task</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.Task
   * @generated
   */
  public Adapter createTaskAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.CACObject <em>CAC Object</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.CACObject
   * @generated
   */
  public Adapter createCACObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigRecord <em>Config Record</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.ConfigRecord
   * @generated
   */
  public Adapter createConfigRecordAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.ServiceRecord <em>Service Record</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.ServiceRecord
   * @generated
   */
  public Adapter createServiceRecordAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.GlobalRecord <em>Global Record</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.GlobalRecord
   * @generated
   */
  public Adapter createGlobalRecordAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.UserRecord <em>User Record</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.UserRecord
   * @generated
   */
  public Adapter createUserRecordAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigField <em>Config Field</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.ConfigField
   * @generated
   */
  public Adapter createConfigFieldAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.ConfigSchema <em>Config Schema</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.ConfigSchema
   * @generated
   */
  public Adapter createConfigSchemaAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.SchemaField <em>Schema Field</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.SchemaField
   * @generated
   */
  public Adapter createSchemaFieldAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.OperatorCommand <em>Operator Command</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.OperatorCommand
   * @generated
   */
  public Adapter createOperatorCommandAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.ListField <em>List Field</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.ListField
   * @generated
   */
  public Adapter createListFieldAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.ListValue <em>List Value</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.ListValue
   * @generated
   */
  public Adapter createListValueAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.Service <em>Service</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.Service
   * @generated
   */
  public Adapter createServiceAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.SSub <em>SSub</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.SSub
   * @generated
   */
  public Adapter createSSubAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.SRO <em>SRO</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.SRO
   * @generated
   */
  public Adapter createSROAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.SSub_CDC <em>SSub CDC</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.SSub_CDC
   * @generated
   */
  public Adapter createSSub_CDCAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.TSub <em>TSub</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.TSub
   * @generated
   */
  public Adapter createTSubAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.SRM <em>SRM</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.SRM
   * @generated
   */
  public Adapter createSRMAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.TRM <em>TRM</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.TRM
   * @generated
   */
  public Adapter createTRMAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.TRO <em>TRO</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.TRO
   * @generated
   */
  public Adapter createTROAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.TempSub <em>Temp Sub</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.TempSub
   * @generated
   */
  public Adapter createTempSubAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.TempRORM <em>Temp RORM</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.TempRORM
   * @generated
   */
  public Adapter createTempRORMAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup <em>SLogical Group</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup
   * @generated
   */
  public Adapter createSLogicalGroupAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.Sub <em>Sub</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.Sub
   * @generated
   */
  public Adapter createSubAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup <em>Temp Logical Group</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup
   * @generated
   */
  public Adapter createTempLogicalGroupAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.ReplProject <em>Repl Project</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.ReplProject
   * @generated
   */
  public Adapter createReplProjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.Events <em>Events</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.Events
   * @generated
   */
  public Adapter createEventsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.MetricSet <em>Metric Set</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.MetricSet
   * @generated
   */
  public Adapter createMetricSetAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.MetricElement <em>Metric Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.MetricElement
   * @generated
   */
  public Adapter createMetricElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.MetricInstance <em>Metric Instance</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.MetricInstance
   * @generated
   */
  public Adapter createMetricInstanceAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.MetricData <em>Metric Data</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.MetricData
   * @generated
   */
  public Adapter createMetricDataAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.MetricCollection <em>Metric Collection</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.MetricCollection
   * @generated
   */
  public Adapter createMetricCollectionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.MetricSection <em>Metric Section</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.MetricSection
   * @generated
   */
  public Adapter createMetricSectionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.Product <em>Product</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.Product
   * @generated
   */
  public Adapter createProductAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.Role <em>Role</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.Role
   * @generated
   */
  public Adapter createRoleAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.Component <em>Component</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.Component
   * @generated
   */
  public Adapter createComponentAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.ProductGroup <em>Product Group</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.ProductGroup
   * @generated
   */
  public Adapter createProductGroupAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.TSubMetrics <em>TSub Metrics</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.TSubMetrics
   * @generated
   */
  public Adapter createTSubMetricsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.SSubMetrics <em>SSub Metrics</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.SSubMetrics
   * @generated
   */
  public Adapter createSSubMetricsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations <em>TSub Metric Locations</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations
   * @generated
   */
  public Adapter createTSubMetricLocationsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations <em>SSub Metric Locations</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations
   * @generated
   */
  public Adapter createSSubMetricLocationsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations <em>User QP Metric Locations</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations
   * @generated
   */
  public Adapter createUserQPMetricLocationsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.UserQPMetric <em>User QP Metric</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.UserQPMetric
   * @generated
   */
  public Adapter createUserQPMetricAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric <em>User Stmt Metric</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric
   * @generated
   */
  public Adapter createUserStmtMetricAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.DisplaySection <em>Display Section</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.DisplaySection
   * @generated
   */
  public Adapter createDisplaySectionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance <em>Display Section Instance</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance
   * @generated
   */
  public Adapter createDisplaySectionInstanceAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.DisplayInstances <em>Display Instances</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.DisplayInstances
   * @generated
   */
  public Adapter createDisplayInstancesAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.DisplayData <em>Display Data</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.DisplayData
   * @generated
   */
  public Adapter createDisplayDataAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold <em>Latency Threshold</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold
   * @generated
   */
  public Adapter createLatencyThresholdAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations <em>Latency Threshold Metric Locations</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations
   * @generated
   */
  public Adapter createLatencyThresholdMetricLocationsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetrics <em>Latency Threshold Metrics</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetrics
   * @generated
   */
  public Adapter createLatencyThresholdMetricsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.eclipse.emf.ecore.EModelElement
   * @generated
   */
  public Adapter createEModelElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.eclipse.emf.ecore.ENamedElement
   * @generated
   */
  public Adapter createENamedElementAdapter() {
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

} //CACServerAdapterFactory
