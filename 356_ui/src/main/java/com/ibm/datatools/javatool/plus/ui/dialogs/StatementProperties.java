/*
 * A modal dialog that edits one BeanInfo in place. It shows the bean, field-scope and row-handler
 * choices plus bean-field and parameter tabs for a SELECT; a call-handler choice and a parameter
 * table for a CALL; and only the parameter table for other statement types. The constructor clones
 * every parameter and field entry so that Cancel or closing the shell can put them back, while OK
 * copies the widget choices into the BeanInfo. Every control and table viewer reports changes to
 * doStatusUpdate, which merges their statuses, shows the most severe one and enables or disables
 * OK. The initial values are pushed into the widgets in createButtonsForButtonBar, because only
 * then does the OK button exist for the first status update.
 */
package com.ibm.datatools.javatool.plus.ui.dialogs;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.wizards.ClassControl;
import com.ibm.datatools.javatool.ui.wizards.ITableColumnViewerStatusHandler;
import com.ibm.datatools.javatool.ui.wizards.PackageControl;
import com.ibm.datatools.javatool.ui.wizards.StatusInfo;
import com.ibm.datatools.javatool.ui.wizards.TableColumnViewer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.internal.ui.dialogs.StatusUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Widget fields stay null for any group the statement type does not build, which is why
 * doStatusUpdate and isGenerateBean check them for null.
 */
public class StatementProperties extends Dialog
{	
	protected Button publicFieldsButton;
	protected Button protectedFieldsButton;
	
	protected Button genBeanBtn;
	protected Button useExistingBeanBtn;
	protected Button userHandlerButton;
	protected Label beanNameLbl;
	protected Label messageImageLabel;
	
	private Label messagetext;
	protected BeanInfo beanInfo;
	protected IPackageFragmentRoot packFragRoot;
	protected String packFragRootText;
	
	
	private Text genBeanNameText;
	private Text existingBeanNameText;
	
	/**
	 * Shared grid width for the bean group, the handler composite and the class controls; the
	 * scope group spans nColumns - 3, which is 1 column.
	 */
	private int nColumns = 4;
	
	protected FieldInfo [ ] fieldInfo;
	
	protected PackageControl packageControl;
	protected ClassControl beanClassControl;
	protected ClassControl handlerClassControl;
	
	
	protected TabFolder tabFolder;
	protected TabItem genBeanFieldTabItem;
	protected TableColumnViewer beanFieldsViewer;
	protected TabItem genParmsTabItem;
	protected TableColumnViewer parmsViewer;
	protected Image defaultImage;
	
	/**
	 * Result of the most recent doStatusUpdate, the most severe of all the collected statuses.
	 */
	private IStatus currStatus;
	/**
	 * Validation result for the generated bean name, with its message prefixed by the bean-name
	 * label so the message line shows which field failed.
	 */
	private IStatus beanNameStatus;
	
	/**
	 * Used in place of the status of any control that is disabled or was never built, so that
	 * control cannot raise the overall severity.
	 */
	protected StatusInfo goodStatusInfo = new StatusInfo();
	protected StatusInfo beanFieldViewerStatus;
	protected StatusInfo parmViewerStatus;
	/**
	 * Status of the tab currently selected; handleTabSelected and both viewer handlers reassign
	 * it.
	 */
	protected StatusInfo viewerStatus;
	protected String defaultPackageName;
	
	/**
	 * Clones taken in the constructor; cancelPressed copies them back by index over the live
	 * entries.
	 */
	protected ArrayList <FieldInfo> savedParms = new ArrayList <FieldInfo>();
	protected ArrayList <FieldInfo> savedFields = new ArrayList <FieldInfo>();

	/**
	 * Validates the starting bean name and snapshots the parameters and fields before any widget
	 * can edit them.
	 */
	public StatementProperties( Shell parentShell, BeanInfo beanInfo, IPackageFragmentRoot pfr, String defaultPackageName )
	{
		super( parentShell );
		this.beanInfo = beanInfo;
		this.packFragRoot = pfr;
		this.defaultPackageName = defaultPackageName;
		beanNameStatus = new StatusInfo ();
		// A null bean name is validated as an empty string, so a SELECT without a name starts with
		// an error status.
		if( beanInfo.getBeanName() != null )
		{
			beanNameStatus = JavaConventions.validateJavaTypeName(beanInfo.getBeanName(), "1.3", "1.3");
		}
		else
		{
			beanNameStatus = JavaConventions.validateJavaTypeName("", "1.3", "1.3");
		}
		// Rewraps the status with the label prefixed to its message; unlike the modify listener,
		// this happens even when the status is OK.
		beanNameStatus = new Status (beanNameStatus.getSeverity(),
				beanNameStatus.getPlugin(), beanNameStatus.getCode(),
				PlusResourceLoader.Statement_Properties_BeanName_Label+beanNameStatus.getMessage(), null );
		
		// Each parameter is cloned, so later edits in the parameter table do not change the saved
		// copy.
		List<FieldInfo> parms = beanInfo.getParmList();
		for( int i = 0; i < parms.size(); i++ )
		{
			savedParms.add( (FieldInfo)parms.get( i ).clone() );
		}
		FieldInfo[] fields = beanInfo.getFieldInfo();
		// The field array may be null, in which case no field copies are saved and cancelPressed
		// skips the fields.
		if( fields != null )
		{
			for( int i = 0; i < fields.length; i++ )
			{
				savedFields.add( (FieldInfo)fields[i].clone() );
			}
		}
	}
	
	/**
	 * Adds SWT.RESIZE to the shell style before super.open creates the shell, so the style takes
	 * effect.
	 */
	public int open()
	{
		this.setShellStyle( this.getShellStyle()|SWT.RESIZE );
		return super.open();
	}
	
	/*
	 * Configures the dialog shell.
	 * 
	 * @see Window#configureShell
	 */
	protected void configureShell( Shell shell )
	{
		super.configureShell( shell );
		shell.setText( PlusResourceLoader.Statement_Properties_Details );
	}
	
	/*
	 * Create the pane that occupies the dialog space
	 * above the button bar.
	 * @param parent - the Composite parent of the new Composite.
	 * @return Control 
	 * 
	 * @see Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea ( Composite parent )
	{
		// Builds the dialog body and picks which groups appear from the statement type string.
		Composite composite = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		composite.setLayout(layout);
		GridData gd = new GridData (GridData.FILL_BOTH );
		// Keeps the body at least 500 pixels wide, matching the 500-pixel width hint of the SQL
		// text in createParmControl.
		gd.minimumWidth = 500;
		composite.setLayoutData (gd);
		applyDialogFont (composite);

		// SELECT gets the bean and scope groups and two tabs; CALL gets the handler group and, if
		// there are parameters, a parameter table; any other type gets only that parameter table.
		if (beanInfo.getStmtType().equals("SELECT"))
		{
			createGenBeanGroup(composite);
			createScopeGroup(composite);
			GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			gridData.horizontalSpan = 1;
			gridData.grabExcessHorizontalSpace = true;
			gridData.horizontalAlignment = GridData.FILL;
			GridLayout gridLayout = new GridLayout();
			Group group = new Group (composite, SWT.NONE);
			group.setText(PlusResourceLoader.StatementProperties_Mappings);
			group.setLayout(gridLayout);
			group.setLayoutData(gridData);
			// This local shadows the field, but createTabFolder also stores the folder in the
			// field, which handleTabSelected reads.
			TabFolder tabFolder = createTabFolder(group, SWT.NONE);		
			createBeanFieldTab(tabFolder);	
			createParmTab(tabFolder);
			 PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.ibm.datatools.javatool.plus.ui.StatementProperties");
				
		}
		else if (beanInfo.getStmtType().equals("CALL"))
		{
		     PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.ibm.datatools.javatool.plus.ui.StatementProperties_call");
		     createCallGroup(composite);
			 // With an empty parameter list, no parameter viewer is built and parmViewerStatus
			 // stays null.
			 if (!beanInfo.getParmList().isEmpty())
			 {
				 createParmTableGroup(composite);
			 }		
		}
		else
		{
		     PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.ibm.datatools.javatool.plus.ui.StatementProperties_modify");		
			if (!beanInfo.getParmList().isEmpty())
			{
				createParmTableGroup(composite);
			}
		}
		// Tab 0 (bean fields) is the one shown first, so its status starts as the current viewer
		// status; for non-SELECT statements this is null, which doStatusUpdate treats as good.
		viewerStatus = beanFieldViewerStatus;
		// The message row is created last so it sits below every group.
		createMessageComposite(composite);
		return composite;	
	}
	
	/**
	 * JFace creates the button bar after the dialog area, so the widgets and the OK button both
	 * exist here, and initial values can be applied and validated.
	 */
	protected void createButtonsForButtonBar( Composite parent )
	{
		super.createButtonsForButtonBar( parent );
		if( beanInfo.getStmtType().equals( "SELECT" ) )
		{
			// Enables the generate or existing-bean controls before the text is filled, so
			// doStatusUpdate counts only the statuses of the enabled side.
			adjustBeanControls();
			updateControlsForSelect();
		}
		else if( beanInfo.getStmtType().equals( "CALL" ) )
		{
			// A CALL statement with a stored handler name starts with the handler box checked and
			// its class name filled in.
			String handlerName = beanInfo.getHandlerName();
			if( handlerName != null )
			{
				userHandlerButton.setSelection( true );
				handlerClassControl.setEnabled( true );
				handlerClassControl.setClassName( beanInfo.getHandlerName() );
			}
		}
		doStatusUpdate();
	}
	
	/**
	 * Copies the SELECT settings from beanInfo into the widgets, using defaultPackageName when the
	 * bean has no package.
	 */
	public void updateControlsForSelect()
	{
		String packageName;
		if( beanInfo.getPackageName() != null )
		{
			packageName = beanInfo.getPackageName();
		}
		else
		{
			packageName = defaultPackageName;
		}
		packageControl.getPkgText().setText( packageName );
		// Setting the text marks the package as changed, so the flag is reset; okPressed then
		// writes a package only when the user edited it.
		packageControl.setPkgNameChanged( false );
		
		if( beanInfo.getBeanName() != null )
		{
			genBeanNameText.setText( beanInfo.getBeanName() );
		}
		
		if( !beanInfo.isGenBean() )
		{
			// Shows the existing bean as a qualified name, e.g. package "com.x" and bean "Emp"
			// give "com.x.Emp"; okPressed splits it again at the last dot.
			existingBeanNameText.setText( packageName + "." + beanInfo.getBeanName() );
			useExistingBeanBtn.setSelection( true );
		}
		
		if( beanInfo.getHandlerName() != null )
		{
			userHandlerButton.setSelection( true );
			handlerClassControl.setClassName( beanInfo.getHandlerName() );
			handlerClassControl.setEnabled( true );
		}
	}
	
	
	/**
	 * Builds a two-column row holding an icon and a wrapping text label, which doStatusUpdate
	 * fills with warnings and errors.
	 */
	private void createMessageComposite ( Composite parent )
	{
		GridData gridData = new GridData ();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = SWT.FILL;
		
		GridLayout gridLayout = new GridLayout ();
		gridLayout.numColumns = 2;
		Composite messageComposite = new Composite(parent, SWT.NONE);
		messageComposite.setLayout (gridLayout);
		messageComposite.setLayoutData(gridData);
		
		messageImageLabel = new Label ( messageComposite, SWT.NONE);
		messageImageLabel.setImage(getShell().getDisplay().getSystemImage(SWT.ICON_INFORMATION));
		// The icon stays hidden until doStatusUpdate finds a warning or an error and swaps in the
		// matching image.
		messageImageLabel.setVisible(false);
		
		GridData gridDataMessageText = new GridData ();
		gridDataMessageText.grabExcessHorizontalSpace = true;
		gridDataMessageText.horizontalAlignment = GridData.FILL;
		gridDataMessageText.verticalAlignment = GridData.FILL;
		messagetext = new Label (messageComposite, SWT.WRAP);
		messagetext.setLayoutData(gridDataMessageText);
		
	}
	
	
	/**
	 * Builds two radio choices: generate a bean (package control and name text) or use an existing
	 * bean (class control).
	 */
	private void createGenBeanGroup ( Composite composite )
	{
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = nColumns;
		Group beanGroup = new Group (composite, SWT.NONE);
		beanGroup.setText(PlusResourceLoader.Statement_Properties_Bean_Title);
		beanGroup.setLayout(gridLayout);
		beanGroup.setLayoutData(gridData);
		GridData gridDataGenBeanbtn = new GridData(GridData.FILL_BOTH);
		gridDataGenBeanbtn.horizontalSpan = nColumns;
		gridDataGenBeanbtn.grabExcessHorizontalSpace = true;
		genBeanBtn = new Button(beanGroup, SWT.RADIO);
		genBeanBtn.setText(ResourceLoader.GenSQLBeanWizardPage_GenBean);
		genBeanBtn.setLayoutData(gridDataGenBeanbtn);
		genBeanBtn.setSelection(beanInfo.isGenBean());
		// Only this radio has a listener; selecting the other radio deselects this one, and SWT
		// also sends the deselected radio a selection event, so adjustBeanControls runs for either
		// choice.
		genBeanBtn.addSelectionListener(new SelectionListener(){
		
			public void widgetSelected(SelectionEvent e)
			{
				adjustBeanControls();
			}
			public void widgetDefaultSelected(SelectionEvent e)
			{}	
		
		});
		packageControl = createPackageControl(beanGroup);
		GridData gridDatabeanNameLbl = new GridData ();
		gridDatabeanNameLbl.horizontalIndent = 25;
		beanNameLbl = new Label (beanGroup, SWT.NONE);
		beanNameLbl.setText(PlusResourceLoader.Statement_Properties_BeanName_Label);
		beanNameLbl.setLayoutData(gridDatabeanNameLbl);
		GridData gridDatabeanNameText = new GridData(GridData.FILL_BOTH);
		gridDatabeanNameText.grabExcessHorizontalSpace = true;
		gridDatabeanNameText.horizontalSpan = 3;
		genBeanNameText = new Text (beanGroup, SWT.BORDER);
		genBeanNameText.setLayoutData(gridDatabeanNameText);
		genBeanNameText.addModifyListener(new ModifyListener(){
		
		public void modifyText( ModifyEvent e)
		{	
			// Revalidates on every keystroke at Java 1.3 source and compliance levels; for
			// example, clearing the text yields an error, and OK is disabled.
			beanNameStatus = JavaConventions.validateJavaTypeName(genBeanNameText.getText(), "1.3", "1.3");
			if( !beanNameStatus.isOK() )
			{
		    	// The label prefix is added only to a non-OK status, because an OK status shows no
		    	// message.
		    	beanNameStatus = new Status (beanNameStatus.getSeverity(),
		    			beanNameStatus.getPlugin(), beanNameStatus.getCode(),
		    			PlusResourceLoader.Statement_Properties_BeanName_Label+beanNameStatus.getMessage(), null );
			}
			doStatusUpdate();
			
		 }
		});
		
		/* radio button for using an existing bean */
		GridData gridDataUseExistingBeanBtn = new GridData(GridData.FILL_BOTH);
		gridDataUseExistingBeanBtn.horizontalSpan = nColumns;
		gridDataUseExistingBeanBtn.grabExcessHorizontalSpace = true;
		useExistingBeanBtn = new Button(beanGroup, SWT.RADIO);
		useExistingBeanBtn.setText(ResourceLoader.GenSQLBeanWizardPage_UseExistingBean);
		useExistingBeanBtn.setLayoutData(gridDataUseExistingBeanBtn);
		useExistingBeanBtn.setSelection(!beanInfo.isGenBean());
		// Type 1 is passed to ClassControl as is; the handler controls pass 2 or 3.
		beanClassControl = createClassControl(1,beanGroup,nColumns);
		beanClassControl.setEnabled(!genBeanBtn.getSelection());
		// Holds the class control's own text widget, so updateControlsForSelect and okPressed read
		// and write the existing-bean name directly.
		existingBeanNameText = beanClassControl.getClassTextControl();
	}
	
	
	/**
	 * Switches which bean side is enabled; doStatusUpdate counts only enabled controls, so this
	 * also decides which errors can block OK.
	 */
	protected void adjustBeanControls()
	{
		if( !isGenerateBean())
		{
			
		    // Refreshes the class control's status before it is enabled and counted again.
		    beanClassControl.updateControlStatus();
		 	packageControl.setEnabled(false);
		 	beanNameLbl.setEnabled(false);
		 	genBeanNameText.setEnabled(false);
		 	beanClassControl.setEnabled(true);
		}
		else
		{
			packageControl.setEnabled(true);
			beanNameLbl.setEnabled(true);
			genBeanNameText.setEnabled(true);
			beanClassControl.setEnabled(false);
		}
		doStatusUpdate();
	}
	
	/**
	 * Collects seven statuses, each either a component's status or goodStatusInfo when that
	 * component is absent, disabled or null.
	 */
	protected void doStatusUpdate()
	{
		IStatus status[] = { 
				packageControl != null && packageControl.isEnabled() ? packageControl.getPkgNameStatus() : goodStatusInfo,
				genBeanNameText != null && genBeanNameText.getText() != null && genBeanNameText.isEnabled() ?  beanNameStatus : goodStatusInfo,
				beanClassControl != null && beanClassControl.isEnabled() ? beanClassControl.getStatus() : goodStatusInfo,
				handlerClassControl != null && handlerClassControl.isEnabled() ? handlerClassControl.getStatus() : goodStatusInfo,
				viewerStatus != null ? viewerStatus : goodStatusInfo,
				beanFieldViewerStatus != null ? beanFieldViewerStatus : goodStatusInfo,
						parmViewerStatus != null ? parmViewerStatus : goodStatusInfo
		      
		};
		// Picks the highest severity; for example, a package warning plus a bean-name error shows
		// the error and disables OK.
		currStatus = StatusUtil.getMostSevere( status );
		Button OKBtn = getButton( IDialogConstants.OK_ID );
		// The OK button is null while the dialog area is still being built, for example when a
		// viewer's updateStatus reports during createBeanFieldTab; the computed status is kept but
		// nothing is shown.
		if( OKBtn == null )
			return;
		
		if( !currStatus.matches(IStatus.ERROR) )
		{
		    OKBtn.setEnabled( true );
		    // Any status below warning clears the icon and text.
		    if(!currStatus.matches( IStatus.WARNING ))
		    {
		    	messageImageLabel.setVisible(false);
			    messagetext.setText("");
		    }
		    else
		    {
			    messageImageLabel.setVisible(true);
				messageImageLabel.setImage( JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_WARNING) ); 
				messagetext.setText(currStatus.getMessage());			
		    }	
		}
		else
		{
			OKBtn.setEnabled( false );
			messageImageLabel.setVisible(true);
			messageImageLabel.setImage( JFaceResources.getImage(Dialog.DLG_IMG_MESSAGE_ERROR) );
		    // An error without a message still shows the error icon but clears the text.
		    if( currStatus.getMessage() != null )
		    {
				messagetext.setText(currStatus.getMessage());
		    }
		    else
		    {
		    	messagetext.setText("");
		    }
		}
		
	}
	
	
	/**
	 * The anonymous subclass routes the control's status changes to this dialog's doStatusUpdate,
	 * then builds its widgets and gives it the package fragment root from the constructor.
	 */
	private ClassControl createClassControl ( int classType, Composite composite, int nColumns )
	{
	    ClassControl cc = new ClassControl ( classType, composite, nColumns )
			{
			    public void updatePageStatus()
				{   	
				  StatementProperties.this.doStatusUpdate();
				}
			};
			cc.createControl ();
			cc.setPackageFragmentRoot(packFragRoot);

		return cc;
	}
	
	
	/**
	 * Same pattern as createClassControl: package-name changes are reported to doStatusUpdate.
	 */
	private PackageControl createPackageControl ( Composite generateBeanComposite )
	{
	    PackageControl pc = new PackageControl ( generateBeanComposite )
			{
			    public void updatePageStatus()
				{   	
				  StatementProperties.this.doStatusUpdate();
				}
			};
			pc.createControl ();
			pc.setPackageFragmentRoot(packFragRoot);

		return pc;
	}
	

	
	/**
	 * Builds a public/protected field-scope pair; exactly one radio starts selected, based on
	 * isGenPublicFields.
	 */
	private void createScopeGroup ( Composite composite )
	{
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = nColumns - 3;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		Group scopeGroup = new Group (composite, SWT.NONE);
		scopeGroup.setText(ResourceLoader.GenFieldsPage_scope);
		scopeGroup.setLayout(gridLayout);
		scopeGroup.setLayoutData(gridData);
		GridData gridDataPublicFieldsButton = new GridData(GridData.FILL_BOTH);
		publicFieldsButton = new Button(scopeGroup, SWT.RADIO);
		publicFieldsButton.setText(ResourceLoader.DataPreferencePage_publicFields);
		publicFieldsButton.setLayoutData(gridDataPublicFieldsButton);
		GridData gridDataprotectedFieldsButton = new GridData(GridData.FILL_BOTH);
		protectedFieldsButton = new Button(scopeGroup, SWT.RADIO);
		protectedFieldsButton.setText(ResourceLoader.DataPreferencePage_protectedFields);
		protectedFieldsButton.setLayoutData(gridDataprotectedFieldsButton);
		publicFieldsButton.setSelection(beanInfo.isGenPublicFields());
		protectedFieldsButton.setSelection(!beanInfo.isGenPublicFields()); 
	}
	
	/**
	 * Writes the widget choices into beanInfo for SELECT and CALL; other statement types change
	 * nothing here before the dialog closes.
	 */
	protected void okPressed()
	{
		if( beanInfo.getStmtType().equals( "SELECT" ) )
		{
			if( isGenerateBean() )
			{
				beanInfo.setGenBean( true );
				// An unchanged package control leaves beanInfo's package as it was, even if it was
				// null and the default was shown.
				if( packageControl.isPkgNameChanged() )
				{
				    beanInfo.setPackageName( packageControl.getPkgName() );
				}
				
				// Renames the bean and updates the interface method name with it when that name
				// was still the default getter.
				keepBeanMethodNamesInSync( beanInfo, genBeanNameText.getText() );
			}
			else
			{
				beanInfo.setGenBean( false );
				String beanName = existingBeanNameText.getText();
				// Splits at the last dot, e.g. "com.x.Emp" gives package "com.x" and bean "Emp";
				// text without a dot gives an empty package and the whole text as the bean name.
				int start = beanName.lastIndexOf( '.' );
				if( start >= 0 )
				{
					beanInfo.setPackageName( beanName.substring( 0, start ) );
					keepBeanMethodNamesInSync( beanInfo, beanName.substring( start + 1 ) );
				}
				else
				{
					beanInfo.setPackageName( "" );
					keepBeanMethodNamesInSync( beanInfo, beanName );
				}
			}
			
			beanInfo.setGenPublicFields( publicFieldsButton.getSelection() );
			
			// For a SELECT, the handler checkbox was built on the bean-field tab, so it is not
			// null here.
			if( userHandlerButton.getSelection() )
			{
			  beanInfo.setHandlerName( handlerClassControl.getClassName() );		
			}
			else
			{
				beanInfo.setHandlerName( null );
			}
		}
		else if( beanInfo.getStmtType().equals( "CALL" ) )
		{
			if( userHandlerButton.getSelection() )
			{
			    beanInfo.setHandlerName( handlerClassControl.getClassName() );		
			}
			else
			{
				beanInfo.setHandlerName( null );
			}
		}
		
		super.okPressed();
	}
	
	/**
	 * Puts the saved clones back by index, so entry i of savedFields replaces field i; this relies
	 * on the array and list keeping the lengths they had at construction.
	 */
	protected void cancelPressed()
	{
		FieldInfo[] fields = beanInfo.getFieldInfo();
		if( fields != null )
		{
			for( int i = 0; i < fields.length; i++ )
			{
				fields[i] = savedFields.get( i );
			}
		}
		
		List<FieldInfo> parmList = beanInfo.getParmList();
		for( int i = 0; i < parmList.size(); i++ )
		{
			parmList.set( i, savedParms.get( i ) );
		}
		
		super.cancelPressed();
	}
	
	protected void handleShellCloseEvent()
	{
		// Closing the window or pressing Escape puts back the saved copies, as Cancel does.
		cancelPressed();
	}
	
	
	
	/**
	 * Returns false when no bean group exists, which is the case for any statement type other than
	 * SELECT.
	 */
	public boolean isGenerateBean ( )
	{
		if (genBeanBtn != null)
		{
			return genBeanBtn.getSelection();
		}
		return false;
	}
	
	/**
	 * Tab 0 holds the column mapping viewer followed by the row-handler controls.
	 */
	private void createBeanFieldTab(TabFolder composite)
	{
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		Composite beanFieldTab = new Composite(composite, SWT.NONE);
		beanFieldTab.setLayout(gridLayout);
		beanFieldTab.setLayoutData(gridData);
		
		// Errors reported by this viewer go to BeanFieldViewerStatusHandler, which updates
		// beanFieldViewerStatus and this tab's icon.
		beanFieldsViewer = new TableColumnViewer(beanFieldTab,new BeanFieldViewerStatusHandler(),"column"); //$NON-NLS-1$
		createHandlerControls(beanFieldTab);
		// The tab item must exist before updateStatus runs, because the bean-field handler sets
		// its image without a null check.
		genBeanFieldTabItem = createTabItem(composite,SWT.NONE,PlusResourceLoader.StatementProperties_BeanFields,beanFieldTab);
		genBeanFieldTabItem.setToolTipText(PlusResourceLoader.StatementProperties_BeanFieldsDesc);
		beanFieldsViewer.setInput(beanInfo.getFieldInfo());
		beanFieldsViewer.updateStatus();
		
	}
	
	/**
	 * Tab 1 holds the SQL text and the parameter viewer; the tab item is created first so that the
	 * parameter handler can mark it.
	 */
	private void createParmTab(TabFolder composite)
	{
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		
		Composite parmTableTab = new Composite(composite, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		parmTableTab.setLayout(gridLayout);
		parmTableTab.setLayoutData(gridData);
		
		genParmsTabItem = createTabItem(composite,SWT.NONE,PlusResourceLoader.StatementProperties_Parameters,parmTableTab);
		genParmsTabItem.setToolTipText(PlusResourceLoader.StatementProperties_ParametersDesc);
		
		createParmControl(parmTableTab);
	}
	/**
	 * Puts the same SQL text and parameter viewer in a plain group for non-SELECT statements;
	 * genParmsTabItem stays null, which the parameter handler allows for.
	 */
	protected Composite createParmTableGroup( Composite composite )
	{
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		Group parmTableGroup = new Group (composite, SWT.NONE);
		parmTableGroup.setText(PlusResourceLoader.StatementProperties_Mappings);
		parmTableGroup.setLayout(gridLayout);
		parmTableGroup.setLayoutData(gridData);
				
		createParmControl(parmTableGroup);
			
		return parmTableGroup;
	}
	
	/**
	 * Shows the statement text read-only above the parameter viewer, taken from the parsed query
	 * statement when one exists and otherwise from the raw SQL string.
	 */
	protected void createParmControl(Composite composite)
	{
		String sqlStmt = null;
		Text sql = new Text (composite,SWT.WRAP |SWT.V_SCROLL|SWT.MULTI|SWT.BORDER|SWT.READ_ONLY);
		GridData gridData = new GridData();
		gridData.widthHint = 500;
		gridData.heightHint = 100;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		sql.setLayoutData(gridData);
		
		parmsViewer = new TableColumnViewer(composite,new ParmViewerStatusHandler(),"parameter"); //$NON-NLS-1$
		if (beanInfo.getQueryStmt() != null)
		{
			sqlStmt = beanInfo.getQueryStmt().getSQL();
		}
		else
			sqlStmt = beanInfo.getSqlStmt();
		
		sql.setText(sqlStmt);
		List<FieldInfo> parms = beanInfo.getParmList();
		// An empty list leaves the viewer without input and skips updateStatus, so no parameter
		// error can be raised.
		if (!parms.isEmpty())
		{
		  parmsViewer.setInput(parms.toArray(new FieldInfo [parms.size()]));
		  parmsViewer.updateStatus();
		}	
	}
	
	/**
	 * Wraps the call-handler controls in a titled group for CALL statements.
	 */
	private void createCallGroup(Composite composite)
	{		
		GridData gridData = new GridData();
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		Group group = new Group(composite,SWT.NONE);
		group.setText(PlusResourceLoader.Statement_Properties_Call_Handler);
		group.setLayout(gridLayout);
		group.setLayoutData(gridData);
				
		createHandlerControls(group);
	}	
	
	/**
	 * Adds a handler checkbox and class control for SELECT (row handler, type 2) or CALL (call
	 * handler, type 3); any other type returns early and leaves both fields null.
	 */
	private void createHandlerControls( Composite group )
	{
		String handlerText = null;
		String stmtType = beanInfo.getStmtType();
		int type = 2;
		if( stmtType == null || !( stmtType.equals( "SELECT" ) || stmtType.equals( "CALL" ) ) )
		{
			return;
		}
		if( stmtType.equals( "SELECT" ) )
		{
			handlerText = ResourceLoader.GenFromDBWizardPage_UseRowHandler;
			type = 2;
		}
		else if( stmtType.equals( "CALL" ) )
		{
			handlerText = ResourceLoader.GenFromDBWizardPage_UseCallHandler;
			type = 3;
		}
		
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = nColumns;
	    GridData gd1 = new GridData (GridData.FILL_BOTH);
	    gd1.grabExcessHorizontalSpace = true;
		
		Composite handlerComposite = new Composite (group, SWT.NONE);
		handlerComposite.setLayout(gridLayout1);
		handlerComposite.setLayoutData(gd1);
		
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = nColumns;		
		userHandlerButton = new Button(handlerComposite, SWT.CHECK);
		userHandlerButton.setText(handlerText);
		// The box starts unchecked; createButtonsForButtonBar and updateControlsForSelect check it
		// when beanInfo already names a handler.
		userHandlerButton.setSelection(false);
		userHandlerButton.setLayoutData(gridData);
		handlerClassControl = createClassControl( type,handlerComposite, nColumns);
		handlerClassControl.setEnabled(userHandlerButton.getSelection());
		// Toggling the box enables or disables the class control, which decides whether
		// doStatusUpdate counts its status.
		userHandlerButton.addSelectionListener(new SelectionAdapter (){
			
			public void widgetSelected ( SelectionEvent e ) {
				boolean handlerSelected = userHandlerButton.getSelection();
				handlerClassControl.setEnabled( handlerSelected );
				handlerClassControl.setClassName(handlerClassControl.getClassName());
			}	
		});
	}
	
	/**
	 * The interface method name follows the bean only while it still equals "get" plus the old
	 * bean name; for example, old "Emp" with method "getEmp" and new "Dept" gives "getDept", while
	 * a method named "fetchAll" stays as it is.
	 */
	protected void keepBeanMethodNamesInSync( BeanInfo beanInfo, String newBeanName )
	{
		String oldBeanName = beanInfo.getBeanName();
		String oldMethodName = "";
		// A null or empty old name makes the expected old method name empty, so an empty method
		// name is also replaced.
		if( oldBeanName != null && !oldBeanName.equals( "" ) )
		{
		    oldMethodName = "get" + oldBeanName;
		}
		else
		{
			oldMethodName = "";
		}
		
		beanInfo.setBeanName( newBeanName );
		String currentMethodName = beanInfo.getInterfaceMethodName();
		if( currentMethodName.equals( oldMethodName ) )
		{
			// An empty new bean name clears the method name rather than leaving a bare "get".
			if( newBeanName.equals( "" ) )
			{
			    beanInfo.setInterfaceMethodName( "" );
			}
			else
			{
				beanInfo.setInterfaceMethodName( "get" + newBeanName );
			}
		}
	}
	
	/**
	 * Stores the folder in the field and calls handleTabSelected on every tab switch, so the shown
	 * tab's status drives the message line.
	 */
	protected TabFolder createTabFolder( Composite parent, int style )
	{
		tabFolder = new TabFolder(parent, style);
		GridData tabData = new GridData(GridData.FILL_BOTH);
		tabFolder.setLayoutData(tabData);
		tabFolder.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent event)
			{
				handleTabSelected();
			}
		});
	    return tabFolder;
	}

	protected TabItem createTabItem( TabFolder parent, int style, String text,
		    Control control )
	{
		TabItem ti = new TabItem(parent, style);
		ti.setText(text);
		ti.setControl(control);
		ti.setImage(getTabDefaultImage());
		return ti;
	}

	/**
	 * Index 0 is the bean-field tab and 1 is the parameter tab; any other index leaves
	 * viewerStatus unchanged, and the status is refreshed either way.
	 */
	protected void handleTabSelected()
	{
		if (tabFolder != null)
		{
		    int selectedTab = tabFolder.getSelectionIndex();
		    switch (selectedTab)
		    {
				case 0:
				   viewerStatus = beanFieldViewerStatus;
				  break;
				case 1:
				   viewerStatus = parmViewerStatus;
				  break;
		    }
		    doStatusUpdate();
		}
	}
	
	/**
	 * Creates the tab icon once on first use; both tabs and both handlers share it, and close
	 * disposes it.
	 */
	protected Image getTabDefaultImage()  
	{
	    if (defaultImage == null) 
	    {
	      defaultImage = DataUIPlugin.getImageDescriptor("icons/query.gif").createImage(); //$NON-NLS-1$
	    }
	    return defaultImage;
	}
	
	/**
	 * Disposes the shared tab image that this dialog created, then closes it.
	 */
	public boolean close()
	{
		if (defaultImage != null) defaultImage.dispose();
		return super.close();
	}
	
	/**
	 * Receives validation results from the bean-field viewer; a null message means the table is
	 * valid.
	 */
	class BeanFieldViewerStatusHandler implements ITableColumnViewerStatusHandler 
	{
	    public void contentsChanged() 
	    {
	    }
	    
	    public void handleError(String errMessage) 
	    {
	    	if (errMessage != null)
	    	{
	      	 // An error is stored as this viewer's status and marks the tab with the error icon.
	      	 beanFieldViewerStatus = new StatusInfo(IStatus.ERROR, errMessage);
	      	 genBeanFieldTabItem.setImage(Dialog.getImage(Dialog.DLG_IMG_MESSAGE_ERROR)); 
	    	}
	    	else
	    	{
	           beanFieldViewerStatus = goodStatusInfo;
		       genBeanFieldTabItem.setImage(getTabDefaultImage());
	    	}  
	       // Makes this viewer the current one, so its status takes effect even if the other tab
	       // was selected before.
	       viewerStatus = beanFieldViewerStatus;
	       doStatusUpdate();
	    }
	}
	
	/**
	 * Receives validation results from the parameter viewer; the tab item is checked for null
	 * because a group is used in place of a tab outside SELECT.
	 */
	class ParmViewerStatusHandler implements ITableColumnViewerStatusHandler
	{
		public void contentsChanged() {}
	    
	    public void handleError(String errMessage) {
	    	if (errMessage != null)
	    	{
	    	 parmViewerStatus = new StatusInfo(IStatus.ERROR, errMessage);
	    	 if (genParmsTabItem != null)
	    	 {
	                genParmsTabItem.setImage(Dialog.getImage(Dialog.DLG_IMG_MESSAGE_ERROR)); 
	    	 }
	    	}
	    	else
	    	{
	      	   parmViewerStatus = goodStatusInfo;
	      	   if (genParmsTabItem != null)
	      	   {
	      	 	   genParmsTabItem.setImage(getTabDefaultImage());
	      	   }
	    	}    
	      // Makes the parameter viewer's status current and refreshes the OK button and the
	      // message line.
	      viewerStatus = parmViewerStatus;
	      doStatusUpdate();
	    }
	}
}
