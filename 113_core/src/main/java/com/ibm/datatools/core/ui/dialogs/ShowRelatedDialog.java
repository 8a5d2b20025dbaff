package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * This dialog box is used when the show related
 * action is executed. It allows the user
 * to specify the direction of the relationships and
 * whether or not containment/recursive
 * relationships should be shown indefinitly.
 * 
 * Additionally, there are flags that can be passed
 * into it to disable options that only apply to certain
 * situation. For example, the containment or recursive options
 * could be disabled if model doesn't have any.
 *
 */
public class ShowRelatedDialog extends TitleAreaDialog
{
	/**
	 * The images are loaded once when the class is first used and shared by every instance.
	 */
	public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	public static final Image toSelectionImage = resourceLoader.queryImageFromRegistry("to.gif"); //$NON-NLS-1$
	public static final Image fromSelectionImage = resourceLoader.queryImageFromRegistry("from.gif"); //$NON-NLS-1$
	public static final Image bothSelectionImage = resourceLoader.queryImageFromRegistry("both.gif"); //$NON-NLS-1$
	/**
	 * Codes returned by getDirectionResult. It returns -1 if no result has been captured yet.
	 */
	public static final int TO_SELECTION = 0;
	public static final int FROM_SELECTION = 1;
	public static final int BOTH_SELECTION = 2;
	
	private Button m_toSelectionButton, m_fromSelectionButton, m_bothSelectionButton;
	private Button m_containmentButton, m_recursionButton;
	private int m_directionResult = -1;
	private String infopop = null;
	
	// Containment and recursion are whether or not these
	// options are expanded indefinately
	private boolean m_isContainment = false, m_isRecursion = false;
	
	// For the below 2 boolean
	// true means this option is available (and default false) or
	// false means the button is disabled
	// Disabling containment or recursion happens when you know
	// there is no containment or recursive relationships
	// on the selected objects
	private boolean allowContainment, allowRecursion;
	
	// When true, the "both" direction is selected initially
	// instead of the "from" direction
	private boolean bothDefaulted;
	
	/**
	 * The dialog is parented to the active workbench window's shell, so one must exist when this
	 * runs. Passing null for inapop attaches no help.
	 */
	public ShowRelatedDialog(String title, String inapop, boolean containment, boolean recursion, boolean bothDefault)
	{
		super(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
		this.allowContainment = containment;
		this.allowRecursion = recursion;
		this.infopop = inapop;
		this.bothDefaulted = bothDefault;
	}
	
	/****************************
	 * onCreate Methods
	 ****************************/
	/*
	 * Creates the direction and depth option groups
	 * for the dialog
	 *
	 * @param Composite The outermost composite of the dialog window
	 * @return Control the outer composite with the embedded widgets
	 */
	protected Control createDialogArea(Composite parent)
	{
		/**
		 * Make the composite
		 */
		Composite comp = new Composite(parent, SWT.NONE);
		
		// Attaching infopop if set
		if(infopop != null)
		{
			PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, infopop);
		}
		
		GridLayout grid = new GridLayout();
		grid.numColumns = 1;
		comp.setLayout(grid);
		comp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
			| GridData.HORIZONTAL_ALIGN_FILL
			| GridData.VERTICAL_ALIGN_FILL));

		/**
		 * Direction of relationships group
		 */
		Group directionGroup = new Group(comp, SWT.NONE);
		directionGroup.setText(ResourceLoader.DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_DIRECTION_TEXT);
		GridLayout layout = new GridLayout();
		layout.marginBottom = 10;
		directionGroup.setLayout(layout);
		directionGroup.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
			| GridData.HORIZONTAL_ALIGN_FILL
			| GridData.VERTICAL_ALIGN_FILL));

		// In the default one-column grid, each radio button sits directly above the label that
		// shows its direction image.
		this.m_fromSelectionButton = new Button(directionGroup, SWT.RADIO);
		this.m_fromSelectionButton.setText(ResourceLoader.DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_FROM_SELECTION_TEXT);
		// Exactly one of "from" and "both" starts selected, so a direction is always chosen when
		// the dialog closes.
		this.m_fromSelectionButton.setSelection(!this.bothDefaulted);
		Label label = new Label(directionGroup, SWT.NONE);
		label.setImage(fromSelectionImage);
		
		this.m_toSelectionButton = new Button(directionGroup, SWT.RADIO);
		this.m_toSelectionButton.setText(ResourceLoader.DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_TO_SELECTION_TEXT);
		label = new Label(directionGroup, SWT.NONE);
		label.setImage(toSelectionImage);
		
		this.m_bothSelectionButton = new Button(directionGroup, SWT.RADIO);
		this.m_bothSelectionButton.setSelection(this.bothDefaulted);
		this.m_bothSelectionButton.setText(ResourceLoader.DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_BOTH_SELECTION_TEXT);
		label = new Label(directionGroup, SWT.NONE);
		label.setImage(bothSelectionImage);

		/**
		 * The containment and recursive options blocks
		 */
		Group depthGroup = new Group(comp, SWT.NONE);
		depthGroup.setText(ResourceLoader.DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_EXPAND_INDEFINITLY_TEXT);
		layout = new GridLayout();
		layout.marginBottom = 12;
		depthGroup.setLayout(layout);
		depthGroup.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
			| GridData.HORIZONTAL_ALIGN_FILL
			| GridData.VERTICAL_ALIGN_FILL));
		
		// Disabled if both recursion and containment are disabled
		depthGroup.setEnabled(this.allowContainment || this.allowRecursion);

		this.m_containmentButton = new Button(depthGroup, SWT.CHECK);
		this.m_containmentButton.setText(ResourceLoader.DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_CONTAINMENT_TEXT);
		this.m_containmentButton.setEnabled(this.allowContainment);
		
		this.m_recursionButton = new Button(depthGroup, SWT.CHECK);
		this.m_recursionButton.setText(ResourceLoader.DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_RECURSION_TEXT);
		this.m_recursionButton.setEnabled(this.allowRecursion);
		
		return comp;
	}
	
	/****************************
	 * Getter and Setter Methods
	 ****************************/
	/*
	 * When the dialog is closing these methods
	 * are called to set and store the results
	 * of which direction the user has selected
	 */
	public boolean close()
	{
		// Setting the result for what direction the user chose
		setDirectionResult();
		// If the containment object is expanded indefinitly
		setContainmentResult();
		// If the recursive object is expanded indefinitly
		setRecursionResult();
		
		// The results are read from the widgets before super.close() disposes them, which makes
		// the getters usable after the dialog is gone. This runs on cancel as well, so callers
		// should check the return code before using the results.
		return super.close();
	}
	
	public int getDirectionResult()
	{
		return this.m_directionResult;
	}
	
	/**
	 * Checks the buttons in the order to, from, both. Because the radios are exclusive, at most
	 * one of them matches. The method must run while the widgets are still alive.
	 */
	public void setDirectionResult()
	{
		if(m_toSelectionButton.getSelection())
			this.m_directionResult = TO_SELECTION;
		else if(m_fromSelectionButton.getSelection())
			this.m_directionResult = FROM_SELECTION;
		else if(m_bothSelectionButton.getSelection())
			this.m_directionResult = BOTH_SELECTION;
	}
	
	public boolean getContainmentResult()
	{
		return this.m_isContainment;
	}
	
	public void setContainmentResult()
	{
		this.m_isContainment = this.m_containmentButton.getSelection();
	}
	
	public boolean getRecursionResult()
	{
		return this.m_isRecursion;
	}
	
	public void setRecursionResult()
	{
		this.m_isRecursion = this.m_recursionButton.getSelection();
	}
}
