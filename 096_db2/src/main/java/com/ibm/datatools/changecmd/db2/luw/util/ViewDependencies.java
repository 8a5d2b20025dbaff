package com.ibm.datatools.changecmd.db2.luw.util;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.parsers.sql.query.db2.luw.DB2LUWQueryParserManager;
import com.ibm.dbtools.changecmd.ChangeCommandException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.TableFunction;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.WithTableReference;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;

/**
 * Builds a cached dependency graph of views, aliases, materialized query tables and base tables,
 * keyed by table, so each object gets exactly one Dependency node.
 */
public class ViewDependencies {
	/**
	 * Map<Table view, Dependency dependancy>
	 */
	private Map m_dependencies = new HashMap();
	/**
	 * Holds the tables whose dependencies are being resolved right now; a table met again while
	 * still here ends the cycle.
	 */
	private HashSet m_lookingSet = new HashSet();
	private Database m_currentDB;
	private boolean m_checkDependcies;
	private String m_implicitSchema;
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	/**
	 * Depth is 0 for base tables and otherwise one more than the deepest required object, so
	 * deploying in ascending depth order creates requirements first.
	 */
	public interface Dependency {
		final int DEPTH_UNKNOWN = -1;
		public int getDepth();
		public Collection getRequiredObjects();
		public Collection getDependantObjects();
		public void addRequired(Dependency req);
		public void addDependant(Dependency dep);
		
		public Table getTable();
	}
	
	/**
	 * A dependency graph useful for changecommand deployment of views.  
	 * 
	 * @param db
	 * @param schemaName implicit schema
	 */
	
	public ViewDependencies(Database db, String schemaName){
		this(db, schemaName, true);
	}
	
	/**
	 * A dependency graph useful for changecommand deployment of views.
	 * 
	 */
	
	public ViewDependencies(Database p_db, String p_schemaName, boolean p_checkDependencies){
		m_implicitSchema = p_schemaName;
		m_currentDB = p_db;
		m_checkDependcies = p_checkDependencies;
	}

	/**
	 * @return database being considered by this ViewDependencies object.
	 */
	public Database getDatabase(){
		return m_currentDB;
	}
	
	/**
	 * @param table
	 * @return dependency object that holds dependency information
	 */
	public Dependency getDependcies( Table table ){
		Dependency dependency = null;
		
		// A table already under resolution gives null, so callers must accept a missing dependency
		// for cyclic references.
		if(m_lookingSet.contains(table)){
			return null; // not defined, therefore we don't consider the dependency
		} 
		m_lookingSet.add(table); // do not permit infinite recursion

		if(table instanceof ViewTable) {
			
			dependency = getDependcies((ViewTable) table);
	    	
	    } else if(table instanceof DB2Alias){
			
	    	dependency = getDependcies( (DB2Alias)table);
			
		} else if(table instanceof DB2MaterializedQueryTable){
			
			// A materialized query table is parsed like a view through its query expression.
			dependency = getDependcies( (DerivedTable)table);
			
		} else {
			if( !m_dependencies.containsKey( table )) {
				DependancyBase dep = new DependancyBase(table);
				dep.depth = 0; //base tables should always be depth zero
				m_dependencies.put(table, dep);
				dependency = dep;
			} else {
				dependency = (Dependency)m_dependencies.get( table );
			}
		}
		
		// Removed on exit so that later, unrelated lookups of the same table hit the cache instead
		// of returning null.
		m_lookingSet.remove(table);
		return dependency;
	}
	
	/**
	 * @param view
	 * @return Dependency object
	 */
	private Dependency getDependcies( DerivedTable view ) {
		// Nodes are put in the map only after their constructor has run, so while a constructor
		// resolves requirements the node is not yet cached; m_lookingSet stops the recursion
		// instead.
		if( !m_dependencies.containsKey( view ) ) {
			DerivedTableDependency result = new DerivedTableDependency( view );
			m_dependencies.put( view, result );
		}
		return (Dependency)m_dependencies.get( view );
	}
	
	/**
	 * @param alias
	 * @return Dependency object
	 */
	private Dependency getDependcies( DB2Alias alias ){
		if( !m_dependencies.containsKey( alias ) ) {
			DB2AliasDependency result = new DB2AliasDependency( alias );
			m_dependencies.put( alias, result );
		}
		return (Dependency)m_dependencies.get( alias );
	}
	
	/**
	 * Provides base/common dependency graph objects
	 */
	private class DependancyBase implements Dependency {
		private Collection m_requiredObjects = new ArrayList();
		private Collection m_dependantObjects = new ArrayList();
		private Table m_table;
		protected int depth;
		
		/** 
		 * @return Collection of Dependency objects that this object requires.
		 */
		public Collection getRequiredObjects(){
			return m_requiredObjects;
		}

		/** 
		 * @return Collection of Dependency objects that depend on this object
		 */
		public Collection getDependantObjects(){
			return m_dependantObjects;
		}

		DependancyBase( Table p_table ){
			// When checking is turned off, every node besides base tables is fixed at depth 1 and
			// never computed from its requirements.
			depth = m_checkDependcies ? DEPTH_UNKNOWN : 1;
			m_table = p_table;
		}
		
		public Table getTable() {
			return m_table;
		}
		
		public void addRequired( Dependency req ){
			if(!getRequiredObjects().contains(req)) {
				getRequiredObjects().add(req);
			}
		}
		
		public void addDependant( Dependency dep ){
			if(!getDependantObjects().contains(dep)) {
				getDependantObjects().add(dep);
			}
		}
		
		/**
		 * @return The depth of the dependency.  If you call addRequired() or adddependent() after calling getDepth() the depth
		 * from that point will be returned.  getDepth() should be the last call to the object if you want the depth to
		 * be reliable 
		 */
		public int getDepth(){
			// The depth is computed once and then cached; requirements added later do not change
			// it. Starting from -1, no requirements give depth 0, and a required depth of 2 gives
			// 3.
			if( DEPTH_UNKNOWN == depth ){
				for( Iterator i = getRequiredObjects().iterator(); i.hasNext(); ){
					final int thisdepth = ((Dependency)i.next()).getDepth();
					if( depth < thisdepth ){
						depth = thisdepth;
					}
				}
				++depth;
			}
			return depth;
		}		
	}

	/**
	 * Creates a dependency from a derived table
	 * <p>This an inner class to ViewDependencies.
	 */
	
	class DerivedTableDependency extends DependancyBase {
		private DerivedTable derivedTable;
		
		DerivedTableDependency( DerivedTable p_table ){
			super(p_table);
			
			derivedTable = p_table;
			
			if(derivedTable.getQueryExpression() == null) {
				// With no query expression, the requirements stay empty, so a checked depth works
				// out to 0.
				Activator.log( new ChangeCommandException( "QueryExpression for " + derivedTable.getName() + " is null. Unable to determine dependencies. Reconnect to the database" ) );
				return;
			}

			String viewQuery = derivedTable.getQueryExpression().getSQL();

			try {
				if (( viewQuery != null ) && ( !viewQuery.trim().equals("") )){ 
					// A null parse result, which processDMLParser returns when it fails, gets
					// the same fixed depth as a query that fails below.
					SQLQueryParseResult queryResult = processDMLParser( viewQuery, m_implicitSchema );
					if( null != queryResult ){
					    QueryStatement resultObject = queryResult.getQueryStatement(); 
					    processQueryStatement(p_table, resultObject);
					} else {
					    depth=50;
					}
				}
			} catch (Exception e) { 
				Activator.log(e);
				// A view whose query fails to parse gets a fixed large depth, so it sorts after
				// the views that parsed.
				depth=50;
			} 
		}
		
		/**
		 * @param p_table
		 * @param p_statement
		 */
		private void processQueryStatement(DerivedTable p_table, QueryStatement p_statement) {
				
			ArrayList requirements = new ArrayList();
			// Assumes the view's query parses into a select statement; any other statement type
			// throws ClassCastException.
			QuerySelectStatement selectStmt = (QuerySelectStatement) p_statement;
			
			List effectiveResultColumns = StatementHelper.getEffectiveResultColumns(selectStmt);
			
			List derivedTables = StatementHelper.getDerivedDatabaseTables(effectiveResultColumns);
			List tables = StatementHelper.getTablesForStatement(selectStmt);
			
			requirements.addAll(derivedTables);	
			requirements.addAll(tables);			

			Iterator i = requirements.iterator();
			
			while( i.hasNext() ) {
				//a TableInDatabase, QuerySelect, TableFunction or WithTableReference
				
				final Object depObj = i.next();
				
				if( depObj instanceof TableInDatabase ) {
					
					TableInDatabase requiredTable = (TableInDatabase)depObj;

					Table table = requiredTable.getDatabaseTable();
					
					// A self-reference stops the whole scan, so the rest of the requirements are
					// not recorded.
					if( table == p_table ) //defends against recursion
						return;

					//table can be a nickname or other stuff that shouldn't have required objects
					final Dependency dep = getDependcies( table );
					if( null != dep ){
						// Links are kept in both directions; addRequired and addDependant ignore
						// duplicates.
						dep.addDependant(this);
						this.addRequired(dep);
					}
					
				} else if( depObj instanceof QuerySelect ) {
					
					final QuerySelect select = (QuerySelect)depObj;
					
					processQuerySelect(p_table, select);
				} else if (depObj instanceof TableFunction ) {
					TableFunction tabFunc = (TableFunction) depObj;		
					QuerySelect select = tabFunc.getQuerySelect();
					if (select != null){
						processQuerySelect(p_table, select);
					}				
				} else if (depObj instanceof WithTableReference) {
					WithTableReference withRef = (WithTableReference) depObj;
					QuerySelect select = withRef.getQuerySelect();
					
					if (select != null){
						processQuerySelect(p_table, select);
					}
					
				} else {
					//unexpected types
					throw new UnsupportedOperationException(depObj.getClass().toString() );
				}
			}
		}
		
		/**
		 * @param p_statement
		 */
		private void processQuerySelect(DerivedTable p_table, QuerySelect p_statement) {
			
			ArrayList requirements = new ArrayList();
			
			List effectiveResultColumns = p_statement.getColumnList();			
			List derivedTables = StatementHelper.getDerivedDatabaseTables(effectiveResultColumns);
			List tables = p_statement.getFromClause();
			
			requirements.addAll(derivedTables);	
			requirements.addAll(tables);			

			Iterator i = requirements.iterator();
			while( i.hasNext() ) {
				//a TableInDatabase, QuerySelect, TableFunction or WithTableReference
				
				final Object depObj = i.next();
				
				if( depObj instanceof TableInDatabase ) {
					
					TableInDatabase requiredTable = (TableInDatabase)depObj;
					Table table = requiredTable.getDatabaseTable();
					if( table == p_table ){ //defends against recursion
						return;
					}

					//table can be a nickname or other stuff that shouldn't have required objects
					final Dependency dep = getDependcies( table );
					if( null != dep ){
						dep.addDependant(this);
						this.addRequired(dep);
					}
					
				} else if( depObj instanceof QuerySelect ) {
					
					final QuerySelect select = (QuerySelect)depObj;

					// A nested select that refers back to the one being processed ends the scan,
					// which would otherwise loop.
					if( select == p_statement ){ //defends against recursion
						return;
					}

					processQuerySelect(p_table, select);
				} else if (depObj instanceof TableFunction ) {
					TableFunction tabFunc = (TableFunction) depObj;		
					QuerySelect select = tabFunc.getQuerySelect();
					if( select == p_statement ){ //defends against recursion
						return;
					}
					if (select != null){
						processQuerySelect(p_table, select);
					}				
				} else if (depObj instanceof WithTableReference) {
					WithTableReference withRef = (WithTableReference) depObj;
					QuerySelect select = withRef.getQuerySelect();
					
					if( select == p_statement ){ //defends against recursion
						return;
					}					
					if (select != null){
						processQuerySelect(p_table, select);
					}
					
				} else {
					//unexpected types
					throw new UnsupportedOperationException(depObj.getClass().toString() );
				}
			}
		}
	}

	/**
	 * Creates a dependency from an alias
	 * <p>This an inner class to ViewDependencies.
	 */
	
	class DB2AliasDependency extends DependancyBase {
		private DB2Alias alias;
		
		DB2AliasDependency( DB2Alias p_alias ){
			super(p_alias);
			alias = p_alias;

			final Table table = alias.getAliasedTable();
			// A null dependency, such as from an alias cycle caught by m_lookingSet, is not
			// recorded.
			final Dependency dep = getDependcies( table );

			if( null != dep ){
				dep.addDependant(this);
				this.addRequired(dep);
			}
		}
	}
	
	public SQLQueryParseResult processDMLParser(String p_SQLString, String p_schemaName) {
		
		// create table reference resolver post processor
		TableReferenceResolver resolver = new TableReferenceResolver(m_currentDB,p_schemaName);
		
		// add the resolver to the post process list
		List postParseProcessors = new ArrayList();
		postParseProcessors.add(0,resolver);		

		// create the query parser manager
		SQLQueryParserManager queryParserManager = DB2LUWQueryParserManager.getInstance();

		// configure the query parser manager
		queryParserManager.configParser(SQLQuerySourceFormat.SQL_SOURCE_FORMAT_DEFAULT, postParseProcessors);

		// parse the query string
		SQLQueryParseResult parseResult = null;
		try {
			// Parse errors are logged and null is returned rather than thrown.
			parseResult = queryParserManager.parseQuery(p_SQLString);
		} catch (Exception e) {Activator.log(e);}

		return parseResult;
	}	
}
