package com.ibm.datatools.routines.ui.imports;

import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.imports.IWMethodInfo;
import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.routines.ui.importwizard.ImportRoutineWizard;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.PlatformUI;

/**
 * A wizard page allowing the user to chose from the parsed methods in a sourcefile.
 * Extends wizardpage so that it can be used in a wizard. Also implements Selection -
 * Listener to be notified when a method is chosen. 
 * 
 *
 */
public class IRWEntryPage extends WizardPage implements SelectionListener, TraverseListener
{
	protected Composite control;
	protected StyledText txtSource;
	private List lMethods;
	/**
	 * Kept index-aligned with lMethods: entry i is the object behind list item i. Java entries are
	 * cast to IWMethodInfo and SQL entries to DB2Routine.
	 */
	protected ArrayList entryList; //contains method infos (Java) or routines (SQL)
	private ImportWizardAssist iwa;
	private ImportRoutineWizard iw;
	private String className;
	private boolean isFirstRun;
	private Color highlightColor;
	private boolean mismatchedFolder;
	
	/**
	 * A constructor
	 * @param name The name of the page.
	 */
	public IRWEntryPage(String name) {
		super(name);
		setTitle(RoutinesMessages.ENTRYPAGE_TITLE);
		setDescription(RoutinesMessages.ENTRYPAGE_DESC);
		entryList = new ArrayList();
	}

	/**
	 * Called by the framework when the Page is created. Assembles the widgets for 
	 * this page. Useful for initializing widgets, etc.
	 */
	public void createControl(Composite parent) {
		control = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		control.setLayout(gridLayout);
		GridData gdLbl1 = new GridData();
		Label lbl1 = new Label(control, SWT.NONE);
		lbl1.setText(RoutinesMessages.ENTRYPAGE_LBL1);
		lbl1.setLayoutData(gdLbl1);
	
		GridData gdLMethodlist = new GridData();
		gdLMethodlist.horizontalAlignment=GridData.FILL;
		gdLMethodlist.grabExcessHorizontalSpace = true;
		gdLMethodlist.heightHint = 100;
		lMethods = new List (control, SWT.V_SCROLL | SWT.BORDER); 
		lMethods.setLayoutData(gdLMethodlist);
		lMethods.addSelectionListener(this);
		
		GridData gdLbl2 = new GridData();
		Label lbl2 = new Label(control, SWT.NONE);
		lbl2.setText(RoutinesMessages.ENTRYPAGE_LBL2);
		lbl2.setLayoutData(gdLbl2);

		GridData gdTxtSource = new GridData();
		gdTxtSource.horizontalAlignment=GridData.FILL;
		gdTxtSource.verticalAlignment=GridData.FILL;
		gdTxtSource.grabExcessHorizontalSpace =true;
		gdTxtSource.grabExcessVerticalSpace =true;
		gdTxtSource.widthHint = 200;
		gdTxtSource.heightHint = 200;
		txtSource = new StyledText (control, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL |SWT.V_SCROLL);
		txtSource.setLayoutData(gdTxtSource);
		txtSource.addTraverseListener(this);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.importwiz_entrypoints"); //$NON-NLS-1$
		setControl(control);
	}	
	
	/**
	 * To tell the wizard if it is currently on this page
	 * 
	 * @return true if wizard is on this page
	 */
	public boolean isCurrent()
	{
		return this.isCurrentPage();
	}
	
	/**
	 * Resets state so that the next time the page is shown, the list is rebuilt from the new iwa.
	 */
	public void initialize(ImportWizardAssist iwa)
	{
		this.iwa = iwa;
		iw = (ImportRoutineWizard) getWizard();
		className = ""; //$NON-NLS-1$
		this.entryList = new ArrayList();
		isFirstRun = true;
	}	
	
	/**
	 * Called when the visibility of the page changes, as in when the user goes from 
	 * the source code page to this one.
	 * If on this page, show the entry points. If leaving this page and entry points
	 * are listed, set the source and name and the default values on the options page.
	 * 
	 * If importing from a specific routine it is already known that the chosen routine
	 * is valid, so no need to show the page.
	 */
	public void setVisible(boolean visible)
	{

		if (visible)
		{
			if (!iwa.isImportFromProject()) //if routine is not preknown
			{
				// The list is built only on the first showing. Later visits keep the user's
				// selection and only reapply it.
				if (isFirstRun)
				{
					showList();
					isFirstRun = false;
					// Must be set before setSelectValues below, which uses it for the highlight.
					highlightColor = control.getDisplay().getSystemColor(SWT.COLOR_BLUE);
				}
			this.setSelectValues();
			}
		}
		else //not visible
		{
			this.setErrorMessage(null);
			// Pushes the selection to the wizard only when entries were listed. An empty list
			// leaves the wizard's source and options untouched.
			if (!iwa.isImportFromProject()  &&  lMethods.getItemCount() > 0) //if routine is not preknown
			{
				iw.setSourceAndName();
				iw.setOptionsDefaultValue();
			}
			
		}
		super.setVisible(visible);
	}
	
	/**
	 * @return the name of the selected routine
	 */
	public String getMethodName()
	{
		// Precondition: a selection exists and the entries are Java MethodInfo. With no selection
		// the index is -1, and get throws.
		return ((MethodInfo)entryList.get(lMethods.getSelectionIndex())).getMethodName();
	}
	/**
	 * @return The name of the class that contained the selected entry point.
	 */
	public String getClassName() {
		if (className == null)
			return ""; //$NON-NLS-1$
		return className;
	}
	
	/**
	 * Returns the method info object of the currently
	 * selected entry point in the list.
	 * 
	 * @return - information on the method that was selected
	 * 			in the entry points page. Null if no method is selected.
	 */
	public Object getSelectedMethodInfo()
	{
		if (lMethods.getSelectionIndex()>-1)
			return entryList.get(lMethods.getSelectionIndex());
		else
			return null;
	}
	
	/**
	 * Uses the parser to get names of possible entry-point methods and
	 * insert the names in the list of entry points. Also, take the entire
	 * source file returned by iwa and place it into a styled text area for 
	 * the source code viewer.
	 */
	public void showList() 
	{
		this.entryList.clear();
		txtSource.setText("");		 //$NON-NLS-1$
		lMethods.removeAll();
		
		
		//Validate SQL or  Java
		if (checkSourceFileLanguage())
		{
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java") ) //$NON-NLS-1$
			{		
				// Marking the class info as incorrect makes validatePage report
				// ENTRYPAGE_JAVAPROBLEM.
				if (iwa.getJavaFileContent() == null)
				{
					iwa.setClassInfoCorrect(false);
					lMethods.removeAll();
	    			return;
				}
				txtSource.setText(iwa.getJavaFileContent()); 

				//validate db400 java version
				boolean validJavaVersion = true;
				// On DB400 targets, Java needs at least version 5.3. Otherwise the list stays
				// empty, and validatePage picks the message.
				if (iwa.getDB2Version().isDB400())
					validJavaVersion = iwa.getDB2Version().isAtLeast(5, 3);
				if (!validJavaVersion)
					return;
				
				//placing entry points in list
				if (iwa.getFolderType() == 4)
				{
					iwa.getSourceFileName();
					ClassInfo classInfo;
					classInfo = iwa.getJavaSPClassInfo();
					if (classInfo != null && iwa.isClassInfoCorrect())
   					{
						className = classInfo.getClassName();
						this.entryList = iwa.getMethodInfo(classInfo);
   					}
					else
					{
						iwa.setClassInfoCorrect(false);
						lMethods.removeAll();
 	    				return;
					}
					if (!this.entryList.isEmpty())
					{
						for (int i =0; i < this.entryList.size(); i++)
						{
							lMethods.add(entryList.get(i).toString());
						}
						// A programmatic select does not fire widgetSelected. setVisible therefore
						// calls setSelectValues itself.
						lMethods.select(0);
					}
					else //no methods found
					{
						lMethods.removeAll();
	    				return;
					}
				}
				else	//java error, trying to import java not in java folder
				{
					iwa.setClassInfoCorrect(false);
					lMethods.removeAll();
					return;
				}
			}
			else if (iwa.getSrcLanguage().equalsIgnoreCase("SQL") ) //$NON-NLS-1$
			{
				
				// Folder types 4 and 8 list stored procedures. Every other folder type lists UDFs.
				if (iwa.getFolderType() == 4 || iwa.getFolderType() == 8)
				{
					this.entryList = iwa.getSqlSPList();
					if (this.entryList != null && !this.entryList.isEmpty())
					{
						for (int i = 0; i<entryList.size(); i++)
							lMethods.add(Utility.getRoutineSignature(((DB2Routine)this.entryList.get(i))));
						lMethods.select(0);
					}
					else
						lMethods.removeAll();
				}
				else
				{
					this.entryList = iwa.getSqlUDFList();
					if (this.entryList != null && !this.entryList.isEmpty() )
					{
						for (int i = 0; i<entryList.size(); i++)
							lMethods.add(Utility.getRoutineSignature(((DB2Routine)this.entryList.get(i))));
						lMethods.select(0);
					}
					else
						lMethods.removeAll();						
				}
			}

		}
		else  //SQL or Java not found in resource
		{
			iwa.setClassInfoCorrect(false);
			lMethods.removeAll();
		}
	}

	/**
	 * Returns boolean if the resource is Java or SQL
	 * @return if resource is Java or SQL
	 */
	protected boolean checkSourceFileLanguage() {
		// Null-safe and case-insensitive. Only "Java" or "SQL" count.
		if (iwa.getSrcLanguage()!= null && ( iwa.getSrcLanguage().equalsIgnoreCase("Java") ||iwa.getSrcLanguage().equalsIgnoreCase("SQL") ))
		{
			return true;
		}
		else 
		{
			return false;
		}
	}
	
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) 
	{
		if (e.getSource().equals(lMethods))
		{
			this.setSelectValues();
			if(getWizard() != null && getWizard().getContainer() != null)
			{
				// Makes the container re-ask canFlipToNextPage and isPageComplete for the new
				// selection.
				getWizard().getContainer().updateButtons();
			}
		}
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * When an entrypoint is selected, set its source to be the only
	 * one highlighted and scroll to it. Add its method name to the 
	 * routine name field.
	 */
	private void setSelectValues() {
		int methodIndex = -1;
		
		methodIndex = lMethods.getSelectionIndex();
		// Cleared first, so the validatePage at the end reflects only the current selection.
		setMismatchedFolderStatus(false);
		if (methodIndex != -1)
		{
			if ( iwa.getSrcLanguage().equalsIgnoreCase("Java") )
			{
			
				IWMethodInfo methodInfo = (IWMethodInfo) this.entryList.get(methodIndex);
				// Methods that are not public static void get no highlight. validatePage reports
				// them as invalid entry points.
				if (methodInfo != null && isCorrectJavaMethod(methodInfo))
				{
					//reset styles during change
					StyleRange styleRangeReset = new StyleRange();
					// Clears every earlier highlight. Without this, previously selected methods
					// would stay bold.
					styleRangeReset.start = 0;
					styleRangeReset.length = txtSource.getCharCount();
					txtSource.setStyleRange(styleRangeReset);
					
					StyleRange styleRange = createStyleRange(methodInfo.getSourceBeginIndex()
							, methodInfo.getSourceLength(), highlightColor);
					txtSource.setStyleRange(styleRange);
					// Moving the caret to the method start scrolls it into view.
					txtSource.setSelection(methodInfo.getSourceBeginIndex());
					
					//set selected method as the name
					iwa.getRoutine().setImplicitSchema(true);
					iwa.setCatRoutineName((((IWMethodInfo)this.getSelectedMethodInfo()).getMethodName()));
					iw.initializeParsedRoutine(iwa.getRoutine());
				}
			}
			else if (iwa.getSrcLanguage().equalsIgnoreCase("SQL")) //$NON-NLS-1$
			{
				// Only folder type 6 is handled on this side. Any other type that is not 4 or 8
				// leaves the page unchanged.
				if ((!(iwa.getFolderType() == 4)) && (!(iwa.getFolderType() == 8)))
				{
					if (iwa.getFolderType() == 6)
					{
						if (this.entryList.get(methodIndex) != null)
						{
							if (this.entryList.get(methodIndex) instanceof DB2UserDefinedFunction)
							{
	    						DB2UserDefinedFunction udf = (DB2UserDefinedFunction) this.entryList.get(methodIndex);
								// The trimmed body is written back into the model, so the wizard
								// works with the same text shown. The viewer then shows just this
								// routine, not the whole file.
								String body = udf.getSource().getBody().trim();
								udf.getSource().setBody(body);
								txtSource.setText(body);
								iwa.setNewUDF(udf);
								iw.initializeParsedRoutine(udf);
								iwa.setCatRoutineName(udf.getName());
							}
							else
							{
								// A procedure in a UDF folder sets the mismatch flag but is still
								// loaded. validatePage then keeps the page incomplete.
								setMismatchedFolderStatus(true);
								if (this.entryList.get(methodIndex) instanceof DB2Procedure)
								{
	    							DB2Procedure sp = (DB2Procedure) this.entryList.get(methodIndex);
	    							String body = sp.getSource().getBody().trim();
									sp.getSource().setBody(body);
									txtSource.setText(body);
	    							iwa.setNewSP(sp);
									iw.initializeParsedRoutine(sp);
	    							iwa.setCatRoutineName(sp.getName());
								}
 
							}
	    				}
					}
				}
				else
				{
					if (this.entryList.get(methodIndex) != null)
					{
						if (this.entryList.get(methodIndex) instanceof DB2Procedure)
						{
							DB2Procedure sp = (DB2Procedure) this.entryList.get(methodIndex);
							String body = sp.getSource().getBody().trim();
							sp.getSource().setBody(body);
							txtSource.setText(body);
							iwa.setNewSP(sp);
							iw.initializeParsedRoutine(sp);
							iwa.setCatRoutineName(sp.getName());
						}
						else
						{
							// A non-procedure in a procedure folder sets the mismatch flag. It is
							// still loaded if it is a UDF.
							setMismatchedFolderStatus(true);
							if (this.entryList.get(methodIndex) instanceof DB2UserDefinedFunction)
							{
								DB2UserDefinedFunction udf = (DB2UserDefinedFunction) this.entryList.get(methodIndex);
								String body = udf.getSource().getBody().trim();
								udf.getSource().setBody(body);
								txtSource.setText(body);
								iwa.setNewUDF(udf);
								iw.initializeParsedRoutine(udf);
								iwa.setCatRoutineName(udf.getName());
							}
						}
					}
					
				}
			}
		} //if methodIndex
	// Runs with no selection too, so the error message always matches the current state.
	validatePage();
	}
	
	/**
	 * Method used to determine if there is mismatch folder & method type
	 * @param mismatchedFolder
	 */
	private void setMismatchedFolderStatus(boolean mismatchedFolder)
	{
		this.mismatchedFolder = mismatchedFolder;
	}

	/**
	 * Method used to determine if there is mismatch folder & method type
	 * @return true if there is a mismatched folder
	 */
	private boolean getMismatchedFolderStatus()
	{
		return this.mismatchedFolder;
	}
	

	/**
	 * Creates a bold style range of the given color for highlighting source.
	 * @param beginindex
	 * @param rangeLength
	 * @param color
	 * @return the created StyleRange object
	 */
	private static StyleRange createStyleRange(int beginindex, int rangeLength, Color color) {
		StyleRange styleRange = new StyleRange();
		styleRange.start = beginindex;
		styleRange.length = rangeLength;
		styleRange.fontStyle = SWT.BOLD;
		styleRange.foreground = color;
	    return styleRange;
	}	
	
	/**
	 * Returns whether the passed in method description describes a 
	 * valid stored procedure entry point.
	 * 
	 * @param mi
	 * @return True if factually correct
	 * 				ie. <i>public				
	 *				<i>static			  
	 *				<i>return type is void
	 */
	protected boolean isCorrectJavaMethod(MethodInfo mi)
	{
		if (mi.isMethodStatic() &&
			mi.isMethodPublic() &&
			mi.getReturnType().getTypeName().equals("void")) //$NON-NLS-1$
			return true;
		else
			return false;
		
	}	
	
	
	public void dispose() {
		super.dispose();
	}
	
	
	public boolean canFlipToNextPage()
	{
		boolean result = true;
		// A routine imported from a project is already known to be valid, so the page never
		// blocks.
		if (!iwa.isImportFromProject())
		{
			result = validatePage();
		}
		return result;
	}
	
	public boolean isPageComplete()
	{
		boolean result = true;
		if (!iwa.isImportFromProject())
			result = validatePage();
		return result;
	}

	/**
	 * Tests the various conditions that can lead to completing this page. 
	 * Also, sets the appropriate error message and returns if the page is valid. 
	 * 
	 * @return True if the page has all necessary selections and is valid
	 */
	private boolean validatePage()
	{
		boolean result = false;
		this.setErrorMessage(null);
		
		// For a mismatch in folder type 8, no message is set, but the result stays false.
		if( getMismatchedFolderStatus())
		{
			if (iwa.getFolderType() == 6)
				this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_UDF);
			if (iwa.getFolderType() == 4)
				this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_SQL);
			
		}
		//Validate file, method and db
		else if (!checkSourceFileLanguage() || entryList == null || entryList.isEmpty())
		{
			// The checks run in order and the first match sets the message. Version-specific
			// messages take precedence over the generic ENTRYPAGE_LOAD_FAILURE.
			if (iwa.getFolderType() == 6)
				this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_UDF);
			else if (iwa.getDB2Version().isDB400() && iwa.getDB2Version().isAtMost(5, 2))
				this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_SQL);
			else if (iwa.getDB2Version().isIBMCloudscape() || iwa.getDB2Version().isDerby())
				this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE_JAVA);
			else if (!iwa.isClassInfoCorrect() && "Java".equalsIgnoreCase(iwa.getSrcLanguage())) //$NON-NLS-1$
				this.setErrorMessage(RoutinesMessages.ENTRYPAGE_JAVAPROBLEM);
			else
				this.setErrorMessage(RoutinesMessages.ENTRYPAGE_LOAD_FAILURE);
		}
		else if (iwa.getSrcLanguage().equalsIgnoreCase("Java") &&  iwa.getOS()==2 && !((ImportRoutineWizard)this.getWizard()).isTargetDB400V53() )
		{
			// When getOS() is 2, Java import requires isTargetDB400V53 to be true.
			this.setErrorMessage(RoutinesMessages.ENTRYPAGE_ISERIESV53_UNSUPPORTED);
		}
		else if (!iwa.isClassInfoCorrect() && iwa.getSrcLanguage().equalsIgnoreCase("Java"))
		{
			this.setErrorMessage(RoutinesMessages.ENTRYPAGE_JAVAPROBLEM);
		}
		//validate selected sql or java method
		else if ( lMethods.getSelectionIndex() < 0)
			this.setErrorMessage(RoutinesMessages.ENTRYPAGE_MUST_SELECT_ROUTINE);
		else 
		{
			if (iwa.getSrcLanguage().equalsIgnoreCase("Java")) //$NON-NLS-1$
			{
				// Only this branch, or a SQL selection, sets result to true.
				if ((this.getSelectedMethodInfo() != null) && 
					!isCorrectJavaMethod((IWMethodInfo) this.getSelectedMethodInfo()))
					this.setErrorMessage(RoutinesMessages.ENTRYPAGE_INVALID_JAVA_ENTRYPOINT);
				else
					result = true;			
			}
			else
			{
				result = true;
			}
		}

		return result;
	}
	
	/**
	 * Listener used to move focus between source widget and buttonbar.  When tabbing through the
	 * source widget, a standard characters are appended to the source widget.  For example, if 
	 * the user hit tab, it tabs to a new line, instead we want to tab into the
	 * button bar.
	 * 
	 * This listener traps some keys when in the source widget before any character is added.
	 * 
	 * @param Traverse event that happen before any text is added to the source widget.
	 */
	public void keyTraversed(TraverseEvent e) 
	{

		// A plain TAB leaves the source viewer for the button bar instead of inserting a tab.
		// SHIFT+TAB returns to the entry list.
		if (e.getSource().equals(txtSource))
		{
			//if TAB, focus to the button bar
			if (e.keyCode==SWT.TAB && e.stateMask==SWT.NONE)
				 ((WizardDialog) this.getWizard().getContainer()).buttonBar.setFocus();
			//if SHIFT+TAB, focus into the source list
			if (e.keyCode==SWT.TAB && e.stateMask==SWT.SHIFT)
			{
				lMethods.setFocus();
			}
		}
	}
}
