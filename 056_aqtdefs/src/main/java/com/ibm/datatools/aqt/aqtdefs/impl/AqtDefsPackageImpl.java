/*
 * Builds the Ecore metamodel for this model and registers it: four classes (AqtType, DocumentRoot,
 * MartModelType, MartType), one enum and one data type wrapping that enum. It also maps every
 * element onto XML schema names through ExtendedMetaData annotations. init() is the entry point.
 * It reuses or creates the package, sets isInited, makes sure XMLTypePackage is loaded, and then
 * runs createPackageContents, initializePackageContents and freeze in that order, so the classes
 * exist before their features are typed and the finished model cannot be changed. The feature
 * getters find features by their position in each class's feature list, so they rely on the order
 * in which createPackageContents adds them.
 */
package com.ibm.datatools.aqt.aqtdefs.impl;

import com.ibm.datatools.aqt.aqtdefs.AqtDefsFactory;
import com.ibm.datatools.aqt.aqtdefs.AqtDefsPackage;
import com.ibm.datatools.aqt.aqtdefs.AqtType;
import com.ibm.datatools.aqt.aqtdefs.DocumentRoot;
import com.ibm.datatools.aqt.aqtdefs.MartModelType;
import com.ibm.datatools.aqt.aqtdefs.MartType;
import com.ibm.datatools.aqt.aqtdefs.VersionType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class AqtDefsPackageImpl extends EPackageImpl implements AqtDefsPackage {
  /**
   * Each metamodel field stays null until createPackageContents fills it, so the matching getter
   * returns null if it is called before init() has run.
   */
  private EClass aqtTypeEClass = null;

  private EClass documentRootEClass = null;

  private EClass martModelTypeEClass = null;

  private EClass martTypeEClass = null;

  private EEnum versionTypeEEnum = null;

  /**
   * Wraps the same VersionType class as the enum; its annotation gives it the enum as its XML base
   * type.
   */
  private EDataType versionTypeObjectEDataType = null;

  /**
   * Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
   * package URI value.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see com.ibm.datatools.aqt.aqtdefs.AqtDefsPackage#eNS_URI
   * @see #init()
   */
  private AqtDefsPackageImpl() {
    // Hands the namespace URI and the model factory to EPackageImpl, which is why
    // getAqtDefsFactory can cast getEFactoryInstance() back to AqtDefsFactory.
    super(eNS_URI, AqtDefsFactory.eINSTANCE);
  }

  /**
   * Static and shared by every caller, so the build below happens at most once per class loader.
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this
   * model, or returns the registered package if it was already initialized.
   */
  public static AqtDefsPackage init() {
    // Once initialization has started, a later call returns whatever the registry holds under
    // eNS_URI instead of building the package again.
    if (isInited) return (AqtDefsPackage)EPackage.Registry.INSTANCE.getEPackage(AqtDefsPackage.eNS_URI);

    // Obtain or create and register package.
    AqtDefsPackageImpl theAqtDefsPackage = (AqtDefsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof AqtDefsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new AqtDefsPackageImpl());

    // Set before the contents are built, so an init() call made while building is still in
    // progress takes the early return above instead of recursing.
    isInited = true;

    // Initialize simple dependencies
    XMLTypePackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theAqtDefsPackage.createPackageContents();

    // Initialize created meta-data
    theAqtDefsPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theAqtDefsPackage.freeze();

    // The returned package is frozen, so its metamodel can no longer be changed.
    return theAqtDefsPackage;
  }

  public EClass getAqtType() {
    return aqtTypeEClass;
  }

  public EAttribute getAqtType_Id() {
    // Index 0 is valid because createPackageContents adds id first and sqlExpression second to
    // this class; getAqtType_SqlExpression reads index 1.
    return (EAttribute)aqtTypeEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getAqtType_SqlExpression() {
    return (EAttribute)aqtTypeEClass.getEStructuralFeatures().get(1);
  }

  public EClass getDocumentRoot() {
    return documentRootEClass;
  }

  public EAttribute getDocumentRoot_Mixed() {
    // DocumentRoot features are created in the order mixed, xMLNSPrefixMap, xSISchemaLocation,
    // martModel, which gives indices 0 to 3 for these four getters.
    return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
  }

  public EReference getDocumentRoot_XMLNSPrefixMap() {
    return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
  }

  public EReference getDocumentRoot_XSISchemaLocation() {
    return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
  }

  public EReference getDocumentRoot_MartModel() {
    return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
  }

  public EClass getMartModelType() {
    return martModelTypeEClass;
  }

  public EReference getMartModelType_Mart() {
    // MartModelType holds mart at index 0 and version at index 1, matching the order of the create
    // calls.
    return (EReference)martModelTypeEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getMartModelType_Version() {
    return (EAttribute)martModelTypeEClass.getEStructuralFeatures().get(1);
  }

  public EClass getMartType() {
    return martTypeEClass;
  }

  public EAttribute getMartType_Group() {
    // MartType feature order is group 0, aqt 1, id 2, name 3, so adding a feature between the
    // existing calls would shift these indices.
    return (EAttribute)martTypeEClass.getEStructuralFeatures().get(0);
  }

  public EReference getMartType_Aqt() {
    return (EReference)martTypeEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getMartType_Id() {
    return (EAttribute)martTypeEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getMartType_Name() {
    return (EAttribute)martTypeEClass.getEStructuralFeatures().get(3);
  }

  public EEnum getVersionType() {
    return versionTypeEEnum;
  }

  public EDataType getVersionTypeObject() {
    return versionTypeObjectEDataType;
  }

  public AqtDefsFactory getAqtDefsFactory() {
    return (AqtDefsFactory)getEFactoryInstance();
  }

  /**
   * Guards createPackageContents separately from isInited, so calling it directly more than once
   * does no harm.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents() {
    if (isCreated) return;
    // Set before any object is created, so a nested call during creation also returns at once.
    isCreated = true;

    // Create classes and their features
    aqtTypeEClass = createEClass(AQT_TYPE);
    // The order of these create calls fixes the list positions the getters cast from; swapping two
    // of them would make getAqtType_Id return the sqlExpression attribute.
    createEAttribute(aqtTypeEClass, AQT_TYPE__ID);
    createEAttribute(aqtTypeEClass, AQT_TYPE__SQL_EXPRESSION);

    documentRootEClass = createEClass(DOCUMENT_ROOT);
    createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
    createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
    createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
    createEReference(documentRootEClass, DOCUMENT_ROOT__MART_MODEL);

    martModelTypeEClass = createEClass(MART_MODEL_TYPE);
    createEReference(martModelTypeEClass, MART_MODEL_TYPE__MART);
    createEAttribute(martModelTypeEClass, MART_MODEL_TYPE__VERSION);

    martTypeEClass = createEClass(MART_TYPE);
    createEAttribute(martTypeEClass, MART_TYPE__GROUP);
    // The aqt reference is created between group and id, which puts it at index 1 for
    // getMartType_Aqt.
    createEReference(martTypeEClass, MART_TYPE__AQT);
    createEAttribute(martTypeEClass, MART_TYPE__ID);
    createEAttribute(martTypeEClass, MART_TYPE__NAME);

    // Create enums
    versionTypeEEnum = createEEnum(VERSION_TYPE);

    // Create data types
    versionTypeObjectEDataType = createEDataType(VERSION_TYPE_OBJECT);
  }

  /**
   * Separate guard for the second phase; it is meant to run only after createPackageContents has
   * filled the metamodel fields.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents() {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName(eNAME);
    // Name, prefix and namespace URI are set before any class is initialized, so later steps see a
    // fully named package.
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

    // Initialize classes and features
    initEClass(aqtTypeEClass, AqtType.class, "AqtType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // id is a required single value (bounds 1..1) typed as XML integer, which matches the
    // BigInteger field in AqtTypeImpl.
    initEAttribute(getAqtType_Id(), theXMLTypePackage.getInteger(), "id", null, 1, 1, AqtType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getAqtType_SqlExpression(), theXMLTypePackage.getString(), "sqlExpression", null, 1, 1, AqtType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // mixed has upper bound -1 (unbounded) and is not unique, so the same feature-map entry value
    // may appear more than once, as in ordinary XML content.
    initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The prefix map is a transient containment of string-to-string entries, so it is kept in
    // memory but not saved as an ordinary feature.
    initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // martModel is transient, volatile and derived, so no field stores it; DocumentRootImpl reads
    // and writes it as an entry of the mixed feature map, and the upper bound -2 leaves its
    // multiplicity unspecified.
    initEReference(getDocumentRoot_MartModel(), this.getMartModelType(), null, "martModel", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

    initEClass(martModelTypeEClass, MartModelType.class, "MartModelType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // mart is a required single containment, so each MartModelType owns exactly one MartType.
    initEReference(getMartModelType_Mart(), this.getMartType(), null, "mart", null, 1, 1, MartModelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // version is the only feature here declared unsettable, so an explicit unset can be told apart
    // from a value equal to the default.
    initEAttribute(getMartModelType_Version(), this.getVersionType(), "version", null, 1, 1, MartModelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(martTypeEClass, MartType.class, "MartType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // group is the feature map that stores MartType's element content; the aqt annotation points
    // to it.
    initEAttribute(getMartType_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, MartType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // aqt is volatile and derived with upper bound -1; its annotation group "#group:0" makes its
    // values live as entries of the group feature map instead of in a field.
    initEReference(getMartType_Aqt(), this.getAqtType(), null, "aqt", null, 0, -1, MartType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
    initEAttribute(getMartType_Id(), theXMLTypePackage.getInteger(), "id", null, 1, 1, MartType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMartType_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, MartType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Initialize enums and add enum literals
    initEEnum(versionTypeEEnum, VersionType.class, "VersionType");
    // VersionType gets a single literal, so it is the only value the version attribute can take.
    addEEnumLiteral(versionTypeEEnum, VersionType._10);

    // Initialize data types
    initEDataType(versionTypeObjectEDataType, VersionType.class, "VersionTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource(eNS_URI);

    // Create annotations
    createExtendedMetaDataAnnotations();
  }

  /**
   * Adds the ExtendedMetaData annotations that map the model to its XML schema.
   */
  protected void createExtendedMetaDataAnnotations() {
    // Key that EMF's ExtendedMetaData reads; every annotation below is stored under it.
    String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";	
    // Kind "empty" declares that aqtType elements have no child content, so id and sqlExpression
    // can only appear as XML attributes.
    addAnnotation
      (aqtTypeEClass, 
       source, 
       new String[] {
       "name", "aqtType",
       "kind", "empty"
       });	
    addAnnotation
      (getAqtType_Id(), 
       source, 
       new String[] {
       "kind", "attribute",
       "name", "id"
       });	
    addAnnotation
      (getAqtType_SqlExpression(), 
       source, 
       new String[] {
       "kind", "attribute",
       "name", "sqlExpression"
       });	
    // Kind "mixed" lets the document root carry text as well as elements, all held in its mixed
    // feature.
    addAnnotation
      (documentRootEClass, 
       source, 
       new String[] {
       "name", "",
       "kind", "mixed"
       });		
    // The wildcard makes mixed accept any element, so the root's top-level element is stored
    // there.
    addAnnotation
      (getDocumentRoot_Mixed(), 
       source, 
       new String[] {
       "kind", "elementWildcard",
       "name", ":mixed"
       });		
    addAnnotation
      (getDocumentRoot_XMLNSPrefixMap(), 
       source, 
       new String[] {
       "kind", "attribute",
       "name", "xmlns:prefix"
       });			
    addAnnotation
      (getDocumentRoot_XSISchemaLocation(), 
       source, 
       new String[] {
       "kind", "attribute",
       "name", "xsi:schemaLocation"
       });		
    // Binds martModel to the top-level martModel element in this package's own namespace; this is
    // what links the derived reference to the mixed map.
    addAnnotation
      (getDocumentRoot_MartModel(), 
       source, 
       new String[] {
       "kind", "element",
       "name", "martModel",
       "namespace", "##targetNamespace"
       });		
    // Kind elementOnly means the element holds child elements and no text.
    addAnnotation
      (martModelTypeEClass, 
       source, 
       new String[] {
       "name", "martModel_._type",
       "kind", "elementOnly"
       });	
    addAnnotation
      (getMartModelType_Mart(), 
       source, 
       new String[] {
       "kind", "element",
       "name", "mart"
       });			
    addAnnotation
      (getMartModelType_Version(), 
       source, 
       new String[] {
       "kind", "attribute",
       "name", "version"
       });	
    addAnnotation
      (martTypeEClass, 
       source, 
       new String[] {
       "name", "martType",
       "kind", "elementOnly"
       });	
    // Names the group "group:0"; the aqt annotation below refers to it with a leading "#".
    addAnnotation
      (getMartType_Group(), 
       source, 
       new String[] {
       "kind", "group",
       "name", "group:0"
       });		
    // The "#group:0" entry makes each aqt child element an entry of the group feature map declared
    // above.
    addAnnotation
      (getMartType_Aqt(), 
       source, 
       new String[] {
       "kind", "element",
       "name", "aqt",
       "group", "#group:0"
       });		
    addAnnotation
      (getMartType_Id(), 
       source, 
       new String[] {
       "kind", "attribute",
       "name", "id"
       });			
    addAnnotation
      (getMartType_Name(), 
       source, 
       new String[] {
       "kind", "attribute",
       "name", "name"
       });		
    addAnnotation
      (versionTypeEEnum, 
       source, 
       new String[] {
       "name", "version_._type"
       });		
    // Names the object form of the enum and gives the enum type as its base, so both types share
    // one XML lexical form.
    addAnnotation
      (versionTypeObjectEDataType, 
       source, 
       new String[] {
       "name", "version_._type:Object",
       "baseType", "version_._type"
       });
  }

} //AqtDefsPackageImpl
