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
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;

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
 * <p>
 * A merge keeps the target values the source lacks (no value is removed, none set to nothing). With
 * a root item, the maps are those of the root's whole comparison, rebuilt when the command runs.
 * With options (a transformation's), a copied value is moved to its source value's place where
 * they ask for it.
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

	private boolean cloneCrossModelReference;

	/** Whether the target keeps the values the source lacks. */
	private boolean merge;

	/** The comparison whose maps the command uses when it runs; null to use the given maps. */
	private CompareItem rootItem;

	/** Options of the transformation that synchronizes (column placement), or null. */
	private Properties compareOptions;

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

	public void setLeftToRight(boolean leftToRight) {
		this.leftToRight = leftToRight;
	}

	public void setRootItem(CompareItem rootItem) {
		this.rootItem = rootItem;
	}

	public void setMerge(boolean merge) {
		this.merge = merge;
	}

	public void setCloneCrossModelReference(boolean cloneCrossModelReference) {
		this.cloneCrossModelReference = cloneCrossModelReference;
	}

	public void setElementMap(Map elementMap) {
		this.elementMap = elementMap;
	}

	public void setUnpairedMap(Map unpairedMap) {
		this.unpairedMap = unpairedMap;
	}

	public void setRef(EReference ref) {
		this.ref = ref;
	}

	public void setSrc(EObject src) {
		this.src = src;
	}

	public void setTgt(EObject tgt) {
		this.tgt = tgt;
	}

	/** The transformation's options, which decide where copied values go. */
	public void setOptions(Properties options) {
		this.compareOptions = options;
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
		if (rootItem != null) {
			mapComparison(source, target);
		}
		if (ref.isMany()) {
			setUpMapsForOneToManyReference();
			List<EObject> targetValues = new LinkedList<EObject>((List<EObject>) target.eGet(ref));
			for (EObject value : targetValues) {
				if (!merge && !skipEObject(value) && isDeleteTargetValue(value)) {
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
				} else if (mapped != null || !sameModel(value, source) || sameModel(source, target)) {
					// a value of the source's model with no counterpart is not put into another model
					EObject added = mapped != null ? mapped : value;
					if (!((List) target.eGet(ref)).contains(added)) {
						run(new AddCommandExt(item, getLabel(), target, ref, added), monitor, info);
					}
				}
			}
		} else {
			EObject value = (EObject) source.eGet(ref);
			if (value != null && skipEObject(value) || value == null && merge) {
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

	/** The maps of the root item's comparison, with the models' roots paired. */
	private void mapComparison(EObject source, EObject target) {
		SynchronizationCommandFactory.SynchronizationInfo syncInfo = new SynchronizationCommandFactory.SynchronizationInfo(
				rootItem, item, leftToRight, cloneCrossModelReference);
		elementMap = syncInfo.getElementMap();
		unpairedMap = syncInfo.getUnpairedMap();
		EObject srcRoot = ContainmentServiceImpl.INSTANCE.getRootElement(source);
		EObject tgtRoot = ContainmentServiceImpl.INSTANCE.getRootElement(target);
		if (srcRoot != null && tgtRoot != null) {
			elementMap.put(srcRoot, tgtRoot);
		}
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
			if (compareOptions != null && ref.isMany() && ElementItemCloneCommand.isMoveItemNeeded(item, compareOptions)) {
				ICommand move = CommandUtilities.createMoveCommand(value, copies, monitor, null);
				if (move != null) {
					nestedCommands.add(move);
				}
			}
		}
	}

	private void run(ICommand cmd, IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		cmd.execute(monitor, info);
		nestedCommands.add(cmd);
	}

	protected CommandResult doUndoWithResult(final IProgressMonitor monitor, final IAdaptable info) {
		final ListIterator<ICommand> it = nestedCommands.listIterator(nestedCommands.size());
		final ExecutionException[] failure = new ExecutionException[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					while (it.hasPrevious()) {
						it.previous().undo(monitor, info);
					}
				} catch (ExecutionException e) {
					failure[0] = e;
				}
			}
		});
		item.setResourceModified();
		return failure[0] == null ? CommandResult.newOKCommandResult() : CommandResult.newErrorCommandResult(failure[0]);
	}

	protected CommandResult doRedoWithResult(final IProgressMonitor monitor, final IAdaptable info) {
		final Iterator<ICommand> it = nestedCommands.iterator();
		final ExecutionException[] failure = new ExecutionException[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					while (it.hasNext()) {
						it.next().redo(monitor, info);
					}
				} catch (ExecutionException e) {
					failure[0] = e;
				}
			}
		});
		item.setResourceModified();
		return failure[0] == null ? CommandResult.newOKCommandResult() : CommandResult.newErrorCommandResult(failure[0]);
	}
}
