/*
 * Removes the given words through the factory's remove-words command. It acts only when the input
 * object is a Glossary and at least one word is given; isEnabled applies the same test.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class RemoveContainedWordsAction extends AbstractAction {

private Word[] words;
	
	public RemoveContainedWordsAction(SQLObject object, Word [] words){
		super(object);
		this.words = words;
	}
	
	public void run()
	{
		// run repeats the isEnabled condition, so a direct call does nothing on a non-Glossary
		// input or an empty word array.
		if(!(getInputObject() != null && getInputObject() instanceof Glossary 
				&& words != null && words.length >= 1)){
			return;
		}
		
		IDataToolsCommand command = getCommandFactory().createRemoveWordsCommand(words);
		if(command == null){
			return;
		}else{
			execute(command);
		}
			
		}
	
	public boolean isEnabled()
	{
		if(getInputObject() != null && getInputObject() instanceof Glossary
				&& words != null && words.length > 0)
			return true;
		return false;
	}
}
