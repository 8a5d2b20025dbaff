/*
 * Turns one row of word-table data, or nothing, into a new word in a Glossary by running a command
 * built by the action's command factory. A caller may call setWord first to prefill the word;
 * otherwise run asks the factory for a default new-word command. After run executes the command,
 * the first Word among its affected objects replaces the stored word, so getNewWord can hand back
 * the word that was actually created.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.editors.IWordTableItemData;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.StatusType;
import com.ibm.db.models.naming.Word;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * An action which when executed will add a contained word.
 */
public class AddContainedWordAction extends AbstractAction {

	/**
	 * The string for the "Add New Word" button.
	 */
	public static final String LABEL = NamingUIResources.TOOLTIP_CREATE_NEW_WORD;

	/**
	 * Holds pointer to new word.
	 */
	private Word newWord = null;
	
	/**
	 * Constructor.
	 * 
	 * @param input
	 *            The input for the action
	 */
	public AddContainedWordAction(SQLObject input) {
		super(input);
		setText(LABEL);
		// Starting with no word means run creates a default word unless setWord is called first.
		newWord = null;
	}

	/**
	 * Builds the word to create from the given table item data.
	 */
	public void setWord(IWordTableItemData wordObj) {
		// The word is only built in memory here; it joins the glossary only when run executes
		// createWordCommand with it.
		newWord = NamingModelFactory.eINSTANCE.createWord();
        newWord.setName(wordObj.getName());
        newWord.setAbbreviation(wordObj.getAbbreviation());
        newWord.setAlternateAbbreviation(wordObj.getAlternativeAbbreviation());
        newWord.setModifier(wordObj.isModifier());
        // Prime takes precedence over class, and class over business term; if none of the three
        // flags is set, the classification is left at the model's default.
        if (wordObj.isPrime()) {
			newWord.setClassification(com.ibm.db.models.naming.ClassType.PRIME_LITERAL);
        } else if (wordObj.isClass()) {
			newWord.setClassification(com.ibm.db.models.naming.ClassType.CLASS_LITERAL);
		} else if (wordObj.isBusinessTerm()) {
			newWord.setClassification(com.ibm.db.models.naming.ClassType.BUSINESS_TERM_LITERAL);
		}
        
        String status = wordObj.getStatus();
        // Matching is an exact, case-sensitive comparison with each literal's name; a status
        // string that matches none of the four leaves the status at the model default. getStatus
        // must not return null, because it is dereferenced here.
        if (status.compareTo(StatusType.CANDIDATE_LITERAL.getName()) == 0) {
        	newWord.setStatus(StatusType.CANDIDATE_LITERAL);
        }
        else if (status.compareTo(StatusType.ACCEPTED_LITERAL.getName()) == 0) {
        	newWord.setStatus(StatusType.ACCEPTED_LITERAL);
        }
        else if (status.compareTo(StatusType.STANDARD_LITERAL.getName()) == 0) {
        	newWord.setStatus(StatusType.STANDARD_LITERAL);
        }
        else if (status.compareTo(StatusType.DEPRECATED_LITERAL.getName()) == 0) {
        	newWord.setStatus(StatusType.DEPRECATED_LITERAL);
        }
        
        // The description is trimmed before it is stored as the word's annotation, and it must not
        // be null.
        ModelHelper.createWordAbstractAnnotation(newWord, wordObj.getDescription().trim());
	}

	/**
	 * 
	 * @see Action#run()
	 */
	public void run() {
		// A missing or non-Glossary input makes the action do nothing, which agrees with
		// isEnabled.
		if (getInputObject() == null || !(getInputObject() instanceof Glossary))
			return;

		IDataToolsCommand command = null;
		// A word from setWord is added as it is; otherwise the factory builds a fresh default
		// word.
		if (newWord != null)
			command = getCommandFactory().createWordCommand((Glossary) getInputObject(), newWord);
		else
			command = getCommandFactory().createNewWordCommand((Glossary) getInputObject());
		if (command == null)
			return;
		execute(command);
		// The stored word is replaced by the first Word the command reports. If it reports none,
		// the earlier value stays, which may be the prefilled word or null.
		Collection affectedObjects = command.getAffectedObjects();
		Iterator i = affectedObjects.iterator();
		while (i.hasNext()) {
			Object obj = i.next();
			if (obj instanceof Word) {
				newWord = (Word) obj;
				break;
			}
		}
	}
	
	public Word getNewWord(){
		return newWord;
	}

	/**
	 * 
	 * @see Action#isEnabled()
	 */
	public boolean isEnabled() {
		if (getInputObject() != null && getInputObject() instanceof Glossary)
			return true;
		else
			return false;
	}

}
