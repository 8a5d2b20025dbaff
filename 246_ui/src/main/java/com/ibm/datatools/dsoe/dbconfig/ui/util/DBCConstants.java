/*
 * Gathers plug-in identifiers, a few database tags, a procedure name, two integer ids and a long
 * run of user-interface texts into one holder of static fields that other classes read directly.
 * Each text field is filled by calling DBCResource.getText with a resource key. This happens once,
 * top to bottom, when the JVM initializes the class on first use of a non-constant field. After
 * that the value stays fixed unless something assigns a new one. The fields declared with string
 * literals are compile-time constants that the compiler copies into every class that reads them,
 * while the text fields are read from this class at run time.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance would carry
 * no state of its own because every field here is static. Reading only a compile-time constant
 * such as PLUGIN_NAME or GUI_ID does not initialize this class, because the compiler copies the
 * value into the caller. The first read of any field filled by getText triggers initialization and
 * runs every lookup in the class at once. If one of those calls throws, the first access fails
 * with ExceptionInInitializerError and later accesses fail with NoClassDefFoundError.
 */
public class DBCConstants {
	
/**
 * Holds the same literal as ID_PLUGIN; because Java interns string literals, both fields refer to
 * the same String object, so either may be used for comparisons. Being a compile-time constant,
 * its value is inlined into callers, and changing it requires recompiling them.
 */
public static final String PLUGIN_NAME = "com.ibm.datatools.dsoe.dbconfig.ui";
	
  /**
   * Declared final, but a method call supplies the value, so it is not a compile-time constant and
   * callers read it from this class at run time. The key is "DBC_MENU_ITEM", not the field name.
   * Renaming this field leaves the key unchanged, and code that searches by key must look for the
   * key literal.
   */
  public static final String MENU_ITEM = DBCResource.getText("DBC_MENU_ITEM");
  /**
   * The key here matches the field name exactly, unlike the lookup for MENU_ITEM just above; the
   * two values come from separate lookups, so changing one key's text does not affect the other.
   */
  public static final String DBC_MENU_ITEM_ERROR = DBCResource.getText("DBC_MENU_ITEM_ERROR");
  /**
   * These menu fields run first in static initialization because they are declared first; none of
   * them depends on another field, so reordering them would not change any value.
   */
  public static final String BROWSE_PARAM_MENU_ITEM = DBCResource.getText("BROWSE_PARAM_MENU_ITEM");
  public static final String DBR_MENU_ITEM = DBCResource.getText("DBR_MENU_ITEM");
  public static final String DBSQLID_MENU_ITEM = DBCResource.getText("DBSQLID_MENU_ITEM");
  public static final String DBPRIVILEGE_MENU_ITEM = DBCResource.getText("DBPRIVILEGE_MENU_ITEM");
  /**
   * The title has its own key, separate from DBPRIVILEGE_MENU_ITEM, so the menu label and the
   * title can hold different text even though they share a prefix.
   */
  public static final String DBPRIVILEGE_MENU_ITEM_TITLE = DBCResource.getText("DBPRIVILEGE_MENU_ITEM_TITLE");
  public static final String DBSTATUS_MENU_ITEM = DBCResource.getText("DBSTATUS_MENU_ITEM");
  /**
   * Like the other menu entries, this text is read from the resource lookup rather than written as
   * a literal, so the value seen at run time is whatever DBCResource returns for the key at
   * initialization.
   */
  public static final String QT_MENU_GROUP = DBCResource.getText("QT_MENU_GROUP");
	/**
	 * Class.getName returns the binary name, here
	 * "com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants". It is final but built by a method
	 * call, so the compiler does not inline it into other classes.
	 */
	public static final String className = DBCConstants.class.getName();
	/**
	 * The NON-NLS marker is the Eclipse convention telling the externalization tooling that the
	 * literal on this line is not user-visible text and needs no resource key.
	 */
	public static final String ID_PLUGIN = "com.ibm.datatools.dsoe.dbconfig.ui"; //$NON-NLS-1$
	/**
	 * The trailing dot lets callers append a bare suffix without adding a separator, as
	 * CONTEXT_ID_SA_PAGE does below.
	 */
	public static final String PREFIX = "com.ibm.datatools.dsoe.dbconfig.ui."; //$NON-NLS-1$
	/**
	 * PREFIX is a final field initialized with a literal, so this concatenation is a constant
	 * expression folded at compile time. It yields
	 * "com.ibm.datatools.dsoe.dbconfig.ui.dbconfig_page", and changing either part requires
	 * recompiling any class that reads it.
	 */
	public static final String CONTEXT_ID_SA_PAGE = PREFIX + "dbconfig_page"; //$NON-NLS-1$
	/**
	 * A final int initialized with a literal, so it is a compile-time constant and may be used as
	 * a case label in a switch.
	 */
	public static final int GUI_ID = 0;
	/**
	 * Kept as a String, so the leading zero is part of the value; comparisons must use equals
	 * rather than ==, unless both sides are the same interned literal.
	 */
	public static final String SQL_ERROR = "04010201";
	/**
	 * DB2_ZOS and DB2_LUW are distinct literal tags; a check that compares a string against one of
	 * them with equals is case-sensitive, so a tag written in different case does not match.
	 */
	public static final String DB2_ZOS = "DB2_ZOS";
	public static final String DB2_LUW = "DB2_LUW";
	/**
	 * A two-part name with the schema SYSPROC before the dot; it is a literal, not a resource
	 * lookup, so it is fixed regardless of what DBCResource returns.
	 */
	public static final String DB2_DESIGN_ADVISOR = "SYSPROC.DESIGN_ADVISOR";

	////// messages //////
	public static  String ADDUSER_PROGRESS_LABEL = DBCResource
			.getText("ADDUSER_PROGRESS_LABEL");
	/**
	 * Unlike the constants above, this field and the long run after it are not final. Any class
	 * may assign a new value, and every reader after that sees the new text. Because a method call
	 * fills them, each is read from this class at run time, not copied into callers.
	 */
	public static  String BINDPKG_PAGE_BIND = DBCResource
			.getText("BINDPKG_PAGE_BIND");
	/**
	 * The confirmation text for binding is looked up separately from the one for freeing further
	 * down, so the two prompts can differ; the extra tab before the field name has no effect.
	 */
	public static  String 	BINDPKG_PAGE_BIND_PACKAGE_CONFIRM = DBCResource
				.getText("BINDPKG_PAGE_BIND_PACKAGE_CONFIRM");
	/**
	 * The key keeps the mixed case of the field name, with "_tooltip" in lower case. Field and key
	 * are separate literals, so editing one does not edit the other.
	 */
	public static  String BINDPKG_PAGE_Bind_tooltip = DBCResource
			.getText("BINDPKG_PAGE_Bind_tooltip");
	public static  String BINDPKG_PAGE_DESC = DBCResource
			.getText("BINDPKG_PAGE_DESC");
	public static  String BINDPKG_PAGE_FREE = DBCResource
			.getText("BINDPKG_PAGE_FREE");
	/**
	 * The checkbox label and its tooltip use different suffixes ("FREE_OLD_VERSION_CHECKBOX" and
	 * "FREE_OLD_tooltip"), so a search for one name will not find the other.
	 */
	public static  String BINDPKG_PAGE_FREE_OLD_VERSION_CHECKBOX = DBCResource
			.getText("BINDPKG_PAGE_FREE_OLD_VERSION_CHECKBOX");
	public static  String BINDPKG_PAGE_FREE_OLD_tooltip = DBCResource
			.getText("BINDPKG_PAGE_FREE_OLD_tooltip");
	/**
	 * This is the prompt for freeing a package, separate from the bind prompt declared earlier.
	 */
	public static  String BINDPKG_PAGE_FREE_PACKAGE_CONFIRM = DBCResource
			.getText("BINDPKG_PAGE_FREE_PACKAGE_CONFIRM");
	public static  String BINDPKG_PAGE_Free_tooltip = DBCResource
			.getText("BINDPKG_PAGE_Free_tooltip");
	/**
	 * GRANT and GRANTEE are separate keys with matching tooltip keys just below. The label texts
	 * and tooltip texts come from four independent lookups.
	 */
	public static  String BINDPKG_PAGE_GRANT = DBCResource
			.getText("BINDPKG_PAGE_GRANT");
	public static  String BINDPKG_PAGE_GRANTEE = DBCResource
			.getText("BINDPKG_PAGE_GRANTEE");
	public static  String BINDPKG_PAGE_Grant_tooltip = DBCResource
			.getText("BINDPKG_PAGE_Grant_tooltip");
	public static  String BINDPKG_PAGE_Grantee_tooltip = DBCResource
			.getText("BINDPKG_PAGE_Grantee_tooltip");
	public static  String BINDPKG_PAGE_OWNER = DBCResource
			.getText("BINDPKG_PAGE_OWNER");
	public static  String BINDPKG_PAGE_Owner_tooltip = DBCResource
			.getText("BINDPKG_PAGE_Owner_tooltip");
	/**
	 * The package-description label and the select-package label and tooltip that follow are three
	 * separate lookups. Changing one leaves the others untouched.
	 */
	public static  String BINDPKG_PAGE_PKGDESC_LABEL = DBCResource
			.getText("BINDPKG_PAGE_PKGDESC_LABEL");
	public static  String BINDPKG_PAGE_SELECTPKG_LABEL = DBCResource
			.getText("BINDPKG_PAGE_SELECTPKG_LABEL");
	public static  String BINDPKG_PAGE_SELECTPKG_TEXT_TOOLTIP = DBCResource
			.getText("BINDPKG_PAGE_SELECTPKG_TEXT_TOOLTIP");
	/**
	 * The rebind-and-free texts come in three parts, a short description, a detail description and
	 * a title. Each is a separate key, so all three must exist for the page text to be complete.
	 */
	public static  String BINDPKG_PAGE_REBIND_FREE_DESC = DBCResource
			.getText("BINDPKG_PAGE_REBIND_FREE_DESC");
	public static  String BINDPKG_PAGE_REBIND_FREE_DETAIL_DESC = DBCResource
			.getText("BINDPKG_PAGE_REBIND_FREE_DETAIL_DESC");
	public static  String BINDPKG_PAGE_REBIND_FREE_TITLE = DBCResource
			.getText("BINDPKG_PAGE_REBIND_FREE_TITLE");
	public static  String BINDPKG_PAGE_TITLE = DBCResource
			.getText("BINDPKG_PAGE_TITLE");
	/**
	 * The welcome text for this page has its own key, just as GRANTPKG_PAGE_WELCOME has later, so
	 * the two pages do not share a greeting.
	 */
	public static  String BINDPKG_PAGE_WELCOME = DBCResource
			.getText("BINDPKG_PAGE_WELCOME");
	public static  String BINDPKG_PROGRESS_LABEL = DBCResource
			.getText("BINDPKG_PROGRESS_LABEL");
	/**
	 * The three BIND_JDBC_DRIVER_DIALOG texts cover a collection-id label, an owner label and a
	 * title; they use a prefix different from the BINDPKG_PAGE texts, so the dialog's wording is
	 * independent of the page's.
	 */
	public static  String BIND_JDBC_DRIVER_DIALOG_COLLID = DBCResource
			.getText("BIND_JDBC_DRIVER_DIALOG_COLLID");
	public static  String BIND_JDBC_DRIVER_DIALOG_OWNER = DBCResource
			.getText("BIND_JDBC_DRIVER_DIALOG_OWNER");
	public static  String BIND_JDBC_DRIVER_DIALOG_TITLE = DBCResource
			.getText("BIND_JDBC_DRIVER_DIALOG_TITLE");
	/**
	 * The field name matches the key exactly; the trailing abbreviation is used as it stands.
	 */
	public static  String BIND_PACKAGE_INVALID_DDM = DBCResource
			.getText("BIND_PACKAGE_INVALID_DDM");
	/**
	 * The plain and "SCA" variants are two keys, so the two prompts can carry different wording
	 * while sharing a page.
	 */
	public static  String BIND_PACKAGE_PAGE_SPECIFY_WLMENV = DBCResource
			.getText("BIND_PACKAGE_PAGE_SPECIFY_WLMENV");
	public static  String BIND_PACKAGE_PAGE_SPECIFY_SCA_WLMENV = DBCResource
			.getText("BIND_PACKAGE_PAGE_SPECIFY_SCA_WLMENV");
	/**
	 * The checking progress labels are three separate lookups. The extra indentation before the
	 * last getText call is whitespace only and has no effect on the value.
	 */
	public static  String CHECK_TABLE_PROGRESS_LABEL = DBCResource
			.getText("CHECK_TABLE_PROGRESS_LABEL");
	public static  String CHECK_STATS_PROFILE_TABLE_PROGRESS_LABEL = DBCResource
			.getText("CHECK_STATS_PROFILE_TABLE_PROGRESS_LABEL");
	public static  String CHECK_STATS_PLAN_COMPARISON_PROGRESS_LABEL = DBCResource
					.getText("CHECK_STATS_PLAN_COMPARISON_PROGRESS_LABEL");
	/**
	 * The component names are looked up like any other text. A check that compares shown text
	 * against one of these fields depends on what the lookup returned at initialization, not on a
	 * literal.
	 */
	public static  String COMPONENT_NAME_WORKLOAD_CENTER = DBCResource
			.getText("COMPONENT_NAME_WORKLOAD_CENTER");
	/**
	 * The field name lacks the "_NAME_" part that its neighbours have. The key matches the field
	 * exactly, so it is searched as written.
	 */
	public static  String COMPONENT_WORKLOAD_TABLE_GROUPS = DBCResource
			.getText("COMPONENT_WORKLOAD_TABLE_GROUPS");
	public static  String COMPONENT_NAME_STATISTICS_COLLECTION_ADVISOR = DBCResource
			.getText("COMPONENT_NAME_STATISTICS_COLLECTION_ADVISOR");
	public static  String COMPONENT_NAME_SERVICE_CENTER = DBCResource
			.getText("COMPONENT_NAME_SERVICE_CENTER");
	/**
	 * The license texts come in three parts, a description, a link text and a skip text, each its
	 * own key.
	 */
	public static  String CONFIG_DIALOG_APPLY_LICENSE_DESC = DBCResource
			.getText("CONFIG_DIALOG_APPLY_LICENSE_DESC");
	public static  String CONFIG_DIALOG_APPLY_LICENSE_LINK = DBCResource
			.getText("CONFIG_DIALOG_APPLY_LICENSE_LINK");
	public static  String CONFIG_DIALOG_APPLY_LICENSE_SKIP = DBCResource
			.getText("CONFIG_DIALOG_APPLY_LICENSE_SKIP");
	/**
	 * Tooltips on this tab use mixed-case keys, while the edit button label uses an all-caps key.
	 * Label and tooltip for the same control are looked up separately.
	 */
	public static  String CONFIGURETAB_Bind_tooltip = DBCResource
			.getText("CONFIGURETAB_Bind_tooltip");
	public static  String CONFIGURETAB_Connect_tooltip = DBCResource
			.getText("CONFIGURETAB_Connect_tooltip");
	public static  String CONFIGURETAB_Disconnect_tooltip = DBCResource
			.getText("CONFIGURETAB_Disconnect_tooltip");
	public static  String CONFIGURETAB_EDIT_BUTTON = DBCResource
			.getText("CONFIGURETAB_EDIT_BUTTON");
	public static  String CONFIGURETAB_Edit_tooltip = DBCResource
			.getText("CONFIGURETAB_Edit_tooltip");
	/**
	 * CONFIRMATION_DIALOG_TITLE and CONFIRM_DIALOG_TITLE are two distinct keys and two distinct
	 * fields. Changing one does not change the other, and a caller must pick the one it means.
	 */
	public static  String CONFIRMATION_DIALOG_TITLE = DBCResource
			.getText("CONFIRMATION_DIALOG_TITLE");
	public static  String CONFIRM_DIALOG_TITLE = DBCResource
			.getText("CONFIRM_DIALOG_TITLE");
	/**
	 * The connect progress label and the connect tooltip below are separate keys; the tooltip
	 * follows the mixed-case "_tooltip" pattern.
	 */
	public static  String CONNECT_PROGRESS_LABEL = DBCResource
			.getText("CONNECT_PROGRESS_LABEL");
	public static  String CONNECT_PAGE_Connect_tooltip = DBCResource
			.getText("CONNECT_PAGE_Connect_tooltip");
	public static  String CHECK_CONNECTION = DBCResource
			.getText("CHECK_CONNECTION");
	public static  String CREATE_BUTTON_LABEL = DBCResource
			.getText("CREATE_BUTTON_LABEL");
	/**
	 * The CREATEDATABASEWINDOW tooltips line up by suffix with the CREATEDB_DLG labels below:
	 * Bufferpool with BUFFERPOOL, CCSIDencoding with CCSID, Databasename with DBNAME,
	 * Indexbufferpool with INDEXBP and Storagegroup with STORAGEGROUP. The two sets use different
	 * prefixes and different spellings, so each side must be searched by its own name.
	 */
	public static  String CREATEDATABASEWINDOW_Bufferpool_tooltip = DBCResource
			.getText("CREATEDATABASEWINDOW_Bufferpool_tooltip");
	public static  String CREATEDATABASEWINDOW_CCSIDencoding_tooltip = DBCResource
			.getText("CREATEDATABASEWINDOW_CCSIDencoding_tooltip");
	/**
	 * The cancel tooltip has no label among the CREATEDB_DLG fields below; every other tooltip in
	 * this run has one there.
	 */
	public static  String CREATEDATABASEWINDOW_Cancel_tooltip = DBCResource
			.getText("CREATEDATABASEWINDOW_Cancel_tooltip");
	public static  String CREATEDATABASEWINDOW_Create_tooltip = DBCResource
			.getText("CREATEDATABASEWINDOW_Create_tooltip");
	public static  String CREATEDATABASEWINDOW_Databasename_tooltip = DBCResource
			.getText("CREATEDATABASEWINDOW_Databasename_tooltip");
	public static  String CREATEDATABASEWINDOW_Indexbufferpool_tooltip = DBCResource
			.getText("CREATEDATABASEWINDOW_Indexbufferpool_tooltip");
	public static  String CREATEDATABASEWINDOW_Storagegroup_tooltip = DBCResource
			.getText("CREATEDATABASEWINDOW_Storagegroup_tooltip");
	public static  String CREATEDB_DLG_BUFFERPOOL = DBCResource
			.getText("CREATEDB_DLG_BUFFERPOOL");
	public static  String CREATEDB_DLG_CCSID = DBCResource
			.getText("CREATEDB_DLG_CCSID");
	/**
	 * The three CCSID choices, ASCII, EBCDIC and Unicode, are separate lookups next to the general
	 * CCSID label. Adding another choice needs both a new key and a new field.
	 */
	public static  String CREATEDB_DLG_CCSID_ASCII = DBCResource
			.getText("CREATEDB_DLG_CCSID_ASCII");
	public static  String CREATEDB_DLG_CCSID_EBCDIC = DBCResource
			.getText("CREATEDB_DLG_CCSID_EBCDIC");
	public static  String CREATEDB_DLG_CCSID_UNICODE = DBCResource
			.getText("CREATEDB_DLG_CCSID_UNICODE");
	public static  String CREATEDB_DLG_CREATE = DBCResource
			.getText("CREATEDB_DLG_CREATE");
	public static  String CREATEDB_DLG_DBNAME = DBCResource
			.getText("CREATEDB_DLG_DBNAME");
	public static  String CREATEDB_DLG_INDEXBP = DBCResource
			.getText("CREATEDB_DLG_INDEXBP");
	public static  String CREATEDB_DLG_STORAGEGROUP = DBCResource
			.getText("CREATEDB_DLG_STORAGEGROUP");
	public static  String CREATEDB_DLG_TITLE = DBCResource
			.getText("CREATEDB_DLG_TITLE");
	/**
	 * The error title and progress label close out the create-database texts. Both are separate
	 * from the CREATETS texts, so the database and tablespace dialogs can word their errors
	 * differently.
	 */
	public static  String CREATEDB_ERROR_TITLE = DBCResource
			.getText("CREATEDB_ERROR_TITLE");
	public static  String CREATEDB_PROGRESS_LABEL = DBCResource
			.getText("CREATEDB_PROGRESS_LABEL");
	/**
	 * These tooltips pair by suffix with the CREATETS_DLG labels below: FREEPAGE, PCTFREE, PRIQTY,
	 * SECQTY, SegmentSize with SEGSIZE, and Tablespacename with TSNAME. Case and spelling differ
	 * between the two sets.
	 */
	public static  String CREATETABLESPACEWINDOW_Bufferpool_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_Bufferpool_tooltip");
	public static  String CREATETABLESPACEWINDOW_CCSIDencoding_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_CCSIDencoding_tooltip");
	public static  String CREATETABLESPACEWINDOW_Cancel_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_Cancel_tooltip");
	public static  String CREATETABLESPACEWINDOW_Create_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_Create_tooltip");
	public static  String CREATETABLESPACEWINDOW_Databasename_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_Databasename_tooltip");
	public static  String CREATETABLESPACEWINDOW_FREEPAGE_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_FREEPAGE_tooltip");
	public static  String CREATETABLESPACEWINDOW_PCTFREE_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_PCTFREE_tooltip");
	public static  String CREATETABLESPACEWINDOW_PRIQTY_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_PRIQTY_tooltip");
	public static  String CREATETABLESPACEWINDOW_SECQTY_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_SECQTY_tooltip");
	/**
	 * The segment-size tooltip keeps the mixed-case "SegmentSize" in its key, while the matching
	 * label key below is "SEGSIZE".
	 */
	public static  String CREATETABLESPACEWINDOW_SegmentSize_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_SegmentSize_tooltip");
	public static  String CREATETABLESPACEWINDOW_Storagegroup_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_Storagegroup_tooltip");
	public static  String CREATETABLESPACEWINDOW_Tablespacename_tooltip = DBCResource
			.getText("CREATETABLESPACEWINDOW_Tablespacename_tooltip");
	public static  String CREATETS_DLG_BUFFERPOOL = DBCResource
			.getText("CREATETS_DLG_BUFFERPOOL");
	public static  String CREATETS_DLG_CCSID = DBCResource
			.getText("CREATETS_DLG_CCSID");
	public static  String CREATETS_DLG_CREATE = DBCResource
			.getText("CREATETS_DLG_CREATE");
	public static  String CREATETS_DLG_DBNAME = DBCResource
			.getText("CREATETS_DLG_DBNAME");
	/**
	 * FREEPAGE has a tooltip above, but FREESPACE, declared next, has none among the
	 * CREATETABLESPACEWINDOW fields.
	 */
	public static  String CREATETS_DLG_FREEPAGE = DBCResource
			.getText("CREATETS_DLG_FREEPAGE");
	public static  String CREATETS_DLG_FREESPACE = DBCResource
			.getText("CREATETS_DLG_FREESPACE");
	public static  String CREATETS_DLG_PCTFREE = DBCResource
			.getText("CREATETS_DLG_PCTFREE");
	public static  String CREATETS_DLG_PRIQTY = DBCResource
			.getText("CREATETS_DLG_PRIQTY");
	public static  String CREATETS_DLG_SECQTY = DBCResource
			.getText("CREATETS_DLG_SECQTY");
	/**
	 * SEGDB and, further down, STORAGEGROUP_DEFAULT are label texts with no tooltip counterpart.
	 */
	public static  String CREATETS_DLG_SEGDB = DBCResource
			.getText("CREATETS_DLG_SEGDB");
	public static  String CREATETS_DLG_SEGSIZE = DBCResource
			.getText("CREATETS_DLG_SEGSIZE");
	public static  String CREATETS_DLG_STORAGEGROUP = DBCResource
			.getText("CREATETS_DLG_STORAGEGROUP");
	/**
	 * The default storage-group text is a separate key from the storage-group label just above, so
	 * the two can differ.
	 */
	public static  String CREATETS_DLG_STORAGEGROUP_DEFAULT = DBCResource
			.getText("CREATETS_DLG_STORAGEGROUP_DEFAULT");
	public static  String CREATETS_DLG_TITLE = DBCResource
			.getText("CREATETS_DLG_TITLE");
	public static  String CREATETS_DLG_TSNAME = DBCResource
			.getText("CREATETS_DLG_TSNAME");
	public static  String CREATETS_ERROR_TITLE = DBCResource
			.getText("CREATETS_ERROR_TITLE");
	public static  String CREATETS_PROGRESS_LABEL = DBCResource
			.getText("CREATETS_PROGRESS_LABEL");
	/**
	 * The cache-alias and explain-alias progress labels are separate keys, so one kind of alias
	 * work can be reported without the other's text.
	 */
	public static  String CREATE_CACHE_ALIAS_PROGRESS_LABEL = DBCResource
			.getText("CREATE_CACHE_ALIAS_PROGRESS_LABEL");
	public static  String CREATE_EXPLAIN_ALIAS_PROGRESS_LABEL = DBCResource
			.getText("CREATE_EXPLAIN_ALIAS_PROGRESS_LABEL");
	/**
	 * The field and key both end in "21" and are used as they stand; nothing here ties that suffix
	 * to any other field.
	 */
	public static  String CREATE_TABLE_PAGE_21 = DBCResource
			.getText("CREATE_TABLE_PAGE_21");
	/**
	 * Only the 4K option has a tooltip without a label of its own here. BP8K, BP16K and BP32K each
	 * have both a label and a tooltip below.
	 */
	public static  String CREATE_TABLE_PAGE_4KTEXT_TOOLTIP = DBCResource
			.getText("CREATE_TABLE_PAGE_4KTEXT_TOOLTIP");
	public static  String CREATE_TABLE_PAGE_ALL_TABLES = DBCResource
			.getText("CREATE_TABLE_PAGE_ALL_TABLES");
	public static  String CREATE_TABLE_PAGE_BP16K = DBCResource
			.getText("CREATE_TABLE_PAGE_BP16K");
	public static  String CREATE_TABLE_PAGE_BP16K_TOOLTIP = DBCResource
			.getText("CREATE_TABLE_PAGE_BP16K_TOOLTIP");
	public static  String CREATE_TABLE_PAGE_BP32K = DBCResource
			.getText("CREATE_TABLE_PAGE_BP32K");
	public static  String CREATE_TABLE_PAGE_BP32K_TOOLTIP = DBCResource
			.getText("CREATE_TABLE_PAGE_BP32K_TOOLTIP");
	public static  String CREATE_TABLE_PAGE_BP8K = DBCResource
			.getText("CREATE_TABLE_PAGE_BP8K");
	public static  String CREATE_TABLE_PAGE_BP8K_TOOLTIP = DBCResource
			.getText("CREATE_TABLE_PAGE_BP8K_TOOLTIP");
	/**
	 * The create button's label and tooltip, and the drop button's tooltip that follows, are
	 * separate keys. The drop button label appears later, after the statistics-profile texts.
	 */
	public static  String CREATE_TABLE_PAGE_CREATE_BUTTON = DBCResource
			.getText("CREATE_TABLE_PAGE_CREATE_BUTTON");
	public static  String CREATE_TABLE_PAGE_CREATE_BUTTON_TOOLTIP = DBCResource
			.getText("CREATE_TABLE_PAGE_CREATE_BUTTON_TOOLTIP");
	public static  String CREATE_TABLE_PAGE_DROP_BUTTON_TOOLTIP = DBCResource
			.getText("CREATE_TABLE_PAGE_DROP_BUTTON_TOOLTIP");
	public static  String CREATE_TABLE_PAGE_GROUP_TITLE = DBCResource
			.getText("CREATE_TABLE_PAGE_GROUP_TITLE");
	public static  String CREATE_TABLE_PAGE_CREATE_TABLE_CONFIRM = DBCResource
			.getText("CREATE_TABLE_PAGE_CREATE_TABLE_CONFIRM");
	public static  String CREATE_TABLE_PAGE_TREE_TOOLTIP = DBCResource
			.getText("CREATE_TABLE_PAGE_TREE_TOOLTIP");
	/**
	 * The plain and statistics-profile descriptions sit side by side, but they are distinct keys.
	 * A page that switches between the two modes must choose which field to read.
	 */
	public static  String CREATE_TABLE_PAGE_DESC = DBCResource
			.getText("CREATE_TABLE_PAGE_DESC");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_DESC = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_DESC");
	public static  String CREATE_TABLE_PAGE_DESC_DETAIL = DBCResource
			.getText("CREATE_TABLE_PAGE_DESC_DETAIL");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_TITLE_DESC = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_TITLE_DESC");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_CONTENT_DESC = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_CONTENT_DESC");
	/**
	 * The auxiliary and main profile table names come from the resource lookup rather than
	 * literals, so each field holds whatever DBCResource returns for its key at initialization.
	 */
	public static  String CREATE_STATSPROFILE_AUX_TABLE_NAME = DBCResource
			.getText("CREATE_STATSPROFILE_AUX_TABLE_NAME");
	public static  String CREATE_STATSPROFILE_TABLE_NAME = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_NAME");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_DESC_DETAIL = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_DESC_DETAIL");
	/**
	 * The database-name, tablespace-name and auxiliary tablespace-name texts each have a label key
	 * and a tooltip key. Changing a label does not update its tooltip.
	 */
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_DBNAME_LABEL = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_DBNAME_LABEL");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_DBNAME_TOOLTIP = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_DBNAME_TOOLTIP");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_GROUP = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_GROUP");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_TBSPNAME_LABEL = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_TBSPNAME_LABEL");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_TBSPNAME_TOOLTIP = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_TBSPNAME_TOOLTIP");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_AUXTBSPNAME_LABEL = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_AUXTBSPNAME_LABEL");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_AUXTBSPNAME_TOOLTIP = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_AUXTBSPNAME_TOOLTIP");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_TREE_TOOLTIP = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_TREE_TOOLTIP");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_CREATE_BUTTON_TOOLTIP = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_CREATE_BUTTON_TOOLTIP");
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_DROP_BUTTON_TOOLTIP = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_DROP_BUTTON_TOOLTIP");
	/**
	 * The status label has no tooltip key among the statistics-profile texts.
	 */
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_STATUS_LABEL = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_STATUS_LABEL");
	/**
	 * The drop button label sits away from its tooltip, which appears with the create-table texts
	 * above. The two are separate lookups.
	 */
	public static  String CREATE_TABLE_PAGE_DROP_BUTTON = DBCResource
			.getText("CREATE_TABLE_PAGE_DROP_BUTTON");
	public static  String CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM = DBCResource
			.getText("CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM");
	public static  String CREATE_TABLE_PAGE_STORAGE_GROUP = DBCResource
			.getText("CREATE_TABLE_PAGE_STORAGE_GROUP");
	public static  String CREATE_TABLE_PAGE_TREEVIEW_DESC = DBCResource
			.getText("CREATE_TABLE_PAGE_TREEVIEW_DESC");
	public static  String CREATE_TABLE_PAGE_TABLE_GROUP = DBCResource
			.getText("CREATE_TABLE_PAGE_TABLE_GROUP");
	public static  String CREATE_TABLE_PAGE_TITLE = DBCResource
			.getText("CREATE_TABLE_PAGE_TITLE");
	/**
	 * The page title for the statistics-profile variant is separate from CREATE_TABLE_PAGE_TITLE
	 * just above, and each page has its own progress label as well.
	 */
	public static  String CREATE_STATSPROFILE_TABLE_PAGE_TITLE = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PAGE_TITLE");
	public static  String CREATE_STATSPROFILE_TABLE_PROGRESS_LABEL = DBCResource
			.getText("CREATE_STATSPROFILE_TABLE_PROGRESS_LABEL");	
	public static  String CREATE_WCC_TABLE_PROGRESS_LABEL = DBCResource
			.getText("CREATE_WCC_TABLE_PROGRESS_LABEL");
	/**
	 * The field name and key both keep the mixed-case "ConnectPage_" prefix followed by
	 * "CONNECT_PAGE_", so a search must use that exact spelling.
	 */
	public static  String ConnectPage_CONNECT_PAGE_CONNECT_CACHE_SUBSYSTEM_WARNING = DBCResource
			.getText("ConnectPage_CONNECT_PAGE_CONNECT_CACHE_SUBSYSTEM_WARNING");
	public static  String ConnectPage_CONNECT_PAGE_CONNECT_TUTORIAL_SUBSYSTEM_WARNING = DBCResource
			.getText("ConnectPage_CONNECT_PAGE_CONNECT_TUTORIAL_SUBSYSTEM_WARNING");
	/**
	 * DB_READY, DB_NOT_READY, DB_ALREADY_READY and DB_USER_READY are four separate texts. A caller
	 * that shows state must pick one; no field combines them.
	 */
	public static  String DB_READY = DBCResource.getText("DB_READY");
	public static  String DB_NOT_READY = DBCResource.getText("DB_NOT_READY");
	public static  String DB_ALREADY_READY = DBCResource
			.getText("DB_ALREADY_READY");
	public static  String DB_USER_READY = DBCResource.getText("DB_USER_READY");
	/**
	 * The field and key both spell "COMFIRM" as written, so searches must use that spelling.
	 */
	public static  String DIALOG_COMFIRM = DBCResource.getText("DIALOG_COMFIRM");
	public static  String DIALOG_DONT_SHOW = DBCResource.getText("DIALOG_DONT_SHOW");
	public static  String DIALOG_ERROR = DBCResource.getText("DIALOG_ERROR");
	public static  String DIALOG_ERROR_DMESSAGE = DBCResource.getText("DIALOG_ERROR_DMESSAGE");
	public static  String DIALOG_ERROR_DSTACKTRACE = DBCResource.getText("DIALOG_ERROR_DSTACKTRACE");
	/**
	 * The field and key both spell "UNREGISTED" as written.
	 */
	public static  String DIALOG_ERROR_UNREGISTED = DBCResource.getText("DIALOG_ERROR_UNREGISTED");
	public static  String DIALOG_INFORMATION = DBCResource.getText("DIALOG_INFORMATION");
	/**
	 * The log-clear and trace-clear texts are separate keys even though they sit among the general
	 * dialog texts.
	 */
	public static  String DIALOG_LOG_CLEAR = DBCResource.getText("DIALOG_LOG_CLEAR");
	public static  String DIALOG_TIME = DBCResource.getText("DIALOG_TIME");
	public static  String DIALOG_TRACE_CLEAR = DBCResource.getText("DIALOG_TRACE_CLEAR");
	public static  String DIALOG_WARNING = DBCResource.getText("DIALOG_WARNING");
	/**
	 * Each drop page comes in a plain and a profile variant for description, detail and title, six
	 * keys in all. A page has to read the matching variant for each part.
	 */
	public static  String DROP_TABLE_PAGE_DESC = DBCResource.getText("DROP_TABLE_PAGE_DESC");
	public static  String DROP_PROFILE_TABLE_PAGE_DESC = DBCResource.getText("DROP_PROFILE_TABLE_PAGE_DESC");
	public static  String DROP_TABLE_PAGE_DESC_DETAIL = DBCResource.getText("DROP_TABLE_PAGE_DESC_DETAIL");
	public static  String DROP_PROFILE_TABLE_PAGE_DESC_DETAIL = DBCResource.getText("DROP_PROFILE_TABLE_PAGE_DESC_DETAIL");
	public static  String DROP_TABLE_PAGE_TITLE = DBCResource.getText("DROP_TABLE_PAGE_TITLE");
	public static  String DROP_PROFILE_TABLE_PAGE_TITLE = DBCResource.getText("DROP_PROFILE_TABLE_PAGE_TITLE");
	public static  String DROP_WCC_TABLE_PROGRESS_LABEL = DBCResource.getText("DROP_WCC_TABLE_PROGRESS_LABEL");
	public static  String DROP_STATSPROFILE_TABLE_PROGRESS_LABEL = DBCResource.getText("DROP_STATSPROFILE_TABLE_PROGRESS_LABEL");
	/**
	 * The elapsed-time label and its seconds text are separate lookups. A caller that shows a time
	 * reads both fields to build the display.
	 */
	public static  String ELAPSEDTIME = DBCResource.getText("ELAPSEDTIME");
	public static  String ELAPSEDTIME_SECOND = DBCResource.getText("ELAPSEDTIME_SECOND");
	public static  String ENABLE_CACHE_PROGRESS_LABEL = DBCResource.getText("ENABLE_CACHE_PROGRESS_LABEL");
	public static  String ENABLE_EXPLAIN_PROGRESS_LABEL = DBCResource.getText("ENABLE_EXPLAIN_PROGRESS_LABEL");
	/**
	 * Disable and enable trace each have a label and a description key, and the show-trace-files
	 * text has one key with no description.
	 */
	public static  String ERROR_DIALOG_DISABLE_TRACE = DBCResource.getText("ERROR_DIALOG_DISABLE_TRACE");
	public static  String ERROR_DIALOG_DISABLE_TRACE_DESC = DBCResource.getText("ERROR_DIALOG_DISABLE_TRACE_DESC");
	public static  String ERROR_DIALOG_ENABLE_TRACE = DBCResource.getText("ERROR_DIALOG_ENABLE_TRACE");
	public static  String ERROR_DIALOG_ENABLE_TRACE_DESC = DBCResource.getText("ERROR_DIALOG_ENABLE_TRACE_DESC");
	public static  String ERROR_DIALOG_SHOW_TRACE_FILES = DBCResource.getText("ERROR_DIALOG_SHOW_TRACE_FILES");
	public static  String ERROR_DIALOG_TITLE = DBCResource.getText("ERROR_DIALOG_TITLE");
	/**
	 * These two format errors sit opposite EXPLAIN_TABLE_FORMAT_CORRECT, which appears further
	 * down; only the explain side has a "correct" text among these fields.
	 */
	public static  String ERROR_EXPLAIN_TABLE_FORMAT = DBCResource.getText("ERROR_EXPLAIN_TABLE_FORMAT");
	public static  String ERROR_STMT_CACHE_TABLE_FORMAT = DBCResource.getText("ERROR_STMT_CACHE_TABLE_FORMAT");
	/**
	 * The tablespace tooltips are declared in 32K, 4K, 8K order, and the TS32K, TS4K and TS8K
	 * labels further down use the same order. The order here has no effect on the values.
	 */
	public static  String EXPLAIN_PAGE_32KTablespace_tooltip = DBCResource.getText("EXPLAIN_PAGE_32KTablespace_tooltip");
	public static  String EXPLAIN_PAGE_4KTablespace_tooltip = DBCResource.getText("EXPLAIN_PAGE_4KTablespace_tooltip");
	public static  String EXPLAIN_PAGE_8KTablespace_tooltip = DBCResource.getText("EXPLAIN_PAGE_8KTablespace_tooltip");
	/**
	 * The three action texts, create alias, grant and new, sit beside EXPLAIN_PAGE_ACTION_LABEL.
	 * EXPLAIN_PAGE_NEW and EXPLAIN_PAGE_CREATE_ALIAS, further down, are separate keys.
	 */
	public static  String EXPLAIN_PAGE_ACTION_CREATE_ALIAS = DBCResource.getText("EXPLAIN_PAGE_ACTION_CREATE_ALIAS");
	public static  String EXPLAIN_PAGE_ACTION_GRANT = DBCResource.getText("EXPLAIN_PAGE_ACTION_GRANT");
	public static  String EXPLAIN_PAGE_ACTION_LABEL = DBCResource.getText("EXPLAIN_PAGE_ACTION_LABEL");
	public static  String EXPLAIN_PAGE_ACTION_NEW = DBCResource.getText("EXPLAIN_PAGE_ACTION_NEW");
	public static  String EXPLAIN_PAGE_ALIAS_QUALIFIER = DBCResource.getText("EXPLAIN_PAGE_ALIAS_QUALIFIER");
	public static  String EXPLAIN_PAGE_AUTHID_COLUMN = DBCResource.getText("EXPLAIN_PAGE_AUTHID_COLUMN");
	/**
	 * Tooltip keys on this page mix cases ("Aliasqualifier_tooltip",
	 * "Checkexplaintables_tooltip"), while label keys are all caps. Field and key match exactly,
	 * so each is searched as written.
	 */
	public static  String EXPLAIN_PAGE_Aliasqualifier_tooltip = DBCResource.getText("EXPLAIN_PAGE_Aliasqualifier_tooltip");
	public static  String EXPLAIN_PAGE_CHECK = DBCResource.getText("EXPLAIN_PAGE_CHECK");
	public static  String EXPLAIN_PAGE_CLEAR_ACCESS = DBCResource.getText("EXPLAIN_PAGE_CLEAR_ACCESS");
	public static  String EXPLAIN_PAGE_CREATE = DBCResource.getText("EXPLAIN_PAGE_CREATE");
	public static  String EXPLAIN_PAGE_CREATE_TABLES_SUCCESS = DBCResource.getText("EXPLAIN_PAGE_CREATE_TABLES_SUCCESS");
	public static  String EXPLAIN_PAGE_CREATE_ALIAS = DBCResource.getText("EXPLAIN_PAGE_CREATE_ALIAS");
	public static  String EXPLAIN_PAGE_Checkexplaintables_tooltip = DBCResource.getText("EXPLAIN_PAGE_Checkexplaintables_tooltip");
	/**
	 * The create-tablespace tooltips use "kts" in lower case, while the tablespace labels below
	 * use "TS32K" and the like.
	 */
	public static  String EXPLAIN_PAGE_Create32kts_tooltip = DBCResource.getText("EXPLAIN_PAGE_Create32kts_tooltip");
	public static  String EXPLAIN_PAGE_Create4kts_tooltip = DBCResource.getText("EXPLAIN_PAGE_Create4kts_tooltip");
	public static  String EXPLAIN_PAGE_Create8kts_tooltip = DBCResource.getText("EXPLAIN_PAGE_Create8kts_tooltip");
	public static  String EXPLAIN_PAGE_Createalias_tooltip = DBCResource.getText("EXPLAIN_PAGE_Createalias_tooltip");
	public static  String EXPLAIN_PAGE_Createdatabase_tooltip = DBCResource.getText("EXPLAIN_PAGE_Createdatabase_tooltip");
	public static  String EXPLAIN_PAGE_Createexplaintables_tooltip = DBCResource.getText("EXPLAIN_PAGE_Createexplaintables_tooltip");
	public static  String EXPLAIN_PAGE_DBNAME = DBCResource.getText("EXPLAIN_PAGE_DBNAME");
	public static  String EXPLAIN_PAGE_DELETE = DBCResource.getText("EXPLAIN_PAGE_DELETE");
	public static  String EXPLAIN_PAGE_DELETE_tooltip = DBCResource.getText("EXPLAIN_PAGE_DELETE_tooltip");
	public static  String EXPLAIN_PAGE_DESC = DBCResource.getText("EXPLAIN_PAGE_DESC");
	public static  String EXPLAIN_PAGE_Databasename_tooltip = DBCResource.getText("EXPLAIN_PAGE_Databasename_tooltip");
	/**
	 * The new, tablespaces and create labels, and the tooltip label for creating tables, are four
	 * more keys, separate from the earlier EXPLAIN_PAGE_CREATE and EXPLAIN_PAGE_NEW texts.
	 */
	public static  String EXPLAIN_PAGE_NEW_LABEL = DBCResource.getText("EXPLAIN_PAGE_NEW_LABEL");
	public static  String EXPLAIN_PAGE_TABLESPACES_LABEL = DBCResource.getText("EXPLAIN_PAGE_TABLESPACES_LABEL");
	public static  String EXPLAIN_PAGE_CREATE_LABEL = DBCResource.getText("EXPLAIN_PAGE_CREATE_LABEL");
	public static  String EXPLAIN_PAGE_CREATE_TABLES_TOOLTIP_LABEL = DBCResource.getText("EXPLAIN_PAGE_CREATE_TABLES_TOOLTIP_LABEL");
	public static  String EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL = DBCResource.getText("EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL");
	public static  String EXPLAIN_PAGE_GRANT = DBCResource.getText("EXPLAIN_PAGE_GRANT");
	/**
	 * The granted-privilege text and the revoke-privilege text below are separate keys.
	 */
	public static  String EXPLAIN_PAGE_GRANTED_PRIVILEGE = DBCResource.getText("EXPLAIN_PAGE_GRANTED_PRIVILEGE");
	public static  String EXPLAIN_PAGE_GRANTEE = DBCResource.getText("EXPLAIN_PAGE_GRANTEE");
	public static  String EXPLAIN_PAGE_GRANT_ACCESS = DBCResource.getText("EXPLAIN_PAGE_GRANT_ACCESS");
	public static  String EXPLAIN_PAGE_Grantaccess_tooltip = DBCResource.getText("EXPLAIN_PAGE_Grantaccess_tooltip");
	public static  String EXPLAIN_PAGE_Grantee_tooltip = DBCResource.getText("EXPLAIN_PAGE_Grantee_tooltip");
	/**
	 * The include-cache label and its tooltip are the only cache-related pair on this page.
	 */
	public static  String EXPLAIN_PAGE_INCLUDE_CACHE = DBCResource.getText("EXPLAIN_PAGE_INCLUDE_CACHE");
	public static  String EXPLAIN_PAGE_Includecache_tooltip = DBCResource.getText("EXPLAIN_PAGE_Includecache_tooltip");
	/**
	 * The insert, select and update texts each have a label and a mixed-case tooltip key, but they
	 * are declared apart, so each pair must be found by name.
	 */
	public static  String EXPLAIN_PAGE_INSERT = DBCResource.getText("EXPLAIN_PAGE_INSERT");
	public static  String EXPLAIN_PAGE_Insert_tooltip = DBCResource.getText("EXPLAIN_PAGE_Insert_tooltip");
	/**
	 * The list-authid label and its progress label differ by the "_PROGRESS_LABEL" suffix only.
	 * Both must exist as keys.
	 */
	public static  String EXPLAIN_PAGE_LIST_AUTHID = DBCResource.getText("EXPLAIN_PAGE_LIST_AUTHID");
	public static  String EXPLAIN_PAGE_LIST_AUTHID_PROGRESS_LABEL = DBCResource.getText("EXPLAIN_PAGE_LIST_AUTHID_PROGRESS_LABEL");
	public static  String EXPLAIN_PAGE_NEW = DBCResource.getText("EXPLAIN_PAGE_NEW");
	public static  String EXPLAIN_PAGE_QUALIFIER = DBCResource.getText("EXPLAIN_PAGE_QUALIFIER");
	public static  String EXPLAIN_PAGE_Qualifier_tooltip = DBCResource.getText("EXPLAIN_PAGE_Qualifier_tooltip");
	/**
	 * REFRESH_LABEL and REFRESH are two different keys for what look like neighbouring texts, with
	 * REFRESH_TOOLTIP as a third; a caller must choose the field it means.
	 */
	public static  String EXPLAIN_PAGE_REFRESH_LABEL = DBCResource.getText("EXPLAIN_PAGE_REFRESH_LABEL");
	public static  String EXPLAIN_PAGE_REFRESH = DBCResource.getText("EXPLAIN_PAGE_REFRESH");
	public static  String EXPLAIN_PAGE_REFRESH_TOOLTIP = DBCResource.getText("EXPLAIN_PAGE_REFRESH_TOOLTIP");
	public static  String EXPLAIN_PAGE_REVOKE_PRIVILEGE = DBCResource.getText("EXPLAIN_PAGE_REVOKE_PRIVILEGE");
	public static  String EXPLAIN_PAGE_REVOKE_PRIVILEGE_TOOLTIP = DBCResource.getText("EXPLAIN_PAGE_REVOKE_PRIVILEGE_TOOLTIP");
	public static  String EXPLAIN_PAGE_SELECT = DBCResource.getText("EXPLAIN_PAGE_SELECT");
	public static  String EXPLAIN_PAGE_SQLID = DBCResource.getText("EXPLAIN_PAGE_SQLID");
	public static  String EXPLAIN_PAGE_SQLID_tooltip = DBCResource.getText("EXPLAIN_PAGE_SQLID_tooltip");
	public static  String EXPLAIN_PAGE_Select_tooltip = DBCResource.getText("EXPLAIN_PAGE_Select_tooltip");
	/**
	 * The tablespace state texts come in three parts, unknown, exists and not-exists, each its own
	 * key, with a separate label key after them.
	 */
	public static  String EXPLAIN_PAGE_TBSP_UNKNOWN = DBCResource.getText("EXPLAIN_PAGE_TBSP_UNKNOWN");
	public static  String EXPLAIN_PAGE_TBSP_EXISTS = DBCResource.getText("EXPLAIN_PAGE_TBSP_EXISTS");
	public static  String EXPLAIN_PAGE_TBSP_NOTEXISTS = DBCResource.getText("EXPLAIN_PAGE_TBSP_NOTEXISTS");
	public static  String EXPLAIN_PAGE_TBSP_LABEL = DBCResource.getText("EXPLAIN_PAGE_TBSP_LABEL");
	public static  String EXPLAIN_PAGE_TITLE = DBCResource.getText("EXPLAIN_PAGE_TITLE");
	/**
	 * The tablespace size labels are separate from the tooltips for the same sizes declared
	 * earlier.
	 */
	public static  String EXPLAIN_PAGE_TS32K = DBCResource.getText("EXPLAIN_PAGE_TS32K");
	public static  String EXPLAIN_PAGE_TS4K = DBCResource.getText("EXPLAIN_PAGE_TS4K");
	public static  String EXPLAIN_PAGE_TS8K = DBCResource.getText("EXPLAIN_PAGE_TS8K");
	public static  String EXPLAIN_PAGE_TABLE_TOOLTIP = DBCResource.getText("EXPLAIN_PAGE_TABLE_TOOLTIP");
	public static  String EXPLAIN_PAGE_UPDATE = DBCResource.getText("EXPLAIN_PAGE_UPDATE");
	/**
	 * UPDATE_ACCESS is separate from EXPLAIN_PAGE_UPDATE just above. GRANT_ACCESS and
	 * CLEAR_ACCESS, declared earlier, follow the same "_ACCESS" pattern.
	 */
	public static  String EXPLAIN_PAGE_UPDATE_ACCESS = DBCResource.getText("EXPLAIN_PAGE_UPDATE_ACCESS");
	public static  String EXPLAIN_PAGE_Update_tooltip = DBCResource.getText("EXPLAIN_PAGE_Update_tooltip");
	public static  String EXPLAIN_PAGE_WELCOME = DBCResource.getText("EXPLAIN_PAGE_WELCOME");
	/**
	 * This is the explain-format counterpart to ERROR_EXPLAIN_TABLE_FORMAT declared earlier. The
	 * statement-cache side has no such text among these fields.
	 */
	public static  String EXPLAIN_TABLE_FORMAT_CORRECT = DBCResource.getText("EXPLAIN_TABLE_FORMAT_CORRECT");
	public static  String EXPLAIN_STATUS_ENABLED_FOR = DBCResource.getText("EXPLAIN_STATUS_ENABLED_FOR");
	/**
	 * The free, grant and user-related progress labels are spread through the class rather than
	 * grouped; each is its own key.
	 */
	public static  String FREEPKG_PROGRESS_LABEL = DBCResource.getText("FREEPKG_PROGRESS_LABEL");
	public static  String GRANTPKG_PAGE_DESC = DBCResource.getText("GRANTPKG_PAGE_DESC");
	public static  String GRANTPKG_PAGE_TITLE = DBCResource.getText("GRANTPKG_PAGE_TITLE");
	public static  String GRANTPKG_PAGE_WELCOME = DBCResource.getText("GRANTPKG_PAGE_WELCOME");
	public static  String GRANTPKG_PROGRESS_LABEL = DBCResource.getText("GRANTPKG_PROGRESS_LABEL");
	public static  String GRANT_ACCESS_CACHE_PROGRESS_LABEL = DBCResource.getText("GRANT_ACCESS_CACHE_PROGRESS_LABEL");
	public static  String GRANT_ACCESS_EXPLAIN_PROGRESS_LABEL = DBCResource.getText("GRANT_ACCESS_EXPLAIN_PROGRESS_LABEL");
	public static  String INFORMATION_DIALOG_TITLE = DBCResource.getText("INFORMATION_DIALOG_TITLE");
	/**
	 * The migration confirm title, success text and dialog title are three keys, so a migration
	 * flow has to read all three to show its dialog and result.
	 */
	public static  String MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE = DBCResource.getText("MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE");
	public static  String MIGRATE_EXPLAIN_TABLES_SUCCEED = DBCResource.getText("MIGRATE_EXPLAIN_TABLES_SUCCEED");
	public static  String MIGRATION_DIALOG_TITLE = DBCResource.getText("MIGRATION_DIALOG_TITLE");
	/**
	 * The query-tuner names run through five keys, index advisor, query advisor, query annotation,
	 * statistics advisor and cost comparison. Each is a separate lookup.
	 */
	public static  String QUERY_TUNER_INDEX_ADVISOR = DBCResource.getText("QUERY_TUNER_INDEX_ADVISOR");
	public static  String QUERY_TUNER_QUERY_ADVISOR = DBCResource.getText("QUERY_TUNER_QUERY_ADVISOR");
	public static  String QUERY_TUNER_QUERY_ANNOTATION = DBCResource.getText("QUERY_TUNER_QUERY_ANNOTATION");
	public static  String QUERY_TUNER_STATISTICS_ADVISOR = DBCResource.getText("QUERY_TUNER_STATISTICS_ADVISOR");
	public static  String QUERY_TUNER_APG_COST_COMPARISON = DBCResource.getText("QUERY_TUNER_APG_COST_COMPARISON");
	/**
	 * The description keys are BASIC, QIA, QUERY_ADVISOR, QUERY_ANNOTATION, STATISTICS_ADVISOR,
	 * APG_COST_COMPARISON, WCC, WCC_SP, WIA, WQA and WSA. Of these, WCC_SP has no matching
	 * PACKAGE_NAME field below.
	 */
	public static  String PACKAGE_DESC_BASIC = DBCResource.getText("PACKAGE_DESC_BASIC");
	public static  String PACKAGE_DESC_QIA = DBCResource.getText("PACKAGE_DESC_QIA");
	public static  String PACKAGE_DESC_QUERY_ADVISOR = DBCResource.getText("PACKAGE_DESC_QUERY_ADVISOR");
	public static  String PACKAGE_DESC_QUERY_ANNOTATION = DBCResource.getText("PACKAGE_DESC_QUERY_ANNOTATION");
	public static  String PACKAGE_DESC_STATISTICS_ADVISOR = DBCResource.getText("PACKAGE_DESC_STATISTICS_ADVISOR");
	public static  String PACKAGE_DESC_APG_COST_COMPARISON = DBCResource.getText("PACKAGE_DESC_APG_COST_COMPARISON");
	public static  String PACKAGE_DESC_WCC = DBCResource.getText("PACKAGE_DESC_WCC");
	public static  String PACKAGE_DESC_WCC_SP = DBCResource.getText("PACKAGE_DESC_WCC_SP");
	public static  String PACKAGE_DESC_WIA = DBCResource.getText("PACKAGE_DESC_WIA");
	public static  String PACKAGE_DESC_WQA = DBCResource.getText("PACKAGE_DESC_WQA");
	public static  String PACKAGE_DESC_WSA = DBCResource.getText("PACKAGE_DESC_WSA");
	/**
	 * The name fields add WDA, WAPC, WAPA, EO and WTAA, which have no PACKAGE_DESC counterpart
	 * above. Code that pairs names with descriptions by suffix will find no description for these.
	 */
	public static  String PACKAGE_NAME_BASIC = DBCResource.getText("PACKAGE_NAME_BASIC");
	public static  String PACKAGE_NAME_QIA = DBCResource.getText("PACKAGE_NAME_QIA");
	public static  String PACKAGE_NAME_QUERY_ADVISOR = DBCResource.getText("PACKAGE_NAME_QUERY_ADVISOR");
	public static  String PACKAGE_NAME_QUERY_ANNOTATION = DBCResource.getText("PACKAGE_NAME_QUERY_ANNOTATION");
	public static  String PACKAGE_NAME_STATISTICS_ADVISOR = DBCResource.getText("PACKAGE_NAME_STATISTICS_ADVISOR");
	public static  String PACKAGE_NAME_APG_COST_COMPARISON = DBCResource.getText("PACKAGE_NAME_APG_COST_COMPARISON");
	public static  String PACKAGE_NAME_WCC = DBCResource.getText("PACKAGE_NAME_WCC");
	public static  String PACKAGE_NAME_WIA = DBCResource.getText("PACKAGE_NAME_WIA");
	public static  String PACKAGE_NAME_WDA = DBCResource.getText("PACKAGE_NAME_WDA");
	public static  String PACKAGE_NAME_WQA = DBCResource.getText("PACKAGE_NAME_WQA");
	public static  String PACKAGE_NAME_WAPC = DBCResource.getText("PACKAGE_NAME_WAPC");
	public static  String PACKAGE_NAME_WAPA = DBCResource.getText("PACKAGE_NAME_WAPA");
	public static  String PACKAGE_NAME_WSA = DBCResource.getText("PACKAGE_NAME_WSA");
	/**
	 * The key is "STATUS_COMP_EO", not the field name. Search for the key literal when tracing
	 * this text.
	 */
	public static  String PACKAGE_NAME_EO = DBCResource.getText("STATUS_COMP_EO");
	/**
	 * Like the field above, this one reads the key "STATUS_COMP_WTAA" rather than a key matching
	 * its own name.
	 */
	public static  String PACKAGE_NAME_WTAA = DBCResource.getText("STATUS_COMP_WTAA");
	/**
	 * The suffix comes from the resource lookup rather than a literal, so the field holds whatever
	 * DBCResource returns for the key.
	 */
	public static  String PACKAGE_SUFFIX = DBCResource.getText("PACKAGE_SUFFIX");
	/**
	 * The PROGRESS_ texts are task labels, one key each. The enabling, migrating and refreshing
	 * labels below are separate, so each task shows its own text.
	 */
	public static  String PROGRESS_CANCEL_TASK = DBCResource.getText("PROGRESS_CANCEL_TASK");
	public static  String PROGRESS_CHECK_DATABASE = DBCResource.getText("PROGRESS_CHECK_DATABASE");
	public static  String PROGRESS_CHECK_EXPLAIN_TABLE_FORMAT = DBCResource.getText("PROGRESS_CHECK_EXPLAIN_TABLE_FORMAT");
	public static  String PROGRESS_CHECK_STMT_CACHE_TABLE_FORMAT = DBCResource.getText("PROGRESS_CHECK_STMT_CACHE_TABLE_FORMAT");
	public static  String PROGRESS_CHECK_TABLESPACE = DBCResource.getText("PROGRESS_CHECK_TABLESPACE");
	/**
	 * Disable and enable cache trace are two separate labels, with no shared text.
	 */
	public static  String PROGRESS_DISABLE_CACHE_TRACE = DBCResource.getText("PROGRESS_DISABLE_CACHE_TRACE");
	public static  String PROGRESS_ENABLE_CACHE_TRACE = DBCResource.getText("PROGRESS_ENABLE_CACHE_TRACE");
	/**
	 * PROGRESS_STATUS_ENABLING_LUWSP and the explain-tables label after it keep "STATUS" in the
	 * middle of the name, unlike the other PROGRESS_ fields. The later PROGRESS_STATUS_REFRESH
	 * does the same.
	 */
	public static  String PROGRESS_STATUS_ENABLING_LUWSP = DBCResource.getText("PROGRESS_STATUS_ENABLING_LUWSP");
	public static  String PROGRESS_STATUS_ENABLING_EXPLAIN_TABLES = DBCResource.getText("PROGRESS_STATUS_ENABLING_EXPLAIN_TABLES");
	public static  String PROGRESS_MIGRATE_CACHE_TABLE = DBCResource.getText("PROGRESS_MIGRATE_CACHE_TABLE");
	public static  String PROGRESS_MIGRATE_EXPLAIN_TABLES = DBCResource.getText("PROGRESS_MIGRATE_EXPLAIN_TABLES");
	public static  String PROGRESS_MIGRATE_STMT_CACHE_TABLES = DBCResource.getText("PROGRESS_MIGRATE_STMT_CACHE_TABLES");
	/**
	 * The subsystem-status refresh label is a separate key from PROGRESS_STATUS_REFRESH, declared
	 * next.
	 */
	public static  String PROGRESS_REFRESH_SUBSYSTEM_STATUS = DBCResource.getText("PROGRESS_REFRESH_SUBSYSTEM_STATUS");
	public static  String PROGRESS_STATUS_REFRESH = DBCResource.getText("PROGRESS_STATUS_REFRESH");
	public static  String PROGRESS_RETRIEVE_EXPLAIN_AUTHID = DBCResource.getText("PROGRESS_RETRIEVE_EXPLAIN_AUTHID");
	/**
	 * The revoke and update explain-access labels are separate, so one operation's progress text
	 * can change without touching the other.
	 */
	public static  String PROGRESS_REVOKE_EXPLAIN_ACCESS = DBCResource.getText("PROGRESS_REVOKE_EXPLAIN_ACCESS");
	public static  String PROGRESS_UPDATE_EXPLAIN_ACCESS = DBCResource.getText("PROGRESS_UPDATE_EXPLAIN_ACCESS");
	public static  String REMOVE_USER_PROGRESS_LABEL = DBCResource.getText("REMOVE_USER_PROGRESS_LABEL");
	/**
	 * STATUS_NOT_RUN, STATUS_OK, STATUS_REPAIR and STATUS_UNKNOWN are four separate texts.
	 * STATUS_UNKNOWN is declared after the STATUS_TYPE_ fields, not with the other three.
	 */
	public static  String STATUS_DESC = DBCResource.getText("STATUS_DESC");
	public static  String STATUS_NOT_RUN = DBCResource.getText("STATUS_NOT_RUN");
	public static  String STATUS_OK = DBCResource.getText("STATUS_OK");
	public static  String STATUS_REPAIR = DBCResource.getText("STATUS_REPAIR");
	/**
	 * The enable-explain and enable-IASP tooltips, and the disable-explain tooltip, are three keys
	 * with no matching label fields among the STATUS_PAGE texts.
	 */
	public static  String STATUS_PAGE_ENABLE_EXPLAIN_TOOLTIP = DBCResource.getText("STATUS_PAGE_ENABLE_EXPLAIN_TOOLTIP");
	public static  String STATUS_PAGE_ENABLE_IASP_TOOLTIP = DBCResource.getText("STATUS_PAGE_ENABLE_IASP_TOOLTIP");
	public static  String STATUS_PAGE_DISABLE_EXPLAIN_TOOLTIP = DBCResource.getText("STATUS_PAGE_DISABLE_EXPLAIN_TOOLTIP");
	/**
	 * The type texts no, unknown and yes are declared in that order; only the field chosen by the
	 * caller decides which text is shown.
	 */
	public static  String STATUS_TYPE_NO = DBCResource.getText("STATUS_TYPE_NO");
	public static  String STATUS_TYPE_UNKNOWN = DBCResource.getText("STATUS_TYPE_UNKNOWN");
	public static  String STATUS_TYPE_YES = DBCResource.getText("STATUS_TYPE_YES");
	public static  String STATUS_UNKNOWN = DBCResource.getText("STATUS_UNKNOWN");
	/**
	 * Enabled, disabled and partially-enabled server states are separate texts, and the
	 * none-enabled text for components is a fourth key between them.
	 */
	public static  String SERVER_STATUS_ENABLED = DBCResource.getText("SERVER_STATUS_ENABLED");
	public static  String SERVER_STATUS_DISABLED = DBCResource.getText("SERVER_STATUS_DISABLED");
	public static  String SERVER_COMPONENTS_ENABLED_NONE = DBCResource.getText("SERVER_COMPONENTS_ENABLED_NONE");
	public static  String SERVER_STATUS_PARTIALLY_ENABLED = DBCResource.getText("SERVER_STATUS_PARTIALLY_ENABLED");
	/**
	 * The retrieve-status text is separate from PROGRESS_REFRESH_SUBSYSTEM_STATUS declared
	 * earlier.
	 */
	public static  String SUBSYSTEM_RETRIEVE_SUBSYSTEM_STATUS = DBCResource.getText("SUBSYSTEM_RETRIEVE_SUBSYSTEM_STATUS");
	public static  String SUBSYSTEM_PAGE_GROUP_NAME = DBCResource.getText("SUBSYSTEM_PAGE_GROUP_NAME");
	/**
	 * The manage-user label and its tooltip differ only by the "_TOOLTIP" suffix in upper case,
	 * unlike the mixed-case tooltip keys elsewhere.
	 */
	public static  String SUBSYSTEM_PAGE_SHOW_MANAGE_USER = DBCResource.getText("SUBSYSTEM_PAGE_SHOW_MANAGE_USER");
	public static  String SUBSYSTEM_PAGE_SHOW_MANAGE_USER_TOOLTIP = DBCResource.getText("SUBSYSTEM_PAGE_SHOW_MANAGE_USER_TOOLTIP");
	/**
	 * Autostats on and off are two separate keys, so the shown text comes from whichever field the
	 * caller selects.
	 */
	public static  String SUBSYSTEM_PAGE_AUTOSTATS_STATUS_ON = DBCResource.getText("SUBSYSTEM_PAGE_AUTOSTATS_STATUS_ON");
	public static  String SUBSYSTEM_PAGE_AUTOSTATS_STATUS_OFF = DBCResource.getText("SUBSYSTEM_PAGE_AUTOSTATS_STATUS_OFF");
	/**
	 * The bind button and change-SQLID button use slightly different prefixes ("SUBSYSTEM_STATUS_"
	 * and "SUBSYSTEM_"). Both field and key are spelled as shown.
	 */
	public static  String SUBSYSTEM_STATUS_BIND_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_BIND_BUTTON");
	public static  String SUBSYSTEM_CHANGE_SQLID_BUTTON = DBCResource.getText("SUBSYSTEM_CHANGE_SQLID_BUTTON");
	public static  String SUBSYSTEM_STATUS_CONNECTED = DBCResource.getText("SUBSYSTEM_STATUS_CONNECTED");
	public static  String SUBSYSTEM_STATUS_CONNECT_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_CONNECT_BUTTON");
	public static  String SUBSYSTEM_STATUS_CONNECT_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_CONNECT_LABEL");
	/**
	 * The create-explain, create-IA-SP and enable-explain buttons are separate keys, as are the
	 * enable-SP label and the create-table button with its tooltip.
	 */
	public static  String SUBSYSTEM_STATUS_CREATE_EXPLAIN_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_CREATE_EXPLAIN_BUTTON");
	public static  String SUBSYSTEM_STATUS_CREATE_IA_SP_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_CREATE_IA_SP_BUTTON");
	public static  String SUBSYSTEM_STATUS_ENABLE_EXPLAIN_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_ENABLE_EXPLAIN_BUTTON");
	public static  String SUBSYSTEM_STATUS_ENABLE_SP_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_ENABLE_SP_LABEL");
	public static  String SUBSYSTEM_STATUS_CREATE_TABLE_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_CREATE_TABLE_BUTTON");
	public static  String SUBSYSTEM_STATUS_CREATE_TABLE_BUTTON_TOOLTIP = DBCResource.getText("SUBSYSTEM_STATUS_CREATE_TABLE_BUTTON_TOOLTIP");
	/**
	 * The create and drop tooltips use mixed-case "_tooltip" suffixes, while the create-table
	 * button tooltip above uses "_TOOLTIP". Both forms must be matched exactly.
	 */
	public static  String SUBSYSTEM_STATUS_Create_tooltip = DBCResource.getText("SUBSYSTEM_STATUS_Create_tooltip");
	public static  String SUBSYSTEM_STATUS_DISCONNECT_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_DISCONNECT_BUTTON");
	public static  String SUBSYSTEM_STATUS_DROP_TABLE_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_DROP_TABLE_BUTTON");
	/**
	 * The statistics-profile create-table button text is separate from
	 * SUBSYSTEM_STATUS_CREATE_TABLE_BUTTON above, so the two buttons can be worded apart.
	 */
	public static  String SUBSYSTEM_STATUS_STATSPROFILE_CREATE_TABLE_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_STATSPROFILE_CREATE_TABLE_BUTTON");
	public static  String SUBSYSTEM_STATUS_Drop_tooltip = DBCResource.getText("SUBSYSTEM_STATUS_Drop_tooltip");
	/**
	 * The explain authid, explain label, stats-profile-table label and explain status texts are
	 * four keys. A status display reads the one that matches each row.
	 */
	public static  String SUBSYSTEM_STATUS_EXPLAIN_AUTHID = DBCResource.getText("SUBSYSTEM_STATUS_EXPLAIN_AUTHID");
	public static  String SUBSYSTEM_STATUS_EXPLAIN_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_EXPLAIN_LABEL");
	public static  String SUBSYSTEM_STATUS_STATS_PROFILE_TABLE_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_STATS_PROFILE_TABLE_LABEL");
	public static  String SUBSYSTEM_STATUS_EXPLAIN_STATUS = DBCResource.getText("SUBSYSTEM_STATUS_EXPLAIN_STATUS");
	/**
	 * The explain status texts come in four parts, correct, incorrect version, unknown format and
	 * partial. The table status texts later use the same words, but they are separate keys.
	 */
	public static  String SUBSYSTEM_STATUS_EXPLAIN_STATUS_CORRECT = DBCResource.getText("SUBSYSTEM_STATUS_EXPLAIN_STATUS_CORRECT");
	public static  String SUBSYSTEM_STATUS_EXPLAIN_STATUS_INCORRECT_VERSION = DBCResource.getText("SUBSYSTEM_STATUS_EXPLAIN_STATUS_INCORRECT_VERSION");
	public static  String SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT = DBCResource.getText("SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT");
	public static  String SUBSYSTEM_STATUS_EXPLAIN_STATUS_PARTIAL = DBCResource.getText("SUBSYSTEM_STATUS_EXPLAIN_STATUS_PARTIAL");
	/**
	 * The key ends in "_ZOS", which the field name does not. Search for
	 * "SUBSYSTEM_STATUS_DIALOG_DESC_ZOS" to trace this text.
	 */
	public static  String SUBSYSTEM_STATUS_DIALOG_DESC = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_DESC_ZOS");
	public static  String SUBSYSTEM_STATUS_DIALOG_EXPLAIN_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_EXPLAIN_LABEL");
	public static  String SUBSYSTEM_STATUS_DIALOG_STATISTICS_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_STATISTICS_LABEL");
	public static  String SUBSYSTEM_STATUS_DIALOG_ENABLED_GROUP = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_ENABLED_GROUP");
	/**
	 * TITLE_TITLE, TITLE_DESC and TITLE (declared a few fields later) are three different keys.
	 * The doubled word is part of the name as written.
	 */
	public static  String SUBSYSTEM_STATUS_DIALOG_TITLE_TITLE = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_TITLE_TITLE");
	public static  String SUBSYSTEM_STATUS_DIALOG_TITLE_DESC = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_TITLE_DESC");
	/**
	 * The current-schema, IASP-status and autostats-status labels are separate keys, each naming
	 * one row of the dialog by its field name.
	 */
	public static  String SUBSYSTEM_STATUS_DIALOG_CURRENT_SCHEMA_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_CURRENT_SCHEMA_LABEL");
	public static  String SUBSYSTEM_STATUS_DIALOG_IASP_STATUS_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_IASP_STATUS_LABEL");
	public static  String SUBSYSTEM_STATUS_DIALOG_AUTOSTATS_STATUS_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_AUTOSTATS_STATUS_LABEL");
	public static  String SUBSYSTEM_STATUS_DIALOG_TITLE = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_TITLE");
	/**
	 * IS_ENABLED, IS_LABEL and IS_PARTIAL_ENABLED are three keys sharing the "STATUS_IS" stem; a
	 * caller joining a label with a state reads two of them.
	 */
	public static  String SUBSYSTEM_STATUS_DIALOG_STATUS_IS_ENABLED = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_STATUS_IS_ENABLED");
	public static  String SUBSYSTEM_STATUS_DIALOG_STATUS_IS_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_STATUS_IS_LABEL");
	public static  String SUBSYSTEM_STATUS_DIALOG_STATUS_IS_PARTIAL_ENABLED = DBCResource.getText("SUBSYSTEM_STATUS_DIALOG_STATUS_IS_PARTIAL_ENABLED");
	public static  String SUBSYSTEM_STATUS_GRANT_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_GRANT_BUTTON");
	/**
	 * The migrate-table button keeps a mixed-case "_tooltip" suffix on its tooltip key, like the
	 * other mixed-case tooltip keys.
	 */
	public static  String SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON");
	public static  String SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON_tooltip = DBCResource.getText("SUBSYSTEM_STATUS_MIGRATE_TABLE_BUTTON_tooltip");
	/**
	 * Not-connected and the earlier connected text are two separate keys. Nothing ties them
	 * together except the names.
	 */
	public static  String SUBSYSTEM_STATUS_NOT_CONNECTED = DBCResource.getText("SUBSYSTEM_STATUS_NOT_CONNECTED");
	/**
	 * Partial-bound, bound and not-found package texts, with the package label, make four keys. A
	 * status display picks one state text per package row.
	 */
	public static  String SUBSYSTEM_STATUS_PARTIAL_BOUND = DBCResource.getText("SUBSYSTEM_STATUS_PARTIAL_BOUND");
	public static  String SUBSYSTEM_STATUS_PKG_BOUND = DBCResource.getText("SUBSYSTEM_STATUS_PKG_BOUND");
	public static  String SUBSYSTEM_STATUS_PKG_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_PKG_LABEL");
	/**
	 * The current-SQLID and default-SQLID labels are separate keys, just as the SQLID enabled and
	 * not-enabled texts below are.
	 */
	public static  String SUBSYSTEM_STATUS_CURSQLID_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_CURSQLID_LABEL");
	public static  String SUBSYSTEM_STATUS_DEFSQLID_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_DEFSQLID_LABEL");
	public static  String SUBSYSTEM_STATUS_PKG_NOT_FOUND = DBCResource.getText("SUBSYSTEM_STATUS_PKG_NOT_FOUND");
	public static  String SUBSYSTEM_STATUS_REBIND_FREE_BUTTON = DBCResource.getText("SUBSYSTEM_STATUS_REBIND_FREE_BUTTON");
	/**
	 * Refresh, refresh-cache and refresh-database are three separate keys, with the refresh
	 * tooltip as a fourth.
	 */
	public static  String SUBSYSTEM_STATUS_REFRESH = DBCResource.getText("SUBSYSTEM_STATUS_REFRESH");
	public static  String SUBSYSTEM_STATUS_REFRESH_CACHE = DBCResource.getText("SUBSYSTEM_STATUS_REFRESH_CACHE");
	public static  String SUBSYSTEM_STATUS_REFRESH_DATABASE = DBCResource.getText("SUBSYSTEM_STATUS_REFRESH_DATABASE");
	public static  String SUBSYSTEM_STATUS_REFRESH_TOOLTIP = DBCResource.getText("SUBSYSTEM_STATUS_REFRESH_TOOLTIP");
	public static  String SUBSYSTEM_STATUS_SQLID_ENABLED = DBCResource.getText("SUBSYSTEM_STATUS_SQLID_ENABLED");
	public static  String SUBSYSTEM_STATUS_SQLID_NOT_ENABLED = DBCResource.getText("SUBSYSTEM_STATUS_SQLID_NOT_ENABLED");
	/**
	 * The table status texts available, incorrect version, not found, partial and unknown format
	 * are declared in two runs with the general section texts between them. Order has no effect on
	 * the values.
	 */
	public static  String SUBSYSTEM_STATUS_TABLE_AVAILABLE = DBCResource.getText("SUBSYSTEM_STATUS_TABLE_AVAILABLE");
	public static  String SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION = DBCResource.getText("SUBSYSTEM_STATUS_TABLE_INCORRECT_VERSION");
	/**
	 * The general section title and its description are separate keys, as is the enabled-advisors
	 * section title.
	 */
	public static  String SUBSYSTEM_STATUS_GENERAL_SECTION = DBCResource.getText("SUBSYSTEM_STATUS_GENERAL_SECTION");
	public static  String SUBSYSTEM_STATUS_GENERAL_SECTION_DESCRIPTION = DBCResource.getText("SUBSYSTEM_STATUS_GENERAL_SECTION_DESCRIPTION");
	public static  String SUBSYSTEM_STATUS_ENABLEDADVISORS_SECTION = DBCResource.getText("SUBSYSTEM_STATUS_ENABLEDADVISORS_SECTION");
	public static  String SUBSYSTEM_STATUS_TABLE_LABEL = DBCResource.getText("SUBSYSTEM_STATUS_TABLE_LABEL");
	public static  String SUBSYSTEM_STATUS_TABLE_NOT_FOUND = DBCResource.getText("SUBSYSTEM_STATUS_TABLE_NOT_FOUND");
	public static  String SUBSYSTEM_STATUS_TABLE_PARTIAL = DBCResource.getText("SUBSYSTEM_STATUS_TABLE_PARTIAL");
	public static  String SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT = DBCResource.getText("SUBSYSTEM_STATUS_TABLE_UNKNOWN_FORMAT");
	/**
	 * The show-all-users text is separate from the manage-user texts on the subsystem page.
	 */
	public static  String SUBSYSTEM_STATUS_SHOW_ALL_USERS = DBCResource.getText("SUBSYSTEM_STATUS_SHOW_ALL_USERS");
	/**
	 * The plain title and the in-wizard title are two keys, so the same status view can carry
	 * different titles depending on where it appears.
	 */
	public static  String SUBSYSTEM_STATUS_TITLE = DBCResource.getText("SUBSYSTEM_STATUS_TITLE");
	public static  String SUBSYSTEM_STATUS_TITLE_IN_WIZARD = DBCResource.getText("SUBSYSTEM_STATUS_TITLE_IN_WIZARD");
	public static  String SUBSYSTEM_STATUS_UNKNOWN = DBCResource.getText("SUBSYSTEM_STATUS_UNKNOWN");
	/**
	 * The browse-parameter text and its tool-item text are separate keys, distinct again from
	 * BROWSE_PARAM_MENU_ITEM declared at the top.
	 */
	public static  String SUBSYSTEM_VIEW_BROWSE_PARAMETER = DBCResource.getText("SUBSYSTEM_VIEW_BROWSE_PARAMETER");
	public static  String SUBSYSTEM_VIEW_BROWSE_PARAM_TOOLITEM = DBCResource.getText("SUBSYSTEM_VIEW_BROWSE_PARAM_TOOLITEM");
	/**
	 * The alias, authid, authid-welcome and disable-explain info texts are separate keys under the
	 * SUBSYSTEM_VIEW_INFO_ prefix.
	 */
	public static  String SUBSYSTEM_VIEW_INFO_ALIAS = DBCResource.getText("SUBSYSTEM_VIEW_INFO_ALIAS");
	public static  String SUBSYSTEM_VIEW_INFO_AUTHID = DBCResource.getText("SUBSYSTEM_VIEW_INFO_AUTHID");
	public static  String SUBSYSTEM_VIEW_INFO_AUTHID_WELCOME = DBCResource.getText("SUBSYSTEM_VIEW_INFO_AUTHID_WELCOME");
	public static  String SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN = DBCResource.getText("SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN");
	/**
	 * The disable-explain dialog title and progress label are separate from the disable-explain
	 * text above, three lookups in all.
	 */
	public static  String SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN_DIALOG_TITLE = DBCResource.getText("SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN_DIALOG_TITLE");
	public static  String SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN_PROGRESS_LABEL = DBCResource.getText("SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN_PROGRESS_LABEL");
	/**
	 * The expression is split across two lines before ".getText"; the value is the same as if it
	 * were written on one line.
	 */
	public static  String SUBSYSTEM_VIEW_INFO_Disable_tooltip = DBCResource
			.getText("SUBSYSTEM_VIEW_INFO_Disable_tooltip");
	public static  String SUBSYSTEM_VIEW_INFO_EXPLAIN_AUTHID_MORE = DBCResource.getText("SUBSYSTEM_VIEW_INFO_EXPLAIN_AUTHID_MORE");
	/**
	 * The repair-explain text and its tooltip differ by the upper-case "_TOOLTIP" suffix.
	 */
	public static  String SUBSYSTEM_VIEW_INFO_REPAIR_EXPLAIN = DBCResource.getText("SUBSYSTEM_VIEW_INFO_REPAIR_EXPLAIN");
	public static  String SUBSYSTEM_VIEW_INFO_REPAIR_EXPLAIN_TOOLTIP = DBCResource.getText("SUBSYSTEM_VIEW_INFO_REPAIR_EXPLAIN_TOOLTIP");
	/**
	 * The retrieve-id texts come in four keys, label, dialog message, dialog title and tooltip,
	 * and all four are needed for the retrieve flow's text to be complete.
	 */
	public static  String SUBSYSTEM_VIEW_INFO_RETRIEVE_ID = DBCResource.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID");
	public static  String SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_MESSAGE = DBCResource.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_MESSAGE");
	public static  String SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE = DBCResource.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE");
	public static  String SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_TOOLTIP = DBCResource.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_TOOLTIP");
	/**
	 * SQLID, status and explain-status texts for the view are separate from the SUBSYSTEM_STATUS_
	 * texts with similar words.
	 */
	public static  String SUBSYSTEM_VIEW_INFO_SQLID = DBCResource.getText("SUBSYSTEM_VIEW_INFO_SQLID");
	public static  String SUBSYSTEM_VIEW_INFO_STATUS = DBCResource.getText("SUBSYSTEM_VIEW_INFO_STATUS");
	public static  String SUBSYSTEM_VIEW_EXPLAIN_STATUS = DBCResource.getText("SUBSYSTEM_VIEW_EXPLAIN_STATUS");
	public static  String SUBSYSTEM_VIEW_AUTO_STATS = DBCResource.getText("SUBSYSTEM_VIEW_AUTO_STATS");
	/**
	 * The plain LUW description and the two variants with suffixes are three keys, so a caller
	 * picks one of three descriptions. The suffixes are part of the names as written.
	 */
	public static  String SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW");
	public static  String SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW_APAR95 = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW_APAR95");
	public static  String SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW_APAR91 = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW_APAR91");
	/**
	 * ENABLED, ENABLED_IS, DISABLED, PARTIALLY_ENABLED and PARTIAL are five separate keys for the
	 * explain section. PARTIALLY_ENABLED and PARTIAL are different fields.
	 */
	public static  String SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED");
	public static  String SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED_IS = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_ENABLED_IS");
	public static  String SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_DISABLED = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_DISABLED");
	public static  String SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_PARTIALLY_ENABLED = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_PARTIALLY_ENABLED");
	public static  String SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_PARTIAL = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_SECTION_EXPLAIN_PARTIAL");
	/**
	 * The view's error, explain success, explain error and error-explain texts are four keys.
	 * SUBSYSTEM_VIEW_STATUS_ERROR_EXPLAIN and SUBSYSTEM_VIEW_STATUS_EXPLAIN_ERROR_MESSAGE are
	 * different fields.
	 */
	public static  String SUBSYSTEM_VIEW_STATUS_ERROR = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_ERROR");
	public static  String SUBSYSTEM_VIEW_STATUS_EXPLAIN_SUCCESS_MESSAGE = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_EXPLAIN_SUCCESS_MESSAGE");
	public static  String SUBSYSTEM_VIEW_STATUS_EXPLAIN_ERROR_MESSAGE = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_EXPLAIN_ERROR_MESSAGE");
	public static  String SUBSYSTEM_VIEW_STATUS_ERROR_EXPLAIN = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_ERROR_EXPLAIN");
	public static  String SUBSYSTEM_VIEW_STATUS_AUTO_STATS_TOOLTIP = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_AUTO_STATS_TOOLTIP");
	/**
	 * The remove-subsystem text and the remove tool-item text are separate keys, as with the
	 * browse-parameter pair above.
	 */
	public static  String SUBSYSTEM_VIEW_REMOVE_SUBSYSTEM = DBCResource.getText("SUBSYSTEM_VIEW_REMOVE_SUBSYSTEM");
	public static  String SUBSYSTEM_VIEW_REMOVE_TOOLITEM = DBCResource.getText("SUBSYSTEM_VIEW_REMOVE_TOOLITEM");
	public static  String SUBSYSTEM_VIEW_RETRIEVE_PARAM_PROGRESS = DBCResource.getText("SUBSYSTEM_VIEW_RETRIEVE_PARAM_PROGRESS");
	/**
	 * The SQLID and status column headers are separate from the SUBSYSTEM_VIEW_INFO_ texts with
	 * the same words.
	 */
	public static  String SUBSYSTEM_VIEW_SQLID_COLUMN = DBCResource.getText("SUBSYSTEM_VIEW_SQLID_COLUMN");
	public static  String SUBSYSTEM_VIEW_STATUS_COLUMN = DBCResource.getText("SUBSYSTEM_VIEW_STATUS_COLUMN");
	public static  String SUBSYSTEM_VIEW_USER_MANAGEMENT = DBCResource.getText("SUBSYSTEM_VIEW_USER_MANAGEMENT");
	/**
	 * The wizard button tooltips back, cancel, finish and next are mixed-case "_tooltip" keys. The
	 * check texts between them are separate keys.
	 */
	public static  String SUBSYSTEM_WIZARD_Back_tooltip = DBCResource.getText("SUBSYSTEM_WIZARD_Back_tooltip");
	public static  String SUBSYSTEM_WIZARD_CHECK_EXPLAIN_TABLE = DBCResource.getText("SUBSYSTEM_WIZARD_CHECK_EXPLAIN_TABLE");
	public static  String SUBSYSTEM_WIZARD_CHECK_PKG = DBCResource.getText("SUBSYSTEM_WIZARD_CHECK_PKG");
	public static  String SUBSYSTEM_WIZARD_CHECK_STATSPROFILETABLE = DBCResource.getText("SUBSYSTEM_WIZARD_CHECK_STATSPROFILETABLE");
	public static  String SUBSYSTEM_WIZARD_Cancel_tooltip = DBCResource.getText("SUBSYSTEM_WIZARD_Cancel_tooltip");
	public static  String SUBSYSTEM_WIZARD_ERROR_TITLE = DBCResource.getText("SUBSYSTEM_WIZARD_ERROR_TITLE");
	public static  String SUBSYSTEM_WIZARD_Finish_tooltip = DBCResource.getText("SUBSYSTEM_WIZARD_Finish_tooltip");
	public static  String SUBSYSTEM_WIZARD_Next_tooltip = DBCResource.getText("SUBSYSTEM_WIZARD_Next_tooltip");
	/**
	 * The authids label and its upper-case "_TOOLTIP" key close the wizard texts.
	 */
	public static  String SUBSYSTEM_WIZARD_PAGE_AUTHIDS = DBCResource.getText("SUBSYSTEM_WIZARD_PAGE_AUTHIDS");
	public static  String SUBSYSTEM_WIZARD_PAGE_AUTHIDS_TOOLTIP = DBCResource.getText("SUBSYSTEM_WIZARD_PAGE_AUTHIDS_TOOLTIP");
	/**
	 * The update-user progress label is separate from the add and remove user labels declared
	 * earlier.
	 */
	public static  String UPDATE_USER_PROGRESS_LABEL = DBCResource.getText("UPDATE_USER_PROGRESS_LABEL");
	/**
	 * Add, clear, remove and update buttons each have a label and an upper-case "_TOOLTIP" key.
	 * Each text is its own lookup, so a missing tooltip key does not affect the label.
	 */
	public static  String USER_MANAGEMENT_PAGE_ADD_BUTTON = DBCResource.getText("USER_MANAGEMENT_PAGE_ADD_BUTTON");
	public static  String USER_MANAGEMENT_PAGE_ADD_BUTTON_TOOLTIP = DBCResource.getText("USER_MANAGEMENT_PAGE_ADD_BUTTON_TOOLTIP");
	public static  String USER_MANAGEMENT_PAGE_AUTHID_COLUMN = DBCResource.getText("USER_MANAGEMENT_PAGE_AUTHID_COLUMN");
	/**
	 * The authid label, its info text and its tooltip are three keys, separate from the authid
	 * column header just above.
	 */
	public static  String USER_MANAGEMENT_PAGE_AUTHID_LABEL = DBCResource.getText("USER_MANAGEMENT_PAGE_AUTHID_LABEL");
	public static  String USER_MANAGEMENT_PAGE_AUTHID_LABEL_INFO = DBCResource.getText("USER_MANAGEMENT_PAGE_AUTHID_LABEL_INFO");
	public static  String USER_MANAGEMENT_PAGE_AUTHID_LABEL_TOOLTIP = DBCResource.getText("USER_MANAGEMENT_PAGE_AUTHID_LABEL_TOOLTIP");
	public static  String USER_MANAGEMENT_PAGE_CLEAR_BUTTON = DBCResource.getText("USER_MANAGEMENT_PAGE_CLEAR_BUTTON");
	public static  String USER_MANAGEMENT_PAGE_CLEAR_BUTTON_TOOLTIP = DBCResource.getText("USER_MANAGEMENT_PAGE_CLEAR_BUTTON_TOOLTIP");
	/**
	 * The page description, content description and title description are three different keys,
	 * and the page title further down is a fourth.
	 */
	public static  String USER_MANAGEMENT_PAGE_DESC = DBCResource.getText("USER_MANAGEMENT_PAGE_DESC");
	public static  String USER_MANAGEMENT_PAGE_CONTENT_DESC = DBCResource.getText("USER_MANAGEMENT_PAGE_CONTENT_DESC");
	public static  String USER_MANAGEMENT_PAGE_TITLE_DESC = DBCResource.getText("USER_MANAGEMENT_PAGE_TITLE_DESC");
	public static  String USER_MANAGEMENT_PAGE_FUNCTION_LABEL = DBCResource.getText("USER_MANAGEMENT_PAGE_FUNCTION_LABEL");
	public static  String USER_MANAGEMENT_PAGE_INFO_LABEL = DBCResource.getText("USER_MANAGEMENT_PAGE_INFO_LABEL");
	public static  String USER_MANAGEMENT_PAGE_REMOVE_BUTTON = DBCResource.getText("USER_MANAGEMENT_PAGE_REMOVE_BUTTON");
	public static  String USER_MANAGEMENT_PAGE_REMOVE_BUTTON_TOOLTIP = DBCResource.getText("USER_MANAGEMENT_PAGE_REMOVE_BUTTON_TOOLTIP");
	public static  String USER_MANAGEMENT_PAGE_TITLE = DBCResource.getText("USER_MANAGEMENT_PAGE_TITLE");
	public static  String USER_MANAGEMENT_PAGE_UPDATE_BUTTON = DBCResource.getText("USER_MANAGEMENT_PAGE_UPDATE_BUTTON");
	public static  String USER_MANAGEMENT_PAGE_UPDATE_BUTTON_TOOLTIP = DBCResource.getText("USER_MANAGEMENT_PAGE_UPDATE_BUTTON_TOOLTIP");
	/**
	 * The general warning and the tables warning are separate keys, so either can be shown without
	 * the other.
	 */
	public static  String USER_MANAGEMENT_PAGE_WARNING = DBCResource.getText("USER_MANAGEMENT_PAGE_WARNING");
	public static  String USER_MANAGEMENT_PAGE_WARNING_TABLES = DBCResource.getText("USER_MANAGEMENT_PAGE_WARNING_TABLES");
	public static  String USER_MANAGEMENT_PAGE_TABLE_TITLE = DBCResource.getText("USER_MANAGEMENT_PAGE_TABLE_TITLE");
	/**
	 * The use-existing cache and explain progress labels are separate from the create-alias
	 * progress labels declared earlier.
	 */
	public static  String USE_EXIST_CACHE_PROGRESS_LABEL = DBCResource.getText("USE_EXIST_CACHE_PROGRESS_LABEL");
	public static  String USE_EXIST_EXPLAIN_PROGRESS_LABEL = DBCResource.getText("USE_EXIST_EXPLAIN_PROGRESS_LABEL");
	public static  String WARNING_DIALOG_TITLE = DBCResource.getText("WARNING_DIALOG_TITLE");
	/**
	 * The stored-procedure name comes from the resource lookup rather than a literal, so the field
	 * holds whatever DBCResource returns for the key.
	 */
	public static  String WCC_SP_NAME = DBCResource.getText("WCC_SP_NAME");
	public static  String WORKLOADUSERTAB_PROGRESS_DESC = DBCResource.getText("WORKLOADUSERTAB_PROGRESS_DESC");

	/**
	 * From here the text fields are final again, so no other class can reassign them. The NON-NLS
	 * marker on each key line tells Eclipse tooling the key literal is not user-visible text.
	 */
	public static final String CONNECT_PAGE_DESC = DBCResource.getText("CONNECT_PAGE_DESC"); //$NON-NLS-1$
	/**
	 * The key literal sits on the continuation line, so the marker is placed there, on the line
	 * that holds the literal it refers to.
	 */
	public static final String CONNECT_PAGE_SQLID_tooltip = DBCResource
			.getText("CONNECT_PAGE_SQLID_tooltip"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_GROUP_STATUS = DBCResource
			.getText("CONNECT_PAGE_GROUP_STATUS"); //$NON-NLS-1$
	/**
	 * The group-info label and the group-status text above are separate keys for the same group.
	 */
	public static final String CONNECT_PAGE_GROUP_INFO_LABEL = DBCResource
			.getText("CONNECT_PAGE_GROUP_INFO_LABEL"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_TITLE = DBCResource
			.getText("CONNECT_PAGE_TITLE"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_USE_LOCAL_CACHE = DBCResource
			.getText("CONNECT_PAGE_USE_LOCAL_CACHE"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_DBALIAS_tooltip = DBCResource
			.getText("CONNECT_PAGE_DBALIAS_tooltip"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_WELCOME = DBCResource
			.getText("CONNECT_PAGE_WELCOME"); //$NON-NLS-1$
	/**
	 * The database, location and schema labels here each pair with a mixed-case tooltip key
	 * declared further down.
	 */
	public static final String CONNECT_PAGE_DATABASE_LABEL = DBCResource
			.getText("CONNECT_PAGE_DATABASE_LABEL"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_LOCATION_LABEL = DBCResource
			.getText("CONNECT_PAGE_LOCATION_LABEL"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_SCHEMA_LABEL = DBCResource
			.getText("CONNECT_PAGE_SCHEMA_LABEL"); //$NON-NLS-1$
	/**
	 * The last-checked label and the timestamp tooltip after it are separate keys; the tooltip
	 * uses a CONFIG_DIALOG_ prefix despite sitting among the connect-page texts.
	 */
	public static final String CONNECT_PAGE_LAST_CHECKED = DBCResource
			.getText("CONNECT_PAGE_LAST_CHECKED"); //$NON-NLS-1$
	public static final String CONFIG_DIALOG_TIMESTAMP_TOOLTIP = DBCResource
			.getText("CONFIG_DIALOG_TIMESTAMP_TOOLTIP"); //$NON-NLS-1$
	/**
	 * The SQLID group label, SQLID label and default-SQLID label are three keys, distinct from the
	 * SQLID tooltip declared earlier in this run.
	 */
	public static final String CONNECT_PAGE_SQLID_GROUP_LABEL = DBCResource
			.getText("CONNECT_PAGE_SQLID_GROUP_LABEL"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_SQLID_LABEL = DBCResource
			.getText("CONNECT_PAGE_SQLID_LABEL"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_DFLT_SQLID_LABEL = DBCResource
			.getText("CONNECT_PAGE_DFLT_SQLID_LABEL"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_LOCATION_tooltip = DBCResource
			.getText("CONNECT_PAGE_LOCATION_tooltip"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_SUBSYSTEM_STATUS_tooltip = DBCResource
			.getText("CONNECT_PAGE_SUBSYSTEM_STATUS_tooltip"); //$NON-NLS-1$
	public static final String CONNECT_PAGE_SCHEMA_tooltip = DBCResource
			.getText("CONNECT_PAGE_SCHEMA_tooltip"); //$NON-NLS-1$

	/**
	 * The prefix is final but looked up at run time like the texts above, so it is not inlined
	 * into callers.
	 */
	public static final String VERSION_PREFIX = DBCResource
			.getText("VERSION_PREFIX");

	/**
	 * This field is not final, like the run of text fields that follows.
	 */
	public static String INPUT_PATH = DBCResource.getText("INPUT_PATH");

	// //////SUBSYSTEM_PAGE_REFRESH_STATUS
	public static String SUBSYSTEM_PAGE_REFRESH_STATUS = DBCResource
			.getText("SUBSYSTEM_PAGE_REFRESH_STATUS");

	/**
	 * The wizard title is separate from SUBSYSTEM_STATUS_TITLE_IN_WIZARD declared earlier. The two
	 * fields are different lookups.
	 */
	public static String SUBSYSTEM_WIZARD_TITLE = DBCResource
			.getText("SUBSYSTEM_WIZARD_TITLE");

	/**
	 * The connect-page refresh label and its upper-case "_TOOLTIP" key are separate from the
	 * subsystem refresh texts.
	 */
	public static String CONNECT_PAGE_REFRESH = DBCResource
			.getText("CONNECT_PAGE_REFRESH");
	public static String CONNECT_PAGE_REFRESH_TOOLTIP = DBCResource
			.getText("CONNECT_PAGE_REFRESH_TOOLTIP");

	/**
	 * The field name repeats the key exactly, digits included. The digits are kept as they stand
	 * and nothing here gives them meaning.
	 */
	public static String MIGRATE_99010134 = DBCResource
			.getText("MIGRATE_99010134");

	/**
	 * The blank line inside this expression is plain whitespace. The statement still ends at the
	 * semicolon and yields the same lookup.
	 */
	public static String MIGRATE_99010125 = DBCResource

	.getText("MIGRATE_99010125");

	public static String MIGRATE_99010117 = DBCResource

	.getText("MIGRATE_99010117");

	/**
	 * The tablespace-not-found text is separate from the EXPLAIN_PAGE_TBSP_ state texts declared
	 * earlier.
	 */
	public static String TS_NOT_FOUND = DBCResource

	.getText("TS_NOT_FOUND");

	/**
	 * The field name and key match exactly, including "DUETO" written as one word.
	 */
	public static String FAILED_TO_CREATE_ALIAS_DUETO_TABLE_MISSING = DBCResource

	.getText("FAILED_TO_CREATE_ALIAS_DUETO_TABLE_MISSING");

	////// for browse parameter
	public static String BROWSE_PARAM_ERROR_TITLE = DBCResource
			.getText("BROWSE_PARAM_ERROR_TITLE");
	/**
	 * The name, panel and field list texts each pair with the panel and field tooltips that
	 * follow, but the name list has no tooltip field.
	 */
	public static String BROWSE_PARAM_NAMELIST = DBCResource
			.getText("BROWSE_PARAM_NAMELIST");
	public static String BROWSE_PARAM_PANELLIST = DBCResource
			.getText("BROWSE_PARAM_PANELLIST");
	public static String BROWSE_PARAM_PANEL_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_PANEL_TOOLTIP");
	public static String BROWSE_PARAM_FIELDLIST = DBCResource
			.getText("BROWSE_PARAM_FIELDLIST");
	public static String BROWSE_PARAM_FIELD_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_FIELD_TOOLTIP");
	public static String BROWSE_PARAM_SEARCH_TITLE = DBCResource
			.getText("BROWSE_PARAM_SEARCH_TITLE");
	/**
	 * Find and find-next each have a label and a tooltip. Find-next is its own key, not find with
	 * a suffix added at run time.
	 */
	public static String BROWSE_PARAM_FIND = DBCResource
			.getText("BROWSE_PARAM_FIND");
	public static String BROWSE_PARAM_FIND_NEXT = DBCResource
			.getText("BROWSE_PARAM_FIND_NEXT");
	public static String BROWSE_PARAM_FIND_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_FIND_TOOLTIP");
	public static String BROWSE_PARAM_FIND_NEXT_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_FIND_NEXT_TOOLTIP");
	/**
	 * The list-by label and the three choices, by parameter, by field and by panel, are four keys.
	 * A caller showing the choices reads all three option fields.
	 */
	public static String BROWSE_PARAM_LIST_BY = DBCResource
			.getText("BROWSE_PARAM_LIST_BY");
	public static String BROWSE_PARAM_BY_PARAMETER = DBCResource
			.getText("BROWSE_PARAM_BY_PARAMETER");
	public static String BROWSE_PARAM_BY_FIELD = DBCResource
			.getText("BROWSE_PARAM_BY_FIELD");
	public static String BROWSE_PARAM_BY_PANEL = DBCResource
			.getText("BROWSE_PARAM_BY_PANEL");
	/**
	 * VALUE, PANEL, FIELD, MACRO, PARAMETER and DESC are separate header texts. The option-dialog
	 * texts below reuse some of the same words under a different prefix, so the two sets can
	 * differ.
	 */
	public static String BROWSE_PARAM_VALUE = DBCResource
			.getText("BROWSE_PARAM_VALUE");
	public static String BROWSE_PARAM_PANEL = DBCResource
			.getText("BROWSE_PARAM_PANEL");
	public static String BROWSE_PARAM_FIELD = DBCResource
			.getText("BROWSE_PARAM_FIELD");
	public static String BROWSE_PARAM_MACRO = DBCResource
			.getText("BROWSE_PARAM_MACRO");
	public static String BROWSE_PARAM_PARAMETER = DBCResource
			.getText("BROWSE_PARAM_PARAMETER");
	public static String BROWSE_PARAM_DESC = DBCResource
			.getText("BROWSE_PARAM_DESC");
	/**
	 * Save-as and append-to each have a tooltip key. The save-as tooltip appears further down, not
	 * beside its label.
	 */
	public static String BROWSE_PARAM_SAVE_AS = DBCResource
			.getText("BROWSE_PARAM_SAVE_AS");
	public static String BROWSE_PARAM_APPEND_TO = DBCResource
			.getText("BROWSE_PARAM_APPEND_TO");
	public static String BROWSE_PARAM_APPEND_TO_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_APPEND_TO_TOOLTIP");
	/**
	 * Print-all has its tooltip declared after the parameter tooltip near the end of this run, and
	 * print-selection has its own label and tooltip. Each of the four is a separate lookup.
	 */
	public static String BROWSE_PARAM_PRINT_ALL = DBCResource
			.getText("BROWSE_PARAM_PRINT_ALL");
	public static String BROWSE_PARAM_TITLE = DBCResource
			.getText("BROWSE_PARAM_TITLE");
	/**
	 * The option dialog's welcome, all, tooltip, options and title texts are separate keys.
	 * BROWSE_PARAM_OPTIONS lacks the "_DLG_" part of its neighbours.
	 */
	public static String BROWSE_PARAM_OPTION_DLG_WELCOME = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_WELCOME");
	public static String BROWSE_PARAM_OPTION_DLG_ALL = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_ALL");
	public static String BROWSE_PARAM_OPTION_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_OPTION_TOOLTIP");
	public static String BROWSE_PARAM_OPTIONS = DBCResource
			.getText("BROWSE_PARAM_OPTIONS");
	/**
	 * The option dialog's parameter-name, value, panel, field and macro texts use the
	 * "OPTION_DLG_" prefix and are distinct from the plain headers above.
	 */
	public static String BROWSE_PARAM_OPTION_DLG_PARAM_NAME = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_PARAM_NAME");
	public static String BROWSE_PARAM_OPTION_DLG_VALUE = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_VALUE");
	public static String BROWSE_PARAM_OPTION_DLG_PANEL = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_PANEL");
	public static String BROWSE_PARAM_OPTION_DLG_FIELD = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_FIELD");
	public static String BROWSE_PARAM_OPTION_DLG_MACRO = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_MACRO");
	public static String BROWSE_PARAM_OPTION_DLG_TITLE = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_TITLE");
	/**
	 * The not-found text is a separate key from the find labels, so a search that returns nothing
	 * can show its own message.
	 */
	public static String BROWSE_PARAM_STRING_NOT_FOUND = DBCResource
			.getText("BROWSE_PARAM_STRING_NOT_FOUND");
	public static String BROWSE_PARAM_OPTION_DLG_DESC = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_DESC");
	public static String BROWSE_PARAM_PRINT_SELECTION = DBCResource
			.getText("BROWSE_PARAM_PRINT_SELECTION");
	public static String BROWSE_PARAM_KEYWORD_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_KEYWORD_TOOLTIP");
	public static String BROWSE_PARAM_SAVE_AS_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_SAVE_AS_TOOLTIP");
	public static String BROWSE_PARAM_PRINT_SELECTION_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_PRINT_SELECTION_TOOLTIP");
	/**
	 * The print thread name comes from the resource lookup like the other texts, so its value is
	 * whatever DBCResource returns for the key.
	 */
	public static String BROWSE_PARAM_PRINT_THREAD_NAME = DBCResource
			.getText("BROWSE_PARAM_PRINT_THREAD_NAME");
	public static String BROWSE_PARAM_PARAMETER_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_PARAMETER_TOOLTIP");

	/**
	 * This print-all tooltip is declared apart from the print-all label earlier in the browse
	 * texts.
	 */
	public static String BROWSE_PARAM_PRINT_ALL_TOOLTIP = DBCResource
			.getText("BROWSE_PARAM_PRINT_ALL_TOOLTIP");
	/**
	 * Match-case and match-whole-word are two separate option texts. One can change without the
	 * other.
	 */
	public static String BROWSE_PARAM_OPTION_DLG_MATCH_CASE = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_MATCH_CASE");
	public static String BROWSE_PARAM_OPTION_DLG_MATCH_WHOLE_WORD = DBCResource
			.getText("BROWSE_PARAM_OPTION_DLG_MATCH_WHOLE_WORD");

	/**
	 * The report header, parameter, macro, install panel, install field, value and description
	 * texts share the "ZPARM_" prefix and are separate from the BROWSE_PARAM_ headers.
	 */
	public static String ZPARM_REPORTHEAD = DBCResource
			.getText("ZPARM_REPORTHEAD");
	public static String ZPARM_PARAMETERC = DBCResource
			.getText("ZPARM_PARAMETERC");
	public static String ZPARM_MACRO = DBCResource.getText("ZPARM_MACRO");
	public static String ZPARM_INSTALLPANEL = DBCResource
			.getText("ZPARM_INSTALLPANEL");
	public static String ZPARM_INSTALLFIELD = DBCResource
			.getText("ZPARM_INSTALLFIELD");
	public static String ZPARM_VALUE = DBCResource.getText("ZPARM_VALUE");
	public static String ZPARM_DESCRIPTION = DBCResource
			.getText("ZPARM_DESCRIPTION");
	/**
	 * The extension comes from the resource lookup rather than a literal, so any code that builds
	 * a file name with it uses whatever DBCResource returns for the key.
	 */
	public static String FILE_EXTENSION_TXT = DBCResource
			.getText("FILE_EXTENSION_TXT");
	/**
	 * This key is "ZPARAMETER_REPORTHEAD", distinct from "ZPARM_REPORTHEAD" above. The two fields
	 * are different lookups and can hold different text.
	 */
	public static String ZPARAMETER_REPORTHEAD = DBCResource
			.getText("ZPARAMETER_REPORTHEAD");

	/**
	 * These two ints are not final, so they are not compile-time constants and cannot serve as
	 * switch case labels. Any class may also assign them new values.
	 */
	public static int SAVE_BUTTON_ID = 100;
	/**
	 * This value is one greater than SAVE_BUTTON_ID, so the two ids differ only while neither
	 * field is reassigned.
	 */
	public static int SAVE_DDL_BUTTON_ID = 101;
}
