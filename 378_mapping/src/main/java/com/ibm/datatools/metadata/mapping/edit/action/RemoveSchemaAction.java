/*
 * Removes the schema nodes selected in whichever mapping tree has focus, along with every mapping
 * line whose paths on that side lie under one of them. run gathers the selected schema nodes and
 * their resource specifications, then scans the root's top-level lines and sorts each hit into set
 * mappings or plain lines. It then adds the set mappings' nested lines and builds one compound
 * command: plain and nested lines first, then set mappings, then the schemas. update enables the
 * action only when the selection holds a schema node, and the protected create methods let
 * subclasses supply other commands.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.command.RemoveMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.RemoveSchemaCommand;
import com.ibm.datatools.metadata.mapping.edit.command.RemoveSchemaCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.RejectMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Removes the specified schema nodes from the mapping editor
 */
public class RemoveSchemaAction extends MappingAction {
    /**
     * Used as both the action label and its tooltip.
     */
    protected static String REMOVE_SCHEMA_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_REMOVESCHEMA;

    /**
     * Used by run and update to tell schema nodes from other tree elements.
     */
    private ComposedViewProvider fViewProvider = new ComposedViewProvider();

    public RemoveSchemaAction() {
        super(REMOVE_SCHEMA_TEXT);
        setToolTipText(REMOVE_SCHEMA_TEXT);
    }

    /**
     * @see IAction
     */
    public void run() {
        if (editorPart instanceof MappingEditor) {
            MappingEditor editor = (MappingEditor)editorPart;
            // Determine which tree the user was in.
            MappableTreeViewer viewer = ((MappableTreeViewer)editor.getActiveInputViewer()).getTree().isFocusControl() ? (MappableTreeViewer)editor
                    .getActiveInputViewer() : (MappableTreeViewer)editor.getActiveOutputViewer();
            // The tree side is captured here; the line scan below reads inputs when it is 1 and
            // outputs for any other value. If the input tree lacks focus, the output viewer is
            // used even when neither tree has focus.
            int position = viewer.getPosition();
            IStructuredSelection sel = (IStructuredSelection)viewer.getSelection();

            // Determine which schema(s) were affected.
            List selectedObjects = new ArrayList();
            // Kept in step with selectedObjects, one specification per schema node in the same
            // order; it feeds both the compound command and the per-schema removal commands.
            List selectedSpecsList = new ArrayList();
            for (Iterator i = sel.iterator(); i.hasNext();) {
                // Only schema nodes are taken; other selected tree elements are skipped.
                Object object = i.next();
                if (!(object instanceof IWrapperNode) || !fViewProvider.isSchemaNode(object))
                    continue;
                IWrapperNode node = (IWrapperNode)object;
                // add to selected objects list for group removal
                selectedObjects.add(node);
                selectedSpecsList.add(node.getMSLResourceSpecification());
            }

            // Determine what lines were affected.
            List allMsls = editor.getMappingRoot().getNested();
            // Set mappings are kept apart from plain lines so their nested lines can be added
            // later and the set mappings themselves removed after those lines.
            List allRemoveableMappings = new ArrayList();
            List allRemoveableSetMappings = new ArrayList();

            // Only the root's direct children are scanned; lines nested in a set mapping are
            // reached through that set mapping further down.
            for (Iterator i = allMsls.iterator(); i.hasNext();) {
                MSLMapping mapping = (MSLMapping)i.next();
                List mslPaths = (position == 1) ? mapping.getSpecification().getInputs() : mapping.getSpecification().getOutputs();

                // Labelled so the first path that falls under any selected schema ends the work
                // for this line; a line with two matching paths is still listed once.
                lineLoop : for (Iterator j = mslPaths.iterator(); j.hasNext();) {
                    MSLPath path = (MSLPath)j.next();

                    for (Iterator iterator = selectedObjects.iterator(); iterator.hasNext();) {
                        if (((IWrapperNode)iterator.next()).isAncestor(path)) {
                            if (allRemoveableMappings.contains(mapping))
                                break;
                            if (((MSLEditor)editor).isSetMapping(mapping))
                                allRemoveableSetMappings.add(mapping);
                            else
                                allRemoveableMappings.add(mapping);
                            break lineLoop;
                        }
                    }
                }
            }

            // Add in the set mapping lines' sub mapping lines.
            for (Iterator i = allRemoveableSetMappings.iterator(); i.hasNext();) {
                allRemoveableMappings.addAll(((Mapping)i.next()).getNested());
            }

            // Create a compound command and add all the required mapping removal commands
            RemoveSchemaCompoundCommand cmd = new RemoveSchemaCompoundCommand(editor, viewer, selectedSpecsList);
            for (Iterator i = allRemoveableMappings.iterator(); i.hasNext();) {
                Mapping mapping = (Mapping)i.next();
                // Discovered lines are rejected rather than removed; false is passed as
                // isSelectionCleared for every line.
                if (DiscoveryHelper.isDiscoveredLine((MSLMapping)mapping))
                    cmd.append(createRejectMappingCommand(editor, mapping, false));
                else
                    cmd.append(createRemoveMappingCommand(editor, mapping, false));
            }
            // Set mappings go after every plain and nested line, so each container is removed only
            // once its contents are gone.
            for (Iterator i = allRemoveableSetMappings.iterator(); i.hasNext();) {
                Mapping map = (Mapping)i.next();
                cmd.append(createRemoveMappingCommand(editor, map, false));
            }
            // Schema removals are appended last, after every line that pointed into them has been
            // queued for removal.
            for (Iterator i = selectedSpecsList.iterator(); i.hasNext();)
                cmd.append(createRemoveSchemaCommand(editor, viewer, (MSLResourceSpecification)i.next()));

            // One execute call places the whole removal on the command stack as a single command.
            editor.getMappingDomain().getCommandStack().execute(cmd);
        }
    }

    protected org.eclipse.emf.common.command.Command createRemoveSchemaCommand(MappingEditor editor, MappableTreeViewer viewer,
            MSLResourceSpecification schemaDescriptor) {
        return new RemoveSchemaCommand(editor, viewer, schemaDescriptor);
    }

    /**
     * run always passes false for isSelectionCleared here and in the reject factory.
     */
    protected Command createRemoveMappingCommand(MappingEditor editor, Mapping mapping, boolean isSelectionCleared) {
        return new RemoveMappingCommand(editor, mapping, isSelectionCleared);
    }

    protected Command createRejectMappingCommand(MappingEditor editor, Mapping mapping, boolean isSelectionCleared) {
        return new RejectMappingCommand(editor, mapping, isSelectionCleared);
    }

    /**
     * @see MappingAction#update(IStructuredSelection)
     */
    public void update(IStructuredSelection selection) {
        super.update(selection);

        // Enable action only if a schema node is selected
        boolean enable = false;
        // A null or empty selection leaves enable false, so the action is disabled.
        if (selection != null) {
            for (Iterator i = selection.iterator(); i.hasNext();) {
                Object object = i.next();
                if (object instanceof IWrapperNode && fViewProvider.isSchemaNode(object)) {
                    enable = true;
                    break;
                }
            }
        }
        setEnabled(enable);
    }
}
