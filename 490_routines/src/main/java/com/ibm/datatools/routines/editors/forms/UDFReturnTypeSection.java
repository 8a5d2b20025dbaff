package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.actions.RoutineDebugAction;
import com.ibm.datatools.routines.actions.RoutineRunAction;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.editors.UDFReturnTypeContentUI;
import com.ibm.datatools.routines.editors.actions.DeployFromEditorAction;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.help.WorkbenchHelpSystem;

public class UDFReturnTypeSection extends AbstractSectionPart 
{
	private static final String DEPLOY = "deploy"; //$NON-NLS-1$
	
	private static final String RUN = "run"; //$NON-NLS-1$
	
	private static final String DEBUG = "debug"; //$NON-NLS-1$
	
	private static final String DEPLOY_HREF = "deploy"; //$NON-NLS-1$	
	
	private static final String RUN_HREF = "run"; //$NON-NLS-1$
	
	private static final String DEBUG_HREF = "debug"; //$NON-NLS-1$
	
	
	private FormToolkit toolkit; 
	private RoutineEditor routineEditor;
	
	RoutineFormEditor formEditor;
	
	DB2Routine routine;

	private String infopop;
	
	protected UDFReturnTypeContentUI contentUI;
	
	/**
	 * Paints a section label with a gradient background, border lines and bold text.
	 */
	private class LabelPainter implements PaintListener
	{
		/**
		 * Text to paint
		 */
		private String	text;

		/**
		 * Fills the control area with a gradient of the form title bar color.
		 * @param gc
		 * @param control
		 * @param marginWidth
		 * @param marginHeight
		 * @param bounds
		 */
		private void fillColor( GC gc, Control control, int marginWidth, int marginHeight, Rectangle bounds )
		{

			Color bg = toolkit.getColors().getColor( FormColors.TB_BG );
			Color gbg = toolkit.getColors().getColor( FormColors.TB_BG );
			Color foreground = gc.getForeground();
			gc.setForeground( bg );
			gc.setBackground( gbg );
		    gc.fillGradientRectangle( marginWidth, marginHeight, bounds.width - 1, bounds.height - 1, false );
			gc.setForeground( foreground );
		}

		/**
		 * Constructor.
		 * @param text
		 */
		public LabelPainter( String text )
		{
			this.text = text;
		}

		public void paintControl(PaintEvent e)
		{
			Control control = (Control)e.widget;
			GC g = e.gc;
			Display display = e.widget.getDisplay();				
			Point size = control.getSize();
			int w = size.x;
			
			// Fill the entire control with color
			fillColor( g, control, 0, 1, control.getBounds() );

			g.setBackground(display.getSystemColor( SWT.COLOR_WIDGET_NORMAL_SHADOW ));

			// Draw line on the top
			g.fillRectangle(0, 1, w, 1); 

			// Draw line on the bottom
			g.fillRectangle(0, size.y - 1, w, size.y - 1); 


			// Backup the old font and set to bold
			Font previousFont = g.getFont();
			// A bold copy of the current font is created on every paint and disposed after
			// drawing, because SWT fonts hold native resources that are not released otherwise.
			FontData data = new FontData(previousFont.getFontData()[0].getName(),
								previousFont.getFontData()[0].getHeight(),
								SWT.BOLD);
			Font newFont = new Font(display, data);
			g.setFont(newFont);
			Point textSize = g.textExtent(text);
			// Show the text centered vertically, leaving 1 pixel before text starts
			g.drawText(text, 1, (size.y - textSize.y)/2, true); 

			// Dispose the newfont
			newFont.dispose();
			// Set the back the previous font
			g.setFont(previousFont);
		}
	}

	private void createDeployEntry(Composite composite, FormToolkit toolkit, IActionBars actionBars)
	{
		CLabel sourceLabel = new CLabel(composite, SWT.FLAT);
		// The painter draws the whole label itself, including the text passed here.
		sourceLabel.addPaintListener(new LabelPainter(RoutinesMessages.EDITOR_RETURN_TYPE_STR_UI_));
		sourceLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// This has to run after the label so the content panel is placed below the title strip in
		// the single-column layout.
		contentUI = new UDFReturnTypeContentUI(getPage().getEditor(),composite);

	}	
    
	public UDFReturnTypeSection(AbstractFormPage page, Composite parent, String infopop)
	{
		// Expanded section with a title bar
		super(page,parent,ExpandableComposite.TITLE_BAR|ExpandableComposite.EXPANDED,true);	
		
		this.infopop = infopop;
		// createClient must run after super has built the section, since it fills that section in.
		// The toolkit field it sets is read later by LabelPainter while painting.
		createClient(getSection(),page.getManagedForm().getToolkit());	
		
		addHelpIcon(""); //$NON-NLS-1$
	}	

	protected void createClient(Section section, FormToolkit toolkit)
	{
		// LabelPainter reads this field on every paint, so it has to be set before any label is
		// created.
		this.toolkit = toolkit;
    	
    	// The editor, DDL editor and routine are cached here, and the link listeners below read
    	// these fields when clicked.
    	formEditor = getPage().getEditor();
    	routineEditor = getPage().getEditor().getDDLEditor();
    	routine = getPage().getEditor().getRoutine();
        
		FormText text = toolkit.createFormText(section, true);
		
		// Only advertise debugging when it is supported for this routine
        if (isDebugSupported(routine)) {
            text.setText(RoutinesMessages.EDITOR_OVERVIEW_RETURN_TYPE_DESCRIPTION_UI_,true,true); 
        } else {
            text.setText(RoutinesMessages.EDITOR_OVERVIEW_RETURN_TYPE_DESCRIPTION_UI_NO_DEBUG_,true,true);
        } 
        text.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				// These href values must match the link targets written in the description message
				// text, or a click matches no branch and nothing happens.
				if (e.getHref().equals(DEPLOY_HREF)) 
				{		

					// Launch the deploy action
					DeployFromEditorAction deployAction = new DeployFromEditorAction(formEditor,routine);
					
					// The dirty flag is passed on so the action knows whether the editor has
					// unsaved edits it must take into account before deploying.
					deployAction.run(formEditor.isDirty());
					
				} else if (e.getHref().equals(RUN_HREF)) 
				{		
					// If the routine hasn't been deployed, display a warning
					DB2ExtendedOptions extendOpt = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);
					
					// Running is refused until the routine has been built, that is, deployed.
					if (!extendOpt.isBuilt())
					{
                        String[] buttonLabels = new String[]{IDialogConstants.OK_LABEL};
                        // The dialog has a single OK button, which is also the default (index 0).
                        MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_RUN_UI_, null, RoutinesMessages.EDITOR_UDF_RUN_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
                        msgDialog.open();
						
						return;
					}
					// Launch the run action
					RoutineRunAction runAction = new RoutineRunAction(formEditor,routine);
					
					runAction.run(formEditor.isDirty());
				} else if (e.getHref().equals(DEBUG_HREF)) 
				{	
					// If the routine can't be debugged, display a warning
					if (!isDebugable(routine))
					{
                        String[] buttonLabels = new String[]{IDialogConstants.OK_LABEL};
                        MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_, null, RoutinesMessages.EDITOR_UDF_DEBUG_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
                        msgDialog.open();
                        
						return;
					}					
					
					
					// Launch the debug action
					RoutineDebugAction debugAction = new RoutineDebugAction(formEditor,routine);
					
					debugAction.run(formEditor.isDirty());				
				}
			}
		});
		
		section.setDescriptionControl(text);	
		
		Composite control = toolkit.createComposite(section);
		// Two columns: the bordered return type panel on the left and the action links on the
		// right.
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		control.setLayout(layout);
		control.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// Composite for return type panel for left side
		Composite deployComposite = toolkit.createComposite(control,SWT.BORDER);
		GridLayout layoutDeploy = new GridLayout();
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		deployComposite.setLayout(layoutDeploy);
		deployComposite.setLayoutData(new GridData(GridData.FILL_BOTH));	
		
		// Composite for the links on the right side
		Composite actions = toolkit.createComposite(control);
		GridLayout layoutActions = new GridLayout();
		
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2;
		actions.setLayout(layoutActions);
		actions.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		
		// Create links for the right side
		ImageHyperlink deploy = toolkit.createImageHyperlink(actions, SWT.NULL);
		deploy.setText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_);
		deploy.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_TT);
		deploy.setImage(RoutinesPlugin.getDefault().getImage(DEPLOY));
		
		deploy.addHyperlinkListener(new HyperlinkAdapter() {				
			public void linkActivated(HyperlinkEvent e) {
				// Refresh the routine from the editor and launch the deploy action
				routine = getPage().getEditor().getRoutine();
				
				DeployFromEditorAction deployAction = new DeployFromEditorAction(formEditor,routine);
				
				deployAction.run(formEditor.isDirty());

			}
		});	
		
	    GridData data3 = new GridData();
	    deploy.setLayoutData(data3);
		
		ImageHyperlink run = toolkit.createImageHyperlink(actions, SWT.NULL);
		run.setText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_);
		run.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_TT);
		run.setImage(RoutinesPlugin.getDefault().getImage(RUN));
		
		run.addHyperlinkListener(new HyperlinkAdapter() {				
			
			public void linkActivated(HyperlinkEvent e) {
				// If the routine hasn't been deployed, display a warning
				DB2ExtendedOptions extendOpt = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);
				
				if (!extendOpt.isBuilt())
				{
                    String[] buttonLabels = new String[]{IDialogConstants.OK_LABEL};
                    MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_RUN_UI_, null, RoutinesMessages.EDITOR_UDF_RUN_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
                    msgDialog.open();                  
                    
					return;
				}						
				// Launch the run action
				RoutineRunAction runAction = new RoutineRunAction(formEditor,routine);
				
				runAction.run(formEditor.isDirty());
			}
		});
		
	    GridData data4 = new GridData();
	    run.setLayoutData(data4);
	    
        // This holds for the description text too: when debugging is not supported, neither the
        // debug link nor the debug wording is shown. A DB2UserDefinedFunction always takes this
        // path.
        if (isDebugSupported(routine)) {
    		ImageHyperlink debug = toolkit.createImageHyperlink(actions, SWT.NULL);
    		debug.setText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_);
    		debug.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_TT);
    		debug.setImage(RoutinesPlugin.getDefault().getImage(DEBUG));
    		
    		debug.addHyperlinkListener(new HyperlinkAdapter() {				
    			
    			public void linkActivated(HyperlinkEvent e) {
    				// If the routine can't be debugged, display a warning
    				
    				if (isDebugable(routine))
    				{
    					// Launch the debug action
    					RoutineDebugAction debugAction = new RoutineDebugAction(formEditor,routine);
    					
    					debugAction.run(formEditor.isDirty());
    					
    					return;
    				}
    				
                    String[] buttonLabels = new String[]{IDialogConstants.OK_LABEL};
                    MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_, null, RoutinesMessages.EDITOR_UDF_DEBUG_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
                    msgDialog.open();                     				

    			}
    		});

    	    GridData data5 = new GridData();
    	    debug.setLayoutData(data5);   
        }
        
    	// The entry panel is built last, after the links, and fills the left-hand bordered
    	// composite.
    	createDeployEntry(deployComposite,toolkit,getPage().getEditor().getEditorSite().getActionBars());

		// Borders are painted for children of control only, which lets the toolkit draw its flat
		// borders where native ones are absent.
		toolkit.paintBordersFor(control);
		
		section.setClient(control);
		section.setText(RoutinesMessages.EDITOR_OVERVIEW_RETURN_TYPE_TITLE);	
		
		section.setLayoutData(new GridData(GridData.FILL_BOTH));	
		
        // The same help context is set on both the section and its client, so help is found from
        // either.
        WorkbenchHelpSystem.getInstance().setHelp(section, infopop);
        WorkbenchHelpSystem.getInstance().setHelp(control, infopop);                
	}	
	
	private boolean isDebugable(DB2Routine r)
	{
		boolean ret = false;
		
		if (r == null)
		{
			return ret;
		}
		
    	// The return value is not used; only the call's effect on the routine's connection state
    	// matters before the checks below.
    	DatabaseResolver.determineConnectionInfo(r);		
		
		// Language names are compared case-insensitively, so "sql" and "SQL" are treated alike. A
		// language other than SQL or Java leaves the result false.
		if (r.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
		
			EList extOptList = r.getExtendedOptions();
			// An empty or null options list leaves the result false instead of failing.
			if( extOptList != null && extOptList.size() > 0 ) {
				DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
				
				// SQL routines must be built for debug and have a schema
				ret = extOpts.isBuilt() 
					  && extOpts.isForDebug()
					  && ( r.getSchema() != null );
			}
		} else if (r.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$	
			EList extOptList = r.getExtendedOptions();
			if (extOptList != null && extOptList.size() > 0) {
				DB2ExtendedOptions extOpts = (DB2ExtendedOptions) extOptList
						.get(0);

				// Java routines only need to be built
				ret = extOpts.isBuilt();
			}

		}
		
		return ret;
	}

	/**
	 * Debugging is never offered for user-defined functions; for other routines
	 * it depends on the language and the server's debugger support.
	 * @param r
	 * @return
	 */
    private boolean isDebugSupported(DB2Routine r) {
        
        boolean ret = false; 
        
        // A user-defined function never gets debug support here, whatever the server or language
        // is.
        if (r == null || r instanceof DB2UserDefinedFunction) {
            return ret;
        }
        
        // The connection info decides support by server platform and level. SQL and Java routines
        // accept different sets of servers, and any other language gets false.
        ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(r);
        
        if (r.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
            // check for unified debugger support 
            if (Utility.isUNOV9AndAbove(conInfo) || // Unified Debugger is supported for V9 platforms
                Utility.isDB400V54AndAbove(conInfo) || //Unified Debugger is supported for iseries V5R4 and above
                Utility.isDBZOSV9AndAbove(conInfo) || //Unified Debugger is supported for zos V9 and above
                Utility.isV8WithUnifiedDebuggerSupport(conInfo )) {
                ret = true;
            }
            
        } else if (r.getLanguage().equalsIgnoreCase("Java")) {  //$NON-NLS-1$
        	if (Utility.isIBMCloudscape(conInfo) || //Unified Debugger is supported for derby 
        	       Utility.isUNOV9AndAbove(conInfo) || //Unified Debugger is supported for V9 platforms
                   Utility.isDB400V54AndAbove(conInfo) || //Unified Debugger is supported for iseries V5R4 and above
                   Utility.isDBZOSV9AndAbove(conInfo) ) { //Unified Debugger is supported for zos V9 and above
                ret = true;
            }
        }
        
        return ret;
    }

    /**
     * Return true if the section is dirty
     * @return if section is dirty
     */
    public boolean isDirty()
    {
        // contentUI is set by createDeployEntry during construction, so this and the methods below
        // rely on createClient having run.
        return this.contentUI.isPanelDirty();
    }
    
    /**
     * Return a panel responsible for layout the content for the field information
     * @return content ui for the attribute content
     */
    public UDFReturnTypeContentUI getContentUI()
    {
        return this.contentUI;
    }        
    
    public void doSave()
	{
    	// The cast requires the routine to be a DB2UserDefinedFunction; any other DB2Routine
    	// throws ClassCastException.
    	contentUI.copyReturnTypeDataToPanel((DB2UserDefinedFunction)routine);
	}

	public void refreshSection(boolean bForce)
	{
		this.contentUI.refreshSection();
	}	
}
