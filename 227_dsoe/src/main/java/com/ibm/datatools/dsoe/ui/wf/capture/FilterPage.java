/*
 * Builds and checks a wizard page that sets row filters for a view: optional view-name and
 * maximum-row fields above a filter table whose operators, comments and conditions come from the
 * view's type and DB2 version. The constructor picks the title and description from the view type.
 * createFilterPart lays out the widgets in a scrolled area, loads the wizard's view through
 * update(), sets context help and runs checkWhole. Each edit of the name or limit text calls
 * checkWhole again, and check sets the error message and page completion. Dialog help is switched
 * off when the page is built and switched back on in dispose.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.sql.Connection;
import java.util.List;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class FilterPage extends DynamicWizardPage{
	private static final String CLASS_NAME = FilterPage.class.getName();
	/**
	 * Default help context; createFilterPart replaces it for some view types before registering
	 * help on the parent.
	 */
	public String HELP_ID = "refwrkldwiz_objfilters";
	
	protected View view;
	/**
	 * When false, viewNameText and limit are never created and stay null, so check skips name and
	 * limit validation and marks the page complete.
	 */
	protected boolean withNameLimit;
	protected FilterTable table;
	protected Text viewNameText;
	protected Text limit;
	Button useSPButton;
	
	private boolean withLimit;

	public FilterPage(String pageName, String title, View view, boolean withNameLimit){
		super(pageName, title, ImageEntry.createImageDescriptor("filter_rows.gif"));
		this.view = view;
		this.withNameLimit = withNameLimit;
		
		// Only picks a default description; the view-type branches below set both title and
		// description, so for those four types their text wins.
		if (!withNameLimit){
			setDescription(OSCUIMessages.CAPTURE_WORKLOAD_WIZARD_FILTER_DESC);
		}else if (view.type != ViewType.OPM_LUW && view.type != ViewType.OPM_ZOS){
			setDescription(OSCUIMessages.FILTER_PAGE_DESC_WITHOUTQUALIFIER);
		}else{
			setDescription(OSCUIMessages.FILTER_PAGE_DESC_WITHOUTQUALIFIER_OPM);
		}
		
		if(view.type == ViewType.WORKLOAD_STMT_ZOS){
			setTitle(OSCUIMessages.FILTER_PAGE_REFINE_TITLE);
			setDescription(OSCUIMessages.FILTER_PAGE_REFINE_DESC);
		}else if(view.type == ViewType.LUWPACKAGECACHE){
			setTitle(OSCUIMessages.FilterPage_0);
			setDescription(OSCUIMessages.FilterPage_1);
		}else if(view.type == ViewType.LUWPACKAGE){
			setTitle(OSCUIMessages.FilterPage_2);
			setDescription(OSCUIMessages.FilterPage_3);
		}else if(view.type == ViewType.LUWSQLPROC){
			setTitle(OSCUIMessages.FilterPage_4);
			setDescription(OSCUIMessages.FilterPage_5);
		}
		
		// A static switch that affects all tray dialogs, not just this page; dispose turns it back
		// on.
		TrayDialog.setDialogHelpAvailable(false);
	}
	
	public FilterPage(View view, boolean withNameLimit){
		this(OSCUIMessages.VIEW_WIZARD_TITLE, OSCUIMessages.FILTER_PAGE_TITLE, view, withNameLimit);
	}
	
	@Override
	protected void createFilterPart(Composite parent){
		Composite composite = null;
		ScrolledComposite scrolledComposite = null;
		
		scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		scrolledComposite.setLayout(new GridLayout());
		
		composite = new Composite(scrolledComposite, SWT.NULL);
		scrolledComposite.setContent(composite);
		
		GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		composite.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		
		if (withNameLimit){
			Composite nameAndLimit = new Composite(composite, SWT.NULL);
			layout = new GridLayout();
			layout.numColumns = 2;
			layout.marginWidth = 0;
			nameAndLimit.setLayout(layout);
			nameAndLimit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));		
			
			// The two-column grid fills row by row, so both labels form the first row and the two
			// text fields the second, putting each label above its field.
			Label label = new Label(nameAndLimit, SWT.LEFT);
			label.setText(OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);
			
			
			Label maximumlabel = new Label(nameAndLimit, SWT.LEFT);
			maximumlabel.setText(OSCUIMessages.FILTER_PAGE_MAXROW_LABEL);
	
			viewNameText = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE | SWT.FILL);
			viewNameText.setText(view.name);
			// The name can only be typed in for a newly created view.
			viewNameText.setEditable(view.newCreated);
			
			data = new GridData();
			data.widthHint = GUIUtil.convertWidthInCharsToPixels(50, nameAndLimit);
			viewNameText.setLayoutData(data);
			viewNameText.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent event){
					checkWhole();
				}
			});
			viewNameText.setToolTipText(OSCUIMessages.FILTER_PAGE_Viewname_tooltip);
			GUIUtil.addAccessibleListener(viewNameText, OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);
			
			
			limit = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE | SWT.FILL);
			data = new GridData();
			data.widthHint = GUIUtil.convertWidthInCharsToPixels(20, nameAndLimit);
			limit.setLayoutData(data);
			limit.setText(String.valueOf(view.limit));
			limit.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent event){
					checkWhole();
				}
			});	
			limit.setToolTipText(OSCUIMessages.FILTER_PAGE_Maximumrows_tooltip);
			// Needs the page to belong to a NewViewWizard, or the cast throws. The hidden limit
			// field is still checked in check, so its text, taken from view.limit, must parse to a
			// positive number.
			if (((NewViewWizard)getWizard()).view.type == ViewType.WORKLOAD_STMT_ZOS){
				maximumlabel.setVisible(false);
				limit.setVisible(false);
			}
		}
		
		createFilterTable(composite);
		
		// Loads the wizard's view and conditions before sizing, so the computed size covers the
		// filled-in widgets.
		update();
		
		// The content gets its preferred size, and the same size becomes the scrolled area's
		// minimum, so scrollbars appear only when the page is smaller than that.
		composite.setSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite.layout();
		
		if (scrolledComposite != null){
			scrolledComposite.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			scrolledComposite.setExpandVertical(true);
			scrolledComposite.setExpandHorizontal(true);
		}
		
		// View types listed here, or OPM ones, get their own help topic; others keep the value set
		// at construction.
		if (view.type == ViewType.QMF || view.type == ViewType.QMFHPO || view.type == ViewType.SQLPROC || view.type == ViewType.LUWPACKAGE){
			HELP_ID = "cap_dat_zos_filter_rows";
		}else if (view.type == ViewType.OPM_LUW || ViewType.OPM_ZOS.equals(view.type)){
			HELP_ID = "opmintg_db2_fltrrows";
		}
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.ibm.datatools.dsoe.ui." + HELP_ID);
		// Runs validation once so the initial state of the Finish button matches the loaded
		// values.
		this.checkWhole();
		
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,parent);
	}
	
	/** 
	 * create filter table
	 * @param parent parent composite
	 */
	protected void createFilterTable(Composite parent){
		if(view.type == ViewType.WORKLOAD_STMT_ZOS){
			new Label(parent, SWT.LEFT).setText(OSCUIMessages.WORKLOAD_OBJECT_FILTER_WARNING);
		}
		ViewType type = view.type;
		// Operator map, comment map and condition list all depend on the view's DB2 version;
		// validator is inherited from the superclass.
		table = new FilterTable(parent, type.getOpMap(view.db2Version), type.getCommentMap(view.db2Version), type.getCondtions(view.db2Version), this, type.getFilterType(), validator);
	}
		
	/** 
	 * check if finish button can be pressed
	 */
	@Override
	public void check(){
		//check view name and limit
		if (viewNameText != null){
			String viewName = viewNameText.getText().trim();
			String msg = "";
			// A blank or whitespace-only name blocks the page. If the message cannot be loaded,
			// msg stays empty and that empty text is still set as the error.
			if ("".equals(viewName)){
				OSCMessage message = new OSCMessage("99010203");
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME,  "check", "Failed to load message for 99010203");
				}
				setErrorMessage(msg);
				setPageComplete(false);
				return;
			}
			
			// Loaded before parsing the limit, so the message is ready for both the non-positive
			// case and the non-numeric case.
			OSCMessage message = new OSCMessage("99010110", new String[]{OSCUIMessages.FILTER_PAGE_MAXROW_LABEL});
			try {
				msg = ResourceReader.getResource(message);
			} catch (ResourceReaderException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASS_NAME,  "check", "Failed to load message for 99010110");
			}
			
			try{
				// After trimming, "100" passes, "0" and "-5" fail the check below, and "abc" or an
				// empty field fails through NumberFormatException.
				int value = Integer.parseInt(limit.getText().trim());
				if (value <= 0){
					setErrorMessage(msg);
					setPageComplete(false);
					return;
				}
			}catch (NumberFormatException e){
				setErrorMessage(msg);
				setPageComplete(false);
				return;
			}
		}
		
		// check viewname
		if (viewNameText != null){
			String viewName = viewNameText.getText().trim();
			// Keeping the view's current name (case-insensitively) skips the existence lookup, so
			// an existing view does not clash with itself.
			if (viewName.equalsIgnoreCase(view.name)){
				setErrorMessage(null);
				setPageComplete(true);
			}else if(((NewViewWizard)getWizard()).page.checkExist(view.type, viewName)){
				OSCMessage message = new OSCMessage("99010204", new String[]{viewName});
				String msg = "";
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME,  "check", "Failed to load message for 99010204");
				}
				setErrorMessage(msg);
				setPageComplete(false);
			}else{
				setErrorMessage(null);
				setPageComplete(true);
			}
		}else{
			// Without name fields there is nothing to validate here; filter table checks are not
			// part of this method.
			setErrorMessage(null);
			setPageComplete(true);
		}
	}
	
	public List getConditions(){
		List list = table.getConditions();
		return list;
	}
	
	public void update(Condition[] conditions){
		table.update(conditions);
	}
	
	/**
	 * Refreshes the view from the owning NewViewWizard when there is one, then resets the name
	 * field and reloads the table's conditions from that view.
	 */
	public void update(){
		if (getWizard() instanceof NewViewWizard){
			view = ((NewViewWizard)getWizard()).view;
		}
		if (viewNameText != null){
			viewNameText.setText(view.name);
			viewNameText.setEditable(view.newCreated);
		}
		update(view.conditions);
	}
	
	public void setEditable(boolean b){
		table.setEditable(b);
	}
	
	
	/**
	 * Ignores the connection; this page never uses one.
	 */
	public void setConnection(Connection connection){}
	
	@Override
	public void dispose() {
		// Undoes the static help switch made in the constructor before the normal page disposal.
		TrayDialog.setDialogHelpAvailable(true);
		super.dispose();
	}
	
	

}
