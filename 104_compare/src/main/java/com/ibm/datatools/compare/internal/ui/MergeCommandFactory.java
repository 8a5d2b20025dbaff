/*
 * Builds GMF commands that merge one compare item's difference from a source side into a target
 * side, and works out which compare items to highlight once a merge is done. A static initializer
 * reads two extension points once and fills two tables of command factories keyed by item class
 * name. The public dispatcher picks a handler by the item's type: built-in handlers cover
 * attribute, class, annotation, reference, virtual property and index member items, and the
 * registered factories are the fallback for every other type. Class and virtual property handlers
 * call the dispatcher again for each child and gather the results in a composite command.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.compare.ui.IMergeCommandFactory;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.command.SuppressRefreshCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.compare.AddCommandExt;
import com.ibm.datatools.core.internal.ui.command.compare.AnnotationItemCloneCommand;
import com.ibm.datatools.core.internal.ui.command.compare.CommandUtilities;
import com.ibm.datatools.core.internal.ui.command.compare.IndexMemberSyncCommand;
import com.ibm.datatools.core.internal.ui.command.compare.ReferenceItemCloneCommand;
import com.ibm.datatools.core.internal.ui.command.compare.VirtualPropertyItemCloneCommand;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;
import com.ibm.datatools.internal.compare.ColumnOrderCompareItem;
import com.ibm.datatools.internal.compare.EAnnotationCompareItem;
import com.ibm.datatools.internal.compare.EAttributeCompareItem;
import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.EReferenceCompareItem;
import com.ibm.datatools.internal.compare.IndexMemberCompareItem;
import com.ibm.datatools.internal.compare.SupplementCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertyCompareItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This class provide the static method to create GMF command for merge
 * 
 */
public class MergeCommandFactory {

	/**
	 * Used as the label of every command this class builds.
	 */
	static final String name = Messages.MergeCommandFactory_MERGE;

	/**
	 * Maps the "item" class name of each "synchronizer" element to its
	 * ISynchronizationCommandFactory. It is filled once in the static block below and read-only
	 * after that. The dispatcher uses it as the last fallback, and the virtual property handler
	 * looks it up by delegate class name.
	 */
	private static Hashtable synchronizers = new Hashtable();
	/**
	 * Maps the "item" class name of each "merger" element to its IMergeCommandFactory. The
	 * dispatcher checks it before the synchronizers, and the class handler checks it before its
	 * own default logic.
	 */
	private static Hashtable mergers = new Hashtable();

	// init the factories by extension points
	static {
		// 1. init synchronization
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = registry.getExtensionPoint(
				"com.ibm.datatools.core.ui", "synchronization");//$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions = extPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] conntElements = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < conntElements.length; j++) {
				// Only "synchronizer" elements are read; any other element under the extension is
				// ignored.
				if (conntElements[j].getName().equals("synchronizer")) {//$NON-NLS-1$


					// This key is later matched against item.getClass().getName(), so it must be
					// the exact runtime class name: a superclass name never matches. Hashtable
					// rejects a null key, so each element needs this attribute.
					String className = conntElements[j].getAttribute("item");
					ISynchronizationCommandFactory factory = null;
					// If the factory class cannot be created, the error is logged and the element
					// is skipped, so that item class simply has no synchronizer.
					try {
						factory = (ISynchronizationCommandFactory) conntElements[j]
								.createExecutableExtension("class");
					} catch (CoreException e) {
						IStatus status = new Status(
								Status.ERROR,
								CompareUIPlugin.getDefault().getBundle()
										.getSymbolicName(),
								Status.ERROR,
								"The error was detected when creating the synchronization command factory for item "
										+ className, e);//$NON-NLS-1$
						ComparePlugin.getDefault().getLog().log(status);
						continue;
					}
					// When two elements name the same item class, the one read later replaces the
					// earlier one.
					synchronizers.put(className, factory);
				}
			}
		}

		// 2. init merge
		extPoint = registry.getExtensionPoint("com.ibm.datatools.compare.ui",//$NON-NLS-1$
				"merge"); //$NON-NLS-1$
		extensions = extPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] conntElements = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < conntElements.length; j++) {
				// Same pattern as the synchronizer loop, but the factories read here are
				// IMergeCommandFactory.
				if (conntElements[j].getName().equals("merger")) {//$NON-NLS-1$

					// Same exact-class-name key rule as for synchronizers.
					String className = conntElements[j].getAttribute("item"); //$NON-NLS-1$
					IMergeCommandFactory factory = null;
					try {
						factory = (IMergeCommandFactory) conntElements[j]
								.createExecutableExtension("class");//$NON-NLS-1$
					} catch (CoreException e) {
						IStatus status = new Status(
								Status.ERROR,
								CompareUIPlugin.getDefault().getBundle()
										.getSymbolicName(),
								Status.ERROR,
								"The error was detected when creating the synchronization command factory for item "
										+ className, e);//$NON-NLS-1$
						ComparePlugin.getDefault().getLog().log(status);
						// A merger that fails to load is logged and skipped, leaving any
						// synchronizer for that class as the fallback.
						continue;
					}
					mergers.put(className, factory);
				}
			}
		}

	}

	/**
	 * create merge command for an item
	 * 
	 * @param item
	 *            the item to synchronize
	 * @param leftToRight
	 *            left to right or not
	 * @param cloneCrossModelReference
	 *            if the cross model referenced element should be cloned
	 * @param options
	 *            the options to pass into the command
	 */
	public static ICommand createMergeSynchronizationCommand(CompareItem item,
			boolean leftToRight, boolean cloneCrossModelReference,
			Properties options, boolean isNoUpdateMerge) {
		// Same as the full overload with no root item.
		return createMergeSynchronizationCommand(item, leftToRight,
				cloneCrossModelReference, options, null, isNoUpdateMerge);
	}

	/**
	 * create merge command for an item
	 * 
	 * @param item
	 *            the item to synchronize
	 * @param leftToRight
	 *            left to right or not
	 * @param cloneCrossModelReference
	 *            if the cross model referenced element should be cloned
	 * @param options
	 *            the options to pass into the command
	 * @param rootItem
	 *            the root item
	 */
	public static ICommand createMergeSynchronizationCommand(CompareItem item,
			boolean leftToRight, boolean cloneCrossModelReference,
			Properties options, CompareItem rootItem, boolean isNoUpdateMerge) {
		// A null item yields no command; every caller here treats null as "nothing to merge".
		if (item == null)
			return null;
		// The instanceof checks run in this order and the first match wins. For these built-in
		// types a registered factory is never reached from here; only the class handler consults
		// the mergers table itself.
		if (item instanceof EAttributeCompareItem)
			return createMergeSynchronizationCommand(
					(EAttributeCompareItem) item, leftToRight,
					cloneCrossModelReference, isNoUpdateMerge);
		if (item instanceof EClassCompareItem)
			return createMergeSynchronizationCommand(
					(EClassCompareItem) item, leftToRight,
					cloneCrossModelReference, options, rootItem,
					isNoUpdateMerge);
		if (item instanceof EAnnotationCompareItem)
			return createMergeSynchronizationCommand(
					(EAnnotationCompareItem) item, leftToRight,
					cloneCrossModelReference);
		if (item instanceof EReferenceCompareItem)
			return createMergeSynchronizationCommand(
					(EReferenceCompareItem) item, leftToRight,
					cloneCrossModelReference, rootItem, isNoUpdateMerge);
		if (item instanceof VirtualPropertyCompareItem)
			return createMergeSynchronizationCommand(
					(VirtualPropertyCompareItem) item, leftToRight,
					cloneCrossModelReference, options, rootItem,
					isNoUpdateMerge);
		// Supplement and column order items go straight to the shared utility; options, root item
		// and isNoUpdateMerge are not passed on.
		if (item instanceof SupplementCompareItem)
			return CommandUtilities.createSynchronizationCommand(
					MergeCommandFactory.name, (SupplementCompareItem) item,
					leftToRight, cloneCrossModelReference);
		if (item instanceof ColumnOrderCompareItem)
			return CommandUtilities.createSynchronizationCommand(
					MergeCommandFactory.name, (ColumnOrderCompareItem) item,
					leftToRight, cloneCrossModelReference);
		if (item instanceof IndexMemberCompareItem) {
			return createMergeSynchronizationCommand(
					(IndexMemberCompareItem) item, leftToRight,
					cloneCrossModelReference, rootItem);
		}

		// Only types not handled above reach this point. A merger for the exact class wins over a
		// synchronizer for it.
		String className = item.getClass().getName();
		IMergeCommandFactory factory = (IMergeCommandFactory) mergers
				.get(className);
		if (factory != null)
			return factory.createMergeSynchronizationCommand(item, leftToRight);

		ISynchronizationCommandFactory synizerfactory = (ISynchronizationCommandFactory) synchronizers
				.get(className);
		if (synizerfactory != null)
			return synizerfactory.createSynchronizationCommand(item,
					leftToRight);

		// No handler and no factory: the item produces no command.
		return null;
	}

	/**
	 * create synchronization command for IndexMemberCompareItem
	 * 
	 * @param item
	 *            the index item to synchronize
	 * @param leftToRight
	 *            left to right or not
	 * @param cloneCrossModelReference
	 *            if the cross model referenced element should be cloned
	 */
	public static ICommand createMergeSynchronizationCommand(
			IndexMemberCompareItem item, boolean leftToRight,
			boolean cloneCrossModelReference, CompareItem rootItem) {
		EObject src = null;
		EObject tgt = null;
		// The direction decides which side is copied from (src) and which is written to (tgt).
		if (leftToRight) {
			src = (EObject) item.getLeft();
			tgt = (EObject) item.getRight();
		} else {
			src = (EObject) item.getRight();
			tgt = (EObject) item.getLeft();
		}

		// The element map starts with only the two model roots paired; the unpaired map starts
		// empty. Both are handed to the command to fill in during execution.
		Map elementMap = new HashMap();
		Map unpairedMap = new HashMap();
		EObject srcRoot = ContainmentServiceImpl.INSTANCE.getRootElement(src);
		EObject tgtRoot = ContainmentServiceImpl.INSTANCE.getRootElement(tgt);
		elementMap.put(srcRoot, tgtRoot);

		if (src == null)
			return null;

		// The command works on the members list of the index.
		EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE
				.getIndex_Members();
		IndexMemberSyncCommand cmd = new IndexMemberSyncCommand(name, tgt,
				feature, src, elementMap, unpairedMap, item, leftToRight,
				cloneCrossModelReference);
		cmd.setRootItem(rootItem);
		// Merge mode is always on here, whatever isNoUpdateMerge is; the reference and virtual
		// property handlers pass isNoUpdateMerge instead.
		cmd.setMerge(true);
		return cmd;
	}

	/**
	 * create synchronization command for EAttribute
	 * 
	 * @param item
	 *            the item to synchronize
	 * @param leftToRight
	 *            left to right or not
	 * @param isNoUpdateMerge
	 */
	private static ICommand createMergeSynchronizationCommand(
			EAttributeCompareItem item, boolean leftToRight, boolean cloneCrossModelReference, boolean isNoUpdateMerge) {
		
		// In no-update mode, attribute differences never produce commands, so existing values on
		// the target stay as they are.
		if (isNoUpdateMerge) {
			return null;
		}
		
		EAttribute attr = item.getEAttribute();
		Object leftValue = item.getLeft().eGet(attr);
		Object rightValue = item.getRight().eGet(attr);
		
		if (leftToRight) {
			// When both values are lists, both are copied into new lists first, so the command
			// keeps the values as they are now rather than the live feature lists that later edits
			// would change.
			if (rightValue instanceof BasicEList && leftValue instanceof BasicEList) {
				BasicEList leftOldValue = new BasicEList((BasicEList) leftValue);
				BasicEList currentValue = new BasicEList((BasicEList) rightValue);
				return new SetCommand(name, item.getRight(), 
						attr, leftOldValue, currentValue);
			}
	
			// A single value is copied only if it is non-null and its string form is not empty.
			// For example, a left value of "" or null never overwrites a right value of "X", so
			// merging does not blank out the target.
			if ( leftValue != null && leftValue.toString().length() > 0) {
				return new SetCommand(name, item.getRight(), attr, leftValue);
			}

		} else {
			if (rightValue instanceof BasicEList && leftValue instanceof BasicEList) {
				BasicEList leftOldValue = new BasicEList((BasicEList) leftValue);
				BasicEList currentValue = new BasicEList((BasicEList) rightValue);
				// Mirror of the list case above: the left owner is written, and the two list
				// copies are passed in swapped order.
				return new SetCommand(name, item.getLeft(), 
						attr, currentValue, leftOldValue);
			}
	
			if ( rightValue != null && rightValue.toString().length() > 0) {
				return new SetCommand(name, item.getLeft(), attr, rightValue);
			}

		}
		
		// Nothing worth copying: no command.
		return null;
	}

	/**
	 * create synchronization command for EClass
	 * 
	 * @param item
	 *            the item to synchronize
	 * @param leftToRight
	 *            left to right or not
	 * @param cloneCrossModelReference
	 *            if the cross model referenced element should be cloned
	 * @param options
	 *            the options
	 * @param rootItem
	 *            the root item
	 * @param isNoUpdateMerge
	 */
	private static ICommand createMergeSynchronizationCommand(
			EClassCompareItem item, boolean leftToRight,
			boolean cloneCrossModelReference, Properties options,
			CompareItem rootItem, boolean isNoUpdateMerge) {
		
		// A merger registered for this exact class gets the first chance. If it returns null, the
		// default logic below runs instead.
		String className = item.getClass().getName();
		IMergeCommandFactory factory = (IMergeCommandFactory) mergers
				.get(className);
		
		if (factory != null) {
			ICommand mergeCmd = factory.createMergeSynchronizationCommand(
					item, leftToRight);
			if (mergeCmd != null) {
				return mergeCmd;
			}
		}
		
		// The cross-model pairing uses the item's own root item, not the rootItem parameter, which
		// is only passed on to the commands.
		CompareItem root = item.getRootItem();

		Map elementMap = new HashMap();
		Map unpairedMap = new HashMap();

		// Map the source root to the target root so that elements
		// referenced from the parent level resolve across models
		EObject src = leftToRight ? (EObject) root.getLeft()
				: (EObject) root.getRight();
		EObject tgt = leftToRight ? (EObject) root.getRight()
				: (EObject) root.getLeft();
		EObject srcRoot = ContainmentServiceImpl.INSTANCE.getRootElement(src);
		EObject tgtRoot = ContainmentServiceImpl.INSTANCE.getRootElement(tgt);
		elementMap.put(srcRoot, tgtRoot);

		// The element exists only on the right. This constructor takes no options.
		if (item.getLeft() == null && item.getRight() != null) {
			ElementItemMergeCommand cmd = new ElementItemMergeCommand(name,
					item, leftToRight, elementMap, unpairedMap,
					cloneCrossModelReference);
			cmd.setRootItem(rootItem);
			return cmd;
		} else if (item.getLeft() != null && item.getRight() == null) {
			ElementItemMergeCommand cmd = new ElementItemMergeCommand(name,
					item, leftToRight, elementMap,
					unpairedMap, cloneCrossModelReference, options);
			cmd.setRootItem(rootItem);
			return cmd;
		} else if (item.getLeft() != null && item.getRight() != null) {
			// for child elements merge
			SuppressRefreshCompositeCommand cmd = new SuppressRefreshCompositeCommand(
					name);
			Iterator it = item.getChildren().iterator();
			while (it.hasNext()) {
				CompareItem child = (CompareItem) it.next();
				ICommand m = MergeCommandFactory
						.createMergeSynchronizationCommand(child, leftToRight,
								cloneCrossModelReference, options, rootItem,
								isNoUpdateMerge);
				// Children that produce no command are skipped, so an unchanged child adds
				// nothing.
				if (m != null) {
					cmd.compose(m);
				}
			}
			// An empty composite becomes null so that parent composites do not collect empty
			// entries.
			if (cmd.isEmpty()) {
				return null;
			} else {
				return cmd;
			}
		}
		// Neither side has the element: no command.
		return null;
	}

	/**
	 * create synchronization command for EAnnotation
	 * 
	 * @param item
	 *            the item to synchronize
	 * @param leftToRight
	 *            left to right or not
	 * @param cloneCrossModelReference
	 *            if the cross model referenced element should be cloned
	 */
	private static ICommand createMergeSynchronizationCommand(
			EAnnotationCompareItem item, boolean leftToRight,
			boolean cloneCrossModelReference) {
		// The annotation with this source is looked up on both owners, and the direction decides
		// which one is the source and which one is the target.
		String source = item.getSource();
		EAnnotation sourceAnnotation = null;
		EAnnotation targetAnnotation = null;

		if (leftToRight) {
			EObject targetOwner = (EObject) item.getRight();
			String key = item.getKey();
			sourceAnnotation = ((EModelElement) item.getLeft())
					.getEAnnotation(source);
			targetAnnotation = ((EModelElement) item.getRight())
					.getEAnnotation(source);

			return mergeEAnnotations(item, key, sourceAnnotation,
					targetAnnotation, targetOwner);
		} else {
			EObject targetOwner = (EObject) item.getLeft();
			String key = item.getKey();
			sourceAnnotation = ((EModelElement) item.getRight())
					.getEAnnotation(source);
			targetAnnotation = ((EModelElement) item.getLeft())
					.getEAnnotation(source);
			return mergeEAnnotations(item, key, sourceAnnotation,
					targetAnnotation, targetOwner);
		}

	}

	/**
	 * merge EAnnotations
	 * 
	 * @param item
	 * @param key
	 * @param sourceAnnotation
	 * @param targetAnnotation
	 * @param targetOwner
	 * @return the command
	 */
	private static ICommand mergeEAnnotations(EAnnotationCompareItem item,
			String key, EAnnotation sourceAnnotation,
			EAnnotation targetAnnotation, EObject targetOwner) {
		// The target owner has no annotation with this source, so the source annotation is cloned
		// onto the owner for this key.
		if (targetAnnotation == null) {
			ICommand cmd = new AnnotationItemCloneCommand(name,
					sourceAnnotation, (EModelElement) targetOwner, key, item);
			return cmd;
		} else {
			// The annotation exists on the target but lacks the key, so a new details entry is
			// added holding the source's value for that key.
			if (!targetAnnotation.getDetails().containsKey(key)) {
				EStringToStringMapEntryImpl details = (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE
						.create(EcorePackage.eINSTANCE
								.getEStringToStringMapEntry());
				details.setTypedKey(key);
				// The source value is cast to String, as details entries are string-to-string.
				details.setTypedValue((String) (sourceAnnotation.getDetails()
						.get(key)));
				return new AddCommandExt(item, name, targetAnnotation,
						EcorePackage.eINSTANCE.getEAnnotation_Details(),
						details);
			}
		}

		// The key already exists on the target, so the target's value is kept. For example, source
		// {k=a} and target {k=b} give null and k stays b.
		return null;
	}

	/**
	 * create synchronization command for EReference
	 * 
	 * @param item
	 *            the item to synchronize
	 * @param leftToRight
	 *            left to right or not
	 * @param cloneCrossModelReference
	 *            if the cross model referenced element should be cloned
	 */
	private static ICommand createMergeSynchronizationCommand(
			EReferenceCompareItem item, boolean leftToRight,
			boolean cloneCrossModelReference, CompareItem rootItem, boolean isNoUpdateMerge) {
		item.getRootItem();
		// Source and target are picked by direction, as in the other handlers.
		EObject src = leftToRight ? (EObject) item.getLeft()
				: (EObject) item.getRight();
		EObject tgt = leftToRight ? (EObject) item.getRight()
				: (EObject) item.getLeft();
		Map elementMap = new HashMap();
		Map unpairedMap = new HashMap();
		// The two model roots are paired so that references into the parent model can be resolved
		// on the target side.
		EObject srcRoot = ContainmentServiceImpl.INSTANCE.getRootElement(src);
		EObject tgtRoot = ContainmentServiceImpl.INSTANCE.getRootElement(tgt);
		elementMap.put(srcRoot, tgtRoot);

		// References of an Index or Trigger produce no command unless the EClass name is exactly
		// OracleIndex or OracleCatalogIndex; any other index or trigger class returns null here.
		if (src instanceof Index || src instanceof Trigger) {
			String classname = src.eClass().getName();
			if (!"OracleIndex".equals(classname)
					&& !"OracleCatalogIndex".equals(classname)) {
				return null;
			}
		}

		EReference ref = item.getEReference();
		ReferenceItemCloneCommand cmd = new ReferenceItemCloneCommand(name,
				item, src, tgt, ref, elementMap, unpairedMap,
				cloneCrossModelReference);
		// The direction, root item and merge flag are set after construction, so they must be set
		// before the command runs.
		cmd.setLeftToRight(leftToRight);
		cmd.setRootItem(rootItem);
		// Here the merge flag is isNoUpdateMerge itself.
		cmd.setMerge(isNoUpdateMerge);
		return cmd;
	}

	/**
	 * create synchronization command for VirtualProperty
	 * 
	 * @param item
	 *            the item to synchronize
	 * @param leftToRight
	 *            left to right or not
	 * @param cloneCrossModelReference
	 *            if the cross model referenced element should be cloned
	 * @param options
	 *            the opitons to pass into command
	 */
	private static ICommand createMergeSynchronizationCommand(
			VirtualPropertyCompareItem item, boolean leftToRight,
			boolean cloneCrossModelReference, Properties options,
			CompareItem rootItem, boolean isNoUpdateMerge) {
		item.getRootItem();
		Map elementMap = new HashMap();
		Map unpairedMap = new HashMap();
		// Map the source root to the target root so that elements
		// referenced from the parent level resolve across models
		EObject src = leftToRight ? (EObject) item.getLeft()
				: (EObject) item.getRight();
		EObject tgt = leftToRight ? (EObject) item.getRight()
				: (EObject) item.getLeft();
		EObject srcRoot = ContainmentServiceImpl.INSTANCE.getRootElement(src);
		EObject tgtRoot = ContainmentServiceImpl.INSTANCE.getRootElement(tgt);
		elementMap.put(srcRoot, tgtRoot);

		// At most one clone command is produced for each reference of the virtual property.
		EReference[] refs = item.getEReferences();
		SuppressRefreshCompositeCommand cmd = new SuppressRefreshCompositeCommand(
				name);
		for (int i = 0; i < refs.length; i++) {
			VirtualPropertyItemCloneCommand clone_cmd = null;
			// The delegate class name, not the item's own class name, is the key into the
			// synchronizers table.
			String delegateClassName = item.getDelegateClass().getName();
			ISynchronizationCommandFactory factory = (ISynchronizationCommandFactory) synchronizers
					.get(delegateClassName);
			// The factory is called once per reference with the same item. Only a
			// VirtualPropertyItemCloneCommand result is kept and given the full merge context,
			// including this loop's reference. A result of any other type is dropped.
			if (factory != null) {
				ICommand synchronizationCmd = factory
						.createSynchronizationCommand(item, leftToRight);
				if (synchronizationCmd instanceof VirtualPropertyItemCloneCommand) {
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setLeftToRight(leftToRight);
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setCloneCrossModelReference(cloneCrossModelReference);
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setElementMap(elementMap);
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setOptions(options);
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setRef(refs[i]);
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setRootItem(rootItem);
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setSrc(src);
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setTgt(tgt);
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setUnpairedMap(unpairedMap);
					((VirtualPropertyItemCloneCommand) synchronizationCmd)
							.setMerge(isNoUpdateMerge);
					clone_cmd = (VirtualPropertyItemCloneCommand) synchronizationCmd;
				}
			}
			// The default clone command is made only when no factory command was kept and the item
			// has no children; an item with children gets its work from the child recursion below.
			if (clone_cmd == null && (item.getChildren() == null || item.getChildren().isEmpty())) {
				clone_cmd = new VirtualPropertyItemCloneCommand(name, item,
						src, tgt, refs[i], elementMap, unpairedMap,
						cloneCrossModelReference);
				clone_cmd.setLeftToRight(leftToRight);
				clone_cmd.setRootItem(rootItem);
				clone_cmd.setMerge(isNoUpdateMerge);
			}
			// Commands are added to the composite one reference at a time, so they keep the order
			// of the reference array.
			if (clone_cmd != null)
				cmd.compose(clone_cmd);
		}

		List children = item.getChildren();
		// Each child goes through the general dispatcher, and children that produce no command are
		// skipped.
		if (children != null) {
			// for child elements merge
			Iterator it = children.iterator();
			while (it.hasNext()) {
				CompareItem child = (CompareItem) it.next();
				ICommand m = MergeCommandFactory
						.createMergeSynchronizationCommand(child, leftToRight,
								cloneCrossModelReference, options, rootItem,
								isNoUpdateMerge);
				if (m != null) {
					cmd.compose(m);
				}
			}

			// Both branches return the composite, even when it is empty, so unlike the class
			// handler this one never returns null.
			return cmd;
		} else
			return cmd;
	}

	private static void collectUnpaired(CompareItem item, final Map map,
			boolean leftToRight) {
		if (item instanceof EClassCompareItem) {
			EObject left = (EObject) item.getLeft();
			EObject right = (EObject) item.getRight();

			if (leftToRight && left != null && right == null) {
				map.put(left, item);
			} else if (!leftToRight && left == null && right != null) {
				map.put(right, item);
			}

			List children = item.getChildren();
			if (children != null) {
				Iterator it = children.iterator();
				while (it.hasNext()) {
					collectUnpaired((CompareItem) it.next(), map, leftToRight);
				}
			}
		}
	}

	/**
	 * Create the highlight command related to the merged items
	 * 
	 * @param item
	 * @param itemList
	 * @param leftToRight
	 * @return the highlight command
	 */
	public static ICommand createMergeHighlightCommand(CompareItem item,
			final java.util.List<CompareItem> itemList, boolean leftToRight) {
		java.util.List<CompareItem> highlightItems;
		// With more than one item, the list is used and item is ignored. With one item or none,
		// only item is examined.
		if (itemList.size() > 1)
			highlightItems = getHighlightItems(itemList, leftToRight);
		else
			highlightItems = getHighlightItems(item, leftToRight);
		// create the highlight commands
		ICommand hlComposite = CommandUtilities.createHighlightCmds(
				highlightItems, leftToRight);
		return hlComposite;
	}

	/**
	 * The target side is the right side for a left-to-right merge and the left side otherwise.
	 */
	private static boolean isTargetEmpty(boolean leftToRight, CompareItem item) {
		if (leftToRight) {
			return isRightEmpty(item);
		} else {
			return (isLeftEmptry(item));
		}
	}

	private static boolean isRightEmpty(CompareItem item) {
		// A side counts as empty when its object is absent or its value string is exactly "".
		if (null == item.getRight() || "".equals(item.getRightValue())) {
			return true;
		}
		return false;
	}

	private static boolean isLeftEmptry(CompareItem item) {
		if (null == item.getLeft() || "".equals(item.getLeftValue())) {
			return true;
		}
		return false;
	}

	private static java.util.List<CompareItem> getHighlightItems(
			CompareItem item, boolean leftToRight) {
		java.util.List<CompareItem> highlightItems = null;
		// The item is highlighted only if its target side is empty or some descendant was merged.
		// Otherwise the result is null, not an empty list.
		if (isTargetEmpty(leftToRight, item) || hasChildrenMerged(item, leftToRight)) {
			// highlight the item together with its linked items
			highlightItems = new ArrayList<CompareItem>();
			highlightItems.add(item);
			// The linked items are the item's ancestors followed by its qualifying descendants.
			java.util.List<CompareItem> linkedItems = getLinkedItems(item,
					leftToRight);
			if (null != linkedItems && linkedItems.size() > 0) {
				highlightItems.addAll(linkedItems);
			}
		}
		return highlightItems;
	}

	/**
	 * Collect the items to highlight for each merged item
	 * 
	 * @param items
	 * @param leftToRight
	 * @return the items to highlight
	 */
	private static java.util.List<CompareItem> getHighlightItems(
			java.util.List<CompareItem> items, boolean leftToRight) {
		java.util.List<CompareItem> highlightItems = new ArrayList<CompareItem>();
		for (CompareItem item : items) {
			// Items whose target is filled and whose descendants were not merged are skipped
			// entirely, so their ancestors are not added either.
			if (!isTargetEmpty(leftToRight, item) && !hasChildrenMerged(item, leftToRight)) {
				continue;
			}
			// contains checks keep each item only once even when several merged items share
			// ancestors. The order is first seen: each item, then its linked items.
			if (!highlightItems.contains(item)) {
				highlightItems.add(item);
			}
			java.util.List<CompareItem> linkedItems = getLinkedItems(item,
					leftToRight);
			for (CompareItem linkeditem : linkedItems) {
				if (!highlightItems.contains(linkeditem)) {
					highlightItems.add(linkeditem);
				}
			}
		}
		return highlightItems;
	}

	/**
	 * Collect the parents and the linked children of an item
	 * 
	 * @param item0
	 * @return java.util.List<CompareItem> of the linked items
	 */
	private static java.util.List<CompareItem> getLinkedItems(CompareItem item0,
			boolean leftToRight) {
		java.util.List<CompareItem> linkedItems = new ArrayList<CompareItem>();
		// The walk goes up from the nearest parent to the top item, in that order.
		CompareItem parentItem = item0.getParent();
		while (null != parentItem) {
			linkedItems.add(parentItem);
			parentItem = parentItem.getParent();
		}
		// gather all linked child items
		if ((null != item0.getChildren()) && (item0.getChildren().size() > 0)) {
			java.util.List<CompareItem> linkedChildren = new ArrayList<CompareItem>();
			getLinkedChildren(item0.getChildren(), leftToRight, linkedChildren);
			if (null != linkedChildren && linkedChildren.size() > 0) {
				linkedItems.addAll(linkedChildren);
			}
		}
		return linkedItems;
	}

	/**
	 * Gather all linked child items
	 * 
	 * @param items
	 * @param leftToRight
	 * @param linkedChildren
	 *            receives the linked children
	 */
	private static void getLinkedChildren(java.util.List<CompareItem> items,
			boolean leftToRight, java.util.List<CompareItem> linkedChildren) {
		if (null != items && items.size() > 0) {
			for (CompareItem child : items) {
				// Left to right, a child qualifies if its right side is empty (absent or "") or a
				// descendant was merged. The recursion goes only into qualifying children, so a
				// descendant under a child that does not qualify is never added.
				if ((leftToRight && 
						(isRightEmpty(child) || hasChildrenMerged(child, leftToRight)))) {
					linkedChildren.add(child);
					if (null != child.getChildren()
							&& child.getChildren().size() > 0) {
						getLinkedChildren(child.getChildren(), leftToRight,
								linkedChildren);
					}
				}
				
				// Right to left, a child qualifies only if its left object is absent; an empty
				// left value or a merged descendant does not count here.
				if (!leftToRight && (child.getLeft()== null)) {
					linkedChildren.add(child);
					if (null != child.getChildren()
							&& child.getChildren().size() > 0) {
						getLinkedChildren(child.getChildren(), leftToRight,
								linkedChildren);
					}
				}

			}
		}
	}

	private static boolean hasChildrenMerged(CompareItem citem, boolean leftToRight) {
		
		// A leaf item has no merged children.
		if (citem.getChildren() != null && citem.getChildren().size() > 0) {
			return hasSubChildrenMerged(citem.getChildren(), leftToRight);
			
		} else {
			return false;
		}
	}
	
	private static boolean hasSubChildrenMerged(java.util.List<CompareItem> children, boolean leftToRight) {
		// Depth first, the search stops at the first match. A child matches the same way as in
		// getLinkedChildren: left to right by an empty right side, right to left only by an absent
		// left object.
		for (CompareItem child : children) {
			if ((leftToRight && isRightEmpty(child)) 
					|| (!leftToRight && (child.getLeft()== null))) {
				return true;
			}
			// A child that does not match itself can still make the result true through any of its
			// descendants.
			if (hasChildrenMerged(child, leftToRight)) {
				return true;
			}
		}
		
		return false;
	}
}
