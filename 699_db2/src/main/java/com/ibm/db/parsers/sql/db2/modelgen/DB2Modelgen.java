package com.ibm.db.parsers.sql.db2.modelgen;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParser;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.StatementInfo;

/**
 * A model generator: set as the action handler of a DB2 parse controller, it gives the model of
 * each statement the controller read (generate) and keeps every model element it made, children
 * before their parents as a bottom-up parser makes them (getModelElementList), for the post-parse
 * processing of SQLModelModifier. The controller hands it whole statements, so it reads no single
 * grammar actions.
 */
public abstract class DB2Modelgen implements ISQLParseActionHandler {

	private final List<SQLObject> modelElementList = new ArrayList<SQLObject>();
	private final Map<Object, StatementInfo> statementInfos = new IdentityHashMap<Object, StatementInfo>();

	/**
	 * The model of one statement (the served query model of a query, the statement info of any
	 * other statement), or null when this generator makes none for it.
	 */
	public abstract Object generate(Object statement, ParserManager parserManager);

	/** The model of one statement and where the statement stands in the script (info may be null). */
	public Object generate(Object statement, StatementInfo info, ParserManager parserManager) {
		Object model = generate(statement, parserManager);
		if (model != null && info != null) {
			statementInfos.put(model, info);
		}
		return model;
	}

	/** Where the statement of a model this generator gave stands in the script, or null. */
	public StatementInfo getStatementInfo(Object model) {
		return statementInfos.get(model);
	}

	/** The elements made since the parse began, each child before its parent. */
	public List<SQLObject> getModelElementList() {
		return modelElementList;
	}

	/** Keeps an element made and all it contains, children first. */
	protected void addModelElements(EObject element) {
		for (EObject child : element.eContents()) {
			addModelElements(child);
		}
		if (element instanceof SQLObject) {
			modelElementList.add((SQLObject) element);
		}
	}

	public void handleParseAction(ISQLParser parser, int actionID, int subcodeID) {
		// whole statements come through generate
	}

	public void reset() {
		modelElementList.clear();
		statementInfos.clear();
	}
}
