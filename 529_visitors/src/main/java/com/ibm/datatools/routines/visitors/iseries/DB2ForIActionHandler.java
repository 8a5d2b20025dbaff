/*
 * Turns the parse actions for one DB2 for i CREATE PROCEDURE or CREATE FUNCTION statement into a
 * DB2Routine model. The parser calls handleParseAction once per reduction with an action ID. The
 * handler reads token text from the parser's token stream and saves the routine name, schema,
 * language, parameter style, specific name and external name in fields. It builds each parameter
 * in the parameter field and moves it into parameters when the parameter is complete. Once the
 * routine body starts, later actions are ignored; getParserResult then builds the routine from the
 * saved fields, but only if a create action was seen.
 */
package com.ibm.datatools.routines.visitors.iseries;

import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSet;
import com.ibm.db.models.db2.iSeries.ISeriesCharacterSetSubtype;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.parsers.sql.parser.ISQLParseActionHandler;
import com.ibm.db.parsers.sql.parser.ISQLParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import lpg.runtime.IPrsStream;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.NumericalDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;

/**
 * This class handles the parse actions of a DB2 for i routine statement and collects the routine
 * and its parameters found during the parsing.
 *
 */
public class DB2ForIActionHandler implements ISQLParseActionHandler
{
		/**
		 * When true, every handled action first writes its ID, subcode, action name and the first
		 * right-hand token's line, column, text and index to standard error; being static, the
		 * setting is shared by all instances.
		 */
		private static boolean debugAction = true;
		private static boolean debug = true;
		
		/**
		 * Maps action IDs to readable action names; it is used here only for the debug output and
		 * is shared by every instance.
		 */
		public static DB2ForIActionCodeLookup lookup = new DB2ForIActionCodeLookup();
		
		/**
		 * Action 10 pushes each identifier token with its start offset, and the parameter-name
		 * actions pop the newest one, so a name must have been pushed before those actions run.
		 */
		private Stack<Identifier> identifiers = new Stack<Identifier>();
		private ISeriesFactory iseriesFactory = ISeriesFactory.eINSTANCE;
		private DB2ModelFactory db2ModelFactory = DB2ModelFactory.eINSTANCE;
		private SQLRoutinesFactory sqlRoutinesFactory = SQLRoutinesFactory.eINSTANCE;
		// It is assumed that the parameters for the most recently created routine are in
		// "parameters".
		private List<Parameter> parameters = new ArrayList<Parameter>();
		/**
		 * Looked up once per instance; getDataType uses it to turn a parsed type name into a
		 * predefined data type.
		 */
		DatabaseDefinition databaseDefinition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition("DB2 UDB iSeries", "V7R1");
		
		/**
		 * Stays "SQL" unless a LANGUAGE clause action overwrites it with the language token.
		 */
		private String language = "SQL";
		private String dataAccess = ""; 
		/**
		 * Becomes false only when a qualified routine name (actions 2016 to 2019) is seen;
		 * getParserResult then attaches a schema object built from schemaName.
		 */
		private boolean isImplicitSchema = true;
		private String schemaName = null;
		private int startToken = 0;
		private boolean isCreate = false; // "create" routine statement, not "alter" or "drop".
		/**
		 * Parameter under construction: getParameter creates it lazily, the type, mode and name
		 * actions fill it in, and the completion actions add it to parameters and set it back to
		 * null.
		 */
		private Parameter parameter = null;
		private boolean isBody = false; // true once start of routine body is found.
		/**
		 * The first name token wins, because the name actions only assign it while it is null;
		 * getParserResult clears it so the next statement can set it again.
		 */
		String routineName = null;
		boolean isFunction = false;
		boolean isREPLACE = true;
		
		// Saves clauses' values from parsing file.
		private String isExternal = null;
		private String isDebug = null;
		private String specific = null;
		private String parameterStyle = null;
		/**
		 * "S" by default; action 1250 switches it to "T", and it is applied only when the routine
		 * is built as a function.
		 */
		private String functionType = "S";
		/**
		 * Only the first token from action 1934 is kept; getParserResult strips the single quotes
		 * before using it.
		 */
		private String externalName = null;
		
		
		/**
		 * @return The data model class instances that are found during the parsing.
		 */
		List<DB2Routine> getParserResult() {
		  // Without a create action (for example, after an ALTER or DROP statement, or before any
		  // parse), the result is an empty list and nothing is reset.
		  if (!isCreate) return new ArrayList<DB2Routine>();
	    isCreate = false;
	     
	    DB2Routine routine = null;
	    
	    // Action 1217 decides between a user-defined function, which also receives the function
	    // type, and a procedure.
	    if (isFunction) {
	      routine = db2ModelFactory.createDB2UserDefinedFunction();
	      ((DB2Function)routine).setFunctionType(functionType);
	    } else {
	      routine = db2ModelFactory.createDB2Procedure();
	    }
	    
	    routine.setLanguage(language);
	    // Unquoted names are folded to upper case, as SQL ordinary identifiers are, while
	    // delimited names keep their case: myProc becomes MYPROC, but "myProc" stays as written.
	    if ( (null != routineName) && !routineName.startsWith("\"") )
	    	routineName = routineName.toUpperCase();
	    routine.setName(routineName);
	    // The data access is always MODIFIES SQL DATA; the parsed clause never affects it.
	    routine.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
	    routineName = null;
	    // Makes sure the routine carries exactly one DB2ExtendedOptions entry when the model gave
	    // it none.
	    if ( routine.getExtendedOptions() == null || routine.getExtendedOptions().isEmpty() ) {
	    	DB2ExtendedOptions deo = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
	    	routine.getExtendedOptions().add(deo);
	    }
	       
	    
			isCreate = false; // for next statement
			if (specific != null) {
				routine.setSpecificName(specific);
			}
			// isExternal and externalName both feed the external name; externalName is applied
			// second, so it wins when both are set.
			if (isExternal != null) {
				routine.setExternalName(isExternal);
			}
			if (parameterStyle != null) {
				routine.setParameterStyle(parameterStyle);
			}
			if (externalName != null) {
				// Quotes are removed from the literal token, so 'MYLIB/MYPGM' is stored as
				// MYLIB/MYPGM.
				routine.setExternalName(externalName.replaceAll("'", ""));
			}
			
			routine.setImplicitSchema(isImplicitSchema);
			// A schema object is made only for an explicit qualifier, and it follows the same
			// upper-case rule as the routine name.
			if (!isImplicitSchema) {
				DB2Schema schema = db2ModelFactory.createDB2Schema();
				if ( (null != schemaName) && !schemaName.startsWith("\"") )
					schemaName = schemaName.toUpperCase();
				schema.setName(schemaName);
				routine.setSchema(schema);
			}			
			
			// Add in parameters...
      routine.setSource(db2ModelFactory.createDB2Source());
      // The collected parameters are copied in, but the list itself is not cleared here; only
      // action 2721 empties it.
      routine.getParameters().addAll(parameters);
			
			List<DB2Routine> result = new ArrayList<DB2Routine>();
			
			result.add(routine);
			
		  return result;
		}
		
		/**
		 * Use the length string to set the size of the specific dataType.  If it is not a size, do nothing.
		 * @param dataType
		 * @param length
		 */
		private void setLength(DataType dataType, String length){
			// A non-numeric length makes Integer.valueOf throw, and the catch leaves the type
			// unchanged. For exact numeric types the number is stored as the scale, and for
			// approximate numeric types as the precision.
			if (dataType instanceof PredefinedDataType){
      	try {
      		int len = Integer.valueOf(length).intValue();
     			if (dataType instanceof CharacterStringDataType){
     				CharacterStringDataType d = (CharacterStringDataType)dataType;
     				d.setLength(len);
     			} else if (dataType instanceof ExactNumericDataType){
     				ExactNumericDataType d = (ExactNumericDataType)dataType;
     				d.setScale(len);
     			} else if (dataType instanceof BinaryStringDataType){
     				BinaryStringDataType d = (BinaryStringDataType)dataType;
     				d.setLength(len);
     			} else if (dataType instanceof ApproximateNumericDataType){
     				ApproximateNumericDataType d = (ApproximateNumericDataType)dataType;
     				d.setPrecision(len);
     			}
      	} catch (Exception e){
      		// ignore
      	}
     	}
		}
		
		/**
		 * Use the precision string to set the precision of the specific dataType.  If it is not a number, do nothing.
		 * @param dataType
		 * @param precision
		 */
		private void setPrecision(DataType dataType, String precision){
			// Exact numeric types are handled first; any other NumericalDataTypeImpl also takes
			// the value as its precision. Non-numeric text is ignored through the catch.
			if (dataType instanceof PredefinedDataType){
      	try {
      		int prec = Integer.valueOf(precision).intValue();
     			if (dataType instanceof ExactNumericDataType){
     				ExactNumericDataType d = (ExactNumericDataType)dataType;
     				d.setPrecision(prec);
     			} else if (dataType instanceof NumericalDataTypeImpl){
     				NumericalDataTypeImpl d = (NumericalDataTypeImpl)dataType;
     				d.setPrecision(prec);
     			}
      	} catch (Exception e){
      		// ignore
      	}
     	}
		}
		
		/**
		 * This method handles visit to an action in the parse table.
		 * 
		 * @param actionID int ActionID
		 * @param subcodeID int SubCode ID
		 */
		public void handleParseAction(final ISQLParser parser,
				final int actionID, final int subcodeID) {
			// Once the body has started, nothing after it can change the routine or its
			// parameters.
			if(isBody)
				return;
			
			IPrsStream tStr = parser.getIPrsStream();
				
			int tLine, tColumn, tTokIdx;
			
			if(debugAction) {
				System.err.println("actionID:" + actionID);
				System.err.println(" subcodeID:" + subcodeID);
				System.err.println("action:" + lookup.getAction(actionID));
				if (subcodeID != 0)
					System.err.println("subcode:" + lookup.getAction(actionID));
				tTokIdx = parser.getRhsTokenIndex(1);
				tLine = tStr.getLine(tTokIdx);
				tColumn = tStr.getColumn(tTokIdx);
  			System.err.println("line: " + tLine);
				System.err.println("col: " + tColumn);
				System.err.println("text: " + tStr.getTokenText(tTokIdx) + ";tokIdx=" + tTokIdx);
				System.err.println();
			}
			
			switch (actionID) {
			
			// Saves the identifier text and its offset so that a later parameter-name action can
			// pop it.
			case 10:	// identifier
					tTokIdx = parser.getRhsTokenIndex(1);
					Identifier identifier = new Identifier(tStr.getTokenText(tTokIdx));
					identifier.setOffset(tStr.getStartOffset(tTokIdx));
					identifiers.push(identifier);
				break;

			// These parameter styles are one token long; the token text is stored as written.
			case 374:
			case 375:
			case 376:
			case 377:
			case 379:
			case 380:
			case 382:
				tTokIdx = parser.getRhsTokenIndex(1);
				parameterStyle = tStr.getTokenText(tTokIdx);
				break;
			// These parameter styles are three tokens joined with spaces, and the result is
			// printed to standard error whatever the debug flags are.
			case 378:
			case 381:
				tTokIdx = parser.getRhsTokenIndex(1);
				parameterStyle = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				parameterStyle += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				parameterStyle += " " + tStr.getTokenText(tTokIdx);
				System.err.println(parameterStyle);
				break;

			// Marks the start of the routine body; because of the guard at the top, every later
			// action returns at once.
			case 590 :
			case 1254 :
				isBody = true;
				break;
	 
			// Extends the current parameter's type name with the next two tokens, so a type must
			// already have been set on that parameter; otherwise getDataType() returns null and
			// the call fails.
			case 692:
				DataType oldDataType = getParameter().getDataType();
				String typeName = oldDataType.getName();
				tTokIdx = parser.getRhsTokenIndex(1);
				typeName +=  " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				typeName +=  " " + tStr.getTokenText(tTokIdx);
				oldDataType.setName(typeName);
				break;
			// Builds a subtype name such as FOR BIT DATA from three tokens and looks it up as an
			// iSeries character set subtype; only character string types receive the character
			// set.
			case 693:
			case 694:
			case 695:
				oldDataType = getParameter().getDataType();
				tTokIdx = parser.getRhsTokenIndex(1);
				String subTypeName =  tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				subTypeName +=  " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				subTypeName +=  " " + tStr.getTokenText(tTokIdx);
				
				//for charset FOR MIXED DATA, FOR BIT DATA or FOR SBCS DATA components
				if (oldDataType instanceof CharacterStringDataType){
				  ISeriesCharacterSet characterSet = ISeriesFactory.eINSTANCE.createISeriesCharacterSet();
				  characterSet.setSubtype(ISeriesCharacterSetSubtype.get(subTypeName));
				  ((CharacterStringDataType)oldDataType).setCharacterSet(characterSet);  
				}
				break;

			case 1217:
				isFunction = true;
				break;
			case 1225:
				tTokIdx = parser.getRhsTokenIndex(1);
				isDebug = tStr.getTokenText(tTokIdx);
				break;
			// Ends a parameter: it is appended if one was started, and the field is cleared so
			// that the next type or mode action creates a new one.
			case 1244:
			case 1245:
			case 1861:
			case 1862:
			case 1868:
			 	if (parameter != null) parameters.add(parameter);
			 	parameter = null;
			 	break;	
			case 1250 :
				functionType = "T";
				break;
			// The mode keyword token is converted by getMode and set on the current parameter.
			case 1468:
			case 1469:
			case 1470:
				tTokIdx = parser.getRhsTokenIndex(1);
				getParameter().setMode(getMode(tStr.getTokenText(tTokIdx)));
				break;
			// The language name is the second token of the clause.
			case 1627:
			case 1628:
			case 1630:
			case 1631:
				tTokIdx = parser.getRhsTokenIndex(2);
				language = tStr.getTokenText(tTokIdx);
				break;
			// This form appends "++" to the second token, so a token C is stored as C++.
			case 1629:
				tTokIdx = parser.getRhsTokenIndex(2);
				language = tStr.getTokenText(tTokIdx) + "++";
				break;

			// Both actions mark a create statement; 1847 also clears isREPLACE.
			case 1847 :
			  isREPLACE = false;
			  isCreate = true;
			  break;
			case 1848 :
				isCreate = true;
				break;
			// Pops the newest identifier as the parameter name; an empty stack would throw
			// EmptyStackException.
			case 1863:
			case 1864:
			case 1865:
				{
				String paramName =  identifiers.pop().getText();
				getParameter().setName(paramName);
				}
				break;
			 case 1934: 
				 tTokIdx = parser.getRhsTokenIndex(1);
			 	if (externalName == null)
			 		externalName =  tStr.getTokenText(tTokIdx);
			 	break;
			// Unqualified name: its only token is the routine name.
			case 2015:
				tTokIdx = parser.getRhsTokenIndex(1);
				if (routineName == null)
	 				routineName = tStr.getTokenText(tTokIdx);
				break;
			// The schema token at position 1 and the name token at position 3 come from a
			// qualified name; the schema is overwritten each time, but the name only while it is
			// unset.
			case 2016:
				tTokIdx = parser.getRhsTokenIndex(1);
				schemaName =  tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				if (routineName == null)
	 				routineName = tStr.getTokenText(tTokIdx);
				isImplicitSchema = false;
				break;
			// Same as the qualified form, but the schema and name tokens sit at positions 3 and 5.
			case 2017:
				tTokIdx = parser.getRhsTokenIndex(3);
				schemaName =  tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(5);
				if (routineName == null)
	 				routineName = tStr.getTokenText(tTokIdx);
				isImplicitSchema = false;
				break;
			case 2018:
				tTokIdx = parser.getRhsTokenIndex(1);
				schemaName =  tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				if (routineName == null)
	 				routineName = tStr.getTokenText(tTokIdx);
				isImplicitSchema = false;
				break;
			case 2019:
				tTokIdx = parser.getRhsTokenIndex(3);
				schemaName =  tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(5);
				if (routineName == null)
	 				routineName = tStr.getTokenText(tTokIdx);
				isImplicitSchema = false;
				break;
			// The specific name token is stored as written and later becomes the routine's
			// specific name.
			case 2598:
				tTokIdx = parser.getRhsTokenIndex(1);
				specific = tStr.getTokenText(tTokIdx);
				break;
			// Empties the collected parameters so that this statement's list does not include
			// those of an earlier one.
			case 2721:
				parameters.clear();
				break;

			// single token type name
			case 2841:
			case 2848:
			case 2855:
			case 2862:
			case 2863:
			case 2865:
			case 2870:
			case 2875:
			case 2886:
			case 2892:
			case 2896:
			case 2898:
				// The whole type is one keyword, resolved through getDataType with no length.
				tTokIdx = parser.getRhsTokenIndex(1);
				String type = tStr.getTokenText(tTokIdx);
				getParameter().setDataType(getDataType(type));
				break;

			// two token type name
			case 2842:
			case 2849:
			case 2856:
			case 2864:
			case 2876:
			case 2877:
			case 2878:
				// The two keywords are joined with a space before lookup, so a two-word type is
				// looked up as one name.
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				type += " " + tStr.getTokenText(tTokIdx);
				getParameter().setDataType(getDataType(type));
				break;

			// three token type name
			case 2843:
			case 2850:
			case 2887:
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				type += " " + tStr.getTokenText(tTokIdx);
				getParameter().setDataType(getDataType(type));
				break;

			// three token type name with length and unit
			case 2844:
			case 2851:
				// The type is set once without a length and then replaced by a fresh instance that
				// carries the length scaled by the unit from token 6.
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				type += " " + tStr.getTokenText(tTokIdx);
				getParameter().setDataType(getDataType(type));
				tTokIdx = parser.getRhsTokenIndex(5);
				String length =  tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(6);
				String unit =  tStr.getTokenText(tTokIdx);
				DataType dataType = getDataType(type);
				setLength(dataType, length, unit);
				getParameter().setDataType(dataType);
				break;

			// three token type name with length
			case 2845:
			case 2852:
			case 2859:
			case 2882:
			case 2884:
			case 2889:
				// The length is at position 5, after the three name tokens and the opening
				// parenthesis.
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(5);
				length =  tStr.getTokenText(tTokIdx);		
				dataType = getDataType(type);
				setLength(dataType, length);
				getParameter().setDataType(dataType);
				break;

			// two token type name with length
			case 2846:
			case 2853:
			case 2860:
			case 2867:
			case 2883:
			case 2885:
			case 2890:
				// The length is at position 4, after the two name tokens and the opening
				// parenthesis.
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(4);
				length =  tStr.getTokenText(tTokIdx);		
				dataType = getDataType(type);
				setLength(dataType, length);
				getParameter().setDataType(dataType);
				break;

			// single token type name with scale
			case 2847:
			case 2854:
			case 2861:
			case 2868:
			case 2873:
			case 2891:
			case 2894:
			case 2895:
			case 2897:
			case 2899:
				// Token 3 is passed through setLength, so exact numeric types store it as the
				// scale and character or binary types as the length.
				tTokIdx = parser.getRhsTokenIndex(1);		
				type = tStr.getTokenText(tTokIdx);		
				tTokIdx = parser.getRhsTokenIndex(3);
				String scale =  tStr.getTokenText(tTokIdx);
				dataType = getDataType(type);
				getParameter().setDataType(dataType);
				setLength(dataType, scale);
				break;

			// single token type name with scale and precision
			case 2871:
				// Token 3 goes through setLength and token 5 through setPrecision, on the same
				// instance that was already set on the parameter.
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				scale =  tStr.getTokenText(tTokIdx);		
				tTokIdx = parser.getRhsTokenIndex(5);
				String precision =  tStr.getTokenText(tTokIdx);		
				dataType = getDataType(type);
				getParameter().setDataType(dataType);
				setLength(dataType, scale);
				setPrecision(dataType, precision);
				break;

			// single token type name with length and unit
			case 2872:
			case 2893:
				// Tokens 3 and 4 are the number and its K, M or G unit inside the parentheses.
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				length =  tStr.getTokenText(tTokIdx);		
				tTokIdx = parser.getRhsTokenIndex(4);
				unit =  tStr.getTokenText(tTokIdx);		
				dataType = getDataType(type);
				setLength(dataType, length,unit);
				getParameter().setDataType(dataType);
				break;

			// four token type name
			case 2879:
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(4);
				type += " " + tStr.getTokenText(tTokIdx);
				getParameter().setDataType(getDataType(type));
				break;

			// four token type name with length and unit
			case 2880:
				// Both length and unit are read from token 6 here.
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(4);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(6);
				length =  tStr.getTokenText(tTokIdx);	
				dataType = getDataType(type);
				tTokIdx = parser.getRhsTokenIndex(6);
				unit =  tStr.getTokenText(tTokIdx);	
				setLength(dataType, length, unit);
				getParameter().setDataType(dataType);
				break;

			// four token type name with length
			case 2881:
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(4);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(6);
				length =  tStr.getTokenText(tTokIdx);	
				dataType = getDataType(type);
				setLength(dataType, length);
				getParameter().setDataType(dataType);
				break;

			// three token type name with length and unit
			case 2888:
				tTokIdx = parser.getRhsTokenIndex(1);
				type = tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(2);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(3);
				type += " " + tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(5);
				length =  tStr.getTokenText(tTokIdx);
				tTokIdx = parser.getRhsTokenIndex(6);
				unit =  tStr.getTokenText(tTokIdx);
				dataType = getDataType(type);
				setLength(dataType, length, unit);
				getParameter().setDataType(dataType);
				break;
			default:
				break;
			}
		}
		
		/**
		 * Use the length string to set the size of the specified data type.  If it is not a size, do nothing.
		 * @param dataType
		 * @param length
		 * @param unit
		 */
		private void setLength(DataType dataType, String length, String unit){
			// Units multiply the number in int arithmetic: 2 K gives 2048 and 1 G gives
			// 1073741824, but 2 G wraps to -2147483648 instead of raising an exception. Any unit
			// other than K, M or G counts as 1.
			int unitValue = 1;
			if ("K".equalsIgnoreCase(unit))
				unitValue = 1024;
			else if ("M".equalsIgnoreCase(unit))
				unitValue = 1024 * 1024;
			else if ( "G".equalsIgnoreCase(unit) )
				unitValue = 1024 * 1024 * 1024;
			
			if (dataType instanceof PredefinedDataType){
      	try {
      		int len = Integer.valueOf(length).intValue() * unitValue;
     			if (dataType instanceof CharacterStringDataType){
     				CharacterStringDataType d = (CharacterStringDataType)dataType;
     				d.setLength(len);
     			} else if (dataType instanceof ExactNumericDataType){
     				ExactNumericDataType d = (ExactNumericDataType)dataType;
     				d.setScale(len);
     			} else if (dataType instanceof BinaryStringDataType){
     				BinaryStringDataType d = (BinaryStringDataType)dataType;
     				d.setLength(len);
     			} else if (dataType instanceof ApproximateNumericDataType){
     				ApproximateNumericDataType d = (ApproximateNumericDataType)dataType;
     				d.setPrecision(len);
     			}
      	} catch (Exception e){
      		// ignore
      	}
     	}
		}
		
		/**
		 * Leaves every field as it is, so state from one statement stays on this instance.
		 */
		public void reset()
		{
		}
		

		
		/**
		 * When the stack is empty, a placeholder identifier with null text is pushed first, so
		 * every call ends with at least one identifier carrying the type.
		 */
		private void applyType(String type) {
			if(identifiers.isEmpty()) {
				Identifier  identifier = new Identifier(null);
				identifier.setType(type);
				identifiers.push(identifier);
			}
			for(Identifier identifier:identifiers) {
				identifier.setType(type);
			}
		}
		
		/**
		 * Replaces whatever is on the stack with a single new identifier for the name.
		 */
		private void applyName(String name) {
			if(!identifiers.isEmpty())
				identifiers.clear();
			Identifier  identifier = new Identifier(name);
			identifiers.push(identifier);
		}
		 
		/**
		 * Sets the same length text on every identifier currently on the stack; an empty stack
		 * changes nothing.
		 */
		private void applyLength(String length) {
			for(Identifier identifier:identifiers) {
				identifier.setLength(length);
			}
		}		
		  

		/**
		 * Lazily creates the parameter under construction, so type, mode and name actions can
		 * arrive in any order and all fill the same object.
		 */
		private Parameter getParameter(){
			if(parameter == null)
				parameter = sqlRoutinesFactory.createParameter();
			return parameter;
		}
		
		/**
		 * A missing or blank mode defaults to IN; any other text is upper-cased before the literal
		 * lookup, so inout is looked up as INOUT.
		 */
		private ParameterMode getMode(String mode){
			 if ( mode == null || mode.trim().equals("")) {
			        return ParameterMode.IN_LITERAL;
			 }
			 return ParameterMode.get(mode.toUpperCase());
		}			    
		 
		
		/**
		 * A name known to the database definition yields its predefined type, with the name
		 * upper-cased (integer becomes INTEGER). Any other name becomes a distinct user-defined
		 * type that keeps the text as parsed.
		 */
		private DataType getDataType(String typeName){
			DataType dataType = null;
			PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typeName);
			if (typeDefinition != null){
				dataType = databaseDefinition.getPredefinedDataType(typeDefinition);
				dataType.setName(typeName.toUpperCase());
			} else {
				dataType = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
				dataType.setName(typeName);
			}
			return dataType;
		}

}
