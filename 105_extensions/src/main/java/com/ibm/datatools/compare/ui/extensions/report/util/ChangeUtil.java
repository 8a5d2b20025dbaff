package com.ibm.datatools.compare.ui.extensions.report.util;

import com.ibm.datatools.compare.ui.extensions.report.IChangeVisitor;
import com.ibm.datatools.compare.ui.extensions.report.IDeleteVisitor;
import com.ibm.datatools.compare.ui.extensions.report.INewVisitor;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.FeatureChange;

/**
 * The changes recorded on a model since it was compared (the change recorder of its root): the
 * objects added and deleted, and the features whose values changed. A change map holds each added
 * object with {@link #NEW} and each deleted one with {@link #DELETED}.
 */
public class ChangeUtil {

	public static final ChangeUtil INSTANCE = new ChangeUtil();

	/** An object the changes added. */
	public static final Integer NEW = Integer.valueOf(1);

	/** An object the changes deleted. */
	public static final Integer DELETED = Integer.valueOf(2);

	private ChangeUtil() {
	}

	/**
	 * The changes recorded on the model of the object, consolidated; null where nothing records
	 * them. A change description tells how to go back: the objects it would detach are those the
	 * changes added, those it would attach are those they deleted.
	 */
	public ChangeDescription getChangeDescription(EObject object) {
		if (object == null) {
			return null;
		}
		DataToolsChangeRecorder recorder = ChangeUtilities.getChangeRecorder(object);
		if (recorder == null) {
			return null;
		}
		if (recorder.isRecording()) {
			return recorder.summarize();
		}
		return recorder.getDataToolsChangeDescription();
	}

	/** The added and deleted objects of the changes. */
	public Map buildChangeMap(ChangeDescription changeDescription, IProgressMonitor monitor) {
		Map changeMap = new LinkedHashMap();
		if (changeDescription == null) {
			return changeMap;
		}
		try {
			monitor.beginTask(Messages.ChangeUtil_Creating_Delete_List, 2);
			for (Iterator it = changeDescription.getObjectsToDetach().iterator(); it.hasNext();) {
				changeMap.put(it.next(), NEW);
			}
			monitor.worked(1);
			for (Iterator it = changeDescription.getObjectsToAttach().iterator(); it.hasNext();) {
				changeMap.put(it.next(), DELETED);
			}
			monitor.worked(1);
		} finally {
			monitor.done();
		}
		return changeMap;
	}

	/**
	 * An added object held by another added object comes with it: only the outermost added
	 * objects stay marked as added.
	 */
	public void analyze(Map changeMap) {
		List inner = new ArrayList();
		for (Iterator it = changeMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (NEW.equals(entry.getValue())) {
				EObject container = ContainmentServiceImpl.INSTANCE.getContainer((EObject) entry.getKey());
				if (container != null && NEW.equals(changeMap.get(container))) {
					inner.add(entry.getKey());
				}
			}
		}
		for (Iterator it = inner.iterator(); it.hasNext();) {
			changeMap.remove(it.next());
		}
	}

	public void traverseNewElements(Map changeMap, IProgressMonitor monitor, INewVisitor visitor) {
		List added = objects(changeMap, NEW);
		try {
			monitor.beginTask("", added.size()); //$NON-NLS-1$
			for (Iterator it = added.iterator(); it.hasNext() && !monitor.isCanceled();) {
				visitor.visit(monitor, (EObject) it.next());
				monitor.worked(1);
			}
		} finally {
			monitor.done();
		}
	}

	public void traverseDeletedElements(Map changeMap, ChangeDescription changeDescription, IProgressMonitor monitor,
			IDeleteVisitor visitor) {
		List deleted = objects(changeMap, DELETED);
		try {
			monitor.beginTask(Messages.ChangeUtil_Creating_Delete_List, deleted.size());
			for (Iterator it = deleted.iterator(); it.hasNext() && !monitor.isCanceled();) {
				visitor.visit(changeMap, changeDescription, monitor, (EObject) it.next());
				monitor.worked(1);
			}
		} finally {
			monitor.done();
		}
	}

	/**
	 * Each changed feature of each changed object, with its current value and its value before the
	 * changes.
	 */
	public void traverseChanges(ChangeDescription changeDescription, IProgressMonitor monitor, IChangeVisitor visitor) {
		if (changeDescription == null) {
			return;
		}
		try {
			monitor.beginTask("", changeDescription.getObjectChanges().size()); //$NON-NLS-1$
			for (Iterator it = changeDescription.getObjectChanges().entrySet().iterator(); it.hasNext()
					&& !monitor.isCanceled();) {
				Map.Entry entry = (Map.Entry) it.next();
				EObject changed = (EObject) entry.getKey();
				for (Iterator changes = ((List) entry.getValue()).iterator(); changes.hasNext();) {
					FeatureChange change = (FeatureChange) changes.next();
					EStructuralFeature feature = change.getFeature();
					if (feature != null) {
						visitor.visit(monitor, changed, feature, changed.eGet(feature), change.getValue());
					}
				}
				monitor.worked(1);
			}
		} finally {
			monitor.done();
		}
	}

	/** The object's container before the changes (a deleted object's): the change description's, else the current one. */
	public EObject getOldContainer(EObject object, ChangeDescription changeDescription) {
		if (changeDescription != null) {
			// the object whose containment feature (the model's, or the data tools' logical one)
			// held the object before the changes
			EStructuralFeature logical = ContainmentServiceImpl.INSTANCE.getContainmentFeature(object);
			for (Iterator it = changeDescription.getObjectChanges().entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				for (Iterator changes = ((List) entry.getValue()).iterator(); changes.hasNext();) {
					FeatureChange change = (FeatureChange) changes.next();
					EStructuralFeature feature = change.getFeature();
					if (feature == logical || feature instanceof EReference && ((EReference) feature).isContainment()) {
						Object before = change.getValue();
						if (before == object || before instanceof List && ((List) before).contains(object)) {
							return (EObject) entry.getKey();
						}
					}
				}
			}
		}
		EObject container = ContainmentServiceImpl.INSTANCE.getContainer(object);
		return container instanceof ChangeDescription ? null : container;
	}

	private static List objects(Map changeMap, Integer kind) {
		List result = new ArrayList();
		for (Iterator it = changeMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (kind.equals(entry.getValue())) {
				result.add(entry.getKey());
			}
		}
		return result;
	}
}
