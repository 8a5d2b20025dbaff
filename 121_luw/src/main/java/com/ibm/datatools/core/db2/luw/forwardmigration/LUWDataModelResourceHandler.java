/*
 * After an XML resource loads, postLoad reads its model version and upgrades older models in up to
 * two stages. A model older than the latest metamodel change goes through the base class's
 * postLoad. A model older than the tablespace-reference fix then gets two repairs. Tablespaces
 * that are reachable only through partition groups are attached to the database, and DB2 columns
 * with no explicitly set generation type get BY DEFAULT. getEObjectMapper supplies an
 * LUWObjectMapper, which pairs each plain DB2 index with a freshly created LUW index by position
 * in two parallel lists.
 */
package com.ibm.datatools.core.db2.luw.forwardmigration;

import com.ibm.datatools.core.forwardmigration.DataModelResourceHandlerImpl;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.util.DB2ModelSwitch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class LUWDataModelResourceHandler extends DataModelResourceHandlerImpl {
    
    /**
     * Models older than this version are passed to the base class's postLoad. Models at or above
     * it skip that step.
     */
    protected final ModelVersion VERSION_OF_LATEST_METAMODEL_CHANGE = ModelVersion.DTP_2010_10;

    /** Models older than this version get their database-tablespace references and generation types repaired. */
    protected final ModelVersion VERSION_OF_DBTS_REF_FIX = ModelVersion.DTP_2011_4Q;
    
    /** Maps plain DB2 indexes to newly created LUW indexes. */
    protected class LUWObjectMapper extends EObjectMapper
	{
	    /**
	     * Parallel to newEObjects: the old object at position i is paired with the new object at
	     * the same position, because process always adds to both lists together.
	     */
	    private ArrayList<EObject> oldEObjects = new ArrayList<EObject>();
	    private ArrayList<EObject> newEObjects = new ArrayList<EObject>();
	    
	    public LUWObjectMapper()
	    {
	        super();
	    }
	    
	    public void process (final EObject eObject)
	    {
	       // Objects that are already LUW indexes, and every non-index object, are ignored. As a
	       // result, only plain DB2 indexes get a replacement.
	       if(eObject instanceof DB2Index && !(eObject instanceof LUWIndex))
	       {
	           oldEObjects.add(eObject);
	           newEObjects.add(LUWFactory.eINSTANCE.createLUWIndex());
	       }
	    }
	    
	    public int size()
	    {
	        // This counts pairs. Either list would give the same number, since the two always grow
	        // together.
	        return oldEObjects.size();
	    }
	    
	    public EObject getOldEObject(int location)
	    {
	        return oldEObjects.get(location);
	    }
	    
	    public EObject getNewEObject(int location)
	    {
	        return newEObjects.get(location);
	    }
	}

    public LUWDataModelResourceHandler()
    {
        super();
    }
    
	protected EObjectMapper getEObjectMapper()
    {
        return new LUWObjectMapper();
    }
	
	/**
	 * @see com.ibm.datatools.core.forwardmigration.DataModelResourceHandlerImpl#postLoad(org.eclipse.emf.ecore.xmi.XMLResource)
	 */
	@Override
	public void postLoad(XMLResource resource) {
		ModelVersion resourceVersion = ModelHelper.getModelVersion(resource);
		
		if (resourceVersion.compareTo(VERSION_OF_LATEST_METAMODEL_CHANGE) < 0) {
			super.postLoad(resource);
		}
		
	      // This check is separate from the one above. A model older than both versions gets the
	      // base migration first and then both repairs.
	      if (resourceVersion.compareTo(VERSION_OF_DBTS_REF_FIX) < 0) {
	            // The tablespace repair runs before the generation-type repair.
	            fixDatabaseTablespaceReference(resource);
	            fixGenerationType(resource);
	      }
	}

    /**
     * Sets the generation type of every DB2 column that does not have it explicitly set to BY DEFAULT.
     */
    private void fixGenerationType(XMLResource xmlResource) {
        // Other resource types are left unchanged, because the explicitly-set check is only
        // available on DataModelResource.
        if (xmlResource instanceof DataModelResource) {
            final DataModelResource resource = (DataModelResource) xmlResource;
            
            // Columns are only collected during the walk. Their generation type is set after the
            // iterator has finished.
            final List<DB2Column> columnsNotExplicitlySet = new LinkedList<DB2Column>();
            
            DB2ModelSwitch columnVisitor = new DB2ModelSwitch() {
                public Object caseDB2Column(DB2Column column) {
                    if (!resource.isExplicitlySet(column, DB2ModelPackage.Literals.DB2_COLUMN__GENERATION_TYPE)) {
                        columnsNotExplicitlySet.add(column);
                    }
                    
                    return super.caseDB2Column(column);
                }
            };
            
            TreeIterator<EObject> resourceItr = resource.getAllContents();
            while (resourceItr.hasNext()) {
                EObject eObject = resourceItr.next();
                
                // Only DB2 columns reach caseDB2Column. Every other object falls through to the
                // switch's default handling.
                columnVisitor.doSwitch(eObject);
            }
            
            for (DB2Column column : columnsNotExplicitlySet) {
                column.setGenerationType(GenerateType.BY_DEFAULT_LITERAL);
            }
        }
    }

    /**
     * Attaches tablespaces reachable only through partition groups to the first LUW database in the resource.
     */
    private void fixDatabaseTablespaceReference(XMLResource resource) {
        // Only the first LUW database met in containment order is used. Any later databases are
        // not repaired.
        LUWDatabase database = null;
        
        TreeIterator<EObject> resourceItr = resource.getAllContents();
        while (resourceItr.hasNext()) {
            EObject content = resourceItr.next();
            if (content instanceof LUWDatabase) {
                database = (LUWDatabase) content;
                
                break;
            }
        }
        
        // A resource with no LUW database needs no repair.
        if (database == null) {
            return;
        }

        // Exit if the database already has more or the same number of tablespaces.
        List<LUWTableSpace> directTsList = database.getTablespaces();
        // A set is used so that a tablespace shared by several partition groups is counted only
        // once.
        Set<LUWTableSpace> indirectTsSet = new HashSet<LUWTableSpace>();
        
        List<LUWPartitionGroup> groups = database.getGroups();
        for (LUWPartitionGroup group : groups) {
            indirectTsSet.addAll(group.getTableSpaces());
        }
        
        // Only the counts are compared. With 2 direct and 3 distinct indirect tablespaces the
        // repair runs. With 3 and 3 it returns, even if the two collections hold different
        // tablespaces.
        if (directTsList.size() >= indirectTsSet.size()) {
            return;
        }
        
        // What remains are the tablespaces the database does not list directly. For example,
        // direct {A} and indirect {A, B, C} leave B and C to be attached to the database.
        indirectTsSet.removeAll(directTsList);
        for (LUWTableSpace ts : indirectTsSet) {
            ts.setDatabase(database);
        }
    }

}
