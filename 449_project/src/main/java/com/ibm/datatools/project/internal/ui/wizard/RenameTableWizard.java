/*
 * Renames a table in a data model through a three-page wizard, and can also rewrite the views and
 * object names that depend on the old name. The first page's two flags steer navigation to the
 * view-reference options, then the name-update options, and either step can be skipped. On finish,
 * one composite command is built and handed to the plugin's command manager. It holds the table
 * rename, rewrites of view SQL that refers to the old table, and renames of keys, indexes, views,
 * triggers and constraints whose names match the naming-standard preferences. addPages must run
 * first, since the page fields start as null.
 */
package com.ibm.datatools.project.internal.ui.wizard;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.ValueExpressionHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class RenameTableWizard extends Wizard {
	/**
	 * Name of the table when the wizard opened. Every rewrite searches for this text, and the
	 * table object itself keeps the old name until the composed command runs at the end of
	 * performFinish.
	 */
	protected String oldName = null;
	/**
	 * Table being renamed. It is also compared against view dependency targets and foreign key
	 * tables when deciding which references to rewrite.
	 */
	protected Table table = null;
	
    /**
     * Label given to the wizard's composite command and to each set command it creates.
     */
    protected final static String LABEL = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_LABEL;
    
	    // Wizard pages
	private RenameTableNewNameWizardPage newNameWizardPage = null;
	/**
	 * Created in addPages and read in getNextPage and performFinish. It is null until addPages
	 * runs.
	 */
	private UpdateViewExpressionWizardPage updateViewRefWizardPage = null;
	private UpdateReferenceNameWizardPage updateNamesWizardPage = null;
	
    /**
     * Scope codes for updateViewReferences: only the renamed table's schema, or every schema of
     * its database. Name updates use scope strings instead.
     */
    public static final int SEARCHSCOPE_SCHEMA = 0;
    public static final int SEARCHSCOPE_MODEL = 1;
    

	/**
	 * Page names passed to the page constructors when addPages builds them.
	 */
	private static String NEW_NAME_WIZARD_PAGE_NAME = "com.ibm.datatools.project.ui.explorer.wizards.newNamePage"; //$NON-NLS-1$ 
    private static String UPDATE_VIEWREF_OPTIONS_WIZARD_PAGE_NAME = "com.ibm.datatools.project.ui.explorer.wizards.updateViewRefOptionsPage"; //$NON-NLS-1$ 
    private static String UPDATE_NAME_OPTIONS_WIZARD_PAGE_NAME = "com.ibm.datatools.project.ui.explorer.wizards.updateNameOptionsPage"; //$NON-NLS-1$ 

    /**
     * Keys for each kind of dependent object. Each one is the PreferenceUtil key for that kind's
     * naming standard and also the selector that updateNames dispatches on. performFinish passes
     * the same values as literals.
     */
    private static final String INDEX = "index_key";
    private static final String FK = "foreign_key_key";
    private static final String PK = "primary_key_key";
    private static final String CHECK_CONSTRAINT = "check_constraint_key";
    private static final String UNIQUE_CONSTRAINT = "unique_constraint_key";
    private static final String VIEW = "view_key";
    private static final String TRIGGER = "trigger_key";

	/**
	 * Reads the table's current name at once, so the table must be non-null. This old name is what
	 * every later search looks for.
	 */
	public RenameTableWizard(Table table) {
		super();
		this.table = table;
		this.oldName = table.getName();

        setWindowTitle(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_RENAME_TABLE_LABEL);
	}
	
	/**
	 * Pages are added in this order. The default navigation used in getNextPage relies on the
	 * name-options page being last.
	 */
	public void addPages() {
		newNameWizardPage = new RenameTableNewNameWizardPage(NEW_NAME_WIZARD_PAGE_NAME, oldName);
		addPage(newNameWizardPage);

		updateViewRefWizardPage = new UpdateViewExpressionWizardPage(UPDATE_VIEWREF_OPTIONS_WIZARD_PAGE_NAME);
		addPage(updateViewRefWizardPage);
		
		updateNamesWizardPage = new UpdateReferenceNameWizardPage(UPDATE_NAME_OPTIONS_WIZARD_PAGE_NAME);
		addPage(updateNamesWizardPage);

    }

	/**
	 * Routes from the first page by its two flags. A view update, with or without name updates,
	 * goes to the view page. Name updates alone go to the name page. Neither flag ends the wizard,
	 * because there is no next page.
	 */
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		
		if( page instanceof RenameTableNewNameWizardPage ) {

			if (newNameWizardPage.isUpdateNames() && newNameWizardPage.isUpdateViewReference() ){
				return updateViewRefWizardPage;
			}else if (newNameWizardPage.isUpdateNames() && !newNameWizardPage.isUpdateViewReference() ){
				return updateNamesWizardPage;
			}else if (!newNameWizardPage.isUpdateNames() && newNameWizardPage.isUpdateViewReference() ){
				return updateViewRefWizardPage;
			}else if (!newNameWizardPage.isUpdateNames() && !newNameWizardPage.isUpdateViewReference()){
				return null;
			}else{
				return page;
			}
		}
		
		else if( page instanceof UpdateViewExpressionWizardPage ){
			if (newNameWizardPage.isUpdateNames()){
				return updateNamesWizardPage;
			}
			return null;
		}
		
		// Any other page, in practice the name page, falls back to Wizard's page order. That order
		// yields null because the name page was added last.
		return super.getNextPage(page);
	}
	
	/**
	 * Whether Finish is allowed depends on the current page. The first two pages must report
	 * themselves complete, while any other page, including the name page, always allows finishing.
	 */
	public boolean canFinish() {
		boolean canFinish = false;
		IWizardContainer container = getContainer();
		IWizardPage currentPage = container.getCurrentPage();
		
		
		if( currentPage instanceof RenameTableNewNameWizardPage ) {
			canFinish = ((RenameTableNewNameWizardPage)currentPage).isPageComplete();
		}
		else if( currentPage instanceof UpdateViewExpressionWizardPage ) {
			canFinish = ((UpdateViewExpressionWizardPage)currentPage).isPageComplete();
		} else
			canFinish = true;
		
		return canFinish;
	}
	
	/**
	 * Builds a single composite command, executes it once, and returns true so the wizard closes.
	 * Nothing in the model changes before that final execute, so every helper below still sees the
	 * table under its old name while it builds patterns and reads names.
	 */
	public boolean performFinish() {
		
    	String newTableName = newNameWizardPage.getNewTableName();
    	
    	boolean isViewRefUpdate = newNameWizardPage.isUpdateViewReference();
    	boolean isNameUpdate = newNameWizardPage.isUpdateNames();
    	
    	DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);	
    	// The feature to set is looked up by its index in the table's EClass. The other set
    	// commands in this class look their feature up by name.
    	EStructuralFeature feature = table.eClass().getEStructuralFeature(1);
    	// The table rename is composed first, so it comes before the dependent changes in the same
    	// composite.
    	cmd.compose(CommandFactory.INSTANCE.createSetCommand(LABEL, table, feature, newTableName));

    	// Handle View Update
    	if( isViewRefUpdate ) {
    		// The view page's radio choice maps to one of the two search scope codes.
    		int searchScope = updateViewRefWizardPage.isSchemaScopeSelected() ? SEARCHSCOPE_SCHEMA : SEARCHSCOPE_MODEL;
    		boolean caseSensitive = updateViewRefWizardPage.isCaseSensitiveSelected();

    		ICommand command = updateViewReferences(table, oldName, newTableName, caseSensitive, searchScope);
    		
    		
    		// Commands that are null or cannot execute are not composed, so a failed step leaves
    		// the table rename and the other steps in place.
    		if( command != null && command.canExecute() )
    			cmd.compose(command);
    	}
    	
    	// Each object kind ticked on the name page adds its own sub-command, in the order primary
    	// key, foreign key, index, view, trigger, check constraint, unique constraint. The scope
    	// string (table, schema or model) and the case flag apply to all of them. The literal keys
    	// passed below equal the class constants that updateNames compares against.
    	if( isNameUpdate ) {
    		String updateScope = updateNamesWizardPage.getNameUpdateScope();
    		boolean caseSensitive = updateNamesWizardPage.isCaseSensitiveSelected();
    		
    		ICommand command = null;
    		
    		if( updateNamesWizardPage.isUpdatePKName() ){
        		// updateNames returns null when its helper throws, and the check below filters
        		// that out.
        		command = updateNames(table, oldName, newTableName, caseSensitive, updateScope, "primary_key_key");
        		if( command != null && command.canExecute() )
        			cmd.compose(command);
    		}
    		
    		if( updateNamesWizardPage.isUpdateFKName() ){
        		command = updateNames(table, oldName, newTableName, caseSensitive, updateScope, "foreign_key_key");
        		if( command != null && command.canExecute() )
        			cmd.compose(command);
    		}
    		
    		if( updateNamesWizardPage.isUpdateIndexName() ){
        		command = updateNames(table, oldName, newTableName, caseSensitive, updateScope, "index_key");
        		if( command != null && command.canExecute() )
        			cmd.compose(command);
    		}

    		if( updateNamesWizardPage.isUpdateViewName() ){
        		command = updateNames(table, oldName, newTableName, caseSensitive, updateScope, "view_key");
        		if( command != null && command.canExecute() )
        			cmd.compose(command);
    		}
    		
    		if( updateNamesWizardPage.isUpdateTriggerName() ){
        		command = updateNames(table, oldName, newTableName, caseSensitive, updateScope, "trigger_key");
        		if( command != null && command.canExecute() )
        			cmd.compose(command);
    		}
    		
    		if( updateNamesWizardPage.isUpdateCheckConstraintName() ){
        		command = updateNames(table, oldName, newTableName, caseSensitive, updateScope, "check_constraint_key");
        		if( command != null && command.canExecute() )
        			cmd.compose(command);
    		}
    		
    		if( updateNamesWizardPage.isUpdateUniqueConstraintName() ){
        		command = updateNames(table, oldName, newTableName, caseSensitive, updateScope, "unique_constraint_key");
        		if( command != null && command.canExecute() )
        			cmd.compose(command);
    		}

    	}
    	
    	
        // Executes the whole composite through the plugin's command manager, so the table rename
        // and all dependent updates are submitted together.
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		return true;
	}
	

	/**
	 * Walks every view in the chosen scope. For each view whose rewritten SQL differs from its
	 * current SQL, it composes a command that replaces the view's query expression with a new one
	 * holding the rewritten text. A scope code other than the two constants leaves the schema list
	 * empty and yields an empty composite.
	 */
	private ICommand updateViewReferences(Table renamedTable, String oldName, String newName, boolean caseSensitive, int searchScope) {
    	List<Schema> schemaList = new ArrayList<Schema>();
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);

    	try {

    		if(searchScope == SEARCHSCOPE_SCHEMA)
    			schemaList.add(renamedTable.getSchema());
    		else if( searchScope == SEARCHSCOPE_MODEL )
    			schemaList = ModelHelper.getDatabase(renamedTable.getSchema()).getSchemas();
    		
    		Iterator<Schema> schemasItor = schemaList.iterator();

    		while(schemasItor.hasNext()){

    			Schema schema = (Schema)schemasItor.next();
    			Iterator<Table> tablesItor = schema.getTables().iterator();
    			while( tablesItor.hasNext() ) {

    				Object tableObj = tablesItor.next();

    				// We only need view tables
    				if( tableObj instanceof ViewTable ) {
    					ViewTable viewTable = (ViewTable)tableObj;

    					// Replace the view's query expression when its SQL refers to the renamed table
    					String oldQuerySource = "";
    					QueryExpression qe = viewTable.getQueryExpression();
    					// Views without SQL text are left as they are.
    					if (qe != null && qe.getSQL() != null && qe.getSQL().length() > 0){
    						oldQuerySource = qe.getSQL();
    						String newQuerySource = getNewQuerySource(renamedTable, viewTable, oldName, newName, caseSensitive);
    						// The new SQL is stored only when it differs. A failed rewrite returns
    						// "", which is skipped so the view's SQL is kept.
    						if (!oldQuerySource.equals(newQuerySource) && newQuerySource.length() > 0){
        						// The new expression object is created through the element factory
        						// of the database definition registered for this schema's
        						// database. Setting a new object replaces the whole expression in
        						// one feature set.
        						DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema)).getDataModelElementFactory();
        						QueryExpressionDefault newExp = (QueryExpressionDefault)factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());
        						newExp.setSQL(newQuerySource);
        						// Unlike the table rename in performFinish, this feature is found
        						// by its name.
        						EStructuralFeature feature = viewTable.eClass().getEStructuralFeature("queryExpression");
								ICommand updateCmd = CommandFactory.INSTANCE.createSetCommand(LABEL, viewTable, feature, newExp);
        						
        						if (updateCmd != null && updateCmd.canExecute()){
        		        			cmd.compose(updateCmd);
        						}        							
    						}

    					}
    				}
    			}
    		}


    	} catch(Exception ex) {

    		// The error is printed, and any commands composed before it are still returned.
    		ex.printStackTrace();

    	}
    	
    		return cmd;
	}
		
		
		/**
		 * Update primary key, foreign key, index, view, trigger, check constraint or unique constraint names
		 * 
		 * @param renamedTable
		 * @param oldName
		 * @param newName
		 * @param caseSensitive
		 * @param updateScope
		 * @param type - the naming standard key of the object kind to update
		 */
		private ICommand updateNames (Table renamedTable, String oldName, String newName, boolean caseSensitive, String updateScope, String type){
			ICommand cmd = null;
			
			try{
				if (type.equalsIgnoreCase(PK)){
					cmd = updatePKName(renamedTable, oldName, newName, caseSensitive);
				}else if (type.equalsIgnoreCase(FK)){
					cmd = updateFKName(renamedTable, oldName, newName, updateScope, caseSensitive);
				}else if (type.equalsIgnoreCase(CHECK_CONSTRAINT)){
					cmd = updateCheckConstraintName(renamedTable, oldName, newName, caseSensitive);
				}else if (type.equalsIgnoreCase(UNIQUE_CONSTRAINT)){
					cmd = updateUniqueCheckConstraint(renamedTable, oldName, newName, caseSensitive);
				}else if (type.equalsIgnoreCase(VIEW)){
					cmd = updateViewName(renamedTable, oldName, newName, updateScope, caseSensitive);
				}else if (type.equalsIgnoreCase(TRIGGER)){
					cmd = updateTriggerName(renamedTable, oldName, newName, caseSensitive);
				}else { //index
					cmd = updateIndexName(renamedTable, oldName, newName, updateScope, caseSensitive);
				}				
			}catch(Exception ex){
				ex.printStackTrace();
			}
						
			return cmd;
			
		}
		
		/**
		 * Update unique constraint names.
		 * 
		 * @param renamedTable
		 * @param oldTabelName
		 * @param newTableName
		 * @param caseSensitive
		 * @return
		 */
		private ICommand updateUniqueCheckConstraint (Table renamedTable, String oldTabelName, String newTableName, boolean caseSensitive){
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			
			String newName = "";
			
			// The pattern is built once, from the table's name, which is still the old name at
			// this point.
			String patternString = getMatchPattern(renamedTable, UNIQUE_CONSTRAINT);
			
			if (renamedTable instanceof BaseTable){
				BaseTable baseTable = (BaseTable)renamedTable;
				
				List<UniqueConstraint> uniqueCons = baseTable.getUniqueConstraints();
				
				for (int i = 0; i<uniqueCons.size(); i++){
					
					boolean match = false;

					UniqueConstraint constraint = uniqueCons.get(i);
					
					if (caseSensitive){
						// matches() requires the whole name to fit the pattern, not just a part of
						// it.
						match = Pattern.compile(patternString).matcher(constraint.getName()).matches();
					}else{
						match = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE).matcher(constraint.getName()).matches();
					}

					if (match){
						// The new name comes from putting the old and new table names into the
						// standard, not from the match above.
						newName = getNewUniqueConstraintName(constraint, oldTabelName, newTableName, caseSensitive);
						EStructuralFeature feature = constraint.eClass().getEStructuralFeature("name");
						ICommand command = CommandFactory.INSTANCE.createSetCommand(LABEL, constraint, feature, newName);
						if (command != null && command.canExecute()){
							cmd.compose(command);
						}
					}

				}
				
			}
			
			return cmd;
		}

		/**
		 * @param constraint
		 * @param oldTableName
		 * @param newTableName
		 * @param caseSensitive
		 * @return
		 */
		private String getNewUniqueConstraintName (UniqueConstraint constraint, String oldTableName, String newTableName, boolean caseSensitive){
			String newName = "";
			String  oldBaseName = "";
			String newBaseName = "";
			String namingStandard = PreferenceUtil.getString(UNIQUE_CONSTRAINT);
			String columnName = "";
			if( namingStandard.contains("{table}") ){
				oldBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", oldTableName);
				newBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", newTableName);
			}
			
			// {column} is filled with the first member's name. When the standard has no {table},
			// both bases start from the raw standard so that {column} can still be filled.
			if( namingStandard.contains("{column}") ){
				if(oldBaseName.equals("")){
					oldBaseName = namingStandard;
					newBaseName = namingStandard;
				}
				// get the first column
				if (constraint.getMembers() != null && constraint.getMembers().size() >0){
					// With no members the column name stays empty, and the placeholder is simply
					// removed from both bases.
					columnName = ((Column)constraint.getMembers().get(0)).getName();
				}				
				oldBaseName = oldBaseName.replaceAll("\\{column\\}", columnName);
				newBaseName = newBaseName.replaceAll("\\{column\\}", columnName);
			}

			// The old base is compiled as a regular expression and the new base is used as a
			// replacement string, so characters special to either keep that meaning.
			if ( caseSensitive ) {
				newName = Pattern.compile(oldBaseName).matcher(constraint.getName()).replaceAll(newBaseName);
			} else {
				newName = Pattern.compile(oldBaseName, Pattern.CASE_INSENSITIVE).matcher(constraint.getName()).replaceAll(newBaseName);
			}	
			return newName;
		}
		
		/**
		 * Update trigger names.
		 * 
		 * @param renamedTable
		 * @param oldTabelName
		 * @param newTableName
		 * @param caseSensitive
		 * @return
		 */
		private ICommand updateTriggerName (Table renamedTable, String oldTabelName, String newTableName, boolean caseSensitive){
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			
			String newName = "";
			
			String patternString = getMatchPattern(renamedTable, TRIGGER);
			
				List triggers = renamedTable.getTriggers();
				
				for (int i = 0; i<triggers.size(); i++){
					Trigger trigger = (Trigger)triggers.get(i);
					
					
					boolean match = false;

					if (caseSensitive){
						match = Pattern.compile(patternString).matcher(trigger.getName()).matches();
					}else{
						match = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE).matcher(trigger.getName()).matches();
					}
					
					if (match){
						newName = getNewTriggerName(trigger, oldTabelName, newTableName, caseSensitive);
						EStructuralFeature feature = trigger.eClass().getEStructuralFeature("name");
						ICommand command = CommandFactory.INSTANCE.createSetCommand(LABEL, trigger, feature, newName);
						if (command != null && command.canExecute()){
							cmd.compose(command);
						}						
					}

				}
			
			return cmd;
		}
		
		/**
		 * @param trigger
		 * @param oldTableName
		 * @param newTableName
		 * @param caseSensitive
		 * @return
		 */
		private String getNewTriggerName (Trigger trigger, String oldTableName, String newTableName, boolean caseSensitive){
			String newName = "";
			String  oldBaseName = "";
			String newBaseName = "";
			String namingStandard = PreferenceUtil.getString(TRIGGER);
			String event = "";
			if( namingStandard.contains("{table}") ){
				oldBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", oldTableName);
				newBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", newTableName);
			}
			
			if( namingStandard.contains("{event}") ){
				if(oldBaseName.equals("")){
					oldBaseName = namingStandard;
					newBaseName = namingStandard;
				}

				// The event flags are checked in the order delete, insert, otherwise update. A
				// trigger flagged for several events gets the first letter found in that order.
				if (trigger.isDeleteType()){
					event = "D";
				}else if (trigger.isInsertType()){
					event = "I";
				}else {
					event = "U";
				}
				oldBaseName = PreferenceUtil.replaceAllNoExpression(oldBaseName, "\\{event\\}", event);
				newBaseName = PreferenceUtil.replaceAllNoExpression(newBaseName, "\\{event\\}", event);
			}

			if ( caseSensitive ) {
				newName = Pattern.compile(oldBaseName).matcher(trigger.getName()).replaceAll(newBaseName);
			} else {
				newName = Pattern.compile(oldBaseName, Pattern.CASE_INSENSITIVE).matcher(trigger.getName()).replaceAll(newBaseName);
			}	
			return newName;
		}
		 
		
		/**
		 * Update Primary Key name. 
		 * 
		 * @param renamedTable
		 * @param oldTabelName
		 * @param newTableName
		 * @param caseSensitive
		 * @return
		 */
		private ICommand updatePKName (Table renamedTable, String oldTabelName, String newTableName, boolean caseSensitive){
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			
			String newName = "";
			
			String patternString = getMatchPattern(renamedTable, PK);
			
			
			boolean match = false;
			
			if (renamedTable instanceof BaseTable){
				BaseTable baseTable = (BaseTable)renamedTable;
				PrimaryKey primaryKey = baseTable.getPrimaryKey();
				
				if (primaryKey != null){
					
					if (caseSensitive){
						match = Pattern.compile(patternString).matcher(primaryKey.getName()).matches();
					}else{
						match = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE).matcher(primaryKey.getName()).matches();
					}

					if (match){
						newName = getNewPKName(primaryKey, oldTabelName, newTableName, caseSensitive);
						EStructuralFeature feature = primaryKey.eClass().getEStructuralFeature("name");
						ICommand command = CommandFactory.INSTANCE.createSetCommand(LABEL, primaryKey, feature, newName);
						if (command != null && command.canExecute()){
							cmd.compose(command);
						}
						
					}					
				}
				
			}
			
			return cmd;
		}

		/**
		 * @param primaryKey
		 * @param oldTableName
		 * @param newTableName
		 * @param caseSensitive
		 * @return
		 */
		private String getNewPKName (PrimaryKey primaryKey, String oldTableName, String newTableName, boolean caseSensitive){
			String newName = "";
			String  oldBaseName = "";
			String newBaseName = "";
			String namingStandard = PreferenceUtil.getString(PK);
			String columnName = "";
			if( namingStandard.contains("{table}") ){
				oldBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", oldTableName);
				newBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", newTableName);
			}
			
			if( namingStandard.contains("{column}") ){
				if(oldBaseName.equals("")){
					oldBaseName = namingStandard;
					newBaseName = namingStandard;
				}
				// get the first column
				if (primaryKey.getMembers() != null && primaryKey.getMembers().size() >0){
					columnName = ((Column)primaryKey.getMembers().get(0)).getName();
					oldBaseName = oldBaseName.replaceAll("\\{column\\}", columnName);
					newBaseName = newBaseName.replaceAll("\\{column\\}", columnName);
				}
		
			}

			if ( caseSensitive ) {
				newName = Pattern.compile(oldBaseName).matcher(primaryKey.getName()).replaceAll(newBaseName);
			} else {
				newName = Pattern.compile(oldBaseName, Pattern.CASE_INSENSITIVE).matcher(primaryKey.getName()).replaceAll(newBaseName);
			}	
			return newName;
			
		}

		
		
		/**
		 * Update indexes. 
		 * 
		 * @param renamedTable
		 * @param oldTabelName
		 * @param newTableName
		 * @param updateScope
		 * @param caseSensitive
		 * @return
		 */
		private ICommand updateIndexName (Table renamedTable, String oldTabelName, String newTableName, String updateScope, boolean caseSensitive){
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			
			List indexsList = new ArrayList();
			indexsList.addAll(renamedTable.getIndex());

			String patternString = getMatchPattern(renamedTable, INDEX);
			
			String newName = "";
			
			for (int i = 0; i <indexsList.size(); i++){
				Index index = (Index)indexsList.get(i);
				
				boolean match = false;

				if (caseSensitive){
					match = Pattern.compile(patternString).matcher(index.getName()).matches();
				}else{
					match = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE).matcher(index.getName()).matches();
				}

				if (match){
					newName = getNewIndexName(index, oldTabelName, newTableName, caseSensitive);
					EStructuralFeature feature = index.eClass().getEStructuralFeature("name");
					ICommand command = CommandFactory.INSTANCE.createSetCommand(LABEL, index, feature, newName);
					if (command != null && command.canExecute()){
						cmd.compose(command);
					}					
				}

			}
			
			return cmd;
		}
		/**
		 * @param index
		 * @param oldTableName
		 * @param newTableName
		 * @param caseSensitive
		 * @return
		 */
		private String getNewIndexName (Index index, String oldTableName, String newTableName, boolean caseSensitive){
			String newName = "";
			String  oldBaseName = "";
			String newBaseName = "";
			String namingStandard = PreferenceUtil.getString(INDEX);
			String columnName = "";
			if( namingStandard.contains("{table}") ){
				oldBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", oldTableName);
				newBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", newTableName);
			}
			
			if( namingStandard.contains("{column}") ){
				if(oldBaseName.equals("")){
					oldBaseName = namingStandard;
					newBaseName = namingStandard;
				}
				// get the first column
				if (index.getMembers() != null && index.getMembers().size() >0){
					columnName = ((IndexMember)index.getMembers().get(0)).getColumn().getName();
				}				
				oldBaseName = oldBaseName.replaceAll("\\{column\\}", columnName);
				newBaseName = newBaseName.replaceAll("\\{column\\}", columnName);
			}

			if ( caseSensitive ) {
				newName = Pattern.compile(oldBaseName).matcher(index.getName()).replaceAll(newBaseName);
			} else {
				newName = Pattern.compile(oldBaseName, Pattern.CASE_INSENSITIVE).matcher(index.getName()).replaceAll(newBaseName);
			}	
			return newName;
			
		}

		
		/**
		 * Update Check Constraint name
		 * 
		 * @param renamedTable
		 * @param oldTabelName
		 * @param newTableName
		 * @param caseSensitive
		 * @return
		 */
		private ICommand updateCheckConstraintName (Table renamedTable, String oldTabelName, String newTableName, boolean caseSensitive){
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			
			String newName = "";

			String patternString = getMatchPattern(renamedTable, CHECK_CONSTRAINT);
			
			if (renamedTable instanceof BaseTable){
				BaseTable baseTable = (BaseTable)renamedTable;
				
				List constraints = baseTable.getConstraints();
				
				for (int i = 0; i<constraints.size(); i++){
					Constraint constraint = (Constraint)constraints.get(i);
					
					boolean match = false;

					if (constraint instanceof CheckConstraint){
					
						if (caseSensitive){
							match = Pattern.compile(patternString).matcher(constraint.getName()).matches();
						}else{
							match = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE).matcher(constraint.getName()).matches();
						}

						if (match){
							newName = getNewCheckConstraintName(baseTable, constraint.getName(), oldTabelName, newTableName, caseSensitive);
							EStructuralFeature feature = constraint.eClass().getEStructuralFeature("name");
							ICommand command = CommandFactory.INSTANCE.createSetCommand(LABEL, constraint, feature, newName);
							if (command != null && command.canExecute()){
								cmd.compose(command);
							}
						}
					}
				}
				
			}
			
			return cmd;
		}
		
		/**
		 * Update FK Constraint name
		 * 
		 * @param renamedTable
		 * @param oldTabelName
		 * @param newTableName
		 * @param updateScope - table, schema or model
		 * @param caseSensitive
		 * @return
		 */
		private ICommand updateFKName (Table renamedTable, String oldTabelName, String newTableName, String updateScope, boolean caseSensitive){
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			
			
			List childTableList = new ArrayList();
			List parentTableList = new ArrayList();
			
			childTableList = getTableList(renamedTable, updateScope);
			parentTableList = getTableList(renamedTable, "model");
			
			
			String newName = "";
			
			for (int i=0; i<childTableList.size();i++){
				BaseTable baseTable = (BaseTable)childTableList.get(i);
				
				// One pattern per child table, combining that child's name with every model table
				// as the parent.
				String patternString = getFKMatchPattern(baseTable, parentTableList);
				List foreignKeys = baseTable.getForeignKeys();
				
				for (int j=0; j<foreignKeys.size(); j++){
					boolean childMatch = false;
					boolean parentMatch = false;
					
					ForeignKey foreignKey = (ForeignKey)foreignKeys.get(j);
					// Both tests can succeed for a key that references its own table. getNewFKName
					// then substitutes both names.
					if (foreignKey.getReferencedTable().equals(renamedTable)){
						if (caseSensitive){
							parentMatch = Pattern.compile(patternString).matcher(foreignKey.getName()).matches();
						}else{
							parentMatch = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE).matcher(foreignKey.getName()).matches();
						}						
					}
					
					if (foreignKey.getBaseTable().equals(renamedTable)){
						if (caseSensitive){
							childMatch = Pattern.compile(patternString).matcher(foreignKey.getName()).matches();
						}else{
							childMatch = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE).matcher(foreignKey.getName()).matches();
						}						
					}
					
					//set new names
					if (childMatch){
						if (parentMatch){
							newName = getNewFKName(foreignKey, oldTabelName, newTableName, "both", caseSensitive);
						}else{
							newName =  getNewFKName(foreignKey, oldTabelName, newTableName, "child", caseSensitive);
						}
					}else if (parentMatch){
						newName =  getNewFKName(foreignKey, oldTabelName, newTableName, "parent", caseSensitive);
					}
					
					// Only keys that matched on some side get a set command, so a newName left
					// over from an earlier key is never applied to a key that did not match.
					if (childMatch || parentMatch){
						EStructuralFeature feature = foreignKey.eClass().getEStructuralFeature("name");
						ICommand command = CommandFactory.INSTANCE.createSetCommand(LABEL, foreignKey, feature, newName);
						if (command != null && command.canExecute()){
							cmd.compose(command);
						}						
					}
					
					
				}
				
			}
			
			return cmd;
		}
		
		
		
		/**
		 * @param type - possible values: child, parent, both
		 */
		private String getNewFKName(ForeignKey foreignKey, String oldTableName, String newTableName, String type, boolean caseSensitive){
			
			String oldName = foreignKey.getName();
			String newName = oldName;
			String namingStandard = PreferenceUtil.getString(FK);			
			String oldBaseName = "";
			String newBaseName = "";
			
			if (type.equalsIgnoreCase("child")){
				if( namingStandard.contains("{child}") ){
					String parentName = foreignKey.getReferencedTable().getName();
					namingStandard = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{parent\\}", parentName);
					oldBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{child\\}", oldTableName);
					newBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{child\\}", newTableName);
					if ( caseSensitive ) {
						newName = Pattern.compile(oldBaseName).matcher(oldName).replaceAll(newBaseName);
					} else {
						newName = Pattern.compile(oldBaseName, Pattern.CASE_INSENSITIVE).matcher(oldName).replaceAll(newBaseName);
					}
				}
			}else if (type.equalsIgnoreCase("parent")){
				if( namingStandard.contains("{parent}") ){
					String childName = foreignKey.getBaseTable().getName();
					namingStandard = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{child\\}", childName);
					oldBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{parent\\}", oldTableName);
					newBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{parent\\}", newTableName);			
					if ( caseSensitive ) {
						newName = Pattern.compile(oldBaseName).matcher(oldName).replaceAll(newBaseName);
					} else {
						newName = Pattern.compile(oldBaseName, Pattern.CASE_INSENSITIVE).matcher(oldName).replaceAll(newBaseName);
					}
				}
				
			}else if (type.equalsIgnoreCase("both")){
				oldBaseName = "";
				newBaseName = "";
				if( namingStandard.contains("{child}") ){
					oldBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{child\\}", oldTableName);
					newBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{child\\}", newTableName);			
				}

				if( namingStandard.contains("{parent}") ){
					// When the standard lacks {child}, both bases start from the raw standard so
					// that {parent} is still filled.
					if(oldBaseName.equals("")){
						oldBaseName = namingStandard;
						newBaseName = namingStandard;
					}
					oldBaseName = PreferenceUtil.replaceAllNoExpression(oldBaseName, "\\{parent\\}", oldTableName);
					newBaseName = PreferenceUtil.replaceAllNoExpression(newBaseName, "\\{parent\\}", newTableName);
				}
				
				if ( caseSensitive ) {
					newName = Pattern.compile(oldBaseName).matcher(oldName).replaceAll(newBaseName);
				} else {
					newName = Pattern.compile(oldBaseName, Pattern.CASE_INSENSITIVE).matcher(oldName).replaceAll(newBaseName);
				}	
			}
			return newName;
		}
		
		/**
		 * Update View name
		 * 
		 * @param renamedTable
		 * @param oldTabelName
		 * @param newTableName
		 * @param updateScope - schema or model
		 * @param caseSensitive
		 * @return
		 */
		private ICommand updateViewName (Table renamedTable, String oldTabelName, String newTableName, String updateScope, boolean caseSensitive){
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LABEL);
			
		
	    	List schemaList = new ArrayList();

			if( updateScope.equalsIgnoreCase("schema")){
				schemaList.add(renamedTable.getSchema());
			}else if( updateScope.equalsIgnoreCase("model") ){
				schemaList = ModelHelper.getDatabase(renamedTable.getSchema()).getSchemas();
			}

    		Iterator schemasItor = schemaList.iterator();
    		
    		String newName = "";
    		String patternString = getMatchPattern(renamedTable, VIEW);

    		while(schemasItor.hasNext()){

    			Schema schema = (Schema)schemasItor.next();
    			Iterator tablesItor = schema.getTables().iterator();
    			while( tablesItor.hasNext() ) {

    				Object tableObj = tablesItor.next();

    				// We only need view tables
    				if( tableObj instanceof ViewTable ) {
    					
    					boolean match = false;

    					ViewTable view = (ViewTable)tableObj;   						
    										
    					if (caseSensitive){
    						match = Pattern.compile(patternString).matcher(view.getName()).matches();
    					}else{
    						match = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE).matcher(view.getName()).matches();
    					}						

    					// Only rename views that reference the renamed table
    					boolean refernceTo = referenceTo(renamedTable, view, oldTabelName, newTableName, caseSensitive);
    					
    					// referenceTo parses the SQL of every view, whether or not its name
    					// matched, because it runs before this test.
    					if (match && refernceTo) {
    						newName = getNewName(view.getName(), oldTabelName, newTableName, VIEW, caseSensitive);
    						EStructuralFeature feature = view.eClass().getEStructuralFeature("name");
    						ICommand command = CommandFactory.INSTANCE.createSetCommand(LABEL, view, feature, newName);
    						if (command != null && command.canExecute()){
    							cmd.compose(command);
    						}
    					} 
    				}
    			} 			
    		}
			return cmd;
		}
		
		/**
		 * For table scope, returns only the renamed table, whatever its type. For schema scope,
		 * returns all base tables of its schema. For model scope, returns all base tables of every
		 * schema in its database. Scope names are compared ignoring case, and any other value
		 * gives an empty list.
		 */
		private List getTableList(Table renamedTable, String updateScope){

			List tableList = new ArrayList();

			if (updateScope.equalsIgnoreCase("table")){
				tableList.add(renamedTable);				
			}else if (updateScope.equalsIgnoreCase("schema")){
				Schema schema = renamedTable.getSchema();
				Iterator tableIter = schema.getTables().iterator();
				while(tableIter.hasNext()){
					Table table = (Table)tableIter.next();
					if (table instanceof BaseTable){
						tableList.add(table);
					}
				}				
			}else if (updateScope.equalsIgnoreCase("Model")){
		    	List schemaList = ModelHelper.getDatabase(renamedTable.getSchema()).getSchemas();

		    	
		    	for (int i=0; i<schemaList.size(); i++){
		    	Schema schema = (Schema)schemaList.get(i);

				Iterator tableIter = schema.getTables().iterator();
				while(tableIter.hasNext()){
					Table table = (Table)tableIter.next();
					if (table instanceof BaseTable){
						tableList.add((BaseTable)table);
					}
				}				
		    	}
				
			}
		
			return tableList;
		}
		
		/**
		 * True if viewTable reference to renamedTable
		 * 
		 * @param renamedTable
		 * @param viewTable
		 * @param oldName
		 * @param newName
		 * @param caseSensitive
		 * @return
		 */
		private boolean referenceTo(Table renamedTable, ViewTable viewTable, String oldName, String newName, boolean caseSensitive){

			boolean referenceTo = false;

			String oldQuerySource = "";
			QueryExpression qe = viewTable.getQueryExpression();
			if (qe != null && qe.getSQL() != null && qe.getSQL().length() > 0){
				oldQuerySource = qe.getSQL();
				String newQuerySource = getNewQuerySource(renamedTable, viewTable, oldName, newName, caseSensitive);
				if (oldQuerySource.equals(newQuerySource) || newQuerySource.length() == 0){
					referenceTo =  false;
				}else{
					referenceTo = true;
				}

			}
			return referenceTo;
		}

		/**
		 * Get the pattern matching foreign key names of the child table: the foreign key
		 * naming standard followed by optional digits, with {child} replaced by the child
		 * table name and {parent} by each candidate parent table name (alternatives joined by "|").
		 *  
		 * @return
		 */
		private String getFKMatchPattern (Table child, List parentList){
			
			// The trailing \d* lets a numeric suffix follow the standard, so FK_ORDERS_CUSTOMERS
			// and FK_ORDERS_CUSTOMERS2 both match.
			String pattern = "\\d*";
			String standard = PreferenceUtil.getString(FK) + pattern;
			
			if (standard.contains("{child}")){
				standard = standard.replaceAll("\\{child\\}", child.getName());
			}
			
			if (standard.contains("{parent}")){
				String baseStandard = standard;
				// Each parent yields a full alternative that ends in \d*. For example,
				// FK_{child}_{parent} with child ORDERS and parents CUSTOMERS and ITEMS gives
				// FK_ORDERS_CUSTOMERS\d*|FK_ORDERS_ITEMS\d*. An empty parent list leaves the
				// pattern empty, which matches only an empty name.
				standard = "";
			
				for (int i=0; i<parentList.size(); i++){
					Table parent = (Table)parentList.get(i);
					String base = baseStandard.replaceAll("\\{parent\\}", parent.getName());
					
					if (i>0){
						standard = standard + "|";
					}
					standard = standard + base;
				}				
				
				return standard;
			}
			return standard;	
		}

		
		/**
		 * Get the pattern matching names of the given kind: the naming standard followed by
		 * optional digits, with {table} replaced by the table name, {column} by each column
		 * name and {event} by I, D and U (alternatives joined by "|").
		 * 
		 * @return
		 */
		private String getMatchPattern (Table table, String type){
			
			// Only the six kinds listed below have a standard here. Any other key leaves the
			// pattern empty, which matches only empty names. The \d* suffix is appended before the
			// placeholders are expanded, so every alternative keeps it.
			String pattern = "\\d*";
			String standard = "";

			if (type.equalsIgnoreCase(INDEX)){			
				standard = PreferenceUtil.getString(INDEX) + pattern;
			}else if (type.equalsIgnoreCase(VIEW)){
				standard = PreferenceUtil.getString(VIEW) + pattern;
			}else if (type.equalsIgnoreCase(CHECK_CONSTRAINT)){
				standard = PreferenceUtil.getString(CHECK_CONSTRAINT) + pattern;
			}else if (type.equalsIgnoreCase(UNIQUE_CONSTRAINT)){
				standard = PreferenceUtil.getString(UNIQUE_CONSTRAINT) + pattern;
			}else if (type.equalsIgnoreCase(TRIGGER)){
				standard = PreferenceUtil.getString(TRIGGER) + pattern;
			}else if (type.equalsIgnoreCase(PK)){
				standard = PreferenceUtil.getString(PK) + pattern;
			}
			
			if (standard.contains("{table}")){
				// The table's name is read now, before the rename command runs, so it is still the
				// old name.
				standard = standard.replaceAll("\\{table\\}", table.getName());
			}

			if (standard.contains("{column}")){
				// {column} expands to one alternative per table column. For example,
				// IX_{table}_{column} on ORDERS with columns ID and QTY gives
				// IX_ORDERS_ID\d*|IX_ORDERS_QTY\d*. For a table without columns, the placeholder
				// is just removed.
				List columns = table.getColumns();
				if (columns != null && columns.size() >0){ 

					String baseStandard = standard;
					standard = "";

					for (int i=0; i<columns.size(); i++){
						Column column = (Column)columns.get(i);
						String base = baseStandard.replaceAll("\\{column\\}", column.getName());

						if (i>0){
							standard = standard + "|";
						}
						standard = standard + base;
					}						
				}else{
					standard = standard.replaceAll("\\{column\\}", "");
				}
			}
			
			// {event} is expanded over the whole pattern built so far. Combined with {column},
			// this gives every pairing of column and event, since the full pattern is copied once
			// each for I, D and U.
			if (standard.contains("{event}")){
					String baseStandard = standard;
					String insertPattern = baseStandard.replaceAll("\\{event\\}", "I");
					String deletePattern = baseStandard.replaceAll("\\{event\\}", "D");
					String updatePattern = baseStandard.replaceAll("\\{event\\}", "U");
					standard = insertPattern + "|" + deletePattern + "|" + updatePattern;
			}
			
			return standard;
		}
		
		/**
		 * @param oldName
		 * @param oldTableName
		 * @param newTableName
		 * @param type
		 * @param caseSensitive
		 */
		private String getNewName (String oldName, String oldTableName, String newTableName, String type, boolean caseSensitive){
			String newName = "";
			String  oldBaseName = "";
			String newBaseName = "";
			String namingStandard = "";

			if (type.equalsIgnoreCase(VIEW)){
				namingStandard = PreferenceUtil.getString(VIEW);
			}else if (type.equals(CHECK_CONSTRAINT)){
				namingStandard = PreferenceUtil.getString(CHECK_CONSTRAINT);
			}
			if( namingStandard.contains("{table}") ){
				oldBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", oldTableName);
				newBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", newTableName);
			}

			if ( caseSensitive ) {
				newName = Pattern.compile(oldBaseName).matcher(oldName).replaceAll(newBaseName);
			} else {
				newName = Pattern.compile(oldBaseName, Pattern.CASE_INSENSITIVE).matcher(oldName).replaceAll(newBaseName);
			}

			return newName;
		}
		/**
		 * @param table
		 * @param oldName
		 * @param oldTableName
		 * @param newTableName
		 * @param caseSensitive
		 * 
		 */
		private String getNewCheckConstraintName (BaseTable table, String oldName, String oldTableName, String newTableName, boolean caseSensitive){
			String newName = "";
			String  oldBaseName = "";
			String newBaseName = "";
			String columnName = "";
			String namingStandard = PreferenceUtil.getString(CHECK_CONSTRAINT);

			if( namingStandard.contains("{table}") ){
				oldBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", oldTableName);
				newBaseName = PreferenceUtil.replaceAllNoExpression(namingStandard, "\\{table\\}", newTableName);
			}
			
			if( namingStandard.contains("{column}") ){
				if(oldBaseName.equals("")){
					oldBaseName = namingStandard;
					newBaseName = namingStandard;
				}
				// The column whose name appears in the constraint name is used. The first column
				// of the table is the fallback when none is found.
				if (table.getColumns() != null && table.getColumns().size() > 0 ){
					columnName = ((Column)table.getColumns().get(0)).getName();
					for (int i = 0; i < table.getColumns().size(); i++){
						String candidate = ((Column)table.getColumns().get(i)).getName();
						String candidateBase = oldBaseName.replaceAll("\\{column\\}", candidate);
						// A flag of 0 means a case-sensitive search, and find() accepts the base
						// anywhere in the name.
						if (Pattern.compile(candidateBase, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE).matcher(oldName).find()){
							columnName = candidate;
							break;
						}
					}
				}
				
				oldBaseName = oldBaseName.replaceAll("\\{column\\}", columnName);
				newBaseName = newBaseName.replaceAll("\\{column\\}", columnName);
			}

			if ( caseSensitive ) {
				newName = Pattern.compile(oldBaseName).matcher(oldName).replaceAll(newBaseName);
			} else {
				newName = Pattern.compile(oldBaseName, Pattern.CASE_INSENSITIVE).matcher(oldName).replaceAll(newBaseName);
			}
			return newName;
		}
		
		/**
		 * Get the view's query source with references to the renamed table replaced
		 * 
		 * @param renamedTable
		 * @param viewTable
		 */
		private String getNewQuerySource(Table renamedTable, ViewTable viewTable, String oldName, String newName, boolean caseSensitive){
		    String querySource = "";
	        Schema renamedTableSchemaName = renamedTable.getSchema();
	        
	        Schema schema = viewTable.getSchema();
		    	try {
		    		QueryExpression qe = viewTable.getQueryExpression();
		    		
			        if( qe != null && qe.getSQL() != null && qe.getSQL().length() > 0 ) {
			    		String viewSqlStr = qe.getSQL();
		    			SQLQueryParseResult parseResult = parseSQL(schema.getName(), ModelHelper.getDatabase(schema), viewSqlStr);
			    		QueryStatement qs = parseResult.getQueryStatement();
			    		String qsSource = qs.getSourceInfo().getSourceSnippet();
			    		assert (viewSqlStr.equalsIgnoreCase(qsSource));
			    		// The original text is used from here on, because the parser's span
			    		// offsets index into it. The assertion runs only when assertions are
			    		// enabled.
			    		qsSource = viewSqlStr;
			    		if (qs != null && qs instanceof QuerySelectStatement){
			    			QuerySelectStatement qss = (QuerySelectStatement)qs;
				    		QueryExpressionRoot qer = qss.getQueryExpr();
				    		QueryExpressionBody body = qer.getQuery();
				    		if (body instanceof QuerySelect){
				    			QuerySelect qsel = (QuerySelect)body;
				    			qsSource = handleQuerySelectFullyQualifiedTableExpression(qsel,viewSqlStr,oldName,newName,renamedTableSchemaName.getName(),viewTable,renamedTable,caseSensitive);
				    		}
			    		}
						// Non-select statements, or a select body that is not a QuerySelect, come
						// back as the original text.
						querySource = qsSource;
			        }	    		
			        
		    	} catch(Exception ex) {
		    		ex.printStackTrace();
		    	}
		    // Returns "" on any failure. Callers compare this result with the old SQL and treat
		    // "" as no change.
		    return querySource;
		}

	    /**
	     * Gets a parser manager for the database's vendor and version, with vendor and version
	     * passed as null when there is no database. It runs the table-reference resolver for the
	     * given schema after parsing, then the data-type resolver. The source format omits the
	     * given schema name. Exceptions propagate to the caller.
	     */
	    private SQLQueryParseResult parseSQL(String schemaName, Database db, String sql) throws Exception {
	        TableReferenceResolver resolver = new TableReferenceResolver(db, schemaName);
	        DataTypeResolver dataTypeResolver = new DataTypeResolver();
	        List postParseProcessors = new ArrayList();
	        
	        postParseProcessors.add(0, resolver);
	        postParseProcessors.add(1, dataTypeResolver);
	    	SQLQuerySourceFormat sourceFormat = SQLQuerySourceFormat.copyDefaultFormat();
		    sourceFormat.setOmitSchema(schemaName);

	        
	        String dbProduct = null;
			String dbVersion = null;
			if( db != null ) {
			    dbProduct = db.getVendor();
				dbVersion = db.getVersion();
			}
			
			SQLQueryParserManager parserManager = SQLQueryParserManagerProvider.getInstance().getParserManager(dbProduct, dbVersion);
			parserManager.setSourceFormat(sourceFormat);
			parserManager.configParser(sourceFormat, postParseProcessors);
			return parserManager.parseQuery(sql);
	    }


	    /**
		 * Handle all the table expressions in the query select including operands in where clause, from clause and select clause
		 * @param querySel
		 * @param sqlStr
		 * @param renamedTableSchemaName
		 * @return the new SQL statement after replacement for the query select.
		 */
		private String handleQuerySelectFullyQualifiedTableExpression(QuerySelect querySel, String sqlStr, String oldName, String newName, String renamedTableSchemaName,ViewTable viewTable, Table renamedTable, boolean caseSensitive ){
			String newSqlStr = sqlStr;

	    	QuerySearchCondition qsCond = querySel.getWhereClause();
	    	if( qsCond != null ){
	    		newSqlStr = handleWhereClause(qsCond,newSqlStr,oldName,newName,renamedTableSchemaName,viewTable,renamedTable,caseSensitive);
	    	}
			
			List fromClause = querySel.getFromClause();
			newSqlStr = handleFromClause(fromClause,newSqlStr,oldName,newName,renamedTableSchemaName,viewTable,renamedTable,caseSensitive);

			List selectClause = querySel.getSelectClause();
			newSqlStr = handleSelectClause(selectClause,newSqlStr,oldName,newName,renamedTableSchemaName,viewTable,renamedTable,caseSensitive);
			return newSqlStr;
		}
	    
	    /**
		 * Handles the where clause in the select statement based on old and new names
		 * 
		 * @param qsCond
		 * @param newSqlStr
		 * @param renamedTableSchemaName
		 * @return
		 */
		private String handleWhereClause(QuerySearchCondition qsCond, String newSqlStr, String oldName, String newName, String renamedTableSchemaName,ViewTable viewTable, Table renamedTable , boolean caseSensitive ){
			
			String oldTblExpStr;
			String newTblExpStr;
			
	    	String oldTableRefInWhereStr1 = renamedTableSchemaName + "." + oldName + ".";
	    	String oldTableRefInWhereStr2 = renamedTableSchemaName + "." + "\""+oldName+"\""+ ".";
	    	String oldTableRefInWhereStr3 = "\""+renamedTableSchemaName+"\"" + "." + oldName + ".";
	    	String oldTableRefInWhereStr4 = "\""+renamedTableSchemaName+"\"" + "." + "\""+oldName+"\""+ ".";
			
	    	String oldTableRefInWhereStr5 = oldName + ".";
			String oldTableRefInWhereStr6 = "\""+oldName+"\""+ ".";
	    	
			String newTableRefInWhereStr1 = renamedTableSchemaName + "." + newName + ".";
			String newTableRefInWhereStr2 = renamedTableSchemaName + "." + "\""+newName+"\""+ ".";
			String newTableRefInWhereStr3 = "\""+renamedTableSchemaName+"\"" + "." + newName + ".";
			String newTableRefInWhereStr4 = "\""+renamedTableSchemaName+"\"" + "." + "\""+newName+"\""+ ".";
			
			String newTableRefInWhereStr5 = newName + ".";
			String newTableRefInWhereStr6 = "\""+newName+"\""+ ".";
			
	    	List<SQLQuerySourceInfo> srcInfoList = new ArrayList<SQLQuerySourceInfo>();
	    	// Columns are gathered from the whole condition, including columns inside function
	    	// calls. Entries without source info are skipped.
	    	List<ValueExpressionColumn> valueExpressionColumnList = ValueExpressionHelper.getColumnsFromSearchCondition(qsCond);

	    	
	    	// Examine all columns(including columns in function) first and obtain all the involved table expressions 
	    	Iterator iterator = valueExpressionColumnList.iterator();
	    	
	    	while (iterator.hasNext()){
	    		ValueExpressionColumn vec = (ValueExpressionColumn) iterator.next();
	    		SQLQuerySourceInfo sqlInfo = vec.getSourceInfo();
	    		if (sqlInfo != null)
	    			srcInfoList.add(sqlInfo);
	    	}

			// For case-insensitive matching the old prefixes are upper-cased once. The new
			// prefixes keep their case.
			if (!caseSensitive){
				oldTableRefInWhereStr1 = oldTableRefInWhereStr1.toUpperCase();
				oldTableRefInWhereStr2 = oldTableRefInWhereStr2.toUpperCase();
				oldTableRefInWhereStr3 = oldTableRefInWhereStr3.toUpperCase();
				oldTableRefInWhereStr4 = oldTableRefInWhereStr4.toUpperCase();
				oldTableRefInWhereStr5 = oldTableRefInWhereStr5.toUpperCase();
				oldTableRefInWhereStr6 = oldTableRefInWhereStr6.toUpperCase();

			}
			
			// References are handled from last to first, so a change of length in a later
			// reference does not move an earlier one.
			int size = srcInfoList.size();
	    	// Procedure all the involved table expression and modify accordingly
	    	for (int i=size-1; i>=0; i--){
	    		SQLQuerySourceInfo srcInfo = srcInfoList.get(i);
				String srcSnippet = srcInfo.getSourceSnippet();

				// Whitespace around the dots is removed, so "S . ORDERS . ID" becomes
				// "S.ORDERS.ID" and spaced qualifiers still match. The replacement is built from
				// this normalized text.
				String[] splitSnip = srcSnippet.split("\\.");
				String newSrcSnippet = "";
				
				if (splitSnip.length > 1){
					newSrcSnippet = splitSnip[0].trim();
					for (int j=1; j < splitSnip.length; j++){
						newSrcSnippet = newSrcSnippet+"."+splitSnip[j].trim();
					}
					if (!srcSnippet.equals(newSrcSnippet)){
						srcSnippet = newSrcSnippet;
					}
				}

				// When matching ignores case, both the snippet and the prefixes are upper-cased.
				// The replacement text keeps the case of the original snippet.
				String caseSnippet = srcSnippet;
				if (!caseSensitive){
					srcSnippet = srcSnippet.toUpperCase();
				}
				
	    		// Example: schema S, old name ORDERS, new name SALES, case-insensitive matching.
	    		// The snippet s.orders.id is upper-cased to S.ORDERS.ID and matches S.ORDERS., so
	    		// it becomes S.SALES.id. That is the new prefix plus the original snippet's text
	    		// after the old prefix's length.
	    		if ( srcSnippet.startsWith(oldTableRefInWhereStr1) ||
	    				srcSnippet.startsWith(oldTableRefInWhereStr2) ||
	    				srcSnippet.startsWith(oldTableRefInWhereStr3) ||
	    				srcSnippet.startsWith(oldTableRefInWhereStr4) ||
	    				srcSnippet.startsWith(oldTableRefInWhereStr5) ||
	    				srcSnippet.startsWith(oldTableRefInWhereStr6) ){
	    			int spanEnd = srcInfo.getSpanEndOffset();
	    			int spanStart = srcInfo.getSpanStartOffset();
	    			// The span end offset is inclusive, hence the +1. The text here still holds
	    			// the original wording at this span, because spans later in the text were
	    			// edited first.
	    			oldTblExpStr = newSqlStr.substring(spanStart,spanEnd+1);
	    			newTblExpStr = "";
	    				if( srcSnippet.startsWith(oldTableRefInWhereStr1) ) {
		    				// The matched prefix is swapped for the new one as plain text, and the
		    				// rest keeps the case it has in the SQL.
		    				newTblExpStr = newTableRefInWhereStr1 + caseSnippet.substring(oldTableRefInWhereStr1.length());
		    			}
	    				else if( srcSnippet.startsWith(oldTableRefInWhereStr2) ) {
		    				newTblExpStr = newTableRefInWhereStr2 + caseSnippet.substring(oldTableRefInWhereStr2.length());
		    			}
	    				else if( srcSnippet.startsWith(oldTableRefInWhereStr3) ) {
		    				newTblExpStr = newTableRefInWhereStr3 + caseSnippet.substring(oldTableRefInWhereStr3.length());
		    			}
	    				else if( srcSnippet.startsWith(oldTableRefInWhereStr4) ) {
		    				newTblExpStr = newTableRefInWhereStr4 + caseSnippet.substring(oldTableRefInWhereStr4.length());
		    			}	    				
	    				else if( srcSnippet.startsWith(oldTableRefInWhereStr5) ) {
	        		    	// A bare qualifier is replaced only if one of the view's dependencies
	        		    	// targets this very table object. Otherwise newTblExpStr stays empty
	        		    	// and the reference is left alone.
	        		    	EList dependencyList = viewTable.getDependencies();
	        		    	Iterator it = dependencyList.iterator();
	        		    	while(it.hasNext()){
	        		    		Dependency dpc = (Dependency) it.next();
	        		    		Object tgtObj = dpc.getTargetEnd();
	        		    		if( tgtObj instanceof BaseTable ) {
	        		    			if( renamedTable == tgtObj ) {
	            	    				newTblExpStr = newTableRefInWhereStr5 + caseSnippet.substring(oldTableRefInWhereStr5.length());
	            	    				break;
	            	    					
	        		    			}
	        		    		}
	        		    	}
	    				}
	    				else if( srcSnippet.startsWith(oldTableRefInWhereStr6) ) {
	        		    	EList dependencyList = viewTable.getDependencies();
	        		    	Iterator it = dependencyList.iterator();
	        		    	while(it.hasNext()){
	        		    		Dependency dpc = (Dependency) it.next();
	        		    		Object tgtObj = dpc.getTargetEnd();
	        		    		if( tgtObj instanceof BaseTable ) {
	        		    			if( renamedTable == tgtObj ) {
	            	    				newTblExpStr = newTableRefInWhereStr6 + caseSnippet.substring(oldTableRefInWhereStr6.length());
	            	    				break;
	        		    			}
	        		    		}
	        		    	}
	    				}
	    				
		    				// An empty replacement means the reference was not confirmed, so the
		    				// SQL is kept as it is.
		    				if(!"".equals(newTblExpStr)){
		    					
			    				newSqlStr = modifySQLClause(newSqlStr,newTblExpStr,oldTblExpStr,spanStart,spanEnd);
				    		}
	    			}
	    		}
	    	return newSqlStr;
    	}
	    
		/**
		 * Handles the from clause in the select statement based on old and new names
		 * 
		 * @param fromClause
		 * @param sqlStr
		 * @param renamedTableSchemaName
		 * @return
		 */
		private String handleFromClause(List fromClause, String sqlStr, String oldName, String newName, String renamedTableSchemaName,ViewTable viewTable, Table renamedTable , boolean caseSensitive ){
			String newSqlStr = sqlStr;
			String oldTblExpStr;
			String newTblExpStr;
			String oldTableRefInFromStr1 = renamedTableSchemaName + "." + oldName;
			String oldTableRefInFromStr2 = renamedTableSchemaName + "." +"\""+oldName+"\"";
			String oldTableRefInFromStr3 = "\""+renamedTableSchemaName+"\"" + "." +oldName;
			String oldTableRefInFromStr4 = "\""+renamedTableSchemaName+"\"" + "."+ "\""+oldName+"\"";
			
			String oldTableRefInFromStr5 = oldName;
			String oldTableRefInFromStr6 = "\""+oldName+"\"";
			
			String newTableRefInFromStr1 = renamedTableSchemaName + "." + newName;
			String newTableRefInFromStr2 = renamedTableSchemaName + "." + "\""+newName+"\"";
			String newTableRefInFromStr3 = "\""+renamedTableSchemaName+"\"" + "." + newName;
			String newTableRefInFromStr4 = "\""+renamedTableSchemaName+"\"" + "."+ "\""+newName+"\"";

			String newTableRefInFromStr5 = newName;
			String newTableRefInFromStr6 = "\""+newName+"\"";
			
			if (!caseSensitive){
				oldTableRefInFromStr1 = oldTableRefInFromStr1.toUpperCase();
				oldTableRefInFromStr2 = oldTableRefInFromStr2.toUpperCase();
				oldTableRefInFromStr3 = oldTableRefInFromStr3.toUpperCase();
				oldTableRefInFromStr4 = oldTableRefInFromStr4.toUpperCase();
				oldTableRefInFromStr5 = oldTableRefInFromStr5.toUpperCase();
				oldTableRefInFromStr6 = oldTableRefInFromStr6.toUpperCase();
			}

			// Process the from clause
			int count = fromClause.size();
	    	// Runs from last to first, for the same reason as in the where clause.
	    	for (int i=count-1; i>=0; i--){
	    		TableReference tableRef = (TableReference)fromClause.get(i);
				if (tableRef instanceof TableExpression){
					TableExpression tableExpr = (TableExpression)tableRef;
					SQLQuerySourceInfo srcInfo = tableExpr.getSourceInfo();
					String srcSnippet = srcInfo.getSourceSnippet();
					
					String[] splitSnip = srcSnippet.split("\\.");
					String newSrcSnippet = "";
					
					if (splitSnip.length > 1){
						newSrcSnippet = splitSnip[0].trim();
						for (int j=1; j < splitSnip.length; j++){
							newSrcSnippet = newSrcSnippet+"."+splitSnip[j].trim();
						}
						if (!srcSnippet.equals(newSrcSnippet)){
							srcSnippet = newSrcSnippet;
						}
					}
					
					// The replacement text keeps the case of the original snippet.
					String caseSnippet = srcSnippet;
					if (!caseSensitive){
						srcSnippet = srcSnippet.toUpperCase();
					}
					
	    			if (( srcSnippet.startsWith(oldTableRefInFromStr1) ) ||srcSnippet.startsWith(oldTableRefInFromStr2) || srcSnippet.startsWith(oldTableRefInFromStr3) || srcSnippet.startsWith(oldTableRefInFromStr4)
	    					|| srcSnippet.startsWith(oldTableRefInFromStr5) ||srcSnippet.startsWith(oldTableRefInFromStr6)){
	    				int spanEnd = srcInfo.getSpanEndOffset();
	    				int spanStart = srcInfo.getSpanStartOffset();
		    			oldTblExpStr = newSqlStr.substring(spanStart,spanEnd+1);
		    			newTblExpStr = "";
		    			
		    			// Example: with schema S and case-insensitive matching, s.orders matches
		    			// S.ORDERS. If the parsed name is orders, it is replaced by S.SALES plus
		    			// any remaining snippet text. The schema part is written as the model's
		    			// schema name, not as spelled in the SQL.
		    			if( srcSnippet.startsWith(oldTableRefInFromStr1) ) {
		    				if (oldName.equalsIgnoreCase(tableExpr.getName())){
			    				newTblExpStr = newTableRefInFromStr1 + caseSnippet.substring(oldTableRefInFromStr1.length());
		    				}
		    			}
		    			else if( srcSnippet.startsWith(oldTableRefInFromStr2) ) {
		    				newTblExpStr = newTableRefInFromStr2 + caseSnippet.substring(oldTableRefInFromStr2.length());
		    			}
		    			else if( srcSnippet.startsWith(oldTableRefInFromStr3) ) {
		    				if (oldName.equalsIgnoreCase(tableExpr.getName())){
			    				newTblExpStr = newTableRefInFromStr3 + caseSnippet.substring(oldTableRefInFromStr3.length());
		    				}
		    			}
		    			else if( srcSnippet.startsWith(oldTableRefInFromStr4) ) {
		    				newTblExpStr = newTableRefInFromStr4 + caseSnippet.substring(oldTableRefInFromStr4.length());
		    			}	    				
		    			else if( srcSnippet.startsWith(oldTableRefInFromStr5) && oldName.equalsIgnoreCase(tableExpr.getName()) ) {
		        		    	EList dependencyList = viewTable.getDependencies();
		        		    	Iterator it = dependencyList.iterator();
		        		    	while(it.hasNext()){
		        		    		Dependency dpc = (Dependency) it.next();
		        		    		Object tgtObj = dpc.getTargetEnd();
		        		    		if( tgtObj instanceof BaseTable ) {
		        		    			if( renamedTable == tgtObj ) {
		            	    				newTblExpStr = newTableRefInFromStr5 + caseSnippet.substring(oldTableRefInFromStr5.length());
		            	    				break;
		            	    					
		        		    			}
		        		    		}
		        		    	}
		    			}
		    			else if( srcSnippet.startsWith(oldTableRefInFromStr6) ) {
		        		    	EList dependencyList = viewTable.getDependencies();
		        		    	Iterator it = dependencyList.iterator();
		        		    	while(it.hasNext()){
		        		    		Dependency dpc = (Dependency) it.next();
		        		    		Object tgtObj = dpc.getTargetEnd();
		        		    		if( tgtObj instanceof BaseTable ) {
		        		    			if( renamedTable == tgtObj ) {
		            	    				newTblExpStr = newTableRefInFromStr6 + caseSnippet.substring(oldTableRefInFromStr6.length());
		            	    				break;
		        		    			}
		        		    		}
		        		    	}
		    			}
		    			
		    			if(!"".equals(newTblExpStr)){
		    				newSqlStr = modifySQLClause(newSqlStr,newTblExpStr,oldTblExpStr,spanStart,spanEnd);
		    			}
		    		}
				}
	    	}
			return newSqlStr;
		}
		
	    /**
		 * Handles the select clause in the select statement based on old and new names
		 * 
		 * @param selectClause, newSqlStr, oldName, newName, renamedTableSchemaName, viewTable
		 * @return NewSqlStr
		 */
		private String handleSelectClause(List selectClause, String newSqlStr, String oldName, String newName, String renamedTableSchemaName,ViewTable viewTable, Table renamedTable , boolean caseSensitive ){
			String oldTblExpStr;
			String newTblExpStr;
			
	    	String oldTableRefInSelStr1 = renamedTableSchemaName + "." + oldName + ".";
	    	String oldTableRefInSelStr2 = renamedTableSchemaName + "." + "\""+oldName+"\""+ ".";
	    	String oldTableRefInSelStr3 = "\""+renamedTableSchemaName+"\"" + "." + oldName + ".";
	    	String oldTableRefInSelStr4 = "\""+renamedTableSchemaName+"\"" + "." + "\""+oldName+"\""+ ".";
			
	    	String oldTableRefInSelStr5 = oldName + ".";
	    	String oldTableRefInSelStr6 = "\""+oldName+"\""+ ".";

			String newTableRefInSelStr1 = renamedTableSchemaName + "." + newName + ".";
			String newTableRefInSelStr2 = renamedTableSchemaName + "." + "\""+newName+"\""+ ".";
			String newTableRefInSelStr3 = "\""+renamedTableSchemaName+"\"" + "." + newName + ".";
			String newTableRefInSelStr4 = "\""+renamedTableSchemaName+"\"" + "." + "\""+newName+"\""+ ".";

			String newTableRefInSelStr5 = newName + ".";
			String newTableRefInSelStr6 = "\""+newName+"\""+ ".";
			
	    	List<SQLQuerySourceInfo> srcInfoList = new ArrayList<SQLQuerySourceInfo>();
	    	
	    	// Process the select clause
	    	int count = selectClause.size();
	    	for (int i=0; i<count; i++){
	    		ResultColumn colRef = (ResultColumn)selectClause.get(i);
				QueryValueExpression qve = colRef.getValueExpr();
				List<ValueExpressionColumn> ValueExpressionColumnList = ValueExpressionHelper.getColumnsFromValueExpression(qve);
		    	Iterator iterator = ValueExpressionColumnList.iterator();
				while (iterator.hasNext()){
		    		ValueExpressionColumn vec = (ValueExpressionColumn) iterator.next();
		    		SQLQuerySourceInfo sqlInfo = vec.getSourceInfo();
		    		if (sqlInfo != null)
		    			srcInfoList.add(sqlInfo);
		    	}
	    	}
			
			if (!caseSensitive){
				oldTableRefInSelStr1 = oldTableRefInSelStr1.toUpperCase();
				oldTableRefInSelStr2 = oldTableRefInSelStr2.toUpperCase();
				oldTableRefInSelStr3 = oldTableRefInSelStr3.toUpperCase();
				oldTableRefInSelStr4 = oldTableRefInSelStr4.toUpperCase();
				oldTableRefInSelStr5 = oldTableRefInSelStr5.toUpperCase();
				oldTableRefInSelStr6 = oldTableRefInSelStr6.toUpperCase();
			}
			
			int size = srcInfoList.size();
	    	// Reverse order keeps the positions of earlier spans valid while later ones change
	    	// length.
	    	for (int i=size-1; i>=0; i--){
	    		SQLQuerySourceInfo srcInfo = srcInfoList.get(i);
				String srcSnippet = srcInfo.getSourceSnippet();
				
				String[] splitSnip = srcSnippet.split("\\.");
				String newSrcSnippet = "";
				
				if (splitSnip.length > 1){
					newSrcSnippet = splitSnip[0].trim();
					for (int j=1; j < splitSnip.length; j++){
						newSrcSnippet = newSrcSnippet+"."+splitSnip[j].trim();
					}
					if (!srcSnippet.equals(newSrcSnippet)){
						srcSnippet = newSrcSnippet;
					}
				}
				
				// The replacement text keeps the case of the original snippet.
				String caseSnippet = srcSnippet;
				if (!caseSensitive){
					srcSnippet = srcSnippet.toUpperCase();
				}
	    		if (srcSnippet.startsWith(oldTableRefInSelStr1) ||
	    				srcSnippet.startsWith(oldTableRefInSelStr2) ||
	    				srcSnippet.startsWith(oldTableRefInSelStr3) ||
	    				srcSnippet.startsWith(oldTableRefInSelStr4) ||
	    				srcSnippet.startsWith(oldTableRefInSelStr5) ||
	    				srcSnippet.startsWith(oldTableRefInSelStr6) 
	    				){
	    			int spanEnd = srcInfo.getSpanEndOffset();
	    			int spanStart = srcInfo.getSpanStartOffset();
	    			oldTblExpStr = newSqlStr.substring(spanStart,spanEnd+1);
	    			newTblExpStr = "";
	    			
	    				if( srcSnippet.startsWith(oldTableRefInSelStr1) ) {
		    				newTblExpStr = newTableRefInSelStr1 + caseSnippet.substring(oldTableRefInSelStr1.length());
		    			}
	    				else if( srcSnippet.startsWith(oldTableRefInSelStr2) ) {
		    				newTblExpStr = newTableRefInSelStr2 + caseSnippet.substring(oldTableRefInSelStr2.length());
		    			}
	    				else if( srcSnippet.startsWith(oldTableRefInSelStr3) ) {
		    				newTblExpStr = newTableRefInSelStr3 + caseSnippet.substring(oldTableRefInSelStr3.length());
		    			}
	    				else if( srcSnippet.startsWith(oldTableRefInSelStr4) ) {
		    				newTblExpStr = newTableRefInSelStr4 + caseSnippet.substring(oldTableRefInSelStr4.length());
		    			}	    				
	    				else if( srcSnippet.startsWith(oldTableRefInSelStr5) ) {
	        		    	EList dependencyList = viewTable.getDependencies();
	        		    	Iterator it = dependencyList.iterator();
	        		    	while(it.hasNext()){
	        		    		Dependency dpc = (Dependency) it.next();
	        		    		Object tgtObj = dpc.getTargetEnd();
	        		    		if( tgtObj instanceof BaseTable ) {
	        		    			if( renamedTable == tgtObj ) {
	            	    				newTblExpStr = newTableRefInSelStr5 + caseSnippet.substring(oldTableRefInSelStr5.length());
	            	    				break;
	            	    					
	        		    			}
	        		    		}
	        		    	}
	    				}
	    				else if( srcSnippet.startsWith(oldTableRefInSelStr6) ) {
	        		    	EList dependencyList = viewTable.getDependencies();
	        		    	Iterator it = dependencyList.iterator();
	        		    	while(it.hasNext()){
	        		    		Dependency dpc = (Dependency) it.next();
	        		    		Object tgtObj = dpc.getTargetEnd();
	        		    		if( tgtObj instanceof BaseTable ) {
	        		    			if( renamedTable == tgtObj ) {
	            	    				newTblExpStr = newTableRefInSelStr6 + caseSnippet.substring(oldTableRefInSelStr6.length());
	            	    				break;
	        		    			}
	        		    		}
	        		    	}
	    				}
	    			
	    				if(!"".equals(newTblExpStr)){
		    				newSqlStr = modifySQLClause(newSqlStr,newTblExpStr,oldTblExpStr,spanStart,spanEnd);
			    		}
	    		}
	    	}
	    	return newSqlStr;
	    }
	    
	    /**
		 * Modify the SQL clause so that the case of multiple table expressions can be handled appropriately
		 * 
		 * @param newSqlStr, newTblExpStr, oldTblExpStr, spanStart, spanEnd
		 * @return newSqlStr
		 */
		private String modifySQLClause(String newSqlStr,String newTblExpStr, String oldTblExpStr, int spanStart, int spanEnd){
			int startPos = 0, j =0;
			int nextIndex = newSqlStr.indexOf(oldTblExpStr,startPos);
    		while ( ( nextIndex > 0 ) && nextIndex <= spanStart){
    			startPos = nextIndex+1;
    			j++;
    			nextIndex = newSqlStr.indexOf(oldTblExpStr,startPos);
    		}
    		if (j>0){
    			nextIndex = 0;
    			// Finds the j-th occurrence, searching from index 1, to match the count taken
    			// above.
    			for (int jj=0;jj<j;jj++)
        			 nextIndex = newSqlStr.indexOf(oldTblExpStr,nextIndex+1);
    		}else
    			nextIndex = newSqlStr.indexOf(oldTblExpStr);
    		// Joins the text before the occurrence, the new text, and the text after the old
    		// text's length.
    		String tempStr = newSqlStr.substring(0, nextIndex);
    		tempStr = tempStr.concat(newTblExpStr);
    		tempStr = tempStr.concat(newSqlStr.substring(nextIndex+oldTblExpStr.length()));
    		newSqlStr = tempStr;
    		return newSqlStr;
		}


	/**
	 * Gives subclasses the name-options page. It is null until addPages runs.
	 */
	protected UpdateReferenceNameWizardPage getUpdateNamesWizardPage() {
		return updateNamesWizardPage;
	}


	/**
	 * Gives subclasses the first page, which holds the new name and the two update flags. It is
	 * null until addPages runs.
	 */
	protected RenameTableNewNameWizardPage getNewNameWizardPage() {
		return newNameWizardPage;
	}

}
