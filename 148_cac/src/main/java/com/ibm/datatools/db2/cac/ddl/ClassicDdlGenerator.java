/*
 * Turns selected Classic data-model elements (tables of several source kinds, views, stored
 * procedures, indexes and database privileges) into DDL statement strings. generateDDL reads the
 * selected options, sizes the progress monitor, resets the stop flag and script, then runs a drop
 * pass and either one create pass or separate alter, comment and grant passes. Each pass walks the
 * element set from DdlGenerationUtility, asks ClassicDdlBuilder for each statement, and files
 * every non-null result under a category of ClassicDdlScript. The options array, builder, script
 * and stop flag are shared by all passes. The element-kind flags set by getOptions(elements)
 * decide which options getOptions offers.
 */
package com.ibm.datatools.db2.cac.ddl;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlGenerationUtility;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACDB2Table;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACPrivilege;
import com.ibm.db.models.db2.cac.CACProcedure;
import com.ibm.db.models.db2.cac.CACSeqTable;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.EngineeringOptionCategory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * DdlGenerator class for generating the DDL statements of the tables,
 * views, stored procedures and indexes.
 */
@SuppressWarnings({ "deprecation" })
public final class ClassicDdlGenerator extends CoreDdlGenerator implements IExecutableExtension {

	// Option IDs looked up in the options array by generateGrantStatement and
	// generateAlterStatement; they must match the IDs given to the grant and alter
	// EngineeringOption entries built in getOptions.
	public static final String GENERATE_GRANTS_STRING = "GENERATE_GRANTS";
	public static final String GENERATE_ALTERS_STRING = "GENERATE_ALTERS";
	public static final String PRIVILEGE_REVOKE = "R";
	
    // Product and version read from the extension attributes in setInitializationData; they are
    // passed on only to createDDLGenerationOptionCategories.
    private String product;
    private String version;  
    // Written by getOptions and by generateDDL. Once it is non-null, getSelectedOptions returns it
    // unchanged, so the options built for the last selection stay in force for later generation
    // calls.
    private EngineeringOption[] options = null; 
    // Category array built lazily by getOptionCategories and reused afterwards.
    private EngineeringOptionCategory[] categories = null;
    // Builder constructed with this generator; several entry points create it on demand if it is
    // still null.
    private ClassicDdlBuilder builder = null;
    // Statement collector for the current run; each public generation method replaces it, so
    // statements never carry over between calls.
    private ClassicDdlScript script = null;
    // Element-kind flags set by getOptions(SQLObject[], boolean); getOptions() reads them to
    // decide which alter and element-filter options to offer.
    private boolean tableOpt = false;
    private boolean indexOpt = false;
    private boolean storedProcOpt = false;
    private boolean viewOpt = false;
    // Set by issueErrorMsg when the user declines to continue; the create, alter, comment and
    // grant loops test it and stop early, while the drop pass does not test it.
    private boolean stopGeneration = false;

    /**
     * Set the initialization data for this delegate. This method is called by the
     * Eclipse plugin callbacks. Do not call this method directly!
     * 
     * @param config The IConfigurationElement of the delegate.
     * @param propertyName The property name of the delegator that is left unused here.
     * @param data The initial data passed from the extension point. It is left unused here.
     * @throws CoreException Exception if a problem occurs.
     */
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
    	// Both values come from the extension's configuration element and feed the option
    	// categories; Eclipse's getAttribute yields null for an attribute that is absent.
    	product = config.getAttribute("product");
    	version = config.getAttribute("version");
	    // The builder is created only once, so repeated initialization keeps the existing instance
	    // and its callback.
	    if (builder == null) {
	    	builder = new ClassicDdlBuilder(this);
	    }
    }
    
    /**
     * Return the DDL statements for the given database elements.
     * 
     * @param elements An array of database elements
     * @param progressMonitor IProgressMonitor instance
     * @param callback The engineering call back passed to the builder
     * @return An array of DDL statements.
     */
    @Override
    public String[] generateDDL(SQLObject[] elements, IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
        // Work units for the progress monitor, counted before any pass runs and multiplied by 100
        // when the task begins.
        int taskAmount = 0;
        builder.setEngineeringCallBack(callback);
        // Through the override below, this returns the cached options array when one exists and
        // asks the superclass only when none has been built yet.
        options = getSelectedOptions(elements);
	    // Budget: drop counts 1 and create counts 3, because the create pass also emits alters,
	    // comments and grants; without create, each enabled separate pass counts 1. Example: drop
	    // and create selected gives 1 + 3 = 4, so beginTask receives 400.
	    if (progressMonitor != null) {
	    	if (EngineeringOptionID.generateDropStatement(options)) {
	    		taskAmount++;
	    	}
	    	if (EngineeringOptionID.generateCreateStatement(options)) {
	    		taskAmount += 3;		
	    	} else {
	    		if (EngineeringOptionID.generateCommentStatement(options)) {
	    			taskAmount++;
	    		}
	    		if (generateGrantStatement()) {
	    			taskAmount++;
	    		}
	    		if (generateAlterStatement()) {
	    			taskAmount++;
	    		}
	    	}
	    	progressMonitor.beginTask(Messages.ClassicDdlGenerator_0, taskAmount*100);
	    }
    	// Cleared at the start of every run, so a run the user stopped earlier does not cut this
    	// one short.
    	stopGeneration = false;
    	script = new ClassicDdlScript();
    	if (builder == null) {
    		builder = new ClassicDdlBuilder(this);
    	}
		// The drop pass runs before the create pass; both write into the same fresh script.
		if (EngineeringOptionID.generateDropStatement(options)) {
			dropStatements(elements, EngineeringOptionID.generateQuotedIdentifiers(options), EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor, 100);
		}
		// When create statements are on, the create pass emits alter, comment and grant statements
		// per object itself, so the separate passes in the else branch run only when create is
		// off, in the order alter, comment, grant.
		if (EngineeringOptionID.generateCreateStatement(options)) {
			createStatements(elements, EngineeringOptionID.generateQuotedIdentifiers(options), EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor, 300);
		} else {
		    if (generateAlterStatement()) {
		    	alterStatements(elements, EngineeringOptionID.generateQuotedIdentifiers(options), EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor, 100);
	    	}
			if (EngineeringOptionID.generateCommentStatement(options)) {
				commentStatements(elements, EngineeringOptionID.generateQuotedIdentifiers(options), EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor, 100);
			}
			if (generateGrantStatement()) {
				grantStatements(elements, EngineeringOptionID.generateQuotedIdentifiers(options), EngineeringOptionID.generateFullyQualifiedNames(options), progressMonitor, 100);
			}
		}
    	// Returns everything collected in the script across all of its categories.
    	return script.getStatements();    			
    }
    
    // Emits only create statements for the elements. Unlike generateDDL it neither refreshes the
    // options array nor clears stopGeneration, so the create pass filters by whatever options are
    // currently held and ends at once if a previous run was stopped.
    public String[] createSQLObjects(SQLObject[] elements, boolean generateQuotedIdentifiers, boolean generateFullyQualifiedNames, IProgressMonitor monitor, IEngineeringCallBack callBack) {
        if (builder == null) {
            builder = new ClassicDdlBuilder(this);
        }
        builder.setEngineeringCallBack(callBack);
        script = new ClassicDdlScript();
        createStatements(elements, generateQuotedIdentifiers, generateFullyQualifiedNames, monitor, 100);
        // Only the create categories are returned, not any drop or separate alter, comment or
        // grant output.
        return script.getCreateStatements();
    }
    
    // Emits only drop statements for the elements, filtered by the currently held options array; a
    // fresh script is used so earlier statements are not returned.
    public String[] dropSQLObjects(SQLObject[] elements, boolean generateQuotedIdentifiers, boolean generateFullyQualifiedNames, IProgressMonitor monitor, IEngineeringCallBack callBack) {
        if (builder == null) {
            builder = new ClassicDdlBuilder(this);
        }
        script = new ClassicDdlScript();
        builder.setEngineeringCallBack(callBack);
        dropStatements(elements, generateQuotedIdentifiers, generateFullyQualifiedNames, monitor, 100);
        return script.getDropStatements();
    }

    // Create pass. Each element in the expanded set is matched by type, checked against its
    // element filter option, and handed to the matching builder overload. Comment and grant
    // statements for views and procedures are added only when the create statement itself was
    // non-null. The taskAmount argument is not read; the monitor advances by a fixed 100.
    private void createStatements(SQLObject[] elements, boolean quoteIdentifiers, boolean qualify, IProgressMonitor monitor, int taskAmount) {
    	String statement = null;
	    if (monitor != null) {
	    	monitor.setTaskName(Messages.ClassicDdlGenerator_1);
	    	monitor.worked(100);
	    }
	    // The set comes from the given elements through DdlGenerationUtility and is walked once;
	    // the loop also ends as soon as stopGeneration is set.
	    Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator();
	    while (it.hasNext() && stopGeneration == false) {
	    	Object o = it.next();
	    	// A database yields only its privilege statements, and only when grants are enabled;
	    	// no element filter applies to it.
	    	if (o instanceof CACDatabase) {
	    	    // add grant statement
	    		if (generateGrantStatement() == false) {
	    			continue;
	    		}
				Iterator i = ((CACDatabase) o).getPrivileges().iterator();
				while (i.hasNext() && stopGeneration == false) {
					CACPrivilege p = (CACPrivilege)i.next();
					// Each privilege's isRevoke flag picks revokeOn or grantOn; a null result from
					// the builder is skipped rather than added.
					if (p.isRevoke()) {
						statement = builder.revokeOn((CACDatabase)o, p, quoteIdentifiers, qualify);
					} else {
						statement = builder.grantOn((CACDatabase)o, p, quoteIdentifiers, qualify);
					}
					if (statement != null) {
						script.addGrantOnStatement(statement);
					}
				}
	    	}
	    	else if (o instanceof CACAdabasTable) {
	    		// add table create statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
            	statement = builder.createTable((CACAdabasTable)o, quoteIdentifiers, qualify);
            	if (statement != null) {
            		script.addCreateTableStatement(statement);
            	}
	    	}
	    	else if (o instanceof CACDB2Table) {
	    		// add table create statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
            	statement = builder.createTable((CACDB2Table)o, quoteIdentifiers, qualify);
            	if (statement != null) {
            		script.addCreateTableStatement(statement);
            		// Only the DB2 table branch writes the generated statement to the trace log.
            		LogUtils.getInstance().writeTrace("Script generated after createTable: " + statement, null); //$NON-NLS-1$
            	}
	    	}
	    	else if (o instanceof CACDatacomTable) {
	    		// add table create statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
            	statement = builder.createTable((CACDatacomTable)o, quoteIdentifiers, qualify);
            	if (statement != null) {
            		script.addCreateTableStatement(statement);
            	}
	    	}
	    	else if (o instanceof CACIMSTable) {
	    		// add table create statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
	    		statement = builder.createTable((CACIMSTable)o, quoteIdentifiers, qualify);
		    	if (statement != null) {
		    		script.addCreateTableStatement(statement);
		    	}
	    	}
	    	else if (o instanceof CACIDMSTable) {
	    		// add table create statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
	    		statement = builder.createTable((CACIDMSTable)o, quoteIdentifiers, qualify);
		    	if (statement != null) {
		    		script.addCreateTableStatement(statement);
		    	}
	    	}
	    	else if (o instanceof CACSeqTable) {
	    		// add table create statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
		    	statement = builder.createTable((CACSeqTable)o, quoteIdentifiers, qualify);
		    	if (statement != null) {
		    		script.addCreateTableStatement(statement);
		    	}
	    	}
	    	else if (o instanceof CACCICSVSAMTable) {
	    		// add table create statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
		    	statement = builder.createTable((CACCICSVSAMTable)o, quoteIdentifiers, qualify);
		    	if (statement != null) {
		    		script.addCreateTableStatement(statement);
		    	}
	    	}
	    	else if (o instanceof CACNativeVSAMTable) {
	    		// add table create statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
		    	statement = builder.createTable((CACNativeVSAMTable)o, quoteIdentifiers, qualify);
		    	if (statement != null) {
		    		script.addCreateTableStatement(statement);
		    	}
	    	}
	    	else if (o instanceof CACView) {
	    		// add view creation statement
	    		if (EngineeringOptionID.generateViews(options) == false) {
	    			continue;
	    		}
            	statement = builder.createView((CACView)o, quoteIdentifiers, qualify);
            	if (statement != null) {
            		script.addCreateViewStatement(statement);
            		// add alter statements
            		if (generateAlterStatement() && stopGeneration == false) {
            			statement = builder.alterViewDataCapture((CACView)o, quoteIdentifiers, qualify, true);
            			if (statement != null) {
            				script.addCreateViewStatement(statement);
            			}
            		}
	        		// add comment statement
	        		if (EngineeringOptionID.generateCommentStatement(options) && stopGeneration == false) {
	        			statement = builder.commentOn((CACView)o, quoteIdentifiers, qualify);
	        			if (statement != null) {
	        				script.addCreateViewStatement(statement);
	        			}
	        			// Column comments follow the view comment, one builder call per column, in
	        			// the order the view returns its columns.
	        			Iterator i = ((CACView)o).getColumns().iterator();
	        			while (i.hasNext() && stopGeneration == false) {
	        				Column col = (Column)i.next();
	        				statement = builder.commentOn(col, quoteIdentifiers, qualify);
	        				if (statement != null) {
	        					script.addCreateViewStatement(statement);
	        				}
	        			}
	        		}
	            	// add grant statement
	        		if (generateGrantStatement() && stopGeneration == false) {
	        			Iterator i = ((CACView)o).getPrivileges().iterator();
	        			while (i.hasNext() && stopGeneration == false) {
	        				CACPrivilege p = (CACPrivilege)i.next();
	        				if (p.isRevoke()) {
	        					// The view is cast to Table, which selects the Table overloads of
	        					// revokeOn and grantOn; the separate grant pass uses the CACView
	        					// overloads instead.
	        					statement = builder.revokeOn((Table)o, p, quoteIdentifiers, qualify);
	        				} else {
	        					statement = builder.grantOn((Table)o, p, quoteIdentifiers, qualify);
	        				}
	        				if (statement != null) {
	        					script.addCreateViewStatement(statement);
	        				}
	        			}
	        		}
            	}
	    	}
	    	else if (o instanceof CACProcedure) {
	    		// add create stored procedure statement
	    		if (EngineeringOptionID.generateStoredProcedures(options) == false) {
	    			continue;
	    		}
        		statement = builder.createProcedure((CACProcedure)o, quoteIdentifiers, qualify);
        		if (statement != null) {
        			script.addCreateRoutineStatement(statement);
            		// add comment statement
            		if (EngineeringOptionID.generateCommentStatement(options)) {
            			statement = builder.commentOn((CACProcedure)o, quoteIdentifiers, qualify);
            			if (statement != null) {
            				script.addCreateRoutineStatement(statement);
            			}
            		}
	            	// add grant statement
            		if (generateGrantStatement()) {
            			Iterator i = ((CACProcedure)o).getPrivileges().iterator();
            			while (i.hasNext() && stopGeneration == false) {
            				CACPrivilege p = (CACPrivilege)i.next();
            				if (p.isRevoke()) {
            					statement = builder.revokeOn((CACProcedure)o, p, quoteIdentifiers, qualify);
            				} else {
            					statement = builder.grantOn((CACProcedure)o, p, quoteIdentifiers, qualify);
            				}
            				if (statement != null) {
            					script.addCreateRoutineStatement(statement);
            				}
            			}
            		}
        		}
	    	}
	    	else if (o instanceof CACIndex) {
	    		// add index create statement
	    		if (EngineeringOptionID.generateIndexes(options) == false) {
	    			continue;
	    		}
        		statement = builder.createIndex((CACIndex)o, quoteIdentifiers, qualify);
        		if (statement != null) {
        			script.addCreateIndexStatement(statement);
            		// add comment statement
            		if (EngineeringOptionID.generateCommentStatement(options)) {
            			// The index is passed as a DB2Index, which selects that commentOn
            			// overload.
            			statement = builder.commentOn((DB2Index)o, quoteIdentifiers, qualify);
            			if (statement != null) {
            				script.addCreateIndexStatement(statement);
            			}
            		}
        		}
	    	}
	    	else if (o instanceof Column) {
	    	}
	    	// This is a separate check, not part of the chain above, so every CACTable that passed
	    	// its table filter gets it. It runs even when createTable returned null, unlike views.
	    	// Alters go to the alter-table category, while comments and grants join the
	    	// create-table category.
	    	if (o instanceof CACTable && stopGeneration == false) {
        		if (generateAlterStatement()) {
        			// The true argument matches the view alter inside the create pass; the
        			// separate alter pass passes false.
        			statement = builder.alterTableDataCapture((CACTable)o, quoteIdentifiers, qualify, true);
        			if (statement != null) {
        				script.addAlterTableStatement(statement);
        			}
        		}
	    		// add comment statement
        		if (EngineeringOptionID.generateCommentStatement(options) && stopGeneration == false) {
    				statement = builder.commentOn((CACTable)o, quoteIdentifiers, qualify);
    				if (statement != null) {
    					script.addCreateTableStatement(statement);
    				}
        			Iterator i = ((CACTable)o).getColumns().iterator();
        			while (i.hasNext() && stopGeneration == false) {
        				CACColumn col = (CACColumn)i.next();
        				statement = builder.commentOn(col, quoteIdentifiers, qualify);
        				if (statement != null) {
        					script.addCreateTableStatement(statement);
        				}
        			}
        		}
            	// add grant statement
        		if (generateGrantStatement() && stopGeneration == false) {
        			Iterator i = ((CACTable)o).getPrivileges().iterator();
        			while (i.hasNext() && stopGeneration == false) {
        				CACPrivilege p = (CACPrivilege)i.next();
        				if (p.isRevoke()) {
        					statement = builder.revokeOn((Table)o, p, quoteIdentifiers, qualify);
        				} else {
        					statement = builder.grantOn((Table)o, p, quoteIdentifiers, qualify);
        				}
        				if (statement != null) {
        					script.addCreateTableStatement(statement);
        				}
        			}
        		}
	    	}
	    }
    }

    // Alter pass used when create statements are off. Tables and views each get one data-capture
    // alter, called with false as the last argument, and both are filed under the alter-table
    // category.
    private void alterStatements(SQLObject[] elements, boolean quoteIdentifiers, boolean qualify, IProgressMonitor monitor, int taskAmount) {
	    if (monitor != null) {
	    	monitor.setTaskName(Messages.ClassicDdlGenerator_2);
	    	monitor.worked(100);
	    }
	    // The builder is created here if missing, unlike in the comment, grant and drop passes.
	    if (builder == null) {
	    	builder = new ClassicDdlBuilder(this);
	    }
	    Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator();
	    while (it.hasNext() && stopGeneration == false) {
	    	Object o = it.next();
	    	if (o instanceof CACTable) {
	    		// add alter statements
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
	    		String statement = builder.alterTableDataCapture((CACTable)o, quoteIdentifiers, qualify, false);
	        	if (statement != null) {
	        		script.addAlterTableStatement(statement);
	        	}
	    	}
	    	else if (o instanceof CACView) {
	    		// add alter statements
	    		if (EngineeringOptionID.generateViews(options) == false) {
	    			continue;
	    		}
	    		String statement = builder.alterViewDataCapture((CACView)o, quoteIdentifiers, qualify, false);
	    		if (statement != null) {
	    			script.addAlterTableStatement(statement);
	    		}
	    	}
	    }
    }
    
    // Comment pass used when create statements are off. Tables, views, procedures, indexes and
    // standalone columns each yield one comment statement, all filed under the comment-on category
    // and filtered by their element options.
    private void commentStatements(SQLObject[] elements, boolean quoteIdentifiers, boolean qualify, IProgressMonitor monitor, int taskAmount) {
	    if (monitor != null) {
	    	monitor.setTaskName(Messages.ClassicDdlGenerator_3);
	    	monitor.worked(100);
	    }
	    Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator();
	    while (it.hasNext() && stopGeneration == false) {
	    	Object o = it.next();
	    	if (o instanceof CACTable) {
	    		// add comment statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
	        	String statement = builder.commentOn((CACTable)o, quoteIdentifiers, qualify);
	        	if (statement != null) {
	        		script.addCommentOnStatement(statement);
	        	}
	    	}
	    	else if (o instanceof CACView) {
	    		// add comment statement
	    		if (EngineeringOptionID.generateViews(options) == false) {
	    			continue;
	    		}
	    		String statement = builder.commentOn((CACView)o, quoteIdentifiers, qualify);
	    		if (statement != null) {
	    			script.addCommentOnStatement(statement);
	    		}
	    	}
	    	else if (o instanceof CACProcedure) {
	    		// add comment statement
	    		if (EngineeringOptionID.generateStoredProcedures(options) == false) {
	    			continue;
	    		}
	    		String statement = builder.commentOn((CACProcedure)o, quoteIdentifiers, qualify);
	    		if (statement != null) {
	    			script.addCommentOnStatement(statement);
	    		}
	    	}
	    	else if (o instanceof CACIndex) {
	    		// add comment statement
	    		if (EngineeringOptionID.generateIndexes(options) == false) {
	    			continue;
	    		}
	    		String statement = builder.commentOn((DB2Index)o, quoteIdentifiers, qualify);
	    		if (statement != null) {
	    			script.addCommentOnStatement(statement);
	    		}
	    	}
	    	else if (o instanceof Column) {
	    		// add comment statement
	    		if (EngineeringOptionID.generateTables(options) == false || EngineeringOptionID.generateViews(options) == false) {
	    			Column col = (Column)o;
	    			if ((col.getTable() instanceof CACTable && EngineeringOptionID.generateTables(options) == false) || 
	    					(col.getTable() instanceof CACView && EngineeringOptionID.generateViews(options) == false)) {
	    				continue;
	    			}
	    		}
	    		String statement = builder.commentOn((Column)o, quoteIdentifiers, qualify);
	    		if (statement != null) {
	    			script.addCommentOnStatement(statement);
	    		}
	    	}
	    }
    }
    
    // Grant pass used when create statements are off. Privileges of databases, tables, views and
    // procedures become grant or revoke statements according to isRevoke, all in the grant-on
    // category; databases are not filtered by any element option.
    private void grantStatements(SQLObject[] elements, boolean quoteIdentifiers, boolean qualify, IProgressMonitor monitor, int taskAmount) {
    	String statement = null;
	    if (monitor != null) {
	    	monitor.setTaskName(Messages.ClassicDdlGenerator_4);
	    	monitor.worked(100);
	    }
	    Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator();
	    while (it.hasNext() && stopGeneration == false) {
	    	Object o = it.next();
	    	if (o instanceof CACDatabase) {
    			// add grant statement
				Iterator i = ((CACDatabase) o).getPrivileges().iterator();
				while (i.hasNext() && stopGeneration == false) {
					CACPrivilege p = (CACPrivilege)i.next();
					if (p.isRevoke()) {
						statement = builder.revokeOn((CACDatabase)o, p, quoteIdentifiers, qualify);
					} else {
						statement = builder.grantOn((CACDatabase)o, p, quoteIdentifiers, qualify);
					}
					if (statement != null) {
						script.addGrantOnStatement(statement);
					}
				}
	    	}
	    	else if (o instanceof CACTable) {
				// add grant statement
				if (EngineeringOptionID.generateTables(options) == false) {
					continue ;
				}
				Iterator i = ((CACTable)o).getPrivileges().iterator();
				while (i.hasNext() && stopGeneration == false) {
					CACPrivilege p = (CACPrivilege)i.next();
					if (p.isRevoke()) {
						// Here the CACTable overloads are used, while the create pass casts to
						// Table.
						statement = builder.revokeOn((CACTable)o, p, quoteIdentifiers, qualify);
					} else {
						statement = builder.grantOn((CACTable)o, p, quoteIdentifiers, qualify);
					}
					if (statement != null) {
						script.addGrantOnStatement(statement);
					}
				}    			
	    	}
	    	else if (o instanceof CACView) {
				// add grant statement
				if (EngineeringOptionID.generateViews(options) == false) {
					continue;
				}
				Iterator i = ((CACView)o).getPrivileges().iterator();
				while (i.hasNext() && stopGeneration == false) {
					CACPrivilege p = (CACPrivilege)i.next();
					if (p.isRevoke()) {
						statement = builder.revokeOn((CACView)o, p, quoteIdentifiers, qualify);
					} else {
						statement = builder.grantOn((CACView)o, p, quoteIdentifiers, qualify);
					}
					if (statement != null) {
						script.addGrantOnStatement(statement);
					}
				}    			
	    	}
	    	else if (o instanceof CACProcedure) {
				// add grant statement
				if (EngineeringOptionID.generateStoredProcedures(options) == false) {
					continue;
				}
				Iterator i = ((CACProcedure)o).getPrivileges().iterator();
				while (i.hasNext() && stopGeneration == false) {
					CACPrivilege p = (CACPrivilege)i.next();
					if (p.isRevoke()) {
						statement = builder.revokeOn((CACProcedure)o, p, quoteIdentifiers, qualify);
					} else {
						statement = builder.grantOn((CACProcedure)o, p, quoteIdentifiers, qualify);
					}
					if (statement != null) {
						script.addGrantOnStatement(statement);
					}
				}    			
	    	}
	    }
    }
    
    // Drop pass. Each table, view, procedure or index passing its filter yields one drop statement
    // in its own drop category. This loop does not test stopGeneration, so a stop requested during
    // the drop pass takes effect only in the following pass.
    private void dropStatements(SQLObject[] elements, boolean quoteIdentifiers, boolean qualify, IProgressMonitor monitor, int taskAmount) {
	    if (monitor != null) {
	    	monitor.setTaskName(Messages.ClassicDdlGenerator_5);
	    	monitor.worked(100);
	    }
	    Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator();
	    while (it.hasNext()) {
	    	Object o = it.next();
	    	if (o instanceof CACTable) {
	    		// add drop statement
	    		if (EngineeringOptionID.generateTables(options) == false) {
	    			continue;
	    		}
	        	String statement = builder.dropTable((CACTable)o, quoteIdentifiers, qualify);
	        	if (statement != null) {
	        		script.addDropTableStatement(statement);
	        	}
	    	}
	    	else if (o instanceof CACView) {
	    		// add drop statement
	    		if (EngineeringOptionID.generateViews(options) == false) {
	    			continue;
	    		}
	    		String statement = builder.dropView((CACView)o, quoteIdentifiers, qualify);
	    		if (statement != null) {
	    			script.addDropViewStatement(statement);
	    		}
	    	}
	    	else if (o instanceof CACProcedure) {
	    		// add drop statement
	    		if (EngineeringOptionID.generateStoredProcedures(options) == false) {
	    			continue;
	    		}
	    		String statement = builder.dropProcedure((CACProcedure)o, quoteIdentifiers, qualify);
	    		if (statement != null) {
	    			script.addDropRoutineStatement(statement);
	    		}
	    	}
	    	else if (o instanceof CACIndex) {
	    		// add drop statement
	    		if (EngineeringOptionID.generateIndexes(options) == false) {
	    			continue;
	    		}
	    		// The index is passed as a DB2Index to select that dropIndex overload.
	    		String statement = builder.dropIndex((DB2Index)o, quoteIdentifiers, qualify);
	    		if (statement != null) {
	    			script.addDropIndexStatement(statement);
	    		}
	    	}
	    }
    }

    /**
     * This method returns the options that user can select to generate the DDLs.
     * @return An array of EngineeringOption instance.
     */
    public EngineeringOption[] getOptions() {
        // Labels and descriptions for most options come from this bundle, while the alter and
        // grant options use Messages.
        ResourceBundle resource = ResourceBundle.getBundle("com.ibm.datatools.internal.core.util.DdlGeneration");
        // The local array shadows the field; getOptionCategories fills and returns the cached
        // field.
        EngineeringOptionCategory[] categories = getOptionCategories();
        EngineeringOptionCategory general_options = null, additional_element = null;
        // Picks the general and element categories by ID; if either ID is absent, options for that
        // category are built with a null category.
        for (int i = 0; i < categories.length; i++) {
            if (categories[i].getId().equals("GENERATE_OPTIONS")) {
                general_options = categories[i];
            }
            else if (categories[i].getId().equals("GENERATE_ELEMENTS")) {
                additional_element = categories[i];
            }
        }
        
        Vector optionVec = new Vector();
        // Defaults: fully qualified names, quoted identifiers, create, alter, grants and every
        // element filter start true, while drop and comments start false.
        optionVec.add(new EngineeringOption("GENERATE_FULLY_QUALIFIED_NAME", resource.getString("GENERATE_FULLY_QUALIFIED_NAME"), resource.getString("GENERATE_FULLY_QUALIFIED_NAME_DES"), true, general_options));
        optionVec.add(new EngineeringOption("GENERATE_QUOTED_IDENTIFIER", resource.getString("GENERATE_QUOTED_IDENTIFIER"), resource.getString("GENERATE_QUOTED_IDENTIFIER_DES"), true, general_options));
        optionVec.add(new EngineeringOption("GENERATE_DROP_STATEMENTS", resource.getString("GENERATE_DROP_STATEMENTS"), resource.getString("GENERATE_DROP_STATEMENTS_DES"), false, general_options));
        optionVec.add(new EngineeringOption("GENERATE_CREATE_STATEMENTS", resource.getString("GENERATE_CREATE_STATEMENTS"), resource.getString("GENERATE_CREATE_STATEMENTS_DES"), true, general_options));
        // The alter option is offered only when tables or views were found in the selection, so
        // generateAlterStatement then looks up an ID that may not be present.
        if (tableOpt || viewOpt) {
        	optionVec.add(new EngineeringOption("GENERATE_ALTERS", Messages.GENERATE_ALTERS, Messages.GENERATE_ALTERS_DES, true, general_options));
        }
        optionVec.add(new EngineeringOption("GENERATE_COMMENTS", resource.getString("GENERATE_COMMENTS"), resource.getString("GENERATE_COMMENTS_DES"), false, general_options));
        optionVec.add(new EngineeringOption("GENERATE_GRANTS", Messages.GENERATE_GRANTS, Messages.GENERATE_GRANTS_DES, true, general_options));
        // Element filters are offered only for kinds found by getOptions(elements); with all flags
        // false, none are listed.
        if(tableOpt) {
            optionVec.add(new EngineeringOption("GENERATE_TABLES", resource.getString("GENERATE_TABLES"), resource.getString("GENERATE_TABLES_DES"), true, additional_element));
        }
        if(indexOpt) {
            optionVec.add(new EngineeringOption("GENERATE_INDICES", resource.getString("GENERATE_INDEX"), resource.getString("GENERATE_INDEX_DES"), true, additional_element));
        }
        if(viewOpt) {
        	optionVec.add(new EngineeringOption("GENERATE_VIEWS", resource.getString("GENERATE_VIEW"), resource.getString("GENERATE_VIEW_DES"), true, additional_element));
        }
        if(storedProcOpt) {
            optionVec.add(new EngineeringOption("GENERATE_STOREDPROCEDURES", resource.getString("GENERATE_STOREDPROCEDURE"), resource.getString("GENERATE_STOREDPROCEDURE_DES"), true, additional_element));
        }        
        // The built array replaces the options field, which getSelectedOptions then returns to
        // generateDDL.
        options = new EngineeringOption[optionVec.size()];
        optionVec.copyInto(options);
        
        return options;
    }
    
    @Override
    public EngineeringOption[] getOptions(SQLObject[] elements) {
    	return getOptions(elements, false);
    }

    public EngineeringOption[] getOptions(SQLObject[] elements, boolean autoDiscovery) {
    	// All flags are cleared first so kinds found in an earlier selection do not leak into this
    	// one.
    	setFlags(false);
    	boolean done = false;
		for (int i = 0; i < elements.length && done == false; i++) {
			// A database or schema may contain every kind, so it turns all four flags on. A table
			// also enables the index option. Example: a CACTable and a CACProcedure turn on table,
			// index and procedure but not view, so the view filter is left out while the alter
			// option is still offered.
			if (elements[i] instanceof Database || elements[i] instanceof Schema) {
				setFlags(true);
			} 
			else if (elements[i] instanceof CACTable) {
	    		tableOpt = true;
				indexOpt = true;
			} else if (elements[i] instanceof CACView) {
	    		viewOpt = true;
			} else if (elements[i] instanceof CACIndex) {
	    		indexOpt = true;
			} else if (elements[i] instanceof CACProcedure) {
	    		storedProcOpt = true;
			}
			// The scan stops early once all four flags are on, since later elements cannot change
			// the result.
			if (tableOpt && indexOpt && storedProcOpt && viewOpt) {
				done = true;
			}
		}
		return getOptions();
    }
    
    // Sets all four element-kind flags to the same value.
    private void setFlags(boolean value) {
		tableOpt = value;
		indexOpt = value;
		storedProcOpt = value;
		viewOpt = value;
    }
    
    /**
     * This method returns the categories of the options that user can select.
     * @return An array of the EngineeringOptionCategory instances.
     */
    @Override
    public EngineeringOptionCategory[] getOptionCategories() {
        // Built on first use from product and version, then reused for the life of this generator.
        if(categories == null) {
			categories = DdlGenerationUtility.createDDLGenerationOptionCategories(product, version);
        }
        return categories;
    }
    
    // Reads the grant option from the current options array by its ID.
    private boolean generateGrantStatement() {
    	return EngineeringOptionID.getOptionValueByID(GENERATE_GRANTS_STRING, options);
    }
    
    // Reads the alter option from the current options array by its ID.
    private boolean generateAlterStatement() {
    	return EngineeringOptionID.getOptionValueByID(GENERATE_ALTERS_STRING, options);
    }
    
    // Shows a Yes/No question with the message plus a continue prompt, Yes as the default. Button
    // index 1 is No, so answering No sets stopGeneration and the running loops end. The statement
    // is added to the script as an error in either case.
    public void issueErrorMsg(String msg, String statement) {
	    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	    final MessageDialog dialog = new MessageDialog(
	            shell,
	            Messages.ErrorTitle,
	            null,
	            msg+"  "+Messages.CONTINUE_CLAUSE,
	            MessageDialog.QUESTION,
	            new String[]{IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL}, 
	            0);
		// The dialog is opened through syncExec, so this method waits until the user has answered
		// before reading the return code.
		Display.getCurrent().syncExec(new Runnable() {
			public void run() {
				dialog.open();
			}
		});
		if (dialog.getReturnCode() == 1) {
			stopGeneration = true;
		}
		script.addErrorStatement(statement);
    }
    
    // Returns the cached options array when one exists, so options built by getOptions win over
    // the superclass's selection; the superclass is asked only when nothing is cached.
    protected EngineeringOption[] getSelectedOptions(SQLObject[] rootElements) {
    	if(options != null) {
    		return options;
    	}
    	return super.getSelectedOptions(rootElements);
    }
}
