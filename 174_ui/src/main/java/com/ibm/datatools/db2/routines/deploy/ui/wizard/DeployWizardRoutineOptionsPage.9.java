package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.routines.UserDefinedFunction;

/**
 * Wizard page for routine deploy options. Completion and the error message are recomputed from the
 * selected routines on every isPageComplete call, and canFlipToNextPage depends on that same
 * check.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener, DiagnosisListener
{
	private DeployWizard dw;

	protected String language;

	protected String platform = "";

	protected Text txtBindOpts;

	protected SmartText txtJarName;

	protected Button btnDSNTJSPP;

	protected DialogTextField dtfBindOpts;

	private DB2Routine selectedRoutine;

	private String sqljTranslatorClassname;

	private String sqljTranslatorPath;

	protected boolean hasSQLJ;

	private ConnectionInfo conInfo;

	private DB2Version db2Version;

	private ArrayList invalidJarIDRoutines 	= new ArrayList();

	private ArrayList invalidPackageSchemaRoutines 	= new ArrayList();
	protected int diagnoserFlags = 0;

	protected ArrayList	lSQLSPNative;

	protected ArrayList lSQLSP;
	protected ArrayList lJavaSP;
	protected ArrayList lUDF;
	private Collection selectedRoutines;
	

	public void setPackage(String collid) 
	{
		if (txtBindOpts != null
				&& !txtBindOpts.isDisposed()
				&& collid != null) 
		{
			// A null collid falls back to the NULLID collection. Nothing is set once the text
			// field is disposed.
			txtBindOpts.setText((new StringBuffer("PACKAGE(").append(collid).append(")")).toString());
		}
		else if (txtBindOpts != null && !txtBindOpts.isDisposed())
		{
			txtBindOpts.setText("PACKAGE(NULLID)");
		}
	}
	
	public String getSqljTranslatorClassname() {
		return sqljTranslatorClassname;
	}

	public void setSqljTranslatorClassname(String sqljTranslatorClassname) {
		this.sqljTranslatorClassname = sqljTranslatorClassname;
	}

	public String getSqljTranslatorPath() {
		return sqljTranslatorPath;
	}

	public void setSqljTranslatorPath(String sqljTranslatorPath) {
		this.sqljTranslatorPath = sqljTranslatorPath;
	}

	protected boolean isCurrent()
	{
		return isCurrentPage();
	}

	protected void updateLists(Collection list) 
	{
		lSQLSP.clear();
		// Native SQL procedures are tracked only for z/OS (DB390) at version 9 with mod 5 or
		// later. The same test guards the split in the loop below, so lSQLSPNative is only filled
		// when it was cleared here.
		if (this.db2Version.isDB390() && this.db2Version.isAtLeast(9) && this.db2Version.getMod() >= 5)
		lSQLSPNative.clear();
		lJavaSP.clear();
		lUDF.clear();
		hasSQLJ = false;
		selectedRoutines = list;
		
		Iterator it = list.iterator();
		while (it.hasNext()) 
		{
			Object element = it.next();
			if (element instanceof DB2Procedure) 
			{
				DB2Routine routine = (DB2Routine) element;
				if (routine.getLanguage().equalsIgnoreCase("Java")) 
				{
					lJavaSP.add(routine);
					if (!hasSQLJ)
						if (Utility.isSQLJ(routine))
							hasSQLJ = true;
				} 
				else 
				{
					if (this.db2Version.isDB390() && this.db2Version.isAtLeast(9) && this.db2Version.getMod() >= 5)
					{
						DB2Procedure procedure = (DB2Procedure) element;
						if (Utility.isNativeSQLSP(procedure, conInfo))
							lSQLSPNative.add(procedure);
						else
							lSQLSP.add(procedure);
					}
					else
					{
						lSQLSP.add(routine);
					}
				}
			} 
			else if (element instanceof UserDefinedFunction)
				lUDF.add(element);
		}
	}

	public Collection getSelectedRoutines() 
	{
		return selectedRoutines;
	}

	public void setSelectedRoutines(Collection selectedRoutines) 
	{
		this.selectedRoutines = selectedRoutines;
		updateLists(this.selectedRoutines);
	}

	public void setConInfo(ConnectionInfo conInfo)
	{
		this.conInfo = conInfo;
		
		if (conInfo != null)
		{
			this.db2Version = new DB2Version(conInfo);
			// Default options are rebuilt only when the product changes, so options already
			// entered survive reconnecting to the same platform.
			if (!this.platform.equalsIgnoreCase(conInfo.getDatabaseDefinition().getProduct()))
			{
				this.platform = conInfo.getDatabaseDefinition().getProduct();
				createDefaultOptions();
			}
		}
	}

	private boolean isRootPackage() {
		// Only Java routines with the DSNTJSPP button checked on DB2 version 7 or later are
		// treated as non-root packages.
		if (((language.equalsIgnoreCase("Java") && db2Version.getVersion() >= 7 && btnDSNTJSPP.getSelection())))
			return false;
		else
			return true;
	}

	/**
	 * Method focusGained passes the focus on to the bind options field.
	 * 
	 * @param e
	 *            FocusEvent
	 */
	public void focusGained(FocusEvent e)
	{
		// A focus event on the raw bind-options text is redirected to its dialog field wrapper.
		if (e.getSource().equals(txtBindOpts)) 
		{
			dtfBindOpts.setFocus();
		}
	}

	public void focusLost(FocusEvent e)
	{
	}

	protected void updateJarID(DB2Procedure routine, String jarID) 
	{
		String jarName, jarSchema = "";

		// Splits "SCHEMA.NAME" at the dot. For "MYSCH.MYJAR", i is 5, giving schema "MYSCH" and
		// name "MYJAR". A leading dot (i == 0) or no dot leaves the schema empty.
		int i = Utility.getDot(jarID);
		
		if (i != -1 && i != 0) 
		{
			jarSchema = jarID.substring(0, i);
			jarName = jarID.substring(i + 1);
		} 
		else if (i == 0) 
		{
			// ".JAR Name" case
			jarName = jarID.substring(1);
		}
		else
		{
			jarName = jarID;
		}
		

		jarSchema = SQLIdentifier.toCatalogFormat(jarSchema, conInfo);
		jarName = SQLIdentifier.toCatalogFormat(jarName, conInfo);

		DB2JavaOptions javaSP = routine.getJavaOptions();
		DB2Jar jar = javaSP.getJar();			
		// With no jar yet, one is created under the parsed schema. Otherwise the existing jar
		// object is reused and renamed.
		if (javaSP.getJar() == null) 
		{
			jar = ModelFactory.getInstance().createDB2Jar(jarSchema, javaSP);
		} 
		else
		{
			DB2Schema s = jar.getSchema();
			// The schema is replaced only when it is missing or differs. An empty jarSchema (no
			// qualifier given) keeps an existing schema instead of clearing it.
			if (s == null || (s != null && !jarSchema.equals("") && !s.getName().equals(jarSchema)))
				jar.setSchema(ModelFactory.getInstance().createSchema(jarSchema));
		}	
		jar.setName(jarName);
	}

	public boolean isPageComplete() 
	{
		return determinePageCompletion();
	}


	/**
	 * This is the bulk of the isPageComplete logic. It checks the options of
	 * the selected routines and sets the page's error message accordingly.
	 * 
	 * @return boolean flag denoting page completion
	 */
	private boolean determinePageCompletion() 
	{
		// assume completion, then prove otherwise
		boolean result = true;
		
		// The version is read from the wizard's original connection, not from conInfo. So the
		// Cloudscape rule applies if either the target or the original connection is Cloudscape.
		DB2Version db2Version = new DB2Version(dw.originalConInfo);
		if (Utility.isIBMCloudscape(conInfo) || db2Version.isIBMCloudscape()) 
		{
			//Check invalid JarIDs if any
			if(!invalidJarIDRoutines.isEmpty())
			{
				result = false;
			
				String routineString = "";
				Iterator itInvalidJarIDRoutines = invalidJarIDRoutines.iterator();
				while (itInvalidJarIDRoutines.hasNext())
				{
					DB2Routine routine = (DB2Routine)itInvalidJarIDRoutines.next();
					if (!routine.isImplicitSchema() && routine.getSchema() != null && !routine.getSchema().getName().equals(""))
					{
						routineString = new StringBuffer(routineString).append(routine.getSchema().getName()).append(".").
							append(routine.getName()).append(", ").toString();
					}
					else
					{
						routineString = new StringBuffer(routineString).append(routine.getName()).append(", ").toString();
					}
				}
				// The jar-name error is shown only while the diagnoser reports nothing. Otherwise
				// the diagnoser's own message is left in place, and the page is still incomplete.
				if (diagnoserFlags == 0)
				{
					// Every entry ends with ", ", so dropping the last two characters removes the
					// trailing separator. The list is non-empty here, so length is at least 2.
					setErrorMessage(NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_INVALID_JARNAME, new Object[]{routineString.substring(0, routineString.length()-2)}));				
				}
				return result;
			}
			else
			{
				ArrayList inCompleteRoutines = new ArrayList();
				ArrayList sourceMissingRoutines = new ArrayList();
				Iterator itRoutines = selectedRoutines.iterator();
				while (itRoutines.hasNext())
				{
					DB2Routine routine = (DB2Routine)itRoutines.next();
					if (routine instanceof DB2Procedure)
					{
						DB2Procedure procedure = (DB2Procedure)routine;
						if (procedure.getSource() == null)
						{
							if (!sourceMissingRoutines.contains(routine))
								sourceMissingRoutines.add(routine);
							result = false;
						}
						else
						{
							DB2Source source = (DB2Source)procedure.getSource();
							String filename = source.getFileName();
							if (filename != null)
							{
								File testAbsolute = new File(filename);
								// A relative source file name is resolved against the original
								// project's directory. This needs the project to exist, because
								// iProjectSource is used without a null check.
								if (!testAbsolute.isAbsolute() && dw.originalProjectName != null)
								{
									IProject iProjectSource = ProjectHelper.findProject(dw.originalProjectName);
									filename = new StringBuffer(iProjectSource.getParent().getLocation().toString()).append(
											File.separator).append(iProjectSource.getName()).append(File.separator).append(filename).toString();
								}
							}
							// A missing, unresolved or non-file path marks the routine as lacking
							// source. contains() keeps each routine listed only once.
							if (filename == null || !new File(filename.trim()).isFile()) 
							{
								if (!sourceMissingRoutines.contains(routine))
									sourceMissingRoutines.add(routine);
								result = false;
							}
						}
						// check for a non-empty Jar name on routines other than the selected one
						if (!routine.equals(selectedRoutine))
						{
							DB2JavaOptions javaSP = ((DB2Procedure)routine).getJavaOptions();
							DB2Jar jar = javaSP.getJar();
							// A routine with no jar at all is not flagged here; only an existing
							// jar with a blank name is.
							if (jar != null && (jar.getName() == null || jar.getName().trim().equals(""))) {
								if (!inCompleteRoutines.contains(routine))
									inCompleteRoutines.add(routine);
								result = false;
							}
						}
					}
				}
				
				//For the selected routine check the Jar name for empty
				if (selectedRoutine != null && txtJarName != null && !txtJarName.isDisposed())
				{					
					if (txtJarName.getText().trim().equals("")) {
						result = false;
						if (!inCompleteRoutines.contains(selectedRoutine))
							inCompleteRoutines.add(selectedRoutine);
					}
				}
				
				// A missing source takes priority over a missing jar name, so only one error
				// message is shown at a time.
				if (!result)
				{
					if (!sourceMissingRoutines.isEmpty())
					{	
						String routineString = "";
						Iterator itSourceMissingRoutines = sourceMissingRoutines.iterator();
						while (itSourceMissingRoutines.hasNext())
						{
							DB2Routine routine = (DB2Routine)itSourceMissingRoutines.next();
							if (!routine.isImplicitSchema() && routine.getSchema() != null && !routine.getSchema().getName().equals(""))
							{
								routineString = new StringBuffer(routineString).append(routine.getSchema().getName()).append(".").
								append(routine.getName()).append(", ").toString();
							}
							else
							{
								routineString = new StringBuffer(routineString).append(routine.getName()).append(", ").toString();
							}
						}
						setErrorMessage(NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_MISSING_SOURCE, new Object[]{routineString.substring(0, routineString.length()-2)}));				
						
						return result;
					}
					else if (!inCompleteRoutines.isEmpty())
					{
						String routineString = "";
						Iterator itInCompleteRoutines = inCompleteRoutines.iterator();
						while (itInCompleteRoutines.hasNext())
						{
							DB2Routine routine = (DB2Routine)itInCompleteRoutines.next();
							if (!routine.isImplicitSchema() && routine.getSchema() != null && !routine.getSchema().getName().equals(""))
							{
								routineString = new StringBuffer(routineString).append(routine.getSchema().getName()).append(".").
								append(routine.getName()).append(", ").toString();
							}
							else
							{
								routineString = new StringBuffer(routineString).append(routine.getName()).append(", ").toString();
							}
						}
						setErrorMessage(NLS.bind(DeployUIPluginMessages.DEPLOY_OPTIONS_MISSING_JARNAME, new Object[]{routineString.substring(0, routineString.length()-2)}));
						
						
						return result;
					}
					// Reached only when result is false with both lists empty. No current branch
					// sets false that way, so the previous error message would stay.
					return result;
				}	
				setErrorMessage(null);
				return result;
			}
		} 
		else
		{
			// Outside Cloudscape, the page is complete only with no invalid package schemas and no
			// diagnoser findings.
			if (invalidPackageSchemaRoutines.isEmpty() && diagnoserFlags == 0)
			{
				result = true;
				setErrorMessage(null);
			}
			else
			{
				result = false;
				// The message is cleared when no routine is selected or the diagnoser is quiet.
				// This leaves any diagnoser message visible while the page stays incomplete.
				if (selectedRoutine == null || diagnoserFlags == 0)
				{
					setErrorMessage(null);
				}
			}
		}
		return result;
	}

	public boolean canFlipToNextPage() 
	{
		return isPageComplete();
	}

}
