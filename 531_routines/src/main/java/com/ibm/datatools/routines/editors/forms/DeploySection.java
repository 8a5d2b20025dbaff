/*
 * Builds the routine editor's overview section. Its description text carries deploy, run and debug
 * links, and its body holds a bordered build-options panel beside a column of the same actions as
 * image hyperlinks. The debug hyperlink is added only when isDeubSupported agrees. The constructor
 * calls createClient, which caches the editor, its DDL editor and its routine in fields that the
 * link handlers read later. Run goes ahead only when the routine's first extended option is marked
 * built, and debug only when isDebugable agrees; otherwise an information dialog is shown. Dirty
 * state, saving and refreshing are handed to the BuildContentUI created in createClient.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.actions.RoutineDebugAction;
import com.ibm.datatools.routines.actions.RoutineRunAction;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.BuildContentUI;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.routines.editors.actions.DeployFromEditorAction;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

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
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.internal.help.WorkbenchHelpSystem;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class DeploySection extends AbstractSectionPart {
	  
    /**
     * Keys of the plugin images used by the action hyperlinks in the right-hand column.
     */
    private static final String DEPLOY = "deploy"; //$NON-NLS-1$
    private static final String RUN = "run"; //$NON-NLS-1$
    private static final String DEBUG = "debug"; //$NON-NLS-1$
    
    /**
     * Href values matched against links activated in the description text. They share the image
     * keys' strings but are compared separately, so changing one set does not change the other.
     */
    private static final String DEPLOY_HREF = "deploy"; //$NON-NLS-1$
    private static final String RUN_HREF = "run"; //$NON-NLS-1$
    private static final String DEBUG_HREF = "debug"; //$NON-NLS-1$
    
    /**
     * Set at the start of createClient and read by LabelPainter when it paints, so painting relies
     * on createClient having run first.
     */
    private FormToolkit toolkit;
    private RoutineEditor routineEditor;
    private RoutineFormEditor formEditor;
    private DB2Routine routine;
    
    /**
     * Created in createDeployEntry. isDirty, doSave and refreshSection all go through it, so they
     * only work after createClient has run.
     */
    protected BuildContentUI contentUI;
    /**
     * Help context id from the constructor, attached to the parent, the section and its client
     * composite.
     */
    private String infopop;   
    
    /**
     * Paints a gradient title bar with bold text on a label.
     */
    private class LabelPainter implements PaintListener {
        
        /**
         * Drawn by the painter itself; the CLabel it is attached to is given no text here.
         */
        private String text;
        
        /**
         * Fills the bounds, offset by the margins, with a horizontal gradient from the toolkit's
         * title-bar color to its gradient color, then restores the GC's original foreground. The
         * background is left at the gradient color, and paintControl replaces it next.
         */
        private void fillColor(GC gc, Control control, int marginWidth, int marginHeight, Rectangle bounds) {

            Color bg = toolkit.getColors().getColor("org.eclipse.ui.forms.TB_BG"); //$NON-NLS-1$
            Color gbg = toolkit.getColors().getColor("org.eclipse.ui.forms.TB_GBG"); //$NON-NLS-1$
            Color foreground = gc.getForeground(); 
            gc.setForeground(bg);
            gc.setBackground(gbg);
            gc.fillGradientRectangle(marginWidth, marginHeight, bounds.width - 1,
                    bounds.height - 1, false);
            gc.setForeground(foreground);
        }
        
        public LabelPainter(String text) {
            this.text = text;
        }
        /**
         * Paints in layers: the gradient fill starting one pixel down, then shadow-colored strips
         * at the top and bottom, then bold text, so each layer covers the one before.
         */
        public void paintControl(PaintEvent e) {

            Control control = (Control) e.widget;
            GC g = e.gc;
            Display display = e.widget.getDisplay();
            Point size = control.getSize();
            int w = size.x;
            
            fillColor(g, control, 0, 1, control.getBounds());

            // draw top and bottom border lines
            g.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
            // One-pixel strip at row 1, the same row where the gradient starts.
            g.fillRectangle(0, 1, w, 1);
            g.fillRectangle(0, size.y - 1, w, size.y - 1);

            Font previousFont = g.getFont();
            // Makes a bold variant of the current font from its first FontData's name and height.
            // A new Font is made on every paint and disposed at the end, since SWT fonts are
            // native resources that their creator must free.
            FontData data = 
                new FontData(
                        previousFont.getFontData()[0].getName(),
                        previousFont.getFontData()[0].getHeight(), SWT.BOLD);
            Font newFont = new Font(display, data);
            g.setFont(newFont);
            Point textSize = g.textExtent(text);
            
            //write text
            g.drawText(text, 1, (size.y - textSize.y)/ 2, true);
            // The font is disposed only after drawing, and the previous font is put back so the GC
            // keeps no reference to the disposed one.
            newFont.dispose();
            g.setFont(previousFont);
        }
    }
    
    /**
     * Adds the gradient-titled label across the top of the bordered panel, then the build-options
     * UI below it, which also sets contentUI.
     */
    private void createDeployEntry(Composite composite, FormToolkit toolkit, IActionBars actionBars) {
        

        CLabel sourceLabel = new CLabel(composite, SWT.FLAT);
        sourceLabel.addPaintListener(new LabelPainter(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_CONFIGURATION));
        sourceLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
  
        contentUI = new BuildContentUI(getPage().getEditor(),composite );
    }

	/**
	 * Creates a title-bar section that starts expanded, builds its contents, adds the title-bar
	 * help icon and attaches the help context. createClient must be called here because the base
	 * constructor does not call it.
	 */
	public DeploySection(AbstractFormPage page, Composite parent, String infopop) {
		
		super(page, parent, Section.TITLE_BAR|Section.EXPANDED, true);
		this.infopop = infopop;
		createClient(getSection(), page.getManagedForm().getToolkit());
		addHelpIcon(""); //$NON-NLS-1$
		WorkbenchHelpSystem.getInstance().setHelp(parent, this.infopop);
		
	}
			
	/**
	 * The fields are filled before any widget is made, because the link handlers and
	 * createDeployEntry read them. Each cast assumes the page's editor is a RoutineFormEditor.
	 */
	protected void createClient(Section section, FormToolkit toolkit) {
        this.toolkit = toolkit;
        
        this.formEditor = (RoutineFormEditor)getPage().getEditor();
        this.routineEditor = ((RoutineFormEditor)getPage().getEditor()).getDDLEditor();
        this.routine =  ((RoutineFormEditor)getPage().getEditor()).getRoutine();
        
        FormText text = toolkit.createFormText( section, true );
        
        // Picks the description text with or without debug wording. The same check decides below
        // whether a debug hyperlink is added.
        if(isDeubSupported(routine))
        	text.setText( RoutinesMessages.EDITOR_OVERVIEW_DESCRIPTION_UI_, true, true );
        else
        	text.setText(RoutinesMessages.EDITOR_OVERVIEW_DESCRIPTION_UI_NO_DEBUG_, true, true);
        
        // Handles links in the description text by matching each href; unknown hrefs are ignored.
        // The three branches repeat the column hyperlinks' handlers, so a change to one action
        // must be made in both places.
        text.addHyperlinkListener(new HyperlinkAdapter() {
            
        public void linkActivated(HyperlinkEvent e) {
            if (e.getHref().equals(DEPLOY_HREF)) {
            	DeployFromEditorAction deployAction = new DeployFromEditorAction(formEditor, routine);
            	// Passes whether the editor has unsaved changes, read at click time.
            	deployAction.run(formEditor.isDirty());
                
            } else if (e.getHref().equals(RUN_HREF)) {
                
                // Only the first extended option is consulted for the built flag.
                DB2ExtendedOptions extendOpt = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);
                
                if( extendOpt.isBuilt() ) {
                    RoutineRunAction runAction = new RoutineRunAction(formEditor, routine);                
                    runAction.run(formEditor.isDirty()); 
                }
                else {
                    String[] buttonLabels = { IDialogConstants.OK_LABEL };
                    MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
                            RoutinesMessages.EDITOR_DEPLOY_RUN_UI_, null, 
                            RoutinesMessages.EDITOR_SP_RUN_WARNING, MessageDialog.INFORMATION, buttonLabels, 0);
                    msgDialog.open();
                }
                
            } else if (e.getHref().equals(DEBUG_HREF)){

                
                // Only isDebugable decides here; isDeubSupported is not checked again when the
                // link is clicked.
                if(!isDebugable(routine)){
                    String[] buttonLabels = { IDialogConstants.OK_LABEL };
                    MessageDialog msgDialog = new MessageDialog(
                    		RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
                            RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_, 
                            null, 
                            RoutinesMessages.EDITOR_SP_DEBUG_WARNING, 
                            MessageDialog.INFORMATION, 
                            buttonLabels, 
                            0);					
                    msgDialog.open();
                }
                else{
                    RoutineDebugAction debugAction = new RoutineDebugAction(formEditor, routine);
                    debugAction.run(formEditor.isDirty());                    
                }
                
            }
        }
        
    } );
    // The form text becomes the section's description, shown under the title and above the client.
    section.setDescriptionControl(text);
            
	    Composite control = toolkit.createComposite(section);
		// Two columns of unequal width: the bordered build-options panel on the left and the
		// action links on the right.
		GridLayout layout= new GridLayout(2, false);
		// No margin when the toolkit draws its own borders, otherwise 2 pixels; the same rule is
		// repeated for each inner composite.
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2; 
		control.setLayout(layout);
		control.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_BOTH));
		
		Composite deployComposite = toolkit.createComposite(control, SWT.BORDER);
		GridLayout layoutDeploy= new GridLayout();
		layoutDeploy.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2; 
		deployComposite.setLayout(layoutDeploy);
		deployComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_BOTH));
		
		Composite actions = toolkit.createComposite(control);
		GridLayout layoutActions= new GridLayout();
		layoutActions.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2; 
		actions.setLayout(layoutActions);
		// The actions column grows only vertically, so the panel to its left takes the extra
		// width.
		actions.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		
		ImageHyperlink deploy = toolkit.createImageHyperlink(actions, SWT.NULL);
		deploy.setText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_);
		deploy.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEPLOY_UI_TT);
		deploy.setImage(RoutinesPlugin.getDefault().getImage(DEPLOY));
		deploy.addHyperlinkListener(new HyperlinkAdapter() {
			
			public void linkActivated(HyperlinkEvent e) {
            	DeployFromEditorAction deployAction = new DeployFromEditorAction(formEditor, routine);
            	deployAction.run(formEditor.isDirty());
			}
		});	    
		GridData deployData = new GridData();
		deploy.setLayoutData(deployData); 
		

		ImageHyperlink run= toolkit.createImageHyperlink(actions, SWT.NULL);
		run.setText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_);
		run.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_RUN_UI_TT);
		run.setImage(RoutinesPlugin.getDefault().getImage(RUN));
		run.addHyperlinkListener(new HyperlinkAdapter() {
			
			public void linkActivated(HyperlinkEvent e) {
				
				DB2ExtendedOptions extendOpt = (DB2ExtendedOptions)routine.getExtendedOptions().get(0);
				
				// Same built check as the description's run link; an unbuilt routine only gets the
				// warning dialog.
				if( extendOpt.isBuilt() ) {
				    RoutineRunAction runAction = new RoutineRunAction(formEditor, routine);
	                runAction.run(formEditor.isDirty());
				}
				else {
				    String[] buttonLabels = { IDialogConstants.OK_LABEL };
				    MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
				            RoutinesMessages.EDITOR_DEPLOY_RUN_UI_, null, 
				            RoutinesMessages.EDITOR_SP_RUN_WARNING , 
				            MessageDialog.INFORMATION, buttonLabels, 0);
				    msgDialog.open();				    
				}
			}
		});	    
		GridData runData = new GridData();
		run.setLayoutData(runData);
		// Only the debug hyperlink depends on support; the deploy and run links are always added.
		if(isDeubSupported(routine)) {
			ImageHyperlink debug = toolkit.createImageHyperlink(actions, SWT.NULL);
			debug.setText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_);
			debug.setToolTipText(RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_TT);
			debug.setImage(RoutinesPlugin.getDefault().getImage(DEBUG));
			debug.addHyperlinkListener(new HyperlinkAdapter() {
				
				public void linkActivated(HyperlinkEvent e) {
					
					// The checks run in the opposite order to the description handler but give the
					// same result: debug starts only when isDebugable is true.
					if(isDebugable(routine)){
					
						RoutineDebugAction debugAction = new RoutineDebugAction(formEditor, routine);
						debugAction.run(formEditor.isDirty());					
					}
					else{
					    String[] buttonLabels = { IDialogConstants.OK_LABEL };
					    MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
					            RoutinesMessages.EDITOR_DEPLOY_DEBUG_UI_, null, 
					            RoutinesMessages.EDITOR_SP_DEBUG_WARNING, 
					            MessageDialog.INFORMATION, buttonLabels, 0);
					    msgDialog.open();				    					
					}
				}
			});	    
			GridData debugData = new GridData();
			debug.setLayoutData(debugData);
		}
               
        // Fills the left column created above. The editor is cast to RoutineFormEditor again to
        // reach its action bars.
        createDeployEntry(deployComposite, toolkit, ((RoutineFormEditor)getPage().getEditor()).getEditorSite().getActionBars()); 
        		
        this.toolkit.paintBordersFor(control);
		section.setClient(control);
		section.setText(RoutinesMessages.EDITOR_OVERVIEW_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_BOTH));
		
		// The help context is set on the section and its client as well as on the parent passed to
		// the constructor.
		WorkbenchHelpSystem.getInstance().setHelp(section, infopop);
		WorkbenchHelpSystem.getInstance().setHelp(control, infopop);
		
	}
	
	/**
	 * Tells whether the routine has been built in a state that allows debugging.
	 */
	private boolean isDebugable(DB2Routine routine){

		boolean ret = false;
		
		// A null routine is never debuggable.
		if(routine == null){
			return ret;
		}
		else{
			DatabaseResolver.determineConnectionInfo(routine);
		}
		
		// SQL routines must be built, built for debug and have a schema; Java routines only need
		// to be built; any other language gives false. An SQL routine built without the debug flag
		// returns false, while a Java routine in the same state returns true.
		if(routine.getLanguage().equalsIgnoreCase("SQL")){
			EList extOptList = routine.getExtendedOptions();
			
			// A null or empty options list leaves the result false.
			if(extOptList != null && extOptList.size()>0){
				DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
			   //debugable means a) routine is build(is for debug) b) routine was deployed to the correct schema
				ret = extOpts.isBuilt() && extOpts.isForDebug() && routine.getSchema()!=null;
			}
		}
		else if(routine.getLanguage().equalsIgnoreCase("Java")){
			EList extOptList = routine.getExtendedOptions();
			
			if(extOptList != null && extOptList.size()>0){
				DB2ExtendedOptions extOpts = (DB2ExtendedOptions)extOptList.get(0);
				ret = extOpts.isBuilt();
			}
		}
		
		return ret;
	}
	
	/**
	 * Tells whether the routine's language and target database support debugging.
	 */
	private boolean isDeubSupported(DB2Routine routine){
		
		boolean ret = false;
		
		if(routine==null)
			return ret;
		
		// The connection info feeds every server check below.
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
		
		// The two languages accept different servers: SQL also accepts V8 with unified debugger
		// support, and Java also accepts Cloudscape. A Java routine on a connection that passes
		// only the V8 check gets false, and any other language gets false.
		if(routine.getLanguage().equalsIgnoreCase("SQL")){
			if(Utility.isUNOV9AndAbove(conInfo) ||
					Utility.isDB400V54AndAbove(conInfo)||
					Utility.isDBZOSV9AndAbove(conInfo) ||
					Utility.isV8WithUnifiedDebuggerSupport(conInfo) )
				ret = true;
		}
		else if(routine.getLanguage().equalsIgnoreCase("Java")){
			
			if( 	Utility.isIBMCloudscape(conInfo) ||
					Utility.isUNOV9AndAbove(conInfo) ||
					Utility.isDB400V54AndAbove(conInfo)
					|| Utility.isDBZOSV9AndAbove(conInfo))
			    {
			     ret = true;
			    }
		}
		
		return ret;		
	}
	
    /**
     * Reports only the build-options panel's state.
     */
    public boolean isDirty() {
        return this.contentUI.isPanelDirty();
    }    

	
	public BuildContentUI getContentUI() {
		return contentUI;
	}
	
	public void doSave() {	    

        // The cast requires the editor's routine to be a DB2Procedure; any other routine type
        // makes it throw ClassCastException.
        contentUI.copyBuildOptionsToProcedure((DB2Procedure)((RoutineFormEditor)getPage().getEditor()).getRoutine());
	}	
	  
    public void refreshSection(boolean bForce){
        
        // bForce is passed straight to the panel, which decides what forcing changes.
        contentUI.refreshSection(bForce);
    } 
}
