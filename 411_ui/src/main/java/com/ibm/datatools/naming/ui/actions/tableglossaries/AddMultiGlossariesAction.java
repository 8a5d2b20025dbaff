/*
 * Adds several Glossaries to the input NamingStandard or Glossary in one run. The caller creates
 * the action with the count, then calls addGlossary once per item. Each call creates and names a
 * Glossary and queues a command that sets its abstract. run builds one creation command per slot,
 * using the prepared Glossary or a default one for any slot addGlossary never filled. It executes
 * the queued abstract commands before the creation commands, each batch as one composite
 * transactional command.
 */
package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.datatools.naming.ui.editors.IGlossaryTableItemData;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;

public class AddMultiGlossariesAction extends AbstractAction {

	public static final String LABEL = NamingUIResources.TOOLTIP_CREATE_NEW_GLOSSARY;

	private CompositeTransactionalCommand _compTransCmdCreateAbstracts = null;
	private CompositeTransactionalCommand _compTransCmdCreateGlossaries = null;
	
	private Glossary[] _newGlossaries = null;
	/**
	 * Next free slot in _newGlossaries. Each addGlossary call fills one slot, so at most
	 * nNumGlossaries calls are allowed before the index runs past the array.
	 */
	private int _idxGlossary = 0;
	private int _nNumGlossaries = 0;
	
	// object is the NamingStandard or Glossary that will contain the new Glossaries;
	// nNumGlossaries is the number of Glossaries added at once
	public AddMultiGlossariesAction(SQLObject object, int nNumGlossaries) {
		super(object);

		setId("#AddMultiGlossaries");
		setText( LABEL );
		
		_nNumGlossaries = nNumGlossaries;
		// Fixed-size array; slots left null get default Glossaries in run.
		_newGlossaries = new Glossary[nNumGlossaries];
		
		_compTransCmdCreateAbstracts = new CompositeTransactionalCommand(DataToolsPlugin.getDefault().getEditingDomain(),LABEL);
		_compTransCmdCreateGlossaries = new CompositeTransactionalCommand(DataToolsPlugin.getDefault().getEditingDomain(),LABEL);
		
	}
	
	public void addGlossary(IGlossaryTableItemData glossaryTableItemData) {
				
		if ( glossaryTableItemData == null )
			return;

		_newGlossaries[_idxGlossary] = NamingModelFactory.eINSTANCE.createGlossary();
		_newGlossaries[_idxGlossary].setName(glossaryTableItemData.getName());
		
		ICommand command = getCommandFactory().createModifyAbstractCommand(_newGlossaries[_idxGlossary], 
				glossaryTableItemData.getAnnotationAbstract());

		if ( command != null )	
			_compTransCmdCreateAbstracts.add(command);
		_idxGlossary++;
		
	}//addGlossary!
	
	public void run()
	{
		SQLObject inputObject = getInputObject();
		if (inputObject == null)
			return;
		
		if (!( inputObject instanceof NamingStandard ) && !( inputObject instanceof Glossary ))
			return;
		
		IDataToolsCommand command = null;
		
		for ( int iX = 0; iX < _nNumGlossaries; iX++ )
		{
			// Both Cases:  The object the user selected will be the container of the new Glossary we are creating			
			if(inputObject instanceof NamingStandard) {
				if ( _newGlossaries[iX] != null ) 
					command = getCommandFactory().createGlossaryCommand((NamingStandard)inputObject, _newGlossaries[iX]);
				else	
					command = getCommandFactory().createNewGlossaryCommand((NamingStandard)inputObject);
			}
			else {
				if ( _newGlossaries[iX] != null ) 
					command = getCommandFactory().createGlossaryCommand( (Glossary)inputObject, _newGlossaries[iX]);
				else
					command = getCommandFactory().createNewGlossaryCommand( (Glossary)inputObject);
			}
			
			_compTransCmdCreateGlossaries.add(command);
			
		}//for

		// Nothing is executed when no creation command was queued, as happens when nNumGlossaries
		// is 0.
		if ( _compTransCmdCreateGlossaries.size() == 0 )
			return;

		System.out.println("execute AddGlossaryAction()");
		
		// The abstracts are set first, on Glossaries that are not yet contained anywhere; the
		// creation commands then add those same objects.
		this.execute(_compTransCmdCreateAbstracts);
		this.execute(_compTransCmdCreateGlossaries);
		
	}//run!
	
}//AddMultiGlossariesAction!
