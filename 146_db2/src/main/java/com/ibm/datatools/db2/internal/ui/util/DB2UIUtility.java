/*
 * Static helpers that decide, from a model object's database vendor string, version and table
 * kind, which DB2 features the UI may offer: fine-grained access control (column masks and row
 * permissions), secured triggers and functions, row change timestamps, invalid-object markers and
 * Big SQL alter or drop actions. The activation and creation checks gather every blocking reason
 * into one numbered, localized message and return null when nothing blocks. The column-storage
 * helpers only append set, remove and delete commands to a caller's composite command, which the
 * caller runs later. Expression parsing wraps the editor text in a fixed DDL header, parses it on
 * the calling thread, then hands the error list to the UI thread, shifting offsets back into the
 * editor text. The class keeps no state beyond its constants.
 */
package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.services.IImpactedTablesCache;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.service.IDB2FGACService;
import com.ibm.datatools.db2.ui.UiPlugin;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationModel;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewer;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewerConfiguration;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewerConfigurator;
import com.ibm.datatools.sqlxeditor.sql.SQLXPartitionScanner;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWHadoopTable;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWStorageTableCompressionMode;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.MaintenanceType;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.io.BufferedReader;
import java.io.StringReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.CheckType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.internal.SWTEventListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TypedListener;

/**
 * Holds only static members; every method reads the model passed in and, at most, appends commands
 * to a caller's command or changes annotations and listeners on a given viewer.
 */
public class DB2UIUtility {

	/**
	 * Compared case-insensitively with the name of a z/OS table space's database instance to tell
	 * system catalog tables apart from user tables.
	 */
	public static final String ZSERIES_CATALOG_DB = "DSNDB06"; //$NON-NLS-1$

	/**
	 * Vendor strings matched against Database.getVendor(); most checks use equals, so case and
	 * spacing must match exactly, while isRowChangeTimeStampSupported ignores case. These three
	 * fields are not final.
	 */
	public static String DB2LUW = "DB2 UDB"; //$NON-NLS-1$
	public static String DB2_ZSeries = "DB2 UDB zSeries"; //$NON-NLS-1$
	public static String BIGSQL = "Big SQL"; //$NON-NLS-1$

    /**
     * Matched against Database.getVersion() with compareTo == 0, so only an exact string match
     * selects the named mode; other versions fall through to the float comparisons.
     */
    public final static String VERSION10_NewFunctionMode = "V10 (New-Function Mode)"; //$NON-NLS-1$
    public final static String VERSION9_NewFunctionMode = "V9 (New-Function Mode)"; //$NON-NLS-1$
    public final static String VERSION9_CompatibilityMode = "V9 (Compatibility Mode)"; //$NON-NLS-1$

	/**
	 * Platform line separator, used both in user messages and in the DDL text handed to the
	 * parser, so header lengths vary with the platform.
	 */
	public static final String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$
	public static final String DOT = "."; //$NON-NLS-1$
	public static final String TAB = "\t"; //$NON-NLS-1$
	public static final String SPACE = " "; //$NON-NLS-1$
	protected static final String DOUBLE_QUOTE = "\""; //$NON-NLS-1$

    public static final int MAX_FGAC_IDENTIFIER_LENGTH = 128;


    /**
     * Annotation type used for parse errors, so the source viewer shows them with the standard
     * text editor error marker.
     */
    private static final String TEXT_EDITOR_ERROR_ANNOTATION = "org.eclipse.ui.workbench.texteditor.error"; //$NON-NLS-1$

    /**
     * Fixed names that fill the schema, object, table and column slots of the parsing DDL headers,
     * so that only the user's expression varies between parses.
     */
    private static final String ADMF001 = "ADMF001"; //$NON-NLS-1$
    private static final String TABLE1 = "TABLE1"; //$NON-NLS-1$
    private static final String FGAC_NAME = "FGAC1"; //$NON-NLS-1$
    private static final String COLUMN1 = "COLUMN1"; //$NON-NLS-1$

	/**
	 * Returns whether the FGAC (Fine Granular Access Control) is supported for
	 * the given SQLObject instance. DB2 z/OS database v10 NFM or higher and DB2
	 * LUW database v10.1 or higher supports FGAC. System catalog tables, z/OS
	 * tables referenced by an MQT and LUW column-organized tables are excluded.
	 *
	 * @param obj
	 * @return true - FGAC is supported and visible false - otherwise
	 */
    public static boolean isFGACSupported(SQLObject obj) {
		// No owning database means no version to test, so the feature is reported as unsupported.
		Database db = SQLObjectUtilities.getDatabase(obj);
		if (db == null) {
			return false;
		}
		String version = db.getVersion();

		// z/OS rule: version string exactly V10 New-Function Mode, or a float form above 10.0, and
		// the table must be neither in the catalog database nor the source of an MQT.
		if (obj instanceof ZSeriesTable) {
			float versionFloat = ModelHelper.getZseriesVersionAsFloat(version);

			if ((version.compareTo(VERSION10_NewFunctionMode) == 0 || versionFloat > 10.0)
					&& !isZSeriesSystemCatalogTable((ZSeriesTable) obj) && !isZSeriesTableReferencedByMQT((ZSeriesTable) obj)) {
				return true;
			}
		}

		// && binds tighter than ||, so this reads (LUW table that is not a nickname) or LUW MQT;
		// nicknames never reach the LUW rule.
		if (obj instanceof LUWTable && !(obj instanceof LUWNickname) || obj instanceof LUWMaterializedQueryTable) {
			float versionFloat = ModelHelper.getVersionAsFloat(version);

			if (versionFloat >= 10.1) {
				// Column-organized tables and MQTs are excluded; each kind is tested through its
				// own isColumnStore overload, so the MQT test looks only at its explicit
				// organization.
				if (!(obj instanceof LUWTable && isColumnStore((LUWTable) obj) || obj instanceof LUWMaterializedQueryTable
						&& isColumnStore((LUWMaterializedQueryTable) obj))) {
					// Both LUW tables and LUW MQTs are Tables, so the cast holds for either branch
					// that got this far.
					Schema schema = ((Table) obj).getSchema();

					// A table without a schema, or in one of the LUW catalog schemas, is treated
					// as not supporting access control.
					if (schema != null && !isLUWCatalogSchema(schema)) {
						return true;
					}
				}
			}
		}
		return false;
	}

/**
 * Returns whether the 'secured' property is supported for the given SQLObject
 * instance. DB2 z/OS database v10 NFM or higher and Db2 LUW release 10.1 or
 * higher supports 'secured' property for trigger and function.
 *
 * @param obj
 * @return true - 'secure' property is supported and visible false - otherwise
 */
public static boolean isSecuredSupported(SQLObject obj) {
		// Without a database there is no vendor or version, so the secured property is hidden.
		Database db = SQLObjectUtilities.getDatabase(obj);
		if (db == null) {
			return false;
		}
		String version = db.getVersion();
		float versionFloat = 0;

		// Only user-defined functions and triggers carry the secured property; every other object
		// returns false whatever the version.
		if (obj instanceof DB2UserDefinedFunction || obj instanceof DB2Trigger) {

			// The vendor string picks the version parser: LUW versions go through
			// getVersionAsFloat, z/OS versions through getZseriesVersionAsFloat, and any other
			// vendor returns false.
			if (db.getVendor().equals(DB2LUW)) {
				versionFloat = ModelHelper.getVersionAsFloat(version);

				if (versionFloat >= 10.1) {
					return true;
				}
			} else if (db.getVendor().equals(DB2_ZSeries)) {
				versionFloat = ModelHelper.getZseriesVersionAsFloat(version);

				if (version.compareTo(VERSION10_NewFunctionMode) == 0 || versionFloat > 10.0) {
					return true;
				}
			}
		}
		return false;
	}


/**
 * Collects every reason that blocks activating column access control and returns one message made
 * of a table-level header and numbered reasons, or null when nothing blocks activation.
 */
public static String canTableBeActivatedWithColumnAccessControl(Table table) {
		// Each reason found pre-increments this counter, so reasons are numbered from 1 in the
		// order checked; with bad masks and insecure triggers only, they appear as reasons 1 and
		// 2.
		int reasonIndex = 0;
		StringBuffer reasonString = new StringBuffer();

		// check invalid and enabled column masks
		ArrayList<DB2Mask> badMasks = getInvalidAndEnabledColumnMasks(table);
		if (!badMasks.isEmpty()) {
			StringBuffer nameList = new StringBuffer();
			for (DB2Mask badMask : badMasks) {
				// formatFullName starts each name with a newline and a tab, so the joined list
				// puts one schema-qualified name per indented line.
				nameList.append(formatFullName(badMask.getSchema().getName(), badMask.getName()));
			}
			reasonString.append(NEWLINE);
			// The format gets two arguments, the reason number as a string and the joined name
			// list; each reason block is wrapped in newlines to keep reasons apart.
			reasonString.append(MessageFormat
					.format(ResourceLoader.MESSAGE_BAD_REASON_INVALID_COLUMN_MASK, new Integer(++reasonIndex).toString(), nameList
							.toString()));
			reasonString.append(NEWLINE);
		}

		// check insecure triggers
		ArrayList<DB2Trigger> badTriggers = getInSecureTriggers(table);
		if (!badTriggers.isEmpty()) {
			StringBuffer nameList = new StringBuffer();
			for (DB2Trigger badTrigger : badTriggers) {
				nameList.append(formatFullName(badTrigger.getSchema().getName(), badTrigger.getName()));
			}
			reasonString.append(NEWLINE);
			reasonString.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_INSECURE_TRIGGER,
					new Integer(++reasonIndex).toString(), nameList.toString()));
			reasonString.append(NEWLINE);
		}

		// check dependent views with check type
		if (table instanceof ZSeriesCatalogTable) {
			ArrayList<DB2View> badViews = new ArrayList<DB2View>();
			getDependentCheckView(table, badViews);
			if (!badViews.isEmpty()) {
				StringBuffer nameList = new StringBuffer();
				for (DB2View badView : badViews) {
					nameList.append(formatFullName(badView.getSchema().getName(), badView.getName()));
				}
				reasonString.append(NEWLINE);
				reasonString.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_CHECK_VIEW, new Integer(++reasonIndex)
						.toString(), nameList.toString()));
				reasonString.append(NEWLINE);
			}
		}

		// check insecure 'instead of' triggers
		ArrayList<DB2Trigger> badInsteadofTriggers = new ArrayList<DB2Trigger>();
		getInsecureInsteadOfTriggers(table, badInsteadofTriggers);
		if (!badInsteadofTriggers.isEmpty()) {
			StringBuffer nameList = new StringBuffer();
			for (DB2Trigger badInsteadofTrigger : badInsteadofTriggers) {
				nameList.append(formatFullName(badInsteadofTrigger.getSchema().getName(), badInsteadofTrigger.getName()));
			}
			reasonString.append(NEWLINE);
			reasonString.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_INSECURE_INSTEADOF_TRIGGER,
					new Integer(++reasonIndex).toString(), nameList.toString()));
			reasonString.append(NEWLINE);
		}

		// format the error message
		if (reasonIndex > 0) {
			StringBuffer errorMessage = new StringBuffer();
			errorMessage.append(MessageFormat.format(ResourceLoader.MESSAGE_ACTIVATE_COLUMN_ACCESS_CONTROL_FAILURE, table.getName()));
			errorMessage.append(NEWLINE);
			errorMessage.append(reasonString);

			return errorMessage.toString();
		} else {
			return null;
		}
	}

	/**
	 * Same numbered-reason scheme as the column check, but with a z/OS security label check first
	 * and row permissions instead of masks.
	 */
	public static String canTableBeActivatedWithRowAccessControl(Table table) {
		int reasonIndex = 0;
		StringBuffer reasonString = new StringBuffer();

		// check security label column
		if (table instanceof ZSeriesTable) {
			Column column = getSecurityLabelColumn((ZSeriesTable) table);
			if (column != null) {
				reasonString.append(NEWLINE);
				reasonString.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_SECURITY_LABEL_COLUMN_FOR_ACTIVATE,
						new Integer(++reasonIndex).toString(), column.getName()));
				reasonString.append(NEWLINE);
			}
		}

		// check invalid and enabled row permissions
		ArrayList<DB2Permission> badPermissions = getInvalidAndEnabledRowPermissions(table);
		if (!badPermissions.isEmpty()) {
			StringBuffer nameList = new StringBuffer();
			for (DB2Permission badPermission : badPermissions) {
				nameList.append(formatFullName(badPermission.getSchema().getName(), badPermission.getName()));
			}
			reasonString.append(NEWLINE);
			reasonString.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_INVALID_ROW_PERMISSION,
					new Integer(++reasonIndex).toString(), nameList.toString()));
			reasonString.append(NEWLINE);
		}

		// check insecure triggers
		ArrayList<DB2Trigger> badTriggers = getInSecureTriggers(table);
		if (!badTriggers.isEmpty()) {
			StringBuffer nameList = new StringBuffer();
			for (DB2Trigger badTrigger : badTriggers) {
				nameList.append(formatFullName(badTrigger.getSchema().getName(), badTrigger.getName()));
			}
			reasonString.append(NEWLINE);
			reasonString.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_INSECURE_TRIGGER,
					new Integer(++reasonIndex).toString(), nameList.toString()));
			reasonString.append(NEWLINE);
		}

		// check dependent views with check type
		if (table instanceof ZSeriesCatalogTable) {
			ArrayList<DB2View> badViews = new ArrayList<DB2View>();
			getDependentCheckView(table, badViews);
			if (!badViews.isEmpty()) {
				StringBuffer nameList = new StringBuffer();
				for (DB2View badView : badViews) {
					nameList.append(formatFullName(badView.getSchema().getName(), badView.getName()));
				}
				reasonString.append(NEWLINE);
				reasonString.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_CHECK_VIEW, new Integer(++reasonIndex)
						.toString(), nameList.toString()));
				reasonString.append(NEWLINE);
			}
		}

		// check insecure 'instead of' triggers
		ArrayList<DB2Trigger> badInsteadofTriggers = new ArrayList<DB2Trigger>();
		getInsecureInsteadOfTriggers(table, badInsteadofTriggers);
		if (!badInsteadofTriggers.isEmpty()) {
			StringBuffer nameList = new StringBuffer();
			for (DB2Trigger badInsteadofTrigger : badInsteadofTriggers) {
				nameList.append(formatFullName(badInsteadofTrigger.getSchema().getName(), badInsteadofTrigger.getName()));
			}
			reasonString.append(NEWLINE);
			reasonString.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_INSECURE_INSTEADOF_TRIGGER,
					new Integer(++reasonIndex).toString(), nameList.toString()));
			reasonString.append(NEWLINE);
		}

		// format the error message
		if (reasonIndex > 0) {
			StringBuffer errorMessage = new StringBuffer();
			errorMessage.append(MessageFormat.format(ResourceLoader.MESSAGE_ACTIVATE_ROW_ACCESS_CONTROL_FAILURE, table.getName()));
			errorMessage.append(NEWLINE);
			errorMessage.append(reasonString);
			return errorMessage.toString();
		} else {
			return null;
		}
	}

	/**
	 * Returns the columns a new mask may target; tables that are neither DB2Table nor LUW MQT
	 * yield an empty list, and the order follows the table's column list.
	 */
	public static ArrayList<DB2Column> getAllColumnsGoodForCreatingMask(Table table, boolean allowDuplicate) {
		ArrayList<DB2Column> qualifiedColumns = new ArrayList<DB2Column>();

		if (table instanceof DB2Table || table instanceof LUWMaterializedQueryTable) {
			EList<DB2Column> columns = table.getColumns();
			for (DB2Column column : columns) {
				// A column is dropped if it already has a mask (only when duplicates are not
				// allowed), is a z/OS column with a field procedure, or is LOB, XML or generated;
				// all other columns qualify.
				if (!(!allowDuplicate && hasColumnMask(column) || column instanceof ZSeriesColumn
						&& hasFieldProc((ZSeriesColumn) column) || isLOBColumn(column) || isXMLColumn(column) || isGeneratedColumn(column))) {
					qualifiedColumns.add(column);
				}
			}
			return qualifiedColumns;
		}
		return qualifiedColumns;
	}

	public static boolean hasColumnMask(DB2Column column) {
			// Returns true exactly when getMaskFromColumn finds a mask naming this column.
			DB2Mask mask = getMaskFromColumn(column);
			if (mask != null) {
				return true;
			}
		return false;
	}

	public static DB2Mask getMaskFromColumn(DB2Column column) {
		// Masks are kept on the owning table or MQT, not on the column, so the lookup starts from
		// the column's table; other table kinds have no masks and give null.
		Table table = (Table) column.getTable();
		EList<DB2Mask> masks = null;
		DB2Mask mask = null;
		if (table instanceof DB2Table) {
			masks = ((DB2Table) table).getMasks();
		} else if (table instanceof LUWMaterializedQueryTable) {
			masks = ((LUWMaterializedQueryTable) table).getMasks();
		}

		if (masks != null) {
			// The loop does not stop at a match, so if two masks name the same column the later
			// one in the list is returned.
			for (DB2Mask currentMask : masks) {
				Column subjectColumn = currentMask.getSubjectColumn();
				// Columns are matched by name rather than identity, so a mask whose subject is
				// another column object with the same name also matches.
				if (subjectColumn != null && subjectColumn.getName().equals(column.getName())) {
					mask = currentMask;
				}
			}
			return mask;
		}

		return mask;
	}


	public static boolean hasFieldProc(ZSeriesColumn column) {

			// A non-null field procedure name marks the column as having one, even if the name is
			// empty.
			if (column.getFieldProcName() != null) {
				return true;
			}
		return false;
	}
	/**
	 * Detects large-object columns either by their built-in type name or through a distinct
	 * user-defined type whose base type is a LOB.
	 */
	public static boolean isLOBColumn(DB2Column column) {
		SQLDataType type = column.getContainedType();
		if (type != null) {
		String typeName = type.getName();

		// Built-in types are matched by whole name ignoring case, so only CLOB, DBCLOB and BLOB
		// count here.
		if (typeName.equalsIgnoreCase("CLOB") || typeName.equalsIgnoreCase("DBCLOB") || typeName.equalsIgnoreCase("BLOB")) {
			return true;
		}
		}

		UserDefinedType udt = column.getReferencedType();

		// For distinct types the base type name comes from the database definition's formatted
		// name and is tested by substring, so any formatted name containing CLOB or BLOB counts.
		if (udt != null && udt instanceof DistinctUserDefinedType) {
			PredefinedDataType dataType = ((DistinctUserDefinedType) udt).getPredefinedRepresentation();

			if (dataType != null) {
				Database db = SQLObjectUtilities.getDatabase(column);
				DatabaseDefinition dbDef = AbstractGUIElement.getDBDefinition(db);
				String typeName = dbDef.getPredefinedDataTypeFormattedName(dataType);

				if (typeName.indexOf("CLOB") != -1 || typeName.indexOf("BLOB") != -1 || typeName.indexOf("DBCLOB") != -1) { //$NON-NLS-1$
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isXMLColumn(DB2Column column) {
		// Only the column's contained type is checked; a distinct type built on XML is not found
		// by this test.
		SQLDataType type = column.getContainedType();

		if (type != null && type instanceof XMLDataType) {
			return true;
		}
		return false;
	}

	public static boolean isGeneratedColumn(DB2Column column) {

		// Any one of these markers makes the column generated; a plain column needs all six to be
		// absent and not be a row ID column.
		if (column.getIdentitySpecifier() != null || // Identity column
				column.getGenerateExpression() != null || // generated column
				column.isRowBegin() || // row begin column
				column.isRowChangeTimestamp() || // ROWCHANGE column
				column.isRowEnd() || // row end column
				column.isTransStartID() || // transaction start id column
				TemporalUtility.isRowIDColumn(column)) {  //row id column
			return true;
		}
		return false;
	}

	/**
	 * Checks run in order and the first failure returns: system-temporal table, history table,
	 * then no eligible column; each message is the failure prefix, a space and a reason naming the
	 * table.
	 */
	public static String canColumnMaskBeCreatedOnTable(Table table, boolean allowDuplicate) {

		// check SYSTIME table
		if (table instanceof ZSeriesTable && isSystemTemporalTable((ZSeriesTable) table)) {
			StringBuffer errorMessage = new StringBuffer();
			errorMessage.append(ResourceLoader.MESSAGE_CREATE_COLUMN_MASK_FAILURE);
			errorMessage.append(SPACE);
			errorMessage.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_SYSTEM_TEMPORAL_TABLE, table.getName()));
			return errorMessage.toString();
		}

		// check history table
		if (table instanceof ZSeriesTable && isHistoryTable((ZSeriesTable) table)) {
			StringBuffer errorMessage = new StringBuffer();
			errorMessage.append(ResourceLoader.MESSAGE_CREATE_COLUMN_MASK_FAILURE);
			errorMessage.append(SPACE);
			errorMessage.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_HISTORY_TABLE, table.getName()));
			return errorMessage.toString();
		}

		// check columns
		Collection columnCandidates = getAllColumnsGoodForCreatingMask(table, allowDuplicate);
		if (columnCandidates.isEmpty()) {
			StringBuffer errorMessage = new StringBuffer();
			errorMessage.append(ResourceLoader.MESSAGE_CREATE_COLUMN_MASK_FAILURE);
			errorMessage.append(SPACE);
			errorMessage.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_NO_GOOD_COLUMN, table.getName()));
			return errorMessage.toString();
		}

		// no error
		return null;
	}

	/**
	 * Returns the first blocking reason for creating a row permission, or null; the temporal
	 * checks apply only to z/OS tables, as does the security label check.
	 */
	public static String canRowPermissionBeCreatedOnTable(Table table) {

		// check SYSTIME table
		if (table instanceof ZSeriesTable && isSystemTemporalTable((ZSeriesTable) table)) {
			StringBuffer errorMessage = new StringBuffer();
			errorMessage.append(ResourceLoader.MESSAGE_CREATE_ROW_PERMISSION_FAILURE);
			errorMessage.append(SPACE);
			errorMessage.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_SYSTEM_TEMPORAL_TABLE, table.getName()));
			return errorMessage.toString();
		}

		// check history table
		if (table instanceof ZSeriesTable && isHistoryTable((ZSeriesTable) table)) {
			StringBuffer errorMessage = new StringBuffer();
			errorMessage.append(ResourceLoader.MESSAGE_CREATE_ROW_PERMISSION_FAILURE);
			errorMessage.append(SPACE);
			errorMessage.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_HISTORY_TABLE, table.getName()));
			return errorMessage.toString();
		}

		// check security label column
		if (table instanceof ZSeriesTable) {
			Column securityLabelColumn = getSecurityLabelColumn((ZSeriesTable) table);
			if (securityLabelColumn != null) {
				StringBuffer errorMessage = new StringBuffer();
				errorMessage.append(ResourceLoader.MESSAGE_CREATE_ROW_PERMISSION_FAILURE);
				errorMessage.append(SPACE);
				errorMessage.append(MessageFormat.format(ResourceLoader.MESSAGE_BAD_REASON_SECURITY_LABEL_COLUMN_FOR_CREATE,
						securityLabelColumn.getName()));
				return errorMessage.toString();
			}
		}

		// no error
		return null;
	}

	public static boolean isZSeriesSystemCatalogTable(ZSeriesTable table) {

		// Only table spaces that are catalog objects, that is loaded from a live database, are
		// checked; a table space built in an offline model never counts as catalog.
		ZSeriesTableSpace tsp = table.getTableSpace();

		if (tsp != null && tsp instanceof ICatalogObject) {
			ZSeriesDatabaseInstance dbInst = tsp.getDatabaseInstance();
			// DB2z catalog tables will be attached to DSNDB06 database
			// instance;

			if (dbInst != null && dbInst.getName().equalsIgnoreCase(ZSERIES_CATALOG_DB)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only catalog-backed z/OS tables can report dependent MQTs; any other z/OS table is treated
	 * as not referenced.
	 */
	public static boolean isZSeriesTableReferencedByMQT(ZSeriesTable table) {
		if (table instanceof ZSeriesCatalogTable) {
			return ((ZSeriesCatalogTable) table).hasDependentMQT();
		}

		return false;
	}

	public static boolean isLUWCatalogSchema(Schema schema) {
		// A schema is a catalog schema when its name equals SYSIBM, SYSCAT, SYSSTAT or SYSIBMADM,
		// ignoring case.
		if (!(schema.getName().equalsIgnoreCase("SYSIBM") || schema.getName().equalsIgnoreCase("SYSCAT") || //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				schema.getName().equalsIgnoreCase("SYSSTAT") || schema.getName().equalsIgnoreCase("SYSIBMADM"))) { //$NON-NLS-1$
			return false;
		}
		return true;
	}

	public static boolean isSystemTemporalTable(DB2Table table) {
		// A table linked to a history table is the system-period temporal side of the pair.
		if (table.getHistoryTable() != null) {
			return true;
		}

		return false;
	}

	public static boolean isHistoryTable(DB2Table table) {
		// A table that points back to a temporal table is the history side of the pair.
		if (table.getTemporalTable() != null) {
			return true;
		}

		return false;
	}
	/**
	 * Explicit COLUMN or ROW organization decides directly; only UNSPECIFIED falls back to the
	 * database default, and a null table gives false.
	 */
	public static boolean isColumnStore(DB2Table table) {

		if (table == null) {
			return false;
		}

		DB2TableOrganization organization = table.getOrganizeBy();

		if (organization == DB2TableOrganization.COLUMN_LITERAL) {
			return true;
		}

		if (organization == DB2TableOrganization.ROW_LITERAL) {
			return false;
		}

		if (organization == DB2TableOrganization.UNSPECIFIED_LITERAL) {
			// A missing schema makes the getter chain throw; the exception is swallowed and db
			// stays null, so the table counts as row-organized.
			Database db = null;
			try {
				db = table.getSchema().getDatabase();
			} catch (Exception e) {
				//ignore
			}
			if (db != null && db instanceof DB2Database ) {
				DB2Database db2db = (DB2Database)db;
				if (!db2db.isDefaultOrganizeByRow()) {
					return true;
				}
			}

		}

		return false;
	}

	/**
	 * True only for an LUW database at version 10.5 or above, where the MQT is column-organized
	 * and maintained by replication.
	 */
	public static boolean isPrimaryKeySupportinMQT(LUWMaterializedQueryTable table){
		Database db = SQLObjectUtilities.getDatabase(table);
		if (db == null) {
			return false;
		}
		String version = db.getVersion();
		float versionFloat = 0;
		if (db.getVendor().equals(DB2LUW)) {
		versionFloat = ModelHelper.getVersionAsFloat(version);
		if (versionFloat >= 10.5) {
			if(isColumnStore(table)) {
				if(table.getMaintainedBy() == MaintenanceType.REPLICATION_LITERAL) {
					return true;
				}
			}
		}
		}
		return false;
	}

	/**
	 * Unlike the table overload, an MQT counts as column-organized only when COLUMN is set
	 * explicitly; UNSPECIFIED never falls back to the database default.
	 */
	public static boolean isColumnStore(DB2MaterializedQueryTable table) {

		if (table == null) {
			return false;
		}

		DB2TableOrganization organization = table.getOrganizeBy();

		if (organization == DB2TableOrganization.COLUMN_LITERAL) {
			return true;
		}
		return false;
	}

	/*
	 * Check whether the database of the table organizes tables by column
	 * by default, i.e. DB2Database.isDefaultOrganizeByRow() = false.
	 *
	 * @return true if the database default is column organization, or false for all others
	 */

	public static boolean isDBDefaultOrganizeByColumn(DB2Table table) {

		// Null, or a table whose schema or database cannot be reached, answers false, which is the
		// row-organized default.
		if (table == null) {
			return false;
		}

		Database db = null;
		try {
			db = table.getSchema().getDatabase();
		} catch (Exception e) {
			// ignore
		}
		if (db != null && db instanceof DB2Database) {
			DB2Database db2db = (DB2Database) db;
			if (!db2db.isDefaultOrganizeByRow()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns false for every MQT, whatever its database's default organization.
	 */
	public static boolean isDBDefaultOrganizeByColumn(DB2MaterializedQueryTable table){
		return false;
	}


	/**
	 * Appends commands that undo attributes column-organized tables cannot keep: data capture,
	 * compression, access control objects, distribution and data partitioning, dimension indexes
	 * and enforced foreign keys. Nothing runs here; a null table or command adds nothing.
	 */
	public static void composeCommandForRestoreLimitedAttrsByColumnStorage(DB2Table table, DataToolsCompositeTransactionalCommand cmd) {
		if (table == null || cmd == null) {
			return;
		} else {
			// The enum's integer value is compared with 0; any non-zero capture value is reset to
			// NONE.
			if (table.getDataCapture().getValue()!= 0) {
				EStructuralFeature feature = table.eClass().getEStructuralFeature("dataCapture");//$NON-NLS-1$
				cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DATA_CAPTURE_SET_COMMAND_LABEL, table, feature, DataCaptureType.NONE_LITERAL));
			}

			// Valuecompression
			EStructuralFeature feature = table.eClass().getEStructuralFeature("valueCompression");//$NON-NLS-1$
			if (feature != null) {
				String label = "Modify Value Compress"; //$NON-NLS-1$
				cmd.add(CommandFactory.INSTANCE.createSetCommand(label, table, feature, Boolean.valueOf(false)));
			}

			// Rowcompression
			feature = LUWPackage.eINSTANCE.getLUWStorageTable_RowCompression();
			if (feature != null) {
				cmd.add(CommandFactory.INSTANCE.createSetCommand("Modify row compression", table, feature, Boolean.valueOf(false))); //$NON-NLS-1$
			}

		    //Row Compress Empty
			feature = LUWPackage.eINSTANCE.getLUWStorageTable_RowCompressionEmpty();
			if (feature != null) {
				cmd.add(CommandFactory.INSTANCE.createSetCommand("Modify row compression empty", table, feature, Boolean.valueOf(false))); //$NON-NLS-1$
			}

			//Compression mode
			feature = LUWPackage.eINSTANCE.getLUWStorageTable_CompressionMode();
			if (feature != null) {
				// Sets the compression mode to the enum literal whose integer value is 0.
				cmd.add(CommandFactory.INSTANCE.createSetCommand("Modify compression mode", table, feature, LUWStorageTableCompressionMode.get(0))); //$NON-NLS-1$
			}

			// Each permission gets two remove commands, one from the table and one from its
			// schema, so after execution it is gone from both containers.
			List elements = table.getPermissions();
			if (elements != null && !elements.isEmpty()){
				feature = DB2ModelPackage.eINSTANCE.getDB2Table_Permissions();
				Iterator elementsIter = elements.iterator();
				while (elementsIter.hasNext()) {
					Object element = elementsIter.next();
					cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_PERMISSION, table, feature, (EObject) element));
					Schema schema = (Schema) table.getSchema();
					if (schema != null) {
						EStructuralFeature schemaFeature = DB2ModelPackage.eINSTANCE.getDB2Schema_Permissions();
						cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_PERMISSION, schema, schemaFeature, (EObject) element));
					}
				}
			}

			// Row and column access control flags are reset even when the table had no permissions
			// or masks.
			feature = DB2ModelPackage.eINSTANCE.getDB2Table_ActivateRowAccessControl();
			cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.FGAC_MODIFY_TABLE_ACTIVATE_ROW_ACCESS,  table, feature, Boolean.valueOf(false)));
			elements = table.getMasks();
			if (elements != null && !elements.isEmpty()) {
				feature = DB2ModelPackage.eINSTANCE.getDB2Table_Masks();
				Iterator elementsIter = elements.iterator();
				while (elementsIter.hasNext()) {
					Object element = elementsIter.next();
					cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_MASK, table, feature, (EObject) element));
					Schema schema = (Schema) table.getSchema();
					if (schema != null) {
						EStructuralFeature schemaFeature = DB2ModelPackage.eINSTANCE.getDB2Schema_Masks();
						cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_MASK, schema, schemaFeature, (EObject) element));
					}
				}
			}

			feature = DB2ModelPackage.eINSTANCE.getDB2Table_ActivateColumnAccessControl();
			cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.FGAC_MODIFY_TABLE_ACTIVATE_COLUMN_ACCESS,  table, feature, Boolean.valueOf(false)));

			//remove the distribution key columns
			if (table instanceof LUWStorageTable) {
				LUWStorageTable sTable = (LUWStorageTable) table;
				LUWPartitionKey parKey = sTable.getPartitionKey();
				if (parKey != null) {
					EList members = sTable.getPartitionKey().getColumns();
					if (members != null && members.size() != 0) {
						String label = "Remove Columns for Distribution Key"; //$NON-NLS-1$
						// the columns of the distribution key
						feature = LUWPackage.eINSTANCE.getLUWPartitionKey().getEStructuralFeature("columns");
						for (Iterator iter= members.iterator();iter.hasNext();) {
							Column column = (Column) iter.next();
							cmd.add(CommandFactory.INSTANCE.createRemoveCommand(label,parKey,feature,(Column) column));
						} //for
					}//if partition key has column
				}//if partition key exists
			}//if isStorageTable

			//remove data partitions
			if (table instanceof LUWStorageTable) {
				LUWStorageTable sTable = (LUWStorageTable) table;
				EList dPartitions = sTable.getDataPartitions();
				if (dPartitions != null && dPartitions.size() != 0){
					for (Iterator iter = dPartitions.iterator();iter.hasNext();) {
						LUWDataPartition dPar = (LUWDataPartition) iter.next();
						//remove the data partition from its container table space
						LUWTableSpace regTableSpace = dPar.getRegularDataTableSpace();
						LUWTableSpace lobTableSpace = dPar.getLOBDataTableSpace();

						if (regTableSpace != null) {
							feature = regTableSpace.eClass().getEStructuralFeature("regularDataPartition"); //$NON-NLS-1$
							cmd.add(CommandFactory.INSTANCE.createRemoveCommand("Remove data partition ref", regTableSpace, feature, dPar)); //$NON-NLS-1$
						}

						if (lobTableSpace != null) {
							feature = lobTableSpace.eClass().getEStructuralFeature("LOBDataPartition"); //$NON-NLS-1$
							cmd.add(CommandFactory.INSTANCE.createRemoveCommand("Remove data partition ref", lobTableSpace, feature, dPar)); //$NON-NLS-1$
						}

						//delete the partition
						cmd.add(new DeleteCommand("Remove data partition", dPar)); //$NON-NLS-1$
					}
				}//if (dPartitions.size() != 0)

				//get the data partition key
				LUWDataPartitionKey dParKey = sTable.getDataPartitionKey();
				if (dParKey != null) {
					EList members = sTable.getDataPartitionKey().getPartitionExpressions();
					if (members != null && members.size() != 0) {
						// the partition expressions
						feature = LUWPackage.eINSTANCE.getLUWDataPartitionKey().getEStructuralFeature("partitionExpressions");
						String label = "Remove Columns for Partition Expressions"; //$NON-NLS-1$
						for (Iterator iter= members.iterator();iter.hasNext();) {
							LUWPartitionExpression expr = (LUWPartitionExpression) iter.next();
							cmd.add(CommandFactory.INSTANCE.createRemoveCommand(label, dParKey, feature, expr));
						}
					}//if datapartitionkey has parition expression
				}//if data partition key exists
			}


			// remove dimensions from this table
			Iterator indexItor = table.getIndex().iterator();
			while(indexItor.hasNext()){
				Index index = (Index)indexItor.next();
				if (index instanceof DB2Index) {

					DB2Index luwIndex = (DB2Index)index;
					if (luwIndex.getIndexType().equals(DB2IndexType.DIMENSION_LITERAL)) {
						cmd.compose(CommandFactory.INSTANCE.createDeleteCommand("Delete Dimension", index)); //$NON-NLS-1$
					}
				}

			}
			// remove the referential relationship between this table both side. Set this fk "enforce" as false, this
			// will automatically break the referential relationship.
			Iterator fkIt = table.getForeignKeys().iterator();
			while (fkIt.hasNext()) {
				ForeignKey fk = (ForeignKey)fkIt.next();
				if (fk.isEnforced()) {
				    feature = fk.eClass().getEStructuralFeature("enforced");//$NON-NLS-1$
				    cmd.add(CommandFactory.INSTANCE.createSetCommand("Not enforced", fk, feature, Boolean.valueOf(false))); //$NON-NLS-1$
				}
			}
		}//outer else
	}
	/**
	 * Reset properties for LUW MQT on the transitioning to or from the column storage mode
	 * @param table
	 * @param cmd
	 */
	public static void composeCommandForRestoreLimitedAttrsByColumnStorage(DB2MaterializedQueryTable table, DataToolsCompositeTransactionalCommand cmd) {
		// A null table or command adds nothing; unlike the table overload, data capture, dimension
		// indexes and foreign keys are left alone.
		if (table == null || cmd == null) {
			return;
		} else {
			// Valuecompression
			EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWStorageTable_ValueCompression();
			if (feature != null) {
				String label = "Modify Value Compress"; //$NON-NLS-1$
				cmd.add(CommandFactory.INSTANCE.createSetCommand(label, table, feature, Boolean.valueOf(false)));
			}

			// Rowcompression
			feature = LUWPackage.eINSTANCE.getLUWStorageTable_RowCompression();
			if (feature != null) {
				cmd.add(CommandFactory.INSTANCE.createSetCommand("Modify row compression", table, feature, Boolean.valueOf(false))); //$NON-NLS-1$
			}

		    //Row Compress Empty
			feature = LUWPackage.eINSTANCE.getLUWStorageTable_RowCompressionEmpty();
			if (feature != null) {
				cmd.add(CommandFactory.INSTANCE.createSetCommand("Modify row compression empty", table, feature, Boolean.valueOf(false))); //$NON-NLS-1$
			}

			//Compression mode
			feature = LUWPackage.eINSTANCE.getLUWStorageTable_CompressionMode();
			if (feature != null) {
				// The MQT overload uses the NO_SELECTION literal, where the table overload uses
				// the literal with value 0.
				cmd.add(CommandFactory.INSTANCE.createSetCommand("Modify compression mode", table, feature, LUWStorageTableCompressionMode.NO_SELECTION_LITERAL)); //$NON-NLS-1$
			}

			List elements = table.getPermissions();
			if (elements != null && !elements.isEmpty()){
				feature = DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Permissions();
				Iterator elementsIter = elements.iterator();
				while (elementsIter.hasNext()) {
					Object element = elementsIter.next();
					cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_PERMISSION, table, feature, (EObject) element));
					Schema schema = (Schema) table.getSchema();
					if (schema != null) {
						EStructuralFeature schemaFeature = DB2ModelPackage.eINSTANCE.getDB2Schema_Permissions();
						cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_PERMISSION, schema, schemaFeature, (EObject) element));
					}
				}
			}

			feature = DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_ActivateRowAccessControl();
			cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.FGAC_MODIFY_TABLE_ACTIVATE_ROW_ACCESS,  table, feature, Boolean.valueOf(false)));
			elements = table.getMasks();
			if (elements != null && !elements.isEmpty()) {
				feature = DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_Masks();
				Iterator elementsIter = elements.iterator();
				while (elementsIter.hasNext()) {
					Object element = elementsIter.next();
					cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_MASK, table, feature, (EObject) element));
					Schema schema = (Schema) table.getSchema();
					if (schema != null) {
						EStructuralFeature schemaFeature = DB2ModelPackage.eINSTANCE.getDB2Schema_Masks();
						cmd.add(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.FGAC_DROP_MASK, schema, schemaFeature, (EObject) element));
					}
				}
			}

			feature = DB2ModelPackage.eINSTANCE.getDB2MaterializedQueryTable_ActivateColumnAccessControl();
			cmd.add(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.FGAC_MODIFY_TABLE_ACTIVATE_COLUMN_ACCESS,  table, feature, Boolean.valueOf(false)));

			//remove the distribution key columns
			if (table instanceof LUWStorageTable) {
				LUWStorageTable sTable = (LUWStorageTable) table;
				LUWPartitionKey parKey = sTable.getPartitionKey();
				if (parKey != null) {
					EList members = sTable.getPartitionKey().getColumns();
					if (members != null && members.size() != 0) {
						String label = "Remove Columns for Distribution Key"; //$NON-NLS-1$
						// the columns of the distribution key
						feature = LUWPackage.eINSTANCE.getLUWPartitionKey().getEStructuralFeature("columns");
						for (Iterator iter= members.iterator();iter.hasNext();) {
							Column column = (Column) iter.next();
							cmd.add(CommandFactory.INSTANCE.createRemoveCommand(label,parKey,feature,(Column) column));
						} //for
					}//if partition key has column
				}//if partition key exists
			}//if isStorageTable

			//remove data partitions
			if (table instanceof LUWStorageTable) {
				LUWStorageTable sTable = (LUWStorageTable) table;
				EList dPartitions = sTable.getDataPartitions();
				if (dPartitions != null && dPartitions.size() != 0){
					for (Iterator iter = dPartitions.iterator();iter.hasNext();) {
						LUWDataPartition dPar = (LUWDataPartition) iter.next();
						//remove the data partition from its container table space
						LUWTableSpace regTableSpace = dPar.getRegularDataTableSpace();
						LUWTableSpace lobTableSpace = dPar.getLOBDataTableSpace();

						if (regTableSpace != null) {
							feature = regTableSpace.eClass().getEStructuralFeature("regularDataPartition"); //$NON-NLS-1$
							cmd.add(CommandFactory.INSTANCE.createRemoveCommand("Remove data partition ref", regTableSpace, feature, dPar)); //$NON-NLS-1$
						}

						if (lobTableSpace != null) {
							feature = lobTableSpace.eClass().getEStructuralFeature("LOBDataPartition"); //$NON-NLS-1$
							cmd.add(CommandFactory.INSTANCE.createRemoveCommand("Remove data partition ref", lobTableSpace, feature, dPar)); //$NON-NLS-1$
						}

						//delete the partition
						cmd.add(new DeleteCommand("Remove data partition", dPar)); //$NON-NLS-1$
					}
				}//if (dPartitions.size() != 0)

				//get the data partition key
				LUWDataPartitionKey dParKey = sTable.getDataPartitionKey();
				if (dParKey != null) {
					EList members = sTable.getDataPartitionKey().getPartitionExpressions();
					if (members != null && members.size() != 0) {
						// the partition expressions
						feature = LUWPackage.eINSTANCE.getLUWDataPartitionKey().getEStructuralFeature("partitionExpressions");
						String label = "Remove Columns for Partition Expressions"; //$NON-NLS-1$
						for (Iterator iter= members.iterator();iter.hasNext();) {
							LUWPartitionExpression expr = (LUWPartitionExpression) iter.next();
							cmd.add(CommandFactory.INSTANCE.createRemoveCommand(label, dParKey, feature, expr));
						}
					}//if datapartitionkey has parition expression
				}//if data partition key exists
			}


		}//else
	}


	public static boolean isTimePeriodTemporalTable(DB2Table table){
		// A null table is logged as an illegal argument rather than thrown, and reported as not
		// temporal.
		if(table == null) {
			UiPlugin.log(new IllegalArgumentException("Parameter table can not be null.")); //$NON-NLS-1$
			return false;
		}
		EList list = (EList)table.getPeriods();
		// One or more periods of any kind make the table time-period temporal.
		if(list !=null && list.size() != 0 ){
			return true;
		}
		return false;
	}

	public static ZSeriesColumn getSecurityLabelColumn(ZSeriesTable table) {
		// Returns the first column flagged as security label, in column order, or null if none is
		// flagged.
		EList<ZSeriesColumn> columns = table.getColumns();
		for (ZSeriesColumn column : columns) {
			if (column.isAsSecurityLabel()) {
				return column;
			}
		}

		return null;
	}

    /**
     * Joins two strings with an underscore and appends a trailing one; for "EMP" and "MASK" the
     * result is "EMP_MASK_", and null inputs are appended as "null".
     */
    public static String concatenateStringsWithUnderScore(String str1, String str2) {
        StringBuffer result = new StringBuffer();
        result.append(str1);
        result.append("_"); //$NON-NLS-1$
        result.append(str2);
        result.append("_"); //$NON-NLS-1$

        return result.toString();
    }

    /*
     * Composes commands that detach and remove the mask defined on the given column.
     * @param col
     * @param cmd
     */

    public static void clearColumnMaskAttribute(Column col, ICommand cmd) {
    	Table table = (Table) col.getTable();
		EList<DB2Mask> masks = null;
		if (table instanceof DB2Table) {
			masks = ((DB2Table) table).getMasks();
		} else if (table instanceof DB2MaterializedQueryTable) {
			masks = ((DB2MaterializedQueryTable) table).getMasks();
		}

		if (masks != null) {

			for (DB2Mask mask : masks) {
				// Matched by identity here, unlike getMaskFromColumn, which matches by column
				// name.
				if (mask.getSubjectColumn() == col) {
					 EStructuralFeature feature = DB2ModelPackage.eINSTANCE.getDB2Mask_SubjectColumn();
					 cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_COLUMN_MASK, mask, feature, null));
					 feature = DB2ModelPackage.eINSTANCE.getDB2Table_Masks();
					 cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.MODIFY_COLUMN_MASK, table, feature, mask));
				}
			}

		}
	}

	/**
	 * Returns an error message naming the first access-controlled table that stops the trigger
	 * from being unsecured, or null if the flag may be cleared.
	 */
	public static String canTriggerBeNonSecured(DB2Trigger trigger) {
		Table table = trigger.getSubjectTable();
		if (table != null && isTableActivatedWithFGAC(table)) {
			return MessageFormat.format(ResourceLoader.ERROR_MESSAGE_UNCHECK_TRIGGER_SECURED, table.getName());
		}

		// For a trigger on a view, each direct dependency whose target is an access-controlled
		// table blocks too; dependencies of dependencies are not followed.
		if (table instanceof DB2View) {
			EList<Dependency> dependencies = table.getDependencies();
			for (Dependency impactor : dependencies) {
				Object obj = impactor.getTargetEnd();
	    		if (obj != null && obj instanceof Table && isTableActivatedWithFGAC((Table) obj)) {
	    			return MessageFormat.format(ResourceLoader.ERROR_MESSAGE_UNCHECK_TRIGGER_SECURED, ((Table) obj).getName());
	    		}
			}
		}

		return null;
	}

	public static boolean isTableActivatedWithFGAC(Table table) {
	    // Either activation flag, column or row, is enough for the table or MQT to count as
	    // activated.
	    if (table instanceof DB2Table && (((DB2Table) table).isActivateColumnAccessControl() || ((DB2Table) table).isActivateRowAccessControl())) {
	    	return true;
	    }

	    if (table instanceof DB2MaterializedQueryTable && (((DB2MaterializedQueryTable) table).isActivateColumnAccessControl() || ((DB2MaterializedQueryTable) table).isActivateRowAccessControl())) {
	    	return true;
	    }

	    return false;
	}

	private static ArrayList<DB2Mask> getInvalidAndEnabledColumnMasks(Table table) {

		EList<DB2Mask> masks = null;
		ArrayList<DB2Mask> badMasks = new ArrayList<DB2Mask>();

		if (table instanceof DB2Table) {
			masks = ((DB2Table) table).getMasks();
		} else if (table instanceof DB2MaterializedQueryTable) {
			masks = ((DB2MaterializedQueryTable) table).getMasks();
		}

		if (masks != null) {
			for (DB2Mask mask : masks) {
				// A mask counts only when it is enabled, implements the FGAC service and reports
				// itself invalid; masks without the service are never reported.
				if (mask.isEnable() && mask instanceof IDB2FGACService && !((IDB2FGACService) mask).isValid()) {
					badMasks.add(mask);
				}
			}
		return badMasks;
		}

		return badMasks;
	}

	private static ArrayList<DB2Permission> getInvalidAndEnabledRowPermissions(Table table) {

		EList<DB2Permission> permissions = null;
		ArrayList<DB2Permission> badPermissions = new ArrayList<DB2Permission>();

		if (table instanceof DB2Table) {
			permissions = ((DB2Table) table).getPermissions();
		} else if (table instanceof DB2MaterializedQueryTable) {
			permissions = ((DB2MaterializedQueryTable) table).getPermissions();
		}

		if (permissions != null) {
			for (DB2Permission permission : permissions) {
				// Same rule as for masks: enabled, implements the FGAC service and reported
				// invalid.
				if (permission.isEnable() && permission instanceof IDB2FGACService && !((IDB2FGACService) permission).isValid()) {
					badPermissions.add(permission);
				}
			}

			return badPermissions;
		}

		return badPermissions;
	}

	private static ArrayList<DB2Trigger> getInSecureTriggers(Table table) {
		ArrayList<DB2Trigger> badTriggers = new ArrayList<DB2Trigger>();

		// Only z/OS tables and LUW tables other than nicknames are scanned; any other table
		// returns an empty list.
		if (table instanceof ZSeriesTable || (table instanceof LUWTable && !(table instanceof LUWNickname))) {
			EList<Trigger> triggers = table.getTriggers();

			for (Trigger trigger : triggers) {
				if (trigger instanceof DB2Trigger) {
					// Only DB2 triggers have the secured flag; other trigger types are never
					// reported.
					if (!((DB2Trigger) trigger).isSecured()) {
						badTriggers.add(((DB2Trigger) trigger));
					}
				}
			}

			return badTriggers;
		}

		return badTriggers;
	}

	private static void getDependentCheckView(Table table, ArrayList<DB2View> badViews) {
		// Walks impacted tables depth first and appends views whose check type is not NONE to the
		// caller's list; the list is not de-duplicated, so a view reached by two paths appears
		// twice.
		if (table instanceof IImpactedTablesCache) {
			Collection<Table> impactedTables = ((IImpactedTablesCache) table).getImpactedTables();

			for (Table impactedTable : impactedTables) {
				if (impactedTable instanceof DB2View) {
					if (!((DB2View) impactedTable).getCheckType().equals(CheckType.NONE_LITERAL)) {
						badViews.add((DB2View) impactedTable);
					}
				}

				// Recursion continues through every impacted table, view or not, so views reached
				// through other views are also checked.
				getDependentCheckView(impactedTable, badViews);
			}
		}
	}

	private static void getInsecureInsteadOfTriggers(Table table, ArrayList<DB2Trigger> badInsteadofTriggers) {

		// Same depth-first walk as getDependentCheckView, but it collects the unsecured DB2
		// triggers defined on impacted views.
		if (table instanceof IImpactedTablesCache) {
			Collection<Table> impactedTables = ((IImpactedTablesCache) table).getImpactedTables();

			for (Table impactedTable : impactedTables) {
				if (impactedTable instanceof DB2View) {
					EList<Trigger> iofTriggers = ((DB2View) impactedTable).getTriggers();

					for (Trigger trigger : iofTriggers) {
						if (trigger instanceof DB2Trigger) {
							if (!((DB2Trigger) trigger).isSecured()) {
								badInsteadofTriggers.add(((DB2Trigger) trigger));
							}
						}
					}
				}

				getInsecureInsteadOfTriggers(impactedTable, badInsteadofTriggers);
			}
		}
	}

	private static String formatFullName(String schemaName, String name) {
		// For schema "S" and name "M" the result is a newline, a tab and "S.M", which is why
		// callers simply append one name after another.
		StringBuffer sb = new StringBuffer();
		sb.append(NEWLINE);
		sb.append(TAB);
		sb.append(schemaName);
		sb.append(DOT);
		sb.append(name);

		return sb.toString();
	}

    public static ParserManager getNewParserManager(DatabaseTypeAndVersion dbTypeVer) {

        ParserManagerFactory parserMgrFactory = ParserManagerFactory.getInstance();
        // A null type and version selects the factory's default parser manager; either way the
        // statement terminator is set to a semicolon.
        ParserManager parserMgr = (dbTypeVer != null) ? parserMgrFactory
                .getParserManager(dbTypeVer) : parserMgrFactory.getDefaultParserManager();
        parserMgr.setStatementTerminator(";"); //$NON-NLS-1$

        return parserMgr;
    }

	/**
	 * Annotates the source viewer with the parse errors
	 *
	 * @param viewer
	 * @param errorList
	 * @param parserMgr
	 * @param headerLength
	 * @param maxLength
	 */
	public static void displayAnnotation(SQLXAnnotationSourceViewer viewer, List<ParseError> errorList, ParserManager parserMgr, int headerLength, int maxLength) {
		IAnnotationModel annotModel = viewer.getAnnotationModel();
		for (ParseError errMsg : errorList) {
			String formattedMsg = parserMgr.getFormattedMessage(errMsg);
			int startOffset = errMsg.getOffset();
			// An error inside the header is shown at 0; one past the editor text is clamped to the
			// last character. With a header of 80 and maxLength 20: offset 70 gives 0, 95 gives
			// 15, and 105 gives 19.
			if (startOffset < headerLength) {
				startOffset = 0;
			} else {
				startOffset = startOffset - headerLength;
				if (startOffset >= maxLength) {
					startOffset = maxLength - 1;
				}
			}
			// The error length is kept unchanged, so a clamped annotation may run past the end of
			// the document text.
			Position pos = new Position(startOffset, errMsg.getLength());
			Annotation annotation = new Annotation(TEXT_EDITOR_ERROR_ANNOTATION, false, formattedMsg);
			annotModel.addAnnotation(annotation, pos);
		}

		// Only the SQLX model is told to fire a change, so the viewer repaints the newly added
		// annotations.
		if (annotModel instanceof SQLXAnnotationModel) {
			((SQLXAnnotationModel) annotModel).fireChanged();
		}
	}

    public static String getColumnMaskParsingDDLHeader(DB2Mask mask) {
        // Builds the same header for every mask, ending in RETURN and a newline, so the mask
        // expression that follows parses as the returned value of a complete statement.
        String statement = "CREATE MASK \"" + ADMF001 + "\"" + "." + "\"" + FGAC_NAME + "\"" +  " ON " + "\"" + ADMF001 + "\"" + "." + "\"" + TABLE1 + "\"" + " FOR COLUMN " + "\"" + COLUMN1 + "\"" + " RETURN" + NEWLINE; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
        return statement;
    }

    public static String getRowPermissionParsingDDLHeader(DB2Permission permission) {
        // Header ends with FOR ROWS WHERE and a newline, so the permission expression becomes the
        // statement's search condition.
        String statement = "CREATE PERMISSION \"" + ADMF001 + "\"" + "." + "\"" + FGAC_NAME + "\"" +  " ON " + "\"" + ADMF001 + "\"" + "." + "\"" + TABLE1 + "\"" + " FOR ROWS WHERE" + NEWLINE; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
        return statement;
    }

    public static String getRowPermissionParsingDDLTail() {
        // The tail completes the statement after the expression; its errors lie beyond the editor
        // text and are clamped by displayAnnotation.
        String statement = NEWLINE + "ENFORCED FOR ALL ACCESS";  //$NON-NLS-1$
        return statement;
    }

    // return static SQLXAnnotationSourceViewerConfigurator for column mask and permission parsing
    public static SQLXAnnotationSourceViewerConfigurator getSourceViewerConfigurator() {
        return new SQLXAnnotationSourceViewerConfigurator() {

            public IDocument configureDocument(IDocument document) {
                // The cast requires a document that implements IDocumentExtension3; the
                // partitioner is connected to the document before it is registered under the SQL
                // partitioning name.
                IDocumentExtension3 extension3 = (IDocumentExtension3) document;
                IDocumentPartitioner partitioner = new FastPartitioner(new SQLXPartitionScanner(), SQLXPartitionScanner.getPartitionTypes());
                partitioner.connect(document);
                extension3.setDocumentPartitioner("__sql_partitioning", partitioner); //$NON-NLS-1$
                return document;

            }
            // Each call returns a new configuration instance.
            public SourceViewerConfiguration getSourceViewerConfiguration() {
                return new SQLXAnnotationSourceViewerConfiguration();
            }
        };
    }

    /**
     * Search for parsing error on column mask expression string
     *
     * @param mask  DB2 mask model
     * @param composite SWT composite of the page
     * @param sourceViewer SQLX annotation text viewer
     */
    public static void parseAndAnnotateMaskExpression(DB2Mask mask, Composite composite, final SQLXAnnotationSourceViewer sourceViewer) {

        // get expression document
        String expressionString = sourceViewer.getDocument().get();

        // clear annotations on empty expression or comment only expression
        if (expressionString == null || expressionString.isEmpty() || isAllComments(expressionString)) {
            // Clearing is posted to the display thread, so this method may be called off the UI
            // thread; an empty or comment-only expression leaves no stale errors.
            composite.getDisplay().asyncExec(new Runnable() {
                public void run() {
                    sourceViewer.clearAnnotation();
                }
            });
            return;
        }

        // use column mask parsing DDL template to format parsing string
        String ddlString = getColumnMaskParsingDDLHeader(mask);
        // Header length is taken before the expression is appended, so it measures only the prefix
        // later subtracted from error offsets.
        int headerLength = ddlString.length();
        ddlString += expressionString;
        // The clamp bound is the expression length; for an empty expression the method returns
        // earlier, so it is at least 1 here.
        int maxLength = expressionString.length();

        // database type and version for creating parser
        Table table = mask.getSubjectTable() != null ? mask.getSubjectTable() : mask.getSubjectMQT();
        // The parser is picked from the vendor and version of the database owning the mask's table
        // or MQT; a mask with neither target would fail here.
        DatabaseTypeAndVersion dbTypeVersion = new DatabaseTypeAndVersion(table.getSchema().getDatabase().getVendor(), table.getSchema()
                .getDatabase().getVersion());

        // Errors are mapped back with the same header length, so offsets line up with the
        // expression in the editor.
        parseAndAnnotateDDLText(ddlString, dbTypeVersion, composite, sourceViewer, headerLength, maxLength);

    }

    /**
     * Search for parsing error on row permission expression string
     *
     * @param permission  DB2 permission model
     * @param composite SWT composite of the page
     * @param sourceViewer SQLX annotation text viewer
     */
    public static void parseAndAnnotatePermissionExpression(DB2Permission permission, Composite composite, final SQLXAnnotationSourceViewer sourceViewer) {

        // get expression document
        String expressionString = sourceViewer.getDocument().get();

        // clear annotations on empty expression or comment only expression
        if (expressionString == null || expressionString.isEmpty() || isAllComments(expressionString)) {
            // Same deferred clearing as for masks, so stale permission errors disappear when the
            // text is emptied.
            composite.getDisplay().asyncExec(new Runnable() {
                public void run() {
                    sourceViewer.clearAnnotation();
                }
            });
            return;
        }

        // use row permission parsing DDL template to format parsing string
        String ddlString = getRowPermissionParsingDDLHeader(permission);
        // The header length again measures only the prefix; the tail is added after the expression
        // and shifts no offsets.
        int headerLength = ddlString.length();
        ddlString += expressionString + getRowPermissionParsingDDLTail();
        // The tail appended after the expression lies outside the editor text, so the clamp bound
        // is the expression length, which keeps error positions inside the document; for
        // a 20-character expression, an error found in the tail is shown at offset 19 at the
        // latest.
        int maxLength = expressionString.length();

        // database type and version for creating parser
        Table table = permission.getSubjectTable() != null ? permission.getSubjectTable() : permission.getSubjectMQT();
        // Vendor and version come from the database of the permission's table, or of its MQT when
        // no table is set.
        DatabaseTypeAndVersion dbTypeVersion = new DatabaseTypeAndVersion(table.getSchema().getDatabase().getVendor(), table.getSchema()
                .getDatabase().getVersion());

        // Parsing and annotation follow the same path as masks; only the DDL text and bounds
        // differ.
        parseAndAnnotateDDLText(ddlString, dbTypeVersion, composite, sourceViewer, headerLength, maxLength);

    }

    /**
     * Search for parsing error on DDL text string. Annotate the parsing error position and diplay in SQLX source viewer
     *
     * @param ddlString  DDL string to parse
     * @param dbTypeVersion database type and version for creating parser
     * @param composite SWT composite of the page
     * @param sourceViewer SQLX annotation text viewer
     * @param headerLength length of DDL template string to exclude from annotation
     * @param maxLength the maximum length allowed for error position diaplay
     */
    public static void parseAndAnnotateDDLText(String ddlString, DatabaseTypeAndVersion dbTypeVersion, Composite composite,
        final SQLXAnnotationSourceViewer sourceViewer, final int headerLength, final int maxLength) {

        // Parsing runs on the calling thread; only the annotation update is posted to the display
        // thread.
        try {
            // create parser
            final ParserManager parserMgr = getNewParserManager(dbTypeVersion);
            parserMgr.setSource(ddlString);

            // parse DDL string
            try {
                // A runtime exception from parse is printed, and the error list gathered so far is
                // still shown.
                parserMgr.parse();
            }
            catch (RuntimeException e) {
                System.out.println(e.toString());
            }

            // Final locals so the anonymous Runnable can read the list, the parser and the bounds
            // after this method returns.
            final List<ParseError> displayErrorList;

            // get parse error list
            final List<ParseError> errorList = parserMgr.getErrorList();
            displayErrorList = errorList;

            // async display annotation
            composite.getDisplay().asyncExec(new Runnable() {
                public void run() {
                    // An empty error list clears earlier annotations, so fixing the text removes
                    // stale markers.
                    if (displayErrorList.size() > 0) {
                        DB2UIUtility.displayAnnotation(sourceViewer, displayErrorList, parserMgr, headerLength, maxLength);
                    }
                    else {
                        sourceViewer.clearAnnotation();
                    }
                }
            });
        }
        catch (Throwable e) {
            // Any other failure, including in parser creation, is printed and no UI update is
            // posted, so earlier annotations stay as they were.
            System.out.println(e.toString());
        }

    }

	/**
	 * Return the connectionInfo associated to the given SQL object instance
	 *
	 * @param selected
	 * @return
	 */
	public static ConnectionInfo getConnectionInfo(EObject selected) {
		// The connection is looked up from the containment root, so any nested object maps to its
		// database's connection; only the internal ConnectionInfo type is returned, else null.
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(selected);
		if (root instanceof SQLObject) {
			org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo conn = ConnectionUtil
					.getConnectionForEObject(root);

			if (conn instanceof ConnectionInfo) {
				return (ConnectionInfo) conn;
			}

		}
		return null;
	}

	/**
	 * Returns whether the DB2 permission instance is a implicit permission
	 *
	 * @param permission
	 * @return
	 */
	public static boolean isImplicitPermission(DB2Permission permission) {
		// Only permissions implementing the FGAC service can be implicit; others answer false.
		if (permission instanceof IDB2FGACService) {
			if (((IDB2FGACService) permission).isImplicit()) {
				return true;
			}
		}

		return false;
	}

    /**
     * Returns whether the DB2 z/OS release supports a row change timestamp
     * column for the given TIMESTAMP column
     *
     * @param column
     * @return true - The release support the row change timestamp column false -
     *         the release does not support the row change timestamp column
     */
    public static boolean isRowChangeTimeStampSupported(DB2Column column) {

        if (column == null) {
            return false;
        }

        Database db = SQLObjectUtilities.getDatabase(column);
        if (db == null) {
            return false;
        }

        // The vendor is compared ignoring case, unlike the other vendor checks here.
        if (db.getVendor().equalsIgnoreCase(DB2_ZSeries)) {
            String version = db.getVersion();

            float versionFloat = ModelHelper.getZseriesVersionAsFloat(version);

            // z/OS version exactly V9 New-Function Mode, or a float form above 9.0, and the column
            // type name must start with TIMESTAMP, so TIMESTAMP WITH TIME ZONE also qualifies.
            if (version.compareTo(VERSION9_NewFunctionMode) == 0 || versionFloat > 9.0) {
                if (column.getDataType() != null && column.getDataType().getName().startsWith("TIMESTAMP")) { //$NON-NLS-1$
                    return true;
                }
            }
        }

        return false;
    }

	public static boolean isInvalidSupported(Object obj) {
		if (obj != null && obj instanceof SQLObject) {
			SQLObject sqlObj = (SQLObject) obj;
			Database db = SQLObjectUtilities.getDatabase(sqlObj);
			// Only LUW databases carry validity markers; other vendors and objects without a
			// database answer false.
			if (db == null || !db.getVendor().equals(DB2LUW)) {
				return false;
			}
			// make sure the database instance is outside of ResourceSet before the check
			if (EMFUtilities.hasResourceInResourceSet(db)) {
				return false;
			}
			else {
				// Support means the object carries a VALID annotation; whether it is valid is read
				// by isInvalidObject.
				EAnnotation an = sqlObj.getEAnnotation("VALID"); //$NON-NLS-1$
				if (an == null) {
					return false;
				}
				return true;
			}
		}

		return false;
	}

	public static boolean isInvalidObject(Object obj) {
		if (isInvalidSupported(obj)) {
			SQLObject sqlObj = (SQLObject) obj;
			EAnnotation an = sqlObj.getEAnnotation("VALID"); //$NON-NLS-1$
			// The object is invalid only when the VALID detail is exactly "N"; a missing or other
			// value counts as valid.
			String value = sqlObj.getEAnnotationDetail(an, "VALID"); //$NON-NLS-1$
			if ("N".equals(value)) { //$NON-NLS-1$
				return true;
			}
		}

		return false;
	}

	/**
	 * True when every line starts with "--" in its first two characters; "-- a\n-- b" gives true,
	 * while "  -- a" or a blank line among comments gives false.
	 */
	private static boolean isAllComments(String expressionString) {
        BufferedReader in = new BufferedReader(new StringReader(expressionString));

        String str;
        try {
            while ((str = in.readLine()) != null) {
                if (str.length() >= 2 && str.substring(0, 2).equals("--")) //$NON-NLS-1$
                    continue;

                return false; // no comment detected
            }
            // Text with no lines at all also reaches here, but callers rule out the empty string
            // before calling.
            return true; // all comments detected
        } catch (Exception e) {
        	System.out.println(e);
        }

		// Reached only after a read exception, which is printed; the text is then treated as all
		// comments.
		return true;
	}

    /**
     * Add MouseTrackListener for the viewer control to display the tool tip when hover over the invalid object icon
     *
     * @param viewer
     */
	public static void addMouseHoverInvalidObjectIconListener(ColumnViewer viewer) {

		if (viewer == null) {
			return;
		}

		// check viewer control
		Control viewerControl = viewer.getControl();
		if (viewerControl == null) {
			return;
		}

		// check whether the control has the listener already
		if (hasMouseHoverInvalidObjectIconListener(viewerControl)) {
			return;
		}

		// add mouse hover listener
		MouseTrackListener listener = new MouseHoverInvalidObjectIconListener(viewer);
		// SWT registers a mouse track listener for enter, exit and hover events, which is why the
		// hover listener list is enough to find it again.
		viewerControl.addMouseTrackListener(listener);
	}

    /**
     * Remove MouseTrackListener for the viewer control
     *
     * @param viewer
     */
	public static void removeMouseHoverInvalidObjectIconListener(ColumnViewer viewer) {

		// Removes every invalid-icon hover listener found, so duplicates added elsewhere are also
		// removed.
		if (viewer == null) {
			return;
		}

		Control viewerControl = viewer.getControl();
		if (viewerControl == null) {
			return;
		}
		Listener[] mouseHoverListeners = viewerControl.getListeners(SWT.MouseHover);
		if (mouseHoverListeners != null && mouseHoverListeners.length > 0) {
			for (int i = 0; i < mouseHoverListeners.length; i++) {
				Listener listener = mouseHoverListeners[i];
				if (listener instanceof TypedListener) {
					SWTEventListener eventListener = ((TypedListener) listener).getEventListener();
					if (eventListener instanceof MouseHoverInvalidObjectIconListener) {
						viewerControl.removeMouseTrackListener((MouseHoverInvalidObjectIconListener) eventListener);
					}
				}
			}
		}

	}

    /**
     * Check whether the viewer control contains a listener for "Mouse Hover" event
     *
     * @param viewerControl
     * @return
     */
	public static boolean hasMouseHoverInvalidObjectIconListener(Control viewerControl) {

		// Mouse track listeners are wrapped in TypedListener, so the wrapped listener is unwrapped
		// before the type check.
		Listener[] mouseHoverListeners = viewerControl.getListeners(SWT.MouseHover);
		if (mouseHoverListeners != null && mouseHoverListeners.length > 0) {
			for (int i = 0; i < mouseHoverListeners.length; i++) {
				Listener listener = mouseHoverListeners[i];
				if (listener instanceof TypedListener) {
					SWTEventListener eventListener = ((TypedListener) listener).getEventListener();
					if (eventListener instanceof MouseHoverInvalidObjectIconListener) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Get the parent table of a table constraint/index , which can be referenced by the hosting MQT's foreign key.
	 *
	 * @param constraint
	 * @return
	 */

	public static Table getParentTable(TableConstraint constraint)
	{
		// For a constraint held in an LUW MQT, the MQT is returned as the parent; otherwise the
		// constraint's base table.
		if(constraint == null)
		{
			return null;
		} 

		if(constraint.eContainer() instanceof LUWMaterializedQueryTable)
		{
			return (LUWMaterializedQueryTable) constraint.eContainer();
		}else
			return constraint.getBaseTable();

	}

	public static boolean isBigSQL(EObject obj) {
		Database db = SQLObjectUtilities.getDatabase(obj);
		if (db != null) {
			// Exact, case-sensitive match of the vendor string; objects without a database answer
			// false.
			String actualValue = db.getVendor();
			return actualValue.equals(BIGSQL);
		} else {
			return false;
		}
	}


	public static boolean isBigSQLAlterableObject(EObject obj) {
		Database db = SQLObjectUtilities.getDatabase(obj);
		if (db != null) {
			String actualValue = db.getVendor();
			if (actualValue.equals(BIGSQL) && obj != null) {
				// Alterable kinds are Hadoop tables, views, table constraints and objects whose
				// EClass is named BigSQLHiveTable, but only in a BIGSQL database.
				if (obj instanceof LUWHadoopTable || obj instanceof DB2View || obj instanceof TableConstraint
						|| obj.eClass().getName().equals("BigSQLHiveTable")) {
					return true;
				} 
			}
		}
		return false;
	}
	
	public static boolean isBigSQLDroppableObject(EObject obj) {
		Database db = SQLObjectUtilities.getDatabase(obj);
		if (db != null) {
			String actualValue = db.getVendor();
			if (actualValue.equals(BIGSQL) && obj != null) {
				// Droppable adds DB2 schemas and objects whose EClass is named BigSQLSchema to the
				// alterable kinds.
				if (obj instanceof LUWHadoopTable || obj instanceof DB2View || obj instanceof DB2Schema || obj instanceof TableConstraint
						|| obj.eClass().getName().equals("BigSQLHiveTable") || obj.eClass().getName().equals("BigSQLSchema") ) {
					return true;
				} 
			}
		}
		return false;
	}
	
	public static List<String> getHadoopTableDataTypes() {
		// Builds a new list on each call, so callers may change it freely; the order here is the
		// order they receive.
		List<String> dataTypeList = new ArrayList<String>();
		dataTypeList.add("TINYINT");
		dataTypeList.add("SMALLINT");
		dataTypeList.add("BIGINT");
		dataTypeList.add("INTEGER");
		dataTypeList.add("INT");
		dataTypeList.add("REAL");
		dataTypeList.add("FLOAT");
		dataTypeList.add("DOUBLE");
		dataTypeList.add("VARCHAR");
		dataTypeList.add("STRING");
		dataTypeList.add("TIMESTAMP");
		dataTypeList.add("BOOLEAN");
		return dataTypeList;
	}

}
