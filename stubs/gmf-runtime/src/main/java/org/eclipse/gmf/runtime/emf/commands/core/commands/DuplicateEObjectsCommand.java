// Stand-in for org.eclipse.gmf.runtime.emf.commands.core.commands.DuplicateEObjectsCommand of the graphical
// modelling runtime (not served): copies elements (with their contents) beside the originals, in the same
// containment feature of the same container; the map of every original to its copy is kept.
package org.eclipse.gmf.runtime.emf.commands.core.commands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class DuplicateEObjectsCommand extends AbstractTransactionalCommand {

	private final List objectsToBeDuplicated;

	private final Map allDuplicatedObjectsMap;

	public DuplicateEObjectsCommand(TransactionalEditingDomain editingDomain, String label,
			List objectsToBeDuplicated, Map allDuplicatedObjectsMap) {
		super(editingDomain, label, null);
		this.objectsToBeDuplicated = objectsToBeDuplicated;
		this.allDuplicatedObjectsMap = allDuplicatedObjectsMap;
	}

	protected List getObjectsToBeDuplicated() {
		return objectsToBeDuplicated;
	}

	/** original -> copy, for the elements duplicated and everything they contain */
	protected Map getAllDuplicatedObjectsMap() {
		return allDuplicatedObjectsMap;
	}

	public boolean canExecute() {
		return objectsToBeDuplicated != null && !objectsToBeDuplicated.isEmpty();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		List copies = new ArrayList(copier.copyAll(objectsToBeDuplicated));
		copier.copyReferences();
		Iterator c = copies.iterator();
		for (Iterator i = objectsToBeDuplicated.iterator(); i.hasNext();) {
			EObject original = (EObject) i.next();
			EObject copy = (EObject) c.next();
			EReference feature = original.eContainmentFeature();
			if (feature != null && feature.isMany()) {
				((List) original.eContainer().eGet(feature)).add(copy);
			} else if (original.eContainer() == null && original.eResource() != null) {
				original.eResource().getContents().add(copy);
			}
		}
		allDuplicatedObjectsMap.putAll(copier);
		return CommandResult.newOKCommandResult(allDuplicatedObjectsMap);
	}
}
