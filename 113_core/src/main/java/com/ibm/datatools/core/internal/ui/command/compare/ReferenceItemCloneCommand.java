package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.ReverseDeleteCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.compare.EReferenceCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertiesDescendantCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertyCompareItem;
import com.ibm.datatools.internal.compare.util.SynchronizationCloneUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Makes a reference of the target object hold what the same reference of the source object holds:
 * each source value becomes its counterpart in the target model (the element map's), or a copy
 * where it has none (a contained value, or a referenced one when references across models are
 * copied); target values with no source counterpart are removed. The steps run as nested commands,
 * undone in reverse order.
 * <p>
 * Without a source and target, they are the owners of the item (of its virtual property, for an
 * item under one) on the direction's sides, left to right; without a reference, the item's.
 */
public class ReferenceItemCloneCommand extends DataToolsCommand {

	protected CompareItem item;

	protected boolean leftToRight;

	protected EReference ref;

	/** Source values of a many-valued reference that have a counterpart among the target's values. */
	protected HashMap<EObject, EObject> refSrcToTgtMap;

	/** The same pairs, target value to source value. */
	protected HashMap<EObject, EObject> refTgtToSrcMap;

	private EObject src;

	private EObject tgt;

	private Map elementMap;

	private Map unpairedMap;

	private final boolean cloneCrossModelReference;

	private final List<ICommand> nestedCommands = new LinkedList<ICommand>();

	public ReferenceItemCloneCommand(String label, CompareItem item, EObject src, EObject tgt, EReference ref,
			Map elementMap, Map unpairedMap, boolean cloneCrossModelReference) {
		super(label);
		this.item = item;
		CompareItem owner = owner(item);
		this.leftToRight = src == null || owner == null || src != owner.getRight();
		this.src = src;
		this.tgt = tgt;
		this.ref = ref != null ? ref : reference(owner);
		this.elementMap = elementMap;
		this.unpairedMap = unpairedMap;
		this.cloneCrossModelReference = cloneCrossModelReference;
	}

	/** The item whose sides own the reference: the virtual property of an item under one, else the item. */
	private static CompareItem owner(CompareItem item) {
		if (item instanceof VirtualPropertiesDescendantCompareItem && item.getParent() != null) {
			return item.getParent();
		}
		return item;
	}

	private static EReference reference(CompareItem owner) {
		if (owner instanceof EReferenceCompareItem) {
			return ((EReferenceCompareItem) owner).getEReference();
		}
		if (owner instanceof VirtualPropertyCompareItem) {
			EReference[] refs = ((VirtualPropertyCompareItem) owner).getEReferences();
			return refs.length == 0 ? null : refs[0];
		}
		return null;
	}

	public EObject getSrc() {
		if (src == null && item != null) {
			CompareItem owner = owner(item);
			src = leftToRight ? owner.getLeft() : owner.getRight();
		}
		return src;
	}

	public EObject getTgt() {
		if (tgt == null && item != null) {
			CompareItem owner = owner(item);
			tgt = leftToRight ? owner.getRight() : owner.getLeft();
		}
		return tgt;
	}

	/** Source objects to their target counterparts; built from the item's whole comparison where none was given. */
	public Map getElementMap() {
		if (elementMap == null) {
			SynchronizationCommandFactory.SynchronizationInfo info = new SynchronizationCommandFactory.SynchronizationInfo(
					item.getRootItem(), leftToRight, cloneCrossModelReference);
			elementMap = info.getElementMap();
			unpairedMap = info.getUnpairedMap();
		}
		return elementMap;
	}

	protected Map getUnpairedMap() {
		getElementMap();
		return unpairedMap == null ? Collections.EMPTY_MAP : unpairedMap;
	}

	/** Whether the value is left alone (neither copied nor removed). */
	protected boolean skipEObject(EObject obj) {
		return false;
	}

	/** Pairs the source values that have a counterpart among the target values. */
	protected void setUpMapsForOneToManyReference() {
		refSrcToTgtMap = new HashMap<EObject, EObject>();
		refTgtToSrcMap = new HashMap<EObject, EObject>();
		List targets = (List) getTgt().eGet(ref);
		for (Iterator it = ((List) getSrc().eGet(ref)).iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof EObject) {
				EObject mapped = CloneUtil.findMappedElement((EObject) o, getElementMap());
				if (mapped != null && targets.contains(mapped)) {
					refSrcToTgtMap.put((EObject) o, mapped);
					refTgtToSrcMap.put(mapped, (EObject) o);
				}
			}
		}
	}

	/** A target value goes when no source value is paired with it. */
	protected boolean isDeleteTargetValue(EObject tgtValue) {
		return refTgtToSrcMap == null || !refTgtToSrcMap.containsKey(tgtValue);
	}

	/** A source value is brought over when it is paired with no target value. */
	protected boolean isCloneSourceValue(EObject srcValue) {
		return refSrcToTgtMap == null || !refSrcToTgtMap.containsKey(srcValue);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (monitor.isCanceled()) {
			return CommandResult.newCancelledCommandResult();
		}
		EObject source = getSrc();
		EObject target = getTgt();
		if (source == null || target == null || ref == null) {
			return CommandResult.newOKCommandResult();
		}
		if (ref.isMany()) {
			setUpMapsForOneToManyReference();
			List<EObject> targetValues = new LinkedList<EObject>((List<EObject>) target.eGet(ref));
			for (EObject value : targetValues) {
				if (!skipEObject(value) && isDeleteTargetValue(value)) {
					run(ref.isContainment() ? CommandFactory.INSTANCE.createDeleteCommand(getLabel(), value)
							: new RemoveCommandExt(item, getLabel(), target, ref, Collections.singletonList(value)), monitor, info);
				}
			}
			List<EObject> sourceValues = new LinkedList<EObject>((List<EObject>) source.eGet(ref));
			for (EObject value : sourceValues) {
				if (skipEObject(value) || !isCloneSourceValue(value)) {
					continue;
				}
				EObject mapped = CloneUtil.findMappedElement(value, getElementMap());
				if (mapped == null && (ref.isContainment() || cloneCrossModelReference && !sameModel(value, source))) {
					copy(target, value, monitor);
				} else {
					EObject added = mapped != null ? mapped : value;
					if (!((List) target.eGet(ref)).contains(added)) {
						run(new AddCommandExt(item, getLabel(), target, ref, added), monitor, info);
					}
				}
			}
		} else {
			EObject value = (EObject) source.eGet(ref);
			if (value != null && skipEObject(value)) {
				return CommandResult.newOKCommandResult(nestedCommands);
			}
			EObject mapped = value == null ? null : CloneUtil.findMappedElement(value, getElementMap());
			if (value != null && mapped == null && (ref.isContainment() || cloneCrossModelReference && !sameModel(value, source))) {
				copy(target, value, monitor);
			} else {
				run(new SetCommandExt(item, getLabel(), target, ref, mapped != null ? mapped : value), monitor, info);
			}
		}
		return CommandResult.newOKCommandResult(nestedCommands);
	}

	private static boolean sameModel(EObject a, EObject b) {
		return a.eResource() == b.eResource();
	}

	/** Copies the value under the target; undone by deleting the copies. */
	private void copy(EObject target, EObject value, IProgressMonitor monitor) throws ExecutionException {
		EObject[] copies = SynchronizationCloneUtilities.cloneWithElementMapForCompareAndSyncOnly(target, value,
				getElementMap(), leftToRight, cloneCrossModelReference);
		if (copies.length > 0) {
			ICommand cmd = new ReverseDeleteCommand(getLabel(), copies[0]);
			cmd.execute(monitor, null);
			nestedCommands.add(cmd);
		}
	}

	private void run(ICommand cmd, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		cmd.execute(monitor, info);
		nestedCommands.add(cmd);
	}

	protected CommandResult doUndoWithResult(final IProgressMonitor monitor, final IAdaptable info) {
		final ListIterator<ICommand> it = nestedCommands.listIterator(nestedCommands.size());
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					while (it.hasPrevious()) {
						it.previous().undo(monitor, info);
					}
				} catch (ExecutionException e) {
				}
			}
		});
		item.setResourceModified();
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(final IProgressMonitor monitor, final IAdaptable info) {
		final Iterator<ICommand> it = nestedCommands.iterator();
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					while (it.hasNext()) {
						it.next().redo(monitor, info);
					}
				} catch (ExecutionException e) {
				}
			}
		});
		item.setResourceModified();
		return CommandResult.newOKCommandResult();
	}
}
