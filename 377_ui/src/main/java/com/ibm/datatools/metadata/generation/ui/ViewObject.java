/*
 * Holds a view together with its schema, database, target table and base tables, and fills the
 * view's column list from the view's own SQL. The database, view and view schema must be set,
 * through the constructor or the setters, before setColumns is called. setColumns reads the query
 * expression text and hands it to parseSQL. parseSQL resolves table references against the
 * database and view schema, then data types. Each value-expression result column of a clean parse
 * becomes a new Column, made by the database definition's element factory, and is appended to the
 * view.
 */
package com.ibm.datatools.metadata.generation.ui;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;

@SuppressWarnings("unchecked")
public class ViewObject {
	Table targetTable;
	Schema viewSchema;
	ViewTable view;
	Vector baseTables;
	Database db;
	
	public ViewObject(){
		
	}
	public ViewObject(Database database, Table table, Schema schema, ViewTable newView, Vector bTables) {
		targetTable = table;
		viewSchema = schema;
		view = newView;
		baseTables = bTables;
		db = database;
	}
	public Database getDb() {
		return db;
	}
	public void setDb(Database db) {
		this.db = db;
	}
	public Table getTargetTable() {
		return targetTable;
	}
	public void setTargetTable(Table targetTable) {
		this.targetTable = targetTable;
	}
	public ViewTable getView() {
		return view;
	}
	public void setView(ViewTable view) {
		this.view = view;
	}
	public Schema getViewSchema() {
		return viewSchema;
	}
	public void setViewSchema(Schema viewSchema) {
		this.viewSchema = viewSchema;
	}
	/**
	 * Returns at once for a null query and skips parsing for an empty one. Columns are added only
	 * when the parse has no errors and the statement is a select; other kinds of result column are
	 * skipped. Each call appends to the view's existing list, so calling it twice adds the same
	 * columns twice.
	 */
	public void setColumns(){
		String query = view.getQueryExpression().getSQL();
		ViewTable vTable = getView();
		if(query == null){
			return;
		}
		Database database = getDb();
		// The factory comes from the database's own definition, so the new columns are of the
		// model type that database's definition creates.
		DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database).getDataModelElementFactory();
		List colList = vTable.getColumns();
		if(query.length()>0){
			try {
				// When parseSQL returns null, the next calls on parseResult throw, and the catch
				// below prints the exception without adding any columns.
				SQLQueryParseResult parseResult = parseSQL(getViewSchema().getName(), database, query);
				QueryStatement qs = parseResult.getQueryStatement();
				if(parseResult.getErrorList().size() == 0){
					if(qs != null){ 
						if(qs instanceof QuerySelectStatement){
							Iterator colItor = StatementHelper.getEffectiveResultColumns((QuerySelectStatement) (qs)).iterator();
							while(colItor.hasNext()){
								Object colObj = colItor.next();
								if( colObj instanceof ValueExpressionColumn){
									String name = ((ValueExpressionColumn)colObj).getName();
									DataType type = ((ValueExpressionColumn)colObj).getDataType();
									Column col = (Column)factory.create(SQLTablesPackage.eINSTANCE.getColumn());
									col.setName(name);
									col.setDataType(type);
									// colList is the view's live column list, so adding here
									// changes the view itself.
									colList.add(col);
								}
							}
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	/**
	 * Returns the parse result, or null when the parser throws one of its two exceptions, which
	 * are printed.
	 */
	private SQLQueryParseResult parseSQL(String schemaName, Database database, String sql) {
		SQLQueryParseResult rs = null;
		TableReferenceResolver resolver = new TableReferenceResolver(database,schemaName);
		DataTypeResolver dataTypeResolver = new DataTypeResolver();
		List postParseProcessors = new ArrayList();
		// The indexes fix the order: the table reference resolver sits before the data type
		// resolver in the list.
		postParseProcessors.add(0,resolver);
		postParseProcessors.add(1,dataTypeResolver);
		SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
		// Works on a copy of the default source format, so the shared default is left as it was.
		sourceFormat.setOmitSchema(schemaName);
		SQLQueryParserManager parserManager = new SQLQueryParserManager(sourceFormat, postParseProcessors);
		try {
			rs = parserManager.parseQuery(sql);
		} catch (SQLParserInternalException ex) {
			ex.printStackTrace();
		} catch (SQLParserException ex) {
			ex.printStackTrace();
		}
		return rs;
	}

}
