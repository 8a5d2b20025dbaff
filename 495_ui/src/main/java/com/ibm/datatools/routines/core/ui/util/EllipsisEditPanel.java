/*
 * Provides the editing area inside EllipsisDialog: a multi-line SmartText with a Browse button,
 * plus, for functions only, a pair of radio buttons that choose whether the text is the value
 * itself or a function call. The constructor picks the widgets by routine kind, and
 * buildCommonObjects sets validation constraints from the parameter's type. The owning dialog
 * subscribes to validation events through addDiagnosisListener and reads getMyText and isUseUDF
 * when OK is pressed. Browse loads a file into the text, unchanged for text files and as a hex
 * string otherwise. The radio handlers keep useContent and useUDF exclusive and enable Browse only
 * in content mode.
 */
package com.ibm.datatools.routines.core.ui.util;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIPlugin;
import com.ibm.datatools.xml.core.ui.UiPlugin;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.filebuffers.FileBuffers;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.team.core.Team;
import org.eclipse.ui.PlatformUI;

/**
 * A panel introduced to allow editing of Table Cells..
 */
public class EllipsisEditPanel extends Composite implements SelectionListener {

    protected Routine myRoutine;
    protected String myAction;
    protected String myText;
    protected SmartText text;
    protected Button fileButton;
    protected Button udfButton;
    protected Button contentButton;
    private GridLayout gridLayout;
    protected boolean useContent;
    protected boolean useUDF;
    protected boolean isBinaryParameter;

    /**
     * initText is stored before the widgets are built because buildCommonObjects reads myText to
     * fill the text area. A null initText leaves the area empty.
     */
    public EllipsisEditPanel(Composite composite, int style, String action, Routine routine, Parameter parameter,
        String initText) {
        super(composite, style);
        myAction = action;
        myRoutine = routine;
        myText = initText;

        gridLayout = new GridLayout();
        // Two columns: the text area and the Browse button share the first row. The radio group,
        // when present, goes on the next row in the first column.
        gridLayout.numColumns = 2;
        gridLayout.makeColumnsEqualWidth = false;
        gridLayout.verticalSpacing = 20;
        gridLayout.horizontalSpacing = 10;
        setLayout(gridLayout);

        // For procedures, all we present is the string room
        // for UDFs, we'll have radio buttons to indicate whether to pass as function.
        if (routine instanceof Procedure) {
            buildObjects((Procedure) routine, parameter);
        }
        else if (routine instanceof Function) {
            buildObjects((Function) routine, parameter);
        }
        else {
          // A routine that is neither a procedure nor a function gets the same widgets as a
          // procedure, and both mode flags stay false.
          buildCommonObjects(parameter);
        }

    }

    protected void buildObjects(Procedure aProcedure, Parameter aParameter) {
      buildCommonObjects(aParameter);
    }

    protected void buildObjects(Function aUDF, Parameter aParameter) {

      buildCommonObjects(aParameter);

    	Group gp = new Group(this, SWT.NULL);
        GridData gdGroup = new GridData();
        gdGroup.horizontalAlignment = GridData.FILL;
        gdGroup.verticalAlignment = GridData.BEGINNING;
        gdGroup.horizontalSpan = 1;
        gdGroup.grabExcessHorizontalSpace = true;
        gdGroup.heightHint = 50;

        gp.setLayoutData(gdGroup);
        gp.setLayout(new GridLayout(1, true));


        contentButton = new Button(gp, SWT.RADIO);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(contentButton, "com.ibm.etools.subuilder.rundialog_edit_useasinput");
        contentButton.setText(RoutinesCoreUIMessages.RUNDIALOG_USE_AS_INPUT_BUTTON);
        GridData gdContent = new GridData(SWT.BEGINNING);
        contentButton.setLayoutData(gdContent);
        contentButton.addSelectionListener(this);


        udfButton = new Button(gp, SWT.RADIO);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(udfButton, "com.ibm.etools.subuilder.rundialog_edit_useasfunction");
        udfButton.setText(RoutinesCoreUIMessages.RUNDIALOG_USE_AS_UDF_BUTTON);
        // The initial selection comes from the tracked parameter value. UDF mode is chosen only if
        // that value exists and is marked as a function; otherwise content mode is chosen.
        ParameterValue parmValue = ModelTracker.getParmValue(aParameter);
        if (parmValue != null && parmValue.isParamAFunction()) {
            udfButton.setSelection(true);
        	useUDF = true;
        } else {
        	contentButton.setSelection(true);
        	useContent = true;
        }
        GridData gdUDF = new GridData(SWT.BEGINNING);
        udfButton.setLayoutData(gdUDF);
        udfButton.addSelectionListener(this);

    }

    protected void buildCommonObjects(Parameter aParameter) {
      text = SmartFactory.createSmartText(this, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.MULTI);
      PlatformUI.getWorkbench().getHelpSystem().setHelp(text.getChild(), "com.ibm.etools.subuilder.rundialog_edit_textarea1");

      GridData gdText = new GridData();
      gdText.horizontalAlignment = GridData.FILL;
      gdText.verticalAlignment = GridData.FILL;
      gdText.horizontalSpan = 1;
      gdText.widthHint = 300;
      gdText.heightHint = 100;
      gdText.grabExcessHorizontalSpace = true;
      gdText.grabExcessVerticalSpace = true;
      text.setLayoutData(gdText);

      if (myText != null) {
          text.setText(myText);
      }

      fileButton = new Button(this, SWT.PUSH);
      fileButton.setText(RoutinesCoreUIMessages.RUNDIALOG_BROWSE_BUTTON);
      fileButton.pack();
      GridData gdButton = new GridData();
      gdButton.horizontalAlignment = GridData.BEGINNING;
      gdButton.verticalAlignment = GridData.CENTER;
      gdButton.horizontalSpan = 1;
      fileButton.setLayoutData(gdButton);
      fileButton.addSelectionListener(this);

      // Bit-data parameters are validated as binary strings with a maximum length of 1073741823,
      // and all other parameters as plain strings limited only by Integer.MAX_VALUE.
      // handleFileButton also reads isBinaryParameter to force hex loading.
      isBinaryParameter = ParameterUtil.isBitData(aParameter);
      SmartConstraints constraints = text.getConstraints();
      constraints.setDescription(aParameter.getName());
      constraints.setRequired(false);
      if (isBinaryParameter) {
          constraints.setType(SmartConstants.VALUE_BINARY_STRING);
          constraints.setMaxLength(1073741823);
      }
      else {
          constraints.setType(SmartConstants.VALUE_STRING);
          constraints.setMaxLength(Integer.MAX_VALUE);
      }

    }

    /**
     * The listener is attached to the SmartText, so events come from its validation of the typed
     * text. The context object is what the listener later gets back from event.getContext.
     */
    public void addDiagnosisListener(DiagnosisListener listener, Object context) {
        text.addDiagnosisListener(listener, context);
    }


    /**
     * Returns the live widget text, not the myText field. Calling setMyText after construction
     * changes neither what is shown nor what this method returns.
     */
    public String getMyText() {
        return text.getText();
    }

    public void setMyText(String aString) {
        myText = aString;
    }

    /**
     * Dispatches by event source. The radio button fields stay null for non-function routines, and
     * those routines register only the Browse button.
     */
    public void widgetSelected(SelectionEvent event) {

        Object source = event.getSource();
        if (source == fileButton) {
            handleFileButton();
        } else if (source == contentButton) {
            handleContentButton();
        } else if (source == udfButton) {
            handleUDFButton();
        }

    }

     public void widgetDefaultSelected(SelectionEvent evt) {
     }

    /**
   * To check if a given file is a binary file or not
   *
   * @param fName
   * @return true if the file is a binary file, false otherwise
   */
    protected boolean isBinaryFile(String fName) {
        // Matches on an upper-cased copy, so "photo.jpg" and "PHOTO.JPG" both return true. Only
        // the name's extension is checked, not the file's content.
        fName = fName.toUpperCase();
        if (fName.endsWith(".JPG") || fName.endsWith(".GIF") || fName.endsWith(".BMP") || fName.endsWith(".ZIP")
                || fName.endsWith(".JAR")) {
            return true;
        }
        return false;
    }

    private boolean isTextFile(InputStream inputStream, IPath fullPath, String fileName) {
        // Wraps the open stream in a minimal IStorage so the Team file content manager can
        // classify it. Only a Team.TEXT result counts as text; every other type returns false.
        int type = Team.getFileContentManager().getType(new IStorage() {

            public InputStream getContents() throws CoreException {
                return inputStream;
            }

            public IPath getFullPath() {
                return fullPath;
            }

            public String getName() {
                return fileName;
            }

            public boolean isReadOnly() {
                return false;
            }

            public Object getAdapter(Class adapter) {
                return null;
            }

        });
        if (type == Team.TEXT) {
            return true;
        }
        return false;
    }

    /**
     *
     * @param file
     * @return true if the given file content is text, false otherwise
     */
    private boolean isTextFile(File file, IPath location) {
        // The location is normalized before it is handed to the IStorage wrapper. The stream is
        // closed in finally whatever the classification result, and a missing file is logged and
        // reported as not text.
        location = FileBuffers.normalizeLocation(location);

        InputStream stream = null;

        try {
            stream = new FileInputStream(file);
            return isTextFile(stream, location, file.getName());
        } catch (FileNotFoundException e) {
            UiPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    UiPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
                }
            }
        }

        return false;
    }

    /**
     * Each byte becomes two lowercase hex digits, after negative bytes are shifted into 0..255.
     * Example: {-1, 10} gives n=255, which yields "f","f", and n=10, which yields "0","a", so the
     * result is "ff0a". The output is always twice as long as the byte count.
     */
    protected static String serializeBytes(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int n = bytes[i];
            if (n < 0) {
                n += 256;
            }
            sb.append(Integer.toString(n / 16, 16));
            sb.append(Integer.toString(n % 16, 16));
        }
        return sb.toString();
    }

    protected void handleFileButton() {
        // A cancelled chooser returns null, which leaves the text unchanged.
        FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
        StringBuffer sb = new StringBuffer(1000);
        String fileName = fileDialog.open();
        if (fileName != null) {
            File aFile = new File(fileName);
            if (aFile.exists() && aFile.canRead()) {
                try {
                    // Only non-binary parameters load a file through the encoding-aware helper,
                    // and only when the file is classified as text. Bit-data parameters, and any
                    // file not classified as text, are read as raw bytes and hex-encoded.
                    if (!isBinaryParameter && isTextFile(aFile, new Path(fileName))) {
                        sb.append(UiPlugin.getFileContentWithEncoding(fileName));
                    } else {
                        FileInputStream fis = new FileInputStream(aFile);
                        BufferedInputStream bis = new BufferedInputStream(fis);
                        byte[] content;
                        try {
                            // The buffer is sized from available() and filled by a single read
                            // call.
                            content = new byte[bis.available()];
                            bis.read(content);
                        } finally {
                            bis.close();
                        }
                        sb.append(serializeBytes(content));
                    }

                } catch (FileNotFoundException ex) {
                    RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
                } catch (IOException ioex) {
                    RoutinesCoreUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, ioex.getMessage(), ioex);
                }
            }
            // If nothing was read (unreadable file, I/O error or empty file), sb stays empty and
            // the current text is kept rather than cleared.
            if (sb.length() > 0) {
                text.setText(sb.toString());
}
        }
    }

    protected void handleContentButton() {
    	// Radio buttons send a selection event both when selected and when deselected, so only the
    	// newly selected button acts.
    	if (contentButton.getSelection()) {
    		fileButton.setEnabled(true);
    		useContent = true;
    		useUDF = false;
            // Content mode re-enables Browse and calls setToDefault on the text.
            text.setToDefault();
    	}
    }

    protected void handleUDFButton() {
    	if (udfButton.getSelection()) {
    		fileButton.setEnabled(false);
    		useUDF = true;
    		useContent = false;
            // UDF mode clears the text and disables Browse.
            text.setText("");
    	}

    }

	/**
	 * Both flags are false for procedures and other non-function routines.
	 */
	public boolean isUseContent() {
		return useContent;
	}

	public boolean isUseUDF() {
		return useUDF;
	}

	public SmartText getSmartText() {
		return text;
	}

}
