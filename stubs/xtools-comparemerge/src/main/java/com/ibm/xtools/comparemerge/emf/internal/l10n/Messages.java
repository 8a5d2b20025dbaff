// Stand-in for com.ibm.xtools.comparemerge.emf.internal.l10n.Messages of the compare-merge framework (another product,
// not served): the texts of the delta tree's filters and layouts and of the difference renderer.
package com.ibm.xtools.comparemerge.emf.internal.l10n;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.xtools.comparemerge.emf.internal.l10n.messages"; //$NON-NLS-1$

	public static String DeltatTypeFilter_noAdds;
	public static String DeltatTypeFilter_noDeletes;
	public static String DeltatTypeFilter_noChanges;
	public static String DeltatTypeFilter_noMoves;
	public static String DeltaTreeBuilder_hierachy;
	public static String DeltaTreeBuilder_flat;
	public static String DeltaTreeBuilder_conflictGroup;
	public static String DeltaTreeBuilder_deltaTypeGroup;
	public static String DeltaTreeBuilder_eClassGroup;
	public static String DeltaTreeGroup_conflicting;
	public static String DeltaTreeGroup_notConflicting;
	public static String DifferenceRenderer_added;
	public static String DifferenceRenderer_addedReference;
	public static String DifferenceRenderer_addedToResource;
	public static String DifferenceRenderer_deleted;
	public static String DifferenceRenderer_deletedReference;
	public static String DifferenceRenderer_deletedFromResource;
	public static String DifferenceRenderer_changed;
	public static String DifferenceRenderer_set;
	public static String DifferenceRenderer_unset;
	public static String DifferenceRenderer_moved;
	public static String DifferenceRenderer_root;
	public static String DifferenceRenderer_other;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
