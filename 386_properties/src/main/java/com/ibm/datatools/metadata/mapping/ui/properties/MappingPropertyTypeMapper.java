package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryLine;
import com.ibm.datatools.metadata.mapping.ui.util.MappingDocument;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;
import com.ibm.datatools.metadata.mapping.ui.util.SetMapping;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.views.properties.tabbed.ITypeMapper;

/**
 * The kind of a mapping editor's selection for its property tabs (the filters ask it): a mapping group
 * (SetMapping), a discovered line (DiscoveryLine), a mapping line (MappingLine), a mapping file or root
 * (MappingDocument), or the class of the model element a tree node shows. Outline nodes stand for their model
 * objects.
 */
public class MappingPropertyTypeMapper implements ITypeMapper {

	public Class mapType(Object input) {
		Object object = input;
		if (object instanceof OutlineViewTreeNode) {
			object = ((OutlineViewTreeNode) object).getAssociatedModelObject();
		}
		if (object instanceof MSLMappingSpecification && ((MSLMappingSpecification) object).getMapObject() != null) {
			object = ((MSLMappingSpecification) object).getMapObject();
		}
		if (object instanceof MSLMappingRoot || object instanceof MSLMappingRootSpecification) {
			return MappingDocument.class;
		}
		if (object instanceof MSLMapping) {
			MSLMapping mapping = (MSLMapping) object;
			if (DiscoveryHelper.isDiscoveredLine(mapping)) {
				return DiscoveryLine.class;
			}
			// a group: a specification right under the root specification (the rule of
			// MappingHelperUtils.isSetMapping, whose class needs a running workbench for its label decorator)
			if (mapping.getSpecification() != null
					&& mapping.getSpecification().getParent() instanceof MSLMappingRootSpecification) {
				return SetMapping.class;
			}
			return MappingLine.class;
		}
		if (object instanceof IFile && "msl".equalsIgnoreCase(((IFile) object).getFileExtension())) { //$NON-NLS-1$
			return MappingDocument.class;
		}
		if (object instanceof IWrapperNode && ((IWrapperNode) object).getData() != null) {
			return ((IWrapperNode) object).getData().getClass();
		}
		return object == null ? null : object.getClass();
	}
}
