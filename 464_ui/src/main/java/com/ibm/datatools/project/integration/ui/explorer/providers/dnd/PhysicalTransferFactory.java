package com.ibm.datatools.project.integration.ui.explorer.providers.dnd;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;
import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * PhysicalTransferFactory is responsible for creating ITransfer objects
 * when physical objects are dragged and dropped.
 */
public class PhysicalTransferFactory extends TransferFactory {
	
	private static DatabaseDefinitionRegistry registry = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
	private static final ContainmentService containmt = RDBCorePlugin.getDefault().getContainmentService();
	private static final String ERROR_DND = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_ERROR_DND;
	protected SQLObject newTarget = null;
	
	public Database getDatabase (EObject current) {
		return SQLObjectUtilities.getDatabase(current);
	}
	
	public SQLObject getNewTarget() {
		return newTarget;
	}

	/**
	 * Returns null without any message when the sources fail the sameness check, and also when any
	 * step below throws; callers must treat null as "no transfer".
	 */
	public ITransfer getTransfer(SQLObject[] sources, Object target) {
		if (areSourcesSame(sources, true) == false)
			return null;
		try { 
			// The order matters: the data model is resolved first, then any missing containers
			// between the source and that model are built, and only then is the data copied into
			// the final target.
			newTarget = shouldCreateDataModel(sources, target);
			List list = shouldCreateHierarchy (sources[0], newTarget);
			// An empty list means the source's container chain already reaches the target's type,
			// so the target is used as it stands.
			newTarget = list.isEmpty() ? newTarget : createHierarchy(newTarget, list);
			return transferSQLObjectData (sources, newTarget);
		} catch (Exception e) {
			IIProjectUiPlugin.getDefault().log("PhysicalTransferFactory:getTransfer:" + e.getLocalizedMessage(), null);
			IIProjectUiPlugin.getDefault().trace(e.getLocalizedMessage());
			displayErrorMessage(e.getMessage());
		}
		return null;
	}
	

	/**
	 * Make sure the source and target objects are compliant, i.e. both
	 * belong to databases of the same vendor.
	 * @param source the source object
	 * @param target the target object
	 * @return true if the vendors match
	 */
	protected boolean isTargetCompliant (SQLObject source, SQLObject target) {
		Database sourceDatabase = getDatabase(source);
		Database targetDatabase = getDatabase(target);
		// A null database on either side raises a NullPointerException here; the vendor names must
		// be exactly equal for the drop to continue.
		if (sourceDatabase.getVendor().equals(targetDatabase.getVendor()) == false) {
			displayErrorMessage(MESSAGE);
			return false;
		}
		return true;

	}
	
	/**
	 * The target is not a physical datamodel so build one
	 * @param sources the source objects being dropped
	 * @param target the target selected for the drop
	 */
	protected SQLObject createDataModel (SQLObject[] sources, Object target) {
		return new CreatePhysicalModel(sources, target).execute();
	}
	
	/**
	 * Creates a new object of the same class as the given child,
	 * using the same name.
	 * @param child the object to copy
	 * @return the new object
	 */
	protected SQLObject getNewChild(SQLObject child) {
		// The new element is built by the target vendor's own element factory for the child's
		// EClass, so it shares the child's type but only its name is copied.
		SQLObject newChild = (SQLObject)registry
			.getDefinition(getDatabase(child))
			.getDataModelElementFactory()
			.create(child.eClass());
		newChild.setName(child.getName());
		return newChild;
	}
	
	/**
	 * Determine if we need to move up the containment tree to create a new item
	 * that the target with mutate into.
	 * @param source the source object
	 * @param target the target object
	 * @return the containers between the source and a container of the target's type
	 * @throws Exception if no such container exists
	 */
	protected List shouldCreateHierarchy(SQLObject source, SQLObject target) throws Exception {
		// Starts from the source's direct container, not from the source itself, so a source that
		// already has the target's type is never added to the list.
		EObject container = containmt.getContainer(source);
		List list = new ArrayList(4);
		// The list is ordered from the nearest container outward; with table, schema, database and
		// a database target, it holds just the schema.
		while (container != null && target.getClass().isAssignableFrom(container.getClass()) == false) {
			list.add(container);
			container = containmt.getContainer(container);
			// Reaching the top of the containment tree without meeting a container of the target's
			// class means the drop cannot be placed, so it fails with the drop error text.
			if (container == null) {
				throw new Exception(ERROR_DND);
			}
		}
		return list;
	}
}
