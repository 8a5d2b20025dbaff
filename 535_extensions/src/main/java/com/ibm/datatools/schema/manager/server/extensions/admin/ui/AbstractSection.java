package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.schema.manager.server.extensions.editor.AbstractFormPage;
import com.ibm.datatools.schema.manager.server.extensions.editor.AbstractFormSection;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.schema.manager.server.extensions.util.DDLErrorDialog;
import com.ibm.datatools.schema.manager.server.extensions.util.DdlHelper;
import com.ibm.datatools.schema.manager.server.extensions.util.MessageHelper;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

/**
 * Base for the sections of the DB editor page. generateDdlSource casts the editor to DBEditor and
 * its input to DboPropertyEditorInput, so subclasses work only on pages of that editor.
 */
public abstract class AbstractSection extends AbstractFormSection 
{
	  
		/**
	   * Construct a new section for an abstract editor form page instance 
	   */
		public AbstractSection(
	      AbstractFormPage page, 
	      Composite parent, 
	      int style)
	  {
	      super(page, parent, style, true);
	  }
		
		/**
	     * Create and populate the section's client composite.
	     */
	    protected abstract void createClient(Section section, FormToolkit toolkit);
	    
		/**
	     * Generate DDL source of the selected DB object(SQLObject). If the DB object is new, generate full DDL source, 
	     * otherwise only generate delta DDL. If DDL generation fails or produces nothing, return null.
	     * 
	     * @param selectedObj the selected DB object.
	     * @return String[] of full ddl source lines or delta ddl source lines, or null if generation fails.
	     */
	    protected String[] generateDdlSource(SQLObject selectedObj) {
	    	String[] ddls = null;
	    	DdlHelper ddlHelper = new DdlHelper(selectedObj);
	    	
	    	// If the selected object in DB editor is a new object, generate full DDL.
			if(((DboPropertyEditorInput)getPage().getEditor().getEditorInput()).isNew()){
				ddls = ddlHelper.generateDDL();
			}
			// DB object is already in database, generate delta DDL.
			else{
				// The DB object already in database but related section is not initialized yet, no DDL will be generated.
				if(getPage().getRelatedSection() != null){
					// When the related section is null, ddls stays null and the user gets the "no
					// DDL generated" message below.
					SQLObject[] dependents = getPage().getRelatedSection().getSelectedDbObjects(); 
					// set the ignore ResourceSetChangeEvent flag to true to avoid sending messages to UI
					// in this case, the ddl is being generated on the fly, and no actual update to the ui is done.
					((DBEditor)getPage().getEditor()).setIgnoreResourceSetChangeEvent(true);
					ddls = ddlHelper.generateDeltaDDL(dependents);
					((DBEditor)getPage().getEditor()).setIgnoreResourceSetChangeEvent(false);
				
				}
			}
					   
			// Callback messages take precedence: if there are any, the error dialog is shown and
			// the DDL is thrown away, even if some was returned.
			if(ddlHelper.getDDLCallBackMessages().getMessages().length != 0){
				DDLErrorDialog errorDialog = new DDLErrorDialog(SchemaManagerMessages.ERROR_GENERATE_DDL_ERROR, SchemaManagerMessages.Info_No_DDL_Generated_Details,
				ddlHelper.getDDLCallBackMessages().getMessages());
				errorDialog.open();
				ddls = null;
			}
			// ddl is empty. 
			else if(ddls == null || ddls.length == 0){
				String message = SchemaManagerMessages.Info_No_DDL_Generated;
				MessageHelper messageHelper = new MessageHelper();
				messageHelper.showErrorMsg(message, SchemaManagerMessages.ERROR_GENERATE_DDL_ERROR, 
				1);
				ddls = null;

			}
			
			return ddls;
	    }
	
}
