/*
 * Parses DB2 for iSeries SQL text into routine models, called procedure names or a body start
 * line. Each parsing path appends "\n;" to the text and feeds it through DB2Lexer, then
 * DB2ParserISeries. One ErrorMessageHandler is cleared before lexing and again before parsing, so
 * the list read after the parser holds only parser messages. The resulting Goal tree goes to one
 * of three visitors: a call visitor, a result visitor or a line visitor. Diagnostic text reaches
 * standard output only while the static debug flag is true.
 */
package com.ibm.datatools.routines.visitors.iseries;

import com.ibm.datatools.routines.visitors.RoutineVisitorsPlugin;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.parsers.sql.db2.common.ErrorMessageHandler;
import com.ibm.db.parsers.sql.db2.common.lexer.DB2Lexer;
import com.ibm.db.parsers.sql.db2.iseries.DB2ParserISeries;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class RoutineSourceEditUtilISeries {
	/**
	 * Every printString call in the class passes this flag, so setting it to true turns on all the
	 * console tracing at once.
	 */
	private static boolean debug = false;
	private static void printString(String outputString, boolean print){
			
		if (print){
			System.out.println(outputString);
	
		}
	}
	
	//parse for call in trigger only, this method will look into the model again
	public static ArrayList lookForCallStatement(Routine routine){
		
	
		String source = "";
		
		// A routine with no source is parsed as the empty string rather than skipped; a non-null
		// source must be a DB2Source for the cast to succeed.
		if (routine.getSource() != null){
			DB2Source db2Source = (DB2Source)routine.getSource();
			source = db2Source.getBody();
		}
		
		return lookForCallStatement(source);
	}
	
		
	//parse for call in trigger only, this method will use the passed in source and will NOT look into the model again
	public static ArrayList lookForCallStatement(String source){
		printString("using the new parser: lookForCallStatement", debug);
		
		// Stays empty when the source is null or the parser yields no tree.
		ArrayList returnList = new ArrayList(0);
		
		if(source != null){	
			// The appended ";" terminates a last statement that lacks one; the newline before it
			// keeps a trailing -- comment from absorbing it.
			DB2Lexer sql_lexer = new DB2Lexer((source+"\n;").toCharArray());
			ErrorMessageHandler errorMessages = new ErrorMessageHandler();
			sql_lexer.setMessageHandler(errorMessages);

			DB2ParserISeries sql_parser = new DB2ParserISeries(sql_lexer);
			sql_parser.resetTokenStream();
			errorMessages.initErrorList();
			printString("****Begin lexer: ",debug);
			sql_lexer.lexer(sql_parser);
			ArrayList errorList = errorMessages.getErrorList();
			if(errorList.size() > 0 ) printString("****Lex Failed",debug);
			else printString("****Lex Succeded",debug);
			// Clearing here means lexer messages are only traced and never reach any caller.
			errorMessages.initErrorList();

			Object ast = null;
			printString("****Begin parser: ",debug);
			// Unlike parseISeries, this calls parser(-1) directly with no first attempt through
			// parser().
			ast = sql_parser.parser(-1);
			errorList = errorMessages.getErrorList();
			errorList = errorMessages.getErrorList();
			if(errorList.size() > 0) {
				printString("****Parse Failed",debug);
			 	printString("****The Syntax Errors:",debug);
				for(int i = 0; i < errorList.size(); i++) printString((errorList.get(i)).toString(),debug);
			}
			else printString("****Parse Succeeded",debug);

			// The visitor still runs when parse errors were reported, as long as some tree came
			// back.
			DB2ISeriesCallVisitor visitor = new DB2ISeriesCallVisitor(sql_parser);
			if(ast != null){
				printString("Visitor starts: "+visitor.toString(),debug);
				returnList = (ArrayList)visitor.getProcedureNames((DB2ParserISeries.Goal)ast);
				printString("Visitor ends == "+returnList, debug);

			
			}
		
		}
		return returnList;
	}
	
	public static DB2Routine parseISeries(String newBody, ArrayList parseErrorList){
		printString("using the new iSeries parser", debug);
		
		DB2Routine newRoutine = null;
		
		// With "!" as the terminator and up to 200 errors allowed, text is tried here first; the
		// generated parser is used only when this yields no routine.
		ParserManagerForDB2IRoutine parserManager = new ParserManagerForDB2IRoutine();
		parserManager.setStatementTerminator("!");
		parserManager.setMaxErrorCount(200);
		DB2ForIActionHandler actionHandler = (DB2ForIActionHandler) parserManager.getHandler();
		parserManager.parse(newBody);
		List<DB2Routine> routines = actionHandler.getParserResult();
		// Only the first routine is kept, and its stored body is replaced by the exact text passed
		// in. This early return leaves parseErrorList untouched, so errors are collected only on
		// the fallback path.
		if(!routines.isEmpty()){
			DB2Routine routine = routines.get(0);
			routine.getSource().setBody(newBody);
			return routine;
		}
		else{
			
			// fall back to the generated iSeries parser
			DB2Lexer sql_lexer = new DB2Lexer((newBody+"\n;").toCharArray());
			ErrorMessageHandler errorMessages = new ErrorMessageHandler();
			sql_lexer.setMessageHandler(errorMessages);
			
			DB2ParserISeries sqlISeriesParser = new DB2ParserISeries(sql_lexer);
			sqlISeriesParser.resetTokenStream();
			errorMessages.initErrorList();
			printString("****Begin lexer: ",debug);
			sql_lexer.lexer(sqlISeriesParser);
			ArrayList errorList = errorMessages.getErrorList();
			
			if(errorList.size() > 0 ) printString("****Lex Failed",debug);
			else printString("****Lex Succeded",debug);
			errorMessages.initErrorList();
			
			Object ast = null;
			printString("****Begin parser: ",debug);
			// The no-argument parser() is tried first; if it returns null, parser(-1) is tried
			// below.
			ast = sqlISeriesParser.parser();
			errorList = errorMessages.getErrorList();
			
			if(errorList.size() > 0) {
				printString("****Parse Failed",debug);
				printString("****The Syntax Errors:",debug);
				for(int i = 0; i < errorList.size(); i++){
					printString((errorList.get(i)).toString(),debug);
				}
			}
			else printString("****Parse Succeded",debug);
			
			// Only parser messages are copied, appended after whatever the caller's list already
			// holds; a null list skips the copy.
			if(parseErrorList != null && errorList.size() != 0){
				Iterator<Object> itParseErrors = (errorList.iterator());
				while(itParseErrors.hasNext()){
					parseErrorList.add(itParseErrors.next());
				} 
			}
			
			if(ast == null){
				ast = sqlISeriesParser.parser(-1);
			}
			
			DB2ISeriesResultVisitor visitor = new DB2ISeriesResultVisitor(sqlISeriesParser);
			if(ast != null){
				printString("Visitor starts: "+visitor.toString(),debug);
				ArrayList returnList = new ArrayList();
				returnList =(ArrayList)visitor.visit((DB2ParserISeries.Goal)ast);
				
				
				printString("Visitor ends == "+returnList, debug);
				// Of everything the visitor returns, only the first element is kept, cast to
				// DB2Routine.
				if(!returnList.isEmpty()){
					newRoutine = (DB2Routine)returnList.get(0);
				
				}
			}
		
		}
		
		
		
		// The model's body is replaced by newBody, matching the first path.
		if(newRoutine != null && newRoutine.getSource() != null) {
			newRoutine.getSource().setBody(newBody);
		}
		
		return newRoutine;
	}
	
	
	/**
	 * Reads the whole file and parses it in one pass; a missing file gives an empty list, and a
	 * read error is logged and nothing of the file is parsed.
	 */
	public static ArrayList parseISeriesFile(String fileName, ArrayList parseErrorList){
		printString("using the new iSeries parser parseISeriesFile", debug);
		
		// Returned empty when the file cannot be opened.
		ArrayList returnList = new ArrayList(0);
		File file = new File(fileName);
		BufferedReader reader = null;
		try{
			// FileReader decodes with the platform default charset.
			reader = new BufferedReader(new FileReader(file));
		}catch( java.io.FileNotFoundException e){
			reader = null;			
		}
		
		if(reader != null){
			StringBuffer sb = new StringBuffer();
			String line = null;
			try{
				for( line = reader.readLine(); line != null; line = reader.readLine() ){
		    		// Every line, the last one included, gets a "\n", so CRLF files reach the
		    		// lexer with LF line ends only.
		    		sb.append( line ).append( "\n" );
		    	}
			}catch( IOException e ){
				// a partly read file is not parsed
				RoutineVisitorsPlugin.log(e);
				// The lexer still runs afterwards, on just "\n;".
				sb.setLength(0);
			}	
			try{
				// A failure to close is ignored; the text is already read.
				reader.close();
			}catch(IOException e){}
			
			// The whole file is one lexer input, so every routine the result visitor finds is
			// returned, not only the first.
			DB2Lexer sql_lexer = new DB2Lexer((sb.toString()+"\n;").toCharArray());
			ErrorMessageHandler errorMessages = new ErrorMessageHandler();
			sql_lexer.setMessageHandler(errorMessages);
			
			DB2ParserISeries sqlISeriesParser = new DB2ParserISeries(sql_lexer);
			sqlISeriesParser.resetTokenStream();
			errorMessages.initErrorList();
			printString("****Begin lexer: ",debug);
			sql_lexer.lexer(sqlISeriesParser);
			ArrayList errorList = errorMessages.getErrorList();
			
			if(errorList.size() > 0 ) printString("****Lex Failed",debug);
			else printString("****Lex Succeded",debug);
			errorMessages.initErrorList();
			
			Object ast = null;
			printString("****Begin parser: ",debug);
			ast = sqlISeriesParser.parser();
			errorList = errorMessages.getErrorList();
			
			if(errorList.size() > 0) {
				printString("****Parse Failed",debug);
				printString("****The Syntax Errors:",debug);
				for(int i = 0; i < errorList.size(); i++){
					printString((errorList.get(i)).toString(),debug);
				}
			}
			else printString("****Parse Succeded",debug);
			
			if(parseErrorList != null && errorList.size() != 0){
				Iterator<Object> itParseErrors = (errorList.iterator());
				while(itParseErrors.hasNext()){
					parseErrorList.add(itParseErrors.next());
				} 
			}
			
			if(ast == null){
				ast = sqlISeriesParser.parser(-1);
			}
			
			DB2ISeriesResultVisitor visitor = new DB2ISeriesResultVisitor(sqlISeriesParser);
			if(ast != null){
				printString("Visitor starts: "+visitor.toString(),debug);
				// The visitor's list replaces the empty default in full.
				returnList =(ArrayList)visitor.visit((DB2ParserISeries.Goal)ast);
				
				
				printString("Visitor ends == "+returnList, debug);
				
			}
		
		}
		
		return returnList;
		
	}
	
	/**
	 * Splits the file text on the literal terminator and runs each piece through parseISeries,
	 * which errors from every piece are appended to. Only routines with a non-null name are kept.
	 */
	public static ArrayList parseISeriesFile(String fileName, ArrayList parseErrorList, String terminator){
		printString("using the new iSeries parser parseISeriesFile", debug);
		
		ArrayList returnList = new ArrayList(0);
		File file = new File(fileName);
		BufferedReader reader = null;
		try{
			reader = new BufferedReader(new FileReader(file));
		}catch( java.io.FileNotFoundException e){
			reader = null;			
		}
		
		if(reader != null){
			StringBuffer sb = new StringBuffer();
			String line = null;
			try{
				for( line = reader.readLine(); line != null; line = reader.readLine() ){
		    		sb.append( line ).append( "\n" );
		    	}
			}catch( IOException e ){
				// a partly read file is not parsed
				RoutineVisitorsPlugin.log(e);
				sb.setLength(0);
			}	
			try{
				reader.close();
			}catch(IOException e){}
		
			String[] routines = null;
			// terminator, a backslash too, is matched literally in split; a null terminator throws
			// here.
			routines =sb.toString().split(Pattern.quote(terminator));

			for(String routine: routines){
				routine = routine.trim();
				// A piece that trims to nothing, such as the "\n" between adjacent terminators, is
				// not parsed.
				if(routine != null && routine.length() > 0)
				{
					DB2Routine temp = parseISeries(routine, parseErrorList);
					if(temp != null && temp.getName() != null){
						returnList.add(temp);
								
					}
				}
			}
		
			
		}
		
		return returnList;
		
	}
	
	
	/**
	 * Returns -1 when the source is null, no tree comes back, or the line visitor's list is empty
	 * or does not start with an Integer.
	 */
	public static int getBodyStartingLine(String procedureSource){
		int result = -1;
		if(procedureSource != null){	
			DB2Lexer sql_lexer = new DB2Lexer((procedureSource+"\n;").toCharArray());
			ErrorMessageHandler errorMessages = new ErrorMessageHandler();
			sql_lexer.setMessageHandler(errorMessages);

			DB2ParserISeries sql_parser = new DB2ParserISeries(sql_lexer);
			sql_parser.resetTokenStream();
			errorMessages.initErrorList();
			printString("****Begin lexer: ",debug);
			sql_lexer.lexer(sql_parser);
			ArrayList errorList = errorMessages.getErrorList();
			if(errorList.size() > 0 ) printString("****Lex Failed",debug);
			else printString("****Lex Succeded",debug);
			errorMessages.initErrorList();

			Object ast = null;
			printString("****Begin parser: ",debug);
			ast = sql_parser.parser(-1);
			errorList = errorMessages.getErrorList();
			if(errorList.size() > 0) {
				printString("****Parse Failed",debug);
			 	printString("****The Syntax Errors:",debug);
				for(int i = 0; i < errorList.size(); i++) printString((errorList.get(i)).toString(),debug);
			}
			else printString("****Parse Succeded",debug);

			DB2ISeriesLineVisitor lineVisitor = new DB2ISeriesLineVisitor(sql_parser);
			if(ast != null){
			ArrayList returnList = (ArrayList)lineVisitor.visit((DB2ParserISeries.Goal)ast);
			if(!returnList.isEmpty()){
				Object resultInteger = returnList.get(0);
				// instanceof already rejects null, so any non-Integer first element also leaves
				// -1.
				if(resultInteger != null && resultInteger instanceof Integer){
					result = ((Integer)resultInteger).intValue();
				}
			}
			
			}
		}
		return result;
	}

}
