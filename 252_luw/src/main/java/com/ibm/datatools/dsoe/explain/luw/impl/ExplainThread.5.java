package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogColumn;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseErrorException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.impl.LUWMaterializedQueryTableImpl;
import com.ibm.db.models.db2.luw.impl.LUWNicknameImpl;
import com.ibm.db.models.db2.luw.impl.LUWTableImpl;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class ExplainThread extends Thread {

	private static final String className = ExplainThread.class.getName();

	private Connection conn;

	//Differentiate the bind way: from connection or from file.
	boolean isLoadFromFile = false;

	// instance that hold explain info retrieved from explain tables
	private ExplainInfoImpl epInfo;

	// instance that hold explain key info
	private Properties expKeyProp = null;

	//use a common RS for most of the queries instead of creating new RS object for each SQL
	private ResultSet rsCommon = null;

	//use this hash table to find out the match operator
	private HashMap<Integer, ExplainOperatorImpl> expOperatorsHash = new HashMap<Integer, ExplainOperatorImpl>();

	//use this hash table to find out the match table reference
	private HashMap<String, TableRefImpl> tabRefsHash = new HashMap<String, TableRefImpl>();

	// track all records returned when retrieve records from explain tables
	private EPResultSet epData = null;


	//use this hash table to find out the derived columns
	private HashMap<String, QualifiedSourceColumn> derivColumnsMap = null;

	
	/**
	 * build query model for table reference.
	 * @param tableRefs the found table references.
	 */
	private void buildQueryModelReferenceTable(TableRefs tableRefs)
			throws ExtractExplainDataException {

		String methodName = "buildQueryModelReferenceTable(ObjectReferences)";

		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to build a query model for referenced table objects");

		TableRefIterator tableRefIT = tableRefs.iterator();

		List<String> nameList = new ArrayList<String>();

		StringBuffer xmiContent = null;

		while (tableRefIT.hasNext()) {
			//examine all referenced tables, in order to build the property sql
			TableRef referenceTable = tableRefIT.next();

			String schemaName = referenceTable.getExplainObject().getSchema();
			String tableName = referenceTable.getExplainObject().getName();
			String correlationName = referenceTable.getCorrName();
			if (!isLoadFromFile) {

				String token = "";

				//upper-case names are used as they are, other names are enclosed in quotation marks
				if (schemaName.toUpperCase().equals(schemaName)) {
					token += schemaName;
				} else {

					token += "\"" + schemaName + "\"";
				}

				token += ".";

				if (tableName.toUpperCase().equals(tableName)) {
					token += tableName;
				} else {

					token += "\"" + tableName + "\"";
				}

				token += " AS ";
				token += correlationName;

				nameList.add(token);

			} else {
				// The key is schema.table.corr, used as the XML element name for this reference in
				// epData.xmlContent.
				String token = schemaName + "." + tableName + "."
						+ correlationName;
				XMIResourceImpl xmiResource = new XMIResourceImpl();
				try {
					// The slice runs from the opening tag "<schema.table.corr" up to, but not
					// including, its closing tag. If either tag is missing, indexOf yields -1 and
					// substring throws StringIndexOutOfBoundsException, which the catch below
					// turns into a trace message, so that reference is skipped.
					xmiContent = new StringBuffer(epData.xmlContent
							.substring(
									epData.xmlContent.indexOf("<" + token),
									epData.xmlContent.indexOf("</" + token)));
					//delete the enclosing start tag.
					xmiContent.delete(0, xmiContent.indexOf(">") + 1);

					//insert xml declaration followed by a line break.
					xmiContent
							.insert(0,
									"<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");

					//suppress error output while loading
					PrintStream defaultErr = System.err;
					PrintStream print = new PrintStream(
							new URIConverter.WriteableOutputStream(
									new StringWriter(), "UTF-8"));
					// System.err is swapped for a stream over a discarded StringWriter while the
					// resource loads. It is only restored on the success path, so an exception
					// thrown before the restore below leaves System.err redirected.
					System.setErr(print);

					try {
						// An IOException from loading is ignored on purpose. The resource then has
						// whatever roots it managed to read, possibly none, and the loop below
						// does nothing for this reference.
						xmiResource.load(new URIConverter.ReadableInputStream(
								xmiContent.toString()), null);
					} catch (IOException e) {
					}

					Object[] rootElements = ResourceUtil
							.getRootElements(xmiResource);

					// Each root element is turned into a catalog object of the matching kind
					// (nickname, table or materialized query table) and wrapped in a
					// TableInDatabase that carries the correlation name. Roots of any other type
					// are ignored. If several roots match, the last one wins as the reference's
					// query table.
					for (int tem = 0; tem < rootElements.length; tem++) {

						Object obj = rootElements[tem]; //retrieve the table object from the XMI cache.
						if (obj instanceof LUWNicknameImpl) {
							LUWNickname luwNicknameLoad = (LUWNickname) obj;
							MyLUWCatalogNickname myLUWCatNicknameLoad = new MyLUWCatalogNickname();
							LUWCatalogSchema myCatTabSchema = new LUWCatalogSchema();
							myCatTabSchema.setName(schemaName);
							try {
								myLUWCatNicknameLoad.setSchema(myCatTabSchema);
							} catch (NullPointerException e) {
								e.printStackTrace();
							}
							myLUWCatNicknameLoad.setName(tableName);

							Iterator columns = luwNicknameLoad.getColumns()
									.iterator();
							List<LUWCatalogColumn> listColumns = new ArrayList<LUWCatalogColumn>();
							EObjectContainmentWithInverseEList eColumnList = new EObjectContainmentWithInverseEList(
									LUWCatalogColumn.class, null, 7, 9);

							while (columns.hasNext()) {
								LUWColumn luwColumn = (LUWColumn) columns
										.next();
								LUWCatalogColumn catColumn = new LUWCatalogColumn();

								catColumn.setName(luwColumn.getName());
								catColumn.setDataType(luwColumn.getDataType());
								listColumns.add(catColumn);
							}
							eColumnList.setData(listColumns.size(),
									listColumns.toArray());
							myLUWCatNicknameLoad.setColumns(eColumnList);

							TableInDatabase queryTableCreated = SQLQueryModelFactory.eINSTANCE
									.createTableInDatabase();
							TableCorrelation tabCorr = SQLQueryModelFactory.eINSTANCE
									.createTableCorrelation();
							tabCorr.setName(correlationName);
							queryTableCreated.setTableCorrelation(tabCorr);
							queryTableCreated.setName(tableName);

							queryTableCreated
									.setDatabaseTable(myLUWCatNicknameLoad);

							((TableRefImpl) referenceTable)
									.setQueryTable(queryTableCreated);

						} else if (obj instanceof LUWTableImpl) {
							LUWTable luwTableLoad = (LUWTable) obj;

							MyLUWCatalogTable myLUWCatTable = new MyLUWCatalogTable();
							LUWCatalogSchema myCatTabSchema = new LUWCatalogSchema();
							myCatTabSchema.setName(schemaName);

							try {
								myLUWCatTable.setSchema(myCatTabSchema);
							} catch (NullPointerException e) {
								e.printStackTrace();
							}
							myLUWCatTable.setName(tableName);

							Iterator columns = luwTableLoad.getColumns()
									.iterator();
							List<LUWCatalogColumn> listColumns = new ArrayList<LUWCatalogColumn>();
							EObjectContainmentWithInverseEList eColumnList = new EObjectContainmentWithInverseEList(
									LUWCatalogColumn.class, null, 7, 9);

							while (columns.hasNext()) {
								LUWColumn luwColumn = (LUWColumn) columns
										.next();
								LUWCatalogColumn catColumn = new LUWCatalogColumn();

								catColumn.setName(luwColumn.getName());
								catColumn.setDataType(luwColumn.getDataType());
								listColumns.add(catColumn);
							}
							eColumnList.setData(listColumns.size(),
									listColumns.toArray());
							myLUWCatTable.setColumns(eColumnList);

							TableInDatabase queryTableCreated = SQLQueryModelFactory.eINSTANCE
									.createTableInDatabase();
							TableCorrelation tabCorr = SQLQueryModelFactory.eINSTANCE
									.createTableCorrelation();
							tabCorr.setName(correlationName);
							queryTableCreated.setTableCorrelation(tabCorr);
							queryTableCreated.setName(tableName);

							queryTableCreated.setDatabaseTable(myLUWCatTable);

							((TableRefImpl) referenceTable)
									.setQueryTable(queryTableCreated);

						} else if (obj instanceof LUWMaterializedQueryTableImpl) {
							LUWMaterializedQueryTable luwMQTTableLoad = (LUWMaterializedQueryTable) obj;

							MyLUWCatalogMaterializedQueryTable myLUWCatMQTTableLoad = new MyLUWCatalogMaterializedQueryTable();
							LUWCatalogSchema myCatTabSchema = new LUWCatalogSchema();
							myCatTabSchema.setName(schemaName);
							try {
								myLUWCatMQTTableLoad.setSchema(myCatTabSchema);

							} catch (NullPointerException e) {
								e.printStackTrace();
							}
							myLUWCatMQTTableLoad.setName(tableName);

							Iterator columns = luwMQTTableLoad.getColumns()
									.iterator();
							List<LUWCatalogColumn> listColumns = new ArrayList<LUWCatalogColumn>();
							EObjectContainmentWithInverseEList eColumnList = new EObjectContainmentWithInverseEList(
									LUWCatalogColumn.class, null, 7, 9);

							while (columns.hasNext()) {
								LUWColumn luwColumn = (LUWColumn) columns
										.next();
								LUWCatalogColumn catColumn = new LUWCatalogColumn();

								catColumn.setName(luwColumn.getName());
								catColumn.setDataType(luwColumn.getDataType());
								listColumns.add(catColumn);
							}
							eColumnList.setData(listColumns.size(),
									listColumns.toArray());
							myLUWCatMQTTableLoad.setColumns(eColumnList);

							TableInDatabase queryTableCreated = SQLQueryModelFactory.eINSTANCE
									.createTableInDatabase();
							TableCorrelation tabCorr = SQLQueryModelFactory.eINSTANCE
									.createTableCorrelation();
							tabCorr.setName(correlationName);
							queryTableCreated.setTableCorrelation(tabCorr);
							queryTableCreated.setName(tableName);

							queryTableCreated
									.setDatabaseTable(myLUWCatMQTTableLoad);

							((TableRefImpl) referenceTable)
									.setQueryTable(queryTableCreated);

						}

					}

					// This restores the stream that was saved before loading. It has to run before
					// the next reference redirects System.err again, or the saved stream would
					// itself be the discarding one.
					System.setErr(defaultErr);
				} catch (StringIndexOutOfBoundsException e) {
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"There is no query model information for "
											+ token
											+ "being saved in the ExplainInfo.xml");

				}

			}
		}

		try {
			if (!isLoadFromFile) {
				ConnectionInfo connectionInfo = ConnectionFactory
						.getConnectionInfo(conn);

				// Only the connection path builds the query model from SQL. In the file path each
				// reference already received its query table while reading the XMI above.
				QuerySelect select = ModelHelper.buildQueryTables(nameList,
						connectionInfo);

				//this is to associate the QueryTable and Table Ref Impl (who uses it))
				List<TableInDatabase> fromClause = select.getFromClause();
				Iterator<TableInDatabase> fromClauseIt = fromClause.iterator();

				while (fromClauseIt.hasNext()) {
					TableInDatabase queryTable = fromClauseIt.next();

					// Query tables are matched back to references by correlation name alone, so
					// correlation names must be unique among the references. With duplicates, the
					// first reference in iteration order gets every matching query table.
					String corrNameInQueryTable = queryTable
							.getTableCorrelation().getName();

					boolean foundReferenceObject = false;

					//need to go through the table refs from table
					tableRefIT = tableRefs.iterator();

					while (tableRefIT.hasNext()) {
						TableRefImpl object = (TableRefImpl) tableRefIT.next();

						String correlationName = object.getCorrName();

						if (correlationName.equals(corrNameInQueryTable)) {
							object.setQueryTable(queryTable);
							foundReferenceObject = true;
							break;
						}
					}

					// A query table whose correlation name matches no reference means the model
					// and the explain data disagree, and extraction stops with message 03010203.
					// This exception is not one of the types caught below, so it propagates to the
					// caller.
					if (!foundReferenceObject) {
						EPLogTracer.exceptionTraceOnly(new DSOEException(null),
								className, methodName,
								"Table object out of sync");
						OSCMessage msg = new OSCMessage("03010203",
								corrNameInQueryTable);
						throw new ExtractExplainDataException(null, msg);
					}
				}
			}
		} catch (ParseErrorException e) {
			EPLogTracer.exceptionTraceOnly(e, className, methodName,
					e.getMessage());
		} catch (ParseFailureException e) {
			EPLogTracer.exceptionTraceOnly(e, className, methodName,
					e.getMessage());
		} catch (DSOEException e) {
			e.printStackTrace();
			EPLogTracer.exceptionTraceOnly(e, className, methodName,
					e.getMessage());
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of building a query model for referenced table objects");
	}
	
	
	/**
	 * extract data from EXPLAIN_ARGUMENT table
	 * 
	 * @throws SQLException 
	 * @throws DSOEException 
	 */
	private void extractExplainArgument() throws SQLException, DSOEException {
		String methodName = "extractExplainArgument()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"begin to extract data from EXPLAIN_ARGUMENT table");

		ArrayList<ExplainArgumentImpl> expArguments = null;

		int oldOperatorID = -1;
		int curOperatorID = -1;
		HashMap<Integer, ArrayList<ExplainArgumentImpl>> groupByHash = new HashMap<Integer, ArrayList<ExplainArgumentImpl>>();
		HashMap<Integer, ArrayList<ExplainArgumentImpl>> sortKeyHash = new HashMap<Integer, ArrayList<ExplainArgumentImpl>>();
		ArrayList<ExplainArgumentImpl> temp = null;

		
		// Explain argument rows are read in one pass. The grouping below assumes that rows for the
		// same OPERATOR_ID arrive next to each other; an operator whose rows are split would have
		// its argument array overwritten by the later run.
		rsCommon = executeSQLExplainTable(6, expKeyProp);
		
		//begin to read the explain argument table
		while (rsCommon.next()) {
			// Records are only captured when reading from a live connection. When loading from
			// file, the data already comes from the saved copy.
			if(!isLoadFromFile)
				epData.addCurrentRecord(rsCommon);
			
			ExplainArgumentImpl expArgument = (ExplainArgumentImpl) EPElementFactory
					.generate(ExplainArgumentImpl.class.getName());

			expArgument.loadData(rsCommon, epInfo);

			// DERIVCOL arguments are parsed as they are read, so derivColumnsMap is filled before
			// any later use of derived columns.
			if (expArgument.getType().equals(ArgumentType.DERIVCOL)) {
				parseDeriveColumnArgument(expArgument);
			}

			//start to build explain arguemnts
			curOperatorID = rsCommon.getInt("OPERATOR_ID");

			ExplainOperatorImpl explainOperator = expOperatorsHash
					.get(curOperatorID);

			if (explainOperator != null)
				expArgument.setExplainOperator(explainOperator);
			else {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"WARNING: There is no explain operator(current) "
											+ curOperatorID
											+ " in the expOperatorsHash.");
			}

			// On a change of operator, the arguments gathered for the previous operator are
			// attached to it and a new list is started. The -1 sentinel marks the first row, which
			// has no previous operator to flush.
			if (oldOperatorID != curOperatorID) {
				if (oldOperatorID != -1) {
					explainOperator = expOperatorsHash.get(oldOperatorID);
					if (explainOperator != null)

						explainOperator.setExplainArguments(expArguments
								.toArray(new ExplainArgumentImpl[expArguments
										.size()]));
					else {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer
									.traceOnly(
											className,
											methodName,
											"WARNING: There is no explain operator(old) "
													+ oldOperatorID
													+ " in the expOperatorsHash.");
					}
				}
				expArguments = new ArrayList<ExplainArgumentImpl>();
			}

			expArguments.add(expArgument);

			//begin to process GROUP BY arguments
			if (expArgument.getType().equals(ArgumentType.GROUPBYR)) {
				temp = groupByHash.get(curOperatorID);
				if (temp == null) {
					temp = new ArrayList<ExplainArgumentImpl>();
					temp.add(expArgument);
					groupByHash.put(curOperatorID, temp);
				} else
					temp.add(expArgument);

			}

			//begin to process Order by arguemnts
			if (expArgument.getType().equals(ArgumentType.SORTKEY)) {
				temp = sortKeyHash.get(curOperatorID);
				if (temp == null) {
					temp = new ArrayList<ExplainArgumentImpl>();
					temp.add(expArgument);
					sortKeyHash.put(curOperatorID, temp);
				} else
					temp.add(expArgument);

			}

			oldOperatorID = curOperatorID;
		}

		// The last run of arguments is never flushed inside the loop, so it is attached here.
		// curOperatorID stays -1 only when no rows were returned; in that case expArguments is
		// null and must not be touched.
		if (curOperatorID != -1) {
			ExplainOperatorImpl explainOperator = expOperatorsHash
					.get(oldOperatorID);
			if (explainOperator != null)

				explainOperator.setExplainArguments(expArguments.toArray(new ExplainArgumentImpl[expArguments
						.size()]));
			else {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"WARNING: There is no explain operator(old) "
											+ curOperatorID
											+ " in the expOperatorsHash.");
			}
		}

		// rsCommon is shared by the other extract steps, so it is closed before the next step
		// reuses the field.
		rsCommon.close();

		//begin to process GROUP BY arguments
		if (!groupByHash.isEmpty()) {
			//get the keys in the hash map and put them together
			Iterator operatorIterator = groupByHash.keySet().iterator();
			Iterator expArgumentIter = null;
			ArrayList sortColumns = null;
			while (operatorIterator.hasNext()) {
				sortColumns = new ArrayList();
				curOperatorID = (Integer) operatorIterator.next();
				temp = groupByHash.get(curOperatorID);
				expArgumentIter = temp.iterator();
				while (expArgumentIter.hasNext()) {
					ExplainArgumentImpl expArgument = (ExplainArgumentImpl) expArgumentIter
							.next();
					SortColumnImpl sortColumn = (SortColumnImpl) EPElementFactory
							.generate(SortColumnImpl.class.getName());
					parseSortKey(expArgument.getValue(), sortColumn);
					sortColumns.add(sortColumn);
				}

				ExplainOperatorImpl explainOperator = expOperatorsHash
						.get(curOperatorID);
				if (explainOperator != null)
					explainOperator
							.setGroupByColumns((SortColumnImpl[]) sortColumns
									.toArray(new SortColumnImpl[sortColumns
											.size()]));
				else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										"WARNING: There is no explain operator(current) "
												+ curOperatorID
												+ " in the expOperatorsHash.");
				}

			}
		}

		//begin to process ORDER BY arguments
		if (!sortKeyHash.isEmpty()) {
			//get the keys in the hash map and put them together
			Iterator operatorIterator = sortKeyHash.keySet().iterator();
			Iterator expArgumentIter = null;
			ArrayList sortColumns = null;
			while (operatorIterator.hasNext()) {
				curOperatorID = (Integer) operatorIterator.next();
				temp = sortKeyHash.get(curOperatorID);
				sortColumns = new ArrayList();
				expArgumentIter = temp.iterator();
				while (expArgumentIter.hasNext()) {
					ExplainArgumentImpl expArgument = (ExplainArgumentImpl) expArgumentIter
							.next();
					SortColumnImpl sortColumn = (SortColumnImpl) EPElementFactory
							.generate(SortColumnImpl.class.getName());
					parseSortKey(expArgument.getValue(), sortColumn);
					sortColumns.add(sortColumn);
				}

				ExplainOperatorImpl explainOperator = expOperatorsHash
						.get(curOperatorID);
				if (explainOperator != null)
					explainOperator
							.setOrderByColumns((SortColumnImpl[]) sortColumns
									.toArray(new SortColumnImpl[sortColumns
											.size()]));
				else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										"WARNING: There is no explain operator(current) "
												+ curOperatorID
												+ " in the expOperatorsHash.");
				}

			}
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"end to extract data from EXPLAIN_ARGUMENT table");

	}
	
	
	/**
	 * process derive column value.
	 * 
	 * @param expArgument
	 * @throws DSOEException
	 */
	private void parseDeriveColumnArgument(ExplainArgumentImpl expArgument)
			throws DSOEException {
		String methodName = "processDeriveColumnArgument(ExplainArgumentImpl expArgument)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"begin to process argument value:"
							+ expArgument.getValue());

		// The value is split at the first ':' into the derived column name and a qualified base
		// column, and the base column is split at the first '.' into table key and column name.
		// For example "C3:Q2.PRICE" maps C3 to column PRICE of the reference keyed Q2. A value
		// without ':' or '.' makes the [1] index throw ArrayIndexOutOfBoundsException.
		String[] qualifiedColumns = expArgument.getValue().split("\\:", 2);

		String[] qualifiedBaseColumn = qualifiedColumns[1].split("\\.", 2);

		//find the table object
		TableRefImpl tableRef = tabRefsHash.get(qualifiedBaseColumn[0]);

		if (tableRef != null) {
			QualifiedSourceColumn qualifiedSourceColumn = new QualifiedSourceColumn();

			qualifiedSourceColumn.setColumName(qualifiedBaseColumn[1]);
			qualifiedSourceColumn.setTableRef(tableRef);
			// The map is created lazily, so it stays null when the explain data holds no derived
			// column arguments. Readers must allow for null.
			if (derivColumnsMap == null)
				derivColumnsMap = new HashMap<String, QualifiedSourceColumn>();
			// A repeated derived column name replaces the earlier entry, so the last occurrence
			// wins.
			derivColumnsMap.put(qualifiedColumns[0], qualifiedSourceColumn);
		} else {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"WARNING: can't find the TableRef for "
								+ qualifiedBaseColumn[0]);
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"end to process argument value:"
							+ expArgument.getValue());

	}

}
