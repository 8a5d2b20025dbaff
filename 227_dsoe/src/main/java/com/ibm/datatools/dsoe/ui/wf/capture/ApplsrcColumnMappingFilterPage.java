/*
 * Backs a wizard page that maps columns of a user-named source view and a dependent-object view
 * onto fixed placeholder keys such as "@PLNAME@" held in view.colmap. refreshSourceFromColmap
 * reads the two view names from colmap, fetches their column lists through the connection when a
 * name changes, and loads those names into every combo. createFilterTable builds one label and
 * combo per enum constant, prefilled from colmap. Each edit runs check, which validates the
 * mapping, sets page completion and the red hint text, then writes all combo texts back to colmap
 * through updateColmap.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.ApplsrcColumn;
import com.ibm.datatools.dsoe.common.input.ApplsrcUtils;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.resource.StringConverter;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ApplsrcColumnMappingFilterPage  extends FilterPage
{

    public enum depObjParms
    {
		OBJ_QUALIFIER,
		DBNAME,
		OBJ_NAME,
		TBSPNAME,
		OBJ_TYPE,
		OBJ_METRICID
    };
	/**
	 * Parameters of the metric group; as with depObjParms, the ordinal is the array index and the
	 * getParmString case, and METRICID (ordinal 17) is the one entry check lets stay empty.
	 */
	public enum metricsParms
    {
    	DB2_SUBSYSTEM,
    	START_INTERVAL,
    	PLNAME,    	
    	END_INTERVAL ,
    	COLLID,    	
    	SECTNOI, 
        PKGNAME,        
        STMTNOI,        
        CONTOKEN,
        STAT_EXEC,
        PRIMAUTH,
        STAT_CPU,        
        STMT_TEXT, 
        STAT_ELAP,
        STMTID, 
        STAT_GPAG,      
        SEQNO,         
        METRICID
    };
    
    /**
     * Class name passed as the source to every Tracer.trace call here.
     */
    static final String className = ApplsrcColumnMappingFilterPage.class.getName();

	// Index values for group parms		
	public final static int METRIC_PARMS = 0;
	public final static int DEPOBJ_PARMS = 1;
	/**
	 * These sizes must stay declared above the widget arrays, because Java runs field initializers
	 * in text order and the arrays take their lengths from them.
	 */
	int metricSize = metricsParms.values().length;
    int depObjSize = depObjParms.values().length;
    
	// arrays for widgets
    private Label[] metricsLabels    = new Label[metricSize];
    private Combo[] metricValues = new Combo[metricSize];
	private Label[] depObjLabels    = new Label[depObjSize];
	private Combo[] depObjValues = new Combo[depObjSize];

	/**
	 * Parent composite from createFilterTable; check and its callers pass it to
	 * setValidationErrMsg.
	 */
	Composite area;
	
	private Text validationErrMsgText;
	/**
	 * Last hint message, kept so createFilterTable can show it when the widgets are built after
	 * check already ran.
	 */
	private String validationErrMsg = null;

	/**
	 * Column lists last fetched for the source and object views; null until the first fetch.
	 */
	private ArrayList<ApplsrcColumn> srcColumns = null;
    private ArrayList<ApplsrcColumn> depObjColumns = null;
    /**
     * True while a freshly fetched column list has not yet been loaded into the combos, as when
     * the constructor fetches before any combo exists.
     */
    boolean hasSrcColChanged = false;
    boolean hasObjColChanged = false;
    /**
     * Trimmed qualifier and name of the views last fetched; a refetch happens only when the
     * trimmed colmap values differ from these.
     */
    private String savedSrcSchema = "";
    private String savedSrcName = "";
    private String savedObjSchema = "";
    private String savedObjName = "";
    /**
     * Trimmed text of each combo when the page was built. hasPageChanged compares against it.
     */
    private String initialMetricValues[] = new String[metricSize];
	private String initialDepObjValues[] = new String[depObjSize];
	private Button bIsDB2StaticSql = null;
	/**
	 * Set once the check box is clicked and never reset; hasPageChanged then always reports a
	 * change.
	 */
	private boolean hasStaticSqlChanged = false;
	
    /**
     * True only when both qualifier and name of that view are non-blank in colmap; these gate
     * combo enabling, validation and write-back.
     */
    boolean isRefobjViewDefined = false;
    boolean isSrcViewDefined = false;
    
    /**
     * The connection is stored before refreshSourceFromColmap runs, since that call may fetch
     * columns through it; no widgets exist yet, so a fetched list stays flagged for
     * createFilterTable to load.
     */
    public ApplsrcColumnMappingFilterPage(View view, Connection con) {
		super(view, false);
		
		this.con = con;
		setDescription(OSCUIMessages.APPLSRC_FILTER_COLUMN_MAPPING_PAGE_DESC);
		setTitle(OSCUIMessages.APPLSRC_FILTER_COLUMN_MAPPING_PAGE_TITLE);				
		HELP_ID =  "filter_sqlrep_srccol";
		refreshSourceFromColmap();
        
    }
    
    

 
    Connection con;

    /**
     * fill in the table panel with all needed widgets
     * 
     * @param parent
     *            the composite
     */
	protected void createFilterTable(Composite parent) {
		      
		// Loop counters shared by the loops below.
		int i= 0;
		int c= 0;
	    int m = 0;

	    area = parent;
	    area.setLayoutData(new GridData(GridData.FILL_BOTH));
	    area.setLayout(new GridLayout());
	    
	    // Joins
	    Label joinCol = new Label(area, SWT.LEFT);
	    joinCol.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.GRAB_HORIZONTAL|GridData.VERTICAL_ALIGN_BEGINNING));
	    joinCol.setText(OSCUIMessages.APPLSRC_FILTER_COLUMN_MAPPING_JOINCOL);
	    joinCol.setForeground(PlatformUI.getWorkbench().getDisplay()
				.getSystemColor(SWT.COLOR_BLUE));
	    
	    GUIUtil.createSpacer(area); 


		// Metric level parms
		Group metricGroup = new Group(area, SWT.NONE);
		GridLayout metricLayout = new GridLayout();
		metricLayout.numColumns = 4;
		metricGroup.setLayout(metricLayout);
		metricGroup.setText(OSCUIMessages.APPLSRC_FILTER_COLUMN_MAPPING_PAGE_SQL_DESC);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		metricGroup.setLayoutData(gd);
		
		GridData gdLabel = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.GRAB_HORIZONTAL|GridData.VERTICAL_ALIGN_BEGINNING);
	    GridData gdValue = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.GRAB_HORIZONTAL|GridData.VERTICAL_ALIGN_BEGINNING);
	    
	    // Refreshes the view flags and column lists before building, so enabling and combo choices
	    // reflect the current colmap.
	    refreshSourceFromColmap();
	    ArrayList<String> metricColumns = null;
	    // A list fetched earlier (for instance in the constructor) is loaded here, because
	    // refreshSourceFromColmap could not fill combos that did not exist then.
	    if (srcColumns != null && hasSrcColChanged) {
	    	metricColumns = new ArrayList<String>();
	    	for (c=0; c<srcColumns.size(); c++) {
	    		
	    		metricColumns.add(srcColumns.get(c).getName());			 	
	    	}
	    }
	    
	    for (i=0; i<metricSize; i++) {
	    	
	    	metricsLabels[i] = new Label(metricGroup, SWT.LEFT);		
	    	metricsLabels[i].setLayoutData(gdLabel);
	    	metricsLabels[i].setText(getParmString(METRIC_PARMS, i, false) + ":");
	    	metricsLabels[i].setToolTipText(getParmString(METRIC_PARMS, i, true));
	    	metricValues[i] = new Combo(metricGroup, SWT.BORDER);
	    	metricValues[i].setLayoutData(gdValue);
	    	// A saved mapping is looked up under "@" + constant name + "@", e.g. "@PLNAME@", the
	    	// same key updateColmap writes.
	    	if (view.colmap != null && view.colmap.get("@" + metricsParms.values()[i].name() + "@") != null) {
	    	    metricValues[i].setText(view.colmap.get("@" + metricsParms.values()[i].name() + "@"));
	    	}
	    		    	
	    	if (metricColumns != null && hasSrcColChanged) {
	    		for (m=0; m<metricColumns.size(); m++) {
	    			metricValues[i].add(metricColumns.get(m));
	    		}	    		
	    	}
	    	// Every keystroke revalidates, and check also copies the texts back into colmap.
	    	metricValues[i].addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		check();
		    	}});	    	    	
	    	metricValues[i].setEnabled(isSrcViewDefined);// enabled if input view is defined
	        // Snapshot is taken after the saved text is restored, so a restored value alone does
	        // not count as a change in hasPageChanged.
	        initialMetricValues[i] = metricValues[i].getText().trim();
	    } 
	    // Combos now hold the list, so later refreshes only reload them when the view name
	    // changes.
	    hasSrcColChanged = false;
	 
	    GUIUtil.createSpacer(metricGroup);
	    
	    bIsDB2StaticSql = new Button(metricGroup, SWT.CHECK);
	    String staticSQLFilterFlag = view.colmap != null ? view.colmap.get("@DB2_STATIC_SQL@") : null;
	    // Checked only when the saved flag is "Y" in any letter case; a missing flag or colmap
	    // leaves it unchecked.
	    bIsDB2StaticSql.setSelection(staticSQLFilterFlag!= null && staticSQLFilterFlag.equalsIgnoreCase("Y"));
	    bIsDB2StaticSql.setText(OSCUIMessages.APPLSRC_COLMAP_STATIC_SQL);
	    bIsDB2StaticSql.setToolTipText(OSCUIMessages.APPLSRC_COLMAP_STATIC_SQL_TOOLTIP);
	    GridData staticSqlData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
	    staticSqlData.horizontalSpan = 4;
	    bIsDB2StaticSql.setLayoutData(staticSqlData);
	    bIsDB2StaticSql.addSelectionListener(new SelectionAdapter() {
	    	public void widgetSelected(SelectionEvent e) {
	    		// The flag is written to colmap at once, creating the map if needed, without
	    		// waiting for check.
	    		hasStaticSqlChanged = true;
	    		if (view.colmap == null) {
	    			view.colmap = new Hashtable<String, String>();
	    		}
	    		view.colmap.put("@DB2_STATIC_SQL@", bIsDB2StaticSql.getSelection() ? "Y" : "N");
	    }
	    });

	    GUIUtil.createSpacer(area); 

	    // dependent object level parms
		Group depObjGroup = new Group(area, SWT.NONE);
		GridLayout depObjLayout = new GridLayout();
		depObjLayout.numColumns = 4;
		depObjGroup.setLayout(depObjLayout);
		depObjGroup.setText(OSCUIMessages.APPLSRC_FILTER_COLUMN_MAPPING_PAGE_DEPOBJ_DESC);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		depObjGroup.setLayoutData(gd);
		

	    ArrayList<String> objectColumns = null;
	    // Same loading as for the metric group, driven by hasObjColChanged.
	    if (depObjColumns != null && hasObjColChanged) {
	    	objectColumns = new ArrayList<String>();
	    	for (c=0; c<depObjColumns.size(); c++) {
	    		
	    		objectColumns.add(depObjColumns.get(c).getName());			 	
	    	}
	    }
	    	    
	    for (i=0; i<depObjSize; i++) {
	    	
	    	depObjLabels[i] = new Label(depObjGroup, SWT.LEFT);			
	    	depObjLabels[i].setLayoutData(gdLabel);
	    	depObjLabels[i].setText(getParmString(DEPOBJ_PARMS, i, false) + ":");
	    	depObjLabels[i].setToolTipText(getParmString(DEPOBJ_PARMS, i, true));
	    	depObjValues[i] = new Combo(depObjGroup, SWT.BORDER);
	    	depObjValues[i].setLayoutData(gdValue);
	    	    		    	
	    	if (view.colmap != null && view.colmap.get("@" + depObjParms.values()[i].name() + "@") != null) {
	    		depObjValues[i].setText(view.colmap.get("@" + depObjParms.values()[i].name() + "@"));
	    	}
	    		    	
	    	if (objectColumns != null && hasObjColChanged) {
	    		for (m=0; m<objectColumns.size(); m++) {
	    			depObjValues[i].add(objectColumns.get(m));
	    		}	    		
	    	}
	    	depObjValues[i].addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		check();
		    	}
			});	    	
	    	// Dependent-object combos are usable only while the object view is defined.
	    	depObjValues[i].setEnabled(isRefobjViewDefined); 
	        initialDepObjValues[i] = depObjValues[i].getText().trim();
	    }

	    GUIUtil.createSpacer(area);
	    validationErrMsgText = new Text(area, SWT.WRAP | SWT.READ_ONLY);
		validationErrMsgText.setLayoutData(new GridData(
				GridData.FILL_HORIZONTAL));
		validationErrMsgText.setBackground(validationErrMsgText.getDisplay()
				.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		validationErrMsgText.setForeground(PlatformUI.getWorkbench().getDisplay()
				.getSystemColor(SWT.COLOR_DARK_RED));
		// Shows any hint stored by an earlier check; a null message leaves the text hidden.
		setValidationErrMsg(validationErrMsg, area);
		hasObjColChanged = false;
		
		// Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(area,
						"com.ibm.datatools.dsoe.ui." + HELP_ID);
        
		// Fills in the step if it is visible and refreshes column lists once the widgets exist.
		updateStep();
	}
	

	/**
	 * Returns the label text, or with tooltips set the tooltip, for a parameter by group and enum
	 * ordinal; cases must match enum order, and unknown groups or indexes give "". Index 5 of the
	 * object group reuses the metric ID strings, so both groups label METRICID alike.
	 */
	private String getParmString(int groupNum, int parmNum, boolean tooltips) {
		switch(groupNum) {
			case (METRIC_PARMS):
			switch(parmNum) {
				case 0:
					return (tooltips ? OSCUIMessages.APPLSRC_DB2_SUBSYSTEM_TOOLTIP : OSCUIMessages.APPLSRC_DB2_SUBSYSTEM);
				case 1:
					return (tooltips ? OSCUIMessages.APPLSRC_START_INTERVAL_TOOLTIP : OSCUIMessages.APPLSRC_START_INTERVAL);
				case 2:
					return (tooltips ? OSCUIMessages.APPLSRC_PLNAME_TOOLTIP : OSCUIMessages.APPLSRC_PLNAME);
				case 3:
					return (tooltips ? OSCUIMessages.APPLSRC_END_INTERVAL_TOOLTIP : OSCUIMessages.APPLSRC_END_INTERVAL);
				case 4:
					return (tooltips ? OSCUIMessages.APPLSRC_COLLID_TOOLTIP : OSCUIMessages.APPLSRC_COLLID);
				case 5:
					return (tooltips ? OSCUIMessages.APPLSRC_SECTNOI_TOOLTIP : OSCUIMessages.APPLSRC_SECTNOI);
				case 6:
					return (tooltips ? OSCUIMessages.APPLSRC_PKGNAME_TOOLTIP : OSCUIMessages.APPLSRC_PKGNAME);
				case 7:
					return (tooltips ? OSCUIMessages.APPLSRC_STMTNOI_TOOLTIP : OSCUIMessages.APPLSRC_STMTNOI);
				case 8:
					return (tooltips ? OSCUIMessages.APPLSRC_CONTOKEN_TOOLTIP : OSCUIMessages.APPLSRC_CONTOKEN);
				case 9:
					return (tooltips ? OSCUIMessages.APPLSRC_STAT_EXEC_TOOLTIP : OSCUIMessages.APPLSRC_STAT_EXEC);
				case 10:
					return (tooltips ? OSCUIMessages.APPLSRC_PRIMAUTH_TOOLTIP : OSCUIMessages.APPLSRC_PRIMAUTH);
				case 11:
					return (tooltips ? OSCUIMessages.APPLSRC_STAT_CPU_TOOLTIP : OSCUIMessages.APPLSRC_STAT_CPU);
				case 12:
					return (tooltips ? OSCUIMessages.APPLSRC_STMT_TEXT_TOOLTIP : OSCUIMessages.APPLSRC_STMT_TEXT);
				case 13:
					return (tooltips ? OSCUIMessages.APPLSRC_STAT_ELAP_TOOLTIP : OSCUIMessages.APPLSRC_STAT_ELAP);
				case 14:
					return (tooltips ? OSCUIMessages.APPLSRC_STMTID_TOOLTIP : OSCUIMessages.APPLSRC_STMTID);
				case 15:
					return (tooltips ? OSCUIMessages.APPLSRC_STAT_GPAG_TOOLTIP : OSCUIMessages.APPLSRC_STAT_GPAG);
				case 16:
					return (tooltips ? OSCUIMessages.APPLSRC_SEQNO_TOOLTIP : OSCUIMessages.APPLSRC_SEQNO);
				case 17:
					return (tooltips ? OSCUIMessages.APPLSRC_METRICID_TOOLTIP : OSCUIMessages.APPLSRC_METRICID);
				default:
					return "";
			}
			case (DEPOBJ_PARMS):
			switch(parmNum) {
				case 0:
					return (tooltips ? OSCUIMessages.APPLSRC_OBJ_QUALIFIER_TOOLTIP : OSCUIMessages.APPLSRC_OBJ_QUALIFIER);
			    case 1:
					return (tooltips ? OSCUIMessages.APPLSRC_DBNAME_TOOLTIP : OSCUIMessages.APPLSRC_DBNAME);
				case 2:
					return (tooltips ? OSCUIMessages.APPLSRC_OBJ_NAME_TOOLTIP : OSCUIMessages.APPLSRC_OBJ_NAME);
				case 3:
					return (tooltips ? OSCUIMessages.APPLSRC_TBSPNAME_TOOLTIP : OSCUIMessages.APPLSRC_TBSPNAME);
				case 4:
					return (tooltips ? OSCUIMessages.APPLSRC_OBJ_TYPE_TOOLTIP : OSCUIMessages.APPLSRC_OBJ_TYPE);				
				case 5:
                    return (tooltips ? OSCUIMessages.APPLSRC_METRICID_TOOLTIP : OSCUIMessages.APPLSRC_METRICID);

				default:
					return "";
			}
			default:
			return "";
		}
	}


	/**
     * fill in this step if it is visible and refresh the column lists
     */
    protected void updateStep() {
        // Only a DynamicWizard exposes the step lists; with any other wizard the step is not
        // filled in but the refresh below still runs.
        IWizard currentWizard = getWizard();
        if (currentWizard instanceof DynamicWizard) {
            DynamicWizard wizard = (DynamicWizard) currentWizard;
            ArrayList steps = wizard.steps;
            ArrayList visiblePages = wizard.visiblePages;
            // Pages not among the visible pages are left unfilled and, by the early return, also
            // skip the column refresh.
            int index = visiblePages.indexOf(this);
            if (index == -1)
                return;
                
            index = visiblePages.indexOf(this);
            if (index != -1) {
                // this step is still visible, we need to fill it in
            	this.doFillInStep();
            }
        }
        
        // updates the column lists if the source or object views changed
        refreshSourceFromColmap();
    }  
    
    /**
     * do not allow changing of steps or conditions
     */
    public void setEditable(boolean isEditable)
    {
    }

    /**
     * implementation of the abstract method to update the page
     */
    public void update(Condition[] conds)
    {  
        // The passed conditions are ignored; the page state comes from colmap.
        updateStep();           
    }

    /**
     * implementation of the abstract method to get the conditions in this page
     */
    public List<Condition> getConditions()
    {              		        
        // Conditions come from the wizard's applsrcSQLPage; with any other wizard the list is
        // empty.
        List<Condition> list = new ArrayList<Condition>();
        
        IWizard currentWizard = getWizard();
        if (currentWizard instanceof DynamicWizard) 
        {
        		DynamicWizard wizard = (DynamicWizard) currentWizard;
        		list.addAll(wizard.applsrcSQLPage.getConditions()); 
        }
        
        return list;
    }

    /**
     * set a message to provide hints how to finish the page
     */
    public void check() {
    	// The superclass check runs first; its error message, if any, skips all mapping validation
    	// here, but updateColmap still runs.
    	super.check();
        refreshSourceFromColmap();     
        if (getErrorMessage() == null) {
    		boolean finish = true;
    		boolean missingMetricColMapping = false;
    		boolean missingDepObjColMapping = false;
    		
    		// Every metric combo except METRICID must be non-blank. METRICID is detected by label
    		// text, which is the metric ID message plus ":" as set in createFilterTable.
    		for (int i = 0; i < metricSize; i++) {
    			setErrorMessage(null);
    			if (metricValues[i].getText()==null || metricValues[i].getText().trim().equals("")) {
    				if (!metricsLabels[i].getText().equals(OSCUIMessages.APPLSRC_METRICID + ":")) {
	    				finish = false;
	    				missingMetricColMapping = true;
	    				// required for column map
    				}
    			}
    			 metricValues[i].setEnabled(isSrcViewDefined);
    		}
    		// Without a defined source view the page can never complete, whatever the combos hold.
    		finish = finish && isSrcViewDefined;
    		
    		// if one dep object parm is filled in then they're all required
    		int nullvalues = 0;
    		for (int i = 0; i < depObjSize; i++) {
    			
				if (depObjValues[i].getText()==null || depObjValues[i].getText().trim().equals("")) {
					nullvalues++;
				}
				depObjValues[i].setEnabled(isRefobjViewDefined); 
    		}
    		// A partial mapping is rejected, e.g. two of six filled gives nullvalues 4, which is
    		// between 0 and 6.
    		if (nullvalues > 0 && nullvalues < depObjSize && isRefobjViewDefined) {
				finish = false;
				missingDepObjColMapping = true;
    		}
    		// a dependent object mapping also requires the metric ID column
    		else if (nullvalues < depObjSize && isRefobjViewDefined && metricValues[metricsParms.METRICID.ordinal()].getText()!=null && metricValues[metricsParms.METRICID.ordinal()].getText().equals("")) {
    			finish = false;
    			missingDepObjColMapping = true;
    		}

    		setPageComplete(finish);
    		if (finish) {
    			setValidationErrMsg(null, area);
    		}
    		else if (missingMetricColMapping && missingDepObjColMapping)
    			
    			setValidationErrMsg(OSCUIMessages.APPLSRC_MISSING_BOTH_METRICS_DEPOBJECT_COLUMN_MAPPING, area);
    		else if (missingMetricColMapping)
    			setValidationErrMsg(OSCUIMessages.APPLSRC_MISSING_METRICS_COLUMN_MAPPING, area);
    		else if (missingDepObjColMapping) {
    			// nullvalues 0 means every object combo is filled, so the gap must be the metric
    			// ID, and the metrics message is shown.
    			if (nullvalues == 0) {
    				setValidationErrMsg(OSCUIMessages.APPLSRC_MISSING_METRICS_COLUMN_MAPPING, area);
    			} else {
    				setValidationErrMsg(OSCUIMessages.APPLSRC_MISSING_DEPOBJECT_COLUMN_MAPPING, area);
    			}
    		}    	
    	}
    	// Written back even when validation failed, so colmap always mirrors what is on screen.
    	updateColmap();
    	
    }
    
    public void updateColmap() {

		if (view.colmap == null) {   	    
	   	    view.colmap = new Hashtable<String, String>();
		}
   	    String value = null;
   	    if (isSrcViewDefined && metricValues != null) {
	   	    for (int i = 0; i < metricSize; i++) {
	   	    	if (metricValues[i] != null) {
	   	    		value = metricValues[i].getText();
	   	    		if (value != null) {
	   	    			view.colmap.put("@" + metricsParms.values()[i].name().trim() + "@", value);
	   	    		}	    		
	   	    	}
	   	    }
	   	    
   	    }
   	   
   	    // Static-SQL flag is always written, regardless of which views are defined; the check box
   	    // must already exist.
   	    view.colmap.put("@DB2_STATIC_SQL@", bIsDB2StaticSql.getSelection() ? "Y" : "N");

   	 if (isRefobjViewDefined && depObjValues != null) {
	    	for (int i = 0; i < depObjSize; i++) {
	    		if (depObjValues[i] != null) {
	    	    	value = depObjValues[i].getText();
	    			if (value != null) {
	    				view.colmap.put("@" + depObjParms.values()[i].name().trim() + "@", value);
	    			}	    		
	    		}
	    	}
   	 }
   	  	 
   
    }
    
    
    /**
     * Recomputes whether each view is defined from colmap, refetches a view's columns when no list
     * exists yet or its trimmed qualifier or name differs from the saved pair, and reloads the
     * combos. With no colmap nothing changes, and flags keep their previous values.
     */
    private void refreshSourceFromColmap() {
    	
    	if (view.colmap != null) {    	
    		String srcQual = null;	
    		String srcView = null;	
			srcQual = view.colmap.get("@SRC_QUALIFIER@");    		
			srcView = view.colmap.get("@SRC_VIEW@");
			if (srcQual != null && srcView != null && !srcQual.trim().equals("") && !srcView.trim().equals("")) { 
				isSrcViewDefined = true;
	    		
			} else {
				isSrcViewDefined = false;
			}
			// Trimmed comparison: colmap " ABC " against saved "ABC" does not refetch, while "ABC"
			// to "XYZ" does.
			if (isSrcViewDefined && (srcColumns == null || !savedSrcSchema.equals(srcQual.trim()) || !savedSrcName.equals(srcView.trim()))	) {  		 
				srcColumns = fetchColumnsFromDB(srcQual, srcView);
				// The pair is saved even if the fetch failed, so no retry happens until the name
				// changes.
				savedSrcSchema = srcQual == null ? "" : srcQual.trim();
			    savedSrcName = srcView == null ? "" : srcView.trim();
			    hasSrcColChanged = true;
			    ArrayList<String> metricColumns = null;
			    // metricValues[0] being set means createFilterTable has built the combos;
			    // otherwise the list is left for it via hasSrcColChanged.
			    if (metricValues != null && metricValues[0] != null && srcColumns != null) {	    	
			    	metricColumns = new ArrayList<String>();
			    	for (int c=0; c<srcColumns.size(); c++) {
			    		metricColumns.add(srcColumns.get(c).getName());			 	
			    	}
			    	if (metricColumns != null) {
			    		for (int i=0; i<metricSize; i++) {	    			
			    			if (metricValues[i] != null) {
			    				// Old choices are removed before adding, so switching views does
			    				// not mix columns of both.
			    				metricValues[i].removeAll();
			    				for (int m=0; m<metricColumns.size(); m++) {
					    			metricValues[i].add(metricColumns.get(m));
					    		}
			    			}
			    		}
			    		hasSrcColChanged = false;
			    	}	    		    	
			    } else if (srcColumns == null) {
			    	if (metricValues != null && metricValues[0] != null) {
			    		for (int i=0; i<metricSize; i++) {	    			
			    			metricValues[i].removeAll();
			    		}
			    	}
			    	hasSrcColChanged = false;
			    }
			    if (Tracer.isEnabled())
    				Tracer.trace(0, className,
    							"refreshSourceFromColmap()","source view = " +savedSrcSchema+"."+savedSrcName);
			}
			
			String objQual = view.colmap.get("@REFOBJ_QUALIFIER@");		
			String objView = view.colmap.get("@REFOBJ_VIEW@");
			if (objQual != null && objView != null && !objQual.trim().equals("") && !objView.trim().equals("")) { 
				isRefobjViewDefined = true;
			} else {
				isRefobjViewDefined = false;			
			}
			// Same refetch rule as for the source view, applied to the object view and the
			// dependent-object combos.
			if (isRefobjViewDefined && (depObjColumns == null || !savedObjSchema.equals(objQual.trim()) || !savedObjName.equals(objView.trim()))) {
			 
				// Unlike the source view, the object qualifier and name are trimmed before the
				// fetch.
				depObjColumns = fetchColumnsFromDB(objQual.trim(), objView.trim());
			
				savedObjSchema = objQual == null ? "" : objQual.trim();
				savedObjName = objView == null ? "" : objView.trim();
				hasObjColChanged = true;	
			
				ArrayList<String> objectColumns = null;
				if (depObjValues != null && depObjValues[0] != null && depObjColumns != null) {	    	
					objectColumns = new ArrayList<String>();
					for (int c=0; c<depObjColumns.size(); c++) {		    		
						objectColumns.add(depObjColumns.get(c).getName());			 	
				   	}	
				   	if (objectColumns != null) {
				   		for (int i=0; i<depObjSize; i++) {	    			
				   			if (depObjValues[i] != null) {
				   				depObjValues[i].removeAll();
				   				for (int m=0; m<objectColumns.size(); m++) {
						    			depObjValues[i].add(objectColumns.get(m));
						    	}
				   			}
				   		} 
				   		hasObjColChanged = false;
				   	}	 		    	
				} else if (depObjColumns == null) {
				    if (depObjValues != null && depObjValues[0] != null) {
				    	for (int i=0; i<depObjSize; i++) {	    			
				   			depObjValues[i].removeAll();
				   		}	 
				    }
				    hasObjColChanged = false;
				}
				if (Tracer.isEnabled())
	    			Tracer.trace(0, className,
	    							"refreshSourceFromColmap()","; object view = " +savedObjSchema+"."+savedObjName);
			}
	   	}

    }
    
    /**
     * The empty list is created before the query, so when the query throws, the caller receives
     * that empty list, not null, and combos end up with no choices; the failure is only traced.
     */
    private ArrayList<ApplsrcColumn> fetchColumnsFromDB(String qualifier, String name) {
    	ArrayList<ApplsrcColumn> list = null;
		try {
			list = new ArrayList<ApplsrcColumn>();
			list = ApplsrcUtils.getColumns(con, qualifier, name);
		} catch (OSCSQLException e) {					
			if (Tracer.isEnabled())
				Tracer.trace(0, className,
							"fetchColumnsFromDB( String, String )","Cannot refresh column list for " + qualifier + "." + name);
		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className,
							"fetchColumnsFromDB( String, String )","Cannot refresh column list for " + qualifier + "." + name);
		} catch (StaticSQLExecutorException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className,
							"fetchColumnsFromDB( String, String )","Cannot refresh column list for " + qualifier + "." + name);
		}
		return list;

    }
   
    public int getMetricSize() {
    	return metricSize;
    }
    public int getDepObjSize() {
    	return depObjSize;
    }     
  	
  	/**
  	 * Stores the message for later builds and, while the text widget lives, shows it; null becomes
  	 * a single space and a message of only whitespace hides the widget. The parent is relaid so
  	 * the shown or hidden text takes effect.
  	 */
  	public void setValidationErrMsg(String validationErrMsg, Composite parent) {
  		
  		this.validationErrMsg = validationErrMsg;
  		if (validationErrMsgText != null && !validationErrMsgText.isDisposed()) {
  			validationErrMsgText.setText(validationErrMsg == null ? " "
  					: validationErrMsg);
  			boolean hasError = validationErrMsg != null
  					&& StringConverter.removeWhiteSpaces(validationErrMsg)
  							.length() > 0;
  			validationErrMsgText.setEnabled(hasError);
  			validationErrMsgText.setVisible(hasError);
  			validationErrMsgText.getParent().update();
  		}
  	}
	
  	/**
  	 * Reports a change if the static-SQL box was ever clicked, or if any combo's trimmed text
  	 * differs from its trimmed text when built. Padding spaces around a restored value therefore
  	 * do not count as a change.
  	 */
  	protected boolean hasPageChanged()
  	{
  		//Returns true if the values are changed else false
  		if(hasStaticSqlChanged)
  			return true;
  		// Must run after createFilterTable, as the snapshot arrays hold nulls until the page is
  		// built.
  		for (int i = 0; i < metricSize; i++) 
  		{
  			if(!initialMetricValues[i].equals(metricValues[i].getText().trim()))
  				return true;
  		}
  		for (int i = 0; i < depObjSize; i++) 
  		{
  			if(!initialDepObjValues[i].equals(depObjValues[i].getText().trim()))
  				return true;
  		}
  		
  		return false;
  	}
}
