// Stand-in for org.eclipse.gmf.runtime.diagram.core.internal.util.HintedTypeFactory of the graphical
// modelling runtime (not served): the factory of the element types of kind
// org.eclipse.gmf.runtime.emf.type.core.IHintedType: metamodel types that name, by their parameter
// semanticHint, the kind of view that shows their elements.
package org.eclipse.gmf.runtime.diagram.core.internal.util;

import org.eclipse.gmf.runtime.emf.type.core.AbstractElementTypeFactory;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor;
import org.eclipse.gmf.runtime.emf.type.core.MetamodelType;

public class HintedTypeFactory extends AbstractElementTypeFactory {

	public static final String SEMANTIC_HINT_PARAM = "semanticHint"; //$NON-NLS-1$

	public IMetamodelType createMetamodelType(IMetamodelTypeDescriptor descriptor) {
		return new HintedMetamodelType(descriptor, descriptor.getParamValue(SEMANTIC_HINT_PARAM));
	}

	private static final class HintedMetamodelType extends MetamodelType implements IHintedType {

		private final String semanticHint;

		HintedMetamodelType(IMetamodelTypeDescriptor descriptor, String semanticHint) {
			super(descriptor);
			this.semanticHint = semanticHint;
		}

		public String getSemanticHint() {
			return semanticHint;
		}
	}
}
