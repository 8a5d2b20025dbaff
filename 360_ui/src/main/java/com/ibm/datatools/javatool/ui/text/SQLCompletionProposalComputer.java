/*
 * Supplies Java-editor content assist inside string literals of projects with the data nature,
 * drawing names from the database model of the project's connection profile.
 * computeCompletionProposals finds the string literal under the cursor. It then offers schema,
 * table or column name proposals when the literal is an attribute value of a Column or Table
 * annotation. Otherwise, when the literal is a pureQuery SQL statement, it offers SQL processor
 * proposals, or parameter-field proposals after ':' or '?n.'. Connection info and settings are
 * stored in fields by computeCompletionProposals and read later by computeContextInformation, so
 * context information stays empty until a completion request has run. One
 * SQLXContentAssistProcessor is cached between calls and cleared when a session starts or after
 * context information is computed.
 */
package com.ibm.datatools.javatool.ui.text;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.compiler.SQLASTVisitor;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.sql.SQLXCompletionProposal;
import com.ibm.datatools.sqlxeditor.sql.SQLXContentAssistProcessor;
import com.ibm.datatools.sqlxeditor.sql.SQLXDBProposalsService;
import com.ibm.datatools.sqlxeditor.templates.SQLContext;
import com.ibm.datatools.sqlxeditor.templates.TemplateProposal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.internal.corext.dom.Selection;
import org.eclipse.jdt.internal.corext.dom.SelectionAnalyzer;
import org.eclipse.jdt.ui.text.java.ContentAssistInvocationContext;
import org.eclipse.jdt.ui.text.java.IJavaCompletionProposalComputer;
import org.eclipse.jdt.ui.text.java.JavaContentAssistInvocationContext;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.templates.DocumentTemplateContext;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.swt.graphics.Image;

/**
 * Implements the JDT proposal computer contract, where sessionStarted is called before the compute
 * methods of a content-assist session and sessionEnded after them.
 */
public class SQLCompletionProposalComputer implements IJavaCompletionProposalComputer {

	/**
	 * Built lazily by initializeContentAssistProcessor from the first statement it is given, and
	 * reset to null by sessionStarted and by computeSQLContextInformation.
	 */
	private SQLXContentAssistProcessor fProcessor = null;

	private String fErrorMessage;

	/**
	 * Connection from the most recent completion request; computeContextInformation reuses it, so
	 * it is null until computeCompletionProposals has run or after a failed reconnection.
	 */
	private ConnectionInfo conInfo;
	/**
	 * Read from the current compilation unit, but set only when a completion request found a
	 * string literal; it feeds the model manager and the DB proposal service.
	 */
	protected ConnectionSettings conSettings;

	public List<ICompletionProposal> computeCompletionProposals(ContentAssistInvocationContext context,
			IProgressMonitor monitor) {

		// Null when the cursor is not on a string literal; the project and connection checks still
		// run, and an empty list is returned.
		StringLiteral stringNode = getStringLiteral(context);
		// If the literal is pure SQL code:
		//	0. test for parameter
		//	0. run the SQL content assistant

		JavaContentAssistInvocationContext jContext = (JavaContentAssistInvocationContext) context;
		// Get project
		IProject project = jContext.getProject().getProject();
		// Create the proposal collection
		List<ICompletionProposal> pList = new ArrayList<ICompletionProposal>();
		if (!ProjectHelper.projectHasDataNature(project)) {
			// We have nothing to do here, the project is not pureQuery-tooled
			return pList;
		}

		// Get connection settings
		IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
		// Reconnects the project's profile; a null result means no database model is available, so
		// no proposals of any kind are offered.
		conInfo = Utils.reestablishConnection(conProfile, false, false);
		if (conInfo == null) {
			return pList;
		}

		if (stringNode != null) {
			boolean contextFound = false;

			// Retrieve the connection settings for current CU
			ICompilationUnit cu = ((JavaContentAssistInvocationContext) context).getCompilationUnit();
			conSettings = CoreUtils.obtainConnectionSettingsFromCU(cu, project);

			// A literal that is an operand of a '+' concatenation is judged by the node holding
			// the concatenation, so a concatenated annotation value is treated like a single
			// literal; only one level is stepped over.
			ASTNode parent = stringNode.getParent();
			if (parent instanceof InfixExpression && ((InfixExpression) parent).getOperator().equals(InfixExpression.Operator.PLUS)) {
				parent = parent.getParent();
			}
			// Only attributes written as name = value inside an annotation with named members are
			// checked against the Column and Table annotations.
			if (parent instanceof MemberValuePair && parent.getParent() instanceof NormalAnnotation) {
				MemberValuePair annotationValuePair = (MemberValuePair) parent;
				String valuePairFullyQualifiedAttName = annotationValuePair.getName().getFullyQualifiedName();
				NormalAnnotation anno = (NormalAnnotation) parent.getParent();
				String annoName = anno.getTypeName().getFullyQualifiedName();
				// Compared with the type name as written in source. contextFound is set on this
				// match alone, so SQL proposals are skipped for this literal even when the binding
				// is missing or names another Column type.
				if (annoName.equals("Column")) {
					contextFound = true;
					IAnnotationBinding binding = anno.resolveAnnotationBinding();
					if (binding != null) {
						String aName = binding.getAnnotationType().getQualifiedName();
						// The binding check confirms the pureQuery Column type, and only its name
						// attribute gets column proposals.
						if (aName.equals(DataCorePlugin.COLUMN_ANNOTATION_NAME) && valuePairFullyQualifiedAttName.equals("name")) {
							pList = getProposalsForColumn(anno, stringNode, context, project, conInfo);
						}
					}
				} else if (annoName.equals("Table")) {
					contextFound = true;
					IAnnotationBinding binding = anno.resolveAnnotationBinding();
					if (binding != null) {
						String aName = binding.getAnnotationType().getQualifiedName();
						if (aName.equals(DataCorePlugin.TABLE_ANNOTATION_NAME)) {
							// For the pureQuery Table type, name gets table proposals and schema
							// gets schema proposals; any other attribute leaves the list empty.
							if (valuePairFullyQualifiedAttName.equals("name")) {
								pList = getProposalsForTable(anno, stringNode, context, project, conInfo);
							} else if (valuePairFullyQualifiedAttName.equals("schema")) {
								pList = getProposalsForSchema(anno, stringNode, context, project, conInfo);
							}
						}
					}
				}
			}

			// Literals outside these annotations get SQL assist only when the visitor recognises
			// them as a pureQuery SQL statement.
			if (!contextFound && SQLASTVisitor.isPureQuerySQLStatement(stringNode, false)) {
				pList = getProposalsforSQL(stringNode, context, project, conInfo);
			}
		}

		return pList;
	}

	/**
	 * Gives SQL context information for a literal that is the sql attribute of an annotation, or
	 * for any literal not used as an annotation attribute; other annotation attributes get none.
	 */
	public List<IContextInformation> computeContextInformation(ContentAssistInvocationContext context, IProgressMonitor monitor) {
		StringLiteral stringNode = getStringLiteral(context);
		List<IContextInformation> cList = Collections.emptyList();
		if (stringNode != null) {
			ASTNode parent = stringNode.getParent();
			if (parent instanceof InfixExpression && ((InfixExpression) parent).getOperator().equals(InfixExpression.Operator.PLUS)) {
				parent = parent.getParent();
			}
			if (parent instanceof MemberValuePair && parent.getParent() instanceof NormalAnnotation) {
				if (((MemberValuePair) parent).getName().getFullyQualifiedName().equals("sql")) {
					cList = computeSQLContextInformation(stringNode, context, conInfo);
				}
			} else {
				cList = computeSQLContextInformation(stringNode, context, conInfo);
			}
		}

		return cList;
	}

	protected List<IContextInformation> computeSQLContextInformation(StringLiteral stringNode, ContentAssistInvocationContext context, ConnectionInfo conInfo) {
		// conInfo and conSettings come from an earlier completion request; without them there is
		// nothing to consult.
		if (conInfo == null || conSettings == null) {
			return Collections.emptyList();
		}
		// Concatenate the string of pure SQL code
		List<Object[]> sList = StringLiteralHelper.getStringInfo(stringNode);
		// The literal may be one piece of a concatenation; sList keeps the pieces so the cursor
		// can be mapped into the joined statement.
		String completeSQL = StringLiteralHelper.getCompleteString(sList);

		// Initiate the SQLXContentAssistProcessor
		SQLXContentAssistProcessor contextProcessor = initializeContentAssistProcessor(conInfo, conSettings, completeSQL);
		// Clearing the cache after use makes the next completion request build a new processor for
		// its own statement.
		fProcessor = null;

		// Run the content assistant for the literal
		return Arrays.asList(contextProcessor.computeContextInformation(completeSQL, ASTHelper.getOffsetInCompleteString(stringNode, sList, context)));
	}

	/**
	 * Uses a zero-length selection at the invocation offset to find the deepest covering AST node.
	 * It returns that node only when it is a string literal, and null for any other node or a
	 * non-Java context.
	 */
	protected StringLiteral getStringLiteral(ContentAssistInvocationContext context) {
		if (context instanceof JavaContentAssistInvocationContext) {
			// Analyze the selected AST Node based on the invocationOffset
			SelectionAnalyzer analyzer = new SelectionAnalyzer(Selection.createFromStartLength(context.getInvocationOffset(), 0), false);
            // Get the CompilationUnit
            CompilationUnit astRoot = CoreUtils.parseCompilationUnit(((JavaContentAssistInvocationContext)context).getCompilationUnit(), true);
            astRoot.accept(analyzer);
        
			ASTNode selectedNode = analyzer.getLastCoveringNode();
			if (selectedNode instanceof StringLiteral) {
				StringLiteral stringNode = (StringLiteral) selectedNode;
				return stringNode;
			}
		}
		return null;
	}

	/**
	 * Proposes the columns of the table that the annotated field or method maps to. An annotation
	 * on anything else, an unresolved table name, or a table missing from the model gives an empty
	 * list.
	 */
	protected List<ICompletionProposal> getProposalsForColumn(NormalAnnotation fieldAnno, StringLiteral stringNode, ContentAssistInvocationContext context, IProject project, ConnectionInfo conInfo) {

		ArrayList<ICompletionProposal> pList = new ArrayList<ICompletionProposal>();

		if ((fieldAnno.getParent() instanceof FieldDeclaration) || (fieldAnno.getParent() instanceof MethodDeclaration)) {
			// Get the annotated field or method
			ASTNode startNode = fieldAnno.getParent();
			// Determine the schema and table name of this column
			String[] names = ASTHelper.findTableName(startNode, project);
			// Index 0 of the result holds the schema name and index 1 the table name; only the
			// table name has to be non-null here.
			String schemaName = names[0];
			String tableName = names[1];

			if (tableName != null) {
				// Get list of columns
				List<Column> colList = getColumnList(tableName, schemaName, conInfo);
				if (colList != null) {
					String colName, prefix = determineProposalPrefix(stringNode, context);
					int prefixLength = prefix.length();
					Image colImage = SQLXEditorResources.getImage("column");
					for (Iterator<Column> colIter = colList.iterator(); colIter.hasNext();) {
						Column col = colIter.next();
						colName = col.getName();
						// With a typed prefix, only names starting with it, ignoring case, are
						// offered, and the replacement starts prefixLength characters back so the
						// prefix is overwritten. Example: typing "na" with the cursor at 120 gives
						// offset 118 and matches NAME. With no prefix every column is offered at
						// the cursor.
						if (prefixLength > 0) {
							if (colName.toLowerCase().startsWith(prefix.toLowerCase())) {
								SQLProposal sqlProposal = new SQLProposal(colName, "SQL ", context.getInvocationOffset() - prefixLength, colImage, colName, 0);
								pList.add(sqlProposal);
							}
						} else {
							SQLProposal sqlProposal = new SQLProposal(colName, "SQL ", context.getInvocationOffset(), colImage, colName, 0);
							pList.add(sqlProposal);
						}
					}
					return pList;
				}
			}
		}
		return pList;
	}

	/**
	 * Proposes tables of the schema resolved for the annotated class, filtered by prefix as for
	 * columns; only an annotation placed directly on a type declaration qualifies.
	 */
	protected List<ICompletionProposal> getProposalsForTable(NormalAnnotation typeAnno, StringLiteral stringNode, ContentAssistInvocationContext context, IProject project, ConnectionInfo conInfo) {

		ArrayList<ICompletionProposal> pList = new ArrayList<ICompletionProposal>();

		if (typeAnno.getParent() instanceof TypeDeclaration) {
			String tableAnnName, prefix = determineProposalPrefix(stringNode, context);

			// Determine the schema name for the annotated type
			String schemaName = ASTHelper.findSchemaName(typeAnno, project);

			// Get list of tables
			List<Table> tableList = getTableList(schemaName, conInfo);
			if (tableList != null) {
				int prefixLength = prefix.length();
				Image tableImage = SQLXEditorResources.getImage("table");
				for (Iterator<Table> tableIter = tableList.iterator(); tableIter.hasNext();) {
					Table table = tableIter.next();
					tableAnnName = table.getName();
					if (prefixLength > 0) {
						if (tableAnnName.toLowerCase().startsWith(prefix.toLowerCase())) {
							SQLProposal sqlProposal = new SQLProposal(tableAnnName, "SQL ", context.getInvocationOffset() - prefixLength, tableImage, tableAnnName, 0);
							pList.add(sqlProposal);
						}
					} else {
						SQLProposal sqlProposal = new SQLProposal(tableAnnName, "SQL ", context.getInvocationOffset(), tableImage, tableAnnName, 0);
						pList.add(sqlProposal);
					}
				}
				return pList;
			}
		}
		return pList;
	}

	/**
	 * Proposes every schema of the connected database, with the same prefix filtering and
	 * replacement offset as for columns.
	 */
	protected List<ICompletionProposal> getProposalsForSchema(NormalAnnotation typeAnno, StringLiteral stringNode, ContentAssistInvocationContext context, IProject project, ConnectionInfo conInfo) {

		ArrayList<ICompletionProposal> pList = new ArrayList<ICompletionProposal>();

		if (typeAnno.getParent() instanceof TypeDeclaration) {
			String schemaName, prefix = determineProposalPrefix(stringNode, context);

			// Get list of schemas
			List<Schema> schemaList = getSchemaList(conInfo);
			if (schemaList != null) {
				int prefixLength = prefix.length();
				Image schemaImage = SQLXEditorResources.getImage("schema");
				for (Iterator<Schema> schemaIter = schemaList.iterator(); schemaIter.hasNext();) {
					Schema schema = schemaIter.next();
					schemaName = schema.getName();
					if (prefixLength > 0) {
						if (schemaName.toLowerCase().startsWith(prefix.toLowerCase())) {
							SQLProposal sqlProposal = new SQLProposal(schemaName, "SQL ", context.getInvocationOffset() - prefixLength, schemaImage, schemaName, 0);
							pList.add(sqlProposal);
						}
					} else {
						SQLProposal sqlProposal = new SQLProposal(schemaName, "SQL ", context.getInvocationOffset(), schemaImage, schemaName, 0);
						pList.add(sqlProposal);
					}
				}
				return pList;
			}
		}
		return pList;
	}

	/**
	 * Walks the shared database model from schema to table, returning null when any level is
	 * missing so that callers offer nothing.
	 */
	protected List<Column> getColumnList(String tableName, String schemaName, ConnectionInfo conInfo) {

		// Get the database model's root element
		Database db = conInfo.getSharedDatabase();
		if (db != null) {
			Schema schema = ModelHelper.findSchema(db, schemaName);
			if (schema != null) {
				Table table = ModelHelper.findTable(schema, tableName);
				if (table != null) {
					return table.getColumns();
				}
			}
		}
		return null;
	}

	/**
	 * Returns null when there is no database model or the schema is not found in it.
	 */
	protected List<Table> getTableList(String schemaName, ConnectionInfo conInfo) {

		// Get the database model's root element
		Database db = conInfo.getSharedDatabase();
		if (db != null) {
			Schema schema = ModelHelper.findSchema(db, schemaName);
			if (schema != null) {				
				return schema.getTables();
			}
		}
		return null;
	}

	protected List<Schema> getSchemaList(ConnectionInfo conInfo) {

		// Get the database model's root element
		Database db = conInfo.getSharedDatabase();
		if (db != null) {			
			return db.getSchemas();
		}
		return null;
	}

	/**
	 * Returns the text between the last space before the cursor and the cursor, taken from the
	 * literal value. Example: for literal "MY NA" starting at 50 with the cursor at 56, sOffset is
	 * 56-50-1=5, the space is at index 2 and the prefix is "NA". Without a space the prefix starts
	 * at the literal's start; a cursor right after the opening quote gives "".
	 */
	protected String determineProposalPrefix(StringLiteral stringNode, ContentAssistInvocationContext context) {

		String sLiteral = stringNode.getLiteralValue();
		if (sLiteral.length() > 0) {
			// Subtracts the literal's start and one more for the opening quote, turning the cursor
			// into an index into the literal value.
			int sOffset = context.getInvocationOffset() - stringNode.getStartPosition() - 1;
			if (sOffset > 0) {
				int begin = sLiteral.lastIndexOf(' ', sOffset - 1);
				if (sOffset > 0) {
					return sLiteral.substring(begin + 1, sOffset);
				}
			}
		}
		return "";
	}

	/**
	 * Chooses by the character before the cursor: ':' gives fields for parameter 1, '?n.' gives
	 * fields for parameter n, and anything else runs SQL assist. The escaped value is the source
	 * text including the opening quote, so offset minus start minus one indexes the character just
	 * before the cursor.
	 */
	protected ArrayList<ICompletionProposal> getProposalsforSQL(StringLiteral stringNode, ContentAssistInvocationContext context, IProject project, ConnectionInfo conInfo) {
		ArrayList<ICompletionProposal> pList = new ArrayList<ICompletionProposal>();
		int prevCharOffset = context.getInvocationOffset() - stringNode.getStartPosition() - 1;
		// Stays a space when the index falls outside the literal, which routes to plain SQL
		// assist.
		char prevChar = ' ';
		boolean numParamFound = false;
		String stringValue = stringNode.getEscapedValue();
		if (prevCharOffset >= 0 && prevCharOffset < stringValue.length()) {
			prevChar = stringValue.charAt(prevCharOffset);
		}
		if (prevChar == ':') {
			getContentAssistForParam(stringNode, context, 1, pList);
		} else if (prevChar == '.') {
			// For a '.', walk back over digits to see whether the text has the form "?<digits>.";
			// example "?12." yields parameter 12. A bare "?." is not treated as a parameter.
			int dotOffset = prevCharOffset;
			prevCharOffset--;
			while (prevCharOffset >= 0 && Character.isDigit(stringValue.charAt(prevCharOffset))) {
				prevCharOffset--;
			}
			if (prevCharOffset >= 0 && stringValue.charAt(prevCharOffset) == '?' && prevCharOffset + 1 < dotOffset) {
				numParamFound = true;
			}
			if (numParamFound) {
				String paramDigits = stringValue.substring(prevCharOffset + 1, dotOffset);
				int paramNumber = Integer.valueOf(paramDigits);
				getContentAssistForParam(stringNode, context, paramNumber, pList);
			} else {
				getContentAssistForSQL(stringNode, context, project, conInfo, pList);
			}
		} else {
			getContentAssistForSQL(stringNode, context, project, conInfo, pList);
		}
		return pList;
	}

	/**
	 * Runs the SQL processor on the joined statement and converts each result into a proposal
	 * positioned in the Java document; results of any other proposal kind are dropped.
	 */
	protected void getContentAssistForSQL(StringLiteral stringNode, ContentAssistInvocationContext context, IProject project, ConnectionInfo conInfo, ArrayList<ICompletionProposal> pList) {

		// Concatenate the string of pure SQL code
		List<Object[]> sList = StringLiteralHelper.getStringInfo(stringNode);
		ICompletionProposal[] proposals = null;
		String completeSQL = StringLiteralHelper.getCompleteString(sList);

		if (completeSQL != null) {
			// Initiate the SQLXContentAssistProcessor
			SQLXContentAssistProcessor fProcessor = initializeContentAssistProcessor(conInfo, conSettings, completeSQL);

			// Run the content assistant for the literal
			int offset = ASTHelper.getOffsetInCompleteString(stringNode, sList, context);
			proposals = fProcessor.computeCompletionProposals(completeSQL, offset);

			// Translate the proposals
			for (int i = 0; i < proposals.length; i++) {
				if (proposals[i] instanceof SQLXCompletionProposal) {
					SQLXCompletionProposal proposal = (SQLXCompletionProposal) proposals[i];
					// Replacement offsets come back relative to completeSQL and are mapped to
					// document positions; the proposal type is reused as relevance.
					offset = ASTHelper.getReplacementOffset(proposal.getReplacementOffset(), stringNode, sList);
					int relevance = proposal.getProposalType();
					pList.add(new SQLProposal(proposal.getReplacementString(), "SQL ", offset, proposal.getImage(), proposal.getDisplayString(), relevance));
				} else if (proposals[i] instanceof TemplateProposal) {
					TemplateProposal templateProposal = (TemplateProposal) proposals[i];
					offset = ASTHelper.getReplacementOffset(templateProposal.getReplaceOffset(), stringNode, sList);
					// The template context starts at the mapped offset and spans the processor's
					// replacement range, so the template replaces the same text in the Java
					// document.
					DocumentTemplateContext sqlContext = new SQLContext(templateProposal.getContext().getContextType(), context.getDocument(), offset, templateProposal.getReplaceEndOffset()
							 		- templateProposal.getReplaceOffset());
					int start = sqlContext.getStart();
					int end = sqlContext.getEnd();
					IRegion region = new Region(start, end - start);

					Template template = templateProposal.getTemplate();			
					// Create a new template from the original template with the new pattern (without the last ';' and line delimiters)
					String pattern = getModifiedPattern(template);
					template = new Template(template.getName(), template.getDescription(), template.getContextTypeId(), 
							pattern, template.isAutoInsertable());
					pList.add(new SQLTemplateProposal(template, offset, "", sqlContext, region, SQLXEditorResources.getImage("template_obj")));
				}
			}
		}
	}

	/**
	 * Lists the fields of the class bound to SQL parameter paramNumber. Each entry is inserted
	 * only up to its first space while the full entry is displayed, so an entry "a b" inserts "a".
	 * Proposals start at the cursor and replace nothing.
	 */
	protected void getContentAssistForParam(StringLiteral stringNode, ContentAssistInvocationContext context, int paramNumber, ArrayList<ICompletionProposal> pList) {
		Image image = DataUIPlugin.getDefault().getImage("icons/javabean.gif");

		ArrayList<String> fields = ASTHelper.getFieldsOfSQLParameterClass(stringNode, paramNumber);
		String displayString;
		for (int i = 0; i < fields.size(); i++) {
			int offset = context.getInvocationOffset();
			String value = fields.get(i);
			String[] proposalSection = value.split(" ");
			displayString = fields.get(i);
			pList.add(new SQLProposal(proposalSection[0], "", offset, image, displayString, 0));
		}
	}
	
	/**
	 * Get the pattern of the template removing the last ';' character and line delimiters
	 * @param template
	 * @return a String corresponding to the modified pattern of the template
	 */
	protected String getModifiedPattern(Template template) {
		
		String pattern = template.getPattern();
		if (pattern != null) {
			int semicolonIndex = pattern.lastIndexOf(';');
			// A ';' at index 0 is kept. Otherwise the last ';' and everything after it are
			// dropped, so "SELECT * FROM T;\n" becomes "SELECT * FROM T".
			if (semicolonIndex > 0) {
				pattern = pattern.substring(0, semicolonIndex);
			}
			// CRLF pairs are replaced first so that each becomes a single space; remaining '\n'
			// characters are handled next. A null pattern is returned unchanged.
			pattern = pattern.replaceAll("\r\n", " ");
			pattern = pattern.replace('\n', ' ');
		}
		return pattern;
	}
	
	/**
	 * Creates the processor only when none is cached. stmt feeds the model manager only at
	 * creation, and the DB proposal service takes its schema from conSettings, which must be
	 * non-null.
	 */
	protected SQLXContentAssistProcessor initializeContentAssistProcessor(ConnectionInfo conInfo, ConnectionSettings conSettings, String stmt) {
		if (fProcessor == null) {
			fProcessor = new SQLXContentAssistProcessor(SQLHelper.getModelManager(stmt, conInfo, conSettings, true));
			fProcessor.setDBProposalsService(new SQLXDBProposalsService(conInfo, conSettings.getSchema()));
		}
		return fProcessor;
	}

	public String getErrorMessage() {
		return fErrorMessage;
	}

	/**
	 * Clearing the cached processor means each content-assist session builds one for its current
	 * statement and connection.
	 */
	public void sessionStarted() {
		fProcessor = null;
	}

	/**
	 * Only the error message is reset here; the connection fields keep their values until the next
	 * completion request.
	 */
	public void sessionEnded() {
		fErrorMessage = null;
	}

}
