/*
 * Popup action that adds one constraint, of a kind chosen by the action id, to a selected
 * logical-model domain. The id from getId() drives three parallel string switches:
 * initializeDomainConstraintAction picks the icon and label, createDomainConstraint builds the new
 * model object, and getConstraintClasses lists the constraint types that conflict with it.
 * selectionChanged passes that list to checkConstraintType and disables the action when the first
 * selected domain already holds a conflicting constraint. run executes a factory-built add command
 * and hands the created constraint, found among the command's affected objects, to
 * executePostAction. A new constraint kind needs the same id string in all three switches.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.FractionDigitConstraint;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.MaximumExclusiveConstraint;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;
import com.ibm.db.models.logical.MaximumLengthConstraint;
import com.ibm.db.models.logical.MinimumExclusiveConstraint;
import com.ibm.db.models.logical.MinimumLengthConstraint;
import com.ibm.db.models.logical.MininumInclusiveConstraint;
import com.ibm.db.models.logical.TotalDigitsConstraint;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddDomainConstraint
		extends AbstractAction
{
	/**
	 * Labels are looked up once through ResourceLoader when the class is initialized. Each label
	 * is passed as both text arguments of initializeAction, but only for its matching action id.
	 */
	private static final String	TEXT_ENUM		= ResourceLoader.getResourceLoader().queryString(
															 "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_ENUMERATION_CONSTRAINT");

	private static final String	TEXT_PATTERN	= ResourceLoader.getResourceLoader().queryString(
															 "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_PATTERN_CONSTRAINT");

	private static final String	TEXT_LENGTH		= ResourceLoader.getResourceLoader().queryString(
															 "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_LENGTH_CONSTRAINT");

	private static final String	TEXT_MAX_LEN	= ResourceLoader
															.getResourceLoader()
															.queryString(
																	"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MAXIMUM_LENGTH_CONSTRAINT");

	private static final String	TEXT_MIN_LEN	= ResourceLoader
															.getResourceLoader()
															.queryString(
																	"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MINUMUM_LENGTH_CONSTRAINT");

	private static final String	TEXT_FRACT		= ResourceLoader
															.getResourceLoader()
															.queryString(
																	"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_FRACTION_DIGIT_CONSTRAINT");

	private static final String	TEXT_TOTAL		= ResourceLoader.getResourceLoader().queryString(
															 "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_TOTAL_DIGITS_CONSTRAINT");

	private static final String	TEXT_MAX_INCL	= ResourceLoader
															.getResourceLoader()
															.queryString(
																	"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MAXIMUM_INCLUSIVE_CONSTRAINT");

	private static final String	TEXT_MIN_INCL	= ResourceLoader
															.getResourceLoader()
															.queryString(
																	"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MINUMUM_INCLUSIVE_CONSTRAINT");

	private static final String	TEXT_MAX_EXCL	= ResourceLoader
															.getResourceLoader()
															.queryString(
																	"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MAXIMUM_EXCLUSIVE_CONSTRAINT");

	private static final String	TEXT_MIN_EXCL	= ResourceLoader
															.getResourceLoader()
															.queryString(
																	"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MINUMUM_EXCLUSIVE_CONSTRAINT");

	/**
	 * Creates a new instance of AddDomainConstraint.
	 */
	public AddDomainConstraint()
	{
		super();
	}

	/**
	 * Initialize the action delegate.
	 */
	public void initialize()
	{
		// do nothing, not used
	}

	/**
	 * Perform configuration at the point where the action's ID is guaranteed to
	 * have been set.
	 */
	public void initializeDomainConstraintAction()
	{
		// Icons and text stay null until a branch matches. An id matching none of the eleven
		// strings leaves the action uninitialized and throws nothing.
		ImageDescriptor small = null; // Get the image descriptor for the small
										// icon
		ImageDescriptor large = null; // Get the image descriptor for the large
										// icon
		String actionId = getId();
		String text = null;
		// getId() must be non-null here, because equals is called on it. Every branch uses one
		// descriptor for both the small and the large icon.
		if (actionId.equals("AddEnumerationConstraint"))
		{
			small = ImageDescription.getEnumDescriptor();
			large = small;
			text = TEXT_ENUM;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddLengthConstraint"))
		{
			small = ImageDescription.getLengthDescriptor();
			large = small;
			text = TEXT_LENGTH;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddMaximumLengthConstraint"))
		{
			small = ImageDescription.getMaxLengthDescriptor();
			large = small;
			text = TEXT_MAX_LEN;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddMinimumLengthConstraint"))
		{
			small = ImageDescription.getMinLengthDescriptor();
			large = small;
			text = TEXT_MIN_LEN;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddPatternConstraint"))
		{
			small = ImageDescription.getPatternDescriptor();
			large = small;
			text = TEXT_PATTERN;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddFractionDigitConstraint"))
		{
			small = ImageDescription.getFractDescriptor();
			large = small;
			text = TEXT_FRACT;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddTotalDigitsConstraint"))
		{
			small = ImageDescription.getTotalDescriptor();
			large = small;
			text = TEXT_TOTAL;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddMaximumInclusiveConstraint"))
		{
			small = ImageDescription.getMaxInclDescriptor();
			large = small;
			text = TEXT_MAX_INCL;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddMinimumInclusiveConstraint"))
		{
			small = ImageDescription.getMinInclDescriptor();
			large = small;
			text = TEXT_MIN_INCL;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddMaximumExclusiveConstraint"))
		{
			small = ImageDescription.getMaxExclDescriptor();
			large = small;
			text = TEXT_MAX_EXCL;
			initializeAction(small, large, text, text);
		}
		else if (actionId.equals("AddMinimumExclusiveConstraint"))
		{
			small = ImageDescription.getMinExclDescriptor();
			large = small;
			text = TEXT_MIN_EXCL;
			initializeAction(small, large, text, text);
		}

	}

	/**
	 * Adds a domain constraint of the kind given by the action id to the
	 * selected domain.
	 */
	public void run()
	{
		try
		{
			// createDomainConstraint runs while the factory arguments are evaluated. An unknown id
			// therefore throws before any command exists or executes, and the catch below only
			// logs it.
			IDataToolsCommand command = LogicalCommandFactory
					.INSTANCE
					.createAddDomainConstraintCommand(
							ResourceLoader
									.getResourceLoader()
									.queryString("explorer.popup.AddDomainConstraint.commandLabel"), //$NON-NLS-1$
							(Domain) getUniqueSelection(Domain.class),
							createDomainConstraint(getId()));
			execute(command);
			// The constraint is looked up only after execute. If no DomainConstraint is among the
			// affected objects, getDomainConstraint throws after the command has already run, and
			// only executePostAction is skipped.
			executePostAction(getDomainConstraint(command.getAffectedObjects()));
		}
		catch (Exception e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * Maps an action id to a new constraint from the logical model factory; for example
	 * "AddTotalDigitsConstraint" yields a TotalDigitsConstraint. The id strings must match those
	 * in initializeDomainConstraintAction and getConstraintClasses, and an unmatched id throws
	 * RuntimeException.
	 */
	private DomainConstraint createDomainConstraint(String actionId)
	{
		if (actionId.equals("AddEnumerationConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createEnumerationConstraint();
		}
		if (actionId.equals("AddLengthConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createLengthConstraint();
		}
		if (actionId.equals("AddMaximumLengthConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createMaximumLengthConstraint();
		}
		if (actionId.equals("AddMinimumLengthConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createMinimumLengthConstraint();
		}
		if (actionId.equals("AddPatternConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createPatternConstraint();
		}
		if (actionId.equals("AddFractionDigitConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createFractionDigitConstraint();
		}
		if (actionId.equals("AddTotalDigitsConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createTotalDigitsConstraint();
		}
		if (actionId.equals("AddMaximumInclusiveConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createMaximumInclusiveConstraint();
		}
		if (actionId.equals("AddMinimumInclusiveConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createMininumInclusiveConstraint();
		}
		if (actionId.equals("AddMaximumExclusiveConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createMaximumExclusiveConstraint();
		}
		if (actionId.equals("AddMinimumExclusiveConstraint"))
		{
			return LogicalDataModelFactory.eINSTANCE.createMinimumExclusiveConstraint();
		}
		throw new RuntimeException("actionId: " + actionId + " not recognized"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event)
	{
		// The superclass handles the event first. Enablement is then recomputed only when the
		// first selected element is a Domain; for any other element this method leaves enablement
		// unchanged.
		super.selectionChanged(event);
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		Object element = selection.getFirstElement();
		if (element instanceof Domain)
		{
			setEnabled(checkConstraintType((Domain) element, getConstraintClasses(getId())));
		}
	}

	/**
	 * Returns the constraint types whose presence on a domain blocks this action. Length and its
	 * maximum and minimum variants exclude each other: for example, "AddMaximumLengthConstraint"
	 * is blocked by a MaximumLengthConstraint or a LengthConstraint, but not by a
	 * MinimumLengthConstraint. Inclusive and exclusive bounds share one list per side, so a
	 * MaximumInclusiveConstraint disables both maximum actions. The pattern id gets an empty list
	 * and is never blocked.
	 */
	private List getConstraintClasses(String actionId)
	{
		if (actionId.equals("AddEnumerationConstraint"))
		{
			return Collections.singletonList(EnumerationConstraint.class);
		}
		else if (actionId.equals("AddPatternConstraint"))
		{
			return Collections.EMPTY_LIST;
		}
		else if (actionId.equals("AddLengthConstraint"))
		{
			return Arrays.asList(
					new Class[] { LengthConstraint.class, MaximumLengthConstraint.class,
							MinimumLengthConstraint.class });
		}
		else if (actionId.equals("AddMaximumLengthConstraint"))
		{
			return Arrays.asList(new Class[] { MaximumLengthConstraint.class, LengthConstraint.class });
		}
		else if (actionId.equals("AddMinimumLengthConstraint"))
		{
			return Arrays.asList(new Class[] { MinimumLengthConstraint.class, LengthConstraint.class });
		}
		else if (actionId.equals("AddFractionDigitConstraint"))
		{
			return Collections.singletonList(FractionDigitConstraint.class);
		}
		else if (actionId.equals("AddTotalDigitsConstraint"))
		{
			return Collections.singletonList(TotalDigitsConstraint.class);
		}
		else if (actionId.equals("AddMaximumInclusiveConstraint")
				|| actionId.equals("AddMaximumExclusiveConstraint"))
		{
			return Arrays.asList(new Class[] { MaximumInclusiveConstraint.class,
					MaximumExclusiveConstraint.class });
		}
		else if (actionId.equals("AddMinimumInclusiveConstraint")
				|| actionId.equals("AddMinimumExclusiveConstraint"))
		{
			return Arrays.asList(new Class[] { MininumInclusiveConstraint.class,
					MinimumExclusiveConstraint.class });
		}
		// selectionChanged does not catch this exception, so an unknown id propagates out of that
		// method.
		throw new RuntimeException("actionId: " + actionId + " not recognized"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns true only if no constraint on the domain is an instance of any listed class, and
	 * isInstance also matches subclasses. The break exits just the inner loop, but result stays
	 * false once set. Example: constraints [EnumerationConstraint] against the enumeration list
	 * give false, while an empty list or a domain with no constraints gives true.
	 */
	private boolean checkConstraintType(Domain domain, List constraints)
	{
		boolean result = true;
		Iterator it = domain.getConstraints().iterator();
		while (it.hasNext())
		{
			DomainConstraint dc = (DomainConstraint) it.next();
			Iterator it2 = constraints.iterator();
			while (it2.hasNext())
			{
				Class clz = (Class) it2.next();
				if (clz.isInstance(dc))
				{
					result = false;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the first DomainConstraint among the command's affected objects, so it relies on the
	 * add command reporting the created constraint there. If there is none it throws, and run logs
	 * that.
	 */
	private DomainConstraint getDomainConstraint(Collection elements)
	{
		// iterate over the resulting elements
		Iterator it = elements.iterator();
		while (it.hasNext())
		{
			// find the element matching DomainConstraint class
			Object object = it.next();
			if (object instanceof DomainConstraint)
			{
				return (DomainConstraint) object;
			}
		}
		throw new RuntimeException("Domain Constraint not created!"); //$NON-NLS-1$
	}

}
