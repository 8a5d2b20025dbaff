package com.ibm.datatools.adm.db2.luw.ui.internal.importTable;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Holds the choices made in the import task assistant and turns them into one DB2 IMPORT command.
 * Most clause fields keep their leading keyword and spacing, so an unset clause is an empty string
 * and the command builders can append every field blindly.
 */
public class ImportTableTAInput extends TaskAssistantInput {
	// variables to cache some information
	public boolean ascColPositionPopulated = false;
	public boolean inputfileLocHasChanged = false;
	public String inputfileLoc = "", inputfileLocCache = ""; //$NON-NLS-1$ //$NON-NLS-2$
	// variables for each subcommand
	// delimited format
	public static final String delimited = "del"; //$NON-NLS-1$
	// worksheet format
	public static final String wsf = "wsf"; //$NON-NLS-1$
	// ixf format
	public static final String ixfI = "ixfI"; //$NON-NLS-1$
	// non-delimited ascii format
	public static final String nonDel = "asc"; //$NON-NLS-1$
	private String inFileFormat = ""; //$NON-NLS-1$
	private String message = ""; //$NON-NLS-1$
	private String allowWriteAccess = ""; //$NON-NLS-1$
	private String noTimeOut = ""; //$NON-NLS-1$
	private String commitCount = ""; //$NON-NLS-1$
	private String skipCount = ""; //$NON-NLS-1$
	private String rowCount = ""; //$NON-NLS-1$
	private String warningCount = ""; //$NON-NLS-1$
	private String modifyBy = ""; //$NON-NLS-1$
	private String lobPath = ""; // lob-path String //$NON-NLS-1$
	private String inputMode = ""; //$NON-NLS-1$
	private String xmlPath = ""; // xml-path String //$NON-NLS-1$
	private String xds = ""; //$NON-NLS-1$
	private String xdsIgnore = ""; //$NON-NLS-1$
	private String xdsMapping = ""; //$NON-NLS-1$
	private String format = "", ixfFormat = ""; //$NON-NLS-1$ //$NON-NLS-2$
	private String XMLWhiteSpace = ""; // XMLPARSE Strip whitespace //$NON-NLS-1$
	// strings used for column mapping of delimited files
	private String m_colName = "", m_colPosition = "", m_ascColPosition = "", m_ixfColPosition = "", m_ixfFileColName = ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	// strings used for column mapping of non-delimited files
	private String m_startPosition = "", m_endPosition = "", m_nullIndicator = ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private String ixfSchemaName = "", ixfTableName = "", ixfTableSpace = "", ixfIndexTableSpace = "", ixfLongTableSpace = ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	//Statics
	public static final String replaceCreate = "REPLACE_CREATE", create = "CREATE"; //$NON-NLS-1$ //$NON-NLS-2$
	// arrayList for holding items under the modify by combo
	private final ArrayList<String> delItems = new ArrayList<String>();
	private final ArrayList<String> wsfItems = new ArrayList<String>();
	private final ArrayList<String> ixfItems = new ArrayList<String>();
	private final ArrayList<String> ascItems = new ArrayList<String>();
	// create a tree widget for column mapping, to hold the value if the column mapping for delmited file
	private Tree m_tree = null;
	// create a table widget for column mapping, to hold the value if the column mapping for ixf file
	private Table ixf_table = null;
	// create a table widget for column mapping, to hold the vlaue if the column mapping for ascii file
	private Table asc_table = null;
	private org.eclipse.datatools.modelbase.sql.tables.Table m_table;
	private Database m_database;
	private List copyMethodN;
	/*array that contains all the modifiers that can be used across all formats
	these have to be given special treatment when being added or deleted*/
	private String[] allFormatModifiers = new String[] {"COMPOUND", //$NON-NLS-1$
			"NODEFAULTS", //$NON-NLS-1$
			"IDENTITYIGNORE", //$NON-NLS-1$
			"GENERATEDMISSING", //$NON-NLS-1$
			"USEDEFAULTS", //$NON-NLS-1$
			"XMLGRAPHIC", //$NON-NLS-1$
			"XMLCHAR", //$NON-NLS-1$
			"IDENTITYMISSING", //$NON-NLS-1$
			"GENERATEDIGNORE", //$NON-NLS-1$
			"NOROWWARNINGS", //$NON-NLS-1$
			"LOBSINSEPFILES" //$NON-NLS-1$
	};
	/**
	 * Field initializers run after the superclass constructor, so cp is already set by the time
	 * the helper is built here.
	 */
	private ModelHelper mh = new ModelHelper(cp);

	public static String copyright()
	{
		return "Licensed Materials - Property of Acme Example 5724-X85 \u00a9 Copyright Acme Example Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Example Ltd."; //$NON-NLS-1$
	}

	/**
	 * If the selected object is not a table, or its root is not a Database, the failure is only
	 * printed. m_table and m_database then stay null, and the mapping methods and setMessage will
	 * fail later.
	 */
	public ImportTableTAInput(Object selectedObj, String contrib_id)
	{
		super(selectedObj, contrib_id);
		// mediaType can only be File system and doesn't need to be validated
		// initializing here since this will never need to be changed
		inputItems.put("mediaType", "File System"); //$NON-NLS-1$ //$NON-NLS-2$
		// cast selected obj to a model table
		try {
			m_table = (org.eclipse.datatools.modelbase.sql.tables.Table) selectedObj;
			m_database = (Database) containment.getRootElement((EObject) this.selectedObj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		taName = IAManager.ImportTAName;
	}

	// method to determine if the Finish button should be enabled
	public boolean isValid()
	{
		// The Finish button needs an input file in every format. ASC also needs valid start and
		// end positions for the mapping. Any CREATE mode also needs a target table name, unless
		// INDEXIXF is among the modifiers.
		if (inputfileLoc.isEmpty())
			return false;
		if (format.equals(nonDel))
			if (!ascColPositionPopulated)
				return false;
		if (inputMode.contains(create))
			if (!modifyBy.contains("INDEXIXF")) //$NON-NLS-1$
				if (ixfTableName.isEmpty())
					return false;
		return true;
	}

	/**
	 * Produces a single command. If the format is empty or unknown, no branch matches and the
	 * array holds one null entry.
	 */
	public String[] generateCommands()
	{
		// get selected table
		org.eclipse.datatools.modelbase.sql.tables.Table table = (org.eclipse.datatools.modelbase.sql.tables.Table) selectedObj;
		// get table name
		String tableName = ModelPrimitives.delimitedIdentifier(table.getName());
		// get schema name
		String schemaName = ModelPrimitives.delimitedIdentifier(table.getSchema().getName());
		if (selectedObj instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
			// this means that no mapping or format is selected or used
			if (modifyBy.equals(" MODIFIED BY ")) //$NON-NLS-1$
				modifyBy = ""; //$NON-NLS-1$
			if (lobPath.equals(" LOBS FROM ")) //$NON-NLS-1$
				lobPath = ""; //$NON-NLS-1$
			if (xmlPath.equals(" XML FROM ")) //$NON-NLS-1$
				xmlPath = ""; //$NON-NLS-1$
		}
		String[] commands = new String[1];
		// Only del and wsf rebuild the positional mapping from the tree. Every format containing
		// "ixf" rebuilds from the IXF table instead.
		if (format.equals(delimited) || format.contains("ixf") || format.equals(wsf)) { //$NON-NLS-1$
			//regenerate the column mapping to account for any new combination that might have been added
			if (format.equals(delimited) || format.equals(wsf))
				generateMapping();
			if (format.contains("ixf")) //$NON-NLS-1$
				generateIXFMapping();
			// Without a new table name the tablespace clauses have nothing to attach to, so they
			// are cleared for good, not just left out of this command. Setting them again
			// afterwards is the only way to bring them back.
			if (ixfTableName.isEmpty()) {
				ixfTableSpace = "";//$NON-NLS-1$
				ixfIndexTableSpace = "";//$NON-NLS-1$
				ixfLongTableSpace = "";//$NON-NLS-1$
				commands[0] = new StringBuilder("IMPORT FROM \"").append(inputfileLoc).append("\"").append(inFileFormat).append(lobPath).append(xmlPath).append(modifyBy).append(getColPositionsPart()).append(
						" ").append(allowWriteAccess).append(commitCount).append(skipCount).append(rowCount).append(warningCount).append(//$NON-NLS-1$
						noTimeOut).append(" ").append(XMLWhiteSpace).append(xds).append(xdsIgnore).append(xdsMapping) //$NON-NLS-1$
						.append(message).append(" ").append(inputMode).append(schemaName).append(".").append(tableName).append(//$NON-NLS-1$ //$NON-NLS-2$
								getColNamesPart()).toString();
			}
			else {
				// The target becomes the new table given for a create. These values were already
				// delimited by setIXFTableName.
				tableName = ixfTableName;
				schemaName = ixfSchemaName;
				commands[0] = new StringBuilder("IMPORT FROM \"").append(inputfileLoc).append("\"").append(inFileFormat).append(lobPath).append(xmlPath).append(modifyBy).append(getColPositionsPart()).append(
						" ").append(allowWriteAccess).append(commitCount).append(skipCount).append(rowCount).append(warningCount).append(//$NON-NLS-1$
						noTimeOut).append(" ").append(XMLWhiteSpace).append(xds).append(xdsIgnore).append(xdsMapping) //$NON-NLS-1$
						.append(message).append(" ").append(inputMode).append(schemaName).append(".").append(tableName).append(//$NON-NLS-1$ //$NON-NLS-2$
								getColNamesPart()).append(ixfTableSpace).append(ixfIndexTableSpace).append(ixfLongTableSpace).toString();
			}
		}
		else if (format.equals(nonDel)) {
			// ASC is the only format that adds NULL INDICATORS, placed right after the METHOD L
			// clause.
			generateASCMapping();
			commands[0] = new StringBuilder("IMPORT FROM \"").append(inputfileLoc).append("\"").append(inFileFormat).append(lobPath).append(xmlPath).append(modifyBy).append(getColPositionsPart()).append(
					" ").append(getNullIndicatorPart()).append(allowWriteAccess).append(commitCount).append(skipCount).append(//$NON-NLS-1$
					rowCount).append(warningCount).append(noTimeOut).append(" ").append(XMLWhiteSpace).append(xds).append(xdsIgnore) //$NON-NLS-1$
					.append(xdsMapping).append(message).append(" ").append(inputMode).append(schemaName).append(".").append(tableName).append(//$NON-NLS-1$ //$NON-NLS-2$
							getColNamesPart()).toString();
		}
		return commands;
	}

	/**
	 * Rebuilds the METHOD P positions and the column name list for del and wsf. With no tree,
	 * every table column is used in order: three columns A, B, C give positions "1, 2, 3" and
	 * names "A", "B", "C", each delimited.
	 */
	private void generateMapping()
	{
		Object[] colArray = m_table.getColumns().toArray();
		m_colName = ""; //$NON-NLS-1$
		m_colPosition = ""; //$NON-NLS-1$
		int itemsChecked = 0;
		// get column name and column position
		for (int i = 0; i < colArray.length; i++) {
			// delimited format
			// if this comes from a created table, it will get all the columns
			if (m_tree == null) {
				appendColPosition(new Integer(i + 1).toString());
				appendColName(((LUWColumn) colArray[i]).getName());
				if (i != colArray.length - 1) {
					appendColPosition(", "); //$NON-NLS-1$
					appendColName(", "); //$NON-NLS-1$
				}
			}
			// if it comes from a select or choose table option, not all columns may be selected
			else {
				// Row i of the tree is taken to match column i of the table. The tree must have at
				// least as many rows as the table has columns, or SWT rejects the index.
				TreeItem item = m_tree.getItem(i);
				if (item.getChecked()) {
					itemsChecked++;
					// Only the first checked row is written without a leading separator. Unchecked
					// rows add nothing, so leaving every row unchecked gives empty lists.
					if (itemsChecked == 1) {
						appendColPosition(item.getText(0));
						appendColName(item.getText(1));
					}
					else {
						appendColPosition(new StringBuilder(", ").append(item.getText(0)).toString()); //$NON-NLS-1$
						appendColName(", "); //$NON-NLS-1$
						appendColName(item.getText(1));
					}
				}
			}
		}
	}

	// set the tree widget to hold the column mapping widgets
	public void setColTree(Tree p_columnMappingTree)
	{
		m_tree = p_columnMappingTree;
	}

	public void appendColPosition(String p_colPosition)
	{
		m_colPosition += p_colPosition;
	}

	public void appendColName(String p_colName)
	{
		// A bare ", " separator is passed through unquoted. Any other text is treated as a column
		// name and delimited.
		if (p_colName.equals(", ")) //$NON-NLS-1$
			m_colName += p_colName;
		else
			m_colName += ModelPrimitives.delimitedIdentifier(p_colName);
	}

	private String getColNamesPart()
	{
		// Only del, ixfP, ixfN and ASC name the target columns. wsf and ixfI import into all
		// columns.
		if (format.equals(delimited))
			return new StringBuilder(" (").append(m_colName).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		else if (format.contains("ixfP")) //$NON-NLS-1$
			return new StringBuilder(" (").append(m_colName).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		else if (format.contains("ixfN")) //$NON-NLS-1$
			return new StringBuilder(" (").append(m_colName).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		else if (format.equals(nonDel))
			return new StringBuilder(" (").append(m_colName).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		return ""; //$NON-NLS-1$
	}

	/**
	 * get format and column position part of the command
	 * will return either the col-position or m-column options depending on the format
	 * will return a single space if an ixfI format is chosen
	 * 
	 * @return the METHOD clause of the command, or an empty string for other formats
	 */
	private String getColPositionsPart()
	{
		// ixfI is checked before ixfP and ixfN because each test uses contains.
		if (format.equals(delimited))
			return new StringBuilder(" METHOD P (").append(m_colPosition).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		else if (format.contains(ixfI))
			return " "; //a space is necessary here //$NON-NLS-1$
		else if (format.contains("ixfP")) //$NON-NLS-1$
			return new StringBuilder(" METHOD P (").append(m_ixfColPosition).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		else if (format.contains("ixfN")) //$NON-NLS-1$
			return new StringBuilder(" METHOD N (").append(m_ixfFileColName).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		else if (format.equals(nonDel))
			return new StringBuilder(" METHOD L (").append(m_ascColPosition).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		return ""; //$NON-NLS-1$
	}

	/**
	 * Rebuilds the METHOD L ranges, the null indicators and the column names from the ASC table.
	 * Checked rows (NAME, 1, 5, "") and (CODE, 6, 10, Y) give "1 5, 6 10" and "0, Y", since an
	 * empty indicator defaults to 0.
	 */
	public void generateASCMapping()
	{
		Object[] colArray = m_table.getColumns().toArray();
		m_colName = ""; //$NON-NLS-1$
		m_endPosition = ""; //$NON-NLS-1$
		m_startPosition = ""; //$NON-NLS-1$
		m_nullIndicator = ""; //$NON-NLS-1$
		m_ascColPosition = ""; //$NON-NLS-1$
		boolean onlyOneRowChecked = true;
		boolean anyRangeInvalid = false;
		// get column name and column position
		for (int i = 0; i < colArray.length; i++) {
			// ascii
			if (asc_table == null)
				return;
			TableItem item = asc_table.getItem(i);
			if (item.getChecked()) {
				if (onlyOneRowChecked) {
					onlyOneRowChecked = false;
					appendColName(item.getText(0));
					m_startPosition = item.getText(1);
					m_endPosition = item.getText(2);
					// The validity flag is overwritten for every row visited. After the loop it is
					// cleared if any checked row was invalid.
					validateASCColPosition();
					if (!ascColPositionPopulated)
						anyRangeInvalid = true;
					appendASCColPosition(new StringBuilder(m_startPosition).append(" ").append(m_endPosition).toString()); //$NON-NLS-1$
					if (item.getText(3).isEmpty())
						appendNullIndicator("0"); // default value is 0 //$NON-NLS-1$
					else
						appendNullIndicator(item.getText(3));
				}
				else {
					onlyOneRowChecked = false;
					appendColName(", "); //$NON-NLS-1$
					appendColName(item.getText(0));
					m_startPosition = item.getText(1);
					m_endPosition = item.getText(2);
					validateASCColPosition();
					if (!ascColPositionPopulated)
						anyRangeInvalid = true;
					appendASCColPosition(new StringBuilder(", ").append(m_startPosition).append(" ").append(m_endPosition).toString()); //$NON-NLS-1$ //$NON-NLS-2$
					if (item.getText(3).isEmpty())
						appendNullIndicator(", 0"); //$NON-NLS-1$
					else
						appendNullIndicator(new StringBuilder(", ").append(item.getText(3)).toString()); //$NON-NLS-1$
				}
			}
			else {
				// Unchecked rows lose their typed positions and indicator. Validation still runs,
				// but it checks the start and end kept from the last checked row, not this row.
				item.setText(1, ""); //$NON-NLS-1$
				item.setText(2, ""); //$NON-NLS-1$
				item.setText(3, ""); //$NON-NLS-1$
				validateASCColPosition();
			}
		}
		if (anyRangeInvalid)
			ascColPositionPopulated = false;
	}

	/**
	 * Sets ascColPositionPopulated from the current start and end strings. Both must parse as
	 * integers and start must be strictly below end, so 5 and 5 fail, as do empty or non-numeric
	 * values.
	 */
	public void validateASCColPosition()
	{
		int int_startPosition = 0, int_endPosition = 0;
		// start position and end position cannot be empty
		if (m_startPosition.isEmpty() || m_endPosition.isEmpty())
			ascColPositionPopulated = false;
		else {
			try {
				// startposition and endposition has to be digits
				int_startPosition = new Integer(m_startPosition);
				int_endPosition = new Integer(m_endPosition);
				if (int_startPosition < int_endPosition)
					ascColPositionPopulated = true;
				else
					ascColPositionPopulated = false;
			} catch (NumberFormatException nfe) {
				ascColPositionPopulated = false;
				nfe.printStackTrace();
			}
		}
	}

	public void appendASCColPosition(String p_ascColPosition)
	{
		m_ascColPosition += p_ascColPosition;
	}

	public void appendNullIndicator(String p_nullIndicator)
	{
		m_nullIndicator += p_nullIndicator;
	}

	private String getNullIndicatorPart()
	{
		// ASC is the only format that gets this clause. Its content comes only from
		// generateASCMapping.
		if (format.equals(nonDel))
			return new StringBuilder("NULL INDICATORS(").append(m_nullIndicator).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		else
			return ""; //$NON-NLS-1$
	}

	// set the asciitable widget to hold the column mapping widgets
	public void setASCColTable(Table asc_columnMappingTable)
	{
		asc_table = asc_columnMappingTable;
	}

	/**
	 * Rebuilds the mapping for ixfP (target names and positions) and ixfN (target names and file
	 * column names). With no IXF table set, nothing is added after the fields are cleared.
	 */
	private void generateIXFMapping()
	{
		Object[] colArray = m_table.getColumns().toArray();
		m_colName = ""; //$NON-NLS-1$
		m_ixfColPosition = ""; //$NON-NLS-1$
		m_ixfFileColName = ""; //$NON-NLS-1$
		boolean onlyOneRowChecked = true;
		// get column name and column position
		for (int i = 0; i < colArray.length; i++) {
			// ixf
			if (ixf_table == null)
				return;
			TableItem item = ixf_table.getItem(i);
			if (item.getChecked()) {
				if (onlyOneRowChecked) {
					onlyOneRowChecked = format.contains("ixfN") && item.getText(2).isEmpty(); //$NON-NLS-1$
					// system populated column position
					if (format.contains("ixfP")) { //$NON-NLS-1$
						appendColName(item.getText(0));
						appendIXFColPosition(item.getText(1));
					}
					// column names specified by file
					if (format.contains("ixfN") && (!item.getText(2).isEmpty())) { //$NON-NLS-1$
						appendColName(item.getText(0));
						appendIXFFileColName(item.getText(2));
					}
				}
				else {
					// This keeps the flag false for the rest of the loop. Under ixfN, a checked row
					// with no file column name does not clear it in the first branch.
					onlyOneRowChecked = false;
					// system populated column position
					if (format.contains("ixfP")) { //$NON-NLS-1$
						appendColName(", "); //$NON-NLS-1$
						appendColName(item.getText(0));
						appendIXFColPosition(new StringBuilder(", ").append(item.getText(1)).toString()); //$NON-NLS-1$
					}
					// column names specified by file
					if (format.contains("ixfN") && (!item.getText(2).isEmpty())) { //$NON-NLS-1$
						appendColName(", "); //$NON-NLS-1$
						appendColName(item.getText(0));
						appendIXFFileColName(", "); //$NON-NLS-1$
						appendIXFFileColName(item.getText(2));
					}
				}
			}
		}
	}

	public void appendIXFColPosition(String p_colPosition)
	{
		m_ixfColPosition += p_colPosition;
	}

	public void appendIXFFileColName(String p_colName)
	{
		if (p_colName.equals(", ")) //$NON-NLS-1$
			m_ixfFileColName += p_colName;
		else
			m_ixfFileColName += ModelPrimitives.delimitedIdentifier(p_colName);
	}

	public void setIXFColTable(Table ixf_columnMappingTable)
	{
		ixf_table = ixf_columnMappingTable;
	}

	/**
	 * Changing the format switches which modifier list makes up the MODIFIED BY clause.
	 */
	public void setFormat(String format)
	{
		this.format = format;
		reconstructModifyBy();
	}

	public String getFormat()
	{
		return format;
	}

	public void setIXFFormat(String ixfformat)
	{
		ixfFormat = ixfformat;
	}

	public String getIXFFormat()
	{
		return ixfFormat;
	}

	/**
	 * The change flag is raised only when the location differs from the last one seen. Nothing
	 * here clears it again.
	 */
	public void setInputFileLoc(String loc)
	{
		inputfileLoc = loc;
		if (!inputfileLocCache.equals(inputfileLoc)) {
			inputfileLocCache = inputfileLoc;
			inputfileLocHasChanged = true;
		}
		updated();
	}

	public String getInputFileLoc()
	{
		return inputfileLoc;
	}

	public void setInFileFormat(String format)
	{
		inFileFormat = format;
		updated();
	}

	public String getInFileFormat()
	{
		return inFileFormat;
	}

	/**
	 * An empty count removes the clause. Otherwise the text is inserted as given, with no numeric
	 * check. The same pattern applies to the skip, row and warning counts.
	 */
	public void setCommitCount(String cCount)
	{
		if (cCount.isEmpty())
			commitCount = ""; //$NON-NLS-1$
		else
			commitCount = new StringBuilder(" COMMITCOUNT ").append(cCount).toString(); //$NON-NLS-1$
		updated();
	}

	public void setSkipCount(String sCount)
	{
		if (sCount.isEmpty())
			skipCount = ""; //$NON-NLS-1$
		else
			skipCount = new StringBuilder(" SKIPCOUNT ").append(sCount).toString(); //$NON-NLS-1$
		updated();
	}

	public void setRowCount(String rCount)
	{
		if (rCount.isEmpty())
			rowCount = ""; //$NON-NLS-1$
		else
			rowCount = new StringBuilder(" ROWCOUNT ").append(rCount).toString(); //$NON-NLS-1$
		updated();
	}

	public void setWarningCount(String wCount)
	{
		if (wCount.isEmpty())
			warningCount = ""; //$NON-NLS-1$
		else
			warningCount = new StringBuilder(" WARNINGCOUNT ").append(wCount).toString(); //$NON-NLS-1$
		updated();
	}

	public void setMessage(String msg)
	{
		// This relies on m_database having been set by the constructor.
		String m_version = m_database.getVersion();
		if (msg.isEmpty())
			message = ""; //$NON-NLS-1$
		else {
			// Exactly V8.2 writes messages to the given file. Versions above it write messages on
			// the server and ignore msg. Anything else falls back to the file form.
			if (m_version.equals("V8.2")) //$NON-NLS-1$
				message = new StringBuilder(" MESSAGES \"").append(msg).append("\"").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			else if (mh.versionGreaterThan("V8.2")) //$NON-NLS-1$
				message = " MESSAGES ON SERVER "; //$NON-NLS-1$
			else
				message = new StringBuilder(" MESSAGES \"").append(msg).append("\"").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		updated();
	}

	// Set the lobPath of this ImportTableTAInput.
	public void setLOBPath(String lobPath)
	{
		//add lobpath to the command if it is specified
		if (lobPath != null && !lobPath.isEmpty())
			this.lobPath = new StringBuilder(" LOBS FROM \"").append(lobPath.replaceAll(", ", "\", \"")).append("\"").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		else
			//else if it has a value previously, remove that value
			this.lobPath = ""; //$NON-NLS-1$
		updated();
	}

	// Get the lobPath of this ImportTableTAInput.
	public String getLOBPath()
	{
		return lobPath;
	}

	// Set the xmlPath of this ImportTableTAInput.
	public void setXMLPath(String xmlPath)
	{
		//add xmlpath to the command if it is specified
		if (xmlPath != null && !xmlPath.isEmpty())
			this.xmlPath = new StringBuilder(" XML FROM \"").append(xmlPath.replaceAll(", ", "\", \"")).append("\"").toString();  //$NON-NLS-1$ //$NON-NLS-2$
		else
			//else if it has a value previously, remove that value
			this.xmlPath = ""; //$NON-NLS-1$
		updated();
	}

	// Get the xmlPath of this ImportTableTAInput.
	public String getXMLPath()
	{
		return xmlPath;
	}

	public void setMethodN(List method)
	{
		if (method.getItemCount() != 0) {
			String items = ""; //$NON-NLS-1$
			for (int i = 0; i < method.getItemCount(); i++)
				items += method.getItem(i) + " ,"; //$NON-NLS-1$
			items = items.substring(0, items.length() - 2);
		}
		// The widget reference itself is stored, so later changes to the list are seen through
		// getMethodN.
		copyMethodN = method;
		updated();
	}

	public List getMethodN()
	{
		return copyMethodN;
	}

	public void setAllowWriteAccess()
	{
		allowWriteAccess = " ALLOW WRITE ACCESS "; //$NON-NLS-1$
		updated();
	}

	public String getAllowWriteAccess()
	{
		return allowWriteAccess;
	}

	public void resetAllowWriteAccess()
	{
		allowWriteAccess = ""; //$NON-NLS-1$
		updated();
	}

	public void setNoTimeOut()
	{
		noTimeOut = " NOTIMEOUT "; //$NON-NLS-1$
		updated();
	}

	public String getNoTimeOut()
	{
		return noTimeOut;
	}

	public void resetNoTimeOut()
	{
		noTimeOut = ""; //$NON-NLS-1$
		updated();
	}

	public void setInputMode(String mode)
	{
		// A null mode becomes the text "null INTO ". isValid looks for CREATE inside this string.
		inputMode = new StringBuilder(String.valueOf(mode)).append(" INTO ").toString(); //$NON-NLS-1$
		updated();
	}

	public String getInputMode()
	{
		return inputMode;
	}

	public void setXDS(String xds)
	{
		this.xds = xds;
		updated();
	}

	public String getXDS()
	{
		return xds;
	}

	public void setXDSIgnore(String xdsIgnore)
	{
		this.xdsIgnore = xdsIgnore;
		updated();
	}

	public String getXDSIgnore()
	{
		return xdsIgnore;
	}

	public void setXDSMapping(String xdsMapping)
	{
		this.xdsMapping = xdsMapping;
		updated();
	}

	public String getXDSMapping()
	{
		return xdsMapping;
	}

	public void setIXFTableName(String IXFSchemaName, String IXFTableName, Boolean createNewTable)
	{
		// A null createNewTable cannot be unboxed and throws. False clears the name, which takes
		// generateCommands back to the selected table.
		if (createNewTable){
			this.ixfSchemaName = ModelPrimitives.delimitedIdentifier(IXFSchemaName);
			this.ixfTableName = ModelPrimitives.delimitedIdentifier(IXFTableName);
		}
		else{
			this.ixfSchemaName = ""; //$NON-NLS-1$
			this.ixfTableName = ""; //$NON-NLS-1$
		}
		updated();
	}

	public String getIXFTableName()
	{
		return ixfTableName;
	}

	public void setIXFTableSpace(String ixftablespace)
	{
		// An empty name removes the clause. Otherwise the tablespace name is delimited after its
		// keyword, and the same applies to the index and long tablespaces.
		if (ixftablespace.isEmpty())
			ixfTableSpace = ""; //$NON-NLS-1$
		else
			ixfTableSpace = new StringBuilder(" IN ").append(ModelPrimitives.delimitedIdentifier(ixftablespace)).toString(); //$NON-NLS-1$
		updated();
	}

	public void setIXFIndexTableSpace(String ixfindextablespace)
	{
		if (ixfindextablespace.isEmpty())
			ixfIndexTableSpace = ""; //$NON-NLS-1$
		else
			ixfIndexTableSpace = new StringBuilder(" INDEX IN ").append(ModelPrimitives.delimitedIdentifier(ixfindextablespace)).toString(); //$NON-NLS-1$
		updated();
	}

	public void setIXFLargeTableSpace(String ixflongtablespace)
	{
		if (ixflongtablespace.isEmpty())
			ixfLongTableSpace = ""; //$NON-NLS-1$
		else
			ixfLongTableSpace = new StringBuilder(" LONG IN ").append(ModelPrimitives.delimitedIdentifier(ixflongtablespace)).toString(); //$NON-NLS-1$
		updated();
	}

	/**
	 * Add the modify by options to the arraylist containing the list of options that have been selected
	 * @param modify the modifier to add
	 * @param flag the file format the modifier belongs to
	 */
	public void setModifyBy(String modify, String flag)
	{
		// look to see if this combo is being used across other formats
		// if it is, it must be added to all formats
		for (int i = 0; i < allFormatModifiers.length; i++) {
			// Duplicates are never added to any list.
			if (modify.contains(allFormatModifiers[i])) {
				if (!delItems.contains(modify))
					delItems.add(modify);
				if (!modify.equalsIgnoreCase("XMLCHAR") && !modify.equalsIgnoreCase("XMLGRAPHIC")) //$NON-NLS-1$ //$NON-NLS-2$
					if (!wsfItems.contains(modify))
						wsfItems.add(modify);
				if (!modify.equalsIgnoreCase("XMLCHAR") && !modify.equalsIgnoreCase("XMLGRAPHIC")) //$NON-NLS-1$ //$NON-NLS-2$
					if (!ixfItems.contains(modify))
						ixfItems.add(modify);
				if (!ascItems.contains(modify))
					ascItems.add(modify);
				reconstructModifyBy();
				return;
			}
		}
		// Modifiers that are not shared are added only to the list that matches flag. Every format
		// containing "ixf" shares one list.
		if (!delItems.contains(modify))
			if (flag.equals(delimited))
				delItems.add(modify);
		if (!wsfItems.contains(modify))
			if (flag.equals(wsf))
				wsfItems.add(modify);
		if (!ixfItems.contains(modify))
			if (flag.contains("ixf")) //$NON-NLS-1$
				ixfItems.add(modify);
		if (!ascItems.contains(modify))
			if (flag.equals(nonDel))
				ascItems.add(modify);
		reconstructModifyBy();
	}

	public String getModifyBy()
	{
		return modifyBy;
	}

	public void delModifyBy(String item, String flag)
	{
		// Shared modifiers are matched here by exact value, unlike setModifyBy and removeCombo,
		// which test with contains.
		boolean modifierIsForAllFormats = false;
		for (int i = 0; i < allFormatModifiers.length; i++) {
			if (item.equals(allFormatModifiers[i])) {
				delItems.remove(item);
				ascItems.remove(item);
				if (!item.equalsIgnoreCase("XMLCHAR") && !item.equalsIgnoreCase("XMLGRAPHIC")) { //$NON-NLS-1$ //$NON-NLS-2$
					ixfItems.remove(item);
					wsfItems.remove(item);
				}
				modifierIsForAllFormats = true;
			}
		}
		// Each matching block rebuilds modifyBy from its own list. If flag names no known format,
		// modifyBy keeps its old value.
		if (flag.equals(delimited)){
			// for the stuff that exists in all formats, don't purge it whenever its format is
			// modified, only purge it if it was the same thing that is being removed from allFormats
			if (!modifierIsForAllFormats)
				delItems.remove(item);
			resetModify();
			for (int i = 0; i < delItems.size(); i++) {
				String thing = delItems.get(i).toString();
				modifyBy += thing + " "; //$NON-NLS-1$
			}
		}
		if (flag.contains("ixf")){ //$NON-NLS-1$
			if (!modifierIsForAllFormats)
				ixfItems.remove(item);
			resetModify();
			for (int i = 0; i < ixfItems.size(); i++) {
				String thing = ixfItems.get(i).toString();
				modifyBy += thing + " "; //$NON-NLS-1$
			}
		}
		if (flag.equals(nonDel)){
			if (!modifierIsForAllFormats)
				ascItems.remove(item);
			resetModify();
			for (int i = 0; i < ascItems.size(); i++) {
				String thing = ascItems.get(i).toString();
				modifyBy += thing + " "; //$NON-NLS-1$
			}
		}
		if (flag.equals(wsf)){
			if (!modifierIsForAllFormats)
				wsfItems.remove(item);
			resetModify();
			for (int i = 0; i < wsfItems.size(); i++) {
				String thing = wsfItems.get(i).toString();
				modifyBy += thing + " "; //$NON-NLS-1$
			}
		}
		updated();
	}

	/**
	 * Removes every list entry whose text contains combo. This suits modifiers stored together
	 * with a value. If combo contains a shared keyword, the entries are removed from all four
	 * lists.
	 */
	public void removeCombo(String combo, String flag)
	{
		boolean modifierIsForAllFormats = false;
		for (int index = 0; index < allFormatModifiers.length; index++) {
			if (combo.contains(allFormatModifiers[index])) {
				for (int i = 0; i < delItems.size(); i++)
					if (delItems.get(i).toString().contains(combo))
						delItems.remove(i--);
				for (int i = 0; i < ixfItems.size(); i++)
					if (ixfItems.get(i).toString().contains(combo))
						ixfItems.remove(i--);
				for (int i = 0; i < ascItems.size(); i++)
					if (ascItems.get(i).toString().contains(combo))
						ascItems.remove(i--);
				for (int i = 0; i < wsfItems.size(); i++)
					if (wsfItems.get(i).toString().contains(combo))
						wsfItems.remove(i--);
				modifierIsForAllFormats = true;
			}
		}
		if (flag.equals(delimited)){
			// for the stuff that exists in all formats, don't purge it whenever its format is
			// modified, only purge it if it was the same thing that is being removed from allFormats
			if (!modifierIsForAllFormats) {
				for (int i = 0; i < delItems.size(); i++)
					if (delItems.get(i).toString().contains(combo))
						delItems.remove(i--);
			}
			resetModify();
			for (int i = 0; i < delItems.size(); i++) {
				String thing = delItems.get(i).toString();
				modifyBy += thing + " "; //$NON-NLS-1$
			}
		}
		if (flag.contains("ixf")){ //$NON-NLS-1$
			if (!modifierIsForAllFormats) {
				for (int i = 0; i < ixfItems.size(); i++)
					if (ixfItems.get(i).toString().contains(combo))
						ixfItems.remove(i--);
			}
			resetModify();
			for (int i = 0; i < ixfItems.size(); i++) {
				String thing = ixfItems.get(i).toString();
				modifyBy += thing + " "; //$NON-NLS-1$
			}
		}
		if (flag.equals(nonDel)){
			if (!modifierIsForAllFormats) {
				for (int i = 0; i < ascItems.size(); i++)
					if (ascItems.get(i).toString().contains(combo))
						ascItems.remove(i--);
			}
			resetModify();
			for (int i = 0; i < ascItems.size(); i++) {
				String thing = ascItems.get(i).toString();
				modifyBy += thing + " "; //$NON-NLS-1$
			}
		}
		if (flag.equals(wsf)){
			if (!modifierIsForAllFormats) {
				for (int i = 0; i < wsfItems.size(); i++)
					if (wsfItems.get(i).toString().contains(combo))
						wsfItems.remove(i--);
			}
			resetModify();
			for (int i = 0; i < wsfItems.size(); i++) {
				String thing = wsfItems.get(i).toString();
				modifyBy += thing + " "; //$NON-NLS-1$
			}
		}
		updated();
	}

	/**
	 * find which format is being used and rebuild the modifyBy string;
	 * contents of the arraylist only need to be "popped up" to the modifyBy string
	 */
	public void reconstructModifyBy()
	{
		if (format.equals(delimited)) {
			resetModify();
			for (int i = 0; i < delItems.size(); i++) {
				String item = delItems.get(i).toString();
				modifyBy += item + " "; //$NON-NLS-1$
			}
		}
		if (format.equals(wsf)) {
			resetModify();
			for (int i = 0; i < wsfItems.size(); i++) {
				String item = wsfItems.get(i).toString();
				modifyBy += item + " "; //$NON-NLS-1$
			}
		}
		if (format.contains("ixf")) { //$NON-NLS-1$
			resetModify();
			for (int i = 0; i < ixfItems.size(); i++) {
				String item = ixfItems.get(i).toString();
				modifyBy += item + " "; //$NON-NLS-1$
			}
		}
		if (format.equals(nonDel)) {
			resetModify();
			for (int i = 0; i < ascItems.size(); i++) {
				String item = ascItems.get(i).toString();
				modifyBy += item + " "; //$NON-NLS-1$
			}
		}
		updated();
	}

	private void resetModify()
	{
		modifyBy = " MODIFIED BY "; //$NON-NLS-1$
	}

	public void setXMLWhiteSpace(String XMLWhiteSpaceIn)
	{
		// Only the two localized labels are recognized. Any other value keeps the previous
		// setting, and resetXMLWhiteSpace is the only way to clear it.
		if (XMLWhiteSpaceIn.equals(IAManager.ImportTableTAInput_StripWhiteSpace))
			XMLWhiteSpace = " XMLPARSE STRIP WHITESPACE "; //$NON-NLS-1$
		else if (XMLWhiteSpaceIn.equals(IAManager.ImportTableTAInput_PreserveWhiteSpace))
			XMLWhiteSpace = " XMLPARSE PRESERVE WHITESPACE "; //$NON-NLS-1$
		updated();
	}

	public String getXMLWhiteSpace()
	{
		return XMLWhiteSpace;
	}

	public void resetXMLWhiteSpace()
	{
		XMLWhiteSpace = ""; //$NON-NLS-1$
		updated();
	}

	/**
	 * Reads column names from the input file as a PC/IXF file. A missing file or an unreadable
	 * result gives an empty array. An IllegalStateException is passed on to the caller, and other
	 * errors are only printed.
	 */
	public String[] getInputFileColumnNames()
	{
		String inputFileName = getInputFileLoc();
		String[] aColumnNames = null;
		FileReader reader = null;
		try {
			// One character per byte, as the fixed-size fields of the file count bytes.
			reader = new FileReader(inputFileName, StandardCharsets.ISO_8859_1);
			ImportTablePCIXFFile pcixfFile = new ImportTablePCIXFFile(reader);
			aColumnNames = pcixfFile.getColumnNames();
		} catch (FileNotFoundException e) {
		} catch (IllegalStateException ise) {
			throw ise;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}

		if (aColumnNames == null)
			return new String[0];
		return aColumnNames;
	}

	@Override
	public String getToolTipText()
	{
		return new StringBuilder(String.valueOf(IAManager.Import_Table_TITLE)).append(" ").append(getName()).toString(); //$NON-NLS-1$
	}
}
