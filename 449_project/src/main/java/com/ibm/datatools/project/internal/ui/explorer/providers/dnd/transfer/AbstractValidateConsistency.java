/*
 * Decides whether a dragged EObject may be dropped on a target EObject by walking up the source's
 * containment chain until it reaches an ancestor that shares a model type with the target. A
 * static list of generic type names is skipped during type matching, so shared base types never
 * count as a match. The list is extended once, at class load, from a drag-and-drop validation
 * extension point. couldAssign compares the types, and shouldCreateHierarchy walks the containers
 * and collects those the target lacks. canTargetAcceptSource turns the success or exception of
 * that walk into a boolean.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class AbstractValidateConsistency
{

	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	private static final String ERROR_DND = ResourceLoader.DATATOOLS_PROJECT_UI_ERROR_DND;
	private static final String SQL = "org.eclipse.datatools.modelbase.sql.schema.SQLObject"; //$NON-NLS-1$
	private static final String EOBJECT = "org.eclipse.emf.ecore.EObject"; //$NON-NLS-1$
	private static final String ENELEMENT = "org.eclipse.emf.ecore.ENamedElement"; //$NON-NLS-1$
	private static final String EMELEMENT = "org.eclipse.emf.ecore.EModelElement"; //$NON-NLS-1$
	/**
	 * Instance class names ignored by couldAssign. The list is filled once in the static block and
	 * shared by every instance.
	 */
	private static final List list = new ArrayList(4);

	static
	{
		list.add(SQL);
		list.add(EOBJECT);
		list.add(ENELEMENT);
		list.add(EMELEMENT);
		// Adds the "class" attribute of each matching configuration element from every extension.
		// The contains check keeps the list free of duplicates.
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.project.ui", "dragDropValidation"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++)
		{
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++)
			{
				if (configElements[j].getName().equals("obfuscate")) //$NON-NLS-1$
				{
					String type = configElements[j].getAttribute("class"); //$NON-NLS-1$
					if (!list.contains(type)) {
						list.add(type);
					}
				}
			}
		}
	}

	protected AbstractValidateConsistency()
	{
	}
	
	/**
	 * Only whether the walk throws matters here; the collected container list is discarded, and
	 * any exception at all gives false.
	 */
	public boolean canTargetAcceptSource(EObject source, EObject target) {
		try {
			shouldCreateHierarchy(source, target);
			return true;
		} 
		catch (Exception ex) {
			return false;
		}
	}

	/**
	 * True when some type of the source, its own EClass or any supertype, has the same instance
	 * class name as some type of the target, with that name absent from the ignored list. For
	 * example, two objects whose only common types are SQLObject and EObject give false.
	 */
	public boolean couldAssign(EObject source, EObject target)
	{
		List sourceTypes = new LinkedList();
		sourceTypes.add(source.eClass());
		sourceTypes.addAll(source.eClass().getEAllSuperTypes());
		
		for (Iterator sIterator = sourceTypes.iterator();sIterator.hasNext();)
		{
			EClass s = (EClass) sIterator.next();
			String sName = s.getInstanceClassName();
			if (!list.contains(sName)) {
				List targetTypes = new LinkedList();
				targetTypes.add(target.eClass());
				targetTypes.addAll(target.eClass().getEAllSuperTypes());
				for (Iterator tIterator = targetTypes.iterator();tIterator.hasNext();)
				{
					EClass t = (EClass) tIterator.next();
					String tName = t.getInstanceClassName();
					if (!list.contains(tName) && sName.equals(tName)) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Returns the source's ancestors, nearest first, that sit below the first ancestor sharing a
	 * type with the target. Example: a column in a table in a schema, dropped on a schema, gives
	 * [table]. The list is empty when the source's direct container already matches the target, or
	 * when both have no container.
	 */
	public List shouldCreateHierarchy(EObject source, EObject target) throws Exception
	{
		EObject container = containment.getContainer(source);
		if (container == null && containment.getContainer(target) != null) {
			// A top-level source cannot go under a target that is itself contained.
			throw new Exception(ERROR_DND);
		}

		// This local list hides the static list of ignored type names within this method.
		List list = new ArrayList(4);
		while (container != null) {
			if(couldAssign(container, target)) {
				break;
			}
			list.add(container);
			container = containment.getContainer(container);
			if (container == null) {
				// The chain ran out without any ancestor matching the target, so the drop is
				// refused.
				throw new Exception(ERROR_DND);
			}
		}
		return list;
	}
}
