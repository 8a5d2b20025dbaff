package MITI.messages.MIRModelBridge;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

// Bridge specification literals of several import bridges, such as Cognos, Embarcadero, HL7,
// Hummingbird, Hyperion, IBM and Microsoft.
public class MBLST extends TextLiteralsCollection {

	/**
	 * The first argument is the bridge identifier, and the second and last arguments both repeat
	 * the field name. For entries with a null parent, the seventh argument is the identifier
	 * without its trailing "Import". If a field is renamed, both field-name strings have to be
	 * updated to match.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT = new BridgeSpecificationLiteral(
			"CognosRnFrameworkManager2Import", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT", "", null,
			"Cognos  8 Framework Manager Services (File)", "Import", "CognosRnFrameworkManager2", true, false, false,
			false, false, false, true, "OEM", "Cognos", "Cognos", "http://www.cognos.com/",
			"Cognos  8 Framework Manager Services (File)", "", "RN 8.1.* and C8 v8.2 to 8.3",
			"http://www.cognos.com/products/framework_services/",
			"[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via XML File",
			"Business Intelligence",
			"BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
			"False", "False", "False", "False", "False", "False", "False", "", "False", "False", "False", "", "True",
			"True", "True", "True", "False", "False", "False", "True", "XML File", "", "XML",
			"CognosRnFrameworkManager2ImportDescription", "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT");

	/**
	 * The description key "CognosRepositoryImportDescription" is shared by this entry and by the
	 * three repository entries below it. Changing the key here alone would give this entry a
	 * different description from the others.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT = new BridgeSpecificationLiteral(
			"CognosRnModelRepositoryImport", "BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT", "", null,
			"Cognos  8 BI Reporting - Content Manager Packages", "Import", "CognosRnModelRepository", true, false,
			false, true, true, false, false, "OEM", "Cognos", "Cognos", "http://www.cognos.com/",
			"Cognos  8 BI Reporting - Content Manager Packages", "", "RN 8.1.* and C8 v8.2 to 8.3",
			"http://www.cognos.com/products/cognos8businessintelligence/reporting.html",
			"[Business Intelligence] Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via Java  API",
			"Business Intelligence",
			"Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
			"True", "False", "False", "False", "False", "False", "False", "", "False", "False", "False", "", "True",
			"True", "True", "True", "False", "False", "False", "True", "Java  API", "Java ", "",
			"CognosRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNMODELREPOSITORY_IMPORT");

	/**
	 * This entry is passed as the parent of the query-studio entry that follows. It must stay
	 * declared above that entry. Static initializers run in textual order, and naming a later
	 * static field by its simple name in an initializer is a compile-time error.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT = new BridgeSpecificationLiteral(
			"CognosRnReportRepositoryImport", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT", "", null,
			"Cognos  8 BI Reporting - Content Manager ReportStudio", "Import", "CognosRnReportRepository", true, false,
			false, true, true, false, false, "OEM", "Cognos", "Cognos", "http://www.cognos.com/",
			"Cognos  8 BI Reporting - Content Manager ReportStudio", "", "RN 8.1.* and C8 v8.2 to 8.3",
			"http://www.cognos.com/products/cognos8businessintelligence/reporting.html",
			"[Business Intelligence] Metadata Repository, BI Report (Dimensional Source, Report Structure) via Java  API",
			"Business Intelligence", "Metadata Repository, BI Report (Dimensional Source, Report Structure)", "True",
			"False", "False", "False", "False", "False", "False", "", "False", "False", "False", "", "False", "False",
			"False", "False", "False", "True", "True", "False", "Java  API", "Java ", "",
			"CognosRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT");

	/**
	 * This is a child entry. Its identifier is the parent's identifier, a dot, then its own name,
	 * and that dotted form is also the seventh argument. Every boolean flag matches the parent's
	 * except the second, which is true here and false in the parent. The parent's description key
	 * is reused.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY = new BridgeSpecificationLiteral(
			"CognosRnReportRepositoryImport.CognosRnQueryStudioReportRepository",
			"BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY", "",
			BRIDGE_SPEC_COGNOSRNREPORTREPOSITORY_IMPORT, "Cognos  8 BI Reporting - Content Manager QueryStudio",
			"Import", "CognosRnReportRepositoryImport.CognosRnQueryStudioReportRepository", true, true, false, true,
			true, false, false, "OEM", "Cognos", "Cognos", "http://www.cognos.com/",
			"Cognos  8 BI Reporting - Content Manager QueryStudio", "", "RN 8.1.* and C8 v8.2 to 8.3",
			"http://www.cognos.com/products/cognos8businessintelligence/reporting.html",
			"[Business Intelligence] Metadata Repository, BI Report (Dimensional Source, Report Structure) via Java  API",
			"Business Intelligence", "Metadata Repository, BI Report (Dimensional Source, Report Structure)", "True",
			"False", "False", "False", "False", "False", "False", "", "False", "False", "False", "", "False", "False",
			"False", "False", "False", "True", "True", "False", "Java  API", "Java ", "",
			"CognosRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPORTREPOSITORYIMPORT_COGNOSRNQUERYSTUDIOREPORTREPOSITORY");

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT = new BridgeSpecificationLiteral(
			"CognosRnReportStudioImport", "BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT", "", null,
			"Cognos  ReportNet ReportStudio (File)", "Import", "CognosRnReportStudio", true, false, false, false,
			false, false, false, "OEM", "Cognos", "Cognos", "http://www.cognos.com/",
			"Cognos  ReportNet ReportStudio", "", "8.0.*",
			"http://www.cognos.com/products/business_intelligence/reporting/",
			"[Business Intelligence] BI Report (Dimensional Source, Report Structure) via XML File",
			"Business Intelligence", "BI Report (Dimensional Source, Report Structure)", "False", "False", "False",
			"False", "False", "False", "False", "", "False", "False", "False", "", "False", "False", "False", "False",
			"False", "True", "True", "False", "XML File", "", "XML", "CognosRnReportStudioImportDescription",
			"BRIDGE_SPEC_COGNOSRNREPORTSTUDIO_IMPORT");

	/**
	 * This entry also uses the shared repository description key. Its boolean flags differ from
	 * the other repository entries from the sixth flag on.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT = new BridgeSpecificationLiteral(
			"CognosRnRepositoryImport", "BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT", "", null,
			"Cognos  8 BI Reporting - Content Manager", "Import", "CognosRnRepository", true, false, false, true, true,
			true, false, "OEM", "Cognos", "Cognos", "http://www.cognos.com/",
			"Cognos  8 BI Reporting - Content Manager", "", "RN 8.1.* and C8 v8.2 to 8.3",
			"http://www.cognos.com/products/cognos8businessintelligence/reporting.html",
			"[Business Intelligence] Multi-Model, Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Dimensional Source, Report Structure), Graphical Layout via Java  API",
			"Business Intelligence",
			"Multi-Model, Metadata Repository, BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Dimensional Source, Report Structure), Graphical Layout",
			"True", "False", "False", "False", "False", "False", "False", "", "False", "False", "False", "", "True",
			"True", "True", "True", "False", "True", "True", "True", "Java  API", "Java ", "",
			"CognosRepositoryImportDescription", "BRIDGE_SPEC_COGNOSRNREPOSITORY_IMPORT");

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT = new BridgeSpecificationLiteral(
			"EmbarcaderoErStudioImport", "BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT", "", null, "Embarcadero ER/Studio",
			"Import", "EmbarcaderoErStudio", true, false, false, false, false, false, true, "OEM", "Embarcadero",
			"Embarcadero", "http://www.embarcadero.com/", "ER/Studio", "", "5.1.0 to 7.x",
			"http://www.embarcadero.com/products/erstudio/index.html",
			"[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via DM1 File", "Data Modeling",
			"Data Store (Physical Data Model, Logical Data Model)", "False", "False", "False", "False", "True", "True",
			"False", "", "False", "False", "False", "", "False", "False", "False", "False", "False", "False", "False",
			"False", "DM1 File", "", "DM1", "EmbarcaderoErStudioImportDescription",
			"BRIDGE_SPEC_EMBARCADEROERSTUDIO_IMPORT");

	/**
	 * The first boolean flag is false here and in the last entry of the file. Every other entry in
	 * this class passes true.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_HL7XMLDTD_IMPORT = new BridgeSpecificationLiteral(
			"Hl7XmlDtdImport", "BRIDGE_SPEC_HL7XMLDTD_IMPORT", "", null, "HL7 3.0 (XML DTD)", "Import", "Hl7XmlDtd",
			false, false, false, false, false, false, false, "Undefined", "HL7", "HL7", "http://www.hl7.org/",
			"XML DTD", "", "3.0", "http://www.hl7.org/about/hl7about.htm",
			"[XML Modeling] Data Store (Physical Data Model) via XML DTD File", "XML Modeling",
			"Data Store (Physical Data Model)", "False", "False", "False", "False", "True", "False", "False", "",
			"False", "False", "False", "", "False", "False", "False", "False", "False", "False", "False", "False",
			"XML DTD File", "", "XML DTD", "Hl7XmlDtdImportDescription", "BRIDGE_SPEC_HL7XMLDTD_IMPORT");

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_HUMMINGBIRDGENIO_IMPORT = new BridgeSpecificationLiteral(
			"HummingbirdGenioImport", "BRIDGE_SPEC_HUMMINGBIRDGENIO_IMPORT", "", null,
			"Open Text eDOCS Data Integration (Hummingbird) Genio", "Import", "HummingbirdGenio", true, false, false,
			false, false, false, false, "Established", "Open Text (Hummingbird)", "OpenText",
			"http://www.hummingbird.com/", "eDOCS Data Integration (Hummingbird) Genio",
			"Hummingbird Data Integration > Genio", "5.1", "http://www.hummingbird.com/products/etl/",
			"[Data Integration] ETL (Source and Target Data Stores)  via XML File", "Data Integration",
			"ETL (Source and Target Data Stores) ", "False", "False", "False", "False", "False", "False", "False",
			"ETL", "True", "False", "False", "", "False", "False", "False", "False", "False", "False", "False", "False",
			"XML File", "", "XML", "HummingbirdGenioImportDescription", "BRIDGE_SPEC_HUMMINGBIRDGENIO_IMPORT");

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_HYPERIONEIS_IMPORT = new BridgeSpecificationLiteral(
			"HyperionEisImport", "BRIDGE_SPEC_HYPERIONEIS_IMPORT", "", null,
			"Oracle Hyperion Essbase Integration Services", "Import", "HyperionEis", true, false, false, false, false,
			false, false, "Undefined", "Oracle", "Oracle", "http://www.hyperion.com/",
			"Oracle Hyperion Essbase Integration Services", "", "7.0",
			"http://www.hyperion.com/products/products_a-z/integration_services.cfm",
			"[Business Intelligence] BI Design (RDBMS Source, OLAP Source) via XML File", "Business Intelligence",
			"BI Design (RDBMS Source, OLAP Source)", "False", "False", "False", "False", "False", "False", "False", "",
			"False", "False", "False", "", "True", "True", "False", "False", "False", "False", "False", "False",
			"XML File", "", "XML", "HyperionEisImportDescription", "BRIDGE_SPEC_HYPERIONEIS_IMPORT");

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMDB2CUBEVIEWS_IMPORT = new BridgeSpecificationLiteral(
			"IbmDb2CubeViewsImport", "BRIDGE_SPEC_IBMDB2CUBEVIEWS_IMPORT", "", null,
			"IBM DB2 Data Warehouse Edition / OLAP acceleration (Cube Views)", "Import", "IbmDb2CubeViews", true, false,
			false, false, false, false, false, "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"DB2 Data Warehouse Edition / OLAP accelerator", "IBM DB2 Cube Views", "9.1",
			"http://www.ibm.com/software/data/db2/dwe/",
			"[Business Intelligence] BI Design (RDBMS Source, OLAP Source) via XML File", "Business Intelligence",
			"BI Design (RDBMS Source, OLAP Source)", "False", "False", "False", "False", "False", "False", "False", "",
			"False", "False", "False", "", "True", "True", "False", "False", "False", "False", "False", "False",
			"XML File", "", "XML", "IbmDb2CubeViewsImportDescription", "BRIDGE_SPEC_IBMDB2CUBEVIEWS_IMPORT");

	/**
	 * This entry is passed as the parent of the data-warehouse entry below, so it must stay
	 * declared above it. Its description key is shared with that child entry.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT = new BridgeSpecificationLiteral(
			"IbmRationalDataArchitectImport", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT", "", null,
			"IBM Rational Data Architect (RDA) 6.1 to 7.0", "Import", "IbmRationalDataArchitect", true, false, false,
			true, false, false, true, "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Data Architect (RDA)", "", "6.1 to 7.0",
			"http://www.ibm.com/software/data/integration/rda/",
			"[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via Java  API on LDM or DBM XML File",
			"Data Modeling", "Data Store (Physical Data Model, Logical Data Model)", "False", "False", "False", "False",
			"True", "True", "False", "", "False", "False", "False", "", "False", "False", "False", "False", "False",
			"False", "False", "False", "Java  API on LDM or DBM XML File", "Java ", "LDM or DBM XML",
			"IbmRationalDataArchitectImportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT");

	/**
	 * This is a child entry. Its identifier and seventh argument take the parent's identifier plus
	 * a dot and its own name. Its boolean flags equal the parent's except the second, which is
	 * true here and false in the parent.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALDATAARCHITECTIMPORT_IBMDB2DATAWAREHOUSE = new BridgeSpecificationLiteral(
			"IbmRationalDataArchitectImport.IbmDb2DataWarehouse",
			"BRIDGE_SPEC_IBMRATIONALDATAARCHITECTIMPORT_IBMDB2DATAWAREHOUSE", "",
			BRIDGE_SPEC_IBMRATIONALDATAARCHITECT_IMPORT, "IBM DB2 Data Warehouse Edition / Rational Data Architect",
			"Import", "IbmRationalDataArchitectImport.IbmDb2DataWarehouse", true, true, false, true, false, false, true,
			"OEM", "IBM", "IBM", "http://www.ibm.com/", "DB2 Data Warehouse Edition / Rational Data Architect", "",
			"9.1", "http://www.ibm.com/software/data/db2/dwe/",
			"[Data Warehousing] Data Store (Physical Data Model, Logical Data Model) via LDM or DBM XML file with Java  API",
			"Data Warehousing", "Data Store (Physical Data Model, Logical Data Model)", "False", "False", "False",
			"False", "True", "True", "False", "", "False", "False", "False", "", "False", "False", "False", "False",
			"False", "False", "False", "False", "LDM or DBM XML file with Java  API", "LDM or DBM XML file with Java ", "",
			"IbmRationalDataArchitectImportDescription", "BRIDGE_SPEC_IBMRATIONALDATAARCHITECTIMPORT_IBMDB2DATAWAREHOUSE");

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE40_IMPORT = new BridgeSpecificationLiteral(
			"IbmRationalRose40Import", "BRIDGE_SPEC_IBMRATIONALROSE40_IMPORT", "", null, "IBM Rational Rose  4.0",
			"Import", "IbmRationalRose40", true, false, false, false, false, false, false, "OEM", "IBM", "IBM",
			"http://www.ibm.com/", "Rational Rose", "", " 4.0",
			"http://www.ibm.com/software/awdtools/developer/rose/",
			"[Object Modeling] Data Store (Object Model UML Class Diagrams) via MDL File", "Object Modeling",
			"Data Store (Object Model UML Class Diagrams)", "False", "False", "False", "True", "False", "False",
			"False", "", "False", "False", "False", "", "False", "False", "False", "False", "False", "False", "False",
			"False", "MDL File", "", "MDL", "IbmRationalRose40ImportDescription", "BRIDGE_SPEC_IBMRATIONALROSE40_IMPORT");

	/**
	 * This entry is passed as the parent of the modeler entry that follows, so it must stay
	 * declared above it. Its description key is shared with that child entry.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT = new BridgeSpecificationLiteral(
			"IbmRationalRose98Import", "BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT", "", null,
			"IBM Rational Rose  98(i) to 2000", "Import", "IbmRationalRose98", true, false, false, false, false, false,
			false, "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", " 98(i) to 2000",
			"http://www.ibm.com/software/awdtools/developer/rose/",
			"[Object Modeling] Data Store (Object Model UML Class Diagrams) via MDL File", "Object Modeling",
			"Data Store (Object Model UML Class Diagrams)", "False", "False", "False", "True", "False", "False",
			"False", "", "False", "False", "False", "", "False", "False", "False", "False", "False", "False", "False",
			"False", "MDL File", "", "MDL", "IbmRationalRose98ImportDescription", "BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT");

	/**
	 * This is a child entry. Its identifier and seventh argument are the parent's identifier plus
	 * a dot and its own name. Its boolean flags equal the parent's except the second, which is
	 * true. It keeps the parent's description key, so the two entries show the same description.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSE98IMPORT_MICROSOFTVISUALSTUDIOMODELER = new BridgeSpecificationLiteral(
			"IbmRationalRose98Import.MicrosoftVisualStudioModeler",
			"BRIDGE_SPEC_IBMRATIONALROSE98IMPORT_MICROSOFTVISUALSTUDIOMODELER", "", BRIDGE_SPEC_IBMRATIONALROSE98_IMPORT,
			"Microsoft Visual Studio / Modeler 2.0 (via MDL)", "Import",
			"IbmRationalRose98Import.MicrosoftVisualStudioModeler", true, true, false, false, false, false, false,
			"Established", "Microsoft", "Microsoft", "http://www.microsoft.com/",
			"Visual Studio / Modeler 2.0 (MDL)", "", "2.0", "http://msdn.microsoft.com/vstudio/",
			"[Object Modeling] Data Store (Object Model UML Class Diagrams) via MDL File", "Object Modeling",
			"Data Store (Object Model UML Class Diagrams)", "False", "False", "False", "True", "False", "False",
			"False", "", "False", "False", "False", "", "False", "False", "False", "False", "False", "False", "False",
			"False", "MDL File", "", "MDL", "IbmRationalRose98ImportDescription",
			"BRIDGE_SPEC_IBMRATIONALROSE98IMPORT_MICROSOFTVISUALSTUDIOMODELER");

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT = new BridgeSpecificationLiteral(
			"IbmRationalRoseDmImport", "BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT", "", null,
			"IBM Rational Rose 2000e to 2003", "Import", "IbmRationalRoseDm", true, false, false, false, false, false,
			false, "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", "2000e to 2003",
			"http://www.ibm.com/software/awdtools/developer/rose/",
			"[Object Modeling] Data Store (Object Model UML Class Diagrams) via MDL File", "Object Modeling",
			"Data Store (Object Model UML Class Diagrams)", "False", "False", "False", "True", "False", "False",
			"False", "", "False", "False", "False", "", "False", "False", "False", "False", "False", "False", "False",
			"False", "MDL File", "", "MDL", "IbmRationalRoseDmImportDescription", "BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT");

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT = new BridgeSpecificationLiteral(
			"IbmRationalSoftwareArchitectImport", "BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT", "", null,
			"IBM Rational Software Architect (RSA) (native)", "Import", "IbmRationalSoftwareArchitect", false, false,
			false, false, false, false, false, "OEM", "IBM", "IBM", "http://www.ibm.com/",
			"Rational Software Architect (RSA)", "", "6.x  >> New BETA bridge",
			"http://www.ibm.com/software/awdtools/architect/swarchitect/index.html",
			"[Object Modeling] Data Store (Object Model UML Class Diagrams) via Java  API on EMX, EPX or UML2 File",
			"Object Modeling", "Data Store (Object Model UML Class Diagrams)", "False", "False", "False", "True",
			"False", "False", "False", "", "False", "False", "False", "", "False", "False", "False", "False", "False",
			"False", "False", "False", "Java  API on EMX, EPX or UML2 File", "Java ", "EMX, EPX or UML2",
			"IbmRationalSoftwareArchitectImportDescription", "BRIDGE_SPEC_IBMRATIONALSOFTWAREARCHITECT_IMPORT");

}
