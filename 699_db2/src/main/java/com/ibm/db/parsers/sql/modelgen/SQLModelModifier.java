package com.ibm.db.parsers.sql.modelgen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.postparse.PostParseProcessor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.ibm.db.parsers.sql.parser.ISQLParseMessageHandler;

/**
 * Runs post-parse processors (the served data tools resolvers of table and routine references and
 * data types) over the model a parse made: each processor, in the order given, processes every
 * model element of its candidate types, children before parents; the objects it replaces are
 * replaced in their containers (or in the statement list), and each error it finds goes to the
 * message handler.
 */
public class SQLModelModifier {

	public static final int POST_PARSE_ERROR_CODE = 1;

	private final ISQLParseMessageHandler messageHandler;

	public SQLModelModifier(ISQLParseMessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	public void processModelElementList(List<SQLObject> modelElements, List<SQLObject> statements,
			List<PostParseProcessor> postParseProcessors) throws SQLParserException {
		List<SQLObject> elements = new ArrayList<SQLObject>(modelElements);
		for (PostParseProcessor processor : postParseProcessors) {
			processor.resetState();
			for (int i = 0; i < elements.size(); i++) {
				SQLObject element = elements.get(i);
				if (!(element instanceof SQLQueryObject) || !isCandidate(element, processor)) {
					continue;
				}
				List<?> errors = processor.process((SQLQueryObject) element);
				report(errors);
			}
			Map<?, ?> replacements = processor.getParsedObjectsReplacementMap();
			if (replacements != null) {
				for (Map.Entry<?, ?> entry : replacements.entrySet()) {
					replace(entry.getKey(), entry.getValue(), elements, statements);
				}
			}
		}
	}

	private static boolean isCandidate(Object element, PostParseProcessor processor) {
		Class<?>[] types = processor.getProcessCandidateTypes();
		if (types == null) {
			return false;
		}
		for (Class<?> type : types) {
			if (type.isInstance(element)) {
				return true;
			}
		}
		return false;
	}

	private static void replace(Object old, Object replacement, List<SQLObject> elements, List<SQLObject> statements) {
		if (!(old instanceof EObject) || !(replacement instanceof SQLObject) || old == replacement) {
			return;
		}
		EObject o = (EObject) old;
		if (o.eContainer() != null) {
			EcoreUtil.replace(o, (EObject) replacement);
		}
		int i = statements.indexOf(old);
		if (i >= 0) {
			statements.set(i, (SQLObject) replacement);
		}
		i = elements.indexOf(old);
		if (i >= 0) {
			elements.set(i, (SQLObject) replacement);
		}
	}

	private void report(List<?> errors) {
		if (errors == null || messageHandler == null) {
			return;
		}
		for (Object o : errors) {
			if (o instanceof SQLParseErrorInfo) {
				SQLParseErrorInfo e = (SQLParseErrorInfo) o;
				messageHandler.handleParseMessage(POST_PARSE_ERROR_CODE, e.getParserErrorMessage(), e.getErrorSourceText(),
						-1, -1, e.getColumnNumberStart(), e.getColumnNumberEnd(), e.getLineNumberStart(), e.getLineNumberEnd());
			}
		}
	}
}
