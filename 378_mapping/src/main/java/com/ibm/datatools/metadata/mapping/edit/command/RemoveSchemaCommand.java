/*
 * Removes one schema resource specification from the root specification. It works on the inputs
 * list when the viewer is at position 1 and on the outputs list otherwise. It also removes the
 * schema's resource object, if there is one, from the matching list of the helped mapping root,
 * and then runs ModelResolver.compressResourceSet on the root specification. Execute records the
 * schema's index so that undo can reinsert it at the same place in the specification list. After
 * restoring, undo resets the viewer and refreshes the editor's viewers on the display thread. Undo
 * relies on execute having run first, because only execute sets schemaIndex.
 */
package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;

public class RemoveSchemaCommand extends AbstractMappingCommand {

  MSLMappingRootSpecification mappingRootSpecification;

  MappableTreeViewer viewer;

  /**
   * Set by execute from indexOf before the removal, and used by undo to reinsert the schema at the
   * same position.
   */
  int schemaIndex;

  protected MSLResourceSpecification schema;

  public RemoveSchemaCommand(MappingEditor editor, MappableTreeViewer viewer, MSLResourceSpecification schema) {

    super(editor);
    // The root specification is resolved once, from the editor's mapping root when the command is
    // built.
    mappingRootSpecification = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot) editor
        .getMappingRoot());
    this.viewer = viewer;
    this.schema = schema;
  }

  public Collection getAffectedObjects() {

    return Collections.singleton(mappingRootSpecification);
  }

  public Collection getResult() {

    return Collections.singleton(mappingRootSpecification);
  }

  public void execute() {

    // Position 1 is the viewer holding the inputs
    if (viewer.getPosition() == 1) {
      // The index must be taken before the remove call, or the position is lost.
      schemaIndex = mappingRootSpecification.getInputs().indexOf(schema);
      mappingRootSpecification.getInputs().remove(schema);

      MSLMappingRoot root = (MSLMappingRoot) mappingRootSpecification.getRootHelper().getHelpedObject();
      // Either the helped root or the resource object may be null. In that case only the
      // specification list is changed.
      if (root != null) {
        if (schema.getResourceObject() != null) {
          root.getInputs().remove(schema.getResourceObject());
        }
      }
    } else {
      schemaIndex = mappingRootSpecification.getOutputs().indexOf(schema);
      mappingRootSpecification.getOutputs().remove(schema);

      MSLMappingRoot root = (MSLMappingRoot) mappingRootSpecification.getRootHelper().getHelpedObject();
      if (root != null) {
        if (schema.getResourceObject() != null) {
          root.getOutputs().remove(schema.getResourceObject());
        }
      }
    }

    // Runs after both removals so that it sees the updated root specification.
    ModelResolver.compressResourceSet(mappingRootSpecification);

  }

  public String getLabel() {

    return MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVESCHEMA;
  }

  public String getDescription() {

    return getLabel();
  }

  public boolean canExecute() {

    return true;
  }

  public boolean canUndo() {

    return true;
  }

  public void redo() {

    execute();
  }

  public void undo() {

    // Position 1 is the viewer holding the inputs
    if (viewer.getPosition() == 1) {
      // Reinserts the schema at the index recorded by execute, which restores its original order
      // in the specification list.
      mappingRootSpecification.getInputs().add(schemaIndex, schema);

      MSLMappingRoot root = (MSLMappingRoot) mappingRootSpecification.getRootHelper().getHelpedObject();
      if (root != null) {
        if (schema.getResourceObject() != null) {
          root.getInputs().add(schema.getResourceObject());
        }
      }
    } else {
      mappingRootSpecification.getOutputs().add(schemaIndex, schema);

      MSLMappingRoot root = (MSLMappingRoot) mappingRootSpecification.getRootHelper().getHelpedObject();
      if (root != null) {
        if (schema.getResourceObject() != null) {
          root.getOutputs().add(schema.getResourceObject());
        }
      }
    }

    // syncExec resets the viewer and refreshes the editor's viewers on the display thread, and
    // blocks until that finishes.
    viewer.getControl().getShell().getDisplay().syncExec(new Runnable() {

      public void run() {

        viewer.resetViewer();
        ((MSLEditor) editor).refreshViewers();
      }
    });
  }
}
