/*
 * Shows the SQLJ preferences as a grid of field editors bound to the core plugin's preference
 * store, obtained from SQLJPlugin. Besides the JAR path and the translator class name, it stores
 * the translation method, the print class name, the Java and Ant folder names, the clause color
 * and three boolean flags. The class name is checked by opening the chosen JAR and looking up the
 * matching .class entry. This check runs from the class field's own state check, and again from
 * propertyChange, which sets the validity of the whole page.
 */
package com.ibm.datatools.sqlj;

import com.ibm.datatools.sqlj.core.SQLJCorePlugin;

import java.io.IOException;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class SQLJPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {
	public static final String copyright = "(c) Copyright Example Vendor 2003.";
	protected FileFieldEditor sqljPath;

	protected StringFieldEditor sqljExec;

	protected StringFieldEditor sqljPrint;

	/**
	 * File field that validates on each key stroke and widens its text box to the pixel width of
	 * the stored JAR path, capped at 500 pixels.
	 */
	protected class SQLJPathFileFieldEditor extends FileFieldEditor {
		public SQLJPathFileFieldEditor(String name, String labelText, Composite parent) {
			super.init(name, labelText);
			setErrorMessage(JFaceResources
					.getString("FileFieldEditor.errorMessage"));//$NON-NLS-1$
			setChangeButtonText(JFaceResources.getString("openBrowse"));//$NON-NLS-1$
			setValidateStrategy(VALIDATE_ON_KEY_STROKE);
			// The text control exists only after createControl, so the sizing below must follow
			// this call.
			createControl(parent);

			// Size the text field to the current value, capped at 500 pixels.
			String value = SQLJCorePlugin.getDefault().getPluginPreferences().getString("sqljJARLib"); //$NON-NLS-1$
			if ( value != null ) {
				Text textField = getTextControl();
				int prefLength;
				// The graphics context is disposed in finally because it holds a native resource,
				// even when measuring fails.
				GC gc = new GC(textField);
				try {
					Point extent = gc.textExtent(value);
					prefLength = extent.x;
				} finally {
					gc.dispose();
				}
				// The cast relies on the text control's layout data being a GridData.
				GridData gd = (GridData) getTextControl().getLayoutData();
				gd.widthHint = Math.min(prefLength, 500);
			}
		}
	}
	
	protected class SQLJClassFieldEditor extends StringFieldEditor {
		
		public SQLJClassFieldEditor(String name, String labelText, int width, int strategy, Composite parent) {
			super(name, labelText, width, strategy, parent);
			setErrorMessage(ResourceHandler.SQLJ_CLASS_NOT_FOUND);
		}
		
		/**
		 * Runs after the base empty-text check and makes this field valid only when the JAR lookup
		 * in validateClassName succeeds.
		 */
		protected boolean doCheckState() {
			return validateClassName();
		}
	}

	public SQLJPreferencePage() {
		super(GRID);

		// Binding to the core plugin's store means values saved here are the ones the core plugin
		// reads, including javaReadOnly, which SQLJPlugin.start watches.
		setPreferenceStore(SQLJPlugin.getDefault().getSQLJCorePreferenceStore());
		setDescription(ResourceHandler.SQLJPreferencePage_description);
	}

	protected void createFieldEditors() {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.sqlj.SQLJ_prefs"); //$NON-NLS-1$
		sqljPath = new SQLJPathFileFieldEditor("sqljJARLib", ResourceHandler.SQLJPreferencePage_JARLibrary,
				getFieldEditorParent()); //$NON-NLS-1$
		addField(sqljPath);

		sqljExec = new SQLJClassFieldEditor("sqljClassName", ResourceHandler.SQLJPreferencePage_SQJClassName,
				StringFieldEditor.UNLIMITED, StringFieldEditor.VALIDATE_ON_KEY_STROKE, getFieldEditorParent());
		sqljExec.setEmptyStringAllowed(false);
		addField(sqljExec);
		// Each pair is a label and the value to store, so the combo saves "1" for a new
		// translation process and "2" for direct translation.
		String newProcess[] = {ResourceHandler.SQLJPreferencePage_newProcessForTranslation,"1"};
		String direct[] = {ResourceHandler.SQLJPreferencePage_directTranslation,"2"};
		String namevalues[][] = {newProcess,direct};
		ComboFieldEditor translationMethod = new ComboFieldEditor("sqljTranslationMethod",ResourceHandler.SQLJPreferencePage_typeOfTranslation,namevalues,getFieldEditorParent());
		addField(translationMethod);
		sqljPrint = new StringFieldEditor("sqljprint",
				ResourceHandler.SQLJPreferencePage_SQJPrintName, StringFieldEditor.UNLIMITED,
				StringFieldEditor.VALIDATE_ON_FOCUS_LOST, getFieldEditorParent());
		addField(sqljPrint);
		StringFieldEditor sqljJavaSourceFolder = new StringFieldEditor("sqljJavaFolder", ResourceHandler.SQLJPreferencePage_SQLJJavaSourceFolder, StringFieldEditor.UNLIMITED, StringFieldEditor.VALIDATE_ON_KEY_STROKE, getFieldEditorParent());
		sqljJavaSourceFolder.setEmptyStringAllowed(false);
		addField(sqljJavaSourceFolder);
		StringFieldEditor sqljAntFolderOptions = new StringFieldEditor("sqljAntFolder", ResourceHandler.SQLJPreferencePage_SQLJAntScriptFolder, StringFieldEditor.UNLIMITED, StringFieldEditor.VALIDATE_ON_KEY_STROKE, getFieldEditorParent());
		sqljAntFolderOptions.setEmptyStringAllowed(false);
		addField(sqljAntFolderOptions);
		ColorFieldEditor sqljColor = new ColorFieldEditor("sqljColor", ResourceHandler.SQLJPreferencePage_ColorSQLJClause, getFieldEditorParent());
		addField(sqljColor);
		BooleanFieldEditor sqljModifyDebug = new BooleanFieldEditor("sqljModifyDebug", ResourceHandler.SQLJPreferencePage_SQLJModifyClassFileForDebug, getFieldEditorParent());
		addField(sqljModifyDebug);
		
		// Stored under javaReadOnly, the key whose change makes SQLJPlugin update the read-only
		// flag of generated Java files.
		BooleanFieldEditor sqljJavaReadOnly = new BooleanFieldEditor("javaReadOnly", ResourceHandler.SQLJPreferencePage_SQLJJavaReadOnly, getFieldEditorParent());
		addField(sqljJavaReadOnly);
		
		BooleanFieldEditor sqljClasspathTranslation = new BooleanFieldEditor("classpathChg-Translation", ResourceHandler.SQLJPreferencePage_SQLJClasspathTranslation, getFieldEditorParent());
		addField(sqljClasspathTranslation);
	}

	public void init(IWorkbench workbench) {
	}

	/**
	 * Returns true when the JAR contains the class, or when the JAR path is valid but empty, since
	 * there is then no JAR to check. Returns false when the path field is invalid, when the JAR
	 * cannot be opened, or when the entry is missing.
	 */
	protected boolean validateClassName() {
		if (sqljPath.isValid() && ! sqljPath.getStringValue().equals("")) {
			String jarLocation = sqljPath.getStringValue();
			String className = sqljExec.getStringValue();

			try {
				JarFile jarFile = new JarFile(jarLocation);
				try {
					// A class name such as "pkg.Tool" becomes the entry name "pkg/Tool.class"; an
					// empty class name becomes ".class", which is not found.
					String sqljClassFile = new StringBuffer(className.replace('.', '/')).append(".class").//$NON-NLS-1$
							toString();

					JarEntry jarEnt = jarFile.getJarEntry(sqljClassFile);
					if (jarEnt != null) {
						return true;
					} else {
						sqljExec.setErrorMessage(ResourceHandler.SQLJ_CLASS_NOT_FOUND);
						return false;
					}
				} finally {
					// Closed in finally so the JAR handle is released on both the found and the
					// not-found return; this matters because the check runs on every key stroke.
					jarFile.close();
				}
			} catch (IOException e) {
				// A JAR that is missing or cannot be read is reported with the same
				// class-not-found message.
				sqljExec.setErrorMessage(ResourceHandler.SQLJ_CLASS_NOT_FOUND);
				return false;
			}
		} else if (sqljPath.isValid()) {
			return true;
		}

		return false;
	}

	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		// After the base handling, validity is recomputed from both fields, so editing the JAR
		// path also rechecks the class name against the new JAR.
		setValid(sqljPath.isValid() && validateClassName());
	}
}
