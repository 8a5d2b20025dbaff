/*
 * Builds the command that copies one side's dimensional classification over the other's during a
 * compare merge. It acts only when both sides are SQL objects whose classifications are of
 * different types. In that case it clones the source classification and repoints the clone's
 * outside references to same-named objects in the target model, dropping the ones it cannot match.
 * It then detaches every reference into the old classification and puts the clone in the old one's
 * container slot. All steps are queued as commands in one composite transactional command, and
 * findAllIncoming supplies the references to detach.
 */
package com.ibm.datatools.dimensional.ui.compare.ext;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * DimensionalSynchronizerCommandFactory
 * 
 *
 */
public class DimensionalSynchronizerCommandFactory implements
		ISynchronizationCommandFactory {

	/**
	 * Both fields hold the classifications resolved by the latest createSynchronizationCommand
	 * call, and each call overwrites them.
	 */
	protected Classification left;
	protected Classification right;

	/**
	 * @param item 
	 * @param leftToRight 
	 * @return ICommand
	 */
	public ICommand createSynchronizationCommand(CompareItem item, boolean leftToRight)
	{
		List<ICommand> commands = new ArrayList<ICommand>();
		
		// A side that is null or not an SQLObject gets a null classification, which leads to the
		// null return at the end.
		left = (item.getLeft() == null) ? null : 
			(SQLSchemaPackage.eINSTANCE.getSQLObject().isInstance(item.getLeft()) ?
				DimensionalHelper.getClassification((SQLObject)item.getLeft()) : null);
		right = (item.getRight() == null) ? null : 
			(SQLSchemaPackage.eINSTANCE.getSQLObject().isInstance(item.getRight())?
				DimensionalHelper.getClassification((SQLObject)item.getRight()) : null);
		
		if (left != null && right != null)
		{
			// Equal classifier IDs mean both sides already have the same type of classification,
			// and an empty composite command is returned.
			if (left.eClass().getClassifierID() != right.eClass().getClassifierID())
			{
				// When leftToRight is true, the left classification is copied over the right one;
				// otherwise it is the reverse.
				EObject source = leftToRight ? left : right;
				EObject target = leftToRight ? right : left;
				
				// EcoreUtil.copy deep-copies the contained tree, but references to objects outside
				// that tree still point into the source model.
				EObject clone = EcoreUtil.copy(source);
				
				// ExternalCrossReferencer maps each object outside the clone's tree to the clone's
				// settings that reference it; these are what must be remapped.
				Map<EObject, Collection<EStructuralFeature.Setting>> cloneExtRefs =
						EcoreUtil.ExternalCrossReferencer.find(clone);
			
				// remap clone's "external cross reference" to objects in target
				SQLObject targetRoot = (SQLObject)DataToolsPlugin.getDefault().
						getContainmentService().getRootElement(target);
				for (Iterator<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> it =
						cloneExtRefs.entrySet().iterator(); it.hasNext();)
				{
					Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry = it.next();
					EObject key = entry.getKey();
					if (key instanceof SQLObject)
					{
						SQLObject refSqlObj = (SQLObject)key;
						// Candidates are target-model objects with the same name and the same Java
						// class. The first candidate for which any changeable setting gets
						// rewritten is used.
						Collection<EObject> sameInTarget = 
								DimensionalUIHelper.findByName(refSqlObj.getName(), targetRoot, refSqlObj.getClass());
						for (EObject matchInTarget : sameInTarget)
						{
							boolean done = false;
							for (Iterator iterator = entry.getValue().iterator(); iterator.hasNext();)
							{
								EStructuralFeature.Setting s = (EStructuralFeature.Setting) iterator
										.next();
								// Derived or unchangeable features cannot be written by a command,
								// so they are skipped.
								if (s.getEStructuralFeature().isDerived() || !s.getEStructuralFeature().isChangeable())
								{
									continue;
								}
								if (s.getEStructuralFeature().isMany())
								{
									// For an ordered list, the old index is kept. For example, [a,
									// ref, b] gives 1; after remove, add at 1 gives [a, match, b].
									// Unordered lists get the match appended.
									int position = -1;
									if (s.getEStructuralFeature().isOrdered())
									{
										position = ((EList)s.getEObject().eGet(s.getEStructuralFeature())).indexOf(refSqlObj);
									}
									commands.add(new RemoveCommand("", s.getEObject(), s.getEStructuralFeature(), refSqlObj));
									if (position != -1)
									{
										commands.add(new AddCommand("", s.getEObject(), s.getEStructuralFeature(), 
												matchInTarget, position));
									}
									else
									{
										commands.add(new AddCommand("", s.getEObject(), s.getEStructuralFeature(), matchInTarget));
									}
									done = true;
								}
								else
								{
									commands.add(new SetCommand("", s.getEObject(), s.getEStructuralFeature(), matchInTarget));
									done = true;
								}
							}
							// If any setting was rewritten, the entry is removed so the cleanup
							// pass skips it and no other candidate is tried. Otherwise the next
							// same-named candidate is tried.
							if (done)
							{
								it.remove();
								break;
							}
						}	
					}
				}
				
				// clean up remaining refs that could not be remapped
				for (Map.Entry<EObject,Collection<EStructuralFeature.Setting>>
						mapEntry : cloneExtRefs.entrySet())
				{
					// Entries still left had no usable match. Many-valued features lose the object
					// and single-valued ones are set to null, so the clone keeps no references
					// into the source model.
					for (EStructuralFeature.Setting s : mapEntry.getValue())
					{
						if (s.getEStructuralFeature().isDerived() || !s.getEStructuralFeature().isChangeable())
						{
							continue;
						}
						if (s.getEStructuralFeature().isMany())
						{
							commands.add(new RemoveCommand("", s.getEObject(), s.getEStructuralFeature(), mapEntry.getKey()));
						}
						else
						{
							commands.add(new SetCommand("", s.getEObject(), s.getEStructuralFeature(), null));
						}
					}
				}
				
				// remove all (incoming) reference(s) from/to the to-be-deleted object
				Map<EObject,Collection<EStructuralFeature.Setting>>
					incomings = findAllIncoming(target, targetRoot);
				// Here target is passed as root and targetRoot as the scope. The map therefore
				// holds objects inside the old classification, each with the settings elsewhere in
				// the target model that refer to it. Clearing those settings keeps nothing
				// pointing at the removed tree.
				for (Iterator<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> it =
						incomings.entrySet().iterator(); it.hasNext();)
				{
					Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry = it.next();
					EObject toBeRemoved = entry.getKey();
					for (EStructuralFeature.Setting s : entry.getValue())
					{
						if (s.getEStructuralFeature().isDerived() || !s.getEStructuralFeature().isChangeable())
						{
							continue;
						}
						if (s.getEStructuralFeature().isMany())
						{
							commands.add(new RemoveCommand("", s.getEObject(), s.getEStructuralFeature(), toBeRemoved));
						}
						else
						{
							commands.add(new SetCommand("", s.getEObject(), s.getEStructuralFeature(), null));
						}
					}
				}
				
				// delete the old target
				// insert the clone into the same container
				EStructuralFeature containment = DataToolsPlugin.getDefault().
						getContainmentService().getContainmentFeature(target);
				EObject container = DataToolsPlugin.getDefault().getContainmentService().
						getContainer(target);
				// Assert.isTrue throws an AssertionFailedException if the containment feature is
				// derived or read-only, before any container command is queued.
				Assert.isTrue(!containment.isDerived() && containment.isChangeable());
				if (containment.isMany())
				{
					// The old index must be found, as asserted; the clone is then
					// removed-and-added back at that same slot.
					int position = ((EList)container.eGet(containment)).indexOf(target);
					Assert.isTrue(position != -1);
					commands.add(new RemoveCommand("", container, containment, target));
					// The clone is inserted at the old target's index.
					commands.add(new AddCommand("", container, containment, clone, position));
				}
				else
				{
					// A single-valued containment is overwritten directly, which replaces target
					// with clone in one step.
					commands.add(new SetCommand("", container, containment, clone));
				}
			}
			
			// The commands have only been built, not run; the composite executes them as one unit
			// in list order.
			return new DataToolsCompositeTransactionalCommand
				("", commands == null ? Collections.emptyList() : commands);	
		}
		
		// If either side has no classification, null is returned and no command is produced.
		return null;
	}
	
	/**
	 * @param root 
	 * @param objectToConsider 
	 * @return Map
	 */
	public static Map<EObject, Collection<EStructuralFeature.Setting>> findAllIncoming(
			EObject root, EObject objectToConsider)
	{
		// Walks root and everything the containment service reports under it, root included. For
		// each visited object, a UsageCrossReferencer scans objectToConsider's contents for
		// settings that refer to it, skipping references made from inside root's own subtree. Only
		// objects that have such usages are entered in the map.
		Map<EObject, Collection<EStructuralFeature.Setting>> map =
				new HashMap<EObject, Collection<EStructuralFeature.Setting>>();
		for (EcoreUtil.ContentTreeIterator<EObject> iterator = new EcoreUtil.
				ContentTreeIterator<EObject>(root, true) {

			private static final long serialVersionUID = 1L;

			// override
			protected Iterator<? extends EObject> getEObjectChildren(EObject eObject) {
				// Children come from the containment service rather than eContents, so the walk
				// follows the tool's containment view.
				Collection<EObject> children = DataToolsPlugin.getDefault().
						getContainmentService().getContainedElements(eObject);
				return children.iterator();
			}

		}; iterator.hasNext();)
		{
			EObject next = iterator.next();
			Collection<EStructuralFeature.Setting> settings =
					new EcoreUtil.UsageCrossReferencer(objectToConsider){
						private static final long serialVersionUID = 1L;

						// override
						protected boolean containment(EObject container) {
							// Returning false for root prunes root and all its descendants from
							// the scan, so references that exist only inside the tree being
							// replaced are not reported.
							if (container != root)
							{
								// non-contained by the to-be-deleted object
								return true;
							}
							else
							{
								// contained by the to-be-deleted object, ignore it
								return false;
							}
						}

						public Collection<EStructuralFeature.Setting> findUsage(EObject eObject) {
							return super.findUsage(eObject);
						}
						
					}.findUsage(next);
			// Objects that no outside setting refers to are left out of the map.
			if (settings.isEmpty()) continue;
			map.put(next, settings);
		}
		
		// Root is looked up once more here. A non-empty result replaces the loop's entry for the
		// same key.
		Collection<EStructuralFeature.Setting> settings =
				new EcoreUtil.UsageCrossReferencer(objectToConsider){
					private static final long serialVersionUID = 1L;

					// override
					protected boolean containment(EObject container) {
						if (container != root)
						{
							// non-contained by the to-be-deleted object
							return true;
						}
						else
						{
							// contained by the to-be-deleted object, ignore it
							return false;
						}
					}
					
					public Collection<EStructuralFeature.Setting> findUsage(EObject eObject) {
						return super.findUsage(eObject);
					}
					
				}.findUsage(root);
		if (!settings.isEmpty()) map.put(root, settings);
		return map;
	}	
}
