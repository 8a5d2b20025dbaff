/*
 * Builds an in-memory data model (databases, schemas, tables, views, columns, constraints,
 * domains) from a SQL DDL script, acting as the base class under a token-level parser that
 * supplies ReInit, script, getToken, jj_consume_token and the grammar rules. parseDdlScriptFile
 * drives a full run: it points the token stream at the file and calls script(), whose grammar
 * actions call the lookup-or-create helpers here. Those helpers take qualified names as Vectors of
 * one to three strings: the last part is the element name, the part before it is the schema, and
 * any leading database part is ignored. The current database, schema, domain package and stored
 * procedure package are created lazily on first access and shared by all helpers. Token-image
 * capture and progress reporting run inside consumeToken. The validation entry points call ReInit
 * on a string, which replaces whatever input the instance was reading.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.DataModelVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.DatabaseAlreadyAssociatedWithSchemataException;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.DomainPackageAlreadyAssociatedWithDomainException;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDataModelGuardianFirstVisitor;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomainPackageConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IEntity;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IIndexConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IReferenceConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IUniqueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IValueConstraint;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IViewColumn;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.re.language.parser.ParseException;
import com.ibm.datatools.modeler.re.language.parser.Token;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Stack;
import java.util.Vector;

/**
 * Parsing state is held per instance, except scriptFileName, which is static and shared by every
 * instance.
 */
public abstract class DdlParser implements IDdlParser {

    public IDatabase parseDdlScriptFile(String scriptFile) {
		IDatabase rc = null;

		InputStreamReader is = null;

		// Set before parsing so getScriptFileName returns the quoted base name while script()
		// runs; it is cleared again after parsing.
		setScriptFileName(scriptFile);

		try {
			is = new InputStreamReader(new FileInputStream(scriptFile));
			this.ReInit(is);
			File fy = new File(scriptFile);
			// Line count is estimated from the byte length at 30 bytes per line, only for progress
			// reporting: a 3000-byte file gives 3000 / 30 + 1 = 101.
			long myTotalLines = fy.length() / 30; 
			totalLine = (int)myTotalLines + 1; 
			// Grammar actions in script() fill current_database through the helpers below; the
			// first ParseException ends the run, because script() is not re-entered.
			script(); 
		} catch (ParseException e) {
			if (this.interaction != null)
				this.interaction.parseError(e);
		} catch (Exception e) {
			// Other exceptions are printed only when no parse errors have been counted, so they
			// are not reported on top of a syntax error.
			if (ParseException.getErrorCounts() == 0)
				System.out.println(e);
		}

		// Neither catch rethrows, so the reader is closed on every path; a failure to close is
		// ignored.
		try {
			if (is != null)
				is.close();
		} catch (IOException io) {
		} 
		// Whatever model was built before any error is returned, so a failed parse can still yield
		// a partial database.
		rc = this.current_database;
		if (rc != null) {
			rc.setDatabaseLocation(scriptFile);
		}
		setScriptFileName(null);
		
		// default_database is the first database getCurrentDatabase created; if it gained no
		// schemata and no table spaces it is removed from the model. When rc is that same
		// database, the caller still receives the removed object.
		if (this.default_database != null
			&& !this.default_database.containsSchemata()
			&& !this.default_database.containsTableSpaces()) {
			this.default_database.removeFromDataModel();
		}
		return rc;
	}

    public void cleanUpParser() throws ParseException {
	}

    /**
     * Returns a new, empty condition without reading txt; subclasses can override to parse it.
     */
    public IInvariantCondition parseInvariantConditionForTable(ITable table, String txt) throws ParseException {
		InvariantCondition rc = new InvariantCondition();
		return rc;
	}

    public IInvariantCondition parseInvariantConditionForDomain(IDomain domain, String txt) throws ParseException {
		InvariantCondition rc = new InvariantCondition();
		return rc;
	}

    /**
     * Returns null without parsing ndt; subclasses can override.
     */
    public INativeDataType parseNativeDataType(String ndt, IDatabase database) throws ParseException {
		INativeDataType nativeDataType = null;
		return nativeDataType;
	}

    /**
     * Walks a data model graph and remembers an element whose name equals the given one, ignoring
     * case; each match overwrites the previous one, so the last match visited wins. Domains are
     * visited but never matched.
     */
    private class NamedModelElementVisitor extends DataModelVisitor implements IDataModelGuardianFirstVisitor {
		
		/**
		 * Constructor for NamedModelElementVisitor.
		 */
		NamedModelElementVisitor(String elementName) {
			super();
			
			// The name must be non-null: every visit method calls equalsIgnoreCase on it.
			this.name = elementName;
		}
		
		// these methods define the classes visited
		// see DataModelVisitor for comments
		public void visit(IDomain domain) {}
		
		public void visit(IStoredProcedure procedure)  {
			if(this.name.equalsIgnoreCase(procedure.getName())) {
				this.element = procedure;
			}
		}		
		public void visit(IUniqueConstraint uniqueConstraint)  {
			if(this.name.equalsIgnoreCase(uniqueConstraint.getName())) {
				this.element = uniqueConstraint;
			}
		}		
		public void visit(IReferenceConstraint referenceConstraint) {
			if(this.name.equalsIgnoreCase(referenceConstraint.getName())) {
				this.element = referenceConstraint;
			}
		}		
		public void visit(IValueConstraint valueConstraint) {
			if(this.name.equalsIgnoreCase(valueConstraint.getName())) {
				this.element = valueConstraint;
			}
		}		
		public void visit(IIndexConstraint index )  {
			if(this.name.equalsIgnoreCase(index.getName())) {
				this.element = index;
			}
		}
		public void visit(ITrigger trigger)  {
			if(this.name.equalsIgnoreCase(trigger.getName())) {
				this.element = trigger;
			}
		}
		/**
		 * Returns the element.
		 * @return IAbstractDataModelElement
		 */
		public IAbstractDataModelElement getElement() {
			return element;
		}
		
		/**
		 * Stays null when nothing matched; callers check its runtime type before casting.
		 */
		private IAbstractDataModelElement element=null;
		private String name;
	}

    /**
     * Returns null without parsing; subclasses can override.
     */
    public IView parseView(String ddl, ISchema s) throws ParseException {
		return null;
	}

    /**
     * Returns an empty string; subclasses can override.
     */
    public String getQuery(IView v) throws ParseException {
		return "";
	}

    public void loadView(IView view, String ddls) throws ParseException
	{ }

    public abstract void ReInit(Reader stream);

    public abstract void script() throws ParseException;

	public abstract Token getToken(int index);

    protected abstract Token jj_consume_token(int kind) throws ParseException;

    /***************** IDdlParser Interface *******************/

    public IDdlParserInteraction getDdlParserInteraction() {
		return this.interaction;
	}

    public void setDdlParserInteraction(IDdlParserInteraction i) {
		this.interaction = i;
	}

    /**
     * Returns true only when augQualifiedIdentifier completes on the string; any exception, not
     * just a syntax error, yields false.
     */
    public boolean isValidIdentifierSyntaxEntry(String sqlString) {
		try {
			ReInit(new StringReader(sqlString));
			augQualifiedIdentifier();
		} catch (ParseException pe) {
			return false;
		} catch (Exception e) {
			return false;
		}
		return true;
	}

    /**
     * Returns null when the text parses; otherwise returns a message built from the first token
     * that was not consumed.
     */
    public String isValidCreateViewDdlSyntaxEntry(String DdlString) {
		String retValueString = null;
		Token tk = null;
		int line = 0, column = 0;
		try {
			ReInit(new StringReader(DdlString));
			isValidCreateViewDdlSyntax();
		} catch (ParseException pe) {
			tk = pe.currentToken.next;
			line = tk.beginLine;
			column = tk.beginColumn;

			retValueString = "line " + line + ", column " + column + ": Encountered ";

			// Token kind 0 is end of input, as synchronizeToToken also relies on.
			if (tk.kind == 0) {
				retValueString += "\"EOF\"";
			} else {
				retValueString += "\"" + tk.image + "\""; 
			}
		} catch (Exception e) {
			retValueString = "unknown error encountered";
		}
		return retValueString;
	}
	
    /**
     * Returns true only when isValidNativeDataTypeSyntax completes on the string; any exception
     * yields false.
     */
    public boolean isValidDataTypeSyntaxEntry(String sqlString) {
		try {
			ReInit(new StringReader(sqlString));
			isValidNativeDataTypeSyntax();
		} catch (ParseException pe) {
			return false;
		} catch (Exception e) {
			return false;
		}
		return true;
	}

    /**
     * Rejects a column whose name matches an existing one ignoring case, so "ID" and "id" clash.
     * New columns start as nullable.
     */
    protected IColumn addColumn(Token token, ITable table, String cc) throws ColumnAlreadyExistsException {
		IColumn rc;
		if (table.containsColumnIgnoreCase(cc)) {
			throw new ColumnAlreadyExistsException(token, cc, table.getName());
		}
		rc = table.addColumn(cc);
		rc.setAsNullable();
		return rc;
	}

    /**
     * Creates a table under the schema the name resolves to and returns null if the name is taken
     * (ignoring case) or the Vector has 0 or more than 3 parts.
     */
    protected ITable addTable(Vector vector) {
		int l = vector.size();
		String table_name;
		ISchema schema;
		IDatabase database;

		// An unqualified name goes into the current schema, which getCurrentSchema creates if
		// needed.
		if (l == 1) {
			schema = this.getCurrentSchema();
			table_name = (String) vector.elementAt(0);
			if (schema != null && !schema.containsTableIgnoreCase(table_name)) {
				return schema.addTable(table_name);
			}

			else {
				return null;
			}
		} else if (l == 2 || l == 3) {
			// add database here???
			String schema_name = (String) vector.elementAt(l - 2);
			table_name = (String) vector.elementAt(l - 1);
			database = this.getCurrentDatabase();
			if (database == null) {
				return null;
			}

			if ((database).containsSchema(schema_name)) {
				schema = database.getSchema(schema_name);
				if (schema != null && !schema.containsTableIgnoreCase(table_name))
					return schema.addTable(table_name);
				else
					return null;

			} else {
				// An unknown schema is created on the spot; its table is added without a duplicate
				// check because the schema is new.
				schema = database.addSchema(schema_name);
				if (schema != null) {
					return schema.addTable(table_name);

				}

			}

		}

		return null;

	}

    /**
     * Same resolution as addTable, but the view name is also checked against tables, so a view
     * cannot reuse a table's name in its schema.
     */
    protected IView addView(Vector vector) {
		int l = vector.size();
		String view_name;
		ISchema schema;
		IDatabase database;

		if (l == 1) {
			schema = this.getCurrentSchema();
			view_name = (String) vector.elementAt(0);
			if (schema != null && !schema.containsTableIgnoreCase(view_name) && !schema.containsViewIgnoreCase(view_name))
				return schema.addView(view_name);
			else {
				return null;
			}

		} else if (l == 2 || l == 3) {
			// add database here???
			String schema_name = (String) vector.elementAt(l - 2);
			view_name = (String) vector.elementAt(l - 1);
			database = this.getCurrentDatabase();
			if (database == null) {
				return null;
			}

			if ((database).containsSchema(schema_name)) {
				schema = database.getSchema(schema_name);
				if (schema != null && !schema.containsTableIgnoreCase(view_name) && !schema.containsViewIgnoreCase(view_name))
					return schema.addView(view_name);
				else
					return null;
			} else {
				// An unknown schema is created here, as in addTable.
				schema = database.addSchema(schema_name);
				if (schema != null) {
					return schema.addView(view_name);

				}
			}

		}

		return null;

	}

    /**
     * Every consumed token passes through here; it records the last token, feeds the tracked image
     * and drives progress reporting.
     */
    protected void consumeToken(Token t) {
		this.lastConsumedToken = t;
		if (imageTrackingFlag) {
			// Special tokens hang off t as a chain of specialToken back-links; the first loop
			// walks back to the earliest one, and the second replays them forward through next so
			// the text keeps its source order.
			Token special = t.specialToken;
			if (special != null) {
				while (special.specialToken != null)
					special = special.specialToken;
				while (special != null) {
					trackedImage += special.image;
					special = special.next;
				}
			}

			trackedImage += t.image;
		}
		counter++;
		if (counter == 50 && interaction != null) {
			counter = 0;
			if (totalLine > 0) {
				int perc = (int) (t.endLine * 100 / totalLine);
				if (perc > 100)
					perc = 100;
				interaction.updateStatus(perc);
			}
		}

	}

    /**
     * The input must include its delimiters: "N'ab'" yields ab and "'ab'" yields ab; a string
     * shorter than two characters makes substring throw.
     */
    protected String getContentFromSingleQuotedString(String o) {
		String result;
		if (o.startsWith("N'")) {
			result = o.substring(2, o.length() - 1);
		} else {
			result = o.substring(1, o.length() - 1);
		}

		int index = result.indexOf("''");
		// Each doubled quote, including one at position 0, is collapsed. Each pass
		// removes one quote of the pair: "it''s" becomes "it's".
		while (index >= 0) {
			result = result.substring(0, index) + result.substring(index + 1);
			// The search restarts one past the kept quote, so a body of four quotes collapses to
			// two: after the first pass it has three and a pair remains at index 1, which leaves
			// two.
			index = result.indexOf("''", index + 1);
		}
		return result;

	}

    /**
     * Strips a double-quoted identifier, so "a""b" becomes a"b.
     */
    protected String getContentFromDoubleQuotedString(String o) {
		String result = o.substring(1, o.length() - 1);
		int index = result.indexOf("\"\"");
		// Each embedded doubled double quote is collapsed to a single one. The input must be at
		// least two characters long, or substring throws.
		while (index >= 0) {
			result = result.substring(0, index) + result.substring(index + 1);
			// The search resumes after the kept quote so that it is not paired with the character
			// that follows it.
			index = result.indexOf("\"\"", index + 1);
		}
		return result;

	}

    /**
     * A case-insensitive lookup can return several columns; the first one is used.
     */
    protected IColumn getColumn(ITable table, String columnName) {
		IColumn[] columns;
		if (table.containsColumnIgnoreCase(columnName)) {
			columns = table.getColumnIgnoreCase(columnName);
			if (columns != null && columns.length != 0)
				return columns[0];
			else
				return null;
		}
		return null;
	}

    /**
     * Removes the column part from the caller's Vector before resolving the table, so
     * ["S","T","C"] is left as ["S","T"] after the call.
     */
    protected IColumn getColumn(Vector colName) {
		String column = (String) colName.elementAt(colName.size() - 1);
		colName.removeElementAt(colName.size() - 1);
		ITable table = this.getTable(colName);
		if (table != null)
			return getColumn(table, column);
		else
			return null;
	}

    /**
     * A bare name searches the whole current schema by visitor; a qualified name removes its last
     * part from the caller's Vector and checks the table's check, foreign key and unique
     * constraints in that order.
     */
    protected IConstraint getConstraint(Vector colName) {
		String constraint = (String) colName.elementAt(colName.size() - 1);
		if (colName.size() == 1) {
			NamedModelElementVisitor nmev = new NamedModelElementVisitor(constraint);
			// Visitation memory is cleared before the walk so every element is visited, and
			// cleared again afterwards so no marks are left for later walks.
			getCurrentDatabase().getOwningDataModel().clearVisitationMemory();
			getCurrentSchema().accept(nmev);
			getCurrentDatabase().getOwningDataModel().clearVisitationMemory();

			IAbstractDataModelElement ame = nmev.getElement();
			// The visitor also matches procedures, indexes and triggers, so a same-named element
			// of another kind returns null here.
			if (ame != null && ame instanceof IConstraint)
				return (IConstraint) ame;
		} else {
			colName.removeElementAt(colName.size() - 1);
			ITable table = getTable(colName);
			if (table != null) {
				IConstraint ic;
				ic = table.getCheckConstraint(constraint);
				if (ic != null)
					return ic;
				ic = table.getForeignKeyConstraint(constraint);
				if (ic != null)
					return ic;
				ic = table.getUniqueConstraint(constraint);
				if (ic != null)
					return ic;
			}
		}
		return null;
	}

    protected Token getLastConsumedToken() {
		return this.lastConsumedToken;
	}

    /**
     * Finds a stored procedure by name within one schema and leaves the caller's Vector unchanged.
     */
    protected IStoredProcedure getStoredProcedure(Vector colName) {
		String storedproc = (String) colName.elementAt(colName.size() - 1);
		NamedModelElementVisitor nmev = new NamedModelElementVisitor(storedproc);

		// get the schema from which the stored procedure is defined
		ISchema s;
		// The search walks the named schema, or the current schema for an unqualified name.
		if (colName.size() == 2)
			s = getCurrentDatabase().getSchema((String) colName.elementAt(0));
		else
			s = getCurrentSchema();
		if (s == null)
			return null;
		getCurrentDatabase().getOwningDataModel().clearVisitationMemory();
		s.accept(nmev);
		getCurrentDatabase().getOwningDataModel().clearVisitationMemory();

		IAbstractDataModelElement ame = nmev.getElement();
		if (ame != null && ame instanceof IStoredProcedure)
			return (IStoredProcedure) ame;
		return null;
	}

    /**
     * Finds or creates a domain. It first selects a domain package whose DBMS matches the current
     * database and that already holds the name; the last such package wins. If none matches, the
     * cached package is kept.
     */
    protected IDomain getDomain(final String name) {
		getCurrentDatabase().getOwningDataModel().enumerateDomainPackages(
			new IDomainPackageConsumer() {
				public void consumeDomainPackage(IDomainPackage p) {
					if (p.getDBMS() == databaseType2DBMSType(getCurrentDatabase()
						   .getDatabaseType()) && p.containsDomain(name)) {
						current_domain_package = p;
					}
				}
			}
		);

		IDomain domain = null;
		domain = getCurrentDomainPackage().getDomain(name);
		// A name that does not already end in a quote is retried in the N'...' form, so "udt" is
		// looked up as "udt" and then as "N'udt'".
		if (domain == null && !name.endsWith("'")) {
			domain = getCurrentDomainPackage().getDomain("N'" + name + "'");
		}
		// Creates the domain under its plain name when neither form exists.
		if (domain == null)
			domain = getCurrentDomainPackage().addDomain(name);

		return domain;
	}

    /**
     * A bare name is found by visitor over the current schema; a qualified one removes its last
     * part from the caller's Vector and asks the resolved table.
     */
    protected IIndexConstraint getIndex(Vector colName) {
		String indexName = (String) colName.elementAt(colName.size() - 1);
		if (colName.size() == 1) {
			NamedModelElementVisitor nmev = new NamedModelElementVisitor(indexName);
			getCurrentDatabase().getOwningDataModel().clearVisitationMemory();
			getCurrentSchema().accept(nmev);
			getCurrentDatabase().getOwningDataModel().clearVisitationMemory();

			IAbstractDataModelElement ame = nmev.getElement();
			if (ame != null && ame instanceof IIndexConstraint)
				return (IIndexConstraint) ame;
		} else {
			colName.removeElementAt(colName.size() - 1);
			ITable table = getTable(colName);

			if (table != null)
				return table.getIndexConstraint(indexName);
		}
		return null;
	}

    protected ITrigger getTrigger(Vector colName) {
		String trigger = (String) colName.elementAt(colName.size() - 1);
		if (colName.size() == 1) {
			NamedModelElementVisitor nmev = new NamedModelElementVisitor(trigger);
			// Unlike getConstraint and getIndex, visitation memory is cleared on the current
			// schema rather than on the owning data model.
			getCurrentSchema().clearVisitationMemory();
			getCurrentSchema().accept(nmev);
			getCurrentSchema().clearVisitationMemory();

			IAbstractDataModelElement ame = nmev.getElement();
			if (ame != null && ame instanceof ITrigger)
				return (ITrigger) ame;
		} else {
			colName.removeElementAt(colName.size() - 1);
			ITable table = getTable(colName);

			if (table != null)
				return table.getTrigger(trigger);
		}
		return null;
	}

    /**
     * The first database created becomes default_database, which parseDdlScriptFile may remove
     * later; the interaction must be set before this runs.
     */
    protected IDatabase getCurrentDatabase() {
		if (current_database == null) {
			current_database = this.interaction.getDataModel().addDatabase();
			if (this.default_database == null)
				this.default_database = current_database;
			try {
				// The database type comes from the interaction; the exception for a database
				// already tied to schemata is ignored.
				current_database.setDatabaseType(this.interaction
					.getDatabaseType());
			} catch (DatabaseAlreadyAssociatedWithSchemataException e) {
			}
		}
		return current_database;
	}

    /**
     * Creates an unnamed schema in the current database on first use.
     */
    protected ISchema getCurrentSchema() {
		if (current_schema == null)
			current_schema = getCurrentDatabase().addSchema();
		return current_schema;
	}

    /**
     * Caches the package: once one is found or created, later calls return it without enumerating
     * again.
     */
    protected IDomainPackage getCurrentDomainPackage() {
		if (current_domain_package != null)
			return current_domain_package;

		getCurrentDatabase().getOwningDataModel().enumerateDomainPackages(
			new IDomainPackageConsumer() {
				// Each package whose DBMS matches overwrites the previous one, so the last match
				// enumerated is kept.
				public void consumeDomainPackage(IDomainPackage p) {
					if (p.getDBMS() == databaseType2DBMSType(getCurrentDatabase()
						.getDatabaseType())) {
						current_domain_package = p;
					}
				}
			} // inner class
			);

			if (current_domain_package != null)
			return current_domain_package;
		else // current_domain_package == null
		{
			// When none matches, a new package is added and tagged with the mapped DBMS of the
			// current database.
			current_domain_package = getCurrentDatabase().getOwningDataModel()
				   .addDomainPackage();
			try {
				current_domain_package.setDBMS(databaseType2DBMSType(getCurrentDatabase()
					.getDatabaseType()));
			} catch (DomainPackageAlreadyAssociatedWithDomainException e) {
			}

			return current_domain_package;
		}
	}

    /**
     * Created on first use under the schema that is current at that moment;
     * setCurrentStoredProcedurePackage replaces the cached value.
     */
    protected IStoredProcedurePackage getCurrentStoredProcedurePackage() {
		if (current_stored_procedure_package != null)
			return current_stored_procedure_package;

		current_stored_procedure_package = getCurrentSchema().addStoredProcedurePackage();
		return current_stored_procedure_package;
	}

    protected Vector getRegisteredQualifiedIdentifiers() {
		return registeredQualifiedIdentifiers;
	}

    /**
     * Resolves the name as a table first and falls back to a view of the same name.
     */
    protected IEntity getEntity(Vector vector)
	{
		ITable te = getTable(vector);
		if (te != null)
			return te;
		else
			return getView(vector);
    }

    /**
     * Unlike addTable, a bare name reads current_schema directly, so it returns null until some
     * schema has been made current.
     */
    protected ITable getTable(Vector vector) {

		int l = vector.size();
		String table_name;
		IDatabase database;
		ITable[] tables;

		if (l == 1) {
			if (current_schema == null)
				return null;
			table_name = (String) vector.elementAt(0);
			tables = current_schema.getTableIgnoreCase(table_name);
			if (tables == null || tables.length == 0)
				return null;
			else
				return tables[0];

		} else if (l == 2 || l == 3) {
			ISchema schema;
			String schema_name = (String) vector.elementAt(l - 2);
			table_name = (String) vector.elementAt(l - 1);
			database = this.getCurrentDatabase();

			// Only an existing schema is searched; a missing schema yields null and is not
			// created.
			if (database != null & database.containsSchema(schema_name)) {
				schema = database.getSchema(schema_name);
				if (schema == null)
					return null;
			} else {
				return null;
			}
			tables = schema.getTableIgnoreCase(table_name);
			if (tables == null || tables.length == 0)
				return null;
			else
				return tables[0];

		}
		return null;
    }

    /**
     * Mirrors getTable for views: a bare name needs a current schema, and a qualified one needs an
     * existing schema.
     */
    protected IView getView(Vector vector) {
		int l = vector.size();
		String view_name;
		IDatabase database;
		IView[] views;

		if (l == 1) {
			if (current_schema == null)
				return null;
			view_name = (String) vector.elementAt(0);
			views = current_schema.getViewIgnoreCase(view_name);
			if (views == null || views.length == 0)
				return null;
			else
				return views[0];

		} else if (l == 2 || l == 3) {
			ISchema schema;
			String schema_name = (String) vector.elementAt(l - 2);
			view_name = (String) vector.elementAt(l - 1);
			database = this.getCurrentDatabase();
			if (database == null)
				return null;

			if (database != null && database.containsSchema(schema_name)) {
				schema = database.getSchema(schema_name);
				if (schema == null)
					return null;
			} else {
				return null;
			}
			views = schema.getViewIgnoreCase(view_name);
			if (views == null || views.length == 0)
				return null;
			else
				return views[0];

		}
		return null;

	}
	
	/**
	 * Resolves the name as getView does and returns whatever removeView on that schema returns, or
	 * null when the schema cannot be found.
	 */
	protected IView removeView(Vector vector) {
		int l = vector.size();
		String view_name;
		IDatabase database;

		if (l == 1) {
			if (current_schema == null)
				return null;
			view_name = (String) vector.elementAt(0);
			return current_schema.removeView(view_name);
			
		} else if (l == 2 || l == 3) {
			ISchema schema;
			String schema_name = (String) vector.elementAt(l - 2);
			view_name = (String) vector.elementAt(l - 1);
			database = this.getCurrentDatabase();
			if (database == null)
				return null;

			if (database != null && database.containsSchema(schema_name)) {
				schema = database.getSchema(schema_name);
				if (schema == null)
					return null;
			} else {
				return null;
			}
			return schema.removeView(view_name);
		}
		return null;
	}

    /**
     * Leading and trailing whitespace from captured special tokens is dropped.
     */
    protected String getTrackedImage() {
		return trackedImage.trim();
	}

    /**
     * Fills a view from its parsed query. A decomposable expression must be a QuerySpecification
     * because of the cast below; in either branch each table expression records a dependency on
     * the view.
     */
    protected void processQueryDefinitionForView(final QueryExpression exp, final IView view) {

		if (exp.isDecomposible()) {
			view.setSqlStatementDecomposeable(true);

			exp.enumerateTableExpression(
				new ITableExpressionConsumer() {
					public void consume(TableExpression entity) {
						entity.addDependencies(view);
					}
				});

			QuerySpecification s = (QuerySpecification) exp;
			if (s.isDistinct())
				view.setAsDistinct();
			else
				view.setAsNotDistinct();

			IViewColumn[] viewcolumns = view.getViewColumns();
			int vn = 0;
			// With declared view columns, selected items fill them by position: vn is the next
			// free index, and each item returns how many it filled. If the first item fills one
			// column, the second starts at index 1.
			if (viewcolumns.length != 0) {
				for (int i = 0;	i < s.getNumberOfSelectedItem(); i++) {
					SelectedItem si = s.getSelectedItemAt(i);
					vn += si.constructViewColumns(viewcolumns, s, vn);
				}
			} else {
				for (int i = 0; i < s.getNumberOfSelectedItem(); i++) {
					SelectedItem si = s.getSelectedItemAt(i);
					si.constructViewColumns(view, s);
				}
			}

			// The stored where clause also carries the remaining query options, joined by a single
			// space.
			view.setWhereClause(s.getWhereClause() + " " + s.getFullQueryOptions());

			// Joined tables mark the statement non-decomposable even though its columns have
			// already been built.
			if (exp.isHavingJoinedTables())
				view.setSqlStatementDecomposeable(false);

		} else {
			view.setSqlStatementDecomposeable(false);
			exp.enumerateTableExpression(
				new ITableExpressionConsumer() {
					public void consume(TableExpression entity) {
						entity.addDependencies(view);
					}
				});
		}
	}

    /***************** Helper Methods *******************/

    protected void registerQualifiedIdentifier(Vector vector) {
		// The Vector is stored by reference and only while registration is on, so later changes to
		// it show in the list.
		if (qualifiedIdentifierRegistrationFlag) {
			registeredQualifiedIdentifiers.addElement(vector);
		}
	}

    public Object[] getParserErrors() {
		return m_errors;
	}

    /**
     * Replaces the array that getParserErrors returns.
     */
    public void setParsers( Object[] errors) {
		m_errors = errors;
	}

    protected void setCurrentDatabase(IDatabase database) {
		current_database = database;
	}

    protected void setCurrentSchema(ISchema schema) {
		current_schema = schema;
	}

    protected void setCurrentStoredProcedurePackage(IStoredProcedurePackage sppackage) {
		current_stored_procedure_package = sppackage;
	}

    /**
     * Supports nested capture. Turning tracking on while it is already on pushes the outer text
     * and starts afresh; turning it off with a non-empty stack prepends the outer text again and
     * keeps tracking on. For example, on, "CREATE VIEW v AS", on, "SELECT 1", off gives "CREATE
     * VIEW v AS SELECT 1".
     */
    protected void setImageTrackingFlag(boolean flag) {
		if (flag) {
			if (imageTrackingFlag)
				imageStack.push(trackedImage);
			else
				imageTrackingFlag = true;
			trackedImage = "";
		} else {
			// At the outermost level, tracking stops but trackedImage is kept, so getTrackedImage
			// can still read it.
			if (imageStack.isEmpty())
				imageTrackingFlag = flag;
			else {
				trackedImage = ((String) imageStack.pop()) + trackedImage;
			}
		}
	}

    /**
     * Turning registration on starts a fresh list; turning it off keeps the list so it can still
     * be read afterwards.
     */
    protected void setQualifiedIdentifierRegistrationFlag(boolean flag) {
		if (flag) {
			// should not be true more than once
			// but we don't checking it at this time
			registeredQualifiedIdentifiers = new Vector();
		}
		qualifiedIdentifierRegistrationFlag = flag;
	}

    /**
     * Skips tokens until the next one has one of the given kinds, which is left unconsumed; an
     * empty array skips to end of input.
     */
    protected void synchronizeToToken(int[] types) throws ParseException {
		while (true) {
			Token t = getToken(1);
			// Reaching end of input throws rather than returning, so callers never resume at EOF.
			if (t.kind == 0)
				// don't consume the end-of-input
				throw new UnexpectedEOFException(t);
				
			for (int i = 0; i < types.length; i++) {
				if (t.kind == types[i])
					return;
			}
			jj_consume_token(t.kind);
		}
	}

    /**
     * Maps a database type code to a DBMS code. Several database types share one DBMS code and
     * therefore share a domain package; any code not listed maps to 0.
     */
    private byte databaseType2DBMSType(byte type) {
		switch (type) {
			case 1 :
			case 2 :
			case 3 :
			case 4 :
				return 1;
			case 5 :
			case 6 :
			case 7 :
				return 5;
			case 8 :
				return 6;
			case 9 :
			case 10 :
			case 11 :
				return 3;
			case 12 :
			case 13 :
			case 14 :
				return 2;
			case 16 :
				return 4;
			case 0 :
			case 15 :
			default :
				return 0;
		}
	}

    /**
     * Static, so all parser instances see the same value.
     */
    static private String scriptFileName = null;

    /**
     * Keeps only the text after the last backslash and wraps it in double quotes: C:\ddl\a.sql
     * becomes "a.sql". Forward slashes are not split on.
     */
    public static void setScriptFileName(String scriptFile) {
		scriptFileName = null;
		if (scriptFile != null) {
			int lastIdxOf = scriptFile.lastIndexOf('\\');
			scriptFileName =
				new StringBuffer("\"").append(scriptFile.substring(
													lastIdxOf + 1)).append(
													"\"").toString();
		}
	}

    /**
     * Returns a pair of double quotes when no file is set.
     */
    public static String getScriptFileName() {
		if (scriptFileName == null)
			return "\"\"";
		else
			return scriptFileName;
	}

	/**
	 * Searches every table expression of the query for the source column and links the view column
	 * to the last one that contains it.
	 */
	private void addDependingColumn(
		IViewColumn viewColumn,
		String sourceColumnName,
		QuerySpecification s) {

		TableExpressionConsumer consumer = new TableExpressionConsumer(sourceColumnName);
		s.enumerateTableExpression(consumer);
		IColumn column = consumer.getColumn();
		if (column == null)
			return;
		viewColumn.addDependingColumns(consumer.getCorrelationName(), new IColumn[] { column });

	}

    /**
     * Resolves the source table by correlation name; only a SourceEntity can supply columns, and
     * every case-insensitive match is linked.
     */
    private void addDependingColumn(IViewColumn viewColumn, String sourceColumnName,
			QuerySpecification s, String correlationName) {
		TableExpression te = s.getTableExpression(correlationName);
		if (te == null)
			return;
		if (te instanceof SourceEntity) {
			SourceEntity tt = (SourceEntity) te;
			IColumn[] columns = tt.getEntity().getColumnIgnoreCase(sourceColumnName);
			if (columns == null || columns.length == 0)
				return;
			viewColumn.addDependingColumns(correlationName, columns);
		}
	}

    /**
     * Collects, across an enumeration, the column and correlation name of a source entity
     * containing the named column.
     */
    private class TableExpressionConsumer implements ITableExpressionConsumer {
		private String columnName = null;
		private IColumn column = null;
		private String correlationName = null;
		
		TableExpressionConsumer(String columnName) {
			this.columnName = columnName;
		}
		
		/**
		 * Each match overwrites the earlier one, so the last source entity enumerated that
		 * contains the column wins.
		 */
		public void consume(TableExpression exp) {
			if (exp instanceof SourceEntity ) {
				SourceEntity se = (SourceEntity) exp;
				if (se.getEntity().containsColumnIgnoreCase(columnName)) {
					IColumn[] columns = se.getEntity().getColumnIgnoreCase(columnName);		
					column = columns[0];
					correlationName = se.getCorrelationName();
				}
			}
		}
		/**
		 * Return the column found. If none is found, return null.
		 * 
		 * @return IColumn
		 */
		IColumn getColumn() {
			return column;
		}
		/**
		 * Return the correlation name of column found. If none is found,
		 * return null.
		 * 
		 * @return String
		 */
		String getCorrelationName() {
			return correlationName;
		}
    }

    /*
	 * predefined fields
	 */
    private IDatabase current_database = null;
    /**
     * Kept apart from current_database so the first auto-created database can be dropped at the
     * end of a parse if it stays empty.
     */
    private IDatabase default_database = null;
    /**
     * Cached by getCurrentDomainPackage; getDomain may also replace it.
     */
    private IDomainPackage current_domain_package = null;
    private IStoredProcedurePackage current_stored_procedure_package = null;
    private ISchema current_schema = null;

    /**
     * True while consumeToken appends token text to trackedImage.
     */
    private boolean imageTrackingFlag = false;
    private boolean qualifiedIdentifierRegistrationFlag = false;
    private String trackedImage = "";
    /**
     * Holds the outer captured texts while nested captures are active.
     */
    private Stack imageStack = new Stack();

    private Vector registeredQualifiedIdentifiers = new Vector();
    private IDdlParserInteraction interaction = null;

    /**
     * Estimated line count from parseDdlScriptFile; while it is zero, no progress is reported.
     */
    private int totalLine;
    /**
     * Counts tokens since the last progress report and is reset to zero at 50.
     */
    private int counter = 0;
    private Token lastConsumedToken = null;

    /**
     * Grammar rules supplied by the subclass; the validation entry points above call the last
     * three.
     */
    abstract public String identifier() throws ParseException 
   ;
   
    abstract public boolean augQualifiedIdentifier() throws ParseException 
   ;
   
   abstract public boolean isValidCreateViewDdlSyntax() throws ParseException 
   ;
   
   abstract public boolean isValidNativeDataTypeSyntax() throws ParseException;

    /**
     * Set only through setParsers; null until then.
     */
    private Object[] m_errors;
}
