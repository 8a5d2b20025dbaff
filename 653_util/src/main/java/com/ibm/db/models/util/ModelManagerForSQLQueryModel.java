package com.ibm.db.models.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.emf.ecore.EObject;

import com.ibm.db.parsers.sql.query.postparse.DataTypeResolver;
import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParseResult;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

/**
 * Builds the served SQL query model (org.eclipse.datatools.modelbase.sql.query) of each query
 * statement of a script, the tables and data types resolved against the database model by the
 * semantic processors (by default a table reference resolver for the database and default schema,
 * and a data type resolver).
 */
public class ModelManagerForSQLQueryModel extends ModelManager {

	private SQLQuerySourceFormat sourceFormat;
	private List<Object> semanticProcessorList;

	public ModelManagerForSQLQueryModel(ParserManager parserManager, Database database, String defaultSchemaName) {
		super(parserManager, database, defaultSchemaName);
	}

	/** The source format of the models; a copy of the default one, made when first asked for. */
	public SQLQuerySourceFormat getSourceFormat() {
		if (sourceFormat == null) {
			sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
		}
		return sourceFormat;
	}

	/** Sets the source format; null goes back to a copy of the default one. */
	public void setSourceFormat(SQLQuerySourceFormat sourceFormat) {
		this.sourceFormat = sourceFormat;
	}

	/** The post-parse processors the models are resolved by; the default ones when none were set. */
	public List<Object> getSemanticProcessorList() {
		if (semanticProcessorList == null) {
			semanticProcessorList = new ArrayList<Object>();
			semanticProcessorList.add(new TableReferenceResolver(getDatabase(), getDefaultSchemaName()));
			semanticProcessorList.add(new DataTypeResolver());
		}
		return semanticProcessorList;
	}

	/** Sets the post-parse processors; null goes back to the default ones for the database and schema. */
	public void setSemanticProcessorList(List<Object> processors) {
		this.semanticProcessorList = processors;
	}

	protected void buildModels(List<EObject> models, List<ParseError> errors) {
		ParserManager pm = getParserManager();
		SQLQuerySourceFormat format = getSourceFormat();
		if (isOmitDefaultSchemaName()) {
			format.setOmitSchema(getDefaultSchemaName());
		}
		SQLQueryParserManager queryParser = new SQLQueryParserManager(format, getSemanticProcessorList());
		StatementTypes types = pm.getTypes();
		for (StatementInfo info : pm.getStatementInfoList()) {
			EObject model = null;
			if (types.isStatmentTypeDML(info.getTypeId()) && !types.CALL.equals(info.getType())) {
				try {
					SQLQueryParseResult result = queryParser.parseQuery(info.getText());
					model = result.getQueryStatement();
					if (result.getErrorList() != null) {
						for (Object o : result.getErrorList()) {
							errors.add(pm.toParseError(info, (SQLParseErrorInfo) o));
						}
					}
				}
				catch (SQLParserException e) {
					// a syntax error: the parser manager reports it
				}
				catch (SQLParserInternalException e) {
					// the parser failed on this statement: it gets no model
				}
			}
			models.add(model);
		}
	}

	/**
	 * Parses one query (SELECT, INSERT, UPDATE, DELETE ...) given apart from the script: its
	 * statement and the errors found after parsing; null for other statements or when it does not
	 * parse.
	 */
	public ParseResult getParseResult(String stmtText, String stmtType) {
		StatementTypes types = getParserManager().getTypes();
		if (stmtType == null || !types.isStatmentTypeDML(types.getStatementTypeId(stmtType)) || types.CALL.equals(stmtType)) {
			return null;
		}
		SQLQueryParserManager queryParser = new SQLQueryParserManager(getSourceFormat(), getSemanticProcessorList());
		try {
			SQLQueryParseResult result = queryParser.parseQuery(stmtText);
			List<Object> model = new ArrayList<Object>();
			model.add(result.getQueryStatement());
			List<ParseError> semanticErrors = new ArrayList<ParseError>();
			if (result.getErrorList() != null) {
				StatementInfo info = new StatementInfo(stmtText, stmtType, types.getStatementTypeId(stmtType), 0, 1, 1, 1, 1);
				for (Object o : result.getErrorList()) {
					semanticErrors.add(getParserManager().toParseError(info, (SQLParseErrorInfo) o));
				}
			}
			return new ParseResult(model, new ArrayList<ParseError>(), semanticErrors);
		}
		catch (SQLParserException e) {
			return null;
		}
		catch (SQLParserInternalException e) {
			return null;
		}
	}

	/**
	 * The model of the i-th statement of the script parsed again on its own text, for when the
	 * script's models were not built (or not for it); a name typed up to its dot (a table or alias
	 * whose column is being written, as in "SELECT C. FROM T C") is given a column name for the
	 * parse; null when it does not parse.
	 */
	public EObject getAlternativeModel(int index) {
		List<StatementInfo> infos = getParserManager().getStatementInfoList();
		if (index < 0 || index >= infos.size()) {
			return null;
		}
		String text = infos.get(index).getText().replaceAll("((?<![\\w\"])[A-Za-z_][\\w$#@]*|\"[^\"]*\")\\.(?![\\w\"*$#@])", "$1.X"); //$NON-NLS-1$ //$NON-NLS-2$
		return getModel(text, infos.get(index).getType());
	}
}
