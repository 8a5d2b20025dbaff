/*
 * Backs a wizard, opened from a database development project, that creates a user-defined
 * function. init scans the selection for a project name, addPages adds only the start page, and
 * canFinish enables Finish only on that page once it is complete and an SQL or PL/SQL function is
 * chosen. performFinish then takes one of two paths. With no wizard node selected on the start
 * page, it builds the function model itself and generates its file. Otherwise it connects the
 * project's profile and finishes the selected node's wizard. The profile set through
 * setConnectionInfo or setConnectionProfile supplies the database definition used for
 * catalog-format names.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageStartWithProject;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardNode;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard to create a UDF.
 *
 */
public class NewUDFLauncherWizardWithProject extends NewUDFLauncherWizard {

	/**
	 * Created by addUdfCreationPages, so it is null until addPages has run; performFinish reads
	 * its name, language, selected node and settings.
	 */
	protected UdfCreatePageStartWithProject udfStartPage;
	
	/**
	  * UDFWizard constructor.
	 */
	public NewUDFLauncherWizardWithProject() {
		super();
		setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("udf_wiz")); //$NON-NLS-1$
		setForcePreviousAndNextButtons(true);
		setNeedsProgressMonitor(false);
		setWindowTitle(RoutinesMessages.NewUDFFromProjectCreationWizard_title);
		// Only this constructor sets the category; the other one passes aCategory to the
		// superclass instead.
		category = "new-user-defined-function";
	}
	
	public NewUDFLauncherWizardWithProject(String aCategory, String sProjectName, ConnectionInfo connectionInfo) {
		super(aCategory, sProjectName, connectionInfo);
		setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("udf_wiz")); //$NON-NLS-1$
		setForcePreviousAndNextButtons(true);
		setNeedsProgressMonitor(false);
		setWindowTitle(RoutinesMessages.NewUDFFromProjectCreationWizard_title);
	}
	
		/**
		 * Add pages to this wizard.
		 * @see org.eclipse.jface.wizard.Wizard#addPages()
		 */
		public void addPages() {
					addUdfCreationPages();
		}
		
		protected void addUdfCreationPages() {
			int modes = 6;
			udfStartPage = new UdfCreatePageStartWithProject("udfPage", modes); //$NON-NLS-1$
			setPage(udfStartPage);
			addPage(udfStartPage);
		}
		
		public UdfCreatePageStartWithProject getUdfStartPage() {
			return udfStartPage;
		}

		/**
		 * Sets the connection profile from the given ConnectionInfo object
		 * @param myCopy
		 */
		
		public void setConnectionInfo(ConnectionInfo myCopy) {
			// A null argument leaves the current profile unchanged.
			if (myCopy != null) {
				profile = myCopy.getConnectionProfile();
			}
		}
		
		/**
		 * Sets the ConnectionProfile object
		 * @param profile
		 */

		public void setConnectionProfile(IConnectionProfile profile) {
			this.profile = profile; 
		}

		/**
		 * Determines whether the Finish button should be enabled or not.
		 * @return true if finish button is enabled
		 */
		public boolean canFinish() {
			// Finish is judged only by the page the container shows, so on any other page it stays
			// disabled.
			IWizardPage currentPage = getContainer().getCurrentPage();
			if ((currentPage instanceof UdfCreatePageStartWithProject) && ((UdfCreatePageStartWithProject)currentPage).isPageComplete()) {
				if (((UdfCreatePageStartWithProject)currentPage).isSQLUdf() || ((UdfCreatePageStartWithProject)currentPage).isPLSQLUdf())
					return true;
			}
			return false;
		}
		
	
		/**
		 * This is called when Finish button is clicked.
		 * @return always true
		 */
		public boolean performFinish() {
			// A null node means no nested wizard was chosen, so the function is created here from
			// the start page's name and language.
			IWizardNode selectedNode = udfStartPage.getSelectedNode();
			if (selectedNode == null) {
				DB2UserDefinedFunction udf = ModelFactory.getInstance().createUDF(getProjectName(), udfStartPage.getLanguage());
				// Stays 0 and is passed unchanged to the assist below.
				int lang = 0;
				ModelFactory model = ModelFactory.getInstance();
				DB2ExtendedOptions bldOptions = null;
				// Gives the function a source object when the factory created it without one.
				if (udf.getSource() == null) {
					model.createSource(udf);
				}
				else {
					DB2Source source = (DB2Source) udf.getSource();
				}
				
				if (bldOptions == null){
					// Takes the first extended option, if there is any, as the build options.
					if ((udf.getExtendedOptions().iterator()).hasNext()){
						bldOptions = (DB2ExtendedOptions) (udf.getExtendedOptions().iterator()).next();
					}
				}
				
				// The assist gets the page's name directly because the model's name is only set on
				// the next line.
				UdfCreateWizardAssist cwaWiz = new UdfCreateWizardAssist(udf, lang, null, getConnectionInfo(), udfStartPage.getNameText());
				udf.setName(udfStartPage.getNameText());
				udf.setParameterStyle(null);
				udf.setFenced("FENCED"); //$NON-NLS-1$
				// Because the schema is marked implicit here, the block that rewrites the schema
				// below runs only if the function no longer has an implicit schema once the assist
				// completes.
				udf.setImplicitSchema(true);		
				// If the assist does not complete, no file is generated, yet performFinish still
				// saves settings and returns true.
				if (cwaWiz.done()) {
					DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(
							profile);	
					// Converts the name into catalog form using the database definition of the
					// current profile.
					udf.setName(SQLIdentifier.toCatalogFormat(udf.getName(), dbdef));
					Schema mySchema = udf.getSchema();
					if (mySchema != null) {
						String mySPSchema = mySchema.getName(); 
						if (mySPSchema != null && mySPSchema.length() > 0 && !udf.isImplicitSchema()) {
							mySPSchema = SQLIdentifier.toCatalogFormat(udf.getSchema().getName(), dbdef);
							ModelUtil.updateRoutineSchema(udf, mySPSchema);
						}
					}
					cwaWiz.generateUDFFile(udf, true);
				}
			}
			else if (selectedNode != null) {
		        IWizardPage currentPage = getContainer().getCurrentPage();
		        // When the container shows a page other than the start page, this branch does
		        // nothing, and only the settings are saved.
		        if (currentPage == udfStartPage) {
		        	if (!udfStartPage.connectProfile())
		        		return false; // the project's profile could not be connected: the start page says so
		        	updateInitializationData(); // the function is made on the connection
		        	IWizard wizard = selectedNode.getWizard();
		        	if (!selectedNode.isContentCreated())
		        		wizard.addPages(); // its pages are added on Next; finishing on the start page adds them here
		        	// The nested wizard's result is ignored, and this wizard still returns true.
		        	wizard.performFinish();
		        }
			}
			// Runs on every path except a failed profile connection, which returns false before
			// reaching it.
			udfStartPage.saveSettings();
			return true;
		}
		
		/**
		 * Determines the project name from the current selection.
		 */
		public void init(IWorkbench workbench, IStructuredSelection selection) {
			// The superclass is initialized first, so a project name found below overrides
			// anything it set.
			super.init(workbench, selection);
			
			IProject project = null;
			Iterator iter = selection.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				// A selected project sets the name and ends the scan; for example, selecting a UDF
				// folder in project A and then project P leaves P's name.
				if (obj instanceof DatabaseDevelopmentProject) {
					setProjectName(((DatabaseDevelopmentProject)obj).getName());
					break;
				}
				else if (obj instanceof UDFFolder) {					
					IResource resource = null;
					// Walks up the node parents until it reaches an element that is adaptable or a
					// resource, from which the enclosing project can be read.
					while (obj instanceof INode && !(obj instanceof IAdaptable) && !(obj instanceof IResource))
						obj = ((INode)obj).getParent();

					if (obj instanceof IResource)
						resource = (IResource)obj;
					else if (obj instanceof IAdaptable)
						resource = (IResource)((IAdaptable)obj).getAdapter(IResource.class);				

					// Only the first resolved project is remembered. A second selected element in
					// a different project clears the project name and stops the scan.
					if (resource != null) {
				        if (project == null)
				        	project = resource.getProject();
				        else if (!project.equals(resource.getProject())){
				            setProjectName(null);
				            break;
				        }
				        // The name is set again for each folder that resolves to the same project,
				        // so the result does not change.
				        setProjectName(resource.getProject().getName());
				      }	
				}
			}
		}
}
