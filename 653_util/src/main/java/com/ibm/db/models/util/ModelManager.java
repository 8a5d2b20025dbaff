package com.ibm.db.models.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParseResult;
import com.ibm.db.parsers.util.ParserManager;

/**
 * Builds the models of the statements of a parser manager's script, resolved against a database
 * model and a default schema. It listens to its parser manager: when a background parse started by
 * validate completes, it builds the models (if asked to check the semantics) and then passes the
 * parse job status on to its own listeners.
 */
public abstract class ModelManager implements IPropertyChangeListener {

	private final ParserManager parserManager;
	private Database database;
	private String defaultSchemaName;
	private List<String> defaultPathSchemaList = new ArrayList<String>();
	private boolean omitDefaultSchemaName;
	private final ListenerList<IPropertyChangeListener> listeners = new ListenerList<IPropertyChangeListener>();

	/** The models, one for each statement of the script (null where there is none). */
	private List<EObject> models = new ArrayList<EObject>();
	/** The errors found while building the models. */
	private List<ParseError> semanticErrors = new ArrayList<ParseError>();
	/** For each statement index, the last model that was built for it. */
	private final Map<Integer, EObject> lastGoodModels = new HashMap<Integer, EObject>();

	protected ModelManager(ParserManager parserManager, Database database, String defaultSchemaName) {
		this.parserManager = parserManager;
		this.database = database;
		this.defaultSchemaName = defaultSchemaName;
	}

	public ParserManager getParserManager() {
		return parserManager;
	}

	public Database getDatabase() {
		return database;
	}

	public void setDatabase(Database database) {
		this.database = database;
	}

	public String getDefaultSchemaName() {
		return defaultSchemaName;
	}

	public void setDefaultSchemaName(String defaultSchemaName) {
		this.defaultSchemaName = defaultSchemaName;
	}

	/** The schemas of the SQL path, searched for unqualified routine names. */
	public List<String> getDefaultPathSchemaList() {
		return defaultPathSchemaList;
	}

	public void setDefaultPathSchemaList(List<String> schemas) {
		this.defaultPathSchemaList = schemas == null ? new ArrayList<String>() : schemas;
	}

	public boolean isOmitDefaultSchemaName() {
		return omitDefaultSchemaName;
	}

	/** Whether SQL generated from the models leaves out the default schema. */
	public void setOmitDefaultSchemaName(boolean omit) {
		this.omitDefaultSchemaName = omit;
	}

	/** Builds the model of each statement of the parser manager's script. */
	protected abstract void buildModels(List<EObject> models, List<ParseError> errors);

	/** Checks the script now: syntax, then the models; gives all errors found. */
	public List<ParseError> fullParse() {
		parserManager.parse();
		rebuild();
		List<ParseError> all = new ArrayList<ParseError>(parserManager.getErrorList());
		all.addAll(semanticErrors);
		return all;
	}

	private void rebuild() {
		List<EObject> newModels = new ArrayList<EObject>();
		List<ParseError> errors = new ArrayList<ParseError>();
		buildModels(newModels, errors);
		models = newModels;
		semanticErrors = errors;
		for (int i = 0; i < newModels.size(); i++) {
			if (newModels.get(i) != null) {
				lastGoodModels.put(i, newModels.get(i));
			}
		}
	}

	/**
	 * Checks the script in the background if syntax or semantic is set: its syntax, then the models
	 * of the statements without errors (kept for content assist too). The listeners hear the parse
	 * job status; once it is completed the errors are there.
	 */
	public void validate(boolean syntax, boolean semantic) {
		if (syntax || semantic) {
			parserManager.parseAsynch();
		}
	}

	/** Hears the parser manager's parse job status: builds the models when a parse completes, then passes it on. */
	public void propertyChange(PropertyChangeEvent event) {
		if (ParserManager.PARSE_JOB_STATUS_PROPERTY.equals(event.getProperty())
				&& ParserManager.PARSE_JOB_STATUS_COMPLETED.equals(event.getNewValue())) {
			rebuild();
		}
		PropertyChangeEvent forwarded = new PropertyChangeEvent(this, event.getProperty(), event.getOldValue(), event.getNewValue());
		for (Object l : listeners.getListeners()) {
			((IPropertyChangeListener) l).propertyChange(forwarded);
		}
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	/** The errors found while building the models. */
	public List<ParseError> getSemanticErrorList() {
		return semanticErrors;
	}

	/** The model of the script's first statement, or null. */
	public EObject getModel() {
		return getModel(0);
	}

	/** The index of the statement at an offset of the script (see ParserManager). */
	public int getStatementIndexForLocation(int offset) {
		return parserManager.getStatementIndexForLocation(offset);
	}

	/** The last model built for the i-th statement, kept while the statement does not parse. */
	public EObject getLastGoodModel(int index) {
		return lastGoodModels.get(index);
	}

	/** The model of the i-th statement of the script, or null. */
	public EObject getModel(int index) {
		return index >= 0 && index < models.size() ? models.get(index) : null;
	}

	/**
	 * The parse result of one statement given apart from the script (its text and type), or null
	 * when this manager builds no model of such a statement or it does not parse.
	 */
	public ParseResult getParseResult(String stmtText, String stmtType) {
		return null;
	}

	/** The model of one statement given apart from the script (its text and type), or null. */
	public EObject getModel(String stmtText, String stmtType) {
		ParseResult result = getParseResult(stmtText, stmtType);
		if (result != null && result.getSemanticModel() instanceof List<?>) {
			List<?> model = (List<?>) result.getSemanticModel();
			if (!model.isEmpty() && model.get(0) instanceof EObject) {
				return (EObject) model.get(0);
			}
		}
		return null;
	}
}
