/*
 * update records the specification of the one selected mapping line and sets the action's text and
 * enablement, and run acts on what the last update recorded. A specification that has bookmarks
 * gets a RemoveBookmarkCommand. Otherwise the user is asked for a label, starting from a proposal
 * made from the specification, and a cancelled dialog (null label) adds nothing. Both commands run
 * on the editor's command stack, so they can be undone.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.command.bookmarks.AddBookmarkCommand;
import com.ibm.datatools.metadata.mapping.edit.command.bookmarks.RemoveBookmarkCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Bookmarks the selected mapping line, or takes its bookmark away when it has one (the text says which);
 * the label of a new bookmark is asked for. Enabled for one selected mapping line.
 */
public class AddRemoveBookmarkAction extends MappingAction {

	/**
	 * Set by update. It is null when the selection is null, empty, holds more than one element, or
	 * holds something other than a mapping line.
	 */
	protected MSLMappingSpecification selectedSpecification;

	public AddRemoveBookmarkAction() {
		super(MappingUIResources.MAPPING_EDITOR_ACTIONS_ADDBOOKMARK);
	}

	public void update(IStructuredSelection selection) {
		selectedSpecification = null;
		if (selection != null && selection.size() == 1 && selection.getFirstElement() instanceof MSLMapping) {
			selectedSpecification = ((MSLMapping) selection.getFirstElement()).getSpecification();
		}
		// With nothing selected the text reads as add. It switches to remove only for a selected
		// specification that already has bookmarks.
		boolean bookmarked = selectedSpecification != null && BookmarkUtility.hasBookmarks(selectedSpecification);
		setText(bookmarked ? MappingUIResources.MAPPING_EDITOR_ACTIONS_REMOVEBOOKMARK
				: MappingUIResources.MAPPING_EDITOR_ACTIONS_ADDBOOKMARK);
		setEnabled(editorPart instanceof MappingEditor && selectedSpecification != null);
	}

	public void run() {
		if (!(editorPart instanceof MappingEditor) || selectedSpecification == null) {
			return;
		}
		MappingEditor editor = (MappingEditor) editorPart;
		// The bookmark state is checked again here rather than taken from the text that update
		// set.
		if (BookmarkUtility.hasBookmarks(selectedSpecification)) {
			editor.getMappingDomain().getCommandStack().execute(new RemoveBookmarkCommand(editor, selectedSpecification));
			return;
		}
		String label = BookmarkUtility.askForLabel(BookmarkUtility.getBookmarkLabelProposal(selectedSpecification),
				editor.getSite().getShell());
		if (label != null) {
			editor.getMappingDomain().getCommandStack().execute(new AddBookmarkCommand(editor, selectedSpecification, label));
		}
	}
}
