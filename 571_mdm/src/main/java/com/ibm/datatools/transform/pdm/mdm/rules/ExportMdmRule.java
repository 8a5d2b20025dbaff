/*
 * Writes the finished in-memory multidimensional model out and then clears the shared session. If
 * the user chose an existing Model as target, the in-memory model is merged into it and no file is
 * written. Otherwise, a file named after the source database, schema or diagram is located in the
 * project stored by an earlier rule. The user is asked before an existing file is overwritten. The
 * save format, Cognos or cubing, follows the session's target-model setting. Each return path
 * clears the session.
 */
package com.ibm.datatools.transform.pdm.mdm.rules;

import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.multidimensional.cognos.CognosModel;
import com.ibm.datatools.multidimensional.cubing.CubingModel;
import com.ibm.datatools.transform.pdm.mdm.utils.MergeUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.ModelUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.ResourceUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Rule to create the target model, based on the In-Memory model
 */
public class ExportMdmRule extends AbstractRule {
	/**
	 * Rule ID
	 */
	public static final String ID = "PdmToMdm.exportMdm.rule"; //$NON-NLS-1$
	/**
	 * Rule name
	 */
	public static final String NAME = "Export MDM Rule"; //$NON-NLS-1$
	
	/**
	 * Project folder to put the new Cognos model in
	 */
	public static final String TARGET_FOLDER = null;
	
	public ExportMdmRule() {
		super(ID, NAME);
	}
	
	public ExportMdmRule(String id, String name) {
		super(id, name);
	}
	
	@Override
	protected Object createTarget(ITransformContext context) throws Exception {
		
		String targetFileMdm = null;
		String targetFile = null;
		Model inMemoryModel = null;
		
		// Only the first element of the source list decides the output file name.
		Object source = ((ArrayList)context.getSource()).get(0);
		if (source instanceof Database) {
			String dbName = ModelUtility.getDatabaseName((Database) source);
			// For a database named SALES, this produces "SALES.dm" and "SALES.xml"; the schema and
			// diagram branches build their names the same way.
			targetFileMdm = dbName + ".dm"; //$NON-NLS-1$
			targetFile = dbName + ".xml"; //$NON-NLS-1$
		} else if (source instanceof Schema) {
			String schName = ModelUtility.getSchemaName((Schema) source);
			targetFileMdm = schName + ".dm"; //$NON-NLS-1$
			targetFile = schName + ".xml"; //$NON-NLS-1$
		} else if (source instanceof DataDiagram) {
			targetFileMdm = ((DataDiagram) source).getName() + ".dm"; //$NON-NLS-1$
			targetFile = ((DataDiagram) source).getName() + ".xml"; //$NON-NLS-1$
		}
		
		Object targetContainer = context.getTargetContainer();
		// When merging into a user-chosen model, no file is written and the file-name logic above
		// is not used.
		if (targetContainer instanceof Model) { // Target Cognos Model is specified by the user 
			Model targetModel = (Model) targetContainer;
			inMemoryModel = SessionManager.getInstance().getModel();
			
			// Merge PDM/diagram model into the user-specified Cognos model
			MergeUtility.mergeModels(context, inMemoryModel, targetModel);
			SessionManager.getInstance().clearSession();
			
			System.out.println(ID + " is executed"); //$NON-NLS-1$
			return null;
		}
		
		IProject targetProject = SessionManager.getInstance().getProject();
		// TARGET_FOLDER is passed as declared, so the folder choice is left to ResourceUtility.
		ResourceUtility.getFileFromProjectFolder(targetProject, TARGET_FOLDER, targetFileMdm);
		
		IFile file = ResourceUtility.getFileFromProjectFolder(targetProject, TARGET_FOLDER, targetFile);
		boolean export = true;
		if (file.exists()) {
			// A true answer keeps the existing file as the save target, which means it is
			// overwritten.
			export = ModelUtility.promptForOverwrite(targetFile);
			if (!export) {
				targetFile = ModelUtility.promptForFileName(targetFile);
				// A null or empty name from the second prompt leaves export false, so the run ends
				// below without saving anything.
				if (targetFile != null && !targetFile.equals("")) { //$NON-NLS-1$
					file = ResourceUtility.getFileFromProjectFolder(targetProject, TARGET_FOLDER, targetFile);
					export = true;
				}
			}
		}
		
		if (!export) {
			SessionManager.getInstance().clearSession();
			System.out.println(ID + " is executed"); //$NON-NLS-1$
			return null;
		}
			
		Model model = SessionManager.getInstance().getModel();
		String filePath = file.getFullPath().toOSString();
		
		// The in-memory model is saved in Cognos format only when the session's target model
		// equals ModelUtility.CognosModel; any other value saves a cubing model.
		if (SessionManager.getInstance().getTargetModel() == ModelUtility.CognosModel) {
			CognosModel.save(model, filePath);
		} else {
			CubingModel.save(model, filePath);
		}
		
		SessionManager.getInstance().clearSession();
		
		System.out.println(ID + " is executed"); //$NON-NLS-1$
		return null;
	}
}
