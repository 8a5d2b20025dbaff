/*
 * A wizard page for filtering workload statements by runtime statistics: CPU time, elapsed time,
 * rows returned and number of executions, each with a comparison operator and a threshold.
 * createControl builds the widgets and then calls update to load the conditions passed to the
 * constructor. update resets the widgets and copies each known condition into the matching radio,
 * combo and text. getConditions reads the widgets back into Condition objects. All four text
 * fields share one modify listener that runs validate, which keeps an ordered record of invalid
 * fields and blocks page completion until none remain; update and getConditions need createControl
 * to have run first.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.preferences.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class RuntimeStatsFilterPage4DB2LUW extends WizardPage
{
    /**
     * Appended to the plug-in prefix to form the context help id used by both createControl and
     * performHelp.
     */
    public String HELP_ID = "subset_db2luw_filterrows";
    
    private static final String RS_FILTER_PAGE_NAME = "runtimeStatsFilterPage";

    private Combo execCombo;
    private Combo rowsCombo;
    private Text execText;
    private Text rowsText;
    private Button accuCpu;
    private Button aveCpu;
    private Combo cpuCombo;
    private Text cpuText;
    private Button accuElapsed;
    private Button aveElapsed;
    private Combo elpasedCombo;
    private Text elpasedText;

    /**
     * Order matters: update turns an operator into a combo index by its position here, and reset
     * selects index 0, which is ">".
     */
    private static final String[] OPS =
        {">", ">=", "<", "<="};
    /**
     * Maps each currently invalid Text to the error message built for it; entries are added and
     * removed together with invalidControls.
     */
    private Map invalidMsgs = new HashMap();

    /**
     * Invalid Text fields in the order they last became invalid; the message of the last one is
     * the one shown when another field turns valid.
     */
    private List invalidControls = new ArrayList();

    /**
     * Initial conditions that createControl loads into the widgets once they exist.
     */
    Condition[] conditions;

    public RuntimeStatsFilterPage4DB2LUW(Condition[] conditions)
    {
        super(RS_FILTER_PAGE_NAME, OSCUIMessages.REFINE_WIZARD_STEP4_TITLE, ImageEntry
            .createImageDescriptor("filter_rows.gif"));

        setDescription(OSCUIMessages.REFINE_WIZARD_STEP4_DESCRIPTION);
        this.conditions = conditions;
    }

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent)
    {
        // The whole page sits in a scrolled composite so it can still be reached when the wizard
        // dialog is smaller than the widgets need.
        ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setLayoutData(new GridData(GridData.FILL_BOTH));

        Composite area = new Composite(sc, SWT.NONE);
        GridLayout layout = new GridLayout(1, false);
        area.setLayout(layout);

        sc.setContent(area);

        Group group = new Group(area, SWT.NONE);
        group.setText(OSCUIMessages.RUNTIME_STATS_PAGE_CPU);

        layout = new GridLayout();
        layout.numColumns = 5;
        group.setLayout(layout);

        accuCpu =
            GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_ACCUMULATE,
                SWT.RADIO);
        GridData data = new GridData();
        // Width hints are applied only outside high-contrast mode; in high contrast each widget
        // keeps its computed size.
        if (!parent.getDisplay().getHighContrast()) // in high contrast mode, make radio buttons the preferred size
        {
            data.widthHint = 100;
        }
        accuCpu.setLayoutData(data);

        aveCpu =
            GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_AVERAGE,
                SWT.RADIO);
        // Both radios share the same group parent, so SWT treats them as one exclusive pair;
        // accumulate is the default.
        accuCpu.setSelection(true);
        aveCpu.setSelection(false);
        data = new GridData();
        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 100;
        }
        aveCpu.setLayoutData(data);

        cpuCombo = new Combo(group, SWT.READ_ONLY | SWT.BORDER);
        cpuCombo.setItems(OPS);
        cpuCombo.select(0);
        data = new GridData();

        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 50;
        }
        cpuCombo.setLayoutData(data);

        cpuText = new Text(group, SWT.BORDER);
        // One listener serves all four text fields; it casts the event source to Text, so it must
        // only be attached to Text widgets.
        ModifyListener modifyLis = new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                Text control = (Text) e.getSource();
                validate(control);
            }
        };
        cpuText.addModifyListener(modifyLis);
        data = new GridData();
        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 100;
        }
        cpuText.setLayoutData(data);

        new Label(group, SWT.LEFT).setText(OSCUIMessages.UNIT_MICROSECONDS);

        group = new Group(area, SWT.NONE);
        group.setText(OSCUIMessages.RUNTIME_STATS_PAGE_ELAPSED);

        layout = new GridLayout();
        layout.numColumns = 5;
        group.setLayout(layout);

        Dialog.applyDialogFont(parent);

        accuElapsed =
            GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_ACCUMULATE,
                SWT.RADIO);
        data = new GridData();

        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 100;
        }
        accuElapsed.setLayoutData(data);

        aveElapsed =
            GUIUtil.createButton(group, OSCUIMessages.RUNTIME_STATS_PAGE_AVERAGE,
                SWT.RADIO);
        accuElapsed.setSelection(true);
        aveElapsed.setSelection(false);
        data = new GridData();

        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 100;
        }
        aveElapsed.setLayoutData(data);

        elpasedCombo = new Combo(group, SWT.READ_ONLY | SWT.BORDER);
        elpasedCombo.setItems(OPS);
        elpasedCombo.select(0);
        data = new GridData();

        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 50;
        }
        elpasedCombo.setLayoutData(data);

        elpasedText = new Text(group, SWT.BORDER);
        elpasedText.addModifyListener(modifyLis);
        data = new GridData();

        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 100;
        }
        elpasedText.setLayoutData(data);

        new Label(group, SWT.LEFT).setText(OSCUIMessages.UNIT_MILLISECONDS);

        // The rows and executions lines each use a three-column line composite holding a label, an
        // operator combo and a threshold text.
        Composite line = GUIUtil.createLineComposite(area,3);// create a line composite
        Label label = new Label(line, SWT.LEFT); // create a label for describe this line
        label.setText(OSCUIMessages.REFINE_WORKLOAD_STEP4_LABEL_ROWS); // set text for this label
        data = new GridData();
        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 212;
        }
        label.setLayoutData(data);
        
        rowsCombo = new Combo(line, SWT.READ_ONLY | SWT.BORDER);
        rowsCombo.setItems(OPS);
        rowsCombo.select(0);
        data = new GridData();

        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 50;
        }
        rowsCombo.setLayoutData(data);
        
        rowsText = new Text(line, SWT.BORDER);
        rowsText.addModifyListener(modifyLis);
        data = new GridData();

        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 100;
        }
        rowsText.setLayoutData(data);
        

        line = GUIUtil.createLineComposite(area,3);// create a line composite
        label = new Label(line, SWT.LEFT); // create a label for describe this line
        label.setText(OSCUIMessages.RUNTIME_STATS_PAGE_EXEC); // set text for this label
        data = new GridData();
        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 212;
        }
        label.setLayoutData(data);
        
        execCombo = new Combo(line, SWT.READ_ONLY | SWT.BORDER);
        execCombo.setItems(OPS);
        execCombo.select(0);
        data = new GridData();

        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 50;
        }
        execCombo.setLayoutData(data);
        
        execText = new Text(line, SWT.BORDER);
        execText.addModifyListener(modifyLis);
        data = new GridData();

        if (!parent.getDisplay().getHighContrast())
        {
            data.widthHint = 100;
        }
        execText.setLayoutData(data);
        
        // Sizes are computed only after every child exists; the minimum size plus both expand
        // flags makes the scrolled composite show scrollbars once the page is smaller than the
        // area's preferred size.
        area.setSize(area.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        area.layout();

        sc.setMinSize(area.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        sc.setExpandVertical(true);
        sc.setExpandHorizontal(true);
        setControl(sc);

        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
        
        PlatformUI.getWorkbench().getHelpSystem()
           .setHelp(sc, "com.ibm.datatools.dsoe.ui." + HELP_ID);
        
        // Runs last because it writes into the widgets created above; its setText calls fire the
        // shared modify listener, so loaded values are validated as well.
        update(conditions);
    }

    public void performHelp()
    {
        PlatformUI.getWorkbench().getHelpSystem()
          .displayHelp("com.ibm.datatools.dsoe.ui." + HELP_ID);
    }
    
    /**
     * Starts from defaults and a complete page with no errors, then matches each condition
     * case-insensitively by its left-hand side. Conditions with any other left-hand side are
     * ignored, and a later condition for the same group overwrites an earlier one. Example:
     * ("RUNTIME_AVG_CPU_TIME", ">=", "500") selects the average CPU radio, combo index 1 and text
     * "500".
     */
    public void update(Condition[] conditions)
    {
        reset();
        // Cleared after reset, because reset's empty texts also fire validate; any invalid rhs set
        // below re-adds its field and its error.
        invalidControls.clear();
        invalidMsgs.clear();
        setErrorMessage(null);
        setPageComplete(true);

        for (int i = 0; i < conditions.length; i++)
        {
            Condition cond = conditions[i];
            String lhs = cond.getLhs();
            String op = cond.getOp();
            String rhs = cond.getRhs();

            // The combo index is the operator's position in OPS, shared by every branch below.
            int index = ArraysUtil.find(OPS, op);
            // These left-hand names match the ones getConditions writes, so conditions read from
            // the page load back into the same widgets.
            if (lhs.equalsIgnoreCase("RUNTIME_TOTAL_CPU_TIME"))
            {
                accuCpu.setSelection(true);
                aveCpu.setSelection(false);
                cpuCombo.select(index);
                cpuText.setText(rhs);
            }
            else if (lhs.equalsIgnoreCase("RUNTIME_AVG_CPU_TIME"))
            {
                accuCpu.setSelection(false);
                aveCpu.setSelection(true);
                cpuCombo.select(index);
                cpuText.setText(rhs);
            }
            else if (lhs.equalsIgnoreCase("RUNTIME_STMT_EXEC_TIME"))
            {
                accuElapsed.setSelection(true);
                aveElapsed.setSelection(false);
                elpasedCombo.select(index);
                elpasedText.setText(rhs);
            }
            else if (lhs.equalsIgnoreCase("RUNTIME_AVG_STMT_EXEC_TIME"))
            {
                accuElapsed.setSelection(false);
                aveElapsed.setSelection(true);
                elpasedCombo.select(index);
                elpasedText.setText(rhs);
            }else if (lhs.equalsIgnoreCase("RUNTIME_ROWS_RETURNED"))
            {
            	rowsCombo.select(index);
            	rowsText.setText(rhs);
            }else if (lhs.equalsIgnoreCase("RUNTIME_NUM_EXECUTIONS"))
            {
            	execCombo.select(index);
            	execText.setText(rhs);
            }
        }
    }

    /**
     * Get the conditions from the UI
     */
    public ArrayList<Condition> getConditions()
    {
        ArrayList<Condition> list = new ArrayList<Condition>();

        String value = cpuText.getText().trim();
        if (!("".equalsIgnoreCase(value)))
        {
            if (accuCpu.getSelection())
            {
                Condition cond =
                    new Condition("RUNTIME_TOTAL_CPU_TIME", cpuCombo.getText(), value);
                list.add(cond);
            }
            else
            {
                Condition cond =
                    new Condition("RUNTIME_AVG_CPU_TIME", cpuCombo.getText(), value);
                list.add(cond);
            }
        }

        value = elpasedText.getText().trim();
        if (!("".equalsIgnoreCase(value)))
        {
            if (accuElapsed.getSelection())
            {
                Condition cond =
                    new Condition("RUNTIME_STMT_EXEC_TIME", elpasedCombo.getText(), value);
                list.add(cond);
            }
            else
            {
                Condition cond =
                    new Condition("RUNTIME_AVG_STMT_EXEC_TIME", elpasedCombo.getText(), value);
                list.add(cond);
            }
        }
        
        value = rowsText.getText().trim();
        if (!("".equalsIgnoreCase(value)))
        {
        	Condition cond =
                new Condition("RUNTIME_ROWS_RETURNED", rowsCombo.getText(), value);
            list.add(cond);
        }
        
        value = execText.getText().trim();
        if (!("".equalsIgnoreCase(value)))
        {
        	Condition cond =
                new Condition("RUNTIME_NUM_EXECUTIONS", execCombo.getText(), value);
            list.add(cond);
        }
        return list;
    }

    /**
     * Restores defaults: accumulate radios, the ">" operator and empty thresholds; each cleared
     * text fires the modify listener, which accepts an empty value.
     */
    private void reset()
    {
        accuCpu.setSelection(true);
        cpuCombo.select(0);
        aveCpu.setSelection(false);
        cpuText.setText(""); //$NON-NLS-1$

        accuElapsed.setSelection(true);
        aveElapsed.setSelection(false);
        elpasedCombo.select(0);
        elpasedText.setText(""); //$NON-NLS-1$
        
        rowsCombo.select(0);
        rowsText.setText(""); //$NON-NLS-1$
        
        execCombo.select(0);
        execText.setText(""); //$NON-NLS-1$
    }

    /**
     * An empty text counts as valid, so a cleared field removes its error; any other text must
     * pass GUIUtil.isValidDBBigInt. The raw text is checked untrimmed, unlike the trimmed value
     * getConditions uses.
     */
    private void validate(Text control)
    {
        boolean valid = false;
        String text = control.getText();
        valid = "".equals(text) ? true : GUIUtil.isValidDBBigInt(text);

        if (valid)
        {
            // A field that turns valid drops both its list entry and its stored message.
            if (invalidControls.contains(control))
            {
                invalidControls.remove(control);
                invalidMsgs.remove(control);

            }

            // The page is complete only when no field is invalid; otherwise the error of the most
            // recently invalidated remaining field is shown. Example: cpuText gets "abc", then
            // rowsText gets "x", so the list is [cpu, rows]; clearing rowsText leaves [cpu] and
            // shows cpu's message.
            if (invalidControls.size() == 0)
            {
                setErrorMessage(null);
                setPageComplete(true);
            }
            else
            {
                Text key =
                    (Text) invalidControls.get(invalidControls.size() - 1);
                setErrorMessage((String) invalidMsgs.get(key));
                setPageComplete(false);
            }

        }
        else
        {
            // Removing before adding moves the field to the end of the list, so each field appears
            // at most once and the newest invalid field is last.
            if (invalidControls.contains(control))
            {
                invalidControls.remove(control);
            }
            invalidControls.add(control);
            
            // Starts empty so that, if the resource lookup fails, the map still gets an entry and
            // the page is still marked incomplete.
            String msg = "";
            // The offending text is passed as the message argument.
            OSCMessage message = new OSCMessage("99010108", new String[]{text});
            try {
            	msg = ResourceReader.getResource(message);
            } catch (ResourceReaderException rre) {
            	// A failed lookup is only logged or traced when one of those is enabled; otherwise
            	// it is dropped silently.
            	if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                { 			    
                  GUIUtil.exceptionLogTrace(rre, this.getClass().getName(), "ModifyListener", "Failed to load message for 99010108");
                }
            }	      	
            invalidMsgs.put(control, msg);
            
            setErrorMessage(msg);
            setPageComplete(false);
        }
    }

}
