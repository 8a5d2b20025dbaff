/*
 * Maps a source database to a namespace in the shared in-memory model and records the target
 * project in the SessionManager singleton. Later rules read that project back, for example when
 * exporting the file.
 */
package com.ibm.datatools.transform.pdm.mdm.rules;

import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datatools.transform.pdm.conditions.IsSubtypeOfKindCondition;
import com.ibm.datatools.transform.pdm.mdm.utils.ModelUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;

/**
 * Rule for converting a Database into a Cognos NameSpace
 */
public class DatabaseRule extends AbstractRule {
	
	/**
	 * Rule ID
	 */
	public static final String ID = "PdmToMdm.database.rule"; //$NON-NLS-1$
	/**
	 * Rule name
	 */
	public static final String NAME = "Database Rule"; //$NON-NLS-1$
	
	public DatabaseRule() {
		super(ID, NAME);
		// Accepts the Database kind and any of its subtypes; both constructors install the same
		// condition.
		setAcceptCondition(new IsSubtypeOfKindCondition(SQLSchemaPackage.eINSTANCE.getDatabase()));
	}
	
	public DatabaseRule(String id, String name) {
		super(id, name);
		setAcceptCondition(new IsSubtypeOfKindCondition(SQLSchemaPackage.eINSTANCE.getDatabase()));
	}
	
	@Override
	protected Object createTarget(ITransformContext context) {
		
		Namespace namespace = null;
		Database db = (Database) context.getSource();
		// The cast assumes the target container is an IProject when a database is the source.
		IProject project = (IProject) context.getTargetContainer();
		
		// Set the target project
		SessionManager.getInstance().setProject(project);
		
		// Create namespace
		namespace = ModelUtility.createNamespace(db);
		
		//Create documentation
		ModelUtility.createDocumentation(namespace, db);
		
    	System.out.println(ID + " is executed on Database: " + ModelUtility.getDatabaseName(db)); //$NON-NLS-1$
		
		// Returns the context's existing target rather than the new namespace, which stays
		// reachable through the model built by ModelUtility.
		return context.getTarget();
	}
	
}
