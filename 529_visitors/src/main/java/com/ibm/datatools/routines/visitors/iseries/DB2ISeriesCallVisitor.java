/*
 * Walks a DB2 for i parse tree and collects the names of routines invoked by CALL statements.
 * getProcedureNames passes an ArrayList as the visitor argument from the Goal down through
 * statements, procedure routines, their bodies, compound statements and statement lists. Each
 * routine invocation reached appends its identifier-chain text to that list. unimplementedVisitor
 * is empty, so any visit routed to it adds nothing. The span helpers recover raw source text
 * between token offsets, and printString traces visits only when printVisitormethods is true.
 */
package com.ibm.datatools.routines.visitors.iseries;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.parsers.sql.db2.iseries.DB2ParserISeries;

import java.util.ArrayList;
import java.util.HashMap;

import lpg.runtime.IToken;
import lpg.runtime.PrsStream;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;

public class DB2ISeriesCallVisitor extends DB2ParserISeries.AbstractVisitor {

    private boolean printVisitormethods = false;
    private PrsStream prsStream;
    private DB2ModelFactory db2ModelFactory;
    private ISeriesFactory zseriesFactory;

	private SQLDataTypesFactory dataTypesFactory;
	private   SQLRoutinesFactory sqlRoutinesFactory ;


    public void unimplementedVisitor(String s) { 
    }

    private void printString (String outputString, boolean print) {
        if (print) {
            System.out.println (outputString);
        }
    }

    public  DB2ISeriesCallVisitor(PrsStream prsStream) {
        super();
        this.prsStream = prsStream;
        if (db2ModelFactory == null) {
          db2ModelFactory = DB2ModelFactory.eINSTANCE;
        }
        if (zseriesFactory == null) {
          zseriesFactory = ISeriesFactory.eINSTANCE;
        }
        if (dataTypesFactory == null) {
           dataTypesFactory = SQLDataTypesFactory.eINSTANCE;
        }
        if (sqlRoutinesFactory == null) {
            sqlRoutinesFactory = SQLRoutinesFactory.eINSTANCE;
        }

    }

    /**
     * Returns text from the start of the node's first token up to the start of the token after its
     * last one, so whitespace and comments trailing the node are included. Example: left start 10
     * and next token start 25 give the 15 characters from offset 10. When the right token is the
     * stream's last token, the text runs to the end of the input. Characters come from this
     * visitor's prsStream while offsets come from the node's stream, so both must cover the same
     * input.
     */
    protected String getSpannedText(DB2ParserISeries.Ast node) {
        String result=null;

        int leftSpan = node.getLeftIToken().getStartOffset();
        int rightTokenIndex = node.getRightIToken().getTokenIndex();
        
        
        //if right token index is not EOF
        if (rightTokenIndex < node.getRightIToken().getPrsStream().getSize()-1)
        {
        	IToken nextToken = node.getRightIToken().getPrsStream().getIToken(rightTokenIndex+1);
        
        
            int rightSpan = nextToken.getStartOffset();
           
            result = new String(prsStream.getInputChars(), leftSpan,rightSpan-leftSpan);  
        }
        else            
        	result = new String(prsStream.getInputChars(), leftSpan,prsStream.getInputChars().length-leftSpan);
        return result;
       }
    
    /**
     * Same span rule as the node overload, with the bounds given as two tokens; leftToken must not
     * come after rightToken or the length is negative.
     */
    protected String getSpannedText(IToken leftToken,IToken rightToken) {
        String result=null;

        int leftSpan = leftToken.getStartOffset();
        int rightTokenIndex = rightToken.getTokenIndex();
        
        
        //if right token index is not EOF
        if (rightTokenIndex < rightToken.getPrsStream().getSize()-1)
        {
        	IToken nextToken = rightToken.getPrsStream().getIToken(rightTokenIndex+1);
        
        
            int rightSpan = nextToken.getStartOffset();
           
            result = new String(prsStream.getInputChars(), leftSpan,rightSpan-leftSpan);  
        }
        else            
        	result = new String(prsStream.getInputChars(), leftSpan,prsStream.getInputChars().length-leftSpan);
        return result;
       }
        
    
    /**
     * Returns only the gap after a token: from the character after its end offset up to the next
     * token's start. Example: a token ending at 9 and a next token starting at 12 give the two
     * characters at 10 and 11. For the last token, it returns the rest of the input.
     */
    protected String getSpannedTextToNextToken(IToken token) {
        String result=null;

        int leftSpan = token.getEndOffset() + 1;
        int tokenIndex = token.getTokenIndex();
        
        
        //if right token index is not EOF
        if (tokenIndex < token.getPrsStream().getSize()-1)
        {
        	IToken nextToken = token.getPrsStream().getIToken(tokenIndex+1);
        
        
            int rightSpan = nextToken.getStartOffset();
           
            result = new String(prsStream.getInputChars(), leftSpan,rightSpan-leftSpan);  
        }
        else            
        	result = new String(prsStream.getInputChars(), leftSpan,prsStream.getInputChars().length-leftSpan);
        return result;
    }

    
    /**
     * The returned list holds the invoked names in source order, because statement lists are
     * visited left before right.
     */
    public ArrayList getProcedureNames(DB2ParserISeries.Goal sqlRoutineList ) {
       ArrayList nameList = new ArrayList();

        printString ("getProcedureNames", printVisitormethods);
        visit(sqlRoutineList, (Object) nameList);
        return nameList;
    }

    /**
     * Only the routine body is followed; a procedure with no SQL body contributes nothing.
     */
    public void visit(DB2ParserISeries.SQLInvokedProcedure sqlInvokedProcedure, Object stringBuffer ) {
        printString ("visitSQLInvokedProcedure", printVisitormethods);
        if (sqlInvokedProcedure.get_SQL_routine_body() != null) {
            sqlInvokedProcedure.get_SQL_routine_body().accept(this, stringBuffer); 
        }
    }
    
    
    public void visit(DB2ParserISeries.SQLRoutine sqlRoutine, Object result) {
        printString ("visitSQLRoutine", printVisitormethods);
        DB2ParserISeries.I_schema_routine schemaRoutine = sqlRoutine.get_schema_routine();
        // Only schema procedures are descended into; other schema routines are skipped, and the
        // instanceof test also excludes null.
        if(schemaRoutine != null && schemaRoutine instanceof DB2ParserISeries._schema_procedure)
        	schemaRoutine.accept(this, result);
    }
    
    public void visit(DB2ParserISeries._schema_procedure schemaProcedure, Object stringBuffer) {
        printString ("visitSchemaProcedureSQL", printVisitormethods);
        if (schemaProcedure.get_SQL_invoked_procedure() != null) {
        	schemaProcedure.get_SQL_invoked_procedure().accept(this, stringBuffer); 
        }
    }
   
    public void visit(DB2ParserISeries.SQLRoutineBody sqlRoutineBody, Object result) {
        printString ("visitsqlRoutineBody", printVisitormethods);
          
       DB2ParserISeries.I_SQL_procedure_statement sqlProcedureStatement = sqlRoutineBody.get_SQL_procedure_statement();
        
        if (sqlProcedureStatement != null) {
        	sqlProcedureStatement.accept(this, result);
        }
    }
    
   
    public void visit(DB2ParserISeries._compound_statement compoundStatement, Object result) {
        printString ("visitCompoundStatement", printVisitormethods);
        if (compoundStatement.get_SQL_statement_list_opt() != null) {
            compoundStatement.get_SQL_statement_list_opt().accept(this, result); 
        }
    }
    
    /**
     * The list is left-recursive: the earlier part is visited before the terminated statement so
     * names are appended in source order.
     */
    public void visit(DB2ParserISeries._SQL_statement_list sqlStatementList, Object result) {
        printString ("visit_SQL_statement_list", printVisitormethods);
        if (sqlStatementList.get_SQL_statement_list() != null) {
        	sqlStatementList.get_SQL_statement_list().accept(this, result); 
        }
        
        if (sqlStatementList.get_terminated_SQL_statement() != null) {
        	sqlStatementList.get_terminated_SQL_statement().accept(this, result); 
        }
    }
    
    public void visit(DB2ParserISeries._terminated_SQL_statement0 terminatedStatement, Object result) {
    

        printString ("visitI_terminated_SQL_statement", printVisitormethods);
        if (terminatedStatement instanceof DB2ParserISeries._terminated_SQL_statement0) {
        	DB2ParserISeries._terminated_SQL_statement0 stmt = (DB2ParserISeries._terminated_SQL_statement0)terminatedStatement;
               stmt.get_SQL_procedure_statement().accept (this, result);
        }

    }

    /**
     * Does nothing beyond tracing, so a statement dispatched here adds no names.
     */
    public void visit(DB2ParserISeries.I_SQL_procedure_statement sqlProcedureStatement, Object result) {
            printString ("visitI_SQL_procedure_statement", printVisitormethods);
    }
    
    /**
     * Only the _routine_invocation form is followed; other invocation forms are ignored.
     */
    public void visit(DB2ParserISeries._call_statement callStatement, Object result) {
        printString ("visitCallStatement", printVisitormethods);
        
        DB2ParserISeries.I_routine_invocation routineInvocation = callStatement.get_routine_invocation();
        
        if (routineInvocation != null && routineInvocation instanceof DB2ParserISeries._routine_invocation) {
        	routineInvocation.accept(this, result);
        }
        
    }
    
   
    /**
     * The name is whatever the identifier-chain node's toString yields. It is recorded only when
     * the visitor argument is an ArrayList; any other argument is ignored.
     */
    public void visit(DB2ParserISeries._routine_invocation routineInvocation , Object result) { 
        printString ("visitRoutineInvocation", printVisitormethods); 
         String tempText = null;
        tempText = routineInvocation.get_identifier_chain().toString();
 
        
        if (result instanceof ArrayList ) {
            ((ArrayList)result).add(tempText);
        }
     }
    
    private String convertMode;
    /**
     * When convertMode equals this value, each top-level statement visit starts with an empty
     * characteristicFoundList.
     */
    public static final String UPDATE_CHARACTERISTIC = "UPDATE_CHARACTERISTIC";
	private HashMap characteristicFoundList;
    
    public void visit(DB2ParserISeries.Goal sqlRoutineList, Object returnList) {
        printString (  "visitSQLRoutineList", printVisitormethods);
        printString("convertMode = " + convertMode, printVisitormethods);
            sqlRoutineList.getSQLStatementList().accept(this, returnList);
    }

    /**
     * Statements without a procedure statement are skipped. In UPDATE_CHARACTERISTIC mode the
     * characteristic map is created on first use and cleared before each later statement, so it
     * only ever reflects the current statement.
     */
    public void visit(DB2ParserISeries.SQLStatement n, Object routineList) {
        printString ( "visitSQLStatement", printVisitormethods);
        DB2ParserISeries.I_SQL_procedure_statement sql_routine  = n.get_SQL_procedure_statement();
        if (sql_routine != null) {
        	if (UPDATE_CHARACTERISTIC.equals(convertMode)) {
        		if (null==characteristicFoundList) {
        			characteristicFoundList = new HashMap(); 
              } else {
        			 characteristicFoundList.clear();
              }
        		
        	}
    
            printString ("about to visit routine", printVisitormethods);
            sql_routine.accept (this, routineList);
            printString("routineList = " + routineList,printVisitormethods);
        }
    
    }

}
