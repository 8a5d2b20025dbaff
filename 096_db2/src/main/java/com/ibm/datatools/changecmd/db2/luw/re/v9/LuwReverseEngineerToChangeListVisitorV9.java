/*
 * Reverse-engineers parsed DB2 LUW models into change commands. doSwitch sends each model object
 * to one of three switches, chosen by the EMF package of its class. The V9 command switch turns
 * export, import, load, quiesce, unquiesce, reorg and runstats command objects into V9 change
 * commands and appends them to the change list the enclosing visitor owns. Export, import and load
 * commands also carry a table key built from a schema and table name. A load may instead be folded
 * into a composite command that the base visitor has left pending.
 */
package com.ibm.datatools.changecmd.db2.luw.re.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwDB2LoadChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwExportChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwImportChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwQuiesceChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwReOrgChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwRunstatsChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwUnQuiesceChgCommandV9;
import com.ibm.datatools.changecmd.db2.luw.re.LuwReverseEngineerToChangeListVisitor;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdPackage;
import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportInsertColumns;
import com.ibm.db.models.db2.luw.commands.LuwQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.LuwReOrgCommand;
import com.ibm.db.models.db2.luw.commands.LuwRunstatsCommand;
import com.ibm.db.models.db2.luw.commands.LuwUnQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.TwoPartName;
import com.ibm.db.parsers.db2.luw.DB2DDLParserPlugin;
import com.ibm.db.parsers.db2.luw.cmd.LuwDB2CommandSQLStmt;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.impl.QuerySelectImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class LuwReverseEngineerToChangeListVisitorV9 extends LuwReverseEngineerToChangeListVisitor
{
	/**
	 * Switch for objects of the commands package; its case methods write into the enclosing
	 * visitor's change list, so it must stay bound to this visitor instance.
	 */
	protected LUWCMDVisitorV9 LUW_CMD_SWITCH_V9 = new LUWCMDVisitorV9();
	
	public LuwReverseEngineerToChangeListVisitorV9()
	{
		// Takes the parser plugin's default script terminator, so statements split the same way
		// the DDL parser splits them by default.
		this(DB2DDLParserPlugin.getDefault().getDefaultScriptTerminator());
	}

	/**
	 * Construct a visitor instance with the given statement terminator
	 * @param p_StmtTerminator the statement terminator
	 */
	public LuwReverseEngineerToChangeListVisitorV9(char p_StmtTerminator)
	{
		super(p_StmtTerminator);

	}

	/**
	 * Packages are compared by identity against each package singleton, and objects of any other
	 * package are ignored. The result is always null, so callers read what was produced from the
	 * change list, not from the return value.
	 */
	public Object doSwitch(EObject p_ddl)
	{

		if (p_ddl.eClass().getEPackage() ==
			DDLLUWPackage.eINSTANCE) 
		{
			DDL_LUW_SWITCH.doSwitch(p_ddl);
		}
		else if (p_ddl.eClass().getEPackage() ==
			DDLLUWCmdPackage.eINSTANCE) 
		{
			DDL_CMD_SWITCH.doSwitch(p_ddl);
		}
		else if (p_ddl.eClass().getEPackage() ==
			CommandsPackage.eINSTANCE)
		{
			LUW_CMD_SWITCH_V9.doSwitch(p_ddl);
		}
		return null;

	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor 5724-X85 ©"+ //$NON-NLS-1$
		" Copyright Example Vendor 2005, 2010. " //$NON-NLS-1$
		+"All Rights Reserved. US Government Users " //$NON-NLS-1$
		+"Restricted Rights - Use, duplication " //$NON-NLS-1$
		+"or disclosure restricted by GSA " //$NON-NLS-1$
		+"ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
	
	/**
	 * An inner class rather than a static one, because the cases call getChangeList, getSchemaName
	 * and normalizeIdentifier and read and clear m_compositeCommand on the enclosing visitor.
	 */
	protected class LUWCMDVisitorV9 extends LUWCMDVisitor 
	{
		protected LUWCMDVisitorV9()
		{
			super();
		}

		public Object caseLuwExportCommand(LuwExportCommand object) 
		{
			// The select comes either wrapped by the command parser or as a plain query root. Any
			// other form, or a body that is not a simple select, leaves qsStmt null, so the change
			// command gets a null key and an empty key collection.
			Object stmt = object.getSelectStatement();
			PKey key =null;
			Collection keys = new ArrayList();
			QuerySelectImpl qsStmt = null;
			if (stmt instanceof LuwDB2CommandSQLStmt)
			{
				LuwDB2CommandSQLStmt cmdStmt = (LuwDB2CommandSQLStmt)stmt;
				QueryExpressionBody body = cmdStmt.getSelectStatement().getQueryExpr().getQuery();
				if (body instanceof QuerySelectImpl)
					qsStmt = (QuerySelectImpl)body;
			}
			else if (stmt instanceof QueryExpressionRoot) 
			{
				QueryExpressionRoot qe = (QueryExpressionRoot)stmt;
				QueryExpressionBody tmp = qe.getQuery();
				if (tmp instanceof QuerySelectImpl)
					qsStmt = (QuerySelectImpl) tmp;
				
			}
			// instanceof is false for null, so this also guards against a missing select.
			if (qsStmt instanceof QuerySelectImpl) 
			{
				QuerySelectImpl qSelect =  (QuerySelectImpl) qsStmt;
				EList from = qSelect.getFromClause();
				boolean firstTable = true;
				// Only TableInDatabase references yield keys; other table references are skipped.
				// For FROM S.A, S.B the primary key is S.A and the collection holds S.A and S.B,
				// in FROM order.
				for (Iterator i = from.iterator(); i.hasNext();) 
				{
					TableReference ref = (TableReference)i.next(); 
					if (ref instanceof TableInDatabase)
					{
						TableInDatabase tid = (TableInDatabase)ref;
						PKey tmpkey = SQLTablePKey.factory(getSchemaName(tid.getDatabaseTable().getSchema().getName()),ref.getName());
						if (firstTable)
						{
							// only care about the first table
							key = tmpkey;	
							firstTable = false;
						}
						keys.add(tmpkey);
					}
				}
				
			} 
			LuwExportChgCommandV9 chgCmd = new LuwExportChgCommandV9(object,key,keys);
			getChangeList().add(chgCmd);
			return chgCmd;
		}

		public Object caseLuwImportCommand(LuwImportCommand object) 
		{
			LuwImportChgCommandV9 chgCmd = null;
			PKey key =null;
			// Only the table of the first insert-columns entry is used; an empty list leaves the
			// key null.
			if (object.getInsertColumns().size()>0)
			{
				LuwImportInsertColumns cols = (LuwImportInsertColumns)object.getInsertColumns().get(0);
				TwoPartName tname = cols.getTable();
				// The schema goes through getSchemaName and the table name is normalized before
				// the key is built.
				key = SQLTablePKey.factory(getSchemaName(tname.getSchema()),normalizeIdentifier(tname.getName()));
			}
			chgCmd = new LuwImportChgCommandV9(object,key);
			getChangeList().add(chgCmd);
			return chgCmd;
		}
		
		public Object caseLuwDB2LoadCommand(LuwDB2LoadCommand object) 
		{
			PKey key =null;
			if (object.getInsertColumn()!=null)
			{
				LuwImportInsertColumns col = object.getInsertColumn();
				TwoPartName tname = col.getTable();
				key = SQLTablePKey.factory(getSchemaName(tname.getSchema()),normalizeIdentifier(tname.getName()));
			}
			LuwDB2LoadChgCommandV9 chgCmd = new LuwDB2LoadChgCommandV9(object,key);
			// When the base visitor holds a pending composite command, the load joins it and the
			// composite goes on the list in place of the bare load. The field is then cleared, so
			// only this one load is attached to it. The bare load command is returned either way.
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
		 * Quiesce, unquiesce, reorg and runstats produce key-less change commands that are
		 * appended in visiting order.
		 */
		public Object caseLuwQuiesceCommand(LuwQuiesceCommand object) 
		{
			LuwQuiesceChgCommandV9 chgCmd = new LuwQuiesceChgCommandV9(object);
			getChangeList().add(chgCmd);
			return chgCmd;
		}

		public Object caseLuwUnQuiesceCommand(LuwUnQuiesceCommand object) 
		{
			LuwUnQuiesceChgCommandV9 chgCmd = new LuwUnQuiesceChgCommandV9(object);
			getChangeList().add(chgCmd);
			return chgCmd;
		}

		public Object caseLuwReOrgCommand(LuwReOrgCommand object) 
		{
			LuwReOrgChgCommandV9 chgCmd = new LuwReOrgChgCommandV9(object);
			getChangeList().add(chgCmd);
			return chgCmd;
		}

		public Object caseLuwRunstatsCommand(LuwRunstatsCommand object) 
		{
			LuwRunstatsChgCommandV9 chgCmd = new LuwRunstatsChgCommandV9(object);
			getChangeList().add(chgCmd);
			return chgCmd;
		}

	}
}
