package com.ibm.datatools.metadata.generation.ui.actions;

import com.ibm.datatools.metadata.generation.IGenerationInfo;
import com.ibm.datatools.metadata.generation.sql.SQLQueryGenerator;
import com.ibm.datatools.metadata.generation.ui.GenerationHelper;
import com.ibm.datatools.metadata.generation.ui.GeneratorUIResources;
import com.ibm.datatools.metadata.generation.ui.ViewObject;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.swt.widgets.Shell;

/**
 * Action that generates SQL queries from an MSL mapping model.
 * 
 * 
 */
public class SqlGenerationAction extends AbstractQueryGenerationAction {
    /** Constant header for CREATE VIEW */
    private static final String CREATE_VIEW_HEADER = "CREATE VIEW "; //$NON-NLS-1$
    /** Constant header for the INSERT option */
    private static final String INSERT_HEADER = "INSERT INTO "; //$NON-NLS-1$
	
	/**
	 * Quote character used to delimit quoted identifiers.
	 */
	protected static final String DOUBLE_QUOTE = "\""; //$NON-NLS-1$
	

	/** The GenerationHelper holding the user's generation options **/
	private GenerationHelper genHelper;

	/** Descriptor for supported source metamodels. */
	static EPackage[] sourcePackages = { DB2ModelPackage.eINSTANCE,
			LUWPackage.eINSTANCE };
    /** String version of the query */
	private String queryText;
    
    /** Descriptor for supported target metamodels. */
    static EPackage[] targetPackages = sourcePackages;
	
    /**
     * Creates a new SqlGenerationAction.
     * 
     * @param shell A shell that will be used for error messages
     * @param mslRoot The MSL model root
     * @param mslFile The MSL file
     * @param queryFile The file in which to store the generated query
     * @param genHelper will specify the user source field input
     */
    public SqlGenerationAction(Shell shell,
                               MSLMappingRootSpecification mslRoot,
                               IFile mslFile,
                               IFile queryFile,
							   GenerationHelper genHelper) {
        super(shell, mslRoot, mslFile, queryFile);
        this.genHelper = genHelper;
    }
    
    /*
     * (non-JavaDoc)
     * 
     * @see com.ibm.datatools.metadata.generation.ui.actions.AbstractQueryGenerationAction#getDescription(int)
     */
    public String getDescription(int actionID) {
    	// Progress step IDs 0 and 10 get SQL-specific text; all other steps use the base class
    	// wording.
    	switch(actionID)
    	{
    	case 0:
    		return GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_SQL_INIT;
    	case 10:
    		return GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_SQL_EXEC;
    	default:
    		return super.getDescription(actionID);
    	}

    }

   
    /**
     * Creates the engine and generates the query.
     * 
     * @return A string representation of the query
     * @throws CoreException 
     */
    public String generateQuery() throws CoreException{       
        MSLEditorPlugin plugin = MSLEditorPlugin.getDefault();
        MSLEngine engine = new MSLEngine(getModel(), plugin.getLog());
        SQLQueryGenerator sqlGenerator = SQLGeneratorFactory.createSQLGenerator(engine, genHelper);
        
        // Each result is read as an IGenerationInfo whose schema object is cast to Table, so the
        // generator must describe tables.
        Collection allQueries = sqlGenerator.getQuery();
        StringBuffer queries = new StringBuffer();
        for(Iterator i = allQueries.iterator(); i.hasNext(); ){
        	IGenerationInfo queryInfo = (IGenerationInfo)i.next();
        	Table targetTable = (Table)queryInfo.getSchemaObject();
        	// Create-view takes priority over insert when both options are set; with neither set,
        	// the bare query text is written.
        	if (genHelper.isCreateView()){
        		queries.append(CREATE_VIEW_HEADER);
        		// If no view object matches the table, vObj is null and the next line throws.
        		ViewObject vObj = findViewObject(targetTable, genHelper.getViewObjects());
        		ViewTable view = vObj.getView();
        		// With no view, the header is still followed directly by " AS", so the statement
        		// has no view name.
        		if (view != null){
        			String targetView = ""; //$NON-NLS-1$
        			targetView = addQuotes(genHelper.usesQuotedIdentifiers(), vObj.getViewSchema().getName()) + "." + addQuotes(genHelper.usesQuotedIdentifiers(), vObj.getView().getName());        		        			
	        		queries.append(targetView);
	        		// The view model object is updated with the generated SQL, so this method
	        		// changes model state as well as returning text.
	        		view.getQueryExpression().setSQL(queryInfo.getText());
	        		vObj.setColumns();
        		}
	        	queries.append(" AS\n"); //$NON-NLS-1$
        	}
        	else if (genHelper.isCreateInsert()) {
				queries.append(INSERT_HEADER);
				String targetName = ""; //$NON-NLS-1$
				// Fully qualified on a federated platform gives database.schema.table (the form of its
				// nicknames), otherwise schema.table; each part is quoted on its own so dots stay separators.
				if (genHelper.isCreateFullyQualified() && genHelper.getDeploymentPlatform().isFederated()){
					targetName = addQuotes(genHelper.usesQuotedIdentifiers(), targetTable.getSchema().getDatabase().getName())
									+ "." + addQuotes(genHelper.usesQuotedIdentifiers(), targetTable.getSchema().getName())
									+"." + addQuotes(genHelper.usesQuotedIdentifiers(), targetTable.getName());
				}
				else {
					targetName = addQuotes(genHelper.usesQuotedIdentifiers(), targetTable.getSchema().getName())
								+ "." + addQuotes(genHelper.usesQuotedIdentifiers(), targetTable.getName());
				}
				queries.append(targetName + "\n"); //$NON-NLS-1$
			}
        	queries.append(queryInfo.getText());
        	// Every statement ends with a semicolon and a blank line, including the last.
        	queries.append(";\n\n"); //$NON-NLS-1$

        }     
		queryText = queries.toString();
		// The helper gets the same text that is returned and kept in queryText.
		genHelper.setGeneratedQuery(queryText);
        return queries.toString();
    }
    
	/**
	 * Wraps the identifier in double quotes, escaping embedded quotes, when
	 * quoted identifiers are in use.
	 * 
	 * @return the identifier, quoted if requested
	 */
	private String addQuotes(boolean usesQuotedIdentifiers, String original) {
		String result = original;
		if (usesQuotedIdentifiers){
			// An embedded quote is doubled before wrapping, e.g. a"b becomes "a""b".
			result = original.replaceAll("\"", "\"\""); //$NON-NLS-1$ //$NON-NLS-2$
			result = DOUBLE_QUOTE + result + DOUBLE_QUOTE;
		}
		return result;
	}


	/**
     * Finds the view object whose target table is the given table.
     * 
     * @param target
     * @param views
     * @return the matching view object, or <code>null</code> if none matches
     */
    private ViewObject findViewObject(Table target, List views) {
        for (Iterator i = views.iterator(); i.hasNext();) {
            ViewObject view = (ViewObject) i.next();
            // First match wins; a target table mapped by several view objects yields the earliest
            // in the list.
            if (target.equals(view.getTargetTable()))
                return view;
        }
        return null;
    }
    
	
	/** defines the display name of SQL text **/
	public String getName() {
		return "SQL"; //$NON-NLS-1$
	}
	
	/**
	 * Method that returns the generated SQL query
	 * 
	 * @return String the SQL query or <code>null</code> if it has not been generated
	 */
	public String getQueryText()
	{
		return queryText;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.metadata.ui.handlers.IQueryGenerationSpecification#getSourceTypes()
	 */
	public EPackage[] getSourceTypes() {
		return sourcePackages;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.metadata.ui.handlers.IQueryGenerationSpecification#getTargetTypes()
	 */
	public EPackage[] getTargetTypes() {
		return targetPackages;
	}

}
