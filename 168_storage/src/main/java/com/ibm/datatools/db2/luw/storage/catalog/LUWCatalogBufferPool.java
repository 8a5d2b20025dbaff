/*
 * Represents a DB2 LUW buffer pool as a model object whose partition groups, partitions, size
 * exceptions and dependent tablespaces are read from the SYSCAT catalog views only when first
 * asked for. Each overridden getter checks a loaded flag and calls a synchronized loader. The
 * loader turns off EMF notification, runs a catalog query through the database's CatalogCache or
 * directly on the connection, and marks itself loaded in a finally block even when the query
 * fails. Loading partitions walks the partition groups from getPartitionGroup, so it can trigger
 * that load first. The refresh methods reset the flags so that the next getter reads the catalog
 * again.
 */
package com.ibm.datatools.db2.luw.storage.catalog;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.internal.core.util.CatalogCache;
import com.ibm.datatools.internal.core.util.PersistentResultSet;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWBufferPoolSizeException;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.impl.LUWBufferPoolImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWCatalogBufferPool extends LUWBufferPoolImpl implements
		ICatalogObject, IDatabaseObject {
	private static final long serialVersionUID = -7082129513811965398L;
	/**
	 * Lists every buffer pool name in BPNAME order, the same order the main queries use. It is
	 * passed as the last argument to each PersistentResultSet.
	 */
	private static String orderQuery = "SELECT DISTINCT BPNAME FROM SYSCAT.BUFFERPOOLS ORDER BY BPNAME FOR FETCH ONLY";

/*
 * Refreshable Methods
 */

	public synchronized void refresh() {
		// Only the flags are reset here, so each list is refilled the next time its getter runs.
		// The tablespace list is emptied only when it was loaded.
		partitionGroupLoaded = false;
		partitionLoaded = false;	
		bufferPoolSizeExceptionLoaded = false;	
		if( tablespaceLoaded ) {
			getTableSpaces().clear(); 			
			tablespaceLoaded = false;			
		}
        RefreshManager.getInstance().referesh(this);			

	}

	public void refresh(int refreshType) {

		// Drops only the cached impact list, so the next getImpacted() runs the tablespace query
		// again.
		impacts.clear();			
		impactsLoaded = false;
		
	}

/*
 * IDatabaseObject Methods
 */

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Throws ClassCastException if the owning database is not an LUWCatalogDatabase.
		return ((LUWCatalogDatabase)database).getConnection();
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}
	
/*
 * LUWBufferPool Methods 
 * 
 * Overriding Getter Methods for Lazy Loading
 */

	@Override
	public EList getPartitionGroup() {
		// The first call runs the catalog query, and later calls return the same list until
		// refresh().
		if (!partitionGroupLoaded) 
			loadPartitionGroups();
		
		return partitionGroup;
	}
	
	@Override
	public EList getSizeException() {
		if (!bufferPoolSizeExceptionLoaded)
			loadSizeException();		
		// Returns the superclass list, which loadSizeException has just cleared and refilled.
		return super.getSizeException();
	}

	@Override
	public EList getPartitions() {
		if (!partitionLoaded) 
			loadPartitions();
		
		return partitions;
	}
	
	
	public ICatalogObject[] getImpacted() {
		// The collection is cached after the first query, but a new array is built on every call.
		if( !impactsLoaded ) {
			impacts = getImpactedObjects();
			impactsLoaded = true;
		}
		ICatalogObject[] objs = new ICatalogObject[impacts.size()];
		impacts.toArray(objs);
		return objs;
		
	}

	public Collection getStatistics() {
		// Statistics are not read from the catalog, so each call returns a new empty list.
		return new ArrayList();
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
	    
	    // Forces the lazy load before super.eIsSet, so the answer reflects catalog contents rather
	    // than a list that is empty only because it has not been loaded yet.
	    int id = eDerivedStructuralFeatureID(eFeature);
	    // feature IDs of the lazily loaded partition group and partitions lists
	    if (id == 17) {
	    	getPartitionGroup();
	    }

	    else if (id == 16) {
	    	getPartitions();
	    }
	    
		return super.eIsSet(eFeature);
	}

	
/*
 * Catalog API
 */
	
    private synchronized void loadPartitionGroups() {
        // The synchronized lock is reentrant, so the Loading flag is what stops a nested call on
        // the same thread (for example through eIsSet) from starting a second load.
        if (partitionGroupLoaded || partitionGroupLoading)
            return;
        
        partitionGroupLoading = true;
        Connection connection = getConnection();
        boolean deliver = eDeliver();
        // Notifications are off while catalog rows are added, so filling the list does not fire
        // change events. The previous setting is restored afterwards.
        eSetDeliver(false);
        try {
		    // Uses the superclass getter because the overridden one would call this loader again.
		    EList<LUWPartitionGroup> pgList = super.getPartitionGroup();
        	loadPartitionGroups(connection, pgList, this);
		}
		catch (Exception e) {
		    e.printStackTrace();
		}
		finally {
			// Set even after a failure, so a failed query is not retried until refresh().
			partitionGroupLoaded = true;
			partitionGroupLoading = false;
		}
        eSetDeliver(deliver);
    }
    
    private synchronized void loadSizeException() {
        if (bufferPoolSizeExceptionLoaded || bufferPoolSizeExceptionLoading)
            return;
        
        bufferPoolSizeExceptionLoading = true;
        EList<LUWBufferPoolSizeException> sizeExcept = super.getSizeException();
        sizeExcept.clear();          	
        Connection connection = getConnection();
        boolean deliver = eDeliver();
        eSetDeliver(false);
		try {
			loadSizeException(connection, sizeExcept, this);
		}
		catch (Exception e) {
		    e.printStackTrace();
		}
		finally {
			bufferPoolSizeExceptionLoaded = true;
			bufferPoolSizeExceptionLoading = false;
		}
        eSetDeliver(deliver);
    }
    
    private synchronized void loadPartitions() {
        if (partitionLoaded || partitionLoading)
            return;
        
        partitionLoading = true;
        // Emptied first so a reload after refresh() does not keep old entries.
        EList<LUWDatabasePartition> partitionList = super.getPartitions();
        partitionList.clear();          	
        Connection connection = getConnection();
        boolean deliver = eDeliver();
        eSetDeliver(false);
		try {
			// The static loader calls getPartitions(bp, n), which calls bp.getPartitionGroup() and
			// may load the partition groups inside this call.
			loadPartitions(connection, partitionList, this);
		}
		catch (Exception e) {
		}
		finally {
			partitionLoaded = true;
			partitionLoading = false;
		}
        eSetDeliver(deliver);
    }
    
	private synchronized void loadTablespaces() {
		if( tablespaceLoaded || tablespaceLoading )
			return;

		tablespaceLoading = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// Nothing is added to tableSpaces here. The loader only calls getBufferPool() on each
			// tablespace the catalog links to this pool.
			Iterator it = getImpactedTablespaces(getConnection(),this).iterator();
			while (it.hasNext()) {
				ICatalogObject impact = (ICatalogObject) it.next();
				LUWTableSpace tsp = (LUWTableSpace) impact;
				tsp.getBufferPool();
			}
		} catch (Exception e) {

		} finally {
			tablespaceLoaded = true;
			tablespaceLoading = false;
		}

		eSetDeliver(deliver);
	}
    
    private static void loadPartitionGroups(Connection connection,
            EList<LUWPartitionGroup> pgList, LUWBufferPool bp)
            throws SQLException {

		// The query covers every pool. The key column BPNAME and this pool's name are passed to
		// PersistentResultSet alongside it.
		String query = "SELECT BPNAME, NGNAME FROM SYSCAT.BUFFERPOOLS ORDER BY BPNAME FOR FETCH ONLY";
        LUWDatabase database = bp.getDatabase();
        CatalogCache cache = CatalogCache.getCache(database);         
        PersistentResultSet r = new PersistentResultSet(
                cache, "BufferPool: loadPartitionGroups", 
                connection, query, 
                new String[]{"BPNAME"}, new String[]{bp.getName()},
                orderQuery);         
        try {
        while(r.next()) {
			String ngName = r.getString("NGNAME");
			// Pools with no NGNAME contribute no group.
			if(ngName != null) {
		        // Reuses a group from the database with the same name. If none matches, a new
		        // LUWCatalogPartitionGroup is built.
		        LUWPartitionGroup pg = getPartitionGroup(database, ngName);
			    pgList.add(pg);
	        }		        
		}
        } catch (Exception e) {
        	e.printStackTrace();
        }
        finally {
        	r.close();
        }
        
    }

	private static void loadSizeException(Connection connection, List<LUWBufferPoolSizeException> sizeExceptions,  LUWBufferPool bp) throws SQLException {
		

		LUWCatalogDatabase db = (LUWCatalogDatabase) bp.getDatabase();
		
		List<LUWPartitionGroup> partitiongroups = db.getGroups();
				
		// Maps partition number to partition across all groups. If partition 0 appears in groups A
		// and B, the object from whichever group is visited last is kept.
		Map<Integer, LUWDatabasePartition> partmap = new HashMap<Integer, LUWDatabasePartition>();
		
		for(LUWPartitionGroup pg : partitiongroups) {
			for(Object partobj : pg.getPartitions()) {
				LUWDatabasePartition part = (LUWDatabasePartition) partobj; 
				partmap.put(new Integer(part.getNumber()), part);
			}
		}
		
		// NPAGES is the page count of this pool on one database partition.
		String query = "SELECT DISTINCT BPNAME, DBPARTITIONNUM, BPDBP.NPAGES FROM SYSCAT.BUFFERPOOLS BP, SYSCAT.BUFFERPOOLDBPARTITIONS BPDBP WHERE BP.BUFFERPOOLID = BPDBP.BUFFERPOOLID ORDER BY BPNAME FOR FETCH ONLY";
		CatalogCache cache = CatalogCache.getCache(db);
        PersistentResultSet r = new PersistentResultSet(
                cache, "BufferPool: loadSizeExceptions", 
                connection, query, 
                new String[]{"BPNAME"}, new String[]{bp.getName()},
                orderQuery);          
        try {
        while (r.next()) {
        			 
			int partnum = r.getInt("DBPARTITIONNUM");
			int numpages = r.getInt("NPAGES");
			
			LUWDatabasePartition partition = partmap.get(new Integer(partnum));
			// Rows whose partition number belongs to no known group are skipped. A row with
			// DBPARTITIONNUM 3 and NPAGES 1000 becomes one size exception of size 1000 that holds
			// partition 3.
			if(partition != null) {				
				LUWBufferPoolSizeException sizeException = LUWFactory.eINSTANCE.createLUWBufferPoolSizeException();
		        List<LUWDatabasePartition> partitions = sizeException.getPartitions();
		        
		        sizeException.setSize(numpages);						
		        partitions.add(partition);			        
				sizeExceptions.add(sizeException);				
			}		
        	
		}
		} catch (Exception e) {
        	e.printStackTrace();
        }
		finally {
			r.close();
		}
		
    }

	private static void loadPartitions(Connection connection, EList<LUWDatabasePartition> partitionList,
            LUWBufferPool bp) throws SQLException {
        String query = "SELECT DISTINCT B.BPNAME, DBPARTITIONNUM FROM SYSCAT.BUFFERPOOLDBPARTITIONS A, SYSCAT.BUFFERPOOLS B WHERE A.BUFFERPOOLID = B.BUFFERPOOLID ORDER BY BPNAME FOR FETCH ONLY";
        LUWDatabase database = bp.getDatabase();
        CatalogCache cache = CatalogCache.getCache(database);
        String context = "BufferPool: loadPartitions";
        
        PersistentResultSet r = new PersistentResultSet(
                cache, context, 
                connection, query, 
                new String[]{"BPNAME"}, new String[]{bp.getName()},
                orderQuery);         
        try {
			while (r.next()) {
			        
				int partitionNum = r.getInt("DBPARTITIONNUM");
				// Returns every partition with this number across all of the pool's groups, so a
				// number shared by two groups adds two entries.
				Collection<LUWDatabasePartition> partitions = getPartitions(bp, partitionNum);
				for (LUWDatabasePartition partition : partitions) {		        	
					partitionList.add(partition);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		
		}
		finally {
			r.close();
		}
        
    }

    private static LUWPartitionGroup getPartitionGroup(LUWDatabase database, String pgName) {
        EList<LUWPartitionGroup> pgs = database.getGroups();
        for (LUWPartitionGroup pg : pgs) {
            // Names are compared exactly, including case.
            if (pg.getName().equals(pgName))
                return pg;
        }
        // The new group gets the catalog name and this database but no partitions.
        LUWPartitionGroup pg = new LUWCatalogPartitionGroup();
        pg.setName(pgName);
        pg.setDatabase(database);
        return pg;
    }
    
    private static Collection<LUWDatabasePartition> getPartitions(LUWBufferPool bp,
            int partitionNum) {
        List<LUWDatabasePartition> children = new ArrayList<LUWDatabasePartition>();
        EList<LUWPartitionGroup> pgs = bp.getPartitionGroup();
        for (LUWPartitionGroup pg : pgs) {
            EList<LUWDatabasePartition> partitions = pg.getPartitions();
            for (LUWDatabasePartition partition : partitions) {
                int num = partition.getNumber();
                if (num == partitionNum)
                    children.add(partition);
            }
        }
        return children;
    }
    
   
    private synchronized Collection<ICatalogObject> getImpactedObjects() {
        Collection<ICatalogObject> impacts = new ArrayList<ICatalogObject>();
        Connection connection = getConnection();
        // Tablespaces are the only kind of dependent object collected.
        impacts.addAll(getImpactedTablespaces(connection, this));
        return impacts;
    }
    

	protected static Collection<ICatalogObject> getImpactedTablespaces(Connection connection, LUWBufferPool bp) {
        Collection<ICatalogObject> impacts = new ArrayList<ICatalogObject>();
        try {
			// The statement and result set are closed in nested finally blocks, result set first.
			Statement s = connection.createStatement();
			try {
			String query =
				  " select TBSPACE FROM"
				+ " SYSCAT.BUFFERPOOLS BP, SYSCAT.TABLESPACES TS"
				+ " WHERE"
				+ " BP.BUFFERPOOLID = TS.BUFFERPOOLID"
				+ " AND BPNAME='" + LUWUtil.getIdentifier(bp.getName()) + "'"
				+ " ORDER BY TBSPACE" + " FOR FETCH ONLY";
			ResultSet r = s.executeQuery(query);
			try {
				while (r.next()) {
					// Trailing and leading blanks are removed before the exact name match against
					// model tablespaces.
					String tspName = r.getString("TBSPACE").trim();
					LUWTableSpace tsp = getTablespace(bp, tspName);
					// Catalog tablespaces that have no model object with the same name are
					// skipped.
					if (tsp != null)
						impacts.add((ICatalogObject) tsp); 
	                    
				}
			} finally {
				r .close();
			}
			} finally {
				s.close();
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
        // If the query throws SQLException, the objects collected so far are returned, which may
        // be none.
        return impacts;
    }
    
	public EList getCatalogTablespace() {
		// Runs the tablespace loader once, then returns the tableSpaces field as it stands.
		loadTablespaces();
		return tableSpaces;
	}
    
	private static LUWTableSpace getTablespace(LUWBufferPool bp, String tspName) {
		LUWDatabase d = bp.getDatabase();
		EList<LUWTableSpace> tablespaces = d.getTablespaces();
		for (LUWTableSpace tsp : tablespaces) {
			// Exact, case-sensitive match. Returns null when no tablespace has this name.
			if (tsp.getName().equals(tspName))
				return tsp;
		}
		return null;
	}

	/**
	 * Each data kind has a Loaded flag, which means done, and a Loading flag, which means in
	 * progress. Only the Loaded flags are reset by refresh().
	 */
	private boolean partitionGroupLoaded = false;
	private boolean partitionGroupLoading = false;
	private boolean partitionLoaded = false;
	private boolean partitionLoading = false;
	private boolean bufferPoolSizeExceptionLoaded = false;
	private boolean bufferPoolSizeExceptionLoading = false;
	private boolean tablespaceLoaded = false;
	private boolean tablespaceLoading = false;
	private boolean impactsLoaded = false;
	/**
	 * Replaced by getImpactedObjects() on the first getImpacted() call and cleared by
	 * refresh(int).
	 */
	private Collection<ICatalogObject> impacts = new ArrayList<ICatalogObject>();	
}
