/*
 * Removes the given synonyms from the input Word's synonym group with a command from the factory.
 * run and isEnabled share one condition: the input is a Word, at least one synonym is given, and
 * the Word has a synonym group whose word list is non-null and non-empty.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class RemoveSynonymsAction extends AbstractAction {

	private Word[] synonyms;

	public RemoveSynonymsAction(SQLObject object, Word[] synonyms){
		super(object);
		this.synonyms = synonyms;
	}

	public void run()
	{
		// The checks run left to right, so a null synonym group ends the test before getWords is
		// called on it.
		if(!(getInputObject() != null && getInputObject() instanceof Word 
				&& synonyms != null && synonyms.length >= 1
				&& ((Word)getInputObject()).getSynonymGroup() != null
				&& ((Word)getInputObject()).getSynonymGroup().getWords() != null
				&& ((Word)getInputObject()).getSynonymGroup().getWords().size() >= 1)){
			return;
		}

		IDataToolsCommand command = getCommandFactory().
				createRemoveSynonymsCommand((Word)getInputObject(), synonyms );
		if(command == null){
			return;
		}else{
			execute(command);
			System.out.println();
		}

	}

	public boolean isEnabled()
	{
		if(getInputObject() != null && getInputObject() instanceof Word
				&& synonyms != null && synonyms.length > 0
				&& ((Word)getInputObject()).getSynonymGroup() != null
				&& ((Word)getInputObject()).getSynonymGroup().getWords() != null
				&& ((Word)getInputObject()).getSynonymGroup().getWords().size() > 0)
			return true;
		return false;
	}

}//RemoveSynonymsAction!
