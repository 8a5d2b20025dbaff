package com.ibm.datatools.core.internal.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.internal.compare.ColumnOrderCompareItem;
import com.ibm.datatools.internal.compare.EAnnotationCompareItem;
import com.ibm.datatools.internal.compare.EAttributeCompareItem;
import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.EReferenceCompareItem;
import com.ibm.datatools.internal.compare.IndexMemberCompareItem;
import com.ibm.datatools.internal.compare.SupplementCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertiesDescendantCompareItem;
import com.ibm.datatools.internal.compare.VirtualPropertyCompareItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Builds the commands that copy the differences of a comparison from one side to the other: an
 * attribute's value, an element added or removed, the values of references and virtual properties,
 * annotation entries, index members, column order and supplements. Compare items of other kinds
 * are synchronized by the factories contributed at the extension point
 * <code>com.ibm.datatools.core.ui.synchronization</code>
 * (<code>&lt;synchronizer item="compare item class" class="ISynchronizationCommandFactory"/&gt;</code>).
 */
public class SynchronizationCommandFactory {

	public static final String EXTENSION_POINT = "synchronization"; //$NON-NLS-1$

	final static String name = Messages.SynchronizationCommandFactory_SYNCHRONIZE;

	/** The contributed factories by compare item class name; read when first needed. */
	private static Map<String, ISynchronizationCommandFactory> synchronizers;

	private static synchronized Map<String, ISynchronizationCommandFactory> synchronizers() {
		if (synchronizers == null) {
			synchronizers = new HashMap<String, ISynchronizationCommandFactory>();
			if (Platform.getExtensionRegistry() != null && DMPlugin.getDefault() != null) {
				IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
						DMPlugin.getPluginId(), EXTENSION_POINT);
				for (int i = 0; i < elements.length; i++) {
					if ("synchronizer".equals(elements[i].getName())) { //$NON-NLS-1$
						try {
							synchronizers.put(elements[i].getAttribute("item"), //$NON-NLS-1$
									(ISynchronizationCommandFactory) elements[i].createExecutableExtension("class")); //$NON-NLS-1$
						} catch (CoreException e) {
							DMPlugin.getDefault().getLog().log(e.getStatus());
						}
					}
				}
			}
		}
		return synchronizers;
	}

	private SynchronizationCommandFactory() {
	}

	/** The command of the item, in the direction and with the maps of the synchronization. */
	public static ICommand createSynchronizationCommand(CompareItem item, SynchronizationInfo syncInfo) {
		return createSynchronizationCommand(item, syncInfo.getElementMap(), syncInfo.getUnpairedMap(),
				syncInfo.isLeftToRight(), syncInfo.isCloneCrossModelReference(), null);
	}

	/**
	 * @param elementMap source objects to their target counterparts (the commands add the copies they make)
	 * @param unpairedMap source objects with no counterpart to their compare items
	 * @param options options of the transformation that synchronizes (column placement), or null
	 * @return the command; null where there is nothing to synchronize
	 */
	public static ICommand createSynchronizationCommand(CompareItem item, Map elementMap, Map unpairedMap,
			boolean leftToRight, boolean cloneCrossModelReference, Properties options) {
		if (item == null) {
			return null;
		}
		if (item instanceof EAttributeCompareItem) {
			return createAttributeCommand((EAttributeCompareItem) item, leftToRight);
		} else if (item instanceof EClassCompareItem) {
			return createElementCommand((EClassCompareItem) item, elementMap, unpairedMap, leftToRight,
					cloneCrossModelReference, options);
		} else if (item instanceof EAnnotationCompareItem) {
			return createAnnotationCommand((EAnnotationCompareItem) item, leftToRight);
		} else if (item instanceof EReferenceCompareItem) {
			return createReferenceCommand((EReferenceCompareItem) item, elementMap, unpairedMap, leftToRight,
					cloneCrossModelReference);
		} else if (item instanceof VirtualPropertyCompareItem) {
			return createVirtualPropertyCommand((VirtualPropertyCompareItem) item, elementMap, unpairedMap, leftToRight,
					cloneCrossModelReference);
		} else if (item instanceof IndexMemberCompareItem) {
			return createIndexMemberCommand((IndexMemberCompareItem) item, elementMap, unpairedMap, leftToRight,
					cloneCrossModelReference);
		} else if (item instanceof SupplementCompareItem) {
			return CommandUtilities.createSynchronizationCommand(name, (SupplementCompareItem) item, leftToRight,
					cloneCrossModelReference);
		} else if (item instanceof ColumnOrderCompareItem) {
			return CommandUtilities.createSynchronizationCommand(name, (ColumnOrderCompareItem) item, leftToRight,
					cloneCrossModelReference);
		}
		ISynchronizationCommandFactory factory = synchronizers().get(item.getClass().getName());
		return factory == null ? null : factory.createSynchronizationCommand(item, leftToRight);
	}

	private static ICommand createAttributeCommand(EAttributeCompareItem item, boolean leftToRight) {
		EAttribute attribute = item.getEAttribute();
		EObject source = leftToRight ? item.getLeft() : item.getRight();
		EObject target = leftToRight ? item.getRight() : item.getLeft();
		return new SetCommandExt(item, name, target, attribute, source.eGet(attribute));
	}

	/** Pairs the roots of the models the item's root compares, for the lookups of the copies. */
	private static void mapRoots(CompareItem item, Map elementMap, boolean leftToRight) {
		CompareItem root = item.getRootItem();
		EObject src = leftToRight ? root.getLeft() : root.getRight();
		EObject tgt = leftToRight ? root.getRight() : root.getLeft();
		if (src != null && tgt != null) {
			elementMap.put(ContainmentServiceImpl.INSTANCE.getRootElement(src),
					ContainmentServiceImpl.INSTANCE.getRootElement(tgt));
		}
	}

	private static ICommand createElementCommand(EClassCompareItem item, Map elementMap, Map unpairedMap,
			boolean leftToRight, boolean cloneCrossModelReference, Properties options) {
		mapRoots(item, elementMap, leftToRight);
		if (item.getLeft() == null && item.getRight() == null) {
			return null;
		}
		if (item.getLeft() == null || item.getRight() == null) {
			// an element on one side only: copied over, or removed
			return new ElementItemCloneCommand(name, item, leftToRight, elementMap, unpairedMap,
					cloneCrossModelReference, options);
		}
		// on both sides, only the children differ
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(name);
		for (Iterator it = item.getChildren().iterator(); it.hasNext();) {
			ICommand child = createSynchronizationCommand((CompareItem) it.next(), elementMap, unpairedMap, leftToRight,
					cloneCrossModelReference, options);
			if (child != null) {
				cmd.compose(child);
			}
		}
		return cmd.isEmpty() ? null : cmd;
	}

	/** Annotation entries are those of the "UDP" annotation, else of the "ColumnDomain" one. */
	private static ICommand createAnnotationCommand(EAnnotationCompareItem item, boolean leftToRight) {
		EModelElement source = (EModelElement) (leftToRight ? item.getLeft() : item.getRight());
		EModelElement target = (EModelElement) (leftToRight ? item.getRight() : item.getLeft());
		String annotationSource = "UDP"; //$NON-NLS-1$
		if (source.getEAnnotation(annotationSource) == null) {
			annotationSource = ISynchronizationCommandFactory.COLUMN_DOMAIN;
		}
		EAnnotation sourceAnnotation = source.getEAnnotation(annotationSource);
		EAnnotation targetAnnotation = target.getEAnnotation(annotationSource);
		String key = item.getKey();
		String sourceValue = sourceAnnotation == null ? null : (String) sourceAnnotation.getDetails().get(key);

		if (sourceValue == null) {
			// the source has no such entry: the target's goes
			if (targetAnnotation != null) {
				EStringToStringMapEntryImpl entry = entry(targetAnnotation, key);
				if (entry != null) {
					return CommandFactory.INSTANCE.createDeleteCommand(name, entry);
				}
			}
			return null;
		}
		if (targetAnnotation == null) {
			return new AnnotationItemCloneCommand(name, sourceAnnotation, target, key, item);
		}
		EStringToStringMapEntryImpl entry = entry(targetAnnotation, key);
		if (entry == null) {
			entry = (EStringToStringMapEntryImpl) EcoreFactory.eINSTANCE.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			entry.setTypedKey(key);
			entry.setTypedValue(sourceValue);
			return new AddCommandExt(item, name, targetAnnotation, EcorePackage.eINSTANCE.getEAnnotation_Details(), entry);
		}
		return new SetCommandExt(item, name, entry, entry.eClass().getEStructuralFeature("value"), sourceValue); //$NON-NLS-1$
	}

	private static EStringToStringMapEntryImpl entry(EAnnotation annotation, String key) {
		for (Iterator it = annotation.getDetails().iterator(); it.hasNext();) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) it.next();
			if (key.equals(entry.getKey())) {
				return entry;
			}
		}
		return null;
	}

	private static ICommand createReferenceCommand(EReferenceCompareItem item, Map elementMap, Map unpairedMap,
			boolean leftToRight, boolean cloneCrossModelReference) {
		EObject src = leftToRight ? item.getLeft() : item.getRight();
		EObject tgt = leftToRight ? item.getRight() : item.getLeft();
		// an index's or a trigger's references follow their members and table, synchronized with them
		if (src instanceof Index || src instanceof Trigger) {
			return null;
		}
		mapRoots(item, elementMap, leftToRight);
		return new ReferenceItemCloneCommand(name, item, src, tgt, item.getEReference(), elementMap, unpairedMap,
				cloneCrossModelReference);
	}

	private static ICommand createVirtualPropertyCommand(VirtualPropertyCompareItem item, Map elementMap, Map unpairedMap,
			boolean leftToRight, boolean cloneCrossModelReference) {
		EObject src = leftToRight ? item.getLeft() : item.getRight();
		EObject tgt = leftToRight ? item.getRight() : item.getLeft();
		mapRoots(item, elementMap, leftToRight);
		EReference[] refs = item.getEReferences();
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(name);
		for (int i = 0; i < refs.length; i++) {
			cmd.compose(new VirtualPropertyItemCloneCommand(name, item, src, tgt, refs[i], elementMap, unpairedMap,
					cloneCrossModelReference));
		}
		return cmd;
	}

	private static ICommand createIndexMemberCommand(IndexMemberCompareItem item, Map elementMap, Map unpairedMap,
			boolean leftToRight, boolean cloneCrossModelReference) {
		EObject src = leftToRight ? item.getLeft() : item.getRight();
		EObject tgt = leftToRight ? item.getRight() : item.getLeft();
		if (src == null) {
			return null;
		}
		mapRoots(item, elementMap, leftToRight);
		IndexMemberSyncCommand cmd = new IndexMemberSyncCommand(name, tgt, SQLConstraintsPackage.eINSTANCE.getIndex_Members(),
				src, elementMap, unpairedMap, item, leftToRight, cloneCrossModelReference);
		cmd.setRootItem(item.getRootItem());
		return cmd;
	}

	/**
	 * A synchronization's direction and options, and the maps of the comparison it copies from:
	 * the objects on both sides (source to target) and those on the source side only (to their
	 * compare items).
	 */
	public static class SynchronizationInfo {

		private final CompareItem rootItem;

		private final HashMap elementMap = new HashMap();

		private final HashMap unpairedMap = new HashMap();

		private final boolean leftToRight;

		private final boolean cloneCrossModelReference;

		public SynchronizationInfo(CompareItem rootItem, boolean leftToRight, boolean cloneCrossModelReference) {
			this(rootItem, null, leftToRight, cloneCrossModelReference);
		}

		/** The maps of the root item's comparison, for synchronizing the item under it. */
		public SynchronizationInfo(CompareItem rootItem, CompareItem item, boolean leftToRight,
				boolean cloneCrossModelReference) {
			this.rootItem = rootItem;
			this.leftToRight = leftToRight;
			this.cloneCrossModelReference = cloneCrossModelReference;
			mapping(rootItem, elementMap, leftToRight);
			collectUnpaired(rootItem, unpairedMap, leftToRight);
		}

		public CompareItem getRootItem() {
			return rootItem;
		}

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
	}

	/**
	 * The element items under the root (breadth first), the root included, and the items of the
	 * objects of virtual properties; not the items of features, whose sides are their owners.
	 */
	private static List<CompareItem> elementItems(CompareItem root) {
		List<CompareItem> items = new LinkedList<CompareItem>();
		if (!(root instanceof EClassCompareItem)) {
			return items;
		}
		LinkedList<CompareItem> queue = new LinkedList<CompareItem>();
		queue.add(root);
		while (!queue.isEmpty()) {
			CompareItem visit = queue.removeFirst();
			if (visit instanceof EClassCompareItem || visit instanceof VirtualPropertiesDescendantCompareItem) {
				items.add(visit);
			}
			if (visit.getChildren() != null) {
				for (Iterator it = visit.getChildren().iterator(); it.hasNext();) {
					queue.add((CompareItem) it.next());
				}
			}
		}
		return items;
	}

	/** Maps each object on both sides, source to target. */
	private static void mapping(CompareItem root, Map map, boolean leftToRight) {
		for (CompareItem visit : elementItems(root)) {
			if (visit.getLeft() != null && visit.getRight() != null) {
				if (leftToRight) {
					map.put(visit.getLeft(), visit.getRight());
				} else {
					map.put(visit.getRight(), visit.getLeft());
				}
			}
		}
	}

	/** Maps each object on the source side only to its compare item. */
	private static void collectUnpaired(CompareItem root, Map map, boolean leftToRight) {
		for (CompareItem visit : elementItems(root)) {
			if (leftToRight && visit.getLeft() != null && visit.getRight() == null) {
				map.put(visit.getLeft(), visit);
			} else if (!leftToRight && visit.getLeft() == null && visit.getRight() != null) {
				map.put(visit.getRight(), visit);
			}
		}
	}
}
