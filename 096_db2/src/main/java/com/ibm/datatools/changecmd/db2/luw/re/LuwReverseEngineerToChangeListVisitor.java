/*
 * Turns parsed SQL statement and utility-command model objects (EMF objects) into change commands
 * and appends them, in the order visited, to one shared change list. visit walks a statement list
 * and hands each element to doSwitch, which picks one of three inner switches by the package the
 * object's class belongs to. Each switch case builds a command from the statement's SQL text or
 * model object, usually tags it with a command-type class and a PKey naming the affected object,
 * and adds it to the list. The static helpers normalize identifiers and schema names so that keys
 * built from differently written names match. One piece of state spans calls: a DECLARE statement
 * opens a composite command that stays pending until the next LOAD command completes and appends
 * it.
 */
package com.ibm.datatools.changecmd.db2.luw.re;

import com.ibm.datatools.changecmd.db2.luw.fe.DB2LuwConnectChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLAlterCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLCreateCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLDropCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAddDBPartitionNumChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterTableCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAlterViewCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwBindChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCommentCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropAliasCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropDBPartitionNumChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropDatabaseCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropFunctionCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropIndexCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropTableCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropTriggerCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropTypeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropViewCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwExportChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwHPUnloadChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwImportChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwInsertCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwLpgDB2CmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwLpgSQLChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwQuiesceChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwReOrgChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRebindChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRenameTableCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRunstatsChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSetIntegrityCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwUnQuiesceChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwUpdateOptsChgCommand;
import com.ibm.db.models.db2.ddl.AlterStatement;
import com.ibm.db.models.db2.ddl.CommentOnStatement;
import com.ibm.db.models.db2.ddl.ConnectStatement;
import com.ibm.db.models.db2.ddl.CreateStatement;
import com.ibm.db.models.db2.ddl.DeclareStatement;
import com.ibm.db.models.db2.ddl.DropStatement;
import com.ibm.db.models.db2.ddl.GrantStatement;
import com.ibm.db.models.db2.ddl.RevokeStatement;
import com.ibm.db.models.db2.ddl.SetStatement;
import com.ibm.db.models.db2.ddl.luw.CommitStatement;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwAlterTableStatement;
import com.ibm.db.models.db2.ddl.luw.LuwAlterUserMappingStatement;
import com.ibm.db.models.db2.ddl.luw.LuwAlterViewStatement;
import com.ibm.db.models.db2.ddl.luw.LuwConnectStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateAstWithColumnElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateServerStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateSummaryWithColumnElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableAsQueryElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableLikeElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateUserMappingStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDMLStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropAliasStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropDistinctTypeStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropIndexStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropTableStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropTriggerStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropTypeStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropViewStatement;
import com.ibm.db.models.db2.ddl.luw.LuwFlushPackageStatement;
import com.ibm.db.models.db2.ddl.luw.LuwGrantStatement;
import com.ibm.db.models.db2.ddl.luw.LuwInsertStatement;
import com.ibm.db.models.db2.ddl.luw.LuwObjectNameElement;
import com.ibm.db.models.db2.ddl.luw.LuwObjectNameEnumeration;
import com.ibm.db.models.db2.ddl.luw.LuwRenameObjectEnumeration;
import com.ibm.db.models.db2.ddl.luw.LuwRenameStatement;
import com.ibm.db.models.db2.ddl.luw.LuwRevokeStatement;
import com.ibm.db.models.db2.ddl.luw.LuwRoutineSpecElement;
import com.ibm.db.models.db2.ddl.luw.LuwSpanElement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdPackage;
import com.ibm.db.models.db2.ddl.luw.commands.LuwCreateDatabaseStatement;
import com.ibm.db.models.db2.ddl.luw.commands.LuwDropDatabaseStatement;
import com.ibm.db.models.db2.ddl.luw.commands.util.DDLLUWCmdSwitch;
import com.ibm.db.models.db2.ddl.luw.impl.LuwRoutineSpecElementImpl;
import com.ibm.db.models.db2.ddl.luw.util.DDLLUWSwitch;
import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwAddDBPartitionNumCommand;
import com.ibm.db.models.db2.luw.commands.LuwBindCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.db.models.db2.luw.commands.LuwDropDBPartitionNumCommand;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import com.ibm.db.models.db2.luw.commands.LuwHPUCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportInsertColumns;
import com.ibm.db.models.db2.luw.commands.LuwQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.LuwReOrgCommand;
import com.ibm.db.models.db2.luw.commands.LuwRebindCommand;
import com.ibm.db.models.db2.luw.commands.LuwRunstatsCommand;
import com.ibm.db.models.db2.luw.commands.LuwUnQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.LuwUpdateCommand;
import com.ibm.db.models.db2.luw.commands.TwoPartName;
import com.ibm.db.models.db2.luw.commands.util.CommandsSwitch;
import com.ibm.db.parsers.db2.luw.CMESwitch;
import com.ibm.db.parsers.db2.luw.DB2DDLParserPlugin;
import com.ibm.db.parsers.db2.luw.cmd.LuwDB2CommandSQLStmt;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeList;
import com.ibm.dbtools.changecmd.ChangeListBuilder;
import com.ibm.dbtools.changecmd.CommitCommand;
import com.ibm.dbtools.changecmd.CompositeChangeCommand;
import com.ibm.dbtools.changecmd.ConnectChangeCommand;
import com.ibm.dbtools.changecmd.GrantChangeCommand;
import com.ibm.dbtools.changecmd.NoOpCommand;
import com.ibm.dbtools.changecmd.RevokeChangeCommand;
import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2AliasPKey;
import com.ibm.dbtools.cme.db2.internal.pkey.DB2PackagePKey;
import com.ibm.dbtools.cme.db2.luw.internal.pkey.LUWTableSpaceAlternatePKey;
import com.ibm.dbtools.cme.db2.luw.internal.pkey.LUWViewPKey;
import com.ibm.dbtools.sql.internal.pkey.PKeyRegistry;
import com.ibm.dbtools.sql.internal.pkey.SQLDatabasePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLDistinctUserDefinedTypePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLIndexAlternatePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLMethodPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLProcedureAlternatePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLProcedurePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLSchemaPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLSequencePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLStructuredUserDefinedTypePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTriggerPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLUserDefinedFunctionAlternatePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.impl.QuerySelectImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Acts both as the switch the parser layer drives and as the builder that owns the result; callers
 * feed statements through visit or doSwitch and then read the commands from getChangeList, because
 * doSwitch itself returns nothing useful.
 */
public class LuwReverseEngineerToChangeListVisitor implements CMESwitch, ChangeListBuilder
{  
  /**
   * The single list that every case in all three inner switches appends to, so the order of
   * commands matches the order statements were visited.
   */
  protected ChangeList                     m_ChangeList;
  /**
   * The three switches are inner classes so they share this builder's change list and pending
   * composite, with no need to pass that state around.
   */
  protected DDLLUWVisitor                  DDL_LUW_SWITCH = new DDLLUWVisitor();
  protected DDLCMDVisitor                  DDL_CMD_SWITCH = new DDLCMDVisitor();
  protected LUWCMDVisitor                  LUW_CMD_SWITCH = new LUWCMDVisitor();
  /**
   * Used only by removeStatementTerminator and its accessors; the switch cases never strip
   * terminators themselves.
   */
  protected char m_StmtTerminator;
  protected EList   cmds            = new BasicEList();
  /**
   * Holds a composite opened by a DECLARE statement until the next LOAD command completes it; it
   * is null whenever no DECLARE is waiting for its LOAD.
   */
  protected CompositeChangeCommand        m_compositeCommand;

  public LuwReverseEngineerToChangeListVisitor()
  {
    // Takes the terminator from the parser plugin's configured default script terminator, so it
    // matches the parser that produced the statements.
    this(DB2DDLParserPlugin.getDefault().getDefaultScriptTerminator());  
    
    m_compositeCommand = null;
  }

  public LuwReverseEngineerToChangeListVisitor(char p_StmtTerminator)
  {
    // Each builder starts with its own empty list, so commands from separate builders never mix.
    setChangeList(new ChangeList());
    m_StmtTerminator=p_StmtTerminator;
  }
  
  /**
   * Recreates an empty list when setChangeList was given null, so the cases can always append
   * without a null check.
   */
  public ChangeList getChangeList()
  {
    if (m_ChangeList == null)
    {
      m_ChangeList = new ChangeList();
    }
    return m_ChangeList;
  }

  public void setChangeList(ChangeList p_ChangeList)
  {
    m_ChangeList = p_ChangeList;
  }

  /**
   * Elements are processed strictly in list order, and that order becomes the order of the change
   * list; each element must be an EObject, or the cast fails.
   */
  public void visit(EList p_statements)
  {
    Iterator iter;
    EObject stmt;
 
    iter = p_statements.iterator();
    while (iter.hasNext())
    {
      stmt = (EObject)iter.next();
      doSwitch(stmt);
    }
  }

  /**
   * Dispatches by comparing the object's package to each package singleton by identity; objects
   * from any other package are skipped without error. The return value is always null, so results
   * are found only in the change list.
   */
  public Object doSwitch(EObject p_ddl)
  {
    if (p_ddl.eClass().getEPackage() == DDLLUWPackage.eINSTANCE)
    {
      DDL_LUW_SWITCH.doSwitch(p_ddl);     
    }
    else if  (p_ddl.eClass().getEPackage() == DDLLUWCmdPackage.eINSTANCE)
    {
      DDL_CMD_SWITCH.doSwitch(p_ddl);     
    }   
    else if  (p_ddl.eClass().getEPackage() == CommandsPackage.eINSTANCE)
    {
      LUW_CMD_SWITCH.doSwitch(p_ddl);
    }
    
    return null;
  }

  /**
   * Accepts a level and ignores it; nothing in this class reads a level.
   */
  public void setLevel(int p_level)
  {
  }

  public void setStatementTerminator(char p_StatementTerminator)
  {
    this.m_StmtTerminator=p_StatementTerminator;
  }
  
  public char getStatementTerminator()
  {
    return this.m_StmtTerminator;
  }

  /**
   * Cuts the text at the first occurrence of the terminator and drops everything after it. For
   * example, with ';' the text "DROP TABLE T;" becomes "DROP TABLE T", and "A;B;" becomes "A".
   * Text without the terminator comes back unchanged.
   */
  public String removeStatementTerminator(String p_stmt)
  {  
    int index = p_stmt.indexOf(m_StmtTerminator);
    if (index >= 0)
    {
      p_stmt = p_stmt.substring(0, index);
    }
    return p_stmt;
  }

  /**
   * Handles objects from the DDL package; the specific case methods below take precedence, and
   * defaultCase covers the remaining statement kinds through instanceof tests.
   */
  protected class DDLLUWVisitor extends DDLLUWSwitch
  {
    /**
     * The instanceof tests run in a fixed order, so an object that matches several statement
     * interfaces gets the mapping of the first one that matches. Unmatched objects add nothing and
     * return null.
     */
    public Object defaultCase(EObject object)
    {
      Object o = null;

      if (object instanceof CreateStatement) 
      {
        String stmt = ((CreateStatement)object).getSQL();
        o = createSqlCommand(stmt, LUWSQLCreateCommand.class);
      } 
      else if (object instanceof AlterStatement) 
      {
        String stmt = ((AlterStatement)object).getSQL();
        o = createSqlCommand(stmt, LUWSQLAlterCommand.class);
      } 
      else if (object instanceof DropStatement) 
      {
        String stmt = ((DropStatement)object).getSQL();
        o = createSqlCommand(stmt, LUWSQLDropCommand.class);
      } 
      else if (object instanceof RevokeStatement) 
      {
        // The Revoke and Grant branches cast to the product-specific statement types, because only
        // those expose the object name that asPKey turns into the key of the affected object.
        LuwRevokeStatement revoke = (LuwRevokeStatement)object;
        o = new RevokeChangeCommand(revoke.getSQL(), asPKey(revoke.getObjName()));
      }
      else if (object instanceof GrantStatement) 
      {
        LuwGrantStatement grant = (LuwGrantStatement)object;
        o = new GrantChangeCommand(grant.getSQL(), asPKey(grant.getObjName()));
      }
      else if (object instanceof LuwFlushPackageStatement) 
      {
        String stmt = ((LuwFlushPackageStatement)object).getSQL();
        // Flush-package statements are typed as alter commands and carry no key.
        o = createSqlCommand(stmt, LUWSQLAlterCommand.class);        
      }
      else if (object instanceof LuwSpanElement) 
      {
        String stmt = ((LuwSpanElement)object).getSQL();
        // Span elements keep their text as a no-op command, so the text stays in the change list
        // in its position but is not executed as a change.
        o = new NoOpCommand(stmt);        
      }
      else if (object instanceof CommentOnStatement) 
      {
        String stmt = ((CommentOnStatement)object).getSQL();
        o = createSqlCommand(stmt, LuwCommentCommand.class);        
      }
      else if (object instanceof SetStatement) 
      {
        String stmt = ((SetStatement)object).getSQL();
        // Every SET statement is typed as a set-integrity command, whatever its actual SET form.
        o = createSqlCommand(stmt, LuwSetIntegrityCommand.class);        
      }
      else if (object instanceof CommitStatement) 
      {
        // A commit carries no SQL text; the commit command alone marks the boundary in the list.
        o = new CommitCommand();        
      }
      else if (object instanceof ConnectStatement)
      {
        // Delegates to this switch's caseConnectStatement and appends the result below only when
        // it is not null.
        o = (ChangeCommand)caseConnectStatement((ConnectStatement)object);
      }
      else if (object instanceof DeclareStatement)
      {
        // A DECLARE is not appended here. It opens a new composite, held in m_compositeCommand,
        // that caseLuwDB2LoadCommand finishes and appends, so the DECLARE must come before its
        // LOAD. A second DECLARE before any LOAD replaces the pending composite.
        String stmt = ((DeclareStatement)object).getSQL();
        ChangeCommand command = createSqlCommand(stmt, LUWSQLCreateCommand.class);        
        m_compositeCommand = new LuwDB2LoadCompositeChangeCommand();
        m_compositeCommand.addChangeCommand(command);
        o = null;
      }      
      
      // Only non-null results are appended; the DECLARE branch and unmatched objects leave o null.
      if (o != null)
      {
        getChangeList().add((ChangeCommand)o);  
      }

      return o;
    }

    /**
     * Wraps raw SQL text in a command with no key; the type class records what kind of change the
     * text makes, for later stages that group or order commands.
     */
    protected LuwLpgSQLChangeCommand createSqlCommand(String p_stmt, Class p_type)
    {
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(p_stmt);
      sqlCmd.setType(p_type);
      return sqlCmd;      
    }

    /**
     * When the object-type enumeration value is 0, the rename is treated as a table rename and
     * gets source and target table keys. Any other value falls through to a plain command that is
     * typed as a table rename but carries no keys.
     */
    public Object caseLuwRenameStatement(LuwRenameStatement p_Ast)
    {
      String schemaName, name, targetName;
      PKey fromPKey, toPKey;

      String sqlString = p_Ast.getSQL();
      LuwRenameObjectEnumeration objType = p_Ast.getObjectType();
      
      if (objType.getValue() == 0) 
      {
        LuwTwoPartNameElement fromName = p_Ast.getFrom();
        LuwTwoPartNameElement toName   = p_Ast.getTo();

        name        = LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(fromName.getName());
        schemaName  = LuwReverseEngineerToChangeListVisitor.getSchemaName(fromName.getSchema());
        // The target is normalized like the source name, so both keys compare the same way; for
        // example "RENAME TABLE s.a TO b" gives the from key (S, A) and the to key (S, B).
        targetName  = LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(toName.getName());

        // The renamed table keeps the schema of the source table
        String targetSchemaName = schemaName;

        
        fromPKey = SQLTablePKey.factory(schemaName, name);
        toPKey   = SQLTablePKey.factory(targetSchemaName, targetName);

        LuwRenameTableCommand renameCmd = new LuwRenameTableCommand(sqlString, fromPKey, toPKey);
        getChangeList().add(renameCmd);
        return renameCmd;
      }


      // A non-table rename still gets the table-rename type class but no keys, so later stages
      // cannot tie it to a specific object.
      ChangeCommand command = createSqlCommand(sqlString, LuwRenameTableCommand.class);
      getChangeList().add(command);
      return command;
    }

    /**
     * Insert statements get their own insert command type; every other DML statement becomes a
     * generic SQL command with no key.
     */
    public Object caseLuwDMLStatement(LuwDMLStatement p_Ast)
    {
      ChangeCommand command = null;
      String sqlString = p_Ast.getSQL();
      Class cmdType = SQLChangeCommand.class;
      
      // Look for specialized handling for DML statements
      EObject eobj = p_Ast.getEObjectValue();
      if (eobj != null && eobj instanceof LuwInsertStatement) {
        cmdType = LuwInsertCommand.class;
        command = new LuwInsertCommand(sqlString);
        ((LuwInsertCommand)command).setType(cmdType);
      }
      else {

        command = createSqlCommand(sqlString, cmdType);
      }

      if (command != null)
        getChangeList().add(command);
      return command;
    }

    /**
     * Finds the table name in one of three places, in this order: the direct table name, then the
     * query-table element (summary table before AS table), then the LIKE element's table. If none
     * is present, both names stay null and are passed to the key factory as they are.
     */
    public Object caseLuwCreateTableStatement(LuwCreateTableStatement object)
    {
      String schemaName  = null;
      String tableName   = null;
      String stmt        = object.getSQL();
      LuwTwoPartNameElement tName = object.getTableName();
      
      if (tName != null) 
      {
        tableName  = LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(tName.getName());
        schemaName = LuwReverseEngineerToChangeListVisitor.getSchemaName(tName.getSchema());    
      }
      else if (object.getQueryTable() != null) 
      {
        LuwCreateTableAsQueryElement queryTable = object.getQueryTable();        
        LuwCreateSummaryWithColumnElement sumElem = queryTable.getSummaryTable();

        if (sumElem != null) 
        {
          tableName  = LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(sumElem.getTableName().getName());
          schemaName = LuwReverseEngineerToChangeListVisitor.getSchemaName(sumElem.getTableName().getSchema());        
        }
        else if (queryTable.getTable() != null)
        {
          LuwCreateAstWithColumnElement astElem = queryTable.getTable();
          tableName  = LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(astElem.getTableName().getName());
          schemaName = LuwReverseEngineerToChangeListVisitor.getSchemaName(astElem.getTableName().getSchema());        
        }
      }
      else if (object.getTable() != null) 
      {
        LuwCreateTableLikeElement tableLike = object.getTable();
        LuwCreateAstWithColumnElement sourceTable = tableLike.getTable();
        LuwTwoPartNameElement tableNameElem = sourceTable.getTableName();
        tableName  = LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(tableNameElem.getName());
        schemaName = LuwReverseEngineerToChangeListVisitor.getSchemaName(tableNameElem.getSchema());
      }

      // The key is attached so later stages can relate the create to other commands on the same
      // table.
      PKey key = SQLTablePKey.factory(schemaName, tableName);
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt, key);
      sqlCmd.setType(LUWSQLCreateCommand.class);
      getChangeList().add(sqlCmd);
      return sqlCmd;        
    }

    /**
     * Expects a table name to be present, because it is dereferenced without a check. The schema
     * is defaulted and normalized by getSchemaName, and the table name by normalizeIdentifier.
     */
    public Object caseLuwAlterTableStatement(LuwAlterTableStatement object)
    {
      String stmt         = object.getSQL();
      LuwTwoPartNameElement tName = object.getTableName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt,SQLTablePKey.factory(LuwReverseEngineerToChangeListVisitor.getSchemaName(tName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(tName.getName())));
      sqlCmd.setType(LuwAlterTableCommand.class);
      getChangeList().add(sqlCmd);  
      return sqlCmd;        
    }

    /**
     * Same key construction as alter table; only the type class differs.
     */
    public Object caseLuwDropTableStatement(LuwDropTableStatement object)
    {
      String stmt = object.getSQL();
      LuwTwoPartNameElement tName = object.getTableName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt,SQLTablePKey.factory(LuwReverseEngineerToChangeListVisitor.getSchemaName(tName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(tName.getName())));
      sqlCmd.setType(LuwDropTableCommand.class);
      getChangeList().add(sqlCmd);    
      return sqlCmd;
    }

    /**
     * Views use the view-specific key class, not the table key, so view commands do not match
     * table keys with the same name.
     */
    public Object caseLuwAlterViewStatement(LuwAlterViewStatement object)
    {
      String stmt = object.getSQL();
      LuwTwoPartNameElement vName = object.getViewName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt, new LUWViewPKey(LuwReverseEngineerToChangeListVisitor.getSchemaName(vName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(vName.getName())));
      sqlCmd.setType(LuwAlterViewCommand.class);
      getChangeList().add(sqlCmd);
      return sqlCmd;        
    }

    public Object caseLuwDropViewStatement(LuwDropViewStatement object)
    {
      String stmt = object.getSQL();
      LuwTwoPartNameElement vName = object.getViewName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt, new LUWViewPKey(LuwReverseEngineerToChangeListVisitor.getSchemaName(vName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(vName.getName())));
      sqlCmd.setType(LuwDropViewCommand.class);
      getChangeList().add(sqlCmd);  
      return sqlCmd;      
    }

    /**
     * Aliases get the alias key class, built from the same normalized schema and name pair.
     */
    public Object caseLuwDropAliasStatement(LuwDropAliasStatement object)
    {
      String stmt = object.getSQL();
      LuwTwoPartNameElement alName = object.getAliasName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt, new DB2AliasPKey(LuwReverseEngineerToChangeListVisitor.getSchemaName(alName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(alName.getName())));
      sqlCmd.setType(LuwDropAliasCommand.class);
      getChangeList().add(sqlCmd);    
      return sqlCmd;        
    }
   
    /**
     * Uses the alternate function key, built from schema and name only, with no parameter
     * signature.
     */
    public Object caseLuwDropFunctionStatement(LuwDropFunctionStatement object)
    {
      String stmt = object.getSQL();
      LuwTwoPartNameElement funcName = object.getFuncName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt, new SQLUserDefinedFunctionAlternatePKey(LuwReverseEngineerToChangeListVisitor.getSchemaName(funcName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(funcName.getName())));
      sqlCmd.setType(LuwDropFunctionCommand.class);
      getChangeList().add(sqlCmd);   
      return sqlCmd;        
    }
   
    /**
     * Triggers are keyed by schema and normalized trigger name.
     */
    public Object caseLuwDropTriggerStatement(LuwDropTriggerStatement object)
    {
      String stmt = object.getSQL();
      LuwTwoPartNameElement trigName = object.getTriggerName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt, new SQLTriggerPKey(LuwReverseEngineerToChangeListVisitor.getSchemaName(trigName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(trigName.getName())));
      sqlCmd.setType(LuwDropTriggerCommand.class);
      getChangeList().add(sqlCmd);    
      return sqlCmd;        
    }
   
    /**
     * Indexes get the alternate index key, built from schema and name.
     */
    public Object caseLuwDropIndexStatement(LuwDropIndexStatement object)
    {
      String stmt = object.getSQL();
      LuwTwoPartNameElement indName = object.getIndexName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt, new SQLIndexAlternatePKey(LuwReverseEngineerToChangeListVisitor.getSchemaName(indName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(indName.getName())));
      sqlCmd.setType(LuwDropIndexCommand.class);
      getChangeList().add(sqlCmd);   
      return sqlCmd;        
    }
   
    /**
     * Structured types use the structured-type key class.
     */
    public Object caseLuwDropTypeStatement(LuwDropTypeStatement object)
    {
      String stmt = object.getSQL();
      LuwTwoPartNameElement typeName = object.getTypeName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt, new SQLStructuredUserDefinedTypePKey(LuwReverseEngineerToChangeListVisitor.getSchemaName(typeName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(typeName.getName())));
      sqlCmd.setType(LuwDropTypeCommand.class);
      getChangeList().add(sqlCmd);   
      return sqlCmd;        
    }
   
    /**
     * Distinct types use their own key class but share the drop-type command type class with
     * structured types.
     */
    public Object caseLuwDropDistinctTypeStatement(LuwDropDistinctTypeStatement object)
    {
      String stmt = object.getSQL();
      LuwTwoPartNameElement typeName = object.getTypeName();
      LuwLpgSQLChangeCommand sqlCmd = new LuwLpgSQLChangeCommand(stmt, new SQLDistinctUserDefinedTypePKey(LuwReverseEngineerToChangeListVisitor.getSchemaName(typeName.getSchema()),
          LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(typeName.getName())));
      sqlCmd.setType(LuwDropTypeCommand.class);
      getChangeList().add(sqlCmd);   
      return sqlCmd;        
    }
          
    /**
     * Connect statements from this package always become a connect command holding the raw SQL,
     * with no key.
     */
    public Object caseLuwConnectStatement(LuwConnectStatement p_connect)
    {
      ConnectChangeCommand command = new DB2LuwConnectChangeCommand(p_connect.getSQL());      
      getChangeList().add(command);
      return command;        
    }      

    /**
     * Besides the text, the parsed statement object is attached to the command, so later stages
     * can read the model as well as the SQL.
     */
    public Object caseLuwCreateServerStatement(LuwCreateServerStatement p_stmt)
    {
      String stmt = ((CreateStatement)p_stmt).getSQL();
      LuwLpgSQLChangeCommand command = createSqlCommand(stmt, LUWSQLCreateCommand.class);
      command.setSQLStatement(p_stmt);
      getChangeList().add(command);   
      return command;        
    }
       
    /**
     * Same pattern as create server: typed as a create, with the model object attached and no key.
     */
    public Object caseLuwCreateUserMappingStatement(LuwCreateUserMappingStatement p_stmt)
    {
      String stmt = ((CreateStatement)p_stmt).getSQL();
      LuwLpgSQLChangeCommand command = createSqlCommand(stmt, LUWSQLCreateCommand.class);
      command.setSQLStatement(p_stmt);
      getChangeList().add(command);   
      return command;        
    }

    /**
     * Typed as an alter, again with the statement object attached and no key.
     */
    public Object caseLuwAlterUserMappingStatement(LuwAlterUserMappingStatement p_stmt)
    {
      String stmt = ((AlterStatement)p_stmt).getSQL();
      LuwLpgSQLChangeCommand command = createSqlCommand(stmt, LUWSQLAlterCommand.class);
      command.setSQLStatement(p_stmt);
      getChangeList().add(command);   
      return command;        
    }
    
  }

  /**
   * A null or blank schema falls back to the JVM's user.name property, which is used as is and is
   * not uppercased. Any other value is normalized with the schema flag set. For example, "  "
   * becomes the OS user name, "abc" becomes "ABC", and "\"My Sch \"" becomes "My Sch".
   */
  protected static String getSchemaName(String p_schemaName)
  {
    if (p_schemaName == null || p_schemaName.trim().equals(""))
    {
      p_schemaName = System.getProperty("user.name");
    }
    else
    {
      p_schemaName = LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(p_schemaName, true);
    }
      
    return p_schemaName;
  }

  /**
   * Identifier form for non-schema names: surrounding quotes are stripped without a trim.
   */
  protected static String normalizeIdentifier(String p_string)
  {
    return normalizeIdentifier(p_string, false);
  }
  
  /**
   * Replaces each platform line separator found after the first character with one space, trimming
   * the text that followed it, so "foo" + separator + "   bar" becomes "foo bar". If the result
   * contains a double quote anywhere, case is kept and stripQuote removes an enclosing pair;
   * otherwise the whole name is uppercased, so "foo bar" ends up "FOO BAR". Null comes back as
   * null.
   */
  protected static String normalizeIdentifier(String p_string, boolean p_schema)
  {
    int index;
    String ln = System.getProperty("line.separator");
  
    if (p_string != null)
    {
      index = p_string.indexOf(ln);
      // Eliminate newline characters.
      while (index > 0)
      {
        p_string = p_string.substring(0, index) + " " + p_string.substring(index + ln.length()).trim();
        index = p_string.indexOf(ln);
      } 

      // Any double quote, even one not at the ends, prevents uppercasing; stripQuote removes
      // quotes only when they enclose the whole string, so "a\"b" comes back unchanged.
      if (p_string.indexOf('\"') >= 0)
      {
        if (p_schema)
        {
          // Schema names are trimmed after the quotes are removed, so "\" S1 \"" becomes "S1";
          // other identifiers keep inner spaces, so "\" T1 \"" becomes " T1 ".
          return stripQuote(p_string).trim();
        }
        else
        {
          return stripQuote(p_string);
        }
      }
      else
        return p_string.toUpperCase();
    }
    else
    {
      return p_string;
    }
  }
  
  /**
   * Removes exactly one pair of quotes, and only when the first and last characters are both
   * double quotes; "\"\"x\"\"" becomes "\"x\"". Null comes back as null.
   */
  protected static String stripQuote(String p_string)
  {
    if (p_string != null)
    {
      int len = p_string.length();
  
      if (p_string.substring(0, 1).equals("\"") && p_string.substring(len - 1, len).equals("\""))
      {
        p_string = p_string.substring(1, len - 1);
      }
    }
    return p_string;
  }
    
  /**
   * Builds the key of the object named in a GRANT or REVOKE. The name element comes from the
   * datatype name, or else from the element's object value when that is a two-part name or a
   * routine spec. The object-type enumeration value then selects the key class. A null element
   * gives null.
   */
  public static PKey asPKey(LuwObjectNameElement p_elem)
  {
    String name, schema;
    LuwTwoPartNameElement nameElem = null;
    
    if (p_elem == null)
    {
      return null;
    } 

    nameElem = p_elem.getDatatypeName();
    
    if (nameElem == null)
    {
      EObject obj = p_elem.getEObjectValue();
      if (obj instanceof LuwTwoPartNameElement)
        nameElem = (LuwTwoPartNameElement)obj;
      else if (obj instanceof LuwRoutineSpecElementImpl) {
        LuwRoutineSpecElement routine = (LuwRoutineSpecElement)obj;
        nameElem = routine.getRoutineName();
        routine.getTypeName();
      }
    }

    if (nameElem != null)
    {
      name   = LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(nameElem.getName());
      schema = LuwReverseEngineerToChangeListVisitor.getSchemaName(nameElem.getSchema());
  
      LuwObjectNameEnumeration type = p_elem.getObjectType();
      // Each numeric value maps to one key class: 1 table, 2 alternate index, 4 schema (name
      // only), 5 package, 8 sequence, 9 table space (name only), 10 and 11 alternate function, 12
      // alternate procedure, 13 procedure, 14 and 15 method. Any other value gets the registry's
      // default key.
      switch(type.getValue())
      {
        case 1:
          return SQLTablePKey.factory(schema, name);

        case 2:
          return new SQLIndexAlternatePKey(schema, name);

        case 4:
          return SQLSchemaPKey.factory(name);

        case 5:
          return new DB2PackagePKey(schema, name);

        case 8:
          return new SQLSequencePKey(schema, name);

        case 9:
          // No schema 
          return new LUWTableSpaceAlternatePKey(name);
  
        case 10:
        case 11:
          return new SQLUserDefinedFunctionAlternatePKey(schema, name);
  
        case 12:
          return new SQLProcedureAlternatePKey(schema, name);
  
        case 13:
          // The element's own name, used as is without normalization, becomes the third part of a
          // full procedure key; without it only schema and name are used.
          if (p_elem.getName() != null)
          {
            return new SQLProcedurePKey(schema, name, p_elem.getName());
          }
          else
          {
            return new SQLProcedureAlternatePKey(schema, name);
          }
          
        case 14:
        case 15:
          // A method key is built from the method name, a schema key as its parent, and the
          // schema's routines feature as the containment it is found under.
          return new SQLMethodPKey(name, SQLSchemaPKey.factory(schema), SQLSchemaPackage.eINSTANCE.getSchema_Routines());
  
        default:
          return PKeyRegistry.getDefaultPKey();
      }      
    }
    else if (p_elem.getObjectType() != null && p_elem.getObjectType().getValue() == 3)
    {
      return new SQLDatabasePKey();
    }
    else
    {
      // Return the default pkey for everything else
      return PKeyRegistry.getDefaultPKey();
    }
  }

  
  /**
   * Handles objects from the command-DDL package: create and drop database have their own cases,
   * and any other create, alter or drop is wrapped generically with the registry's default key.
   */
  protected class DDLCMDVisitor extends DDLLUWCmdSwitch
  {
    public Object caseLuwCreateDatabaseStatement(LuwCreateDatabaseStatement object)
    {
      LuwLpgDB2CmdChangeCommand db2Cmd = null;
      // The database key takes no name, so every create-database command gets an equal key.
      PKey dbPKey = new SQLDatabasePKey();

      String stmt =((CreateStatement) object).getSQL();
      db2Cmd = new LuwLpgDB2CmdChangeCommand(stmt,dbPKey);
      db2Cmd.setType(LUWSQLCreateCommand.class);

      getChangeList().add(db2Cmd);  

      return db2Cmd;
    }


    public Object caseLuwDropDatabaseStatement(LuwDropDatabaseStatement object)
    {
      LuwDropDatabaseCommand db2Cmd = null;

      String stmt = ((DropStatement)object).getSQL();
      // Drop database uses its own command class, built from the SQL text alone, with no type
      // class or key.
      db2Cmd = new LuwDropDatabaseCommand(stmt);

      getChangeList().add(db2Cmd);    

      return db2Cmd;
    }

    /**
     * The branch chooses only the type class; the text and the default key are handled the same
     * way in all three branches.
     */
    public Object defaultCase(EObject object)
    {
      LuwLpgDB2CmdChangeCommand db2Cmd = null;
      PKey dbPKey = PKeyRegistry.getDefaultPKey();

      if (object instanceof CreateStatement)
      {
        String stmt =((CreateStatement) object).getSQL();
        db2Cmd = new LuwLpgDB2CmdChangeCommand(stmt,dbPKey);
        db2Cmd.setType(LUWSQLCreateCommand.class);
      }
      else if (object instanceof AlterStatement)
      {
        String stmt = ((AlterStatement)object).getSQL();
        db2Cmd = new LuwLpgDB2CmdChangeCommand(stmt,dbPKey);
        db2Cmd.setType(LUWSQLAlterCommand.class);
      }
      else if (object instanceof DropStatement)
      {
        String stmt = ((DropStatement)object).getSQL();
        db2Cmd = new LuwLpgDB2CmdChangeCommand(stmt,dbPKey);
        db2Cmd.setType(LUWSQLDropCommand.class);
      }

      getChangeList().add(db2Cmd);
      return db2Cmd;
    }
    
  }

  /**
   * Handles objects from the utility-command package. Most cases wrap the model object directly in
   * a matching change command and append it. The default case returns null and appends nothing, so
   * unhandled commands are left out of the change list.
   */
  protected class LUWCMDVisitor extends CommandsSwitch
  {
    /**
     * Bind and rebind pass the whole model object to their change commands, which read what they
     * need from it.
     */
    public Object caseLuwBindCommand(LuwBindCommand object)
    {
      LuwBindChgCommand chgCmd = new LuwBindChgCommand(object);

      getChangeList().add(chgCmd);    
      return chgCmd;
    }
    
    public Object caseLuwRebindCommand(LuwRebindCommand object)
    {
      LuwRebindChgCommand chgCmd = new LuwRebindChgCommand(object);

      getChangeList().add(chgCmd);    
      return chgCmd;
    }
    
    public Object defaultCase(EObject object)
    {
      return null;
    }

    /**
     * Reaches the query body either through a command SQL wrapper or directly as a query root, and
     * keeps it only when it is a simple select. Every table-in-database in the FROM clause adds a
     * key, and the first such table also becomes the primary key. For example, FROM S.T1, T2 gives
     * key (S, T1) and keys [(S, T1), (default schema, T2)]. A non-select body leaves key null and
     * keys empty.
     */
    public Object caseLuwExportCommand(LuwExportCommand object)
    {
      Object stmt = object.getSelectStatement();      
  
      PKey key = null;      
      PKey tmpkey = null;
      Collection keys = new ArrayList();
      QuerySelectImpl qsStmt = null;
      
      if (stmt instanceof LuwDB2CommandSQLStmt) 
      {
        LuwDB2CommandSQLStmt cmdStmt = (LuwDB2CommandSQLStmt)stmt;
        QueryExpressionBody body = cmdStmt.getSelectStatement().getQueryExpr().getQuery();
        if (body instanceof QuerySelectImpl) 
        {
          qsStmt = (QuerySelectImpl)body;         
        }
      }
      else if (stmt instanceof QueryExpressionRoot)
      {
        QueryExpressionRoot qe = (QueryExpressionRoot)stmt;
        QueryExpressionBody tmp = qe.getQuery();
        if (tmp instanceof QuerySelectImpl) 
        {
          qsStmt = (QuerySelectImpl)tmp;         
        }        
      }

      if (qsStmt instanceof QuerySelectImpl) {
        EList from = qsStmt.getFromClause();
        TableReference ref;
        Iterator i;
        TableInDatabase tid;
        boolean firstTable = true;
        i = from.iterator();
        while (i.hasNext()) 
        {
          ref = (TableReference)i.next();
          if (ref instanceof TableInDatabase) 
          {
            tid =(TableInDatabase)ref;
            
            // The schema comes from the resolved table's schema name and goes through
            // getSchemaName, so a missing schema name becomes the user name; the table name is
            // taken from the reference as is, without normalizeIdentifier.
            tmpkey =  SQLTablePKey.factory(LuwReverseEngineerToChangeListVisitor.getSchemaName(tid.getDatabaseTable().getSchema().getName()), 
                                           ref.getName());
            if (firstTable) {
              key = tmpkey;
              firstTable = false;
            }
            keys.add(tmpkey);
          }
        }                 
      }
      
  
      LuwExportChgCommand chgCmd = new LuwExportChgCommand(object, key, keys);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }

    /**
     * Collects keys the same way as the export case, but produces an unload change command.
     */
    public Object caseLuwHPUCommand(LuwHPUCommand object)
    {
      Object stmt = object.getSelectStatement();      
  
      PKey key = null;      
      PKey tmpkey = null;
      Collection keys = new ArrayList();
      QuerySelectImpl qsStmt = null;
      
      if (stmt instanceof LuwDB2CommandSQLStmt) 
      {
        LuwDB2CommandSQLStmt cmdStmt = (LuwDB2CommandSQLStmt)stmt;
        QueryExpressionBody body = cmdStmt.getSelectStatement().getQueryExpr().getQuery();
        if (body instanceof QuerySelectImpl) 
        {
          qsStmt = (QuerySelectImpl)body;         
        }
      }
      else if (stmt instanceof QueryExpressionRoot)
      {
        QueryExpressionRoot qe = (QueryExpressionRoot)stmt;
        QueryExpressionBody tmp = qe.getQuery();
        if (tmp instanceof QuerySelectImpl) 
        {
          qsStmt = (QuerySelectImpl)tmp;         
        }        
      }

      if (qsStmt instanceof QuerySelectImpl) {
        EList from = qsStmt.getFromClause();
        TableReference ref;
        Iterator i;
        TableInDatabase tid;
        boolean firstTable = true;
        i = from.iterator();
        while (i.hasNext()) 
        {
          ref = (TableReference)i.next();
          if (ref instanceof TableInDatabase) 
          {
            tid =(TableInDatabase)ref;
            
            tmpkey =  SQLTablePKey.factory(LuwReverseEngineerToChangeListVisitor.getSchemaName(tid.getDatabaseTable().getSchema().getName()), 
                                           ref.getName());
            if (firstTable) {
              key = tmpkey;
              firstTable = false;
            }
            keys.add(tmpkey);
          }
        }                 
      }
      
  
      LuwHPUnloadChgCommand chgCmd = new LuwHPUnloadChgCommand(object, key, keys);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }

    /**
     * Only the first insert-columns entry supplies the key; an import with no entries gets a null
     * key but is still appended.
     */
    public Object caseLuwImportCommand(LuwImportCommand object)
    {      
      PKey key = null;      

      if (object.getInsertColumns().size() > 0) {
        LuwImportInsertColumns cols = (LuwImportInsertColumns)object.getInsertColumns().get(0);
        
        TwoPartName tname = cols.getTable();
        key =  SQLTablePKey.factory(LuwReverseEngineerToChangeListVisitor.getSchemaName(tname.getSchema()), 
            LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(tname.getName()));
      }
      
      LuwImportChgCommand chgCmd = new LuwImportChgCommand(object, key);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }

    /**
     * Keys the load by its insert target when one is present. If a DECLARE left a composite
     * pending, the load joins it, the composite is appended instead of the bare load, and the
     * pending reference is cleared so the next load stands alone. The method returns the load
     * command in both cases, not the composite.
     */
    public Object caseLuwDB2LoadCommand(LuwDB2LoadCommand object)
    {
      PKey key = null;

      if (object.getInsertColumn() != null) {
        LuwImportInsertColumns col = object.getInsertColumn();

        TwoPartName tname = col.getTable();
        key = SQLTablePKey.factory(LuwReverseEngineerToChangeListVisitor.getSchemaName(tname.getSchema()),
            LuwReverseEngineerToChangeListVisitor.normalizeIdentifier(tname.getName()));
      }

      LuwDB2LoadChgCommand chgCmd = new LuwDB2LoadChgCommand(object, key);

      if (m_compositeCommand != null)
      {
        m_compositeCommand.addChangeCommand(chgCmd);
        getChangeList().add(m_compositeCommand);
        m_compositeCommand = null;
      }
      else
      {
        getChangeList().add(chgCmd);
      }

      return chgCmd;
    }

    /**
     * Quiesce and unquiesce wrap the model object with no key, as do the remaining utility cases.
     */
    public Object caseLuwQuiesceCommand(LuwQuiesceCommand object)
    {
      LuwQuiesceChgCommand chgCmd = new LuwQuiesceChgCommand(object);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }

    public Object caseLuwUnQuiesceCommand(LuwUnQuiesceCommand object)
    {
      LuwUnQuiesceChgCommand chgCmd = new LuwUnQuiesceChgCommand(object);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }

    /**
     * Update-options commands are appended in visit order like the rest, with the model object as
     * their only input.
     */
    public Object caseLuwUpdateCommand(LuwUpdateCommand object)
    {
      LuwUpdateOptsChgCommand chgCmd = new LuwUpdateOptsChgCommand(object);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }
    

    /**
     * Reorg commands carry the model object and no key.
     */
    public Object caseLuwReOrgCommand(LuwReOrgCommand object)
    {
      LuwReOrgChgCommand chgCmd = new LuwReOrgChgCommand(object);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }
    
    /**
     * Adding and dropping a database partition number each map to their own change command class.
     */
    public Object caseLuwAddDBPartitionNumCommand(LuwAddDBPartitionNumCommand object)
    {
      LuwAddDBPartitionNumChgCommand chgCmd = new LuwAddDBPartitionNumChgCommand(object);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }
    
    public Object caseLuwDropDBPartitionNumCommand(LuwDropDBPartitionNumCommand object)
    {
      LuwDropDBPartitionNumChgCommand chgCmd = new LuwDropDBPartitionNumChgCommand(object);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }

    /**
     * Runstats is the last utility kind with its own case; any kind without a case falls to
     * defaultCase and is left out.
     */
    public Object caseLuwRunstatsCommand(LuwRunstatsCommand object)
    {
      LuwRunstatsChgCommand chgCmd = new LuwRunstatsChgCommand(object);

      getChangeList().add(chgCmd);    

      return chgCmd;
    }

  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Example Corp 5724-X85 " + (char)169 + " Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

}
