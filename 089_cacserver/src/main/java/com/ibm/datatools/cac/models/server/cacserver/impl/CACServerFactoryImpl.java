/*
 * Builds objects of the server model's classes and converts its enumeration values to and from
 * text, acting as the EMF factory for that model. The generic entry points create,
 * createFromString and convertToString switch on a classifier's numeric ID and hand off to one
 * typed method per class or enum. Each typed method either constructs the matching Impl class or
 * looks up the enum literal for a string. The static init method returns the factory registered
 * for the model's namespace URI, and builds a new one only when the registry yields nothing or
 * throws. The class adds no fields of its own, so its methods can be called in any order.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Component;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;
import com.ibm.datatools.cac.models.server.cacserver.DisplayData;
import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
import com.ibm.datatools.cac.models.server.cacserver.EventType;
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
import com.ibm.datatools.cac.models.server.cacserver.MetricType;
import com.ibm.datatools.cac.models.server.cacserver.OperatorCommand;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.Product;
import com.ibm.datatools.cac.models.server.cacserver.ProductGroup;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.Role;
import com.ibm.datatools.cac.models.server.cacserver.RoleType;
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
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.SubStatusType;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.models.server.cacserver.TRO;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.Task;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.models.server.cacserver.SSub_I2I;
import com.ibm.datatools.cac.models.server.cacserver.SRO_I2I;
import com.ibm.datatools.cac.models.server.cacserver.SRM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TSub_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TRO_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TRM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.UOMType;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetric;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.UserRecord;
import com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Each typed create method constructs and returns a new Impl object on every call. Nothing is
 * cached or shared between results, so two calls never return the same instance.
 */
public class CACServerFactoryImpl extends EFactoryImpl implements CACServerFactory
{
  /**
   * Returns the factory that the global EPackage registry holds for the model's namespace URI, so
   * callers share the instance the package itself uses. It builds a new instance, which this
   * method does not register, only when the lookup returns null or fails.
   */
  public static CACServerFactory init()
  {
    try
    {
      // The cast assumes that whatever is registered under this URI implements CACServerFactory. A
      // ClassCastException is caught by the handler below like any other lookup failure.
      CACServerFactory theCACServerFactory = (CACServerFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/cac/models/server/cacserver.ecore"); 
      // A null result means nothing is registered for the URI yet, so control skips to the
      // fallback after the try block.
      if (theCACServerFactory != null)
      {
        return theCACServerFactory;
      }
    }
    catch (Exception exception)
    {
      // The failure is logged through the Ecore plugin instead of being rethrown. That way init
      // still returns a usable factory, and the caller learns of the problem only from the log.
      EcorePlugin.INSTANCE.log(exception);
    }
    // Reached in two cases: when the registry had no factory for the URI, and after a logged
    // exception. The new instance is built with the public constructor below.
    return new CACServerFactoryImpl();
  }

  /**
   * This no-argument constructor is used by init's fallback path. It does no setup of its own and
   * leaves everything to EFactoryImpl.
   */
  public CACServerFactoryImpl()
  {
    super();
  }

  /**
   * Reflective EMF code calls this generic entry point when it has only an EClass. The classifier
   * ID picks the typed create method, so an EClass with ID 30, for example, returns a new
   * MetricInstance. IDs 2 and 52 to 63 have no case here, and neither does any negative ID or any
   * ID above 71. An EClass carrying such an ID reaches the default branch and throws. A null
   * eClass fails at getClassifierID with a NullPointerException before the switch is evaluated.
   */
  public EObject create(EClass eClass)
  {
    // Cases are the classifier IDs of the model's classes
    switch (eClass.getClassifierID())
    {
      // These numbers must match the IDs the package assigns to its classes. If the package's
      // ordering changed and these cases did not, a request would silently build an object of the
      // wrong type instead of failing.
      case 0: return createCACServer();
      case 1: return createTask();
      case 3: return createConfigRecord();
      case 4: return createServiceRecord();
      case 5: return createGlobalRecord();
      case 6: return createUserRecord();
      case 7: return createConfigField();
      case 8: return createConfigSchema();
      case 9: return createSchemaField();
      case 10: return createOperatorCommand();
      case 11: return createListField();
      case 12: return createListValue();
      case 13: return createService();
      // IDs 14, 16 and 66 each lead to a separate method. Asking for an SSub therefore never
      // returns its CDC or I2I variant, even though they sit next to it in the model.
      case 14: return createSSub();
      case 15: return createSRO();
      case 16: return createSSub_CDC();
      case 17: return createTSub();
      case 18: return createSRM();
      case 19: return createTRM();
      case 20: return createTRO();
      case 21: return createTempSub();
      case 22: return createTempRORM();
      case 23: return createSLogicalGroup();
      case 24: return createSub();
      case 25: return createTempLogicalGroup();
      case 26: return createReplProject();
      case 27: return createEvents();
      case 28: return createMetricSet();
      case 29: return createMetricElement();
      case 30: return createMetricInstance();
      case 31: return createMetricData();
      case 32: return createMetricCollection();
      case 33: return createMetricSection();
      case 34: return createProduct();
      case 35: return createRole();
      case 36: return createComponent();
      case 37: return createProductGroup();
      // IDs 38 to 44 cover the metric-location and metric classes. Each ID maps to exactly one
      // constructor, and no two cases share a method.
      case 38: return createTSubMetrics();
      case 39: return createSSubMetrics();
      case 40: return createTSubMetricLocations();
      case 41: return createSSubMetricLocations();
      case 42: return createUserQPMetricLocations();
      case 43: return createUserQPMetric();
      case 44: return createUserStmtMetric();
      case 45: return createDisplaySection();
      case 46: return createDisplaySectionInstance();
      case 47: return createDisplayInstances();
      case 48: return createDisplayData();
      case 49: return createLatencyThreshold();
      case 50: return createLatencyThresholdMetricLocations();
      case 51: return createLatencyThresholdMetrics();
      // The I2I variants take IDs 64 to 71, after the enum data types at 52 to 63. That is why
      // this block does not follow 51 directly.
      case 64: return createTempSub_I2I();
      case 65: return createTempRORM_I2I();
      case 66: return createSSub_I2I();
      case 67: return createSRO_I2I();
      case 68: return createSRM_I2I();
      case 69: return createTSub_I2I();
      case 70: return createTRO_I2I();
      case 71: return createTRM_I2I();
      default:
        // The message uses the EClass name rather than its ID. A class from an unrelated package
        // whose ID happens to match a case above would not reach this branch; it would get an
        // object of this model's class instead.
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * Parses text into an enum literal for one of the twelve enum data types, IDs 52 through 63. The
   * classifier ID picks the typed parser. Each parser rejects unrecognised text with
   * IllegalArgumentException instead of returning null, so a caller never receives a null enum
   * from a non-matching string.
   */
  public Object createFromString(EDataType eDataType, String initialValue)
  {
    // Cases are the classifier IDs of the model's enum data types
    switch (eDataType.getClassifierID())
    {
      // ID 52 is the first data-type ID, coming right after the last class ID (51) and before the
      // I2I classes resume at 64.
      case 52:
        return createDataNameTypeFromString(eDataType, initialValue);
      case 53:
        return createPersistTypeFromString(eDataType, initialValue);
      case 54:
        return createApplyTypeFromString(eDataType, initialValue);
      case 55:
        return createStateTypeFromString(eDataType, initialValue);
      case 56:
        return createDBMSTypeFromString(eDataType, initialValue);
      case 57:
        return createBeforeImageTypeFromString(eDataType, initialValue);
      case 58:
        return createEventTypeFromString(eDataType, initialValue);
      case 59:
        return createMetricTypeFromString(eDataType, initialValue);
      case 60:
        return createUOMTypeFromString(eDataType, initialValue);
      case 61:
        return createRoleTypeFromString(eDataType, initialValue);
      case 62:
        return createSubStatusTypeFromString(eDataType, initialValue);
      case 63:
        return createSubStateTypeFromString(eDataType, initialValue);
      default:
        // This is reached by a data type outside 52 to 63 and also by an ID that belongs to a
        // class. Both throw, with the data type's name in the message.
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  /**
   * The inverse of createFromString, covering the same twelve IDs. Every typed converter it calls
   * follows one rule: null stays null, and anything else becomes its toString() text. A value
   * survives a round trip only if that text is accepted by the enum's get method.
   */
  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    switch (eDataType.getClassifierID())
    {
      case 52:
        return convertDataNameTypeToString(eDataType, instanceValue);
      case 53:
        return convertPersistTypeToString(eDataType, instanceValue);
      case 54:
        return convertApplyTypeToString(eDataType, instanceValue);
      case 55:
        return convertStateTypeToString(eDataType, instanceValue);
      case 56:
        return convertDBMSTypeToString(eDataType, instanceValue);
      case 57:
        return convertBeforeImageTypeToString(eDataType, instanceValue);
      case 58:
        return convertEventTypeToString(eDataType, instanceValue);
      case 59:
        return convertMetricTypeToString(eDataType, instanceValue);
      case 60:
        return convertUOMTypeToString(eDataType, instanceValue);
      case 61:
        return convertRoleTypeToString(eDataType, instanceValue);
      case 62:
        return convertSubStatusTypeToString(eDataType, instanceValue);
      case 63:
        return convertSubStateTypeToString(eDataType, instanceValue);
      // As in createFromString, a data type whose ID is not one of the twelve enum IDs throws here
      // instead of returning a string.
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  /**
   * ID 0 in create routes here. The object comes back freshly constructed, and the caller fills in
   * its attributes and references.
   */
  public CACServer createCACServer()
  {
    CACServerImpl cacServer = new CACServerImpl();
    return cacServer;
  }

  /**
   * ID 1 in create routes here. Each call yields a distinct Task.
   */
  public Task createTask()
  {
    TaskImpl task = new TaskImpl();
    return task;
  }

  /**
   * ID 3 routes here. ConfigRecord is a separate class from ServiceRecord, GlobalRecord and
   * UserRecord (IDs 4 to 6), each with its own method and Impl.
   */
  public ConfigRecord createConfigRecord()
  {
    ConfigRecordImpl configRecord = new ConfigRecordImpl();
    return configRecord;
  }

  public ServiceRecord createServiceRecord()
  {
    ServiceRecordImpl serviceRecord = new ServiceRecordImpl();
    return serviceRecord;
  }

  public GlobalRecord createGlobalRecord()
  {
    GlobalRecordImpl globalRecord = new GlobalRecordImpl();
    return globalRecord;
  }

  public UserRecord createUserRecord()
  {
    UserRecordImpl userRecord = new UserRecordImpl();
    return userRecord;
  }

  public ConfigField createConfigField()
  {
    ConfigFieldImpl configField = new ConfigFieldImpl();
    return configField;
  }

  /**
   * ID 8 routes here. ConfigSchema and SchemaField (ID 9) are built independently; nothing here
   * links a new field to a schema.
   */
  public ConfigSchema createConfigSchema()
  {
    ConfigSchemaImpl configSchema = new ConfigSchemaImpl();
    return configSchema;
  }

  public SchemaField createSchemaField()
  {
    SchemaFieldImpl schemaField = new SchemaFieldImpl();
    return schemaField;
  }

  public OperatorCommand createOperatorCommand()
  {
    OperatorCommandImpl operatorCommand = new OperatorCommandImpl();
    return operatorCommand;
  }

  public ListField createListField()
  {
    ListFieldImpl listField = new ListFieldImpl();
    return listField;
  }

  public ListValue createListValue()
  {
    ListValueImpl listValue = new ListValueImpl();
    return listValue;
  }

  /**
   * ID 13 routes here. The returned Service has no container until the caller adds it to one.
   */
  public Service createService()
  {
    ServiceImpl service = new ServiceImpl();
    return service;
  }

  public SSub createSSub()
  {
    SSubImpl sSub = new SSubImpl();
    return sSub;
  }

  public SRO createSRO()
  {
    SROImpl sro = new SROImpl();
    return sro;
  }

  public SSub_CDC createSSub_CDC()
  {
    SSub_CDCImpl sSub_CDC = new SSub_CDCImpl();
    return sSub_CDC;
  }

  /**
   * ID 17 routes here, separate from the I2I variant at ID 69.
   */
  public TSub createTSub()
  {
    TSubImpl tSub = new TSubImpl();
    return tSub;
  }

  public SRM createSRM()
  {
    SRMImpl srm = new SRMImpl();
    return srm;
  }

  public TRM createTRM()
  {
    TRMImpl trm = new TRMImpl();
    return trm;
  }

  public TRO createTRO()
  {
    TROImpl tro = new TROImpl();
    return tro;
  }

  /**
   * ID 21 routes here. TempSub and TempRORM (ID 22) are created unconnected to any other object.
   */
  public TempSub createTempSub()
  {
    TempSubImpl tempSub = new TempSubImpl();
    return tempSub;
  }

  public TempRORM createTempRORM()
  {
    TempRORMImpl tempRORM = new TempRORMImpl();
    return tempRORM;
  }

  /**
   * This method sits among the base-class methods but is reached through ID 64 in create. The
   * method order in this class does not follow the ID order.
   */
  public TempSub_I2I createTempSub_I2I()
  {
    TempSub_I2IImpl tempSub_I2I = new TempSub_I2IImpl();
    return tempSub_I2I;
  }

  /**
   * ID 65 routes here. Like the other I2I methods, it returns the I2I Impl and never the plain
   * TempRORM one.
   */
  public TempRORM_I2I createTempRORM_I2I()
  {
    TempRORM_I2IImpl tempRORM_I2I = new TempRORM_I2IImpl();
    return tempRORM_I2I;
  }

  public SSub_I2I createSSub_I2I()
  {
    SSub_I2IImpl sSub_I2I = new SSub_I2IImpl();
    return sSub_I2I;
  }

  /**
   * ID 67 routes here. The result is an SRO_I2I, not a plain SRO, even though the two are built
   * the same way.
   */
  public SRO_I2I createSRO_I2I()
  {
    SRO_I2IImpl sro_I2I = new SRO_I2IImpl();
    return sro_I2I;
  }

  public SRM_I2I createSRM_I2I()
  {
    SRM_I2IImpl srm_I2I = new SRM_I2IImpl();
    return srm_I2I;
  }

  public TSub_I2I createTSub_I2I()
  {
    TSub_I2IImpl tSub_I2I = new TSub_I2IImpl();
    return tSub_I2I;
  }

  public TRO_I2I createTRO_I2I()
  {
    TRO_I2IImpl tro_I2I = new TRO_I2IImpl();
    return tro_I2I;
  }

  /**
   * ID 71 is the highest class ID that create handles, and it routes here.
   */
  public TRM_I2I createTRM_I2I()
  {
    TRM_I2IImpl trm_I2I = new TRM_I2IImpl();
    return trm_I2I;
  }

  /**
   * ID 23 routes here, while TempLogicalGroup has its own ID, 25, and method.
   */
  public SLogicalGroup createSLogicalGroup()
  {
    SLogicalGroupImpl sLogicalGroup = new SLogicalGroupImpl();
    return sLogicalGroup;
  }

  public Sub createSub()
  {
    SubImpl sub = new SubImpl();
    return sub;
  }

  public TempLogicalGroup createTempLogicalGroup()
  {
    TempLogicalGroupImpl tempLogicalGroup = new TempLogicalGroupImpl();
    return tempLogicalGroup;
  }

  /**
   * ID 26 routes here. ReplProject, like every object this factory builds, starts with no
   * references to other objects.
   */
  public ReplProject createReplProject()
  {
    ReplProjectImpl replProject = new ReplProjectImpl();
    return replProject;
  }

  public Events createEvents()
  {
    EventsImpl events = new EventsImpl();
    return events;
  }

  /**
   * IDs 28 to 33 route to the metric methods, starting with this one. Each returns an unlinked
   * object that the caller places into its set, element or collection.
   */
  public MetricSet createMetricSet()
  {
    MetricSetImpl metricSet = new MetricSetImpl();
    return metricSet;
  }

  public MetricElement createMetricElement()
  {
    MetricElementImpl metricElement = new MetricElementImpl();
    return metricElement;
  }

  public MetricInstance createMetricInstance()
  {
    MetricInstanceImpl metricInstance = new MetricInstanceImpl();
    return metricInstance;
  }

  public MetricData createMetricData()
  {
    MetricDataImpl metricData = new MetricDataImpl();
    return metricData;
  }

  public MetricCollection createMetricCollection()
  {
    MetricCollectionImpl metricCollection = new MetricCollectionImpl();
    return metricCollection;
  }

  public MetricSection createMetricSection()
  {
    MetricSectionImpl metricSection = new MetricSectionImpl();
    return metricSection;
  }

  /**
   * IDs 34 to 37 cover Product, Role, Component and ProductGroup. Each is created separately, and
   * any grouping among them is left to the caller.
   */
  public Product createProduct()
  {
    ProductImpl product = new ProductImpl();
    return product;
  }

  public Role createRole()
  {
    RoleImpl role = new RoleImpl();
    return role;
  }

  public Component createComponent()
  {
    ComponentImpl component = new ComponentImpl();
    return component;
  }

  public ProductGroup createProductGroup()
  {
    ProductGroupImpl productGroup = new ProductGroupImpl();
    return productGroup;
  }

  public TSubMetrics createTSubMetrics()
  {
    TSubMetricsImpl tSubMetrics = new TSubMetricsImpl();
    return tSubMetrics;
  }

  public SSubMetrics createSSubMetrics()
  {
    SSubMetricsImpl sSubMetrics = new SSubMetricsImpl();
    return sSubMetrics;
  }

  public TSubMetricLocations createTSubMetricLocations()
  {
    TSubMetricLocationsImpl tSubMetricLocations = new TSubMetricLocationsImpl();
    return tSubMetricLocations;
  }

  public SSubMetricLocations createSSubMetricLocations()
  {
    SSubMetricLocationsImpl sSubMetricLocations = new SSubMetricLocationsImpl();
    return sSubMetricLocations;
  }

  public UserQPMetricLocations createUserQPMetricLocations()
  {
    UserQPMetricLocationsImpl userQPMetricLocations = new UserQPMetricLocationsImpl();
    return userQPMetricLocations;
  }

  public UserQPMetric createUserQPMetric()
  {
    UserQPMetricImpl userQPMetric = new UserQPMetricImpl();
    return userQPMetric;
  }

  public UserStmtMetric createUserStmtMetric()
  {
    UserStmtMetricImpl userStmtMetric = new UserStmtMetricImpl();
    return userStmtMetric;
  }

  /**
   * IDs 45 to 48 route to the display methods starting here. DisplaySection and
   * DisplaySectionInstance are distinct classes with distinct Impls.
   */
  public DisplaySection createDisplaySection()
  {
    DisplaySectionImpl displaySection = new DisplaySectionImpl();
    return displaySection;
  }

  public DisplaySectionInstance createDisplaySectionInstance()
  {
    DisplaySectionInstanceImpl displaySectionInstance = new DisplaySectionInstanceImpl();
    return displaySectionInstance;
  }

  public DisplayInstances createDisplayInstances()
  {
    DisplayInstancesImpl displayInstances = new DisplayInstancesImpl();
    return displayInstances;
  }

  public DisplayData createDisplayData()
  {
    DisplayDataImpl displayData = new DisplayDataImpl();
    return displayData;
  }

  public LatencyThreshold createLatencyThreshold()
  {
    LatencyThresholdImpl latencyThreshold = new LatencyThresholdImpl();
    return latencyThreshold;
  }

  public LatencyThresholdMetricLocations createLatencyThresholdMetricLocations()
  {
    LatencyThresholdMetricLocationsImpl latencyThresholdMetricLocations = new LatencyThresholdMetricLocationsImpl();
    return latencyThresholdMetricLocations;
  }

  /**
   * ID 51 routes here. It is the last class ID before the enum data-type range.
   */
  public LatencyThresholdMetrics createLatencyThresholdMetrics()
  {
    LatencyThresholdMetricsImpl latencyThresholdMetrics = new LatencyThresholdMetricsImpl();
    return latencyThresholdMetrics;
  }

  /**
   * Looks up the literal with DataNameType.get and turns a null result into
   * IllegalArgumentException naming both the text and the data type. For example, text that
   * matches no literal produces the message "The value '<text>' is not a valid enumerator of
   * '<type name>'". Every FromString method below repeats this pattern with its own enum.
   */
  public DataNameType createDataNameTypeFromString(EDataType eDataType, String initialValue)
  {
    DataNameType result = DataNameType.get(initialValue);
    // Throwing here keeps null out of the model for unrecognised input. Callers such as
    // createFromString therefore get either a real literal or an exception.
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  /**
   * Null maps to null. Any other object is converted with toString() without checking that it is a
   * DataNameType, so a value of the wrong type still yields text.
   */
  public String convertDataNameTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Reached from createFromString for ID 53. PersistType.get decides which strings are accepted.
   */
  public PersistType createPersistTypeFromString(EDataType eDataType, String initialValue)
  {
    PersistType result = PersistType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertPersistTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Reached for ID 54. Unknown text throws rather than defaulting to any literal.
   */
  public ApplyType createApplyTypeFromString(EDataType eDataType, String initialValue)
  {
    ApplyType result = ApplyType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertApplyTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public StateType createStateTypeFromString(EDataType eDataType, String initialValue)
  {
    StateType result = StateType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertStateTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Reached for ID 56. The error message uses eDataType.getName(), so it names whatever data type
   * the caller passed in, not necessarily DBMSType.
   */
  public DBMSType createDBMSTypeFromString(EDataType eDataType, String initialValue)
  {
    DBMSType result = DBMSType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  /**
   * Reached from convertToString for ID 56. The result is only as parseable as DBMSType's toString
   * output.
   */
  public String convertDBMSTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public BeforeImageType createBeforeImageTypeFromString(EDataType eDataType, String initialValue)
  {
    BeforeImageType result = BeforeImageType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertBeforeImageTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public EventType createEventTypeFromString(EDataType eDataType, String initialValue)
  {
    EventType result = EventType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertEventTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Reached for ID 59. MetricType.get decides which strings are valid; this method adds only the
   * null-to-exception step.
   */
  public MetricType createMetricTypeFromString(EDataType eDataType, String initialValue)
  {
    MetricType result = MetricType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertMetricTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Reached for ID 60, with the same lookup-then-throw pattern as the enums above.
   */
  public UOMType createUOMTypeFromString(EDataType eDataType, String initialValue)
  {
    UOMType result = UOMType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertUOMTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  public RoleType createRoleTypeFromString(EDataType eDataType, String initialValue)
  {
    RoleType result = RoleType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertRoleTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Reached for ID 62. SubStatusType and SubStateType (ID 63) are separate enums with separate
   * parsers, so text valid for one is not thereby valid for the other.
   */
  public SubStatusType createSubStatusTypeFromString(EDataType eDataType, String initialValue)
  {
    SubStatusType result = SubStatusType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertSubStatusTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Reached for ID 63, the last enum data-type ID that createFromString accepts.
   */
  public SubStateType createSubStateTypeFromString(EDataType eDataType, String initialValue)
  {
    SubStateType result = SubStateType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  /**
   * Reached for ID 63 from convertToString. It follows the shared rule: null in, null out,
   * otherwise toString().
   */
  public String convertSubStateTypeToString(EDataType eDataType, Object instanceValue)
  {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Returns the package from EFactoryImpl.getEPackage typed as CACServerPackage. The cast assumes
   * this factory is attached to that package.
   */
  public CACServerPackage getCACServerPackage()
  {
    return (CACServerPackage)getEPackage();
  }

  /**
   * A static shortcut to the package singleton that works without a factory instance. Unlike
   * getCACServerPackage, it does not consult which package this factory is attached to.
   */
  public static CACServerPackage getPackage()
  {
    return CACServerPackage.eINSTANCE;
  }

} // CACServerFactoryImpl
