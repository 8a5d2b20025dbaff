package com.ibm.datatools.sqlxeditor.sql;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.templates.SQLContext;
import com.ibm.datatools.sqlxeditor.templates.TemplateProposal;
import com.ibm.datatools.sqlxeditor.templates.XQueryContext;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.models.util.ModelManagerForSQLQueryModel;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.StatementTypes;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.helper.DatabaseHelper;
import org.eclipse.datatools.modelbase.sql.schema.helper.SchemaHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.templates.ContextTypeRegistry;
import org.eclipse.jface.text.templates.DocumentTemplateContext;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.swt.graphics.Image;

public class SQLXContentAssistSupport {
	private ModelManager fModelMgr;
	private SQLXDBProposalsService fDBProposalsService;
	private SQLXSyntaxProposalService fSyntaxService;
	private Database fCachedDB;
	private String fCachedDefaultSchemaName;
	private List<String> fCachedSchemaNameList;
	private String fRegionType;

	/**
	 * Constructor
	 */
	public SQLXContentAssistSupport() {
		this(null);
	}

	/**
	 * Constructor
	 */
	public SQLXContentAssistSupport(ModelManager modelMgr) {
		super();

		fModelMgr = modelMgr;
		fSyntaxService = new SQLXSyntaxProposalService();
		fDBProposalsService = null;
		fCachedSchemaNameList = new ArrayList<String>();
	}

	/**
	 * Compute DB Proposals
	 */
	public ICompletionProposal[] computeDBProposals(IDocument doc, ITypedRegion region,
			int docOffset) {
		ICompletionProposal[] completionProposalArray = new ICompletionProposal[0];

		// Validate parameters
		if (doc == null || region == null || docOffset < 0) {
			return completionProposalArray;
		}

		// Return if current region not appropriate for DB Proposals
		boolean validRegion = false;
		// Kept in a field because getDBProposalList reads it later and passes it on to the
		// proposals service. This method must run before getDBProposalList is used.
		fRegionType = region.getType();
		// Delimited identifiers and quoted literals normally get no DB proposals. The exception is
		// a direct argument of the XMLCOLUMN or SQLQUERY function, where the string holds a column
		// reference or query text. Both checks are case-sensitive.
		if (fRegionType.equals("__sql_delimited_identifier__") || 
				fRegionType.equals("__sql_quoted_literal__")) {
			String xmlcolMarker = "db2-fn:xmlcolumn"; //$NON-NLS-1$
			String sqlqueryMarker = "db2-fn:sqlquery"; //$NON-NLS-1$
			if (getIsFunctionArgument(doc, region, xmlcolMarker, false)) {
				validRegion = true; // valid for XMLCOLUMN function
			} else if (getIsFunctionArgument(doc, region, sqlqueryMarker, false)) {
				validRegion = true; // valid for SQLQUERY function
			}
		} else if (!fRegionType.equals("__dftl_partition_content_type")) {
			validRegion = true; // valid for all other cases
		}
		if (!validRegion) {
			return completionProposalArray;
		}

		String contextString = getContextString(doc, region, docOffset);

		Database db = getDatabase();
		String defaultSchemaName = getDefaultSchemaName();
		QueryStatement queryStmt = getQueryStatement(doc, region, docOffset);
		List<String> dbContextList = getDBContextList(contextString, db,
				defaultSchemaName, queryStmt);

		String filterString = getFilterString(contextString);

		List<SQLXDBProposal> dbProposalList = getDBProposalList(dbContextList, db,
				defaultSchemaName, queryStmt);
		dbProposalList = filterDBProposalList(dbProposalList, filterString, false);

		List<SQLXCompletionProposal> completionProposalList = createCompletionProposalListFromDBProposalList(dbProposalList, contextString, filterString, docOffset);
		completionProposalArray = completionProposalList.toArray(completionProposalArray);
		return completionProposalArray;
	}

	/**
	 * Build CompletionProposals for Syntax
	 */
	public ICompletionProposal[] computeSyntaxProposals(IDocument doc, ITypedRegion region,
		int docOffset) {
		   ICompletionProposal[] completionProposalArray = new ICompletionProposal[0];
		   if (doc == null || region == null || docOffset < 0) {
		      return completionProposalArray;
		   }

		   // Determine type of SQL Statment
		   StatementTypes stmtTypes = StatementTypes.getInstance();
		   String stmtType = ""; //$NON-NLS-1$
		   String partitionId = region.getType();
		   // These are reference (==) comparisons, so they only match when the partition type is
		   // the same interned string object as the literal. An equal but different String object
		   // falls through to the else branch.
		   if (partitionId == "__sql_select_statement__") {
			  stmtType = "SELECT";
		   } else if (partitionId == "__sql_insert_statement__") {
			  stmtType = "INSERT";
		   } else if (partitionId == "__sql_update_statement__") {
			  stmtType = "UPDATE";
		   } else if (partitionId == "__sql_delete_statement__") {
			  stmtType = "DELETE";
		   } else if (partitionId == "__sql_create_statement__") {
			  stmtType = "CREATE";
		   } else if (partitionId == "__sql_drop_statement__") {
			  stmtType = "DROP";
		   } else if (partitionId == "__sql_alter_statement__") {
			  stmtType = "ALTER";
		   } else if (partitionId == "__sql_grant_statement__") {
			  stmtType = "GRANT";
		   } else if (partitionId == "__sql_revoke_statement__") {
			  stmtType = "REVOKE";
		   } else if (partitionId == "__sql_commit_statement__") {
			  stmtType = "COMMIT";
		   } else if (partitionId == "__sql_rollback_statement__") {
			  stmtType = "ROLLBACK";
		   } else if (partitionId == "__sql_set_statement__") {
			  stmtType = "SET";
		   } else if (partitionId == "__sql_connect_statement__") {
			  stmtType = "CONNECT";
		   } else if (partitionId == "__sql_disconnect_statement__") {
			  stmtType = "DISCONNECT";
		   } else if (partitionId == "__sql_catalog_statement__") {
			  stmtType = "CATALOG";
		   } else if (partitionId == "__sql_uncatalog_statement__") {
			  stmtType = "UNCATALOG";
		   } else if (partitionId == "__sql_comment_on_statement__") {
			  stmtType = "COMMENT ON";
		   } else if (partitionId == "__sql_call_statement__") {
			      stmtType = "CALL";
			   } else {
		      // TODO: Add qualification for other types of statements?
		      try {
		         // Right after a '.', the statement type is left empty so that keyword proposals
		         // for a qualifier are not offered. Everywhere else the full keyword set is used.
		         if (docOffset != 0 && doc.getChar(docOffset - 1) == '.') {
		            stmtType = ""; //$NON-NLS-1$
		         } else {
		            stmtType = "ALL STATEMENTS"; //$NON-NLS-1$
		         }
		      } catch (BadLocationException e) {
		         // Assume...
		      }
		   }

		   String[] syntaxProposalArray = fSyntaxService.getSyntaxProposals(stmtType);

		   // Adjust typed partition offset, including keyword plus chars (space) to
		   // beginning of proposal
		   int regionOffset = region.getOffset();
		   // Keeps the word scan from running back into the leading statement keyword and the
		   // single character after it. Example: region at 100 and "SELECT" give a limit of 107.
		   int scanLimit = regionOffset + stmtType.length() + 1;
		   if (stmtType.equals("ALL STATEMENTS")) { //$NON-NLS-1$
		      // For the general case, any word in the region may be completed, so the scan is only
		      // limited by the region start.
		      scanLimit = regionOffset;
		   }
		   int startingOffset = getStartingOffset(doc, docOffset, scanLimit);

		   // Get filterString
		   String filterString = ""; //$NON-NLS-1$
		   try {
		      if (docOffset > startingOffset) {
		         filterString = doc.get(startingOffset, (docOffset - startingOffset));
		      }
		   } catch (BadLocationException e) {
		      // Do nothing
		   }

		   // Prepare to add icon to syntax proposals
		   Image image = SQLXEditorResources.getImage("sql_keyword");

		   // Filter list
		   List<String> proposalList = filterSyntaxProposalArray(syntaxProposalArray, filterString, false);

		   // Build List of Completion Proposals
		   List<SQLXCompletionProposal> aList = new ArrayList<SQLXCompletionProposal>();
		   Iterator<String> aListIter = proposalList.iterator();
		   while (aListIter.hasNext()) {
		      String proposalStr = (String) aListIter.next();
		      // The whole typed prefix from the word start up to the cursor is replaced by the
		      // chosen keyword.
		      int replacementLen = docOffset - startingOffset; // This is the length of the complete word being changed
		      SQLXCompletionProposal sqlProposal = new SQLXCompletionProposal(proposalStr,
		         startingOffset, replacementLen, image, proposalStr, null, null);
		      // Type 1 marks syntax proposals. createCompletionProposalListFromDBProposalList maps
		      // DB object types to 2 through 5.
		      sqlProposal.setProposalType(1); // syntax proposal
		      aList.add(sqlProposal);
		   }

		   completionProposalArray = (ICompletionProposal[]) aList.toArray(completionProposalArray);

		   return completionProposalArray;
	}
	
	/**
	 * Compute template proposals
	 */
	public ICompletionProposal[] computeTemplateProposals(IDocument doc,
			ITypedRegion region, int docOffset) {
		ICompletionProposal[] templateProposalArray = new ICompletionProposal[0];

		// Validate parameters
		if (doc == null || region == null || docOffset < 0) {
			return templateProposalArray;
		}

		// Get template context
		ContextTypeRegistry templateContextRegistry = SQLXEditorPluginActivator.getDefault()
			.getTemplateContextRegistry();
		TemplateContextType contextType = templateContextRegistry.getContextType("sql"); //$NON-NLS-1$
		// Defaults to the SQL template context. It is switched to XQuery below only when the
		// parser says the statement at the cursor is XQUERY.
		DocumentTemplateContext context = new SQLContext(contextType, doc, docOffset, 0);

		// Determine if current location is in XQuery, selecting proper template context if so
		ModelManager modelMgr = getModelManager();
		if (modelMgr != null){
			ParserManager parserMgr = modelMgr.getParserManager();
			if (parserMgr != null) {
			   int stmtIndex = parserMgr.getStatementIndexForLocation(docOffset);
				// getStatementType may return null for an unknown index. equals on it then throws,
				// so the parser manager is relied on to give a value here.
				String stmtType = parserMgr.getStatementType(stmtIndex);
				StatementTypes stmtTypes = StatementTypes.getInstance();
				if (stmtType.equals("XQUERY")) {
					contextType = templateContextRegistry.getContextType("xquery"); //$NON-NLS-1$
					context = new XQueryContext(contextType, doc, docOffset, 0);
				}
			}
		}
		int startingOffset =getStartingOffset(doc, docOffset,region.getOffset());

		// Determine prefix string
		String prefixString = null;
		try {
			// The prefix is limited by the region start. If the get fails, prefixString stays
			// null, and TemplateProposal receives null.
			prefixString = doc.get(startingOffset, (docOffset - startingOffset));
		} catch (Exception e) {
			// Ignore
		}

		// Determine region
		int endingOffset = context.getEnd();
		// The template replaces from the word start to the context end, which is taken from the
		// context built with length 0.
		IRegion templateRegion = new Region(startingOffset, (endingOffset - startingOffset));

		// Determine icon
		Image templateImage = SQLXEditorResources.getImage("template_obj"); //$NON-NLS-1$

		// Build List of Template Proposals
		List<TemplateProposal> aList = new ArrayList<TemplateProposal>();
		TemplateStore templateStore = SQLXEditorPluginActivator.getDefault().getTemplateStore();
		Template[] templateArray = templateStore.getTemplates();
		for (int i = 0; i != templateArray.length; i++) {
			if (context.canEvaluate(templateArray[i])) {
				TemplateProposal templateProposal = new TemplateProposal(templateArray[i],
						docOffset, prefixString, context, templateRegion, templateImage);
				// Only templates whose match test passes for the typed prefix are offered.
				if (templateProposal.getMatch()) {
					aList.add(templateProposal);
				}
			}
		}

		templateProposalArray = (ICompletionProposal[]) aList.toArray(templateProposalArray);

		return templateProposalArray;
	}

	/**
	 * Filter DB Proposal list
	 */
	public List<SQLXDBProposal> filterDBProposalList(List<SQLXDBProposal> dbProposalList, String filterString,
			boolean showAll) {
		List<SQLXDBProposal> filteredList = new ArrayList<SQLXDBProposal>();
		if (dbProposalList != null) {
			// Matching is a case-insensitive prefix test on the proposal name. An empty or null
			// filter keeps everything. With showAll set, a filter that matches nothing falls back
			// to the full list.
			if (filterString != null && filterString.length() > 0) {
				String filterStrUpper = filterString.toUpperCase();
				Iterator<SQLXDBProposal> dbProposalListIter = dbProposalList.iterator();
				while (dbProposalListIter.hasNext()) {
					SQLXDBProposal dbProposal = (SQLXDBProposal) dbProposalListIter.next();
					String proposalName = dbProposal.getName();
					String proposalNameUpper = proposalName.toUpperCase();
					if (proposalNameUpper.startsWith(filterStrUpper)) {
						filteredList.add(dbProposal);
					}
				}
				if (filteredList.size() == 0 && showAll) {
					filteredList.addAll(dbProposalList);
				}
			} else {
				filteredList.addAll(dbProposalList);
			}
		}
		return (filteredList);
	}

	/**
	 * Filter proposal list
	 */
	public Vector<SQLXDBProposal> filterProposals(List<SQLXDBProposal> proposalList, String prefixString,
			boolean showAll) {
		Vector<SQLXDBProposal> filteredVector = new Vector<SQLXDBProposal>();
		List<SQLXDBProposal> filteredList = filterDBProposalList(proposalList, prefixString, showAll);
		filteredVector.addAll(filteredList);
		return (filteredVector);
	}

	/**
	 * Filter Syntax Proposal List
	 */
	public List<String> filterSyntaxProposalArray(String[] syntaxProposalArray, String filterString, boolean showAll) {
		List<String> filteredList = new ArrayList<String>();
		if (syntaxProposalArray != null) {
			if (filterString != null && filterString.length() > 0) {
				String filterStrUpper = filterString.toUpperCase();
				for (int i = 0; i < syntaxProposalArray.length; i++) {
					String syntaxProposal = syntaxProposalArray[i];
					// The candidate is trimmed before matching, so leading blanks in a keyword do
					// not block a match. The untrimmed string is what gets added.
					String syntaxProposalUpper = syntaxProposal.toUpperCase().trim();
					if (syntaxProposalUpper.startsWith(filterStrUpper)) {
						filteredList.add(syntaxProposal);
					}
				}
				if (filteredList.size() == 0 && showAll) {
					for (int i = 0; i < syntaxProposalArray.length; i++) {
						filteredList.add((String) syntaxProposalArray[i]);
					}
				}
			} else {
				for (int i = 0; i < syntaxProposalArray.length; i++) {
					filteredList.add((String) syntaxProposalArray[i]);
				}
			}
		}
		return (filteredList);
	}

	/**
	 * Get available columns
	 */
	public List<SQLXDBProposal> getAvailableColumns() {
		List<SQLXDBProposal> dbProposalsList = new ArrayList<SQLXDBProposal>();
		return (dbProposalsList);
	}

	/**
	 * Get available columns for all tables in query statement
	 */
	public List<SQLXDBProposal> getAvailableColumns(QueryStatement queryStmt) {
		List<SQLXDBProposal> dbProposalsList = new ArrayList<SQLXDBProposal>();
		if (queryStmt != null) {
			List<?> tableExprList = StatementHelper.getTablesForStatement(queryStmt);
			// When more than one table is in scope, column names are qualified with the exposed
			// table name, for example "T1.ID", so that same-named columns can be told apart.
			boolean multiTable = (tableExprList.size() > 1);
			Iterator<?> tableExprListIter = tableExprList.iterator();
			while (tableExprListIter.hasNext()) {
				Object obj = tableExprListIter.next();
				if (obj instanceof TableExpression) {
					TableExpression tableExpr = (TableExpression) obj;
					String exposedTableName = TableHelper.getExposedTableName(tableExpr);
					if (tableExpr instanceof TableInDatabase) {
						TableInDatabase tableInDB = (TableInDatabase) tableExpr;
						Table dbTable = tableInDB.getDatabaseTable();
						if (dbTable != null) {
							EList<?> colList = dbTable.getColumns();
							Iterator<?> colListIter = colList.iterator();
							while (colListIter.hasNext()) {
								Object colObj = colListIter.next();
								if (colObj instanceof Column) {
									SQLXDBProposal proposal = new SQLXDBProposal(
											(Column) colObj);
									proposal.setParentName(exposedTableName);
									if (multiTable) {
										String name = proposal.getName();
										name = exposedTableName + "." + name; //$NON-NLS-1$
										// This rename also changes the name that
										// filterDBProposalList matches against. A filter typed as
										// a bare column name therefore does not match qualified
										// names.
										proposal.setName(name); // Change name on
																// proposal
									}
									dbProposalsList.add(proposal);
								}
							}
						}
					}
				}
			}
		}
		return (dbProposalsList);
	}

	/**
	 * Get available tables
	 */
	public List<SQLXDBProposal> getAvailableTables() {
		List<SQLXDBProposal> dbProposalsList = new ArrayList<SQLXDBProposal>();
		ModelManager modelMgr = getModelManager();
		if (modelMgr != null) {
			Database database = modelMgr.getDatabase();
			String defaultSchemaName = modelMgr.getDefaultSchemaName();
			if (database != null && defaultSchemaName != null) {
				Schema defaultSchema = DatabaseHelper.findSchema(database, defaultSchemaName);
				if (defaultSchema != null) {
					EList<?> tableList = defaultSchema.getTables();
					Iterator<?> tblListIter = tableList.iterator();
					while (tblListIter.hasNext()) {
						Object tableObj = tblListIter.next();
						if (tableObj instanceof Table) {
							SQLXDBProposal proposal = new SQLXDBProposal(
									(Table) tableObj);
							dbProposalsList.add(proposal);
						}
					}
				}
			}
		}
		return (dbProposalsList);
	}

	/**
	 * Get procedure list for CALL statement
	 */
	public List<SQLXDBProposal> getProcedureListForCALLStatement() {
		List<SQLXDBProposal> dbProposalsList = new ArrayList<SQLXDBProposal>();
		// Assumes a model manager has been set. With a null manager this throws, since
		// getModelManager() is dereferenced directly.
		List<String> defaultPathSchemaList = getModelManager().getDefaultPathSchemaList();
		if (defaultPathSchemaList != null && defaultPathSchemaList.size() > 0) {
			for (String defaultPathSchema : defaultPathSchemaList) {
				
				Schema defaultPthSchema = DatabaseHelper.findSchema(getModelManager().getDatabase(), defaultPathSchema);
				if (defaultPthSchema != null) {

					EList<?> proceduresList = defaultPthSchema.getRoutines();
					Iterator<?> procListIter = proceduresList.iterator();
					while (procListIter.hasNext()) {
						Object procedureObj = procListIter.next();
						if (procedureObj instanceof Procedure) {
							SQLXDBProposal proposal = new SQLXDBProposal((Procedure) procedureObj);
							dbProposalsList.add(proposal);
						}
					}
				}
			}
		}
		return (dbProposalsList);
	}

	/**
	 * Get available columns for table
	 */
	public List<Column> getAvailableColumnsForTable(String schemaName, String tableName) {
		List<Column> colObjList = new ArrayList<Column>();
		return (colObjList);
	}

	/**
	 * Get available columns for table
	 */
	public List<Column> getAvailableColumnsForTable(String schemaName, String tableName,
			QueryStatement queryStmt) {
		List<Column> colObjList = new ArrayList<Column>();
		if (queryStmt != null) {
			List<?> tableExprList = StatementHelper.getTablesForStatement(queryStmt);
			TableExpression tableExpr = TableHelper.findTableExpressionInTableExpressionList(schemaName, tableName, tableExprList);
			if (tableExpr instanceof TableInDatabase) {
				TableInDatabase tableInDB = (TableInDatabase) tableExpr;
				Table tableObj = tableInDB.getDatabaseTable();
				if (tableObj != null) {
					EList<?> eList = tableObj.getColumns();
					Iterator<?> eListIter = eList.iterator();
					while (eListIter.hasNext()) {
						Object obj = eListIter.next();
						if (obj instanceof Column) {
							colObjList.add((Column) obj);
						}
					}
				}
			}
		}
		return (colObjList);
	}

	/**
	 * Get the context string for the content assist
	 */
	public String getContextString(IDocument doc, ITypedRegion region, int docOffset) {
		String contextStr = ""; //$NON-NLS-1$
		// At offset 0 there is nothing to the left of the cursor, so the result is "".
		if (doc != null && region != null && docOffset > 0) {
			// Get beginning of word
			int wordOffset = getStartingOffset(doc, docOffset, region.getOffset());

			// Search for info
			try {
				contextStr = doc.get(wordOffset, (docOffset - wordOffset));
			} catch (BadLocationException e) {
				// Just pass back null string
			}
		}
		return (contextStr);
	}

	/**
	 * Get DB context list - list of objects in order
	 */
	public List<String> getDBContextList(String contextString, Database db, String defaultSchemaName,
			QueryStatement queryStmt) {
		List<String> dbContextList = new ArrayList<String>();

		// Example: "S.T.c" splits into S, T, c. The last part "c" is still being typed, so it is
		// dropped, and the list becomes [S, T]. For "S.T." nothing is dropped. Empty parts are
		// skipped by the tokenizer, so "S..T" gives [S, T].
		if (contextString.contains(".")) { //$NON-NLS-1$
			StringTokenizer tokenizer = new StringTokenizer(contextString, "."); //$NON-NLS-1$
			while (tokenizer.hasMoreTokens()) {
				dbContextList.add(tokenizer.nextToken());
			}
			if (!contextString.endsWith(".")) { //$NON-NLS-1$
				if (dbContextList.size() > 0) {
					dbContextList.remove(dbContextList.size() - 1);
				}
			}
			dbContextList = improveDBContextList(dbContextList, db,
					defaultSchemaName, queryStmt);
			return (dbContextList);
		} else {
			dbContextList = improveDBContextList(dbContextList, db,
					defaultSchemaName, queryStmt);
			return (dbContextList);
		}
	}

	/**
	 * Get DB object proposals
	 */
	public List<SQLXDBProposal> getDBObjectProposals(List<String> dbContextList) {
		List<SQLXDBProposal> dbProposalsList = new ArrayList<SQLXDBProposal>();
		return (dbProposalsList);
	}

	/**
	 * Get DB Proposal List
	 */
	public List<SQLXDBProposal> getDBProposalList(List<String> dbContextList, Database db,
			String defaultSchemaName, QueryStatement queryStmt) {
		List<SQLXDBProposal> dbProposalList = new ArrayList<SQLXDBProposal>();

		SQLXDBProposalsService dbProposalsService = getDBProposalsService();
		if (dbProposalsService == null) {
			return (dbProposalList);
		}
		dbProposalsService.setFRegionType(fRegionType);
		
		// If call Statement, add procedures
		if (fRegionType.equalsIgnoreCase("__sql_call_statement__")) {
			List<SQLXDBProposal> procedureLstForCALLStmt = getProcedureListForCALLStatement();
			// Procedures are only offered when nothing qualifies the word, that is when the
			// context list is empty. This check runs before the null check below, so dbContextList
			// must not be null here.
			if (null != procedureLstForCALLStmt && procedureLstForCALLStmt.size() > 0 && dbContextList.size() == 0) {
				dbProposalList.addAll(procedureLstForCALLStmt);
			}
		}

		// Determine proposals
		if (dbContextList == null || dbContextList.size() <= 0) {
			// Nothing in context, just add all "one-words" that make sense from available tables, then from
			// dbProposalsService.getDBProposals(null)
			dbProposalList.addAll(getAvailableColumns(queryStmt));
			if (dbProposalsService != null) {
				List<SQLXDBProposal> tempList = dbProposalsService.getDBProposals(null);
				dbProposalList.addAll(tempList);
			}
		} else {
			// Try working on tables before checking other DB Proposals
			if (dbContextList.size() == 2) {
				String schemaName = (String) dbContextList.get(0);
				String tableName = (String) dbContextList.get(1);
				List<Column> colObjList = getAvailableColumnsForTable(schemaName, tableName, queryStmt);
				if (colObjList.size() > 0) {
					Iterator<Column> colObjListIter = colObjList.iterator();
					while (colObjListIter.hasNext()) {
						Column colObj = (Column) colObjListIter.next();
						SQLXDBProposal proposal = new SQLXDBProposal((Column) colObj);
						dbProposalList.add(proposal);
					}
				}
			}
			// Falls back to the service only if nothing was added yet. Procedures added above for
			// a CALL statement also count, but they are only added with an empty context, and that
			// case takes the other branch.
			if (dbProposalList.size() == 0 && dbProposalsService != null) {
				List<SQLXDBProposal> tempList = dbProposalsService.getDBProposals(dbContextList);
				dbProposalList.addAll(tempList);
			}
		}

		return (dbProposalList);
	}

	/**
	 * Get DB Proposals Service
	 */
	public SQLXDBProposalsService getDBProposalsService() {
		return (fDBProposalsService);
	}

	/**
	 * Get Model Manager
	 */
	public ModelManager getModelManager() {
		return (fModelMgr);
	}

	/**
	 * Get filter string
	 */
	public String getFilterString(String contextString) {
		String filterString = contextString;
		int dotLoc = filterString.lastIndexOf('.');
		if (dotLoc >= 0) {
			// Only the text after the last '.' filters. Example: "S.T.co" gives "co".
			filterString = ((String) contextString.substring(dotLoc + 1));
		}
		return (filterString);
	}

	/**
	 * Determine if current region is within parameters of
	 * a SQL function.
	 * @param doc Document being edited
	 * @param region Current region
	 * @param funcName Name of function to check
	 * @param ignoreCase Whether the function name is compared ignoring case
	 * @return Boolean true if region is within function, false if not
	 */
	public boolean getIsFunctionArgument(IDocument doc, ITypedRegion region, String funcName, boolean ignoreCase) {
		boolean isFuncArg = false;
		if ((doc != null) && (region != null) && (funcName != null)) {
			int regionOffset = region.getOffset();
			int funcNameLen = funcName.length();
			// A region that starts within funcNameLen characters of the document start has no room
			// for the name and '(' before it, so it is never a function argument.
			if (regionOffset > funcNameLen) {
				// Cursor past length of funcName
				// Search backwards to the left of the function name that
				// begins at the beginning of the string or at the first
				// occurance of a non space (white space) or open parenthesis
				try {
					// Walks left from the character before the region. It skips whitespace and
					// accepts exactly one '('. A second '(' or any other character stops the scan.
					// On return, curOffset points at the last character of the candidate function
					// name.
					int curOffset = regionOffset - 1;
					boolean foundOpenParen = false;
					boolean keepScanning = true;
					while (keepScanning && (curOffset >= 0)) {
						char curChar = doc.getChar(curOffset);
						switch (curChar) {
						case ' ':
						case '\n':
						case '\r':
						case '\t':
							// Continue scanning while there is white space
							curOffset--;
							break;
						case '(':
							// Continue, but only if the first open parenthesis
							if (!foundOpenParen) {
								foundOpenParen = true;
							} else {
								// More than one parenthesis?
								foundOpenParen = false;
								keepScanning = false;
							}
							curOffset--;
							break;
						default:
							// Stop looking
							keepScanning = false;
							break;
						}
					}
					// The name must end at curOffset, so it starts at curOffset - funcNameLen + 1.
					// The strict '>' also turns down a name that would begin at offset 0 or 1, not
					// only one that would run past the document start.
					if (foundOpenParen && (curOffset > funcNameLen)) {
						String docText = doc.get((curOffset - funcNameLen + 1), funcNameLen);
						if (ignoreCase) {
							if (docText.equalsIgnoreCase(funcName)) {
								isFuncArg = true;
							}
						} else {
							if (docText.equals(funcName)) {
								isFuncArg = true;
							}
						}
					}
				} catch (BadLocationException e) {
					// Assume done
				}
			}
		}
		return (isFuncArg);
	}

	/**
	 * Obtain partition offset based on beginning of word offset
	 */
	public int getPartitionOffset(IDocument doc, int docOffset, int scanLimit) {
		return (getStartingOffset(doc, docOffset, scanLimit));
	}

	public int getPartitionOffset(IDocument doc, ITypedRegion region,
									int docOffset, int offset) {
		return (getStartingOffset(doc, docOffset, offset));
	}

	/**
	 * Determine the offset based on the beginning of the word, based
	 * from where the cursor is. Not to go beyond the scan limit.
	 */
		public int getPartitionOffset(IDocument doc, ITypedRegion region,
				int docOffset, String leadingString, int position) {
			// The scan limit sits just past the leading string measured from the region start, so
			// the word never reaches back into it. The position argument is not used.
			int scanLimit = region.getOffset() + leadingString.length();
			return getStartingOffset(doc, docOffset, scanLimit);
		}
	

	/**
	 * Determine whether or not the context information should be shown
	 */
	public boolean getShowContextInformation(IDocument doc, ITypedRegion region,
											  int docOffset, String leadingString) {
		boolean showContextInfo = false;
		int scanLimit = region.getOffset() + leadingString.length();
		// Context information is shown while the cursor, or the start of the word being typed, is
		// still inside the leading string.
		if (docOffset <= scanLimit) {
			showContextInfo = true;
		} else {
			int startingOffset = getStartingOffset(doc, docOffset, scanLimit);
			if (startingOffset <= scanLimit) {
				showContextInfo = true;
			}
		}
		return (showContextInfo);
	}

	/**
	 * Determine the offset based on the beginning of the word, based
	 * from where the cursor is. Not to go beyond the scan limit.
	 */
	public int getStartingOffset(IDocument doc, int docOffset, int scanLimit) {
		// Scans back from the character just left of the cursor and stops at the first separator
		// or just below scanLimit. The word then starts one to the right. Example: text "SELECT
		// ab" with the cursor at 9 stops at the space at 6 and returns 7. If nothing is scanned
		// (docOffset - 1 < scanLimit), the result is docOffset, so the word is empty.
		int startingOffset = docOffset - 1; // The offset of the beginning of
											// the word
		boolean loop = true;

		// Loop backwards, looking for a space, operator, etc.
		while (loop && startingOffset >= scanLimit) {
			// Obtain character
			char docChar = ' ';
			// A BadLocationException leaves docChar at ' ', so an offset outside the document ends
			// the scan like a separator would. It does not throw.
			try {
				docChar = doc.getChar(startingOffset);
			} catch (BadLocationException e) {
				// Assume end of document...
			}

			// Check for a space, operator, etc
			switch (docChar) {
			// This set of separators decides what counts as one word. '.' is not in it, so
			// "schema.table.col" comes back as one word, and getDBContextList then splits it.
			case ' ':
			case ',':
			case '(':
			case ')':
			case '-':
			case '!':
			case '*':
			case '\r':
			case '\n':
			case '=':
			case '/':
			case '\'':
			case '+':
			case '>':
			case '<':
			case '\t':
				loop = false;
				break;
			default:
				// Reduce the starting offset and continue loop
				startingOffset -= 1;
				break;
			}
		}
		// Word begins 1 to the right
		return (startingOffset + 1);
	}

	/**
	 * Set Model Manager
	 */
	public void setModelManager(ModelManager modelMgr) {
		fModelMgr = modelMgr;
		if (modelMgr != null) {
			Database db = modelMgr.getDatabase();
			// Identity comparison: only a different Database object clears the cached default
			// schema and schema names. Changes inside the same object keep the cache.
			if (db != fCachedDB) {
				clearCachedDBData();
				fCachedDB = db;
			}
		}
	}

	/**
	 * Sort proposal list
	 */
	public Vector<SQLXDBProposal> sortProposals(List<SQLXDBProposal> proposals, String sortingString,
			boolean showAll) {
		Vector<SQLXDBProposal> filteredVector = new Vector<SQLXDBProposal>();
		List<SQLXDBProposal> filteredList = filterDBProposalList(proposals, sortingString, showAll);
		filteredVector.addAll(filteredList);
		return (filteredVector);
	}

	/**
	 * Sort proposal string array list
	 */
	public Vector<String> sortProposals(String[] proposals, String sortingString,
			boolean showAll) {
		Vector<String> aList = new Vector<String>();
		if (sortingString != null && sortingString.length() > 0) {
			for (int i = 0; i < proposals.length; i++) {
				if (proposals[i].toUpperCase().trim().indexOf(
						sortingString.toUpperCase()) == 0)
					aList.add(proposals[i]);
			}
		} else {
			// An empty sorting string returns every proposal. A non-empty one returns them all
			// only if showAll is set and nothing matched.
			showAll = true;
		}
		if (showAll && aList.size() == 0) {
			for (int i = 0; i < proposals.length; i++) {
				aList.add(proposals[i]);
			}
		}
		return (aList);
	}

	/**
	 * Set DB Proposals service
	 */
	public void setDBProposalsService(SQLXDBProposalsService dbProposalsService) {
		fDBProposalsService = dbProposalsService;
	}

	/**
	 * Add the schema name to the beginning of a list,
	 * if it is needed (dynamically, based on current
	 * proposals, current schema)
	 */
	protected List<String> addSchemaNameIfNeeded(List<String> tokenList) {
		// TODO: Implement...
		List<String> improvedTokenList = tokenList;
		return (improvedTokenList);
	}

	/**
	 * Clear any cached DB data
	 */
	protected void clearCachedDBData() {
		fCachedDB = null;
		fCachedDefaultSchemaName = null;
		fCachedSchemaNameList.clear();
	}
	/**
	 * Create a list of completion proposals from a DB proposal list
	 */
	protected List<SQLXCompletionProposal> createCompletionProposalListFromDBProposalList(List<SQLXDBProposal> dbProposalList, String contextString,
			String filterString, int docOffset) {
		List<SQLXCompletionProposal> completionProposalList = new ArrayList<SQLXCompletionProposal>();
		String replacementStr = null;
		String displayStr = null;
		Image image = null;
		String additionalInfo = null;
		Iterator<SQLXDBProposal> dbProposalListIter = dbProposalList.iterator();
		while (dbProposalListIter.hasNext()) {
			SQLXDBProposal dbProposal = (SQLXDBProposal) dbProposalListIter.next();
			displayStr = dbProposal.toString();
			replacementStr = displayStr;
			// Map DB object type to completion proposal type
			int proposalType = 0;
			int dbProposalType = dbProposal.getType();
			switch (dbProposalType) {
				// Maps DB proposal types 1–4 to completion proposal types 2–5. Any other type
				// leaves 0.
				case 1 :
					proposalType = 2;
					break;
				case 2 :
					proposalType = 3;
					break;
				case 3 :
					proposalType = 4;
					break;
				case 4 :
					proposalType = 5;
					break;
			}
			// Columns show their datatype
			if (dbProposalType == 3) {
				SQLXDBProposal sbProposal = (SQLXDBProposal) dbProposal;
				String datatype = sbProposal.getDatatype();
				if (datatype != null && datatype.length() > 0) {
					displayStr = displayStr + " - " + datatype; //$NON-NLS-1$
				}
			}
			image = dbProposal.getImage();
			additionalInfo = dbProposal.getDescription();
			// getParentName must not be null here. toUpperCase on it would throw.
			String parentNameUC = dbProposal.getParentName().toUpperCase();
			String prefixStringUC = contextString.toUpperCase();
			StringTokenizer strTokens = new StringTokenizer(parentNameUC, "."); //$NON-NLS-1$
			// If the parent name has several parts and begins with the typed context, the part not
			// yet typed is put in front of the replacement. The context is removed as literal text.
			if (strTokens.countTokens() > 1 && parentNameUC.startsWith(prefixStringUC)) {
				// May need to include some of the preceding information on this
				// proposal
				String preceedingNames = parentNameUC.substring(
						prefixStringUC.length());
				replacementStr = preceedingNames + "." + dbProposal.toString(); //$NON-NLS-1$
			}
			// Only the text after the last '.' is replaced, so a qualifier the user already typed
			// stays in place.
			int replacementLen = filterString.length(); // This is the length of the complete word being changed
			int replacementOffset = docOffset - replacementLen;
			SQLXCompletionProposal compProposal = new SQLXCompletionProposal(replacementStr,
					replacementOffset, replacementLen, image, displayStr, null, additionalInfo);
			compProposal.setProposalType(proposalType);
			completionProposalList.add(compProposal);
		}
		return (completionProposalList);
	}

	/**
	 * Get Database
	 */
	protected Database getDatabase() {
		ModelManager modelMgr = getModelManager();
		if (modelMgr != null) {
			Database db = modelMgr.getDatabase();
			if (db != fCachedDB) {
				clearCachedDBData();
				fCachedDB = db;
			}
		}
		return (fCachedDB);
	}

	/**
	 * Get default schema name
	 */
	protected String getDefaultSchemaName() {
		ModelManager modelMgr = getModelManager();
		if (modelMgr != null) {
			String defaultSchemaName = modelMgr.getDefaultSchemaName();
			// Reference comparison. In practice, the cache always takes the manager's current
			// value whenever a manager is set.
			if (defaultSchemaName != fCachedDefaultSchemaName) {
				fCachedDefaultSchemaName = defaultSchemaName;
			}
		}

		return (fCachedDefaultSchemaName);
	}

	/**
	 * Obtain query statement from model
	 */
	protected QueryStatement getQueryStatement() {
		// Not currently implemented
		return (null);
	}

	/**
	 * Obtain query statement from model
	 * @param docOffset - 0-based offset into document of cursor
	 */
	protected QueryStatement getQueryStatement(IDocument doc, ITypedRegion region,
			int docOffset) {
		QueryStatement queryStmt = null;
		ModelManager modelMgr = getModelManager();
		if (modelMgr != null) {
			int stmtIndex = modelMgr.getStatementIndexForLocation(docOffset);
			EObject eObject = modelMgr.getModel(stmtIndex);
			// Tries the current model first, then the query-model manager's alternative model,
			// then the last successfully parsed model. This way completion still works while the
			// statement under edit does not parse.
			if (eObject == null && (Object) modelMgr instanceof ModelManagerForSQLQueryModel) {
				ModelManagerForSQLQueryModel queryModelMgr = (ModelManagerForSQLQueryModel) (Object) modelMgr;
				eObject = queryModelMgr.getAlternativeModel(stmtIndex);
			}
			if (eObject == null) {
				eObject = modelMgr.getLastGoodModel(stmtIndex);
			}
			if (eObject instanceof QueryStatement) {
				queryStmt = (QueryStatement) eObject;
			}
		}
		return (queryStmt);
	}

	/**
	 * Get schema name list
	 */
	protected List<String> getSchemaNameList(Database db) {
		// Filled once per cached Database. clearCachedDBData empties it so that it is rebuilt. A
		// database with no schemas is read again on every call.
		if (fCachedSchemaNameList.size() == 0) {
			if (db != null) {
				List<?> schemaList = db.getSchemas();
				Schema schema = null;
				String schemaName = null;
				Iterator<?> schemaListIter = schemaList.iterator();
				while (schemaListIter.hasNext()) {
					Object obj = schemaListIter.next();
					if (obj instanceof Schema) {
						schema = (Schema) obj;
						schemaName = schema.getName();
						fCachedSchemaNameList.add(schemaName);
					}
				}
			}
		}

		return (fCachedSchemaNameList);
	}

	/**
	 * Improve DB context information
	 */
	protected List<String> improveDBContextList(List<String> tokenList, Database db, String defaultSchemaName,
			QueryStatement queryStmt) {
		List<String> improvedTokenList = tokenList;
		// Only a single qualifier is resolved. Longer lists are returned unchanged. The token is
		// converted to catalog form in place, so the caller's list is changed too.
		if (tokenList.size() == 1) {
			String ident1 = (String) tokenList.get(0);
			ident1 = StatementHelper.convertSQLIdentifierToCatalogFormat(ident1,
					StatementHelper.getDELIMITED_IDENTIFIER_QUOTE());
			tokenList.set(0, ident1);
			boolean foundIt = false;

			// Get list of all tables referred to in statement
			List<TableExpression> tableExprList = new ArrayList<TableExpression>();
			Set<String> schemaNameSet = new HashSet<String>();
			if (queryStmt != null) {
				List<?> objList = StatementHelper.getTablesForStatement(queryStmt);
				Iterator<?> objListIter = objList.iterator();
				while (objListIter.hasNext()) {
					Object obj = objListIter.next();
					if (obj instanceof TableExpression) {
						tableExprList.add((TableExpression) obj);
					}
				}
			}

			// A null default schema name is added as a null entry, which HashSet allows.
			schemaNameSet.add(defaultSchemaName); // Add default schema to schema set

			// Obtain ident1 (first token) schema/table/exposedName from parsed query
			Iterator<TableExpression> tableExprListIter = tableExprList.iterator();
			while (tableExprListIter.hasNext()) {
				TableExpression tableExpr = (TableExpression) tableExprListIter.next();
				String schemaName = TableHelper.getSchemaNameForTableExpression(tableExpr);
				if (schemaName != null) {
					schemaNameSet.add(schemaName);
				}
			}

			//TODO Analyze QueryBuilder to see if it handles queries with schema names

			// Is this identifier a schema name?
			if (schemaNameSet.contains(ident1)) {
				foundIt = true;
			}

			// Is this identifier a table name?
			if (!foundIt) {
				if (db != null && defaultSchemaName != null) {
					Schema defaultSchema = DatabaseHelper.findSchema(db, defaultSchemaName);
					if (defaultSchema != null) {
						Table table = SchemaHelper.findTable(defaultSchema, ident1);
						if (table != null) {
							// Add an implied schema, identical to the default schema
							improvedTokenList.clear();
							improvedTokenList.add(defaultSchemaName);
							improvedTokenList.add(ident1);
							foundIt = true;
						}
					}
				}
			}

			// Is this identifier a different schema in the catalog?
			if (!foundIt) {
				List<String> schemaNameList = getSchemaNameList(db);
				schemaNameSet.addAll(schemaNameList);
				if (schemaNameSet.contains(ident1)) {
					foundIt = true;
				}
			}

			// Is this identifier a table exposedName?
			if (!foundIt) {
				tableExprListIter = tableExprList.iterator();
				String realTableName = null;
				String realSchemaName = null;
				// Stops at the first table expression whose exposed name matches. Later ones with
				// the same alias are never looked at.
				while (tableExprListIter.hasNext() && realTableName == null) {
					TableExpression tableExpr = (TableExpression) tableExprListIter.next();
					String exposedName = TableHelper.getExposedTableName(tableExpr);
					// An alias is replaced by the real schema and table, so "e." on "FROM S.EMP e"
					// resolves to [S, EMP]. The first match wins. A missing schema leaves only the
					// table name.
					if (exposedName.equalsIgnoreCase(ident1)) {
						foundIt = true;
						realTableName = tableExpr.getName();
						realSchemaName = TableHelper.getSchemaNameForTableExpression(tableExpr);
						improvedTokenList.clear();
						if (realSchemaName != null) {
							improvedTokenList.add(realSchemaName);
						}
						if (realTableName != null) {
							improvedTokenList.add(realTableName);
						}
					}
				}
			}
		}
		return (improvedTokenList);
	}
}
