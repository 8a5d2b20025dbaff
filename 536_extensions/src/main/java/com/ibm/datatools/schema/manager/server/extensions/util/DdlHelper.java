/*
 * Produces DDL scripts for one selected SQL model object: either full creation DDL, or delta DDL
 * built from the changes recorded against the model. The constructor resolves the object's
 * database and its database definition, which supply the generators and the statement terminator.
 * Both generation paths first set generator options such as quoted identifiers and fully qualified
 * names, then run the generator through the plugin command manager. The delta path saves the
 * option values beforehand and restores them afterwards. Messages written during generation
 * collect in one callback that every call on the same instance shares.
 */
package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.DataToolsChangeRecorder;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.internal.core.util.CoreDeltaDdlGenerator;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.fe.GenericDeltaDdlGenerator;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.swt.SWT;

public class DdlHelper {

	private Database database;
	private DatabaseDefinition databaseDefinition;
	private SQLObject selectedObject;
	private DDLGenerator ddlGenerator;
	
	/**
	 * The message list grows with every generation call made on this helper and is never cleared
	 * here, so getDDLCallBackMessages returns messages from all earlier runs as well.
	 */
	private IEngineeringCallBack generatorCallBack = new IEngineeringCallBack(){

		private List messages = new ArrayList();
		
		public String[] getMessages()
		{
			return (String[])messages.toArray(new String[messages.size()]);
		}
		
		public void writeMessage(String message)
		{
			messages.add(message);
		}
	};
	
	/**
	 * The definition looked up here can be null; getDDLGenerator checks for that before using it.
	 */
	public DdlHelper(SQLObject sqlObject)
	{
		
		selectedObject = sqlObject;		
		database = SQLObjectUtilities.getDatabase(selectedObject);
		databaseDefinition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(database);
		
	}
	
	private static DataToolsChangeRecorder getChangeRecorder(EObject root){
		return ChangeUtilities.getChangeRecorder(root);
	}	
	
	/**
	 * Returns null when the selected object has no change recorder. If the recorder is not
	 * recording, an error dialog is shown and the returned wrap's DDL stays null. The options are
	 * restored in both cases.
	 */
	public DDLWrap generateDeltaDDL(final SQLObject[] dependents) {
		
		final DataToolsChangeRecorder changeRecorder = getChangeRecorder(selectedObject);		
		if (changeRecorder == null)
			return null;
		
		// The cast assumes the definition's delta generator is a GenericDeltaDdlGenerator.
		final GenericDeltaDdlGenerator generator = (GenericDeltaDdlGenerator) databaseDefinition.getDeltaDDLGenerator();		
		EngineeringOption[] options = generator.getOptions();
		// The snapshot shares its indices with options. Null entries keep the default false and
		// are skipped when the values are restored.
		boolean[] oldvalues = new boolean[options.length];
		for (int i=0; i<options.length; i++)
		{
			if (options[i] != null)
			{
				oldvalues[i] = options[i].getBoolean();
			}
		}
		
		for (int i=0; i<options.length; i++)
		{
			EngineeringOption option = options[i];
			if (option == null)
				continue;
			// Informix gets unquoted identifiers and every other product gets quoted ones.
			if (option.getId().equals("GENERATE_QUOTED_IDENTIFIER")){ //$NON-NLS-1$
				if ("Informix".equals(databaseDefinition.getProduct()))
					option.setBoolean(false);
				else
					option.setBoolean(true);
			}
			else if (option.getId().equals("GENERATE_FULLY_QUALIFIED_NAME")){ //$NON-NLS-1$
				option.getBoolean();
				option.setBoolean(true);
			}
		}
		
		// Passing the full DDL generator here also fills the cached ddlGenerator field as a side
		// effect of getDDLGenerator.
		if (generator instanceof CoreDeltaDdlGenerator)
		{
			((CoreDeltaDdlGenerator)generator).getDdlGeneratorOptionsForDeltaDdl(getDDLGenerator(), new SQLObject[]{selectedObject});
		}
		
		// The wrap carries the options and their saved values into the runnable so it can restore
		// them after generation.
		final DDLWrap wrap = new DDLWrap();
		wrap.options = options;
		wrap.oldOptions = oldvalues;
		
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
			
			public void run(){
				
				if (!changeRecorder.isRecording()){
					String errorMsg2 = SchemaManagerMessages.Error_Generating_DDL;
					new MessageHelper().showErrorMsg(errorMsg2, SchemaManagerMessages.Error_Title, SWT.ICON_ERROR);
				}
				else
				{
					ChangeDescription changeDescription = changeRecorder.getDataToolsChangeDescription();
					if (generator instanceof CoreDeltaDdlGenerator)
					{
						wrap.deltaDDL = ((CoreDeltaDdlGenerator)generator).generateDeltaDDL(selectedObject, changeDescription, dependents, new NullProgressMonitor(), generatorCallBack);
						// These flags are only ever switched to true, so a wrap keeps its default
						// false unless the generator reports otherwise.
						if (((CoreDeltaDdlGenerator)generator).isDataPreservationRequired())
							wrap.dataPreservationRequired = true;
					}
					else
					{
						wrap.deltaDDL = generator.generateDeltaDDL(selectedObject, changeDescription, dependents, new NullProgressMonitor());
					}
					if (generator.isDestructive())
						wrap.destructive = true;
				}

				// restore the option values saved before generation
				for (int i=0; i<wrap.options.length; i++)
				{
					if (wrap.options[i] != null)
					{
						wrap.options[i].setBoolean(wrap.oldOptions[i]);
					}					
				}				
			}
			
		});
		return wrap;
	}
	
	/**
	 * The options changed here are not restored afterwards, so they stay set on the cached
	 * generator. The first matching id wins, so an option matched by id is never touched by the
	 * category branch.
	 */
	protected void prepareDDLGeneratorOptions(){
		DDLGenerator ddlGenerator = getDDLGenerator();
		EngineeringOption[] ddlGenOptions = ddlGenerator.getOptions(new SQLObject[]{selectedObject});
		for (int i=0; i<ddlGenOptions.length; i++)
		{
			EngineeringOption option = ddlGenOptions[i];
			if (option == null)
				continue;
			if (option.getId().equals("GENERATE_FULLY_QUALIFIED_NAME")){ //$NON-NLS-1$
				option.setBoolean(true);
			}
			else if (option.getId().equals("GENERATE_QUOTED_IDENTIFIER")){ //$NON-NLS-1$
				if ("Informix".equals(databaseDefinition.getProduct())){
					option.setBoolean(false);
				}
				else {
					// Users and groups are emitted without quoted identifiers even on products
					// that quote everything else.
					if (selectedObject instanceof User || selectedObject instanceof Group)
						option.setBoolean(false);
					else
						option.setBoolean(true);
				}
			}
			else if(option.getCategory().getId().equals("GENERATE_ELEMENTS")){ //$NON-NLS-1$
				// For a Table the element options keep their current values. For any other object
				// every option in that category is switched on.
				if(!(selectedObject instanceof Table))
					option.setBoolean(true);				
			}
			else if (option.getId().equals("GENERATE_IN_TABLESPACE_CLAUSE"))  //$NON-NLS-1$
        	{
        		option.setBoolean(true);
        	}
		
		}
	}
	
	/**
	 * Lazily caches the definition's generator. It returns null while the definition is null.
	 */
	private DDLGenerator getDDLGenerator(){
		if (ddlGenerator == null && databaseDefinition != null)
			ddlGenerator = databaseDefinition.getDDLGenerator();
		return ddlGenerator;
	}
	
	public IEngineeringCallBack getDDLCallBackMessages(){
		return generatorCallBack;
	}
	
	/**
	 * Reads the ddlGenerator field directly. That field is set because prepareDDLGeneratorOptions
	 * calls getDDLGenerator first, so the two lines must stay in this order.
	 */
	public String[] generateDDL(){
		prepareDDLGeneratorOptions();		
		final DDLWrap wrap = new DDLWrap();
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
			
			public void run(){
				wrap.deltaDDL = ddlGenerator.generateDDL(
						new SQLObject[]{selectedObject}, 
						new NullProgressMonitor(),
						generatorCallBack);						
			}
			
		});
		return wrap.deltaDDL;		
	}
	
	/**
	 * Appends the terminator and CRLF after every statement, including the last. For example,
	 * ["A","B"] with ";" gives "A;\r\nB;\r\n". A null or empty array gives "".
	 */
	public String concatDDLs(String[] ddls){
		String termination = getSQLTerminatorCharacter();
		String ddl = "";  //$NON-NLS-1$
		String sp = "\r\n";		 //$NON-NLS-1$
		if(ddls != null){
			for (int count = 0; count < ddls.length; count++){
				ddl += ddls[count] + termination + sp;
			}
			return ddl;
		}
		else
			return ddl;
	}
	
	public String getSQLTerminatorCharacter(){
		return databaseDefinition.getSQLTerminationCharacter();
	}

	/**
	 * Result holder filled inside the command runnable. Both flags default to false, and getDDL
	 * returns null if generation never ran or failed the recording check.
	 */
	public class DDLWrap{
		boolean dataPreservationRequired = false;
		public boolean isDataPreservationRequired(){
			return dataPreservationRequired;
		}
		private boolean destructive = false;
		public boolean isDestructive(){
			return destructive;
		}
		
		EngineeringOption[] options = null;
		boolean[] oldOptions = null;
		String[] deltaDDL;
		
		public String[] getDDL(){
			return deltaDDL;
		}
	}
}
