package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.command.RemoveMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.bookmarks.RemoveBookmarkCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.DiscoveryCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.RejectMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Removes the selected mapping lines, or rejects the selected discovered lines, depending on the
 * current text. Removal also takes the nested lines of each selected set mapping, and can take
 * groups that the removal empties. update sets the text, so it also decides which branch run
 * takes.
 */
public class RemoveMappingAction extends MappingAction {
  public static final String REMOVE_MAPPING_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_REMOVEMAPPING;
  public static final String REMOVE_MAPPING_GROUP_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_REMOVEMAPPINGGROUP;
  public static final String REJECT_MAPPING_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_REJECTMAPPING;

  protected String fRemoveMappingMessageText = MappingUIResources.MAPPING_EDITOR_ACTIONS_DELETE_LASTMAPPING_DIALOG;
  /**
   * When true, groups emptied by the removal are deleted without prompting the user.
   */
  protected boolean fAutoDeleteMappingGroup = false;

  /**
   * Creates the RemoveMappingAction.
   */
  public RemoveMappingAction()
  {
    super(REMOVE_MAPPING_TEXT);

    setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/remove_mapping"));
    setToolTipText(getText());
  }

  /**
   * @see RemoveMappingAction#setText(String).
   */
  public void setText(String text)
  {
    // The text is compared with equals below, so a null text throws NullPointerException.
    super.setText(text);
    
    // If text is not remove, then it is reject so we want to display the icon
    // for the reject action.
    if (!text.equals(REMOVE_MAPPING_TEXT) && !text.equals(REMOVE_MAPPING_GROUP_TEXT)) {
        setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/reject_disc_mapping"));
    } else {
        setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/remove_mapping"));
    }
  }
  
  /**
   * @see IAction
   */
  public void run()
  {
    if(editorPart instanceof MappingEditor) {
        // run dispatches on the displayed label; a text other than the three labels makes run do
        // nothing.
        if (getText().equals(REMOVE_MAPPING_TEXT) || getText().equals(REMOVE_MAPPING_GROUP_TEXT)) {
          // Create container for all commands.
          CompoundCommand cmd = new CompoundCommand();
          cmd.setLabel(getText());
              
          MappingEditor editor = (MappingEditor)editorPart;
      
          // Prune the selected mapping list.
          List selectedMappingsList = new ArrayList();    // Selected set mappings
          List allMappings = new ArrayList();             // Selected mappings + subgroup mappings
          // Only lines currently displayed are examined, so a selected line that is not displayed
          // is not removed.
          List allMappingsInGroupsWithSelectedMappings = editor.getMappingLineViewer().getMappingsToDisplay();
      
          for (Iterator mappings = allMappingsInGroupsWithSelectedMappings.iterator(); mappings.hasNext();) {
              Mapping map = (Mapping)mappings.next();
      
              if (editor.getSelectionManager().isSelected(map)) {
                  // Set mappings are kept apart so that their nested lines can be added, and so
                  // that they can be removed after those lines.
                  if (((MSLEditor)editor).isSetMapping(map))
                      selectedMappingsList.add(map);
                  else
                      allMappings.add(map);
              }
          }
      
          // For each set mapping we need to add in the descendants.
          Set possibleGroupsForDeletion = new HashSet();
          for (Iterator nestedMappings = selectedMappingsList.iterator(); nestedMappings.hasNext();) {
              Mapping map = (Mapping)nestedMappings.next();
              // Nested lines of a selected set mapping are removed even when they are not selected
              // themselves.
              allMappings.addAll(map.getNested());
          }
      
          // Delete mappings, bookmarks, record any group potentially emptied
          for (Iterator mappings = allMappings.iterator(); mappings.hasNext();) {
              Mapping map = (Mapping)mappings.next();
      
              // Remove bookmarks first.
              if (BookmarkUtility.hasBookmark(((MSLMapping)map).getSpecification()))
                  cmd.append(new RemoveBookmarkCommand(editor, ((MSLMapping)map).getSpecification()));
      
              cmd.append(new RemoveMappingCommand(editor, map, true));
      
              // Mapping has been removed so check the container to see if it isn't out of lines yet.
              final Mapping parent = map.getNestedIn();
              // Top-level lines have no parent, so they never put a group up for deletion.
              if (parent != null)
                  possibleGroupsForDeletion.add(parent);
          }
      
          // Remove any bookmarks or mappings.
          // This flavour of RemoveMapping has to be two stage else removal of multiple set mappings doesn't work.
          for (Iterator mappings = selectedMappingsList.iterator(); mappings.hasNext();) {
              final Mapping map = (Mapping)mappings.next();
      
              // Remove bookmarks first.
              if (BookmarkUtility.hasBookmark(((MSLMapping)map).getSpecification()))
                  cmd.append(new RemoveBookmarkCommand(editor, ((MSLMapping)map).getSpecification()));
      
              // Remove mapping.
              cmd.append(new RemoveMappingCommand(editor, map, true));
          }
      
          // A suspected mapping group is emptied only if all of its lines are being removed.
          List groupsPossiblyEmpty = new ArrayList();
          for (Iterator possibleMappingGroups = possibleGroupsForDeletion.iterator(); possibleMappingGroups.hasNext();) {
              Mapping map = (Mapping)possibleMappingGroups.next();
              List list = map.getNested();
      
              // This check runs before the command executes, so getNested still lists the lines
              // about to be removed. A group counts as emptied only if every one of its lines is
              // in allMappings.
              boolean isEmpty = true;
              for (Iterator nested = list.iterator(); nested.hasNext();) {
                  final Mapping nestedLine = (Mapping)nested.next();
                  if (allMappings.contains(nestedLine) == false) {
                      isEmpty = false;
                  }
              }
      
              if (isEmpty) {
                  groupsPossiblyEmpty.add(map);
              }
          }
          
          // If a group is totally emptied the user is prompted if they wish the group to be deleted,
          // and the group is deleted if user chooses yes.
          boolean removeMappingGroup = fAutoDeleteMappingGroup;
          // The prompt appears only when no set mapping was selected. For example, with one set
          // mapping selected and no auto delete, any emptied groups are kept without asking.
          if (!removeMappingGroup && groupsPossiblyEmpty.size() > 0 &&
              selectedMappingsList.isEmpty())
          {
              // Button indices follow the label array: 0 Yes, 1 No, 2 Cancel. Yes, at index 0, is
              // the default.
              int result = new MessageDialog(editorPart.getSite().getShell(), MappingUIResources.MAPPING_WIZARD_TITLE, null,
                  fRemoveMappingMessageText, MessageDialog.QUESTION, new String[] {IDialogConstants.YES_LABEL,
                      IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL}, 0).open();

              // No keeps the groups but still removes the lines. Cancel, or a negative result from
              // closing the dialog without a button, returns before anything executes.
              if (result == 0) // User clicked yes button.
                  removeMappingGroup = true;
              else if (result == 2 || result < 0) // User clicked cancel button or escaped.
                  return ;
          }
          
          if (removeMappingGroup) {
              for (Iterator i = groupsPossiblyEmpty.iterator(); i.hasNext();) {
                  Mapping map = (Mapping)i.next();
      
                  // Remove bookmark first. 
                  if (BookmarkUtility.hasBookmark(((MSLMapping)map).getSpecification()))
                      cmd.append(new RemoveBookmarkCommand(editor, ((MSLMapping)map).getSpecification()));
      
                  cmd.append(new RemoveMappingCommand(editor, map));
              }
          }
      
          // Lines, bookmarks and groups form one command on the stack, so a single undo restores
          // them all.
          editor.getMappingDomain().getCommandStack().execute(cmd);
      
          // Update the view selection.
          ((MSLEditor)editor).getSelectionManager().setSelection(new StructuredSelection(new ArrayList()));
        } else if (getText().equals(REJECT_MAPPING_TEXT)) {
            // Only selected lines that are discovered are rejected; other selected lines are left
            // alone.
            DiscoveryCompoundCommand cmd = new DiscoveryCompoundCommand(REJECT_MAPPING_TEXT, null, (MappingEditor)editorPart);
            RejectMappingCommand singleCommand = null;
            MappingEditor editor = (MappingEditor)editorPart;
            List deleteList = new ArrayList();
            List bookmarks = editor.getMappingLineViewer().getMappingsToDisplay();
            for (Iterator i = bookmarks.iterator(); i.hasNext();) {
                // Every displayed line is cast to MSLMapping.
                MSLMapping map = (MSLMapping)i.next();
                final MappingEditor mappinEditor = (MappingEditor)editorPart;
                if (mappinEditor.getSelectionManager().isSelected(map) && DiscoveryHelper.isDiscoveredLine(map)) {
                    deleteList.add(map);
                    // Remove bookmarks
                    if (BookmarkUtility.hasBookmark(map.getSpecification())) {
                        cmd.append(new RemoveBookmarkCommand(mappinEditor, map.getSpecification()));
                    }
                    // Remove mapping
                    singleCommand = new RejectMappingCommand(mappinEditor, map);
                    cmd.append(singleCommand);
                }
            }
      
            // No line qualified, so nothing is put on the command stack.
            if (singleCommand == null)
                return;
      
            // Exactly one command means one line without a bookmark. That bare reject command is
            // executed instead of the wrapper. One line with a bookmark gives two commands and
            // uses the compound.
            if (cmd.getCommandList().size() == 1) {
                editor.getMappingDomain().getCommandStack().execute(singleCommand);
            } else {
                editor.getMappingDomain().getCommandStack().execute(cmd);
            }
        }
    }
  }

  /**
   * Depending upon the current selection the action will remove mapping(s)
   * or a mapping group.
   * @see MappingAction#update(IStructuredSelection)
   */
  public void update(IStructuredSelection selection)
  {
    super.update(selection);


    // If mappings can be rejected, the reject action has priority
    boolean displayRejectAction = unacceptedSelectedMappingCount > 0 & acceptedSelectedMappingCount == 0;

    if (displayRejectAction)
        setText(REJECT_MAPPING_TEXT);
    else
        setText((getMappingEditor().getViewContextNumber() == DesignViewer.mappingGroupsView) ? REMOVE_MAPPING_GROUP_TEXT : REMOVE_MAPPING_TEXT);

    // In the group details view, selecting a set mapping disables the action. Elsewhere it is
    // enabled whenever a mapping is selected.
    if (getMappingEditor().getViewContextNumber() == DesignViewer.mappingGroupDetailsView && setMappingSelected)  {
          setEnabled(false);
    } else {
      setEnabled(mappingSelected);
    }
  }
}
