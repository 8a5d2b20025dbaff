package com.ibm.datatools.metadata.generation.ui.actions;

import com.ibm.datatools.metadata.generation.IGenerationInfo;
import com.ibm.datatools.metadata.generation.sql.xml.SQLXMLQueryGenerator;
import com.ibm.datatools.metadata.generation.ui.GenerationHelper;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWPackage;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.xsd.XSDPackage;

/**
 * The Class SqlXGenerationAction.
 *
 */
public class SqlXGenerationAction extends AbstractQueryGenerationAction {

    /** The _gen helper. */
	private GenerationHelper _genHelper = null;

    /** Descriptor for supported source metamodels. */
    static EPackage[] sourcePackages = { DB2ModelPackage.eINSTANCE,
            LUWPackage.eINSTANCE };
            
    /** Descriptor for supported target metamodels. */
    static EPackage[] targetPackages = { XSDPackage.eINSTANCE };

    /**
     * This field is never set by the code here; generateQuery uses its own local engine.
     */
    Object engine;

    /**
     * Creates a new SqlXGenerationAction.
     * 
     * @param shell A shell that will be used for error messages
     * @param mslRoot The MSL model root
     * @param mslFile The MSL file
     * @param queryFile The file in which to store the generated query
     * @param generationHelper will specify the user source field input
     */
    public SqlXGenerationAction(Shell shell,
                               MSLMappingRootSpecification mslRoot,
                               IFile mslFile,
                               IFile queryFile,
							   GenerationHelper generationHelper) {
        super(shell, mslRoot, mslFile, queryFile);
        this._genHelper = generationHelper;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.metadata.generation.ui.actions.AbstractQueryGenerationAction#getDescription(int)
     */
    public String getDescription(int actionID) {
    	switch(actionID)
    	{
    	case 0:
    		return "Generating SQL/XML queries..."; //$NON-NLS-1$
    	case 10:
    		return "Writing SQL/XML queries..."; //$NON-NLS-1$
    	default:
    		return super.getDescription(actionID);
    	}

    }
   
	/**
     * Creates the engine and generates the query.
     * 
     * @exception CoreException
     * @return A string representation of the query
     */
    public String generateQuery() throws CoreException {
        MSLEditorPlugin plugin = MSLEditorPlugin.getDefault();
        MSLEngine mslEngine = new MSLEngine(getModel(), plugin.getLog());    
        SQLXMLQueryGenerator sqlXGenerator = SQLXGeneratorFactory.createSQLXGenerator(mslEngine, _genHelper);
        
        Collection allQueries = sqlXGenerator.getQuery();
        StringBuffer query = new StringBuffer();
        int i = 0;
        // i counts statements so the blank-line separator goes only between statements, never
        // before the first or after the last.
        for (Iterator q = allQueries.iterator(); q.hasNext(); ++i) {
        	if (i > 0){
        		query.append("\n"); //$NON-NLS-1$
        		query.append("\n"); //$NON-NLS-1$
        	}
        	IGenerationInfo queryGenInfo = (IGenerationInfo)q.next();
        	query.append(queryGenInfo.getText());
        	// Unlike SQL generation, no header is written and the last statement ends with ";" and
        	// no newline.
        	query.append(";"); //$NON-NLS-1$
        }     
                
        // The result is stored only in the helper; getQueryText on this action always returns
        // null.
        _genHelper.setGeneratedQuery(query.toString());
        return query.toString();
    }
    
	/** defines the display name of SQL/XML text **/
	public String getName() {
		return "SQL/XML"; //$NON-NLS-1$
	}
	
	/**
	 * Method for the generated query text; not provided by this action.
	 * 
	 * @return always <code>null</code>
	 */
	public String getQueryText()
	{
		return null;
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
