/*
 * Post-drop step that deletes Word objects when a drag and drop lands in a domain model. process
 * checks only the first new object against ValidateConsistency. If it qualifies, every new object
 * that is a Word, and every Word contained in any other new object, is collected into one list.
 * delete then composes one delete command per collected object and runs them together on the UI
 * thread.
 */
package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.edit.ValidateConsistency;
import com.ibm.datatools.project.ui.services.IDnDProcessingProvider;
import com.ibm.db.models.naming.Word;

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

@SuppressWarnings("nls")
public class DnDPostProcessing implements IDnDProcessingProvider {
	/**
	 * Fetched once when the class loads; used to list all elements contained in a dropped object.
	 */
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * The first new object decides for the whole batch; an empty array answers false, so nothing
	 * is deleted.
	 */
	private boolean isTargetDomainModel(EObject[] newObjects) {
		if(newObjects.length==0) return false;
		EObject root = (EObject) newObjects[0];
		return ValidateConsistency.INSTANCE.isTargetDomainModel(root); 
	}
	/**
	 * Appends only Word elements to l; every element must be an EObject or the cast fails.
	 */
	private void cleanUp(Collection collection,List l) {
		for (Iterator iter = collection.iterator(); iter.hasNext();) {
			EObject element = (EObject) iter.next();
			if(element instanceof Word) 
				l.add(element);
		}
	}
	/**
	 * syncExec runs the deletion on the display thread and blocks the caller until it ends. All
	 * deletes go into one composite and execute as a single command; an ExecutionException is
	 * logged to the RDB core plugin log instead of being rethrown.
	 */
	private void delete(final List l) {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(null);
				for (Iterator iter = l.iterator(); iter.hasNext();) {
					EObject object = (EObject)iter.next();
					cmd.compose(DeletionService.INSTANCE.createDeleteCommand(null, object));
				}
				try {
					cmd.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					RDBCorePlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
							RDBCorePlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
				}
			}			
		});
	}

	public void process(EObject[] oldObjects, EObject[] newObjects,
			boolean newCreatedModel) {
		List l = new LinkedList();
		// Example: dropping one Word plus an object containing two Words collects three objects
		// into a single composite delete.
		if(isTargetDomainModel(newObjects)) {
			for (int i = 0; i < newObjects.length; i++) {
				EObject newObj = newObjects[i];
				if(newObj instanceof Word) {
					l.add(newObj);
				} else {
					Collection contents = containment.getAllContainedElements(newObj);
					cleanUp(contents, l);
				}
			}
			delete(l);
		} else {
			return;
		}
	}
}
