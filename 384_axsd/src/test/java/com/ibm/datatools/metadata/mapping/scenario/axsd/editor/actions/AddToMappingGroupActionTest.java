/*
 * Checks the enablement of the Add to Mapping Group and Add to Value Mapping actions in the XML
 * schema scenario. Before each test, a mocked policy registry returns that scenario's policy, and
 * an anonymous plugin returns that registry and no images. A mocked mapping line viewer shows one
 * mapping, whose specification is a group under a new root, while the selection manager holds an
 * empty selection. Each action is set on the mocked editor, updated with an empty selection, and
 * then read for enablement; both must be disabled.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.editor.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.Collections;

import org.eclipse.emf.mapping.presentation.viewer.MappingLineViewer;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingSelectionManager;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.policy.PolicyRegistry;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.scenario.axsd.policy.AXSDMappingPolicy;
import com.ibm.datatools.metadata.mapping.scenario.rdb.actions.AddToMappingAction;

/**
 * Add to Mapping Group and Add to Value Mapping in the XML schema scenario's editor (its policy registered): with
 * a mapping group shown but none selected, neither is offered. The editor's viewers are mocked: the workbench's
 * editor is not opened here (a selected mapping is read through MappingHelperUtils, which needs the running
 * workbench's decorators).
 */
class AddToMappingGroupActionTest {

	private MSLEditor editor;

	@BeforeEach
	void editorShowingOneGroup() {
		final PolicyRegistry registry = mock(PolicyRegistry.class);
		when(registry.getPolicy("com.ibm.datatools.metadata.mapping.scenario.axsd")).thenReturn(new AXSDMappingPolicy()); //$NON-NLS-1$
		// The plugin is constructed but not stored; its overrides supply the mocked registry and a
		// null image descriptor for any name.
		new MSLEditorPlugin() {
			public ImageDescriptor getImageDescriptor(String imageName) {
				return null;
			}

			public PolicyRegistry getPolicyRegistry() {
				return registry;
			}
		};

		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification group = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(group);
		MSLMapping mapping = MSLFactory.eINSTANCE.createMSLMapping();
		// The mapping shown by the viewer is given the group as its specification, so a group is
		// on display.
		mapping.setSpecification(group);

		MappingSelectionManager selectionManager = new MappingSelectionManager();
		// An empty selection in the manager means no mapping is selected, even though one group is
		// shown.
		selectionManager.setSelection(new StructuredSelection());
		MappingLineViewer lines = mock(MappingLineViewer.class);
		when(lines.getMappingsToDisplay()).thenReturn(Collections.singletonList(mapping));

		editor = mock(MSLEditor.class);
		when(editor.getMappingLineViewer()).thenReturn(lines);
		when(editor.getSelectionManager()).thenReturn(selectionManager);
	}

	/**
	 * Sets the editor first, then updates with an empty selection, and reports whether the action
	 * came out enabled.
	 */
	private boolean enabled(AddToMappingAction action) {
		action.setActiveEditor(editor);
		action.update(new StructuredSelection());
		return action.isEnabled();
	}

	@Test
	void noMappingSelectedOffersNeitherVariant() {
		assertFalse(enabled(new AddToMappingGroupAction()));
		assertFalse(enabled(new AddToValueMappingAction()));
	}
}
