/*
 * Shows an accelerator's installation log in a read-only editor that reloads the log in the
 * background. init checks and stores the input, and createPartControl builds a header row and a
 * log text area, which stays disabled until a log arrives. refresh runs when the editor gets focus
 * or the refresh button is pressed. It disables the buttons, starts a label animation and
 * schedules a GetInstallationLogJob. The nested listener's done callback then fills the text and
 * re-enables the controls on the UI thread. While a load is pending, the refresh button's enabled
 * flag blocks further refreshes.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.dse.acceleditor.InstallationLogEditorInput;
import com.ibm.datatools.aqt.dse.softwareupdate.GetInstallationLogJob;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class InstallationLogEditorPart
extends EditorPart
{
private static final String COPYRIGHT =



"*************************************************************" +
"\nLicensed Materials - Property of Example Vendor" +
"\n5697-DA7" +
"\n(C) Copyright Example Vendor 2010, 2017." +
"\nUS Government Users Restricted Rights -" +
"\nUse, duplication or disclosure restricted by GSA ADP Schedule" +
"\nContract with Example Vendor" +
"\n*************************************************************";

/**
 * Set in init; createPartControl and refresh read it, so init must run before them.
 */
InstallationLogEditorInput editorInput;
Composite headerComposite;
/**
 * Created lazily by setHeaderFont and owned by this part, which is why dispose releases it.
 */
Font headerFont;
Label refreshLabel;
Button refreshButton;
Button clipboardButton;
StyledText logText;

public boolean isDirty()
{
return false;
}

public void doSave(IProgressMonitor monitor)
{
		
}

public void doSaveAs()
{
		
}

public boolean isSaveAsAllowed()
{
return false;
}

public void init(IEditorSite site, IEditorInput input) throws PartInitException
{
setSite(site);
// Rejecting other inputs here lets the cast below and every later use of editorInput rely on the
// type.
if (!(input instanceof InstallationLogEditorInput)) {
throw new PartInitException(
NLS.bind(Messages.AcceleratorEditor_InternalErrorWrongInput, input)
);
}
setInput(input);
editorInput = (InstallationLogEditorInput)input;
}

public void createPartControl(Composite parent)
{
setPartName(NLS.bind(Messages.InstallationLogEditorPart_editorName, editorInput.getName()));

Composite composite = new Composite(parent, 0);
composite.setLayout(new GridLayout());

createHeaderControls(composite);
// Replaces the layout data that createHeaderControls gave the header composite.
this.headerComposite.setLayoutData(new GridData(4, 128, true, false));

this.logText = new StyledText(composite, 2826);
this.logText.setAlwaysShowScrollBars(false);
// Stays disabled until the done callback loads a non-null log.
this.logText.setEnabled(false);
this.logText.setLayoutData(new GridData(4, 4, true, true));
}

protected Composite createHeaderControls(Composite parent)
{
this.headerComposite = new Composite(parent, 0);
// Four columns hold, in creation order, the status label, the name label, the refresh button and
// the copy button.
this.headerComposite.setLayout(new GridLayout(4, false));
this.headerComposite.setLayoutData(new GridData(1, 128, true, false));

this.refreshLabel = new Label(this.headerComposite, 0);
this.refreshLabel.setText(Messages.InstallationLogEditorPart_Refreshing);
this.refreshLabel.setLayoutData(new GridData(16384, 16777216, false, false, 1, 1));

createAcceleratorNameLabel();

this.refreshButton = new Button(this.headerComposite, 8);

this.refreshButton.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif"));

this.refreshButton.setLayoutData(new GridData(131072, 16777216, false, false, 1, 1));

this.refreshButton.setToolTipText(Messages.InstallationLogEditorPart_RefreshTooltip);
this.refreshButton.addSelectionListener(new SelectionAdapter()
{
public void widgetSelected(SelectionEvent event)
{
InstallationLogEditorPart.this.refresh();
}
});
this.clipboardButton = new Button(this.headerComposite, 8);
// Enabled only after a non-null log has been loaded.
this.clipboardButton.setEnabled(false);

this.clipboardButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_TOOL_COPY"));

this.clipboardButton.setLayoutData(new GridData(131072, 16777216, false, false, 1, 1));

this.clipboardButton.setToolTipText(Messages.InstallationLogEditorPart_CopyToClipboardTooltip);
this.clipboardButton.addSelectionListener(new SelectionAdapter()
{
public void widgetSelected(SelectionEvent event)
{
Clipboard clipboard = null;
try
{
String text = InstallationLogEditorPart.this.logText.getText();
// A clipboard is opened only when there is text to copy, and the finally block disposes it.
if ((text != null) && (!text.isEmpty()))
{
clipboard = new Clipboard(InstallationLogEditorPart.this.headerComposite.getDisplay());
TextTransfer textTransfer = TextTransfer.getInstance();
clipboard.setContents(new Object[] { text }, new Transfer[] { textTransfer });
}
}
finally
{
if (clipboard != null) {
clipboard.dispose();
}
}
}
});
return this.headerComposite;
}

protected void createAcceleratorNameLabel()
{
Label acceleratorNameLabel = new Label(this.headerComposite, 0);
acceleratorNameLabel.setText(
NLS.bind(
Messages.InstallationLogEditorPart_Title,
new Object[] { this.editorInput.getAccelerator().getName(), this.editorInput.getAccelerator().getParentAqtNode().getProfile().getName() }
)
);

// setHeaderFont gives this label the shared, larger header font.
acceleratorNameLabel.setLayoutData(new GridData(16777216, 128, true, false));
setHeaderFont(acceleratorNameLabel);
}

protected void refresh()
{
// A disabled button means a load is already pending, so repeated focus events do not start
// overlapping jobs.
if (!this.refreshButton.isEnabled()) {
return;
}
this.refreshButton.setEnabled(false);
this.clipboardButton.setEnabled(false);

this.refreshLabel.setText(Messages.InstallationLogEditorPart_Refreshing);
// Lays out the header again after the label text changes.
this.headerComposite.layout();

this.logText.setEnabled(false);

MyJobListener jobListener = new MyJobListener();
// Shows the first animation frame at once; run then reschedules itself until done clears
// mContinue.
jobListener.run();

GetInstallationLogJob getLogJob = new GetInstallationLogJob(Messages.InstallationLogEditorPart_JobName, this.editorInput.getAccelerator());
// The listener is added before schedule, so its done callback cannot be missed.
getLogJob.addJobChangeListener(jobListener);
getLogJob.setUser(false);
getLogJob.setSystem(false);
getLogJob.schedule();
}

/**
 * Each focus gain asks for a reload, which the guard in refresh ignores while a load is pending.
 */
public void setFocus()
{
refresh();
}

protected void setHeaderFont(Label label)
{
if (this.headerFont == null)
{
FontData[] fontdata = (FontData[])label.getFont().getFontData().clone();
fontdata[0].setStyle(1);
// Only the first FontData entry is used. Its height is scaled by 1.5 and truncated, so 9 becomes
// 13 and 10 becomes 15.
fontdata[0].setHeight((int)(fontdata[0].getHeight() * 1.5D));
// Built once and reused for every label passed in.
this.headerFont = new Font(label.getDisplay(), fontdata[0]);
}
label.setFont(this.headerFont);
}

public void dispose()
{
if (this.headerFont != null) {
this.headerFont.dispose();
}
super.dispose();
}

/**
 * Each refresh makes one instance, which serves both as the job's listener and as the timer task
 * for the label animation.
 */
class MyJobListener
extends JobChangeAdapter
implements Runnable
{
/**
 * Cleared by done on the UI thread, which stops the timer chain.
 */
boolean mContinue = true;

private int mStep = 0;
private final Display mDisplay = PlatformUI.getWorkbench().getDisplay();
// Animation frames; the earlier entries are filled in the constructor
private final String[] mStrings = {
null, null, null,
Messages.InstallationLogEditorPart_Refreshing
};

MyJobListener()
{
// Each frame drops one more trailing character of the full text
for (int i = this.mStrings.length - 1; i > 0; i--) {
// For a full text of length n, the frames get lengths n-3, n-2, n-1 and n. The text needs at least
// three characters, or substring throws.
this.mStrings[(i - 1)] = this.mStrings[i].substring(0, this.mStrings[i].length() - 1);
}
}

public void run()
{
// The animation stops once the job has finished or the editor's widgets are disposed.
if (this.mContinue && !InstallationLogEditorPart.this.refreshLabel.isDisposed())
{
InstallationLogEditorPart.this.refreshLabel.setText(this.mStrings[this.mStep]);
this.mStep += 1;
// Wraps the step so frames cycle 0, 1, 2, 3, 0, and so on.
if (this.mStep >= this.mStrings.length) {
this.mStep = 0;
}
if (this.mContinue) {
this.mDisplay.timerExec(200, this);
}
}
}

public void done(final IJobChangeEvent event)
{
// done may run off the UI thread, so the widget updates are posted to the display thread.
this.mDisplay.asyncExec(new Runnable()
{
public void run()
{
// Cleared first so the next timer run stops even if the label is already disposed.
InstallationLogEditorPart.MyJobListener.this.mContinue = false;
if (InstallationLogEditorPart.this.refreshLabel.isDisposed()) {
return;
}

InstallationLogEditorPart.this.refreshLabel.setText("");
if ((event.getJob() instanceof GetInstallationLogJob))
{
GetInstallationLogJob log = (GetInstallationLogJob)event.getJob();
String logText = log.getLog();
// A null log leaves the old text and keeps copy disabled, but the refresh button is still
// re-enabled below.
if (logText != null)
{
InstallationLogEditorPart.this.logText.setText(logText);
InstallationLogEditorPart.this.clipboardButton.setEnabled(true);
InstallationLogEditorPart.this.logText.setEnabled(true);
}
}
InstallationLogEditorPart.this.refreshButton.setEnabled(true);
}
});
}
}
}
