/*
 * Builds a new Word with a generated name, an empty abbreviation, alternate abbreviation and
 * description, PRIME classification and no modifier flag. It adds the word to the open glossary
 * through an add command run by the shared command manager. Then it refreshes the words table so
 * the new row exists, and starts an in-place edit on its first column.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.Word;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.TableViewer;

/**
 * Appends a new word to the glossary and starts editing it.
 *
 */
public class AppendWordAction extends GlossaryEditorAction{
	private static final String WORD = NamingUIResources.COM_IBM_DATATOOLS_NAMING_WORD;
	
	public AppendWordAction() {
		super();
		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_ADD);
		setId("#Add");
	}



	public void run() {
		
		Glossary g = editor.getGlossary();
		EList wordList = g.getWords();
		Word wd = NamingModelFactory.eINSTANCE.createWord();
		// The name is derived from the glossary's current word list and the base label.
		wd.setName(CommandFactory.INSTANCE.createUniqueName(wordList, WORD));
		wd.setAbbreviation("");
		wd.setAlternateAbbreviation("");
		wd.setClassification(ClassType.PRIME_LITERAL);
		wd.setDescription("");
		wd.setModifier(false);
		String label = NamingUIResources.datatools_naming_ui_APPEND_WORD;
		// feature id of the glossary's words list
		EStructuralFeature feature = g.eClass().getEStructuralFeature(9);	
		ICommand cmd = factory.createAddCommand(label, g,feature, wd);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		TableViewer tv = editor.getWordsTableViewer();
		// The refresh must come before editElement, since the viewer can only edit an element it
		// already shows a row for.
		tv.refresh();
		tv.editElement(wd, 0);
	}
}
