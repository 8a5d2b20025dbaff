/*
 * Builds an Eclipse DTP routine model from a parsed iSeries SQL statement. Visiting the Goal node
 * descends through the statement to a procedure definition and returns a filled-in DB2Procedure
 * with its source text attached; a function definition yields null. Visitors that take a second
 * argument receive the object under construction (the procedure, a parameter or a data type), pass
 * it down the tree and change it in place. Visitors without that argument return new values such
 * as strings, Integers, identifier lists or data type objects. All text is cut from the token
 * stream given to the constructor, and names are put into catalog form with the one database
 * definition looked up there, which also supplies predefined type names.
 */
package com.ibm.datatools.routines.visitors.iseries;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSetSubtype;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.parsers.sql.db2.iseries.DB2ParserISeries;

import java.util.ArrayList;

import lpg.runtime.PrsStream;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataLinkDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;

/**
 * Builds DB2 routine model objects from the AST produced by the iSeries SQL parser.
 */
public class DB2ISeriesResultVisitor extends DB2ParserISeries.AbstractResultVisitor {
  /**
   * Token stream whose character array backs every getSpannedText call; it must be the stream the
   * AST was parsed from, because node offsets index into its input characters.
   */
  PrsStream prsStream;

  /**
   * When true, each visit method prints its own name on entry through printString; left false,
   * that tracing is silent.
   */
  private boolean printVisitormethods = false;
  /**
   * When true, the clause values a visitor recognizes (such as FENCED or LANGUAGE SQL) are printed
   * through printString; left false, nothing is printed.
   */
  private boolean printElements = false;

  /**
   * Model factories, set in the constructor to the shared eINSTANCE singletons; each visitor uses
   * them to create the routine, parameter, schema and data type objects it returns or fills in.
   */
  DB2ModelFactory db2ModelFactory;
  ISeriesFactory iseriesFactory;
  SQLDataTypesFactory dataTypesFactory;
  SQLRoutinesFactory sqlRoutinesFactory;
  /**
   * Database definition used for SQLIdentifier.toCatalogFormat and for predefined type name
   * lookups; it is set once in the constructor and read by most data type visitors.
   */
  DatabaseDefinition dbDef;

  /**
   * Returns null for the visitor name it is given and prints nothing, even when tracing is on.
   */
  public Object unimplementedVisitor(String visitorName) {
    return null;
  }

  /**
   * Writes the string to standard output only when the given flag is true, so every trace call
   * costs a flag test and nothing more while both flags are false.
   */
  private void printString(String outputString, boolean print){
    if (print) System.out.println(outputString);
  }

  /**
   * Stores the token stream, then binds the four factory fields to their singletons and resolves
   * the database definition; the visitor is ready for visit calls once this returns.
   */
  public DB2ISeriesResultVisitor(PrsStream prsStream) {
    this.prsStream = prsStream;

    if(db2ModelFactory==null) {
      db2ModelFactory = DB2ModelFactory.eINSTANCE;
    }

    if(iseriesFactory == null) {
      iseriesFactory = ISeriesFactory.eINSTANCE;
    }

    if(dataTypesFactory == null) {
      dataTypesFactory = SQLDataTypesFactory.eINSTANCE;
    }

    if(sqlRoutinesFactory == null) {
      sqlRoutinesFactory = SQLRoutinesFactory.eINSTANCE;
    }

    // Every later catalog-format conversion and predefined type lookup in this class goes through
    // this single definition, chosen here by product name and version string.
    dbDef = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition("DB2 UDB iSeries", "V5R3");

  }


  /**
   * Returns the exact source text covered by a node, from the start of its first token to the end
   * of its last, taken from the token stream's character array.
   */
  protected String getSpannedText(DB2ParserISeries.Ast node) {
	int leftSpan = node.getLeftIToken().getStartOffset();
	int rightSpan = node.getRightIToken().getEndOffset();
	// The end offset is inclusive, so one is added to get the count; a node starting at offset 5
	// and ending at offset 9 yields the 5 characters at 5..9.
	return new String (prsStream.getInputChars(), leftSpan, rightSpan - leftSpan + 1);
  }

  /**
   * Entry point: the model object built for the statement list, or null, is returned unchanged to
   * the caller.
   */
  public Object visit(DB2ParserISeries.Goal n) {
	printString("visitGoal", printVisitormethods);
    return n.getSQLStatementList().accept(this);
  }

  /**
   * Forwards to the single procedure statement inside and returns whatever that visit produces.
   */
  public Object visit(DB2ParserISeries.SQLStatement n)
  {
    printString("visitSQLStatement", printVisitormethods);
    return n.get_SQL_procedure_statement().accept(this);
  }

  /**
   * Captures the full text of the routine definition as a DB2Source and attaches it to the routine
   * built from the schema procedure; a schema function is not visited, so the result stays null.
   */
  public Object visit(DB2ParserISeries.SQLRoutine n)
  {
	printString("visitSQLRoutine", printVisitormethods);

    Object result = null;

    DB2Source source = db2ModelFactory.createDB2Source();
    // The source body is the entire spanned text of this node, not only the procedure body, so the
    // stored source reproduces the whole definition as written.
    String routineSource = getSpannedText(n);
    source.setBody(routineSource);

    DB2ParserISeries.I_schema_routine schemaRoutine = n.get_schema_routine();
    if (schemaRoutine instanceof DB2ParserISeries._schema_procedure) {
	  result = schemaRoutine.accept(this);
	  // The source is attached only when the nested visit produced a Routine; a null result is
	  // returned as null without a source.
	  if (result != null && result instanceof Routine) ((Routine)result).setSource(source);

	} else if (schemaRoutine instanceof DB2ParserISeries._schema_function) {
		// functions are not handled
	}
    return result;
  }

  public Object visit(DB2ParserISeries._schema_procedure n)
  {
	// Returns null when the node has no invoked procedure; otherwise the DB2Procedure built by
	// that visit.
	printString("visitSchemaProcedureSQL", printVisitormethods);

    Object result = null;
    if (n.get_SQL_invoked_procedure() != null)
      result = n.get_SQL_invoked_procedure().accept(this);
    return result;
  }

  /**
 * SQLInvokedProcedure:
 * 		(PROCEDURE | PROC ) get_schema_qualified_routine_name get_SQL_parameter_declaration_list_alt? getProcedureCharacteristics
 **/
  public Object visit(DB2ParserISeries.SQLInvokedProcedure n) {
    printString("visitSQLInvokedProcedure", printVisitormethods);

    // Creates the procedure, applies defaults, then fills in the name, parameters and
    // characteristics in that order, passing the procedure itself as the argument to each nested
    // visit.
    DB2Procedure db2Procedure = db2ModelFactory.createDB2Procedure();

    // A fresh DB2ExtendedOptions object is added to the procedure before any clause is read, so
    // each procedure built here carries exactly one such entry.
    DB2ExtendedOptions extendedOptions = db2ModelFactory.createDB2ExtendedOptions();
	db2Procedure.getExtendedOptions().add(extendedOptions);

    // Defaults are applied before any clause is visited, so an explicit LANGUAGE, data access or
    // savepoint clause later overwrites them; reversing the order would discard the user's
    // clauses.
    setDefaultValues(db2Procedure);

    if (n.get_schema_qualified_routine_name() != null) {
	  // The identifier visitors append each name part to this list in source order, so for a name
	  // written as S.P the list becomes [S, P].
	  ArrayList identifierList = new ArrayList();
      n.get_schema_qualified_routine_name().accept(this, identifierList);

      // With two or more parts, the first part becomes a new schema object and the second the
      // procedure name, and the schema is marked explicit; any further parts are not read.
      if (identifierList.size() > 1) {
        DB2Schema db2Schema = db2ModelFactory.createDB2Schema();
        String catSchemaName = SQLIdentifier.toCatalogFormat((String)identifierList.get(0), dbDef);
        db2Schema.setName(catSchemaName);
        db2Procedure.setSchema(db2Schema);
        db2Procedure.setImplicitSchema(false);
        String catName = SQLIdentifier.toCatalogFormat((String)identifierList.get(1), dbDef);
        db2Procedure.setName(catName);
      } else {
        // A single-part name leaves the schema unset and keeps the implicit-schema flag true,
        // matching the default set above.
        String catName = SQLIdentifier.toCatalogFormat((String)identifierList.get(0), dbDef);
        db2Procedure.setName(catName);
        db2Procedure.setImplicitSchema(true);
      }
    }

    // Parameters are added to the procedure by the declaration visitors; with no parameter list
    // the procedure keeps an empty parameter collection.
    if (n.get_SQL_parameter_declaration_list_alt() != null) {
      n.get_SQL_parameter_declaration_list_alt().accept(this, db2Procedure);
	}

    // Characteristics are applied to the procedure in place; the return value of this visit is not
    // needed.
    if (n.getProcedureCharacteristics() != null) {
      n.getProcedureCharacteristics().accept(this, db2Procedure);
    }

	return db2Procedure;
  }

  /**
 * Include a list of procedure_characteristic's
 **/
  public Object visit(DB2ParserISeries._procedure_characteristics n, Object db2Procedure){
    // The characteristics list is left-recursive: the earlier characteristics are visited first
    // and this node's own characteristic last, so clauses are applied in source order and a later
    // clause of the same kind overwrites an earlier one.
    printString("visit_procedure_characteristics", printVisitormethods);

    if (n.get_procedure_characteristics() != null) n.get_procedure_characteristics().accept(this, db2Procedure);
    if (n.get_procedure_characteristic() != null) n.get_procedure_characteristic().accept(this, db2Procedure);
    return db2Procedure;
  }

  /**
 * procedure_characteristic :
 *    routine_characteristic
 *    | COMMIT_ON_RETURN { COMMIT_ON_RETURN_YES | COMMIT_ON_RETURN_NO }
 *    | { DBINFO | NO_DBINFO }
 *    | { FENCED | NOT_FENCED }
 *    | PROGRAM_TYPE MAIN
 *    | specific_clause
 *    | external_body_reference
 **/
  public Object visit(DB2ParserISeries.ProcedureCharacteristic n, Object db2Procedure) {
    printString("visitProcedureCharacteristic", printVisitormethods);
    // The argument must be a DB2Procedure; the cast fails for any other routine type.
    DB2Procedure procedure = (DB2Procedure)db2Procedure;
    // A node carries exactly one characteristic, so the else-if chain applies at most one branch
    // per visit.
    if (n.get_routine_characteristic() != null){
      n.get_routine_characteristic().accept(this, procedure);
    } else if (n.get_commit_on_return() != null) {
      // COMMIT ON RETURN is recognized and traced but sets nothing on the procedure model.
      DB2ParserISeries.I_commit_on_return commitOnReturn = n.get_commit_on_return();
      if (commitOnReturn instanceof DB2ParserISeries.COMMIT_ON_RETURN_YES) {
	    printString("COMMIT_ON_RETURN_YES", printElements);
      } else if (commitOnReturn instanceof DB2ParserISeries.COMMIT_ON_RETURN_NO) {
	    printString("COMMIT_ON_RETURN_NO", printElements);
      }
    } else if (n.get_db_info() != null) {
      if (n.get_db_info() instanceof DB2ParserISeries.DBINFO) {
	    printString("DBINFO", printElements);
        // DBINFO and NO DBINFO map directly to the procedure's dbInfo flag, true and false
        // respectively.
        procedure.setDbInfo(true);
      } else if (n.get_db_info() instanceof DB2ParserISeries.NO_DBINFO) {
	    printString("NO DBINFO", printElements);
        procedure.setDbInfo(false);
      }
    } else if (n.get_fenced() != null) {
      // FENCED and NOT FENCED are stored as these literal strings in the fenced attribute, with a
      // space in the negative form.
      DB2ParserISeries.I_fenced fended = n.get_fenced();
      if (fended instanceof DB2ParserISeries.FENCED) {
	    printString("FENCED", printElements);
        procedure.setFenced("FENCED");
      } else if (fended instanceof DB2ParserISeries.NOT_FENCED) {
	    printString("NOT_FENCED", printElements);
        procedure.setFenced("NOT FENCED");
      }
    } else if (n.get_program_type() != null ){
      // MAIN is the only program type this branch recognizes; it is stored as the string MAIN.
      if (n.get_program_type() instanceof DB2ParserISeries.PROGRAM_TYPE_MAIN) {
	    printString("PROGRAM TYPE MAIN", printElements);
        procedure.setProgramType("MAIN");
      }
    } else if (n.get_specific_clause() != null) {
      // The SPECIFIC name is converted to catalog form and stored on the procedure by the specific
      // clause visitor.
      if (n.get_specific_clause() != null)  n.get_specific_clause().accept(this, procedure);
    } else if (n.get_external_body_reference() != null) {
      // The EXTERNAL clause sets the routine's external name; it receives the same procedure
      // object under its original parameter name.
      n.get_external_body_reference().accept(this, db2Procedure);
    }
    return procedure;
  }

  /**
 * routine_characteristic :
 *    deterministic_characteristic
 *    | dynamic_result_sets_characteristic
 *    | language_clause
 *    | { CALLED_ON_NULL_INPUT }
 *    | parameter_style_clause
 *    | { NEW_SAVEPOINT_LEVEL | OLD_SAVEPOINT_LEVEL }
 *    | SQL_data_access_indication
 **/
  public Object visit(DB2ParserISeries.RoutineCharacteristic n, Object db2Routine) {
    printString("visitRoutineCharacteristic", printVisitormethods);
    // Accepts any DB2Routine, so the branches check the concrete type before calling
    // procedure-only or function-only setters.
    DB2Routine routine = (DB2Routine)db2Routine;
    // DETERMINISTIC and NOT DETERMINISTIC map to true and false on the routine's deterministic
    // flag.
    if (n.get_deterministic_characteristic() != null) {
        if (n.get_deterministic_characteristic() instanceof DB2ParserISeries.DETERMINISTIC) {
            printString("DETERMINISTIC", printElements);
      	    routine.setDeterministic(true);
        } else if (n.get_deterministic_characteristic() instanceof DB2ParserISeries.NOT_DETERMINISTIC) {
            printString("NOT_DETERMINISTIC", printElements);
            routine.setDeterministic(false);
        }
    } else if (n.get_dynamic_result_sets_characteristic() != null) {
        // The result set count is recorded only on a DB2Procedure; for any other routine the
        // clause is skipped without error.
        if (routine instanceof DB2Procedure)
            n.get_dynamic_result_sets_characteristic().accept(this, routine);
    } else if (n.get_language_clause() != null) {
        n.get_language_clause().accept(this, routine);
    } else if (n.get_null_call_clause() != null) {
        // CALLED ON NULL INPUT sets nullInput on a procedure or nullCall on a user-defined
        // function; other null call forms leave both untouched.
        if (n.get_null_call_clause() instanceof DB2ParserISeries.CALLED_ON_NULL_INPUT) {
            printString("CALLED ON NULL INPUT", printElements);
            if (routine instanceof DB2Procedure)
                ((DB2Procedure)routine).setNullInput(true);
            else if (routine instanceof DB2UserDefinedFunction)
                ((DB2UserDefinedFunction)routine).setNullCall(true);
        }
    } else if (n.get_parameter_style_clause() != null) {
        n.get_parameter_style_clause().accept(this, routine);
    } else if (n.get_savepoint_level_indication() != null) {
        // Savepoint level applies only to procedures: NEW clears and OLD sets the old-savepoint
        // flag, replacing the false default from setDefaultValues.
        if (routine instanceof DB2Procedure) {
            if (n.get_savepoint_level_indication() instanceof DB2ParserISeries.NEW_SAVEPOINT_LEVEL) {
                printString("NEW_SAVEPOINT_LEVEL", printElements);
                ((DB2Procedure)routine).setOldSavePoint(false);
            } else if (n.get_savepoint_level_indication() instanceof DB2ParserISeries.OLD_SAVEPOINT_LEVEL) {
                printString("OLD_SAVEPOINT_LEVEL", printElements);
                ((DB2Procedure)routine).setOldSavePoint(true);
            }
        }
    } else if (n.get_SQL_data_access_indication() != null) {
        // Each data access keyword maps to the DataAccess literal of the same meaning, overwriting
        // the MODIFIES SQL DATA default set before the clauses were read.
        DB2ParserISeries.I_SQL_data_access_indication sqlDataAccessIndication = n.get_SQL_data_access_indication();
        if (sqlDataAccessIndication instanceof DB2ParserISeries.NO_SQL) {
            printString("NO SQL", printElements);
            routine.setSqlDataAccess(DataAccess.NO_SQL_LITERAL);
        } else if (sqlDataAccessIndication instanceof DB2ParserISeries.CONTAINS_SQL) {
            printString("CONTAINS_SQL", printElements);
            routine.setSqlDataAccess(DataAccess.CONTAINS_SQL_LITERAL);
        } else if (sqlDataAccessIndication instanceof DB2ParserISeries.READS_SQL_DATA) {
            printString("READS_SQL_DATA", printElements);
            routine.setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
        } else  if (sqlDataAccessIndication instanceof DB2ParserISeries.MODIFIES_SQL_DATA) {
            printString("MODIFIES_SQL_DATA", printElements);
            routine.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
        }

    }
    return db2Routine;
  }

  /**
   * Stores the SPECIFIC name in catalog form; the trace output shows the name as written, before
   * conversion.
   */
  public Object visit(DB2ParserISeries._specific_clause n, Object db2Routine){
    printString("visit_specific_clause", printVisitormethods);
    DB2Routine routine = (DB2Routine)db2Routine;
    if (n.get_specific_name() != null) {
      // The specific name node returns its own spanned text as a String, which the cast relies on.
      String specificName = (String)n.get_specific_name().accept(this);
      String catSpecificName = SQLIdentifier.toCatalogFormat(specificName, dbDef);
      routine.setSpecificName(catSpecificName);
      printString("SPECIFIC " + specificName, printElements);
    }
    return db2Routine;
  }

  /**
   * Stores the parameter style keyword as an uppercase string with no spaces, such as DB2GENERAL
   * or GENERALWITHNULLS; an unrecognized style leaves the routine's value unchanged.
   */
  public Object visit(DB2ParserISeries._parameter_style_clause n, Object db2Routine){
    printString("visit_parameter_style_clause", printVisitormethods);
    DB2Routine routine = (DB2Routine)db2Routine;
    if (n.get_parameter_style() != null) {
      DB2ParserISeries.I_parameter_style parameterStyle = n.get_parameter_style();
      if (parameterStyle instanceof DB2ParserISeries.SQL) {
        printString("PARAMETER STYLE SQL", printElements);
        routine.setParameterStyle("SQL");
      } else if (parameterStyle instanceof DB2ParserISeries.JAVA) {
        printString("PARAMETER STYLE JAVA", printElements);
        routine.setParameterStyle("JAVA");
      } else if (parameterStyle instanceof DB2ParserISeries.GENERAL) {
        printString("PARAMETER STYLE GENERAL", printElements);
        routine.setParameterStyle("GENERAL");
      } else if (parameterStyle instanceof DB2ParserISeries.DB2GENERAL) {
        printString("PARAMETER STYLE DB2GENERAL", printElements);
        routine.setParameterStyle("DB2GENERAL");
      } else if (parameterStyle instanceof DB2ParserISeries.DB2SQL) {
        printString("PARAMETER STYLE DB2SQL", printElements);
        routine.setParameterStyle("DB2SQL");
      } else if (parameterStyle instanceof DB2ParserISeries.GENERALWITHNULLS) {
        printString("PARAMETER STYLE GENERALWITHNULLS", printElements);
        routine.setParameterStyle("GENERALWITHNULLS");
      }
    }
    return db2Routine;
  }

  /**
   * Maps the LANGUAGE keyword to a fixed string, so CPLUSPLUS is stored as C++ and the others keep
   * their keyword; an unrecognized language leaves the SQL default in place.
   */
  public Object visit(DB2ParserISeries._language_clause n, Object db2Routine) {
    printString("visit_language_clause", printVisitormethods);
    DB2Routine routine = (DB2Routine)db2Routine;
    if (n!= null && n.get_language_name() != null) {
      DB2ParserISeries.I_language_name languageName = n.get_language_name();
      if (languageName instanceof DB2ParserISeries.C) {
        printString("LANGUAGE C", printElements);
    	routine.setLanguage("C");
      } else if (languageName instanceof DB2ParserISeries.CPLUSPLUS) {
        printString("LANGUAGE C++", printElements);
    	routine.setLanguage("C++");
      } else if (languageName instanceof DB2ParserISeries.CL) {
        printString("LANGUAGE CL", printElements);
		routine.setLanguage("CL");
      } else if (languageName instanceof DB2ParserISeries.COBOL) {
        printString("LANGUAGE COBOL", printElements);
		routine.setLanguage("COBOL");
      } else if (languageName instanceof DB2ParserISeries.COBOLLE) {
        printString("LANGUAGE COBOLLE", printElements);
		routine.setLanguage("COBOLLE");
      } else if (languageName instanceof DB2ParserISeries.FORTRAN) {
        printString("LANGUAGE FORTRAN", printElements);
		routine.setLanguage("FORTRAN");
      } else if (languageName instanceof DB2ParserISeries.JAVA) {
        printString("LANGUAGE JAVA", printElements);
		routine.setLanguage("JAVA");
      } else if (languageName instanceof DB2ParserISeries.PLI) {
        printString("LANGUAGE PLI", printElements);
		routine.setLanguage("PLI");
      } else if (languageName instanceof DB2ParserISeries.REXX) {
        printString("LANGUAGE REXX", printElements);
		routine.setLanguage("REXX");
      } else if (languageName instanceof DB2ParserISeries.RPG) {
        printString("LANGUAGE RPG", printElements);
		routine.setLanguage("RPG");
      } else if (languageName instanceof DB2ParserISeries.RPGLE) {
        printString("LANGUAGE RPGLE", printElements);
		routine.setLanguage("RPGLE");
      } else if (languageName instanceof DB2ParserISeries.SQL) {
        printString("LANGUAGE SQL", printElements);
		routine.setLanguage("SQL");
      }
    }
    return db2Routine;
  }

  /**
 * 		RESULT_SETS? get_maximum_dynamic_result_sets
 */
  public Object visit(DB2ParserISeries.DYNAMIC_RESULT_SETS n, Object db2Procedure) {
    // Reads the result set count and stores it as the procedure's maximum; this visitor returns
    // null, and its caller ignores the return value.
    printString("visit_dynamic_result_set_characteristic", printVisitormethods);

    if (n!= null && n.get_maximum_dynamic_result_sets() != null) {
      Integer maxResultSets = (Integer)n.get_maximum_dynamic_result_sets().accept(this);
      printString("DYNAMIC RESULT SETS " + maxResultSets, printElements);
      ((DB2Procedure)db2Procedure).setMaxResultSets(maxResultSets);
    }

    return null;
  }

  /**
 * 		RESULT_SETS? get_maximum_dynamic_result_sets
 */
  public Object visit(DB2ParserISeries.RESULT_SET n, Object db2Procedure) {
    // Same handling as the DYNAMIC RESULT SETS form: the count becomes the procedure's maximum
    // result sets and null is returned.
    printString("visit_resultSet_characteristic", printVisitormethods);

    if (n!= null && n.get_maximum_dynamic_result_sets() != null) {
      Integer maxResultSets = (Integer)n.get_maximum_dynamic_result_sets().accept(this);
      printString("RESULT SET " + maxResultSets, printElements);
      ((DB2Procedure)db2Procedure).setMaxResultSets(maxResultSets);
    }

    return null;
  }

  /**
 * 		RESULT_SETS? get_maximum_dynamic_result_sets
 */
  public Object visit(DB2ParserISeries.RESULT_SETS n, Object db2Procedure) {
    // Same handling as the other result set forms; the argument must be a DB2Procedure for the
    // cast to succeed.
    printString("visit_dynamic_result_sets_characteristic", printVisitormethods);

    if (n!= null && n.get_maximum_dynamic_result_sets() != null) {
      Integer maxResultSets = (Integer)n.get_maximum_dynamic_result_sets().accept(this);
      printString("RESULT SETS " + maxResultSets, printElements);
      ((DB2Procedure)db2Procedure).setMaxResultSets(maxResultSets);
    }
    return null;
  }

  /**
 * 	unsigned_integer
 */
  public Object visit(DB2ParserISeries._maximum_dynamic_result_sets n){
    // Parses the spanned text as a decimal integer; text that does not parse yields 0, so a
    // DYNAMIC RESULT SETS 3 clause gives 3 and a malformed one gives 0.
    printString("visit_maximum_dynamic_result_sets", printVisitormethods);
	String maxResultSets = getSpannedText(n);
    try {
      Integer intMaxResultSets = new Integer(maxResultSets);
	  return intMaxResultSets;
    } catch (NumberFormatException e) {
	  return new Integer(0);
    }
  }

  /**
 *     EXTERNAL [ NAME get_external_routine_name_opt ]
 *         [ get_parameter_style_clause_opt ]
 *         [ get_transform_group_specification_opt ]
 *         [ get_external_security_clause_opt ]
 */
  public Object visit(DB2ParserISeries._external_body_reference n, Object db2Routine) {
    printString("visit_external_body_reference", printVisitormethods);

    DB2Routine routine = (DB2Routine)db2Routine;
    // The name starts as an empty string, so a clause without a NAME part still sets the external
    // name, to the empty string.
    String name = "";

    if (n.get_NAME_external_routine_name_opt() != null) {
      name += (String)n.get_NAME_external_routine_name_opt().accept(this);
    }

    // Set unconditionally, replacing any external name the routine already had.
    routine.setExternalName(name);

    // Parameter style, transform group and external security inside this clause are only traced;
    // none of them changes the routine.
    if (n.get_parameter_style_clause_opt() != null) {
       printString("parameter style clause in external name should be null", printElements);
    }

    if (n.get_transform_group_specification_opt() != null) {
      printString("transform group specification in external name should be null", printElements);
    }

    if (n.get_external_security_clause_opt() != null) {
      printString("external security clause in external name should be null", printElements);
    }

    printString(name, printElements);
    return routine;
  }

  /**
   * Returns the external routine name node's own visit result, or null when the NAME clause holds
   * no name.
   */
  public Object visit(DB2ParserISeries._NAME_external_routine_name_opt n) {
    printString("visit_NAME_external_routine_name_opt", printVisitormethods);

    if (n.get_external_routine_name() != null)
      return (String)n.get_external_routine_name().accept(this);

    return null;
  }

  /**
   * Returns the literal's raw source text exactly as spanned; nothing is unquoted or unescaped
   * here.
   */
  public Object visit(DB2ParserISeries._character_string_literal n) {
    printString("visit_character_string_literal", printVisitormethods);

    if (n.getcharacterStringLiteral() != null) {
	  return getSpannedText(n.getcharacterStringLiteral());
	}
    return null;
  }

  /**
 * 		SQL_parameter_declaration_list_SQL
 */
  public Object visit(DB2ParserISeries.SQLParameterListAlternatives n, Object db2Routine) {
    // Forwards the routine to the SQL parameter declaration list, which adds one Parameter per
    // declaration.
    printString("visit_SQLParameterListAlternatives", printVisitormethods);

    if (n.get_SQL_parameter_declaration_list_SQL() != null)
	  n.get_SQL_parameter_declaration_list_SQL().accept(this, db2Routine);

    return db2Routine;
  }

  /**
   * One more forwarding level; the routine object is passed down unchanged and returned.
   */
  public Object visit(DB2ParserISeries.SQLParameterDeclarationListSQL n, Object db2Routine) {
    printString("visit_SQL_parameter_declaration_list_SQL", printVisitormethods);
    if (n.get_SQL_parameter_declaration_SQL_plus_list() != null) {
      n.get_SQL_parameter_declaration_SQL_plus_list().accept(this, db2Routine);
    }
    return db2Routine;
  }

  /**
   * Left-recursive list: the preceding declarations are visited before this node's own
   * declaration, so parameters are appended to the routine in the order they are written.
   */
  public Object visit(DB2ParserISeries._SQL_parameter_declaration_SQL_plus_list n, Object db2Routine) {
    printString("visit_SQL_parameter_declaration_SQL_plus_list", printVisitormethods);

    if (n.get_SQL_parameter_declaration_SQL_plus_list() != null)
      n.get_SQL_parameter_declaration_SQL_plus_list().accept(this, db2Routine);

    if (n.get_SQL_parameter_declaration_SQL() != null)
      n.get_SQL_parameter_declaration_SQL().accept(this, db2Routine);

    return db2Routine;
  }

  /**
 * 	parameter_mode? SQL_parameter_name? parameter_type RESULT_opt locator_indication_opt
 */
  public Object visit(DB2ParserISeries._SQL_parameter_declaration n, Object db2Routine) {
    printString("visit_SQL_parameter_declaration", printVisitormethods);
    // The new Parameter is added to the routine's list before its fields are filled, which fixes
    // its position even though mode, name and type are set afterward.
    Parameter parameter = sqlRoutinesFactory.createParameter();

    ((DB2Routine)db2Routine).getParameters().add(parameter);

    //parameter_mode_opt ::= IN | OUT | INOUT | 
    DB2ParserISeries.I_parameter_mode_opt parameterMode = n.get_parameter_mode_opt();
    // Without an IN, OUT or INOUT keyword no mode is set here, so the parameter keeps the mode the
    // factory gave it.
    if (parameterMode instanceof DB2ParserISeries.IN) {
      printString("IN", printElements);
      parameter.setMode(ParameterMode.get(ParameterMode.IN));
    } else if (parameterMode instanceof DB2ParserISeries.OUT) {
      printString("OUT", printElements);
      parameter.setMode(ParameterMode.get(ParameterMode.OUT));
    } else if (parameterMode instanceof DB2ParserISeries.INOUT) {
      printString("INOUT", printElements);
      parameter.setMode(ParameterMode.get(ParameterMode.INOUT));
    }
    DB2ParserISeries.I_SQL_parameter_name parameterName = n.get_SQL_parameter_name();
    if (parameterName != null) {
      // The parameter name node returns its spanned text, which is then converted to catalog form
      // before being stored.
      String name = (String)parameterName.accept(this);
      printString("parameter name: " + name, printElements);
      String catName = SQLIdentifier.toCatalogFormat(name, dbDef);
      parameter.setName(catName);
    }
    // A parameter type is required by this code: the node is visited without a null check, and the
    // type visitor stores the data type on the parameter.
    DB2ParserISeries.I_parameter_type parameterType = n.get_parameter_type();
    parameterType.accept(this, parameter);

    // A RESULT keyword is only traced; it has no effect on the parameter model.
    if (n.get_RESULT_opt() != null) {
     printString("result clause should be null", printElements);
    } else {
      printString("result clause is null", printElements);
    }
    return db2Routine;
  }

  public Object visit(DB2ParserISeries.SQLParameterDeclarationSQL n, Object db2Routine) {
    printString("visit_SQL_parameter_declaration_plus_list", printVisitormethods);

    // Forwards to the single parameter declaration inside; the routine is returned unchanged.
    if (n.get_SQL_parameter_declaration() != null)
	  n.get_SQL_parameter_declaration().accept(this, db2Routine);

    return db2Routine;
  }

  /**
 * A data type given by an identifier becomes a distinct user-defined type;
 * any other data type is built by its own visitor.
 */
  public Object visit(DB2ParserISeries._parameter_type n, Object parameter) {
    // The data type node decides the path: identifier-based types are collected as a name list,
    // while built-in types return a new data type object from their own visitor.
    printString("visit_parameter_type", printVisitormethods);

    DB2ParserISeries.I_data_type dataType = n.get_data_type();
    if (dataType instanceof DB2ParserISeries.RegularIdentifier || dataType instanceof DB2ParserISeries._identifier_chain ) {
	  // Collects the one or two name parts of the type in source order through the list-taking
	  // identifier visitors.
	  ArrayList  dtNames = new ArrayList();

      dataType.accept(this, dtNames);

      String udtName = "", udtSchema = "";

      // One part gives only a type name with an empty schema name; two parts give schema and type,
      // so a type written as S.T yields schema S and name T; any other count leaves both empty.
      if (dtNames.size() == 1)	{
		udtName = (String)dtNames.get(0);
      }
      else if(dtNames.size() == 2){
		udtSchema = (String)dtNames.get(0);
        udtName = (String)dtNames.get(1);
      }

	  printString("udtName = " + udtName, printVisitormethods);

      // Both the type name and the schema name are converted to catalog form before they are
      // stored on the new objects.
      String catName = SQLIdentifier.toCatalogFormat(udtName, dbDef);
      DistinctUserDefinedType udtObject =  SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();

	  printString("udtObject = " + udtObject, printVisitormethods);

      udtObject.setName(catName);
      DB2Schema db2Schema =  DB2ModelFactory.eINSTANCE.createDB2Schema();
      String catSchemaName = SQLIdentifier.toCatalogFormat(udtSchema, dbDef);
      db2Schema.setName(catSchemaName);
      udtObject.setSchema(db2Schema);
      // The predefined representation is a new, empty character string type whatever the distinct
      // type's real source type is, because that information is not in the declaration.
      udtObject.setPredefinedRepresentation(SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType());

      ((Parameter)parameter).setDataType(udtObject);
    }
    else {
      DataType dataTypeModelObject = (DataType)dataType.accept(this);
      ((Parameter)parameter).setDataType(dataTypeModelObject);
    }
    ((Parameter)parameter).setLocator(false);

    // The locator flag is reset to false first and raised only when the optional node is an actual
    // locator indication, so each call leaves a definite value.
    if (n.get_locator_indication_opt() != null &&
	     n.get_locator_indication_opt() instanceof DB2ParserISeries._locator_indication) {
      ((Parameter)parameter).setLocator(true);
    }
    return parameter;
  }

  public Object visit(DB2ParserISeries.BINARY_LARGE_OBJECT n) {
	printString("visitBINARY_LARGE_OBJECT", printVisitormethods);
	// BLOB starts with a length of 1*1024*1024 = 1048576, used whenever no length is given.
	BinaryStringDataType binaryStringDataType = dataTypesFactory.createBinaryStringDataType();
	binaryStringDataType.setPrimitiveType(PrimitiveType.BINARY_LARGE_OBJECT_LITERAL);
	binaryStringDataType.setLength(1*1024*1024);

	// The length visitor returns [length] or [length, multiplier]; one element sets the length
	// directly, two go through setLengthwithMultipler, so BLOB(2M) becomes 2*1048576 = 2097152.
	if (n.get_left_paren_large_object_length_right_paren_opt() != null) {
      ArrayList lengthAndMultiplier = (ArrayList)n.get_left_paren_large_object_length_right_paren_opt().accept(this);
      if (lengthAndMultiplier.size() == 1) {
        binaryStringDataType.setLength(((Integer)lengthAndMultiplier.get(0)).intValue());
      } else if(lengthAndMultiplier.size() == 2) {
		setLengthwithMultipler(binaryStringDataType, ((Integer)lengthAndMultiplier.get(0)).intValue(), (String)lengthAndMultiplier.get(1));
      }
    }

	// The model name is the first name listed in the database definition for BLOB; if no
	// definition or name is found, the name stays unset.
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("BLOB");
	if (def != null && !def.getName().isEmpty()) {
	  binaryStringDataType.setName((String)def.getName().get(0));
	}

    return binaryStringDataType;
  }

  /**
   * Handled exactly like the BINARY LARGE OBJECT spelling: same primitive type, default length of
   * 1048576 and BLOB name lookup.
   */
  public Object visit(DB2ParserISeries.BLOB n) {
	printString("visitBLOB", printVisitormethods);
	BinaryStringDataType binaryStringDataType = dataTypesFactory.createBinaryStringDataType();
	binaryStringDataType.setPrimitiveType(PrimitiveType.BINARY_LARGE_OBJECT_LITERAL);
	binaryStringDataType.setLength(1*1024*1024);

	if (n.get_left_paren_large_object_length_right_paren_opt() != null) {
      ArrayList lengthAndMultiplier = (ArrayList)n.get_left_paren_large_object_length_right_paren_opt().accept(this);
      if (lengthAndMultiplier.size() == 1) {
        binaryStringDataType.setLength(((Integer)lengthAndMultiplier.get(0)).intValue());
      } else if(lengthAndMultiplier.size() == 2) {
		setLengthwithMultipler(binaryStringDataType, ((Integer)lengthAndMultiplier.get(0)).intValue(), (String)lengthAndMultiplier.get(1));
      }
    }

	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("BLOB");
	if (def != null && !def.getName().isEmpty()) {
	  binaryStringDataType.setName((String)def.getName().get(0));
	}
    return binaryStringDataType;
  }

  /**
   * BINARY defaults to a length of 1, replaced by the parenthesized length when present; no
   * multiplier applies to this type.
   */
  public Object visit(DB2ParserISeries.BINARY n) {
	printString("visitBINARY", printVisitormethods);
	BinaryStringDataType binaryStringDataType = dataTypesFactory.createBinaryStringDataType();
	binaryStringDataType.setPrimitiveType(PrimitiveType.BINARY_LITERAL);
	binaryStringDataType.setLength(1);

	if (n.get_left_paren_length_right_paren_opt() != null) {
      Integer length = (Integer) n.get_left_paren_length_right_paren_opt().accept(this);
      binaryStringDataType.setLength(length.intValue());
    }
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("BINARY");
	if (def != null && !def.getName().isEmpty()) {
	  binaryStringDataType.setName((String)def.getName().get(0));
	}
    return binaryStringDataType;
  }

  /**
 * BINARY VARYING get_length
 */
  public Object visit(DB2ParserISeries.BINARYVARYING n){
	// BINARY VARYING stores the BINARY_VARYING primitive type; the default length of 1 is replaced
	// whenever the length node is present.
	printString("visitBINARYVARYING", printVisitormethods);
	BinaryStringDataType binaryStringDataType = dataTypesFactory.createBinaryStringDataType();
	binaryStringDataType.setPrimitiveType(PrimitiveType.BINARY_VARYING_LITERAL);
	binaryStringDataType.setLength(1);

	if (n.get_length() != null) {
      Integer length = (Integer) n.get_length().accept(this);
      binaryStringDataType.setLength(length.intValue());
    }
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("BINARY VARYING");
	if (def != null && !def.getName().isEmpty()) {
	  binaryStringDataType.setName((String)def.getName().get(0));
	}
    return binaryStringDataType;
  }

  /**
 * VARBINARY get_length
 */
  public Object visit(DB2ParserISeries.VARBINARY n) {
	// VARBINARY builds the same model as BINARY VARYING but takes its name from the VARBINARY
	// definition entry.
	printString("visitVARBINARY", printVisitormethods);
	BinaryStringDataType binaryStringDataType = dataTypesFactory.createBinaryStringDataType();
	binaryStringDataType.setPrimitiveType(PrimitiveType.BINARY_VARYING_LITERAL);
	binaryStringDataType.setLength(1);

	if (n.get_length() != null) {
      Integer length = (Integer) n.get_length().accept(this);
      binaryStringDataType.setLength(length.intValue());
    }
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("VARBINARY");
	if (def != null && !def.getName().isEmpty()) {
	  binaryStringDataType.setName((String)def.getName().get(0));
	}
    return binaryStringDataType;
    }

  /**
 * begin get_CHARACTER_LARGE_OBJECT
 * 				get_left_paren_large_object_length_right_paren_opt get_datatype_attributes_character_large_object
 */
  public Object visit(DB2ParserISeries.CHARACTER_LARGE_OBJECT n) {
	// The name is set before the length, and the data type attributes last, so the attribute
	// visitor sees a complete character type when it attaches a character set.
	printString("visitCHARACTER_LARGE_OBJECT", printVisitormethods);
	CharacterStringDataType characterStringDataType = dataTypesFactory.createCharacterStringDataType();
	characterStringDataType.setPrimitiveType(PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL);

	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("CLOB");
	if (def != null && !def.getName().isEmpty()) {
	  characterStringDataType.setName((String)def.getName().get(0));
	}
	// Default length 1048576, replaced by an explicit length; CLOB(10K) arrives as [10, K] and
	// becomes 10*1024 = 10240.
	characterStringDataType.setLength(1*1024*1024);

	if (n.get_left_paren_large_object_length_right_paren_opt() != null) {
	  ArrayList lengthAndMultiplier = (ArrayList)n.get_left_paren_large_object_length_right_paren_opt().accept(this);
	  if (lengthAndMultiplier.size() == 1) {
		characterStringDataType.setLength(((Integer)lengthAndMultiplier.get(0)).intValue());
	  } else if(lengthAndMultiplier.size() == 2) {
	    setLengthwithMultipler(characterStringDataType, ((Integer)lengthAndMultiplier.get(0)).intValue(), (String)lengthAndMultiplier.get(1));
      }
	}

    // FOR SBCS DATA, FOR MIXED DATA or CCSID attributes attach an iSeries character set to this
    // type in place.
    if (n.get_datatype_attributes_character_large_object() != null) {
	  n.get_datatype_attributes_character_large_object().accept(this, characterStringDataType);
    }

    return characterStringDataType;
  }

  /**
 * begin get_CLOB
 * 				get_left_paren_large_object_length_right_paren_opt get_datatype_attributes_character_large_object
 */
  public Object visit(DB2ParserISeries.CLOB n) {
	// Same construction as the CHARACTER LARGE OBJECT spelling, with the same CLOB name lookup and
	// default length.
	printString("visitCLOB", printVisitormethods);
	CharacterStringDataType characterStringDataType = dataTypesFactory.createCharacterStringDataType();
	characterStringDataType.setPrimitiveType(PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("CLOB");
	if (def != null && !def.getName().isEmpty()) {
	  characterStringDataType.setName((String)def.getName().get(0));
	}
	characterStringDataType.setLength(1*1024*1024);

	if (n.get_left_paren_large_object_length_right_paren_opt() != null) {
	  ArrayList lengthAndMultiplier = (ArrayList)n.get_left_paren_large_object_length_right_paren_opt().accept(this);
	  if (lengthAndMultiplier.size() == 1) {
		characterStringDataType.setLength(((Integer)lengthAndMultiplier.get(0)).intValue());
	  } else if(lengthAndMultiplier.size() == 2) {
	    setLengthwithMultipler(characterStringDataType, ((Integer)lengthAndMultiplier.get(0)).intValue(), (String)lengthAndMultiplier.get(1));
      }
    }

    if (n.get_datatype_attributes_character_large_object() != null) {
	  n.get_datatype_attributes_character_large_object().accept(this, characterStringDataType);
    }
    return characterStringDataType;
  }

  /**
 * begin get_CHARACTER get_length?
 */
  public Object visit(DB2ParserISeries.CHARACTER n) {
	printString("visitCHARACTER", printVisitormethods);
	// The declared type is DataType because a FOR BIT DATA attribute returns a different object, a
	// binary string type, that replaces this one.
	DataType dataType = dataTypesFactory.createCharacterStringDataType();
	((CharacterStringDataType)dataType).setPrimitiveType(PrimitiveType.CHARACTER_LITERAL);
	// Unlike most visitors here, this one takes the name from a PredefinedDataType object looked
	// up by name rather than from a definition's name list.
	PredefinedDataType type = dbDef.getPredefinedDataType("CHARACTER");
	((CharacterStringDataType)dataType).setName(type.getName());

    // The attribute visitor's return value is assigned back, since FOR BIT DATA creates a new
    // binary object while the other attributes return the same object.
    if (n.get_datatype_attribute() != null) {
      dataType = (DataType)n.get_datatype_attribute().accept(this, dataType);
    }

    // The length is applied after the attribute so it lands on whichever object survived; CHAR(10)
    // FOR BIT DATA ends as a binary type of length 10.
    if (n.get_left_paren_length_right_paren_opt() != null) {
      Integer length = (Integer) n.get_left_paren_length_right_paren_opt().accept(this);
      if(dataType instanceof CharacterStringDataType) {
		((CharacterStringDataType)dataType).setLength(length.intValue());
      } else if (dataType instanceof BinaryStringDataType) {
		((BinaryStringDataType)dataType).setLength(length.intValue());
      }
    } else {
      // Without a length the type gets length 1, on either the character or the binary variant.
      if(dataType instanceof CharacterStringDataType) {
		((CharacterStringDataType)dataType).setLength(1);
      } else if (dataType instanceof BinaryStringDataType) {
		((BinaryStringDataType)dataType).setLength(1);
      }
    }
    return dataType;
  }

  /**
 * Direct implementation of get_CHARACTER_VARYING : get_length
 */
  public Object visit(DB2ParserISeries.CHARACTERVARYING n){
    printString("visitCHARACTER_VARYING", printVisitormethods);
    // Like CHARACTER, but with no default length: when the length node is absent, the length is
    // whatever the factory set.
    DataType dataType = dataTypesFactory.createCharacterStringDataType();
	((CharacterStringDataType)dataType).setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
	PredefinedDataType type = dbDef.getPredefinedDataType("CHARACTER VARYING");
	((CharacterStringDataType)dataType).setName(type.getName());

	if (n.get_datatype_attribute() != null) {
      dataType = (DataType)n.get_datatype_attribute().accept(this, dataType);
    }

    if (n.get_length() != null) {
      Integer length = (Integer) n.get_length().accept(this);
      if(dataType instanceof CharacterStringDataType) {
		((CharacterStringDataType)dataType).setLength(length.intValue());
      } else if (dataType instanceof BinaryStringDataType) {
		((BinaryStringDataType)dataType).setLength(length.intValue());
      }
    }

    return dataType;
  }

  /**
 * Implementation of VARCHAR get_length
 */
  public Object visit(DB2ParserISeries.VARCHAR n) {
	printString("visitVARCHAR", printVisitormethods);
	// VARCHAR is built the same way as CHARACTER VARYING, with its name from the VARCHAR entry and
	// the length applied after any attribute replaced the type.
	DataType dataType = dataTypesFactory.createCharacterStringDataType();
	((CharacterStringDataType)dataType).setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
	PredefinedDataType type = dbDef.getPredefinedDataType("VARCHAR");
	((CharacterStringDataType)dataType).setName(type.getName());

	if (n.get_datatype_attribute() != null) {
      dataType = (DataType)n.get_datatype_attribute().accept(this, dataType);
    }

    if (n.get_length() != null) {
      Integer length = (Integer) n.get_length().accept(this);
      if(dataType instanceof CharacterStringDataType) {
		((CharacterStringDataType)dataType).setLength(length.intValue());
      } else if (dataType instanceof BinaryStringDataType) {
		((BinaryStringDataType)dataType).setLength(length.intValue());
      }
    }

    return dataType;
  }

  public Object visit(DB2ParserISeries.DATE n) {
	printString("visitDATE", printVisitormethods);
	// DATE has no length or precision; only the primitive type and the definition's name are set.
	DateDataType dateDataType = dataTypesFactory.createDateDataType();
	dateDataType.setPrimitiveType(PrimitiveType.DATE_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.DATE_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
	  dateDataType.setName((String)def.getName().get(0));
	}
    return dateDataType;
  }

  /**
 * 	get_left_paren_time_precision_right_paren_opt get_with_or_without_time_zone_opt
 */
  public Object visit(DB2ParserISeries.TIME n) {
	// TIME precision is handed to the precision visitors, which write the fractional seconds
	// precision onto this object.
	printString("visitTIME", printVisitormethods);
	TimeDataType timeDataType = dataTypesFactory.createTimeDataType();
	timeDataType.setPrimitiveType(PrimitiveType.TIME_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.TIME_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
	  timeDataType.setName((String)def.getName().get(0));
	}

	if (n.get_left_paren_time_precision_right_paren_opt() != null) {
	  n.get_left_paren_time_precision_right_paren_opt().accept(this, timeDataType);
	}
	if (n.get_with_or_without_time_zone_opt() != null) {
	  // A time zone clause is reported on standard output directly, without the printString flags,
	  // and does not change the model.
	  System.out.println("don't specify a time zone for TIME data type");
	}
	return timeDataType;
  }

  /**
   * TIMESTAMP is modeled as a TimeDataType with the TIMESTAMP primitive type; its precision and
   * time zone handling match TIME.
   */
  public Object visit(DB2ParserISeries.TIMESTAMP n) {
	printString("visitTIMESTAMP", printVisitormethods);
	TimeDataType timeDataType = dataTypesFactory.createTimeDataType();
	timeDataType.setPrimitiveType(PrimitiveType.TIMESTAMP_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.TIMESTAMP_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
	  timeDataType.setName((String)def.getName().get(0));
	}
    if (n.get_left_paren_timestamp_precision_right_paren_opt() != null) {
	  n.get_left_paren_timestamp_precision_right_paren_opt().accept(this, timeDataType);
    }
    if (n.get_with_or_without_time_zone_opt() != null) {
	  System.out.println("don't specify a time zone for TIMESTAMP data type");
    }
	return timeDataType;
  }

  /**
 * 	get_time_precision
 */
  public Object visit(DB2ParserISeries.TimePrecision n, Object datatype) {
	// Forwards the data type to the precision node so the value is written onto it; the same
	// object is returned.
	printString("visitTimePrecision", printVisitormethods);
	if (n.get_time_precision() != null) {
	  n.get_time_precision().accept(this, datatype);
	}
	return datatype;
  }

  /**
 * 	get_timestamp_precision
 */
  public Object visit(DB2ParserISeries.TimestampPrecision n, Object datatype) {
	// Timestamp counterpart of the time precision visitor, forwarding the data type unchanged.
	printString("visitTimestampPrecision", printVisitormethods);
	if (n.get_timestamp_precision() != null) {
	  n.get_timestamp_precision().accept(this, datatype);
	}
	return datatype;
  }

  /**
 * 		unsigned_integer
 */
  public Object visit(DB2ParserISeries._time_fractional_seconds_precision n, Object datatype) {
	// Parses the spanned precision digits; text that does not parse stores 0, and only a
	// TimeDataType receives the value.
	printString("visit_time_fractional_seconds_precision", printVisitormethods);
	String precisionValue = getSpannedText(n);
    try {
      Integer intPrecisionValue = new Integer(precisionValue);
      if(datatype instanceof TimeDataType)
      ((TimeDataType)datatype).setFractionalSecondsPrecision(intPrecisionValue.intValue());
    } catch (NumberFormatException e) {
      if(datatype instanceof TimeDataType)
      ((TimeDataType)datatype).setFractionalSecondsPrecision(0);
    }
    return datatype;
  }

  /**
 * 			get_left_paren_precision_right_paren_opt
 */
  public Object visit(DB2ParserISeries.FLOAT n) {
	// FLOAT optionally carries a precision, which the precision list visitors return as a list.
	printString("visitFLOAT", printVisitormethods);
	ApproximateNumericDataType approximateNumericDataType = dataTypesFactory.createApproximateNumericDataType();
	approximateNumericDataType.setPrimitiveType(PrimitiveType.FLOAT_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.FLOAT_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
	  approximateNumericDataType.setName((String)def.getName().get(0));
	}
	if (n.get_left_paren_precision_right_paren_opt() != null) {
      // Only the first element is read, so a FLOAT(53) clause sets precision 53 and any scale
      // value in the list is ignored.
      ArrayList precisionAndScale = (ArrayList)n.get_left_paren_precision_right_paren_opt().accept(this);
      approximateNumericDataType.setPrecision(((Integer)precisionAndScale.get(0)).intValue());
	}
	return approximateNumericDataType;
  }

  /**
   * REAL takes no arguments; only the primitive type and definition name are set.
   */
  public Object visit(DB2ParserISeries.REAL n) {
	printString("visitREAL", printVisitormethods);
	ApproximateNumericDataType approximateNumericDataType = dataTypesFactory.createApproximateNumericDataType();
	approximateNumericDataType.setPrimitiveType(PrimitiveType.REAL_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.REAL_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
	  approximateNumericDataType.setName((String)def.getName().get(0));
	}
	return approximateNumericDataType;
  }

  /**
   * DOUBLE and DOUBLE PRECISION share the DOUBLE_PRECISION primitive type and differ only in the
   * definition name they look up.
   */
  public Object visit(DB2ParserISeries.DOUBLE n) {
	printString("visitDOUBLE", printVisitormethods);
	ApproximateNumericDataType approximateNumericDataType = dataTypesFactory.createApproximateNumericDataType();
	approximateNumericDataType.setPrimitiveType(PrimitiveType.DOUBLE_PRECISION_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("DOUBLE");
	if (def != null && !def.getName().isEmpty()) {
	  approximateNumericDataType.setName((String)def.getName().get(0));
	}
	return approximateNumericDataType;
  }

  public Object visit(DB2ParserISeries.DOUBLE_PRECISION n) {
	printString("visitDOUBLE_PRECISION", printVisitormethods);
	ApproximateNumericDataType approximateNumericDataType = dataTypesFactory.createApproximateNumericDataType();
	approximateNumericDataType.setPrimitiveType(PrimitiveType.DOUBLE_PRECISION_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("DOUBLE PRECISION");
	if (def != null && !def.getName().isEmpty()) {
	  approximateNumericDataType.setName((String)def.getName().get(0));
	}
	return approximateNumericDataType;
  }

  /**
   * NUMERIC(p) and NUMERIC(p,s) arrive as a one- or two-element list; NUMERIC(9,2) sets precision
   * 9 and scale 2, while NUMERIC(9) leaves the scale at the factory value.
   */
  public Object visit(DB2ParserISeries.NUMERIC n) {
    printString("visitNUMERIC", printVisitormethods);
    FixedPrecisionDataType fixedPrecisionDataType = dataTypesFactory.createFixedPrecisionDataType();
    fixedPrecisionDataType.setPrimitiveType(PrimitiveType.NUMERIC_LITERAL);
    PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.NUMERIC_LITERAL.getName());
    if (def != null && !def.getName().isEmpty()) {
      fixedPrecisionDataType.setName((String)def.getName().get(0));
    }

    if (n.get_left_paren_precision_comma_scale_opt_right_paren_opt() != null) {
      ArrayList precisionAndScale = (ArrayList)n.get_left_paren_precision_comma_scale_opt_right_paren_opt().accept(this);
      fixedPrecisionDataType.setPrecision(((Integer)precisionAndScale.get(0)).intValue());
      if (precisionAndScale.size() == 2) {
	    fixedPrecisionDataType.setScale(((Integer)precisionAndScale.get(1)).intValue());
      }
    }
    return fixedPrecisionDataType;
  }

  /**
 * DECIMAL get_left_paren_precision_comma_scale_opt_right_paren_opt
 */
  public Object visit(DB2ParserISeries.DECIMAL n) {
	// DECIMAL is built the same way as NUMERIC, with the DECIMAL primitive type and name.
	printString("visitDECIMAL", printVisitormethods);
	FixedPrecisionDataType fixedPrecisionDataType = dataTypesFactory.createFixedPrecisionDataType();
	fixedPrecisionDataType.setPrimitiveType(PrimitiveType.DECIMAL_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.DECIMAL_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
      fixedPrecisionDataType.setName((String)def.getName().get(0));
	}

	if (n.get_left_paren_precision_comma_scale_opt_right_paren_opt() != null) {
      ArrayList precisionAndScale = (ArrayList)n.get_left_paren_precision_comma_scale_opt_right_paren_opt().accept(this);
      fixedPrecisionDataType.setPrecision(((Integer)precisionAndScale.get(0)).intValue());

	  // A scale is set only when the list has a second element, as with DECIMAL(7,3).
	  if (precisionAndScale.size() == 2) {
		fixedPrecisionDataType.setScale(((Integer)precisionAndScale.get(1)).intValue());
	  }
	}
    return fixedPrecisionDataType;
  }

  /**
   * Integer types carry no length or precision here; SMALLINT, INTEGER and BIGINT differ only in
   * primitive type and name.
   */
  public Object visit(DB2ParserISeries.SMALLINT n) {
	printString("visitSMALLINT", printVisitormethods);
	IntegerDataType integerDataType = dataTypesFactory.createIntegerDataType();
	integerDataType.setPrimitiveType(PrimitiveType.SMALLINT_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.SMALLINT_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
	  integerDataType.setName((String)def.getName().get(0));
	}
	return integerDataType;
  }

  public Object visit(DB2ParserISeries.INTEGER n) {
	printString("visitINTEGER", printVisitormethods);
	IntegerDataType integerDataType = dataTypesFactory.createIntegerDataType();
	integerDataType.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.INTEGER_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
	  integerDataType.setName((String)def.getName().get(0));
	}
	return integerDataType;
  }
  public Object visit(DB2ParserISeries.BIGINT n) {
	printString("visitBIGINT", printVisitormethods);
	IntegerDataType integerDataType = dataTypesFactory.createIntegerDataType();
	integerDataType.setPrimitiveType(PrimitiveType.BIGINT_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.BIGINT_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
	  integerDataType.setName((String)def.getName().get(0));
	}
	return integerDataType;
  }

  /**
 * get_left_paren_length_right_paren_opt get_ccsid_clauses
 */
  public Object visit(DB2ParserISeries.GRAPHIC n){
    // GRAPHIC is modeled as a national character type; with no length clause, the length is
    // whatever the factory set.
    printString("visitGRAPHIC", printVisitormethods);
    CharacterStringDataType characterStringDataType = dataTypesFactory.createCharacterStringDataType();
	characterStringDataType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_LITERAL);
    PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("GRAPHIC");
	if (def != null && !def.getName().isEmpty()) {
	  characterStringDataType.setName((String)def.getName().get(0));
	}

    if (n.get_left_paren_length_right_paren_opt() != null) {  // length
      Integer length = (Integer)n.get_left_paren_length_right_paren_opt().accept(this);
	  characterStringDataType.setLength(length.intValue());
	}

	// CCSID clauses attach an iSeries character set with the parsed CCSID to this character type.
	if (n.get_ccsid_clauses() != null) {
	  n.get_ccsid_clauses().accept(this, characterStringDataType);
	}
    return characterStringDataType;
  }

  /**
 * VARGRAPHIC get_length get_ccsid_clauses
 */
  public Object visit(DB2ParserISeries.VARGRAPHIC n){
    // VARGRAPHIC and GRAPHIC VARYING build the same national character varying model, looking up
    // different definition names.
    printString("visitVARGRAPHIC", printVisitormethods);
    CharacterStringDataType characterStringDataType = dataTypesFactory.createCharacterStringDataType();
	characterStringDataType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_VARYING_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("VARGRAPHIC");
	if (def != null && !def.getName().isEmpty()) {
	  characterStringDataType.setName((String)def.getName().get(0));
	}

    if (n.get_length() != null) {  // length
      Integer length = (Integer)n.get_length().accept(this);
	  characterStringDataType.setLength(length.intValue());
	}

	if (n.get_ccsid_clauses() != null) {
	  n.get_ccsid_clauses().accept(this, characterStringDataType);
	}
    return characterStringDataType;
  }

  /**
 * GRAPHIC VARYING get_length get_ccsid_clauses
 */
  public Object visit(DB2ParserISeries.GRAPHICVARYING n){
    // Same construction as VARGRAPHIC, with the name taken from the GRAPHIC VARYING definition
    // entry.
    printString("visitGRAPHICVARYING", printVisitormethods);
    CharacterStringDataType characterStringDataType = dataTypesFactory.createCharacterStringDataType();
    characterStringDataType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_VARYING_LITERAL);
    PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("GRAPHIC VARYING");
	if (def != null && !def.getName().isEmpty()) {
	  characterStringDataType.setName((String)def.getName().get(0));
	}
    if (n.get_length() != null) {  // length
      Integer length = (Integer)n.get_length().accept(this);
      characterStringDataType.setLength(length.intValue());
	}

	if (n.get_ccsid_clauses() != null) { // ccsid clause
	  n.get_ccsid_clauses().accept(this, characterStringDataType);
	}
    return characterStringDataType;
  }

  /**
 * DBCLOB get_left_paren_large_object_length_right_paren_opt get_ccsid_clauses
 */
  public Object visit(DB2ParserISeries.DBCLOB n) {
	// DBCLOB defaults to a length of 1048576 and accepts a multiplier, so DBCLOB(1M) gives 1048576
	// as well.
	printString("visitDBCLOB", printVisitormethods);
	CharacterStringDataType characterStringDataType = dataTypesFactory.createCharacterStringDataType();
	characterStringDataType.setPrimitiveType(PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("DBCLOB");
	if (def != null && !def.getName().isEmpty()) {
      characterStringDataType.setName((String)def.getName().get(0));
	}

    characterStringDataType.setLength(1*1024*1024);
	if (n.get_left_paren_large_object_length_right_paren_opt() != null) {
      ArrayList lengthAndMultiplier = (ArrayList)n.get_left_paren_large_object_length_right_paren_opt().accept(this);
      if (lengthAndMultiplier.size() == 1) {
		characterStringDataType.setLength(((Integer)lengthAndMultiplier.get(0)).intValue());
      } else if(lengthAndMultiplier.size() == 2) {
		setLengthwithMultipler(characterStringDataType, ((Integer)lengthAndMultiplier.get(0)).intValue(), (String)lengthAndMultiplier.get(1));
      }
    }

	if (n.get_ccsid_clauses() != null) { // ccsid clause
	  n.get_ccsid_clauses().accept(this, characterStringDataType);
	}
    return characterStringDataType;
  }

  /**
   * DATALINK optionally takes a plain length; the CCSID visit is made with this object but
   * setCharacterSetByteSize changes only character string types.
   */
  public Object visit(DB2ParserISeries.DATALINK n){
    printString("visitDATALINK", printVisitormethods);
    DataLinkDataType dataLinkDataType = dataTypesFactory.createDataLinkDataType();
	dataLinkDataType.setPrimitiveType(PrimitiveType.DATALINK_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition(PrimitiveType.DATALINK_LITERAL.getName());
	if (def != null && !def.getName().isEmpty()) {
      dataLinkDataType.setName((String)def.getName().get(0));
	}
	if (n.get_left_paren_length_right_paren_opt() != null) {
      Integer length = (Integer)n.get_left_paren_length_right_paren_opt().accept(this);
      dataLinkDataType.setLength(length.intValue());
	}

	if (n.get_ccsid_clauses() != null) {
	  n.get_ccsid_clauses().accept(this, dataLinkDataType);
	}
    return dataLinkDataType;
  }

  /**
   * ROWID is modeled as an IntegerDataType with the INTEGER primitive type; only its name comes
   * from the ROWID definition entry.
   */
  public Object visit(DB2ParserISeries.ROWID n) {
    printString("visitROWID", printVisitormethods);
    IntegerDataType integerDataType = dataTypesFactory.createIntegerDataType();
	integerDataType.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
	PredefinedDataTypeDefinition def = dbDef.getPredefinedDataTypeDefinition("ROWID");
	if (def != null && !def.getName().isEmpty()) {
	  integerDataType.setName((String)def.getName().get(0));
	}
    return integerDataType;
  }

  /**
 * Replaces a character string type with the matching binary string type.
 */
  public Object visit(DB2ParserISeries.FOR_BIT_DATA n, Object datatype) {
    // Replaces a character string type with a new binary string type; any other object is returned
    // unchanged, so callers must use the return value.
    printString("visitFOR_BIT_DATA", printVisitormethods);
    if (datatype instanceof CharacterStringDataType) {
	  PrimitiveType originalPrimitiveType = ((CharacterStringDataType)datatype).getPrimitiveType();
      String dataTypeName = ((DataType)datatype).getName();
	  // The lookup key is the old name plus this suffix, so a type named CHARACTER is looked up as
	  // CHARACTER () FOR BIT DATA.
	  dataTypeName += " () FOR BIT DATA";
	  // The original object is dropped here; its length and character set are not carried over,
	  // which is why callers set the length after this visit.
	  datatype = dataTypesFactory.createBinaryStringDataType();
	  // CHARACTER maps to BINARY and CHARACTER VARYING to BINARY VARYING; any other character
	  // primitive leaves the new object's primitive type at its factory value.
	  if (originalPrimitiveType.equals(PrimitiveType.CHARACTER_LITERAL)) {
		((BinaryStringDataType)datatype).setPrimitiveType(PrimitiveType.BINARY_LITERAL);
	  } else if (originalPrimitiveType.equals(PrimitiveType.CHARACTER_VARYING_LITERAL)) {
        ((BinaryStringDataType)datatype).setPrimitiveType(PrimitiveType.BINARY_VARYING_LITERAL);
      }

      PredefinedDataType type = dbDef.getPredefinedDataType(dataTypeName);
      ((BinaryStringDataType)datatype).setName(type.getName());
    }
	return datatype;
  }

  /**
   * Records the FOR SBCS DATA subtype on the character type's iSeries character set and returns
   * the same object.
   */
  public Object visit(DB2ParserISeries.FOR_SBCS_DATA n, Object datatype) {
    printString("visitFOR_SBCS_DATA", printVisitormethods);
    setCharacterSetByteSize(n, datatype);
	return datatype;
  }

  /**
   * Records the FOR MIXED DATA subtype in the same way and returns the same object.
   */
  public Object visit(DB2ParserISeries.FOR_MIXED_DATA n, Object datatype) {
    printString("visitFOR_MIXED_DATA", printVisitormethods);
    setCharacterSetByteSize(n, datatype);
    return datatype;
  }

  /**
   * Records the CCSID number and normalization subtype, all through setCharacterSetByteSize.
   */
  public Object visit(DB2ParserISeries._ccsid_clauses n, Object datatype) {
    printString("visit_ccsid_clauses", printVisitormethods);
    setCharacterSetByteSize(n, datatype);
	return datatype;
  }

  /**
   * Without a list argument an identifier chain yields null; the list-taking form is the one that
   * collects its parts.
   */
  public Object visit(DB2ParserISeries._identifier_chain n) {
    printString("visitIdentifierChain1", printVisitormethods);
    return null;
  }

  /**
 * Adds each identifier of the chain to the given list.
 */
  public Object visit(DB2ParserISeries._identifier_chain n, Object list) {
	// The chain is left-recursive: the prefix chain is visited before the last identifier, so for
	// A.B.C the list receives A, B, C in order.
	printString("visitIdentifierChain2", printVisitormethods);
	if (n instanceof DB2ParserISeries._identifier_chain){
      DB2ParserISeries._identifier_chain identifierChain = (DB2ParserISeries._identifier_chain)n;
	  if (identifierChain.get_identifier_chain() != null)
	    identifierChain.get_identifier_chain().accept(this, list);

	  if (identifierChain.get_identifier() != null)
	    identifierChain.get_identifier().accept(this, list);
    }
	return list;
  }

  /**
   * Returns the identifier's raw spanned text; callers convert it to catalog form when they store
   * it.
   */
  public Object visit(DB2ParserISeries.RegularIdentifier n) {
	printString("visitRegularIdentifier", printVisitormethods);
	return getSpannedText(n);
  }

  /**
   * Appends the raw identifier text to the list passed in; the list must be an ArrayList for the
   * cast to succeed.
   */
  public Object visit(DB2ParserISeries.RegularIdentifier n, Object list) {
	printString("visitRegularIdentifier2", printVisitormethods);
    ((ArrayList)list).add(getSpannedText(n));
	return list;
  }

  /**
   * A delimited identifier is appended exactly as spanned, so any delimiters in the token's span
   * stay in the text handed to the caller.
   */
  public Object visit(DB2ParserISeries.DelimitedIdentifier n, Object list) {
	printString("visitDelimitedIdentifier", printVisitormethods);
    ((ArrayList)list).add(getSpannedText(n));
	return list;
  }

  /**
   * Single-argument form, returning the delimited identifier's spanned text as a String.
   */
  public Object visit(DB2ParserISeries.DelimitedIdentifier n) {
    printString("visitRegularIdentifier3", printVisitormethods);
	return getSpannedText(n);
  }

  /**
   * A Unicode identifier is appended to the list as its raw spanned text, like the other
   * identifier forms.
   */
  public Object visit(DB2ParserISeries.UnicodeIdentifier n, Object list) {
	printString("visitUnicodeIdentifier", printVisitormethods);
    ((ArrayList)list).add(getSpannedText(n));

	return list;
  }

  /**
   * Returns [precision, scale] as Integers, the two-element list that NUMERIC and DECIMAL read.
   */
  public Object visit(DB2ParserISeries.PrecisionAndScale n) {
	printString("visitPrecisionAndScale", printVisitormethods);
  	Integer intPrecision = (Integer)n.get_precision().accept(this);
  	Integer intScale = (Integer)n.get_scale().accept(this);
  	ArrayList values = new ArrayList(2);

  	values.add(intPrecision);
  	values.add(intScale);

  	return values;
  }

  /**
   * Returns a one-element list holding only the precision, which makes the scale check in NUMERIC
   * and DECIMAL fail.
   */
  public Object visit(DB2ParserISeries.PrecisionOnly n) {
    printString("visitPrecisionOnly", printVisitormethods);
	Integer intPrecision = (Integer)n.get_precision().accept(this);
    ArrayList values = new ArrayList(1);

    values.add(intPrecision);

    return values;
  }

  /**
   * Parses the spanned digits; text that does not parse yields null rather than 0.
   */
  public Object visit(DB2ParserISeries._precision n) {
    printString("visit_precision", printVisitormethods);
    String precisionValue = getSpannedText(n);
    try {
      Integer intPrecision = new Integer(precisionValue);
	  return intPrecision;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * Scale counterpart of the precision visitor, also returning null when the text does not parse.
   */
  public Object visit(DB2ParserISeries._scale n) {
    printString("visit_scale", printVisitormethods);
    String scaleValue = getSpannedText(n);
    try {
      Integer intScale = new Integer(scaleValue);
	  return intScale;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * Returns the length as an Integer, or 0 when the spanned text does not parse; this is the value
   * the length clause visitors return.
   */
  public Object visit(DB2ParserISeries.CharacterLength n) {
	printString("visitCharacterLength", printVisitormethods);
	String characterLengthValue = getSpannedText(n);
    try {
      Integer intCharacterLength = new Integer(characterLengthValue);
	  return intCharacterLength;
    } catch (NumberFormatException e) {
      return new Integer(0);
    }
  }

  /**
   * Returns the length list built by the nested large object length visitor.
   */
  public Object visit(DB2ParserISeries.LargeObjectLengthSpec n) {
    printString("visitLargeObjectLengthSpec", printVisitormethods);
    Object result = (ArrayList)n.get_large_object_length().accept(this);
	return result;
  }

  /**
   * Builds [length] or [length, multiplier] from a separated length and multiplier, so 2 M gives
   * [2, M]; text that does not parse becomes length 0.
   */
  public Object visit(DB2ParserISeries.LargeObjectLengthInteger n) {
    printString("visitLargeObjectLengthInteger", printVisitormethods);
	ArrayList lengthAndMultiplier = new ArrayList(2);
	String length = getSpannedText(n.getunsigned_integer());
	try {
	  Integer intLength = new Integer(length);
	  lengthAndMultiplier.add(intLength);
	} catch (NumberFormatException e) {
	  lengthAndMultiplier.add(new Integer(0));
	}

    // The character length units node is visited, but its result is not kept and does not change
    // the list.
    if (n.get_char_length_units_opt() != null) {
      n.get_char_length_units_opt().accept(this);
	}
    // The multiplier node type decides the letter added as the list's second element.
    if (n.get_multiplier_opt() != null) {
      DB2ParserISeries.I_multiplier multiplier = (DB2ParserISeries.I_multiplier) n.get_multiplier_opt();
	  if (multiplier instanceof DB2ParserISeries.K) lengthAndMultiplier.add(new String("K"));
	  else if (multiplier instanceof DB2ParserISeries.M) lengthAndMultiplier.add(new String("M"));
	  else if (multiplier instanceof DB2ParserISeries.G) lengthAndMultiplier.add(new String("G"));
    }
	return lengthAndMultiplier;
  }

  /**
 * Splits a length token such as 10K into its number and multiplier.
 */
  public Object visit(DB2ParserISeries.LargeObjectLengthToken n) {
	// Handles a length written as one token such as 10K: a trailing K, M or G in either case is
	// removed and recorded in uppercase, giving [10, K].
	printString("visitLargeObjectLengthToken", printVisitormethods);
	ArrayList lengthAndMultiplier = new ArrayList(1);
	String length = getSpannedText(n.getlargeObjectLengthToken());
	String multiplier = null;
	if (length.endsWith("K") || length.endsWith("k")) {
      length = length.substring(0, length.length() - 1);
	  multiplier = "K";
	} else if (length.endsWith("M") || length.endsWith("m")) {
      length = length.substring(0, length.length() - 1);
      multiplier = "M";
	} else if (length.endsWith("G") || length.endsWith("g")) {
      length = length.substring(0, length.length() - 1);
      multiplier = "G";
	}

	// The remaining text is parsed as the length, and 0 is used when it does not parse.
	try {
	  Integer intLength = new Integer(length);
	  lengthAndMultiplier.add(intLength);
	} catch (NumberFormatException e) {
	  lengthAndMultiplier.add(new Integer(0));
	}

	// The multiplier is appended only when a suffix was found, so a plain 512 gives the
	// one-element list [512].
	if (multiplier != null) lengthAndMultiplier.add(multiplier);
    if (n.get_char_length_units_opt() != null) {
      n.get_char_length_units_opt();
	}
	return lengthAndMultiplier;
  }

  /**
   * Returns the nested length node's value, an Integer from the character length visitor.
   */
  public Object visit(DB2ParserISeries.LengthSpec n) {
    printString("visitLengthSpec", printVisitormethods);
	return n.get_length().accept(this);
  }

  /**
   * Sets the values a routine has before any clause is read: language SQL, MODIFIES SQL DATA,
   * implicit schema and, for procedures, a new savepoint level.
   */
  private void setDefaultValues(DB2Routine routine) {
    routine.setLanguage("SQL");
    routine.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
    routine.setImplicitSchema(true);
    if (routine instanceof DB2Procedure) {
      DB2Procedure procedure = (DB2Procedure) routine;
      procedure.setOldSavePoint(false);
	}
  }

  /**
   * Scales a length by K, M or G for large object types, then stores it through setLength; for any
   * other type the multiplier is ignored and the raw length is stored.
   */
  public static void setLengthwithMultipler(DataType datatype, int length, String multipler) {
    if(datatype instanceof PredefinedDataType) {
      // the multiplier applies to large object types only
      int definedType = ((PredefinedDataType)datatype).getPrimitiveType().getValue();
      // Only the CLOB, BLOB and DBCLOB primitive types reach the scaling code; every other value
      // falls through with the length unchanged.
      switch (definedType) {

      case PrimitiveType.CHARACTER_LARGE_OBJECT:
      case PrimitiveType.BINARY_LARGE_OBJECT:
      case PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT:
        // A null or empty multiplier leaves the length unscaled; only its first character is read,
        // in either case.
        if (multipler!= null && multipler.length() > 0) {
          char mult = multipler.charAt(0);
          switch (mult) {
          case 'K':
          case 'k':
            // K multiplies by 1024, so 10K becomes 10240.
            length *= 1024;
            break;
          case 'M':
          case 'm':
            // M multiplies by 1048576, so 2M becomes 2097152.
            length *= 1048576;
            break;
            //2 gig in bytes is the maximum size (before minus the end character bits)
            //we can use to designate a large object.
            //2^31 is 2 gig bytes
          case 'G':
          case 'g':
            // For G, 0 and 1 are multiplied by 1073741824, so 1G is 1073741824; 2G evaluates to
            // 2147483647, the largest int value.
            if(length < 2) length = length* 1073741824;
            else if (length == 2) length = 1073741824*2 - 1;
            break;
          }
         }
        break;
      }
    }
    // The length is stored whether or not it was scaled, using the type-dispatching setter.
    setLength(datatype, length);

  }

  /**
   * Sets the length on binary string, character string and DataLink types; any other data type is
   * left unchanged.
   */
  public static void setLength(DataType datatype, int length) {
    if (datatype instanceof BinaryStringDataType) {
      ((BinaryStringDataType)datatype).setLength(length);
    } else if(datatype instanceof CharacterStringDataType) {
      ((CharacterStringDataType)datatype).setLength(length);
    } else if(datatype instanceof DataLinkDataType) {
      ((DataLinkDataType)datatype).setLength(length);
    }
    return;
  }

  /**
   * Attaches or updates an iSeries character set on a character string type, choosing the subtype
   * from the attribute node; other data types are not changed.
   */
  public void setCharacterSetByteSize(DB2ParserISeries.I_datatype_attributes_character_large_object datatypeAttribute, Object datatype) {
    printString("visitDATATYPE_ATTRIBUTE_CLAUSE", printVisitormethods);
    ISeriesCharacterSet iscs;
    if (datatypeAttribute != null) {
      if (datatype instanceof CharacterStringDataType) {
        CharacterStringDataType characterStringDataType = (CharacterStringDataType) datatype;
        // A missing character set is created with the UNDEFINED subtype, so the code below always
        // has a set to update.
        if (characterStringDataType.getCharacterSet() == null){
          iscs = iseriesFactory.createISeriesCharacterSet();
          iscs.setSubtype(ISeriesCharacterSetSubtype.UNDEFINED_LITERAL);
          characterStringDataType.setCharacterSet(iscs);
        }
        // An existing set is reused, so a later attribute on the same type overwrites the subtype
        // or CCSID written by an earlier one.
        iscs = (ISeriesCharacterSet)characterStringDataType.getCharacterSet();
        if (datatypeAttribute instanceof DB2ParserISeries.FOR_SBCS_DATA) {
          printString("FOR SBCS DATA", printElements);
          iscs.setSubtype(ISeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL);
        } else if (datatypeAttribute instanceof DB2ParserISeries.FOR_MIXED_DATA) {
          printString("FOR MIXED DATA", printElements);
          iscs.setSubtype(ISeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL);
        } else if (datatypeAttribute instanceof DB2ParserISeries._ccsid_clauses ) {
          printString("DEFINED_BY_CCSID", printElements);
          DB2ParserISeries._ccsid_clauses ccsidClause = (DB2ParserISeries._ccsid_clauses) datatypeAttribute;
          // The CCSID digits are parsed and stored back as a string; text that does not parse
          // stores 0 instead.
          String ccsid = getSpannedText(ccsidClause.getCCSID_INTEGER());
          try {
            Integer intCCSID = new Integer(ccsid);
            iscs.setCcsid(intCCSID.toString());
          } catch (NumberFormatException e) {
            Integer intCCSID = new Integer(0);
            iscs.setCcsid(intCCSID.toString());
          }
          // An explicit NORMALIZED or NOT NORMALIZED clause picks the matching DEFINED_BY_CCSID
          // subtype.
          if (ccsidClause.get_ccsid_normalized_clauses() != null) {
            DB2ParserISeries.I_ccsid_normalized_clauses normalizedClause = ccsidClause.get_ccsid_normalized_clauses();
            if (normalizedClause instanceof DB2ParserISeries.CCSID_NOT_NORMALIZED) {
              iscs.setSubtype(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL);
            } else if (normalizedClause instanceof DB2ParserISeries.CCSID_NORMALIZED) {
              iscs.setSubtype(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NORMALIZED_LITERAL);
            }
          } else {
            // Without a normalization clause the CCSID subtype is NOT NORMALIZED.
            iscs.setSubtype(ISeriesCharacterSetSubtype.DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL);
          }
        } else {
          // Any other attribute kind resets the subtype to UNDEFINED.
          printString("undefined visitDATATYPE_ATTRIBUTE_CLAUSE", printElements);
          iscs.setSubtype(ISeriesCharacterSetSubtype.UNDEFINED_LITERAL);
		}
      }
    }
  }
}
