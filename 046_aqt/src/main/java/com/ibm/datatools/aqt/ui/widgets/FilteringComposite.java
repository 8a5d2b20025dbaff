package com.ibm.datatools.aqt.ui.widgets;

import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.CoolBarManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.DefaultToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * This is an invisible Composite which contains a Checkbox,
 * a Textfield and a ToolBar including a clear button.  
 */
@SuppressWarnings("restriction")
public class FilteringComposite extends Composite implements DisposeListener {
	
	protected Button checkbox;
	protected Text textfield;
	protected ToolBarManager toolbarMgr;
	protected CoolBarManager coolbarMgr;
	protected IAction clearAction;
	protected IFilteringChangedListener listener;

    /**
	 * @param parent
	 * @param style
     */
	public FilteringComposite(Composite parent, int style) {
		
		this(parent, style, Messages.FilteringComposite_DefaultLabel);
		
	}
	
	/**
	 * Adds a contribution item to the toolbar of the filter widget. 
	 * 
	 * @param cti
	 */
	public void addToolbarContribution(ContributionItem cti) {
		
		toolbarMgr.add(cti);
		coolbarMgr.update(true);
		
	}
	
	/**
	 * Adds an action to the toolbar of the filter widget.
	 * 
	 * @param action
	 */
	public void addToolbarAction(IAction action) {
		
		toolbarMgr.add(action);
		coolbarMgr.update(true);
		
	}
		
	
	/**
	 * Creates a new FilteringComposite. 
	 * 
	 * @param parent  The parent's composite.
	 * @param style   The SWT style for this widget.
	 * @param label   The label for this widget which is shown in front of the textfield.
	 */
	public FilteringComposite(Composite parent, int style, String label) {
		
		super(parent, style);
	    
		// The background is the system widget color rather than the parent's color, so the filter
		// bar stands out from the area around it.
		setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        setBackgroundMode(SWT.INHERIT_DEFAULT);
        setFont(parent.getFont());
        
		FormLayout layout = new FormLayout();
		layout.marginWidth = 5;
		layout.marginHeight = 2;
		setLayout(layout);
		
		checkbox = new Button(this, SWT.CHECK);
		// The checkbox stays disabled until text is entered; unchecking it turns the filter off
		// without losing the text.
		checkbox.setEnabled(false);
		checkbox.setText(label);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.top = new FormAttachment(0, 0);
		checkbox.setLayoutData(data);

		textfield = new Text(this, SWT.BORDER | SWT.SINGLE);
		textfield.setText(Messages.FilteringComposite_DefaultText);
		new DefaultToolTip(textfield).setText(Messages.FilteringComposite_TextfieldTooltip);
		textfield.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(label, Messages.FilteringComposite_DefaultText));
		data = new FormData();
		data.left = new FormAttachment(checkbox, 10, SWT.RIGHT);
		data.top = new FormAttachment(0, 0);
		data.width = 200;
		textfield.setLayoutData(data);
		
		ToolBarManager mgr = new ToolBarManager(SWT.HORIZONTAL | SWT.FLAT);
		toolbarMgr = mgr;
		ToolBarContributionItem cti = new ToolBarContributionItem(mgr);
		// A minimum of zero items lets the toolbar shrink fully when space is short.
		cti.setMinimumItemsToShow(0);
		coolbarMgr = new CoolBarManager(SWT.FLAT);
		coolbarMgr.add(cti);
		// Disposing the cool bar manager is tied to this composite's disposal through
		// widgetDisposed.
		this.addDisposeListener(this);
		
		CoolBar coolbar = coolbarMgr.createControl(this);
		coolbarMgr.setLockLayout(true);
		data = new FormData();
		data.left = new FormAttachment(textfield, 5, SWT.RIGHT);
		data.top = new FormAttachment(0, 0);
		data.right = new FormAttachment(100);
		coolbar.setLayoutData(data);

		clearAction = new Action(Messages.FilteringComposite_ClearButtonTooltip, IAction.AS_PUSH_BUTTON) {
			@Override
			public void run() {
				// Clearing the text fires the modify listener, which already fires an event; the
				// explicit fire below sends a second notification.
				checkbox.setEnabled(false);
				checkbox.setSelection(false);
				textfield.setText(""); //$NON-NLS-1$
				clearAction.setEnabled(false);
				fireFilteringChanged();
			}
		};
		clearAction.setToolTipText(Messages.FilteringComposite_ClearButtonTooltip);
		clearAction.setImageDescriptor(JFaceResources.getImageRegistry().getDescriptor("org.eclipse.ui.internal.dialogs.CLEAR_ICON")); //$NON-NLS-1$
		clearAction.setDisabledImageDescriptor(JFaceResources.getImageRegistry().getDescriptor("org.eclipse.ui.internal.dialogs.DCLEAR_ICON")); //$NON-NLS-1$
		clearAction.setEnabled(false);
		addToolbarAction(clearAction);

		addListeners();

		setTabList(new Control[] {
			checkbox,
			textfield,
			coolbar
		});

	}
	
	
	/**
	 * This method adds all necessary listeners to the composite.
	 */
	protected void addListeners() {
	
		checkbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fireFilteringChanged();
			}
		});

		textfield.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				// The check runs asynchronously, after focus handling has finished, and only
				// removes the placeholder text; text typed by the user is kept.
				textfield.getDisplay().asyncExec(new Runnable() {
					public void run() {
						if (textfield.getText() != null
								&& textfield.getText().equals(Messages.FilteringComposite_DefaultText)) {
							textfield.setText(""); //$NON-NLS-1$
						}
					}
				});
			}
		});
		
		textfield.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Any modification, including the placeholder set in the constructor, checks the
				// box and enables filtering. The placeholder text is therefore used as a filter
				// until the field first gains focus.
				boolean empty = textfield.getText().isEmpty();
				checkbox.setEnabled(!empty);
				checkbox.setSelection(!empty);
				clearAction.setEnabled(!empty);
				fireFilteringChanged();
			}
		});
		
	}

	
	/**
	 * Sets an instance of IFilteringChangedListener which will receive an event if something changes in this composite.
	 * 
	 * @param listener
	 */
	public void setFilteringChangedListener(IFilteringChangedListener listener) {
		this.listener = listener;
	}
	
	
	/**
	 * Sends an event to the listener (if one exists).
	 */
	protected void fireFilteringChanged() {

		if (listener != null) {
			listener.filteringChanged();
		}

	}
	
	
	/**
	 * This method returns the current filtering text of this composite.
	 * 
	 * @return The filtering text which can be an empty string.
	 */
	public String getFilteringText() {
		
		// An unchecked box returns "" even when the field holds text, which turns filtering off.
		if (!checkbox.getSelection()) {
			return ""; //$NON-NLS-1$
		}
		
		return textfield.getText();
		
	}


	/**
	 * @see org.eclipse.swt.events.DisposeListener#widgetDisposed(org.eclipse.swt.events.DisposeEvent)
	 */
	@Override
	public void widgetDisposed(DisposeEvent e) {
		
		if (coolbarMgr != null) {
			coolbarMgr.dispose();
		}
		
	}

}
