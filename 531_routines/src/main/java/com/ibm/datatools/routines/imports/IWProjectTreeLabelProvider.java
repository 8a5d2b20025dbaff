/*
 * Supplies icons and labels for the tree of routines in the import wizard. getImage picks a plugin
 * image by routine kind, and getText builds "schema.name" followed by the parameter list from
 * getParams. ItemProvider nodes use their own image and text. Any other element gets a null image
 * and an empty label.
 */
package com.ibm.datatools.routines.imports;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;

/**
 * The label provider for the input tree wizard page.
 */
public class IWProjectTreeLabelProvider extends LabelProvider {
	
		private static Hashtable iconCache;

		public IWProjectTreeLabelProvider() {
			super();
			iconCache = new Hashtable();
		}
	
		/**
	 * @see ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object element) {
		Image img = null;
		// check for cases here
		if(element instanceof DB2Procedure) {
			DB2Procedure p = (DB2Procedure) element;
			// The language is compared ignoring case, so "JAVA" or "java" also gets the Java icon;
			// every other language gets the SQL icon.
			if(p.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
				img = RoutinesPlugin.getDefault().getImage("java_sp"); //$NON-NLS-1$
			}
			else {
				img = RoutinesPlugin.getDefault().getImage("sql_sp"); //$NON-NLS-1$
			}
		} else if(element instanceof UserDefinedFunction) {
			img = RoutinesPlugin.getDefault().getImage("udf"); //$NON-NLS-1$
		}
		else if (element instanceof ItemProvider){
			img = (Image) ((ItemProvider)element).getImage();
		}
		return img;
	}

		/**
		 * @see ILabelProvider#getText(Object)
		 */
		public String getText(Object element) {
			String name = ""; // $NON-NLS-1$
			if(element instanceof DB2Routine) {
			    DB2Routine routine = (DB2Routine) element;
				// The schema prefix is shown only when the routine's schema is explicit and set.
				if (!routine.isImplicitSchema() && routine.getSchema()!=null)
					name = ((DB2Routine) element).getSchema().getName() + "." + ((DB2Routine) element).getName() + getParams(routine); // $NON-NLS-1$
				else
					name = ((DB2Routine) element).getName() + getParams(routine); // $NON-NLS-1$
			}
			else if (element instanceof ItemProvider){
				name =  ((ItemProvider)element).getText();
			}
		
			// Covers an ItemProvider whose text is null.
			return name==null? "" : name;  //$NON-NLS-1$
		}
		
		/**
		 * Builds the text that goes after the routine name. parmIndent is the buffer length before
		 * anything is appended, which is zero, so spaceIn adds nothing. The first parameter opens
		 * with " (" and later ones with ", ", and only procedures show the parameter mode.
		 * Example: a procedure with IN A and OUT B gives " (IN A , OUT B  )". An empty list gives
		 * " ()" and a null list gives "".
		 */
		private String getParams(DB2Routine routine) {
		    
		    StringBuffer sb = new StringBuffer();
		    StringBuffer spaces = new StringBuffer();
		    int parmIndent = sb.length(); 
		    if (routine.getParameters()!=null) {
			    if (!routine.getParameters().isEmpty()) {
		
					Iterator params = routine.getParameters().iterator();
					
					while (params.hasNext()) {
					    Parameter param = (Parameter)params.next();
					    
					    if (sb.length()>parmIndent) {
					        sb.append(", ").append(spaceIn(parmIndent));
					    } else {
					        sb.append(" (").append(spaceIn(parmIndent));
					    }
					    if (routine instanceof DB2Procedure)
					    	sb.append(param.getMode().getName()).append(" ");
					    sb.append(param.getName()).append(" ");
					}
					sb.append(" )");
		        } else {
		            sb.append(" ()");
		        }
		    }
		    
		    return sb.toString();	    
		}
		
		/**
		 * Returns len spaces, or "" when len is zero or negative.
		 */
		protected String spaceIn(int len) {
		    
		    StringBuffer sb = new StringBuffer();
		    for (int i=0; i<len; i++)
		        sb.append(" ");
		    
		    return sb.toString();		        
		}
	
}
