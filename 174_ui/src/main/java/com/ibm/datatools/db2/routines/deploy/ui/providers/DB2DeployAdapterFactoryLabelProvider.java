/*
 * Supplies icons and display text for routines, JARs and grouping nodes in deploy viewers. The
 * text is a schema-qualified name followed by a parameter list, and names go through SQLIdentifier
 * formatting when a source connection is given. getText tests DB2Routine before the general
 * Routine case. DB2 routines therefore honour the implicit-schema flag, while other routines are
 * qualified whenever they have a schema.
 */
package com.ibm.datatools.db2.routines.deploy.ui.providers;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DB2DeployAdapterFactoryLabelProvider extends LabelProvider
{
    /**
     * Optional; when it is null, names are shown exactly as they are stored in the model.
     */
    protected ConnectionInfo sourceConInfo;

    /**
     * Constructor for {@link DB2DeployAdapterFactoryLabelProvider}
     */
    public DB2DeployAdapterFactoryLabelProvider()
    {
        super();
    }
    
    /**
     * Constructor for {@link DB2DeployAdapterFactoryLabelProvider}
     */
    public DB2DeployAdapterFactoryLabelProvider(ConnectionInfo sourceConInfo)
    {
        super();
        this.sourceConInfo = sourceConInfo;
    }
    
    public Image getImage(Object element)
    {
        Image img = null;

        if (element instanceof Procedure) 
        {
            Procedure p = (Procedure)element;      
            // Procedures whose language is Java, in any case, get the Java icon; all others get
            // the SQL icon, including those with a null language.
            if (p.getLanguage() != null && p.getLanguage().equalsIgnoreCase("Java"))
                img = DeployUIPlugin.getDefault().getImage("java_sp");
            else
                img =  DeployUIPlugin.getDefault().getImage("sql_sp");        
        }
        else if (element instanceof UserDefinedFunction)
        {
            img = DeployUIPlugin.getDefault().getImage("udf");
        }
        else if (element instanceof DB2Jar)
        {
            img = DeployUIPlugin.getDefault().getImage("jar");
        }
        else if (element instanceof DB2DeployItemProvider)
        {
            // Grouping nodes supply their own image; any other element gets null.
            img = (Image) ((DB2DeployItemProvider)element).getImage();
        }
        
        return img;
    }
    
    public String getText(Object element)
    {
        // The buffer comes from ReuseStringBuffer and becomes the result through
        // ReuseStringBuffer.toString at the end.
        ReuseStringBuffer name = ReuseStringBuffer.getBuffer(128);
        if (element instanceof DB2Routine)
        {
            DB2Routine routine = (DB2Routine)element;
            String rname = routine.getName();
            if ( sourceConInfo != null) {
                rname = SQLIdentifier.toSQLFormat(rname, sourceConInfo);   
            }
            // The schema is left out when the routine is flagged implicit-schema or has no schema,
            // so the label is PROC1 (IN P1  ) instead of S1.PROC1 (IN P1  ).
            if (!routine.isImplicitSchema() && routine.getSchema() != null)
            {
                String rschema=routine.getSchema().getName();
                if(sourceConInfo != null) {
                    rschema = SQLIdentifier.toSQLFormat(rschema, sourceConInfo);                    
                }
                name.append(rschema).append('.').append(rname).append(getParams(routine));
            }
            else
            {
                name.append(rname).append(getParams(routine));
            }
        }
        else if (element instanceof DB2Jar)
        {
            DB2Jar jar = (DB2Jar)element;
            String jname = jar.getName();
            if ( sourceConInfo != null ) {
                jname = SQLIdentifier.toSQLFormat(jname, sourceConInfo);   
            }
            // A JAR is qualified only when its schema exists and has a non-empty name.
            if (jar.getSchema() != null && jar.getSchema().getName() != null && !jar.getSchema().getName().equals(""))
            {
                String jschema=jar.getSchema().getName();
                if ( sourceConInfo != null ) {
                    jschema = SQLIdentifier.toSQLFormat(jschema, sourceConInfo);
                }
                
                name.append(jschema).append('.').append(jname);
            }
            else
            {
                name.append(jname);
            }
        }
        else if (element instanceof Routine)
        {
            Routine routine = (Routine)element;
            String rname = routine.getName();
            if ( sourceConInfo != null ) {
                rname = SQLIdentifier.toSQLFormat(rname, sourceConInfo);   
            }
            // Routines that are not DB2 routines have no implicit-schema flag to check, so any
            // schema object qualifies the name.
            if (routine.getSchema() == null)
            {
                name.append(rname).append(getParams(routine));
            }
            else
            {
                String rschema = routine.getSchema().getName();
                if ( sourceConInfo != null ) {
                    rschema = SQLIdentifier.toSQLFormat(rschema, sourceConInfo);
                }
                name.append(rschema).append('.').append(rname).append(getParams(routine));
            }
        }
        else if (element instanceof DB2DeployItemProvider)
        {
            name.append(((DB2DeployItemProvider)element).getText());
        }
        
        return ReuseStringBuffer.toString(name);
    }
    
    /**
     * Builds the parameter suffix. It is empty when the list is null and " ()" when the list is
     * empty. Otherwise each parameter is opened with " (" or ", ", procedures add the mode name,
     * and the list ends with " )". For a procedure with IN A and OUT B the result is " (IN A , OUT
     * B  )".
     */
    private String getParams(Routine routine) {
        StringBuffer sb = new StringBuffer();
        // parmIndent is always 0, so spaceIn adds nothing and the first-parameter test simply
        // checks for an empty buffer.
        int parmIndent = sb.length();
        if(routine.getParameters()!=null)
        {
	        if (!routine.getParameters().isEmpty())
	        {
	            // Traverse the parameters, appending each one to a comma separated list
	            Iterator params = routine.getParameters().iterator();
	            while (params.hasNext())
	            {
	                Parameter param = (Parameter)params.next();
	
	                if (sb.length() > parmIndent)
	                    sb.append(", ").append(spaceIn(parmIndent));
	                else
	                    sb.append(" (").append(spaceIn(parmIndent));
	
	                if(routine instanceof Procedure)
	                    sb.append(param.getMode().getName()).append(" ");
	                sb.append(param.getName()).append(" ");
	            }
	            sb.append(" )");
	        }
	        else
	        {
	            sb.append(" ()"); 
	        }
        }
        return sb.toString();
    }
    
    /**
     * Returns len spaces; a len of zero or less gives an empty string.
     */
    protected String spaceIn(int len)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++)
            sb.append(" ");
        return sb.toString();
    }

}
