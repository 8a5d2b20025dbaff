/*
 * Parses SQL text into a query model and names the kind of statement the model holds. The
 * constructor picks a parser manager and a model manager bound to the given database and schema,
 * adding a default path list when one is supplied. parse hands the text to the parser manager and
 * then runs the model manager's full parse, so the two managers share the source and setSource
 * must come first. Parse errors are formatted back into strings for the caller, and
 * getStatementTypeString maps the resulting model object to a keyword.
 */
package com.ibm.datatools.appmgmt.metadata.sql;

import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.db.models.util.ModelManagerFactory;
import com.ibm.db.models.util.ModelManagerForSQLQueryModel;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.CallStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryMergeStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;

@SuppressWarnings("restriction")
public class SQLParser {
   private ModelManagerForSQLQueryModel mgr;
   private ParserManager parserMgr;
   public SQLParser (Database database, String schema, String defaultPath){
      // The parser manager is chosen from a DatabaseTypeAndVersion built with its no-argument
      // constructor, so no database type or version is supplied here.
      DatabaseTypeAndVersion dbv = new DatabaseTypeAndVersion();
      parserMgr = ParserManagerFactory.getInstance().getParserManager(dbv);
      ModelManagerFactory modelMgrFactory = ModelManagerFactory.getInstance();
      // The cast to the query model manager is needed because parse relies on its default schema,
      // full parse and model methods.
      mgr = (ModelManagerForSQLQueryModel)modelMgrFactory.getModelManager(parserMgr, database, schema);

      // The path string is turned into a schema list by SQLHelper; when it is null, no default
      // path is set.
      if (defaultPath != null) {
          mgr.setDefaultPathSchemaList(SQLHelper.getDefaultPathSchemaList(defaultPath));
      }
   }
   
   /**
    * Returns whatever model the manager holds after the full parse, and appends formatted errors
    * to errorMsgs without clearing it; callers in this document treat a null result as a failed
    * parse.
    */
   public Object parse(String defaultSchema, String sql, List<String> errorMsgs) {

       //decide if the default schema to ModelManagerForSQLQueryModel should be set and/or
       //cleaned up before fullParse().
       
       String currentDefaultSchema = mgr.getDefaultSchemaName();
       // Treated as different unless both names are equal or both are null, so current "A" with
       // new "A" keeps state, while current null with new "B" resets it.
       boolean defaultSchemaDifferent = true;
       
       if (currentDefaultSchema != null && defaultSchema != null && currentDefaultSchema.equals(defaultSchema)) {
           defaultSchemaDifferent = false;
       }
       else if (currentDefaultSchema == null && defaultSchema == null) { 
           defaultSchemaDifferent = false;
       }
       
       // A changed schema also resets the semantic processor list and source format; with an
       // unchanged schema they are kept across repeated parses.
       if (defaultSchemaDifferent) {
           mgr.setDefaultSchemaName(defaultSchema);
           mgr.setSemanticProcessorList(null);
           mgr.setSourceFormat(null);
       }
               
      // The model manager was built with this parser manager, so fullParse reads the text set
      // here.
      parserMgr.setSource(sql);

      List<ParseError> eList = mgr.fullParse();
      
      // A null errorMsgs list discards the errors, and messages are formatted by the parser
      // manager that produced them.
      if (errorMsgs != null && eList != null) {
         for(ParseError pe : eList) {
            String formattedErrMsg = parserMgr.getFormattedMessage(pe);
            errorMsgs.add(formattedErrMsg);
         }
      }
       return mgr.getModel();
   }
   /**
    * Converts statement type object from parser into string of SELECT,
    * INSERT, UPDATE, DELETE, MERGE, CALL or OTHER
    * 
    * @param parserModelStatement
    *           Object from parser to be converted
    * @return String listed above representing the type of SQL
    *         statement
    */
   public String getStatementTypeString (Object parserModelStatement) {
      // Checks run in this order, and anything that matches none of them, including null, gives
      // "OTHER", so the result is never null.
      if (parserModelStatement instanceof QuerySelectStatement) {
         return "SELECT";
      }
      if (parserModelStatement instanceof QueryInsertStatement) {
         return "INSERT";
      }
      if (parserModelStatement instanceof QueryUpdateStatement) {
         return "UPDATE";
      }
      if (parserModelStatement instanceof QueryDeleteStatement) {
         return "DELETE";
      }
      if (parserModelStatement instanceof QueryMergeStatement) {
         return "MERGE";
      }
      if (parserModelStatement instanceof CallStatement) {
         return "CALL";
      }
      else {
         return "OTHER";
      }
   }
   
}
