package com.ibm.datatools.metadata.mapping.engine.command;

import com.ibm.datatools.metadata.mapping.engine.MSLEngineAction;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A change the mapping engine made to the mapping model, kept as the engine's actions (components added to or
 * removed from their structures, refinement values and bookmarks changed) so that it can be undone (the
 * actions reversed, last first) and redone (the actions made again, first first).
 */
abstract class EngineActionsCommand extends AbstractCommand {

	/** An engine action with where its component stood (for components added outside a structure). */
	private static final class Step {
		final MSLEngineAction action;

		EObject container;

		EReference feature;

		Step(MSLEngineAction action) {
			this.action = action;
			EObject component = action.getMSLComponent();
			if (component != null && component.eContainer() != null) {
				container = component.eContainer();
				feature = component.eContainmentFeature();
			}
		}
	}

	private final List steps = new ArrayList();

	/** Keeps the engine's actions of the change just made (null: the engine made none). */
	protected void record(List actions) {
		steps.clear();
		if (actions != null) {
			for (Object action : actions) {
				steps.add(new Step((MSLEngineAction) action));
			}
		}
	}

	protected List getActions() {
		List actions = new ArrayList(steps.size());
		for (Object step : steps) {
			actions.add(((Step) step).action);
		}
		return actions;
	}

	protected boolean prepare() {
		return true;
	}

	public void undo() {
		for (int i = steps.size() - 1; i >= 0; i--) {
			apply((Step) steps.get(i), false);
		}
	}

	public void redo() {
		for (int i = 0; i < steps.size(); i++) {
			apply((Step) steps.get(i), true);
		}
	}

	private static void apply(Step step, boolean forward) {
		MSLEngineAction action = step.action;
		switch (action.getType()) {
		case MSLEngineAction.ADD:
			if (forward) {
				add(action.getMSLComponent(), action.getParent(), step);
			} else {
				remove(action.getMSLComponent(), action.getParent());
			}
			break;
		case MSLEngineAction.DEL: {
			// removed from a structure: (structure, removed) or (removed, old value, structure) or, for a
			// whole set mapping, (root, -, set mapping)
			MSLStructure parent;
			MSLComponent removed;
			if (action.getParent() != null) {
				parent = action.getParent();
				removed = action.getMSLComponent();
			} else if (action.getNewValue() instanceof MSLComponent) {
				parent = (MSLStructure) action.getMSLComponent();
				removed = (MSLComponent) action.getNewValue();
			} else {
				parent = (MSLStructure) action.getMSLComponent();
				removed = (MSLComponent) action.getOldValue();
			}
			if (forward) {
				remove(removed, parent);
			} else {
				add(removed, parent, null);
			}
			break;
		}
		case MSLEngineAction.MOD:
			((MSLRefinement) action.getMSLComponent())
					.setValue((String) (forward ? action.getNewValue() : action.getOldValue()));
			break;
		case MSLEngineAction.MOD_BM:
			try {
				action.getMarker().setAttributes((Map) (forward ? action.getNewValue() : action.getOldValue()));
			} catch (CoreException e) {
				// a bookmark deleted since keeps no attributes to restore
			}
			break;
		default:
			break;
		}
	}

	private static void add(MSLComponent component, MSLStructure parent, Step step) {
		if (parent != null) {
			if (!parent.getChildren().contains(component)) {
				parent.getChildren().add(component);
			}
		} else if (step != null && step.container != null && component.eContainer() == null) {
			Object value = step.container.eGet(step.feature);
			if (value instanceof List) {
				((List) value).add(component);
			} else {
				step.container.eSet(step.feature, component);
			}
		}
	}

	private static void remove(MSLComponent component, MSLStructure parent) {
		if (parent != null) {
			parent.getChildren().remove(component);
		} else {
			EcoreUtil.remove(component);
		}
	}
}
