package com.ibm.datatools.core.internal.ui.command.compare.bg;

import com.ibm.datatools.compare.bg.BGAnnotationCompareItem;
import com.ibm.datatools.compare.bg.BGAnnotationItemDescriptor;
import com.ibm.datatools.compare.bg.BGUtilities;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.compare.Messages;
import com.ibm.datatools.core.ui.command.CommandFactory;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * 
 * This helper class is for synchronize or merge BG Annotation.
 * It uses the utility {@link BGUtilities}. For example, it uses "getBGTermSuiteKeys"
 * method to obtain all the keys in one term, and remove all the entries in target 
 * BGAnnotation if the term is only in target.
 *
 */
public class BGAnnotationSynchronizationHelper {

	private static final String name = Messages.SynchronizationCommandFactory_SYNCHRONIZE;
	
	/**
	 * Create synchronize command for BG Annotation. 
	 * 
	 * If the term is only in source, create a command that clones the source
	 * term into target.
	 * 
	 * If the term is only in target, create command that removes the suite of keys in target. 
	 * 
	 * If we have same term in both source and target, update the target values
	 * with the source values.
	 * 
	 * @param item
	 * @param leftToRight
	 * @return synchronize command, or null if neither side has a value
	 */
	public static ICommand createSynchronizationCommand(BGAnnotationCompareItem item, boolean leftToRight) {

		// Composite that the remove and update cases fill; the clone case returns its own command
		// instead.
		ICommand cmd = new DataToolsCompositeTransactionalCommand(""); //$NON-NLS-1$
		
		String source = item.getSource();
		EModelElement sourceElement = leftToRight ? (EModelElement) item.getLeft()
				: (EModelElement) item.getRight();
		EModelElement targetElement = leftToRight ? (EModelElement) item.getRight()
				: (EModelElement) item.getLeft();
		// The annotation is looked up on both elements by the item's source string, so the two
		// sides must share that annotation source.
		EAnnotation sourceAnnotation = sourceElement.getEAnnotation(source);
		EAnnotation targetAnnotation = targetElement.getEAnnotation(source);
		
		String sourceValue = (String) (leftToRight ? item.getLeftValue() : item.getRightValue());
		String targetValue = (String) (leftToRight ? item.getRightValue() : item.getLeftValue());
		
		BGAnnotationItemDescriptor des = (BGAnnotationItemDescriptor) (Object) item.getDescriptor();
		String sourceKey = (String) (leftToRight ? des.getLeftKey() : des.getRightKey());
		String targetKey = (String) (leftToRight ? des.getRightKey() : des.getLeftKey());
		
		// Assign terms use a different key suite in BGUtilities.
		boolean isAssignTerm = "BG_ASSIGN".equals(item.getSource());
		
		/* 
		 * This condition is if the term is only in target, we remove
		 * its entries.
		 */
		if (sourceValue.isEmpty() && !targetValue.isEmpty()) {
			List<String> keys = BGUtilities.INSTANCE.getBGTermSuiteKeys(targetKey, isAssignTerm);
			// Every key in the target term's suite is deleted, one command per matching entry.
			for (Object entryObj : targetAnnotation.getDetails().entrySet()) {
				EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) entryObj;
				if (keys.contains(entry.getKey())) {
					cmd.compose(new DeleteBGAnnotationCommand(name, entry, item ,leftToRight));
				}
			}
			return cmd;
		} 
		
		/*
		 * This is the condition where source has term but we do not have that 
		 * term in target.
		 */
		else if (!sourceValue.isEmpty() && targetValue.isEmpty()) {
			return new BGTermItemCloneCommand(name, sourceElement,
					targetElement, sourceKey, item);
		}
		
		/*
		 * This is for where source and target have the same term, with same or
		 * different values. We will update the value in the target annotation
		 */
		else if (!sourceValue.isEmpty() && !targetValue.isEmpty()){
			updateBGTerm(cmd, sourceKey, targetKey, sourceAnnotation, targetAnnotation, isAssignTerm);
			return cmd;
		}
		
		// Reached only when both values are empty, so there is nothing to synchronize.
		return null;
	}

	/**
	 * Get source and target key suites for a BGterm, and create synchronize 
	 * command that updates the entries in target with values in source.
	 * 
	 * @param cmd
	 * @param sourceKey
	 * @param targetKey
	 * @param sourceAnnotation
	 * @param targetAnnotation
	 * @param isAssignTerm
	 */
	private static void updateBGTerm(ICommand cmd, String sourceKey,
			String targetKey, EAnnotation sourceAnnotation,
			EAnnotation targetAnnotation, boolean isAssignTerm) {
		List<String> sourceKeys = BGUtilities.INSTANCE
				.getBGTermSuiteKeys(sourceKey, isAssignTerm);
		List<String> targetKeys = BGUtilities.INSTANCE
				.getBGTermSuiteKeys(targetKey, isAssignTerm);
		
		for (String tk : targetKeys) {
			// A target key with no matching source key is set to the empty string rather than
			// removed.
			String sourceValue = "";
			String tkWithoutIndex = BGUtilities.INSTANCE.cutSuffix(tk);
			for (String sk : sourceKeys) {
				// Keys are matched by prefix after cutSuffix strips the index, since the same term
				// can carry different indices on the two sides.
				if (sk.startsWith(tkWithoutIndex)) {
					sourceValue = (String) sourceAnnotation.getDetails().get(sk);
					break;
				}
			}
			for (Object entryObj : targetAnnotation.getDetails().entrySet()) {
				EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) entryObj;
				if (entry.getKey().equals(tk)) {
					EStructuralFeature feature = entry.eClass()
							.getEStructuralFeature("value");
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(name,
							entry, feature, sourceValue));
					// Only the first target entry with this key is updated.
					break;
				}
			}
		}				
	}
	
	/**
	 * Create merge synchronize command for BG Annotation. This is for merge
	 * because source has entries that are not on target. 
	 * 
	 * It returns {@link BGTermItemCloneCommand} when there are entries in source
	 * and target is empty, otherwise null.
	 * 
	 * @param item
	 * @param leftToRight
	 * @return merge synchronize command
	 */
	public static ICommand createMergeSynchronizationCommand(
			BGAnnotationCompareItem item, boolean leftToRight) {
		
		String sourceValue = (String) (leftToRight ? item.getLeftValue() : item
				.getRightValue());
		String targetValue = (String) (leftToRight ? item.getRightValue() : item
				.getLeftValue());
		
		// Merge only adds terms missing from the target; differing or target-only terms are left
		// unchanged.
		if (!sourceValue.isEmpty() && targetValue.isEmpty()) {
			EModelElement sourceElement = leftToRight ? (EModelElement) item
					.getLeft() : (EModelElement) item.getRight();
			EModelElement targetElement = leftToRight ? (EModelElement) item
					.getRight() : (EModelElement) item.getLeft();
			BGAnnotationItemDescriptor des = (BGAnnotationItemDescriptor) (Object) item
					.getDescriptor();
			String sourceKey = (String) (leftToRight ? des.getLeftKey() : des
					.getRightKey());
			return new BGTermItemCloneCommand(name, sourceElement,
					targetElement, sourceKey, item);
		}
		return null;
	}
}
