package com.ibm.datatools.db2.cac.ui.nature;

import java.text.Collator;
import java.util.Locale;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.wst.rdb.core.internal.ui.services.IExplorerSorterService;

public class ExplorerSorterProvider implements IExplorerSorterService {
    /**
     * The collator uses the default locale at construction, so names sort by locale rules rather
     * than by character code.
     */
    private Collator collator = Collator.getInstance(Locale.getDefault());

	/**
	 * Returns the name of the resource the element adapts to, or null.
	 */
	private String getName(Object element) {
		if (element instanceof IAdaptable) {
			IAdaptable adaptable = (IAdaptable) element;
			if (iResourceClass == null) {
				try {
					iResourceClass = Class.forName("org.eclipse.core.resources.IResource");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			}
			Object resource = adaptable.getAdapter(iResourceClass);
			if (resource != null) {
				return ((IResource) resource).getName();
			}
		}
		return null;
	}
	static Class iResourceClass;

	/**
	 * Compares two elements by the names of their adapted resources.
	 */
	public int compare(Object element1, Object element2) {
		String name1 = getName(element1);
		String name2 = getName(element2);
		// An element without a resource name compares as less than one with a name; two elements
		// that both lack one compare as equal.
		if (name1 == null || name2 == null) {
			return name1 == name2 ? 0 : (name1 == null ? -1 : 1);
		}
		// In an English locale, "a" sorts before "B", whereas String.compareTo puts "B" (66)
		// before "a" (97).
		return collator.getCollationKey(name1).compareTo(collator.getCollationKey(name2));
	}
}
