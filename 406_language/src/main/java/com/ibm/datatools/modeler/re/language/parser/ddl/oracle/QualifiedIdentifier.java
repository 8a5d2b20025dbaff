/*
 * Resolves and creates parser symbols for one-, two- and three-part Oracle DDL names, held as
 * Single, Twins and Tripplets under one abstract base. A schema object is placed in a schema: the
 * default schema for Single, the schema named by the first part for the others. It is then looked
 * up in, or entered into, that schema's index, trigger or regular symbol table, while tablespaces
 * and schemas sit in the default database's own table. Most creators pick a model-backed ISymbol
 * subclass when ParserInfo says the input is not a script, and otherwise a plain Symbol that keeps
 * the statement text. A lookup that hits a symbol of the wrong kind reports it through Errors and
 * then falls through to null, and the typed finders in the base filter the result of each
 * variant's findSymbol.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

/**
 * Abstract base for a qualified name; the first part is the only state every variant shares, and
 * it supplies the line number and, for Twins and Tripplets, the schema name that findSymbolSchema
 * resolves.
 */
abstract class QualifiedIdentifier {

	/**
	 * Set once by the constructor and never reassigned; for Single it is the whole name.
	 */
	private Identifier firstIdentifier;

	/**
	 * A one-part name: schema objects resolve in the default schema of the default database,
	 * tablespaces in the database's own table, and names used in expressions through parser scopes
	 * and then the standard symbol table.
	 */
	static class Single extends SingleOrTwins {

		Single(Identifier id) {
			super(id);
		}

		/**
		 * The alias of a one-part name is the same Identifier object, not a new token as Twins and
		 * Tripplets build.
		 */
		Identifier getAliasIdentifier() {
			return get1stIdentifier();
		}

		/**
		 * Tablespaces share the default database's table with schemas, so any other kind of symbol
		 * stored under the same key, such as a schema, is reported as a mismatch and null is
		 * returned.
		 */
		Symbol.TableSpace findSymbolTableSpace() {
			Symbol symbol =
				(Symbol) (ParserInfo.getDefaultDb().getSymbolTable()).get(
					get1stIdentifier());
			if (symbol instanceof Symbol.TableSpace)
				return (Symbol.TableSpace) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TABLESPACE,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(
					symbol.getIdentifier().getLineNumber(),
					errMessage);
			}
			return null;
		}

		/**
		 * Unlike the schema-level creators, the choice here depends only on the script flag: a
		 * script gets a Symbol.TableSpace holding the statement text, otherwise an
		 * ISymbol.TableSpace without it.
		 */
		Symbol.TableSpace createSymbolTableSpace(String stmt) {
			Symbol.TableSpace tableSpace = null;
			if (ParserInfo.getReFromScript())
				 tableSpace =
					new Symbol.TableSpace(
						ParserInfo.getDefaultDb().getSymbolTable(),
						get1stIdentifier(), stmt,
						0);
			else
				tableSpace =
					new ISymbol.TableSpace(
						ParserInfo.getDefaultDb().getSymbolTable(),
						get1stIdentifier(),
						0);
			(ParserInfo.getDefaultDb().getSymbolTable()).put(
				get1stIdentifier(),
				tableSpace);

			return tableSpace;
		}

		Symbol.Index findSymbolIndex() {
			// A single identifier is looked up in the default schema
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			// With no default schema there is nowhere to look, so null is returned with no error
			// reported.
			if (schema == null)
				return null;

			Symbol symbol = schema.lookUpIndexSymbol(get1stIdentifier());

			if (symbol instanceof Symbol.Index)
				return (Symbol.Index) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_INDEX,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(symbol.getIdentifier().getLineNumber(), errMessage);
			}
			return null;
		}

		/**
		 * When the default schema is absent nothing is created and the caller receives null.
		 */
		Symbol.Index createSymbolIndex(String stmt) {
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			if (schema == null)
				return null;

			Symbol.Index index = null;
			// The model-backed ISymbol.Index is used only when not reading a script and the schema
			// itself is model-backed; otherwise the plain Symbol.Index keeps the statement text.
			if (!ParserInfo.getReFromScript() && schema instanceof ISymbol.Schema)
				index =
					new ISymbol.Index(
						schema.getIndexSymbolTable(),
						get1stIdentifier(),
						0);
			else
				index =
					new Symbol.Index(
						schema.getIndexSymbolTable(),
						get1stIdentifier(),
						stmt,
						0);

			schema.enterIndexSymbol(get1stIdentifier(), index);
			return index;
		}

		/**
		 * Same pattern as findSymbolIndex, but searching the schema's separate trigger table.
		 */
		Symbol.Trigger findSymbolTrigger() {
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			if (schema == null)
				return null;

			Symbol symbol = schema.lookUpTriggerSymbol(get1stIdentifier());
			if (symbol instanceof Symbol.Trigger)
				return (Symbol.Trigger) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TRIGGER,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(symbol.getIdentifier().getLineNumber(), errMessage);
			}
			return null;
		}

		/**
		 * Built on the schema's trigger table rather than its index table, with the same rule for
		 * choosing the ISymbol or Symbol class.
		 */
		Symbol.Trigger createSymbolTrigger(String stmt) {
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			if (schema == null)
				return null;

			Symbol.Trigger trigger = null;
			if (!ParserInfo.getReFromScript() && schema instanceof ISymbol.Schema)
				trigger =
					new ISymbol.Trigger(
						schema.getTriggerSymbolTable(),
						get1stIdentifier(),
						0);
			else
				trigger =
					new Symbol.Trigger(
						schema.getTriggerSymbolTable(),
						get1stIdentifier(),
						stmt,
						0);

			schema.enterTriggerSymbol(get1stIdentifier(), trigger);
			return trigger;
		}

		/**
		 * Tables, views, packages and stored procedures share the regular symbol table, so any of
		 * those four kinds is accepted here; SingleOrTwins narrows the result to one kind in its
		 * typed finders.
		 */
		Symbol.SchemaObject findSymbolRegular() {
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			if (schema == null)
				return null;

			Symbol symbol = schema.lookUpRegularSymbol(get1stIdentifier());
			if (symbol instanceof Symbol.Table
				|| symbol instanceof Symbol.View
				|| symbol instanceof Symbol.Package
				|| symbol instanceof Symbol.StoreProcedure)
				return (Symbol.SchemaObject) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TBLVIEWORPKG,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(symbol.getIdentifier().getLineNumber(), errMessage);
			}
			return null;
		}

		/**
		 * Stored procedures go into the same regular table as tables, views and packages.
		 */
		Symbol.StoreProcedure createSymbolStoreProcedure(String stmt) {
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			if (schema == null)
				return null;

			Symbol.StoreProcedure sp = null;
			if (!ParserInfo.getReFromScript() && schema instanceof ISymbol.Schema)
				sp =
					new ISymbol.StoreProcedure(
						schema.getRegularSymbolTable(),
						get1stIdentifier(),
						0);
			else
				sp =
					new Symbol.StoreProcedure(
						schema.getRegularSymbolTable(),
						get1stIdentifier(),
						stmt,
						0);

			schema.enterRegularSymbol(get1stIdentifier(), sp);
			return sp;
		}

		/**
		 * Delegates to the static SingleOrTwins.createSymbolTable with the default schema and the
		 * single part as the table name.
		 */
		Symbol.Table createSymbolTable(String stmt) {
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			if (schema == null)
				return null;

			return createSymbolTable(schema, get1stIdentifier(), stmt);
		}

		/**
		 * Same delegation as createSymbolTable, to the static view creator.
		 */
		Symbol.View createSymbolView(String stmt) {
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			if (schema == null)
				return null;

			return createSymbolView(schema, get1stIdentifier(), stmt);
		}

		/**
		 * Packages are entered into the regular table, where findSymbolPackage later finds them.
		 */
		Symbol.Package createSymbolPackage(String stmt) {
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			if (schema == null)
				return null;

			Symbol.Package pkg = null;
			if (!ParserInfo.getReFromScript() && schema instanceof ISymbol.Schema)
				pkg =
					new ISymbol.Package(
						schema.getRegularSymbolTable(),
						get1stIdentifier(),
						0);
			else
				pkg =
					new Symbol.Package(
						schema.getRegularSymbolTable(),
						get1stIdentifier(),
						stmt,
						0);

			schema.enterRegularSymbol(get1stIdentifier(), pkg);
			return pkg;
		}

		/**
		 * Resolves a bare name used inside a statement. The parser stack is scanned from the top
		 * down, so a match in an inner scope hides an outer one; then a stored procedure of the
		 * default schema is tried, and last a language-defined procedure. A name found in no scope
		 * and no schema but listed in the standard table as a procedure is returned as that
		 * procedure.
		 */
		Symbol findSymbol() {
			//-- (1). scopes on the parser stack, innermost first
			for (int i = ParserInfo.getStack().size() - 1; i >= 0; i--) {
				Symbol field;
				if ((field =
					ParserInfo.getStack().get(i).doFromSymbolTableLookUp(this))
					!= null)
					return field;
			}

			//-- (2). if regular
			Symbol.StoreProcedure sp = super.findSymbolStoreProcedureByDirect();
			if (sp != null)
				return sp;

			//-- (3). standard symbol table
			return findSymbolLanguageDefinedProcedureByDirect();
		}

		/**
		 * Adds the column by name to the table's symbol table and by position to its column
		 * vector.
		 */
		Symbol.TableColumn createSymbolTableColumn(Symbol.Table table) {
			Symbol.TableColumn column = null;
			// The column class follows the table's class, not the script flag, so model-backed
			// tables always get model-backed columns.
			if (!(table instanceof ISymbol.Table))
				column =
					new Symbol.TableColumn(
						table.getSymbolTable(),
						get1stIdentifier(),
						0);
			else
				column =
					new ISymbol.TableColumn(
						table.getSymbolTable(),
						get1stIdentifier(),
						0);

			table.enterSymbolTable(get1stIdentifier(), column);

			// The index is taken before the append, so positions start at 0: a table that already
			// has two columns gives the new one index 2.
			column.setIndex(table.getColumns().size());
			table.getColumns().addElement(column);
			return column;
		}

		/**
		 * Same as createSymbolTableColumn for views; hasNoAlias is handed to the column
		 * constructor, and the column class follows the view's class.
		 */
		Symbol.ViewColumn createSymbolViewColumn(
			Symbol.View view,
			boolean hasNoAlias) {
			Symbol.ViewColumn column = null;
			if (!(view instanceof ISymbol.View))
				column =
					new Symbol.ViewColumn(
						view.getSymbolTable(),
						get1stIdentifier(),
						1,
						hasNoAlias);
			else
				column =
					new ISymbol.ViewColumn(
						view.getSymbolTable(),
						get1stIdentifier(),
						1,
						hasNoAlias);

			view.enterSymbolTable(get1stIdentifier(), column);

			column.setIndex(view.getColumns().size());
			view.getColumns().addElement(column);
			return column;
		}

		/**
		 * Package data and package procedures both append to getMembers, so they share one
		 * position sequence within the package: data added after two procedures gets index 2.
		 */
		Symbol.PackageData createSymbolPackageData(
			Symbol.Package pkg,
			SqlDataType dataType) {
			Symbol.PackageData data = null;
			if (!(pkg instanceof ISymbol.Package))
				data =
					new Symbol.PackageData(
						pkg.getSymbolTable(),
						get1stIdentifier(),
						0,
						dataType);
			else
				data =
					new ISymbol.PackageData(
						pkg.getSymbolTable(),
						get1stIdentifier(),
						0,
						dataType);

			pkg.enterSymbolTable(get1stIdentifier(), data);

			data.setIndex(pkg.getMembers().size());
			pkg.getMembers().addElement(data);
			return data;
		}

		/**
		 * Same pattern as createSymbolPackageData, with the class chosen by the package's class.
		 */
		Symbol.PackageStoreProcedure createSymbolPackageStoreProcedure(
			Symbol.Package pkg) {
			Symbol.PackageStoreProcedure proc = null;
			if (!(pkg instanceof ISymbol.Package))
				proc =
					new Symbol.PackageStoreProcedure(
						pkg.getSymbolTable(),
						get1stIdentifier(),
						0);
			else
				proc =
					new ISymbol.PackageStoreProcedure(
						pkg.getSymbolTable(),
						get1stIdentifier(),
						0);

			pkg.enterSymbolTable(get1stIdentifier(), proc);

			proc.setIndex(pkg.getMembers().size());
			pkg.getMembers().addElement(proc);
			return proc;
		}

		/**
		 * Searches ParserInfo's standard symbol table, which is separate from any database or
		 * schema; a non-procedure entry under the name is reported as a mismatch.
		 */
		Symbol.Procedure findSymbolLanguageDefinedProcedureByDirect() {
			Symbol symbol =
				(Symbol) ParserInfo.getStandardSymbolTable().get(
					get1stIdentifier());
			if (symbol instanceof Symbol.Procedure)
				return (Symbol.Procedure) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_FUNC,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(
					symbol.getIdentifier().getLineNumber(),
					errMessage);
			}
			return null;
		}

		/**
		 * An overload, not an override of Object.equals, so it is chosen only when the argument's
		 * static type is QualifiedIdentifier; a Single never equals a Twins or Tripplets, even one
		 * whose first part matches.
		 */
		boolean equals(QualifiedIdentifier qId) {
			if (qId instanceof Single
				&& get1stIdentifier().equals(
					((Single) qId).get1stIdentifier()))
				return true;
			return false;
		}

		/**
		 * The key of a one-part name is the key of its only part.
		 */
		String getObjectIdentifierKeyInSchema() {
			return get1stIdentifier().getIdentifierKey();
		}

		public String toString() {
			return get1stIdentifier().toString();
		}
	}

	/**
	 * A three-part name read as schema, object, then column or member; it resolves fields only and
	 * has no creators.
	 */
	static class Tripplets extends QualifiedIdentifier {
		private Identifier secondIdentifier;
		private Identifier thirdIdentifier;

		Tripplets(
			Identifier first,
			Identifier second,
			Identifier third) {
			super(first);
			secondIdentifier = second;
			thirdIdentifier = third;
		}

		private Identifier get2ndIdentifier() {
			return secondIdentifier;
		}

		private Identifier get3rdIdentifier() {
			return thirdIdentifier;
		}

		/**
		 * Builds a new Identifier from the image of the third part through ParserInfo.makeToken,
		 * so for S.T.C the alias is built from C.
		 */
		Identifier getAliasIdentifier() {
			return new Identifier(
				ParserInfo.makeToken(get3rdIdentifier().getIdentifierImage()));
		}

		/**
		 * No parser scopes are consulted: the first part must name a schema known to
		 * findSymbolSchema, the second a table, view or package in its regular table, and the
		 * third is looked up inside that object. A missing schema or object returns null without
		 * error.
		 */
		Symbol findSymbol() {
			Symbol.Schema schema = findSymbolSchema();
			if (schema == null)
				return null;

			Symbol symbol = schema.lookUpRegularSymbol(get2ndIdentifier());
			if (symbol == null)
				return null;
			else if (
				symbol instanceof Symbol.Table
					|| symbol instanceof Symbol.View
					|| symbol instanceof Symbol.Package) {
			} else {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader
							.LTS_PARSER_ERR_SYMBOL_NOT_TBLVIEWORPKG,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(
					symbol.getIdentifier().getLineNumber(),
					errMessage);
			}

			Symbol field = null;
			// Model-backed containers are asked through their own lookup methods; plain containers
			// are searched directly in their symbol table.
			if (symbol instanceof ISymbol.Table)
				field =
					((ISymbol.Table) symbol).lookUpISymbolTableColumn(
						get3rdIdentifier());
			else if (symbol instanceof ISymbol.View)
				field =
					((ISymbol.View) symbol).lookUpISymbolViewColumn(
						get3rdIdentifier());
			else if (symbol instanceof ISymbol.Package)
				field =
					((ISymbol.Package) symbol).lookUpISymbolPackageMember(
						get3rdIdentifier());
			else
				field =
					(Symbol) ((Symbol.Composite) symbol)
						.getSymbolTable()
						.get(get3rdIdentifier());
			return field;
		}

		/**
		 * True only for another Tripplets whose three parts are equal in order.
		 */
		boolean equals(QualifiedIdentifier qId) {
			if (qId instanceof Tripplets
				&& get1stIdentifier().equals(
					((Tripplets) qId).get1stIdentifier())
				&& get2ndIdentifier().equals(
					((Tripplets) qId).get2ndIdentifier())
				&& get3rdIdentifier().equals(
					((Tripplets) qId).get3rdIdentifier()))
				return true;
			return false;
		}

		/**
		 * The schema object is the second part, so the key skips the schema and ignores the
		 * column.
		 */
		String getObjectIdentifierKeyInSchema() {
			return get2ndIdentifier().getIdentifierKey();
		}

		/**
		 * Joins the parts with dots, giving for example S.T.C.
		 */
		public String toString() {
			return get1stIdentifier().toString()
				+ "."
				+ get2ndIdentifier().toString()
				+ "."
				+ get3rdIdentifier().toString();
		}
	}

	/**
	 * Shared behavior for names that can denote a schema object: subclasses decide which schema
	 * applies and which part names the object, while this class derives typed lookups from
	 * findSymbolRegular and supplies the schema, table and view creators.
	 */
	static abstract class SingleOrTwins
		extends QualifiedIdentifier {

		SingleOrTwins(Identifier id) {
			super(id);
		}

		abstract Symbol.Index findSymbolIndex();

		abstract Symbol.Trigger findSymbolTrigger();

		abstract Symbol.SchemaObject findSymbolRegular();

		/**
		 * Returns null, without reporting, when the regular symbol is a table, view or package
		 * rather than a procedure; only findSymbolRegular reports kinds outside those four.
		 */
		Symbol.StoreProcedure findSymbolStoreProcedureByDirect() {
			Symbol symbol = findSymbolRegular();
			if (symbol instanceof Symbol.StoreProcedure)
				return (Symbol.StoreProcedure) symbol;
			else
				return null;
		}

		/**
		 * Narrows findSymbolRegular to tables; a view, package or procedure under the name is
		 * reported as not a table.
		 */
		Symbol.Table findSymbolTable() {
			Symbol symbol = findSymbolRegular();
			if (symbol instanceof Symbol.Table)
				return (Symbol.Table) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TABLE,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(
					symbol.getIdentifier().getLineNumber(),
					errMessage);
			}
			return null;
		}

		/**
		 * Narrows findSymbolRegular to views in the same way.
		 */
		Symbol.View findSymbolView() {
			Symbol symbol = findSymbolRegular();
			if (symbol instanceof Symbol.View)
				return (Symbol.View) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_VIEW,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(
					symbol.getIdentifier().getLineNumber(),
					errMessage);
			}
			return null;
		}

		/**
		 * Narrows findSymbolRegular to packages in the same way.
		 */
		Symbol.Package findSymbolPackage() {
			Symbol symbol = findSymbolRegular();
			if (symbol instanceof Symbol.Package)
				return (Symbol.Package) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_PACKAGE,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(
					symbol.getIdentifier().getLineNumber(),
					errMessage);
			}
			return null;
		}

		/**
		 * Static so that Single and Twins can pass the schema they resolved and the part that
		 * names the table; ISymbol.Table is used only outside script mode and in a model-backed
		 * schema.
		 */
		static Symbol.Table createSymbolTable(
			Symbol.Schema schema,
			Identifier id,
			String stmt) {
			Symbol.Table table = null;
			if (ParserInfo.getReFromScript()==false && schema instanceof ISymbol.Schema)
				table =
					new ISymbol.Table(
						schema.getRegularSymbolTable(),
						id,
						0);
			else
				table =
					new Symbol.Table(
						schema.getRegularSymbolTable(),
						id,
						stmt,
						0);
			schema.enterRegularSymbol(id, table);
			return table;
		}

		/**
		 * Same rule as createSymbolTable, applied to views.
		 */
		static Symbol.View createSymbolView(
			Symbol.Schema schema,
			Identifier id,
			String stmt) {
			Symbol.View view = null;
			if (ParserInfo.getReFromScript() == false && schema instanceof ISymbol.Schema)
				view =
					new ISymbol.View(schema.getRegularSymbolTable(), id, 0);
			else
				view =
					new Symbol.View(
						schema.getRegularSymbolTable(),
						id,
						stmt,
						0);
			schema.enterRegularSymbol(id, view);
			return view;
		}

		abstract Symbol.Index createSymbolIndex(String stmt);

		abstract Symbol.Trigger createSymbolTrigger(String stmt);

		abstract Symbol.StoreProcedure createSymbolStoreProcedure(String stmt);

		abstract Symbol.Table createSymbolTable(String stmt);

		abstract Symbol.View createSymbolView(String stmt);

		abstract Symbol.Package createSymbolPackage(String stmt);

		/**
		 * Creates a plain Symbol.Schema for the first part, gives it its own index, trigger,
		 * constraint and regular tables, and registers it in the default database table. In real
		 * mode it is then linked to the model: an existing ISchema with the same key is reused,
		 * otherwise one is added under the model form of the key.
		 */
		Symbol.Schema createSymbolSchema(String stmt) {
			Symbol.Schema schema =
				new Symbol.Schema(
					ParserInfo.getDefaultDb().getSymbolTable(),
					get1stIdentifier(),
					stmt,
					1);
			// Creators read these tables through getIndexSymbolTable and the like, so each is set
			// before the schema is registered and returned.
			schema.setIndexSymbolTable(new SymbolTables.Regular(schema));
			schema.setTriggerSymbolTable(new SymbolTables.Regular(schema));

			schema.setConstraintSymbolTable(new SymbolTables.Regular(schema));

			schema.setRegularSymbolTable(new SymbolTables.Regular(schema));
			ParserInfo.getDefaultDb().getSymbolTable().put(
				get1stIdentifier(),
				schema);

			// Add schema to database in real mode
			if (ParserInfo.isExecInRealMode()) {
				ISchema iSchema =
					schema.getOwningDatabase().getIDatabase().getSchema(
						get1stIdentifier().getIdentifierKey());
				// Reusing an existing model schema stops two statements that name the same schema
				// from adding it to the model twice.
				if (iSchema != null)
					schema.setISchema(iSchema);
				else
					schema.setISchema(
						schema
							.getOwningDatabase()
							.getIDatabase()
							.addSchema(
								get1stIdentifier()
									.getIdentifierKeyForModel()));
			}
			return schema;
		}
	}

	/**
	 * A two-part name: for schema objects the first part is the schema and the second the object,
	 * while findSymbol also reads it as table or alias followed by column or member.
	 */
	static class Twins extends SingleOrTwins {
		private Identifier secondIdentifier;

		Twins(Identifier first, Identifier second) {
			super(first);
			secondIdentifier = second;
		}

		Identifier get2ndIdentifier() {
			return secondIdentifier;
		}

		Identifier getAliasIdentifier() {
			return new Identifier(
				ParserInfo.makeToken(get2ndIdentifier().getIdentifierImage()));
		}

		/**
		 * Create operations use this so that naming an object in an unknown schema brings that
		 * schema into being; the object's statement text is not passed to the schema.
		 */
		private Symbol.Schema findOrCreateSymbolSchema(String stmt) {
			Symbol.Schema schema = findSymbolSchema();
			if (schema == null)
				schema = createSymbolSchema(stmt);
			return schema;
		}

		/**
		 * Unlike the creators, a find in an unknown schema returns null and creates nothing.
		 */
		Symbol.Index findSymbolIndex() {
			Symbol.Schema schema = findSymbolSchema();
			if (schema == null)
				return null;
			Symbol symbol =
				(Symbol) schema.lookUpIndexSymbol(get2ndIdentifier());

			if (symbol instanceof Symbol.Index)
				return (Symbol.Index) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_INDEX,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(symbol.getIdentifier().getLineNumber(), errMessage);
			}
			return null;
		}

		/**
		 * The schema part is found or created first; the index itself is named by the second part.
		 */
		Symbol.Index createSymbolIndex(String stmt) {

			Symbol.Schema schema = findOrCreateSymbolSchema("");
			if (schema == null)
				return null;

			Symbol.Index index = null;
			if (!ParserInfo.getReFromScript() && schema instanceof ISymbol.Schema)
				index =
					new ISymbol.Index(
						schema.getIndexSymbolTable(),
						get2ndIdentifier(),
						0);
			else
				index =
					new Symbol.Index(
						schema.getIndexSymbolTable(),
						get2ndIdentifier(),
						stmt,
						0);

			schema.enterIndexSymbol(get2ndIdentifier(), index);
			return index;
		}

		Symbol.Trigger findSymbolTrigger() {
			Symbol.Schema schema = findSymbolSchema();
			if (schema == null)
				return null;
			Symbol symbol =
				(Symbol) schema.lookUpTriggerSymbol(get2ndIdentifier());

			if (symbol instanceof Symbol.Trigger)
				return (Symbol.Trigger) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TRIGGER,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(symbol.getIdentifier().getLineNumber(), errMessage);
			}
			return null;
		}

		/**
		 * Same as createSymbolIndex, but entered into the schema's trigger table.
		 */
		Symbol.Trigger createSymbolTrigger(String stmt) {
			Symbol.Schema schema = findOrCreateSymbolSchema("");
			if (schema == null)
				return null;

			Symbol.Trigger trigger = null;
			if (!ParserInfo.getReFromScript() && schema instanceof ISymbol.Schema)
				trigger =
					new ISymbol.Trigger(
						schema.getTriggerSymbolTable(),
						get2ndIdentifier(),
						0);
			else
				trigger =
					new Symbol.Trigger(
						schema.getTriggerSymbolTable(),
						get2ndIdentifier(),
						stmt,
						0);

			schema.enterTriggerSymbol(get2ndIdentifier(), trigger);

			return trigger;
		}

		/**
		 * Looks up the second part in the regular table of the schema named by the first part; a
		 * missing schema gives null with no report.
		 */
		Symbol.SchemaObject findSymbolRegular() {
			Symbol.Schema schema = findSymbolSchema();
			if (schema == null)
				return null;
			Symbol symbol =
				(Symbol) schema.lookUpRegularSymbol(get2ndIdentifier());

			if (symbol instanceof Symbol.Table
				|| symbol instanceof Symbol.View
				|| symbol instanceof Symbol.Package
				|| symbol instanceof Symbol.StoreProcedure)
				return (Symbol.SchemaObject) symbol;
			else if (symbol != null) {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader
							.LTS_PARSER_ERR_SYMBOL_NOT_TBLVIEWORPKG,
						new String[] { "" + symbol.getIdentifier()});
				Errors.mismatchedSymbolType(symbol.getIdentifier().getLineNumber(), errMessage);
			}
			return null;
		}

		/**
		 * Same find-or-create step for the schema, then the procedure goes into its regular table.
		 */
		Symbol.StoreProcedure createSymbolStoreProcedure(String stmt) {
			Symbol.Schema schema = findOrCreateSymbolSchema("");
			if (schema == null)
				return null;

			Symbol.StoreProcedure sp = null;
			if (!ParserInfo.getReFromScript() && schema instanceof ISymbol.Schema)
				sp =
					new ISymbol.StoreProcedure(
						schema.getRegularSymbolTable(),
						get2ndIdentifier(),
						0);
			else
				sp =
					new Symbol.StoreProcedure(
						schema.getRegularSymbolTable(),
						get2ndIdentifier(),
						stmt,
						0);

			schema.enterRegularSymbol(get2ndIdentifier(), sp);
			return sp;
		}

		/**
		 * Delegates to the static creator with the found or created schema and the second part as
		 * the table name.
		 */
		Symbol.Table createSymbolTable(String stmt) {
			Symbol.Schema schema = findOrCreateSymbolSchema("");
			if (schema == null)
				return null;

			return createSymbolTable(schema, get2ndIdentifier(), stmt);
		}

		Symbol.View createSymbolView(String stmt) {
			Symbol.Schema schema = findOrCreateSymbolSchema("");
			if (schema == null)
				return null;

			return createSymbolView(schema, get2ndIdentifier(), stmt);
		}

		/**
		 * Same find-or-create step for the schema, then the package goes into its regular table.
		 */
		Symbol.Package createSymbolPackage(String stmt) {
			Symbol.Schema schema = findOrCreateSymbolSchema("");
			if (schema == null)
				return null;

			Symbol.Package pkg = null;
			if (!ParserInfo.getReFromScript() && schema instanceof ISymbol.Schema)
				pkg =
					new ISymbol.Package(
						schema.getRegularSymbolTable(),
						get2ndIdentifier(),
						0);
			else
				pkg =
					new Symbol.Package(
						schema.getRegularSymbolTable(),
						get2ndIdentifier(),
						stmt,
						0);

			schema.enterRegularSymbol(get2ndIdentifier(), pkg);
			return pkg;
		}

		/**
		 * Each stack scope is offered this name first, from the innermost outward. If none claims
		 * it, the first part is tried as a table, view or package of the default schema and the
		 * second part as its column or member; for T.C, where table T holds column C, that column
		 * is returned. Otherwise the name is read as schema.procedure.
		 */
		Symbol findSymbol() {
			//-- (1). if 2 parts are either alias and column, or alisa and table column
			for (int i = ParserInfo.getStack().size() - 1; i >= 0; i--) {
				Symbol field;
				if ((field =
					ParserInfo.getStack().get(i).doFromSymbolTableLookUp(this))
					!= null)
					return field;
			}

			//--(2). first part as a table, view or package of the default schema
			Symbol.Schema schema =
				ParserInfo.getDefaultDb().getDefaultDbSchema();
			if (schema == null)
				return null;

			Symbol symbol =
				(Symbol) schema.lookUpRegularSymbol(get1stIdentifier());

			// An unknown first part may still be a schema name, so control goes straight to the
			// schema-qualified procedure lookup.
			if (symbol == null)
				return findSymbolStoreProcedureByDirect();
			else if (
				symbol instanceof Symbol.Table
					|| symbol instanceof Symbol.View
					|| symbol instanceof Symbol.Package) {
			} else {
				String errMessage =
					Errors.constructMessage(
						ResourceLoader
							.LTS_PARSER_ERR_SYMBOL_NOT_TBLVIEWORPKG,
						new String[] { "" + symbol.getIdentifier()});

				Errors.mismatchedSymbolType(symbol.getIdentifier().getLineNumber(), errMessage);
			}

			Symbol field = null;
			if (symbol instanceof ISymbol.Table)
				field =
					((ISymbol.Table) symbol).lookUpISymbolTableColumn(
						get2ndIdentifier());
			else if (symbol instanceof ISymbol.View)
				field =
					((ISymbol.View) symbol).lookUpISymbolViewColumn(
						get2ndIdentifier());
			else if (symbol instanceof ISymbol.Package)
				field =
					((ISymbol.Package) symbol).lookUpISymbolPackageMember(
						get2ndIdentifier());
			else
				field =
					(Symbol) ((Symbol.Composite) symbol)
						.getSymbolTable()
						.get(get2ndIdentifier());
			// Reaching past this point means the object exists but has no such member, so the
			// schema.procedure reading is tried last.
			if (field != null)
				return field;

			//--(3). Regular symbol table
			return findSymbolStoreProcedureByDirect();
		}

		/**
		 * True only for another Twins whose two parts are equal in order.
		 */
		boolean equals(QualifiedIdentifier qId) {
			if (qId instanceof Twins
				&& get1stIdentifier().equals(
					((Twins) qId).get1stIdentifier())
				&& get2ndIdentifier().equals(
					((Twins) qId).get2ndIdentifier()))
				return true;
			return false;
		}

		/**
		 * The object is the second part, so the key leaves out the schema.
		 */
		String getObjectIdentifierKeyInSchema() {
			return get2ndIdentifier().getIdentifierKey();
		}

		/**
		 * Joins the parts with a dot, giving for example S.T.
		 */
		public String toString() {
			return get1stIdentifier().toString()
				+ "."
				+ get2ndIdentifier().toString();
		}
	}

	QualifiedIdentifier(Identifier id) {
		firstIdentifier = id;
	}

	abstract Symbol findSymbol();

	abstract Identifier getAliasIdentifier();

	abstract boolean equals(QualifiedIdentifier qId);

	abstract String getObjectIdentifierKeyInSchema();

	Identifier get1stIdentifier() {
		return firstIdentifier;
	}

	/**
	 * The line of a qualified name is the line of its first part.
	 */
	int getLineNumber() {
		return get1stIdentifier().getLineNumber();
	}

	/**
	 * Resolves the first part as a schema. A schema already in the default database table is
	 * returned as is. Otherwise, outside script mode and in real mode, the model database is asked
	 * for a schema with that key; if one exists, a model-backed ISymbol.Schema is registered,
	 * given four fresh tables and linked to it, so later lookups find it in the table. In every
	 * other case null is returned and nothing is created.
	 */
	Symbol.Schema findSymbolSchema() {
		Symbol.Schema schemaSymbol =
			(Symbol.Schema) (ParserInfo.getDefaultDb().getSymbolTable()).get(
				get1stIdentifier());
		if (schemaSymbol == null && !ParserInfo.getReFromScript()) {
			ISchema iSchema = null;
			if (ParserInfo.isExecInRealMode()) {
				iSchema =
					ParserInfo.getDefaultDb().getIDatabase().getSchema(
						get1stIdentifier().getIdentifierKey());
			}
			if (iSchema == null)
				return null;
			// Register a schema symbol backed by the model schema
			schemaSymbol =
				new ISymbol.Schema(
					ParserInfo.getDefaultDb().getSymbolTable(),
					get1stIdentifier(),
					1);

			(ParserInfo.getDefaultDb().getSymbolTable()).put(
				get1stIdentifier(),
				schemaSymbol);

			schemaSymbol.setIndexSymbolTable(new SymbolTables.Regular(schemaSymbol));
			schemaSymbol.setTriggerSymbolTable(new SymbolTables.Regular(schemaSymbol));

			schemaSymbol.setConstraintSymbolTable(
				new SymbolTables.Regular(schemaSymbol));

			schemaSymbol.setRegularSymbolTable(new SymbolTables.Regular(schemaSymbol));
			schemaSymbol.setISchema(iSchema);
		}
		return schemaSymbol;
	}

	/**
	 * Each typed finder below runs the variant's findSymbol and keeps the result only if it has
	 * the wanted class; any other symbol found is reported and null returned, while finding
	 * nothing returns null silently.
	 */
	Symbol.PackageData findSymbolPackageDataMember() {
		Symbol symbol = findSymbol();
		if (symbol instanceof Symbol.PackageData)
			return (Symbol.PackageData) symbol;
		else if (symbol != null) {
			String errMessage =
				Errors.constructMessage(
					ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_PKGDATA,
					new String[] { "" + symbol.getIdentifier()});
			Errors.mismatchedSymbolType(
				symbol.getIdentifier().getLineNumber(),
				errMessage);
		}
		return null;
	}

	Symbol.PackageStoreProcedure findSymbolPackageProcMember() {
		Symbol symbol = findSymbol();
		if (symbol instanceof Symbol.PackageStoreProcedure)
			return (Symbol.PackageStoreProcedure) symbol;
		else if (symbol != null) {
			String errMessage =
				Errors.constructMessage(
					ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_PKGPROC,
					new String[] { "" + symbol.getIdentifier()});
			Errors.mismatchedSymbolType(
				symbol.getIdentifier().getLineNumber(),
				errMessage);
		}
		return null;
	}

	Symbol.TableColumn findSymbolTableColumn() {
		Symbol symbol = findSymbol();
		if (symbol instanceof Symbol.TableColumn)
			return (Symbol.TableColumn) symbol;
		else if (symbol != null) {
			String errMessage =
				Errors.constructMessage(
					ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_TBLCOLUMN,
					new String[] { "" + symbol.getIdentifier()});
			Errors.mismatchedSymbolType(
				symbol.getIdentifier().getLineNumber(),
				errMessage);
		}
		return null;
	}

	Symbol.ViewColumn findSymbolViewColumn() {
		Symbol symbol = findSymbol();
		if (symbol instanceof Symbol.ViewColumn)
			return (Symbol.ViewColumn) symbol;
		else if (symbol != null) {
			String errMessage =
				Errors.constructMessage(
					ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_VIEWCOLUMN,
					new String[] { "" + symbol.getIdentifier()});
			Errors.mismatchedSymbolType(
				symbol.getIdentifier().getLineNumber(),
				errMessage);
		}
		return null;
	}

	/**
	 * Broader than the two finders above, keeping any Symbol.Column that findSymbol returns.
	 */
	Symbol.Column findSymbolColumn() {
		Symbol symbol = findSymbol();
		if (symbol instanceof Symbol.Column)
			return (Symbol.Column) symbol;
		else if (symbol != null) {
			String errMessage =
				Errors.constructMessage(
					ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_VIEWCOLUMN,
					new String[] { "" + symbol.getIdentifier()});
			Errors.mismatchedSymbolType(
				symbol.getIdentifier().getLineNumber(),
				errMessage);
		}
		return null;
	}
}
