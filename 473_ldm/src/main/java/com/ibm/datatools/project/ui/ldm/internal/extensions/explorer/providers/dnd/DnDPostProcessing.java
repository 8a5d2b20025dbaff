/*
 * Removes logical entities after a drag and drop whose result lands in a domain model. process
 * decides this from the first new object only and then collects entities. A dropped entity is
 * collected directly. For any other dropped object, the entities among all of its contained
 * elements are collected. All collected entities are deleted together in one composite command,
 * run synchronously on the UI thread, and a failure is logged rather than thrown.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup.edit.ValidateConsistency;
import com.ibm.datatools.project.ui.services.IDnDProcessingProvider;
import com.ibm.db.models.logical.Entity;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Display;

/**
 * Processing provider that removes entities from the dropped objects when the
 * target is a domain model.
 * 
 * 
 */
public class DnDPostProcessing implements IDnDProcessingProvider {
	/**
	 * Looked up once, when the class loads, and shared by every instance.
	 */
	private final static ContainmentService containment = RDBCorePlugin.getDefault()
			.getContainmentService();

	/**
	 * An empty array yields false, so nothing is deleted. Otherwise only newObjects[0] decides for
	 * the whole drop.
	 */
	private boolean isTargetDomainModel(EObject[] newObjects) {
		return (newObjects.length == 0) ? false : ValidateConsistency.INSTANCE.isTargetDomainModel(newObjects[0]);
	}

	/**
	 * Searches Collection and adds all Entity objects to parameter List.
	 * 
	 * @param collection
	 * @param cleanupList
	 */
	private void cleanUp(Collection collection, final List cleanupList) {
		// Each element is cast to EObject, so the collection must hold only EObjects.
		for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
			EObject current = (EObject) iterator.next();
			if (current instanceof Entity) cleanupList.add(current);
		}
	}

	private void delete(final List cleanupList) {
		// syncExec blocks the calling thread until the deletion has run on the display thread.
		Display.getDefault().syncExec(new Runnable() {

			public void run() {

				// Every delete command is composed into this one composite, so all entities are
				// removed in a single execution.
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(null);

				for (Iterator iterator = cleanupList.iterator(); iterator.hasNext();)
					cmd.compose(DeletionService.INSTANCE.createDeleteCommand(null,
							(EObject) iterator.next()));
				try {
					// Runs the composite directly rather than through the command manager.
					cmd.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					RDBCorePlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
							RDBCorePlugin.getDefault().getBundle().getSymbolicName(),
							"Could not delete entities from the domain model", e));
				}

			}
		});
	}

	/**
	 * This will delete entities moved to, or contained in objects moved to, a domain model.
	 */
	public void process(EObject[] oldObjects, EObject[] newObjects, boolean newCreatedModel) {

		// collect objects to delete
		List cleanupList = new LinkedList();

		if (isTargetDomainModel(newObjects)) {

			for (int i = 0, n = newObjects.length; i < n; i++) {
				EObject current = newObjects[i];
				// When an entity is collected directly, its contained elements are not scanned,
				// because it is deleted as a whole.
				if (current instanceof Entity) cleanupList.add(current);
				else cleanUp(containment.getAllContainedElements(current), cleanupList);
			}

			delete(cleanupList);

		}

	}

}
