/*
 * Returns, as an Integer, the source line where a procedure's SQL body begins. From the Goal it
 * follows each statement's procedure statement. For a schema procedure it reports the line of the
 * body's first token, and a visited _SQL_procedure_statement0 reports its own first line.
 * unimplementedVisitor returns null, and so do the non-procedure and no-body cases handled here.
 */
package com.ibm.datatools.routines.visitors.iseries;

import com.ibm.db.parsers.sql.db2.iseries.DB2ParserISeries;

import lpg.runtime.PrsStream;

public class DB2ISeriesLineVisitor extends DB2ParserISeries.AbstractResultVisitor {
    PrsStream prsStream;
    private boolean printVisitormethods = false;

    public Object unimplementedVisitor(String s) { 
        return null;
    }

    private void printString (String outputString, boolean print) {
        if (print) {
            System.out.println (outputString);
        }
    }

    /**
     * Unlike the call visitor's helper, this span ends at the right token's own end offset
     * inclusive, hence the +1. Example: offsets 5 to 9 give 5 characters.
     */
    protected String getSpannedText(DB2ParserISeries.Ast node) {
        int leftSpan = node.getLeftIToken().getStartOffset();
        int rightSpan = node.getRightIToken().getEndOffset();

        return new String(prsStream.getInputChars(), leftSpan,rightSpan-leftSpan+1);
    }

    public  DB2ISeriesLineVisitor(PrsStream prsStream) {
        super();
        this.prsStream = prsStream;
    }

    public Object visit(DB2ParserISeries.Goal goal) {
        printString ("visitGoal", printVisitormethods);
        return goal.getSQLStatementList().accept(this);
    }

    public Object visit(DB2ParserISeries.SQLStatement n) {
        printString ("visitSQLStatement", printVisitormethods);
        // No null check here: a statement without a procedure statement throws
        // NullPointerException.
        return  n.get_SQL_procedure_statement().accept(this);
    }

    public Object visit(DB2ParserISeries.SQLRoutine sqlRoutine) {
        printString ("visitSQLRoutine", printVisitormethods);
        Object result=null;
       
        DB2ParserISeries.I_schema_routine schemaRoutine = sqlRoutine.get_schema_routine();
        if (schemaRoutine instanceof DB2ParserISeries._schema_procedure) {
           result  = schemaRoutine.accept(this);  
        }
            return result;
    }
    public Object visit(DB2ParserISeries._schema_procedure schemaProcedureSQL) {
        printString ("visitSchemaProcedureSQL", printVisitormethods);
        Object result = null;  
         if (schemaProcedureSQL.get_SQL_invoked_procedure() != null) {
             result =  schemaProcedureSQL.get_SQL_invoked_procedure().accept(this); 
        }
        return result;
    }
    
    
    public Object visit(DB2ParserISeries.SQLInvokedProcedure sqlInvokedProcedure) {
        printString ("visitSQLInvokedProcedure", printVisitormethods);
        Object result = null; 
        if (sqlInvokedProcedure.get_SQL_routine_body() != null) {
            DB2ParserISeries.Ast node =  (DB2ParserISeries.Ast)sqlInvokedProcedure.get_SQL_routine_body(); 
               // The line is that of the body's leftmost token, as numbered by the token stream.
               int lineNumber = node.getLeftIToken().getLine();
               result = new Integer (lineNumber);
        }      
        return result;
    }
    
    public Object visit(DB2ParserISeries._SQL_procedure_statement0 routineBody) {
        printString ("visitSQLRoutineBody", printVisitormethods);
           int lineNumber = routineBody.getLeftIToken().getLine();
           Integer result = new Integer (lineNumber);
        return result;
    } 

}
