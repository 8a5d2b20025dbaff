// Stand-in for org.eclipse.gmf.runtime.emf.type.core.internal.l10n.EMFTypeCoreMessages of the graphical
// modelling runtime (not served): texts of the element type service.
package org.eclipse.gmf.runtime.emf.type.core.internal.l10n;

public class EMFTypeCoreMessages {

	/** Name of the default element type, the one that edits any model element. */
	public static String defaultEditHelper_name = "Default"; //$NON-NLS-1$
}
