/*
 * Supplies icons and display text for routines and grouping nodes in the import wizard tree.
 * Procedure and function icons are picked by language from the plugin's image registry, while
 * grouping ItemProviders supply their own image and text. The text is the routine name, qualified
 * by its schema unless the schema is implicit. DB2 routines also get a parenthesised parameter
 * list built by getParams, which pads with spaceIn.
 */
package com.ibm.datatools.routines.imports;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class IWProjectTreeLabelProvider extends LabelProvider {
	private static Hashtable iconCache;
	
	public IWProjectTreeLabelProvider(){
		iconCache = new Hashtable();
	 }

	 public Image getImage(Object element){
	     Image img = null;
	     if(element instanceof DB2Procedure){
	    	 DB2Procedure p = (DB2Procedure)element;
	    	 // The language match ignores case; any language other than Java or PL/SQL falls back
	    	 // to the generic procedure icon.
	    	 if(p.getLanguage().equalsIgnoreCase("Java"))
	    		 img = RoutinesPlugin.getDefault().getImage("java_sp");
	    	 else if(p.getLanguage().equalsIgnoreCase("PL/SQL"))
	    		 img = RoutinesPlugin.getDefault().getImage("pl_sql_sp");
	    	 else
	    		 img = RoutinesPlugin.getDefault().getImage("sql_sp");
	     }
	     else if(element instanceof UserDefinedFunction)
	     {
	    	 UserDefinedFunction f = (UserDefinedFunction)element;
	    	 if(f.getLanguage().equalsIgnoreCase("PL/SQL"))
	    		 img = RoutinesPlugin.getDefault().getImage("pl_sql_udf");
	    	 else
	    		 img = RoutinesPlugin.getDefault().getImage("udf");
	     }
	     else if (element instanceof ItemProvider) 
	        img = (Image) ((ItemProvider) element).getImage();
	        
	     return img;
	 }

	 public String getText(Object element) {
		 String name = "";
		 if(element instanceof DB2Routine)
		 {
			DB2Routine routine = (DB2Routine)element;
			// Example: schema S, procedure P with one parameter X of mode M gives "S.P (M X  )";
			// with an implicit schema it is "P (M X  )".
			if(!routine.isImplicitSchema() && routine.getSchema() != null){
		        name = routine.getSchema().getName() + "." + routine.getName() + getParams(routine);  
			} else { 
				name = routine.getName() + getParams(routine);
			}
		 }
		 else if ( element instanceof Routine )
		 {
			 boolean ImplicitSchema = true;
			 Routine routine = (Routine)element;
	         Object obj = routine;
	         Class cls = obj.getClass();
	         
	          // Not every Routine implementation has isImplicitSchema, so look it up reflectively
	          try {
	                  // If the lookup or the call throws, the exception is swallowed and the
	                  // schema stays implicit, so only the bare name is shown.
	                  Method m = cls.getMethod("isImplicitSchema",null);
	                  Object o = m.invoke(routine,null);
	                  // Any result other than true, such as false, means the schema is explicit
	                  // and is prefixed.
	                  if (! o.equals(new Boolean(true)) ) //$NON-NLS-1$
	                     ImplicitSchema = false;
	              } 
	          catch (Exception e) 
	          	  {}      
	          if(!ImplicitSchema && routine.getSchema() != null)
	        	name = routine.getSchema().getName() + "." + routine.getName();
	          else
		        name = ((Routine)element).getName(); 
		 }
		 else if (element instanceof ItemProvider) 
		        name = (String) ((ItemProvider) element).getText();
		 
		 // A null name, such as null ItemProvider text, becomes an empty label.
		 return name == null?"":name;
	 }
	 
	 private String getParams(DB2Routine routine)
	 {
		 StringBuffer sb = new StringBuffer();
		 // The length before any parameter is written; the first parameter opens the list with "
		 // (" and each later one is preceded by ", ".
		 int parmIndent = sb.length(); //$NON-NLS-1$
		 // A null parameter list adds nothing, and an empty one adds " ()".
		 if(routine.getParameters() != null)
		 {
			 if(!routine.getParameters().isEmpty())
			 {
				Iterator params = routine.getParameters().iterator();
				while (params.hasNext())
				{
					Parameter param = (Parameter)params.next();
					if (sb.length() > parmIndent )
						sb.append(", ").append (this.spaceIn(parmIndent)); //$NON-NLS-1$
					else
						sb.append(" (").append (this.spaceIn(parmIndent)); //$NON-NLS-1$
				    // Only procedures show each parameter's mode; functions list the bare names.
				    if (routine instanceof DB2Procedure) {
					   sb.append(param.getMode().getName() + " ");
				    }
					sb.append(param.getName() + " ");
				}
				sb.append(" )");
			 }
			 else
			   sb.append(" ()");
		 }
		 return sb.toString();
	 }
		
     /**
      * Returns len spaces; a len of zero gives an empty string.
      */
     protected String spaceIn(int len) {
			StringBuffer sb = new StringBuffer();
			for (int i=0; i < len; i++) {
				sb.append(" ");
			}
			return sb.toString();
	 }

}
