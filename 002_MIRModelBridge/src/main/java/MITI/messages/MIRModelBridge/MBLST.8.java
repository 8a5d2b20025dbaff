package MITI.messages.MIRModelBridge;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Bridge specification literal constants for the MicroStrategy, NCR Teradata
 * and OMG export bridges.
 */
public class MBLST extends TextLiteralsCollection {
  /**
   * Root of the CWM XMI export family. Child constants further down pass this field as their
   * parent, and Java rejects a simple-name forward reference inside a static initializer, so this
   * declaration must stay above all of them. The constructor takes fifty positional arguments,
   * most of them String, so a value shifted by one slot still compiles; the trailing slot comments
   * are what keeps them lined up here. The id is the product type plus the bridge type,
   * "OmgCwmXmi" + "Export" giving "OmgCwmXmiExport", and the description key appends "Description"
   * to that id. The second and the last strings repeat the field name and need to change together
   * with it.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMI_EXPORT = new BridgeSpecificationLiteral ( 
    "OmgCwmXmiExport", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMI_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "OMG CWM 1.x XMI 1.x", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgCwmXmi", //$NON-NLS-1$ //product type
    true, //is standard
    false, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "Object Management Group", //Vendor Name
    "OMG", //$NON-NLS-1$ //synonym
    "http://www.omg.org/", //$NON-NLS-1$ //Vendor URL
    "Common Warehouse Metamodel (CWM) XMI", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "1.0 to 1.1", //$NON-NLS-1$ //product version
    "http://www.omg.org/cwm/", //$NON-NLS-1$ //Product URL
    "[Metadata Management] Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model) via CWM XMI File", //$NON-NLS-1$ //name with category
    "Metadata Management", //$NON-NLS-1$ //category
    "Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model)", //$NON-NLS-1$ //features
    "True", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "True", //$NON-NLS-1$ //feature dataStore
    "True", //$NON-NLS-1$ //feature physicalDataModel
    "True", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "CWM XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "CWM XMI", //$NON-NLS-1$ //File Extension
    "OmgCwmXmiExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMI_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * Name with category is assembled from other slots: "[" + category + "] " + features + " via " +
   * source. Here that is "[Metadata Management] " followed by the features text and " via CWM XMI
   * File". If features or source is edited, that string must be edited to match. Listing ETL sets
   * etl to "ETL" and mdmxxte to "True". This is the only constant in the class that also sets
   * dimensionModel, mdmbiDataDomains and sourceOut to "True".
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIPRE10_EXPORT = new BridgeSpecificationLiteral ( 
    "OmgCwmXmiPre10Export", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIPRE10_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "OMG CWM Pre-1.0 XMI 1.1", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgCwmXmiPre10", //$NON-NLS-1$ //product type
    true, //is standard
    false, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "Object Management Group", //Vendor Name
    "OMG", //$NON-NLS-1$ //synonym
    "http://www.omg.org/", //$NON-NLS-1$ //Vendor URL
    "Common Warehouse Metamodel (CWM) XMI", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "Adopted Specs Pre-1.0", //$NON-NLS-1$ //product version
    "http://www.omg.org/cwm/", //$NON-NLS-1$ //Product URL
    "[Metadata Management] Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via CWM XMI File", //$NON-NLS-1$ //name with category
    "Metadata Management", //$NON-NLS-1$ //category
    "Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", //$NON-NLS-1$ //features
    "True", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "True", //$NON-NLS-1$ //feature dataStore
    "True", //$NON-NLS-1$ //feature physicalDataModel
    "True", //$NON-NLS-1$ //feature logicalDataModel
    "True", //$NON-NLS-1$ //feature dimensionModel
    "ETL", //$NON-NLS-1$ //feature etl
    "True", //$NON-NLS-1$ //feature mdmxxte
    "True", //$NON-NLS-1$ //feature mdmbiDataDomains
    "True", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "True", //$NON-NLS-1$ //feature biSiteDef
    "True", //$NON-NLS-1$ //feature biSubjectAreaDef
    "True", //$NON-NLS-1$ //feature biFldCharMap
    "True", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "CWM XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "CWM XMI", //$NON-NLS-1$ //File Extension
    "OmgCwmXmiPre10ExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIPRE10_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * First child of BRIDGE_SPEC_OMGCWMXMI_EXPORT. The parent goes in as the object, while the
   * parent name slot stays "", as it does for every constant here. A child's id and product type
   * are both the parent id, a dot and a suffix. Its description key is built differently, with the
   * suffix placed between "OmgCwmXmi" and "ExportDescription". In this class, is vendor specific
   * is true exactly where a parent is given. Is incremental is true only here and in the next
   * constant, the two whose features begin with "Multi-Model".
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_ASGROCHADE = new BridgeSpecificationLiteral ( 
    "OmgCwmXmiExport.AsgRochade", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_ASGROCHADE", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    BRIDGE_SPEC_OMGCWMXMI_EXPORT, //parent 
    "ASG Rochade (via CWM XMI)", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgCwmXmiExport.AsgRochade", //$NON-NLS-1$ //product type
    true, //is standard
    true, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    true, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "Allen Systems Group  (ASG)", //Vendor Name
    "ASG", //$NON-NLS-1$ //synonym
    "http://www.asg.com", //$NON-NLS-1$ //Vendor URL
    "Rochade", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "6.x", //$NON-NLS-1$ //product version
    "http://www.asg.com", //$NON-NLS-1$ //Product URL
    "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model) via CWM XMI File", //$NON-NLS-1$ //name with category
    "Metadata Management", //$NON-NLS-1$ //category
    "Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model)", //$NON-NLS-1$ //features
    "True", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "True", //$NON-NLS-1$ //feature dataStore
    "True", //$NON-NLS-1$ //feature physicalDataModel
    "True", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "CWM XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "CWM XMI", //$NON-NLS-1$ //File Extension
    "OmgCwmXmiAsgRochadeExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_ASGROCHADE"); //$NON-NLS-1$ //getName
  
  /**
   * Same shape as the child above, but with confidence level "OEM" where the root and that child
   * carry "Established"; the values used in this class are "Established", "OEM" and "Undefined".
   * The features map to metadataRepository, dataStore, physicalDataModel and logicalDataModel set
   * to "True". "Multi-Model" has no feature slot of its own. Product version "4x" is written
   * without a dot, unlike "6.x" elsewhere.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_ADAPTIVEREPOSITORYFOUNDATION = new BridgeSpecificationLiteral ( 
    "OmgCwmXmiExport.AdaptiveRepositoryFoundation", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_ADAPTIVEREPOSITORYFOUNDATION", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    BRIDGE_SPEC_OMGCWMXMI_EXPORT, //parent 
    "Adaptive Repository & Foundation (via CWM XMI)", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgCwmXmiExport.AdaptiveRepositoryFoundation", //$NON-NLS-1$ //product type
    true, //is standard
    true, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    true, //is incremental
    false, //is federation
    "OEM", //Confidence Level
    "Adaptive", //Vendor Name
    "Adaptive", //$NON-NLS-1$ //synonym
    "http://www.adaptive.com/", //$NON-NLS-1$ //Vendor URL
    "Repository & Foundation", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "4x", //$NON-NLS-1$ //product version
    "http://www.adaptive.com/resources_papers/technology.html", //$NON-NLS-1$ //Product URL
    "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model) via CWM XMI File", //$NON-NLS-1$ //name with category
    "Metadata Management", //$NON-NLS-1$ //category
    "Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model)", //$NON-NLS-1$ //features
    "True", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "True", //$NON-NLS-1$ //feature dataStore
    "True", //$NON-NLS-1$ //feature physicalDataModel
    "True", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "CWM XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "CWM XMI", //$NON-NLS-1$ //File Extension
    "OmgCwmXmiAdaptiveRepositoryFoundationExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_ADAPTIVEREPOSITORYFOUNDATION"); //$NON-NLS-1$ //getName
  
  /**
   * Umbrella entry for the 5.0 to 6.x range. It has is standard true, while the three versioned
   * entries that follow have it false. All four pass the same description key, so none of them can
   * get a separate description without a new key. Source and version hold API text ("C  API", "C
   * ") instead of a file, and the file extension is "". The features list "Data Store (Physical
   * Data Model)", yet dataStore is "False": in this class the dataStore flag follows the "Object
   * Model UML Class Diagrams" item, not the "Data Store" heading. Is model load and is model
   * publish are true together in every API-based constant and false in every file-based one.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS_EXPORT = new BridgeSpecificationLiteral ( 
    "NcrTeradataMdsExport", //$NON-NLS-1$
    "BRIDGE_SPEC_NCRTERADATAMDS_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "NCR Teradata MDS 5.0 to 6.x", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "NcrTeradataMds", //$NON-NLS-1$ //product type
    true, //is standard
    false, //is venfor specific
    true, //is model load
    true, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "NCR Corporation", //Vendor Name
    "NCR", //$NON-NLS-1$ //synonym
    "http://www.teradata.com/", //$NON-NLS-1$ //Vendor URL
    "Teradata Meta Data Services (MDS)", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "5.0 to 6.x", //$NON-NLS-1$ //product version
    "http://www.teradata.com/library/pdf/eb1065.pdf", //$NON-NLS-1$ //Product URL
    "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via C  API", //$NON-NLS-1$ //name with category
    "Metadata Management", //$NON-NLS-1$ //category
    "Metadata Repository, Data Store (Physical Data Model)", //$NON-NLS-1$ //features
    "True", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "True", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "C  API", //$NON-NLS-1$ //Source
    "C ", //$NON-NLS-1$ //Version
    "", //$NON-NLS-1$ //File Extension
    "NcrTeradataMdsExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_NCRTERADATAMDS_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * Versioned entry. Compared with the umbrella above, it differs only in the id, the second
   * string, label, product type, is standard, product version and the last string. The id is the
   * product type plus "Export", the same rule as the CWM root. Flags and feature text are
   * identical across the umbrella and the 5.0, 5.1 and 6.x entries, so edit all four together.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS50_EXPORT = new BridgeSpecificationLiteral ( 
    "NcrTeradataMds50Export", //$NON-NLS-1$
    "BRIDGE_SPEC_NCRTERADATAMDS50_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "NCR Teradata MDS 5.0", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "NcrTeradataMds50", //$NON-NLS-1$ //product type
    false, //is standard
    false, //is venfor specific
    true, //is model load
    true, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "NCR Corporation", //Vendor Name
    "NCR", //$NON-NLS-1$ //synonym
    "http://www.teradata.com/", //$NON-NLS-1$ //Vendor URL
    "Teradata Meta Data Services (MDS)", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "5.0", //$NON-NLS-1$ //product version
    "http://www.teradata.com/library/pdf/eb1065.pdf", //$NON-NLS-1$ //Product URL
    "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via C  API", //$NON-NLS-1$ //name with category
    "Metadata Management", //$NON-NLS-1$ //category
    "Metadata Repository, Data Store (Physical Data Model)", //$NON-NLS-1$ //features
    "True", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "True", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "C  API", //$NON-NLS-1$ //Source
    "C ", //$NON-NLS-1$ //Version
    "", //$NON-NLS-1$ //File Extension
    "NcrTeradataMdsExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_NCRTERADATAMDS50_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * Differs from the 5.0 entry above only in the id, second string, label, product type, product
   * version and last string. The description key stays the shared one.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS51_EXPORT = new BridgeSpecificationLiteral ( 
    "NcrTeradataMds51Export", //$NON-NLS-1$
    "BRIDGE_SPEC_NCRTERADATAMDS51_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "NCR Teradata MDS 5.1", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "NcrTeradataMds51", //$NON-NLS-1$ //product type
    false, //is standard
    false, //is venfor specific
    true, //is model load
    true, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "NCR Corporation", //Vendor Name
    "NCR", //$NON-NLS-1$ //synonym
    "http://www.teradata.com/", //$NON-NLS-1$ //Vendor URL
    "Teradata Meta Data Services (MDS)", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "5.1", //$NON-NLS-1$ //product version
    "http://www.teradata.com/library/pdf/eb1065.pdf", //$NON-NLS-1$ //Product URL
    "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via C  API", //$NON-NLS-1$ //name with category
    "Metadata Management", //$NON-NLS-1$ //category
    "Metadata Repository, Data Store (Physical Data Model)", //$NON-NLS-1$ //features
    "True", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "True", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "C  API", //$NON-NLS-1$ //Source
    "C ", //$NON-NLS-1$ //Version
    "", //$NON-NLS-1$ //File Extension
    "NcrTeradataMdsExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_NCRTERADATAMDS51_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * The umbrella above names the range "5.0 to 6.x" in its label and product version. Both are
   * plain text and are not derived from these versioned entries.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS60_EXPORT = new BridgeSpecificationLiteral ( 
    "NcrTeradataMds60Export", //$NON-NLS-1$
    "BRIDGE_SPEC_NCRTERADATAMDS60_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "NCR Teradata MDS 6.x", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "NcrTeradataMds60", //$NON-NLS-1$ //product type
    false, //is standard
    false, //is venfor specific
    true, //is model load
    true, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "NCR Corporation", //Vendor Name
    "NCR", //$NON-NLS-1$ //synonym
    "http://www.teradata.com/", //$NON-NLS-1$ //Vendor URL
    "Teradata Meta Data Services (MDS)", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "6.x", //$NON-NLS-1$ //product version
    "http://www.teradata.com/library/pdf/eb1065.pdf", //$NON-NLS-1$ //Product URL
    "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via C  API", //$NON-NLS-1$ //name with category
    "Metadata Management", //$NON-NLS-1$ //category
    "Metadata Repository, Data Store (Physical Data Model)", //$NON-NLS-1$ //features
    "True", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "True", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "C  API", //$NON-NLS-1$ //Source
    "C ", //$NON-NLS-1$ //Version
    "", //$NON-NLS-1$ //File Extension
    "NcrTeradataMdsExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_NCRTERADATAMDS60_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * First of four versioned BI entries that have no umbrella. All four have is standard false,
   * share one description key and carry the confidence level "Undefined". The full four-part "BI
   * Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)" sets biSiteDef,
   * biSubjectAreaDef, biFldCharMap and biHrch to "True". The one-part "BI Design (RDBMS Source)"
   * further down sets only biSiteDef. BiCls, biCtg, biDim and biExpression are "False" in every
   * constant here. Source "COM  API" and version "COM " take the place of a file, and the file
   * extension is "".
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY70_EXPORT = new BridgeSpecificationLiteral ( 
    "MicroStrategy70Export", //$NON-NLS-1$
    "BRIDGE_SPEC_MICROSTRATEGY70_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "MicroStrategy 7.0", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "MicroStrategy70", //$NON-NLS-1$ //product type
    false, //is standard
    false, //is venfor specific
    true, //is model load
    true, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Undefined", //Confidence Level
    "MicroStrategy", //Vendor Name
    "MicroStrategy", //$NON-NLS-1$ //synonym
    "http://www.microstrategy.com/", //$NON-NLS-1$ //Vendor URL
    "Intelligence Server", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "7.0", //$NON-NLS-1$ //product version
    "http://www.microstrategy.com/Software/index.asp", //$NON-NLS-1$ //Product URL
    "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via COM  API", //$NON-NLS-1$ //name with category
    "Business Intelligence", //$NON-NLS-1$ //category
    "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", //$NON-NLS-1$ //features
    "False", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "True", //$NON-NLS-1$ //feature biSiteDef
    "True", //$NON-NLS-1$ //feature biSubjectAreaDef
    "True", //$NON-NLS-1$ //feature biFldCharMap
    "True", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "COM  API", //$NON-NLS-1$ //Source
    "COM ", //$NON-NLS-1$ //Version
    "", //$NON-NLS-1$ //File Extension
    "MicroStrategyExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_MICROSTRATEGY70_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * The version goes into the id and product type without its dots, so "7.5.0" becomes 750. Only
   * label, product type, product version, id and the two field-name strings differ from the other
   * three entries.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY750_EXPORT = new BridgeSpecificationLiteral ( 
    "MicroStrategy750Export", //$NON-NLS-1$
    "BRIDGE_SPEC_MICROSTRATEGY750_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "MicroStrategy 7.5.0", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "MicroStrategy750", //$NON-NLS-1$ //product type
    false, //is standard
    false, //is venfor specific
    true, //is model load
    true, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Undefined", //Confidence Level
    "MicroStrategy", //Vendor Name
    "MicroStrategy", //$NON-NLS-1$ //synonym
    "http://www.microstrategy.com/", //$NON-NLS-1$ //Vendor URL
    "Intelligence Server", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "7.5.0", //$NON-NLS-1$ //product version
    "http://www.microstrategy.com/Software/index.asp", //$NON-NLS-1$ //Product URL
    "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via COM  API", //$NON-NLS-1$ //name with category
    "Business Intelligence", //$NON-NLS-1$ //category
    "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", //$NON-NLS-1$ //features
    "False", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "True", //$NON-NLS-1$ //feature biSiteDef
    "True", //$NON-NLS-1$ //feature biSubjectAreaDef
    "True", //$NON-NLS-1$ //feature biFldCharMap
    "True", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "COM  API", //$NON-NLS-1$ //Source
    "COM ", //$NON-NLS-1$ //Version
    "", //$NON-NLS-1$ //File Extension
    "MicroStrategyExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_MICROSTRATEGY750_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * Told apart from the entry above only by the last digit: "7.5.2" becomes 752, next to 750.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY752_EXPORT = new BridgeSpecificationLiteral ( 
    "MicroStrategy752Export", //$NON-NLS-1$
    "BRIDGE_SPEC_MICROSTRATEGY752_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "MicroStrategy 7.5.2", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "MicroStrategy752", //$NON-NLS-1$ //product type
    false, //is standard
    false, //is venfor specific
    true, //is model load
    true, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Undefined", //Confidence Level
    "MicroStrategy", //Vendor Name
    "MicroStrategy", //$NON-NLS-1$ //synonym
    "http://www.microstrategy.com/", //$NON-NLS-1$ //Vendor URL
    "Intelligence Server", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "7.5.2", //$NON-NLS-1$ //product version
    "http://www.microstrategy.com/Software/index.asp", //$NON-NLS-1$ //Product URL
    "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via COM  API", //$NON-NLS-1$ //name with category
    "Business Intelligence", //$NON-NLS-1$ //category
    "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", //$NON-NLS-1$ //features
    "False", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "True", //$NON-NLS-1$ //feature biSiteDef
    "True", //$NON-NLS-1$ //feature biSubjectAreaDef
    "True", //$NON-NLS-1$ //feature biFldCharMap
    "True", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "COM  API", //$NON-NLS-1$ //Source
    "COM ", //$NON-NLS-1$ //Version
    "", //$NON-NLS-1$ //File Extension
    "MicroStrategyExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_MICROSTRATEGY752_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * The range "8.0 to 8.1" appears as 800 in the id and product type, so those digits do not copy
   * the label directly. The label and product version both hold the range.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY800_EXPORT = new BridgeSpecificationLiteral ( 
    "MicroStrategy800Export", //$NON-NLS-1$
    "BRIDGE_SPEC_MICROSTRATEGY800_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "MicroStrategy 8.0 to 8.1", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "MicroStrategy800", //$NON-NLS-1$ //product type
    false, //is standard
    false, //is venfor specific
    true, //is model load
    true, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Undefined", //Confidence Level
    "MicroStrategy", //Vendor Name
    "MicroStrategy", //$NON-NLS-1$ //synonym
    "http://www.microstrategy.com/", //$NON-NLS-1$ //Vendor URL
    "Intelligence Server", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "8.0 to 8.1", //$NON-NLS-1$ //product version
    "http://www.microstrategy.com/Software/index.asp", //$NON-NLS-1$ //Product URL
    "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via COM  API", //$NON-NLS-1$ //name with category
    "Business Intelligence", //$NON-NLS-1$ //category
    "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", //$NON-NLS-1$ //features
    "False", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "True", //$NON-NLS-1$ //feature biSiteDef
    "True", //$NON-NLS-1$ //feature biSubjectAreaDef
    "True", //$NON-NLS-1$ //feature biFldCharMap
    "True", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "COM  API", //$NON-NLS-1$ //Source
    "COM ", //$NON-NLS-1$ //Version
    "", //$NON-NLS-1$ //File Extension
    "MicroStrategyExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_MICROSTRATEGY800_EXPORT"); //$NON-NLS-1$ //getName
  
  /**
   * Only constant in this class with is federation true; its is incremental stays false. Its
   * category and features differ from the parent's, because each child spells out every slot
   * itself. The features text "ETL (Source and Target Data Stores) " ends in a space. Since the
   * name with category joins features and " via ", that string carries two spaces before "via".
   * ETL sets etl to "ETL" and mdmxxte to "True"; every other flag stays "False".
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_SASDATAINTEGRATIONSTUDIO = new BridgeSpecificationLiteral ( 
    "OmgCwmXmiExport.SasDataIntegrationStudio", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_SASDATAINTEGRATIONSTUDIO", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    BRIDGE_SPEC_OMGCWMXMI_EXPORT, //parent 
    "SAS Data Integration Studio (via CWM XMI)", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgCwmXmiExport.SasDataIntegrationStudio", //$NON-NLS-1$ //product type
    true, //is standard
    true, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    false, //is incremental
    true, //is federation
    "OEM", //Confidence Level
    "SAS", //Vendor Name
    "SAS", //$NON-NLS-1$ //synonym
    "http://www.sas.com/", //$NON-NLS-1$ //Vendor URL
    "Data Integration Studio", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "9.x", //$NON-NLS-1$ //product version
    "http://www.sas.com/technologies/dw/etl/etlstudio/", //$NON-NLS-1$ //Product URL
    "[Data Integration] ETL (Source and Target Data Stores)  via CWM XMI File", //$NON-NLS-1$ //name with category
    "Data Integration", //$NON-NLS-1$ //category
    "ETL (Source and Target Data Stores) ", //$NON-NLS-1$ //features
    "False", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "ETL", //$NON-NLS-1$ //feature etl
    "True", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "CWM XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "CWM XMI", //$NON-NLS-1$ //File Extension
    "OmgCwmXmiSasDataIntegrationStudioExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_SASDATAINTEGRATIONSTUDIO"); //$NON-NLS-1$ //getName
  
  /**
   * Same ETL-only feature set as the federated child above: etl "ETL", mdmxxte "True" and every
   * other flag "False". Here is federation and is incremental are both false, and the confidence
   * level is "OEM".
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_IBMDB2WAREHOUSEMANAGER = new BridgeSpecificationLiteral ( 
    "OmgCwmXmiExport.IbmDb2WarehouseManager", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_IBMDB2WAREHOUSEMANAGER", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    BRIDGE_SPEC_OMGCWMXMI_EXPORT, //parent 
    "IBM DB2 Warehouse Manager (via CWM XMI)", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgCwmXmiExport.IbmDb2WarehouseManager", //$NON-NLS-1$ //product type
    true, //is standard
    true, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "OEM", //Confidence Level
    "IBM", //Vendor Name
    "IBM", //$NON-NLS-1$ //synonym
    "http://www-306.ibm.com/", //$NON-NLS-1$ //Vendor URL
    "DB2 Warehouse Manager", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "7.2", //$NON-NLS-1$ //product version
    "http://www-306.ibm.com/software/data/db2/datawarehouse/", //$NON-NLS-1$ //Product URL
    "[Data Integration] ETL (Source and Target Data Stores)  via CWM XMI File", //$NON-NLS-1$ //name with category
    "Data Integration", //$NON-NLS-1$ //category
    "ETL (Source and Target Data Stores) ", //$NON-NLS-1$ //features
    "False", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "ETL", //$NON-NLS-1$ //feature etl
    "True", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "CWM XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "CWM XMI", //$NON-NLS-1$ //File Extension
    "OmgCwmXmiIbmDb2WarehouseManagerExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_IBMDB2WAREHOUSEMANAGER"); //$NON-NLS-1$ //getName
  
  /**
   * Features begin with "Metadata Repository, " before the ETL text, which sets metadataRepository
   * to "True" on top of the ETL flags. The name with category carries the same prefix after "[Data
   * Integration] ". The label repeats the product version "9.x", so both slots have to change
   * together.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_ORACLEWAREHOUSEBUILDER = new BridgeSpecificationLiteral ( 
    "OmgCwmXmiExport.OracleWarehouseBuilder", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_ORACLEWAREHOUSEBUILDER", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    BRIDGE_SPEC_OMGCWMXMI_EXPORT, //parent 
    "Oracle Warehouse Builder  9.x (via CWM XMI)", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgCwmXmiExport.OracleWarehouseBuilder", //$NON-NLS-1$ //product type
    true, //is standard
    true, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "Oracle", //Vendor Name
    "Oracle", //$NON-NLS-1$ //synonym
    "http://www.oracle.com/", //$NON-NLS-1$ //Vendor URL
    "Oracle Warehouse Builder (OWB)", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "9.x", //$NON-NLS-1$ //product version
    "http://www.oracle.com/technology/products/warehouse/", //$NON-NLS-1$ //Product URL
    "[Data Integration] Metadata Repository, ETL (Source and Target Data Stores)  via CWM XMI File", //$NON-NLS-1$ //name with category
    "Data Integration", //$NON-NLS-1$ //category
    "Metadata Repository, ETL (Source and Target Data Stores) ", //$NON-NLS-1$ //features
    "True", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "ETL", //$NON-NLS-1$ //feature etl
    "True", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "CWM XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "CWM XMI", //$NON-NLS-1$ //File Extension
    "OmgCwmXmiOracleWarehouseBuilderExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_ORACLEWAREHOUSEBUILDER"); //$NON-NLS-1$ //getName
  
  
  /**
   * Only child of the CWM root in category "Business Intelligence". Its features "BI Design (RDBMS
   * Source)" set only biSiteDef to "True", where the four-part BI Design above also sets
   * biSubjectAreaDef, biFldCharMap and biHrch. Product version is "N/A", so these version slots
   * hold free text rather than numbers, alongside ranges such as "1.0 to 1.1".
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_HYPERIONAPPLICATIONBUILDER = new BridgeSpecificationLiteral ( 
    "OmgCwmXmiExport.HyperionApplicationBuilder", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_HYPERIONAPPLICATIONBUILDER", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    BRIDGE_SPEC_OMGCWMXMI_EXPORT, //parent 
    "Oracle Hyperion Application Builder (via CWM XMI)", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgCwmXmiExport.HyperionApplicationBuilder", //$NON-NLS-1$ //product type
    true, //is standard
    true, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Undefined", //Confidence Level
    "Oracle", //Vendor Name
    "Oracle", //$NON-NLS-1$ //synonym
    "http://www.hyperion.com/", //$NON-NLS-1$ //Vendor URL
    "Oracle Hyperion Application Builder", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "N/A", //$NON-NLS-1$ //product version
    "http://www.hyperion.com/products/products_a-z/application_builder.cfm", //$NON-NLS-1$ //Product URL
    "[Business Intelligence] BI Design (RDBMS Source) via CWM XMI File", //$NON-NLS-1$ //name with category
    "Business Intelligence", //$NON-NLS-1$ //category
    "BI Design (RDBMS Source)", //$NON-NLS-1$ //features
    "False", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "True", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "CWM XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "CWM XMI", //$NON-NLS-1$ //File Extension
    "OmgCwmXmiHyperionApplicationBuilderExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_HYPERIONAPPLICATIONBUILDER"); //$NON-NLS-1$ //getName
  
  /**
   * Only constant here with a non-empty product alias; every other one passes "". The label
   * repeats the product version "6.x to 11.x". The description key is a separate literal, so
   * renaming the id or its suffix leaves it unchanged.
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIEXPORT_BUSINESSOBJECTSDATAINTEGRATOR = new BridgeSpecificationLiteral ( 
    "OmgCwmXmiExport.BusinessObjectsDataIntegrator", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_BUSINESSOBJECTSDATAINTEGRATOR", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    BRIDGE_SPEC_OMGCWMXMI_EXPORT, //parent 
    "Business Objects Data Integrator 6.x to 11.x (via CWM XMI)", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgCwmXmiExport.BusinessObjectsDataIntegrator", //$NON-NLS-1$ //product type
    true, //is standard
    true, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "Business Objects", //Vendor Name
    "BusinessObjects", //$NON-NLS-1$ //synonym
    "http://www.businessobjects.com/", //$NON-NLS-1$ //Vendor URL
    "Data Integrator", //$NON-NLS-1$ //Product Name
    "Acta", //$NON-NLS-1$ //Product Alias
    "6.x to 11.x", //$NON-NLS-1$ //product version
    "http://www.businessobjects.com/products/dataintegration/dataintegrator/", //$NON-NLS-1$ //Product URL
    "[Data Integration] ETL (Source and Target Data Stores)  via CWM XMI File", //$NON-NLS-1$ //name with category
    "Data Integration", //$NON-NLS-1$ //category
    "ETL (Source and Target Data Stores) ", //$NON-NLS-1$ //features
    "False", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "False", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "ETL", //$NON-NLS-1$ //feature etl
    "True", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "CWM XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "CWM XMI", //$NON-NLS-1$ //File Extension
    "OmgCwmXmiBusinesObjectsDataIntegratorExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGCWMXMIEXPORT_BUSINESSOBJECTSDATAINTEGRATOR"); //$NON-NLS-1$ //getName
  
  /**
   * Second root with a null parent, the UML counterpart of the CWM root, and its id follows the
   * same rule, "OmgUmlXmi" + "Export". Its features "Data Store (Object Model UML Class Diagrams)"
   * set dataStore to "True" on its own, because no physical or logical model item is listed. Name
   * with category: "[Object Modeling] " + features + " via " + "UML XMI File". The file extension
   * "UML XMI" is the source without " File", just as "CWM XMI" is for "CWM XMI File".
   */
  public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGUMLXMI_EXPORT = new BridgeSpecificationLiteral ( 
    "OmgUmlXmiExport", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGUMLXMI_EXPORT", //$NON-NLS-1$
    "", //$NON-NLS-1$ //parent name
    null, //parent 
    "OMG UML 1.x XMI 1.x", //$NON-NLS-1$ //label
    "Export", //$NON-NLS-1$ //bridge type
    "OmgUmlXmi", //$NON-NLS-1$ //product type
    true, //is standard
    false, //is venfor specific
    false, //is model load
    false, //is model publish
    false, //is managed
    false, //is incremental
    false, //is federation
    "Established", //Confidence Level
    "Object Management Group", //Vendor Name
    "OMG", //$NON-NLS-1$ //synonym
    "http://www.uml.org/", //$NON-NLS-1$ //Vendor URL
    "Unified Modeling Language (UML) XMI", //$NON-NLS-1$ //Product Name
    "", //$NON-NLS-1$ //Product Alias
    "1.x", //$NON-NLS-1$ //product version
    "http://www.uml.org/", //$NON-NLS-1$ //Product URL
    "[Object Modeling] Data Store (Object Model UML Class Diagrams) via UML XMI File", //$NON-NLS-1$ //name with category
    "Object Modeling", //$NON-NLS-1$ //category
    "Data Store (Object Model UML Class Diagrams)", //$NON-NLS-1$ //features
    "False", //$NON-NLS-1$ //feature metadataRepository
    "False", //$NON-NLS-1$ //feature dataMartData
    "False", //$NON-NLS-1$ //feature bizViews
    "True", //$NON-NLS-1$ //feature dataStore
    "False", //$NON-NLS-1$ //feature physicalDataModel
    "False", //$NON-NLS-1$ //feature logicalDataModel
    "False", //$NON-NLS-1$ //feature dimensionModel
    "", //$NON-NLS-1$ //feature etl
    "False", //$NON-NLS-1$ //feature mdmxxte
    "False", //$NON-NLS-1$ //feature mdmbiDataDomains
    "False", //$NON-NLS-1$ //feature sourceOut
    "", //$NON-NLS-1$ //feature biDataRenameDef
    "False", //$NON-NLS-1$ //feature biSiteDef
    "False", //$NON-NLS-1$ //feature biSubjectAreaDef
    "False", //$NON-NLS-1$ //feature biFldCharMap
    "False", //$NON-NLS-1$ //feature biHrch
    "False", //$NON-NLS-1$ //feature biCls
    "False", //$NON-NLS-1$ //feature biCtg
    "False", //$NON-NLS-1$ //feature biDim
    "False", //$NON-NLS-1$ //feature biExpression
    "UML XMI File", //$NON-NLS-1$ //Source
    "", //$NON-NLS-1$ //Version
    "UML XMI", //$NON-NLS-1$ //File Extension
    "OmgUmlXmiExportDescription", //$NON-NLS-1$
    "BRIDGE_SPEC_OMGUMLXMI_EXPORT"); //$NON-NLS-1$ //getName
  

}
