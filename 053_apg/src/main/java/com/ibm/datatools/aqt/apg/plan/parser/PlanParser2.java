/*
 * Extends the base plan parser with steps that run after a plan has been parsed into table nodes
 * and a query root. fixTableInformations uses a connection to map the remote table names in
 * tableNodesMap to DB2 names and schemas. It then asks the GET_TABLES_INFO stored procedure for
 * row counts and sizes and copies them onto every node in each name's linked chain.
 * setSQLStatement attaches the statement text to the query root. createApgXml transforms the root
 * into an access plan graph model and serializes it to XML, using the product version set
 * beforehand.
 */
package com.ibm.datatools.aqt.apg.plan.parser;

import com.ibm.datatools.aqt.aeg.Link;
import com.ibm.datatools.aqt.aeg.model.AegQueryNode;
import com.ibm.datatools.aqt.aeg.model.AegTableNode;
import com.ibm.datatools.aqt.aeg.model.IAegRootNode;
import com.ibm.datatools.aqt.aeg.plan.parser.PlanParser;
import com.ibm.datatools.aqt.aeg.plan.parser.PlanUtilities;
import com.ibm.datatools.aqt.apg.serializer.AccessPlanGraphModelXmlSerializer;
import com.ibm.datatools.aqt.apg.transformer.AegToApgTransformer;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.StringUtilities;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.eclipse.osgi.util.NLS;

public class PlanParser2 extends PlanParser {
	private static final String COPYRIGHT = "*************************************************************\n" +
	"Licensed Materials - Property of Example Corp\n" +
	"5697-DA7\n" +
	"(C) Copyright Example Corp. 2010, 2017.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
	"Contract with Example Corporation\n" +
	"*************************************************************"; //$NON-NLS-1$
	/**
	 * Passed to the transformer in createApgXml; stays null unless setDatabaseProductVersion is
	 * called first.
	 */
	private String databaseProductVersion;

	/**
	 * Constructor
	 * 
	 * @param anExplainableSql
	 */
	public PlanParser2(String anExplainableSql) {
		// call base class constructor
		super(anExplainableSql);

		return;
	}

	/**
	 * Updates table information
	 * 
	 * @param aConnection
	 * @param anAuthId
	 * @param anAcceleratorName
	 * @param aSPUtilities
	 * @param aVersion
	 * @throws SQLException
	 * @throws IOException
	 */
	public void fixTableInformations(Connection aConnection, String anAuthId, String anAcceleratorName,
			StoredProcUtilities aSPUtilities, StoredProcVersion aVersion) throws SQLException, IOException {

		// Declared outside the try so the finally block can close them; both may still be null
		// there if the early steps fail.
		Statement statement = null;
		ResultSet results = null;

		// fill-in accelerated table name(s) and schem(a)
		if (this.tableNodesMap.size() == 0) {
			return;
		}

		try {
			// build SQL to map the remote table names to DB2 names
			StringBuffer localSQL = null;
			localSQL = new StringBuffer();
			localSQL.append("SELECT name, creator, remotename FROM sysaccel.sysacceleratedtables ");
			localSQL.append("WHERE acceleratorname='").append(StringUtilities.dupApos(anAcceleratorName)).append("'");
			localSQL.append(" AND remotename IN (");
			// Each key of tableNodesMap is a remote table name, and its value is the head of a
			// Link chain of AegTableNode objects sharing that name; archived copies use the same
			// name plus a suffix.
			for (String tableName : (Set<String>) tableNodesMap.keySet()) {
				// archived tables carry the "-ACBT" suffix
				if (tableName.endsWith("-ACBT")) {
					// Strips the five-character suffix, so "T1-ACBT" becomes "T1"; when both forms
					// are keys, the same name is listed twice, which does not change the IN
					// result.
					tableName = tableName.substring(0, tableName.length() - 5);
				}
				localSQL.append("'").append(StringUtilities.dupApos(tableName)).append("',");
			}
			// Drops the comma after the last quoted name, so "IN ('A','B'," becomes "IN ('A','B'"
			// before the closing parenthesis is added.
			localSQL.setLength(localSQL.length() - 1);
			localSQL.append(");");

			// execute SQL to retrieve results
			statement = aConnection.createStatement();
			results = statement.executeQuery(localSQL.toString());

			while (results.next()) {
				String tblName = results.getString(1);
				String tblCreator = results.getString(2);
				String remoteName = results.getString(3);
				// Names are set on the plain chain and then on the suffixed chain of the same
				// remote name; either lookup may return null, which skips its loop.
				Link nodes = (Link) tableNodesMap.get(remoteName);
				while (nodes != null) {
					AegTableNode aegTableNode = (AegTableNode) nodes.getObj();
					aegTableNode.setDB2TableName(tblName);
					aegTableNode.setDB2Schema(tblCreator);
					aegTableNode.setName(tblCreator + "." + tblName);
					nodes = nodes.getNext();
				}
				nodes = (Link) tableNodesMap.get(remoteName + "-ACBT");
				while (nodes != null) {
					AegTableNode aegTableNode = (AegTableNode) nodes.getObj();
					aegTableNode.setDB2TableName(tblName);
					aegTableNode.setDB2Schema(tblCreator);
					// Archived nodes get a display name formatted from the message bundle with
					// creator and table name, instead of the creator.table form used above.
					aegTableNode.setName(
							NLS.bind(Messages.PlanParser2_SCHEMA_TABLE_ARCHIVED, new String[] { tblCreator, tblName }));
					aegTableNode.setArchived(true);
					nodes = nodes.getNext();
				}
			}

			// call GET_TABLES_INFO to fill-in statistics
			IsaoModelFactory modelFactory = IsaoModelFactory.eINSTANCE;
			{
				TTableSet input = modelFactory.createTTableSet();

				input.setVersion(aVersion.TABLE_SET_VER);
				{
					Set tablesToCall = new HashSet<TTableReference>(tableNodesMap.size());
					Collection tables = null;
					TTableReference table = null;

					tables = tableNodesMap.values();
					for (Iterator tblIt = tables.iterator(); tblIt.hasNext();) {
						// Only the head of each chain is checked, since the loops above give every
						// node in a chain the same DB2 name and schema.
						AegTableNode tblNode = (AegTableNode) ((Link) tblIt.next()).getObj();
						if (tblNode.getDB2TableName() != null && tblNode.getDB2Schema() != null) {
							table = modelFactory.createTTableReference();

							table.setName(tblNode.getDB2TableName());
							table.setSchema(tblNode.getDB2Schema());

							tablesToCall.add(table);
						}
					}

					// Returning here still runs the finally block, so unresolved nodes get
					// fallback names even when no table needs statistics.
					if (tablesToCall.size() == 0) {
						return;
					}

					input.getTable().addAll(tablesToCall);
				}
				StoredProcUtilities.GetTablesInfoResult tablesResults = aSPUtilities.callAccelGetTablesInfo(aVersion,
						aConnection, anAuthId, anAcceleratorName, input, null);
				{
					// On reported errors the messages are handed to handleMsgOut2 and no
					// statistics are applied; the finally block still runs.
					if (StoredProcUtilities.containsErrors2(tablesResults.mMsgResult.mMsgOut)) {
						StoredProcUtilities.handleMsgOut2(tablesResults.mMsgResult,
								"com.ibm.datatools.aqt.apg"); //$NON-NLS-1$
						return;
					}
					Collection tables = this.tableNodesMap.values();
					for (Iterator tblIt = tables.iterator(); tblIt.hasNext();) {
						Link node = (Link) tblIt.next();

						if (((AegTableNode) node.getObj()).getDB2TableName() != null
								&& ((AegTableNode) node.getObj()).getDB2Schema() != null) {
							for (Iterator statIt = tablesResults.mTableInfos.getTable().iterator(); statIt
									.hasNext();) {
								TTableInformation tblStat = (TTableInformation) statIt.next();

								// A node matches a returned table by both DB2 name and schema; the
								// statistics then go to every node of the chain, and the break
								// stops after the first match.
								if (((AegTableNode) node.getObj()).getDB2TableName().equals(tblStat.getName())
										&& ((AegTableNode) node.getObj()).getDB2Schema().equals(tblStat.getSchema())) {
									Link nodes = node;
									while (nodes != null) {
										AegTableNode aegTableNode = (AegTableNode) nodes.getObj();
										TTableStatistics stats = tblStat.getStatistics();
										// Archived nodes take the archive row count and archive
										// space; non-archived nodes take the regular values, each
										// only when it is not null. Sizes convert from megabytes
										// to bytes, so 2.5 MB gives 2.5 * 1024 * 1024 = 2621440.
										if (aegTableNode.isArchived()) {
											aegTableNode.setRowCount(stats.getArchiveRowCount().doubleValue());
											aegTableNode.setSize(stats.getArchiveDiskSpaceInMB().doubleValue() * 1024.0
													* 1024.0);
										} else {
											if (stats.getRowCount() != null) {
												aegTableNode.setRowCount(stats.getRowCount().doubleValue());
											}
											if (stats.getUsedDiskSpaceInMB() != null) {
												aegTableNode.setSize(
														stats.getUsedDiskSpaceInMB().doubleValue() * 1024.0 * 1024.0);
											}
										}
										nodes = nodes.getNext();
									}
									break;
								}
							}
						}
					}
				}
			}
		} finally {
			// Closes the result set and statement whether the method returns normally, returns
			// early or throws.
			ConnectionManager.close(results, statement, null);

			// nodes without a DB2 name fall back to the converted remote name
			Set tables = this.tableNodesMap.keySet();
			for (Iterator tblIt = tables.iterator(); tblIt.hasNext();) {
				String curTableName = (String) tblIt.next();
				// Computed once per key and given as both DB2 table name and display name to each
				// node of that chain that still has no DB2 name.
				String midTableName = PlanUtilities.netezza2Db2TableName(curTableName);
				Link node = (Link) this.tableNodesMap.get(curTableName);
				while (node != null) {
					AegTableNode aegTableNode = (AegTableNode) node.getObj();
					if (aegTableNode.getDB2TableName() == null) {
						aegTableNode.setDB2TableName(midTableName);
						aegTableNode.setName(midTableName);
					}
					node = node.getNext();
				}
			}
		}

		return;
	}

	public void setSQLStatement(String aStatement) {
		// Only a root that is an AegQueryNode receives the statement; any other node, or null,
		// leaves everything unchanged.
		IAegRootNode aegRootNode = (IAegRootNode) peekNode();
		if (!(aegRootNode instanceof AegQueryNode)) {
			return;
		}

		AegQueryNode aegQueryNode = (AegQueryNode) aegRootNode;

		aegQueryNode.setQuery(aStatement);

		return;
	}

	public String getDatabaseProductVersion() {
		return this.databaseProductVersion;
	}

	/**
	 * 
	 * @param newProductVersionName
	 */
	public void setDatabaseProductVersion(String newProductVersionName) {
		// update product version
		this.databaseProductVersion = newProductVersionName;

		// return
		return;
	}

	public String createApgXml() throws TransformerConfigurationException, ParserConfigurationException,
			TransformerException {
		// nothing to do if no AEG
		IAegRootNode aegRootNode = (IAegRootNode) peekNode();
		if (aegRootNode == null) {
			return null;
		}

		// transform AEG to APG
		AegToApgTransformer transformer = null;
		AccessPlanGraphModel apgModel = null;
		// The transformer receives the value stored by setDatabaseProductVersion, so that setter
		// must run before this method for the version to take effect.
		transformer = new AegToApgTransformer(getDatabaseProductVersion());
		apgModel = transformer.transform(aegRootNode);

		// serialize APG model to a string
		String apgXml = null;
		StringWriter strWriter = null;

		strWriter = new StringWriter();
		// The serializer writes into an in-memory StringWriter, whose content is returned as the
		// XML string.
		AccessPlanGraphModelXmlSerializer.serialize(apgModel, strWriter);

		apgXml = strWriter.toString();

		return apgXml;
	}
}
