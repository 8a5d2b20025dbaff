/*
 * Removes the given words from an input Word's related words list in one command, which the
 * command factory builds and execute runs. It does nothing unless the input is a Word and at least
 * one word was given.
 */
package com.ibm.datatools.naming.ui.actions;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;
import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.naming.Word;

/**
 * Like RemoveReferencedWordsAction, but it removes words related to the input Word, in one
 * undoable command.
 */
public class RemoveRelatedWordsAction extends AbstractAction {

	/**
	 * The words to remove, kept as the array passed in.
	 */
	private Word[] words;

	public RemoveRelatedWordsAction(SQLObject object, Word[] words) {
		super(object);
		this.words = words;
	}

	public void run() {
		if (!isEnabled()) {
			return;
		}
		EStructuralFeature feature = NamingModelPackage.eINSTANCE.getWord_RelatedWords();
		ICommand command = getCommandFactory().createRemoveCommand(
				NamingModelCommandFactory.COMMAND_LABEL_REMOVE_RELATED_WORDS, (Word) getInputObject(),
				feature, Arrays.asList(words));
		// A null command from the factory means nothing is run.
		if (command != null) {
			execute(command);
		}
	}

	public boolean isEnabled() {
		return getInputObject() instanceof Word && words != null && words.length > 0;
	}
}
