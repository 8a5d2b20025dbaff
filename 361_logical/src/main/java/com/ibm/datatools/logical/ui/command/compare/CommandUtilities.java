/*
 * Builds undoable commands that copy or merge an entity between the two sides of a compare item,
 * for the logical synchronization and merge factories. Each method accepts only items with an
 * Entity on at least one side. When one side is missing it returns a single entity-level clone or
 * merge command bound to the item's root item. When both sides exist it composes one command per
 * child item from the shared factories, and returns null if none apply.
 */
package com.ibm.datatools.logical.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.internal.ui.MergeCommandFactory;
import com.ibm.datatools.core.internal.ui.command.SuppressRefreshCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.compare.SynchronizationCommandFactory;
import com.ibm.db.models.logical.Entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class CommandUtilities {
	
	public static ICommand createSynchronizationCommand(String synchronizeEntity,
			CompareItem item, boolean leftToRight) {
		
		if (item.getLeft() instanceof Entity || item.getRight() instanceof Entity) {
			CompareItem rootItem = item.getRootItem();
			// Each call gets its own pair of maps (initial capacity 301), and the same two
			// instances go to every command built in this call, so nothing carries over between
			// calls.
			Map elementMap = new HashMap(301);
			Map unpairedMap = new HashMap(301);
			Properties options = new Properties();
			boolean cloneCrossModelReference = false;
			// Only the right side exists, so the whole entity is cloned. Because the outer check
			// needs an Entity on one side, these three branches cover every item that reaches
			// here.
			if (item.getLeft() == null && item.getRight() != null) {
				EntityItemCloneCommand cmd = new EntityItemCloneCommand(synchronizeEntity, item,
						leftToRight, elementMap, unpairedMap, cloneCrossModelReference);
				cmd.setRootItem(rootItem);
				return cmd;
			} else if (item.getLeft() != null && item.getRight() == null) {
				EntityItemCloneCommand cmd = new EntityItemCloneCommand(synchronizeEntity, item,
						leftToRight, elementMap, unpairedMap, cloneCrossModelReference);
				cmd.setRootItem(rootItem);
				return cmd;
			} else if (item.getLeft() != null && item.getRight() != null) {
				// Both sides exist, so each child item is synchronized instead of cloning the
				// entity, and the child commands are wrapped in a composite carrying the given
				// label.
				SuppressRefreshCompositeCommand cmd = new SuppressRefreshCompositeCommand(synchronizeEntity);
			
				List children = item.getChildren();
				if (children != null) {
					for (Iterator iterator = children.iterator(); iterator.hasNext();) {
						CompareItem compareItem = (CompareItem) iterator.next();
						ICommand _cmd = SynchronizationCommandFactory.createSynchronizationCommand(
								compareItem, elementMap, unpairedMap, leftToRight,
								cloneCrossModelReference, options);
						if (_cmd != null)
							cmd.compose(_cmd);
					}
				}

				// An empty composite becomes null, so callers get null both for non-entity items
				// and for pairs with nothing to synchronize.
				if (cmd.isEmpty())
					return null;
				return cmd;
			}
		}
		return null;
	}

	public static ICommand createMergeCommand(String mergeEntity,
			CompareItem item, boolean leftToRight) {

		if (item.getLeft() instanceof Entity || item.getRight() instanceof Entity) {

			CompareItem rootItem = item.getRootItem();
			Map elementMap = new HashMap();
			Map unpairedMap = new HashMap();
			// The map is seeded with the pairing of the two models' root elements, chosen by
			// direction. With leftToRight true, the left root maps to the right root; otherwise it
			// is the reverse.
			EObject src = leftToRight ? rootItem.getLeft() : rootItem.getRight();
			EObject tgt = leftToRight ? rootItem.getRight() : rootItem.getLeft();
			src = ContainmentServiceImpl.INSTANCE.getRootElement(src);
			tgt = ContainmentServiceImpl.INSTANCE.getRootElement(tgt);
			elementMap.put(src, tgt);

			Properties options = new Properties();
			boolean cloneCrossModelReference = false;
			// Passed to each child merge command built below; the single-side branches do not use
			// it.
			boolean isNoUpdateMerge = true;

			if (item.getLeft() == null && item.getRight() != null) {
				EntityItemMergeCommand cmd = new EntityItemMergeCommand(
						mergeEntity, item, leftToRight, elementMap,
						unpairedMap, cloneCrossModelReference, options);
				cmd.setRootItem(rootItem);
				return cmd;
			} else if (item.getLeft() != null && item.getRight() == null) {
				EntityItemMergeCommand cmd = new EntityItemMergeCommand(
						mergeEntity, item, leftToRight, elementMap,
						unpairedMap, cloneCrossModelReference, options);
				cmd.setRootItem(rootItem);
				return cmd;
			} else if (item.getLeft() != null && item.getRight() != null) {
				SuppressRefreshCompositeCommand cmd = new SuppressRefreshCompositeCommand(mergeEntity);

				for (Iterator iterator = item.getChildren().iterator(); iterator
						.hasNext();) {
					CompareItem compareItem = (CompareItem) iterator.next();
					ICommand _cmd = MergeCommandFactory
							.createMergeSynchronizationCommand(compareItem,
									leftToRight, cloneCrossModelReference,
									options, rootItem, isNoUpdateMerge);
					if (_cmd != null)
						cmd.compose(_cmd);
				}

				if (cmd.isEmpty())
					return null;
				return cmd;
			}
		}
		return null;
	}
}
