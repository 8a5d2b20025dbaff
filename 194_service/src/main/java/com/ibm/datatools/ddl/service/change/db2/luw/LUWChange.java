/*
 * Base behaviour for changes to LUW database model objects. Each change gets a precedence from its
 * containment chain. It derives child changes for the privileges and role authorizations tied to
 * its object, and registers the objects its change affects. analyzePrivileges calls
 * buildPrivilegeChanges, which either recreates every grant (drop/create) or pairs old and new
 * grants by PKey in getChangesForAlter to yield alter, drop and create changes. The ChangeFactory
 * used throughout comes from the object's root LUW database, and one static ImpactAnalysis is
 * shared by all instances.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeFactory;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.impactAnalysis.ImpactAnalysis;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.sql.internal.pkey.SQLPrivilegePKey;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

@SuppressWarnings({ "unchecked" })
public abstract class LUWChange extends Change {

	// Static, so every change shares it; registerImpactsForChange asks it for the objects affected
	// by this change's object within the root database.
	private static final ImpactAnalysis impactAnalysis = new ImpactAnalysis();

	// Precedence is the depth of whatever getObject returns, once the superclass has stored the
	// before and after objects.
	protected LUWChange(SQLObject beforeObject, SQLObject afterObject)
    { 
        super(beforeObject, afterObject);
        setPrecedence(depth(getObject()));
    }
    
    // Same as the two-object constructor, but also hands the parent change to the superclass.
    protected LUWChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject)
    { 
        super(parentChange, beforeObject, afterObject);
        setPrecedence(depth(getObject()));
    }
    
    // Runs analyze on each privilege or role authorization change, with this change as context,
    // and returns them; the list is empty when no LUW change factory can be found.
    public final List<Change> analyzePrivileges() {
        List<Change> privilegeChanges = buildPrivilegeChanges();
        // Analyze each privilege change in the context of this change
        for (Change privilegeChange : privilegeChanges) {
        	privilegeChange.analyze(this);
        }
        return privilegeChanges;
    }
    
    private List<Change> buildPrivilegeChanges() {
        ChangeFactory changeFactory = getChangeFactory();
        List<Change> changes = new ArrayList<Change>();
        
        
        // Case with no change factory is treated as if no privileges
        if (changeFactory == null)
            return changes;

        // Need both before and after objects for us to do the alteration...
        SQLObject beforeObject = getBeforeObject();
        // Below, the whole grant set is recreated when this is a drop-create without flag 1024
        // set, or when either side is null (a plain create or drop); in that path grants are
        // dropped only for an authorization identifier.
        SQLObject afterObject = getAfterObject();
        // 1024: force drop create flag
        if ((isDropCreate() && !areAllFlagsSet(1024)) 
            || beforeObject == null || afterObject == null) {
            
            // Explicitly drop the privileges and roles received by an authorization identifier...
            if (beforeObject instanceof AuthorizationIdentifier)
            	changes.addAll(dropPrivilegeChanges(changeFactory));
            
            // Add the creation of the privileges or roles...
            if (afterObject != null)
            	changes.addAll(createPrivilegeChanges(changeFactory));
            
            return changes;
        }
        
        // Otherwise both objects exist, and their grants are matched one to one, giving alter,
        // drop or create changes per grant.
        changes.addAll(getPrivilegeChangesForAlter(changeFactory, beforeObject, afterObject));
        changes.addAll(getRoleAuthorizationChangesForAlter(changeFactory, beforeObject, afterObject));
        return changes;

    }
  
	// Get true/false as to whether deferred revalidation should be done - passed through this option
	protected boolean getRevalidateStatus() {
		// When the option is present its value is cast to Boolean, so it must be one; a missing
		// key yields false.
		Boolean revalidate = Boolean.FALSE;
		if (getOptions().get("REVLIDATE_DEFERRED") != null) {
			revalidate = (Boolean) getOptions().get("REVLIDATE_DEFERRED");
		}
		return revalidate;
	}
	
	// For an authorization identifier the privileges it received are compared, for any other
	// object the privileges on the object itself.
	private List<Change> getPrivilegeChangesForAlter(ChangeFactory changeFactory, SQLObject beforeObject, SQLObject afterObject) {
		// Get normal privileges for the objects involved...
		EList<Privilege> beforePrivileges = getPrivilegesForObject(beforeObject);
		EList<Privilege> afterPrivileges = getPrivilegesForObject(afterObject);
		List<Change> changes = getChangesForAlter(changeFactory, beforePrivileges, afterPrivileges);
		return changes;
	}

	// For objects that are not authorization identifiers both lists are empty, so
	// getChangesForAlter returns at its shortcut.
	private List<Change> getRoleAuthorizationChangesForAlter(ChangeFactory changeFactory, SQLObject beforeObject, SQLObject afterObject) {
		// Get empty role authorization list if not an auth identifier object...
		EList<RoleAuthorization> beforeAuths = getRoleAuthorizationsForObject(beforeObject);
		EList<RoleAuthorization> afterAuths = getRoleAuthorizationsForObject(afterObject);
		List<Change> changes = getChangesForAlter(changeFactory, beforeAuths, afterAuths);
		return changes;
	}

	// Pairs before and after elements with equal PKeys: a matched pair becomes an alter only if
	// something differs, unmatched before elements become drops and unmatched after elements
	// become creates. Both inputs are copied first, so the removals below only touch the copies.
	private List<Change> getChangesForAlter(ChangeFactory changeFactory, EList<? extends EObject> beforeObjects, EList<? extends EObject> afterObjects) {
		List<Change> changes = new ArrayList<Change>();
		
		// Shortcut out 
		if (beforeObjects.isEmpty() && afterObjects.isEmpty())
			return changes;
		
		List<EObject> aObjects = new ArrayList<EObject>(beforeObjects);
		// toDelete and toCreate alias the two copies, so removing a matched element from aObjects
		// or bObjects also takes it out of the drop or create set, even after the swap below.
		List<EObject> toDelete = aObjects;
		
		List<EObject> bObjects = new ArrayList<EObject>(afterObjects);
		List<EObject> toCreate = bObjects;
		
		boolean reverseList = false;
		// The outer loop runs over the longer list. Example: before {P1}, after {P1', P2} with P1
		// and P1' sharing a key: aObjects becomes the after copy, P1' finds P1, reverseList makes
		// addAlterChange emit newChange(P1, P1'), P2 stays in toCreate and nothing is dropped.
		if (aObjects.size() < bObjects.size()) {
			List<EObject> hold = aObjects;
			aObjects = bObjects;
			bObjects = hold;
			reverseList = true;
		}
		
		for (Iterator<?> aIterator = aObjects.iterator(); aIterator.hasNext();) {
			SQLObject aObject = (SQLObject) aIterator.next();
			PKey aPKey = getPKeyProvider().identify(aObject);
			// An element with no PKey cannot be matched; removing it from aObjects also removes it
			// from whichever of toDelete or toCreate that copy is.
			if (aPKey == null) {
				aIterator.remove();
				continue;
			}
			// In a rename, keys may differ in their target, so every candidate is compared through
			// arePKeysEqual, which then ignores the target of privilege keys; the first match
			// wins.
			if (isRename()) {
				// Search more generally...
				for (Iterator<?> bIterator = bObjects.iterator(); bIterator.hasNext();) {
					SQLObject bObject = (SQLObject) bIterator.next();
					PKey bPKey = getPKeyProvider().identify(bObject);
					if (bPKey == null) {
						bIterator.remove();
						continue;
					}
					if (arePKeysEqual(aPKey, bPKey)) {
						addAlterChange(aObject, bObject, changes, changeFactory, reverseList);
						aIterator.remove();
						bIterator.remove();
						break;
					}
					
				}
			} else {
				// Without a rename, the key's own find picks a candidate, which is then confirmed
				// by comparing the two keys.
				SQLObject bObject = (SQLObject) aPKey.find(bObjects);
				if (bObject != null) {
					PKey bPKey = getPKeyProvider().identify(bObject);
					if (arePKeysEqual(aPKey, bPKey)) {
						addAlterChange(aObject, bObject, changes, changeFactory, reverseList);
						// We have an alter related to this, so we do not want to do a drop create...
						aIterator.remove();
						bObjects.remove(bObject);
					}
				}
			}
			
		}
		// Now, whatever is left over we need to do drops for...
		for (Iterator<?> iterator = toDelete.iterator(); iterator.hasNext();) {
			EObject aObject = (EObject) iterator.next();
            changes.add(changeFactory.newChange((SQLObject) aObject, null));
		}
		
		// Now, whatever is left over we need to do creates for...
		for (Iterator<?> iterator = toCreate.iterator(); iterator.hasNext();) {
			EObject bObject = (EObject) iterator.next();
			// After elements without a PKey get no create change, even when the swap kept them in
			// the list.
			PKey bPKey = getPKeyProvider().identify(bObject);
			if (bPKey == null)
				continue;
            changes.add(changeFactory.newChange(null, (SQLObject) bObject));
		}
		
		return changes;
	}

	// The caller removes both elements whether or not a change is added here, so an unchanged pair
	// yields no alter, drop or create at all.
	private void addAlterChange(SQLObject aObject, SQLObject bObject, List<Change> changes, ChangeFactory changeFactory, boolean reverseList) {
		// Only do alter changes if there is something to alter...
		if (arePropertiesChanged(aObject, bObject) || isGranteeChanged(aObject, bObject)) {
		    // Keep the before/after order of the original lists
		    if (reverseList)
		    	changes.add(changeFactory.newChange(bObject, aObject));
		    else
	            changes.add(changeFactory.newChange(aObject, bObject));
		}
	}
	
	// Outside a rename, or for keys that are not privilege keys, this is plain equals.
	private boolean arePKeysEqual(PKey left, PKey right) {
		// Treat as equal if we are doing a rename and ignoring target...
		if (isRename() 
				&& left instanceof SQLPrivilegePKey 
				&& right instanceof SQLPrivilegePKey) {
			return ((SQLPrivilegePKey) left).equalsIgnoreTarget((SQLPrivilegePKey) right);
		}
		return left.equals(right);
	}

	// Need to check if grantee has changed from before to after. 
	// Based on the objects passed in, the appropriate check is made...
	private static boolean isGranteeChanged(SQLObject left, SQLObject right) {
		// Mixed pairs, or types other than these two, count as an unchanged grantee.
		if (left instanceof Privilege && right instanceof Privilege) {
			return isPrivilegeGranteeChanged((Privilege) left, (Privilege) right);
		}
		if (left instanceof RoleAuthorization && right instanceof RoleAuthorization) {
			return isRoleAuthorizationGranteeChanged((RoleAuthorization) left, (RoleAuthorization) right);
		}
		return false;
	}

	// Example: grantees U1 and U2 give true, U1 and null give true, null and null give false.
	// Names are compared with String.equals, so case matters.
	protected static boolean isPrivilegeGranteeChanged(Privilege left, Privilege right) {

		AuthorizationIdentifier leftGrantee = left.getGrantee();
		AuthorizationIdentifier rightGrantee = right.getGrantee();
		if (leftGrantee == null != (rightGrantee == null) || isGranteeNameChanged(leftGrantee, rightGrantee)) {
			return true;
		}
		return false;
	
	}

	// Returns false when either grantee is null, leaving that case to the callers' separate null
	// check.
	protected static boolean isGranteeNameChanged(AuthorizationIdentifier leftGrantee, AuthorizationIdentifier rightGrantee) {
		if (leftGrantee != null && rightGrantee != null) {
			if (!leftGrantee.getName().equals(rightGrantee.getName())) {
				return true;
			}
		}
		return false;
	}

	private static boolean isRoleAuthorizationGranteeChanged(RoleAuthorization left, RoleAuthorization right) {
		AuthorizationIdentifier leftGrantee = left.getGrantee();
		AuthorizationIdentifier rightGrantee = right.getGrantee();
		if (leftGrantee == null != (rightGrantee == null) || isGranteeNameChanged(leftGrantee, rightGrantee)) {
			return true;
		}
		return false;
	}

	
	// The object must be non-null; every caller passes one that is checked or already known to be
	// non-null.
	@SuppressWarnings("rawtypes")
	private static EList<Privilege> getPrivilegesForObject(SQLObject object) {
		EList<Privilege> privileges;
		if (object instanceof AuthorizationIdentifier) {
			privileges = ((AuthorizationIdentifier) object).getReceivedPrivilege();
		} else {
			privileges = object.getPrivileges();
		}
		return privileges;
	}
	
	// Other objects get a fresh empty list, so iterating or adding to it never touches the model.
	private static EList<RoleAuthorization> getRoleAuthorizationsForObject(SQLObject object) {
		if (object instanceof AuthorizationIdentifier) {
			return ((AuthorizationIdentifier) object).getReceivedRoleAuthorization();
		}
		return new BasicEList<RoleAuthorization>();
	}

	// Every privilege and role authorization on the after object becomes a create change, with
	// null as the before side.
	private List<Change> createPrivilegeChanges(ChangeFactory changeFactory) {
		SQLObject afterObject = getAfterObject();
		List<Change> changes = new ArrayList<Change>();
		
		EList<Privilege> newPrivileges = getPrivilegesForObject(afterObject);
		for (Privilege p : newPrivileges) {
			changes.add(changeFactory.newChange(null, p));
		}

		EList<RoleAuthorization> roleAuths = getRoleAuthorizationsForObject(afterObject);
		for (RoleAuthorization r : roleAuths) {
			changes.add(changeFactory.newChange(null, r));
		}
		
		return changes;
	}
	
	
	// Called only when the before object is an authorization identifier, so the cast holds; each
	// received privilege and role authorization becomes a drop change with null as the after side.
	private List<Change> dropPrivilegeChanges(ChangeFactory changeFactory) {
		AuthorizationIdentifier beforeObject = (AuthorizationIdentifier) getBeforeObject();
		List<Change> changes = new ArrayList<Change>();
		EList<Privilege> privileges = getPrivilegesForObject(beforeObject);
		for (Privilege p : privileges) {
			changes.add(changeFactory.newChange(p, null));
		}
		
		EList<RoleAuthorization> roleAuths = getRoleAuthorizationsForObject(beforeObject);
		for (RoleAuthorization r : roleAuths) {
			changes.add(changeFactory.newChange(r, null));
		}

		return changes;
	}

	// Example: a table whose container is a schema, whose container is a root with no container,
	// gives 1 + 4 + 1 = 6; a buffer pool directly under that root gives 2 + 1 = 3.
	private static int depth(EObject object)
    {
        int level = addPrecedence(object);
        EObject parentContainer = Services.containmentService.getContainer(object);
        while (parentContainer != null)
        {
            level += addPrecedence(parentContainer);
            parentContainer = Services.containmentService.getContainer(parentContainer);
        }
        
        return level;
    }


    // Every object scores 1, plus 1 for a buffer pool, 2 for a table space, 3 for a schema and 4
    // for an authorization identifier; the first matching test wins.
    private static int addPrecedence(EObject object)
    {
        int precedence = 1;
        
        if (object instanceof LUWBufferPool)
            precedence++;
        else if (object instanceof LUWTableSpace)
            precedence += 2;
        else if (object instanceof Schema)
            precedence += 3;
        else if (object instanceof AuthorizationIdentifier)
            precedence += 4;
        
        return precedence;
    }

    
    // Returns the array itself, whose order defines the indexes getTypeIndex returns.
    public static EClass[] getObjectTypes()
    {
        return LUWObjectTypes.types;
    }
    
    
    // Example: a persistent table's EClass gives 7, since it is the eighth entry of types.
    public int getTypeIndex()
    {
        return LUWObjectTypes.getTypeIndex(getEClass());
    }

    public PKeyProvider getPKeyProvider()
    {
        return DDLServicePlugin.getPKeyProvider();
    }

    private static class LUWObjectTypes
    {
        public static final EClass DATABASE__ECLASS = SQLSchemaPackage.eINSTANCE.getDatabase();
        
        public static final EClass SCHEMA__ECLASS = SQLSchemaPackage.eINSTANCE.getSchema();
        public static final EClass TABLE__ECLASS = SQLTablesPackage.eINSTANCE.getPersistentTable();
        public static final EClass VIEW__ECLASS = SQLTablesPackage.eINSTANCE.getViewTable();
        public static final EClass TRIGGER__ECLASS = SQLTablesPackage.eINSTANCE.getTrigger();

        public static final EClass INDEX__ECLASS = SQLConstraintsPackage.eINSTANCE.getIndex();
        
        public static final EClass PROCEDURE__ECLASS = SQLRoutinesPackage.eINSTANCE.getProcedure();
        public static final EClass UDF__ECLASS = SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction();
        public static final EClass METHOD__ECLASS = SQLRoutinesPackage.eINSTANCE.getMethod();
        
        public static final EClass SEQUENCE__ECLASS = SQLSchemaPackage.eINSTANCE.getSequence();
        public static final EClass ALIAS__ECLASS = DB2ModelPackage.eINSTANCE.getDB2Alias();
        public static final EClass MQT__ECLASS = LUWPackage.eINSTANCE.getLUWMaterializedQueryTable();

        public static final EClass PARAMETER__ECLASS = SQLRoutinesPackage.eINSTANCE.getParameter();
        public static final EClass PARTITION_GROUP__ECLASS = LUWPackage.eINSTANCE.getLUWPartitionGroup();
        public static final EClass TABLE_SPACE__ECLASS = LUWPackage.eINSTANCE.getLUWTableSpace();
        public static final EClass DATABASE_CONTAINER__ECLASS = LUWPackage.eINSTANCE.getLUWDatabaseContainer();
        public static final EClass PARTITION_KEY__ECLASS = LUWPackage.eINSTANCE.getLUWPartitionKey();
        public static final EClass DATABASE_PARTITION__ECLASS = LUWPackage.eINSTANCE.getLUWDatabasePartition();
        public static final EClass BUFFER_POOL__ECLASS = LUWPackage.eINSTANCE.getLUWBufferPool();
        
        public static final EClass[] types = {
            DATABASE__ECLASS,
            SCHEMA__ECLASS,
            PARTITION_GROUP__ECLASS,
            TABLE_SPACE__ECLASS,
            DATABASE_PARTITION__ECLASS,
            PARTITION_KEY__ECLASS,
            BUFFER_POOL__ECLASS,
            TABLE__ECLASS,
            DATABASE_CONTAINER__ECLASS,
            VIEW__ECLASS,
            TRIGGER__ECLASS,
            INDEX__ECLASS,
            PROCEDURE__ECLASS,
            UDF__ECLASS,
            PARAMETER__ECLASS,
            METHOD__ECLASS,
            SEQUENCE__ECLASS,
            MQT__ECLASS,
            ALIAS__ECLASS
        };
        
        /**
         * Matches by identity, so an EClass that is not itself listed, including a subclass of a
         * listed one, yields -1.
         */
        public static int getTypeIndex(EClass eclass)
        {
            for (int i = 0; i < types.length; i++)
                if (types[i] == eclass)
                    return i;
            return -1;
        }
    }

    // This and the next four methods return fixed default object names, the same literal on every
    // call.
    public static String getDefaultUserSpace()
    {
        return "USERSPACE1";
    }

    public static String getDefaultTemptableSpace()
    {
        return "TEMPSPACE1";
    }

    public static String getDefaultSyscatTableSpace()
    {
        return "SYSCATSPACE";
    }
    
    public static String getDefaultBufferPool()
    {
        return "IBMDEFAULTBP";
    }
    
    public static String getDefaultPartitionGroup()
    {
        return "IBMDEFAULTGROUP";
    }
    
    // Null when the containment root of this change's object is not an LUW database; callers then
    // build no privilege changes and register no impacts.
    private LUWChangeFactory getChangeFactory() {
        LUWDatabase db = getRootDatabase();
        return db == null ? null : (LUWChangeFactory) ChangeFactory.getChangeFactory(db);
    }

	private LUWDatabase getRootDatabase() {
		EObject rootElement = Services.containmentService.getRootElement(getObject());
        if (rootElement instanceof LUWDatabase)
            return (LUWDatabase) rootElement;
        
        return null;
	}
    
    public void handleImpactedObjects()
    {
    	if (needToRegisterImpacts())
    		registerImpactsForChange();
    }
    
    // With a factory, a create skips impact registration unless undo is enabled, and a drop skips
    // it when undo is enabled; every other case defers to the superclass decision.
    private boolean needToRegisterImpacts() {
        LUWChangeFactory changeFactory = getChangeFactory();
    	if (changeFactory != null) {
    		if (getState() == Change.State.CREATE && !changeFactory.isUndoEnabled())
    			return false;
    		if (getState() == Change.State.DROP && changeFactory.isUndoEnabled())
    			return false;
    	}
        return super.isImpactAnalysisRequired();
    }
    
    private void registerImpactsForChange() {
    	LUWChangeFactory changeFactory = getChangeFactory(); 
    	if (changeFactory == null)
    		return;
    	
    	// A null or empty result means nothing is registered.
    	EObject[] impactsToAnalyze = impactAnalysis.getImpactedObjects(getObject(), getRootDatabase());
        if (impactsToAnalyze == null || impactsToAnalyze.length == 0)
            return;
    	List<Change> impactedChanges = new ArrayList<Change>();
        for (EObject eobj : impactsToAnalyze) {
            // Dependency objects are skipped and the rest are cast to SQLObject; an existing
            // change for the object is reused, otherwise a new impacted change is made with this
            // change as its cause, and null results are left out.
            if (eobj instanceof Dependency)
                continue;
            
            SQLObject impactObj = (SQLObject) eobj;
            Change impactedChange = changeFactory.getChangeForObject(impactObj);
            
            if (impactedChange == null)
                impactedChange = changeFactory.newImpactedChange(impactObj, this);
            
            if (impactedChange != null)
                impactedChanges.add(impactedChange);
        }
        
        registerImpactedObjects(impactedChanges);		
	}
    
	// Sets the parent first, then records a risk of the single given type against the before
	// object.
	protected void addChangeRisk(Change parentChange, ChangeRiskType type) {
		setParentChange(parentChange);
    	ChangeRisk risk = new ChangeRisk(beforeObject, new ChangeRiskType[] { type });
    	setRisk(risk);
	}
	
  	// Always succeeds here; subclasses can override it, since it is neither final nor private.
  	public boolean validate() {
    	// Nothing to validate
    	return true;
    }

    
	// Returns a fixed licensing notice as one concatenated string.
	public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 " +
            "\ufffd Copyright Example Vendor 2014. All Rights Reserved. " + 
            "US Government Users Restricted Rights - Use, duplication or disclosure " + 
            "restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$
    }

}
