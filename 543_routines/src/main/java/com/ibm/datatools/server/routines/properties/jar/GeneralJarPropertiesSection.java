package com.ibm.datatools.server.routines.properties.jar;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class serves as the "General" properties section for JAR objects in the DB Routines plug-in.
 *
 */
public class GeneralJarPropertiesSection extends AbstractDMDetailsSection {

	/**
	 * JarPropertiesSectionCompositeElement is an inner class since the generation of this GUI does not seem to belong 
	 * in a separate top level class.
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement
	 *
	 */
	protected class JarPropertiesSectionCompositeElement extends AbstractGUIElement
	{
		Composite composite;
		
		/**
		 * Starting width for the label column; maxLabelWidth only grows from here as wider labels
		 * are packed.
		 */
		int minLabelWidth = 105;
		/**
		 * Widest label seen so far, shared by all rows so that every label is padded to the same
		 * width.
		 */
		int maxLabelWidth = minLabelWidth;
		
		CLabel lblOwner, lblCreated, lblAltered, lblJavaPath;
		Text txtOwner, txtCreated, txtAltered, txtJavaPath;
		
		TabbedPropertySheetWidgetFactory factory;
		
		/**
		 * Constructor
		 * @param parent		The parent composite for the property section
		 * @param factory		The widget factory to use to create the widgets.
		 */
		public JarPropertiesSectionCompositeElement(Composite parent, TabbedPropertySheetWidgetFactory factory)
		{
			this.factory = factory;
		   	
	    	//Get the parent composite and set its layout to 1 column
	    	GridLayout glParent = new GridLayout(1, false);
	    	parent.setLayout(glParent);
	    	
	    	//Create a container to hold all the controls we're going to add in this class
	    	composite = factory.createComposite(parent, SWT.NONE);
	    	GridData gdComposite = new GridData();
	    	gdComposite.horizontalAlignment = GridData.FILL;
	    	gdComposite.grabExcessHorizontalSpace = true;
	    	composite.setLayoutData(gdComposite);
	    	
	    	//Set the layout for the composite to two columns
	    	GridLayout glComposite = new GridLayout(2, false);
	    	glComposite.marginWidth = 1;
	    	glComposite.marginHeight = 0;
	    	composite.setLayout(glComposite);
	    	
	    	// Rows are added in order, and each row raises maxLabelWidth before re-padding the
	    	// earlier labels. If a later label is wider, say 130 pixels against 105, the labels
	    	// already built are widened to 130 as well.
	    	createOwnerRow(composite);
	    	createCreatedRow(composite);
	    	createAlteredRow(composite);
	    	createJavaPathRow(composite);
			// Packing after all rows are added sizes the container to the final, widest label
			// column.
			composite.pack();
		}
		
		/*
		 * Utility method to ensure all the labels in the section are at least the same width
		 */
		private void ensureLabelAreEqualWidth()
		{
			GridData gdLabel = null;
			// A label that is already at least maxLabelWidth keeps its layout data; only narrower
			// ones get a widthHint. Labels not yet created are null and are skipped.
			if (lblOwner != null && lblOwner.getSize().x < maxLabelWidth)
			{
				//create the grid data object for laying out the label
		    	gdLabel = new GridData();
		    	gdLabel.widthHint = maxLabelWidth;
		    	gdLabel.horizontalAlignment = SWT.LEFT;
		    	gdLabel.horizontalSpan = 1;
		    	lblOwner.setLayoutData(gdLabel);
		    	lblOwner.pack();

			}
			if (lblCreated != null && lblCreated.getSize().x < maxLabelWidth)
			{
				//create the grid data object for laying out the label
		    	gdLabel = new GridData();
		    	gdLabel.widthHint = maxLabelWidth;
		    	gdLabel.horizontalAlignment = SWT.LEFT;
		    	gdLabel.horizontalSpan = 1;
		    	lblCreated.setLayoutData(gdLabel);
		    	lblCreated.pack();

			}
			if (lblAltered != null && lblAltered.getSize().x < maxLabelWidth)
			{
				//create the grid data object for laying out the label
		    	gdLabel = new GridData();
		    	gdLabel.widthHint = maxLabelWidth;
		    	gdLabel.horizontalAlignment = SWT.LEFT;
		    	gdLabel.horizontalSpan = 1;
		    	lblAltered.setLayoutData(gdLabel);
		    	lblAltered.pack();

			}
			if (lblJavaPath != null && lblJavaPath.getSize().x < maxLabelWidth)
			{
				//create the grid data object for laying out the label
		    	gdLabel = new GridData();
		    	gdLabel.widthHint = maxLabelWidth;
		    	gdLabel.horizontalAlignment = SWT.LEFT;
		    	gdLabel.horizontalSpan = 1;
		    	lblJavaPath.setLayoutData(gdLabel);
		    	lblJavaPath.pack();

			}
	    	// Repacking makes the new widthHints take effect on the two-column grid.
	    	composite.pack();
		}
		
		//Create the Java path row.
		private void createJavaPathRow(Composite composite)
		{
	    	lblJavaPath = factory.createCLabel(composite, ""); //$NON-NLS-1$
	    	
	    	GridData gdLblJavaPath = new GridData();
	    	gdLblJavaPath.horizontalAlignment = SWT.LEFT;
	    	gdLblJavaPath.horizontalSpan = 1;
	    	lblJavaPath.setLayoutData(gdLblJavaPath);
	    	lblJavaPath.setText(ServerRoutinesMessages.JARPATH_LABEL_TEXT);

	    	txtJavaPath = factory.createText(composite, "");  //$NON-NLS-1$
	    	
			GridData gdTxtJavaPath = new GridData();
			gdTxtJavaPath.horizontalAlignment = GridData.FILL;
			gdTxtJavaPath.horizontalSpan = 1;
			gdTxtJavaPath.grabExcessHorizontalSpace = true;
			txtJavaPath.setLayoutData(gdTxtJavaPath);
			
			// The label must be packed before getSize() is read; before that its size does not
			// reflect the text just set.
			lblJavaPath.pack();
			if (lblJavaPath.getSize().x > maxLabelWidth)
			{
				maxLabelWidth = lblJavaPath.getSize().x;
			}
			ensureLabelAreEqualWidth();
		}

		//Create the altered row.
		private void createAlteredRow(Composite composite)
		{
	    	lblAltered = factory.createCLabel(composite, ""); //$NON-NLS-1$
	    	
	    	GridData gdLblOwner = new GridData();
	    	gdLblOwner.horizontalAlignment = SWT.LEFT;
	    	gdLblOwner.horizontalSpan = 1;
	    	lblAltered.setLayoutData(gdLblOwner);
	    	
	    	lblAltered.setText(ServerRoutinesMessages.JARALTEREDTS_LABEL_TEXT);

	    	txtAltered = factory.createText(composite, "");  //$NON-NLS-1$
	    	
			GridData gdTxtOwner = new GridData();
			gdTxtOwner.horizontalAlignment = GridData.FILL;
			gdTxtOwner.horizontalSpan = 1;
			gdTxtOwner.grabExcessHorizontalSpace = true;
			txtAltered.setLayoutData(gdTxtOwner);
			
			lblAltered.pack();
			if (lblAltered.getSize().x > maxLabelWidth)
			{
				maxLabelWidth = lblAltered.getSize().x;
			}
			ensureLabelAreEqualWidth();
		}

		//Create the created row.
		private void createCreatedRow(Composite composite)
		{
	    	lblCreated = factory.createCLabel(composite, ""); //$NON-NLS-1$
	    	
	    	GridData gdLblCreated = new GridData();
	    	gdLblCreated.horizontalAlignment = SWT.LEFT;
	    	gdLblCreated.horizontalSpan = 1;
	    	lblCreated.setLayoutData(gdLblCreated);
	    	
	    	lblCreated.setText(ServerRoutinesMessages.JARCREATEDTS_LABEL_TEXT);

	    	txtCreated = factory.createText(composite, "");  //$NON-NLS-1$
	    	
			GridData gdTxtCreated = new GridData();
			gdTxtCreated.horizontalAlignment = GridData.FILL;
			gdTxtCreated.horizontalSpan = 1;
			gdTxtCreated.grabExcessHorizontalSpace = true;
			txtCreated.setLayoutData(gdTxtCreated);
			
			lblCreated.pack();
			if (lblCreated.getSize().x > maxLabelWidth)
			{
				maxLabelWidth = lblCreated.getSize().x;
			}
			ensureLabelAreEqualWidth();
		}

		//Create the owner row.
		private void createOwnerRow(Composite composite)
		{
	    	lblOwner = factory.createCLabel(composite, ""); //$NON-NLS-1$
	    	
	    	GridData gdLblOwner = new GridData();
	    	gdLblOwner.horizontalAlignment = SWT.LEFT;
	    	gdLblOwner.horizontalSpan = 1;
	    	lblOwner.setLayoutData(gdLblOwner);
	    	
	    	lblOwner.setText(ServerRoutinesMessages.JAROWNER_LABEL_TEXT);

	    	txtOwner = factory.createText(composite, "");  //$NON-NLS-1$
	    	
			GridData gdTxtOwner = new GridData();
			gdTxtOwner.horizontalAlignment = GridData.FILL;
			gdTxtOwner.horizontalSpan = 1;
			gdTxtOwner.grabExcessHorizontalSpace = true;
			txtOwner.setLayoutData(gdTxtOwner);
			
			lblOwner.pack();
			if (lblOwner.getSize().x > maxLabelWidth)
			{
				maxLabelWidth = lblOwner.getSize().x;
			}
			ensureLabelAreEqualWidth();
		}
		
		/**
		 * Override method
		 */
		public void update(SQLObject obj, boolean readOnly)
		{
			// The base update runs first; the fields below are then filled from the jar.
			super.update(obj, readOnly);
			
			// Stays null for any object that is neither a jar nor a procedure with Java options;
			// the fields are then cleared.
			DB2Jar jar = null;
	    	
	    	//This object can either be a JAR object or a DB2Procedure if a JAR has been set up for it
	    	if (obj instanceof DB2Jar)
	    	{
	    		jar = (DB2Jar)obj;
	    	}
	    	else if (obj instanceof DB2Procedure)
	    	{
	    		DB2Procedure proc = (DB2Procedure)obj;
	    		// A procedure may have no Java options, or options with no jar, and in that case
	    		// nothing is displayed.
	    		DB2JavaOptions options = proc.getJavaOptions();
	    		if (options != null)
	    			jar = options.getJar();
	    	}
	    	
			if (jar != null)
			{
				//Display the owner from the schema if it exists there
				if (jar.getOwner() != null)
				{
					txtOwner.setText(jar.getOwner());
				}
				else
					txtOwner.setText(""); //$NON-NLS-1$
				
				//Display the created timestamp from the schema if it exists there
				if (jar.getCreatedTS() != null)
				{
					txtCreated.setText(jar.getCreatedTS());
				}
				else
					txtCreated.setText(""); //$NON-NLS-1$
				
				//Display the altered timestamp from the schema if it exists there
				if (jar.getAlteredTS() != null)
				{
					txtAltered.setText(jar.getAlteredTS());
				}
				else
					txtAltered.setText(""); //$NON-NLS-1$
				
				//Display the Java path from the schema if it exists there
				if (jar.getPath() != null)
				{
					txtJavaPath.setText(jar.getPath());
				}
				else
					txtJavaPath.setText(""); //$NON-NLS-1$
			}
			else
			{
				txtOwner.setText(""); //$NON-NLS-1$
				txtCreated.setText(""); //$NON-NLS-1$
				txtAltered.setText(""); //$NON-NLS-1$
				txtJavaPath.setText(""); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Override method
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page)
	{
	   	// The base class must create its controls first, because the factory field passed below is
	   	// the one set by that call.
	   	super.createControls(parent, page.getWidgetFactory());
	   	addGUIElement(new JarPropertiesSectionCompositeElement(parent, factory));
	}
}
