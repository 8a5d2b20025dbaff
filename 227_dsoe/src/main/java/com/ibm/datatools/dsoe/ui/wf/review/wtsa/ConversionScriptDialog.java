/*
 * Shows the table conversion DDL in a fixed-size dialog and adds two actions: copying the
 * statement text to the clipboard, and a run button that hands the conversion to an external
 * column-conversion handler. launchDataStudio gathers one conversion request per table from the
 * analysis info, plus a pre-conversion and a post-conversion SQL string, and passes them to the
 * handler with the connection. The dialog closes only after the handler has been called.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.administrator.integration.ColumnConversionExtensionPointManager;
import com.ibm.datatools.administrator.integration.taskassistant.IConvertColumnOrganizationTable;
import com.ibm.datatools.administrator.integration.taskassistant.LUWConvertTableColumnOrganizationInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.common.widget.DDLDialog;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.TableSpaceInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ConversionScriptDialog extends DDLDialog
{
    private ConnectionInfo con;
    /**
     * Analysis result that supplies the tables and the workload-level and per-table conversion
     * scripts.
     */
    private WorkloadWTSAAnalysisInfo info;

    public ConversionScriptDialog(Shell parentShell, String title, List<String> ddlList, int type,
        ConnectionInfo con, WorkloadWTSAAnalysisInfo info)
    {
        super(parentShell, title, ddlList, type);
        this.con = con;
        this.info = info;
    }

    protected void createComposite(Composite parent) {
    	super.createComposite(parent);
		// toolbarComp and stmt come from DDLDialog. This is why the super call must come first: it
		// builds them.
		Button copyBtn = new Button(toolbarComp, SWT.PUSH);
		copyBtn.setText(OSCUIMessages.WSVA_SAVEPROFILE_8);
		copyBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				java.lang.String text = stmt.getText();
				StringSelection stringSelected = new StringSelection(text);
				Clipboard clipboard = Toolkit.getDefaultToolkit()
						.getSystemClipboard();
				// Copies the whole statement text as plain text through AWT's system clipboard.
				// The same StringSelection also serves as the clipboard owner.
				clipboard.setContents(stringSelected, stringSelected);
			}
		});
		
	}
    
    protected void createButtonsForButtonBar(Composite parent)
    {
        GridLayout layout = (GridLayout)parent.getLayout();
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = false;
        // A plain Button, not one made by createButton, so it has no dialog button id. Its
        // listener calls launchDataStudio directly.
        Button launchBtn = new Button(parent, SWT.PUSH);
        launchBtn.setText(OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_RUN);
        launchBtn.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                launchDataStudio();
            }
        });
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setSize(600, 450);
    }

    private void launchDataStudio()
    {
        IConvertColumnOrganizationTable ds = ColumnConversionExtensionPointManager
            .getConvertColumnOrganizationTableHandler();
        // With no handler registered, nothing is built or run and the dialog stays open.
        if (ds != null)
        {
            List<LUWConvertTableColumnOrganizationInfo> paramList = new ArrayList<LUWConvertTableColumnOrganizationInfo>();
            Collection<WTSATable> tables = info.getTables();
            List<String> preSQLs = new ArrayList<String>();
            List<String> afterSQLs = new ArrayList<String>();
            
            // Workload-level pre-conversion statements come first. Null or empty lists are
            // skipped.
            if(info.getPreConversionScript()!=null && info.getPreConversionScript().size()>0){
            	preSQLs.addAll(info.getPreConversionScript());
            }
            
            for (WTSATable table : tables)
            {
                // Null entries in the table collection are skipped.
                if (table == null)
                {
                    continue;
                }

                // recommended column organization (2) for a table currently row organized (1)
                if (table.getRecommendOrganization() == 2
                    && table.getCurrentOrganization() == 1
                    && ((WTSATableImpl) table).getConvert())
                {
                    String schema = table.getTabSchema();
                    String tbName = table.getTabName();
                    String regularTablespaceName = "";
                    TableSpaceInfo regularTablespace = table
                        .getTableSpaceInfo(1);
                    if (regularTablespace != null)
                    {
                        regularTablespaceName = regularTablespace.getTbspName();
                    }
                    String indexTablespaceName = "";
                    TableSpaceInfo indexTablespace = table
                        .getTableSpaceInfo(2);
                    if (indexTablespace != null)
                    {
                        indexTablespaceName = indexTablespace.getTbspName();
                    }
                    String lobTablespaceName = "";
                    TableSpaceInfo lobTablespace = table
                        .getTableSpaceInfo(3);
                    if (lobTablespace != null)
                    {
                        lobTablespaceName = lobTablespace.getTbspName();
                    }
                    LUWConvertTableColumnOrganizationInfo convertInfo = new LUWConvertTableColumnOrganizationInfo(
                        schema, tbName, regularTablespaceName, indexTablespaceName,
                        lobTablespaceName);
                    paramList.add(convertInfo);
                }
                // Checked apart from the convert flag. A row-to-column table with tryShadow set
                // adds its own post-conversion script, even if it is not in paramList.
                if (table.getCurrentOrganization() == 1
                    && table.getRecommendOrganization() == 2
                    && ((WTSATableImpl) table).getTryShadow())
                {
                    afterSQLs.addAll(table.getPostConversionScript());
                }
            }

            // Workload-level post statements go after all the per-table scripts.
            if(info.getPostConversionScript()!=null && info.getPostConversionScript().size()>0){
            	afterSQLs.addAll(info.getPostConversionScript());
            }
            
            String preSQL = "";
            String afterSQL = "";
            if (preSQLs != null && preSQLs.size() > 0)
            {
            	// Only the last statement loses a trailing semicolon. It is removed and added back
            	// at the end, so the list order is kept.
            	String lastPreSQL = preSQLs.get(preSQLs.size()-1);
            	if(lastPreSQL!=null && lastPreSQL.endsWith(";")){
            		lastPreSQL = lastPreSQL.substring(0, lastPreSQL.length()-1);
            		preSQLs.remove(preSQLs.size()-1);
            		preSQLs.add(lastPreSQL);
            	}
                // Pre statements are joined with no separator, so each is expected to end with its
                // own ';'. For example, ["A;", "B;"] becomes "A;B".
                for (String sql : preSQLs)
                {
                    if (preSQL.length() > 0)
                    {
                        preSQL = preSQL + sql;
                    }
                    else
                    {
                        preSQL = sql;
                    }
                }
            }
            if (afterSQLs != null && afterSQLs.size() > 0)
            {
                String lastAfterSQL = afterSQLs.get(afterSQLs.size()-1);
                if(lastAfterSQL!=null && lastAfterSQL.endsWith(";")){
                	lastAfterSQL = lastAfterSQL.substring(0, lastAfterSQL.length()-1);
                	afterSQLs.remove(afterSQLs.size()-1);
                	afterSQLs.add(lastAfterSQL);
                }
            	// Post statements are joined with ';'. For example, ["X", "Y;"] becomes "X;Y".
            	// Empty lists leave both strings as "".
            	for (String sql : afterSQLs)
                {
                    if (afterSQL.length() > 0)
                    {
                        afterSQL = afterSQL + ";" + sql;
                    }
                    else
                    {
                        afterSQL = sql;
                    }
                }
            }
            ds.execute(con, paramList, preSQL, afterSQL);
            close();
        }
    }
}
