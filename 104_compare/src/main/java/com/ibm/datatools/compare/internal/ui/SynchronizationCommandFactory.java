/*
 * Builds commands that copy differences from one side of a model comparison to the other, choosing
 * the command by the compare item's type. Attribute items become set commands, annotation items
 * become add, set or delete commands on annotation detail entries, and reference and
 * virtual-property items become reference clone commands. Class items either clone the whole
 * element when one side is missing or recurse into their children. Any other item class is looked
 * up among factories registered through an extension point. SynchronizationInfo precomputes two
 * maps from a root class item, and every command built for one synchronization shares and adds to
 * them.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.core.internal.ui.command.compare.ReferenceItemCloneCommand;
import com.ibm.datatools.core.internal.ui.command.compare.SetCommandExt;
import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.compare.ui.ISynchronizationCommandFactory;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.compare.ColumnOrderCompareItem;
import com.ibm.datatools.internal.compare.EAnnotationCompareItem;
import com.ibm.datatools.internal.compare.EAttributeCompareItem;
import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.EReferenceCompareItem;
import com.ibm.datatools.internal.compare.SupplementCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertyCompareItem;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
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
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

/* 
 * Class for confect the command
 *
 */
public class SynchronizationCommandFactory {

	/**
	 * Maps the "item" attribute of each registered synchronizer to its factory, filled once by the
	 * static initializer. The lookup in the dispatcher uses the item's fully qualified class name,
	 * so an entry is reachable only when its attribute equals that name; a later registration with
	 * the same attribute replaces an earlier one.
	 */
	private static Hashtable synchronizers = new Hashtable();
	
	// prepare the extensions 
	static {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.compare.ui", "synchronization"); //$NON-NLS-1$ //$NON-NLS-2$

		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();			
			for (int j = 0; j < configElements.length; j++) {
				// Configuration elements with any other name are ignored.
				if (configElements[j].getName().equals("synchronizer")) { //$NON-NLS-1$
					String itemName = configElements[j].getAttribute("item"); //$NON-NLS-1$
					
					ISynchronizationCommandFactory factory = null;
					// If the factory cannot be created, the failure is logged and the element
					// skipped, so no factory is stored for that item.
					try {
						factory = (ISynchronizationCommandFactory) configElements[j].createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException e) {
						IStatus status = new Status(
								IStatus.ERROR, 
								CompareUIPlugin.getDefault().getBundle().getSymbolicName(), 
								IStatus.ERROR, 
								(new StringBuffer("The error was detected when creating the synchronization command factory for item ")).append(itemName).toString(),  //$NON-NLS-1$
								e);
						ComparePlugin.getDefault().getLog().log(status);
						continue;
					}
					
					synchronizers.put(itemName, factory);
				}
			}
		}
	}
	
	/**
	 * Label given to every command created in this class.
	 */
	final static String name = Messages.SynchronizationCommandFactory_SYNCHRONIZE;
	
	/* use the command factory to create the synchronize command
	 * @param item CompareItem
	 * @param syncInfo direction, clone option and element maps for the sync
	 * @return ICommand
	 */
	public static ICommand createSynchronizationCommand(CompareItem item, SynchronizationInfo syncInfo) {
			
		// Unpacks the precomputed direction, clone option and maps, then delegates to the
		// dispatcher, so the commands write into the info's own map instances.
		boolean leftToRight = 	syncInfo.leftToRight;
		boolean cloneCrossModelReference = syncInfo.cloneCrossModelReference;
		
		// the element map
		HashMap elementMap = syncInfo.elementMap;
		// the unpaired map
		HashMap unpairedMap = syncInfo.unpairedMap;
				
		return 
			createSynchronizationCommand(item, elementMap, unpairedMap, leftToRight, cloneCrossModelReference);
	}
	
	/**
	 * Dispatches on the item's runtime type and returns null for a null item or when no handler
	 * applies, so callers must accept null as "nothing to synchronize"; the class-item path relies
	 * on this to skip children.
	 */
	public static ICommand createSynchronizationCommand(CompareItem item, Map elementMap, Map unpairedMap, boolean leftToRight, boolean cloneCrossModelReference) {

		if (item == null)
			return null;
	
		// EAttribute
		if (item instanceof EAttributeCompareItem)
			return createSynchronizationCommand((EAttributeCompareItem) item, leftToRight, cloneCrossModelReference);
		// EClass
		else if (item instanceof EClassCompareItem)
			return createSynchronizationCommand((EClassCompareItem) item, elementMap, unpairedMap, leftToRight, cloneCrossModelReference);
		// EAnnotation
		 else if (item instanceof EAnnotationCompareItem)
			return createSynchronizationCommand((EAnnotationCompareItem) item, leftToRight, cloneCrossModelReference);
		// EReference
		else if (item instanceof EReferenceCompareItem)
			return createSynchronizationCommand((EReferenceCompareItem) item, elementMap, unpairedMap, leftToRight, cloneCrossModelReference);
		else if (item instanceof VirtualPropertyCompareItem)
			return createSynchronizationCommand((VirtualPropertyCompareItem) item, elementMap, unpairedMap, leftToRight, cloneCrossModelReference);
		else if (item instanceof SupplementCompareItem)
			return CommandUtilities.createSynchronizationCommand(
					name, 
					(SupplementCompareItem)item, 
					leftToRight, 
					cloneCrossModelReference);
		else if (item instanceof ColumnOrderCompareItem)
			return CommandUtilities.createSynchronizationCommand(
					name, 
					(ColumnOrderCompareItem)item, 
					leftToRight, 
					cloneCrossModelReference);
		else {
			// This local shadows the static label, and the registered factory receives only the
			// item and direction, not the maps or the clone option.
			String name = item.getClass().getName();
			ISynchronizationCommandFactory factory = (ISynchronizationCommandFactory) synchronizers.get(name);
			if (factory != null) {
				return factory.createSynchronizationCommand(item, leftToRight);
			}
		}
		return null;
	}

	/**
	 * Reads the attribute from the source side and sets that value on the target side; with
	 * leftToRight true, the right object receives the left object's value, otherwise the reverse.
	 */
	private static ICommand createSynchronizationCommand(
			EAttributeCompareItem item, 
			boolean leftToRight,
			boolean cloneCrossModelReference) {
					
		EAttribute attribute = item.getEAttribute();
						
		if (leftToRight) {
			Object value = item.getLeft().eGet(attribute);
			SetCommandExt setCmd = 
				new SetCommandExt(item, name, item.getRight(), attribute, value);
				
			return setCmd;
		} else {
			Object value = item.getRight().eGet(attribute);
			SetCommandExt setCmd = 
				new SetCommandExt(item, name, item.getLeft(), attribute, value);
			
			return setCmd;
		}
	}

	private static ICommand createSynchronizationCommand(
			EClassCompareItem item, 
			Map elementMap, 
			Map unpairedMap, 
			boolean leftToRight,
			boolean cloneCrossModelReference) {
		
		
		// The containment roots are taken from the root compare item rather than this item, so a
		// nested item still registers the pairing of the two whole models.
		CompareItem root = item.getRootItem();
			
		EObject src = leftToRight ? root.getLeft() : root.getRight();
		EObject tgt = leftToRight ? root.getRight() : root.getLeft();
			
		EObject srcRoot = ContainmentServiceImpl.INSTANCE.getRootElement(src);
		EObject tgtRoot = ContainmentServiceImpl.INSTANCE.getRootElement(tgt);

		// Keys are always the source side, matching the direction used by SynchronizationInfo's
		// element map.
		elementMap.put(srcRoot, tgtRoot);
		
		// one side of the item is null, we think it need to clone element
		if (item.getLeft() == null && item.getRight() != null) 
			return new ElementItemCloneCommand(name, item, leftToRight, elementMap, unpairedMap, cloneCrossModelReference);
		else if (item.getLeft() != null && item.getRight() == null) 
			return new ElementItemCloneCommand(name, item, leftToRight, elementMap, unpairedMap, cloneCrossModelReference);
		else if (item.getLeft() != null && item.getRight() != null) {
			// When both sides exist, each child is synchronized through the public dispatcher, and
			// children that yield null are skipped.
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(name);
		
			Iterator it = item.getChildren().iterator();
			while (it.hasNext()) {
				CompareItem o = (CompareItem) it.next();
				ICommand cm = createSynchronizationCommand(o, elementMap, unpairedMap, leftToRight, cloneCrossModelReference);
				if (cm != null)
					cmd.compose(cm);
			}
			
			// An empty composite becomes null, so parents do not compose no-op commands.
			if (cmd.isEmpty())
				return null;
			return cmd;
		}
		// Reached only when both sides are null.
		return null;
	}
	
	/**
	 * Looks for the "UDP" annotation on both sides; only when the source has none are both lookups
	 * switched to "ColumnDomain", so source and target always refer to the same annotation kind.
	 * The element on the target side becomes the owner for any new annotation.
	 */
	public static ICommand createSynchronizationCommand(EAnnotationCompareItem item, boolean leftToRight, boolean cloneCrossModelReference) {
		
		String key = item.getKey();
		
		EAnnotation sourceAnnotation = null;
		EAnnotation targetAnnotation = null;
		
		EObject targetOwner = null;
		
		if (leftToRight) {
			sourceAnnotation = ((EModelElement)item.getLeft()).getEAnnotation("UDP"); //$NON-NLS-1$
			targetAnnotation = ((EModelElement)item.getRight()).getEAnnotation("UDP"); //$NON-NLS-1$
			if (sourceAnnotation == null) {
				sourceAnnotation = ((EModelElement)item.getLeft()).getEAnnotation("ColumnDomain"); //$NON-NLS-1$
				targetAnnotation = ((EModelElement)item.getRight()).getEAnnotation("ColumnDomain"); //$NON-NLS-1$
			}
			targetOwner = item.getRight();
			
			return synchronizeEAnnotations(item, key, sourceAnnotation, targetAnnotation, targetOwner);
		} else {
			sourceAnnotation = ((EModelElement)item.getRight()).getEAnnotation("UDP"); //$NON-NLS-1$
			targetAnnotation = ((EModelElement)item.getLeft()).getEAnnotation("UDP"); //$NON-NLS-1$
			if (sourceAnnotation == null) {
				sourceAnnotation = ((EModelElement)item.getRight()).getEAnnotation("ColumnDomain"); //$NON-NLS-1$
				targetAnnotation = ((EModelElement)item.getLeft()).getEAnnotation("ColumnDomain"); //$NON-NLS-1$
			}
			
			targetOwner = item.getLeft();
			return synchronizeEAnnotations(item, key, sourceAnnotation, targetAnnotation, targetOwner);			
		}
	}
	
	/**
	 * Handles four cases: no source value, where the target's entry is deleted if present; no
	 * target annotation, where a new one is added; a target annotation lacking the key, where an
	 * entry is added; and otherwise the existing entry's value is set.
	 */
	private static ICommand synchronizeEAnnotations(
			final EAnnotationCompareItem item, 
			final String key, 
			final EAnnotation sourceAnnotation, 
			EAnnotation targetAnnotation, 
			final EObject targetOwner) {

		String sourceValue = null;
		
		if (sourceAnnotation != null) 
			sourceValue = (String)sourceAnnotation.getDetails().get(key);
		
		// A null source value arises both when the source annotation is absent and when it lacks
		// the key; either way the key is removed from the target.
		if (sourceValue == null) {
			if (targetAnnotation != null && targetAnnotation.getDetails().containsKey(key)) {
				// The details map is walked to obtain the entry object itself, because the delete
				// command removes a model object rather than a map key.
				Iterator it = targetAnnotation.getDetails().entrySet().iterator();
				
				while (it.hasNext()) {
					EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)it.next();
					if (entry.getKey().equals(key)) {
						return CommandFactory.INSTANCE.createDeleteCommand(name, entry);
					}
				}
			}
			return null;
		}
		
		if (targetAnnotation == null) {
			EAnnotation newAnnotation = EcoreFactory.eINSTANCE.createEAnnotation();
			// The source annotation cannot be null here, because a null one would have left the
			// source value null and returned above.
			newAnnotation.setSource(sourceAnnotation.getSource());
			// The new annotation carries only this one key, not the source's other details.
			newAnnotation.getDetails().put(key, sourceValue);
			
			EStructuralFeature feature = EcorePackage.eINSTANCE.getEModelElement_EAnnotations();

			return new AddCommandExt(item, name, targetOwner, feature, newAnnotation);
		} 
		
		if (!targetAnnotation.getDetails().containsKey(key)) {
			// The entry is created through the Ecore factory so that it is a model object that can
			// be added to the annotation's details feature.
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			entry.setTypedKey(key);
			entry.setTypedValue(sourceValue);

			return new AddCommandExt(item, name, targetAnnotation, EcorePackage.eINSTANCE.getEAnnotation_Details(), entry);			
		}
		
		Iterator it = targetAnnotation.getDetails().entrySet().iterator();
		
		while (it.hasNext()) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)it.next();
			if (entry.getKey().equals(key)) {

				// The entry's "value" feature is found by name so that the change goes through a
				// set command on the model object.
				EStructuralFeature feature = entry.eClass().getEStructuralFeature("value"); //$NON-NLS-1$
				return CommandFactory.INSTANCE.createSetCommand(name, entry, feature, sourceValue);
			}
		}

		// Returned only if no entry's key matches despite the containsKey check passing.
		return null;
	}

	private static ICommand createSynchronizationCommand(EReferenceCompareItem item, Map elementMap, Map unpairedMap, boolean leftToRight, boolean cloneCrossModelReference) {
		item.getRootItem();
		
		EObject src = leftToRight ? item.getLeft() : item.getRight();
		EObject tgt = leftToRight ? item.getRight() : item.getLeft();
	
		// No command is produced when the source object is an index or a trigger.
		if (src instanceof Index || src instanceof Trigger) {
			return null;
		}
		
		// The root objects of both sides are paired in the shared map, as in the class path.
		EObject srcRoot = ContainmentServiceImpl.INSTANCE.getRootElement(src);
		EObject tgtRoot = ContainmentServiceImpl.INSTANCE.getRootElement(tgt);

		elementMap.put(srcRoot, tgtRoot);
			
		EReference ref = item.getEReference();
		
		// Since EReference feature holds reference we should clone all reference items
		
		ReferenceItemCloneCommand cloneCmd = 
			new ReferenceItemCloneCommand(
					name, 
					item, 
					src, 
					tgt, 
					ref, 
					elementMap, 
					unpairedMap, 
					cloneCrossModelReference);
		
		return cloneCmd;
	}
	
	// synchronize virtual property node, by sync all references involved in
	private static ICommand createSynchronizationCommand(VirtualPropertyCompareItem item, Map elementMap, Map unpairedMap, boolean leftToRight, boolean cloneCrossModelReference) {
		// Follows the reference path, but without the index and trigger exclusion, and builds one
		// clone command per reference. The composite is returned even when it is empty, unlike the
		// class path, which returns null.
		item.getRootItem();
		
		EObject src = leftToRight ? item.getLeft() : item.getRight();
		EObject tgt = leftToRight ? item.getRight() : item.getLeft();
	
		EObject srcRoot = ContainmentServiceImpl.INSTANCE.getRootElement(src);
		EObject tgtRoot = ContainmentServiceImpl.INSTANCE.getRootElement(tgt);

		elementMap.put(srcRoot, tgtRoot);
		EReference[] refs = item.getEReferences();
		
		// need to handle similar to EReference
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(name);
		
		for (int i = 0; i < refs.length; i++) {			
			ReferenceItemCloneCommand cloneCmd = 
				new ReferenceItemCloneCommand(
						name, 
						item, 
						src, 
						tgt, 
						refs[i], 
						elementMap, 
						unpairedMap, 
						cloneCrossModelReference);
			cmd.compose(cloneCmd);
		}
		
		return cmd;
	
	}
	
	/**
	 * Captures the direction and clone option and eagerly fills both maps from the root item.
	 * Field initializers run before the constructor body, so the maps already exist when the
	 * constructor fills them.
	 */
	public static class SynchronizationInfo {
		
		private CompareItem item;
		
		public SynchronizationInfo(CompareItem item, boolean leftToRight, boolean cloneCrossModelReference) {
			this.item  = item;
			this.leftToRight = leftToRight;
			this.cloneCrossModelReference = cloneCrossModelReference;
			
			// Both traversals fill their maps only when the root is a class item; for any other
			// root, both maps stay empty.
			mapping(item, elementMap, leftToRight);
			collectUnpaired(item, unpairedMap, leftToRight);
		}
				
		public CompareItem getRootItem() {
			return item;
		}
		
		/**
		 * Returns the map itself, and the command builders add root pairs to it, so it grows as
		 * commands are built.
		 */
		public HashMap getElementMap() {
			return elementMap;
		}
		
		public HashMap getUnpairedMap() {
			return unpairedMap;
		}
			
		public boolean isLeftToRight() {
			return leftToRight;
		}
		
		public boolean isCloneCrossModelReference() {
			return cloneCrossModelReference;
		}

		// the element map
		private HashMap elementMap = new HashMap();
		
		// the unpaired map
		private HashMap unpairedMap = new HashMap();
		
		private boolean leftToRight;
	
		private boolean cloneCrossModelReference;

	}
	
	/**
	 * Traverses the item tree breadth-first and maps the source object to the target object for
	 * every item with both sides. For example, with leftToRight false, an item with left L and
	 * right R adds R to L. The children of one-sided items are still visited, and a repeated key
	 * keeps its last value.
	 */
	private static void mapping(CompareItem item, Map map, boolean leftToRight) {
		LinkedList queue = new LinkedList();
		
		if (item instanceof EClassCompareItem) {
			queue.add(item);
			
			while (!queue.isEmpty()) {
				CompareItem visit = (CompareItem)queue.removeFirst();

				EObject left = visit.getLeft();
				EObject right = visit.getRight();
				if (left !=  null && right != null) {					
					if (leftToRight)
						map.put(left, right);
					else 
						map.put(right, left);
				}
							
				List children = visit.getChildren();
				if (children != null) {
					Iterator it = children.iterator();
					while (it.hasNext()) {
						queue.add(it.next());
					}
				}	
			}
		}
	}	
	
	/**
	 * Traverses breadth-first in the same way, recording items that exist only on the source side,
	 * keyed by their source object. With leftToRight true, an item with left L and no right adds L
	 * mapped to that item. Items missing only their source side are not recorded.
	 */
	private static void collectUnpaired(CompareItem item, Map map, boolean leftToRight) {
		LinkedList queue = new LinkedList();
		
		if (item instanceof EClassCompareItem) {
			queue.add(item);
			
			while (!queue.isEmpty()) {
				CompareItem visit = (CompareItem)queue.removeFirst();

				EObject left = visit.getLeft();
				EObject right = visit.getRight();
				if (leftToRight && left !=  null && right == null)			
						map.put(left, visit);
				else if (!leftToRight && left == null && right != null)
						map.put(right, visit);
							
				List children = visit.getChildren();
				if (children != null) {
					Iterator it = children.iterator();
					while (it.hasNext()) {
						queue.add(it.next());
					}
				}	
			}
		}
	}	
}
