/*
 * Cuts a reverse-engineered LUW database model down to what BigSQL keeps, and prunes cloned
 * objects by option bits. reverseEngineer empties database-level collections. In each schema it
 * queues every contained element other than Hadoop tables, views and Hadoop schema properties,
 * along with the schema's privileges and the objects its views depend on, then removes the queued
 * items that are tables, user-defined types or privileges. prepareLoader refreshes BigSQL catalog
 * schemas before loading. removeNeedlessObjects empties collections of cloned databases and
 * schemas chosen by bits in options.
 */
package com.ibm.datatools.bigsql.re;

import com.ibm.datatools.bigsql.catalog.BigSQLCatalogSchema;
import com.ibm.datatools.core.re.DBReverseProvider;
import com.ibm.db.models.db2.DB2SchemaHadoopProperties;
import com.ibm.db.models.db2.luw.LUWBaseHadoopTable;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;

public class BigSQLDatabaseREProvider implements DBReverseProvider {
	
	public void reverseEngineer(Database database, int options,EObject[] objectsToRE, IProgressMonitor monitor) {
		
		//Only apply to LUW databases
		if ((database == null) || !(database instanceof LUWDatabase)) {
			// Null and non-LUW databases are left unchanged.
			return;
		}
		// Used below to list each schema's contained elements in one collection.
		final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();  
		
		//Remove still missing extended elements (DB2 elements that are not supported by BigSQL for example)
		database.getAuthorizationIds().clear();
		database.getPrivileges().clear();
		((LUWDatabase)database).getBufferpools().clear();
		((LUWDatabase)database).getStorageGroups().clear();
		((LUWDatabase)database).getGroups().clear();
		((LUWDatabase)database).getTablespaces().clear();
		
		//Clear every schema but the BigSQL elements and hadoop properties
		for(Object object: database.getSchemas()){
			if( object instanceof Schema) {
				// Removals are queued and applied after the loop, so no list is changed while it
				// is read.
				List elementsToBeRemoved = new ArrayList();
				@SuppressWarnings("unchecked")
				Collection containedSchemaElements = containmentService.getContainedElements((Schema)object);
			    for(Object cse : containedSchemaElements)
			    {
				    if(cse instanceof LUWBaseHadoopTable || cse instanceof LUWView || cse instanceof DB2SchemaHadoopProperties){
				    	//Only keep the elements that we recognize in BigSQL 
				    	//e.g. LUWView and LUWBaseHadoopTable
				    	//If we have LUWViews, the dependencies from view to other objects can be gone 
				    	if(cse instanceof LUWView){
						    List dependenciesToBeRemoved = new ArrayList();
						    List privilegesToBeRemoved = new ArrayList();
						    // Each dependency whose target is not a Hadoop table is dropped from
						    // the view. Its target is queued for removal from the schema once,
						    // even when several views depend on it.
						    for(Object currDep: ((LUWView) cse).getDependencies()){
						    	EObject trg = ((Dependency) currDep).getTargetEnd();
						    	if(!(trg instanceof LUWBaseHadoopTable)){
						    		if(!elementsToBeRemoved.contains(trg)){
						    			elementsToBeRemoved.add(trg);
						    		}
						    		dependenciesToBeRemoved.add(currDep);
						    	}
						    }
						    // The privileges are copied into a separate list first, so the view's
						    // own list is not changed while it is iterated.
						    for(Object currPriv: ((LUWView) cse).getPrivileges()){
						    	privilegesToBeRemoved.add((Privilege)currPriv);
						    }
						    ((LUWView) cse).getDependencies().removeAll(dependenciesToBeRemoved);
						    ((LUWView) cse).getPrivileges().removeAll(privilegesToBeRemoved);
				    	}
				    }
				    else{
				    	//Remove elements not supported by BigSQL
				    	if(!elementsToBeRemoved.contains(cse)){
				    		elementsToBeRemoved.add(cse);
				    	}
				    	
				    }
			       			    		
			    }
			    
			    //Remove privileges from the schema
			    elementsToBeRemoved.addAll(((Schema)object).getPrivileges());
			    // Only tables, user-defined types and privileges are pruned, so queued elements of
			    // other kinds, such as routines or sequences, stay in the schema.
			    removeContainedElements(((Schema)object), elementsToBeRemoved);
			    
			}
		}
		
	}
	
	/**
	 * removeAll drops only members present in each list, so one mixed collection can be applied to
	 * all three lists.
	 */
	private void removeContainedElements( Schema schema, Collection elementsToBeRemoved ) {
		schema.getTables().removeAll(elementsToBeRemoved);
		schema.getUserDefinedTypes().removeAll(elementsToBeRemoved);
		schema.getPrivileges().removeAll(elementsToBeRemoved);
	}


	/**
	 * Calls refresh on each BigSQL catalog schema among the objects to be reverse engineered and
	 * skips all other objects.
	 */
	public void prepareLoader(Database database, int options,EObject[] objectsToRE) {
        for (EObject obj : objectsToRE)
        {
            if (obj instanceof BigSQLCatalogSchema) {
            	 ((BigSQLCatalogSchema)obj).refresh();
            }
        }

	}

	/**
	 * Each option bit selects what to empty: 0x800 authorization ids on databases, and on schemas
	 * 0x10 routines, 0x20 user-defined types, 0x40 sequences, 0x8 base tables, 0x100 views, 0x2
	 * triggers and 0x1 indexes. For example, options 0x41 clears a schema's sequences and every
	 * table's indexes.
	 */
	public void removeNeedlessObjects(EObject[] clonedObjects,int options) {
      for(int i = 0; i < clonedObjects.length; i++) {
    	  //If the current cloned object is a database
    	  if(clonedObjects[i] instanceof Database){
    		  Database db = ((Database)clonedObjects[i]);
    		  //Remove authorizationIDs only from database model
    		  if((options & 0x800) == 0x800){
    			  // Each id's received privileges and role authorizations are emptied before the
    			  // ids themselves are dropped.
    			  Iterator it = db.getAuthorizationIds().iterator();
    			  while(it.hasNext())
    	 	         {
    				  AuthorizationIdentifier aId = (AuthorizationIdentifier)it.next();
		  			  aId.getReceivedPrivilege().clear();
		  			  aId.getReceivedRoleAuthorization().clear();
    	 	         } 
    			  db.getAuthorizationIds().clear();  
    		  }  
    	 	 	
    	  } else if(clonedObjects[i] instanceof Schema) {
    		  Schema schema = ((Schema)clonedObjects[i]);
    		 
    		  //Routines
    		  if((options & 0x10) == 0x10){
    			  schema.getRoutines().clear(); 
    		  }
    		  if((options & 0x20) == 0x20) {
    			  schema.getUserDefinedTypes().clear();  
    		  }
    		  if((options & 0x40) == 0x40){
    			  schema.getSequences().clear(); 
    		  } 
    		  
    		  if((options & 0x8) == 0x8 
    			 || (options & 0x100) == 0x100) {
    			  // Iterate through all tables.
    	 	      Iterator it = schema.getTables().iterator();
    	 	      // Matches are gathered first and removed afterwards, so the table list is not
    	 	      // changed while the iterator walks it.
    	 	      List<Table> needRemovedTables = new ArrayList<Table>();
    	 	      while(it.hasNext()){
    	 	    	  Table t = ((Table)it.next());
	    	 	      // Base tables are removed when 0x8 is set and views when 0x100 is set;
	    	 	      // both kinds are removed when both bits are set.
	    	 	      if((options & 0x8) == 0x8) {
	    	 	    	  if(t instanceof BaseTable) {
	    	 	    		  needRemovedTables.add(t);
	    	 	    	  }
	    	 	      }
	    	 	      if((options & 0x100) == 0x100){
	    	 	    	  if(t instanceof ViewTable) {
	    	 	    		  needRemovedTables.add(t);
	    	 	    	  }
	    	 	      }
    	 	      }
    	 	      
    	 	     for(int j=0; j<needRemovedTables.size(); j++) {
    	 	    	  Table t = needRemovedTables.get(j);
    	 	    	  schema.getTables().remove(t);
  	              }
    		  }
    		  
    		  
    		  // Skipped whenever 0x8 is set, so with options 0x9 base tables go but any remaining
    		  // views keep their indexes.
    		  if((options & 0x8) != 0x8 
      			 && ((options & 0x2) == 0x2
    			 || (options & 0x1) == 0x1)) {
    			  // Iterate through all tables.
    	 	      Iterator it = schema.getTables().iterator();
    	 	      while(it.hasNext()){
    	 	    	  Table t = ((Table)it.next());
    	 	    	  if((options & 0x2) == 0x2) {
    	 	    		  t.getTriggers().clear();
    		          }
    	 	    	  if((options & 0x1) == 0x1){
    	 	    		  t.getIndex().clear();
    	 	    	  }
    	 	      }
    		  }  
    		  
    	  }
    	  
      }//end for clonedObjects
	
	}
}
