/*
 * Inserts, cleans up and edits rows of the STMT_T table, which holds SQL statement text, statement
 * attributes and optional explain figures, within one schema. A writer comes from getInstance, and
 * a createStmt form is called per statement to receive its generated STMT_KEY. Later, the removal
 * methods drop rows that METADATASOURCE_STMT no longer references or clear a project's explain
 * columns. Subclasses supply project-scoped deletion and can reuse buildStmtKeySelectForProject to
 * find a project's statement keys. Insert failures surface as MetadataException, while the delete
 * and update methods throw SQLException.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.derby.StmtWriter_Derby;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public abstract class StmtWriter {

    /**
     * Schema name prefixed to every table in the generated SQL; it is concatenated into the text,
     * not bound as a parameter.
     */
    protected String schema ;

    public StmtWriter(String schema) {
        this.schema = schema ;
    }

    /**
     * Both branches of the DB-type check construct StmtWriter_Derby, so callers get that subclass
     * whichever type DataAccessFactory reports.
     */
    public static StmtWriter getInstance( String schema ) {
        if ( DataAccessFactory.DBType.DB2.equals( DataAccessFactory
                .getDbType() ) )
            return new StmtWriter_Derby(schema) ;
        else
            return new StmtWriter_Derby(schema) ;
    }


     /**
      * Shorter form that passes null for all seven trailing optional arguments, so the five
      * explain columns, DEFAULTSCHEMA and PATH are stored as SQL NULL.
      */
     public int createStmt(Connection connection, String expression,
                          String queryText, String processedText, String statementType,
                          char expressionType, char queryTextType, int sectionNum,
                          String id, Integer dbPkg_key, char charStmtIsBindable)
               throws MetadataException {
          return createStmt(connection, expression, queryText, processedText, statementType,
                            expressionType, queryTextType, sectionNum, id,
                            dbPkg_key, charStmtIsBindable, null, null, null, null, null, null, null);
     }

    /**
     * Removes the statement entries belonging to the given project.
     */
    public abstract void removeStmtsForProject( Connection c, String projectName ) throws MetadataException;    

    /**
     * The caller's Connection controls commit. Under SQL NOT IN rules a NULL STMT_KEY in
     * METADATASOURCE_STMT makes the test unknown, so no row would be deleted.
     */
    public void removeOrphanedStmtEntries(Connection connection) throws SQLException {
       PreparedStatement statement = null;
       try {
           // Remove all records from the STMT_T table where the STMT_KEY is not pointed to by the METADATASOURCE_STMT table
           StringBuilder sql = new StringBuilder( "delete from " + schema + ".STMT_T where ");
           sql.append(" STMT_KEY not in ( select distinct MSS.STMT_KEY from " + schema + ".METADATASOURCE_STMT MSS)");
           statement = connection.prepareStatement(sql.toString());
           statement.executeUpdate();

       } finally {
           if (statement != null)
               statement.close();
       }
    }

    /**
     * Builds a select of SRC_STMT.STMT_KEY joining SRCINFO, SRC_STMT and PROJECT. Parameter 1 is
     * the project name and, when the flag is set, parameter 2 is SRCINFO.PATH and parameter 3 is
     * LINENO. Each optional clause ends in 'and ' so the closing STACK_ID join completes it. With
     * schema S and false, the result is 'select S.SRC_STMT.STMT_KEY from S.SRCINFO,
     * S.SRC_STMT,S.PROJECT where S.PROJECT.NAME = ? and S.PROJECT.PROJECT_KEY =
     * S.SRCINFO.PROJECT_KEY and S.SRCINFO.STACK_ID = S.SRC_STMT.STACK_ID'.
     */
    protected static String buildStmtKeySelectForProject(String schema, boolean includeConditionForPathAndLineNum) {
        StringBuilder sb = new StringBuilder();
        sb.append("select " + schema + ".SRC_STMT.STMT_KEY from "); 
        sb.append(schema + ".SRCINFO, " + schema + ".SRC_STMT," + schema + ".PROJECT where ");
        sb.append(schema + ".PROJECT.NAME = ? and ");
        sb.append(schema + ".PROJECT.PROJECT_KEY = " + schema + ".SRCINFO.PROJECT_KEY and " );
        if(includeConditionForPathAndLineNum) {
            sb.append(schema + ".SRCINFO.PATH = ? and ");
            sb.append(schema + ".SRCINFO.LINENO = ? and ");
        }
        sb.append(schema + ".SRCINFO.STACK_ID = " + schema + ".SRC_STMT.STACK_ID");
        return sb.toString();
    }    

    /**
     * Inserts one STMT_T row and returns its generated STMT_KEY. If it returns normally the key
     * came from getGeneratedKeys, because a missing key or any SQLException becomes a
     * MetadataException. The argument order matches the 17 placeholders, so adding a column means
     * changing the column list, the placeholder count and the bindings together.
     */
    public int createStmt(Connection connection, String expression,
                          String queryText, String processedText, String statementType,
                          char expressionType, char queryTextType, int sectionNum,
                          String id, Integer dbPkg_key, char charStmtIsBindable,
                          Double explainTotalCost, Long explainCardinatlity,
                          Long explainJoinCount, Long explainTableScanCount,
                          Long explainIndexScanCount, String defaultSchemaForSQLStatements, String callPath)
        throws MetadataException {
        PreparedStatement statement = null;
        ResultSet rs = null;
        int key = -1;
        try {
            statement = connection.prepareStatement("insert into " + schema + ".STMT_T (EXPRESSION, QUERYTEXT, PROCESSEDSQLTEXT, STATEMENTTYPE, EXPRESSIONTYPE, QUERYTEXTTYPE, SECTIONNUM, ID, DBPKG_KEY, IS_BINDABLE, TOTALCOST, CARDINALITY, JOINCOUNT, TBSCANCOUNT, IXSCANCOUNT, DEFAULTSCHEMA, PATH) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )", 
                                                    PreparedStatement.RETURN_GENERATED_KEYS);
            statement.setString(1, expression);
            statement.setString(2, queryText);
            statement.setString(3, processedText);
            statement.setString(4, statementType);
            // The single-character type codes are stored as one-character strings, for example 'S'
            // becomes "S".
            statement.setString(5, Character.toString(expressionType));
            statement.setString(6, Character.toString(queryTextType));
            statement.setInt(7, sectionNum);
            statement.setString(8, id);
            if(dbPkg_key != null) {
                statement.setInt(9, dbPkg_key);
            } else {
                statement.setNull(9, Types.INTEGER) ;
            }
            // A space character (0x20) marks the bindable flag as absent and stores NULL; any
            // other char, such as 'Y', is written as the string "Y".
            if(charStmtIsBindable != 0x20) {
                statement.setString(10, Character.toString(charStmtIsBindable));
            } else {
                statement.setNull(10, Types.CHAR) ;
            }

            // Each nullable wrapper is bound with the setter for its Java type or, when null, with
            // setNull of the matching SQL type: DOUBLE for the cost, BIGINT for the counts.
            if(explainTotalCost != null) {
                statement.setDouble(11, explainTotalCost);
            } else {
                statement.setNull(11, Types.DOUBLE) ;
            }

            if(explainCardinatlity != null) {
                statement.setLong(12, explainCardinatlity);
            } else {
                statement.setNull(12, Types.BIGINT) ;
            }

            if(explainJoinCount != null) {
                statement.setLong(13, explainJoinCount);
            } else {
                statement.setNull(13, Types.BIGINT);
            }
            
            if(explainTableScanCount != null) {
                statement.setLong(14, explainTableScanCount);
            } else {
                statement.setNull(14, Types.BIGINT) ;
            }

            if(explainIndexScanCount != null) {
                statement.setLong(15, explainIndexScanCount);
            } else {
                statement.setNull(15, Types.BIGINT) ;
            }
            // Both text columns bind as VARCHAR NULL when absent, so a caller passing null gets
            // the same row as the short createStmt form.
            if (defaultSchemaForSQLStatements != null) {
              statement.setString(16, defaultSchemaForSQLStatements);
            } else {
              statement.setNull(16, Types.VARCHAR);
            }            
            if (callPath != null) {
              statement.setString(17, callPath);
            } else {
              statement.setNull(17, Types.VARCHAR);
            }

            statement.executeUpdate();

            rs = statement.getGeneratedKeys();
            // The null check and the empty check both lead to CANNOT_READ_GENERATED_KEY. At that
            // point executeUpdate has already run, so the row stays unless the caller rolls back.
            if (rs == null || !rs.next()) {
                throw new MetadataException(ResourceLoader.CANNOT_READ_GENERATED_KEY, null);
            } else {
                key = rs.getInt(1);
            }
        } catch (SQLException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
        } finally
        {
            // Close errors on the key result are ignored, but a failure closing the statement is
            // rethrown and, coming from finally, replaces any exception already being thrown.
            if (rs != null)
                try
                {
                    rs.close();
                } catch (SQLException e)
                {
                    //ignore
                }

            if (statement != null)
                try
                {
                    statement.close();
                } catch (SQLException e)
                {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
                }
        }
        return key;
    }
    
    // Variant of createStmt that does not write the DEFAULTSCHEMA and PATH columns
    public int createStmtV221(Connection connection, String expression,
                          String queryText, String processedText, String statementType,
                          char expressionType, char queryTextType, int sectionNum,
                          String id, Integer dbPkg_key, char charStmtIsBindable,
                          Double explainTotalCost, Long explainCardinatlity,
                          Long explainJoinCount, Long explainTableScanCount,
                          Long explainIndexScanCount)
        throws MetadataException {
        
        PreparedStatement statement = null;
        ResultSet rs = null;
        int key = -1;
        try {
            // Same binding rules as createStmt over 15 placeholders; the table's DEFAULTSCHEMA and
            // PATH get whatever the database assigns to columns left out of an insert.
            statement = connection.prepareStatement("insert into " + schema + ".STMT_T (EXPRESSION, QUERYTEXT, PROCESSEDSQLTEXT, STATEMENTTYPE, EXPRESSIONTYPE, QUERYTEXTTYPE, SECTIONNUM, ID, DBPKG_KEY, IS_BINDABLE, TOTALCOST, CARDINALITY, JOINCOUNT, TBSCANCOUNT, IXSCANCOUNT ) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )", 
                                                    PreparedStatement.RETURN_GENERATED_KEYS);
            statement.setString(1, expression);
            statement.setString(2, queryText);
            statement.setString(3, processedText);
            statement.setString(4, statementType);
            statement.setString(5, Character.toString(expressionType));
            statement.setString(6, Character.toString(queryTextType));
            statement.setInt(7, sectionNum);
            statement.setString(8, id);
            if(dbPkg_key != null) {
                statement.setInt(9, dbPkg_key);
            } else {
                statement.setNull(9, Types.INTEGER) ;
            }
            if(charStmtIsBindable != 0x20) {
                statement.setString(10, Character.toString(charStmtIsBindable));
            } else {
                statement.setNull(10, Types.CHAR) ;
            }

            if(explainTotalCost != null) {
                statement.setDouble(11, explainTotalCost);
            } else {
                statement.setNull(11, Types.DOUBLE) ;
            }

            if(explainCardinatlity != null) {
                statement.setLong(12, explainCardinatlity);
            } else {
                statement.setNull(12, Types.BIGINT) ;
            }

            if(explainJoinCount != null) {
                statement.setLong(13, explainJoinCount);
            } else {
                statement.setNull(13, Types.BIGINT);
            }
            
            if(explainTableScanCount != null) {
                statement.setLong(14, explainTableScanCount);
            } else {
                statement.setNull(14, Types.BIGINT) ;
            }

            if(explainIndexScanCount != null) {
                statement.setLong(15, explainIndexScanCount);
            } else {
                statement.setNull(15, Types.BIGINT) ;
            }

            statement.executeUpdate();

            rs = statement.getGeneratedKeys();
            // As in createStmt, reaching the return means the key was read, so -1 is never
            // returned.
            if (rs == null || !rs.next()) {
                throw new MetadataException(ResourceLoader.CANNOT_READ_GENERATED_KEY, null);
            } else {
              key = rs.getInt(1);
            }
        } catch (SQLException e)
        {
            throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO,
                                        e);
        } finally {
            if (rs != null)
                try {
                    rs.close();
                } catch (SQLException e) {
                    //ignore
                }
            if (statement != null)
                try {
                    statement.close();
                } catch (SQLException e) {
                    throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO,
                                                e);
                }
        }
        return key;
    }

    /**
     * Clears the five explain columns (TOTALCOST, CARDINALITY, JOINCOUNT, TBSCANCOUNT,
     * IXSCANCOUNT) of every statement linked to the named project through METADATASOURCE_STMT.
     * Returns the number of STMT_T rows updated, which is 0 for an unknown project. The statement
     * rows themselves and their text stay.
     */
    public int removeProjectExplainData(Connection c,
                                        String projectName)
        throws SQLException { 
        PreparedStatement statement = null;
        try { 
          statement = c.prepareStatement ("update " + schema + ".STMT_T set TOTALCOST=null, CARDINALITY=null, JOINCOUNT=null, TBSCANCOUNT=null, IXSCANCOUNT=null where STMT_KEY in " +
                                         "(SELECT MSRC_STMT.STMT_KEY FROM " + schema + ".METADATASOURCE_STMT MSRC_STMT, " + schema + ".PROJECT PROJECT where NAME = ? and PROJECT.PROJECT_KEY = MSRC_STMT.PROJECT_KEY)");
          statement.setString(1, projectName);
          int count = statement.executeUpdate();
          return count;
        } catch (SQLException e)
        {
            // The SQLException is printed and then rethrown unchanged, so callers still see it;
            // the finally block closes the statement either way.
            e.printStackTrace();
            throw e;
        } finally {
          if (statement != null)
            statement.close();
       }
    }
}
