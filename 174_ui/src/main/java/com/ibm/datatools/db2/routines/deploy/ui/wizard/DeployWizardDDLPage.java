/*
 * Wizard page that previews the CREATE DDL or source text for the routines being deployed.
 * setSelectedRoutines sorts the routines into SQL procedure, Java procedure and function lists.
 * Each time the page is shown, updateProvider rebuilds a tree with one folder per non-empty list,
 * and the first routine is selected. Every tree selection first sets isSP, language and
 * selectedRoutine from the chosen node; updateDDLTextField then uses that state to pick a code
 * generator and fill the read-only text. The page must sit in a DeployWizard, whose isLikeServer
 * flag steers the SQL procedure text.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployAdapterFactoryLabelProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployElementsContentProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployItemProvider;
import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.core.cg.UDFCodeMgr;
import com.ibm.datatools.routines.core.cg.UDFCodeMgrFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class DeployWizardDDLPage extends WizardPage implements SelectionListener 
{
    protected Composite compMain;
    protected TreeViewer treeViewer;    
    protected GridData gdTreeViewer;
    protected GridData gdTxtDDL;
    protected TreeItem tSQL;
    protected TreeItem tJava;
    
    protected Text txtDDL;
    /**
     * Routines sorted by updateLists; each non-empty list becomes one tree folder.
     */
    private ArrayList lSQLSP;
    private ArrayList lJavaSP;
    private ArrayList lUDF;

    private Collection selectedRoutines;
    /**
     * Owning wizard, set in createControl; its isLikeServer flag is read when SQL procedure text
     * is built.
     */
    private DeployWizard dw;    
    private ConnectionInfo conInfo;
    
    /**
     * isSP and language describe the last selected node and, together with selectedRoutine, choose
     * the generator in updateDDLTextField.
     */
    private boolean isSP;
    private String language; // Java or SQL

    private DB2Routine selectedRoutine;  
    
    // Constructor
    public DeployWizardDDLPage(String pageName, Collection selectedRoutines, ConnectionInfo conInfo)
    {
        super(pageName);
        setTitle(DeployUIPluginMessages.DEPLOY_ROUTINEDDL_PAGE_TITLE);
        setDescription(DeployUIPluginMessages.DEPLOY_ROUTINEDDL_PAGE_DESC);
        lSQLSP = new ArrayList();
        lJavaSP = new ArrayList();
        lUDF = new ArrayList();
        setSelectedRoutines(selectedRoutines);
        setConInfo(conInfo);
    }


    public void createControl(Composite parent)
    {

        // The cast fails unless the page is hosted by a DeployWizard.
        dw = (DeployWizard) getWizard();
        
        compMain = new Composite(parent, SWT.NONE);
        GridLayout glComp = new GridLayout();
        glComp.numColumns = 2;
        compMain.setLayout(glComp);

        treeViewer = new TreeViewer(compMain, SWT.BORDER);
        gdTreeViewer = new GridData(GridData.FILL_BOTH);
        gdTreeViewer.widthHint = 160;
        // A tiny height hint keeps the tree from setting the page's preferred height, while
        // FILL_BOTH still stretches it to the space available.
        gdTreeViewer.heightHint = 1;
        treeViewer.getTree().setLayoutData(gdTreeViewer);
        treeViewer.getTree().addSelectionListener(this);
    	tSQL = new TreeItem(treeViewer.getTree(), SWT.NONE);
    	tJava = new TreeItem(treeViewer.getTree(), SWT.NONE);
                
    	gdTxtDDL = new GridData(GridData.FILL_BOTH);
    	gdTxtDDL.widthHint = 400;
    	txtDDL = new Text(compMain, SWT.BORDER | SWT.READ_ONLY | SWT.MULTI | 
    			                    SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL);
    	txtDDL.setLayoutData(gdTxtDDL);
    	
    	
        IWorkbenchHelpSystem help = PlatformUI.getWorkbench().getHelpSystem();
        help.setHelp(compMain, 
                     "com.ibm.datatools.db2.routines.deploy.ui.infopop.deploy_wiz_ddl");
                     
      
        setControl(compMain);

    }

    public void widgetSelected(SelectionEvent e) 
    {
        // Only selections in the tree update the text, and only the first selected node is used.
        if (e.getSource().equals(treeViewer.getTree()))
        {
            Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
            if (it.hasNext())
            {
                Object selectedObject = it.next();
                updateLocalVariablesBySelection(selectedObject);           
                updateDDLTextField(selectedRoutine);
            }   	       																		
        }
    }

    public void widgetDefaultSelected(SelectionEvent e) 
    {
     // do nothing   
    }

    @Override
    public void setVisible(boolean visible) 
    {
    	if (visible)
    	{
    		updateProvider();
            
            // Selects the first routine of the first folder. Only non-empty lists get folders, so
            // any folder has a child, but with no routines at all there is no folder and the index
            // throws.
            treeViewer.getTree().setSelection(
            		new TreeItem [] {treeViewer.getTree().getItems()[0].getItems()[0]});
            
            Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
            if (it.hasNext())
            {
            	Object selectedObject = it.next();
            	updateLocalVariablesBySelection(selectedObject);  
            	// A routine node shows its text; any other node clears the field.
            	if (selectedObject instanceof DB2Routine)
            		updateDDLTextField((DB2Routine) selectedObject);
            	else
            		updateDDLTextField(null);
            }
    	}
        super.setVisible(visible);
    }

    /**
     * Setting the routines re-sorts them at once; the tree itself is rebuilt only when the page is
     * next shown.
     */
    public void setSelectedRoutines(Collection selectedRoutines)
    {
        this.selectedRoutines = selectedRoutines;
        updateLists(this.selectedRoutines);
    }
    
    public void setConInfo(ConnectionInfo conInfo)
    {
    	this.conInfo = conInfo;	
    }
    
    @SuppressWarnings("unchecked")
	protected void updateLists(Collection list)
    {
        // sort the selected routines into the SQL SP, Java SP and UDF lists
    	lSQLSP.clear();
    	// All three lists are cleared first, so a new selection replaces the old one instead of
    	// adding to it.
    	lJavaSP.clear();
    	lUDF.clear();
    	
    	selectedRoutines = list;
    	
    	Iterator it = list.iterator();
        while (it.hasNext())
        {
        	Object element = it.next();
            if (element instanceof DB2Procedure)
            {
            	// Procedures are split by language name ignoring case; any language other than
            	// Java goes to the SQL list. Elements that are neither procedures nor functions
            	// are skipped.
            	if (((DB2Routine) element).getLanguage().equalsIgnoreCase("Java"))
            	{
                	lJavaSP.add(element);
            	}
            	else 
            	{
                	lSQLSP.add(element);
            	}
            } 
            else if (element instanceof UserDefinedFunction)
            {
                lUDF.add(element);
            }
        }
    }
    
    @SuppressWarnings("unchecked")
	protected void updateProvider()
    {
        DB2DeployItemProvider itemSQLSP = null;
        DB2DeployItemProvider itemsJavaSP = null;
        DB2DeployItemProvider itemsUDF = null;
        DB2DeployItemProvider parent = null;
        ArrayList folder = new ArrayList();

        // Folders are added in the fixed order SQL procedures, Java procedures, functions, and
        // empty lists get none, so the first folder can be any of the three.
        if (!lSQLSP.isEmpty())
        {
        	itemSQLSP = new DB2DeployItemProvider(
        			        DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP, 
                            DeployUIPlugin.getDefault().getImage("folder_open"),
                            treeViewer.getTree(), lSQLSP);
            folder.add(itemSQLSP);
        }       
        
        if (!lJavaSP.isEmpty())
        {
        	itemsJavaSP = new DB2DeployItemProvider(
        			        DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_JAVASP, 
                            DeployUIPlugin.getDefault().getImage("folder_open"),
                            treeViewer.getTree(), lJavaSP);
            folder.add(itemsJavaSP);
        }       
        
        if (!lUDF.isEmpty())
        {
        	itemsUDF = new DB2DeployItemProvider(
        			        DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_UDF, 
                            DeployUIPlugin.getDefault().getImage("folder_open"),
                            treeViewer.getTree(), lUDF);
            folder.add(itemsUDF);
        }          
        
        // add the folders under this parent
        parent = new DB2DeployItemProvider("Parent", folder);  
        
        // A new input replaces the whole tree each time the page is shown, and expandAll makes the
        // routine nodes reachable for the selection made in setVisible.
        treeViewer.setContentProvider(new DB2DeployElementsContentProvider());
        treeViewer.setLabelProvider(new DB2DeployAdapterFactoryLabelProvider());
        treeViewer.setInput(parent);
        treeViewer.expandAll();
    }

    private void updateLocalVariablesBySelection(Object selectedObject)
    {      
        if (selectedObject instanceof DB2DeployItemProvider)
        {
        	DB2DeployItemProvider deploy = (DB2DeployItemProvider) selectedObject;   	
        	// A folder is recognised by comparing its label with the same messages used to create
        	// it in updateProvider; an unmatched label leaves isSP and language as they were.
        	if (deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP))
        	{
        		isSP = true;
        		language = "SQL";
        	}
            else if(deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_UDF))
            {
            	isSP = false;
            	language = "SQL";
            }
        	else if(deploy.getText().equalsIgnoreCase(DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_JAVASP))
        	{
            	isSP = true;
            	language = "Java";       		
        	}
        	
        	// Folder nodes carry no routine, so the text field is cleared.
        	selectedRoutine = null;
        }
        else if (selectedObject instanceof DB2Procedure)
        {
        	isSP = true;
        	DB2Procedure p = (DB2Procedure) selectedObject;
        	// Java is matched ignoring case; every other language is treated as SQL.
        	if (p.getLanguage().equalsIgnoreCase("Java"))
        	{
            	language = "Java";
        	}
        	else
        	{
            	language = "SQL";
        	}
        	selectedRoutine = p;
        }
        else if (selectedObject instanceof DB2UserDefinedFunction)
        {
        	isSP = false;
        	language = "SQL";
        	selectedRoutine = (DB2Routine) selectedObject;
        }      	
    }
    
    private void updateDDLTextField(DB2Routine routine)
    {
    	if (routine == null)
    	{    		
    		txtDDL.setText("");
    	}
    	else if (isSP)
    	{
    		if (language.equalsIgnoreCase("Java"))
    		{
    			SPCodeMgr codeMgr; 
    			// The generator index depends on whether the routine is SQLJ; the chosen code
    			// manager builds the CREATE DDL for the current connection.
    			if (Utility.isSQLJ(routine)) 
    				codeMgr = SPCodeMgrFactory.getSPCodeMgr(0);
    			else                         
    				codeMgr = SPCodeMgrFactory.getSPCodeMgr(1);

    			txtDDL.setText(codeMgr.showCreateDDL(conInfo, (DB2Procedure)routine)); 
    		}
    		else
    		{
                // account for z/OS case.
                if (dw.isLikeServer)
                    Utility.modifyModelObjectZOS(routine, conInfo, false);
                else
                    Utility.modifyModelObjectZOS(routine, conInfo, true);

    			// The z/OS adjustment gets false for a like server and true otherwise. It runs
    			// before the body is read, so the shown text comes after it. The source must be a
    			// DB2Source or the cast fails.
    			txtDDL.setText((((DB2Source)routine.getSource())).getBody()); 
    		}
    	}
    	else  // UDF
    	{
    		// Functions use a fixed generator index, and the routine must be a
    		// DB2UserDefinedFunction for the cast.
    		UDFCodeMgr  codeMgr = UDFCodeMgrFactory.getUDFCodeMgr(3);
    		txtDDL.setText(codeMgr.showCreateDDL( (DB2UserDefinedFunction) routine)); 
    	}
    }

}
