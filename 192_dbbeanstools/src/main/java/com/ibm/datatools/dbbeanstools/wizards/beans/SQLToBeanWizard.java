package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.dbbeanstools.DBbeanstoolsMessages;
import com.ibm.datatools.dbbeanstools.DBbeanstoolsPlugin;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedMethodPage;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedNotebookPage;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedPages;
import com.ibm.datatools.sqlwizard.SQLWizardEmbeddedStatementPage;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Wizard that generates a Java bean for a stored procedure, an SQL select
 * statement or another SQL statement.
 * 
 */
public class SQLToBeanWizard extends Wizard implements SQLWizardEmbeddedPages
{
    protected IProject               project         = null;
    protected SQLToBeanJavaClassPage classPage;
    
    protected SQLWizardEmbeddedNotebookPage notebookPage = null;
    protected SQLToBeanConnectionPage connPage      = null;
    protected SQLToBeanReviewPage     reviewPage    = null;
    protected ConnectionInfo          conInfo       = null;
    protected IProject		 dataProj   = null;
    protected int               typeOfStatement = 0;
    protected SQLToBeanData           sqlBeanData   = null;
    protected QueryStatement          sqlStmt       = null;
    protected Procedure          proc        = null;
    
    /**
     * Statement kinds passed to the constructors; any value other than 1 or 2 is treated as a
     * plain SQL statement in most tests here.
     */
    public  final static int STOREDPROCEDURETYPE = 1;
    public  final static int SQLSELECTSTATEMENTTYPE = 2;
    public  final static int SQLSTATEMENTTYPE = 3;
    
    protected SQLWizardPagesAssist assist = null; 

    
      /**
     * Constructor for SQLToBeanWizard
     * @param aTypeOfStatement
     * @param aProc
     * @param conInfo
     */
    public SQLToBeanWizard(int aTypeOfStatement, Procedure aProc, ConnectionInfo conInfo, IProject dataProj) 
    {
        super();

        // proc must be set before initialize, which copies it into sqlBeanData.
        proc  = aProc ;
        initialize(aTypeOfStatement);
        this.dataProj = dataProj;
        
        this.conInfo = conInfo;

    }


    /**
     * Constructor for SQLToBeanWizard
     * @param aTypeOfStatement
     * @param aSqlStmt
     * @param conInfo
     */
    public SQLToBeanWizard(int aTypeOfStatement, QueryStatement aSqlStmt ,  ConnectionInfo conInfo, IProject dataProj) 
    {
        super();
        // sqlStmt must be set before initialize, which copies it into sqlBeanData; proc stays
        // null.
        sqlStmt = aSqlStmt;
        initialize(aTypeOfStatement);
        this.dataProj = dataProj;
        
        this.conInfo = conInfo;


    }
    
    
    protected void initialize(int aTypeOfStatement)
    {
        typeOfStatement = aTypeOfStatement;
        setDefaultPageImageDescriptor(DBbeanstoolsPlugin.getDefault()
        .getImageDescriptor("newclass")); //$NON-NLS-1$
        
        if (typeOfStatement == STOREDPROCEDURETYPE) // SP
        {
            setWindowTitle(DBbeanstoolsMessages.SQLToBean_Title_SP_UI_);
        }
        else if (typeOfStatement == SQLSELECTSTATEMENTTYPE) // SQLSelect
         {
             setWindowTitle(DBbeanstoolsMessages.SQLToBean_Title_Select_UI_);
         }
         else // SQLStatement
         {
             setWindowTitle(DBbeanstoolsMessages.SQLToBean_Title_SQL_UI_);
         }
        setNeedsProgressMonitor(true);
        // A new data object is made each time initialize runs; pages built later receive this
        // instance.
        sqlBeanData = new SQLToBeanData();
        sqlBeanData.setSQLStatement(sqlStmt);
        sqlBeanData.setStoredProcedure(proc);
    }
    
    
    /**
     * Called when finish is pressed.
     */
    public boolean performFinish() 
    {
        boolean retValue = true;
               
        try
        {
            // Refreshes the shared data from the pages so the operation sees the final values even
            // if the review page was never shown.
            populateBeanData();
            
            SQLToBeanOperation spOp = new SQLToBeanOperation(sqlBeanData);
           
            // Runs in the UI thread (fork false) and can be cancelled; any failure is logged and
            // keeps the wizard open by returning false.
            getContainer().run( false, true, spOp);
      
        } catch (Exception e) {
            retValue = false;
            DBbeanstoolsPlugin.getDefault().writeLog(4,0,"###Error..SQLToBeanWizard:performFinish", e); //$NON-NLS-1$
        }
        return retValue;
    }

    /**
     * Adds the wizard pages; the notebook page only for stored procedures.
     */
    public void addPages() 
    {
        classPage = new SQLToBeanJavaClassPage(typeOfStatement);
        // Always created even when not added, because getNextPage and getNotebookPage use it for
        // every statement type.
        notebookPage = new SQLToBeanNotebookPage("notebook"); //$NON-NLS-1$
        connPage = new SQLToBeanConnectionPage("conn", sqlBeanData); //$NON-NLS-1$
        reviewPage = new SQLToBeanReviewPage("review", typeOfStatement); //$NON-NLS-1$
        
        addPage(classPage);
        if (typeOfStatement == STOREDPROCEDURETYPE) // SP
            addPage(notebookPage); // skip page if not SP
        addPage(connPage);  // always add the connection page
        addPage(reviewPage);

    }

    /**
     * @see com.ibm.datatools.sqlwizard.SQLWizardEmbeddedPages#getConnPage()
     */
    public WizardPage getConnPage() {
        return null;
    }
    /**
     * @see com.ibm.datatools.sqlwizard.SQLWizardEmbeddedPages#getExistingConnectionPage()
     */
    public IWizardPage getExistingConnectionPage() {
        return null;
    }
    /**
     * @see com.ibm.datatools.sqlwizard.SQLWizardEmbeddedPages#getMethodPage()
     */
    public SQLWizardEmbeddedMethodPage getMethodPage() {
        return null;
    }
    /**
     * @see com.ibm.datatools.sqlwizard.SQLWizardEmbeddedPages#getNotebookPage()
     */
    public SQLWizardEmbeddedNotebookPage getNotebookPage() {
        return notebookPage;
    }
    /**
     * @see com.ibm.datatools.sqlwizard.SQLWizardEmbeddedPages#getStatementPage()
     */
    public SQLWizardEmbeddedStatementPage getStatementPage() {
        return null;
    }
    
    /**
     * Populates a parm object with all the values from panel,
     * used as a one stop shop to get data for the global values once done with
     * the wizard panels.
     * 
     */
    public SQLToBeanData populateBeanData() {
        sqlBeanData.setProject(project);
        sqlBeanData.setJavaPackageName(classPage.getPackageText());
        sqlBeanData.setJavaClassName(classPage.getTypeName());
        sqlBeanData.setContainerName(classPage.getPackageFragmentRootText());
        sqlBeanData.setConnectionInfo(conInfo);  
        // conInfo must not be null here, or this call throws.
        sqlBeanData.setDatabaseDefinition(conInfo.getDatabaseDefinition());
        sqlBeanData.setSQLStatement(sqlStmt);
        sqlBeanData.setStoredProcedure(proc);
        
        // access to implicitSchema only on datatools aware projects.
		if (proc != null && (proc instanceof DB2Procedure) && (dataProj != null))
			sqlBeanData.setImplicitSchema(((DB2Procedure) proc).isImplicitSchema());
		
		// to set sp return data 
		if (assist != null) // can be null
		    sqlBeanData.setSPResultSetStatement((QuerySelectStatement) (Object) assist.getSQLModel());
		
		// Plain statements never limit rows or create a helper class, whatever the class page
		// says.
		if (typeOfStatement == SQLSTATEMENTTYPE)
		{
		    sqlBeanData.setLimitRows(false);
		    sqlBeanData.setGenHelperClass(false);
		}
		else
		{
		    sqlBeanData.setLimitRows(classPage.getLimitRows());
		    sqlBeanData.setGenHelperClass(classPage.getGenHelperClass());
		}

        return sqlBeanData;
    }
    
    
    /**
     * @see org.eclipse.jface.wizard.Wizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
     */
    public IWizardPage getNextPage(IWizardPage currentPage) {
        IWizardPage nextPage = super.getNextPage(currentPage);
        // for a stored procedure without helper class, skip the notebook page
        if (currentPage == classPage){
            if (typeOfStatement == STOREDPROCEDURETYPE){
                // Without a helper class the notebook page is not needed, so the stored procedure
                // flow jumps straight to the connection page.
                if (!classPage.getGenHelperClass())
                    nextPage = connPage;
            }
			// Marked complete so a skipped notebook page does not stop Finish from being enabled.
			notebookPage.setPageComplete(true);
        }

        return nextPage;
    }
    /**
     * @return Returns the conInfo.
     */
    public ConnectionInfo getConnectionInfo() {
        return conInfo;
    }
    
    public SQLWizardPagesAssist getAssist() {
		// Created lazily once and reused; conInfo must be set by then.
		if(assist == null) {
			createAssist();
		}
		
		return assist;
	}


	protected void createAssist() {
		// the SQL wizard's pages work on the one shared assist, cleared for this run
		SQLWizardPagesAssist.resetInstance(true);
		assist = SQLWizardPagesAssist.getInstance();
		assist.setConPageRequired(true);
		assist.setConnectionInfo(this.conInfo);
		assist.setProject(this.dataProj);
		assist.setDatabase(conInfo.getSharedDatabase());
		assist.setItemProvider(conInfo.getSharedDatabase());
	}
}
