/*
 * Adds several words to a Glossary in one composite transactional command built on the plugin's
 * editing domain. The constructor sizes a fixed array of slots. Each addWord call fills the next
 * slot with a word built from table data, and run turns every empty slot into a default new-word
 * command. All filled slots go into one bulk words command. For example, with nNumWords 3 and two
 * addWord calls, slots 0 and 1 are filled and slot 2 is empty, so the composite holds one new-word
 * command followed by one words command carrying two words.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.editors.IWordTableItemData;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.StatusType;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;

/**
 * An action which when executed will add contained words.
 */
public class AddMultiWordsAction extends AbstractAction {

	/**
	 * The string for the "Add New Word" button.
	 */
	public static final String LABEL = NamingUIResources.TOOLTIP_CREATE_NEW_WORD;
	/**
	 * This is rebuilt on every run so that each execution groups only that run's commands.
	 */
	private CompositeTransactionalCommand _compositeTransactionalCommand = null;

	/**
	 * Holds pointers to the new words.
	 */
	private Word[] _newWords = null;
	/**
	 * This is the index of the next slot addWord fills. It only grows, so calling addWord more
	 * than nNumWords times runs past the array.
	 */
	private int _idxWord = 0;
	private int _nNumWords = 0;

	public AddMultiWordsAction(SQLObject input, int nNumWords) {
		super(input);
		setId("#Add");
		setText(LABEL);
		_nNumWords = nNumWords;
		// Every slot starts null, so any slot never filled by addWord becomes a default new word
		// in run.
		_newWords = new Word[nNumWords];
	}

	public void addWord(IWordTableItemData wordObj) {
		// The same mapping as a single-word add is used: prime takes precedence over class, then
		// business term, and the status must exactly match a literal's name or it keeps the model
		// default.
		_newWords[_idxWord] = NamingModelFactory.eINSTANCE.createWord();
		_newWords[_idxWord].setName(wordObj.getName());
		_newWords[_idxWord].setAbbreviation(wordObj.getAbbreviation());
		_newWords[_idxWord].setAlternateAbbreviation(wordObj.getAlternativeAbbreviation());
		_newWords[_idxWord].setModifier(wordObj.isModifier());
        if (wordObj.isPrime()) {
			_newWords[_idxWord].setClassification(com.ibm.db.models.naming.ClassType.PRIME_LITERAL);
        } else if (wordObj.isClass()) {
			_newWords[_idxWord].setClassification(com.ibm.db.models.naming.ClassType.CLASS_LITERAL);
		} else if (wordObj.isBusinessTerm()) {
			_newWords[_idxWord].setClassification(com.ibm.db.models.naming.ClassType.BUSINESS_TERM_LITERAL);
		}
		String status = wordObj.getStatus();
        if (status.compareTo(StatusType.CANDIDATE_LITERAL.getName()) == 0) {
        	_newWords[_idxWord].setStatus(StatusType.CANDIDATE_LITERAL);
        }
        else if (status.compareTo(StatusType.ACCEPTED_LITERAL.getName()) == 0) {
        	_newWords[_idxWord].setStatus(StatusType.ACCEPTED_LITERAL);
        }
        else if (status.compareTo(StatusType.STANDARD_LITERAL.getName()) == 0) {
        	_newWords[_idxWord].setStatus(StatusType.STANDARD_LITERAL);
        }
        else if (status.compareTo(StatusType.DEPRECATED_LITERAL.getName()) == 0) {
        	_newWords[_idxWord].setStatus(StatusType.DEPRECATED_LITERAL);
        }

        // The description must be non-null because it is trimmed before being stored as the
        // annotation.
        ModelHelper.createWordAbstractAnnotation(_newWords[_idxWord], wordObj.getDescription().trim());
        _idxWord++;
	}

	/**
	 * 
	 * @see Action#run()
	 */
	public void run() {
		if (getInputObject() == null || !(getInputObject() instanceof Glossary))
			return;

		_compositeTransactionalCommand = new CompositeTransactionalCommand(DataToolsPlugin.getDefault().getEditingDomain(), LABEL);

		IDataToolsCommand command = null;
		List newWordList = new ArrayList(_nNumWords);
		
		// The slots are walked in order, so default new-word commands are added to the composite
		// before the single bulk command.
		for (int iX = 0; iX < _nNumWords; iX++) {
			if (_newWords[iX] != null) {
				newWordList.add(_newWords[iX]);
			}
			else {
				command = getCommandFactory().createNewWordCommand((Glossary) getInputObject());
				_compositeTransactionalCommand.add(command);
			}
		}
		
		// The bulk command is created only when at least one slot was filled, so a run with no
		// addWord calls produces only default words.
		if (!newWordList.isEmpty()) {
			command = getCommandFactory().createWordsCommand((Glossary)getInputObject(), newWordList);
			_compositeTransactionalCommand.add(command);
		}

		// With nNumWords 0 the composite is empty and nothing is executed.
		if (_compositeTransactionalCommand.size() == 0)
			return;
		execute(_compositeTransactionalCommand);

	}
}
