/*
 * Removes a single mapping specification from its parent structure through Commands.RemoveMapping.
 * The parent that call returns is kept so that undo can reattach the specification with
 * Commands.AddMapping. canUndo stays false until execute has recorded a parent. When built with
 * isSelected set, undo also reselects the mapping's map object in the editor.
 */
package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.jface.viewers.StructuredSelection;

public class RemoveMappingCommand extends AbstractMappingCommand {

  MappingRoot mappingRoot;

  protected MSLMappingSpecification mapping;

  protected MSLStructure parent;

  protected boolean isSelected = false;

  private Collection result = Collections.EMPTY_LIST;

  /**
   * If the mapping being removed is currently part of the selection, this flag can be set to true, so
   * that undoing the removal selects the mapping again.
   * 
   * @param editor
   * @param mapping
   * @param isSelected
   */
  public RemoveMappingCommand(MappingEditor editor, Mapping mapping, boolean isSelected) {
    this(editor, mapping);
    this.isSelected = isSelected;
  }

  public RemoveMappingCommand(MappingEditor editor, Mapping mapping) {

    super(editor);
    // The command keeps the mapping's specification, not the mapping object itself. The argument
    // must be an MSLMapping, or the cast fails.
    this.mapping = ((MSLMapping) mapping).getSpecification();
  }

  public Collection getAffectedObjects() {

    // Reads the parent at call time, so the result depends on whether the removal has been
    // applied.
    return Collections.singleton(mapping.getParent());
  }

  public void execute() {

    // The parent returned by the removal is needed for undo and becomes the result.
    parent = Commands.RemoveMapping(mapping);
    result = Collections.singleton(parent);
  }

  public String getDescription() {

    String description = getLabel();

    return description;
  }

  public String getLabel() {

    return MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVEMAPPING;
  }

  public boolean canExecute() {

    return true;
  }

  public boolean canUndo() {

    return (mapping != null && parent != null);
  }

  public void redo() {

    // Redo repeats the removal and records the parent again.
    execute();
  }

  public void undo() {

    Commands.AddMapping(mapping, parent);

    if (isSelected) {
      ((MSLEditor) getEditor()).getSelectionManager().setSelection(new StructuredSelection(mapping.getMapObject()));
    }
  }

  public Collection getResult() {

    return result;
  }
}
