/*
 * Lets the user choose between two compare modes, saved as one string value in the DMPlugin
 * preference store. The constructor binds that store, and createContents builds a radio group
 * editor, loads its value and adds two note rows. performDefaults and performOk then reset or save
 * through that same editor.
 */
package com.ibm.datatools.compare.ui.extensions.performance.preference;

import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ComparePerformancePreferencePage extends PreferencePage implements IWorkbenchPreferencePage{

	/**
	 * Set only in createContents; performDefaults and performOk use it, so they need the page
	 * contents built first.
	 */
	private RadioGroupFieldEditor compareWithSource;
	private Text optionDescription;
	
	public ComparePerformancePreferencePage(){
		IPreferenceStore store = DMPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}
	public void init(IWorkbench workbench) {
		
			
	}

	protected Control createContents(Composite parent) {

		Composite composite = new Composite(parent, SWT.LEFT);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.heightHint = 100;
        composite.setLayoutData(data);
		
		GridLayout layout = new GridLayout();
	    composite.setLayout(layout);
	 
	    // One column stacks the two choices. Each pair maps a label to the value that gets stored,
	    // and the & makes the label's first character its mnemonic. The last argument puts the
	    // buttons in a titled group.
	    compareWithSource = new RadioGroupFieldEditor(
		      IComparePerformancePreferences.COMPARE_WITH_SOURCE_PERFORMANCE_PREF,
		      NLSMessage.COMPARE_PERFORMANCE_PREF_COMPARE_WITH_ORIGINAL_SOURCE,
		      1,
		      new String[][] {{"&" + NLSMessage.COMPARE_PERFORMANCE_PREF_CLASSIC_MODE, IComparePerformancePreferences.COMPARE_WITH_SOURCE_CLASSIC_PREF}, {"&" + NLSMessage.COMPARE_PERFORMANCE_PREF_SNAPSHOT_MODE, IComparePerformancePreferences.COMPARE_WITH_SOURCE_ENHANCEMENT_PREF}},
		      composite, true);
	    
		// The store must be set before load, since a field editor without a store loads nothing.
		compareWithSource.setPage(this);
		compareWithSource.setPreferenceStore(getPreferenceStore());
		compareWithSource.load();
		// The empty title leaves the bold label blank. The extra newline after the classic note
		// separates it from the snapshot note.
		createNoteComposite(JFaceResources.getDialogFont(), composite, "", 
				NLSMessage.COMPARE_PERFORMANCE_PREF_CLASSIC_NOTE + "\n\n");
		createNoteComposite(JFaceResources.getDialogFont(), composite, "", 
				NLSMessage.COMPARE_PERFORMANCE_PREF_SNAPSHOT_NOTE + "\n");
	    return composite;
		
	}
	/**
	 * Resets only the buttons; the default reaches the store once performOk calls store.
	 */
	protected void performDefaults() {
		compareWithSource.loadDefault();
		super.performDefaults();
	}
	
	public boolean performOk() {
		this.compareWithSource.store();
		return super.performOk();
	}
	
	/**
	 * Builds a two-column row: a bold, top-aligned title label and a read-only wrapping text. The
	 * text has a 500-pixel width hint and the parent's background, so it reads as a label.
	 */
	protected Composite createNoteComposite(Font font, Composite composite, String title, String message) {
        Composite noteComposite = new Composite(composite, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        noteComposite.setLayout(layout);
        noteComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        noteComposite.setFont(font);

        Label noteLabel = new Label(noteComposite, SWT.BEGINNING);
        noteLabel.setText(title);
        noteLabel.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
        noteLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
        // Switches the label to the banner font whenever the registry's banner font changes.
        final IPropertyChangeListener fontListener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				if (JFaceResources.BANNER_FONT.equals(event.getProperty())) {
                noteLabel.setFont(JFaceResources.getFont(JFaceResources.BANNER_FONT));
            }
        }
        };
        JFaceResources.getFontRegistry().addListener(fontListener);
        // The shared font registry outlives the page, so the listener is removed when the label is
        // disposed. Otherwise the registry would keep updating a disposed label.
        noteLabel.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent event) {
                    JFaceResources.getFontRegistry().removeListener(fontListener);
            }
            });

        Text messateText = new Text(noteComposite, SWT.READ_ONLY|SWT.WRAP);
        messateText.setText(message);
        messateText.setFont(font);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 500;
        messateText.setLayoutData(data);
        messateText.setBackground(composite.getBackground());
        return noteComposite;
    }
}
