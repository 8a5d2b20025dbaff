/*
 * Builds one entry of an error display: a severity icon beside a section whose title is the
 * message. The section's body can hold a stack trace, the full text of a truncated message and,
 * when the element has children, a composite for nested elements. The constructor stores its
 * arguments and calls createContent, which loads the icons and then calls addMainSectionElements;
 * that method picks the section type and fills the body through createMainSectionClientComposite.
 * Callers put nested elements into getClientSecArea and can listen for expansion through the
 * delegating listener methods.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.IExpansionListener;

public class CommonSectionElement extends AbstractSectionElement
{
    private Image mErrImage;
    private Image mWarnImage;
    private Image mSuccessImage;
    private Image mInfoImage;

    private Label mImageLabel;
    private String mMessage;
    private Throwable mException;
    private boolean mHasChild = false;
    private boolean mTruncated = false;
    private int mSev;
    /**
     * Passed only to SectionWithTimestamp, so it matters only for a top-level element.
     */
    private final long mTimestamp;
    private Composite clientSecArea;
    private Color dialogColor;


    public CommonSectionElement(Composite parent, int style, String pMessage, Throwable pException, boolean pIsChild, boolean pHasChild, int pSev, long pTimestamp)
    {
        super(parent, style, pIsChild);
        // The parent's background is captured once and reused for this composite, the icons,
        // labels and texts, so the element matches its container.
        dialogColor = parent.getBackground();
        
        mMessage = pMessage;
        mException = pException;
        mHasChild = pHasChild;
        mSev = pSev;
        mTimestamp = pTimestamp;
        createContent(parent);
    }



    private void createContent(Composite parent)
    {
        GridLayout layout = new GridLayout(2, false);
        this.setLayout(layout);
        this.setBackground(dialogColor);
        
        mErrImage = ImageProvider.getImage("errorSmall");           //$NON-NLS-1$
        mWarnImage = ImageProvider.getImage("MsgWarning-16");       //$NON-NLS-1$
        mSuccessImage = ImageProvider.getImage("success");          //$NON-NLS-1$
        mInfoImage = ImageProvider.getImage("Information-16");       //$NON-NLS-1$
        
        // Image.setBackground maps each image's transparent pixel to the dialog colour.
        mErrImage.setBackground(dialogColor);
        mWarnImage.setBackground(dialogColor);
        mSuccessImage.setBackground(dialogColor);
        mInfoImage.setBackground(dialogColor);
        
        addMainSectionElements();
    }


    private void addMainSectionElements()
    {
        GridData gd = null;

        // Add image to Mainsection
        gd = new GridData();
        gd.horizontalAlignment = GridData.BEGINNING;
        gd.verticalAlignment = GridData.BEGINNING;
        mImageLabel = new Label(this, SWT.NONE);
        // The error icon is a default that the severity switch below replaces.
        mImageLabel.setImage(mErrImage);
        mImageLabel.setLayoutData(gd);
        mImageLabel.setBackground(dialogColor);
        selectImgForImageLabelToSev(mSev);

        int style;
        String listName = mMessage;
        // A null or empty message gets a generic error title, or the no-message title when an
        // exception is attached.
        if (listName == null  || listName.isEmpty())
        {
            listName = Messages.MultipleErrorDlg_Error;
            if(mException != null){
                listName = Messages.CommonSectionElement_MainSectionNoMsgTitle;
            } 
        }
        // Truncate long messages, the full text is shown in the section content
        if(mMessage != null && mMessage.length() > 250)
        {
            // Above 250 characters only the first 200 go into the title; a 300-character message
            // shows characters 0 to 199 in the truncate text, and mTruncated puts the full text
            // into the section body.
            listName = NLS.bind(Messages.CommonSectionElement_Truncate_Message, mMessage.substring(0, 200));
            mTruncated = true;
        }

        // Add text to Mainsection
        style = 24;

        gd = new GridData();
        gd.verticalIndent = 1;
        gd.widthHint = 500;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = SWT.FILL;

        // A top-level element always gets a timestamped section and drops the 500 width hint. A
        // child gets a twistie section only when there is something to unfold: a truncated
        // message, nested elements, an exception or a multi-line message; otherwise it gets an
        // AccessibleSection.
        if(!mIsChild){
            mMainSection = new SectionWithTimestamp(this, mTimestamp);
            gd.widthHint = -1;
        }else{
        	if (mTruncated || mHasChild || mException != null || (mMessage != null && mMessage.contains("\n"))){
        		gd.horizontalIndent = -5;
        		mMainSection = new Section(this, Section.TWISTIE);
        		
        	}else{
        		mMainSection = new AccessibleSection(this, style);
        	}
        }

        // Every branch above sets mMainSection, so these calls and the client composite always
        // have a section to work on.
        mMainSection.setBackground(dialogColor);
        mMainSection.setLayoutData(gd);
        mMainSection.setText(listName);

        // Add client composite
        createMainSectionClientComposite(mMainSection);
    }

    private void selectImgForImageLabelToSev(int pSev)
    {
        // Maps OK, INFO, WARNING and ERROR to their icons; any other severity, such as CANCEL,
        // falls back to the info icon.
        switch (mSev)
        {
        case IStatus.OK:
            mImageLabel.setImage(mSuccessImage);
            break;
        case IStatus.INFO:
            mImageLabel.setImage(mInfoImage);
            break;
        case IStatus.WARNING:
            mImageLabel.setImage(mWarnImage);
            break;
        case IStatus.ERROR:
            mImageLabel.setImage(mErrImage);
            break;
        default:
            mImageLabel.setImage(mInfoImage);
        }
    }


    private void createMainSectionClientComposite(ISection pSec)
    {
        
        Composite comp = pSec.getContent();
        GridLayout gl = new GridLayout();
        // The negative left margin pulls the body content toward the section's left edge.
        gl.marginLeft = -15;
        comp.setLayout(gl);
        comp.setBackground(dialogColor);
        
        
        // The inner composite is made only when there is a stack trace or truncated text to show,
        // and it is indented 20 pixels.
        if(mException != null || (mTruncated && mMessage != null)){
            Composite errMsgSection = new Composite(comp, SWT.NONE);
            errMsgSection.setLayout(new GridLayout());
            errMsgSection.setBackground(dialogColor);
            GridData gridData = new GridData();
            gridData.horizontalIndent = 20;
            errMsgSection.setLayoutData(gridData);
            if (mException != null){
                Label stacktraceTitle = new Label(errMsgSection, SWT.NONE);
                setLabelFont(stacktraceTitle);
                stacktraceTitle.setText(Messages.CommonSectionElement_StackTrace_Title);
                stacktraceTitle.setBackground(dialogColor);
                // The trace sits in a bordered, scrollable text with a fixed 450 by 100 size, so a
                // long trace scrolls instead of growing the dialog.
                Text stackTrace = WidgetFactory.createLabelText(errMsgSection, SWT.BORDER|SWT.MULTI|SWT.V_SCROLL|SWT.H_SCROLL, getStackTrace(mException));
                stackTrace.setBackground(dialogColor);
                GridData data = new GridData();
                data.widthHint = 450;
                data.heightHint = 100;
                stackTrace.setLayoutData(data);
            }
            if (mTruncated && mMessage != null){
                Text errorTextWidget = WidgetFactory.createLabelText(errMsgSection, SWT.MULTI|SWT.WRAP, mMessage);
                errorTextWidget.setBackground(dialogColor);
                GridData data = new GridData();
                data.widthHint = 450;
                errorTextWidget.setLayoutData(data);
            }
        }
        // Without children clientSecArea stays null, and getClientSecArea then returns null.
        if (mHasChild){
            clientSecArea = new Composite(comp, SWT.NONE);
            clientSecArea.setLayout(new GridLayout());
            clientSecArea.setBackground(dialogColor);
        }
            

    }
    
    
    /**
     * printStackTrace writes the full trace, including causes, through the PrintWriter into the
     * in-memory StringWriter, whose text is returned.
     */
    private String getStackTrace(Throwable e){
        final StringWriter Fw = new StringWriter();
        final PrintWriter pw = new PrintWriter(Fw);
        e.printStackTrace(pw);
        return Fw.toString();
    }
    
    private void setLabelFont(Label label){
        
        // Only the first FontData entry is used; in high-contrast mode the label keeps its normal
        // weight.
        FontData[] fd = label.getFont().getFontData();
        if(!Display.getCurrent().getHighContrast()){
            fd[0].setStyle(SWT.BOLD);
        }
        // The label owns this new font: the dispose listener frees it when the label is disposed,
        // because SWT fonts are not released by garbage collection.
        final Font font = new Font(label.getDisplay(), fd[0]);
        label.setFont(font);
        label.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                font.dispose();
            }
        });
    }
    
    public Composite getClientSecArea(){
        return clientSecArea;
    }
    
    /**
     * Both listener methods delegate to the main section, which addMainSectionElements sets during
     * construction.
     */
    public void addExpansionListener(IExpansionListener expansionListener){
        mMainSection.addExpansionListener(expansionListener);
    }
    public void removeExpansionListener(IExpansionListener expansionListener){
        mMainSection.removeExpansionListener(expansionListener);
    }
}
