/*
 * Creates a Glossary inside the input NamingStandard or Glossary. Given table item data, the
 * constructor prepares the Glossary up front: it names it and executes a command that sets its
 * abstract. run then adds that prepared object; without item data, run asks the factory for a new
 * default Glossary instead. After executing, run stores the first Glossary among the command's
 * affected objects, which getNewGlossary returns.
 */
package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.datatools.naming.ui.editors.IGlossaryTableItemData;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class AddGlossaryAction extends AbstractAction {

	public static final String LABEL = NamingUIResources.TOOLTIP_CREATE_NEW_GLOSSARY;
		
	private Glossary _newGlossary = null;

	// object is the NamingStandard or Glossary that will contain the new Glossary;
	// glossaryTableItemData, if given, supplies the name and abstract of the new Glossary
	public AddGlossaryAction(SQLObject object, IGlossaryTableItemData glossaryTableItemData) {
		super(object);
		
		setText( LABEL );
		
		// Without item data, _newGlossary stays null, and run then creates a default Glossary.
		if ( glossaryTableItemData == null )
			return;

		_newGlossary = NamingModelFactory.eINSTANCE.createGlossary();
		_newGlossary.setName(glossaryTableItemData.getName());
		
		// The abstract command runs at construction time, on a Glossary not yet placed in any
		// container, before run adds it.
		ICommand command = getCommandFactory().createModifyAbstractCommand(_newGlossary, 
				glossaryTableItemData.getAnnotationAbstract());

		if ( command != null )	
			execute(command);
	}
	
	public void run()
	{
		SQLObject inputObject = getInputObject();
		if (inputObject == null)
			return;
		
		// Only these two container types are handled; any other input does nothing, matching
		// isEnabled.
		if (!( inputObject instanceof NamingStandard ) && !( inputObject instanceof Glossary ))
			return;
						
		IDataToolsCommand command = null;

		// Both Cases:  The object the user selected will be the container of the new Glossary we are creating			
		if(inputObject instanceof NamingStandard) {
			if ( _newGlossary != null ) 
				command = getCommandFactory().createGlossaryCommand((NamingStandard)inputObject, _newGlossary);
			else	
				command = getCommandFactory().createNewGlossaryCommand((NamingStandard)inputObject);
		}
		else {
			if ( _newGlossary != null ) 
				command = getCommandFactory().createGlossaryCommand( (Glossary)inputObject, _newGlossary);
			else
				command = getCommandFactory().createNewGlossaryCommand( (Glossary)inputObject);
		}

		if (command == null) 
			return;
				
		execute(command);
		
		// Replaces _newGlossary with the first Glossary the command reports, so getNewGlossary
		// returns the object that was actually added. If no Glossary is reported, the earlier
		// value stays.
		Collection affectedObjects = command.getAffectedObjects();
		Iterator i = affectedObjects.iterator();
		while(i.hasNext()){
			Object obj = i.next();
			if(obj instanceof Glossary ){
				_newGlossary = (Glossary)obj;
				break;
			}
		}
		
	}

	public Glossary getNewGlossary() {
		return _newGlossary;
	}//getNewGlossary!
	
	public boolean isEnabled()
	{		
		SQLObject inputObject = getInputObject();
		if (inputObject != null)
		{
			if(inputObject instanceof NamingStandard || inputObject instanceof Glossary){
				return true;
			}
		}
		
		return false;
	}

}//AddGlossaryAction!
