/*
 * Removes the given words from the input Glossary through a factory command that also receives the
 * workbench page. It acts only when the input is a Glossary and at least one word is given;
 * isEnabled applies the same test.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.IWorkbenchPage;

public class RemoveReferencedWordsAction extends AbstractAction {

private Word[] words;
private IWorkbenchPage page;
	
	public RemoveReferencedWordsAction(SQLObject object, Word [] words, IWorkbenchPage page){
		super(object);
		this.words = words;
		this.page = page;
	}
	
	public void run()
	{
		if(!(getInputObject() != null && getInputObject() instanceof Glossary 
				&& words != null && words.length >= 1)){
			return;
		}
		
		// The input is passed cast to Glossary, which the check above guarantees it is.
		IDataToolsCommand command = getCommandFactory().createRemoveReferencedWordsCommand( (Glossary)getInputObject(), words, page);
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
