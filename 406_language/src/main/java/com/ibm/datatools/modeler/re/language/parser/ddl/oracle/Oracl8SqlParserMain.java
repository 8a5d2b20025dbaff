/*
 * Turns Oracle DDL text into data-model objects, or only checks its syntax, by driving one parser
 * that is stored statically in ParserInfo. The constructor registers that parser. Each entry
 * method then records a current database, schema or package in this object's fields, points
 * ParserInfo's default database symbol at them, and resets the static Errors state. It then
 * rebinds the parser to a new reader, runs one grammar rule, and uses the result only when
 * Errors.reportRunningResults(1) returns 0. Failures are reported through Errors and become null,
 * false, a message string or a status code instead of being thrown. Only the two file-based
 * methods, removeParser and cleanUpParser call ParserInfo.removeParser.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.DatabaseAlreadyAssociatedWithSchemataException;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDatabase;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IDomain;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ISchema;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedure;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IStoredProcedurePackage;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITable;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.ITrigger;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.re.language.parser.ddl.IDdlParserInteraction;
import com.ibm.datatools.modeler.re.language.parser.ddl.IDdlParserOracle;
import com.ibm.datatools.modeler.re.language.parser.ddl.IInvariantCondition;
import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class Oracl8SqlParserMain implements IDdlParserOracle
{
	/**
	 * It is assigned only in parseDdlScriptFile, when that method has to add a schema itself, and
	 * it is checked after the parse so that the added schema can be dropped again.
	 */
	private ISchema createdSchema = null; // for handling special condition: schema created by parsing a script

	/**
	 * These fields are the targets that parsed objects are posted into. Each single-object entry
	 * method overwrites them from its argument, so they hold whatever the last call set.
	 * parseDdlScriptFile instead keeps any database and schema that are already set.
	 */
	private ISchema current_schema = null;
	private IDatabase current_database = null;
	private IDdlParserInteraction iDdlParserInteraction = null;

	private IStoredProcedurePackage current_stored_procedure_package = null;

	/**
	 * The fields already start as null. The parser and a fresh Stacks are handed to the static
	 * ParserInfo, and every method below reaches the parser through ParserInfo.getParser() instead
	 * of through a field.
	 */
	public Oracl8SqlParserMain(Reader r)
	{
		current_schema = null;
		current_database = null;
		iDdlParserInteraction = null;
		current_stored_procedure_package = null;

		// set up the global parser and its stacks
		ParserInfo.setParser(new Oracl8SqlParser(r), new Stacks(), true);
	}

	/**
	 * These package-private accessors are reachable from the rest of this package. The public
	 * setDdlParserInteraction and getDdlParserInteraction only delegate to them.
	 */
	void setInteraction(IDdlParserInteraction iDdlParserInteraction)
	{
		this.iDdlParserInteraction = iDdlParserInteraction;
	}

	void setCurrentDatabase(IDatabase a_database)
	{
		current_database = a_database;
	}

	void setCurrentSchema(ISchema a_schema)
	{
		current_schema = a_schema;
	}

	void setCurrentStoredProcedurePackage(IStoredProcedurePackage a_package)
	{
		current_stored_procedure_package = a_package;
	}

	public void setDdlParserInteraction(IDdlParserInteraction iDdlParserInteraction)
	{
		setInteraction(iDdlParserInteraction);
	}

	IDdlParserInteraction getInteraction()
	{
		return iDdlParserInteraction;
	}

	IDatabase getCurrentDatabase()
	{
		return current_database;
	}

	ISchema getCurrentSchema()
	{
		return current_schema;
	}

	IStoredProcedurePackage getCurrentStoredProcedurePackage()
	{
		return current_stored_procedure_package;
	}

	public IDdlParserInteraction getDdlParserInteraction()
	{
		return getInteraction();
	}

	/**
	 * This method is only used for batch testing.
	 * @param filename
	 * @return 0 : success
	 *         1 : input file not found
	 *         2 : token manager error
	 *         3 : parse error
	 *         4 : other error
	 */
	public int batchTestEntry(String filename)
	{
		int exitStatus = 0;
		FileReader reader = null;

		// This builds a placeholder default database named DEFAULT_DB with schema DEFAULT_SCHEMA
		// and detaches both from any model database or schema, so the test run has no model
		// objects bound to its default symbols.
		ParserInfo.setReFromScript(true);
		ParserInfo.makeDefaultDb("DEFAULT_DB", "DEFAULT_SCHEMA");
		ParserInfo.getDefaultDb().setIDatabase(null);
		ParserInfo.getDefaultDb().getDefaultDbSchema().setISchema(null);

		try
		{
			// Errors is static. The identifying string labels the messages, the interaction
			// receives them, and clearing the count means reportRunningResults reflects only this
			// run.
			Errors.setIdentifyingString(filename);
			Errors.setDdlParserInteraction(getDdlParserInteraction());
			Errors.clearNumOfParseErrorMessage();

			reader = new FileReader(filename);
			// The shared parser is rebound to the file and reset with init(0), and then the whole
			// statement list is parsed. The first argument is true for whole scripts here and
			// false in the single-object methods below.
			ParserInfo.getParser().ReInit(reader);
			ParserInfo.getParser().init(0);
			ParserInfo.getParser().Oracl8SqlStatementList(true, null);

			Errors.reportRunningResults(1);
		}
		catch (java.io.FileNotFoundException e)
		{
			Errors.outputMessage0(Errors.constructMessage(ResourceLoader.LTS_PARSER_INFO_INPUT_FILE_NOT_FOUND, new String[] { filename }));
			exitStatus = 1;
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme)
		{
			// Token manager errors with errorCode 1 print their own message with " ...." appended,
			// and any other code prints the generic internal message. In either branch the status
			// ends as 2, because of the assignment after the if.
			if (tme.errorCode == 1)
			{
				Errors.outputMessageNLine0(tme.getMessage() + " ....");
			}
			else
			{
				// otherwise
				Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
				exitStatus = 1;
			}

			exitStatus = 2;
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
			exitStatus = 3;
		}
		catch (Exception e)
		{
			// The exception text is printed only when Errors.queryRunningStatusAtException()
			// returns 0.
			if (Errors.queryRunningStatusAtException() == 0)
			{
				Errors.outputMessageNLine0(e.toString());
			}

			exitStatus = 4;
		}
		finally
		{
			// The reader is closed whether or not parsing succeeded. It is still null if the
			// FileReader constructor threw.
			closeReader(reader);
		}

		// Clearing the interaction stops the static Errors from keeping a reference to this
		// caller's interaction after the run.
		Errors.setDdlParserInteraction(null);

		// release the global parser
		ParserInfo.removeParser();

		return exitStatus;
	}

	/**
	 * Parses a DDL script file into the current database, creating a database
	 * and a schema when needed, and sets the parser's default database and
	 * default schema.
	 */
	public IDatabase parseDdlScriptFile(String filename)
	{
		// initialize current_database, current_schema if not set yet
		if (getCurrentDatabase() == null)
		{
			// With no database set yet, a new one is added to the interaction's data model and
			// given the interaction's database type.
			// DatabaseAlreadyAssociatedWithSchemataException is caught and ignored, and the schema
			// is only added after the type is set.
			setCurrentDatabase(getInteraction().getDataModel().addDatabase());
			try
			{
				getCurrentDatabase().setDatabaseType(getInteraction().getDatabaseType());
			}
			catch (DatabaseAlreadyAssociatedWithSchemataException datbaseStillAlsociatedWithExistingSchemataException)
			{
			}
			createdSchema = getCurrentDatabase().addSchema(); // no schema is associated this database yet
			setCurrentSchema(createdSchema);
		}

		// The file name is recorded as the location on every call, including when the caller
		// supplied the database.
		getCurrentDatabase().setDatabaseLocation(filename);

		// This covers a caller that set a database but no schema.
		if (getCurrentSchema() == null)
		{
			createdSchema = getCurrentDatabase().addSchema(); // no schema is associated this database yet
			setCurrentSchema(createdSchema);
		}

		// initialize global ParserInfo
		ParserInfo.setReFromScript(true);
		// An existing ParserInfo symbol with the same database name is reused and is not rebound
		// to the model objects here. Otherwise a new default symbol is made and bound to the
		// current model database and schema.
		if (ParserInfo.thereIsDatabaseByThisName(getCurrentDatabase().getName()))
		{
			ParserInfo.setDefaultDb(ParserInfo.getDatabaseSymbol(getCurrentDatabase().getName()));
		}
		else
		{
			ParserInfo.makeDefaultDb(getCurrentDatabase().getName(), getCurrentSchema().getName());
			ParserInfo.getDefaultDb().setIDatabase(getCurrentDatabase());
			ParserInfo.getDefaultDb().getDefaultDbSchema().setISchema(getCurrentSchema());
		}

		FileReader reader = null;
		try
		{
			Errors.setIdentifyingString(filename);
			Errors.setDdlParserInteraction(getDdlParserInteraction());
			Errors.clearNumOfParseErrorMessage();

			// The parse steps match batchTestEntry. Here, though, failures are only reported, and
			// the method still goes on to the schema cleanup and returns the database.
			reader = new FileReader(filename);
			ParserInfo.getParser().ReInit(reader);
			ParserInfo.getParser().init(0);
			ParserInfo.getParser().Oracl8SqlStatementList(true, null);

			Errors.reportRunningResults(1);
		}
		catch (FileNotFoundException e)
		{
			Errors.outputMessage0(Errors.constructMessage(ResourceLoader.LTS_PARSER_INFO_INPUT_FILE_NOT_FOUND, new String[] { filename }));
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme)
		{
			if (tme.errorCode == 1)
			{
				Errors.outputMessageNLine0(tme.getMessage() + " ....");
			}
			else
			{
				// otherwise
				Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
			}
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
		}
		catch (Exception e)
		{
			if (Errors.queryRunningStatusAtException() == 0)
				Errors.outputMessageNLine0(e.toString());
		}
		finally
		{
			closeReader(reader);
		}

		// A schema added by this method is removed again when the parse gave it no views, tables
		// or stored procedure packages. Other kinds of content are not checked.
		if (createdSchema != null)
		{
			if (!createdSchema.containsViews() && !createdSchema.containsTables() && !createdSchema.containsStoredProcedurePackages())
			{
				createdSchema.removeFromDatabase();
			}
		}
		Errors.setDdlParserInteraction(null);

		// release the global parser
		ParserInfo.removeParser();

		// The current database is returned whatever the outcome of the parse.
		return getCurrentDatabase();
	}

	/**
	 * Only the data-type grammar rule runs here, with no default database setup. The parsed type
	 * is converted against the iDatabase argument, and null is returned after any reported error
	 * or caught exception.
	 */
	public INativeDataType parseNativeDataType(String nativeDataTypeTextString, IDatabase iDatabase)
	{
		try
		{
			Errors.setIdentifyingString("Parsing data type");
			Errors.setDdlParserInteraction(getDdlParserInteraction());
			Errors.clearNumOfParseErrorMessage();

			ParserInfo.getParser().ReInit(new StringReader(nativeDataTypeTextString));
			ParserInfo.getParser().init(0);
			PlSqlDataType pt = ParserInfo.getParser().PlSqlClauseDataType();
			// A nonzero count means errors were recorded without an exception being thrown, so the
			// parsed type is discarded.
			if (Errors.reportRunningResults(1) != 0)
			{
				return null;
			}

			INativeDataType iNativeDataType = pt.getINativeDataType(iDatabase);
			return iNativeDataType;
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme)
		{
			if (tme.errorCode == 1)
			{
				Errors.outputMessageNLine0(tme.getMessage() + " ....");
			}
			else
			{
				Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
			}
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
		}
		catch (Exception e)
		{
			if (Errors.queryRunningStatusAtException() == 0)
			{
				Errors.outputMessageNLine0(e.toString());
			}
		}

		return null;
	}

	/**
	 * The schema comes from the argument and the database from that schema's owner.
	 * setReFromScript(false) marks this as statement-text parsing rather than script parsing.
	 */
	public ITrigger parseTrigger(String triggerTextString, ISchema iSchema)
	{
		setCurrentSchema(iSchema);
		setCurrentDatabase(iSchema.getOwningDatabase());

		// initialize global ParserInfo
		ParserInfo.setReFromScript(false);
		// This is the same default-symbol setup as in parseDdlScriptFile, keyed on the owning
		// database's name.
		if (ParserInfo.thereIsDatabaseByThisName(getCurrentDatabase().getName()))
		{
			ParserInfo.setDefaultDb(ParserInfo.getDatabaseSymbol(getCurrentDatabase().getName()));
		}
		else
		{
			ParserInfo.makeDefaultDb(getCurrentDatabase().getName(), getCurrentSchema().getName());
			ParserInfo.getDefaultDb().setIDatabase(getCurrentDatabase());
			ParserInfo.getDefaultDb().getDefaultDbSchema().setISchema(getCurrentSchema());
		}

		try
		{
			Errors.setIdentifyingString("Parsing database trigger");
			Errors.setDdlParserInteraction(getDdlParserInteraction());
			Errors.clearNumOfParseErrorMessage();

			ParserInfo.getParser().ReInit(new StringReader(triggerTextString));
			ParserInfo.getParser().init(0);
			// The statement-list result is cast to Symbol.Trigger. If the text holds another kind
			// of statement, the ClassCastException is caught by the generic handler below and null
			// is returned.
			Symbol.Trigger pt = (Symbol.Trigger) ParserInfo.getParser().Oracl8SqlStatementList(false, null);
			if (Errors.reportRunningResults(1) != 0)
			{
				return null;
			}

			// The trigger is posted into the current schema only after an error-free parse.
			ITrigger iTrigger = pt.postDatabaseTriggerToModel(getCurrentSchema(), true);
			return iTrigger;
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme)
		{
			if (tme.errorCode == 1)
			{
				Errors.outputMessageNLine0(tme.getMessage() + " ....");
			}
			else
			{
				Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
			}
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
		}
		catch (Exception e)
		{
			if (Errors.queryRunningStatusAtException() == 0)
				Errors.outputMessageNLine0(e.toString());
		}

		return null;
	}

	/**
	 * The package, its owning schema and that schema's database become the current targets, in
	 * that order.
	 */
	public IStoredProcedure parseStoredProcedure(String storedProcedureTextString, IStoredProcedurePackage iStoredProcedurePackage)
	{
		setCurrentStoredProcedurePackage(iStoredProcedurePackage);
		setCurrentSchema(iStoredProcedurePackage.getOwingSchema());
		setCurrentDatabase(iStoredProcedurePackage.getOwingSchema().getOwningDatabase());

		// initialize global ParserInfo
		ParserInfo.setReFromScript(false);
		if (ParserInfo.thereIsDatabaseByThisName(getCurrentDatabase().getName()))
		{
			ParserInfo.setDefaultDb(ParserInfo.getDatabaseSymbol(getCurrentDatabase().getName()));
		}
		else
		{
			ParserInfo.makeDefaultDb(getCurrentDatabase().getName(), getCurrentSchema().getName());
			ParserInfo.getDefaultDb().setIDatabase(getCurrentDatabase());
			ParserInfo.getDefaultDb().getDefaultDbSchema().setISchema(getCurrentSchema());
		}

		try
		{
			Errors.setIdentifyingString("Parsing stored procedure");
			Errors.setDdlParserInteraction(getDdlParserInteraction());
			Errors.clearNumOfParseErrorMessage();

			ParserInfo.getParser().ReInit(new StringReader(storedProcedureTextString));
			ParserInfo.getParser().init(0);
			// As in parseTrigger, a statement of another kind fails the cast, which the generic
			// catch turns into null.
			Symbol.StoreProcedure pt = (Symbol.StoreProcedure) ParserInfo.getParser().Oracl8SqlStatementList(false, null);
			if (Errors.reportRunningResults(1) != 0)
			{
				return null;
			}

			// The parsed procedure is populated with the package given to this call.
			IStoredProcedure result = pt.populateToModel(getCurrentStoredProcedurePackage(), true);

			return result;
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme)
		{
			if (tme.errorCode == 1)
			{
				Errors.outputMessageNLine0(tme.getMessage() + " ....");
			}
			else
			{
				Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
			}
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
		}
		catch (Exception e)
		{
			if (Errors.queryRunningStatusAtException() == 0)
				Errors.outputMessageNLine0(e.toString());
		}

		return null;
	}

	/**
	 * The current targets are set the same way as in parseStoredProcedure, from the package down.
	 */
	public IStoredProcedurePackage parsePackage(String pkgDdlTextString, IStoredProcedurePackage iPackage)
	{
		setCurrentStoredProcedurePackage(iPackage);
		setCurrentSchema(iPackage.getOwingSchema());
		setCurrentDatabase(iPackage.getOwingSchema().getOwningDatabase());

		// initialize global ParserInfo
		ParserInfo.setReFromScript(false);
		if (ParserInfo.thereIsDatabaseByThisName(getCurrentDatabase().getName()))
		{
			ParserInfo.setDefaultDb(ParserInfo.getDatabaseSymbol(getCurrentDatabase().getName()));
		}
		else
		{
			ParserInfo.makeDefaultDb(getCurrentDatabase().getName(), getCurrentSchema().getName());
			ParserInfo.getDefaultDb().setIDatabase(getCurrentDatabase());
			ParserInfo.getDefaultDb().getDefaultDbSchema().setISchema(getCurrentSchema());
		}

		try
		{
			Errors.setIdentifyingString("Parsing package");
			Errors.clearNumOfParseErrorMessage();
			Errors.setDdlParserInteraction(getDdlParserInteraction());

			ParserInfo.getParser().ReInit(new StringReader(pkgDdlTextString));
			ParserInfo.getParser().init(0);
			// The parse result must be a Symbol.Package. Any other kind of result ends in the
			// generic catch and null.
			Symbol.Package result = (Symbol.Package) ParserInfo.getParser().Oracl8SqlStatementList(false, null);
			if (Errors.reportRunningResults(1) != 0)
			{
				return null;
			}

			// The parsed package is combined with the supplied package object, and whatever
			// populateToModel returns is passed back.
			IStoredProcedurePackage pkg = result.populateToModel(getCurrentStoredProcedurePackage());

			return pkg;
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme)
		{
			if (tme.errorCode == 1)
			{
				Errors.outputMessageNLine0(tme.getMessage() + " ....");
			}
			else
			{
				Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
			}
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
		}
		catch (Exception e)
		{
			if (Errors.queryRunningStatusAtException() == 0)
				Errors.outputMessageNLine0(e.toString());
		}

		return null;
	}

	/**
	 * This is shared by parseView and loadView. It returns the parsed view symbol without posting
	 * it to the model. Only TokenMgrError and ParseException are caught here, so other exceptions
	 * reach the callers' catch blocks.
	 */
	private Symbol.View parseViewWorker(String viewTextString, ISchema iSchema)
	{
		setCurrentSchema(iSchema);
		setCurrentDatabase(iSchema.getOwningDatabase());

		// initialize global ParserInfo
		ParserInfo.setReFromScript(false);
		if (ParserInfo.thereIsDatabaseByThisName(getCurrentDatabase().getName()))
		{
			ParserInfo.setDefaultDb(ParserInfo.getDatabaseSymbol(getCurrentDatabase().getName()));
		}
		else
		{
			ParserInfo.makeDefaultDb(getCurrentDatabase().getName(), getCurrentSchema().getName());
			ParserInfo.getDefaultDb().setIDatabase(getCurrentDatabase());
			ParserInfo.getDefaultDb().getDefaultDbSchema().setISchema(getCurrentSchema());
		}

		try
		{
			Errors.setIdentifyingString("Parsing view");
			Errors.setDdlParserInteraction(getDdlParserInteraction());
			Errors.clearNumOfParseErrorMessage();

			ParserInfo.getParser().ReInit(new StringReader(viewTextString));
			ParserInfo.getParser().init(0);
			Symbol.View pt = (Symbol.View) ParserInfo.getParser().Oracl8SqlStatementList(false, null);
			if (Errors.reportRunningResults(1) != 0)
			{
				return null;
			}

			return pt;
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme)
		{
			if (tme.errorCode == 1)
			{
				Errors.outputMessageNLine0(tme.getMessage() + " ....");
			}
			else
			{
				Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
			}
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
		}
		return null;
	}

	public IView parseView(String viewTextString, ISchema iSchema)
	{
		IView iView = null;
		try
		{
			// the statement list needs a terminating ';'
			Symbol.View	pt = parseViewWorker(viewTextString + "\n;", iSchema);
			if (pt != null)
			{
				// For example, "CREATE VIEW v AS SELECT a FROM t" is parsed as that text plus a
				// newline and ";". The model view is created from the parse, and its stored SQL is
				// the caller's text without that suffix.
				iView = pt.postViewToModel(true);
				iView.setSQLStatement(new String(viewTextString));
			}
		}
		catch (Exception e)
		{
			if (Errors.queryRunningStatusAtException() == 0)
			{
				Errors.outputMessageNLine0(e.toString());
			}
		}
		
		return iView;
	}

	/**
	 * This fills an existing model view instead of creating one. The ParserInfo flag stays set for
	 * the whole call, and it is cleared at the end on every path because the catch does not
	 * rethrow.
	 */
	public void loadView(IView iView, String viewTextString)
	{
		ParserInfo.setIViewExistsInModel(true);

		try
		{
			// the statement list needs a terminating ';'
			Symbol.View	pt = parseViewWorker(viewTextString + "\n;",  iView.getOwningSchema());
			if (pt != null)
			{
				pt.postViewToModel(iView, true);
				iView.setSQLStatement(new String(viewTextString));
			}
			else
			{
				// A failed parse leaves the view in the model but marks its SQL as not
				// decomposeable.
				iView.setSqlStatementDecomposeable(false);
			}
		}
		catch (Exception e)
		{
			if (Errors.queryRunningStatusAtException() == 0)
			{
				Errors.outputMessageNLine0(e.toString());
			}
		}

		ParserInfo.setIViewExistsInModel(false);
	}

	/**
	 * This re-parses the view's stored SQL, with "\n;" appended, and returns the text of its
	 * subquery, or null after errors.
	 */
	public String getQuery(IView iView)
	{
		ParserInfo.setIViewExistsInModel(true);

		setCurrentSchema(iView.getOwningSchema());
		setCurrentDatabase(iView.getOwningSchema().getOwningDatabase());

		// initialize global ParserInfo
		ParserInfo.setReFromScript(false);
		if (ParserInfo.thereIsDatabaseByThisName(getCurrentDatabase().getName()))
		{
			ParserInfo.setDefaultDb(ParserInfo.getDatabaseSymbol(getCurrentDatabase().getName()));
		}
		else
		{
			ParserInfo.makeDefaultDb(getCurrentDatabase().getName(), getCurrentSchema().getName());
			ParserInfo.getDefaultDb().setIDatabase(getCurrentDatabase());
			ParserInfo.getDefaultDb().getDefaultDbSchema().setISchema(getCurrentSchema());
		}

		try
		{
			Errors.setIdentifyingString("Getting query");
			Errors.setDdlParserInteraction(getDdlParserInteraction());
			Errors.clearNumOfParseErrorMessage();

			ParserInfo.getParser().ReInit(new StringReader(iView.getSQLStatement() + "\n;"));
			ParserInfo.getParser().init(0);
			Symbol.View pt = (Symbol.View) ParserInfo.getParser().Oracl8SqlStatementList(false, null);

			if (Errors.reportRunningResults(1) == 0)
			{
				// The early return clears the flag itself, because the reset at the end of the
				// method is skipped on this path.
				ParserInfo.setIViewExistsInModel(false);
				return pt.getSubquery().getSubQueryString();
			}
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme)
		{
			if (tme.errorCode == 1)
			{
				Errors.outputMessageNLine0(tme.getMessage() + " ....");
			}
			else
			{
				Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
			}
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			Errors.outputMessage0(ResourceLoader.LTS_PARSER_INTERNAL);
		}
		catch (Exception e)
		{
			if (Errors.queryRunningStatusAtException() == 0)
				Errors.outputMessageNLine0(e.toString());
		}

		ParserInfo.setIViewExistsInModel(false);
		return null;
	}

	/**
	 * A new InvariantCondition is returned without either argument being read, as is also the case
	 * for domains below.
	 */
	public IInvariantCondition parseInvariantConditionForTable(ITable iTable, String invariantConditionTextString)
	{
		return new InvariantCondition();
	}

	public IInvariantCondition parseInvariantConditionForDomain(IDomain iDomain, String invariantConditionTextString)
	{
		return new InvariantCondition();
	}

	/**
	 * No interaction is attached, so messages are not forwarded to a caller. The result is true
	 * only when qIdentifier succeeds and no errors were counted, and any exception gives false.
	 */
	public boolean isValidIdentifierSyntaxEntry(String testString)
	{
		try
		{
			Errors.setIdentifyingString("Parsing identifier");
			Errors.setDdlParserInteraction(null);
			Errors.clearNumOfParseErrorMessage();

			ParserInfo.getParser().ReInit(new StringReader(testString));
			ParserInfo.getParser().init(0);
			return (ParserInfo.getParser().qIdentifier() && Errors.reportRunningResults(1) == 0);
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme0)
		{
			return false;
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			return false;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public String isValidCreateViewDdlSyntaxEntry(String testString)
	{
		String retValueString = null;
		try
		{
			Errors.setIdentifyingString("Verifying view statement syntax");
			Errors.setDdlParserInteraction(null);
			Errors.clearNumOfParseErrorMessage();

			ParserInfo.getParser().ReInit(new StringReader(testString));
			ParserInfo.getParser().init(0);
			ParserInfo.getParser().isValidCreateViewDdlSyntax();
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme0)
		{
			retValueString = "unknown error encountered";
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			Token tk = pe.currentToken.next;
			int line = tk.beginLine;
			int col = tk.beginColumn;
			retValueString = "line " + line + ", column " + col + ": " + "Encountered ";
			// Kind 0 is the end-of-input token, so "EOF" is printed in place of its image.
			if (tk.kind == 0) // EOF
			{
				retValueString += "\"EOF\"";
			}
			else
			{
				retValueString += "\"" + tk.image + "\"";
			}
		}
		catch (Exception e)
		{
			retValueString = "unknown error encountered";
		}
		return retValueString;
	}

	/**
	 * This accepts only types that are not parsed as PlSqlDataType.UserDefined, so text that
	 * parses cleanly but as a user-defined type gives false.
	 */
	public boolean isValidDataTypeSyntaxEntry(String testString)
	{
		try
		{
			Errors.setIdentifyingString("Parsing data type");
			Errors.setDdlParserInteraction(null);
			Errors.clearNumOfParseErrorMessage();

			ParserInfo.getParser().ReInit(new StringReader(testString));
			ParserInfo.getParser().init(0);
			PlSqlDataType pt = ParserInfo.getParser().PlSqlClauseDataType();
			if (Errors.reportRunningResults(1) != 0)
			{
				return false;
			}

			return !(pt instanceof PlSqlDataType.UserDefined);
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.TokenMgrError tme0)
		{
			return false;
		}
		catch (com.ibm.datatools.modeler.re.language.parser.ddl.oracle.ParseException pe)
		{
			return false;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * This detaches the interaction from Errors and releases the global parser. cleanUpParser is
	 * an alias for it.
	 */
	public void removeParser()
	{
		Errors.setDdlParserInteraction(null);
		ParserInfo.removeParser();
	}

	public void cleanUpParser()
	{
		removeParser();
	}

	/**
	 * This always returns null, because errors are reported through Errors instead.
	 */
	public Object[] getParserErrors()
	{
		return null;
	}

	/**
	 * Null readers are skipped, and IOException from close is swallowed, so the finally blocks
	 * that call this cannot replace a method's result with an exception.
	 */
	private static void closeReader(Reader r)
	{
		if (r != null)
		{
			try
			{
				r.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
