package com.ibm.datatools.metadata.mapping.ui.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.metadata.mapping.edit.command.properties.AddModifyAnnotationCommand;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.jupiter.api.Test;

/** The mapping editor's command stack running an edit of a mapping that was loaded from neither a file nor the workspace. */
class ValidatingBasicCommandStackTest {

	@Test
	void editsAMappingLoadedFromANonFileAddress() {
		Resource resource = new ResourceImpl(URI.createURI("http://example.org/mappings/customer.msl"));
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource.getContents().add(root);

		new ValidatingBasicCommandStack().execute(new AddModifyAnnotationCommand(root, "owner", "sales"));

		assertEquals("sales", root.getAnnotations().get("owner"));
	}
}
