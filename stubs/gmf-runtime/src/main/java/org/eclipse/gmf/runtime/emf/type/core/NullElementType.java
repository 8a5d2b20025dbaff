// Stand-in for org.eclipse.gmf.runtime.emf.type.core.NullElementType of the graphical modelling runtime
// (not served): the element type of no model element (views that show nothing semantic); it edits nothing.
package org.eclipse.gmf.runtime.emf.type.core;

public final class NullElementType extends MetamodelType {

	private static final NullElementType INSTANCE = new NullElementType();

	private NullElementType() {
		super("org.eclipse.gmf.runtime.emf.type.core.nullElementType", null, "", null, null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static NullElementType getInstance() {
		return INSTANCE;
	}
}
