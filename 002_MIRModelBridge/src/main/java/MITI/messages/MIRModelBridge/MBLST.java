/*
 * Builds a fixed catalog of bridge specifications. Each public static final field is one
 * BridgeSpecificationLiteral, created when the class is initialized, in the order the fields are
 * written. Callers read the fields directly, since the class declares no methods or constructors
 * of its own. An entry whose fourth argument is null is a root; any other entry passes a root
 * declared earlier, and its dotted first argument starts with that root's id. The first entry uses
 * a twenty-argument constructor, and every later one passes fifty: product texts, a bracketed
 * summary line, twenty feature flags held as strings, and texts split out of the source format.
 */
package MITI.messages.MIRModelBridge;

import MITI.util.text.BridgeSpecificationLiteral;
import MITI.util.text.TextLiteralsCollection;

/**
 * Holds one BridgeSpecificationLiteral per bridge as public static final fields, built once at
 * class initialization in declaration order. Each entry repeats its own field name as the second
 * and the last constructor argument, so rename all three together. The fourth argument is either
 * null or a literal declared earlier in this class, and every entry here that passes one also
 * passes true as its second boolean. The trailing "True"/"False" values are String literals, not
 * booleans, so the compiler cannot catch a misspelled one.
 */
// Bridge specification literals of several import bridges, such as Cognos, Embarcadero, HL7,
// Hummingbird, Hyperion, IBM and Microsoft.
// Holds the bridge specification literals for the MIR model bridge, here the import
// bridges from IBM, Informatica, JDBC, Kalido, Merant and related products.
// Bridge specification literals for the MIR XMI import bridges and the Microsoft ADOMD, Excel and SQL Server DSO import bridges.
/**
 * Bridge specification literal constants for the MicroStrategy, NCR Teradata
 * and OMG export bridges.
 */
public class MBLST extends TextLiteralsCollection {
    /**
     * The parent of the CA ADW child entries below (held by no piece of this class; its texts are those the children
     * name: the id, the tool name without "Import" and the description key).
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAADW_IMPORT = new BridgeSpecificationLiteral(
        "CaAdwImport",
        "BRIDGE_SPEC_CAADW_IMPORT",
        "",
        null,
        "CA ADW",
        "Import",
        "CaAdw",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        "CaAdwImportDescription",
        "BRIDGE_SPEC_CAADW_IMPORT"
        );

    /**
     * Refers to its parent through a class-qualified field name. The compiler accepts a qualified
     * reference to a static field even before that field is declared, but static initializers run
     * in textual order. So moving this entry above its parent would not fail to compile; it would
     * quietly hand the constructor null. The first argument is the parent's id plus a dot and a
     * suffix, and the seventh repeats it in full, whereas roots drop the trailing Import. The
     * description key is the parent's key, not this id plus Description. This entry uses the long
     * constructor although its parent uses the short one.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ = new BridgeSpecificationLiteral(
        "CaAdwImport.CaCoolBiz",
        "BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ",
        "",
        MBLST.BRIDGE_SPEC_CAADW_IMPORT,
        "CA COOL:Biz 5.1",
        "Import",
        "CaAdwImport.CaCoolBiz",
        true,
        true,
        false,
        false,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        "COOL:Biz",
        "Sterling > Now discontinued",
        "5.1",
        "http://www.ca.com/acq/sterling/",
        "[Data Modeling] Data Store (Logical Data Model) via EXP Export File",
        "Data Modeling",
        "Data Store (Logical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "False",
        "True",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "EXP Export File",
        "",
        "EXP Export",
        "CaAdwImportDescription",
        "BRIDGE_SPEC_CAADWIMPORT_CACOOLBIZ"
        );

    /**
     * Root entry: its parent is null and its seventh argument is the first minus the trailing
     * Import. The summary string is built as "[" + category + "] " + feature text + " via " +
     * source. Here Data Modeling, the feature text and "C  API" join to exactly the summary passed
     * just before the category. Because the source ends in " API", the slot after the source holds
     * what comes before it, "C ", and the extension slot stays empty. The product name starts with
     * a space, and the export entry with the same seventh argument repeats it, so edit both
     * together.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CACOOLGEN_IMPORT = new BridgeSpecificationLiteral(
        "CaCoolGenImport",
        "BRIDGE_SPEC_CACOOLGEN_IMPORT",
        "",
        null,
        "CA  Gen 4.1a to 7.5",
        "Import",
        "CaCoolGen",
        true,
        false,
        true,
        true,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        " Gen",
        "TI IEF Composer > Sterling COOL:gen > CA Advantage & AllFusion Gen",
        "4.1a to 7.5",
        "http://www.ca.com/us/products/product.aspx?ID=256",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via C  API",
        "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "True",
        "True",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "C  API",
        "C ",
        "",
        "CaCoolGenImportDescription",
        "BRIDGE_SPEC_CACOOLGEN_IMPORT"
        );

    /**
     * Root for the variant declared directly after it, which names this field by simple name and
     * so must stay below it. The field name follows from the seventh argument: uppercase it, put
     * BRIDGE_SPEC_ in front and append _IMPORT. A seventh argument of Xy would give
     * BRIDGE_SPEC_XY_IMPORT and a first argument of XyImport. The feature text lists Physical Data
     * Model and Logical Data Model. That is why the fifth and sixth of the twenty flag strings are
     * True, while the other five flags covering data-store items stay False.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAERWIN3ERX_IMPORT = new BridgeSpecificationLiteral(
        "CaErwin3ErxImport",
        "BRIDGE_SPEC_CAERWIN3ERX_IMPORT",
        "",
        null,
        "CA  ERwin 3.x (ERX)",
        "Import",
        "CaErwin3Erx",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        " ERwin Data Modeler",
        "LogicWorks ERwin > Now discontinued",
        "3.0 to 3.5.2",
        "http://www.ca.com/us/products/product.aspx?id=260",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File",
        "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "True",
        "True",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "CA ERwin3 (.ERX) File",
        "",
        "CA ERwin3 (.ERX)",
        "CaErwin3ErxImportDescription",
        "BRIDGE_SPEC_CAERWIN3ERX_IMPORT"
        );

    /**
     * Child of the root directly above, passed by simple name. The compiler rejects a simple-name
     * use of a static field inside another static initializer written before that field's
     * declaration, so this entry cannot move above its parent. Its field name is BRIDGE_SPEC_
     * followed by the first argument uppercased, with the dot turned into an underscore. The
     * summary, category, flags, source texts and description key repeat the parent's. The vendor
     * texts and the confidence level (Established here, OEM in the parent) are its own, so a child
     * need not copy its parent's vendor data.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO = new BridgeSpecificationLiteral(
        "CaErwin3ErxImport.MicrosoftOfficeVisio",
        "BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO",
        "",
        BRIDGE_SPEC_CAERWIN3ERX_IMPORT,
        "Microsoft Office Visio Database (via ERX)",
        "Import",
        "CaErwin3ErxImport.MicrosoftOfficeVisio",
        true,
        true,
        false,
        false,
        false,
        false,
        false,
        "Established",
        "Microsoft",
        "Microsoft",
        "http://www.microsoft.com/",
        "Office Visio Database (ERX)",
        "",
        "97 to 2007",
        "http://office.microsoft.com/visio/",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File",
        "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "True",
        "True",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "CA ERwin3 (.ERX) File",
        "",
        "CA ERwin3 (.ERX)",
        "CaErwin3ErxImportDescription",
        "BRIDGE_SPEC_CAERWIN3ERXIMPORT_MICROSOFTOFFICEVISIO"
        );

    /**
     * The source ends in " File" and contains no " API". So the slot after the source is empty,
     * and the extension slot is the source with that ending cut off: "Native (.ER1) or Export
     * (.XML) File" becomes "Native (.ER1) or Export (.XML)". Of the seven booleans only the first
     * is true. The long product-version text is passed as one string and nothing in this class
     * parses it. The export entry with the same seventh argument, much further down, carries the
     * identical version text.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAERWIN4XML_IMPORT = new BridgeSpecificationLiteral(
        "CaErwin4XmlImport",
        "BRIDGE_SPEC_CAERWIN4XML_IMPORT",
        "",
        null,
        "CA  ERwin 4.x Data Modeler",
        "Import",
        "CaErwin4Xml",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        " ERwin Data Modeler",
        "AllFusion ERwin > Now discontinued",
        "4.0 SP1 Build 1511 (XML File v4002) and newer",
        "http://www.ca.com/us/products/product.aspx?id=260",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via Native (.ER1) or Export (.XML) File",
        "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "True",
        "True",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "Native (.ER1) or Export (.XML) File",
        "",
        "Native (.ER1) or Export (.XML)",
        "CaErwin4XmlImportDescription",
        "BRIDGE_SPEC_CAERWIN4XML_IMPORT"
        );

    /**
     * Matches the root above in shape; it differs in its texts and in the seventh boolean, which
     * is true here and false there. The export entry with the same seventh argument also sets that
     * boolean. The extension again comes from cutting the trailing " File" off the source, giving
     * "Native (.erwin) or Export (.XML)", and the slot between them is empty because the source
     * has no " API". The product-alias text here has no separator arrow, unlike the two earlier
     * roots with similar product names, and it is passed unchanged.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAERWIN7XML_IMPORT = new BridgeSpecificationLiteral(
        "CaErwin7XmlImport",
        "BRIDGE_SPEC_CAERWIN7XML_IMPORT",
        "",
        null,
        "CA  ERwin 7.x Data Modeler",
        "Import",
        "CaErwin7Xml",
        true,
        false,
        false,
        false,
        false,
        false,
        true,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        " ERwin Data Modeler",
        "AllFusion ERwin Data Modeler",
        "7.0 Build 1679 and newer",
        "http://www.ca.com/us/products/product.aspx?id=260",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via Native (.erwin) or Export (.XML) File",
        "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "True",
        "True",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "Native (.erwin) or Export (.XML) File",
        "",
        "Native (.erwin) or Export (.XML)",
        "CaErwin7XmlImportDescription",
        "BRIDGE_SPEC_CAERWIN7XML_IMPORT"
        );

    /**
     * Logical-only data store: the feature text names only Logical Data Model, so of the first
     * seven flag strings only the sixth is True. Its source "VAR Export File" yields the extension
     * "VAR Export" once " File" is dropped. Two later roots in this group use the same source: one
     * physical-only, with just the fifth flag True, and one physical and logical, with the fifth
     * and sixth True. The description key is the first argument plus Description, the usual
     * pattern for roots that share a key with no other entry.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAGROUNDWORKS_IMPORT = new BridgeSpecificationLiteral(
        "CaGroundWorksImport",
        "BRIDGE_SPEC_CAGROUNDWORKS_IMPORT",
        "",
        null,
        "CA COOL:BusinessTeam (GroundWorks) 2.2.1",
        "Import",
        "CaGroundWorks",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        "COOL:BusinessTeam",
        "Sterling GroundWorks > Now discontinued",
        "2.2.1 and 1.2A.5.0",
        "http://www.ca.com/acq/sterling/",
        "[Data Modeling] Data Store (Logical Data Model) via VAR Export File",
        "Data Modeling",
        "Data Store (Logical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "False",
        "True",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "VAR Export File",
        "",
        "VAR Export",
        "CaGroundWorksImportDescription",
        "BRIDGE_SPEC_CAGROUNDWORKS_IMPORT"
        );

    /**
     * Object-model root. The feature text lists only Object Model UML Class Diagrams, and in this
     * class that item sets the fourth flag string, as the other object-modeling entries show. The
     * label ends by repeating the version that also fills the version slot. The export entry with
     * the same seventh argument has a label without that repeat, so labels are free text, not
     * derived from other arguments. The source "CDF Export File" gives the extension "CDF Export",
     * and the slot between them is empty.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT = new BridgeSpecificationLiteral(
        "CaParadigmPlusImport",
        "BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT",
        "",
        null,
        "CA Component Modeler 3.52 (ParadigmPlus) 3.52",
        "Import",
        "CaParadigmPlus",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        "Component Modeler",
        "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued",
        "3.52",
        "http://www.ca.com/acq/platinum/",
        "[Object Modeling] Data Store (Object Model UML Class Diagrams) via CDF Export File",
        "Object Modeling",
        "Data Store (Object Model UML Class Diagrams)",
        "False",
        "False",
        "False",
        "True",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "CDF Export File",
        "",
        "CDF Export",
        "CaParadigmPlusImportDescription",
        "BRIDGE_SPEC_CAPARADIGMPLUS_IMPORT"
        );

    /**
     * Repository root with a variant declared right after it. Metadata Repository leads the
     * feature text, and in this class that item sets the first flag string to True; Physical Data
     * Model sets the fifth. Of the seven booleans, the first and fourth are true. The child below
     * carries identical summary, feature, flag and source texts, while its label and product name
     * differ. So an edit to the feature list here leaves the child's copy unchanged unless it is
     * edited as well.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT = new BridgeSpecificationLiteral(
        "CaRepositoryDsOdbcImport",
        "BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT",
        "",
        null,
        "CA Repository for Distributed Systems",
        "Import",
        "CaRepositoryDsOdbc",
        true,
        false,
        false,
        true,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://causergroups.ca.com/",
        "Repository for Distributed Systems (ODBC metamodel)",
        "Platinum Repository > CA AllFusion Repository",
        "2.2",
        "http://causergroups.ca.com/UserGroups/Welcome.aspx?ID=15",
        "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File",
        "Metadata Management",
        "Metadata Repository, Data Store (Physical Data Model)",
        "True",
        "False",
        "False",
        "False",
        "True",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "PCAF PCD File",
        "",
        "PCAF PCD",
        "CaRepositoryDsOdbcImportDescription",
        "BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT"
        );

    /**
     * Variant of the root directly above, passed by simple name, so it must stay below it. It
     * keeps the parent's true first and fourth booleans and also sets the second. The first
     * argument is the parent's id plus a dot and a short suffix, and the seventh argument repeats
     * it. The field name is that id uppercased with the dot made an underscore. The source "PCAF
     * PCD File" gives the extension "PCAF PCD". It shares the parent's description key rather than
     * building one from its own id.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS = new BridgeSpecificationLiteral(
        "CaRepositoryDsOdbcImport.ZOS",
        "BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS",
        "",
        BRIDGE_SPEC_CAREPOSITORYDSODBC_IMPORT,
        "CA Repository for z/OS",
        "Import",
        "CaRepositoryDsOdbcImport.ZOS",
        true,
        true,
        false,
        true,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://causergroups.ca.com/",
        "Repository for z/OS (ODBC metamodel)",
        "Platinum Repository > CA AllFusion Repository",
        "2.2",
        "http://causergroups.ca.com/UserGroups/Welcome.aspx?ID=15",
        "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File",
        "Metadata Management",
        "Metadata Repository, Data Store (Physical Data Model)",
        "True",
        "False",
        "False",
        "False",
        "True",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "PCAF PCD File",
        "",
        "PCAF PCD",
        "CaRepositoryDsOdbcImportDescription",
        "BRIDGE_SPEC_CAREPOSITORYDSODBCIMPORT_ZOS"
        );

    /**
     * Physical-only root: the feature text lists Physical Data Model alone, so the fifth flag
     * string is True and the sixth False. That is the reverse of the logical-only root earlier
     * that passes the same "VAR Export File" source. The extension "VAR Export" follows the
     * trailing-" File" rule, and the slot between source and extension is empty because no " API"
     * appears. Only the first boolean is true. The description key is the first argument plus
     * Description.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CATERRAINDB2_IMPORT = new BridgeSpecificationLiteral(
        "CaTerrainDb2Import",
        "BRIDGE_SPEC_CATERRAINDB2_IMPORT",
        "",
        null,
        "CA COOL:DBA (Terrain for DB2) 5.3.2",
        "Import",
        "CaTerrainDb2",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        "COOL:DBA",
        "Sterling Terrain for DB2 > Now discontinued",
        "5.3.2",
        "http://www.ca.com/acq/sterling/",
        "[Data Modeling] Data Store (Physical Data Model) via VAR Export File",
        "Data Modeling",
        "Data Store (Physical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "True",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "VAR Export File",
        "",
        "VAR Export",
        "CaTerrainDb2ImportDescription",
        "BRIDGE_SPEC_CATERRAINDB2_IMPORT"
        );

    /**
     * Third root over the "VAR Export File" source. Its feature text names both Physical and
     * Logical Data Model, so the fifth and sixth flags are True, and the summary repeats that list
     * after the bracketed category. The product-alias text has two spaces before its arrow
     * separator. Nothing in this class trims or compares these texts, so the double space is
     * passed as written. Only the first boolean is true, the same as the two roots that share this
     * source.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_CATERRAINMAP_IMPORT = new BridgeSpecificationLiteral(
        "CaTerrainMapImport",
        "BRIDGE_SPEC_CATERRAINMAP_IMPORT",
        "",
        null,
        "CA COOL:Xtras Mapper (TerrainMap for DB2)",
        "Import",
        "CaTerrainMap",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "OEM",
        "CA",
        "CA",
        "http://www.ca.com/",
        "COOL:Xtras Mapper",
        "Sterling TerrainMap for DB2  > Now discontinued",
        "5.3.2",
        "http://www.ca.com/acq/sterling/",
        "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via VAR Export File",
        "Data Modeling",
        "Data Store (Physical Data Model, Logical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "True",
        "True",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "VAR Export File",
        "",
        "VAR Export",
        "CaTerrainMapImportDescription",
        "BRIDGE_SPEC_CATERRAINMAP_IMPORT"
        );

    /**
     * Its category is Database rather than Data Modeling, and the category string has to match the
     * bracketed word that starts the summary. The source "Copybook and Java  API" ends in " API"
     * and has no " on ". So the next slot takes everything before " API", "Copybook and Java ",
     * and the extension slot stays empty. Confidence is Undefined, the third of the three
     * confidence strings used in this class besides OEM and Established. The physical and logical
     * items set the fifth and sixth flags.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT = new BridgeSpecificationLiteral(
        "CobolCopybookImport",
        "BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT",
        "",
        null,
        "COBOL Copybook Flat Files",
        "Import",
        "CobolCopybook",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "Undefined",
        "COBOL",
        "COBOL",
        "http://www.cobolstandards.com/",
        "Copybook",
        "",
        "85",
        "http://www.cobolstandards.com/",
        "[Database] Data Store (Physical Data Model, Logical Data Model) via Copybook and Java  API",
        "Database",
        "Data Store (Physical Data Model, Logical Data Model)",
        "False",
        "False",
        "False",
        "False",
        "True",
        "True",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "Copybook and Java  API",
        "Copybook and Java ",
        "",
        "CobolCopybookImportDescription",
        "BRIDGE_SPEC_COBOLCOPYBOOK_IMPORT"
        );

    /**
     * First of four version-specific entries whose first boolean is false. The file-based entry
     * after them sets that boolean to true and lists all four versions in its version text. The
     * four share one description key that is not their own first argument plus Description. Their
     * third and fourth booleans are true. The feature text names the four BI Design items and
     * Graphical Layout, so flags thirteen to sixteen and flag twenty are True. The text slots
     * after flag seven and after flag eleven stay empty strings.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_COGNOSIMPROMPTU70702_IMPORT = new BridgeSpecificationLiteral(
        "CognosImpromptu70702Import",
        "BRIDGE_SPEC_COGNOSIMPROMPTU70702_IMPORT",
        "",
        null,
        "Cognos Series 7 Impromptu 7.0.702",
        "Import",
        "CognosImpromptu70702",
        false,
        false,
        true,
        true,
        false,
        false,
        false,
        "OEM",
        "Cognos",
        "Cognos",
        "http://www.cognos.com/",
        "Cognos Series 7 Impromptu",
        "",
        "7.0.702",
        "http://www.cognos.com/products/series7/impromptu/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API",
        "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "True",
        "True",
        "True",
        "True",
        "False",
        "False",
        "False",
        "True",
        "COM  API",
        "COM ",
        "",
        "CognosImpromptuImportDescription",
        "BRIDGE_SPEC_COGNOSIMPROMPTU70702_IMPORT"
        );

    /**
     * Differs from the entry above only in the version digits inside its first, second, fifth,
     * seventh and last arguments and in its version text. Every flag, summary, source and key
     * string is identical. A shared text changed in one of these version entries has to be changed
     * in all four, and in the file-based entry below, for them to stay alike. The source "COM
     * API" gives "COM " in the following slot, by dropping " API", and an empty extension.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_COGNOSIMPROMPTU71116_IMPORT = new BridgeSpecificationLiteral(
        "CognosImpromptu71116Import",
        "BRIDGE_SPEC_COGNOSIMPROMPTU71116_IMPORT",
        "",
        null,
        "Cognos Series 7 Impromptu 7.1.116",
        "Import",
        "CognosImpromptu71116",
        false,
        false,
        true,
        true,
        false,
        false,
        false,
        "OEM",
        "Cognos",
        "Cognos",
        "http://www.cognos.com/",
        "Cognos Series 7 Impromptu",
        "",
        "7.1.116",
        "http://www.cognos.com/products/series7/impromptu/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API",
        "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "True",
        "True",
        "True",
        "True",
        "False",
        "False",
        "False",
        "True",
        "COM  API",
        "COM ",
        "",
        "CognosImpromptuImportDescription",
        "BRIDGE_SPEC_COGNOSIMPROMPTU71116_IMPORT"
        );

    /**
     * Third version entry. The first argument is the seventh plus Import, and the field name is
     * BRIDGE_SPEC_ plus the seventh uppercased plus _IMPORT, so the digits in all three must
     * agree. A mismatch still compiles, because each is a separate literal. Of the seven booleans
     * only the third and fourth are true, the same as in its three siblings. The summary string
     * stays the exact join of category, feature text and source, so editing one of those three
     * means editing the summary too.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_COGNOSIMPROMPTU71529_IMPORT = new BridgeSpecificationLiteral(
        "CognosImpromptu71529Import",
        "BRIDGE_SPEC_COGNOSIMPROMPTU71529_IMPORT",
        "",
        null,
        "Cognos Series 7 Impromptu 7.1.529",
        "Import",
        "CognosImpromptu71529",
        false,
        false,
        true,
        true,
        false,
        false,
        false,
        "OEM",
        "Cognos",
        "Cognos",
        "http://www.cognos.com/",
        "Cognos Series 7 Impromptu",
        "",
        "7.1.529",
        "http://www.cognos.com/products/series7/impromptu/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API",
        "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "True",
        "True",
        "True",
        "True",
        "False",
        "False",
        "False",
        "True",
        "COM  API",
        "COM ",
        "",
        "CognosImpromptuImportDescription",
        "BRIDGE_SPEC_COGNOSIMPROMPTU71529_IMPORT"
        );

    /**
     * Last version entry. Its second and last arguments both equal the field name, and the
     * compiler cannot check string contents, so renaming the field means editing both literals by
     * hand. Its version string is the fourth one listed in the version text of the file-based
     * entry that follows. The summary, category and feature strings are the same as in the three
     * entries above, so the bracket prefix and the " via COM  API" ending still match the category
     * and source slots.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_COGNOSIMPROMPTU731413_IMPORT = new BridgeSpecificationLiteral(
        "CognosImpromptu731413Import",
        "BRIDGE_SPEC_COGNOSIMPROMPTU731413_IMPORT",
        "",
        null,
        "Cognos Series 7 Impromptu 7.3.1413",
        "Import",
        "CognosImpromptu731413",
        false,
        false,
        true,
        true,
        false,
        false,
        false,
        "OEM",
        "Cognos",
        "Cognos",
        "http://www.cognos.com/",
        "Cognos Series 7 Impromptu",
        "",
        "7.3.1413",
        "http://www.cognos.com/products/series7/impromptu/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API",
        "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "True",
        "True",
        "True",
        "True",
        "False",
        "False",
        "False",
        "True",
        "COM  API",
        "COM ",
        "",
        "CognosImpromptuImportDescription",
        "BRIDGE_SPEC_COGNOSIMPROMPTU731413_IMPORT"
        );

    /**
     * Covers the range of the four version entries above. Its first boolean is true where theirs
     * is false, and its version text joins their four versions, ending with a trailing space that
     * is kept as given. Its first argument, field name, label, seventh argument, version text and
     * that first boolean differ from theirs. Every other argument is the same, including the
     * shared description key, the "COM  API" source and the BI Design and Graphical Layout flags.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_COGNOSIMPROMPTUFILE_IMPORT = new BridgeSpecificationLiteral(
        "CognosImpromptuFileImport",
        "BRIDGE_SPEC_COGNOSIMPROMPTUFILE_IMPORT",
        "",
        null,
        "Cognos Series 7 Impromptu",
        "Import",
        "CognosImpromptuFile",
        true,
        false,
        true,
        true,
        false,
        false,
        false,
        "OEM",
        "Cognos",
        "Cognos",
        "http://www.cognos.com/",
        "Cognos Series 7 Impromptu",
        "",
        "7.0.702, 7.1.116, 7.1.529, and 7.3.1413 ",
        "http://www.cognos.com/products/series7/impromptu/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API",
        "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "True",
        "True",
        "True",
        "True",
        "False",
        "False",
        "False",
        "True",
        "COM  API",
        "COM ",
        "",
        "CognosImpromptuImportDescription",
        "BRIDGE_SPEC_COGNOSIMPROMPTUFILE_IMPORT"
        );

    /**
     * File-based root whose source is "XML File", giving the extension "XML" and an empty slot
     * between them. Its flags match the version entries above: thirteen to sixteen and twenty are
     * True. Only the first boolean is true, whereas the version entries set the third and fourth
     * instead. The export entry with the same seventh argument repeats every text here, with
     * Export in place of Import in its id, type, description key and field name.
     */
    public static final BridgeSpecificationLiteral  BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT = new BridgeSpecificationLiteral(
        "CognosRnFrameworkManager1Import",
        "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT",
        "",
        null,
        "Cognos  ReportNet Framework Manager (File)",
        "Import",
        "CognosRnFrameworkManager1",
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        "OEM",
        "Cognos",
        "Cognos",
        "http://www.cognos.com/",
        "Cognos  ReportNet Framework Manager Services",
        "",
        "8.0.*",
        "http://www.cognos.com/products/business_intelligence/reporting/",
        "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via XML File",
        "Business Intelligence",
        "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "False",
        "",
        "False",
        "False",
        "False",
        "",
        "True",
        "True",
        "True",
        "True",
        "False",
        "False",
        "False",
        "True",
        "XML File",
        "",
        "XML",
        "CognosRnFrameworkManager1ImportDescription",
        "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_IMPORT"
        );


	/**
	 * Written in compact form, with several arguments per line, so positions must be counted by
	 * commas rather than by lines. The seven booleans start right after the seventh string and
	 * wrap onto the next line, and the twenty flag strings begin right after the feature text.
	 * Compared with the root above, the seventh boolean is true and the version text covers a
	 * wider range; the flags, source and extension are the same. The export entry with the same
	 * seventh argument sets its seventh boolean too.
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
	 * Repository-backed entry. Metadata Repository leads the feature text and sets the first flag
	 * string, and the BI Design items and Graphical Layout set flags thirteen to sixteen and
	 * twenty. The first, fourth and fifth booleans are true. The source "Java  API" yields "Java "
	 * in the next slot, and the extension is empty. Its description key is shared with the three
	 * repository entries after it rather than built from this entry's own id, so a text change
	 * under that key affects all four.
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
	 * Report-side counterpart of the entry above. Its feature text names BI Report with
	 * Dimensional Source and Report Structure, so flags eighteen and nineteen are True. The BI
	 * Design flags thirteen to sixteen and the Graphical Layout flag twenty are False. The
	 * booleans and source texts match the entry above. It is the parent of the next entry, which
	 * names it by simple name and therefore has to stay after it in the source.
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
	 * Child of the entry directly above. Its first argument is the parent's id plus a dot and a
	 * suffix, the seventh repeats that, and its field name is that id uppercased with the dot made
	 * an underscore. It keeps the parent's first, fourth and fifth booleans and also sets the
	 * second. All flags, the summary, the category and the description key equal the parent's, so
	 * only the ids, the label and the product name tell the two apart.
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

	/**
	 * File-based report root: only the first boolean is true, and the source "XML File" gives the
	 * extension "XML". The feature text is BI Report with Dimensional Source and Report Structure
	 * alone, so flags eighteen and nineteen are the only True ones. Flag one is False because
	 * Metadata Repository is absent, which separates this root from the repository-backed report
	 * entries just above. Its description key is its own id plus Description.
	 */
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
	 * Widest entry of this group. The feature text starts with Multi-Model and the sixth boolean
	 * is true, a pairing that every entry here whose feature text starts with Multi-Model also
	 * shows. Flags one, thirteen to sixteen and eighteen to twenty are True. Flag seventeen stays
	 * False because Relational Source is not among the listed items, even though both BI Design
	 * and BI Report appear. The first, fourth, fifth and sixth booleans are true. It shares the
	 * repository description key with the three entries above.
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

	/**
	 * Data-modeling root with a short source, "DM1 File", so the extension slot is "DM1" and the
	 * slot between is empty. Only the first and seventh booleans are true. A variant in the export
	 * group further down carries the same vendor, product-name and version texts under a different
	 * parent and source. The two are independent literals, so editing one leaves the other
	 * unchanged. Physical and logical items set the fifth and sixth flags.
	 */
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
	 * All seven booleans are false. A later root with the same source, feature text and flags
	 * differs from this one by setting the first boolean. The category is XML Modeling, and the
	 * summary starts with that word in brackets. Physical Data Model is the only feature item, so
	 * the fifth flag alone is True. The source "XML DTD File" yields the extension "XML DTD". The
	 * product-alias slot is empty, as in most roots here.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_HL7XMLDTD_IMPORT = new BridgeSpecificationLiteral(
			"Hl7XmlDtdImport", "BRIDGE_SPEC_HL7XMLDTD_IMPORT", "", null, "HL7 3.0 (XML DTD)", "Import", "Hl7XmlDtd",
			false, false, false, false, false, false, false, "Undefined", "HL7", "HL7", "http://www.hl7.org/",
			"XML DTD", "", "3.0", "http://www.hl7.org/about/hl7about.htm",
			"[XML Modeling] Data Store (Physical Data Model) via XML DTD File", "XML Modeling",
			"Data Store (Physical Data Model)", "False", "False", "False", "False", "True", "False", "False", "",
			"False", "False", "False", "", "False", "False", "False", "False", "False", "False", "False", "False",
			"XML DTD File", "", "XML DTD", "Hl7XmlDtdImportDescription", "BRIDGE_SPEC_HL7XMLDTD_IMPORT");

	/**
	 * ETL entry. The feature text "ETL (Source and Target Data Stores) " ends in a space, so
	 * joining it with " via " leaves two spaces before "via" in the summary, exactly as written.
	 * The eighth flag slot holds the text ETL instead of True or False. The ninth is True and the
	 * tenth and eleventh are False; other ETL entries here set the last two differently, so those
	 * three flags are not derived from the feature text. Only the first boolean is true.
	 */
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

	/**
	 * BI Design with only RDBMS Source and OLAP Source: flags thirteen and fourteen are True,
	 * while fifteen and sixteen are False. This shows that the flags follow the exact items inside
	 * the parentheses, not the BI Design heading. Only the first boolean is true, and the source
	 * "XML File" gives the extension "XML". The next entry carries the same feature, flag and
	 * source strings but different vendor and product texts.
	 */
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

	/**
	 * Shares every flag, summary and source string with the entry above. What differs is the
	 * vendor, product, alias and version texts and the ids. The product-alias slot is filled here,
	 * which only a few roots in this class do. Like the entry above, it is a root with only its
	 * first boolean true. Its description key is its first argument plus Description.
	 */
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
	 * Its source "Java  API on LDM or DBM XML File" shows the full split. The slot after the
	 * source takes the text before " API", which is "Java ". The extension slot takes the text
	 * after " on " with the trailing " File" removed, which is "LDM or DBM XML". The first, fourth
	 * and seventh booleans are true. It is the parent of the next entry, which passes it by simple
	 * name and so must remain after it.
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
	 * Child whose category is Data Warehousing while its parent's is Data Modeling; the summary
	 * starts with the child's own category in brackets. Its source ends in " API" and contains
	 * only a lower-case "file". So the next slot takes everything before " API", which is "LDM or
	 * DBM XML file with Java ", and the extension slot is empty. It keeps the parent's first,
	 * fourth and seventh booleans, adds the second, and reuses the parent's description key.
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

	/**
	 * Object-model root: the feature text is Object Model UML Class Diagrams alone, which sets the
	 * fourth flag string. The source "MDL File" gives the extension "MDL". The label has two
	 * spaces before the version, and the version text starts with a space; both are kept as
	 * written. Its description key is its own id plus Description, unlike the variant of the next
	 * root, which borrows that root's key.
	 */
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
	 * Second object-model root, with the same flags, source and extension as the one above; the
	 * version range and ids differ. It is the parent of the next entry, which refers to it by
	 * simple name, so this declaration must stay before it. Its version text also begins with a
	 * space, like the root above. Only the first boolean is true.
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
	 * Child that passes the root directly above as its parent. It reuses that root's description
	 * key and every flag, summary and source string. Its confidence level is Established where the
	 * parent's is OEM, and its vendor texts are its own. Its first argument is the parent's id
	 * plus a dot and a suffix. Its field name is that id uppercased, with the dot replaced by an
	 * underscore and BRIDGE_SPEC_ in front.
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

	/**
	 * Third object-model root, with the same flags and source as the two above. It is not a
	 * parent, and its description key is its own id plus Description. The version range in its
	 * label and version text starts where the previous root's range ends. Nothing in the code
	 * links the two ranges; each is a separate literal that must be kept in step by hand.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT = new BridgeSpecificationLiteral(
			"IbmRationalRoseDmImport", "BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT", "", null,
			"IBM Rational Rose 2000e to 2003", "Import", "IbmRationalRoseDm", true, false, false, false, false, false,
			false, "OEM", "IBM", "IBM", "http://www.ibm.com/", "Rational Rose", "", "2000e to 2003",
			"http://www.ibm.com/software/awdtools/developer/rose/",
			"[Object Modeling] Data Store (Object Model UML Class Diagrams) via MDL File", "Object Modeling",
			"Data Store (Object Model UML Class Diagrams)", "False", "False", "False", "True", "False", "False",
			"False", "", "False", "False", "False", "", "False", "False", "False", "False", "False", "False", "False",
			"False", "MDL File", "", "MDL", "IbmRationalRoseDmImportDescription", "BRIDGE_SPEC_IBMRATIONALROSEDM_IMPORT");

	/**
	 * Every boolean is false here. The source "Java  API on EMX, EPX or UML2 File" splits into
	 * "Java ", the text before " API", and "EMX, EPX or UML2", the text between " on " and the
	 * final " File". The version text holds more than a version number after two spaces; it is
	 * passed through unchanged. Object Model UML Class Diagrams alone sets the fourth flag.
	 */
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

	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_IBMWISCM8XML_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Metadata Management] Multi-Model, Metadata Repository,
		Data Store (Physical Data Model) via eCore Java  API on XML File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM8XML_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"IbmWisCm8XmlImport",
		"BRIDGE_SPEC_IBMWISCM8XML_IMPORT",
		"",
		null,
		"IBM Information Server (Common Model)",
		"Import",
		"IbmWisCm8Xml",
		true,
		false,
		false,
		true,
		false,
		true,
		true,
		"OEM",
		"IBM",
		"IBM",
		"http://www.ibm.com/",
		"Information Server (Common Model)",
		"",
		"8.0",
		"http://www.ibm.com/software/data/integration/info_server/",
		"[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model) via eCore Java  API on XML File",
		"Metadata Management",
		"Multi-Model, Metadata Repository, Data Store (Physical Data Model)",
		"True",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"eCore Java  API on XML File",
		"eCore Java ",
		"XML",
		"IbmWisCm8XmlImportDescription",
		"BRIDGE_SPEC_IBMWISCM8XML_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_IBMWISCM8XMLIMPORT_IBMMETADATASERVER.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model) via eCore Java  API on XML File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM8XMLIMPORT_IBMMETADATASERVER =
	   new BridgeSpecificationLiteral
	   (
	   	"IbmWisCm8XmlImport.IbmMetadataServer",
		"BRIDGE_SPEC_IBMWISCM8XMLIMPORT_IBMMETADATASERVER",
		"",
		BRIDGE_SPEC_IBMWISCM8XML_IMPORT,
		"IBM WebSphere Metadata Server (Common Model)",
		"Import",
		"IbmWisCm8XmlImport.IbmMetadataServer",
		true,
		true,
		false,
		true,
		false,
		true,
		false,
		"OEM",
		"IBM",
		"IBM",
		"http://www.ibm.com/",
		"WebSphere Metadata Server (Common Model)",
		"",
		"8.0",
		"http://www.ibm.com/software/data/integration/metadata_server/",
		"[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model) via eCore Java  API on XML File",
		"Metadata Management",
		"Multi-Model, Metadata Repository, Data Store (Physical Data Model)",
		"True",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"eCore Java  API on XML File",
		"eCore Java ",
		"XML",
		"IbmWisCm8XmlImportDescription",
		"BRIDGE_SPEC_IBMWISCM8XMLIMPORT_IBMMETADATASERVER"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_IBMWISCM8XMLIMPORT_IBMMETADATAWORKBENCH.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model) via eCore Java  API on XML File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_IBMWISCM8XMLIMPORT_IBMMETADATAWORKBENCH =
	   new BridgeSpecificationLiteral
	   (
	   	"IbmWisCm8XmlImport.IbmMetadataWorkbench",
		"BRIDGE_SPEC_IBMWISCM8XMLIMPORT_IBMMETADATAWORKBENCH",
		"",
		BRIDGE_SPEC_IBMWISCM8XML_IMPORT,
		"IBM Metadata Workbench (Common Model)",
		"Import",
		"IbmWisCm8XmlImport.IbmMetadataWorkbench",
		false,
		true,
		false,
		true,
		false,
		true,
		false,
		"OEM",
		"IBM",
		"IBM",
		"http://www.ibm.com/",
		"Metadata Workbench (Common Model)",
		"",
		"8.0",
		"http://www.ibm.com/software/data/integration/metadata_workbench/",
		"[Metadata Management] Multi-Model, Metadata Repository, Data Store (Physical Data Model) via eCore Java  API on XML File",
		"Metadata Management",
		"Multi-Model, Metadata Repository, Data Store (Physical Data Model)",
		"True",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"eCore Java  API on XML File",
		"eCore Java ",
		"XML",
		"IbmWisCm8XmlImportDescription",
		"BRIDGE_SPEC_IBMWISCM8XMLIMPORT_IBMMETADATAWORKBENCH"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Data Integration] ETL (Source and Target Data Stores)  via XML File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"InformaticaPowerCenterImport",
		"BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT",
		"",
		null,
		"Informatica PowerCenter (File)",
		"Import",
		"InformaticaPowerCenter",
		true,
		false,
		false,
		false,
		false,
		false,
		true,
		"OEM",
		"Informatica",
		"Informatica",
		"http://www.informatica.com/",
		"PowerCenter",
		"",
		"5.0 to 8.x",
		"http://www.informatica.com/products/powercenter/",
		"[Data Integration] ETL (Source and Target Data Stores)  via XML File",
		"Data Integration",
		"ETL (Source and Target Data Stores) ",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"ETL",
		"True",
		"True",
		"True",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"XML File",
		"",
		"XML",
		"InformaticaPowerCenterImportDescription",
		"BRIDGE_SPEC_INFORMATICAPOWERCENTER_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Data Integration] Metadata Repository, ETL (Source and Target Data Stores)  via Repository based XML File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"InformaticaPowerCenterRepositoryImport",
		"BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT",
		"",
		null,
		"Informatica PowerCenter (Repository)",
		"Import",
		"InformaticaPowerCenterRepository",
		true,
		false,
		true,
		true,
		true,
		false,
		true,
		"OEM",
		"Informatica",
		"Informatica",
		"http://www.informatica.com/",
		"PowerCenter",
		"",
		"5.0 to 8.x",
		"http://www.informatica.com/products/powercenter/",
		"[Data Integration] Metadata Repository, ETL (Source and Target Data Stores)  via Repository based XML File",
		"Data Integration",
		"Metadata Repository, ETL (Source and Target Data Stores) ",
		"True",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"ETL",
		"True",
		"True",
		"True",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"Repository based XML File",
		"",
		"Repository based XML",
		"InformaticaPowerCenterRepositoryImportDescription",
		"BRIDGE_SPEC_INFORMATICAPOWERCENTERREPOSITORY_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_JDBC_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Database] Data Store (Physical Data Model) via JDBC File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBC_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"JdbcImport",
		"BRIDGE_SPEC_JDBC_IMPORT",
		"",
		null,
		"Database (via JDBC)",
		"Import",
		"Jdbc",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"Undefined",
		"Sun - JavaSoft",
		"Sun",
		"http://java.sun.com/",
		"Java Database Connectivity (JDBC)",
		"",
		"1.0 and 2.0",
		"http://java.sun.com/javase/technologies/database/",
		"[Database] Data Store (Physical Data Model) via JDBC File",
		"Database",
		"Data Store (Physical Data Model)",
		"False",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"JDBC File",
		"",
		"JDBC",
		"JdbcImportDescription",
		"BRIDGE_SPEC_JDBC_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Database] Data Store (Physical Data Model) via JDBC File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"JdbcIbmDb2UdbImport",
		"BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT",
		"",
		null,
		"IBM DB2  Universal Database",
		"Import",
		"JdbcIbmDb2Udb",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"OEM",
		"IBM",
		"IBM",
		"http://www.ibm.com/",
		"DB2  Universal Database",
		"",
		"8.x",
		"http://www.ibm.com/software/data/db2/",
		"[Database] Data Store (Physical Data Model) via JDBC File",
		"Database",
		"Data Store (Physical Data Model)",
		"False",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"JDBC File",
		"",
		"JDBC",
		"JdbcIbmDb2UdbImportDescription",
		"BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Database] Data Store (Physical Data Model) via JDBC File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER =
	   new BridgeSpecificationLiteral
	   (
	   	"JdbcIbmDb2UdbImport.IbmWebSphereFederationServer",
		"BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER",
		"",
		BRIDGE_SPEC_JDBCIBMDB2UDB_IMPORT,
		"IBM WebSphere Federation Server",
		"Import",
		"JdbcIbmDb2UdbImport.IbmWebSphereFederationServer",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		"OEM",
		"IBM",
		"IBM",
		"http://www.ibm.com/",
		"WebSphere Federation Server",
		"",
		"8.x",
		"http://www.ibm.com/software/data/integration/federation_server/",
		"[Database] Data Store (Physical Data Model) via JDBC File",
		"Database",
		"Data Store (Physical Data Model)",
		"False",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"JDBC File",
		"",
		"JDBC",
		"JdbcIbmDb2UdbImportDescription",
		"BRIDGE_SPEC_JDBCIBMDB2UDBIMPORT_IBMWEBSPHEREFEDERATIONSERVER"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Database] Data Store (Physical Data Model) via JDBC File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"JdbcMicrosoftSqlServerImport",
		"BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT",
		"",
		null,
		"Microsoft SQL Server  Database",
		"Import",
		"JdbcMicrosoftSqlServer",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"Established",
		"Microsoft",
		"Microsoft",
		"http://www.microsoft.com/",
		"SQL Server  Database ",
		"",
		"7.0 to 9.0(2005)",
		"http://msdn.microsoft.com/en-us/library/bb418493.aspx",
		"[Database] Data Store (Physical Data Model) via JDBC File",
		"Database",
		"Data Store (Physical Data Model)",
		"False",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"JDBC File",
		"",
		"JDBC",
		"JdbcMicrosoftSqlServerImportDescription",
		"BRIDGE_SPEC_JDBCMICROSOFTSQLSERVER_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_JDBCODBC_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Database] Data Store (Physical Data Model) via JDBC-ODBC File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCODBC_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"JdbcOdbcImport",
		"BRIDGE_SPEC_JDBCODBC_IMPORT",
		"",
		null,
		"Database (via ODBC)",
		"Import",
		"JdbcOdbc",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"Undefined",
		"Microsoft",
		"Microsoft",
		"http://www.microsoft.com/",
		"ODBC Data Source",
		"",
		"3.0",
		"http://msdn.microsoft.com/library/default.asp?url=/library/en-us/odbc/htm/dasdkodbcdatasourceadmin.asp",
		"[Database] Data Store (Physical Data Model) via JDBC-ODBC File",
		"Database",
		"Data Store (Physical Data Model)",
		"False",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"JDBC-ODBC File",
		"",
		"JDBC-ODBC",
		"JdbcOdbcImportDescription",
		"BRIDGE_SPEC_JDBCODBC_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_JDBCODBCIMPORT_IBMLOTUSNOTES.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Database] Data Store (Physical Data Model) via JDBC-ODBC API" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCODBCIMPORT_IBMLOTUSNOTES =
	   new BridgeSpecificationLiteral
	   (
	   	"JdbcOdbcImport.IbmLotusNotes",
		"BRIDGE_SPEC_JDBCODBCIMPORT_IBMLOTUSNOTES",
		"",
		BRIDGE_SPEC_JDBCODBC_IMPORT,
		"IBM Lotus Notes (via JDBC-ODBC)",
		"Import",
		"JdbcOdbcImport.IbmLotusNotes",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		"Undefined",
		"IBM",
		"IBM",
		"http://www.ibm.com/",
		"Lotus Notes",
		"",
		"5.0 to 6.x",
		"http://www.ibm.com/software/sw-lotus/products/product4.nsf/wdocs/notessqlhome/",
		"[Database] Data Store (Physical Data Model) via JDBC-ODBC API",
		"Database",
		"Data Store (Physical Data Model)",
		"False",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"JDBC-ODBC API",
		"JDBC-ODBC",
		"",
		"JdbcOdbcImportDescription",
		"BRIDGE_SPEC_JDBCODBCIMPORT_IBMLOTUSNOTES"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_JDBCODBCIMPORT_MICROSOFTOFFICEACCESS.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Database] Data Store (Physical Data Model) via JDBC-ODBC File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCODBCIMPORT_MICROSOFTOFFICEACCESS =
	   new BridgeSpecificationLiteral
	   (
	   	"JdbcOdbcImport.MicrosoftOfficeAccess",
		"BRIDGE_SPEC_JDBCODBCIMPORT_MICROSOFTOFFICEACCESS",
		"",
		BRIDGE_SPEC_JDBCODBC_IMPORT,
		"Microsoft Office Access (via JDBC-ODBC)",
		"Import",
		"JdbcOdbcImport.MicrosoftOfficeAccess",
		true,
		true,
		false,
		false,
		false,
		false,
		false,
		"Undefined",
		"Microsoft",
		"Microsoft",
		"http://www.microsoft.com/",
		"Office Access",
		"",
		"97 to 2007",
		"http://office.microsoft.com/access/",
		"[Database] Data Store (Physical Data Model) via JDBC-ODBC File",
		"Database",
		"Data Store (Physical Data Model)",
		"False",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"JDBC-ODBC File",
		"",
		"JDBC-ODBC",
		"JdbcOdbcImportDescription",
		"BRIDGE_SPEC_JDBCODBCIMPORT_MICROSOFTOFFICEACCESS"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_JDBCORACLE_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Database] Data Store (Physical Data Model) via JDBC File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_JDBCORACLE_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"JdbcOracleImport",
		"BRIDGE_SPEC_JDBCORACLE_IMPORT",
		"",
		null,
		"Oracle Database",
		"Import",
		"JdbcOracle",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"Established",
		"Oracle",
		"Oracle",
		"http://www.oracle.com/",
		"Oracle Database",
		"",
		"6i to 10g",
		"http://www.oracle.com/database",
		"[Database] Data Store (Physical Data Model) via JDBC File",
		"Database",
		"Data Store (Physical Data Model)",
		"False",
		"False",
		"False",
		"False",
		"True",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"JDBC File",
		"",
		"JDBC",
		"JdbcOracleImportDescription",
		"BRIDGE_SPEC_JDBCORACLE_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_KALIDODIW_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Data Warehousing] OLAP , BI Design (RDBMS Source, Dimensional Target, Expression Conversion, Relational Source), BI Report (RDBMS Source, Dimensional Target, Expression Conversion, Relational Source) via KMX or XML File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_KALIDODIW_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"KalidoDiwImport",
		"BRIDGE_SPEC_KALIDODIW_IMPORT",
		"",
		null,
		"Kalido DIW",
		"Import",
		"KalidoDiw",
		true,
		false,
		false,
		false,
		false,
		false,
		true,
		"OEM",
		"Kalido",
		"Kalido",
		"http://www.kalido.com/",
		"DIW (Dynamic Information Warehouse)",
		"",
		"8.0",
		"http://www.kalido.com/solutions/software/",
		"[Data Warehousing] OLAP , BI Design (RDBMS Source, Dimensional Target, Expression Conversion, Relational Source), BI Report (RDBMS Source, Dimensional Target, Expression Conversion, Relational Source) via KMX or XML File",
		"Data Warehousing",
		"OLAP , BI Design (RDBMS Source, Dimensional Target, Expression Conversion, Relational Source), BI Report (RDBMS Source, Dimensional Target, Expression Conversion, Relational Source)",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"ROLAP",
		"True",
		"False",
		"True",
		"True",
		"True",
		"False",
		"False",
		"False",
		"KMX or XML File",
		"",
		"KMX or XML",
		"KalidoDiwImportDescription",
		"BRIDGE_SPEC_KALIDODIW_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_MERANTAPPMASTER_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Database] Data Store (Physical Data Model, Logical Data Model) via Database Access File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MERANTAPPMASTER_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"MerantAppMasterImport",
		"BRIDGE_SPEC_MERANTAPPMASTER_IMPORT",
		"",
		null,
		"Micro Focus (Merant) AppMaster Builder",
		"Import",
		"MerantAppMaster",
		true,
		false,
		false,
		false,
		false,
		false,
		false,
		"Undefined",
		"Micro Focus",
		"MicroFocus",
		"http://www.microfocus.com/",
		"AppMaster Builder",
		"Merant AppMaster Designer",
		"97 to 2007",
		"http://www.microfocus.com/products/more/AppMasterBuilder/i",
		"[Database] Data Store (Physical Data Model, Logical Data Model) via Database Access File",
		"Database",
		"Data Store (Physical Data Model, Logical Data Model)",
		"False",
		"False",
		"False",
		"False",
		"True",
		"True",
		"False",
		"",
		"False",
		"False",
		"False",
		"",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"False",
		"Database Access File",
		"",
		"Database Access",
		"MerantAppMasterImportDescription",
		"BRIDGE_SPEC_MERANTAPPMASTER_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_METAINTEGRATIONMSACCESS_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL/EAI/EII (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), Graphical Layout via MDB File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONMSACCESS_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"MetaIntegrationMsAccessImport",
		"BRIDGE_SPEC_METAINTEGRATIONMSACCESS_IMPORT",
		"",
		null,
		"Example Repository (MIR) on Access",
		"Import",
		"MetaIntegrationMsAccess",
		false,
		false,
		true,
		true,
		false,
		false,
		false,
		"Undefined",
		"Example Vendor, Inc.",
		"EXV",
		"http://vendor.example/",
		"Example Repository (MIR) on Access",
		"",
		"5.x",
		"http://vendor.example/Products/MIRSDK/",
		"[Metadata Management] Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL/EAI/EII (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), Graphical Layout via MDB File",
		"Metadata Management",
		"Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL/EAI/EII (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), Graphical Layout",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"ETL/EAI/EII",
		"True",
		"True",
		"True",
		"",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"MDB File",
		"",
		"MDB",
		"MetaIntegrationMsAccessImportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONMSACCESS_IMPORT"
	   );
	/** <p> This may be used to get the translation of MBLST.BRIDGE_SPEC_METAINTEGRATIONODBC_IMPORT.<br>
	 *  This is the Text Literal associated with the Bridge:
	 *  "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL/EAI/EII (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), Graphical Layout via ODBC File" </p>
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONODBC_IMPORT =
	   new BridgeSpecificationLiteral
	   (
	   	"MetaIntegrationOdbcImport",
		"BRIDGE_SPEC_METAINTEGRATIONODBC_IMPORT",
		"",
		null,
		"Example Repository (MIR) ODBC database",
		"Import",
		"MetaIntegrationOdbc",
		true,
		false,
		false,
		false,
		false,
		true,
		false,
		"Undefined",
		"Example Vendor, Inc.",
		"EXV",
		"http://vendor.example/",
		"Example Repository (MIR) ODBC database",
		"",
		"5.x",
		"http://vendor.example/Products/MIRSDK/",
		"[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL/EAI/EII (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), Graphical Layout via ODBC File",
		"Metadata Management",
		"Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL/EAI/EII (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), Graphical Layout",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"ETL/EAI/EII",
		"True",
		"True",
		"True",
		"",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"True",
		"ODBC File",
		"",
		"ODBC",
		"MetaIntegrationOdbcImportDescription",
		"BRIDGE_SPEC_METAINTEGRATIONODBC_IMPORT"
	   );

   // Bridges

   // "MetaIntegrationXmlImport"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT = 
      new BridgeSpecificationLiteral(
         "MetaIntegrationXmlImport",
         "BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT",
         "",
         null,
         "Meta Integration Repository (MIR) XMI file",
         "Import",
         "MetaIntegrationXml",
         true,
         false,
         false,
         false,
         false,
         true,
         false,
         "Undefined",
         "Example Vendor, Inc.",
         "EXV",
         "http://vendor.example/",
         "Meta Integration Repository (MIR) XMI file",
         "",
         "5.x",
         "http://vendor.example/Products/MIRSDK/",
         "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL/EAI/EII (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), Graphical Layout via MIR XMI File",
         "Metadata Management",
         "Multi-Model, Metadata Repository, Data Store (Record Model, Xml Schemas, Object Model UML Class Diagrams, Physical Data Model, Logical Data Model, Dimensional Model), ETL/EAI/EII (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), Graphical Layout",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "ETL/EAI/EII",
         "True",
         "True",
         "True",
         "",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "MIR XMI File",
         "",
         "MIR XMI",
         "MetaIntegrationXmlImportDescription",
         "BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT"
      );
      
   // "MetaIntegrationXmlImport.AdaptiveRepositoryFoundation"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_ADAPTIVEREPOSITORYFOUNDATION = 
      new BridgeSpecificationLiteral(
         "MetaIntegrationXmlImport.AdaptiveRepositoryFoundation",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_ADAPTIVEREPOSITORYFOUNDATION",
         "",
         BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
         "Adaptive Repository & Foundation (via MIR XMI)",
         "Import",
         "MetaIntegrationXmlImport.AdaptiveRepositoryFoundation",
         true,
         true,
         false,
         false,
         false,
         true,
         false,
         "OEM",
         "Adaptive",
         "Adaptive",
         "http://www.adaptive.com/",
         "Repository & Foundation",
         "",
         "4x",
         "http://www.adaptive.com/resources_papers/technology.html",
         "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model) via MIR XMI File",
         "Metadata Management",
         "Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model)",
         "True",
         "False",
         "False",
         "True",
         "True",
         "True",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "MIR XMI File",
         "",
         "MIR XMI",
         "MetaIntegrationXmlAdaptiveRepositoryFoundationImportDescription",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_ADAPTIVEREPOSITORYFOUNDATION"
      );

   // "MetaIntegrationXmlImport.SasDataIntegrationStudio"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO = 
      new BridgeSpecificationLiteral(
         "MetaIntegrationXmlImport.SasDataIntegrationStudio",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO",
         "",
         BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
         "SAS Data Integration Studio (via MIR XMI)",
         "Import",
         "MetaIntegrationXmlImport.SasDataIntegrationStudio",
         true,
         true,
         false,
         false,
         false,
         false,
         true,
         "OEM",
         "SAS",
         "SAS",
         "http://www.sas.com/",
         "Data Integration Studio",
         "",
         "9.x",
         "http://www.sas.com/technologies/dw/etl/etlstudio/",
         "[Data Integration] ETL (Source and Target Data Stores)  via MIR XMI File",
         "Data Integration",
         "ETL (Source and Target Data Stores) ",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "ETL",
         "True",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "MIR XMI File",
         "",
         "MIR XMI",
         "MetaIntegrationXmlImportDescription",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASDATAINTEGRATIONSTUDIO"
      );

   // "MetaIntegrationXmlImport.SasInformationMapStudio"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO = 
      new BridgeSpecificationLiteral(
         "MetaIntegrationXmlImport.SasInformationMapStudio",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO",
         "",
         BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
         "SAS Information Map Studio (via MIR XMI)",
         "Import",
         "MetaIntegrationXmlImport.SasInformationMapStudio",
         true,
         true,
         false,
         false,
         false,
         false,
         true,
         "OEM",
         "SAS",
         "SAS",
         "http://www.sas.com/",
         "Information Map Studio",
         "",
         "9.x",
         "http://www.sas.com/technologies/bi/query_reporting/infomapstudio/",
         "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure) via MIR XMI File",
         "Business Intelligence",
         "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure)",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "False",
         "MIR XMI File",
         "",
         "MIR XMI",
         "MetaIntegrationXmlImportDescription",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASINFORMATIONMAPSTUDIO"
      );

   // "MetaIntegrationXmlImport.SasManagementConsole"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE = 
      new BridgeSpecificationLiteral(
         "MetaIntegrationXmlImport.SasManagementConsole",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE",
         "",
         BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
         "SAS Management Console (via MIR XMI)",
         "Import",
         "MetaIntegrationXmlImport.SasManagementConsole",
         true,
         true,
         false,
         false,
         false,
         false,
         true,
         "OEM",
         "SAS",
         "SAS",
         "http://www.sas.com/",
         "Management Console",
         "",
         "9.x",
         "http://www.sas.com/technologies/bi/appdev/base/mgmtconsole.html",
         "[Business Intelligence] Metadata Repository, ETL (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure) via MIR XMI File",
         "Business Intelligence",
         "Metadata Repository, ETL (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure)",
         "True",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "ETL",
         "True",
         "True",
         "True",
         "",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "False",
         "MIR XMI File",
         "",
         "MIR XMI",
         "MetaIntegrationXmlImportDescription",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMANAGEMENTCONSOLE"
      );

   // "MetaIntegrationXmlImport.SasMetadataManager"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER = 
      new BridgeSpecificationLiteral(
         "MetaIntegrationXmlImport.SasMetadataManager",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER",
         "",
         BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
         "SAS Metadata Management (via MIR XMI)",
         "Import",
         "MetaIntegrationXmlImport.SasMetadataManager",
         true,
         true,
         false,
         false,
         false,
         false,
         false,
         "OEM",
         "SAS",
         "SAS",
         "http://www.sas.com/",
         "Metadata Management",
         "",
         "9.x",
         "http://www.sas.com/technologies/dw/metadatamgmt/",
         "[Metadata Management] Metadata Repository, ETL (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure) via MIR XMI File",
         "Metadata Management",
         "Metadata Repository, ETL (Source and Target Data Stores) , BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure), BI Report (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion, Relational Source, Dimensional Source, Report Structure)",
         "True",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "ETL",
         "True",
         "True",
         "True",
         "",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "True",
         "False",
         "MIR XMI File",
         "",
         "MIR XMI",
         "MetaIntegrationXmlImportDescription",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATAMANAGER"
      );

   // "MetaIntegrationXmlImport.SasMetadataServer"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER = 
      new BridgeSpecificationLiteral(
         "MetaIntegrationXmlImport.SasMetadataServer",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER",
         "",
         BRIDGE_SPEC_METAINTEGRATIONXML_IMPORT,
         "SAS Metadata Server (via MIR XMI)",
         "Import",
         "MetaIntegrationXmlImport.SasMetadataServer",
         false,
         true,
         false,
         false,
         false,
         false,
         false,
         "OEM",
         "SAS",
         "SAS",
         "http://www.sas.com/",
         "Metadata Server",
         "",
         "9.x",
         "http://www.sas.com/technologies/bi/appdev/base/metadatasrv.html",
         "[Metadata Management] Metadata Repository via MIR XMI File",
         "Metadata Management",
         "Metadata Repository",
         "True",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "MIR XMI File",
         "",
         "MIR XMI",
         "MetaIntegrationXmlSasMetadataServerImportDescription",
         "BRIDGE_SPEC_METAINTEGRATIONXMLIMPORT_SASMETADATASERVER"
      );

   // "MicrosoftAdomdImport"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMD_IMPORT = 
      new BridgeSpecificationLiteral(
         "MicrosoftAdomdImport",
         "BRIDGE_SPEC_MICROSOFTADOMD_IMPORT",
         "",
         null,
         "Microsoft SQL Server Analysis Services (SSAS) 7.0 to 9.0 via ODBO",
         "Import",
         "MicrosoftAdomd",
         true,
         false,
         true,
         true,
         false,
         false,
         false,
         "Established",
         "Microsoft",
         "Microsoft",
         "http://www.microsoft.com/",
         "SQL Server Analysis Services (SSAS) via ODBO",
         "",
         "7.0 to 9.0(2005)",
         "http://msdn.microsoft.com/en-us/library/ms714903.aspx",
         "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via ADOMD  API",
         "Business Intelligence",
         "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "True",
         "True",
         "True",
         "True",
         "False",
         "False",
         "False",
         "False",
         "ADOMD  API",
         "ADOMD ",
         "",
         "MicrosoftAdomdImportDescription",
         "BRIDGE_SPEC_MICROSOFTADOMD_IMPORT"
      );

   // "MicrosoftAdomdImport.MicroStrategyMdx"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX = 
      new BridgeSpecificationLiteral(
         "MicrosoftAdomdImport.MicroStrategyMdx",
         "BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX",
         "",
         BRIDGE_SPEC_MICROSOFTADOMD_IMPORT,
         "MicroStrategy MDX Adapter (via ODBO)",
         "Import",
         "MicrosoftAdomdImport.MicroStrategyMdx",
         true,
         true,
         true,
         true,
         false,
         false,
         false,
         "Undefined",
         "MicroStrategy",
         "MicroStrategy",
         "http://www.microstrategy.com/",
         "MDX Adapter (ODBO)",
         "",
         "N/A",
         "http://www.microstrategy.com/Solutions/BISolutions/Application_Integration.asp",
         "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via ADOMD  API",
         "Business Intelligence",
         "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "True",
         "True",
         "True",
         "True",
         "False",
         "False",
         "False",
         "False",
         "ADOMD  API",
         "ADOMD ",
         "",
         "MicrosoftAdomdImportDescription",
         "BRIDGE_SPEC_MICROSOFTADOMDIMPORT_MICROSTRATEGYMDX"
      );

   // "MicrosoftAdomdImport.SapBusinessWarehouse"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE = 
      new BridgeSpecificationLiteral(
         "MicrosoftAdomdImport.SapBusinessWarehouse",
         "BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE",
         "",
         BRIDGE_SPEC_MICROSOFTADOMD_IMPORT,
         "SAP Business Warehouse (via ODBO)",
         "Import",
         "MicrosoftAdomdImport.SapBusinessWarehouse",
         true,
         true,
         true,
         true,
         false,
         false,
         false,
         "Undefined",
         "SAP",
         "SAP",
         "http://www.sap.com/",
         "Business Warehouse (via ODBO)",
         "",
         "N/A",
         "http://www.sap.com/solutions/benchmark/bw.epx",
         "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via ADOMD  API",
         "Business Intelligence",
         "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "True",
         "True",
         "True",
         "True",
         "False",
         "False",
         "False",
         "False",
         "ADOMD  API",
         "ADOMD ",
         "",
         "MicrosoftAdomdImportDescription",
         "BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SAPBUSINESSWAREHOUSE"
      );

   // "MicrosoftAdomdImport.SasOlapServer"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER = 
      new BridgeSpecificationLiteral(
         "MicrosoftAdomdImport.SasOlapServer",
         "BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER",
         "",
         BRIDGE_SPEC_MICROSOFTADOMD_IMPORT,
         "SAS OLAP Server (via ODBO)",
         "Import",
         "MicrosoftAdomdImport.SasOlapServer",
         true,
         true,
         true,
         true,
         false,
         false,
         false,
         "OEM",
         "SAS",
         "SAS",
         "http://www.sas.com/",
         "OLAP Server (via ODBO)",
         "",
         "9.x",
         "http://www.sas.com/technologies/olap/index.html",
         "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via ADOMD  API",
         "Business Intelligence",
         "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "True",
         "True",
         "True",
         "True",
         "False",
         "False",
         "False",
         "False",
         "ADOMD  API",
         "ADOMD ",
         "",
         "MicrosoftAdomdImportDescription",
         "BRIDGE_SPEC_MICROSOFTADOMDIMPORT_SASOLAPSERVER"
      );

   // "MicrosoftExcelImport"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT = 
      new BridgeSpecificationLiteral(
         "MicrosoftExcelImport",
         "BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT",
         "",
         null,
         "Microsoft Office Excel",
         "Import",
         "MicrosoftExcel",
         true,
         false,
         true,
         true,
         false,
         false,
         false,
         "Established",
         "Microsoft",
         "Microsoft",
         "http://www.microsoft.com/",
         "Office Excel",
         "",
         "97 to 2007",
         "http://office.microsoft.com/excel/",
         "[Metadata Management] ETL (Source and Target Data Stores)  via OLE  API",
         "Metadata Management",
         "ETL (Source and Target Data Stores) ",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "ETL",
         "True",
         "True",
         "True",
         "",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "OLE  API",
         "OLE ",
         "",
         "MicrosoftExcelImportDescription",
         "BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT"
      );

   // "MicrosoftSqlServerDsoImport"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT = 
      new BridgeSpecificationLiteral(
         "MicrosoftSqlServerDsoImport",
         "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT",
         "",
         null,
         "Microsoft SQL Server Analysis Services (SSAS) 7.0 to 9.0 via DSO",
         "Import",
         "MicrosoftSqlServerDso",
         true,
         false,
         true,
         true,
         false,
         false,
         false,
         "Established",
         "Microsoft",
         "Microsoft",
         "http://www.microsoft.com/",
         "SQL Server Analysis Services (SSAS) via DSO",
         "",
         "7.0 to 9.0(2005)",
         "http://msdn.microsoft.com/en-us/library/ms133828.aspx",
         "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via DSO COM  API",
         "Business Intelligence",
         "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "True",
         "True",
         "True",
         "True",
         "False",
         "False",
         "False",
         "False",
         "DSO COM  API",
         "DSO COM ",
         "",
         "MicrosoftSqlServerDsoImportDescription",
         "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO_IMPORT"
      );

   // "MicrosoftSqlServerDso70Import"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT = 
      new BridgeSpecificationLiteral(
         "MicrosoftSqlServerDso70Import",
         "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT",
         "",
         null,
         "Microsoft SQL Server Analysis Services (SSAS) 7.0 via DSO",
         "Import",
         "MicrosoftSqlServerDso70",
         false,
         false,
         true,
         true,
         false,
         false,
         false,
         "Established",
         "Microsoft",
         "Microsoft",
         "http://www.microsoft.com/",
         "SQL Server Analysis Services (SSAS) via DSO",
         "",
         "7.0",
         "http://msdn.microsoft.com/en-us/library/ms133828.aspx",
         "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via DSO COM  API",
         "Business Intelligence",
         "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "True",
         "True",
         "True",
         "True",
         "False",
         "False",
         "False",
         "False",
         "DSO COM  API",
         "DSO COM ",
         "",
         "MicrosoftSqlServerDsoImportDescription",
         "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO70_IMPORT"
      );

   // "MicrosoftSqlServerDso80Import"
   public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT = 
      new BridgeSpecificationLiteral(
         "MicrosoftSqlServerDso80Import",
         "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT",
         "",
         null,
         "Microsoft SQL Server Analysis Services (SSAS) 8.0 via DSO",
         "Import",
         "MicrosoftSqlServerDso80",
         false,
         false,
         true,
         true,
         false,
         false,
         false,
         "Established",
         "Microsoft",
         "Microsoft",
         "http://www.microsoft.com/",
         "SQL Server Analysis Services (SSAS) via DSO",
         "",
         "8.0(2000)",
         "http://msdn.microsoft.com/en-us/library/ms133828.aspx",
         "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via DSO COM  API",
         "Business Intelligence",
         "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "False",
         "",
         "False",
         "False",
         "False",
         "",
         "True",
         "True",
         "True",
         "True",
         "False",
         "False",
         "False",
         "False",
         "DSO COM  API",
         "DSO COM ",
         "",
         "MicrosoftSqlServerDsoImportDescription",
         "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO80_IMPORT"
      );

	//
	// Constants
	//

	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerDso90Import", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT", "", null,
            "Microsoft SQL Server Analysis Services (SSAS) 9.0 via DSO",
            "Import",
            "MicrosoftSqlServerDso90",
            false,
            false,
            true, true,
            false,
            false,
            false,
            "Established",
            "Microsoft",
            "Microsoft",
            "http://www.microsoft.com/",
            "SQL Server Analysis Services (SSAS) via DSO",
            "", // aType from,
            "9.0(2005)", // aType to,
            "http://msdn.microsoft.com/en-us/library/ms133828.aspx",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via DSO COM  API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", "False", "False", "False",
            "False", "False", "False", "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "False",
            "DSO COM  API",
            "DSO COM ",
            "",
            "MicrosoftSqlServerDsoImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSO90_IMPORT");

	/**
	 * This layout puts the third and fourth booleans on one line, so the seven booleans span six
	 * lines; count commas, not lines. The line holding the feature text also holds the first seven
	 * flag strings, of which only the fifth, for Physical Data Model, is True. The source "DSV XML
	 * File" gives the extension "DSV XML". Only the first boolean is true. The two trailing
	 * comments mark the product-alias and version slots.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerDsvImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT", "", null,
            "Microsoft SQL Server Data Source View (DSV) 7.0 to 9.0",
            "Import",
            "MicrosoftSqlServerDsv",
            true,
            false,
            false, false,
            false,
            false,
            false,
            "Established",
            "Microsoft",
            "Microsoft",
            "http://www.microsoft.com/",
            "SQL Server Data Source View (DSV)",
            "", // aType from,
            "7.0 to 9.0(2005)", // aType to,
            "http://msdn.microsoft.com/en-us/library/ms174778.aspx",
            "[Data Modeling] Data Store (Physical Data Model) via DSV XML File",
            "Data Modeling",
            "Data Store (Physical Data Model)", "False", "False", "False", "False", "True", "False", "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "DSV XML File",
            "",
            "DSV XML",
            "MicrosoftSqlServerDsvImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERDSV_IMPORT");

	/**
	 * ETL root: the eighth flag slot is the text ETL and the ninth to eleventh flags are all True.
	 * Some other ETL entries here set only the ninth. The first and third booleans are true and
	 * the fourth is false. The source "DTSX XML File" gives the extension "DTSX XML". The summary
	 * has two spaces before "via", because the feature text ends with a space.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerIsImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT", "", null,
            "Microsoft SQL Server Integration Services (SSIS) 9.0 via DTSX",
            "Import",
            "MicrosoftSqlServerIs",
            true,
            false,
            true, false,
            false,
            false,
            false,
            "Established",
            "Microsoft",
            "Microsoft",
            "http://www.microsoft.com/",
            "SQL Server Integration Services (SSIS) via DTSX",
            "", // aType from,
            "9.0(2005)", // aType to,
            "http://msdn.microsoft.com/en-us/library/ms141091.aspx",
            "[Data Integration] ETL (Source and Target Data Stores)  via DTSX XML File",
            "Data Integration",
            "ETL (Source and Target Data Stores) ", "False", "False", "False", "False", "False", "False", "False",
            "ETL",
            "True",
            "True",
            "True",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "DTSX XML File",
            "",
            "DTSX XML",
            "MicrosoftSqlServerIsImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT");

	/**
	 * Repository entry for a physical data store: the first and fifth flags are True. The line
	 * with the feature text carries the first six flags, and the seventh sits on its own line, so
	 * the visual grouping does not follow flag boundaries. The source "MDC XML File" gives "MDC
	 * XML". The product-name text describes the interchange format instead of repeating the label.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerMdsMdcImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT", "", null,
            "Microsoft SQL Server Repository 3.x (MDC)",
            "Import",
            "MicrosoftSqlServerMdsMdc",
            true,
            false,
            false, false,
            false,
            false,
            false,
            "Established",
            "Microsoft",
            "Microsoft",
            "http://www.microsoft.com/",
            "SQL Server Repository via Meta Data Coalition (MDC) XML",
            "", // aType from,
            "3.x", // aType to,
            "http://msdn.microsoft.com/library/default.asp?url=/library/en-us/reposad/raoverview_3t87.asp",
            "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via MDC XML File",
            "Metadata Management",
            "Metadata Repository, Data Store (Physical Data Model)", "True", "False", "False", "False", "True", "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "MDC XML File",
            "",
            "MDC XML",
            "MicrosoftSqlServerMdsMdcImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERMDSMDC_IMPORT");

	/**
	 * Same category, flags and booleans as the entry above, with another interchange source: "XIF
	 * XML File" gives the extension "XIF XML". Both entries pass the same product link text, which
	 * is free text and not derived from the ids. Its description key is its own id plus
	 * Description. Only the first boolean is true.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerRepoXifImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_IMPORT", "", null,
            "Microsoft SQL Server Repository 2.1b (XIF)",
            "Import",
            "MicrosoftSqlServerRepoXif",
            true,
            false,
            false, false,
            false,
            false,
            false,
            "Established",
            "Microsoft",
            "Microsoft",
            "http://www.microsoft.com/",
            "SQL Server Repository via XML Interchange Format (XIF)",
            "", // aType from,
            "2.1b", // aType to,
            "http://msdn.microsoft.com/library/default.asp?url=/library/en-us/reposad/raoverview_3t87.asp",
            "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via XIF XML File",
            "Metadata Management",
            "Metadata Repository, Data Store (Physical Data Model)", "True", "False", "False", "False", "True", "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "XIF XML File",
            "",
            "XIF XML",
            "MicrosoftSqlServerRepoXifImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERREPOXIF_IMPORT");

	/**
	 * BI Design root over an XML source: flags thirteen to sixteen are True, and the source "XMLA
	 * File" gives "XMLA". Only the first boolean is true, whereas the DSO-based analysis entries
	 * declared just before the Constants marker set the third and fourth. The seven flags after
	 * the feature text are split over two lines, three and then four, so the first of those two
	 * lines does not end at a flag boundary.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSOFTSQLSERVERXMLA_IMPORT = new BridgeSpecificationLiteral("MicrosoftSqlServerXMLAImport", "BRIDGE_SPEC_MICROSOFTSQLSERVERXMLA_IMPORT", "", null,
            "Microsoft SQL Server Analysis Services (SSAS) 9.0 via XMLA",
            "Import",
            "MicrosoftSqlServerXMLA",
            true,
            false,
            false, false,
            false,
            false,
            false,
            "Established",
            "Microsoft",
            "Microsoft",
            "http://www.microsoft.com/",
            "SQL Server Analysis Services (SSAS) via XMLA",
            "", // aType from,
            "9.0(2005)", // aType to,
            "http://msdn.microsoft.com/en-us/library/ms187178.aspx",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via XMLA File",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", "False", "False", "False",
            "False", "False", "False", "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "False",
            "XMLA File",
            "",
            "XMLA",
            "MicrosoftSqlServerXMLAImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERXMLA_IMPORT");

	/**
	 * Range root for the four version entries after it: the first, third and fourth booleans are
	 * true, while the version entries set only the third and fourth. All five share one
	 * description key, which is this id plus Description; the version entries do not build keys
	 * from their own ids. The source "COM  API" gives "COM " and no extension. Confidence is
	 * Undefined.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY_IMPORT = new BridgeSpecificationLiteral("MicroStrategyImport", "BRIDGE_SPEC_MICROSTRATEGY_IMPORT", "", null,
            "MicroStrategy 7.0 to 8.1",
            "Import",
            "MicroStrategy",
            true,
            false,
            true, true,
            false,
            false,
            false,
            "Undefined",
            "MicroStrategy",
            "MicroStrategy",
            "http://www.microstrategy.com/",
            "Intelligence Server",
            "", // aType from,
            "7.0 to 8.1", // aType to,
            "http://www.microstrategy.com/Software/index.asp",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via COM  API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", "False", "False", "False",
            "False", "False", "False", "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "False",
            "COM  API",
            "COM ",
            "",
            "MicroStrategyImportDescription", "BRIDGE_SPEC_MICROSTRATEGY_IMPORT");

	/**
	 * Version entry: its first boolean is false, whereas the range root above has it true.
	 * Everything else is copied from the root except the version digits in the ids, label, seventh
	 * argument and version text, including the shared description key and flags thirteen to
	 * sixteen. The field name is BRIDGE_SPEC_ plus the seventh argument uppercased plus _IMPORT,
	 * and the last argument repeats it.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY70_IMPORT = new BridgeSpecificationLiteral("MicroStrategy70Import", "BRIDGE_SPEC_MICROSTRATEGY70_IMPORT", "", null,
            "MicroStrategy 7.0",
            "Import",
            "MicroStrategy70",
            false,
            false,
            true, true,
            false,
            false,
            false,
            "Undefined",
            "MicroStrategy",
            "MicroStrategy",
            "http://www.microstrategy.com/",
            "Intelligence Server",
            "", // aType from,
            "7.0", // aType to,
            "http://www.microstrategy.com/Software/index.asp",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via COM  API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", "False", "False", "False",
            "False", "False", "False", "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "False",
            "COM  API",
            "COM ",
            "",
            "MicroStrategyImportDescription", "BRIDGE_SPEC_MICROSTRATEGY70_IMPORT");

	/**
	 * Second version entry, identical to the one above apart from its version digits. Because the
	 * ids, field name, label and version text each carry the digits separately, a version change
	 * means editing six literals: the first, second, fifth, seventh and last arguments and the
	 * version text. The first boolean stays false and the third and fourth true, as in its
	 * siblings.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY750_IMPORT = new BridgeSpecificationLiteral("MicroStrategy750Import", "BRIDGE_SPEC_MICROSTRATEGY750_IMPORT", "", null,
            "MicroStrategy 7.5.0",
            "Import",
            "MicroStrategy750",
            false,
            false,
            true, true,
            false,
            false,
            false,
            "Undefined",
            "MicroStrategy",
            "MicroStrategy",
            "http://www.microstrategy.com/",
            "Intelligence Server",
            "", // aType from,
            "7.5.0", // aType to,
            "http://www.microstrategy.com/Software/index.asp",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via COM  API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", "False", "False", "False",
            "False", "False", "False", "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "False",
            "COM  API",
            "COM ",
            "",
            "MicroStrategyImportDescription", "BRIDGE_SPEC_MICROSTRATEGY750_IMPORT");

	/**
	 * Third version entry, with the same flags, booleans, source and key as its siblings. The
	 * summary string equals "[" + category + "] " + feature text + " via " + source. Here that is
	 * "[Business Intelligence] " followed by the BI Design list, then " via COM  API", which
	 * reproduces the two spaces inside the source text.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY752_IMPORT = new BridgeSpecificationLiteral("MicroStrategy752Import", "BRIDGE_SPEC_MICROSTRATEGY752_IMPORT", "", null,
            "MicroStrategy 7.5.2",
            "Import",
            "MicroStrategy752",
            false,
            false,
            true, true,
            false,
            false,
            false,
            "Undefined",
            "MicroStrategy",
            "MicroStrategy",
            "http://www.microstrategy.com/",
            "Intelligence Server",
            "", // aType from,
            "7.5.2", // aType to,
            "http://www.microstrategy.com/Software/index.asp",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via COM  API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", "False", "False", "False",
            "False", "False", "False", "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "False",
            "COM  API",
            "COM ",
            "",
            "MicroStrategyImportDescription", "BRIDGE_SPEC_MICROSTRATEGY752_IMPORT");

	/**
	 * Last version entry. Its version range is the upper end of the range root's range; the label
	 * repeats that range, and nothing checks that the two agree. Only the third and fourth
	 * booleans are true. The description key is the one shared with the range root and the other
	 * version entries.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_MICROSTRATEGY800_IMPORT = new BridgeSpecificationLiteral("MicroStrategy800Import", "BRIDGE_SPEC_MICROSTRATEGY800_IMPORT", "", null,
            "MicroStrategy 8.0 to 8.1",
            "Import",
            "MicroStrategy800",
            false,
            false,
            true, true,
            false,
            false,
            false,
            "Undefined",
            "MicroStrategy",
            "MicroStrategy",
            "http://www.microstrategy.com/",
            "Intelligence Server",
            "", // aType from,
            "8.0 to 8.1", // aType to,
            "http://www.microstrategy.com/Software/index.asp",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion) via COM  API",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion)", "False", "False", "False",
            "False", "False", "False", "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "False",
            "COM  API",
            "COM ",
            "",
            "MicroStrategyImportDescription", "BRIDGE_SPEC_MICROSTRATEGY800_IMPORT");

	/**
	 * Repository root reached through a C API: the source "C  API" yields "C " before " API" and
	 * an empty extension. Metadata Repository and Physical Data Model set the first and fifth
	 * flags. It is a range root with the first, third and fourth booleans true, and the three
	 * version entries after it drop the first. Each import version entry here has its own
	 * description key, unlike the matching export version entries much later, which share one.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS_IMPORT = new BridgeSpecificationLiteral("NcrTeradataMdsImport", "BRIDGE_SPEC_NCRTERADATAMDS_IMPORT", "", null,
            "NCR Teradata MDS 5.0 to 6.x",
            "Import",
            "NcrTeradataMds",
            true,
            false,
            true, true,
            false,
            false,
            false,
            "Established",
            "NCR Corporation",
            "NCR",
            "http://www.teradata.com/",
            "Teradata Meta Data Services (MDS)",
            "", // aType from,
            "5.0 to 6.x", // aType to,
            "http://www.teradata.com/library/pdf/eb1065.pdf",
            "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via C  API",
            "Metadata Management",
            "Metadata Repository, Data Store (Physical Data Model)", "True", "False", "False", "False", "True", "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "C  API",
            "C ",
            "",
            "NcrTeradataMdsImportDescription", "BRIDGE_SPEC_NCRTERADATAMDS_IMPORT");

	/**
	 * Version entry: first boolean false, third and fourth true, with the same flags and source as
	 * the range root above. Its description key is built from its own id plus Description, so it
	 * does not share the root's text. The version digits appear in the first, second, fifth,
	 * seventh and last arguments and in the version text.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS50_IMPORT = new BridgeSpecificationLiteral("NcrTeradataMds50Import", "BRIDGE_SPEC_NCRTERADATAMDS50_IMPORT", "", null,
            "NCR Teradata MDS 5.0",
            "Import",
            "NcrTeradataMds50",
            false,
            false,
            true, true,
            false,
            false,
            false,
            "Established",
            "NCR Corporation",
            "NCR",
            "http://www.teradata.com/",
            "Teradata Meta Data Services (MDS)",
            "", // aType from,
            "5.0", // aType to,
            "http://www.teradata.com/library/pdf/eb1065.pdf",
            "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via C  API",
            "Metadata Management",
            "Metadata Repository, Data Store (Physical Data Model)", "True", "False", "False", "False", "True", "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "C  API",
            "C ",
            "",
            "NcrTeradataMds50ImportDescription", "BRIDGE_SPEC_NCRTERADATAMDS50_IMPORT");

	/**
	 * Second version entry of this repository group, identical to the one above apart from the
	 * version digits and its own description key. The single " via C  API" ending in the summary
	 * reproduces the source text exactly, including its two spaces, and the category in brackets
	 * matches the category slot.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS51_IMPORT = new BridgeSpecificationLiteral("NcrTeradataMds51Import", "BRIDGE_SPEC_NCRTERADATAMDS51_IMPORT", "", null,
            "NCR Teradata MDS 5.1",
            "Import",
            "NcrTeradataMds51",
            false,
            false,
            true, true,
            false,
            false,
            false,
            "Established",
            "NCR Corporation",
            "NCR",
            "http://www.teradata.com/",
            "Teradata Meta Data Services (MDS)",
            "", // aType from,
            "5.1", // aType to,
            "http://www.teradata.com/library/pdf/eb1065.pdf",
            "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via C  API",
            "Metadata Management",
            "Metadata Repository, Data Store (Physical Data Model)", "True", "False", "False", "False", "True", "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "C  API",
            "C ",
            "",
            "NcrTeradataMds51ImportDescription", "BRIDGE_SPEC_NCRTERADATAMDS51_IMPORT");

	/**
	 * Last version entry of this group. Its version text ends in a wildcard-like suffix, while the
	 * siblings above name one exact version; it is free text either way. Flags one and five are
	 * True, matching the feature list of Metadata Repository and Physical Data Model. Its
	 * description key is its own id plus Description.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_NCRTERADATAMDS60_IMPORT = new BridgeSpecificationLiteral("NcrTeradataMds60Import", "BRIDGE_SPEC_NCRTERADATAMDS60_IMPORT", "", null,
            "NCR Teradata MDS 6.x",
            "Import",
            "NcrTeradataMds60",
            false,
            false,
            true, true,
            false,
            false,
            false,
            "Established",
            "NCR Corporation",
            "NCR",
            "http://www.teradata.com/",
            "Teradata Meta Data Services (MDS)",
            "", // aType from,
            "6.x", // aType to,
            "http://www.teradata.com/library/pdf/eb1065.pdf",
            "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via C  API",
            "Metadata Management",
            "Metadata Repository, Data Store (Physical Data Model)", "True", "False", "False", "False", "True", "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "C  API",
            "C ",
            "",
            "NcrTeradataMds60ImportDescription", "BRIDGE_SPEC_NCRTERADATAMDS60_IMPORT");

	/**
	 * Root of the CWM import variants that follow. Metadata Repository and Data Store with object,
	 * physical and logical models set flags one, four, five and six; Dimensional Model is absent,
	 * so flag seven stays False. The sixth boolean is false here, while both children set it, and
	 * only the children's feature texts begin with Multi-Model. The source "CWM XMI File" gives
	 * "CWM XMI".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMI_IMPORT = new BridgeSpecificationLiteral("OmgCwmXmiImport", "BRIDGE_SPEC_OMGCWMXMI_IMPORT", "", null,
            "OMG CWM 1.x XMI 1.x",
            "Import",
            "OmgCwmXmi",
            true,
            false,
            false, false,
            false,
            false,
            false,
            "Established",
            "Object Management Group",
            "OMG",
            "http://www.omg.org/",
            "Common Warehouse Metamodel (CWM) XMI",
            "", // aType from,
            "1.0 to 1.1", // aType to,
            "http://www.omg.org/cwm/",
            "[Metadata Management] Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model) via CWM XMI File",
            "Metadata Management",
            "Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model)",
            "True", "False", "False", "True", "True", "True", "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CWM XMI File",
            "",
            "CWM XMI",
            "OmgCwmXmiImportDescription", "BRIDGE_SPEC_OMGCWMXMI_IMPORT");

	/**
	 * Child of the root directly above, passed by simple name. Its feature text adds a leading
	 * Multi-Model item, and its sixth boolean is true, while the other six flags-related texts
	 * stay as in the parent. It sets the second boolean and keeps the first. Its description key
	 * is its own and not the parent's, unlike most children in this class.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVEREPOSITORYFOUNDATION = new BridgeSpecificationLiteral("OmgCwmXmiImport.AdaptiveRepositoryFoundation", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVEREPOSITORYFOUNDATION", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
            "Adaptive Repository & Foundation (via CWM XMI)",
            "Import",
            "OmgCwmXmiImport.AdaptiveRepositoryFoundation",
            true,
            true,
            false, false,
            false,
            true,
            false,
            "OEM",
            "Adaptive",
            "Adaptive",
            "http://www.adaptive.com/",
            "Repository & Foundation",
            "", // aType from,
            "4x", // aType to,
            "http://www.adaptive.com/resources_papers/technology.html",
            "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model) via CWM XMI File",
            "Metadata Management",
            "Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model)",
            "True", "False", "False", "True", "True", "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CWM XMI File",
            "",
            "CWM XMI",
            "OmgCwmXmiAdaptiveRepositoryFoundationImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ADAPTIVEREPOSITORYFOUNDATION");

	/**
	 * Second CWM import variant; it passes the same root as the entry above and so also has to
	 * stay after that root. Its booleans and flag strings equal the sibling's, and its confidence
	 * is Established where the sibling's is OEM. Its description key is its own literal; changing
	 * it changes only the key this entry carries.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_OMGCWMXMIIMPORT_ASGROCHADE = new BridgeSpecificationLiteral("OmgCwmXmiImport.AsgRochade", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ASGROCHADE", "", BRIDGE_SPEC_OMGCWMXMI_IMPORT,
            "ASG Rochade (via CWM XMI)",
            "Import",
            "OmgCwmXmiImport.AsgRochade",
            true,
            true,
            false, false,
            false,
            true,
            false,
            "Established",
            "Allen Systems Group  (ASG)",
            "ASG",
            "http://www.asg.com",
            "Rochade",
            "", // aType from,
            "6.x", // aType to,
            "http://www.asg.com",
            "[Metadata Management] Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model) via CWM XMI File",
            "Metadata Management",
            "Multi-Model, Metadata Repository, Data Store (Object Model UML Class Diagrams, Physical Data Model, Logical Data Model)",
            "True", "False", "False", "True", "True", "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CWM XMI File",
            "",
            "CWM XMI",
            "OmgCwmXmiIAsgRochadeImportDescription", "BRIDGE_SPEC_OMGCWMXMIIMPORT_ASGROCHADE");

	/**
	 * One-line layout: all fifty arguments sit on a single line, and the booleans and flags have
	 * no spaces after their commas, so positions are easiest to check by counting commas from the
	 * seventh string. The feature text names Logical Data Model only, so the sixth flag is the
	 * single True. The source "001 Export File" gives "001 Export".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SELECTSE_IMPORT = new BridgeSpecificationLiteral("SelectSeImport", "BRIDGE_SPEC_SELECTSE_IMPORT", "", null, "Select SE","Import","SelectSe",true,false,false,false,false,false,false,"Undefined", "Select Software","SelectSoftware","http://www.selectbs.com/","Select SE","","7.0","http://www.selectbs.com/products/select-se.htm","[Data Modeling] Data Store (Logical Data Model) via 001 Export File","Data Modeling","Data Store (Logical Data Model)","False","False","False","False","False","True","False","","False","False","False","","False","False","False","False","False","False","False","False","001 Export File","","001 Export","SelectSeImportDescription", "BRIDGE_SPEC_SELECTSE_IMPORT");
	/**
	 * Range root for the three version entries on the next lines: its first boolean is true and
	 * theirs are false. Physical and Logical Data Model set flags five and six, and the source
	 * "TXT Export File" gives "TXT Export". Each version entry has its own description key rather
	 * than sharing this one, unlike the versioned groups elsewhere in this class.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SILVERRUNRDM_IMPORT = new BridgeSpecificationLiteral("SilverrunRdmImport", "BRIDGE_SPEC_SILVERRUNRDM_IMPORT", "", null, "Grandite Silverrun-RDM 2.4.4 to 2.7.2","Import","SilverrunRdm",true,false,false,false,false,false,false,"Undefined", "Grandite (Silverrun)","Grandite","http://www.silverrun.com/","Silverrun-RDM","","2.4.4 to 2.7.2","http://www.silverrun.com/rdm.html","[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via TXT Export File","Data Modeling","Data Store (Physical Data Model, Logical Data Model)","False","False","False","False","True","True","False","","False","False","False","","False","False","False","False","False","False","False","False","TXT Export File","","TXT Export","SilverrunRdmImportDescription", "BRIDGE_SPEC_SILVERRUNRDM_IMPORT");
	/**
	 * Version entry: all seven booleans are false. It copies the range root's feature, flag and
	 * source texts, and its version digits appear in the first, second, fifth, seventh and last
	 * arguments and in the version text. Its description key is its own id plus Description.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SILVERRUNRDM244_IMPORT = new BridgeSpecificationLiteral("SilverrunRdm244Import", "BRIDGE_SPEC_SILVERRUNRDM244_IMPORT", "", null, "Grandite Silverrun-RDM 2.4.4","Import","SilverrunRdm244",false,false,false,false,false,false,false,"Undefined", "Grandite (Silverrun)","Grandite","http://www.silverrun.com/","Silverrun-RDM","","2.4.4","http://www.silverrun.com/rdm.html","[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via TXT Export File","Data Modeling","Data Store (Physical Data Model, Logical Data Model)","False","False","False","False","True","True","False","","False","False","False","","False","False","False","False","False","False","False","False","TXT Export File","","TXT Export","SilverrunRdm244ImportDescription", "BRIDGE_SPEC_SILVERRUNRDM244_IMPORT");
	/**
	 * Second version entry with the same layout. Apart from the version digits and its description
	 * key, every argument equals the one above, so a shared text edit has to be repeated across
	 * all three version lines and the range root.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SILVERRUNRDM262_IMPORT = new BridgeSpecificationLiteral("SilverrunRdm262Import", "BRIDGE_SPEC_SILVERRUNRDM262_IMPORT", "", null, "Grandite Silverrun-RDM 2.6.2","Import","SilverrunRdm262",false,false,false,false,false,false,false,"Undefined", "Grandite (Silverrun)","Grandite","http://www.silverrun.com/","Silverrun-RDM","","2.6.2","http://www.silverrun.com/rdm.html","[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via TXT Export File","Data Modeling","Data Store (Physical Data Model, Logical Data Model)","False","False","False","False","True","True","False","","False","False","False","","False","False","False","False","False","False","False","False","TXT Export File","","TXT Export","SilverrunRdm262ImportDescription", "BRIDGE_SPEC_SILVERRUNRDM262_IMPORT");
	/**
	 * Last version entry; its version is the upper end of the range root's range. All seven
	 * booleans are false. The last argument must equal the second and the field name, and the
	 * compiler cannot check that.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SILVERRUNRDM272_IMPORT = new BridgeSpecificationLiteral("SilverrunRdm272Import", "BRIDGE_SPEC_SILVERRUNRDM272_IMPORT", "", null, "Grandite Silverrun-RDM 2.7.2","Import","SilverrunRdm272",false,false,false,false,false,false,false,"Undefined", "Grandite (Silverrun)","Grandite","http://www.silverrun.com/","Silverrun-RDM","","2.7.2","http://www.silverrun.com/rdm.html","[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via TXT Export File","Data Modeling","Data Store (Physical Data Model, Logical Data Model)","False","False","False","False","True","True","False","","False","False","False","","False","False","False","False","False","False","False","False","TXT Export File","","TXT Export","SilverrunRdm272ImportDescription", "BRIDGE_SPEC_SILVERRUNRDM272_IMPORT");
	/**
	 * Logical-only root with a long source: "(Data Modeling) Logical only CDM Export File" yields
	 * the extension "(Data Modeling) Logical only CDM Export" by dropping " File". The summary
	 * therefore contains "via (Data Modeling) ...", with the category text appearing a second
	 * time. Flag six alone is True. Only the first boolean is true, and this older-format root is
	 * not a version entry of the next one.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT = new BridgeSpecificationLiteral("SybasePowerDesignerCdm06Import", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT", "", null, "Sybase PowerDesigner CDM  6.x","Import","SybasePowerDesignerCdm06",true,false,false,false,false,false,false,"Established", "Sybase","Sybase","http://www.sybase.com/","PowerDesigner CDM (Conceptual Data Modeling)","","6.1.x","http://www.sybase.com/products/modelingmetadata/powerdesigner","[Data Modeling] Data Store (Logical Data Model) via (Data Modeling) Logical only CDM Export File","Data Modeling","Data Store (Logical Data Model)","False","False","False","False","False","True","False","","False","False","False","","False","False","False","False","False","False","False","False","(Data Modeling) Logical only CDM Export File","","(Data Modeling) Logical only CDM Export","SybasePowerDesignerCdm06ImportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM06_IMPORT");
	/**
	 * Logical-only root over an XML source: "CDM XML File" gives "CDM XML". Flags and booleans
	 * equal the line above; both have their first boolean true, so neither is marked as a version
	 * entry of the other. The description key is its own id plus Description.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT = new BridgeSpecificationLiteral("SybasePowerDesignerCdm07Import", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT", "", null, "Sybase PowerDesigner CDM  7.5 to 12.x","Import","SybasePowerDesignerCdm07",true,false,false,false,false,false,false,"Established", "Sybase","Sybase","http://www.sybase.com/","PowerDesigner CDM (Conceptual Data Modeling)","","7.5 to 12.x","http://www.sybase.com/products/modelingmetadata/powerdesigner","[Data Modeling] Data Store (Logical Data Model) via CDM XML File","Data Modeling","Data Store (Logical Data Model)","False","False","False","False","False","True","False","","False","False","False","","False","False","False","False","False","False","False","False","CDM XML File","","CDM XML","SybasePowerDesignerCdm07ImportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERCDM07_IMPORT");
	/**
	 * Physical-only root: the feature text lists Physical Data Model alone, so flag five is the
	 * single True. The source "PDM Export File" gives "PDM Export". It pairs with the logical-only
	 * root two lines up in version and vendor texts, but the two are not linked by any parent
	 * argument.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT = new BridgeSpecificationLiteral("SybasePowerDesignerPdm06Import", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT", "", null, "Sybase PowerDesigner PDM  6.1.x","Import","SybasePowerDesignerPdm06",true,false,false,false,false,false,false,"Established", "Sybase","Sybase","http://www.sybase.com/","PowerDesigner PDM (Physical Data Modeling)","","6.1.x","http://www.sybase.com/products/modelingmetadata/powerdesigner","[Data Modeling] Data Store (Physical Data Model) via PDM Export File","Data Modeling","Data Store (Physical Data Model)","False","False","False","False","True","False","False","","False","False","False","","False","False","False","False","False","False","False","False","PDM Export File","","PDM Export","SybasePowerDesignerPdm06ImportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM06_IMPORT");
	/**
	 * Physical-only root over an XML source, "PDM XML File", which gives "PDM XML". Its flags,
	 * booleans and vendor texts equal the line above; the label, version, summary ending, source
	 * and ids differ.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT = new BridgeSpecificationLiteral("SybasePowerDesignerPdm07Import", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT", "", null, "Sybase PowerDesigner PDM  7.5 to 12.x","Import","SybasePowerDesignerPdm07",true,false,false,false,false,false,false,"Established", "Sybase","Sybase","http://www.sybase.com/","PowerDesigner PDM (Physical Data Modeling)","","7.5 to 12.x","http://www.sybase.com/products/modelingmetadata/powerdesigner","[Data Modeling] Data Store (Physical Data Model) via PDM XML File","Data Modeling","Data Store (Physical Data Model)","False","False","False","False","True","False","False","","False","False","False","","False","False","False","False","False","False","False","False","PDM XML File","","PDM XML","SybasePowerDesignerPdm07ImportDescription", "BRIDGE_SPEC_SYBASEPOWERDESIGNERPDM07_IMPORT");
	/**
	 * ETL entry whose category is Metadata Management while its feature text is ETL. The eighth
	 * slot is the text ETL and flags nine to eleven are True. The first and seventh booleans are
	 * true. The source "XML File" gives "XML", and the summary has two spaces before "via" because
	 * the feature text ends with a space.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_SYPHERLINKHARVESTER_IMPORT = new BridgeSpecificationLiteral("SypherlinkHarvesterImport", "BRIDGE_SPEC_SYPHERLINKHARVESTER_IMPORT", "", null, "Sypherlink Harvester","Import","SypherlinkHarvester",true,false,false,false,false,false,true,"OEM", "Sypherlink","Sypherlink","http://www.sypherlink.com/","Harvester","","4.x","http://www.sypherlink.com/products/hrm.asp","[Metadata Management] ETL (Source and Target Data Stores)  via XML File","Metadata Management","ETL (Source and Target Data Stores) ","False","False","False","False","False","False","False","ETL","True","True","True","","False","False","False","False","False","False","False","False","XML File","","XML","SypherlinkHarvesterImportDescription", "BRIDGE_SPEC_SYPHERLINKHARVESTER_IMPORT");
	/**
	 * Data-modeling root with physical and logical items, setting flags five and six. The source
	 * "IMP Export File" gives "IMP Export". Only the first boolean is true, and confidence is
	 * Undefined. The description key is its own id plus Description.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_VISIBLEADVANTAGE_IMPORT = new BridgeSpecificationLiteral("VisibleAdvantageImport", "BRIDGE_SPEC_VISIBLEADVANTAGE_IMPORT", "", null, "Visible IE:Advantage 6.1","Import","VisibleAdvantage",true,false,false,false,false,false,false,"Undefined", "Visible Systems Corporation","Visible","http://www.visible.com/","IE:Advantage","","6.1","http://www.visible.com/Products/Advantage/index.htm","[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via IMP Export File","Data Modeling","Data Store (Physical Data Model, Logical Data Model)","False","False","False","False","True","True","False","","False","False","False","","False","False","False","False","False","False","False","False","IMP Export File","","IMP Export","VisibleAdvantageImportDescription", "BRIDGE_SPEC_VISIBLEADVANTAGE_IMPORT");
	/**
	 * Same source, category, feature text and flags as the XML DTD root far above, but here the
	 * first boolean is true where that one has it false. Physical Data Model alone sets flag five.
	 * The source "XML DTD File" gives "XML DTD".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CXMLDTD_IMPORT = new BridgeSpecificationLiteral("W3cXmlDtdImport", "BRIDGE_SPEC_W3CXMLDTD_IMPORT", "", null, "W3C XML DTD 1.0","Import","W3cXmlDtd",true,false,false,false,false,false,false,"Undefined", "World Wide Web Consortium","W3C","http://www.w3.org/","XML DTD","","1.0","http://www.w3.org/TR/2000/REC-xml-20001006","[XML Modeling] Data Store (Physical Data Model) via XML DTD File","XML Modeling","Data Store (Physical Data Model)","False","False","False","False","True","False","False","","False","False","False","","False","False","False","False","False","False","False","False","XML DTD File","","XML DTD","W3cXmlDtdImportDescription", "BRIDGE_SPEC_W3CXMLDTD_IMPORT");
	/**
	 * Root for the variant on the next line, which passes this field by simple name and therefore
	 * must stay below it. Physical Data Model sets flag five, and the source "XML XSD File" gives
	 * "XML XSD". Only the first boolean is true.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CXMLXSD_IMPORT = new BridgeSpecificationLiteral("W3cXmlXsdImport", "BRIDGE_SPEC_W3CXMLXSD_IMPORT", "", null, "W3C XML Schema 1.0 (XSD)","Import","W3cXmlXsd",true,false,false,false,false,false,false,"Undefined", "World Wide Web Consortium","W3C","http://www.w3.org/","XML Schema","","1.0","http://www.w3.org/XML/Schema","[XML Modeling] Data Store (Physical Data Model) via XML XSD File","XML Modeling","Data Store (Physical Data Model)","False","False","False","False","True","False","False","","False","False","False","","False","False","False","False","False","False","False","False","XML XSD File","","XML XSD","W3cXmlXsdImportDescription", "BRIDGE_SPEC_W3CXMLXSD_IMPORT");
	/**
	 * Child of the line above: the first argument is that root's id plus a dot and a suffix, and
	 * it also sets the second boolean. It reuses the parent's description key, flags, summary and
	 * source texts. The label and product name end in a space, which is kept as written.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_W3CXMLXSDIMPORT_MICROSOFTXDR = new BridgeSpecificationLiteral("W3cXmlXsdImport.MicrosoftXdr", "BRIDGE_SPEC_W3CXMLXSDIMPORT_MICROSOFTXDR", "", BRIDGE_SPEC_W3CXMLXSD_IMPORT, "Microsoft SQL Server XML Data Reduced (XDR) Schema ","Import","W3cXmlXsdImport.MicrosoftXdr",true,true,false,false,false,false,false,"Established", "Microsoft","Microsoft","http://www.microsoft.com/","SQL Server XML Data Reduced (XDR) Schema ","","1.0","http://msdn.microsoft.com/en-us/library/aa226461(SQL.80).aspx","[XML Modeling] Data Store (Physical Data Model) via XML XSD File","XML Modeling","Data Store (Physical Data Model)","False","False","False","False","True","False","False","","False","False","False","","False","False","False","False","False","False","False","False","XML XSD File","","XML XSD","W3cXmlXsdImportDescription", "BRIDGE_SPEC_W3CXMLXSDIMPORT_MICROSOFTXDR");
	/**
	 * First entry of the export group: from here on, every entry passes Export as its sixth
	 * argument and ends its id, description key and field name with Export. ETL sets the eighth
	 * slot, flag nine is True and ten and eleven are False. The first and seventh booleans are
	 * true. The source "XML and DSX File" gives "XML and DSX".
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_ASCENTIALDATASTAGE_EXPORT = new BridgeSpecificationLiteral("AscentialDataStageExport", "BRIDGE_SPEC_ASCENTIALDATASTAGE_EXPORT", "", null, "IBM WebSphere DataStage","Export","AscentialDataStage",true,false,false,false,false,false,true,"OEM", "IBM","IBM","http://www.ibm.com/","WebSphere DataStage","Ascential DataStage","7.5 to 8.0","http://www.ibm.com/software/data/integration/datastage/","[Data Integration] ETL (Source and Target Data Stores)  via XML and DSX File","Data Integration","ETL (Source and Target Data Stores) ","False","False","False","False","False","False","False","ETL","True","False","False","","False","False","False","False","False","False","False","False","XML and DSX File","","XML and DSX","AscentialDataStageExportDescription", "BRIDGE_SPEC_ASCENTIALDATASTAGE_EXPORT");
	/**
	 * Version entry of a group that shares one description key, which this id plus Description
	 * would not produce. The first boolean is false and the third and fourth true. The source
	 * splits at " API on ": "COM " before " API", and the file-kind text between " on " and the
	 * final " File" in the extension slot. Flags thirteen to sixteen and twenty are True.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNER1100_EXPORT = new BridgeSpecificationLiteral("BoDesigner1100Export", "BRIDGE_SPEC_BODESIGNER1100_EXPORT", "", null, "Business Objects Designer 11.0","Export","BoDesigner1100",false,false,true,true,false,false,false,"Established", "Business Objects","BusinessObjects","http://www.businessobjects.com/","Designer","","11.0","http://www.businessobjects.com/products/queryanalysis/enterprise/designer.asp","[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API on Universe (.UNV) File","Business Intelligence","BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout","False","False","False","False","False","False","False","","False","False","False","","True","True","True","True","False","False","False","True","COM  API on Universe (.UNV) File","COM ","Universe (.UNV)","BoDesignerExportDescription", "BRIDGE_SPEC_BODESIGNER1100_EXPORT");
	/**
	 * Version entry identical to the line above except for the version digits in the ids, label,
	 * seventh argument and version text. It uses the same shared description key, source split and
	 * flags, so an edit to any shared text has to be repeated on every line of this group.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNER1150_EXPORT = new BridgeSpecificationLiteral("BoDesigner1150Export", "BRIDGE_SPEC_BODESIGNER1150_EXPORT", "", null, "Business Objects Designer 11.5","Export","BoDesigner1150",false,false,true,true,false,false,false,"Established", "Business Objects","BusinessObjects","http://www.businessobjects.com/","Designer","","11.5","http://www.businessobjects.com/products/queryanalysis/enterprise/designer.asp","[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API on Universe (.UNV) File","Business Intelligence","BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout","False","False","False","False","False","False","False","","False","False","False","","True","True","True","True","False","False","False","True","COM  API on Universe (.UNV) File","COM ","Universe (.UNV)","BoDesignerExportDescription", "BRIDGE_SPEC_BODESIGNER1150_EXPORT");
	/**
	 * Version entry with the lowest version of the group; order in the file does not follow
	 * version order. Only the third and fourth booleans are true. The summary is the category in
	 * brackets, then the BI Design and Graphical Layout list, then " via " and the source.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNER515_EXPORT = new BridgeSpecificationLiteral("BoDesigner515Export", "BRIDGE_SPEC_BODESIGNER515_EXPORT", "", null, "Business Objects Designer 5.1.5","Export","BoDesigner515",false,false,true,true,false,false,false,"Established", "Business Objects","BusinessObjects","http://www.businessobjects.com/","Designer","","5.1.5","http://www.businessobjects.com/products/queryanalysis/enterprise/designer.asp","[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API on Universe (.UNV) File","Business Intelligence","BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout","False","False","False","False","False","False","False","","False","False","False","","True","True","True","True","False","False","False","True","COM  API on Universe (.UNV) File","COM ","Universe (.UNV)","BoDesignerExportDescription", "BRIDGE_SPEC_BODESIGNER515_EXPORT");
	/**
	 * Version entry; it shares the key, source, split and flag strings with its siblings. Its
	 * field name is BRIDGE_SPEC_ plus the seventh argument uppercased plus _EXPORT, and the last
	 * argument repeats it.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNER60_EXPORT = new BridgeSpecificationLiteral("BoDesigner60Export", "BRIDGE_SPEC_BODESIGNER60_EXPORT", "", null, "Business Objects Designer 6.0","Export","BoDesigner60",false,false,true,true,false,false,false,"Established", "Business Objects","BusinessObjects","http://www.businessobjects.com/","Designer","","6.0","http://www.businessobjects.com/products/queryanalysis/enterprise/designer.asp","[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API on Universe (.UNV) File","Business Intelligence","BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout","False","False","False","False","False","False","False","","False","False","False","","True","True","True","True","False","False","False","True","COM  API on Universe (.UNV) File","COM ","Universe (.UNV)","BoDesignerExportDescription", "BRIDGE_SPEC_BODESIGNER60_EXPORT");
	/**
	 * Version entry on the last one-line row of the group; the remaining versions follow in
	 * multi-line form below, with the same argument values apart from their version digits. The
	 * first boolean is false, and the description key is the shared one.
	 */
	public static final BridgeSpecificationLiteral BRIDGE_SPEC_BODESIGNER61_EXPORT = new BridgeSpecificationLiteral("BoDesigner61Export", "BRIDGE_SPEC_BODESIGNER61_EXPORT", "", null, "Business Objects Designer 6.1","Export","BoDesigner61",false,false,true,true,false,false,false,"Established", "Business Objects","BusinessObjects","http://www.businessobjects.com/","Designer","","6.1","http://www.businessobjects.com/products/queryanalysis/enterprise/designer.asp","[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API on Universe (.UNV) File","Business Intelligence","BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout","False","False","False","False","False","False","False","","False","False","False","","True","True","True","True","False","False","False","True","COM  API on Universe (.UNV) File","COM ","Universe (.UNV)","BoDesignerExportDescription", "BRIDGE_SPEC_BODESIGNER61_EXPORT");

    /**
     * Same group as the one-line rows above, written one argument per line. The first boolean is
     * false and the third and fourth true. Its source splits into "COM " before " API" and the
     * file-kind text after " on " without " File". It uses the group's shared description key.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_BODESIGNER613_EXPORT =
        new BridgeSpecificationLiteral(
            "BoDesigner613Export",
            "BRIDGE_SPEC_BODESIGNER613_EXPORT",
            "",
            null,
            "Business Objects Designer 6.1.3",
            "Export",
            "BoDesigner613",
            false,
            false,
            true,
            true,
            false,
            false,
            false,
            "Established",
            "Business Objects",
            "BusinessObjects",
            "http://www.businessobjects.com/",
            "Designer",
            "",
            "6.1.3",
            "http://www.businessobjects.com/products/queryanalysis/enterprise/designer.asp",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API on Universe (.UNV) File",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "True",
            "COM  API on Universe (.UNV) File",
            "COM ",
            "Universe (.UNV)",
            "BoDesignerExportDescription",
            "BRIDGE_SPEC_BODESIGNER613_EXPORT");

    /**
     * Version entry whose version ends in a letter; the field name uppercases it, so "61b" in the
     * seventh argument becomes 61B in BRIDGE_SPEC_..._EXPORT. Everything but the version texts and
     * ids matches the entry above, including flags thirteen to sixteen and twenty.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_BODESIGNER61B_EXPORT =
        new BridgeSpecificationLiteral(
            "BoDesigner61bExport",
            "BRIDGE_SPEC_BODESIGNER61B_EXPORT",
            "",
            null,
            "Business Objects Designer 6.1b",
            "Export",
            "BoDesigner61b",
            false,
            false,
            true,
            true,
            false,
            false,
            false,
            "Established",
            "Business Objects",
            "BusinessObjects",
            "http://www.businessobjects.com/",
            "Designer",
            "",
            "6.1b",
            "http://www.businessobjects.com/products/queryanalysis/enterprise/designer.asp",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API on Universe (.UNV) File",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "True",
            "COM  API on Universe (.UNV) File",
            "COM ",
            "Universe (.UNV)",
            "BoDesignerExportDescription",
            "BRIDGE_SPEC_BODESIGNER61B_EXPORT");

    /**
     * Last version entry of this group. Like its siblings, it sets only the third and fourth
     * booleans and passes the shared key. The version text and the label's version must be kept
     * alike by hand, since both are free-text literals.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_BODESIGNER651_EXPORT =
        new BridgeSpecificationLiteral(
            "BoDesigner651Export",
            "BRIDGE_SPEC_BODESIGNER651_EXPORT",
            "",
            null,
            "Business Objects Designer 6.5.1",
            "Export",
            "BoDesigner651",
            false,
            false,
            true,
            true,
            false,
            false,
            false,
            "Established",
            "Business Objects",
            "BusinessObjects",
            "http://www.businessobjects.com/",
            "Designer",
            "",
            "6.5.1",
            "http://www.businessobjects.com/products/queryanalysis/enterprise/designer.asp",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via COM  API on Universe (.UNV) File",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "True",
            "COM  API on Universe (.UNV) File",
            "COM ",
            "Universe (.UNV)",
            "BoDesignerExportDescription",
            "BRIDGE_SPEC_BODESIGNER651_EXPORT");

    /**
     * Range entry for the group: its first boolean is true, and its version text spans the
     * versions above. Its source "File based COM  API on Universe (.UNV) File" splits into "File
     * based COM ", the text before " API", and the same file-kind text as its siblings in the
     * extension slot. It shares their description key.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_BODESIGNERUNV_EXPORT =
        new BridgeSpecificationLiteral(
            "BoDesignerUnvExport",
            "BRIDGE_SPEC_BODESIGNERUNV_EXPORT",
            "",
            null,
            "Business Objects Designer 5.x to 11.x (File)",
            "Export",
            "BoDesignerUnv",
            true,
            false,
            true,
            true,
            false,
            false,
            false,
            "Established",
            "Business Objects",
            "BusinessObjects",
            "http://www.businessobjects.com/",
            "Designer",
            "",
            "5.1.5 to 11.x",
            "http://www.businessobjects.com/products/queryanalysis/enterprise/designer.asp",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via File based COM  API on Universe (.UNV) File",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "True",
            "File based COM  API on Universe (.UNV) File",
            "File based COM ",
            "Universe (.UNV)",
            "BoDesignerExportDescription",
            "BRIDGE_SPEC_BODESIGNERUNV_EXPORT");

    /**
     * Export counterpart of the import root with the same seventh argument far above. Its texts,
     * booleans and flags are identical; only the sixth argument, the id, the description key and
     * the field name say Export. The source "C  API" gives "C " and an empty extension.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CACOOLGEN_EXPORT =
        new BridgeSpecificationLiteral(
            "CaCoolGenExport",
            "BRIDGE_SPEC_CACOOLGEN_EXPORT",
            "",
            null,
            "CA  Gen 4.1a to 7.5",
            "Export",
            "CaCoolGen",
            true,
            false,
            true,
            true,
            false,
            false,
            false,
            "OEM",
            "CA",
            "CA",
            "http://www.ca.com/",
            " Gen",
            "TI IEF Composer > Sterling COOL:gen > CA Advantage & AllFusion Gen",
            "4.1a to 7.5",
            "http://www.ca.com/us/products/product.aspx?ID=256",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via C  API",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
            "False",
            "False",
            "False",
            "False",
            "True",
            "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "C  API",
            "C ",
            "",
            "CaCoolGenExportDescription",
            "BRIDGE_SPEC_CACOOLGEN_EXPORT");

    /**
     * Version entry with all seven booleans false, including the first. Physical and logical items
     * set flags five and six. The source gives the extension by dropping " File". Its description
     * key is its own id plus Description.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAERWIN30ERX_EXPORT =
        new BridgeSpecificationLiteral(
            "CaErwin30ErxExport",
            "BRIDGE_SPEC_CAERWIN30ERX_EXPORT",
            "",
            null,
            "CA  ERwin 3.0 (ERX)",
            "Export",
            "CaErwin30Erx",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "OEM",
            "CA",
            "CA",
            "http://www.ca.com/",
            " ERwin Data Modeler",
            "LogicWorks ERwin > Now discontinued",
            "3.0",
            "http://www.ca.com/us/products/product.aspx?id=260",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
            "False",
            "False",
            "False",
            "False",
            "True",
            "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CA ERwin3 (.ERX) File",
            "",
            "CA ERwin3 (.ERX)",
            "CaErwin30ErxExportDescription",
            "BRIDGE_SPEC_CAERWIN30ERX_EXPORT");

    /**
     * Parent of the three export variants that follow; they pass it by simple name, so it must
     * stay above all three. All seven of its booleans are false, while its children set the first
     * and second. Flags five and six are True, and its description key is shared with those
     * children.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAERWIN35ERX_EXPORT =
        new BridgeSpecificationLiteral(
            "CaErwin35ErxExport",
            "BRIDGE_SPEC_CAERWIN35ERX_EXPORT",
            "",
            null,
            "CA  ERwin 3.5 (ERX)",
            "Export",
            "CaErwin35Erx",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "OEM",
            "CA",
            "CA",
            "http://www.ca.com/",
            " ERwin Data Modeler",
            "LogicWorks ERwin > Now discontinued",
            "3.5",
            "http://www.ca.com/us/products/product.aspx?id=260",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
            "False",
            "False",
            "False",
            "False",
            "True",
            "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CA ERwin3 (.ERX) File",
            "",
            "CA ERwin3 (.ERX)",
            "CaErwin35ErxExportDescription",
            "BRIDGE_SPEC_CAERWIN35ERX_EXPORT");

    /**
     * First child of the root above; its first argument is the parent's id plus a dot and a
     * suffix. Besides the first and second booleans it sets the seventh, which neither the parent
     * nor its two siblings set. Vendor, product and version texts are its own, while the flags,
     * source and key come from the parent.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAERWIN35ERXEXPORT_EMBARCADEROERSTUDIO =
        new BridgeSpecificationLiteral(
            "CaErwin35ErxExport.EmbarcaderoErStudio",
            "BRIDGE_SPEC_CAERWIN35ERXEXPORT_EMBARCADEROERSTUDIO",
            "",
            BRIDGE_SPEC_CAERWIN35ERX_EXPORT,
            "Embarcadero ER/Studio (via ERX)",
            "Export",
            "CaErwin35ErxExport.EmbarcaderoErStudio",
            true,
            true,
            false,
            false,
            false,
            false,
            true,
            "OEM",
            "Embarcadero",
            "Embarcadero",
            "http://www.embarcadero.com/",
            "ER/Studio",
            "",
            "5.1.0 to 7.x",
            "http://www.embarcadero.com/products/erstudio/index.html",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
            "False",
            "False",
            "False",
            "False",
            "True",
            "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CA ERwin3 (.ERX) File",
            "",
            "CA ERwin3 (.ERX)",
            "CaErwin35ErxExportDescription",
            "BRIDGE_SPEC_CAERWIN35ERXEXPORT_EMBARCADEROERSTUDIO");

    /**
     * Second child of the same root. It sets the first and second booleans only, and its
     * confidence is Established while the parent's is OEM. The field name is BRIDGE_SPEC_ followed
     * by the first argument uppercased, with the dot made an underscore.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAERWIN35ERXEXPORT_MICROSOFTOFFICEVISIO =
        new BridgeSpecificationLiteral(
            "CaErwin35ErxExport.MicrosoftOfficeVisio",
            "BRIDGE_SPEC_CAERWIN35ERXEXPORT_MICROSOFTOFFICEVISIO",
            "",
            BRIDGE_SPEC_CAERWIN35ERX_EXPORT,
            "Microsoft Office Visio Database (via ERX)",
            "Export",
            "CaErwin35ErxExport.MicrosoftOfficeVisio",
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            "Established",
            "Microsoft",
            "Microsoft",
            "http://www.microsoft.com/",
            "Office Visio Database (ERX)",
            "",
            "97 to 2007",
            "http://office.microsoft.com/visio/",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
            "False",
            "False",
            "False",
            "False",
            "True",
            "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CA ERwin3 (.ERX) File",
            "",
            "CA ERwin3 (.ERX)",
            "CaErwin35ErxExportDescription",
            "BRIDGE_SPEC_CAERWIN35ERXEXPORT_MICROSOFTOFFICEVISIO");

    /**
     * Third child of the same root, which is declared three entries above it; the simple-name
     * reference requires that order. Flags, summary, source and description key repeat the
     * parent's, and only the vendor and product texts, the label and the ids differ.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAERWIN35ERXEXPORT_SYBASEPOWERDESIGNER =
        new BridgeSpecificationLiteral(
            "CaErwin35ErxExport.SybasePowerDesigner",
            "BRIDGE_SPEC_CAERWIN35ERXEXPORT_SYBASEPOWERDESIGNER",
            "",
            BRIDGE_SPEC_CAERWIN35ERX_EXPORT,
            "Sybase PowerDesigner 7.0 (via ERX)",
            "Export",
            "CaErwin35ErxExport.SybasePowerDesigner",
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            "Established",
            "Sybase",
            "Sybase",
            "http://www.sybase.com/",
            "PowerDesigner",
            "",
            "7.0",
            "http://www.sybase.com/products/modelingmetadata/powerdesigner",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
            "False",
            "False",
            "False",
            "False",
            "True",
            "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CA ERwin3 (.ERX) File",
            "",
            "CA ERwin3 (.ERX)",
            "CaErwin35ErxExportDescription",
            "BRIDGE_SPEC_CAERWIN35ERXEXPORT_SYBASEPOWERDESIGNER");

    /**
     * Range entry over the 3.x versions. Its first boolean is true, unlike the two version entries
     * above. It is declared after them and their variants and is not their parent: those variants
     * name the 3.5 entry. The source gives the extension by dropping " File".
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAERWIN3ERX_EXPORT =
        new BridgeSpecificationLiteral(
            "CaErwin3ErxExport",
            "BRIDGE_SPEC_CAERWIN3ERX_EXPORT",
            "",
            null,
            "CA  ERwin 3.x (ERX)",
            "Export",
            "CaErwin3Erx",
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "OEM",
            "CA",
            "CA",
            "http://www.ca.com/",
            " ERwin Data Modeler",
            "LogicWorks ERwin > Now discontinued",
            "3.0 to 3.5.2",
            "http://www.ca.com/us/products/product.aspx?id=260",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via CA ERwin3 (.ERX) File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
            "False",
            "False",
            "False",
            "False",
            "True",
            "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CA ERwin3 (.ERX) File",
            "",
            "CA ERwin3 (.ERX)",
            "CaErwin3ErxExportDescription",
            "BRIDGE_SPEC_CAERWIN3ERX_EXPORT");

    /**
     * Export counterpart of the import root with the same seventh argument. Its version text and
     * source are identical to that root's, and the extension comes from dropping the trailing "
     * File". Only the first boolean is true.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAERWIN4XML_EXPORT =
        new BridgeSpecificationLiteral(
            "CaErwin4XmlExport",
            "BRIDGE_SPEC_CAERWIN4XML_EXPORT",
            "",
            null,
            "CA  ERwin 4.x Data Modeler",
            "Export",
            "CaErwin4Xml",
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "OEM",
            "CA",
            "CA",
            "http://www.ca.com/",
            " ERwin Data Modeler",
            "AllFusion ERwin > Now discontinued",
            "4.0 SP1 Build 1511 (XML File v4002) and newer",
            "http://www.ca.com/us/products/product.aspx?id=260",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via Native (.ER1) or Export (.XML) File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
            "False",
            "False",
            "False",
            "False",
            "True",
            "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "Native (.ER1) or Export (.XML) File",
            "",
            "Native (.ER1) or Export (.XML)",
            "CaErwin4XmlExportDescription",
            "BRIDGE_SPEC_CAERWIN4XML_EXPORT");

    /**
     * Export counterpart that, like its import twin, sets the seventh boolean as well as the
     * first. The source gives "Native (.erwin) or Export (.XML)" as its extension. The description
     * key is its own id plus Description.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAERWIN7XML_EXPORT =
        new BridgeSpecificationLiteral(
            "CaErwin7XmlExport",
            "BRIDGE_SPEC_CAERWIN7XML_EXPORT",
            "",
            null,
            "CA  ERwin 7.x Data Modeler",
            "Export",
            "CaErwin7Xml",
            true,
            false,
            false,
            false,
            false,
            false,
            true,
            "OEM",
            "CA",
            "CA",
            "http://www.ca.com/",
            " ERwin Data Modeler",
            "AllFusion ERwin Data Modeler",
            "7.0 Build 1679 and newer",
            "http://www.ca.com/us/products/product.aspx?id=260",
            "[Data Modeling] Data Store (Physical Data Model, Logical Data Model) via Native (.erwin) or Export (.XML) File",
            "Data Modeling",
            "Data Store (Physical Data Model, Logical Data Model)",
            "False",
            "False",
            "False",
            "False",
            "True",
            "True",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "Native (.erwin) or Export (.XML) File",
            "",
            "Native (.erwin) or Export (.XML)",
            "CaErwin7XmlExportDescription",
            "BRIDGE_SPEC_CAERWIN7XML_EXPORT");

    /**
     * Export counterpart of the object-model import root; its label lacks the repeated version
     * found in that root's label. The fourth flag, for Object Model UML Class Diagrams, is the
     * only True one. The source "CDF Export File" gives "CDF Export".
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT =
        new BridgeSpecificationLiteral(
            "CaParadigmPlusExport",
            "BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT",
            "",
            null,
            "CA Component Modeler 3.52 (ParadigmPlus)",
            "Export",
            "CaParadigmPlus",
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "OEM",
            "CA",
            "CA",
            "http://www.ca.com/",
            "Component Modeler",
            "ProtoSoft ParadigmPlus > AllFusion Component Modeler > Now discontinued",
            "3.52",
            "http://www.ca.com/acq/platinum/",
            "[Object Modeling] Data Store (Object Model UML Class Diagrams) via CDF Export File",
            "Object Modeling",
            "Data Store (Object Model UML Class Diagrams)",
            "False",
            "False",
            "False",
            "True",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "CDF Export File",
            "",
            "CDF Export",
            "CaParadigmPlusExportDescription",
            "BRIDGE_SPEC_CAPARADIGMPLUS_EXPORT");

    /**
     * Repository root in the export group and parent of the next entry, which passes it by simple
     * name. Flags one and five are True, and the first and fourth booleans are true. Its texts
     * mirror the import root with the same seventh argument.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT =
        new BridgeSpecificationLiteral(
            "CaRepositoryDsOdbcExport",
            "BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT",
            "",
            null,
            "CA Repository for Distributed Systems",
            "Export",
            "CaRepositoryDsOdbc",
            true,
            false,
            false,
            true,
            false,
            false,
            false,
            "OEM",
            "CA",
            "CA",
            "http://causergroups.ca.com/",
            "Repository for Distributed Systems (ODBC metamodel)",
            "Platinum Repository > CA AllFusion Repository",
            "2.2",
            "http://causergroups.ca.com/UserGroups/Welcome.aspx?ID=15",
            "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File",
            "Metadata Management",
            "Metadata Repository, Data Store (Physical Data Model)",
            "True",
            "False",
            "False",
            "False",
            "True",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "PCAF PCD File",
            "",
            "PCAF PCD",
            "CaRepositoryDsOdbcExportDescription",
            "BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT");

    /**
     * Child of the entry directly above. It keeps the parent's first and fourth booleans and sets
     * the second. Its first argument is the parent's id plus a dot and a suffix, and it reuses the
     * parent's description key. All flags and source texts equal the parent's.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS =
        new BridgeSpecificationLiteral(
            "CaRepositoryDsOdbcExport.ZOS",
            "BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS",
            "",
            BRIDGE_SPEC_CAREPOSITORYDSODBC_EXPORT,
            "CA Repository for z/OS",
            "Export",
            "CaRepositoryDsOdbcExport.ZOS",
            true,
            true,
            false,
            true,
            false,
            false,
            false,
            "OEM",
            "CA",
            "CA",
            "http://causergroups.ca.com/",
            "Repository for z/OS (ODBC metamodel)",
            "Platinum Repository > CA AllFusion Repository",
            "2.2",
            "http://causergroups.ca.com/UserGroups/Welcome.aspx?ID=15",
            "[Metadata Management] Metadata Repository, Data Store (Physical Data Model) via PCAF PCD File",
            "Metadata Management",
            "Metadata Repository, Data Store (Physical Data Model)",
            "True",
            "False",
            "False",
            "False",
            "True",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "PCAF PCD File",
            "",
            "PCAF PCD",
            "CaRepositoryDsOdbcExportDescription",
            "BRIDGE_SPEC_CAREPOSITORYDSODBCEXPORT_ZOS");

    /**
     * Export counterpart of the file-based import root with the same seventh argument. Only the
     * first boolean is true. Flags thirteen to sixteen and twenty are True. The source "XML File"
     * gives "XML".
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT =
        new BridgeSpecificationLiteral(
            "CognosRnFrameworkManager1Export",
            "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT",
            "",
            null,
            "Cognos  ReportNet Framework Manager (File)",
            "Export",
            "CognosRnFrameworkManager1",
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            "OEM",
            "Cognos",
            "Cognos",
            "http://www.cognos.com/",
            "Cognos  ReportNet Framework Manager Services",
            "",
            "8.0.*",
            "http://www.cognos.com/products/business_intelligence/reporting/",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via XML File",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "True",
            "XML File",
            "",
            "XML",
            "CognosRnFrameworkManager1ExportDescription",
            "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER1_EXPORT");

    /**
     * Export counterpart that sets the seventh boolean along with the first, as its import twin
     * does. Its flags, source and extension match the entry above. Its wider version range comes
     * only from its own version text.
     */
    public static final BridgeSpecificationLiteral
    BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT =
        new BridgeSpecificationLiteral(
            "CognosRnFrameworkManager2Export",
            "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT",
            "",
            null,
            "Cognos  8 Framework Manager Services (File)",
            "Export",
            "CognosRnFrameworkManager2",
            true,
            false,
            false,
            false,
            false,
            false,
            true,
            "OEM",
            "Cognos",
            "Cognos",
            "http://www.cognos.com/",
            "Cognos  8 Framework Manager Services (File)",
            "",
            "RN 8.1.* and C8 v8.2 to 8.3",
            "http://www.cognos.com/products/framework_services/",
            "[Business Intelligence] BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout via XML File",
            "Business Intelligence",
            "BI Design (RDBMS Source, OLAP Source, Dimensional Target, Expression Conversion), Graphical Layout",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "False",
            "",
            "False",
            "False",
            "False",
            "",
            "True",
            "True",
            "True",
            "True",
            "False",
            "False",
            "False",
            "True",
            "XML File",
            "",
            "XML",
            "CognosRnFrameworkManager2ExportDescription",
            "BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_EXPORT");

  /**
   * Root of seven export variants declared further down, some after unrelated roots; each names it
   * by simple name, so it must stay above all of them. Each trailing $NON-NLS-1$ marker tells
   * string-externalization tooling to skip the first string literal on its line. The markers are
   * comments, so they do not change any compiled value. Flags one, four, five and six are True,
   * matching the feature list.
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
   * Root with a wider feature list. Dimensional Model is present, so flag seven is True as well as
   * flags one, four, five and six. ETL fills the eighth slot and sets nine to eleven, and the BI
   * Design items set thirteen to sixteen. Its label, product type and version differ from the root
   * above; it is not that root's child.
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
   * Variant of the CWM export root. Its feature text begins with Multi-Model, and its sixth
   * boolean is true, the same pairing its import twin shows. It sets the first and second booleans
   * as well. The description key is its own, not the parent's.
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
   * Second variant of the same root. Its booleans and flags equal the sibling above, while its
   * confidence is OEM and the sibling's is Established. Its description key, vendor texts and
   * version are its own.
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
   * Range root over the version entries that follow: the first, third and fourth booleans are
   * true. Flags one and five are True. The source "C  API" gives "C ". The version entries share
   * its description key, unlike the import version entries, which each have their own.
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
   * Version entry: the first boolean is false and the third and fourth true. It reuses the range
   * root's description key, not one built from its own id. Apart from the version digits, its
   * texts equal the root's.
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
   * Second version entry of this export group, identical to the one above apart from its version
   * digits. Its field name is BRIDGE_SPEC_ plus the seventh argument uppercased plus _EXPORT, and
   * the last argument repeats it.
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
   * Last version entry of this export group. Its version text matches the import version entry
   * with the same digits. It uses the shared description key, and flags one and five are True.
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
   * First of four version entries. All four set only the third and fourth booleans, share one
   * description key, and set flags thirteen to sixteen. The source "COM  API" gives "COM " and an
   * empty extension.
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
   * Second version entry; only the version digits in its ids, label, seventh argument and version
   * text differ from the entry above. The summary still joins the bracketed category, the BI
   * Design list and " via COM  API".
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
   * Third version entry, identical in booleans, flags and key to its siblings. A change to any
   * shared text, such as the product link or feature list, has to be repeated in all four.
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
   * Last version entry of this group; its version text is a range, while its siblings each name
   * one version. Its first boolean is false like theirs, and it uses the shared description key.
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
   * Variant of the CWM export root declared far above. ETL fills the eighth slot and only flag
   * nine of the next three is True. It sets the seventh boolean as well as the first two, and its
   * description key is its own.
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
   * Variant of the same root, with ETL in the eighth slot and flag nine True. Only the first two
   * booleans are true. Its vendor and product link texts differ in form from those of other
   * entries for the same vendor; they are free text and passed as given.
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
   * Variant whose feature text lists Metadata Repository and ETL, so flag one is True and the
   * eighth slot holds ETL, with flag nine True. Only the first two booleans are set. The summary
   * has two spaces before "via", because the feature text ends in a space.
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
   * Variant whose feature text is BI Design with RDBMS Source only, so flag thirteen is the single
   * True flag. Its version text is N/A. It sets only the first two booleans, and its description
   * key is its own.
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
   * Variant with a filled product-alias slot, ETL in the eighth slot and flag nine True. Its
   * description key does not follow the id-plus-Description pattern; keep the literal exactly as
   * written, since only this entry carries it.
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
   * Last field, and a root with no variants shown. The feature text is Object Model UML Class
   * Diagrams alone, so flag four is the single True. The source "UML XMI File" gives "UML XMI".
   * Only the first boolean is true.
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
